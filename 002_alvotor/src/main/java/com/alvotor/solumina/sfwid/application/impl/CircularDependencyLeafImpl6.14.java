package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IQueueDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IDiscrepancyState;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IComponentDispositionTypeDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.IOfdDecision;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.IWorkOrder;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.ICDCVariableDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.ISerialOperationDao;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircularDependencyLeafImpl6 implements
		ICircularDependencyLeaf6 {


	private IDiscrepancyDao discrepancyDao = null;
	
	private IMessage message = null;
	

	private IUser user = null;
	

	private IBuyoffRollup buyoffRollup = null;
	

	private IHtReferenceTextDao htReferenceTextDao = null;

	private IDataCollectionDao widDataCollectionDao = null;
	
	private IValidator validator = null;
	
	private IParse parse = null;
	
	private IInspectionOrderHold inspectionOrderHold = null;
	
	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
	

	private ICaDao caDao = null;
	

	private IComponentDispositionTypeDao componentDispositionTypeDao = null;
	

	private IOrderDao orderDao = null;
	

	private IDiscrepancyItemDao discrepancyItemDao = null;
	

	private IHtReferenceText htReferenceText = null;
	
	
	private ITask task = null;
	
	
	private ITaskDao taskDao = null;
	
	
	private IQueueDao queueDao = null;
	
	private ISerialDao serialDao = null;

	@Reference
	private IWrapUtils wrapUtils = null;

	
	@Reference
	private IEvent event = null;


	@Reference
	private IDiscrepancy discrepancy = null;
	
	@Reference
	private IOperationDao operationDao = null;

	@Reference
	private IHold hold = null;

	@Reference
	private IDiscrepancyCancel discrepancyCancel = null;


	@Reference
	private IDisposition disposition = null;
	

	@Reference
	private IAlterationDiscrepancy alterationDiscrepancy = null;

	@Reference
	private IWorkOrderDiscrepancy workOrderDiscrepancy = null;
	
	@Reference
	private IDiscrepancyState discrepancyState = null;
	
	@Reference
	private IAsWorkedItemMain asWorkedItem = null;
	
	@Reference
	private IOperation operation = null;

	@Reference
	private IAssembleDao assembleDao = null;

	@Reference
	private ISerial serial = null;

	@Reference
	private ICDCVariableDao sfwidCdcVariableDao = null;
	
	@Reference
	private ILien lien = null;

	@Reference
	private ILienDao lienDao;

	@Reference
	private ISerialOperationDao serialOperationDao = null;

	@Reference
	private IOfdDecision ofdDecision;
	
	@Reference
	private IWorkOrder workOrder = null;

	@Reference
	private IHoldDao holdDao = null;

	/**
	 * Creates a stand-alone work order by passing every argument through to workOrder unchanged.
	 * No value is checked, trimmed or defaulted here, so null and empty strings reach the work
	 * order service as given.
	 */
	@Override
	public void createStandAloneOrder(String itemId,
			   String orderType,
			   String orderNumber,
			   String orderQuantity,
			   String partNumber,
			   String itemType,
			   String itemSubtype,
			   String partChange,
			   String program,
			   String location,
			   String scheduledStartDate,
			   String scheduledEndDate,
			   String workOrderLotFlag,
			   String workOrderLotNumber,
			   String workOrderSerialFlag,
			   String workOrderSerialList,
			   String ucfOrderVch1,
			   String ucfOrderVch2,
			   String ucfOrderVch3,
			   String ucfOrderVch4,
			   String ucfOrderVch5,
			   Number ucfOrderNumber1,
			   Number ucfOrderNumber2,
			   String ucfOrderFlag1,
			   String obsoleteRecordFlag,
			   String notes,
			   String owpId,
			   String ucfOrderVch6,
			   String ucfOrderVch7,
			   String ucfOrderVch8,
			   String ucfOrderVch9,
			   String ucfOrderVch10,
			   String ucfOrderVch11,
			   String ucfOrderVch12,
			   String ucfOrderVch13,
			   String ucfOrderVch14,
			   String ucfOrderVch15,
			   Number ucfOrderNumber3,
			   Number ucfOrderNumber4,
			   Number ucfOrderNumber5,
			   Date ucfOrderDate1,
			   Date ucfOrderDate2,
			   Date ucfOrderDate3,
			   Date ucfOrderDate4,
			   Date ucfOrderDate5,
			   String ucfOrderFlag2,
			   String ucfOrderFlag3,
			   String ucfOrderFlag4,
			   String ucfOrderFlag5,
			   String ucfOrderVch2551,
			   String ucfOrderVch2552,
			   String ucfOrderVch2553,
			   String ucfOrderVch40001,
			   String ucfOrderVch40002,
			   String customer,
			   String customerOrderNumber,
			   String contract,
			   String replacementAction,
			   String asWorkedBomId,
			   String relatedOrderId,
			   String discrepancyId,
			   Number discrepancyLineNumber,
			   String displaySequence,
			   String parentOrderId,
			   String bomNumber,
			   String mfgBomChg,
		       String workFlow,
		       String planType,
		       String aliasPartNumber,
		       String aliasPartChange,
		       String configName,
		       String bomId,
		       String explicitBomLink,
		       String uom,
		       String plannedActionId,
		       String changeRequestId,
		       String releasePackageId,
			   boolean squawkDIOrderRequest){
		// Arguments are positional and many share the type String, so a swapped pair still
		// compiles. Keep this call in the same order as the workOrder signature. The two nulls
		// after releasePackageId and the five after squawkDIOrderRequest fill parameters that this
		// entry point does not expose, so they always arrive as null.
		workOrder.createStandAloneOrder(itemId, orderType, orderNumber, orderQuantity, partNumber, itemType, itemSubtype, partChange, program, location,
				scheduledStartDate, scheduledEndDate, workOrderLotFlag, workOrderLotNumber, workOrderSerialFlag, workOrderSerialList, ucfOrderVch1, ucfOrderVch2,
				ucfOrderVch3, ucfOrderVch4, ucfOrderVch5, ucfOrderNumber1, ucfOrderNumber2, ucfOrderFlag1, obsoleteRecordFlag, notes, owpId, ucfOrderVch6,
				ucfOrderVch7, ucfOrderVch8, ucfOrderVch9, ucfOrderVch10, ucfOrderVch11, ucfOrderVch12, ucfOrderVch13, ucfOrderVch14, ucfOrderVch15, ucfOrderNumber3,
				ucfOrderNumber4, ucfOrderNumber5, ucfOrderDate1, ucfOrderDate2, ucfOrderDate3, ucfOrderDate4, ucfOrderDate5, ucfOrderFlag2, ucfOrderFlag3, ucfOrderFlag4,
				ucfOrderFlag5, ucfOrderVch2551, ucfOrderVch2552, ucfOrderVch2553, ucfOrderVch40001, ucfOrderVch40002, customer, customerOrderNumber, contract,
				replacementAction, asWorkedBomId, relatedOrderId, discrepancyId, discrepancyLineNumber, displaySequence, parentOrderId, bomNumber, 
				mfgBomChg, workFlow, planType, aliasPartNumber, aliasPartChange, configName, bomId, explicitBomLink, uom, plannedActionId, 
				changeRequestId, releasePackageId, null, null, squawkDIOrderRequest, null, null, null, null, null);	
	}

	/**
	 * Delegates unchanged to ofdDecision. Any validation or state change happens there, not here.
	 */
	public void undoDecision(String orderId, 
			String nodeId, 
			String lotId, 
			String serialId, 
			String statusChangeReason, 
			boolean allUnitsProcessed) {
		
		ofdDecision.undoDecision(orderId, nodeId, lotId, serialId, statusChangeReason, allUnitsProcessed);
		
	}

	/*
	 * When nothing matches, a single row with every column set to null is returned.
	 */
	public List<Map<String, Object>> selectDiscItemByResponsibleLocDeptCenterDetail(
			String userId, String whereClause) {

		// The DAO result must be a non-null, modifiable list. A null result makes isEmpty throw a
		// NullPointerException. An unmodifiable empty list makes the add below throw
		// UnsupportedOperationException.
		List<Map<String, Object>> returnList = discrepancyDao.selectDiscItemByResponsibleLocDeptCenterDetail(
				userId,	whereClause);
		
		// A non-empty result is returned exactly as the DAO produced it. Only an empty result is
		// padded, so callers always get at least one row.
		if(returnList.isEmpty()){
			// HashMap gives the placeholder row no column order. Callers must read it by key, not
			// by position.
			Map<String, Object> returnMap = new HashMap<String, Object>();
			
			// The keys must match, character for character, the column names the DAO rows use, so
			// callers can read the placeholder like a real row. Map keys are case-sensitive, which
			// is why the mixed-case "Days" must stay exactly as written.
			returnMap.put("ORDER_NO", null);
			returnMap.put("DISC_ID", null);
			returnMap.put("DISC_ID", null);
			returnMap.put("DISC_LINE_NO", null);
			returnMap.put("DISC_LINE_TITLE", null);
			returnMap.put("DISC_LINE_STATUS", null);
			returnMap.put("ITEM_ID", null);
			returnMap.put("AFFECTED_QTY", null);
			returnMap.put("ROUTE_TYPE", null);
			returnMap.put("DISP_TYPE", null);
			returnMap.put("CUST_NOTIF_FLAG", null);
			returnMap.put("DISP_INSTR_TYPE", null);
			returnMap.put("DISP_ORDER_ID", null);
			returnMap.put("DISP_DOC_TYPE", null);
			returnMap.put("DISP_DOC_NO", null);
			returnMap.put("PROGRAM", null);
			returnMap.put("END_UNIT_NO", null);
			returnMap.put("END_UNIT_TYPE", null);
			returnMap.put("REJECT_WORK_LOC", null);
			returnMap.put("REJECT_WORK_DEPT", null);
			returnMap.put("REJECT_WORK_CENTER", null);
			returnMap.put("RESP_WORK_CENTER", null);
			returnMap.put("NOTES", null);
			returnMap.put("PO_LINE_ITEM", null);
			returnMap.put("REJECT_PART_NO", null);
			returnMap.put("CA_FLAG", null);
			returnMap.put("CA_ID", null);
			returnMap.put("CA_REQUEST_ID", null);
			returnMap.put("MERGED_DISP_DOC_TYPE", null);
			returnMap.put("MERGED_DISP_DOC_NO", null);
			returnMap.put("QUEUE_TYPE", null);
			returnMap.put("TASK_STATUS", null);
			returnMap.put("TASK_ID", null);
			returnMap.put("UPDT_USERID", null);
			returnMap.put("TIME_STAMP", null);
			returnMap.put("ITEM_TYPE", null);
			returnMap.put("ITEM_SUBTYPE", null);
			returnMap.put("Days", null);
			returnMap.put("SECURITY_GROUP", null);
			returnMap.put("DISP_ORDER_NO", null);
			
			// This adds to the list the DAO returned rather than to a copy. The caller receives
			// that same list object, now holding one row.
			returnList.add(returnMap);
		}
		
		return returnList;
	}

	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
		this.discrepancyDao = discrepancyDao;
	}


	public void setBuyoffRollup(IBuyoffRollup buyoffRollup) {
		this.buyoffRollup = buyoffRollup;
	}


	public void setUser(IUser user) {
		this.user = user;
	}
	
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setHtReferenceTextDao(IHtReferenceTextDao htReferenceTextDao) {
		this.htReferenceTextDao = htReferenceTextDao;
	}


	public void setWidDataCollectionDao(
			IDataCollectionDao widDataCollectionDao) {
		this.widDataCollectionDao = widDataCollectionDao;
	}

	
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public void setInspectionOrderHold(IInspectionOrderHold inspectionOrderHold) {
		this.inspectionOrderHold = inspectionOrderHold;
	}

	public void setInspectionOrderHoldDao(
			IInspectionOrderHoldDao inspectionOrderHoldDao) {
		this.inspectionOrderHoldDao = inspectionOrderHoldDao;
	}


	public void setCaDao(ICaDao caDao) {
		this.caDao = caDao;
	}


	public void setComponentDispositionTypeDao(
			IComponentDispositionTypeDao componentDispositionTypeDao) {
		this.componentDispositionTypeDao = componentDispositionTypeDao;
	}


	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}


	public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao) {
		this.discrepancyItemDao = discrepancyItemDao;
	}


	public void setHtReferenceText(IHtReferenceText htReferenceText) {
		this.htReferenceText = htReferenceText;
	}

	public void setDiscrepancyCancel(IDiscrepancyCancel discrepancyCancel) {
		this.discrepancyCancel = discrepancyCancel;
	}


	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setDisposition(IDisposition disposition) {
		this.disposition = disposition;
	}

	public void setHold(IHold hold) {
		this.hold = hold;
	}

	public void setTask(ITask task) {
		this.task = task;
	}

	public void setAlterationDiscrepancy(IAlterationDiscrepancy alterationDiscrepancy) {
		this.alterationDiscrepancy = alterationDiscrepancy;
	}

	
	public void setTaskDao(ITaskDao taskDao) {
		this.taskDao = taskDao;
	}

	public void setQueueDao(IQueueDao queueDao) {
		this.queueDao = queueDao;
	}
	
	/**
	 * The property name follows the setter (sfwidCDCVariableDao), not the field
	 * (sfwidCdcVariableDao). Wiring by property name must use the setter's spelling.
	 */
	public void setSfwidCDCVariableDao(ICDCVariableDao sfwidCdcVariableDao) {
		this.sfwidCdcVariableDao = sfwidCdcVariableDao;
	}

	public void setSerialDao(ISerialDao serialDao) {
		this.serialDao = serialDao;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}
	
	/**
	 * The property name follows this setter's spelling as it stands (workOrderDiscrepncy). Wiring
	 * by name must use that spelling, not the field name.
	 */
	public void setWorkOrderDiscrepncy(IWorkOrderDiscrepancy workOrderDiscrepancy) {
		this.workOrderDiscrepancy = workOrderDiscrepancy;
	}

	public void setDiscrepancyState(IDiscrepancyState discrepancyState) {
		this.discrepancyState = discrepancyState;
	}

	public void setAsWorkedItem(IAsWorkedItemMain asWorkedItem) {
		this.asWorkedItem = asWorkedItem;
	}
	
	public void setOperation(IOperation operation) {
		this.operation = operation;
	}
	
	public void setAssembleDao(IAssembleDao assembleDao) {
		this.assembleDao = assembleDao;
	}
	
	public void setSerial(ISerial serial) {
		this.serial = serial;
	}

	public void setLien(ILien lien) {
		this.lien = lien;
	}

	public void setLienDao(ILienDao lienDao) {
		this.lienDao = lienDao;
	}

	public void setDiscrepancy(IDiscrepancy discrepancy) {
		this.discrepancy = discrepancy;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}


	public void setSerialOperationDao(ISerialOperationDao serialOperationDao) {
		this.serialOperationDao = serialOperationDao;
	}

	public void setHoldDao(IHoldDao holdDao) {
		this.holdDao = holdDao;
	}
}
