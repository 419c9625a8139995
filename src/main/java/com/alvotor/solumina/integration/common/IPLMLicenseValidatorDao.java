package com.alvotor.solumina.integration.common;

/**
 * Database side of the PLM licence check: the stored (encrypted) authorisation of a PLM system and
 * its decryption, both done by database routines.
 */
public interface IPLMLicenseValidatorDao {

	/**
	 * The encrypted authorisation stored for the PLM system ("Windchill" or "Teamcenter") and the
	 * authorisation id it presented.
	 */
	public String validatePLMLicense(String logicalId, String authorizationId);

	/**
	 * The decrypted form of the stored authorisation.
	 */
	public String getDecryptedAuthorizationDetails(String authorizationDetails);

}
