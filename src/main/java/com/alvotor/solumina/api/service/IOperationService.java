/*
 * Declares operator sign on and off, step row status lookup and serial completion for an
 * operation.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.BaseResponseModel;
import com.alvotor.solumina.api.model.UserSignOnOffModel;

import java.util.List;

public interface IOperationService {

    public void userSignOnOff(String orderId, Number operKey, String userId, UserSignOnOffModel usersignOnOffModel);
    /**
     * The wildcard return type lets implementations hand back a list of any BaseResponseModel
     * subtype.
     */
    public List<? extends BaseResponseModel> fetchOperationStepRowStatus(String orderId, Number operKey, Number stepKey, String refId,
            String tagType, String serialNo, String lotNo);
    public void completeSerialOperation(String orderId, Number operKey, String serialNumber, String lotNumber);
}
