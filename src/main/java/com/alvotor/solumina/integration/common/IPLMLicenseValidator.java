package com.alvotor.solumina.integration.common;

/**
 * Checks that a PLM system sending messages (named by the logical id of its application area) is
 * licensed: its authorisation id must match the authorisation stored for it.
 */
public interface IPLMLicenseValidator {

	/**
	 * Raises an error when the PLM system is not licensed.
	 */
	public void validatePLMLicense(String logicalId, String authorizationId);

}
