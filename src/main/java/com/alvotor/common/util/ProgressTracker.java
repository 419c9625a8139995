package com.alvotor.common.util;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.SoluminaUser;
import com.alvotor.common.security.context.UserContext;

/**
 * Moves the progress bar of the current user's running transaction. The progress lives in the
 * user's context (progress out of progress maximum), where the asynchronous transaction service
 * reads it for the client. Without a signed-in user nothing is tracked.
 */
public class ProgressTracker {

	/**
	 * Maximum used when a transaction reports progress before setting one, so that the increments
	 * read as percent.
	 */
	private static final int PERCENT_MAXIMUM = 100;

	private ProgressTracker() {
	}

	/**
	 * Returns the progress maximum of the current transaction, or 0 when there is no user context.
	 */
	public static int getProgressMaximum() {
		UserContext context = getContext();
		return context == null ? 0 : context.getProgressMaximum();
	}

	/**
	 * Sets the progress of the current transaction, capped to 0..maximum. Passing
	 * getProgressMaximum() shows the bar as finished.
	 */
	public static void setProgress(int progress) {
		UserContext context = getContext();
		if (context != null) {
			// With a maximum of 0 the progress always stays 0.
			context.setProgress(Math.max(0, Math.min(progress, context.getProgressMaximum())));
		}
	}

	/**
	 * Adds the given percent of the maximum to the progress, never going past the maximum. A
	 * transaction that set no maximum gets one of 100 first, so the percent is added directly.
	 */
	public static void incrementProgressByGivenPercent(int percent) {
		UserContext context = getContext();
		if (context == null) {
			return;
		}
		if (context.getProgressMaximum() <= 0) {
			// A maximum of 0 or below is replaced by 100 before the step is computed.
			context.setProgressMaximum(PERCENT_MAXIMUM);
		}
		int maximum = context.getProgressMaximum();
		// The step rounds half up: maximum 250 and 10 percent give 25, maximum 50 and 3 percent
		// give 1.5, so 2. A negative percent moves the bar back, but not below 0.
		long step = Math.round(maximum * (percent / 100.0d));
		// The sum is a long, so it cannot overflow before it is clamped to the int range
		// 0..maximum.
		long progress = context.getProgress() + step;
		context.setProgress((int) Math.max(0, Math.min(progress, maximum)));
	}

	/**
	 * The context of the user signed in on this thread, or null.
	 */
	private static UserContext getContext() {
		SoluminaUser user = ContextUtil.getUser();
		return user == null ? null : user.getContext();
	}
}
