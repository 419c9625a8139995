package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IReleasePackage;
import com.alvotor.solumina.sfpl.application.IReleasePlanning;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfwid.application.IOrder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class ReleasePackageImpl implements IReleasePackage {
	IReleasePackageDao releasePackageDao = null;
	
	private IChangeRequestDao changeRequestDao = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	private IValidator validator = null;
	private IItemDao itemDao = null;
	private IReleasePlanning releasePlanning = null;
	private IInspectionDefinitionDao inspectionDefinitionDao = null;
	private IChangeRequestHelper changeRequestHelper = null;
	@Reference
	private IOrder order = null;
	
	
	
	/**
	 * Opens a confirmation dialog for editing an inspection definition named by a planned action.
	 * The branch depends on whether the action has an impacted object or only a resulting or
	 * affected object. It assumes selectActionPlanInfo returns a map.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void executeActionForEditInspectionDefinition(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType,String releasePackageId ) {
		
		final Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
			
		final String impactedObjectId = (String)plannedActionMap.get("IMPACTED_OBJECT_ID");
		// Not final, because it can be replaced below by the resulting object mapped to the
		// affected object.
		String resultingObjectId = (String)plannedActionMap.get("RESULTING_OBJECT_ID");
		final String affectedObjectId1 = (String)plannedActionMap.get("AFFECTED_OBJECT_ID");	
		Map affectedObjInfoMap=new HashMap();
		Map impactedObjInfoMap=new HashMap();
		Map resultingObjInfoMap=new HashMap();
		Map affectedObjInfoMap1 = new HashMap();
		List list;
		String itemId="";
		String supplier="";
		Number inspDefRev= null;
		String resultingItemId="";
		String affectedObjectId="";
		String affectedObjectType="";
		
		if(StringUtils.isNotEmpty(impactedObjectId)){
			impactedObjInfoMap=releasePackageDao.selectImpactedObjectInfo(impactedObjectId,changeRequestId);
			itemId=(String)impactedObjInfoMap.get("INSP_ITEM_ID");
			supplier=(String)impactedObjInfoMap.get("OWNER_CODE");
			inspDefRev=(Number)impactedObjInfoMap.get("INSP_DEF_REV");
			
		   try{
			
			List affectedList=releasePackageDao.selectAffectedObjectInfo(changeRequestId, plannedActionId);
			affectedObjInfoMap=(Map)affectedList.get(0);
			
			affectedObjectId=(String)affectedObjInfoMap.get("AFFECTED_OBJECT_ID");
			affectedObjectType=(String)affectedObjInfoMap.get("AFFECTED_OBJECT_TYPE");
			
			}catch(IndexOutOfBoundsException indx){
			//If Affected Object is not available for impacted Object.
			}
			String isAffectedToResultingMapped="N";
			List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);
			// Only the first resulting object mapped to the affected object is used. It overrides
			// any RESULTING_OBJECT_ID taken from the planned action.
			if(resultingObject.size()>0){
				isAffectedToResultingMapped="Y";
				Map resultingInfoMap = (Map)resultingObject.get(0);
				resultingObjectId= (String) resultingInfoMap.get("RESULTING_OBJECT_ID");
			}
			// The resulting item is used only when the affected object is a PART and some
			// resulting id is known. Otherwise resultingItemId stays empty and the else branch
			// works on the impacted item.
			if (SoluminaUtils.stringEquals(affectedObjectType,"PART") && StringUtils.isNotEmpty(resultingObjectId)){
				//Get the item_id if the affected_object_type is Part
				resultingObjInfoMap=releasePackageDao.selectResultingObjectInfo(resultingObjectId,changeRequestId);
				resultingItemId=(String)resultingObjInfoMap.get("ITEM_ID");
				
			}
			
			//Map the inspection definition type to the object type shown in the message
			
			String inspectionDefinitionType ="";
			Map selectDrawingInfo = inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(itemId,supplier,inspDefRev);
			String inspDefType = (String) selectDrawingInfo.get("INSP_DEF_TYPE");
			// This maps INSP_DEF_TYPE to the label used in the prompt text. Unknown types leave
			// the label empty in the message.
			if(StringUtils.equalsIgnoreCase(inspDefType, "Item")){
				inspectionDefinitionType = "PART";
			}else if(StringUtils.equalsIgnoreCase(inspDefType, "Item-Supplier")){
				inspectionDefinitionType = "Supplier Part";
			} else if(StringUtils.equalsIgnoreCase(inspDefType, "Requirement Group")){
				inspectionDefinitionType = "Requirement Group";
			}
			
			StringBuilder parameters = new StringBuilder();
			// The parameters are comma-separated KEY=value pairs with wrapped values. These five
			// keys are common to every dialog opened below.
			parameters.append("PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
			.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
			.append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId))
			.append(",INSP_DEF_TYPE=" + wrapUtils.wrapValue(inspDefType))
			.append(",IS_AFFECTED_TO_RESULTING_MAPPED=" + wrapUtils.wrapValue(isAffectedToResultingMapped));
			if(StringUtils.isNotEmpty(resultingItemId)){
			//Open UDV to create new INSPDEF with PartID and Rev of ResultingItem.

				list=inspectionDefinitionDao.selectLatestInspDefInfoOfItem(resultingItemId, inspDefType);
						
				if(list.size()==0){
					// No definition of this type exists on the resulting item. Creation reuses the
					// impacted item's supplier and revision but uses the resulting item id.
					parameters.append(",ITEM_ID=" + wrapUtils.wrapValue(resultingItemId))
					.append(",OWNER_CODE=" + wrapUtils.wrapValue(supplier))
				    .append(",INSP_DEF_REV=" + inspDefRev)
				    .append(",MESSAGE=" + wrapUtils.wrapValue("There is no Inspection Definition exists of type '" + inspectionDefinitionType + "' on resulting item.\nDo you want to create new definition on it?"))
				    .append(",CALLED_FROM=" + wrapUtils.wrapValue("Create"));			
					event.showUdv("MFI_0CFAEDA993CB4F48AFC70B19366946BC", "Insert", LanguageUtils.getMessage("create.inspection.definition.confirmation"), null, parameters.toString());
				} else{
					//Open UDV to create or display a revision of INSPDEF with PartID of ResultingItem.
					parameters.append(",ITEM_ID=" + wrapUtils.wrapValue(resultingItemId));
					
					String resultingInspDefStatus = "";
					String resultingInspDefOwnerCode =  null;
					Number resultingInspDefRev = null;
					// The max revision is looked up only for type Item, using owner code "PART".
					// For any other type the status stays empty, which always leads to the "create
					// revision" prompt.
					if(StringUtils.equalsIgnoreCase(inspDefType, "Item")){
						// Spring throws IncorrectResultSizeDataAccessException when the
						// max-revision query returns no row or more than one. It is swallowed
						// here, so the status stays empty and the flow falls through to the
						// "create revision" prompt below.
						try{
							Map map = inspectionDefinitionDao.selectInspectionDefinitionMaxRevision(resultingItemId, "PART");
							resultingInspDefStatus = (String)map.get("STATUS");					
							resultingInspDefOwnerCode = "PART";
							resultingInspDefRev = (Number)map.get("INSP_DEF_REV");					
						}catch(IncorrectResultSizeDataAccessException exp){
							//This exception is throwed if inspection definition with resultingItemId not found or multiple revisions found
						}
					} 
					if(SoluminaUtils.stringEquals(resultingInspDefStatus,"INSPDEF_AUTHORING")) {
						parameters.append(",MESSAGE=" + wrapUtils.wrapValue("There is Inspection Definitions exists of type '" + inspectionDefinitionType + "' on resulting item with Authoring status.\nDo you want to display revision of it?"))
						.append(",CALLED_FROM=" + wrapUtils.wrapValue("Display"))
						.append(",OWNER_CODE=" + wrapUtils.wrapValue(resultingInspDefOwnerCode))
						.append(",INSP_DEF_REV=" + resultingInspDefRev);
						event.showUdv("MFI_0CFAEDA993CB4F48AFC70B19366946BC", "Insert", LanguageUtils.getMessage("display.revision.confirmation"), null, parameters.toString());
					} else {
						parameters.append(",MESSAGE=" + wrapUtils.wrapValue("There are Inspection Definitions exists of type '" + inspectionDefinitionType + "' on resulting item.\nDo you want to create revision of it?"))
						.append(",CALLED_FROM=" + wrapUtils.wrapValue("Create"));
						event.showUdv("MFI_0CFAEDA993CB4F48AFC70B19366946BC", "Insert", LanguageUtils.getMessage("create.revision.confirmation"), null, parameters.toString());
					}
				}		
			}else{
				//Get the Inspdef details on affected item
				Map latestInspDefDetail=inspectionDefinitionDao.selectInspectionDefinitionMaxRevision(itemId, supplier);
				
				final String status=(String)latestInspDefDetail.get("STATUS");
				
				// This replaces the impacted object's revision with the latest revision. The
				// dialog therefore acts on the newest definition, not on the one named in the
				// change request.
				inspDefRev=(Number)latestInspDefDetail.get("INSP_DEF_REV");
				parameters.append(",ITEM_ID=" + wrapUtils.wrapValue(itemId))
				.append(",OWNER_CODE=" + wrapUtils.wrapValue(supplier))
				.append(",INSP_DEF_REV=" + inspDefRev);			
				if(StringUtils.equalsIgnoreCase(status, "COMPLETE")){
					parameters.append(",MESSAGE=" + wrapUtils.wrapValue("Status of latest Revision of this Inspection Definition is Complete.\nDo you want to create new revision of it?"))
					.append(",CALLED_FROM=" + wrapUtils.wrapValue("Revision"));
					event.showUdv("MFI_0CFAEDA993CB4F48AFC70B19366946BC", "Insert", LanguageUtils.getMessage("create.revision.confirmation"), null, parameters.toString());
				}else{
					parameters.append(",MESSAGE=" + wrapUtils.wrapValue("Status of latest Revision of this Inspection Definition is Active.\nDo you want to display latest revision to edit?"))
					.append(",CALLED_FROM=" + wrapUtils.wrapValue("Display"));	
					event.showUdv("MFI_0CFAEDA993CB4F48AFC70B19366946BC", "Insert", LanguageUtils.getMessage("display.revision.confirmation"), null, parameters.toString());
				}
			}
		}else if(StringUtils.isNotEmpty(resultingObjectId) || StringUtils.isNotEmpty(affectedObjectId1)){
		//Action for Resulting Object/Affected Object
			if(StringUtils.isNotEmpty(resultingObjectId)){
			 resultingObjInfoMap=changeRequestDao.selectResultingObjectDetails(changeRequestId, resultingObjectId);
			 resultingItemId=(String)resultingObjInfoMap.get("INSP_ITEM_ID");
			 supplier=(String)resultingObjInfoMap.get("OWNER_CODE");
			 inspDefRev=(Number)resultingObjInfoMap.get("INSP_DEF_REV");
			}else if(StringUtils.isNotEmpty(affectedObjectId1)){
				affectedObjInfoMap1 = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId1);
				resultingItemId=(String)affectedObjInfoMap1.get("INSP_ITEM_ID");
				supplier=(String)affectedObjInfoMap1.get("OWNER_CODE");
				inspDefRev=(Number)affectedObjInfoMap1.get("INSP_DEF_REV");
			}			
		//	Check In resulting item If INSPDEF is alread present with the supplier if needed
			String inspectionDefinitionStatus = inspectionDefinitionDao.selectInspectionDefinitionStatus(resultingItemId, supplier, inspDefRev);
			StringBuffer parameters = new StringBuffer();
			// A Complete or Obsolete definition is not edited in place. The latest revision
			// decides the next dialog: a new revision if it is Complete, otherwise launching the
			// latest one.
			if(StringUtils.equalsIgnoreCase(inspectionDefinitionStatus, "Complete") || StringUtils.equalsIgnoreCase(inspectionDefinitionStatus, "Obsolete")){
				//Look up the latest revision of the inspection definition
				String inspectionDefinitionType ="";
				Map inspDefMaxRevision = inspectionDefinitionDao.selectInspectionDefinitionMaxRevision(resultingItemId, supplier);
				itemId = (String)inspDefMaxRevision.get("ITEM_ID");
				inspDefRev=(Number)inspDefMaxRevision.get("INSP_DEF_REV");
				// Item, revision and owner are all replaced by the latest-revision row. Both
				// dialogs below therefore get the latest definition's keys.
				supplier  = (String)inspDefMaxRevision.get("OWNER_CODE");
				String latestInspDefRevisionStatus =(String)inspDefMaxRevision.get("STATUS");
				if(StringUtils.equalsIgnoreCase(latestInspDefRevisionStatus, "Complete")){
					Map selectDrawingInfo = inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(resultingItemId,supplier,inspDefRev);
					String inspDefType = (String) selectDrawingInfo.get("INSP_DEF_TYPE");
					if(StringUtils.equalsIgnoreCase(inspDefType, "Item")){
						inspectionDefinitionType = "PART";
					}else if(StringUtils.equalsIgnoreCase(inspDefType, "Item-Supplier")){
						inspectionDefinitionType = "Supplier Part";
					} else if(StringUtils.equalsIgnoreCase(inspDefType, "Requirement Group")){
						inspectionDefinitionType = "Requirement Group";
					}
						parameters.append("INSP_DEF_TYPE=" + wrapUtils.wrapValue(inspectionDefinitionType))
						.append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
						.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
						.append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId));
						event.showUdv("MFI_970285D2E55D40E2AC7172C7F4A78B7C", "Insert", LanguageUtils.getMessage("confirm.create.latest.inspection.definition.revision"), null, parameters.toString());
				}else {
					parameters.append("ITEM_ID=" + wrapUtils.wrapValue(itemId))
					.append(",OWNER_CODE=" + wrapUtils.wrapValue(supplier))
					.append(",SUPPLIER_ID=" + wrapUtils.wrapValue(supplier))
					.append(",INSP_DEF_REV=" + inspDefRev)
					.append(",RELEASE_PACKAGE=" + wrapUtils.wrapValue(releasePackageId))
					.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
					.append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId))
					.append(",STATUS=" + wrapUtils.wrapValue(inspectionDefinitionStatus));
					event.showUdv("MFI_24200DAED81140208E2BA08932FA1795", "Insert", LanguageUtils.getMessage("confirm.launch.latest.inspection.definition"), null, parameters.toString());
				}		

	    	  }else{
					parameters.append("ITEM_ID=" + wrapUtils.wrapValue(resultingItemId))
					.append(",OWNER_CODE=" + wrapUtils.wrapValue(supplier))
					.append(",SUPPLIER_ID=" + wrapUtils.wrapValue(supplier))
					.append(",INSP_DEF_REV=" + inspDefRev)
					.append(",RELEASE_PACKAGE=" + wrapUtils.wrapValue(releasePackageId))
					.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
					.append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId))
					.append(",STATUS=" + wrapUtils.wrapValue(inspectionDefinitionStatus));
					event.showUdv("MFI_24200DAED81140208E2BA08932FA1795", "Insert", LanguageUtils.getMessage("confirm.use.same.inspection.definition.for.edit"), null, parameters.toString());
				}
		   }
	}
	
	
	
	
	/**
	 * The order matters. The planned action and change request are updated before the definition
	 * is displayed and the release package of the object is updated.
	 */
	@Override
	public void launchInspDefAndUpdatePlannedAction(String plannedActionId, String changeRequestId, String releasePackageId, String inspItemId, String ownerCode,
			Number inspDefRevision) {
		// Checked before any update is made.
		validator.checkMandatoryField("Planned Action ", plannedActionId);
		final String calledFrom = "Complete Action";
		// Only the inspection definition key and calledFrom are supplied. All other optional
		// fields are passed as null.
		changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, null, null, null, null, null, null, null, null, null, null, null, inspItemId, ownerCode, inspDefRevision, calledFrom);
		// inspDefRevision must not be null, because toString is called on it.
		releasePlanning.displayRelatedObjects("Inspection Definition", inspItemId, ownerCode, inspDefRevision.toString(), null, null);
		changeRequestHelper.updateReleasePackageOfObject(changeRequestId, plannedActionId);
		
	}
	
	
	
	/**
	 * Create new order associated to item
	 */
	@SuppressWarnings("deprecation")
	public void executeActionForUnplannedOrderCreate(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType,String releasePackageId ){
		Map resultingObjInfoMap=null;
		String itemId="";
		Map affectedObjInfoMap1 = new HashMap();
		final Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		final String impactedObjectId = (String)plannedActionMap.get("IMPACTED_OBJECT_ID");
		final String resultingObjectId = (String)plannedActionMap.get("RESULTING_OBJECT_ID");
		final String affectedObjectId1 = (String)plannedActionMap.get("AFFECTED_OBJECT_ID");
		
		// Without a resulting or affected object no order is offered. A resulting object takes
		// precedence over an affected object.
		if( StringUtils.isNotEmpty(resultingObjectId) || StringUtils.isNotEmpty(affectedObjectId1)){
			if( StringUtils.isNotEmpty(resultingObjectId)){
				resultingObjInfoMap = changeRequestDao.selectResultingObjectDetails(changeRequestId, resultingObjectId);
				itemId= (String)resultingObjInfoMap.get("ITEM_ID");
			}else if( StringUtils.isNotEmpty(affectedObjectId1)){
				affectedObjInfoMap1 = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId1);
				itemId= (String)affectedObjInfoMap1.get("ITEM_ID");
			}
			Map itemDescMap = itemDao.selectItemDetails(itemId);			
			// An unknown item yields no order creation and no message.
			if (MapUtils.isNotEmpty(itemDescMap)) {				
				String itemNo = (String) itemDescMap.get("PART_NO");				
				String itemRev = (String) itemDescMap.get("PART_CHG");				
				String itemType = (String) itemDescMap.get("ITEM_TYPE");				
				String itemSubType = (String) itemDescMap.get("ITEM_SUBTYPE");				
				String workOrderSerialFlag = (String) itemDescMap.get("WO_SERIAL_FLAG");				
				String workOrderLotFlag= (String) itemDescMap.get("WO_LOT_FLAG");				
				String location = (String) itemDescMap.get("WORK_LOC");				
				String program = (String) itemDescMap.get("PROGRAM");				
				String stockUom = (String) itemDescMap.get("STOCK_UOM");
				String udvToCall = "MFI_7271";
				StringBuffer params = new StringBuffer();
			    params.append(",STOCK_UOM=" + wrapUtils.wrapValue(stockUom))
		   	  .append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
		   	  .append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
		   	  .append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId))
		   	  .append(",CHANGE_CALLED_FROM=UNPLANNED_ORDER_CREATE");
		   	  order.createStandAloneOrderPre(itemId, itemNo, itemRev, itemType, itemSubType, workOrderSerialFlag, workOrderLotFlag, location, program, udvToCall, params.toString(), "Change");
			}
		}
		
	}
	
	/**
	 * Create new production hold for item
	 */
	@SuppressWarnings("deprecation")
	public void executeActionForProductionHoldCreate(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType,String releasePackageId ){
		Map resultingObjInfoMap=null;
		String itemId="";
		Map affectedObjInfoMap1 = new HashMap();
		final Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		final String impactedObjectId = (String)plannedActionMap.get("IMPACTED_OBJECT_ID");
		final String resultingObjectId= (String)plannedActionMap.get("RESULTING_OBJECT_ID");
		final String affectedObjectId1 = (String)plannedActionMap.get("AFFECTED_OBJECT_ID");
		
		// Without a resulting or affected object no hold is created. A resulting object takes
		// precedence over an affected object.
		if( StringUtils.isNotEmpty(resultingObjectId) || StringUtils.isNotEmpty(affectedObjectId1)){
			if( StringUtils.isNotEmpty(resultingObjectId)){			
				resultingObjInfoMap = changeRequestDao.selectResultingObjectDetails(changeRequestId, resultingObjectId);				
				itemId= (String)resultingObjInfoMap.get("ITEM_ID");
			}else if( StringUtils.isNotEmpty(affectedObjectId1)){
				affectedObjInfoMap1 = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId1);
				itemId= (String)affectedObjInfoMap1.get("ITEM_ID");
			}
			Map itemDescMap = itemDao.selectItemDetails(itemId);
			if (MapUtils.isNotEmpty(itemDescMap)) {				
				String itemNo = (String) itemDescMap.get("PART_NO");				
				String itemRev = (String) itemDescMap.get("PART_CHG");				
				String itemType = (String) itemDescMap.get("ITEM_TYPE");				
				String itemSubType = (String) itemDescMap.get("ITEM_SUBTYPE");	
				String stockUom = (String) itemDescMap.get("STOCK_UOM");				
				String udvToCall = "MFI_7630";
			    StringBuffer params = new StringBuffer();			    
			    params.append(" ITEM_ID=" + wrapUtils.wrapValue(itemId))
			   .append(",STOCK_UOM=" + wrapUtils.wrapValue(stockUom))
			   .append(",PROGRAM=" + wrapUtils.wrapValue(""))
			   .append(",WORK_LOC=" + wrapUtils.wrapValue(""))			   
			   .append(",PART_NO=" + wrapUtils.wrapValue(itemNo))
			   .append(",PART_CHG=" + wrapUtils.wrapValue(itemRev))
			   .append(",ITEM_TYPE=" + wrapUtils.wrapValue(itemType))
			   .append(",ITEM_SUBTYPE=" + wrapUtils.wrapValue(itemSubType))			
			   .append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
			   .append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
			   .append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId));		
			   // The hold is created through the dialog. No data is written here directly.
			   event.showUdv(udvToCall, "Insert", LanguageUtils.getMessage("create.production.hold"), null, params.toString());		
			}
			
		
	    }
		
	}
	
	
}
