/*
 * Builds the change-log views shown for discrepancy items, corrective actions and inspection
 * definition revisions. Each public getter reads raw log rows through the change-log DAO.
 * getFormattedChangeLogList then regroups those rows into ordered maps: a header row carrying
 * user, time, action and level path, followed by one data row per changed column. Each data row
 * has a readable label from changeLogFieldNameMap, client-formatted dates and locale numbers.
 * Discrepancy items also reduce each burst of text edits to its first old text and last new text,
 * and sort the whole list by CHANGE_SEQ. Separate helpers wrap stored discrepancy text in display
 * markup and strip embedded image tags from CA old and new text; collaborators arrive through
 * setters and are the only state kept in fields.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.application.IChangeLog;
import com.alvotor.solumina.sfsqa.dao.IChangeLogDao;
import com.alvotor.solumina.sfwid.application.IAssemble;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.FastDateFormat;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Result rows are maps keyed by log column names such as CHG_LOG_ID, TIME_STAMP, LEVEL1 to LEVEL5,
 * COLUMN_NAME, OLD_VALUE, NEW_VALUE and CHANGE_SEQ. ListOrderedMap is used for them so keys
 * iterate in the order they are put, while internal scratch maps use HashMap.
 */
public class ChangeLogImpl implements IChangeLog {

    /**
     * Source of the raw discrepancy-item, discrepancy-text, CA and inspection-definition log rows;
     * every getter goes through it, so it must be set before any of them is called.
     */
    private IChangeLogDao changeLogDao = null;
    /**
     * Used only to turn the new value of a CA_ID change into a link inside the formatted list.
     */
    private IEvent event = null;
    private IParameters parameters = null;
    /**
     * Shifts parsed dates to the client time zone, both in getClientFormatDate and in
     * parseLogValueToClientLocale.
     */
    private IDateUtils dateUtils = null;
    /**
     * Receives the error raised when a date-column value matches neither of the two stored date
     * patterns.
     */
    private IMessage message = null;
    /**
     * Expands text objects in discrepancy text before that text is wrapped in display markup.
     */
    private IDiscrepancy discrepancy = null;
    /**
     * Provides a discrepancy's instruction type, which switches column labels, and the disposition
     * text type used to tag work instruction text.
     */
    @Reference
    private IDiscrepancyDao discrepancyDao = null;
    /**
     * Expands text objects in CA old and new text; unlike the other collaborators it has no setter
     * in this class.
     */
    @Reference
    private IAssemble assemble = null;
    /**
     * Parse failures in parseLogValueToClientLocale are logged here at info level and otherwise
     * swallowed.
     */
    private Log logger = LogFactory.getLog(getClass());

