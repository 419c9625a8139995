package com.alvotor.solumina.pdf.arch.application;

/**
 * This interface encapsulates methods to be implemented by Order Purging Implementation.
 * 
 */
public interface IOrderPurging
{
	/**
	 * Purges the archived/procured orders which meet the purge criteria.
	 */
	public void purgeOrders();
	
	/**
	 * Purges the orders of archive batches from the job.
	 */
	public void purgeArchiveBatchesOrdersFromJob();

}
