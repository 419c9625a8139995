/*
 * Plan operations are tied to standard operations through an object id taken from
 * soluminaSequence. That id keys the SFFND_STDOPER row, the multimedia object and the links
 * written on the plan operation and its steps. Copying always goes in a fixed order:
 * selectStandardOperationObjectId resolves a name to an id, selectStandardOperation loads that
 * id's row and refuses a missing or obsolete one, and the private copyStandardOperation hands the
 * row's own plan operation to operation.copyOperation. Propagation reuses the same load-and-copy
 * path, but first deletes each using operation and then copies the new revision back under the
 * same number and key. Apart from its injected services the class keeps no state, so every call
 * works only through the DAOs and the plan operation service.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.impl.OperationImpl;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sffnd.application.IStandardOperation;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.dao.IFileDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Standard operations: an operation authored once in a plan of its own (a standard operation
 * plan, recorded in SFFND_STDOPER with its tag, revision and status and as a multimedia object)
 * and used in other plans, either copied or by reference. This service creates the standard
 * operation record of a new standard operation plan, copies a standard operation into a plan
 * (through the plan operation copy, called from STDOPER), pulls a newer revision into the plans
 * that accepted it, breaks the link of a plan operation to its standard operation, takes a
 * standard operation out of obsolescence and refuses standard text with variables where it
 * cannot be resolved.
 */
public class StandardOperationImpl implements IStandardOperation {

	/**
	 * Each debug message is built only inside an isDebugEnabled check, so the string concatenation
	 * costs nothing when debug logging is off; the lookup failure in
	 * selectStandardOperationObjectId is logged at debug without such a check.
	 */
	private final Log logger = LogFactory.getLog(StandardOperationImpl.class);

	/** The plan operation copy is told it copies a standard operation. */
	private static final String CALLED_FROM_STDOPER = "STDOPER";

	/** The copy type of an operation that refers to its standard operation. */
	private static final String REFERENCE = "Reference";

	/** The status of an obsolete standard operation. */
	private static final String OBSOLETE = "OBSOLETE";

	/** Operation %1 not found. */
	private static final String OPERATION_NOT_FOUND = "MFI_50620";

	/** An obsolete standard operation cannot be used. */
	private static final String STDOPER_OBSOLETE = "MFI_A4F4B1C13BAE49F8B031FC0FA901DBF3";

	/** Standard text with variables cannot be used here. */
	private static final String STDTEXT_WITH_VARIABLES = "MFI_81170";

	/**
	 * Used for every refusal in this class, with a message id and, for OPERATION_NOT_FOUND, the
	 * name of the operation that was asked for.
	 */
	@Reference
	private IMessage message;

	/**
	 * Does all the reading and writing of SFFND_STDOPER rows and of the standard object ids held
	 * on plan operations and steps; methods here hand their keys straight through to it.
	 */
	@Reference
	private IStandardOperationDao standardOperationDao;

	/**
	 * The plan operation service; copyOperation and deleteOperation are always told
	 * CALLED_FROM_STDOPER so they know the standard operation flow is calling.
	 */
	@Reference
	private IOperation operation;

	/**
	 * Used only when a standard operation comes out of obsolescence, to clear the obsolete flag on
	 * its file record.
	 */
	@Reference
	private IFileDao fileDao;

	/**
	 * Registers a new standard operation as a multimedia object under the same object id as its
	 * SFFND_STDOPER row.
	 */
	@Reference
	private IMultiMediaObject multiMediaObject;

	/**
	 * Supplies the object id of a new standard operation as a string; one value is used for the
	 * row, the multimedia object and the plan operation links.
	 */
	@Reference
	private DataFieldMaxValueIncrementer soluminaSequence;

	/**
	 * Refuses the standard operation (its plan id, operation key and operation update number)
	 * when its operation or step text holds standard text with substitution variables.
	 */
	public void raiseErrorIfStdOperHasStdTextWithVariable(String standardOperationPlanId, Number standardOperationOperationKey,
			Number standardOperationOperationUpdateNumber) {
		// The three keys go to the DAO unchanged and the DAO alone decides whether matching text
		// exists; when none is found the method returns without any effect.
		if (standardOperationDao.stdTextWithVariableExists(standardOperationPlanId, standardOperationOperationKey,
				standardOperationOperationUpdateNumber)) {
			// The error carries no arguments, so the message cannot name the operation or the
			// offending text.
			message.raiseError(STDTEXT_WITH_VARIABLES);
		}
	}

