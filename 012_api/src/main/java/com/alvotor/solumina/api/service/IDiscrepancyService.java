package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.DiscItemModel;

import java.util.List;
import java.util.Map;

/**
 * Service contract for creating, updating and listing discrepancies on orders and units.
 */
public interface IDiscrepancyService {

    public void createDiscrepancy(String siteId, Number operId, DiscItemModel iDiscItemRequestModel);
    public void updateItemDiscrepantPart(String siteId, Number operId, DiscItemModel discItemModel);
    /**
     * Result is keyed by a string, with each key holding a list of discrepancy items.
     */
    public Map<String, List<DiscItemModel>> selectOrderDiscrepancy(String siteId, String orderId, String operCode);
    /**
     * Creates an item not tied to an operation id and returns the created model.
     */
    public DiscItemModel createStandAloneDiscrepancyItem(String siteId, String orderId, String unitId, String operCode,DiscItemModel discItemModel);
    public List<DiscItemModel> getDiscList(String siteId, String unitId, String stepId);
}
