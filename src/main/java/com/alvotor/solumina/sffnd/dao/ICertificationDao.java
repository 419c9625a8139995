package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

/**
 * Data access for certifications and their alternates, keyed by certification id and, for some
 * calls, by site.
 */
public interface ICertificationDao {

	/**
	 * Adds a new alternate certification
	 * @param certification the primary certification
	 * @param alternateCertification the alternate certification
	 */
	void addAlternateCertification(String certification, String alternateCertification);

	/**
	 * Removes an alternate certification
	 * @param certification the primary certification
	 * @param alternateCertification the alternate certification
	 */
	void removeAlternateCertification(String certification, String alternateCertification);

	/**
	 * Gets whether each of two certifications exists and is not obsolete
	 * @param certification1 the certification id
	 * @param certification2 the second certification id
	 * @return a map from each certification id to whether it is active
	 */
	Map getActiveCertificationStatus(String certification1, String certification2);

	/**
	 * Gets the count of the number of alternate certifications for a given certification
	 * @param certification the certification id
	 * @return the number of alternate certifications
	 */
	int getAlternateCertificationCount(String certification);

	/**
	 * Determines if a certification is an alternate certification for another certification
	 * @param certification the primary certification
	 * @param alternateCertification the potential alternate certification
	 * @return true if the certification is an alternate certification
	 */
	boolean isAlternateCertification(String certification, String alternateCertification);

	/**
	 * Inserts a new certification
	 * @param certification the certification id
	 * @param certificationType the certification type
	 * @param certificationDescription the certification description
	 * @param queueType the queue type
	 * @param queueId the queue id
	 */
	void insertCertification(String certification, String certificationType, String certificationDescription,
			String queueType, String queueId);

	/**
	 * Determines if the given certification exists
	 * @param certification the certification id
	 * @return true if the certification exists
	 */
	boolean selectIsExistingCertification(String certification);

	/**
	 * Deletes a certification
	 * @param certification the certification id
	 */
	void deleteCertification(String certification);

	/**
	 * Updates a certification
	 * @param certification the certification to update
	 * @param certificationType the certification type
	 * @param certificationDescription the certification description
	 * @param queueType the queue type
	 * @param queueId the queue id
	 * @param ObsoleteFlag the obsolete flag
	 * @return the number of updated records
	 */
	int updateCertification(String certification, String certificationType, String certificationDescription, String queueType,
			String queueId, String ObsoleteFlag);

	/**
	 * Determines if a certification is referenced by any plans in other sites
	 * @param certification the certification id
	 * @return the number of referenced records
	 */
	int getReferenceCertificationInPlanCount(String certification);

	/**
	 * Determines if a certification is referenced by any orders in other sites
	 * @param certification the certification id
	 * @return the number of referenced records
	 */
	int getReferenceCertificationInOrderCount(String certification);
}