    /**
     * We also want a list which maps the change log columns to the field names
     *
     * @return Map
     */
    public Map changeLogFieldNameMap() {

        // A new HashMap is built on every call, so each caller gets its own mutable copy. When the
        // same key is put twice below, the later put wins, which decides the final label of
        // several keys.
        Map fieldNameMap = new HashMap();

        // Keys are raw COLUMN_NAME values from the log rows and values are the labels shown in the
        // COLUMN_NAME field of the formatted rows; a column with no entry resolves to null.
        fieldNameMap.put("ADDITIONAL_COMMENTS", "Additional Comments"); // CA
        fieldNameMap.put("AFFECTED_QTY", "Affected Qty"); // DISC(RETURN_ORDER_QTY),
        // NP_DISC(DISPOSITION_QTY)
        fieldNameMap.put("ALT_ID", "Alteration Id"); // ROUTE - CHANGE_ORDER_ALT
        fieldNameMap.put("APPEND_TO_OPER_NO", "Appended to Oper No");
        fieldNameMap.put("APPEND_TO_STEP_NO", "Appended to Section");
        fieldNameMap.put("ASSEMBLY_DWG_NO", "Assembly Dwg No"); // TECH_DATA -
        // TD_ASSEMBLY_TEMPLATE
        fieldNameMap.put("ASSIGNED_TO_USERID", "Assigned to"); // DISC_TASK
        fieldNameMap.put("AUTO_UPDATE_TO_IMPLEMENTED", "Auto Implemented?"); // DISC_TASK
        fieldNameMap.put("AVAILABL_DATE_PERFORM_WORK",
                "Availability of Personnel to Perform Work"); // NP_DISC
        fieldNameMap.put("AVAILABL_DATE_REPLACEMENT_PART",
                "Availability of Replacement Parts"); // NP_DISC
        fieldNameMap.put("BUYOFF_CERT", "Buyoff Certificate"); // DISC_LINE
        fieldNameMap.put("BUYOFF_TITLE", "Buyoff Title"); // DISC_LINE,
        // SI_DISC_LINE
        fieldNameMap.put("BUYOFF_TYPE", "Buyoff Type"); // DISC_LINE,
        // SI_DISC_LINE
        fieldNameMap.put("CALC_DC_FLAG", "Calculated DC?"); // INSP_ITEM
        fieldNameMap.put("CA_CAUSE_OVERRIDE_FLAG",
                "Override Cause/Defect from CA?");
        fieldNameMap.put("CA_FLAG", "CA Flag"); // DISC_LINE
        // CA_ID rows are also rewritten in getFormattedChangeLogList, where their new value
        // becomes a link to the CA's own change log.
        fieldNameMap.put("CA_ID", "CA ID");
        // CA_NOTES is special-cased throughout: its level text moves from the header row to the
        // data row, and its OLD_VALUE and NEW_VALUE are blanked so only the text values remain.
        fieldNameMap.put("CA_NOTES", "CA Request Notes"); // CA_REQUEST
        fieldNameMap.put("CAUSE_TYPE", "Cause"); // DISC_LINE, SI_DISC_LINE
        fieldNameMap.put("CHARGE_CODE", "Resp. Charge Code"); // DISC_LINE,
        // SI_DISC_LINE
        fieldNameMap.put("COMP_DISP_TYPE", "Component Disposition"); // ASSEMBLY
        // The CRITERIA label is reused for DISC_LINE_TITLE when a discrepancy item's instruction
        // type is SQA, so changing it changes that label too.
        fieldNameMap.put("CLASSIFICATION", "Classification"); //E_INST / ENG_INST_STEP
        fieldNameMap.put("CRITERIA", "Criteria");// E_INST / ENG_INST_STEP
        fieldNameMap.put("CROSS_ORDER_FLAG", "Cross Order?"); // DISC
        fieldNameMap.put("CUST_DESC", "Customer Description");
        // Overwritten further down by the corrective action entry for the same key, so the label
        // actually returned for CUST_ID is "Affected Customers".
        fieldNameMap.put("CUST_ID", "Customer ID");
        fieldNameMap.put("CUST_NOTIF_FLAG", "Notify Customer?"); // DISC_LINE
        fieldNameMap.put("CUSTOMER_REF_NO", "Customer Ref No"); // SI_DISC_LINE
        fieldNameMap.put("DEFECT_COUNT", "Defect Count"); // INSP_ITEM
        fieldNameMap.put("DEFECT_TYPE", "Defect"); // DISC_LINE, SI_DISC_LINE
        fieldNameMap.put("DESCRIPTION", "Description"); // CHECKLIST ITEM
        fieldNameMap.put("DAT_COL_CERT", "Required Cert"); // INSP_ITEM
        fieldNameMap.put("DAT_COL_TITLE", "Data Collection Title"); // INSP_ITEM
        fieldNameMap.put("DAT_COL_TYPE", "Data Collection Type"); // INSP_ITEM
        fieldNameMap.put("DAT_COL_UOM", "Data Collection UOM"); // INSP_ITEM
        fieldNameMap.put("DISC_CATEGORY", "Discrepancy Category"); // DISC_LINE,
        // SI_DISC_LINE
        fieldNameMap.put("DISC_LINE_STATUS", "Disc Item Status"); // DISC
        fieldNameMap.put("DISC_LINE_TITLE", "Discrepant Feature"); // DISC
        fieldNameMap.put("DISC_START_DATE", "Start Date"); // NP_DISC,
        // NP_DISC_CERT, NP_DISC_BUYOFF
        fieldNameMap.put("DISC_TITLE", "Discrepancy Title"); // DISC,
        // NP_DISC
        fieldNameMap.put("DISC_TYPE", "Disc Type"); // NP_DISC
        fieldNameMap.put("DISP_DOC_NO", "Disposition Doc No"); // DISC_TEXT,
        // DISC_TEXT_CERT, DISC_TEXT_BUYOFF, SI_DISC_LINE,
        // ORDER_STEP, DISC_LINE, NP_DISC,
        // NP_DISC_CERT,
        // NP_DISC_BUYOFF
        fieldNameMap.put("DISP_DOC_REV", "Document Rev"); // DISC_TEXT,
        // DISC_TEXT_CERT, DISC_TEXT_BUYOFF, SI_DISC_LINE,
        // ORDER_STEP, DISC_LINE, NP_DISC,
        // NP_DISC_CERT,
        // NP_DISC_BUYOFF
        fieldNameMap.put("DISP_DOC_TYPE", "Disposition Doc Type"); // DISC_TEXT,
        // DISC_TEXT_CERT, DISC_TEXT_BUYOFF, SI_DISC_LINE,
        // ORDER_STEP, DISC_LINE, NP_DISC,
        // NP_DISC_CERT,
        // NP_DISC_BUYOFF
        fieldNameMap.put("DISP_INSTR_TYPE", "Disposition Instructions?"); // NCR_ITEM_APP
        fieldNameMap.put("DISP_ORDER_NO", "Disposition Order No"); // DISC
        fieldNameMap.put("DISP_STOP_TYPE", "Disposition Stop Type"); // DISC_LINE
        fieldNameMap.put("DISP_TYPE", "Disposition Type"); // DISC_LINE,
        // NP_DISC, SI_DISC_LINE
        fieldNameMap.put("DISPLAY_LINE_NO", "Display Line No"); // SI_DISC
        fieldNameMap.put("LIEN_DISC_STOP_ORDERS",
                "Lien Discrepancy Stop Orders"); // DISC
        fieldNameMap.put("LIEN_DISC_INH_STOP_ORDERS",
                "Lien Inherited Discrepancy Stop Orders"); // DISC
        fieldNameMap.put("EXP_FLAG", "Exp Date?"); // INSP_ITEM
        fieldNameMap.put("FINAL_DISP_TYPE", "Final Disposition Type"); // SI_DISC_LINE
        fieldNameMap.put("FINAL_DISP_DOC_TYPE", "Final Doc Type"); // SI_DISC_LINE
        fieldNameMap.put("FINAL_DISP_DOC_NO", "Final Doc No"); // SI_DISC_LINE
        fieldNameMap.put("FINAL_DISP_DOC_REV", "Final Doc Rev"); // SI_DISC_LINE
        fieldNameMap.put("FINAL_PRODUCT_MANUFACTURER_SN",
                "Final Product Manufacturer S/N"); // SI_DISC_LINE
        fieldNameMap.put("FIND_NO", "Find No"); // DISC_LINE, SI_DISC_LINE
        fieldNameMap.put("BOM_LINE_NO", "BOM Line No"); // DISC_LINE,
        // SI_DISC_LINE
        fieldNameMap.put("INSERVICE_UNIT_AFFECTED_FLAG",
                "In Service Unit(s) Affected"); // DISC
        fieldNameMap.put("INSP_ITEM_COUNT", "Affected Insp Item Count");
        // //CHECKLIST ITEM
        fieldNameMap.put("INSP_ITEM_NO", "Affected Insp Item Name"); // CHECKLIST
        // ITEM
        fieldNameMap.put("INSP_ORDER_NO", "Inspection Order No"); // SI_DISC
        fieldNameMap.put("INSP_STEP_NO", "Inspection/Checklist Step Name");
        // //E_INST / ENG_INST_STEP
        fieldNameMap.put("AUDIT_INSP_ITEM_COUNT",
                "Affected Verification Item Count"); // CHECKLIST ITEM
        fieldNameMap.put("AUDIT_INSP_ITEM_NO",
                "Affected Verification Item Name"); // CHECKLIST ITEM
        fieldNameMap.put("AUDIT_INSP_STEP_NO",
                "Verification/Checklist Step Name"); // E_INST /
        // ENG_INST_STEP
        fieldNameMap.put("INSPECTED_QTY", "Inspected Qty"); // SI_DISC,
        // SI_DISC_LINE
        fieldNameMap.put("ITEM_CATEGORY", "Item Category"); // ITEM
        fieldNameMap.put("ITEM_SUBTYPE", "Item Subtype"); // ITEM
        fieldNameMap.put("ITEM_TYPE", "Item Type"); // ITEM
        fieldNameMap.put("LIEN_AUTH_CONTINUE_EXER_FLAG",
                "Authorize to Continue?"); // DISC_LINE
        fieldNameMap.put("LIEN_AUTH_NOTES", "Authorization Notes"); // DISC_LINE
        // (AUTH_NOTES)
        fieldNameMap.put("LIEN_AUTH_TO_COMP_FLAG", "Authorize to Complete?"); // DISC_LINE
        fieldNameMap.put("LIMITATION_DESC", "Limitation Description"); // NCR_ITEM_APP,
        // NCR_GEN_NOTES
        fieldNameMap.put("LIMITATION_FLAG", "Limitation?"); // NCR_ITEM_APP
        fieldNameMap.put("LOT_FLAG", "Lot No?"); // INSP_ITEM
        fieldNameMap.put("LOT_NO", "Component Lot No"); // DISC, SI_DISC_LINE,
        // NP_DISC
        fieldNameMap.put("LOWER_LIMIT", "LSL"); // INSP_ITEM
        fieldNameMap.put("MANUFACTURER", "Manufacturer"); // DISC, ITEM (Non
        // Tracked)
        fieldNameMap.put("NOTES", "Actual Condition"); // DISC_LINE,
        // NP_DISC, INSP_ITEM, SI_DISC_LINE
        fieldNameMap.put("NOTIFICATION_AGENCY",
                "Notification of Regulatory Agency(ies)"); // DISC_LINE
        fieldNameMap.put("NUM_DECIMAL_DIGITS", "Decimal Digits"); // INSP_ITEM
        fieldNameMap.put("OPER_NO", "Detected at Oper No"); // DISC_LINE
        fieldNameMap.put("OPTIONAL_FLAG", "Optional?"); // E_INST_LINE,
        // ENG_INST_STEP
        fieldNameMap.put("ORDER_MAKE_ITEM_FLAG", "Order Make Item?"); // DISC
        fieldNameMap.put("ORDER_NO",
                "Open Work Orders for Discrepancy Serial/Lot - Order No");
        fieldNameMap.put("ORDER_TYPE",
                "Open Work Orders for Discrepancy Serial/Lot - Order Type");
        fieldNameMap.put("ORIENTATION_FLAG", "Orientation Flag"); // CHECKLIST
        // ITEM
        fieldNameMap.put("ORIG_COMPANY_ID", "Originator's Company ID"); // SI_DISC_LINE
        fieldNameMap.put("ORIG_COMPANY_NAME", "Originator's Company Name"); // SI_DISC_LINE
        fieldNameMap.put("OVERMAX_UNDERMIN", "Over Max/Under Min"); // DISC_LINE
        fieldNameMap.put("OVER_CONSUMPTION_FLAG", "Over Consumption?"); // DISC
        // (ALLOW_RELIEVE_FLAG)
        fieldNameMap.put("OBJECT_TAG", "Object Tag");
        fieldNameMap.put("OBJECT_REV", "Object Rev");
        fieldNameMap.put("PARENT_LOT_NO", "Item Lot No"); // DISC, SI_DISC,
        // NCR, NP_DISC
        fieldNameMap.put("PARENT_SERIAL_NO", "Item Serial No"); // DISC,
        // SI_DISC, NCR,
        // NP_DISC
        fieldNameMap.put("PART_ACTION", "Comp. Part Action"); // ASSEMBLY
        fieldNameMap.put("PART_CHG", "Comp. Part Rev"); // DISC_LINE, NCR_ITEM
        fieldNameMap.put("PART_MARKING", "Part Marking"); // CHECKLIST ITEM
        fieldNameMap.put("PART_NO", "Comp. Part No"); // DISC_LINE, NCR_ITEM
        fieldNameMap.put("PLND_ITEM_QTY", "Planned Item Qty");
        fieldNameMap.put("PO_LINE_ITEM", "PO Line No"); // DISC_LINE,
        // SI_DISC_LINE
        fieldNameMap.put("PO_NO", "PO No"); // DISC, SI_DISC, DISC_LINE,
        // SI_DISC_LINE
        fieldNameMap.put("PRIORITY", "Priority"); // NCR_ITEM_APP
        // (DEPT_PRIORITY)
        fieldNameMap.put("PROCESS_TYPE", "Resp Process");
        fieldNameMap.put("PRODUCT_CATEGORY", "Product Category"); // NP_DISC
        // (PRODUCT_SUBTYPE)
        fieldNameMap.put("PROGRAM", "Program");
        fieldNameMap.put("QTY", "Quantity");
        fieldNameMap.put("REF_DES", "Ref Des"); // DISC_LINE, SI_DISC_LINE
        fieldNameMap.put("REF_DES_PREF_RANK", "Ref Des Rank"); // ASSEMBLY,
        // ASSEMBLY_DATA
        fieldNameMap.put("REF_SUB_DES", "Sub Ref Des"); // DISC_LINE,
        // SI_DISC_LINE
        fieldNameMap.put("REINSTALL_IN_DISP_FLAG",
                "Need to copy Component Reinstall?"); // DISC_TASK
        fieldNameMap.put("REJECT_COMPONENT_FLAG", "Reject Components?"); // NCR_ITEM_APP
        // (CANCEL_REQUIRED_FLAG)
        fieldNameMap.put("REJECT_FLAG", "Reject?"); // NCR_ITEM_APP
        // (SCRAP_FLAG)
        fieldNameMap.put("REJECT_WORK_CENTER", "Reject Work Center");
        fieldNameMap.put("REJECT_WORK_DEPT", "Reject Work Dept");
        fieldNameMap.put("REJECT_WORK_LOC", "Reject Work Loc");
        // Same key and same label as the put a few lines above, so this entry leaves the map
        // unchanged.
        fieldNameMap.put("REJECT_WORK_CENTER", "Reject Work Center");
        fieldNameMap.put("REJECTED_QTY", "Rejected Qty"); // DISC_LINE
        fieldNameMap.put("RELATED_INSP_ORDER_NO",
                "Related Inspection Order No"); // DISC_LINE, SI_DISC_LINE
        fieldNameMap.put("RELATED_TOOL_NO", "Related Tool No"); // DISC_LINE,
        // SI_DISC_LINE
        fieldNameMap.put("RELATED_MACHINE_NO", "Related Machine No"); // DISC_LINE,
        // SI_DISC_LINE
        fieldNameMap.put("REMOVE_ACTION", "Remove Action"); // ASSEMBLY
        fieldNameMap.put("REMOVE_IN_DISP_FLAG",
                "Need to copy Component Removal?"); // DISC_TASK
        fieldNameMap.put("RESP_CENTER", "Resp Work Center");
        fieldNameMap.put("RESP_DEPT", "Resp Work Dept");
        fieldNameMap.put("RESP_LOC", "Resp Work Location");
        fieldNameMap.put("RESP_SUPPLIER_CODE", "Responsible Supplier Code"); // DISC_LINE,
        // SI_DISC_LINE
        fieldNameMap.put("RESP_WORK_CENTER", "Resp Work Center");
        fieldNameMap.put("REVISION_ISSUE", "Revision/Issue"); // ORDER_STEP
        // (REVISION)
        fieldNameMap.put("ROUTE_TYPE", "Route Type"); // ADDRESS_ORDER_BASE
        fieldNameMap.put("SCH_DAYS", "Duration");
        fieldNameMap.put("SCH_END_DATE", "Sched End Date");
        fieldNameMap.put("SCH_START_DATE", "Sched Start Date");
        fieldNameMap.put("SCRAP_FLAG", "Scrap?"); // NCR_ITEM_APP
        fieldNameMap.put("SECURITY_GROUP", "Security Group"); // DISC
        fieldNameMap.put("SERIAL_FLAG", "Serial No?"); // INSP_ITEM
        fieldNameMap.put("SERIAL_NO", "Component Serial No"); // DISC,
        // SI_DISC_LINE,
        // NP_DISC
        fieldNameMap.put("SPOOL_FLAG", "Spool No?"); // INSP_ITEM
        fieldNameMap.put("STATUS", "Task Status"); // DISC_TASK, QA_TASK
        fieldNameMap.put("STEP_NO", "Detected at Step No"); // DISC_LINE,
        // NP_DISC_LINE
        fieldNameMap.put("STORE_LOC", "Store Location");
        fieldNameMap.put("SUPP_PART_CHG", "Supplier Part Rev");
        fieldNameMap.put("SUPP_PART_NO", "Supplier Part No");
        fieldNameMap.put("SUPPLIER_REMARKS", "Supplier Remarks"); // SI_DISC_LINE
        fieldNameMap.put("SUSPECT_FLAG", "Suspected?"); // SI_DISC_LINE
        fieldNameMap.put("SVVALUE", "Value");
        fieldNameMap.put("SYMPTOM_TYPE", "Symptom"); // DISC_LINE,
        // SI_DISC_LINE
        fieldNameMap.put("TARGET_VALUE", "Target Value"); // INSP_ITEM
        fieldNameMap.put("TRACKABLE_FLAG", "Trackable?"); // DISC_LINE,
        // NP_DISC_LINE,
        // INSP_ITEM
        fieldNameMap.put("TEXT", "Text");
        /**
         * NCR Tool Maintenance
         */
        fieldNameMap.put("TOOL_MODEL", "Tool Model"); // DISC_LINE,
        fieldNameMap.put("TOOL_NOTES", "Notes");
        fieldNameMap.put("TOOL_TITLE", "Title"); // SI_DISC_LINE
        fieldNameMap.put("UID_ENTRY_NAME", "UID Entry Name");
        fieldNameMap.put("UID_ITEM_FLAG", "UID Item Flag");
        fieldNameMap.put("UNIT_TYPE", "Unit Type"); // DISC, SI_DISC
        fieldNameMap.put("UPPER_LIMIT", "USL"); // INSP_ITEM
        // Replaced by the inspection definition entry for UOM further down, so the label returned
        // is "UOM".
        fieldNameMap.put("UOM", "Unit of Measure");
        fieldNameMap.put("UTILIZATION_RULE", "Utilization Rule"); // DISC_LINE,
        // NP_DISC
        // (DEPT_CODE)
        fieldNameMap.put("VARIABLE_NAME", "Variable Name");
        fieldNameMap.put("VISIBILITY", "Visibility");
        fieldNameMap.put("ZONE", "Zone"); // DISC_LINE, SI_DISC_LINE
        /**
         * Corrective Action Change Log Field Names
         */
        fieldNameMap.put("CA_STATUS", "CA Status"); // CA(ACTIVITY_STATUS)
        fieldNameMap.put("TEAM_LEAD_FLAG", "Team Lead?"); // CA_TASK, CA_TEAM
        fieldNameMap.put("CAN_MODIFY_FLAG", "Can Modify?");
        fieldNameMap.put("CA_TYPE", "CA Type"); // CA(ACTIVITY_TYPE)
        // "Priority" is also the label of PRIORITY, so the two columns cannot be told apart by
        // label alone.
        fieldNameMap.put("SCHED_PRIORITY", "Priority"); // CA(TASK)
        fieldNameMap.put("CA_REQ_COMPLETE_DATE", "Req.Completion Date"); // CA(TASK)
        fieldNameMap.put("CA_CODE", "Assign CA Code"); // CA_TASK
        fieldNameMap.put("CA_ACTUAL_START_DATE", "Actual Start Date"); // CA(TASK)
        fieldNameMap.put("CA_ISSUE_DESC", "Actual Condition"); // CA(TASK)
        fieldNameMap.put("PROB_PHYSICAL_EVIDENCE",
                "What is happening? What is the physical evidence of this problem?"); // CA(TASK)
        fieldNameMap.put("SUPPLIER_CODE", "Affected Supplier Codes"); // CA(TASK)
        // Replaces the "Customer ID" label put earlier under the same key.
        fieldNameMap.put("CUST_ID", "Affected Customers"); // CA(TASK)
        fieldNameMap.put("PROB_FIRST_OBSERVED",
                "Where was the problem first observed?"); // CA(TASK)
        fieldNameMap.put("PROB_OCCURRING_PLACES",
                "Where else does this problem occur?"); // CA(TASK)
        fieldNameMap.put("PROB_IMPACT",
                "Why is this a problem? What is the impact of the problem?"); // CA(TASK)
        fieldNameMap.put("PROB_OCCURRING_TREND",
                "How often is this problem occurring? What is the trend?"); // CA(TASK)
        fieldNameMap.put("PROB_OCCURED_BEFORE",
                "Has this problem occurred before?"); // CA(TASK)
        fieldNameMap.put("AFFECTED_BY_PROBLEM",
                "Who is affected by the problem?"); // CA(TASK)
        fieldNameMap.put("RISK_LIKELIHOOD_RAT_SCORE",
                "Risk Likelihood Rating Score"); // CA(TASK)
        fieldNameMap.put("RISK_SEVERITY_RAT_SCORE",
                "Risk Severity Rating Score"); // CA(TASK)
        fieldNameMap.put("RISK_DETECTABILITY_RAT_SCORE",
                "Risk Detectability Rating Score"); // CA(TASK)
        fieldNameMap.put("RISK_SCORE", "Risk Score"); // CA(TASK)

        fieldNameMap.put("FILE_NAME", "File Name"); // CA_DOC
        fieldNameMap.put("OBJECT_DESC", "Description"); // CA_DOC
        fieldNameMap.put("ROOT_CAUSE_DESC", "Root Cause Description"); // CA_TASK
        fieldNameMap.put("ROOT_CAUSE_VERIF_DESC",
                "Root Cause Verification Description"); // CA_TASK
        fieldNameMap.put("ESCAPE_POINT", "Escape Point"); // CA_TASK
        fieldNameMap.put("CA_INSP_PLAN_NO_REV",
                "CA Investigation Plan,Rev"); // CA_TASK
        /** Action Item */
        fieldNameMap.put("ACTION_ITEM_NO", "Action Item No"); // ACTIONITEM
        fieldNameMap.put("ACTION_ITEM_TYPE", "Action Item Type"); // ACTIONITEM
        fieldNameMap.put("ACTION_ITEM_TITLE", "Action Item Title"); // ACTIONITEM
        fieldNameMap.put("ACTION_ITEM_STATUS", "Status"); // ACTIONITEM
        fieldNameMap.put("EXE_ORDER", "Exe Order"); // ACTIONITEM
        fieldNameMap.put("INCLUDE_IMPL_VERIF_FLAG",
                "Implementation Verification Req'd"); // ACTIONITEM_IMPL
        fieldNameMap.put("COMMIT_TARGET_DATE",
                "Implementation - Due Date"); // ACTIONITEM_IMPL
        fieldNameMap.put("ACTION_ITEM_DESC", "Description"); // ACTIONITEM
        fieldNameMap.put("IMPL_DUE_DATE_CHG_COMMENTS",
                "Implementation - Due Date Change Comments"); // ACTIONITEM_IMPL
        // The later put of ACCEPTANCE_COMMENTS replaces this label with "Acceptance Comments".
        fieldNameMap.put("ACCEPTANCE_COMMENTS",
                "Implementation - Additional Instruction"); // ACTIONITEM_IMPL
        fieldNameMap.put("VERIFICATION_DUE_DATE",
                "Verification - Due Date"); // ACTIONITEM_IMPL_VERIF_VW
        fieldNameMap.put("VERIF_DUE_DATE_CHG_COMMENTS",
                "Verification - Due Date Change Comments"); // ACTIONITEM_IMPL_VERIF
        fieldNameMap.put("ASSIGNEE", "Implementation - Assignee ID"); // ACTIONITEM_IMPL
        fieldNameMap.put("ACCEPTANCE_STATUS", "Acceptance Status"); // ACTIONITEM_IMPL
        fieldNameMap.put("ACCEPTANCE_DATE", "Acceptance Date"); // ACTIONITEM_IMPL
        // Overwrites the label set for this key in the implementation entries above.
        fieldNameMap.put("ACCEPTANCE_COMMENTS", "Acceptance Comments"); // ACTIONITEM_IMPL
        fieldNameMap.put("COMPLETION_DATE", "Completion Date");
        fieldNameMap.put("COMPLETION_COMMENTS", "Completion Comments"); // ACTIONITEM_IMPL
        fieldNameMap.put("IMPL_VERIF_ASSIGNEE",
                "Impl Verification - Assignee ID");

        fieldNameMap.put("VERIFICATION_DATE", "Verification Date");
        fieldNameMap.put("VERIFICATION_COMMENTS",
                "Verification - Additional Instruction");

        fieldNameMap.put("NO_OF_DAYS_AFTER_COMPLETION",
                "No. of Days After Completion Date"); // ACTIONITEM_IMPL_NOT_VW
        fieldNameMap.put("EFF_VERIF_DUE_DATE",
                "Effectiveness Verification - Due Date"); // ACTIONITEM_EFF_VERIF_VW
        fieldNameMap.put("EFF_VERIF_PRIORITY",
                "Effectiveness Verification Priority"); // ACTIONITEM_EFF_VERIF_VW
        fieldNameMap.put("STATUS_CHG_NOTES",
                "Effectiveness Verification Comments"); // ACTIONITEM_EFF_VERIF_VW
        fieldNameMap.put("EFF_VERIF_CERT", "Req'd Cert"); // ACTIONITEM_EFF_VERIF_VW
        fieldNameMap.put("EFF_VERIF_INSTRUCTION",
                "Verification Instruction"); // ACTIONITEM_EFF_VERIF_VW

        fieldNameMap.put("DISC_ID", "Disc ID"); // DISC_CA_REQUEST,
        // ACTIONITEM
        fieldNameMap.put("DISC_LINE_NO", "Disc Line No"); // DISC_CA_REQUEST,
        // ACTIONITEM
        fieldNameMap.put("CA_REQUEST_ID", "CA Request ID"); // DISC_CA_REQUEST

        fieldNameMap.put("SOLUTION_TARGET_DATE", "Commit/Target Date"); // CA(TASK)
        fieldNameMap.put("IMPLEMENTATION_DATE", "Implementation Date"); // CA(TASK)
        fieldNameMap.put("FACILITATOR_USER_ID", "Team Lead"); // CA_TASK(
        // FACILITATOR_USER_ID)
        fieldNameMap.put("SOLUTION_DESC", "Corrective Action Description"); // CA_TASK
        fieldNameMap.put("DATE_CHG_NOTES", "Commit/Target Date Notes"); // CA(TASK)
        fieldNameMap.put("REQUEST_TYPE", "Request Type"); // DISC_CA_REQUEST
        fieldNameMap.put("SOURCE_GROUP", "Source Group"); // DISC_CA_REQUEST
        fieldNameMap.put("SOURCE_CONTACT", "Source Contact"); // DISC_CA_REQUEST

        /** Engineering Task */
        // Engineering Detail screen
        fieldNameMap.put("CA_TITLE", "Issue");
        fieldNameMap.put("FACILITATOR_FLAG", "Facilitator?"); // CA_TEAM
        // Engineering Effectiveness Verification

        fieldNameMap.put("EFF_VERIF_ASSIGNEE_ID",
                "Effectiveness Verification - Assignee ID"); // CA(TASK)
        fieldNameMap.put("EFF_VERIF_RESULT",
                "Effectiveness Verification - Verification Results"); // CA(TASK)
        fieldNameMap
                .put("EFF_VERIF_COMPLETE_DATE", "Effectiveness Verification - Actual Completion date"); // CA(TASK)
        // Engineering Issue/Request Description
        fieldNameMap.put("CA_ISSUE_DESC_TEXT", "Issue Description"); // CA(TASK)
        /** Engineering Task - End */

        /**
         * Inspection Definition
         */
        fieldNameMap.put("REFERENCE_NO", "Ref No"); // INSP_ITEM
        fieldNameMap.put("INSP_ITEM_GROUPING", "Grp No"); // INSP_ITEM
        fieldNameMap.put("MASTER_SUB_FLAG", "Subordinate?"); // INSP_ITEM
        fieldNameMap.put("INSP_ITEM_NAME", "Insp. Item Name"); // INSP_ITEM
        fieldNameMap.put("EXPECTED_RESULT_TYPE", "Result Type"); // INSP_ITEM
        fieldNameMap.put("INSP_ITEM_DESC", "Criteria/Comments"); // INSP_ITEM
        fieldNameMap.put("SAMPLE_RULE_NAME", "Control Plan"); // INSP_ITEM
        fieldNameMap.put("SR_TYPE", "Severity State"); // INSP_ITEM
        fieldNameMap.put("CLASS", "Insp. Item Class"); // INSP_ITEM
        fieldNameMap.put("AQL", "Starting AQL"); // INSP_ITEM
        fieldNameMap.put("INSPECTION_METHOD", "Insp. Method"); // INSP_ITEM
        fieldNameMap.put("FREQUENCY", "Frequency"); // INSP_ITEM
        fieldNameMap.put("UOM", "UOM"); // INSP_ITEM
        fieldNameMap.put("CERT", "Req'd Cert"); // INSP_ITEM
        fieldNameMap.put("OBS_DATE", "Obsolete Date"); // INSP_ITEM
        fieldNameMap.put("FAI_INSPECTION_FLAG", "PPV Only?"); // INSP_ITEM
        fieldNameMap.put("CDC_REQUIRED_FLAG", "Optional?"); // INSP_ITEM
        fieldNameMap.put("IC_FLAG", "Identical Item?"); // INSP_ITEM
        // LOWER_LIMIT, UPPER_LIMIT and TARGET_VALUE are put a second time here; the final label
        // for TARGET_VALUE is "Target value" with a lower-case v.
        fieldNameMap.put("LOWER_LIMIT", "LSL"); // INSP_ITEM
        fieldNameMap.put("UPPER_LIMIT", "USL"); // INSP_ITEM
        fieldNameMap.put("TARGET_VALUE", "Target value"); // INSP_ITEM
        fieldNameMap.put("DRAWING_NO", "Drawing No"); // INSP_ITEM
        fieldNameMap.put("DRAWING_CHG", "Drawing Rev"); // INSP_ITEM
        fieldNameMap.put("SHEET_NO", "Sheet No"); // INSP_ITEM
        fieldNameMap.put("DZONE", "Zone"); // INSP_ITEM
        fieldNameMap.put("X_COORD", "X Cordinates"); // INSP_ITEM
        fieldNameMap.put("Y_COORD", "Y Cordinates"); // INSP_ITEM
        fieldNameMap.put("Z_COORD", "Z Cordinates"); // INSP_ITEM
        fieldNameMap.put("INSP_ITEM_SEQ_NO", "Insp. Item Seq No"); // INSP_ITEM
        // Shares the label "Serial No?" with SERIAL_FLAG, and CALIBRATION_REQUIRED_FLAG below
        // shares "Exp Date?" with EXP_FLAG.
        fieldNameMap.put("COLLECTION_REQUIRED_FLAG", "Serial No?"); // INSP_ITEM
        fieldNameMap.put("CALIBRATION_REQUIRED_FLAG", "Exp Date?"); // INSP_ITEM
        fieldNameMap.put("SLIDE_TAG_REV", "File Tag/Rev "); // INSP_ITEM
        fieldNameMap.put("TOOL_QTY", "Tool Qty"); // INSP_ITEM
        fieldNameMap.put("INSP_DEF_STATUS", "Insp. Definition Status"); // INSP_ITEM
        fieldNameMap.put("INSP_ITEM_STATUS", "Insp. Item Status"); // INSP_ITEM
        fieldNameMap.put("VALID_RESULT_TYPE",
                "Validation Result Type"); // INSP_ITEM
        fieldNameMap.put("MASTER_INSP_ITEM_NAME",
                "Master Insp. Item Name"); // INSP_ITEM
        // The reject and responsible *_ID keys carry their own labels, separate from the
        // REJECT_WORK_* and RESP_* entries above.
        fieldNameMap.put("REJECT_LOCATION_ID", "Reject Work Loc"); // INSP_ITEM
        fieldNameMap.put("REJECT_DEPARTMENT_ID", "Reject Work Dept"); // INSP_ITEM
        fieldNameMap.put("REJECT_CENTER_ID", "Reject Work Center"); // INSP_ITEM
        fieldNameMap.put("RESP_LOCATION_ID", "Resp Supplier/Location"); // INSP_ITEM
        fieldNameMap.put("RESP_DEPARTMENT_ID", "Resp Dept"); // INSP_ITEM
        fieldNameMap.put("RESP_CENTER_ID", "Resp Center"); // INSP_ITEM

        // No fallback label exists; resolveColumnName returns null for any column not listed.
        return fieldNameMap;
    }

