/*
 * Declares order note operations: inserting a note with an attachment, updating operation notes,
 * and deleting or removing note attachments. In insertNote the ucfOrderNote values are split
 * around the attachment. Text 1 to 5, flags 1 to 2, numbers 1 to 2 and date 1 come before
 * calledFrom, fileName and fileData. Text 6 to 15, flags 3 to 5, numbers 3 to 5, dates 2 to 5, and
 * the 255 and 4000 text fields come after.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;

/**
 * Manages order notes and their attachments.
 */
public interface INote {

    /**
     * Returns a String; the attachment is passed as a byte array with its file name.
     */
    String insertNote(String orderId, String noteType, Number operKey, Number stepKey, String noteTitle, String noteText, String ucfOrderNoteVch1, String ucfOrderNoteVch2, String ucfOrderNoteVch3, String ucfOrderNoteVch4, String ucfOrderNoteVch5, String ucfOrderNoteFlag1, String ucfOrderNoteFlag2, Number ucfOrderNoteNumber1, Number ucfOrderNoteNumber2, Date ucfOrderNoteDate1, String calledFrom, String fileName, byte[] fileData, String ucfOrderNoteVch6, String ucfOrderNoteVch7, String ucfOrderNoteVch8, String ucfOrderNoteVch9, String ucfOrderNoteVch10, String ucfOrderNoteVch11, String ucfOrderNoteVch12, String ucfOrderNoteVch13, String ucfOrderNoteVch14, String ucfOrderNoteVch15, String ucfOrderNoteFlag3, String ucfOrderNoteFlag4, String ucfOrderNoteFlag5, Number ucfOrderNoteNumber3, Number ucfOrderNoteNumber4, Number ucfOrderNoteNumber5, Date ucfOrderNoteDate2, Date ucfOrderNoteDate3, Date ucfOrderNoteDate4, Date ucfOrderNoteDate5, String ucfOrderNoteVch2551, String ucfOrderNoteVch2552, String ucfOrderNoteVch2553, String ucfOrderNoteVch40001, String ucfOrderNoteVch40002);

    /**
     * Carries operationKey, mergeOperationKey, serialId and lotId. IOfdLink.updateOperationNotes
     * takes the same first four arguments but has no serial or lot.
     */
    void updateOperationNotes(String orderId, String statusChangeNotes, Number operationKey, Number mergeOperationKey, String serialId, String lotId);

    /**
     * Both attachment methods take objectId, orderId and noteId.
     */
    void deleteMMObjectForOrderNotes(String objectId, String orderId, String noteId);

    /**
     * Takes the same three ids as deleteMMObjectForOrderNotes, so only the method name chooses
     * between the two.
     */
    void removeAttachmentForOrderNotes(String objectId, String orderId, String noteId);

}
