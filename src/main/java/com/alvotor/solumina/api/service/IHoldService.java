/*
 * Counts and lists the holds on an operation and prepares hold reference metadata from a hold
 * model.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.HoldModel;
import com.alvotor.solumina.api.model.HoldReferenceMetadata;

import java.util.List;
import java.util.Map;

public interface IHoldService {
    public Map<String, Object> getOperationHoldCount(String orderId, Number operKey, String serialNo, String lotNo);
    public List<HoldModel> getOperationHolds(String orderId, Number operKey, String serialNo, String lotNo);
    /**
     * Takes the operation key before the order id, the reverse of the two lookups above.
     */
    public HoldReferenceMetadata prepareHoldReference(HoldModel holdModel, Number operKey, String orderId);
}
