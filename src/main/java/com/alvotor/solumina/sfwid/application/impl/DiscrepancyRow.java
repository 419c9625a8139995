/*
 * Extends a data collection row with a discrepancy's id, line number, affected quantities and
 * sample number.
 */
package com.alvotor.solumina.sfwid.application.impl;

class DiscrepancyRow extends DataCollectionRow {

    String discrepancyId;

    Number discrepancyLineNumber;

    Number newAffectedQuantity;

    Number remainingAffectedQty;

    String sampleNo;
}
