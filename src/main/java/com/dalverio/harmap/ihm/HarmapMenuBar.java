/*
 * Builds the window's menu bar from Action objects that each get the frame, so choosing an item
 * calls back into the frame. Labels come from TranslationService by key, except the Notation menu
 * title. Radio items for diagram mode, shown notes and notation are grouped so that only one item
 * per group is selected. The initial selections match the defaults that the frame and view start
 * with.
 */
package com.dalverio.harmap.ihm;

import com.dalverio.harmap.action.ActionAbout;
import com.dalverio.harmap.action.ActionChooseMaxOtherBend;
import com.dalverio.harmap.action.ActionDiagramMode;
import com.dalverio.harmap.action.ActionDriverNotation;
import com.dalverio.harmap.action.ActionExportDiatoStructure;
import com.dalverio.harmap.action.ActionExportImg;
import com.dalverio.harmap.action.ActionImportDiatoStructure;
import com.dalverio.harmap.action.ActionUnvalve;
import com.dalverio.harmap.action.ActionValve;
import com.dalverio.harmap.action.ActionViewMode;
import com.dalverio.harmap.internal.TranslationService;
import com.dalverio.harmap.solfege.NoteNameDriverType;
import com.dalverio.harmap.tabtool.ActionExportTabTool;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

public class HarmapMenuBar {
	/**
	 * Each call builds a new bar with new action objects.
	 */
	public static JMenuBar getMenuBar(HarmapFrame pHarmapFrame) {
		//--------------------------------------------------------------------------------------------
	    //les menus et items
	    JMenu menuFile = new JMenu(TranslationService.getValue("file"));
	    JMenuBar menuBar = new JMenuBar();
	    JMenuItem menuItemExportDiatoStructure = new JMenuItem  (new ActionExportDiatoStructure(pHarmapFrame));
	    JMenuItem menuItemImportDiatoStructure = new JMenuItem  (new ActionImportDiatoStructure(pHarmapFrame));
	    JMenuItem menuItemExportImg = new JMenuItem				(new ActionExportImg(pHarmapFrame));
	    JMenuItem menuItemExportTabTool = new JMenuItem			(new ActionExportTabTool(pHarmapFrame));

	    JMenu menuEdit = new JMenu(TranslationService.getValue("edit"));
	    JMenuItem menuItemHalfValveAll = new JMenuItem(new ActionValve(pHarmapFrame));
	    JMenuItem menuItemUnvalveAll   = new JMenuItem(new ActionUnvalve(pHarmapFrame));

	    JMenu menuView = new JMenu(TranslationService.getValue("view"));

	    JMenu menuDiagram = new JMenu(TranslationService.getValue("diagramMode"));
	    // Each mode item gets its own ActionDiagramMode carrying its mode, so one action class
	    // serves both entries; the show and notation items follow the same pattern.
	    JRadioButtonMenuItem menuItemDiagramStandard    = new JRadioButtonMenuItem(new ActionDiagramMode(DiagramMode.STANDARD, pHarmapFrame));
	    JRadioButtonMenuItem menuItemDiagramDrawOnTop = new JRadioButtonMenuItem(new ActionDiagramMode(DiagramMode.DRAW_ON_TOP, pHarmapFrame));

	    
	    JMenu menuShow = new JMenu(TranslationService.getValue("show"));
	    JRadioButtonMenuItem menuItemShowOnlyBends      = new JRadioButtonMenuItem(new ActionViewMode(ShowMode.ONLY_BENDS, pHarmapFrame));
	    JRadioButtonMenuItem menuItemShowOtherBends      = new JRadioButtonMenuItem(new ActionViewMode(ShowMode.OTHER_BENDS, pHarmapFrame));
	    JRadioButtonMenuItem menuItemShowRedundant      = new JRadioButtonMenuItem(new ActionViewMode(ShowMode.REDUNDANT_BEND, pHarmapFrame));
	    // A plain item kept out of groupShow, so it is never marked as selected alongside the show
	    // modes.
	    JMenuItem     menuChooseMaxOtherBend = new JMenuItem   (new ActionChooseMaxOtherBend(TranslationService.getValue("chooseMaxOtherBend"), pHarmapFrame));
	    
	    JMenu menuNotation = new JMenu("Notation");
	    JRadioButtonMenuItem menuItemDriverMixed  = new JRadioButtonMenuItem(new ActionDriverNotation(NoteNameDriverType.MIXED,  pHarmapFrame, TranslationService.getValue("usNotation")));
		JRadioButtonMenuItem menuItemDriverEuro   = new JRadioButtonMenuItem(new ActionDriverNotation(NoteNameDriverType.EURO,  pHarmapFrame, TranslationService.getValue("frNotation")));

	    // Created empty and placed straight on the menu bar rather than inside a menu.
	    JMenuItem menuAbout = new JMenuItem();

	    //------------------------------------------
	    //construction du menu
	    menuBar.add(menuFile);
	    menuBar.add(menuEdit);
	    menuBar.add(menuView);
	    menuBar.add(menuAbout);
	    
	    menuFile.add(menuItemExportDiatoStructure);
	    menuFile.add(menuItemImportDiatoStructure);
	    menuFile.add(menuItemExportImg);
	    menuFile.add(menuItemExportTabTool);

	    menuEdit.add(menuItemHalfValveAll);
	    menuEdit.add(menuItemUnvalveAll);
	    
	    menuView.add(menuDiagram);
	    menuView.add(menuShow);
	    menuView.add(menuNotation);
	    
	    menuDiagram.add(menuItemDiagramStandard);
	    menuDiagram.add(menuItemDiagramDrawOnTop);

	    
	    menuShow.add(menuItemShowOnlyBends);
	    menuShow.add(menuItemShowOtherBends);
	    menuShow.add(menuItemShowRedundant);
	    menuShow.add(menuChooseMaxOtherBend);
	    


	    menuNotation.add(menuItemDriverMixed);
	    menuNotation.add(menuItemDriverEuro);

	    // setAction takes the label and behaviour from ActionAbout, so the empty item gets its
	    // text only here.
	    menuAbout.setAction(new ActionAbout(pHarmapFrame));

	    //----------------------------------------------
	    ButtonGroup groupDiagram = new ButtonGroup();
	    groupDiagram.add(menuItemDiagramStandard);
	    groupDiagram.add(menuItemDiagramDrawOnTop);
	    // setSelected only marks the item and doesn't run its action. STANDARD matches the diagram
	    // mode GridView starts with.
	    menuItemDiagramStandard.setSelected(true);
	    ButtonGroup groupShow = new ButtonGroup();
	    groupShow.add(menuItemShowOnlyBends);
	    groupShow.add(menuItemShowOtherBends);
	    groupShow.add(menuItemShowRedundant);
	    // OTHER_BENDS matches the view mode set by GridView and by the frame's constructor.
	    menuItemShowOtherBends.setSelected(true);
	    ButtonGroup groupNotation = new ButtonGroup();
	    groupNotation.add(menuItemDriverMixed);
	    groupNotation.add(menuItemDriverEuro);
	    // MIXED matches the driver the frame gives the view at start.
	    menuItemDriverMixed.setSelected(true);
	    
	    return menuBar;
	}
}
