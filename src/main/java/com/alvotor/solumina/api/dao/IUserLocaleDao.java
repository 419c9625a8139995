/*
 * Reads users and companies by id and stores, lists or deletes one user's locale settings as
 * parameter name and value pairs.
 */
package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.api.model.UserLocaleModel;
import com.alvotor.solumina.sffnd.domain.CompanyDef;
import com.alvotor.solumina.sffnd.domain.User;
import com.alvotor.solumina.sffnd.domain.UserLocaleSettings;

import java.util.List;

public interface IUserLocaleDao {

    public abstract User getUserDetails(String userId);

    public abstract CompanyDef getCompanyDetails(String companyId);

    /**
     * The user id is taken from the model; parameterName and parameterValue form a single setting.
     */
    public abstract void saveUserLocaleParams(UserLocaleModel userLocaleModel, String parameterName, String parameterValue);

    public abstract List<UserLocaleSettings> getUserLocaleParams(String userId);

    public abstract void deleteUserLocaleParams(String userId, String parameterName);

}
