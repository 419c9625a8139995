package com.alvotor.solumina.sfwid.application.impl;

/**
 * Java Bean for WorkOrder Split Batch Object.
 */
public class WorkOrderSplitBatch extends WorkOrderBatch
{
	/**
	 * Holds the rows of the DiscrepancyRow datatype.
	 */
	DiscrepancyRow[] rows;

	/**
	 * Stores the caller's array without copying it.
	 */
	public void setDiscrepancyRow(DiscrepancyRow[] rows)
	{
		this.rows = rows;
	}
}
