package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IBomLevelEffectivity;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class BomImpl implements IBom {

	/** The bom data access object. */
	private IBomDao bomDao = null;
	
	/** The message service. */
	private IMessage message = null;
	
	/** The event service. */
	private IEvent event = null;	
	
	/** The logger. */
	protected Log logger = LogFactory.getLog(BomImpl.class);

	/** The plan data access object. */
	private IPlanDao planDao = null;

	/** The queue service. */
	private IQueue queue = null;

	/** The task service. */
	private ITask task = null;	

	/** The BOM level effectivity service. */
	@Reference
	public IBomLevelEffectivity bomEff = null;
	
	/** The task data access object. */
	private ITaskDao taskDao = null;

	/** The release package data access object. */
	private IReleasePackageDao releasePackageDao = null;

	/** The work package data access object. */
	private IWorkPackageDao workPackageDao = null;

	/** The change request helper service. */
	private IChangeRequestHelper changeRequestHelper = null;

	/** The change request service. */
	@Reference
	private IChangeRequest changeRequest = null;

	/** The global configuration service. */
	@Reference
	private IGlobalConfiguration globalConfiguration = null;

	protected String finalizeRevisionInsertion(String partNumber, String partChange,
	        String manufacturingBomChange, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4,
	        String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10,
	        String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,
	        String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002,
	        Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5,
	        String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
	        Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String positionFlag, String bomNumber, String bomType,
	        Date mbomRevDate, String bomSubType, String parentBomId, String copyComponentFlag, String copyRelatedDocuments,
	        String copyRelatedTools, String changeRequestId, String plannedActionId, String pwpId, String calledFrom, String fromEbomId,
	        String associateChange, boolean isCalledFromBisSystem, String copyRelatedEffectivities, String fromBomId, String fromBomNumber, String fromManufacturingBomChange, 
	        String fromBomType, String fromPositionFlag, String fromPartNumber, String fromPartChange, String fromItemId, Date fromMbomRevDate,
	        String itemId, Number latestPBomRevision, boolean pbomRevisionInProcessStatusExists, boolean locationOrSubtypeOrProgramChanged,
	        String locationId, String priority, String taskType, String queueType, String bomId, Map eBomInfo, String program) {
		
		// A new revision built from a parent BOM moves the plan build items from the old BOM and
		// item to the new ones first.
		if (StringUtils.isNotEmpty(parentBomId)) {
			updateAllPlanBuildItemForBOMUpgrade(null, itemId, fromBomId, fromItemId);
		}
		// The link message is only informational. The true lookup is checked first, and at most
		// one of the two messages is shown.
		showMessageToDeLinkParentChildBomWhileInseringNewBom(bomType,
		        bomSubType, itemId, locationId, program, parentBomId);
		resetBOMLinksUsingMatchingBomInfo(bomType,
		        bomSubType, itemId, locationId, queueType, bomId, program);
		// Security groups are inherited before the components are copied.
		inheritMBomSecurityGroupsBasedOnParentBomIdAndCalledFrom(partNumber,
		        parentBomId, calledFrom, fromEbomId, bomId);
		validateNewBomRevisionAndCopyComponentsDocsToolsAndEffectivities(partNumber, manufacturingBomChange,
		        ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
		        ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002,
		        ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, 
		        ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, positionFlag, bomNumber, bomType, mbomRevDate, parentBomId, copyComponentFlag, copyRelatedDocuments,
		        copyRelatedTools, calledFrom, fromEbomId, isCalledFromBisSystem, copyRelatedEffectivities, fromBomId, fromBomNumber, fromManufacturingBomChange,
		        fromBomType, fromPositionFlag, fromPartNumber, fromPartChange, fromMbomRevDate, itemId,
		        latestPBomRevision, pbomRevisionInProcessStatusExists,
		        locationOrSubtypeOrProgramChanged,bomId, eBomInfo);
		
		// The task is created only after validation and copying succeed, so a raised error leaves
		// no task behind.
		task.insertTask(null, taskType, queueType,
		        "ACTIVE", priority, ContextUtil.getUsername(), null, null,
		        null, bomId, null, null, null, bomType);
		// A release package that is RELEASED or CANCELED rejects the new BOM. One that is PENDING
		// or IN QUEUE is moved to ACTIVE.
		verifyAndUpdateReleasePackageStatus(pwpId);
		
		if (StringUtils.isNotEmpty(changeRequestId)) {
			// calledFrom is overwritten only for this call. Every earlier step has already used
			// the caller's value.
			calledFrom = "Complete Action";
			changeRequestHelper.updatePlannedActionAndChangeRequest(
			        changeRequestId, plannedActionId, pwpId, null, bomId, null,
			        null, null, null, null, null, null, null, null,
			        null, null, null, calledFrom);
		}
		generateParametersForInsertBOMRevAndLaunchBomInEditMode(partNumber,
		        partChange, itemId, bomId);
		// The change-notification prompt appears only when no change request was given and the
		// caller asked to associate a change.
		if (StringUtils.isEmpty(changeRequestId)
		        && SoluminaUtils.stringEquals(associateChange, "Y")) {
			changeRequest.showChangeNotificationUdv(null,
			        bomId, null, null, null, null, null, null, null, null, null,
			        null, null, null);
		}

		return bomId;
	}

	protected void validateNewBomRevisionAndCopyComponentsDocsToolsAndEffectivities(String partNumber,
	        String manufacturingBomChange, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4,
	        String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9,
	        String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14,
	        String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002,
	        Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5,
	        String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
	        Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5,
	        String positionFlag, String bomNumber, String bomType, Date mbomRevDate,
	        String parentBomId, String copyComponentFlag, String copyRelatedDocuments, String copyRelatedTools, String calledFrom,
	        String fromEbomId, boolean isCalledFromBisSystem, String copyRelatedEffectivities,
	        String fromBomId, String fromBomNumber, String fromManufacturingBomChange, String fromBomType, String fromPositionFlag, 
	        String fromPartNumber, String fromPartChange, Date fromMbomRevDate, String itemId, Number latestPBomRevision, boolean pbomRevisionInProcessStatusExists,
	        boolean locationOrSubtypeOrProgramChanged, String bomId, Map eBomInfo) {
		
		// Copying happens only for a new revision of an existing BOM, a change of location,
		// subtype or program, or an EBOM-to-MBOM conversion. In any other case the new BOM starts
		// empty.
		if (StringUtils.isNotEmpty(parentBomId)
		        || locationOrSubtypeOrProgramChanged
		        || StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")) {
		
			// Only a top-level EBOM-to-MBOM conversion takes its source values from the
			// engineering BOM. When a parent BOM is given, the caller's from* values are kept.
			if (StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")
			        && StringUtils.isEmpty(parentBomId)) {
				try {

					// eBomInfo is looked up only when the caller passed none, which saves a query
					// when the map was fetched earlier.
					if (eBomInfo == null || eBomInfo.isEmpty()) {

						eBomInfo = bomDao.selectBomInfo(fromEbomId);
					}

					fromBomId = (String)(eBomInfo.get("BOM_ID"));
					fromBomNumber = (String)(eBomInfo.get("BOM_NO"));
					fromManufacturingBomChange = (String)(eBomInfo.get("MFG_BOM_CHG"));
					fromBomType = (String)(eBomInfo.get("BOM_TYPE"));
					fromMbomRevDate = (Date)(eBomInfo.get("MBOM_REV_DATE"));
					fromPartNumber = (String)(eBomInfo.get("PART_NO"));
					fromPartChange = (String)(eBomInfo.get("PART_CHG"));

				} catch (EmptyResultDataAccessException ex) {
					logger.debug(ex.getMessage(), ex);
				}
			}

			// This must run after the EBOM lookup, because for PLIST it replaces the source
			// revision that the lookup may have just set.
			fromManufacturingBomChange = raiseErrorIfThereIsInProcessRevisionExistsForPlist(
			        bomType, fromManufacturingBomChange, latestPBomRevision,
			        pbomRevisionInProcessStatusExists);

				verifyBomRevDateAndRaiseError(calledFrom,
				        mbomRevDate, fromMbomRevDate, locationOrSubtypeOrProgramChanged);
				
				copyComponentsDocsToolsAndEffectivities(partNumber, manufacturingBomChange,
				        ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, 
				        ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, 
				        ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5,
				        ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, 
				        ucfMbomDate4, ucfMbomDate5, positionFlag, bomNumber, bomType, parentBomId, copyComponentFlag,
				        copyRelatedDocuments, copyRelatedTools, calledFrom, fromEbomId,
				        isCalledFromBisSystem, copyRelatedEffectivities,
				        fromBomId, fromBomNumber, fromManufacturingBomChange,
				        fromBomType, fromPositionFlag, fromPartNumber,
				        fromPartChange, itemId, bomId);
		}
	}

	protected String raiseErrorIfThereIsInProcessRevisionExistsForPlist(String bomType,
	        String fromManufacturingBomChange, Number latestPBomRevision,
	        boolean pbomRevisionInProcessStatusExists) {
		
		if (StringUtils.equalsIgnoreCase(bomType, "PLIST")) {

			// A PLIST revision is always copied from the latest parts-list revision, not from the
			// caller's source. raiseError is expected to stop processing, so an in-process
			// revision blocks the new one.
			if (pbomRevisionInProcessStatusExists) {
				message.raiseError("MFI_ABB23C1192BB44AC8C7FF57EB1E835E2");
			} else {
				// Both flags are false here, so latestPBomRevision may be null when the item has
				// no earlier PLIST revision; toString() then throws. For example, a latest
				// revision of 3 becomes the copy source "3".
				fromManufacturingBomChange = latestPBomRevision.toString();
			}
		}
		return fromManufacturingBomChange;
	}

	protected Number getLatestPBomRevisionAndRaiseErrorIfPBomExists(
	        String partNumber, String partChange, String bomNumber,
	        String bomType, String parentBomId, String itemId) {
		
		Number latestPBomRevision = null;
		// The latest revision is fetched only for PLIST, and in every other case null is returned.
		if (StringUtils.equalsIgnoreCase(bomType, "PLIST")) {
			latestPBomRevision = bomDao.selectLatestPBomRevision(itemId,
			        bomNumber);
		}
		// The existing-parts-list check is made only when a PLIST is created without a parent BOM.
		if (StringUtils.equalsIgnoreCase(bomType, "PLIST")
		        && StringUtils.isEmpty(parentBomId)) {
			raiseErrorIfPBomExists(partNumber, partChange, itemId);
		}
		return latestPBomRevision;
	}

	protected String getTaskType(String bomType, String bomSubType,
	        String workFlow) {
		
		Map planTypeInformation = planDao.selectPlanTypeInformation(bomType,
		        bomSubType, workFlow);
		// This assumes planDao returns a non-null map for every type, subtype and workflow
		// combination.
		return (String)planTypeInformation.get("TASK_TYPE");
	}

	protected String getQueueType(String calledFrom, String taskType) {
		
		// taskType is passed as both arguments of the lookup.
		String queueType = queue.selectQueueType(taskType, taskType);
		// An EBOM-to-MBOM conversion starts in the queue that the workflow reaches after COMPLETE,
		// instead of the first queue for the task type.
		if (StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")) {
			Map map = taskDao.selectWorkFlow(taskType, queueType,
			        "COMPLETE", taskType);
			// This assumes the workflow map exists. If it is missing, queueType may be null.
			queueType = (String)map.get("TO_QUEUE_TYPE");
		}
		return queueType;
	}

	protected void updateBomNoRelatedFieldsIfChanged(String bomNumber,
	        String project, String plgGroup, String engGroup,
	        Map<String, Object> bomInformationMap) {
	    
		boolean bomNoRelatedFieldsChanged = false;
		bomNoRelatedFieldsChanged = areBomNoRelatedFieldsChanged(
		        bomInformationMap, project, plgGroup, engGroup);
		// The message is shown before the update. Every BOM that shares this bomNumber receives
		// the new project and groups.
		if (bomNoRelatedFieldsChanged) {
			message.showMessage("MFI_368AB9D7EC54436A94C9C7F7F8EB8D19");
			bomDao
			        .updateBomNoRelatedFields(bomNumber, project, plgGroup,
			                engGroup);
		}
	}

	protected void resetBOMLinksUsingMatchingBomInfo(String bomType, String bomSubType,
	        String itemId, String locationId, String queueType, String bomId, String program) {
        
        Map<String, Object> matchingBomInfoMap = bomDao.getMatchingBomDetail(itemId, bomType,
                bomSubType, locationId, false, null, program, globalConfiguration.getLocationMBomLinkParamValue(),
                globalConfiguration.getProgramMBomLinkParamValue());
        // An empty result map is treated as "no matching BOM", the same as a map without a BOM_ID.
        String matchingBomId = matchingBomInfoMap.isEmpty() ? "" : (String)matchingBomInfoMap.get("BOM_ID");
        
        // Links are reset only when no matching BOM exists or when the match is this BOM itself.
        // If a different BOM matches, its links are left as they are.
        if (StringUtils.isEmpty(matchingBomId)
                || SoluminaUtils.stringEquals(bomId, matchingBomId)) {
            
            // The new BOM id is passed only when it is the matching BOM. Otherwise null is passed.
            resetBOMLinks(itemId, locationId, bomSubType, SoluminaUtils
                    .stringEquals(bomId, matchingBomId) ? bomId : null, null,
                    bomType, queueType, program);
        }
    }

	protected void showMessageToDeLinkParentChildBomWhileInseringNewBom(String bomType,
	        String bomSubType, String itemId, String locationId, String program, String parentBomId) {
		
		if (bomDao.checkForParentChildBomLink(itemId, bomType,
		        bomSubType, locationId, program, true, parentBomId)) {
			message.showMessage("MFI_06D0B628CC504F89A7125C3882C0B652");
		} else if (bomDao.checkForParentChildBomLink(itemId, bomType,
		        bomSubType, locationId, program, false, parentBomId)) {
			message.showMessage("MFI_96900A2F8A3147EAAAADDBAC8216D025");
		}
	}

	protected void inheritMBomSecurityGroupsBasedOnParentBomIdAndCalledFrom(String partNumber,
	        String parentBomId, String calledFrom, String fromEbomId, String bomId) {
		
		// Security groups come from the EBOM in a top-level conversion, from the parent BOM when
		// one is given, and otherwise from the item named by the part number.
		if (StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")
		        && StringUtils.isEmpty(parentBomId)) {
			inheritMBomSecurityGroups(bomId, null, "BOM", fromEbomId);
		} else if (StringUtils.isNotEmpty(parentBomId)) {
			inheritMBomSecurityGroups(bomId, null, "BOM", parentBomId);
		} else {
			inheritMBomSecurityGroups(bomId, partNumber, "Item", null);
		}
	}

	protected void generateParametersForInsertBOMRevAndLaunchBomInEditMode(
	        String partNumber, String partChange, String itemId, String bomId) {
		
		Map<String, Object> parameterMap = new HashMap<String, Object>();
		parameterMap.put("PART_NO", partNumber);
		parameterMap.put("PART_CHG", partChange);
		// For example, part "A100" with change "B" gives "A100 , B".
		parameterMap.put("PARTNO_PARTCHG", partNumber + " " + "," + " " + partChange);
		
		// The new BOM opens in edit mode after it is saved.
		event.launchBom(bomId, itemId, parameterMap, "EditModes.EDIT", true, null);
	}

	protected void verifyAndUpdateReleasePackageStatus(String pwpId) {
		
		if (StringUtils.isNotEmpty(pwpId)) {

			String releasePackageStatus = workPackageDao.selectWorkPackageStatus(pwpId);
			// A null or unknown status matches neither check, and the package is left unchanged.
			if (SoluminaUtils.stringEquals(releasePackageStatus,
			        "RELEASED")
			        || SoluminaUtils.stringEquals(releasePackageStatus,
			                "CANCELED")) {
				message.raiseError("MFI_52541", releasePackageStatus);
			}
			if (SoluminaUtils.stringEquals(releasePackageStatus, "PENDING")
			        || SoluminaUtils.stringEquals(releasePackageStatus,
			                "IN QUEUE")) {
				releasePackageDao.updateReleasePackageStatus(
				        releasePackageStatus,
				        "ACTIVE", pwpId,
				        ContextUtil.getUsername());
			}
		}
	}

	protected void copyComponentsDocsToolsAndEffectivities(String partNumber,
	        String manufacturingBomChange, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4,
	        String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9,
	        String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14,
	        String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002,
	        Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5,
	        String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
	        Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, 
	        String positionFlag, String bomNumber, String bomType, String parentBomId, String copyComponentFlag,
	        String copyRelatedDocuments, String copyRelatedTools, String calledFrom,
	        String fromEbomId, boolean isCalledFromBisSystem, String copyRelatedEffectivities,
	        String fromBomId, String fromBomNumber, String fromManufacturingBomChange,
	        String fromBomType, String fromPositionFlag, String fromPartNumber, String fromPartChange,
	        String itemId, String bomId) {
		
		// Each copy step is driven by its own Y flag, compared without regard to case. The mode
		// passed is "Create New Revision" when a parent BOM is given, "EBOM_TO_MBOM" for a
		// conversion, and an empty string otherwise.
		if (StringUtils.equalsIgnoreCase(copyComponentFlag, "Y")) {
			// Copied components start with the status IN PROCESS.
			copyMBom(itemId, partNumber, manufacturingBomChange, fromPartNumber, fromPartChange, fromBomNumber, fromManufacturingBomChange, fromPositionFlag, positionFlag,
			    "IN PROCESS", ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
			    ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002,
			    ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5,
			    ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, bomNumber, fromBomType, bomType, bomId,
			    fromBomId, StringUtils
				        .isNotEmpty(parentBomId) ? "Create New Revision"
				        : StringUtils.equalsIgnoreCase(calledFrom,
				                "EBOM_TO_MBOM") ? "EBOM_TO_MBOM" : "");
		}
		if (StringUtils.equalsIgnoreCase(copyRelatedDocuments, "Y")) {
			copyMBOMDocument(bomId, fromBomId, StringUtils
			        .isNotEmpty(parentBomId) ? "Create New Revision"
			        : StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")
			                ? "EBOM_TO_MBOM" : "");
		}
		if (StringUtils.equalsIgnoreCase(copyRelatedTools, "Y")) {
			copyMBOMTool(bomId, fromBomId, StringUtils
			        .isNotEmpty(parentBomId) ? "Create New Revision"
			        : StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")
			                ? "EBOM_TO_MBOM" : "");
		}
		if (StringUtils.equalsIgnoreCase(copyRelatedEffectivities, "Y")) {
			// Effectivities are always copied from fromEbomId, even when the copy source is a
			// parent BOM.
			bomEff.copyEfffectivityToMbomFromEbom(bomId, bomNumber,
			        manufacturingBomChange, fromEbomId, isCalledFromBisSystem);
		}
	}

}
