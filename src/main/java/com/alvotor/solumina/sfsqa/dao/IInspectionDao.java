/*
 * Declares the existence check and writes for inspection method records keyed by method name;
 * insert and update also carry an obsolete flag and user.
 */
package com.alvotor.solumina.sfsqa.dao;

/**
 * The Interface to define all queries for Inspection Method.
 */
public interface IInspectionDao
{

	int deleteInspectionMethod( String inspectionMethod );

	boolean selectInspectionMethodDefinitionExists( String inspectionMethod );

	void insertInspectionMethod( String inspectionMethod, String obsoleteRecordFlag, String lastUpdatedUserID );

	int updateInspectionMethod( String obsoleteRecordFlag, String lastUpdatedUserID, String inspectionMethod );

}
