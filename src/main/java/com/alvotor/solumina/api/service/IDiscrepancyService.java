/*
 * Declares creation, update and lookup of discrepancy items, both for an order operation and
 * stand-alone against a part.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.DiscItemModel;

import java.util.List;
import java.util.Map;

public interface IDiscrepancyService {

    public void createDiscrepancy(String orderId, Number operKey, DiscItemModel discrepancyModel);
    public void updateItemDiscrepantPart(String orderId, Number operKey, DiscItemModel discrepancyModel);
    /**
     * Groups results into a map from string keys to item lists; this lookup takes serial before
     * lot.
     */
    public Map<String, List<DiscItemModel>> selectOrderDiscrepancy(String orderId, String serialNumber, String lotNumber);
    public DiscItemModel createStandAloneDiscrepancyItem(String partNumber, String partChange, String serialNumber, String lotNumber,DiscItemModel discrepancyModel);
    public List<DiscItemModel> getDiscList(String partNumber, String serialNumber, String lotNumber);
}
