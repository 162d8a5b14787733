/*
 * String keys for menu entries. DiagramMode also passes its two diagram keys to
 * TranslationService.getValue to get its display text.
 */
package com.dalverio.harmap.ihm;

public final class Constants {
	// Menu File
	
	public static final String MENU_FILE = "file";
	/**
	 * File menu actions: export to image, export to tab tool, and export or import the diato
	 * structure.
	 */
	public static final String MENU_FILE_EXPORT_TO_IMAGE = "exportToImage";
	public static final String MENU_FILE_EXPORT_TO_TAB_TOOL = "exportToTabTool";
	public static final String MENU_FILE_EXPORT_DIATO_STRUCT = "exportDiatoStructure";
	public static final String MENU_FILE_IMPORT_DIATO_STRUCT = "importDiatoStructure";
	
	// Menu View
	
	public static final String MENU_VIEW = "view";
	
	/**
	 * Show submenu: one choice each for ShowMode's redundant, other-bends and only-bends views.
	 */
	public static final String MENU_VIEW_SHOW = "show";
	public static final String MENU_VIEW_SHOW_REDUNDANT = "showRedundant";
	public static final String MENU_VIEW_SHOW_OTHER_BENDS = "showOtherBends";
	public static final String MENU_VIEW_SHOW_ONLY_BENDS = "showOnlyBends";
	
	/**
	 * Notation submenu choosing US or French note naming.
	 */
	public static final String MENU_VIEW_NOTATION = "Notation";
	public static final String MENU_VIEW_NOTATION_US_NOTATION = "usNotation";
	public static final String MENU_VIEW_NOTATION_FR_NOTATION = "frNotation";
	
	/**
	 * Diagram submenu, with one key per DiagramMode constant.
	 */
	public static final String MENU_VIEW_DIAGRAM = "diagramMode";
	public static final String MENU_VIEW_DIAGRAM_STANDARD = "diagramStandard";
	public static final String MENU_VIEW_DIAGRAM_DRAW_ON_TOP = "diagramDrawOnTopDiagram";
	
	/**
	 * Key for choosing the maximum number of other bends, the value Grid.setMaxOtherBends takes.
	 */
	public static final String MENU_VIEW_MAX_BEND = "chooseMaxOtherBend";
	
	// Menu Edit
	public static final String MENU_EDIT = "edit";
	
	
}
