/*
 * Declares the lookups and writes for validation result types and the SQL text tied to them. A
 * result row is addressed by a result id and carries a type, description, SQL id, editing user and
 * obsolete flag. SQL text is looked up by SQL id, by result id or by text, and selectSqlResult
 * takes SQL text and returns a raw List.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.List;

public interface IExpectedResultDao
{
	boolean selectSqlId( String sqlID );

	String selectSqlIdText( String sqlID );

	String selectSqlText( String sqlText );

	List selectSqlResult( String sqlText );

	String getNextSequence( );

	void insertValidationResultType( String resultID, String validationResultType, String validationResultTypeDescription, String sqlID, String lastUpdatedUserID, String obsoleteRecordFlag );

	int updateValidationResultType( String resultID, String validationResultType, String validationResultTypeDescription, String sqlID, String lastUpdatedUserID, String obsoleteRecordFlag );

	int deleteValidationResultType( String resultID );

	boolean selectValidationResultTypeExists( String validationResultType, String resultId );

	/**
	 * The flag and editor are passed separately from the result id, so the caller chooses the
	 * obsolete flag value written.
	 */
	int obsoleteValidationResultType( String obsoleteRecordFlag, String lastUpdatedUserID, String resultID );

	String selectSqlTextWithResultId( String resultId );
}
