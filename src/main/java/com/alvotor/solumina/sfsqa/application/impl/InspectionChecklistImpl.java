package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfsqa.application.IInspectionChecklist;
import com.alvotor.solumina.sfsqa.dao.IInspectionChecklistDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * This is a utility class for inspection checklist
 *
 **/
public class InspectionChecklistImpl implements IInspectionChecklist {
	
	private Log logger = LogFactory.getLog(getClass());

	private IMessage message = null;
	private IValidator validator = null;
	private IInspectionChecklistDao inspectionChecklistDao = null;
	private IEvent event = null;
	private IInspectionStepDao inspectionStepDao = null;
	private IWrapUtils wrapUtils = null;
	private IInspectionPlanDao inspectionPlanDao = null;
	private IParameters parameters = null;

	@Reference private IFile file = null;

	/**
	 * This method deles the checklist items.
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionItemId
	 *
	 */
	@Override
    public void deleteChecklistItems(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemId) {

		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		// The item type decides what a delete removes; an empty type means no matching item, and
		// the method only refreshes the tool.
		String inspectionItemType = inspectionChecklistDao.selectInspectionItemType(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
				inspectionItemId);

		if (StringUtils.isNotEmpty(inspectionItemType)) {
			if (StringUtils.equalsIgnoreCase(inspectionItemType, "CHECKLISTITEM")) {
				boolean checklistItemExists = inspectionChecklistDao.selectCheckListItemReferenceExists(inspectionPlanId, inspectionPlanRevision,
						inspectionStepId, inspectionItemId);
				// A checklist question that another question branches to cannot be deleted, since
				// that would leave a dangling skip link.
				if (checklistItemExists) {
					// A checklist question referenced by another checklist question cannot be deleted.
					message.raiseError("MFI_7388157BCA411285E04400144FA7B7D2");
				} else {
					// Execute rules are removed before the item itself, so no rule is left
					// pointing at a deleted item.
					inspectionChecklistDao.deleteChecklistExecuteRules(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId);
					inspectionChecklistDao.deleteChecklistItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId);
				}
			} else if (StringUtils.equalsIgnoreCase(inspectionItemType, "AUDITITEM") || StringUtils.equalsIgnoreCase(inspectionItemType, "CAITEM")) {
				// Audit and corrective-action items own subordinate verification items, which are
				// deleted first, one by one.
				List subVerificationItemsList = inspectionChecklistDao.selectSubordinateVerificationItems(inspectionPlanId, inspectionPlanRevision,
						inspectionStepId, inspectionItemId);
				Iterator subVerificationItemsItr = subVerificationItemsList.iterator();
				for (; subVerificationItemsItr.hasNext();) {
					Map subVerificationItemsMap = (Map) subVerificationItemsItr.next();
					String subordinateVerificationItemId = (String) subVerificationItemsMap.get("INSP_ITEM_ID");
					inspectionChecklistDao.deleteChecklistItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, subordinateVerificationItemId);
				}
				// The item's information is read before the row is deleted, because it is needed
				// afterwards to remove its file references.
				List checkListItemInfo = inspectionChecklistDao.selectChecklistItemInformation(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
						inspectionItemId);
				inspectionChecklistDao.deleteChecklistItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId);
				// File references are cleared for the subordinates and the item, using the lists
				// captured before the deletes.
				file.deleteAllMMHtrefObjetReference(subVerificationItemsList, null);
				file.deleteAllMMHtrefObjetReference(checkListItemInfo, null);
			}
		}
		// Runs on every path, including when no item was found.
		event.refreshTool();
	}

	/**
	 * This method shows the insert checklist window.
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inpectionStepName
	 * @param inspectionItemName
	 * @param format
	 * @param exeOrder
	 * @param optionalFlag
	 * @param inspectionItemDesc
	 *
	 */
	@Override
    public void insertChecklistItemPre(String inspectionPlanId, Number inspectionPlanRevision, String  inspectionStepId,
			String inpectionStepName, String inspectionItemName, String format, Number exeOrder, String optionalFlag, String inspectionItemDesc) {

		// Format, execution order and question text are checked before the window is opened.
		validateMandatoryFields(format, exeOrder, inspectionItemDesc);

		/* Get plan type and document type of the inspection plan (for criteria reference) */
		Map inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanDetail(inspectionPlanId, inspectionPlanRevision);
		String planType = (String) inspectionPlanInfo.get("PLAN_TYPE");
		String documentType = (String) inspectionPlanInfo.get("DOC_TYPE");

		String params = getParametersForInsertChecklistItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inpectionStepName, inspectionItemName,
				format, exeOrder, optionalFlag, inspectionItemDesc, planType, documentType);
		showUdvForInsertChecklistItem(format, params);
	}

	/**
	 * This method displays udv for insert checklist page
	 * @param format
	 * @param parameters
	 */
	protected void showUdvForInsertChecklistItem(String format, String parameters) {
		// Only "Accept/Reject" and "File" open a window; any other format, including null, shows
		// nothing.
		if (StringUtils.equalsIgnoreCase(format, "Accept/Reject")) {
			event.showUdv("MFI_6F982B15DA72450C998EEB72E2C591F6", "Insert", LanguageUtils.getMessage("insert.checklist.question"), null, parameters);
		} else if (StringUtils.equalsIgnoreCase(format, "File")) {
			event.showUdv("MFI_BA586511CE29432C81C5AD81B3DFF596", "Insert", LanguageUtils.getMessage("insert.checklist.question"), null, parameters);
		}
	}

	/**
	 * This method gets parameter for insert checklist page
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inpectionStepName
	 * @param inspectionItemName
	 * @param format
	 * @param exeOrder
	 * @param optionalFlag
	 * @param inspectionItemDesc
	 * @param planType
	 * @param documentType
	 * @return parameters
	 */
	protected String getParametersForInsertChecklistItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inpectionStepName, String inspectionItemName, String format, Number exeOrder, String optionalFlag, String inspectionItemDesc, String planType,
			String documentType) {
		// The window's parameters form one comma-separated key=value string. Free text is passed
		// through wrapValue so a comma in a name or description does not split a field; ids and
		// flags are added as they are.
		String params = "INSP_PLAN_ID=" + inspectionPlanId + "," + "INSP_PLAN_REV=" + inspectionPlanRevision + "," + "INSP_STEP_ID=" + inspectionStepId + ","
				+ "INSP_STEP_NAME=" + wrapUtils.wrapValue(inpectionStepName) + "," + "CHECKLIST_ITEM_NAME=" + wrapUtils.wrapValue(inspectionItemName) + ","
				+ "EXE_ORDER=";
		// A null execution order leaves "EXE_ORDER=" empty instead of printing "null".
		if (exeOrder != null) {
			// The order is turned into the client's locale format, for example 1.5 may be shown as
			// "1,5".
			params += wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(exeOrder.toString()));
		}
		params += "," + "FORMAT=" + format + "," + "OPTIONAL_FLAG=" + optionalFlag + "," + "PLAN_TYPE=" + planType + "," + "INSTRUCTIONS_TYPE="
				+ StringUtils.defaultIfEmpty(null,  "") + "," + "DOC_TYPE=" + StringUtils.defaultIfEmpty(documentType, "") + "," + "INSP_ITEM_DESC="
				+ wrapUtils.wrapValue(inspectionItemDesc);
		return params;
	}

	/**
	 * This method valdates fields for insert checklist page
	 * @param format
	 * @param exeOrder
	 * @param inspectionItemDesc
	 */
	protected void validateMandatoryFields(String format, Number exeOrder, String inspectionItemDesc) {
		validator.checkMandatoryField("Format", format);

		validator.checkIsNull(exeOrder, "MFI_17EC0825DF484D5984B38F1AAC83A79F");

		validator.checkMandatoryField("Question/Criteria", inspectionItemDesc);
	}

	/**
	 * This method inserts the checklist item
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param skipInspectionItemExeOrder
	 * @param optionalFlag
	 * @param trueOptionalFlag
	 * @param falseOptionalFlag
	 * @param skipOptionalFlag
	 * @param notes
	 * @param trueNotes
	 * @param falseNotes
	 * @param skipNotes
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 * @param skipInspectionItemNo
	 * @param rejectValue
	 * @param certificate
	 */
	@Override
	public void insertChecklistItem(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder, Number falseInspectionItemExeOrder,
			Number skipInspectionItemExeOrder, String optionalFlag, String trueOptionalFlag, String falseOptionalFlag, String skipOptionalFlag,
			String notes, String trueNotes, String falseNotes, String skipNotes, String trueInspectionItemNo, String falseInspectionItemNo,
			String skipInspectionItemNo, String rejectValue, String certificate) {

		// The shorter overloads fill the added arguments with null and forward to the widest form,
		// which does the work.
		insertChecklistItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemName, exeOrder, trueInspectionItemExeOrder,
				falseInspectionItemExeOrder, skipInspectionItemExeOrder, optionalFlag, trueOptionalFlag, falseOptionalFlag, skipOptionalFlag, notes,
				trueNotes, falseNotes, skipNotes, trueInspectionItemNo, falseInspectionItemNo, skipInspectionItemNo, rejectValue, certificate, null);
	}

	/**
	 * This method inserts the checklist item
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param skipInspectionItemExeOrder
	 * @param optionalFlag
	 * @param trueOptionalFlag
	 * @param falseOptionalFlag
	 * @param skipOptionalFlag
	 * @param notes
	 * @param trueNotes
	 * @param falseNotes
	 * @param skipNotes
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 * @param skipInspectionItemNo
	 * @param rejectValue
	 * @param certificate
	 * @param expectedResultType
	 */
	@Override
	public void insertChecklistItem(String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemName, Number exeOrder,
			Number trueInspectionItemExeOrder, Number falseInspectionItemExeOrder,
			Number skipInspectionItemExeOrder, String optionalFlag,
			String trueOptionalFlag, String falseOptionalFlag,
			String skipOptionalFlag, String notes, String trueNotes,
			String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo,
			String rejectValue, String certificate, String expectedResultType) {

		insertChecklistItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemName,
				exeOrder, trueInspectionItemExeOrder, falseInspectionItemExeOrder, skipInspectionItemExeOrder,
				optionalFlag, trueOptionalFlag, falseOptionalFlag, skipOptionalFlag, notes, trueNotes,
				falseNotes, skipNotes, trueInspectionItemNo, falseInspectionItemNo, skipInspectionItemNo,
				rejectValue, certificate, expectedResultType, null, null, null);

	}

	/**
	 * This method inserts the checklist item
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param skipInspectionItemExeOrder
	 * @param optionalFlag
	 * @param trueOptionalFlag
	 * @param falseOptionalFlag
	 * @param skipOptionalFlag
	 * @param notes
	 * @param trueNotes
	 * @param falseNotes
	 * @param skipNotes
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 * @param skipInspectionItemNo
	 * @param rejectValue
	 * @param certificate
	 * @param expectedResultType
	 * @param trueExpectedResultType
	 * @param falseExpectedResultType
	 * @param skipExpectedResultType
	 */
	@Override
	public void insertChecklistItem(String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemName, Number exeOrder,
			Number trueInspectionItemExeOrder, Number falseInspectionItemExeOrder,
			Number skipInspectionItemExeOrder, String optionalFlag,
			String trueOptionalFlag, String falseOptionalFlag,
			String skipOptionalFlag, String notes, String trueNotes,
			String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo,
			String rejectValue, String certificate,
			String expectedResultType, String trueExpectedResultType,
			String falseExpectedResultType, String skipExpectedResultType) {

		// The nulls are the four formats followed by the 43 user-defined fields, in the order of
		// the widest overload's parameters.
		insertChecklistItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemName,
				exeOrder, trueInspectionItemExeOrder, falseInspectionItemExeOrder, skipInspectionItemExeOrder,
				optionalFlag, trueOptionalFlag, falseOptionalFlag, skipOptionalFlag, notes, trueNotes,
				falseNotes, skipNotes, trueInspectionItemNo, falseInspectionItemNo, skipInspectionItemNo,
				rejectValue, certificate, expectedResultType, trueExpectedResultType, falseExpectedResultType, skipExpectedResultType,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null, null);

	}

	/**
	 * This method inserts the checklist item
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param skipInspectionItemExeOrder
	 * @param optionalFlag
	 * @param trueOptionalFlag
	 * @param falseOptionalFlag
	 * @param skipOptionalFlag
	 * @param notes
	 * @param trueNotes
	 * @param falseNotes
	 * @param skipNotes
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 * @param skipInspectionItemNo
	 * @param rejectValue
	 * @param certificate
	 * @param format
	 * @param trueFormat
	 * @param falseFormat
	 * @param skipFormat
	 * @param ucfCheckListIIVch1
	 * @param ucfCheckListIIVch2
	 * @param ucfCheckListIIVch3
	 * @param ucfCheckListIIVch4
	 * @param ucfCheckListIIVch5
	 * @param ucfCheckListIIVch6
	 * @param ucfCheckListIIVch7
	 * @param ucfCheckListIIVch8
	 * @param ucfCheckListIIVch9
	 * @param ucfCheckListIIVch10
	 * @param ucfCheckListIIVch11
	 * @param ucfCheckListIIVch12
	 * @param ucfCheckListIIVch13
	 * @param ucfCheckListIIVch14
	 * @param ucfCheckListIIVch15
	 * @param ucfCheckListIIDate1
	 * @param ucfCheckListIIDate2
	 * @param ucfCheckListIIDate3
	 * @param ucfCheckListIIDate4
	 * @param ucfCheckListIIDate5
	 * @param ucfCheckListIIFlag1
	 * @param ucfCheckListIIFlag2
	 * @param ucfCheckListIIFlag3
	 * @param ucfCheckListIIFlag4
	 * @param ucfCheckListIIFlag5
	 * @param ucfCheckListIINum1
	 * @param ucfCheckListIINum2
	 * @param ucfCheckListIINum3
	 * @param ucfCheckListIINum4
	 * @param ucfCheckListIINum5
	 * @param ucfCheckListIIVch255_1
	 * @param ucfCheckListIIVch255_2
	 * @param ucfCheckListIIVch255_3
	 * @param ucfCheckListIIVch4000_1
	 * @param ucfCheckListIIVch4000_2
	 */
	@Override
	public void insertChecklistItem(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder, Number falseInspectionItemExeOrder,
			Number skipInspectionItemExeOrder, String optionalFlag, String trueOptionalFlag, String falseOptionalFlag, String skipOptionalFlag,
			String notes, String trueNotes, String falseNotes, String skipNotes, String trueInspectionItemNo, String falseInspectionItemNo,
			String skipInspectionItemNo, String rejectValue, String certificate,
			String format, String trueFormat, String falseFormat, String skipFormat,
			String ucfCheckListIIVch1, String ucfCheckListIIVch2, String ucfCheckListIIVch3, String ucfCheckListIIVch4, String ucfCheckListIIVch5,
			String ucfCheckListIIVch6, String ucfCheckListIIVch7, String ucfCheckListIIVch8, String ucfCheckListIIVch9, String ucfCheckListIIVch10,
			String ucfCheckListIIVch11, String ucfCheckListIIVch12, String ucfCheckListIIVch13, String ucfCheckListIIVch14, String ucfCheckListIIVch15,
			Date ucfCheckListIIDate1, Date ucfCheckListIIDate2, Date ucfCheckListIIDate3, Date ucfCheckListIIDate4, Date ucfCheckListIIDate5,
			String ucfCheckListIIFlag1, String ucfCheckListIIFlag2, String ucfCheckListIIFlag3, String ucfCheckListIIFlag4, String ucfCheckListIIFlag5,
			Number ucfCheckListIINum1, Number ucfCheckListIINum2, Number ucfCheckListIINum3, Number ucfCheckListIINum4, Number ucfCheckListIINum5,
			String ucfCheckListIIVch255_1, String ucfCheckListIIVch255_2, String ucfCheckListIIVch255_3,
			String ucfCheckListIIVch4000_1, String ucfCheckListIIVch4000_2) {

		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		String userName = ContextUtil.getUsername();
		String trueSkipToInspectionItemId = null;
		String falseSkipToInspectionItemId = null;
		String skipToInspectionItemId = null;
		String[] inspectionItemIdArr = new String[3];
		// The CDC required flag is always the inverse of the optional flag: "Y" optional gives
		// "N", and any other value, including null, gives "Y".
		String cdcRequiredFlag = "Y".equalsIgnoreCase(optionalFlag) ? "N" : "Y";

		boolean isBooleanItem = StringUtils.equalsIgnoreCase(format, "Accept/Reject") ? true : false;

		// END CHECKLIST and HOLD CHECKLIST are reserved target names; a question may point to them
		// but may not be named after them. The comparison ignores case.
		if (StringUtils.equalsIgnoreCase(StringUtils.upperCase(inspectionItemName), StringUtils.upperCase("END CHECKLIST"))
				|| StringUtils.equalsIgnoreCase(StringUtils.upperCase(inspectionItemName), StringUtils.upperCase("HOLD CHECKLIST"))) {
			message.raiseError("MFI_572A8EDC629A4A368FC7F543616DAB98", StringUtils.upperCase(inspectionItemName));
		}
		// An Accept/Reject question needs both a True and a False target; other formats only need
		// the True target.
		if (StringUtils.isEmpty(trueInspectionItemNo) || (isBooleanItem && StringUtils.isEmpty(falseInspectionItemNo))) {
			message.raiseError("MFI_1F0581AB59F245538F1673214D53C784", inspectionItemName);
		}

		// An optional question must name a Skip target, since the skip branch is what runs when
		// the question is skipped.
		if (StringUtils.equalsIgnoreCase(optionalFlag, "Y") && StringUtils.isEmpty(skipInspectionItemNo)) {
			message.raiseError("MFI_1F0581AB59F245538F1673214D53C784", inspectionItemName);
		}

		if (StringUtils.equalsIgnoreCase(trueInspectionItemNo, "END CHECKLIST") || StringUtils.equalsIgnoreCase(trueInspectionItemNo, "HOLD CHECKLIST")) {

			/*
			 * END CHECKLIST or HOLD CHECKLIST take their details from the existing entry;
			 * entering any details for them raises an error
			 */
			if (!StringUtils.isNotBlank(trueNotes) && trueInspectionItemExeOrder == null && !StringUtils.isNotBlank(trueFormat)) {

				Map checkListQueDetailMap = inspectionChecklistDao.selectChecklistItemDetail(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
						trueInspectionItemNo);

				// default values will be equal to values passed for END Checklist/HOLD Checklist
				trueNotes = (String) checkListQueDetailMap.get("INSP_ITEM_DESC");

				// CDC flag is inverse of optional flag. Default optional flag is equal to the value passed for End Checklist/Hold Checklist
				if (StringUtils.equalsIgnoreCase((String) checkListQueDetailMap.get("CDC_REQUIRED_FLAG"), "N")) {
					trueOptionalFlag = "Y";
				} else {
					trueOptionalFlag = "N";
				}

				trueInspectionItemExeOrder = (Number) checkListQueDetailMap.get("EXE_ORDER");

			} else {
				message.raiseError("MFI_F34745E7B76444659C51638F2825AAA7", trueInspectionItemNo);
			}
		}

		// The False branch is only considered for Accept/Reject questions; for other formats the
		// False target is ignored throughout.
		if (isBooleanItem && (StringUtils.equalsIgnoreCase(falseInspectionItemNo, "END CHECKLIST") || StringUtils.equalsIgnoreCase(falseInspectionItemNo, "HOLD CHECKLIST"))) {

			/*
			 * END CHECKLIST or HOLD CHECKLIST take their details from the existing entry;
			 * entering any details for them raises an error
			 */
			if (!StringUtils.isNotBlank(falseNotes) && falseInspectionItemExeOrder == null && !StringUtils.isNotBlank(falseFormat)) {

				Map checkListQueDetailMap = inspectionChecklistDao.selectChecklistItemDetail(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
						falseInspectionItemNo);

				// default values will be equal to values passed for END Checklist/HOLD Checklist
				falseNotes = (String) checkListQueDetailMap.get("INSP_ITEM_DESC");

				// CDC flag is inverse of optional flag. Default optional flag is equal to the value passed for End Checklist/Hold Checklist
				if (StringUtils.equalsIgnoreCase((String) checkListQueDetailMap.get("CDC_REQUIRED_FLAG"), "N")) {
					falseOptionalFlag = "Y";
				} else {
					falseOptionalFlag = "N";
				}

				falseInspectionItemExeOrder = (Number) checkListQueDetailMap.get("EXE_ORDER");

			} else {
				message.raiseError("MFI_F34745E7B76444659C51638F2825AAA7", falseInspectionItemNo);
			}
		}

		if (StringUtils.equalsIgnoreCase(skipInspectionItemNo, "END CHECKLIST") || StringUtils.equalsIgnoreCase(skipInspectionItemNo, "HOLD CHECKLIST")) {

			/*
			 * END CHECKLIST or HOLD CHECKLIST take their details from the existing entry;
			 * entering any details for them raises an error
			 */
			if (!StringUtils.isNotBlank(skipNotes) && skipInspectionItemExeOrder == null && !StringUtils.isNotBlank(skipFormat)) {

				Map checkListQueDetailMap = inspectionChecklistDao.selectChecklistItemDetail(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
						skipInspectionItemNo);

				// default values will be equal to values passed for END Checklist/HOLD Checklist
				skipNotes = (String) checkListQueDetailMap.get("INSP_ITEM_DESC");

				// CDC flag is inverse of optional flag. Default optional flag is equal to the value passed for End Checklist/Hold Checklist
				if (StringUtils.equalsIgnoreCase((String) checkListQueDetailMap.get("CDC_REQUIRED_FLAG"), "N")) {
					skipOptionalFlag = "Y";
				} else {
					skipOptionalFlag = "N";
				}

				skipInspectionItemExeOrder = (Number) checkListQueDetailMap.get("EXE_ORDER");

			} else {
				message.raiseError("MFI_F34745E7B76444659C51638F2825AAA7", skipInspectionItemNo);
			}
		}

		// Refused when every path out of the question leads to HOLD CHECKLIST: True is HOLD, False
		// is HOLD or not used, and the question is either mandatory or skips to HOLD too.
		if (StringUtils.equalsIgnoreCase(trueInspectionItemNo, "HOLD CHECKLIST") && (!isBooleanItem || StringUtils.equalsIgnoreCase(falseInspectionItemNo, "HOLD CHECKLIST"))
				&& (StringUtils.equalsIgnoreCase(optionalFlag, "N") || StringUtils.equalsIgnoreCase(skipInspectionItemNo, "HOLD CHECKLIST"))) {
			message.raiseError("MFI_8AFEC1D5888744C396A5A1EECC74A9B2", inspectionItemName);
		}

		/*
		 * If inspection item name is already exists than we have to raise error this
		 * checklist item is already in this checklist
		 */
		try {
			inspectionChecklistDao.selectChecklistItemExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemName);

			// This raiseError sits inside the try, so it must not throw
			// EmptyResultDataAccessException itself or the duplicate would be silently swallowed
			// by the catch below.
			message.raiseError("MFI_FEF650CED8FD4653A52ED4D76D7427CC", inspectionItemName);
		}

		catch (EmptyResultDataAccessException e) {
			// An empty result is the expected outcome here, so it is only logged at debug level.
			logger.debug(e.getMessage(), e);
		}

		// Checks that the new question and its targets do not take an execution order already used
		// by another question, or by each other, before anything is written.
		validateChecklistQuestionExeOrderForInsertChecklistItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemName, exeOrder,
				trueInspectionItemExeOrder, falseInspectionItemExeOrder, skipInspectionItemExeOrder, trueInspectionItemNo, falseInspectionItemNo, skipInspectionItemNo);

		boolean isExecutionOrderExists = inspectionChecklistDao.selectCheckListItemExecutionOrderExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
				exeOrder);

		// A second check on the question's own execution order; the name of the question that
		// already holds it is shown in the error.
		if (isExecutionOrderExists) {
			String checkListName = inspectionChecklistDao.selectCheckListQuestionName(inspectionPlanId, inspectionPlanRevision, inspectionStepId, exeOrder);

			message.raiseError("MFI_70006D8CFAF444D4E04400144FA7B7D2", exeOrder.toString(), checkListName);
		}

		/*
		 * If skip to checklist item id is equal to itself then we have to raise
		 * error if skip to checklist item id is null then we have to continue
		 */
		if (StringUtils.equalsIgnoreCase(inspectionItemName, trueInspectionItemNo) || (isBooleanItem && StringUtils.equalsIgnoreCase(inspectionItemName, falseInspectionItemNo))
				|| (StringUtils.equalsIgnoreCase(optionalFlag, "Y") && StringUtils.equalsIgnoreCase(inspectionItemName, skipInspectionItemNo))) {
			message.raiseError("MFI_7388157BCA431285E04400144FA7B7D2");
		}

		/*
		 * If TRUE and False check list item no differ and T exe order is equal to F
		 * exe order then we have to raise error
		 */

		if (isBooleanItem && trueInspectionItemNo != null && falseInspectionItemNo != null && !StringUtils.equalsIgnoreCase(trueInspectionItemNo, falseInspectionItemNo)
				&& (trueInspectionItemExeOrder.doubleValue() == falseInspectionItemExeOrder.doubleValue())) {
			message.raiseError("MFI_738867A761F9158FE04400144FA7B7D2");
		}

		/*
		 * If TRUE and Skip to check list item no differ and T exe order is equal to
		 * S exe order then we have to raise error
		 */

		else if (trueInspectionItemNo != null && skipInspectionItemNo != null && !StringUtils.equalsIgnoreCase(trueInspectionItemNo, skipInspectionItemNo)
				&& (trueInspectionItemExeOrder.doubleValue() == skipInspectionItemExeOrder.doubleValue())) {
			message.raiseError("MFI_B72193A88F4547849714FE8C7DAEEBA8");
		}

		/*
		 * If False and Skip to checklist item no differ and F exe order is equal to
		 * S exe order then we have to raise error
		 */

		else if (isBooleanItem && falseInspectionItemNo != null && skipInspectionItemNo != null && !StringUtils.equalsIgnoreCase(falseInspectionItemNo, skipInspectionItemNo)
				&& (falseInspectionItemExeOrder.doubleValue() == skipInspectionItemExeOrder.doubleValue())) {
			message.raiseError("MFI_CF7AFA3030B04D4CB4C47CA1A4F90FAF");
		}

		/* If this is no that mean it is not mandatory checklist item. */
		if (StringUtils.equalsIgnoreCase(optionalFlag, "N") && StringUtils.isNotEmpty(skipInspectionItemNo)) {
			message.raiseError("MFI_721CFA2CF866566DE04400144FA7B7D2");
		}
		/*
		 * We set the default values to UOM. If UOM value exist then new value should
		 * be set
		 */
		String uom = StringUtils.equalsIgnoreCase(format, "Accept/Reject") ? "N/A_Accept" : "N/A_File";
		String trueUom = StringUtils.equalsIgnoreCase(trueFormat, "Accept/Reject") ? "N/A_Accept" : "N/A_File";
		String falseUom = StringUtils.equalsIgnoreCase(falseFormat, "Accept/Reject") ? "N/A_Accept" : "N/A_File";
		String skipUom = StringUtils.equalsIgnoreCase(skipFormat, "Accept/Reject") ? "N/A_Accept" : "N/A_File";

		// The target is resolved to an existing item id; a null id means the target does not exist
		// yet and gets a new id from the sequence.
		if (StringUtils.isNotEmpty(trueInspectionItemNo)) {
			trueSkipToInspectionItemId = insertChecklistItemValidate(inspectionPlanId, inspectionPlanRevision, inspectionStepId, trueInspectionItemNo,
					trueInspectionItemExeOrder, trueOptionalFlag, "True", exeOrder);

			if (trueSkipToInspectionItemId == null) {
				trueSkipToInspectionItemId = inspectionChecklistDao.getNextSequence();
				// Slot 0 of inspectionItemIdArr records that the True target is new and must be
				// inserted; slots 1 and 2 do the same for False and Skip.
				inspectionItemIdArr[0] = trueSkipToInspectionItemId;
			}

			// A target that itself has a Skip link may not be made mandatory.
			boolean isValidOptionalField = validateOptionalField(inspectionPlanId, inspectionPlanRevision, inspectionStepId, trueInspectionItemNo, trueOptionalFlag);

			if (!isValidOptionalField) {
				message.raiseError("MFI_F167CC680B404FC4B5244998CC02A846");
			}
		}

		if (StringUtils.isNotEmpty(trueInspectionItemNo)) {
			String trueCdcRequiredFlag = "Y".equalsIgnoreCase(trueOptionalFlag) ? "N" : "Y";

			// New target: insert it as its own checklist item. Existing target: update its flags,
			// order and notes instead.
			if (StringUtils.isNotEmpty(inspectionItemIdArr[0])) {

				/*
				 * If inspection item No is already exists than we have to raise error
				 * this checklist item is already in this checklist
				 */
				try {
					inspectionChecklistDao.selectChecklistItemExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId, trueInspectionItemNo);

					message.raiseError("MFI_FEF650CED8FD4653A52ED4D76D7427CC", trueInspectionItemNo);
				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}

				inspectionStepDao.insertVerificationItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, trueSkipToInspectionItemId, trueInspectionItemNo,
						"CHECKLISTITEM", trueNotes, trueInspectionItemExeOrder, "AUTHORING", trueCdcRequiredFlag, userName, "N/A", trueUom, "M", null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "CHECKLISTITEM", null, null);

			} else {

				if (!StringUtils.isEmpty(trueFormat)) {
					String oldTrueFormat = null;
					oldTrueFormat = inspectionChecklistDao.selectCheckListFormat(inspectionPlanId, inspectionPlanRevision, inspectionStepId, trueInspectionItemNo);
					// An existing target may not change format; an empty stored format allows any
					// new format.
					if (!StringUtils.isEmpty(oldTrueFormat) && !StringUtils.equalsIgnoreCase(oldTrueFormat, trueFormat)) {
						message.raiseError("MFI_07A4421E1025425BB110091441A8F13B");
					}
				}
				inspectionChecklistDao.updateChecklistItem(userName, trueCdcRequiredFlag, trueInspectionItemExeOrder, trueNotes, inspectionPlanId, inspectionPlanRevision,
						inspectionStepId, trueSkipToInspectionItemId);
			}
		}

		if (isBooleanItem) {
			if (StringUtils.isNotEmpty(falseInspectionItemNo)) {
				falseSkipToInspectionItemId = insertChecklistItemValidate(inspectionPlanId, inspectionPlanRevision, inspectionStepId, falseInspectionItemNo,
						falseInspectionItemExeOrder, falseOptionalFlag, "False", exeOrder);
				if (falseSkipToInspectionItemId == null) {
					falseSkipToInspectionItemId = inspectionChecklistDao.getNextSequence();
					inspectionItemIdArr[1] = falseSkipToInspectionItemId;
				}

				boolean isValidOptionalField = validateOptionalField(inspectionPlanId, inspectionPlanRevision, inspectionStepId, falseInspectionItemNo, falseOptionalFlag);

				if (!isValidOptionalField) {
					message.raiseError("MFI_E47CF86B458B48BD9510A5A48CAB2900");
				}
			}

			if (StringUtils.isNotEmpty(falseInspectionItemNo)) {
				String falseCdcRequiredFlag = "Y".equalsIgnoreCase(falseOptionalFlag) ? "N" : "Y";

				if (StringUtils.isNotEmpty(inspectionItemIdArr[1])) {

					/*
					 * If inspection item No is already exists than we have to raise error
					 * this checklist item is already in this checklist
					 */
					try {
						inspectionChecklistDao.selectChecklistItemExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId, falseInspectionItemNo);

						message.raiseError("MFI_FEF650CED8FD4653A52ED4D76D7427CC", falseInspectionItemNo);
					} catch (EmptyResultDataAccessException e) {
						logger.debug(e.getMessage(), e);
					}

					// When the False target has the same name as the question or the True target,
					// no second row is inserted; it reuses the True target's id instead.
					if (!StringUtils.equalsIgnoreCase(falseInspectionItemNo, inspectionItemName) && !StringUtils.equalsIgnoreCase(falseInspectionItemNo, trueInspectionItemNo)) {

						inspectionStepDao.insertVerificationItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, falseSkipToInspectionItemId, falseInspectionItemNo,
								"CHECKLISTITEM", falseNotes, falseInspectionItemExeOrder, "AUTHORING", falseCdcRequiredFlag, userName, "N/A", falseUom, "M",
								null, null,
								null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
								"CHECKLISTITEM", null, null);

					} else {
						falseSkipToInspectionItemId = trueSkipToInspectionItemId;
					}

				} else {
					if (!StringUtils.isEmpty(falseFormat)) {
						String oldFalseformat = null;

						oldFalseformat = inspectionChecklistDao.selectCheckListFormat(inspectionPlanId, inspectionPlanRevision, inspectionStepId, falseInspectionItemNo);
						if (!StringUtils.isEmpty(oldFalseformat) && !StringUtils.equalsIgnoreCase(oldFalseformat, falseFormat)) {
							message.raiseError("MFI_76BAF023479A473AB47DC4FE2961C988");
						}

					}
					inspectionChecklistDao.updateChecklistItem(userName, falseCdcRequiredFlag, falseInspectionItemExeOrder, falseNotes, inspectionPlanId, inspectionPlanRevision,
							inspectionStepId, falseSkipToInspectionItemId);
				}
			}
		}

		if (StringUtils.isNotEmpty(skipInspectionItemNo)) {
			skipToInspectionItemId = insertChecklistItemValidate(inspectionPlanId, inspectionPlanRevision, inspectionStepId, skipInspectionItemNo,
					skipInspectionItemExeOrder, skipOptionalFlag, "Skip", exeOrder);

			if (skipToInspectionItemId == null) {
				skipToInspectionItemId = inspectionChecklistDao.getNextSequence();
				inspectionItemIdArr[2] = skipToInspectionItemId;
			}

			boolean isValidOptionalField = validateOptionalField(inspectionPlanId, inspectionPlanRevision, inspectionStepId, skipInspectionItemNo, skipOptionalFlag);

			if (!isValidOptionalField) {
				message.raiseError("MFI_1A7FF711AF3A481F8301AFDFBE9B94DE");
			}
		}

		if (StringUtils.isNotEmpty(skipInspectionItemNo)) {
			String skipCdcRequiredFlag = "Y".equalsIgnoreCase(skipOptionalFlag) ? "N" : "Y";

			if (StringUtils.isNotEmpty(inspectionItemIdArr[2])) {

				/*
				 * If inspection item No is already exists than we have to raise error
				 * this checklist item is already in this checklist
				 */
				try {
					inspectionChecklistDao.selectChecklistItemExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId, skipInspectionItemNo);

					message.raiseError("MFI_FEF650CED8FD4653A52ED4D76D7427CC", skipInspectionItemNo);

				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}

				// The Skip target reuses an id already created for the True or False target when
				// the names match, so the same name never gives two rows.
				if (!StringUtils.equalsIgnoreCase(skipInspectionItemNo, inspectionItemName) && !StringUtils.equalsIgnoreCase(skipInspectionItemNo, trueInspectionItemNo)
						&& (!isBooleanItem || (isBooleanItem && !StringUtils.equalsIgnoreCase(skipInspectionItemNo, falseInspectionItemNo)))) {

					inspectionStepDao.insertVerificationItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, skipToInspectionItemId, skipInspectionItemNo,
							"CHECKLISTITEM", skipNotes, skipInspectionItemExeOrder, "AUTHORING", skipCdcRequiredFlag, userName, "N/A", skipUom, "M", null, null,
							null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
							null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
							null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "CHECKLISTITEM", null, null);

				} else if (StringUtils.equalsIgnoreCase(skipInspectionItemNo, trueInspectionItemNo)) {
					skipToInspectionItemId = trueSkipToInspectionItemId;
				} else if (isBooleanItem && StringUtils.equalsIgnoreCase(skipInspectionItemNo, falseInspectionItemNo)) {
					skipToInspectionItemId = falseSkipToInspectionItemId;
				}

			} else {
				if (!StringUtils.isEmpty(skipFormat)) {
					String oldSkipFormat = null;

					oldSkipFormat = inspectionChecklistDao.selectCheckListFormat(inspectionPlanId, inspectionPlanRevision, inspectionStepId, skipInspectionItemNo);
					if (!StringUtils.isEmpty(oldSkipFormat) && !StringUtils.equalsIgnoreCase(oldSkipFormat, skipFormat)) {
						message.raiseError("MFI_8258AE64A79249F1A5115CCD9E73DB60");
					}

				}
				inspectionChecklistDao.updateChecklistItem(userName, skipCdcRequiredFlag, skipInspectionItemExeOrder, skipNotes, inspectionPlanId, inspectionPlanRevision,
						inspectionStepId, skipToInspectionItemId);
			}
		}

		// The question itself gets its id last, after all its targets have ids, because its row
		// stores the True, False and Skip target ids.
		String inspectionItemId = inspectionChecklistDao.getNextSequence();

		inspectionStepDao.insertVerificationItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId, inspectionItemName, "CHECKLISTITEM", notes,
				exeOrder, "AUTHORING", cdcRequiredFlag, userName, "N/A", uom, "M", rejectValue, certificate,
				trueSkipToInspectionItemId, falseSkipToInspectionItemId, skipToInspectionItemId, null, null, null, null, null, null, null,
				ucfCheckListIIVch1, ucfCheckListIIVch2, ucfCheckListIIVch3, ucfCheckListIIVch4, ucfCheckListIIVch5, ucfCheckListIIVch6, ucfCheckListIIVch7, ucfCheckListIIVch8,
				ucfCheckListIIVch9, ucfCheckListIIVch10, ucfCheckListIIVch11, ucfCheckListIIVch12, ucfCheckListIIVch13, ucfCheckListIIVch14, ucfCheckListIIVch15, ucfCheckListIIDate1,
				ucfCheckListIIDate2, ucfCheckListIIDate3, ucfCheckListIIDate4, ucfCheckListIIDate5, ucfCheckListIIFlag1, ucfCheckListIIFlag2, ucfCheckListIIFlag3, ucfCheckListIIFlag4,
				ucfCheckListIIFlag5, ucfCheckListIINum1, ucfCheckListIINum2, ucfCheckListIINum3, ucfCheckListIINum4, ucfCheckListIINum5, ucfCheckListIIVch255_1, ucfCheckListIIVch255_2,
				ucfCheckListIIVch255_3, ucfCheckListIIVch4000_1, ucfCheckListIIVch4000_2, "CHECKLISTITEM", null, null);
		// Refreshes the tool so the new question shows without a manual reload.
		event.refreshTool();
	}

	/**
	 * This method valdate checklist question execution order for insert checklist
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param skipInspectionItemExeOrder
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 * @param skipInspectionItemNo
	 */
	protected void validateChecklistQuestionExeOrderForInsertChecklistItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder, Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder,
			String trueInspectionItemNo, String falseInspectionItemNo, String skipInspectionItemNo) {

		// A negative execution order for the question is refused; a null one is not checked here.
		if (exeOrder != null) {
			validator.checkIsValueLessThanZero("MFI_C5260967B928452A8B511A824A949664", exeOrder);
		}

		// Each question already on the step is compared against the new question and its targets;
		// a match on name is allowed, since it is the same question.
		List checkListQuestionNameList = inspectionChecklistDao.selectChecklistQuestionsDetail(inspectionPlanId, inspectionPlanRevision, inspectionStepId);

		Iterator checkListQuestionNameIterator = checkListQuestionNameList.listIterator();

		while (checkListQuestionNameIterator.hasNext()) {
			Map checkListQuestionNameMap = (Map) checkListQuestionNameIterator.next();
			String checkListQuestionName = (String) checkListQuestionNameMap.get("CHECKLIST_ITEM_NAME");
			Number checkListQuestionExeOrder = (Number) checkListQuestionNameMap.get("EXE_ORDER");

			validateChecklistQuestionExeOrder(inspectionItemName, exeOrder, trueInspectionItemExeOrder, falseInspectionItemExeOrder, skipInspectionItemExeOrder,
					trueInspectionItemNo, falseInspectionItemNo, skipInspectionItemNo, checkListQuestionName, checkListQuestionExeOrder);
		}

		// Then the targets are compared with one another and with the question.
		if (skipInspectionItemExeOrder != null) {
			validateChecklistQuestionExeOrderForSkipInspItem(inspectionItemName, exeOrder, trueInspectionItemExeOrder, falseInspectionItemExeOrder, skipInspectionItemExeOrder,
					trueInspectionItemNo, falseInspectionItemNo, skipInspectionItemNo);
		}

		if (falseInspectionItemExeOrder != null) {
			validateChecklistQuestionExeOrderForFalseInspItem(inspectionItemName, exeOrder, trueInspectionItemExeOrder, falseInspectionItemExeOrder, trueInspectionItemNo,
					falseInspectionItemNo);
		}

		// Calls doubleValue on both orders, so exeOrder and the True order must be non-null here.
		raiseErrorWhenChecklistQuestionExeOrderAlreadyExist(inspectionItemName, exeOrder, trueInspectionItemExeOrder, trueInspectionItemNo);
	}

	/**
	 * This method raises an error when checklist question abck order already exists
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param trueInspectionItemNo
	 */
	protected void raiseErrorWhenChecklistQuestionExeOrderAlreadyExist(String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder, String trueInspectionItemNo) {
		// Two entries with different names may not share an execution order; an entry compared
		// with itself by name is allowed.
		if (!StringUtils.equalsIgnoreCase(inspectionItemName, trueInspectionItemNo) && (exeOrder.doubleValue() == trueInspectionItemExeOrder.doubleValue())) {
			message.raiseError("MFI_5913182F7C9447FA97502A54D574479C", inspectionItemName, trueInspectionItemNo);
		}
	}

	/**
	 * This method valdates checklist question execution order for false inspection item
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 */
	protected void validateChecklistQuestionExeOrderForFalseInspItem(String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder,
			Number falseInspectionItemExeOrder, String trueInspectionItemNo, String falseInspectionItemNo) {

		raiseErrorWhenChecklistQuestionExeOrderAlreadyExist(inspectionItemName, exeOrder, falseInspectionItemExeOrder, falseInspectionItemNo);

		raiseErrorWhenChecklistQuestionExeOrderAlreadyExist(trueInspectionItemNo, trueInspectionItemExeOrder, falseInspectionItemExeOrder, falseInspectionItemNo);
	}

	/**
	 * This method validates checklist question execution order for skip inspection item
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param skipInspectionItemExeOrder
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 * @param skipInspectionItemNo
	 */
	protected void validateChecklistQuestionExeOrderForSkipInspItem(String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder, Number falseInspectionItemExeOrder,
			Number skipInspectionItemExeOrder, String trueInspectionItemNo, String falseInspectionItemNo, String skipInspectionItemNo) {
		// The skip target's order is checked against the question, the True target and, if given,
		// the False target.
		raiseErrorWhenChecklistQuestionExeOrderAlreadyExist(skipInspectionItemNo, skipInspectionItemExeOrder, exeOrder, inspectionItemName);

		raiseErrorWhenChecklistQuestionExeOrderAlreadyExist(skipInspectionItemNo, skipInspectionItemExeOrder, trueInspectionItemExeOrder, trueInspectionItemNo);

		if (falseInspectionItemExeOrder != null) {
			raiseErrorWhenChecklistQuestionExeOrderAlreadyExist(skipInspectionItemNo, skipInspectionItemExeOrder, falseInspectionItemExeOrder, falseInspectionItemNo);
		}
	}

	/**
	 * This method valdates checklist question exeution order
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param skipInspectionItemExeOrder
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 * @param skipInspectionItemNo
	 * @param checkListQuestionName
	 * @param checkListQuestionExeOrder
	 */
	protected void validateChecklistQuestionExeOrder(String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder, Number falseInspectionItemExeOrder,
			Number skipInspectionItemExeOrder, String trueInspectionItemNo, String falseInspectionItemNo, String skipInspectionItemNo, String checkListQuestionName,
			Number checkListQuestionExeOrder) {
		raiseErrorWhenChecklistQuestionExeOrderExist(inspectionItemName, exeOrder, checkListQuestionName, checkListQuestionExeOrder);

		raiseErrorWhenChecklistQuestionExeOrderExist(trueInspectionItemNo, trueInspectionItemExeOrder, checkListQuestionName, checkListQuestionExeOrder);

		if (falseInspectionItemExeOrder != null) {
			raiseErrorWhenChecklistQuestionExeOrderExist(falseInspectionItemNo, falseInspectionItemExeOrder, checkListQuestionName, checkListQuestionExeOrder);
		}

		if (skipInspectionItemExeOrder != null) {
			raiseErrorWhenChecklistQuestionExeOrderExist(skipInspectionItemNo, skipInspectionItemExeOrder, checkListQuestionName, checkListQuestionExeOrder);
		}
	}

	/**
	 * This method raises an error when checklist question exeution order exists
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param checkListQuestionName
	 * @param checkListQuestionExeOrder
	 */
	protected void raiseErrorWhenChecklistQuestionExeOrderExist(String inspectionItemName, Number exeOrder, String checkListQuestionName, Number checkListQuestionExeOrder) {
		// Raised with the existing question's name and its order in the client's locale format.
		if (!StringUtils.equalsIgnoreCase(checkListQuestionName, inspectionItemName) && (checkListQuestionExeOrder.doubleValue() == exeOrder.doubleValue())) {
			message.raiseError("MFI_70006D8CFAF444D4E04400144FA7B7D2", SoluminaUtils.parseNumberGeneralToLocaleSpecific(checkListQuestionExeOrder.toString()), checkListQuestionName);
		}
	}

	/**
	 * This method validates the insert checklist item
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionItemNo
	 * @param executionOrder
	 * @param optionalFlag
	 * @param skipToCondition
	 * @param exeOrder
	 * @return inspectionItemId
	 */
	String insertChecklistItemValidate(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemNo, Number executionOrder, String optionalFlag, String skipToCondition, Number exeOrder) {

		// The target's execution order is required; skipToCondition ("True", "False" or "Skip")
		// names the branch in the error.
		validator.checkIsNull(skipToCondition, executionOrder, "MFI_F395055E277A4D338E4DF93C4913405B");

		String inspectionItemId = null;

		// A negative order is refused; the message names the branch.
		if (executionOrder != null && executionOrder.doubleValue() < 0) {
			message.raiseError("MFI_578665C0F87F4BFBBCE7F192926F7850", skipToCondition);
		}

		/*
		 * We should check whether checklist item No. exists in this checklist or not if
		 * not, We got inspection item Id as null else, return inspection item id.
		 */

		try {
			// Found: return the existing id. Not found: the DAO throws
			// EmptyResultDataAccessException and the method returns null, so the caller creates a
			// new item.
			Map checklistItemDetail = inspectionChecklistDao.selectChecklistItemDetail(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemNo);

			inspectionItemId = (String) checklistItemDetail.get("INSP_ITEM_ID");
			Number existingExeOrder = (Number) checklistItemDetail.get("EXE_ORDER");
			String existingOptionalFlag;

			if (StringUtils.equalsIgnoreCase((String) checklistItemDetail.get("CDC_REQUIRED_FLAG"), "Y")) {
				existingOptionalFlag = "N";
			} else {
				existingOptionalFlag = "Y";
			}

			/*
			 * If either one of execution order or optional flag is changed. we should check whether checklist item is referenced with any of it's
			 * checklist item or not
			 */
			if (executionOrder != null && (!StringUtils.equalsIgnoreCase(existingOptionalFlag, optionalFlag) || (existingExeOrder.doubleValue() != executionOrder.doubleValue()))) {
				boolean checklistItemReferenced = inspectionChecklistDao.selectCheckListItemReferenceExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId);

				if (checklistItemReferenced) {
					message.raiseError("MFI_7E837D48144135DEE04400144FA7B7D2", skipToCondition);
				}
			}
		} catch (EmptyResultDataAccessException exception) {

			// For a new target, its order must not already belong to another question on the step.
			boolean isExecutionOrderExist = inspectionChecklistDao.selectCheckListItemExecutionOrderExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
					executionOrder);

			if (isExecutionOrderExist && executionOrder != null) {

				String checkListName = inspectionChecklistDao.selectCheckListQuestionName(inspectionPlanId, inspectionPlanRevision, inspectionStepId, executionOrder);

				message.raiseError("MFI_70006D8CFAF444D4E04400144FA7B7D2", executionOrder.toString(), checkListName);
			}
		}
		return inspectionItemId;
	}

	/**
	 * This method validates optional flag
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param goToQuestionName
	 * @param optionalField
	 * @return
	 */
	private boolean validateOptionalField(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String goToQuestionName, String optionalField) {
		boolean isValid = true;

		String skipGoToQuestion = "";

		try {
			// The target is looked up by name; an empty result means it has no Skip link and so is
			// always valid.
			skipGoToQuestion = (String) inspectionChecklistDao.selectGoToQuestions(inspectionPlanId, inspectionPlanRevision, inspectionStepId, goToQuestionName).get(
					"SKIP_TO_INSP_ITEM_ID");

			// A target with a Skip link may only be set mandatory ("N") when it has no skip; an
			// existing skip link with "N" is invalid.
			if (StringUtils.isNotEmpty(skipGoToQuestion) && StringUtils.equalsIgnoreCase(optionalField, "N")) {
				isValid = false;
			}
		} catch (EmptyResultDataAccessException e) {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * This method show update checklist page
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionStepName
	 * @param inspectionItemId
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param skipInspectionItemExeOrder
	 * @param optionalFlag
	 * @param trueOptionalFlag
	 * @param falseOptionalFlag
	 * @param skipOptionalFlag
	 * @param notes
	 * @param trueNotes
	 * @param falseNotes
	 * @param skipNotes
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 * @param skipInspectionItemNo
	 * @param rejectValue
	 * @param certificate
	 * @param expectedResultType
	 */
	@Override
	public void updateChecklistItemPre(
			String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionStepId,
			String inspectionStepName, String inspectionItemId,
			String inspectionItemName, Number exeOrder,
			Number trueInspectionItemExeOrder, Number falseInspectionItemExeOrder,
			Number skipInspectionItemExeOrder, String optionalFlag,
			String trueOptionalFlag, String falseOptionalFlag,
			String skipOptionalFlag, String notes, String trueNotes,
			String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo,
			String rejectValue, String certificate, String expectedResultType) {

		updateChecklistItemPre(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
				inspectionItemId, inspectionItemName, exeOrder, trueInspectionItemExeOrder, falseInspectionItemExeOrder,
				skipInspectionItemExeOrder, optionalFlag, trueOptionalFlag, falseOptionalFlag, skipOptionalFlag, notes, trueNotes,
				falseNotes, skipNotes, trueInspectionItemNo, falseInspectionItemNo, skipInspectionItemNo, rejectValue, certificate,
				expectedResultType, null, null, null);

	}

	/**
	 * This method show update checklist page
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionStepName
	 * @param inspectionItemId
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param skipInspectionItemExeOrder
	 * @param optionalFlag
	 * @param trueOptionalFlag
	 * @param falseOptionalFlag
	 * @param skipOptionalFlag
	 * @param notes
	 * @param trueNotes
	 * @param falseNotes
	 * @param skipNotes
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 * @param skipInspectionItemNo
	 * @param rejectValue
	 * @param certificate
	 * @param expectedResultType
	 * @param trueExpectedResultType
	 * @param falseExpectedResultType
	 * @param skipExpectedResultType
	 */
	@Override
	public void updateChecklistItemPre(
			String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionStepId,
			String inspectionStepName, String inspectionItemId,
			String inspectionItemName, Number exeOrder,
			Number trueInspectionItemExeOrder, Number falseInspectionItemExeOrder,
			Number skipInspectionItemExeOrder, String optionalFlag,
			String trueOptionalFlag, String falseOptionalFlag,
			String skipOptionalFlag, String notes, String trueNotes,
			String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo,
			String rejectValue, String certificate,
			String expectedResultType, String trueExpectedResultType,
			String falseExpectedResultType, String skipExpectedResultType) {

		updateChecklistItemPre(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
				inspectionItemId, inspectionItemName, exeOrder, trueInspectionItemExeOrder, falseInspectionItemExeOrder,
				skipInspectionItemExeOrder, optionalFlag, trueOptionalFlag, falseOptionalFlag, skipOptionalFlag, notes, trueNotes,
				falseNotes, skipNotes, trueInspectionItemNo, falseInspectionItemNo, skipInspectionItemNo, rejectValue, certificate,
				expectedResultType, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null);

	}

	/**
	 * This method show update checklist page
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionStepName
	 * @param inspectionItemId
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param skipInspectionItemExeOrder
	 * @param optionalFlag
	 * @param trueOptionalFlag
	 * @param falseOptionalFlag
	 * @param skipOptionalFlag
	 * @param notes
	 * @param trueNotes
	 * @param falseNotes
	 * @param skipNotes
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 * @param skipInspectionItemNo
	 * @param rejectValue
	 * @param certificate
	 * @param format
	 * @param trueFormat
	 * @param falseFormat
	 * @param skipFormat
	 * @param ucfCheckListIIVch1
	 * @param ucfCheckListIIVch2
	 * @param ucfCheckListIIVch3
	 * @param ucfCheckListIIVch4
	 * @param ucfCheckListIIVch5
	 * @param ucfCheckListIIVch6
	 * @param ucfCheckListIIVch7
	 * @param ucfCheckListIIVch8
	 * @param ucfCheckListIIVch9
	 * @param ucfCheckListIIVch10
	 * @param ucfCheckListIIVch11
	 * @param ucfCheckListIIVch12
	 * @param ucfCheckListIIVch13
	 * @param ucfCheckListIIVch14
	 * @param ucfCheckListIIVch15
	 * @param ucfCheckListIIDate1
	 * @param ucfCheckListIIDate2
	 * @param ucfCheckListIIDate3
	 * @param ucfCheckListIIDate4
	 * @param ucfCheckListIIDate5
	 * @param ucfCheckListIIFlag1
	 * @param ucfCheckListIIFlag2
	 * @param ucfCheckListIIFlag3
	 * @param ucfCheckListIIFlag4
	 * @param ucfCheckListIIFlag5
	 * @param ucfCheckListIINum1
	 * @param ucfCheckListIINum2
	 * @param ucfCheckListIINum3
	 * @param ucfCheckListIINum4
	 * @param ucfCheckListIINum5
	 * @param ucfCheckListIIVch255_1
	 * @param ucfCheckListIIVch255_2
	 * @param ucfCheckListIIVch255_3
	 * @param ucfCheckListIIVch4000_1
	 * @param ucfCheckListIIVch4000_2
	 */
	@Override
	public void updateChecklistItemPre(
			String inspectionPlanId,
			Number inspectionPlanRevision,
			String inspectionStepId,
			String inspectionStepName,
			String inspectionItemId,
			String inspectionItemName,
			Number exeOrder,
			Number trueInspectionItemExeOrder,
			Number falseInspectionItemExeOrder,
			Number skipInspectionItemExeOrder,
			String optionalFlag,
			String trueOptionalFlag,
			String falseOptionalFlag,
			String skipOptionalFlag,
			String notes,
			String trueNotes,
			String falseNotes,
			String skipNotes,
			String trueInspectionItemNo,
			String falseInspectionItemNo,
			String skipInspectionItemNo,
			String rejectValue,
			String certificate,
			String format,
			String trueFormat,
			String falseFormat,
			String skipFormat,
			String ucfCheckListIIVch1,
			String ucfCheckListIIVch2,
			String ucfCheckListIIVch3,
			String ucfCheckListIIVch4,
			String ucfCheckListIIVch5,
			String ucfCheckListIIVch6,
			String ucfCheckListIIVch7,
			String ucfCheckListIIVch8,
			String ucfCheckListIIVch9,
			String ucfCheckListIIVch10,
			String ucfCheckListIIVch11,
			String ucfCheckListIIVch12,
			String ucfCheckListIIVch13,
			String ucfCheckListIIVch14,
			String ucfCheckListIIVch15,
			Date ucfCheckListIIDate1,
			Date ucfCheckListIIDate2,
			Date ucfCheckListIIDate3,
			Date ucfCheckListIIDate4,
			Date ucfCheckListIIDate5,
			String ucfCheckListIIFlag1,
			String ucfCheckListIIFlag2,
			String ucfCheckListIIFlag3,
			String ucfCheckListIIFlag4,
			String ucfCheckListIIFlag5,
			Number ucfCheckListIINum1,
			Number ucfCheckListIINum2,
			Number ucfCheckListIINum3,
			Number ucfCheckListIINum4,
			Number ucfCheckListIINum5,
			String ucfCheckListIIVch255_1,
			String ucfCheckListIIVch255_2,
			String ucfCheckListIIVch255_3,
			String ucfCheckListIIVch4000_1,
			String ucfCheckListIIVch4000_2) {

		/* Get plan type and document type of the inspection plan (for criteria reference) */
		Map inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanDetail(inspectionPlanId, inspectionPlanRevision);
		// Plan type and document type are read so the update window gets the same context as the
		// insert window.
		String planType = (String) inspectionPlanInfo.get("PLAN_TYPE");
		String documentType = (String) inspectionPlanInfo.get("DOC_TYPE");
		String params = getParametersForUpdateChecklistItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
				inspectionItemId, inspectionItemName, exeOrder, trueInspectionItemExeOrder, falseInspectionItemExeOrder, skipInspectionItemExeOrder, optionalFlag,
				trueOptionalFlag, falseOptionalFlag, skipOptionalFlag, notes, trueNotes, falseNotes, skipNotes, trueInspectionItemNo, falseInspectionItemNo,
				skipInspectionItemNo, rejectValue, certificate, format, trueFormat, falseFormat, skipFormat, ucfCheckListIIVch1, ucfCheckListIIVch2,
				ucfCheckListIIVch3, ucfCheckListIIVch4, ucfCheckListIIVch5, ucfCheckListIIVch6, ucfCheckListIIVch7, ucfCheckListIIVch8, ucfCheckListIIVch9, ucfCheckListIIVch10,
				ucfCheckListIIVch11, ucfCheckListIIVch12, ucfCheckListIIVch13, ucfCheckListIIVch14, ucfCheckListIIVch15, ucfCheckListIIDate1, ucfCheckListIIDate2, ucfCheckListIIDate3,
				ucfCheckListIIDate4, ucfCheckListIIDate5, ucfCheckListIIFlag1, ucfCheckListIIFlag2, ucfCheckListIIFlag3, ucfCheckListIIFlag4, ucfCheckListIIFlag5, ucfCheckListIINum1,
				ucfCheckListIINum2, ucfCheckListIINum3, ucfCheckListIINum4, ucfCheckListIINum5, ucfCheckListIIVch255_1, ucfCheckListIIVch255_2, ucfCheckListIIVch255_3, ucfCheckListIIVch4000_1,
				ucfCheckListIIVch4000_2, planType, documentType);

		showUdvForUpdateChecklistItem(format, params);
	}

	/**
	 * This method gets parameters for update checklist item
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionStepName
	 * @param inspectionItemId
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param skipInspectionItemExeOrder
	 * @param optionalFlag
	 * @param trueOptionalFlag
	 * @param falseOptionalFlag
	 * @param skipOptionalFlag
	 * @param notes
	 * @param trueNotes
	 * @param falseNotes
	 * @param skipNotes
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 * @param skipInspectionItemNo
	 * @param rejectValue
	 * @param certificate
	 * @param format
	 * @param trueFormat
	 * @param falseFormat
	 * @param skipFormat
	 * @param ucfCheckListIIVch1
	 * @param ucfCheckListIIVch2
	 * @param ucfCheckListIIVch3
	 * @param ucfCheckListIIVch4
	 * @param ucfCheckListIIVch5
	 * @param ucfCheckListIIVch6
	 * @param ucfCheckListIIVch7
	 * @param ucfCheckListIIVch8
	 * @param ucfCheckListIIVch9
	 * @param ucfCheckListIIVch10
	 * @param ucfCheckListIIVch11
	 * @param ucfCheckListIIVch12
	 * @param ucfCheckListIIVch13
	 * @param ucfCheckListIIVch14
	 * @param ucfCheckListIIVch15
	 * @param ucfCheckListIIDate1
	 * @param ucfCheckListIIDate2
	 * @param ucfCheckListIIDate3
	 * @param ucfCheckListIIDate4
	 * @param ucfCheckListIIDate5
	 * @param ucfCheckListIIFlag1
	 * @param ucfCheckListIIFlag2
	 * @param ucfCheckListIIFlag3
	 * @param ucfCheckListIIFlag4
	 * @param ucfCheckListIIFlag5
	 * @param ucfCheckListIINum1
	 * @param ucfCheckListIINum2
	 * @param ucfCheckListIINum3
	 * @param ucfCheckListIINum4
	 * @param ucfCheckListIINum5
	 * @param ucfCheckListIIVch255_1
	 * @param ucfCheckListIIVch255_2
	 * @param ucfCheckListIIVch255_3
	 * @param ucfCheckListIIVch4000_1
	 * @param ucfCheckListIIVch4000_2
	 * @param planType
	 * @param documentType
	 * @return
	 */
	protected String getParametersForUpdateChecklistItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionStepName, String inspectionItemId, String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder,
			Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder, String optionalFlag, String trueOptionalFlag, String falseOptionalFlag,
			String skipOptionalFlag, String notes, String trueNotes, String falseNotes, String skipNotes, String trueInspectionItemNo, String falseInspectionItemNo,
			String skipInspectionItemNo, String rejectValue, String certificate, String format, String trueFormat, String falseFormat, String skipFormat,
			String ucfCheckListIIVch1, String ucfCheckListIIVch2, String ucfCheckListIIVch3, String ucfCheckListIIVch4, String ucfCheckListIIVch5, String ucfCheckListIIVch6,
			String ucfCheckListIIVch7, String ucfCheckListIIVch8, String ucfCheckListIIVch9, String ucfCheckListIIVch10, String ucfCheckListIIVch11, String ucfCheckListIIVch12,
			String ucfCheckListIIVch13, String ucfCheckListIIVch14, String ucfCheckListIIVch15, Date ucfCheckListIIDate1, Date ucfCheckListIIDate2, Date ucfCheckListIIDate3,
			Date ucfCheckListIIDate4, Date ucfCheckListIIDate5, String ucfCheckListIIFlag1, String ucfCheckListIIFlag2, String ucfCheckListIIFlag3, String ucfCheckListIIFlag4,
			String ucfCheckListIIFlag5, Number ucfCheckListIINum1, Number ucfCheckListIINum2, Number ucfCheckListIINum3, Number ucfCheckListIINum4, Number ucfCheckListIINum5,
			String ucfCheckListIIVch255_1, String ucfCheckListIIVch255_2, String ucfCheckListIIVch255_3, String ucfCheckListIIVch4000_1, String ucfCheckListIIVch4000_2,
			String planType, String documentType) {
		String params = "INSP_PLAN_ID=" + inspectionPlanId + "," + "INSP_PLAN_REV=" + inspectionPlanRevision + "," + "INSP_STEP_ID=" + inspectionStepId + ","
				+ "INSP_STEP_NAME=" + wrapUtils.wrapValue(inspectionStepName) + "," + "INSP_ITEM_ID=" + inspectionItemId + "," + "CHECKLIST_ITEM_NAME="
				+ wrapUtils.wrapValue(inspectionItemName) + "," + "EXE_ORDER=";
		if (exeOrder != null) {
			params += wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(exeOrder.toString()));
		}
		// A null order on the question or any target leaves its key empty instead of "null".
		params += "," + "PLAN_TYPE=" + planType + "," + "INSTRUCTIONS_TYPE=" + StringUtils.defaultIfEmpty(null,  "") + "," + "DOC_TYPE="
				+ StringUtils.defaultIfEmpty(documentType, "") + "," + "TRUE_EXE_ORDER=";
		if (trueInspectionItemExeOrder != null) {
			params += wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(trueInspectionItemExeOrder.toString()));
		}
		params += "," + "FALSE_EXE_ORDER=";
		if (falseInspectionItemExeOrder != null) {
			params += wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(falseInspectionItemExeOrder.toString()));
		}
		params += "," + "SKIP_EXE_ORDER=";
		if (skipInspectionItemExeOrder != null) {
			params += wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(skipInspectionItemExeOrder.toString()));
		}
		// Dates are added unwrapped, using Date.toString, while text, flags and numbers go through
		// wrapValue.
		params += "," + "OPTIONAL_FLAG=" + optionalFlag + "," + "TRUE_OPTIONAL_FLAG=" + wrapUtils.wrapValue(trueOptionalFlag) + ","
				+ "FALSE_OPTIONAL_FLAG=" + wrapUtils.wrapValue(falseOptionalFlag) + "," + "SKIP_OPTIONAL_FLAG=" + wrapUtils.wrapValue(skipOptionalFlag) + ","
				+ "INSP_ITEM_DESC=" + wrapUtils.wrapValue(notes) + "," + "TRUE_INSP_ITEM_DESC=" + wrapUtils.wrapValue(trueNotes) + "," + "FALSE_INSP_ITEM_DESC="
				+ wrapUtils.wrapValue(falseNotes) + "," + "SKIP_INSP_ITEM_DESC=" + wrapUtils.wrapValue(skipNotes) + "," + "T_INSPECTION_ITEM_NO="
				+ wrapUtils.wrapValue(trueInspectionItemNo) + "," + "F_INSPECTION_ITEM_NO=" + wrapUtils.wrapValue(falseInspectionItemNo) + "," + "SKIP_INSPECTION_ITEM_NO="
				+ wrapUtils.wrapValue(skipInspectionItemNo) + "," + "REJECT_VALUE=" + wrapUtils.wrapValue(rejectValue) + "," + "CERTIFICATION="
				+ wrapUtils.wrapValue(certificate) + "," + "FORMAT=" + wrapUtils.wrapValue(format) + "," + "T_FORMAT=" + wrapUtils.wrapValue(trueFormat) + ","
				+ "F_FORMAT=" + wrapUtils.wrapValue(falseFormat) + "," + "S_FORMAT=" + wrapUtils.wrapValue(skipFormat) + "," + "UCF_CHECKLIST_II_VCH1="
				+ wrapUtils.wrapValue(ucfCheckListIIVch1) + "," + "UCF_CHECKLIST_II_VCH2=" + wrapUtils.wrapValue(ucfCheckListIIVch2) + ","
				+ "UCF_CHECKLIST_II_VCH3=" + wrapUtils.wrapValue(ucfCheckListIIVch3) + "," + "UCF_CHECKLIST_II_VCH4=" + wrapUtils.wrapValue(ucfCheckListIIVch4)
				+ "," + "UCF_CHECKLIST_II_VCH5=" + wrapUtils.wrapValue(ucfCheckListIIVch5) + "," + "UCF_CHECKLIST_II_VCH6=" + wrapUtils.wrapValue(ucfCheckListIIVch6)
				+ "," + "UCF_CHECKLIST_II_VCH7=" + wrapUtils.wrapValue(ucfCheckListIIVch7) + "," + "UCF_CHECKLIST_II_VCH8=" + wrapUtils.wrapValue(ucfCheckListIIVch8)
				+ "," + "UCF_CHECKLIST_II_VCH9=" + wrapUtils.wrapValue(ucfCheckListIIVch9) + "," + "UCF_CHECKLIST_II_VCH10=" + wrapUtils.wrapValue(ucfCheckListIIVch10)
				+ "," + "UCF_CHECKLIST_II_VCH11=" + wrapUtils.wrapValue(ucfCheckListIIVch11) + "," + "UCF_CHECKLIST_II_VCH12=" + wrapUtils.wrapValue(ucfCheckListIIVch12)
				+ "," + "UCF_CHECKLIST_II_VCH13=" + wrapUtils.wrapValue(ucfCheckListIIVch13) + "," + "UCF_CHECKLIST_II_VCH14=" + wrapUtils.wrapValue(ucfCheckListIIVch14)
				+ "," + "UCF_CHECKLIST_II_VCH15=" + wrapUtils.wrapValue(ucfCheckListIIVch15) + "," + "UCF_CHECKLIST_II_DATE1=" + ucfCheckListIIDate1 + ","
				+ "UCF_CHECKLIST_II_DATE2=" + ucfCheckListIIDate2 + "," + "UCF_CHECKLIST_II_DATE3=" + ucfCheckListIIDate3 + "," + "UCF_CHECKLIST_II_DATE4="
				+ ucfCheckListIIDate4 + "," + "UCF_CHECKLIST_II_DATE5=" + ucfCheckListIIDate5 + "," + "UCF_CHECKLIST_II_FLAG1=" + wrapUtils.wrapValue(ucfCheckListIIFlag1)
				+ "," + "UCF_CHECKLIST_II_FLAG2=" + wrapUtils.wrapValue(ucfCheckListIIFlag2) + "," + "UCF_CHECKLIST_II_FLAG3=" + wrapUtils.wrapValue(ucfCheckListIIFlag3) + "," + "UCF_CHECKLIST_II_FLAG4=" + wrapUtils.wrapValue(ucfCheckListIIFlag4) + "," 
				+ "UCF_CHECKLIST_II_FLAG5=" + wrapUtils.wrapValue(ucfCheckListIIFlag5) + "," + "UCF_CHECKLIST_II_NUM1=" + wrapUtils.wrapValue(ucfCheckListIINum1) 
				+ "," + "UCF_CHECKLIST_II_NUM2=" + wrapUtils.wrapValue(ucfCheckListIINum2) + "," + "UCF_CHECKLIST_II_NUM3=" + wrapUtils.wrapValue(ucfCheckListIINum3) 
				+ "," + "UCF_CHECKLIST_II_NUM4=" + wrapUtils.wrapValue(ucfCheckListIINum4) + "," + "UCF_CHECKLIST_II_NUM5=" + wrapUtils.wrapValue(ucfCheckListIINum5) 
				+ "," + "UCF_CHECKLIST_II_VCH255_1=" + wrapUtils.wrapValue(ucfCheckListIIVch255_1) + "," + "UCF_CHECKLIST_II_VCH255_2="
				+ wrapUtils.wrapValue(ucfCheckListIIVch255_2) + "," + "UCF_CHECKLIST_II_VCH255_3=" + wrapUtils.wrapValue(ucfCheckListIIVch255_3) + "," + "UCF_CHECKLIST_II_VCH4000_1="
				+ wrapUtils.wrapValue(ucfCheckListIIVch4000_1) + "," + "UCF_CHECKLIST_II_VCH4000_2=" + wrapUtils.wrapValue(ucfCheckListIIVch4000_2);
		return params;
	}

	/**
	 * This method displays update UDV checklist page
	 * @param format
	 * @param parameters
	 */
	protected void showUdvForUpdateChecklistItem(String format, String parameters) {
		// Only "Accept/Reject" and "File" open a window; any other format shows nothing.
		if (StringUtils.equalsIgnoreCase(format, "Accept/Reject")) {
			event.showUdv("MFI_703CB207719C00C7E04400144FA7B7D2", "Update", LanguageUtils.getMessage("update.checklist.question"), null, parameters);
		} else if (StringUtils.equalsIgnoreCase(format, "File")) {
			event.showUdv("MFI_DDEFEFE69B0449F99D480CCC1F7C5B6E", "Update", LanguageUtils.getMessage("update.checklist.question"), null, parameters);
		}
	}

	/**
	 * This method updates checklist item
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionItemId
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param skipInspectionItemExeOrder
	 * @param optionalFlag
	 * @param trueOptionalFlag
	 * @param falseOptionalFlag
	 * @param skipOptionalFlag
	 * @param notes
	 * @param trueNotes
	 * @param falseNotes
	 * @param skipNotes
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 * @param skipInspectionItemNo
	 * @param rejectValue
	 * @param certificate
	 *
	 */
	@Override
	public void updateChecklistItem(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemId, String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder,
			Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder, String optionalFlag, String trueOptionalFlag, String falseOptionalFlag,
			String skipOptionalFlag, String notes, String trueNotes, String falseNotes, String skipNotes, String trueInspectionItemNo, String falseInspectionItemNo,
			String skipInspectionItemNo, String rejectValue, String certificate) {

		updateChecklistItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId, inspectionItemName, exeOrder,
				trueInspectionItemExeOrder, falseInspectionItemExeOrder, skipInspectionItemExeOrder, optionalFlag, trueOptionalFlag, falseOptionalFlag,
				skipOptionalFlag, notes, trueNotes, falseNotes, skipNotes, trueInspectionItemNo, falseInspectionItemNo, skipInspectionItemNo, rejectValue,
				certificate, null);

	}

	/**
	 * This method updates checklist item
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionItemId
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param skipInspectionItemExeOrder
	 * @param optionalFlag
	 * @param trueOptionalFlag
	 * @param falseOptionalFlag
	 * @param skipOptionalFlag
	 * @param notes
	 * @param trueNotes
	 * @param falseNotes
	 * @param skipNotes
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 * @param skipInspectionItemNo
	 * @param rejectValue
	 * @param certificate
	 * @param expectedResultType
	 */
	@Override
	public void updateChecklistItem(String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId, String inspectionItemName,
			Number exeOrder, Number trueInspectionItemExeOrder,
			Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder,
			String optionalFlag, String trueOptionalFlag, String falseOptionalFlag,
			String skipOptionalFlag, String notes, String trueNotes,
			String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo,
			String rejectValue, String certificate, String expectedResultType) {

		updateChecklistItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId,
				inspectionItemName, exeOrder, trueInspectionItemExeOrder, falseInspectionItemExeOrder,
				skipInspectionItemExeOrder, optionalFlag, trueOptionalFlag, falseOptionalFlag,
				skipOptionalFlag, notes, trueNotes, falseNotes, skipNotes, trueInspectionItemNo,
				falseInspectionItemNo, skipInspectionItemNo, rejectValue, certificate, expectedResultType, null,
				null, null);
	}

	/**
	 * This method updates checklist item
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionItemId
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param skipInspectionItemExeOrder
	 * @param optionalFlag
	 * @param trueOptionalFlag
	 * @param falseOptionalFlag
	 * @param skipOptionalFlag
	 * @param notes
	 * @param trueNotes
	 * @param falseNotes
	 * @param skipNotes
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 * @param skipInspectionItemNo
	 * @param rejectValue
	 * @param certificate
	 * @param expectedResultType
	 * @param trueExpectedResultType
	 * @param falseExpectedResultType
	 * @param skipExpectedResultType
	 */
	@Override
	public void updateChecklistItem(String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId, String inspectionItemName,
			Number exeOrder, Number trueInspectionItemExeOrder,
			Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder,
			String optionalFlag, String trueOptionalFlag, String falseOptionalFlag,
			String skipOptionalFlag, String notes, String trueNotes,
			String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo,
			String rejectValue, String certificate,
			String expectedResultType, String trueExpectedResultType,
			String falseExpectedResultType, String skipExpectedResultType) {

		updateChecklistItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId,
				inspectionItemName, exeOrder, trueInspectionItemExeOrder, falseInspectionItemExeOrder,
				skipInspectionItemExeOrder, optionalFlag, trueOptionalFlag, falseOptionalFlag,
				skipOptionalFlag, notes, trueNotes, falseNotes, skipNotes, trueInspectionItemNo,
				falseInspectionItemNo, skipInspectionItemNo, rejectValue, certificate, expectedResultType,
				trueExpectedResultType, falseExpectedResultType, skipExpectedResultType,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null, null);

	}

	/**
	 * This method updates checklist item
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionItemId
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param skipInspectionItemExeOrder
	 * @param optionalFlag
	 * @param trueOptionalFlag
	 * @param falseOptionalFlag
	 * @param skipOptionalFlag
	 * @param notes
	 * @param trueNotes
	 * @param falseNotes
	 * @param skipNotes
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 * @param skipInspectionItemNo
	 * @param rejectValue
	 * @param certificate
	 * @param format
	 * @param trueFormat
	 * @param falseFormat
	 * @param skipFormat
	 * @param ucfCheckListIIVch1
	 * @param ucfCheckListIIVch2
	 * @param ucfCheckListIIVch3
	 * @param ucfCheckListIIVch4
	 * @param ucfCheckListIIVch5
	 * @param ucfCheckListIIVch6
	 * @param ucfCheckListIIVch7
	 * @param ucfCheckListIIVch8
	 * @param ucfCheckListIIVch9
	 * @param ucfCheckListIIVch10
	 * @param ucfCheckListIIVch11
	 * @param ucfCheckListIIVch12
	 * @param ucfCheckListIIVch13
	 * @param ucfCheckListIIVch14
	 * @param ucfCheckListIIVch15
	 * @param ucfCheckListIIDate1
	 * @param ucfCheckListIIDate2
	 * @param ucfCheckListIIDate3
	 * @param ucfCheckListIIDate4
	 * @param ucfCheckListIIDate5
	 * @param ucfCheckListIIFlag1
	 * @param ucfCheckListIIFlag2
	 * @param ucfCheckListIIFlag3
	 * @param ucfCheckListIIFlag4
	 * @param ucfCheckListIIFlag5
	 * @param ucfCheckListIINum1
	 * @param ucfCheckListIINum2
	 * @param ucfCheckListIINum3
	 * @param ucfCheckListIINum4
	 * @param ucfCheckListIINum5
	 * @param ucfCheckListIIVch255_1
	 * @param ucfCheckListIIVch255_2
	 * @param ucfCheckListIIVch255_3
	 * @param ucfCheckListIIVch4000_1
	 * @param ucfCheckListIIVch4000_2
	 */
	@Override
	public void updateChecklistItem(String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId, String inspectionItemName,
			Number exeOrder, Number trueInspectionItemExeOrder,
			Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder,
			String optionalFlag, String trueOptionalFlag, String falseOptionalFlag,
			String skipOptionalFlag, String notes, String trueNotes,
			String falseNotes, String skipNotes, String trueInspectionItemNo,
			String falseInspectionItemNo, String skipInspectionItemNo,
			String rejectValue, String certificate, String format,
			String trueFormat, String falseFormat, String skipFormat,
			String ucfCheckListIIVch1, String ucfCheckListIIVch2, String ucfCheckListIIVch3,
			String ucfCheckListIIVch4, String ucfCheckListIIVch5, String ucfCheckListIIVch6,
			String ucfCheckListIIVch7, String ucfCheckListIIVch8, String ucfCheckListIIVch9,
			String ucfCheckListIIVch10, String ucfCheckListIIVch11, String ucfCheckListIIVch12,
			String ucfCheckListIIVch13, String ucfCheckListIIVch14, String ucfCheckListIIVch15,
			Date ucfCheckListIIDate1, Date ucfCheckListIIDate2, Date ucfCheckListIIDate3,
			Date ucfCheckListIIDate4, Date ucfCheckListIIDate5, String ucfCheckListIIFlag1,
			String ucfCheckListIIFlag2, String ucfCheckListIIFlag3, String ucfCheckListIIFlag4,
			String ucfCheckListIIFlag5, Number ucfCheckListIINum1, Number ucfCheckListIINum2,
			Number ucfCheckListIINum3, Number ucfCheckListIINum4, Number ucfCheckListIINum5,
			String ucfCheckListIIVch255_1, String ucfCheckListIIVch255_2, String ucfCheckListIIVch255_3,
			String ucfCheckListIIVch4000_1, String ucfCheckListIIVch4000_2) {

		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		String userName = ContextUtil.getUsername();
		String trueSkipToInspectionItemId = null;
		String falseSkipToInspectionItemId = null;
		String skipToInspectionItemId = null;
		String[] inspectionItemIdArr = new String[3];
		String uom = null;
		String trueUom = null;
		String falseUom = null;
		String skipUom = null;
		// The CDC required flag is always the inverse of the optional flag: "Y" optional gives
		// "N", and any other value, including null, gives "Y".
		String cdcRequiredFlag = "Y".equalsIgnoreCase(optionalFlag) ? "N" : "Y";

		boolean isBooleanItem = StringUtils.equalsIgnoreCase(format, "Accept/Reject") ? true : false;

		if (StringUtils.equalsIgnoreCase(StringUtils.upperCase(inspectionItemName), StringUtils.upperCase("END CHECKLIST"))
				|| StringUtils.equalsIgnoreCase(StringUtils.upperCase(inspectionItemName), StringUtils.upperCase("HOLD CHECKLIST"))) {
			message.raiseError("MFI_572A8EDC629A4A368FC7F543616DAB98", StringUtils.upperCase(inspectionItemName));
		}
		// Unlike insert, update always requires a True target, and a False target as well for
		// Accept/Reject questions.
		if (StringUtils.isEmpty(trueInspectionItemNo) || (isBooleanItem && StringUtils.isEmpty(falseInspectionItemNo))) {
			message.raiseError("MFI_1F0581AB59F245538F1673214D53C784", inspectionItemName);
		}

		if (StringUtils.equalsIgnoreCase(optionalFlag, "Y") && StringUtils.isEmpty(skipInspectionItemNo)) {
			message.raiseError("MFI_1F0581AB59F245538F1673214D53C784", inspectionItemName);
		}

		if (StringUtils.equalsIgnoreCase(trueInspectionItemNo, "END CHECKLIST") || StringUtils.equalsIgnoreCase(trueInspectionItemNo, "HOLD CHECKLIST")) {

			/*
			 * END CHECKLIST or HOLD CHECKLIST take their details from the existing entry;
			 * entering any details for them raises an error
			 */
			if (!StringUtils.isNotBlank(trueNotes) && trueInspectionItemExeOrder == null && !StringUtils.isNotBlank(trueFormat)) {

				Map checkListQueDetailMap = inspectionChecklistDao.selectChecklistItemDetail(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
						trueInspectionItemNo);

				// default values will be equal to values passed for END Checklist/HOLD Checklist
				trueNotes = (String) checkListQueDetailMap.get("INSP_ITEM_DESC");

				// CDC flag is inverse of optional flag. Default optional flag is equal to the value passed for End Checklist/Hold Checklist
				if (StringUtils.equalsIgnoreCase((String) checkListQueDetailMap.get("CDC_REQUIRED_FLAG"), "N")) {
					trueOptionalFlag = "Y";
				} else {
					trueOptionalFlag = "N";
				}

				trueInspectionItemExeOrder = (Number) checkListQueDetailMap.get("EXE_ORDER");

			} else {
				message.raiseError("MFI_F34745E7B76444659C51638F2825AAA7", trueInspectionItemNo);
			}
		}

		if (isBooleanItem && (StringUtils.equalsIgnoreCase(falseInspectionItemNo, "END CHECKLIST") || StringUtils.equalsIgnoreCase(falseInspectionItemNo, "HOLD CHECKLIST"))) {

			/*
			 * END CHECKLIST or HOLD CHECKLIST take their details from the existing entry;
			 * entering any details for them raises an error
			 */
			if (!StringUtils.isNotBlank(falseNotes) && falseInspectionItemExeOrder == null && !StringUtils.isNotBlank(falseFormat)) {

				Map checkListQueDetailMap = inspectionChecklistDao.selectChecklistItemDetail(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
						falseInspectionItemNo);

				// default values will be equal to values passed for END Checklist/HOLD Checklist
				falseNotes = (String) checkListQueDetailMap.get("INSP_ITEM_DESC");

				// CDC flag is inverse of optional flag. Default optional flag is equal to the value passed for End Checklist/Hold Checklist
				if (StringUtils.equalsIgnoreCase((String) checkListQueDetailMap.get("CDC_REQUIRED_FLAG"), "N")) {
					falseOptionalFlag = "Y";
				} else {
					falseOptionalFlag = "N";
				}

				falseInspectionItemExeOrder = (Number) checkListQueDetailMap.get("EXE_ORDER");

			} else {
				message.raiseError("MFI_F34745E7B76444659C51638F2825AAA7", falseInspectionItemNo);
			}
		}

		if (StringUtils.equalsIgnoreCase(skipInspectionItemNo, "END CHECKLIST") || StringUtils.equalsIgnoreCase(skipInspectionItemNo, "HOLD CHECKLIST")) {

			/*
			 * END CHECKLIST or HOLD CHECKLIST take their details from the existing entry;
			 * entering any details for them raises an error
			 */
			if (!StringUtils.isNotBlank(skipNotes) && skipInspectionItemExeOrder == null && !StringUtils.isNotBlank(skipFormat)) {

				Map checkListQueDetailMap = inspectionChecklistDao.selectChecklistItemDetail(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
						skipInspectionItemNo);

				// default values will be equal to values passed for END Checklist/HOLD Checklist
				skipNotes = (String) checkListQueDetailMap.get("INSP_ITEM_DESC");

				// CDC flag is inverse of optional flag. Default optional flag is equal to the value passed for End Checklist/Hold Checklist
				if (StringUtils.equalsIgnoreCase((String) checkListQueDetailMap.get("CDC_REQUIRED_FLAG"), "N")) {
					skipOptionalFlag = "Y";
				} else {
					skipOptionalFlag = "N";
				}

				skipInspectionItemExeOrder = (Number) checkListQueDetailMap.get("EXE_ORDER");

			} else {
				message.raiseError("MFI_F34745E7B76444659C51638F2825AAA7", skipInspectionItemNo);
			}
		}

		if (StringUtils.equalsIgnoreCase(trueInspectionItemNo, "HOLD CHECKLIST") && (!isBooleanItem || StringUtils.equalsIgnoreCase(falseInspectionItemNo, "HOLD CHECKLIST"))
				&& (StringUtils.equalsIgnoreCase(optionalFlag, "N") || StringUtils.equalsIgnoreCase(skipInspectionItemNo, "HOLD CHECKLIST"))) {
			message.raiseError("MFI_8AFEC1D5888744C396A5A1EECC74A9B2", inspectionItemName);
		}

		/*
		 * If inspection item name is already exists than we have to raise error this
		 * checklist item is already in this checklist
		 */
		boolean checklistItemExists = inspectionChecklistDao.selectChecklistItemExist(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemName,
				inspectionItemId);

		if (checklistItemExists) {
			message.raiseError("MFI_FEF650CED8FD4653A52ED4D76D7427CC", inspectionItemName);
		}

		validateChecklistQuestionExeOrderForUpdateChecklistItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemName, exeOrder,
				trueInspectionItemExeOrder, falseInspectionItemExeOrder, skipInspectionItemExeOrder, trueInspectionItemNo, falseInspectionItemNo, skipInspectionItemNo);

		/*
		 * We should not update the Execution Order if it exists in other checklist
		 * items of the checklist
		 */

		Number oldExecutionOrder = inspectionChecklistDao.selectCheckListExecutionOrder(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId);

		/*
		 * We set the default values to UOM. If UOM value exist then new value should
		 * be set
		 */
		uom = StringUtils.equalsIgnoreCase(format, "Accept/Reject") ? "N/A_Accept" : "N/A_File";
		trueUom = StringUtils.equalsIgnoreCase(trueFormat, "Accept/Reject") ? "N/A_Accept" : "N/A_File";
		falseUom = StringUtils.equalsIgnoreCase(falseFormat, "Accept/Reject") ? "N/A_Accept" : "N/A_File";
		skipUom = StringUtils.equalsIgnoreCase(skipFormat, "Accept/Reject") ? "N/A_Accept" : "N/A_File";

		// Keeping the current order is always allowed; a new one must not belong to another
		// question.
		if (exeOrder != null && oldExecutionOrder != null && oldExecutionOrder.doubleValue() != exeOrder.doubleValue()) {
			boolean isExecutionOrderExists = inspectionChecklistDao.selectCheckListItemExecutionOrderExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
					exeOrder);

			if (isExecutionOrderExists) {
				String checkListName = inspectionChecklistDao.selectCheckListQuestionName(inspectionPlanId, inspectionPlanRevision, inspectionStepId, exeOrder);
				message.raiseError("MFI_70006D8CFAF444D4E04400144FA7B7D2", exeOrder.toString(), checkListName);
			}
		}

		boolean checklistItemExist = false;

		if (StringUtils.isNotEmpty(trueInspectionItemNo)) {
			// When a True target is named, its execution order is required.
			validator.checkIsNull(trueInspectionItemExeOrder, "MFI_F44F63AAD82E4D2EB4C8932A51B43991");

			// Existing target: use its id and update it. Missing target: take a new id and mark
			// slot 0 for insert further down.
			try {
				Map trueSkipToInspectionItemDetail = inspectionChecklistDao.selectChecklistItemDetail(inspectionPlanId,
						inspectionPlanRevision, inspectionStepId, trueInspectionItemNo);

				trueSkipToInspectionItemId = (String) trueSkipToInspectionItemDetail.get("INSP_ITEM_ID");
				checklistItemExist = true;
			} catch (EmptyResultDataAccessException exception) {
				trueSkipToInspectionItemId = inspectionChecklistDao.getNextSequence();
				inspectionItemIdArr[0] = trueSkipToInspectionItemId;

			}

			if (trueInspectionItemExeOrder != null) {
				validator.checkIsValueLessThanZero("MFI_367993D5EE1743B6B5C4EA4B665095B9", trueInspectionItemExeOrder);
			}

			boolean isExecutionOrderExists = inspectionChecklistDao.selectCheckListItemExecutionOrderExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
					trueInspectionItemExeOrder);

			// A clash is only raised for a new target; an existing target keeps the order it
			// already has.
			if (isExecutionOrderExists && !checklistItemExist) {

				String checkListName = inspectionChecklistDao.selectCheckListQuestionName(inspectionPlanId, inspectionPlanRevision, inspectionStepId, trueInspectionItemExeOrder);

				message.raiseError("MFI_70006D8CFAF444D4E04400144FA7B7D2", trueInspectionItemExeOrder.toString(), checkListName);
			}

			boolean isValidOptionalField = validateOptionalField(inspectionPlanId, inspectionPlanRevision, inspectionStepId, trueInspectionItemNo, trueOptionalFlag);

			if (!isValidOptionalField) {
				message.raiseError("MFI_F167CC680B404FC4B5244998CC02A846");
			}

			String trueCdcRequiredFlag = "Y".equalsIgnoreCase(trueOptionalFlag) ? "N" : "Y";

			if (checklistItemExist) {
				if (!StringUtils.isEmpty(trueFormat)) {
					String oldTrueFormat = null;

					oldTrueFormat = inspectionChecklistDao.selectCheckListFormat(inspectionPlanId, inspectionPlanRevision, inspectionStepId, trueInspectionItemNo);

					if (!StringUtils.isEmpty(oldTrueFormat) && !StringUtils.equalsIgnoreCase(oldTrueFormat, trueFormat)) {
						message.raiseError("MFI_07A4421E1025425BB110091441A8F13B");
					}
				}

				inspectionChecklistDao.updateChecklistRelatedItem(userName, trueCdcRequiredFlag, trueInspectionItemExeOrder, trueNotes, inspectionPlanId,
						inspectionPlanRevision, inspectionStepId, trueSkipToInspectionItemId);
			}
		}

		// Reset so the False and Skip branches do not inherit the True branch's found state.
		checklistItemExist = false;
		if (isBooleanItem && StringUtils.isNotEmpty(falseInspectionItemNo)) {
			validator.checkIsNull(falseInspectionItemExeOrder, "MFI_ECF6760A44AA4463A7432072D4D3C40E");

			try {
				Map falseSkipToInspectionItemDetail = inspectionChecklistDao.selectChecklistItemDetail(inspectionPlanId,
						inspectionPlanRevision, inspectionStepId, falseInspectionItemNo);

				falseSkipToInspectionItemId = (String) falseSkipToInspectionItemDetail.get("INSP_ITEM_ID");
				checklistItemExist = true;
			} catch (EmptyResultDataAccessException exception) {
				falseSkipToInspectionItemId = inspectionChecklistDao.getNextSequence();
				inspectionItemIdArr[1] = falseSkipToInspectionItemId;

			}

			if (falseInspectionItemExeOrder != null) {
				validator.checkIsValueLessThanZero("MFI_05433CA662E94C8AA856CF1F7C6CC924", falseInspectionItemExeOrder);
			}

			boolean isExecutionOrderExists = inspectionChecklistDao.selectCheckListItemExecutionOrderExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
					falseInspectionItemExeOrder);

			if (isExecutionOrderExists && !checklistItemExist) {
				String checkListName = inspectionChecklistDao.selectCheckListQuestionName(inspectionPlanId, inspectionPlanRevision, inspectionStepId, falseInspectionItemExeOrder);

				message.raiseError("MFI_70006D8CFAF444D4E04400144FA7B7D2", falseInspectionItemExeOrder.toString(), checkListName);

			}

			String falseCdcRequiredFlag = "Y".equalsIgnoreCase(falseOptionalFlag) ? "N" : "Y";

			boolean isValidOptionalField = validateOptionalField(inspectionPlanId, inspectionPlanRevision, inspectionStepId, falseInspectionItemNo, falseOptionalFlag);

			if (!isValidOptionalField) {
				message.raiseError("MFI_E47CF86B458B48BD9510A5A48CAB2900");
			}

			if (checklistItemExist) {

				if (!StringUtils.isEmpty(falseFormat)) {
					String oldFalseFormat = null;
					oldFalseFormat = inspectionChecklistDao.selectCheckListFormat(inspectionPlanId, inspectionPlanRevision, inspectionStepId, falseInspectionItemNo);
					if (!StringUtils.isEmpty(oldFalseFormat) && !StringUtils.equalsIgnoreCase(oldFalseFormat, falseFormat)) {
						message.raiseError("MFI_76BAF023479A473AB47DC4FE2961C988");
					}

				}

				inspectionChecklistDao.updateChecklistRelatedItem(userName, falseCdcRequiredFlag, falseInspectionItemExeOrder, falseNotes, inspectionPlanId, inspectionPlanRevision,
						inspectionStepId, falseSkipToInspectionItemId);
			}
		}

		checklistItemExist = false;
		if (StringUtils.isNotEmpty(skipInspectionItemNo)) {
			validator.checkIsNull(skipInspectionItemExeOrder, "MFI_D403E070E2A04CE5BBA337B616B123FF");

			try {
				Map skipToInspectionItemDetail = inspectionChecklistDao.selectChecklistItemDetail(inspectionPlanId,
						inspectionPlanRevision, inspectionStepId, skipInspectionItemNo);

				skipToInspectionItemId = (String) skipToInspectionItemDetail.get("INSP_ITEM_ID");
				checklistItemExist = true;
			} catch (EmptyResultDataAccessException exception) {
				skipToInspectionItemId = inspectionChecklistDao.getNextSequence();
				inspectionItemIdArr[2] = skipToInspectionItemId;
			}

			if (skipInspectionItemExeOrder != null) {
				validator.checkIsValueLessThanZero("MFI_05433CA662E94C8AA856CF1F7C6CC924", skipInspectionItemExeOrder);
			}

			boolean isExecutionOrderExists = inspectionChecklistDao.selectCheckListItemExecutionOrderExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
					skipInspectionItemExeOrder);

			if (isExecutionOrderExists && !checklistItemExist) {
				String checkListName = inspectionChecklistDao.selectCheckListQuestionName(inspectionPlanId, inspectionPlanRevision, inspectionStepId, skipInspectionItemExeOrder);

				message.raiseError("MFI_70006D8CFAF444D4E04400144FA7B7D2", skipInspectionItemExeOrder.toString(), checkListName);
			}

			String skipCdcRequiredFlag = "Y".equalsIgnoreCase(skipOptionalFlag) ? "N" : "Y";

			boolean isValidOptionalField = validateOptionalField(inspectionPlanId, inspectionPlanRevision, inspectionStepId, skipInspectionItemNo, skipOptionalFlag);

			if (!isValidOptionalField) {
				message.raiseError("MFI_1A7FF711AF3A481F8301AFDFBE9B94DE");
			}

			if (checklistItemExist) {
				if (!StringUtils.isEmpty(skipFormat)) {
					String oldSkipFormat = null;
					oldSkipFormat = inspectionChecklistDao.selectCheckListFormat(inspectionPlanId, inspectionPlanRevision, inspectionStepId, skipInspectionItemNo);
					if (!StringUtils.isEmpty(oldSkipFormat) && !StringUtils.equalsIgnoreCase(oldSkipFormat, skipFormat)) {
						message.raiseError("MFI_8258AE64A79249F1A5115CCD9E73DB60");
					}

				}

				inspectionChecklistDao.updateChecklistRelatedItem(userName, skipCdcRequiredFlag, skipInspectionItemExeOrder, skipNotes, inspectionPlanId, inspectionPlanRevision,
						inspectionStepId, skipToInspectionItemId);
			}
		}

		/*
		 * If skip to checklist item id is equal to itself then we have to raise
		 * error. if skip to checklist item id is null then we have to continue
		 */
		if (StringUtils.equalsIgnoreCase(inspectionItemId, trueSkipToInspectionItemId) || (isBooleanItem && StringUtils.equalsIgnoreCase(inspectionItemId, falseSkipToInspectionItemId))
				|| StringUtils.equalsIgnoreCase(inspectionItemId, skipToInspectionItemId)) {
			message.raiseError("MFI_7388157BCA431285E04400144FA7B7D2");
		}

		/* If this is no that mean it is not mandatory checklist item. */
		if (StringUtils.equalsIgnoreCase(optionalFlag, "N") && StringUtils.isNotEmpty(skipToInspectionItemId)) {
			message.raiseError("MFI_721CFA2CF866566DE04400144FA7B7D2");
		}

		// New targets are only inserted here, after all validation, so a failed check leaves no
		// stray rows.
		if (StringUtils.isNotEmpty(inspectionItemIdArr[0]) || (isBooleanItem && StringUtils.isNotEmpty(inspectionItemIdArr[1]))
				|| StringUtils.isNotEmpty(inspectionItemIdArr[2])) {
			if (StringUtils.isNotEmpty(inspectionItemIdArr[0])) {

				/*
				 * If inspection item No is already exists than we have to raise error
				 * this checklist item is already in this checklist
				 */
				try {
					inspectionChecklistDao.selectChecklistItemExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId, trueInspectionItemNo);

					// If the target name now exists, this raises instead of inserting it twice.
					message.raiseError("MFI_20380");

				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}

				String trueCdcRequiredFlag = "Y".equalsIgnoreCase(trueOptionalFlag) ? "N" : "Y";

				inspectionStepDao.insertVerificationItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, trueSkipToInspectionItemId, trueInspectionItemNo,
						"CHECKLISTITEM", trueNotes, trueInspectionItemExeOrder, "AUTHORING", trueCdcRequiredFlag, userName, "N/A", trueUom, "M", null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "CHECKLISTITEM", null, null);
			}

			if (isBooleanItem && StringUtils.isNotEmpty(inspectionItemIdArr[1])) {

				/*
				 * If inspection item No is already exists than we have to raise error
				 * this checklist item is already in this checklist
				 */
				try {
					inspectionChecklistDao.selectChecklistItemExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId, falseInspectionItemNo);

					message.raiseError("MFI_20380");

				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}

				String falseCdcRequiredFlag = "Y".equalsIgnoreCase(falseOptionalFlag) ? "N" : "Y";

				// Unlike the True target, the new False and Skip targets are inserted with the
				// question's reject value and certificate.
				inspectionStepDao.insertVerificationItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, falseSkipToInspectionItemId, falseInspectionItemNo,
						"CHECKLISTITEM", falseNotes, falseInspectionItemExeOrder, "AUTHORING", falseCdcRequiredFlag, userName, "N/A", falseUom, "M",
						rejectValue, certificate,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "CHECKLISTITEM", null, null);

			}

			if (StringUtils.isNotEmpty(inspectionItemIdArr[2])) {

				/*
				 * If inspection item No is already exists than we have to raise error
				 * this checklist item is already in this checklist
				 */
				try {
					inspectionChecklistDao.selectChecklistItemExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId, skipInspectionItemNo);

					message.raiseError("MFI_20380");

				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}

				String skipCdcRequiredFlag = "Y".equalsIgnoreCase(skipOptionalFlag) ? "N" : "Y";

				inspectionStepDao.insertVerificationItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, skipToInspectionItemId, skipInspectionItemNo,
						"CHECKLISTITEM", skipNotes, skipInspectionItemExeOrder, "AUTHORING", skipCdcRequiredFlag, userName, "N/A", skipUom, "M", rejectValue,
						certificate,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "CHECKLISTITEM", null, null);

			}
		}

		// The question's own row is updated last, once every target has an id.
		inspectionChecklistDao.updateChecklistItem(inspectionItemName, "CHECKLISTITEM", exeOrder, "AUTHORING", cdcRequiredFlag, userName, "N/A", uom, rejectValue,
				certificate, trueSkipToInspectionItemId, falseSkipToInspectionItemId, skipToInspectionItemId, null, null, null, null, null, null, notes, inspectionPlanId,
				inspectionPlanRevision, inspectionStepId, inspectionItemId, ucfCheckListIIVch1, ucfCheckListIIVch2, ucfCheckListIIVch3, ucfCheckListIIVch4, ucfCheckListIIVch5, ucfCheckListIIVch6,
				ucfCheckListIIVch7, ucfCheckListIIVch8, ucfCheckListIIVch9, ucfCheckListIIVch10, ucfCheckListIIVch11, ucfCheckListIIVch12, ucfCheckListIIVch13, ucfCheckListIIVch14, ucfCheckListIIVch15,
				ucfCheckListIIDate1, ucfCheckListIIDate2, ucfCheckListIIDate3, ucfCheckListIIDate4, ucfCheckListIIDate5, ucfCheckListIIFlag1, ucfCheckListIIFlag2, ucfCheckListIIFlag3, ucfCheckListIIFlag4,
				ucfCheckListIIFlag5, ucfCheckListIINum1, ucfCheckListIINum2, ucfCheckListIINum3, ucfCheckListIINum4, ucfCheckListIINum5, ucfCheckListIIVch255_1, ucfCheckListIIVch255_2,
				ucfCheckListIIVch255_3, ucfCheckListIIVch4000_1, ucfCheckListIIVch4000_2, "CHECKLISTITEM", null, null);

	}

	/**
	 * This method valdates checklist question execution order for update checklist item
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionItemName
	 * @param exeOrder
	 * @param trueInspectionItemExeOrder
	 * @param falseInspectionItemExeOrder
	 * @param skipInspectionItemExeOrder
	 * @param trueInspectionItemNo
	 * @param falseInspectionItemNo
	 * @param skipInspectionItemNo
	 */
	protected void validateChecklistQuestionExeOrderForUpdateChecklistItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemName, Number exeOrder, Number trueInspectionItemExeOrder, Number falseInspectionItemExeOrder, Number skipInspectionItemExeOrder,
			String trueInspectionItemNo, String falseInspectionItemNo, String skipInspectionItemNo) {

		List checkListQuestionNameList = inspectionChecklistDao.selectChecklistQuestionsDetail(inspectionPlanId, inspectionPlanRevision, inspectionStepId);
		Iterator checkListQuestionNameIterator = checkListQuestionNameList.listIterator();

		while (checkListQuestionNameIterator.hasNext()) {
			Map checkListQuestionNameMap = (Map) checkListQuestionNameIterator.next();

			String checkListQuestionName = (String) checkListQuestionNameMap.get("CHECKLIST_ITEM_NAME");
			Number checkListQuestionExeOrder = (Number) checkListQuestionNameMap.get("EXE_ORDER");

			validateChecklistQuestionExeOrder(inspectionItemName, exeOrder, trueInspectionItemExeOrder, falseInspectionItemExeOrder, skipInspectionItemExeOrder,
					trueInspectionItemNo, falseInspectionItemNo, skipInspectionItemNo, checkListQuestionName, checkListQuestionExeOrder);
		}

		if (skipInspectionItemExeOrder != null) {
			validateChecklistQuestionExeOrderForSkipInspItem(inspectionItemName, exeOrder, trueInspectionItemExeOrder, falseInspectionItemExeOrder, skipInspectionItemExeOrder,
					trueInspectionItemNo, falseInspectionItemNo, skipInspectionItemNo);
		}

		if (falseInspectionItemExeOrder != null) {
			validateChecklistQuestionExeOrderForFalseInspItem(inspectionItemName, exeOrder, trueInspectionItemExeOrder, falseInspectionItemExeOrder, trueInspectionItemNo,
					falseInspectionItemNo);
		}
		raiseErrorWhenChecklistQuestionExeOrderAlreadyExist(inspectionItemName, exeOrder, trueInspectionItemExeOrder, trueInspectionItemNo);

		if (exeOrder != null) {
			validator.checkIsValueLessThanZero("MFI_C5260967B928452A8B511A824A949664", exeOrder);
		}
	}

	/**
	 * This method inserts checklist execution rule for given filed values.
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionItemId
	 * @param poClause
	 * @param poClauseDescription
	 * @param questionAction
	 *
	 */
	@Override
	public void insertChecklistExecuteRules(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId, String poClause,
			String poClauseDescription, String questionAction) {

		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		// Rules attach to a saved item, so an empty item id is refused.
		if (StringUtils.isEmpty(inspectionItemId)) {
			message.raiseError("MFI_A68DBE6B72AB47EA80B84F3210EC065A");
		}

		String userName = ContextUtil.getUsername();

		// Only one rule per PO clause on an item; a repeated clause is refused.
		boolean poClauseExists = inspectionChecklistDao.selectPoClauseExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId, poClause);

		if (!poClauseExists) {
			inspectionChecklistDao.insertChecklistExecuteRules(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId, poClause, poClauseDescription,
					questionAction, userName);
		} else {
			message.raiseError("MFI_B657C6240B084C7C8B7E7804B2F1DAC2", poClause);
		}

	}

	/**
	 * This method updates checklist execution rule for given filed values.
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionItemId
	 * @param poClause
	 * @param poClauseDescription
	 * @param questionAction
	 *
	 */
	@Override
	public void updateChecklistExecuteRules(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId, String poClause,
			String poClauseDescription, String questionAction) {

		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		String userName = ContextUtil.getUsername();

		inspectionChecklistDao.updateChecklistExecuteRules(questionAction, userName, inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId, poClause,
				poClauseDescription);

	}

	/**
	 * This method deletes the checklist execution rules for given field values.
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @param inspectionItemId
	 * @param poClause
	 *
	 */
	@Override
	public void deleteChecklistExecuteRules(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId, String poClause) {

		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		inspectionChecklistDao.deleteChecklistExecuteRules(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId, poClause);

	}

	/**
	 * This method selects the inspection checklist item
	 * @param inspectionPlanId
	 * @param inspectionPlanRev
	 * @param inspectionStepId
	 * @return returnList
	 */
	@Override
	public List selectInspectionChecklistItem(String inspectionPlanId, Number inspectionPlanRev, String inspectionStepId) {

		List returnList = inspectionChecklistDao.selectInspectionChecklistItem(inspectionPlanId, inspectionPlanRev, inspectionStepId);

		// An empty result still returns one row with every column set to null, so the screen gets
		// its columns.
		if (returnList.isEmpty()) {
			Map resultRow = new ResultSetMetaDataHashMap();
			resultRow.put("INSP_ITEM_ID", null);
			resultRow.put("CHECKLIST_ITEM_NAME", null);
			resultRow.put("OPTIONAL_FLAG", null);
			resultRow.put("CDC_REQUIRED_FLAG", null);
			resultRow.put("TRUE_SKIP_TO_INSP_ITEM_ID", null);
			resultRow.put("FALSE_SKIP_TO_INSP_ITEM_ID", null);
			resultRow.put("SKIP_TO_INSP_ITEM_ID", null);
			resultRow.put("T_INSPECTION_ITEM_NO", null);
			resultRow.put("F_INSPECTION_ITEM_NO", null);
			resultRow.put("SKIP_INSPECTION_ITEM_NO", null);
			resultRow.put("TRUE_EXE_ORDER", null);
			resultRow.put("FALSE_EXE_ORDER", null);
			resultRow.put("SKIP_EXE_ORDER", null);
			resultRow.put("TRUE_INSP_ITEM_DESC", null);
			resultRow.put("FALSE_INSP_ITEM_DESC", null);
			resultRow.put("SKIP_INSP_ITEM_DESC", null);
			resultRow.put("TRUE_OPTIONAL_FLAG", null);
			resultRow.put("FALSE_OPTIONAL_FLAG", null);
			resultRow.put("SKIP_OPTIONAL_FLAG", null);
			resultRow.put("CERT AS CERTIFICATION", null);
			resultRow.put("VALID_RESULT_TYPE", null);
			resultRow.put("REJECT_VALUE", null);
			resultRow.put("UPDT_USERID", null);
			resultRow.put("TIME_STAMP", null);
			resultRow.put("INSP_ITEM_DESC", null);
			resultRow.put("EXE_ORDER", null);
			resultRow.put("UOM", null);
			resultRow.put("FORMAT", null);
			resultRow.put("T_FORMAT", null);
			resultRow.put("F_FORMAT", null);
			resultRow.put("S_FORMAT", null);
			resultRow.put("UCF_CHECKLIST_II_VCH1", null);
			resultRow.put("UCF_CHECKLIST_II_VCH2", null);
			resultRow.put("UCF_CHECKLIST_II_VCH3", null);
			resultRow.put("UCF_CHECKLIST_II_VCH4", null);
			resultRow.put("UCF_CHECKLIST_II_VCH5", null);
			resultRow.put("UCF_CHECKLIST_II_VCH6", null);
			resultRow.put("UCF_CHECKLIST_II_VCH7", null);
			resultRow.put("UCF_CHECKLIST_II_VCH8", null);
			resultRow.put("UCF_CHECKLIST_II_VCH9", null);
			resultRow.put("UCF_CHECKLIST_II_VCH10", null);
			resultRow.put("UCF_CHECKLIST_II_VCH11", null);
			resultRow.put("UCF_CHECKLIST_II_VCH12", null);
			resultRow.put("UCF_CHECKLIST_II_VCH13", null);
			resultRow.put("UCF_CHECKLIST_II_VCH14", null);
			resultRow.put("UCF_CHECKLIST_II_VCH15", null);
			resultRow.put("UCF_CHECKLIST_II_DATE1", null);
			resultRow.put("UCF_CHECKLIST_II_DATE2", null);
			resultRow.put("UCF_CHECKLIST_II_DATE3", null);
			resultRow.put("UCF_CHECKLIST_II_DATE4", null);
			resultRow.put("UCF_CHECKLIST_II_DATE5", null);
			resultRow.put("UCF_CHECKLIST_II_FLAG1", null);
			resultRow.put("UCF_CHECKLIST_II_FLAG2", null);
			resultRow.put("UCF_CHECKLIST_II_FLAG3", null);
			resultRow.put("UCF_CHECKLIST_II_FLAG4", null);
			resultRow.put("UCF_CHECKLIST_II_FLAG5", null);
			resultRow.put("UCF_CHECKLIST_II_NUM1", null);
			resultRow.put("UCF_CHECKLIST_II_NUM2", null);
			resultRow.put("UCF_CHECKLIST_II_NUM3", null);
			resultRow.put("UCF_CHECKLIST_II_NUM4", null);
			resultRow.put("UCF_CHECKLIST_II_NUM5", null);
			resultRow.put("UCF_CHECKLIST_II_VCH255_1", null);
			resultRow.put("UCF_CHECKLIST_II_VCH255_2", null);
			resultRow.put("UCF_CHECKLIST_II_VCH255_3", null);
			resultRow.put("UCF_CHECKLIST_II_VCH4000_1", null);
			resultRow.put("UCF_CHECKLIST_II_VCH4000_2", null);
			returnList.add(resultRow);
		}
		return returnList;
	}

	/**
	 * This method selects the verification definition inspection items
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param inspectionStepId
	 * @return returnList
	 */
	@Override
	public List selectVerificationDefInspectionItems(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId) {
		List returnList = inspectionChecklistDao.selectVerificationDefInspectionItems(inspectionPlanId, inspectionPlanRevision, inspectionStepId);

		// Rows are changed in place; their limits are stored in a fixed format and shown in the
		// client's format.
		for (int i = 0; i < returnList.size(); i++) {
			Map row = (Map) returnList.get(i);

			String lowerLimit = null;
			String upperLimit = null;
			String targetValue = null;
			String format = null;

			format = (String) row.get("FORMAT");
			// Numeric limits are rewritten in the client's locale; empty values stay as they are.
			if (StringUtils.equalsIgnoreCase(format, "Numeric")) {

				// For selecting upperLimit,lowerLimit,targetValue it represents as String In Search page
				lowerLimit = (String) row.get("LOWER_LIMIT");
				upperLimit = (String) row.get("UPPER_LIMIT");
				targetValue = (String) row.get("TARGET_VALUE");

				/*
				 * Convert non-empty values to the client's locale specific number format
				 */
				if (StringUtils.isNotEmpty(lowerLimit)) {
					lowerLimit = SoluminaUtils.parseNumberGeneralToLocaleSpecific(lowerLimit);
					row.put("LOWER_LIMIT", lowerLimit);
				}
				if (StringUtils.isNotEmpty(upperLimit)) {
					upperLimit = SoluminaUtils.parseNumberGeneralToLocaleSpecific(upperLimit);
					row.put("UPPER_LIMIT", upperLimit);
				}
				if (StringUtils.isNotEmpty(targetValue)) {
					targetValue = SoluminaUtils.parseNumberGeneralToLocaleSpecific(targetValue);
					row.put("TARGET_VALUE", targetValue);
				}
			} else if (StringUtils.equalsIgnoreCase(format, "Date") || StringUtils.equalsIgnoreCase(format, "DateTime")
					|| StringUtils.equalsIgnoreCase(format, "Time")) {

				// Declare required SimpleDateFormat
				SimpleDateFormat fixFormatter = null;
				String formatTypeOfClient = null;
				SimpleDateFormat clientFormatter = null;
				// Stored dates use fixed patterns: "MM/dd/yyyy" for Date, "MM/dd/yyyy HH:mm:ss"
				// for DateTime, and "HH:mm:ss" for Time. Each is shown in the client's session
				// mask.
				if (StringUtils.equalsIgnoreCase(format, "Date")) {
					fixFormatter = new SimpleDateFormat("MM/dd/yyyy");
					formatTypeOfClient = parameters.getClientSessionParameter("@ShortDateFormat");
				} else if (StringUtils.equalsIgnoreCase(format, "DateTime")) {
					fixFormatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
					formatTypeOfClient = parameters.getClientSessionParameter("@DATE_MASK");
				} else {
					fixFormatter = new SimpleDateFormat("HH:mm:ss");
					formatTypeOfClient = parameters.getClientSessionParameter("@TIME_MASK");
				}

				// Select previous date format values from db and parse them as defined date format in db
				lowerLimit = (String) row.get("LOWER_LIMIT");
				upperLimit = (String) row.get("UPPER_LIMIT");
				targetValue = (String) row.get("TARGET_VALUE");

				// Format the selected values in the date format of client
				clientFormatter = new SimpleDateFormat(formatTypeOfClient);
				try {
					if (StringUtils.isNotEmpty(lowerLimit)) {
						Date lowerLimitDate = fixFormatter.parse(lowerLimit);
						lowerLimit = clientFormatter.format(lowerLimitDate);
						row.put("LOWER_LIMIT", lowerLimit);
					}
					if (StringUtils.isNotEmpty(upperLimit)) {
						Date upperLimitDate = fixFormatter.parse(upperLimit);
						upperLimit = clientFormatter.format(upperLimitDate);
						row.put("UPPER_LIMIT", upperLimit);
					}
					if (StringUtils.isNotEmpty(targetValue)) {
						Date targetValueDate = fixFormatter.parse(targetValue);
						targetValue = clientFormatter.format(targetValueDate);
						row.put("TARGET_VALUE", targetValue);
					}
				} catch (ParseException e) {
					logger.debug(e.getMessage(), e);
					message.raiseError("MFI_F7713D3EF37F4D8D8D8E96B8EB45A655", parameters.getClientSessionParameter("@ShortDateFormat"));
				}
			}
		}
		// Checked after the loop, so the placeholder row of null columns is only added to an empty
		// result.
		if (returnList.isEmpty()) {
			Map resultRow = new ResultSetMetaDataHashMap();
			resultRow.put("INSP_PLAN_ID", null);
			resultRow.put("INSP_PLAN_REV", null);
			resultRow.put("INSP_STEP_ID", null);
			resultRow.put("INSP_ITEM_ID", null);
			resultRow.put("INSP_ITEM_NAME", null);
			resultRow.put("DAT_COL_TYPE", null);
			resultRow.put("INSP_ITEM_DESC", null);
			resultRow.put("STATUS", null);
			resultRow.put("EXE_ORDER", null);
			resultRow.put("INSPECTION_METHOD", null);
			resultRow.put("UOM", null);
			resultRow.put("FORMAT", null);
			resultRow.put("UPDT_USERID", null);
			resultRow.put("TIME_STAMP", null);
			resultRow.put("LAST_ACTION", null);
			resultRow.put("CDC_REQUIRED_FLAG", null);
			resultRow.put("LOWER_LIMIT", null);
			resultRow.put("UPPER_LIMIT", null);
			resultRow.put("OBS_DATE", null);
			resultRow.put("OBSOLETE_COUNT", null);
			resultRow.put("VALID_RESULT_TYPE", null);
			resultRow.put("TEMPLATE_FILE_ID", null);
			resultRow.put("FILE_DISP", null);
			resultRow.put("FILE1", null);
			resultRow.put("TRUE_SKIP_TO_INSP_ITEM_ID", null);
			resultRow.put("FALSE_SKIP_TO_INSP_ITEM_ID", null);
			resultRow.put("CERT", null);
			resultRow.put("TARGET_VALUE", null);
			resultRow.put("SKIP_TO_INSP_ITEM_ID", null);
			resultRow.put("IMAGE", null);
			resultRow.put("SLIDE_ID", null);
			resultRow.put("SLIDE_EMBEDDED_REF_ID", null);
			resultRow.put("INSP_ITEM_GROUPING", null);
			resultRow.put("MASTER_SUB_FLAG", null);
			resultRow.put("INSP_ITEM_GROUPING_DISP", null);
			resultRow.put("ORDER_KEY", null);
			resultRow.put("LEVEL_NUM", null);
			resultRow.put("PARENT_KEY", null);
			resultRow.put("UCF_CHECKLIST_II_VCH1", null);
			resultRow.put("UCF_CHECKLIST_II_VCH2", null);
			resultRow.put("UCF_CHECKLIST_II_VCH3", null);
			resultRow.put("UCF_CHECKLIST_II_VCH4", null);
			resultRow.put("UCF_CHECKLIST_II_VCH5", null);
			resultRow.put("UCF_CHECKLIST_II_VCH6", null);
			resultRow.put("UCF_CHECKLIST_II_VCH7", null);
			resultRow.put("UCF_CHECKLIST_II_VCH8", null);
			resultRow.put("UCF_CHECKLIST_II_VCH9", null);
			resultRow.put("UCF_CHECKLIST_II_VCH10", null);
			resultRow.put("UCF_CHECKLIST_II_VCH11", null);
			resultRow.put("UCF_CHECKLIST_II_VCH12", null);
			resultRow.put("UCF_CHECKLIST_II_VCH13", null);
			resultRow.put("UCF_CHECKLIST_II_VCH14", null);
			resultRow.put("UCF_CHECKLIST_II_VCH15", null);
			resultRow.put("UCF_CHECKLIST_II_DATE1", null);
			resultRow.put("UCF_CHECKLIST_II_DATE2", null);
			resultRow.put("UCF_CHECKLIST_II_DATE3", null);
			resultRow.put("UCF_CHECKLIST_II_DATE4", null);
			resultRow.put("UCF_CHECKLIST_II_DATE5", null);
			resultRow.put("UCF_CHECKLIST_II_FLAG1", null);
			resultRow.put("UCF_CHECKLIST_II_FLAG2", null);
			resultRow.put("UCF_CHECKLIST_II_FLAG3", null);
			resultRow.put("UCF_CHECKLIST_II_FLAG4", null);
			resultRow.put("UCF_CHECKLIST_II_FLAG5", null);
			resultRow.put("UCF_CHECKLIST_II_NUM1", null);
			resultRow.put("UCF_CHECKLIST_II_NUM2", null);
			resultRow.put("UCF_CHECKLIST_II_NUM3", null);
			resultRow.put("UCF_CHECKLIST_II_NUM4", null);
			resultRow.put("UCF_CHECKLIST_II_NUM5", null);
			resultRow.put("UCF_CHECKLIST_II_VCH255_1", null);
			resultRow.put("UCF_CHECKLIST_II_VCH255_2", null);
			resultRow.put("UCF_CHECKLIST_II_VCH255_3", null);
			resultRow.put("UCF_CHECKLIST_II_VCH4000_1", null);
			resultRow.put("UCF_CHECKLIST_II_VCH4000_2", null);
			resultRow.put("SECURITY_GROUP", null);
			returnList.add(resultRow);
		}
		return returnList;
	}

	/**
	 * This method sets message
	 * @param message
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * This method sets validator
	 * @param validator
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	/**
	 * This method sets the inspection checklist dao
	 * @param inspectionChecklistDao
	 *            the inspectionChecklistDao to set
	 */
	public void setInspectionChecklistDao(IInspectionChecklistDao inspectionChecklistDao) {
		this.inspectionChecklistDao = inspectionChecklistDao;
	}

	/**
	 * This method sets the system event
	 * @param event
	 *            the event to set
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}

	/**
	 * This method sets the inspection step dao
	 * @param inspectionStepDao
	 *            the inspectionStepDao to set
	 */
	public void setInspectionStepDao(IInspectionStepDao inspectionStepDao) {
		this.inspectionStepDao = inspectionStepDao;
	}

	/**
	 * This method sets the wrap utilities
	 * @param wrapUtils
	 *            the wrapUtils to set
	 */
	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	/**
	 * This method sets the inspection plan dao
	 * @param inspectionPlanDao
	 *            the inspectionPlanDao to set
	 */
	public void setInspectionPlanDao(IInspectionPlanDao inspectionPlanDao) {
		this.inspectionPlanDao = inspectionPlanDao;
	}

	/**
	 * This method sets parameters
	 * @param parameters
	 *            the parameters to set
	 */
	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}
}
