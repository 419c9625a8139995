package com.alvotor.solumina.sfwid.application;

import java.util.List;
import java.util.Map;

/**
 * Creates and removes liens and their order holds, both direct and inherited, for discrepancies,
 * work orders and inspection orders.
 */
public interface ILien {

    void createDiscrepancyLienAndOrderHolds(String discrepancyId, String discrepancyLineNo, String orderId, String operationKey, String stepKey, String lienType, String stopOrders, Number quantity, String[] serialIds, String lotId, String holdType, String holdReason, String referenceId, String calledFrom);

    /**
     * Same as the overload with lotList, without that final lot list argument.
     */
    void createDiscrepancyInheritedLienAndOrderHolds(String discrepancyId, String discrepancyLineNo, String orderId, String parentOrderId, String operationKey, String stepKey, String lienType, String stopOrders, String holdType, List serialList, String calledFrom);

    /**
     * Takes a lotList after calledFrom, unlike most methods here where calledFrom comes last.
     */
    void createDiscrepancyInheritedLienAndOrderHolds(String discrepancyId, String discrepancyLineNo, String orderId, String parentOrderId, String operationKey, String stepKey, String lienType, String stopOrders, String holdType, List serialList, String calledFrom, List lotList);

    void removeDiscrepancyLienFromDI(String discrepancyId, String discrepancyLineNo, String orderId, String lienType, Number quantity, String holdId, String calledFrom);

    void removeInheritedDiscrepancyLien(String discrepancyId, String discrepancyLineNo, String orderId, List serialList, String calledFrom);

    void removeWorkOrderLienFromOrder(String lienOrderId, String orderId, String operationKey, String stepKey, String lienType, String holdId, String calledFrom);

    void removeInheritedOrderLien(String lienOrderId, String orderId, String parentOrderId, List serialList, String calledFrom);

    void createOrderLienAndOrderHolds(String lienOrderId, String orderId, String operationKey, String stepKey, String[] serialIds, String lotId, String lienType, String stopOrders, String holdType, String calledFrom);

    void createWorkOrderInheritedLienAndOrderHolds(String lienOrderId, String orderId, String parentOrderId, String operationKey, String stepKey, String lienType, String stopOrders, String holdType, String holdReason, List serialList, String calledFrom);

    void createWorkOrderInheritedLienAndOrderHolds(String lienOrderId, String orderId, String parentOrderId, String operationKey, String stepKey, String lienType, String stopOrders, String holdType, String holdReason, List serialList, String calledFrom, List lotList);

    void overrideLienDiscStopOrdersGlobalParameter(String discrepancyId, Number quantity, String stopOrders, String calledFrom);

    void overrideLienDiscComponentStopOrdersGlobalParameter(String discrepancyId, Number quantity, String orderId, String operationKey, String stepKey, String partNo, String partChange, String serialNo, String lotNo, String stopOrders, String stopType, String calledFrom);

    List selectOrderLienHoldsInfo(String orderId, String lienId, Number quantity, String lienType);

    void updateWOLienHoldsOnOrder(String lienOrderId, String orderId, String[] serialIds, String calledFrom);

    void updateInheritedWOLienHoldsOnOrder(String lienOrderId, String orderId, String[] serialIds, String calledFrom);

    void createInheritedInspOrderLienAndOrderHolds(String inspectionOrderId, String orderId, String parentOrderId, String operationKey, String stepKey, String lienType, String stopOrders, String holdType, String holdReason, List serialList, String calledFrom);

    void createInheritedInspOrderLienAndOrderHolds(String inspectionOrderId, String orderId, String parentOrderId, String operationKey, String stepKey, String lienType, String stopOrders, String holdType, String holdReason, List serialList, String calledFrom, List lotList);

    /**
     * Same name as the five-argument removeInheritedOrderLien, but adds lotList before calledFrom;
     * the overloads differ in argument order.
     */
    void removeInheritedOrderLien(String lienOrderId, String orderId, String parentOrderId, List serialList, List lotList, String calledFrom);

    /**
     * Adds lotList before calledFrom, as the overload of removeInheritedOrderLien does.
     */
    void removeInheritedDiscrepancyLien(String discrepancyId, String discrepancyLineNo, String orderId, List serialList, List lotList, String calledFrom);

    void updateDILienHoldsOnOrder(String discrepancyId, String orderId, String[] serialIds, String calledFrom);

    void updateInheritedDILienHoldsOnOrder(String discrepancyId, String orderId, String[] serialIds, String calledFrom);

    void removeInheritedLienAndHold(String lienId, String lienType, String orderId, String parentOrderId, String serialId, String lotId, String calledFrom);

    void createInheritedLienAndHold(String lienId, String lienType, String orderId, String parentOrderId, String calledFrom);

    /**
     * Returns a map with String keys and String values for the given discrepancy.
     */
    Map<String, String> getDiscrepancyPersistAuthorizationInformation(String discrepancyId);

    String getLienDiscrepancyInheritedStopOrders(String discrepancyId, Number quantity);

    String getLienDiscrepancyStopType(String discrepancyId);

    String getLienDiscrepancyInheritedStopType(String discrepancyId);

    /**
     * Without lienType; the other overload takes lienType between lienId and orderId.
     */
    void closeDiscrepancyAndWorkOrderInheritedLienHold(String lienId, String orderId, String holdId, Number quantity, String calledFrom);

    void closeDiscrepancyAndWorkOrderInheritedLienHold(String lienId, String lienType, String orderId, String holdId, Number quantity, String calledFrom);

}
