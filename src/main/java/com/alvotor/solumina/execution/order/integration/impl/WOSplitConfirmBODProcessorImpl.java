/*
 * Extends generic confirm-BOD handling for split requests. After the inherited reply processing, a
 * FAILURE or PARTIAL SUCCESS status makes it add a rejection note to the holds of orders related
 * to the split order. It finds that order through the log row of the original outbound message,
 * where the split event processor stores the order number in Ref2. From that order it walks
 * through its serial and lot IDs to their related orders, and writes the note once per distinct
 * order.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.OrderID;
import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.execution.order.integration.WOSplitConfirmBODProcessor;
import com.alvotor.solumina.integration.confirm.impl.ConfirmBODProcessorImpl;
import com.alvotor.solumina.integration.logging.MessageLoggerDao;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.sfbis.domain.LogTables;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;

public class WOSplitConfirmBODProcessorImpl extends ConfirmBODProcessorImpl implements WOSplitConfirmBODProcessor
{
	private MessageLoggerDao messageLoggerDao;
	private WorkOrderDao workOrderDao;
	
	
	public void processReply(XmlObject inboundReply, ReplyLoggerParams replyLoggerParams) throws Exception
	{
		super.processReply(inboundReply, replyLoggerParams);
		// Exact, case-sensitive comparison, so only these two status strings lead to a note; any
		// other status adds nothing.
		if(StringUtils.equals(replyLoggerParams.getReplyStatus(), "FAILURE")
			|| StringUtils.equals(replyLoggerParams.getReplyStatus(), "PARTIAL SUCCESS"))
		{
			addNoteToWorkOrderHold(replyLoggerParams);
		}
	}
	
	/**
	 * Adds the split rejection note to the holds of all orders related to the original message's order.
	 * @param replyLoggerParams
	 */
	private void addNoteToWorkOrderHold(ReplyLoggerParams replyLoggerParams)
	{
		String note = " The split request to the ERP system has been rejected by the ERP, as a result, the order was not split in the ERP nor in Solumina. Please contact the administrator or attempt the split transaction again.";
		// Notes are added only when the original message ID matches exactly one log row; zero or
		// several matches leave all holds unchanged.
		List<LogTables> messgeLoggerParamList = messageLoggerDao.selectMessageLogByMessageID(replyLoggerParams.getOriginalMessageID());
		List orderIdList = new ArrayList();
		String orderId= null;
		if(messgeLoggerParamList.size() ==1)  
		{
			LogTables messageLogger = messgeLoggerParamList.get(0); 
			// Ref2 of the log row holds the order number (Ref1 holds the order ID).
			String orderNumber = messageLogger.getRef2(); 
			if(StringUtils.isNotEmpty(orderNumber))
			{
				// Each row is a map with SERIAL_ID and LOT_ID columns for one unit of the split
				// order.
				List serialIdAndLotIdList = workOrderDao.selectSerialIdAndLotIdFromOrderNumber(new OrderID(orderNumber));
				if(!serialIdAndLotIdList.isEmpty())
				{
					Iterator serialIdAndLotIdIterator = serialIdAndLotIdList.listIterator();
					while(serialIdAndLotIdIterator.hasNext())
					{
						Map row = (Map)serialIdAndLotIdIterator.next();
						String serialId = (String)row.get("SERIAL_ID");  
						String lotId = (String)row.get("LOT_ID");
						// Collects related order IDs across all serial/lot pairs without
						// duplicates. If two serials both relate to order X, X is listed once and
						// gets a single note.
						List relatedOrderIdList = workOrderDao.selectRelatedOrderIds(serialId, lotId);
						if(!relatedOrderIdList.isEmpty())
						{
							Iterator  relatedOrderIdIterator = relatedOrderIdList.iterator();
							while(relatedOrderIdIterator.hasNext())
							{
								Map orderRow = (Map) relatedOrderIdIterator.next();
								orderId = (String) orderRow.get("ORDER_ID");
								if(!orderIdList.contains(orderId))
								{
									orderIdList.add(orderId);
								}
							}
						}
				
					}
				}
				Iterator orderIter = orderIdList.iterator();
				while(orderIter.hasNext())
				{
					orderId = (String) orderIter.next();
					// The same fixed note is written to the hold of each collected order,
					// including when the list is empty, in which case nothing is updated.
					workOrderDao.updateWorkOrderHoldNote(orderId,note);
				}
			}
		}		
	}

	/**
	 * @return the messageLoggerDao
	 */
	public MessageLoggerDao getMessageLoggerDao()
	{
		return messageLoggerDao;
	}

	/**
	 * @param messageLoggerDao the messageLoggerDao to set
	 */
	public void setMessageLoggerDao(MessageLoggerDao messageLoggerDao)
	{
		this.messageLoggerDao = messageLoggerDao;
	}

	/**
	 * @param workOrderDao the workOrderDao to set
	 */
	public void setWorkOrderDao(WorkOrderDao workOrderDao)
	{
		this.workOrderDao = workOrderDao;
	}

	/**
	 * @return the workOrderDao
	 */
	public WorkOrderDao getWorkOrderDao()
	{
		return workOrderDao;
	}
	
	
}
