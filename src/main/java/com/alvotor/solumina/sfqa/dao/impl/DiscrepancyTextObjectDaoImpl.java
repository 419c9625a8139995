/*
 * Stores and removes slide rows linked to discrepancy text, in two parallel tables.
 * SFQA_DISC_ITEM_MM_OBJECTS is keyed by DISC_ID plus DISC_LINE_NO, and SFQA_DISC_DESC_MM_OBJECTS
 * by DISC_ID alone; both are further scoped by BLOCK_ID and REF_ID. Each table has a matching set
 * of three methods: remove rows apart from listed RTF_LINK_ID exclusions, insert one row, and move
 * one row to a new REF_ID and display line. Both inserts take OBJECT_DAT_COL_ID from the injected
 * soluminaSequence and the user from ContextUtil, so setSoluminaSequence must run before any
 * insert.
 */
package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyTextObjectDao;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * This class contains methods for interacting with database tables to store and delete slide records
 */
public class DiscrepancyTextObjectDaoImpl extends JdbcDaoSupport implements IDiscrepancyTextObjectDao {

    /**
     * Supplies OBJECT_DAT_COL_ID values. It stays null until setSoluminaSequence is called, and
     * until then nextSequence throws a NullPointerException.
     */
    private DataFieldMaxValueIncrementer soluminaSequence = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeExistingSlidesFromDiscItemControlTable(String discId, Number discLineNo, String blockId,
                    String referenceId, String excludedCommaSeparatedRTFLinkIDs) {
        // Targets every slide row for the given discrepancy, line, block and reference, narrowed
        // only by the optional exclusion below.
        StringBuilder deleteSql = new StringBuilder(" DELETE FROM SFQA_DISC_ITEM_MM_OBJECTS ")
                        .append(" WHERE                                 ").append(" DISC_ID = ? AND                       ")
                        .append(" DISC_LINE_NO = ? AND                  ").append(" BLOCK_ID = ? AND                      ")
                        .append(" REF_ID = ?                            ");

        // With a null or empty list, no extra condition is added, so all rows matching the four
        // keys are deleted. Otherwise a condition on RTF_LINK_ID, built from the comma-separated
        // list, is ANDed on. No bound parameters are added for it, so the holder still carries
        // exactly the four key values.
        if (StringUtils.isNotEmpty(excludedCommaSeparatedRTFLinkIDs)) {

            deleteSql.append(" AND ").append(
                            SoluminaUtils.dynamicNotInWhereClause(excludedCommaSeparatedRTFLinkIDs, "RTF_LINK_ID"));
        }

        ParameterHolder params = new ParameterHolder();
        params.addParameter(discId);
        params.addParameter(discLineNo);
        params.addParameter(blockId);
        params.addParameter(referenceId);

        // The count from delete is not returned, so callers cannot tell whether any row was
        // removed.
        delete(deleteSql.toString(), params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void insertSlideInDiscItemControlTable(String discId, Number discLineNo, String objectId,
                    String referenceId, String blockId, Number displayLineNo, String rtfLinkId) {

        // There are eleven columns but ten placeholders, because TIME_STAMP comes from
        // getTimestampFunction as SQL text.
        StringBuilder insertSql = new StringBuilder(" INSERT INTO SFQA_DISC_ITEM_MM_OBJECTS  ")
                        .append("(DISC_ID,                               ").append(" DISC_LINE_NO,                          ")
                        .append(" OBJECT_ID,                             ").append(" OBJECT_DAT_COL_ID,                     ")
                        .append(" REF_ID,                                ").append(" BLOCK_ID,                              ")
                        .append(" UPDT_USERID,                           ").append(" TIME_STAMP,                            ")
                        .append(" LAST_ACTION,                           ").append(" DISPLAY_LINE_NO,                       ")
                        .append(" RTF_LINK_ID )  VALUES (            ").append(" ?,                                     ")
                        .append(" ?,                                     ").append(" ?,                                     ")
                        .append(" ?,                                     ").append(" ?,                                     ")
                        .append(" ?,                                     ").append(" ?,                                     ")
                        .append(getTimestampFunction() + ", ").append(" ?,                                     ")
                        .append(" ?,                                     ").append(" ?  )                                   ");

        // Arguments keep their signature order. The generated id goes fourth, and the user and
        // INSERTED fall between blockId and displayLineNo, matching the column list.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(discId);
        params.addParameter(discLineNo);
        params.addParameter(objectId);
        // Each insert draws a new sequence value, so inserting the same objectId twice still gives
        // two different OBJECT_DAT_COL_ID values.
        params.addParameter(nextSequence());
        params.addParameter(referenceId);
        params.addParameter(blockId);
        // The user comes from ContextUtil rather than from an argument, unlike the userName
        // parameter the other DAOs here take.
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");
        params.addParameter(displayLineNo);
        params.addParameter(rtfLinkId);

        insert(insertSql.toString(), params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateDiscItemControlTableDetails(String discId, Number discLineNo, String blockId,
                    String referenceId, String rtfLinkId, String newReferenceId, Number displayLineNo) {

        // Matches one slide by its old REF_ID and its RTF_LINK_ID, then sets newReferenceId and
        // the new DISPLAY_LINE_NO. UPDT_USERID, TIME_STAMP and LAST_ACTION are not touched. The
        // result of update is discarded, so a missing row goes unnoticed.
        StringBuilder updateSql = new StringBuilder(" UPDATE SFQA_DISC_ITEM_MM_OBJECTS  ")
                        .append(" SET REF_ID = ?, ").append("     DISPLAY_LINE_NO = ? ").append(" WHERE DISC_ID = ? ")
                        .append(" AND DISC_LINE_NO = ? ").append(" AND BLOCK_ID = ? ").append(" AND REF_ID = ? ")
                        .append(" AND RTF_LINK_ID = ? ");

        ParameterHolder params = new ParameterHolder();

        // The two SET values are bound first, then the five WHERE keys. The old referenceId is
        // bound in the WHERE and newReferenceId in the SET.
        params.addParameter(newReferenceId);
        params.addParameter(displayLineNo);

        params.addParameter(discId);
        params.addParameter(discLineNo);
        params.addParameter(blockId);
        params.addParameter(referenceId);
        params.addParameter(rtfLinkId);

        update(updateSql.toString(), params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeExistingSlidesFromDiscRecordControlTable(String discId, String blockId, String referenceId,
                    String excludedCommaSeparatedRTFLinkIDs) {
        // Same as the item-level removal but without DISC_LINE_NO, so every row for the
        // discrepancy, block and reference is in scope, minus any RTF_LINK_ID exclusions.
        StringBuilder deleteSql = new StringBuilder(" DELETE FROM SFQA_DISC_DESC_MM_OBJECTS ")
                        .append(" WHERE                                 ").append(" DISC_ID = ? AND                       ")
                        .append(" BLOCK_ID = ? AND                      ").append(" REF_ID = ?                            ");

        if (StringUtils.isNotEmpty(excludedCommaSeparatedRTFLinkIDs)) {

            deleteSql.append(" AND ").append(
                            SoluminaUtils.dynamicNotInWhereClause(excludedCommaSeparatedRTFLinkIDs, "RTF_LINK_ID"));
        }

        ParameterHolder params = new ParameterHolder();
        params.addParameter(discId);
        params.addParameter(blockId);
        params.addParameter(referenceId);

        delete(deleteSql.toString(), params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void insertSlideInDiscRecordControlTable(String discId, String objectId, String referenceId,
                    String blockId, Number displayLineNo, String rtfLinkId) {
        // There are ten columns and nine bound values. TIME_STAMP again comes from
        // getTimestampFunction, and this table has no DISC_LINE_NO column.
        StringBuilder insertSql = new StringBuilder(" INSERT INTO SFQA_DISC_DESC_MM_OBJECTS  ")
                        .append("(DISC_ID,                               ").append(" OBJECT_ID,                             ")
                        .append(" OBJECT_DAT_COL_ID,                     ").append(" REF_ID,                                ")
                        .append(" BLOCK_ID,                              ").append(" UPDT_USERID,                           ")
                        .append(" TIME_STAMP,                            ").append(" LAST_ACTION,                           ")
                        .append(" DISPLAY_LINE_NO,                       ").append(" RTF_LINK_ID )  VALUES (            ")
                        .append(" ?,                                     ").append(" ?,                                     ")
                        .append(" ?,                                     ").append(" ?,                                     ")
                        .append(" ?,                                     ").append(" ?,                                     ")
                        .append(getTimestampFunction() + ", ").append(" ?,                                     ")
                        .append(" ?,                                     ").append(" ?  )                                   ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(discId);
        params.addParameter(objectId);
        params.addParameter(nextSequence());
        params.addParameter(referenceId);
        params.addParameter(blockId);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");
        params.addParameter(displayLineNo);
        params.addParameter(rtfLinkId);

        insert(insertSql.toString(), params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateDiscRecordControlTableDetails(String discId, String blockId, String referenceId,
                    String rtfLinkId, String newReferenceId, Number displayLineNo) {

        // Works like the item-level update without DISC_LINE_NO: the two SET values are bound
        // first, then the four WHERE keys. The result of update is discarded.
        StringBuilder updateSql = new StringBuilder(" UPDATE SFQA_DISC_DESC_MM_OBJECTS  ")
                        .append(" SET REF_ID = ?, ").append("     DISPLAY_LINE_NO = ? ").append(" WHERE DISC_ID = ? ")
                        .append(" AND BLOCK_ID = ? ").append(" AND REF_ID = ? ").append(" AND RTF_LINK_ID = ? ");

        ParameterHolder params = new ParameterHolder();

        params.addParameter(newReferenceId);
        params.addParameter(displayLineNo);

        params.addParameter(discId);
        params.addParameter(blockId);
        params.addParameter(referenceId);
        params.addParameter(rtfLinkId);

        update(updateSql.toString(), params);

    }

    /**
     * Injection setter for the sequence used by both insert methods.
     */
    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
        this.soluminaSequence = soluminaSequence;
    }

    /**
     * Returns the next sequence value as a String, the form in which OBJECT_DAT_COL_ID is bound.
     * Because the method is public, any other caller also advances the same sequence.
     */
    public String nextSequence() {
        return soluminaSequence.nextStringValue();
    }
}
