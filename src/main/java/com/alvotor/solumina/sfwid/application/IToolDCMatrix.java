package com.alvotor.solumina.sfwid.application;

import java.util.List;

public interface IToolDCMatrix {

    /**
     * Returns the data collection matrix rows for one tool on an order operation, narrowed by
     * procedure, link, object, tool type and data collection category, status and substatus. The
     * recordId picks a single record within that tool's data.
     */
    List selectToolDataCollectionDCMatrix(String siteId, Number orderKey,
                                          Number operationKey,
                                          String  toolId,
                                          String  procedureCode,                                        
                                          String  linkCode, String objectId,
                                          String  toolTypeCode,
                                          String  dcCategory, String dcStatus,
                                          String  dcSubstatus,
                                          Number   recordId);

    /**
     * Returns the unit matrix for a tool's data collection. The scope and objectId pick the unit
     * context, and orderNo and operationNo identify the operation alongside the numeric keys.
     */
    List selectToolDataCollectionUnitMatrix(String siteId, Number orderKey,
                                            Number operationKey, String scope, String   objectId, String   orderNo,
                                            String   operationNo, String  toolId,
                                            String   procedureCode,
                                            String   linkCode);

    /**
     * Same selection as selectToolDataCollectionUnitMatrix, with an extra typeFilterCode that
     * narrows which units come back.
     */
    List selectToolDataCollectionUnitMatrixPre(String siteId, Number orderKey,
            Number operationKey,
            String scope, String  objectId, String  orderNo,
            String  operationNo, String toolId,
            String  procedureCode,
            String  linkCode, String typeFilterCode);


    /**
     * Returns the tools of one order operation step (order id, operation key, step key): those
     * placed at the text reference refId when refType is "Instance", all of the step's tools
     * otherwise; orderBy names the column the rows are sorted by first, and toolId and toolNo,
     * when given, narrow the rows to one tool.
     */
    List selectOrderOperationToolsInfo(String orderId, Number operationKey,
                                       Number stepKey,
                                       String  refId,
                                       String  refType,
                                       String  orderBy,
                                       String  toolId,
                                       String  toolNo);
}
