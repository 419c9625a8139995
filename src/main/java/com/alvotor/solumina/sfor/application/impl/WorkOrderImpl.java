/*
 * Exposes shift-note operations for work orders, namely insert, close, revision, disposition,
 * alert and report, along with an attachment existence check. Every body is empty or returns null.
 * The class has no fields, so calls share no state. The void insertShiftNotes overload does not
 * write its shiftNoteId or shiftNoteRevision output parameters, so callers that read them see
 * whatever the parameters held before the call.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.solumina.sfor.application.IWorkOrder;

import java.util.List;

/**
 * This class implements the IWorkOrder interface.
 */
public class WorkOrderImpl implements IWorkOrder {
	/**
	 * {@inheritDoc}
	 */
	public void insertShiftNotesDisposition(String orderNumber, String orderId, String operationNumber, String partNumber) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void closeShiftNotesDisposition(String shiftNoteId, Number shiftNoteRevision, String workOrder, String operationNumber, String shiftNoteType) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void closeShiftNotes(String shiftNoteId, Number shiftNoteRevision, String workOrder, String operationNumber, String shiftNoteType) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void closeShiftNotes(String shiftNoteId, Number shiftNoteRevision) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void shiftNotesRevision(String shiftNoteId, String shiftNoteDescription, String orderNumber, String operationNumber, String shiftNoteType, Number shiftNoteRevision) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void shiftNotesRevision(String shiftNoteId, String shiftNoteDescription, String orderNumber, String operationNumber, String shiftNoteType) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void shiftNotesRevisionDisposition(String shiftNoteId, String shiftNoteDescription, String orderNumber, String operationNumber, String shiftNoteType, Number shiftNoteRevision) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void shiftNotesRevisionDisposition(String shiftNoteId, String orderNumber, String operationNumber, String shiftNoteType, Number shiftNoteRevision) {
	}

	/**
	 * {@inheritDoc}
	 */
	public String alertShiftNotes(String orderId) {
		// Returns null for any order id instead of alert text.
		return null;
	}

	/**
	 * Returns null rather than an empty list, so callers must check for null before iterating.
	 */
	public List getShiftNotesReport(String shiftNoteId, String operationNumber, String shiftNoteType, String workOrderNumber) {
		return null;
	}

	/**
	 * Returns null, not report text, for any combination of note, operation, type and order.
	 */
	public String shiftNotesReport(String shiftNoteId, String operationNumber, String shiftNoteType, String workOrderNumber) {
		return null;
	}

	/**
	 * Returns null whatever path and file name are given; this method reads no file system.
	 */
	public String fileAttachmentExists(String unixAttachmentPath, String fileName) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public void insertShiftNotes(String orderId, String orderNumber, String partNumber, Number operationKey, String operationNumber, String shiftNoteType, String shiftNoteDescription, String attachment, OutputParameter shiftNoteId, OutputParameter shiftNoteRevision) {

	}

	/**
	 * {@inheritDoc}
	 */
	public String insertShiftNotes(String orderId, String orderNumber, String partNumber, String operationNumber, String shiftNoteType, String shiftNoteDescription, String attachment, OutputParameter shiftNoteRevision) {
		// Returns null and does not write shiftNoteRevision.
		return null;
	}

}
