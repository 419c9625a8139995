package com.alvotor.solumina.sffnd.application;

/**
 * Interface to provide service methods for back end logic used by the SFFND Direct Numeric Control UI
 * 
 */
public interface IDirectNumericControl
{

  /**
   * Creates a new DNCNumericGroup record with the information provided
   * 
   * @param objectId
   *          The Numeric Group Code identifier to be inserted
   * @param machineNumber
   *          The description of the Numeric Group Code to be inserted
   * @param machineChg
   *          String containing the part number of the associated assembly
   * @param originalObjectId
   *          String containing the associated serial number
   * @param testParam1
   *          Database User account creating the DNCNumericGroup.
   * @param testParam2
   *          Flag indicate the record is obsolete
   *          <br/>
   *          <b>Accepted values:</b>
   *          <ul>
   *          <li>0 = Not obsoleted</li>
   *          <li>1 = Obsoleted</li>
   *          </ul>
   **/
  public void insertDirectNumericControl(
    String objectId, String machineNumber, String machineChg, String originalObjectId,
    String testParam1, String testParam2);

  /**
   * Updates a DNCNumericGroup record with the information provided
   * 
   * @param objectId
   *          The Numeric Group Code identifier to be updated
   * @param machineNumber
   *          The description of the Numeric Group Code to be updated
   * @param machineChg
   *          String containing the part number of the associated assembly
   * @param originalObjectId
   *          String containing the associated serial number
   * @param testParam1
   *          Database User account updating the DNCNumericGroup.
   * @param testParam2
   *          Flag indicate the record is obsolete
   *          <br/>
   *          <b>Accepted values:</b>
   *          <ul>
   *          <li>0 = Not obsoleted</li>
   *          <li>1 = Obsoleted</li>
   *          </ul>
   **/
  public void updateDirectNumericControl(
    String objectId, String machineNumber, String machineChg, String originalObjectId,
    String testParam1, String testParam2);

}
