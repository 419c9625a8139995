/*
 * Checks a license only for two recognized logical ids; any other id passes without a check. For
 * those two, an authorization id is required and the logical id is normalized. The stored
 * encrypted details are then fetched, decrypted and compared with the authorization id, ignoring
 * case.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfcore.application.IMessage;

import org.apache.commons.lang.StringUtils;

public class PLMLicenseValidatorImpl  implements IPLMLicenseValidator {

	@Reference
	private IPLMLicenseValidatorDao plmLicenseValidatorDao;
	
	@Reference
	private IMessage message;
	
	@Override
	public void validatePLMLicense(String logicalId, String authorizationId) {
		
		if("Windchill".equalsIgnoreCase(logicalId) || "Teamcenter".equalsIgnoreCase(logicalId)) {
			if(StringUtils.isEmpty(authorizationId)) {
				message.raiseBISError("MFI_2D8547DB05F848C990D60F347AD042A3");
			}
			// Case is normalized before the procedure call; for example, an all upper-case form of
			// either id becomes its mixed-case spelling.
			logicalId ="Windchill".equalsIgnoreCase(logicalId)? "Windchill" : "Teamcenter";
			String encryptedAuthDetails = plmLicenseValidatorDao.validatePLMLicense(logicalId, authorizationId);
			String decryptedAuthDetails = plmLicenseValidatorDao.getDecryptedAuthorizationDetails(encryptedAuthDetails);
			// A mismatch raises an error that names the normalized logical id.
			if(!StringUtils.equalsIgnoreCase(authorizationId, decryptedAuthDetails)) {
				message.raiseBISError("MFI_7EEF9E68E2CB42FB9749C4A21A94C963", logicalId);
			}
		}
	}

}
