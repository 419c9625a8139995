/*
 * Declares a flag lookup and a flag update by orderId, two loaders returning WorkOrder, and two
 * boolean checks, one by shipId and one by transferId.
 */
package com.alvotor.solumina.sflta.dao;

import com.alvotor.solumina.execution.order.WorkOrder;

public interface IOrderDao {


	public String selectLtaSendFlag(String orderId);

	int updateOrderDescription(String ltaSendFlag, String orderId);
 	public WorkOrder loadWorkOrder(String WStartDate);
	public WorkOrder loadUpdateProductionOrder(String aniid1);
	public boolean isLtaOrErpSystemExists(String shipId);
	public boolean isLtaOrErpOrPlmSystemExists(String transferId);
}
