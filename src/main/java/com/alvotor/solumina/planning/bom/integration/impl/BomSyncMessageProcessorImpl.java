/*
 * Processes an inbound OAGIS SyncBOM document by sorting its mapping actions into groups, one per
 * manufacturing BOM, and then applying those groups to BOMs loaded from the database.
 * processMessage first records the release ID ("9_1" or "9_4"). That field then decides which
 * mapper builds the BOM keys and maps each BOM, and how the database BOMs are keyed in
 * buildNounMap. doProcessing maps each grouped BOM and sorts it into a delete batch or a save
 * batch. It removes the deleted BOMs before saving the rest, links change requests to each saved
 * BOM, and finally passes any complete, non-obsolete new parts to the outbound item sync.
 */
package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.oagis.BOMItemReferenceDesignatorType;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.integration.BomItemMapper;
import com.alvotor.solumina.planning.bom.integration.BomItemReferenceDesignatorMapper;
import com.alvotor.solumina.planning.bom.integration.BomMapper;
import com.alvotor.solumina.planning.bom.integration.BomSyncMessageProcessor;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IItemSyncOutbound;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.BOMHeaderType;
import org.openapplications.oagis.x9.BOMItemDataType;
import org.openapplications.oagis.x9.BOMType;
import org.openapplications.oagis.x9.SyncBOMDocument;

public class BomSyncMessageProcessorImpl extends BaseMessageProcessor implements BomSyncMessageProcessor
{
	/**
	 * Mapper used when the release ID is "9_4"; bomMapperRel91 is the one used for "9_1".
	 */
	protected BomMapper bomMapper;
	protected BomMapper bomMapperRel91;
	protected BomItemMapper bomItemMapper;
	protected BomItemMapper bomItemMapperRel91;
	protected BomItemReferenceDesignatorMapper bomItemRefDesMapper;
	protected BomItemReferenceDesignatorMapper bomItemRefDesMapperRel91;
	protected BomApplication bomApplication;
	private ItemApplication partApplication;
	/**
	 * Raises the business errors in this class; it stays null until setMessage is called.
	 */
	private IMessage message = null;
	/**
	 * Shared by the later steps of one message: buildActionMap, buildNounMap and
	 * mapBOMAndCheckForDeletedBOM all compare against it, so it must be set before they run.
	 */
	private String releaseID;

	@Reference private IChangeRequest changeRequest = null;

	@Reference private IDocumentTypeDao documentTypeDao = null;

	@Reference private IItemSyncOutbound itemSyncOutbound;

	/**
	 * Gives the base processor the schema type that the inbound body is cast to in processMessage
	 * and doProcessing.
	 */
	@Override
	public SchemaType getInboundBodType()
	{
		return SyncBOMDocument.type;
	}

	/**
	 * Records the release ID before handing off to the base processing. A blank ID defaults to
	 * "9_1", and any value other than "9_1" or "9_4" (ignoring case) raises an error naming that
	 * value.
	 */
	public void processMessage(MappingAction[] mappingActions, XmlObject inboundBod, MessageLoggerParams messageLoggerParams) throws Exception
	{
		SyncBOMDocument syncBOMDocument = (SyncBOMDocument)inboundBod;
		releaseID = syncBOMDocument.getSyncBOM().getReleaseID();
		if (StringUtils.isBlank(releaseID))
		{
			releaseID = "9_1";
		}
		else if (!("9_1".equalsIgnoreCase(releaseID) || "9_4".equalsIgnoreCase(releaseID)))
		{
			message.raiseBISError("MFI_84F8C42891C04415AA8294111174E7B1", releaseID);
		}
		super.processMessage(mappingActions, inboundBod, messageLoggerParams);
	}


