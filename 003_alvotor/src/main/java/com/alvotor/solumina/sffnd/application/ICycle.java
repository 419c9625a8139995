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
   * @param cycleNo
   *          The Cycle no to be inserted
   * @param description
   *          The description of the Cycle no to be inserted
   * @param cycleType
   *          The Cycle type
   * @param partNo
   *          Part number corresponding to the Cycle
   * @param serialNo
   *          String with the serial number
   * @param lotNo
   *          Lot number to which the Cycle point is Assigned
   * @param orderNo
   *          Order no to which the cycle no corresponds
   * @param userId
   *          Database User account inserting a record for the Cycle
   * @param cycleSeq
   *          Sequence number corresponding to the cycle no
   */
  public void insertCycle(
    String cycleNo, String description, String cycleType, String partNo, String serialNo,
    String lotNo, String orderNo, String userId, Number cycleSeq);

  /**
   * Deletes cycle record from the system using the information provided
   * 
   * @param cycleNo
   *          String containing the cycle number that needs to be deleted from the system
   */
  public void deleteCycle(String cycleNo);

  /**
   * Inserts an entry in the Cycle Request table for the provided information
   * 
   * @param cycleNo
   *          The Cycle no to be inserted
   * @param requestNo
   *          The RequestNo of the Cycle no to be inserted
   * @param partNo
   *          Part number corresponding to the Cycle
   * @param serialNo
   *          String with the serial number
   * @param requestSeq
   *          number with requestSeq
   * @param lotNo
   *          Lot number to which the Cycle point is Assigned
   * @param orderNo
   *          Order no to which the cycle no corresponds
   * @param userId
   *          Database User account inserting a record for the Cycle
   * @param requestType
   *          String with the Request Type
   * @param requestDate
   *          The Request Date
   */
  public void insertCycleRequest(
    String cycleNo, String requestNo, String partNo, String serialNo, Number requestSeq,
    String lotNo, String orderNo, String userId, String requestType, Date requestDate);

}
