/*
 * Implements IUserLocaleDao with ObjectQuery and DeleteQuery criteria run through the hibernateDAO
 * bean. Locale settings are UserLocaleSettings rows whose composite id is the user id plus a
 * parameter name. One row therefore holds one named setting for one user, and save, list and
 * delete all work on that key.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IUserLocaleDao;
import com.alvotor.solumina.api.model.UserLocaleModel;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.DeleteQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sffnd.domain.CompanyDef;
import com.alvotor.solumina.sffnd.domain.User;
import com.alvotor.solumina.sffnd.domain.UserLocaleSettings;
import com.alvotor.solumina.sffnd.domain.UserLocaleSettingsId;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Dao class to perform db operation
 *
 */
@Repository
public class UserLocaleDaoImpl implements IUserLocaleDao {

    @Autowired
    @Qualifier("hibernateDAO")
    private DAO dao;

    @Override
    public User getUserDetails(String userId) {
        ObjectQuery q = new ObjectQuery(User.class);
        q.add(q.eq("userid", userId));
        // Takes the first match and throws IndexOutOfBoundsException when no user has that id.
        return (User) dao.select(q).get(0);
    }

    @Override
    public CompanyDef getCompanyDetails(String companyId) {
        ObjectQuery q = new ObjectQuery(CompanyDef.class);
        q.add(q.eq("companyId", companyId));
        // Same pattern as getUserDetails: an unknown company id throws instead of returning null.
        return (CompanyDef) dao.select(q).get(0);
    }

    @Override
    public void saveUserLocaleParams(UserLocaleModel userLocaleModel, String parameterName, String parameterValue) {

        UserLocaleSettings userLocale = new UserLocaleSettings();
        // The User is loaded so the setting is linked to it, and its id also becomes the first
        // part of the composite key.
        User user = (User) dao.get(User.class, userLocaleModel.getUserId());
        userLocale.setUser(user);
        UserLocaleSettingsId id = new UserLocaleSettingsId(user.getUserid(), parameterName);
        userLocale.setId(id);
        userLocale.setParameterValue(parameterValue);
        dao.save(userLocale);

    }

    @Override
    public List<UserLocaleSettings> getUserLocaleParams(String userId) {
        ObjectQuery q = new ObjectQuery(UserLocaleSettings.class);
        // Matches only the user part of the composite key, so every setting of that user is
        // returned.
        q.and(q.eq("id.userId", userId));
        return dao.select(q);

    }

    @Override
    public void deleteUserLocaleParams(String userId, String parameterName) {
        DeleteQuery q = new DeleteQuery(UserLocaleSettings.class);
        // Both key parts are matched, so at most the one setting with this name is removed for
        // this user.
        q.add(q.eq("id.userId", userId)).and(q.eq("id.parameterName", parameterName));
        dao.executeDelete(q);

    }
}
