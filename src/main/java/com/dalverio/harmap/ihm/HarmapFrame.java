/*
 * Main window: loads the tuning and rule catalogues, builds the diato from the chosen tuning and
 * key, and hands it with the rule, driver, bend limit and view mode to a GridView shown in a
 * scroll pane. Four combo boxes below the grid send their selections through actionPerformed. A
 * tuning or tuning key change rebuilds or transposes the diato, and a rule or rule key change sets
 * the rule. Each of these ends in a grid rebuild, while menu actions reach the view through the
 * public setters.
 */
package com.dalverio.harmap.ihm;

import com.dalverio.harmap.harmonica.Diato;
import com.dalverio.harmap.harmonica.HarmonicaStructure;
import com.dalverio.harmap.harmonica.TuningCollection;
import com.dalverio.harmap.internal.DomainObjectBuilder;
import com.dalverio.harmap.io.DaoRuleCollectionFichier;
import com.dalverio.harmap.io.DaoTuningCollection;
import com.dalverio.harmap.solfege.MusicNote;
import com.dalverio.harmap.solfege.NoteNameDriver;
import com.dalverio.harmap.solfege.NoteNameDriverType;
import com.dalverio.harmap.solfege.Rule;
import com.dalverio.harmap.solfege.RuleCollection;
import com.dalverio.harmap.tabrule.TabRuleFileContentGenerator;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

public class HarmapFrame extends JFrame implements ActionListener {
	private static final long serialVersionUID = 1L;
	public static final String HARMAP_TITLE = "Harmap";

	/**
	 * Equals the number of names in the tuning key combo and is used to turn a combo index into a
	 * pitch.
	 */
	private static final int NB_TONE = 29;
	/**
	 * Index of "C" in the tuning key list; updateTuningKey turns it into pitch 29 - 9 + 20 = 40.
	 */
	private static final int INDEX_C4 = 9;
	private static final int DEFAULT_MAX_OTHER_BENDS = 1;
	
    private JComboBox comboTuning = new JComboBox();
    private JComboBox comboTuningKey = new JComboBox();
    private JComboBox comboRule = new JComboBox();
    private JComboBox comboRuleKey = new JComboBox();
    private JTextField status = new JTextField();

    private Diato diato;
    private GridView view;
    private TuningCollection catalogueTuning;
	private RuleCollection catalogueRule;
	private NoteNameDriver driver;
	/**
	 * Both keys start at c4 and are replaced as soon as their combos are filled.
	 */
	private MusicNote tuningKey = MusicNote.c4();
	private MusicNote ruleKey = MusicNote.c4();
	private int maxOtherBends = DEFAULT_MAX_OTHER_BENDS;
	private Rule rule;
    

    /**
     * Order matters here. The view needs a diato before the driver, bend limit and view mode reach
     * it, and initIHM comes last because filling the combos fires actionPerformed, which uses the
     * catalogues, the diato and the view.
     */
    public HarmapFrame(String pTitle, DaoTuningCollection pDaoTuning, DaoRuleCollectionFichier pDaoRule) throws IOException {
		super(pTitle);
		setName(pTitle);
		setIconImage(new ImageIcon(getClass().getClassLoader().getResource("icon.png")).getImage());
		catalogueTuning = pDaoTuning.load();
		catalogueRule = pDaoRule.load();
		view = new GridView();
		diato = new Diato(catalogueTuning.getDefault(), tuningKey);
		// The rule is still null and the view's bend limit still 0, so this first grid is built
		// without a rule; the rule combo supplies one later in initIHM.
		updateDiato();
		driver = NoteNameDriverType.MIXED.driver();
		setDriver(driver);
		setMaxOtherBend(maxOtherBends);
		setViewMode(ShowMode.OTHER_BENDS);
		initIHM();
	}

	public GridView getView() {
		return view;
	}

	public Grid getGrid() {
		return view.getGrid();
	}
	