	/**
	 * Breaks the link of the plan operation (by key) in the plan revision to its standard
	 * operation: the operation and its steps no longer point at the standard operation.
	 */
	public void standardOperationBreakLink(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey) {
		// Several rows can come back for one operation key in the plan revision, and each is
		// unlinked on its own; an empty list leaves the method with nothing to do except the debug
		// line.
		List operations = standardOperationDao.selectOperationInformation(planId, planVersion, planRevision, planAlterations,
				operationKey);
		for (Object row : operations) {
			Map operationRow = (Map) row;
			// The operation row is chosen by plan id, operation key and that row's OPER_UPDT_NO
			// only, without the plan version, revision or alterations.
			standardOperationDao.updateStandardObjectId(planId, operationKey, (Number) operationRow.get("OPER_UPDT_NO"));
			// The steps are found by the row's operation number (OPER_NO), not by its key, within
			// the same plan version, revision and alterations.
			List steps = standardOperationDao.selectOperationStepInformation(planId, planVersion, planRevision, planAlterations,
					(String) operationRow.get("OPER_NO"));
			for (Object step : steps) {
				Map stepRow = (Map) step;
				// Each step row supplies its own OPER_KEY, STEP_KEY and STEP_UPDT_NO, so every
				// update of every step of the operation has its object id set to null.
				standardOperationDao.updateObjectIdToNull(planId, (Number) stepRow.get("OPER_KEY"), (Number) stepRow.get("STEP_KEY"),
						(Number) stepRow.get("STEP_UPDT_NO"));
			}
		}
		// The log reports the operation key that was given, even when no rows were found to
		// unlink.
		if (logger.isDebugEnabled()) {
			logger.debug("Standard operation link of operation " + operationKey + " of plan " + planId + " broken");
		}
	}

	/**
	 * Copies a standard operation into the plan revision as operation toOperationNumber. The
	 * standard operation is named by its tag and revision, or by "tag Rev:revision" when no tag is
	 * given; the copy type (e.g. Reference) and the latest revision flag (Y: the copy follows the
	 * latest revision) are passed on to the plan operation copy, as is the sequence number (null:
	 * the standard operation's own).
	 */
	public void copyStandardOperation(String standardOperationTagRevision, String toPlanId, Number toPlanVersion,
			Number toPlanRevision, Number toPlanAlterations, String toOperationNumber, String copyType,
			String latestStandardOperationRevisionFlag, Number sequenceNumber, String standardOperationTag,
			String standardOperationRevision) {
		// The id is resolved first so that an unknown name is refused before any row is read or
		// any plan is changed.
		String standardOperationObjectId = selectStandardOperationObjectId(standardOperationTagRevision, standardOperationTag,
				standardOperationRevision);
		// The name shown in a not-found error is the combined "tag Rev:revision" string when one
		// is given, otherwise the tag; for example, an empty combined string with tag "DRILL-01"
		// reports "DRILL-01".
		Map standardOperation = selectStandardOperation(standardOperationObjectId,
				StringUtils.defaultIfEmpty(standardOperationTagRevision, standardOperationTag));
		// The public call always asks for a new operation key ("Y") and passes no target key. A
		// null or empty latest revision flag becomes "N" and a null or empty copy type becomes
		// REFERENCE; for example, copyType null with flag "" copies as "Reference", and the copy
		// does not follow later revisions.
		copyStandardOperation(standardOperation, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber,
				"Y", null, sequenceNumber, StringUtils.defaultIfEmpty(latestStandardOperationRevisionFlag, "N"),
				StringUtils.defaultIfEmpty(copyType, REFERENCE));
	}

