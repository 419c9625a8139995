package com.alvotor.solumina.sffnd.application;

/**
 * Interface to provide service methods for back end logic used by the SFFND Direct Numeric Control UI
 * 
 */
public interface IDirectNumericControl
{

  /**
   * Sets the DNC machine of the multimedia object with the information provided
   * 
   * @param objectId
   *          The id of the multimedia object
   * @param machineNumber
   *          The machine number of the object
   * @param machineChg
   *          The change of the machine
   * @param originalObjectId
   *          Id of the original object; when given, the machine is taken from its DNC classification
   * @param testParam1
   *          "PLAN" or "ORDER" followed by the keys of the instruction holding the object
   * @param testParam2
   *          "datColId+refId[+rtfLinkId]" of the object in that instruction
   **/
  public void insertDirectNumericControl(
    String objectId, String machineNumber, String machineChg, String originalObjectId,
    String testParam1, String testParam2);

  /**
   * Changes the DNC machine of an existing multimedia object
   * 
   * @param objectId
   *          The id of the multimedia object to be updated
   * @param machineNumber
   *          The machine number of the object
   * @param machineChg
   *          The change of the machine
   * @param originalObjectId
   * @param testParam1
   * @param testParam2
   **/
  public void updateDirectNumericControl(
    String objectId, String machineNumber, String machineChg, String originalObjectId,
    String testParam1, String testParam2);

}
