package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;

/**
 * This is the DAO class for Standard Operation
 * 
 */
public abstract class StandardOperationDaoImpl extends JdbcDaoSupport implements IStandardOperationDao
{
    /** property Set :StepDao **/
    private IStepDao stepDao = null;

    /**
     * This method inserts the required information into the table SFPL_PLAN_LINK
     * 
     * @param planId Plan Identifier
     * @param newPlanUpdateNumber Updated Plan Number
     * @param linkId Link Identifier
     * @param linkType Link Type
     * @param predecessorNodeRow Predecessor Node Row
     * @param predecessorNodeColumn Predecessor Node Column
     * @param successorNodeRow Successor Node Row
     * @param successorNodeColumn Successor Node Column
     * @param predecessorNodeId Predecessor Node Identifier
     * @param successorNodeId Successor Node Identifier
     * @param linkTitle Link Title
     */
    @Override
    public void insertInformationIntoLink(String planId, Number newPlanUpdateNumber, String linkId, String linkType,
            Number predecessorNodeRow, Number predecessorNodeColumn, Number successorNodeRow, Number successorNodeColumn,
            String predecessorNodeId, String successorNodeId, String linkTitle)
    {
        // Column order here must match the parameter order below. TIME_STAMP is filled by the
        // database function, so it has no marker.
        StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFPL_PLAN_LINK ( ").append(
                "    PLAN_ID, ").append("    PLAN_UPDT_NO, ").append("    LINK_ID, ").append("    LINK_TYPE, ")
                .append("    PRED_NODE_ROW, ").append("    PRED_NODE_COLUMN, ").append("    SUCC_NODE_ROW, ").append(
                        "    SUCC_NODE_COLUMN, ").append("    UPDT_USERID, ").append("    TIME_STAMP, ").append(
                        "    LAST_ACTION, ").append("    PRED_NODE_ID, ").append("    SUCC_NODE_ID, ").append(
                        "    LINK_TITLE ").append(") VALUES ( ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append("    ?, ").append(getTimestampFunction() + ", ").append("    ?, ").append("    ?, ").append(
                        "    ?, ").append("\t ? )");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(newPlanUpdateNumber);
        params.addParameter(linkId);
        params.addParameter(linkType);
        params.addParameter(predecessorNodeRow);
        params.addParameter(predecessorNodeColumn);
        params.addParameter(successorNodeRow);
        params.addParameter(successorNodeColumn);
        // The current user from the security context is recorded, along with LAST_ACTION
        // "INSERTED".
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");
        params.addParameter(predecessorNodeId);
        params.addParameter(successorNodeId);
        params.addParameter(linkTitle);
        insert(insertSql.toString(), params);
    }

    /**
     * This method inserts the required informations into the table SFPL_PLAN_NOTIFICATION.
     * 
     * @param planId Plan Identifier
     * @param planVersion Plan Version
     * @param planRevision Plan Revision
     * @param planAlterations Plan Alteration
     * @param referenceId Reference Identifier
     * @param objectId Object Identifier
     * @param objectTag Object Tag
     * @param objectRevision Object Revision
     * @param propagationAction Propagation Action
     * @param operationNumber Operation Number
     * @param stepNumber Step Number
     * @param currentObjectId Current Object Identifier
     * @param currentRevision Current Revision
     */
    @Override
    public void insertInformationIntoNotification(String planId, Number planVersion, Number planRevision,
            Number planAlterations, String referenceId, String objectId, String objectTag, String objectRevision,
            String propagationAction, String operationNumber, String stepNumber, String currentObjectId,
            String currentRevision)
    {
        // TIME_STAMP takes getTimestampFunction() in place of a marker, so the binds below skip
        // it.
        StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFPL_PLAN_NOTIFICATION ( ").append(
                "    PLAN_ID, ").append("    PLAN_VERSION, ").append("    PLAN_REVISION, ").append(
                "    PLAN_ALTERATIONS, ").append("    REF_ID, ").append("    OBJECT_ID, ").append(
                "    OBJECT_TAG, ").append("    OBJECT_REV, ").append("    PROPAGATION_ACTION, ").append(
                "    UPDT_USERID, ").append("    TIME_STAMP, ").append("    LAST_ACTION, ").append(
                "    OPER_NO, ").append("    STEP_NO, ").append("    CURRENT_OBJECT_ID, ").append(
                "    CURRENT_REVISION ").append(" ) VALUES ( ").append("    ?, ").append("    ?, ").append(
                "    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append("    ?, ").append(getTimestampFunction() + ", ").append(
                        "    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ? )");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(referenceId);
        params.addParameter(objectId);
        params.addParameter(objectTag);
        params.addParameter(objectRevision);
        params.addParameter(propagationAction);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");
        params.addParameter(operationNumber);
        params.addParameter(stepNumber);
        params.addParameter(currentObjectId);
        params.addParameter(currentRevision);
        insert(insertSql.toString(), params);
    }

