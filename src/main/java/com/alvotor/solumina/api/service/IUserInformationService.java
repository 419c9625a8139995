package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.UserInformationResponseModel;
import com.alvotor.solumina.api.model.UserRoleModel;
import com.alvotor.solumina.sfcore.domain.Roles;

import java.util.List;

/**
 * Rest APIs interface for User Information.
 * 
 *
 */
public interface IUserInformationService {
	/**
	 * Gets User Information.
	 * 
	 * @param limit
	 * @param offset
	 * @return list of User Information.
	 */
	List<UserInformationResponseModel> getUserInfo(Integer offset, Integer limit);;

	/**
	 * Gets Roles Information.
	 * 
	 * @param limit
	 * @param offset
	 * @return list of User Information.
	 */
	List<Roles> getRolesInfo(Integer offset, Integer limit);;

	/**
	 * Gets User Roles Information.
	 * 
	 * @param userId
	 * @param limit
	 * @param offset
	 * @return list of User Information.
	 */
	List<UserRoleModel> getUserRolesInfo(String userId, Integer offset, Integer limit);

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
	List<UserInformationResponseModel> getUserRolesWorkCenterInfo(String workLocationId, String workDepId,
			String workCenterId, String role, Integer offset, Integer limit);

}
