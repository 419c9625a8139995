package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfsqa.application.IDiscrepancyComplete;
import com.alvotor.solumina.sfsqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderLien;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class InspectionOrderDataCollectionImpl implements IInspectionOrderDataCollection {

	private IMessage message = null;
	private IEvent event = null;
	private IDateUtils dateUtils = null;
	private IValidator validator = null;
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
	private IInspectionOrderStep inspectionOrderStep = null;
	private IDiscrepancyItem discrepancyItem = null;
	private IDispositionDao dispositionDao = null;
	private IInspectionOrderHold inspectionOrderHold = null;
	private ICa ca = null;
	private ICaDao caDao = null;
	private IDiscrepancyDao discrepancyDao = null;
	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
	private IDiscrepancyComplete discrepancyComplete = null;
	private IInspectionPlan inspectionPlan = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private IWorkOrderDiscrepancy workOrderDiscrepancy = null;
	@Reference
	private IDiscrepancyItemDao discrepancyItemDao = null;
	private IInspectionOrderLien inspectionOrderLien = null;

	/* Create logger */
	protected final Log logger = LogFactory.getLog(this.getClass());

	/**
	 * @see IInspectionOrderDataCollection#insertCandidateDefect
	 */
	@SuppressWarnings("unchecked")
	public void insertCandidateDefect(String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount, String defectiveFeature, String actualCondition,
			String correctiveAction, String rootCauseDescription, Date requestedCompletionDate, String discrepancyType,
			String workFlow, String instructionType, String rejectWorkLoc, String rejectWorkDept,
			String rejectWorkCenter, String assignWorkflowHighestQueue) {

		Map partInformation;
		partInformation = inspDataCollectionDao.selectPartInformation(itemId);
		String partNumber = (String) partInformation.get("PART_NO");
		String partChange = (String) partInformation.get("PART_CHG");

		String purchaseOrderNumber = null;
		String poRelease = null;
		String purchaseOrderLineItem = null;
		String supplierCode = null;
		String serialFlag = null;
		String lotFlag = null;
		String calledFrom = null;

		Map orderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
		String inspectionType = (String) orderInfo.get("INSPECTION_TYPE");
		String inspOrderNo = (String) orderInfo.get("INSP_ORDER_NO");
		String orderType = (String) orderInfo.get("INSP_ORDER_TYPE");

		try {
			Map poInformation = inspDataCollectionDao.selectPOInformation(inspectionOrderId);
			purchaseOrderNumber = (String) poInformation.get("PO_NUMBER");
			purchaseOrderLineItem = (String) poInformation.get("PO_LINE_ITEM");
			poRelease = (String) poInformation.get("PO_RELEASE");
			supplierCode = (String) poInformation.get("SUPPLIER_CODE");
			serialFlag = (String) poInformation.get("SERIAL_FLAG");
			lotFlag = (String) poInformation.get("LOT_FLAG");
		} catch (IncorrectResultSizeDataAccessException e) {
			purchaseOrderNumber = null;
			poRelease = null;
			purchaseOrderLineItem = null;
			supplierCode = null;
			serialFlag = null;
			lotFlag = null;
			// Audit orders with no single PO row take the supplier from the order itself and are
			// treated as neither serial nor lot tracked, so the flags are "N" rather than null.
			if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(orderType, "Audit")) {
				supplierCode = (String) orderInfo.get("SUPPLIER_CODE");
				serialFlag = "N";
				lotFlag = "N";
			}
		}

		String stepNumber = inspDataCollectionDao.selectStepNumber(inspectionOrderId, inspectionStepId);

		String serialNumbers = "";
		String sampleNumbers = "";
		Number affectedQty = NumberUtils.INTEGER_ZERO;
		if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(serialFlag, "Y")) {
			List serialNoList = inspDataCollectionDao.selectSerialNoList(inspectionOrderId, itemId);
			serialNumbers = selectSerialNumber(serialNumbers, serialNoList);
			// The affected quantity equals the number of serial rows, so three serials give an
			// affected quantity of 3.
			affectedQty = serialNoList.size();
		} else {
			// Without serial tracking, non-WO instructions take the in-process quantity and WO
			// instructions keep zero. Only the WO path sets calledFrom, to "MFG_ORDER_CANDIDATE
			// DEFECTS".
			if (!StringUtils.equalsIgnoreCase(instructionType, "WO")) {
				affectedQty = discrepancyItemDao.selectInspOrderInProcessQuantity(inspectionOrderId);
			} else {
				calledFrom = "MFG_ORDER_" + "Candidate Defects".toUpperCase();
			}
		}

		String lotNumber = selectLotNumber(inspectionOrderId, itemId, lotFlag);
		// sampleNumbers is always "" at this point, so sampleNumber is always null. serialNumber
		// becomes "N/A" unless serial numbers were collected.
		String sampleNumber = (String) updateSampleOrSerialNoIfNotEmpty(sampleNumbers, null);
		String serialNumber = (String) updateSampleOrSerialNoIfNotEmpty(serialNumbers, "N/A");

		// Runs before either discrepancy is created, so a rejected date leaves no discrepancy
		// behind.
		raiseErrorIfRequestCompDateGreaterThanCurrentDate(requestedCompletionDate);

		String discrepancyId = null;
		Number discrepancyLineNumber = null;

		if (StringUtils.equalsIgnoreCase(instructionType, "WO")) {
			List operNumberList = inspDataCollectionDao.selectOperNumber(inspectionOrderId);
			String operationNumber = null;
			String orderId = null;
			Number operKey = null;

			// When no operation row exists, the operation number, order id and operation key stay
			// null and the discrepancy is still created.
			if (operNumberList.size() > 0) {
				Map operNo = (Map) operNumberList.get(0);
				operationNumber = (String) operNo.get("OPER_NO");
				orderId = (String) operNo.get("ORDER_ID");
				operKey = (Number) operNo.get("OPER_KEY");
			}

			Map locationMap = inspDataCollectionDao.selectInspStepLocation(inspectionOrderId, inspectionStepId);
			String rejectLocation = (String) locationMap.get("WORK_LOC");
			String rejectDepartment = (String) locationMap.get("WORK_DEPT");
			String rejectCenter = (String) locationMap.get("WORK_CENTER");

			String inspItemNo = (String) selectInspItemNo(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
					inspectionItemCount);

			workOrderDiscrepancy.createDiscrepancy(partNumber, partChange, inspOrderNo, operationNumber, rejectLocation,
					rejectDepartment, rejectCenter, affectedQty, null, null, null, null, null, null, null, null,
					workFlow, serialNumber, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, actualCondition, null, null, inspectionType, itemId, null, null, null, supplierCode, null,
					null, null, null, null, null, null, null, null, null, inspectionOrderId, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, discrepancyType,
					calledFrom, null, null, inspectionItemId, inspItemNo, sampleNumber, inspectionStepId,
					inspectionItemCount, null);

			// The WO path reads the new discrepancy id and line number from the user context, so
			// this read must come after createDiscrepancy.
			event.clearSessionEvent();
			discrepancyId = (String) ContextUtil.getUser().getContext().get("DISC_ID");
			discrepancyLineNumber = (Number) ContextUtil.getUser().getContext().get("DISC_LINE_NO");

		} else {

			// Only Audit orders keep the reject location, department and center passed in by the
			// caller; all other orders send empty strings.
			if (!org.apache.commons.lang.StringUtils.equalsIgnoreCase(orderType, "Audit")) {
				rejectWorkLoc = "";
				rejectWorkDept = "";
				rejectWorkCenter = "";
			}

			discrepancyItem.insertDiscrepancyItem(null, partNumber, partChange, stepNumber, inspectionStepId,
					rejectWorkLoc, rejectWorkDept, rejectWorkCenter, affectedQty, null, null, null, null, serialNumber,
					lotNumber, defectiveFeature, inspectionItemId, actualCondition, workFlow, null, null,
					inspectionOrderId, serialFlag, lotFlag, supplierCode, purchaseOrderNumber, purchaseOrderLineItem,
					inspectionItemCount, sampleNumber, discrepancyType, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, poRelease, null, assignWorkflowHighestQueue);

			event.clearSessionEvent();

			// Reads back the current discrepancy item for this order and step. This depends on the
			// insert above being the current one.
			Map discrepancyInfo = inspDataCollectionDao.selectCurrentDiscrepancyItem(inspectionOrderId, inspectionStepId);
			discrepancyId = (String) discrepancyInfo.get("DISC_ID");
			discrepancyLineNumber = (Number) discrepancyInfo.get("DISC_LINE_NO");
		}

		// A corrective action is created only when corrective action text is given. The root cause
		// description becomes the CA solution description.
		if (StringUtils.isNotEmpty(correctiveAction)) {
			autoCreateCa(discrepancyId, discrepancyLineNumber, actualCondition, correctiveAction, rootCauseDescription,
					requestedCompletionDate);
		}

	}

	/**
	 * @param inspectionOrderId
	 * @param inspectionStepId
	 * @param itemId
	 * @param inspectionItemId
	 * @param inspectionItemCount
	 * @return String
	 */
	protected String selectInspItemNo(String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount) {

		String inspItemNo = (String) inspDataCollectionDao.selectInspItemNo(inspectionOrderId, inspectionStepId,
				inspectionItemId, inspectionItemCount);

		// When the DAO returns null or "", the item name is used instead.
		if (StringUtils.isEmpty(inspItemNo)) {
			// fall back to the inspection item name
			inspItemNo = (String) inspDataCollectionDao.selectInspectionItemName(inspectionOrderId, inspectionStepId, itemId,
					inspectionItemId);
		}

		return inspItemNo;

	}

	/**
	 * @param inspectionOrderId
	 * @param itemId
	 * @param lotFlag
	 * @return String
	 */
	protected String selectLotNumber(String inspectionOrderId, String itemId, String lotFlag) {
		// Stays "N/A" unless the lot flag is "Y", compared ignoring case. A null flag gives "N/A".
		String lotNumber = "N/A";

		if (StringUtils.equalsIgnoreCase(lotFlag, "Y")) {
			lotNumber = (String) inspDataCollectionDao.selectLotNumber(inspectionOrderId, itemId,
					"N/A");
		}
		return lotNumber;
	}

	/**
	 * @param serialNumbers
	 * @param serialNoList
	 * @return String
	 */
	protected String selectSerialNumber(String serialNumbers, List serialNoList) {
		int i;
		// Joins the first n-1 serial numbers with ";" and then appends the last one with no
		// trailing separator; three rows A, B, C give "A;B;C". An empty list fails on the final
		// get with index 0.
		for (i = 0; i < serialNoList.size() - 1; i++) {
			serialNumbers += (String) ((Map) serialNoList.get(i)).get("SERIAL_NO_LIST") + ";";
		}
		serialNumbers += (String) ((Map) serialNoList.get(i)).get("SERIAL_NO_LIST");
		return serialNumbers;
	}

	/**
	 * @param sampleNumbers
	 * @param sampleNumber
	 * @return String
	 */
	protected String updateSampleOrSerialNoIfNotEmpty(String sampleNumbers, String sampleNumber) {
		// An empty input returns the fallback value unchanged. A null input is not equal to "", so
		// null replaces the fallback.
		if (!StringUtils.equalsIgnoreCase(sampleNumbers, "")) {
			sampleNumber = sampleNumbers;
		}
		return sampleNumber;
	}

	/**
	 * @param requestedCompletionDate
	 */
	protected void raiseErrorIfRequestCompDateGreaterThanCurrentDate(Date requestedCompletionDate) {
		if (requestedCompletionDate != null) {
			Date dbSystemDate = dateUtils.selectDBSystemDate();
			// Raises an error only when the date falls on an earlier calendar day than the
			// database date. An earlier time on the same day passes, and a null date is never
			// checked.
			if (dbSystemDate.after(requestedCompletionDate)
					&& !DateUtils.isSameDay(dbSystemDate, requestedCompletionDate)) {
				message.raiseError("MFI_C6141EF6C36E4479A1D002251B99AA26");
			}
		}
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param defectDescription
	 * @param correctiveAction
	 * @param solutionDescription
	 * @param caRequestedCompletionDate
	 */
	void autoCreateCa(String discrepancyId, Number discrepancyLineNumber, String defectDescription,
			String correctiveAction, String solutionDescription, Date caRequestedCompletionDate) {

		// Marks the discrepancy item before the CA type lookup, and the type and workflow come
		// from that item's defaults.
		caDao.updateCaDiscrepancyItemInformation("Y", "CA Notes", discrepancyId, discrepancyLineNumber);
		Map caTypeMap = caDao.selectCaType(discrepancyId, discrepancyLineNumber);
		String caType = (String) caTypeMap.get("DEFAULT_CA_TYPE");
		String defaultCaWorkFlow = (String) caTypeMap.get("DEFAULT_CA_WORK_FLOW");

		ca.insertCorrectiveAction(null, caType, discrepancyId, discrepancyLineNumber, solutionDescription,
				caRequestedCompletionDate, "Candidate Defects", defaultCaWorkFlow);

		// The CA id is looked up by discrepancy and line after the insert, so the insert must come
		// first.
		String caId = caDao.selectCaId(discrepancyId, discrepancyLineNumber);
		Map caDesc = caDao.selectCADescription(caId);
		String solutionActionPlanUDVId = (String) caDesc.get("SOL_ACTION_PLAN_UDV");
		String defaultSuggestedAction = "Suggested CA";

		// When the CA description has a solution action plan UDV, the corrective action becomes
		// action item "1". Otherwise it is written into the CA solution description along with the
		// defect description.
		if (!StringUtils.isEmpty(solutionActionPlanUDVId)) {
			ca.insertCaActionItem(caId, "1", defaultSuggestedAction, null, null, null, null, null, correctiveAction);
		} else {
			caDao.updateCaSolutionDescription(correctiveAction, defectDescription, caId);
		}
	}

	/**
	 * @see IInspectionOrderDataCollection#getChecklistItemDatCollection(String, String, String)
	 */
	@SuppressWarnings("unchecked")
	public List getChecklistItemDatCollection(String inspOrderId, String inspStepId, String orderStop) {
		List returnList = new ArrayList();

		List result = inspDataCollectionDao.selectInspectionChklistInspectionItems(inspOrderId, inspStepId, orderStop);

		for (ListIterator i = result.listIterator(); i.hasNext();) {
			Map row = (Map) i.next();
			String inspectionItemId = (String) row.get("INSP_ITEM_ID");
			Number inspectionItemCount = (Number) row.get("INSP_ITEM_COUNT");
			String itemId = (String) row.get("ITEM_ID");

			String inspItemDCValue = "";
			// Any failure in the lookup is logged at debug level and leaves CDC_VALUE as "", so
			// one bad row does not stop the list. A null from the DAO is stored as null.
			try {
				inspItemDCValue = (String) inspDataCollectionDao.selectInspItemCDCValue(inspOrderId, inspStepId,
						itemId, inspectionItemId, inspectionItemCount);
			} catch (Exception exception) {
				logger.debug(exception.getMessage(), exception);
			}
			// Mutates and returns the same row maps the DAO produced.
			row.put("CDC_VALUE", inspItemDCValue);

			returnList.add(row);
		}

		return returnList;
	}

	public void reopenInspectionOrderPre(String inspectionOrderId, String inspectionOrderNo, String orderId) {
		// Parameters go as comma-separated KEY=value pairs, for example
		// "INSP_ORDER_ID=5,INSP_ORDER_NO=A1,ORDER_ID=7". ORDER_ID is included only when it is
		// non-empty.
		String parameters = "INSP_ORDER_ID=" + inspectionOrderId + "," + "INSP_ORDER_NO" + "=" + inspectionOrderNo;
		if (StringUtils.isNotEmpty(orderId)) {
			parameters += ",ORDER_ID=" + orderId;
		}
		event.showUdv("MFI_203B66118D4B4539A225B386E6530128", "Insert",
				LanguageUtils.getMessage("reopen.inspection.order"), null, parameters);
	}

	@Override
	public void reopenInspectionOrder(String inspectionOrderId) {
		// Reopen without a work order, operation key or serial/lot number
		reopenInspectionOrder(inspectionOrderId, null, null, null);
	}

	@SuppressWarnings("unchecked")
	public void reopenInspectionOrder(String inspectionOrderId, String orderId, Number operationKey, String serialLotNumber) {

		String userName = ContextUtil.getUsername();
		String status;
		String itemId;
		String inspectionOrderType;
		String inspectionType;
		String supplierCode;
		Number oldCompletedInspOrderQty;

		Map inspectionOrderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
		inspectionOrderType = (String) inspectionOrderInfo.get("INSP_ORDER_TYPE");
		inspectionType = (String) inspectionOrderInfo.get("INSPECTION_TYPE");
		oldCompletedInspOrderQty = (Number) inspectionOrderInfo.get("COMPLETE_QTY");
		status = (String) inspectionOrderInfo.get("STATUS");

		// Audit and NORMAL orders need different privileges; other order types have no privilege
		// check here.
		if (StringUtils.equalsIgnoreCase(inspectionOrderType, "Audit")) {
			validator.checkUserPrivilege("AUDIT_REOPEN");

		} else if (StringUtils.equalsIgnoreCase(inspectionOrderType, "NORMAL")) {
			validator.checkUserPrivilege("REOPEN_INSPECTION");

		}

		// For Manufacturing inspections with no order passed in, the linked work order is used.
		// That order id then drives the hold reopen below.
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")
				&& StringUtils.isEmpty(orderId)) {
			Map workOrderDetail = inspectionOrderDao.selectLinkedWorkOrder(inspectionOrderId);
			orderId = (String) workOrderDetail.get("ORDER_ID");

		}

		// Only closed orders are reopened, and TEST orders are excluded. Any other status just
		// refreshes the tool.
		if (StringUtils.equalsIgnoreCase(status, "CLOSE")
				&& !StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")) {

			itemId = (String) inspectionOrderInfo.get("ITEM_ID");
			supplierCode = (String) inspectionOrderInfo.get("SUPPLIER_CODE");

			// The obsolete-unit check runs only for non-Manufacturing orders that have an order
			// id.
			if (StringUtils.isNotEmpty(orderId)
					&& !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
				
				raiseErrorIfAllUnitsObsolete(inspectionOrderInfo);
			}

			inspDataCollectionDao.updateInspectionOrderDescription("ACTIVE", userName,
					inspectionOrderId, "REJECT");

			// Auto Hold creation during Reopen
			if (StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL")
					|| StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL")) {
				inspectionOrderHold.generateFaiHolds(inspectionOrderId, itemId, supplierCode);
			}

			// Reopen the incomplete inspection order hold on the linked work order
			if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")
					&& StringUtils.isNotEmpty(orderId)) {
				updateIncompleteInspOrderHoldStatus(orderId, userName);
			}

			inspDataCollectionDao.updateUnits("ACTIVE", userName, inspectionOrderId,
					itemId);
			inspectionOrderLien.reopenInspectionOrderLien(inspectionOrderId);
			// Throws if COMPLETE_QTY is null. The old completed quantity is passed so the PPV
			// quantities can be rolled back.
			inspectionOrderStep.updatePPVQuantities(inspectionOrderId, "ACTIVE", null,
					"COMPLETE", Integer.valueOf(oldCompletedInspOrderQty.intValue()));

			// A resubmit order reopens the holds on its main inspection order and may get a supplier hold;
			// any other order resets the supplier data and the next audit range
			if (!StringUtils.equalsIgnoreCase(inspectionOrderType, "Resubmit")) {

				// Because of the trailing term, this reduces to supplierCode not equal to "N/A",
				// ignoring case; the Audit test does not change the result.
				if ((!StringUtils.equalsIgnoreCase(inspectionOrderType,
						StringUtils.upperCase("Audit"))
						|| !StringUtils.equalsIgnoreCase(supplierCode,
								"N/A"))
						&& !StringUtils.equalsIgnoreCase(supplierCode,
								"N/A")) {
					dispositionDao.deleteItemSupplierData(inspectionOrderId,
							StringUtils.upperCase("Delivered"));
					discrepancyComplete.supplierDPPMHold(inspectionOrderId);
				}

				// Get the location Information and update the Next Audit date Range.
				String respLocationId = (String) inspectionOrderInfo.get("RESP_LOCATION_ID");
				String respDepartmentId = (String) inspectionOrderInfo.get("RESP_DEPARTMENT_ID");
				String respCenterId = (String) inspectionOrderInfo.get("RESP_CENTER_ID");
				inspectionPlan.updateNextAuditRange(itemId, supplierCode, respLocationId, respDepartmentId, respCenterId,
						null, null);
			} else {
				updateResubmitOrderHoldInMainInspOrder(inspectionOrderId, userName);
				createSupplierHoldInResubmitOrder(inspectionOrderId, inspectionOrderInfo, itemId, supplierCode);
			}

		}
		event.refreshTool();
	}

	/**
	 * @param orderId
	 * @param userName
	 */
	protected void updateIncompleteInspOrderHoldStatus(String orderId, String userName) {
		// A null map means no disposition order was found, and the hold is then left alone.
		Map workOrderInformationMap = discrepancyDao.selectDispositionOrderNo(orderId);
		if (workOrderInformationMap != null) {
			String orderStatus = (String) workOrderInformationMap.get("ORDER_STATUS");

			// Reopening is refused when the linked work order is already closed. This check runs
			// before the hold status changes.
			if (StringUtils.equalsIgnoreCase(orderStatus, "CLOSE")) {
				message.raiseError("MFI_C9EDA751F9534E08B0FA573D9806E2DC");
			}
			inspDataCollectionDao.updateHoldStatus("OPEN", null, userName, orderId, "INCOMPLETE INSPECTION ORDER");

		}
	}

	/**
	 * @param inspectionOrderId
	 * @param userName
	 */
	@SuppressWarnings("unchecked")
	protected void updateResubmitOrderHoldInMainInspOrder(String inspectionOrderId, String userName) {
		List inspOrderList = inspectionOrderHoldDao.selectMainInspectionOrderFromResubmitOrderHold(inspectionOrderId,
				"Resubmit Order", "CLOSED");
		// Reopens every closed "Resubmit Order" hold on each main order step linked to this
		// resubmit order.
		for (int i = 0; i < inspOrderList.size(); i++) {
			Map mainInspOrderDetailMap = (Map) inspOrderList.get(i);
			String mainInspOrderId = (String) mainInspOrderDetailMap.get("INSP_ORDER_ID");
			String mainInspOrderStepId = (String) mainInspOrderDetailMap.get("INSP_STEP_ID");
			inspectionOrderHoldDao.updateInspectionOrderHolds(mainInspOrderId, mainInspOrderStepId, null,
					"Resubmit Order", "OPEN", userName, null);
		}
	}

	/**
	 * @param inspectionOrderId
	 * @param inspectionOrderInfo
	 * @param itemId
	 * @param supplierCode
	 */
	protected void createSupplierHoldInResubmitOrder(String inspectionOrderId, Map inspectionOrderInfo, String itemId,
			String supplierCode) {
		String supplierId = (String) inspectionOrderInfo.get("SUPPLIER_ID");
		Map supplierInfoMap = dispositionDao.selectSupplierInfo(supplierId);
		String supplierStatus = (String) supplierInfoMap.get("STATUS");
		// A hold is created only for a real supplier code whose status is neither ACTIVE nor IN
		// REVIEW. A missing supplier map makes this throw.
		if (!StringUtils.equalsIgnoreCase(supplierCode, "N/A")
				&& !StringUtils.equalsIgnoreCase(supplierStatus, "ACTIVE")
				&& !StringUtils.equalsIgnoreCase(supplierStatus, "IN REVIEW")) {
			String holdId = inspectionOrderDao.selectNextInspectionOrderSequence();
			inspectionOrderDao.insertInspectionOrderHolds(holdId, inspectionOrderId, null, itemId, supplierId,
					"Supplier Hold", "OPEN",
					"ORDER STOP", ContextUtil.getUsername(), null,
					null);
		}
	}

}
