/*
 * Declares two deletes of standard text: one for a reference on an order step, one for a reference
 * and text type on a discrepancy line.
 */
package com.alvotor.solumina.sfwid.dao;

/**
 * Defines access for standard text.
 *
 */

public interface IStandardTextDao
{

	public int deleteStandardText( String orderId,  Number operationKey, Number stepKey, String referenceId);
	public int deleteDiscStandardTextVar( String discId, Number discLineNo, String referenceId, String textType);
}
