/*
 * Reads and writes per-language data. It returns a fixed declared language code, lists the codes
 * in SFFND_LANGUAGE, finds a code by language name, and stores a binary MO_DATA blob for a
 * language code in SFFND_LANGUAGE_DATA. storeMOData runs an UPDATE first and runs an INSERT only
 * when that UPDATE matched no rows. Both statements stamp the current user from ContextUtil and
 * the database timestamp.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.BlobValue;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.ILanguageDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LanguageDaoImpl extends JdbcDaoSupport implements ILanguageDao {

    /**
     * Returns the literal "en" without reading the database.
     */
    public String selectDeclaredLanguageCode() {
        return "en";
    }

    @Override
    public List<String> selectSupportedLanguageCodes() {
        StringBuffer selectSQL = new StringBuffer();
        selectSQL.append(" SELECT ");
        selectSQL.append(" LANGUAGE_CODE ");
        selectSQL.append(" FROM SFFND_LANGUAGE ");

        // Each row map is keyed by the column name LANGUAGE_CODE; an empty table yields an empty
        // list.
        List<Map<String, String>> result = queryForList(selectSQL.toString());

        ArrayList<String> codes = new ArrayList<String>(result.size());

        for (Map<String, String> row : result) {
            codes.add(row.get("LANGUAGE_CODE"));
        }

        return codes;
    }

    @Override
    public String selectLanguageCode(String languageName) {
        StringBuffer selectSQL = new StringBuffer();
        selectSQL.append(" SELECT ");
        selectSQL.append(" LANGUAGE_CODE ");
        selectSQL.append(" FROM SFFND_LANGUAGE ");
        selectSQL.append("WHERE ");
        // Both sides are upper-cased, so "english" and "English" match the same row.
        selectSQL.append(" upper(LANGUAGE_NAME) = upper(?) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(languageName);
        return this.queryForString(selectSQL.toString(), parameters);
    }

    @Override
    public void storeMOData(String languageCode, byte[] data) {

        // try to perform update first
        StringBuilder updateSql = new StringBuilder();

        updateSql.append("UPDATE ");
        updateSql.append("    SFFND_LANGUAGE_DATA ");
        updateSql.append("SET  ");
        updateSql.append("    MO_DATA = ?, ");
        updateSql.append("    UPDT_USERID = ?, ");
        updateSql.append("    TIME_STAMP = " + getTimestampFunction() + ", ");
        updateSql.append("    LAST_ACTION = ? ");
        updateSql.append("WHERE ");
        updateSql.append("    LANGUAGE_CODE = ? ");

        // Set up the parameter holder
        ParameterHolder parameters = new ParameterHolder();
        // Parameters are bound by position and must follow the placeholders: blob, user, action,
        // then the WHERE code.
        parameters.addParameter(new BlobValue(data, getLobHandler()));
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("UPDATED");
        parameters.addParameter(languageCode);

        // A count of 0 means no row exists yet for this language code, which selects the insert
        // path below.
        int rowsUpdated = update(updateSql.toString(), parameters);

        // if nothing to update, that means we need to do an insert
        if (rowsUpdated == 0) {
            // Now build the SQL for the insert statement
            StringBuilder insertSql = new StringBuilder();

            insertSql.append("INSERT INTO SFFND_LANGUAGE_DATA ( ");
            insertSql.append("    MO_DATA , ");
            insertSql.append("    LANGUAGE_CODE , ");
            insertSql.append("    UPDT_USERID , ");
            insertSql.append("    TIME_STAMP , ");
            insertSql.append("    LAST_ACTION ");
            insertSql.append(") VALUES ( ");
            insertSql.append("    ? , ");
            insertSql.append("    ? , ");
            insertSql.append("    ? , ");
            // The timestamp is written as a database function, not bound, so the statement has
            // four placeholders rather than five.
            insertSql.append(getTimestampFunction() + " , ");
            insertSql.append("    ? ) ");

            // Set up the parameter holder
            parameters = new ParameterHolder();
            // A new holder is needed because the insert's column order differs from the update:
            // blob, code, user, action.
            parameters.addParameter(new BlobValue(data, getLobHandler()));
            parameters.addParameter(languageCode);
            parameters.addParameter(ContextUtil.getUsername());
            parameters.addParameter("INSERTED");

            // Go ahead and add the translation
            this.insert(insertSql.toString(), parameters);
        }
    }

}
