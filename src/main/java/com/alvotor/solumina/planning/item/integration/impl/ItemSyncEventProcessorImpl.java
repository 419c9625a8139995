/*
 * Turns part lifecycle events into an outbound item-master sync message. getMappingActions
 * converts a created, updated or deleted part event into one mapping action per part. createBod
 * builds a skeleton SyncItemMasterDocument with its release ID, application area and empty data
 * elements. processEvent casts the outbound document back to SyncItemMasterDocument, so it expects
 * the document createBod produced, and hands it with the actions to the injected ItemMapper.
 */
package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseEventProcessor;
import com.alvotor.solumina.integration.common.ConfirmationCode;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.event.PartCreatedEvent;
import com.alvotor.solumina.planning.item.event.PartDeletedEvent;
import com.alvotor.solumina.planning.item.event.PartEvent;
import com.alvotor.solumina.planning.item.event.PartUpdatedEvent;
import com.alvotor.solumina.planning.item.integration.ItemMapper;
import com.alvotor.solumina.planning.item.integration.ItemSyncEventProcessor;

import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncItemMasterDocument;
import org.openapplications.oagis.x9.SyncItemMasterType;

public class ItemSyncEventProcessorImpl extends BaseEventProcessor implements ItemSyncEventProcessor
{

	/**
	 * Injected by Spring; processEvent uses it without a null check.
	 */
	private ItemMapper itemMapper;

	/** 
	 * {@inheritDoc}
	 *
	 */
	public MappingAction[] getMappingActions(SoluminaApplicationEvent event)
	{

		// Stays null for any event that is not a PartEvent or has no part list, which makes the
		// method return null.
		List actionList = null;

		if (event instanceof PartEvent)
		{

			ActionCode actionCode = null;
			// The event subtype picks one action code shared by every part in the event; any other
			// PartEvent subtype leaves the code null.
			if (event instanceof PartCreatedEvent)
				actionCode = ActionCode.ADD;
			else if (event instanceof PartUpdatedEvent)
				actionCode = ActionCode.REPLACE;
			else if (event instanceof PartDeletedEvent)
				actionCode = ActionCode.DELETE;

			Item[] parts = ((PartEvent) event).getPartList();

			// A null part list yields no actions; an empty array gives an empty list, which the
			// check below also turns into null.
			if (parts != null)
			{
				actionList = new ArrayList();
				for (int i = 0; i < parts.length; i++)
					actionList.add(new MappingAction(actionCode, parts[i]));
			}
		}

		// Null rather than an empty array means "nothing to send"; for example, a created event
		// with two parts returns two ADD actions, and one with zero parts returns null.
		if ((actionList == null) || actionList.isEmpty())
		{
			return null;
		}
		else
		{
			MappingAction[] mappingActions = new MappingAction[actionList.size()];
			return (MappingAction[]) actionList.toArray(mappingActions);
		}
	}

	/** 
	 * {@inheritDoc}
	 * 
	 *
	 */
	public XmlObject createBod(SoluminaApplicationEvent event)
	{
		
		// Every call builds a fresh document, so no state is shared between events.
		SyncItemMasterDocument syncItemMasterDocument = SyncItemMasterDocument.Factory.newInstance();
		SyncItemMasterType syncItemMasterType = syncItemMasterDocument.addNewSyncItemMaster();

		// The release ID comes from BaseEventProcessor.
		syncItemMasterType.setReleaseID(super.getReleaseId());

		// The noun is "Item", and confirmation is requested only on error.
		initializeApplicationArea(syncItemMasterType.addNewApplicationArea(), "Item", "Part Sync", ConfirmationCode.ON_ERROR.toString());

		// ItemMaster and Sync/ActionCriteria are created empty; processEvent later passes the
		// whole document to the item mapper.
		syncItemMasterType.addNewDataArea();
		syncItemMasterType.getDataArea().addNewItemMaster();
		syncItemMasterType.getDataArea().addNewSync().addNewActionCriteria();

		return syncItemMasterDocument;
	}

	/** 
	 * {@inheritDoc}
	 * 
	 *
	 */
	public void processEvent(MappingAction[] mappingActions, XmlObject outboundBod, SoluminaApplicationEvent event, MessageLoggerParams messageLoggerParams)
	{
		// When mappingActions is null nothing is mapped and the outbound document is left as
		// createBod built it.
		SyncItemMasterDocument syncitemMasterBod = (SyncItemMasterDocument) outboundBod;

		if (mappingActions == null)
			syncitemMasterBod = null;
		else
		{
			itemMapper.map(mappingActions, syncitemMasterBod);
		}
	}

	/** Allow Spring to set the part mapper.
	 * 
	 * @param itemMapper The new ItemMapper.
	 */
	public void setItemMapper(ItemMapper itemMapper)
    {
		this.itemMapper = itemMapper;
	}
}
