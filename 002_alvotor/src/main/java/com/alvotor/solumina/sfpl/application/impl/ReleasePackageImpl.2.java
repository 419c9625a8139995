package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IReleasePackage;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Launches the screens for the planned actions of a change request. Each method finds the object
 * behind the action and passes its ids to a UDV as one comma-separated KEY=value string.
 */
public class ReleasePackageImpl implements IReleasePackage{

	IReleasePackageDao releasePackageDao = null;
	private IChangeRequestDao changeRequestDao = null;
	private IPlanDao planDao = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	private IMessage message = null;
	private IItemDao itemDao = null;
	private IBomDao bomDao = null;
	private ISlideDao slideDao = null;
	private IGlobalConfigurationDao globalConfigurationsDao = null;
	private IChangeRequestHelper changeRequestHelper = null;
	
	
	// Edit UI Design option: launch illustration
		@SuppressWarnings("unchecked")
		public void executeActionForEditIllustration(String plannedActionId, String changeRequestId, String plannedAction,
				String actionObjectType, String releasePackageId)
		{
			// objectId stays empty when the planned action names no impacted, resulting or
			// affected object. The slide lookup then runs with the empty id, and nothing is shown
			// if it returns no row.
			String objectId = "";
			Map impactedObjInfoMap = new HashMap();
			Map resultingObjInfoMap = null;
			Map affectedObjInfoMap = new HashMap();
			
			// get all ids from planed action map
			Map plannedActionAllMaps = changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
			Map plannedActionMap = (Map)plannedActionAllMaps.get("PLANNED_ACTION_INFO_MAP");  
			String impactedObjectId = ((String)plannedActionMap.get("IMPACTED_OBJECT_ID"));		 			
			String resultingObjectId = ((String)plannedActionMap.get("RESULTING_OBJECT_ID"));
			String affectedObjectId = ((String)plannedActionMap.get("AFFECTED_OBJECT_ID"));
			
			//check for impacted object 
			if(StringUtils.isNotEmpty(impactedObjectId))
			{
				impactedObjInfoMap = (Map)plannedActionAllMaps.get("IMPACTED_OBJECT_MAP"); 
				objectId = (String)impactedObjInfoMap.get("OBJECT_ID");
			}
			//check for resulting object 
			else if(StringUtils.isNotEmpty(resultingObjectId))
			{
				resultingObjInfoMap = (Map)plannedActionAllMaps.get("RESULTING_OBJECT_MAP");
				objectId =  (String)resultingObjInfoMap.get("OBJECT_ID");				
			}
			//check for affected object
			else if(StringUtils.isNotEmpty(affectedObjectId))
			{		
				affectedObjInfoMap = (Map)plannedActionAllMaps.get("AFFECTED_OBJECT_MAP");
				objectId = (String)affectedObjInfoMap.get("OBJECT_ID");
			}
			String objectStatus = "";
			List illustrationInfoList = slideDao.selectMultiMediaObjectInfo(objectId);
			// Only the first slide row is read. Its STATUS picks the screen: COMPLETE goes to
			// create revision, any other value goes to edit or push latest.
			if(illustrationInfoList.size() > 0)
			{
				Map map = (Map)illustrationInfoList.get(0);
				objectStatus = (String)map.get("STATUS");
				
				if(SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT"))
				{
					// PUSH_LATEST_OBJECT only acts for an impacted object. With only a resulting
					// or affected id, no screen opens.
					if(StringUtils.isNotEmpty(impactedObjectId))
					{
						String params ="OBJECT_ID=" + objectId + ","
								+ "CHANGE_REQUEST_ID=" + changeRequestId +","
								+ "PWP_ID=" +wrapUtils.wrapValue(releasePackageId) +","
								+ "PLANNED_ACTION_ID=" +  wrapUtils.wrapValue(plannedActionId);
						
						String impactedsAffectedObjectTag = null;
						String impactedsAffectedObjectRev = null;
						String impactedsResultingObjectTag = null;
						String impactedsResultingObjectRev = null;
				        String showMessage = "";
						String impactedObjectType = (String) impactedObjInfoMap.get("IMPACTED_OBJECT_TYPE");	
						
						// Both maps are read from the planned action maps even on the impacted
						// path. The affected map must be present here, and a non-empty one is what
						// lets the push go ahead.
						Map impactedsResultingInfoMap = (Map)plannedActionAllMaps.get("RESULTING_OBJECT_MAP"); 
						Map impactedsAffectedObjectDetails = (Map)plannedActionAllMaps.get("AFFECTED_OBJECT_MAP");					
						String affectedObjectObjectId = (String)impactedsAffectedObjectDetails.get("OBJECT_ID");					
						String impactedAffectedObjectType = (String)impactedsAffectedObjectDetails.get("AFFECTED_OBJECT_TYPE");
						if(!impactedsAffectedObjectDetails.isEmpty())
						{
							// Validation runs before any message is built or screen opened.
							changeRequestHelper.validateAffectedAndResultingObjectForPushLatestObject(changeRequestId, plannedActionId);
							
							List fileInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);
							if(fileInfoList.size() > 0)
							{
								Map mapFile = (Map)fileInfoList.get(0);
								impactedsAffectedObjectTag = (String)mapFile.get("OBJECT_TAG");
								impactedsAffectedObjectRev = (String)mapFile.get("OBJECT_REV");
							}
							
							if(!impactedsResultingInfoMap.isEmpty())
							{
								String resultingObjectObjectId = (String)impactedsResultingInfoMap.get("OBJECT_ID");
								List fileInfoListResulting = slideDao.selectMultiMediaObjectInfo(resultingObjectObjectId);
								if(fileInfoListResulting.size() > 0)
								{
									Map mapFile = (Map)fileInfoListResulting.get(0);
									impactedsResultingObjectTag = (String)mapFile.get("OBJECT_TAG");
									impactedsResultingObjectRev = (String)mapFile.get("OBJECT_REV");
								}
							}
							
							// When the built message holds a line break, only the text before it
							// is kept.
							String affectedTagRevText = message.buildUnformattedMessage("","MFI_086C606DD0FE46059769EE698530288B", (impactedsAffectedObjectTag + "/" + impactedsAffectedObjectRev), "", "","");
							affectedTagRevText  = StringUtils.substring( affectedTagRevText, 0, StringUtils.indexOf(affectedTagRevText,'\n') );					 
							// Revisions whose integer part is 1 or less use the plain tag/rev in
							// place of the message text. For example, "1" and "1.9" both give
							// intValue 1, so they show "TAG/1" or "TAG/1.9", while "2" keeps the
							// message text. A revision that is not numeric makes createBigDecimal
							// throw NumberFormatException.
							if(impactedsAffectedObjectRev != null && (NumberUtils.createBigDecimal(impactedsAffectedObjectRev).intValue() <= 1))
								affectedTagRevText = (impactedsAffectedObjectTag + "/" + impactedsAffectedObjectRev);
							
							if(!SoluminaUtils.stringEquals(objectStatus, "COMPLETE"))
							{
					    		// A resulting object with a tag is shown as tag/rev. Without one,
					    		// the message falls back to the affected object's tag.
					    		if(StringUtils.isNotEmpty(impactedsResultingObjectTag))
					    		{
					    			showMessage = message.buildUnformattedMessage("","MFI_C9ED2FB829F84FD6A4561668C9A3F2BD", impactedObjectType, (impactedsResultingObjectTag + "/" + impactedsResultingObjectRev), affectedTagRevText,"");
					    		}
				    			else
				    			{
				    				showMessage = message.buildUnformattedMessage("","MFI_2D94E0CBDB52420589374E6EB614E802", impactedObjectType, impactedsAffectedObjectTag, affectedTagRevText,"");		    			
				    			}						    		
							}
							else
							{
								if(StringUtils.isNotEmpty(impactedsResultingObjectTag))
								{
									showMessage = message.buildUnformattedMessage("","MFI_26B1438A88894724936E7D0D00365A70",impactedObjectType, impactedObjectType,(impactedsResultingObjectTag + "/" + impactedsResultingObjectRev),affectedTagRevText);				
								}
								else
								{
									showMessage = message.buildUnformattedMessage("","MFI_9984C6A396244369BF2B958C98C544A5",impactedObjectType, impactedObjectType, impactedsAffectedObjectTag, affectedTagRevText);				
								}
							}				
							showMessage = StringUtils.substring(showMessage, 0, StringUtils.indexOf(showMessage,'\n'));	
							// The one-line message is handed to the screen as SHOW_MSG, wrapped
							// like the other text values.
							params = params + ",SHOW_MSG=" + wrapUtils.wrapValue(showMessage);
							
							// Same COMPLETE test as above, so the chosen message and the chosen
							// screen always agree.
							if(!SoluminaUtils.stringEquals(objectStatus, "COMPLETE"))
							{
								//push latest object and push latest object cancel				
								event.showUdv("MFI_661153F5DF344D0495CE25FE2D9F935C", "Insert", null, null, params);
							}
							else		
							{
								// create revision							
								event.showUdv("MFI_53DB5F1D5CA24792961D408301D331BD", "Insert", null, null, params);
							}
						}
					}
				}
				else
				{
					// Both branches send the same parameters and differ only in the screen id and
					// its title.
					if(!SoluminaUtils.stringEquals(objectStatus, "COMPLETE"))
					{
						String params ="OBJECT_ID=" + objectId + ","
								+ "CHANGE_REQUEST_ID=" + changeRequestId +","
								+ "PWP_ID=" +wrapUtils.wrapValue(releasePackageId) +","
								+ "PLANNED_ACTION_ID=" +  wrapUtils.wrapValue(plannedActionId);					

						// edit illustration
						event.showUdv("MFI_1EFC36AC4FA5498E8D0E956138EC93C7", "Insert", LanguageUtils.getMessage("edit.illustration"), null, params);
					}
					else
					{
						String params ="OBJECT_ID=" + objectId + ","
								+ "CHANGE_REQUEST_ID=" + changeRequestId +","
								+ "PWP_ID=" +wrapUtils.wrapValue(releasePackageId) +","
								+ "PLANNED_ACTION_ID=" +  wrapUtils.wrapValue(plannedActionId);
						
						// create revision
						event.showUdv("MFI_60D65679265D4D8898E8BBEE98D76BE4", "Insert", LanguageUtils.getMessage("create.revision"), null, params);
					}
				}
			}
		}
		
