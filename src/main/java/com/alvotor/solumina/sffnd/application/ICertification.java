package com.alvotor.solumina.sffnd.application;

import java.util.List;

/**
 * Interface to provide service methods for back end logic used by the SFFND Certification UI
 * 
 */
public interface ICertification
{

  /**
   * Creates a new Certification record with the information provided.
   * 
   * @param certificationCode
   *          The certification identifier to be inserted
   * @param description
   *          The description of the certification code to be inserted
   * @param createdBy
   *          Database User account creating the certification
   * @param certificationType
   *          String containing the certification type
   * 
   * @param obsoleteRecordFlag
   *          Flag indicate if the record is obsolete
   *          <br/>
   *          <b>Accepted values:</b> <UL>
   *          <li>1 = Obsoleted</li>
   *          <li>0 = Non-Obsoleted</li>
   *          </UL>
   **/
  public void insertCertification(
    String certificationCode, String description, String createdBy, String certificationType,
    String obsoleteRecordFlag);

  /**
   * Updates a Certification record with the information provided.
   * 
   * @param certificationCode
   *          The certification identifier to be updated
   * @param description
   *          The description of the certification code to be updated
   * @param modifiedBy
   *          String containing the Database User account updating the record
   * 
   * @param certificationType
   *          String containing the Certification type
   * 
   * @param obsoleteRecordFlag
   *          Flag indicate if the record is obsolete
   *          <br/>
   *          <b>Accepted values:</b> <UL>
   *          <li>1 = Obsoleted</li>
   *          <li>0 = Non-obsoleted</li>
   *          </UL>
   * 
   * @param certificationProcedure
   *          String containing the certification procedure
   **/

  public void updateCertification(
    String certificationCode, String description, String modifiedBy, String certificationType,
    String obsoleteRecordFlag, String certificationProcedure);

  /**
   * Deletes certification code from the system.
   * 
   * @param certificationCode
   *          certification code that needs to be deleted from the system
   */
  public void deleteCertification(String certificationCode);

  /**
   * Adds a CertificationAlternate record with the information provided.
   * 
   * @param baseCertification
   *          Certification code to be alternated
   * @param alternateCertification
   *          Certification identifier used as an alternate for the certification code
   */
  public void addAlternateCertification(String baseCertification, String alternateCertification);

  /**
   * Removes the information provided for the CertificationAlternate.
   * 
   * @param mainCertIdentifier
   *          Certification code to remove
   * @param alternateCertIdentifier
   *          Alternate certification used for the original certification code
   */
  public void removeAlternateCertification(String mainCertIdentifier, String alternateCertIdentifier);

  /**
   * Checks if the user has a valid certification
   * 
   * @param userCertId
   *          User identifier to check
   * @param certIdentifier
   *          Certification code to check
   * @param certType
   *          Certification type
   */
  public void hasCertification(String userCertId, String certIdentifier, String certType);

  /**
   * Checks if the user has a valid certification
   * 
   */
  public void hasCertification(String userId, String certCode, String program, String calledFrom);

  /**
   * Get Alternate certification based on certificate
   * 
   * @param certificateId
   *          Identifier containing a certificate identifier
   */
  public List getAlternates(String certificateId);

}
