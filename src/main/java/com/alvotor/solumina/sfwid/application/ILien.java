/*
 * Declares, with no implementation here, how liens and order holds are created, removed, updated
 * and queried for an order, item, serial and lot. The direct create methods take serials as a
 * String array plus one lot number. The inherited forms take a single serialId and lotId pair and
 * a raw List of liens to inherit. Several inherited operations pair a shorter overload with one
 * that adds asWorkedBomList. Only the three stop getters, the persist-authorization Map getter and
 * selectOrderLienHoldsInfo return values; every other method returns void.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.List;
import java.util.Map;

/**
 * Creates and removes liens and their order holds, both direct and inherited, for discrepancies,
 * work orders and inspection orders.
 */
public interface ILien {

    /**
     * The discrepancy is keyed by discrepancyId together with discrepancyLineNumber. The units are
     * given as a serials array plus one lotNumber, and serialFlag and lotFlag are passed as plain
     * Strings.
     */
    void createDiscrepancyLienAndOrderHolds(String orderId, String orderNumber, String operationNumber, String itemId, String partNumber, String partChange, String discrepancyId, Number discrepancyLineNumber, String[] serials, String lotNumber, String serialFlag, String lotFlag, String control, String calledFrom);

    /**
     * Same as the overload with asWorkedBomList, without that final argument.
     */
    void createDiscrepancyInheritedLienAndOrderHolds(String orderId, String itemId, String partNumber, String partChange, String serialFlag, String lotFlag, String serialId, String lotId, String control, List liensToInheritList, String calledFrom);

    /**
     * Takes a asWorkedBomList after calledFrom, unlike most methods here where calledFrom comes last.
     */
    void createDiscrepancyInheritedLienAndOrderHolds(String orderId, String itemId, String partNumber, String partChange, String serialFlag, String lotFlag, String serialId, String lotId, String control, List liensToInheritList, String calledFrom, List asWorkedBomList);

    /**
     * The second discrepancy key is named discrepancyNumber here, not discrepancyLineNumber as in
     * creation. The unit is one serialId and lotId pair rather than a serial array.
     */
    void removeDiscrepancyLienFromDI(String itemId, String serialId, String lotId, String discrepancyId, Number discrepancyNumber, String orderControl, String calledFrom);

    /**
     * Takes a raw List of liens, the same parameter type the inherited create methods receive,
     * keyed by one serialId and lotId.
     */
    void removeInheritedDiscrepancyLien(String itemId, String serialId, String lotId, List liensToInheritList, String calledFrom);

    /**
     * Unlike most methods here, partNumber comes after calledFrom, so callers must keep it in that
     * last position.
     */
    void removeWorkOrderLienFromOrder(String itemId, String serialId, String lotId, String orderId, String orderControl, String calledFrom, String partNumber);

    /**
     * Has exactly the parameter list of the five-argument removeInheritedDiscrepancyLien, so only
     * the method name decides which one runs.
     */
    void removeInheritedOrderLien(String itemId, String serialId, String lotId, List liensToInheritList, String calledFrom);

    /**
     * Uses the same unit shape as the discrepancy create, a serials array plus one lotNumber, but
     * takes no operation or discrepancy keys. The order is passed as newOrderId.
     */
    void createOrderLienAndOrderHolds(String newOrderId, String itemId, String partNumber, String partChange, String[] serials, String lotNumber, String serialFlag, String lotFlag, String control, String calledFrom);

    /**
     * Its eleven parameters match those of the eleven-argument inherited discrepancy and
     * inspection-order creates, in the same order.
     */
    void createWorkOrderInheritedLienAndOrderHolds(String orderId, String itemId, String partNumber, String partChange, String serialFlag, String lotFlag, String serialId, String lotId, String control, List liensToInheritList, String calledFrom);

    /**
     * asWorkedBomList follows calledFrom here, while the remove overloads place it before
     * calledFrom.
     */
    void createWorkOrderInheritedLienAndOrderHolds(String orderId, String itemId, String partNumber, String partChange, String serialFlag, String lotFlag, String serialId, String lotId, String control, List liensToInheritList, String calledFrom, List asWorkedBomList);

    /**
     * Receives only the new direct and inherited stop-order Strings for one discrepancy line; no
     * old values are passed.
     */
    void overrideLienDiscStopOrdersGlobalParameter(String discrepancyId, Number discrepancyLineNumber, String lienDiscrepancyStopOrders, String lienDiscrepancyInheritedStopOrders);

