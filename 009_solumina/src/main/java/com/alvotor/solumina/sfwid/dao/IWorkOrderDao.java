package com.alvotor.solumina.sfwid.dao;

import java.util.List;

/**
 * Data access for work order scope, quantity and lookups.
 */
public interface IWorkOrderDao {

	/**
	 * Returns a list of scope information objects.
	 * 
	 * @param OrderId The unique string specifying the work order.
	 * @param DataCollectionId The data collection.
	 * @return the scope information.
	 */
	public List selectScope(final String OrderId,  final String DataCollectionId); 

	/**
	 * Returns the order quantity
	 * 
	 * @param OrderId The unique string specifying the work order.
	 */
	public Number selectOrderQuantity(String OrderId);

	/**
	 * Returns the operations of the order that belong to one work center.
	 */
	public List selectWorkOrderOperationsForWorkCenter(String OrderId, String WorkCenterId);

	/**
	 * Returns the work orders tied to an end unit.
	 */
	public List selectWorkOrdersByEndUnit(String EndUnit);
	
}
