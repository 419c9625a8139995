package com.alvotor.common.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.WordUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Translates the captions the server shows in dialogs (UDV titles, confirmations) into the
 * client's language. Captions are looked up by key, e.g. "create.revision", in the resource bundle
 * com/alvotor/common/util/messages*.properties for the locale of the current user.
 */
public class LanguageUtils {

	private static final Log logger = LogFactory.getLog(LanguageUtils.class);

	/** Base name of the caption bundle on the classpath. */
	private static final String BUNDLE_NAME = "com.alvotor.common.util.messages";

	private LanguageUtils() {
	}

	/**
	 * Returns the caption of the key in the current user's language. A key the bundle does not
	 * hold gives its words in title case, so "create.revision" reads "Create Revision". A null
	 * key gives null.
	 */
	public static String getMessage(String key) {
		if (key == null) {
			return null;
		}
		// This is the signed-in user's locale, or the server default when nobody is signed in.
		Locale locale = SoluminaUtils.getLocale();
		try {
			// getBundle falls back to more general locales and then the base bundle. A missing
			// bundle and a missing key both raise MissingResourceException.
			return ResourceBundle.getBundle(BUNDLE_NAME, locale).getString(key);
		} catch (MissingResourceException e) {
			logger.debug("No caption for " + key + " in " + locale);
			// Dots become spaces and each word is capitalised: "create.revision" gives "Create
			// Revision".
			return WordUtils.capitalize(StringUtils.replaceChars(key, '.', ' '));
		}
	}
}
