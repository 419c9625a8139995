/*
 * Converts a list of compare parameters to locale form: list in, list out.
 */
package com.alvotor.solumina.sfpl.application;

import java.util.List;

public interface ICompareToolHelper {

	public List<String> convertCDCToLocale(List<String> compareParameterList);
	
}
