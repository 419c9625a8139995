package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sffnd.dao.IUserActivityDao;
import com.alvotor.solumina.sfwid.application.IGroupJobSignOff;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sign-off of group jobs after data was collected on their units (see GroupJobSignOnOffImpl for
 * the group job user activities).
 */
public class GroupJobSignOffImpl implements IGroupJobSignOff {

	private final Log logger = LogFactory.getLog(GroupJobSignOffImpl.class);

	@Reference
	private IUserActivityDao userActivityDao;

	/**
	 * Ends the sign-on of the user to the group job that was made for a second user's data
	 * collection (the callers pass the group job number, the user and "Y"). A sign-on the user
	 * made himself is left. Without a group job nothing is done.
	 */
	public void signOffGroupJobAutomaticallyForSecondUser(String groupJobNo, String userId, String secondUserFlag) {
		// "Dummy" (NO_GROUP_JOB) marks a calculation without a group job. This is the same guard
		// as the sign-on check, so no sign-off happens without a sign-on.
		if (StringUtils.isEmpty(groupJobNo) || StringUtils.equals(groupJobNo, GroupJobSignOnOffImpl.NO_GROUP_JOB)) {
			return;
		}
		// An empty flag becomes "Y", so only sign-ons marked as a second user's are ended. The
		// returned count is only logged.
		int signedOff = userActivityDao.signOffUserActivityForGroupJob(userId, GroupJobSignOnOffImpl.GROUP_JOB, groupJobNo,
				StringUtils.defaultIfEmpty(secondUserFlag, "Y"));
		if (logger.isDebugEnabled()) {
			logger.debug(userId + " signed off group job " + groupJobNo + " (" + signedOff + " activities).");
		}
	}

	/* ---------------------------------------------------------------- methods without a caller */

	public void signOffGroupJob(String groupJobNo, String userId, String timeDuration, String chargePointCode1) {
		throw new UnsupportedOperationException("IGroupJobSignOff.signOffGroupJob has no caller");
	}

	public void signOffGroupJobOnly(String groupJobNo, String userId, String timeDuration, String chargePointCode1) {
		throw new UnsupportedOperationException("IGroupJobSignOff.signOffGroupJobOnly has no caller");
	}

	public void signOffAllOpenUserGroupJobActivities(String groupJobNo, String networkAddress, String intervalUnit) {
		throw new UnsupportedOperationException("IGroupJobSignOff.signOffAllOpenUserGroupJobActivities has no caller");
	}
}
