/*
 * Reads and writes records of material issued to shop orders, and answers existence checks against
 * the as-worked BOM, issued items, planned items and alias parts. Lookups resolve an order id from
 * an external ERP number and an operation key within that order. Queries run either through the
 * injected DAO (named, object, example and update queries) or as hand-built SQL passed to the
 * inherited queryForList and queryForInt, with positional values collected in a ParameterHolder.
 * Both dao and soluminaSequence must be set before use, and the sequence supplies the key of every
 * new issue row. Many values are read from IssuedMaterial user fields (ORDER_ID, OPER_KEY,
 * STEP_KEY, ISSUED_ITEM_ID, PLANNED_ITEM_ID), which callers must fill in beforehand.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ExampleQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.execution.order.IssuedMaterial;
import com.alvotor.solumina.execution.order.MaterialissueApplicationDao;
import com.alvotor.solumina.sfwid.domain.OperDescId;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.OrderItemIssued;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access object which is used to select and persist issued material
 * data.
 */
public class MaterialissueApplicationDaoImpl extends JdbcDaoSupport implements MaterialissueApplicationDao
{
    /**
     * Injected through setDao. Every named, object, example and update query in this class goes
     * through it, so it must be set before any of those methods is called.
     */
    protected DAO                                       dao;

    /**
     * Supplies the string keys for new issue rows in both insertIssue overloads. It stays null
     * until setSoluminaSequence is called, so an insert that needs a key cannot run before then.
     */
    private DataFieldMaxValueIncrementer                soluminaSequence               = null;

    /**
     * @see com.alvotor.solumina.execution.order.MaterialissueApplicationDao#selectOrderId(java.lang.String)
     */
    @Override
    public String selectOrderId(String externalERPNo)
    {
        // The ERP number is the only positional parameter of the named query. If several rows
        // match, only the first one is used.
        List resultList = dao.findByNamedQuery("MaterialIssue.selectOrderId", new Object[] { externalERPNo });

        if ((resultList != null) && (resultList.size() != 0))
        {
            return (String) resultList.get(0);
        }
        else
        {
            // The arguments mean one row was expected and none was found. A null or empty result
            // is turned into this exception, so callers never receive null from this method.
            throw new IncorrectResultSizeDataAccessException(1, 0);
        }

    }

    /**
     * @see com.alvotor.solumina.execution.order.MaterialissueApplicationDao#selectOperationKey(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public OperDescId selectOperationKey(String orderId, String operationNo)
    {
        // The values are bound in the order order id, then operation number, which must match the
        // placeholders of the named query.
        List resultList = dao.findByNamedQuery("MaterialIssue.selectOperationKey", new Object[] { orderId, operationNo });

        // if no operation matches the given order and operation number,
        // an IncorrectResultSizeDataAccessException is thrown
        if ((resultList != null) && (resultList.size() != 0))
        {
            // Only the first matching row is returned, and any further matches are ignored.
            return (OperDescId) resultList.get(0);
        }
        else
        {
            throw new IncorrectResultSizeDataAccessException(1, 0);
        }
    }

    /**
     * @see com.alvotor.solumina.execution.order.MaterialissueApplicationDao#selectOrderMaterialIssued(com.alvotor.solumina.sfwid.domain.OperDescId)
     */
    @Override
    public List<OrderItemIssued> selectOrderMaterialIssued(OperDescId operDescId)
    {
        // Every row is filtered by order first, and then narrowed either to one operation and step
        // or to rows kept at order level.
        ObjectQuery q = new ObjectQuery(OrderItemIssued.class);
        q.add(q.eq("orderId", operDescId.getOrderId()));

        if (operDescId.getOperKey() != null)
        {
            q.add(q.eq("operKey", operDescId.getOperKey()));
            // A missing step key is matched as -1 rather than as null. For example, operKey 10
            // with stepKey null gives the filters operKey = 10 and stepKey = -1.
            q.add(q.eq("stepKey", operDescId.getStepKey() == null ? new BigDecimal("-1") : operDescId.getStepKey()));
        }
        else
        {
            // With no operation key, only rows where both keys are null match, which are the
            // issues held at order level rather than under an operation.
            q.add(q.isNull("operKey"));
            q.add(q.isNull("stepKey"));
        }
        return dao.select(q);
    }