    /**
     * This is a generic call to change log display list for CA, DISCREPANCY ITEM and INSPECTION DEFINITION
     *
     * @param keyField1
     * @param keyField2
     * @param keyField3
     * @param changeLogArea
     * @return List returnList
     */
    private List changeLogDisplayList(String keyField1, String keyField2,
                                      String keyField3, String changeLogArea) {

        // The fetch picks the DAO query by area; keyField1 is passed on because DISC_ITEM
        // formatting looks up the item's instruction type by discrepancy id.
        List changeLogList = getChangeLogListFromLogArea(keyField1, keyField2, keyField3, changeLogArea);
        return getFormattedChangeLogList(changeLogArea, changeLogList, keyField1);
    }

    /**
     * This method get unformatted change log map list and returns formatted changelog list for presentation layer.
     *
     * @param changeLogArea
     * @param changeLogList
     * @param keyField1
     * @return formattedList
     */
    protected List getFormattedChangeLogList(String changeLogArea,
                                             List changeLogList, String keyField1) {
        List returnList = new ArrayList();
        // The label map is built once per call and passed down to every row rather than rebuilt
        // per row.
        Map fieldNameMap = changeLogFieldNameMap();
        String instructionType = null;
        // Only discrepancy items get an instruction type; for CA and INSP_DEF it stays null, so
        // the SQA and audit label rules in resolveColumnName can fire only for DISC_ITEM.
        if (StringUtils.equalsIgnoreCase(changeLogArea, "DISC_ITEM")) {
            instructionType = discrepancyDao
                    .selectDiscInstructionType(keyField1);
        }
        String chgLogId = null;
        String userName = null;
        Date updatetime = null;
        String logAction = null;
        String description = null;
        String level1 = null;
        String level2 = null;
        String level3 = null;
        String level4 = null;
        String level5 = null;
        String columnName = null;
        String oldValue = null;
        String newValue = null;
        String tableName = null;
        Number changeSequence = null;
        String oldText = null;
        String newText = null;
        // baseTimeStamp and the previous* variables carry state across iterations: the time of the
        // last emitted row, and the description and levels of the last data row, which decide
        // whether the next change needs a new header.
        Date baseTimeStamp = null;
        String previousDiscreption = null;
        String previousLevel1 = null;
        String previousLevel2 = null;
        String previousLevel3 = null;
        String previousLevel4 = null;
        String previousLevel5 = null;

        // Timestamps are compared as strings in this pattern, so two changes within the same
        // second, e.g. 10:15:30.100 and 10:15:30.900, count as the same moment and can share one
        // header.
        FastDateFormat dateFormat = FastDateFormat
                .getInstance("MM/dd/yyyy hh:mm:ss a");
        // Starts true so the first non-deleted row always gets a header.
        boolean newRowFlag = true;

        // Rows are processed in DAO order; grouping compares each row only with the state left by
        // earlier rows, so that order decides which rows share a header.
        for (int i = 0; i < changeLogList.size(); i++) {
            Map returnMap = new ListOrderedMap();
            Map map = (Map) changeLogList.get(i);
            chgLogId = (String) map.get("CHG_LOG_ID");
            userName = (String) map.get("UPDT_USERID");
            updatetime = (Date) map.get("TIME_STAMP");
            logAction = (String) map.get("LOG_ACTION");
            description = (String) map.get("DESCRIPTION");
            level1 = (String) map.get("LEVEL1");
            level2 = (String) map.get("LEVEL2");
            level3 = (String) map.get("LEVEL3");
            level4 = (String) map.get("LEVEL4");
            level5 = (String) map.get("LEVEL5");
            columnName = (String) map.get("COLUMN_NAME");
            oldValue = (String) map.get("OLD_VALUE");
            // Need to get Menu Id for linking CA related changes with CA
            if (StringUtils.equalsIgnoreCase(columnName, "CA_ID")) {
                newValue = (String) map.get("NEW_VALUE");
                // For example a new value "CA1" becomes a link labelled "CA1 Change Log" carrying
                // the parameter CA_ID=CA1, with fixed style arguments for the link type and
                // colours.
                newValue = event
                        .linkUdv(
                                "MFI_079AD400E63242F280FDE16370D09811",
                                null,
                                newValue + " Change Log",
                                "HYPERTEXT",
                                "PALEYELLOW",
                                "BLACK",
                                "CA_ID="
                                        + newValue);

            } else {
                newValue = (String) map.get("NEW_VALUE");
            }
            tableName = (String) map.get("TABLE_NAME");
            changeSequence = (Number) map.get("CHANGE_SEQ");
            oldText = (String) map.get("OLD_TEXT");
            newText = (String) map.get("NEW_TEXT");

            // Deleted rows bypass header and data grouping and each produce a single row of their
            // own.
            if (!StringUtils.equalsIgnoreCase(logAction, "DELETED")) {

                // By the time i is 1, baseTimeStamp is set, because row 0 either took the deleted
                // branch or emitted a header with newRowFlag still true.
                if (i != 0) {
                    newRowFlag = isNewRowRequired(updatetime, description,
                            level1, level2, level3, level4, level5, columnName,
                            baseTimeStamp, previousDiscreption, previousLevel1,
                            previousLevel2, previousLevel3, previousLevel4,
                            previousLevel5, dateFormat);
                }

                // A header is written when time, description or any level differs from the last
                // data row; a row with an empty column name can produce a header without any data
                // row under it.
                if (newRowFlag) {
                    returnMap = new ListOrderedMap();
                    returnMap = getFormattedChangeLogInfoMap(chgLogId,
                            userName, updatetime, logAction, description,
                            level1, level2, level3, level4, level5, columnName,
                            tableName, changeSequence);
                    baseTimeStamp = updatetime;
                    returnList.add(returnMap);
                }

                // Rows with no column name describe an event only and add no data row; they also
                // leave the previous* values untouched, so the next comparison is still against
                // the last data row.
                if (!StringUtils.isEmpty(columnName)) {
                    returnMap = new ListOrderedMap();
                    returnMap = getFormattedChangeLogDataInfoMap(changeLogArea,
                            instructionType, fieldNameMap, level1, columnName,
                            oldValue, newValue, tableName, changeSequence,
                            oldText, newText);
                    baseTimeStamp = updatetime;

                    // Snapshot used by the next isNewRowRequired call.
                    previousDiscreption = description;
                    previousLevel1 = level1;
                    previousLevel2 = level2;
                    previousLevel3 = level3;
                    previousLevel4 = level4;
                    previousLevel5 = level5;

                    returnList.add(returnMap);
                    // Following rows in the same group then add only data rows until the time,
                    // description or a level changes.
                    newRowFlag = false;
                }

            }
            else {
                // This is for deleted row
                returnMap = new ListOrderedMap();
                // A deleted row keeps its full level path and does not update the previous*
                // values, so the next non-deleted row is still compared against the last data row.
                returnMap = getDeletedLogMap(chgLogId, userName, updatetime,
                        logAction, description, level1, level2, level3,
                        level4, level5, tableName, changeSequence);
                returnList.add(returnMap);
                // The deleted row's time becomes the reference for the next timestamp comparison.
                baseTimeStamp = updatetime;

            }

        }

        // Example: three non-deleted rows in the same second with equal description and levels,
        // changing QTY, UOM and NOTES, give four entries: one header followed by three data rows.
        return returnList;
    }

