package com.alvotor.solumina.sfwid.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfor.dao.ISfplPlanDao;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfwid.application.IOfdLink;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.UncategorizedSQLException;

/**
 * Handles plan update creation, MRO checks, the MBOM change query and copying plan objects between
 * plan updates.
 */
public class CircularDependencyLeafImpl0 implements IOfdLink, IPlanOfd,  IDiscrepancyItem {
	private final Log logger = LogFactory.getLog(CircularDependencyLeafImpl0.class);

	/** Bom Dao */
	private IBomDao bomDao = null;
	private IMessage message = null;
	private IOperationDao operationDao = null;

	/** Plan Dao */
	private IPlanDao planDao = null;
	private IValidator validator = null;
	private IStepDao stepDao = null;
	private ISfplPlanDao sfplPlanDao = null;
	private ISlideDao slideDao = null;
	
	@Reference
	private IPlan plan = null;

	@Override
	public Number startPlanUpdate(final String planId, final String partNo, final String itemType,
			final String itemSubtype, final String partChange, final String program, final Number planVersion,
			final Number planRevision, final Number planAlteration, final String lowNavigationLevel,
			final String chgAuthType, final String chgAuthNum, final String chgAuthNotes, final String calledFrom) {
		// The change authority arguments are not passed on.
		return startPlanUpdate(planId, partNo, itemType, itemSubtype, partChange, program, planVersion, planRevision,
				planAlteration, lowNavigationLevel, calledFrom);
	}

	@Override
	public Number startPlanUpdate(final String planId, final String partNo, String itemType,
			final String itemSubtype, String partChange, final String program, final Number planVersion,
			final Number planRevision, final Number planAlteration, final String lowNavigationLevel,
			final String calledFrom) {
		Number existingPlanUpdateNo = null;
		String planState = null;
		Number newPlanUpdateNo = null;
		validator.checkMandatoryField("Plan ID", planId, "MFI_56568");
		validator.checkMandatoryField("Part No", partNo, "MFI_54835");
		validator.checkMandatoryField("Item Type", itemType);

		// Replacing the Part Change for Plan Update as N/A if its blank
		if (partChange == null || partChange.isEmpty()) {
			partChange = "N/A";
		}

		// planVersion, planRevision and planAlteration must be non-null, since toString is called
		// on them before validation.
		validator.checkMandatoryField("Plan Version", planVersion.toString(), "MFI_54839");
		validator.checkMandatoryField("Plan Revision", planRevision.toString(), "MFI_54840");
		validator.checkMandatoryField("Plan Alteration", planAlteration.toString(), "MFI_54841");
		boolean planIsEditable = planDao.selectIsPlanInEditState(planId, planVersion, planRevision, planAlteration);

		String stdOperRevComplete = (String) ContextUtil.getUser().getContext().get("STDOPER_REV_COMPLETE");

		// Raised unless the standard-operation revision flag is Y, the plan is editable, or the
		// caller is one of the two exempt callers.
		if ((!StringUtils.equalsIgnoreCase(stdOperRevComplete, "Y"))
				&& (planIsEditable == false)
				&& (!SoluminaUtils.stringEquals(calledFrom, "PLAN_UPDATE_BUILD_ITEM"))
				&& !SoluminaUtils.stringEquals(calledFrom, "Security Group")) {
			message.raiseError("MFI_52862");
		}
		List result = planDao.selectPlanUpdateNumberAndState(planId, planVersion, planRevision, planAlteration);
		ListIterator iterator = result.listIterator();

		if (!iterator.hasNext()) {
			message.raiseError("MFI_56568");
		} else {
			Map row = (Map) iterator.next();
			existingPlanUpdateNo = (Number) row.get("PLAN_UPDT_NO");
			planState = (String) row.get("PLAN_STATE");
			// The stored item type of the existing update replaces the caller's value, which is
			// only checked for presence.
			itemType = planDao.getPlanItemType(planId, existingPlanUpdateNo);
			// A new plan update is created only for an editable plan whose stored state is NO
			// EDIT. capitalize changes only the first letter, so the rest of the state must
			// already be upper case to match.
			if ((planIsEditable) && (SoluminaUtils.stringEquals(StringUtils.capitalize(planState), "NO EDIT")) && !StringUtils.equalsIgnoreCase(stdOperRevComplete, "Y")) {
				newPlanUpdateNo = planDao.selectNextPlanUpdateNumber(planId);
				planDao.insertNewPlanUpdate(planId, newPlanUpdateNo, partNo, itemType, itemSubtype, partChange,
						program, existingPlanUpdateNo);
				planDao.updatePlanUpdateNo(planId, planVersion, planRevision, planAlteration, newPlanUpdateNo);
				Map planDescription = new HashMap<>();
				planDescription = planDao.selectPlanDescriptionForTask(planId, newPlanUpdateNo);
				// Task rows are relabelled with the descriptive fields of the new update, which
				// must already exist.
				planDao.updateTaskPlanUpdateNo(planId, planVersion, planRevision, planAlteration, newPlanUpdateNo, (String) planDescription.get("PROGRAM"),
						(String) planDescription.get("PROJECT"), (String) planDescription.get("MODEL"), (String) planDescription.get("PLAN_TYPE"),
						(String) planDescription.get("PART_NO"), (String) planDescription.get("PART_CHG"), (String) planDescription.get("ITEM_TYPE"),
						(String) planDescription.get("ITEM_SUBTYPE"));
				// Version, revision and alteration are passed as null; in the copy they are used
				// only for the topic group operation rows.
				copyPlanObjects(planId, null, null, null, existingPlanUpdateNo,
							planId, newPlanUpdateNo);				
				plan.inheritPlanSecurityGroups(planId,newPlanUpdateNo,partNo,"COPY",existingPlanUpdateNo);
			} else if (!planIsEditable && (SoluminaUtils.stringEquals(calledFrom, "PLAN_UPDATE_BUILD_ITEM") || SoluminaUtils.stringEquals(calledFrom, "Security Group"))) {
				newPlanUpdateNo = existingPlanUpdateNo;
			} else if (SoluminaUtils.stringEquals(StringUtils.capitalize(planState), "IN EDIT")) {
				newPlanUpdateNo = existingPlanUpdateNo;
			}
		}
		
		String isPlanMro = isPlanMro(planId, planVersion, planRevision, planAlteration);
		String pushLatestStdOper = (String) ContextUtil.getUser().getContext().get("STDOPER_REV_COMPLETE");
		// Skipped when the revision flag is Y. The exists check keeps a second subject row from
		// being inserted for the same update.
		if ((!StringUtils.equalsIgnoreCase(pushLatestStdOper, "Y")) && SoluminaUtils.stringEquals(isPlanMro, "Y") && !planDao.existsMROOperationSubject(planId, newPlanUpdateNo)) 
		{
			planDao.insertMROOperationSubject(planId, newPlanUpdateNo, existingPlanUpdateNo);
		}
		
		// Null when no branch above matched, for example an editable plan in NO EDIT while the
		// revision flag is Y.
		return newPlanUpdateNo;
	}

