package com.alvotor.solumina.sfwid.application;

import java.util.Date;

/**
 * Manages order notes and their attachments.
 */
public interface INote {

    /**
     * Returns a String; the attachment is passed as a byte array with its file name and object
     * type.
     */
    String insertNote(String orderId, String noteType, Number operationKey, Number stepKey, String textValue1, String textValue2, String textValue3, String textValue4, String textValue5, String textValue6, String textValue7, String textValue8, String textValue9, Number numberValue1, Number numberValue2, Date noteDate, String objectType, String fileName, byte[] attachment, String textValue10, String textValue11, String textValue12, String textValue13, String textValue14, String textValue15, String textValue16, String textValue17, String textValue18, String textValue19, String textValue20, String textValue21, String textValue22, Number numberValue3, Number numberValue4, Number numberValue5, Date dateValue1, Date dateValue2, Date dateValue3, Date dateValue4, String textValue23, String textValue24, String textValue25, String textValue26, String textValue27);

    void updateOperationNotes(String orderId, String noteType, Number operationKey, Number stepKey, String notes, String calledFrom);

    /**
     * Both attachment methods take orderId, noteId and objectId.
     */
    void deleteMMObjectForOrderNotes(String orderId, String noteId, String objectId);

    void removeAttachmentForOrderNotes(String orderId, String noteId, String objectId);

}
