/*
 * Edits the subjects of a plan along with the operations, parts and file attached to each. It also
 * maintains plan effectivity ranges, rebuilds the OFD node and link graph, rates a plan's change
 * level and drives task generation. Most editing methods follow one path: get the plan update
 * number from planOfd.startPlanUpdate, refuse the edit through the inherited message.raiseError
 * when a guard query matches, write through sfplPlanDao, then bump the subject revision and mark
 * the subject IN EDIT. The class keeps no per-call state in fields, only injected collaborators.
 * generateTask calls checkComplete, changeLevel and autoCreateOfd in that order before
 * plan.generatePlanTask.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfor.application.IParse;
import com.alvotor.solumina.sfor.application.ISfplPlan;
import com.alvotor.solumina.sfor.dao.IPlanDao;
import com.alvotor.solumina.sfor.dao.ISfplPlanDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.impl.PlanBase;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.UncategorizedSQLException;

/**
 * Supports the management of File Attachments, SubjectParts, and
 * SubjectOperations
 */
public class SfplPlanImpl extends PlanBase implements ISfplPlan {

    /**
     * Debug-level logger. The methods below use it only to record exceptions they catch before
     * they continue, raise a message or rethrow.
     */
    private Log logger = LogFactory.getLog(getClass());
    /**
     * Main data access object for plan subjects and their operations and parts, effectivity rows,
     * plan nodes and links, and subject files. Almost every method here reads or writes through
     * it.
     */
    private ISfplPlanDao sfplPlanDao = null;
    /**
     * Reads task rows and planning-task rows by task id. Only generateTask uses it.
     */
    private ITaskDao taskDao=null;
    /**
     * Planning service from the sfpl package. It supplies the edit-mode check, the completion
     * check, plan deletion and the workflow calls made by generateTask.
     */
    private IPlan plan = null;
    /**
     * Plan data access from this package, not the sfpl one below. It serves the subject guard
     * called with flag "Y", the plan and document type lookup, and the task id list in
     * generateTask.
     */
    private IPlanDao planDao = null;
    /**
     * Plan data access from the sfpl package. It gives the instruction type for a plan type and
     * the plan description, and getMFGPlanDao hands it to the base class.
     */
    private com.alvotor.solumina.sfpl.dao.IPlanDao plPlanDao = null;
    /**
     * Splits semicolon-separated input into arrays for insertSubjectOperation and copySubjectPart.
     */
    private IParse parse = null;
    /**
     * Raises the keyed message when a mandatory value is missing or the user lacks a privilege.
     */
    private IValidator validator = null;
    /**
     * Plan service from this package. It increments subject revisions and reports, as "Y", whether
     * an operation changed, which changeLevel relies on.
     */
    private com.alvotor.solumina.sfor.application.IPlan sforPlan = null;
    /**
     * Time-zone shift and start-of-day or end-of-day helpers. Only the DATE branch of
     * insertEffectivityType uses them.
     */
    private IDateUtils dateUtils = null;
    /**
     * Source of the plan update number: most editing methods call startPlanUpdate on it first.
     * autoCreateOfd also uses it to flag the OFD for review.
     */
    private IPlanOfd planOfd = null;
    /**
     * Deletes task rows in generateTask, each one after its matching planning-task row is removed.
     */
    private IOrderDao orderDao = null;
    /**
     * Looks up the item id and part title that insertSubjectPart copies into the new row.
     */
    private IItemDao itemDao = null;
    /**
     * Deletes the slide for an object id when a file is removed from a subject.
     */
    private IHtReferenceTextDao htReferenceTextDao = null;
    /**
     * Registers the file master record before attachFileToSubject links the object to a subject.
     */
    private IFile file = null;
    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#obsoleteSubject(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String)
     */
	public void obsoleteSubject(String planId, Number planUpdateNumber,
			Number subjectNumber, Number subjectRevision,String obsoleteFlag) {

		// The update number and subject revision passed in are ignored. The three-argument
		// overload works out its own plan update number.
		obsoleteSubject(planId,subjectNumber,obsoleteFlag);	
	}
	
