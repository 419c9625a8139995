/*
 * Decides whether a user counts as a system administrator for a work location and returns Y or N.
 * A holder of the SFOR_SYSADMIN privilege gets Y at once. Any other user gets Y only when the DAO
 * finds a work center for that user at the location id looked up from workLocation.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sfor.application.ISystemAdmin;
import com.alvotor.solumina.sfor.dao.ISystemAdminDao;

/**
 * This class implements the ISystemAdmin interface.
 */
public class SystemAdminImpl implements ISystemAdmin {
	private ISystemAdminDao systemAdminDao = null;
	private IUser privilege = null;

	/**
	 * {@inheritDoc}
	 */
	public String getSystemAdmin(String userId, String workLocation) {
		// The privilege check does not receive userId; the injected user service answers it on its
		// own.
		boolean hasPrivilege = privilege.hasPrivilege("SFOR_SYSADMIN");
		String returnValue = "Y";
		if (!hasPrivilege) {
			// The DAO is queried only without the privilege; for example, a user without the
			// privilege and with no work center at the looked-up location gets N.
			String locationId = systemAdminDao.selectLocationId(workLocation);
			boolean userWorkCentersExists = systemAdminDao.selectUserWorkCenterExists(userId, locationId);

			if (!userWorkCentersExists) {
				returnValue = "N";
			}
		}
		return returnValue;
	}

	/**
	 * @param aSystemAdminDao the systemAdminDao to set
	 */
	public void setSystemAdminDao(ISystemAdminDao aSystemAdminDao) {
		systemAdminDao = aSystemAdminDao;
	}

	/**
	 * @param aPrivilege the privilege to set
	 */
	public void setPrivilege(IUser aPrivilege) {
		privilege = aPrivilege;
	}
}