	/**
	 * Validates whether the ActionCode is supported for sync/put BODs.
	 * @param mappingAction
	 *
	 * @exception if the operation is not supported.
	 */
	protected void validateMappingAction(MappingAction mappingAction) throws UnsupportedOperationException
	{
		// Accepts only an Add, Delete or Replace action whose source is a BOM, BOM header, BOM
		// item or reference designator element. Any other pairing raises an error that names the
		// action code and the DOM node name.
		ActionCode actionCode = mappingAction.getActionCode();
		XmlObject sourceObject = (XmlObject)mappingAction.getSourceObject();
		
		if (!(actionCode.isAdd() &&
				(sourceObject instanceof BOMType || sourceObject instanceof BOMHeaderType
					|| sourceObject instanceof BOMItemDataType || sourceObject instanceof BOMItemReferenceDesignatorType))
			&&
				!(actionCode.isDelete() &&
				(sourceObject instanceof BOMType || sourceObject instanceof BOMHeaderType
					|| sourceObject instanceof BOMItemDataType || sourceObject instanceof BOMItemReferenceDesignatorType))
			&&
				!(actionCode.isReplace() &&
				(sourceObject instanceof BOMType || sourceObject instanceof BOMHeaderType
					|| sourceObject instanceof BOMItemDataType || sourceObject instanceof BOMItemReferenceDesignatorType))
		   )
		{
			message.raiseBISError("MFI_D6CC9D6F681946499F3B86B61C0685FB",
					actionCode.toString(), sourceObject.getDomNode().getNodeName());
		}
	}
	
	/**
	 * Groups the mapping actions by the BomId that the release's mapper derives from each action.
	 * Actions that yield equal BomIds share one list, in input order. For "9_4", the BOM type and
	 * subtype are transformed in place before the id is used as a key. A release matching neither
	 * value adds nothing, so the map comes back empty.
	 */
	protected Map buildActionMap(MappingAction[] mappingActions)
	throws MappingException
	{		
		Map actionMap = new HashMap();
		Object key = null;
		
		BomId bomId = null;
		
		for (int iter = 0; iter < mappingActions.length; iter++)
		{
			if (releaseID.equalsIgnoreCase("9_4")) 
			{
				bomId = bomMapper.getBomId(mappingActions[iter]);
				bomApplication.transformationOfPlmBomTypeSubtypeToSolumnaBomTypeSubType(bomId);	
				key = bomId;			
				if (!actionMap.containsKey(key))
				{
					actionMap.put(key, new ArrayList());
				}
				List actionMapBoms = (List)(actionMap.get(key));
				actionMapBoms.add(mappingActions[iter]);
				
			}
			else if (releaseID.equalsIgnoreCase("9_1")) 
			{
				bomId = bomMapperRel91.getBomId(mappingActions[iter]);
				key = bomId;							
				if (!actionMap.containsKey(key))
				{
					actionMap.put(key, new ArrayList());
				}
				List actionMapBoms = (List)(actionMap.get(key));
				actionMapBoms.add(mappingActions[iter]);
				
			} 			
		}	
		return actionMap;
	}

	/**
	 * Build the noun map.  Connect to database and find the nouns.
	 */
	protected Map buildNounMap(Set objectIdSet)
	{
		Map nounMap = new HashMap();
		
		try
		{		
			Bom[] dataBaseBomList = null;
			
			// Loads all requested BOMs in one call, using the key set of the action map.
			dataBaseBomList = bomApplication.findMBoms((BomId[])objectIdSet.toArray(new BomId[objectIdSet.size()]));
			
			for (int iter = 0; iter < dataBaseBomList.length; iter++)
			{				
				Bom dataBaseBom = dataBaseBomList[iter];		
				// For "9_1", each BOM is re-keyed by a new BomId built from a null first argument,
				// the change value, the item number and the item revision. All other releases use
				// the stored BomId.
				if (releaseID.equalsIgnoreCase("9_1")) 
				{
					BomId bomId = new BomId(null, dataBaseBom.getBomId().getMfgBomChg(), dataBaseBom.getBomId().getPartId().getItemNumber(), dataBaseBom.getBomId().getPartId().getItemRevision());
					nounMap.put(bomId, dataBaseBom);
				}
				else 
				{
					nounMap.put(dataBaseBom.getBomId(), dataBaseBom);
				}
			}
			
			return nounMap;
			
		}
		catch (Exception e)
		{
			// Any lookup failure is rethrown unchecked, carrying only the original message text.
			throw new RuntimeException(e.getMessage());
		}
	}

