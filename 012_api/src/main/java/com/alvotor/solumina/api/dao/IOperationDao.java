package com.alvotor.solumina.api.dao;

/**
 * Acknowledgement flag updates on unit operation records.
 */
public interface IOperationDao {

    /**
     * This method is to update the sOperInstrAck flag to true whenever user acknowledge any non Virtual document.
     * @param odrId : odrId(order no) is used for updating non virtual document sOperInstrAck flag
     * @param opKey : opKey(operation key) is used for updating non virtual document sOperInstrAck flag
     * @param step_key : step_key(step key) is used for updating in non virtual document sOperInstrAck flag
     * @param ser_id :  ser_id(serial no) is used for updating in non virtual document sOperInstrAck flag
     * @param lot_id : lot_id(lot no) is used for updating in non virtual document sOperInstrAck flag
     */
    void updateInstructionAckFlag(String odrId, Number opKey, Number step_key, String ser_id, String lot_id);

    /**
     * Marks a deviation, identified by hdev_id, as acknowledged for one unit on the operation.
     */
    void updateDeviationAckFlag(String odrId, Number opKey, String ser_id, Number hdev_id, String lot_id);
}
