package com.alvotor.solumina.sffnd.application;

import java.util.List;
import java.util.Map;

/**
 * Read access to BIS transaction logs and their text.
 */
public interface IBISService
{

  /**
   *
   * Get the BIS transaction logs.
   *
   * @param partNo
   *          String containing a part number
   * @param serialNumber
   *          String containing the serial number
   */
  public List<Map<String, Object>> selectBISTransactionLogs(
    String partNo, String serialNumber);

  /**
   *
   * Get the BIS transaction log text.
   *
   * @param logId
   *          String containing the log identifier
   * @param bisText
   *          String indicating what kind of text to return
   */
  public String selectTextDataForBisLog(String logId, String bisText);
}
