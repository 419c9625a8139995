package com.alvotor.solumina.sfor.application;

public interface IParse {
    /**
     * Splits a string by a delimiter; parse also applies a pattern.
     */
    String[] parse(String sString, String sPattern, String sDelimiter);
    String[] parseDataField(String sString, String sDelimiter);
}
