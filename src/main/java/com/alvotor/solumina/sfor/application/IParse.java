/*
 * Declares splitting a String by a delimiter into an array; one overload adds an upper-case flag.
 */
package com.alvotor.solumina.sfor.application;

public interface IParse {
    String[] parse(String strString, String strDelimeter, String strUpperFlag);
    String[] parseDataField(String strString, String strDelimeter);
}
