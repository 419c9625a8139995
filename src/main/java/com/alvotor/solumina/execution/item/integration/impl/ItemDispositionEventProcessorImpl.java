/*
 * Builds an outbound OAGIS ProcessInventoryConsumption message for item disposition events.
 * createBod checks the first disposition's status code and returns a shell with release ID,
 * application area and an empty action criteria only for SCRAP, RTV or RTI; any other code or
 * event type gives null. getMappingActions wraps each disposition in a CHANGE action and returns
 * null instead of an empty array. processEvent logs the first disposition's item ID, part number
 * and part change, then hands every action and the shell to the mapper. The mapper reads the
 * action criteria that createBod adds.
 */
package com.alvotor.solumina.execution.item.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.item.ItemDisposition;
import com.alvotor.solumina.execution.item.event.ItemDispositionEvent;
import com.alvotor.solumina.execution.item.integration.ItemDispositionEventProcessor;
import com.alvotor.solumina.execution.item.integration.ItemDispositionMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseEventProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ProcessInventoryConsumptionDocument;
import org.openapplications.oagis.x9.ProcessInventoryConsumptionType;

/**
 * EventProcessor implementation for item disposition
 * 
 */
public class ItemDispositionEventProcessorImpl extends BaseEventProcessor implements ItemDispositionEventProcessor {
	/**
	 * Injected via setItemDispositionMapper and must be set before processEvent runs.
	 */
	private ItemDispositionMapper itemDispositionMapper;

	@Override
	public XmlObject createBod(SoluminaApplicationEvent event) {

		if (event instanceof ItemDispositionEvent) {
			ItemDispositionEvent itemDispositionEvent = (ItemDispositionEvent) event;
			// Only the first disposition decides whether a document is built, even if the event
			// carries several.
			ItemDisposition itemDisposition = itemDispositionEvent.getItemDispositionList()[0];
			String statusCode = itemDisposition.getStatusCode();
			String scrapFlag = "";
			String returnToVendorFlag = "";
			String returnToInventoryFlag = "";
			if (StringUtils.equals(statusCode, "SCRAP")) {
				scrapFlag = "Y";
			} else if (StringUtils.equals(statusCode, "RTV")) {
				returnToVendorFlag = "Y";
			} else if (StringUtils.equals(statusCode, "RTI")) {
				returnToInventoryFlag = "Y";
			}
			// The matches above are exact and case-sensitive, so at most one flag is Y; e.g.
			// status "scrap" in lower case leaves all three empty and the method returns null.
			if(StringUtils.equals(scrapFlag, "Y") || StringUtils.equals(returnToVendorFlag, "Y") || StringUtils.equals(returnToInventoryFlag, "Y")) {
				ProcessInventoryConsumptionDocument inventoryConsume=ProcessInventoryConsumptionDocument.Factory.newInstance();
				ProcessInventoryConsumptionType inventoryConsumeType = inventoryConsume.addNewProcessInventoryConsumption();
				inventoryConsumeType.setReleaseID(super.getReleaseId());
				super.initializeApplicationArea(inventoryConsumeType.addNewApplicationArea(),"Item", "Item Disposition", null);
				inventoryConsumeType.addNewDataArea();
				// This ActionCriteria is the entry that ItemDispositionMapperImpl.setActionCode
				// reads at index 0, so it must exist before mapping.
				inventoryConsumeType.getDataArea().addNewProcess().addNewActionCriteria();
				return inventoryConsume;
			}
		}
		return null;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public MappingAction[] getMappingActions(SoluminaApplicationEvent event) {
		List actionList = null;
		if (event instanceof ItemDispositionEvent) {
			ItemDispositionEvent itemDispositionEvent;
			itemDispositionEvent = (ItemDispositionEvent) event;

			ItemDisposition[] itemDispositions = itemDispositionEvent.getItemDispositionList();
			if (itemDispositions != null) {
				actionList = new ArrayList();
				for (int i = 0; i < itemDispositions.length; i++) {
					actionList.add(new MappingAction(ActionCode.CHANGE, itemDispositions[i]));
				}
			}
		}
		// An event of another type, or one without dispositions, yields null rather than an empty
		// array.
		if (actionList == null || actionList.isEmpty()) 
			return null;
		else 
			return (MappingAction[] ) actionList.toArray(new MappingAction[actionList.size()]);
	}

	@Override
	public void processEvent(MappingAction[] mappingActions, XmlObject outboundBod, SoluminaApplicationEvent event,
			MessageLoggerParams messageLoggerParams) {
		ProcessInventoryConsumptionDocument processInventoryConsumptionDocument = (ProcessInventoryConsumptionDocument) outboundBod;
		// Log references come from the first action only, while the mapper below receives every
		// action.
		String itemId = ((ItemDisposition) mappingActions[0].getSourceObject()).getItemId();
		String partNumber = ((ItemDisposition) mappingActions[0].getSourceObject()).getPartNumber();
		String partChange = ((ItemDisposition) mappingActions[0].getSourceObject()).getPartChange();

		messageLoggerParams.setRef1(itemId);
		messageLoggerParams.setRef2(partNumber);
		messageLoggerParams.setRef3(partChange);
		itemDispositionMapper.map(mappingActions,processInventoryConsumptionDocument);
	}

	public void setItemDispositionMapper(ItemDispositionMapper itemDispositionMapper) {
		this.itemDispositionMapper = itemDispositionMapper;
	}
}
