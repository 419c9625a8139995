package com.alvotor.solumina.sfwid.dao;

/**
 * Updates the notes of status changes.
 */
public interface IMergeDao
{

	/**
	 * Source and destination statuses are Number, unlike the String status.
	 */
	int updateStatusChangeNotes(String statusChangeNotes, String orderId,
			Number operationKey, Number stepKey);

}
