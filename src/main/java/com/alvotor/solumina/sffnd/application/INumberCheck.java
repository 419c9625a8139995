/*
 * Declares one check that takes a locale String and returns its result as a String.
 */
package com.alvotor.solumina.sffnd.application;

public interface INumberCheck
{
	public String numberCheck(String a_locale);
}