    /**
     * @see com.alvotor.solumina.execution.order.MaterialissueApplicationDao#selectOrderMaterialIssued(java.lang.String)
     */
    @Override
    public List<OrderItemIssued> selectOrderMaterialIssued(String orderId)
    {
        // Unlike the OperDescId overload, there is no operation filter here, so every issued row
        // of the order is returned, whatever its operation or step.
        ObjectQuery q = new ObjectQuery(OrderItemIssued.class);
        q.add(q.eq("orderId", orderId));

        return dao.select(q);
    }

    /**
     * Checks whether the as-worked BOM already has a row for this issued material. The WHERE
     * clause is built only from the identifiers that are present, and the method returns true when
     * at least one row matches.
     */
    public boolean isConsumed(IssuedMaterial issuedMaterial)
    {
        String fromClause = "  FROM SFWID_AS_WORKED_BOM T ";
        // The operation-items table is added only when a position number is given. The join
        // conditions for it are appended at the end of the method, so this FROM clause and that
        // final block must stay in step.
        if (StringUtils.isNotEmpty(issuedMaterial.getPositionNo()))
        {
            fromClause += ", SFWID_OPER_ITEMS I ";
        }

        StringBuffer selectSql = new StringBuffer().append("SELECT T.AS_WORKED_BOM_ID  ").append(fromClause).append(
                " WHERE T.ASGND_ITEM_ID = ? ").append("   AND T.ORDER_ID = ? ");
        // Values must be added in exactly the order their placeholders are appended to selectSql,
        // because binding is positional.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter((String) issuedMaterial.getUserField("ISSUED_ITEM_ID"));
        parameters.addParameter((String) issuedMaterial.getUserField("ORDER_ID"));

        Object operKeyValue = issuedMaterial.getUserField("OPER_KEY");
        // OPER_KEY can hold a non-string value, such as the BigDecimal that
        // setPropertiesFromIssuedMaterial casts it to, so it is converted with toString before
        // binding.
        String operKey = operKeyValue == null ? null : operKeyValue.toString();
        if (StringUtils.isNotEmpty(operKey))
        {
            // The operation and step filters are always added together. If OPER_KEY is set but
            // STEP_KEY is null, a null is bound for the step, and an equality test against null
            // matches no row.
            selectSql.append("   AND T.OPER_KEY = ? ").append("   AND T.STEP_KEY = ? ");
            parameters.addParameter(operKey);
            Object stepKeyValue = issuedMaterial.getUserField("STEP_KEY");
            parameters.addParameter(stepKeyValue == null ? null : stepKeyValue.toString());
        }

        if (StringUtils.isNotEmpty(issuedMaterial.getIssuedSerialNo()))
        {
            selectSql.append("   AND T.SERIAL_NO = ? ");
            parameters.addParameter(issuedMaterial.getIssuedSerialNo());
        }

        if (StringUtils.isNotEmpty(issuedMaterial.getIssuedLotNo()))
        {
            selectSql.append("   AND T.LOT_NO = ? ");
            parameters.addParameter(issuedMaterial.getIssuedLotNo());
        }

        if (StringUtils.isNotEmpty(issuedMaterial.getIssuedSpoolNo()))
        {
            selectSql.append("   AND T.SPOOL_NO = ? ");
            parameters.addParameter(issuedMaterial.getIssuedSpoolNo());
        }

        // Whether this filter is added depends on the planned part ID, but the value bound comes
        // from the PLANNED_ITEM_ID user field, so the two must be set together.
        if (issuedMaterial.getPlannedPartID() != null)
        {
            selectSql.append("   AND T.PLND_ITEM_ID = ? ");
            parameters.addParameter((String) issuedMaterial.getUserField("PLANNED_ITEM_ID"));
        }

        if (StringUtils.isNotEmpty(issuedMaterial.getPositionNo()))
        {
            // These conditions link each BOM row to its operation item by order, operation, step
            // and data-collection id, and then filter that item by position number.
            selectSql.append("   AND T.ORDER_ID = I.ORDER_ID ").append("   AND T.OPER_KEY = I.OPER_KEY ").append(
                    "   AND T.STEP_KEY = I.STEP_KEY ").append("   AND T.PART_DAT_COL_ID = I.PART_DAT_COL_ID ").append(
                    "   AND I.POSIITION_NO = ? ");
            parameters.addParameter(issuedMaterial.getPositionNo());
        }

        // A single matching row is enough for the material to count as consumed.
        List list = queryForList(selectSql.toString(), parameters);
        if (list != null && list.size() > 0)
            return true;
        else
            return false;

    }

