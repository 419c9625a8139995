package com.alvotor.solumina.sfwid.dao;

/**
 * Updates the notes of status changes.
 */
public interface IMergeDao
{

	/**
	 * Sets the status change notes of the operation step given by orderId, operationKey and stepKey.
	 */
	int updateStatusChangeNotes(String statusChangeNotes, String orderId,
			Number operationKey, Number stepKey);

}
