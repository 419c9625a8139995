package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Business rules for MBOM creation and revision, with checks that raise errors through message and
 * user prompts shown through event.showUdv.
 */
public class BomImpl implements IBom {

	// Interface for accessing data from the underlying BOM tables.
	private IBomDao bomDao = null;

	// Interface for messaging about errors and warnings
	private IMessage message = null;

	// Interface for validation. Used for input parameters, among other things.
	private IValidator validator = null;
	
	// interface for accessing item tables
	private IItemDao itemDao = null;

	// Interface for common database and service routines that cannot be
	// encapsulated into an individual interface in a simple way.
	private IEvent event = null;

	private IWrapUtils wrapUtils = null;
	
	protected Log logger = LogFactory.getLog(BomImpl.class);

	/**
	 * @param calledFrom
	 * @param mbomRevDate
	 * @param fromMbomRevDate
	 * @param locationOrSubtypeOrProgramChanged
	 */
	protected void verifyBomRevDateAndRaiseError(String calledFrom,
			Date mbomRevDate, Date fromMbomRevDate,
			boolean locationOrSubtypeOrProgramChanged) {
		/**
		 * An error is raised when the MBOM revision date is not later than
		 * the source revision date, unless location, subtype or program
		 * changed or the call comes from the EBOM to MBOM copy.
		 * */
		if (mbomRevDate.compareTo(fromMbomRevDate) <= 0
				&& locationOrSubtypeOrProgramChanged != true) {
			// Copies made from an EBOM are exempt from the date rule.
			if (!StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")) {
				message.raiseError("MFI_C644EECF17F14A1C9F5A9338919B203A");
			}
		}
	}

	/**
	 * @param manufacturingBomChange
	 * @param parentBomId
	 * @param fromManufacturingBomChange
	 * @return
	 */
	protected String checkAndGetManufacturingBomChangeIfEmpty(
			String manufacturingBomChange, String parentBomId,
			String fromManufacturingBomChange) {
		// An empty change is resolved to "N/A" in two cases: when there is no parent BOM, or when
		// the parent's change is itself "N/A". Any other parent change raises an error naming that
		// value.
		if (StringUtils.isEmpty(manufacturingBomChange)) {
			if (StringUtils.isEmpty(parentBomId)) {
				manufacturingBomChange = "N/A";
			} else {
				if (!SoluminaUtils.stringEquals(fromManufacturingBomChange, "N/A")) {
					message.raiseError(
							"MFI_027223AC001D4BFCB58CF50A8BBDABDB",
							fromManufacturingBomChange);
				} else {
					manufacturingBomChange = "N/A";
				}
			}
		}
		// A non-empty input is returned unchanged.
		return manufacturingBomChange;
	}

	/**
	 * @param fromBomId
	 * @param fromItemId
	 * @param itemId
	 */
	protected void checkForCyclicRelationship(String fromBomId,
			String fromItemId, String itemId) {
		// A build item equal to the source item skips the cycle check, so no lookup is made for
		// it.
		if (!SoluminaUtils.stringEquals(itemId, fromItemId)) {
				boolean cyclicRelationShipExists = bomDao
						.checkCyclicRelationshipForBuildItem(itemId, fromBomId);

				/**
				 * If cyclic relationship is detected then error will be
				 * shown.
				 * */
				if (cyclicRelationShipExists) {
					message.raiseError("MFI_953D8F7DB87D4F0EAF039D84FA827F7D");
				}
			
		}
	}

