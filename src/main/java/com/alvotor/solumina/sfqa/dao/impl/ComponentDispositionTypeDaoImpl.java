/*
 * Maintains SFQA_COMP_DISP_TYPE_DEF, where each COMP_DISP_TYPE key carries a description and a set
 * of flag columns. New rows start with OBSOLETE_RECORD_FLAG set to N. A type can be retired in two
 * ways: updateComponentDispositionTypeAsObsolete sets the flag to Y and LAST_ACTION to DELETED but
 * keeps the row, while deleteComponentDispositionType removes the row. selectObsoleteRecordFlag
 * and selectComonentDispositionFlags read a row back by its type. Every method binds values
 * through a ParameterHolder, and the order of its addParameter calls must match the ? placeholders
 * in that method's SQL.
 */
package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfqa.dao.IComponentDispositionTypeDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ComponentDispositionTypeDaoImpl extends JdbcDaoSupport implements IComponentDispositionTypeDao {

    /**
     * Values are bound in the column order of the INSERT, not the argument order. For example,
     * removeFlag is the fifth argument but the second value bound. If the columns are reordered,
     * the addParameter calls must be reordered with them.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void insertComponentDispositionType(String componentDispositionType, String dispositionDescription, String scrapFlag, String replacewithSamePartFlag,
                                               String removeFlag, String userName, String rerurnToVendor, String dispInstructionFlag, String returnToInventoryFlag, String reinstallSameUnitFlag,
                                               String replaceWithDiffPartFlag, String requiredExternalProcessingFlag) {

        // There are fifteen columns but fourteen placeholders, because TIME_STAMP is filled by the
        // SQL expression from getTimestampFunction rather than by a bound value.
        StringBuffer insertSql = new StringBuffer("INSERT INTO SFQA_COMP_DISP_TYPE_DEF ( ") .append("    COMP_DISP_TYPE, ").append("    REMOVE_FLAG, ").append("    SCRAP_FLAG, ")
                        .append("    UPDT_USERID, ").append("    TIME_STAMP, ").append("    LAST_ACTION, ").append("    COMP_DISC_TYPE_DESC, ").append("    OBSOLETE_RECORD_FLAG, ")
                        .append("    REPLACE_WITH_SAME_PART_FLAG, ").append("    RETURN_TO_VENDOR, ").append("    DISP_INSTR_FLAG, ").append("    RETURN_TO_INVENTORY_FLAG, ")
                        .append("    REINSTALL_SAME_UNIT_FLAG, ").append("    REPLACE_WITH_DIFF_PART_FLAG, ").append("    REQUIRE_EXT_PROCESSING_FLAG ")
                        .append(") VALUES (").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append(getTimestampFunction() + ", ").append("    ?, ")
                        .append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?  )");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(componentDispositionType);
        parameters.addParameter(removeFlag);
        parameters.addParameter(scrapFlag);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(dispositionDescription);
        // Every inserted type starts as not obsolete, and the caller has no argument to choose
        // otherwise.
        parameters.addParameter("N");
        parameters.addParameter(replacewithSamePartFlag);
        parameters.addParameter(rerurnToVendor);
        parameters.addParameter(dispInstructionFlag);
        parameters.addParameter(returnToInventoryFlag);
        parameters.addParameter(reinstallSameUnitFlag);
        parameters.addParameter(replaceWithDiffPartFlag);
        parameters.addParameter(requiredExternalProcessingFlag);

        insert(insertSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("unchecked")
    public String selectObsoleteRecordFlag(String componentDispositionType) {
        List obsoleteRecordFlagList;
        Map row;
        Iterator obsoleteRecordFlagIterator;
        String obsoleteRecordFlag = null;
        // The CASE turns a NULL OBSOLETE_RECORD_FLAG into the bound N. The type is matched by
        // applying UPPER to both sides, so an argument of scrap finds a row stored as SCRAP.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    CASE ").append("    WHEN ( OBSOLETE_RECORD_FLAG IS NULL ) THEN ? ")
                        .append("    ELSE OBSOLETE_RECORD_FLAG ").append("    END AS OBSOLETE_RECORD_FLAG ").append("FROM ")
                        .append("    SFQA_COMP_DISP_TYPE_DEF ").append("WHERE ").append("    UPPER ( COMP_DISP_TYPE ) = UPPER ( ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        // N is added first because the CASE placeholder comes before the WHERE placeholder in the
        // SQL text.
        parameters.addParameter("N");
        parameters.addParameter(componentDispositionType);

        obsoleteRecordFlagList = queryForList(selectSql.toString(), parameters);
        obsoleteRecordFlagIterator = obsoleteRecordFlagList.listIterator();
        // Only the first row returned is read. With no match the method returns null, whereas a
        // matched row whose flag is NULL returns N. There is no ORDER BY, so if several rows
        // differ only in case, which one is read depends on the database.
        if (obsoleteRecordFlagIterator.hasNext()) {
            row = (Map) obsoleteRecordFlagIterator.next();
            obsoleteRecordFlag = (String) row.get("OBSOLETE_RECORD_FLAG");
        }
        return obsoleteRecordFlag;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int updateComponentDispositionType(String componentDispositionType, String dispositionDescription, String scrapFlag, String replacewithSamePartFlag,
                                              String removeFlag, String obsoleteRecordFlag, String userName, String returnToVendor, String dispInstructionFlag, String returnToInventoryFlag,
                                              String reinstallSameUnitFlag, String replaceWithDiffPartFlag, String requiredExternalProcessingFlag) {

        // Rewrites the description, every flag and OBSOLETE_RECORD_FLAG together, so callers must
        // pass the current values of fields they do not mean to change. Unlike
        // selectObsoleteRecordFlag, the WHERE compares COMP_DISP_TYPE without UPPER.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFQA_COMP_DISP_TYPE_DEF ").append("SET ").append("    UPDT_USERID = ?, ")
                        .append("    TIME_STAMP = ").append(getTimestampFunction() + ", ").append("    LAST_ACTION = ?, ").append("    REMOVE_FLAG = ?, ")
                        .append("    SCRAP_FLAG = ?, ").append("    REPLACE_WITH_SAME_PART_FLAG = ?, ").append("    COMP_DISC_TYPE_DESC = ?, ")
                        .append("    OBSOLETE_RECORD_FLAG = ?, ").append("    RETURN_TO_VENDOR = ?, ").append("    DISP_INSTR_FLAG = ?, ")
                        .append("    RETURN_TO_INVENTORY_FLAG = ?, ").append("    REINSTALL_SAME_UNIT_FLAG = ?, ").append("    REPLACE_WITH_DIFF_PART_FLAG = ?, ")
                        .append("    REQUIRE_EXT_PROCESSING_FLAG = ? ").append("WHERE ").append("    COMP_DISP_TYPE = ? ");

        // Values follow the SET list, with userName first and the COMP_DISP_TYPE key bound last
        // for the WHERE.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(removeFlag);
        parameters.addParameter(scrapFlag);
        parameters.addParameter(replacewithSamePartFlag);
        parameters.addParameter(dispositionDescription);
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(returnToVendor);
        parameters.addParameter(dispInstructionFlag);
        parameters.addParameter(returnToInventoryFlag);
        parameters.addParameter(reinstallSameUnitFlag);
        parameters.addParameter(replaceWithDiffPartFlag);
        parameters.addParameter(requiredExternalProcessingFlag);
        parameters.addParameter(componentDispositionType);

        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int deleteComponentDispositionType(String componentDispositionType) {
        // Removes the definition row outright, whereas updateComponentDispositionTypeAsObsolete
        // keeps it.
        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFQA_COMP_DISP_TYPE_DEF ").append("WHERE ").append("    COMP_DISP_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(componentDispositionType);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int updateComponentDispositionTypeAsObsolete(String componentDispositionType) {
        // Retires a type without deleting it: the flag becomes Y and LAST_ACTION becomes DELETED,
        // after which selectObsoleteRecordFlag returns Y. UPDT_USERID and TIME_STAMP are left as
        // they were.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFQA_COMP_DISP_TYPE_DEF ").append("SET ").append("    OBSOLETE_RECORD_FLAG = ?, ")
                        .append("    LAST_ACTION = ? ").append("WHERE ").append("    COMP_DISP_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter("Y");
        parameters.addParameter("DELETED");
        parameters.addParameter(componentDispositionType);

        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map selectComonentDispositionFlags(String componentDispositionType) {
        Map componentDispositionFlags;

        // Reads the nine flag columns of one type, without the description or the obsolete flag.
        // The tabs serve only as whitespace in the SQL text.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("\tREMOVE_FLAG, ").append("\tSCRAP_FLAG, ").append("\tREPLACE_WITH_SAME_PART_FLAG, ")
                        .append("\tRETURN_TO_VENDOR, ").append("\tDISP_INSTR_FLAG, ").append("\tRETURN_TO_INVENTORY_FLAG, ").append("\tREPLACE_WITH_DIFF_PART_FLAG, ")
                        .append("\tREINSTALL_SAME_UNIT_FLAG, ").append("\tREQUIRE_EXT_PROCESSING_FLAG ")

                        .append("FROM ").append("\tSFQA_COMP_DISP_TYPE_DEF ").append("WHERE ").append("\tCOMP_DISP_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(componentDispositionType);

        componentDispositionFlags = queryForMap(selectSql.toString(), parameters);

        return componentDispositionFlags;

    }
}