	/**
	 * Pulls the accepted new revision of a standard operation into the plan revision: the plan
	 * operation (the given operation number, or every operation that uses the old revision when
	 * none is given) is replaced by a copy of the new revision under its number and key.
	 */
	public void standardOperationPropagationPull(String usedObjectId, String newObjectId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber) {
		// The object id also serves as the name in a not-found error, since no tag is known here;
		// the new revision is loaded and checked once, before the loop deletes any plan operation.
		Map newStandardOperation = selectStandardOperation(newObjectId, newObjectId);
		List<String> operationNumbers = new ArrayList<String>();
		// A given operation number limits the pull to that one operation, even if other operations
		// in the plan revision also use the old revision.
		if (StringUtils.isNotEmpty(operationNumber)) {
			operationNumbers.add(operationNumber);
		} else {
			for (Object row : standardOperationDao.selectStdOperInformation(planId, planVersion, planRevision, planAlterations,
					usedObjectId)) {
				String usingOperationNumber = (String) ((Map) row).get("OPER_NO");
				// Rows from selectStdOperInformation can repeat an operation number, and the
				// contains check keeps each number once, in first-seen order; rows "10", "10",
				// "20" give ["10", "20"], so operation 10 is not deleted and copied twice.
				if (!operationNumbers.contains(usingOperationNumber)) {
					operationNumbers.add(usingOperationNumber);
				}
			}
		}
		for (String usingOperationNumber : operationNumbers) {
			// The key must be read before deleteOperation removes the operation, because the
			// replacement copy is given this same key.
			Number operationKey = standardOperationDao.selectOperationKey(planId, planVersion, planRevision, planAlterations,
					usingOperationNumber);
			// Deletion comes before copying because the copy reuses the same operation number in
			// the same plan revision.
			operation.deleteOperation(planId, planVersion, planRevision, planAlterations, usingOperationNumber, "N",
					CALLED_FROM_STDOPER);
			// "N" with the saved key keeps the operation's key. The sequence number stays null so
			// the standard operation's own is used, and the latest flag "Y" with REFERENCE makes
			// every pulled copy a reference that follows the latest revision, whatever the
			// original copy used.
			copyStandardOperation(newStandardOperation, planId, planVersion, planRevision, planAlterations, usingOperationNumber, "N",
					operationKey, null, "Y", REFERENCE);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Standard operation " + newObjectId + " pulled into operations " + operationNumbers + " of plan " + planId);
		}
	}

	/**
	 * Creates the standard operation of a new standard operation plan revision: its
	 * SFFND_STDOPER row (tag = plan number, revision = plan revision, the plan's first operation,
	 * the revision status and title) and its multimedia object of the plan type, and links the
	 * plan's first operation to it.
	 */
	public void createStandardOperationPlan(Plan plan, String planNumber, String planTitle, String phaseClassification,
			String standardPlanType, String pwpId, String workFlow, String dispatcherCode, String securityGroupId) {
		// The id is taken before anything is written because the operation object, the
		// SFFND_STDOPER row, the multimedia object and the link updates all carry it.
		String standardOperationObjectId = soluminaSequence.nextStringValue();
		Number operationKey = null;
		// Only the first operation the plan yields is used; a null or empty iterator leaves
		// operationKey null, so the row is inserted without an operation and the link updates
		// below are skipped.
		Iterator operations = plan.getAllOperations();
		if (operations != null && operations.hasNext()) {
			Operation firstOperation = (Operation) operations.next();
			operationKey = firstOperation.getOperationKey();
			// Only an OperationImpl gets the id set on the object in memory; for any other
			// Operation the link is written only through the DAO updates below.
			if (firstOperation instanceof OperationImpl) {
				((OperationImpl) firstOperation).setStandardOperationObjectId(standardOperationObjectId);
			}
		}
		// The revision number becomes the revision text, so plan revision 3 is stored as "3"; a
		// null revision stays null in both the row and the multimedia object.
		String revision = plan.getPlanRevision() == null ? null : plan.getPlanRevision().toString();
		// The plan number is stored as the tag, so the standard operation is later found as
		// "planNumber Rev:revision" or by that tag and revision.
		standardOperationDao.insertStandardOperationInformation(standardOperationObjectId, planNumber, revision, plan.getPlanKey(),
				plan.getPlanVersion(), plan.getPlanRevision(), plan.getPlanAlterations(), operationKey, plan.getRevStatus(), planTitle);
		// The current user is recorded as creator, the multimedia object takes the plan's revision
		// status, and the standard plan type is passed both as the object type and as the last
		// argument.
		multiMediaObject.insertMultiMediaObject(ContextUtil.getUsername(), null, standardOperationObjectId, standardPlanType,
				planNumber, revision, planTitle, null, null, null, null, null, null, null, null, null, null, plan.getRevStatus(), pwpId,
				null, null, null, workFlow, "Standard Operation", standardPlanType);
		// The plan operation and step links are written only when the plan had an operation to
		// link.
		if (operationKey != null) {
			standardOperationDao.updateStdOperPlanOper(standardOperationObjectId, plan.getPlanKey(), plan.getPlanVersion(),
					plan.getPlanRevision(), plan.getPlanAlterations(), operationKey);
			// The steps of that operation are linked as well, keyed by the same plan and operation
			// key as the operation update above.
			standardOperationDao.updateStdOperPlanStep(standardOperationObjectId, plan.getPlanKey(), plan.getPlanVersion(),
					plan.getPlanRevision(), plan.getPlanAlterations(), operationKey);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Standard operation " + planNumber + " Rev:" + revision + " created as " + standardOperationObjectId);
		}
	}

