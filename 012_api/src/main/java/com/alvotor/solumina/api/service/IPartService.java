package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.PartExecutionRequestModel;
import com.alvotor.solumina.api.model.PartExecutionResponseModel;
import com.alvotor.solumina.api.model.PartResponseModel;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.util.List;
import java.util.Map;

/**
 * Service contract for part collection on an operation, including pending and ready-to-collect
 * lookups.
 */
public interface IPartService {

    public List<PartExecutionResponseModel> selectPartsCollectedDetails(String siteId, Number operId, String operationCode, String stepId);
    public void performPartExecution(String siteId, Number operId, PartExecutionRequestModel partExecutionRequestModel);
    /**
     * Builds a pending part row from the version key, operation code, the caller's hold map and
     * the operation and serial records.
     */
    public PartExecutionResponseModel preparePendingPartResponse(String versionKey, String opCode, Map<String, Object> localHoldMap, OperDesc od,
            SerialDesc sd);
    public void updatePartExecution(String siteId, Number operId, PartExecutionRequestModel partExecutionRequestModel);
    public List<PartResponseModel> selectStepPartsCollectedInfo(String siteId, Number operId, Number sequence, String operationCode, String stepId,
            String locationId, Number lineNumber);
    /**
     * Note the order id here is a Number while the list variant below takes a String.
     */
    public PartExecutionResponseModel getReadyToCollectPartDetails(String versionKey, Number orderId, Number operId, String stepId, String unitKey, String opCode,
            String partId);
    /**
     * Returns nothing; results are added to the caller's orderParts list, so pass a mutable list.
     */
    public void getReadyToCollectPartList(String versionKey, String orderId, List<PartExecutionResponseModel> orderParts, Map<String, Object> localHoldMap,
            OperDesc od, SerialDesc sd);
    /**
     * Loads parts for one sequence filtered by row status.
     */
    public List<PartResponseModel> loadPartDetails(String siteId, Number operId, Number sequenceId, String rowStatus);
    /**
     * Batch variant; the request list comes first, then site and operation id.
     */
    public Map<String, Object> executePartBatchExecution(List<PartExecutionRequestModel> partExecutionRequestModelList, String siteId, Number operId);
}
