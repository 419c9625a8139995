package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;
import java.util.Date;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class InspectionPlanImpl implements IInspectionPlan{
	/**
	 * The logger is named after the runtime class, so a subclass logs under its own name.
	 */
	private Log logger = LogFactory.getLog(((Object) this).getClass());
	/**
	 * These collaborators start as null and are dereferenced on every call to the full update, so
	 * all of them must be assigned before it is used.
	 */
	private IMessage message = null;
	private IInspectionPlanDao inspectionPlanDao = null;
	private IEvent event = null;
	private IValidator validator = null;
	private IInspectionStepDao inspectionStepDao = null;
	public void updateInspectionPlanInspectionStep(String inspectionPlanId,
			Number revision, String inspectionStepId, String stepName,
			String stepDescription, String stepNumber,
			Number executionOrder, Number predefinedTimes,
			String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String includeInAuditFlag,
			String checkListFlag, String faiOnlyStateFlag,
			String includeInSkipLotFlag, String failureFlag,
			String optionalFlag, String applyRandomFlag,
			String allowOverrideFlag, String priority, String certificate,
			String ucfInspectionPlanInspStepVch1,
			String ucfInspectionPlanInspStepVch2,
			String ucfInspectionPlanInspStepVch3,
			String ucfInspectionPlanInspStepVch4,
			String ucfInspectionPlanInspStepVch5,
			String ucfInspectionPlanInspStepVch6,
			String ucfInspectionPlanInspStepVch7,
			String ucfInspectionPlanInspStepVch8,
			String ucfInspectionPlanInspStepVch9,
			String ucfInspectionPlanInspStepVch10,
			String ucfInspectionPlanInspStepVch11,
			String ucfInspectionPlanInspStepVch12,
			String ucfInspectionPlanInspStepVch13,
			String ucfInspectionPlanInspStepVch14,
			String ucfInspectionPlanInspStepVch15,
			Number ucfInspectionPlanInspStepNumber1,
			Number ucfInspectionPlanInspStepNumber2,
			Number ucfInspectionPlanInspStepNumber3,
			Number ucfInspectionPlanInspStepNumber4,
			Number ucfInspectionPlanInspStepNumber5,
			Date ucfInspectionPlanInspStepDate1,
			Date ucfInspectionPlanInspStepDate2,
			Date ucfInspectionPlanInspStepDate3,
			Date ucfInspectionPlanInspStepDate4,
			Date ucfInspectionPlanInspStepDate5,
			String ucfInspectionPlanInspStepFlag1,
			String ucfInspectionPlanInspStepFlag2,
			String ucfInspectionPlanInspStepFlag3,
			String ucfInspectionPlanInspStepFlag4,
			String ucfInspectionPlanInspStepFlag5,
			String ucfInspectionPlanInspStepVch2551,
			String ucfInspectionPlanInspStepVch2552,
			String ucfInspectionPlanInspStepVch2553,
			String ucfInspectionPlanInspStepVch40001,
			String ucfInspectionPlanInspStepVch40002) {
		// This overload passes null for includeComponentInspection, so the full update defaults
		// that value to "N". A null here also skips the randomization-rule deletion branch, even
		// when applyRandomFlag is "N".
		updateInspectionPlanInspectionStep(inspectionPlanId, revision, inspectionStepId, stepName, stepDescription, 
				stepNumber, executionOrder, predefinedTimes, enforceInspItemSequenceFlag, subComponentPartFlag, 
				applySeverityRuleFlag, includeInAuditFlag, checkListFlag, faiOnlyStateFlag, includeInSkipLotFlag, 
				failureFlag, optionalFlag, applyRandomFlag, allowOverrideFlag, priority, certificate, null,
				ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3, 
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
	public void updateInspectionPlanInspectionStep(String inspectionPlanId,
			Number revision, String inspectionStepId, String stepName,
			String stepDescription, String stepNumber,
			Number executionOrder, Number predefinedTimes,
			String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String includeInAuditFlag,
			String checkListFlag, String faiOnlyStateFlag,
			String includeInSkipLotFlag, String failureFlag,
			String optionalFlag, String applyRandomFlag,
			String allowOverrideFlag, String priority, String certificate, String includeComponentInspection,
			String ucfInspectionPlanInspStepVch1,
			String ucfInspectionPlanInspStepVch2,
			String ucfInspectionPlanInspStepVch3,
			String ucfInspectionPlanInspStepVch4,
			String ucfInspectionPlanInspStepVch5,
			String ucfInspectionPlanInspStepVch6,
			String ucfInspectionPlanInspStepVch7,
			String ucfInspectionPlanInspStepVch8,
			String ucfInspectionPlanInspStepVch9,
			String ucfInspectionPlanInspStepVch10,
			String ucfInspectionPlanInspStepVch11,
			String ucfInspectionPlanInspStepVch12,
			String ucfInspectionPlanInspStepVch13,
			String ucfInspectionPlanInspStepVch14,
			String ucfInspectionPlanInspStepVch15,
			Number ucfInspectionPlanInspStepNumber1,
			Number ucfInspectionPlanInspStepNumber2,
			Number ucfInspectionPlanInspStepNumber3,
			Number ucfInspectionPlanInspStepNumber4,
			Number ucfInspectionPlanInspStepNumber5,
			Date ucfInspectionPlanInspStepDate1,
			Date ucfInspectionPlanInspStepDate2,
			Date ucfInspectionPlanInspStepDate3,
			Date ucfInspectionPlanInspStepDate4,
			Date ucfInspectionPlanInspStepDate5,
			String ucfInspectionPlanInspStepFlag1,
			String ucfInspectionPlanInspStepFlag2,
			String ucfInspectionPlanInspStepFlag3,
			String ucfInspectionPlanInspStepFlag4,
			String ucfInspectionPlanInspStepFlag5,
			String ucfInspectionPlanInspStepVch2551,
			String ucfInspectionPlanInspStepVch2552,
			String ucfInspectionPlanInspStepVch2553,
			String ucfInspectionPlanInspStepVch40001,
			String ucfInspectionPlanInspStepVch40002) {
	// This overload takes includeInAuditFlag and includeInSkipLotFlag, but it does not pass them
	// on. The overload it calls has no parameters for them, so neither value reaches the update.
	// includeComponentInspection is passed through unchanged.
	updateInspectionPlanInspectionStep(inspectionPlanId, revision, inspectionStepId, stepName, stepDescription, 
			stepNumber, executionOrder, predefinedTimes, enforceInspItemSequenceFlag, subComponentPartFlag, 
			applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag,failureFlag, optionalFlag, applyRandomFlag,
			allowOverrideFlag,priority, certificate, includeComponentInspection, 
			ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3, 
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
	public void updateInspectionPlanInspectionStep(String inspectionPlanId,
			Number revision, String inspectionStepId, String stepName,
			String stepDescription, String stepNumber,
			Number executionOrder, Number predefinedTimes,
			String enforceInspectionItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String checkListFlag,
			String faiOnlyStateFlag, String failureFlag,
			String optionalFlag, String applyRandomFlag,
			String allowOverrideFlag, String priority, String certificate,
			String ucfInspectionPlanInspStepVch1,
			String ucfInspectionPlanInspStepVch2,
			String ucfInspectionPlanInspStepVch3,
			String ucfInspectionPlanInspStepVch4,
			String ucfInspectionPlanInspStepVch5,
			String ucfInspectionPlanInspStepVch6,
			String ucfInspectionPlanInspStepVch7,
			String ucfInspectionPlanInspStepVch8,
			String ucfInspectionPlanInspStepVch9,
			String ucfInspectionPlanInspStepVch10,
			String ucfInspectionPlanInspStepVch11,
			String ucfInspectionPlanInspStepVch12,
			String ucfInspectionPlanInspStepVch13,
			String ucfInspectionPlanInspStepVch14,
			String ucfInspectionPlanInspStepVch15,
			Number ucfInspectionPlanInspStepNumber1,
			Number ucfInspectionPlanInspStepNumber2,
			Number ucfInspectionPlanInspStepNumber3,
			Number ucfInspectionPlanInspStepNumber4,
			Number ucfInspectionPlanInspStepNumber5,
			Date ucfInspectionPlanInspStepDate1,
			Date ucfInspectionPlanInspStepDate2,
			Date ucfInspectionPlanInspStepDate3,
			Date ucfInspectionPlanInspStepDate4,
			Date ucfInspectionPlanInspStepDate5,
			String ucfInspectionPlanInspStepFlag1,
			String ucfInspectionPlanInspStepFlag2,
			String ucfInspectionPlanInspStepFlag3,
			String ucfInspectionPlanInspStepFlag4,
			String ucfInspectionPlanInspStepFlag5,
			String ucfInspectionPlanInspStepVch2551,
			String ucfInspectionPlanInspStepVch2552,
			String ucfInspectionPlanInspStepVch2553,
			String ucfInspectionPlanInspStepVch40001,
			String ucfInspectionPlanInspStepVch40002) {
	// This overload passes null for includeComponentInspection. The result is the same as the
	// other null-passing overload: the stored value becomes "N" and randomization rules are never
	// deleted through this path.
	updateInspectionPlanInspectionStep(inspectionPlanId, revision, inspectionStepId, stepName, stepDescription, 
			stepNumber, executionOrder, predefinedTimes, enforceInspectionItemSequenceFlag, subComponentPartFlag, 
			applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag,failureFlag, optionalFlag, applyRandomFlag, 
			allowOverrideFlag,priority, certificate, null,
			ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3, 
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
	 * This is the full update that the other overloads delegate to. It checks the privilege,
	 * validates the key values, normalises the flags and writes the plan step. For checklist,
	 * "Audit" and "CA Investigation" steps it also updates the step record. Last, it refreshes the
	 * dependent views.
	 */
	public void updateInspectionPlanInspectionStep(String inspectionPlanId,
			Number revision, String inspectionStepId, String stepName,
			String stepDescription, String stepNumber,
			Number executionOrder, Number predefinedTimes,
			String enforceInspectionItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String checkListFlag,
			String faiOnlyStateFlag, String failureFlag,
			String optionalFlag, String applyRandomFlag,
			String allowOverrideFlag, String priority, String certificate,
			String includeComponentInspection,
			String ucfInspectionPlanInspStepVch1,
			String ucfInspectionPlanInspStepVch2,
			String ucfInspectionPlanInspStepVch3,
			String ucfInspectionPlanInspStepVch4,
			String ucfInspectionPlanInspStepVch5,
			String ucfInspectionPlanInspStepVch6,
			String ucfInspectionPlanInspStepVch7,
			String ucfInspectionPlanInspStepVch8,
			String ucfInspectionPlanInspStepVch9,
			String ucfInspectionPlanInspStepVch10,
			String ucfInspectionPlanInspStepVch11,
			String ucfInspectionPlanInspStepVch12,
			String ucfInspectionPlanInspStepVch13,
			String ucfInspectionPlanInspStepVch14,
			String ucfInspectionPlanInspStepVch15,
			Number ucfInspectionPlanInspStepNumber1,
			Number ucfInspectionPlanInspStepNumber2,
			Number ucfInspectionPlanInspStepNumber3,
			Number ucfInspectionPlanInspStepNumber4,
			Number ucfInspectionPlanInspStepNumber5,
			Date ucfInspectionPlanInspStepDate1,
			Date ucfInspectionPlanInspStepDate2,
			Date ucfInspectionPlanInspStepDate3,
			Date ucfInspectionPlanInspStepDate4,
			Date ucfInspectionPlanInspStepDate5,
			String ucfInspectionPlanInspStepFlag1,
			String ucfInspectionPlanInspStepFlag2,
			String ucfInspectionPlanInspStepFlag3,
			String ucfInspectionPlanInspStepFlag4,
			String ucfInspectionPlanInspStepFlag5,
			String ucfInspectionPlanInspStepVch2551,
			String ucfInspectionPlanInspStepVch2552,
			String ucfInspectionPlanInspStepVch2553,
			String ucfInspectionPlanInspStepVch40001,
			String ucfInspectionPlanInspStepVch40002) {

		// The privilege check runs before anything is read or written. If it fails, no validation,
		// deletion or update takes place.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
		String userName = ContextUtil.getUsername();

		// Validation sees the raw caller values, before any defaults are applied. It covers only
		// the identifiers, name, number, order, predefined count and priority. The flags and
		// user-defined fields are not checked here.
		validateInspectionStepParamsBeforeUpdate(inspectionPlanId,
				revision, inspectionStepId, stepName, stepNumber,
				executionOrder, predefinedTimes, priority);

		// This translates the display label into the stored single-letter code. For example,
		// "Reject" becomes "R", "Escape" becomes "E" and "Neither" becomes "N". Any other value,
		// including null or empty, leaves this empty, and the default below then turns it into
		// "N". The comparison is exact, so a label in a different case falls through to "N".
		String failureFlagToPass = "";

		if (SoluminaUtils.stringEquals(failureFlag, "Reject"))
			failureFlagToPass = "R";
		else if(SoluminaUtils.stringEquals(failureFlag, "Escape"))
			failureFlagToPass = "E";
		else if(SoluminaUtils.stringEquals(failureFlag, "Neither"))
			failureFlagToPass = "N";

		// Empty or null flags are stored as "N" rather than as empty. Only subComponentPartFlag,
		// the failure code, applyRandomFlag and includeComponentInspection get this default. The
		// other flags go to the DAO exactly as received.
		if (StringUtils.isEmpty(subComponentPartFlag))
			subComponentPartFlag = "N";

		// After the mapping above, this check catches every unrecognised or missing failure label,
		// so the stored code is always one of "R", "E" or "N".
		if (StringUtils.isEmpty(failureFlagToPass))
			failureFlagToPass = "N";

		if (StringUtils.isEmpty(applyRandomFlag))
			applyRandomFlag = "N";

		// Order matters here. applyRandomFlag was already defaulted to "N" above, so an empty
		// applyRandomFlag counts as "N" at this point. The step's randomization rules are deleted
		// only when includeComponentInspection is non-empty and randomization is off. When
		// includeComponentInspection is empty, it is set to "N" and the rules are kept whatever
		// applyRandomFlag says.
		if (StringUtils.isEmpty(includeComponentInspection))
			includeComponentInspection = "N";
		else if(SoluminaUtils.stringEquals(applyRandomFlag, "N"))
			inspectionPlanDao.deleteInspectionStepRandomizationRules(inspectionPlanId, revision, inspectionStepId);

		// The DAO takes the key columns (plan id, revision and step id) last, after all the values
		// to set. Keep that order if parameters are added. The current user is recorded with the
		// update.
		inspectionPlanDao.updateInspectionPlanInspectionStep(
				stepNumber, executionOrder,
				enforceInspectionItemSequenceFlag, subComponentPartFlag, applySeverityRuleFlag, checkListFlag, 
				faiOnlyStateFlag, failureFlagToPass, optionalFlag, applyRandomFlag, allowOverrideFlag, userName, 
				priority, predefinedTimes, certificate, includeComponentInspection, ucfInspectionPlanInspStepVch1, 
				ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3, ucfInspectionPlanInspStepVch4, 
				ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6, ucfInspectionPlanInspStepVch7, 
				ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9, ucfInspectionPlanInspStepVch10, 
				ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12, ucfInspectionPlanInspStepVch13, 
				ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15, ucfInspectionPlanInspStepNumber1, 
				ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3, ucfInspectionPlanInspStepNumber4, 
				ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1, ucfInspectionPlanInspStepDate2, 
				ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4, ucfInspectionPlanInspStepDate5, 
				ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2, ucfInspectionPlanInspStepFlag3, 
				ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5, ucfInspectionPlanInspStepVch2551, 
				ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553, ucfInspectionPlanInspStepVch40001, 
				ucfInspectionPlanInspStepVch40002, inspectionPlanId,revision, inspectionStepId);

		// The step type is read after the plan-level update. It decides whether the shared step
		// record is updated as well.
		String inspectionStepType = inspectionStepDao.selectStepType(inspectionStepId);

		// The step record itself is updated only for checklist, audit and CA investigation steps
		if(SoluminaUtils.stringEquals(checkListFlag, "Y") || SoluminaUtils.stringEquals(inspectionStepType, "Audit") ||
				SoluminaUtils.stringEquals(inspectionStepType, "CA Investigation")){
			try{
				// A DataIntegrityViolationException from this update is logged at debug level and
				// replaced by a raised application message. The plan-step update and any rule
				// deletion above have already been issued in the same call by then.
				inspectionStepDao.updateInspectionStep(inspectionStepId, stepName, stepDescription, certificate, inspectionStepType, userName, "N");
			}catch(DataIntegrityViolationException exception){
				logger.debug(exception.getMessage(),exception);
				message.raiseError("MFI_20380");
			}
		}

		// The refreshes run only when every earlier step has completed without raising. The alias
		// refresh covers both steps and randomization, since either may have changed above.
		event.refresh_alias("InspStepsAndRandomization");
		event.refreshTool();
	}
}