	/**
	 * Takes the standard operation (object id, with its plan revision) out of obsolescence: its
	 * multimedia object is no longer obsolete and it takes the status of its plan revision again.
	 */
	public void unObsoleteStandardOperation(String standardOperationObjectId, String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// The status is read before anything changes. This DAO method takes alterations before
		// revision, unlike updateStandardOperationStatus below, and the arguments are passed in
		// that order.
		String revisionStatus = standardOperationDao.selectRevisionStatus(planId, planVersion, planAlterations, planRevision);
		// "N" clears the obsolete flag on the file record of this object id only; other revisions
		// of the same tag are not touched.
		fileDao.updateFileObsoleteRecordFlag("N", standardOperationObjectId);
		// The standard operation gets back the status its plan revision has now, which replaces
		// OBSOLETE so that selectStandardOperation accepts it again.
		standardOperationDao.updateStandardOperationStatus(planId, planVersion, planRevision, planAlterations, revisionStatus);
	}

	/** The object id of the standard operation named by tag and revision, or by "tag Rev:revision". */
	private String selectStandardOperationObjectId(String standardOperationTagRevision, String standardOperationTag,
			String standardOperationRevision) {
		// Both lookups sit inside the try so that an empty result from either one is reported as
		// OPERATION_NOT_FOUND rather than as a data access error.
		try {
			// A non-empty tag takes precedence over the combined string, even when both are given;
			// the revision is then passed as given, possibly null.
			if (StringUtils.isNotEmpty(standardOperationTag)) {
				return standardOperationDao.selectStandardObjectId(standardOperationTag, standardOperationRevision);
			}
			return standardOperationDao.selectStandardObjectId(standardOperationTagRevision);
		} catch (EmptyResultDataAccessException e) {
			// The exception is logged only at debug level, so the user sees just the not-found
			// message.
			logger.debug(e.getMessage(), e);
			// The error names the combined string when it is non-empty, otherwise the tag.
			message.raiseError(OPERATION_NOT_FOUND, StringUtils.defaultIfEmpty(standardOperationTagRevision, standardOperationTag));
			// When the caller continues after a null id, selectStandardOperation treats the empty
			// id as not found and raises OPERATION_NOT_FOUND as well.
			return null;
		}
	}

	/**
	 * The standard operation with its own plan operation (STDOPER_PLAN_ID, ..._VER, ..._REV,
	 * ..._ALT, STDOPER_OPER_NO, OPER_TITLE, STATUS); an unknown or obsolete one is refused.
	 */
	private Map selectStandardOperation(String standardOperationObjectId, String name) {
		// An empty id skips the query entirely and is treated the same as an unknown one.
		Map standardOperation = StringUtils.isEmpty(standardOperationObjectId) ? null
				: standardOperationDao.selectStandardOperationInformationRows(standardOperationObjectId);
		// A null result and an empty map both count as not found; the name is whatever the caller
		// chose for the message.
		if (standardOperation == null || standardOperation.isEmpty()) {
			message.raiseError(OPERATION_NOT_FOUND, name);
		}
		// The status is compared without regard to case, so "obsolete" and "Obsolete" are refused
		// just like "OBSOLETE".
		if (StringUtils.equalsIgnoreCase((String) standardOperation.get("STATUS"), OBSOLETE)) {
			message.raiseError(STDOPER_OBSOLETE);
		}
		// The returned map supplies the source plan keys, operation number and title that the
		// private copy reads.
		return standardOperation;
	}

