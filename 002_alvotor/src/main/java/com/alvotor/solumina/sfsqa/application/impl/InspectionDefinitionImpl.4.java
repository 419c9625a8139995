package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ICommunication;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionItemDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Service for deleting inspection definitions, changing their drawing data and assembling
 * inspection item text; collaborators are injected and must be set before any method runs.
 */
public class InspectionDefinitionImpl implements IInspectionDefinition  {
	private IInspectionDefinitionDao inspectionDefinitionDao = null;
		
	private IMessage message = null;
	private IValidator validator = null;
	
	private IWorkPackageDao workPackageDao = null;
	private IInspectionItemDao inspectionItemDao = null;
	private IWrapUtils wrapUtils = null;
	private IReleasePackageDao releasePackageDao = null;
	private IReleasePlanningDao releasePlanningDao = null;
	private IChangeRequestHelper changeRequestHelper = null;
	
	@Reference
	private ICommunication communication;
	
	@Reference
	private IFile file = null;
	protected Log logger = LogFactory.getLog(InspectionDefinitionImpl.class);
	
	public void deleteInspectionDefinition(String itemId,
											 String pwpId,
											 String ownerCode,
											 String status,
											 Number inspectionDefinitionRevision) {
		
		// Deletion is guarded by the create privilege, and definitions in COMPLETE or OBSOLETE
		// status cannot be deleted.
		validator.checkUserPrivilege("INSP_DEF_CREATE");
		
		if (SoluminaUtils.stringEquals(status, "COMPLETE") || SoluminaUtils.stringEquals(status, StringUtils.upperCase("Obsolete"))) {
			message.raiseError("MFI_72093B380BE124C4E04400144FA7B7D2");
		}
		
		//Delete Communication
		List communicationIdAndTaskIdList = inspectionDefinitionDao.selectCommunicationIdAndTaskId(itemId, 
																									ownerCode,
																									inspectionDefinitionRevision);
		// The communication list is kept after this step, since its TASK_ID values drive the task
		// deletion further down.
		if(!communicationIdAndTaskIdList.isEmpty())
		{
			communication.deleteAllCommunication(communicationIdAndTaskIdList);
		}
		
		
		inspectionDefinitionDao.deleteInspectonDefinitionDetails(itemId, 
				  												ownerCode,
				  												inspectionDefinitionRevision); 

		inspectionDefinitionDao.deleteInspectionItemTools(itemId, 
															ownerCode, 
															inspectionDefinitionRevision);
		// A supplier-location flag of "Y" forces the owner type to SUPPLIER without asking the
		// work package; supplemental data is deleted only for supplier owners.
		String isSupplierLocationFlag = inspectionItemDao.selectIsSupplierLocationFlag(itemId, ownerCode);
		String ownerType = "";
		if (SoluminaUtils.stringEquals(isSupplierLocationFlag, "Y")) {
			ownerType = "Supplier".toUpperCase();
		} else {
			ownerType = workPackageDao.selectOwnerType(itemId, ownerCode);
		}
		if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Supplier"))) {
			inspectionDefinitionDao.deleteInspectionItemSupplemental(itemId, 
																		ownerCode, 
																		inspectionDefinitionRevision);
		}
		
		//delete alternate items objects and references
		inspectionDefinitionDao.deleteAlternateInspectionItem(itemId, 
																ownerCode, 
																inspectionDefinitionRevision,
																null,
																null);
		
		// Item info is read before the master and sub items are deleted, because their object ids
		// are needed afterwards to clear graphic references.
		List inspDefnInspItemInfo = inspectionDefinitionDao.selectInspectionItemsInfoMasterSub(itemId, 
																								ownerCode, 
																								inspectionDefinitionRevision,
																								null);