	private void initIHM() {
	    setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
	    Container pane = getContentPane();
	    setJMenuBar(HarmapMenuBar.getMenuBar(this));
	    //-----------------------------------------------------------------------------------
	    //le cadre pour la grille
	    view.setName("view");
	    JScrollPane scrollPane = new JScrollPane
	        (view,
	         ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
	         ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	    scrollPane.setViewportView(view);
	    scrollPane.validate();
	    //le panneau de controle
	    initComboTuning();
	    initComboTuningKey();
	    // initComboRule selects its first rule while the rule key combo is still empty, so
	    // updateRuleKey reads index -1 and gets pitch 23. initComboRuleKey then selects its middle
	    // item, which runs updateRule again with the intended key.
	    initComboRule();
	    initComboRuleKey();
	    JPanel panelCombo = new JPanel();
	    panelCombo.setLayout(new GridBagLayout());
	    // Tuning controls take row 0 and rule controls row 2, and the last column of each row
	    // grows with the window.
	    addComponentAt(panelCombo, new JLabel("\u00a0Tuning: "),0,0,false);
	    addComponentAt(panelCombo, comboTuning,1,0,false);
	    addComponentAt(panelCombo, comboTuningKey,2,0,true);
	    addComponentAt(panelCombo, new JLabel("\u00a0Rule:"),0,2,false);
	    addComponentAt(panelCombo, comboRule,1,2,false);
	    addComponentAt(panelCombo, comboRuleKey,2,2,true);
	    JPanel panelControl = new JPanel();
	    panelControl.setLayout(new BoxLayout(panelControl, BoxLayout.Y_AXIS));
	    panelControl.add(panelCombo);
	    panelControl.add(status);
	    //-----------------------------------------------------------------------------------
	    //panneau principal
	    pane.setLayout(new BorderLayout());
	    pane.add(scrollPane, BorderLayout.CENTER);
	    pane.add(panelControl, BorderLayout.SOUTH);
	    //status bar
	    status.setEditable(false);
	    status.setBorder(BorderFactory.createLoweredBevelBorder());
        pack();
	}

	private static void addComponentAt(JPanel panelCombo, JComponent component, int x, int y, boolean last) {
		GridBagConstraints c = new GridBagConstraints();
		c.fill=GridBagConstraints.HORIZONTAL;
		c.gridx=x;
		c.gridy=y;
		if (last)
			c.weightx=1; //dernier composant = croissance horizontale
		panelCombo.add(component, c);
	}
	
	private void initComboTuningKey() {
		String[] names = new String[] {
			"High A","High Ab","High G","F#","F","E","Eb","D","C#","C","B","Bb","A","Ab","G","Low F#","Low F","Low E","Low Eb","Low D","Low C#","Low C","Low B","Low Bb","Low A","Low Ab","Low G","Low Low F#","Low Low F"
		};
		comboTuningKey.setName("tuningKey");
		// The listener is added before the selection is set, so setSelectedIndex already sends an
		// action event and the diato is transposed to this key.
		comboTuningKey.addActionListener(this);
		for (int i=0; i<names.length; i++)
			comboTuningKey.insertItemAt(names[i], i);
		comboTuningKey.setSelectedIndex(INDEX_C4);
		updateTuningKey();
	}
	
	private void initComboRuleKey() {
		String[] names = new String[] {
			"F#","F","E","Eb","D","C#","C","B","Bb","A","Ab","G"
		};
		comboRuleKey.setName("ruleKey");
		comboRuleKey.addActionListener(this);
		for (int i=0; i<names.length; i++)
			comboRuleKey.insertItemAt(names[i], i);
		// names.length / 2 = 6 selects "C", which updateRuleKey maps to pitch 22 - 6 = 16.
		comboRuleKey.setSelectedIndex(names.length/2);
		updateRuleKey();
	}
	
	private void initComboTuning() {
		comboTuning.setName("tuning");
		comboTuning.setRenderer(new TuningRenderer());
		comboTuning.addActionListener(this);
		for (int i=0; i<catalogueTuning.size(); i++)
			comboTuning.insertItemAt(catalogueTuning.get(i), i);
		// With an empty catalogue nothing is selected and no event fires, so the diato is left as
		// it was.
		if (comboTuning.getItemCount() != 0)
			comboTuning.setSelectedIndex(0);
	}
	
	private void initComboRule() {
		comboRule.setName("rule");
		comboRule.setRenderer(new RuleRenderer());
		comboRule.addActionListener(this);
		for (int i=0; i<catalogueRule.size(); i++)
			comboRule.insertItemAt(catalogueRule.get(i), i);
		if (comboRule.getItemCount() != 0)
			comboRule.setSelectedIndex(0);
	}

	// les tonalités sont listées de la plus aiguë à la plus grave
	private void updateTuningKey() {
		// Example: index 0 ("High A") gives 29 - 0 + 20 = 49, index 9 ("C") gives 40, and the
		// last, index 28 ("Low Low F"), gives 21. Each step down the list lowers the pitch by one.
		tuningKey = DomainObjectBuilder.aNew().musicNote()
				.withPitch(NB_TONE - comboTuningKey.getSelectedIndex() + 20)
				.build();
	}
	
	private void updateRuleKey() {
		// Index 0 ("F#") gives 22 and index 11 ("G") gives 11, while an empty selection (-1) gives
		// 23.
		ruleKey = DomainObjectBuilder.aNew().musicNote().withPitch(22 - comboRuleKey.getSelectedIndex()).build();
	}
	
	//------------------------------------------------------------
	//gestion des évènement sur les combos
	//------------------------------------------------------------
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(comboTuning)) {
			// The new diato keeps the current tuning key, so changing the tuning doesn't reset the
			// key.
			diato = new Diato((HarmonicaStructure) comboTuning.getSelectedItem(), tuningKey);
			updateDiato();
		} else if (e.getSource().equals(comboTuningKey)) {
			updateTuningKey();
			// Transposes the existing diato in place, keeping its structure, then sends it to the
			// view again so the grid is rebuilt.
			diato.transpose(tuningKey);
			updateDiato();
		} else if (e.getSource().equals(comboRule) || e.getSource().equals(comboRuleKey)) {
			updateRule();
		}
	}
	
	private void updateRule() {
		updateRuleKey();
		rule = (Rule) comboRule.getSelectedItem();
		// setKey changes the rule object that the combo holds from the catalogue.
		rule.setKey(ruleKey);
		view.setRule(rule);
		// Runs after setRule has rebuilt the grid, so the status bar shows the content generated
		// from the grid with the new rule.
		status.setText(TabRuleFileContentGenerator.content(view.getGrid()));
	}
	
	//--------------------------------

	public void setViewMode(ShowMode viewMode) {
		view.setViewMode(viewMode);
	}
	
	public void setDriver(NoteNameDriver pDriver) {
		view.setDriver(pDriver);
	}
	
	public void setDiagramMode(DiagramMode pDiagramMode) {
		view.setDiagramMode(pDiagramMode);
	}
	
	private void updateDiato() {
		view.setDiato(diato);
	}

	public void setMaxOtherBend(Integer choix) {
		maxOtherBends = choix;
		view.setMaxOtherBend(choix);
	}
	
	public Integer getMaxOtherBend() {
		return maxOtherBends;
	}

	public HarmonicaStructure getActualDiatoStruct() {
		return diato.getStructure();
	}

	// les structures importées viennent en tête, celles déjà chargées restent après
	public void addTuningCollection(TuningCollection collection) {
		TuningCollection previous = catalogueTuning;
		catalogueTuning = new TuningCollection();
		catalogueTuning.add(collection);
		catalogueTuning.add(previous);
		// The listener is removed first so that clearing the items sends no events.
		// initComboTuning adds it back and selects index 0, which builds a new diato from the
		// first structure, an imported one when the import isn't empty.
		comboTuning.removeActionListener(this);
		comboTuning.removeAllItems();
		initComboTuning();
	}
	
	public void setValved(boolean valved) {
		view.setValved(valved);
	}

}