	@Override
	public String isPlanMro(final String planId, final Number planVersion, final Number planRevision,
			final Number planAlterations) {

		String returnString = "N";
		String instructionsType = planDao.selectPlanInstructionsType(planId, planVersion, planRevision, planAlterations);
		// A plan whose Instructions Type starts with 'MRO' is an MRO plan.
		if (StringUtils.defaultIfEmpty(instructionsType, "X").startsWith("MRO")) {
			returnString = "Y";
		}

		return returnString;
	}

	@Override
	public boolean isPlanMro(String docType, String planType, String workFlow) {

		boolean returnString = false;
		Map planTypeInfo = planDao.selectInstructionTypeFromPlanType(docType, planType);
		String instructionType = (String) planTypeInfo.get("INSTRUCTIONS_TYPE");
		// Same MRO prefix rule as above, but the instructions type comes from the document and
		// plan type.
		if (StringUtils.defaultIfEmpty(instructionType, "X").startsWith("MRO")) {
			returnString = true;
		}
		return returnString;
	}

	
	/**
	 * Returns an empty list when the plan has no header row; otherwise one map built from the
	 * first row only.
	 */
	public List execQueryPlanMbomChg(final String planId, final Number planVersion, final Number planRevision,
			final Number planAlterations) {

		String mroFlag = isPlanMro(planId, planVersion, planRevision, planAlterations);
		List returnList = new ArrayList<>();
		Map returnMap = new HashMap<>();
		List planHeaderInformation = planDao.selectPlanHeaderInformation(planId, planVersion, planRevision, planAlterations);
		ListIterator planHeaderInformationIterator = planHeaderInformation.listIterator();

		if (planHeaderInformationIterator.hasNext()) {
			Map map = (Map) planHeaderInformationIterator.next();
			String mfgBomItemId = (String) map.get("ITEM_ID");
			String mfgBomChange = (String) map.get("MFG_BOM_CHG");
			String bomNumber = (String) map.get("BOM_NO");
			String bomId = (String) map.get("BOM_ID");
			Map bomInformationMap = bomDao.selectMbomRevisionInformation(mfgBomItemId, bomId);
			// Without a BOM, MFG_BOM_CHG carries the MRO flag, MBOMCHG and BOM_ID are set to X,
			// and the security group comes from the plan header.
			if (StringUtils.isEmpty(bomId)) {
				returnMap.put("MFG_BOM_CHG", mroFlag);
				returnMap.put("MBOMCHG", "X");
				returnMap.put("BOM_ID", "X");
				returnMap.put("SECURITY_GROUP", (String) map.get("SECURITY_GROUP"));

			} else {
				// With a BOM, the security group comes from the BOM revision information rather
				// than from the plan.
				returnMap.put("MFG_BOM_CHG", "Y");
				returnMap.put("MBOMCHG", bomId);
				returnMap.put("BOM_ID", bomId);
				returnMap.put("SECURITY_GROUP", (String) bomInformationMap.get("SECURITY_GROUP"));

			}
			returnMap.put("MRO_FLAG", mroFlag);
			returnMap.put("POSITION_FLAG", "N");
			returnList.add(returnMap);
		}

		return returnList;

	}

	
	public void copyPlanObjects(final String sourcePlanId, final Number sourcePlanUpdateNumber,
			final String destinationPlanId, final Number destinationPlanUpdateNumber) {
		copyPlanObjects(sourcePlanId, null, null, null, sourcePlanUpdateNumber,
				destinationPlanId, destinationPlanUpdateNumber, null, null, null);
	}

	
	public void copyPlanObjects(final String sourcePlanId, final Number sourcePlanUpdateNumber,
			final String destinationPlanId, final Number destinationPlanUpdateNumber, String chgAuthType,
			final String chgAuthNum, String chgAuthNotes) {
		copyPlanObjects(sourcePlanId, null, null, null, sourcePlanUpdateNumber,
				destinationPlanId, destinationPlanUpdateNumber, chgAuthType, chgAuthNum, chgAuthNotes);
	}

