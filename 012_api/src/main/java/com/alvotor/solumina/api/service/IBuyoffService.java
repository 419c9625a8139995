package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.BuyoffExecutionRequestModel;
import com.alvotor.solumina.api.model.BuyoffExecutionResponseModel;

import java.util.List;

/**
 * Service contract for reading and recording buyoffs on an operation, addressed by site and
 * operation id.
 */
public interface IBuyoffService {

    /**
     * Returns buyoff rows for the given operation, optionally narrowed by operation code and step.
     */
    public List<BuyoffExecutionResponseModel> selectBuyoffExecutionDetails(String siteId, Number operId, String operationCode, String stepId);
    public void performBuyoffExecution(String siteId, Number operId, BuyoffExecutionRequestModel buyoffExecutionRequestModel);
    public void updateBuyoffExecution(String siteId, Number operId, BuyoffExecutionRequestModel buyoffExecutionRequestModel);

}
