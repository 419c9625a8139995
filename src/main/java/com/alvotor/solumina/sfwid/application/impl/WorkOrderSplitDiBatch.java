/*
 * Groups discrepancy rows for one discrepancy id and line number, with quantity and sample fields
 * that callers read and write directly.
 */
package com.alvotor.solumina.sfwid.application.impl;

/**
 * Holds information for a given batch of Discrepancy Rows
 *
 *
 */
class WorkOrderSplitDiBatch {
		public String sampleNo;
		public Number newAffectedQuantity;
		public Number remainingAffectedQty;
		
		public int rowCount;
		DiscrepancyRow[] rows;
		String discrepancyId;
		Number discrepancyLineNumber;

		public WorkOrderSplitDiBatch(
			String discrepancyId,
			Number discrepancyLineNumber,
			int count)
	{
		this.discrepancyId = discrepancyId;
		this.discrepancyLineNumber = discrepancyLineNumber;
		// The array starts with count null slots; setDiscrepancyRow may later replace it with an
		// array of any length.
		rows = new DiscrepancyRow[count];
	}

	public void setDiscrepancyRow(DiscrepancyRow[] rows) {
		this.rows = rows;
	}
}
