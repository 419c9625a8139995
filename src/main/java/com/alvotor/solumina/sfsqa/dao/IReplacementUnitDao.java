/*
 * Declares three data-access calls around inspection orders: one reads an order's description map,
 * one updates a discrepancy line with an order id, and one looks up a step id.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.Map;

public interface IReplacementUnitDao {

	public Map selectInspectionOrderDescription(String inspectionOrderId);

	public int updateRelatedInspectionOrderId(String inspectionOrderId, String discrepancyId,
			Number discrepancyLineNumber, String userName);

	public String selectInspectionStepId(String discrepancyId, Number discrepancyLineNumber,
			String inspectionOrderId);


}
