package com.alvotor.solumina.sfor.dao;

import java.util.List;
import java.util.Map;

/**
 * Lookups of operation descriptions, their history and alteration tasks.
 */
public interface IFndDao {
	List selectOperationDescription(String planId, Number planVersion, Number planRevision, String operationNumber, String status);

	boolean selectOperationDescriptionExists(String toolReferenceRevision, String visualInspectionConditionalFormt);

	/**
	 * The five keys mix strings and Numbers; their order fixes the meaning.
	 */
	boolean selectOperationDescriptionHistoryExists(String acceptance, Number tolerance, String maximumDimension, Number minimumDimension, String sizeDimensionalFormatTwo);

	/**
	 * Returns the alteration task as a single row map.
	 */
	Map selectAlterationTask(String planId, String taskNumber);


}
