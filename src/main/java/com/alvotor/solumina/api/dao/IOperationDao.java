package com.alvotor.solumina.api.dao;

/**
 * Acknowledgement flag updates on unit operation records.
 */
public interface IOperationDao {

    /**
     * This method is to update the sOperInstrAck flag to true whenever user acknowledge any non Virtual document.
     * @param orderId : orderId(order no) is used for updating non virtual document sOperInstrAck flag
     * @param operKey : operKey(operation key) is used for updating non virtual document sOperInstrAck flag
     * @param operUpdtNumber : operUpdtNumber(step key) is used for updating in non virtual document sOperInstrAck flag
     * @param planId :  planId(serial no) is used for updating in non virtual document sOperInstrAck flag
     * @param userName : userName(lot no) is used for updating in non virtual document sOperInstrAck flag
     */
    void updateInstructionAckFlag(String orderId, Number operKey, Number operUpdtNumber, String planId, String userName);

    /**
     * Marks a deviation, identified by toAlterationRev, as acknowledged for one unit on the operation.
     */
    void updateDeviationAckFlag(String orderId, Number operKey, String userName, Number toAlterationRev, String toAlterationId);
}