	/**
	 * Copies the standard operation's own plan operation into the plan revision through the plan
	 * operation copy (parts are copied; a new operation key unless one is given).
	 */
	private void copyStandardOperation(Map standardOperation, String toPlanId, Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber, String newOperationKeyFlag, Number toOperationKey,
			Number sequenceNumber, String latestStandardOperationRevisionFlag, String copyType) {
		// The source is the standard operation's own plan operation, read from the map returned by
		// selectStandardOperation. An empty new-key flag is treated as "Y"; the public copy passes
		// "Y" with no key, while the pull passes "N" with the saved key so the operation keeps it.
		operation.copyOperation((String) standardOperation.get("STDOPER_PLAN_ID"), (Number) standardOperation.get("STDOPER_PLAN_VER"),
				(Number) standardOperation.get("STDOPER_PLAN_REV"), (Number) standardOperation.get("STDOPER_PLAN_ALT"),
				(String) standardOperation.get("STDOPER_OPER_NO"), toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations,
				toOperationNumber, "Y", StringUtils.defaultIfEmpty(newOperationKeyFlag, "Y"), (String) standardOperation.get("OPER_TITLE"),
				CALLED_FROM_STDOPER, toOperationKey, sequenceNumber, latestStandardOperationRevisionFlag, copyType);
	}

	/* ---------------------------------------------------------------- methods without a caller */

	public void createStandardOperationPlan(String strPlanId, String planRev, String planName, OutputParameter stdPlanType,
			OutputParameter opusDocId, OutputParameter planDesc, OutputParameter isReadOnly, OutputParameter secGroupId,
			String hideApproval) {
		// Like every method from here to the end of the class, it only throws
		// UnsupportedOperationException, so a call to any of them fails at once without touching a
		// DAO, the plan service or the session.
		throw new UnsupportedOperationException("IStandardOperation.createStandardOperationPlan(9 arguments, OutputParameter) has no caller");
	}

	public void copyStandardOperationPlan(String strPlanId, String planRev, String planName, String planTitle, String srcPlanId, String p_stdPlanType, String p_opusDocId, OutputParameter newPlanRev, OutputParameter enterpriseUnit, OutputParameter securityGroupId, OutputParameter docType, OutputParameter title) {
		throw new UnsupportedOperationException("IStandardOperation.copyStandardOperationPlan(12 arguments) has no caller");
	}

	public void copyStandardOperationPlan(String strPlanId, String planRev, String planName, String planTitle, String srcPlanId, String p_stdPlanType, String p_opusDocId, OutputParameter newPlanRev, OutputParameter enterpriseUnit, OutputParameter securityGroupId, OutputParameter docType, OutputParameter title, String planVarResource, String requiredQty, String requiredQualif, String hideApproval, String goVersion) {
		throw new UnsupportedOperationException("IStandardOperation.copyStandardOperationPlan(17 arguments) has no caller");
	}

	public String copyStandardOperationPlan(String p_srcPlan, String p_srcPlanVer, String p_newPlan, String p_newRev, String p_location, String p_expand, String p_variantFilter, String p_topLevel, Number jobSerial, Number jobSubSerial, Number p_section) {
		throw new UnsupportedOperationException("IStandardOperation.copyStandardOperationPlan(11 arguments) has no caller");
	}

	public void copyStandardOperation(String strPartId, String partRev, Number operSeq, Number targetOper, Number operType, String overwrite, String location) {
		throw new UnsupportedOperationException("IStandardOperation.copyStandardOperation(7 arguments) has no caller");
	}

	public void copyStandardOperation(String strPartId, String partRev, Number operSeq, Number targetOper, Number operType, String overwrite, String location, String srcPlanCompatVer) {
		throw new UnsupportedOperationException("IStandardOperation.copyStandardOperation(8 arguments) has no caller");
	}

	public void copyStandardOperation(String strPartId, String partRev, Number operSeq, Number targetOper, Number operType, String overwrite, String location, String srcPlanCompatVer, Number distline) {
		throw new UnsupportedOperationException("IStandardOperation.copyStandardOperation(9 arguments) has no caller");
	}

	public String isOperationStandardOperation(String strPartId, Number strOperSeq, Number strJobSerialNo, Number strJobSubSeqNo, Number numSection) {
		throw new UnsupportedOperationException("IStandardOperation.isOperationStandardOperation(5 arguments) has no caller");
	}

	public String createStandardOperationPlan(String strPartId, String partRef, String partUnit) {
		throw new UnsupportedOperationException("IStandardOperation.createStandardOperationPlan(3 arguments) has no caller");
	}

	public String createStandardOperationPlan(String strPlanId, String planRev, String planDesc, String planTitle) {
		throw new UnsupportedOperationException("IStandardOperation.createStandardOperationPlan(4 arguments) has no caller");
	}

	public String createStandardOperationPlan(String strPlanId, String planRev, String planName, String planTitle, String standardPlanType, String opusDocId, String phaseClassification, String std_doc_state) {
		throw new UnsupportedOperationException("IStandardOperation.createStandardOperationPlan(8 arguments) has no caller");
	}

