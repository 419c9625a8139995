package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.api.model.PartResponseModel;

import java.util.List;
import java.util.Map;

/**
 * Lookups of parts collected against operations and steps.
 */
public interface IPartDao {

    /**
     * This method is used to get DefaultDocument for collected data part list
     * @param orderId order ID.
     * @param operKey operation Key.
     * @param serialId  serial ID
     * @param lotId Lot ID
     * @return List of order data part list
     */
    List<Map<String,Object>> selectCollectedParts(String orderId, Number operKey, String serialId, String lotId);

    /**
     * Quantity already collected for a planned part and data collection on one step of one unit.
     */
    Number fetchCollectedQtyForPart(String orderId, Number operKey, Number stepKey, String lotId, String serialId, String plannedItemId, String partDatColId);

    /**
     * Default document defined for the part number.
     */
    String getPartDefaultDocument(String partId);
    
    /**
     * This returns both collected and non-collected SERIAL_OPER_PART rows.
     * 
     * @param orderId
     * @param operKey
     * @param stepKey
     * @param refId
     * @param serialId
     * @param lotId
     * @param orderQty
     * @return a List of PartResponseModel objects
     * 
     */
    List<PartResponseModel> selectStepPartsCollectedInfo(String orderId, Number operKey, Number stepKey, String refId, String serialId, String lotId, Number orderQty);

}