    /**
     * @see com.alvotor.solumina.execution.order.MaterialissueApplicationDao#insertIssue(com.alvotor.solumina.execution.order.IssuedMaterial,
     *      java.util.List)
     */
    @Override
    public void insertIssue(IssuedMaterial issuedMaterial, List plndItemList)
    {
        // Writes a single issue row when plndItemList is empty, and otherwise one row per planned
        // item. Each row gets a new key from the sequence. plndItemList must not be null, because
        // isEmpty is called on it.
        OrderItemIssued newIssue = null;

        if (plndItemList.isEmpty())
        // If Planned Item List is empty, insert a single row.
        {
            newIssue = new OrderItemIssued();
            newIssue.setOrderPartIssueId(soluminaSequence.nextStringValue());

            setPropertiesFromIssuedMaterial(issuedMaterial, newIssue);

            // Writes the new key back onto the caller's IssuedMaterial so that later steps can
            // refer to the inserted row.
            issuedMaterial.setUserField("ORDER_PART_ISSUE_ID", newIssue.getOrderPartIssueId());

            // The planned part columns are filled only when a planned part ID is present;
            // otherwise they are left unset.
            if (issuedMaterial.getPlannedPartID() != null)
            {
                newIssue.setPlndPartNo(issuedMaterial.getPlannedPartID().getItemNumber());
                newIssue.setPlndPartChg(issuedMaterial.getPlannedPartID().getItemRevision());
                newIssue.setPlndItemId((String) issuedMaterial.getUserField("PLANNED_ITEM_ID"));
            }

            dao.insert(newIssue);
        }
        else
        // If Planned Item List is not empty, insert multiple rows. One row for each item in the list.
        {
            // Each element is cast to a Map and must hold PART_NO, PART_CHG and PLND_ITEM_ID
            // entries. toString is called on each entry, so none of them may be null.
            Map currentMap = null;
            Iterator plndItemIterator = plndItemList.iterator();
            while (plndItemIterator.hasNext())
            {
                newIssue = new OrderItemIssued();
                currentMap = (Map) plndItemIterator.next();

                newIssue.setOrderPartIssueId(soluminaSequence.nextStringValue());
                // This user field is overwritten on every pass. For example, two planned items
                // produce two keys, and the user field ends up holding the second one.
                issuedMaterial.setUserField("ORDER_PART_ISSUE_ID", newIssue.getOrderPartIssueId());

                setPropertiesFromIssuedMaterial(issuedMaterial, newIssue);

                newIssue.setPlndPartNo(currentMap.get("PART_NO").toString());
                newIssue.setPlndPartChg(currentMap.get("PART_CHG").toString());
                newIssue.setPlndItemId(currentMap.get("PLND_ITEM_ID").toString());
                // Rows created per planned item clear the operation and step keys that
                // setPropertiesFromIssuedMaterial copied, so these rows are stored at order level.
                newIssue.setOperKey(null);
                newIssue.setStepKey(null);

                dao.insert(newIssue);
            }
        }
    }

