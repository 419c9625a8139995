package com.alvotor.solumina.sfwid.dao;

import java.util.List;

/**
 * Data access for work order scope, quantity and lookups.
 */
public interface IWorkOrderDao {

	/**
	 * Returns a list of scope information objects.
	 * 
	 * @param orderId The unique string specifying the work order.
	 * @param mroFlag "Y" to read the plan id and plan update number from the order.
	 * @return the scope information.
	 */
	public List selectScope(final String orderId,  final String mroFlag); 

	/**
	 * Returns the order quantity
	 * 
	 * @param orderId The unique string specifying the work order.
	 */
	public Number selectOrderQuantity(String orderId);

	/**
	 * Returns the operations of the order that belong to one work center.
	 */
	public List selectWorkOrderOperationsForWorkCenter(String orderIdList, String operKeyList);

	/**
	 * Returns the work orders tied to an end unit.
	 */
	public List selectWorkOrdersByEndUnit(String orderIdList);
	
}
