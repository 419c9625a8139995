/*
 * Starts edits on plan steps and copies step content into plan steps, taking it either from
 * another plan step or from an order step. startStepUpdate reuses the step at the given plan
 * revision or creates one. A reused step in NO EDIT gets a new update number, and its objects are
 * copied forward onto it. Plan-to-plan copies go through copyPlanStep and copyPlanStepObjects;
 * order-to-plan copies go through copyStepObjectsFromWid. Both first build a map from each
 * original slide id to its duplicate, then copy text with its references and sub variables,
 * buyoffs, images, data collections, items and tools, passing that map to every stage so copied
 * rows point at the new slides. Apart from the collaborators injected through setters, the only
 * shared inputs are user context values such as STDOPER_REV_COMPLETE, TO_PLAN_HEADER_INFO,
 * DUPLICATE_REF_DES and COPY_FROM_OPERATION.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.impl.ParametersImpl;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Implementation of <b>IStepHelper</b>.
 * 
 */
public class StepHelperImpl implements IStepHelper {

	/**
	 * Receives every error and warning in this class: raiseError is called for rule violations and
	 * showMessage for flag mismatches and flag updates, each with a message key and sometimes a
	 * value to insert into the text.
	 */
	private IMessage message = null;

	/**
	 * Performs the mandatory-field checks on the inputs of a step update in
	 * validateBeforeStepUpdate.
	 */
	private IValidator validator = null;

	/**
	 * Reads the plan edit state, plan header rows (BOM id, part number, item id and item type) and
	 * slide existence for a plan version, revision and alterations.
	 */
	private IPlanDao planDao = null;

	/**
	 * Plan-side operation access: operation header and operation information lookups, and the IGO
	 * image update that repoints images after slides are duplicated.
	 */
	private IOperationDao operationDao = null;

	/**
	 * Order-side operation access: source operation flags, order slides with control, and IGO
	 * image updates on order steps.
	 */
	private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;

	/**
	 * Resolves a BOM line number against a BOM id to a BOM line id while BOM step lines are
	 * copied.
	 */
	private IBomDao bomDao = null;

	/**
	 * Carries the step reads and writes: headers, revisions, text, hypertext reference sources,
	 * sub variables, items, data collections, tools, buyoffs, images and slide copies.
	 */
	private IStepDao stepDao = null;

	/**
	 * Inserts the copied hypertext reference rows for each step text type, in both the plan and
	 * order copy paths.
	 */
	private IHtReferenceTextDao htReferenceTextDao = null;

	/**
	 * Answers the BOM cyclic-relation check for each copied item against the target plan's item.
	 */
	private IPlanOfd planOfd = null;

	private ICDCVariableDao cdcVariableDao = null;

	private IParameters parameters = null;

	/**
	 * Supplies the target plan's own standard operation object id in copyPlanStep.
	 */
	@Reference
	private IStandardOperationDao standardOperationDao = null;

	/**
	 * Step service used to insert copied BOM step lines and to run the auto-complete and data
	 * collection check before a copied step header is written.
	 */
	@Reference
	private IStep step = null;

	/**
	 * Issues fresh string ids for part data collections when a copied item must not share the
	 * source item's id.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * Reads the target plan row (part number, item id, item type) for the make-item check of the
	 * order copy.
	 */
	private IPlanObjectDao planObjectDao = null;

	/**
	 * Receives, at debug level, the data access exceptions that this class catches and does not
	 * rethrow.
	 */
	protected Log logger = LogFactory.getLog(StepHelperImpl.class);

	/**
	 * Tells whether an order step belongs to a standard operation, which decides whether a copied
	 * item keeps its part data collection id.
	 */
	@Reference
	private com.alvotor.solumina.sfwid.dao.IStepDao widStepDao;