    /**
     * Copies the order, operation, issued part, quantity, lot, serial and spool numbers, location
     * and all user-defined columns from issuedMaterial onto the new row, and always marks the row
     * unconsumed. Because the method is protected, a subclass can override it to change this
     * mapping.
     */
    protected void setPropertiesFromIssuedMaterial(IssuedMaterial issuedMaterial, OrderItemIssued newIssue)
    {
        newIssue.setOrderId((String) issuedMaterial.getUserField("ORDER_ID"));
        // The operation and step keys are copied only when present, and they are cast to
        // BigDecimal, so those user fields must hold BigDecimal values.
        if (issuedMaterial.getUserField("OPER_KEY")!=null)
        	newIssue.setOperKey((BigDecimal) issuedMaterial.getUserField("OPER_KEY"));
        if (issuedMaterial.getUserField("STEP_KEY")!=null)
        	newIssue.setStepKey((BigDecimal) issuedMaterial.getUserField("STEP_KEY"));

        // The issued part number, revision and item id are set only when an issued part ID is
        // present.
        if (issuedMaterial.getIssuedPartID() != null)
        {
            newIssue.setIssuedPartNo(issuedMaterial.getIssuedPartID().getItemNumber());
            newIssue.setIssuedPartChg(issuedMaterial.getIssuedPartID().getItemRevision());
            newIssue.setIssuedItemId((String) issuedMaterial.getUserField("ISSUED_ITEM_ID"));
        }
        newIssue.setIssuedQty(issuedMaterial.getIssuedQty());
        newIssue.setIssuedSerialNo(issuedMaterial.getIssuedSerialNo());
        newIssue.setIssuedLotNo(issuedMaterial.getIssuedLotNo());
        newIssue.setIssuedSpoolNo(issuedMaterial.getIssuedSpoolNo());
        // A null reference designator is stored as "N/A", the same default that the other
        // insertIssue overload applies.
        newIssue.setRefDes(issuedMaterial.getReferencedDesignator() == null ? "N/A" : issuedMaterial
                .getReferencedDesignator());
        newIssue.setPhantomKitPartNo(issuedMaterial.getPhantomKitPartNo());
        newIssue.setPhantomKitNo(issuedMaterial.getPhantomKitNo());

        // The location is split into three columns: work location, department and work centre.
        if (issuedMaterial.getIssuedLocation() != null)
        {
            newIssue.setIssuedWorkLoc(issuedMaterial.getIssuedLocation().getWorkLocationString());
            newIssue.setIssuedWorkDept(issuedMaterial.getIssuedLocation().getWorkDepartment());
            newIssue.setIssuedWorkCenter(issuedMaterial.getIssuedLocation().getWorkCenter());            
        }

        newIssue.setStoreLocation(issuedMaterial.getStoreLocation());
        newIssue.setBomLineNo(issuedMaterial.getBomLineNo());
        newIssue.setIssuedExternalErpNo(issuedMaterial.getExternalERPNo());
        // Every row built here starts as not consumed.
        newIssue.setIssuedConsumed(new Boolean(false));
        newIssue.setUcfItemIssuedVch1(issuedMaterial.getUcfItemIssuedVch1());
        newIssue.setUcfItemIssuedVch2(issuedMaterial.getUcfItemIssuedVch2());
        newIssue.setUcfItemIssuedVch3(issuedMaterial.getUcfItemIssuedVch3());
        newIssue.setUcfItemIssuedVch4(issuedMaterial.getUcfItemIssuedVch4());
        newIssue.setUcfItemIssuedVch5(issuedMaterial.getUcfItemIssuedVch5());
        newIssue.setUcfItemIssuedVch6(issuedMaterial.getUcfItemIssuedVch6());
        newIssue.setUcfItemIssuedVch7(issuedMaterial.getUcfItemIssuedVch7());
        newIssue.setUcfItemIssuedVch8(issuedMaterial.getUcfItemIssuedVch8());
        newIssue.setUcfItemIssuedVch9(issuedMaterial.getUcfItemIssuedVch9());
        newIssue.setUcfItemIssuedVch10(issuedMaterial.getUcfItemIssuedVch10());
        newIssue.setUcfItemIssuedVch11(issuedMaterial.getUcfItemIssuedVch11());
        newIssue.setUcfItemIssuedVch12(issuedMaterial.getUcfItemIssuedVch12());
        newIssue.setUcfItemIssuedVch13(issuedMaterial.getUcfItemIssuedVch13());
        newIssue.setUcfItemIssuedVch14(issuedMaterial.getUcfItemIssuedVch14());
        newIssue.setUcfItemIssuedVch15(issuedMaterial.getUcfItemIssuedVch15());
        newIssue.setUcfItemIssuedNum1(issuedMaterial.getUcfItemIssuedNum1());
        newIssue.setUcfItemIssuedNum2(issuedMaterial.getUcfItemIssuedNum2());
        newIssue.setUcfItemIssuedNum3(issuedMaterial.getUcfItemIssuedNum3());
        newIssue.setUcfItemIssuedNum4(issuedMaterial.getUcfItemIssuedNum4());
        newIssue.setUcfItemIssuedNum5(issuedMaterial.getUcfItemIssuedNum5());
        newIssue.setUcfItemIssuedDate1(issuedMaterial.getUcfItemIssuedDate1());
        newIssue.setUcfItemIssuedDate2(issuedMaterial.getUcfItemIssuedDate2());
        newIssue.setUcfItemIssuedDate3(issuedMaterial.getUcfItemIssuedDate3());
        newIssue.setUcfItemIssuedDate4(issuedMaterial.getUcfItemIssuedDate4());
        newIssue.setUcfItemIssuedDate5(issuedMaterial.getUcfItemIssuedDate5());
        newIssue.setUcfItemIssuedFlag1(issuedMaterial.getUcfItemIssuedFlag1());
        newIssue.setUcfItemIssuedFlag2(issuedMaterial.getUcfItemIssuedFlag2());
        newIssue.setUcfItemIssuedFlag3(issuedMaterial.getUcfItemIssuedFlag3());
        newIssue.setUcfItemIssuedFlag4(issuedMaterial.getUcfItemIssuedFlag4());
        newIssue.setUcfItemIssuedFlag5(issuedMaterial.getUcfItemIssuedFlag5());
        // The text fields are numbered differently on the two sides: texts 1 to 3 and texts 4 to 5
        // go to two differently named groups of columns, so the numbers do not line up.
        newIssue.setUcfItemIssuedVch2551(issuedMaterial.getUcfItemIssuedText1());
        newIssue.setUcfItemIssuedVch2552(issuedMaterial.getUcfItemIssuedText2());
        newIssue.setUcfItemIssuedVch2553(issuedMaterial.getUcfItemIssuedText3());
        newIssue.setUcfItemIssuedVch40001(issuedMaterial.getUcfItemIssuedText4());
        newIssue.setUcfItemIssuedVch40002(issuedMaterial.getUcfItemIssuedText5());
    }

