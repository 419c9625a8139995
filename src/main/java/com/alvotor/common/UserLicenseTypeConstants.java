/*
 * Holds fixed values for the user license type alert mail: user type labels, the administrator
 * role name, a limit percentage, key names, the mail subject, a day count and report parameter
 * names, all inherited alongside SoluminaConstants.
 */
package com.alvotor.common;

/**
 * Constants used for User License Type Alert mailing functionality
 *
 */
public class UserLicenseTypeConstants extends SoluminaConstants {
	
	/**
	 * These labels contain a space, unlike the underscore-style key constants below.
	 */
	public static final String FULL_USER_TYPE = "FULL USER";
	public static final String MACHINE_USER_TYPE = "MACHINE USER";
	public static final String SUPPLIER_USER_TYPE = "SUPPLIER USER";
	
	public static final String SYS_ADMIN_ROLE = "SF$SYSTEM_ADMINISTRATION";
	
	/**
	 * A whole-number percentage, so 95 means 95 percent, not 0.95.
	 */
	public static final int LICENSE_LIMIT_PERCENTAGE = 95;
	public static final String MAX_CONCURRENT_USERS = "MaxConcurrentUsers";
	public static final String MIN_TIME = "MIN_TIME";
	public static final String JOB_START_TIMESTAMP = "JOB_START_TIMESTAMP";
	public static final String SUBJECT = "Solumina License Limit Reached";

	public static final String EMAIL_ADDRESS = "EMAIL_ADDRESS";
	
	public static final int NO_OF_DAYS_TO_GET_INFO = 30;
	
	//Report Parameters
	public static final String DATE_LIST = "DATE_LIST";
	/**
	 * Each report parameter name equals its own constant name.
	 */
	public static final String FULL_USER_COUNT_LIST = "FULL_USER_COUNT_LIST";
	public static final String MACHINE_USER_COUNT_LIST = "MACHINE_USER_COUNT_LIST";
	public static final String SUPPLIER_USER_COUNT_LIST = "SUPPLIER_USER_COUNT_LIST";
	public static final String TOTAL_COUNT_LIST = "TOTAL_COUNT_LIST";

}
