/*
 * A single void delete keyed by part number, part change, program and work location, plus a
 * calledFrom String.
 */
package com.alvotor.solumina.sfor.application;

public interface ISfplItem {
    void deleteItemDescription(String partNumber, String partChange, String program, String workLocation, String calledFrom);
}
