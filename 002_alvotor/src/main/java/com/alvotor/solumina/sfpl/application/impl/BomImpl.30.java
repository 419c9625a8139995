package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BomImpl implements IBom {

	private IBomDao bomDao = null;
	private IMessage message = null;
	private IValidator validator = null;
	private IItemDao itemDao = null;
	protected Log logger = LogFactory.getLog(BomImpl.class);
	private IPlanDao planDao = null;

	@Reference
	private IPlan plan = null;

	@Reference
	private IGlobalConfiguration globalConfiguration = null;
	
	private void approveSingleEntry(String transformationId, String transformationStatus, String notes,
			String calledFrom) {
		if (!bomDao.isTransfromationAlreadyApproved(transformationId)) {// Not already approved
			// If Part Tab only
			if (StringUtils.equalsIgnoreCase(calledFrom, "PART")
					&& !bomDao.isAllRefDesApproved(transformationId, "UNAPPROVED")) {
				message.raiseError("MFI_17D11ECEF5DC463581E6EB2C8B379D8C");
			} else if (StringUtils.equalsIgnoreCase(calledFrom, "PART")
					&& !bomDao.isAllConfigApproved(transformationId, "UNAPPROVED")) {
				message.raiseError("MFI_4D8889EFB3444567B21A884C722C4505");
			}

			if (StringUtils.equalsIgnoreCase(calledFrom, "PART")) { // If Part Tab only
				if (bomDao.alternateExists(transformationId, "UNAPPROVED")) { // Check if any alternate exists
					message.raiseError("MFI_F96B71B361D74E529FEA0DDCA10AEB3F");
				}
			}

			bomDao.updateTransformation(transformationId, transformationStatus, notes); // Update transfomation status
		}
	}
	
	private void approveMultipleEntries(String transformationId, String transformationStatus, String calledFrom) {

		String transformationIds = prepareTransformationIdStringForSQL(transformationId);
		String messageId = StringUtils.EMPTY;
		if (StringUtils.equalsIgnoreCase(calledFrom, "PART")) {

			List<String> transformationList = new ArrayList<>(Arrays.asList(transformationId.split(";")));

			boolean unapproveRefDesExists = getUnapprovedRefDesCompTransformation(transformationIds,
					transformationList);
			boolean unapproveConfigExists = getUnapprovedConfigCompTransformation(transformationIds,
					transformationList);
			boolean unapproveAlternateExists = getUnapprovedAlternateCompTransformation(transformationIds,
					transformationList);

			if (unapproveRefDesExists && !unapproveConfigExists && !unapproveAlternateExists) {// only refdes is
																																												// unapproved
				messageId = "MFI_17D11ECEF5DC463581E6EB2C8B379D8C";
			} else if (unapproveRefDesExists && unapproveConfigExists && !unapproveAlternateExists) {// refdes and
																																																// config are
																																																// unapproved
				messageId = "MFI_A80EB938545242F282662BFC43C2D6F2";
			} else if (unapproveRefDesExists && !unapproveConfigExists && unapproveAlternateExists) {// refdes
																																																// and
																																																// alternate
																																																// are
																																																// unapproved
				messageId = "MFI_2829A4E019C7485EBDF3A528BF21E96F";
			} else if (!unapproveRefDesExists && unapproveConfigExists && !unapproveAlternateExists) {// only config
																																																// is unapproved
				messageId = "MFI_4D8889EFB3444567B21A884C722C4505";
			} else if (!unapproveRefDesExists && unapproveConfigExists && unapproveAlternateExists) {// config and
																																																// alternate are
																																																// unapproved
				messageId = "MFI_74FB28DA2C0E43C5B7F24860BE8CD185";
			} else if (!unapproveRefDesExists && !unapproveConfigExists && unapproveAlternateExists) {// only alternate
																																																// is unapproved
				messageId = "MFI_F96B71B361D74E529FEA0DDCA10AEB3F";
			} else if (unapproveRefDesExists && unapproveConfigExists && unapproveAlternateExists) {// all of refdes,
																																																// config and
																																																// alternate are
																																																// unapproved
				messageId = "MFI_025FB87FD6F64B128C897D1A487E11D2";
			}

			transformationIds = convertTransformationIdListForSQL(transformationList);
		}
		if (StringUtils.isNotEmpty(transformationIds)) {
			bomDao.approveTransformationInBulk(transformationIds, transformationStatus);
		}

		if (StringUtils.isNotEmpty(messageId)) {
			message.showMessage(messageId);
		}
	}

	private String convertTransformationIdListForSQL(List<String> transformationList) {
		if (transformationList.isEmpty()) {
			return "";
		}
		StringBuilder ids = new StringBuilder();
		for (String id : transformationList) {
			if (ids.length() > 0) {
				ids.append(", ");
			}
			ids.append("'").append(escapeSqlLiteral(id)).append("'");
		}
		return ids.toString();
	}

	private String escapeSqlLiteral(String value) {
		return StringUtils.replace(value, "'", "''");
	}

	private boolean getUnapprovedAlternateCompTransformation(String transformationIds,
			List<String> transformationList) {
		boolean unapproveAlternateExists = false;
		List<String> unApprovedAlternateCompTransformationId = bomDao.getAllUnApprovedAlternate(transformationIds,
				"UNAPPROVED");
		if (!unApprovedAlternateCompTransformationId.isEmpty()) {
			unapproveAlternateExists = true;
			transformationList.removeAll(unApprovedAlternateCompTransformationId);
		}
		return unapproveAlternateExists;
	}

	private boolean getUnapprovedConfigCompTransformation(String transformationIds, List<String> transformationList) {
		boolean unapproveConfigExists = false;
		List<String> unApprovedConfigCompTransformationId = bomDao.getAllUnApprovedConfig(transformationIds,
				"UNAPPROVED");
		if (!unApprovedConfigCompTransformationId.isEmpty()) {
			unapproveConfigExists = true;
			transformationList.removeAll(unApprovedConfigCompTransformationId);
		}
		return unapproveConfigExists;
	}

	private boolean getUnapprovedRefDesCompTransformation(String transformationIds, List<String> transformationList) {
		boolean unapproveRefDesExists = false;
		List<String> unApprovedRefDesCompTransformationId = bomDao.getAllUnApprovedRefDes(transformationIds,
				"UNAPPROVED");
		if (!unApprovedRefDesCompTransformationId.isEmpty()) {
			unapproveRefDesExists = true;
			transformationList.removeAll(unApprovedRefDesCompTransformationId);
		}
		return unapproveRefDesExists;
	}

	private String prepareTransformationIdStringForSQL(String transformationId) {
		return "'" + StringUtils.replace(escapeSqlLiteral(transformationId), ";", "', '") + "'";
	}

	protected void copyPriorRefDesApprovalStatus(String bomId, String bomCompId, String refDes) {
		String createdFromBOMId = "";
		String bomStatus = "";

		try {
			Map bomInfo = bomDao.selectBomInfo(bomId);
			createdFromBOMId = (String) bomInfo.get("CREATED_FROM_BOM_ID");
			bomStatus = (String) bomInfo.get("MFG_BOM_STATUS");

			// Copy the prior approval status only when this BOM was created from another one
			// and is not complete
			if (StringUtils.isNotEmpty(createdFromBOMId) && !StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")) {
				bomDao.copyPriorRefDesApprovalStatus(bomId, bomCompId, refDes, createdFromBOMId);
			}
		} catch (org.springframework.dao.EmptyResultDataAccessException ex) {
			logger.debug(ex.getMessage(), ex);
			logger.debug("SFPL_MFG_BOM_REF_DES_TRANSFORM does not have records to copy");
		}
	}

	protected void copyPriorConfigApprovalStatus(String bomId, String bomCompId, String configuration) {
		String createdFromBOMId = "";
		String bomStatus = "";
		try {
			Map bomInfo = bomDao.selectBomInfo(bomId);
			createdFromBOMId = (String) bomInfo.get("CREATED_FROM_BOM_ID");
			bomStatus = (String) bomInfo.get("MFG_BOM_STATUS");


			// Copy the prior approval status only when this BOM was created from another one
			// and is not complete
			if (StringUtils.isNotEmpty(createdFromBOMId) && !StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")) {
				bomDao.copyPriorConfigApprovalStatus(bomId, bomCompId, configuration, createdFromBOMId);
			}
		} catch (org.springframework.dao.EmptyResultDataAccessException ex) {
			logger.debug(ex.getMessage(), ex);
			logger.debug("SFPL_MFG_BOM_CONIG_TRANSFORM does not have records to copy");
		}
	}

	public void deleteTransformation(String bomId) {
		List transformationList = bomDao.selectUnusedTransformations(bomId);

		ListIterator result = transformationList.listIterator();

		while (result.hasNext()) {
			Map map = (Map) result.next();

			String importedBomCompId = (String) map.get("IMPORTED_BOM_COMP_ID");
			String transformedBomCompId = (String) map.get("TRANSFORMED_BOM_COMP_ID");

			bomDao.deleteTransformation(bomId, importedBomCompId, transformedBomCompId);
		}
	}

	public void insertMBomTransformations(String bomId, String bomStatus, String createdFromBomId) {
		// Populate Manufacturing BOM components transformation table
		List bomCompList = selectMBOMTransformationTab(bomId, null, null, null, "N", "BIS_BOM", null);

		// Populate Manufacturing BOM tool component transformation table
		selectMBOMToolTransformationTab(bomId, null, null, null, "N", "BIS_BOM");

		// Populate Manufacturing BOM Document object transformation table
		selectMBOMDocumentTransformationTab(bomId, null, null, null, "N", "BIS_BOM");

		ListIterator result = bomCompList.listIterator();

		while (result.hasNext()) {
			Map map = (Map) result.next();

			String transformedBomCompId = (String) map.get("TRANSFORMED_BOM_COMP_ID");
			String importedBomCompId = (String) map.get("IMPORTED_BOM_COMP_ID");

			// Populate Alternate Component transformation table
			selectAltTransformationTab(bomId, null, transformedBomCompId, null, "N", "BIS_BOM", null, null,
					importedBomCompId);

			// Populate MBOM Reference Designator Transformation table
			selectMBOMReferenceDesignatorTab(bomId, transformedBomCompId, importedBomCompId, "BIS_BOM", null);

			// Populate MBOM Configuration Transformation table
			selectMBOMConfigurationTab(bomId, transformedBomCompId, importedBomCompId, "BIS_BOM", null);
		}

		// Copy the prior transformations when this BOM was created from another one and is not complete
		if (StringUtils.isNotEmpty(createdFromBomId) && !StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")) {
			bomDao.copyPriorTransformations(bomId, createdFromBomId);
			bomDao.copyPriorAlternateTransformations(bomId, createdFromBomId);
			bomDao.copyPriorRefDesTransformations(bomId, createdFromBomId);
			bomDao.copyPriorConfigTransformations(bomId, createdFromBomId);
		}
	}

	public List selectMBOMScope(String toPartNumber, String toPartChange, String toPartType, String toBOMType,
			String toBOMSubtype, String toBOMRev, String toLocation, String toBOMId, String toMBOMRevDate,
			String showAsImported, String defaultTransformationView, String differencesView, String bomId,
			String itemId) {
		String bomStatus = bomDao.selectMBomStatus(bomId);
		if (!StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")
				&& !StringUtils.equalsIgnoreCase(bomStatus, "CANCEL")) {
			validator.checkUserPrivilege(bomStatus);
		}
		List resultList = new ArrayList();

		List transformationList = bomDao.selectMBOMScope(toPartNumber, toPartChange, toPartType, toBOMType,
				toBOMSubtype, toBOMRev, toLocation, toBOMId, toMBOMRevDate, showAsImported, defaultTransformationView,
				differencesView, bomId, itemId);
		addTransformationRecordsToResultList(bomId, transformationList, resultList);

		if (resultList.isEmpty()) {
			addEmptyResultListForBomScopeQuery(resultList);
		}
		return resultList;
	}

	private void addTransformationRecordsToResultList(String bomId, List transformationList, List resultList) {
		ListIterator result = transformationList.listIterator();
		if (result.hasNext()) {
			Map map = (Map) result.next();

			String bomNumber = (String) map.get("BOM_NO");
			String manufacturingBomChange = (String) map.get("MFG_BOM_CHG");
			String bomType = (String) map.get("BOM_TYPE");
			String obsoleteFlag = (String) map.get("MFG_BOM_REV_OBSOLETE_FLAG");

			String allowReopen = "";

			boolean isMbomCreatedByEbom = false;
			if (SoluminaUtils.stringEquals(bomType, "EBOM")) {
				isMbomCreatedByEbom = bomDao.isMbomCreatedByEbom(bomId);
			}

			boolean recordExists = bomDao.selectIsMBomExistsInPlanView(bomId,
					StringUtils.upperCase("EditModes.EDIT_PL"), null, null, null, null);

			// Determine if the manufacturing BOM reivsion can be re-opened
			if (bomDao.selectPlanUsingMbomExists(bomId, true) || bomDao.selectWorkOrderUsingMbomExists(bomId)
					|| bomDao.isBomRevisioned(bomId) || bomDao.isReferredAsChildBom(bomId)
					|| bomDao.selectInspectionOrderUsingMbomExists(bomNumber, manufacturingBomChange) || recordExists
					|| isMbomCreatedByEbom || StringUtils.equalsIgnoreCase(obsoleteFlag, "Y")) {
				allowReopen = "N";
			}
			map.put("ALLOW_REOPEN", allowReopen);
			resultList.add(map);
		}
	}

	private void addEmptyResultListForBomScopeQuery(List<Map<String, Object>> resultList) {
		Map map = new HashMap<String, Object>();

		map.put("PART_NO", null);
		map.put("PART_CHG", null);
		map.put("ITEM_NO", null);
		map.put("ITEM_REV", null);
		map.put("ITEM_TYPE", null);
		map.put("ITEM_SUBTYPE", null);
		map.put("PART_TITLE", null);
		map.put("MFG_BOM_CHG", null);
		map.put("PARENT_MFG_BOM_CHG", null);
		map.put("BOM_ID", null);
		map.put("CREATED_FROM_BOM_ID", null);
		map.put("SOURCE", null);
		map.put("BOM_SUBTYPE", null);
		map.put("WORK_FLOW", null);
		map.put("COMMENTS", null);
		map.put("MFG_BOM_STATUS", null);
		map.put("CURRENT_STATUS", null);
		map.put("UPDT_USERID", null);
		map.put("TIME_STAMP", null);
		map.put("PARTNO_PARTCHG", null);
		map.put("ITEM_ID", null);
		map.put("MFG_BOM_REV_OBSOLETE_FLAG", null);
		map.put("BOM_NO", null);
		map.put("PROGRAM", null);
		map.put("LOCATION_ID", null);
		map.put("WORK_LOC", null);
		map.put("PROJECT", null);
		map.put("BOM_TYPE", null);
		map.put("PLG_GROUP", null);
		map.put("ENG_GROUP", null);
		map.put("MBOM_REV_DATE", null);
		map.put("VISUAL_FILE_LINK", null);
		map.put("VISUAL_FILE_LINK_PATH", null);
		map.put("EXTERNAL_PLM_NO", null);

		map.put("UCF_MBOM_REV_VCH1", null);
		map.put("UCF_MBOM_REV_VCH2", null);
		map.put("UCF_MBOM_REV_VCH3", null);
		map.put("UCF_MBOM_REV_VCH4", null);
		map.put("UCF_MBOM_REV_VCH5", null);
		map.put("UCF_MBOM_REV_VCH6", null);
		map.put("UCF_MBOM_REV_VCH7", null);
		map.put("UCF_MBOM_REV_VCH8", null);
		map.put("UCF_MBOM_REV_VCH9", null);
		map.put("UCF_MBOM_REV_VCH10", null);
		map.put("UCF_MBOM_REV_VCH11", null);
		map.put("UCF_MBOM_REV_VCH12", null);
		map.put("UCF_MBOM_REV_VCH13", null);
		map.put("UCF_MBOM_REV_VCH14", null);
		map.put("UCF_MBOM_REV_VCH15", null);
		map.put("UCF_MBOM_REV_VCH255_1", null);
		map.put("UCF_MBOM_REV_VCH255_2", null);
		map.put("UCF_MBOM_REV_VCH255_3", null);
		map.put("UCF_MBOM_REV_VCH4000_1", null);
		map.put("UCF_MBOM_REV_VCH4000_2", null);

		map.put("UCF_MBOM_REV_NUM1", null);
		map.put("UCF_MBOM_REV_NUM2", null);
		map.put("UCF_MBOM_REV_NUM3", null);
		map.put("UCF_MBOM_REV_NUM4", null);
		map.put("UCF_MBOM_REV_NUM5", null);

		map.put("UCF_MBOM_REV_FLAG1", null);
		map.put("UCF_MBOM_REV_FLAG2", null);
		map.put("UCF_MBOM_REV_FLAG3", null);
		map.put("UCF_MBOM_REV_FLAG4", null);
		map.put("UCF_MBOM_REV_FLAG5", null);

		map.put("UCF_MBOM_REV_DATE1", null);
		map.put("UCF_MBOM_REV_DATE2", null);
		map.put("UCF_MBOM_REV_DATE3", null);
		map.put("UCF_MBOM_REV_DATE4", null);
		map.put("UCF_MBOM_REV_DATE5", null);

		map.put("SECURITY_GROUP", null);
		map.put("PHANTOM_KIT_FLAG", null);

		map.put("TO_PART_NO", null);
		map.put("TO_PART_CHG", null);
		map.put("TO_PART_TYPE", null);
		map.put("TO_BOM_TYPE", null);
		map.put("TO_BOM_SUBTYPE", null);
		map.put("TO_BOM_REV", null);
		map.put("TO_LOCATION", null);
		map.put("TO_BOM_ID", null);
		map.put("TO_MBOM_REV_DATE", null);
		map.put("SHOW_AS_IMPORTED", null);
		map.put("DEFAULT_TRANS_VIEW_BOM", null);
		map.put("PLANNED_ACTION_ALRT", null);
		map.put("DEFAULT_TRANS_VIEW_PART", null);
		map.put("DEFAULT_TRANS_VIEW_TOOL", null);
		map.put("DEFAULT_TRANS_VIEW_DOC", null);
		map.put("DEFAULT_TRANS_VIEW_PART_HIST", null);
		map.put("DEFAULT_TRANS_VIEW_TOOL_HIST", null);
		map.put("DIFFERENCES_VIEW_PART", null);
		map.put("DIFFERENCES_VIEW_TOOL", null);
		map.put("DIFFERENCES_VIEW_DOC", null);

		resultList.add(map);
	}

	/**
	 * @see com.alvotor.solumina.sfpl.application.IBom#selectMBOMPartsForTab(java.lang.String,
	 *      java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number,
	 *      java.lang.String, java.lang.String,
	 *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
	 *      java.lang.String, java.lang.String, java.lang.String, java.lang.String,
	 *      java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectMBOMPartsForTab(String planId, Number planUpdtNumber, Number planVersion, Number planRevision,
			Number planAlteration, String operationNumber, String partNumber, String partChange, String itemType,
			String itemSubType, String program, String bomChange, String bomNumber, String whereClause, String bomId,
			String operKey, String operUpdtNo, String callFrom, String bomLineId, String bomCompId) {

		List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
		List<Map> resultListForLineView = new ArrayList<Map>();
		List<Map<String, Object>> planLinoNoList = new ArrayList<Map<String, Object>>();
		String itemId = itemDao.selectItemId(partNumber, partChange);

		// Check to see if there are multiple BOMs for the specified plan
		String warningMessage = StringUtils.isEmpty(bomChange)
				&& bomDao.selectBomForPlan(planId, planUpdtNumber, globalConfiguration.getLocationMBomLinkParamValue(),
						globalConfiguration.getProgramMBomLinkParamValue()) > 1
								? message.buildMessage(StringUtils.EMPTY, "MFI_F7521BB5E5784EE1BCD3B888B40A6120")
								: "N";

		if (SoluminaUtils.stringEquals(warningMessage, "N")) {
			List list = bomDao.selectFilteredMbomParts(planId, planUpdtNumber, planVersion, planRevision, planAlteration,
					operationNumber, itemId, bomChange, bomNumber, whereClause, bomId, operKey, operUpdtNo, callFrom,
					bomLineId, null, null, bomCompId, null);

			ListIterator result = list.listIterator();

			List planEffList = planDao.selectEffType(planId, planVersion, planRevision,
					planAlteration);

			while (result.hasNext()) {
				Map map = (Map) result.next();
				// Skip components that are not effective for the plan
				if (planEffList.size() != 0 && !plan.isComponentEffectiveForPlan(planEffList, map)) {
					continue;
				}
				resultList.add(map);
			}

			// Get the line no for line view
			if (SoluminaUtils.stringEquals(callFrom, "LINE_VIEW")) {
				planLinoNoList = bomDao.selectLineNoForLineView(planId, planUpdtNumber, operationNumber, "PART",
						whereClause);
			}

		}

		if (StringUtils.isEmpty(bomLineId)) {
			if (resultList.isEmpty()) {
				if (SoluminaUtils.stringEquals(callFrom, "LINE_VIEW") && !planLinoNoList.isEmpty()) {
					resultList.addAll(planLinoNoList);
				} else {
					addEmptyResultListForMBOMPartTab(resultList, warningMessage);
				}
			} else if (SoluminaUtils.stringEquals(callFrom, "LINE_VIEW")) {
				for (int i = 0; i < planLinoNoList.size(); i++) {
					Map planLineMap = planLinoNoList.get(i);
					String partBomLineId = (String) planLineMap.get("BOM_LINE_ID");
					resultListForLineView.add(planLineMap);
					for (int j = 0; j < resultList.size(); j++) {
						Map resultListMap = resultList.get(j);
						if (SoluminaUtils.stringEquals(partBomLineId, (String) resultListMap.get("BOM_LINE_ID"))) {
							resultListForLineView.add(resultListMap);
						}
					}
				}
				// Display an empty result if no line numbers were found
				if (resultListForLineView.isEmpty()) {
					addEmptyResultListForMBOMPartTab(resultListForLineView, warningMessage);
				}
				return resultListForLineView;
			}
		}

		return (List) resultList;
	}

}