		// Sub items ("S") are deleted before master items ("M").
		inspectionDefinitionDao.deleteInspectionDefinitionInspectionItem(itemId, 
																			ownerCode, 
																			inspectionDefinitionRevision,
																			"S");
		inspectionDefinitionDao.deleteInspectionDefinitionInspectionItem(itemId, 
																			ownerCode, 
																			inspectionDefinitionRevision,
																			"M");

		
		// Delete Graphic Reference
		// select if referenced to anyother Inspection Definition.
		// if not referenced, we need to delete the object
		Iterator inspDefnInspItemInfoIterator = inspDefnInspItemInfo.listIterator();
		List mmObjectList = new ArrayList();
		// An object is queued for removal only when it has an id and no slide still refers to it;
		// rows without an object id are skipped.
		while(inspDefnInspItemInfoIterator.hasNext()) {
			Map row = (Map)inspDefnInspItemInfoIterator.next();
			String objId = (String)row.get("OBJECT_ID");
			if (StringUtils.isNotEmpty(objId)) {
				if (!inspectionItemDao.isSlideRefExists(objId)) {
					mmObjectList.add(row);
				}
			}
		}
		if (mmObjectList.size() > 0) {
			file.deleteAllMMHtrefObjetReference(mmObjectList,null);
		}
		
		//Delete Task Assignments
		inspectionDefinitionDao.deleteInspectionDefinitionTask(itemId, 
																ownerCode, 
																inspectionDefinitionRevision);
		
		// Delete Task IDs
		Iterator taskIdIterator = communicationIdAndTaskIdList.listIterator();
		while(taskIdIterator.hasNext()) {
			Map taskIdMap = (Map)taskIdIterator.next();
			String taskId = (String)taskIdMap.get("TASK_ID");
			inspectionDefinitionDao.deleteTask(taskId);
			
		}
				
		// Get associated work package, if any
		String releasePackage = workPackageDao.selectPwpIdForInspectionDef(itemId, 
																	  		ownerCode, 
																	  		inspectionDefinitionRevision);
		
		// Delete package association, if any
		inspectionDefinitionDao.deletePackageFromInspDef( itemId, 
															ownerCode, 
															pwpId, 
															inspectionDefinitionRevision);
		
		inspectionDefinitionDao.deleteInspDefSecurityGroups(itemId, 
															ownerCode, 
															inspectionDefinitionRevision);
		//delete change history
		inspectionDefinitionDao.deleteInspectionDefinitionChangeLog( itemId, 
																	 ownerCode, 
																	 inspectionDefinitionRevision);

		// Checked only after the delete calls above have run, so a raised error here must undo
		// them for the definition to stay whole; it reports the first matching change number and
		// object type.
		List affectedResultingOrImpactedObject = releasePackageDao.selectAffectedResultingOrImpactedObject( null,
																											null,
																											null,
																											null,
																											null,
																											null,
																											null,
																											null,
																											null,
																											null,
																											null,
																											itemId,
																											ownerCode,
																											inspectionDefinitionRevision);
		if(affectedResultingOrImpactedObject.size()>0)
		{
			Map row = (Map) affectedResultingOrImpactedObject.get(0);
			String changeNo = (String) row.get("CHANGE_NO");
			String changeObjectType = (String) row.get("CHANGE_OBJECT_TYPE");
			message.raiseError("MFI_386E941687C24B15A2EAA42745275EDC",changeNo,changeObjectType);
		}
		
		// Marks the related change actions as deleted; this is the same call used for reopen.
		changeRequestHelper.updateActionChangeStatusForObjectDeleteReopen( null,
																			null,
																			null,
																			null,
																			null,
																			null,
																			null,
																			null,
																			null,
																			null,
																			null,
																			itemId, 
																			ownerCode,
																			inspectionDefinitionRevision,
																			"Inspection Definition", 
																			"DELETE"); //same method is called for delete/reopen
		
		inspectionDefinitionDao.deleteInspectionDefinitionPPVInformation( itemId, 
																			ownerCode,
																			inspectionDefinitionRevision);
		 
		 // The revision row itself is removed only after all of its dependent data has been
		 // deleted.
		 inspectionDefinitionDao.deleteInspectionDefinitionRev(itemId,
																 ownerCode,
																 inspectionDefinitionRevision);
	
		// Delete the item if it is a part being deleted and revision level is 1 
		if(SoluminaUtils.stringEquals(ownerCode, "PART"))
		{
			// The item owner row is deleted only for PART owners at revision 1; a null revision
			// leaves it in place.
			if (inspectionDefinitionRevision != null && inspectionDefinitionRevision.intValue() == 1) {
				inspectionDefinitionDao.deleteItemOwner(itemId,ownerCode);
			}
		}
		
