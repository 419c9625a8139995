/*
 * Implements the user and role reads through the hibernateDAO bean. It mixes criteria queries over
 * User and Roles with named queries that map rows onto models. Every method applies the same
 * paging rule through a helper, one per query type, before running the query. The location-based
 * user lookup picks between two named queries depending on whether a work center was given.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IUserInformationDao;
import com.alvotor.solumina.api.model.UserInformationResponseModel;
import com.alvotor.solumina.api.model.UserRoleModel;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfcore.domain.Roles;
import com.alvotor.solumina.sffnd.domain.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class UserInformationDaoImpl implements IUserInformationDao {

    @Autowired
    @Qualifier("hibernateDAO")
    private DAO dao;

    @Override
    public List<UserInformationResponseModel> selectUserInfo(Integer index, Integer limit) {
        ObjectQuery q = new ObjectQuery(User.class);
        setIndexAndLimitForObjectQuery(q, index, limit);
        // Keeps only non-obsolete records whose userDefinition is "User". The named queries below
        // instead bind "User" and "N" to USER_DEFINITION and OBSOLETE_RECORD_FLAG.
        q.and(q.eq("userDefinition", "User"));
        q.and(q.eq("obsoleteRecordFlag", Boolean.FALSE));
        List<User> user = dao.select(q);
        List<UserInformationResponseModel> userList = new ArrayList<UserInformationResponseModel>();
        // Converts each User entity into a response model in query order, so an empty result gives
        // an empty list.
        for (User userDetails : user) {
            UserInformationResponseModel userDetail = UserInformationResponseModel.buildResponseModelFromUser(userDetails);
            userList.add(userDetail);
        }

        return userList;
    }

    @Override
    public List<Roles> selectRolesInfo(Integer index, Integer limit) {
        // Roles are read without any filter, only paged.
        ObjectQuery q = new ObjectQuery(Roles.class);
        setIndexAndLimitForObjectQuery(q, index, limit);
        return dao.select(q);
    }

    @Override
    public List<UserRoleModel> selectUserRolesInfo(String userId, Integer index, Integer limit) {
        // The value goes to the constructor and the name is set afterwards. Names pair with values
        // by position, so USERID binds userId.
        NamedQuery query = new NamedQuery("UserInformation.userroles", userId);
        setIndexAndLimitForNamedQuery(query, index, limit);
        query.setParameterNames("USERID");
        return dao.findByNamedQuery(query, UserRoleModel.class);
    }

    @Override
    public List<UserInformationResponseModel> selectUserRolesWorkCenterInfo(String location, String department, String workCenter, String role, Integer index, Integer limit) {
        List<UserInformationResponseModel> userList;
        // StringUtils.isNotEmpty treats both null and "" as missing, so either one routes to the
        // query without a center parameter.
        if (StringUtils.isNotEmpty(workCenter)) {
            userList = getUserInformationWithCenterId(location, department, workCenter, role, index, limit);
        } else {
            userList = getUserInformationWithoutCenterId(location, department, role, index, limit);
        }
        return userList;
    }

    private List<UserInformationResponseModel> getUserInformationWithoutCenterId(String location, String department, String role, Integer index, Integer limit) {
        // The five constructor values line up by position with the five names set below. The last
        // two are fixed constants.
        NamedQuery query = new NamedQuery("UserInformation.userlocadeptroles", location, department, role, "User", "N");
        setIndexAndLimitForNamedQuery(query, index, limit);
        query.setParameterNames("WORK_LOC", "WORK_DEPT", "ROLE", "USER_DEFINITION", "OBSOLETE_RECORD_FLAG");
        return dao.findByNamedQuery(query, UserInformationResponseModel.class);
    }

    private List<UserInformationResponseModel> getUserInformationWithCenterId(String location, String department, String workCenter, String role, Integer index, Integer limit) {
        // Same shape as the query without a center, with WORK_CENTER inserted third in both the
        // values and the names.
        NamedQuery query = new NamedQuery("UserInformation.userlocdeptcetnerroles", location, department, workCenter, role, "User", "N");
        setIndexAndLimitForNamedQuery(query, index, limit);
        query.setParameterNames("WORK_LOC", "WORK_DEPT", "WORK_CENTER", "ROLE", "USER_DEFINITION", "OBSOLETE_RECORD_FLAG");
        return dao.findByNamedQuery(query, UserInformationResponseModel.class);
    }

    /**
     * Paging counts in pages of limit rows: index 2 with limit 25 starts at row 50 and returns at
     * most 25 rows. A null index starts at the first row. A null limit leaves the query unpaged
     * and ignores index entirely.
     */
    private void setIndexAndLimitForNamedQuery(NamedQuery q, Integer index, Integer limit) {
        if (limit != null) {
            if (index != null) {
                q.setFirstResult(index * limit);
            }
            q.setMaxResults(limit);
        }
    }

    /**
     * Applies the identical paging rule to criteria queries through their own setFirstResult and
     * setMaxResults calls.
     */
    private void setIndexAndLimitForObjectQuery(ObjectQuery q, Integer index, Integer limit) {
        if (limit != null) {
            if (index != null) {
                q.setFirstResult(index * limit);
            }
            q.setMaxResults(limit);
        }
    }
}
