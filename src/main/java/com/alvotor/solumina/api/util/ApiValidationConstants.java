/*
 * Holds string keys used when reading Bean Validation results, plus integer limits named after
 * record fields. BaseRestController compares FieldError codes with NOTNULL and SIZE, and it reads
 * the @Size attribute named by MAX. The int values are compile-time constants, so they can serve
 * as annotation attributes such as @Size(max = ...); getFieldMaxSize then reports that max back in
 * validation messages.
 */
package com.alvotor.solumina.api.util;

public class ApiValidationConstants {

    /**
     * A constraint annotation can carry one of these ids as its message; a message without braces
     * is left as it is, so getValidationMessages hands it to IMessage.buildMessage as the message
     * id.
     */
    public final static String SIZE_ERROR_MSGID = "MFI_85703AFA9743473FB3223E14DDC8D9B8";
    public static final String NOTNULL_ERROR_MSGID = "MFI_50300";

    /**
     * Must equal the simple names of the NotNull and Size constraint annotations, because Spring
     * reports a Bean Validation failure with that name as the FieldError code. The match is exact
     * and case-sensitive, so any difference sends the error to the generic message branch.
     */
    public static final String NOTNULL = "NotNull";
    public static final String SIZE = "Size";
    public static final String MAX = "max";

    /**
     * Each int below is a separate constant even where names and values coincide. For example,
     * INSP_ORDER_ID and INSPECTION_ORDER_ID are both 40, so changing one leaves the other as it
     * is.
     */
    public static final int ACTION = 20;
    public static final int AS_WORKED_BOM_ID = 40;

    public static final int BUYOFF_CERT = 30;
    public static final int BUYOFF_ID = 40;
    public static final int BUYOFF_STATUS = 20;
    public static final int BUYOFF_TITLE = 255;
    public static final int BUYOFF_TYPE = 20;

    public static final int DC_COMMENTS = 255;
    public static final int PART_COMMENTS = 255;
    public static final int TOOL_COMMENTS = 255;
    public static final int BUYOFF_COMMENTS = 4000;

    public static final int COMP_PART_TITLE = 255;
    public static final int CUSTOMER = 40;

    public static final int DAT_COL_CERT = 30;
    public static final int DAT_COL_ID = 40;
    public static final int DAT_COL_TITLE = 255;
    public static final int DAT_COL_TYPE = 50;

    public static final int DC_CERTIFICATION = 30;
    public static final int DC_TITLE = 255;
    public static final int DC_TYPE = 50;
    public static final int DC_VALUE = 4000;

    public static final int DESCRIPTION = 255;

    public static final int DISC_ID = 40;
    public static final int DISC_LINE_TITLE = 4000;
    public static final int DISCREPANCY_ID = 40;
    public static final int DISC_TYPE = 30;
    public static final int DISC_WORK_FLOW = 66;

    public static final int SERIAL_FLAG = 1;
    public static final int LOT_FLAG = 1;
    public static final int OPTIONAL_FLAG = 1;
    public static final int EXPIRY_FLAG = 1;
    public static final int CROSS_ORDER_FLAG = 1;
    public static final int UOM_FORMAT = 30;

    public static final int GROUP_JOB_NO = 40;

    public static final int HOLD_ID = 40;
    public static final int HOLD_REF1 = 255;
    public static final int HOLD_REF2 = 255;
    public static final int HOLD_REF3 = 255;
    public static final int HOLD_REF4 = 255;
    public static final int HOLD_REF5 = 255;
    public static final int HOLD_TYPE = 30;

    public static final int INSPECTION_ORDER_ID = 40;
    public static final int INSPECTION_ORDER_NO = 40;
    public static final int ITEM_SUBTYPE = 40;
    public static final int EXPECTED_LOCATION = 40;

    public static final int SIGN_ON_TYPE = 20;
    public static final int LABOR_SIGN_ON_TYPE = 30;
    public static final int ITEM_ID = 40;

    public static final int LOT_ID = 40;
    public static final int LOT_NO = 40;
    public static final int LOWER_LIMIT = 80;

    public static final int NOTE_ID = 40;
    public static final int NOTES = 4000;
    public static final int NOTE_STATUS = 20;
    public static final int NOTE_TEXT = 4000;
    public static final int NOTE_TITLE = 255;
    public static final int NOTE_TYPE = 30;

    public static final int OPER_NO = 10;
    public static final int ORDER_ID = 40;
    public static final int ORDER_NO = 40;

    public static final int PART_ACTION = 10;
    public static final int PART_CHANGE = 10;
    public static final int PART_DAT_COL_ID = 40;
    public static final int PART_NO = 50;

    public static final int REF_DES = 30;
    public static final int REF_ID = 40;
    public static final int REF_TYPE = 30;
    public static final int REMOVE_ACTION = 90;
    public static final int RESULT_ID = 40;

