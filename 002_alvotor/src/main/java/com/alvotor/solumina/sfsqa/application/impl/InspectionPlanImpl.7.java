package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.apache.commons.lang.StringUtils;

/**
 * Prepares UDV parameter strings and shows the UDVs for inspection plan steps. Every method
 * depends on the event, parameters and wrapUtils collaborators being set, since each one uses at
 * least one of them without a null check.
 */
public class InspectionPlanImpl implements IInspectionPlan {

	private IEvent event = null;
	private IParameters parameters = null;
	private IWrapUtils wrapUtils = null;

	/**
	 * Builds the comma-separated KEY=VALUE string for one inspection step's UDV. Keys appear in a
	 * fixed order, and a missing value still writes its key with an empty value. For example,
	 * executionOrder = null gives ",EXE_ORDER=,UCF_INSP_PLANIS_VCH1=...". The values are not
	 * escaped here, apart from the ones passed through wrapUtils. inspectionPlanRevision must be
	 * non-null, because its toString() is called unconditionally. The wrapUtils field must be set
	 * before this is called.
	 */
	protected String getParametersForUpdateInspPlanSideNote(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionStepName, String inspectionStepDescription, String stepNumber,
			Number executionOrder, String ucfInspectionPlanInspStepVch1, String ucfInspectionPlanInspStepVch2,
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
			String ucfInspectionPlanInspStepVch40002, String inspectionPlanNumber, String planType,
			String documentType) {

		// Only the plan number, step name and step number go through wrapValue. The other string
		// values are inserted as given, and INSTRUCTIONS_TYPE is always written empty.
		String parameters = "INSP_PLAN_ID=" + StringUtils.defaultIfEmpty(inspectionPlanId, "") + ",INSP_PLAN_NO="
				+ StringUtils.defaultIfEmpty(wrapUtils.wrapValue(inspectionPlanNumber), "") + ",PLAN_TYPE="
				+ StringUtils.defaultIfEmpty(planType, "") + ",INSTRUCTIONS_TYPE="
				+ StringUtils.defaultIfEmpty(null, "") + ",DOC_TYPE=" + StringUtils.defaultIfEmpty(documentType, "")
				+ ",INSP_PLAN_REV=" + StringUtils.defaultIfEmpty(inspectionPlanRevision.toString(), "")
				+ ",INSP_STEP_ID=" + StringUtils.defaultIfEmpty(inspectionStepId, "") + ",INSP_STEP_NAME="
				+ StringUtils.defaultIfEmpty(wrapUtils.wrapValue(inspectionStepName), "") + ",INSP_STEP_DESC="
				+ StringUtils.defaultIfEmpty(inspectionStepDescription, "") + ",STEP_NO="
				+ StringUtils.defaultIfEmpty(wrapUtils.wrapValue(stepNumber), "") + ",EXE_ORDER=";
		// Execution order is converted to the locale-specific number format before wrapping. Null
		// leaves EXE_ORDER empty.
		if (executionOrder != null) {
			parameters += wrapUtils
					.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(executionOrder.toString()));
		}
		parameters += ",UCF_INSP_PLANIS_VCH1=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch1, "")
				+ ",UCF_INSP_PLANIS_VCH2=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch2, "")
				+ ",UCF_INSP_PLANIS_VCH3=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch3, "")
				+ ",UCF_INSP_PLANIS_VCH4=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch4, "")
				+ ",UCF_INSP_PLANIS_VCH5=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch5, "")
				+ ",UCF_INSP_PLANIS_VCH6=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch6, "")
				+ ",UCF_INSP_PLANIS_VCH7=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch7, "")
				+ ",UCF_INSP_PLANIS_VCH8=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch8, "")
				+ ",UCF_INSP_PLANIS_VCH9=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch9, "")
				+ ",UCF_INSP_PLANIS_VCH10=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch10, "")
				+ ",UCF_INSP_PLANIS_VCH11=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch11, "")
				+ ",UCF_INSP_PLANIS_VCH12=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch12, "")
				+ ",UCF_INSP_PLANIS_VCH13=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch13, "")
				+ ",UCF_INSP_PLANIS_VCH14=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch14, "")
				+ ",UCF_INSP_PLANIS_VCH15=" + StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch15, "")
				+ ",UCF_INSP_PLANIS_NUM1=";
		// Number fields are appended through their own toString(), without locale conversion or
		// wrapping, unlike EXE_ORDER. A null value leaves the key empty.
		if (ucfInspectionPlanInspStepNumber1 != null) {
			parameters += ucfInspectionPlanInspStepNumber1;
		}
		parameters += ",UCF_INSP_PLANIS_NUM2=";
		if (ucfInspectionPlanInspStepNumber2 != null) {
			parameters += ucfInspectionPlanInspStepNumber2;
		}
		parameters += ",UCF_INSP_PLANIS_NUM3=";
		if (ucfInspectionPlanInspStepNumber3 != null) {
			parameters += ucfInspectionPlanInspStepNumber3;
		}
		parameters += ",UCF_INSP_PLANIS_NUM4=";
		if (ucfInspectionPlanInspStepNumber4 != null) {
			parameters += ucfInspectionPlanInspStepNumber4;
		}
		parameters += ",UCF_INSP_PLANIS_NUM5=";
		if (ucfInspectionPlanInspStepNumber5 != null) {
			parameters += ucfInspectionPlanInspStepNumber5;
		}
		// One formatter, built from the client session's @DATE_MASK, is reused for all five dates.
		// This keeps them in the same format. It is created even when every date is null, so the
		// session parameter is read on every call.
		SimpleDateFormat formatter = new SimpleDateFormat(
				this.parameters.getClientSessionParameter("@DATE_MASK"));
		parameters += ",UCF_INSP_PLANIS_DATE1=";
		// A null date writes only the key. A non-null date is formatted with the session mask, not
		// a fixed pattern.
		if (ucfInspectionPlanInspStepDate1 != null) {
			String tempUcfInspectionPlanInspStepDate1 = formatter.format(ucfInspectionPlanInspStepDate1);
			parameters += tempUcfInspectionPlanInspStepDate1;
		}
		parameters += ",UCF_INSP_PLANIS_DATE2=";
		if (ucfInspectionPlanInspStepDate2 != null) {
			String tempUcfInspectionPlanInspStepDate2 = formatter.format(ucfInspectionPlanInspStepDate2);
			parameters += tempUcfInspectionPlanInspStepDate2;
		}
		parameters += ",UCF_INSP_PLANIS_DATE3=";
		if (ucfInspectionPlanInspStepDate3 != null) {
			String tempUcfInspectionPlanInspStepDate3 = formatter.format(ucfInspectionPlanInspStepDate3);
			parameters += tempUcfInspectionPlanInspStepDate3;
		}
		parameters += ",UCF_INSP_PLANIS_DATE4=";
		if (ucfInspectionPlanInspStepDate4 != null) {
			String tempUcfInspectionPlanInspStepDate4 = formatter.format(ucfInspectionPlanInspStepDate4);
			parameters += tempUcfInspectionPlanInspStepDate4;
		}
		parameters += ",UCF_INSP_PLANIS_DATE5=";
		if (ucfInspectionPlanInspStepDate5 != null) {
			String tempUcfInspectionPlanInspStepDate5 = formatter.format(ucfInspectionPlanInspStepDate5);
			parameters += tempUcfInspectionPlanInspStepDate5;
		}
		// The flag and long-varchar fields follow the dates in the same key order the UDV reads.
		// Null or empty values become "".
		parameters += ",UCF_INSP_PLANIS_FLAG1="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepFlag1, "") + ",UCF_INSP_PLANIS_FLAG2="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepFlag2, "") + ",UCF_INSP_PLANIS_FLAG3="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepFlag3, "") + ",UCF_INSP_PLANIS_FLAG4="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepFlag4, "") + ",UCF_INSP_PLANIS_FLAG5="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepFlag5, "") + ",UCF_INSP_PLANIS_VCH255_1="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch2551, "") + ",UCF_INSP_PLANIS_VCH255_2="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch2552, "") + ",UCF_INSP_PLANIS_VCH255_3="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch2553, "") + ",UCF_INSP_PLANIS_VCH4000_1="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch40001, "") + ",UCF_INSP_PLANIS_VCH4000_2="
				+ StringUtils.defaultIfEmpty(ucfInspectionPlanInspStepVch40002, "");
		return parameters;
	}

	/**
	 * Adds the checklist-specific keys to an existing parameter string and shows the checklist
	 * update UDV. The optional and apply-random flags default to "N" when null or empty. The
	 * certificate defaults to "".
	 */
	protected void showUdvForInsertInspPlanChecklistStep(String optionalFlag, String applyRandomFlag,
			String certificate, String udvParameters) {
		// The caller's string is not modified; this works on a local copy of the reference. If
		// udvParameters is null, string concatenation turns it into the text "null" at the start.
		udvParameters += ",OPTIONAL_FLAG=" + StringUtils.defaultIfEmpty(optionalFlag, "N") + ",APPLY_RANDOM_FLAG="
				+ StringUtils.defaultIfEmpty(applyRandomFlag, "N") + ",CERT="
				+ StringUtils.defaultIfEmpty(certificate, "");
		// The caption comes from the "insert.update.checklist" message key. The mode is passed as
		// the upper-cased literal "UPDATE".
		event.showUdv("MFI_6FAAAB03ABD40E24E04400144FA7B7D2", StringUtils.upperCase("Update"),
				LanguageUtils.getMessage("insert.update.checklist"), null, udvParameters.toString());
	}

	/**
	 * Shows the update-step UDV for a step. The choice of UDV depends on the step ID and the
	 * document type. The parameter string is passed through unchanged.
	 */
	protected void showUdvForUpdateStep(String inspectionStepId, String inspectionStepName, String documentType,
			String udvParameters) {
		String udvId = "MFI_180063CAACC34CA9BC42D52A575573F4";
		// The hidden-column list is always empty. The UDV receives "" rather than null.
		String hideColumns = "";
		String udvCaption = "";
		// Shipping and stocking authorization steps use their own UDV and caption
		if (SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP")
				|| SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
			udvId = "MFI_7059572D69D8169FE04400144FA7B7D2";
			udvCaption = "Update " + inspectionStepName + " Step";
		}
		// This check runs after the authorization check, so for any document type other than
		// "Inspection Plan" (case-insensitive) it replaces the UDV chosen there. The authorization
		// caption built above is kept either way.
		if (!StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
			udvId = "MFI_73D76EDD2F1073DDE04400144FA7B7D2";
		}
		// The mode is always "UPDATE" whichever UDV was chosen above.
		event.showUdv(udvId, StringUtils.upperCase("Update"), udvCaption, hideColumns, udvParameters.toString());
	}

	/**
	 * Convenience overload for callers without user-defined fields. Priority is converted with
	 * toString(), so it must not be null. Every user-defined field is forwarded as null.
	 */
	public void updateInspectionStepPre(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionStepName, String inspectionStepDescription, String stepNumber,
			Number executionOrder, Number leadTime, String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String includeInAuditFlag, String checkListFlag, String faiOnlyStateFlag,
			String includeInSkipLotFlag, String failureFlag, String optionalFlag, String applyRandomFlag,
			String allowOverrideFlag, Number priority, String certificate) {
		// The trailing nulls fill the user-defined varchar, number, date, flag, varchar255 and
		// varchar4000 slots of the next overload, in that order. Their count must match that
		// overload's parameter list.
		updateInspectionStepPre(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
				inspectionStepDescription, stepNumber, executionOrder, leadTime, enforceInspItemSequenceFlag,
				subComponentPartFlag, applySeverityRuleFlag, includeInAuditFlag, checkListFlag, faiOnlyStateFlag,
				includeInSkipLotFlag, failureFlag, optionalFlag, applyRandomFlag, allowOverrideFlag, priority.toString(),
				certificate, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null);
	}

	/**
	 * Forwards to the overload that has no includeInAuditFlag or includeInSkipLotFlag parameter.
	 * Both values are dropped here and go no further. The rest of the arguments keep their order,
	 * so a swapped pair of same-typed flags would still compile.
	 */
	public void updateInspectionStepPre(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionStepName, String inspectionStepDescription, String stepNumber,
			Number executionOrder, Number leadTime, String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String includeInAuditFlag, String checkListFlag, String faiOnlyStateFlag,
			String includeInSkipLotFlag, String failureFlag, String optionalFlag, String applyRandomFlag,
			String allowOverrideFlag, String priority, String certificate, String ucfInspectionPlanInspStepVch1,
			String ucfInspectionPlanInspStepVch2, String ucfInspectionPlanInspStepVch3,
			String ucfInspectionPlanInspStepVch4, String ucfInspectionPlanInspStepVch5,
			String ucfInspectionPlanInspStepVch6, String ucfInspectionPlanInspStepVch7,
			String ucfInspectionPlanInspStepVch8, String ucfInspectionPlanInspStepVch9,
			String ucfInspectionPlanInspStepVch10, String ucfInspectionPlanInspStepVch11,
			String ucfInspectionPlanInspStepVch12, String ucfInspectionPlanInspStepVch13,
			String ucfInspectionPlanInspStepVch14, String ucfInspectionPlanInspStepVch15,
			Number ucfInspectionPlanInspStepNumber1, Number ucfInspectionPlanInspStepNumber2,
			Number ucfInspectionPlanInspStepNumber3, Number ucfInspectionPlanInspStepNumber4,
			Number ucfInspectionPlanInspStepNumber5, Date ucfInspectionPlanInspStepDate1,
			Date ucfInspectionPlanInspStepDate2, Date ucfInspectionPlanInspStepDate3,
			Date ucfInspectionPlanInspStepDate4, Date ucfInspectionPlanInspStepDate5,
			String ucfInspectionPlanInspStepFlag1, String ucfInspectionPlanInspStepFlag2,
			String ucfInspectionPlanInspStepFlag3, String ucfInspectionPlanInspStepFlag4,
			String ucfInspectionPlanInspStepFlag5, String ucfInspectionPlanInspStepVch2551,
			String ucfInspectionPlanInspStepVch2552, String ucfInspectionPlanInspStepVch2553,
			String ucfInspectionPlanInspStepVch40001, String ucfInspectionPlanInspStepVch40002) {
		updateInspectionStepPre(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
				inspectionStepDescription, stepNumber, executionOrder, leadTime, enforceInspItemSequenceFlag,
				subComponentPartFlag, applySeverityRuleFlag,
				checkListFlag, faiOnlyStateFlag, failureFlag, optionalFlag, applyRandomFlag, allowOverrideFlag, priority,
				certificate, ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3,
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
	 * Most specific overload shown here. It forwards all of its arguments and inserts one extra
	 * null argument right after certificate; every argument after that keeps its order. Anyone
	 * adding an argument to the target must keep that null in the same position.
	 */
	public void updateInspectionStepPre(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionStepName, String inspectionStepDescription, String stepNumber,
			Number executionOrder, Number leadTime, String enforceInspItemSequenceFlag, String subComponentPartFlag,
			String applySeverityRuleFlag, String checkListFlag, String faiOnlyStateFlag, String failureFlag,
			String optionalFlag, String applyRandomFlag, String allowOverrideFlag, String priority, String certificate,
			String ucfInspectionPlanInspStepVch1, String ucfInspectionPlanInspStepVch2,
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
		updateInspectionStepPre(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
				inspectionStepDescription, stepNumber, executionOrder, leadTime, enforceInspItemSequenceFlag,
				subComponentPartFlag, applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag, failureFlag, optionalFlag,
				applyRandomFlag, allowOverrideFlag, priority, certificate, null, ucfInspectionPlanInspStepVch1,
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
				ucfInspectionPlanInspStepVch40002);
	}
}