	/*
	 *  Do the actual action on the nouns
	 * @return Nothing.
	 */
	protected void doProcessing(Map actionMap, Map nounMap, XmlObject inboundBOD, MessageLoggerParams messageLoggerParams) throws Exception
	{
		List modifiedOrNewBoms = new ArrayList();
		List deletedBoms = new ArrayList();		
		Map changeRequests = new HashMap();
		List ecnList = new ArrayList();
		List<Item> newlyCreatedPartsList = new ArrayList<Item>();
		SyncBOMDocument bomDocument = (SyncBOMDocument)inboundBOD;
		String source = null;

		// Get sender Logical Id
		source = getSenderLogicalId(bomDocument, source);
		
		Set bomIdList = actionMap.keySet();
		
		Iterator bomIdIterator = bomIdList.iterator();
		
		while (bomIdIterator.hasNext())
		{
			Object id = bomIdIterator.next();			
			List actionList = (List)actionMap.get(id);	
			// A fresh ECN list is made for each BOM, so change requests collected for one BOM are
			// never attached to another.
			ecnList = new ArrayList();
			boolean wasDeleted = false;
			
			// If action code is Replace check to see if there is an existing Bom for that date. If so then set the date of the existing Bom for comparing
			BomId actionBomId = (BomId)id;
			// For a Replace whose id carries a CURRENT_DATE, the code scans the database keys for
			// a BOM with the same number, type, subtype, change, part, program and work location
			// but a different revision date. On a match, the action id takes that date.
			if (StringUtils.equalsIgnoreCase(actionBomId.getUserField("ACTION_CODE").toString(), "Replace") && actionBomId.getUserField("CURRENT_DATE") != null)
			{
				if (actionBomId.getMbomRevDate() == actionBomId.getUserField("CURRENT_DATE")) 
				{
					Set nounMapBomIdList = nounMap.keySet();
						
					Iterator nounBomIdIterator = nounMapBomIdList.iterator();
					while (nounBomIdIterator.hasNext())
					{
						Object nounId = nounBomIdIterator.next();
						BomId nounBomId = (BomId) nounId;
						if (SoluminaUtils.stringEquals(actionBomId.getBomNo(), nounBomId.getBomNo()) &&
								SoluminaUtils.stringEquals(actionBomId.getBomSubtype(), nounBomId.getBomSubtype()) &&
								 SoluminaUtils.stringEquals(actionBomId.getBomType(),nounBomId.getBomType()) &&
								 SoluminaUtils.stringEquals(actionBomId.getMfgBomChg(), nounBomId.getMfgBomChg()) &&
								 SoluminaUtils.stringEquals(actionBomId.getPartId().getItemNumber(), nounBomId.getPartId().getItemNumber()) &&
								 SoluminaUtils.stringEquals(actionBomId.getPartId().getItemRevision(), nounBomId.getPartId().getItemRevision()) &&
								 SoluminaUtils.stringEquals(actionBomId.getProgram(), nounBomId.getProgram()) &&
								 SoluminaUtils.stringEquals(actionBomId.getWorkLoc(), nounBomId.getWorkLoc()) &&
								 actionBomId.getMbomRevDate() != nounBomId.getMbomRevDate())
						{
							((BomId)id).setMbomRevDate(nounBomId.getMbomRevDate());
						}
					}
				}	
			}
						
			// Each BOM then goes through completion, mapping, sorting into a batch, and logger
			// updates, in that order.
			Bom bom = setBomNoChgAndSource(nounMap, source, id);
			
			wasDeleted = mapBOMAndCheckForDeletedBOM(messageLoggerParams, bom, actionList, ecnList, wasDeleted);
			
			checkForModifiedOrDeletedBOMAndAddToList(modifiedOrNewBoms, deletedBoms,
					changeRequests, bom, ecnList, wasDeleted);
			
			setMessageLoggerParams(messageLoggerParams, bom);
								
		}

		// Deletions run before saves. New parts are sent outbound only after the saves have
		// produced them.
		processForDeletedBoms(messageLoggerParams, deletedBoms);
		
		processModifiedOrNewBoms(messageLoggerParams, modifiedOrNewBoms, changeRequests, newlyCreatedPartsList);
		
		itemSyncOutbound.generateNewPartSyncOutboundXml(newlyCreatedPartsList);
	}

