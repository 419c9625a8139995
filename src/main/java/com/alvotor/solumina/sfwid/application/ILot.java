/*
 * Declares lot operations for orders: inserting, updating, deleting, reassigning and splitting
 * lots, writing and deleting lien, inspection and staging records for a lot or serial, and looking
 * up lot ids, numbers and quantities. The only code here is the default updateLot chain, which
 * appends one null at a time until it reaches the seven-argument abstract overload. The deprecated
 * splitLot overloads and createNewLot carry 35 ucfLot values in a fixed order: text 1 to 15,
 * numbers 1 to 5, flags 1 to 5, dates 1 to 5, three 255 text and two 4000 text.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implementations must supply every method except the three updateLot overloads that have default
 * bodies.
 */
public interface ILot {

    /**
     * Takes the same orderId and lotId pair as deleteLot; nothing in this interface ties the two
     * calls together.
     */
    void preDeleteLot(String orderId, String lotId);

    /**
     * Has the same leading arguments as insertLot, but names the quantity lotQuantity and takes no
     * orderType.
     */
    void preInsertLot(String orderId, String lotNumber, Number lotQuantity, String serialNeeded, String calledFrom);

    void deleteLot(String orderId, String lotId);

    /**
     * calledFrom sits before orderType here.
     */
    void insertLot(String orderId, String lotNumber, Number quantity, String serialNeeded, String calledFrom, String orderType);

    /**
     * This overload drops calledFrom, so its fifth String is orderType. A call meant for the
     * six-argument form but missing calledFrom would send its value into orderType instead.
     */
    void insertLot(String orderId, String lotNumber, Number quantity, String serialNeeded, String orderType);

    /**
     * Returns the lot number as a String, looked up from orderId and lotId.
     */
    String getLotNumber(String orderId, String lotId);

    /**
     * Returns a raw Map, so callers read its entries by key with no compile-time type check.
     */
    Map getLotNumberAndSerialNumber(String orderId, String lotId, String serialId);

    /**
     * Delegates with a null action, which then reaches the full overload with null calledFrom and
     * null messageText.
     */
    default void updateLot(String orderId, String lotId, String lotNumber, Number lotQuantity) {
        // Each default forwards the caller values unchanged and appends one null. For example,
        // updateLot(o, l, "A1", 5) becomes updateLot(o, l, "A1", 5, null, null, null).
        updateLot(orderId, lotId, lotNumber, lotQuantity, null);
    }

    /**
     * Delegates with a null calledFrom; the final overload also receives null messageText.
     */
    default void updateLot(String orderId, String lotId, String lotNumber, Number lotQuantity, String action) {
        // Overloads resolve by argument count, so with five arguments the fifth String is always
        // taken as action, never as calledFrom.
        updateLot(orderId, lotId, lotNumber, lotQuantity, action, null);
    }

    /**
     * Delegates with null messageText.
     */
    default void updateLot(String orderId, String lotId, String lotNumber, Number lotQuantity, String action, String calledFrom) {
        // A six-argument call treats its last two Strings as action and then calledFrom. Swapping
        // them still compiles but puts each value into the wrong parameter.
        updateLot(orderId, lotId, lotNumber, lotQuantity, action, calledFrom, null);
    }

    /**
     * Only abstract updateLot overload; every default overload ends here, so implementers must
     * accept null action, calledFrom and messageText.
     */
    void updateLot(String orderId, String lotId, String lotNumber, Number lotQuantity, String action, String calledFrom, StringBuffer messageText);

    /**
     * insertUpdateLot takes lotId before lotNumber, whereas insertLot takes lotNumber first; keep
     * that order when calling.
     */
    void insertUpdateLot(String orderId, String lotId, String lotNumber, Number lotQuantity);

    /**
     * Adds calledFrom as the last argument, keeping lotId before lotNumber.
     */
    void insertUpdateLot(String orderId, String lotId, String lotNumber, Number lotQuantity, String calledFrom);

    /**
     * The six-argument overload adds oldLotNumber, sampleNoList and splitQuantity.
     */
    void reassignLot(String parentOrderId, String newOrderId, String lotId);

    /**
     * sampleNoList is a single String and splitQuantity a Number.
     */
    void reassignLot(String parentOrderId, String newOrderId, String lotId, String oldLotNumber, String sampleNoList, Number splitQuantity);

    /**
     * Deprecated; the splitLot overloads differ only by the count of trailing textValue arguments:
     * 25, 26, 27, 29 and 30.
     */
    @Deprecated
    void splitLot(String itemId, String oldLotNumber, String newLotNumber, Number splitQuantity);