    /**
     * This is returns map for rows which has description only data and doesnot come under change log data
     *
     * @param chgLogId
     * @param userName
     * @param updatetime
     * @param logAction
     * @param description
     * @param level1
     * @param level2
     * @param level3
     * @param level4
     * @param level5
     * @param columnName
     * @param tableName
     * @param changeSequence
     * @return Map
     */
    protected Map getFormattedChangeLogInfoMap(String chgLogId,
                                               String userName, Date updatetime, String logAction,
                                               String description, String level1, String level2,
                                               String level3, String level4, String level5,
                                               String columnName, String tableName, Number changeSequence) {
        // Header row for a group: it carries identity, user, time, action and level path, while
        // the column and value fields are blank.
        Map returnMap = new ListOrderedMap();
        returnMap.put("CHG_LOG_ID", chgLogId);
        returnMap.put("UPDT_USERID", userName);
        returnMap.put("TIME_STAMP", updatetime);
        returnMap.put("LOG_ACTION", logAction);
        returnMap.put("DESCRIPTION", description);

        // Complementary to getFormattedChangeLogDataInfoMap: for CA_NOTES the level1 text is shown
        // on the data row instead of on the header.
        if (!StringUtils.equalsIgnoreCase(columnName, "CA_NOTES")) {
            returnMap.put("LEVEL1", level1);
        } else {
            returnMap.put("LEVEL1", "");
        }
        returnMap.put("LEVEL2", level2);
        returnMap.put("LEVEL3", level3);
        returnMap.put("LEVEL4", level4);
        returnMap.put("LEVEL5", level5);

        // The below values will be empty as these rows belongs to the grand
        // group
        returnMap.put("COLUMN_NAME", "");
        returnMap.put("OLD_VALUE", "");
        returnMap.put("NEW_VALUE", "");
        returnMap.put("OLD_TEXT_VALUE", "");
        returnMap.put("NEW_TEXT_VALUE", "");
        // TABLE_NAME and CHANGE_SEQ are kept so the header still carries its log row's identity
        // and sort key.
        returnMap.put("TABLE_NAME", tableName);
        returnMap.put("CHANGE_SEQ", changeSequence);
        returnMap.put("OLD_TEXT", "");
        returnMap.put("NEW_TEXT", "");

        return returnMap;
    }