	/**
	 * @param changeRequestId
	 * @param plannedActionId
	 * @param pwpId
	 * @param latestBomId
	 * @param fromPartNumber
	 * @param fromPartChange
	 * @param fromItemId
	 */
protected void generateParametersAndShowUdvForBom(String changeRequestId, String plannedActionId, String pwpId, 
 String latestBomId, String fromPartNumber, String fromPartChange, String fromItemId) {
		StringBuffer parameters = new StringBuffer();
		// Every entry starts with a comma, including the first, so the string begins with
		// ",BOM_ID=".
		parameters.append(",BOM_ID=" + wrapUtils.wrapValue(latestBomId))
				.append(",ITEM_ID=" + wrapUtils.wrapValue(fromItemId))
				.append(",PART_NO=" + wrapUtils.wrapValue(fromPartNumber))
				.append(",PART_CHG=" + wrapUtils.wrapValue(fromPartChange))
				.append(",PWP_ID=" + wrapUtils.wrapValue(pwpId))
				.append(",CHANGE_REQUEST_ID="
						+ wrapUtils.wrapValue(changeRequestId))
				.append(",PLANNED_ACTION_ID="
						+ wrapUtils.wrapValue(plannedActionId));
		event.showUdv("MFI_3C75010704124F9ABFFA8CFCD97D8B62", "Update",
				LanguageUtils.getMessage("display.bom"), null, parameters.toString());
	}

	/**
	 * @param itemId
	 */
	protected void raiseErrorIfItemIdDoesNotExists(String itemId) {
		// Null and "" are both treated as a missing item.
		if (StringUtils.isEmpty(itemId)) {
			message
					.raiseError("MFI_50036");
		}
	}

	/**
	 * @param localBomType
	 * @param bomType
	 * @param partNumber
	 * @param partChange
	 */
	protected void raiseErrorIfBomTypeDoNotMatch(String localBomType,
			String bomType, String partNumber, String partChange) {
		// A mismatch reports the stored BOM type, not the requested one.
		if (!SoluminaUtils.stringEquals(localBomType, bomType)) {
			message.raiseError(
					"MFI_FD53EEDD8F0F43F4A576F00E9DF6CEE0",
					partNumber, partChange, localBomType);
		}
	}
	
	/**
	 * @param bomNolevelInformation
	 * @param project
	 * @param plgGroup
	 * @param engGroup
	 * @return
	 */
	protected boolean areBomNoRelatedFieldsChanged(Map bomNolevelInformation,
			String project, String plgGroup, String engGroup) {
		String localProject = null;
		String localPlgGroup = null;
		String localEngGroup = null;
		
		// A null or empty map leaves all three stored values null. Any non-null argument then
		// counts as a change.
		if (bomNolevelInformation != null
				&& !bomNolevelInformation.isEmpty()) {
			localProject = (String) bomNolevelInformation.get("PROJECT");
			localPlgGroup = (String) bomNolevelInformation
					.get("PLG_GROUP");
			localEngGroup = (String) bomNolevelInformation
					.get("ENG_GROUP");
		}
		
		boolean isBomNolevelDataChanged = !SoluminaUtils.stringEquals(project,localProject)
				|| !SoluminaUtils.stringEquals(plgGroup,localPlgGroup)
			|| !SoluminaUtils.stringEquals(engGroup,localEngGroup);
		return isBomNolevelDataChanged;
	}

	/**
	 * @param bomNolevelInformation
	 * @param locationId
	 * @param bomSubType
	 * @param program
	 * @return isLocationOrSubtypeOrProgramChanged
	 */
	protected boolean isLocationOrSubtypeOrProgramChanged(
			Map<String, Object> bomNolevelInformation, String locationId,
			String bomSubType, String program) {
		boolean isLocationOrSubtypeOrProgramChanged;
		// bomNolevelInformation must not be null here, unlike in areBomNoRelatedFieldsChanged.
		String localLocationId = (String) bomNolevelInformation
				.get("LOCATION_ID");
		String localBomSubType = (String) bomNolevelInformation
				.get("BOM_SUBTYPE");
		String localBomProgram = (String) bomNolevelInformation
					.get("PROGRAM");

		boolean isLocationChanged = !SoluminaUtils
				.stringEquals(locationId, localLocationId);

		boolean isProgramChanged = !SoluminaUtils
				.stringEquals(localBomProgram, program);

		// A difference in any one of location, subtype or program makes this true. Null and null
		// compare as equal under stringEquals.
		isLocationOrSubtypeOrProgramChanged = isLocationChanged
				|| !SoluminaUtils.stringEquals(localBomSubType,
						bomSubType) || isProgramChanged;
		return isLocationOrSubtypeOrProgramChanged;
	}

