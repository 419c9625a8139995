package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.OperationUnitsResponseModel;
import com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel;

import java.util.List;
import java.util.Map;

/**
 * Contract for operation views, paged step details, units and operation search.
 */
public interface IWorkOrderService {
    public WorkOrderViewResponseModel fetchOperationDetails(String siteId, Number operationId);
    /**
     * Paged; the total count comes from the separate row count method below.
     */
    public Map<String, Object> fetchOperationStepsDetails(String siteId, Number operationId, Integer pageNumber, Integer pageSize);
    /**
     * Pairs with the paged step query to give the full row total for paging.
     */
    public int fetchOperationStepsDetailsTotalRowCount(String siteId, Number operationId);
    public List<OperationUnitsResponseModel> fetchOperationUnitDetails(String siteId, Number operationId);
    public void saveCurrentUnit(String siteId, Number operationId, String unitSerialKey);
    /**
     * Paged search; use searchOperationsTotalRowCount with the same text for the total.
     */
    public Map<String, Object> searchOperations(String siteId, String searchText, int pageNumber, int pageSize);
    public int searchOperationsTotalRowCount(String siteId, String searchText);
}
