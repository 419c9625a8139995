/*
 * Declares conversions of String and Number values to String form, each with an overload that also
 * takes a String flag.
 */
package com.alvotor.solumina.sffnd.application;

public interface IWrapUtils {
    String wrapValue(String value, String wrapStringFlag);
    String wrapValue(String value);
    String wrapInQuotes(String stringToWrap);
    String wrapValue(Number number);
    String wrapValue(Number number, String wrapStringFlag);
}