    /**
     * Appends the 35 ucfLot values after splitQuantity in the fixed order given above.
     */
    @Deprecated
    void splitLot(String itemId, String oldLotNumber, String newLotNumber, Number splitQuantity, String ucfLotVch1, String ucfLotVch2, String ucfLotVch3, String ucfLotVch4, String ucfLotVch5, String ucfLotVch6, String ucfLotVch7, String ucfLotVch8, String ucfLotVch9, String ucfLotVch10, String ucfLotVch11, String ucfLotVch12, String ucfLotVch13, String ucfLotVch14, String ucfLotVch15, Number ucfLotNum1, Number ucfLotNum2, Number ucfLotNum3, Number ucfLotNum4, Number ucfLotNum5, String ucfLotFlag1, String ucfLotFlag2, String ucfLotFlag3, String ucfLotFlag4, String ucfLotFlag5, Date ucfLotDate1, Date ucfLotDate2, Date ucfLotDate3, Date ucfLotDate4, Date ucfLotDate5, String ucfLotVch255_1, String ucfLotVch255_2, String ucfLotVch255_3, String ucfLotVch4000_1, String ucfLotVch4000_2);

    /**
     * Adds calledFrom after the ucfLot values.
     */
    @Deprecated
    void splitLot(String itemId, String oldLotNumber, String newLotNumber, Number splitQuantity, String ucfLotVch1, String ucfLotVch2, String ucfLotVch3, String ucfLotVch4, String ucfLotVch5, String ucfLotVch6, String ucfLotVch7, String ucfLotVch8, String ucfLotVch9, String ucfLotVch10, String ucfLotVch11, String ucfLotVch12, String ucfLotVch13, String ucfLotVch14, String ucfLotVch15, Number ucfLotNum1, Number ucfLotNum2, Number ucfLotNum3, Number ucfLotNum4, Number ucfLotNum5, String ucfLotFlag1, String ucfLotFlag2, String ucfLotFlag3, String ucfLotFlag4, String ucfLotFlag5, Date ucfLotDate1, Date ucfLotDate2, Date ucfLotDate3, Date ucfLotDate4, Date ucfLotDate5, String ucfLotVch255_1, String ucfLotVch255_2, String ucfLotVch255_3, String ucfLotVch4000_1, String ucfLotVch4000_2, String calledFrom);

    /**
     * Adds currentOrderId after calledFrom.
     */
    @Deprecated
    void splitLot(String itemId, String oldLotNumber, String newLotNumber, Number splitQuantity, String ucfLotVch1, String ucfLotVch2, String ucfLotVch3, String ucfLotVch4, String ucfLotVch5, String ucfLotVch6, String ucfLotVch7, String ucfLotVch8, String ucfLotVch9, String ucfLotVch10, String ucfLotVch11, String ucfLotVch12, String ucfLotVch13, String ucfLotVch14, String ucfLotVch15, Number ucfLotNum1, Number ucfLotNum2, Number ucfLotNum3, Number ucfLotNum4, Number ucfLotNum5, String ucfLotFlag1, String ucfLotFlag2, String ucfLotFlag3, String ucfLotFlag4, String ucfLotFlag5, Date ucfLotDate1, Date ucfLotDate2, Date ucfLotDate3, Date ucfLotDate4, Date ucfLotDate5, String ucfLotVch255_1, String ucfLotVch255_2, String ucfLotVch255_3, String ucfLotVch4000_1, String ucfLotVch4000_2, String calledFrom, String currentOrderId);

    /**
     * Adds oldLotId and sampleNoList after currentOrderId.
     */
    @Deprecated
    void splitLot(String itemId, String oldLotNumber, String newLotNumber, Number splitQuantity, String ucfLotVch1, String ucfLotVch2, String ucfLotVch3, String ucfLotVch4, String ucfLotVch5, String ucfLotVch6, String ucfLotVch7, String ucfLotVch8, String ucfLotVch9, String ucfLotVch10, String ucfLotVch11, String ucfLotVch12, String ucfLotVch13, String ucfLotVch14, String ucfLotVch15, Number ucfLotNum1, Number ucfLotNum2, Number ucfLotNum3, Number ucfLotNum4, Number ucfLotNum5, String ucfLotFlag1, String ucfLotFlag2, String ucfLotFlag3, String ucfLotFlag4, String ucfLotFlag5, Date ucfLotDate1, Date ucfLotDate2, Date ucfLotDate3, Date ucfLotDate4, Date ucfLotDate5, String ucfLotVch255_1, String ucfLotVch255_2, String ucfLotVch255_3, String ucfLotVch4000_1, String ucfLotVch4000_2, String calledFrom, String currentOrderId, String oldLotId, String sampleNoList);

    /**
     * Adds calledFrom2 after sampleNoList, so this list holds two separate calledFrom Strings.
     */
    @Deprecated
    void splitLot(String itemId, String oldLotNumber, String newLotNumber, Number splitQuantity, String ucfLotVch1, String ucfLotVch2, String ucfLotVch3, String ucfLotVch4, String ucfLotVch5, String ucfLotVch6, String ucfLotVch7, String ucfLotVch8, String ucfLotVch9, String ucfLotVch10, String ucfLotVch11, String ucfLotVch12, String ucfLotVch13, String ucfLotVch14, String ucfLotVch15, Number ucfLotNum1, Number ucfLotNum2, Number ucfLotNum3, Number ucfLotNum4, Number ucfLotNum5, String ucfLotFlag1, String ucfLotFlag2, String ucfLotFlag3, String ucfLotFlag4, String ucfLotFlag5, Date ucfLotDate1, Date ucfLotDate2, Date ucfLotDate3, Date ucfLotDate4, Date ucfLotDate5, String ucfLotVch255_1, String ucfLotVch255_2, String ucfLotVch255_3, String ucfLotVch4000_1, String ucfLotVch4000_2, String calledFrom, String currentOrderId, String oldLotId, String sampleNoList, String calledFrom2);

