/*
 * Maintains corrective-action code definitions in SFQA_CA_CODE_DEF and their links to corrective
 * actions in SFQA_CA_CODE_XREF. Definitions are created with obsolete flag "N", changed through
 * either updateCaCode overload, or deleted by id. Links are added with assignCaCode, removed with
 * unassignCaCode and tested with the two-argument selectCaCodeExists. Each SQL method builds a
 * fixed statement with ? placeholders and fills a ParameterHolder in the same order; timestamps
 * come from the SQL text produced by getTimestampFunction rather than from a parameter. The only
 * state is the id sequence, which must be set through setSoluminaSequence before
 * selectNextCaCodeSequence is called.
 */
package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfqa.dao.ICaCodeDao;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class CaCodeDaoImpl extends JdbcDaoSupport implements ICaCodeDao {

    /**
     * Stays null until setSoluminaSequence runs; selectNextCaCodeSequence reads it directly, so
     * the setter has to come first.
     */
    private DataFieldMaxValueIncrementer soluminaSequence = null;

    /**
     * New definitions always start with LAST_ACTION "INSERTED" and OBSOLETE_RECORD_FLAG "N"; the
     * id is used exactly as passed in.
     */
    @Override
    public void insertCaCode(String caCodeId, String caCode, String caCodeDescription, String userName) {

        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFQA_CA_CODE_DEF( ")
                .append("    CA_CODE_ID, ")
                .append("    CA_CODE, ")
                .append("    CA_CODE_DESC, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION, ")
                .append("    OBSOLETE_RECORD_FLAG ")
                .append(") VALUES( ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append(this.getTimestampFunction() + " , ")
                .append("    ?, ")
                .append("    ?) ");

        // The timestamp function sits between the fourth and fifth placeholders, so these six
        // values bind to CA_CODE_ID, CA_CODE, CA_CODE_DESC, UPDT_USERID, LAST_ACTION and
        // OBSOLETE_RECORD_FLAG in that order.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(caCodeId);
        params.addParameter(caCode);
        params.addParameter(caCodeDescription);
        params.addParameter(userName);
        params.addParameter("INSERTED");
        params.addParameter("N");

        this.insert(insertSql.toString(), params);
    }

    /**
     * Rewrites the code, description and obsolete flag of one definition and stamps it "UPDATED".
     * caCodeId is the last argument because it binds to the WHERE placeholder after the five SET
     * values.
     */
    @Override
    public int updateCaCode(String caCode, String caCodeDescription, String userName, String obsoleteRecordFlag,
                            String caCodeId) {

        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFQA_CA_CODE_DEF ")
                .append("SET  ")
                .append("    CA_CODE = ?, ")
                .append("    CA_CODE_DESC = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + this.getTimestampFunction() + " , ")
                .append("    LAST_ACTION = ?, ")
                .append("    OBSOLETE_RECORD_FLAG = ? ")
                .append("WHERE ")
                .append("    CA_CODE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(caCode);
        parameters.addParameter(caCodeDescription);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(caCodeId);

        return this.update(updateSql.toString(), parameters);
    }

    /**
     * Removes only the definition row; SFQA_CA_CODE_XREF rows naming the same id are not touched
     * here.
     */
    @Override
    public int deleteCaCode(String caCodeId) {
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("    SFQA_CA_CODE_DEF ")
                .append("WHERE ")
                .append("    CA_CODE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(caCodeId);

        return this.delete(deleteSql.toString(), parameters);
    }

    /**
     * Changes only the obsolete flag, user, timestamp and last action, leaving code and
     * description as stored; matching is by id, as in the five-value overload.
     */
    @Override
    public int updateCaCode(String obsoleteRecordFlag, String userName, String caCodeId) {

        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFQA_CA_CODE_DEF ")
                .append("SET  ")
                .append("    OBSOLETE_RECORD_FLAG = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + this.getTimestampFunction() + " , ")
                .append("    LAST_ACTION = ? ")
                .append("WHERE ")
                .append("    CA_CODE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(caCodeId);

        return this.update(updateSql.toString(), parameters);
    }

    /**
     * Each call draws and consumes the next value from the injected incrementer, returned as a
     * string.
     */
    @Override
    public String selectNextCaCodeSequence() {
        return soluminaSequence.nextStringValue();
    }

    /**
     * The match is case-insensitive because both the column and the argument are uppercased, so
     * "abc" matches a stored "ABC" or "Abc". Obsolete definitions still count, since
     * OBSOLETE_RECORD_FLAG is not in the WHERE clause.
     */
    @Override
    public boolean selectCaCodeExists(String caCode) {

        boolean caCodeReferenceExists = false;

        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ? ").append(this.getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("    SELECT ")
                .append("    ? ")
                .append("    FROM ")
                .append("    SFQA_CA_CODE_DEF ")
                .append("WHERE ")
                .append("    UPPER(CA_CODE) = ?  ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        // StringUtils.upperCase returns null for null input, and UPPER(CA_CODE) = NULL is never
        // true in SQL, so a null code yields false.
        params.addParameter(StringUtils.upperCase(caCode));

        // Each row carries only the constant "X"; the list's size alone decides the answer.
        List caCodeReferenceList = this.queryForList(selectSql.toString(), params);

        if (caCodeReferenceList.size() > 0) {
            caCodeReferenceExists = true;
        }

        return caCodeReferenceExists;
    }

    /**
     * Looks up the code text for one definition id; for an id with no row, the result is whatever
     * queryForString returns.
     */
    @Override
    public String selectCaCode(String caCodeId) {

        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    CA_CODE ")
                .append("FROM ")
                .append("    SFQA_CA_CODE_DEF ")
                .append("WHERE ")
                .append("    CA_CODE_ID = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(caCodeId);

        return this.queryForString(selectSql.toString(), params);
    }

    /**
     * Links a CA to a code definition by id; the two-argument selectCaCodeExists tests for exactly
     * the pair this inserts.
     */
    @Override
    public void assignCaCode(String caId, String caCodeId, String userName) {

        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFQA_CA_CODE_XREF( ")
                .append("    CA_ID, ")
                .append("    CA_CODE_ID, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION ")
                .append(") VALUES( ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append(this.getTimestampFunction() + " , ")
                .append("    ?) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(caId);
        params.addParameter(caCodeId);
        params.addParameter(userName);
        params.addParameter("INSERTED");

        this.insert(insertSql.toString(), params);
    }

    /**
     * Deletes the link for exactly this CA and code id, leaving the definition and the CA's other
     * links in place.
     */
    @Override
    public int unassignCaCode(String caId, String caCodeId) {

        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("    SFQA_CA_CODE_XREF ")
                .append("WHERE ")
                .append("    CA_ID = ? AND ")
                .append("    CA_CODE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(caId);
        parameters.addParameter(caCodeId);

        return this.delete(deleteSql.toString(), parameters);
    }

    /**
     * Checks the link table rather than the definition table: true only when a row joins this caId
     * to this caCodeId.
     */
    @Override
    public boolean selectCaCodeExists(String caId, String caCodeId) {

        boolean caCodeReferenceExists = false;

        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ? ").append(this.getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("    SELECT ")
                .append("    ? ")
                .append("    FROM ")
                .append("    SFQA_CA_CODE_XREF ")
                .append("WHERE ")
                .append("    CA_ID = ? AND ")
                .append("    CA_CODE_ID = ?  ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(caId);
        params.addParameter(caCodeId);

        List caCodeReferenceList = this.queryForList(selectSql.toString(), params);

        if (caCodeReferenceList.size() > 0) {
            caCodeReferenceExists = true;
        }

        return caCodeReferenceExists;
    }

    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
        this.soluminaSequence = soluminaSequence;
    }
}