	public String createStandardOperationPlan(String strPlanId, String planRev, String planDesc, Number[] jobSerial, Number[] jobSubSeq, Number section[]) {
		throw new UnsupportedOperationException("IStandardOperation.createStandardOperationPlan(6 arguments) has no caller");
	}

	public String createStandardOperationPlan(String strPlanId, String planRev, String planDesc, Number[] jobSerial, Number[] jobSubSeq, Number section[], String planVar) {
		throw new UnsupportedOperationException("IStandardOperation.createStandardOperationPlan(7 arguments) has no caller");
	}

	public String createStandardOperationPlan(String strPlanId, String planRev, String planDesc, Number[] jobSerial, Number[] jobSubSeq, Number section[], String planVar, String scHide, String scQty, String screate, String varRes) {
		throw new UnsupportedOperationException("IStandardOperation.createStandardOperationPlan(11 arguments) has no caller");
	}

	public void createStandardOperationPlan(String strPlanId, String planRev, String planName, OutputParameter stdPlanType, OutputParameter opusDocId, OutputParameter planDesc, OutputParameter isReadOnly) {
		throw new UnsupportedOperationException("IStandardOperation.createStandardOperationPlan(7 arguments) has no caller");
	}

	public void createStandardOperationPlan(String strPlanId, String planRev, String planName, OutputParameter stdPlanType, OutputParameter opusDocId, OutputParameter planDesc, OutputParameter isReadOnly, OutputParameter secGroupId) {
		throw new UnsupportedOperationException("IStandardOperation.createStandardOperationPlan(8 arguments) has no caller");
	}

	public void createStandardOperationPlan(String strPlanId, String planRev, String planName, OutputParameter stdPlanType, OutputParameter opusDocId, OutputParameter planDesc, OutputParameter isReadOnly, OutputParameter secGroupId, String hideApproval, String enterpriseUnit, String createAccess, String accessToStdTxt, String accessToAllObj, String accessFlag) {
		throw new UnsupportedOperationException("IStandardOperation.createStandardOperationPlan(14 arguments) has no caller");
	}

	public Number startStandardOperationRevision(String strPartId, String operRev, String partOperSeq, String jobSerialNo, String jobSubSeqNo, String section, String consNuSeq, String partOperFeaQty, String partOperReqQty, String invMatchedLocn, String refPartId) {
		throw new UnsupportedOperationException("IStandardOperation.startStandardOperationRevision(11 arguments) has no caller");
	}

	public void startStandardOperationRevision(String partId, String partRev, String operSeqNo, String itemRef, String secRef) {
		throw new UnsupportedOperationException("IStandardOperation.startStandardOperationRevision(5 arguments) has no caller");
	}

	public Number getNextStandardOperationTagRevision(String strTag) {
		throw new UnsupportedOperationException("IStandardOperation.getNextStandardOperationTagRevision(1 arguments) has no caller");
	}

	public void standardOperationPropagationPull(String ItemRef, String strPartId, String partRev, Number operSeq, Number distline, Number unixPid, String stdOpTag, String jobSerialName) {
		throw new UnsupportedOperationException("IStandardOperation.standardOperationPropagationPull(8 arguments) has no caller");
	}

	public void latestObjectDisplayed(String vUsername, String objectId) {
		throw new UnsupportedOperationException("IStandardOperation.latestObjectDisplayed(2 arguments) has no caller");
	}

	public Number startStandardOperationRevision(String strpartOperProgNo, String secGroupId, String attachMethod, String compatibility) {
		throw new UnsupportedOperationException("IStandardOperation.startStandardOperationRevision(4 arguments) has no caller");
	}

	public void createStandardOperation(String strLocnItem, String activityRef, String activityCode, String description, String jobSerialNo, String jobSubSeqNo, String section, String userFunction) {
		throw new UnsupportedOperationException("IStandardOperation.createStandardOperation(8 arguments) has no caller");
	}

	public void updateStandardOperation(String strPartId, String partRev, String operSeqNo, String referenceLocn, String onlyScheduleJobLevel, String jobSerialName, String jobSubSeqName) {
		throw new UnsupportedOperationException("IStandardOperation.updateStandardOperation(7 arguments) has no caller");
	}

