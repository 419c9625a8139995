package com.alvotor.common;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Product-wide constants: limits checked by the validations, the sentinel dates that stand for an
 * open start or end of an effectivity range, and the caller names used to tell a component from an
 * alternate. Feature constant classes extend it.
 * <p>
 * The dates are shared instances: compare them (equals, compareTo) but never change them.
 */
public class SoluminaConstants extends FrameworkConstants {

	/**
	 * Stands for an open end of a date range: 12/31/9999 23:59:59 in the server time zone. Callers
	 * put it in place of a missing thru date and test for it with equals or compareTo to store the
	 * open end as null again.
	 */
	public static final Date MAXIMUM_DATE = createDate(9999, Calendar.DECEMBER, 31, 23, 59, 59);

	/**
	 * Stands for an open start of a date range: 01/01/1900 00:00:00 in the server time zone.
	 */
	public static final Date MINIMUM_DATE = createDate(1900, Calendar.JANUARY, 1, 0, 0, 0);

	/** The number one, compared with plan versions and revisions. */
	public static final Integer ONE_NUMBER = Integer.valueOf(1);

	/** Maximum length of the text form of a transaction quantity, decimal point included. */
	public static final Integer TRANS_QTY_LENGTH = Integer.valueOf(15);

	/** Maximum length of a data collection value; also the scale of computed values. */
	public static final Integer MAX_DAT_COL_VALUE_LENGTH = Integer.valueOf(40);

	/** Largest calibration frequency, in days, a tool may have. */
	public static final Integer MAX_CALIBRATION_CYCLE_DAYS = Integer.valueOf(9999);

	/** Largest calibration frequency, in hours, a tool may have. */
	public static final Integer MAX_CALIBRATION_CYCLE_HOURS = Integer.valueOf(99999);

	/** Largest calibration frequency, in uses, a tool may have. */
	public static final Integer MAX_CALIBRATION_CYCLE_USES = Integer.valueOf(99999);

	/** Largest sequence number of a swim lane; it is also shown in the error message. */
	public static final Integer SWIM_LANE_LIMIT = Integer.valueOf(10000);

	/**
	 * Execution order of the END CHECKLIST item, which must come after every other item; the HOLD
	 * CHECKLIST item takes the order just below it.
	 */
	public static final Integer END_CHECKLIST_EXE_ORDER = Integer.valueOf(99999);

	/** Largest file, in megabytes, accepted as an external data collection value. */
	public static final Integer FILE_EXTERNAL_DC_SIZE_LIMIT = Integer.valueOf(10);

	/** Caller name of the component (main item) processing. */
	public static final String COMPONENT = "COMPONENT";

	/** Caller name of the processing of a component's alternate. */
	public static final String COMPONENT_ALTERNATE = "COMPONENT_ALTERNATE";

	/** Caller name of the alternates processing. */
	public static final String ALTERNATES = "ALTERNATES";

	/**
	 * Protected so feature constant classes can extend it; not meant to be created.
	 */
	protected SoluminaConstants() {
	}

	/**
	 * Builds a date at the given second, without milliseconds.
	 */
	private static Date createDate(int year, int month, int day, int hour, int minute, int second) {
		// Month is zero-based (Calendar.DECEMBER is 11) and the fields are read in the JVM's
		// default time zone, so the instant depends on the server zone; dates built under another
		// zone are not equal to these.
		Calendar calendar = new GregorianCalendar(year, month, day, hour, minute, second);
		// The millisecond is set to zero explicitly, so equals matches a date stored with whole
		// seconds.
		calendar.set(Calendar.MILLISECOND, 0);
		// The constant keeps this one Date, which is mutable; a change through any reference
		// changes it for all callers.
		return calendar.getTime();
	}
}