    /**
     * Inserts a row the caller has already built. A key is generated only when none is set, so a
     * key supplied by the caller is kept.
     */
    public void insertIssue(OrderItemIssued newIssue)
    {
        if (StringUtils.isEmpty(newIssue.getOrderPartIssueId()))
        {
            newIssue.setOrderPartIssueId(soluminaSequence.nextStringValue());
        }

        newIssue.setRefDes(newIssue.getRefDes() == null ? "N/A" : newIssue.getRefDes());

        dao.insert(newIssue);
    }

    @Override
    public void updateIssue(OrderItemIssued orderItemIssued)
    {
        // Passes the row straight to the DAO with no defaults applied, unlike the insert path.
        dao.update(orderItemIssued);
    }

    @Override
    public void deleteIssue(OrderItemIssued orderItemIssued)
    {
        // Delegates the delete to the DAO, which identifies the row from the given object.
        dao.delete(orderItemIssued);
    }

    /**
     * Queries by example with only the key set, and returns the first match, or null when nothing
     * is found.
     */
    public OrderItemIssued selectOrderItemIssued(String orderPartIssueId)
    {
        OrderItemIssued orderItemIssued = new OrderItemIssued();
        orderItemIssued.setOrderPartIssueId(orderPartIssueId);

        List resultList = dao.select(new ExampleQuery(orderItemIssued));
        if (CollectionUtils.isNotEmpty(resultList))
        {
            return (OrderItemIssued) resultList.get(0);
        }
        return null;
    }

