package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class BomImpl implements IBom {	
	private IBomDao bomDao = null;
	private IMessage message = null;
	private IItemDao itemDao = null;
	private IEvent event = null;
	private IAutoNumberGenerator bomNumberGenerator = null;
	
	protected Log logger = LogFactory.getLog(BomImpl.class);
	private IParse parse = null;

	/**
	 * Creates a new MBOM revision from the given previous revision. When not called from the BIS system,
	 * the components, documents and tools of the EBOM are copied into the new revision afterwards;
	 * when called from the BIS system, the new revision is linked to the prior one.
	 */
	protected void createRevisionFromPreviousMBom(String fromEbomId, String itemId, String fromBomId,
			String fromBomNumber, String fromManufacturingBomChange,
			String fromBomType, String fromPartNumber,
			String fromPartChange, String fromComments, String fromProgram,
			String fromProject, String frmPlgGrp, String frmEngGrp,
			String fromPhantomKit, String fromBomSubType, String fromLocation, String fromWorkFlow,
			String ucfMbomRevVch1, String ucfMbomRevVch2, String ucfMbomRevVch3, String ucfMbomRevVch4,
			String ucfMbomRevVch5, String ucfMbomRevVch6, String ucfMbomRevVch7, String ucfMbomRevVch8,
			String ucfMbomRevVch9, String ucfMbomRevVch10, String ucfMbomRevVch11, String ucfMbomRevVch12,
			String ucfMbomRevVch13, String ucfMbomRevVch14, String ucfMbomRevVch15, String ucfMbomRevVch2551,
			String ucfMbomRevVch2552, String ucfMbomRevVch2553, String ucfMbomRevVch40001, String ucfMbomRevVch40002, 
			Number ucfMbomRevNum1, Number ucfMbomRevNum2, Number ucfMbomRevNum3, Number ucfMbomRevNum4, Number ucfMbomRevNum5, 
			String ucfMbomRevFlag1, String ucfMbomRevFlag2, String ucfMbomRevFlag3, String ucfMbomRevFlag4, String ucfMbomRevFlag5, 
			java.util.Date ucfMbomRevDate1, java.util.Date ucfMbomRevDate2, java.util.Date ucfMbomRevDate3, java.util.Date ucfMbomRevDate4, java.util.Date ucfMbomRevDate5,
			String parentBomId, String copyComponentFlag, String copyRelatedDocuments,
			String copyRelatedTools, String calledFrom, boolean isCalledFromBisSystem, boolean isRelatedMbomExistsForEBom) {

		// Effectivities are always copied on this path, whichever system made the call.
		String copyRelatedEffectivities = "Y";
		
		// A BIS-originated revision has no parent and copies components, documents and tools
		// during insertRevision; otherwise the prior BOM becomes the parent and the copy is done
		// below by copyMBom, copyMBOMDocument and copyMBOMTool instead.
		if (isCalledFromBisSystem) {

			parentBomId = null;		
			copyComponentFlag = "Y";			
			copyRelatedDocuments = "Y";
			copyRelatedTools= "Y";

		} else {

			parentBomId = fromBomId;	
			copyComponentFlag = "N";			
			copyRelatedDocuments = "N";
			copyRelatedTools = "N";
		}	
		
		// With no MBOM yet for the EBOM, the new record is forced to type MBOM with a freshly
		// generated number and a workflow looked up for MBOM plus the sub type; nulling fromBomId
		// also stops the prior-revision link at the end.
		if (!isRelatedMbomExistsForEBom) {		
		 
			fromBomType ="MBOM";
			// Raises MFI_53 when no workflow is configured for this type and sub type, so number
			// generation below is never reached in that case.
			fromWorkFlow = selectRelatedDefaultWokFlowBasedOnDocTypeSubType(fromBomType, fromBomSubType);				
			fromBomNumber = bomNumberGenerator.generateNumberUsingAutoNumber("BOM_NO_GEN");			
			fromBomId = null;
		}
		
		String bomId = insertRevision (fromPartNumber, fromPartChange,fromManufacturingBomChange, fromComments,
				 null, null, null, null, null, null, null, null, null, null,
				 null, null, null, null, null, null, null, null, null, null,
				 null, null, null, null, null, null, null, null, null, null,
				 null, null, null, null, null, null,
				 fromBomNumber, fromProgram, fromLocation, fromBomType, fromProject, frmPlgGrp,frmEngGrp,null, 
				 ucfMbomRevVch1, ucfMbomRevVch2, ucfMbomRevVch3, ucfMbomRevVch4, ucfMbomRevVch5, ucfMbomRevVch6, 
				 ucfMbomRevVch7, ucfMbomRevVch8, ucfMbomRevVch9, ucfMbomRevVch10, ucfMbomRevVch11, 
				 ucfMbomRevVch12, ucfMbomRevVch13, ucfMbomRevVch14, ucfMbomRevVch15, ucfMbomRevVch2551,
				 ucfMbomRevVch2552, ucfMbomRevVch2553, ucfMbomRevVch40001, ucfMbomRevVch40002, 
				 ucfMbomRevNum1, ucfMbomRevNum2, ucfMbomRevNum3, ucfMbomRevNum4, ucfMbomRevNum5, 
				 ucfMbomRevDate1, ucfMbomRevDate2, ucfMbomRevDate3, ucfMbomRevDate4, ucfMbomRevDate5, 
				 ucfMbomRevFlag1, ucfMbomRevFlag2, ucfMbomRevFlag3, ucfMbomRevFlag4, ucfMbomRevFlag5, null, 
				 fromPhantomKit, fromBomSubType, fromWorkFlow, parentBomId, copyComponentFlag, 
				 copyRelatedDocuments, copyRelatedTools, "N", null, null, null, calledFrom, fromEbomId, null, isCalledFromBisSystem, copyRelatedEffectivities);
		
		// An empty bomId means no revision was created, so nothing is copied into it.
		if (StringUtils.isNotEmpty(bomId) && !isCalledFromBisSystem) {			
		
			// The part number and MBOM change are passed as both target and source, and the status
			// "IN PROCESS" is set on the copied data.
			copyMBom(itemId, fromPartNumber, fromManufacturingBomChange, 
					fromPartNumber, fromPartChange,fromBomNumber, fromManufacturingBomChange, 
					null, null, "IN PROCESS",
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null,
					fromBomNumber, fromBomType, fromBomType, bomId, fromEbomId, calledFrom );		
			
			copyMBOMDocument(bomId, fromEbomId, calledFrom);
			
			copyMBOMTool(bomId, fromEbomId, calledFrom);
		}		
		
		// Linking needs both a new id and a surviving prior id; fromBomId is null here whenever no
		// related MBOM existed.
		if (isCalledFromBisSystem && StringUtils.isNotEmpty(bomId)&& StringUtils.isNotEmpty(fromBomId)) {
			linkPriorBOMRevision(bomId, fromBomId, null, null, null, isCalledFromBisSystem);			
		}
	}
	
	/**
	 * This method returns the revision information of the given EBOM in a list if it is not obsolete.
	 * 
	 * @param fromEbomId
	 * @param itemId
	 * @return List<Map>- consisting of the non obsolete revision information
	 */
	protected List<Map> selectNonObsoleteEbomInfoIfMbomNotExist(String fromEbomId, String itemId) {
		
		// The result holds at most one map, the revision row itself.
		List<Map> mbomRevList = new ArrayList<Map>();	
		Map fromEbomRevInfo = bomDao.selectMbomRevisionInformation(
				itemId, fromEbomId);
		
		// Only an exact "N" counts as not obsolete; a null flag or any other value leaves the list
		// empty.
		String mbomObsoleteRecordFlag = (String) fromEbomRevInfo.get("OBSOLETE_RECORD_FLAG");
		if(SoluminaUtils.stringEquals(mbomObsoleteRecordFlag, "N"))
		{
			mbomRevList.add(fromEbomRevInfo);
		}
		
		return mbomRevList;
	}
	
	/**
	 * This method is used to select the workflow based on document type and document sub type
	 * 
	 * @param fromBomType
	 * @param fromBomSubType
	 * @return String- selected workflow
	 */
	protected String selectRelatedDefaultWokFlowBasedOnDocTypeSubType(String fromBomType, String fromBomSubType) {
		
		// Stays empty only if raiseError returns instead of throwing.
		String workFlow = StringUtils.EMPTY;

		List bomWorkFlowList = bomDao.selectBomWorkFlows(
				fromBomType, fromBomSubType);
		if (bomWorkFlowList.isEmpty()) {
			message.raiseError("MFI_53");
		} else {
			// With several configured workflows, only the first row returned is used.
			Map map = (Map) bomWorkFlowList.get(0);
			workFlow = (String) map.get("WORK_FLOW");
		}
		
		return workFlow;
	}
	
	/**
	 * This method calls the appropriate method to get the list of related MBOM revisions for the given EBOM
	 * 
	 * @param createdFromBomId
	 * @param isCalledFromBisSystem
	 * @return List: MBOM Revisions List
	 */
	protected List selectRelatedMbomsOfPreviousRevisionEbom(String createdFromBomId, boolean isCalledFromBisSystem) {
		
		List mbomRevList = new ArrayList();
		// BIS calls read only prior non-obsolete MBOMs of the EBOM; other calls take every MBOM
		// revision the DAO returns for it.
		if (isCalledFromBisSystem) {
						
			mbomRevList = selectPriorExistingMbomListOfNonObsoleteRecords(createdFromBomId);
								
		} else {			
			
		  mbomRevList = bomDao.selectMbomRevisionFromEbom(
					createdFromBomId);
			
		}		
		
		return mbomRevList;
	}
	
	/**
	 * This method checks whether its called from BIS system by looking the value on external PLM number
	 * 
	 * @param externalPlmNoOfEbom
	 * @return boolean: isCalledFromBisSystem 
	 */
	protected boolean isMethodCalledFromBisSystem(String externalPlmNoOfEbom) {
		
		boolean isCalledFromBisSystem = false;
		// Any non-empty external PLM number marks the call as BIS-originated; null or "" do not.
		if (StringUtils.isNotEmpty(externalPlmNoOfEbom)) {
			isCalledFromBisSystem = true;
		}		
		return isCalledFromBisSystem;
	}
	
    /**
     * Copies an EBOM to the given open MBOM revisions, separated by ";"
     * @param ebomId
     * @param openMbomId
     */
	@Override
    public void copyEbomtoOpenMboms(String ebomId, String openMbomId) {
        
		// An empty or null id list does nothing; no EBOM is read and no event is launched.
		if(StringUtils.isNotEmpty(openMbomId))
		{
			openMbomId = StringUtils.removeEnd(openMbomId, ";");
			// Trailing ";" is stripped first so the split yields no empty last id; each element is
			// one MBOM id processed independently in input order.
			String split[] = parse.parse(openMbomId, ";", false);
			for(int i=0; i < split.length; i++)
			{
				String bomNumber = null;
				String manufacturingBomChange = null;
				String bomType = null;
				String itemId = null;
				String partNumber = null;
				String partChange = null;
				String priorBomNumber = null;
				String priorManufacturingBomChange = null;
				String priorBomType = null;
				String priorPartNumber = null;
				String priorPartChange = null;

				Map bomInfo = bomDao.selectBomInfo(split[i]);
				bomNumber = (String)bomInfo.get("BOM_NO");
				manufacturingBomChange = (String)bomInfo.get("MFG_BOM_CHG");
				bomType = (String)bomInfo.get("BOM_TYPE");
				itemId = (String)bomInfo.get("ITEM_ID");
				partNumber = (String)bomInfo.get("PART_NO");
				partChange = (String)bomInfo.get("PART_CHG");

				// The source EBOM is re-read on every pass; its values do not depend on the loop,
				// so moving this above the loop would not change results.
				Map priorBomInfo = bomDao.selectBomInfo(ebomId);
				priorBomNumber = (String)priorBomInfo.get("BOM_NO");
				priorManufacturingBomChange = (String)priorBomInfo.get("MFG_BOM_CHG");
				priorBomType = (String)priorBomInfo.get("BOM_TYPE");
				priorPartNumber = (String)priorBomInfo.get("PART_NO");
				priorPartChange = (String)priorBomInfo.get("PART_CHG");

				//Delete Components
				deleteTransformedBomComps(split[i]);

				// Runs after the old transformed components are deleted and before copyMBom, so
				// the copy works against a revision already pointed at the new EBOM.
				bomDao.updateMBomRevisionForEbom(ebomId, split[i]);

				//Copy Components
				copyMBom( itemId,  partNumber,  manufacturingBomChange, 
					priorPartNumber,  priorPartChange, priorBomNumber,  priorManufacturingBomChange,
					null, null, "IN PROCESS",
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null,
					bomNumber, priorBomType, bomType, split[i], ebomId, "EBOM_TO_MBOM");

				//Copy Docs
				copyMBOMDocument(split[i], ebomId, "EBOM_TO_MBOM");			
				//Copy Tools
				copyMBOMTool(split[i], ebomId, "EBOM_TO_MBOM");
				
				Map parameterMap = new HashMap();
				parameterMap.put("PART_NO", partNumber);
				parameterMap.put("PART_CHG", partChange);
				parameterMap.put("PARTNO_PARTCHG", partNumber + " " + "," + " " + partChange);
				// Relaunches the BOM event for the target revision in edit mode with its own part
				// number and change; for PART_NO "A1" and PART_CHG "B", PARTNO_PARTCHG becomes "A1
				// , B".
				event.launchBom(split[i],itemId,parameterMap, "EditModes.EDIT", true,null);
			}
		}
    }

	/** This method copies the ebom data into a new mbom revision.
	 *  It copies the header attributes of the ebom into the MBOM header. 
	 * 
	 * @param bomId
	 * @param itemId
	 * @param copyRelatedDocuments
	 * @param copyRelatedTools
	 */
	@Override
	public void convertEbomToMbom(String bomId, String itemId,
			String copyRelatedDocuments, String copyRelatedTools) {
		// Effectivities are copied by default through this overload.
		convertEbomToMbom(bomId, itemId, copyRelatedDocuments, copyRelatedTools, "Y");
	}
	/**
	 *  This method copies the ebom data into a new mbom revision.
	 *  It copies the header attributes of the ebom into the MBOM header. 
	 *  
	 * @param bomId
	 * @param itemId
	 * @param copyRelatedDocuments
	 * @param copyRelatedTools
	 * @param copyRelatedEffectivities
	 */
	public void convertEbomToMbom(String bomId, String itemId,
			String copyRelatedDocuments, String copyRelatedTools, String copyRelatedEffectivities) {
		
		Map fromEbomRevInfo = null;
		Map itemInfo = null;
		String fromMfgBomStatus = null;
		String fromBomNumber = null;
		String fromManufacturingBomChange = null;
		String fromBomType = null;
		java.util.Date fromMbomRevDate = null;
		String fromPartNumber = null;
		String fromPartChange = null;
		String fromComments = null;
		String fromProgram = null;
		String fromProject = null;
		String frmPlgGrp = null;
		String frmEngGrp = null;
		String fromPhantomKit = null;
		String fromBomSubType = null;
		String fromLocation = null;
		// The new revision is always an MBOM, whatever type the source EBOM has.
		String bomType = "MBOM";
		String workFlow = null;
		String bomNumber = null;
		
		String ucfMbomRevVch1 = null;
		String ucfMbomRevVch2 = null;
		String ucfMbomRevVch3 = null;
		String ucfMbomRevVch4 = null;
		String ucfMbomRevVch5 = null;
		String ucfMbomRevVch6 = null;
		String ucfMbomRevVch7 = null;
		String ucfMbomRevVch8 = null;
		String ucfMbomRevVch9 = null;
		String ucfMbomRevVch10 = null;
		String ucfMbomRevVch11 = null;
		String ucfMbomRevVch12 = null;
		String ucfMbomRevVch13 = null;
		String ucfMbomRevVch14 = null;
		String ucfMbomRevVch15 = null;
		String ucfMbomRevVch2551 = null;
		String ucfMbomRevVch2552 = null;
		String ucfMbomRevVch2553 = null;
		String ucfMbomRevVch40001 = null;
		String ucfMbomRevVch40002 = null;
		Number ucfMbomRevNum1 = null;
		Number ucfMbomRevNum2 = null;
		Number ucfMbomRevNum3 = null;
		Number ucfMbomRevNum4 = null;
		Number ucfMbomRevNum5 = null;
		String ucfMbomRevFlag1 = null;
		String ucfMbomRevFlag2 = null;
		String ucfMbomRevFlag3 = null;
		String ucfMbomRevFlag4 = null;
		String ucfMbomRevFlag5 = null;
		java.util.Date ucfMbomRevDate1 = null;
		java.util.Date ucfMbomRevDate2 = null;
		java.util.Date ucfMbomRevDate3 = null;
		java.util.Date ucfMbomRevDate4 = null;
		java.util.Date ucfMbomRevDate5 = null;
		String externalPlmNoOfEbom = null;
		String calledFrom = "EBOM_TO_MBOM";		
		boolean isCalledFromBisSystem = false;
		
		fromEbomRevInfo = bomDao.selectMbomRevisionInformation(
				itemId, bomId);			
		itemInfo = itemDao.selectPartInformation(itemId);
		
		// If a lookup raises EmptyResultDataAccessException here, it is only logged and the fields
		// still unread stay null, so insertRevision then runs with a partial header.
		try {
			fromPartNumber = (String) itemInfo.get("PART_NO");
			fromPartChange = (String) itemInfo.get("PART_CHG");
			fromMfgBomStatus = (String) fromEbomRevInfo
					.get("MFG_BOM_STATUS");
			fromBomNumber = (String) fromEbomRevInfo.get("BOM_NO");
			fromManufacturingBomChange = (String) fromEbomRevInfo
					.get("MFG_BOM_CHG");

			fromBomType = (String) fromEbomRevInfo.get("BOM_TYPE");
			fromBomSubType = (String) fromEbomRevInfo.get("BOM_SUBTYPE");
			fromComments = (String) fromEbomRevInfo.get("COMMENTS");
			fromProgram = (String) fromEbomRevInfo.get("PROGRAM");
			fromProject = (String) fromEbomRevInfo.get("PROJECT");
			frmPlgGrp = (String) fromEbomRevInfo.get("PLG_GROUP");
			frmEngGrp = (String) fromEbomRevInfo.get("ENG_GROUP");
			fromPhantomKit = (String) fromEbomRevInfo
					.get("PHANTOM_KIT_FLAG");
			fromLocation = (String) fromEbomRevInfo.get("WORK_LOC");
			
			// getting attrs data from EBOM
			ucfMbomRevVch1 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH1");
			ucfMbomRevVch2 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH2");
			ucfMbomRevVch3 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH3");
			ucfMbomRevVch4 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH4");
			ucfMbomRevVch5 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH5");
			ucfMbomRevVch6 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH6");
			ucfMbomRevVch7 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH7");
			ucfMbomRevVch8 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH8");
			ucfMbomRevVch9 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH9");
			ucfMbomRevVch10 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH10");
			ucfMbomRevVch11 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH11");
			ucfMbomRevVch12 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH12");
			ucfMbomRevVch13 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH13");
			ucfMbomRevVch14 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH14");
			ucfMbomRevVch15 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH15");
			ucfMbomRevVch2551 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH255_1");
			ucfMbomRevVch2552 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH255_2");
			ucfMbomRevVch2553 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH255_3");
			ucfMbomRevVch40001 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH4000_1");
			ucfMbomRevVch40002 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH4000_2");
			
			ucfMbomRevNum1 = (Number) fromEbomRevInfo.get("UCF_MBOM_REV_NUM1");
			ucfMbomRevNum2 = (Number) fromEbomRevInfo.get("UCF_MBOM_REV_NUM2");
			ucfMbomRevNum3 = (Number) fromEbomRevInfo.get("UCF_MBOM_REV_NUM3");
			ucfMbomRevNum4 = (Number) fromEbomRevInfo.get("UCF_MBOM_REV_NUM4");
			ucfMbomRevNum5 = (Number) fromEbomRevInfo.get("UCF_MBOM_REV_NUM5");
			
			ucfMbomRevFlag1 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_FLAG1");
			ucfMbomRevFlag2 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_FLAG2");
			ucfMbomRevFlag3 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_FLAG3");
			ucfMbomRevFlag4 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_FLAG4");
			ucfMbomRevFlag5 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_FLAG5");
			
			ucfMbomRevDate1 = (java.util.Date) fromEbomRevInfo.get("UCF_MBOM_REV_DATE1");
			ucfMbomRevDate2 = (java.util.Date) fromEbomRevInfo.get("UCF_MBOM_REV_DATE2");
			ucfMbomRevDate3 = (java.util.Date) fromEbomRevInfo.get("UCF_MBOM_REV_DATE3");
			ucfMbomRevDate4 = (java.util.Date) fromEbomRevInfo.get("UCF_MBOM_REV_DATE4");
			ucfMbomRevDate5 = (java.util.Date) fromEbomRevInfo.get("UCF_MBOM_REV_DATE5");
						
			externalPlmNoOfEbom = (String) fromEbomRevInfo.get("EXTERNAL_PLM_NO");
			
			// Same test as isMethodCalledFromBisSystem: a non-empty external PLM number on the
			// EBOM marks a BIS-originated conversion.
			if (StringUtils.isNotEmpty(externalPlmNoOfEbom)) {
				isCalledFromBisSystem = true;
			}
			
		} catch (EmptyResultDataAccessException ex) {
			logger.debug(ex.getMessage(), ex);
		}
		
		// A new BOM number is always generated; the EBOM's own number is read but never reused for
		// the MBOM.
		bomNumber = bomNumberGenerator.generateNumberUsingAutoNumber("BOM_NO_GEN");
		
		// The workflow comes from the MBOM type with the EBOM's sub type, not from the EBOM's own
		// type.
		workFlow = selectRelatedDefaultWokFlowBasedOnDocTypeSubType(bomType, fromBomSubType);
				
		// No parent is set and components are always copied ("Y"); the source EBOM id is passed so
		// insertRevision knows what to copy from.
		insertRevision (fromPartNumber, fromPartChange,fromManufacturingBomChange, fromComments,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null,
				bomNumber, fromProgram, fromLocation, bomType, fromProject, frmPlgGrp,frmEngGrp,null, 
				ucfMbomRevVch1, ucfMbomRevVch2, ucfMbomRevVch3, ucfMbomRevVch4, ucfMbomRevVch5, ucfMbomRevVch6, 
				ucfMbomRevVch7, ucfMbomRevVch8, ucfMbomRevVch9, ucfMbomRevVch10, ucfMbomRevVch11, 
				ucfMbomRevVch12, ucfMbomRevVch13, ucfMbomRevVch14, ucfMbomRevVch15, ucfMbomRevVch2551,
				ucfMbomRevVch2552, ucfMbomRevVch2553, ucfMbomRevVch40001, ucfMbomRevVch40002, 
				ucfMbomRevNum1, ucfMbomRevNum2, ucfMbomRevNum3, ucfMbomRevNum4, ucfMbomRevNum5, 
				ucfMbomRevDate1, ucfMbomRevDate2, ucfMbomRevDate3, ucfMbomRevDate4, ucfMbomRevDate5, 
				ucfMbomRevFlag1, ucfMbomRevFlag2, ucfMbomRevFlag3, ucfMbomRevFlag4, ucfMbomRevFlag5, null, 
				fromPhantomKit, fromBomSubType, workFlow, null, "Y", copyRelatedDocuments, copyRelatedTools, "N", null, null, null, calledFrom,
				bomId, null, isCalledFromBisSystem, copyRelatedEffectivities);
	}

		

}
