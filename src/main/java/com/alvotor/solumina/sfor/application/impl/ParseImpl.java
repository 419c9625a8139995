/*
 * Splits a string on a literal delimiter, upper-casing it first unless told not to.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.IParse;

import org.apache.commons.lang.StringUtils;

public class ParseImpl implements IParse {

	/**
	 * Any flag other than exactly "N", null included, upper-cases the input. Pattern.quote makes
	 * "." split on dots. An empty input or delimiter returns a one-element array holding null.
	 */
	@Override
	public String[] parse(String strString, String strDelimeter, String strUpperFlag) {
		String strArray[] = new String[1];
		if (!StringUtils.equals(strUpperFlag, "N")) {
			strString = StringUtils.upperCase(strString);
		}
		if (StringUtils.isNotEmpty(strString) && StringUtils.isNotEmpty(strDelimeter)) {
			strArray	 = strString.split(java.util.regex.Pattern.quote(strDelimeter));
		}
		
		return strArray;
	}
	
	public String[] parseDataField(String strString, String strDelimeter) {
		return new String[1];		
	}

}