    /**
     * This method checks whether new row should be formatted or data row should be formatted in the framing of rows for
     * change log
     *
     * @param updatetime
     * @param description
     * @param level1
     * @param level2
     * @param level3
     * @param level4
     * @param level5
     * @param columnName
     * @param baseTimeStamp
     * @param previousDiscreption
     * @param previousLevel1
     * @param previousLevel2
     * @param previousLevel3
     * @param previousLevel4
     * @param previousLevel5
     * @param dateFormat
     * @return boolean
     */
    protected boolean isNewRowRequired(Date updatetime, String description,
                                       String level1, String level2, String level3, String level4,
                                       String level5, String columnName, Date baseTimeStamp,
                                       String previousDiscreption, String previousLevel1,
                                       String previousLevel2, String previousLevel3,
                                       String previousLevel4, String previousLevel5,
                                       FastDateFormat dateFormat) {
        boolean newRowFlag;
        // True when any of time to the second, description or levels 1 to 5 differ, each compared
        // ignoring case, with two nulls counting as equal. Example: same second and description
        // but LEVEL2 changed from "Op 10" to "Op 20" gives true and a new header.
        newRowFlag = (!StringUtils.equalsIgnoreCase(
                dateFormat.format(updatetime),
                dateFormat.format(baseTimeStamp))
                || !StringUtils
                .equalsIgnoreCase(description, previousDiscreption)
                || !StringUtils.equalsIgnoreCase(level1, previousLevel1)
                || (StringUtils.equalsIgnoreCase(columnName, "CA_NOTES") && StringUtils
                .equalsIgnoreCase(columnName, "CA_FLAG"))
                || !StringUtils.equalsIgnoreCase(level2, previousLevel2)
                || !StringUtils.equalsIgnoreCase(level3, previousLevel3)
                || !StringUtils.equalsIgnoreCase(level4, previousLevel4) || !StringUtils
                .equalsIgnoreCase(level5, previousLevel5));
        return newRowFlag;
    }

    /**
     * This returns changelog map for rows container column names and its value.
     *
     * @param changeLogArea
     * @param instructionType
     * @param fieldNameMap
     * @param level1
     * @param columnName
     * @param oldValue
     * @param newValue
     * @param tableName
     * @param changeSequence
     * @param oldText
     * @param newText
     * @return Map
     */
    protected Map getFormattedChangeLogDataInfoMap(String changeLogArea,
                                                   String instructionType, Map fieldNameMap, String level1,
                                                   String columnName, String oldValue, String newValue,
                                                   String tableName, Number changeSequence, String oldText,
                                                   String newText) {
        // Data row: identity fields are blank so it reads as a child of the header before it.
        Map returnMap = new ListOrderedMap();
        returnMap.put("CHG_LOG_ID", "");
        returnMap.put("UPDT_USERID", "");
        // TIME_STAMP is null here while header rows store a Date under the same key.
        returnMap.put("TIME_STAMP", null);
        returnMap.put("LOG_ACTION", "");
        returnMap.put("DESCRIPTION", "");

        if (StringUtils.equalsIgnoreCase(columnName, "CA_NOTES")) {
            returnMap.put("LEVEL1", level1);
        } else {
            returnMap.put("LEVEL1", "");
        }
        returnMap.put("LEVEL2", "");
        returnMap.put("LEVEL3", "");
        returnMap.put("LEVEL4", "");
        returnMap.put("LEVEL5", "");

        // The raw column name is replaced by its label; a column with no label gives null.
        returnMap.put("COLUMN_NAME",
                resolveColumnName(changeLogArea, instructionType, fieldNameMap,
                        columnName));

        // oldValue and New value formatting for date type fields
        Map row = getClientFormatDate(columnName, oldValue, newValue);

        oldValue = (String) row.get("OLD_VALUE");
        newValue = (String) row.get("NEW_VALUE");
        // Only these numeric columns go through locale parsing; values of any other column keep
        // their stored text.
        String[] columnNames = {"UPPER_LIMIT", "LOWER_LIMIT",
                "TARGET_VALUE", "AFFECTED_QTY", "AQL", "PLND_ITEM_QTY"};

        if (SoluminaUtils.isStringInList(columnName, columnNames)) {
            oldValue = this.parseLogValueToClientLocale(oldValue);
            newValue = this.parseLogValueToClientLocale(newValue);
        }

        // CA_NOTES data rows blank the value fields but still carry the converted values in
        // OLD_TEXT_VALUE and NEW_TEXT_VALUE below.
        if (StringUtils.equalsIgnoreCase(columnName, "CA_NOTES")) {
            returnMap.put("OLD_VALUE", "");
            returnMap.put("NEW_VALUE", "");
        }
        else {
            returnMap.put("OLD_VALUE", oldValue);
            returnMap.put("NEW_VALUE", newValue);
        }

        // The text-value fields receive the converted values for every column, CA_NOTES included.
        returnMap.put("OLD_TEXT_VALUE", oldValue);
        returnMap.put("NEW_TEXT_VALUE", newValue);
        returnMap.put("TABLE_NAME", tableName);
        returnMap.put("CHANGE_SEQ", changeSequence);
        // OLD_TEXT and NEW_TEXT are passed through from the log row without conversion.
        returnMap.put("OLD_TEXT", oldText);
        returnMap.put("NEW_TEXT", newText);

        return returnMap;
    }

    /**
     * Parse value to client locale format.
     *
     * @param valueToBeParse
     * @return String
     */
    protected String parseLogValueToClientLocale(String valueToBeParse) {
        // Null or empty input is returned as is. Three attempts run in fixed order, number, then
        // date-time, then date, and the first that succeeds decides the output, so a value
        // readable as a number is never treated as a date.
        if (StringUtils.isNotEmpty(valueToBeParse)) {
            boolean isValueFormatted = false;
            try {
                valueToBeParse = SoluminaUtils.parseNumberGeneralToLocaleSpecific(valueToBeParse);
                isValueFormatted = true;
            } catch (NumberFormatException e) {
                // Failure here is normal for non-numeric values and only leads to the date-time
                // attempt.
                logger.info("Can not parse " + valueToBeParse
                        + " into Numeric value");
            }
            if (!isValueFormatted) {
                try {
                    Date parsedDateTime = SoluminaUtils.parseStringToDate(
                            "DateTime", valueToBeParse);
                    valueToBeParse = SoluminaUtils
                            .adjustTimeZoneAndLocalizeToClient("DateTime",
                                    parsedDateTime, dateUtils);
                    isValueFormatted = true;
                } catch (ParseException exception) {
                    logger.info("Can not parse " + valueToBeParse
                            + " into DateTime value");
                }
            }
            // If all three attempts fail, the original string is returned unchanged.
            if (!isValueFormatted) {
                try {
                    Date parsedDate = SoluminaUtils.parseStringToDate("Date",
                            valueToBeParse);
                    valueToBeParse = SoluminaUtils
                            .adjustTimeZoneAndLocalizeToClient("Date",
                                    parsedDate, dateUtils);
                } catch (ParseException exception) {
                    logger.info("Can not parse " + valueToBeParse
                            + " into Date value");
                }
            }

        }
        return valueToBeParse;
    }

    /**
     * This method returns column name for the change log data to be an readable form
     *
     * @param changeLogArea
     * @param instructionType
     * @param fieldNameMap
     * @param columnName
     * @return String
     */
    protected String resolveColumnName(String changeLogArea,
                                       String instructionType, Map fieldNameMap, String columnName) {
        // Rules apply in order: SQA discrepancy item title uses the CRITERIA label, an audit
        // instruction type uses the prefixed lookup, and everything else uses the plain lookup.
        if (StringUtils.equalsIgnoreCase(changeLogArea, "DISC_ITEM")
                && StringUtils.equalsIgnoreCase(columnName, "DISC_LINE_TITLE")
                && StringUtils.equalsIgnoreCase(instructionType, "SQA")) {
            // For example DISC_LINE_TITLE on an SQA item reads "Criteria" instead of "Discrepant
            // Feature".
            return (String) fieldNameMap.get("CRITERIA");
        }
        else if (StringUtils.equalsIgnoreCase(instructionType, StringUtils
                .upperCase("Audit"))) {
            // The comparison ignores case, so any casing of "audit" as the instruction type
            // selects this branch.
            return getFieldNameValueForAudit(fieldNameMap, columnName);
        }
        else {
            // Unlisted columns return null here.
            return (String) fieldNameMap.get(columnName);
        }
    }

    /**
     * Returns deleted log map
     *
     * @param chgLogId
     * @param userName
     * @param updatetime
     * @param logAction
     * @param description
     * @param level1
     * @param level2
     * @param level3
     * @param level4
     * @param level5
     * @param tableName
     * @param changeSequence
     * @return Map
     */
    protected Map getDeletedLogMap(String chgLogId, String userName,
                                   Date updatetime, String logAction, String description,
                                   String level1, String level2, String level3, String level4,
                                   String level5, String tableName, Number changeSequence) {
        // Deleted row: it keeps the full level path, unlike data rows, and carries no
        // changed-column data.
        Map returnMap = new ListOrderedMap();
        returnMap.put("CHG_LOG_ID", chgLogId);
        returnMap.put("UPDT_USERID", userName);
        returnMap.put("TIME_STAMP", updatetime);
        returnMap.put("LOG_ACTION", logAction);
        returnMap.put("DESCRIPTION", description);

        returnMap.put("LEVEL1", level1);

        returnMap.put("LEVEL2", level2);
        returnMap.put("LEVEL3", level3);
        returnMap.put("LEVEL4", level4);
        returnMap.put("LEVEL5", level5);

        returnMap.put("COLUMN_NAME", "");
        returnMap.put("OLD_VALUE", "");
        returnMap.put("NEW_VALUE", "");

        returnMap.put("OLD_TEXT_VALUE", "");
        returnMap.put("NEW_TEXT_VALUE", "");
        returnMap.put("TABLE_NAME", tableName);
        returnMap.put("CHANGE_SEQ", changeSequence);
        returnMap.put("OLD_TEXT", "");
        returnMap.put("NEW_TEXT", "");
        return returnMap;
    }

    /**
     * This method picks up the change log list from different log tables depending upon the log area.
     *
     * @param keyField1
     * @param keyField2
     * @param keyField3
     * @param changeLogArea
     * @return List
     */
    protected List getChangeLogListFromLogArea(String keyField1,
                                               String keyField2, String keyField3, String changeLogArea) {
        // An unrecognised area returns this empty list, which the public getters turn into their
        // placeholder row.
        List changeLogList = new ArrayList();
        if (StringUtils.equalsIgnoreCase(changeLogArea, "DISC_ITEM")) {

            // keyField2 carries the line number as text and is converted back to a Number here,
            // e.g. "3" becomes Integer 3.
            changeLogList = changeLogDao.selectDiscrepancyItemChangeLog(
                    keyField1, NumberUtils.createNumber(keyField2));
        }
        else if (StringUtils.equalsIgnoreCase(changeLogArea, "CA")) {

            // Only keyField1 is used for CA; keyField2 and keyField3 are ignored.
            changeLogList = changeLogDao.selectCaChangeLog(keyField1);
        }
        else if (StringUtils.equalsIgnoreCase(changeLogArea, "INSP_DEF")) {
            // keyField2 is the owner code and keyField3 the revision, converted back from text to
            // a Number.
            changeLogList = changeLogDao.selectInspDefinitionChangeLog(keyField1,
                    keyField2, NumberUtils.createNumber(keyField3));
        }
        return changeLogList;
    }

