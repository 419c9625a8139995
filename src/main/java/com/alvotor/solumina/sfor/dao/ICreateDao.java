/*
 * Declares a plan revision insert and update, an operation update that takes the new operation
 * number first, an item id lookup by part number and a next-sequence String.
 */
package com.alvotor.solumina.sfor.dao;

public interface ICreateDao {
	void selectItemDescriptionMasterExists(String partNumber);

	String selectItemId(String partNumber);

	String selectNextCreateSequence();

	void insertPlanRevision(String planId, Number planVersion, Number planRevision, Number planAlteration,Number planUpdateNumber, String revisionStatus, String userName);

	int updateOperationDescription(String newOperationNumber,String planId,String operationNumber);

	/**
	 * Takes revisionStatus and userName before the planId, version, revision and alteration key.
	 */
	int updatePlanRevision(String revisionStatus,String userName,String planId,
						   Number planVersion, Number planRevision, Number planAlteration);



}
