package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.ErrorInformationResponseModel;

/**
 * Contract for resolving an error id into display text and extra details in a requested language.
 */
public interface IErrorInformationService {

	/**
	 * Description: returns error message text and details for given error id
	 *
	 */
	ErrorInformationResponseModel generateErrorInformationResponse(String errorId, String languageCode);

}