	public Map insertGroupJobSerial(String p_Deliverable, String p_Part, Number jobSerialNo, Number jobSubSerialNo, String p_JobSerial, String p_JobSubSerial, String p_JobName, String p_Status, String p_Rundown, String p_ExtendSec, String locnRef, String p_JobCond) {
		throw new UnsupportedOperationException("IStandardOperation.insertGroupJobSerial(12 arguments) has no caller");
	}

	public Map insertGroupJobSerial(String p_Deliverable, String p_Part, Number jobSerialNo, Number jobSubSerialNo, String p_JobSerial, String p_JobSubSerial, String p_JobName, String p_Status, String p_Rundown, String p_ExtendSec, String locnRef, String p_JobCond, String standardInstruction, boolean ignoreDuplicate) {
		throw new UnsupportedOperationException("IStandardOperation.insertGroupJobSerial(14 arguments) has no caller");
	}

	public void insertGroupJobSerialPre(String secGroupId, String assoId) {
		throw new UnsupportedOperationException("IStandardOperation.insertGroupJobSerialPre(2 arguments) has no caller");
	}

	public void launchGroupJobInstructionPre(String p_assoId, Number sfprocessId, Number instance, Number jobQty, String p_hold) {
		throw new UnsupportedOperationException("IStandardOperation.launchGroupJobInstructionPre(5 arguments) has no caller");
	}

	public List batchStdOperationAssembleText(String assoId, String orderId, String orderSubSeq) {
		throw new UnsupportedOperationException("IStandardOperation.batchStdOperationAssembleText(3 arguments) has no caller");
	}

	public List getGroupedJobSerialInfo(String strJobSerialNo) {
		throw new UnsupportedOperationException("IStandardOperation.getGroupedJobSerialInfo(1 arguments) has no caller");
	}

	public void insertDiscrepancyForGroupJob(String assoId, String serialNo) {
		throw new UnsupportedOperationException("IStandardOperation.insertDiscrepancyForGroupJob(2 arguments) has no caller");
	}

	public void insertDiscrepancyInLoop(String projId, String jobSerialNo, Number jobSubSerialNo, String refSerNo, String refSubSeq, String refSection, String discId, String partNo, String operSeqNo, String opCode, String mcTypeRef, String activityRef, String auxDeptRef, String resourceType, String review, String started, String completed, String discDate, String loopNo, String ganttLine, String descRef, String descPara, String errCode, String errSubject, String errCause, String defDesc, String errCategory, String errClass, String jobQty, String jobAchQty, String jobScrapQty, String operQty, Number manpower, Number standardMins, Number actualMins, Number actualHours, Number hoursWorked, Date scheduleStart, Date scheduleComplete, Date actualStart, Date actualComplete, Date availableDate, String operToDo, String operNCQty, String operNCCode, String compRefDesc, String createdBy, String lastUpdateBy, String reasonCode, String authorisedBy, String humanResource, String resourceDesc, String orderDesc, String linkRef, String linkRefDesc, String loopRef, String startLactNo, Number numSection, Number startLoop, Number compLoop, Number startLact, Number compLact, String compLactNo, String startLactDesc, String compLactDesc, String humResDesc, String unit, Date userDate1, Date userDate2, Date userDate3, Date userDate4, Date userDate5, String unitSec, String opDescRef, Number userNumber1, String packUnit, String resOverride, String classDescGrp, String classSubGrp, String userString1, String userString2, String userString3, String userString4, String userString5, String userString6, Number userNumber2, Number userNumber3, String userString7, String userString8, String userString9, String userString10, String userString11, String userString12, String userString13, String userString14, String userString15, Number userNumber4, String userString16, String userString17, String userString18, String userString19, String userString20, String userString21, String userString22, String userString23, String userString24, String userString25, String userString26, String userString27, Map fields, String arrivalLactRef, String departureLactRef, String arrivalLactDesc) {
		throw new UnsupportedOperationException("IStandardOperation.insertDiscrepancyInLoop(113 arguments) has no caller");
	}

	public List selectUnitInfoForDIGrid(String extOrdId, String extOrdSeq) {
		throw new UnsupportedOperationException("IStandardOperation.selectUnitInfoForDIGrid(2 arguments) has no caller");
	}

	public void cancelGroupedJob(String jobSerialNo, boolean withCancelJob) {
		throw new UnsupportedOperationException("IStandardOperation.cancelGroupedJob(2 arguments) has no caller");
	}

	public void inheritGroupJobSecurityGroups(String jobSerialNo, String onlyProjectJob) {
		throw new UnsupportedOperationException("IStandardOperation.inheritGroupJobSecurityGroups(2 arguments) has no caller");
	}

