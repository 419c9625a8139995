package com.alvotor.solumina.sffnd.application;

import java.util.Map;

/**
 * Interface to provide service methods for back end logic used by the SFFND System Configuration Parameters UI
 */

public interface IGlobalConfiguration
{

  /**
   * Updates a global configuration parameter
   * 
   * @param configModuleName
   *          String containing the parameter key to be updated
   * @param parameterName
   *          String containing the new parameter value
   * @param parameterValue
   *          Database User account updating the global configuration
   */
  public void updateGlobalConfiguration(String configModuleName, String parameterName, String parameterValue);

  /**
   * <b>This method does not update the values of the parameters in the database</b> <br/>
   * Returns a map with the default values for most of system's configuration parameters
   */
  public Map loadDefaultGlobalConfigurationParameters();

  /** Checks if we allow Mixed Case for the Password */
  public boolean isMixedCasePasswordAllowed();

  /**
   * Updates the mail settings in one call: SMTP host and port, sender, credentials and SMTP type.
   */
  public void updateMailGlobalConfiguration(
    String smtpIpAddress, String smtpPortNumber, String mailFrom, String mailUser, String mailPwd, String smtpType);

  /**
   * Returns the parameter current value
   * 
   * @param configModuleName
   *          String containing a configuration ID
   * @param parameterName
   *          String containing the default value
   */
  public String getParameterValue(String configModuleName, String parameterName);

  /**
   * Updates default work order discrepancy information
   * 
   * @param plProdAuxUdv
   *          String containing the production data
   * @param plPartNo
   *          String containing the part number
   * @param plNewValue
   *          String containing the new value
   * @param plOldValue
   *          String containing the old keystring value
   * @param lnBufLen
   *          String containing the length of the buffer
   */
  public void updateDefaultWODecrepancyInformation(
    String plProdAuxUdv, String plPartNo, String plNewValue, String plOldValue, String lnBufLen);

  /**
   * Get the LocationMBomLinkParamValue value.
   * 
   */
  String getLocationMBomLinkParamValue();

  /**
   * Get the ProgramMBomLinkParamValue value.
   * 
   */
  String getProgramMBomLinkParamValue();

}
