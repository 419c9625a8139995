package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.CompanyModel;
import com.alvotor.solumina.api.model.UserLocaleModel;

/**
 * Reads and stores a user's locale preferences and company details.
 */
public interface IUserLocaleService {

    UserLocaleModel getUserLocaleSettings(String userId, String objectIdString, Long revisionId);

    CompanyModel getUserCompanyDetails(String username);

	void saveUserLocaleSettings(UserLocaleModel userLocaleModel);
}