	/**
	 * @param partNumber
	 * @param partChange
	 * @param itemId
	 */
	protected void raiseErrorIfPBomExists(String partNumber, String partChange, String itemId) {
		// Any PBOM on the item blocks the operation, whatever its status.
		boolean pbomExists = bomDao.selectPBOMExists(itemId);
		if (pbomExists) {
			message.raiseError(
					"MFI_C8EDA925DB0041419912218C7615228E", partNumber,
					partChange);
		}
	}

	/**
	 * @param partNumber
	 * @param bomType
	 * @param bomSubType
	 * @param workFlow
	 * @param changeRequestId
	 * @param pwpId
	 */
	protected void validatePrivsAndMandatoryFields(String partNumber,
			String bomType, String bomSubType, String workFlow,
			String changeRequestId, String pwpId) {
		// The privilege check runs first, so a user without MBOM_UPDATE gets that error before any
		// missing-field error.
		validator.checkUserPrivilege("MBOM_UPDATE");
		validator.checkMandatoryField("Part No", partNumber,
				"MFI_7771A3578E8F0FDDE04400144FA7B7D2");
		validator.checkMandatoryField("Bom Type", bomType);
		validator.checkMandatoryField("Bom Subtype", bomSubType);
		validator.checkMandatoryField("Work Flow", workFlow);
		// Release Package is mandatory only when a change request is supplied.
		if (StringUtils.isNotEmpty(changeRequestId)) {
			validator.checkMandatoryField("Release Package", pwpId);
		}
	}

