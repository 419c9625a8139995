/*
 * Holds shared string constants for the integration layer: codes for services that receive and
 * send messages, flag letters, a date pattern, location types, step actions, system names, message
 * property keys, connection types, status texts and settings keys. The class has only public
 * static final String fields and no methods. Java copies each such constant into its callers when
 * they are compiled, so a changed value reaches a caller only after that caller is rebuilt.
 * ConversionUtils.toString(Date) reads DATE_MASK to format dates.
 */
package com.alvotor.common;

/**
 * Constants for integration 
 */
public class IntegrationConstants {

    public static final String SOLUMINA_IC_USER = "SOLUMINA-IC";
    public static final String UNDERSCORE = "_";

    // ITEM RELATED SERVICES
    public static final String RECEIVE_PART_SYNC = "R_PART_SYNC";
    /**
     * Each receive code starts with "R_", and some values shorten the field name, such as ROUTG
     * for ROUTING. Code that matches on the stored text must use the value, not the field name.
     */
    public static final String RECEIVE_BOM_SYNC = "R_BOM_SYNC";
    public static final String RECEIVE_PROCESS_ROUTING_SYNC = "R_PROCESS_ROUTG_SYNC";
    public static final String RECEIVE_WO_ISSUE = "R_WO_ISSUE";
    public static final String RECEIVE_WO_OPER_SCHED_SYNC = "R_WO_OPER_SCHED";
    public static final String RECEIVE_PERSONNEL_SYNC = "R_PERSONNEL_SYNC";
    public static final String RECEIVE_LOCATION_SYNC = "R_LOCATION_SYNC";
    public static final String RECEIVE_PROCESS_ROUTING_SYNC_REPLY = "R_PROCESS_ROUTG_SYNC_REPLY";
    public static final String RECEIVE_WO_STATUS_UPDATE = "R_WO_STATUS";
    public static final String RECEIVE_MATERIAL_ISSUE = "R_MATERIAL_ISSUE";
    public static final String RECEIVE_PO_SYNC = "R_PO_SYNC";
    public static final String RECEIVE_POLINE_RECEIPT = "R_POLINE_RECEIPT";
    public static final String RECEIVE_SUPPLIER_SYNC = "R_SUPPLIER_SYNC";
    public static final String RECEIVE_EXTERNAL_DAT_COL = "R_EXTERNAL_DAT_COL";
    public static final String RECEIVE_OPER_TYPE_SYNC = "R_OPER_TYPE_SYNC";
    public static final String RECEIVE_ECN_SYNC = "R_ECN_SYNC";

    /**
     * These two receive codes keep the "R_" prefix even though they sit apart from the group
     * above.
     */
    public static final String RECEIVE_NOTIFY_CATALOG_SYNC = "R_CATALOG_NOTIFY";
    public static final String RECEIVE_TEST_SERVICE = "R_TEST_SERVICE";
    
    /**
     * Each send code starts with "S_". SEND_PROCESS_ROUTING_SYNC and RECEIVE_PROCESS_ROUTING_SYNC
     * differ only in that prefix, so the prefix alone tells the direction.
     */
    public static final String SEND_ITEM_DISPOSITION = "S_ITEM_DISPOSITION";
    public static final String SEND_PROCESS_ROUTING_SYNC = "S_PROCESS_ROUTG_SYNC";
    public static final String SEND_WO_SPLIT = "S_WO_SPLIT";
    public static final String SEND_WO_REVISION = "S_WO_REVISION";
    public static final String SEND_WO_REVISION_DELTA = "S_WO_REVISION_DELTA";
    public static final String SEND_WO_REQUEST = "S_WO_REQUEST";
    public static final String SEND_WO_ISSUE = "S_WO_ISSUE";
    public static final String SEND_WO_STATUS = "S_WO_STATUS";
    public static final String SEND_PERSONNEL_CLOCKING_SYNC = "S_PERSONNEL_CLOCKG_SYNC";
    public static final String SEND_WO_OPERATION_STATUS = "S_WO_OPER_STATUS";
    public static final String SEND_WO_UNIT_STATUS = "S_WO_UNIT_STATUS";
    
    // PLM-RELATED SERVICES
    public static final String SEND_PART_SYNC = "S_PART_SYNC";
    /**
     * Codes in this group also use "S_", and SEND_TEST_SERVICE pairs with RECEIVE_TEST_SERVICE in
     * the same way.
     */
    public static final String SEND_BOM_SYNC = "S_BOM_SYNC";
    public static final String SEND_ECN_STATUS = "S_ECN_STATUS";
    public static final String SEND_TEST_SERVICE = "S_TEST_SERVICE";

    // boolean flags
    public static final String YES = "Y";
    /**
     * YES and NO are the same letters that ConversionUtils writes for true and false and accepts
     * in getBooleanValue.
     */
    public static final String NO = "N";

    /**
     * This is the SimpleDateFormat pattern used by ConversionUtils.toString(Date). It gives a
     * two-digit month, a two-digit day and a four-digit year, then hours, minutes and seconds on a
     * 24-hour clock, so afternoon hours print as 13 or higher with no AM/PM marker. Case matters:
     * MM is the month and mm is minutes. Changing the pattern changes every string that method
     * produces.
     */
    public static final String DATE_MASK = "MM/dd/yyyy HH:mm:ss";
    public static final String NOT_APPLICABLE = "N/A";

