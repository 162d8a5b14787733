/*
 * Modal dialog that shows a "Version:" label next to the application.version value read from the
 * "application" resource bundle.
 */
package com.dalverio.harmap.ihm;

import com.dalverio.harmap.internal.TranslationService;

import java.awt.GridLayout;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * A modal 'about' window, showing version information.
 * 
 */
public class AboutFrame extends JDialog {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The bundle is loaded for each dialog, with the default locale and TranslationService's class
	 * loader. getString throws if the version key is missing.
	 */
	private ResourceBundle ressourceBundle = ResourceBundle.getBundle("application", Locale.getDefault(), TranslationService.class.getClassLoader());
	
	public AboutFrame(HarmapFrame pMasterFrame) {
		// true makes the dialog modal over the main frame.
		super(pMasterFrame, true);

		// Zero rows with two columns lets the grid grow one row per label pair.
		GridLayout layout = new GridLayout(0, 2);
		this.setLayout(layout);
		
		JLabel version = new JLabel (ressourceBundle.getString("application.version"));
		add(new JLabel("Version:"));
		add(version);
		
		pack();
	}

}