    public void updateOperIssueStatus(OperDescId operDescId, String operIssueStatus)
    {
        // intentionally does nothing
    }

    /**
     * Updates the order issue status of an order only if the order issue status is REQUESTED or empty
     * 
     * @param orderId
     * @param orderIssueStatus
     * @return the number of updated rows, or 0 if the OrderIssueStatus is neither REQUESTED nor empty
     */
    @Override
    public int updateOrderIssueStatus(String orderId, String orderIssueStatus)
    {
        // The current status is read with dao.get and then written by a separate update. For
        // example, a current status of REQUESTED and a new value of any other status updates one
        // row and returns 1, while any other current status writes nothing and returns 0.
        OrderDesc orderDesc = (OrderDesc) dao.get(OrderDesc.class, orderId);
        if (StringUtils.isEmpty(orderDesc.getOrderIssueStatus())
                || StringUtils.equals(orderDesc.getOrderIssueStatus(), "REQUESTED"))
        {
            UpdateQuery q = new UpdateQuery(OrderDesc.class);
            q.set("orderIssueStatus", orderIssueStatus);
            q.where(q.eq("orderId", orderId));

            // The update is keyed only on orderId, and its result is the number of rows it
            // changed.
            return dao.executeUpdate(q);
        }
        else
        {
            return 0;
        }
    }

