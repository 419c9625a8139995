package com.alvotor.solumina.sfwid.application;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ILot {

    void preDeleteLot(String orderId, String lotId);

    void preInsertLot(String orderId, String lotNumber, Number lotQuantity, String lotId, String action);

    void deleteLot(String orderId, String lotId);

    void insertLot(String orderId, String lotNumber, Number lotQuantity, String lotId, String action, String calledFrom);

    void insertLot(String orderId, String lotNumber, Number lotQuantity, String lotId, String action);

    String getLotNumber(String orderId, String lotId);

    Map getLotNumberAndSerialNumber(String orderId, String lotId, String serialId);

    /**
     * Delegates with a null action, which then reaches the full overload with null calledFrom and
     * null messages.
     */
    default void updateLot(String orderId, String lotId, String lotNumber, Number lotQuantity) {
        updateLot(orderId, lotId, lotNumber, lotQuantity, null);
    }

    /**
     * Delegates with a null calledFrom; the final overload also receives null messages.
     */
    default void updateLot(String orderId, String lotId, String lotNumber, Number lotQuantity, String action) {
        updateLot(orderId, lotId, lotNumber, lotQuantity, action, null);
    }

    /**
     * Delegates with null messages; this is the only overload that passes no message buffer.
     */
    default void updateLot(String orderId, String lotId, String lotNumber, Number lotQuantity, String action, String calledFrom) {
        updateLot(orderId, lotId, lotNumber, lotQuantity, action, calledFrom, null);
    }

    /**
     * Only abstract updateLot overload; every default overload ends here, so implementers must
     * accept null action, calledFrom and messages.
     */
    void updateLot(String orderId, String lotId, String lotNumber, Number lotQuantity, String action, String calledFrom, StringBuffer messages);

    /**
     * insertUpdateLot takes lotId before lotNumber, whereas insertLot takes lotNumber first; keep
     * that order when calling.
     */
    void insertUpdateLot(String orderId, String lotId, String lotNumber, Number lotQuantity);

    void insertUpdateLot(String orderId, String lotId, String lotNumber, Number lotQuantity, String action);

    void reassignLot(String orderId, String lotId, String newLotId);

    void reassignLot(String orderId, String lotId, String newLotId, String serialId, String calledFrom, Number quantity);

    /**
     * Deprecated; the splitLot overloads differ only by the count of trailing textValue arguments:
     * 25, 26, 27, 29 and 30.
     */
    @Deprecated
    void splitLot(String orderId, String lotId, String newLotNumber, Number splitQuantity);

    @Deprecated
    void splitLot(String orderId, String lotId, String newLotNumber, Number splitQuantity, String textValue1, String textValue2, String textValue3, String textValue4, String textValue5, String textValue6, String textValue7, String textValue8, String textValue9, String textValue10, String textValue11, String textValue12, String textValue13, String textValue14, String textValue15, Number numberValue1, Number numberValue2, Number numberValue3, Number numberValue4, Number numberValue5, String textValue16, String textValue17, String textValue18, String textValue19, String textValue20, Date dateValue1, Date dateValue2, Date dateValue3, Date dateValue4, Date dateValue5, String textValue21, String textValue22, String textValue23, String textValue24, String textValue25);

    @Deprecated
    void splitLot(String orderId, String lotId, String newLotNumber, Number splitQuantity, String textValue1, String textValue2, String textValue3, String textValue4, String textValue5, String textValue6, String textValue7, String textValue8, String textValue9, String textValue10, String textValue11, String textValue12, String textValue13, String textValue14, String textValue15, Number numberValue1, Number numberValue2, Number numberValue3, Number numberValue4, Number numberValue5, String textValue16, String textValue17, String textValue18, String textValue19, String textValue20, Date dateValue1, Date dateValue2, Date dateValue3, Date dateValue4, Date dateValue5, String textValue21, String textValue22, String textValue23, String textValue24, String textValue25, String textValue26);

    @Deprecated
    void splitLot(String orderId, String lotId, String newLotNumber, Number splitQuantity, String textValue1, String textValue2, String textValue3, String textValue4, String textValue5, String textValue6, String textValue7, String textValue8, String textValue9, String textValue10, String textValue11, String textValue12, String textValue13, String textValue14, String textValue15, Number numberValue1, Number numberValue2, Number numberValue3, Number numberValue4, Number numberValue5, String textValue16, String textValue17, String textValue18, String textValue19, String textValue20, Date dateValue1, Date dateValue2, Date dateValue3, Date dateValue4, Date dateValue5, String textValue21, String textValue22, String textValue23, String textValue24, String textValue25, String textValue26, String textValue27);

    @Deprecated
    void splitLot(String orderId, String lotId, String newLotNumber, Number splitQuantity, String textValue1, String textValue2, String textValue3, String textValue4, String textValue5, String textValue6, String textValue7, String textValue8, String textValue9, String textValue10, String textValue11, String textValue12, String textValue13, String textValue14, String textValue15, Number numberValue1, Number numberValue2, Number numberValue3, Number numberValue4, Number numberValue5, String textValue16, String textValue17, String textValue18, String textValue19, String textValue20, Date dateValue1, Date dateValue2, Date dateValue3, Date dateValue4, Date dateValue5, String textValue21, String textValue22, String textValue23, String textValue24, String textValue25, String textValue26, String textValue27, String textValue28, String textValue29);

    @Deprecated
    void splitLot(String orderId, String lotId, String newLotNumber, Number splitQuantity, String textValue1, String textValue2, String textValue3, String textValue4, String textValue5, String textValue6, String textValue7, String textValue8, String textValue9, String textValue10, String textValue11, String textValue12, String textValue13, String textValue14, String textValue15, Number numberValue1, Number numberValue2, Number numberValue3, Number numberValue4, Number numberValue5, String textValue16, String textValue17, String textValue18, String textValue19, String textValue20, Date dateValue1, Date dateValue2, Date dateValue3, Date dateValue4, Date dateValue5, String textValue21, String textValue22, String textValue23, String textValue24, String textValue25, String textValue26, String textValue27, String textValue28, String textValue29, String textValue30);

    /**
     * Returns a boolean; the serial list is passed as a concrete ArrayList rather than a List.
     */
    boolean createNewLot(String orderId, String lotId, String newLotNumber, Number lotQuantity, String textValue1, String textValue2, String textValue3, String textValue4, String textValue5, String textValue6, String textValue7, String textValue8, String textValue9, String textValue10, String textValue11, String textValue12, String textValue13, String textValue14, String textValue15, Number numberValue1, Number numberValue2, Number numberValue3, Number numberValue4, Number numberValue5, String textValue16, String textValue17, String textValue18, String textValue19, String textValue20, Date dateValue1, Date dateValue2, Date dateValue3, Date dateValue4, Date dateValue5, String textValue21, String textValue22, String textValue23, String textValue24, String textValue25, String textValue26, String textValue27, String textValue28, String textValue29, String textValue30, String textValue31, String textValue32, boolean flagValue1, String textValue33, String textValue34, boolean flagValue2, String textValue35, ArrayList serialList, String calledFrom);

    void insertOrderLienDescription(String orderId, String lotId, String newOrderId, String newLotId, List lienList, boolean inherited);

    void insertDiscrepancyLienDescription(String orderId, String lotId, String newOrderId, String newLotId, List lienList, boolean inherited);

    void insertInspectionOrderLienInformation(String orderId, String newOrderId, List lienList, boolean inherited);

    void insertStagingLocations(String orderId, String lotId, String newLotId, List<Map> stagingLocations);

    /**
     * Takes the child order, parent order, discrepancy and inspection order lists as lists of
     * maps.
     */
    void deleteChildRefRecords(String orderId, String lotId, String newLotId, String lotNumber, String calledFrom, List<Map> childOrderList, List<Map> parentOrderList, List<Map> discrepancyList, List<Map> inspectionOrderList);

    /**
     * The inherited flag is passed last, after the lien lists and staging locations.
     */
    void insertChildRefRecords(String orderId, String lotId, String newLotId, String lotNumber, String newOrderId, List orderLienList, List discrepancyLienList, List inspectionLienList, List<Map> stagingLocations, boolean inherited);

    void updateLienAndHolds(String orderId, String lotId, String newOrderId, String newLotId, String lienType, String holdType, String stopOrders, String calledFrom, String[] serialIds);

    /**
     * Derives a planned quantity from the lot quantity, the order quantity and the existing
     * planned quantity.
     */
    Number calculatePlannedQuantity(Number lotQuantity, Number orderQuantity, Number plannedQuantity);

    void createDiscrepancyInheritedLienAndOrderHolds(String orderId, String newOrderId, String newLotId);

    String selectSerialStatus(String orderId, String lotId, String serialId);

    Number getLotPlannedQuantity(String orderId, String lotId, Number lotQuantity, String calledFrom);

    String getLotId(String orderId, String lotNumber, String partNumber, String partChange);

}