	public void checkForHolds(String strDistline, String strPartId) {
		throw new UnsupportedOperationException("IStandardOperation.checkForHolds(2 arguments) has no caller");
	}

	public void deleteGroupJobNoCheck(String strJobSerialNo) {
		throw new UnsupportedOperationException("IStandardOperation.deleteGroupJobNoCheck(1 arguments) has no caller");
	}

	public void inheritStandardOperationSecurityGroups(String bookingReq, String p_partReference, String p_partRevision, String p_oper, String p_stdOpertag) {
		throw new UnsupportedOperationException("IStandardOperation.inheritStandardOperationSecurityGroups(5 arguments) has no caller");
	}

	public void displayGroupJob(String projId, Number adhocJobNo, Number adhocJobSubNo, Number linePageNo, String ganttCode, String ganttOutLine, String source, String jobSerialNo, Number jobSubSerialNo) {
		throw new UnsupportedOperationException("IStandardOperation.displayGroupJob(9 arguments) has no caller");
	}

	public void insertDiscrepancyInLoop(String projId, String jobSerialNo, Number jobSubSerialNo, String refSerNo, String refSubSeq, String refSection, String discId, String partNo, String operSeqNo, String opCode, String mcTypeRef, String activityRef, String auxDeptRef, String resourceType, String review, String started, String completed, String discDate, String loopNo, String ganttLine, String descRef, String descPara, String errCode, String errSubject, String errCause, String defDesc, String errCategory, String errClass, String jobQty, String jobAchQty, String jobScrapQty, String operQty, Number manpower, Number standardMins, Number actualMins, Number actualHours, Number hoursWorked, Date scheduleStart, Date scheduleComplete, Date actualStart, Date actualComplete, Date availableDate, String operToDo, String operNCQty, String operNCCode, String compRefDesc, String createdBy, String lastUpdateBy, String reasonCode, String authorisedBy, String humanResource, String resourceDesc, String orderDesc, String linkRef, String linkRefDesc, String loopRef, String startLactNo, Number numSection, Number startLoop, Number compLoop, Number startLact, Number compLact, String compLactNo, String startLactDesc, String compLactDesc, String humResDesc, String unit, Date userDate1, Date userDate2, Date userDate3, Date userDate4, Date userDate5, String unitSec, String opDescRef, Number userNumber1, String packUnit, String resOveride, String classDescGrp, String classSubGrp, String userString1, String userString2, String userString3, String userString4, String userString5, String userString6, Number userNumber2, Number userNumber3, String userString7, String userString8, String userString9, String userString10, String userString11, String userString12, String userString13, String userString14, String userString15, Number userNumber4, String userString16, String userString17, String userString18, String userString19, String userString20, String userString21, String userString22, String userString23, String userString24, String userString25, String userString26, String userString27, Map shopFloorImages, String arrivalLactRef, String departureLactRef, String arrivalLactDesc, String jobQueue) {
		throw new UnsupportedOperationException("IStandardOperation.insertDiscrepancyInLoop(114 arguments) has no caller");
	}

	public void obsoleteStandardOperations(String affectedPartNo, String affectedPartRev, String affectedOperation, Number affectedJobSerialNo, Number affectedJobSubSerialNo, Number affectedOperSeq) {
		throw new UnsupportedOperationException("IStandardOperation.obsoleteStandardOperations(6 arguments) has no caller");
	}

	public void unObsoleteStandardOperations(String affectedPartNo, String affectedPartRev, Number affectedJobSerialNo, Number affectedJobSubSerialNo, Number affectedOperSeq) {
		throw new UnsupportedOperationException("IStandardOperation.unObsoleteStandardOperations(5 arguments) has no caller");
	}

	public void obsoleteStandardOperation(String affectedPartNo, String affectedPartRev, String affectedOperation, Number affectedJobSerialNo, Number affectedJobSubSerialNo, Number affectedOperSeq) {
		throw new UnsupportedOperationException("IStandardOperation.obsoleteStandardOperation(6 arguments) has no caller");
	}

	public void updateStdOperFromIM(String partNo, String partRev, String operTag, Number jobSerialNo, Number jobSubSerialNo, Number paSection, String detailPart, String detailOperTag) {
		throw new UnsupportedOperationException("IStandardOperation.updateStdOperFromIM(8 arguments) has no caller");
	}
}