	/**
	 * Fetches the database BOM for this key and completes it. BOM_NO fills in an empty BOM number,
	 * a non-null MFG_BOM_CHG replaces the change value, a non-empty sender ID becomes the source,
	 * and the key's CURRENT_DATE is copied onto the BOM's id.
	 */
	protected Bom setBomNoChgAndSource(Map nounMap, String source, Object id)
	{
		Bom bom = (Bom) nounMap.get(id);
		if (StringUtils.isEmpty(bom.getBomId().getBomNo()))
		{
			bom.getBomId().setBomNo((String)(bom.getUserField("BOM_NO")));
		}
		if (bom.getUserField("MFG_BOM_CHG") != null )
		{
			bom.getBomId().setMfgBomChg((String)(bom.getUserField("MFG_BOM_CHG")));
		}
		
		if (StringUtils.isNotEmpty(source))
		{
			bom.setSource(source);
		}
		if (((BomId)id).getUserField("CURRENT_DATE") != null)
		{
			bom.getBomId().setUserField("CURRENT_DATE", ((BomId)id).getUserField("CURRENT_DATE"));
		}
		return bom;
	}

	/**
	 * Fills the logger references with the BOM id, the revision date formatted as MM/dd/yyyy
	 * HH:mm:ss, the item number and the item revision.
	 */
	protected void setMessageLoggerParams(MessageLoggerParams messageLoggerParams, Bom bom)
	{
		DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		String bomRevDate = df.format(bom.getBomId().getMbomRevDate());

		messageLoggerParams.setRef1(bom.getBomId().getBomId());
		messageLoggerParams.setRef2(bomRevDate.toString());
		messageLoggerParams.setRef3(bom.getBomId().getPartId().getItemNumber());
		messageLoggerParams.setRef4(bom.getBomId().getPartId().getItemRevision());		
	}

	/**
	 * Returns the sender's logical ID if the sender, its logical ID and the string value are all
	 * present and non-empty. Otherwise it returns the source passed in, which doProcessing passes
	 * as null.
	 */
	protected String getSenderLogicalId(SyncBOMDocument bomDocument, String source)
	{
		if ((bomDocument.getSyncBOM().getApplicationArea().getSender() != null) && (bomDocument.getSyncBOM().getApplicationArea().getSender().getLogicalID()!= null) &&
			StringUtils.isNotEmpty(bomDocument.getSyncBOM().getApplicationArea().getSender().getLogicalID().getStringValue()))
		{
			source = bomDocument.getSyncBOM().getApplicationArea().getSender().getLogicalID().getStringValue();
		}
		return source;
	}

