/*
 * Reads operation details, steps and units, stores the current unit, and searches operations, with
 * each paged query paired with a total-row-count method.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.OperationUnitsResponseModel;
import com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel;

import java.util.List;
import java.util.Map;

public interface IWorkOrderService {
    public WorkOrderViewResponseModel fetchOperationDetails(String orderId, Number operKey);
    /**
     * Index and limit are boxed Integers here, unlike the int paging in searchOperations, and the
     * total comes from fetchOperationStepsDetailsTotalRowCount.
     */
    public Map<String, Object> fetchOperationStepsDetails(String orderId, Number operKey, Integer index, Integer limit);
    public int fetchOperationStepsDetailsTotalRowCount(String orderId, Number operKey);
    public List<OperationUnitsResponseModel> fetchOperationUnitDetails(String orderId, Number operKey);
    public void saveCurrentUnit(String orderId, Number operKey, String unit);
    public Map<String, Object> searchOperations(String term, String searchFor, int index, int limit);
    public int searchOperationsTotalRowCount(String term, String searchFor);
}
