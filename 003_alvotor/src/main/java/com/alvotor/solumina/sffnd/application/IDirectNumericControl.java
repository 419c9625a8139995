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
   * @param dncNumericGroupCode
   *          The Numeric Group Code identifier to be inserted
   * @param description
   *          The description of the Numeric Group Code to be inserted
   * @param assemblyPartNumber
   *          String containing the part number of the associated assembly
   * @param serialNumber
   *          String containing the associated serial number
   * @param userId
   *          Database User account creating the DNCNumericGroup.
   * @param isObsolete
   *          Flag indicate the record is obsolete
   *          <br/>
   *          <b>Accepted values:</b>
   *          <ul>
   *          <li>0 = Not obsoleted</li>
   *          <li>1 = Obsoleted</li>
   *          </ul>
   **/
  public void insertDirectNumericControl(
    String dncNumericGroupCode, String description, String assemblyPartNumber, String serialNumber,
    String userId, String isObsolete);

  /**
   * Updates a DNCNumericGroup record with the information provided
   * 
   * @param dncNumericGroupCode
   *          The Numeric Group Code identifier to be updated
   * @param description
   *          The description of the Numeric Group Code to be updated
   * @param assemblyPartNumber
   *          String containing the part number of the associated assembly
   * @param serialNumber
   *          String containing the associated serial number
   * @param userId
   *          Database User account updating the DNCNumericGroup.
   * @param isObsolete
   *          Flag indicate the record is obsolete
   *          <br/>
   *          <b>Accepted values:</b>
   *          <ul>
   *          <li>0 = Not obsoleted</li>
   *          <li>1 = Obsoleted</li>
   *          </ul>
   **/
  public void updateDirectNumericControl(
    String dncNumericGroupCode, String description, String assemblyPartNumber, String serialNumber,
    String userId, String isObsolete);

}
