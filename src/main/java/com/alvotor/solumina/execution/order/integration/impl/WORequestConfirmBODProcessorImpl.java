/*
 * Handles confirmations of work order requests. The base class processes each confirmation first.
 * When the reply status is FAILURE or PARTIAL SUCCESS, the original outbound message is found in
 * the message log, and its ref1 (the request id logged by WORequestEventProcessorImpl) is used to
 * mark that work order request FAILED with a fixed note.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.execution.order.integration.WORequestConfirmBODProcessor;
import com.alvotor.solumina.integration.confirm.impl.ConfirmBODProcessorImpl;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.logging.MessageLoggerDao;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.sfbis.domain.LogTables;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;

/**
 * The Work Order Request Implementation of ConfirmBODProcessor. It handles inbound 
 * confirmations and updates corresponding work order request information 
 * accordingly.
 *
 */
public class WORequestConfirmBODProcessorImpl extends ConfirmBODProcessorImpl implements WORequestConfirmBODProcessor{

	private MessageLoggerDao messageLoggerDao;
	private WorkOrderDao workOrderDao;
	private IMessage message = null;
	
	@Override
	public void processReply(XmlObject inboundReply, ReplyLoggerParams params) throws Exception {
		// The status is read from params only after base processing has run.
		super.processReply(inboundReply, params);
        if (StringUtils.equals(params.getReplyStatus(), "FAILURE") ||
        		(StringUtils.equals(params.getReplyStatus(), "PARTIAL SUCCESS"))) {
        	updateWORequestStatus(params);
        }
	}

	/**
	 * If the original outbound message of the confirmation is failed, this method updates 
	 * the status and note of the corresponding work order request.
	 * 
	 * @param params
	 * @throws MappingException
	 */
	private void updateWORequestStatus(ReplyLoggerParams params)
			throws MappingException {
		// This note is stored on the failed request for users to read.
		String note = " The Work Order request to the ERP system has been rejected by the ERP, as a result, the order was not issued in the ERP nor in Solumina. Please contact the administrator or attempt the request again."; 

		String requestId = null; 
        String orderId = null;
        
	     // Looks up the log rows of the original outbound message by its message id.
	     List<LogTables> messgeLoggerParamList = messageLoggerDao.selectMessageLogByMessageID(params.getOriginalMessageID());
		 List<String> orderNumbers = new ArrayList<String>();
        // The request is updated only when exactly one log row matches; zero or several rows leave
        // it unchanged.
        if (messgeLoggerParamList.size() == 1) {
        	LogTables messageLogger = messgeLoggerParamList.get(0);
        	// Ref1 of the outbound message holds the request id; a null or empty value is reported
        	// as an error instead of updating.
        	requestId = messageLogger.getRef1();
        	if (StringUtils.isNotEmpty(requestId))
        		workOrderDao.updateWorkOrderRequestStatus("FAILED", note, requestId);
        	else 
                message.raiseBISError("MFI_B68B670EAAC94375B45B997FADBBBEAF");
        }
	}
	
	public MessageLoggerDao getMessageLoggerDao() {
		return messageLoggerDao;
	}


	public void setMessageLoggerDao(MessageLoggerDao messageLoggerDao) {
		this.messageLoggerDao = messageLoggerDao;
	}

	public void setWorkOrderDao(WorkOrderDao workOrderDao) {
		this.workOrderDao = workOrderDao;
	}

	public WorkOrderDao getWorkOrderDao() {
		return workOrderDao;
	}

	@Override
	public void setMessage(IMessage message) {
		this.message = message;
	}

}