	/**
	 * @param priorEbomId
	 * @return priorList
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> selectPriorExistingMbomListOfNonObsoleteRecords(
			String priorEbomId) {
		List<Map<String, Object>> selectPriorEbomsMbom;
		Map priorEBomInfo;
		boolean isPriorMbomListFound = false;
		String priorBomId;
		String priorBomStatus;
		List<Map<String, Object>> priorList = new ArrayList<Map<String, Object>>();
		// Walks back along the CREATED_FROM_BOM_ID chain, one EBOM per pass, until a prior EBOM
		// yields at least one COMPLETE, non-obsolete MBOM or the chain ends with an empty id. An
		// empty chain gives an empty list, never null.
		while (StringUtils.isNotEmpty(priorEbomId) && !isPriorMbomListFound) {
			selectPriorEbomsMbom = bomDao.selectMbomRevisionFromEbom(priorEbomId);
			if (!selectPriorEbomsMbom.isEmpty()) {
				// Every map in the batch is checked before the flag stops the loop. Several
				// COMPLETE MBOMs from the same EBOM can therefore all end up in priorList.
				for (Map<String, Object> map : selectPriorEbomsMbom) {
					// Each MBOM is swapped for its latest revision first, so the obsolete flag and
					// status checks apply to the newest revision, not the one linked to the EBOM.
					map = getLatestMBOMRevisionIfExists(map);
					if (SoluminaUtils.stringEquals((String)map.get("OBSOLETE_RECORD_FLAG"), "N")) {
						priorBomId = (String) map.get("BOM_ID");
						priorBomStatus = (String) map.get("MFG_BOM_STATUS");
						// A prior MBOM that is not COMPLETE but carries an external PLM number
						// stops processing with a BIS error. Without a PLM number, the same MBOM
						// is silently skipped.
						if (!StringUtils.equalsIgnoreCase(priorBomStatus, "COMPLETE")
								&& StringUtils.isNotEmpty((String) map
										.get("EXTERNAL_PLM_NO"))) {
							message
									.raiseBISError("MFI_0584B5A2D46742EBB26D8842A87ED32E");
						} else if (StringUtils.equalsIgnoreCase(priorBomStatus,
								"COMPLETE")) {
							priorList.add(map);
							isPriorMbomListFound = true;
						}
					}
				}
				// No usable MBOM on this EBOM, so step back to the EBOM it was created from.
				if (priorList.isEmpty()) {
					priorEBomInfo = bomDao.selectBomInfo(priorEbomId);
					priorEbomId = (String) priorEBomInfo.get("CREATED_FROM_BOM_ID");
				} 
			} else {
				// This EBOM has no MBOMs at all, so step back one level in the same way.
				priorEBomInfo = bomDao.selectBomInfo(priorEbomId);
				priorEbomId = (String) priorEBomInfo.get("CREATED_FROM_BOM_ID");
			}
		}
		return priorList;
	}

	/**
	 * @param map
	 * @return
	 */
	protected Map<String, Object> getLatestMBOMRevisionIfExists(
			Map<String, Object> map) {
		Map<String, Object> latestBomRevInfo = null;
		try {
			// A missing latest revision is not an error. It is logged at debug level and the input
			// map is returned as given.
			latestBomRevInfo = bomDao.selectLatestBomRevInfo((String) map
					.get("BOM_ID"));
		} catch (EmptyResultDataAccessException ex) {
			logger.debug(ex.getMessage(),ex);
		}

		// When a latest revision exists, the returned map is a fresh lookup of that revision's
		// data. The caller's map is not modified.
		if (latestBomRevInfo != null && !latestBomRevInfo.isEmpty()) {
			map = bomDao.selectMbomRevisionInformation((String) latestBomRevInfo
					.get("ITEM_ID"), (String) latestBomRevInfo.get("BOM_ID"));
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	public void createMbomRevisionsFromEbom(String createdFromBomId, String fromEbomId, String itemId) {
		Map bomInfo = null;
		Map itemInfo = null;
		Map latestBomRevInfo = null;
		Map latestBomInfo;
		String latestBomId = null;
		String latestMfgBomStatus = null;
		String fromBomId = null;
		String fromBomNumber = null;
		String fromManufacturingBomChange = null;
		String fromBomType = null;
		String fromMfgBomStatus = null;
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
		String fromWorkFlow = null;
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
		Date ucfMbomRevDate1 = null;
		Date ucfMbomRevDate2 = null;
		Date ucfMbomRevDate3 = null;
		Date ucfMbomRevDate4 = null;
		Date ucfMbomRevDate5 = null;
		String parentBomId = null;
		String copyComponentFlag = null;
		String copyRelatedDocuments = null;
		String copyRelatedTools = null;
		// The EBOM_TO_MBOM marker skips the revision-date check in verifyBomRevDateAndRaiseError.
		String calledFrom = "EBOM_TO_MBOM";
		boolean isOpenMbomExists = false;
		String openMboms = null;
		Map ebomRevInfo = bomDao.selectMbomRevisionInformation(itemId, fromEbomId);
		String externalPlmNoOfEbom = (String) ebomRevInfo.get("EXTERNAL_PLM_NO");
		boolean isCalledFromBisSystem = isMethodCalledFromBisSystem(externalPlmNoOfEbom);
		boolean isRelatedMbomExistsForEBom = true;
		List mbomRevList = selectRelatedMbomsOfPreviousRevisionEbom(createdFromBomId, isCalledFromBisSystem);
		
		// With no related MBOMs from the previous EBOM revision, non-obsolete EBOM data is used as
		// the source instead. The flag records that fallback for createRevisionFromPreviousMBom.
		if (mbomRevList.isEmpty()) {
			mbomRevList = selectNonObsoleteEbomInfoIfMbomNotExist(fromEbomId, itemId);
			isRelatedMbomExistsForEBom = false;
		}
		if (mbomRevList != null && !mbomRevList.isEmpty()) {
			for (Iterator mbomRevItr = mbomRevList.iterator(); mbomRevItr.hasNext();) {
				try {
					bomInfo = (Map) mbomRevItr.next();
					// Part number and change come from the item, not from the source BOM, so every
					// revision created in this loop shares them.
					itemInfo = itemDao.selectPartInformation(itemId);
					fromPartNumber = (String) itemInfo.get("PART_NO");
					fromPartChange = (String) itemInfo.get("PART_CHG");
					
					fromManufacturingBomChange = (String) ebomRevInfo
							.get("MFG_BOM_CHG");
					fromBomId = (String) bomInfo.get("BOM_ID");
					fromBomNumber = (String) bomInfo.get("BOM_NO");
					fromBomType = (String) bomInfo.get("BOM_TYPE");
					fromBomSubType = (String) bomInfo.get("BOM_SUBTYPE");
					fromMfgBomStatus = (String) bomInfo
							.get("MFG_BOM_STATUS");
					fromComments = (String) bomInfo
							.get("COMMENTS");
					fromProgram = (String) bomInfo
							.get("PROGRAM");
					fromProject = (String) bomInfo
							.get("PROJECT");
					frmPlgGrp = (String) bomInfo
							.get("PLG_GROUP");
					frmEngGrp = (String) bomInfo
							.get("ENG_GROUP");
					fromPhantomKit = (String) bomInfo
							.get("PHANTOM_KIT_FLAG");
					fromLocation = (String) bomInfo
							.get("WORK_LOC");
					fromWorkFlow = (String) bomInfo
							.get("WORK_FLOW");
					ucfMbomRevVch1 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH1");
					ucfMbomRevVch2 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH2");
					ucfMbomRevVch3 = (String) bomInfo.get("UCF_MBOM_REV_VCH3");
					ucfMbomRevVch4 = (String) bomInfo.get("UCF_MBOM_REV_VCH4");
					ucfMbomRevVch5 = (String) bomInfo.get("UCF_MBOM_REV_VCH5");
					ucfMbomRevVch6 = (String) bomInfo.get("UCF_MBOM_REV_VCH6");
					ucfMbomRevVch7 = (String) bomInfo.get("UCF_MBOM_REV_VCH7");
					ucfMbomRevVch8 = (String) bomInfo.get("UCF_MBOM_REV_VCH8");
					ucfMbomRevVch9 = (String) bomInfo.get("UCF_MBOM_REV_VCH9");
					ucfMbomRevVch10 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH10");
					ucfMbomRevVch11 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH11");
					ucfMbomRevVch12 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH12");
					ucfMbomRevVch13 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH13");
					ucfMbomRevVch14 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH14");
					ucfMbomRevVch15 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH15");
					ucfMbomRevVch2551 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH255_1");
					ucfMbomRevVch2552 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH255_2");
					ucfMbomRevVch2553 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH255_3");
					ucfMbomRevVch40001 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH4000_1");
					ucfMbomRevVch40002 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH4000_2");
					ucfMbomRevNum1 = (Number)bomInfo.get("UCF_MBOM_REV_NUM1");
					ucfMbomRevNum2 = (Number)bomInfo.get("UCF_MBOM_REV_NUM2");
					ucfMbomRevNum3 = (Number)bomInfo.get("UCF_MBOM_REV_NUM3");
					ucfMbomRevNum4 = (Number)bomInfo.get("UCF_MBOM_REV_NUM4");
					ucfMbomRevNum5 = (Number)bomInfo.get("UCF_MBOM_REV_NUM5");
					ucfMbomRevFlag1 = (String) bomInfo
							.get("UCF_MBOM_REV_FLAG1");
					ucfMbomRevFlag2 = (String) bomInfo
							.get("UCF_MBOM_REV_FLAG2");
					ucfMbomRevFlag3 = (String) bomInfo
							.get("UCF_MBOM_REV_FLAG3");
					ucfMbomRevFlag4 = (String) bomInfo
							.get("UCF_MBOM_REV_FLAG4");
					ucfMbomRevFlag5 = (String) bomInfo
							.get("UCF_MBOM_REV_FLAG5");
					ucfMbomRevDate1 = (Date) bomInfo
							.get("UCF_MBOM_REV_DATE1");
					ucfMbomRevDate2 = (Date) bomInfo
							.get("UCF_MBOM_REV_DATE2");
					ucfMbomRevDate3 = (Date) bomInfo
							.get("UCF_MBOM_REV_DATE3");
					ucfMbomRevDate4 = (Date) bomInfo
							.get("UCF_MBOM_REV_DATE4");
					ucfMbomRevDate5 = (Date) bomInfo
							.get("UCF_MBOM_REV_DATE5");
					// Clear the value left over from the previous MBOM
					latestBomRevInfo = null;
					try {
						// An EmptyResultDataAccessException means no newer revision exists. It is
						// only logged at debug level.
						latestBomRevInfo = bomDao.selectLatestBomRevInfo(fromBomId);
					} catch (EmptyResultDataAccessException ex) {
						logger.debug(ex.getMessage(),ex);
					}
					if (latestBomRevInfo == null) {
						latestBomId = fromBomId;
					} else {
						latestBomId = (String) latestBomRevInfo
								.get("BOM_ID");
					}
					latestBomInfo = bomDao.selectBomInfo(latestBomId);
					latestMfgBomStatus = (String) latestBomInfo.get("MFG_BOM_STATUS");
				} catch (EmptyResultDataAccessException ex) {
					logger.debug(ex.getMessage(),ex);
				}
				
				// A new revision is created only when the latest revision is closed, meaning
				// COMPLETE or CANCEL, case-insensitive. Any other status marks the MBOM as open
				// and queues it for the prompt below instead.
				if (StringUtils.equalsIgnoreCase(latestMfgBomStatus, "COMPLETE")
						|| StringUtils.equalsIgnoreCase(latestMfgBomStatus, "CANCEL")) {
					createRevisionFromPreviousMBom(fromEbomId, itemId, fromBomId, fromBomNumber,
							fromManufacturingBomChange, fromBomType, fromPartNumber, fromPartChange, fromComments,
					fromProgram, fromProject, frmPlgGrp, frmEngGrp, fromPhantomKit, fromBomSubType, fromLocation,
					fromWorkFlow, ucfMbomRevVch1, ucfMbomRevVch2, ucfMbomRevVch3, ucfMbomRevVch4, ucfMbomRevVch5,
					ucfMbomRevVch6, ucfMbomRevVch7, ucfMbomRevVch8, ucfMbomRevVch9, ucfMbomRevVch10,
					ucfMbomRevVch11, ucfMbomRevVch12, ucfMbomRevVch13, ucfMbomRevVch14, ucfMbomRevVch15,
					ucfMbomRevVch2551, ucfMbomRevVch2552, ucfMbomRevVch2553, ucfMbomRevVch40001, ucfMbomRevVch40002,
					ucfMbomRevNum1, ucfMbomRevNum2, ucfMbomRevNum3, ucfMbomRevNum4, ucfMbomRevNum5, ucfMbomRevFlag1,
					ucfMbomRevFlag2, ucfMbomRevFlag3, ucfMbomRevFlag4, ucfMbomRevFlag5, ucfMbomRevDate1,
					ucfMbomRevDate2, ucfMbomRevDate3, ucfMbomRevDate4, ucfMbomRevDate5, parentBomId, copyComponentFlag, copyRelatedDocuments,
					copyRelatedTools, calledFrom, isCalledFromBisSystem, isRelatedMbomExistsForEBom);
				} else {
					isOpenMbomExists = true;
					if (StringUtils.isEmpty(openMboms)) {
						// Open MBOM ids are joined with a trailing ';' after each one. For
						// example, B1 then B2 gives "B1;B2;".
						openMboms = latestBomId + ";";
					} else {
						openMboms = openMboms + latestBomId + ";";
					}
				}
			}
		}
		// One prompt covers all open MBOMs at once, after the loop, rather than one prompt per
		// MBOM.
		if (isOpenMbomExists) {
			String params = "EBOM_ID=" + wrapUtils.wrapValue(fromEbomId)
					+ ",OPEN_MBOM_ID=" + wrapUtils.wrapValue(openMboms);
			event.showUdv("MFI_BE2FA9BD1C0646F7972FDCDFE3C972C5", "Insert",
					LanguageUtils.getMessage("copy.ebom.to.open.mboms"), null, params);
		}
	}

}
