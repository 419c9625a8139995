package com.alvotor.solumina.api.service.impl;

import com.alvotor.solumina.api.dao.IUserInformationDao;
import com.alvotor.solumina.api.model.UserInformationResponseModel;
import com.alvotor.solumina.api.model.UserRoleModel;
import com.alvotor.solumina.api.service.IUserInformationService;
import com.alvotor.solumina.sfcore.domain.Roles;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * User Information service implementation.
 * 
 *
 */
@Transactional(transactionManager = "transactionManager")
@Service
public class UserInformationServiceImpl implements IUserInformationService{

	@Autowired
	private IUserInformationDao userInformationDao;
	/**
	 * Gets User Information.
	 * 
	 * @param limit
	 * @param offset
	 * @return list of User Information.
	 */
	@Override
	public List<UserInformationResponseModel> getUserInfo(Integer offset,Integer limit){
		// Offset and limit are passed straight through; any paging defaults for null values live
		// in the DAO.
		return userInformationDao.selectUserInfo(offset,limit);
	}

	/**
	 * Gets Roles Information.
	 * 
	 * @param limit
	 * @param offset
	 * @return list of User Information.
	 */
	@Override
	public List<Roles> getRolesInfo(Integer offset,Integer limit){
		return userInformationDao.selectRolesInfo(offset,limit);
	}

	/**
	 * Gets User Roles Information.
	 * 
	 * @param userId
	 * @param limit
	 * @param offset
	 * @return list of User Information.
	 */
	@Override
	public List<UserRoleModel> getUserRolesInfo(String userId,Integer offset,Integer limit){
		return userInformationDao.selectUserRolesInfo(userId, offset, limit);
	}

	/**
	 * Gets User Roles Workcenter Information.
	 * 
	 * @param workLocationId
	 * @param workDepId
	 * @param workCenterId
	 * @param limit
	 * @param offset
	 * @return list of User Information.
	 */
	@Override
	public List<UserInformationResponseModel> getUserRolesWorkCenterInfo(String workLocationId, String workDepId,
			String workCenterId, String role,Integer offset,Integer limit){
		return userInformationDao.selectUserRolesWorkCenterInfo(workLocationId,workDepId,workCenterId,role, offset, limit);
	}
}
