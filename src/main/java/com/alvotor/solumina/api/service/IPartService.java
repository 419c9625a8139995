/*
 * Covers parts collection for an operation: reading collected and ready-to-collect parts, single
 * and batch execution, updates, and building response models from raw maps with OperDesc and
 * SerialDesc records.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.PartExecutionRequestModel;
import com.alvotor.solumina.api.model.PartExecutionResponseModel;
import com.alvotor.solumina.api.model.PartResponseModel;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.util.List;
import java.util.Map;

public interface IPartService {

    public List<PartExecutionResponseModel> selectPartsCollectedDetails(String orderId, Number operKey, String lotNumber, String serialNumber);
    public void performPartExecution(String orderId, Number operKey, PartExecutionRequestModel partModel);
    /**
     * Builds a pending-part response for one step and reference id from a raw map, and needs no
     * order or operation key.
     */
    public PartExecutionResponseModel preparePendingPartResponse(String stepNumber, String refId, Map<String, Object> partMap, OperDesc operDesc,
            SerialDesc serialDesc);
    public void updatePartExecution(String orderId, Number operKey, PartExecutionRequestModel partModel);
    public List<PartResponseModel> selectStepPartsCollectedInfo(String orderId, Number operKey, Number stepKey, String refId, String serialId,
            String lotId, Number orderQty);
    /**
     * Narrows the lookup to one part data collection entry through partDatColId, in addition to
     * the step, serial, lot and reference id.
     */
    public PartExecutionResponseModel getReadyToCollectPartDetails(String orderId, Number operKey, Number stepKey, String serialNo, String lotNo, String refId,
            String partDatColId);
    /**
     * Returns nothing; results are added to the caller's result list, so pass a mutable list.
     */
    public void getReadyToCollectPartList(String refId, String stepNo, List<PartExecutionResponseModel> result, Map<String, Object> partMap,
            OperDesc operDesc, SerialDesc serialDesc);
    public List<PartResponseModel> loadPartDetails(String orderId, Number operKey, Number stepKey, String refId);
    /**
     * The batch form puts the request list first and returns its outcome as a map, matching the
     * data collection batch method.
     */
    public Map<String, Object> executePartBatchExecution(List<PartExecutionRequestModel> partExecutionList, String orderId, Number operKey);
}
