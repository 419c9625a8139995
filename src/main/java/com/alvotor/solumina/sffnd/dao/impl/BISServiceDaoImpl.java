package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IBISServiceDao;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Reads the Business Intelligence Service log table.
 */
public class BISServiceDaoImpl
    extends JdbcDaoSupport
    implements IBISServiceDao
{
    //~ Methods ----------------------------------------------------------------

    /**
     * Returns the BIS transaction log entries that match the given where
     * clause, or those of the last 30 days when no clause is given.
     *
     * @param whereClause The where clause to limit the data.
     * @param userConnectionId The user connection used to format REF2 values for the client.
     * @return List containing the transaction log information.
     */
    @Override
    public List getBISTransactionLogsForDispatch(
        String   whereClause, String userConnectionId)
    {
        // Define the query.
        StringBuilder selectSql = new StringBuilder()
            .append("  SELECT * FROM ( SELECT SERVICE_NAME, ")
            .append("          TRANSACTION_ID, ")
            .append("          TRANSACTION_STATUS, ")
            .append("          MESSAGE_ID, ")
            .append("          MESSAGE_DATE, ")
            .append("          'CommandEvent(ExecTransaction(@Udv_Id=MFI_EFC830135BB74B02A8E5D91254B1569C,@SQLTransaction=Update,@Caption=''Message Text'',@ButtonStyle=HYPERTEXT,@FontColor=BLUE,COLUMN_NAME=MESSAGE_TEXT))' as MESSAGE_TEXT, ")
            .append("          'CommandEvent(ExecTransaction(@Udv_Id=MFI_EFC830135BB74B02A8E5D91254B1569C,@SQLTransaction=Update,@Caption=''Error Text'',@ButtonStyle=HYPERTEXT,@FontColor=BLUE,COLUMN_NAME=ERROR_TEXT))' as ERROR_TEXT, ")
            .append("          'CommandEvent(ExecTransaction(@Udv_Id=MFI_EFC830135BB74B02A8E5D91254B1569C,@SQLTransaction=Update,@Caption=''Warning Text'',@ButtonStyle=HYPERTEXT,@FontColor=BLUE,COLUMN_NAME=WARNING_TEXT))' as WARNING_TEXT, ")
            .append("          REF1, ")
            .append("          (CASE WHEN SERVICE_NAME = 'R_BOM_SYNC' THEN SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(REF2, 'DATETIME', ? ) ELSE REF2 END) AS REF2, ")
            .append("          REF3, ")
            .append("          REF4, ")
            .append("          REF5, ")
            .append("          UPDT_USERID, ")
            .append("          TIME_STAMP, ")
            .append("          LAST_ACTION ")
            .append("     FROM SFBIS_LOG_TABLES  ")
            .append("     WHERE ");

        // A null or empty whereClause falls back to the 30-day filter. A given clause is appended
        // right after WHERE, so it must be a bare condition with no WHERE or ORDER BY of its own.
        if (StringUtils.isNotEmpty(whereClause))
        {
            selectSql.append(whereClause);
        }
        else
        {
            // The TO_CHAR/TO_DATE round trip cuts SYSDATE to midnight before 30 days are
            // subtracted. At any hour on the 31st of a 31-day month, rows must be newer than
            // midnight on the 1st.
            selectSql.append(" TIME_STAMP > TO_DATE(TO_CHAR(SYSDATE, 'MM/DD/YYYY'), 'MM/DD/YYYY') - 30 ");
        }
        // The sort sits inside the inline view, so ROWNUM is applied after ordering. ROWNUM < 5000
        // keeps at most the 4,999 newest rows.
        selectSql.append(" ORDER BY TIME_STAMP DESC ) WHERE ROWNUM < 5000 ");

        // Construct the parameters for the query.
        ParameterHolder parameters = new ParameterHolder();
        // The only placeholder is the REF2 formatting one in the select list, so a passed
        // whereClause must not add placeholders of its own.
        parameters.addParameter(userConnectionId);

        // Select and return values from the database.
        return queryForList(
            selectSql.toString(), parameters);
    }

    /**
    * Returns the value for a column in the SFBIS_LOG_TABLES table.
    *
    * @param columnName The column name that holds the data.
    * @param transctionId The transaction id to narrow the data to a single row.
    * @return String containing the text data.
     */
    @Override
    public String getTextDataForBisLog(
        String   columnName, String transctionId)
    {
        // Define the query.
        StringBuilder selectSql = new StringBuilder()
            .append("  SELECT CASE ")
            .append("          WHEN 'ERROR_TEXT' = ? THEN ERROR_TEXT ")
            .append("          WHEN 'WARNING_TEXT' = ? THEN WARNING_TEXT ")
            .append("          WHEN 'MESSAGE_TEXT' = ? THEN MESSAGE_TEXT ")
            .append("          END AS RESULT ")
            .append("     FROM SFBIS_LOG_TABLES  ")
            .append("     WHERE TRANSACTION_ID = ? ");

        // Construct the parameters for the query.
        ParameterHolder parameters = new ParameterHolder();
        // The column is chosen by comparing bound values in the CASE, one binding per WHEN. Any
        // name other than the three listed gives a null RESULT, since the CASE has no ELSE. The
        // dispatch query returns fixed command strings for these three columns, and this method
        // reads the stored text by column name.
        parameters.addParameter(columnName);
        parameters.addParameter(columnName);
        parameters.addParameter(columnName);
        // TRANSACTION_ID is bound last, matching the WHERE clause.
        parameters.addParameter(transctionId);

        // Select and return values from the database.
        return queryForString(
            selectSql.toString(), parameters);
    }
}