    /**
     * If CHAGE LOG is related to Audit Inspection definition then return appropriate value
     *
     * @param fieldMap
     * @param columnName
     * @return String
     */
    protected String getFieldNameValueForAudit(Map fieldMap, String columnName) {
        // Example: INSP_STEP_NO resolves to "Verification/Checklist Step Name" through
        // AUDIT_INSP_STEP_NO, while QTY, which has no prefixed entry, falls back to "Quantity".
        if (fieldMap.containsKey(StringUtils.upperCase("Audit") + "_"
                + columnName)) {
            return (String) fieldMap.get(StringUtils.upperCase("Audit") + "_"
                    + columnName);
        }
        return (String) fieldMap.get(columnName);
    }

    /**
     * Get the change log
     *
     * @param discrepancyId         Discrepancy Id
     * @param discrepancyLineNumber Discrepancy line number
     * @return changeLogList
     */
    public List getDiscrepancyItemChangeLog(String discrepancyId,
                                            Number discrepancyLineNumber) {
        List returnList = null;
        List discItemChangeList = null;

        // Column changes are formatted first; text changes from a separate query are then appended
        // to this same list and the whole list is sorted by CHANGE_SEQ at the end.
        returnList = this.changeLogDisplayList(discrepancyId,
                discrepancyLineNumber.toString(), null, "DISC_ITEM");

        Map fieldNameMap = changeLogFieldNameMap();
        // Text changes come from their own log query and are grouped differently from column
        // changes.
        List discItemTextChangeLogList = changeLogDao
                .selectDiscrepancyItemTextChangeLog(discrepancyId,
                        discrepancyLineNumber);
        discItemChangeList = new ArrayList();
        List oldValueList = new ArrayList();
        List newValueList = new ArrayList();

        String chgLogId = null;
        String userName = null;
        Date updatetime = null;
        String logAction = null;
        String description = null;
        String level1 = null;
        String level2 = null;
        String level3 = null;
        String level4 = null;
        String level5 = null;
        String columnName = null;
        String oldValue = null;
        String newValue = null;
        String tableName = null;
        Number changeSequence = null;

        // Same seconds-level string comparison as the main formatter, using a SimpleDateFormat
        // created for this call.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "MM/dd/yyyy hh:mm:ss a");

        // Consecutive text rows with the same formatted second and TEXT_TYPE form one edit burst;
        // the first row of a burst supplies the old text and the last row the new text, so
        // intermediate saves collapse into one change.
        for (int i = 0; i < discItemTextChangeLogList.size(); i++) {

            boolean first = false;
            boolean last = false;
            Map currentMap = (Map) discItemTextChangeLogList.get(i);
            Date previousDate = null;
            Date currentDate = null;
            Date nextDate = null;

            String previousTextType = null;
            String currentTextType = null;
            String nextTextType = null;

            if (i == 0) {
                first = true;
            }
            else {
                Map previousMap = (Map) discItemTextChangeLogList.get(i - 1);
                previousDate = (Date) previousMap.get("TIME_STAMP");
                previousTextType = (String) previousMap.get("TEXT_TYPE");
            }
            currentDate = (Date) currentMap.get("TIME_STAMP");
            currentTextType = (String) currentMap.get("TEXT_TYPE");

            if (i == discItemTextChangeLogList.size() - 1) {
                last = true;
            }
            else {
                Map nextMap = (Map) discItemTextChangeLogList.get(i + 1);
                nextDate = (Date) nextMap.get("TIME_STAMP");
                nextTextType = (String) nextMap.get("TEXT_TYPE");

            }

            // A row also starts a burst when its time or text type differs from the row before it.
            if (i != 0) {
                if (!StringUtils.equalsIgnoreCase(
                        dateFormat.format(previousDate),
                        dateFormat.format(currentDate))
                        || !StringUtils.equalsIgnoreCase(previousTextType,
                        currentTextType)) {
                    first = true;
                }
            }
            // A row also ends a burst when the next row's time or text type differs from its own.
            if (i != discItemTextChangeLogList.size() - 1) {
                if (!StringUtils.equalsIgnoreCase(dateFormat.format(nextDate),
                        dateFormat.format(currentDate))
                        || !StringUtils.equalsIgnoreCase(nextTextType,
                        currentTextType)) {
                    last = true;
                }

            }

            chgLogId = (String) currentMap.get("CHG_LOG_ID");
            userName = (String) currentMap.get("UPDT_USERID");
            updatetime = (Date) currentMap.get("TIME_STAMP");
            logAction = (String) currentMap.get("LOG_ACTION");
            description = (String) currentMap.get("DESCRIPTION");
            level1 = (String) currentMap.get("LEVEL1");
            level2 = (String) currentMap.get("LEVEL2");
            level3 = (String) currentMap.get("LEVEL3");
            level4 = (String) currentMap.get("LEVEL4");
            level5 = (String) currentMap.get("LEVEL5");
            columnName = (String) currentMap.get("COLUMN_NAME");
            oldValue = (String) currentMap.get("OLD_TEXT");
            newValue = (String) currentMap.get("NEW_TEXT");
            tableName = (String) currentMap.get("TABLE_NAME");
            changeSequence = (Number) currentMap.get("CHANGE_SEQ");

            // CA_NOTES rows get LEVEL1 forced to "CA_NOTES", replacing the stored level text.
            if (StringUtils.equalsIgnoreCase(columnName, "CA_NOTES")) {
                level1 = "CA_NOTES";
            }
            // The old-value entry holds everything except the new text, which is filled in
            // afterwards from the burst's last row.
            if (first) {
                Map oldValueMap = new HashMap();
                oldValueMap.put("CHG_LOG_ID", chgLogId);
                oldValueMap.put("UPDT_USERID", userName);
                oldValueMap.put("TIME_STAMP", updatetime);
                oldValueMap.put("LOG_ACTION", logAction);
                oldValueMap.put("DESCRIPTION", description);
                oldValueMap.put("LEVEL1", level1);
                oldValueMap.put("LEVEL2", level2);
                oldValueMap.put("LEVEL3", level3);
                oldValueMap.put("LEVEL4", level4);
                oldValueMap.put("LEVEL5", level5);
                oldValueMap.put("COLUMN_NAME", columnName);
                oldValueMap.put("OLD_VALUE", "");
                oldValueMap.put("NEW_VALUE", null);
                oldValueMap.put("OLD_TEXT_VALUE", oldValue);
                oldValueMap.put("NEW_TEXT_VALUE", null);
                oldValueMap.put("TABLE_NAME", tableName);
                oldValueMap.put("CHANGE_SEQ", changeSequence);

                oldValueList.add(oldValueMap);
            }
            // Each maximal burst has exactly one first and one last row, so both lists grow by one
            // per burst and index i pairs a burst's old text with its new text.
            if (last) {
                Map newValueMap = new HashMap();
                newValueMap.put("NEW_VALUE", "");
                newValueMap.put("NEW_TEXT_VALUE", newValue);
                newValueList.add(newValueMap);
            }
        }

        // Example: rows at 10:00:01 QA, 10:00:01 QA and 10:00:05 QA form two bursts; the first
        // takes old text from row one and new text from row two, the second takes both from row
        // three.
        for (int i = 0; i < oldValueList.size(); i++) {
            Map finalMap = (Map) oldValueList.get(i);
            Map newTextMap = (Map) newValueList.get(i);
            String newText = (String) newTextMap.get("NEW_TEXT_VALUE");
            finalMap.put("NEW_VALUE", "");
            finalMap.put("NEW_TEXT_VALUE", newText);

            discItemChangeList.add(finalMap);
        }
        // Each burst becomes two output rows: a filled row with the text values, then an all-blank
        // row sharing its CHANGE_SEQ.
        for (int i = 0; i < discItemChangeList.size(); i++) {
            Map returnMap = new ListOrderedMap();
            Map map = (Map) discItemChangeList.get(i);
            chgLogId = (String) map.get("CHG_LOG_ID");
            userName = (String) map.get("UPDT_USERID");
            updatetime = (Date) map.get("TIME_STAMP");
            logAction = (String) map.get("LOG_ACTION");
            tableName = (String) map.get("TABLE_NAME");
            description = (String) map.get("DESCRIPTION");
            level1 = (String) map.get("LEVEL1");
            level2 = (String) map.get("LEVEL2");
            columnName = (String) map.get("COLUMN_NAME");
            oldValue = (String) map.get("OLD_TEXT_VALUE");
            newValue = (String) map.get("NEW_TEXT_VALUE");
            changeSequence = (Number) map.get("CHANGE_SEQ");

            // The text type is read from LEVEL1 starting two characters past the first '=', e.g.
            // "Text Type= QA" gives "QA"; with no '=' the read starts at index 1.
            String textType = (StringUtils
                    .substring(level1, StringUtils.indexOf(level1, '=') + 2,
                            level1.length())).toString();

            String textTypeDisplay = "";
            // Map the stored text type to its display label
            if (StringUtils.equalsIgnoreCase(textType, "QA")) {
                textTypeDisplay = "Actual Condition";
            }
            else if (StringUtils.equalsIgnoreCase(textType, "SQA")) {
                textTypeDisplay = "Narrative Cause Description";
            }

            else if (StringUtils.equalsIgnoreCase(textType, "SQA_ENG_DISP")) {
                textTypeDisplay = "Engineering Disposition";
            }

            else if (StringUtils.equalsIgnoreCase(columnName, "CA_NOTES")) {
                // Reached only when the text type is not QA, SQA or SQA_ENG_DISP.
                textTypeDisplay = "CA Request Notes";
            }

            else {
                // Any other type starting with "Comment" is shown as comments and also replaces
                // the description; everything else is labelled as a disposition work instruction.
                if (textType.startsWith("Comment")) {
                    description = "Discrepancy Item Text Comments";
                    textTypeDisplay = "Comments";
                }
                else {
                    textTypeDisplay = "Disp Work Instuction";
                }

            }
            // Every occurrence of the raw type in LEVEL1 is replaced by its label.
            level1 = StringUtils.replace(level1, textType, textTypeDisplay);

            returnMap = new ListOrderedMap();
            returnMap.put("CHG_LOG_ID", chgLogId);
            returnMap.put("UPDT_USERID", userName);
            returnMap.put("TIME_STAMP", updatetime);
            returnMap.put("LOG_ACTION", logAction);
            returnMap.put("DESCRIPTION", description);
            returnMap.put("LEVEL1", level1);
            returnMap.put("LEVEL2", level2);
            // LEVEL3 to LEVEL5 are null on text rows, whereas the formatted column rows use empty
            // strings for blank levels.
            returnMap.put("LEVEL3", null);
            returnMap.put("LEVEL4", null);
            returnMap.put("LEVEL5", null);
            // Label lookup is plain here; the SQA and audit rules of resolveColumnName are not
            // applied to text rows.
            returnMap.put("COLUMN_NAME", fieldNameMap.get(columnName));
            returnMap.put("OLD_VALUE", "");
            returnMap.put("NEW_VALUE", "");

            returnMap.put("OLD_TEXT_VALUE", oldValue);
            returnMap.put("NEW_TEXT_VALUE", newValue);
            returnMap.put("TABLE_NAME", tableName);
            returnMap.put("CHANGE_SEQ", changeSequence);

            returnList.add(returnMap);

            // The blank row shares the filled row's CHANGE_SEQ, and the stable sort keeps it after
            // that filled row.
            returnMap = new ListOrderedMap();
            returnMap.put("CHG_LOG_ID", "");
            returnMap.put("UPDT_USERID", "");
            returnMap.put("TIME_STAMP", null);
            returnMap.put("LOG_ACTION", "");
            returnMap.put("DESCRIPTION", "");
            returnMap.put("LEVEL1", "");
            returnMap.put("LEVEL2", "");
            returnMap.put("LEVEL3", "");
            returnMap.put("LEVEL4", "");
            returnMap.put("LEVEL5", "");
            returnMap.put("COLUMN_NAME", "");
            returnMap.put("OLD_VALUE", "");
            returnMap.put("NEW_VALUE", "");
            returnMap.put("OLD_TEXT_VALUE", "");
            returnMap.put("NEW_TEXT_VALUE", "");
            returnMap.put("TABLE_NAME", "");
            returnMap.put("CHANGE_SEQ", changeSequence);

            returnList.add(returnMap);

        }

        List sortedReturnList = new ArrayList();
        // When neither query produced anything, a single all-null placeholder row is returned
        // instead of an empty list.
        if (returnList == null || returnList.size() == 0) {
            returnList = new ArrayList();
            Map emptyMap = new ListOrderedMap();
            emptyMap.put("CHG_LOG_ID", null);
            emptyMap.put("UPDT_USERID", null);
            emptyMap.put("TIME_STAMP", null);
            emptyMap.put("LOG_ACTION", null);
            emptyMap.put("DESCRIPTION", null);
            emptyMap.put("LEVEL1", null);
            emptyMap.put("LEVEL2", null);
            emptyMap.put("LEVEL3", null);
            emptyMap.put("LEVEL4", null);
            emptyMap.put("LEVEL5", null);
            emptyMap.put("COLUMN_NAME", null);
            emptyMap.put("OLD_VALUE", null);
            emptyMap.put("NEW_VALUE", null);
            emptyMap.put("OLD_TEXT_VALUE", null);
            emptyMap.put("NEW_TEXT_VALUE", null);
            emptyMap.put("TABLE_NAME", null);
            emptyMap.put("CHANGE_SEQ", null);

            returnList.add(emptyMap);
        }
        // The placeholder's null CHANGE_SEQ is never read, because a one-element list is never
        // compared during sorting.
        sortedReturnList = getSortedListWithSequence(returnList);

        return sortedReturnList;
    }

