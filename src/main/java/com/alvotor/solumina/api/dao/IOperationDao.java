package com.alvotor.solumina.api.dao;

/**
 * Acknowledgement flag updates on unit operation records.
 */
public interface IOperationDao {

    /**
     * This method is to update the sOperInstrAck flag to true whenever user acknowledge any non Virtual document.
     * @param orderId : orderId(order no) is written to the acknowledgement row
     * @param operKey : operKey(operation key) is used for updating non virtual document sOperInstrAck flag
     * @param operUpdtNumber : operUpdtNumber(operation update number) is used for updating in non virtual document sOperInstrAck flag
     * @param planId :  planId(plan id) is used for updating in non virtual document sOperInstrAck flag
     * @param userName : userName(user id) selects the user whose acknowledgement is updated
     */
    void updateInstructionAckFlag(String orderId, Number operKey, Number operUpdtNumber, String planId, String userName);

    /**
     * Marks a deviation, identified by toAlterationId and toAlterationRev, as acknowledged by userName on the operation.
     */
    void updateDeviationAckFlag(String orderId, Number operKey, String userName, Number toAlterationRev, String toAlterationId);
}
