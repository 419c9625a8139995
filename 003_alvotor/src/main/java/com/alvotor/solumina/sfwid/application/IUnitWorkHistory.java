package com.alvotor.solumina.sfwid.application;

import java.util.List;
import java.util.Map;

/**
 * Operations behind the unit work history report: running the report and reading the orders, text,
 * operation steps and data collection that feed it.
 */
public interface IUnitWorkHistory {

    /**
     * Prepares a unit work history report run for one order and object, limited by chart section
     * and filter.
     */
    void                     printUWHReportPre(String siteId, String orderNo, String scope, String objectId,
            String chartSectionCode, String filter
                                              );

    /**
     * Runs the unit work history report. The flags passed as strings (conciseChart, autoRun,
     * runProcedure) select the report variant, and csvFileDir gives the directory used for file
     * output.
     */
    void                     printUWHReport(String siteId, String historyCode,  String objectId, String formName, String conciseChart,
                                            String autoRun, String objectType, String csvFileDir, String orderNo, String runProcedure,
                                            String procedureCode, String dcCategory, String dcLevel, String viewOptions);

    /** Get all orders for an unit
     */
    List      selectAllOrders(String siteId, String entityType, String scope, String objectId, String orderNo,
                              String operationNo);

    /**
     * Has no return value, so any result it produces reaches the caller through side effects only.
     */
    void      selectWorkOrderUDV(String siteId, String orderNo, String partNo);

    /** Returns selected data from Discrepancy Item Disposition Text table
     */
    Map       reportDiscItemDispInstrSQATextSel(String siteId, Number objectKey, String operationNo);

    /** Returns operation text
     */
    String    OrderOperationTextGet(String siteId, Number shopOrderKey, Number orderOperationKey, String history, boolean unitTimeChart,
                                    boolean ucfIsLifeHistory);

    /** Retrieves the list of text elements Operation Notes, Step Notes, Measurement Spec Notes and Operation Instructions
     */
    List<Map> selectUWHReportText(String siteId, Number orderNoExt, Number tmServiceOrgCode, String operationNo,
                                  String requireLabor, String timeSheetType);

    /**
     * Each map in the result holds one row of operation and step numbers for the order.
     */
    List<Map<String, Object>>   selectUWHReportOperStepNo(String siteId, Number internalOrderNo, String unitTimeChart,
            String dispInstrType,String historyType);

    /** Launches the Input/User Defined Values window to add/change info for the given Udv if the user is not already in that window
                for a different Udv.
    */
    void                     launchInputUdvIfExist(String siteId, String businessObjectCode, String reportType, String toolId,
            String imageStream, String activityCode );

    /** Retrieves Part Data Collection Info

    @return part Info in List type.
    */
    List<Map> selectPartDataCollectionInfo(String siteId, Number shopOrderKey, Number orderOperationKey, String dcProcedureCode,
                                           String dcProcedureRev, String doGetData, String depth);

    /**
         @return data collection info in List type.
     */
    List<Map> selectDCDataCollectionInfo(String siteId, Number shopOrderKey, Number orderOperationKey, String partNoExt,
                                         String segmentNoExt, String operationNoExt);

    /*
     * Formats a date according to the given format type.
     */
    String parseDateByFormatType(String operatoryKey, String operationNo);
}