	/**
	 * @see com.alvotor.solumina.sfor.application.ISfplPlan#obsoleteSubject(java.lang.String, java.lang.Number,java.lang.String)
	 */
	public void obsoleteSubject(String planId, Number subjectNumber,String obsoleteFlag) {
		
		// Get plan update number value.
		
		Number planRevision= sfplPlanDao.selectPlanRevision(
                planId, StringUtils.upperCase("EditModes.EDIT_PL"));
		
		// Unlike the other edits, the update is started with version 1, alterations 0 and the
		// revision just read from the DAO, not with caller-supplied plan keys.
		Number planUpdateNumber= planOfd.startPlanUpdate(planId,
                "0", "PART",
                "0", "0",
                "0", NumberUtils.INTEGER_ONE, planRevision,
                NumberUtils.INTEGER_ZERO, null, null,
                null, null, null);
				
		// Writes obsoleteFlag onto the subject row keyed by plan, update number and subject
		// number. No revision bump or state update follows, unlike the part and operation edits.
		sfplPlanDao.updatePlanSubject(obsoleteFlag, planId,planUpdateNumber,subjectNumber);
		
	}

    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#deleteSubjectOperation(java.lang.String,
     *      java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.lang.Number, java.lang.String)
     */
    public void deleteSubjectOperation(String planId, Number planVersion,
            Number planRevision, Number planAlterations, Number subjectNumber,
            String operationNumber) {

        // The subject edits share this call: the same fixed leading arguments plus the caller's
        // version, revision and alterations. The returned number keys every later read and write
        // in the method.
        Number planUpdateNumber = planOfd.startPlanUpdate(planId,
                "0", "PART",
                "0", "0",
                "0", planVersion, planRevision,
                planAlterations, null, null,
                null, null, null);

        // The guard needs the update number because the existence query is keyed by it. When the
        // DAO reports a subject for this update with flag "Y", SFOR_5 is raised.
        boolean planSubjectExists = planDao.selectPlanSubjectExists(planId,
                planUpdateNumber, subjectNumber, "Y");

        if (planSubjectExists) {
            // Only the message key is passed. After the guard, the steps run in order: delete the
            // operation link, increment the revision, then update the state, so updateSubjectState
            // reads the subject after its revision has changed.
            message.raiseError("SFOR_5");
        }

        // Delete Operation.
        sfplPlanDao.deletePlanSubjectOperation(planId, planUpdateNumber,
                subjectNumber, operationNumber, planVersion, planRevision,
                planAlterations);

        // Increment the subject revision.

        sforPlan.updateSubjectRevision(planId, planUpdateNumber, subjectNumber);

        // Update the subject state after the deletion has been done.

        updateSubjectState(planId, planUpdateNumber, subjectNumber);

    }

    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#insertSubjectOperation(java.lang.String,
     *      java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.lang.Number, java.lang.String)
     */
    public void insertSubjectOperation(String planId, Number planVersion,
            Number planRevision, Number planAlterations, Number subjectNumber,
            String operationString) {

        // subjectNumber must be present (SFOR_10) because it keys the guard, the revision bump and
        // every row inserted below.
        validator.checkIsNull(subjectNumber, "SFOR_10");

        // The current user name is stored on each inserted subject-operation row.
        String userName = ContextUtil.getUsername();

        // Starts the plan update before the guard and the lookups, which all take the returned
        // number.
        Number planUpdateNumber = planOfd.startPlanUpdate(planId,
                "0", "PART",
                "0", "0",
                "0", planVersion, planRevision,
                planAlterations, null, null,
                null, null, null);

        // A match here stops the insertion with SFOR_6 before any operation is parsed or looked
        // up.
        boolean planSubjectExists = planDao.selectPlanSubjectExists(planId,
                planUpdateNumber, subjectNumber, "Y");

        if (planSubjectExists) {
            // show error message
            message.raiseError("SFOR_6");
        }

        // Splits operationString with ";" as the delimiter. The loop below handles the entries in
        // order and passes the third argument "Y" straight to the parser.
        String[] operationNumbers = parse.parse(operationString,
                ";", "Y");

        // Increment the subject revision.

        Number subjectRevision = sforPlan.updateSubjectRevision(planId,
                planUpdateNumber, subjectNumber);

        // The revision is incremented once before the loop, so every operation added in this call
        // shares one new subject revision. updateSubjectState, by contrast, runs after each
        // insert.
        for (int i = 0; i < operationNumbers.length; i++) {

            // Both values stay null until the lookup below succeeds. They come from the operation
            // row that matches plan id, version, revision, alterations and the current operation
            // number.
            Number operationKey = null;
            Number operationUpdateNumber = null;

            try {

                // Get operation key value.

                Map operationInformationMap = sfplPlanDao
                        .selectOperationInformation(planId, planVersion,
                                planRevision, planAlterations,
                                operationNumbers[i]);

                // OPER_KEY identifies the operation for the duplicate check and the insert.
                // OPER_UPDT_NO is stored with the new subject-operation row.
                operationKey = (Number) operationInformationMap
                        .get("OPER_KEY");

                operationUpdateNumber = (Number) operationInformationMap
                        .get("OPER_UPDT_NO");

            }

            catch (EmptyResultDataAccessException exception) {

                // When no operation row matches, the exception is logged and SFOR_36 is raised
                // with the operation number, so the message names the entry that failed.
                logger.debug(exception.getMessage(), exception);

                // show error message
                message.raiseError("SFOR_36", operationNumbers[i]);

            }

            // Checks whether this operation key is already linked to the subject under the current
            // update. A match raises SFOR_37 with the operation number.
            boolean planSubjectOperationExists = sfplPlanDao
                    .selectPlanSubjectOperationExists(planId, planUpdateNumber,
                            subjectNumber, operationKey);

            if (planSubjectOperationExists) {
                // show error message
                message.raiseError("SFOR_37", operationNumbers[i]);

            }

            // Insert the row for operations

            sfplPlanDao.insertPlanSubjectOperation(planId, planUpdateNumber,
                    subjectNumber, subjectRevision, operationKey,
                    operationUpdateNumber, userName);

            // Update the subject state after the insertion has been done

            updateSubjectState(planId, planUpdateNumber, subjectNumber);

        }

    }

    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#deleteSubjectPart(java.lang.String,
     *      java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.lang.Number, java.lang.String)
     */
    public void deleteSubjectPart(String planId, Number planVersion,
            Number planRevision, Number planAlterations, Number subjectNumber,String partNumber) {
        // Delegates with the part change "N/A", the value this class passes when the caller gives
        // no part change.
        this.deleteSubjectPart(planId, planVersion, planRevision, 
    		planAlterations, subjectNumber, partNumber, "N/A");
    }    
    /**
     * Removes one part, matched by part number and part change, from a subject under the current
     * update. It then bumps the subject revision and moves the subject to IN EDIT.
     */
    public void deleteSubjectPart(String planId, Number planVersion,
            Number planRevision, Number planAlterations, Number subjectNumber,String partNumber, String partChange) {

        // Gets the update number that keys the guard, the delete and both follow-up steps.
        Number planUpdateNumber = planOfd.startPlanUpdate(planId,
                "0", "PART",
                "0", "0",
                "0", planVersion, planRevision,
                planAlterations, null, null,
                null, null, null);

        // A match stops the removal with SFOR_7, which carries the part number.
        boolean planSubjectExists = planDao.selectPlanSubjectExists(planId,
                planUpdateNumber, subjectNumber, "Y");

        if (planSubjectExists) {
            // show error message
            message.raiseError("SFOR_7", partNumber );

        }

        // Deletes only the part row that matches both partNumber and partChange. The values are
        // passed as given, without uppercasing.
        sfplPlanDao.deletePlanSubjectPart(planId, planUpdateNumber,
                subjectNumber, partNumber, partChange );

        // Increment the subject revision and update the subject state.

        sforPlan.updateSubjectRevision(planId, planUpdateNumber, subjectNumber);

        // Runs after the revision bump so the state row is read at the new revision.
        updateSubjectState(planId, planUpdateNumber, subjectNumber);

    }

    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#insertSubjectPart(java.lang.String,
     *      java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.lang.Number, java.lang.String)
     */
    public void insertSubjectPart(String planId, Number planVersion,
            Number planRevision, Number planAlterations, Number subjectNumber,
            String partString) {
    	// Delegates with part change "N/A". The same default is used by deleteSubjectPart, so a
    	// part added through this overload can be removed through the matching delete overload.
    	this.insertSubjectPart(planId, planVersion, planRevision, planAlterations, 
    			subjectNumber, partString, "N/A");
    }
    
    /**
     * Adds one part to a subject. The checks run in this order: null subject, circular reference
     * for MRO-Upgrade plans, subject guard, item must exist, part not already present. The insert,
     * revision bump and state update follow.
     */
    public void insertSubjectPart(String planId, Number planVersion,
            Number planRevision, Number planAlterations, Number subjectNumber,
            String partNumber, String partChange) {

        // subjectNumber is mandatory (SFOR_10). Without it neither the guard nor the insert has a
        // key.
        validator.checkIsNull(subjectNumber, "SFOR_10");

        // Recorded as the creator on the inserted subject-part row.
        String userName = ContextUtil.getUsername();

        // The uppercased copies serve only the item-description and duplicate checks. The item
        // lookup, the error texts and the insert use partNumber and partChange as given, so for
        // input "a100" the checks look for "A100" while the stored row holds "a100".
        String upperCasePartNumber = StringUtils.upperCase(partNumber);
        // StringUtils.upperCase returns null for null, so a missing part change reaches the checks
        // as null.
        String upperCasePartChange = StringUtils.upperCase(partChange);

        // Starts the plan update, whose number keys the plan part lookup, the guard, the duplicate
        // check and the insert.
        Number planUpdateNumber = planOfd.startPlanUpdate(planId,
                "0", "PART",
                "0", "0",
                "0", planVersion, planRevision,
                planAlterations, null, null,
                null, null, null);

        // Get the plan part no and part change values
        Map planPartInfo = sfplPlanDao.selectPlanInformation(planId,
                planUpdateNumber);

        // The plan's own part number and part change are used only by the circular-reference check
        // below.
        String planPartNumber = (String) planPartInfo.get("PART_NO");

        String planPartChange = (String) planPartInfo.get("PART_CHG");

        // Get item id and part title
        
        Map itemIdPartTitleInfoMap = itemDao.selectItemAndPartTitleInformation(partNumber,partChange);

        // The item id and title are copied into the new subject-part row rather than looked up
        // again later.
        String itemId = (String) itemIdPartTitleInfoMap.get("ITEM_ID");

        String partTitle = (String) itemIdPartTitleInfoMap.get("PART_TITLE");

        // Get current plan type and document type info.

        Map planTypeMap = planDao.selectPlanType(planId);

        // Document type and plan type together pick the instruction type from the sfpl plan DAO.
        String documentType = (String) planTypeMap
                .get("DOC_TYPE");

        String planType = (String) planTypeMap.get("PLAN_TYPE");

        // Determine plan instructions type

        Map planTypeInformation = plPlanDao.selectInstructionTypeFromPlanType(
                documentType, planType);

        // The instruction type decides whether the circular-reference check runs.
        String instructionsType = (String) planTypeInformation
                .get("INSTRUCTIONS_TYPE");

        // Only plans whose instruction type is "MRO-Upgrade", in any letter case, get the
        // circular-reference check. instructionsType must not be null when this line runs.
        if (instructionsType.equalsIgnoreCase("MRO-Upgrade")) {

            try {

                // Hands the DAO the plan's own part and the candidate part. A true result raises
                // the error keyed MFI_6D830CFE928D41E18A59B4B2C7DA2ADA with the part shown as
                // number/change, for example "A100/B".
                boolean refOccurs = sfplPlanDao.checkPartCircularReference(
                        planPartNumber, planPartChange, partNumber, partChange);

                if (refOccurs) {

                    message
                            .raiseError(
                                    "MFI_6D830CFE928D41E18A59B4B2C7DA2ADA",
                                    partNumber + "/" + partChange);

                }

            }

            catch (UncategorizedSQLException usqle) {

                // A database error during the check is handled the same way as a detected loop: it
                // is logged and the same message is raised with the same number/change text.
                logger.debug(usqle.getMessage(), usqle);

                message.raiseError("MFI_6D830CFE928D41E18A59B4B2C7DA2ADA",
                        partNumber + "/" + partChange);

            }

        }

        // A match for this update with flag "Y" refuses the insert with SFOR_8.
        boolean planSubjectExists = planDao.selectPlanSubjectExists(planId,
                planUpdateNumber, subjectNumber, "Y");

        if (planSubjectExists) {
            // show error message
            message.raiseError("SFOR_8");
        }
        // The part must exist as an item, compared in upper case. Otherwise SFOR_34 is raised with
        // the part number as the caller typed it.
        boolean itemDescriptionExists = sfplPlanDao.selectItemDescriptionExists(
                upperCasePartNumber, upperCasePartChange);

        if (!itemDescriptionExists) {
            // show error message
            message.raiseError("SFOR_34", partNumber);

        }

        // The same part, compared in upper case, must not already be on this subject under the
        // current update. Otherwise SFOR_35 is raised.
        boolean planSubjectPartExists = sfplPlanDao.selectPlanSubjectPartExists(
                planId, planUpdateNumber, subjectNumber, upperCasePartNumber,
                upperCasePartChange);

        if (planSubjectPartExists) {
            // show error message
            message.raiseError("SFOR_35", partNumber);

        }

        // Insert part into plan.

        sfplPlanDao.insertPlanSubjectPart(planId, planUpdateNumber,
                subjectNumber, itemId, userName, null,
                partNumber, partChange, partTitle);

        // Increment the subject revision and update the subject state.

        sforPlan.updateSubjectRevision(planId, planUpdateNumber, subjectNumber);

        // Moves the subject to IN EDIT if it was NO EDIT, after the revision has been bumped.
        updateSubjectState(planId, planUpdateNumber, subjectNumber);

    }

    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#deleteSubject(java.lang.String,
     *      java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.lang.Number)
     */
    public void deleteSubject(String planId, Number planVersion,
            Number planRevision, Number planAlterations, Number subjectNumber) {

        // Get plan update number value.

        Number planUpdateNumber = planOfd.startPlanUpdate(planId,
                "0", "PART",
                "0", "0",
                "0", planVersion, planRevision,
                planAlterations, null, null,
                null, null, null);

        // Points the check below at the previous update: for update number 5 it queries update
        // 4.0, as a Double. A subject that already existed before this update is routed to the
        // obsolete dialog instead of being deleted.
        Number tempPlanUpdateNumber = planUpdateNumber;

        // A null update number is passed through to the check unchanged.
        if (tempPlanUpdateNumber != null) {
            tempPlanUpdateNumber = new Double(tempPlanUpdateNumber.doubleValue()
                    - NumberUtils.DOUBLE_ONE.doubleValue());
        }

        // This overload of the existence check takes no flag. The version with flag "Y" is the one
        // used by the edit guards.
        boolean planSubjectExists = sfplPlanDao.selectPlanSubjectExists(planId,
                tempPlanUpdateNumber, subjectNumber);

        if (planSubjectExists) {

            try {

                // Reads the subject under the current update for its revision and obsolete flag.
                // If no row is found, only the debug log at the catch runs.
                Map planSubjectDescription = sfplPlanDao
                        .selectPlanSubjectDescription(planId,
                                planUpdateNumber, subjectNumber);

                Number subjectRevision = (Number) planSubjectDescription
                        .get("SUBJECT_REV");

                String obsoleteFlag = (String) planSubjectDescription
                        .get("OBSOLETE_RECORD_FLAG");

                // An already obsolete subject gets SFOR_3 with its number. Otherwise showUdv opens
                // SFOR_54 in Update mode with the obsolete.subject.no message and the subject's
                // keys.
                if (SoluminaUtils.stringEquals(obsoleteFlag, "Y")) {

                    // show error message
                    message.raiseError("SFOR_3", subjectNumber.toString());

                } else {

                    // Key=value list for the dialog, for example
                    // "PLAN_ID=P1,PLAN_UPDT_NO=5,SUBJECT_NO=10,SUBJECT_REV=2".
                    String parameters = "PLAN_ID=" + planId + ",PLAN_UPDT_NO="
                            + planUpdateNumber + ",SUBJECT_NO=" + subjectNumber
                            + ",SUBJECT_REV=" + subjectRevision;

                    event.showUdv("SFOR_54", "Update", LanguageUtils
                            .getMessage("obsolete.subject.no"), null, parameters);

                }

            }

            catch (EmptyResultDataAccessException exception) {

                // A missing subject row under the current update is not an error here: nothing
                // else happens.
                logger.debug(exception.getMessage(), exception);

            }

        } else {

            // For a subject new in this update, related information reported by the DAO sends the
            // user to the SFOR_2171 dialog with the delete.subjects message. Only when none exists
            // is the subject row deleted directly.
            boolean planSubjectInformationExists = sfplPlanDao
                    .selectPlanSubjectInformationExists(planId,
                            planUpdateNumber, subjectNumber);

            if (planSubjectInformationExists) {

                String parameters = "PLAN_ID=" + planId + ",PLAN_UPDT_NO="
                        + planUpdateNumber + ",SUBJECT_NO=" + subjectNumber;

                event.showUdv("SFOR_2171", "Insert", LanguageUtils
                        .getMessage("delete.subjects"), null, parameters);

            }

            else {

                // Successful status.
                sfplPlanDao.deletePlanSubject(planId, planUpdateNumber,
                        subjectNumber);

            }

        }

    }

    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#insertEffectivityPre(java.lang.String,
     *      java.lang.Integer, java.lang.Integer, java.lang.Integer,
     *      java.lang.String, java.lang.String)
     */
    public void insertEffectivityPre(String planId, Integer planVersion,
            Integer planRevision, Integer planAlterations,
            String effectivityType, String effectivityFromDate) {

        // The ORDER_CREATE privilege is checked before any plan data is read.
        validator.checkUserPrivilege("ORDER_CREATE");

        // The given version, revision and alterations must exist as a plan revision (MFI_51623),
        // and the plan must not already have an effectivity of this type (MFI_51561).
        boolean planRevisionExists = sfplPlanDao.selectPlanRevisionExists(
                planId, planVersion, planRevision, planAlterations);

        if (!planRevisionExists) {
            message.raiseError("MFI_51623");
        }

        boolean planEffectivityExists = sfplPlanDao.selectPlanEffectivityExists(
                planId, effectivityType);

        if (planEffectivityExists) {
            message.raiseError("MFI_51561");
        }

        // Get part no for current plan
        String partNumber = sfplPlanDao.selectPartNumber(planId, planVersion,
                planRevision, planAlterations);
        
        // Null or empty values become "" so the parameter string below ends in EFF_FROM_DATE= or
        // PART_NO= with nothing after, because StringBuffer.append would otherwise write the text
        // "null".
        effectivityFromDate = StringUtils.defaultIfEmpty(effectivityFromDate, "");
        partNumber = StringUtils.defaultIfEmpty(partNumber, "");
        
        // The list starts with a comma, for example
        // ",PLAN_ID=P1,PLAN_VERSION=1,PLAN_REVISION=2,PLAN_ALTERATIONS=0,EFF_TYPE=SERIAL,EFF_FROM_DATE=,PART_NO=A100".
        // It goes to the SFOR_960 dialog in Insert mode.
        StringBuffer parameters = new StringBuffer().append(
                ",PLAN_ID=").append(planId).append(",PLAN_VERSION=").append(
                planVersion).append(",PLAN_REVISION=").append(planRevision)
                .append(",PLAN_ALTERATIONS=").append(planAlterations).append(
                        ",EFF_TYPE=").append(effectivityType).append(
                        ",EFF_FROM_DATE=").append(effectivityFromDate).append(
                        ",PART_NO=").append(partNumber);

        event.showUdv("SFOR_960", "Insert", LanguageUtils
                .getMessage("plan.effectivity.date.input"), null, parameters
                .toString());

    }

    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#updateSubjectTaskGroup(java.lang.String,
     *      java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.lang.Number, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.lang.Number, java.lang.Number, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.util.Date, java.util.Date, java.util.Date,
     *      java.util.Date, java.util.Date)
     */
    public void updateSubjectTaskGroup(String planId, Number planVersion,
            Number planRevision, Number planAlterations, Number subjectNumber,
            String title, String isDefault, String ucfPlanSubjectVch1,
            String ucfPlanSubjectVch2, String ucfPlanSubjectVch3,
            String ucfPlanSubjectVch4, String ucfPlanSubjectVch5,
            String ucfPlanSubjectVch6, String ucfPlanSubjectVch7,
            String ucfPlanSubjectVch8, String ucfPlanSubjectVch9,
            String ucfPlanSubjectVch10, String ucfPlanSubjectVch11,
            String ucfPlanSubjectVch12, String ucfPlanSubjectVch13,
            String ucfPlanSubjectVch14, String ucfPlanSubjectVch15,
            Number ucfPlanSubjectNumber1, Number ucfPlanSubjectNumber2,
            Number ucfPlanSubjectNumber3, Number ucfPlanSubjectNumber4,
            Number ucfPlanSubjectNumber5, String ucfPlanSubjectFlag1,
            String ucfPlanSubjectFlag2, String ucfPlanSubjectFlag3,
            String ucfPlanSubjectFlag4, String ucfPlanSubjectFlag5,
            Date ucfPlanSubjectDate1, Date ucfPlanSubjectDate2,
            Date ucfPlanSubjectDate3, Date ucfPlanSubjectDate4,
            Date ucfPlanSubjectDate5) {

        // The current user is recorded on the updated subject row.
        String userName = ContextUtil.getUsername();

        // Starts the plan update that keys the guard, the subject update and both follow-up steps.
        Number planUpdateNumber = planOfd.startPlanUpdate(planId,
                "0", "PART",
                "0", "0",
                "0", planVersion, planRevision,
                planAlterations, null, null,
                null, null, null);

        boolean planSubjectExists = sfplPlanDao.selectPlanSubjectExists(planId,
                planUpdateNumber, subjectNumber, "Y");

        // SFOR_9 carries the subject number. Past the guard, the title, default flag and all
        // user-defined columns are written in one DAO call, followed by the revision bump and the
        // state update.
        if (planSubjectExists) {
            // show error message
            message.raiseError("SFOR_9", subjectNumber.toString());

        }

        // If Success:: If no errors

        sfplPlanDao.updatePlanSubject(title, userName, planId, planUpdateNumber,
                subjectNumber, isDefault, ucfPlanSubjectVch1,
                ucfPlanSubjectVch2, ucfPlanSubjectVch3, ucfPlanSubjectVch4,
                ucfPlanSubjectVch5, ucfPlanSubjectVch6, ucfPlanSubjectVch7,
                ucfPlanSubjectVch8, ucfPlanSubjectVch9, ucfPlanSubjectVch10,
                ucfPlanSubjectVch11, ucfPlanSubjectVch12,
                ucfPlanSubjectVch13, ucfPlanSubjectVch14,
                ucfPlanSubjectVch15, ucfPlanSubjectNumber1,
                ucfPlanSubjectNumber2, ucfPlanSubjectNumber3,
                ucfPlanSubjectNumber4, ucfPlanSubjectNumber5,
                ucfPlanSubjectFlag1, ucfPlanSubjectFlag2, ucfPlanSubjectFlag3,
                ucfPlanSubjectFlag4, ucfPlanSubjectFlag5, ucfPlanSubjectDate1,
                ucfPlanSubjectDate2, ucfPlanSubjectDate3, ucfPlanSubjectDate4,
                ucfPlanSubjectDate5);

        // Increment the revision number of subject.

        sforPlan.updateSubjectRevision(planId, planUpdateNumber, subjectNumber);

        // Update subject state

        updateSubjectState(planId, planUpdateNumber, subjectNumber);

    }

    
    /**
     * Sets one auto-include flag on every subject of the plan under the current update. Each
     * subject then gets a revision bump and a state update.
     */
    public void includeAllExcludeAllTaskGroup(String planId, Number planVersion, Number planRevision, Number planAlterations, String calledFrom)
    {
    	// Only the exact, case-sensitive text "Include All" gives "Y". Anything else, including
    	// null or "include all", gives "N".
    	String isDefault = "Include All".equals(calledFrom) ? "Y" : "N" ;
    	String userName = ContextUtil.getUsername();    	   	
    	
    	// Starts the plan update, and the subject list is read for the returned number.
    	Number planUpdateNumber = planOfd.startPlanUpdate(planId,
    			"0", "PART",
    			"0", "0",
    			"0", planVersion, planRevision,
    			planAlterations, null, null,
    			null, null, null);
    	
    	// Get all the subject number from the plan
    	List<Map> subjectNumberList = sfplPlanDao.selectSubjectNoFromPlan(planId, planUpdateNumber);
    	
    	// Update the task group
    	for ( Map subjectNumberMap : subjectNumberList )
    	{
    		// Every listed subject gets the same flag. For three subjects that means three flag
    		// updates, three revision bumps and three state checks. Each map must carry
    		// SUBJECT_NO.
    		sfplPlanDao.updateAutoIncludeFlagForTaskGroupNo(isDefault, userName, planId, planUpdateNumber, (Number) subjectNumberMap.get("SUBJECT_NO"));
    		
    		// Increase the subject revision
    		sforPlan.updateSubjectRevision(planId, planUpdateNumber, (Number) subjectNumberMap.get("SUBJECT_NO"));

            // Runs after the revision bump for the same subject, as in the single-subject edits.
            updateSubjectState(planId, planUpdateNumber, (Number) subjectNumberMap.get("SUBJECT_NO") );
        	
    	}    	    	    	
    }

	
    
    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#insertSubjectTaskGroup(java.lang.String,
     *      java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.lang.Number, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.lang.Number, java.lang.Number, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.util.Date, java.util.Date, java.util.Date,
     *      java.util.Date, java.util.Date)
     */
    public void insertSubjectTaskGroup(String planId, Number planVersion,
            Number planRevision, Number planAlterations, Number subjectNumber,
            String title, String isDefault, String ucfPlanSubjectVch1,  String ucfPlanSubjectVch2, String ucfPlanSubjectVch3,
            String ucfPlanSubjectVch4,  String ucfPlanSubjectVch5,  String ucfPlanSubjectVch6, String ucfPlanSubjectVch7,
            String ucfPlanSubjectVch8, String ucfPlanSubjectVch9,
            String ucfPlanSubjectVch10, String ucfPlanSubjectVch11,
            String ucfPlanSubjectVch12, String ucfPlanSubjectVch13,
            String ucfPlanSubjectVch14, String ucfPlanSubjectVch15,
            Number ucfPlanSubjectNumber1, Number ucfPlanSubjectNumber2,
            Number ucfPlanSubjectNumber3, Number ucfPlanSubjectNumber4,
            Number ucfPlanSubjectNumber5, String ucfPlanSubjectFlag1,
            String ucfPlanSubjectFlag2, String ucfPlanSubjectFlag3,
            String ucfPlanSubjectFlag4, String ucfPlanSubjectFlag5,
            Date ucfPlanSubjectDate1, Date ucfPlanSubjectDate2,
            Date ucfPlanSubjectDate3, Date ucfPlanSubjectDate4,
            Date ucfPlanSubjectDate5) {

        // The current user is recorded as creator of the new subject row.
        String userName = ContextUtil.getUsername();

        // If the subject number is less than 1, invalid subject number, throw an
        // error message

        if (subjectNumber.doubleValue() < NumberUtils.DOUBLE_ONE.doubleValue()) {
            // Subject numbers below 1, such as 0 or 0.5, are refused with SFOR_47, while 1 passes.
            // A null subjectNumber cannot reach this check without a NullPointerException from
            // doubleValue.
            message.raiseError("SFOR_47");
        }

        // The update number is used only for the inserted row. The duplicate check below does not
        // take it.
        Number planUpdateNumber = planOfd.startPlanUpdate(planId,
                "0", "PART",
                "0", "0",
                "0", planVersion, planRevision,
                planAlterations, null, null,
                null, null, null);

        // This overload is given only the plan id and the subject number. A match raises SFOR_2
        // and the insert sits in the else branch. Unlike the edits, a new subject gets no revision
        // bump or state update here.
        boolean planSubjectExists = sfplPlanDao.selectPlanSubjectExists(planId,
                subjectNumber);

        if (planSubjectExists) {
            // show error message
            message.raiseError("SFOR_2", subjectNumber.toString());

        }

        else {
            // Insert the plan subject record.

            sfplPlanDao.insertPlanSubject(planId, planUpdateNumber,
                    subjectNumber, title, userName, isDefault,
                    ucfPlanSubjectVch1, ucfPlanSubjectVch2, ucfPlanSubjectVch3,
                    ucfPlanSubjectVch4, ucfPlanSubjectVch5, ucfPlanSubjectVch6,
                    ucfPlanSubjectVch7, ucfPlanSubjectVch8, ucfPlanSubjectVch9,
                    ucfPlanSubjectVch10, ucfPlanSubjectVch11,
                    ucfPlanSubjectVch12, ucfPlanSubjectVch13,
                    ucfPlanSubjectVch14, ucfPlanSubjectVch15,
                    ucfPlanSubjectNumber1, ucfPlanSubjectNumber2,
                    ucfPlanSubjectNumber3, ucfPlanSubjectNumber4,
                    ucfPlanSubjectNumber5, ucfPlanSubjectFlag1,
                    ucfPlanSubjectFlag2, ucfPlanSubjectFlag3,
                    ucfPlanSubjectFlag4, ucfPlanSubjectFlag5,
                    ucfPlanSubjectDate1, ucfPlanSubjectDate2,
                    ucfPlanSubjectDate3, ucfPlanSubjectDate4,
                    ucfPlanSubjectDate5);
        }

    }

    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#holdSubject(java.lang.String,
     *      java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.lang.Number, java.lang.Number)
     */
    public void holdSubject(String planId, Number planVersion,
            Number planRevision, Number planAlterations, Number subjectNumber,
            Number subjectRev) {

        // The status, update number and revision status are all overwritten from the query below
        // before they are used.
        String userName = ContextUtil.getUsername();
        String subjectStatus = null;
        Number planUpdateNumber = null;
        String revisionStatus = null;

        // One query returns the subject's current status, its plan update number and the revision
        // status for the given plan keys.
        Map<String, Object> planSubjectAndRevisionMap =
            sfplPlanDao.selectPlanSubjectAndRevisionDescription(planId,
                planVersion, planRevision, planAlterations, subjectNumber);

        subjectStatus =
            (String)planSubjectAndRevisionMap.get("SUBJECT_STATUS");

        planUpdateNumber =
            (Number)planSubjectAndRevisionMap.get("PLAN_UPDT_NO");

        revisionStatus = (String)planSubjectAndRevisionMap.get(
            "REV_STATUS");

        // Runs before any update is started. When a next plan revision exists, the subject status
        // must be filled in.
        validateSubjectStatus(planId, planVersion, planRevision,
            planAlterations, subjectStatus);

        // Swaps in a freshly started update number when the revision status is an edit mode.
        // Otherwise MFI_57711 is raised.
        planUpdateNumber = getPlanUpdateNumber(planId, planVersion,
            planRevision, planAlterations, planUpdateNumber, revisionStatus);

        // Version and alterations are passed on but only revision reaches the DAO write.
        updatePlanSubject(planId, planVersion, planRevision, planAlterations,
            planUpdateNumber, subjectNumber, subjectStatus, userName,
            subjectRev);
    }

    /**
     * Drops version and alterations and forwards the rest to updateCurrentPlanSubject. It is the
     * protected step holdSubject ends with.
     */
    protected void updatePlanSubject(String planId, Number planVersion,
        Number planRevision, Number planAlterations, Number planUpdateNumber,
        Number subjectNumber, String subjectStatus, String userName,
        Number subjectRev) {

        updateCurrentPlanSubject(planId, planUpdateNumber, subjectNumber,
            subjectStatus, userName, subjectRev, planRevision);
    }

    protected void updateCurrentPlanSubject(String planId,
        Number planUpdateNumber, Number subjectNumber, String subjectStatus,
        String userName, Number subjectRev, Number planRevision) {

        // Works as a toggle: an empty or null current status becomes HOLD, while any other status,
        // HOLD included, is replaced by null. Calling holdSubject on a held subject passes null as
        // the new status.
        String subjectStatusToUpdate = null;

        if (StringUtils.isEmpty(subjectStatus)) {
            subjectStatusToUpdate = "HOLD";
        }

        // Writes the chosen status with the user, subject revision and plan revision onto the
        // subject row of the given update.
        sfplPlanDao.updatePlanSubject(subjectStatusToUpdate, userName, planId,
            planUpdateNumber, subjectNumber, subjectRev, planRevision);
    }

    /**
     * Decides which update number the hold is written under. In edit mode a new update is started.
     * Otherwise an error is raised and the number passed in is returned unchanged.
     */
    protected Number getPlanUpdateNumber(String planId, Number planVersion,
        Number planRevision, Number planAlterations, Number planUpdateNumber,
        String revisionStatus) {

        // The edit-mode check uses the revision status read from the subject query together with
        // the plan keys.
        boolean isQueueEditPLMode = plan.doesEditModeStatusExists(StringUtils.
            upperCase("EditModes.EDIT_PL"), revisionStatus, planId, planVersion,
            planRevision, planAlterations);

        if (isQueueEditPLMode) {

            planUpdateNumber = planOfd.startPlanUpdate(planId,
                "0", "PART",
                "0", "0",
                "0", planVersion, planRevision,
                planAlterations, null, null,
                null, null, null);
        }

        else {
            // Outside edit mode MFI_57711 is raised, and the update number read from the subject
            // row stays as the return value.
            message.raiseError("MFI_57711");
        }

        return planUpdateNumber;
    }

    /**
     * Applies the same status toggle to the subject's row in the previous plan revision. If that
     * revision has no row for the subject, it does nothing.
     */
    protected void updatePreviousPlanSubject(String planId, Number planVersion,
        Number planRevision, Number planAlterations, Number subjectNumber,
        String userName, Number subjectRev) {

        String previousSubjectStatus = null;
        Number previousPlanUpdateNumber = null;

        try {

            // Looks one revision back as a Double, for example revision 3 looks up 2.0, with the
            // same version and alterations.
            Map<String, Object> planSubjectAndRevisionDescription =
                sfplPlanDao.selectPlanSubjectAndRevisionDescription(planId,
                    planVersion, new Double(planRevision.doubleValue()
                    - NumberUtils.DOUBLE_ONE.doubleValue()), planAlterations,
                    subjectNumber);

            previousSubjectStatus = (String)planSubjectAndRevisionDescription.
                    get("SUBJECT_STATUS");

            previousPlanUpdateNumber =
                (Number)planSubjectAndRevisionDescription.get("PLAN_UPDT_NO");

            // The previous row's status and update number drive the toggle, while the current
            // planRevision is passed to the write.
            updateCurrentPlanSubject(planId, previousPlanUpdateNumber,
                subjectNumber, previousSubjectStatus, userName, subjectRev,
                planRevision);
        }

        catch (EmptyResultDataAccessException exception) {

            // No row in the previous revision is expected for new subjects and is only logged.
            logger.debug(exception.getMessage(), exception);
        }

    }

    /**
     * If the plan has a next revision, for example revision 2 finds 3.0, subjectStatus must be
     * filled in or SFOR_24 is raised. Without a next revision nothing is checked.
     */
    protected void validateSubjectStatus(String planId, Number planVersion,
        Number planRevision, Number planAlterations, String subjectStatus) {

        boolean planExists = sfplPlanDao.selectPlanExists(planId, planVersion,
            new Double(planRevision.doubleValue() +
                NumberUtils.DOUBLE_ONE.doubleValue()), planAlterations);

        if (planExists) {
            validator.checkMandatoryField("SFOR_24", subjectStatus);
        }

    }

    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#deletePlan(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number)
     */
    public void deletePlan(String planId, Number planVersion,
            Number planRevision, Number planAlterations) {

    }
 

    /**
     * @see com.alvotor.solumina.sfpl.application.impl.PlanBase#getMFGPlanDao()
     */
    @Override
    protected com.alvotor.solumina.sfpl.dao.IPlanDao getMFGPlanDao() {
        // The base class gets the sfpl plan DAO, not this package's planDao.
        return this.plPlanDao;
    }

    /**
     * @see com.alvotor.solumina.sfpl.application.impl.PlanBase#planDeleteNoCheckInternal(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String)
     */
    @Override
    protected void planDeleteNoCheckInternal(String planId, Number planVersion,
            Number planRevision, Number planAlterations, String planNumber) {
        // Forwards the plan number along with the keys to the planning service's delete.
        plan.planDeleteNoCheck(planId, planVersion, planRevision, planAlterations, planNumber);

    }
    
    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#deletePlanNoCheck(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number)
     */
    public void deletePlanNoCheck(String planId, Number planVersion,
            Number planRevision, Number planAlterations) {
        // This overload forwards without a plan number.
        plan.planDeleteNoCheck(planId, planVersion, planRevision, planAlterations);
    }
    
    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#deleteAllSubject(java.lang.String, java.lang.Number, java.lang.Number)
     */
	public void deleteAllSubject(String planId, Number planUpdateNumber, Number subjectNumber) {

		// Children go first: operation links, then part links, then the subject row itself. No
		// revision bump or state update follows, and event.refreshTool is called last.
		sfplPlanDao.deletePlanSubjectOperation(planId,planUpdateNumber,subjectNumber);
		sfplPlanDao.deletePlanSubjectPart(planId,planUpdateNumber,subjectNumber);
		sfplPlanDao.deletePlanSubject(planId,planUpdateNumber,subjectNumber);
		
		event.refreshTool();	 
	}

    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#insertEffectivityType(java.lang.String, java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.String, java.lang.String, java.lang.String)
     */
    public void insertEffectivityType(String planId, Integer planVersion,
            Integer planRevision, Integer planAlterations,
            String effectivityType, String effectivityFrom,
            String effectivityThrough) {

        // The current user is stored on every effectivity row updated or inserted below.
        String userName = ContextUtil.getUsername();

        // Check if Effectivity Type already exists for same PlanId and EffType.
        List planEffectivityList = sfplPlanDao.selectPlanEffectivity(planId,
                effectivityType);

        // For Effectivity-Type other than DATE
        if (StringUtils.isNotEmpty(effectivityType) && !SoluminaUtils.stringEquals(effectivityType, "DATE")) {

            // Non-DATE types, and a null or empty type, are handled by the else branch only when
            // the type is "DATE"; numeric types land here. The lengths of the original strings are
            // kept so shifted bounds can be left-padded with zeros to the same width.
            // effectivityFrom must not be null.
            int lengthFrom = effectivityFrom.length();
            int lengthThrough = 0;

            if (StringUtils.isNotEmpty(effectivityThrough)) {
                lengthThrough = effectivityThrough.length();
            }

            // Both bounds start at 0.0, which later means the input could not be parsed.
            double inputEffectivityFrom = 0.0;
            double inputEffectivityThrough = 0.0;

            try {

                // A missing through value means an open-ended range, represented as 1E30.
                inputEffectivityFrom = new Double(effectivityFrom).doubleValue();

                if (StringUtils.isNotEmpty(effectivityThrough)) {
                    inputEffectivityThrough = new Double(effectivityThrough)
                    .doubleValue();
                } else {
                    inputEffectivityThrough = 1E30;
                }

            }

            catch (NumberFormatException exception) {

                // If either string fails to parse, both bounds become 0. The zero check in the
                // loop then skips every existing row, and only the final insert runs.
                inputEffectivityFrom = 0.0;
                inputEffectivityThrough = 0.0;

                logger.debug(exception.getMessage(), exception);

            }

            // Update the existing Plan Effectivity records
            if (CollectionUtils.isNotEmpty(planEffectivityList)) {

                // Neighbouring ranges are cut one unit before the new start and resume one unit
                // after the new end, as whole numbers. For example, from "000050" gives 49, which
                // becomes "000049" after padding to 6.
                String tempInputEffectivityFrom = String
                .valueOf((long) (inputEffectivityFrom - 1));
                tempInputEffectivityFrom = StringUtils.leftPad(
                        tempInputEffectivityFrom, lengthFrom, '0');
                // When the input has no end, 1E30 + 1 becomes the largest long.
                // lengthThrough is 0, so no padding is added.
                String tempInputEffectivityThrough = String
                .valueOf((long) (inputEffectivityThrough + 1));
                tempInputEffectivityThrough = StringUtils.leftPad(
                        tempInputEffectivityThrough, lengthThrough, '0');

                // Each existing row of this plan and type is compared with the new range. The
                // first matching case below decides what happens to it.
                Iterator planEffectivityIterator = planEffectivityList
                .listIterator();

                while (planEffectivityIterator.hasNext()) {

                    Map planEffectivityMap = (Map) planEffectivityIterator.next();
                    Number tempPlanVersion = (Number) planEffectivityMap.get("PLAN_VERSION");
                    Number tempPlanRevision = (Number) planEffectivityMap.get("PLAN_REVISION");
                    Number tempPlanAlterations = (Number) planEffectivityMap.
                    get("PLAN_ALTERATIONS");
                    String tempEffectivityFrom = (String) planEffectivityMap
                    .get("EFF_FROM");
                    String tempEffectivityThrough = (String) planEffectivityMap
                    .get("EFF_THRU");
                    double numericEffectivityFrom = NumberUtils.toDouble(tempEffectivityFrom);
                    double numericEffectivityThrough = 0.0;

                    if (StringUtils.isNotEmpty(tempEffectivityThrough)) {
                    	numericEffectivityThrough = NumberUtils.toDouble(tempEffectivityThrough);
                    }

                    else {
                    	// A row with no EFF_THRU is open-ended and compares as 1E30.
                    	numericEffectivityThrough = 1E30;
                    }

                    // Any zero bound, from either the row or the input, skips the row without
                    // changing it.
                    if (numericEffectivityFrom == 0 || numericEffectivityThrough == 0
                            || inputEffectivityFrom == 0
                            || inputEffectivityThrough == 0) {
                        continue;
                    }

                    // The new range starts inside the row and reaches or passes its end. For a row
                    // from 10 to 100 and input 50 to 200, the row, keyed by its EFF_FROM, is
                    // updated with "49" padded to the width of the input's start.
                    if ((inputEffectivityFrom > numericEffectivityFrom)
                            && (inputEffectivityFrom <= numericEffectivityThrough)
                            && (inputEffectivityThrough >= numericEffectivityThrough)) {

                        sfplPlanDao.updatePlanEffectivity(
                                tempInputEffectivityFrom, userName, planId,
                                tempPlanVersion, tempPlanRevision,
                                tempPlanAlterations, effectivityType,
                                tempEffectivityFrom);

                    }

                    else if ((inputEffectivityThrough >= numericEffectivityFrom)
                            && (inputEffectivityThrough < numericEffectivityThrough)
                            && (inputEffectivityFrom <= numericEffectivityFrom)) {

                        // The new range covers the row's start and ends inside it. For a row from
                        // 10 to 100 and input 5 to 50, the row is deleted and re-inserted from
                        // "51" through "100", keeping its own through value.
                        sfplPlanDao.deletePlanEffectivity(planId,
                                tempPlanVersion, tempPlanRevision,
                                tempPlanAlterations, effectivityType,
                                tempEffectivityFrom);

                        sfplPlanDao.insertPlanEffectivity(planId,
                                tempPlanVersion, tempPlanRevision,
                                tempPlanAlterations, effectivityType,
                                tempInputEffectivityThrough,
                                tempEffectivityThrough, userName);

                    }

                    else if ((numericEffectivityFrom >= inputEffectivityFrom)
                            && (numericEffectivityFrom <= inputEffectivityThrough)
                            && (numericEffectivityThrough >= inputEffectivityFrom)
                            && (numericEffectivityThrough <= inputEffectivityThrough)) {

                        // The row lies wholly inside the new range, for example 20 to 30 within 10
                        // to 100, so it is deleted. An identical range, 10 to 100 against 10 to
                        // 100, also lands here.
                        sfplPlanDao.deletePlanEffectivity(planId,
                                tempPlanVersion, tempPlanRevision,
                                tempPlanAlterations, effectivityType,
                                tempEffectivityFrom);

                    }

                    else if ((inputEffectivityFrom >= numericEffectivityFrom)
                            && (inputEffectivityFrom <= numericEffectivityThrough)
                            && (inputEffectivityThrough >= numericEffectivityFrom)
                            && (inputEffectivityThrough <= numericEffectivityThrough)) {

                        // The new range lies inside the row and the row is split. For a row from
                        // 10 to 100 and input 40 to 60, the row is updated with "39" and a second
                        // row from "61" through "100" is inserted.
                        sfplPlanDao.updatePlanEffectivity(
                                tempInputEffectivityFrom, userName, planId,
                                tempPlanVersion, tempPlanRevision,
                                tempPlanAlterations, effectivityType,
                                tempEffectivityFrom);

                        sfplPlanDao.insertPlanEffectivity(planId,
                                tempPlanVersion, tempPlanRevision,
                                tempPlanAlterations, effectivityType,
                                tempInputEffectivityThrough,
                                tempEffectivityThrough, userName);

                    }

                }

            }

            // The new range is stored with the caller's raw strings, not the padded ones, whether
            // or not any rows were adjusted.
            sfplPlanDao.insertPlanEffectivity(planId, planVersion,
                    planRevision, planAlterations, effectivityType,
                    effectivityFrom, effectivityThrough, userName);

        }

        else {

            // Stored date strings use month/day/year with a 24-hour time.
            SimpleDateFormat format = new SimpleDateFormat(
                    "MM/dd/yyyy HH:mm:ss");
            Date inputEffectivityFromDate = null;
            Date inputEffectivityThroughDate = null;

            try {

                // The start is shifted to the client's zone, set to the start of that day, and
                // shifted back, so the range begins at the start of the client's day.
                inputEffectivityFromDate = SoluminaUtils.parseDate(effectivityFrom);
                inputEffectivityFromDate = dateUtils
                .tzShiftToClient(inputEffectivityFromDate);
                inputEffectivityFromDate = dateUtils
                .appendStartTime(inputEffectivityFromDate);
                inputEffectivityFromDate = dateUtils
                .tzShiftToServer(inputEffectivityFromDate);

                // The through value counts as empty when blank or when it contains "/  /". It is
                // then open-ended and takes the maximum date instead.
                if (!StringUtils.isEmpty(effectivityThrough)
                        && !StringUtils.contains(effectivityThrough, "/  /")) {
                    // handle blank space
                    inputEffectivityThroughDate = SoluminaUtils.parseDate(effectivityThrough);
                    inputEffectivityThroughDate = dateUtils
                    .tzShiftToClient(inputEffectivityThroughDate);
                    inputEffectivityThroughDate = dateUtils
                    .appendEndTime(inputEffectivityThroughDate);
                    inputEffectivityThroughDate = dateUtils
                    .tzShiftToServer(inputEffectivityThroughDate);
                }

                else {
                    // The MAXIMUM_DATE constant stands for "no end" in the comparisons below.
                    inputEffectivityThroughDate = SoluminaConstants.MAXIMUM_DATE;

                }

                // Existing rows are adjusted only when the lookup returned some.
                if (planEffectivityList.size() > 0) {

                    // date2 is the end of the day before the new start, in the client's zone. It
                    // is the cut-off written to rows that overlap the new start.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(inputEffectivityFromDate);
                    calendar
                    .add(Calendar.DATE, -NumberUtils.INTEGER_ONE.intValue());

                    Date date2 = calendar.getTime();
                    date2 = dateUtils.tzShiftToClient(date2);
                    date2 = dateUtils.appendEndTime(date2);
                    date2 = dateUtils.tzShiftToServer(date2);
                    // The update receives the cut-off both as formatted text and as a Date.
                    String tempDate2 = format.format(date2);

                    Iterator planEffectivityIterator = planEffectivityList
                    .listIterator();

                    while (planEffectivityIterator.hasNext()) {

                        Map planEffectivityMap = (Map) planEffectivityIterator.next();
                        Number tempPlanVersion = (Number) planEffectivityMap.get("PLAN_VERSION");
                        Number tempPlanRevision = (Number) planEffectivityMap.get("PLAN_REVISION");
                        Number tempPlanAlterations = (Number) planEffectivityMap.
                        get("PLAN_ALTERATIONS");
                        String tempEffectivityFrom = (String) planEffectivityMap
                        .get("EFF_FROM");
                        Date effectivityFromDate = (Date) planEffectivityMap
                        .get("EFF_FROM_DATE");
                        Date effectivityThroughDate = (Date) planEffectivityMap.
                        get("EFF_THRU_DATE");

                        // A row with no through date compares as open-ended.
                        if (effectivityThroughDate == null) {
                            effectivityThroughDate = SoluminaConstants.MAXIMUM_DATE;
                        }

                        // Rows without a from date are left alone.
                        if (effectivityFromDate != null) {

                            // Case 1: the new range starts after the row's start, no later than
                            // its end, and reaches or passes its end. The row is cut back to
                            // date2.
                            if ((inputEffectivityFromDate
                            		.after(effectivityFromDate))
                                    && ((inputEffectivityFromDate
                                    		.equals(effectivityThroughDate)) || (inputEffectivityFromDate
                                    		.before(effectivityThroughDate)))
                                    && ((inputEffectivityThroughDate
                                    		.equals(effectivityThroughDate)) || (inputEffectivityThroughDate
                                    				.after(effectivityThroughDate)))) {

                                sfplPlanDao.updatePlanEffectivity(tempDate2,
                                        date2, userName,
                                        planId, tempPlanVersion,
                                        tempPlanRevision, tempPlanAlterations,
                                        effectivityType, tempEffectivityFrom);

                            }

                            else if (((inputEffectivityThroughDate
                            		.equals(effectivityFromDate)) || (inputEffectivityThroughDate
                            				.after(effectivityFromDate)))
                                    && ((inputEffectivityThroughDate
                                    		.before(effectivityThroughDate)))
                                    && ((inputEffectivityFromDate
                                    		.equals(effectivityFromDate)) || (inputEffectivityFromDate
                                    				.before(effectivityFromDate)))) {

                                // Case 2: the new range covers the row's start and ends before its
                                // end. The row is deleted, and no row is written for the part
                                // after the new end.
                                sfplPlanDao.deletePlanEffectivity(planId,
                                        tempPlanVersion, tempPlanRevision,
                                        tempPlanAlterations, effectivityType,
                                        tempEffectivityFrom);
                            }

                            else if (((inputEffectivityFromDate
                            		.equals(effectivityFromDate)) || (inputEffectivityFromDate
                            				.before(effectivityFromDate)))
                                    && ((inputEffectivityThroughDate
                                    		.equals(effectivityFromDate)) || (inputEffectivityThroughDate
                                    				.after(effectivityFromDate)))
                                    && ((inputEffectivityFromDate
                                    		.equals(effectivityThroughDate)) || (inputEffectivityFromDate
                                    				.before(effectivityThroughDate)))
                                    && ((inputEffectivityThroughDate
                                    		.equals(effectivityThroughDate)) || (inputEffectivityThroughDate
                                    				.after(effectivityThroughDate)))) {

                                // Case 3: the row lies wholly inside the new range, so it is
                                // deleted.
                                sfplPlanDao.deletePlanEffectivity(planId,
                                        tempPlanVersion, tempPlanRevision,
                                        tempPlanAlterations, effectivityType,
                                        tempEffectivityFrom);

                            }

                            else if (((inputEffectivityFromDate
                            		.after(effectivityFromDate)) || (inputEffectivityFromDate
                            				.equals(effectivityFromDate)))
                                    && ((inputEffectivityFromDate.before(effectivityThroughDate)) || (inputEffectivityFromDate
                                    		.equals(effectivityThroughDate)))
                                    && ((inputEffectivityThroughDate
                                    		.after(effectivityFromDate)) || (inputEffectivityThroughDate
                                    				.equals(effectivityFromDate)))
                                    && ((inputEffectivityThroughDate
                                    		.before(effectivityThroughDate)) || (inputEffectivityThroughDate
                                    				.equals(effectivityThroughDate)))) {

                                // Case 4: the new range lies within the row. The row is cut back
                                // to date2, and no row is added for the part after the new end.
                                sfplPlanDao.updatePlanEffectivity(tempDate2,
                                        date2, userName,
                                        planId, tempPlanVersion,
                                        tempPlanRevision, tempPlanAlterations,
                                        effectivityType, tempEffectivityFrom);
                            }

                        }

                    }

                }

                Date maximumDate = null;
                maximumDate = SoluminaConstants.MAXIMUM_DATE;

                // The maximum date turns back into null here, so an open-ended range is stored
                // without a through date.
                if (inputEffectivityThroughDate.equals(maximumDate)) {
                    inputEffectivityThroughDate = null;
                }
            }

            catch (ParseException exception) {

                // A date that cannot be parsed ends the method with the application's exception
                // type, carrying only the parse message.
                logger.debug(exception.getMessage());
                throw new SoluminaException(exception.getMessage());

            }

            // The from date goes through the client shift, the start-of-day step and the server
            // shift again before it is formatted for storage.
            inputEffectivityFromDate = dateUtils
            .tzShiftToClient(inputEffectivityFromDate);
            inputEffectivityFromDate = dateUtils
            .appendStartTime(inputEffectivityFromDate);
            inputEffectivityFromDate = dateUtils
            .tzShiftToServer(inputEffectivityFromDate);
            String inputEffectivityFromString = format
            .format(inputEffectivityFromDate);
            inputEffectivityThroughDate = dateUtils
            .tzShiftToClient(inputEffectivityThroughDate);
            inputEffectivityThroughDate = dateUtils
            .appendEndTime(inputEffectivityThroughDate);
            inputEffectivityThroughDate = dateUtils
            .tzShiftToServer(inputEffectivityThroughDate);
            // Stays empty when the through date is null after the shifts, so an open-ended range
            // is stored with an empty through string.
            String inputEffectivityThroughString = StringUtils.EMPTY;

            if (inputEffectivityThroughDate != null) {
                inputEffectivityThroughString = format
                .format(inputEffectivityThroughDate);
            }

            // The new range is stored both as formatted strings and as Date values.
            sfplPlanDao.insertPlanEffectivity(planId, planVersion,
                    planRevision, planAlterations, effectivityType,
                    inputEffectivityFromString, inputEffectivityThroughString,
                    userName, inputEffectivityFromDate,
                    inputEffectivityThroughDate);
        }

    }
    
    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#autoCreateOfd(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number)
     */
	public void autoCreateOfd(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		
		// Get plan update number.
		Number planUpdateNumber = planOfd.startPlanUpdate(planId,
				"0", "PART",
		        "0", "0",
		        "0", planVersion, planRevision,
		        planAlterations, null, null,
		        null, null, null);
		
		// Check if operation row exists in planNode table.
		boolean planNodeExists = sfplPlanDao.selectPlanNodeExists(planId,planUpdateNumber);

		// Links are deleted before nodes for this update, so the graph is rebuilt from scratch on
		// every call.
		if (planNodeExists)
		{
			// deletePlanLink and Node executed.
			sfplPlanDao.deletePlanLink(planId, planUpdateNumber);
			sfplPlanDao.deletePlanNode(planId, planUpdateNumber);
		}
		
		// SFOR01 is the fixed start operation. Its key is looked up with the plan keys, and a
		// missing row ends the method with the DAO's exception.
		String operationNumber = "SFOR01";
		
		Map operationInformation = sfplPlanDao.selectOperationInformation(planId, planVersion, planRevision, planAlterations, operationNumber);
		
		Number operationKey = (Number) operationInformation.get("OPER_KEY");
		
		// Get next sequence
		String nodeId = sfplPlanDao.selectNextSfplPlanSequence();
		String userName = ContextUtil.getUsername();
		
		// Insert into PlanNode table.
		sfplPlanDao.insertPlanNode(planId, planUpdateNumber,nodeId, userName, operationKey,"Operation",operationNumber, "", NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ONE);
		
		// Get node Id corresponding to operation SFOR01
		Map planNodeInformation = sfplPlanDao.selectPlanNodeInformation(planId, planUpdateNumber, "SFOR01");
		// The start node's id and grid position become the predecessor of every link created
		// below.
		String predecessorNodeId= (String) planNodeInformation.get("NODE_ID");
		Number predecessorRow = (Number) planNodeInformation.get("NODE_ROW");
		Number predecessorColumn = (Number) planNodeInformation.get("NODE_COLUMN");
		
		// Operation description and revision
		List operationDescriptionAndRevisionList = sfplPlanDao.selectOperationDescriptionAndRevision(planId, planVersion, planRevision, planAlterations, "SFOR01");
		
		// Each returned operation gets its own node in column 2 with a fresh sequence id. Three
		// operations land at rows 1, 2 and 3 of column 2, while SFOR01 sits at row 1, column 1.
		if (operationDescriptionAndRevisionList.size() > 0)
		{
			Iterator operationDescriptionAndRevisionIterator = operationDescriptionAndRevisionList.listIterator();
			Number rowCount= NumberUtils.INTEGER_ONE;
			boolean firstRow = true;
			
			while (operationDescriptionAndRevisionIterator.hasNext())
			{
				Map operationDescriptionAndRevisionMap = (Map) operationDescriptionAndRevisionIterator.next();
				
				operationNumber= (String) operationDescriptionAndRevisionMap.get("OPER_NO");
				operationKey = (Number) operationDescriptionAndRevisionMap.get("OPER_KEY");
				String operationTitle = (String) operationDescriptionAndRevisionMap.get("OPER_TITLE");
									
				// The first row keeps 1 and each later one adds 1, so rows run 1, 2, 3 with no
				// gaps.
				if (!firstRow)
					rowCount = new Integer(rowCount.intValue() + 1);

				firstRow = false;
					
				// Get next sequence
				nodeId = sfplPlanDao.selectNextSfplPlanSequence();
					
				// Insert into PlanNode table
				sfplPlanDao.insertPlanNode(planId, planUpdateNumber,nodeId, userName, operationKey, "Operation",operationNumber, operationTitle, rowCount, new Integer(2));
				
			}
			
		}
		
		// Get successor node details from planNode table.
		List planNodeInformationList = sfplPlanDao.selectPlanNodeDetail(planId, planUpdateNumber, "SFOR01");
		
		// For each node the DAO returns, one link of type "FS" is created from the SFOR01 node,
		// carrying both grid positions and a new sequence id. The OFD is then flagged for review.
		if (planNodeInformationList.size() >0)
		{
			Iterator planNodeInformationIterator = planNodeInformationList.listIterator();
			
			while (planNodeInformationIterator.hasNext())
			{
				// Reuses the variable that held the start node, but the predecessor values were
				// copied out earlier and stay unchanged.
				planNodeInformation = (Map) planNodeInformationIterator.next();
				String successorNodeId = (String) planNodeInformation.get("NODE_ID");
				Number successorRow = (Number) planNodeInformation.get("NODE_ROW");
				Number successorColumn = (Number) planNodeInformation.get("NODE_COLUMN");
				
				
				// Get next sequence
				String linkId = sfplPlanDao.selectNextSfplPlanSequence();
	
				// Insert into PlanLink table  (Populate PREDECESSOR_NODE_ID,SUCCESSOR_NODE_ID fields in PlanLink table)
				sfplPlanDao.insertPlanLink(planId, planUpdateNumber,linkId, predecessorNodeId, successorNodeId,"FS","", predecessorRow, predecessorColumn, successorRow, successorColumn, userName);
			}
		}
		
		// Update the Plan OFD Needs Review indicator for the current Plan.
		planOfd.updatePlanOfdNeedsReview(planId, planVersion, planRevision, planAlterations, null);
		
		};
    
    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#copySubject(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number)
     */
	public void copySubject(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number fromSubjectNumber, Number toSubjectNumber) {
		
		// The user is recorded on all three copies.
		String userName = ContextUtil.getUsername();
		
		Number planUpdateNumber = planOfd.startPlanUpdate(planId,
				"0", "PART",
		        "0", "0",
		        "0", planVersion, planRevision,
		        planAlterations, null, null,
		        null, null, null);
		
		// The target number must not exist for this plan. This check takes no update number, and a
		// match raises SFOR_2.
		boolean planSubjectExists = sfplPlanDao.selectPlanSubjectExists(planId, toSubjectNumber);
		
		if (planSubjectExists)
		{
			message.raiseError("SFOR_2", toSubjectNumber.toString());
		}
		
		// Copies the subject row, then its operation links, then its part links from
		// fromSubjectNumber to toSubjectNumber, each at revision 1. No revision bump or state
		// update follows.
		sfplPlanDao.insertPlanSubject(toSubjectNumber, NumberUtils.INTEGER_ONE, userName, planId, planUpdateNumber, fromSubjectNumber);
		sfplPlanDao.insertPlanSubjectOperation(toSubjectNumber, NumberUtils.INTEGER_ONE, userName, planId, planUpdateNumber, fromSubjectNumber);
		sfplPlanDao.insertPlanSubjectPart(toSubjectNumber, NumberUtils.INTEGER_ONE, userName, planId, planUpdateNumber, fromSubjectNumber);
	}

	/**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#createPlanPre(java.lang.String, java.lang.String)
     */
	public void createPlanPre(String changeDocumentType, String changeDocumentId) {

	}

	/**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#checkComplete(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number)
     */
	public void checkComplete(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		
		// Completion is checked entirely by the planning service.
		plan.checkComplete(planId, planVersion,planRevision,planAlterations );
		
	}

    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#createPlan(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public void createPlan(String partNumber, String partChange, String planType,
        String program, String project, String plannedWorkLocation,
        Number planVersion, Number planRevision, Number planAlterations,
        String planTitle, Number plannedOrderQuantity, String plannedCustomerId,
        String model, String manufacturingIndexNumber, String planningGroup,
        String enginePartNumber, String enginePartChange, String engineGroup,
        String lowNavigationLevel, String changeDocumentType,
        String changeDocumentId, String fromPartNumber, String fromPartChange,
        String fromPartType, String fromProgram, Number fromPlanVersion,
        Number fromPlanRevision, Number fromPlanAlterations,
        String copyComponentParts, String engineType, String changeAuthority,
        String comments, String securityGroup, String moduleCode) {

        // partChange, planVersion, planRevision and planAlterations are not passed on to the next
        // overload.
        this.createPlan(partNumber, planType, program, project,
            plannedWorkLocation, planTitle, plannedOrderQuantity,
            plannedCustomerId, model, manufacturingIndexNumber, planningGroup,
            enginePartNumber, enginePartChange, engineGroup,
            lowNavigationLevel, changeDocumentType, changeDocumentId,
            fromPartNumber, fromPartChange, fromPartType, fromProgram,
            fromPlanVersion, fromPlanRevision, fromPlanAlterations,
            copyComponentParts, engineType, changeAuthority, comments,
            securityGroup, moduleCode);
    }

    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#createPlan(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.Number,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.Number,
     *      java.lang.Number, java.lang.Number, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    public void createPlan(String partNumber, String planType,
        String program, String project, String plannedWorkLocation,
        String planTitle, Number plannedOrderQuantity, String plannedCustomerId,
        String model, String manufacturingIndexNumber, String planningGroup,
        String enginePartNumber, String enginePartChange, String engineGroup,
        String lowNavigationLevel, String changeDocumentType,
        String changeDocumentId, String fromPartNumber, String fromPartChange,
        String fromPartType, String fromProgram, Number fromPlanVersion,
        Number fromPlanRevision, Number fromPlanAlterations,
        String copyComponentParts, String engineType, String changeAuthority,
        String comments, String securityGroup, String moduleCode) {

        // The three change-authority values are passed as null. manufacturingIndexNumber,
        // planningGroup, engineType, changeAuthority, comments, securityGroup and moduleCode are
        // not passed on.
        this.createPlan(partNumber, planType
            , program, project, plannedWorkLocation, planTitle
            , plannedOrderQuantity, plannedCustomerId, model, null, null, null
            , enginePartNumber, enginePartChange, engineGroup, lowNavigationLevel
            , changeDocumentType, changeDocumentId, fromPartNumber, fromPartChange
            , fromPartType, fromProgram, fromPlanVersion, fromPlanRevision
            , fromPlanAlterations, copyComponentParts);

    }

    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#createPlan(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.Number,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.Number,
     *      java.lang.Number, java.lang.Number, java.lang.String)
     */
    public void createPlan(String partNumber, String planType,
        String program, String project, String plannedWorkLocation,
        String planTitle, Number plannedOrderQuantity, String plannedCustomerId,
        String model, String chgAuthType, String chgAuthNumber,
        String chgAuthNotes, String enginePartNumber, String enginePartChange,
        String engineGroup, String lowNavigationLevel, String changeDocumentType,
        String changeDocumentId, String fromPartNumber, String fromPartChange,
        String fromPartType, String fromProgram, Number fromPlanVersion,
        Number fromPlanRevision, Number fromPlanAlterations,
        String copyComponentParts) {

    }

    /**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#changeLevel(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number)
     */
	public String changeLevel(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {

		// Returns SIGNIFICANT, INSIGNIFICANT, MINOR or null. The checks run in order, and once
		// SIGNIFICANT is set each later check is skipped except the first operation-key loop.
		Number planUpdateNumber = null;
		
		try
		{
			// A plan without an update number raises MFI_56108.
			planUpdateNumber = sfplPlanDao.selectPlanUpdateNumberValue(planId, planVersion, planRevision, planAlterations);
		}
		catch (EmptyResultDataAccessException exception)
		{
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_56108");
		}
		
        String planChangeLevel = null;
		
		try
		{
			// The SFOR01 operation counts as SIGNIFICANT when sforPlan reports it changed ("Y")
			// and its own change level is SIGNIFICANT. A missing SFOR01 row only logs.
			Map operationDescriptionMap = sfplPlanDao.selectOperationDescription(planId, planVersion, planRevision, planAlterations, "SFOR01");
			
			String operationChangeLevel = (String) operationDescriptionMap.get("OPER_CHANGE_LEVEL");
			Number operationKey = (Number) operationDescriptionMap.get("OPER_KEY");
			Number operationUpdateNumber = (Number) operationDescriptionMap.get("OPER_UPDT_NO");
			
			String changeOperation = sforPlan.changeOperation(planId, planRevision, operationKey, operationUpdateNumber);
			
			if (SoluminaUtils.stringEquals(changeOperation, "Y") && SoluminaUtils.stringEquals(operationChangeLevel, "SIGNIFICANT"))
				planChangeLevel = "SIGNIFICANT";
		}
		catch (EmptyResultDataAccessException exception)
		{
			logger.debug(exception.getMessage(), exception);
			
		}
		
		// Any operation key present in the previous revision but missing from this one makes the
		// change SIGNIFICANT. For revision 3, keys of revision 2 are checked against revision 3.
		List operationKeyList = sfplPlanDao.selectOperationKey(planId, planVersion, new Integer(planRevision.intValue() - NumberUtils.INTEGER_ONE.intValue()), planAlterations);
		
		Iterator operationKeyIterator = operationKeyList.listIterator();
		
		while (operationKeyIterator.hasNext())
		{
			Map operationKeyMap = (Map) operationKeyIterator.next();
			
			Number operationKey = (Number) operationKeyMap.get("OPER_KEY");
			
			// Check if Operation Key is not present in the operation table.
			
			boolean operationExists = sfplPlanDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operationKey);
			
			if (!operationExists)
				planChangeLevel = "SIGNIFICANT";
		}
				
		if (!SoluminaUtils.stringEquals(planChangeLevel, "SIGNIFICANT"))
		{
			// The reverse check: an operation key new in this revision, absent from the previous
			// one, also makes the change SIGNIFICANT.
			operationKeyList = sfplPlanDao.selectOperationKey(planId, planVersion, planRevision, planAlterations);
			operationKeyIterator = operationKeyList.listIterator();
			
			while (operationKeyIterator.hasNext())
			{
				Map operationKeyMap = (Map) operationKeyIterator.next();
				
				Number operationKey = (Number) operationKeyMap.get("OPER_KEY");
				boolean operationExists = sfplPlanDao.selectOperationExists(planId, planVersion, new Integer(planRevision.intValue()-1), planAlterations, operationKey);
				
				if (!operationExists)
					planChangeLevel = "SIGNIFICANT";
					
			}
		}
		
		// Check for existance of plan subject information
		
		if (!SoluminaUtils.stringEquals(planChangeLevel, "SIGNIFICANT"))
		{
			try
			{
				// The result is not used. Inside the try, an
				// IncorrectResultSizeDataAccessException from this call or the next skips the
				// subject-information check.
				sfplPlanDao.selectPlanExists(planId, planUpdateNumber );
						
				boolean planSubjectExists = sfplPlanDao.selectPlanSubjectInformationExists(planId, planUpdateNumber);
						
				if (planSubjectExists)
					planChangeLevel = "SIGNIFICANT";
				}
			catch (IncorrectResultSizeDataAccessException exception)
			{
				logger.debug(exception.getMessage(), exception);
			}
				
		}
		
		if (!SoluminaUtils.stringEquals(planChangeLevel, "SIGNIFICANT"))
		{
			// Subjects of the previous update with flag "N", for example update 6 when the current
			// one is 7, must still exist under the current update with flag "N". Any missing
			// subject makes the change SIGNIFICANT.
			List subjectNumberList = sfplPlanDao.selectSubjectNumber(planId, new Integer(planUpdateNumber.intValue() - NumberUtils.INTEGER_ONE.intValue()), "N");
			
			Iterator subjectNumberIterator = subjectNumberList.listIterator();
			
			while (subjectNumberIterator.hasNext())
			{
				Map subjectNumberMap = (Map) subjectNumberIterator.next();
				
				Number subjectNumber = (Number) subjectNumberMap.get("SUBJECT_NO");
				boolean planSubjectExists = sfplPlanDao.selectPlanSubjectExists(planId, planUpdateNumber, subjectNumber, "N");
				
				if (!planSubjectExists)
					planChangeLevel = "SIGNIFICANT";
			}
			
		}
		
		// Reached only while nothing has been set, since StringUtils.isEmpty is true for null.
		if (StringUtils.isEmpty(planChangeLevel))
		{
		
			try
			{
				Map operationDescriptionExtensionMap = sfplPlanDao.selectOperationDescription(planId, planVersion, planRevision, planAlterations, "SFOR01");
			
				String operationChangeLevel= (String) operationDescriptionExtensionMap.get("OPER_CHANGE_LEVEL");
				Number operationKey= (Number) operationDescriptionExtensionMap.get("OPER_KEY");
				Number operationUpdateNumber= (Number) operationDescriptionExtensionMap.get("OPER_UPDT_NO");
				
				String changeOperation =sforPlan.changeOperation(planId, planRevision, operationKey, operationUpdateNumber);
				// A changed SFOR01 operation with its own level INSIGNIFICANT or MINOR passes that
				// level up. Otherwise the result stays null.
				if (SoluminaUtils.stringEquals(changeOperation, "Y") &&  SoluminaUtils.stringEquals(operationChangeLevel, "INSIGNIFICANT"))
					planChangeLevel = "INSIGNIFICANT";
				else if (SoluminaUtils.stringEquals(changeOperation, "Y") &&  SoluminaUtils.stringEquals(operationChangeLevel, "MINOR"))
					planChangeLevel = "MINOR";
			}
				catch (EmptyResultDataAccessException exception)
				{
					logger.debug(exception.getMessage(), exception);
				}
							 
		}
		
		return planChangeLevel;
	}

	/**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#generateTask(java.lang.String, java.lang.String, java.lang.String)
     */
	@Override
	public void generateTask(String fromTaskId, String toTaskId,
			String queueType) {

		try
		{
			// The queue type is read before the task moves, so the edit-mode check below sees the
			// source queue.
			Map map= taskDao.selectTaskInformation(fromTaskId);
			
			String fromQueueType=(String) map.get("QUEUE_TYPE");
			
			Map planningTaskInformation = taskDao.selectPlanningTaskInformation(fromTaskId);
			
			String planId = (String)planningTaskInformation.get("PLAN_ID");
			Number planVersion = (Number)planningTaskInformation.get("PLAN_VERSION");
			Number planRevision = (Number)planningTaskInformation.get("PLAN_REVISION");
			Number planAlterations = (Number)planningTaskInformation.get("PLAN_ALTERATIONS");
			
			Map planDescription = plPlanDao.selectPlanDescription(planId, planRevision, planVersion, planAlterations) ;
			
			// The update number from the plan description keys the description flag check and
			// update, and the subject status reset at the end.
			Number planUpdateNumber = (Number) planDescription.get("PLAN_UPDT_NO");
			
			String userName= ContextUtil.getUsername();
			
			String planChangeLevel = null;
			// The edit-mode check compares the source queue type with the plan keys.
			boolean isQueueEditPLMode = plan.doesEditModeStatusExists(StringUtils.upperCase("EditModes.EDIT_PL"), fromQueueType, planId, planVersion, planRevision, planAlterations	);
			
			if (isQueueEditPLMode)
			{
				// In edit mode the steps run in order: the completion check, then the change
				// level, then OFD creation if needed, then the plan description update.
				checkComplete(planId, planVersion, planRevision, planAlterations);
				
				planChangeLevel = changeLevel(planId, planVersion, planRevision, planAlterations);
				
				// autoCreateOfd runs only when the DAO finds the description with flag "Y".
				boolean planDescriptionExists = sfplPlanDao.selectPlanDescriptionExists(planId, planUpdateNumber, "Y");
				if (planDescriptionExists)
					autoCreateOfd(planId, planVersion,planRevision, planAlterations);
				
				sfplPlanDao.updatePlanDescription(userName, planId, planUpdateNumber);
			}
			
			// The task is moved to the next queue by the planning service. The task row is then
			// read again for its new queue and status.
			plan.generatePlanTask(fromTaskId, toTaskId, queueType);
			
			Map taskInformation= taskDao.selectTaskInformation(fromTaskId);
			
			String newQueueType = (String) taskInformation.get("QUEUE_TYPE");
			String status = (String) taskInformation.get("STATUS");
			String taskType = (String) taskInformation.get("TASK_TYPE");
			
			String lastQueueType = plan.selectLastQueue(taskType, "Y");
			String taskId = null;
			// && binds tighter than ||, so this reads (not SIGNIFICANT and at the last queue and
			// ACCEPT) or MINOR. A MINOR change alone is enough, whatever the queue or status.
			// Outside edit mode planChangeLevel stays null, which counts as not SIGNIFICANT.
			if (!SoluminaUtils.stringEquals(planChangeLevel, "SIGNIFICANT") && SoluminaUtils.stringEquals(newQueueType, lastQueueType) &&  SoluminaUtils.stringEquals(status, "ACCEPT") || SoluminaUtils.stringEquals(planChangeLevel, "MINOR"))
			{
					// The workflow is completed as ACCEPT. Then every task of the same type for
					// this plan is removed, first from the planning-task table, then from the task
					// table.
					plan.completePlanWorkFlow(fromTaskId, "ACCEPT", newQueueType);
					List taskIdList = planDao.selectTaskId(planId, planVersion, planRevision, planAlterations, taskType);
					Iterator taskIdIterator = taskIdList.listIterator();
					while (taskIdIterator.hasNext())
					{
						Map taskIdMap = (Map) taskIdIterator.next();
						taskId = (String) taskIdMap.get("TASK_ID");
						sfplPlanDao.deletePlanningTask(taskId);
						orderDao.deleteTask(taskId);						
					}
			}
			
			String revisionStatus = sfplPlanDao.selectRevisionStatus(planId, planVersion, planRevision, planAlterations);
			
			// At PLAN COMPLETE, the subjects of the previous update have their status set to null.
			// For update 4 that is update 3.
			if ( SoluminaUtils.stringEquals(revisionStatus, "PLAN COMPLETE"))
				sfplPlanDao.updateSubjectStatus(null, planId, new Integer(planUpdateNumber.intValue() - NumberUtils.INTEGER_ONE.intValue()));	
			
		}
		catch ( EmptyResultDataAccessException exception)
		{
			// A missing row at any step ends the method after logging.
			logger.debug(exception.getMessage(), exception);
		}
		
	}

	/**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#attachFileToSubject(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number)
     */
	public void attachFileToSubject(String objectId, String generatingSystem,
			String obsoleteRecordFlag, String storeInDatabase,
			String insertFlag, String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number subjectNumber,
			Number subjectRevision, Number planUpdateNumber) {
		
		String oldObjectId=null;
		String obsolateFlagofSubject=null;
		// Obsolete subjects cannot receive files: "Y" raises the keyed error.
		obsolateFlagofSubject = sfplPlanDao.selectObsolateFlag(planId, subjectNumber,subjectRevision,planUpdateNumber);
		
		if ( SoluminaUtils.stringEquals(obsolateFlagofSubject, "Y")){
			message.raiseError("MFI_A05E780967E945DBA553900DD92A0218");
		}
		
		//find the old object id
		try{
		 // The current file object id of the subject. A missing row leaves it null.
		 oldObjectId = sfplPlanDao.selectSubjectFile(planId, subjectNumber, subjectRevision, planUpdateNumber);
		}
		catch (EmptyResultDataAccessException erdae)
		{
			logger.debug(erdae.getMessage(), erdae);
		}
		
		// Nothing happens when the same object id is attached again.
		if ( !(SoluminaUtils.stringEquals(objectId, oldObjectId))) {
			
			// The object id is passed as both of the first two arguments.
			file.insertFileMaster(objectId, objectId , generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag);
			
			// setSubjectFile starts its own plan update and bumps the revision before storing the
			// id.
			setSubjectFile(objectId,planId,planVersion,planRevision,planAlterations, subjectNumber);
			
			// Builds the command that opens the slide editor, for example
			// "...OBJECT_ID=F1,TESTPARAM1=TASK_GROUP+P1+1+2+0+10,...", with the plan keys and
			// subject number joined by "+".
			String command ="LinkInvoke(SideNotes(@SubConfig=SlideEdit,OBJECT_ID=" + objectId + 
					",TESTPARAM1=TASK_GROUP+" + planId + "+" + planVersion + 
					"+" + planRevision + "+" + planAlterations + "+" + subjectNumber +
					",@BlockCaption=Slide))";
			
			event.launchTool(command);
		}
	}

	/**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#setSubjectFile(java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number)
     */
	@Override
	public void setSubjectFile(String objectId, String planId,
			Number planVersion, Number planRevision, Number planAlterations,Number subjectNumber) {
		
		// Starts the plan update here, so callers need not pass an update number.
		Number planUpdateNumber = planOfd.startPlanUpdate(planId,
				"0", "PART",
		        "0", "0",
		        "0", planVersion, planRevision,
		        planAlterations, null, null,
				null, null, null);
		
		//increment the subject revision and store the file object id
		Number subjectRevision = sforPlan.updateSubjectRevision(planId, planUpdateNumber, subjectNumber);
		
		// The file id is stored at the revision just created. A null objectId clears the subject's
		// file.
		sfplPlanDao.updateSubjectFile(planId,subjectNumber,subjectRevision,planUpdateNumber,objectId);
		
		//update subject state
		updateSubjectState(planId,planUpdateNumber,subjectNumber);
						
	}

	/**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#removeFileFromSubject(java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number)
     */
	public void removeFileFromSubject(String objectId, String planId,
			Number planVersion, Number planRevision, Number planAlterations,Number subjectNumber) {
		// Delegates with null subject revision and update number for the obsolete-flag lookup.
		removeFileFromSubject(objectId, planId, planVersion,
			planRevision, planAlterations, subjectNumber, null, null);
	}
	public void removeFileFromSubject(String objectId, String planId,
			Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber, Number subjectRevision, Number planUpdateNumber) {
		
		String obsolateFlagofSubject=null;
		// Obsolete subjects cannot lose their file either. "Y" raises the keyed error.
		obsolateFlagofSubject = sfplPlanDao.selectObsolateFlag(planId, subjectNumber,subjectRevision,planUpdateNumber);
		
		if ( SoluminaUtils.stringEquals(obsolateFlagofSubject, "Y")){
			message.raiseError("MFI_B9D8F38585F94B548A90DF382A30A669");
		}
		
		// Clearing goes through setSubjectFile with null, so it also bumps the revision and moves
		// the subject to IN EDIT.
		setSubjectFile(null,planId,planVersion,planRevision,planAlterations,subjectNumber);
		
		try{
			// The slide is deleted only after the subject no longer points to it.
			htReferenceTextDao.deleteSlide(objectId);
		}
		catch (DataIntegrityViolationException dive)
		{
			// An integrity violation from the delete is logged and ignored.
			logger.debug(dive.getMessage(), dive);
		} 
		catch (Exception e){
			// An exception whose text contains this message key is only logged. Any other is
			// rethrown as the application's exception with its message, without the original
			// cause.
			if ( StringUtils.contains(e.toString(), "MFI_13723D18042F16BDE0440003BA560E35")){
				logger.debug(e.getMessage(), e);
			}
			else {
				throw new SoluminaException(e.getMessage());
			}
		}
	}

	/**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#copySubjectPart(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String)
     */
	public void copySubjectPart(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number toSubjectNumber, String fromSubjectNoString) {
		
	    // The user is recorded on each copied part row.
	    String userName = ContextUtil.getUsername();

        // Target subject number is mandatory
        validator.checkIsNull(toSubjectNumber, "SFOR_10");

        // Source subject numbers are given as one ";" separated string.
        String[] fromSubjectNumbers = parse.parse(fromSubjectNoString
            , ";", "Y");

        // The target's revision bump, state update and inserts all use this update number.
        Number planUpdateNumber = planOfd.startPlanUpdate(planId
            , "0", "PART"
            , "0", "0"
            , "0", planVersion, planRevision
            , planAlterations, null, null, null, null, null);

        // The target subject's guard with flag "Y" raises SFOR_8 on a match, as insertSubjectPart
        // does.
        boolean planSubjectExists = planDao.selectPlanSubjectExists(planId
            , planUpdateNumber, toSubjectNumber, "Y");

        if (planSubjectExists) {
            message.raiseError("SFOR_8");
        }

        // The target's revision is bumped and its state set once, before any part is copied, even
        // when no source part exists.
        sforPlan.updateSubjectRevision(planId, planUpdateNumber, toSubjectNumber);
        updateSubjectState(planId, planUpdateNumber, toSubjectNumber);

        for (int i = 0; i < fromSubjectNumbers.length; i++) {
            // NumberUtils.createNumber turns "10" into an Integer 10. A non-numeric entry throws
            // NumberFormatException.
            Number fromSubjectNumber = NumberUtils.createNumber(fromSubjectNumbers[i]);

            // Source parts are read by version, revision and alterations, not by update number.
            List planSubjectPartsList = sfplPlanDao.selectPlanSubjectParts(
                planId, planVersion, planRevision, planAlterations, fromSubjectNumber);

            if (planSubjectPartsList.size() > 0) {
                Iterator planSubjectPartsIterator = planSubjectPartsList.listIterator();

                while (planSubjectPartsIterator.hasNext()) {
                    Map planSubjectPartsInformation =
                        (Map) planSubjectPartsIterator.next();

                    // Part number, part change and item id are uppercased before the checks and
                    // the insert.
                    String partNumber =
                        StringUtils.upperCase((String) planSubjectPartsInformation
                            .get("PART_NO"));

                    String partChange =
                        StringUtils.upperCase((String) planSubjectPartsInformation
                            .get("PART_CHG"));

                    String itemId = StringUtils.upperCase(
                        (String) planSubjectPartsInformation
                            .get("ITEM_ID"));

                    String partTitle = (String) planSubjectPartsInformation
                        .get("PART_TITLE");

                    // Each part must still exist as an item, or SFOR_34 is raised with its number.
                    boolean itemDescriptionExists =
                        sfplPlanDao.selectItemDescriptionExists(partNumber
                            , partChange);

                    if (!itemDescriptionExists) {
                        // show error message
                        message.raiseError("SFOR_34", partNumber);

                    }

                    try {

                        // "COPY_TASK_GROUP_PART" goes in the argument that insertSubjectPart fills
                        // with null.
                        sfplPlanDao.insertPlanSubjectPart(planId, planUpdateNumber
                            , toSubjectNumber, itemId, userName, "COPY_TASK_GROUP_PART"
                            , partNumber, partChange, partTitle);
                    }
                    catch (DataIntegrityViolationException ex) {

                        // A part rejected by a database integrity constraint is logged and
                        // skipped, and the loop goes on with the next part.
                        logger.debug(ex.getMessage(), ex);

                    }

                }
            }
        }
    }

    /**
     * update subject state
     *
     * @param planId
     * @param planUpdateNumber
     * @param subjectNumber
     */
    protected void updateSubjectState(String planId, Number planUpdateNumber,
        Number subjectNumber) {

        // Reads the subject's revision and edit state under the given update.
        Map subjectStateMap = sfplPlanDao.selectSubjectState(planId
            , planUpdateNumber, subjectNumber);

        Number subjectRevision
                 = (Number) subjectStateMap.get("SUBJECT_REV");
        String subjectState
            = (String) subjectStateMap.get("SUBJECT_STATE");

        // An empty or null state counts as NO EDIT.
        subjectState = StringUtils.defaultIfEmpty(subjectState, "NO EDIT");
        // Only NO EDIT moves to IN EDIT. Any other state, IN EDIT included, is left alone, so
        // repeated calls write at most once.
        if (SoluminaUtils.stringEquals(subjectState, "NO EDIT")) {
            subjectState = "IN EDIT";
            // The revision just read keys the write, so this runs after any revision bump by the
            // caller.
            sfplPlanDao.updateSubjectState(subjectState, planId
                , planUpdateNumber, subjectNumber, subjectRevision);
        }
    }

	/**
     * @see com.alvotor.solumina.sfor.application.ISfplPlan#taskGroupValidation(java.lang.String)
     */
	public boolean taskGroupValidation(String fromTaskGroup) {
		
		// StringUtils.isNumeric accepts digits only: "12" passes, while "1.5", "-1" and null fail.
		// An empty string passes.
		if (!StringUtils.isNumeric(fromTaskGroup))
		{
			//show error message
			message.raiseError("MFI_50053");
		}
		
		// There is no false path: whenever the method returns, the value is true.
		return true;
	}
    /**
     * Sets the value of sfplPlanDao.
     *
     * @param sfplPlanDao The value for sfplPlanDao.
     */
    public void setSfplPlanDao(ISfplPlanDao sfplPlanDao) {
        // Each collaborator has a plain setter with no null check. Every field a method uses must
        // be set before that method runs.
        this.sfplPlanDao = sfplPlanDao;
    }

    /**
     * Sets the value of plan.
     *
     * @param plan The value for plan.
     */
    public void setPlan(IPlan plan) {
        this.plan = plan;
    }

    /**
     * Sets the value of planDao.
     *
     * @param planDao The value for planDao.
     */
    public void setPlanDao(IPlanDao planDao) {
        this.planDao = planDao;
    }

    /**
     * Sets the value of parse.
     *
     * @param parse The value for parse.
     */
    public void setParse(IParse parse) {
        this.parse = parse;
    }

    /**
     * Sets the value of validator.
     *
     * @param validator The value for validator.
     */
    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    /**
     * Sets the value of sforPlan.
     *
     * @param sforPlan The value for sforPlan.
     */
    public void setSforPlan(com.alvotor.solumina.sfor.application.IPlan sforPlan) {
        this.sforPlan = sforPlan;
    }

    /**
     * Sets the value of dateUtils.
     *
     * @param dateUtils The value for dateUtils.
     */
    public void setDateUtils(IDateUtils dateUtils) {
        this.dateUtils = dateUtils;
    }

    /**
     * Sets the value of planOfd.
     *
     * @param planOfd The value for planOfd.
     */
    public void setPlanOfd(IPlanOfd planOfd) {
        this.planOfd = planOfd;
    }

    /**
     * Sets the value of plPlanDao.
     *
     * @param plPlanDao The value for plPlanDao.
     */
    public void setPlPlanDao(com.alvotor.solumina.sfpl.dao.IPlanDao plPlanDao) {
        this.plPlanDao = plPlanDao;
    }

    /**
     * Sets the value of taskDao.
     *
     * @param taskDao The value for taskDao.
     */
    public void setTaskDao(ITaskDao taskDao) {
        this.taskDao = taskDao;
    }

    /**
     * Sets the value of orderDao.
     *
     * @param orderDao The value for orderDao.
     */
    public void setOrderDao(IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

    /**
     * Sets the value of htReferenceTextDao.
     *
     * @param htReferenceTextDao The value for htReferenceTextDao.
     */
    public void setHtReferenceTextDao(IHtReferenceTextDao htReferenceTextDao) {
        this.htReferenceTextDao = htReferenceTextDao;
    }

    /**
     * Sets the value of file.
     *
     * @param file The value for file.
     */
    public void setFile(IFile file) {
        this.file = file;
    }

	/**
	 * @return itemDao value of the field to return
	 */
	public IItemDao getItemDao() {
		// itemDao is the only collaborator that also has a getter.
		return itemDao;
	}

	/**
	 * @param itemDao value of the field to set
	 */
	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}


}
