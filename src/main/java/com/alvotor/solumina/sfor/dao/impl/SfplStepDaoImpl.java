package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.sfor.dao.ISfplStepDao;

/**
 * Step lookups of the plan (SFPL) side of the order services. No service calls them yet.
 */
public class SfplStepDaoImpl extends JdbcDaoSupport implements ISfplStepDao {

	/**
	 * Every call throws; the interface method has no working query here, so a caller added later
	 * fails at once rather than getting an empty status.
	 */
	public String selectRevisionStatus(String lPlanPtr, Number lPlanEntryId, Number lPPackageSeq, Number lPlanVersioin) {
		throw new UnsupportedOperationException("ISfplStepDao.selectRevisionStatus has no caller");
	}

	public String selectPlannedWorkLocation(String ehook_name, Number devio, Number keyscheme, Number recordSpace,
			String modifiedBy) {
		throw new UnsupportedOperationException("ISfplStepDao.selectPlannedWorkLocation has no caller");
	}
}
