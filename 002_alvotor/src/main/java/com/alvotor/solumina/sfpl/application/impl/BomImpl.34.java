package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class BomImpl implements IBom {
	
	protected Log logger = LogFactory.getLog(BomImpl.class);
	private IBomDao bomDao = null;
	

	@Override
	public void resetBomLineCompsForNewEffectivity(String planId, Number planVersion, Number planRevision, Number planAlteration) {
	    Map planInfoMap = planDao.selectPlan(planId, planVersion, planRevision, planAlteration);
	    String explicitLink = (String) planInfoMap.get("EXPLICIT_BOM_LINK_FLAG");
	    Number planUpdtNumber = (Number) planInfoMap.get("PLAN_UPDT_NO");
	    String itemId = (String)planInfoMap.get("ITEM_ID");
	    String bomId = (String)planInfoMap.get("BOM_ID");
	    String bomNumber = (String)planInfoMap.get("BOM_NO");
	    String bomChange = (String)planInfoMap.get("MFG_BOM_CHG");

	    // Only plans that have a BOM and are not explicitly linked (flag "N") are resynchronised;
	    // any other flag value, including null, leaves the plan's step items untouched.
	    if(StringUtils.isNotEmpty(bomId) && SoluminaUtils.stringEquals(explicitLink, "N")){
		Map buildPartInfo = itemDao.selectPartInformation(itemId);
		String buildPartNo = (String)buildPartInfo.get("PART_NO");
		String buildPartChange = (String)buildPartInfo.get("PART_CHG");
		String buildPartItemType = (String)buildPartInfo.get("ITEM_TYPE");
		String buildPartItemSubtype = (String)buildPartInfo.get("ITEM_SUBTYPE");
		
		// Effective MBOM components for the build part, fetched at "LINE" level. Each row carries
		// BOM_LINE_NO, BOM_LINE_ID and BOM_COMP_ID, which are used below to match against authored
		// plan lines.
		List allEffectiveComps = selectMBOMPartsForTab(planId, planUpdtNumber, planVersion, planRevision, planAlteration, null, buildPartNo, buildPartChange, buildPartItemType, buildPartItemSubtype, null, bomChange, bomNumber, null, bomId, null, null, 
				"LINE", null, null);
		List allPlanLines = planDao.selectAuthoredLines(planId, planVersion, planRevision, planAlteration, "PART");
		// Holds the BOM_COMP_IDs of every effective component. Later step items are kept or
		// deleted by membership in this list, so it must be built from the same query result
		// passed to the insert step.
		List allEffCompsBomCompIdList = new ArrayList();
		for(int i = 0; i < allEffectiveComps.size(); i++){
		    Map effComp = (Map)allEffectiveComps.get(i);
		    String effBomCompId = (String)effComp.get("BOM_COMP_ID");
		    allEffCompsBomCompIdList.add(effBomCompId);
		}
		
		// Insert runs before delete. The delete pass re-reads step items from the database, so
		// newly inserted items are checked against the effective list too. They survive because
		// their BOM_COMP_ID comes from that list.
		insertComponentsBasedOnLineNo(planId, planVersion, planRevision, planAlteration, itemId, allEffectiveComps, allPlanLines);

		deleteComponents(planId, planVersion, planRevision, planAlteration, allPlanLines, allEffCompsBomCompIdList);
	    }
	}

	/**
	 * Removes each step item, on every authored plan line, whose BOM_COMP_ID is not among the
	 * effective components. A null BOM_COMP_ID is deleted unless the effective list also contains
	 * null. Step items are re-queried per plan line, so deletions seen here reflect inserts
	 * already made.
	 */
	protected void deleteComponents(String planId, Number planVersion,
			Number planRevision, Number planAlteration, List allPlanLines,
			List allEffCompsBomCompIdList) {
		for (ListIterator allPlanLinesIter2 = allPlanLines.listIterator(); allPlanLinesIter2.hasNext();) {
			Map planLine = (Map)allPlanLinesIter2.next();
			String planLineNo = (String)planLine.get("BOM_LINE_NO");
			
			String operationNumber = (String)planLine.get("OPER_NO");
			Number operKey = (Number)planLine.get("OPER_KEY");
			String stepNumber = (String)planLine.get("STEP_NO");
			Number stepUpdateNumber = (Number)planLine.get("STEP_UPDT_NO");
			Number stepKey = (Number)planLine.get("STEP_KEY");
			String blockId = (String)planLine.get("BLOCK_ID");
			String refId = (String)planLine.get("REF_ID");

			List stepItems = stepDao.selectStepItems(planId,operKey,stepKey,stepUpdateNumber,refId);
			for (ListIterator stepItemsIter = stepItems.listIterator(); stepItemsIter.hasNext();) {
				Map stepItem = (Map)stepItemsIter.next();
				String stepItemLineNo = (String)stepItem.get("BOM_LINE_NO");
				String stepItemBomCompId = (String)stepItem.get("BOM_COMP_ID");
				String partDatColId = (String)stepItem.get("PART_DAT_COL_ID");
				// One delete call per non-effective step item, identified by its PART_DAT_COL_ID
				// within the line's operation, step, block and reference.
				if(!allEffCompsBomCompIdList.contains(stepItemBomCompId)){
					step.deleteStepItems(planId, planVersion, planRevision, planAlteration, operationNumber, stepNumber, partDatColId, "Step", refId , blockId, "Effective");
				}
			}
		}
	}

	/**
	 * For each effective component, inserts a step item into every authored plan line that has the
	 * same BOM line number and BOM line id. Components already present on that operation/step are
	 * skipped. The work is a nested loop: effective components times plan lines, with one
	 * existence query per pair.
	 */
	protected void insertComponentsBasedOnLineNo(String planId,
			Number planVersion, Number planRevision, Number planAlteration,
			String itemId, List allEffectiveComps, List allPlanLines) {
		for (ListIterator allEffCompsIter = allEffectiveComps.listIterator(); allEffCompsIter.hasNext();) {
			Map effComp = (Map)allEffCompsIter.next();
			String lineNo = (String)effComp.get("BOM_LINE_NO");
			
			String bomLineId = (String)effComp.get("BOM_LINE_ID");
			// MBOM Specific
			String effCompItemId = (String)effComp.get("MBOM_ITEM_ID");
			String effCompBomCompId = (String)effComp.get("BOM_COMP_ID");
			String effCompRefDes = (String)effComp.get("REF_DES");
			Number compQty = (Number)effComp.get("ITEM_QTY");
			String partAction = (String)effComp.get("PART_ACTION");
			String partNumber = (String)effComp.get("PART_NO");
			String partChange = (String)effComp.get("PART_CHG");
			String partTitle = (String)effComp.get("PART_TITLE");
			String itemNotes = (String)effComp.get("ITEM_NOTES");
			String serialFlag = (String)effComp.get("SERIAL_FLAG");
			String lotFlag = (String)effComp.get("LOT_FLAG");
			String expirationFlag = (String)effComp.get("EXP_FLAG");
			String spoolFlag = (String)effComp.get("SPOOL_FLAG");
			String overConsumptionFlag = (String)effComp.get("OVER_CONSUMPTION_FLAG");
			String optionalFlag = (String)effComp.get("OPTIONAL_FLAG");
			String unitType = (String)effComp.get("UNIT_TYPE");
			String effectivityFrom = (String)effComp.get("EFF_FROM");
			String effectivityThru = (String)effComp.get("EFF_THRU");
			java.util.Date effectivityFromDate = (java.util.Date)effComp.get("EFF_FROM_DATE");
			java.util.Date effectivityThruDate = (java.util.Date)effComp.get("EFF_THRU_DATE");
			String itemSubtype = (String)effComp.get("MBOM_ITEM_SUBTYPE");
			String standardPartFlag = (String)effComp.get("STANDARD_PART_FLAG");
			String bomCompId = (String) effComp.get("BOM_COMP_ID");
			Number refDesPrefRank = (Number)effComp.get("REF_DES_PREF_RANK");
			String uom = (String) effComp.get("STOCK_UOM");
			// Passed to the insert as an output parameter seeded with the plan's item id. It is
			// recreated per component so a value written back by one insert does not carry into
			// the next component.
			OutputParameter outItemId = new OutputParameter();
			outItemId.setValue(itemId);

			for (ListIterator allPlanLinesIter = allPlanLines.listIterator(); allPlanLinesIter.hasNext();) {
				Map planLine = (Map)allPlanLinesIter.next();
				String planLineNo = (String)planLine.get("BOM_LINE_NO");
				String planLineId = (String)planLine.get("BOM_LINE_ID");
				String operationNumber = (String)planLine.get("OPER_NO");
				Number operKey = (Number)planLine.get("OPER_KEY");
				String stepNumber = (String)planLine.get("STEP_NO");
				Number stepUpdateNumber = (Number)planLine.get("STEP_UPDT_NO");
				Number stepKey = (Number)planLine.get("STEP_KEY");
				String referenceId = (String)planLine.get("REF_ID");
				String blockId = (String)planLine.get("BLOCK_ID");
				String orientationFlag = (String)planLine.get("ORIENTATION_FLAG");
				String crossOrderFlag = (String)planLine.get("CROSS_ORDER_FLAG");
				// The existence check runs for every plan line, even when the line match below
				// fails. It looks up by operation, step, BOM_COMP_ID and ref des with type "L".
				// This keeps a rerun of the reset from inserting duplicates.
				boolean isComponentExists = stepDao.selectStepItemsExists(planId, planVersion, planRevision, planAlteration, operationNumber, stepNumber, effCompBomCompId, "L", effCompRefDes);
				
				// Both the line number and the line id must match, using null-tolerant string
				// equality. So a component whose line was re-created with a new id is not placed
				// on an old authored line that shares its number.
				if(isAllEffectiveAndUnAuthoredCompHasSameLineAsAuthoredInPlan(lineNo, planLineNo, bomLineId, planLineId) && !isComponentExists){
					step.insertStepItems(planId, planVersion, planRevision, planAlteration, operationNumber, partNumber, partChange, effCompRefDes, refDesPrefRank, null, compQty,
						partAction, itemNotes, serialFlag,  lotFlag, expirationFlag, spoolFlag, null, null, null, null, null, null,
						null, null, null, null, null, null, null, overConsumptionFlag, orientationFlag, crossOrderFlag, null, null, null,
						stepNumber, optionalFlag, null, null,null,null, null,null,null,null, null, null, null, null, null, null, 
						null, null, null, null, null, null, null, null, null, null, null, null, null,outItemId,referenceId, blockId, null, null,
						null, null, null, null, unitType,effectivityFrom,effectivityThru,effectivityFromDate,effectivityThruDate,
						itemSubtype,partTitle, standardPartFlag, null, lineNo, null, null, bomCompId, null, null, uom , bomLineId, "BOM");
				}
			}
		}
	}

	/**
	 * True only when both pairs are equal as compared by SoluminaUtils.stringEquals.
	 */
	protected boolean isAllEffectiveAndUnAuthoredCompHasSameLineAsAuthoredInPlan(
			String lineNo, String planLineNo, String bomLineId, String planLineId) {
		return SoluminaUtils.stringEquals(lineNo, planLineNo) && SoluminaUtils.stringEquals(bomLineId, planLineId);
	}
	
	/**
	 * Sorts the latest revision of each given BOM into two ';'-terminated id lists. Revisions with
	 * status COMPLETE or CANCEL (any case) go to COMPLETE_MBOMS; all others go to OPEN_MBOMS. For
	 * example, ids A (open) and B (complete) give OPEN_MBOMS "A;" and COMPLETE_MBOMS "B;". Both
	 * keys are always present and are "" for a null or empty input.
	 */
	public Map selectMbomRevisionFromEbom(List mBomRevisionFromEBom) {
		String openMboms = "";
		String completeMBoms = "";
		Map openOrCompletedMBoms = new HashMap();
		Iterator mbomRevItr;
		Map bomInfo;
		String fromBomId;
		if (mBomRevisionFromEBom != null && !mBomRevisionFromEBom.isEmpty()) {
			mbomRevItr = mBomRevisionFromEBom.iterator();
			while (mbomRevItr.hasNext()) {
				bomInfo = (Map) mbomRevItr.next();
				fromBomId = (String) bomInfo.get("BOM_ID");
				Map latestBomRevInfo = null;
				// No later revision found is expected. In that case the BOM's own id is treated as
				// the latest rather than failing the whole scan.
				try {
				   latestBomRevInfo = bomDao.selectLatestBomRevInfo(fromBomId);
				} catch (EmptyResultDataAccessException ex) {
					logger.debug(ex.getMessage(), ex);
				}
				String latestBomId = null;
				if (latestBomRevInfo == null) {
					latestBomId = fromBomId;
				}
				else {
					latestBomId = (String) latestBomRevInfo.get("BOM_ID");
				}
				// Status is read from the resolved latest BOM, not from the row passed in.
				Map latestBomInfo = bomDao.selectBomInfo(latestBomId);
				String latestMfgBomStatus = (String) latestBomInfo.get("MFG_BOM_STATUS");
				if (StringUtils.equalsIgnoreCase(latestMfgBomStatus, "COMPLETE")
						|| StringUtils.equalsIgnoreCase(latestMfgBomStatus, "CANCEL")) {
					// Both branches append the same "id;" text, so the result is identical whether
					// or not the string is empty.
					if (StringUtils.isEmpty(completeMBoms)) {
						completeMBoms = latestBomId + ";";
					}
					else {
						completeMBoms = completeMBoms + latestBomId + ";";
					}
				}
				else {
					if (StringUtils.isEmpty(openMboms)) {
						openMboms = latestBomId + ";";
					}
					else {
						openMboms = openMboms + latestBomId + ";";
					}
				}
			}
		}

		openOrCompletedMBoms.put("OPEN_MBOMS", openMboms);
		openOrCompletedMBoms.put("COMPLETE_MBOMS", completeMBoms);
		return openOrCompletedMBoms;
	}
	
	/**
	 * Shows the copy prompt UDV only when at least one MBOM revision derived from createdFromBomId
	 * is still open. Completed or cancelled ones are collected but not used here.
	 */
	public void callOpenMBomRevisionFromEbom(String createdFromBomId, String bomId){
		List mbomRevList = bomDao.selectMbomRevisionFromEbom(createdFromBomId); 
		if (mbomRevList!=null && !mbomRevList.isEmpty()) {
			Map openOrCompleteMboms = selectMbomRevisionFromEbom(mbomRevList);
			String openMBoms = (String) openOrCompleteMboms.get("OPEN_MBOMS");
			String completeMBoms = (String) openOrCompleteMboms.get("COMPLETE_MBOMS");
			if (StringUtils.isNotEmpty(openMBoms)) {
				// The open id list is passed wrapped as one value, keeping its ';' separators
				// intact inside the comma-separated parameter string.
				String params1 = "EBOM_ID=" + wrapUtils.wrapValue(bomId)
						+ ",OPEN_MBOM_ID=" + wrapUtils.wrapValue(openMBoms);
				event.showUdv("MFI_BE2FA9BD1C0646F7972FDCDFE3C972C5", "Insert",
						LanguageUtils.getMessage("copy.ebom.to.open.mboms"), null, params1);
			}
		}
	}
	
	/**
	 * Returns tool rows for the BOM, using imported or native data. Any value other than "N",
	 * including null, selects imported. Each DAO row is tagged in place with the show-as-imported
	 * flag and the PLM number.
	 */
	public List selectBomCompTool(String bomId, 
			String showAsImported,
			String externalPlmNo,
			String whereClause) {
		List finalReturnList = new ArrayList();
		List toolList = new ArrayList();
		if (SoluminaUtils.stringEquals(showAsImported, "N")) {
			toolList = bomDao.selectAllBomCompTool(bomId, whereClause);
		} else {
			toolList = bomDao.selectAllImportedBomCompTool(bomId, whereClause);
		}
		if(toolList.size() != 0){
			for (int i=0;i< toolList.size(); i++){
				Map finalReturnMap = (Map)toolList.get(i);
				finalReturnMap.put("SHOW_AS_IMPORTED", showAsImported);
				finalReturnMap.put("EXTERNAL_PLM_NO", externalPlmNo);
				finalReturnList.add(finalReturnMap);
			}
		}else
		{
			Map map = new HashMap();
			map.put("BOM_COMP_TOOL_ID", null);
			map.put("TOOL_NO", null);
			map.put("TOOL_CHG", null);
			map.put("TOOL_TITLE", null);
			map.put("ITEM_TYPE", null);
			map.put("QTY", null);
			map.put("STOCK_UOM", null);
			map.put("SERIAL_FLAG", null);
			map.put("EXP_FLAG", null);
			map.put("UNIT_TYPE", null);
			map.put("EFF_FROM", null);
			map.put("EFF_THRU", null);
			map.put("EFF_FROM_DATE", null);
			map.put("EFF_THRU_DATE", null);
			map.put("ITEM_NOTES", null);
			map.put("LINE_NO", null);
			map.put("CONFIG_NAME", null);
			map.put("UCF_MBOM_VCH1",null);
			map.put("UCF_MBOM_VCH2",null);
			map.put("UCF_MBOM_VCH3",null);
			map.put("UCF_MBOM_VCH4",null);
			map.put("UCF_MBOM_VCH5",null);
			map.put("UCF_MBOM_VCH6",null);
			map.put("UCF_MBOM_VCH7",null);
			map.put("UCF_MBOM_VCH8",null);
			map.put("UCF_MBOM_VCH9",null);
			map.put("UCF_MBOM_VCH10",null);
			map.put("UCF_MBOM_VCH11",null);
			map.put("UCF_MBOM_VCH12",null);
			map.put("UCF_MBOM_VCH13",null);
			map.put("UCF_MBOM_VCH14",null);
			map.put("UCF_MBOM_VCH15",null);  
			map.put("UCF_MBOM_NUM1",null);
			map.put("UCF_MBOM_NUM2",null);
			map.put("UCF_MBOM_NUM3",null);
			map.put("UCF_MBOM_NUM4",null);
			map.put("UCF_MBOM_NUM5",null);
			map.put("UCF_MBOM_DATE1",null);
			map.put("UCF_MBOM_DATE2",null);
			map.put("UCF_MBOM_DATE3",null);
			map.put("UCF_MBOM_DATE4",null);
			map.put("UCF_MBOM_DATE5",null);
			map.put("UCF_MBOM_FLAG1",null);
			map.put("UCF_MBOM_FLAG2",null);
			map.put("UCF_MBOM_FLAG3",null);
			map.put("UCF_MBOM_FLAG4",null);
			map.put("UCF_MBOM_FLAG5",null);
			map.put("UCF_MBOM_VCH255_1",null);
			map.put("UCF_MBOM_VCH255_2",null);
			map.put("UCF_MBOM_VCH255_3",null);
			map.put("UCF_MBOM_VCH4000_1",null);
			map.put("UCF_MBOM_VCH4000_2",null);
			map.put("SECURITY_GROUP", null);
			map.put("CHILD_ITEM_ID", null);
			finalReturnList.add(map);
		}
		return finalReturnList;
	}
	
	/**
	 * Same contract as selectBomCompTool, applied to BOM documents: "N" selects native documents
	 * and anything else selects imported ones.
	 */
	public List selectBomDocument(String bomId, 
			String showAsImported,
			String externalPlmNo,
			String whereClause) {
		
		List finalReturnList = new ArrayList();
		List documentList = new ArrayList();
		if (SoluminaUtils.stringEquals(showAsImported, "N")) {
			documentList = bomDao.selectAllBomDocument(bomId, whereClause);
		} else {
			documentList = bomDao.selectAllImportedBomDocument(bomId, whereClause);
		}
		
		if(documentList.size() != 0){
			for (int i=0;i< documentList.size(); i++){
				Map finalReturnMap = (Map)documentList.get(i);
				finalReturnMap.put("SHOW_AS_IMPORTED", showAsImported);
				finalReturnMap.put("EXTERNAL_PLM_NO", externalPlmNo);
				finalReturnList.add(finalReturnMap);
			}
		}else
		{
			Map map = new HashMap();
			map.put("FILE_NAME", null);
			map.put("OBJECT_ID", null);
			map.put("OBJECT_ID_DISP", null);
			map.put("OBJECT_TAG", null);
			map.put("LINE_NO", null);
			map.put("CONFIG_NAME", null);
			map.put("OBJECT_REV", null);
			map.put("OBJECT_DESC", null);
			map.put("PWP_ID", null);
			map.put("GENERATING_SYSTEM", null);
			map.put("ORIGINAL_FILE_LOCATION", null);
			map.put("FILE_SIZE", null);
			map.put("FILE_TYPE", null);
			map.put("STORE_IN_DATABASE", null);
			map.put("OBSOLETE_RECORD_FLAG", null);
			map.put("UPDT_USERID", null);
			map.put("TIME_STAMP", null);
			map.put("SECURITY_GROUP", null);
			map.put("CLASSIFICATION", null);
			finalReturnList.add(map);
		}
		return finalReturnList;
	}

	private IWrapUtils wrapUtils = null;
	private IEvent event = null;
	@Reference
	private IStep step = null;
	private IStepDao stepDao = null;
	private IItemDao itemDao = null;
	private IPlanDao planDao = null;
}
