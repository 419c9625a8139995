/*
 * Resends one stored failover record through the web service interface and then settles its
 * status. A successful send deletes the row. A failure that looks like a connection problem puts
 * the row back to MESSAGE PENDING and tells the caller to stop, and any other failure marks it
 * NEEDS REVIEW. Both DAO writes catch and log their own exceptions, so the outcome reaches the
 * caller only through the returned connection flag.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.Reference;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.ws.client.WebServiceIOException;
import org.springframework.ws.soap.client.SoapFaultClientException;

public class FailoverRecordProcessImpl   implements IFailoverRecordProcess {
    
    private static final Log log = LogFactory.getLog(FailoverRecordProcessImpl.class);
    
    private WebServiceInterface  webServiceInterface;
    
    @Reference
    IFailoverRecoveryDao failoverRecoveryDao;
    
    
    
    public  boolean sendFailoverMessage(Map<String,String> failoverMap){
        boolean connectionError = false;
        String errorMessage;
        // The map's TRANSACTION_ID entry is the key for both the delete and the error update. A
        // map without that entry passes null to them.
        String transactionId = failoverMap.get("TRANSACTION_ID");
        try {
            
            webServiceInterface.processFailoverMessage(failoverMap);
            
            //Successful send: remove the failover record
            try {
                // A failed delete is only logged; the method still returns false because the
                // message itself was delivered.
                failoverRecoveryDao.deleteFailoverMessage(transactionId);
                
            } catch (Exception e) {
                log.error("Autotime Failover Recovery failed to delete Failover record: " + ExceptionUtils.getStackTrace(e));
            }

        } catch (Throwable e) {
            //On a connection failure the record is set back to pending so it is processed again; other errors need review
            errorMessage = "Autotime Failover Recovery Run has failed" + " (" + new Date() + ")\n" + getStackTrace(e);
       
            // A connection error is recognised in two ways: by the text CONNECTION_ERROR in the
            // message, or by the direct cause being a WebServiceIOException, IOException or
            // SoapFaultClientException. Only the immediate cause is checked, so an IOException
            // wrapped two levels deep leads to NEEDS REVIEW.
            if ((e.getMessage() != null && e.getMessage().contains("CONNECTION_ERROR")) 
                    || (e.getCause() != null && (e.getCause() instanceof WebServiceIOException || e.getCause() instanceof IOException || e.getCause() instanceof SoapFaultClientException) )) {
                
                log.error("Autotime Failover Recovery failed: "  + ">>CONNECTION_ERROR<< " + e.getMessage());
                connectionError = true;
                updateFailoverForError(transactionId, errorMessage, "MESSAGE PENDING");
            } else {
                updateFailoverForError(transactionId, errorMessage, "NEEDS REVIEW");
            }
        }
        // Is true only in the connection-error branch. Success, a failed delete and NEEDS REVIEW
        // all return false.
        return connectionError;
    }
    
    
    /**
     * Any failure while saving the error status is logged and dropped, so sendFailoverMessage
     * still returns its flag normally.
     */
    protected void updateFailoverForError(String transactionId, String errorMessage, String status) {
        try {
            failoverRecoveryDao.updateFailoverForError(transactionId, status, errorMessage);
        } catch (Throwable t) {
            String eMessage = "Autotime Failover Recovery Run save has failed for Updating the Fail Over status update as " + status;
            log.error(eMessage, t);
            logStackTraceIfDebugEnabled(t, eMessage);
        }
    }
    
    /**
     * Adds the time and the full stack trace at debug level only, on top of the error already
     * logged with the throwable.
     */
    protected void logStackTraceIfDebugEnabled(Throwable t, String eMessage) {
        if (log.isDebugEnabled()) {
            eMessage = eMessage + "(" + new Date() + ")\n" + getStackTrace(t);
            log.debug(eMessage);
        }
    }
    

    /**
     * Renders the throwable's full stack trace, including its causes, into a string by printing it
     * to a PrintWriter over a StringWriter.
     */
    public  String getStackTrace(Throwable aThrowable) {
        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        aThrowable.printStackTrace(printWriter);
        return result.toString();
      }

    public WebServiceInterface getWebServiceInterface() {
        return webServiceInterface;
    }

    public void setWebServiceInterface(WebServiceInterface webServiceInterface) {
        this.webServiceInterface = webServiceInterface;
    }


    public IFailoverRecoveryDao getFailoverRecoveryDao() {
        return failoverRecoveryDao;
    }


    public void setFailoverRecoveryDao(IFailoverRecoveryDao failoverRecoveryDao) {
        this.failoverRecoveryDao = failoverRecoveryDao;
    }

}