	/**
	 * Returns the operation key and fills the two one-element arrays exactly as the full overload
	 * does; callers read the step key and update number from index 0 after the call.
	 */
	public Number startStepUpdate(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String lowestNavigationLevel, Number[] stepKey,
			Number[] stepUpdateNumber) {
		// Defaults hideStepWithoutPartFlag to "N".
		return startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber,
				lowestNavigationLevel, stepKey, stepUpdateNumber, "N");
	}

	/**
	 * Validates the request, then looks up the step at this plan revision. If it exists, its key
	 * and update number go into the caller's arrays. A NO EDIT step is given a new update number
	 * with its objects copied forward, and the step is linked to the operation's standard
	 * operation object id when there is one. If the step does not exist, createNewStep builds it.
	 * Example: a NO EDIT step whose revision holds update 2, with highest update 3, comes back
	 * with update 4. createNewStep returns null when the operation header is empty.
	 */
	public Number startStepUpdate(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String lowestNavigationLevel, Number[] stepKey,
			Number[] stepUpdateNumber, String hideStepWithoutPartFlag) {

		@SuppressWarnings("unused")
		String stepState = null, stdOperRevComplete = null;

		Number baseStepUpdateNumber = null, operationKey = null;

		List stepHeaderList = null;
		ListIterator stepHeaderIterator = null;

		// Validate input parameters
		stdOperRevComplete = validateBeforeStepUpdate(planId, planVersion, planRevision, planAlterations,
				operationNumber, stepNumber);

		// Only the first row is used; an empty list sends control to createNewStep instead.
		stepHeaderList = stepDao.selectStepHeaderInformation(planId, planVersion, planRevision, planAlterations,
				operationNumber, stepNumber);
		stepHeaderIterator = stepHeaderList.listIterator();
		// Return stepKey and stepUpdateNumber
		if (stepHeaderIterator.hasNext()) {
			Map row = (Map) stepHeaderIterator.next();
			operationKey = (Number) row.get("OPER_KEY");
			// Written straight into the caller's arrays, which are how the step key and update
			// number get back to the caller.
			stepKey[0] = (Number) row.get("STEP_KEY");
			stepUpdateNumber[0] = (Number) row.get("STEP_UPDT_NO");
			stepState = (String) row.get("STEP_STATE");
			// Captured before any bump, so the object copy reads from the update number the
			// revision pointed at on entry, not from the new one.
			baseStepUpdateNumber = stepUpdateNumber[0];

			// A step in NO EDIT state gets a new update number unless a
			// standard operation revision is being completed
			if (SoluminaUtils.stringEquals(stepState, "NO EDIT")
					&& !StringUtils.equalsIgnoreCase(stdOperRevComplete, "Y")) {

				bumpStepUpdateNumberAndCopyPlanStepObjects(planId, planVersion, planRevision, planAlterations,
						stepNumber, stepKey, stepUpdateNumber, baseStepUpdateNumber, operationKey);
			}

			// link standard operation step object references
			String standardOperationObjectId = stepDao.selectStandardOperationObjectId(planId, planVersion,
					planRevision, planAlterations, operationKey);
			// An empty object id means the operation is not from a standard operation, and nothing
			// is linked.
			if (StringUtils.isNotEmpty(standardOperationObjectId)) {
				// stepUpdateNumber[0] is the bumped value when a bump happened, so the link is
				// written on the new update rather than the old one.
				stepDao.updateStandardOperationStepObjectId(standardOperationObjectId, planId, operationKey,
						stepKey[0], stepUpdateNumber[0]);
			}

		} // Create a new step
		else {
			// createNewStep fills both arrays itself and returns the operation key it read from
			// the operation header.
			operationKey = createNewStep(planId, planVersion, planRevision, planAlterations, operationNumber,
					stepNumber, lowestNavigationLevel, stepKey, stepUpdateNumber, hideStepWithoutPartFlag);
		}

		return operationKey;
	}

	/**
	 * Returns the STDOPER_REV_COMPLETE user context value, so startStepUpdate can make the same
	 * bypass decision for the NO EDIT bump without reading the context again. The plan id goes
	 * through checkMandatoryField; the other five inputs go through checkIsNull with the
	 * MANDATORY_FIELD key.
	 */
	protected String validateBeforeStepUpdate(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber, String stepNumber) {
		String stdOperRevComplete;
		validator.checkMandatoryField("Plan_ID", planId);
		validator.checkIsNull("Plan_Version", planVersion, "MANDATORY_FIELD");
		validator.checkIsNull("Plan_Revision", planRevision, "MANDATORY_FIELD");
		validator.checkIsNull("Plan_Alterations", planAlterations, "MANDATORY_FIELD");
		validator.checkIsNull("Oper_No", operationNumber, "MANDATORY_FIELD");
		validator.checkIsNull("Step_No", stepNumber, "MANDATORY_FIELD");
		// Queried even when the bypass flag is set; the result only matters when the flag is not
		// "Y".
		boolean planIsEditable = planDao.selectIsPlanInEditState(planId, planVersion, planRevision, planAlterations);

		// When the user context flag STDOPER_REV_COMPLETE is "Y", both the edit-state check and
		// the NO EDIT bump in startStepUpdate are skipped.
		stdOperRevComplete = (String) ContextUtil.getUser().getContext().get("STDOPER_REV_COMPLETE");
		if (!StringUtils.equalsIgnoreCase(stdOperRevComplete, "Y") && !planIsEditable) {
			message.raiseError("MFI_52862");
		}
		return stdOperRevComplete;
	}

	/**
	 * Gives the step a new update number and copies it forward. The order matters: the new
	 * PLAN_STEP row is inserted first, then the revision is repointed to it, then the step objects
	 * are copied under it, so each write finds the row that the previous write created. Example:
	 * with updates 1 to 3 existing and the revision on 2, the new row is 4, its header is copied
	 * from 3, and its objects come from 2.
	 */
	protected void bumpStepUpdateNumberAndCopyPlanStepObjects(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String stepNumber, Number[] stepKey, Number[] stepUpdateNumber,
			Number baseStepUpdateNumber, Number operationKey) {
		Number maxStepVector;
		// The new update number is the highest existing one plus one, e.g. a max of 3 gives 4. The
		// new PLAN_STEP row is copied from the row at that max.
		maxStepVector = stepDao.selectMaxStepUpdateNumber(planId, operationKey, stepKey[0]);
		// intValue drops any fraction, and the sum is boxed as an Integer into the caller's array.
		stepUpdateNumber[0] = new Integer(maxStepVector.intValue() + 1);

		// Insert a new record to PLAN_STEP with the same step key and +1 step
		// update number
		stepDao.insertStepInformationFromCopy(planId, operationKey, stepKey[0], stepNumber, stepUpdateNumber[0],
				"IN EDIT", StringUtils.upperCase("Insert"), planId, operationKey, stepKey[0], maxStepVector);

		// Update step key and step update number
		stepDao.updateStepUpdateNumber(stepUpdateNumber[0], planId, planVersion, planRevision, planAlterations,
				operationKey, stepKey[0]);

		// The step objects are copied from the update number the revision held before the bump
		// (baseStepUpdateNumber). That value can differ from maxStepVector, the row the header was
		// copied from.
		copyPlanStepObjects(planId, planVersion, planRevision, planAlterations, operationKey, stepKey[0],
				baseStepUpdateNumber, planId, operationKey, stepKey[0], stepUpdateNumber[0], "Y", planVersion,
				planRevision, planAlterations, "Create New Revision");
	}

	/**
	 * Creates a step under an existing operation. A step master row supplies the key, then the
	 * step header is written at update 1 in IN EDIT, then the revision row for this plan revision,
	 * then, when the navigation rule allows, an empty PLANNING text. All of these rows share the
	 * same key and update number. Returns the operation key read from the operation header.
	 */
	protected Number createNewStep(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String lowestNavigationLevel, Number[] stepKey,
			Number[] stepUpdateNumber, String hideStepWithoutPartFlag) {

		Map operationHeader;
		// A brand new step always starts at update number 1.
		stepUpdateNumber[0] = NumberUtils.INTEGER_ONE;

		// Check if operation is already exist
		operationHeader = operationDao.selectOperationHeaderInformation(planId, planVersion, planRevision,
				planAlterations, operationNumber);
		// The key is read before the empty check. For an empty header it is null, and it is
		// returned after the MISSING_PARENT error is raised.
		Number operationKey = (Number) operationHeader.get("OPER_KEY");
		// Create a new record
		if (operationHeader.isEmpty()) {
			// Parent operation is missing
			message.raiseError("MISSING_PARENT");
		} else {

			// A null third argument asks insertStepMaster for a new key; copyPlanStep passes the
			// source key in this position when it wants to keep one.
			stepKey[0] = stepDao.insertStepMaster(planId, operationKey, null);

			// The header row is written with state IN EDIT and action INSERTED, under the key just
			// created and update number 1.
			stepDao.insertStepInformation(planId, operationKey, stepKey[0], stepUpdateNumber[0], stepNumber, "IN EDIT",
					"INSERTED");

			// The revision row binds the step key and update number to this plan version, revision
			// and alterations. The empty string sits in the position where copyPlanStep passes
			// null.
			stepDao.insertStepRevision(planId, planVersion, planRevision, planAlterations, operationKey, stepKey[0],
					stepUpdateNumber[0], "", "INSERTED", hideStepWithoutPartFlag);

			// Planning text is created only when STEP is the lowest navigation level and the step
			// number is not the "..." placeholder.
			if (SoluminaUtils.stringEquals(lowestNavigationLevel, StringUtils.upperCase("Step"))
					&& !SoluminaUtils.stringEquals(stepNumber, "...")) {
				// The planning text starts empty and is marked INSERTED like the rows above, under
				// the same key and update number.
				stepDao.insertSteptextInformation(planId, operationKey, stepKey[0], stepUpdateNumber[0], "PLANNING", "",
						"INSERTED");
			}
		}
		return operationKey;
	}

	public void checkOperationForReferencedLinks(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey) {

		// Does nothing and returns at once.
		return;
	}

	/**
	 * Overload for callers that have no source plan version, revision or alterations. It tags the
	 * copy with calledFrom "COPY" and leaves the slide duplication to the full method.
	 */
	public void copyPlanStepObjects(String fromPlanId, Number fromOperKey, Number fromStepKey, Number fromStepUpdateNo,
			String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo, String partsCopyFlag,
			Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations) {
		copyPlanStepObjects(fromPlanId, null, // fromPlanVersion
				null, // fromPlanRevision
				null, // fromPlanAlterations
				fromOperKey, fromStepKey, fromStepUpdateNo, toPlanId,
				toOperKey, toStepKey, toStepUpdateNo, partsCopyFlag, toPlanVersion, toPlanRevision, toPlanAlterations,
				"COPY");
	}

	/**
	 * Same as the overload above, except that the caller chooses calledFrom. That value later
	 * decides whether copied items keep their part data collection ids.
	 */
	public void copyPlanStepObjects(String fromPlanId, Number fromOperKey, Number fromStepKey, Number fromStepUpdateNo,
			String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo, String partsCopyFlag,
			Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String calledFrom) {

		copyPlanStepObjects(fromPlanId, null, // fromPlanVersion
				null, // fromPlanRevision
				null, // fromPlanAlterations
				fromOperKey, fromStepKey, fromStepUpdateNo, toPlanId, toOperKey, toStepKey, toStepUpdateNo, partsCopyFlag,
				toPlanVersion, toPlanRevision, toPlanAlterations, calledFrom);
	}

	/**
	 * Passes a null slide map, so the full method duplicates the source slides itself.
	 */
	public void copyPlanStepObjects(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, Number fromOperKey, Number fromStepKey, Number fromStepUpdateNo,
			String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo, String partsCopyFlag,
			Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String calledFrom) {
		copyPlanStepObjects(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperKey,
				fromStepKey, fromStepUpdateNo, toPlanId, toOperKey, toStepKey, toStepUpdateNo, partsCopyFlag,
				toPlanVersion, toPlanRevision, toPlanAlterations, calledFrom, (String[][]) null);
	}

	/**
	 * Entry point for copying everything below a step header from one plan step to another. It
	 * reads the orientation and cross-order flags of the target and source operations and reports
	 * any mismatch, makes sure a slide map exists, then decides copySourceInfo (same plan
	 * revision, or same step with another update number) and copyBOMInfo (true with
	 * copySourceInfo, otherwise true when both plans share a BOM). It then hands all of this to
	 * copyStepObjectsFromPlan. Both callers in this class write the target header and revision
	 * before calling it.
	 */
	public void copyPlanStepObjects(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, Number fromOperKey, Number fromStepKey, Number fromStepUpdateNo,
			String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo, String partsCopyFlag,
			Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String calledFrom,
			String[][] mmSlideArr) {

		// These start as null or false and are passed down only as starting values. Java passes
		// them by value, so nothing the callees assign to them comes back here.
		String newRefId = null;
		String newObjectId = null, newURLParams = null, toPlanItemId = null, orientationFlag = null,
				crossOrderFlag = null, oldorientationFlag = null, oldcrossOrderFlag = null;
		boolean updatedStepFlags;
		boolean updatedOrientationFlags;
		Map operationFlagMap, oldOperationFlagMap;
		boolean copySourceInfo = false;
		boolean copyBOMInfo = false;

		toPlanItemId = null;
		updatedStepFlags = false;
		updatedOrientationFlags = false;

		newObjectId = null;
		newURLParams = null;

		// Get the orientation flags and cross order flags for to plan operation
		operationFlagMap = stepDao.selectOperationFlags(toPlanId, toOperKey);
		orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG");
		crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");

		// Get the orientation flags and cross order flags for old plan
		// operation
		oldOperationFlagMap = stepDao.selectOperationFlags(fromPlanId, fromOperKey);
		oldorientationFlag = (String) oldOperationFlagMap.get("ORIENTATION_FLAG");
		oldcrossOrderFlag = (String) oldOperationFlagMap.get("CROSS_ORDER_FLAG");

		// Check the flags

		validateFlags(orientationFlag, crossOrderFlag, oldorientationFlag, oldcrossOrderFlag);
		// A caller may supply an existing slide mapping. Only when it is null are the slides
		// duplicated and mapped here.
		if (mmSlideArr == null) {
			mmSlideArr = mapNewSlideIdAgainstOldSlideId(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo);
		}

		// If copying from one step to another then determine if we can just
		// copy over all components, parts, tools and dc's
		// *or* do we need to only copy over existing components, parts, tools
		// and dc's

		// Start with neither flag set; they are updated below.
		copySourceInfo = false;
		copyBOMInfo = false;

		// Same plan revision, or a new update of the same step
		if (((SoluminaUtils.stringEquals(fromPlanId, toPlanId)
				&& (fromPlanVersion == toPlanVersion && fromPlanRevision == toPlanRevision
						&& fromPlanAlterations == toPlanAlterations)) ||
				(SoluminaUtils.stringEquals(fromPlanId, toPlanId) && (fromOperKey == toOperKey && fromStepKey == toStepKey
						&& fromStepUpdateNo != toStepUpdateNo)))) {
			copySourceInfo = true;
		}

		if (copySourceInfo) {
			copyBOMInfo = true;
		} else {
			// Otherwise copy BOM information only when source and target
			// plans share the same BOM
			copyBOMInfo = stepDao.selectSameBOMExists(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations,
					toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations);
		}

		// copyBOMInfo governs the BOM step lines, the removal of empty BOM line markup from text,
		// the image and tool copies and the BOM fields of items; copySourceInfo reaches only the
		// image list copy.
		copyStepObjectsFromPlan(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, toPlanId, toOperKey, toStepKey,
				toStepUpdateNo, partsCopyFlag, toPlanVersion, toPlanRevision, toPlanAlterations, calledFrom, newRefId,
				newObjectId, newURLParams, toPlanItemId, updatedStepFlags, updatedOrientationFlags, orientationFlag,
				crossOrderFlag, copySourceInfo, copyBOMInfo, mmSlideArr);
	}

	/**
	 * Runs the copy of each kind of content in a fixed order: BOM step lines, text with references
	 * and sub variables, buyoffs, images with IGO updates, data collections, items and tools.
	 * Every stage after the BOM lines receives the same slide map, so copied rows can point at the
	 * duplicated slides. The tool copy takes the target keys before the source keys, the reverse
	 * of the argument order of the buyoff copy.
	 */
	protected void copyStepObjectsFromPlan(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo, String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo,
			String partsCopyFlag, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
			String calledFrom, String newRefId, String newObjectId, String newURLParams, String toPlanItemId,
			boolean updatedStepFlags, boolean updatedOrientationFlags, String orientationFlag, String crossOrderFlag,
			boolean copySourceInfo, boolean copyBOMInfo, String[][] mmSlideArr) {
		copyStepLineInformationFromPlan(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, toPlanId, toOperKey,
				toStepKey, toStepUpdateNo, partsCopyFlag, toPlanVersion, toPlanRevision, toPlanAlterations, copyBOMInfo);
		copyStepTextRelatedTableInformationFromPlan(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, toPlanId,
				toOperKey, toStepKey, toStepUpdateNo, partsCopyFlag, newRefId, newObjectId, newURLParams, copyBOMInfo,
				mmSlideArr);

		// Copy buyoff information
		stepDao.copyStepBuyoffInformation(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, toPlanId, toOperKey,
				toStepKey, toStepUpdateNo, crossOrderFlag, mmSlideArr);

		copyStepImageListAndUpdateImageForIGO(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, toPlanId,
				toOperKey, toStepKey, toStepUpdateNo, copySourceInfo, copyBOMInfo, mmSlideArr);
		copyStepDataCollectionInformationFromPlan(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, toPlanId,
				toOperKey, toStepKey, toStepUpdateNo, mmSlideArr);
		// The make-item and cyclic checks run inside this call, so a rejected item is found only
		// after the text, buyoffs, images and data collections have been inserted.
		copyStepItemsInformation(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, toPlanId, toOperKey, toStepKey,
				toStepUpdateNo, partsCopyFlag, toPlanVersion, toPlanRevision, toPlanAlterations, calledFrom, toPlanItemId,
				updatedStepFlags, updatedOrientationFlags, copyBOMInfo, mmSlideArr);

		// Copy tools information
		stepDao.copyStepToolInformation(toPlanId, toOperKey, toStepKey, toStepUpdateNo, fromPlanId, fromOperKey,
				fromStepKey, fromStepUpdateNo, orientationFlag, crossOrderFlag, mmSlideArr, copyBOMInfo);
	}

	/**
	 * Copies the image list, then rewrites each IGO image of the target step from an old slide id
	 * to its duplicate. Both BOM flags go to the image list copy unchanged.
	 */
	protected void copyStepImageListAndUpdateImageForIGO(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo, String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo,
			boolean copySourceInfo, boolean copyBOMInfo, String[][] mmSlideArr) {
		stepDao.copyStepImageListInformation(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, toPlanId, toOperKey,
				toStepKey, toStepUpdateNo, copySourceInfo, copyBOMInfo);
		if (mmSlideArr != null) {
			// The loop stops at the first row whose old id is null. mapNewSlideIdAgainstOldSlideId
			// leaves a row unfilled when a slide has no MM object id, so slides listed after such
			// a row are not remapped here.
			for (int j = 0; j < mmSlideArr.length && mmSlideArr[j][0] != null; j++) {
				// Arguments are the new id first, then the target step keys, then the old id it
				// replaces.
				operationDao.updateImageForIGO(mmSlideArr[j][1], toPlanId, toOperKey, toStepKey, toStepUpdateNo,
						mmSlideArr[j][0]);
			}
		}
	}

	/**
	 * Finds the target plan's header rows, either from the TO_PLAN_HEADER_INFO user context value
	 * or by query. It checks the source items against them for make-part or make-tool conflicts,
	 * then copies the items. The same list feeds both steps, so the check and the copy judge the
	 * same header row.
	 */
	protected void copyStepItemsInformation(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo, String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo,
			String partsCopyFlag, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
			String calledFrom, String toPlanItemId, boolean updatedStepFlags, boolean updatedOrientationFlags,
			boolean copyBOMInfo, String[][] mmSlideArr) {
		List toPlanPartInfo;
		toPlanPartInfo = (List) SoluminaContextHolder.getUserContext().get("TO_PLAN_HEADER_INFO");

		if (toPlanPartInfo == null) {
			toPlanPartInfo = planDao.selectPlanHeaderInformation(toPlanId, toPlanVersion, toPlanRevision,
					toPlanAlterations);
		}

		// Returns the header row's ITEM_ID, which the item copy uses for its cyclic-relation
		// check. With no header row, the passed-in value comes back.
		toPlanItemId = checkIfAnyComponentPartOrToolIsMakeItem(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo,
				partsCopyFlag, toPlanItemId, toPlanPartInfo);
		copyStepItemsInformationFromPlan(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, toPlanId, toOperKey,
				toStepKey, toStepUpdateNo, partsCopyFlag, toPlanVersion, toPlanRevision, toPlanAlterations, calledFrom,
				toPlanItemId, mmSlideArr, updatedStepFlags, updatedOrientationFlags, copyBOMInfo, toPlanPartInfo);
	}

	/**
	 * Compares the target operation's flags with the source operation's flags using stringEquals,
	 * so two nulls count as equal. Example: target orientation "Y" and cross-order "N" against
	 * source "N" and "N" shows only the orientation message.
	 */
	protected void validateFlags(String orientationFlag, String crossOrderFlag, String oldorientationFlag,
			String oldcrossOrderFlag) {
		// Both flags differing gives the combined message. Otherwise, each single difference gives
		// its own message.
		if (!SoluminaUtils.stringEquals(orientationFlag, oldorientationFlag)
				&& !SoluminaUtils.stringEquals(crossOrderFlag, oldcrossOrderFlag)) {
			message.showMessage("MFI_619103E2AA0044F886619CF030846859");
		} else if (!SoluminaUtils.stringEquals(orientationFlag, oldorientationFlag)) {
			message.showMessage("MFI_453CD12BCDE14AAF968F2B2136354828");
		} else if (!SoluminaUtils.stringEquals(crossOrderFlag, oldcrossOrderFlag)) {
			message.showMessage("MFI_AD5EA60BD16A4E719D816AD9ABC20A85");
		}
	}

	/**
	 * Copies the source step's BOM step lines onto the target step, resolving each line number
	 * against the target plan's BOM. Nothing is copied when copyBOMInfo is false.
	 */
	protected void copyStepLineInformationFromPlan(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo, String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo,
			String partsCopyFlag, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
			boolean copyBOMInfo) {

		// Copy over BOM Line information from the from plan step to the new
		// plan step
		if (copyBOMInfo) {
			Map bomLineMap, stepLineRow;
			List planInfoList, stepLines;
			ListIterator planInfoListIterator, stepLinesIter;
			// Stays empty when the target plan has no header row; the lookups and inserts then run
			// with an empty BOM id.
			String bomId = "";

			planInfoList = planDao.selectPlanHeaderInformation(toPlanId, toPlanVersion, toPlanRevision,
					toPlanAlterations);
			planInfoListIterator = planInfoList.listIterator();

			if (planInfoListIterator.hasNext()) {
				Map row = (Map) planInfoListIterator.next();
				// Only the first header row's BOM id is used.
				bomId = (String) row.get("BOM_ID");
			}

			stepLines = stepDao.selectStepLines(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, null);
			stepLinesIter = stepLines.listIterator();

			while (stepLinesIter.hasNext()) {

				stepLineRow = (Map) stepLinesIter.next();

				String bomLineNo = (String) stepLineRow.get("BOM_LINE_NO");
				String componentType = (String) stepLineRow.get("COMPONENT_TYPE");
				String lineRefId = (String) stepLineRow.get("REF_ID");
				String lineBlockId = (String) stepLineRow.get("BLOCK_ID");
				String stdItemId = (String) stepLineRow.get("STD_ITEM_ID");
				String partAction = (String) stepLineRow.get("PART_ACTION");

				// When parts are not being copied, PART lines are skipped. Other component types
				// are still copied.
				if (SoluminaUtils.stringEquals(componentType, "PART")
						&& SoluminaUtils.stringEquals(partsCopyFlag, "N")) {
				} else {
					String bomLineId = "";
					// Any failure to find the BOM line is swallowed. The line is still inserted,
					// with an empty BOM line id.
					try {
						bomLineMap = bomDao.selectBomLineId(bomLineNo, bomId);
						bomLineId = (String) bomLineMap.get("BOM_LINE_ID");
					} catch (Exception e) {
						// No BOM line found; the line is inserted without a BOM line id
					}
					// The line keeps its source component type, line number, ref id, block id,
					// standard item id and part action. Only the BOM line id and the BOM id come
					// from the target side.
					step.insertStepLine(toPlanId, toOperKey, toStepKey, toStepUpdateNo, componentType, bomLineNo,
							lineRefId, lineBlockId, stdItemId, partAction, bomLineId, bomId);

				}
			}
		}

	}

	/**
	 * Copies every text type of the source step. For each type it cleans the text and inserts it:
	 * part references are dropped when parts are not copied, and authored empty BOM line markup is
	 * dropped when BOM data is not copied. It then copies each hypertext reference row, giving
	 * STDTEXT references new ref ids and repointing MFI_7772 children and slide references. Sub
	 * variables are copied last. Ref-id renames are written to the text at once; slide swaps are
	 * written once, at the end of the text type.
	 */
	protected void copyStepTextRelatedTableInformationFromPlan(String fromPlanId, Number fromOperKey,
			Number fromStepKey, Number fromStepUpdateNo, String toPlanId, Number toOperKey, Number toStepKey,
			Number toStepUpdateNo, String partsCopyFlag, String newRefId, String newObjectId, String newURLParams,
			boolean copyBOMInfo, String[][] mmSlideArr) {

		List stepReferenceTextInfo, stepTextResults, emptyLinesList;
		ListIterator stepTextIterator, referenceTextIterator, emptyLinesListIterator;
		ArrayList emptyLineRefIdList;
		String refId;
		Map map;

		String stepText = null;

		String[][] crossReference;
		int counter;
		boolean needToUpdateText = false;

		// Read once for the whole step, because the empty lines do not depend on the text type;
		// the ref id list serves the reference filter below.
		emptyLinesList = stepDao.selectEmptyBOMLineAuthored(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo);
		emptyLineRefIdList = new ArrayList();
		for (int i = 0; i < emptyLinesList.size(); i++) {
			map = (Map) emptyLinesList.get(i);
			emptyLineRefIdList.add((String) map.get("REF_ID"));
		}

		stepTextResults = stepDao.selectStepText(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo);
		stepTextIterator = stepTextResults.listIterator();

		while (stepTextIterator.hasNext()) {
			Map stepTextRow = (Map) stepTextIterator.next();
			stepText = (String) stepTextRow.get("TEXT");
			String textType = (String) stepTextRow.get("TEXT_TYPE");
			// When parts are not copied, part references embedded in the text are removed as well.
			if (stepText != null && "N".equals(partsCopyFlag)) {
				stepText = SoluminaUtils.removeUDVReferences(stepText, "OB1_100085");
			}
			// Without BOM data, text references to authored empty BOM lines are removed. The
			// matching reference rows are skipped further down.
			if (stepText != null && !copyBOMInfo) {
				emptyLinesListIterator = emptyLinesList.listIterator();
				while (emptyLinesListIterator.hasNext()) {
					Map emptyLineRow = (Map) emptyLinesListIterator.next();
					String removeReferenceId = (String) emptyLineRow.get("REF_ID");
					stepText = removeRefIdFromText(stepText, removeReferenceId);
				}
			}

			// Inserted before its references are processed, so the later updates for ref-id
			// renames and slide swaps have a row to change.
			stepDao.insertSteptextInformation(toPlanId, toOperKey, toStepKey, toStepUpdateNo, textType, stepText,
					"COPIED");

			stepReferenceTextInfo = stepDao.selectStepReferenceText(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo,
					textType);
			referenceTextIterator = stepReferenceTextInfo.listIterator();
			// Holds at most one pair per reference row. It is rebuilt for each text type, together
			// with counter and needToUpdateText, so STDTEXT pairs are matched only within one text
			// type.
			crossReference = new String[stepReferenceTextInfo.size()][2];
			counter = 0;
			needToUpdateText = false;

			while (referenceTextIterator.hasNext()) {
				Map stepReferenceTextRow = (Map) referenceTextIterator.next();
				String objectType = (String) stepReferenceTextRow.get("OBJECT_TYPE");
				String objectId = (String) stepReferenceTextRow.get("OBJECT_ID");
				String slideObjectId = (String) stepReferenceTextRow.get("SLIDE_OBJECT_ID");
				String objectName = (String) stepReferenceTextRow.get("OBJECT_NAME");
				refId = (String) stepReferenceTextRow.get("REF_ID");
				String blockId = (String) stepReferenceTextRow.get("BLOCK_ID");
				String URLParams = (String) stepReferenceTextRow.get("URL_PARAMS");
				String URLPrefix = (String) stepReferenceTextRow.get("URL_PREFIX");
				String URLSuffix = (String) stepReferenceTextRow.get("URL_SUFFIX");
				// Matches the text cleanup above: with partsCopyFlag "N", references whose URL
				// prefix is OB1_100085 are not copied.
				if ("N".equals(partsCopyFlag) && "OB1_100085".equals(URLPrefix)) {
					continue;
				}
				// Skipped for the same reason that the text lost these ref ids earlier in this
				// iteration.
				if (!copyBOMInfo && emptyLineRefIdList.contains(refId)) {
					continue;
				}
				// The same step key with a new update number means a revision of the step, so ref
				// ids are kept. Only slide ids are swapped to their copies.
				if ((fromStepKey == toStepKey) && (fromStepUpdateNo != toStepUpdateNo)) {
					// Slide and CAD drawing references look up their duplicate by SLIDE_OBJECT_ID,
					// not by OBJECT_ID.
					if (SoluminaUtils.stringEquals(objectType, "SLIDE")
							|| SoluminaUtils.stringEquals(objectType, "CADDRAWING")) {
						boolean referenceFound = false;
						if (mmSlideArr != null && mmSlideArr.length > 0) {
							for (int k = 0; k < mmSlideArr.length && !referenceFound; k++) {
								if (SoluminaUtils.stringEquals(mmSlideArr[k][0], slideObjectId)) {
									newRefId = refId;
									newObjectId = objectId;
									// Example: with map row [S1, N1], the parameter "OBJECT_ID=S1"
									// becomes "OBJECT_ID=N1", and the URL prefix gets the same
									// substitution.
									newURLParams = StringUtils.replace(URLParams, "OBJECT_ID=" + mmSlideArr[k][0],
											"OBJECT_ID=" + mmSlideArr[k][1]);
									URLPrefix = StringUtils.replace(URLPrefix, "OBJECT_ID=" + mmSlideArr[k][0],
											"OBJECT_ID=" + mmSlideArr[k][1]);

									// The slide swap edits stepText directly. That text is written
									// back once, after all references, through
									// updateStepTextInformation.
									stepText = StringUtils.replace(stepText, mmSlideArr[k][0], mmSlideArr[k][1]);
									needToUpdateText = true;
									referenceFound = true;

								}
							}
						}
						// A slide with no duplicate in the map keeps its ref id, object id and
						// parameters unchanged.
						if (!referenceFound) {
							newRefId = refId;
							newObjectId = objectId;
							newURLParams = URLParams;
						}

					} else {
						// These are the same values as refId, objectId and URLParams read above.
						newRefId = (String) stepReferenceTextRow.get("REF_ID");
						newObjectId = (String) stepReferenceTextRow.get("OBJECT_ID");
						newURLParams = (String) stepReferenceTextRow.get("URL_PARAMS");
					}
				} else {
					if (SoluminaUtils.stringEquals(objectType, "STDTEXT")) {
						// A new object id is drawn for each STDTEXT reference, so each copy gets a
						// ref id of its own.
						newRefId = stepDao.getNextObjectId();
						// Example: refId "R1" with new id "R9" turns object id "R1+X" into "R9+X"
						// and parameter "REF_ID=R1" into "REF_ID=R9".
						newObjectId = StringUtils.replace(objectId, refId + "+", newRefId + "+");
						// A STDTEXT reference gets a fresh ref id. The old-to-new pair is recorded
						// so that later MFI_7772 rows in the same text type can repoint their
						// parent ref id. crossReference is sized to the reference row count, so
						// counter can never overflow it.
						newURLParams = StringUtils.replace(URLParams, "REF_ID=" + refId, "REF_ID=" + newRefId);
						crossReference[counter][0] = refId;
						crossReference[counter][1] = newRefId;
						counter++;
					} else if (SoluminaUtils.stringEquals(URLPrefix, "MFI_7772")) {
						boolean referenceFound = false;
						// The ref id sits between the first and second '+' of the object id, e.g.
						// "A+R7+B" gives "R7". If objectId holds fewer than two '+' signs,
						// substring throws, so these rows must carry that shape.
						int firstIndex = objectId.indexOf("+");
						int secondIndex = objectId.indexOf("+", firstIndex + 1);
						String partialString = objectId.substring(firstIndex + 1, secondIndex);

						for (int k = 0; k < crossReference.length && !referenceFound; k++) {
							if (SoluminaUtils.stringEquals(crossReference[k][0], partialString)) {
								// Example: with the pair R1 to R9 recorded, object id "A+R1+B"
								// becomes "A+R9+B" and "@PARENT_REF_ID=R1" becomes
								// "@PARENT_REF_ID=R9". The row keeps its own ref id.
								newObjectId = StringUtils.replace(objectId, crossReference[k][0], crossReference[k][1]);
								newURLParams = StringUtils.replace(URLParams, "@PARENT_REF_ID=" + crossReference[k][0],
										"@PARENT_REF_ID=" + crossReference[k][1]);
								newRefId = refId;
								referenceFound = true;

							}
						}

					} else if (SoluminaUtils.stringEquals(objectType, "SLIDE") || SoluminaUtils.stringEquals(objectType, "CADDRAWING")) {
						// The same slide lookup as in the same-step branch, used when the copy
						// goes to another step or plan.
						boolean referenceFound = false;

						if (mmSlideArr != null && mmSlideArr.length > 0) {
							for (int k = 0; k < mmSlideArr.length && !referenceFound; k++) {
								if (SoluminaUtils.stringEquals(mmSlideArr[k][0], slideObjectId)) {
									newRefId = refId;
									newObjectId = objectId;
									newURLParams = StringUtils.replace(URLParams, "OBJECT_ID=" + mmSlideArr[k][0],
											"OBJECT_ID=" + mmSlideArr[k][1]);
									URLPrefix = StringUtils.replace(URLPrefix, "OBJECT_ID=" + mmSlideArr[k][0],
											"OBJECT_ID=" + mmSlideArr[k][1]);
									stepText = StringUtils.replace(stepText, mmSlideArr[k][0], mmSlideArr[k][1]);
									needToUpdateText = true;
									referenceFound = true;

								}
							}
						}
						if (!referenceFound) {
							newRefId = refId;
							newObjectId = objectId;
							newURLParams = URLParams;
						}

					} else {
						// Other reference types are copied with their ids and parameters
						// unchanged.
						newRefId = refId;
						newObjectId = objectId;
						newURLParams = URLParams;
					}
				}
				// The STDTEXT branch is the one that assigns a ref id different from refId, and
				// that is what triggers this rewrite. Example: "see R1 here" with R1 renamed to R9
				// becomes "see R9 here".
				if (StringUtils.isNotEmpty(refId) && StringUtils.isNotEmpty(newRefId)
						&& StringUtils.isNotEmpty(stepText) && !SoluminaUtils.stringEquals(refId, newRefId)) {
					// The \b word boundaries keep a ref id from matching inside a longer id. The
					// ref id goes into the regex unquoted, so any regex metacharacters in it are
					// read as pattern syntax.
					stepText = stepText.replaceAll("\\b" + refId + "\\b", newRefId);
					// Written at once, so the stored text follows each rename. The slide swaps
					// wait for the single update after the reference loop.
					stepDao.updateStepTextInformationOnly(toPlanId, toOperKey, toStepKey, toStepUpdateNo, textType, stepText);
				}
				// Stamped COPIED with the current user name; the skipped part and empty-line
				// references never reach this insert.
				htReferenceTextDao.insertStepHtReferenceText(newRefId, toPlanId, toOperKey, toStepKey, toStepUpdateNo,
						textType, newObjectId, objectType, objectName, blockId, URLPrefix, newURLParams, URLSuffix,
						"COPIED", ContextUtil.getUsername());
			}
			// Runs once per text type, after that type's references have been copied.
			copyStepTextSubVariableFromPlan(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, toPlanId, toOperKey,
					toStepKey, toStepUpdateNo, textType);
			if (needToUpdateText) {
				// Writes the text with every slide swap of this text type applied, along with any
				// ref-id renames already folded into stepText.
				stepDao.updateStepTextInformation(toPlanId, toOperKey, toStepKey, toStepUpdateNo, textType, stepText);
			}
		}
	}

	/**
	 * Copies each sub variable of one text type as it stands. Ref id, object id, tag and value are
	 * not remapped, and each row is stamped COPIED with the current user name.
	 */
	protected void copyStepTextSubVariableFromPlan(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo, String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo,
			String textType) {
		List stepTextSubVariables;
		ListIterator stepTextSubVariablesIterator;
		String refId, objectId, tag, value;
		stepTextSubVariables = stepDao.selectSteptextSubVariables(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo,
				textType);
		stepTextSubVariablesIterator = stepTextSubVariables.listIterator();
		while (stepTextSubVariablesIterator.hasNext()) {
			Map subVariablesRow = (Map) stepTextSubVariablesIterator.next();
			refId = (String) subVariablesRow.get("REF_ID");
			objectId = (String) subVariablesRow.get("OBJECT_ID");
			tag = (String) subVariablesRow.get("TAG");
			value = (String) subVariablesRow.get("SVVALUE");

			stepDao.insertStepTextSubVariable(toPlanId, toOperKey, toStepKey, toStepUpdateNo, textType, refId, objectId,
					tag, value, "COPIED", ContextUtil.getUsername());
		}
	}

	/**
	 * Looks at the first row of the target plan header. If the source step's parts list contains
	 * the target plan's part number, the copy is rejected: with MFI_9 when the target is a PART
	 * and parts are being copied, or with the tool key when it is a TOOL. Returns the header's
	 * ITEM_ID, or the passed-in value when the header list is empty.
	 */
	protected String checkIfAnyComponentPartOrToolIsMakeItem(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo, String partsCopyFlag, String toPlanItemId, List toPlanPartInfo) {
		String toPlanPartNo;
		ListIterator toPlanPartInfoIterator = toPlanPartInfo.listIterator();
		if (toPlanPartInfoIterator.hasNext()) {
			Map toPlanPartRow = (Map) toPlanPartInfoIterator.next();
			toPlanPartNo = (String) toPlanPartRow.get("PART_NO");
			toPlanItemId = (String) toPlanPartRow.get("ITEM_ID");

			boolean isCopyPartsListHasMakePart = stepDao.checkPartsListHasMakePart(fromPlanId, fromOperKey, fromStepKey,
					fromStepUpdateNo, toPlanPartNo);
			if (isCopyPartsListHasMakePart) {
				String toPlanItemType = (String) toPlanPartRow.get("ITEM_TYPE");
				if (SoluminaUtils.stringEquals(toPlanItemType, "PART") && SoluminaUtils.stringEquals(partsCopyFlag, "Y")) {
					message.raiseError("MFI_9");
				} else if (SoluminaUtils.stringEquals(toPlanItemType, "TOOL")) {
					message.raiseError("MFI_4178BA5D84EA408BB3A63D2F0B66286D");
				}
			}
		}
		return toPlanItemId;
	}

	/**
	 * Duplicates the source step's slides and returns [old, new] pairs in query order. The system
	 * parameter isDuplicateMMObject chooses between all slides and slides with control. Example:
	 * slide ids S1, empty and S3 give [[S1, N1], [null, null], [S3, N3]], where N1 and N3 are the
	 * ids that copySlide returns.
	 */
	protected String[][] mapNewSlideIdAgainstOldSlideId(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo) {

		boolean duplicateMMObject = ParametersImpl.isDuplicateMMObject();

		List slides = null;
		if (duplicateMMObject) {
			slides = stepDao.selectSlides(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo);
		} else {
			slides = stepDao.selectSlideWithControl(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo);
		}
		ListIterator slideIterator = slides.listIterator();
		// Gives one [old, new] row per slide row. Rows whose MM object id is empty stay null, but
		// slideCounter still advances, so later rows keep their own positions.
		String[][] mmSlideArr = new String[slides.size()][2];
		int slideCounter = 0;
		while (slideIterator.hasNext()) {
			Map slideMap = (Map) slideIterator.next();
			String mmSlideId = (String) slideMap.get("MM_OBJECT_ID");
			String newMMSlideId = "";
			if (StringUtils.isNotEmpty(mmSlideId)) {
				// Every slide is duplicated up front, before any text, items or data collections
				// are copied, so the new ids are known to all of the copy steps.
				newMMSlideId = stepDao.copySlide(mmSlideId, "Y");
				mmSlideArr[slideCounter][0] = mmSlideId;
				mmSlideArr[slideCounter][1] = newMMSlideId;
			}
			slideCounter++;
		}
		return mmSlideArr;

	}

	/**
	 * Copies the source step's items onto the target step when partsCopyFlag is "Y". Before its
	 * insert, each item is checked for a cyclic BOM relation with the target plan's item and gets
	 * its slide id remapped. Outside revision and standard operation copies it also gets a fresh
	 * part data collection id. After all inserts, serial, lot and other flags are aligned with the
	 * items of other operations that share a ref des, and duplicate ref des values in the target
	 * plan are rejected.
	 */
	protected void copyStepItemsInformationFromPlan(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo, String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo,
			String partsCopyFlag, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
			String calledFrom, String toPlanItemId, String[][] mmSlideArr, boolean updatedStepFlags,
			boolean updatedOrientationFlags, boolean copyBOMInfo, List toPlanPartInfo) {
		if (SoluminaUtils.stringEquals(partsCopyFlag, "Y")) {
			// Items, and the flag sync that follows, run only when the target plan has a header
			// row. The duplicate ref-des check still runs whenever parts are copied.
			if (toPlanPartInfo.size() > 0) {
				String serialFlag;
				List stepItemsInfo;
				ListIterator stepItemsIterator;
				String ucfPlanItemVch1;
				String ucfPlanItemVch2;
				String ucfPlanItemVch3;
				String ucfPlanItemVch4;
				String ucfPlanItemVch5;
				String ucfPlanItemFlag1;
				String ucfPlanItemFlag2;
				Number ucfPlanItemNum1;
				Number ucfPlanItemNum2;
				Number ucfPlanItemNum5;
				String slideEmbeddedRefId;
				String slideId;

				stepItemsInfo = stepDao.selectStepItems(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, null);
				stepItemsIterator = stepItemsInfo.listIterator();
				while (stepItemsIterator.hasNext()) {
					Map stepItemsRow = (Map) stepItemsIterator.next();
					String partDatColId = (String) stepItemsRow.get("PART_DAT_COL_ID");
					// A fresh part data collection id is issued, except when the copy is a new
					// revision, a standard-operation copy, or a copy from a standard operation. In
					// those cases the id is kept, so the links to it stay valid.
					if (!SoluminaUtils.stringEquals(calledFrom, "Create New Revision") && !SoluminaUtils.stringEquals(calledFrom, "STDOPER")
							&& !stepDao.isPlanOperIsStandardOper(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo)) {
						// Example: a COPY between unrelated plans gets a new id for every item,
						// while calledFrom "Create New Revision", as passed by
						// bumpStepUpdateNumberAndCopyPlanStepObjects, keeps the source id.
						partDatColId = soluminaSequence.nextStringValue();
					}
					String itemId = (String) stepItemsRow.get("ITEM_ID");
					Number itemQuantity = (Number) stepItemsRow.get("ITEM_QTY");
					String referenceDesignation = (String) stepItemsRow.get("REF_DES");
					Number refDesPreferenceRank = (Number) stepItemsRow.get("REF_DES_PREF_RANK");
					String partAction = (String) stepItemsRow.get("PART_ACTION");
					String itemNotes = (String) stepItemsRow.get("ITEM_NOTES");
					String findNumber = (String) stepItemsRow.get("FIND_NO");
					serialFlag = (String) stepItemsRow.get("SERIAL_FLAG");
					String lotFlag = (String) stepItemsRow.get("LOT_FLAG");
					String spoolFlag = (String) stepItemsRow.get("SPOOL_FLAG");
					String expirationFlag = (String) stepItemsRow.get("EXP_FLAG");
					String optionalDcFlag1 = (String) stepItemsRow.get("OPT_DC1_FLAG");
					String optionalDcFlag2 = (String) stepItemsRow.get("OPT_DC2_FLAG");
					String optionalDcFlag3 = (String) stepItemsRow.get("OPT_DC3_FLAG");
					String optionalDcFlag4 = (String) stepItemsRow.get("OPT_DC4_FLAG");
					ucfPlanItemVch1 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH1");
					ucfPlanItemVch2 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH2");
					ucfPlanItemVch3 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH3");
					ucfPlanItemVch4 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH4");
					ucfPlanItemVch5 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH5");
					ucfPlanItemFlag1 = (String) stepItemsRow.get("UCF_PLAN_ITEM_FLAG1");
					ucfPlanItemFlag2 = (String) stepItemsRow.get("UCF_PLAN_ITEM_FLAG2");
					ucfPlanItemNum1 = (Number) stepItemsRow.get("UCF_PLAN_ITEM_NUM1");
					ucfPlanItemNum2 = (Number) stepItemsRow.get("UCF_PLAN_ITEM_NUM2");
					String partOrientationFlag = (String) stepItemsRow.get("ORIENTATION_FLAG");
					String partCrossOrderFlag = (String) stepItemsRow.get("CROSS_ORDER_FLAG");
					String ucfPlanItemVch6 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH6");
					String ucfPlanItemVch7 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH7");
					String ucfPlanItemVch8 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH8");
					String ucfPlanItemVch9 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH9");
					String ucfPlanItemVch10 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH10");
					String ucfPlanItemVch11 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH11");
					String ucfPlanItemVch12 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH12");
					String ucfPlanItemVch13 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH13");
					String ucfPlanItemVch14 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH14");
					String ucfPlanItemVch15 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH15");
					Number ucfPlanItemNum3 = (Number) stepItemsRow.get("UCF_PLAN_ITEM_NUM3");
					Number ucfPlanItemNum4 = (Number) stepItemsRow.get("UCF_PLAN_ITEM_NUM4");
					ucfPlanItemNum5 = (Number) stepItemsRow.get("UCF_PLAN_ITEM_NUM5");
					java.util.Date ucfPlanItemDate1 = (java.util.Date) stepItemsRow.get("UCF_PLAN_ITEM_DATE1");
					java.util.Date ucfPlanItemDate2 = (java.util.Date) stepItemsRow.get("UCF_PLAN_ITEM_DATE2");
					java.util.Date ucfPlanItemDate3 = (java.util.Date) stepItemsRow.get("UCF_PLAN_ITEM_DATE3");
					java.util.Date ucfPlanItemDate4 = (java.util.Date) stepItemsRow.get("UCF_PLAN_ITEM_DATE4");
					java.util.Date ucfPlanItemDate5 = (java.util.Date) stepItemsRow.get("UCF_PLAN_ITEM_DATE5");
					String ucfPlanItemFlag3 = (String) stepItemsRow.get("UCF_PLAN_ITEM_FLAG3");
					String ucfPlanItemFlag4 = (String) stepItemsRow.get("UCF_PLAN_ITEM_FLAG4");
					String ucfPlanItemFlag5 = (String) stepItemsRow.get("UCF_PLAN_ITEM_FLAG5");
					String ucfPlanItemVch2551 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH255_1");
					String ucfPlanItemVch2552 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH255_2");
					String ucfPlanItemVch2553 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH255_3");
					String ucfPlanItemVch40001 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH4000_1");
					String ucfPlanItemVch40002 = (String) stepItemsRow.get("UCF_PLAN_ITEM_VCH4000_2");
					String partRefId = (String) stepItemsRow.get("REF_ID");
					String partBlockId = (String) stepItemsRow.get("BLOCK_ID");
					String partSuspectFlag = (String) stepItemsRow.get("SUSPECT_FLAG");
					String removeAction = (String) stepItemsRow.get("REMOVE_ACTION");
					String utilizationRule = (String) stepItemsRow.get("UTILIZATION_RULE");
					String isTrackable = (String) stepItemsRow.get("TRACKABLE_FLAG");
					String uidEntryName = (String) stepItemsRow.get("UID_ENTRY_NAME");
					String uidItemFlag = (String) stepItemsRow.get("UID_ITEM_FLAG");
					String unitType = (String) stepItemsRow.get("UNIT_TYPE");
					String effectivityFrom = (String) stepItemsRow.get("EFF_FROM");
					String effectivityThru = (String) stepItemsRow.get("EFF_THRU");
					java.util.Date effectivityFromDate = (java.util.Date) stepItemsRow.get("EFF_FROM_DATE");
					java.util.Date effectivityThruDate = (java.util.Date) stepItemsRow.get("EFF_THRU_DATE");
					String partNumber = (String) stepItemsRow.get("PART_NO");
					String partChange = (String) stepItemsRow.get("PART_CHG");
					String securityGroup = (String) stepItemsRow.get("SECURITY_GROUP");
					String itemSubtype = (String) stepItemsRow.get("ITEM_SUBTYPE");
					String partTitle = (String) stepItemsRow.get("PART_TITLE");
					String standardPartFlag = (String) stepItemsRow.get("STANDARD_PART_FLAG");
					Number displayLineNumber = (Number) stepItemsRow.get("DISPLAY_LINE_NO");
					String bomLineNumber = (String) stepItemsRow.get("BOM_LINE_NO");
					String phantomParent = null;
					String bomCompId = null;
					String authoredFromFlag = "I";
					// Without a shared BOM, the BOM link fields are cleared and the item is marked
					// as authored "I".
					if (copyBOMInfo) {
						// These three are copied as stored only when the BOM is shared; otherwise
						// they stay null, null and "I".
						phantomParent = (String) stepItemsRow.get("PHANTOM_KIT_PART_NO");
						bomCompId = (String) stepItemsRow.get("BOM_COMP_ID");
						authoredFromFlag = (String) stepItemsRow.get("AUTHORED_FROM_FLAG");
					}
					String replacementPartNo = (String) stepItemsRow.get("REPLACEMENT_PART_NO");
					String replacementPartRev = (String) stepItemsRow.get("REPLACEMENT_PART_CHG");
					String uom = (String) stepItemsRow.get("UOM");

					// A "Y" result means the copied item would create a cyclic BOM relation with
					// the target plan's item, and the copy is rejected.
					String cyclicRelationShip = planOfd.bomCyclicRelationCheck(itemId, null, toPlanItemId, null);

					// The check runs for each item before its insert, so items earlier in the list
					// have already been inserted when a later one is rejected.
					if (SoluminaUtils.stringEquals(cyclicRelationShip, "Y")) {
						message.raiseError("MFI_15");
					}

					String overConsumptionFlag = (String) stepItemsRow.get("OVER_CONSUMPTION_FLAG");
					// An empty over-consumption flag is stored as "N"; the optional flag below
					// gets the same default.
					overConsumptionFlag = StringUtils.defaultIfEmpty(overConsumptionFlag, "N");

					String newOptionalFlag = (String) stepItemsRow.get("OPTIONAL_FLAG");
					newOptionalFlag = StringUtils.defaultIfEmpty(newOptionalFlag, "N");
					String itemCategory = (String) stepItemsRow.get("ITEM_CATEGORY");
					String storeLocation = (String) stepItemsRow.get("STORE_LOC");
					String unloadingPoint = (String) stepItemsRow.get("UNLOADING_POINT");
					slideEmbeddedRefId = (String) stepItemsRow.get("SLIDE_EMBEDDED_REF_ID");
					slideId = (String) stepItemsRow.get("SLIDE_ID");
					// Example: an item with slide S3 and map [[S1, N1], [S3, N3]] is stored with
					// N3. The loop stops at the first null row and does not break on a match.
					if (StringUtils.isNotEmpty(slideId) && mmSlideArr != null && mmSlideArr.length > 0) {
						for (int j = 0; j < mmSlideArr.length && mmSlideArr[j][0] != null; j++) {
							if (SoluminaUtils.stringEquals(slideId, mmSlideArr[j][0])) {
								slideId = mmSlideArr[j][1];
							}
						}
					}
					// Inserted with the current user name. The part data collection id, BOM fields
					// and slide id are the values prepared above; every other column comes
					// straight from the source row.
					stepDao.insertStepItems(toPlanId, toOperKey, toStepKey, toStepUpdateNo, partDatColId, itemId,
							partRefId, partBlockId, partSuspectFlag, itemQuantity, ContextUtil.getUsername(), itemNotes,
							serialFlag, lotFlag, expirationFlag, spoolFlag, findNumber, referenceDesignation,
							refDesPreferenceRank, partAction, optionalDcFlag1, optionalDcFlag2, optionalDcFlag3,
							optionalDcFlag4, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4,
							ucfPlanItemVch5, ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2,
							partOrientationFlag, partCrossOrderFlag, overConsumptionFlag, itemCategory, storeLocation,
							unloadingPoint, newOptionalFlag, ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8,
							ucfPlanItemVch9, ucfPlanItemVch10, ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13,
							ucfPlanItemVch14, ucfPlanItemVch15, ucfPlanItemNum3, ucfPlanItemNum4, ucfPlanItemNum5,
							ucfPlanItemDate1, ucfPlanItemDate2, ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5,
							ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552,
							ucfPlanItemVch2553, ucfPlanItemVch40001, ucfPlanItemVch40002, slideEmbeddedRefId, slideId,
							uom, removeAction, utilizationRule, isTrackable, uidEntryName, uidItemFlag, unitType,
							effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, partNumber,
							partChange, securityGroup, itemSubtype, partTitle, standardPartFlag, displayLineNumber,
							bomLineNumber, phantomParent, replacementPartNo, replacementPartRev, bomCompId,
							authoredFromFlag);

				}
				// Check DC and Orientation in Parts and update DC and
				// orientation Flags accordingly.
				updateItemDCFlagsAndOrientationFlag(toPlanId, toOperKey, toStepKey, toStepUpdateNo, toPlanVersion,
						toPlanRevision, toPlanAlterations, updatedStepFlags, updatedOrientationFlags, stepItemsInfo);
			}
			// check for duplicate reference designation
			checkPlanStepItemsRefDes(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations);
		}
	}

	/**
	 * Aligns the target step's item flags with items of other operations in the target plan that
	 * share a reference designator. For each source item with a real ref des, it reads the flags
	 * of the other operations and writes them onto the target step for that ref des. UID tracking
	 * is cleared when the result is not serialized, and orientation U becomes D when serial
	 * tracking is newly on. A final message says whether only flags, or flags and orientation,
	 * changed.
	 */
	protected void updateItemDCFlagsAndOrientationFlag(String toPlanId, Number toOperKey, Number toStepKey,
			Number toStepUpdateNo, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
			boolean updatedStepFlags, boolean updatedOrientationFlags, List stepItemsInfo) {
		String oldReferenceDesignation = null;

		String serialFlag;
		String referenceDesignation;

		ListIterator stepItemsIterator = stepItemsInfo.listIterator();

		while (stepItemsIterator.hasNext()) {
			Map row = (Map) stepItemsIterator.next();

			// Get all the Flags
			referenceDesignation = (String) row.get("REF_DES");
			serialFlag = (String) row.get("SERIAL_FLAG");
			String lotFlag = (String) row.get("LOT_FLAG");
			String expirationFlag = (String) row.get("EXP_FLAG");
			String spoolFlag = (String) row.get("SPOOL_FLAG");
			String optionalDc1Flag = (String) row.get("OPT_DC1_FLAG");
			String optionalDc2Flag = (String) row.get("OPT_DC2_FLAG");
			String optionalDc3Flag = (String) row.get("OPT_DC3_FLAG");
			String optionalDc4Flag = (String) row.get("OPT_DC4_FLAG");
			String uidEntryName = (String) row.get("UID_ENTRY_NAME");
			String uidItemFlag = (String) row.get("UID_ITEM_FLAG");

			// If Reference Designation exists for this component
			if (!StringUtils.isEmpty(referenceDesignation)
					&& !SoluminaUtils.stringEquals(referenceDesignation, "N/A")) {
				
				// No Need to process if the Oper/Step components are processed
				if (SoluminaUtils.stringEquals(oldReferenceDesignation, referenceDesignation)) {
					// Only a repeat of the previous row's ref des is skipped. Example: ref des R1,
					// R1, R2, R1 are processed as R1, R2, R1.
					continue;
				}

					// An EmptyResultDataAccessException from the lookup is caught and nothing is
					// logged. That item's flags stay as copied, and no update is recorded for the
					// message.
					try {
						// Select Flags of other operations Components with the
						// same REF_DES
						Map operationItemsInformation = stepDao.selectOtherOperationsInformation(toPlanId, toPlanVersion,
								toPlanRevision, toPlanAlterations, toOperKey, toStepKey, referenceDesignation,
								serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag,
								optionalDc3Flag, optionalDc4Flag);

						// Get all the Flags
						String newSerialFlag = (String) operationItemsInformation.get("SERIAL_FLAG");
						String newLotFlag = (String) operationItemsInformation.get("LOT_FLAG");
						String newExpirationFlag = (String) operationItemsInformation.get("EXP_FLAG");
						String newSpoolFlag = (String) operationItemsInformation.get("SPOOL_FLAG");
						String newOptionalDc1Flag = (String) operationItemsInformation.get("OPT_DC1_FLAG");
						String newOptionalDc2Flag = (String) operationItemsInformation.get("OPT_DC2_FLAG");
						String newOptionalDc3Flag = (String) operationItemsInformation.get("OPT_DC3_FLAG");
						String newOptionalDc4Flag = (String) operationItemsInformation.get("OPT_DC4_FLAG");

						// A component that is not serialized cannot keep UID tracking.
						if (SoluminaUtils.stringEquals(newSerialFlag, "N")) {
							uidEntryName = null;
							uidItemFlag = "N";
						}
						// The update is keyed by ref des and the target step keys. It uses the
						// flags of the other operations, not those of the source row.
						stepDao.updateFlags(referenceDesignation, newSerialFlag, newLotFlag, newExpirationFlag,
								newSpoolFlag, newOptionalDc1Flag, newOptionalDc2Flag, newOptionalDc3Flag, newOptionalDc4Flag, toPlanId, toOperKey,
								toStepKey, toStepUpdateNo, uidItemFlag, uidEntryName);
						// The parameter is local to this call, so the message below reflects only
						// the updates made here.
						updatedStepFlags = true;
						
						// When serial tracking is switched on here, the orientation flag for that
						// ref des is changed from "U" to "D".
						if (SoluminaUtils.stringEquals(serialFlag, "N") && SoluminaUtils.stringEquals(newSerialFlag, "Y")) {
							// Returns the number of updated rows; only a non-zero count marks
							// orientation as changed.
							int updatedRows = stepDao.updateOrientationFlag(toPlanId, toOperKey, toStepKey, toStepUpdateNo,
									referenceDesignation, "U", "D");
							if (updatedRows > 0) {
								updatedOrientationFlags = true;
							}
						}
					} catch (EmptyResultDataAccessException erdae) {

					}
				}
			// Set for every row, including rows without a ref des, so the skip above compares only
			// with the row just before. Example: R1, empty, R1 processes R1 twice.
			oldReferenceDesignation = referenceDesignation;
			}
		
		if (updatedStepFlags) {
			if (updatedOrientationFlags) {
				message.showMessage("MFI_3E22A157AC6343168CD3EE5EE84CADE8");
			} else {
				message.showMessage("MFI_08516A55D2E45B89E0440003BA560E35");
			}
		}

	}

	/**
	 * Copies each data collection of the source step with its DAT_COL_ID unchanged. It remaps the
	 * slide id and defaults empty optional and audit flags to "N", then copies the limits, formula
	 * description and formula variables stored under that id.
	 */
	protected void copyStepDataCollectionInformationFromPlan(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo, String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo,
			String[][] mmSlideArr) {

		List stepDataCollectionInfo;
		ListIterator StepDataCollectionIterator;

		stepDataCollectionInfo = stepDao.selectStepDataCollectionInformation(fromPlanId, fromOperKey, fromStepKey,
				fromStepUpdateNo);
		StepDataCollectionIterator = stepDataCollectionInfo.listIterator();

		while (StepDataCollectionIterator.hasNext()) {
			Map stepDataCollectionRow = (Map) StepDataCollectionIterator.next();
			String datColId = (String) stepDataCollectionRow.get("DAT_COL_ID");
			String stdDatColId = (String) stepDataCollectionRow.get("STD_DATCOL_ID");
			String datColCert = (String) stepDataCollectionRow.get("DAT_COL_CERT");
			String datColTitle = (String) stepDataCollectionRow.get("DAT_COL_TITLE");
			String datColUom = (String) stepDataCollectionRow.get("DAT_COL_UOM");
			String datColRefId = (String) stepDataCollectionRow.get("REF_ID");
			Number displayLineNo = (Number) stepDataCollectionRow.get("DISPLAY_LINE_NO");
			String DCOrientationFlag = (String) stepDataCollectionRow.get("ORIENTATION_FLAG");
			String DCCrossOrderFlag = (String) stepDataCollectionRow.get("CROSS_ORDER_FLAG");
			String optionalFlag = (String) stepDataCollectionRow.get("OPTIONAL_FLAG");
			String blockId = (String) stepDataCollectionRow.get("BLOCK_ID");
			String variableName = (String) stepDataCollectionRow.get("VARIABLE_NAME");
			String visibility = (String) stepDataCollectionRow.get("VISIBILITY");
			Number decimalDigit = (Number) stepDataCollectionRow.get("NUM_DECIMAL_DIGITS");
			String calcDCFlag = (String) stepDataCollectionRow.get("CALC_DC_FLAG");
			String ucfStepDcVch1 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH1");
			String ucfStepDcVch2 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH2");
			String ucfStepDcVch3 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH3");
			String ucfStepDcVch4 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH4");
			String ucfStepDcVch5 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH5");
			String ucfStepDcVch6 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH6");
			String ucfStepDcVch7 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH7");
			String ucfStepDcVch8 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH8");
			String ucfStepDcVch9 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH9");
			String ucfStepDcVch10 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH10");
			String ucfStepDcVch11 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH11");
			String ucfStepDcVch12 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH12");
			String ucfStepDcVch13 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH13");
			String ucfStepDcVch14 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH14");
			String ucfStepDcVch15 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH15");
			Number ucfStepDcNum1 = (Number) stepDataCollectionRow.get("UCF_STEP_DC_NUM1");
			Number ucfStepDcNum2 = (Number) stepDataCollectionRow.get("UCF_STEP_DC_NUM2");
			Number ucfStepDcNum3 = (Number) stepDataCollectionRow.get("UCF_STEP_DC_NUM3");
			Number ucfStepDcNum4 = (Number) stepDataCollectionRow.get("UCF_STEP_DC_NUM4");
			Number ucfStepDcNum5 = (Number) stepDataCollectionRow.get("UCF_STEP_DC_NUM5");
			java.util.Date ucfStepDcDate1 = (java.util.Date) stepDataCollectionRow.get("UCF_STEP_DC_DATE1");
			java.util.Date ucfStepDcDate2 = (java.util.Date) stepDataCollectionRow.get("UCF_STEP_DC_DATE2");
			java.util.Date ucfStepDcDate3 = (java.util.Date) stepDataCollectionRow.get("UCF_STEP_DC_DATE3");
			java.util.Date ucfStepDcDate4 = (java.util.Date) stepDataCollectionRow.get("UCF_STEP_DC_DATE4");
			java.util.Date ucfStepDcDate5 = (java.util.Date) stepDataCollectionRow.get("UCF_STEP_DC_DATE5");
			String ucfStepDcFlag1 = (String) stepDataCollectionRow.get("UCF_STEP_DC_FLAG1");
			String ucfStepDcFlag2 = (String) stepDataCollectionRow.get("UCF_STEP_DC_FLAG2");
			String ucfStepDcFlag3 = (String) stepDataCollectionRow.get("UCF_STEP_DC_FLAG3");
			String ucfStepDcFlag4 = (String) stepDataCollectionRow.get("UCF_STEP_DC_FLAG4");
			String ucfStepDcFlag5 = (String) stepDataCollectionRow.get("UCF_STEP_DC_FLAG5");
			String ucfStepDcVch2551 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH255_1");
			String ucfStepDcVch2552 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH255_2");
			String ucfStepDcVch2553 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH255_3");
			String ucfStepDcVch40001 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH4000_1");
			String ucfStepDcVch40002 = (String) stepDataCollectionRow.get("UCF_STEP_DC_VCH4000_2");
			// An empty or missing optional flag is stored as "N".
			optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");
			
			String slideEmbeddedRefId = (String) stepDataCollectionRow.get("SLIDE_EMBEDDED_REF_ID");
			String slideId = (String) stepDataCollectionRow.get("SLIDE_ID");
			String overInspectionReqdFlag = (String) stepDataCollectionRow.get("AUDIT_FLAG");
			
			String resultId = (String) stepDataCollectionRow.get("RESULT_ID");

			String templateFileId = (String) stepDataCollectionRow.get("TEMPLATE_FILE_ID");

			// An empty or missing AUDIT_FLAG is stored as "N".
			if (overInspectionReqdFlag == null || overInspectionReqdFlag.isEmpty()) {
				overInspectionReqdFlag = "N";
			}
			
			// The same remap as for items: a slide id found in the map is replaced by its
			// duplicate, and the scan stops at the first null row.
			if (StringUtils.isNotEmpty(slideId) && mmSlideArr != null && mmSlideArr.length > 0) {
				for (int j = 0; j < mmSlideArr.length && mmSlideArr[j][0] != null; j++) {
					if (SoluminaUtils.stringEquals(slideId, mmSlideArr[j][0])) {
						slideId = mmSlideArr[j][1];
					}
				}
			}
			
			// Stores the same DAT_COL_ID as the source, so the limit and formula copies below can
			// find their rows by that id on both sides.
			stepDao.insertStepDataCollectionInformation(toPlanId, toOperKey, toStepKey, toStepUpdateNo, datColId,
					stdDatColId, datColCert, datColTitle, datColUom, datColRefId, displayLineNo, DCOrientationFlag,
					DCCrossOrderFlag, optionalFlag, blockId, variableName, visibility, decimalDigit, calcDCFlag,
					ucfStepDcVch1, ucfStepDcVch2, ucfStepDcVch3, ucfStepDcVch4, ucfStepDcVch5, ucfStepDcVch6,
					ucfStepDcVch7, ucfStepDcVch8, ucfStepDcVch9, ucfStepDcVch10, ucfStepDcVch11, ucfStepDcVch12,
					ucfStepDcVch13, ucfStepDcVch14, ucfStepDcVch15, ucfStepDcNum1, ucfStepDcNum2, ucfStepDcNum3,
					ucfStepDcNum4, ucfStepDcNum5, ucfStepDcDate1, ucfStepDcDate2, ucfStepDcDate3, ucfStepDcDate4,
					ucfStepDcDate5, ucfStepDcFlag1, ucfStepDcFlag2, ucfStepDcFlag3, ucfStepDcFlag4, ucfStepDcFlag5,
					ucfStepDcVch2551, ucfStepDcVch2552, ucfStepDcVch2553, ucfStepDcVch40001, ucfStepDcVch40002,
					slideEmbeddedRefId, slideId, overInspectionReqdFlag, resultId, templateFileId);
			// The limits keep the same data collection id. NumberUtils.INTEGER_ZERO is passed as
			// its string "0".
			stepDao.copyStepDataCollectionlimitInformation(toPlanId, toOperKey, toStepKey, toStepUpdateNo, datColId,
					NumberUtils.INTEGER_ZERO.toString(), fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, datColId);
			// The formula description and formula variables follow the data collection row and use
			// the same id on both sides.
			stepDao.copyStepDataCollectionFormulaDescription(toPlanId, toOperKey, toStepKey, toStepUpdateNo, datColId,
					fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, datColId);
			stepDao.copyStepDataCollectionFormulaVariable(toPlanId, toOperKey, toStepKey, toStepUpdateNo, datColId,
					fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, datColId);
		}
	}

	public String removeRefIdFromText(String oldOperText, String refId) {
		// Removes the markup from the nearest "<IMG" before the ref id through the end of "@UDV"
		// plus two more characters. A ref id found at position 0 is ignored because of the > 0
		// test. If "@UDV" does not follow, indexOf returns -1, the end index becomes 5 and
		// substring throws.
		int refIdPosition = oldOperText.indexOf(refId);
		if (refIdPosition > 0) {

			// Example: for "Text <IMG a R5 b@UDV1> end" and ref id R5, the removed piece runs from
			// "<IMG" through "@UDV1>", leaving "Text  end". trim removes only leading and trailing
			// spaces.
			int startOfStringToRemove = oldOperText.lastIndexOf("<IMG", refIdPosition);
			// The +6 covers the four characters of "@UDV" and the two characters after it.
			int endOfStringToRemove = oldOperText.indexOf("@UDV", refIdPosition) + 6;
			String strToRemove = oldOperText.substring(startOfStringToRemove, endOfStringToRemove);
			// StringUtils.remove drops every occurrence of that piece; only the first occurrence
			// of the ref id is used to locate it.
			oldOperText = StringUtils.remove(oldOperText, strToRemove);
			oldOperText = oldOperText.trim();
		}
		return oldOperText;
	}

	/**
	 * Uses the cached or queried duplicate list and reports its first duplicate ref des.
	 */
	public void checkPlanStepItemsRefDes(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		checkPlanStepItemsRefDes(planId, planVersion, planRevision, planAlterations, (String) null);

	}

	public void checkPlanStepItemsRefDes(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String referenceDesignator) {

		List duplicateRefDes;
		// The cached list is read as rows with a REF_ID-style REF_DES key, the same shape that
		// getDuplicateRefDesItem returns.
		duplicateRefDes = (List) SoluminaContextHolder.getUserContext().get("DUPLICATE_REF_DES");
		// A list already cached in the user context is used in preference to querying the plan.
		if (duplicateRefDes == null) {
			duplicateRefDes = stepDao.getDuplicateRefDesItem(planId, planVersion, planRevision, planAlterations);
		}
		if (duplicateRefDes.size() > 0) {
			String referenceDesignatorForError;
			Map refDesMap = (Map) duplicateRefDes.get(0);
			// This first-row value is the message argument when no designator was given.
			referenceDesignatorForError = (String) refDesMap.get("REF_DES");
			if (StringUtils.isNotEmpty(referenceDesignator)) {
				boolean continueLoop = true;
				// With a designator given, an error is raised only if that designator is among the
				// duplicates. Without one, the first duplicate found is reported.
				for (int i = 0; i < duplicateRefDes.size() && continueLoop; i++) {
					Map refDesMap1 = (Map) duplicateRefDes.get(i);
					String referenceDesignatorFromMap1 = (String) refDesMap1.get("REF_DES");
					if (SoluminaUtils.stringEquals(referenceDesignatorFromMap1, referenceDesignator)) {
						referenceDesignatorForError = (String) refDesMap1.get("REF_DES");

						message.raiseError("MFI_8F50A1AA3F6245768685FF954B9B0281", referenceDesignatorForError);
						continueLoop = false;
					}
				}
			} else {
				message.raiseError("MFI_8F50A1AA3F6245768685FF954B9B0281", referenceDesignatorForError);
			}
		}
	}

	/**
	 * Order-side twin of validateFlags. The source flags come from the order operation, read with
	 * -1 as the third argument, and the same three message keys are shown in the same precedence.
	 */
	public void validateOrientationAndCrossOrderFlags(String fromOrderId, Number fromOperationKey,
			String orientationFlag, String crossOrderFlag) {

		Map oldOperationFlagMap;
		String oldOrientationFlag, oldCrossOrderFlag;

		// Get the orientation flags and cross order flags for old order
		// operation
		oldOperationFlagMap = widOperationDao.selectOperationFlags(fromOrderId, fromOperationKey,
				NumberUtils.INTEGER_MINUS_ONE);
		oldOrientationFlag = (String) oldOperationFlagMap.get("ORIENTATION_FLAG");
		oldCrossOrderFlag = (String) oldOperationFlagMap.get("CROSS_ORDER_FLAG");

		// Check the flags

		if (!SoluminaUtils.stringEquals(orientationFlag, oldOrientationFlag)
				&& !SoluminaUtils.stringEquals(crossOrderFlag, oldCrossOrderFlag)) {
			message.showMessage("MFI_619103E2AA0044F886619CF030846859");
		} else if (!SoluminaUtils.stringEquals(orientationFlag, oldOrientationFlag)) {
			message.showMessage("MFI_453CD12BCDE14AAF968F2B2136354828");
		} else if (!SoluminaUtils.stringEquals(crossOrderFlag, oldCrossOrderFlag)) {
			message.showMessage("MFI_AD5EA60BD16A4E719D816AD9ABC20A85");
		}
	}

	/**
	 * Copies the order step's image list into the plan step, then points each IGO image of the
	 * target step from an old slide id to its duplicate. isSameMBomExists goes straight to the
	 * image list copy.
	 */
	public void copyOrderStepImageListToPlanAndUpdateImageForIGO(String fromOrderId, Number fromOperationKey,
			Number fromStepKey, String toPlanId, Number toOperationKey, Number toStepKey, String[][] mmSlideArr,
			Number toStepUpdateNumber, boolean isSameMBomExists) {

		stepDao.insertWidCopyStepImageList(toPlanId, toOperationKey, toStepKey, toStepUpdateNumber, fromOrderId,
				fromOperationKey, fromStepKey, isSameMBomExists);

		if (mmSlideArr != null) {
			for (int j = 0; j < mmSlideArr.length && mmSlideArr[j][0] != null; j++) {
				operationDao.updateImageForIGO(mmSlideArr[j][1], toPlanId, toOperationKey, toStepKey, toStepUpdateNumber,
						mmSlideArr[j][0]);
			}
		}
	}

	/**
	 * Works in the opposite direction: it copies a plan operation's image list into an order
	 * operation and step, then repoints that order step's IGO images. The order DAO takes the new
	 * id, then the old id, then the order keys.
	 */
	public void insertOperImageListToWidAndUpdateImageForIGO(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey, Number fromStepKey,
			String toOrderId, Number toOperationKey, Number toStepKey, String calledFrom, String bomId,
			String alterationId, boolean sameMBomChgBomNoexists, String[][] mmSlideArr) {

		stepDao.insertOperationImageListToWid(toOrderId, toOperationKey, toStepKey, alterationId, fromPlanId,
				fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationKey, fromStepKey, bomId,
				calledFrom, sameMBomChgBomNoexists);

		if (mmSlideArr != null) {
			for (int j = 0; j < mmSlideArr.length && mmSlideArr[j][0] != null; j++) {
				widOperationDao.updateImageForIGO(mmSlideArr[j][1], mmSlideArr[j][0], toOrderId, toOperationKey,
						toStepKey);
			}
		}
	}

	/**
	 * Make-part and tool check for callers that already know the target part number and item type.
	 * Unless calledFrom is ORDER, a parts list that contains the target part number is rejected:
	 * with MFI_9 for a PART when copyComponentParts is "Y", or with the tool key for a TOOL.
	 */
	public void validationForMakePartOrTool(String fromPlanId, Number fromOperationKey, Number fromStepKey,
			String copyComponentParts, String calledFrom, Number stepUpdateNumber, String toPartNumber,
			String toOrderItemType) {

		// Copies called from ORDER skip the make-part and tool check.
		if (!SoluminaUtils.stringEquals(calledFrom, "ORDER")) {

			boolean isCopyPartsListHasMakePart = stepDao.checkPartsListHasMakePart(fromPlanId, fromOperationKey,
					fromStepKey, stepUpdateNumber, toPartNumber);

			if (isCopyPartsListHasMakePart) {
				if (SoluminaUtils.stringEquals(toOrderItemType, "PART")
						&& SoluminaUtils.stringEquals(copyComponentParts, "Y")) {
					message.raiseError("MFI_9");
				} else if (SoluminaUtils.stringEquals(toOrderItemType, "TOOL")) {
					message.raiseError("MFI_4178BA5D84EA408BB3A63D2F0B66286D");
				}

			}
		}
	}

	/**
	 * Copies one plan step into another plan operation. It reads the source header (from map when
	 * one is given, else by query), rejects an existing target step number and the names HEADER
	 * and FOOTER, and checks the source for slides. A same-location copy that qualifies for reuse
	 * only adds a revision row. Otherwise it resolves the target operation, chooses the step key
	 * and update number, writes the header and revision, and copies the step objects unless
	 * doNotCopyStdOperContent is set.
	 */
	public void copyPlanStep(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, String fromOperNo, String fromStepNo, String toPlanId, Number toPlanVersion,
			Number toPlanRevision, Number toPlanAlterations, String toOperNo, String toStepNo, String copyPartsFlag,
			String newStepkeyFlag, String toStepTitle, Number toExecutionOrder, String calledFrom,
			boolean doNotCopyStdOperContent, Map map, String[][] slideArr) {

		// executionOrder starts as the caller's value and is taken from the source row only when
		// the caller passed null.
		Number fromOperKey = null, fromStepKey = null, fromStepUpdateNo = null, toOperKey = null, toStepKey = null, stepUpdateNo = null, executionOrder = toExecutionOrder;
		String stepState = null, stdoperObjectId = null, ucfPlanStepVch1 = null, ucfPlanStepVch2 = null, ucfPlanStepVch3 = null;
		String ucfPlanStepVch4 = null, ucfPlanStepVch5 = null, ucfPlanStepFlag1 = null, ucfPlanStepFlag2 = null;
		String ucfPlanStepVch6 = null, ucfPlanStepVch7 = null, ucfPlanStepVch8 = null, ucfPlanStepVch9 = null;
		String ucfPlanStepVch10 = null, ucfPlanStepVch11 = null, ucfPlanStepVch12 = null, ucfPlanStepVch13 = null;
		String ucfPlanStepVch14 = null, ucfPlanStepVch15 = null, ucfPlanStepFlag3 = null, ucfPlanStepFlag4 = null;
		String ucfPlanStepFlag5 = null, ucfPlanStepVch2551 = null, ucfPlanStepVch2552 = null, ucfPlanStepVch2553 = null;
		String ucfPlanStepVch40001 = null, ucfPlanStepVch40002 = null, hideStepWithoutPartsFlag = null;
		Number ucfPlanStepNum1 = null, ucfPlanStepNum2 = null, ucfPlanStepNum3 = null, ucfPlanStepNum4 = null, ucfPlanStepNum5 = null;
		java.util.Date ucfPlanStepDate1 = null, ucfPlanStepDate2 = null, ucfPlanStepDate3 = null, ucfPlanStepDate4 = null, ucfPlanStepDate5 = null;

		// A caller-supplied row map takes the place of the database lookup. An empty map falls
		// back to the query.
		if (map != null && !map.isEmpty()) {
			fromOperKey = (Number) map.get("OPER_KEY");
			fromStepKey = (Number) map.get("STEP_KEY");
			fromStepUpdateNo = (Number) map.get("STEP_UPDT_NO");
			stepState = (String) map.get("STEP_STATE");
			// An empty state counts as IN EDIT, which keeps the step off the reuse path below.
			if (StringUtils.isEmpty(stepState)) {
				stepState = "IN EDIT";
			}
			ucfPlanStepVch1 = (String) map.get("UCF_PLAN_STEP_VCH1");
			ucfPlanStepVch2 = (String) map.get("UCF_PLAN_STEP_VCH2");
			ucfPlanStepVch3 = (String) map.get("UCF_PLAN_STEP_VCH3");
			ucfPlanStepVch4 = (String) map.get("UCF_PLAN_STEP_VCH4");
			ucfPlanStepVch5 = (String) map.get("UCF_PLAN_STEP_VCH5");
			ucfPlanStepFlag1 = (String) map.get("UCF_PLAN_STEP_FLAG1");
			ucfPlanStepFlag2 = (String) map.get("UCF_PLAN_STEP_FLAG2");
			ucfPlanStepNum1 = (Number) map.get("UCF_PLAN_STEP_NUM1");
			ucfPlanStepNum2 = (Number) map.get("UCF_PLAN_STEP_NUM2");
			stdoperObjectId = (String) map.get("STDOPER_OBJECT_ID");
			ucfPlanStepVch6 = (String) map.get("UCF_PLAN_STEP_VCH6");
			ucfPlanStepVch7 = (String) map.get("UCF_PLAN_STEP_VCH7");
			ucfPlanStepVch8 = (String) map.get("UCF_PLAN_STEP_VCH8");
			ucfPlanStepVch9 = (String) map.get("UCF_PLAN_STEP_VCH9");
			ucfPlanStepVch10 = (String) map.get("UCF_PLAN_STEP_VCH10");
			ucfPlanStepVch11 = (String) map.get("UCF_PLAN_STEP_VCH11");
			ucfPlanStepVch12 = (String) map.get("UCF_PLAN_STEP_VCH12");
			ucfPlanStepVch13 = (String) map.get("UCF_PLAN_STEP_VCH13");
			ucfPlanStepVch14 = (String) map.get("UCF_PLAN_STEP_VCH14");
			ucfPlanStepVch15 = (String) map.get("UCF_PLAN_STEP_VCH15");
			ucfPlanStepNum3 = (Number) map.get("UCF_PLAN_STEP_NUM3");
			ucfPlanStepNum4 = (Number) map.get("UCF_PLAN_STEP_NUM4");
			ucfPlanStepNum5 = (Number) map.get("UCF_PLAN_STEP_NUM5");
			ucfPlanStepDate1 = (java.util.Date) map.get("UCF_PLAN_STEP_DATE1");
			ucfPlanStepDate2 = (java.util.Date) map.get("UCF_PLAN_STEP_DATE2");
			ucfPlanStepDate3 = (java.util.Date) map.get("UCF_PLAN_STEP_DATE3");
			ucfPlanStepDate4 = (java.util.Date) map.get("UCF_PLAN_STEP_DATE4");
			ucfPlanStepDate5 = (java.util.Date) map.get("UCF_PLAN_STEP_DATE5");
			ucfPlanStepFlag3 = (String) map.get("UCF_PLAN_STEP_FLAG3");
			ucfPlanStepFlag4 = (String) map.get("UCF_PLAN_STEP_FLAG4");
			ucfPlanStepFlag5 = (String) map.get("UCF_PLAN_STEP_FLAG5");
			ucfPlanStepVch2551 = (String) map.get("UCF_PLAN_STEP_VCH255_1");
			ucfPlanStepVch2552 = (String) map.get("UCF_PLAN_STEP_VCH255_2");
			ucfPlanStepVch2553 = (String) map.get("UCF_PLAN_STEP_VCH255_3");
			ucfPlanStepVch40001 = (String) map.get("UCF_PLAN_STEP_VCH4000_1");
			ucfPlanStepVch40002 = (String) map.get("UCF_PLAN_STEP_VCH4000_2");
			hideStepWithoutPartsFlag = (String) map.get("HIDE_STEP_WITHOUT_PART_FLAG");
			if (toExecutionOrder == null) {
				executionOrder = (Number) map.get("EXE_ORDER");
			}
		} else {
			// Only the first row is used.
			List planStepInfo = stepDao.selectStepInformation(fromPlanId, fromPlanVersion, fromPlanRevision,
					fromPlanAlterations, fromOperNo, fromStepNo);
			ListIterator planStepInfoIterator = planStepInfo.listIterator();
			if (planStepInfoIterator.hasNext()) {
				Map stepRow = (Map) planStepInfoIterator.next();
				fromOperKey = (Number) stepRow.get("OPER_KEY");
				fromStepKey = (Number) stepRow.get("STEP_KEY");
				fromStepUpdateNo = (Number) stepRow.get("STEP_UPDT_NO");
				stepState = (String) stepRow.get("STEP_STATE");
				if (StringUtils.isEmpty(stepState)) {
					stepState = "IN EDIT";
				}
				ucfPlanStepVch1 = (String) stepRow.get("UCF_PLAN_STEP_VCH1");
				ucfPlanStepVch2 = (String) stepRow.get("UCF_PLAN_STEP_VCH2");
				ucfPlanStepVch3 = (String) stepRow.get("UCF_PLAN_STEP_VCH3");
				ucfPlanStepVch4 = (String) stepRow.get("UCF_PLAN_STEP_VCH4");
				ucfPlanStepVch5 = (String) stepRow.get("UCF_PLAN_STEP_VCH5");
				ucfPlanStepFlag1 = (String) stepRow.get("UCF_PLAN_STEP_FLAG1");
				ucfPlanStepFlag2 = (String) stepRow.get("UCF_PLAN_STEP_FLAG2");
				ucfPlanStepNum1 = (Number) stepRow.get("UCF_PLAN_STEP_NUM1");
				ucfPlanStepNum2 = (Number) stepRow.get("UCF_PLAN_STEP_NUM2");
				stdoperObjectId = (String) stepRow.get("STDOPER_OBJECT_ID");
				ucfPlanStepVch6 = (String) stepRow.get("UCF_PLAN_STEP_VCH6");
				ucfPlanStepVch7 = (String) stepRow.get("UCF_PLAN_STEP_VCH7");
				ucfPlanStepVch8 = (String) stepRow.get("UCF_PLAN_STEP_VCH8");
				ucfPlanStepVch9 = (String) stepRow.get("UCF_PLAN_STEP_VCH9");
				ucfPlanStepVch10 = (String) stepRow.get("UCF_PLAN_STEP_VCH10");
				ucfPlanStepVch11 = (String) stepRow.get("UCF_PLAN_STEP_VCH11");
				ucfPlanStepVch12 = (String) stepRow.get("UCF_PLAN_STEP_VCH12");
				ucfPlanStepVch13 = (String) stepRow.get("UCF_PLAN_STEP_VCH13");
				ucfPlanStepVch14 = (String) stepRow.get("UCF_PLAN_STEP_VCH14");
				ucfPlanStepVch15 = (String) stepRow.get("UCF_PLAN_STEP_VCH15");
				ucfPlanStepNum3 = (Number) stepRow.get("UCF_PLAN_STEP_NUM3");
				ucfPlanStepNum4 = (Number) stepRow.get("UCF_PLAN_STEP_NUM4");
				ucfPlanStepNum5 = (Number) stepRow.get("UCF_PLAN_STEP_NUM5");
				ucfPlanStepDate1 = (java.util.Date) stepRow.get("UCF_PLAN_STEP_DATE1");
				ucfPlanStepDate2 = (java.util.Date) stepRow.get("UCF_PLAN_STEP_DATE2");
				ucfPlanStepDate3 = (java.util.Date) stepRow.get("UCF_PLAN_STEP_DATE3");
				ucfPlanStepDate4 = (java.util.Date) stepRow.get("UCF_PLAN_STEP_DATE4");
				ucfPlanStepDate5 = (java.util.Date) stepRow.get("UCF_PLAN_STEP_DATE5");
				ucfPlanStepFlag3 = (String) stepRow.get("UCF_PLAN_STEP_FLAG3");
				ucfPlanStepFlag4 = (String) stepRow.get("UCF_PLAN_STEP_FLAG4");
				ucfPlanStepFlag5 = (String) stepRow.get("UCF_PLAN_STEP_FLAG5");
				ucfPlanStepVch2551 = (String) stepRow.get("UCF_PLAN_STEP_VCH255_1");
				ucfPlanStepVch2552 = (String) stepRow.get("UCF_PLAN_STEP_VCH255_2");
				ucfPlanStepVch2553 = (String) stepRow.get("UCF_PLAN_STEP_VCH255_3");
				ucfPlanStepVch40001 = (String) stepRow.get("UCF_PLAN_STEP_VCH4000_1");
				ucfPlanStepVch40002 = (String) stepRow.get("UCF_PLAN_STEP_VCH4000_2");
				hideStepWithoutPartsFlag = (String) stepRow.get("HIDE_STEP_WITHOUT_PART_FLAG");
				if (toExecutionOrder == null) {
					executionOrder = (Number) stepRow.get("EXE_ORDER");
				}
			} else {
				// With no source row, every source value above stays null.
				message.raiseError("MFI_81154", fromStepNo);
			}
		}
		// Copying onto an existing step number, or onto the reserved HEADER or FOOTER names, is
		// rejected. These checks run only after the source has been read.
		boolean targetStepExists = stepDao.selectStepExists(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations,
				toOperNo, toStepNo);
		if (targetStepExists) {
			message.raiseError("MFI_54029");
		}
		if (StringUtils.equalsIgnoreCase(toStepNo, "HEADER") || StringUtils.equalsIgnoreCase(toStepNo, "FOOTER")) {
			message.raiseError("MFI_A4F85598805D4869B318AF134B50D4EC", toStepNo);
		}
		// True when the source step has slides. The system parameter chooses between all slides
		// and slides with control, as in mapNewSlideIdAgainstOldSlideId.
		boolean slides = false;
		if (ParametersImpl.isDuplicateMMObject()) {
			slides = planDao.selectSlides(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperKey,
					fromStepKey);
		} else {
			slides = planDao.selectSlideWithControlExists(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations,
					fromOperKey, fromStepKey);
		}
		// Only a same-location copy of a step that is not in edit, with no slides and no request
		// for a new step key, reuses the existing step. It just adds a revision row to the target
		// plan, and no step objects are copied.
		if (SoluminaUtils.stringEquals(fromPlanId, toPlanId) && SoluminaUtils.stringEquals(fromOperNo, toOperNo)
				&& SoluminaUtils.stringEquals(fromStepNo, toStepNo) && !SoluminaUtils.stringEquals(stepState, "IN EDIT")
				&& !slides && SoluminaUtils.stringEquals(newStepkeyFlag, "N")) {
			// The revision points at the source key and update number, so both plan revisions
			// share one step header and no new header row is written.
			stepDao.insertStepRevision(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, fromOperKey, fromStepKey,
					fromStepUpdateNo, null, "INSERTED", hideStepWithoutPartsFlag);
			toOperKey = fromOperKey;
			toStepKey = fromStepKey;
		} else {
			Map operInfo = operationDao.selectOperationInformation(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations,
					toOperNo);
			// A missing operation in the target plan is reported with the operation number.
			toOperKey = (Number) operInfo.get("OPER_KEY");
			if (toOperKey == null) {
				message.raiseError("MFI_50580", toOperNo);
			}
			// Same location with newStepkeyFlag "N", where the step is in edit or has slides: the
			// step key is kept and a new update number is made. Example: highest update 2 gives 3;
			// no row gives 1.
			if (SoluminaUtils.stringEquals(fromPlanId, toPlanId) && SoluminaUtils.stringEquals(fromOperNo, toOperNo)
					&& SoluminaUtils.stringEquals(fromStepNo, toStepNo) && SoluminaUtils.stringEquals(newStepkeyFlag, "N")) {
				toStepKey = fromStepKey;
				try {
					// This overload takes oper and step numbers rather than keys. When the query
					// finds no row, IncorrectResultSizeDataAccessException with size 0 starts
					// numbering at 1. With any other size, stepUpdateNo stays null.
					stepUpdateNo = stepDao.selectMaxStepUpdateNumber(fromPlanId, fromOperNo, fromStepNo);
					stepUpdateNo = new Integer(stepUpdateNo.intValue() + 1);
				} catch (IncorrectResultSizeDataAccessException e) {
					logger.debug(e.getMessage(), e);
					if (e.getActualSize() == 0) {
						stepUpdateNo = NumberUtils.INTEGER_ONE;
					}
				}
			} else if (SoluminaUtils.stringEquals(calledFrom, "STDOPER")
					|| stepDao.isPlanOperIsStandardOper(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo)) {
				// Standard operation copies keep the source step key unless the target operation
				// already holds it.
				try {
					// Reuse the source step key for the new step
					toStepKey = stepDao.insertStepMaster(toPlanId, toOperKey, fromStepKey);
				} catch (DataIntegrityViolationException ex) {
					// The source step key is already taken; create a new one
					toStepKey = stepDao.insertStepMaster(toPlanId, toOperKey, null);
					logger.debug(ex.getMessage(), ex);
				}
				try {
					// Next step update number after the highest existing one
					stepUpdateNo = stepDao.selectMaxStepUpdateNumberFromStepRev(toPlanId, toOperKey, toStepKey);
					// A null maximum means no revision exists yet, so the step update number
					// starts at 1, that is 0 + 1.
					if (stepUpdateNo == null) {
						stepUpdateNo = NumberUtils.INTEGER_ZERO;
					}
					// Example: a highest revision update of 3 gives 4.
					stepUpdateNo = new Integer(stepUpdateNo.intValue() + 1);
				} catch (IncorrectResultSizeDataAccessException e) {
					logger.debug(e.getMessage(), e);
					// If the query finds no row, numbering starts at 1.
					if (e.getActualSize() == 0) {
						stepUpdateNo = NumberUtils.INTEGER_ONE;
					}
				}
			} else {
				// A plain copy gets a new step key, starting at update 1.
				toStepKey = stepDao.insertStepMaster(toPlanId, toOperKey, null);
				stepUpdateNo = NumberUtils.INTEGER_ONE;
			}

			// Read from the user context; any value other than "Y", including none, counts as no
			// operation copy.
			String copyOperation = (String) SoluminaContextHolder.getUserContext().get("COPY_FROM_OPERATION");

			// Unless an operation copy or a standard-operation copy is under way, the target
			// plan's own standard operation object id replaces the one read from the source step.
			if (!"Y".equalsIgnoreCase(copyOperation) && !SoluminaUtils.stringEquals(calledFrom, "STDOPER")) {
				stdoperObjectId = standardOperationDao.selectStandardOperationObjectId(toPlanId, toPlanVersion, toPlanRevision,
						toPlanAlterations);
			}
			// The target operation's AUTO_COMPLETE_FLAG goes to the step service, along with the
			// source step and partsCopyFlag, for its data collection check.
			String autoCompleteFlag = (String) operInfo.get("AUTO_COMPLETE_FLAG");
			step.checkIfAutoCompleteFlagAndDCExists(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations,
					fromOperNo, fromStepNo, copyPartsFlag, fromOperKey, fromStepKey, autoCompleteFlag);
			// The title is the caller's toStepTitle. The user-defined fields come from the source
			// row and the standard operation id from the choice above.
			stepDao.insertStepInformation(toPlanId, toOperKey, toStepKey, stepUpdateNo, toStepNo, toStepTitle,
					ucfPlanStepVch1, ucfPlanStepVch2, ucfPlanStepVch3, ucfPlanStepVch4, ucfPlanStepVch5, ucfPlanStepFlag1,
					ucfPlanStepFlag2, ucfPlanStepNum1, ucfPlanStepNum2, stdoperObjectId, ucfPlanStepVch6, ucfPlanStepVch7,
					ucfPlanStepVch8, ucfPlanStepVch9, ucfPlanStepVch10, ucfPlanStepVch11, ucfPlanStepVch12, ucfPlanStepVch13,
					ucfPlanStepVch14, ucfPlanStepVch15, ucfPlanStepNum3, ucfPlanStepNum4, ucfPlanStepNum5, ucfPlanStepDate1,
					ucfPlanStepDate2, ucfPlanStepDate3, ucfPlanStepDate4, ucfPlanStepDate5, ucfPlanStepFlag3,
					ucfPlanStepFlag4, ucfPlanStepFlag5, ucfPlanStepVch2551, ucfPlanStepVch2552, ucfPlanStepVch2553,
					ucfPlanStepVch40001, ucfPlanStepVch40002, executionOrder);
			stepDao.insertStepRevision(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperKey, toStepKey,
					stepUpdateNo, null, "INSERTED", hideStepWithoutPartsFlag);
			// When doNotCopyStdOperContent is set, only the step header and revision are created.
			if (!doNotCopyStdOperContent) {
				// slideArr may be null, in which case copyPlanStepObjects duplicates the slides
				// itself.
				copyPlanStepObjects(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperKey,
						fromStepKey, fromStepUpdateNo, toPlanId, toOperKey, toStepKey, stepUpdateNo, copyPartsFlag,
						toPlanVersion, toPlanRevision, toPlanAlterations, calledFrom, slideArr);
			}
		}
	}

	/**
	 * Copies the content of an order step into an existing plan step. It first reports flag
	 * mismatches between the target plan operation and the source order operation. It then reads
	 * the target step's current update number, builds the slide map when none was given, and
	 * copies text with references and sub variables, buyoffs, images, data collections, items with
	 * their checks, and tools. The shared-BOM check decides whether BOM fields travel with images,
	 * items and tools.
	 */
	public void copyStepObjectsFromWid(String fromOrderId, Number fromOperationKey, Number fromStepKey, String toPlanId,
			Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, Number toOperationKey,
			Number toStepKey, String partsCopyFlag, String[][] mmSlideArr) {

		Number toStepUpdateNumber;

		String orientationFlag = null, crossOrderFlag = null;
		String htReferenceUrlParams = null, htReferenceUrlSuffix = null, newReferenceId = null,
				newObjectId = null, newUrlParams = null;
		// Two parallel lists of old and new ref ids, matched by index; xReferenceCount holds how
		// many pairs are in use.
		Number xReferenceCount = new Integer(0);
		HashMap referenceXReference = new HashMap();
		referenceXReference.put("OLD_REF_ID", new ArrayList());
		referenceXReference.put("NEW_REF_ID", new ArrayList());
		boolean isSameMBomExists = false;
		boolean sameBOMExists = false;
		String toPlanItemType = null, toPlanItemId = null, toPlanPartNumber = null;
		boolean updatedStepFlags = false;
		boolean updatedOrientationFlags = false;

		// The target flags come from the plan operation and are reused for the buyoff and tool
		// copies.
		Map operationFlagMap = stepDao.selectOperationFlags(toPlanId, toOperationKey);
		orientationFlag = (String) (operationFlagMap.get("ORIENTATION_FLAG"));
		crossOrderFlag = (String) (operationFlagMap.get("CROSS_ORDER_FLAG"));

		validateOrientationAndCrossOrderFlags(fromOrderId, fromOperationKey, orientationFlag, crossOrderFlag);

		// The target step must already exist, since its current update number is read rather than
		// created.
		toStepUpdateNumber = stepDao.selectStepUpdateNumber(toPlanId, toPlanVersion, toPlanRevision, toOperationKey,
				toStepKey);

		if (mmSlideArr == null) {
			mmSlideArr = mapNewSlideIdAgainstOldSlideId(fromOrderId, fromOperationKey, fromStepKey);
		}

		// Text runs first and only for a real step key; at the end of each text type it empties
		// the cross-reference map passed here.
		copyStepTextRelatedTableInformationFromOrder(fromOrderId, fromOperationKey, fromStepKey, toPlanId, toOperationKey,
				toStepKey, partsCopyFlag, newReferenceId, referenceXReference, xReferenceCount, newObjectId, newUrlParams,
				htReferenceUrlParams, htReferenceUrlSuffix, toStepUpdateNumber, mmSlideArr);

		// Copy buyoff information
		stepDao.insertWidCopyStepBuyoff(toPlanId, toOperationKey, toStepKey, toStepUpdateNumber, fromOrderId,
				fromOperationKey, fromStepKey, crossOrderFlag, mmSlideArr);

		// The same shared-BOM check runs a second time, at 1457, and the two results feed image
		// copying and item copying respectively.
		isSameMBomExists = stepDao.selectSameMBomChgBomNoExists(fromOrderId, toPlanId, toPlanVersion, toPlanRevision,
				toPlanAlterations);

		copyOrderStepImageListToPlanAndUpdateImageForIGO(fromOrderId, fromOperationKey, fromStepKey, toPlanId,
				toOperationKey, toStepKey, mmSlideArr, toStepUpdateNumber, isSameMBomExists);

		copyStepDataCollectionInformationFromOrder(fromOrderId, fromOperationKey, fromStepKey, toPlanId, toPlanVersion,
				toPlanRevision, toPlanAlterations, toOperationKey, toStepKey, mmSlideArr, toStepUpdateNumber);

		// This result drives the BOM fields of items and the tool copy.
		sameBOMExists = stepDao.selectSameMBomChgBomNoExists(fromOrderId, toPlanId, toPlanVersion, toPlanRevision,
				toPlanAlterations);

		// Returns the target plan's ITEM_ID for the cyclic checks in the item copy, or null when
		// the plan row is missing.
		toPlanItemId = checkIfAnyComponentPartOrToolIsMakeItem(fromOrderId, fromOperationKey, fromStepKey, toPlanId,
				toPlanVersion, toPlanRevision, toPlanAlterations, partsCopyFlag, toPlanPartNumber, toPlanItemId,
				toPlanItemType);

		// updatedStepFlags and updatedOrientationFlags are false here; only the flag sync inside
		// the callee changes its own copies.
		copyStepItemInformationFromOrder(fromOrderId, fromOperationKey, fromStepKey, toPlanId, toPlanVersion, toPlanRevision,
				toPlanAlterations, toOperationKey, toStepKey, partsCopyFlag, updatedStepFlags, updatedOrientationFlags,
				toPlanItemId, mmSlideArr, toStepUpdateNumber, sameBOMExists);

		// Copy Tools
		stepDao.insertWidStepTools(toPlanId, toOperationKey, toStepKey, toStepUpdateNumber, fromOrderId, fromOperationKey,
				fromStepKey, orientationFlag, crossOrderFlag, mmSlideArr, sameBOMExists);

	}

	/**
	 * Copies the order step's items onto the plan step when partsCopyFlag is "Y", then runs the
	 * cyclic and flag checks. The slide map is handed to the query itself, and this loop does not
	 * remap slide ids.
	 */
	protected void copyStepItemInformationFromOrder(String fromOrderId, Number fromOperationKey, Number fromStepKey,
			String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
			Number toOperationKey, Number toStepKey, String partsCopyFlag, boolean updatedStepFlags,
			boolean updatedOrientationFlags, String toPlanItemId, String[][] mmSlideArr, Number toStepUpdateNumber,
			boolean sameBOMExists) {

		// Check if User want to take the Parts with Operations/Steps

		if (SoluminaUtils.stringEquals("Y", partsCopyFlag)) {
			String newBlockId = null;
			String refId = null;
			String suspectFlag = null;
			String partDatColId = null;
			String plannedItemId = null;
			Number plannedItemQty = null;
			String itemNotes = null;
			String serialFlag = null;
			String lotFlag = null;
			String expFlag = null;
			String spoolFlag = null;
			String findNo = null;
			String refDes = null;
			Number refDesPrefrank = null;
			String partAction = null;
			String optionalDataCollectionFlag1 = null;
			String optionalDataCollectionFlag2 = null;
			String optionalDataCollectionFlag3 = null;
			String optionalDataCollectionFlag4 = null;
			String ucfPlanItemVch1 = null;
			String ucfPlanItemVch2 = null;
			String ucfPlanItemVch3 = null;
			String ucfPlanItemVch4 = null;
			String ucfPlanItemVch5 = null;
			String ucfPlanItemFlag1 = null;
			String ucfPlanItemFlag2 = null;
			Number ucfPlanItemNumber1 = null;
			Number ucfPlanItemNumber2 = null;
			Number ucfPlanItemNumber5 = null;
			String overConsumptionFlag = null;
			String newOptionalFlag = null;
			String itemCategory = null;
			String storeLocation = null;
			String unloadingPoint = null;
			String slideEmbeddedRefId = null;
			String slideId = null;
			String uom = null;
			String removeAction = null;
			String utilizationRule = null;
			String isTrackable = null;
			String newUidEntryName = null;
			String newUidItemFlag = null;
			String unitType = null;
			String effectivityFrom = null;
			String effectivityThru = null;
			java.util.Date effectivityFromDate = null;
			java.util.Date effectivityThruDate = null;
			String newPartNumber = null;
			String newPartChange = null;
			String securityGroup = null;
			String itemSubType = null;
			String partTitle = null;
			String stdPartFlag = null;
			Number newDisplayLineNumber = null;
			String bomLineNumber = null;
			String phantomKitPartNo = null;
			String replacementPartNo = null;
			String replacementPartChg = null;
			String bomComponentId = null;

			List widStepItems;
			ListIterator widStepItemsIterator;
			widStepItems = stepDao.selectItemsToInsertWidStepItems(fromOrderId, fromOperationKey, fromStepKey, mmSlideArr);
			widStepItemsIterator = widStepItems.listIterator();

			while (widStepItemsIterator.hasNext()) {
				Map widStepItemsMap = (Map) widStepItemsIterator.next();
				newBlockId = (String) widStepItemsMap.get("BLOCK_ID");
				refId = (String) widStepItemsMap.get("REF_ID");
				suspectFlag = (String) widStepItemsMap.get("SUSPECT_FLAG");
				// The part data collection id is kept only when the order operation is a standard
				// operation. Otherwise a new one is issued.
				if (widStepDao.isWidOperIsStandardOper(fromOrderId, fromOperationKey, fromStepKey)) {
					partDatColId = (String) widStepItemsMap.get("PART_DAT_COL_ID");
				} else {
					partDatColId = soluminaSequence.nextStringValue();
				}
				// Order items store their item id and quantity under PLND_ITEM_ID and
				// PLND_ITEM_QTY.
				plannedItemId = (String) widStepItemsMap.get("PLND_ITEM_ID");
				plannedItemQty = (Number) widStepItemsMap.get("PLND_ITEM_QTY");
				itemNotes = (String) widStepItemsMap.get("ITEM_NOTES");
				serialFlag = (String) widStepItemsMap.get("SERIAL_FLAG");
				lotFlag = (String) widStepItemsMap.get("LOT_FLAG");
				expFlag = (String) widStepItemsMap.get("EXP_FLAG");
				spoolFlag = (String) widStepItemsMap.get("SPOOL_FLAG");
				findNo = (String) widStepItemsMap.get("FIND_NO");
				refDes = (String) widStepItemsMap.get("REF_DES");
				refDesPrefrank = (Number) widStepItemsMap.get("REF_DES_PREF_RANK");
				partAction = (String) widStepItemsMap.get("PART_ACTION");
				optionalDataCollectionFlag1 = (String) widStepItemsMap.get("OPT_DC1_FLAG");
				optionalDataCollectionFlag2 = (String) widStepItemsMap.get("OPT_DC2_FLAG");
				optionalDataCollectionFlag3 = (String) widStepItemsMap.get("OPT_DC3_FLAG");
				optionalDataCollectionFlag4 = (String) widStepItemsMap.get("OPT_DC4_FLAG");
				ucfPlanItemVch1 = (String) widStepItemsMap.get("UCF_PLAN_ITEM_VCH1");
				ucfPlanItemVch2 = (String) widStepItemsMap.get("UCF_PLAN_ITEM_VCH2");
				ucfPlanItemVch3 = (String) widStepItemsMap.get("UCF_PLAN_ITEM_VCH3");
				ucfPlanItemVch4 = (String) widStepItemsMap.get("UCF_PLAN_ITEM_VCH4");
				ucfPlanItemVch5 = (String) widStepItemsMap.get("UCF_PLAN_ITEM_VCH5");
				ucfPlanItemFlag1 = (String) widStepItemsMap.get("UCF_PLAN_ITEM_FLAG1");
				ucfPlanItemFlag2 = (String) widStepItemsMap.get("UCF_PLAN_ITEM_FLAG2");
				ucfPlanItemNumber1 = (Number) widStepItemsMap.get("UCF_PLAN_ITEM_NUM1");
				ucfPlanItemNumber2 = (Number) widStepItemsMap.get("UCF_PLAN_ITEM_NUM2");
				ucfPlanItemNumber5 = (Number) widStepItemsMap.get("UCF_PLAN_ITEM_NUM5");
				// The over-consumption and optional flags are stored as read, with no "N" default.
				overConsumptionFlag = (String) widStepItemsMap.get("OVER_CONSUMPTION_FLAG");
				newOptionalFlag = (String) widStepItemsMap.get("OPTIONAL_FLAG");
				itemCategory = (String) widStepItemsMap.get("ITEM_CATEGORY");
				storeLocation = (String) widStepItemsMap.get("STORE_LOC");
				unloadingPoint = (String) widStepItemsMap.get("UNLOADING_POINT");
				slideEmbeddedRefId = (String) widStepItemsMap.get("SLIDE_EMBEDDED_REF_ID");
				slideId = (String) widStepItemsMap.get("SLIDE_ID");
				uom = (String) widStepItemsMap.get("UOM");
				removeAction = (String) widStepItemsMap.get("REMOVE_ACTION");
				utilizationRule = (String) widStepItemsMap.get("UTILIZATION_RULE");
				isTrackable = (String) widStepItemsMap.get("TRACKABLE_FLAG");
				newUidEntryName = (String) widStepItemsMap.get("UID_ENTRY_NAME");
				newUidItemFlag = (String) widStepItemsMap.get("UID_ITEM_FLAG");
				unitType = (String) widStepItemsMap.get("UNIT_TYPE");
				effectivityFrom = (String) widStepItemsMap.get("EFF_FROM");
				effectivityThru = (String) widStepItemsMap.get("EFF_THRU");
				effectivityFromDate = (java.util.Date) widStepItemsMap.get("EFF_FROM_DATE");
				effectivityThruDate = (java.util.Date) widStepItemsMap.get("EFF_THRU_DATE");
				newPartNumber = (String) widStepItemsMap.get("PART_NO");
				newPartChange = (String) widStepItemsMap.get("PART_CHG");
				securityGroup = (String) widStepItemsMap.get("SECURITY_GROUP");
				itemSubType = (String) widStepItemsMap.get("ITEM_SUBTYPE");
				partTitle = (String) widStepItemsMap.get("PART_TITLE");
				stdPartFlag = (String) widStepItemsMap.get("STANDARD_PART_FLAG");
				newDisplayLineNumber = (Number) widStepItemsMap.get("DISPLAY_LINE_NO");
				bomLineNumber = (String) widStepItemsMap.get("BOM_LINE_NO");
				String authoredFromFlag = "I";
				if (sameBOMExists) {
					// Both are declared outside the loop and stay null for every row when the BOM
					// is not shared.
					phantomKitPartNo = (String) widStepItemsMap.get("PHANTOM_KIT_PART_NO");
					bomComponentId = (String) widStepItemsMap.get("BOM_COMP_ID");
					// The item counts as BOM-authored ("B") only when it carries a BOM component
					// id and the BOM is shared.
					if (StringUtils.isNotEmpty(bomComponentId)) {
						authoredFromFlag = "B";
					}
				}
				replacementPartNo = (String) widStepItemsMap.get("REPLACEMENT_PART_NO");
				replacementPartChg = (String) widStepItemsMap.get("REPLACEMENT_PART_CHG");

				String partOrientationFlag = (String) widStepItemsMap.get("ORIENTATION_FLAG");
				String partCrossOrderFlag = (String) widStepItemsMap.get("CROSS_ORDER_FLAG");

				// Insert WID Step items in plan
				stepDao.insertWidStepItems(newBlockId, refId, suspectFlag, toPlanId, toOperationKey, toStepKey,
						toStepUpdateNumber, partDatColId, plannedItemId, plannedItemQty, ContextUtil.getUsername(),
						"COPIED", itemNotes, serialFlag, lotFlag, expFlag, spoolFlag, findNo, refDes, refDesPrefrank,
						partAction, optionalDataCollectionFlag1, optionalDataCollectionFlag2, optionalDataCollectionFlag3,
						optionalDataCollectionFlag4, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4,
						ucfPlanItemVch5, ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNumber1, ucfPlanItemNumber2,
						ucfPlanItemNumber5, overConsumptionFlag, partOrientationFlag, partCrossOrderFlag, newOptionalFlag,
						itemCategory, storeLocation, unloadingPoint, slideEmbeddedRefId, slideId, uom, removeAction,
						utilizationRule, isTrackable, newUidEntryName, newUidItemFlag, unitType, effectivityFrom,
						effectivityThru, effectivityFromDate, effectivityThruDate, newPartNumber, newPartChange,
						securityGroup, itemSubType, partTitle, stdPartFlag, newDisplayLineNumber, bomLineNumber,
						phantomKitPartNo, replacementPartNo, replacementPartChg, bomComponentId, authoredFromFlag);

			}

			// Check DC and Orientation in Parts and update DC and
			// orientation Flags accordingly.
			validateCyclicChkAndUpdateDCAndOrientationFlag(fromOrderId, fromOperationKey, fromStepKey, toPlanId,
					toPlanVersion, toPlanRevision, toPlanAlterations, toOperationKey, toStepKey, updatedStepFlags,
					updatedOrientationFlags, toPlanItemId, toStepUpdateNumber);
		}
	}

	/**
	 * For each order item, rejects a cyclic BOM relation with the target plan's item. For items
	 * with a real ref des that differs from the previous row's, it then aligns the target step's
	 * flags with those of other operations' items with that ref des. After the loop it reports
	 * flag changes and rejects duplicate ref des values in the target plan. The cyclic check runs
	 * for every item, with or without a ref des.
	 */
	protected void validateCyclicChkAndUpdateDCAndOrientationFlag(String fromOrderId, Number fromOperationKey,
			Number fromStepKey, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
			Number toOperationKey, Number toStepKey, boolean updatedStepFlags, boolean updatedOrientationFlags,
			String toPlanItemId, Number toStepUpdateNumber) {
		// The items are read again from the order, not from the plan rows just inserted.
		List operationItems = stepDao.selectOperationItems(fromOrderId, fromOperationKey, fromStepKey);

		ListIterator operationItemsIt = operationItems.listIterator();

		String oldReferenceDesignation = null;
		while (operationItemsIt.hasNext()) {
			String serialFlag;
			Map operationItemSet = (Map) operationItemsIt.next();

			String sitemsPlannedItemId = (String) operationItemSet.get("PLND_ITEM_ID");
			serialFlag = (String) operationItemSet.get("SERIAL_FLAG");

			String sitemsReferenceDesignation = (String) operationItemSet.get("REF_DES");

			String cyclicCheck = planOfd.bomCyclicRelationCheck(sitemsPlannedItemId, null, toPlanItemId, null);
			if (SoluminaUtils.stringEquals(cyclicCheck, "Y")) {
				message.raiseError("MFI_15");
			}

			// If Reference designation exists for the component
			if (StringUtils.isNotEmpty(sitemsReferenceDesignation)
					&& !SoluminaUtils.stringEquals(sitemsReferenceDesignation, "N/A")) {
				String sitemsLotFlag = (String) operationItemSet.get("LOT_FLAG");
				String sitemsSpoolFlag = (String) operationItemSet.get("SPOOL_FLAG");
				String sitemsExpirationFlag = (String) operationItemSet.get("EXP_FLAG");
				String sitemsOptionalDc1Flag = (String) operationItemSet.get("OPT_DC1_FLAG");
				String sitemsOptionalDc2Flag = (String) operationItemSet.get("OPT_DC2_FLAG");
				String sitemsOptionalDc3Flag = (String) operationItemSet.get("OPT_DC3_FLAG");
				String sitemsOptionalDc4Flag = (String) operationItemSet.get("OPT_DC4_FLAG");
				String sitemsPartDataCollectionId = (String) operationItemSet.get("PART_DAT_COL_ID");
				String sitemsOrientationFlag = (String) operationItemSet.get("ORIENTATION_FLAG");
				String sitemsReferenceId = (String) operationItemSet.get("REF_ID");
				String uidEntryName = (String) operationItemSet.get("UID_ENTRY_NAME");
				String uidItemFlag = (String) operationItemSet.get("UID_ITEM_FLAG");

				// Execute If new REF DES is not copied over already
				if (!SoluminaUtils.stringEquals(oldReferenceDesignation, sitemsReferenceDesignation)) {
					// An EmptyResultDataAccessException is logged at debug level, and the item
					// keeps the flags it was copied with.
					try {
						// Select Flags of other operations Components with the
						// same REF_DES
						Map otherOperationItems = stepDao.selectOtherOperationsInformation(toPlanId, toPlanVersion,
								toPlanRevision, toPlanAlterations, toOperationKey, toStepKey, sitemsReferenceDesignation,
								serialFlag, sitemsLotFlag, sitemsSpoolFlag, sitemsExpirationFlag, sitemsOptionalDc1Flag,
								sitemsOptionalDc2Flag, sitemsOptionalDc3Flag, sitemsOptionalDc4Flag);

						String newSerialFlag = (String) otherOperationItems.get("SERIAL_FLAG");
						String newLotFlag = (String) otherOperationItems.get("LOT_FLAG");
						String newExpirationFlag = (String) otherOperationItems.get("EXP_FLAG");
						String newSpoolFlag = (String) otherOperationItems.get("SPOOL_FLAG");
						String newOptionalDc1Flag = (String) otherOperationItems.get("OPT_DC1_FLAG");
						String newOptionalDc2Flag = (String) otherOperationItems.get("OPT_DC2_FLAG");
						String newOptionalDc3Flag = (String) otherOperationItems.get("OPT_DC3_FLAG");
						String newOptionalDc4Flag = (String) otherOperationItems.get("OPT_DC4_FLAG");

						if (SoluminaUtils.stringEquals(newSerialFlag, "N")) {
							uidEntryName = null;
							uidItemFlag = "N";
						}
						stepDao.updateFlags(sitemsReferenceDesignation, newSerialFlag, newLotFlag, newExpirationFlag,
								newSpoolFlag, newOptionalDc1Flag, newOptionalDc2Flag, newOptionalDc3Flag,
								newOptionalDc4Flag, toPlanId, toOperationKey, toStepKey, toStepUpdateNumber, uidItemFlag,
								uidEntryName);
						updatedStepFlags = true;
						if (SoluminaUtils.stringEquals(serialFlag, "N") && SoluminaUtils.stringEquals(newSerialFlag, "Y")) {
							int updatedRows = stepDao.updateOrientationFlag(toPlanId, toOperationKey, toStepKey,
									toStepUpdateNumber, sitemsReferenceDesignation, "U", "D");
							if (updatedRows > 0) {
								updatedOrientationFlags = true;
							}
						}
					} catch (EmptyResultDataAccessException erdae) {
						logger.debug(erdae.getMessage(), erdae);
					}
				}
			}
			// Updated for every row, as in updateItemDCFlagsAndOrientationFlag, so only adjacent
			// repeats are skipped.
			oldReferenceDesignation = sitemsReferenceDesignation;
		}
		if (updatedStepFlags) {
			if (updatedOrientationFlags) {
				message.showMessage("MFI_3E22A157AC6343168CD3EE5EE84CADE8");
			} else {
				message.showMessage("MFI_08516A55D2E45B89E0440003BA560E35");
			}
		}

		// Runs after the flag updates with no designator, so the first duplicate found is
		// reported.
		checkPlanStepItemsRefDes(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations);

	}

	/**
	 * Make-item check for the order copy. The target plan row gives the part number, item id and
	 * item type. If the order step holds that part number, the copy is rejected with MFI_9 for a
	 * PART when parts are copied, or with the tool key for a TOOL. Returns the plan's ITEM_ID, or
	 * the passed-in value when the plan row is missing.
	 */
	protected String checkIfAnyComponentPartOrToolIsMakeItem(String fromOrderId, Number fromOperationKey,
			Number fromStepKey, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
			String partsCopyFlag, String toPlanPartNumber, String toPlanItemId, String toPlanItemType) {
		try {
			// With no plan row, the part number and item type stay null, and the make-part check
			// runs with a null part number.
			Map planPartInfo = planObjectDao.selectPlan(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations);
			toPlanPartNumber = (String) (planPartInfo.get("PART_NO"));
			toPlanItemId = (String) (planPartInfo.get("ITEM_ID"));
			toPlanItemType = (String) (planPartInfo.get("ITEM_TYPE"));
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);

		}
		// With no plan row, toPlanPartNumber still holds the caller's value, which is null from
		// copyStepObjectsFromWid.
		boolean doesPartNumberExist = stepDao.selectDoesPartNumberExist(fromOrderId, fromOperationKey, fromStepKey,
				toPlanPartNumber);

		if (doesPartNumberExist) {
			if (SoluminaUtils.stringEquals(toPlanItemType, "PART") && SoluminaUtils.stringEquals(partsCopyFlag, "Y")) {
				message.raiseError("MFI_9");
			} else if (SoluminaUtils.stringEquals(toPlanItemType, "TOOL")) {
				message.raiseError("MFI_4178BA5D84EA408BB3A63D2F0B66286D");
			}
		}
		return toPlanItemId;
	}

	/**
	 * Copies each order data collection of one step into the plan step, keeping its DAT_COL_ID. It
	 * maps order block ids to plan block ids, remaps slide ids and defaults empty optional and
	 * audit flags to "N", then copies limits, formula descriptions and formula variables under the
	 * same id. fromStepKey must not be null, since its int value is read for every row.
	 */
	protected void copyStepDataCollectionInformationFromOrder(String fromOrderId, Number fromOperationKey,
			Number fromStepKey, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
			Number toOperationKey, Number toStepKey, String[][] mmSlideArr, Number toStepUpdateNumber) {

		String dataCollectionId, stdDataCollectionId, dataCollectionCertification, dataCollectionTitle, dataCollectionUom,
				referenceId, dcOrientationFlag, dcCrossOrderFlag, optionalFlag, blockId, variableName, visibility,
				calculatedDataCollectionFlag;
		String ucfOperDcVch1, ucfOperDcVch2, ucfOperDcVch3, ucfOperDcVch4, ucfOperDcVch5, ucfOperDcFlag1, ucfOperDcFlag2,
				ucfOperDcVch6, ucfOperDcVch7, ucfOperDcVch8, ucfOperDcVch9, ucfOperDcVch10, ucfOperDcVch11, ucfOperDcVch12,
				ucfOperDcVch13, ucfOperDcVch14, ucfOperDcVch15, ucfOperDcFlag3, ucfOperDcFlag4, ucfOperDcFlag5,
				ucfOperDcVch2551, ucfOperDcVch2552, ucfOperDcVch2553, ucfOperDcVch40001, ucfOperDcVch40002;
		String slideEmbeddedRefId, slideId;
		Number displayLineNo, numberOfDecimalDigits, ucfOperDcNum1, ucfOperDcNum2, ucfOperDcNum3, ucfOperDcNum4, ucfOperDcNum5;
		java.util.Date ucfOperDcDate1, ucfOperDcDate2, ucfOperDcDate3, ucfOperDcDate4, ucfOperDcDate5;
		List dataCollectionInformation;
		ListIterator dataCollection;
		boolean variableExists = false;
		String overInspectionReqdFlag, resultId, templateFileId;

		dataCollectionInformation = stepDao.selectDataCollection(fromOrderId, fromOperationKey, fromStepKey);

		dataCollection = dataCollectionInformation.listIterator();

		while (dataCollection.hasNext()) {
			Map collection = (Map) dataCollection.next();
			dataCollectionId = (String) collection.get("DAT_COL_ID");
			stdDataCollectionId = (String) collection.get("STD_DATCOL_ID");
			dataCollectionCertification = (String) collection.get("DAT_COL_CERT");
			dataCollectionTitle = (String) collection.get("DAT_COL_TITLE");
			dataCollectionUom = (String) collection.get("DAT_COL_UOM");
			referenceId = (String) collection.get("REF_ID");
			displayLineNo = (Number) collection.get("DISPLAY_LINE_NO");
			dcOrientationFlag = (String) collection.get("ORIENTATION_FLAG");
			dcCrossOrderFlag = (String) collection.get("CROSS_ORDER_FLAG");
			blockId = (String) collection.get("BLOCK_ID");
			variableName = (String) collection.get("VARIABLE_NAME");
			visibility = (String) collection.get("VISIBILITY");
			numberOfDecimalDigits = (Number) collection.get("NUM_DECIMAL_DIGITS");
			calculatedDataCollectionFlag = (String) collection.get("CALC_DC_FLAG");
			ucfOperDcVch1 = (String) collection.get("UCF_OPER_DC_VCH1");
			ucfOperDcVch2 = (String) collection.get("UCF_OPER_DC_VCH2");
			ucfOperDcVch3 = (String) collection.get("UCF_OPER_DC_VCH3");
			ucfOperDcVch4 = (String) collection.get("UCF_OPER_DC_VCH4");
			ucfOperDcVch5 = (String) collection.get("UCF_OPER_DC_VCH5");
			ucfOperDcVch6 = (String) collection.get("UCF_OPER_DC_VCH6");
			ucfOperDcVch7 = (String) collection.get("UCF_OPER_DC_VCH7");
			ucfOperDcVch8 = (String) collection.get("UCF_OPER_DC_VCH8");
			ucfOperDcVch9 = (String) collection.get("UCF_OPER_DC_VCH9");
			ucfOperDcVch10 = (String) collection.get("UCF_OPER_DC_VCH10");
			ucfOperDcVch11 = (String) collection.get("UCF_OPER_DC_VCH11");
			ucfOperDcVch12 = (String) collection.get("UCF_OPER_DC_VCH12");
			ucfOperDcVch13 = (String) collection.get("UCF_OPER_DC_VCH13");
			ucfOperDcVch14 = (String) collection.get("UCF_OPER_DC_VCH14");
			ucfOperDcVch15 = (String) collection.get("UCF_OPER_DC_VCH15");
			ucfOperDcNum1 = (Number) collection.get("UCF_OPER_DC_NUM1");
			ucfOperDcNum2 = (Number) collection.get("UCF_OPER_DC_NUM2");
			ucfOperDcNum3 = (Number) collection.get("UCF_OPER_DC_NUM3");
			ucfOperDcNum4 = (Number) collection.get("UCF_OPER_DC_NUM4");
			ucfOperDcNum5 = (Number) collection.get("UCF_OPER_DC_NUM5");
			ucfOperDcDate1 = (java.util.Date) collection.get("UCF_OPER_DC_DATE1");
			ucfOperDcDate2 = (java.util.Date) collection.get("UCF_OPER_DC_DATE2");
			ucfOperDcDate3 = (java.util.Date) collection.get("UCF_OPER_DC_DATE3");
			ucfOperDcDate4 = (java.util.Date) collection.get("UCF_OPER_DC_DATE4");
			ucfOperDcDate5 = (java.util.Date) collection.get("UCF_OPER_DC_DATE5");
			ucfOperDcFlag1 = (String) collection.get("UCF_OPER_DC_FLAG1");
			ucfOperDcFlag2 = (String) collection.get("UCF_OPER_DC_FLAG2");
			ucfOperDcFlag3 = (String) collection.get("UCF_OPER_DC_FLAG3");
			ucfOperDcFlag4 = (String) collection.get("UCF_OPER_DC_FLAG4");
			ucfOperDcFlag5 = (String) collection.get("UCF_OPER_DC_FLAG5");
			ucfOperDcVch2551 = (String) collection.get("UCF_OPER_DC_VCH255_1");
			ucfOperDcVch2552 = (String) collection.get("UCF_OPER_DC_VCH255_2");
			ucfOperDcVch2553 = (String) collection.get("UCF_OPER_DC_VCH255_3");
			ucfOperDcVch40001 = (String) collection.get("UCF_OPER_DC_VCH4000_1");
			ucfOperDcVch40002 = (String) collection.get("UCF_OPER_DC_VCH4000_2");

			overInspectionReqdFlag = (String) collection.get("AUDIT_FLAG");
			resultId = (String) collection.get("RESULT_ID");
			templateFileId = (String) collection.get("TEMPLATE_FILE_ID");

			if (overInspectionReqdFlag == null || overInspectionReqdFlag.isEmpty()) {
				overInspectionReqdFlag = "N";
			}

			// A step key of -1 means operation-level text, which maps to operation blocks. Any
			// other key maps the order blocks to step blocks.
			if (fromStepKey.intValue() == -1) {
				if ("OrderOperText".equals(blockId)) {
					blockId = "PlanOperText";
				} else if ("OrderOperQAText".equals(blockId)) {
					blockId = "PlanOperQAText";
				}
			} else {
				if (SoluminaUtils.stringEquals(blockId, "OrderOperText")) {
					// Block ids other than the two order ones are kept as they are.
					blockId = "PlanStepText";
				}
				if (SoluminaUtils.stringEquals(blockId, "OrderOperQAText")) {
					blockId = "PlanStepQAText";
				}
			}
			optionalFlag = (String) collection.get("OPTIONAL_FLAG");
			optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");
			slideEmbeddedRefId = (String) collection.get("SLIDE_EMBEDDED_REF_ID");
			slideId = (String) collection.get("SLIDE_ID");
			
			if (StringUtils.isNotEmpty(slideId) && mmSlideArr != null) {
				for (int j = 0; j < mmSlideArr.length && mmSlideArr[j][0] != null; j++) {
					if (SoluminaUtils.stringEquals(slideId, mmSlideArr[j][0])) {
						slideId = mmSlideArr[j][1];
					}
				}
			}
			stepDao.insertStepDataCollectionInformation(toPlanId, toOperationKey, toStepKey, toStepUpdateNumber,
					dataCollectionId, stdDataCollectionId, dataCollectionCertification, dataCollectionTitle,
					dataCollectionUom, referenceId, displayLineNo, dcOrientationFlag, dcCrossOrderFlag, optionalFlag,
					blockId, variableName, visibility, numberOfDecimalDigits, calculatedDataCollectionFlag, ucfOperDcVch1,
					ucfOperDcVch2, ucfOperDcVch3, ucfOperDcVch4, ucfOperDcVch5, ucfOperDcVch6, ucfOperDcVch7, ucfOperDcVch8,
					ucfOperDcVch9, ucfOperDcVch10, ucfOperDcVch11, ucfOperDcVch12, ucfOperDcVch13, ucfOperDcVch14,
					ucfOperDcVch15, ucfOperDcNum1, ucfOperDcNum2, ucfOperDcNum3, ucfOperDcNum4, ucfOperDcNum5, ucfOperDcDate1,
					ucfOperDcDate2, ucfOperDcDate3, ucfOperDcDate4, ucfOperDcDate5, ucfOperDcFlag1, ucfOperDcFlag2,
					ucfOperDcFlag3, ucfOperDcFlag4, ucfOperDcFlag5, ucfOperDcVch2551, ucfOperDcVch2552, ucfOperDcVch2553,
					ucfOperDcVch40001, ucfOperDcVch40002, slideEmbeddedRefId, slideId, overInspectionReqdFlag, resultId,
					templateFileId);
			// Limits are read from the order step by data collection id and written under the same
			// id on the plan step.
			stepDao.insertWidStepDataCollectionLimit(toPlanId, toOperationKey, toStepKey, toStepUpdateNumber, dataCollectionId,
					fromOrderId, fromOperationKey, fromStepKey);
			stepDao.copyStepDataCollectionFormulaDescriptionToPlan(toPlanId, toOperationKey, toStepKey, toStepUpdateNumber,
					dataCollectionId, fromOrderId, fromOperationKey, fromStepKey);

			stepDao.copyStepDataCollectionFormulaVariableToPlan(toPlanId, toOperationKey, toStepKey, toStepUpdateNumber,
					dataCollectionId, fromOrderId, fromOperationKey, fromStepKey);

		}

		// variableExists is never set to true, so this message is never shown.
		if (variableExists) {
			message.showMessage("MFI_3F55DBC852586938E0440003BA041A64");
		}

	}

	/**
	 * Order-side twin of the plan slide mapping, with the same row layout and copySlide call. The
	 * slide query comes from stepDao or the order operation DAO, depending on isDuplicateMMObject.
	 */
	protected String[][] mapNewSlideIdAgainstOldSlideId(String fromOrderId, Number fromOperationKey, Number fromStepKey) {

		boolean duplicateMMObject = ParametersImpl.isDuplicateMMObject();

		List slides = null;
		if (duplicateMMObject) {
			slides = stepDao.selectSlides(fromOrderId, fromOperationKey, fromStepKey);
		} else {
			slides = widOperationDao.selectOrderSlidesWithControl(fromOrderId, fromOperationKey, fromStepKey);
		}
		ListIterator slideIterator = slides.listIterator();
		String[][] mmSlideArr = new String[slides.size()][2];
		int slideCounter = 0;
		while (slideIterator.hasNext()) {
			Map slideMap = (Map) slideIterator.next();
			String mmSlideId = (String) slideMap.get("MM_OBJECT_ID");
			String newMMSlideId = "";
			if (StringUtils.isNotEmpty(mmSlideId)) {
				newMMSlideId = stepDao.copySlide(mmSlideId, "Y");
				mmSlideArr[slideCounter][0] = mmSlideId;
				mmSlideArr[slideCounter][1] = newMMSlideId;
			}
			slideCounter++;
		}
		return mmSlideArr;

	}

	/**
	 * Copies order text, one text type at a time, into the plan step, together with each type's
	 * hypertext references and sub variables. Nothing is copied when fromStepKey is null or -1.
	 * Reference block ids and URL prefixes are converted from order to plan values. STDTEXT ids
	 * are recorded in the cross-reference and MFI_7772 children look them up. Slide references get
	 * their duplicate ids in parameters and prefix.
	 */
	protected void copyStepTextRelatedTableInformationFromOrder(String fromOrderId, Number fromOperationKey,
			Number fromStepKey, String toPlanId, Number toOperationKey, Number toStepKey, String partsCopyFlag,
			String newReferenceId, HashMap referenceXReference, Number xReferenceCount, String newObjectId,
			String newUrlParams, String htReferenceUrlParams, String htReferenceUrlSuffix, Number toStepUpdateNumber,
			String[][] mmSlideArr) {

		// If a step is copied instead of an Operation, copy over
		// only the step related text Information.
		if (!(fromStepKey == null || fromStepKey.intValue() == -1)) {
			// One row per text type of the order step; each loop iteration consumes exactly one of
			// them.
			List operationText = stepDao.selectWidOperationText(fromOrderId, fromOperationKey, fromStepKey);
			ListIterator operationTextIt = operationText.listIterator();

			while (operationTextIt.hasNext()) {

				// Copy over the operation/step text
				String textType = copyStepTextFromOrder(toPlanId, toOperationKey, toStepKey, partsCopyFlag,
						toStepUpdateNumber, operationTextIt, mmSlideArr);

				String htReferenceObjectType, htReferenceObjectId, slideObjectId, htReferenceObjectName, htReferenceBlockId, htReferenceId, htReferenceUrlPrefix;
				List htReferenceValues = stepDao.selectHtReferenceValues(fromOrderId, fromOperationKey, fromStepKey,
						textType);

				ListIterator referenceValues = htReferenceValues.listIterator();
				while (referenceValues.hasNext()) {
					Map referenceValuesSet = (Map) referenceValues.next();
					htReferenceObjectType = (String) referenceValuesSet.get("OBJECT_TYPE");
					htReferenceObjectId = (String) referenceValuesSet.get("OBJECT_ID");
					slideObjectId = (String) referenceValuesSet.get("SLIDE_OBJECT_ID");
					htReferenceObjectName = (String) referenceValuesSet.get("OBJECT_NAME");
					htReferenceBlockId = (String) referenceValuesSet.get("BLOCK_ID");
					// The guard above rules out operation-level text, so order blocks map to step
					// blocks here, unlike the data collection copy.
					if ("OrderOperText".equals(htReferenceBlockId)) {
						htReferenceBlockId = "PlanStepText";
					} else if ("OrderOperQAText".equals(htReferenceBlockId)) {
						htReferenceBlockId = "PlanStepQAText";
					}
					htReferenceId = (String) referenceValuesSet.get("REF_ID");
					htReferenceUrlPrefix = (String) referenceValuesSet.get("URL_PREFIX");
					// When parts are not copied, part references in both their order and plan
					// forms are dropped.
					if ("N".equals(partsCopyFlag)
							&& ("OB1_100085".equals(htReferenceUrlPrefix) || "MFI_1002608".equals(htReferenceUrlPrefix))) {
						continue;
					}
					// Conversion happens after the part filter, which is why the filter above
					// tests the raw prefix in both its order and its plan form.
					htReferenceUrlPrefix = convertOrderUrlPrefixToPlanUrlPrefix(htReferenceUrlPrefix);
					htReferenceUrlParams = (String) referenceValuesSet.get("URL_PARAMS");
					htReferenceUrlSuffix = (String) referenceValuesSet.get("URL_SUFFIX");
					if (SoluminaUtils.stringEquals(htReferenceObjectType, "STDTEXT")) {
						// Order STDTEXT references keep their own ref id, so the old and new ids
						// in the cross-reference are equal.
						newReferenceId = htReferenceId;
						// Because the old and new ids are equal, the object id and URL parameters
						// come out textually unchanged.
						newObjectId = StringUtils.replace(htReferenceObjectId, htReferenceId + "+", newReferenceId + "+");
						newUrlParams = StringUtils.replace(htReferenceUrlParams, "REF_ID=" + htReferenceId,
								"REF_ID=" + newReferenceId);
						((ArrayList) referenceXReference.get("OLD_REF_ID")).add(htReferenceId);
						((ArrayList) referenceXReference.get("NEW_REF_ID")).add(newReferenceId);
						xReferenceCount = new Integer(xReferenceCount.intValue() + 1);
					} else if (SoluminaUtils.stringEquals(htReferenceUrlPrefix, "MFI_7772")) {

						// The parent ref id is matched with a trailing comma, so only complete
						// @PARENT_REF_ID values are replaced.
						for (int i = 0; i < xReferenceCount.intValue(); i++) {
							// Example: object id "A+R1+B" gives the middle part R1. With the pair
							// R1 to R1, "+R1+" and "@PARENT_REF_ID=R1," are replaced by
							// themselves. The loop stops at the first matching pair.
							int firstPlus = StringUtils.indexOf(htReferenceObjectId, "+");
							if (StringUtils.substring(htReferenceObjectId, firstPlus + 1,
									StringUtils.indexOf(htReferenceObjectId, "+", firstPlus + 1))
									.equals(((ArrayList) referenceXReference.get("OLD_REF_ID")).get(i))) {
								newObjectId = StringUtils.replace(htReferenceObjectId,
										"+" + (String) ((ArrayList) referenceXReference.get("OLD_REF_ID")).get(i) + "+",
										"+" + (String) ((ArrayList) referenceXReference.get("NEW_REF_ID")).get(i) + "+");
								newUrlParams = StringUtils.replace(htReferenceUrlParams,
										"@PARENT_REF_ID=" + (String) ((ArrayList) referenceXReference.get("OLD_REF_ID")).get(i)
												+ ",",
										"@PARENT_REF_ID=" + (String) ((ArrayList) referenceXReference.get("NEW_REF_ID")).get(i)
												+ ",");
								newReferenceId = htReferenceId;
								break;
							}
						}
					} else if (SoluminaUtils.stringEquals(htReferenceObjectType, "SLIDE")
							|| SoluminaUtils.stringEquals(htReferenceObjectType, "CADDRAWING")) {
						// The text was already slide-swapped in copyStepTextFromOrder; here only
						// the parameters and prefix change.
						boolean referenceFound = false;
						if (mmSlideArr != null && mmSlideArr.length > 0) {
							for (int k = 0; k < mmSlideArr.length && !referenceFound; k++) {
								if (SoluminaUtils.stringEquals(mmSlideArr[k][0], slideObjectId)) {
									newReferenceId = htReferenceId;
									newObjectId = htReferenceObjectId;
									newUrlParams = StringUtils.replace(htReferenceUrlParams, "OBJECT_ID=" + mmSlideArr[k][0],
											"OBJECT_ID=" + mmSlideArr[k][1]);
									htReferenceUrlPrefix = StringUtils.replace(htReferenceUrlPrefix,
											"OBJECT_ID=" + mmSlideArr[k][0], "OBJECT_ID=" + mmSlideArr[k][1]);

									referenceFound = true;
								}
							}

						}
						if (!referenceFound) {
							newReferenceId = htReferenceId;
							newObjectId = htReferenceObjectId;
							newUrlParams = htReferenceUrlParams;
						}

					} else {
						newReferenceId = htReferenceId;
						newObjectId = htReferenceObjectId;
						newUrlParams = htReferenceUrlParams;
					}

					// Insert the HT_REFERENCE_TEXT information
					htReferenceTextDao.insertStepHtReferenceText(newReferenceId, toPlanId, toOperationKey, toStepKey,
							toStepUpdateNumber, textType, newObjectId, htReferenceObjectType, htReferenceObjectName,
							htReferenceBlockId, htReferenceUrlPrefix, newUrlParams, htReferenceUrlSuffix, "COPIED",
							ContextUtil.getUsername());

				}

				// Sub variables follow the references of the same text type.
				copyStepTextSubVariableFromOrder(fromOrderId, fromOperationKey, fromStepKey, toPlanId, toOperationKey,
						toStepKey, toStepUpdateNumber, textType);

				// The cross-reference is reset for each text type. STDTEXT and MFI_7772 rows match
				// only within one text type.
				xReferenceCount = new Integer(0);
				// clear empties the map object the caller passed in; a fresh local map then takes
				// over for the next text type.
				referenceXReference.clear();
				referenceXReference = new HashMap();
				referenceXReference.put("OLD_REF_ID", new ArrayList());
				referenceXReference.put("NEW_REF_ID", new ArrayList());
			}
		}
	}

	/**
	 * Consumes exactly one row from the caller's iterator and returns that row's text type.
	 */
	protected String copyStepTextFromOrder(String toPlanId, Number toOperationKey, Number toStepKey,
			String partsCopyFlag, Number toStepUpdateNumber, ListIterator operationTextIt, String[][] mmSlideArr) {

		String stepText, buffer, textType;

		// Advances the caller's iterator, so the caller must check hasNext before each call.
		Map operationTxt = (Map) operationTextIt.next();
		stepText = (String) operationTxt.get("TEXT");
		textType = (String) operationTxt.get("TEXT_TYPE");

		buffer = "";

		// The order prefixes are rewritten to their plan equivalents. The same pairs are used in
		// convertOrderUrlPrefixToPlanUrlPrefix, and the two lists must stay in step.
		stepText = StringUtils.replace(stepText, "MFI_1002728", "MF1_1000039");
		stepText = StringUtils.replace(stepText, "MFI_1002729", "MF1_1000058");
		stepText = StringUtils.replace(stepText, "MFI_2010713", "MFI_7772");
		stepText = StringUtils.replace(stepText, "MFI_1002608", "OB1_100085");
		stepText = StringUtils.replace(stepText, "MFI_1002548", "OB1_100084");
		stepText = StringUtils.replace(stepText, "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2", "MFI_B5AADED3AC164051B5A40B9249045E42");
		// Applied after the prefix rewrite, so order part references that were converted to
		// OB1_100085 are removed as well.
		if (stepText != null && "N".equals(partsCopyFlag)) {
			stepText = SoluminaUtils.removeUDVReferences(stepText, "OB1_100085");
		}

		// Unlike the other slide loops, this one has no null or empty guard. A null mmSlideArr
		// throws, and a null old id in any row is passed to StringUtils.replace, which leaves the
		// text unchanged.
		for (int j = 0; j < mmSlideArr.length; j++) {
			// Every occurrence of an old slide id in the text becomes its duplicate. Example: text
			// containing S1, with map row [S1, N1], ends up containing N1.
			stepText = StringUtils.replace(stepText, mmSlideArr[j][0], mmSlideArr[j][1]);
		}

		// Stamped COPIED. The returned text type drives the reference and sub variable copies for
		// this row.
		stepDao.insertSteptextInformation(toPlanId, toOperationKey, toStepKey, toStepUpdateNumber, textType, stepText,
				"COPIED");
		return textType;
	}

	protected String convertOrderUrlPrefixToPlanUrlPrefix(String htReferenceUrlPrefix) {

		// Maps an order URL prefix to its plan equivalent. Unknown or null prefixes are returned
		// unchanged.
		if ("MFI_1002728".equals(htReferenceUrlPrefix)) {
			htReferenceUrlPrefix = "MF1_1000039";
		} else if ("MFI_1002729".equals(htReferenceUrlPrefix)) {
			htReferenceUrlPrefix = "MF1_1000058";
		} else if ("MFI_2010713".equals(htReferenceUrlPrefix)) {
			htReferenceUrlPrefix = "MFI_7772";
		} else if ("MFI_1002608".equals(htReferenceUrlPrefix)) {
			htReferenceUrlPrefix = "OB1_100085";
		} else if ("MFI_1002548".equals(htReferenceUrlPrefix)) {
			htReferenceUrlPrefix = "OB1_100084";
		} else if ("MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2".equals(htReferenceUrlPrefix)) {
			htReferenceUrlPrefix = "MFI_B5AADED3AC164051B5A40B9249045E42";
		}
		return htReferenceUrlPrefix;
	}

	/**
	 * Copies the order sub variables of one text type. The order row supplies only REF_ID and
	 * SVVALUE, so the ref id is also stored as the object id and as the tag.
	 */
	protected void copyStepTextSubVariableFromOrder(String fromOrderId, Number fromOperationKey, Number fromStepKey,
			String toPlanId, Number toOperationKey, Number toStepKey, Number toStepUpdateNumber, String textType) {

		List stepTextSubVariables;
		ListIterator subVariables;
		String subVarReferenceId, subVarValue;

		stepTextSubVariables = stepDao.selectStepTextSubVariables(fromOrderId, fromOperationKey, fromStepKey, textType);
		subVariables = stepTextSubVariables.listIterator();

		while (subVariables.hasNext()) {
			Map subVariablesSet = (Map) subVariables.next();

			subVarReferenceId = (String) subVariablesSet.get("REF_ID");
			subVarValue = (String) subVariablesSet.get("SVVALUE");

			// Insert the Step sub Variables into PLAN Table
			stepDao.insertStepTextSubVariable(toPlanId, toOperationKey, toStepKey, toStepUpdateNumber, textType,
					subVarReferenceId, subVarReferenceId, subVarReferenceId, subVarValue, "COPIED",
					ContextUtil.getUsername());
		}
	}

	/**
	 * Collaborators are set through these setters. step and widStepDao have no setter in this
	 * class, and standardOperationDao has both a setter and the Reference annotation.
	 */
	public void setHtReferenceTextDao(IHtReferenceTextDao htReferenceTextDao) {
		this.htReferenceTextDao = htReferenceTextDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setWidOperationDao(com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao) {
		this.widOperationDao = widOperationDao;
	}

	public void setBomDao(IBomDao bomDao) {
		this.bomDao = bomDao;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	public void setStepDao(IStepDao stepDao) {
		this.stepDao = stepDao;
	}

	public void setStandardOperationDao(IStandardOperationDao standardOperationDao) {
		this.standardOperationDao = standardOperationDao;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

	public void setCdcVariableDao(ICDCVariableDao cdcVariableDao) {
		this.cdcVariableDao = cdcVariableDao;
	}

	/**
	 * Must be set before any copy that issues new part data collection ids, in either the plan or
	 * the order item copy.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setPlanObjectDao(IPlanObjectDao planObjectDao) {
		this.planObjectDao = planObjectDao;
	}

}