	protected boolean mapBOMAndCheckForDeletedBOM(MessageLoggerParams messageLoggerParams, Bom bom, List actionList, List ecnList, boolean wasDeleted)
	throws Exception
	{
		// Tags the BOM with the release ID, stored under a key made of the item number followed by
		// the item revision, and tags it with the service name, before mapping.
		bom.setUserField(bom.getBomId().getPartId().getItemNumber() + bom.getBomId().getPartId().getItemRevision(), releaseID);	
		bom.setUserField("SERVICE_NAME", messageLoggerParams.getServiceName());	
		// The release's mapper applies every grouped action to the BOM and fills ecnList. Its
		// result says whether the BOM was deleted. If the release matches neither branch, the
		// incoming flag is returned unchanged.
		if (releaseID.equalsIgnoreCase("9_4"))
		{
			wasDeleted = bomMapper.map((MappingAction[])actionList.toArray(new MappingAction[actionList.size()]), bom, ecnList);
		}
		if (releaseID.equalsIgnoreCase("9_1"))
		{
			wasDeleted = bomMapperRel91.map((MappingAction[])actionList.toArray(new MappingAction[actionList.size()]), bom, ecnList);
		}		
		return wasDeleted;
	}

	/**
	 * A deleted BOM always goes to the delete batch. Any other BOM is added to the save batch
	 * unless a BOM already there reports isSameBom for its id. The ECN list is stored under the
	 * BOM number, so a later BOM with the same number replaces the earlier list.
	 */
	protected void checkForModifiedOrDeletedBOMAndAddToList(List modifiedOrNewBoms,
			List deletedBoms, Map changeRequests, Bom bom, List ecnList,
			boolean wasDeleted)
	{
		if (wasDeleted)
		{
			deletedBoms.add(bom);
		}
		else
		{
			boolean isInList = false;
			if (!modifiedOrNewBoms.isEmpty())
			{					
				Iterator modifiedOrNewBomsIterator = modifiedOrNewBoms.iterator();
				while (modifiedOrNewBomsIterator.hasNext())
				{
					Bom nounBom = (Bom)modifiedOrNewBomsIterator.next(); 
					if (nounBom.isSameBom(bom.getBomId()))
					{
						isInList = true;
						break;
					}
				}
			}
			if (!isInList)
			{
				modifiedOrNewBoms.add(bom);
			}
			changeRequests.put(bom.getBomId().getBomNo(), ecnList);
		}
	}


	/**
	 * Removes all deleted BOMs in a single call. Ref1 is then rewritten for each one, so it ends
	 * up holding the id of the last one.
	 */
	protected void processForDeletedBoms(MessageLoggerParams messageLoggerParams, List deletedBoms)
	throws Exception
	{
		if (deletedBoms != null && !deletedBoms.isEmpty())
		{
			bomApplication.removeMBoms((Bom[])deletedBoms.toArray(new Bom[deletedBoms.size()]));

			Bom[] mboms = (Bom[])deletedBoms.toArray(new Bom[deletedBoms.size()]);

			for (int numberOfMBoms = 0; numberOfMBoms < mboms.length; numberOfMBoms++)
			{
				messageLoggerParams.setRef1(mboms[numberOfMBoms].getBomId().getBomId());
			}
		}
	}

	/**
	 * Saves all new or changed BOMs in one call and keeps the messages that call returns. It then
	 * gathers new parts, links each BOM's change requests (found by BOM number), adds those
	 * messages, and hands the combined list to the logger.
	 */
	protected void processModifiedOrNewBoms(MessageLoggerParams messageLoggerParams, List modifiedOrNewBoms, Map changeRequests, List<Item> newlyCreatedPartsList)
	{
		if (modifiedOrNewBoms != null && !modifiedOrNewBoms.isEmpty())
		{
			List<ProcessingMessage> messageList = bomApplication.saveMBoms((Bom[])modifiedOrNewBoms.toArray(new Bom[modifiedOrNewBoms.size()]));
			
			Bom[] mboms = (Bom[])modifiedOrNewBoms.toArray(new Bom[modifiedOrNewBoms.size()]);
			addMBomNewPartsToList(newlyCreatedPartsList, mboms);
			
			

			for (int numberOfMBoms = 0; numberOfMBoms < mboms.length; numberOfMBoms++)
			{
				messageLoggerParams.setRef1(mboms[numberOfMBoms].getBomId().getBomId());	

				List ecns = (List)changeRequests.get(mboms[numberOfMBoms].getBomId().getBomNo());
				List<ProcessingMessage> changeProcessingMessages = checkCreateAssociateChangeRequest(ecns, mboms[numberOfMBoms]);
				messageList.addAll(changeProcessingMessages);
			}
			
				
			messageLoggerParams.addMessages(messageList);
		}
	}
	
