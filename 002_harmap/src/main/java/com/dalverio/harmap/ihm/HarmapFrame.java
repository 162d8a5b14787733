/*
 * Builds the main window that shows a diatonic harmonica's note grid and lets the user choose a
 * tuning and a key. The constructor loads the tuning catalogue, builds a Diato from the default
 * tuning in the starting key and gives it to the GridView, then builds the menus and the two combo
 * boxes. actionPerformed then handles combo changes: a tuning change builds a new Diato from the
 * chosen catalogue entry, and a key change transposes the current one. Both then pass the Diato
 * back to the view with the shared bend limit. Menu actions receive this frame, and its public
 * setters forward the view mode, notation driver and diagram mode to the view.
 */
package com.dalverio.harmap.ihm;

import com.dalverio.harmap.harmonica.Diato;
import com.dalverio.harmap.harmonica.HarmonicaStructure;
import com.dalverio.harmap.harmonica.TuningCollection;
import com.dalverio.harmap.harptool.ActionExportTabTool;
import com.dalverio.harmap.internal.DomainObjectBuilder;
import com.dalverio.harmap.internal.TranslationService;
import com.dalverio.harmap.io.DaoTuningCollection;
import com.dalverio.harmap.solfege.MusicNote;
import com.dalverio.harmap.solfege.NoteNameDriver;
import com.dalverio.harmap.solfege.NoteNameDriverType;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

public class HarmapFrame extends JFrame implements ActionListener {
  
  private static final long serialVersionUID = 1L;

  public static final String HARMAP_TITLE = "Harmap";
  
  private static final int NB_TONE = 29;
  /**
   * Index 9 of the key list, the "C" entry; updateKey turns it into pitch 29 - 9 + 20 = 40.
   */
  private static final int INDEX_C4 = NB_TONE - 20;
  
  private static final int DEFAULT_MAX_OTHER_BENDS = 2;
  
  private JComboBox comboTuning;
  private JComboBox comboKey;
  private Diato diato;
  private GridView view;
  private TuningCollection catalogue;
  private NoteNameDriver driver;
  /**
   * Current key, replaced by updateKey and used whenever a Diato is built for another tuning.
   */
  private MusicNote key;
  
  /**
   * Passed with every Diato to GridView.setDiato; nothing in this class changes it after
   * construction.
   */
  private int maxOtherBends = DEFAULT_MAX_OTHER_BENDS;
    
  public HarmapFrame(String pTitle, DaoTuningCollection pDao) {
    super(pTitle);
    this.setName(pTitle);
    // The icon is looked up at the classpath root through the class loader, so icon.png must be
    // packaged with the resources.
    this.setIconImage(new ImageIcon(this.getClass().getClassLoader().getResource("icon.png")).getImage());
    this.catalogue = pDao.load();
    this.view = new GridView();
    // MusicNote.c4() and the default tuning give the view a Diato before any combo exists;
    // initComboTuning later replaces it with catalogue entry 0.
    this.key = MusicNote.c4();
    this.diato = new Diato(this.catalogue.getDefault(), this.key);
    this.view.setDiato(this.diato, this.maxOtherBends);
    
    this.driver = NoteNameDriverType.MIXED.driver();
    this.view.setDriver(this.driver);
    this.view.setViewMode(ShowMode.OTHER_BENDS);
    
    // Runs last because the combo listeners it installs fire at once and read the catalogue, view,
    // key and diato set above.
    initIHM();
  }
  
