/*
 * Both maximumShiftRevision overloads return null for any order, operation or shift note.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.IRevision;

public class RevisionImpl implements IRevision
{
	public Number maximumShiftRevision(String orderId, String operationNumber, String shiftNoteId)
	{
		return null;
	}

	public Number maximumShiftRevision(String orderId, String shiftNoteId)
	{
		return null;
	}
}
