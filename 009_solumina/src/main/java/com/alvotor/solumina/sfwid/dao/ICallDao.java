package com.alvotor.solumina.sfwid.dao;

import com.alvotor.solumina.sfwid.domain.Holds;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.List;
import java.util.Map;

/**
 * Order description and hold lookups.
 */
public interface ICallDao{
	
	public OrderDesc selectOrderDesc(String orderNumber);
	
	public List<Holds> selectOpenOrderHold(String orderNumber);
	
	public Map selectOrderDescription(String orderNumber);
	
	/**
	 * The operation and step numbers are Strings here, not Number as in the buyoff interfaces.
	 */
	public boolean selectOrderAndOperationDescriptionExists(String orderNumber,String operationNumber,String stepNumber);
	
	public List selectDiscrepancyForReopen(String orderNumber);
}
