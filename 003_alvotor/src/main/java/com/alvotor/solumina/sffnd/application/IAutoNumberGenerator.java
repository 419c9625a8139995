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
   * @param description
   *          String containing the text describing the number generator to be inserted
   * @param type
   *          String containing the numerator type for the number generator to be inserted
   * <br/>
   *          <b>Accepted values:</b>
   *          <ul>
   *          <li>0 = Numeric</li>
   *          <li>1 = Alpha (Num)</li>
   *          </ul>
   * @param firstNumber
   *          Number containing the next number in the number generator to be inserted
   * 
   * @param lastNumber
   *          Number containing the lastNumber in the number generator to be inserted
   * @param prefix
   *          String containing the prefix for the number generator to be inserted
   * @param currNumber
   *          Number containing the value of the current number for the number generator to be
   *          inserted.
   * @param userId
   *          String containing the Database User account initializing the insertion
   **/
  public void insertNumberGenerator(
    String numberGeneratorName, String description, String type, Number firstNumber, Number lastNumber,
    String prefix, Number currNumber, String userId);

  /**
   * Updates an existing number generator and its related information with the new values provided.
   * 
   * @param numberGeneratorName
   *          String containing the number generator identifier to be modified
   * @param description
   *          String containing the new text to describe the number generator
   * @param type
   *          String containing the new numerator type for the number generator
   *          <br/>
   *          <b>Accepted values:</b>
   *          <ul>
   *          <li>0 = Numeric</li>
   *          <li>1 = Alpha (Num)</li>
   *          </ul>
   * @param firstNumber
   *          Number containing the next number in the number generator
   * @param lastNumber
   *          Number containing the new lastNumber in the number generator
   * @param prefix
   *          String containing the new prefix for the number generator
   * @param currNumber
   *          Number containing the value of the current number for the number generator.
   * @param obsolete
   *          String Flag indicating the status of the record
   *          <br/>
   *          <b>Accepted values:</b>
   *          <ul>
   *          <li>1 = Obsoleted</li>
   *          <li>0 = Non-obsoleted</li>
   *          </ul>
   * @param userId
   *          String containing the Database User account initializing the update
   **/

  public void updateNumberGenerator(
    String numberGeneratorName, String description, String type, Number firstNumber, Number lastNumber,
    String prefix, Number currNumber, String obsolete, String userId);

  /**
   * Deletes a number generator and all its related information.
   * 
   * @param numberGeneratorName
   *          String containing the number generator identifier to be deleted
   * @param userId
   *          String containing the Database User account initializing the delete
   **/
  public void deleteNumberGenerator(String numberGeneratorName, String userId);

  /**
   * Generates a plan number
   */
  public String generatePlanNumber();

  /**
   * Generates a standard operation plan number for the given part number
   * 
   * @param partNo
   *          String containing a part number
   **/
  public String generateStdOperPlanNumber(String partNo);

  /**
   * Generates an order number.
   * 
   * @param userId
   *          String holding the DB user account
   */
  public String generateOrderNumber(String userId);

  /**
   * Generates a Serial Number.
   * 
   * @param begSeq
   * @param endSeq
   * @param partNo
   *          String containing an existing part number
   */
  public String[] generateSerialNumber(String begSeq, String endSeq, String partNo);

  /**
   * Generates the next order number
   * 
   * @param orderNo
   *          String containing the order number
   */
  public String getNextOrderNumberFromOrderType(String orderNo);

  /**
   * Looks up work order numbers
   * 
   * @param partNo
   *          String containing the part number
   */
  public List<Map<String, String>> workOrderNumberLookUp(String partNo);

  /**
   * Looks up alteration numbers
   */
  public List<Map<String, String>> alterationNumberLookUp();

  /**
   * Looks up serial numbers
   * 
   * @param endStr
   * @param searchSerialType
   * @param partNumber
   *          String containing the part number
   * @param orderNo
   *          String containing the order number
   */
  public List<Map<String, String>> serialNumberLookUp(
    String endStr, String searchSerialType, String partNumber, String orderNo);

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
   * @param discrepancyId
   *          String containing the discrepancy ID
   */
  public String getNextDiscIdFromDiscrepancyType(String discrepancyId);

  /**
   * Generates the next discrepancy ID
   * 
   * @param discrepancyId
   *          String containing the discrepancy ID
   * @param partNo
   *          String containing the part number
   */
  public String getNextDiscIdFromDiscrepancyType(String discrepancyId, String partNo);

  /**
   * Generates the next lien ID
   * 
   * @param lienId
   *          String containing the lien ID
   * @param partNo
   *          String containing the part number
   * @param serialNo
   *          Number containing the serial number
   * @param orderNo
   *          String containing the order number
   */
  public String getNextLienIdFromNumberGenerator(
    String lienId, String partNo, Number serialNo, String orderNo);

  /**
   * Returns the lien ID.
   * 
   * @param orderNo
   *          String containing the order number
   */
  public String getLienId(String orderNo);

  /**
   * Returns the name of the number generator.
   * 
   * @param orderNo
   *          String containing the order number
   * @param operNo
   *          String containing the operation number
   * @param seqNo
   *          Number containing the sequence number
   * @param partNo
   *          String containing the part number
   */
  public String getNumberGeneratorName(String orderNo, String operNo, Number seqNo, String partNo);

  /**
   * Performs the serial number look-up functionality for Change Number processing
   * 
   * @param partNo
   *          String containing the part number
   * @param serialNo
   *          String containing the serial number
   * @param lotNo
   *          String containing the Lot number identifier
   */
  public List<Map<String, String>> changeNumberLookUp(String partNo, String serialNo, String lotNo);

  /**
   * Gets the next plan number
   * 
   * @param numberGeneratorName
   *          String containing the number generator name
   * @param partNo
   *          String containing the part number
   * @param orderNo
   *          String containing the order number
   */
  public String getNextPlanNumberFromPlanType(
    String numberGeneratorName, String partNo, String orderNo);

  /**
   * Gets the next delivery order number
   * 
   * @param numberGeneratorName
   *          String containing the number generator name
   */
  public String getNextDeliveryNo(String numberGeneratorName);

  /**
   * Cancels an alteration number; the method and parameter names are spelled as declared, and
   * implementers and callers must match them exactly.
   */
  public void cancelAlteationNumber(String alteationNo);

}
