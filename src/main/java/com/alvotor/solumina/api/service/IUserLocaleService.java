/*
 * Declares reading a user's locale settings for a language and offset, reading the user's company
 * details, and saving locale settings.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.CompanyModel;
import com.alvotor.solumina.api.model.UserLocaleModel;

public interface IUserLocaleService {

    UserLocaleModel getUserLocaleSettings(String userId, String language, Long offSet);

    CompanyModel getUserCompanyDetails(String userId);

	void saveUserLocaleSettings(UserLocaleModel userLocaleModel);
}
