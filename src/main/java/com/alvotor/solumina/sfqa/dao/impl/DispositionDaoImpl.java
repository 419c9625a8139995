/*
 * Runs the SQL reads and writes behind the disposition of discrepancy items. It covers discrepancy
 * items and their serial rows, work order operations with their buyoffs, data collections, items
 * and tools, disposition type definitions, and inspection orders. Each method builds one statement
 * and adds values to a ParameterHolder in the same order as the ? placeholders. It then passes
 * both to the query, update, insert or delete helper inherited from JdbcDaoSupport. The class
 * keeps no state between calls beyond the sequence incrementer and the last-activity DAO, which
 * stamps discrepancy lines and inspection orders after some updates. When discrepancy work is
 * moved from an append-to operation onto a new operation, the serial-level statements look rows up
 * by the new keys, so the operation-level copies and moves must run first.
 */
package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * The DispositionDaoImpl class is the implementation for IDispositionDao.
 *
 * @see   IDispositionDao
 */
public class DispositionDaoImpl extends JdbcDaoSupport implements IDispositionDao
{

    /* soluminaSequence - this is used to store the sequence for quality related data elements. */
    private DataFieldMaxValueIncrementer soluminaSequence = null;

    @Reference private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

    /** {@inheritDoc} */
    @Override
    public String selectNextDispositionSequence()
    {
        // Hands out the next value of the Spring incrementer as a String. The field starts as null
        // and is only set by setSoluminaSequence, so the setter must have run before this method
        // is called.
        return soluminaSequence.nextStringValue();
    }

