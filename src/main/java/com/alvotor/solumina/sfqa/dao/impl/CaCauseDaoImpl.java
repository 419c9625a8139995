/*
 * Reads and writes corrective-action cause rows in SFQA_CA_CAUSE and checks cause types against
 * the definitions in SFQA_CAUSE_TYPE_DEF. Each method builds one fixed SQL string with ?
 * placeholders and fills a ParameterHolder with values added in the same order as those
 * placeholders. It then hands both to an inherited delete, insert or queryForList call. Both
 * existence checks select a constant behind an EXISTS subquery, so a non-empty result list means
 * true. A cause type defined with process type "ANY" is valid for every process type in both
 * checks.
 */
package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfqa.dao.ICaCauseDao;

import java.util.List;

public class CaCauseDaoImpl extends JdbcDaoSupport implements ICaCauseDao {
    /**
     * Deletes only rows matching all three keys, so the same cause type stays under the CA's other
     * process types; the returned count is whatever the inherited delete reports.
     */
    public int deleteCaCause(String caId, String processType, String causeType) {
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM  ")
                .append("    SFQA_CA_CAUSE ")
                .append("WHERE ")
                .append("    CA_ID = ? AND ")
                .append("    PROCESS_TYPE = ? AND ")
                .append("    CAUSE_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(caId);
        parameters.addParameter(processType);
        parameters.addParameter(causeType);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * Unlike the three-argument overload, process type is left out of the WHERE clause, so the
     * cause type is removed from the CA under every process type at once.
     */
    @Override
    public int deleteCaCause(String caId, String causeType) {
        StringBuffer deletesql = new StringBuffer()
                .append("DELETE FROM  ")
                .append("    SFQA_CA_CAUSE ")
                .append("WHERE ")
                .append("   CA_ID = ? AND ")
                .append("   CAUSE_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(caId);
        parameters.addParameter(causeType);

        return delete(deletesql.toString(), parameters);
    }

    public boolean selectCauseTypeExists(String processType, String causeType) {
        boolean causeTypeExists = false;

        // The outer query selects the bound constant "X" using the dual-table text from
        // getDualTable and yields a row only when the EXISTS subquery finds a definition; row
        // contents are never read.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ? ").append(this.getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("    SELECT ")
                .append("        ? ")
                .append("    FROM ")
                .append("        SFQA_CAUSE_TYPE_DEF ")
                .append("    WHERE ")
                .append("        ( PROCESS_TYPE = ? OR ")
                .append("        PROCESS_TYPE = ? ) AND ")
                .append("        CAUSE_TYPE = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(processType);
        // The second process-type slot is fixed to "ANY", so for processType "WELD" and causeType
        // "C1" a definition with process type WELD or ANY and cause type C1 makes the check true.
        parameters.addParameter("ANY");
        parameters.addParameter(causeType);

        List causeTypeList = this.queryForList(selectSql.toString(), parameters);

        if (causeTypeList.size() > 0) {
            causeTypeExists = true;
        }

        return causeTypeExists;
    }

    /**
     * Same check as selectCauseTypeExists, but the process types come from every SFQA_CA_PROCESS
     * row of the given CA; a CA with no process rows still matches definitions whose process type
     * is "ANY".
     */
    @Override
    public boolean selectCauseTypeInProcessTypeExists(String caId, String causeType) {

        StringBuffer selectSql = new StringBuffer();

        selectSql.append("SELECT ")
                .append("  ? ").append(this.getDualTable())
                .append("WHERE ")
                .append("  EXISTS ( ")
                .append("    SELECT ")
                .append("      ? ")
                .append("    FROM ")
                .append("      SFQA_CAUSE_TYPE_DEF ")
                .append("    WHERE ")
                .append("      (PROCESS_TYPE IN (SELECT PROCESS_TYPE")
                .append("                        FROM SFQA_CA_PROCESS ")
                .append("                        WHERE CA_ID = ?) OR ")
                .append("      PROCESS_TYPE = ? ) AND ")
                .append("      CAUSE_TYPE = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(caId);
        parameters.addParameter("ANY");
        parameters.addParameter(causeType);

        boolean causeTypeExistsFlag = false;

        List causeList = this.queryForList(selectSql.toString(), parameters);

        if (causeList.size() > 0) {
            causeTypeExistsFlag = true;
        } else {
            causeTypeExistsFlag = false;
        }

        return causeTypeExistsFlag;
    }

    @Override
    public void insertCaCause(String caId, String causeType,
                              String userName, String defectType, String respResourceType,
                              String relatedToolNo, String relatedMachineNo,
                              String processType) {

        StringBuffer insertSql = new StringBuffer();

        insertSql.append("INSERT INTO SFQA_CA_CAUSE ( ")
                .append("    CA_ID, ")
                .append("    CAUSE_TYPE, ")
                .append("    DEFECT_TYPE, ")
                .append("    RESP_RESOURCE_TYPE, ")
                .append("    RELATED_TOOL_NO, ")
                .append("    RELATED_MACHINE_NO, ")
                .append("    PROCESS_TYPE, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION ) ")
                .append("VALUES ( ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    " + this.getTimestampFunction() + ", ")
                .append("    ? ) ");

        // Values follow placeholder order, not argument order: userName, the second argument, is
        // bound eighth for UPDT_USERID. TIME_STAMP takes no parameter because the
        // getTimestampFunction text is written into the SQL itself.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(caId);
        parameters.addParameter(causeType);
        parameters.addParameter(defectType);
        parameters.addParameter(respResourceType);
        parameters.addParameter(relatedToolNo);
        parameters.addParameter(relatedMachineNo);
        parameters.addParameter(processType);
        parameters.addParameter(userName);
        // LAST_ACTION is always "INSERTED" for rows created here.
        parameters.addParameter("INSERTED");
        this.insert(insertSql.toString(), parameters);
    }
}