    /**
     * This method inserts the new node into the table SFPL_PLAN_NODE
     * 
     * @param planId Plan Identifier
     * @param newPlanUpdateNumber Updated Plan Number
     * @param nodeId Node Identifier
     * @param nodeType Node Type
     * @param nodeNumber Node Number
     * @param nodeRow Node Row
     * @param nodeColumn Node Column
     * @param newOperationKey Updated Operation Key
     * @param nodeTitle Node Title
     * @param nodeDescription Node Description
     * @param decisionType Decision Type
     * @param returnToOperationNumber Return to Operation Number
     * @param returnToOperationKey Return to Operation Key
     */
    @Override
    public void insertNewNode(String planId, Number newPlanUpdateNumber, String nodeId, String nodeType,
            String nodeNumber, Number nodeRow, Number nodeColumn, Number newOperationKey, String nodeTitle,
            String nodeDescription, String decisionType, String returnToOperationNumber, Number returnToOperationKey)
    {
        // The eleventh column, TIME_STAMP, is written inline. The fifteen markers map to the binds
        // below, in order.
        StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFPL_PLAN_NODE ( ").append("    PLAN_ID, ")
                .append("    PLAN_UPDT_NO, ").append("    NODE_ID, ").append("    NODE_TYPE, ").append("    NODE_NO, ")
                .append("    NODE_ROW, ").append("    NODE_COLUMN, ").append("    UPDT_USERID, ").append(
                        "    TIME_STAMP, ").append("    LAST_ACTION, ").append("    OPER_KEY, ").append(
                        "    NODE_TITLE, ").append("    NODE_DESC, ").append("    DECISION_TYPE, ").append(
                        "    RETURN_TO_OPER_NO, ").append("    RETURN_TO_OPER_KEY").append(" ) VALUES ( ").append(
                        "    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append(
                        "    ?, ").append("    ?, ").append("    ?, ").append(getTimestampFunction() + ", ").append(
                        "    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append(
                        "    ?, ").append("    ? )");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(newPlanUpdateNumber);
        params.addParameter(nodeId);
        params.addParameter(nodeType);
        params.addParameter(nodeNumber);
        params.addParameter(nodeRow);
        params.addParameter(nodeColumn);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");
        // OPER_KEY is bound after LAST_ACTION to match the column list, not the order of the
        // method's parameters.
        params.addParameter(newOperationKey);
        params.addParameter(nodeTitle);
        params.addParameter(nodeDescription);
        params.addParameter(decisionType);
        params.addParameter(returnToOperationNumber);
        params.addParameter(returnToOperationKey);
        insert(insertSql.toString(), params);
    }

    /**
     * This method inserts the new revision to be created into the table SFFND_OBJECT_REVS
     * 
     * @param objectTag Object Tag
     * @param numberCheck Number of Rows
     */
    @Override
    public void insertObjects(String objectTag, Number numberCheck)
    {
        // This records the revision number given for the tag.
        StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFFND_OBJECT_REVS ( ").append(
                "    OBJECT_TAG, ").append("    OBJECT_REV").append(" ) VALUES ( ").append("    ?, ").append(
                "    ? )");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(objectTag);
        params.addParameter(numberCheck);
        insert(insertSql.toString(), params);
    }

    /**
     * This method inserts the new object information into the table SFFND_STDOPER
     * 
     * @param objectId Object Identifier
     * @param tag Object Tag
     * @param operationRevision Operation Revision
     * @param planId Plan Identifier
     * @param planVersion Plan Number
     * @param planRevision Plan Revision
     * @param planAlterations Plan Alterations
     * @param operationKey Operation Key
     * @param revisionStatus Status of the Plan Revision
     * @param operationDescription Operation Description
     */
    @Override
    public void insertStandardOperationInformation(String objectId, String tag, String operationRevision,
            String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey,
            String revisionStatus, String operationDescription)
    {
        // TIME_STAMP is inline. The twelve binds follow the column order, with the user and
        // "INSERTED" placed between the operation key and the status.
        StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFFND_STDOPER ( ").append(
                "    STDOPER_OBJECT_ID, ").append("    STDOPER_TAG, ").append("    STDOPER_REV, ").append(
                "    STDOPER_PLAN_ID, ").append("    STDOPER_PLAN_VER, ").append("    STDOPER_PLAN_REV, ").append(
                "    STDOPER_PLAN_ALT, ").append("    STDOPER_OPER_KEY, ").append("    UPDT_USERID, ").append(
                "    TIME_STAMP, ").append("    LAST_ACTION, ").append("    STATUS, ").append(
                "    STDOPER_DESC ").append(") VALUES ( ").append("    ?, ").append("    ?, ").append(
                "    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append(getTimestampFunction() + ", ").append("    ?, ").append(
                        "    ?, ").append("    ?)");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(objectId);
        params.addParameter(tag);
        params.addParameter(operationRevision);
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");
        params.addParameter(revisionStatus);
        params.addParameter(operationDescription);
        insert(insertSql.toString(), params);
    }

    /**
     * This method selects all the rows in the table SFPL_PLAN_NODE for the specified plan and plan update number.
     * 
     * @param planId Plan Identifier
     * @param planUpdateNumber Plan Update Number
     * @param operationKey Operation Key
     * @return List
     */
    @Override
    public List<Map<String, Object>> selectEveryNodeRow(String planId, Number planUpdateNumber, Number operationKey)
    {
        // Returns the nodes of one operation in one plan update. An empty list means none exist.
        StringBuffer select = new StringBuffer().append("SELECT ").append("    TIME_STAMP, ").append(
                "    UPDT_USERID, ").append("    NODE_COLUMN, ").append("    OPER_KEY, ").append(
                "    NODE_DESC, ").append("    RETURN_TO_OPER_NO, ").append("    NODE_ROW, ").append(
                "    PLAN_UPDT_NO, ").append("    PLAN_ID, ").append("    NODE_TYPE, ").append(
                "    RETURN_TO_OPER_KEY, ").append("    DECISION_TYPE, ").append("    NODE_ID, ")
                .append("    NODE_NO, ").append("    LAST_ACTION, ").append("    NODE_TITLE ").append("FROM ")
                .append("    SFPL_PLAN_NODE ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append(
                        "    PLAN_UPDT_NO = ? ").append(" AND ").append("    OPER_KEY = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);
        params.addParameter(operationKey);
        List list = queryForList(select.toString(), params);
        return list;
    }

    /**
     * This method returns the folder id for the given folder tag.
     * 
     * @param folder Folder Tag
     * @return String
     */
    public String selectFolder(String folder)
    {
        StringBuffer select = new StringBuffer().append("SELECT ").append("    FOLDER_ID ").append("FROM ").append(
                "    SFCORE_MM_FOLDER_DEF ").append("WHERE ").append("    FOLDER_TAG = ? ").append(" AND ").append(
                "    PARENT_FOLDER_ID = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(folder);
        // The parent folder id is fixed at "$STDOPER", so only folders directly under it are
        // searched.
        params.addParameter("$STDOPER");
        return queryForString(select.toString(), params);
    }

    /**
     * This method checks whether the given operation is flagged as a standard operation
     * 
     * @param planId Plan Identifier
     * @param planVersion Plan Number
     * @param planRevision Plan Revision
     * @param planAlterations Plan Alterations
     * @param operationKey Operation Key
     * @return boolean
     */
    @Override
    public boolean selectIfRowExists(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number operationKey)
    {
        // The selected literal is "1". Only whether a row exists matters.
        StringBuffer select = new StringBuffer().append("SELECT ").append("    ? ").append("FROM ").append(
                "    SFPL_OPERATION_REV A ").append("WHERE ").append("    A.PLAN_ID = ? ").append(" AND ").append(
                "    A.PLAN_VERSION = ? ").append(" AND ").append("    A.PLAN_REVISION = ? ").append(" AND ").append(
                "    A.PLAN_ALTERATIONS = ? ").append(" AND ").append("    A.OPER_KEY = ? ").append(" AND ")
                .append("   A.STDOPER_FLAG = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter("1");
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);
        params.addParameter("Y");
        List list = queryForList(select.toString(), params);
        // True if at least one operation row of the plan revision carries STDOPER_FLAG 'Y' for
        // this key.
        if (list.size() > 0) return true;
        else return false;
    }

    /**
     * This method returns all the link information from the table SFPL_PLAN_LINK
     * 
     * @param planId Plan Identifier
     * @param planUpdateNumber Plan Update Number
     * @param nodeId
     * @return List
     */
    @Override
    public List selectLinkInformation(String planId, Number planUpdateNumber, String nodeId)
    {
        // Returns every link that touches the node on either side, which is why nodeId is bound
        // twice.
        StringBuffer select = new StringBuffer().append("SELECT ").append("    LINK_ID, ").append("    LINK_TYPE, ")
                .append("    PRED_NODE_ROW, ").append("    PRED_NODE_COLUMN, ").append("    SUCC_NODE_ROW, ").append(
                        "    SUCC_NODE_COLUMN, ").append("    PRED_NODE_ID, ").append("    SUCC_NODE_ID, ").append(
                        "    LINK_TITLE ").append("FROM ").append("    SFPL_PLAN_LINK ").append("WHERE ").append(
                        "    PLAN_ID = ? ").append(" AND ").append("    PLAN_UPDT_NO = ? ").append(" AND ").append(
                        "    ( PRED_NODE_ID = ? ").append("OR ").append("    SUCC_NODE_ID = ? )");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);
        params.addParameter(nodeId);
        params.addParameter(nodeId);
        return queryForList(select.toString(), params);
    }

    /**
     * This method returns the information stored in the table SFPL_PLAN_NOTIFICATION
     * 
     * @param planId Plan Identifier
     * @param planVersion Plan Number
     * @param planRevision Plan Revision
     * @param planAlterations Plan Alterations
     * @param operationNumber Operation Number
     * @return List
     */
    @Override
    public List<Map<String, Object>> selectNotificationInformation(String planId, Number planVersion,
            Number planRevision, Number planAlterations, String operationNumber)
    {
        // This matches on the operation number, not the operation key.
        StringBuffer select = new StringBuffer().append("SELECT ").append("    REF_ID, ").append(
                "    OBJECT_ID, ").append("    OBJECT_TAG, ").append("    OBJECT_REV, ").append(
                "    PROPAGATION_ACTION, ").append("    OPER_NO, ").append("    STEP_NO, ").append(
                "    CURRENT_OBJECT_ID, ").append("    CURRENT_REVISION ").append("FROM ").append(
                "    SFPL_PLAN_NOTIFICATION ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append(
                "    PLAN_VERSION = ? ").append(" AND ").append("    PLAN_REVISION = ? ").append(" AND ").append(
                "    PLAN_ALTERATIONS = ? ").append(" AND ").append("    OPER_NO = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationNumber);
        List list = queryForList(select.toString(), params);
        return list;
    }

    /**
     * This method returns the object revision for the object tag
     * 
     * @param objectTag Object Tag
     * @return List
     */
    @Override
    public List selectObjectRevision(String objectTag)
    {
        // May return several rows if the tag has several revisions.
        StringBuffer select = new StringBuffer().append("SELECT ").append("    OBJECT_REV ").append("FROM ").append(
                "    SFFND_OBJECT_REVS ").append("WHERE ").append("    OBJECT_TAG = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(objectTag);
        return queryForList(select.toString(), params);
    }

    /**
     * This method returns the plan, operation key, tag and revision of the standard operation with the given object
     * identifier
     * 
     * @param newObjectId New Object Identifier
     * @return List
     */
    @Override
    public List<Map<String, Object>> selectOperationInformation(String newObjectId)
    {
        StringBuffer select = new StringBuffer().append("SELECT ").append("    STDOPER_PLAN_ID, ").append(
                "    STDOPER_PLAN_VER, ").append("    STDOPER_PLAN_REV, ").append("    STDOPER_PLAN_ALT, ").append(
                "    STDOPER_OPER_KEY, ").append("    STDOPER_TAG, ").append("    STDOPER_REV ").append(
                "FROM ").append("    SFFND_STDOPER ").append("WHERE ").append("    STDOPER_OBJECT_ID = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(newObjectId);
        List list = queryForList(select.toString(), params);
        return list;
    }

    /**
     * This method returns all the associated operations to the plan revision given for the given operation key
     * 
     * @param planId Plan Identifier
     * @param planVersion Plan Number
     * @param planRevision Plan Revision
     * @param planAlterations Plan Alterations
     * @param operationKey Operation Key
     * @return List
     */
    @Override
    public List selectOperationInformation(String planId, Number planVersion, Number planRevision,
            Number planAlterations, Number operationKey)
    {
        // The plan revision columns are unqualified, so they must be unique across both joined
        // tables.
        StringBuffer select = new StringBuffer().append("SELECT ").append("    A.OPER_NO, ").append(
                "    STDOPER_OBJECT_ID, ").append("    A.OPER_UPDT_NO ").append("FROM ").append(
                "    SFPL_OPERATION_REV A, SFPL_OPERATION_DESC B ").append("WHERE ").append(
                "    A.PLAN_ID = ? ").append(" AND ").append("    PLAN_VERSION = ? ").append(" AND ").append(
                "    PLAN_REVISION = ? ").append(" AND ").append("    PLAN_ALTERATIONS = ? ").append(
                " AND ").append("    A.OPER_KEY = ? ").append(" AND ").append("    A.PLAN_ID = B.PLAN_ID ").append(
                " AND ").append("    A.OPER_KEY = B.OPER_KEY ").append(" AND ").append(
                "    A.OPER_UPDT_NO = B.OPER_UPDT_NO ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);
        return queryForList(select.toString(), params);
    }

    /**
     * Selects the operations of the given plan that refer to the given standard operation or to one of its earlier
     * revisions.
     * 
     * @param planId plan identifier of the plan to which the Operation belongs ( topmost plan ).
     * @param planVersion - version of the plan to which the Operation belongs
     * @param planRevision - revision of the plan to which the Operation belongs
     * @param planAlterations - Alterations of the plan to which the Operation belongs
     * @param stdOperObjectId - refers to the standard operation
     * @return List - List of HashMap values
     */
    @Override
    public List selectStdOperInformation(String planId, Number planVersion, Number planRevision,
            Number planAlterations, String stdOperObjectId)
    {
        // This query finds operations in the given plan that point to any revision of the same
        // object tag, up to and including the revision of stdOperObjectId. Revisions are compared
        // as numbers after a cast, so for example "10" sorts above "9".
        StringBuffer select = new StringBuffer().append(" SELECT ").append(" C.OPER_NO ,  ").append(
                " C.OPER_TITLE ,  ").append(" ALL_REV_OF_AFF.OBJECT_ID   ").append(" FROM    ").append(
                "  SFFND_STDOPER A, SFPL_OPERATION_DESC C,  SFPL_OPERATION_REV D  ").append(
                "      ,SFMFG.SFCORE_MM_OBJECT ALL_REV_OF_AFF ").append(" WHERE   ").append(
                "       A.STDOPER_OBJECT_ID = ALL_REV_OF_AFF.OBJECT_ID                       ").append(
                "       AND EXISTS (SELECT 'X' FROM SFCORE_MM_OBJECT MM   ").append(
                "                  WHERE ALL_REV_OF_AFF.OBJECT_TAG = MM.OBJECT_TAG  ").append(
                "                  AND CAST(ALL_REV_OF_AFF.OBJECT_REV AS NUMERIC) <= CAST(MM.OBJECT_REV AS NUMERIC) ")
                .append("                  AND MM.OBJECT_ID = ?) AND ").append("  A.STDOPER_OBJECT_ID = C.STDOPER_OBJECT_ID AND ")
                .append("  D.PLAN_ID = C.PLAN_ID AND  ").append("  D.OPER_KEY = C.OPER_KEY AND  ").append(
                        "  D.OPER_UPDT_NO = C.OPER_UPDT_NO AND  ").append("  D.PLAN_ID = ?  AND ").append(
                        "  D.PLAN_VERSION = ? AND ").append("  D.PLAN_REVISION = ? AND ").append(
                        "  D.PLAN_ALTERATIONS = ? ");
        ParameterHolder params = new ParameterHolder();
        // The object id is bound first because its marker sits inside the EXISTS subquery, which
        // comes before the plan predicates in the SQL text.
        params.addParameter(stdOperObjectId);
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        return queryForList(select.toString(), params);
    }

    /**
     * This method returns the operation key for the operation number given
     * 
     * @param planId Plan Identifier
     * @param planVersion Plan Number
     * @param planRevision Plan Revision
     * @param planAlterations Plan Alterations
     * @param operationNumber Operation Number
     * @return Number
     */
    @Override
    public Number selectOperationKey(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNumber)
    {
        StringBuffer select = new StringBuffer().append("SELECT ").append("    OPER_KEY ").append("FROM ").append(
                "    SFPL_OPERATION_REV ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append(
                "    PLAN_VERSION = ? ").append(" AND ").append("    PLAN_REVISION = ? ").append(" AND ").append(
                "    PLAN_ALTERATIONS = ? ").append(" AND ").append("    OPER_NO = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationNumber);
        // queryForInt requires a result. Its behaviour when no row or several rows match is
        // governed by the base class, and the value is wrapped as an Integer.
        return new Integer(queryForInt(select.toString(), params));
    }

    /**
     * This method retrieves the operation number for the given planId, planVersion, planAlterations, planRevision.
     * 
     * @param planId Plan Identifier
     * @param planVersion Plan Number
     * @param planAlterations Plan Alterations
     * @param planRevision Plan Revision
     * @return String
     */
    @Override
    public String selectOperationNumber(String planId, Number planVersion, Number planAlterations, Number planRevision)
    {
        // The filter does not include the operation number, so more than one row may match. How
        // that is handled is up to queryForString.
        StringBuffer select = new StringBuffer().append("SELECT ").append("    OPER_NO ").append("FROM ").append(
                "    SFPL_OPERATION_REV ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append(
                "    PLAN_VERSION = ? ").append(" AND ").append("    PLAN_REVISION = ? ").append(" AND ").append(
                "    PLAN_ALTERATIONS = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        return queryForString(select.toString(), params);
    }

    /**
     * This method returns the operation number given the plan identifiers
     * 
     * @param fromPlanId From Plan Identifier
     * @param fromPlanVersion From Plan Version
     * @param fromPlanRevision From Plan Revision
     * @param fromPlanAlterations From Plan Alterations
     * @param fromOperationKey From Operation Key
     * @return String
     */
    @Override
    public String selectOperationNumber(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
            Number fromPlanAlterations, Number fromOperationKey)
    {
        // This reads from the SFPL_OPER_V view instead of the revision table used by the method
        // above.
        StringBuffer select = new StringBuffer().append("SELECT ").append("    OPER_NO ").append("FROM ").append(
                "    SFPL_OPER_V ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append(
                "    PLAN_VERSION = ? ").append(" AND ").append("    PLAN_REVISION = ? ").append(" AND ").append(
                "    PLAN_ALTERATIONS = ? ").append(" AND ").append("    OPER_KEY = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(fromPlanId);
        params.addParameter(fromPlanVersion);
        params.addParameter(fromPlanRevision);
        params.addParameter(fromPlanAlterations);
        params.addParameter(fromOperationKey);
        return queryForString(select.toString(), params);
    }

    /**
     * This method returns the required information for the given operation number.
     * 
     * @param planId Plan Identifier
     * @param planVersion Plan Version
     * @param planRevision Plan Revision
     * @param planAlterations Plan Alterations
     * @param operationNumber Operation Number
     * @return List
     */
    @Override
    public List selectOperationStepInformation(String planId, Number planVersion, Number planRevision,
            Number planAlterations, String operationNumber)
    {
        StringBuffer select = new StringBuffer().append("SELECT ").append("    OPER_KEY, ").append(
                "    OPER_UPDT_NO, ").append("    STEP_KEY, ").append("    STEP_UPDT_NO ").append("FROM ").append(
                "    SFPL_STEP_REV ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append(
                "    PLAN_VERSION = ? ").append(" AND ").append("    PLAN_REVISION = ? ").append(" AND ").append(
                "    PLAN_ALTERATIONS = ? ").append(" AND ").append("    OPER_NO = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationNumber);
        return queryForList(select.toString(), params);
    }

    /**
     * This method returns the required information for all the plans which have the object refered.
     * 
     * @param partNumber Part Number
     * @return List
     */
    @Override
    public List selectPlanInformation(String partNumber)
    {
        // Finds the plan operations of part partNumber. Each row carries the plan id, operation
        // key, update number and document type.
        StringBuffer select = new StringBuffer().append("SELECT ").append("    A.PLAN_ID, ").append("    OPER_KEY, ")
                .append("    OPER_UPDT_NO, ").append("    B.DOC_TYPE ").append("FROM ").append(
                        "    SFPL_OPERATION_REV A, SFPL_PLAN_DESC B  ").append("WHERE ").append(
                        "    PART_NO = ? ").append(" AND ").append("    PART_CHG = ? ").append(" AND ").append(
                        "    ITEM_SUBTYPE = ? ").append("    AND A.PLAN_ID = B.PLAN_ID  ").append(
                        "    AND A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(partNumber);
        // PART_CHG is fixed at "1" and ITEM_SUBTYPE at "STDOPER", so only operations marked as
        // standard operations are listed.
        params.addParameter("1");
        params.addParameter("STDOPER");
        return queryForList(select.toString(), params);
    }

    /**
     * This method retrieves the plan update number for the given plan identifiers from the view SFPL_PLAN_V
     * 
     * @param planId Plan Identifier
     * @param planVersion Plan Number
     * @param planRevision Plan Revision
     * @param planAlterations Plan Alterations
     * @return Number
     */
    @Override
    public Number selectPlanUpdateNumber(String planId, Number planVersion, Number planRevision, Number planAlterations)
    {
        StringBuffer select = new StringBuffer().append("SELECT ").append("    PLAN_UPDT_NO ").append("FROM ").append(
                "    SFPL_PLAN_V ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append(
                "    PLAN_VERSION = ? ").append(" AND ").append("    PLAN_REVISION = ? ").append(" AND ").append(
                "    PLAN_ALTERATIONS = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        // The int from queryForInt is boxed as an Integer to meet the Number return type.
        return new Integer(queryForInt(select.toString(), params));
    }

    /**
     * This method returns the revision status for the plan identifier given
     * 
     * @param planId Plan Identifier
     * @return String
     */
    @Override
    public String selectRevisionStatus(String planId)
    {
        StringBuffer select = new StringBuffer().append("SELECT ").append("    REV_STATUS ").append("FROM ").append(
                "    SFPL_PLAN_REV ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append(
                "    PLAN_VERSION = ? ").append(" AND ").append("    PLAN_REVISION = ? ").append(" AND ").append(
                "    PLAN_ALTERATIONS = ? ");
        // The plan version, revision and alterations are fixed at 1, 1 and 0, so only that first
        // revision of the plan is read.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter("1");
        params.addParameter("1");
        params.addParameter("0");
        return queryForString(select.toString(), params);
    }

    /**
     * This method returns the revision status for the plan identifiers given from the table SFPL_PLAN_REV
     * 
     * @param planId Plan Identifier
     * @param planVersion Plan Number
     * @param planAlterations Plan Alterations
     * @param planRevision Plan Revision
     * @return String
     */
    @Override
    public String selectRevisionStatus(String planId, Number planVersion, Number planAlterations, Number planRevision)
    {
        StringBuffer select = new StringBuffer().append("SELECT ").append("    REV_STATUS ").append("FROM ").append(
                "    SFPL_PLAN_REV ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append(
                "    PLAN_VERSION = ? ").append(" AND ").append("    PLAN_REVISION = ? ").append(" AND ").append(
                "    PLAN_ALTERATIONS = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        return queryForString(select.toString(), params);
    }

    /**
     * This method retrieves a combination of the next object id to be used and STDOPER.
     * 
     * @return String
     */
    @Override
    public String selectSequence()
    {
        // The id is the next object id from stepDao followed by the text "STDOPER". For example,
        // an id of 123 gives "123STDOPER". stepDao must be set first, or a NullPointerException is
        // thrown.
        return stepDao.getNextObjectId() + "STDOPER";
    }

    /**
     * This method returns the object identifier for the object tag and object revision given.
     * 
     * @param operationTagRevision Operation Tag Revision
     * @return String
     */
    @Override
    public String selectStandardObjectId(String operationTagRevision)
    {
        // The tag and the revision are cut out of one combined string of the form "<tag>
        // Rev:<rev>". The tag is everything before the first " Rev:", and the revision starts 6
        // characters after the position where " Rev:" begins.
        StringBuffer select = new StringBuffer().append("SELECT ").append("    STDOPER_OBJECT_ID ").append("FROM ")
                .append("    SFFND_STDOPER ").append("WHERE ").append(
                        "    STDOPER_TAG = " + getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR(?,1, " + getSchemaPrefix()
                                + "SFDB_INSTR_VARCHAR(?,?,1,1) -1) ").append(" AND ").append(
                        "    STDOPER_REV = " + getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR(?, " + getSchemaPrefix()
                                + "SFDB_INSTR_VARCHAR(?,?,1,1) +6," + "(" + getSchemaPrefix()
                                + "SFDB_LENGTH_VARCHAR(?) - " + "(" + getSchemaPrefix()
                                + "SFDB_INSTR_VARCHAR(?,?,1,1) + 5))) ");
        // Nine parameters are bound in the order the placeholders appear in the SQL. That order is
        // value, value, separator for the tag part, then value, value, separator, value, value,
        // separator for the revision part.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(operationTagRevision);
        params.addParameter(operationTagRevision);
        params.addParameter(" Rev:");
        params.addParameter(operationTagRevision);
        params.addParameter(operationTagRevision);
        params.addParameter(" Rev:");
        params.addParameter(operationTagRevision);
        params.addParameter(operationTagRevision);
        params.addParameter(" Rev:");
        return queryForString(select.toString(), params);
    }

    /**
     * This method returns the information of the table SFFND_STDOPER for the given object identifier.
     * 
     * @param objectId Object Identifier
     * @return List
     */
    @Override
    public List selectStandardOperationInformation(String objectId)
    {
        // This is a left join, so standard operations without an object row still appear, with
        // null object columns.
        StringBuffer select = new StringBuffer().append(" SELECT ").append("    A.TIME_STAMP, ").append(
                "    STDOPER_REV, ").append("    A.UPDT_USERID, ").append("    STDOPER_OPER_KEY, ").append(
                "    STDOPER_PLAN_REV, ").append("    STDOPER_PLAN_VER, ").append("    STDOPER_OBJECT_ID, ").append(
                "    STDOPER_TAG, ").append("    A.STATUS, ").append("    STDOPER_DESC, ").append(
                "    STDOPER_PLAN_ID, ").append("    STDOPER_PLAN_ALT, ").append("    LAST_ACTION, ").append(
                "    OBJECT_TYPE, ").append("    OBJECT_TAG, ").append("    OBJECT_REV, ").append(
                "    SECURITY_GROUP ").append(" FROM ").append(
                "    SFFND_STDOPER A LEFT OUTER JOIN SFCORE_MM_OBJECT B ").append("    ON A.STDOPER_OBJECT_ID = B.OBJECT_ID")
                .append(" WHERE ").append("    STDOPER_OBJECT_ID = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(objectId);
        return queryForList(select.toString(), params);
    }

    /**
     * This method returns the information of the table SFFND_STDOPER for the given standard operation object id
     * 
     * @param objectId Object Identifier
     * @return Map
     */
    @Override
    public Map selectStandardOperationInformationRows(String objectId)
    {
        // Joins the standard operation to its own plan operation and description to add the
        // operation number, title, update number and batch flag.
        StringBuffer select = new StringBuffer().append("SELECT ").append(" STDOPER_TAG, ").append(
                " B.OPER_NO AS STDOPER_OPER_NO, OPER_TITLE, B.OPER_KEY AS STDOPER_OPER_KEY, B.OPER_UPDT_NO AS STDOPER_OPER_UPDT_NO, ")
                .append(" A.STDOPER_OBJECT_ID, STDOPER_PLAN_ID, ").append(" STDOPER_PLAN_VER, STDOPER_PLAN_REV, ")
                .append(" C.BATCH_FLAG, ").append(" A.STATUS , ").append(" STDOPER_PLAN_ALT ").append("FROM  ").append(
                        " SFFND_STDOPER A, SFPL_OPERATION_REV B, SFPL_OPERATION_DESC C ").append("WHERE ").append(
                        " A.STDOPER_OBJECT_ID = ? ").append(" AND ").append(" A.STDOPER_PLAN_ID = B.PLAN_ID").append(
                        " AND ").append(" A.STDOPER_PLAN_VER = B.PLAN_VERSION ").append(" AND ").append(
                        " A.STDOPER_PLAN_REV = B.PLAN_REVISION ").append(" AND ").append(
                        " A.STDOPER_PLAN_ALT = B.PLAN_ALTERATIONS ").append(" AND ").append(
                        " A.STDOPER_OPER_KEY = B.OPER_KEY ").append(" AND ").append(" B.PLAN_ID = C.PLAN_ID ").append(
                        " AND ").append(" B.OPER_KEY = C.OPER_KEY ").append(" AND ").append(
                        " B.OPER_UPDT_NO = C.OPER_UPDT_NO ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(objectId);
        List query = queryForList(select.toString(), params);
        // Returns the first joined row, or null when nothing matches. Any extra rows are ignored.
        ListIterator help = query.listIterator();
        Map temp = null;
        if (help.hasNext()) temp = (Map) help.next();
        return temp;
    }

    /**
     * The plan identifier, plan version, plan revision and plan alterations are used to locate the row in the table
     * SFFND_STDOPER and return its Standard operation object identifier.
     * 
     * @param planId plan identifier
     * @param planVersion plan Version
     * @param planRevision revision level
     * @param planAlterations alterations
     * @return String - Standard Operation Object Identifier
     */
    @Override
    public String selectStandardOperationObjectId(String planId, Number planVersion, Number planRevision,
            Number planAlterations)
    {
        String stdOperObjectId = null;
        StringBuffer select = new StringBuffer().append("SELECT STDOPER_OBJECT_ID").append(" FROM SFFND_STDOPER ")
                .append(" WHERE  STDOPER_PLAN_ID = ? ").append(" AND  STDOPER_PLAN_VER = ? ").append(
                        " AND    STDOPER_PLAN_REV = ? ").append(" AND    STDOPER_PLAN_ALT = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        List results = queryForList(select.toString(), params);
        // The first row is cast to ListOrderedMap, so the row map type returned by queryForList
        // must be that class. If there is no row, the result is null.
        Iterator iter = results.listIterator();
        if (iter.hasNext())
        {
            ListOrderedMap row = (ListOrderedMap) iter.next();
            stdOperObjectId = (String) row.get("STDOPER_OBJECT_ID");
        }
        return stdOperObjectId;
    }

    /**
     * This method returns all the required step information given step identifiers.
     * 
     * @param planId Plan Identifier
     * @param planVersion Plan Version
     * @param planRevision Plan Revision
     * @param planAlterations Plan Alterations
     * @param operationKey Operation Key
     * @return List
     */
    @Override
    public List selectStepInformation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number operationKey)
    {
        StringBuffer select = new StringBuffer().append("SELECT ").append("    STEP_KEY, ").append(
                "    STEP_UPDT_NO ").append("FROM ").append("    SFPL_STEP_REV ").append("WHERE ").append(
                "    PLAN_ID = ? ").append(" AND ").append("    PLAN_VERSION = ? ").append(" AND ").append(
                "    PLAN_REVISION = ? ").append(" AND ").append("    PLAN_ALTERATIONS = ? ").append(" AND ")
                .append("    OPER_KEY = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);
        return queryForList(select.toString(), params);
    }

    /**
     * sets the StepDao
     * 
     * @param license IStepDao
     */
    public void setStepDao(IStepDao license)
    {
        // This injects the step DAO that selectSequence needs.
        stepDao = license;
    }

    /**
     * This method will update the object id to null in step desc table for the specified plan id, operation key, step
     * key, step update number
     * 
     * @param planId - string, operation key - Number, Step Key - Number, Step Update Number - Number
     * @return integer - No. of Rows updated
     */
    @Override
    public int updateObjectIdToNull(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber)
    {
        // This clears the link on one step update. It returns the number of rows changed, which is
        // 0 if none match.
        StringBuffer update = new StringBuffer().append(" UPDATE ").append("    SFPL_STEP_DESC ").append("SET ")
                .append("    STDOPER_OBJECT_ID = NULL ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ")
                .append("    OPER_KEY = ? ").append(" AND ").append("    STEP_KEY = ? ").append(" AND ").append(
                        "    STEP_UPDT_NO = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(stepUpdateNumber);
        return update(update.toString(), params);
    }

    /**
     * This method updates the return to operation key
     * 
     * @param newOperationKey Updated Operation Number
     * @param planId Plan Identifier
     * @param newPlanUpdateNumber Updated Plan Update Number
     * @param operationNumber Operation Number
     * @return
     */
    @Override
    public int updateReturnToOperationKey(Number newOperationKey, String planId, Number newPlanUpdateNumber,
            String operationNumber)
    {
        // This updates every node of the plan update whose return-to operation number matches,
        // pointing it at the new operation key.
        StringBuffer update = new StringBuffer().append(" UPDATE ").append("    SFPL_PLAN_NODE ").append("SET ").append(
                "    RETURN_TO_OPER_KEY = ? ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append(
                "    PLAN_UPDT_NO = ? ").append(" AND ").append("    RETURN_TO_OPER_NO = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(newOperationKey);
        params.addParameter(planId);
        params.addParameter(newPlanUpdateNumber);
        params.addParameter(operationNumber);
        return update(update.toString(), params);
    }

    /**
     * This method will set the object id to null for the specified planId, operation key and operation update number.
     * 
     * @param planId -string, operation key - Number, operation update number - Number
     * @return integer - No of rows updated
     */
    @Override
    public int updateStandardObjectId(String planId, Number operationKey, Number operationUpdateNumber)
    {
        // This clears the link on one operation update. It returns the number of rows changed.
        StringBuffer update = new StringBuffer().append(" UPDATE ").append("    SFPL_OPERATION_DESC ").append("SET ")
                .append("    STDOPER_OBJECT_ID = NULL ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ")
                .append("    OPER_KEY = ? ").append(" AND ").append("    OPER_UPDT_NO = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNumber);
        return update(update.toString(), params);
    }

    /**
     * This method updates the object identifier to the field STDOPER_OBJECT_ID in the table SFPL_OPERATION_DESC
     * 
     * @param objectId Object Identifier
     * @param planId Plan Identifier
     * @param operationKey Operation Key
     * @param operationUpdateNumber Operation Update Number
     * @return
     */
    @Override
    public int updateStandardOperationObjectId(String objectId, String planId, Number operationKey,
            Number operationUpdateNumber)
    {
        // This writes objectId onto one operation update and returns the number of rows changed.
        StringBuffer update = new StringBuffer().append(" UPDATE ").append("    SFPL_OPERATION_DESC ").append("SET ")
                .append("    STDOPER_OBJECT_ID = ? ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ")
                .append("    OPER_KEY = ? ").append(" AND ").append("    OPER_UPDT_NO = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(objectId);
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNumber);
        return update(update.toString(), params);
    }

    /**
     * This method is used to update the field STDOPER_OBJECT_ID to null.
     * 
     * @param planId Plan Identifier
     * @param operationKey Operation Key
     * @param operationUpdateNumber Operation Update Number
     * @return
     */
    @Override
    public int updateStandardOperationObjectToNull(String planId, Number operationKey, Number[] operationUpdateNumber)
    {
        StringBuffer update = new StringBuffer().append(" UPDATE ").append("    SFPL_OPERATION_DESC ").append("SET ")
                .append("    STDOPER_OBJECT_ID = NULL ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ")
                .append("    OPER_KEY = ? ").append(" AND ").append("    OPER_UPDT_NO = ? ");
        // Only the first element of operationUpdateNumber is used. An empty array throws
        // ArrayIndexOutOfBoundsException.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNumber[0]);
        return update(update.toString(), params);
    }

    /**
     * This method updates the plan status of the table SFFND_STDOPER
     * 
     * @param planId Plan Identifier
     * @param planVersion Plan Number
     * @param planRevision Plan Revision
     * @param planAlterations Plan Alterations
     * @param revisionStatus Status of the revision
     */
    @Override
    public void updateStandardOperationStatus(String planId, Number planVersion, Number planRevision,
            Number planAlterations, String revisionStatus)
    {
        // This stamps the current user, the database time and the action "UPDATED" on every
        // SFFND_STDOPER row for the plan revision.
        StringBuffer update = new StringBuffer().append(" UPDATE ").append("    SFFND_STDOPER ").append("SET ").append(
                "    STATUS = ?, ").append("    UPDT_USERID = ?, ").append(
                "    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ").append("WHERE ")
                .append("    STDOPER_PLAN_ID = ? ").append(" AND ").append("    STDOPER_PLAN_VER = ? ").append(" AND ")
                .append("    STDOPER_PLAN_REV = ? ").append(" AND ").append("    STDOPER_PLAN_ALT = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(revisionStatus);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("UPDATED");
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        update(update.toString(), params);
    }

    /**
     * This method updates the object identifier to the field STDOPER_OBJECT_ID in the table SFPL_STEP_DESC
     * 
     * @param objectId Object Identifier
     * @param planId Plan Identifier
     * @param operationKey Operation Key
     * @return
     */
    @Override
    public int updateStandardOperationStepObjectId(String objectId, String planId, Number operationKey)
    {
        // This changes every step description row of the operation, across all step keys and
        // update numbers.
        StringBuffer update = new StringBuffer().append(" UPDATE ").append("    SFPL_STEP_DESC ").append("SET ")
                .append("    STDOPER_OBJECT_ID = ? ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ")
                .append("    OPER_KEY = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(objectId);
        params.addParameter(planId);
        params.addParameter(operationKey);
        return update(update.toString(), params);
    }

    /**
     * This method updates the object identifier to the field STDOPER_OBJECT_ID in the table SFPL_STEP_DESC
     * 
     * @param planId Plan Identifier
     * @param objectId Object Identifier
     * @param operationKey Operation Key
     * @param operationUpdateNumber Operation Update Number
     * @return
     */
    @Override
    public int updateStandardStepObjectId(String planId, String objectId, Number operationKey,
            Number operationUpdateNumber)
    {
        StringBuffer update = new StringBuffer().append(" UPDATE ").append("    SFPL_STEP_DESC ").append("SET ")
                .append("    STDOPER_OBJECT_ID = ? ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ")
                .append("    OPER_KEY = ? ").append(" AND ").append("    STEP_NO = ? ").append(" AND ").append(
                        "    STEP_UPDT_NO = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(objectId);
        params.addParameter(planId);
        params.addParameter(operationKey);
        // The step number is bound to the fixed value "...", so only step description rows with
        // that step number are changed.
        params.addParameter("...");
        params.addParameter(operationUpdateNumber);
        return update(update.toString(), params);
    }

    /**
     * This method will update the current object id to null for specified planId, operation key, step key and step
     * update number
     * 
     * @param planId -String, operationKey - Number, stepKey - number,stepUpdateNumber - Number
     * @return integer No. of rows updated
     */
    @Override
    public int updateStandardStepObjectIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber)
    {
        // This has the same effect as updateObjectIdToNull.
        StringBuffer update = new StringBuffer().append(" UPDATE ").append("    SFPL_STEP_DESC ").append("SET ")
                .append("    STDOPER_OBJECT_ID = NULL ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ")
                .append("    OPER_KEY = ? ").append(" AND ").append("    STEP_KEY = ? ").append(" AND ").append(
                        "    STEP_UPDT_NO = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(stepUpdateNumber);
        return update(update.toString(), params);
    }

    /**
     * This method verifies if a standard operation exists for the standard operation tag passed.It queries the
     * Standard operations table based on the tag passed in and returns true or false depending on whether the
     * operation exists or not.
     * 
     * @param standardOperationTag: A String indicating the standard operation tag.
     * @return boolean: A boolean value of true if the standard operation exists , false if it doesn't.
     */
    @Override
    public boolean selectStandardOperationExists(String standardOperationTag)
    {
        boolean standardOperationExists = false;
        // This returns at most one row, and only when a row with the tag exists. The list size is
        // used as a true/false result.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append(getDualTable()).append(
                " WHERE EXISTS ( SELECT ").append("    ? ").append("FROM  ").append("    SFFND_STDOPER ").append(
                "WHERE ").append("    STDOPER_TAG=? ) ");
        ParameterHolder parameters = new ParameterHolder();
        // The two "X" values fill the select-list markers. They carry no meaning beyond producing
        // a row.
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(standardOperationTag);
        List standardOperationList = queryForList(selectSql.toString(), parameters);
        if (standardOperationList.size() > 0)
        {
            standardOperationExists = true;
        }
        return standardOperationExists;
    }

    /**
     * Variables in Data Collection Utility of the Standard Operation.
     * 
     * @param standardOperationObjectId - Standard Operation Object ID
     * @return
     */
    public List selectVariablesInDataCollectionOfStandardOperation(String standardOperationObjectId)
    {
        // Lists the data collection variables of the operation that the standard operation was
        // built from.
        StringBuffer selectSql = new StringBuffer().append(" SELECT DC.VARIABLE_NAME, DC.VISIBILITY           ")
                .append(" FROM SFMFG.SFFND_STDOPER  SO,                    ").append(
                        "      SFMFG.SFPL_DAT_COL_V DC                     ").append(
                        " WHERE SO.STDOPER_PLAN_ID   = DC.PLAN_ID          ").append(
                        "   AND SO.STDOPER_PLAN_VER  = DC.PLAN_VERSION     ").append(
                        "   AND SO.STDOPER_PLAN_REV  = DC.PLAN_REVISION    ").append(
                        "   AND SO.STDOPER_PLAN_ALT  = DC.PLAN_ALTERATIONS ").append(
                        "   AND SO.STDOPER_OPER_KEY  = DC.OPER_KEY         ").append(
                        "   AND SO.STDOPER_OBJECT_ID = ?                   ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(standardOperationObjectId);
        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method is used to get the operation title based on plan id, plan version, plan rev, plan alt, oper key.
     * 
     * @param planId
     * @param planVersion
     * @param planRevision
     * @param planAlterations
     * @param operationKey
     * @return
     */
    @Override
    public String selectOperationTitle(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number operationKey)
    {
        // The title comes from the description that matches the operation update recorded in the
        // plan revision.
        StringBuffer select = new StringBuffer().append("SELECT ").append("    OPER_TITLE ").append("FROM ").append(
                "    SFPL_OPERATION_DESC A, SFPL_OPERATION_REV B ").append("WHERE ").append(
                "    A.PLAN_ID = B.PLAN_ID AND A.OPER_KEY = B.OPER_KEY AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ").append(
                "    AND B.PLAN_ID = ? ").append("    AND B.PLAN_VERSION = ? ").append(
                "    AND B.PLAN_REVISION = ? ").append("    AND B.PLAN_ALTERATIONS = ? ").append(
                "    AND A.OPER_KEY = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);
        return queryForString(select.toString(), params);
    }

    /**
     * This method returns the plan number and plan type of the plan that the standard operation was created from.
     * 
     * @param objectId object_id of a standard operation
     * @return a Map instance which contains PLAN_NO and PLAN_TYPE.
     */
    @Override
    public Map selectPlanNumber(String objectId)
    {
        // queryForMap expects exactly one row. What happens when zero or several rows match
        // depends on the base class.
        StringBuffer select = new StringBuffer().append(" SELECT ").append(" 	PLAN_NO, PLAN_TYPE ").append(" FROM ")
                .append(" SFPL_PLAN_DESC A, SFPL_PLAN_REV B, SFFND_STDOPER C  ").append(" WHERE ").append(
                        " 	C.STDOPER_PLAN_ID = B.PLAN_ID ").append("		AND  C.STDOPER_PLAN_VER = B.PLAN_VERSION ").append(
                        "     AND C.STDOPER_PLAN_REV = B.PLAN_REVISION ").append(
                        "     AND  C.STDOPER_PLAN_ALT = B.PLAN_ALTERATIONS ").append("     AND B.PLAN_ID = A.PLAN_ID ")
                .append("     AND B.PLAN_UPDT_NO = A.PLAN_UPDT_NO ").append("     AND STDOPER_OBJECT_ID = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(objectId);
        return queryForMap(select.toString(), params);
    }

    /**
     * This method updates standard operation information given object id.
     * 
     * @param userId Updated User Identifier
     * @param objectId Object Identifier
     * @param description Description
     * @param status Status
     * @return int - No. of rows updated
     */
    @Override
    public int updateStandardOperationInformation(String userId, String objectId, String description, String status)
    {
        // The row is updated only when its current STATUS differs from the status passed in. In
        // that case the return value is 0.
        StringBuffer updateSql = new StringBuffer().append(" UPDATE ").append("    SFFND_STDOPER ").append("SET ")
                .append("    STDOPER_DESC = ? , ").append("    LAST_ACTION  = ? ,").append("    UPDT_USERID = ? , ")
                .append("    TIME_STAMP = " + getTimestampFunction() + " ").append(" WHERE ").append(
                        "    STDOPER_OBJECT_ID = ? AND ").append("    STATUS <> ?");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(description);
        // LAST_ACTION is written as "Update" here, while the other writes in this class use
        // "UPDATED" or "INSERTED".
        params.addParameter("Update");
        params.addParameter(userId);
        params.addParameter(objectId);
        params.addParameter(status);
        // Returns the number of rows changed. It is 0 when the object id is unknown or when the
        // status matches.
        int i = 0;
        i = update(updateSql.toString(), params);
        return i;
    }

    /**
     * This method gets STDOPER_OBJECT_ID from SFFND_STDOPER table based on STDOPER_TAG and STDOPER_REV
     * 
     * @param operationTag Standard Operation Tag
     * @param operationRevision Standard Operation Revision
     */
    @Override
    public String selectStandardObjectId(String operationTag, String operationRevision)
    {
        // The tag and revision are matched exactly. The result depends on queryForString when no
        // row matches.
        StringBuffer select = new StringBuffer().append("SELECT ").append("    STDOPER_OBJECT_ID ").append("FROM ")
                .append("    SFFND_STDOPER ").append("WHERE ").append("    STDOPER_TAG = ? ").append(" AND ").append(
                        "    STDOPER_REV = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(operationTag);
        params.addParameter(operationRevision);
        return queryForString(select.toString(), params);
    }

    /**
     * This method selects the latest revision object id of Standard Operation from table SFFND_STDOPER with given
     * Standard operation tag
     * 
     * @param operationTag String
     * @return String
     */
    @Override
    public String selectStandardOperationLatestRevObjectId(String operationTag)
    {
        // This returns the row holding the highest STDOPER_REV for the tag. It depends on
        // queryForString when no row, or more than one row, matches.
        StringBuffer select = new StringBuffer().append("SELECT STDOPER_OBJECT_ID ").append("  FROM SFFND_STDOPER ")
                .append(" WHERE STDOPER_TAG = ? ").append("   AND STDOPER_REV = ").append("       (SELECT MAX(STDOPER_REV) ").append(
                        "          FROM SFFND_STDOPER ").append("          WHERE STDOPER_TAG = ? ) ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(operationTag);
        params.addParameter(operationTag);
        return queryForString(select.toString(), params);
    }

    /**
     * Select the latest revision of the standard operation
     * 
     * @param operationTag String
     * @return Number
     */
    @Override
    public Number selectLatestRevStdOper(String operationTag)
    {
        // MAX returns SQL NULL when no row exists for the tag. The int conversion of that result
        // is done by queryForInt.
        StringBuilder select = new StringBuilder().append("       SELECT MAX(STDOPER_REV) ")
                .append("          FROM SFFND_STDOPER ").append("          WHERE STDOPER_TAG = ?  ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(operationTag);
        return new Integer(queryForInt(select.toString(), params));
    }

    /**
     * This method selects the previous revision OBJECT ID of Standard Operation from table SFFND_STDOPER with given
     * latest Standard operation object id
     * 
     * @param latestStdOperObjectId
     * @return String
     */
    @Override
    public String selectPreviousStandardOperationObjectId(String latestStdOperObjectId)
    {
        // The previous revision is looked up as STDOPER_REV minus 1 under the same tag. Revision 1
        // is excluded, so the first revision has no predecessor and the method returns null.
        StringBuffer select = new StringBuffer().append(" SELECT A.STDOPER_OBJECT_ID ").append(
                "   FROM SFFND_STDOPER A, ").append("        (SELECT STDOPER_OBJECT_ID, STDOPER_TAG, STDOPER_REV ")
                .append("           FROM SFFND_STDOPER B ").append("          WHERE STDOPER_OBJECT_ID = ?) B ")
                .append("  WHERE A.STDOPER_TAG = B.STDOPER_TAG ").append("    AND A.STDOPER_REV = B.STDOPER_REV - 1 ")
                .append("    AND B.STDOPER_REV > 1 ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(latestStdOperObjectId);
        List query = queryForList(select.toString(), params);
        // The result stays null when no row matches. If several rows match, the first one is used.
        String oldObjectId = null;
        if (query.size() > 0)
        {
            Map map = (Map) query.get(0);
            oldObjectId = (String) map.get("STDOPER_OBJECT_ID");
        }
        return oldObjectId;
    }

    /**
     * This methods replaces the previous revision object id with the given standard operation object id in the rows
     * of SFPL_OPERATION_DESC that have the latest revision flag set.
     * 
     * @param standardOperationObjectId String
     * @param previousStandOperationRevObjectId String
     * @return int
     */
    public int updateLatestStandardOperationrevObjectId(String standardOperationObjectId,
            String previousStandOperationRevObjectId)
    {
        // This repoints the operations flagged as latest from the previous revision's object id to
        // the new one. Rows whose LATEST_REV_FLAG is not 'Y' keep the old id.
        StringBuffer update = new StringBuffer().append(" UPDATE SFPL_OPERATION_DESC A ").append(
                "    SET A.STDOPER_OBJECT_ID = ? ").append("  WHERE A.STDOPER_OBJECT_ID = ? ").append(
                "    AND A.LATEST_REV_FLAG = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(standardOperationObjectId);
        params.addParameter(previousStandOperationRevObjectId);
        params.addParameter("Y");
        return update(update.toString(), params);
    }

    /**
     * This method returns the plan- details referencing those other versions of the standard operation aka sibling
     * versions.
     * 
     * @param standardOperationTag a standard operation tag
     * @param standardOperationRevision rev number of a std oper. in SFFND_STDOPER
     * @param standardOperationObjectId object_id of a std operation in SFFND_STDOPER
     * @param checkForLatestFlag = true if the result set must contain only those plan-details wherein latest_rev_flag =
     *        'Y' or false for those wherein latest_rev_flag = 'N'.
     * @return list of map instances with each map instance containing PLAN_ID,PLAN_VERSION,PLAN_REVISION,PLAN_ALTERATIONS,
     *         OPER_KEY,OPER_NO,LATEST_REV_FLAG,PLAN_UPDT_NO (just these attributes)
     */
    @Override
    public List selectPlanConsistingStandardOperation(String standardOperationTag,
            Number standardOperationRevision, String standardOperationObjectId, boolean checkForLatestFlag)
    {
        // The SQL text changes with checkForLatestFlag. When it is true, the query compares
        // revisions with "<" and binds 'Y'. When it is false, it compares with "=" and binds 'N'.
        // The number of parameters is the same in both cases.
        StringBuffer select = new StringBuffer();
        select.append(" SELECT DISTINCT  ").append("                 B.PLAN_ID AS PLAN_ID, ").append(
                "                 B.PLAN_VERSION, ").append("                 B.PLAN_REVISION, ").append(
                "                 B.PLAN_ALTERATIONS, ").append("                 D.OPER_KEY, ").append(
                "                 D.OPER_NO, ").append("                 D.LATEST_REV_FLAG, ").append(
                "                 B.PLAN_UPDT_NO ").append("   FROM SFFND_STDOPER A, ").append(
                        "        SFMFG.SFPL_PLAN_REV B, ").append("        SFMFG.SFPL_OPERATION_DESC D, ").append(
                        "        (SELECT V.PLAN_ID, ").append("                V.PLAN_VERSION, ").append(
                        "                V.PLAN_REVISION, ").append("                V.PLAN_ALTERATIONS, ").append(
                        "                V.OPER_KEY, ").append("                V.OPER_UPDT_NO, ").append(
                        "                A.STDOPER_OBJECT_ID ").append(
                        "           FROM SFPL_OPER_V V, SFFND_STDOPER A, SFPL_PLAN_REV B ").append(
                        "          WHERE V.PLAN_ID = B.PLAN_ID ").append(
                        "            AND V.PLAN_VERSION = B.PLAN_VERSION ").append(
                        "            AND V.PLAN_REVISION = B.PLAN_REVISION ").append(
                        "            AND V.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS ").append(
                        "            AND A.STDOPER_TAG = ? ");
        // With the latest flag set, the query matches every revision below the given one.
        // Otherwise it matches only the exact revision given.
        if (checkForLatestFlag) select.append("            AND A.STDOPER_REV < ? ");
        else select.append("            AND A.STDOPER_REV = ? ");
        select.append("            AND A.STDOPER_OBJECT_ID = V.STDOPER_OBJECT_ID ").append(
                "            AND A.STDOPER_PLAN_ID != V.PLAN_ID) E ").append("  WHERE B.PLAN_ID = E.PLAN_ID ").append(
                "    AND B.PLAN_VERSION = E.PLAN_VERSION ").append(
                "    AND B.PLAN_REVISION = E.PLAN_REVISION ").append("    AND B.PLAN_ALTERATIONS = E.PLAN_ALTERATIONS ");
        // Both branches append the same text, so the difference comes only from the value bound
        // below.
        if (checkForLatestFlag) select.append("    AND D.LATEST_REV_FLAG = ? ");
        else select.append("    AND D.LATEST_REV_FLAG = ? ");
        select.append("    AND D.STDOPER_OBJECT_ID = A.STDOPER_OBJECT_ID ").append(
                "    AND D.STDOPER_OBJECT_ID = E.STDOPER_OBJECT_ID ").append("    AND D.PLAN_ID = B.PLAN_ID ")
                .append("    AND D.PLAN_ID = E.PLAN_ID ").append("    AND D.OPER_KEY = E.OPER_KEY ").append(
                        "    AND D.OPER_UPDT_NO = E.OPER_UPDT_NO ").append("  ORDER BY PLAN_UPDT_NO ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(standardOperationTag);
        params.addParameter(standardOperationRevision);
        // This value fills the LATEST_REV_FLAG marker appended above.
        if (checkForLatestFlag) params.addParameter("Y");
        else params.addParameter("N");

        return queryForList(select.toString(), params);
    }

    /**
     * UPDATE SFPL_OPERATION_DESC TABLE
     * @param batchFlag - Batch flag
     * @param planId - Plan ID
     * @param operationKey - Operation Key
     * @param operationUpdateNumber - Operation Update Number
     * @return int
     */
    @Override
    public int updateBatchFlag(String batchFlag, String planId, Number operationKey, Number operationUpdateNumber)
    {
        // This sets BATCH_FLAG on exactly one operation update.
        StringBuffer update = new StringBuffer().append(" UPDATE ").append("    SFPL_OPERATION_DESC ").append("SET ")
                .append("    BATCH_FLAG = ? ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append(
                        "    OPER_KEY = ? ").append(" AND ").append("    OPER_UPDT_NO = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(batchFlag);
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNumber);
        return update(update.toString(), params);
    }

    /**
     * This method resets the batch flag to 'N' in the SFPL_OPERATION_DESC table for the given operation when its
     * current batch flag matches the one given.
     * 
     * @param planId
     * @param planVersion
     * @param planRevision
     * @param planAlterations
     * @param batchFlag
     * @param operationNumber
     * @return int
     */
    public int updateOperationBatchFlag(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String batchFlag, String operationNumber)
    {
        // This updates every operation description row of the plan that matches a description with
        // this operation number and batch flag in the given plan revision.
        StringBuffer update = new StringBuffer().append(" UPDATE SFPL_OPERATION_DESC ").append(
                "    SET BATCH_FLAG = ? , ").append("        UPDT_USERID = ?, ")
                .append("        LAST_ACTION = ?, ").append("        TIME_STAMP = " + getTimestampFunction() + " ")
                .append("   WHERE PLAN_ID = ? ").append("    AND EXISTS ( SELECT 'X'   ").append(
                        "               FROM SFPL_OPERATION_DESC A, SFPL_OPERATION_REV B  ").append(
                        "               WHERE A.PLAN_ID = ? ").append("               AND PLAN_REVISION = ? ").append(
                        "               AND PLAN_VERSION =  ? ").append("               AND PLAN_ALTERATIONS = ? ")
                .append("               AND A.PLAN_ID = B.PLAN_ID ").append("               AND A.OPER_KEY = B.OPER_KEY ")
                .append("               AND A.OPER_KEY = SFPL_OPERATION_DESC.OPER_KEY ").append(
                        "               AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ").append(
                        "               AND A.OPER_UPDT_NO = SFPL_OPERATION_DESC.OPER_UPDT_NO ").append(
                        "               AND A.OPER_NO = ? ").append("               AND A.BATCH_FLAG = ? ) ");
        // The plan revision is bound before the plan version, because that is the order the
        // subquery lists its predicates.
        ParameterHolder params = new ParameterHolder();
        // The batch flag is always reset to 'N' here. The batchFlag argument is used only to
        // choose which rows get reset.
        params.addParameter("N");
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("UPDATED");
        params.addParameter(planId);
        params.addParameter(planId);
        params.addParameter(planRevision);
        params.addParameter(planVersion);
        params.addParameter(planAlterations);
        params.addParameter(operationNumber);
        params.addParameter(batchFlag);
        return update(update.toString(), params);
    }

    /**
     * This method copies security groups and has no header comment.
     */
    @Override
    public void insertStandardOperationSecurityGroup(String stdOperObjectId, String objectType, String objectTag,
            String objectRevision, String frmObjectId, String userName)
    {
        // This copies the security groups of frmObjectId onto stdOperObjectId. Groups the target
        // object already has are skipped by the NOT IN, so running it again adds no duplicate
        // rows.
        StringBuffer insertSql = new StringBuffer().append(" INSERT INTO SFCORE_MM_OBJECT_SEC_GRP ( ").append(
                "     OBJECT_ID, ").append("     OBJECT_REV, ").append("     OBJECT_TAG, ").append(
                "     OBJECT_TYPE, ").append("     SECURITY_GROUP, ").append("     OBSOLETE_RECORD_FLAG, ").append(
                "     UPDT_USERID, ").append("     TIME_STAMP, ").append("     LAST_ACTION ) ").append(" SELECT ")
                .append("     ?, ").append("     ?, ").append("     ?, ").append("     ?, ").append(
                        "     SECURITY_GROUP, ").append("     OBSOLETE_RECORD_FLAG, ").append("     ?, ").append(
                        getTimestampFunction() + ", ").append("    ? ").append(" FROM ").append(
                        "    SFCORE_MM_OBJECT_SEC_GRP ").append(" WHERE ").append("     OBJECT_ID = ? ").append(
                        " AND SECURITY_GROUP ").append(" NOT IN ( ").append("        SELECT ").append(
                        "           SECURITY_GROUP ").append("     FROM  ").append(
                        "       SFCORE_MM_OBJECT_SEC_GRP ").append("     WHERE ").append("    OBJECT_ID = ?) ");
        ParameterHolder parameters = new ParameterHolder();
        // The first five values fill the literal SELECT columns. frmObjectId is the source object,
        // and stdOperObjectId is bound again for the NOT IN subquery.
        parameters.addParameter(stdOperObjectId);
        parameters.addParameter(objectRevision);
        parameters.addParameter(objectTag);
        parameters.addParameter(objectType);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(frmObjectId);
        parameters.addParameter(stdOperObjectId);
        insert(insertSql.toString(), parameters);
    }

    @Override
    public boolean stdTextWithVariableExists(String stdOperPlanId, Number stdOperOperKey, Number stdOperOperUpdtNo)
    {
        boolean stdTextWithVariableExists = false;
        StringBuilder select = new StringBuilder();
        // Returns true if either the operation text or any step text of this operation update has
        // substitution variables. UNION ALL is enough because only emptiness is checked.
        select.append(" SELECT 'X' ").append("   FROM SFPL_OPERATION_TEXT_SUBVAR O ").append("  WHERE O.PLAN_ID = ? ")
                .append("    AND O.OPER_KEY = ?  ").append("    AND O.OPER_UPDT_NO = ? ").append(" UNION ALL ").append(
                        " SELECT 'X' ").append("   FROM SFPL_STEP_TEXT_SUBVAR A, SFPL_STEP_REV B ").append("  WHERE ")
                .append("  	A.PLAN_ID = B.PLAN_ID ").append("  	AND A.OPER_KEY = B.OPER_KEY ").append(
                        "  	AND A.STEP_KEY = B.STEP_KEY ").append("  	AND A.STEP_UPDT_NO = B.STEP_UPDT_NO ").append(
                        "    AND A.PLAN_ID = ? ").append("    AND A.OPER_KEY = ? ").append(
                        "    AND B.OPER_UPDT_NO = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(stdOperPlanId);
        params.addParameter(stdOperOperKey);
        params.addParameter(stdOperOperUpdtNo);
        params.addParameter(stdOperPlanId);
        params.addParameter(stdOperOperKey);
        params.addParameter(stdOperOperUpdtNo);
        List resultList = queryForList(select.toString(), params);
        if (!resultList.isEmpty()) stdTextWithVariableExists = true;
        return stdTextWithVariableExists;
    }

    public boolean stdOperExtRevExists(String stdOperTag, String stdOperExtRev)
    {
        StringBuilder sqlText = new StringBuilder();
        // The count is greater than zero if any plan revision behind this tag already carries the
        // given external revision.
        sqlText.append("SELECT COUNT(*) ").append(" FROM SFPL_PLAN_REV B, SFFND_STDOPER A ").append(
                " WHERE B.PLAN_ID = A.STDOPER_PLAN_ID ").append(" AND B.PLAN_VERSION = A.STDOPER_PLAN_VER ").append(
                " AND B.PLAN_REVISION = A.STDOPER_PLAN_REV ").append(
                " AND B.PLAN_ALTERATIONS = A.STDOPER_PLAN_ALT ").append(" AND A.STDOPER_TAG = ? ").append(
                " AND B.EXTERNAL_PLAN_REV = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(stdOperTag);
        params.addParameter(stdOperExtRev);
        return queryForInt(sqlText.toString(), params) > 0;
    }

    public boolean isFirstRevisionCreatedThroughSolumina(String stdOperTag)
    {
        StringBuilder sqlText = new StringBuilder();
        // This is true only when revision 1 of the tag exists and its plan revision has no
        // external revision.
        sqlText.append("SELECT COUNT(*) ").append(" FROM SFPL_PLAN_REV B, SFFND_STDOPER A ").append(
                " WHERE B.PLAN_ID = A.STDOPER_PLAN_ID ").append(" AND B.PLAN_VERSION = A.STDOPER_PLAN_VER ").append(
                " AND B.PLAN_REVISION = A.STDOPER_PLAN_REV ").append(
                " AND B.PLAN_ALTERATIONS = A.STDOPER_PLAN_ALT ").append(" AND A.STDOPER_TAG = ? ").append(
                " AND B.EXTERNAL_PLAN_REV IS NULL AND A.STDOPER_REV = 1 ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(stdOperTag);
        return queryForInt(sqlText.toString(), params) > 0;
    }

    public Map getStdOperCurrentRev(String stdOperTag)
    {
        StringBuilder sqlText = new StringBuilder();
        // The current revision is the one recorded in SFFND_OBJECT_REVS for this tag. It is joined
        // to its plan revision and to the operation revision.
        sqlText.append(
                "SELECT B.STDOPER_OBJECT_ID, B.STDOPER_DESC, B.STDOPER_TAG, B.STDOPER_REV, B.STATUS, ").append(
                " B.STDOPER_PLAN_ID, B.STDOPER_PLAN_VER, B.STDOPER_PLAN_REV, B.STDOPER_PLAN_ALT, B.STDOPER_OPER_KEY, ")
                .append(" C.PLAN_UPDT_NO, D.OPER_NO, D.OPER_UPDT_NO, C.EXTERNAL_PLAN_REV ").append(
                        " FROM SFPL_OPERATION_REV D, SFPL_PLAN_REV C, SFFND_STDOPER B, SFFND_OBJECT_REVS A ").append(
                        " WHERE B.STDOPER_TAG = A.OBJECT_TAG ").append(" AND B.STDOPER_REV = A.OBJECT_REV ").append(
                        " AND C.PLAN_ID = B.STDOPER_PLAN_ID ").append(" AND C.PLAN_VERSION = B.STDOPER_PLAN_VER ")
                .append(" AND C.PLAN_REVISION = B.STDOPER_PLAN_REV  ").append(
                        " AND C.PLAN_ALTERATIONS = B.STDOPER_PLAN_ALT  ").append(
                        " AND D.PLAN_ID = B.STDOPER_PLAN_ID ").append(" AND D.PLAN_VERSION = B.STDOPER_PLAN_VER ")
                .append(" AND D.PLAN_REVISION = B.STDOPER_PLAN_REV  ").append(
                        " AND D.PLAN_ALTERATIONS = B.STDOPER_PLAN_ALT  ").append(" AND D.OPER_KEY = B.STDOPER_OPER_KEY ")
                .append(" AND A.OBJECT_TAG = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(stdOperTag);
        return queryForMap(sqlText.toString(), params);
    }

    public void updateStdOperPlanOper(String stdOperObjectId, String planId, Number planVer, Number planRev,
            Number planAlt, Number operKey)
    {
        StringBuilder sqlText = new StringBuilder();
        // This sets the object id on the operation description rows of every update that belongs
        // to the given plan revision and operation key.
        sqlText.append("UPDATE SFPL_OPERATION_DESC A SET A.STDOPER_OBJECT_ID = ? ").append(
                " WHERE EXISTS (SELECT 'Y' ").append("                 FROM SFPL_OPERATION_REV B ").append(
                "                WHERE B.PLAN_ID = ? ").append("                  AND B.PLAN_VERSION = ? ").append(
                "                  AND B.PLAN_REVISION = ? ").append("                  AND B.PLAN_ALTERATIONS = ? ")
                .append("                  AND B.OPER_KEY = ? ").append("                  AND A.PLAN_ID = B.PLAN_ID ")
                .append("                  AND A.OPER_KEY = B.OPER_KEY ").append(
                        "                  AND A.OPER_UPDT_NO = B.OPER_UPDT_NO) ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(stdOperObjectId);
        params.addParameter(planId);
        params.addParameter(planVer);
        params.addParameter(planRev);
        params.addParameter(planAlt);
        params.addParameter(operKey);
        update(sqlText.toString(), params);
    }

    public void updateStdOperPlanStep(String stdOperObjectId, String planId, Number planVer, Number planRev,
            Number planAlt, Number operKey)
    {
        StringBuilder sqlText = new StringBuilder();
        // This sets the object id on every step description row of the steps of the given
        // operation in the given plan revision.
        sqlText.append("UPDATE SFPL_STEP_DESC A SET A.STDOPER_OBJECT_ID = ? ").append(" WHERE EXISTS (SELECT 'Y' ")
                .append("                 FROM SFPL_STEP_REV B ").append("                WHERE B.PLAN_ID = ? ")
                .append("                  AND B.PLAN_VERSION = ? ").append(
                        "                  AND B.PLAN_REVISION = ? ").append(
                        "                  AND B.PLAN_ALTERATIONS = ? ").append("                  AND B.OPER_KEY = ? ")
                .append("                  AND A.PLAN_ID = B.PLAN_ID ").append(
                        "                  AND A.OPER_KEY = B.OPER_KEY ").append(
                        "                  AND A.STEP_KEY = B.STEP_KEY ").append(
                        "                  AND A.STEP_UPDT_NO = B.STEP_UPDT_NO) ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(stdOperObjectId);
        params.addParameter(planId);
        params.addParameter(planVer);
        params.addParameter(planRev);
        params.addParameter(planAlt);
        params.addParameter(operKey);
        update(sqlText.toString(), params);
    }

    public Map<String, Object> selectStdOperationInfo(String operationTag, String operationRevision)
    {

        // The revision that matches is the highest plan revision among the STDOPER plans whose
        // plan number equals the tag and whose external revision equals the one given. The tag is
        // therefore bound twice.
        StringBuilder select = new StringBuilder().append("SELECT ").append("    STDOPER_OBJECT_ID, ").append(
                "    STATUS, ").append("    STDOPER_REV ").append("FROM ").append("    SFFND_STDOPER ").append(
                "WHERE ").append("    STDOPER_TAG = ? ").append(" AND ").append("    STDOPER_REV = ").append(
                "    (SELECT MAX(PLAN_REVISION) ").append("     FROM SFPL_PLAN_REV ").append(
                "     WHERE PLAN_ID IN (SELECT PLAN_ID ").append("                       FROM SFPL_PLAN_DESC ")
                .append("                       WHERE PLAN_NO = ? ").append("                       AND PLAN_TYPE = ?) ")
                .append("     AND EXTERNAL_PLAN_REV = ?) ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(operationTag);
        params.addParameter(operationTag);
        params.addParameter("STDOPER");
        params.addParameter(operationRevision);
        return queryForMap(select.toString(), params);
    }

    public List<Map<String, Object>> selectStdOperationInfoList(String operationTag, String operationRevision)
    {

        // This query is like selectStdOperationInfo, but it returns every matching revision
        // instead of only the maximum one.
        StringBuilder select = new StringBuilder().append("SELECT * FROM ").append("    SFFND_STDOPER ").append(
                "WHERE ").append("    STDOPER_TAG = ? ").append(" AND ").append("    STDOPER_REV IN ").append(
                "    (SELECT PLAN_REVISION ").append("     FROM SFPL_PLAN_REV ").append(
                "     WHERE PLAN_ID IN (SELECT PLAN_ID ").append("                       FROM SFPL_PLAN_DESC ")
                .append("                       WHERE PLAN_NO = ? ").append("                       AND PLAN_TYPE = ?) ")
                .append("     AND EXTERNAL_PLAN_REV = ?) ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(operationTag);
        params.addParameter(operationTag);
        params.addParameter("STDOPER");
        params.addParameter(operationRevision);
        return queryForList(select.toString(), params);
    }

    public List<Map<String, String>> selectStdOperationInfoTitle(String operationTag, String operationRevision)
    {
        // Only operation descriptions from the standard operation's own plan are returned, not
        // operations that reference it from other plans.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    B.OPER_TITLE ").append("FROM ")
                .append("    SFFND_STDOPER A , SFPL_OPERATION_DESC B ").append("WHERE ").append("    STDOPER_TAG = ? ")
                .append(" AND ").append("    STDOPER_REV = ? ").append(" AND ").append(
                        "    A.STDOPER_OBJECT_ID =  B.STDOPER_OBJECT_ID  ").append(" AND ").append(
                        "    A.STDOPER_PLAN_ID = B.PLAN_ID ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(operationTag);
        params.addParameter(operationRevision);
        return queryForList(selectSql.toString(), params);
    }
}
