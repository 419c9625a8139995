package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAlphaNumeric;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IInspectionChecklistDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;
import java.util.Date;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class InspectionPlanImpl implements IInspectionPlan {

	private Log logger = LogFactory.getLog(this.getClass());

	// Injected objects
	private IMessage message = null;
	private IInspectionPlanDao inspectionPlanDao = null;
	private IEvent event = null;
	private IValidator validator = null;
	private IInspectionChecklistDao inspectionChecklistDao = null;
	private IInspectionStepDao inspectionStepDao = null;

	@Reference
	private IAlphaNumeric alphaNumeric = null;

	/**
	 * This overload accepts includeInAuditFlag and includeInSkipLotFlag but drops both when it
	 * delegates. Neither value reaches storage.
	 */
	@Override
	public void insertInspectionPlanInspectionStep(String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionStepId,
			String inspectionStepName, String inspectionStepDescription,
			String stepNumber, Number executionOrder, Number leadTime,
			String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String includeInAuditFlag,
                                           String checkListFlag, String faiOnlyStateFlag,
			String includeInSkipLotFlag, String failureFlag,
                                           String optionalFlag, String applyRandomFlag,
                                           String allowOverrideFlag, String priority, String certificate,
                                           String planType, String ucfInspectionPlanInspStepVch1, String ucfInspectionPlanInspStepVch2,
                                           String ucfInspectionPlanInspStepVch3, String ucfInspectionPlanInspStepVch4,
                                           String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6,
                                           String ucfInspectionPlanInspStepVch7, String ucfInspectionPlanInspStepVch8,
                                           String ucfInspectionPlanInspStepVch9, String ucfInspectionPlanInspStepVch10,
                                           String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12,
                                           String ucfInspectionPlanInspStepVch13, String ucfInspectionPlanInspStepVch14,
                                           String ucfInspectionPlanInspStepVch15, Number ucfInspectionPlanInspStepNumber1,
                                           Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3,
                                           Number ucfInspectionPlanInspStepNumber4, Number ucfInspectionPlanInspStepNumber5,
                                           Date ucfInspectionPlanInspStepDate1, Date ucfInspectionPlanInspStepDate2,
                                           Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4,
                                           Date ucfInspectionPlanInspStepDate5,
                                           String ucfInspectionPlanInspStepFlag1,
                                           String ucfInspectionPlanInspStepFlag2, String ucfInspectionPlanInspStepFlag3,
                                           String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5,
                                           String ucfInspectionPlanInspStepVch2551, String ucfInspectionPlanInspStepVch2552,
                                           String ucfInspectionPlanInspStepVch2553, String ucfInspectionPlanInspStepVch40001,
                                           String ucfInspectionPlanInspStepVch40002) {

		this.insertInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
				inspectionStepName, inspectionStepDescription, stepNumber, executionOrder, leadTime,
				enforceInspItemSequenceFlag, subComponentPartFlag, applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag,
				failureFlag, optionalFlag, applyRandomFlag, allowOverrideFlag, priority, certificate,
				planType, ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3,
				ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6,
				ucfInspectionPlanInspStepVch7, ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9,
				ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12,
				ucfInspectionPlanInspStepVch13, ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15,
				ucfInspectionPlanInspStepNumber1, ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3,
				ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1,
				ucfInspectionPlanInspStepDate2, ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4,
				ucfInspectionPlanInspStepDate5, ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2,
				ucfInspectionPlanInspStepFlag3, ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5,
				ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553,
                ucfInspectionPlanInspStepVch40001, ucfInspectionPlanInspStepVch40002);
	}

	/**
	 * This overload leaves out includeComponentInspection and passes null, which the full overload
	 * then stores as "N".
	 */
	@Override
	public void insertInspectionPlanInspectionStep(String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionStepId,
			String inspectionStepName, String inspectionStepDescription,
			String stepNumber, Number executionOrder, Number leadTime,
			String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String checkListFlag,
                                            String faiOnlyStateFlag, String failureFlag, String optionalFlag,
                                            String applyRandomFlag, String allowOverrideFlag, String priority, String certificate,
                                            String planType, String ucfInspectionPlanInspStepVch1, String ucfInspectionPlanInspStepVch2,
                                            String ucfInspectionPlanInspStepVch3, String ucfInspectionPlanInspStepVch4,
                                            String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6,
                                            String ucfInspectionPlanInspStepVch7, String ucfInspectionPlanInspStepVch8,
                                            String ucfInspectionPlanInspStepVch9, String ucfInspectionPlanInspStepVch10,
                                            String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12,
                                            String ucfInspectionPlanInspStepVch13, String ucfInspectionPlanInspStepVch14,
                                            String ucfInspectionPlanInspStepVch15, Number ucfInspectionPlanInspStepNumber1,
                                            Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3,
                                            Number ucfInspectionPlanInspStepNumber4, Number ucfInspectionPlanInspStepNumber5,
                                            Date ucfInspectionPlanInspStepDate1, Date ucfInspectionPlanInspStepDate2,
                                            Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4,
                                            Date ucfInspectionPlanInspStepDate5,
                                            String ucfInspectionPlanInspStepFlag1,
                                            String ucfInspectionPlanInspStepFlag2, String ucfInspectionPlanInspStepFlag3,
                                            String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5,
                                            String ucfInspectionPlanInspStepVch2551, String ucfInspectionPlanInspStepVch2552,
                                            String ucfInspectionPlanInspStepVch2553, String ucfInspectionPlanInspStepVch40001,
                                            String ucfInspectionPlanInspStepVch40002) {

		this.insertInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
				inspectionStepName, inspectionStepDescription, stepNumber, executionOrder, leadTime,
				enforceInspItemSequenceFlag, subComponentPartFlag, applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag,
				failureFlag, optionalFlag, applyRandomFlag, allowOverrideFlag, priority, certificate, planType,
                null, ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3,
				ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6,
				ucfInspectionPlanInspStepVch7, ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9,
				ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12,
				ucfInspectionPlanInspStepVch13, ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15,
				ucfInspectionPlanInspStepNumber1, ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3,
				ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1,
				ucfInspectionPlanInspStepDate2, ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4,
				ucfInspectionPlanInspStepDate5, ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2,
				ucfInspectionPlanInspStepFlag3, ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5,
                ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553,
                ucfInspectionPlanInspStepVch40001, ucfInspectionPlanInspStepVch40002);
	}

    /**
     * Full insert: checks the create privilege and the step parameters, turns blank flags into
     * "N", maps the failure-mode label to a one-letter code, and then writes the plan-step row.
     * When checkListFlag is "Y", or the plan's document type is "Audit Plan" or "CA Investigation
     * Plan", it first creates a new inspection step under a fresh id. The caller's
     * inspectionStepId is used only on the other path.
     */
    @Override
    public void insertInspectionPlanInspectionStep(String inspectionPlanId,
                                                   Number inspectionPlanRevision, String inspectionStepId,
                                                   String inspectionStepName, String inspectionStepDescription,
                                                   String stepNumber, Number executionOrder, Number leadTime,
                                                   String enforceInspItemSequenceFlag, String subComponentPartFlag,
                                                   String applySeverityRuleFlag, String checkListFlag,
                                                   String faiOnlyStateFlag, String failureFlag, String optionalFlag,
                                                   String applyRandomFlag, String allowOverrideFlag, String priority, String certificate,
                                                   String planType,String includeComponentInspection, String ucfInspectionPlanInspStepVch1, String ucfInspectionPlanInspStepVch2,
                                                   String ucfInspectionPlanInspStepVch3, String ucfInspectionPlanInspStepVch4,
                                                   String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6,
                                                   String ucfInspectionPlanInspStepVch7, String ucfInspectionPlanInspStepVch8,
                                                   String ucfInspectionPlanInspStepVch9, String ucfInspectionPlanInspStepVch10,
                                                   String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12,
                                                   String ucfInspectionPlanInspStepVch13, String ucfInspectionPlanInspStepVch14,
                                                   String ucfInspectionPlanInspStepVch15, Number ucfInspectionPlanInspStepNumber1,
                                                   Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3,
                                                   Number ucfInspectionPlanInspStepNumber4, Number ucfInspectionPlanInspStepNumber5,
                                                   Date ucfInspectionPlanInspStepDate1, Date ucfInspectionPlanInspStepDate2,
                                                   Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4,
                                                   Date ucfInspectionPlanInspStepDate5, String ucfInspectionPlanInspStepFlag1,
                                                   String ucfInspectionPlanInspStepFlag2, String ucfInspectionPlanInspStepFlag3,
                                                   String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5,
                                                   String ucfInspectionPlanInspStepVch2551, String ucfInspectionPlanInspStepVch2552,
                                                   String ucfInspectionPlanInspStepVch2553, String ucfInspectionPlanInspStepVch40001,
                                                   String ucfInspectionPlanInspStepVch40002) {
        validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
        String created_by = ContextUtil.getUsername();

        this.validateInspectionStepParamsBeforeInsert(inspectionPlanId, inspectionPlanRevision,
                inspectionStepId, inspectionStepName, stepNumber, executionOrder, leadTime, priority);

        // Only the exact labels "Reject", "Escape" and "Neither" map to R, E and N. Any other
        // value, including an already-coded "R", becomes empty here and then defaults to "N"
        // below.
        String failureFlagToPass = StringUtils.EMPTY;
        if ( SoluminaUtils.stringEquals(failureFlag,"Reject") ) {
            failureFlagToPass = "R";
        } else if ( SoluminaUtils.stringEquals(failureFlag,"Escape") ) {
            failureFlagToPass = "E";
        } else if ( SoluminaUtils.stringEquals(failureFlag,"Neither") )  {
            failureFlagToPass = "N";
        }

        // Blank flags are stored as "N". The other flags, such as optionalFlag, are passed through
        // unchanged, including when they are null.
        if ( StringUtils.isEmpty(subComponentPartFlag) ) {
            subComponentPartFlag = "N";
        }

        if ( StringUtils.isEmpty(failureFlagToPass) ) {
            failureFlagToPass = "N";
        }

        if (StringUtils.isEmpty(applyRandomFlag) ) {
            applyRandomFlag = "N";
        }

        if (StringUtils.isEmpty(checkListFlag) ) {
            checkListFlag = "N";
        }
        if (StringUtils.isEmpty(includeComponentInspection) ) {
            includeComponentInspection = "N";
        }

        // The document type decides whether a new step row is created below. It is read before the
        // try block, so a failure here is not converted into the duplicate-step error.
        Map<String,Object> inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanInformation(
                inspectionPlanId, inspectionPlanRevision);
        String documentType = (String) inspectionPlanInfo.get("DOC_TYPE");

        try {

            if ( SoluminaUtils.stringEquals(checkListFlag,"Y") ) {

                // A checklist step always gets a new id here. The incoming inspectionStepId is
                // discarded, so a checklist is never linked to an existing step.
                inspectionStepId = inspectionChecklistDao.getNextSequence();
                inspectionStepDao.insertInspectionStep(inspectionStepId, inspectionStepName,
                        inspectionStepDescription, certificate, "Checklist", created_by, "N");

            } else if ( StringUtils.equalsIgnoreCase(documentType, "Audit Plan") ||
                    StringUtils.equalsIgnoreCase(documentType, "CA Investigation Plan") ) {

                // Step names are unique per plan and revision only for Audit and CA Investigation
                // plans. A duplicate name raises an error before any sequence value is used or any
                // row is written.
                boolean inspectionStepExists = inspectionPlanDao.selectInspPlanInspStepExists(
                        inspectionStepName, inspectionPlanId, inspectionPlanRevision);
                if (inspectionStepExists) {
                    message.raiseError("MFI_50056", inspectionStepName);
                }
                inspectionStepId = inspectionChecklistDao.getNextSequence();
                // Only the two document types that reach this branch are possible here. Any value
                // that is not "Audit Plan" yields "CA Investigation".
                String stepType = StringUtils.equalsIgnoreCase(
                        documentType, "Audit Plan") ?
                        "Audit" : "CA Investigation";
                inspectionStepDao.insertInspectionStep(inspectionStepId, inspectionStepName,
                        inspectionStepDescription, certificate, stepType, created_by, "N");
            }

            // This step runs for every path. For ordinary plans the caller's inspectionStepId must
            // already refer to an existing step.
            inspectionPlanDao.insertInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
                    stepNumber, executionOrder, enforceInspItemSequenceFlag, subComponentPartFlag,
                    applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag,
                    failureFlagToPass, optionalFlag, applyRandomFlag, allowOverrideFlag,
                    created_by, priority, leadTime, certificate, includeComponentInspection,
                    ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3,
                    ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6,
                    ucfInspectionPlanInspStepVch7, ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9,
                    ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12,
                    ucfInspectionPlanInspStepVch13, ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15,
                    ucfInspectionPlanInspStepNumber1, ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3,
                    ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5,
                    ucfInspectionPlanInspStepDate1, ucfInspectionPlanInspStepDate2, ucfInspectionPlanInspStepDate3,
                    ucfInspectionPlanInspStepDate4, ucfInspectionPlanInspStepDate5,
                    ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2, ucfInspectionPlanInspStepFlag3,
                    ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5,
                    ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553,
                    ucfInspectionPlanInspStepVch40001, ucfInspectionPlanInspStepVch40002);

        } catch (DataIntegrityViolationException exception) {
            logger.debug(exception.getMessage(),exception);
            message.raiseError(
                    "MFI_6A47952F2D644EF3BADD9AA34BF0ABC1", inspectionStepName);
        }

        // This checks the defaulted flag, so a blank input never adds these items.
        // inspectionStepId is the freshly generated checklist step id at this point, not the one
        // the caller passed.
        if (SoluminaUtils.stringEquals(checkListFlag, "Y")) {
            String inspectionItemId = inspectionChecklistDao.getNextSequence();

            // Each call draws its own id from getNextSequence, so END CHECKLIST and HOLD CHECKLIST
            // never share an item id.
            inspectionPlanDao.insertEndChecklistInspItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
                    inspectionItemId, "END CHECKLIST", "CHECKLISTITEM", "END CHECKLIST",
                    SoluminaConstants.END_CHECKLIST_EXE_ORDER, "AUTHORING", "N", created_by,
                    "N/A", "N/A", "M", null, null, null, null, null, null, null, null,
                    null, null, null, null, "CHECKLISTITEM");

            inspectionItemId = inspectionChecklistDao.getNextSequence();

            // 'HOLD CHECKLIST' item should have execution order one less than 'END CHECKLIST' item
            inspectionPlanDao.insertEndChecklistInspItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
                    inspectionItemId, "HOLD CHECKLIST", "CHECKLISTITEM", "HOLD CHECKLIST",
                    SoluminaConstants.END_CHECKLIST_EXE_ORDER.intValue() - 1, "AUTHORING", "N", created_by,
                    "N/A", "N/A", "M",  null, null, null, null, null, null, null, null,
                    null, null, null, null, "CHECKLISTITEM");

        }

		// This runs only after every insert has gone through. A raised error, including one from
		// the duplicate-name or integrity checks, skips the refresh.
		event.refreshTool();
	}

	/**
	 * Rejects bad input before anything is written. Each check raises through message.raiseError,
	 * so the first failing rule stops the insert. executionOrder and leadTime may be null, and
	 * their checks are then skipped.
	 */
	void validateInspectionStepParamsBeforeInsert(String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionStepId,
			String inspectionStepName, String stepNumber,
			Number executionOrder, Number leadTime,
			String priority) {

        if (executionOrder != null) {
            validator.checkIsValueLessThanZero("MFI_C5260967B928452A8B511A824A949664", executionOrder);
        }

        // A lead time of zero is rejected as well. Because of intValue(), a fraction such as 0.5
        // truncates to 0 and is rejected too.
        if (leadTime != null && leadTime.intValue() <= 0) {
            message.raiseError("MFI_2D76C046C24543BD859E4705BD8950D7");
        }

        // The step number must be unique within this plan and revision.
        boolean stepExist = inspectionPlanDao.inspectionPlanStepNoExists(inspectionPlanId, inspectionPlanRevision, stepNumber);
        if (stepExist) {
            message.raiseError("MFI_7BEF590D7365463699AAAD99574EA15D");
        }

        boolean executionOrderExists = false;

        // When the step being added is itself one of the authorization steps, its execution order
        // must not collide with an existing step of that kind.
        if (SoluminaUtils.stringEquals(inspectionStepId,"AUTHORIZATION_TO_SHIP")) {
            executionOrderExists = inspectionPlanDao.selectExecutionOrderExists(
                    inspectionPlanId, inspectionPlanRevision, "AUTHORIZATION_TO_SHIP", executionOrder);
            if (executionOrderExists) {
                message.raiseError("MFI_C99F665B9112433CABF652FAF24E6DE7", inspectionStepName);
            }
        }

        if (SoluminaUtils.stringEquals(inspectionStepId,"AUTHORIZATION_TO_STOCK")) {
            executionOrderExists = inspectionPlanDao.selectExecutionOrderExists(
                    inspectionPlanId, inspectionPlanRevision, "AUTHORIZATION_TO_STOCK", executionOrder);
            if (executionOrderExists) {
                message.raiseError("MFI_C99F665B9112433CABF652FAF24E6DE7", inspectionStepName);
            }
        }

        // The execution order of AUTHORIZATION_TO_SHIP is reserved. An empty result means the plan
        // has no such step, which is not an error, so it is only logged.
        try {

            Number atsExecutionOrder = inspectionPlanDao.selectInspectionStepExecutionOrder(
                    inspectionPlanId, inspectionPlanRevision, "AUTHORIZATION_TO_SHIP");
            if (atsExecutionOrder != null && executionOrder != null) {
                // The values are compared with doubleValue so that different Number subclasses
                // holding the same value, such as Integer 5 and BigDecimal 5.0, still count as
                // equal.
                if (atsExecutionOrder.doubleValue() == executionOrder.doubleValue()) {
                    String atsStepName = inspectionPlanDao.selectInspectionStepName("AUTHORIZATION_TO_SHIP");
                    message.raiseError("MFI_95B17707BC97463D82E02616474481B2", executionOrder.toString(), atsStepName);
                }
            }
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(),exception);
        }

        // This is the same reservation check as above, applied to AUTHORIZATION_TO_STOCK.
        try {

            Number atsExecutionOrder = inspectionPlanDao.selectInspectionStepExecutionOrder(
                    inspectionPlanId, inspectionPlanRevision, "AUTHORIZATION_TO_STOCK");
            if (atsExecutionOrder != null && executionOrder != null) {
                if (atsExecutionOrder.doubleValue() == executionOrder.doubleValue()) {
                    String atsStepName = inspectionPlanDao.selectInspectionStepName("AUTHORIZATION_TO_STOCK");
                    message.raiseError("MFI_95B17707BC97463D82E02616474481B2", executionOrder.toString(), atsStepName);
                }
            }
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(),exception);
        }

        // These are the characters that priority may not contain. The string is passed as-is to
        // hasSpecialCharacter, and only a "Y" result is treated as an error.
        String specialCharacterArray = "!@#$%^&*()+-=<>?\"'.,{}|\\][`?/";

        String hasSpecialCharacter = alphaNumeric.hasSpecialCharacter(priority, specialCharacterArray);
        if (SoluminaUtils.stringEquals(hasSpecialCharacter,"Y")) {
            message.raiseError("MFI_87900");
        }

    }
}
