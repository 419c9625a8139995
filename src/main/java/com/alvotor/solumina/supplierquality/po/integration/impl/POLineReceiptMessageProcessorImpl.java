package com.alvotor.solumina.supplierquality.po.integration.impl;

import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.supplierquality.po.POLineReceipt;
import com.alvotor.solumina.supplierquality.po.POLineReceiptApplication;
import com.alvotor.solumina.supplierquality.po.integration.POLineReceiptMapper;
import com.alvotor.solumina.supplierquality.po.integration.POLineReceiptMessageProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ProcessReceiveDeliveryDocument;

/**
 * Message processor for inbound ProcessReceiveDelivery BODs: groups mapping actions by receipt
 * number, loads existing receipts, maps each group onto its receipt and saves all receipts in one
 * call.
 */
public class POLineReceiptMessageProcessorImpl extends BaseMessageProcessor implements POLineReceiptMessageProcessor
{
	private POLineReceiptMapper poLineReceiptMapper = null;
	private POLineReceiptApplication poLineReceiptApplication = null;

	// @see com.alvotor.solumina.integration.common.BaseMessageProcessor#getInboundBodType()
	@Override
	public SchemaType getInboundBodType()
	{
		return ProcessReceiveDeliveryDocument.type;
	}

	/**
	 * Based on the BUSINESS KEY build the the set of mapping actions for each primary/upgrade nouns
	 * 
	 * @param mappingActions
	 *            Incoming mapping actions.
	 * @return A map of lists of mapping actions for each BUSINESS KEY.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected Map buildActionMap(MappingAction[] mappingActions) throws MappingException
	{
		// Several actions may share one receipt number; they are grouped in arrival order so the
		// mapper sees every action for a receipt at once.
		Map actionMap = new HashMap();
		for (int i = 0; i < mappingActions.length; i++)
		{
			XmlObject xmlObject = (XmlObject) mappingActions[i].getSourceObject();
			// The receipt number read from the source XML is the business key shared by the action
			// map and the noun map.
			String receiptNumber = poLineReceiptMapper.getPOLineReceiptNumber(xmlObject);
			if (!actionMap.containsKey(receiptNumber))
			{
				actionMap.put(receiptNumber, new ArrayList());
			}
			((List) actionMap.get(receiptNumber)).add(mappingActions[i]);
		}
		return actionMap;
	}

	/**
	 * Returns the existing PO line receipts for the given receipt numbers.
	 * 
	 * @param objectIdSet
	 *            Set of Receipt numbers.
	 * @return A map of POLineReceipt objects keyed by receipt number.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected Map buildNounMap(Set objectIdSet)
	{
		Map nounMap = new HashMap();
		
		// Only receipt numbers already stored come back, so the noun map can hold fewer entries
		// than the action map.
		POLineReceipt[] pos = poLineReceiptApplication
			.findPOLineReceipt((String[]) objectIdSet.toArray(new String[objectIdSet.size()]));
		for (int i = 0; i < pos.length; i++)
		{
			POLineReceipt poLineReceipt = pos[i];
			// Keyed by receipt number so doProcessing can look each receipt up with the same key
			// used in buildActionMap.
			nounMap.put(poLineReceipt.getReceiptNumber(), poLineReceipt);
		}
		return nounMap;
	}

	/**
	 * Performing the actual create or change of the PO line Receipt record.
	 * 
	 * @param actionMap
	 *            Map of mapping actions
	 * @param nounMap
	 *            Map of POLineReceipt objects
	 * @param inboundBOD
	 *            Incoming bod
	 * @param messageLoggerParams
	 *            message logger params.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void doProcessing(Map actionMap, Map nounMap, XmlObject inboundBOD,
			MessageLoggerParams messageLoggerParams) throws Exception
	{
		// HashMap key order is not defined, so receipts are mapped and saved in no fixed order.
		List addedRecords = new ArrayList();
		Set poIdList = actionMap.keySet();
		int numberOfItemsInRecords = 0;
		for (Iterator iterator = poIdList.iterator(); iterator.hasNext();)
		{
			Object id = iterator.next();
			// A receipt number with no stored receipt gives null here, which the mapper and the
			// getReceiveDeliveryItem call below then receive.
			POLineReceipt poLineReceipt = (POLineReceipt) nounMap.get(id);
			List actionList = (List) actionMap.get(id);

			poLineReceiptMapper.map((MappingAction[]) actionList.toArray(new MappingAction[actionList.size()]),
					poLineReceipt);
			addedRecords.add(poLineReceipt);
			// Running total of delivery items across all receipts, compared later with the count
			// of processing messages.
			numberOfItemsInRecords = numberOfItemsInRecords + poLineReceipt.getReceiveDeliveryItem().size();
			// Ref2 is overwritten on each pass, so it ends up holding the last receipt number
			// handled.
			messageLoggerParams.setRef2(poLineReceipt.getReceiptNumber());
		}

		List<ProcessingMessage> processingMessages = null;
		if (addedRecords.size() > 0)
		{
			processingMessages = poLineReceiptApplication.savePOLineReceipts((POLineReceipt[]) addedRecords
					.toArray(new POLineReceipt[addedRecords.size()]));

			// Ref1 is also overwritten per item and ends as the inspection order id of the last
			// item of the last receipt, or null.
			for (int i = 0; i < addedRecords.size(); i++)
			{
				POLineReceipt tempPOLineReceipt = (POLineReceipt) addedRecords.get(i);
				for (int j = 0; j < tempPOLineReceipt.getReceiveDeliveryItem().size(); j++)
				{
					if (tempPOLineReceipt.getReceiveDeliveryItem().get(j)
							.getUserField("INSP_ORDER_ID") != null)
					{
						messageLoggerParams.setRef1(tempPOLineReceipt.getReceiveDeliveryItem()
								.get(j).getUserField("INSP_ORDER_ID").toString());
					}
					else
					{
						messageLoggerParams.setRef1(null);
					}
				}
				if (processingMessages != null && processingMessages.size() > 0)
				{
					messageLoggerParams.addMessages(processingMessages);

					// When every item produced a message (for example 3 items and 3 messages) the
					// whole message is failed with the accumulated warning text; fewer messages
					// only log warnings.
					if (numberOfItemsInRecords == processingMessages.size())
						throw new SoluminaApplicationException(messageLoggerParams.getWarningText());
				}

			}
		}
	}

	/**
	 * 
	 * @return the POLineReceiptMapper
	 */
	public POLineReceiptMapper getPoLineReceiptMapper()
	{
		return this.poLineReceiptMapper;
	}

	/**
	 * Sets the POLineReceiptMapper
	 * 
	 * @param poLineReceiptMapper
	 *            value for POLineReceiptMapper.
	 */
	public void setPoLineReceiptMapper(POLineReceiptMapper poLineReceiptMapper)
	{
		this.poLineReceiptMapper = poLineReceiptMapper;
	}

	/**
	 * 
	 * @return gets the PoApplication .
	 */
	public POLineReceiptApplication getPoApplication()
	{
		return this.poLineReceiptApplication;
	}

	/**
	 * sets the Po Application.
	 * 
	 * @param poApplication
	 *            - the poApplication to set.
	 */
	public void setPoLineReceiptApplication(POLineReceiptApplication poApplication)
	{
		this.poLineReceiptApplication = poApplication;
	}

}