  private void initMenu() {
    JMenu menuFile = new JMenu(TranslationService.getValue("file"));
    JMenuBar menuBar = new JMenuBar();
    JMenuItem menuItemExportImg = new JMenuItem(new ActionExportImg(this.view));
    JMenuItem menuExportTabTool = new JMenuItem(new ActionExportTabTool(this, this.view));
    JMenu menuView = new JMenu(TranslationService.getValue("view"));
    
    JMenu menuDiagram = new JMenu(TranslationService.getValue("diagramMode"));
    JRadioButtonMenuItem menuItemDiagramStandard = new JRadioButtonMenuItem(new ActionDiagramMode(DiagramMode.STANDARD, this));
    JRadioButtonMenuItem menuItemDiagramDrawOnTop = new JRadioButtonMenuItem(new ActionDiagramMode(DiagramMode.DRAW_ON_TOP, this));
 
    
    JMenu menuShow = new JMenu(TranslationService.getValue("show"));
    JRadioButtonMenuItem menuItemShowOnlyBends = new JRadioButtonMenuItem(new ActionViewMode(ShowMode.ONLY_BENDS, this));
    JRadioButtonMenuItem menuItemShowOtherBends = new JRadioButtonMenuItem(new ActionViewMode(ShowMode.OTHER_BENDS, this));
    JRadioButtonMenuItem menuItemShowRedundant = new JRadioButtonMenuItem(new ActionViewMode(ShowMode.REDUNDANT_BEND, this));
    
    JMenu menuNotation = new JMenu("Notation");
    JRadioButtonMenuItem menuItemDriverMixed = new JRadioButtonMenuItem(new ActionDriverNotation(NoteNameDriverType.MIXED, this, TranslationService.getValue("usNotation")));
    JRadioButtonMenuItem menuItemDriverEuro = new JRadioButtonMenuItem(new ActionDriverNotation(NoteNameDriverType.EURO, this, TranslationService.getValue("frNotation")));
    
    JMenuItem menuAbout = new JMenuItem();
    setJMenuBar(menuBar);
    menuBar.add(menuFile);
    menuBar.add(menuView);
    menuBar.add(menuAbout);
    menuFile.add(menuItemExportImg);
    menuFile.add(menuExportTabTool);
    menuView.add(menuDiagram);
    menuView.add(menuShow);
    menuView.add(menuNotation);
    menuDiagram.add(menuItemDiagramStandard);
    menuDiagram.add(menuItemDiagramDrawOnTop);
    menuShow.add(menuItemShowOnlyBends);
    menuShow.add(menuItemShowOtherBends);
    menuShow.add(menuItemShowRedundant);
    menuNotation.add(menuItemDriverMixed);
    menuNotation.add(menuItemDriverEuro);
    menuAbout.setAction(new ActionAbout(this));
    
    // Each ButtonGroup keeps its radio items mutually exclusive. The preselected items match the
    // OTHER_BENDS mode and MIXED driver set in the constructor. setSelected does not run the
    // items' actions, so nothing is applied again here.
    ButtonGroup groupDiagram = new ButtonGroup();
    groupDiagram.add(menuItemDiagramStandard);
    groupDiagram.add(menuItemDiagramDrawOnTop);
    menuItemDiagramStandard.setSelected(true);
    
    ButtonGroup groupShow = new ButtonGroup();
    groupShow.add(menuItemShowOnlyBends);
    groupShow.add(menuItemShowOtherBends);
    groupShow.add(menuItemShowRedundant);
    menuItemShowOtherBends.setSelected(true);
    
    ButtonGroup groupNotation = new ButtonGroup();
    groupNotation.add(menuItemDriverMixed);
    groupNotation.add(menuItemDriverEuro);
    menuItemDriverMixed.setSelected(true);
  }
  
