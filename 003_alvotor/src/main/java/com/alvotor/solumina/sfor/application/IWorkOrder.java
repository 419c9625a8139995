package com.alvotor.solumina.sfor.application;

import com.alvotor.common.OutputParameter;

import java.util.List;

/**
 * Contract for shift notes, their revisions and dispositions, and attachment checks.
 */
public interface IWorkOrder {



	/**
	 * Records disposition info against a notification for a site.
	 */
	public void insertShiftNotesDisposition(String dispositionInfo, String notificationId, String siteCode, String machineId);

	/**
	 * The sequence selects which notes entry under the notification is closed.
	 */
	public void closeShiftNotesDisposition(String notificationId, Number sequence, String siteCode, String machineId, String dispositionInfo);

	/**
	 * Same arguments as closeShiftNotesDisposition, but in a different order. The Strings and the
	 * Number sit in different positions, so swapped calls still compile.
	 */
	public void closeShiftNotes(String notificationId, Number sequence, String siteCode, String machineId, String dispositionInfo);

	/**
	 * Short form without site, machine or disposition info.
	 */
	public void closeShiftNotes(String notificationId, Number sequence);

	/**
	 * The autoRecord and dummy arguments sit before the notification id. This signature differs
	 * from the five-argument overload only in its types and order.
	 */
	public void shiftNotesRevision(String autoRecord, String dummy, String notificationId, String siteCode, String machineId, Number notesSequence);

	/**
	 * Here the sequence is a String, unlike the Number sequence of the six-argument form.
	 */
	public void shiftNotesRevision(String sequence, String notificationId, String siteCode, String machineId, String status);

	/**
	 * Disposition counterpart of the six-argument shiftNotesRevision, with the same parameter
	 * order.
	 */
	public void shiftNotesRevisionDisposition(String autoRecord, String dummy, String notificationId, String siteCode, String machineId, Number notesSequence);

	/**
	 * Disposition revision keyed by a Number sequence as the last argument.
	 */
	public void shiftNotesRevisionDisposition(String notificationId, String siteCode, String machineId, String status, Number sequence);

	/**
	 * Returns alert text for the site's shift notes.
	 */
	public String alertShiftNotes(String siteCode);

	/**
	 * Dates are passed as Strings, so their format is agreed with the implementation. The to date
	 * comes before the from date.
	 */
	public List getShiftNotesReport(String shift, String dateTo, String dateFrom, String siteCode);

	/**
	 * Takes a summary id plus the same shift and date range as getShiftNotesReport. Note the
	 * to-then-from date order.
	 */
	public String shiftNotesReport(String summaryId, String shift, String dateTo, String dateFrom);


    /**
     * Returns a String result, not a boolean, for whether an attachment exists for the operation.
     */
    public String fileAttachmentExists (    String operationId,
                                            String pprAttId      );

    /**
     * API used to display shift notes bubble.
     * @param appUrl
     * @param user
     * @param dateTo
     * @param dateFrom
     * @param message
     * @param notifyFlag
     * @param notifyUserDateTo
     * @param outputParameter
     */
    public String  insertShiftNotes(String appUrl , String user , String dateTo , String dateFrom , 
    		String message , String notifyFlag , String notifyUserDateTo , OutputParameter outputParameter);


    /**
     * API used to display shift notes bubble.
     * @param message
     * @param notificationId
     * @param appUrl
     * @param notesSequence
     * @param siteType
     * @param fromDate
     * @param toDate
     * @param shiftNotesType
     * @param outNotificationId
     * @param outNotesSequence
     */
       
    public void insertShiftNotes(String message, String notificationId, String appUrl, Number notesSequence, String siteType, String fromDate, String toDate, String shiftNotesType, OutputParameter outNotificationId, OutputParameter outNotesSequence);

}
