package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfqa.dao.ICaDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * This class is used to perform database operation on 
 * CaDiscrepancyItem.
 * 
 */
public class CaDiscrepancyItemDaoImpl extends JdbcDaoSupport implements ICaDiscrepancyItemDao {

    /**
     * The last activity time stamp dao.
     */
    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

    /**
     * This method selects process type and defect type from SFQA_DISC_PROCESS
     * for this discrepancy line. When a corrective action id is given, process
     * types that already exist in that CA are excluded.
     * 
     * @param discrepancyId
     *            : holds the discrepancy id.
     * @param discrepancyLineNumber
     *            : holds the discrepancy line number.
     * @param correctiveActionId
     *            : holds the corrective action id.
     * @return result : a list of either process type or defect type details.
     */
    @Override
    public List selectDiscrepancyItemProcLocDeptWcs(String discrepancyId, Number discrepancyLineNumber,
            String correctiveActionId) {

        // The base query returns every process row of the discrepancy line; the exclusion of rows
        // already on the corrective action is appended only when a corrective action id is
        // supplied.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    PROCESS_TYPE, ")
                .append("    DEFECT_TYPE ").append("FROM ").append("    SFQA_DISC_PROCESS ").append("WHERE ")
                .append("    DISC_ID = ? AND ").append("    DISC_LINE_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        // An empty or whitespace-only id skips the NOT IN filter, so no CA_ID placeholder is added
        // and the parameter count stays at two; the isEmpty check is already covered by isBlank.
        if (!StringUtils.isEmpty(correctiveActionId) && !StringUtils.isBlank(correctiveActionId)) {
            // NOT IN against the subquery returns no rows at all if any SFQA_CA_PROCESS row for
            // this CA has a null PROCESS_TYPE, unlike the NOT EXISTS form used by the sibling
            // methods.
            selectSql = selectSql.append("  AND PROCESS_TYPE NOT IN ").append(" (SELECT PROCESS_TYPE")
                    .append("   FROM SFQA_CA_PROCESS B").append("   WHERE B.CA_ID = ?)");

            // This parameter must be added only together with the appended subquery, because it
            // binds the third placeholder, which exists only in that branch.
            parameters.addParameter(correctiveActionId);
        }

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method selects cause type, defect type, resp resource type, related
     * tool no , related machine no, process type from SFQA_DISC_CAUSE where
     * cause type doesnt exist in the given CA for this discrepancy line
     * 
     * @param discrepancyId
     *            : holds the discrepancy id.
     * @param discrepancyLineNumber
     *            : holds the discrepancy line number.
     * @param correctiveActionId
     *            : holds the corrective action id.
     * @return result : a list of either cause type, defect type, resp resource
     *         type, related tool no , related machine no, process type details.
     */
    @Override
    public List selectCauseType(String discrepancyId, Number discrepancyLineNumber, String correctiveActionId) {

        StringBuffer selectSql = new StringBuffer();
        // NOT EXISTS keeps only causes whose CAUSE_TYPE is not yet on the given corrective action,
        // so a cause type already copied to the CA is never offered twice.
        selectSql.append("SELECT ").append("    CAUSE_TYPE, ").append("    DEFECT_TYPE, ")
                .append("    RESP_RESOURCE_TYPE, ").append("    RELATED_TOOL_NO, ").append("    RELATED_MACHINE_NO, ")
                .append("    PROCESS_TYPE ").append("FROM ").append("    SFQA_DISC_CAUSE A ").append("WHERE ")
                .append("    DISC_ID = ? AND ").append("    DISC_LINE_NO = ? ")
                .append("    AND NOT EXISTS ( ").append("      SELECT ").append("        1 ").append("      FROM ")
                .append("        SFQA_CA_CAUSE ").append("      WHERE ").append("        CA_ID = ? AND ")
                .append("        CAUSE_TYPE = A.CAUSE_TYPE) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        // The corrective action id is always bound here; with a null id the subquery matches
        // nothing and every cause row of the line is returned.
        parameters.addParameter(correctiveActionId);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method selects defect type,defect count from SFQA_DISC_DEFECT where
     * defect type doesnt exist in the given CA for this discrepancy line
     * 
     * @param discrepancyId
     *            : holds the discrepancy id.
     * @param discrepancyLineNumber
     *            : holds the discrepancy line number.
     * @param correctiveActionId
     *            : holds the corrective action id.
     * @return result : a list of defect type and defect count details.
     */
    @Override
    public List selectDiscrepancyDefectInformation(String discrepancyId, Number discrepancyLineNumber,
            String correctiveActionId) {

        // Same filtering rule as the cause query: only defect types not already present in
        // SFQA_CA_DEFECT for the given CA are returned.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    DEFECT_TYPE, ")
                .append("    DEFECT_COUNT ").append("FROM ").append("    SFQA_DISC_DEFECT A ").append("WHERE ")
                .append("    DISC_ID = ? AND ").append("    DISC_LINE_NO = ? ").append("    AND NOT EXISTS ( ")
                .append("      SELECT ").append("        1 ").append("      FROM ").append("        SFQA_CA_DEFECT ")
                .append("      WHERE ").append("        CA_ID = ? AND ").append("        DEFECT_TYPE = A.DEFECT_TYPE) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(correctiveActionId);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method updates Correction Action id and Correction Action Flag in
     * SFQA_DISC_ITEM table based on discrepancy id and discrepancy line number.
     * 
     * @param correctiveActionId
     *            : holds the corrective action id.
     * @param discrepancyId
     *            : holds the discrepancy id.
     * @param discrepancyLineNumber
     *            : holds the discrepancy line number.
     * @return result : returns number of records updated.
     */
    @Override
    public int updateDiscrepancyItem(String correctiveActionId, String discrepancyId, Number discrepancyLineNumber) {
        // Links the discrepancy line to the corrective action and marks it with CA_FLAG 'Y'; the
        // returned count is zero when no line matches.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFQA_DISC_ITEM ").append("SET ")
                .append("    CA_ID = ?, ").append("\tCA_FLAG = ? ").append("WHERE ").append("    DISC_ID = ? AND ")
                .append("    DISC_LINE_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(correctiveActionId);
        // The flag is fixed to 'Y' on linking; the four-argument overload writes 'N' instead.
        parameters.addParameter("Y");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        return update(updateSql.toString(), parameters);
    }

    /**
     * This method is used to check if records exists in SFQA_CA_PROCESS
     * table.
     * 
     * @param correctiveActionId
     *            : holds the correction action id.
     * @return boolean:returns flag based on whether corresponding records exist
     *         or not.
     */
    public boolean selectCaProcLocDeptWcsExists(String correctiveActionId) {
        boolean caProcLocDeptWcsExists = false;

        // The existence check selects a bound literal from the dual table under WHERE EXISTS, so
        // the result has one row when the CA has any process row and none otherwise.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append(getDualTable())
                .append("WHERE EXISTS (").append("    SELECT ").append("        ? ").append("    FROM ")
                .append("        SFQA_CA_PROCESS ").append("    WHERE ").append("        CA_ID = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        // Both "X" values only fill the select-list placeholders; their content is never read,
        // only the row count matters.
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(correctiveActionId);

        List caProcLocDeptWcsList = queryForList(selectSql.toString(), parameters);
        if (caProcLocDeptWcsList.size() > 0)
            caProcLocDeptWcsExists = true;

        return caProcLocDeptWcsExists;
    }

    /**
     * This method updates Correction Action id and Correction Action Flag in
     * SFQA_DISC_ITEM table based on discrepancy id and discrepancy line number.
     * 
     * @param caId
     *            : holds the corrective action id.
     * @param discrepancyId
     *            : holds the discrepancy id.
     * @param discrepancyLineNumber
     *            : holds the discrepancy line number.
     * @param correctiveActionIdToCompare
     *            : holds the corrective action id to be compared
     * @return result : returns number of records updated.
     */
    @Override
    public int updateDiscrepancyItem(String caId, String discrepancyId, Number discrepancyLineNumber,
            String correctiveActionIdToCompare) {
        // The extra CA_ID = ? condition makes this update apply only when the line is still tied
        // to correctiveActionIdToCompare, so a line already moved to another CA is left unchanged
        // and the method returns zero.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFQA_DISC_ITEM ").append("SET ")
                .append("    CA_ID = ?, ").append("\tCA_FLAG = ? ").append("WHERE ").append("    DISC_ID = ? AND ")
                .append("    DISC_LINE_NO = ? AND ").append("    CA_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(caId);
        // Sets CA_FLAG to 'N' while writing caId, the counterpart of the 'Y' set when linking.
        parameters.addParameter("N");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(correctiveActionIdToCompare);

        return update(updateSql.toString(), parameters);
    }

    /**
     * This method is used to select cause type and process type from
     * SFQA_CA_CAUSE based on CA Id.
     * 
     * @param correctiveActionId
     *            : holds the Corrective Action id.
     * @return result : a list of either cause type or process type details.
     * 
     */
    public List selectCaCause(String correctiveActionId) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    CAUSE_TYPE, ")
                .append("    PROCESS_TYPE ").append("FROM  ").append("    SFQA_CA_CAUSE ").append("WHERE ")
                .append("    CA_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(correctiveActionId);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method is used to select defect type, process type and defect count
     * from SFQA_CA_DEFECT based on CA Id.
     * 
     * @param correctiveActionId
     *            : holds the ca id.
     * @return result : a list of either defect type, processs type or defect
     *         count details.
     * 
     */
    public List selectCaDefect(String correctiveActionId) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    DEFECT_TYPE, ")
                .append("    PROCESS_TYPE, ").append("    DEFECT_COUNT ").append("FROM  ")
                .append("    SFQA_CA_DEFECT ").append("WHERE ").append("    CA_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(correctiveActionId);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method is used to select discrepancy id, discrepancy line number
     * from SFQA_DISC_ITEM based on CA Id, CA_CAUSE_OVERRIDE_FLAG.
     * 
     * @param correctiveActionId
     *            : holds the ca id.
     * @param caCauseOverrideFlag
     *            : holds cause override flag.
     * @return result : a list of either discrepancy id or discrepancy line
     *         number details.
     * 
     */
    @Override
    public List selectDiscrepancyItem(String correctiveActionId, String caCauseOverrideFlag) {

        // A null CA_CAUSE_OVERRIDE_FLAG is treated as 'N', so passing "N" also returns lines whose
        // flag was never set.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    DISC_ID, ")
                .append("    DISC_LINE_NO ").append("FROM  ").append("    SFQA_DISC_ITEM ").append("WHERE ")
                .append("    CA_ID = ? AND ").append("    ( CASE WHEN CA_CAUSE_OVERRIDE_FLAG IS NULL THEN ? ")
                .append("    ELSE CA_CAUSE_OVERRIDE_FLAG END ) = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(correctiveActionId);
        // This "N" is the substitute for a null override flag in the CASE expression and must stay
        // before the compared flag in parameter order.
        parameters.addParameter("N");
        parameters.addParameter(caCauseOverrideFlag);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method deletes the records from SFQA_DISC_CAUSE table based on
     * discrepancy Id and discrepancy line number, and updates the last activity
     * time of the discrepancy item when records were deleted.
     * 
     * @param discrepancyId
     *            : holds the discrepancy id.
     * @param discrepancyLineNumber
     *            : holds the discrepancy line number.
     * @return result : returns number of records deleted.
     */
    @Override
    public int deleteDiscrepancyCause(String discrepancyId, Number discrepancyLineNumber) {

        StringBuffer deleteSql = new StringBuffer().append("DELETE ").append("FROM  ").append("    SFQA_DISC_CAUSE ")
                .append("WHERE ").append("    DISC_ID = ? AND ").append("    DISC_LINE_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        // The last activity time is touched only when at least one cause row was actually deleted.
        int i = delete(deleteSql.toString(), parameters);
        if (i > 0)
            lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);

        return i;
    }

    /**
     * This method inserts a new record into SFQA_DISC_CAUSE with the
     * input details.
     * 
     * @param discrepancyId
     *            : holds the discrepancy id.
     * @param discrepancyLineNumber
     *            : holds the discrepancy line number.
     * @param causeType
     *            : holds the cause type.
     * @param respResourceType
     *            : holds resp resource type.
     * @param userName
     *            : holds the user name.
     * @param defectType
     *            : holds the defect type.
     * @param relatedToolNo
     *            : holds the tool number
     * @param relatedMachineNo
     *            : holds the machine number.
     * @param processType
     *            : holds the process type.
     * @param mainCauseFlag
     *            : holds the main cause flag.
     */
    @Override
    public void insertDiscrepancyCause(String discrepancyId, Number discrepancyLineNumber, String causeType,
            String respResourceType, String userName, String defectType, String relatedToolNo,
            String relatedMachineNo, String processType, String mainCauseFlag) {

        // TIME_STAMP is filled by the database timestamp function rather than a placeholder, so
        // the value list has eleven placeholders for twelve columns.
        StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFQA_DISC_CAUSE (").append("    DISC_ID, ")
                .append("    DISC_LINE_NO, ").append("    CAUSE_TYPE, ").append("    RESP_RESOURCE_TYPE, ")
                .append("    DEFECT_TYPE, ").append("    RELATED_TOOL_NO, ").append("    RELATED_MACHINE_NO, ")
                .append("    PROCESS_TYPE, ").append("    MAIN_CAUSE_FLAG, ").append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ").append("    LAST_ACTION ) ").append("VALUES ( ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append("    " + getTimestampFunction() + ", ").append("    ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(causeType);
        parameters.addParameter(respResourceType);
        parameters.addParameter(defectType);
        parameters.addParameter(relatedToolNo);
        parameters.addParameter(relatedMachineNo);
        parameters.addParameter(processType);
        parameters.addParameter(mainCauseFlag);
        // Parameter order must follow the column list: the user name comes after MAIN_CAUSE_FLAG
        // and before LAST_ACTION, skipping TIME_STAMP.
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");

        insert(insertSql.toString(), parameters);
        // The last activity time is updated after every insert, unlike the delete which updates it
        // only when rows were removed.
        lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);
    }

    /**
     * This method inserts records into the SFQA_DISC_CAUSE table with the data
     * from the SFQA_CA_CAUSE table based on the DISC_ID,DISC_LINE_NO and
     * CA_ID.
     * 
     * @param discrepancyId
     *            : holds the discrepancy id.
     * @param discrepancyLineNumber
     *            : holds the discrepancy line number.
     * @param correctiveActionId
     *            : holds the corrective action id.
     * @param userName
     *            : holds the username.
     */
    @Override
    public void insertDiscCause(String discrepancyId, Number discrepancyLineNumber, String correctiveActionId,
            String userName) {
        // Copies every cause of the corrective action onto the discrepancy line in one statement;
        // MAIN_CAUSE_FLAG is not in the column list, so copied rows get the column default.
        StringBuffer insertSql = new StringBuffer().append(" INSERT INTO  ").append(" \tSFQA_DISC_CAUSE( ")
                .append(" \t\tDISC_ID, ").append(" \t\tDISC_LINE_NO, ").append(" \t\tCAUSE_TYPE, ")
                .append(" \t\tDEFECT_TYPE, ").append(" \t\tRESP_RESOURCE_TYPE, ")
                .append(" \t\tRELATED_TOOL_NO, ").append(" \t\tRELATED_MACHINE_NO, ")
                .append(" \t\tPROCESS_TYPE, ").append(" \t\tUPDT_USERID, ").append(" \t\tTIME_STAMP, ")
                .append(" \t\tLAST_ACTION) ").append(" SELECT ? AS DISC_ID, ").append(" \t    ? AS DISC_LINE_NO, ")
                .append(" \t    CAUSE_TYPE, ").append(" \t\tDEFECT_TYPE, ").append(" \t\tRESP_RESOURCE_TYPE, ")
                .append(" \t\tRELATED_TOOL_NO, ").append(" \t\tRELATED_MACHINE_NO, ")
                .append(" \t\tPROCESS_TYPE, ").append(" \t    ? AS UPDT_USERID, ")
                .append(" \t    " + getTimestampFunction() + ", ").append(" \t    ? AS LAST_ACTION ")
                .append("   FROM SFQA_CA_CAUSE ").append("   WHERE CA_ID = ?\t");

        // Binding order follows the placeholders: line keys in the select list, user name,
        // LAST_ACTION, then the CA_ID filter last.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(correctiveActionId);

        // Unlike insertDiscrepancyCause, this copy does not update the last activity time of the
        // discrepancy item.
        insert(insertSql.toString(), parameters);
    }

    /**
     * This method inserts records into SFQA_DISC_DEFECT table with the data
     * from SFQA_CA_DEFECT table.
     * 
     * @param discrepancyId
     *            : holds the discrepancy id.
     * @param discrepancyLineNumber
     *            : holds the discrepancy line number.
     * @param correctiveActionId
     *            : holds the corrective action id.
     * @param userName
     *            : holds the username.
     */
    @Override
    public void insertDiscDefect(String discrepancyId, Number discrepancyLineNumber, String correctiveActionId,
            String userName) {
        // Copies every defect row of the corrective action onto the discrepancy line; a CA without
        // defects inserts nothing.
        StringBuffer insertSql = new StringBuffer().append(" INSERT INTO  ").append(" \tSFQA_DISC_DEFECT( ")
                .append(" \t\tDisc_id, ").append(" \t\tDisc_line_no, ").append("        DEFECT_TYPE, ")
                .append("        DEFECT_COUNT, ").append(" \t\tUPDT_USERID, ").append(" \t\tTIME_STAMP, ")
                .append(" \t\tLAST_ACTION) ").append(" SELECT ? AS DISC_ID, ").append(" \t    ? AS DISC_LINE_NO, ")
                .append("        DEFECT_TYPE, ").append("        DEFECT_COUNT, ").append(" \t    ? AS UPDT_USERID, ")
                .append(" \t   " + getTimestampFunction() + ", ").append(" \t    ? AS LAST_ACTION ")
                .append("   FROM SFQA_CA_DEFECT ").append("  WHERE CA_ID = ?\t");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(correctiveActionId);

        insert(insertSql.toString(), parameters);
    }

    /**
     * This method selects details from SFQA_DISC_ITEM based on DISC_ID and
     * DISC_LINE_NO.
     * 
     * @param discrepancyId
     *            : holds the discrepancy id.
     * @param discrepancyLineNumber
     *            : holds the discrepancy line number.
     * @return queryResults : the first matching row in the form of a map, or
     *         an empty map if none is found.
     */
    @Override
    public Map selectDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber) {
        // Only the first row is used; an empty map is returned instead of null when the line does
        // not exist.
        StringBuffer select = new StringBuffer().append(" SELECT ").append("   DISC_ID, ")
                .append("   DISC_LINE_NO, ").append("   SECURITY_GROUP ").append(" FROM ")
                .append("   SFQA_DISC_ITEM ").append(" WHERE ").append("   DISC_ID = ? ").append(" AND  ")
                .append("   DISC_LINE_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        List list = this.queryForList(select.toString(), parameters);
        ListIterator it = list.listIterator();
        Map map = new HashMap();
        if (it.hasNext())
            map = (Map) it.next();

        return map;
    }

    /**
     * This method is used to select process type elements from SFQA_CA_PROCESS
     * table based on CA Id.
     * 
     * @param correctiveActionId
     *            : holds the Corrective Action id.
     * @return result : a list of process type details.
     */
    public List selectCaProcLocDeptWcs(String correctiveActionId) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    PROCESS_TYPE ").append("FROM ")
                .append("    SFQA_CA_PROCESS ").append("WHERE ").append("    CA_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(correctiveActionId);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method is used to select cause type from SFQA_CA_CAUSE table
     * 
     * @param correctiveActionId
     *            : holds the ca id.
     * @param processType
     *            : holds the process type.
     * @return result : a list of cause type details.
     */
    public List selectCaCause(String correctiveActionId, String processType) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("\tCAUSE_TYPE ").append("FROM ")
                .append("\tSFQA_CA_CAUSE ").append("WHERE ").append("\tCA_ID = ? AND ")
                .append("\tPROCESS_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(correctiveActionId);
        parameters.addParameter(processType);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method is used to select defect type,defect count from
     * SFQA_CA_DEFECT table
     * 
     * @param correctiveActionId
     *            : holds the Corrective Action id.
     * @param processType
     *            : holds the process type.
     * @return result : a list of defect type, defect count details.
     */
    public List selectCaDefect(String correctiveActionId, String processType) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("\tDEFECT_TYPE, ")
                .append("\tDEFECT_COUNT ").append("FROM ").append("\tSFQA_CA_DEFECT ").append("WHERE ")
                .append("\tCA_ID = ? AND ").append("\tPROCESS_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(correctiveActionId);
        parameters.addParameter(processType);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method is used to delete records from SFQA_DISC_DEFECT table based
     * on DISC_ID and DISC_LINE_NO.
     * 
     * @param discrepancyId
     *            : holds the discrepancy id.
     * @param discrepancyLineNumber
     *            : holds the discrepancy line number.
     */
    @Override
    public void deleteDiscDefect(String discrepancyId, Number discrepancyLineNumber) {

        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("\tSFQA_DISC_DEFECT ")
                .append("WHERE ").append("\tDISC_ID = ? AND ").append("\tDISC_LINE_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        // The last activity time is updated even when no defect rows were deleted, unlike
        // deleteDiscrepancyCause.
        this.delete(deleteSql.toString(), parameters);
        lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);
    }

    /**
     * This method inserts records into SFQA_DISC_PROCESS table based on
     * SFQA_CA_PROCESS table.
     * 
     * @param discrepancyId
     *            : holds the discrepancy id.
     * @param discrepancyLineNumber
     *            : holds the discrepancy line number.
     * @param correctiveActionId
     *            : holds the ca id.
     * @param userName
     *            : holds the username.
     */
    @Override
    public void insertDiscProcess(String discrepancyId, Number discrepancyLineNumber, String correctiveActionId,
            String userName) {
        // Copies every process row of the corrective action onto the discrepancy line, stamped
        // with the given user and 'INSERTED'.
        StringBuffer insertSql = new StringBuffer().append(" INSERT INTO  ").append(" \tSFQA_DISC_PROCESS( ")
                .append(" \t\tDISC_ID, ").append(" \t\tDISC_LINE_NO, ").append("        PROCESS_TYPE, ")
                .append("        DEFECT_TYPE, ").append(" \t\tUPDT_USERID, ").append(" \t\tTIME_STAMP, ")
                .append(" \t\tLAST_ACTION) ").append(" SELECT ? AS DISC_ID, ").append(" \t    ? AS DISC_LINE_NO, ")
                .append("        PROCESS_TYPE, ").append("        DEFECT_TYPE, ").append(" \t    ? AS UPDT_USERID, ")
                .append(" \t   " + getTimestampFunction() + ", ").append(" \t    ? AS LAST_ACTION ")
                .append("   FROM SFQA_CA_PROCESS ").append("  WHERE CA_ID = ?\t");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(correctiveActionId);

        insert(insertSql.toString(), parameters);
    }

    /**
     * This method selects responsible location,department and center elements
     * from SFQA_DISC_ITEM based on DISC_ID and DISC_LINE_NO except for those
     * that are already in SFQA_CA_RESP_LDC for the given CA based on
     * RESP_LOCATION_ID, RESP_DEPARTMENT_ID and RESP_CENTER_ID.
     */
    @Override
    public List selectDiscRespLocDeptCenter(String discrepancyId, Number discrepancyLineNumber,
            String correctiveActionId) {

        StringBuffer selectSql = new StringBuffer();
        // Returns the line's responsible location, department and center only if the CA has no row
        // with the same combination.
        selectSql.append("SELECT ").append("    A.RESP_LOCATION_ID, ").append("    A.RESP_DEPARTMENT_ID, ")
                .append("    A.RESP_CENTER_ID ").append("FROM ").append("    SFQA_DISC_ITEM A ").append("WHERE ")
                .append("    DISC_ID = ? AND ").append("    DISC_LINE_NO = ? ")
                .append("    AND NOT EXISTS ( ").append("      SELECT ").append("        1 ").append("      FROM ")
                .append("        SFQA_CA_RESP_LDC ").append("      WHERE ").append("        CA_ID = ? ")
                .append("      AND COALESCE(RESP_LOCATION_ID, '~~$$$~~') = COALESCE(A.RESP_LOCATION_ID, '~~$$$~~') ")
                .append("      AND COALESCE(RESP_DEPARTMENT_ID, '~~$$$~~') = COALESCE(A.RESP_DEPARTMENT_ID, '~~$$$~~') ")
                .append("      AND COALESCE(RESP_CENTER_ID, '~~$$$~~') = COALESCE(A.RESP_CENTER_ID, '~~$$$~~')) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(correctiveActionId);

        return queryForList(selectSql.toString(), parameters);
    }

}
