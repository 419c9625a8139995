package com.alvotor.solumina.sfcore.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.SoluminaUser;
import com.alvotor.solumina.sfcore.application.IUser;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The privileges of the signed-in user. A user's privileges are the authorities of his sign-on:
 * those granted to him directly and those of his roles (see SoluminaJdbcDaoImpl).
 */
public class UserImpl implements IUser {

	private final Log logger = LogFactory.getLog(UserImpl.class);

	/**
	 * True when the user signed in on the current thread holds the privilege; false when he does
	 * not or nobody is signed in.
	 */
	public boolean hasPrivilege(final String privilegeId) {
		SoluminaUser user = ContextUtil.getUser();
		boolean hasPrivilege = user != null && user.hasPrivilege(privilegeId);
		if (logger.isDebugEnabled()) {
			logger.debug("Privilege " + privilegeId + (hasPrivilege ? " held by " : " not held by ")
					+ (user == null ? "nobody" : user.getUsername()));
		}
		return hasPrivilege;
	}

	/* ---------------------------------------------------------------- methods without a caller */

	public String getLoggedInUsername() {
		throw new UnsupportedOperationException("IUser.getLoggedInUsername has no caller");
	}

	public void createUser(final String username, final Number typeId, final Date expiration) {
		throw new UnsupportedOperationException("IUser.createUser(3 arguments) has no caller");
	}

	public void dropUser(final String removeUser, final String processName, final String processId) {
		throw new UnsupportedOperationException("IUser.dropUser has no caller");
	}

	public void assignUserRole(final String username, final String role, final String addRemove, final String inputRowId,
			final String delRole, final String procInsert) {
		throw new UnsupportedOperationException("IUser.assignUserRole has no caller");
	}

	public void changePassword(final String oldPassword, final String newPassword, final String inputRowId) {
		throw new UnsupportedOperationException("IUser.changePassword has no caller");
	}

	public void createUser(final String username, final String password, final String companyId, final String profileId,
			final String machineId) {
		throw new UnsupportedOperationException("IUser.createUser(5 arguments) has no caller");
	}

	@Deprecated
	public void loadContextData() {
		throw new UnsupportedOperationException("IUser.loadContextData has no caller");
	}

	@Deprecated
	public String getDefaultPreference() {
		throw new UnsupportedOperationException("IUser.getDefaultPreference has no caller");
	}
}
