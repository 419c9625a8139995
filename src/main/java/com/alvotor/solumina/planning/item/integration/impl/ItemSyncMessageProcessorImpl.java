/*
 * Applies an inbound SyncItemMaster message to stored items and their engineering change
 * associations. validateMappingAction rejects unsupported action and element pairs, buildActionMap
 * groups the actions by item ID, and buildNounMap loads those items in one query. doProcessing
 * then lets the item mapper apply each item's actions, removes the items the mapper reports as
 * deleted, and saves the rest. For each saved item it adds or refreshes its change request links
 * and gathers newly created complete parts for an outbound part sync. Messages from the removal,
 * the save and the change handling are added to the logger parameters together.
 */
package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.oagis.AlternateItemType;
import com.alvotor.solumina.planning.ecn.EcnApplication;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.item.integration.ItemMapper;
import com.alvotor.solumina.planning.item.integration.ItemSyncMessageProcessor;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IItemSyncOutbound;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ItemHeaderType;
import org.openapplications.oagis.x9.ItemLocationType;
import org.openapplications.oagis.x9.ItemMasterType;
import org.openapplications.oagis.x9.SyncItemMasterDocument;

public class ItemSyncMessageProcessorImpl extends BaseMessageProcessor implements ItemSyncMessageProcessor
{

	/**
	 * Loads, saves and removes items; set through setItemApplication.
	 */
	private ItemApplication itemApplication = null;
	private ItemMapper itemMapper = null;
	private IMessage message = null;
	
	@Reference
	private IChangeRequestDao changeRequestDao = null;
	@Reference
	private EcnApplication ecnApplication = null;
	@Reference
	private IChangeRequest changeRequest=null;
	@Reference
	private IDocumentTypeDao documentTypeDao=null;
	@Reference
	private IItemSyncOutbound itemSyncOutbound;

	/** 
	 * {@inheritDoc}
	 * 
	 */
	public SchemaType getInboundBodType()
	{

		// The inbound document type the base processor expects for this service.
		return SyncItemMasterDocument.type;
	}

	@Override
	public void validateMappingAction(MappingAction mappingAction)
	{
		XmlObject sourceObject = (XmlObject) mappingAction.getSourceObject();
		ActionCode mappingActionCode = mappingAction.getActionCode();

		// Accepted pairs: ADD, CHANGE, DELETE or REPLACE on ItemMaster, ItemLocation or
		// AlternateItem, and CHANGE only on ItemHeader; && binds tighter than ||, so a REPLACE on
		// ItemHeader falls through to the error.
		if ((mappingActionCode.isAdd() || mappingActionCode.isChange() || mappingActionCode.isDelete() || mappingActionCode.isReplace())
				&& ((sourceObject instanceof ItemMasterType) || (sourceObject instanceof ItemLocationType) || (sourceObject instanceof AlternateItemType))
				|| (sourceObject instanceof ItemHeaderType)
				&& mappingActionCode.isChange())
		{
			return;
		}
		// The error reports the action code and the XML element name of the rejected source.
		message.raiseBISError("MFI_D6CC9D6F681946499F3B86B61C0685FB", mappingActionCode.toString(), sourceObject.getDomNode().getNodeName());
	}

	protected Map buildActionMap(MappingAction[] mappingActions) throws MappingException
	{

			// LinkedHashMap keeps items in the order they first appear; for example, actions A1 on
			// X, A2 on Y and A3 on X give {X: [A1, A3], Y: [A2]}.
			Map actionMap = new LinkedHashMap();

			for (int i = 0; i < mappingActions.length; i++)
			{
				XmlObject sourceObject = (XmlObject) mappingActions[i].getSourceObject();
				// The mapper derives the item key from the XML source, so actions for the same
				// item share one list.
				ItemId itemId = itemMapper.getItemId(sourceObject);
				
				if (!actionMap.containsKey(itemId))
					actionMap.put(itemId, new ArrayList());

				((List) actionMap.get(itemId)).add(mappingActions[i]);
			}

			return actionMap;

	}