  private void initIHM() {
    this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    
    Container pane = this.getContentPane();
    
    // The menu bar is set before pack so that its height counts in the frame's preferred size.
    this.initMenu();
    
    this.view.setName("view");
    
    JScrollPane scrollPane = new JScrollPane(this.view);
    scrollPane.setViewportView(this.view);
    scrollPane.validate();
    
    // The tuning combo is built first, so its selection event fires while comboKey is still null.
    // This works because actionPerformed tests comboTuning first. The key combo then transposes
    // the Diato built here.
    this.initComboTuning();
    this.initComboKey();
    
    JPanel panelCombo = new JPanel();
    panelCombo.setLayout(new GridBagLayout());
    this.addComponentAt(panelCombo, new JLabel("Key : "), 0, 0, false);
    this.addComponentAt(panelCombo, this.comboKey, 1, 0, true);
    this.addComponentAt(panelCombo, new JLabel("Tuning : "), 0, 1, false);
    this.addComponentAt(panelCombo, this.comboTuning, 1, 1, true);
    
    // Vertical box: the scrollable grid above, the combo panel below.
    pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));
    pane.add(scrollPane);
    pane.add(panelCombo);
    this.pack();
  }
  
  /**************
   * Components *
   **************/
  
  private void addComponentAt(JPanel panelCombo, JComponent component, int x, int y, boolean last) {
    // Puts a component in cell (x, y) and stretches it horizontally. Passing last gives that
    // column all the spare width, so the combos in column 1 widen while the labels in column 0
    // keep their size.
    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridx = x;
    c.gridy = y;
    if (last) c.weightx = 1;
    panelCombo.add(component, c);
  }
  
  
  private void initComboKey() {
    // The names descend one semitone per entry, and their count must equal NB_TONE, because
    // updateKey maps index i to pitch 49 - i.
    String names[] = {"High A", "High Ab", "High G", "F#", "F", "E", "Eb", "D", "C#", "C", "B", "Bb", "A", "Ab", "G", "Low F#", "Low F", "Low E", "Low Eb", "Low D", "Low C#", "Low C", "Low B", "Low Bb", "Low A", "Low Ab", "Low G", "Low Low F#", "Low Low F"};
    this.comboKey = new JComboBox();
    this.comboKey.setName("key");
    this.comboKey.addActionListener(this);
    for (int i = 0; i < names.length; i++) {
      this.comboKey.insertItemAt(names[i], i);
    }
    // The listener is already attached, so this selection runs actionPerformed, which updates the
    // key and transposes the diato; the updateKey call below computes the same key again.
    this.comboKey.setSelectedIndex(INDEX_C4);
    this.updateKey();
  }
  
  private void initComboTuning() {
    this.comboTuning = new JComboBox();
    this.comboTuning.setName("tuning");
    this.comboTuning.addActionListener(this);
    for (int i = 0; i < this.catalogue.size(); i++) {
      this.comboTuning.insertItemAt(this.catalogue.get(i).getName(), i);
    }
    // Selecting entry 0 fires actionPerformed and replaces the Diato with the first catalogue
    // tuning. With an empty catalogue nothing is selected and the constructor's Diato stays.
    if (this.comboTuning.getItemCount() != 0) this.comboTuning.setSelectedIndex(0);
  }
  
  
  /***********************
   * Inner communication *
   ***********************/
  
  private void setGridView(int pIndex) {
    // A new Diato is built from the chosen tuning but keeps the current key, so the selected key
    // survives a tuning change.
    HarmonicaStructure structure = this.catalogue.get(pIndex);
    this.diato = new Diato(structure, key);
    this.view.setDiato(diato, maxOtherBends);
  }
  
  private void updateKey() {
    // Index 0 ("High A") gives 29 - 0 + 20 = 49, and each step down the list lowers the pitch by
    // one, down to 21 for index 28.
    key = DomainObjectBuilder.aNew().musicNote().withPitch(NB_TONE - this.comboKey.getSelectedIndex() + 20).build();
  }

  
  /*************
   * Listeners *
   *************/
  
  @Override
  public void actionPerformed(ActionEvent e) {
    
//-- Tuning -------------------------------------------------------------------------------------//
    
    if (e.getSource().equals(this.comboTuning)) {
      this.setGridView(this.comboTuning.getSelectedIndex());
    }
    
//-- Key ----------------------------------------------------------------------------------------//
    
    else if (e.getSource().equals(this.comboKey)) {
      // The key is recomputed first, then the existing Diato is transposed to it in place and
      // handed to the view again.
      this.updateKey();
      this.diato.transpose(key);
      this.view.setDiato(this.diato, maxOtherBends);
    }
    
  }
  
  public void setViewMode(ShowMode viewMode) {
    this.view.setViewMode(viewMode);
  }
  
  /**
   * Forwards only to the view; the driver field keeps the value set in the constructor.
   */
  public void setDriver(NoteNameDriver pDriver) {
    this.view.setDriver(pDriver);
  }
  
  public void setDiagramMode(DiagramMode pDiagramMode) {
    // The mode is set before the Diato is passed again, so the view receives it under the new
    // mode.
    this.view.setDiagramMode(pDiagramMode);
    this.view.setDiato(this.diato, maxOtherBends);
  }
}
