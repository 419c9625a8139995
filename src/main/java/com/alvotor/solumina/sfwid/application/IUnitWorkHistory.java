package com.alvotor.solumina.sfwid.application;

import java.util.List;
import java.util.Map;

/**
 * Operations behind the unit work history report: running the report and reading the orders, text,
 * operation steps and data collection that feed it.
 */
public interface IUnitWorkHistory {

    /**
     * Prepares a unit work history report run for one order, serial and lot, passing company and
     * customerId to the report.
     */
    void                     printUWHReportPre(String orderId, String serialNumber, String serialId, String lotId,
            String company, String customerId
                                              );

    /**
     * Runs the unit work history report. The Y/N strings buildRecord, pickedMaterial,
     * operationText, ackMaterial, relatedOrder and subAssembly select the report options, and
     * saveUWH Y saves them for the user.
     */
    void                     printUWHReport(String orderId, String serialNumber,  String serialId, String lotId, String buildRecord,
                                            String pickedMaterial, String operationText, String ackMaterial, String relatedOrder, String subAssembly,
                                            String saveUWH, String reportId, String company, String customerId);

    /** Get all orders for an unit
     */
    List      selectAllOrders(String orderId, String lotId, String serialId, String operText, String relatedOrder,
                              String subassembly);

    /**
     * Has no return value, so any result it produces reaches the caller through side effects only.
     */
    void      selectWorkOrderUDV(String partNumber, String serialNumber, String lotNumber);

    /** Returns selected data from Discrepancy Item Disposition Text table
     */
    Map       reportDiscItemDispInstrSQATextSel(String discId, Number discLineNo, String textType);

    /** Returns operation text
     */
    String    OrderOperationTextGet(String orderId, Number operKey, Number stepKey, String textType, boolean operationTextFlag,
                                    boolean ackMaterialFlag);

    /** Retrieves the list of text elements Operation Notes, Step Notes, Measurement Spec Notes and Operation Instructions
     */
    List<Map> selectUWHReportText(String orderId, Number operKey, Number stepKey, String operationTextFlag,
                                  String ackMaterialFlag, String calledFrom);

    /**
     * Each map in the result holds one row of operation and step numbers for the order.
     */
    List<Map<String, Object>>   selectUWHReportOperStepNo(String orderId, Number operKey, String operationTextFlag,
            String ackMaterialFlag,String calledFrom);

    /** Launches the Input/User Defined Values window to add/change info for the given Udv if the user is not already in that window
                for a different Udv.
    */
    void                     launchInputUdvIfExist(String orderId, String serialNumber, String serialId, String lotId,
            String partNumber, String partChange );

    /** Retrieves Part Data Collection Info

    @return part Info in List type.
    */
    List<Map> selectPartDataCollectionInfo(String orderId, Number operKey, Number stepKey, String refId,
                                           String serialId, String lotId, String ackMaterial);

    /**
         @return data collection info in List type.
     */
    List<Map> selectDCDataCollectionInfo(String orderId, Number operKey, Number stepKey, String refId,
                                         String serialId, String lotId);

    /*
     * Formats a date according to the given format type.
     */
    String parseDateByFormatType(String value, String format);
}
