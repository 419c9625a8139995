package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sffnd.application.IAlphaNumeric;

import org.apache.commons.lang.StringUtils;

/**
 * Checks identifiers for characters they may not contain.
 */
public class AlphaNumericImpl implements IAlphaNumeric {

	/**
	 * "Y" when the text contains one of the characters of the list, "N" otherwise (also for an
	 * empty text or list). The callers pass the characters an identifier may not contain.
	 */
	@Override
	public String hasSpecialCharacter(String srcString, String characterList) {
		// A null text or a null list also gives "N". A match is any single character of the list,
		// not the whole list as a substring.
		return StringUtils.containsAny(srcString, StringUtils.defaultString(characterList)) ? "Y" : "N";
	}
}