    /**
     * Get the change log
     *
     * @param discrepancyId         Discrepancy Id
     * @param discrepancyLineNumber Discrepancy line number
     * @param value                 Assembled text
     * @param textTypeField         Column Name
     * @return changeLogList
     */
    public Map selectDITextChangeLogAssebleText(String discrepancyId,
                                                Number discrepancyLineNumber, String value, String textTypeField) {

        Map compareResult = new HashMap();
        String outPutText = "";
        String textType = "";

        // Null becomes "" before text objects are expanded.
        value = StringUtils.defaultIfEmpty(value, "");
        value = discrepancy.replaceAllTextObjects(value);
        // Embedded image tags are stripped before markup is built.
        value = replaceString(value);
        // The trailing space means an originally empty value arrives as " ", which the blank
        // checks below treat as empty and the Comments branch matches exactly.
        value = value + " ";
        if (StringUtils.isNotBlank(value)) {
            value = SoluminaUtils.convertStringToLocaleSpecific(value, false);
        }

        try {
            // textTypeField is a LEVEL1 label from getDiscrepancyItemChangeLog; the label starts
            // two characters after '=', the same rule used there.
            textType = (StringUtils.substring(textTypeField, StringUtils
                    .indexOf(textTypeField, '=') + 2, textTypeField.length()))
                    .toString();

        } catch (NullPointerException e) {
        }
        try {

            // Each known label produces a read-only block scoped to the discrepancy id and line; a
            // label matching no branch leaves TEXT as "".
            if (textType.equals("Actual Condition")) {
                outPutText = "<M=ScopeQueryValues(DISC_ID=" + discrepancyId
                        + ",FINDING_ID=" + discrepancyId + ",DISC_LINE_NO="
                        + discrepancyLineNumber + ")>" + "<S=@REGULARTEXT>"
                        + "<IMG \"LabelActualCondition,@Transparent=False\">"
                        + "</S>" + "<SHAPE=divider(color=$997050,height=2,width=956)>"
                        + "<S=@DISCQATEXT>" + "<B=DiscItemQaText(" + "@READONLY=1" + ",DISC_ID="
                        + discrepancyId + ",DISC_LINE_NO="
                        + discrepancyLineNumber + ")>";
                if (StringUtils.isNotBlank(value)) {
                    // Each ").@UDV" left in the text gets the text type and block id appended
                    // inside its parameter list, e.g. "x).@UDV" becomes
                    // "x,TEXT_TYPE=QA,BLOCK_ID=DiscItemQaText).@UDV".
                    value = StringUtils.replace(value, ").@UDV",
                            ",TEXT_TYPE=QA,BLOCK_ID=DiscItemQaText).@UDV");
                    outPutText = outPutText + value + "\n" + "</B>" + "\n"
                            + "</S>";
                }
                else {
                    // Blank text still yields a closed, empty block.
                    outPutText = outPutText + " </B> </S>";
                }

            }
            else if (textType.equals("Narrative Cause Description")) {

                // Same layout as the actual condition block, with its own label image, block name
                // and TEXT_TYPE=SQA.
                outPutText = outPutText + "<M=ScopeQueryValues(DISC_ID="
                        + discrepancyId + ",FINDING_ID=" + discrepancyId
                        + ",DISC_LINE_NO=" + discrepancyLineNumber + ")>"
                        + "<S=@REGULARTEXT>"
                        + "<IMG \"LabelNarrativeCause,@Transparent=False\">"
                        + "</S>" + "<SHAPE=divider(color=$997050,height=2,width=956)>"
                        + "<S=@DISCQATEXT>" + "<B=DiscItemSQAText(" + "@READONLY=1"
                        + ",DISC_ID=" + discrepancyId + ",DISC_LINE_NO="
                        + discrepancyLineNumber + ")>";

                if (StringUtils.isNotBlank(value)) {
                    value = StringUtils.replace(value, ").@UDV",
                            ",TEXT_TYPE=SQA,BLOCK_ID=DiscItemSQAText).@UDV");
                    outPutText = outPutText + value + "\n" + "</B>" + "\n"
                            + "</S>";
                }
                else {
                    outPutText = outPutText + " </B> </S>";
                }

            }

            /**
             * Disc related Eng Disposition section in Disc Detail
             */
            else if (textType.equals("Engineering Disposition")) {
                // Same layout again, tagged with TEXT_TYPE=SQA_ENG_DISP and the disposition block
                // name.
                outPutText = outPutText + "<M=ScopeQueryValues(DISC_ID="
                        + discrepancyId + ",FINDING_ID=" + discrepancyId
                        + ",DISC_LINE_NO=" + discrepancyLineNumber + ")>"
                        + "<S=@REGULARTEXT>"
                        + "<IMG \"LabelEngDisposition,@Transparent=False\">"
                        + "</S>" + "<SHAPE=divider(color=$997050,height=2,width=956)>"
                        + "<S=@DISCQATEXT>" + "<B=DiscItemDispSQAText(" + "@READONLY=1"
                        + ",DISC_ID=" + discrepancyId + ",DISC_LINE_NO="
                        + discrepancyLineNumber + ")>";

                if (StringUtils.isNotBlank(value)) {
                    value = StringUtils
                            .replace(
                                    value,
                                    ").@UDV",
                                    ",TEXT_TYPE=SQA_ENG_DISP,BLOCK_ID=DiscItemDispSQAText).@UDV");

                    outPutText = outPutText + value + "\n" + "</B>" + "\n"
                            + "</S>";
                }
                else {
                    outPutText = outPutText + " </B> </S>";
                }

            }

            else if (textType.equals("CA_NOTES")) {

                // Appending CA_ID,CA_STATUS,END_QUEUE_TYPE,CA_DETAIL_FLAG and HAS_CAN_MODIFY_FLAG with
                // an empty value to get the CA queue in the change log.
                outPutText = outPutText + "<M=ScopeQueryValues(DISC_ID="
                        + discrepancyId + ",FINDING_ID=" + discrepancyId
                        + ",DISC_LINE_NO=" + discrepancyLineNumber + ""
                        + ",CA_ID=,CA_STATUS=,CA_DETAIL_FLAG=N,HAS_CAN_MODIFY_FLAG=Y,END_QUEUE_TYPE=)>"
                        + "<S=@DISCQATEXT>"
                        + "<B=DiscItemRequestNotes(" + "@READONLY=1" + ",DISC_ID="
                        + discrepancyId + "," + "DISC_LINE_NO="
                        + discrepancyLineNumber + ")>";

                // CA notes are appended without any ").@UDV" rewriting, unlike the other text
                // types, and without a label image.
                if (StringUtils.isNotBlank(value)) {
                    outPutText = outPutText + value + "\n" + "</B>" + "\n"
                            + "</S>";
                }
                else {
                    outPutText = outPutText + " </B> </S>";
                }

            }
            else if (textType.equals("Disp Work Instuction")) {

                String discLineItemDispDescTextType = null;

                String textTypeExpression = "%DISP_%";

                // Only the first returned row's TEXT_TYPE is used to tag the disposition text; the
                // pattern matches any text type containing DISP_.
                List list = discrepancyDao.selectTextAndTextType(discrepancyId,
                        discrepancyLineNumber, textTypeExpression);

                ListIterator it = list.listIterator();
                if (it.hasNext()) {

                    Map map = (Map) it.next();
                    discLineItemDispDescTextType = (String) map
                            .get("TEXT_TYPE");
                }

                // Unlike the other branches, this rewrite and the block are emitted whether or not
                // the value is blank.
                value = StringUtils.replace(value, ").@UDV", ",TEXT_TYPE="
                        + discLineItemDispDescTextType
                        + ",BLOCK_ID=DiscItemDispInstrQAText).@UDV");

                outPutText = outPutText + "<M=ScopeQueryValues(DISC_ID="
                        + discrepancyId + ",FINDING_ID=" + discrepancyId
                        + ",DISC_LINE_NO=" + discrepancyLineNumber + ")>"
                        + "<S=@REGULARTEXT>"
                        + "<IMG \"LabelDispositionWorkInstructions,@Transparent=False\">"
                        + "</S>"
                        + "<SHAPE=divider(color=$997050,height=2,width=956)>"
                        + "<S=@DISCQATEXT>"
                        + "<B=DiscItemDispInstrQAText(@READONLY=1," + "DISC_ID="
                        + discrepancyId + "," + "DISC_LINE_NO="
                        + discrepancyLineNumber + ")>" + value + "\n" + "</B>"
                        + "\n" + "</S>";

            }
            else if (textType.equals("Comments")) {
                String discItemParam = "DISC_ID=" + discrepancyId
                        + ",DISC_LINE_NO=" + discrepancyLineNumber;
                String readOnlyParam = ",@READONLY=1";
                // An originally empty comment, now just " ", is appended as that single space with
                // no block around it.
                if (StringUtils.equalsIgnoreCase(value, " ")) {
                    outPutText = outPutText + value;
                } else {
                    outPutText = outPutText + "<S=@REGULARTEXT>"
                            + "<B=@AnyBlock(@READONLY=1)>" + value + "\n"
                            + "</B>" + "\n" + "</S>";
                }

            }

            // TEXT is the only key of the returned map.
            compareResult.put("TEXT", outPutText);

        } catch (NullPointerException e) {

            String errorText = "\n\n";
            compareResult.put("TEXT", outPutText);
        }

        return compareResult;
    }

