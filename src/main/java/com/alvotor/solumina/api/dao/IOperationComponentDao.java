package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.sfwid.domain.SerialOper;
import com.alvotor.solumina.sfwid.domain.SerialOperBuyoff;

import java.util.List;

/**
 * Lookups of unit operation records, their buyoffs and the controls a user may act on next.
 */
public interface IOperationComponentDao {

    /**
     * This method is used to retrieve the next available controls.
     * @param serialNo : serialNo(serial no) is used to get document detail
     * @param orderId : orderId(order no) is used to get document detail
     * @param operKey : opeKey(operation key) is used to get document detail.
     * @return List of available controls.
     */
    List selectNextAvailableControls(String serialNo, String orderId, Number operKey,
                                            String serialId, String lotId);

    /**
     * Unit-level operation record keyed by order, operation, serial and lot.
     */
    SerialOper getSerialOper(String orderId, Number operKey, String serialId, String lotId);

    /**
     * A single buyoff on a step for one unit, keyed by serialId and lotId.
     */
    SerialOperBuyoff getSerialOperBuyoff(String orderId, Number operKey, Number stepKey, String buyoffId, String serialId, String lotId);

}