    /**
     * Builds an EXISTS query over the issued items of the order found by order number rather than
     * order id. Line number and part number are required; lot, serial, spool and reference
     * designator are optional filters. Returns true when the outer select yields a row.
     */
    public boolean doesIssuedItemExist(String partLineNo, String issuedPartNo, String orderNo, String lotNo, String serialNo,
            String spoolNo, String refDes)
    {
        boolean isIssuedItemExists = false;
        // Both "SELECT ?" placeholders are bound to the literal "X" further down, so the outer and
        // inner selects each return a constant column. getDualTable from the base class supplies
        // the outer FROM.
        StringBuilder selectSql = new StringBuilder().append("SELECT ? ").append(getDualTable()).append(
                "WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ").append("    SFWID_ORDER_ITEM_ISSUED I ")
                .append("WHERE ").append(" I.PART_LINE_NO = ? AND ").append(" I.ISSUED_PART_NO = ?  AND ").append(
                        " I.ORDER_ID =( SELECT  ").append(" A.ORDER_ID  ").append(" FROM SFWID_ORDER_DESC A ").append(
                        " WHERE ").append(" A.ORDER_NO = ? ) ");

        // Each optional filter is appended only when its value is non-empty. The binding block
        // below repeats the same tests, so the two blocks must keep the same conditions in the
        // same order.
        if (StringUtils.isNotEmpty(lotNo))
        {
            selectSql.append(" AND I.ISSUED_LOT_NO=? ");
        }
        if (StringUtils.isNotEmpty(serialNo))
        {
            selectSql.append(" AND I.ISSUED_SERIAL_NO=? ");
        }
        if (StringUtils.isNotEmpty(spoolNo))
        {
            selectSql.append(" AND I.ISSUED_SPOOL_NO=? ");
        }
        if (StringUtils.isNotEmpty(refDes))
        {
            selectSql.append(" AND I.REF_DES=? ");
        }
        selectSql.append(" ) ");

        // The values are bound in order: the two constants, then line number, part number and
        // order number, then whichever optional filters were appended.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partLineNo);
        parameters.addParameter(issuedPartNo);
        parameters.addParameter(orderNo);

        if (StringUtils.isNotEmpty(lotNo))
        {
            parameters.addParameter(lotNo);
        }
        if (StringUtils.isNotEmpty(serialNo))
        {
            parameters.addParameter(serialNo);
        }
        if (StringUtils.isNotEmpty(spoolNo))
        {
            parameters.addParameter(spoolNo);
        }
        if (StringUtils.isNotEmpty(refDes))
        {
            parameters.addParameter(refDes);
        }

        // The inherited queryForList runs the query, and any returned row means a matching issued
        // item exists.
        List issuedItemExistsList = queryForList(selectSql.toString(), parameters);
        if (issuedItemExistsList.size() > 0)
        {
            isIssuedItemExists = true;
        }
        return isIssuedItemExists;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAliasPart(String orderId, String aliaspartNo, String aliaspartChg)
    {
        // Reads the alias part number and revision of the order only when its instructions type is
        // MRO-Upgrade. Any other order gives an empty list, so the method returns false.
        boolean isAliasPart = false;
        StringBuilder selectSql = new StringBuilder().append("SELECT ").append("ALIAS_PART_NO, ")
                .append("ALIAS_PART_CHG ").append("FROM ").append("SFWID_ORDER_DESC ").append("WHERE ").append(
                        "ORDER_ID = ? AND ").append("INSTRUCTIONS_TYPE = ?");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter("MRO-Upgrade");

        List aliasPartList = queryForList(selectSql.toString(), params);

        // Only the first row is examined, and both the number and the revision must match exactly
        // for a true result.
        ListIterator aliasPartListIt = aliasPartList.listIterator();
        if (aliasPartListIt.hasNext())
        {
            Map aliasPartMap = (Map) aliasPartListIt.next();

            // The column values are converted with toString before the comparison, so they are
            // compared as strings.
            if (StringUtils.equals(aliaspartNo, aliasPartMap.get("ALIAS_PART_NO").toString())
                    && StringUtils.equals(aliaspartChg, aliasPartMap.get("ALIAS_PART_CHG").toString()))
            {
                isAliasPart = true;
            }
        }
        return isAliasPart;
    }

    public DAO getDao()
    {
        return dao;
    }

    /**
     * The setter used for injection. It must be called before any method that uses the DAO.
     */
    public void setDao(DAO dao)
    {
        this.dao = dao;
    }

    /**
     * @return the soluminaSequence
     */
    public DataFieldMaxValueIncrementer getSoluminaSequence()
    {
        return soluminaSequence;
    }

    /**
     * @param soluminaSequence
     *            the soluminaSequence to set
     */
    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence)
    {
        this.soluminaSequence = soluminaSequence;
    }

    @Override
    public int updatePhantomKitNo(String orderId, String phantomKitPartNo, String phantomKitNo)
    {
        // Sets the kit number on the order's issued rows for the given kit part that do not yet
        // have one. Rows that already have a number are left unchanged, and the number of rows
        // updated is returned.
        UpdateQuery q = new UpdateQuery(OrderItemIssued.class);
        q.set("phantomKitNo", phantomKitNo);
        q.where(q.eq("phantomKitPartNo", phantomKitPartNo)).and(q.eq("orderId", orderId)).and(q.isNull("phantomKitNo"));

        return dao.executeUpdate(q);
    }

