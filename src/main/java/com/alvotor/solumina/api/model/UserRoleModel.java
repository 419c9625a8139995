package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;

/**
 * One role granted to a user, as the server-to-server user directory returns it. The user roles
 * query fills it from column aliases of the same names (ROLE_DESC fills roleDesc).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "To display a role assigned to a user")
public class UserRoleModel extends BaseResponseModel {

	private static final long serialVersionUID = 1L;

	/**
	 * USER_ID fills setUserId and ROLE_DESC fills setRoleDesc. An alias with no matching setter is
	 * skipped.
	 */
	private String userId;

	private String role;

	/**
	 * Left out of the JSON when the role has no description.
	 */
	private String roleDesc;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getRoleDesc() {
		return roleDesc;
	}

	public void setRoleDesc(String roleDesc) {
		this.roleDesc = roleDesc;
	}
}
