package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

/**
 * Data access for certifications and their alternates, keyed by certification id and, for some
 * calls, by site.
 */
public interface ICertificationDao {

	/**
	 * Adds a new alternate certification
	 * @param primaryCert the primary certification
	 * @param alternateCert the alternate certification
	 */
	void addAlternateCertification(String primaryCert, String alternateCert);

	/**
	 * Removes an alternate certification
	 * @param primaryCert the primary certification
	 * @param alternateCert the alternate certification
	 */
	void removeAlternateCertification(String primaryCert, String alternateCert);

	/**
	 * Gets the certification status information for a given certification and user
	 * @param certificationId the certification id
	 * @param userId the user id
	 * @return the certification status information for the certification and user
	 */
	Map getActiveCertificationStatus(String certificationId, String userId);

	/**
	 * Gets the count of the number of alternate certifications for a given certification
	 * @param certificationId the certification id
	 * @return the number of alternate certifications
	 */
	int getAlternateCertificationCount(String certificationId);

	/**
	 * Determines if a certification is an alternate certification for another certification
	 * @param primaryCert the primary certification
	 * @param alternateCert the potential alternate certification
	 * @return true if the certification is an alternate certification
	 */
	boolean isAlternateCertification(String primaryCert, String alternateCert);

	/**
	 * Inserts a new certification
	 * @param certificationId the certification id
	 * @param siteId site id
	 * @param description the certification description
	 * @param createUserId the current user's id
	 * @param now the current date
	 */
	void insertCertification(String certificationId, String siteId, String description,
			String createUserId, String now);

	/**
	 * Determines if the given certification exists
	 * @param certificationId the certification id
	 * @return true if the certification exists
	 */
	boolean selectIsExistingCertification(String certificationId);

	/**
	 * Deletes a certification
	 * @param certificationId the certification id
	 */
	void deleteCertification(String certificationId);

	/**
	 * Updates a certification
	 * @param description the certification description
	 * @param modifyUserId the current user's id
	 * @param now the current date
	 * @param obsoleteFlag the obsolete flag
	 * @param certificationId the certification id
	 * @param siteId site id
	 * @return the number of updated records
	 */
	int updateCertification(String description, String modifyUserId, String now, String obsoleteFlag,
			String certificationId, String siteId);

	/**
	 * Determines if a certification is referenced by any plans in other sites
	 * @param certificationId the certification id
	 * @return the number of referenced records
	 */
	int getReferenceCertificationInPlanCount(String certificationId);

	/**
	 * Determines if a certification is referenced by any orders in other sites
	 * @param certificationId the certification id
	 * @return the number of referenced records
	 */
	int getReferenceCertificationInOrderCount(String certificationId);
}
