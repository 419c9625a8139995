package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.IUserActivityDao;
import com.alvotor.solumina.sfwid.application.IGroupJobSignOnOff;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Sign-on checks of group jobs for data collected on the units of a group job.
 * <p>
 * A user works on a group job while he has an ACTIVE user activity of type GROUP_JOB for it
 * (IUserActivityDao: selectUserActivityExistsForGroupJob(user, "GROUP_JOB", group job number),
 * signOnUserActivityForGroupJob(user, "GROUP_JOB", group job number, "ACTIVE", second user flag,
 * null), signOffUserActivityForGroupJob(user, "GROUP_JOB", group job number, second user flag)).
 * </p>
 */
public class GroupJobSignOnOffImpl implements IGroupJobSignOnOff {

	/** The activity type of a group job sign-on. */
	static final String GROUP_JOB = "GROUP_JOB";

	/** A group job number the data collection uses for a calculation without a group job. */
	static final String NO_GROUP_JOB = "Dummy";

	/** User %1 is not signed on to group job %2. */
	private static final String NOT_SIGNED_ON = "MFI_GROUP_JOB_NOT_SIGNED_ON";

	@Reference
	private IMessage message;

	@Reference
	private IUserActivityDao userActivityDao;

	/**
	 * Checks that the current user is signed on to the group job before he collects data on its
	 * units. When the data is collected by a second user (the callers pass "Y" then), that user is
	 * signed on for the time of the collection instead (the sign-on is marked as a second user's,
	 * and IGroupJobSignOff.signOffGroupJobAutomaticallyForSecondUser ends it). Without a group job
	 * there is nothing to check.
	 */
	public void groupJobValidateIfNotSigonOnOrSignOnForSecondUser(String groupJobNo, String secondLoginUser) {
		// Same guard as the automatic sign-off: an empty number or "Dummy" (NO_GROUP_JOB) means
		// there is no group job to check.
		if (StringUtils.isEmpty(groupJobNo) || StringUtils.equals(groupJobNo, NO_GROUP_JOB)) {
			return;
		}
		String userId = ContextUtil.getUsername();
		// Any existing sign-on of the user to this group job is enough, whether the user made it
		// or it was made for a second user.
		if (userActivityDao.selectUserActivityExistsForGroupJob(userId, GROUP_JOB, groupJobNo)) {
			return;
		}
		// The flag is compared case-insensitively with "Y". Any other value, null included, leads
		// to the NOT_SIGNED_ON error.
		if (StringUtils.equalsIgnoreCase(secondLoginUser, "Y")) {
			// The sign-on is ACTIVE and flagged "Y". The automatic sign-off matches on that flag,
			// so it ends this sign-on and leaves the user's own.
			userActivityDao.signOnUserActivityForGroupJob(userId, GROUP_JOB, groupJobNo, "ACTIVE", "Y", null);
			return;
		}
		message.raiseError(NOT_SIGNED_ON, userId, groupJobNo);
	}

	/* ---------------------------------------------------------------- methods without a caller */

	public void groupJobSignOnOff(String groupJobNo, String userId, String category, String compFactory, String status,
			String status2) {
		throw new UnsupportedOperationException("IGroupJobSignOnOff.groupJobSignOnOff has no caller");
	}

	public Map<String, Object> selectGroupJobSignOnOffInfo(String groupJobNo, String instructioncode) {
		throw new UnsupportedOperationException("IGroupJobSignOnOff.selectGroupJobSignOnOffInfo has no caller");
	}
}
