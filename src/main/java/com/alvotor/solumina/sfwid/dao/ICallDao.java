/*
 * Declares order-level reads: typed OrderDesc and Holds results from the domain package, next to a
 * raw Map, a raw List and a boolean existence check.
 */
package com.alvotor.solumina.sfwid.dao;

import com.alvotor.solumina.sfwid.domain.Holds;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.List;
import java.util.Map;

public interface ICallDao{
	
	/**
	 * This method is keyed by orderNumber, while the other four are keyed by orderId.
	 */
	public OrderDesc selectOrderDesc(String orderNumber);
	
	public List<Holds> selectOpenOrderHold(String orderId);
	
	public Map selectOrderDescription(String orderId);
	
	public boolean selectOrderAndOperationDescriptionExists(String orderId,String alterationFlag,String nodeType);
	
	public List selectDiscrepancyForReopen(String orderId);
}
