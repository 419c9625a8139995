package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.BaseResponseModel;
import com.alvotor.solumina.api.model.UserSignOnOffModel;

import java.util.List;

/**
 * Contract for operation actions: user sign on or off, step row status, and serial completion.
 */
public interface IOperationService {

    public void userSignOnOff(String siteId, Number operationId, String userId, UserSignOnOffModel userSignOnOffModel);
    /**
     * Returns a subtype list of base models, so callers cast to the concrete row type they expect.
     */
    public List<? extends BaseResponseModel> fetchOperationStepRowStatus(String siteId, Number operationId, Number sequenceId, String operationCode,
            String stepId, String locationId, String unitSerialKey);
    public void completeSerialOperation(String siteId, Number operationId, String unitSerialKey, String userId);
}
