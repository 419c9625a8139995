package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class InspectionOrderImpl implements IInspectionOrder {
	private Log logger = LogFactory.getLog(getClass());
	private IMessage message = null;
	private IValidator validator = null;
	private IEvent event = null;
	private IInspectionOrderStep inspectionOrderStep = null;
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private IInspectionOrderStepDao inspectionOrderStepDao = null;
	@Reference
	private IFileDataCollection fileDataCollection;

	/**
	 * Updates the Inspection Order Receipt Information.
	 * 
	 * @param originalInspOrderId
	 *            the inspection order whose receipt information is copied
	 * @param inspectionOrderId
	 *            the inspection order to update
	 * @param userName
	 *            the updating user
	 * @param actualQtyToDisplay
	 *            whether ACTUAL_QTY_TO_DISPLAY : 'Y' or 'N'
	 * @param atsStatus
	 *            the ATS status
	 */
	protected void updateInspOrderReceiptInfo(String originalInspOrderId, String inspectionOrderId, String userName, String actualQtyToDisplay, String atsStatus) {

		// The hold list is fetched even when the flag is 'Y' and it is not used; it must not be
		// null, because isEmpty() is called on it.
		List<Map<String, String>> openReceiptInfoRequiredHoldDetail = inspectionOrderDao.selectReceiptHoldInformation(originalInspOrderId);
		// && binds tighter than ||, so this reads as (flag 'N' and ATS status CLOSE and no open
		// receipt holds) or flag 'Y'. With 'Y' the receipt data is always copied, whatever the
		// status or holds.
		if (StringUtils.equalsIgnoreCase(actualQtyToDisplay, "N") && StringUtils.equalsIgnoreCase(atsStatus, "CLOSE") && openReceiptInfoRequiredHoldDetail.isEmpty() || StringUtils.equalsIgnoreCase(actualQtyToDisplay, "Y")) {
			// Receipt quantity, date, number, UOM and location come from the original order and
			// are written onto inspectionOrderId, which may be a different order.
			Map actualQtyDateMap = inspectionOrderDao.selectInspectionOrderDescription(originalInspOrderId);
			Number actualQty = (Number) actualQtyDateMap.get("ACTUAL_QTY");
			Date actualReceiptDate = (Date) actualQtyDateMap.get("RECEIPT_DATE");
			String receiptNo = (String) actualQtyDateMap.get("RECEIPT_NO");
			String receivingUom = (String) actualQtyDateMap.get("RECEIVING_UOM");
			String receivedLocation = (String) actualQtyDateMap.get("RECEIVED_LOCATION");
			inspectionOrderDao.updateInspectionOrderReceiptInformation(inspectionOrderId, actualQty, userName, actualReceiptDate, receiptNo, receivedLocation, receivingUom);
		}
	}

	/**
	 * Launch the Inspection Order Instructions or Audit Order Instructions tool.
	 * 
	 * @param inspectionOrderNo
	 *            The Inspection Order/Audit Order number.
	 */
	public void displayOrderInstruction(String inspectionOrderNo) {

		String inspectionOrderId = inspectionOrderDao.selectInspectionOrderId(inspectionOrderNo);

		String inspOrderCategory = inspDataCollectionDao.selectInspectionOrderCategory(inspectionOrderId);

		String command = null;
		// The order category picks the audit or inspection instructions tool. A null order id is
		// written as an empty value.
		if (!StringUtils.equalsIgnoreCase(inspOrderCategory, "Audit Order")) {
			command = new StringBuilder().append("Extinvoke(InspOrderInstructions(").append("INSP_ORDER_ID=").append(StringUtils.defaultIfEmpty(inspectionOrderId, "")).append("))").append(",@InvokeToolmode=").append("ViewModes.VIEW").append("))").toString();
		} else {
			command = new StringBuilder().append("Extinvoke(AuditOrderInstructions(").append("INSP_ORDER_ID=").append(StringUtils.defaultIfEmpty(inspectionOrderId, "")).append("))").append(",@InvokeToolmode=").append("ViewModes.VIEW").append("))").toString();
		}

		event.launchSqaTool(command, "EVENT13");

	}

	/** {@inheritDoc} */
	@Override
	public void inheritInspOrderSecurityGroups(String inspectionOrderId, String sourceColumn1, String ownerCode, Number inspDefRev, String calledFrom) {
		// calledFrom equal to COPY, case-insensitive, copies the groups of the order given in
		// sourceColumn1. Any other value inserts inherited groups using the owner code and
		// definition revision.
		if (StringUtils.equalsIgnoreCase(calledFrom, "COPY")) {
			inspectionOrderDao.copySecurityGroupFromInspOrder(inspectionOrderId, sourceColumn1);

		} else {
			inspectionOrderDao.insertInheritedInspOrderSecurityGroup(sourceColumn1, inspectionOrderId, ownerCode, inspDefRev);
		}

	}

	/**
	 * Assign an inspection order to a user.
	 * 
	 * @param inspectionOrderId
	 *            inspectionOrderId, e.g. 'I/Id1001'
	 * @param respUserId
	 *            representing resp_user_id
	 */
	public void assignResponsibleUser(String inspectionOrderId, String respUserId) {
		String orderCategory = inspDataCollectionDao.selectInspectionOrderCategory(inspectionOrderId);
		// Audit orders need AUDIT_ORDER_CREATE and a responsible user id. Other orders only need
		// the assign-inspector privilege, and respUserId may be empty.
		if (StringUtils.equalsIgnoreCase(orderCategory, "Audit Order")) {
			// check current user has AUDIT_ORDER_CREATE privilege
			validator.checkUserPrivilege("AUDIT_ORDER_CREATE");
			validator.checkMandatoryField("Responsible User ID", respUserId);
		} else {
			// check current user has INSP_ORDER_ASSIGN_INSPECTOR privilege
			validator.checkUserPrivilege("INSP_ORDER_ASSIGN_INSPECTOR");
		}

		String userName = ContextUtil.getUsername();

		// The current user is recorded as the updater next to the new responsible user.
		inspectionOrderDao.updateResponsibleUserId(userName, respUserId, inspectionOrderId);
		event.refreshTool();
	}

	/** Updates the schedule information without user-defined fields. */
	public void updateScheduleInformation(String inspectionOrderId, String auditorUserId, Date scheduledStartDate, Date scheduledEndDate, String scheduledPriority, Date revisedStartDate, Date revisedEndDate) {
		// All user-defined fields are passed as null, so the full overload writes null to every
		// one of them.
		updateScheduleInformation(inspectionOrderId, auditorUserId, scheduledStartDate, scheduledEndDate, scheduledPriority, revisedStartDate, revisedEndDate, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Updates the schedule information and user-defined fields; for a pending
	 * order the release audit view is shown afterwards.
	 */
	public void updateScheduleInformation(String inspectionOrderId, String auditorUserId, Date scheduledStartDate, Date scheduledEndDate, String scheduledPriority, Date revisedStartDate, Date revisedEndDate, String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5, String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002) {

		validator.checkUserPrivilege("AUDIT_UPDATE_SCHEDULE");
		Map inspOrderInfoMap = inspectionOrderDao.selectInspectionOrderInfo(inspectionOrderId);
		String auditStatus = (String) inspOrderInfoMap.get("STATUS");
		String auditCoordinator = (String) inspOrderInfoMap.get("AUDIT_COORDINATOR_USERID");
		String auditor = (String) inspOrderInfoMap.get("RESP_USERID");
		boolean allowUpdate = false;
		// Who may update depends on status: the audit coordinator while PENDING, and the
		// responsible user while IN QUEUE or ACTIVE. Everyone else falls through to the privilege
		// check below.
		if (StringUtils.equalsIgnoreCase(auditStatus, "PENDING")) {
			if (StringUtils.equalsIgnoreCase(auditCoordinator, ContextUtil.getUsername())) {
				allowUpdate = true;
			}
		} else if (StringUtils.equalsIgnoreCase(auditStatus, "IN QUEUE") || StringUtils.equalsIgnoreCase(auditStatus, "ACTIVE")) {
			if (StringUtils.equalsIgnoreCase(auditor, ContextUtil.getUsername())) {
				allowUpdate = true;
			}
		}
		if (!allowUpdate) {
			validator.checkUserPrivilege("AUDIT_UPDATE_SCHEDULE");
		}

		// An end before the start is rejected only when the two fall on different days. A start of
		// 10:00 and an end of 09:00 on the same day is accepted.
		if (scheduledStartDate != null && scheduledEndDate != null && scheduledStartDate.after(scheduledEndDate) && !DateUtils.isSameDay(scheduledStartDate, scheduledEndDate)) {
			message.raiseError("MFI_50861");
		}

		// The revised dates follow the same rule as the scheduled dates: a same-day inversion
		// passes, and a missing date skips the check.
		if (revisedStartDate != null && revisedEndDate != null && revisedStartDate.after(revisedEndDate) && !DateUtils.isSameDay(revisedStartDate, revisedEndDate)) {
			message.raiseError("MFI_52681");
		}

		inspectionOrderDao.updateScheduleInformation(inspectionOrderId, auditorUserId, scheduledStartDate, scheduledEndDate, scheduledPriority, revisedStartDate, revisedEndDate, ContextUtil.getUsername(), ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5, ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10, ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15, ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5, ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5, ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5, ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002);

		// Uses the status read before the update, so a PENDING order opens the release view even
		// if the update changed its data.
		if (StringUtils.equalsIgnoreCase(auditStatus, "PENDING")) {
			String params = "INSP_ORDER_ID=" + inspectionOrderId;
			event.showUdv("MFI_199D4AD96FC24F3684B7D4DB6F40942C", "Insert", LanguageUtils.getMessage("release.audit"), null, params);

		}

	}

	/** {@inheritDoc} */
	@Override
	public void releaseInspectionOrder(String inspectionOrderId) {
		Map inspectionOrderDetail = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		String inspectionType = (String) inspectionOrderDetail.get("INSPECTION_TYPE");
		String orderStatus = (String) inspectionOrderDetail.get("STATUS");

		List inspOrderFirstApplicableSteps = inspectionOrderDao.selectInspectionOrderFirstApplicableSteps(inspectionOrderId);
		Iterator inspOrderFirstApplicableStepsIterator = inspOrderFirstApplicableSteps.iterator();
		List inspectionStepList = new ArrayList();
		while (inspOrderFirstApplicableStepsIterator.hasNext()) {
			Map row = (Map) inspOrderFirstApplicableStepsIterator.next();
			String inspStepId = (String) row.get("INSP_STEP_ID");

			// Each first applicable step is activated before the hold checks, and its id is
			// collected so the checks run on the same steps.
			inspectionOrderStep.activateInspectionOrderStep(inspectionOrderId, inspStepId);
			inspectionStepList.add(inspStepId);

		}

		if (inspectionStepList.size() > 0) {
			// The ids are joined with commas into one string for the follow-up query.
			String inspectionStepIdListString = SoluminaUtils.listToString(inspectionStepList, true, ",");

			// Get samples for Sample Identification HOLD
			List inspectionStepInfoList = inspectionOrderDao.selectFirstInspectionStepsWithSameOrderInfo(inspectionOrderId, inspectionStepIdListString);

			// The list is assumed to hold at least one row because activated steps exist. Only the
			// first row's NUMBER_UNITS is used as the sample size for all steps.
			Map map = (Map) inspectionStepInfoList.get(0);
			Number maxSampleSize = (Number) map.get("NUMBER_UNITS");
			String itemId = inspectionOrderStepDao.selectItemId(inspectionOrderId);
			Number sampledQuantity = inspectionOrderStepDao.totalInspectionOrderSampleUnits(inspectionOrderId, itemId, null);

			// Both values are compared after intValue(), so fractional quantities are truncated.
			// For example, 5.7 and 5 count as equal. Holds are placed only when the sampled total
			// exactly matches the sample size.
			if (maxSampleSize.intValue() == sampledQuantity.intValue()) {
				String userName = ContextUtil.getUsername();
				String inspStepId = null;

				Iterator itr = inspectionStepList.iterator();

				while (itr.hasNext()) {
					inspStepId = (String) itr.next();

					// A step with a component item gets the OPEN hold only when no component
					// samples are left to identify. A step without one always gets the hold.
					boolean compItemExists = inspectionOrderStepDao.selectComponentItemExists(inspectionOrderId, inspStepId);
					if (compItemExists) {
						// check for Component samples to Identify.
						boolean compSamplesToIdentify = inspectionOrderStep.selectCompSamplesToIdentify(inspectionOrderId, inspStepId, itemId);
						if (!compSamplesToIdentify) {
							// HOLD for 'Sample Identification'
							// reason code with status OPEN
							inspectionOrderStepDao.updateInspectionOrderHoldClose(inspectionOrderId, inspStepId, "Sample Identification", "OPEN", userName);
						}
					} else {
						// Without a component item, HOLD for
						// 'Sample Identification' reason code
						// with status OPEN.
						inspectionOrderStepDao.updateInspectionOrderHoldClose(inspectionOrderId, inspStepId, "Sample Identification", "OPEN", userName);
					}
				}

			}
		}

		// The order moves from PENDING to IN QUEUE here only when no first applicable step was
		// found. Otherwise only the steps were activated above.
		if (inspOrderFirstApplicableSteps.isEmpty()) {
			inspectionOrderStepDao.updateInspectionOrderDescriptionWithStatus("IN QUEUE", inspectionOrderId, "PENDING");

		}

		// Update Unit Status
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing") && StringUtils.equalsIgnoreCase(orderStatus, "PENDING")) {
			inspectionOrderUnitDao.updateInspectionOrderUnitStatus("IN QUEUE", ContextUtil.getUsername(), inspectionOrderId);
		}
	}

	private String getMessageIdFromInspOrderType(String inspOrderType) {
		if ("Audit".equals(inspOrderType)) {
			return "MFI_C6234D05D93641E19BD8D018E731C7AF";
		} else if ("Inspection Order".equals(inspOrderType)) {
			return "MFI_90A514B78D9D4256AEA537477D5A4779";
		}
		// An unknown type gives an empty message id. insertNote only passes the two known types.
		return "";
	}

	/**
	 * Insert an Inspection Order Note/ Audit Order Note.
	 * 
	 * @param inspectionOrderId
	 *            inspectionOrderId
	 * @param inspectionStepId
	 *            inspectionStepId
	 * @param noteType
	 *            noteType
	 * @param noteTitle
	 *            The note title
	 * @param noteText
	 *            The note text
	 * @param calledFrom
	 *            the caller; containing "Audit" marks an Audit Order
	 */
	@Override
	public void insertNote(String inspectionOrderId, String inspectionStepId, String noteType, String noteTitle, String noteText, String ucfInspOrderNoteVch1, String ucfInspOrderNoteVch2, String ucfInspOrderNoteVch3, String ucfInspOrderNoteVch4, String ucfInspOrderNoteVch5, String ucfInspOrderNoteFlag1, String ucfInspOrderNoteFlag2, String ucfInspOrderNoteFlag3, Number ucfInspOrderNoteNumber1, Number ucfInspOrderNoteNumber2, Number ucfInspOrderNoteNumber3, Date ucfInspOrderNoteDate1, Date ucfInspOrderNoteDate2, String ucfInspOrderNoteVch2551, String ucfInspOrderNoteVch2552, String calledFrom, String fileName, byte[] fileData) {
		validator.checkUserPrivilege("INSP_ORDER_NOTE_CREATE");

		Map inspectionOrderInfo = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		String inspectionOrderNumber = "";
		String inspectionOrderStatus = null;
		String inspectionOrderType = null;

		// Any calledFrom containing "Audit", case-sensitive, selects audit wording for every error
		// message raised below.
		if (StringUtils.contains(calledFrom, "Audit")) {
			inspectionOrderType = "Audit";
		} else {
			inspectionOrderType = "Inspection Order";
		}
		// An unknown order id yields an empty map, which raises the not-found message for the
		// order type before any field is read.
		if (MapUtils.isEmpty(inspectionOrderInfo)) {
			message.raiseError(getMessageIdFromInspOrderType(inspectionOrderType));
		}

		inspectionOrderNumber = (String) inspectionOrderInfo.get("INSP_ORDER_NO");
		inspectionOrderStatus = (String) inspectionOrderInfo.get("STATUS");

		ArrayList noteTypeCollection = new ArrayList();
		noteTypeCollection.add(StringUtils.upperCase("Inspection Order Create"));
		noteTypeCollection.add(StringUtils.upperCase("Audit Create"));
		noteTypeCollection.add(StringUtils.upperCase("Split"));

		String tempNoteType = StringUtils.upperCase(noteType);

		// Both the note type and calledFrom are upper-cased, so the match is case-insensitive.
		// Create and split notes are refused only when calledFrom contains TAB.
		if ((noteTypeCollection.contains(tempNoteType)) && (StringUtils.contains(StringUtils.upperCase(calledFrom), "TAB"))) {
			// these note types cannot be assigned from a tab
			message.raiseError("MFI_4CA06659D43D485DA3A4B68A29C220AC", inspectionOrderType, noteType);
		}
		// call this dao method to check whether NOTE_TYPE exists.

		boolean noteTypeExists = inspectionOrderDao.selectNoteTypeExists(tempNoteType);

		if (!noteTypeExists) {
			message.raiseError("MFI_81273", noteType);
		}

		// A CLOSE order rejects new notes unless calledFrom equals Split, case-insensitive.
		if (StringUtils.equalsIgnoreCase(inspectionOrderStatus, "CLOSE") && !StringUtils.equalsIgnoreCase(calledFrom, "Split")) {
			// a closed order takes no further notes, except on split
			message.raiseError("MFI_514116EC50724C04AB9BC8148FCFE71C", inspectionOrderType);
		}
		String noteId = inspectionOrderDao.selectNextNoteSequence();
		String userName = ContextUtil.getUsername();
		String noteStatus = null;

		// Create and split note types are stored already CLOSED. Every other type starts OPEN.
		if (noteTypeCollection.contains(tempNoteType)) {
			noteStatus = "CLOSED";
		} else {
			noteStatus = "OPEN";
		}
		String objectId = null;
		// The attachment is stored first because its object id goes into the note row. Without a
		// file name, objectId and the file stay null.
		if (StringUtils.isNotEmpty(fileName)) {
			objectId = fileDataCollection.insertAttachedFileInMMObject(fileName, fileData, null, null);
		}
		// A data integrity violation on insert is reported as a duplicate note, naming the order
		// type and number.
		try {
			inspectionOrderDao.insertInspectionOrderNote(inspectionOrderId, inspectionStepId, noteId, noteType, noteTitle, noteText, noteStatus, objectId, fileName, ucfInspOrderNoteVch1, ucfInspOrderNoteVch2, ucfInspOrderNoteVch3, ucfInspOrderNoteVch4, ucfInspOrderNoteVch5, ucfInspOrderNoteFlag1, ucfInspOrderNoteFlag2, ucfInspOrderNoteFlag3, ucfInspOrderNoteNumber1, ucfInspOrderNoteNumber2, ucfInspOrderNoteNumber3, ucfInspOrderNoteDate1, ucfInspOrderNoteDate2, ucfInspOrderNoteVch2551, ucfInspOrderNoteVch2552, userName);
		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			// the note already exists for this order
			message.raiseError("MFI_335C9FEFCA8249C29F1DC785B3B5B94E", inspectionOrderType, inspectionOrderType, inspectionOrderNumber);
		}
	}
}
