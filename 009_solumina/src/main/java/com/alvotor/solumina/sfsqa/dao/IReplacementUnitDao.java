package com.alvotor.solumina.sfsqa.dao;

import java.util.Map;

/**
 * Lookups and updates that tie replacement units to inspection orders.
 */
public interface IReplacementUnitDao {

	public Map selectInspectionOrderDescription(String id);

	/**
	 * Returns the number of rows changed.
	 */
	public int updateRelatedInspectionOrderId(String id, String number,
			Number revision, String stepId);

	/**
	 * Here the second argument is a Number.
	 */
	public String selectInspectionStepId(String id, Number number,
			String documentTypes);


}
