package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.api.model.HoldModel;
import com.alvotor.solumina.sfwid.domain.SerialHolds;

import java.util.List;
import java.util.Map;

/**
 * Hold and open-work checks used before work may proceed on an operation or unit.
 */
public interface IHoldDao {

    /**
     * This method is for retrieving the operation level hold details
     * is used in hold checks.
     * @param orderId : orderId(order no) is to get hold details for order
     * @param operKey : operKey(operation key) is to get hold details for operation
     * @return List of HoldModel holds details
     */
    List<HoldModel> selectOperationHolds(String orderId, Number operKey);

    /**
     * This method is for retrieving the Unit level hold details
     * is used in checking hold
     * @param orderId : orderId(order no) is to get hold details for order
     * @param operKey : operKey(operation key) is to get hold details for operation key
     * @param serId : serId(serial no) is to get hold details for serial no
     * @param lotId : lotId(lot no) is to get hold details for lot no
     * @return List of HoldModel holds details
     */
    List<HoldModel> selectUnitOperationHolds(String orderId, Number operKey, String serId, String lotId);

    /**
     * True when the open-serial query returns at least one row for the operation.
     */
    boolean selectOpenSerialExists(String orderId, Number operKey);

    /**
     * Open controls on the operation for one unit, returned as raw column maps.
     */
    List<Map<String,Object>> selectOpenControls(String orderId, Number operKey, String serId, String lotId);
    
    /**
     * Queries the SERIAL_HOLDS table for holds at the SN
     * @param orderId  the order to query
     * @param holdId  the SN hold to query
     * @return list of serial holds
     */
    List<SerialHolds> getHoldSerials(String orderId, String holdId);
}
