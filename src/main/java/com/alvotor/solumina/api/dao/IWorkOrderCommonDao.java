/*
 * Declares work-order lookups keyed by order id, operation key and step key or step number. The
 * get methods return a descriptor object, and the select...Exists methods return whether any
 * matching row is found.
 */
package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

public interface IWorkOrderCommonDao {
    OperDesc getOperDesc(String orderId, Number operKey);

    SerialDesc getSerialDesc(String orderId, String serialNo);

    boolean selectOrderExists(String orderId);

    /**
     * Gives the step key for a step number within one operation.
     */
    Number selectStepKey(String orderId, Number operKey, String stepNo);

    boolean selectOperationExists(String orderId, Number operKey);

    boolean selectStepExists(String orderId, Number operKey, Number stepKey);

    OperDesc getStepDesc(String orderId, Number operKey, Number stepKey);
}
