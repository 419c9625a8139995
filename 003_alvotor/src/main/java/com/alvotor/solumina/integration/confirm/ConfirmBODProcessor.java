package com.alvotor.solumina.integration.confirm;

import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.common.ReplyProcessor;

import java.util.List;

import org.openapplications.oagis.x9.ApplicationAreaType;
import org.openapplications.oagis.x9.ConfirmBODDocument;

/**
 * Reply processor that also builds ConfirmBOD documents and appends error, warning and success
 * messages to them.
 */
public interface ConfirmBODProcessor extends ReplyProcessor {
    
    /**
     * The new ConfirmBOD takes its data from the received message's application area, and its
     * code, id, status and description from the arguments.
     */
    public ConfirmBODDocument createConfirmBOD(ApplicationAreaType msgApplArea, String messageCode, String messageId,  String status, String description);

    public void addErrorMessage(ConfirmBODDocument confirmBODDocument , String errorDesc);

    /**
     * The overload taking a Throwable lets the error text be taken from an exception instead of a
     * plain string.
     */
    public void addErrorMessage(ConfirmBODDocument confirmBODDocument, Throwable errors);

    public void addWarningMessage(ConfirmBODDocument confirmBODDocument,  String warningDesc);

    /**
     * Adds the messages from the list as warnings.
     */
    public void addWarningMessage(ConfirmBODDocument confirmBODDocument, List<ProcessingMessage> processingMessages);

    public void addSuccessMessage(ConfirmBODDocument confirmBODDocument, String successMessage);
    
}
