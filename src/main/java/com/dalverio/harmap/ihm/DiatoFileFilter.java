package com.dalverio.harmap.ihm;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A File Filter for the FileChooser that filters on '*.diato'.
 */
public class DiatoFileFilter extends FileFilter {
	public static String DIATO = "diato";
	/**
	 * Used both for filtering and for the extension added on export.
	 */
	public static String DOT_DIATO = "." + DIATO;
	
	@Override
	public String getDescription() {
		return "*" + DOT_DIATO;
	}
	
	@Override
	public boolean accept(File file) {
		// Allow only directories, or files whose name ends with ".diato"
		if (file.isDirectory()) {
			return true;
		}
		
		// The match is case-sensitive.
		return file.getName().endsWith(DOT_DIATO);
	}
}
