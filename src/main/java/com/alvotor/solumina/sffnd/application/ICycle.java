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
   *          Part number corresponding to the Cycle
   * @param partChange
   *          Part change corresponding to the Cycle
   * @param orderNumber
   *          Order no to which the Cycle corresponds
   * @param operationNumber
   *          Operation no to which the Cycle corresponds
   * @param signalType
   *          The signal type of the Cycle
   * @param workLocation
   *          Work location of the Cycle
   * @param workDepartment
   *          Work department of the Cycle
   * @param workCenter
   *          Work center of the Cycle
   * @param unitsPerCycle
   *          Units per cycle, from 1 up to the order quantity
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
   *          The request id to be inserted
   * @param ipAddress
   *          String with the IP address
   * @param machineNo
   *          String with the machine number
   * @param machineId
   *          String with the machine id
   * @param odometer
   *          number with odometer
   * @param orderId
   *          Order id to which the request corresponds
   * @param operNo
   *          Operation no to which the request corresponds
   * @param messageStatus
   *          String with the Request Status
   * @param errorMessage
   *          String with the error message
   * @param timeStamp
   *          The time stamp stored with the request
   */
  public void insertCycleRequest(
    String messageId, String ipAddress, String machineNo, String machineId, Number odometer,
    String orderId, String operNo, String messageStatus, String errorMessage, Date timeStamp);

}
