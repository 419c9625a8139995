package com.alvotor.solumina.sfsqa.dao;

/**
 * The Interface to define all queries for Inspection Method.
 */
public interface IInspectionDao
{

	/**
	 * Method definitions are keyed by a single object id throughout this interface.
	 */
	int deleteInspectionMethod( String methodObjectId );

	boolean selectInspectionMethodDefinitionExists( String methodObjectId );

	/**
	 * isLatest is passed as a String, not a boolean.
	 */
	void insertInspectionMethod( String isLatest, String methodObjectId, String revision );

	/**
	 * getDescription is a String value argument, not a getter.
	 */
	int updateInspectionMethod( String isLatest, String getDescription, String methodObjectId );

}