    public static final int SECURITY_GROUP = 50;
    public static final int SERIAL_ID = 40;
    public static final int SERIAL_NO = 40;
    public static final int SERIAL_OPER_STATUS = 20;
    public static final int SERIAL_STATUS = 20;
    public static final int SPOOL_FLAG = 1;
    public static final int STD_DAT_COL_ID = 50;
    public static final int STEP_NO = 10;
    public static final int STEP_TITLE = 255;
    public static final int STOP_TYPE = 30;
    public static final int SUPPLIER = 40;

    public static final int TAG_TYPE = 30;
    public static final int TARGET_VALUE = 80;
    public static final int TEXT_TYPE = 20;
    public static final int TOOL_CHANGE = 10;
    public static final int TOOL_DAT_COL_ID = 40;
    public static final int TOOL_ID = 40;
    public static final int TOOL_NUMBER = 50;
    public static final int TOOL_TITLE = 255;

    public static final int UOM = 10;
    public static final int UPPER_LIMIT = 80;
    public static final int USER_ID = 50;
    public static final int USERNAME = 50;

    public static final int STAGING_LOCATION = 40;

    public static final int SPOOL_NO = 40;
    public static final int SKILL_CATEGORY = 30;

    public static final int CREW_NAME = 90;
    public static final int CREW_WORK_CENTER = 30;
    public static final int CREW_ASGND_CENTER_ID = 40;
    public static final int UPDT_USER_ID = 50;
    public static final int LAST_ACTION = 20;

    //Supplemental Operations
    public static final int SUPP_OPER_NO = 10;
    public static final int SUPP_OPER_TITLE = 255;
    public static final int PART_TITLE = 255;
    public static final int SUPP_OPER_STATUS = 20;
    /**
     * SUPP_CREW_STATUS is 8, while every other status limit here is 20, so a status that fits the
     * other fields can still be rejected here.
     */
    public static final int SUPP_CREW_STATUS = 8;

    public static final int FIRST_NAME = 30;
    public static final int LAST_NAME = 30;
    public static final int FULL_NAME = 90;
    public static final int EMAIL = 250;

    //users
    public static final int LOCALE_USER_ID = 50;

    /**
     * Id and name limits differ, as do the plain and assigned variants: WORK_CENTER_ID is 30 but
     * ASGND_WORK_CENTER_ID is 40.
     */
    public static final int WORK_CENTER_ID = 30;
    public static final int WORK_CENTER_NAME = 40;
    public static final int WORK_DEPT_NAME = 30;
    public static final int WORK_DEPT_ID = 40;
    public static final int WORK_LOC_ID = 40;
    public static final int WORK_LOC_NAME = 20;

    //Roles
    public static final int ROLE = 80;
    public static final int ROLE_DESC = 255;

    //Common
    public static final int STYPE = 32;

    // Operation views
    public static final int INSP_ORDER_ID = 40;
    public static final int OPER_VIEW_ITEM_TYPE = 30;
    public static final int OPER_VIEW_ITEM_SUBTYPE = 80;
    public static final int PROGRAM = 30;

    public static final int ORIG_ORDER_ID = 40;
    public static final int OPER_VIEW_OPER_TITLE = 255;
    /**
     * Similar names can carry very different limits, since SECURITY_GROUP is 50 but this one is
     * 4000; choose the constant for the exact context.
     */
    public static final int OPER_VIEW_SECURITY_GROUP = 4000;
    public static final int SPLIT_FROM_ORDER_ID = 40;
    public static final int END_UNIT_NO = 30;
    public static final int END_UNIT_TYPE = 30;
    public static final int ORDER_TYPE = 30;
    public static final int ORDER_STATUS = 20;
    public static final int ORDER_HOLD_STATUS = 20;
    public static final int OPER_STATUS = 20;
    public static final int OPER_TITLE = 255;
    public static final int OPER_HOLD_STATUS = 20;
    public static final int ASGND_WORK_LOC = 40;
    public static final int ASGND_WORK_DEPT = 30;
    public static final int ASGND_WORK_CENTER = 30;
    public static final int ASGND_WORK_LOC_ID = 40;
    public static final int ASGND_WORK_DEPT_ID = 40;
    public static final int ASGND_WORK_CENTER_ID = 40;


    //Labor
    public static final int COMPANY = 40;
    public static final int ADDRESS = 120;
    public static final int CITY = 50;
    public static final int STATE = 2;
    public static final int ZIPCODE = 10;
    public static final int COUNTRY_CODE = 3;

    //Error
    public static final int ERROR_ID = 40;
    public static final int ERROR_TEXT = 1024;
    
    //Item
    public static final int OBJECT_TAG = 50;
    public static final int OBJECT_REV = 22;
    public static final int ILLUSTRATION_STATUS = 20;
    public static final int SOURCE_TYPE = 20;
    /**
     * OBJECT_ID is 20, half the 40 used by most other *_ID constants.
     */
    public static final int OBJECT_ID = 20;
}
