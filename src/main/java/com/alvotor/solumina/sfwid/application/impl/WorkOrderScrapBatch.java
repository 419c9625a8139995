package com.alvotor.solumina.sfwid.application.impl;

/**
 * Java Bean for WorkOrder Scrap Batch Object. 
 */
public class WorkOrderScrapBatch
{
	
	/**
	 * Holds the order Id.
	 */
	String orderId;
	
	/**
	 * Holds the order Number.
	 */
	String orderNumber;
	
	/**
	 * Holds the order type.
	 */
	String orderType;	


	/**
	 * Holds the main order available Qty.
	 */
	Number mainOrderAvailableQty;	
	
	/**
	 * Holds serialNo.
	 */
	String serialNo;
	
	/**
	 * Holds lot number.
	 */
	String lotNumber;
	
	/**
	 * Holds serial Id.
	 */
	String serialId;
	
	/**
	 * Holds lot Id.
	 */
	String lotId;
	
	/**
	 * Holds order Qty.
	 */
	Number orderQuantity;
	
	/**
	 * Holds the main order Scrap Qty.
	 */
	Number mainOrderScrappedQty;
	
	/**
	 * Holds the item Id.
	 */
	String itemId;	
	
	/**
	 * Holds to Scrape Qty.
	 */
	Number toScrapeQty;
	
	/**
	 * Holds the scrapped Qty.
	 */
	Number scrappedQty;
	
	/**
	 * Holds stopped Qty.
	 */
	Number stoppedQty;
	
	/**
	 * Holds completed Qty.
	 */
	Number completedQty;	
	
	/**
	 * Holds active Qty.
	 */
	Number activeQty;	
	
	/**
	 * Holds related order scrap rows.
	 */
	ScrapRelatedOrdersRow[] rows;

	/**
	 * Sets the related order scrap rows.
	 * 
	 * @param rows
	 */
	public void setScrapRelatedOrders(ScrapRelatedOrdersRow[] rows)
	{
		// Stores the caller's array without copying it, so later changes to that array are seen
		// here.
		this.rows = rows;
	}
}