    /**
     * Parse the value in string to Locale format based on text data type
     *
     * @param value
     * @return String
     */
    @Override
    public String parseNumberValueInStringToLocaleFormat(String value) {
        // All three separators come from the current locale settings through SoluminaUtils and are
        // handed over with the value for conversion.
        String localeThousandSeparator = SoluminaUtils.getThosandSeparator();
        String localeDecimalSeparator = SoluminaUtils.getDecimalSeparator();
        String localeListSeparator = SoluminaUtils.getListSeparator();

        /**
         * The last boolean parameters is to denote if the value has the old separator or new separator. If all the values
         * are not stored with the right separators. Then it should be false.
         */
        return SoluminaUtils.parseNumericValueToLocaleInString(value,
                localeThousandSeparator, localeDecimalSeparator,
                localeListSeparator, false);
    }

    /**
     * This method returns sorted list where the change log List data is sorted according to the change sequence
     * number
     *
     * @param list
     * @return
     */
    private List getSortedListWithSequence(List list) {
        // Insertion sort by CHANGE_SEQ ascending: each element goes before the first placed
        // element with a strictly larger sequence, else at the end, so equal sequences keep
        // arrival order. Example: 5, 3, 5 ends as 3, 5, 5 with the first 5 ahead. Work grows with
        // the square of the list size.
        List sortedList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            boolean isSorted = false;
            Map currentListElement = (Map) list.get(i);
            if (!sortedList.isEmpty()) {
                for (int j = 0; j < sortedList.size(); j++) {
                    Map record = (Map) sortedList.get(j);
                    Number guestElementSequence = (Number) currentListElement.get("CHANGE_SEQ");
                    Number hostElementSequence = (Number) record.get("CHANGE_SEQ");
                    // Once the list has two or more rows, every element needs a non-null
                    // CHANGE_SEQ, since both sides are read here; values compare as int.
                    if (guestElementSequence.intValue() < hostElementSequence.intValue()) {
                        sortedList.add(j, currentListElement);
                        isSorted = true;
                        break;
                    }
                }
                if (!isSorted) {
                    sortedList.add(currentListElement);
                }
            }
            else {
                sortedList.add(currentListElement);
            }
        }
        return sortedList;
    }

    /**
     * Removes <IMG ... .@UDV"> tags from text.
     *
     * @param textString
     * @return
     */
    private String replaceString(String textString) {

        /** Replacing UDV string */
        String replacedTextString = "";
        String startSearchString = "<IMG";
        String endSearchString = ".@UDV\">";
        String returnString = textString;

        // The count of "<IMG" occurrences bounds the passes; each pass removes the span from the
        // first "<IMG" to the first ".@UDV\">" inclusive, together with every identical copy of
        // that span.
        int count = StringUtils.countMatches(textString, startSearchString);

        // Null or empty input is returned unchanged.
        if (StringUtils.isNotEmpty(textString)) {
            for (int i = 0; i < count; i++) {
                // Example: "a<IMG \"p.@UDV\">b" becomes "ab" in a single pass.
                returnString = StringUtils
                        .replace(
                                returnString,
                                StringUtils
                                        .substring(
                                                returnString,
                                                StringUtils
                                                        .indexOf(
                                                                returnString,
                                                                startSearchString),
                                                StringUtils
                                                        .indexOf(
                                                                returnString,
                                                                endSearchString)
                                                        + endSearchString
                                                                .length()),
                                replacedTextString);

            }
        }
        return returnString;
    }

    /**
     * Returns the formatted CA change log, or one all-null placeholder row when there are no
     * entries; unlike the discrepancy item log this list is not re-sorted.
     */
    public List getCaChangeLog(String caId) {
        List returnList = changeLogDisplayList(caId, null, null, "CA");

        Map fieldNameMap = changeLogFieldNameMap();

        if (returnList == null || returnList.size() == 0) {
            returnList = new ArrayList();
            Map emptyMap = new ListOrderedMap();
            emptyMap.put("CHG_LOG_ID", null);
            emptyMap.put("UPDT_USERID", null);
            emptyMap.put("TIME_STAMP", null);
            emptyMap.put("LOG_ACTION", null);
            emptyMap.put("DESCRIPTION", null);
            emptyMap.put("LEVEL1", null);
            emptyMap.put("LEVEL2", null);
            emptyMap.put("LEVEL3", null);
            emptyMap.put("LEVEL4", null);
            emptyMap.put("LEVEL5", null);
            emptyMap.put("COLUMN_NAME", null);
            emptyMap.put("OLD_VALUE", null);
            emptyMap.put("NEW_VALUE", null);
            emptyMap.put("TABLE_NAME", null);
            emptyMap.put("CHANGE_SEQ", null);
            emptyMap.put("OLD_TEXT", null);
            emptyMap.put("NEW_TEXT", null);

            returnList.add(emptyMap);
        }
        return returnList;
    }

    /**
     * Returns the formatted change log of an inspection definition revision.
     *
     * @param itemId            Item Id
     * @param ownerCode         Owner code
     * @param inspDefinitionRev Inspection definition revision
     * @return changeLogList
     */
    public List getInspDefinitionChangeLog(String itemId, String ownerCode,
                                           Number inspDefinitionRev) {
        // The revision is passed on as text and converted back to a Number in
        // getChangeLogListFromLogArea.
        List returnList = changeLogDisplayList(itemId, ownerCode, inspDefinitionRev.toString(), "INSP_DEF");

        Map fieldNameMap = changeLogFieldNameMap();
        // This placeholder row has no OLD_TEXT or NEW_TEXT keys, unlike the CA placeholder.
        if (returnList == null || returnList.size() == 0) {
            returnList = new ArrayList();
            Map emptyMap = new ListOrderedMap();
            emptyMap.put("CHG_LOG_ID", null);
            emptyMap.put("UPDT_USERID", null);
            emptyMap.put("TIME_STAMP", null);
            emptyMap.put("LOG_ACTION", null);
            emptyMap.put("DESCRIPTION", null);
            emptyMap.put("LEVEL1", null);
            emptyMap.put("LEVEL2", null);
            emptyMap.put("LEVEL3", null);
            emptyMap.put("LEVEL4", null);
            emptyMap.put("LEVEL5", null);
            emptyMap.put("COLUMN_NAME", null);
            emptyMap.put("OLD_VALUE", null);
            emptyMap.put("NEW_VALUE", null);
            emptyMap.put("TABLE_NAME", null);
            emptyMap.put("CHANGE_SEQ", null);

            returnList.add(emptyMap);
        }
        return returnList;
    }

    /**
     * This method is returns columnName and oldValue,newValue of date based on client format string for Corrective
     * Action Changes.
     *
     * @param columnName column NAME
     * @param oldValue   old value
     * @param newValue   new Value
     * @return returnMap
     */
    private Map getClientFormatDate(String columnName, String oldValue,
                                    String newValue) {
        Map returnMap = new HashMap();
        // Only these columns are treated as dates; values of any other column pass through
        // unchanged.
        List dateFieldList = new ArrayList();
        dateFieldList.add("AVAILABL_DATE_PERFORM_WORK");
        dateFieldList.add("AVAILABL_DATE_REPLACEMENT_PART");
        dateFieldList.add("DISC_START_DATE");
        dateFieldList.add("SCH_END_DATE");
        dateFieldList.add("SCH_START_DATE");
        dateFieldList.add("CA_REQ_COMPLETE_DATE");
        dateFieldList.add("CA_ACTUAL_START_DATE");
        dateFieldList.add("ACCEPTANCE_DATE"); // CA corrective action
        dateFieldList.add("COMPLETION_DATE"); // CA corrective action
        dateFieldList.add("VERIFICATION_DATE"); // CA corrective action
        dateFieldList.add("EFF_VERIF_DUE_DATE"); // CA Corrective Action
        dateFieldList.add("SOLUTION_TARGET_DATE"); // CA Corrective Action
        dateFieldList.add("IMPLEMENTATION_DATE"); // CA Corrective Action
        dateFieldList.add("OBS_DATE"); // INSP_ITEM_GROUPING
        dateFieldList.add("COMMIT_TARGET_DATE"); // Action Item
        dateFieldList.add("EFF_VERIF_COMPLETE_DATE"); // CA Corrective Action

        if (dateFieldList.contains(columnName)) {
            // Stored values are tried against the first pattern and, if that fails, the month-name
            // pattern with two spaces before the time.
            SimpleDateFormat formatterOracle = new SimpleDateFormat(
                    "MM/dd/yyyy HH:mm:SS");
            SimpleDateFormat formatterSqlServer = new SimpleDateFormat(
                    "MMM dd yyyy  HH:mm");
            // Output uses the client's session date mask, so the displayed format follows that
            // session's setting.
            String formatTypeOfClient = parameters
                    .getClientSessionParameter("@DATE_MASK");
            SimpleDateFormat formatter1 = new SimpleDateFormat(
                    formatTypeOfClient);
            // Empty values are left as they are and skip parsing.
            if (StringUtils.isNotEmpty(oldValue)) {
                Date d = null;
                try {
                    d = formatterOracle.parse(oldValue);
                } catch (ParseException exception) {
                    try {
                        d = formatterSqlServer.parse(oldValue);
                    } catch (ParseException exception1) {
                        message.raiseError("MFI_C836B35943E843668055C8183126E756", exception
                                .getMessage(), formatTypeOfClient);
                    }
                }
                // The parsed date is shifted to the client time zone before it is formatted.
                d = dateUtils.tzShiftToClient(d);
                oldValue = formatter1.format(d);
            }
            if (StringUtils.isNotEmpty(newValue)) {
                Date d = null;
                try {
                    d = formatterOracle.parse(newValue);
                } catch (ParseException exception) {
                    try {
                        d = formatterSqlServer.parse(newValue);
                    } catch (ParseException exception1) {
                        message.raiseError("MFI_C836B35943E843668055C8183126E756", exception
                                .getMessage(), formatTypeOfClient);
                    }
                }
                d = dateUtils.tzShiftToClient(d);
                newValue = formatter1.format(d);
            }
        }
        // Both keys are always present; for non-date columns they hold the inputs unchanged.
        returnMap.put("OLD_VALUE", oldValue);
        returnMap.put("NEW_VALUE", newValue);

        return returnMap;
    }

    /**
     * This method replaces CA_OLD_TEXT , and CA_NEW_TEXT
     */
    public Map replaceChangeLogText(String oldText, String newText) {
        // Old and new text go through the same two steps: image tags are stripped, then text
        // objects are expanded through assemble, with results under CA_OLD_TEXT and CA_NEW_TEXT.
        Map returnMap = new HashMap();
        String caOldText = this.replaceString(oldText);
        caOldText = assemble.replaceAllTextObjects(caOldText, null, false);
        String caNewText = this.replaceString(newText);
        caNewText = assemble.replaceAllTextObjects(caNewText, null, false);
        returnMap.put("CA_OLD_TEXT", caOldText);
        returnMap.put("CA_NEW_TEXT", caNewText);

        return returnMap;
    }

    /* Spring setter methods - START */
    public void setChangeLogDao(IChangeLogDao changeLogDao) {
        // The setters are plain assignments; every field starts null, so a call that reaches an
        // unset collaborator throws a NullPointerException.
        this.changeLogDao = changeLogDao;
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }


    public void setParameters(IParameters parameters) {
        this.parameters = parameters;
    }

    public void setDateUtils(IDateUtils dateUtils) {
        this.dateUtils = dateUtils;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setDiscrepancy(IDiscrepancy discrepancy) {
        this.discrepancy = discrepancy;
    }

    public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
        this.discrepancyDao = discrepancyDao;
    }

    /* Spring setter methods - END */

}