    /**
     * Passes both the new and the old direct and inherited stop-order values. The component is
     * identified by itemId, partDatColId, part number and change, and serial or lot number.
     */
    void overrideLienDiscComponentStopOrdersGlobalParameter(String discrepancyId, Number discrepancyLineNumber, String itemId, String partDatColId, String partNo, String partChange, String serialNo, String lotNo, String lienDiscrepancyStopOrders, String lienDiscrepancyInheritedStopOrders, String oldLienDiscrepancyStopOrders, String oldLienDiscrepancyInheritedStopOrders);

    /**
     * Returns a raw List. whereClause is a plain String that callers supply alongside orderId,
     * stopType and operationKey.
     */
    List selectOrderLienHoldsInfo(String orderId, String stopType, Number operationKey, String whereClause);

    /**
     * Shares its parameter list (itemId, orderId, serials array, lotNo) with the inherited, DI and
     * inherited DI update methods; the four differ only by name.
     */
    void updateWOLienHoldsOnOrder(String itemId, String orderId, String[] serials, String lotNo);

    void updateInheritedWOLienHoldsOnOrder(String itemId, String orderId, String[] serials, String lotNo);

    /**
     * The list is named inspLiensToInherit. Its twelve-argument overload adds asWorkedBomList
     * after calledFrom.
     */
    void createInheritedInspOrderLienAndOrderHolds(String orderId, String itemId, String partNumber, String partChange, String serialFlag, String lotFlag, String serialId, String lotId, String control, List inspLiensToInherit, String calledFrom);

    void createInheritedInspOrderLienAndOrderHolds(String orderId, String itemId, String partNumber, String partChange, String serialFlag, String lotFlag, String serialId, String lotId, String control, List inspLiensToInherit, String calledFrom, List asWorkedBomList);

    /**
     * Same name as the five-argument removeInheritedOrderLien, but adds asWorkedBomList before calledFrom;
     * the overloads differ in argument order.
     */
    void removeInheritedOrderLien(String itemId, String serialId, String lotId, List liensToInheritList, List asWorkedBomList, String calledFrom);

    /**
     * Adds asWorkedBomList before calledFrom, as the overload of removeInheritedOrderLien does.
     */
    void removeInheritedDiscrepancyLien(String itemId, String serialId, String lotId, List liensToInheritList, List asWorkedBomList, String calledFrom);

    void updateDILienHoldsOnOrder(String itemId, String orderId, String[] serials, String lotNo);

    void updateInheritedDILienHoldsOnOrder(String itemId, String orderId, String[] serials, String lotNo);

    /**
     * The parent is given only by serial and lot ids. The component is given by item id, its own
     * serial or lot id, and its own serial and lot flags.
     */
    void removeInheritedLienAndHold(String parentSerialId, String parentLotId, String itemIdOfComponentPart, String componentSerialId, String componentLotId, String componentSerialFlag, String componentLotFlag);

    /**
     * Works from the component side: componentItemId with its serial or lot id, plus the order and
     * its orderControlType.
     */
    void createInheritedLienAndHold(String componentItemId, String componentSerialId, String componentLotId, String orderId, String orderControlType);

    /**
     * Returns LIEN_DISC_PERSIST_AUTH_FLAG (N when there is no row) and LIEN_PERSIST_UPTO_ITEM_ID
     * for the lien inheritedLienId.
     */
    Map<String, String> getDiscrepancyPersistAuthorizationInformation(String inheritedLienId);

    /**
     * Keyed by discrepancyId and discrepancyLineNumber, the same pair that
     * overrideLienDiscStopOrdersGlobalParameter takes.
     */
    String getLienDiscrepancyInheritedStopOrders(String discrepancyId, Number discrepancyLineNumber);

    /**
     * Both stop-type getters take only an orderId and return a String.
     */
    String getLienDiscrepancyStopType(String orderId);

    String getLienDiscrepancyInheritedStopType(String orderId);

    /**
     * Without itemId; the other overload takes itemId between orderId and serialId.
     */
    void closeDiscrepancyAndWorkOrderInheritedLienHold(String orderId, String serialId, String lotId, Number affectedQuantity, String mainSerialFlag);

    /**
     * affectedQuantity is a Number and mainSerialFlag a String.
     */
    void closeDiscrepancyAndWorkOrderInheritedLienHold(String orderId, String itemId, String serialId, String lotId, Number affectedQuantity, String mainSerialFlag);

}
