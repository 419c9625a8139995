/*
 * Reads and changes item (part) records and the rows that refer to them: plans, work orders,
 * discrepancies, holds, bills of material and alternate-part cross references. Most methods build
 * SQL in a StringBuffer or String, add values to a ParameterHolder in exactly the order of the ?
 * placeholders, and pass both to one of the inherited queryForInt, queryForList, queryForMap,
 * queryForString, insert, update or delete helpers. Many existence checks share one shape: the
 * constant "X" is bound as the select list of an outer query built on getDualTable() and of an
 * EXISTS subquery, so a non-empty result list means at least one matching row. Single-value
 * lookups take the first row of a list and return null when there is none. The class keeps no
 * fields; the user name comes from ContextUtil in two updates, and timestamp SQL comes from
 * getTimestampFunction().
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IItemDao;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;

/**
 * Contains data lookup specific to Items.
 * 
 */

public class ItemDaoImpl extends JdbcDaoSupport implements IItemDao {

    /**
     * Counts master rows for the exact part number and change whose STANDARD_PART_FLAG is "Y", and
     * reports true for any count above zero. For example, one matching row gives a count of 1 and
     * returns true; a part that exists only with the flag "N", or does not exist at all, gives 0
     * and returns false.
     */
    @Override
    public boolean isStandardPart(String partNumber, String partChange) {

        StringBuffer selectSQL = new StringBuffer()
                .append("SELECT ")
                .append("    COUNT (*) ")
                .append("FROM ")
                .append("    SFPL_ITEM_DESC_MASTER_ALL ")
                .append("WHERE ")
                .append("    PART_NO = ? ")
                .append("AND ")
                .append("    PART_CHG = ? ")
                .append("AND ")
                .append("    STANDARD_PART_FLAG = ? ");

        // The three values are bound in the same order as the three placeholders: part number,
        // part change, then the literal "Y" compared against STANDARD_PART_FLAG.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(partNumber);
        params.addParameter(partChange);
        params.addParameter("Y");

        // Query row count
        int rowCount = queryForInt(selectSQL.toString(), params);

        // Duplicate rows for the same part and change do not change the answer, since only a count
        // greater than zero matters.
        return (rowCount > 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean selectIsStandardPart(String itemId) {

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("   ? ")
                .append(getDualTable()).append("WHERE EXISTS( ")
                .append("   SELECT ").append("       ? ").append("   FROM ")
                .append("       SFPL_ITEM_DESC_MASTER_ALL ").append("   WHERE ")
                .append("       ITEM_ID = ? AND ").append("       STANDARD_PART_FLAG = ? ) ");

        // The first two "X" values fill the select lists of the outer query and the EXISTS
        // subquery; the outer query yields a row only when some master row has this ITEM_ID and
        // flag "Y", so the list size alone decides the result.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(itemId);
        parameters.addParameter("Y");

        List standardPartFlagList = queryForList(selectSql.toString(), parameters);

        return standardPartFlagList.size() > 0;
    }

    /**
     * Looks up the obsolete flag of the part number and change among master rows whose PART_FLAG
     * is "Y". The CASE expression turns a NULL flag into the bound "N", so a row that exists
     * always reports a value; null is returned only when no row matches or the value read is not a
     * String.
     */
    @Override
    public String getObsoleteFlag(String partNumber, String partChange) {

        String returnValue = null;

        StringBuffer selectSQL = new StringBuffer()
                .append("SELECT ")
                .append(" CASE ")
                .append(" \t\tWHEN OBSOLETE_RECORD_FLAG IS NULL THEN ? ")
                .append(" \t\tELSE OBSOLETE_RECORD_FLAG ")
                .append("  END AS OBSOLETE_RECORD_FLAG ")
                .append("FROM ")
                .append("    SFPL_ITEM_DESC_MASTER ")
                .append("WHERE ")
                .append("    PART_NO = ? ")
                .append("AND ")
                .append("    PART_CHG = ? ")
                .append("AND ")
                .append("\t PART_FLAG = ? ");

        // The "N" is bound first because the CASE placeholder comes before the WHERE placeholders
        // in the SQL text; reordering these calls would compare PART_NO against "N" and silently
        // return nothing.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("N");
        params.addParameter(partNumber);
        params.addParameter(partChange);
        params.addParameter("Y");

        // Query
        List list = queryForList(selectSQL.toString(), params);
        Iterator iter = list.listIterator();
        // When several rows match, only the first one the list yields is used; the query has no
        // ORDER BY, so which row that is depends on the database.
        if (iter.hasNext()) {
            ListOrderedMap row = (ListOrderedMap) iter.next();
            Object object = row.get("OBSOLETE_RECORD_FLAG");
            
            // The instanceof check keeps returnValue at null rather than throwing a
            // ClassCastException if the driver hands back some other type for the column.
            if(object instanceof String) {
                returnValue = (String) object;
            }
        }

        return returnValue;
    }

    /**
     * Fetches the whole part-information row for the item and returns only its PART_NO value; it
     * relies on selectPartInformation returning a map, so its behaviour for an unknown item is
     * whatever queryForMap does in that case.
     */
    @Override
    public String selectPartNumber(String itemId) {
        Map row = selectPartInformation(itemId);
        return (String) row.get("PART_NO");
    }

    /**
     * Reads the descriptive and classification columns of one item from the master table by
     * ITEM_ID and returns them as a single column-name-to-value map through queryForMap.
     */
    @Override
    public Map selectPartInformation(String itemId) {

        StringBuffer select = new StringBuffer().append("SELECT ").append("    PART_NO, ")
                .append("    PART_CHG, ").append("    ITEM_TYPE, ")
                .append("    ITEM_SUBTYPE, ").append("    SECURITY_GROUP, ")
                .append("    COMMODITY_JURISDICTION, ")
                .append("    COMMODITY_CLASSIFICATION, ")
                .append("    EXTERNAL_PLM_NO, ").append("    SECURITY_GROUP ")
                .append("FROM ").append("    SFPL_ITEM_DESC_MASTER ").append("WHERE ")
                .append("    ITEM_ID = ? ");

        // A single placeholder, so the item id is the only bound value.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(itemId);

        // Query
        return queryForMap(select.toString(), params);
    }

    /**
     * Finds the item id for a part number and change, limited to rows with PART_FLAG "Y" and
     * EXTERNAL_INCOMPLETE_FLAG "N". In SQL, LIKE '%' is true for any non-null text and unknown for
     * NULL, so rows whose OBSOLETE_RECORD_FLAG or STANDARD_PART_FLAG is NULL are also left out.
     */
    @Override
    public String selectItemId(String partNumber, String partChange) {
        String itemId = null;
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ITEM_ID ")
                .append("FROM ").append("    SFPL_ITEM_DESC_MASTER_ALL ").append("WHERE ")
                .append("    PART_NO = ? AND ").append("    OBSOLETE_RECORD_FLAG LIKE '%' AND ")
                .append("    PART_FLAG = 'Y' AND ").append("    STANDARD_PART_FLAG LIKE '%' AND ")
                .append("    EXTERNAL_INCOMPLETE_FLAG = 'N' AND ")
                .append("    PART_CHG = ? ");

        // The literals in this query are written into the SQL text, so only the part number and
        // change are bound, in that order.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNumber);
        parameters.addParameter(partChange);

        List<Map<String, Object>> itemIdList = queryForList(selectSql.toString(), parameters);

        // Extract the next part ID
        Iterator<Map<String, Object>> itemIdIterator = itemIdList.listIterator();

        // Takes the first row only; null is returned when no row passes all the filters.
        if (itemIdIterator.hasNext()) {
            Map<String, Object> row = itemIdIterator.next();
            itemId = (String) row.get("ITEM_ID");
        }

        return itemId;
    }

    /**
     * Same filters as selectItemId, but also reads PART_TITLE and returns the row as a map through
     * queryForMap instead of picking one column from a list.
     */
    @Override
    public Map selectItemAndPartTitleInformation(String partNumber,
                                                 String partChange) {

        // SQL for query
        StringBuilder selectSql = new StringBuilder().append("SELECT ").append("    ITEM_ID , ")
                .append("    PART_TITLE ").append("FROM ").append("    SFPL_ITEM_DESC_MASTER_ALL ")
                .append("WHERE ").append("    PART_NO = ? AND ")
                .append("    OBSOLETE_RECORD_FLAG LIKE '%' AND ")
                .append("    PART_FLAG = 'Y' AND ").append("    STANDARD_PART_FLAG LIKE '%' AND ")
                .append("    EXTERNAL_INCOMPLETE_FLAG = 'N' AND ").append("    PART_CHG = ? ");

        // Setup the parameters
        ParameterHolder params = new ParameterHolder();
        // Part number then part change, matching the PART_NO and PART_CHG placeholders in order.
        params.addParameter(partNumber);
        params.addParameter(partChange);

        // Query
        return queryForMap(selectSql.toString(), params);
    }

    /**
     * Tells whether the item's stock unit of measure, for the given program and location, is
     * defined with FORMAT "Integer". It joins the unit definitions to the item description on UOM
     * equal to STOCK_UOM, so an item whose stock unit has no definition row reports false.
     */
    @Override
    public boolean selectIsUnitOfMeasureInteger(String itemId, String program, String locationId) {

        boolean integerFlagExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("SELECT ").append("    ?  ").append("FROM ")
                .append("    SFFND_UOM_DEF A, ").append("    SFPL_ITEM_DESC B ").append("WHERE ")
                .append("    A.UOM = B.STOCK_UOM AND ").append("    B.ITEM_ID = ? AND ")
                .append("    B.PROGRAM = ? AND ").append("    B.LOCATION_ID = ? AND ")
                .append("    A.FORMAT = ? ) ");

        // Six values for six placeholders: two "X" select-list constants, then item id, program,
        // location, and finally the literal "Integer" compared with A.FORMAT.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(itemId);
        parameters.addParameter(program);
        parameters.addParameter(locationId);
        parameters.addParameter("Integer");

        List integerFlagList = queryForList(selectSql.toString(), parameters);

        // One outer row is enough; the boolean stays false when the EXISTS subquery finds nothing.
        if (integerFlagList.size() > 0) {
            integerFlagExists = true;
        }

        return integerFlagExists;
    }

    /**
     * Returns every ITEM_ID row for the part number whose PROGRAM and LOCATION_ID are both the
     * literal "ANY", as a raw list of row maps, possibly empty.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public List selectItemIdForPartNoProgramWorkLocations(String partNumber) {
        StringBuffer select = new StringBuffer().append("SELECT ").append("    ITEM_ID ")
                .append("FROM ").append("    SFPL_ITEM_DESC ").append("WHERE ")
                .append("    PART_NO = ? ").append("AND ").append("    PROGRAM = ? ")
                .append("AND ").append("    LOCATION_ID = ?");

        // The two "ANY" values fill PROGRAM and LOCATION_ID, so rows tied to a specific program or
        // location are not returned.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(partNumber);
        params.addParameter("ANY");
        params.addParameter("ANY");

        // Query
        return queryForList(select.toString(), params);

    }

    /**
     * Check if discrepancies exist for the part number.
     * 
     * @param partNumber
     *            Part Number.
     * @return True if there is one or more discrepancies.
     */
    public boolean selectDiscrepancyExists(String partNumber) {
        // The EXISTS subquery is a UNION of item-level and component-level discrepancy rows for
        // the part number, so a match in either table returns true.
        boolean discrepancyExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append(" WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
                .append("    SFQA_DISC_ITEM ").append("WHERE ").append("    PART_NO  =  ?  ")
                .append("UNION ").append("    SELECT ? ").append("FROM ")
                .append("    SFQA_DISC_COMPONENT ").append("WHERE ").append("    PART_NO =  ? ) ");

        // Five values in SQL order: outer "X", "X" for the first branch's select list, the part
        // number for the item table, "X" for the second branch, then the part number again for the
        // component table.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);
        parameters.addParameter("X");
        parameters.addParameter(partNumber);

        List discrepancyList = queryForList(selectSql.toString(), parameters);

        if (discrepancyList.size() > 0) {
            discrepancyExists = true;
        }

        return discrepancyExists;
    }

    /**
     * Check if plan effectivity exists for the part number.
     * 
     * @param partNumber
     *            Part Number.
     * @param effectivityType
     *            Effectivity type.
     * @return True if there is one or more plan effectivities.
     */
    public boolean selectPlanEffectivityExists(String partNumber, String effectivityType) {
        // Joins plan effectivity rows to plan headers on PLAN_ID and looks for a plan of this part
        // number with an effectivity of the given type.
        boolean planEffectivityExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append(" WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
                .append("    SFPL_PLAN_EFF E, ").append("    SFPL_PLAN_DESC P ").append("WHERE ")
                .append("    P.PLAN_ID = E.PLAN_ID AND ").append("    P.PART_NO  = ? AND ")
                .append("    E.EFF_TYPE = ? )");

        // The part number filters P.PART_NO and the effectivity type filters E.EFF_TYPE, in that
        // order after the two "X" constants.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);
        parameters.addParameter(effectivityType);

        List planEffectivityList = queryForList(selectSql.toString(), parameters);

        if (planEffectivityList.size() > 0) {
            planEffectivityExists = true;
        }

        return planEffectivityExists;
    }

    /**
     * Check if work order data collection exists for the part number.
     * 
     * @param partNumber
     *            Part Number.
     * @return True if there is one or more order data collections.
     */
    public boolean selectWorkOrderDataCollectionExists(String partNumber) {
        // A match in the as-worked bill of material table on PART_NO is enough to return true.
        boolean workOrderDataCollectionExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
                .append("    SFWID_AS_WORKED_BOM ").append("WHERE ").append("    PART_NO  = ? )");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);

        List workOrderDataCollectionList = queryForList(selectSql.toString(), parameters);

        if (workOrderDataCollectionList.size() > 0) {
            workOrderDataCollectionExists = true;
        }

        return workOrderDataCollectionExists;
    }

    /**
     * Check if work orders for the part number have lot or serial records.
     * 
     * @param partNumber
     *            Part Number.
     * @return True if there is one or more work orders with a lot or serial record.
     */
    public boolean selectWorkOrderMakePartLotOrSerialExists(String partNumber) {
        // Counts work orders for the part joined to their lot and serial rows; the LEFT JOINs keep
        // orders without either, and the final condition keeps only rows where at least one side
        // matched. An order with two lots and three serials contributes six joined rows, but only
        // a count above zero matters.
        boolean workOrderMakePartExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("    SELECT count(*) ").append("    FROM ")
                .append("    SFWID_ORDER_DESC C  ").append("LEFT JOIN ")
                .append("    SFWID_LOT_DESC A ").append("ON ")
                .append("    C.ORDER_ID = A.ORDER_ID ").append("LEFT JOIN ")
                .append("    SFWID_SERIAL_DESC B ").append("ON ")
                .append("    C.ORDER_ID = B.ORDER_ID ").append("WHERE ")
                .append("    C.PART_NO  =  ? AND ").append("    (A.ORDER_ID IS NOT NULL ")
                .append("OR ").append("    B.ORDER_ID IS NOT NULL )");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNumber);

        // The only bound value is the part number; the count is read as a single integer from
        // queryForInt.
        int count = queryForInt(selectSql.toString(), parameters);

        if (count > 0) {
            workOrderMakePartExists = true;
        }

        return workOrderMakePartExists;
    }

    /**
     * Check if work order make part exists for the part number.
     * 
     * @param partNumber
     *            Part Number.
     * @return True if there is one or more work orders for the part.
     */
    public boolean selectWorkOrderMakePartExists(String partNumber) {
        // Any work order header row for the part number makes this return true.
        boolean workOrderMakePartExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
                .append("    SFWID_ORDER_DESC ").append("WHERE ").append("    PART_NO  =  ? )");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);

        List workOrderMakePartList = queryForList(selectSql.toString(), parameters);

        if (workOrderMakePartList.size() > 0) {
            workOrderMakePartExists = true;
        }

        return workOrderMakePartExists;
    }

    /**
     * Check if work order component exists for the part number.
     * 
     * @param partNumber
     *            Part Number.
     * @param includeSerial
     *            Flag true will add condition for serial flag equal "Y"
     * @return True if there is one or more order components.
     */
    public boolean selectWorkOrderComponentExists(String partNumber, boolean includeSerial) {
        // Looks for operation items on existing work orders whose part number matches; the join on
        // ORDER_ID ignores operation items whose order header row is absent.
        boolean workOrderComponentExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
                .append("    SFWID_OPER_ITEMS A, ").append("    SFWID_ORDER_DESC B ")
                .append("WHERE ").append("    B.ORDER_ID = A.ORDER_ID AND ")
                .append("    A.PART_NO  = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);

        // The serial condition and its "Y" value are added together, and before the closing
        // parenthesis, so the placeholder count and order stay aligned whichever way the flag is
        // set.
        if (includeSerial) {
            selectSql.append(" AND   A.SERIAL_FLAG = ? ");
            parameters.addParameter("Y");
        }

        // Closes the EXISTS subquery; it must come after any optional condition or that condition
        // would land outside the subquery.
        selectSql.append(")");

        List workOrderComponentList = queryForList(selectSql.toString(), parameters);

        if (workOrderComponentList.size() > 0) {
            workOrderComponentExists = true;
        }

        return workOrderComponentExists;
    }

    /**
     * Check if plan make part exists for the part number.
     * 
     * @param partNumber
     *            Part Number.
     * @param includeSerial
     *            Flag true will add condition for serial flag equal "Y"
     * @return True if there is one or more plans.
     */
    public boolean selectPlanMakePartExists(String partNumber, boolean includeSerial) {
        // Looks for any plan header row for the part number, optionally only plans whose
        // SERIAL_FLAG is "Y".
        boolean planMakePartExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
                .append("    SFPL_PLAN_DESC ").append("WHERE ").append("    PART_NO  = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);

        // As with the work-order variant, the condition and its bound "Y" are appended together so
        // placeholders and values stay in step; the closing parenthesis follows afterwards.
        if (includeSerial) {
            selectSql.append("AND   SERIAL_FLAG = ? ");
            parameters.addParameter("Y");
        }

        selectSql.append(")");

        List planMakePartList = queryForList(selectSql.toString(), parameters);

        if (planMakePartList.size() > 0) {
            planMakePartExists = true;
        }

        return planMakePartExists;
    }

    /**
     * Returns true when some item description row for the part number has WO_SERIAL_FLAG equal to
     * the first flag or COMP_SERIAL_FLAG equal to the second; either match is enough.
     */
    public boolean selectIsSerialItem(String partNumber, String workOrderSerialFlag,
                                      String componentSerialFlag) {

        boolean partChangeWithSerialExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
                .append("    SFPL_ITEM_DESC_ALL ").append("WHERE ")
                .append("    PART_NO  =  ?  AND ").append("    ( WO_SERIAL_FLAG = ? OR ")
                .append("    COMP_SERIAL_FLAG = ? ) )");

        // The two flag values are caller-supplied and bound after the part number, in the same
        // order as the WO_SERIAL_FLAG and COMP_SERIAL_FLAG placeholders.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);
        parameters.addParameter(workOrderSerialFlag);
        parameters.addParameter(componentSerialFlag);

        List partChangeWithSerialList = queryForList(selectSql.toString(), parameters);

        if (partChangeWithSerialList.size() > 0) {
            partChangeWithSerialExists = true;
        }

        return partChangeWithSerialExists;
    }

    /**
     * Check if MBom component rows exist for the part number.
     * 
     * @param partNumber
     *            Part Number of the component items.
     * @param parentItemId
     *            Parent item Id to exclude.
     * @param includeQuantity
     *            Flag true will add condition for quantity with a decimal.
     * @return False if there are no matches.
     */
    public boolean selectMBomExists(String partNumber, String parentItemId,
                                    boolean includeQuantity) {
        // Finds manufacturing bill-of-material component rows whose item belongs to the part
        // number, while skipping rows under the given parent item. SQL != is unknown when either
        // side is NULL, so a null parentItemId matches no rows and the method returns false.
        boolean mBomExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
                .append("    SFPL_MFG_BOM_COMP A, ").append("    SFPL_ITEM_DESC B ")
                .append("WHERE ").append("    B.PART_NO  = ? AND ")
                .append("    A.ITEM_ID = B.ITEM_ID AND").append("    A.PARENT_ITEM_ID != ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);
        // The parent item to skip is bound last among the fixed values, matching the
        // A.PARENT_ITEM_ID != ? placeholder.
        parameters.addParameter(parentItemId);

        // "%.%" matches any quantity whose text contains a period, so a quantity of 2.5 qualifies
        // and 3 does not; the condition and value are added together before the subquery is
        // closed.
        if (includeQuantity) {
            selectSql.append("AND   A.QTY LIKE ? ");
            parameters.addParameter("%.%");
        }

        selectSql.append(")");

        List mbomList = queryForList(selectSql.toString(), parameters);

        if (mbomList.size() > 0) {
            mBomExists = true;
        }

        return mBomExists;
    }

    /**
     * Check if a work order component with a decimal quantity exists for the part number.
     * 
     * @param partNumber
     *            Part Number.
     * @return True if there is a work order component with a decimal quantity.
     */
    public boolean selectWorkOrderComponentQuantityExists(String partNumber) {
        // Looks for work order operation items of the part number whose planned item exists in the
        // item description table and whose planned quantity text contains a period, for example
        // 0.75 but not 4.
        boolean workOrderComponentQuantityExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
                .append("    SFWID_OPER_ITEMS A, ").append("    SFPL_ITEM_DESC B ")
                .append("WHERE ").append("    A.PART_NO  = ? AND ")
                .append("    A.PLND_ITEM_ID = B.ITEM_ID AND").append("    A.PLND_ITEM_QTY LIKE ? )");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);
        // The fourth value is the "%.%" pattern used by the LIKE on A.PLND_ITEM_QTY.
        parameters.addParameter("%.%");

        List workOrderComponentQuantitList = queryForList(selectSql.toString(), parameters);

        if (workOrderComponentQuantitList.size() > 0) {
            workOrderComponentQuantityExists = true;
        }

        return workOrderComponentQuantityExists;
    }

    /**
     * Select from item ID for a part number and change.
     * 
     * @param partFlag
     *            Part flag.
     * @param partNumber
     *            Part Number.
     * @param partChange
     *            Part Change
     * @return String - item Id.
     */
    public String selectFromItemId(String partFlag, String partNumber, String partChange) {
        // Reads the item id of one part number and change with the caller's PART_FLAG value, with
        // no other flag filters.
        String fromItemId = null;
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ITEM_ID ")
                .append("FROM ").append("    SFPL_ITEM_DESC_MASTER_ALL ").append("WHERE ")
                .append("    PART_FLAG = ? AND ").append("    PART_NO = ? AND ")
                .append("    PART_CHG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partFlag);
        parameters.addParameter(partNumber);
        parameters.addParameter(partChange);

        List<Map<String, Object>> fromItemIdList = queryForList(selectSql.toString(), parameters);

        // Get the first match of item ID
        Iterator<Map<String, Object>> itemIdIterator = fromItemIdList.listIterator();

        // First row wins when several match; with no match the result stays null.
        if (itemIdIterator.hasNext()) {
            Map<String, Object> row = itemIdIterator.next();
            fromItemId = (String) row.get("ITEM_ID");
        }

        return fromItemId;
    }

    /**
     * Unlike the EXISTS checks, this selects "X" straight from the master table, so the list holds
     * one row per matching item; any row for the part flag and part number returns true.
     */
    public boolean selectItemExists(String partFlag, String partNumber) {
        boolean itemExists = false;

        // SQL for query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append("FROM ")
                .append("    SFPL_ITEM_DESC_MASTER_ALL ").append("WHERE ")
                .append("    PART_FLAG  = ? AND ").append("    PART_NO = ? ");

        // Setup the parameters
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(partFlag);
        parameters.addParameter(partNumber);

        // Query
        List itemList = queryForList(selectSql.toString(), parameters);

        // A part with several changes yields several rows, but the answer is the same as for one.
        if (itemList.size() > 0) {
            itemExists = true;
        }

        return itemExists;
    }

    /**
     * Stamps every program-details row of the item with the current user, the database timestamp,
     * and LAST_ACTION "INSERTED"; no other columns change.
     */
    public void updatePartNoProgramDetails(String itemId) {

        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE SFPL_ITEM_PROGRAM_DETAILS ")
                .append(" SET ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ")
                .append("WHERE ")
                .append("    ITEM_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        // The user name is read from ContextUtil at call time; the three values follow the
        // UPDT_USERID, LAST_ACTION and ITEM_ID placeholders, since the timestamp is written into
        // the SQL text rather than bound.
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("INSERTED");
        parameters.addParameter(itemId);

        // Record modification
        update(updateSql.toString(), parameters);
    }

    /**
     * Copies every alternate cross-reference row of fromItemId into new rows for toItemId with one
     * INSERT ... SELECT, keeping the alternate item, program, location, flags, user-defined fields
     * and rank. If the source item has no rows, nothing is inserted.
     */
    public void insertItemAlternate(String toItemId, String userName, String fromItemId) {

        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFPL_ITEM_ALT_XREF ( ")
                .append("    ITEM_ID, ")
                .append("    ALT_ITEM_ID, ")
                .append("    PROGRAM, ")
                .append("    WORK_LOC, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION, ")
                .append("    OBSOLETE_RECORD_FLAG, ")
                .append("    UCF_ITEM_ALT_VCH1, ")
                .append("    UCF_ITEM_ALT_VCH2, ")
                .append("    UCF_ITEM_ALT_VCH3, ")
                .append("    UCF_ITEM_ALT_VCH4, ")
                .append("    UCF_ITEM_ALT_VCH5, ")
                .append("    UCF_ITEM_ALT_NUM1, ")
                .append("    UCF_ITEM_ALT_NUM2, ")
                .append("    UCF_ITEM_ALT_FLAG1, ")
                .append("    UCF_ITEM_ALT_FLAG2, ")
                .append("    UCF_ITEM_ALT_DATE1, ")
                .append("    UCF_ITEM_ALT_DATE2, ")
                .append("    ALT_PART_RANK ) ")
                .append("SELECT ")
                .append("    ?, ")
                .append("    ALT_ITEM_ID, ")
                .append("    PROGRAM, ")
                .append("    WORK_LOC, ")
                .append("    ?, ")
                .append(getTimestampFunction() + ", ")
                .append("    ?, ")
                .append("    OBSOLETE_RECORD_FLAG, ")
                .append("    UCF_ITEM_ALT_VCH1, ")
                .append("    UCF_ITEM_ALT_VCH2, ")
                .append("    UCF_ITEM_ALT_VCH3, ")
                .append("    UCF_ITEM_ALT_VCH4, ")
                .append("    UCF_ITEM_ALT_VCH5, ")
                .append("    UCF_ITEM_ALT_NUM1, ")
                .append("    UCF_ITEM_ALT_NUM2, ")
                .append("    UCF_ITEM_ALT_FLAG1, ")
                .append("    UCF_ITEM_ALT_FLAG2, ")
                .append("    UCF_ITEM_ALT_DATE1, ")
                .append("    UCF_ITEM_ALT_DATE2, ")
                .append("    ALT_PART_RANK ")
                .append("FROM ")
                .append("    SFPL_ITEM_ALT_XREF ")
                .append("WHERE ")
                .append("    ITEM_ID  = ? ");

        // Values follow the placeholder order: the new ITEM_ID, the user for UPDT_USERID,
        // "INSERTED" for LAST_ACTION, then the source item id in the WHERE clause.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(toItemId);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(fromItemId);

        insert(insertSql.toString(), parameters);
    }

    /**
     * Delegates with includeStandardPartFlag false, so the "N" argument is never bound; the check
     * becomes a non-obsolete item row for program "ANY" and location "ANY".
     */
    public boolean selectIsItemInItemDescription(String itemId) {
        return selectAlternateItemExists(itemId, false, "ANY", "ANY", "N");
    }

    /**
     * Checks for an item description row for the item that is not obsolete and belongs to the
     * given program and location, optionally also requiring the given standard part flag.
     */
    public boolean selectAlternateItemExists(String alternateItemId,
                                             boolean includeStandardPartFlag,
                                             String program, String locationId,
                                             String standardPartFlag) {

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append(" WHERE EXISTS ( ").append("SELECT ").append("    ? ").append("FROM ")
                .append("    SFPL_ITEM_DESC ").append("WHERE ")
                .append("    ITEM_ID = ?  AND ").append("    OBSOLETE_RECORD_FLAG = ? AND ")
                .append("    PROGRAM = ? AND ").append("    LOCATION_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(alternateItemId);
        // OBSOLETE_RECORD_FLAG is always compared with "N", so rows with any other value, or NULL,
        // never count.
        parameters.addParameter("N");
        parameters.addParameter(program);
        parameters.addParameter(locationId);

        // The standard part flag argument is bound only when this branch runs; otherwise it plays
        // no part in the query.
        if (includeStandardPartFlag) {

            selectSql.append("    AND STANDARD_PART_FLAG = ? ");
            parameters.addParameter(standardPartFlag);
        }

        // Closes the EXISTS subquery after the optional condition so both variants stay valid SQL.
        selectSql.append(" )");

        List itemList = queryForList(selectSql.toString(), parameters);

        boolean itemExists = false;

        if (itemList.size() > 0) {

            itemExists = true;
        }

        return itemExists;
    }

    /**
     * Returns the item id, obsolete flag and standard part flag rows for the alternate part number
     * and change where PROGRAM and LOCATION_ID are both "ANY"; the list may be empty.
     */
    public List selectAlternateItemId(String alternatePartNumber, String alternatePartChange) {
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ITEM_ID, ")
                .append("    OBSOLETE_RECORD_FLAG, ").append("    STANDARD_PART_FLAG ")
                .append("FROM ").append("    SFPL_ITEM_DESC ").append("WHERE ")
                .append("    PART_NO = ? AND ").append("    PART_CHG = ? AND ")
                .append("    PROGRAM = ? AND ").append("    LOCATION_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alternatePartNumber);
        parameters.addParameter(alternatePartChange);
        parameters.addParameter("ANY");
        parameters.addParameter("ANY");

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Checks for a cross-reference row that links the item to the alternate item for the given
     * program and work location. The table is joined to itself on ITEM_ID and ALT_ITEM_ID; one
     * aliased copy carries the item pair, and the other carries the program and location filter.
     */
    public boolean selectPartProgramAndLocationExists(String itemId, String alternateItemId,
                                                      String alternateProgram,
                                                      String alternateLocation) {

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("SELECT ").append("    ? ").append("FROM ")
                .append("    SFPL_ITEM_ALT_XREF ALT_PART , ")
                .append("    SFPL_ITEM_ALT_XREF ALT_WORK_LOC ").append("WHERE ")
                .append("    ALT_PART.ITEM_ID = ? AND ")
                .append("    ALT_PART.ALT_ITEM_ID = ? AND ")
                .append("    ALT_WORK_LOC.ITEM_ID = ALT_PART.ITEM_ID AND ")
                .append("    ALT_WORK_LOC.ALT_ITEM_ID = ALT_PART.ALT_ITEM_ID AND ")
                .append("    ALT_WORK_LOC.PROGRAM = ? AND ")
                .append("    ALT_WORK_LOC.WORK_LOC = ? ) ");

        // Six values after the layout of the SQL: two "X" constants, item id, alternate item id,
        // program, then work location.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(itemId);
        parameters.addParameter(alternateItemId);
        parameters.addParameter(alternateProgram);
        parameters.addParameter(alternateLocation);

        List itemProgramAndLoactionList = queryForList(selectSql.toString(), parameters);

        boolean itemProgramAndLoactionExists = false;

        if (itemProgramAndLoactionList.size() > 0) {
            itemProgramAndLoactionExists = true;
        }

        return itemProgramAndLoactionExists;
    }

    /**
     * Returns true when the parent item's row for its program and work location and some row of
     * the alternate part number and change for its program and work location have the same
     * STOCK_UOM. If either side has a NULL stock unit the equality is unknown and that pair does
     * not count.
     */
    public boolean selectStockUomExists(String itemId,
                                        String alternatePartNumber,
                                        String alternatePartChange,
                                        String parentItemProgram,
                                        String parentItemWorkLocation,
                                        String alternateItemProgram,
                                        String alternateItemWorkLocation) {

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("SELECT ").append("    ? ").append("FROM ")
                .append("    SFPL_ITEM_DESC PARENT_ITEM , ")
                .append("    SFPL_ITEM_DESC ALT_ITEM ").append("WHERE ")
                .append("    PARENT_ITEM.ITEM_ID = ? AND ")
                .append("    ALT_ITEM.PART_NO = ? AND ")
                .append("    ALT_ITEM.PART_CHG = ? AND ")
                .append("    PARENT_ITEM.PROGRAM = ? AND ")
                .append("    PARENT_ITEM.WORK_LOC = ? AND ")
                .append("    ALT_ITEM.PROGRAM = ? AND ")
                .append("    ALT_ITEM.WORK_LOC = ? AND ")
                .append("    PARENT_ITEM.STOCK_UOM = ALT_ITEM.STOCK_UOM )");

        // The seven caller values fill the placeholders in the order parent item id, alternate
        // part number, alternate part change, parent program, parent work location, alternate
        // program, alternate work location.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(itemId);
        parameters.addParameter(alternatePartNumber);
        parameters.addParameter(alternatePartChange);
        parameters.addParameter(parentItemProgram);
        parameters.addParameter(parentItemWorkLocation);
        parameters.addParameter(alternateItemProgram);
        parameters.addParameter(alternateItemWorkLocation);

        List uomList = queryForList(selectSql.toString(), parameters);

        boolean hasMatchingUOM = false;

        if (uomList.size() > 0) {
            hasMatchingUOM = true;
        }

        return hasMatchingUOM;
    }

    /**
     * Inserts one alternate cross-reference row. The column list names 21 columns; TIME_STAMP
     * takes the database timestamp expression written into the SQL, and the other 20 take
     * placeholders, so exactly 20 values must be bound in column order.
     */
    public void insertItemAlternateReference(final String itemId,
                                             final String alternateItemId,
                                             final String alternateProgram,
                                             final String alternateLocation, String userName,
                                             String comments,
                                             Number alternatePartRank,
                                             String ucfItemAlternateVch1,
                                             String ucfItemAlternateVch2,
                                             String ucfItemAlternateVch3,
                                             String ucfItemAlternateVch4,
                                             String ucfItemAlternateVch5,
                                             Number ucfItemAlternateNum1,
                                             Number ucfItemAlternateNum2,
                                             String ucfItemAlternateFlag1,
                                             String ucfItemAlternateFlag2,
                                             Date ucfItemAlternateDate1,
                                             Date ucfItemAlternateDate2) {

        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFPL_ITEM_ALT_XREF ( ")
                .append("    ITEM_ID, ")
                .append("    ALT_ITEM_ID, ")
                .append("    PROGRAM, ")
                .append("    WORK_LOC, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION, ")
                .append("    OBSOLETE_RECORD_FLAG, ")
                .append("    COMMENTS, ")
                .append("    UCF_ITEM_ALT_VCH1, ")
                .append("    UCF_ITEM_ALT_VCH2, ")
                .append("    UCF_ITEM_ALT_VCH3, ")
                .append("    UCF_ITEM_ALT_VCH4, ")
                .append("    UCF_ITEM_ALT_VCH5, ")
                .append("    UCF_ITEM_ALT_NUM1, ")
                .append("    UCF_ITEM_ALT_NUM2, ")
                .append("    UCF_ITEM_ALT_FLAG1, ")
                .append("    UCF_ITEM_ALT_FLAG2, ")
                .append("    UCF_ITEM_ALT_DATE1, ")
                .append("    UCF_ITEM_ALT_DATE2, ")
                .append("    ALT_PART_RANK")
                .append(")VALUES( ")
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
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ? )");

        // The order below mirrors the column list exactly; alternatePartRank is last because
        // ALT_PART_RANK is the last column, and moving any call shifts every later value into the
        // wrong column.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);
        parameters.addParameter(alternateItemId);
        parameters.addParameter(alternateProgram);
        parameters.addParameter(alternateLocation);
        parameters.addParameter(userName);
        // LAST_ACTION is set to "INSERTED" and OBSOLETE_RECORD_FLAG to "N" for every new row,
        // whatever the caller passes.
        parameters.addParameter("INSERTED");
        parameters.addParameter("N");
        parameters.addParameter(comments);
        parameters.addParameter(ucfItemAlternateVch1);
        parameters.addParameter(ucfItemAlternateVch2);
        parameters.addParameter(ucfItemAlternateVch3);
        parameters.addParameter(ucfItemAlternateVch4);
        parameters.addParameter(ucfItemAlternateVch5);
        parameters.addParameter(ucfItemAlternateNum1);
        parameters.addParameter(ucfItemAlternateNum2);
        parameters.addParameter(ucfItemAlternateFlag1);
        parameters.addParameter(ucfItemAlternateFlag2);
        parameters.addParameter(ucfItemAlternateDate1);
        parameters.addParameter(ucfItemAlternateDate2);
        parameters.addParameter(alternatePartRank);

        // Record addition
        insert(insertSql.toString(), parameters);
    }

    /**
     * Deletes the cross-reference rows matching all four key values and returns the number of rows
     * the delete helper reports, so 0 means no such link existed.
     */
    public int deleteItemAlternateReference(String itemId, String alternateItemId,
                                            String alternateProgram, String alternateLocation) {

        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ")
                .append("    SFPL_ITEM_ALT_XREF ").append("WHERE ")
                .append("    ITEM_ID = ? AND ").append("    ALT_ITEM_ID = ? AND ")
                .append("    PROGRAM = ? AND ").append("    WORK_LOC =  ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);
        parameters.addParameter(alternateItemId);
        parameters.addParameter(alternateProgram);
        parameters.addParameter(alternateLocation);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * Returns true when any item of the part number, across all its changes, appears as
     * ALT_ITEM_ID in a cross-reference row, meaning it serves as an alternate for some other item.
     */
    public boolean selectIsAssignedAsAlternatePart(String partNumber) {
        boolean alternateAssigned = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("SELECT ").append("    ? ")
                .append("FROM ").append("    SFPL_ITEM_DESC_MASTER_ALL MASTER_ALL, ")
                .append("    SFPL_ITEM_ALT_XREF XREF ").append("WHERE ")
                .append("    MASTER_ALL.PART_NO = ? AND ")
                .append("    ALT_ITEM_ID = MASTER_ALL.ITEM_ID ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);

        List assignedAlternateList = queryForList(selectSql.toString(), parameters);

        if (assignedAlternateList.size() > 0) {

            alternateAssigned = true;
        }

        return alternateAssigned;
    }

    /**
     * Returns true when any item of the part number appears as PARENT_ITEM_ID in the manufacturing
     * bill-of-material component table; only the parent column is tested here.
     */
    public boolean selectIsPartMBomOrComponentInMBom(String partNumber) {
        boolean mBomOrComponentInMBomExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("    SELECT ").append("       ? ")
                .append("    FROM ").append("        SFPL_MFG_BOM_COMP MBOM, ")
                .append("        SFPL_ITEM_DESC_MASTER_ALL MASTER_ALL ").append("    WHERE ")
                .append("        MASTER_ALL.PART_NO = ? AND ")
                .append("        MBOM.PARENT_ITEM_ID = MASTER_ALL.ITEM_ID ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);

        List mBomOrComponentList = queryForList(selectSql.toString(), parameters);

        if (mBomOrComponentList.size() > 0) {

            mBomOrComponentInMBomExists = true;
        }

        return mBomOrComponentInMBomExists;
    }

    /**
     * Checks the engineering bill of material for a row whose PARENT_PART_NO equals the part
     * number.
     */
    public boolean selectEBomExists(String partNumber) {
        boolean eBomExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("SELECT ").append("    ? ").append("FROM ")
                .append("    SFPL_ENG_BOM ").append("WHERE ").append("    PARENT_PART_NO = ? )");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);

        List eBomList = queryForList(selectSql.toString(), parameters);

        if (eBomList.size() > 0) {

            eBomExists = true;
        }

        return eBomExists;
    }

    /**
     * Joins holds to master rows on ITEM_ID and looks for a hold with the given status on any item
     * of the part number.
     */
    public boolean selectHoldExists(String partNumber, String holdStatus) {
        boolean holdExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("SELECT ").append("    ? ").append("FROM ")
                .append("    SFPL_ITEM_HOLDS HOLDS, ")
                .append("    SFPL_ITEM_DESC_MASTER_ALL MASTER_ALL ").append("WHERE ")
                .append("    MASTER_ALL.PART_NO = ? AND")
                .append("    HOLDS.ITEM_ID = MASTER_ALL.ITEM_ID AND ")
                .append("    HOLDS.HOLD_STATUS = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);
        parameters.addParameter(holdStatus);

        List holdList = queryForList(selectSql.toString(), parameters);

        if (holdList.size() > 0) {

            holdExists = true;
        }

        return holdExists;
    }

    /**
     * Sets ORDER_UOM to the stock unit on every plan of the part number whose ORDER_UOM differs,
     * stamping user, time and "UPDATED", and returns the number of rows changed. Plans already on
     * the stock unit are left alone, as are plans with a NULL ORDER_UOM, because != with NULL is
     * never true.
     */
    public int updatePlanForMakePart(String userName, String stockUom, String partNumber) {

        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_PLAN_DESC ")
                .append("SET ").append("    UPDT_USERID = ? , ").append("    TIME_STAMP = ")
                .append(getTimestampFunction() + ", ").append("    LAST_ACTION = ? , ")
                .append("    ORDER_UOM = ? ").append("WHERE ").append("    PART_NO = ? AND ")
                .append("    (ORDER_UOM != ? )");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(stockUom);
        parameters.addParameter(partNumber);
        // The stock unit is bound twice, once as the new value and once in the != filter, so both
        // placeholders must receive the same argument.
        parameters.addParameter(stockUom);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Same pattern as the plan update, applied to work order operation items: only rows whose UOM
     * differs from the stock unit are changed, and the count of changed rows is returned.
     */
    public int updateOrderComponent(String userName, String stockUom, String partNumber) {

        StringBuffer updateSql = new StringBuffer().append("UPDATE ")
                .append("    SFWID_OPER_ITEMS ").append("SET ")
                .append("    UPDT_USERID = ? , ").append("    TIME_STAMP = ")
                .append(getTimestampFunction() + ", ").append("    LAST_ACTION = ? , ")
                .append("    UOM = ? ").append("WHERE ").append("    PART_NO = ? AND ")
                .append("    UOM != ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(stockUom);
        parameters.addParameter(partNumber);
        parameters.addParameter(stockUom);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Copies stock unit, title and parent engineering part number and change onto every item
     * description row of the part number except the one with excludedItemId, and returns how many
     * rows changed. This statement writes no user, timestamp or last-action columns.
     */
    public int updateItemDescription(String stockUom, String partTitle,
                                     String parentEngineeringPartNumber,
                                     String parentEngineeringPartChange, String partNumber,
                                     String excludedItemId) {

        StringBuffer updateSql = new StringBuffer().append("UPDATE ")
                .append("    SFPL_ITEM_DESC_ALL ").append("SET ").append("    STOCK_UOM = ? , ")
                .append("    PART_TITLE = ? , ").append("    PARENT_ENG_PART_NO = ? , ")
                .append("    PARENT_ENG_PART_CHG = ? ").append("WHERE ")
                .append("    PART_NO = ? AND ").append("    ITEM_ID != ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(stockUom);
        parameters.addParameter(partTitle);
        parameters.addParameter(parentEngineeringPartNumber);
        parameters.addParameter(parentEngineeringPartChange);
        parameters.addParameter(partNumber);
        parameters.addParameter(excludedItemId);

        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String selectIntegerFlag(String stockUom) {

        // Returns "Y" when the stock unit's FORMAT is "Integer", "N" for any other format, and
        // null when the unit has no definition row.
        String integerFlag = null;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    CASE")
                .append("    WHEN  FORMAT = ?  THEN ? ").append("    ELSE ? ").append("    END  AS INTEGER_FLAG ")
                .append("FROM ").append("    SFFND_UOM_DEF ").append("WHERE ")
                .append("    UOM = ? ");

        // Setup the parameters
        ParameterHolder parameters = new ParameterHolder();
        // The first three values belong to the CASE expression, which appears before the WHERE
        // clause: the format to test, the result when it matches, and the result otherwise. The
        // unit comes last.
        parameters.addParameter("Integer");
        parameters.addParameter("Y");
        parameters.addParameter("N");
        parameters.addParameter(stockUom);

        // Query
        List integerFlagList = queryForList(selectSql.toString(), parameters);
        Iterator integerFlagIterator = integerFlagList.listIterator();

        // If several definition rows share the unit, the first one returned decides the flag.
        if (integerFlagIterator.hasNext()) {
            Map row = (Map) integerFlagIterator.next();
            integerFlag = (String) row.get("INTEGER_FLAG");
        }

        return integerFlag;
    }

    /**
     * Returns true when some item of the part number takes part in an alternate cross reference,
     * either as the item or as the alternate, and has a program-details row whose STOCK_UOM
     * differs from the given unit. Rows with a NULL stock unit do not count, because != with NULL
     * is never true.
     */
    public boolean selectStockUomExists(String partNumber, String stockUom) {

        boolean stockUomExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("    SELECT ? ")
                .append("FROM ").append("    SFPL_ITEM_DESC_MASTER_ALL MASTER_ALL, ")
                .append("    SFPL_ITEM_ALT_XREF XREF , ")
                .append("    SFPL_ITEM_PROGRAM_DETAILS PROG_LOC ").append("WHERE ")
                .append("    MASTER_ALL.PART_NO = ? AND ")
                .append("    PROG_LOC.ITEM_ID = MASTER_ALL.ITEM_ID AND ")
                .append("    ( MASTER_ALL.ITEM_ID = XREF.ALT_ITEM_ID OR ")
                .append("    MASTER_ALL.ITEM_ID = XREF.ITEM_ID ) AND ")
                .append("    PROG_LOC.STOCK_UOM != ? ) ");

        // Two "X" constants, then the part number for MASTER_ALL.PART_NO and the unit for the !=
        // comparison.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);
        parameters.addParameter(stockUom);

        List stockUomList = queryForList(selectSql.toString(), parameters);

        if (stockUomList.size() > 0) {

            stockUomExists = true;
        }

        return stockUomExists;
    }

    /**
     * Returns one row per item of the part number and change, with COUNT holding how many
     * program-details rows that item has. Items with no program-details rows do not appear,
     * because the join is an inner join; for example, an item with three program rows yields COUNT
     * 3.
     */
    public List selectItemInformation(String partNumber, String partChange) {
        List itemInformationList = null;

        // SQL for query
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    COUNT(*) AS COUNT, ")
                .append("    A.ITEM_ID AS ITEM_ID ").append("FROM ")
                .append("    SFPL_ITEM_DESC_MASTER_ALL A, ")
                .append("    SFPL_ITEM_PROGRAM_DETAILS B ").append("WHERE ")
                .append("    A.ITEM_ID = B.ITEM_ID AND ").append("    A.PART_NO = ? AND ")
                .append("    A.PART_CHG = ? ").append("GROUP BY ").append("    A.ITEM_ID ");

        // Setup the parameters
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNumber);
        parameters.addParameter(partChange);

        // Query
        itemInformationList = queryForList(selectSql.toString(), parameters);

        return itemInformationList;
    }

    /**
     * True when any plan header exists for the exact part number and change.
     */
    public boolean selectPlanExists(String partNumber, String partChange) {
        boolean planExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
                .append("    SFPL_PLAN_DESC ").append("WHERE ").append("    PART_NO  = ? AND ")
                .append("    PART_CHG  = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);
        parameters.addParameter(partChange);

        List planList = queryForList(selectSql.toString(), parameters);

        if (planList.size() > 0) {
            planExists = true;
        }

        return planExists;
    }

    /**
     * True when any work order header exists for the exact part number and change.
     */
    public boolean selectOrderExists(String partNumber, String partChange) {
        boolean orderExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
                .append("    SFWID_ORDER_DESC ").append("WHERE ").append("    PART_NO  = ? AND ")
                .append("    PART_CHG  = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);
        parameters.addParameter(partChange);

        List orderList = queryForList(selectSql.toString(), parameters);

        if (orderList.size() > 0) {
            orderExists = true;
        }

        return orderExists;
    }

    /**
     * True when any discrepancy item row exists for the exact part number and change.
     */
    public boolean selectDiscrepancyItemExists(String partNumber, String partChange) {
        boolean discrepancyItemExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
                .append("    SFQA_DISC_ITEM ").append("WHERE ").append("    PART_NO  = ? AND ")
                .append("    PART_CHG  = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);
        parameters.addParameter(partChange);

        List discrepancyItemList = queryForList(selectSql.toString(), parameters);

        if (discrepancyItemList.size() > 0) {
            discrepancyItemExists = true;
        }

        return discrepancyItemExists;
    }

    /**
     * True when any discrepancy component row exists for the exact part number and change.
     */
    public boolean selectDiscrepancyComponentExists(String partNumber, String partChange) {
        boolean discrepancyComponentExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
                .append("    SFQA_DISC_COMPONENT ").append("WHERE ")
                .append("    PART_NO  = ? AND ").append("    PART_CHG  = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);
        parameters.addParameter(partChange);

        List discrepancyComponentList = queryForList(selectSql.toString(), parameters);

        if (discrepancyComponentList.size() > 0) {
            discrepancyComponentExists = true;
        }

        return discrepancyComponentExists;
    }

    /**
     * True when any work order operation item row exists for the exact part number and change.
     */
    public boolean selectOperItemExists(String partNumber, String partChange) {
        boolean operItemExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
                .append("    SFWID_OPER_ITEMS ").append("WHERE ").append("    PART_NO  = ? AND ")
                .append("    PART_CHG  = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);
        parameters.addParameter(partChange);

        List operItemList = queryForList(selectSql.toString(), parameters);

        if (operItemList.size() > 0) {
            operItemExists = true;
        }

        return operItemExists;
    }

    /**
     * True when an item of the part number and change appears on either side of an alternate cross
     * reference, as the item or as the alternate.
     */
    public boolean selectAlternatePartExists(String partNumber, String partChange) {
        boolean alternatePartExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
                .append("    SFPL_ITEM_DESC_ALL ITEM_MASTER, ")
                .append("    SFPL_ITEM_ALT_XREF ALT_ITEM ").append("WHERE ")
                .append("    ITEM_MASTER.PART_NO  = ? AND ")
                .append("    ITEM_MASTER.PART_CHG  = ? AND ")
                .append("    ( ALT_ITEM.ITEM_ID = ITEM_MASTER.ITEM_ID ").append("OR ")
                .append("    ALT_ITEM.ALT_ITEM_ID = ITEM_MASTER.ITEM_ID ))");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);
        parameters.addParameter(partChange);

        List alternatePartList = queryForList(selectSql.toString(), parameters);

        if (alternatePartList.size() > 0) {
            alternatePartExists = true;
        }

        return alternatePartExists;
    }

    /**
     * Checks whether the item appears in the manufacturing bill of material either as a component
     * or as a parent.
     */
    public boolean selectMBomExists(String itemId) {
        boolean mBomExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
                .append("    SFPL_MFG_BOM_COMP ").append("WHERE ")
                .append("    ITEM_ID  = ? OR ").append("    PARENT_ITEM_ID  = ? ) ");

        // The item id is bound twice because the OR tests two separate columns, each with its own
        // placeholder.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(itemId);
        parameters.addParameter(itemId);

        List mBomList = queryForList(selectSql.toString(), parameters);

        if (mBomList.size() > 0) {
            mBomExists = true;
        }

        return mBomExists;
    }

    /**
     * Deletes all program-details rows of the item and returns the number deleted, which is 0 when
     * there were none.
     */
    public int deleteItemProgramDetails(String itemId) {

        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ")
                .append("    SFPL_ITEM_PROGRAM_DETAILS ").append("WHERE ")
                .append("    ITEM_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * Deletes the master rows with this item id and returns the number deleted.
     */
    public int deleteItemDescriptionMasterAll(String itemId) {

        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ")
                .append("    SFPL_ITEM_DESC_MASTER_ALL ").append("WHERE ")
                .append("    ITEM_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * Deletes item description rows matching part number, change, program and location together,
     * returning the count deleted; rows for other programs or locations of the same part stay.
     */
    public int deleteItemDescriptionAll(String partNumber, String partChange, String program,
                                        String locationId) {

        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ")
                .append("    SFPL_ITEM_DESC_ALL ").append("WHERE ")
                .append("    PART_NO = ? AND ").append("    PART_CHG = ? AND ")
                .append("    PROGRAM = ? AND ").append("    LOCATION_ID =  ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNumber);
        parameters.addParameter(partChange);
        parameters.addParameter(program);
        parameters.addParameter(locationId);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * Sets the standard part flag on every item description row of the part number except itemId,
     * skipping rows that already carry that flag, and returns the number changed. Rows whose
     * current flag is NULL are skipped as well, because != with NULL is never true.
     */
    public int updateStandardPartFlag(String partNumber, String itemId, String standardPartFlag) {
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("   SFPL_ITEM_DESC_ALL ")
                .append("SET ")
                .append("   STANDARD_PART_FLAG = ? ")
                .append("WHERE ")
                .append("   PART_NO = ? AND ")
                .append("   ITEM_ID != ? AND ")
                .append("   STANDARD_PART_FLAG != ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(standardPartFlag);
        parameters.addParameter(partNumber);
        parameters.addParameter(itemId);
        // The flag is bound twice, as the new value and in the != filter, so both placeholders
        // must get the same argument.
        parameters.addParameter(standardPartFlag);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Finds the first item id for the part number and change in the master table without the part,
     * obsolete or incomplete flag filters that selectItemId applies; null when there is none.
     */
    @Override
    public String selectItemIdFromItemMaster(String partNumber, String partChange) {
        String itemId = null;
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ITEM_ID ")
                .append("FROM ").append("    SFPL_ITEM_DESC_MASTER_ALL ")
                .append("WHERE ").append("    PART_NO = ? AND ").append("    PART_CHG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNumber);
        parameters.addParameter(partChange);

        List<Map<String, Object>> itemIdList = queryForList(selectSql.toString(), parameters);

        // Extract the next part ID
        Iterator<Map<String, Object>> itemIdIterator = itemIdList.listIterator();

        if (itemIdIterator.hasNext()) {
            Map<String, Object> row = itemIdIterator.next();
            itemId = (String) row.get("ITEM_ID");
        }

        return itemId;
    }

    /**
     * Returns HOLD_TYPE of the first hold row with this id, or null when the id is not found.
     */
    public String selectHoldType(String holdId) {
        String holdType = null;
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    HOLD_TYPE ")
                .append("FROM ").append("    SFPL_ITEM_HOLDS ").append("WHERE ")
                .append("    HOLD_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(holdId);

        List<Map<String, Object>> holdTypeList = queryForList(selectSql.toString(), parameters);

        // Extract the next hold type.
        Iterator<Map<String, Object>> itemIdIterator = holdTypeList.listIterator();

        if (itemIdIterator.hasNext()) {
            Map<String, Object> row = itemIdIterator.next();
            holdType = (String) row.get("HOLD_TYPE");
        }

        return holdType;
    }

    /**
     * True when the item has at least one hold row with exactly the given status.
     */
    public boolean selectOpenItemHoldStatusExists(String itemId, String holdStatus) {
        boolean holdStatusExists = false;

        // SQL for query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append(" WHERE EXISTS ( ").append("    SELECT  ? ").append("FROM ")
                .append("    SFPL_ITEM_HOLDS ").append("WHERE ")
                .append("    ITEM_ID = ?  AND ").append("    HOLD_STATUS = ? ) ");

        // Setup the parameters
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(itemId);
        parameters.addParameter(holdStatus);

        List holdStatusList = queryForList(selectSql.toString(), parameters);

        if (holdStatusList.size() > 0) {
            holdStatusExists = true;
        }

        return holdStatusExists;
    }

    /**
     * Lists ORDER_ID and ORDER_NO of orders for the item whose status is PENDING, IN QUEUE or
     * ACTIVE and whose program equals the given program. When the given program is "ANY", an order
     * also qualifies through the location test, whatever its program.
     */
    public List selectOrderInformation(String itemId, String program, String workLocation) {

        List partInformationList = null;

        // SQL for query
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    A.ORDER_ID, ")
                .append("    A.ORDER_NO ").append("FROM ").append("    SFWID_ORDERS A ")
                .append("WHERE ").append("    A.ORDER_STATUS IN ( ?, ?, ?) AND ")
                .append("    A.ITEM_ID = ? AND ").append("    ( PROGRAM = ? OR ")
                .append("    ( ? = ? AND ").append("    ( ASGND_WORK_LOC = ? OR ")
                .append("    ? = ? OR ").append("    ASGND_WORK_LOC = (CASE ")
                .append("           WHEN ASGND_WORK_LOC IS NULL THEN ? ").append("           WHEN ASGND_WORK_LOC = ? THEN ? ")
                .append("           ELSE ASGND_WORK_LOC END ) ) ) )");

        // Setup the parameters
        ParameterHolder parameters = new ParameterHolder();
        // Thirteen values fill thirteen placeholders in SQL order: three statuses, the item id,
        // then the program and location terms, then the CASE constants.
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter(itemId);
        // The program is bound twice: once for PROGRAM = ? and once on the left of ? = ?, whose
        // right side is "ANY", making that branch true only when the caller passes "ANY".
        parameters.addParameter(program);
        parameters.addParameter(program);
        parameters.addParameter("ANY");
        // The location is bound for ASGND_WORK_LOC = ? and for ? = ? against "ANY". The CASE then
        // maps a NULL or "N/A" location to "ANY" and leaves other values as they are, so for an
        // order at a location other than those, the comparison is the location with itself and
        // holds.
        parameters.addParameter(workLocation);
        parameters.addParameter(workLocation);
        parameters.addParameter("ANY");
        parameters.addParameter("ANY");
        parameters.addParameter("N/A");
        parameters.addParameter("ANY");

        // Query
        partInformationList = queryForList(selectSql.toString(), parameters);

        return partInformationList;
    }

    /**
     * Checks whether any master row of the part number, across all changes, carries the given
     * standard part flag.
     */
    public boolean selectIsStandardPart(String partNumber, String standardPartFlag) {

        boolean standardPartFlagExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("SELECT ")
                .append("    ? ").append("FROM ").append("    SFPL_ITEM_DESC_MASTER_ALL ")
                .append("WHERE ").append("    PART_NO = ? AND ")
                .append("    STANDARD_PART_FLAG = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);
        parameters.addParameter(standardPartFlag);

        List standardPartFlagList = queryForList(selectSql.toString(), parameters);

        if (standardPartFlagList.size() > 0) {
            standardPartFlagExists = true;
        }

        return standardPartFlagExists;
    }

    /**
     * Updates a hold's status, description, user and timestamp by HOLD_ID and returns the number
     * of rows changed; LAST_ACTION is not written here.
     */
    public int updateHoldStatus(String holdId, String holdDescription,
                                String holdStatus, String userName) {

        StringBuffer updateSql = new StringBuffer().append("UPDATE ")
                .append("    SFPL_ITEM_HOLDS ")
                .append("SET ")
                .append("    HOLD_STATUS = ?, ")
                .append("    HOLD_DESC = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = ")
                .append(getTimestampFunction() + "  ")
                .append("WHERE ")
                .append("    HOLD_ID =  ? ");

        // Four bound values: status, description and user in SET order, then the hold id; the
        // timestamp is written into the SQL text and takes no placeholder.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(holdStatus);
        parameters.addParameter(holdDescription);
        parameters.addParameter(userName);
        parameters.addParameter(holdId);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Reads the descriptive, unit, serial, lot and identification columns of a part number and
     * change from the item description table, returning the first row as a map or null when there
     * is none.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> selectItemDescription(String itemNumber, String itemRev) {

        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ITEM_ID, ")
                .append("    PART_NO, ")
                .append("    PART_CHG, ")
                .append("    ITEM_TYPE, ")
                .append("    ITEM_SUBTYPE, ")
                .append("    PROGRAM, ")
                .append("    WORK_LOC, ")
                .append("    PART_TITLE, ")
                .append("    STOCK_UOM, ")
                .append("    WO_SERIAL_FLAG, ")
                .append("    WO_LOT_FLAG, ")
                .append("    UID_ITEM_FLAG, ")
                .append("    UID_ENTRY_NAME ")
                .append("FROM  ")
                .append("    SFPL_ITEM_DESC_ALL ")
                .append("WHERE ")
                .append("    PART_NO = ? AND ")
                .append("    PART_CHG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemNumber);
        parameters.addParameter(itemRev);

        List itemList = queryForList(selectSql.toString(), parameters);

        // Get first match
        Iterator recordIterator = itemList.listIterator();
        Map<String, Object> record = null;
        
        // Several program or location rows can share the part number and change; without ORDER BY,
        // the database decides which one comes first.
        if (recordIterator.hasNext()) {
            record = (Map<String, Object>) recordIterator.next();
        }

        return record;
    }

    /**
     * Copies title, parent engineering part number and change, and standard part flag onto every
     * master row of the part number except excludedItemId, stamps user, time and "UPDATED", and
     * returns the count changed.
     */
    public int updateOtherPart(String partTitle,
                               String parentEngineeringPartNumber,
                               String parentEngineeringPartChange,
                               String standardPartFlag, String partNumber, String excludedItemId) {
        
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFPL_ITEM_DESC_MASTER_ALL ")
                .append("SET  ")
                .append("    PART_TITLE = ?, ")
                .append("    PARENT_ENG_PART_NO = ?, ")
                .append("    PARENT_ENG_PART_CHG= ?, ")
                .append("    STANDARD_PART_FLAG = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ")
                .append("WHERE  ")
                .append("    PART_NO = ? AND  ")
                .append("    ITEM_ID != ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partTitle);
        parameters.addParameter(parentEngineeringPartNumber);
        parameters.addParameter(parentEngineeringPartChange);
        parameters.addParameter(standardPartFlag);
        // The user is read from ContextUtil at call time, not passed in like the other values.
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("UPDATED");
        parameters.addParameter(partNumber);
        parameters.addParameter(excludedItemId);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Looks for a work order header matching part number, program and item type, with the subtype
     * compared after COALESCE turns NULL into "X". A null subtype argument therefore matches
     * orders whose subtype is NULL, and also those whose subtype is literally "X".
     */
    public boolean selectWorkOrderExists(String partNumber, String program, String itemType, String itemSubtype) {

        boolean entityExists = false;

        // Setup applied filter query
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS ( ").append("SELECT ? ")
                .append("FROM ").append("    SFWID_ORDER_DESC ")
                .append("WHERE ").append("    PART_NO  = ? AND ")
                .append("    PROGRAM  = ? AND ")
                .append("    ITEM_TYPE  = ? AND ")
                .append("    COALESCE(ITEM_SUBTYPE,'X') = COALESCE(?,'X') )");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNumber);
        parameters.addParameter(program);
        parameters.addParameter(itemType);
        // The subtype is bound as given, null included, since the COALESCE in the SQL handles the
        // null case.
        parameters.addParameter(itemSubtype);

        List entityList = queryForList(selectSql.toString(), parameters);

        if (entityList.size() > 0) {

            entityExists = true;
        }

        return entityExists;
    }

    /**
     * Writes user, time, "UPDATED", stock unit, title, parent engineering part number and change,
     * and standard part flag onto every item description row of the part number, with no
     * exclusion, and returns the count changed.
     */
    public int updatePart(String userName, String stockUom, String partTitle,
                          String parentEngineeringPartNumber,
                          String parentEngineeringPartChange, String standardPartFlag,
                          String partNumber) {

        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("   SFPL_ITEM_DESC_ALL ")
                .append("SET  ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ?, ")
                .append("    STOCK_UOM = ?, ")
                .append("    PART_TITLE = ?, ")
                .append("    PARENT_ENG_PART_NO = ?, ")
                .append("    PARENT_ENG_PART_CHG= ?, ")
                .append("    STANDARD_PART_FLAG = ? ")
                .append("WHERE  ")
                .append("    PART_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(stockUom);
        parameters.addParameter(partTitle);
        parameters.addParameter(parentEngineeringPartNumber);
        parameters.addParameter(parentEngineeringPartChange);
        parameters.addParameter(standardPartFlag);
        parameters.addParameter(partNumber);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Returns PART_TITLE of the first master row for the item, or null when the item has no row.
     */
    public String selectPartTitle(String itemId) {
        String partTitle = null;
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    PART_TITLE ")
                .append("FROM ").append("    SFPL_ITEM_DESC_MASTER ").append("WHERE ")
                .append("    ITEM_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);

        // Execute the query
        List partTitleList = queryForList(selectSql.toString(), parameters);
        Iterator partTitleIterator = partTitleList.listIterator();

        if (partTitleIterator.hasNext()) {
            Map row = (Map) partTitleIterator.next();
            partTitle = (String) row.get("PART_TITLE");
        }

        return partTitle;
    }

    /**
     * Joins the operation item identified by order, operation key, step key and data-collection id
     * to the master row of its planned item, and returns that part's number, change and reference
     * designator as a map.
     */
    @Override
    public Map selectPartInformation(final String orderId, final Number operationKey, final Number stepKey,
            final String partDatColId) {

        StringBuffer select = new StringBuffer().append("SELECT ").append("    A.PART_NO, ")
                .append("    A.PART_CHG, ").append("    B.REF_DES ").append("FROM ")
                .append("    SFPL_ITEM_DESC_MASTER A, ").append("    SFWID_OPER_ITEMS B ")
                .append("WHERE ").append("    B.ORDER_ID = ? AND ").append("    B.OPER_KEY = ? AND ")
                .append("    B.STEP_KEY = ? AND ").append("    B.PART_DAT_COL_ID = ? AND ")
                .append("    B.PLND_ITEM_ID = A.ITEM_ID ");

        // The keys are bound in the same order as the B.ORDER_ID, B.OPER_KEY, B.STEP_KEY and
        // B.PART_DAT_COL_ID placeholders; the two keys are passed as Number.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(partDatColId);
        
        // Query
        return queryForMap(select.toString(), params);
    }

    /**
     * Reads the raw OBSOLETE_RECORD_FLAG for the item through queryForString; unlike
     * getObsoleteFlag, no CASE replaces NULL with "N".
     */
    @Override
    public String selectObsoleteFlag(String itemId) {
        
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("\tOBSOLETE_RECORD_FLAG ")
                .append("FROM ")
                .append("\tSFPL_ITEM_DESC_MASTER_ALL ")
                .append("WHERE ")
                .append("\tITEM_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);
        
        return queryForString(selectSql.toString(), parameters);
    }

    /**
     * Returns the flight safety flag and security group of the item as one map from queryForMap.
     */
    public Map selectFlightSafetyFlag(String itemId) {
        StringBuffer selectSql = new StringBuffer()
                .append(" SELECT ")
                .append("    FLIGHT_SAFETY_FLAG, ")
                .append("    SECURITY_GROUP ")
                .append(" FROM SFPL_ITEM_DESC_MASTER_ALL ")
                .append(" WHERE ITEM_ID = ? ");
            
        ParameterHolder params = new ParameterHolder();
        params.addParameter(itemId);

        return queryForMap(selectSql.toString(), params);
        
    }

    /**
     * Reads ITEM_STATUS for the item through queryForString.
     */
    @Override
    public String selectItemStatus(String itemId) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("\tITEM_STATUS ")
                .append("FROM ")
                .append("\tSFPL_ITEM_DESC_MASTER_ALL ")
                .append("WHERE ")
                .append("\tITEM_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);
        
        return queryForString(selectSql.toString(), parameters);
    }

    /**
     * Reads PHANTOM_KIT_FLAG for the item through queryForString.
     */
    @Override
    public String selectPhantomStatus(String itemId) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("\tPHANTOM_KIT_FLAG ")
                .append("FROM ")
                .append("\tSFPL_ITEM_DESC_MASTER_ALL ")
                .append("WHERE ")
                .append("\tITEM_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);
        
        return queryForString(selectSql.toString(), parameters);
    }
    
    /**
     * Reads the item's master columns and, through a LEFT OUTER JOIN, its program-details row for
     * location "ANY" and program "ANY". An item without such a row is still returned, with
     * PROGRAM, STOCK_UOM and the serial and lot flags as null; a missing item gives null.
     */
    @Override
    public Map<String, Object> selectItemDetails(String itemId) {
        
        StringBuffer selectSql = new StringBuffer()
                .append(" SELECT ")
                .append(" H.ITEM_ID, ")
                .append(" H.PART_NO, ")
                .append(" H.PART_CHG, ")
                .append(" H.ITEM_TYPE, ")
                .append(" H.ITEM_SUBTYPE, ")
                .append(" P.PROGRAM, ")
                .append(" ? AS WORK_LOC, ")
                .append(" H.PART_TITLE, ")
                .append(" P.STOCK_UOM, ")
                .append(" P.WO_SERIAL_FLAG, ")
                .append(" P.WO_LOT_FLAG ")
                .append(" FROM SFPL_ITEM_DESC_MASTER_ALL H ")
                .append(" LEFT OUTER JOIN SFPL_ITEM_PROGRAM_DETAILS P ")
                .append(" ON H.ITEM_ID=P.ITEM_ID ")
                .append(" AND P.LOCATION_ID= ? ")
                .append(" AND P.PROGRAM= ? ")
                .append(" WHERE H.ITEM_ID = ?");
        
        ParameterHolder parameters = new ParameterHolder();
        // The first "ANY" is not a filter: it fills the select list, so the WORK_LOC column is
        // always "ANY". The next two go into the ON clause for location and program, so they limit
        // the join without dropping the master row.
        parameters.addParameter("ANY");
        parameters.addParameter("ANY");
        parameters.addParameter("ANY");
        parameters.addParameter(itemId);

        List<Map<String, Object>> itemList = queryForList(selectSql.toString(), parameters);
        
        // Get first match
        Iterator<Map<String, Object>> recordIterator = itemList.listIterator();

        Map<String, Object> record = null;
        
        // ITEM_ID is the only WHERE filter, so the rows returned differ only by how many
        // program-details rows matched the join.
        if (recordIterator.hasNext()) {
            record = recordIterator.next();
        }

        return record;
    }
    /**
     * Counts the master item ids of the part number and returns the row holding NO_OF_PARTS. An
     * aggregate without GROUP BY yields one row even when nothing matches, so an unknown part
     * gives a count of 0 rather than an empty list.
     */
    @Override
    public Map selectCountPartNumber(String partNumber) {
        StringBuffer selectSql = new StringBuffer()
                .append(" SELECT ")
                .append(" COUNT(ITEM_ID) AS NO_OF_PARTS")
                .append(" FROM SFPL_ITEM_DESC_MASTER_ALL")
                .append(" WHERE PART_NO = ?");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNumber);
        
        // Execute the query
        List itemList = queryForList(selectSql.toString(), parameters);

        // Get first match
        Iterator recordIterator = itemList.listIterator();

        Map record = null;
        // Kept as a first-row lookup; with the single aggregate row above, the record is that row.
        if (recordIterator.hasNext()) {
            record = (Map) recordIterator.next();
        }

        return record;
    }

    /**
     * Finds the closest earlier revision of a part. It keeps other items of the part whose
     * PARTS_LIST_REV is lower than that of itemId, sorts them highest first and returns the first
     * row. For example, with revisions 1, 2 and 3 and itemId at 3, the row at 2 comes back; at
     * revision 1, nothing qualifies and null is returned.
     */
    @Override
    public Map selectItemPreviousRevFromRev(String partNumber, String itemId) {
        StringBuffer selectSql = new StringBuffer()
                .append(" SELECT ")
                .append(" A.ITEM_ID,")
                .append(" A.PART_NO,")
                .append(" A.PART_CHG,")
                .append(" A.PART_CHG,")
                .append(" A.SECURITY_GROUP")
                .append(" FROM")
                .append(" SFPL_ITEM_DESC_MASTER_ALL A")
                .append(" WHERE A.PART_NO = ?")
                .append(" AND A.ITEM_ID <> ?")
                .append(" AND A.PARTS_LIST_REV <(SELECT PARTS_LIST_REV FROM SFPL_ITEM_DESC_MASTER_ALL B WHERE B.ITEM_ID = ?)")
                .append(" ORDER BY PARTS_LIST_REV DESC");
        
        // The item id is bound twice: once to exclude the item itself and once for the subquery
        // that reads its revision.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNumber);
        parameters.addParameter(itemId);
        parameters.addParameter(itemId);
        
        // Execute the query
        List itemList = queryForList(selectSql.toString(), parameters);

        // Get first match
        Iterator recordIterator = itemList.listIterator();
        Map record = null;
        
        if (recordIterator.hasNext()) {
            record = (Map) recordIterator.next();
        }

        return record;
    }

    /**
     * Returns the row of the part with the highest PARTS_LIST_REV, reading revision, item id and
     * security group, or null when the part has no master rows.
     */
    public Map selectItemLastRevision(String partNumber) {
        StringBuffer selectSql = new StringBuffer()
                .append(" SELECT ")
                .append(" A.PARTS_LIST_REV,")
                .append(" A.ITEM_ID,")
                .append(" A.SECURITY_GROUP")
                .append(" FROM")
                .append(" SFPL_ITEM_DESC_MASTER_ALL A")
                .append(" WHERE A.PART_NO = ?")
                .append(" ORDER BY A.PARTS_LIST_REV DESC");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNumber);
        
        // Execute the query
        List itemList = queryForList(selectSql.toString(), parameters);

        // Get first match
        Iterator recordIterator = itemList.listIterator();
        Map record = null;
        
        // Because the query sorts by revision in descending order, the first row is the one kept.
        if (recordIterator.hasNext()) {
            record = (Map) recordIterator.next();
        }

        return record;
    }
    /**
     * Reads id, type, subtype, title, standard part flag and security group for the part number
     * and change from the master table as one map through queryForMap.
     */
    @Override
    public Map selectPartInformation(String partNo, String partChange) {
        String selectSql = "SELECT ITEM_ID, ITEM_TYPE, ITEM_SUBTYPE, PART_TITLE, STANDARD_PART_FLAG,SECURITY_GROUP FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ?  AND PART_CHG = ? ";

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNo);
        parameters.addParameter(partChange);

        // Query
        return queryForMap(selectSql, parameters);
    }
    
    /**
     * Returns one row per program-details row of the item, pairing the item's part number and
     * change with each location, program and serial and lot flag; an item with no program-details
     * rows gives an empty list.
     */
    public List<Map<String, Object>> selectItemProgramDetails(final String itemId) {
        
        List<Map<String, Object>> itemInformationList = null;

        // SQL for query
        String selectSql = "SELECT "
                + "    A.ITEM_ID AS ITEM_ID, "
                + "    A.PART_NO AS PART_NO, "
                + "    A.PART_CHG AS PART_CHG, "
                + "    B.LOCATION_ID, "
                + "    B.PROGRAM, "
                + "    B.WO_SERIAL_FLAG, "
                + "    B.WO_LOT_FLAG "
                + "FROM "
                + "    SFPL_ITEM_DESC_MASTER_ALL A, "
                + "    SFPL_ITEM_PROGRAM_DETAILS B "
                + "WHERE "
                + "    A.ITEM_ID = B.ITEM_ID AND "
                + "    A.ITEM_ID = ? ";

        // Setup the parameters
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);

        // Query
        itemInformationList = queryForList(selectSql, parameters);

        return itemInformationList;
    }
}
