/*
 * Builds the user detail response and answers role and skill lookups for a user id. getUserDetails
 * loads the User entity by its userid through the generic Hibernate DAO, builds the response from
 * it, attaches certificates, then asks the locale service for locale settings, which may write
 * default locale rows and update the session and cached API context as a side effect. Role and
 * skill lookups go straight to their DAOs and reshape the rows.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.solumina.api.dao.IUserDao;
import com.alvotor.solumina.api.model.SoluminaUserDetailResponseModel;
import com.alvotor.solumina.api.model.UserLocaleModel;
import com.alvotor.solumina.api.service.IUserLocaleService;
import com.alvotor.solumina.api.service.IUserService;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfcore.dao.IRoleDao;
import com.alvotor.solumina.sffnd.domain.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bull.javamelody.MonitoredWithSpring;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(transactionManager = "transactionManager")
public class UserServiceImpl implements IUserService {

    @Autowired
    @Qualifier("hibernateDAO")
    private DAO dao;
    
    @Autowired
    private IRoleDao roleDao;

    @Autowired
    private IUserDao userDao;
    
    @Autowired
    private IUserLocaleService userLocaleService;

    @SuppressWarnings("unchecked")
    @Override
    @MonitoredWithSpring
    public SoluminaUserDetailResponseModel getUserDetails(String userId,String language,Long offSet) {
        ObjectQuery q = new ObjectQuery(User.class);
        q.add(q.eq("userid", userId));
        // Takes the first matching user; a userId with no match makes get(0) throw instead of
        // returning an empty response.
        User user = (User) dao.select(q).get(0);
        SoluminaUserDetailResponseModel userDetail = SoluminaUserDetailResponseModel.buildResponseModelFromUser(user);
        List<Map<String, Object>> certificates = userDao.getCerts(userId);
        // Certificates are left unset when the DAO returns null or an empty list.
        if (CollectionUtils.isNotEmpty(certificates)) {
            userDetail.setUserCertificates(certificates);
        }
        //set User Locale settings
        setUserLocalSettings(user, language, offSet, userDetail);
        
        return userDetail;
    }

    /**
     * setting user locale model response
     */
    private void setUserLocalSettings(User user, String language, Long offSet, SoluminaUserDetailResponseModel userDetail) {
        // Uses the loaded entity's userid, and passes the language and offset through unchanged
        // for the en-US fallback and transaction offset.
        UserLocaleModel userLocaleModel = userLocaleService.getUserLocaleSettings(user.getUserid(), language, offSet);
        userDetail.setUserLocaleModel(userLocaleModel);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getUserRoles(String userId) {
        List<Map<String, Object>> userRolesList = roleDao.getRoles(userId);
        List<String> finalResList = new ArrayList<>();
        // Keeps the DAO's row order and adds one entry per row, so duplicate roles stay
        // duplicated.
        userRolesList.stream().forEach(roleMap -> {
            finalResList.add((String) roleMap.get("ROLE")); //ROLE is the key based on the role result map returned by DAO call
        });
        return finalResList;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, Object> getUserSkills(String userId) {
        List<String> userSkills = userDao.getSkills(userId);
        // The result always has exactly two keys, "userId" and "userSkills", even when the skill
        // list is empty.
        Map<String, Object> finalResult = new HashMap<String, Object>();
        finalResult.put("userId", userId);
        finalResult.put("userSkills", userSkills);
        return finalResult;
    }

}
