package com.alvotor.solumina.sfor.application;

import com.alvotor.common.OutputParameter;

import java.util.List;

/**
 * Contract for shift notes, their revisions and dispositions, and attachment checks.
 */
public interface IWorkOrder {



	/**
	 * Records disposition info for an order operation and part.
	 */
	public void insertShiftNotesDisposition(String orderNumber, String orderId, String operationNumber, String partNumber);

	public void closeShiftNotesDisposition(String shiftNoteId, Number shiftNoteRevision, String workOrder, String operationNumber, String shiftNoteType);

	/**
	 * Same arguments as closeShiftNotesDisposition, in the same order.
	 */
	public void closeShiftNotes(String shiftNoteId, Number shiftNoteRevision, String workOrder, String operationNumber, String shiftNoteType);

	/**
	 * Short form without workOrder, operationNumber or shiftNoteType.
	 */
	public void closeShiftNotes(String shiftNoteId, Number shiftNoteRevision);

	/**
	 * The same as the five-argument overload, with shiftNoteRevision appended.
	 */
	public void shiftNotesRevision(String shiftNoteId, String shiftNoteDescription, String orderNumber, String operationNumber, String shiftNoteType, Number shiftNoteRevision);

	public void shiftNotesRevision(String shiftNoteId, String shiftNoteDescription, String orderNumber, String operationNumber, String shiftNoteType);

	/**
	 * Disposition counterpart of the six-argument shiftNotesRevision, with the same parameter
	 * order.
	 */
	public void shiftNotesRevisionDisposition(String shiftNoteId, String shiftNoteDescription, String orderNumber, String operationNumber, String shiftNoteType, Number shiftNoteRevision);

	public void shiftNotesRevisionDisposition(String shiftNoteId, String orderNumber, String operationNumber, String shiftNoteType, Number shiftNoteRevision);

	/**
	 * Returns alert text for the order's shift notes.
	 */
	public String alertShiftNotes(String orderId);

	public List getShiftNotesReport(String shiftNoteId, String operationNumber, String shiftNoteType, String workOrderNumber);

	/**
	 * Takes the same arguments as getShiftNotesReport.
	 */
	public String shiftNotesReport(String shiftNoteId, String operationNumber, String shiftNoteType, String workOrderNumber);


    /**
     * Returns a String result, not a boolean, for whether the attachment file exists.
     */
    public String fileAttachmentExists (    String unixAttachmentPath,
                                            String fileName      );

    /**
     * API used to display shift notes bubble.
     * @param orderId
     * @param orderNumber
     * @param partNumber
     * @param operationNumber
     * @param shiftNoteType
     * @param shiftNoteDescription
     * @param attachment
     * @param shiftNoteRevision
     */
    public String  insertShiftNotes(String orderId , String orderNumber , String partNumber , String operationNumber , 
    		String shiftNoteType , String shiftNoteDescription , String attachment , OutputParameter shiftNoteRevision);


    /**
     * API used to display shift notes bubble.
     * @param orderId
     * @param orderNumber
     * @param partNumber
     * @param operationKey
     * @param operationNumber
     * @param shiftNoteType
     * @param shiftNoteDescription
     * @param attachment
     * @param shiftNoteId
     * @param shiftNoteRevision
     */
       
    public void insertShiftNotes(String orderId, String orderNumber, String partNumber, Number operationKey, String operationNumber, String shiftNoteType, String shiftNoteDescription, String attachment, OutputParameter shiftNoteId, OutputParameter shiftNoteRevision);

}
