/*
 * Holds the shared text keys and single-character values for corrective actions, discrepancies,
 * work orders, plan text, tools and node links. Other classes read them as plain constants. Every
 * field is a public static final constant set from a literal, and ESCAPE_CHAR is the only one that
 * is a char rather than a String. There are no methods and no state that changes. Each literal is
 * a compile-time constant, so the compiler copies its text into every class that reads it, and
 * changing a value means recompiling those classes as well.
 */
package com.alvotor.common;

/**
 * Static constants of FrameworkConstants are inherited, so code can reach them through this class
 * name too. A field declared here with the same name as one there would hide the inherited one for
 * any reference made through this class.
 */
public class IntraActionSoluminaConstants extends FrameworkConstants {
	/**
	 * Values are compared as exact text, so case counts: "Investigation" and "INVESTIGATION" are
	 * different strings under String.equals. The mixed-case words here and upper-case codes below,
	 * such as CA_VERIFY, are therefore separate keys.
	 */
	public final static String INVESTIGATION = "Investigation";
	public final static String INITIATION = "Initiation";
    public final static String CA_EFF_VER_EXE = "CA_EFF_VER_EXE";
    public final static String CA_IMP_VER_EXE = "CA_IMP_VER_EXE";
    public final static String CA_VERIFY = "CA_VERIFY";
    public final static String DISC_ITEM_CANCEL = "DISC_ITEM_CANCEL";
    /**
     * These status values use spaces, and each word starts with a capital letter. A value built
     * with underscores or in another case will not equal them.
     */
    public final static String FULLY_COMMITTED = "Fully Committed";
    /**
     * NOTIMPLEMENTED and NOT_IMPLEMENTED hold different text, "Not Implemented" with a space and
     * "Not_Implemented" with an underscore. Pick the one whose value matches the data being
     * compared.
     */
    public final static String NOTIMPLEMENTED = "Not Implemented";
    public final static String NOT_IMPLEMENTED = "Not_Implemented";
    public final static String NOT_FOUND = "Not Found";
    public final static String FULLY_IMPLEMENTED = "Fully Implemented";
    public final static String NOT_EFFECTIVE = "Not Effective";
    public final static String FULLY_EFFECTIVE = "Fully Effective";
    public final static String CANCELLED = "Cancelled";
    public final static String BRANCH_END = "Branch_End";
    public final static String CA_RELATED = "Ca_Related";
    public final static String DI_REQUIREDCA = "Di_Requiredca";
    public final static String CA_REQUESTS = "Ca_Requests";
    public final static String CA_DISPATCH = "Ca_Dispatch";
    public final static String COMMITMENT = "Commitment";
    public final static String CA_IMP_VER_AUTH = "CA_IMP_VER_AUTH";
    public final static String CA_EFF_VER_AUTH = "CA_EFF_VER_AUTH";
    public final static String IMPLEMENTATION_VERIFICATION = "ImplementationVerification";
    public final static String EFFECTIVENESS_VERIFICATION = "EffectivenessVerification";
    public final static String EFFECTIVENESS = "Effectiveness";
    /**
     * ACTION_ITEM is "ActionItem" with no space, while ACTIONITEM is "Action Item" with a space.
     * Their names and their values are spaced the other way round from each other.
     */
    public final static String ACTION_ITEM = "ActionItem";
    public final static String ACTIONITEM = "Action Item";
    public final static String ACTIVE = "ACTIVE";
    public final static String CA = "CA";
    public final static String CA_LINKED = "CA Linked";
    public final static String FACILITATOR = "Facilitator";
    public final static String SS = "SS";
    /**
     * The three text prefixes each end in a space. For example, EFF_VERIFICATION_TEXT + "3" yields
     * "Eff Verification Text 3". Trimming these values would change every string built from them.
     */
    public final static String EFF_VERIFICATION_TEXT = "Eff Verification Text ";
    public final static String IMP_VERIFICATION_TEXT = "Imp Verification Text ";
    public final static String RESOLUTION_TEXT = "Resolution Text ";
    public final static String INSERT_LINK = "INSERT_LINK";
    public final static String INSERT_FROM_DIAGRAM = "INSERT_FROM_DIAGRAM";
    public final static String DESCRIPTION = "Description";
    public final static String OMNIDOCS = "OMNIDOCS";
    public final static String REJECTED = "Rejected";
    public final static String PARTIALLY_COMMITTED = "Partially Committed";
    public final static String IMPL_PLANNING = "Impl Planning";
    public final static String VERIFYING_IMPL = "Verifying Impl";
    public final static String PARTIALLY_IMPLEMENTED = "Partially Implemented";
    public final static String EFF_PLANNING = "Eff Planning";
    public final static String VERIFYING_EFF = "Verifying Eff";
    /**
     * The value is "Partially effective", with a lower-case e. It does not follow the capitalised
     * "Fully Effective" and "Not Effective" above, so a case-sensitive match needs exactly this
     * casing.
     */
    public final static String PARTIALLY_EFFECTIVE = "Partially effective";
    public final static String IMPLEMENTATION = "Implementation";
    public final static String CA_REQUEST_SUBJECT_INSERT = "Corrective Action Request Subject Insert";
	/**
	 * Both values start with a period and an at sign, so concatenating them onto another string
	 * gives, for example, "X" + CD = "X.@CD".
	 */
	public final static String CD = ".@CD";
	public final static String OD = ".@OD";
	public final static String CA_CREATE = "Ca_Create";
	public final static String FACILITATE_CORRECTIVE_LAST_ACTION = "Facilitate Corrective LAST_ACTION";
	