    /** {@inheritDoc} */
    @Override
    public List selectDiscrepancyItemSerialInformation(final String discrepancyId, final Number discrepancyLineNumber)
    {
        // Lists every serial row recorded on one discrepancy line, keyed by DISC_ID and
        // DISC_LINE_NO. Each row carries both the numbers (SERIAL_NO, LOT_NO) and the ids
        // (SERIAL_ID, LOT_ID). An empty list means the line has no serial rows.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    SERIAL_NO, ")
            .append("    LOT_NO, ")
            .append("    SERIAL_ID, ")
            .append("    LOT_ID ")
            .append("FROM  ")
            .append("    SFQA_DISC_ITEM_SERIAL ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? ");
        // ParameterHolder binds values by position, so they are added in the order of the
        // placeholders: discrepancy id first, then line number.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        return queryForList(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public Map selectDiscrepancyItemInformation(final String discrepancyId, final Number discrepancyLineNumber)
    {
        // Reads the single discrepancy line named by DISC_ID and DISC_LINE_NO from the
        // SFQA_DISC_ITEM_V view. The row includes the disposition order id, disposition
        // instruction type, part and program, the serial and lot flags, the reject work location,
        // department and center, and the alteration id.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    AFFECTED_QTY, ")
            .append("    DISP_ORDER_ID, ")
            .append("    DISP_INSTR_TYPE, ")
            .append("    ITEM_ID, ")
            .append("    ORDER_ID, ")
            .append("    PART_NO, ")
            .append("    SERIAL_FLAG, ")
            .append("    LOT_FLAG, ")
            .append("    PROGRAM, ")
            .append("    REJECT_WORK_LOC, ")
            .append("    REJECT_WORK_DEPT, ")
            .append("    REJECT_WORK_CENTER, ")
            .append("    ALT_ID, ")
            .append("    PART_CHG, ")
            .append("    UOM ")
            .append("FROM  ")
            .append("    SFQA_DISC_ITEM_V ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        // queryForMap returns one row as a column-to-value map, which fits the two-column key that
        // identifies a single line.
        return queryForMap(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int selectDiscrepancyItemCount(final String dispositionOrderId)
    {
        // Counts the discrepancy lines whose DISP_ORDER_ID points at the given disposition order.
        // A null id gives zero, because DISP_ORDER_ID = NULL is never true in SQL.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    COUNT(*) ")
            .append("FROM  ")
            .append("    SFQA_DISC_ITEM ")
            .append("WHERE ")
            .append("    DISP_ORDER_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(dispositionOrderId);

        return queryForInt(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateDiscrepancyItem(final String dispositionOrderId, final String alterationId,
        final String discrepancyId, final Number discrepancyLineNumber)
    {
        // Links one discrepancy line to a disposition order and an alteration in the same
        // statement. The other overloads set only DISP_ORDER_ID, add DISP_INSTR_TYPE, or set the
        // append-to fields; Java picks the overload from the argument types and count.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFQA_DISC_ITEM ")
            .append("SET  ")
            .append("    DISP_ORDER_ID = ?, ")
            .append("    ALT_ID = ? ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(dispositionOrderId);
        parameters.addParameter(alterationId);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        // Returns the number of lines changed, normally 0 or 1 since the WHERE clause names a
        // single line by its key.
        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public boolean selectSerialDescriptionExists(final String orderId)
    {
        // Acts as an existence probe. The outer select returns the bound constant from
        // getDualTable() only when the EXISTS subquery finds a SFWID_SERIAL_DESC row for the
        // order, so a non-empty result means the order has serial descriptions.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("    EXISTS ( ")
            .append("    \tSELECT ")
            .append("        \t? ")
            .append("    \tFROM ")
            .append("    \t\tSFWID_SERIAL_DESC ")
            .append("\t\tWHERE ")
            .append("    \t\tORDER_ID = ? ) ");
        ParameterHolder parameters = new ParameterHolder();
        // Both select-list placeholders get the dummy value "X". Only the presence of a row
        // matters, so the value is never read back.
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);

        List serialDescriptionList = queryForList(selectSql.toString(), parameters);
        // A size above zero becomes true; with no matching serial description the outer query
        // yields no row and the method returns false.
        return serialDescriptionList.size() > 0;
    }

    /** {@inheritDoc} */
    @Override
    public Map selectDiscrepancyItemSerialDescription(final String discrepancyId,
        final Number discrepancyLineNumber)
    {
        // Reads the distinct lot number and affected quantity pairs from the serial rows of one
        // discrepancy line. queryForMap returns them as a single row, so the query expects the
        // line's serials to share one lot and quantity.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    DISTINCT LOT_NO, ")
            .append("    AFFECTED_QTY ")
            .append("FROM  ")
            .append("    SFQA_DISC_ITEM_SERIAL ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        return queryForMap(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateDiscrepancyItemSerial(final String newLotNumber, final String discrepancyId,
        final Number discrepancyLineNumber, final String lotNumber, final String serialNumber)
    {
        // Renames a lot on exactly one serial row of a discrepancy line. The row must match the
        // line key as well as the current lot number and serial number. If lotNumber or
        // serialNumber is null, the = comparisons are never true and nothing is updated.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFQA_DISC_ITEM_SERIAL ")
            .append("SET ")
            .append("    LOT_NO = ? ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? AND ")
            .append("    LOT_NO = ? AND ")
            .append("    SERIAL_NO = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(newLotNumber);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(lotNumber);
        parameters.addParameter(serialNumber);
        int i = update(updateSql.toString(), parameters);
        // Update the discrepancy item last activity time
        if (i > 0)
        {
            // The discrepancy line is stamped only when the rename really changed a row. A call
            // that matches nothing (i = 0) leaves the line's last-activity time as it was.
            lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);
        }
        // The returned count comes from the lot rename alone; the timestamp update does not add to
        // it.
        return i;
    }

    /** {@inheritDoc} */
    @Override
    public int updateAsWorkedBom(final String lotNumber, final String assignedItemId, final String lotId)
    {
        // Renames the lot number on every as-worked BOM row that has the given assigned item id
        // and lot id. The update matches on the stable LOT_ID, so rows are found even though
        // LOT_NO itself is what changes.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_AS_WORKED_BOM ")
            .append("SET  ")
            .append("    LOT_NO = ? ")
            .append("WHERE ")
            .append("    ASGND_ITEM_ID = ? AND ")
            .append("    LOT_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(lotNumber);
        parameters.addParameter(assignedItemId);
        parameters.addParameter(lotId);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateAsWorkedBomInformation(final String parentLotNumber, final String parentItemId,
        final String parentLotId)
    {
        // The parent-side twin of updateAsWorkedBom. It sets PARENT_LOT_NO on every as-worked BOM
        // row that hangs under the given parent item and parent lot id, so both the lot's own rows
        // and its child rows can carry the new number.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_AS_WORKED_BOM ")
            .append("SET  ")
            .append("    PARENT_LOT_NO = ? ")
            .append("WHERE ")
            .append("    PARENT_ITEM_ID = ? AND ")
            .append("    PARENT_LOT_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(parentLotNumber);
        parameters.addParameter(parentItemId);
        parameters.addParameter(parentLotId);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public boolean selectDiscrepancyItemExists(final String orderId)
    {
        // Uses the same EXISTS probe as selectSerialDescriptionExists, but against SFQA_DISC_ITEM.
        // It reports whether any discrepancy line is recorded against the order.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("EXISTS ( ")
            .append("\tSELECT ")
            .append("\t\t? ")
            .append("\tFROM  ")
            .append("\t\tSFQA_DISC_ITEM ")
            .append("\tWHERE ")
            .append("\t\tORDER_ID = ? ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);

        List discrepancyItemList = queryForList(selectSql.toString(), parameters);
        return discrepancyItemList.size() > 0;
    }

    /** {@inheritDoc} */
    @Override
    public boolean selectSerialDescriptionWithSerialStatusExists(final String orderId)
    {
        // Like selectSerialDescriptionExists, but only serial descriptions in one of three
        // statuses count. A serial in any other status does not make the result true.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("EXISTS ( ")
            .append("\tSELECT ")
            .append("    \t? ")
            .append("\tFROM  ")
            .append("    \tSFWID_SERIAL_DESC ")
            .append("\tWHERE ")
            .append("    \tORDER_ID = ? AND ")
            .append("    \tSERIAL_STATUS IN ( ?, ?, ? ) ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        // The three SERIAL_STATUS values are "COMPLETE" (upper-cased here), "STOP" and "SCRAP".
        // The comparison in SQL is exact, so stored values must use this case.
        parameters.addParameter(StringUtils.upperCase("Complete"));
        parameters.addParameter("STOP");
        parameters.addParameter("SCRAP");

        List serialDescriptionList = queryForList(selectSql.toString(), parameters);
        return serialDescriptionList.size() > 0;
    }

    /** {@inheritDoc} */
    @Override
    public Map selectLotDescription(final String orderId)
    {
        // Reads the distinct lot number and lot quantity pairs of an order's lot descriptions as
        // one map. The query therefore expects a single lot per order for the map to describe it.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    DISTINCT LOT_NO, ")
            .append("    LOT_QTY ")
            .append("FROM ")
            .append("    SFWID_LOT_DESC ")
            .append("WHERE ")
            .append("    ORDER_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);

        return queryForMap(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public void selectSerialLotInformationExists(final String orderId, final String serialNumber)
    {
        // Selects the constant "X" from the SFWID_SERIAL_LOT_V view for one order and serial
        // number. The string that queryForString returns is not kept and the method returns
        // nothing.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append("FROM ")
            .append("    SFWID_SERIAL_LOT_V ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    SERIAL_NO = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(serialNumber);

        queryForString(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateDiscrepancyItem(final String dispositionOrderId, final String discrepancyId,
        final Number discrepancyLineNumber)
    {
        // Sets only DISP_ORDER_ID on one discrepancy line and leaves ALT_ID and DISP_INSTR_TYPE as
        // they were.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFQA_DISC_ITEM ")
            .append("SET  ")
            .append("    DISP_ORDER_ID = ? ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(dispositionOrderId);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateDiscrepancyItem(final String dispositionOrderId, final String alterationId,
        final String dispositionInstructionType, final String discrepancyId, final Number discrepancyLineNumber)
    {
        // Sets the disposition order, alteration and disposition instruction type of one line
        // together. The binding order follows the SET list, then the two key columns.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFQA_DISC_ITEM ")
            .append("SET  ")
            .append("    DISP_ORDER_ID = ?, ")
            .append("    ALT_ID = ?, ")
            .append("    DISP_INSTR_TYPE = ? ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(dispositionOrderId);
        parameters.addParameter(alterationId);
        parameters.addParameter(dispositionInstructionType);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    public int updateAlterationDescription(final String alterationType, final String alterationId)
    {
        // Changes only ALTER_TYPE of the alteration. The three-argument overload near the end of
        // the class also writes ALT_REASON.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ALTERATION_DESC ")
            .append("SET  ")
            .append("    ALTER_TYPE = ? ")
            .append("WHERE ")
            .append("    ALT_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alterationType);
        parameters.addParameter(alterationId);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public Map selectOperationDescription(final String discrepancyId, final Number discrepancyLineNumber,
        final Number operationKey, final Number stepKey)
    {
        // Looks up status and standard-operation object id for one operation step on the order of
        // a discrepancy line. The subquery turns DISC_ID and DISC_LINE_NO into that line's
        // ORDER_ID, so the caller does not pass the order id.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    OPER_STATUS, ")
            .append("    STDOPER_OBJECT_ID ")
            .append("FROM ")
            .append("    SFWID_OPER_DESC ")
            .append("WHERE ")
            .append("    ORDER_ID = ( ")
            .append("    SELECT ")
            .append("        ORDER_ID ")
            .append("    FROM ")
            .append("        SFQA_DISC_ITEM ")
            .append("    WHERE ")
            .append("        DISC_ID = ? AND ")
            .append("        DISC_LINE_NO = ? ) AND ")
            .append("   OPER_KEY = ? AND ")
            .append("   STEP_KEY = ? AND ")
            .append("   OPER_STATUS IN ( ?, ?, ? ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        // The step counts only while its OPER_STATUS is IN QUEUE, ACTIVE or PENDING, in that exact
        // spelling. Steps in any other status do not match this query.
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("PENDING");

        return queryForMap(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateDiscrepancyItem(final Number appendToOperationKey, final Number appendToStepKey,
        final String appendToOperationNumber, final String appendToStepNumber, final String discrepancyId,
        final Number discrepancyLineNumber)
    {
        // Records where the line's work is appended: operation key and step key plus their display
        // numbers. All four are written together, so keys and numbers stay paired.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFQA_DISC_ITEM ")
            .append("SET  ")
            .append("    APPEND_TO_OPER_KEY = ?, ")
            .append("    APPEND_TO_STEP_KEY = ?, ")
            .append("    APPEND_TO_OPER_NO = ?, ")
            .append("    APPEND_TO_STEP_NO = ? ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(appendToOperationKey);
        parameters.addParameter(appendToStepKey);
        parameters.addParameter(appendToOperationNumber);
        parameters.addParameter(appendToStepNumber);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateDiscrepancyItemAppendToStepNumber(final String appendToStepNumber, final String discrepancyId,
        final Number discrepancyLineNumber)
    {
        // Changes only APPEND_TO_STEP_NO of the line and leaves the step key and both operation
        // fields untouched.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFQA_DISC_ITEM ")
            .append("SET  ")
            .append("    APPEND_TO_STEP_NO = ? ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(appendToStepNumber);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public List selectObjectAndReferenceId(final String discrepancyId, final Number discrepancyLineNumber,
        final String textType, final String objectName)
    {
        // Lists object and reference ids of the hyperlinked text rows of a discrepancy line whose
        // TEXT_TYPE starts with textType and whose OBJECT_NAME matches exactly.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    OBJECT_ID, ")
            .append("    REF_ID ")
            .append("FROM  ")
            .append("    SFFND_HTREF_DISC_ITEM_TEXT ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? AND ")
            .append("    TEXT_TYPE LIKE ? AND ")
            .append("    OBJECT_NAME = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        // The % wildcard makes the match a prefix match: for textType "ABC", types "ABC" and
        // "ABC_1" match but "XABC" does not. A null textType becomes the literal "null%" through
        // Java string concatenation.
        parameters.addParameter(textType + "%");
        parameters.addParameter(objectName);

        return queryForList(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public List selectHtrefDiscItemTextByUrlPrefix(final String discrepancyId, final Number discrepancyLineNumber,
        final String urlPrefix)
    {
        // Lists reference and object ids of the hyperlinked text rows of a line whose TEXT_TYPE
        // contains "DISP" anywhere and whose URL_PREFIX equals urlPrefix. updateOperationMMObjects
        // filters by the same pair of conditions.
        StringBuilder selectSql = new StringBuilder()
            .append("SELECT ")
            .append("    REF_ID, ")
            .append("    OBJECT_ID ")
            .append("FROM  ")
            .append("    SFFND_HTREF_DISC_ITEM_TEXT ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? AND ")
            .append("    TEXT_TYPE LIKE ? AND ")
            .append("    URL_PREFIX = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        // The wildcard is fixed here rather than taken from an argument, so "%DISP%" matches any
        // text type that contains DISP in any position.
        parameters.addParameter("%DISP%");
        parameters.addParameter(urlPrefix);

        return queryForList(selectSql.toString(), parameters);

    }

    /** {@inheritDoc} */
    @Override
    public void insertOperationBuyoff(final Number operationKey, final Number stepKey,
        final String operationNumber, final String stepNumber, final String orderId,
        final Number appendToOperationKey, final Number appendToStepKey, final String referenceId,
        final String crossOrderFlag)
    {
        // Copies the buyoffs of the append-to step that carry referenceId onto the target step
        // with an INSERT ... SELECT. Each matching source row yields one new row. The new row
        // keeps BUYOFF_ID, type, certification, alteration, block, reference, title and every
        // user-defined column, and takes the new operation and step keys and numbers and the
        // cross-order flag from the arguments. If no source row matches, nothing is inserted and
        // no error arises.
        StringBuffer insertSql = new StringBuffer()
            .append("INSERT INTO SFWID_OPER_BUYOFF ")
            .append("  (ORDER_ID, ")
            .append("   OPER_KEY, ")
            .append("   STEP_KEY, ")
            .append("   BUYOFF_ID, ")
            .append("   OPER_NO, ")
            .append("   STEP_NO, ")
            .append("   BUYOFF_TYPE, ")
            .append("   BUYOFF_CERT, ")
            .append("   ALT_ID, ")
            .append("   ALT_COUNT, ")
            .append("   BLOCK_ID, ")
            .append("   CROSS_ORDER_FLAG, ")
            .append("   REF_ID, ")
            .append("   OPTIONAL_FLAG, ")
            .append("    UCF_OPER_BUYOFF_VCH1, ")
            .append("    UCF_OPER_BUYOFF_VCH2, ")
            .append("    UCF_OPER_BUYOFF_VCH3, ")
            .append("    UCF_OPER_BUYOFF_VCH4, ")
            .append("    UCF_OPER_BUYOFF_VCH5, ")
            .append("    UCF_OPER_BUYOFF_VCH6, ")
            .append("    UCF_OPER_BUYOFF_VCH7, ")
            .append("    UCF_OPER_BUYOFF_VCH8, ")
            .append("    UCF_OPER_BUYOFF_VCH9, ")
            .append("    UCF_OPER_BUYOFF_VCH10, ")
            .append("    UCF_OPER_BUYOFF_VCH11, ")
            .append("    UCF_OPER_BUYOFF_VCH12, ")
            .append("    UCF_OPER_BUYOFF_VCH13, ")
            .append("    UCF_OPER_BUYOFF_VCH14, ")
            .append("    UCF_OPER_BUYOFF_VCH15, ")
            .append("    UCF_OPER_BUYOFF_NUM1, ")
            .append("    UCF_OPER_BUYOFF_NUM2, ")
            .append("    UCF_OPER_BUYOFF_NUM3, ")
            .append("    UCF_OPER_BUYOFF_NUM4, ")
            .append("    UCF_OPER_BUYOFF_NUM5, ")
            .append("    UCF_OPER_BUYOFF_DATE1, ")
            .append("    UCF_OPER_BUYOFF_DATE2, ")
            .append("    UCF_OPER_BUYOFF_DATE3, ")
            .append("    UCF_OPER_BUYOFF_DATE4, ")
            .append("    UCF_OPER_BUYOFF_DATE5, ")
            .append("    UCF_OPER_BUYOFF_FLAG1, ")
            .append("    UCF_OPER_BUYOFF_FLAG2, ")
            .append("    UCF_OPER_BUYOFF_FLAG3, ")
            .append("    UCF_OPER_BUYOFF_FLAG4, ")
            .append("    UCF_OPER_BUYOFF_FLAG5, ")
            .append("    UCF_OPER_BUYOFF_VCH255_1, ")
            .append("    UCF_OPER_BUYOFF_VCH255_2, ")
            .append("    UCF_OPER_BUYOFF_VCH255_3, ")
            .append("    UCF_OPER_BUYOFF_VCH4000_1, ")
            .append("    UCF_OPER_BUYOFF_VCH4000_2, ")
            .append("    BUYOFF_TITLE ")
            .append("    ) ")
            .append("SELECT  ")
            .append("   ORDER_ID, ")
            .append("   ?, ")
            .append("   ?, ")
            .append("   BUYOFF_ID, ")
            .append("   ?, ")
            .append("   ?, ")
            .append("   BUYOFF_TYPE, ")
            .append("   BUYOFF_CERT, ")
            .append("   ALT_ID, ")
            .append("   ALT_COUNT, ")
            .append("   BLOCK_ID, ")
            .append("   ?, ")
            .append("   REF_ID, ")
            .append("   CASE WHEN OPTIONAL_FLAG IS NULL THEN ? ELSE OPTIONAL_FLAG END, ")
            .append("    UCF_OPER_BUYOFF_VCH1, ")
            .append("    UCF_OPER_BUYOFF_VCH2, ")
            .append("    UCF_OPER_BUYOFF_VCH3, ")
            .append("    UCF_OPER_BUYOFF_VCH4, ")
            .append("    UCF_OPER_BUYOFF_VCH5, ")
            .append("    UCF_OPER_BUYOFF_VCH6, ")
            .append("    UCF_OPER_BUYOFF_VCH7, ")
            .append("    UCF_OPER_BUYOFF_VCH8, ")
            .append("    UCF_OPER_BUYOFF_VCH9, ")
            .append("    UCF_OPER_BUYOFF_VCH10, ")
            .append("    UCF_OPER_BUYOFF_VCH11, ")
            .append("    UCF_OPER_BUYOFF_VCH12, ")
            .append("    UCF_OPER_BUYOFF_VCH13, ")
            .append("    UCF_OPER_BUYOFF_VCH14, ")
            .append("    UCF_OPER_BUYOFF_VCH15, ")
            .append("    UCF_OPER_BUYOFF_NUM1, ")
            .append("    UCF_OPER_BUYOFF_NUM2, ")
            .append("    UCF_OPER_BUYOFF_NUM3, ")
            .append("    UCF_OPER_BUYOFF_NUM4, ")
            .append("    UCF_OPER_BUYOFF_NUM5, ")
            .append("    UCF_OPER_BUYOFF_DATE1, ")
            .append("    UCF_OPER_BUYOFF_DATE2, ")
            .append("    UCF_OPER_BUYOFF_DATE3, ")
            .append("    UCF_OPER_BUYOFF_DATE4, ")
            .append("    UCF_OPER_BUYOFF_DATE5, ")
            .append("    UCF_OPER_BUYOFF_FLAG1, ")
            .append("    UCF_OPER_BUYOFF_FLAG2, ")
            .append("    UCF_OPER_BUYOFF_FLAG3, ")
            .append("    UCF_OPER_BUYOFF_FLAG4, ")
            .append("    UCF_OPER_BUYOFF_FLAG5, ")
            .append("    UCF_OPER_BUYOFF_VCH255_1, ")
            .append("    UCF_OPER_BUYOFF_VCH255_2, ")
            .append("    UCF_OPER_BUYOFF_VCH255_3, ")
            .append("    UCF_OPER_BUYOFF_VCH4000_1, ")
            .append("    UCF_OPER_BUYOFF_VCH4000_2, ")
            .append("    BUYOFF_TITLE ")
            .append(" FROM SFWID_OPER_BUYOFF ")
            .append("WHERE  ")
            .append("    ORDER_ID = ? AND  ")
            .append("    OPER_KEY = ? AND  ")
            .append("    STEP_KEY = ? AND  ")
            .append("    REF_ID = ? ");
        // Values follow the placeholder order across the whole statement: four key and number
        // values, the cross-order flag, the OPTIONAL_FLAG default, then the four WHERE values.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(operationNumber);
        parameters.addParameter(stepNumber);
        parameters.addParameter(crossOrderFlag);
        // "N" replaces a null OPTIONAL_FLAG through the CASE, so every copied buyoff leaves with a
        // non-null flag. A source row that already has a flag keeps its own value.
        parameters.addParameter("N");
        parameters.addParameter(orderId);
        parameters.addParameter(appendToOperationKey);
        parameters.addParameter(appendToStepKey);
        parameters.addParameter(referenceId);

        // insertOperationBuyoff reuses the source BUYOFF_ID on the target step.
        // updateSerialOperationBuyoff looks up exactly these copied rows by the new keys, so this
        // insert has to run before that update.
        insert(insertSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateSerialOperationBuyoff(final Number operationKey, final Number stepKey, final String userName,
        final String orderId, final Number appendToOperationKey, final Number appendToStepKey,
        final String referenceId)
    {
        // Moves the serial buyoff rows of an order from the append-to step onto the target step
        // and stamps them with the user, the current timestamp and LAST_ACTION "UPDATED". Only
        // buyoffs whose BUYOFF_ID the subquery finds on the target step with referenceId are
        // moved, so the rows copied by insertOperationBuyoff decide which serial buyoffs follow.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_SERIAL_OPER_BUYOFF ")
            .append("SET  ")
            .append("    OPER_KEY = ?, ")
            .append("    STEP_KEY = ?, ")
            .append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE ORDER_ID = ?  ")
            .append("  AND OPER_KEY = ?  ")
            .append("  AND STEP_KEY = ?  ")
            .append("  AND BUYOFF_ID IN ( ")
            .append("  SELECT BUYOFF_ID ")
            .append("  FROM SFWID_OPER_BUYOFF  ")
            .append("  WHERE ORDER_ID = ?  ")
            .append("    AND OPER_KEY = ?  ")
            .append("    AND STEP_KEY = ?  ")
            .append("    AND REF_ID = ? ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(orderId);
        parameters.addParameter(appendToOperationKey);
        parameters.addParameter(appendToStepKey);
        // orderId is bound twice, once for the outer WHERE and once for the subquery. The subquery
        // then uses the new operationKey and stepKey, not the append-to keys.
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(referenceId);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateOperationDataCollection(final Number operationKey, final Number stepKey,
        final String operationNumber, final String stepNumber, final String userName, final String orderId,
        final Number appendToOperationKey, final Number appendToStepKey, final String refId,
        final String orientationFlag, final String crossOrderFlag)
    {
        // Moves the data collection definitions with refId from the append-to step to the target
        // step in place. It also rewrites the operation and step numbers and the orientation and
        // cross-order flags, and stamps user, time and "UPDATED".
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_OPER_DAT_COL ")
            .append("SET  ")
            .append("    OPER_KEY = ?, ")
            .append("    STEP_KEY = ?, ")
            .append("    OPER_NO = ?, ")
            .append("    STEP_NO = ?, ")
            .append("    ORIENTATION_FLAG = ?, ")
            .append("    CROSS_ORDER_FLAG = ?, ")
            .append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE  ")
            .append("    ORDER_ID = ? AND  ")
            .append("    OPER_KEY = ? AND  ")
            .append("    STEP_KEY = ? AND  ")
            .append("    REF_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(operationNumber);
        parameters.addParameter(stepNumber);
        parameters.addParameter(orientationFlag);
        parameters.addParameter(crossOrderFlag);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(orderId);
        parameters.addParameter(appendToOperationKey);
        parameters.addParameter(appendToStepKey);
        parameters.addParameter(refId);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public List selectOperationItem(final String orderId, final Number operationKey, final Number stepKey,
        final String refId)
    {
        // Returns one row for each item with refId on the given step whose SERIAL_FLAG is "Y". An
        // empty list means the step has no serialised items with that reference.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    SERIAL_FLAG ")
            .append("FROM ")
            .append("    SFWID_OPER_ITEMS ")
            .append("WHERE  ")
            .append("    ORDER_ID = ? AND  ")
            .append("    OPER_KEY = ? AND  ")
            .append("    STEP_KEY = ? AND  ")
            .append("    REF_ID = ? AND ")
            .append("    SERIAL_FLAG = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(refId);
        parameters.addParameter("Y");

        return queryForList(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateOperationItem(final Number operationKey, final Number stepKey, final String operationNumber,
        final String stepNumber, final String userName, final String orderId, final Number appendToOperationKey,
        final Number appendToStepKey, final String refId, final String orientationFlag, final String crossOrderFlag)
    {
        // Moves operation items with refId from the append-to step to the target step, with the
        // same column set and binding order as updateOperationDataCollection.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_OPER_ITEMS ")
            .append("SET  ")
            .append("    OPER_KEY = ?, ")
            .append("    STEP_KEY = ?, ")
            .append("    OPER_NO = ?, ")
            .append("    STEP_NO = ?, ")
            .append("    ORIENTATION_FLAG = ?, ")
            .append("    CROSS_ORDER_FLAG = ?, ")
            .append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE  ")
            .append("    ORDER_ID = ? AND  ")
            .append("    OPER_KEY = ? AND  ")
            .append("    STEP_KEY = ? AND  ")
            .append("    REF_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(operationNumber);
        parameters.addParameter(stepNumber);
        parameters.addParameter(orientationFlag);
        parameters.addParameter(crossOrderFlag);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(orderId);
        parameters.addParameter(appendToOperationKey);
        parameters.addParameter(appendToStepKey);
        parameters.addParameter(refId);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateOperationTool(final Number operationKey, final Number stepKey,
        final String operationNumber, final String stepNumber, final String userName, final String orderId,
        final Number appendToOperationKey, final Number appendToStepKey, final String refId,
        final String orientationFlag, final String crossOrderFlag)
    {
        // Moves operation tools with refId from the append-to step to the target step, with the
        // same column set and binding order as updateOperationDataCollection.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_OPER_TOOL ")
            .append("SET  ")
            .append("    OPER_KEY = ?, ")
            .append("    STEP_KEY = ?, ")
            .append("    OPER_NO = ?, ")
            .append("    STEP_NO = ?, ")
            .append("    ORIENTATION_FLAG = ?, ")
            .append("    CROSS_ORDER_FLAG = ?, ")
            .append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE  ")
            .append("    ORDER_ID = ? AND  ")
            .append("    OPER_KEY = ? AND  ")
            .append("    STEP_KEY = ? AND  ")
            .append("    REF_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(operationNumber);
        parameters.addParameter(stepNumber);
        parameters.addParameter(orientationFlag);
        parameters.addParameter(crossOrderFlag);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(orderId);
        parameters.addParameter(appendToOperationKey);
        parameters.addParameter(appendToStepKey);
        parameters.addParameter(refId);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateOperationMMObjects(final Number operationKey, final Number stepKey, final String userName, final String orderId, final Number appendToOperationKey,
        final Number appendToStepKey, final String discrepancyId, final Number discrepancyLineNumber, final String urlPrefix)
    {
        // Moves the SFWID_OPER_MM_OBJECTS rows of the append-to step to the target step. A row
        // moves only if its REF_ID also appears in a hyperlinked text row of the discrepancy line
        // whose text type contains "DISP" and whose URL prefix matches. The correlated EXISTS ties
        // each candidate row to its own REF_ID, so rows from other references stay on the old
        // step.
        StringBuilder updateSql = new StringBuilder();

        updateSql.append("UPDATE SFWID_OPER_MM_OBJECTS")
            .append("   SET SFWID_OPER_MM_OBJECTS.OPER_KEY = ?,")
            .append("       SFWID_OPER_MM_OBJECTS.STEP_KEY = ?,")
            .append("       SFWID_OPER_MM_OBJECTS.UPDT_USERID = ?,")
            .append("       SFWID_OPER_MM_OBJECTS.TIME_STAMP = " + getTimestampFunction() + ", ")
            .append("       SFWID_OPER_MM_OBJECTS.LAST_ACTION = ?")
            .append(" WHERE SFWID_OPER_MM_OBJECTS.ORDER_ID = ?")
            .append("   AND SFWID_OPER_MM_OBJECTS.OPER_KEY = ?")
            .append("   AND SFWID_OPER_MM_OBJECTS.STEP_KEY = ?")
            .append("   AND EXISTS (SELECT '1'")
            .append("          FROM SFFND_HTREF_DISC_ITEM_TEXT A")
            .append("         WHERE A.REF_ID = SFWID_OPER_MM_OBJECTS.REF_ID")
            .append("           AND A.DISC_ID = ?")
            .append("           AND A.DISC_LINE_NO = ?")
            .append("           AND A.TEXT_TYPE LIKE ?")
            .append("           AND A.URL_PREFIX = ?)");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(orderId);
        parameters.addParameter(appendToOperationKey);
        parameters.addParameter(appendToStepKey);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter("%DISP%");
        parameters.addParameter(urlPrefix);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public List selectDataCollectionId(final String orderId, final Number operationKey, final Number stepKey,
        final String referenceId)
    {
        // Lists the DAT_COL_ID values of the data collections with referenceId on one step. These
        // ids are the ones that updateSerialOperationDataCollection and
        // deleteSerialOperationDataCollection take one at a time.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    DAT_COL_ID ")
            .append("FROM  ")
            .append("    SFWID_OPER_DAT_COL ")
            .append("WHERE  ")
            .append("    ORDER_ID = ? AND  ")
            .append("    OPER_KEY = ? AND  ")
            .append("    STEP_KEY = ? AND  ")
            .append("    REF_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(referenceId);

        return queryForList(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public List selectItemId(final String orderId, final Number operationKey, final Number stepKey,
        final String referenceId)
    {
        // Lists planned item id, part data collection id and reference designator of the items
        // with referenceId on a step. This is the same triple that updateSerialOperationItem
        // matches on and that deleteSerialOperationItem partly uses.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    PLND_ITEM_ID, ")
            .append("    PART_DAT_COL_ID, ")
            .append("    REF_DES ")
            .append("FROM  ")
            .append("    SFWID_OPER_ITEMS ")
            .append("WHERE  ")
            .append("    ORDER_ID = ? AND  ")
            .append("    OPER_KEY = ? AND  ")
            .append("    STEP_KEY = ? AND  ")
            .append("    REF_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(referenceId);

        return queryForList(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public List selectTools(final String orderId, final Number operationKey, final Number stepKey,
        final String referenceId)
    {
        // Lists tool id, number and change of the tools with referenceId on a step. TOOL_ID is the
        // value that updateSerialOperationTool and deleteSerialOperationTool compare with
        // ASGND_TOOL_ID.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    TOOL_ID,")
            .append("TOOL_NO, ")
            .append("    TOOL_CHG ")
            .append("FROM  ")
            .append("    SFWID_OPER_TOOL ")
            .append("WHERE  ")
            .append("    ORDER_ID = ? AND  ")
            .append("    OPER_KEY = ? AND  ")
            .append("    STEP_KEY = ? AND  ")
            .append("    REF_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(referenceId);

        return queryForList(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateSerialOperationDataCollection(final Number operationKey, final Number stepKey,
        final String userName, final String orderId, final String dataCollectionId)
    {
        // Re-points every serial data collection row of an order with the given DAT_COL_ID to the
        // target step and stamps it. The WHERE clause does not restrict the old step, so rows of
        // that data collection on any step of the order are moved.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_SERIAL_OPER_DAT_COL ")
            .append("SET  ")
            .append("    OPER_KEY = ?, ")
            .append("    STEP_KEY = ?, ")
            .append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    DAT_COL_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(orderId);
        parameters.addParameter(dataCollectionId);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateSerialOperationItem(final Number operationKey, final Number stepKey,
        final String userName, final String orderId, final String itemId, final String refDes,
        final String partDataCollectionId)
    {
        // Re-points serial item rows of an order to the target step, matched by planned item id,
        // reference designator and part data collection id. A null refDes or partDataCollectionId
        // matches no row, because = NULL is never true in SQL.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_SERIAL_OPER_ITEMS ")
            .append("SET  ")
            .append("    OPER_KEY = ?, ")
            .append("    STEP_KEY = ?, ")
            .append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    PLND_ITEM_ID = ? AND ")
            .append("    REF_DES = ? AND ")
            .append("    PART_DAT_COL_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(orderId);
        parameters.addParameter(itemId);
        parameters.addParameter(refDes);
        parameters.addParameter(partDataCollectionId);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateSerialOperationTool(final Number operationKey, final Number stepKey,
        final String userName, final String orderId, final String toolId, final Number appendedOperKey,
        final Number appendedStepKey)
    {
        // Re-points serial tool rows from the append-to step to the target step. Rows are matched
        // by order, assigned tool id and the old operation and step keys, which are bound after
        // the new ones to follow the statement text.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_SERIAL_OPER_TOOL ")
            .append("SET  ")
            .append("    OPER_KEY = ?, ")
            .append("    STEP_KEY = ?, ")
            .append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    ASGND_TOOL_ID = ? AND ")
            .append("    OPER_KEY = ? AND ")
            .append("    STEP_KEY = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(orderId);
        parameters.addParameter(toolId);
        parameters.addParameter(appendedOperKey);
        parameters.addParameter(appendedStepKey);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int deleteSerialOperationDataCollection(final String orderId, final Number operationKey,
        final Number stepKey, final String dataCollectionId)
    {
        // Deletes the serial data collection rows of one data collection on one step of an order
        // and returns how many were removed. Zero is returned when none exist.
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFWID_SERIAL_OPER_DAT_COL ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND  ")
            .append("    OPER_KEY = ? AND  ")
            .append("    STEP_KEY = ? AND  ")
            .append("    DAT_COL_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(dataCollectionId);

        return delete(deleteSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int deleteSerialOperationItem(final String orderId, final Number operationKey, final Number stepKey,
        final String partDataCollectionId)
    {
        // Deletes the serial item rows of one part data collection id on one step of an order and
        // returns the count removed.
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFWID_SERIAL_OPER_ITEMS ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND  ")
            .append("    OPER_KEY = ? AND  ")
            .append("    STEP_KEY = ? AND  ")
            .append("    PART_DAT_COL_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(partDataCollectionId);

        return delete(deleteSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int deleteSerialOperationTool(final String orderId, final Number operationKey, final Number stepKey,
        final String toolId)
    {
        // Deletes the serial tool rows whose assigned tool id matches on one step of an order and
        // returns the count removed.
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFWID_SERIAL_OPER_TOOL ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND  ")
            .append("    OPER_KEY = ? AND  ")
            .append("    STEP_KEY = ? AND  ")
            .append("    ASGND_TOOL_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(toolId);

        return delete(deleteSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public List selectDispositionTask(final String taskId)
    {
        // Lists the discrepancy lines, by DISC_ID and DISC_LINE_NO, that are tied to one task id.
        // An unknown task yields an empty list.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    DISC_ID, ")
            .append("    DISC_LINE_NO ")
            .append("FROM  ")
            .append("    SFFND_DISPOSITION_TASK ")
            .append("WHERE ")
            .append("    TASK_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(taskId);

        return queryForList(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public void insertDispositionTask(final String discrepancyId, final Number discrepancyLineNumber,
        final String taskId, final String userName, final String status)
    {

        // Records that a task belongs to a discrepancy line. The timestamp comes from the database
        // function that getTimestampFunction() returns, and LAST_ACTION is always "INSERTED".
        StringBuffer insertSql = new StringBuffer()
            .append("INSERT INTO SFFND_DISPOSITION_TASK ( ")
            .append("    DISC_ID, ")
            .append("    DISC_LINE_NO, ")
            .append("    TASK_ID, ")
            .append("    UPDT_USERID, ")
            .append("    TIME_STAMP, ")
            .append("    LAST_ACTION, ")
            .append("    STATUS ) ")
            .append(" VALUES ( ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    " + getTimestampFunction() + ", ")
            .append("    ?, ")
            .append("    ? ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(taskId);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(status);

        insert(insertSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public boolean selectSerialDescriptionExists(final String orderId, final String discrepancyId,
        final Number discrepancyLineNumber)
    {
        boolean serialDescriptionExists = false;
        // Returns true when the order has a serial description whose LOT_ID and SERIAL_ID both
        // differ from those of some serial row on the discrepancy line. The two tables are joined
        // only through these != tests. So with two serial rows on the line, a description that
        // matches one of them can still make the result true if it differs in both ids from the
        // other.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("    EXISTS ( ")
            .append("    SELECT ")
            .append("        ? ")
            .append("    FROM ")
            .append("        SFWID_SERIAL_DESC A, ")
            .append("        SFQA_DISC_ITEM_SERIAL B ")
            .append("    WHERE ")
            .append("        A.ORDER_ID = ? AND ")
            .append("        ( A.LOT_ID != B.LOT_ID AND ")
            .append("          A.SERIAL_ID != B.SERIAL_ID ) AND ")
            .append("        B.DISC_ID = ? AND ")
            .append("        B.DISC_LINE_NO = ? ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        List serialDescriptionList = queryForList(selectSql.toString(), parameters);
        // The boolean starts false and is set only when the probe returns a row, so an empty
        // result gives false.
        if (serialDescriptionList.size() > 0)
        {
            serialDescriptionExists = true;
        }
        return serialDescriptionExists;
    }

    /** {@inheritDoc} */
    @Override
    public String selectOrderNumber(final String discrepancyId, final Number discrepancyLineNumber)
    {
        // Returns the order number of the line's disposition order by joining DISP_ORDER_ID to
        // SFWID_ORDER_DESC. A line with a null DISP_ORDER_ID, or one whose order has no
        // description row, yields no row.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ORDER_NO ")
            .append("FROM  ")
            .append("    SFQA_DISC_ITEM A, ")
            .append("    SFWID_ORDER_DESC B ")
            .append("WHERE ")
            .append("    A.DISC_ID = ? AND ")
            .append("    A.DISC_LINE_NO = ? AND ")
            .append("    A.DISP_ORDER_ID = B.ORDER_ID ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        return queryForString(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public boolean selectOrderDescriptionAndDiscrepancyItemExists(final String discrepancyId,
        final Number discrepancyLineNumber)
    {
        boolean orderDescriptionAndDiscripancyItemExists = false;
        // Reports whether some other order for the same part as the discrepancy line is open. The
        // order must have a type outside the four excluded ones and a status of PENDING, IN QUEUE
        // or ACTIVE. Its id must also differ from the line's own order.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("    EXISTS ( ")
            .append("    SELECT ")
            .append("        ? ")
            .append("    FROM  ")
            .append("        SFWID_ORDER_DESC O, ")
            .append("        SFQA_DISC_ITEM D ")
            .append("    WHERE ")
            .append("        O.ORDER_TYPE NOT IN (?, ?, ?, ?) AND ")
            .append("        O.ORDER_STATUS IN (?, ?, ?) AND ")
            .append("        O.PART_NO = D.PART_NO AND ")
            .append("        O.ORDER_ID != CASE WHEN D.ORDER_ID IS NULL THEN ? ELSE D.ORDER_ID END AND ")
            .append("        D.DISC_ID = ? AND ")
            .append("        D.DISC_LINE_NO = ? ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        // The four excluded order types are bound literally, with "Salvage" given both as written
        // and in upper case, because the SQL NOT IN comparison is case-sensitive.
        parameters.addParameter("Manufacturing");
        parameters.addParameter("MFG");
        parameters.addParameter("Salvage");
        parameters.addParameter(StringUtils.upperCase("Salvage"));
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        // "~" stands in for a null D.ORDER_ID inside the CASE. Without it, O.ORDER_ID != NULL
        // would be unknown and every order would drop out; with it, any order id other than "~"
        // passes the test.
        parameters.addParameter("~");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        // Any row returned means at least one such order exists, and the boolean is set to true
        // only in that case.
        List orderDescriptionAndDiscripancyItemList = queryForList(selectSql.toString(), parameters);
        if (orderDescriptionAndDiscripancyItemList.size() > 0)
        {
            orderDescriptionAndDiscripancyItemExists = true;
        }
        return orderDescriptionAndDiscripancyItemExists;
    }

    /** {@inheritDoc} */
    @Override
    public Map selectDiscrepancyItemAndOrderDescription(final String discrepancyId,
        final Number discrepancyLineNumber)
    {
        // Reads the line's order id, append-to keys and affected quantity, plus the order number
        // by a LEFT JOIN. A line whose order has no description row still comes back, with
        // ORDER_NO null.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    A.ORDER_ID , ")
            .append("    APPEND_TO_OPER_KEY, ")
            .append("    APPEND_TO_STEP_KEY, ")
            .append("    AFFECTED_QTY, ")
            .append("    B.ORDER_NO ")
            .append("FROM  ")
            .append("    SFQA_DISC_ITEM A ")
            .append("LEFT JOIN ")
            .append("    SFWID_ORDER_DESC B ")
            .append("ON ")
            .append("    A.ORDER_ID = B.ORDER_ID ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        return queryForMap(selectSql.toString(), parameters);

    }

    /** {@inheritDoc} */
    @Override
    public List selectDiscrepancyComponentInformation(final String discrepancyId,
        final Number discrepancyLineNumber)
    {
        // Lists the components recorded on a discrepancy line, each with item id, part data
        // collection id and reference designator. An empty list means the line has no components.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ITEM_ID, ")
            .append("    PART_DAT_COL_ID, ")
            .append("    REF_DES ")
            .append("FROM ")
            .append("    SFQA_DISC_COMPONENT ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        return queryForList(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int deleteDispositionDocumentType(final String dispositionDocumentType)
    {
        // Deletes the disposition document type definition outright and returns the count removed.
        // updateDispositionDocumentTypeAsObsolete marks the same row obsolete and keeps it.
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE ")
            .append("FROM  ")
            .append("    SFQA_DISP_DOC_TYPE_DEF ")
            .append("WHERE ")
            .append("    DISP_DOC_TYPE = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(dispositionDocumentType);

        return delete(deleteSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateDispositionDocumentTypeAsObsolete(final String obsoleteRecordFlag, final String userName,
        final String dispositionDocumentType)
    {
        // Keeps the document type row but sets OBSOLETE_RECORD_FLAG to the given value, stamping
        // user, time and "UPDATED".
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFQA_DISP_DOC_TYPE_DEF ")
            .append("SET  ")
            .append("    OBSOLETE_RECORD_FLAG = ?, ")
            .append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE ")
            .append("    DISP_DOC_TYPE = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(dispositionDocumentType);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public String selectObsoleteRecordFlag(final String dispositionDocumentType)
    {
        // Applies UPPER only to the column, so the argument must already be in upper case to
        // match. For example "ABC" finds a row stored as "abc" or "Abc", but "Abc" finds nothing.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    OBSOLETE_RECORD_FLAG ")
            .append("FROM  ")
            .append("    SFQA_DISP_DOC_TYPE_DEF ")
            .append("WHERE ")
            .append("    UPPER( DISP_DOC_TYPE ) = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(dispositionDocumentType);

        return queryForString(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public void insertDispositionDocumentType(final String dispositionDocumentType, final String userName,
        final String dispositionDocumentDescription, final String obsoleteRecordFlag)
    {
        // Inserts a new disposition document type with description and obsolete flag, stamped with
        // the given user, the database time and "INSERTED".
        StringBuffer insertSql = new StringBuffer()
            .append("INSERT INTO ")
            .append("    SFQA_DISP_DOC_TYPE_DEF ")
            .append("    (DISP_DOC_TYPE, ")
            .append("    UPDT_USERID, ")
            .append("    TIME_STAMP, ")
            .append("    LAST_ACTION, ")
            .append("    DISP_DOC_DESC, ")
            .append("    OBSOLETE_RECORD_FLAG) ")
            .append("VALUES  ")
            .append("    (?, ")
            .append("    ?, ")
            .append("    " + getTimestampFunction() + ", ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(dispositionDocumentType);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(dispositionDocumentDescription);
        parameters.addParameter(obsoleteRecordFlag);

        insert(insertSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateDispositionDocumentType(final String dispositionDocumentDescription, final String userName,
        final String obsoleteRecordFlag, final String dispositionDocumentType)
        {
        // Rewrites description and obsolete flag of an existing document type, matched exactly on
        // DISP_DOC_TYPE, and stamps user, time and "UPDATED".
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFQA_DISP_DOC_TYPE_DEF ")
            .append("SET  ")
            .append("    DISP_DOC_DESC = ?, ")
            .append("    UPDT_USERID = ?, ")
            .append("    LAST_ACTION = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append("    OBSOLETE_RECORD_FLAG = ? ")
            .append("WHERE ")
            .append("    DISP_DOC_TYPE = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(dispositionDocumentDescription);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(dispositionDocumentType);

        return update(updateSql.toString(), parameters);
        }

    /** {@inheritDoc} */
    @Override
    public void insertDispositionType(final String dispositionType, final String dispositionDescription,
        final String scrapFlag, final String rejectFlag, final String dispositionInstrFlag, final String userName,
        final String obsoleteRecordFlag, final String discrepancyType, final String isVisible,
        final String returnToVendor, final String returnToInventoryFlag, final String diWorkFlow,
        final String enableVerifyReworkHold)
    {
        // Inserts one disposition type definition for a discrepancy type together with its
        // behaviour flags. The timestamp is produced in SQL, so it has no placeholder.
        StringBuffer insertSql = new StringBuffer()
            .append("INSERT INTO SFQA_DISP_TYPE_DEF ( ")
            .append("    DISP_TYPE, ")
            .append("    REJECT_FLAG, ")
            .append("    SCRAP_FLAG, ")
            .append("    DISP_INSTR_FLAG, ")
            .append("    UPDT_USERID, ")
            .append("    TIME_STAMP, ")
            .append("    LAST_ACTION, ")
            .append("    DISP_DESC, ")
            .append("    OBSOLETE_RECORD_FLAG, ")
            .append("    DISC_TYPE, ")
            .append("    IS_VISIBLE, ")
            .append("    RETURN_TO_VENDOR, ")
            .append("    RETURN_TO_INVENTORY_FLAG, ")
            .append("    ENABLE_VERIFY_REWORK_HOLD, ")
            .append("    DI_WORKFLOW ")
            .append(" )  VALUES ( ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append(getTimestampFunction() + ", ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?)");
        // The binding order follows the column list, not the method's argument order. REJECT_FLAG
        // comes before SCRAP_FLAG, and ENABLE_VERIFY_REWORK_HOLD before DI_WORKFLOW, even though
        // the arguments list scrapFlag and diWorkFlow first.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(dispositionType);
        parameters.addParameter(rejectFlag);
        parameters.addParameter(scrapFlag);
        parameters.addParameter(dispositionInstrFlag);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(dispositionDescription);
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(discrepancyType);
        parameters.addParameter(isVisible);
        parameters.addParameter(returnToVendor);
        parameters.addParameter(returnToInventoryFlag);
        parameters.addParameter(enableVerifyReworkHold);
        parameters.addParameter(diWorkFlow);

        insert(insertSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public String selectObsoleteRecordFlagType(final String dispositionType, final String discrepancyType)
    {
        String obsoleteRecordFlag = null;

        // Looks up the obsolete flag of a disposition type within a discrepancy type. DISP_TYPE is
        // compared case-insensitively through UPPER on both sides, while DISC_TYPE must match
        // exactly.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    CASE ")
            .append("    WHEN ( OBSOLETE_RECORD_FLAG IS NULL ) THEN ? ")
            .append("    ELSE OBSOLETE_RECORD_FLAG ")
            .append("    END AS OBSOLETE_RECORD_FLAG ")
            .append("FROM ")
            .append("    SFQA_DISP_TYPE_DEF ")
            .append("WHERE ")
            .append("    UPPER ( DISP_TYPE ) = UPPER ( ? ) AND ")
            .append("    DISC_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        // "N" is bound into the CASE, so a row whose OBSOLETE_RECORD_FLAG is null reports "N"
        // instead of null.
        parameters.addParameter("N");
        parameters.addParameter(dispositionType);
        parameters.addParameter(discrepancyType);

        List obsolateRecordFlagList = queryForList(selectSql.toString(), parameters);

        Iterator obsolateRecordFlagIterator = obsolateRecordFlagList.listIterator();
        // Only the first row is read. The method therefore returns null only when no definition
        // matches, and otherwise the stored flag or "N".
        if (obsolateRecordFlagIterator.hasNext())
        {
            Map row = (Map) obsolateRecordFlagIterator.next();
            obsoleteRecordFlag = (String) row.get("OBSOLETE_RECORD_FLAG");
        }
        return obsoleteRecordFlag;
    }

    /** {@inheritDoc} */
    @Override
    public int updateDispositionType(final String dispositionType, final String dispositionDescription,
        final String scrapFlag, final String rejectFlag, final String dispositionInstrFlag,
        final String obsoleteRecordFlag, final String userName, final String discrepancyType,
        final String isVisible, final String returnToVendor, final String returnToInventoryFlag,
        final String diWorkFlow, final String enableVerifyReworkHold)
    {
        // Rewrites every editable column of a disposition type and stamps user, time and
        // "UPDATED". Unlike selectObsoleteRecordFlagType, it matches DISP_TYPE exactly and not
        // case-insensitively.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE SFQA_DISP_TYPE_DEF ")
            .append("SET ")
            .append("    UPDT_USERID = ? , ")
            .append("    TIME_STAMP = ")
            .append(getTimestampFunction() + ", ")
            .append("    LAST_ACTION = ? , ")
            .append("    REJECT_FLAG = ? , ")
            .append("    SCRAP_FLAG = ? , ")
            .append("    DISP_INSTR_FLAG = ? , ")
            .append("    DISP_DESC = ? , ")
            .append("    OBSOLETE_RECORD_FLAG = ?, ")
            .append("    IS_VISIBLE = ?, ")
            .append("    RETURN_TO_VENDOR = ?, ")
            .append("    RETURN_TO_INVENTORY_FLAG = ?, ")
            .append("    ENABLE_VERIFY_REWORK_HOLD = ?, ")
            .append("    DI_WORKFLOW = ? ")
            .append("WHERE ")
            .append("    DISP_TYPE = ? AND ")
            .append("    DISC_TYPE = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(rejectFlag);
        parameters.addParameter(scrapFlag);
        parameters.addParameter(dispositionInstrFlag);
        parameters.addParameter(dispositionDescription);
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(isVisible);
        parameters.addParameter(returnToVendor);
        parameters.addParameter(returnToInventoryFlag);
        parameters.addParameter(enableVerifyReworkHold);
        parameters.addParameter(diWorkFlow);
        parameters.addParameter(dispositionType);
        parameters.addParameter(discrepancyType);

        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int deleteDispositionType(final String dispositionType, final String discrepancyType)
    {
        // Physically removes one disposition type definition, keyed by disposition type and
        // discrepancy type, and returns the count deleted.
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFQA_DISP_TYPE_DEF ")
            .append("WHERE ")
            .append("    DISP_TYPE = ? AND ")
            .append("    DISC_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(dispositionType);
        parameters.addParameter(discrepancyType);

        return delete(deleteSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateDispositionTypeAsObsolete(final String dispositionType, final String discrepancyType)
    {
        // Soft-deletes a disposition type by setting OBSOLETE_RECORD_FLAG to "Y" and LAST_ACTION
        // to "DELETED". UPDT_USERID and TIME_STAMP keep their earlier values.
        StringBuffer update = new StringBuffer()
            .append("UPDATE ")
            .append("    SFQA_DISP_TYPE_DEF ")
            .append("SET ")
            .append("    OBSOLETE_RECORD_FLAG = ? , ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE ")
            .append("    DISP_TYPE = ? AND ")
            .append("    DISC_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("Y");
        parameters.addParameter("DELETED");
        parameters.addParameter(dispositionType);
        parameters.addParameter(discrepancyType);

        return update(update.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public List selectSerialOepration(final String orderId, final Number operationKey, final Number stepKey)
    {
        // Lists each serial on an operation step with its lot id, serial id, iteration and
        // execution count. These four values are what the insertSerialOperation* methods take for
        // each serial.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    LOT_ID, ")
            .append("    SERIAL_ID, ")
            .append("    OPER_ITERATION, ")
            .append("    OPER_EXE_COUNT ")
            .append("FROM  ")
            .append("    SFWID_SERIAL_OPER ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    OPER_KEY = ? AND ")
            .append("    STEP_KEY = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);

        return queryForList(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public void insertSerialOperationBuyoff(final String orderId, final Number operationKey, final Number stepKey,
        final String lotId, final String serialId, final String userName, final String buyoffStatus,
        final Number operationIteration, final Number operationExecutionCount,
        final Number appendToOperationKey, Number appendToStepKey, String referenceId)
    {
        // Creates one serial buyoff row for the given lot and serial for each buyoff with
        // referenceId found on the append-to step. Each new row takes that buyoff's BUYOFF_ID and
        // the given status, iteration and execution count.
        StringBuffer insertSql = new StringBuffer()
            .append("  INSERT INTO SFWID_SERIAL_OPER_BUYOFF ")
            .append("  (ORDER_ID, ")
            .append("   OPER_KEY, ")
            .append("   STEP_KEY, ")
            .append("   LOT_ID, ")
            .append("   SERIAL_ID, ")
            .append("   BUYOFF_ID, ")
            .append("   UPDT_USERID, ")
            .append("   TIME_STAMP, ")
            .append("   LAST_ACTION, ")
            .append("   BUYOFF_STATUS, ")
            .append("   OPER_ITERATION, ")
            .append("   OPER_EXE_COUNT) ")
            .append("  SELECT ?, ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         BUYOFF_ID, ")
            .append("         ?, ")
            .append("         " + getTimestampFunction() + ", ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         ? ")
            .append("    FROM SFWID_OPER_BUYOFF ")
            .append("   WHERE ORDER_ID = ? ")
            .append("     AND OPER_KEY = ? ")
            .append("     AND STEP_KEY = ? ")
            .append("     AND REF_ID = ? ");
        // The first five values and the user, action, status, iteration and count fill the select
        // list. The last four fill the WHERE clause, which uses the append-to keys.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(lotId);
        parameters.addParameter(serialId);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(buyoffStatus);
        parameters.addParameter(operationIteration);
        parameters.addParameter(operationExecutionCount);
        parameters.addParameter(orderId);
        parameters.addParameter(appendToOperationKey);
        parameters.addParameter(appendToStepKey);
        parameters.addParameter(referenceId);

        insert(insertSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public void insertSerialOperationDataCollection(final String orderId, final Number operationKey,
        final Number stepKey, final String lotId, final String serialId, final String userName,
        final Number operationIteration, final Number operationExecutionCount, final String referenceId)
    {
        // Creates one serial data collection row for the given serial for each data collection
        // with referenceId, copying DAT_COL_ID and TEMPLATE_FILE_ID. Unlike the buyoff insert, the
        // WHERE clause reads definitions at operationKey and stepKey, so definitions moved by
        // updateOperationDataCollection are found only after that update has run.
        StringBuffer insertSql = new StringBuffer()
            .append("  INSERT INTO SFWID_SERIAL_OPER_DAT_COL ")
            .append("  (ORDER_ID, ")
            .append("   OPER_KEY, ")
            .append("   STEP_KEY, ")
            .append("   LOT_ID, ")
            .append("   SERIAL_ID, ")
            .append("   DAT_COL_ID, ")
            .append("   UPDT_USERID, ")
            .append("   TIME_STAMP, ")
            .append("   LAST_ACTION, ")
            .append("   OPER_ITERATION, ")
            .append("   OPER_EXE_COUNT, ")
            .append("   TEMPLATE_FILE_ID ) ")
            .append("  SELECT ?, ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         DAT_COL_ID, ")
            .append("         ?, ")
            .append("         " + getTimestampFunction() + ", ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         TEMPLATE_FILE_ID ")
            .append("    FROM SFWID_OPER_DAT_COL ")
            .append("   WHERE ORDER_ID = ? ")
            .append("     AND OPER_KEY = ? ")
            .append("     AND STEP_KEY = ? ")
            .append("     AND REF_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(lotId);
        parameters.addParameter(serialId);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(operationIteration);
        parameters.addParameter(operationExecutionCount);
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(referenceId);

        insert(insertSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public void insertSerialOperationItem(final String orderId, final Number operationKey, final Number stepKey,
        final String lotId, final String serialId, final String userName, final Number operationIteration,
        final Number operationExecutionCount, final String referenceId)
    {
        // Creates one serial item row for each item with referenceId at operationKey and stepKey,
        // copying planned item id, reference designator, part data collection id, part number and
        // change. Items moved by updateOperationItem are found only after that update has run.
        StringBuffer insertSql = new StringBuffer()
            .append("  INSERT INTO SFWID_SERIAL_OPER_ITEMS ")
            .append("  (ORDER_ID, ")
            .append("   OPER_KEY, ")
            .append("   STEP_KEY, ")
            .append("   LOT_ID, ")
            .append("   SERIAL_ID, ")
            .append("   PLND_ITEM_ID, ")
            .append("   REF_DES, ")
            .append("   PART_DAT_COL_ID, ")
            .append("   PART_NO, ")
            .append("   PART_CHG, ")
            .append("   UPDT_USERID, ")
            .append("   TIME_STAMP, ")
            .append("   LAST_ACTION, ")
            .append("   OPER_ITERATION, ")
            .append("   OPER_EXE_COUNT ) ")
            .append("  SELECT ?, ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         PLND_ITEM_ID, ")
            .append("         REF_DES, ")
            .append("         PART_DAT_COL_ID, ")
            .append("         PART_NO, ")
            .append("         PART_CHG, ")
            .append("         ?, ")
            .append("         " + getTimestampFunction() + ", ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         ? ")
            .append("    FROM SFWID_OPER_ITEMS ")
            .append("   WHERE ORDER_ID = ? ")
            .append("     AND OPER_KEY = ? ")
            .append("     AND STEP_KEY = ? ")
            .append("     AND REF_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(lotId);
        parameters.addParameter(serialId);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(operationIteration);
        parameters.addParameter(operationExecutionCount);
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(referenceId);

        insert(insertSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public void insertSerialOperationTool(final String orderId, final Number operationKey, final Number stepKey,
        final String lotId, final String serialId, final String userName, final Number operationIteration,
        final Number operationExecutionCount, final String referenceId)
    {
        // Creates one serial tool row for each tool with referenceId at operationKey and stepKey.
        // TOOL_NO and TOOL_CHG fill both the assigned and the planned columns, and QTY becomes the
        // assigned quantity.
        StringBuffer insertSql = new StringBuffer()
            .append("  INSERT INTO SFWID_SERIAL_OPER_TOOL ")
            .append("  (ORDER_ID, ")
            .append("   OPER_KEY, ")
            .append("   STEP_KEY, ")
            .append("   LOT_ID, ")
            .append("   SERIAL_ID, ")
            .append("   ASGND_TOOL_ID, ")
            .append("   ASGND_TOOL_NO, ")
            .append("   ASGND_TOOL_CHG, ")
            .append("   PLND_TOOL_NO, ")
            .append("   PLND_TOOL_CHG, ")
            .append("   ASGND_TOOL_QTY, ")
            .append("   UPDT_USERID, ")
            .append("   TIME_STAMP, ")
            .append("   LAST_ACTION, ")
            .append("   OPER_ITERATION, ")
            .append("   OPER_EXE_COUNT ) ")
            .append("  SELECT ?, ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         ?, ")
            .append("    TOOL_ID, ")
            .append("   \tTOOL_NO, ")
            .append("   \tTOOL_CHG, ")
            .append("   \tTOOL_NO, ")
            .append("   \tTOOL_CHG, ")
            .append("   \tQTY, ")
            .append("         ?, ")
            .append("         " + getTimestampFunction() + ", ")
            .append("         ?, ")
            .append("         ?, ")
            .append("         ? ")
            .append("    FROM SFWID_OPER_TOOL ")
            .append("   WHERE ORDER_ID = ? ")
            .append("     AND OPER_KEY = ? ")
            .append("     AND STEP_KEY = ? ")
            .append("     AND REF_ID = ? ");

        // Binding order matches insertSerialOperationItem: five select-list values, user,
        // "INSERTED", iteration and count, then the four WHERE values on the target step.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(lotId);
        parameters.addParameter(serialId);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(operationIteration);
        parameters.addParameter(operationExecutionCount);
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(referenceId);

        insert(insertSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateDiscrepancyItemRejectedQty(final String discrepancyId, final Number discrepancyLineNumber,
        final Number quantity)
    {
        StringBuffer updateSql = new StringBuffer();
        // Adds quantity to the line's rejected quantity. The CASE treats a null REJECTED_QTY as
        // zero, so for example null plus 3 gives 3, and 5 plus 3 gives 8, instead of null.
        updateSql.append("UPDATE ")
            .append("    SFQA_DISC_ITEM ")
            .append("SET ")
            .append("    REJECTED_QTY = ( CASE WHEN REJECTED_QTY IS NULL THEN ? ELSE REJECTED_QTY END ) + ? ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        // Binds Integer zero as the start value for a line that has no rejected quantity yet.
        parameters.addParameter(NumberUtils.INTEGER_ZERO);
        parameters.addParameter(quantity);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public void insertItemSupplierData(final String actionType, final Number quantity, final String userName,
        final String discrepancyId, final Number discrepancyLineNumber, final String inspectionOrderId)
    {

        // Records a supplier action for the item of an inspection order with an INSERT ... SELECT.
        // ITEM_ID and the responsible location, as the supplier code, come from that inspection
        // order. If no inspection order matches, no row is inserted.
        StringBuffer insertSql = new StringBuffer();
        insertSql.append("INSERT INTO SFSQA_ITEM_SUPPLIER_DATA( ")
            .append("    ITEM_ID, ")
            .append("    SUPPLIER_CODE, ")
            .append("    TIME_STAMP, ")
            .append("    ACTION_TYPE, ")
            .append("    QTY, ")
            .append("    UPDT_USERID, ")
            .append("    DISC_ID, ")
            .append("    DISC_LINE_NO, ")
            .append("    ASSOCIATED_INSP_ORDER_ID) ")
            .append(" SELECT ")
            .append("    ITEM_ID, ")
            .append("    RESP_LOCATION_ID, ")
            .append("  " + getTimestampFunction() + ", ")
            .append("    ?, ")
            .append("    CASE WHEN ? IS NULL THEN INSP_ORDER_QTY ELSE ? END, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?  ")
            .append("FROM  ")
            .append("    SFSQA_INSP_ORDER_DESC ")
            .append("WHERE ")
            .append("    INSP_ORDER_ID = ? ");
        // quantity is bound twice for the CASE, so a null quantity falls back to the order's
        // INSP_ORDER_QTY. inspectionOrderId is bound twice as well: once as the stored associated
        // order and once in the WHERE clause.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(actionType);
        parameters.addParameter(quantity);
        parameters.addParameter(quantity);
        parameters.addParameter(userName);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionOrderId);

        insert(insertSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public boolean selectDiscItemSerialExists(final String unitId, final String respSupplierCode)
    {
        // Reports whether a unit already sits on a dispositioned discrepancy line charged to the
        // supplier whose disposition type has REJECT_FLAG "Y". The LEFT OUTER JOIN keeps lines
        // that have no inspection step, whose CHECKLIST_FLAG is then null.
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("    EXISTS (")
            .append("    \t SELECT ")
            .append("        \t ? ")
            .append("    \t FROM ")
            .append("    \t\t SFQA_DISC_ITEM_SERIAL A, ")
            .append("    \t\t SFQA_DISP_TYPE_DEF B, ")
            .append("    \t\t SFQA_DISC_ITEM C LEFT OUTER JOIN ")
            .append("    \t\t SFSQA_INSP_ORDER_INSP_STEPS G ON  C.INSP_ORDER_ID = G.INSP_ORDER_ID AND ")
            .append("    \t\t  \t\t\t\t\t\t\t\t   C.INSP_STEP_ID = G.INSP_STEP_ID ")
            .append("\t\t WHERE ")
            .append("    \t\t A.UNIT_ID = ? AND ")
            .append("           C.DISC_LINE_STATUS = ? AND ")
            .append("           C.RESP_LOCATION_ID = ? AND ")
            .append("    \t\t A.DISC_ID = C.DISC_ID AND ")
            .append("           A.DISC_LINE_NO = C.DISC_LINE_NO AND ")
            .append("    \t\t C.DISP_TYPE = B.DISP_TYPE AND ")
            .append("    \t\t C.DISC_TYPE = B.DISC_TYPE AND ")
            .append("           B.REJECT_FLAG = ? AND ")
            .append("           COALESCE(G.CHECKLIST_FLAG,?) = ? ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(unitId);
        parameters.addParameter("Dispositioned".toUpperCase());
        parameters.addParameter(respSupplierCode);
        parameters.addParameter("Y");
        // The two "N" values drive COALESCE(G.CHECKLIST_FLAG, 'N') = 'N'. Lines with no step, or
        // with a step flagged "N", count; only steps flagged other than "N" are excluded.
        parameters.addParameter("N");
        parameters.addParameter("N");

        return queryForList(selectSql.toString(), parameters).size() > 0;
    }

    /** {@inheritDoc} */
    @Override
    public Map selectSupplierCode(final String inspectionOrderId)
    {
        // Reads item, supplier id and supplier code of an inspection order from the
        // SFSQA_INSP_ORDER_DESC_V view as one row.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ITEM_ID,")
            .append("    SUPPLIER_ID, ")
            .append("    SUPPLIER_CODE ")
            .append("FROM  ")
            .append("    SFSQA_INSP_ORDER_DESC_V ")
            .append("WHERE ")
            .append("    INSP_ORDER_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);

        return queryForMap(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public Map selectSupplierInfo(final String supplierId)
    {
        // Reads status, location type and the auto-status marker of one supplier by SUPPLIER_ID.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    STATUS, ")
            .append("    LOCATION_TYPE, ")
            .append("    AUTO_STATUS_UPDATED ")
            .append("FROM  ")
            .append("    SFSQA_SUPPLIER ")
            .append("WHERE ")
            .append("    SUPPLIER_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(supplierId);

        return queryForMap(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateSupplier(final String status, final String autoStatusUpdated, final String userName,
        final String supplierId)
    {
        // Writes the supplier's status and auto-status marker to SFFND_WORK_LOC_DEF, matching
        // supplierId against LOCATION_ID. It is not written to SFSQA_SUPPLIER, which
        // selectSupplierInfo reads.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFFND_WORK_LOC_DEF ")
            .append("SET ")
            .append("    STATUS = ?, ")
            .append("    AUTO_STATUS_UPDATED = ?, ")
            .append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE ")
            .append("    LOCATION_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(autoStatusUpdated);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(supplierId);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Check for empty text string.
     * @param discrepancyId - the discrepancy ID
     * @param discrepancyLineNumber - the discrepancy line number
     * @param textType - the text type
     * @return true/false based on text value
     */
    public boolean isTextPopulated(final String discrepancyId, final Number discrepancyLineNumber, final String textType)
    {
        // Tests whether a discrepancy line has text of the given type that is non-null and longer
        // than zero. The length check uses the schema-prefixed SFDB_LENGTH_CLOB function, so an
        // empty CLOB counts as not populated.
        StringBuffer select = new StringBuffer()
            .append("SELECT ? ")
            .append("FROM \tSFQA_DISC_ITEM_TEXT ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? AND ")
            .append("    TEXT_TYPE = ? AND ")
            .append("    TEXT IS NOT NULL AND "
                + getSchemaPrefix() + "SFDB_LENGTH_CLOB(TEXT) > 0 ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(textType);

        // The bound "X" is only a marker. Any returned row means populated text exists, and no row
        // gives false.
        return queryForList(select.toString(), parameters).size() > 0;
    }

    /** {@inheritDoc} */
    @Override
    public int deleteItemSupplierData(final String inspectionOrderId, final String actionType)
    {
        // Removes the supplier data rows of one action type that are tied to an inspection order
        // and returns the count removed.
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFSQA_ITEM_SUPPLIER_DATA ")
            .append("WHERE ")
            .append("    ASSOCIATED_INSP_ORDER_ID = ? AND ")
            .append("    ACTION_TYPE = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(actionType);

        return delete(deleteSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public Map selectOperationFlags(final String orderId, final Number operationKey, final Number stepKey)
    {
        // Reads orientation, cross-order and must-issue-parts flags of one operation step. The
        // first two are the values the updateOperation* methods take as orientationFlag and
        // crossOrderFlag.
        StringBuffer select = new StringBuffer()
            .append("SELECT ")
            .append("    ORIENTATION_FLAG, ")
            .append("    CROSS_ORDER_FLAG, ")
            .append("    MUST_ISSUE_PARTS_FLAG ")
            .append("FROM ")
            .append("    SFWID_OPER_DESC ")
            .append("WHERE  ")
            .append("    ORDER_ID = ? AND ")
            .append("    OPER_KEY = ? AND ")
            .append("    STEP_KEY = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);

        return queryForMap(select.toString(), params);
    }

    /** {@inheritDoc} */
    @Override
    public boolean selectIsDispositionTypeProtected(final String dispositionType, final String discrepancyType)
    {
        // Reports whether a disposition type within a discrepancy type is reserved, meaning its
        // RESERVED_FLAG is exactly "Y". An unknown type gives false.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("    EXISTS ( ")
            .append("    \tSELECT ")
            .append("        \t? ")
            .append("    \tFROM ")
            .append("    \t\tSFQA_DISP_TYPE_DEF ")
            .append("\t\tWHERE ")
            .append("\t\t    DISP_TYPE = ? AND ")
            .append("\t\t    DISC_TYPE = ? AND ")
            .append("    \t\tRESERVED_FLAG = ? ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(dispositionType);
        parameters.addParameter(discrepancyType);
        parameters.addParameter("Y");

        List dispositionTypeList = queryForList(selectSql.toString(), parameters);
        return dispositionTypeList.size() > 0;
    }

    /** {@inheritDoc} */
    @Override
    public int updateInspOrderUnitStatus(final String status, final String userName, final String itemId,
        final String unitIdList, final String inspectionOrderId, final String calledFrom)
    {
        // Stamps the inspection order's last activity before the unit update, and only when an id
        // is given. A null or empty id skips the stamp, and the update still runs across orders.
        if (StringUtils.isNotEmpty(inspectionOrderId))
        {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }

        // The UNIT_ID condition built by dynamicInWhereClause from unitIdList is inlined into the
        // text and adds no values to the holder. Only units outside SPLIT, STOP and CANCEL whose
        // inspection order is neither CANCEL nor CLOSE are changed.
        String updateSql = new StringBuilder().append("UPDATE ").append("  SFSQA_INSP_ORDER_UNITS ").append(" SET ")
            .append("  STATUS = ?, ").append("  UPDT_USERID = ?, ").append("  TIME_STAMP = ")
            .append(getTimestampFunction()).append("").append(" WHERE ").append("  ITEM_ID = ? AND ")
            .append(SoluminaUtils.dynamicInWhereClause(unitIdList, "UNIT_ID"))
            .append("  AND STATUS NOT IN (?, ?, ?) ").append("  AND EXISTS (SELECT ? ")
            .append(" FROM SFSQA_INSP_ORDER_DESC A ").append("  WHERE ")
            .append("   A.INSP_ORDER_ID = SFSQA_INSP_ORDER_UNITS.INSP_ORDER_ID ")
            .append("   AND A.STATUS NOT IN (?, ?)) ").toString();

        // The order filter is appended only for a "Return" status, matched case-insensitively,
        // when the call does not come from "MFG_INSP_ORDER_LINKED". In that case a unit is changed
        // only within the given inspection order.
        if (!SoluminaUtils.stringEquals(calledFrom, "MFG_INSP_ORDER_LINKED")
            && StringUtils.equalsIgnoreCase(status, "Return"))
        {
            updateSql += "  AND INSP_ORDER_ID = ? ";
        }

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter(itemId);
        // upperCase turns "Split" into "SPLIT", so the three excluded unit statuses are SPLIT,
        // STOP and CANCEL in upper case.
        parameters.addParameter(StringUtils.upperCase("Split"));
        parameters.addParameter(StringUtils.upperCase("STOP"));
        parameters.addParameter(StringUtils.upperCase("CANCEL"));
        parameters.addParameter("X");
        parameters.addParameter("CANCEL");
        parameters.addParameter("CLOSE");

        // This test repeats the one that added the extra placeholder. Both must stay identical, or
        // the number of values would stop matching the number of ?.
        if (!SoluminaUtils.stringEquals(calledFrom, "MFG_INSP_ORDER_LINKED")
            && StringUtils.equalsIgnoreCase(status, "Return"))
        {
            parameters.addParameter(inspectionOrderId);
        }

        return update(updateSql, parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateInspOrderUnitListStatus(final String statusToSet, final String userName, final String itemId,
        final String unitIdList, final String statusToUpdate)
    {
        // First finds the distinct inspection orders whose units on the list for the item still
        // have statusToUpdate, so each of them can be stamped. This must happen before the update:
        // once the units move to statusToSet, they no longer match this query.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT  DISTINCT ")
            .append("    INSP_ORDER_ID ")
            .append("FROM  ")
            .append("    SFSQA_INSP_ORDER_UNITS  ")
            .append("WHERE ")
            .append("   ITEM_ID = ? AND ")
            .append(SoluminaUtils.dynamicInWhereClause(unitIdList, "UNIT_ID"))
            .append("   AND STATUS = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(itemId);
        params.addParameter(statusToUpdate);
        List inspOrderIdList = queryForList(selectSql.toString(), params);
        Iterator inspOrderIdListIterator = inspOrderIdList.listIterator();
        // Every distinct inspection order found gets its last-activity time refreshed once.
        while (inspOrderIdListIterator.hasNext())
        {
            Map inspectionOrderIdMap = (Map) inspOrderIdListIterator.next();
            String inspectionOrderId = (String) inspectionOrderIdMap.get("INSP_ORDER_ID");
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }

        // Changes every listed unit of the item that is in statusToUpdate to statusToSet and
        // stamps user and time. The count of changed units is returned.
        StringBuffer updateSql = new StringBuffer();
        updateSql.append("UPDATE ")
            .append("   SFSQA_INSP_ORDER_UNITS ")
            .append("SET ")
            .append("   STATUS = ?, ")
            .append("   UPDT_USERID = ?, ")
            .append("   TIME_STAMP = " + getTimestampFunction())
            .append("WHERE ")
            .append("   ITEM_ID = ? AND ")
            .append(SoluminaUtils.dynamicInWhereClause(unitIdList, "UNIT_ID"))
            .append("   AND STATUS = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(statusToSet);
        parameters.addParameter(userName);
        parameters.addParameter(itemId);
        parameters.addParameter(statusToUpdate);
        return update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public void insertItemSupplierData(final String itemId, final String supplierId, final String actionType,
        final Number quantity, final String discId, final Number discLineNumber, final String associatedOrderId,
        final String associatedInspOrderId, final String userName)
    {
        // Inserts one supplier data row from explicit values, unlike the other overload, which
        // copies item and supplier from an inspection order. Here both an associated order id and
        // an associated inspection order id can be stored.
        StringBuffer insertSql = new StringBuffer();
        insertSql.append("INSERT INTO SFSQA_ITEM_SUPPLIER_DATA( ")
            .append("    ITEM_ID, ")
            .append("    SUPPLIER_CODE, ")
            .append("    TIME_STAMP, ")
            .append("    ACTION_TYPE, ")
            .append("    QTY, ")
            .append("    UPDT_USERID, ")
            .append("    DISC_ID, ")
            .append("    DISC_LINE_NO, ")
            .append("    ASSOCIATED_ORDER_ID, ")
            .append("    ASSOCIATED_INSP_ORDER_ID) ")
            .append("VALUES( ")
            .append("    ?, ")
            .append("    ?, ")
            .append("  " + getTimestampFunction() + ", ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ? )");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);
        parameters.addParameter(supplierId);
        parameters.addParameter(actionType);
        parameters.addParameter(quantity);
        parameters.addParameter(userName);
        parameters.addParameter(discId);
        parameters.addParameter(discLineNumber);
        parameters.addParameter(associatedOrderId);
        parameters.addParameter(associatedInspOrderId);

        insert(insertSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public List selectOpenDiscrepanciesForOrder(String orderId)
    {
        // Lists the discrepancy lines of an order that are still open, meaning their status is not
        // DISPOSITIONED, CANCEL or IMPLEMENTED. Each comes back with its disposition order and
        // alteration ids.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    A.DISC_ID, ")
            .append("    A.DISC_LINE_NO, ")
            .append("    A.DISP_ORDER_ID, ")
            .append("    A.ALT_ID ")
            .append("FROM  ")
            .append("    SFQA_DISC_ITEM A ")
            .append("WHERE ")
            .append("    A.ORDER_ID = ? AND ")
            .append("    A.DISC_LINE_STATUS NOT IN ( ?, ?, ? ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(StringUtils.upperCase("Dispositioned"));
        parameters.addParameter("CANCEL");
        parameters.addParameter("IMPLEMENTED");

        return queryForList(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public boolean selectDocumentTypeExists(final String documentType, final String documentSubType,
        final String instructionType)
    {
        // Reports whether a document type definition exists with the exact type, sub-type and
        // instructions type given. This uses the same EXISTS probe pattern as the other existence
        // checks.
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("    EXISTS (")
            .append("    \t SELECT ")
            .append("        \t ? ")
            .append("    \t FROM ")
            .append("    \t\t SFFND_DOC_TYPE_DEF A ")
            .append("\t\t WHERE ")
            .append("    \t\t A.DOC_TYPE = ? AND ")
            .append("           A.DOC_SUB_TYPE = ? AND ")
            .append("           A.INSTRUCTIONS_TYPE = ? )");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(documentType);
        parameters.addParameter(documentSubType);
        parameters.addParameter(instructionType);

        return queryForList(selectSql.toString(), parameters).size() > 0;
    }

    /**
     * Sets the solumina sequence.
     * @param solumina - the new solumina sequence.
     */
    public void setSoluminaSequence(final DataFieldMaxValueIncrementer solumina)
    {
        // Stores the incrementer that selectNextDispositionSequence draws from. This must be set
        // before that method is called.
        this.soluminaSequence = solumina;
    }

    /**
     * Adds obsoleteQuantity to the inspection order counter chosen by status: "SCRAP" gives
     * SCRAP_QTY, "RETURN" gives RETURN_QTY, "REPLACE" gives REPLACE_QTY. The match is exact and
     * case-sensitive, so callers pass one of these upper-case values. For example SCRAP_QTY 4 plus
     * 2 gives 6. If the counter is null, the SQL sum stays null.
     */
    @Override
    public int increaseInspOrderObsoleteQuantity (final Number obsoleteQuantity, final String status,
        final String userName, final String itemId, final String inspectionOrderId)
    {
        StringBuffer updateSql = new StringBuffer();
        updateSql.append("UPDATE ")
            .append("   SFSQA_INSP_ORDER_DESC ")
            .append("SET ");
        if (StringUtils.equals(status, "SCRAP"))
        {
            updateSql.append("   SCRAP_QTY = SCRAP_QTY + ?, ");
        }
        else if (StringUtils.equals(status, "Return".toUpperCase()))
        {
            updateSql.append("   RETURN_QTY = RETURN_QTY + ?, ");
        }
        else if (StringUtils.equals(status, "REPLACE".toUpperCase()))
        {
            updateSql.append("   REPLACE_QTY = REPLACE_QTY + ?, ");
        }

        updateSql.append("   UPDT_USERID = ?, ")
        .append("   LAST_ACTION = ?, ")
        .append("   TIME_STAMP = " + getTimestampFunction())
        .append("WHERE ")
        .append("   ITEM_ID = ? AND ")
        .append("  INSP_ORDER_ID = ?  ");

        // The quantity is bound first because the chosen counter line is the first placeholder in
        // the SET list.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(obsoleteQuantity);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionOrderId);


        return update(updateSql.toString(), parameters);
    }

    /**
     * Subtracts obsoleteQuantity from the counter chosen by status. Compared with the increase, it
     * also accepts "STOP" for STOP_QTY and "CANCEL" for CANCEL_QTY. For example RETURN_QTY 5 minus
     * 2 gives 3; nothing stops the result from going below zero.
     */
    @Override
    public int decreaseInspOrderObsoleteQuantity (final Number obsoleteQuantity, final String status, final String userName,
        final String itemId, final String inspectionOrderId)
    {

        StringBuffer updateSql = new StringBuffer();
        updateSql.append("UPDATE ")
            .append("   SFSQA_INSP_ORDER_DESC ")
            .append("SET ");
        if (StringUtils.equals(status, "SCRAP"))
        {
            updateSql.append("   SCRAP_QTY = SCRAP_QTY - ?, ");
        }
        else if (StringUtils.equals(status, "Return".toUpperCase()))
        {
            updateSql.append("   RETURN_QTY = RETURN_QTY - ?, ");
        }
        else if (StringUtils.equals(status, "REPLACE".toUpperCase()))
        {
            updateSql.append("   REPLACE_QTY = REPLACE_QTY - ?, ");
        }
        else if (StringUtils.equals(status, "STOP".toUpperCase()))
        {
            updateSql.append("   STOP_QTY = STOP_QTY - ?, ");
        }
        else if (StringUtils.equals(status, "CANCEL"))
        {
            updateSql.append("   CANCEL_QTY = CANCEL_QTY - ?, ");
        }

        updateSql.append("   UPDT_USERID = ?, ")
        .append("   LAST_ACTION = ?, ")
        .append("   TIME_STAMP = " + getTimestampFunction())
        .append("WHERE ")
        .append("   ITEM_ID = ? AND ")
        .append("  INSP_ORDER_ID = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(obsoleteQuantity);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionOrderId);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Lowers COMPLETE_QTY of the inspection order for the item by completeQuantity and stamps
     * user, "UPDATED" and time. For example 10 minus 4 gives 6.
     */
    @Override
    public int decreaseInspOrderCompleteQuantity (final Number completeQuantity, final String userName, final String itemId,
        final String inspectionOrderId)
    {

        StringBuffer updateSql = new StringBuffer();
        updateSql.append("UPDATE ")
            .append("   SFSQA_INSP_ORDER_DESC ")
            .append("SET ")
            .append("   COMPLETE_QTY = COMPLETE_QTY - ?, ")
            .append("   UPDT_USERID = ?, ")
            .append("   LAST_ACTION = ?, ")
            .append("   TIME_STAMP = " + getTimestampFunction())
            .append("WHERE ")
            .append("   ITEM_ID = ? AND ")
            .append("  INSP_ORDER_ID = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(completeQuantity);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionOrderId);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Raises COMPLETE_QTY of the inspection order for the item by completeQuantity. It is the
     * mirror of decreaseInspOrderCompleteQuantity, with the same bindings.
     */
    @Override
    public int increaseInspOrderCompleteQuantity (final Number completeQuantity, final String userName, final String itemId,
        final String inspectionOrderId)
    {

        StringBuffer updateSql = new StringBuffer();
        updateSql.append("UPDATE ")
            .append("   SFSQA_INSP_ORDER_DESC ")
            .append("SET ")
            .append("   COMPLETE_QTY = COMPLETE_QTY + ?, ")
            .append("   UPDT_USERID = ?, ")
            .append("   LAST_ACTION = ?, ")
            .append("   TIME_STAMP = " + getTimestampFunction())
            .append("WHERE ")
            .append("   ITEM_ID = ? AND ")
            .append("  INSP_ORDER_ID = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(completeQuantity);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionOrderId);

        return update(updateSql.toString(), parameters);
    }

    @Override
    public List selectInspOrderComponentUnits(final String inspectionOrderId, final String itemId,
        final String componentItemId, final String discrepancyId, final Number discrepancyLineNumber)
    {
        // Returns one "X" row for each component unit of the inspection order item and component
        // item that is not yet recorded as a component serial on the discrepancy line. The list
        // size is therefore the number of such units still unassigned. The join to SFQA_DISC_ITEM
        // also requires the line to belong to that inspection order and item.
        StringBuffer selectSql = new StringBuffer()
            .append(" SELECT ")
            .append("     ? ")
            .append(" FROM ")
            .append("     SFSQA_INSP_ORDER_COMP_UNITS A, ")
            .append("     SFQA_DISC_ITEM C ")
            .append(" WHERE ")
            .append("     A.INSP_ORDER_ID = ? AND ")
            .append("     A.ITEM_ID = ? AND ")
            .append("     A.COMP_ITEM_ID = ? AND ")
            .append("     C.DISC_ID = ? AND ")
            .append("     C.DISC_LINE_NO = ? AND ")
            .append("     A.INSP_ORDER_ID = C.INSP_ORDER_ID AND ")
            .append("     A.ITEM_ID = C.ITEM_ID AND ")
            .append("     A.COMP_UNIT_ID NOT IN ( ")
            .append("         SELECT ")
            .append("             COMP_UNIT_ID ")
            .append("         FROM ")
            .append("             SFQA_DISC_COMPONENT_SERIAL D ")
            .append("         WHERE ")
            .append("             D.DISC_ID = C.DISC_ID AND ")
            .append("             D.DISC_LINE_NO = C.DISC_LINE_NO AND ")
            .append("             D.ITEM_ID = A.COMP_ITEM_ID AND ")
            .append("             D.UNIT_ID = A.UNIT_ID ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(componentItemId);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        return queryForList(selectSql.toString(), parameters);
    }

    /* (non-Javadoc)
     * @see
     * com.alvotor.solumina.sfqa.dao.IDispositionDao#updateAlterationDescription(java.lang.String, java.lang.String,
     * java.lang.String) */
    @Override
    public int updateAlterationDescription(final String alterationType, final String alterationReason, final String alterationId)
    {
        // Sets both ALTER_TYPE and ALT_REASON of an alteration. The two-argument overload changes
        // the type only.
        String updateSql = new StringBuilder("UPDATE ")
            .append("    SFWID_ALTERATION_DESC ")
            .append("SET  ")
            .append("    ALTER_TYPE = ?, ")
            .append("    ALT_REASON = ? ")
            .append("WHERE ")
            .append("    ALT_ID = ? ")
            .toString();

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alterationType);
        parameters.addParameter(alterationReason);
        parameters.addParameter(alterationId);

        return update(updateSql, parameters);
    }

    /* (non-Javadoc)
     * @see
     * com.alvotor.solumina.sfqa.dao.IDispositionDao#removeWorkFlowLinkFromDispositionType(java.lang.String,
     * java.lang.String) */
    @Override
    public int removeWorkFlowLinkFromDispositionType(String discrepancyType, String workFlow)
    {
        // Clears the workflow link from every disposition type of one discrepancy type that points
        // at workFlow, and returns how many types were unlinked.
        StringBuilder update = new StringBuilder()
            .append("UPDATE ")
            .append("    SFQA_DISP_TYPE_DEF ")
            .append("SET ")
            .append("    DI_WORKFLOW = NULL ,")
            .append("    UPDT_USERID = ?, ")
            .append("    LAST_ACTION = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + " ")
            .append("WHERE ")
            .append("       DI_WORKFLOW = ? ")
            .append(" AND   DISC_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        // The user name comes from ContextUtil at call time, not from an argument, so the stamp
        // records the user who runs the call.
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("UPDATED");
        parameters.addParameter(workFlow);
        parameters.addParameter(discrepancyType);

        return update(update.toString(), parameters);

    }

    /* (non-Javadoc)
     * @see
     * com.alvotor.solumina.sfqa.dao.IDispositionDao#selectDispositionTypeInformation(java.lang.String, java.lang.String)
     */
    @Override
    public Map selectDispositionTypeInformation(String dispositionType, String discrepancyType)
    {
        // Reads the full definition row of one disposition type within a discrepancy type. This
        // includes the reserved flag, SQA action type and inspection order type, which the insert
        // and update methods do not write.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    DISP_TYPE, ")
            .append("    UPDT_USERID, ")
            .append("    TIME_STAMP, ")
            .append("    LAST_ACTION, ")
            .append("    OBSOLETE_RECORD_FLAG, ")
            .append("    REJECT_FLAG, ")
            .append("    SCRAP_FLAG, ")
            .append("    DISP_INSTR_FLAG, ")
            .append("    DISP_DESC, ")
            .append("    DISC_TYPE, ")
            .append("    SQA_ACTION_TYPE, ")
            .append("    INSP_ORDER_TYPE, ")
            .append("    RESERVED_FLAG, ")
            .append("    IS_VISIBLE, ")
            .append("    RETURN_TO_VENDOR, ")
            .append("    RETURN_TO_INVENTORY_FLAG, ")
            .append("    DI_WORKFLOW, ")
            .append("    ENABLE_VERIFY_REWORK_HOLD ")
            .append("FROM  ")
            .append("    SFQA_DISP_TYPE_DEF ")
            .append("WHERE ")
            .append("    DISP_TYPE = ? AND ")
            .append("    DISC_TYPE = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(dispositionType);
        parameters.addParameter(discrepancyType);

        return queryForMap(selectSql.toString(), parameters);
    }

    /* (non-Javadoc)
     * @see
     * com.alvotor.solumina.sfqa.dao.IDispositionDao#selectDispositionTypes(java.lang.String,
     * java.lang.String) */
    @Override
    public List<Map<Object, String>> selectDispositionTypes(final String documentType, final String workFlow)
    {
        // Lists the disposition types linked to workFlow whose discrepancy type is a sub-type of
        // documentType. Sub-types whose instructions type is "AUDIT" are skipped, and so are those
        // with a null instructions type, because <> NULL is never true.
        StringBuilder selectSql = new StringBuilder()
            .append("SELECT  DISP_TYPE ")
            .append("FROM ")
            .append("    SFQA_DISP_TYPE_DEF ")
            .append(" WHERE ")
            .append("    DISC_TYPE IN " )
            .append("    (SELECT DISTINCT DOC_SUB_TYPE ")
            .append("FROM ")
            .append("    SFFND_DOC_TYPE_DEF ")
            .append(" WHERE ")
            .append(" DOC_TYPE = ? ")
            .append("    AND INSTRUCTIONS_TYPE <> ?) AND")
            .append("       DI_WORKFLOW = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(documentType);
        parameters.addParameter(StringUtils.upperCase("Audit"));
        parameters.addParameter(workFlow);
        return queryForList(selectSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateFinalDispositionAction(final String discId, final Number discrepancyLineNumber,
        final String finalDispType, final String finalDispDocType, final String finalDispDocNo, final String finalDispDocRev)
    {
        // Records the final disposition of one discrepancy line: its type and the document type,
        // number and revision behind it, all four written together.
        StringBuilder updateSql = new StringBuilder()
            .append("UPDATE ")
            .append("    SFQA_DISC_ITEM ")
            .append("SET  ")
            .append("    FINAL_DISP_TYPE = ?, ")
            .append("    FINAL_DISP_DOC_TYPE = ?, ")
            .append("    FINAL_DISP_DOC_NO = ?, ")
            .append("    FINAL_DISP_DOC_REV = ? ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(finalDispType);
        parameters.addParameter(finalDispDocType);
        parameters.addParameter(finalDispDocNo);
        parameters.addParameter(finalDispDocRev);
        parameters.addParameter(discId);
        parameters.addParameter(discrepancyLineNumber);

        return update(updateSql.toString(), parameters);
    }
}
