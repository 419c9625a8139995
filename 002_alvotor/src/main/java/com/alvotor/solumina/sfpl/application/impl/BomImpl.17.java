package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class BomImpl implements IBom {
	private IBomDao bomDao = null;
	private IMessage message = null;
	private IItemDao itemDao = null;
	private DataFieldMaxValueIncrementer soluminaSequence = null;
	private IDateUtils dateUtils = null;
	private IAutoNumberGenerator bomNumberGenerator = null;
	protected Log logger=LogFactory.getLog(BomImpl.class);
	private IParameters parameters = null;
	private IDocumentTypeDao documentTypeDao = null;

	protected String ifWorkflowExistsThenSetBomSubTypeToNull(String txtMfgBomType, String lovManufacturingBomSubType)
	{
		// The subtype is kept only when a workflow exists for this BOM type and subtype pair;
		// otherwise null is returned.
		boolean blnWorkFlowExists = documentTypeDao.selectWorkFlowExists(txtMfgBomType, lovManufacturingBomSubType);
		if(!blnWorkFlowExists)
		{
			lovManufacturingBomSubType = null;
		}
		return lovManufacturingBomSubType;
	}


	/**
	 * This method return Work Flow, if its exists, otherwise returns empty String
	 */
	protected String setDefaultWorkFlow(String txtMfgBomType, String lovManufacturingBomSubType)
	{
		String txtWorkFlow="";
		try{
		// With no default workflow row the empty string is returned, not null.
		Map defaultWorkFlowMap=bomDao.selectDefaultWorkFlow(txtMfgBomType, lovManufacturingBomSubType);
		txtWorkFlow = (String)defaultWorkFlowMap.get("WORK_FLOW");
		}catch(EmptyResultDataAccessException e){
			logger.debug(e.getMessage(),e);
		}

		return txtWorkFlow;

	}

	protected String setMbomRevDate()
	{

		String manufacturingBomDateParam = null;
		// The date is formatted with the session date mask and parsed back, then the start time is
		// appended. With a mask that has no time fields this drops the time of day, for example
		// system time 14:32 becomes the start of the same day.
		SimpleDateFormat formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));
	    manufacturingBomDateParam = formatter.format(dateUtils.selectDBSystemDate());
		java.util.Date tempMfgDateDate = null;
		try {
			tempMfgDateDate = SoluminaUtils.parseDate(manufacturingBomDateParam);
		} catch (ParseException parseException) {
			logger.debug(parseException.getMessage(), parseException);
			// raiseError is expected to stop processing here; if it returned normally, the null
			// date would be passed to appendStartTime.
			message.raiseError ("MFI_C836B35943E843668055C8183126E756", parseException.getMessage(),parameters.getClientSessionParameter("@DATE_MASK"));
		}
		tempMfgDateDate = dateUtils.appendStartTime(tempMfgDateDate);
		manufacturingBomDateParam=formatter.format(tempMfgDateDate);
		return manufacturingBomDateParam;

	}

	public String insertRevision(String partNumberParam, String partChangeParam,
			String manufacturingBomChangeParam, String commentsParameter,
			String udvNameVch1,
			String udvNameVch2,
			String udvNameVch3,
			String udvNameVch4,
			String udvNameVch5,
			String udvNameVch6,
			String udvNameVch7,
			String udvNameVch8,
			String udvNameVch9,
			String udvNameVch10,
			String udvNameVch11,
			String udvNameVch12,
			String udvNameVch13,
			String udvNameVch14,
			String udvNameVch15,
			String udvNameVch2551,
			String udvNameVch2552,
			String udvNameVch2553,
			String udvNameVch40001,
			String udvNameVch40002,
			Number udvNameNum1,
			Number udvNameNum2,
			Number udvNameNum3,
			Number udvNameNum4,
			Number udvNameNum5,
			String udvNameFlag1,
			String udvNameFlag2,
			String udvNameFlag3,
			String udvNameFlag4,
			String udvNameFlag5,
			java.util.Date udvNameDate1,
			java.util.Date udvNameDate2,
			java.util.Date udvNameDate3,
			java.util.Date udvNameDate4,
			java.util.Date udvNameDate5,
			String udvMfgBomPositionalOptions,
			String udvMfgBomAltBomNo,
			String udvMfgBomProgram,
			String udvMfgBomLoc,
			String udvMfgBomTypeId,
			String udvMfgBomProject,
			String udvMfgBomGrp1,
			String udvMfgBomGrp2,
			java.util.Date udvMfgBomRevisionDate,
			String udvMbomRevNameVch1,
			String udvMbomRevNameVch2,
			String udvMbomRevNameVch3,
			String udvMbomRevNameVch4,
			String udvMbomRevNameVch5,
			String udvMbomRevNameVch6,
			String udvMbomRevNameVch7,
			String udvMbomRevNameVch8,
			String udvMbomRevNameVch9,
			String udvMbomRevNameVch10,
			String udvMbomRevNameVch11,
			String udvMbomRevNameVch12,
			String udvMbomRevNameVch13,
			String udvMbomRevNameVch14,
			String udvMbomRevNameVch15,
			String udvNameVch2551p,
			String udvNameVch2552p,
			String udvNameVch2553p,
			String udvNameVch40001p,
			String udvNameVch40002p,
			Number udvMbomRevNameNum1,
			Number udvMbomRevNameNum2,
			Number udvMbomRevNameNum3,
			Number udvMbomRevNameNum4,
			Number udvMbomRevNameNum5,
			java.util.Date udvMbomRevNameDate1,
			java.util.Date udvMbomRevNameDate2,
			java.util.Date udvMbomRevNameDate3,
			java.util.Date udvMbomRevNameDate4,
			java.util.Date udvMbomRevNameDate5,
			String udvMbomRevFlag1,
			String udvMbomRevFlag2,
			String udvMbomRevFlag3,
			String udvMbomRevFlag4,
			String udvMbomRevFlag5,
			String chbParentDifferent,
			String chbPhantomKit,
			String lovManufacturingBomSubType,
			String lovWorkflow,
			String txtParentBomID,
			String mbomCopyComponent,
			String mbomCopyRelDoc,
			String mbomCopyRelTool,
			String mbomObsoleteRecord,
			String txtChangeRequestID,
			String txtPlannedActionID,
			String txtPWPId,
			String calledFrom,
			String ebomId,
			String associateChange) {

		// Delegates with isCalledFromBisService set to false and mbomCopyRelEffectivities set to
		// "Y".
		return insertRevision(partNumberParam, partChangeParam, manufacturingBomChangeParam, commentsParameter, udvNameVch1, udvNameVch2, udvNameVch3, udvNameVch4, udvNameVch5, udvNameVch6, udvNameVch7, udvNameVch8, udvNameVch9, udvNameVch10, udvNameVch11, udvNameVch12, udvNameVch13, udvNameVch14, udvNameVch15, udvNameVch2551, udvNameVch2552, udvNameVch2553, udvNameVch40001, udvNameVch40002, udvNameNum1, udvNameNum2, udvNameNum3, udvNameNum4, udvNameNum5, udvNameFlag1, udvNameFlag2, udvNameFlag3, udvNameFlag4, udvNameFlag5, udvNameDate1, udvNameDate2, udvNameDate3, udvNameDate4, udvNameDate5, udvMfgBomPositionalOptions, udvMfgBomAltBomNo, udvMfgBomProgram, udvMfgBomLoc, udvMfgBomTypeId, udvMfgBomProject, udvMfgBomGrp1, udvMfgBomGrp2, udvMfgBomRevisionDate, udvMbomRevNameVch1, udvMbomRevNameVch2, udvMbomRevNameVch3, udvMbomRevNameVch4, udvMbomRevNameVch5, udvMbomRevNameVch6, udvMbomRevNameVch7, udvMbomRevNameVch8, udvMbomRevNameVch9, udvMbomRevNameVch10, udvMbomRevNameVch11, udvMbomRevNameVch12, udvMbomRevNameVch13, udvMbomRevNameVch14, udvMbomRevNameVch15, udvNameVch2551p, udvNameVch2552p, udvNameVch2553p, udvNameVch40001p, udvNameVch40002p, udvMbomRevNameNum1, udvMbomRevNameNum2, udvMbomRevNameNum3, udvMbomRevNameNum4, udvMbomRevNameNum5, udvMbomRevNameDate1, udvMbomRevNameDate2, udvMbomRevNameDate3, udvMbomRevNameDate4, udvMbomRevNameDate5, udvMbomRevFlag1, udvMbomRevFlag2, udvMbomRevFlag3, udvMbomRevFlag4, udvMbomRevFlag5, chbParentDifferent, chbPhantomKit, lovManufacturingBomSubType, lovWorkflow, txtParentBomID, mbomCopyComponent, mbomCopyRelDoc, mbomCopyRelTool, mbomObsoleteRecord, txtChangeRequestID, txtPlannedActionID, txtPWPId, calledFrom, ebomId, associateChange, false,"Y");
	}


	/**
	 * Creates a new manufacturing BOM revision. Returns null when the latest revision
	 * of the parent BOM is neither complete nor cancelled.
	 */
	public String insertRevision(String partNumberParam, String partChangeParam,
			String manufacturingBomChangeParam, String commentsParameter,
			String udvNameVch1,
			String udvNameVch2,
			String udvNameVch3,
			String udvNameVch4,
			String udvNameVch5,
			String udvNameVch6,
			String udvNameVch7,
			String udvNameVch8,
			String udvNameVch9,
			String udvNameVch10,
			String udvNameVch11,
			String udvNameVch12,
			String udvNameVch13,
			String udvNameVch14,
			String udvNameVch15,
			String udvNameVch2551,
			String udvNameVch2552,
			String udvNameVch2553,
			String udvNameVch40001,
			String udvNameVch40002,
			Number udvNameNum1,
			Number udvNameNum2,
			Number udvNameNum3,
			Number udvNameNum4,
			Number udvNameNum5,
			String udvNameFlag1,
			String udvNameFlag2,
			String udvNameFlag3,
			String udvNameFlag4,
			String udvNameFlag5,
			java.util.Date udvNameDate1,
			java.util.Date udvNameDate2,
			java.util.Date udvNameDate3,
			java.util.Date udvNameDate4,
			java.util.Date udvNameDate5,
			String udvMfgBomPositionalOptions,
			String udvMfgBomAltBomNo,
			String udvMfgBomProgram,
			String udvMfgBomLoc,
			String udvMfgBomTypeId,
			String udvMfgBomProject,
			String udvMfgBomGrp1,
			String udvMfgBomGrp2,
			java.util.Date udvMfgBomRevisionDate,
			String udvMbomRevNameVch1,
			String udvMbomRevNameVch2,
			String udvMbomRevNameVch3,
			String udvMbomRevNameVch4,
			String udvMbomRevNameVch5,
			String udvMbomRevNameVch6,
			String udvMbomRevNameVch7,
			String udvMbomRevNameVch8,
			String udvMbomRevNameVch9,
			String udvMbomRevNameVch10,
			String udvMbomRevNameVch11,
			String udvMbomRevNameVch12,
			String udvMbomRevNameVch13,
			String udvMbomRevNameVch14,
			String udvMbomRevNameVch15,
			String udvMbomRevNameVch2551p,
			String udvMbomRevNameVch2552p,
			String udvMbomRevNameVch2553p,
			String udvMbomRevNameVch40001p,
			String udvMbomRevNameVch40002p,
			Number udvMbomRevNameNum1,
			Number udvMbomRevNameNum2,
			Number udvMbomRevNameNum3,
			Number udvMbomRevNameNum4,
			Number udvMbomRevNameNum5,
			java.util.Date udvMbomRevNameDate1,
			java.util.Date udvMbomRevNameDate2,
			java.util.Date udvMbomRevNameDate3,
			java.util.Date udvMbomRevNameDate4,
			java.util.Date udvMbomRevNameDate5,
			String udvMbomRevFlag1,
			String udvMbomRevFlag2,
			String udvMbomRevFlag3,
			String udvMbomRevFlag4,
			String udvMbomRevFlag5,
			String chbParentDifferent,
			String chbPhantomKit,
			String lovManufacturingBomSubType,
			String lovWorkflow,
			String txtParentBomID,
			String mbomCopyComponent,
			String mbomCopyRelDoc,
			String mbomCopyRelTool,
			String mbomObsoleteRecord,
			String txtChangeRequestID,
			String txtPlannedActionID,
			String txtPWPId,
			String calledFrom,
			String ebomId,
			String associateChange,
			boolean isCalledFromBisService,
			String mbomCopyRelEffectivities
			)
	{

		String mfgBomNoId = null;
		String previousBomId = null;
		String previousBomStatus=null;
		String txtPrevMfgBomType = null;
		String txtPrevMBomChange = null;
		String txtPrevItemNo = null;
		String txtPrevPositionFlag = null;
		String txtPrevPartNo = null;
		String txtPrevPartChange = null;
		String txtPrevItemNoId1 = null;
		java.util.Date txtPrevMbomRevDate = null;
		String bomId = null;
		String taskType = null;
		String queueType = null;
		String securityGroup = null;
		String commodityJurisdiction = null;
		String commodityClassification = null;
		Map partInformation = null;
		String externalPlmNo = null;
		boolean locationChanged = false;
		Map eBomInformationMap = new HashMap<>();
		// A null revision date falls back to the database system date, so the insert and the
		// finalize step always receive a non-null date.
		udvMfgBomRevisionDate=udvMfgBomRevisionDate!=null?udvMfgBomRevisionDate:(dateUtils.selectDBSystemDate());
		boolean allowBisService=false;

			//Previous BOM information
			if(StringUtils.isNotEmpty(txtParentBomID))
			{
				Map map = null;
				// The parent ID is first swapped for the BOM_ID of the parent's latest revision;
				// if that lookup finds nothing, the given ID is kept, so the status checked below
				// is the latest revision's status.
				mfgBomNoId=setLatestBomId(txtParentBomID);
				try{
					map = bomDao.selectBomInfo(mfgBomNoId);
					externalPlmNo =(String)map.get("EXTERNAL_PLM_NO");
					previousBomStatus=(String)map.get("MFG_BOM_STATUS");
					previousBomId = (String)map.get("BOM_ID");
					txtPrevItemNo = (String)map.get("BOM_NO");
					txtPrevMBomChange = (String)map.get("MFG_BOM_CHG");
					txtPrevMfgBomType = (String)map.get("BOM_TYPE");
					txtPrevMbomRevDate = (java.util.Date)map.get("MBOM_REV_DATE");
					txtPrevPartNo = (String)map.get("PART_NO");
					txtPrevPartChange = (String)map.get("PART_CHG");
					txtPrevItemNoId1 = (String)map.get("ITEM_ID");

					//A BOM with an external PLM number may only be revised outside BIS when it originates from an EBOM
					if(StringUtils.isNotEmpty(externalPlmNo) && !isCalledFromBisService){
						// The check looks only at BOM_NO from the parent row, so a parent row
						// without BOM_NO is judged by what mbomRevisionOriginsFromEbom returns for
						// null.
						if(isNotMbomOrNotCreatedFromEbom(map)){
							message.raiseError ("MFI_084E6FA4AE414545BD1F3D14975B7007", udvMfgBomTypeId);
						}else{
							// allowBisService is set only on this path, and it alone decides
							// whether the external PLM number is copied onto the new revision; in
							// every other case null is inserted instead.
							allowBisService=true;
						}
					}

				}catch(EmptyResultDataAccessException ex){
					logger.debug(ex.getMessage(), ex);
				}

			}

			// Privileges and mandatory fields are validated after the parent lookup, so a parent
			// whose external PLM number blocks revision raises its error before these checks run.
			validatePrivsAndMandatoryFields(partNumberParam, udvMfgBomTypeId, lovManufacturingBomSubType, lovWorkflow, txtChangeRequestID, txtPWPId);

			// The part change is normalised here, before the item lookup and the PBOM check, so
			// both use the same value that is later passed on to finalizeRevisionInsertion.
			partChangeParam = getPartChangeIfItIsEmpty(partChangeParam);

			String itemId = setItemIdOrRaiseErrorIfItemDoesNotExists(partNumberParam, partChangeParam);
			Number pbomRevision = getLatestPBomRevisionAndRaiseErrorIfPBomExists(partNumberParam, partChangeParam, udvMfgBomAltBomNo, udvMfgBomTypeId, txtParentBomID, itemId);
			boolean pbomRevisionInProcessStatusExists = bomDao.pbomRevInProcesStatusExists(itemId);
			Map bomNolevelInformation = null;
			// The location ID is resolved once and used both for the change check against the
			// parent BOM number and for the insert.
			String bomLocationId = getLocationId(udvMfgBomLoc);

			//BOM number level information is needed when revising from a parent BOM
			if(StringUtils.isNotEmpty(txtParentBomID)){
				List<Map<String,Object>> mbomNoLevelInfoList = bomDao.selectMbomNoLevelInformation(txtParentBomID);
				// An empty list leaves bomNolevelInformation null, locationChanged false and the
				// security and commodity fields null; with a parent ID present they are not filled
				// from the part or the EBOM later either.
				if(!mbomNoLevelInfoList.isEmpty()){
					bomNolevelInformation  = mbomNoLevelInfoList.get(0);
					commodityJurisdiction = (String)bomNolevelInformation.get("COMMODITY_JURISDICTION");
					commodityClassification = (String)bomNolevelInformation.get("COMMODITY_CLASSIFICATION");
					securityGroup = (String)bomNolevelInformation.get("SECURITY_GROUP");
					raiseErrorIfBomTypeDoNotMatch((String)bomNolevelInformation.get("BOM_TYPE"), udvMfgBomTypeId, partNumberParam, partChangeParam);
					// Any difference in location, subtype or program from the parent BOM number
					// forces a new BOM number below.
					locationChanged = isLocationOrSubtypeOrProgramChanged(bomNolevelInformation, bomLocationId, lovManufacturingBomSubType, udvMfgBomProgram);
				}
			}

			//New BOM number when location, subtype or program changed
			if(locationChanged){
				// A new BOM number is generated and the parent links are cleared, so the revision
				// is inserted as the first of a new BOM number; both IDs become empty strings, so
				// later isEmpty checks treat the parent as absent.
				udvMfgBomAltBomNo = bomNumberGenerator.generateNumberUsingAutoNumber("BOM_NO_GEN");
				txtParentBomID = "";
				mfgBomNoId = "";
				message.showMessage("MFI_D1D8462740784C5E9F8B1A9CF22C805A");
			}else{
				// Returns null when the parent revision is neither COMPLETE nor CANCEL (compared
				// case-insensitively). No row is inserted; parameters for the existing open
				// revision are generated instead.
				if(StringUtils.isNotEmpty(txtParentBomID) && !StringUtils.equalsIgnoreCase(previousBomStatus,"COMPLETE")
						&& !StringUtils.equalsIgnoreCase(previousBomStatus,"CANCEL")){
					generateParametersAndShowUdvForBom(txtChangeRequestID,txtPlannedActionID , txtPWPId, mfgBomNoId, txtPrevPartNo, txtPrevPartChange, txtPrevItemNoId1);
					return null;//return if Parent Bom is not empty and bom Status is not Complete or cancel
				}
				// Runs only when the BOM number is kept, so a cyclic-relationship check is never
				// made against a parent that was just detached.
				checkForCyclicRelationship(previousBomId, txtPrevItemNoId1, itemId);
			}

			// Called after the parent ID may have been cleared, so a location change is handled as
			// having no previous BOM change.
			manufacturingBomChangeParam = checkAndGetManufacturingBomChangeIfEmpty(manufacturingBomChangeParam,txtParentBomID ,txtPrevMBomChange);

			updateBomNoRelatedFieldsIfChanged(udvMfgBomAltBomNo,udvMfgBomProject,udvMfgBomGrp1,udvMfgBomGrp2,bomNolevelInformation);

			//Get TaskType and QueueType
			taskType = getTaskType(udvMfgBomTypeId, lovManufacturingBomSubType, lovWorkflow);
			queueType = getQueueType(calledFrom, taskType);


			//New Bom ID for insertion
			bomId = soluminaSequence.nextStringValue();

			//Without a parent BOM, security and commodity data come from the EBOM or from the part
			if (StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM") && StringUtils.isEmpty(txtParentBomID))
			{
				// The EBOM map is kept and passed to finalizeRevisionInsertion; on other paths it
				// stays an empty HashMap, not null.
				eBomInformationMap = bomDao.selectBomInfo(ebomId);
				commodityJurisdiction = (String)eBomInformationMap.get("COMMODITY_JURISDICTION");
				commodityClassification = (String)eBomInformationMap.get("COMMODITY_CLASSIFICATION");
				// The EBOM stores the security group under BOM_SECURITY_GROUP, whereas the part
				// and the BOM-number level use SECURITY_GROUP.
				securityGroup = (String)eBomInformationMap.get("BOM_SECURITY_GROUP");
			}
			else if(StringUtils.isEmpty(txtParentBomID))
			{
				partInformation = itemDao.selectPartInformation(itemId);
				commodityJurisdiction = (String)partInformation.get("COMMODITY_JURISDICTION");
				commodityClassification = (String)partInformation.get("COMMODITY_CLASSIFICATION");
				securityGroup = (String)partInformation.get("SECURITY_GROUP");
			}

			bomDao.insertMBomRevision(itemId, manufacturingBomChangeParam, commentsParameter, ContextUtil.getUsername(), queueType,
					udvMfgBomAltBomNo, udvMfgBomProgram, bomLocationId, udvMfgBomTypeId, udvMfgBomProject,
					udvMfgBomGrp1, udvMfgBomGrp2, udvMfgBomRevisionDate, allowBisService?externalPlmNo:null,
					udvMbomRevNameVch1,
					udvMbomRevNameVch2,
					udvMbomRevNameVch3,
					udvMbomRevNameVch4,
					udvMbomRevNameVch5,
					udvMbomRevNameVch6,
					udvMbomRevNameVch7,
					udvMbomRevNameVch8,
					udvMbomRevNameVch9,
					udvMbomRevNameVch10,
					udvMbomRevNameVch11,
					udvMbomRevNameVch12,
					udvMbomRevNameVch13,
					udvMbomRevNameVch14,
					udvMbomRevNameVch15,
					udvMbomRevNameVch2551p,
					udvMbomRevNameVch2552p,
					udvMbomRevNameVch2553p,
					udvMbomRevNameVch40001p,
					udvMbomRevNameVch40002p,
					udvMbomRevNameNum1,
					udvMbomRevNameNum2,
					udvMbomRevNameNum3,
					udvMbomRevNameNum4,
					udvMbomRevNameNum5,
					udvMbomRevNameDate1,
					udvMbomRevNameDate2,
					udvMbomRevNameDate3,
					udvMbomRevNameDate4,
					udvMbomRevNameDate5,
					udvMbomRevFlag1,
					udvMbomRevFlag2,
					udvMbomRevFlag3,
					udvMbomRevFlag4,
					udvMbomRevFlag5,
					securityGroup, chbPhantomKit, bomId, lovManufacturingBomSubType, lovWorkflow,
					mfgBomNoId, "N", null, commodityJurisdiction, commodityClassification, ebomId);

			return finalizeRevisionInsertion(partNumberParam, partChangeParam, manufacturingBomChangeParam,
					udvNameVch1,
					udvNameVch2,
					udvNameVch3,
					udvNameVch4,
					udvNameVch5,
					udvNameVch6,
					udvNameVch7,
					udvNameVch8,
					udvNameVch9,
					udvNameVch10,
					udvNameVch11,
					udvNameVch12,
					udvNameVch13,
					udvNameVch14,
					udvNameVch15,
					udvNameVch2551,
					udvNameVch2552,
					udvNameVch2553,
					udvNameVch40001,
					udvNameVch40002,
					udvNameNum1,
					udvNameNum2,
					udvNameNum3,
					udvNameNum4,
					udvNameNum5,
					udvNameFlag1,
					udvNameFlag2,
					udvNameFlag3,
					udvNameFlag4,
					udvNameFlag5,
					udvNameDate1,
					udvNameDate2,
					udvNameDate3,
					udvNameDate4,
					udvNameDate5,
					udvMfgBomPositionalOptions, udvMfgBomAltBomNo, udvMfgBomTypeId, udvMfgBomRevisionDate, lovManufacturingBomSubType, txtParentBomID, mbomCopyComponent, mbomCopyRelDoc, mbomCopyRelTool, txtChangeRequestID, txtPlannedActionID, txtPWPId, calledFrom, ebomId, associateChange, isCalledFromBisService, mbomCopyRelEffectivities,
					previousBomId, txtPrevItemNo,txtPrevMBomChange, txtPrevMfgBomType, txtPrevPositionFlag, txtPrevPartNo, txtPrevPartChange, txtPrevItemNoId1, txtPrevMbomRevDate, itemId,
					pbomRevision, pbomRevisionInProcessStatusExists,
					locationChanged,  bomLocationId,  null, taskType, queueType, bomId, eBomInformationMap, udvMfgBomProgram
			);

	}

	protected boolean isNotMbomOrNotCreatedFromEbom(Map bomInfo){
		// True when this BOM number's revisions do not originate from an EBOM.
		return !bomDao.mbomRevisionOriginsFromEbom((String)bomInfo.get("BOM_NO"));
	}

	protected String setItemIdOrRaiseErrorIfItemDoesNotExists(String txtPartNumberParam, String txtPartChangeParam){

		String itemId = itemDao.selectItemId(txtPartNumberParam, txtPartChangeParam);
		raiseErrorIfItemIdDoesNotExists(itemId);
		return itemId;
	}

	protected String setLatestBomId(String txtParentBomID){
		Map latestBomRevInfo =null;
		try{
			latestBomRevInfo = bomDao.selectLatestBomRevInfo(txtParentBomID);
		}catch(EmptyResultDataAccessException ex){
			logger.debug(ex.getMessage(), ex);
		}
		// A null or empty result falls back to the given parent ID, so this never returns null
		// unless the input was null.
		return (latestBomRevInfo !=null && !latestBomRevInfo.isEmpty()) ?(String)latestBomRevInfo.get("BOM_ID"):txtParentBomID;
	}



}
