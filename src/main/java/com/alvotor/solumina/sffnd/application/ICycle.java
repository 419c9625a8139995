package com.alvotor.solumina.sffnd.application;

import java.util.Date;

/**
 * Interface to provide service methods for back end logic used by the SFFND Cycle Information UI
 * 
 */
public interface ICycle
{

  /**
   * Creates a new Cycle record with the information provided
   * 
   * @param partNumber
   *          The Cycle no to be inserted
   * @param partChange
   *          The description of the Cycle no to be inserted
   * @param orderNumber
   *          The Cycle type
   * @param operationNumber
   *          Part number corresponding to the Cycle
   * @param signalType
   *          String with the serial number
   * @param workLocation
   *          Lot number to which the Cycle point is Assigned
   * @param workDepartment
   *          Order no to which the cycle no corresponds
   * @param workCenter
   *          Database User account inserting a record for the Cycle
   * @param unitsPerCycle
   *          Sequence number corresponding to the cycle no
   */
  public void insertCycle(
    String partNumber, String partChange, String orderNumber, String operationNumber, String signalType,
    String workLocation, String workDepartment, String workCenter, Number unitsPerCycle);

  /**
   * Deletes cycle record from the system using the information provided
   * 
   * @param cycleId
   *          String containing the cycle number that needs to be deleted from the system
   */
  public void deleteCycle(String cycleId);

  /**
   * Inserts an entry in the Cycle Request table for the provided information
   * 
   * @param messageId
   *          The Cycle no to be inserted
   * @param ipAddress
   *          The RequestNo of the Cycle no to be inserted
   * @param machineNo
   *          Part number corresponding to the Cycle
   * @param machineId
   *          String with the serial number
   * @param odometer
   *          number with odometer
   * @param orderId
   *          Lot number to which the Cycle point is Assigned
   * @param operNo
   *          Order no to which the cycle no corresponds
   * @param messageStatus
   *          Database User account inserting a record for the Cycle
   * @param errorMessage
   *          String with the Request Type
   * @param timeStamp
   *          The Request Date
   */
  public void insertCycleRequest(
    String messageId, String ipAddress, String machineNo, String machineId, Number odometer,
    String orderId, String operNo, String messageStatus, String errorMessage, Date timeStamp);

}