		// Package status handling runs last. RELEASED or CANCELED raises an error; ACTIVE or IN
		// QUEUE with no active tasks falls back to IN QUEUE when planned actions exist but none is
		// complete, or to PENDING when there are no planned actions.
		if (StringUtils.isNotEmpty(releasePackage)) {
			String releasePackageStatus = workPackageDao.selectWorkPackageStatus(releasePackage);
			if (SoluminaUtils.stringEquals(releasePackageStatus, "RELEASED") || SoluminaUtils.stringEquals(releasePackageStatus, "CANCELED")) {
				message.raiseError("MFI_52541",
									releasePackageStatus);
			}
			if (SoluminaUtils.stringEquals(releasePackageStatus, "ACTIVE") || SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE")) {
				List allRelPkgTask = workPackageDao.selectActiveTasks(releasePackage, false);
				if (allRelPkgTask.size() <= 0) {
			      boolean isPlannedActionExistsInPkg = releasePlanningDao.isActionExistsInPWP(releasePackage);
			      if (isPlannedActionExistsInPkg) {
			        boolean isCompletePlannedActionExistsInPkg = releasePlanningDao.isCompleteActionExistsInPWP(releasePackage);
			        if (!isCompletePlannedActionExistsInPkg && !SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE")) {
			            releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "IN QUEUE", releasePackage,ContextUtil.getUsername());
			        }
			      } else {
				        releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "PENDING", releasePackage,ContextUtil.getUsername());				    	  
			      }
				}
			}			
		}
	}
	
	public void updateInspectionDefinitionDrawing(String itemid, 
													String ownerCode, 
													Number inspectionDefinitionRevision, 
													String drawingNo, 
													String drawingRev) 
	{
		
		
		
		updateInspectionDefinitionDrawing( itemid, 
 											ownerCode, 
 											inspectionDefinitionRevision, 
 											drawingNo, 
 											drawingRev, 
 											null,
 											null );
								
	}
	/**
	 * Variant with commodity jurisdiction and classification; the shorter overload passes null for
	 * both.
	 */
	public void updateInspectionDefinitionDrawing(	String itemid, 
													String ownerCode, 
													Number inspectionDefinitionRevision, 
													String drawingNo, 
													String drawingRev,
													String commodityJurisdiction, 
													String commodityClassification) {
		
		
		//checking for create inspection privilege
		validator.checkUserPrivilege("INSP_DEF_CREATE");
		
		
		// Drawing number and revision must be given together or both left empty.
		if (StringUtils.isNotEmpty(drawingRev) && StringUtils.isEmpty(drawingNo)) {
			message.raiseError("MFI_4A6030C8933748FD82DAD1795A358361");
		}
		if (StringUtils.isNotEmpty(drawingNo) && StringUtils.isEmpty(drawingRev)) {
			message.raiseError("MFI_451E84A41E1D496C9E9F3E3E55ADF4A0");
		}
		
		String oldDrawingNo = null;
		String oldDrawingRev = null;

		// The old drawing values are read before the update so that a change can be detected for
		// PART owners below.
		Map inspectionDefinitionRow = inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(itemid, 
																										ownerCode, 
																										inspectionDefinitionRevision);

		oldDrawingNo = (String)inspectionDefinitionRow.get("DRAWING_NO");
		oldDrawingRev = (String)inspectionDefinitionRow.get("DRAWING_CHG");
		
		List inspItemObjectList = inspectionDefinitionDao.selectInspDefinitionItemObjectId(itemid, 
																							ownerCode, 
																							inspectionDefinitionRevision);
		
		Iterator iterator = inspItemObjectList.iterator();
		
		while(iterator.hasNext()) {
			Map row = (Map)iterator.next();
			String inspItemId = (String)row.get("INSP_ITEM_ID");
			String sheetNo = (String)row.get("SHEET_NO");
			String zone = (String)row.get("DZONE");
			String xCord = (String)row.get("X_COORD");
			String yCord = (String)row.get("Y_COORD");
			String zCord = (String)row.get("Z_COORD");
			
			// Only items that already carry a sheet, zone or coordinate are moved to the new
			// drawing; items with none of these keep their drawing fields.
			if (StringUtils.isNotEmpty(sheetNo) || StringUtils.isNotEmpty(zone) || 
				StringUtils.isNotEmpty(xCord)   || StringUtils.isNotEmpty(yCord) ||
				StringUtils.isNotEmpty(zCord)) {
				inspectionDefinitionDao.updateInspectionDefinitionItemDrawing( drawingNo,
																				drawingRev,
																				itemid, 
																				ownerCode, 
																				inspectionDefinitionRevision, 
																				inspItemId);
																	
			}							
		}
		
		inspectionDefinitionDao.updateInspectionDefinitionDrawing(itemid, 
																	ownerCode, 
																	inspectionDefinitionRevision, 
																	drawingNo, 
																	drawingRev,
																	commodityJurisdiction,
																	commodityClassification);
		//Revisit PPV only for part inspection 
		if ( SoluminaUtils.stringEquals(ownerCode, "PART") ) {	
			// When the drawing number or revision changes, PPV data is rebuilt: it is copied from
			// a revision that already uses the new drawing, or just deleted if none is found.
			if ( !SoluminaUtils.stringEquals(drawingNo, oldDrawingNo) || !SoluminaUtils.stringEquals(drawingRev, oldDrawingRev)) {
				Number oldInspDefRevForSameDrawingNoRev = null;
				//select inspection definition revision for the same drawing no/rev
				try {
					 Map oldInspDefRevForDrawingNoRev = inspectionDefinitionDao.selectInspectionDefinitionRevForDrawingInfo(itemid, 
																															ownerCode, 
																															drawingNo, 
																															drawingRev);
					oldInspDefRevForSameDrawingNoRev =  (Number)oldInspDefRevForDrawingNoRev.get("INSP_DEF_REV");	
				}catch(IncorrectResultSizeDataAccessException e) {
					logger.debug(e.getMessage(), e);
				} 
				
				if (  oldInspDefRevForSameDrawingNoRev  !=  null  ) {
					inspectionDefinitionDao.deleteInspectionDefinitionPPVInformation(itemid, 
																						ownerCode,
																						inspectionDefinitionRevision);
					inspectionDefinitionDao.copyPPVInformation(	inspectionDefinitionRevision, 
																ContextUtil.getUsername(), 
																itemid, 
																ownerCode, 
																oldInspDefRevForSameDrawingNoRev.intValue());
				}else {
					//if no previous record found then just delete the record for current drawing rev.
					inspectionDefinitionDao.deleteInspectionDefinitionPPVInformation(itemid, 
																						ownerCode,
																						inspectionDefinitionRevision);
				}
			}
		}
		
	}
	
   /**
    * Convenience overload that passes a null data-collection column type.
    */
   public Map runInspectionItemAssembleText(String itemId, String ownerCode, Number inspectionDefinitionRev,
                                            String inspectionItemId, String format) {
      return runInspectionItemAssembleText(itemId, ownerCode, inspectionDefinitionRev, inspectionItemId, format, null);
   }
   public Map runInspectionItemAssembleText(String itemId, String ownerCode, Number inspectionDefinitionRev,
                                                String inspectionItemId, String format, String datColType) {

	   String inspectionItemAssembleText = inspItemAssembleText(itemId,
															   ownerCode,
															   inspectionDefinitionRev,
															   inspectionItemId,
															   format,
															   datColType);

	   
	   Map inspDefDescriptionMap = inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(itemId,
	                   ownerCode,
	                   inspectionDefinitionRev);      
	   String securityGroup = (String)inspDefDescriptionMap.get("SECURITY_GROUP");
	   
	   // For supplier locations the owner code returned is replaced by the work location, while
	   // the text and security group are still read using the original owner code.
	   String isSupplierLocationFlag = workPackageDao.selectIsSupplierLocationFlag(itemId, ownerCode);
	   if (SoluminaUtils.stringEquals(isSupplierLocationFlag, "Y")) {
		   ownerCode = workPackageDao.selectWorkLocation(ownerCode);
	   }


	   
	   Map result = new HashMap();
	   result.put("ITEM_ID",	itemId);
	   // Only OWNER_CODE passes through wrapValue; the other result values are stored as given.
	   result.put("OWNER_CODE", wrapUtils.wrapValue(ownerCode));	   
	   result.put("INSP_DEF_REV", inspectionDefinitionRev);
	   result.put("INSP_ITEM_ID", inspectionItemId);
	   result.put("ALL_TEXT", inspectionItemAssembleText);
	   result.put("SECURITY_GROUP", securityGroup);

	   return result;
   }
}