	@Override
	public void copyPlanObjects(final String sourcePlanId, final Number sourcePlanVersion,
			final Number sourcePlanRevision, final Number sourcePlanAlterations, final Number sourcePlanUpdateNumber,
			final String destinationPlanId, final Number destinationPlanUpdateNumber, String chgAuthType,
			final String chgAuthNum, String chgAuthNotes) {
		copyPlanObjects(sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations,
				sourcePlanUpdateNumber, destinationPlanId, destinationPlanUpdateNumber);

	}

	@Override
	public void copyPlanObjects(final String sourcePlanId, final Number sourcePlanVersion,
			final Number sourcePlanRevision, final Number sourcePlanAlterations, final Number sourcePlanUpdateNumber,
			final String destinationPlanId, final Number destinationPlanUpdateNumber) {

		String user = ContextUtil.getUsername();
		Number destinationPlanVersion = null;
		Number destinationPlanRevision = null;
		Number destinationPlanAlterations = null;

		boolean copyBOMInfo = false;
		// Copying within one plan always carries the BOM lines; across plans they are copied only
		// when both updates use the same BOM.
		if (SoluminaUtils.stringEquals(sourcePlanId, destinationPlanId)) {
			copyBOMInfo = true;
		} else {
			copyBOMInfo = stepDao.sameBOMExists(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
					destinationPlanUpdateNumber);
		}

		// copy new record from slide.bin_bom_plan_line to slide.bin_bom_plan_line
		if (copyBOMInfo) {
			copyBomInfo(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId, destinationPlanUpdateNumber);
		}

		// copyBOMInfo is passed on so that the image list copy follows the same BOM decision.
		copyPlanTextRefTextSubVariablesImageListAndPlanNodes(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
				destinationPlanUpdateNumber, user, copyBOMInfo);

		// Runs after the plan nodes have been copied, because it reads return nodes from the
		// destination.
		List returnNodesList = planDao.selectReturnPlanNodes(destinationPlanId, destinationPlanUpdateNumber);
		Iterator returnNodesIterator = returnNodesList.listIterator();

		while (returnNodesIterator.hasNext()) {
			Map row = (Map) returnNodesIterator.next();
			String nodeId = (String) row.get("NODE_ID");
			planDao.updatePlanNodeReturnToOperationKey(destinationPlanId, destinationPlanUpdateNumber, nodeId, "COPIED",
					user);
		}

		List operationsList = null;

		String minimumNodeNumber = null;
		Number minimumNodeOperationKey = null;
		List operationNodesList = planDao.selectOperationPlanNodes(destinationPlanId, destinationPlanUpdateNumber);

		if (!operationNodesList.isEmpty()) {
			Map minimumNode = getMinimumNodeByNodeNumber(operationNodesList);
			minimumNodeNumber = (String) minimumNode.get("NODE_NO");
			minimumNodeOperationKey = (Number) minimumNode.get("OPER_KEY");
			operationsList = operationDao.selectOperations(destinationPlanId, destinationPlanUpdateNumber);

			ListIterator operationsIterator = operationsList.listIterator();

			int i = 0;

			while (operationsIterator.hasNext()) {
				Map row = (Map) operationsIterator.next();
				String operationNumber = (String) row.get("OPER_NO");
				Number operationKey = (Number) row.get("OPER_KEY");

				// The loop is skipped entirely only when the very first operation already matches
				// the lowest-numbered operation node by both number and key; a match on any later
				// row does not stop it.
				if ((i == 0) && (SoluminaUtils.stringEquals(operationNumber, minimumNodeNumber))
						&& (ObjectUtils.equals(operationKey, minimumNodeOperationKey))) {
					break;
				}

				planDao.updatePlanNodeOperationKey(operationKey, destinationPlanId, destinationPlanUpdateNumber,
						operationNumber, "Operation%");
				i++;
			}

			// Plan links are copied only when the destination has operation nodes.
			planDao.insertPlanLinks(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
					destinationPlanUpdateNumber, user, "COPIED");

			if (!copyBOMInfo) {
				// The BOM differs, so text for illustration grids that are no longer valid is removed.
				removeTextForInvalidIllustrationGrid(destinationPlanId, destinationPlanUpdateNumber);
			}

		}

		// Only the first row is used. With no row, version, revision and alteration stay null and
		// are passed to isPlanMro as null.
		List planVersionRevisionAlterations = planDao.selectPlanVersionRevisionAlterations(destinationPlanId,
				destinationPlanUpdateNumber);
		ListIterator planVersionRevisionAlterationsIterator = planVersionRevisionAlterations.listIterator();

		if (planVersionRevisionAlterationsIterator.hasNext()) {
			Map row = (Map) planVersionRevisionAlterationsIterator.next();
			destinationPlanVersion = (Number) row.get("PLAN_VERSION");
			destinationPlanRevision = (Number) row.get("PLAN_REVISION");
			destinationPlanAlterations = (Number) row.get("PLAN_ALTERATIONS");
		}

		String isPlanMro = isPlanMro(destinationPlanId, destinationPlanVersion, destinationPlanRevision,
				destinationPlanAlterations);

		if (SoluminaUtils.stringEquals(isPlanMro, "Y")) {
			planDao.insertPlanTopicGroups(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
					destinationPlanUpdateNumber, user, "COPIED");

			// Reads operations by version, revision and alteration rather than by update number.
			List destinationPlanOperations = operationDao.selectOperations(destinationPlanId, destinationPlanVersion,
					destinationPlanRevision, destinationPlanAlterations);

			Iterator destinationPlanOperationsIter = destinationPlanOperations.listIterator();

			while (destinationPlanOperationsIter.hasNext()) {
				Map destinationOperation = (Map) destinationPlanOperationsIter.next();
				Number destinationOperationKey = (Number) destinationOperation.get("OPER_KEY");
				Number destinationOperationUpdateNumber = (Number) destinationOperation.get("OPER_UPDT_NO");
				String destinationOperationNumber = (String) destinationOperation.get("OPER_NO");

				planDao.insertPlanTopicGroupOperations(sourcePlanId, sourcePlanVersion, sourcePlanRevision,
						sourcePlanAlterations, sourcePlanUpdateNumber, destinationPlanId, destinationOperationNumber,
						destinationOperationKey, destinationOperationUpdateNumber, destinationPlanUpdateNumber, user,
						"COPIED");
			}

			String instructionsType = planDao.selectPlanInstructionsType(destinationPlanId, destinationPlanVersion,
					destinationPlanRevision, destinationPlanAlterations);

			// For MRO-Upgrade plans, each subject part of the source is checked against the
			// destination part. A SQL failure during the check raises the same circular-reference
			// error as a detected cycle.
			if (SoluminaUtils.stringEquals(instructionsType, "MRO-Upgrade")) {
				Map planPartInfo = sfplPlanDao.selectPlanInformation(destinationPlanId, destinationPlanUpdateNumber);
				String destinationPlanPartNumber = (String) planPartInfo.get("PART_NO");
				String destinationPlanPartChange = (String) planPartInfo.get("PART_CHG");

				List sourcePlanSubjectParts = sfplPlanDao.selectPlanSubjectPart(sourcePlanId, sourcePlanUpdateNumber);
				ListIterator iterator = sourcePlanSubjectParts.listIterator();

				while (iterator.hasNext()) {
					Map row = (Map) iterator.next();
					String partNumber = (String) row.get("PART_NO");
					String partChange = (String) row.get("PART_CHG");
					try {
						boolean refOccurs = sfplPlanDao.checkPartCircularReference(destinationPlanPartNumber,
								destinationPlanPartChange, partNumber, partChange);

						if (refOccurs) {
							message.raiseError("MFI_6D830CFE928D41E18A59B4B2C7DA2ADA",
									partNumber + "/" + partChange);
						}
					} catch (UncategorizedSQLException usqle) {
						logger.debug(usqle.getMessage(), usqle);
						message.raiseError("MFI_6D830CFE928D41E18A59B4B2C7DA2ADA",
								partNumber + "/" + partChange);
					}
				}
			}

			// Topic group parts are inserted only after every subject part has passed the
			// circular-reference check.
			planDao.insertPlanTopicGroupParts(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
					destinationPlanUpdateNumber, user, "COPIED");
		}
	}

