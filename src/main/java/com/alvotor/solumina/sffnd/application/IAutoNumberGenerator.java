package com.alvotor.solumina.sffnd.application;

import java.util.List;
import java.util.Map;

/**
 * Service for maintaining number generators and drawing the next number from them for plans,
 * orders, serials, discrepancies, liens and deliveries.
 */
public interface IAutoNumberGenerator
{

  /**
   * Inserts a number generator and its related information.
   * 
   * @param numberGeneratorName
   *          String containing the number generator identifier to be inserted
   * @param generatorDescription
   *          String containing the text describing the number generator to be inserted
   * @param prefix
   *          String containing the prefix for the number generator to be inserted
   * @param padding
   *          Number containing the padding for the number generator to be inserted
   * 
   * @param sequenceStart
   *          Number containing the sequenceStart in the number generator to be inserted
   * @param suffix
   *          String containing the suffix for the number generator to be inserted
   * @param currentNumber
   *          Number containing the value of the current number for the number generator to be
   *          inserted.
   * @param usageType
   *          String containing the usage type for the number generator to be inserted
   **/
  public void insertNumberGenerator(
    String numberGeneratorName, String generatorDescription, String prefix, Number padding, Number sequenceStart,
    String suffix, Number currentNumber, String usageType);

  /**
   * Updates an existing number generator and its related information with the new values provided.
   * 
   * @param numberGeneratorName
   *          String containing the number generator identifier to be modified
   * @param generatorDescription
   *          String containing the new text to describe the number generator
   * @param prefix
   *          String containing the new prefix for the number generator
   * @param padding
   *          Number containing the new padding for the number generator
   * @param sequenceStart
   *          Number containing the new sequenceStart in the number generator
   * @param suffix
   *          String containing the new suffix for the number generator
   * @param currentNumber
   *          Number containing the value of the current number for the number generator.
   * @param obsoleteRecordFlag
   *          String Flag indicating the status of the record
   * @param usageType
   *          String containing the new usage type for the number generator
   **/

  public void updateNumberGenerator(
    String numberGeneratorName, String generatorDescription, String prefix, Number padding, Number sequenceStart,
    String suffix, Number currentNumber, String obsoleteRecordFlag, String usageType);

  /**
   * Deletes a number generator and all its related information.
   * 
   * @param numberGeneratorName
   *          String containing the number generator identifier to be deleted
   * @param confirmFlag
   *          String containing the Database User account initializing the delete
   **/
  public void deleteNumberGenerator(String numberGeneratorName, String confirmFlag);

  /**
   * Generates a plan number
   */
  public String generatePlanNumber();

  /**
   * Generates a standard operation plan number for the given part number
   * 
   * @param numberGeneratorName
   *          String containing a part number
   **/
  public String generateStdOperPlanNumber(String numberGeneratorName);

  /**
   * Generates an order number.
   * 
   * @param numberGeneratorName
   *          String holding the DB user account
   */
  public String generateOrderNumber(String numberGeneratorName);

  /**
   * Generates a Serial Number.
   * 
   * @param partNumber
   * @param partChange
   * @param serialString
   *          String containing an existing part number
   */
  public String[] generateSerialNumber(String partNumber, String partChange, String serialString);

  /**
   * Generates the next order number
   * 
   * @param orderType
   *          String containing the order number
   */
  public String getNextOrderNumberFromOrderType(String orderType);

  /**
   * Looks up work order numbers
   * 
   * @param orderType
   *          String containing the part number
   */
  public List<Map<String, String>> workOrderNumberLookUp(String orderType);

  /**
   * Looks up alteration numbers
   */
  public List<Map<String, String>> alterationNumberLookUp();

  /**
   * Looks up serial numbers
   * 
   * @param partNo
   * @param partChg
   * @param startingPartNo
   *          String containing the part number
   * @param startingPartChg
   *          String containing the order number
   */
  public List<Map<String, String>> serialNumberLookUp(
    String partNo, String partChg, String startingPartNo, String startingPartChg);

  /**
   * Generates a number.
   * 
   * @param numberGeneratorName
   *          String containing the identifier for the number generator with Number Generator
   *          Name primary key.
   */
  public String generateNumberUsingAutoNumber(String numberGeneratorName);

  /**
   * Generates the next discrepancy ID
   * 
   * @param discrepancyType
   *          String containing the discrepancy ID
   */
  public String getNextDiscIdFromDiscrepancyType(String discrepancyType);

  /**
   * Generates the next discrepancy ID
   * 
   * @param discrepancyType
   *          String containing the discrepancy ID
   * @param routeTtpe
   *          String containing the part number
   */
  public String getNextDiscIdFromDiscrepancyType(String discrepancyType, String routeTtpe);

  /**
   * Generates the next lien ID
   * 
   * @param orderId
   *          String containing the lien ID
   * @param discrepancyId
   *          String containing the part number
   * @param discrepancyLineNo
   *          Number containing the serial number
   * @param docType
   *          String containing the order number
   */
  public String getNextLienIdFromNumberGenerator(
    String orderId, String discrepancyId, Number discrepancyLineNo, String docType);

  /**
   * Returns the lien ID.
   * 
   * @param numberGeneratorName
   *          String containing the order number
   */
  public String getLienId(String numberGeneratorName);

  /**
   * Returns the name of the number generator.
   * 
   * @param orderId
   *          String containing the order number
   * @param discrepancyId
   *          String containing the operation number
   * @param discrepancyLineNo
   *          Number containing the sequence number
   * @param docType
   *          String containing the part number
   */
  public String getNumberGeneratorName(String orderId, String discrepancyId, Number discrepancyLineNo, String docType);

  /**
   * Performs the serial number look-up functionality for Change Number processing
   * 
   * @param changeType
   *          String containing the part number
   * @param changeNumber
   *          String containing the serial number
   * @param transactionType
   *          String containing the Lot number identifier
   */
  public List<Map<String, String>> changeNumberLookUp(String changeType, String changeNumber, String transactionType);

  /**
   * Gets the next plan number
   * 
   * @param documentType
   *          String containing the number generator name
   * @param planType
   *          String containing the part number
   * @param routeTtpe
   *          String containing the order number
   */
  public String getNextPlanNumberFromPlanType(
    String documentType, String planType, String routeTtpe);

  /**
   * Gets the next delivery order number
   * 
   * @param usageType
   *          String containing the number generator name
   */
  public String getNextDeliveryNo(String usageType);

  /**
   * Cancels an alteration number; the method and parameter names are spelled as declared, and
   * implementers and callers must match them exactly.
   */
  public void cancelAlteationNumber(String numberGeneratorName);

}
