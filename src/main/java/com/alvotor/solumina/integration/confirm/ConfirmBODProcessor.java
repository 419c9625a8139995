/*
 * Extends reply processing with the building of OAGIS ConfirmBOD documents. createConfirmBOD makes
 * a new document tied to the original message's application area, and the add methods then append
 * error, warning or success entries to that same document. A caller therefore creates the document
 * first and then passes it to each add call before the document is sent or stored.
 */
package com.alvotor.solumina.integration.confirm;

import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.common.ReplyProcessor;

import java.util.List;

import org.openapplications.oagis.x9.ApplicationAreaType;
import org.openapplications.oagis.x9.ConfirmBODDocument;

public interface ConfirmBODProcessor extends ReplyProcessor {
    
    /**
     * The new ConfirmBOD carries originalApplicationArea as its original application area, and
     * componentId, taskId, referenceId and authorizationId in its own application area.
     */
    public ConfirmBODDocument createConfirmBOD(ApplicationAreaType originalApplicationArea, String componentId, String taskId,  String referenceId, String authorizationId);

    public void addErrorMessage(ConfirmBODDocument confirmBod , String errorMessage);

    public void addErrorMessage(ConfirmBODDocument confirmBod, Throwable t);

    public void addWarningMessage(ConfirmBODDocument confirmBod,  String warningMessage);

    public void addWarningMessage(ConfirmBODDocument confirmBod, List<ProcessingMessage> processingMessages);

    public void addSuccessMessage(ConfirmBODDocument confirmBod, String successMessage);
    
}
