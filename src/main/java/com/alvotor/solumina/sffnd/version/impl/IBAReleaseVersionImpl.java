/*
 * Service that returns the release version by delegating to an injected DAO. The DAO must be set
 * through the setter before the first call, or the call throws NullPointerException.
 */
package com.alvotor.solumina.sffnd.version.impl;

import com.alvotor.solumina.sffnd.version.IIBAReleaseVersion;
import com.alvotor.solumina.sffnd.version.dao.IIBAReleaseVersionDao;

public class IBAReleaseVersionImpl implements IIBAReleaseVersion {

	private IIBAReleaseVersionDao ibaReleaseVersionDao;
	
	public String getIBAReleaseVersion() {
		return ibaReleaseVersionDao.getIBAReleaseVersion();
	}

	public IIBAReleaseVersionDao getIbaReleaseVersionDao() {
		return ibaReleaseVersionDao;
	}

	public void setIbaReleaseVersionDao(IIBAReleaseVersionDao ibaReleaseVersionDao) {
		this.ibaReleaseVersionDao = ibaReleaseVersionDao;
	}

}
