/*
 * Declares the data operations behind work orders and their operations: lookups by order number,
 * OrderID or OrderKey; updates to headers, schedules, standards, UCFs, locks and holds; and reads
 * of lots, serials, alterations, deltas and order requests. Many members are overloaded on which
 * identifier they accept, so callers must pick the form matching the key they hold. Only getPlanID
 * and getOrderID declare SQLException, and several members pass raw Lists and Maps whose contents
 * the implementation defines.
 */
package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.domain.Effectivity;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.impl.WorkOrderOperationImpl;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.sffnd.domain.HtrefWidOperText;
import com.alvotor.solumina.sffnd.domain.HtrefWidOperTextId;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfpl.domain.ItemTypeDef;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface WorkOrderDao
{

    /**
     * Besides the order, the caller passes its own object id; the hold ids come back as plain
     * strings, not hold objects.
     */
    List<String> getOrderHoldIds(WorkOrder impl, String callerObjectId);

    /**
     * Result is keyed by UnitID, so each unit id maps to at most one Unit.
     */
    public Map<UnitID, Unit> selectOrderSerialNumbers(WorkOrder workOrder);
    public void updateLotQty(WorkOrder workorder, Unit unit, BigDecimal quantity );
    public void updateWorkOrderQty(WorkOrder workOrder);
    public List selectOrderSerialNumbersToCancel(WorkOrder workOrder);
    public int countOrderOperationStatus(WorkOrder workOrder, String operationStatusCompleted);
    /**
     * The caller supplies the SQL text along with the order, so what is selected depends on that
     * string, not only on this signature.
     */
    public List selectOrderOperationNumber(WorkOrder order, String sql);
    int updateOrderLockStatus(OrderDesc orderCommand);

    public WorkOrder selectOrder(String orderNo);
	/**
	 * selectOrder and selectWorkOrder both take a String order number and return WorkOrder, but as
	 * separate methods their implementations need not load the same data.
	 */
	WorkOrder selectWorkOrder(String orderNo);

	/**
	 * Three overloads locate an operation: by raw order and operation numbers, by typed keys, or
	 * by typed keys narrowed to one unit.
	 */
	WorkOrderOperation selectConfirmWIPOperation(String orderNo, String operationNo);
	WorkOrderOperation selectConfirmWIPOperation(OrderKey orderKey, OperationKey operationKey);
	WorkOrderOperation selectConfirmWIPOperation(OrderKey orderKey, OperationKey operationKey, UnitKey unitKey);
	WorkOrder selectWorkOrder(OrderKey orderKey);
    WorkOrder selectWorkOrder(OrderKey orderKey, String alterationId);
    WorkOrder selectWorkOrder(OrderID orderNumber);

	/**Returns the Update Production order of the passed in product order.
	 * @param productionOrderKey
	 */
	WorkOrder selectUpdateProductionOrder(OrderKey productionOrderKey);
	
    /**
     * Despite sharing the confirm-WIP name, this returns the whole WorkOrder rather than a
     * WorkOrderOperation.
     */
    WorkOrder selectConfirmWIP(OrderKey orderKey, OperationKey operKey);

    String getPlanID(WorkOrder erpWorkOrder) throws SQLException;
	/**
	 * Turns an OrderID into the OrderKey that the key-based lookups take; it and getPlanID are the
	 * only members declaring SQLException, which callers must catch or rethrow.
	 */
	OrderKey getOrderID(OrderID orderNo) throws SQLException;

	boolean workOrderExists(OrderID orderNo);

	public void updateWorkOrderOperSchedule(WorkOrderOperation workOrderOperation);
    void updateWorkOrderOperScheduleAndCrewQuantity(WorkOrderOperation workOrderOperation);
    void updateWorkOrderOperStandards(WorkOrderOperation workOrderOperation);
    Map selectOperationInformation(OperationKey key);
    Map selectWorkOrderSchedule(OrderKey orderKey);
    Map selectWorkOrderOperStandards(OperationKey key);
    void updateWorkOrderHeaderInfo(WorkOrder workOrder);
    void updateWorkOrderHeader(WorkOrder workOrder);
    void updateWorkOrderLTAFlag(WorkOrder workOrder);
    void updateWorkOrderOperAssignedLocation(WorkOrderOperation workOrderOperation);
    List selectOrderDescByOrderNo(OrderID orderID);

    /**
     * Two UCF update forms: this one takes the fields to update as a single String, while the plan
     * variant takes an UpdateQuery.
     */
    void updateWorkOrderUCFs(WorkOrder workOrder, String fieldsToUpdate);

    void updateWorkOrderPlanUCFs(WorkOrder workOrder, UpdateQuery updateQuery);
    Effectivity[] selectEffectivity(String itemNo, Number itemRevision, Number operationNo, Number operationSequence);
    List selectWorkOrderLotNos(OrderKey orderKey);
    List selectWorkOrderLotNos(OrderKey orderKey, UnitKey unitKey);

    /**Updates the Lot Number for the WorkOrder
     * @param orderNo
     * @param oldLotNo
     * @param newLotNo
     */
    public void updateLotNumber(String orderNo, String oldLotNo, String newLotNo);

    /**Updates Operation Description for the WorkOrder
     * @param orderNo
     * @param operationNo
     * @param operationSequence
     * @param descriptionLine1
     * @param descriptionLine2
     * @param descriptionLine3
     */
    public int updateOperationDescription(String orderNo, Number operationNo, Number operationSequence, String descriptionLine1, String descriptionLine2, String descriptionLine3);
    public int updateOrderDescription(String orderNo, String description);

    /**
     * Returns void, as does getPlanInfoFromDataBase, so whatever it finds reaches the caller
     * through the WorkOrder argument or stored state.
     */
    void selectPlanIdFromErpNumber(String erpNumber, WorkOrder workOrder);

    public void updateWorkOrderOperationUCFs(WorkOrderOperation operation);

    public void getPlanInfoFromDataBase(WorkOrder workOrder);
    /**
     * ospFlag is a boxed Boolean, so null is a legal argument distinct from true and false; its
     * handling is left to the implementation.
     */
    public int updateOperationOSPFlag(WorkOrderOperation operToCancel, Boolean ospFlag);

    public String[] selectOrderAlterationTaskInformation(String orderNo, String alterationId);

    public void insertOrderTool(ToolDataCollection toolDataCollection);

    public int selectPartExists(String partNo, String itemOwner);
    public void insertOperationHtrefEmbedObjectText(HtrefWidOperText htrefTextData, String embedObjectId);
    public String selectOperationHtrefText(WorkOrderOperation operation);

    public String selectOrderTypeFromErpOrderType(String erpOrderType);

    public void updateWorkOrderType(WorkOrder workOrder);
    public void deleteOperationHtrefEmbedObjectText(HtrefWidOperTextId htrefWidOperTextId);

    public void updateExternalErpNumber(WorkOrder workOrder);

    public void insertOrderNote(OrderNotes orderNotes);

    /**
     * The operation hold lookup takes an order number while the open alteration hold variant takes
     * an order id. The order-level pair splits the same way, so passing one identifier for the
     * other still compiles.
     */
    public WorkOrderOperationHold selectWorkOrderOperationHold(String orderNo, String operationNo);

    public WorkOrderOperationHold selectOpenOperationAlterationHold(String orderId, String operationNo);
    public WorkOrderHold selectWorkOrderHold(String orderNo, String holdType);

    public WorkOrderHold selectOpenOrderAlterationHold(String orderId);

    Map selectPlanTypeFromErpOrderType(String erpOrderType);

    public List<AsWorkedBom> selectParentUnitAsWorkedBom(OperationKey operationKey, UnitKey unitKey);

    List<AsWorkedBom> selectParentUnitAsWorkedBom(String orderNumber, Number operationNo);

    public int updateWorkOrderOperationReleaseInfo(WorkOrderOperation workOrderOper);

    public WorkOrder selectWorkOrderDelta(OrderKey orderKey, String deltaId);

    int updateWorkOrderOperationDistribution(WorkOrderOperation workOrderOper);

    String selectOrderAlterationId(String deltaId);
    public int selectInProcessQuantityInOperation(String orderNo, Number operationNo);

    List selectOrderLotDescritpion(String orderNo);
    int selectOrderCount(String orderNo, String itemNo, String orderType);

    void insertItemTypeDef(String itemNo, String erpType);
    void updateItemTypeDef(ItemTypeDef itemTypeDef);
    List selectRelatedOrderIds(String serialId, String lotId);
    List selectSerialIdAndLotIdFromOrderNumber(OrderID orderID);

    public void updateWorkOrderHoldNote(String orderId, String note);

    public void updateWorkOrderRequestStatus(String status, String note, String requestId);
    Map selectOrderRequest(String workOrderRequestId);

    public Map selectItemInfo(String orderNo, String itemNo);

    /**
     * Fourteen positional parameters, mostly Strings plus two Dates, so swapping two arguments of
     * the same type still compiles; dueDate and orderDueDate are easy to confuse.
     */
    public int updateWORequest(BigDecimal quantity, String itemNo, String serialNo, String uom, String lotNo, String partNo, String note, String status, String type, String orderId, String requestId, Date dueDate, Date orderDueDate, String owner);

    public void insertOrderRequest(WorkOrderRequest workOrderRequest);
    Map selectChgAuthInfo(String requestId);
    List selectOperationDelta(OrderKey orderKey, String deltaId);

    public List selectWorkOrderOperationDescription(OrderKey workOrderKey, Number workOrderOperationNumber);

    /**
     * Takes the concrete WorkOrderOperationImpl and returns void, so any loaded data reaches the
     * caller through that object or other state; loadWorkOrderTools accepts the WorkOrderOperation
     * interface instead.
     */
    void loadWorkOrderOperationSerialStatus(WorkOrderOperationImpl workOrderOperation, boolean needThis);

    void loadWorkOrderTools(WorkOrderOperation workOrderOperation);

    void loadWorkOrderOperationSteps(WorkOrderOperationImpl workOrderOperation);

    Map selectParentDiscrepancyInfo(String parentId);

    WorkLocDef selectWorkLocationInfo(String workLocation);

    Map selectPlanInformation(String orderGroupId);

    public List selectWorkOrderOperations(String orderNo);

    Map selectAliasPartInfo(String orderLinePart);

    /**
     * Overloads the single-argument form above with an extra itemGroup parameter.
     */
    public Map selectPlanTypeFromErpOrderType(String orderType, String itemGroup);

    String selectLockFlag(String orderId, Number operationKey);

    boolean checkLockedOperationExists(String orderNo);

    public String selectDeletedOperNo(String orderNo, String operationNo, String workLocId);

    /**
     * The types are swapped between this method and the next: here operationNo is a Number and
     * orderSequence a String, there the reverse, so arguments cannot be passed across unchanged.
     */
    void addDeletedOperInfoInWorkOrderOperation(WorkOrderImpl order,
            Number operationNo, String orderSequence, String description);

    void addInsertedAndUpdatedOperInfoInWorkOrderOperation(WorkOrderImpl order,
            String operationNo, Number orderSequence, String description);

    boolean checkIfUnobsoletedItemExists(String erpPartNo, String erpOwnerNumber);
}
