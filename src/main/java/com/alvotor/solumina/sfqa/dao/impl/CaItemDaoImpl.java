package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfqa.dao.ICaItemDao;

import java.util.List;
import java.util.Map;

/**
 * This class is used to perform database operation on 
 * CaItem.
 * 
 */
public class CaItemDaoImpl extends JdbcDaoSupport implements ICaItemDao {

    /**
     * Checks for Workflow setups and returns true if the records exists.
     * 
     * @param taskType
     *            : holds the task type.
     * @return boolean:returns flag based on whether workflow setups exists or
     *         not.
     */
    public boolean selectWorkFlowSetupExists(String taskType) {
        boolean workFlowSetupExists = false;

        // Selects a bound literal from the dual table under WHERE EXISTS, so at most one row comes
        // back and any row means a setup exists for the task type.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append(getDualTable())
                .append("WHERE ").append("    EXISTS ( ").append("    SELECT ").append("        ? ").append("    FROM ")
                .append("        SFFND_WORK_FLOW_SETUP ").append("    WHERE ").append("        TASK_TYPE = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        // The two "X" values only fill the select-list placeholders; only whether a row is
        // returned matters.
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(taskType);

        List workFlowSetupList = queryForList(selectSql.toString(), parameters);
        if (workFlowSetupList.size() > 0)
            workFlowSetupExists = true;

        return workFlowSetupExists;
    }

    /**
     * Checks for Workflows and returns true if the records exists.
     * 
     * @param fromTaskType
     *            : holds the task type.
     * @return boolean:returns flag based on whether workflow exists or not.
     */
    public boolean selectWorkFlowExists(String fromTaskType) {

        boolean workFlowExists = false;

        // Same existence pattern as the setup check, keyed on FROM_TASK_TYPE of SFFND_WORK_FLOW.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append(getDualTable())
                .append("WHERE ").append("    EXISTS ( ").append("    SELECT ").append("        ? ").append("    FROM ")
                .append("        SFFND_WORK_FLOW ").append("    WHERE ").append("        FROM_TASK_TYPE = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(fromTaskType);

        List workFlowList = queryForList(selectSql.toString(), parameters);
        if (workFlowList.size() > 0)
            workFlowExists = true;

        return workFlowExists;
    }

    /**
     * This method is used to select Part Title from SFPL_ITEM_DESC_MASTER
     * based on Part Number and Part Change.
     * 
     * @param partNumber
     *            : holds the part no.
     * @param partChange
     *            : holds the part change.
     * @return queryResults : the part title.
     */
    public String selectPartTitle(String partNumber, String partChange) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    PART_TITLE ").append("FROM ")
                .append("    SFPL_ITEM_DESC_MASTER ").append("WHERE ").append("    PART_NO = ? AND ")
                .append("    PART_CHG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNumber);
        parameters.addParameter(partChange);

        // The part number and change pair is expected to identify a single row, since the result
        // is read as one string.
        return queryForString(selectSql.toString(), parameters);
    }

    /**
     * This method is used to select Tool Title, Tool Number and Tool Change
     * from SFFND_TOOL based on Tool Number, Tool Change and Obsolete Record
     * Flag.
     * 
     * @param toolNumber
     *            : holds the tool number.
     * @param toolChange
     *            : holds the tool change.
     * @param obsoleteRecordFlag
     *            : holds the obsolete record flag.
     * @return Map : the details i.e tool title, tool number and tool change in
     *         the form of a map.
     */
    public Map selectTool(String toolNumber, String toolChange, String obsoleteRecordFlag) {

        // The title is cut to its first 80 characters, and MAX with GROUP BY on number and change
        // collapses duplicate matches into one row for queryForMap.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    MAX("
                + getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR (TOOL_TITLE, 1, 80)) AS TOOL_TITLE, ").append("    TOOL_NO, ")
                .append("    TOOL_CHG ").append("FROM ").append("    SFFND_TOOL ").append("WHERE ")
                .append("    TOOL_NO = ? AND ").append("    TOOL_CHG = ? AND ").append("    OBSOLETE_RECORD_FLAG = ? ")
                .append("GROUP BY ").append("    TOOL_NO, ").append("    TOOL_CHG ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(toolNumber);
        parameters.addParameter(toolChange);
        parameters.addParameter(obsoleteRecordFlag);

        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * This method is used to select Object Description from SFCORE_MM_OBJECT
     * based on Object Type, Object Tag and Object Revision.
     * 
     * @param objectType
     *            : holds the object type
     * @param objectTag
     *            : holds the object tag
     * @param objectRevision
     *            : holds the object revision.
     * @return result : the object description
     */

    public List selectObjectDescription(String objectType, String objectTag, String objectRevision) {

        // Returned as a list, so no match yields an empty list instead of an error.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    OBJECT_DESC ").append("FROM  ")
                .append("    SFCORE_MM_OBJECT ").append("WHERE ").append("    OBJECT_TYPE = ? AND ")
                .append("    OBJECT_TAG = ? AND ").append("    OBJECT_REV = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(objectType);
        parameters.addParameter(objectTag);
        parameters.addParameter(objectRevision);

        return queryForList(selectSql.toString(), parameters);
    }

}
