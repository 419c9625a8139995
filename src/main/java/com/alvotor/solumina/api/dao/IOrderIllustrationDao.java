package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.sfwid.domain.OperMmObjects;

import java.util.List;

/**
 * Reads of multimedia objects attached to order operations and steps.
 */
public interface IOrderIllustrationDao {

    /**
     * This method is used to retrieve all Illustrations/pictures/graphics associated
     * and are intended to be used to illustrate the current operation
     * with filtering condition
     * @param refId : refId(reference id) narrows the objects when it is not empty.
     * @param orderId : orderId(order no) is passed as parameterName
     * @param operKey : operKey(operation key) is passed as parameterName .
     * @param stepKey : stepKey(step key) is passed as parameterName .
     * @return List of OperMmObjects
     */

    List<OperMmObjects> selectOperationMmObjects(String refId, String orderId, Number operKey, Number stepKey);
}
