/*
 * Reads and writes per-CA defect rows and checks defect type definitions. Each method builds one
 * parameterized SQL statement, fills a ParameterHolder in placeholder order and passes both to an
 * inherited JdbcDaoSupport call: delete, insert, update or queryForList. The three existence
 * checks select a constant guarded by an EXISTS subquery, so the result list is either empty or
 * not, and only its size is read. No fields are declared, so calls share no state here. The insert
 * and the update stamp the row with the database timestamp function and a LAST_ACTION of
 * "INSERTED" or "UPDATED".
 */
package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfqa.dao.ICaDefectTypeDao;

import java.util.List;

/**
 * Data access for defect counts recorded per CA in SFQA_CA_DEFECT and lookups against
 * SFQA_DEFECT_TYPE_DEF.
 */
public class CaDefectTypeDaoImpl extends JdbcDaoSupport implements ICaDefectTypeDao {
    /**
     * Removes the row keyed by CA and defect type and returns whatever the inherited delete
     * reports.
     */
    @Override
    public int deleteCaDefect(String caId, String defectType) {

        StringBuffer deleteSql = new StringBuffer();
        deleteSql.append("DELETE FROM  ")
                .append("    SFQA_CA_DEFECT ")
                .append("WHERE ")
                .append("    CA_ID = ? AND ")
                .append("    DEFECT_TYPE = ? ");

        // Values are added in placeholder order, CA first and then defect type; swapping them
        // would compare each value against the wrong column.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(caId);
        parameters.addParameter(defectType);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * True when the defect type is defined for the given process type or for "ANY", mirroring the
     * cause type check.
     */
    public boolean selectDefectTypeExists(String processType, String defectType) {
        boolean defectTypeExists = false;

        // getDualTable() supplies whatever belongs between the outer constant select item and its
        // WHERE, letting the same text run wherever a constant select needs a source table.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ? ").append(this.getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("    SELECT ")
                .append("        ? ")
                .append("    FROM ")
                .append("        SFQA_DEFECT_TYPE_DEF ")
                .append("    WHERE ")
                .append("        ( PROCESS_TYPE = ? OR ")
                .append("        PROCESS_TYPE = ? ) AND ")
                .append("        DEFECT_TYPE = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        // processType fills the first PROCESS_TYPE placeholder and "ANY" the second. For example,
        // with process type "P" and a definition stored only under "ANY", the subquery still finds
        // the row and the method returns true.
        parameters.addParameter(processType);
        // "ANY" matches definitions that apply to every process type.
        parameters.addParameter("ANY");
        parameters.addParameter(defectType);

        // Any returned row means a matching definition exists; the row contents are ignored.
        List defectTypeList = this.queryForList(selectSql.toString(), parameters);

        if (defectTypeList.size() > 0) {
            defectTypeExists = true;
        }

        return defectTypeExists;
    }

    /**
     * Performs the same definition check, but takes the allowed process types from the
     * SFQA_CA_PROCESS rows of the CA. A CA with several processes matches a definition under any
     * of them, and a CA with no process rows can still match through "ANY".
     */
    @Override
    public boolean selectDefectTypeInProcessTypeExists(String caId, String defectType) {

        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("    ? ").append(this.getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("    SELECT ")
                .append("        ? ")
                .append("    FROM ")
                .append("        SFQA_DEFECT_TYPE_DEF ")
                .append("    WHERE ")
                .append("        ( PROCESS_TYPE IN ( SELECT PROCESS_TYPE FROM SFQA_CA_PROCESS WHERE CA_ID = ? ) OR ")
                .append("        PROCESS_TYPE = ? ) AND ")
                .append("        DEFECT_TYPE = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        // The two "X" values fill the constant select items; only whether a row comes back
        // matters.
        parameters.addParameter("X");
        parameters.addParameter("X");
        // caId feeds the SFQA_CA_PROCESS subquery, not a column of the definition table.
        parameters.addParameter(caId);
        // "ANY" matches definitions that apply to every process type.
        parameters.addParameter("ANY");
        parameters.addParameter(defectType);

        boolean defectTypeExistsFlag = false;

        // An empty list leaves the flag false, so a missing CA or an undefined defect type both
        // yield false.
        List defectList = this.queryForList(selectSql.toString(), parameters);

        if (defectList.size() > 0) {
            defectTypeExistsFlag = true;
        } else {
            defectTypeExistsFlag = false;
        }

        return defectTypeExistsFlag;
    }

    /**
     * Adds a new row without checking for an existing one with the same CA and defect type.
     * selectDefectTypeInCAExists and updateCaDefect cover the existing-row case.
     */
    @Override
    public void insertCaDefectInformation(String caId, String defectType, Number defectCount, String userName) {

        StringBuffer insertSql = new StringBuffer();
        insertSql.append("INSERT INTO SFQA_CA_DEFECT ( ")
                .append("    CA_ID, ")
                .append("    DEFECT_TYPE, ")
                .append("    DEFECT_COUNT, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION ) ")
                .append("VALUES (  ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    " + this.getTimestampFunction() + ", ")
                .append("    ? ) ");

        // Five values fill six columns because TIME_STAMP comes from the spliced timestamp
        // function rather than from a placeholder.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(caId);
        parameters.addParameter(defectType);
        parameters.addParameter(defectCount);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");

        this.insert(insertSql.toString(), parameters);
    }

    /**
     * Checks whether the CA already has a row for this defect type, the same key that the delete
     * and update use.
     */
    @Override
    public boolean selectDefectTypeInCAExists(String caId, String defectType) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("    ? ").append(this.getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("    SELECT ")
                .append("        ? ")
                .append("    FROM ")
                .append("        SFQA_CA_DEFECT ")
                .append("    WHERE ")
                .append("        CA_ID = ? AND ")
                .append("        DEFECT_TYPE = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(caId);
        parameters.addParameter(defectType);

        List defectTypeList = this.queryForList(selectSql.toString(), parameters);

        return defectTypeList.size() > 0;
    }

    /**
     * Overwrites the count with the given value rather than adding to it, then refreshes user and
     * timestamp and marks the row "UPDATED". It returns the result of the inherited update.
     */
    @Override
    public int updateCaDefect(Number defectCount, String userName, String caId, String defectType) {

        StringBuffer updateSql = new StringBuffer();
        updateSql.append("UPDATE ")
                .append("    SFQA_CA_DEFECT ")
                .append("SET ")
                .append("    DEFECT_COUNT = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + this.getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ")
                .append("WHERE ")
                .append("    CA_ID = ? AND ")
                .append("    DEFECT_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(defectCount);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        // The key values come after the SET values to match placeholder order.
        parameters.addParameter(caId);
        parameters.addParameter(defectType);

        return this.update(updateSql.toString(), parameters);
    }
}