	/**
	 * Reads each saved BOM's NEW_PART_LIST user field and skips BOMs where it is missing or empty.
	 */
	protected void addMBomNewPartsToList(List<Item> newlyCreatedPartsList, Bom[] mboms)
	{
		for (int i = 0; i < mboms.length; i++)
		{
			List<Item> bomNewPartsList = (List) mboms[i].getUserField("NEW_PART_LIST");
			if (bomNewPartsList != null && bomNewPartsList.size() > 0)
			{
				addNewPartsToList(newlyCreatedPartsList, bomNewPartsList);
			}
		}
	}
	
	/**
	 * Adds each candidate part that is complete and not obsolete, unless the output list already
	 * holds a part with the same part number and change, ignoring case. For example, if P1/A is
	 * already in the list, a complete candidate p1/a is skipped, while a complete P2/A is added.
	 */
	protected void addNewPartsToList(List<Item> newPartsList, List<Item> bomPartsList)
	{
		if(!bomPartsList.isEmpty())
		{
			for(Item planItem:bomPartsList)
			{
				boolean partFound = false;
				ItemDescMasterAll planPart = (ItemDescMasterAll)planItem;
				for(Item  newItem : newPartsList)
				{
					ItemDescMasterAll newPart = (ItemDescMasterAll)newItem;
					
					if(isSamePartNoAndPartChange(planPart,newPart) && isPartCompleteAndNotObsolete(planPart))
					{
						partFound = true;
					}
				}
				if(!partFound && isPartCompleteAndNotObsolete(planPart))
					newPartsList.add(planItem);
			}
		}
	}
		
	protected boolean isSamePartNoAndPartChange(ItemDescMasterAll planPart, ItemDescMasterAll newPart)
	{
		return (StringUtils.equalsIgnoreCase(planPart.getPartNo(), newPart.getPartNo()) && StringUtils.equalsIgnoreCase(planPart.getPartChg(), newPart.getPartChg()));
	}
	
	/**
	 * A part counts only if its status equals "COMPLETE" and its obsolete flag is false.
	 */
	protected boolean isPartCompleteAndNotObsolete(ItemDescMasterAll planPart)
	{
		return SoluminaUtils.stringEquals(planPart.getItemStatus(), "COMPLETE") && !planPart.getObsoleteRecordFlag();
	}
	