    @Override
    public boolean isPlannedPartExists(String orderId, BigDecimal operKey, String plannedItemId)
    {
        // Counts the operation items of the order that carry the planned item id. The operation
        // filter is added only when operKey is given, so a null operKey searches the whole order.
        StringBuffer selectSql = new StringBuffer().append(" SELECT  ").append(" COUNT(1) ").append(
                "    FROM SFWID_OPER_ITEMS ").append("   WHERE ORDER_ID = ? ").append("     AND PLND_ITEM_ID = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(plannedItemId);

        if (operKey != null)
        {
            selectSql.append(" AND OPER_KEY = ? ");
            params.addParameter(operKey);
        }

        // Any count above zero means the planned part exists; for example, a count of 2 returns
        // true.
        return queryForInt(selectSql.toString(), params) > 0;
    }

    @Override
    public List getMatchingItemsWithIssuedParts(String orderId, String issuedItemId)
    {
        // Finds the distinct planned items that list the issued item as an alternate, limited to
        // non-serial items in operations where issuing parts is not required. Each result is a map
        // with PLND_ITEM_ID, PART_NO and PART_CHG. Because the WHERE clause tests columns of
        // ALT_ITEMS and OPER_DESC, rows where those outer joins found nothing are dropped.
        StringBuffer selectSql = new StringBuffer()
                .append(" SELECT DISTINCT ALT_ITEMS.PLND_ITEM_ID, ")
                .append("        ITEM_DESC.PART_NO, ")
                .append("        ITEM_DESC.PART_CHG ")
                .append("   FROM SFWID_OPER_ITEMS OPER_ITEMS ")
                .append("   LEFT OUTER JOIN SFWID_OPER_DESC OPER_DESC ")
                .append("     ON (OPER_DESC.ORDER_ID = OPER_ITEMS.ORDER_ID ")
                .append("     AND OPER_DESC.OPER_KEY = OPER_ITEMS.OPER_KEY ")
                .append("     AND OPER_DESC.STEP_KEY = OPER_ITEMS.STEP_KEY) ")
                .append("   LEFT OUTER JOIN SFWID_ORDER_ITEM_ALT_XREF ALT_ITEMS ")
                .append("     ON (OPER_ITEMS.ORDER_ID = ALT_ITEMS.ORDER_ID ")
                .append("     AND OPER_ITEMS.OPER_KEY = ALT_ITEMS.OPER_KEY ")
                .append("     AND OPER_ITEMS.STEP_KEY = ALT_ITEMS.STEP_KEY ")
                .append("     AND OPER_ITEMS.PLND_ITEM_ID = ALT_ITEMS.PLND_ITEM_ID) ")
                .append("   LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL ITEM_DESC ")
                .append("     ON ITEM_DESC.ITEM_ID = ALT_ITEMS.PLND_ITEM_ID")
                .append("  WHERE ALT_ITEMS.ORDER_ID = ? ")
                .append("    AND ALT_ITEMS.ASGND_ITEM_ID = ? ")
                .append("    AND OPER_ITEMS.SERIAL_FLAG = ? ")
                .append("    AND OPER_DESC.MUST_ISSUE_PARTS_FLAG = ? ");

        // The values are bound in placeholder order: order id, issued item id, then "N" for the
        // serial flag and "N" for the must-issue flag.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(issuedItemId);
        params.addParameter("N");
        params.addParameter("N");

        return queryForList(selectSql.toString(), params);
    }

    public int selectSerialConsumedCount(String orderId, String partNo, String partChg, String serialNo)
    {
       
        // Counts the as-worked BOM rows that match all four values exactly. A null argument is
        // bound as null, and an equality test against null matches no row, so the count is then
        // zero.
        String selectSql = "SELECT COUNT(1) FROM SFWID_AS_WORKED_BOM WHERE "
                + " ORDER_ID = ? AND PART_NO = ? AND PART_CHG = ? AND SERIAL_NO = ? ";
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(partNo);
        params.addParameter(partChg);
        params.addParameter(serialNo);

        return queryForInt(selectSql, params);
    }
    
}