	/**
	 * The value is lower case with a slash, "n/a". It is not equal to "N/A" under String.equals.
	 */
	public final static String NOTAPPLICABLE = "n/a";
	/**
	 * The view-mode values carry a "ViewModes." prefix, while VIEW_SIMPLE below has none. So
	 * VIEW_SIMPLE is not one of the values that start with "ViewModes.".
	 */
	public final static String VIEWMODES_VIEW_RO = "ViewModes.View_Ro";
	public final static String VIEWMODES_VIEW_PEND = "ViewModes.View_Pend";
	public final static String VIEWMODES_VIEW_ALT = "ViewModes.View_Alt";
	public final static String VIEWMODES_VIEW_SERIAL = "ViewModes.View_Serial";
	public final static String VIEWMODES_VIEW_SERIAL_LOT = "ViewModes.View_Serial_Lot";
	public final static String VIEWMODES_VIEW_LOT = "ViewModes.View_Lot";
	public final static String VIEWMODES_VIEW = "ViewModes.View";
	public final static String VIEWMODES_VIEW_VIEW_ADVANCED = "ViewModes.View_Advanced";
	public final static String VIEW_SIMPLE = "View_Simple";
	/**
	 * EDITMODES_EDIT_AFT is EDIT_AFT with "EditModes." in front, so "EditModes." + EDIT_AFT equals
	 * EDITMODES_EDIT_AFT.
	 */
	public final static String EDITMODES_EDIT_AFT = "EditModes.Edit_Aft";
	public final static String EDIT_AFT = "Edit_Aft";
	/**
	 * The operation values shorten "Operation" to "Oper", as in "OrderOperTextRO". The value, not
	 * the longer field name, is the text that is compared.
	 */
	public final static String ORDER_PLAN_TEXT_RO = "OrderPlanTextRO";
	public final static String ORDER_PLAN_TEXT_EXE = "OrderPlanTextExe";
	public final static String ORDER_PLAN_TEXT_EXE_SERIAL = "OrderPlanTextExeSerial";
	public final static String ORDER_PLAN_TEXT_EXE_LOT = "OrderPlanTextExeLot";
	public final static String ORDER_OPERATION_TEXT_RO = "OrderOperTextRO";
	public final static String ORDER_OPERATION_TEXT_EXE = "OrderOperTextExe";
	public final static String ORDER_OPERATION_TEXT_EXE_SERIAL = "OrderOperTextExeSerial";
	public final static String ORDER_OPERATION_TEXT_EXE_LOT = "OrderOperTextExeLot";
	public final static String ORDER_OPERATION_QA_TEXT_RO = "OrderOperQATextRO";
	public static final String ORDER_OPERATION_QA_TEXT_EXE = "OrderOperQATextExe";
	public static final String ORDER_OPERATION_QA_TEXT_EXE_SERIAL = "OrderOperQATextExeSerial";
	public static final String ORDER_OPERATION_QA_TEXT_EXE_LOT = "OrderOperQATextExeLot";
	public static final String OPART = "OPART";
	public static final String NP = "NP";
	public static final String DE = "DE";
	public static final String RTN_NODE = "Rtn Node";
	public static final String WO = "WO";
	public static final String PR = "PR";
	public static final String DI_DELETED = "DI Deleted";
	public static final String DI_CANCELLED = "DI Cancelled";
	public static final String DISC_INH_LIEN = "Disc_Inh_Lien";
	public static final String AFFECTED_QTY = "AFFECTED_QTY";
	public static final String REJECT_BUYOFF = "RejectBuyoff";
	public static final String NEW_DISCREPANCY_DESC = "New Discrepancy Desc";
	public static final String NEW_DISCREPANCY_ITEM = "New Discrepancy Item";
	public static final String CONFIG_UPDATE = "Config_Update";
	public static final String LIEN_AUTH = "Lien_Auth";
	public static final String UNIT_LIEN_AUTH = "Unit_Lien_Auth";
	public static final String INSERT_DISCREPANCY_ITEM = "Insert Discrepancy Item";
	/**
	 * These three values share the stem "Disp". DISP_UNDERSCORE + "1" equals DISP_ONE, and
	 * DISPPERCENT differs from DISP_UNDERSCORE only in its last character.
	 */
	public static final String DISPPERCENT = "Disp%";
	public static final String DISP_UNDERSCORE = "Disp_";
	public static final String DISP_ONE = "Disp_1";
	public static final String DISCREOPEN = "Discreopen";
	public static final String EXIST = "Exist";
	public static final String NEW = "New";
	public static final String EXISTING = "Existing";
	public static final String DATA_UNDERSCORE_COLLECTION = "Data_Collection";
	/**
	 * UNDERSCORE, EQUALS and GREATER_THAN, like LESS_THAN further down, are one-character strings,
	 * not chars. This lets them join other strings with + or be passed where a String is required.
	 */
	public static final String UNDERSCORE = "_";
	public static final String EQUALS = "=";
	public static final String GREATER_THAN = ">";
	/**
	 * ONE holds the two-character text "01", so ONE.equals("1") is false. Integer.parseInt(ONE)
	 * gives 1.
	 */
	public static final String ONE = "01";
	public static final String SUPPLEMENTAL = "Supplemental";
	public static final String AUTO_MOVE = "Auto_Move";
	public static final String MANUFACTURING = "Manufacturing";
	/**
	 * The field name spells "CENTRE", but the value spells "Center". The value is what any
	 * comparison uses.
	 */
	public static final String WORK_ORDER_OPERATION_USER_WORK_CENTRE = "Work Order Operations - User Work Center";
	public static final String DISC_INITIATION = "DISC_INITIATION";
	public static final String COMP_DISP_TYPE = "COMP_DISP_TYPE";
	public static final String DUMMY = "Dummy";
	public static final String NEW_WORK_ORDER = "New Work Order";
	public static final String EXISTING_WORK_ORDER = "Existing Work Order";
	public static final String TMP = "Tmp";
	/**
	 * This value is entirely lower case, so a case-sensitive search finds it only when the text
	 * matches in the same case.
	 */
	public static final String INVALID_LOB_LOCATOR_SPECIFIED = "invalid LOB locator specified";
	public static final String PLAN_STEP_QA_TEXT = "PlanStepQAText";
	public static final String PLAN_OPER_QA_TEXT = "PlanOperQAText";
	public static final String IMAGE = "Image";
	public static final String ORDER_REV_COMPARE = "Order Rev Compare";
	public static final String PLAN_REV_COMPARE = "Plan Rev Compare";
	public static final String OPER_ONLY_COMPARE = "Oper_Only_Compare";
	public static final String SUPPRESS_HIST = "Suppress Hist";
	public static final String SLIDE_EDIT = "Slide_Edit";
	public static final String EXP = "Exp";
	public static final String DAYS = "Days";
	public static final String HOURS = "Hours";
	public static final String CALIBRATE = "Calibrate";
	public static final String USES = "Uses";
	public static final String DRAWINGS = "Drawings";
	public static final String PLANNING_TEXT = "Planning Text";
	public static final String OUT_OF_SERVICE = "Out Of Service";
	public static final String SEQUENTIAL = "Sequential";
	public static final String RELATIVELY = "Relatively";
	public static final String LESS_THAN = "<";
	public static final String IN_REPAIR = "In Repair";
	public static final String AFTER_OPERATION = "After Operation";
	public static final String BEFORE_OPERATION = "Before Operation";
	public static final String EXPIRED = "Expired";
	public static final String EXTEND_CALIBRATON = "Extend_Calibraton";
	public static final String TOOL_DC = "Tool_Dc";
	public static final String OBJECT_ID = "Object_Id";
	public static final String MISSING = "Missing";
	public static final String BREAK_AND_RELINK = "Break and relink";
	public static final String SEQUENTIAL_UNLINKED = "Sequential Unlinked";
	public static final String AS_SELECTED = "As Selected";
	public static final String UNLINKED = "Unlinked";
	public static final String DATE_TIME_MASK = "DateTimeMask";
	/**
	 * The value "Mmobj_Slide_Auth" does not read like the field name, so search for the value when
	 * tracing where it is used.
	 */
	public static final String SLIDE_AUTHENTICATION = "Mmobj_Slide_Auth";
	public static final String ALTERATION_OPER = "Alteration_Oper";
	public static final String DISC_WO_PR = "Disc_Wo_Pr";
	public static final String MFI_PLG_PLAN_IMAGE_CREATE = "MFI_PLG_PlanImageCreate";
	public static final String WID = "Wid";
	public static final String UDV_CREATE = "Udv_Create";
	public static final String SERVICE = "Service";
	public static final String MAINTENANCE = "Maintenance";
	public static final String NOTHING = "Nothing";
	public static final String OFD = "Ofd";
	public static final String TECH_TYPE = "Tech";
	public static final String TECH2_TYPE = "Tech2";
	/**
	 * BREAK_EXISTING_NODE_LINKS is a prefix of
	 * BREAK_EXISTING_NODE_LINKS_AND_RELINK_WITH_NEW_NODES. A startsWith test against the shorter
	 * value would be true for both, while equals tells them apart.
	 */
	public static final String BREAK_EXISTING_NODE_LINKS = "Break existing node links";
	public static final String DO_NOT_BREAK_EXISTING_LINKS = "Do not break existing links";
	/**
	 * The two "Relatively Position" values differ only in their last word, "Linked" or "Unlinked".
	 * Their text also differs from the shorter RELATIVELY, SEQUENTIAL_UNLINKED and UNLINKED values
	 * above.
	 */
	public static final String RELATIVELY_POSITION_TO_THEMSELF_AND_LINKED = "Relatively Position to themself and Linked";
	public static final String RELATIVELY_POSITION_TO_THEMSELF_AND_UNLINKED = "Relatively Position to themself and Unlinked";
	/**
	 * The value "Do not break" is a prefix of DO_NOT_BREAK_EXISTING_LINKS. So "Do not break
	 * existing links".startsWith(DO_NOT_BREAK_DCAPS) is true, and only equals separates the two.
	 */
	public static final String DO_NOT_BREAK_DCAPS = "Do not break";
	public static final String BREAK_EXISTING_NODE_LINKS_AND_RELINK_WITH_NEW_NODES = "Break existing node links and relink with new nodes";
	public static final String RIGHT = "Right";
	public static final String DOWN = "Down";
	public static final String CLAIM = "Claim";
	public static final String RELEASE = "Release";
	public static final String WORKORDER = "Workorder";
	public static final String DISABLE = "Disable";
	/**
	 * ACCEPTALL is "AcceptAll", and ACCEPT_ALL further down is "Accept_All". The two do not equal
	 * each other.
	 */
	public static final String ACCEPTALL = "AcceptAll";
	public static final String PARTIAL = "Partial";
	public static final String ENABLE = "Enable";
	public static final String IMPLICIT_SKIPPED = "Implicit_Skipped";
	public static final String ORDER_TEXT = "Order Text";
	public static final String ORDER_TYPE = "Order Type";
	public static final String DATA_COLLECTION_OVERRIDE = "Data_Collection_Override";
	/**
	 * The three skip values join their words with a hyphen, not the underscore used by most keys
	 * here. An example is "Tool-Skip" against OVERRIDE_SKIP's "Override_Skip".
	 */
	public static final String TOOL_SKIP = "Tool-Skip";
	public static final String PART_SKIP = "Part-Skip";
	public static final String DC_SKIP = "Dc-Skip";
	public static final String ACCEPT_DIFFERENCES = "Accept Differences";
	public static final String ACCEPT_DDL_CHANGE = "Accept Ddl Change";
	public static final String ORDER_DIFFERENT = "Order_Different";
	public static final String FIXED_DIFFERENCES = "Fixed Differences";
	public static final String IMPLICIT = "Implicit";
	public static final String BASELINE = "Baseline";
	public static final String INSP = "Insp";
	public static final String AUTOMATIC = "Automatic";
	public static final String OVERRIDE = "Override";
	public static final String OVERRIDDEN = "Overridden";
	public static final String NOTIFY_OF_OPTIONAL_DC_IMPLICITLY_SKIPPED = "Notify_Of_Optional_Dc_Implicitly_Skipped";
	public static final String ADV = "Adv";
	public static final String SUP = "Sup";
	public static final String ACCEPT_ALL = "Accept_All";
	public static final String OVERRIDE_TOOL_DATA_COLLECTION = "Override Tool Data Collection";
	public static final String SIMP_DISC = "Simp_Disc";
	public static final String CALIBRATION_USE_FLAG = "Calibration_Use_Flag";
	public static final String QA_PR = "Qa_Pr";
	public static final String WID_BUYOFF = "Wid_Buyoff";
	public static final String WID_DATCOL = "Wid_Datcol";
	public static final String PLG_BUYOFF = "Plg_Buyoff";
	public static final String PLG_DATCOL = "Plg_Datcol";
	/**
	 * The three instruction values are INSTRUCTIONS + "." + a suffix. For example, INSTRUCTIONS +
	 * ".Stdoper" equals INSTRUCTIONS_STDOPER, so a startsWith(INSTRUCTIONS) test matches all four.
	 */
	public static final String INSTRUCTIONS_PRPLGINSTRUCTIONS = "Instructions.Prplginstructions";
	public static final String INSTRUCTIONS_STDOPER = "Instructions.Stdoper";
	public static final String INSTRUCTIONS_MFGINSTRUCTIONS = "Instructions.Mfginstructions";
	public static final String CONFIRM_DECISION_DELETION = "Confirm Decision Deletion";
	public static final String CONFIRM_RETURN_DELETION = "Confirm Return Deletion";
	public static final String INSTRUCTIONS = "Instructions";
	public static final String SUCC_NODE_ID = "Succ_Node_Id";
	public static final String PRED_NODE_ID = "Pred_Node_Id";
	public static final String MOVE_COPY_NODES = "Move_Copy_Nodes";
	public static final String COPY_NODES = "Copy_Nodes";
	public static final String LINKS_TAB = "Links_Tab";
	public static final String MOVE_LINK = "Move_Link";
	public static final String MOVE = "Move";
	public static final String OPER_LIST = "Oper_List";
	public static final String FROM_LIST = "From_List";
	public static final String MOVE_NODES = "Move_Nodes";
	public static final String INSERT_OPER = "Insert_Oper";
	/**
	 * U+00AD is the Unicode soft hyphen, which is often not drawn when text is displayed. A string
	 * can hold it while looking unchanged on screen.
	 */
	public static final char ESCAPE_CHAR = '\u00AD';
	/**
	 * Holds the same code point as ESCAPE_CHAR, but as a String, so
	 * String.valueOf(ESCAPE_CHAR).equals(SEPERATOR_CHAR) is true. Changing one without the other
	 * would make them differ.
	 */
	public static final String SEPERATOR_CHAR = "\u00AD";
	public static final String OVERRIDE_SKIPPED_TOOL_DATA_COLLECTION = "Override Skipped Tool Data Collection";
	public static final String OVERRIDE_SKIP = "Override_Skip";
	public static final String ACTIVITY = "Activity";
	/**
	 * Both values are capitalised words, "Yes" and "No", so they do not equal "YES", "Y" or a
	 * Boolean under equals.
	 */
	public static final String YES_TEXT = "Yes";
	public static final String NO_TEXT = "No";
}