	/**
	 * For a BOM whose ACTION_CODE is Replace, this first removes every existing change association
	 * as "External". It then checks that each ECN's change type exists as a Change document
	 * subtype, raising an error if not, and looks up that type's default workflow. The ECN is
	 * associated only for Add or Replace, so other action codes associate nothing. The method
	 * returns the association messages.
	 */
	public List checkCreateAssociateChangeRequest(List ecnList, Bom bom)
	{
		List<ProcessingMessage> changeProcessingMessages = new ArrayList<ProcessingMessage>();
		//Disassociate changes
		List<Map> associatedChanges = changeRequest.selectChangesAssociate(null, bom.getBomId().getBomId(), null, null, null, null, null, null, null, null, null, null, null, null, null);
	
		if (SoluminaUtils.stringEquals((String) bom.getUserField("ACTION_CODE"), "Replace"))
		{
			// Each row supplies the four ids that the delete call needs: change request, impacted
			// object, affected object and resulting object.
			for (int i = 0; i < associatedChanges.size(); i++)
			{
				Map row = associatedChanges.get(i);
	
				String changeRequestId 	= (String) row.get("CHANGE_REQUEST_ID");
				String impactedObjectId = (String) row.get("IMPACTED_OBJECT_ID");
				String affectedObjectId = (String) row.get("AFFECTED_OBJECT_ID");
				String resultingObjectId = (String) row.get("RESULTING_OBJECT_ID");

				changeRequest.deleteChangeAssciation(changeRequestId, impactedObjectId, affectedObjectId, resultingObjectId, "External", null);
			}
		}
	
		if (ecnList != null)
		{
			for (int j = 0; j < ecnList.size(); j++)
			{
				EngineeringChangeRequest ecn = (EngineeringChangeRequest)ecnList.get(j);

				boolean ecnTypeExists = documentTypeDao.selectDocumentSubTypeExists("Change",  ecn.getChangeType());

				if (!ecnTypeExists)
				{
					message.raiseBISError("MFI_EF06E8CF8FDB4D8C92C7056EDBDD61B0", ecn.getChangeType());
				}

				String workFlow = documentTypeDao.selectDefaultWorkFlow("Change",  ecn.getChangeType());

				if (SoluminaUtils.stringEquals((String) bom.getUserField("ACTION_CODE"), "Add") || SoluminaUtils.stringEquals((String) bom.getUserField("ACTION_CODE"), "Replace"))
				{
					List changeProcessingMessagesTemp= new ArrayList<ProcessingMessage>();
					changeProcessingMessagesTemp = changeRequest.associateChangeRequest(ecn.getChangeType(), ecn.getChangeRequestId().getChangeNumber(), workFlow, null, bom.getBomId().getBomId(), null, null, null, null, null, null, null, null, null, null, null, null, "External", null);
					changeProcessingMessages.addAll(changeProcessingMessagesTemp);
				}
				
			}
		}
		return changeProcessingMessages;
	}


	public BomMapper getBomMapper()
	{
		return bomMapper;
	}

	public void setBomMapper(BomMapper bomMapper)
	{
		this.bomMapper = bomMapper;
	}
	
	public BomMapper getBomMapperRel91()
	{
		return bomMapperRel91;
	}

	public void setBomMapperRel91(BomMapper bomMapperRel91)
	{
		this.bomMapperRel91 = bomMapperRel91;
	}

	public BomItemMapper getBomItemMapper()
	{
		return bomItemMapper;
	}

	public void setBomItemMapper(BomItemMapper bomItemMapper)
	{
		this.bomItemMapper = bomItemMapper;
	}
	

	public BomItemMapper getBomItemMapperRel91()
	{
		return bomItemMapperRel91;
	}

	public void setBomItemMapperRel91(BomItemMapper bomItemMapperRel91)
	{		
		this.bomItemMapperRel91 = bomItemMapperRel91;
	}

	public BomItemReferenceDesignatorMapper getBomItemRefDesMapper()
	{		
		return bomItemRefDesMapper;
	}

	public void setBomItemRefDesMapper(BomItemReferenceDesignatorMapper bomItemRefDesMapper)
	{
		this.bomItemRefDesMapper = bomItemRefDesMapper;
	}

	public BomItemReferenceDesignatorMapper getBomItemRefDesMapperRel91()
	{
		return bomItemRefDesMapperRel91;
	}

	public void setBomItemRefDesMapperRel91(BomItemReferenceDesignatorMapper bomItemRefDesMapperRel91)
	{
		this.bomItemRefDesMapperRel91 = bomItemRefDesMapperRel91;
	}

	public BomApplication getBomApplication()
	{
		return bomApplication;
	}

	public void setBomApplication(BomApplication bomApplication)
	{
		this.bomApplication = bomApplication;
	}

	public ItemApplication getPartApplication()
	{
		return partApplication;
	}

	public void setPartApplication(ItemApplication partApplication)
	{
		this.partApplication = partApplication;
	}
	
	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	/**
	 * Overwritten by processMessage for every inbound message.
	 */
	public void setReleaseID(String releaseID)
	{
		this.releaseID = releaseID;
	}

	public void setItemSyncOutbound(IItemSyncOutbound itemSyncOutbound)
	{
		this.itemSyncOutbound = itemSyncOutbound;
	}
}