		/**
		 * Steps run in this order: record the object on the planned action and change request,
		 * copy the slide file name, open the editor, then update the release package of the
		 * object.
		 */
		public void editIllustrationLaunchIllustration(String objectId, String changeRequestId, String plannedActionId, 
				String releasePackageId)
		{	
			// Passed as the last argument of the helper so it knows which action called it.
			String calledFrom = "Complete Action";
			changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, 
					null, null, objectId, null, null, null, null, null, null, null, 
					null, null, null, null, calledFrom);
			
			// Get current filename from slide and update it into actual and resulting Object of that planed action
			changeRequestHelper.pushFileToSlideViaTakeAction(changeRequestId, plannedActionId);
			
			event.launchIllustration(objectId, "EDIT", false);			
			changeRequestHelper.updateReleasePackageOfObject(changeRequestId, plannedActionId);
		}
		
		public void editIllustrationCreateRevision(String objectId, String changeRequestId, String plannedActionId, String releasePackageId)
		{		
			// With no slide row, tag, revision, description and classification go to the screen as
			// empty strings.
			List objectInfo = slideDao.selectMultiMediaObjectInfo(objectId);
			String objectTag = "";
			String objectRev = "";
			String objectDesc = "";
			String objectClassification = "";
			if(objectInfo.size() > 0)
			{				
				Map objectInfoMap = (Map)objectInfo.get(0);
				objectTag = (String)objectInfoMap.get("OBJECT_TAG");
				objectRev = (String)objectInfoMap.get("OBJECT_REV");
				objectDesc = (String)objectInfoMap.get("OBJECT_DESC");
				objectClassification = (String)objectInfoMap.get("CLASSIFICATION");					
			}	

			// Clearing runs first, so the values set next for this change request, release package
			// and planned action are the last ones written.
			clearTakeActionSessionValues(null);
			setTakeActionSessionValues(changeRequestId, releasePackageId, plannedActionId);
			
			String params ="OBJECT_ID=" + objectId  + ","
					 + "CHANGE_REQUEST_ID=" + changeRequestId + ","
					 + "RELEASE_PACKAGE=" + wrapUtils.wrapValue(releasePackageId) + ","											
					 + "OBJECT_TAG=" + wrapUtils.wrapValue(objectTag) + ","
					 + "OBJECT_DESC=" + wrapUtils.wrapValue(objectDesc) + ","								
					 + "CLASSIFICATION=" + wrapUtils.wrapValue(objectClassification) + ","
					 + "OBJECT_REV=" + wrapUtils.wrapValue(objectRev) + ","
					 + "CALLED_FROM=CREATE_REV"  + ","
					 + "PLANNED_ACTION_ID=" +  wrapUtils.wrapValue(plannedActionId) + ","
					 + "@Tag=" + wrapUtils.wrapValue("CHANGE");
			
			event.showUdv("MFI_1F3612F3AE0F4B058C61358630210F47", "Insert", LanguageUtils.getMessage("create.revision"), null, params);
		}
	
	public void executeActionForProcessPlanPushLatestObject(String plannedActionId, String changeRequestId,
					String plannedAction, String actionObjectType, String releasePackageId){
		
		// Push latest object for a process plan runs the same flow as edit.
		executeActionForProcessPlanEdit(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
	}
	
	// Launches alter process order
	public void executeForProcesOrderPushLatestObject(String plannedActionId, String changeRequestId,
		String plannedAction, String actionObjectType, String releasePackageId){
		
		// Push latest object for a process order runs the alter process order flow.
		executeActionForAlterProcessOrder(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
	}
	
	// Create Plan launch
	@SuppressWarnings("rawtypes")
	public void executeActionForProcessPlanCreate(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId){
		// Gathers item, BOM, program and location for the object behind the planned action and
		// opens the create plan screen in Update mode.
		ContextUtil.getUsername();
		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);			
	    String impactedObjectId = (String)plannedActionMap.get("IMPACTED_OBJECT_ID");
		String resultingObjectId = ((String)plannedActionMap.get("RESULTING_OBJECT_ID"));
		String actionAffectedObjectId = ((String)plannedActionMap.get("AFFECTED_OBJECT_ID"));

		Map impactedObjectMap = new HashMap();
		Map resultingObjInfoMap = new HashMap();
		Map affectedObjInfoMap = new HashMap();
		Map affectedObjectDetails = new HashMap();
		
		impactedObjectMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
		
		String itemId = "";
		String itemNo = "",itemRev = "",itemType = "",itemSubType = "";
		String bomId = "",mbomRev = "",bomNo = "",bomType = "",bomSubType = "";
		String program = "",location = "";
		
		String isAffectedToResultingMapping = "N";
		String planId = ((String)impactedObjectMap.get("PLAN_ID"));
		Number planVersion = ((Number)impactedObjectMap.get("PLAN_VERSION"));
		Number planRevision = ((Number)impactedObjectMap.get("PLAN_REVISION"));
		Number planAlterations = ((Number)impactedObjectMap.get("PLAN_ALTERATIONS"));
		// Program and work location come only from the plan. They stay empty when the impacted
		// object carries no PLAN_ID. The item fields set here can be overwritten by the branches
		// below.
		if(StringUtils.isNotEmpty(planId)){
			
			//get item details for the plan id. Item revision, sub type,work location and program
			Map planInfoMap = planDao.selectPlanInformation(null, null, null, null, planId, planVersion, planRevision, planAlterations);
			itemId = ((String)planInfoMap.get("ITEM_ID"));
			itemNo = ((String)planInfoMap.get("PART_NO"));
			itemRev = ((String)planInfoMap.get("PART_CHG"));
			itemType = ((String)planInfoMap.get("ITEM_TYPE"));
			itemSubType = ((String)planInfoMap.get("ITEM_SUBTYPE"));
			program = ((String)planInfoMap.get("PROGRAM"));
			location = ((String)planInfoMap.get("PLND_WORK_LOC"));
			
		}
		//check for impacted object 
		if(StringUtils.isNotEmpty(impactedObjectId))
		{	
			// get item details for status changes part information  Item Number and Revision
			String affectedObjectId = (String)impactedObjectMap.get("AFFECTED_OBJECT_ID");
			List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId,affectedObjectId);
			// Only the first resulting object mapped to the affected object is used. The flag
			// becomes Y only when such a mapping exists.
			if (resultingObject.size() > 0)
			{
				isAffectedToResultingMapping = "Y";
				
				Map resultingInfoMap = (Map) resultingObject.get(0);
				resultingObjectId = ((String)resultingInfoMap.get("RESULTING_OBJECT_ID"));
				resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
				
				itemId = ((String)resultingObjInfoMap.get("ITEM_ID"));
				//check in item table
				if(StringUtils.isNotEmpty(itemId)){
					Map itemInfo = itemDao.selectPartInformation(itemId);	
					itemNo = ((String)itemInfo.get("PART_NO"));
					itemRev = ((String)itemInfo.get("PART_CHG"));
					itemType = ((String)itemInfo.get("ITEM_TYPE"));
					itemSubType = ((String)itemInfo.get("ITEM_SUBTYPE"));
				}
				else{
					bomId = ((String)resultingObjInfoMap.get("BOM_ID"));
					if(StringUtils.isNotEmpty(bomId))
					{
						Map bomInfoMap = bomDao.selectBomInfo(bomId);
						itemId = ((String)bomInfoMap.get("ITEM_ID"));
						//item information
						itemNo = ((String)bomInfoMap.get("PART_NO"));
						itemRev = ((String)bomInfoMap.get("PART_CHG"));
						itemType = ((String)bomInfoMap.get("ITEM_TYPE"));
						itemSubType = ((String)bomInfoMap.get("ITEM_SUBTYPE"));
						//bom related information
						bomNo = ((String)bomInfoMap.get("BOM_NO"));
						mbomRev = ((String)bomInfoMap.get("MFG_BOM_CHG"));
						bomType = ((String)bomInfoMap.get("BOM_TYPE"));
						bomSubType = ((String)bomInfoMap.get("BOM_SUBTYPE"));
					}
				}	
			}
			else if(StringUtils.isNotEmpty(affectedObjectId)) 
			{
				affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
				String affectedObjectItemId = ((String)affectedObjectDetails.get("ITEM_ID"));	
				if(StringUtils.isNotEmpty(affectedObjectItemId))
				{	
					Map itemInfo = itemDao.selectPartInformation(affectedObjectItemId);	
					//item id
					itemId = affectedObjectItemId;
					//item information
					itemNo = ((String)itemInfo.get("PART_NO"));
					itemRev = ((String)itemInfo.get("PART_CHG"));
					itemType = ((String)itemInfo.get("ITEM_TYPE"));
					itemSubType = ((String)itemInfo.get("ITEM_SUBTYPE"));
				}
				else
				{
					bomId = ((String)affectedObjectDetails.get("BOM_ID"));
					if(StringUtils.isNotEmpty(bomId))
					{
						Map bomInfoMap = bomDao.selectBomInfo(bomId);
						itemId = ((String)bomInfoMap.get("ITEM_ID"));
						//item information
						itemNo = ((String)bomInfoMap.get("PART_NO"));
						itemRev = ((String)bomInfoMap.get("PART_CHG"));
						itemType = ((String)bomInfoMap.get("ITEM_TYPE"));
						itemSubType = ((String)bomInfoMap.get("ITEM_SUBTYPE"));
						//bom related information
						bomNo = ((String)bomInfoMap.get("BOM_NO"));
						mbomRev = ((String)bomInfoMap.get("MFG_BOM_CHG"));
						bomType = ((String)bomInfoMap.get("BOM_TYPE"));
						bomSubType = ((String)bomInfoMap.get("BOM_SUBTYPE"));
					}
				}				
			}
		}
		else if(StringUtils.isNotEmpty(resultingObjectId) || StringUtils.isNotEmpty(actionAffectedObjectId))
		{
			// The flag is Y on this path even when only an affected object id is present and there
			// is no resulting object.
			isAffectedToResultingMapping = "Y";
			
			// get item details  Item Number and Revision
			if(StringUtils.isNotEmpty(resultingObjectId)){
				resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
				itemId = ((String)resultingObjInfoMap.get("ITEM_ID"));
			}
			else if(StringUtils.isNotEmpty(actionAffectedObjectId)) 
	 		{
				affectedObjInfoMap = changeRequestDao.selectAffectedObjectDetails(changeRequestId, actionAffectedObjectId);
				itemId = ((String)affectedObjInfoMap.get("ITEM_ID"));
	  		}
			
			if(StringUtils.isNotEmpty(itemId)){
				Map itemInfo = itemDao.selectPartInformation(itemId);
				itemNo = ((String)itemInfo.get("PART_NO"));
				itemRev = ((String)itemInfo.get("PART_CHG"));
				itemType = ((String)itemInfo.get("ITEM_TYPE"));
				itemSubType = ((String)itemInfo.get("ITEM_SUBTYPE"));
			}
			else{
				// The BOM id is read from the same map that supplied the empty item id.
				if(StringUtils.isNotEmpty(resultingObjectId))
				bomId = ((String)resultingObjInfoMap.get("BOM_ID"));
				else if(StringUtils.isNotEmpty(actionAffectedObjectId)) bomId = ((String)affectedObjInfoMap.get("BOM_ID"));
				if(StringUtils.isNotEmpty(bomId))
				{
					Map bomInfoMap = bomDao.selectBomInfo(bomId);
					itemId = ((String)bomInfoMap.get("ITEM_ID"));
					itemNo = ((String)bomInfoMap.get("PART_NO"));			 						 
					itemType = ((String)bomInfoMap.get("ITEM_TYPE"));
					itemSubType = ((String)bomInfoMap.get("ITEM_SUBTYPE"));
					//item information
					itemRev = ((String)bomInfoMap.get("PART_CHG"));
					//bom related information
					bomNo = ((String)bomInfoMap.get("BOM_NO"));
					mbomRev = ((String)bomInfoMap.get("MFG_BOM_CHG"));
					bomType = ((String)bomInfoMap.get("BOM_TYPE"));
					bomSubType = ((String)bomInfoMap.get("BOM_SUBTYPE"));
				}
			} 			
		}
		// get default PPV quantity parameter from db
		String defaultPpvQuantity = globalConfigurationsDao.selectParameterValue("FOUNDATION", "PRODUCTION_PROCESS_VERIFICATION_QTY");
		
		// get UOM from item table for the item
		Map itemInformation = itemDao.selectItemDescription(itemNo, itemRev);
		String stockUOM = (String)itemInformation.get("STOCK_UOM");
		
		StringBuffer parameters = new StringBuffer();
		// Ids and text are wrapped, while the mapping flag is sent raw. WORK_FLOW, PLAN_TYPE and
		// LOCATION_ID are sent empty, and the PPV fields default to required, "Full", with the
		// configured quantity.
		parameters.append("ITEM_ID=").append(wrapUtils.wrapValue(itemId))
		.append(",NEW_ITEM_NO=").append(wrapUtils.wrapValue(itemNo))
		.append(",NEW_ITEM_REV=").append(wrapUtils.wrapValue(itemRev))
		.append(",ITEM_TYPE=").append(wrapUtils.wrapValue(itemType))
		.append(",ITEM_SUBTYPE=").append(wrapUtils.wrapValue(itemSubType))
		.append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
		.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
		.append(",PLANNED_ACTION_ID=" +  wrapUtils.wrapValue(plannedActionId))
		.append(",IS_AFFECTED_TO_RESULTING_MAPPING="+isAffectedToResultingMapping)
		.append(",DISPLAY_SEQUENCE=Auto Parallel")
		.append(",WORK_FLOW=")
		.append(",PLAN_TYPE=")
		.append(",LOCATION_ID=")
		.append(",PPV_REQ_FLAG=" + wrapUtils.wrapValue("Y"))
		.append(",PPV_QTY=" + wrapUtils.wrapValue(defaultPpvQuantity, "N"))
		.append(",PPV_TYPE=" + wrapUtils.wrapValue("Full"))
		.append(",ORDER_UOM=" + wrapUtils.wrapValue(stockUOM))
		.append(",ASGND_WORK_LOC=" + wrapUtils.wrapValue(location))
		.append(",PROGRAM=" + wrapUtils.wrapValue(program));

		
		event.showUdv("MFI_1003829", "Update", LanguageUtils.getMessage("create.plan"), null, parameters.toString());

	}

}
