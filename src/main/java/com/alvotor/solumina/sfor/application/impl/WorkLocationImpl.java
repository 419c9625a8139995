/*
 * Returns the work locations open to a user: every location for a holder of the SFOR_SYSADMIN
 * privilege, otherwise only those assigned to userId. The DAO and the privilege service both come
 * through setters and must be set before the first call.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sfor.application.IWorkLocation;
import com.alvotor.solumina.sfor.dao.IWorkLocationDao;

import java.util.LinkedList;
import java.util.List;

/**
 * This class implements the IWorkLocation interface.
 */
public class WorkLocationImpl implements IWorkLocation {
	private IWorkLocationDao workLocationDao = null;
	private IUser privilege = null;

	/**
	 * {@inheritDoc}
	 */
	public List getWorkLocation(String userId) {
		boolean hasPrivilege = privilege.hasPrivilege("SFOR_SYSADMIN");
		List workLocationlist = new LinkedList();

		if (!hasPrivilege) {
			// The DAO result replaces the starting list, so the caller gets exactly what the DAO
			// returns.
			workLocationlist = workLocationDao.selectAssignedWorkLocation(userId);
		} else {
			// userId plays no part in this branch; all locations come back.
			workLocationlist = workLocationDao.selectWorkLocation();
		}

		return workLocationlist;
	}

	/**
	 * @param aWorkLocationDao the workLocationDao to set
	 */
	public void setWorkLocationDao(IWorkLocationDao aWorkLocationDao) {
		workLocationDao = aWorkLocationDao;
	}

	/**
	 * @param aPrivilege the privilege to set
	 */
	public void setPrivilege(IUser aPrivilege) {
		privilege = aPrivilege;
	}

}