	protected Map buildNounMap(Set objectIdSet)
	{
	
			Map nounMap = new HashMap();

			// All items are fetched in a single call; any ID not returned simply has no entry in
			// the map.
			Item[] parts = itemApplication.findItems((ItemId[]) objectIdSet.toArray(new ItemId[objectIdSet.size()]));

			for (int i = 0; i < parts.length; i++)
			{
				Item part = parts[i];
				// Keyed by the loaded item's own ID, which must match the keys in the action map
				// for the lookups in checkForDeletedOrModifiedPart to pair them.
				nounMap.put(part.getItemID(), part);
			}

			return nounMap;
	}

	protected void doProcessing(Map actionMap, Map nounMap, XmlObject inboundBOD, MessageLoggerParams messageLoggerParams) throws Exception
	{
		
		List messageList = new ArrayList();
		List deletedParts = new ArrayList();
		List modifiedParts = new ArrayList();
		Map changeRequests = new HashMap();
		List newlyCreatedPartsList=new ArrayList();
		// The key set is a live view of actionMap, so it follows that map's first-seen order.
		Set partIdList=actionMap.keySet();
		
		// Order matters: items are classified first, deletions are applied before saves, messages
		// are logged once both are done, and the outbound sync runs last with whatever new parts
		// the save produced, even if that list is empty.
		checkForDeletedOrModifiedPart(actionMap, nounMap, messageLoggerParams, deletedParts, modifiedParts, changeRequests, partIdList);		
		
		List tempMessage=null;
		
		//Process the deleted objects in the inbound BOD
		processForDeletedParts(messageLoggerParams, messageList, deletedParts);

				//Process for the modified objects
				 processForModifiedParts(messageLoggerParams, messageList, modifiedParts, changeRequests,newlyCreatedPartsList);
				 
				 // Only a non-empty list is added to the logger parameters.
				 if(messageList.size()>0)
				 		messageLoggerParams.addMessages(messageList);
				
				//Generate the outbound part sync for the newly created parts
				itemSyncOutbound.generateNewPartSyncOutboundXml(newlyCreatedPartsList);
		
	}
	protected void checkForDeletedOrModifiedPart(Map actionMap, Map nounMap, MessageLoggerParams messageLoggerParams, List deletedParts, List modifiedParts, Map changeRequests, Set partIdList) throws Exception
	{

		Iterator idIterator = partIdList.iterator();
		Object partId = null;
		
		while (idIterator.hasNext())
		{
			partId = idIterator.next();
			Item part = (Item) nounMap.get(partId);
			List actionList = (List) actionMap.get(partId);			
			List ecnList=new ArrayList();
			// The mapper applies all of one item's actions at once, returns whether they delete
			// it, and may add change requests to the fresh ecnList.
			boolean wasDeleted = itemMapper.map((MappingAction[]) actionList.toArray(new MappingAction[actionList.size()]), part,ecnList);
			
			if (wasDeleted)
				deletedParts.add(part);
			else
			{
				// The service name tag is set only on items that are kept and saved.
				part.setUserField("SERVICE_NAME", "R_PART_SYNC");
				modifiedParts.add(part);
				// The change requests are stored under the item number, where
				// processForModifiedParts looks them up after the save.
				changeRequests.put(part.getItemNumber(), ecnList);
			}
			
			// Overwritten for each item, so after the loop Ref2 and Ref3 hold the last item's
			// number and revision.
			messageLoggerParams.setRef2(part.getItemID().getItemNumber());
			messageLoggerParams.setRef3(part.getItemID().getItemRevision());
		}
		
	}
	protected void processForModifiedParts(MessageLoggerParams messageLoggerParams, List messageList, List modifiedParts, Map changeRequests, List newlyCreatedPartsList)
	{
		List tempMessage;
		if (modifiedParts.size() > 0)
		{
			// The save runs before the change handling so the association calls below work against
			// stored items.
			tempMessage = itemApplication.saveItems((Item[]) modifiedParts.toArray(new Item[modifiedParts.size()]));
			// Reads NEW_PART_LIST from the items as they stand after saveItems.
			addNewPartsToListForOutboundPartSync(modifiedParts, newlyCreatedPartsList);
			for (int i = 0; i < modifiedParts.size(); i++)
			{
				Item tempItem = (Item) modifiedParts.get(i);
				messageLoggerParams.setRef1(tempItem.getItemId());
				List ecns = (List) changeRequests.get(tempItem.getItemNumber());
				List changeProcessingMessages = checkCreateAssociateChangeRequest(ecns, tempItem);
				// saveItems may return null; the list is created so change messages are still
				// gathered.
				if (tempMessage == null)
					tempMessage = new ArrayList();
				tempMessage.addAll(changeProcessingMessages);
			}
			if ((tempMessage != null) && tempMessage.size() > 0)
				messageList.addAll(tempMessage);
		}
	}
	protected void addNewPartsToListForOutboundPartSync(List modifiedParts, List newlyCreatedPartsList)
	{
		List newPartsList;
		for (Object object : modifiedParts)
		{
			Item modifiedPart = (Item) object;
			// An item without this user field, or with an empty list, adds no parts.
			newPartsList = (List) modifiedPart.getUserField("NEW_PART_LIST");

			if ((newPartsList != null) && newPartsList.size() > 0)
				addNewPartsToList(newlyCreatedPartsList, newPartsList);
		}
	}
	
