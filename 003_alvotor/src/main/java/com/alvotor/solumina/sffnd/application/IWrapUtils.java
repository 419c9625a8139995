package com.alvotor.solumina.sffnd.application;

/**
 * Formats values for embedding in generated text; each overload takes a String or a Number, with
 * or without an indicator.
 */
public interface IWrapUtils {
    String wrapValue(String sValue, String sIndicator);
    String wrapValue(String sValue);
    String wrapInQuotes(String sValue);
    String wrapValue(Number nValue);
    String wrapValue(Number nValue, String sIndicator);
}
