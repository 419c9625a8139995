/*
 * Declares user and role reads: users, roles, one user's roles, and users filtered by location,
 * department, work center and role. Every method takes index and limit paging arguments.
 */
package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.api.model.UserInformationResponseModel;
import com.alvotor.solumina.api.model.UserRoleModel;
import com.alvotor.solumina.sfcore.domain.Roles;

import java.util.List;

public interface IUserInformationDao {

    List<UserInformationResponseModel> selectUserInfo(Integer index, Integer limit);

    List<Roles> selectRolesInfo(Integer index, Integer limit);

    List<UserRoleModel> selectUserRolesInfo(String userId, Integer index, Integer limit);

    List<UserInformationResponseModel> selectUserRolesWorkCenterInfo(String location, String department, String workCenter, String role, Integer index, Integer limit);

}
