/*
 * Reads multimedia-object and drawing-position rows by object id, and rewrites the object
 * references held in many owner tables, mostly by replacing an old object id with a new one. Every
 * method follows the same path: it builds SQL text in a StringBuilder, adds bind values to a
 * ParameterHolder in the exact order the ? placeholders appear, and passes both to the inherited
 * queryForList, queryForMap or update. The class declares no fields, so calls share no state and
 * need no particular order. Each update method returns the int that update yields.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IDrawingDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class DrawingDaoImpl extends JdbcDaoSupport implements IDrawingDao
{
    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#selectMultiMediaObject(java.lang.String)
     */
    @Override
    @SuppressWarnings("rawtypes")
    public Map selectMultiMediaObject(String objectId)
    {
        // Reads ten descriptive columns of one multimedia object. OBJECT_ID is only used as the
        // filter and is not among the selected columns.
        StringBuilder selectSql = new StringBuilder().append("SELECT ").append("    CLASSIFICATION, ").append(
                "    OBJECT_TAG, ").append("    OBJECT_REV, ").append("    OBJECT_TYPE, ").append(
                "    OBJECT_DESC, ").append("    STATUS, ").append("    ACQUIRE_EXPRESS, ").append(
                "    UPDT_USERID, ").append("    TIME_STAMP, ").append("    DOC_TYPE ");
        selectSql.append("FROM  ").append("    SFCORE_MM_OBJECT ");
        selectSql.append("WHERE ").append("    OBJECT_ID = ? ");

        // Set the variables.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(objectId);

        // Execute the query.
        List<Map<String, Object>> list = queryForList(selectSql.toString(), parameters);

        // An unknown objectId yields an empty, mutable HashMap, so callers always get a map. If
        // several rows match, only the first row returned is kept, and with no ORDER BY the
        // database decides which row that is.
        return list.isEmpty() ? new HashMap<String, Object>() : list.get(0);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#updateDrawingObjects(java.lang.String,java.lang.String,
     * java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String)
     */
    @Override
    public int updateDrawingObjects(String drawingNumber, String drawingChange, String sheetNumber, String zone,
            String xCoordinate, String yCoordinate, String zCoordinate, String objectId)
    {
        // Create the statement.
        StringBuilder updateSql = new StringBuilder().append("UPDATE ").append("    SFFND_DRAWING_OBJECTS_V ");
        // Every column in this SET list is overwritten on each call. A caller that means to change
        // one field must still pass the current values of the other six.
        updateSql.append("SET  ").append("    DRAWING_NO = ?, ").append("    DRAWING_CHG = ?, ").append(
                "    SHEET_NO = ?, ").append("    DZONE = ?, ").append("    X_COORD = ?, ").append(
                "    Y_COORD = ?, ").append("    Z_COORD = ? ");

        updateSql.append("WHERE ").append("    OBJECT_ID = ? ");

        // Set the parameters.
        ParameterHolder parameters = new ParameterHolder();
        // Values bind by position, so this sequence must mirror the SET list (drawing number,
        // change, sheet, zone, X, Y, Z) and then the WHERE key. Swapping two of these lines would
        // store values in the wrong columns without any error.
        parameters.addParameter(drawingNumber);
        parameters.addParameter(drawingChange);
        parameters.addParameter(sheetNumber);
        parameters.addParameter(zone);
        parameters.addParameter(xCoordinate);
        parameters.addParameter(yCoordinate);
        parameters.addParameter(zCoordinate);
        parameters.addParameter(objectId);

        // Execute the statement.
        return update(updateSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#selectDrawingObjects(java.lang.String)
     */
    @Override
    @SuppressWarnings("rawtypes")
    public Map selectDrawingObjects(String objectId)
    {
        // Create the statement.
        StringBuilder selectSql = new StringBuilder().append("SELECT ").append("    DRAWING_NO, ").append(
                "    DRAWING_CHG, ").append("    SHEET_NO, ").append("    DZONE, ").append("    X_COORD, ")
                .append("    Y_COORD, ").append("    Z_COORD ");
        // Reads back the same seven columns that updateDrawingObjects writes, keyed by the same
        // OBJECT_ID.
        selectSql.append("FROM  ").append("    SFFND_DRAWING_OBJECTS_V ");
        selectSql.append("WHERE ").append("    OBJECT_ID = ? ");

        // Set the variables and execute the query.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(objectId);

        // Unlike selectMultiMediaObject, no empty-map fallback is applied here. What an unmatched
        // objectId produces is whatever the inherited queryForMap does.
        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * Returns only OBJECT_ID and CLASSIFICATION of the matching multimedia object through
     * queryForMap. It overlaps selectObjectClassification and differs only by also returning the
     * id column.
     */
    @SuppressWarnings("rawtypes")
    public Map selectMultiMediaObjects(String objectId)
    {
        // Create the statement.
        StringBuilder selectSql = new StringBuilder().append("SELECT ").append("    OBJECT_ID, ").append(
                "    CLASSIFICATION ");
        selectSql.append("FROM  ").append("    SFCORE_MM_OBJECT ");
        selectSql.append("WHERE ").append("    OBJECT_ID = ? ");

        // Set the parameters and execute the statement.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(objectId);

        return queryForMap(selectSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#updateNewObjectIdToImageList(java.lang.String, java.lang.String,
     * java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public int updateNewObjectIdToImageList(String newObjectId, String planId, Number operKey, Number stepKey,
            Number stepUpdateNo, String oldObjectId, String objectDatColId, String referenceId, String rtfLinkId)
    {
        // Create the statement.
        StringBuilder updateSql = new StringBuilder().append("UPDATE ").append("  SFPL_STEP_MM_OBJECTS ");
        // Stores the new id in OBJECT_ID and the old id in ORIG_OBJECT_ID of the same row, so the
        // previous reference stays recorded after the swap.
        updateSql.append("SET  ").append("    OBJECT_ID = ?, ").append("    ORIG_OBJECT_ID = ? ");
        // The filter is OBJECT_ID equal to the old id, so once one call succeeds, a repeat with
        // the same old id finds no row unless newObjectId equals oldObjectId. The plan, data
        // column, reference, operation, step and step-update keys narrow the change to one step's
        // reference.
        updateSql.append("WHERE ").append("    PLAN_ID = ? ").append("    AND OBJECT_DAT_COL_ID = ? ").append(
                "    AND OBJECT_ID = ? ").append("    AND REF_ID = ? ").append("    AND OPER_KEY = ? ").append(
                "    AND STEP_KEY = ? ").append("    AND STEP_UPDT_NO = ? ");

        // Set the parameters.
        ParameterHolder parameters = new ParameterHolder();
        // Binding order is newObjectId and oldObjectId for the two SET placeholders, then the
        // seven WHERE keys in clause order. oldObjectId is added twice because it fills both
        // ORIG_OBJECT_ID and the OBJECT_ID filter. That gives nine values, or ten when an RTF link
        // id is supplied.
        parameters.addParameter(newObjectId);
        parameters.addParameter(oldObjectId);

        parameters.addParameter(planId);
        parameters.addParameter(objectDatColId);
        parameters.addParameter(oldObjectId);
        parameters.addParameter(referenceId);
        parameters.addParameter(operKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(stepUpdateNo);

        // A null or empty rtfLinkId leaves the RTF_LINK_ID filter off entirely, so rows match
        // whatever their RTF link value. For example, rtfLinkId null updates every otherwise
        // matching row, while a non-empty value limits the update to rows with that link.
        if (StringUtils.isNotEmpty(rtfLinkId))
        {
            // The clause and its value are added together and last, which keeps placeholder and
            // parameter positions aligned. The previous fragment ends in a space, so the appended
            // AND joins correctly.
            updateSql.append("AND RTF_LINK_ID = ? ");

            parameters.addParameter(rtfLinkId);
        }

        // Execute the statement.
        return update(updateSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#updateNewObjectIdToPlanImageList(java.lang.String, java.lang.String,
     * java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public int updateNewObjectIdToPlanImageList(String newObjectId, String planId, Number planUpdateNo,
            String oldObjectId, String objectDatColId, String referenceId, String rtfLinkId)
    {
        // Create the statement.
        StringBuilder updateSql = new StringBuilder().append("UPDATE ").append("  SFPL_PLAN_MM_OBJECTS ");
        // This is the plan-level variant of the step update. It performs the same swap of the new
        // id and the original id, but keys the row by PLAN_UPDT_NO instead of operation and step
        // keys.
        updateSql.append("SET  ").append("    OBJECT_ID = ?, ").append("    ORIG_OBJECT_ID = ? ");
        updateSql.append("WHERE ").append("    PLAN_ID = ? ").append("    AND OBJECT_DAT_COL_ID = ? ").append(
                "    AND OBJECT_ID = ? ").append("    AND REF_ID = ? ").append("    AND PLAN_UPDT_NO = ? ");

        // Set the parameters.
        ParameterHolder parameters = new ParameterHolder();
        // Seven fixed values bind in placeholder order, or eight with an RTF link id, and
        // oldObjectId again appears twice: once as ORIG_OBJECT_ID and once as the filter.
        parameters.addParameter(newObjectId);
        parameters.addParameter(oldObjectId);

        parameters.addParameter(planId);
        parameters.addParameter(objectDatColId);
        parameters.addParameter(oldObjectId);
        parameters.addParameter(referenceId);
        parameters.addParameter(planUpdateNo);

        if (StringUtils.isNotEmpty(rtfLinkId))
        {
            updateSql.append("AND RTF_LINK_ID = ? ");

            parameters.addParameter(rtfLinkId);
        }

        // Execute the statement.
        return update(updateSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#updateNewObjectIdToImageList(java.lang.String, java.lang.String,
     * java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public int updateNewObjectIdToImageList(String newObjectId, String orderId, Number operKey, Number stepKey,
            String oldObjectId, String objectDatColId, String referenceId, String altId, String rtfLinkId)
    {
        // Create the statement.
        StringBuilder updateSql = new StringBuilder().append("UPDATE ").append("  SFWID_OPER_MM_OBJECTS ");
        // Work-order operation variant: besides the id swap, it overwrites ALT_ID with altId. It
        // has no update-number key and matches on order, operation and step instead.
        updateSql.append("SET  ").append("    OBJECT_ID = ?, ").append("    ORIG_OBJECT_ID = ?, ").append(
                "    ALT_ID = ? ");
        updateSql.append("WHERE ").append("    ORDER_ID = ? ").append("    AND OBJECT_DAT_COL_ID = ? ").append(
                "    AND OBJECT_ID = ? ").append("    AND REF_ID = ? ").append("    AND OPER_KEY = ? ").append(
                "    AND STEP_KEY = ? ");

        // Set the parameters.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(newObjectId);
        parameters.addParameter(oldObjectId);
        // altId binds third because ALT_ID is the third SET placeholder. The WHERE values follow,
        // giving nine values, or ten with an RTF link id.
        parameters.addParameter(altId);

        parameters.addParameter(orderId);
        parameters.addParameter(objectDatColId);
        parameters.addParameter(oldObjectId);
        parameters.addParameter(referenceId);
        parameters.addParameter(operKey);
        parameters.addParameter(stepKey);

        if (StringUtils.isNotEmpty(rtfLinkId))
        {
            updateSql.append("AND RTF_LINK_ID = ? ");

            parameters.addParameter(rtfLinkId);
        }

        // Execute the statement.
        return update(updateSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#updateNewObjectIdToOrderImageList(java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public int updateNewObjectIdToOrderImageList(String newObjectId, String orderId, String oldObjectId,
            String objectDatColId, String referenceId, String altId, String rtfLinkId)
    {
        // Create the statement.
        StringBuilder updateSql = new StringBuilder().append("UPDATE ").append("  SFWID_ORDER_MM_OBJECTS ");
        // Order-level counterpart of the operation update. It uses the same SET list including
        // ALT_ID, but is keyed only by order, data column, old id and reference.
        updateSql.append("SET  ").append("    OBJECT_ID = ?, ").append("    ORIG_OBJECT_ID = ?, ").append(
                "    ALT_ID = ? ");
        updateSql.append("WHERE ").append("    ORDER_ID = ? ").append("    AND OBJECT_DAT_COL_ID = ? ").append(
                "    AND OBJECT_ID = ? ").append("    AND REF_ID = ? ");

        // Set the parameters.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(newObjectId);
        parameters.addParameter(oldObjectId);
        // Seven values bind in placeholder order, or eight with an RTF link id.
        parameters.addParameter(altId);

        parameters.addParameter(orderId);
        parameters.addParameter(objectDatColId);
        parameters.addParameter(oldObjectId);
        parameters.addParameter(referenceId);

        if (StringUtils.isNotEmpty(rtfLinkId))
        {
            updateSql.append("AND RTF_LINK_ID = ? ");

            parameters.addParameter(rtfLinkId);
        }

        // Execute the statement.
        return update(updateSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#updateNewObjectIdToDiscItemImageList(java.lang.String, java.lang.String,
     * java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public int updateNewObjectIdToDiscItemImageList(String newObjectId, String discrepancyId,
            Number discrepancyLinenumber, String oldObjectId, String objectDatColId, String referenceId, String rtfLinkId)
    {
        // Create the statement.
        StringBuilder updateSql = new StringBuilder().append("UPDATE ").append("  SFQA_DISC_ITEM_MM_OBJECTS ");
        // Discrepancy-item variant: only OBJECT_ID is replaced and ORIG_OBJECT_ID is not written.
        // So oldObjectId is bound just once, for the WHERE filter.
        updateSql.append("SET  ").append("    OBJECT_ID = ? ");
        updateSql.append("WHERE ").append("    DISC_ID = ? ").append("    AND OBJECT_DAT_COL_ID = ? ").append(
                "    AND OBJECT_ID = ? ").append("    AND REF_ID = ? ").append("    AND DISC_LINE_NO = ? ");

        // Set the parameters.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(newObjectId);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(objectDatColId);
        parameters.addParameter(oldObjectId);
        parameters.addParameter(referenceId);
        // The line number binds last because DISC_LINE_NO closes the WHERE clause. That gives six
        // values, or seven with an RTF link id.
        parameters.addParameter(discrepancyLinenumber);

        if (StringUtils.isNotEmpty(rtfLinkId))
        {
            updateSql.append("AND RTF_LINK_ID = ? ");

            parameters.addParameter(rtfLinkId);
        }

        // Execute the statement.
        return update(updateSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#updateNewObjectIdToDiscRecordImageList(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public int updateNewObjectIdToDiscRecordImageList(String newObjectId, String discrepancyId, String oldObjectId,
            String objectDatColId, String referenceId, String rtfLinkId)
    {
        // Create the statement.
        StringBuilder updateSql = new StringBuilder().append("UPDATE ").append("  SFQA_DISC_DESC_MM_OBJECTS ");
        // Discrepancy description counterpart of the item update, keyed by discrepancy id without
        // a line number. It binds five values, or six with an RTF link id.
        updateSql.append("SET  ").append("    OBJECT_ID = ? ");
        updateSql.append("WHERE ").append("    DISC_ID = ? ").append("    AND OBJECT_DAT_COL_ID = ? ").append(
                "    AND OBJECT_ID = ? ").append("    AND REF_ID = ? ");

        // Set the parameters.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(newObjectId);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(objectDatColId);
        parameters.addParameter(oldObjectId);
        parameters.addParameter(referenceId);

        if (StringUtils.isNotEmpty(rtfLinkId))
        {
            updateSql.append("AND RTF_LINK_ID = ? ");

            parameters.addParameter(rtfLinkId);
        }

        // Execute the statement.
        return update(updateSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#updateNewObjectIdToCaRequestImageList(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public int updateNewObjectIdToCaRequestImageList(String newObjectId, String caRequestId, String oldObjectId,
            String objectDatColId, String referenceId, String rtfLinkId)
    {
        // Create the statement.
        StringBuilder updateSql = new StringBuilder().append("UPDATE ").append("  SFQA_CA_REQUEST_MM_OBJECTS ");
        // The same single-column swap for SFQA_CA_REQUEST_MM_OBJECTS, keyed by CA_REQUEST_ID. Its
        // binding order and optional RTF filter match the discrepancy description update.
        updateSql.append("SET  ").append("    OBJECT_ID = ? ");
        updateSql.append("WHERE ").append("    CA_REQUEST_ID = ? ").append("    AND OBJECT_DAT_COL_ID = ? ")
                .append("    AND OBJECT_ID = ? ").append("    AND REF_ID = ? ");

        // Set the parameters.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(newObjectId);
        parameters.addParameter(caRequestId);
        parameters.addParameter(objectDatColId);
        parameters.addParameter(oldObjectId);
        parameters.addParameter(referenceId);

        if (StringUtils.isNotEmpty(rtfLinkId))
        {
            updateSql.append("AND RTF_LINK_ID = ? ");

            parameters.addParameter(rtfLinkId);
        }

        // Execute the statement.
        return update(updateSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#updateNewObjectIdToCaImageList(java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public int updateNewObjectIdToCaImageList(String newObjectId, String caId, String oldObjectId,
            String objectDatColId, String referenceId, String rtfLinkId)
    {
        // Create the statement.
        StringBuilder updateSql = new StringBuilder().append("UPDATE ").append("  SFQA_CA_DESC_MM_OBJECTS ");
        // The same swap for SFQA_CA_DESC_MM_OBJECTS, keyed by CA_ID. It touches a different table
        // from the CA request update, so each must be called when both tables hold the old id.
        updateSql.append("SET  ").append("    OBJECT_ID = ? ");
        updateSql.append("WHERE ").append("    CA_ID = ? ").append("    AND OBJECT_DAT_COL_ID = ? ").append(
                "    AND OBJECT_ID = ? ").append("    AND REF_ID = ? ");

        // Set the parameters.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(newObjectId);
        parameters.addParameter(caId);
        parameters.addParameter(objectDatColId);
        parameters.addParameter(oldObjectId);
        parameters.addParameter(referenceId);

        if (StringUtils.isNotEmpty(rtfLinkId))
        {
            updateSql.append("AND RTF_LINK_ID = ? ");

            parameters.addParameter(rtfLinkId);
        }

        // Execute the statement.
        return update(updateSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#updateNewObjectIdToCommunicationImageList(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public int updateNewObjectIdToCommunicationImageList(String newObjectId, String communicationId,
            String oldObjectId, String objectDatColId, String referenceId, String rtfLinkId)
    {
        // Create the statement.
        StringBuilder updateSql = new StringBuilder().append("UPDATE ").append("  SFFND_COMM_MM_OBJECTS ");
        // The same swap for communication rows, keyed by COMM_ID, with five values or six with an
        // RTF link id.
        updateSql.append("SET  ").append("    OBJECT_ID = ? ");
        updateSql.append("WHERE ").append("    COMM_ID = ? ").append("    AND OBJECT_DAT_COL_ID = ? ").append(
                "    AND OBJECT_ID = ? ").append("    AND REF_ID = ? ");

        // Set the parameters.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(newObjectId);
        parameters.addParameter(communicationId);
        parameters.addParameter(objectDatColId);
        parameters.addParameter(oldObjectId);
        parameters.addParameter(referenceId);

        if (StringUtils.isNotEmpty(rtfLinkId))
        {
            updateSql.append("AND RTF_LINK_ID = ? ");

            parameters.addParameter(rtfLinkId);
        }

        // Execute the statement.
        return update(updateSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#updateNewObjectIdToStdTextImageList(java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public int updateNewObjectIdToStdTextImageList(String newObjectId, String standardTextObjectId,
            String oldObjectId, String objectDatColId, String referenceId, String rtfLinkId)
    {
        // Create the statement.
        StringBuilder updateSql = new StringBuilder().append("UPDATE ").append("  SFFND_STDTEXT_MM_OBJECTS ");
        // The same swap for standard text rows. STDTEXT_OBJECT_ID is a key separate from the
        // OBJECT_ID being replaced, and both are bound.
        updateSql.append("SET  ").append("    OBJECT_ID = ? ");
        updateSql.append("WHERE ").append("    STDTEXT_OBJECT_ID = ? ").append("    AND OBJECT_DAT_COL_ID = ? ")
                .append("    AND OBJECT_ID = ? ").append("    AND REF_ID = ? ");

        // Set the parameters.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(newObjectId);
        parameters.addParameter(standardTextObjectId);
        parameters.addParameter(objectDatColId);
        parameters.addParameter(oldObjectId);
        parameters.addParameter(referenceId);

        if (StringUtils.isNotEmpty(rtfLinkId))
        {
            updateSql.append("AND RTF_LINK_ID = ? ");

            parameters.addParameter(rtfLinkId);
        }

        // Execute the statement.
        return update(updateSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#selectObjectClassification(java.lang.String)
     */
    @Override
    @SuppressWarnings("rawtypes")
    public Map selectObjectClassification(String objectId)
    {
        // Create the statement.
        StringBuilder selectSql = new StringBuilder().append(" SELECT A.CLASSIFICATION ");
        // Reads only CLASSIFICATION, giving a one-entry map when the object exists. The alias A
        // only qualifies the column.
        selectSql.append("   FROM SFCORE_MM_OBJECT A ");
        selectSql.append("  WHERE A.OBJECT_ID = ? ");

        // Set the variables.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(objectId);

        // Execute the query.
        return queryForMap(selectSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#updateInspectionPlanDrawing(java.lang.String, java.lang.String,
     * java.lang.Number)
     */
    @Override
    public int updateInspectionPlanDrawing(String objectId, String inspectionPlanId, Number inspectionPlanRev)
    {
        // Create the statement.
        StringBuilder updateSql = new StringBuilder().append(" UPDATE SFSQA_INSP_PLAN_DESC ");
        // Points an inspection plan description at objectId for one plan id and revision. Unlike
        // the *_MM_OBJECTS updates, it needs no old id, so whatever object was referenced before
        // is overwritten.
        updateSql.append("    SET OBJECT_ID = ? ").append("  WHERE INSP_PLAN_ID = ? ").append("    AND INSP_PLAN_REV = ? ");

        // Set the parameters.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(objectId);
        parameters.addParameter(inspectionPlanId);
        parameters.addParameter(inspectionPlanRev);

        // Execute the statement.
        return update(updateSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#updateWorkOrderAlterationDrawing(java.lang.String, java.lang.String)
     */
    @Override
    public int updateWorkOrderAlterationDrawing(String objectId, String alterationId)
    {
        // Create the statement.
        StringBuilder updateSql = new StringBuilder().append(" UPDATE SFWID_ALTERATION_DESC ").append(
                "    SET OBJECT_ID = ? ").append("  WHERE ALT_ID = ? ");

        // Set the parameters.
        ParameterHolder parameters = new ParameterHolder();
        // objectId binds to the SET placeholder and alterationId to the WHERE key. Every
        // SFWID_ALTERATION_DESC row with that ALT_ID is updated.
        parameters.addParameter(objectId);
        parameters.addParameter(alterationId);

        // Execute the statement.
        return update(updateSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#updateInspectionItemDrawing(java.lang.String, java.lang.String,
     * java.lang.String, java.lang.Number, java.lang.String)
     */
    @Override
    public int updateInspectionItemDrawing(String slideId, String itemId, String ownerCode,
            Number inspectionDefinitionRevision, String inspectionItemId)
    {
        // Create the statement.
        StringBuilder updateSql = new StringBuilder().append("UPDATE ").append("    SFSQA_INSP_DEF_INSP_ITEMS ");
        // Here the id is written to SLIDE_ID, not OBJECT_ID, so slideId is the object reference
        // being stored.
        updateSql.append("SET ").append("    SLIDE_ID = ? ");
        // Item, owner code, definition revision and inspection item id together identify the row.
        // Their values bind in that order after slideId.
        updateSql.append("WHERE ").append("    ITEM_ID = ? AND ").append("    OWNER_CODE = ? AND ").append(
                "    INSP_DEF_REV = ? AND ").append("    INSP_ITEM_ID = ? ");

        // Set the parameters.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(slideId);
        params.addParameter(itemId);
        params.addParameter(ownerCode);
        params.addParameter(inspectionDefinitionRevision);
        params.addParameter(inspectionItemId);

        return update(updateSql.toString(), params);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#updatePlanObject(java.lang.String, java.lang.String, java.lang.Number,
     * java.lang.Number, java.lang.Number)
     */
    @Override
    public int updatePlanObject(String slideId, String planId, Number planVersion, Number planRevision,
            Number planAlteration)
    {
        // Create the statement.
        StringBuilder updateSql = new StringBuilder().append("UPDATE ").append("    SFPL_PLAN_DESC ");
        updateSql.append("SET ").append("    OBJECT_ID = ? ");
        // PLAN_UPDT_NO is resolved by a scalar subquery on SFPL_PLAN_REV from the version,
        // revision and alteration numbers. If no revision row matches, the comparison is against
        // NULL and no plan row is updated. If more than one matches, the database rejects the
        // statement.
        updateSql.append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = (SELECT ").append(
                "                          PLAN_UPDT_NO ").append("                      FROM ").append(
                "                          SFPL_PLAN_REV ").append("                     WHERE PLAN_ID = ? ")
                .append("                       AND PLAN_VERSION = ? ").append(
                        "                       AND PLAN_REVISION = ? ").append(
                        "                       AND PLAN_ALTERATIONS = ? )");

        // Set the parameters.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(slideId);
        params.addParameter(planId);
        // planId is bound twice: once for the outer PLAN_ID and once inside the subquery, for six
        // values in all.
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlteration);

        return update(updateSql.toString(), params);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IDrawingDao#updateVerificationItemObject(java.lang.String, java.lang.String,
     * java.lang.Number, java.lang.String, java.lang.String)
     */
    @Override
    public int updateVerificationItemObject(String slideId, String verificationPlanId, Number verificationPlanRev,
            String verificationStepId, String verificationItemId)
    {
        // Create the statement.
        StringBuilder updateSql = new StringBuilder().append("UPDATE ").append("    SFSQA_CHECKLIST_INSP_ITEM ");
        // As in the inspection item update, the id goes into SLIDE_ID, here for a checklist item
        // keyed by plan, revision, step and item.
        updateSql.append("SET ").append("    SLIDE_ID = ? ");
        updateSql.append("WHERE ").append("    INSP_PLAN_ID = ? AND ").append("    INSP_PLAN_REV = ? AND ").append(
                "    INSP_STEP_ID = ? AND ").append("    INSP_ITEM_ID = ? ");

        // Set the parameters.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(slideId);
        params.addParameter(verificationPlanId);
        params.addParameter(verificationPlanRev);
        params.addParameter(verificationStepId);
        params.addParameter(verificationItemId);

        return update(updateSql.toString(), params);
    }

}