	protected void processForDeletedParts(MessageLoggerParams messageLoggerParams, List messageList, List deletedParts)
	{
		List tempMessage;
		if (deletedParts.size() > 0)
		{
			tempMessage = itemApplication.removeItems((Item[]) deletedParts.toArray(new Item[deletedParts.size()]));
			for (int i = 0; i < deletedParts.size(); i++)
			{
				Item tempItem = (Item) deletedParts.get(i);
				messageLoggerParams.setRef1(tempItem.getItemId());				
			}
			if ((tempMessage != null) && tempMessage.size() > 0)
				messageList.addAll(tempMessage);			
		}
	}

	protected void addNewPartsToList(List newPartsList, List itemNewPartsList)
	{
		boolean partFound;
		// newPartsList is the shared list being built; itemNewPartsList holds one item's
		// candidates.
		if(! itemNewPartsList.isEmpty())
		{
			for (Item planItem : (List<Item>) itemNewPartsList)
			{
				partFound=false;
				ItemDescMasterAll planPart = (ItemDescMasterAll) planItem;
				for (Item newItem : (List<Item>)newPartsList)
				{
					ItemDescMasterAll newPart = (ItemDescMasterAll) newItem;
					// A candidate counts as present when a listed part has the same part number
					// and change, compared without case.
					if (isSamePartNoAndPartChange(planPart,newPart) && isPartCompleteAndNotObsolete(planPart))
						partFound=true;
				}
				// Only complete, non-obsolete parts are added, and each addition is seen by later
				// candidates; for example, with (P1, A) listed, a complete (p1, a) is skipped, a
				// complete (P2, A) is added, and an incomplete part is never added.
				if (!partFound && isPartCompleteAndNotObsolete(planPart))
					newPartsList.add(planItem);
			}
		}
	}
	protected boolean isSamePartNoAndPartChange(ItemDescMasterAll planPart,ItemDescMasterAll newPart)
	{
		// StringUtils.equalsIgnoreCase treats two nulls as equal, so two parts with null numbers
		// and null changes match.
		if (StringUtils.equalsIgnoreCase(planPart.getPartNo(), newPart.getPartNo()) &&
				StringUtils.equalsIgnoreCase(planPart.getPartChg(), newPart.getPartChg()))
			return true;	
		return false;
	}
	protected boolean isPartCompleteAndNotObsolete(ItemDescMasterAll planPart)
	{
		// A part qualifies only when its status matches COMPLETE and its obsolete flag is false.
		if (SoluminaUtils.stringEquals(planPart.getItemStatus(), "COMPLETE") && !planPart.getObsoleteRecordFlag())
			return true;
		return false;
	}
	public List checkCreateAssociateChangeRequest(List ecnList, Item part)
	{
		List changeProcessingMessages = new ArrayList();
		
		// The existing links are read once, before any are deleted or added, and this same
		// snapshot is used by the CHANGE check below.
		List<Map> associatedChanges = changeRequest.selectChangesAssociate(part.getItemId(), null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		
		// For REPLACE every existing link is removed as an External association before the inbound
		// ECNs are linked again.
		if (SoluminaUtils.stringEquals((String) part.getUserField("ACTION_CODE"), "Replace"))
		{
			for (int i = 0; i < associatedChanges.size(); i++)
			{
				Map row = associatedChanges.get(i);
				String changeRequestId = (String) row.get("CHANGE_REQUEST_ID");
				String impactedObjectId = (String) row.get("IMPACTED_OBJECT_ID");
				String affectedObjectId = (String) row.get("AFFECTED_OBJECT_ID");
				String resultingObjectId = (String) row.get("RESULTING_OBJECT_ID");
				changeRequest.deleteChangeAssciation(changeRequestId, impactedObjectId, affectedObjectId, resultingObjectId, "External", null);
			}
		}

		for (int i = 0; i < ecnList.size(); i++)
		{
			EngineeringChangeRequest ecn = (EngineeringChangeRequest) ecnList.get(i);	
			// Each ECN's change type must be a document subtype of Change; otherwise a BIS error
			// is raised with that type.
			boolean ecnTypeExists=documentTypeDao.selectDocumentSubTypeExists("Change",ecn.getChangeType());	
			
			if (!ecnTypeExists)
				message.raiseBISError("MFI_EF06E8CF8FDB4D8C92C7056EDBDD61B0", ecn.getChangeType());
			
			// The default workflow for the change type is passed on to the association call.
			String workFlow=documentTypeDao.selectDefaultWorkFlow("Change", ecn.getChangeType());

			// ADD and REPLACE link every inbound ECN without checking for existing links.
			if (SoluminaUtils.stringEquals((String) part.getUserField("ACTION_CODE"), "Add") || SoluminaUtils.stringEquals((String) part.getUserField("ACTION_CODE"), "Replace"))
			{
				List changeProcessingMessagesTemp = new ArrayList();
				changeProcessingMessagesTemp = changeRequest.associateChangeRequest(ecn.getChangeType(), ecn.getChangeRequestId().getChangeNumber(), workFlow, part.getItemId(), null, null, null, null, null, null, null,	null, null, null, null, null, null, "External", null);
				changeProcessingMessages.addAll(changeProcessingMessagesTemp);
			}

			// CHANGE links an ECN only when its change number is not among the change numbers in
			// the snapshot; for example, with CN1 already linked, inbound CN1 and CN2 add only
			// CN2.
			if (SoluminaUtils.stringEquals((String) part.getUserField("ACTION_CODE"), "Change"))
			{
				List<String> changeNoList = new ArrayList();
				for (Map row : associatedChanges)
				{
					String changeNo = (String) row.get("CHANGE_NO");
					changeNoList.add(changeNo);
				}
				if (!changeNoList.contains(ecn.getChangeRequestId().getChangeNumber()))
				{
					List changeProcessingMessagesTemp = new ArrayList();
					changeProcessingMessagesTemp = changeRequest.associateChangeRequest(ecn.getChangeType(), ecn.getChangeRequestId().getChangeNumber(), workFlow, part.getItemId(), null, null, null, null, null, null, null,
							null, null, null, null, null, null, "External", null);
					changeProcessingMessages.addAll(changeProcessingMessagesTemp);
				}
			}
		}
		// Holds only messages from new associations; deletions add nothing.
		return changeProcessingMessages;
	}
	
	/**Allow Spring to set the item application.
	 * 
	 * @param itemApplication The new item application.
	 */
	public void setItemApplication(ItemApplication itemApplication)
	{
		this.itemApplication = itemApplication;
	}

	/**Allow Spring to set the item mapper.
	 * 
	 * @param itemMapper The new item mapper.
	 */
	public void setItemMapper(ItemMapper itemMapper)
	{
		this.itemMapper = itemMapper;
	}
	
	/**Allow Spring to set the IMessage.
	 * 
	 * @param message The new IMessage.
	 */
	public void setMessage(IMessage message)
	{
		this.message = message;
	}

}
