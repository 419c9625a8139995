/*
 * Declares reads of an order's FAI flag map and instruction type, and of a plan by its four-part
 * key.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

public interface IEventDao {
	public  Map<String, Object> selectFaiOperationRequiredFlag(String orderId); 
	public Map selectPlan(String planId, Number planVersion, Number planRevision, Number planAlteration);
	public String selectOrderInstructionType(String orderId);
}
