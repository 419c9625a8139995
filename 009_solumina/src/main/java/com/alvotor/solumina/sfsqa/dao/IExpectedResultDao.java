package com.alvotor.solumina.sfsqa.dao;

import java.util.List;

/**
 * Query contract for expected-result SQL and validation result types; each method names its own
 * parameters, so argument order differs between methods.
 */
public interface IExpectedResultDao
{
	/**
	 * Unlike selectSqlIdText, this only answers whether a SQL id is present for the object and
	 * gives no text.
	 */
	boolean selectSqlId( String objectId );

	String selectSqlIdText( String objectId );

	String selectSqlText( String sqlId );

	/**
	 * The raw List carries no element type, so callers must know the row shape the implementation
	 * produces.
	 */
	List selectSqlResult( String sql );

	String getNextSequence( );

	void insertValidationResultType( String name, String objectId, String description, String packageName, String userName, String user );

	/**
	 * Here objectId is the last parameter, while insertValidationResultType takes it second; keep
	 * positional arguments aligned to each signature.
	 */
	int updateValidationResultType( String name, String description, String packageName, String userName, String user, String objectId );

	int deleteValidationResultType( String objectId );

	boolean selectValidationResultTypeExists( String revision, String objectId );

	/**
	 * Status and editor are passed separately from the object id, so the caller chooses the status
	 * value written.
	 */
	int obsoleteValidationResultType( String status, String lastEditedBy, String objectId );

	String selectSqlTextWithResultId( String resultId );
}
