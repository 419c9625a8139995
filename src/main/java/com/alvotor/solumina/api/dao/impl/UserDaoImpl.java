/*
 * Reads a user's skills and certificates by running the named queries UserSkills.selectUserSkills
 * and UserCertificates.selectUserCertificates through the hibernateDAO bean. Each method binds the
 * user id to the named parameter USERID.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IUserDao;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * 
 * Dao class to perform db operation
 * 
 */
@Repository
public class UserDaoImpl implements IUserDao {

    @Autowired
    @Qualifier("hibernateDAO")
    private DAO dao;

    @Override
    public List<String> getSkills(String userId) {
        NamedQuery query = new NamedQuery("UserSkills.selectUserSkills");
        query.setParameterNames(new String[] { "USERID" });
        query.setParameterValues(new Object[] { userId });
        // The boolean argument is false here, where results are typed as plain strings, and true
        // for certificates, whose rows are typed as column name to value maps.
        return dao.findByNamedQuery(query, false);
    }

    @Override
    public List<Map<String, Object>> getCerts(String userId) {
        NamedQuery query = new NamedQuery("UserCertificates.selectUserCertificates");
        query.setParameterNames(new String[] { "USERID" });
        query.setParameterValues(new Object[] { userId });
        return dao.findByNamedQuery(query, true);
    }

}
