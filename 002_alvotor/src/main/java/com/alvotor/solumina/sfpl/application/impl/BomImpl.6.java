package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IBomLevelEffectivity;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class BomImpl implements IBom {

	private IBomDao bomDao = null;
	private IMessage message = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	private IAutoNumberGenerator bomNumberGenerator = null;

	protected Log logger = LogFactory.getLog(BomImpl.class);

	private IPlanDao planDao = null;

	@Reference
	public IBomLevelEffectivity bomEff = null;
	
	private ITaskDao taskDao = null;
	private IChangeRequestDao changeRequestDao = null;
	
	@Reference
	private IPlan plan = null;

	@Reference
	private IGlobalConfiguration globalConfiguration = null;

	public void linkPriorBOMRevision2(String bomId, String priorBomId, String changeRequestId, String affectedObjectId, 
			String resultingObjectId, boolean isCalledFromBisSystem)
	{
		String userName = ContextUtil.getUsername();

		// Only the lookups that fall into EmptyResultDataAccessException are reset to null. A
		// missing BOM therefore reaches the effectivity check and the later steps as nulls rather
		// than stopping the call.
		String priorProgram=null,priorBomChange=null,priorMbomEBomId=null,priorObsoleteRecordFlag=null,priorLocationId=null;
		String priorBOMSubtype,priorBOMType,priorItemId = null,priorBOMStatus,priorBomNumber;
		String priorPartNumber=null,bomChange,bomNumber,itemId,partNumber;
		Map<String, Object> bomInfo = new HashMap<String,Object>();
		
		try{
			bomInfo = bomDao.selectBomInfo(bomId);
			 partNumber = (String) bomInfo.get("PART_NO");
			 bomNumber = (String) bomInfo.get("BOM_NO");
			 bomChange = (String) bomInfo.get("MFG_BOM_CHG");
			 itemId = (String) bomInfo.get("ITEM_ID");
		}catch(EmptyResultDataAccessException e){
			logger.debug(e.getMessage(),e);
			 partNumber = null;
			 bomNumber = null;
			 bomChange = null;
			 itemId = null;
		}
		
		Map<String, Object> priorBomInfo = new HashMap<String,Object>();
		
		try{
			priorBomInfo = bomDao.selectBomInfo(priorBomId);
			 priorPartNumber = (String) priorBomInfo.get("PART_NO");
			 priorBomNumber = (String) priorBomInfo.get("BOM_NO");
			 priorBOMStatus = (String) priorBomInfo.get("MFG_BOM_STATUS");
			 priorItemId = (String) priorBomInfo.get("ITEM_ID");
			 priorBOMType = (String) priorBomInfo.get("BOM_TYPE");
			 priorBOMSubtype = (String) priorBomInfo.get("BOM_SUBTYPE");
			 priorLocationId = (String) priorBomInfo.get("LOCATION_ID");
			 priorObsoleteRecordFlag = (String) priorBomInfo.get("OBSOLETE_RECORD_FLAG");
			 priorMbomEBomId = (String) priorBomInfo.get("CREATED_FROM_EBOM_ID");
			 priorBomChange = (String) priorBomInfo.get("MFG_BOM_CHG");
                         priorProgram = (String) priorBomInfo.get("PROGRAM");
		}catch(EmptyResultDataAccessException e){
			logger.debug(e.getMessage(),e);
			 priorBomNumber = null;
			 priorBOMStatus = null;
			 priorMbomEBomId = null;
			 priorObsoleteRecordFlag = null;
			 priorPartNumber = null;
			 priorItemId = null;
			 priorBOMType = null;
			 priorBOMSubtype = null;
			 priorLocationId = null;
			 priorBomChange = null;
                         priorProgram = null;
		}
		
		boolean isOverlapBomEffectivity = bomEff.checkOverlapBomEffectivityIfExist(bomId,priorBomId,changeRequestId,affectedObjectId, 
				resultingObjectId, isCalledFromBisSystem,userName,partNumber,
				 itemId,bomNumber,priorPartNumber,priorBomNumber,priorBOMStatus,priorItemId,priorBOMType,priorBOMSubtype,
				 priorLocationId,priorObsoleteRecordFlag,priorMbomEBomId,bomChange,priorBomChange, priorProgram);
				
		// Nothing below runs when the effectivity check reports an overlap: the prior BOM is
		// neither cancelled nor linked, and no transformations, plan updates or change request
		// rows are written.
		if(!isOverlapBomEffectivity){
					// A prior BOM that is already COMPLETE or CANCEL is left as is. Any other
					// status, including null when the prior BOM was not found, goes through
					// cancelPriorBOM, which raises an error if a plan still uses the prior MBOM.
					if (!(StringUtils.equalsIgnoreCase(priorBOMStatus, "COMPLETE") ||
							StringUtils.equalsIgnoreCase(priorBOMStatus, "CANCEL"))) 
								cancelPriorBOM(priorBomId,priorItemId,priorBOMType,priorBOMSubtype,priorLocationId,itemId,priorProgram);
							// The indentation suggests otherwise, but this call and the next one
							// are outside the status check. They run for every non-overlapping
							// link, whatever the prior status is.
							bomDao.updateBOMToLinkPriorRevision(bomId, priorBomId, priorBomNumber);
							linkPriorBOMRevision3( bomId,  priorBomId,  changeRequestId,  affectedObjectId,  resultingObjectId,
									 isCalledFromBisSystem,  userName,  partNumber,  itemId,  bomNumber,  priorPartNumber,  priorBomNumber,
									 priorItemId,  priorBOMType,  priorObsoleteRecordFlag,  priorMbomEBomId);
					}



	}
	
	@Override
	public void linkPriorBOMRevision3(String bomId, String priorBomId,
			String changeRequestId, String affectedObjectId,
			String resultingObjectId, boolean isCalledFromBisSystem,
			String userName, String partNumber,
			String itemId, String bomNumber, String priorPartNumber,
			String priorBomNumber, String priorItemId, String priorBOMType,
			String priorObsoleteRecordFlag, String priorMbomEBomId) {
		
		// This is true only for BOM_TYPE MBOM (compared without case) that has a non-empty
		// CREATED_FROM_EBOM_ID.
		boolean isPriorMbomCreatedFromEbom = isPriorMbomCreatedFromEbom(priorBOMType, priorMbomEBomId);		
		boolean isPriorBOMObsolete = SoluminaUtils.stringEquals(priorObsoleteRecordFlag, "Y");
		
		// When the part number changes, transformations are not copied here. The user is shown an
		// Insert dialog that carries both BOM ids. The dialog is also skipped for BIS callers, and
		// they fall through to the automatic branch below.
		if (!StringUtils.equalsIgnoreCase(partNumber, priorPartNumber) && !isCalledFromBisSystem) {
			
			String params = "BOM_ID=" + wrapUtils.wrapValue(bomId) + ","
					+ "PRIOR_BOM_ID=" + wrapUtils.wrapValue(priorBomId);
			event.showUdv("MFI_3756736B8B4F4D48B4B3356D1DD323FC", "Insert", LanguageUtils.getMessage("apply.prior.transformations"), null,
					params);
			
		} else if (!isPriorMbomCreatedFromEbom || !isPriorBOMObsolete) {
			applyPriorTransformations(bomId, priorBomId);
		}
		
		// These plan updates run on both branches, even when transformations were only offered
		// through the dialog above.
		bomDao.updatePlanBomNumber(priorBomNumber, bomNumber);
		updateAllPlanBuildItemForBOMUpgrade(bomId, itemId, priorBomId, priorItemId);
		plan.setBOMAtLines(bomId,null);
		
		insertAffectedToResultingObjects(changeRequestId, affectedObjectId,
				resultingObjectId, userName);
		event.refreshTool();
		
	}

	private void insertAffectedToResultingObjects(String changeRequestId,
			String affectedObjectId, String resultingObjectId, String userName) {
	// All three ids must be non-empty. Otherwise no affected-to-resulting row is written and
	// nothing is reported.
	if (StringUtils.isNotEmpty(changeRequestId) && StringUtils.isNotEmpty(affectedObjectId) && StringUtils.isNotEmpty(resultingObjectId)) {
				String affectedResultingId = changeRequestDao.selectNextAffectedResultingId();
				changeRequestDao.insertAffectedToResultingObjects(affectedResultingId, changeRequestId, affectedObjectId, resultingObjectId, userName, "INSERTED");
			}
		
	}

	protected boolean isPriorMbomCreatedFromEbom(String priorBOMType, String priorMbomEBomId) {
		return StringUtils.equalsIgnoreCase(priorBOMType, "MBOM") && StringUtils.isNotEmpty(priorMbomEBomId);
	}
	
	/**
	 * Overload for callers with no program; it passes a null priorProgram to the full version.
	 */
	public void cancelPriorBOM(String priorBomId,String priorItemId,String priorBOMType,String priorBOMSubtype,String priorLocationId,String itemId) {
		cancelPriorBOM(priorBomId,priorItemId,priorBOMType,priorBOMSubtype,priorLocationId,itemId,null);
	}
	
	@Override
	 public void cancelPriorBOM(String priorBomId, String priorItemId, String priorBOMType, String priorBOMSubtype, String priorLocationId,String itemId,
                String priorProgram) {
		
		String userName = ContextUtil.getUsername();
				
			// Raising this error is expected to end the call before the prior task or revision is
			// cancelled.
			if (bomDao.selectPlanUsingMbomExists(priorBomId, true))
				message.raiseError("MFI_1826B3D5EE7E49CB8A5F6098B3B3B6C8");
			
			List bomTaskList = taskDao.selectBomTaskInfoByBomId(priorBomId);
			
			// Only the first task row returned is cancelled. When the prior BOM has no task, its
			// revision status is not updated here either.
			if (!bomTaskList.isEmpty()) {
				
				Map bomTaskMap = (Map) bomTaskList.get(0);
				String taskId = (String) bomTaskMap.get("TASK_ID");
				
				taskDao.updateTaskStatus(taskId, "CANCEL", userName, "UPDATED");
				bomDao.updateMBomRevision("CANCEL", userName, priorBomId);
			}

		// The latest component BOM link is recomputed only when the item changes between
		// revisions. When no matching BOM is found, an empty string is passed as the BOM id rather
		// than null.
		if(!SoluminaUtils.stringEquals(itemId, priorItemId)){
			Map<String, Object> compBomMap = bomDao.getMatchingBomDetail(priorItemId, priorBOMType, priorBOMSubtype, priorLocationId, false, 
                                null,priorProgram, globalConfiguration.getLocationMBomLinkParamValue(), globalConfiguration.getProgramMBomLinkParamValue());
			String matchingBomId = compBomMap.isEmpty()? "":(String) compBomMap.get("BOM_ID");
			bomDao.relinkLatestCompBomId(priorItemId, priorLocationId, priorBOMSubtype, matchingBomId,
                                null,priorBOMType,priorProgram);
		}
	}
	
	public void applyPriorTransformations(String bomId, String priorBomId) {
		String bomNumber = null;
		String manufacturingBomChange = null;
		String bomType = null;
		String itemId = null;
		String partNumber = null;
		String externalPLMNumber = null;

		String priorBomNumber = null;
		String priorManufacturingBomChange = null;
		String priorBomType = null;
		String priorPartNumber = null;
		String priorPartChange = null;
		// Either BOM may be missing. The matching fields then stay null and are passed on to the
		// copy calls as null.
		try {
			Map bomInfo = bomDao.selectBomInfo(bomId);
			bomNumber = (String) bomInfo.get("BOM_NO");
			manufacturingBomChange = (String) bomInfo.get("MFG_BOM_CHG");
			bomType = (String) bomInfo.get("BOM_TYPE");
			itemId = (String) bomInfo.get("ITEM_ID");
			partNumber = (String) bomInfo.get("PART_NO");
			externalPLMNumber = (String) bomInfo.get("EXTERNAL_PLM_NO");
			
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		
		try {
			Map priorBomInfo = bomDao.selectBomInfo(priorBomId);
			priorBomNumber = (String) priorBomInfo.get("BOM_NO");
			priorManufacturingBomChange = (String) priorBomInfo.get("MFG_BOM_CHG");
			priorBomType = (String) priorBomInfo.get("BOM_TYPE");
			priorPartNumber = (String) priorBomInfo.get("PART_NO");
			priorPartChange = (String) priorBomInfo.get("PART_CHG");
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		
		// Existing documents, plan line links, alternates and transformed components of the new
		// BOM are cleared before the copy, so that repeated applies do not duplicate them.
		deleteTransformedBomComps(bomId);
		
		// This status is handed to copyMBom for the case named by the variable.
		String intransformationNotDefinedCompBomStatus = "IN PROCESS";
		
		copyMBom(itemId, partNumber, manufacturingBomChange, priorPartNumber, priorPartChange,
			priorBomNumber, priorManufacturingBomChange, "N", "N",
			intransformationNotDefinedCompBomStatus, null, null, null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null, null, null, null,
			null, null, null, null, null, null,
			bomNumber, priorBomType, bomType, bomId, priorBomId, StringUtils.isNotEmpty(priorBomId)?"Create New Revision":"");
		
		copyMBOMTool(bomId, priorBomId, StringUtils.isNotEmpty(priorBomId)?"Create New Revision":"");
		
		copyMBOMDocument(bomId, priorBomId, StringUtils.isNotEmpty(priorBomId)?"Create New Revision":"");
		
		// Transformation rows are inserted only for BOMs that carry an external PLM number.
		if(StringUtils.isNotEmpty(externalPLMNumber))
			insertMBomTransformations(bomId, null, priorBomId);
		event.refreshTool();
	}
	
	protected void deleteTransformedBomComps(String bomId){
		// Each document is removed by its OBJECT_ID. The config row is deleted before the
		// BOM-document link.
		List documentList = bomDao.selectMBomDocumentInfo(bomId, null);
		if(CollectionUtils.isNotEmpty(documentList)){
			Iterator documentIterator = documentList.listIterator();
			while(documentIterator.hasNext()){
				Map documentMap = (Map) documentIterator.next();
				String objectId = (String) documentMap.get("OBJECT_ID"); 
				bomDao.deleteDocumentConfig(bomId, objectId, null);
				bomDao.deleteBOMDocLink(bomId, objectId, null);
			}
		}
		planDao.clearBOMLineAtPlan(bomId, null);
		bomDao.deleteAlternatesOfComponents(null, bomId, null);
		bomDao.deleteTransformedBomComps(bomId);		
		
	}
	
	@Override
	public void delinkPriorBOMRevision(String currentBomId, String priorBomId) {
		// When either id is empty the whole call does nothing, with no error and no refresh.
		if(StringUtils.isNotEmpty(priorBomId) && StringUtils.isNotEmpty(currentBomId)){
			// Delinking is refused if some BOM already names the current BOM as its prior
			// revision. This check runs before any data changes.
			raiseErrorIfRevisionOfResultingBOMExists(currentBomId); 
			// The current BOM gets a freshly generated number in place of the prior BOM's number,
			// and the plans and orders that use it are renumbered to match.
			String newBomNumber = bomNumberGenerator.generateNumberUsingAutoNumber("BOM_NO_GEN");
			bomDao.updateBOMToLinkPriorRevision(currentBomId, null, newBomNumber);
			bomDao.updateBOMNumberInPlanAndOrder(currentBomId, newBomNumber);
			
			String priorProgram=null,itemId=null,priorLocationId = null;
			String priorBOMSubtype = null, priorBOMType =null, priorItemId = null, priorBOMStatus = null;
			try {
				Map<String, Object> bomInfo = bomDao.selectBomInfo(priorBomId);
				priorBOMStatus = (String) bomInfo.get("MFG_BOM_STATUS");
				priorItemId = (String) bomInfo.get("ITEM_ID");
				priorBOMType = (String) bomInfo.get("BOM_TYPE");
				priorBOMSubtype = (String) bomInfo.get("BOM_SUBTYPE");
				priorLocationId = (String) bomInfo.get("LOCATION_ID");
				priorProgram = (String) bomInfo.get("PROGRAM");
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
			
			try {
				Map<String, Object> bomInfo = bomDao.selectBomInfo(currentBomId);
				itemId = (String) bomInfo.get("ITEM_ID");
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
			
			// Only a prior BOM that was cancelled is restored. Other statuses leave its task and
			// links untouched.
			if (StringUtils.equalsIgnoreCase(priorBOMStatus, "CANCEL")) {
				// The returned status is the restored queue type when a CANCEL task exists, and
				// stays CANCEL otherwise. resetBOMLinks receives that value.
				priorBOMStatus = updateTaskAndReturnPriorBOMStatus(priorBomId, priorBOMStatus);
				if(!SoluminaUtils.stringEquals(itemId, priorItemId)){
					Map<String, Object> compBomMap = bomDao.getMatchingBomDetail(priorItemId, priorBOMType, priorBOMSubtype, priorLocationId, false,
                                                null,priorProgram, globalConfiguration.getLocationMBomLinkParamValue(), globalConfiguration.getProgramMBomLinkParamValue());
					String matchingBomId = compBomMap.isEmpty()? "":(String) compBomMap.get("BOM_ID");
					resetBOMLinks(priorItemId, priorLocationId, priorBOMSubtype, matchingBomId,
                                                null,priorBOMType,priorBOMStatus,priorProgram);
				}
			}
			
			event.refreshTool();
		}
	
	}
	
	/**
	 * The first CANCEL task goes back to IN QUEUE, and the BOM revision takes that task's
	 * QUEUE_TYPE as its new status.
	 */
	protected String updateTaskAndReturnPriorBOMStatus(String priorBomId, String priorBOMStatus){		
		List cancelTasksList = bomDao.selectBomTaskForStatus(priorBomId, "CANCEL");		
		if(CollectionUtils.isNotEmpty(cancelTasksList)){			
			String userName = ContextUtil.getUsername();
			Map cancelTaskMap = (Map) cancelTasksList.get(0);
			String taskId = (String) cancelTaskMap.get("TASK_ID");
			String queueType = (String) cancelTaskMap.get("QUEUE_TYPE");
			taskDao.updateTaskStatus(taskId, "IN QUEUE", userName, "UPDATED");
			bomDao.updateMBomRevision(queueType, userName, priorBomId);
			priorBOMStatus = queueType;
		}
		return priorBOMStatus;
	}
	
	/**
	 * An empty lookup counts as "no revision exists". Any row returned raises the error.
	 */
	protected void raiseErrorIfRevisionOfResultingBOMExists(String currentBomId){
		Map<String, Object> bomRevMap = null;
		try {
			bomRevMap = bomDao.selectPriorBOMInfo(currentBomId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		if(bomRevMap != null)
			message.raiseError("MFI_D92923EA0A094E2B8C9015C74EC491EF");
	}

	/**
	 * Delegates to the longer overload with a null final argument.
	 */
	public void updateComponent(String parentItemId,
			String parentManufacturingBomChange, String manufacturingBomChange,
			String itemId, Number quantity, String findNumber,
			String serialFlag, String lotFlag, String expFlag, String spoolFlag,
			String itemNotes, String effectivityType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate,
			Date effectivityThruDate, String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom,
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3,
			String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6,
			String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9,
			String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,
			String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553,
			String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNumber1,
			Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4,
			Number ucfMbomNumber5, Date ucfMbomDate1, Date ucfMbomDate2,
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String ucfMbomFlag1,
			String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4,
			String ucfMbomFlag5, String bomLineNumber, String optDc1Flag,
			String optDc2Flag, String optDc3Flag, String optDc4Flag,
                        String program, String project,String workLocation,String bomId,String bomLineId,String phantomKitFlag,
                        String uom) {
            updateComponent(parentItemId, parentManufacturingBomChange, manufacturingBomChange,
                itemId, quantity, findNumber, serialFlag, lotFlag, expFlag, spoolFlag, itemNotes,
                effectivityType, effectivityFrom, effectivityThru, effectivityFromDate,
                effectivityThruDate, bomNumber, parentBomNumber, bomComponentId, lineNo, calledFrom,
                ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, 
                ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12,
                ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552,
                ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNumber1, ucfMbomNumber2,
                ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3,
                ucfMbomDate4, ucfMbomDate5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
                ucfMbomFlag5, bomLineNumber, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag,
                program,project,workLocation,bomId,bomLineId, phantomKitFlag, uom, null);
        }

}