	/**
	 * The plan nodes are inserted last, after the text, reference text, substitution variables and
	 * image list.
	 */
	protected void copyPlanTextRefTextSubVariablesImageListAndPlanNodes(final String sourcePlanId,
			final Number sourcePlanUpdateNumber, final String destinationPlanId,
			final Number destinationPlanUpdateNumber, final String user, boolean copyBOMInfo) {

		planDao.insertCopyPlanText(destinationPlanId, destinationPlanUpdateNumber, sourcePlanId, sourcePlanUpdateNumber,
				user, "COPIED");

		planDao.copyPlanReferenceText(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
				destinationPlanUpdateNumber, user, "COPIED");

		planDao.insertPlanTextSubVariables(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
				destinationPlanUpdateNumber, user, "COPIED");

		planDao.copyPlanTextImageList(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
				destinationPlanUpdateNumber, copyBOMInfo);

		planDao.insertPlanNodes(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId, destinationPlanUpdateNumber,
				user, "COPIED");
	}

	/**
	 * Copies the BOM plan lines of the source plan update to the destination plan update,
	 * resolving each BOM line ID against the BOM of the destination plan.
	 * 
	 * @param sourcePlanId
	 * @param sourcePlanUpdateNumber
	 * @param destinationPlanId
	 * @param destinationPlanUpdateNumber
	 */
	protected void copyBomInfo(final String sourcePlanId, final Number sourcePlanUpdateNumber,
			final String destinationPlanId, final Number destinationPlanUpdateNumber) {

		// Stays empty when the destination plan has no description row, and the empty value is
		// still passed to the lookups and inserts.
		String bomId = "";
		// BOM of the destination plan
		List planInfoList = planDao.selectPlanDescription(destinationPlanId, destinationPlanUpdateNumber);
		ListIterator planInfoListIterator = planInfoList.listIterator();

		if (planInfoListIterator.hasNext()) {
			Map row = (Map) planInfoListIterator.next();
			bomId = (String) row.get("BOM_ID");
		}

		// Lines are read from the source update, while their BOM line IDs are resolved against the
		// destination BOM.
		List planLines = slideDao.selectPlanLines(sourcePlanId, sourcePlanUpdateNumber, null);
		ListIterator planLinesItr = planLines.listIterator();

		while (planLinesItr.hasNext()) {

			Map planLineMap = (Map) planLinesItr.next();
			String bomLineNo = (String) planLineMap.get("BOM_LINE_NO");
			String lineRefId = (String) planLineMap.get("REF_ID");
			String lineBlockId = (String) planLineMap.get("BLOCK_ID");
			String stdItemId = (String) planLineMap.get("STD_ITEM_ID");
			String bomLineId = "";

			try {
				Map bomLineMap = bomDao.selectBomLineId(bomLineNo, bomId);
				bomLineId = (String) bomLineMap.get("BOM_LINE_ID");
			} catch (Exception e) {
				logger.debug(e.getMessage(), e);
			}

			slideDao.insertPlanLines(destinationPlanId, destinationPlanUpdateNumber, lineRefId, lineBlockId,
					bomLineNo, stdItemId, bomLineId, bomId);

		}
	}

}