    public static final String OPER = "OPER";
    public static final String SERIAL = "SERIAL";
    public static final String LOT = "LOT";
    public static final String DATE = "DATE";

    // Location types used for integrations.
    public static final String LOC_TYPE_LOCATION = "workLocation";
    /**
     * Location type values are camelCase, unlike most constants here, so exact-case comparisons
     * must keep that form.
     */
    public static final String LOC_TYPE_DEPARTMENT = "workDepartment";
    public static final String LOC_TYPE_CENTER = "workCenter";

    // Integration step operations or values
    public static final String WARNING = "WARNING";
    /**
     * REPLACE through CANCEL are capitalised words, while WARNING is all upper case. String.equals
     * is case-sensitive, so comparisons must match each form.
     */
    public static final String REPLACE = "Replace";
    public static final String DELETE = "Delete";
    public static final String CHANGE = "Change";
    public static final String ADD = "Add";
    public static final String CANCEL = "Cancel";

    // Environment names
    public static final String SOLUMINA = "Solumina";
    /**
     * The values here mix cases, for example WorkOrder, MES and SUPPLIER, and ERROR, DEBUG and
     * INFO belong to this group as well.
     */
    public static final String WORKORDER = "WorkOrder";
    public static final String MES = "MES";
    public static final String ERP = "ERP";
    public static final String ROUTING = "Routing";
    public static final String WORKPLAN = "WorkPlan";
    public static final String SUPPLIER = "SUPPLIER";
    public static final String ERROR = "ERROR";
    public static final String DEBUG = "DEBUG";
    public static final String INFO = "INFO";
    public static final String WINDCHILL = "Windchill";
    public static final String TEAMCENTER = "Teamcenter";
    
    // Release IDs
    public static final String RELEASE_ID_9_1 = "9_1";
    /**
     * Release IDs use underscores where a version string would have dots.
     */
    public static final String RELEASE_ID_9_4 = "9_4";

    // search properties to be used while receiving a message
    public static final String RELEASE_ID = "RELEASE_ID";
    public static final String COMPANYID = "COMPANYID";
    public static final String SERVER_USERNAME = "SERVER_USERNAME";
    public static final String SYSTEM_NAME = "SYSTEM_NAME";
    public static final String WSS_SECUREMENT_USERNAME = "WSS_SECUREMENT_USERNAME";
    public static final String CONFIGURATION = "Configuration";
    public static final String NOT_PROVIDED = "NOT_PROVIDED";
    
    // properties for reference to the particular attribute
    public static final String IS_SAME_AS_BUILD_PART ="IsSameAsBuildPart";
    public static final String ERP_ROUTING_ID = "ERPRoutingID";
    public static final String LABOR_USER = "LABOR_USER";
    public static final String NEW_PART_LIST = "NEW_PART_LIST";
    public static final String ACTION_CODE = "ACTION_CODE";
    public static final String SERVICE_NAME = "SERVICE_NAME";
    public static final String PLM_WORKFLOW = "PLM_WORKFLOW";
    
    public static final String ASYNC = "ASYNC";
    public static final String SYNC = "SYNC";
    public static final String NONE = "NONE";

    // Integration connection types
    public static final String HTTP = "HTTP";
    /**
     * HTTP_JMS is a separate string, so an equals check against "HTTP" or "JMS" does not match it.
     */
    public static final String HTTP_JMS = "HTTP_JMS";
    public static final String JMS = "JMS";
    public static final String WS = "WS";
    // Connection Status
    public static final String APPLICATION_ERROR = "APPLICATION_ERROR";
    /**
     * The first two status values join words with underscores and the rest join them with spaces,
     * so stored text must match each form exactly.
     */
    public static final String CONNECTION_ERROR = "CONNECTION_ERROR";
    public static final String EVENT_PENDING = "EVENT PENDING";
    public static final String FAILOVER_MODE = "FAILOVER MODE";
    public static final String FAILURE_TO_SEND = "FAILURE TO SEND";
    public static final String MESSAGE_PENDING = "MESSAGE PENDING";
    public static final String MESSAGE_SENT = "MESSAGE SENT";
    public static final String NEEDS_REVIEW = "NEEDS REVIEW";
    public static final String PROCESS_FAILURE = "PROCESS FAILURE";
    public static final String PROCESS_SUCCESS = "PROCESS SUCCESS";
    
    //Autotime Attendance Integration
    public static final String AUTOTIME = "AUTOTIME";
    public static final String AUTOTIME_INTEGRATION_OPTIONS = "AUTOTIME_INTEGRATION_OPTIONS";
    public static final String AUTOTIME_SERVER_USERNAME = "AUTOTIME_SERVER_USERNAME";
    public static final String AUTOTIME_6 = "AUTOTIME_6";
    public static final String AUTOTIME_7 = "AUTOTIME_7";
    public static final String AUTOTIME_HOLD = "AUTOTIME_HOLD";
    public static final String AUTOTIME_ATTENDANCE = "AUTOTIME_ATTENDANCE";
    public static final String AUTOTIME_WO_ISSUE = "AUTOTIME_WO_ISSUE";
    public static final String AUTOTIME_WO_REVISION_DELTA = "AUTOTIME_WO_REVISION_DELTA";

}
