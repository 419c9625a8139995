/*
 * Declares the buyoff contract for an operation of an order, keyed by order id and operation key:
 * one read and two writes that return nothing.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.BuyoffExecutionRequestModel;
import com.alvotor.solumina.api.model.BuyoffExecutionResponseModel;

import java.util.List;

public interface IBuyoffService {

    /**
     * Takes lot before serial, as the change-log lookup does but the hold lookups do not, so
     * argument order matters at call sites.
     */
    public List<BuyoffExecutionResponseModel> selectBuyoffExecutionDetails(String orderId, Number operKey, String lotNumber, String serialNumber);
    public void performBuyoffExecution(String orderId, Number operKey, BuyoffExecutionRequestModel buyoffModel);
    public void updateBuyoffExecution(String orderId, Number operKey, BuyoffExecutionRequestModel buyoffModel);

}