    /**
     * Returns a boolean; the serial list is passed as a concrete ArrayList rather than a List.
     */
    boolean createNewLot(String itemId, String oldLotNumber, String newLotNumber, Number splitQuantity, String ucfLotVch1, String ucfLotVch2, String ucfLotVch3, String ucfLotVch4, String ucfLotVch5, String ucfLotVch6, String ucfLotVch7, String ucfLotVch8, String ucfLotVch9, String ucfLotVch10, String ucfLotVch11, String ucfLotVch12, String ucfLotVch13, String ucfLotVch14, String ucfLotVch15, Number ucfLotNum1, Number ucfLotNum2, Number ucfLotNum3, Number ucfLotNum4, Number ucfLotNum5, String ucfLotFlag1, String ucfLotFlag2, String ucfLotFlag3, String ucfLotFlag4, String ucfLotFlag5, Date ucfLotDate1, Date ucfLotDate2, Date ucfLotDate3, Date ucfLotDate4, Date ucfLotDate5, String ucfLotVch255_1, String ucfLotVch255_2, String ucfLotVch255_3, String ucfLotVch4000_1, String ucfLotVch4000_2, String calledFrom, String sampleNoList, String scrapFlag, String serialFlag, String lotFlag, String partNumber, String partChange, boolean asWorkedItemExists, String newLotId, String newSerialId, boolean firstOrder, String orderId, ArrayList relatedOrders, String calledFrom2);

    /**
     * Takes a temporary serial and lot id pair as well as the lot and serial numbers, plus a raw
     * List of order liens; isCalledFromLot comes last.
     */
    void insertOrderLienDescription(String tempSerialId, String tempLotId, String lotNumber, String serialNo, List tempOrderLienList, boolean isCalledFromLot);

    /**
     * Has the same shape as insertOrderLienDescription, with the list holding discrepancy liens
     * instead.
     */
    void insertDiscrepancyLienDescription(String tempSerialId, String tempLotId, String lotNumber, String serialNo, List tempDiscLienList, boolean isCalledFromLot);

    /**
     * Unlike the two lien-description inserts, it takes no temporary ids, only lot and serial
     * numbers.
     */
    void insertInspectionOrderLienInformation(String lotNumber, String serialNumber, List inspectionLiens, boolean isCalledFromLot);

    /**
     * Staging locations are typed as List<Map>, the same type deleteChildRefRecords and
     * insertChildRefRecords use for stagingLocList.
     */
    void insertStagingLocations(String lotNumber, String partNo, String serialNumber, List<Map> stagingLocList);

    /**
     * Takes the child order, parent order, discrepancy and inspection order lists as lists of
     * maps.
     */
    void deleteChildRefRecords(String partNo, String serialNumber, String tempSerialId, String tempLotId, String lotNumber, List<Map> orderLienList, List<Map> discLienList, List<Map> inspectionLiens, List<Map> stagingLocList);

    /**
     * isCalledFromLot is passed last, after the lien lists and staging locations.
     */
    void insertChildRefRecords(String partNo, String serialNumber, String lotNumber, String serialId, String lotId, List orderLienList, List discLienList, List inspectionLiens, List<Map> stagingLocList, boolean isCalledFromLot);

    /**
     * Takes the serials as an array alongside a single lotNumber, as the ILien create methods do.
     */
    void updateLienAndHolds(String orderId, String lotNumber, String calledFrom, String itemId, String partNo, String partChg, String serialFlag, String lotFlag, String[] serials);

    /**
     * Derives a planned quantity from the lot quantity, the order quantity and the existing
     * planned quantity.
     */
    Number calculatePlannedQuantity(Number lotQuantity, Number lotScrapQuantity, Number assignedItemQuantity);

    /**
     * Shares its name with the ILien inherited create but takes only itemId and the temporary
     * serial and lot ids.
     */
    void createDiscrepancyInheritedLienAndOrderHolds(String itemId, String tempSerialId, String tempLotId);

    /**
     * Returns the status as a String for an order and a temporary serial or lot id.
     */
    String selectSerialStatus(String orderId, String tempSerialId, String tempLotId);

    /**
     * Takes assignedItemQuantity, the same parameter name calculatePlannedQuantity uses, plus
     * orderControlType.
     */
    Number getLotPlannedQuantity(String orderId, String lotId, Number assignedItemQuantity, String orderControlType);

    /**
     * Looks up by itemId and lotNumber; serialFlag and lotFlag are supplied by the caller.
     */
    String getLotId(String itemId, String lotNumber, String serialFlag, String lotFlag);

}
