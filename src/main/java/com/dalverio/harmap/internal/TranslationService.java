package com.dalverio.harmap.internal;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Donne les textes de l'interface, lus dans le bundle 'messages'.
 */
public final class TranslationService {

	/**
	 * Loaded once, at class initialisation, with the default locale then in effect; later locale
	 * changes are ignored.
	 */
	private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("messages", Locale.getDefault(), TranslationService.class.getClassLoader());

	private TranslationService() {
	}

	public static String getValue(String pKey) {
		// ResourceBundle.getString throws MissingResourceException for an unknown key.
		return MESSAGES.getString(pKey);
	}
}
