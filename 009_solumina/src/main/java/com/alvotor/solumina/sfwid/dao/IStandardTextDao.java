package com.alvotor.solumina.sfwid.dao;

/**
 * Defines access for standard text.
 *
 */

public interface IStandardTextDao
{

	/**
	 * Returns the number of rows deleted for the operation and language.
	 */
	public int deleteStandardText( String orderNumber,  Number orderKey, Number operationKey, String languageId);
	/**
	 * Returns the number of rows deleted for the discrepancy line and text type.
	 */
	public int deleteDiscStandardTextVar( String discrepancyId, Number discrepancyLineNumber, String textType, String orderNumber);
}
