package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * DAO implementation of IInspectionOrderUnitDao.
 */
public abstract class InspectionOrderUnitDaoImpl extends JdbcDaoSupport implements IInspectionOrderUnitDao {

    // Injecting LastActivityTimeStampDao
    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

    /**
     * This method is used to update the lotNumber and lastactivitytimestamp value for inspectionOrderId This method will
     * execute update statement and returns number of rows affected
     * 
     * @param inspectionOrderId
     * @param oldLotNumber
     * @param newLotNumber
     * @param userName
     * @return updated row count
     */
    @Override
    public int updateLotNumber(String inspectionOrderId, String oldLotNumber, String newLotNumber, String userName) {

        // The old lot number is part of the WHERE clause, so only rows that still hold it are
        // changed. If the lot has already changed, the row count is 0 and the last activity time
        // is left alone.
        StringBuffer updateSql = new StringBuffer().append(" UPDATE ").append("    SFSQA_INSP_ORDER_UNITS ").append(
                " SET  ").append("     LOT_NO = ?, ").append("     UPDT_USERID = ?, ").append(
                "     TIME_STAMP =" + getTimestampFunction() + " ").append(" WHERE ").append(
                "     INSP_ORDER_ID = ?  ").append("     AND  LOT_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(newLotNumber);
        parameters.addParameter(userName);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(oldLotNumber);
        int i = update(updateSql.toString(), parameters);
        // The last activity time is refreshed only when at least one row changed.
        if (i > 0) {
            // Updating LastActivityTimeStamp based on the updation of LotNumber
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;

    }

    /**
     * This method is used to check wether the serialNumber is exists or not and returns the true if it exists
     * otherwise return false.
     * 
     * 
     * @param inspectionOrderId
     * @param newSerialNumber
     * @param oldSerialNumber
     * @return boolean value
     */
    public boolean selectSerialNumberExist(String inspectionOrderId, String newSerialNumber, String oldSerialNumber) {

        // Returns a row when another unit of the order already has newSerialNumber. The subquery
        // finds the unit that now has oldSerialNumber, and that unit is left out, so keeping a
        // unit's own serial is not reported as a clash.
        StringBuffer selectSql = new StringBuffer().append(" SELECT  ").append("     ? ").append(
                " FROM SFSQA_INSP_ORDER_UNITS A ").append(" WHERE INSP_ORDER_ID = ? ").append(
                " AND SERIAL_NO = ? ").append(" AND UNIT_ID NOT IN (SELECT UNIT_ID ").append(
                " \t\tFROM SFSQA_INSP_ORDER_UNITS B ").append(" \t\tWHERE INSP_ORDER_ID = ? ").append(
                " \t\tAND SERIAL_NO = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        // The first ? is the selected constant. Only the number of rows returned is used.
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(newSerialNumber);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(oldSerialNumber);
        List serialNumberExistList = queryForList(selectSql.toString(), parameters);

        // Checking for the size of the list
        return (serialNumberExistList.size() > 0) ? true : false;

    }

    /**
     * This method is used to update the serialNumber and lastactivitytimestamp value for inspectionOrderId This method
     * will execute update statement and returns number of rows affected
     * 
     * @param inspectionOrderId
     * @param sampleNumber
     * @param unitId
     * @param oldSerialNumber
     * @param newSerialNumber
     * @param userName
     * @return update row count
     */
    public int updateSerialNumber(String inspectionOrderId, Number sampleNumber, String unitId, String oldSerialNumber,
            String newSerialNumber, String userName) {
        // Matches on order, sample, unit and the old serial together. If any of them differs from
        // the stored row, nothing is updated.
        StringBuffer updateSql = new StringBuffer().append(" UPDATE ").append(
                "     SFSQA_INSP_ORDER_UNITS ").append(" SET  ").append("     SERIAL_NO = ?, ").append(
                "     UPDT_USERID = ?, ").append("     TIME_STAMP =" + getTimestampFunction() + " ").append(
                " WHERE ").append("     INSP_ORDER_ID = ?  ").append("     AND  SAMPLE_NO = ? ").append(
                "     AND  UNIT_ID = ? ").append("     AND  SERIAL_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(newSerialNumber);
        parameters.addParameter(userName);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(sampleNumber);
        parameters.addParameter(unitId);
        parameters.addParameter(oldSerialNumber);
        int i = update(updateSql.toString(), parameters);
        // The last activity time is refreshed only when a row changed.
        if (i > 0) {
            // Updating LastActivityTimeStamp based on the updation of SerialNumber
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;

    }

    /**
     * This method is used check wether order stop is exists or not
     * 
     * @param inspectionOrderId
     * @param holdType
     * @param status
     * @return boolean value
     */
    @Override
    public boolean selectInspectionOrderHoldExists(String inspectionOrderId, String holdType, String status) {
        boolean orderHoldExists = false;

        // Selects a constant from the dual table when a matching hold exists. The result is one
        // row or none, and only whether it is empty matters.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append(getDualTable())
                .append("WHERE ").append("    EXISTS ( ").append("    SELECT ").append("        ? ").append(
                        "    FROM ").append("        SFSQA_INSP_ORDER_HOLDS ").append("    WHERE ").append(
                        "        INSP_ORDER_ID = ? AND ").append("        HOLD_TYPE = ? AND ").append(
                        "        STOP_TYPE = ? AND ").append("        HOLD_STATUS = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(holdType);
        // Only holds of stop type "ORDER STOP" are counted.
        parameters.addParameter("ORDER STOP");
        parameters.addParameter(status);

        List orderHoldList = queryForList(selectSql.toString(), parameters);

        if (orderHoldList.size() > 0) {
            orderHoldExists = true;
        }
        return orderHoldExists;
    }

    /**
     * This method is used to select the open inspection order units from inspection order id and item id.
     * 
     * @param inspectionOrderId
     * @param itemId
     * @return list of unit maps
     */
    @Override
    public List selectInspectionOrderUnits(String inspectionOrderId, String itemId) {
        // Only open units, meaning PENDING, IN QUEUE or ACTIVE, are returned. The "N/A" unit is
        // excluded.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("   SAMPLE_NO, ").append(
                "   SERIAL_NO, ").append("   LOT_NO ").append(" FROM ").append("    SFSQA_INSP_ORDER_UNITS  ")
                .append(" WHERE ").append("    INSP_ORDER_ID = ? AND ").append("    UNIT_ID != ? AND ").append(
                        "    ITEM_ID = ? AND ").append("    STATUS IN (?, ?, ?) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("N/A");
        parameters.addParameter(itemId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");

        return queryForList(selectSql.toString(), parameters);

    }

    /**
     * This method is used to update status, notes and lastactivitytimestamp value for inspectionOrderId This method will
     * execute update statement and returns number of rows affected
     * 
     * @param status
     * @param notes
     * @param userName
     * @param itemId
     * @param obsoletUnitIdList
     * @param inspectionOrderId
     * @return update row count
     */
    @Override
    public int updateInspectionOrderUnitStatusForSerial(String status, String notes, String userName, String itemId,
            String obsoletUnitIdList, String inspectionOrderId) {
        // First collects the distinct orders whose units are about to change, and touches their
        // last activity time. The WHERE clause here must stay the same as the one in the update
        // below, so the same set of orders is touched as is updated.
        StringBuffer selectSql = new StringBuffer().append("SELECT  DISTINCT ").append("    INSP_ORDER_ID ").append(
                "FROM  ").append("    SFSQA_INSP_ORDER_UNITS ").append("WHERE ").append("    ITEM_ID = ? AND ")
                .append(SoluminaUtils.dynamicInWhereClause(obsoletUnitIdList, "UNIT_ID"));

        ParameterHolder params = new ParameterHolder();
        params.addParameter(itemId);

        // With an inspection order id, only units of that order are matched, whatever their
        // status. Without one, only open units are matched, across all orders.
        if (StringUtils.isNotEmpty(inspectionOrderId)) {
            // restrict to the given inspection order without checking the unit status
            selectSql.append(" AND INSP_ORDER_ID = ? ");
            params.addParameter(inspectionOrderId);
        } else {
            selectSql.append(" AND STATUS IN (?,?,?) ");
            params.addParameter("PENDING");
            params.addParameter("IN QUEUE");
            params.addParameter("ACTIVE");
        }

        // This runs before the update. Once the update has run, the status filter would no longer
        // match the units it has just changed.
        List inspOrderIdList = queryForList(selectSql.toString(), params);

        // fetching the  InspectionOrderId List
        Iterator inspOrderIdListIterator = inspOrderIdList.listIterator();

        while (inspOrderIdListIterator.hasNext()) {
            Map inspectionOrderIdMap = (Map) inspOrderIdListIterator.next();

            String inspOrderId = (String) inspectionOrderIdMap.get("INSP_ORDER_ID");

            // updating LastActivityTimeStamp for each inspectionOrderId based on change to UnitStatus
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);
        }

        // The affected row count is returned from this update alone. The last activity times were
        // already refreshed above, even for orders whose update then matched no rows.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_UNITS ").append(
                "SET ").append("    STATUS = ?, ").append("    NOTES = ?, ").append("    UPDT_USERID = ?, ").append(
                "    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ").append(
                "WHERE ").append("    ITEM_ID = ? AND ").append( SoluminaUtils.dynamicInWhereClause(obsoletUnitIdList,
                "UNIT_ID"));

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(notes);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(itemId);

        // With an inspection order id only units of that order are updated,
        // otherwise only units with an open status.
        if (StringUtils.isNotEmpty(inspectionOrderId)) {
            // restrict to the given inspection order without checking the unit status
            updateSql.append(" AND INSP_ORDER_ID = ? ");
            parameters.addParameter(inspectionOrderId);
        } else {
            updateSql.append(" AND STATUS IN (?,?,?) ");
            parameters.addParameter("PENDING");
            parameters.addParameter("IN QUEUE");
            parameters.addParameter("ACTIVE");
        }

        return update(updateSql.toString(), parameters);

    }

    /**
     * This method is used to find the total inspection unit count from inspection order id and item Id.
     * 
     * @param inspectionOrderId,
     * @param itemId
     * @return total inspection unit count
     */
    public int selectTotalInspectionOrderSampleUnits(String inspectionOrderId, String itemId) {

        // Counts units that have a sample number, excluding the "N/A" unit. Units whose SAMPLE_NO
        // is null are not counted.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    COUNT(*) ").append("FROM ").append(
                "    SFSQA_INSP_ORDER_UNITS ").append("WHERE ").append("    INSP_ORDER_ID = ? AND ").append(
                "    UNIT_ID != ? AND ").append("    ITEM_ID = ? AND ").append("    SAMPLE_NO IS NOT NULL ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("N/A");
        parameters.addParameter(itemId);
        return queryForInt(selectSql.toString(), parameters);
    }

    /**
     * This method is used to find the current stop unit list Id from inspection order id.
     * 
     * @param inspectionOrderId
     * @param serialNoOrSampleNoList
     * @param itemId
     * @param serialControl
     * @return list of unit ids and lot numbers
     */
    @Override
    public List selectCurrentStoppedUnitIdsList(String inspectionOrderId, String serialNoOrSampleNoList, String itemId,
            boolean serialControl) {

        // serialControl chooses whether the list is matched against SERIAL_NO or SAMPLE_NO. The IN
        // clause comes from a helper and binds no parameter here.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("    UNIT_ID, ").append("    LOT_NO ")
                .append(" FROM ").append("    SFSQA_INSP_ORDER_UNITS ").append(" WHERE ").append(
                        "    INSP_ORDER_ID = ? AND ").append("    ITEM_ID = ? AND ");
        if (serialControl) {
            selectSql.append(SoluminaUtils.dynamicInWhereClause(serialNoOrSampleNoList, "SERIAL_NO"));
        } else {
            selectSql.append(SoluminaUtils.dynamicInWhereClause(serialNoOrSampleNoList, "SAMPLE_NO"));
        }
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method is used to find the unobsoleted inspection order units from inspection order id & item Id.
     * 
     * @param inspectionOrderId, itemId
     * @return unobsoleted inspection order units
     */
    @Override
    public int selectUnobsoletedInspectionOrderUnitQtyCount(String inspectionOrderId, String itemId) {
        // Counts units whose status is not one of the seven obsoleted or placeholder statuses.
        // Units whose STATUS is null are not counted either, because NOT IN does not match null.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("    COUNT(*) ").append(" FROM ").append(
                "    SFSQA_INSP_ORDER_UNITS  ").append(" WHERE ").append("    INSP_ORDER_ID = ? AND ").append(
                "    ITEM_ID = ? AND  ").append("    STATUS NOT IN ( ?, ?, ?, ?, ?, ?, ? )  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        // upperCase turns these into "RETURN", "SPLIT" and "N/A", which match the upper case
        // statuses stored.
        parameters.addParameter(StringUtils.upperCase("Return"));
        parameters.addParameter("SCRAP");
        parameters.addParameter("CANCEL");
        parameters.addParameter("STOP");
        parameters.addParameter("REPLACE");
        parameters.addParameter(StringUtils.upperCase("Split"));
        parameters.addParameter(StringUtils.upperCase("N/A"));
        return queryForInt(selectSql.toString(), parameters);
    }

    /**
     * This method is to used to update the inspection Order id from status note and userName.
     * 
     * @param status
     * @param userName
     * @param inspectionOrderId
     * @param notes
     * @return updated the inspection order id
     */
    @Override
    public int updateInspectionOrderDescription(String status, String userName, String inspectionOrderId, String notes) {
        // One timestamp function fills DATE_COMPLETE, TIME_STAMP and LAST_ACTIVITY_TIME_STAMP. The
        // last activity time is set directly here instead of through lastActivityTimeStampDao.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_DESC ").append(
                "SET  ").append("    STATUS = ?, ").append("    NOTES = ?, ").append(
                "    DATE_COMPLETE =" + getTimestampFunction() + ", ").append("    UPDT_USERID = ?, ").append(
                "    TIME_STAMP  = " + getTimestampFunction() + ", ").append("    LAST_ACTIVITY_TIME_STAMP = ")
                .append(getTimestampFunction() + " , ").append("    LAST_ACTION = ? ").append("WHERE ").append(
                        "    INSP_ORDER_ID=? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(notes);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        return update(updateSql.toString(), parameters);

    }

    /**
     * This method is used to retrive the inspection order inspection item information.
     * 
     * @param inspectionOrderId
     * @param itemId
     * @param checkListFlag
     * @param inspItemId
     * @param inspStepId
     * @return list of inspection item information
     */
    @Override
    public List selectInspectionOrderInspectionItemInfo(String inspectionOrderId, String itemId, String checkListFlag,
            String inspItemId, String inspStepId) {
        // The item name comes from the checklist name when INSP_ITEM_NAME_ID is null, and from the
        // name definition table otherwise. MAX_SAMPLE_NO is the highest sample collected on any
        // non-checklist step with the same EXE_ORDER as this item's step.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("    A.INSP_ITEM_ID, ").append(
                "    CASE WHEN A.INSP_ITEM_NAME_ID IS NULL THEN A.CHECKLIST_ITEM_NAME ").append(
                "    \t ELSE (SELECT INSP_ITEM_NAME FROM SFSQA_INSP_ITEM_NAME_DEF WHERE INSP_ITEM_NAME_ID = A.INSP_ITEM_NAME_ID) END AS INSP_ITEM_NAME, ")
                .append("    C.INSP_STEP_ID, ").append("    A.ITEM_ID, ").append("    A.INSP_ITEM_COUNT, ").append(
                        "    A.IC_FLAG, ").append("    A.FREQUENCY, ").append("    A.AQL, ").append(
                        "    B.SAMPLE_PLAN_ID, ").append("    A.SAMPLE_SIZE, ").append("    A.ACCEPTANCE_QTY, ")
                .append("    A.NUMBER_UNITS, ").append("    A.INSP_ITEM_SEQ_NO, ").append(
                        "    C.ENFORCE_INSP_ITEM_SEQENCE_FLAG, ").append("    U.FORMAT, ").append(
                        "    A.STATUS AS INSP_ITEM_STATUS, ").append("    C.STATUS AS INSP_STEP_STATUS, ").append(
                        "    A.COMP_ITEM_ID, ").append("    A.STATUS, ").append("    A.SAMPLE_TAKEN, ").append(
                        "    TEMPLATE_FILE_ID, ").append("    SKILL_CATEGORY, ").append(
                        "    (SELECT MAX(X.SAMPLE_NO) ").append("       FROM SFSQA_INSP_ORDER_ISII_DC_DATA X, ").append(
                        "            SFSQA_INSP_ORDER_INSP_STEPS   Y  ").append(
                        "      WHERE X.INSP_ORDER_ID = Y.INSP_ORDER_ID AND ").append(
                        "            X.INSP_STEP_ID = Y.INSP_STEP_ID AND ").append(
                        "            X.INSP_ORDER_ID = A.INSP_ORDER_ID AND ").append(
                        "            Y.EXE_ORDER = C.EXE_ORDER AND ").append(
                        "            Y.CHECKLIST_FLAG = 'N') AS MAX_SAMPLE_NO").append(" FROM ").append(
                        "    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ").append("    SFSQA_SAMPLING_RULE_DESC B, ").append(
                        "    SFSQA_INSP_ORDER_INSP_STEPS C,  ").append("    SFFND_UOM_DEF U  ").append(" WHERE ")
                .append("    A.INSP_ORDER_ID = ? AND ").append("    A.SAMPLE_RULE_ID = B.SAMPLE_RULE_ID AND ").append(
                        "    A.INSP_ORDER_ID = C.INSP_ORDER_ID AND ").append(
                        "    A.INSP_STEP_ID = C.INSP_STEP_ID AND ").append("    A.UOM = U.UOM AND ").append(
                        "    A.STATUS IN ( ?, ?, ? ) AND ").append("    C.CHECKLIST_FLAG = ? ");

        // The item and step filter is applied only when both ids are non-empty. If only one is
        // given, neither filter is used.
        if (StringUtils.isNotEmpty(inspItemId) && StringUtils.isNotEmpty(inspStepId)) {
            selectSql.append(" AND A.INSP_ITEM_ID = ? ");
            selectSql.append(" AND A.INSP_STEP_ID = ? ");
        }

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter(checkListFlag);

        // Same condition as above, so that the parameter count matches the placeholders that were
        // appended.
        if (StringUtils.isNotEmpty(inspItemId) && StringUtils.isNotEmpty(inspStepId)) {
            parameters.addParameter(inspItemId);
            parameters.addParameter(inspStepId);
        }

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method is usde to retrive the current stoped identified units count.
     * 
     * @param inspectionOrderId
     * @param inspectionStepId
     * @param itemId
     * @param inspItemId
     * @param inspItemCount
     * @param unitIdList
     * @param unitStatus
     * @param unitStatusCheck
     * @return count of distinct units
     */
    @Override
    public int selectCurrentStoppedOrCancelledIdentifiedUnitsCount(String inspectionOrderId, String inspectionStepId,
            String itemId, String inspItemId, Number inspItemCount, String unitIdList, String unitStatus,
            boolean unitStatusCheck) {

        // Counts distinct units of the given list that have slots for this inspection item
        // occurrence. When unitStatusCheck is true, only units with the given status are counted.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("   COUNT( DISTINCT B.UNIT_ID) ").append(
                " FROM ").append("   SFSQA_INSP_ORDER_ISII_DC_DATA A, ").append("   SFSQA_INSP_ORDER_UNITS B ")
                .append(" WHERE ").append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ").append(
                        "    A.ITEM_ID = B.ITEM_ID AND ").append("    A.UNIT_ID = B.UNIT_ID AND ").append(
                        "    A.INSP_ORDER_ID = ? AND ").append("    A.INSP_STEP_ID = ? AND ").append(
                        "    A.ITEM_ID = ? AND ").append("    A.INSP_ITEM_ID = ? AND ").append(
                        "    A.INSP_ITEM_COUNT = ? AND ").append(
                        SoluminaUtils.dynamicInWhereClause(unitIdList, "UNIT_ID", "B"));

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspItemId);
        parameters.addParameter(inspItemCount);
        // The status clause and its parameter are added together and last, so that the placeholder
        // order stays correct.
        if (unitStatusCheck) {
            selectSql.append("    AND B.STATUS = ? ");
            parameters.addParameter(unitStatus);
        }

        return queryForInt(selectSql.toString(), parameters);
    }

    /**
     * This method is used to update the inspection order inspection item information.
     * 
     * @param sampleSize
     * @param numberUnits
     * @param acceptanceQuantity
     * @param status
     * @param userName
     * @param inspectionOrderId
     * @param inspectionStepId
     * @param itemId
     * @param inspItemId
     * @param inspItemCount
     * @return updated row count
     */
    @Override
    public int updateInspectionOrderInspectionItemInformation(Number sampleSize, Number numberUnits,
            Number acceptanceQuantity, String status, String userName, String inspectionOrderId,
            String inspectionStepId, String itemId, String inspItemId, Number inspItemCount) {

        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(
                "    SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append("SET ").append("    SAMPLE_SIZE = ?, ").append(
                "    NUMBER_UNITS = ?, ").append("    ACCEPTANCE_QTY = ?, ");
        // STATUS is changed only when a non-empty status is passed. A null or empty status leaves
        // the current value in place.
        if (StringUtils.isNotEmpty(status)) {
            updateSql.append("    STATUS = ?, ");
        }
        updateSql.append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ").append(
                "    LAST_ACTION = ? ").append("WHERE ").append("    INSP_ORDER_ID = ? AND ").append(
                "    INSP_STEP_ID = ? AND ").append("    ITEM_ID = ? AND ").append("    INSP_ITEM_ID = ? AND ")
                .append("    INSP_ITEM_COUNT = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(sampleSize);
        parameters.addParameter(numberUnits);
        parameters.addParameter(acceptanceQuantity);
        // This must mirror the condition that added "STATUS = ?" above, or the placeholders and
        // parameters fall out of step.
        if (StringUtils.isNotEmpty(status)) {
            parameters.addParameter(status);
        }
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspItemId);
        parameters.addParameter(inspItemCount);
        int i = update(updateSql.toString(), parameters);
        if (i > 0) {
            // Update LastActivityTimeStamp based on updation of inspection order inspection item information
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }

        return i;
    }

    /**
     * This method is used to delete the inspection iteminformation.
     * 
     * @param inspectionOrderId
     * @param inspectionStepId
     * @param itemId
     * @param inspItemId
     * @param inspItemCount
     * @param unitIdList
     * @return deleted row count
     */
    @Override
    public int deleteInspectionOrderInspectionItemDCData(String inspectionOrderId, String inspectionStepId,
            String itemId, String inspItemId, Number inspItemCount, String unitIdList) {
        // Removes only slots that hold neither a numeric nor a text value. Slots that already have
        // collected data are kept.
        StringBuffer deleteSql = new StringBuffer().append(" DELETE ").append(" FROM ").append(
                "    SFSQA_INSP_ORDER_ISII_DC_DATA ").append(" WHERE ").append("    INSP_ORDER_ID =  ? AND ").append(
                "    INSP_STEP_ID = ? AND ").append("    ITEM_ID =  ? AND ").append("    INSP_ITEM_ID = ? AND ")
                .append("    INSP_ITEM_COUNT = ? AND ").append(
                        SoluminaUtils.dynamicInWhereClause(unitIdList, "UNIT_ID") + " AND ").append(
                        "    CDC_TEXT_VALUE IS NULL AND ").append("    CDC_VALUE IS NULL ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspItemId);
        parameters.addParameter(inspItemCount);
        int i = delete(deleteSql.toString(), parameters);
        if (i > 0) {
            // updating LastActivityTimeStamp based on Deletion of inspection Item DataCollect data
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * This method is used to retrive the available units.
     * 
     * @param inspectionOrderId
     * @param itemId
     * @param inspectionStepId
     * @param inspectionItemId
     * @param inspectionItemCount
     * @return list of available sample numbers and unit ids
     */
    @Override
    public List selectAvailableUnits(String inspectionOrderId, String itemId, String inspectionStepId,
            String inspectionItemId, Number inspectionItemCount) {
        // Lists open units of the item that have no data collection slot yet for this inspection
        // item and occurrence. The "N/A" unit is excluded. The IS NOT NULL in the subquery keeps
        // null UNIT_IDs out of NOT IN. A single null there would make NOT IN match no rows.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append(
                "     SAMPLE_NO AS NEW_SAMPLE_NO, ").append("     UNIT_ID AS NEW_UNIT_ID ").append(" FROM ").append(
                "     SFSQA_INSP_ORDER_UNITS A ").append(" WHERE ").append("     STATUS IN ( ?, ?, ? ) AND ")
                .append("     INSP_ORDER_ID = ? AND ").append("     ITEM_ID = ? AND ").append(
                        "     UNIT_ID NOT IN ( SELECT DISTINCT UNIT_ID ").append(
                        "                      FROM SFSQA_INSP_ORDER_ISII_DC_DATA B ").append(
                        "                      WHERE B.INSP_ORDER_ID = ?  AND  ").append(
                        "                      B.INSP_STEP_ID = ? AND ").append(
                        "                      B.ITEM_ID =  ?  AND ").append(
                        "                      B.INSP_ITEM_ID = ? AND ").append(
                        "                      B.INSP_ITEM_COUNT = ? AND ").append(
                        "                      B.UNIT_ID IS NOT NULL ) AND ").append("     UNIT_ID != ? ").append(
                        "     ORDER BY COALESCE(SAMPLE_NO,999999),SERIAL_NO ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);
        // This fills UNIT_ID != ?, the last placeholder, which comes after the ten parameters of
        // the outer query and the subquery.
        parameters.addParameter("N/A");

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method is used to retrive the available units.
     * 
     * @param inspectionOrderId
     * @param itemId
     * @param inspectionStepId
     * @param inspectionItemId
     * @param inspectionItemCount
     * @param obsoleteUnitIds
     * @return list of available sample numbers and unit ids
     */
    @Override
    public List selectAvailableUnits(String inspectionOrderId, String itemId, String inspectionStepId,
            String inspectionItemId, Number inspectionItemCount, String obsoleteUnitIds) {
        // Same as the other selectAvailableUnits, except that the listed obsolete units are
        // excluded instead of the "N/A" unit. The NOT IN clause comes from a helper and adds no
        // placeholder, so this version binds only ten parameters.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append(
                "     SAMPLE_NO AS NEW_SAMPLE_NO, ").append("     UNIT_ID AS NEW_UNIT_ID ").append(" FROM ").append(
                "     SFSQA_INSP_ORDER_UNITS A ").append(" WHERE ").append("     STATUS IN ( ?, ?, ? ) AND ")
                .append("     INSP_ORDER_ID = ? AND ").append("     ITEM_ID = ? AND ").append(
                        "     UNIT_ID NOT IN ( SELECT DISTINCT UNIT_ID ").append(
                        "                      FROM SFSQA_INSP_ORDER_ISII_DC_DATA B ").append(
                        "                      WHERE B.INSP_ORDER_ID = ?  AND  ").append(
                        "                      B.INSP_STEP_ID = ? AND ").append(
                        "                      B.ITEM_ID =  ?  AND ").append(
                        "                      B.INSP_ITEM_ID = ? AND ").append(
                        "                      B.INSP_ITEM_COUNT = ? AND ").append(
                        "                      B.UNIT_ID IS NOT NULL ) AND ").append(
                        SoluminaUtils.dynamicNotInWhereClause(obsoleteUnitIds, "UNIT_ID")).append(
                        "     ORDER BY COALESCE(SAMPLE_NO,999999),SERIAL_NO ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method is used to retrive the next sample Number (count of sampled units plus one).
     * 
     * @param inspectionOrderId
     * @param itemId
     * @return next sample number
     */
    public int selectMaximumSampleNo(String inspectionOrderId, String itemId) {

        // Returns one more than the number of sampled units, not one more than their highest
        // sample number. The two differ when the sample numbers have gaps. For example, samples 1,
        // 2 and 5 give 4, not 6. With no sampled units it returns 1.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("    (COUNT(*) + 1) AS SAMPLE_NO  ")
                .append(" FROM ").append("    SFSQA_INSP_ORDER_UNITS  ").append(" WHERE ").append(
                        "    INSP_ORDER_ID = ? AND ").append("    ITEM_ID = ? AND ").append(
                        "    SAMPLE_NO IS NOT NULL AND ").append("    UNIT_ID != ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter("N/A");

        return queryForInt(selectSql.toString(), parameters);
    }

    /**
     * This method is used to retrive the maximum sample Number.
     * 
     * @param inspectionOrderId
     * @param itemId
     * @param inspectionStepId
     * @param inspectionItemId
     * @param inspectionItemCount
     * @param obsoleteUnitIdList
     * @param actionType
     * @return next sample number
     */
    @Override
    public int selectMaximumSampleNo(String inspectionOrderId, String itemId, String inspectionStepId,
            String inspectionItemId, Number inspectionItemCount, String obsoleteUnitIdList, String actionType) {

        // Finds the sample number to give the next data collection slot of one inspection item.
        // MAXSAMPLE holds the highest sample already used by that item's slots, or 0 when it has
        // none. MINSAMPLE holds the lowest open unit sample above that. The outer select returns
        // that unit sample, or MAXSAMPLE + 1 when no open unit qualifies. For example, with slots
        // up to sample 3 and open units numbered 5 and 7, it returns 5. With no open unit above 3,
        // it returns 4.
        StringBuffer selectSql = new StringBuffer().append(" WITH ").append(" MAXSAMPLE AS ( ").append(" SELECT ")
                .append("     COALESCE(MAX(B.SAMPLE_NO),0) AS SAMPLE_NO ").append(" FROM ").append(
                        "     SFSQA_INSP_ORDER_ISII_DC_DATA B ").append(" WHERE ").append(
                        "     B.INSP_ORDER_ID = ? AND ").append("     B.ITEM_ID = ? AND ").append(
                        "     B.INSP_STEP_ID = ? AND ").append("     B.INSP_ITEM_ID = ? AND ").append(
                        "     B.INSP_ITEM_COUNT = ? ").append(" ), ").append(" MINSAMPLE AS ( ").append(
                        " SELECT ").append("     MIN(A.SAMPLE_NO) AS SAMPLE_NO ").append(" FROM ").append(
                        "     SFSQA_INSP_ORDER_UNITS A, MAXSAMPLE M ").append(" WHERE ").append(
                        "     A.SAMPLE_NO > M.SAMPLE_NO AND ").append("     A.INSP_ORDER_ID = ? AND ").append(
                        "     A.ITEM_ID = ? AND ");
        // Only a "Split" action leaves out the listed units. For other action types those units
        // can still supply the next sample. The comparison is case sensitive, so "SPLIT" does not
        // match here.
        if (StringUtils.equals(actionType, "Split")) {
            selectSql.append(SoluminaUtils.dynamicNotInWhereClause(obsoleteUnitIdList, "UNIT_ID", "A") + " AND ");
        }
        selectSql.append("     A.STATUS IN ( ?, ?, ? ) ").append(" ) ").append(" SELECT ").append(
                "     COALESCE(MN.SAMPLE_NO,MX.SAMPLE_NO + 1 ) AS SAMPLE_NO ").append(" FROM ").append(
                "     MINSAMPLE MN, ").append("     MAXSAMPLE MX ");

        // The order of the parameters follows the placeholders: five for MAXSAMPLE, two for
        // MINSAMPLE, then the three open statuses. The optional NOT IN clause adds no placeholder,
        // so this order stays the same with or without it.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");

        return queryForInt(selectSql.toString(), parameters);
    }

    /**
     * This method is used to insert the  inspection order item dc slots.
     * 
     * @param inspectionOrderId
     * @param inspectionStepId
     * @param itemId
     * @param inspectionItemId
     * @param inspectionItemCount
     * @param status
     * @param sampleNumber
     * @param occuranceNumber
     * @param userName
     * @param unitId
     * @param compUnitId
     * @param compSampleNumber
     * @param compOccuranceNumber
     * @param templateFileId
     */
    @Override
    public void insertInspectionOrderInspItemDCSlots(String inspectionOrderId, String inspectionStepId, String itemId,

            String inspectionItemId, Number inspectionItemCount, String status, Number sampleNumber,
            Number occuranceNumber, String userName, String unitId, String compUnitId, Number compSampleNumber,
            Number compOccuranceNumber, String templateFileId) {
        // SLOT_ID is created in the database by SFDB_GUID and takes no parameter. The parameters
        // below skip that column, and TIME_STAMP is likewise filled by the timestamp function.
        StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFSQA_INSP_ORDER_ISII_DC_DATA( ").append(
                "    INSP_ORDER_ID, ").append("    INSP_STEP_ID, ").append("    ITEM_ID, ").append(
                "    INSP_ITEM_ID, ").append("    INSP_ITEM_COUNT, ").append("    SLOT_ID, ").append("    STATUS, ")
                .append("    UPDT_USERID, ").append("    TIME_STAMP, ").append("    LAST_ACTION, ").append(
                        "    SAMPLE_NO, ").append("    OCCURANCE_NO, ").append("    UNIT_ID, ").append(
                        "    COMP_UNIT_ID, ").append("    COMP_SAMPLE_NO, ").append("    COMP_OCCURANCE_NO, ")
                .append("    TEMPLATE_FILE_ID ) ").append("VALUES ( ").append("    ?, ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append("    ?, ").append(getSchemaPrefix())
                .append("SFDB_GUID(), ").append("    ?, ").append("    ?, ").append(
                        "    " + getTimestampFunction() + ", ").append("    ?, ").append("    ?, ").append(
                        "    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append(
                        "    ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(sampleNumber);
        parameters.addParameter(occuranceNumber);
        parameters.addParameter(unitId);
        parameters.addParameter(compUnitId);
        parameters.addParameter(compSampleNumber);
        parameters.addParameter(compOccuranceNumber);
        parameters.addParameter(templateFileId);
        insert(insertSql.toString(), parameters);
        // updating LastActivityTimeStamp based on  inspectionordereid
        lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);

    }

    /**
     * This method is used to update the sample Number of an inspection order unit.
     * 
     * @param sampleNumber
     * @param inspectionOrderId
     * @param itemId
     * @param unitId
     * @return updated row count
     */
    @Override
    public int updateInspectionOrderUnitsSampleNumber(Number sampleNumber, String inspectionOrderId, String itemId,
            String unitId) {
        // Only SAMPLE_NO changes. UPDT_USERID and TIME_STAMP on the unit row are left as they
        // were.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(
                "    SFSQA_INSP_ORDER_UNITS ").append("SET ").append("    SAMPLE_NO = ? ").append("WHERE ").append(
                "    INSP_ORDER_ID = ? AND ").append("    ITEM_ID = ? AND ").append("    UNIT_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(sampleNumber);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(unitId);
        int i = update(updateSql.toString(), parameters);
        if (i > 0) {
            // updating LastActivitytimeStamp based on Updation of UnitsSampleNumber
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;

    }

    /**
     * This method is used to get list of inspection order steps using InspectionOrderID.
     * 
     * @param inspectionOrderId
     * @return List of not completed inspection steps
     */
    @Override
    public List selectNotCompletedInspectionSteps(String inspectionOrderId) {
        // REPEAT counts as not completed, along with the three open statuses.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("     INSP_STEP_ID ").append(
                " FROM ").append("     SFSQA_INSP_ORDER_INSP_STEPS ").append(" WHERE ").append(
                "INSP_ORDER_ID = ?  ").append("     AND STATUS IN (?,?,?,?) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("REPEAT");

        return queryForList(selectSql.toString(), parameters);

    }

    /**
     * This method is used to update the inspection order inspection steps status.
     * 
     * @param status
     * @param userName
     * @param dateCompleted
     * @param inspectionOrderId
     * @param inspectionStepId
     * @return updated row count
     */
    @Override
    public int updateInspectionOrderInspectionSteps(String status, String userName, Date dateCompleted,
            String inspectionOrderId, String inspectionStepId) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(
                "    SFSQA_INSP_ORDER_INSP_STEPS ").append("SET  ").append("    STATUS = ?, ").append(
                "    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ").append(
                "    DATE_COMPLETED = ?, ").append("    LAST_ACTION = ? ").append("WHERE ").append(
                "    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter(dateCompleted);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        int i = update(updateSql.toString(), parameters);
        if (i > 0) {
            // updating LastActivityTimeStamp based on inspectionorderid
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;

    }

    /**
     * This method is used to update the order steps inspection item status from inspection order id and inspection Step
     * id.
     * 
     * @param status
     * @param userName
     * @param inspectionOrderId
     * @param inspectionStepId
     * @return update row
     */
    @Override
    public int updateInspectionOrderStepsInspectionItem(String status, String userName, String inspectionOrderId,
            String inspectionStepId) {
        // Only inspection items that are still open have their status changed. Completed or
        // obsoleted items keep theirs.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(
                "    SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append("SET  ").append("    STATUS = ?, ").append(
                "    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + " ").append(
                "WHERE ").append("    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ? AND ").append(
                "    STATUS IN (?,?,?) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");

        int i = update(updateSql.toString(), parameters);
        if (i > 0) {
            // Updating lastActivitytimeStamp based on updation of Order steps inspection item status
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * Description - This method is used to select partNo and partChange from ItemID.
     * 
     * @param itemId
     * @return part information (partNo and partChange)
     */
    @Override
    public Map selectPartInformation(String itemId) {
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    PART_NO, ").append("    PART_CHG ")
                .append("FROM ").append("    SFPL_ITEM_DESC_MASTER_ALL ").append("WHERE ").append(
                        "    ITEM_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);
        return queryForMap(selectSql.toString(), parameters);

    }

    /**
     * Description - updateInspectionOrderItemStatus.
     * 
     * @param status
     * @param userName
     * @param inspectionOrderId
     * @param inspectionStepId
     * @return updated row
     */
    @Override
    public int updateInspectionOrderItemStatus(String status, String userName, String inspectionOrderId,
            String inspectionStepId) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE SFSQA_INSP_ORDER_ITEMS ").append("SET STATUS = ?, ")
                .append("\tUPDT_USERID = ?, ").append("\tTIME_STAMP = " + getTimestampFunction() + ", ").append(
                        "\tLAST_ACTION = ? ").append("WHERE INSP_ORDER_ID = ? AND ").append(" \tINSP_STEP_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        int i = update(updateSql.toString(), parameters);
        if (i > 0) {
            // updating LastActivityTimeStamp based on Updation  of update Inspectionorderitem status
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;

    }

    /**
     * Description - updateInspectionOrderInspectionItemDCData
     * 
     * @param status
     * @param userName
     * @param inspectionOrderId
     * @param inspectionStepId
     * @return updated row
     */
    @Override
    public int updateInspectionOrderInspectionItemDCData(String status, String userName, String inspectionOrderId,
            String inspectionStepId) {
        // Only slots in IN QUEUE or ACTIVE have their status changed. PENDING slots are left
        // alone.
        StringBuffer updateSql = new StringBuffer().append(" UPDATE SFSQA_INSP_ORDER_ISII_DC_DATA ").append(
                " SET STATUS = ?, ").append("\tUPDT_USERID = ?, ").append(
                "\tTIME_STAMP = " + getTimestampFunction() + ", ").append("\tLAST_ACTION = ? ").append(
                " WHERE INSP_ORDER_ID = ? AND ").append(" \t  INSP_STEP_ID = ? AND ").append(
                "      STATUS IN (?,?) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");

        int i = update(updateSql.toString(), parameters);
        if (i > 0) {
            // updating LastActivityTimeStamp based on update InspectionOrderInspectionItemDC status
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * This method is used to update the status of scrapped or returned inspection item data collect details based on
     * inspection order id.
     * 
     * @param status
     * @param userName
     * @param inspectionOrderId
     * @return update row
     */

    @Override
    public int updateInspectionItemDCData(String status, String userName, String inspectionOrderId) {
        // Only slots in SCRAP or RETURN have their status changed.
        StringBuffer updateSql = new StringBuffer().append(" UPDATE SFSQA_INSP_ORDER_ISII_DC_DATA ").append(
                " SET STATUS = ?, ").append("\tUPDT_USERID = ?, ").append(
                "\tTIME_STAMP = " + getTimestampFunction() + ", ").append("\tLAST_ACTION = ? ").append(
                " WHERE INSP_ORDER_ID = ? AND ").append("      STATUS IN (?, ?) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("SCRAP");
        parameters.addParameter(StringUtils.upperCase("Return"));
        int i = update(updateSql.toString(), parameters);
        if (i > 0) {
            // updating LastActivityTimeStamp based on updation of  InspectionItemDC data
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;

    }

    /**
     * This method is used to update the  unit status from inspection order id.
     * 
     * @param status
     * @param userName
     * @param inspectionOrderId
     * @return update row
     */
    
    @Override
    public int updateInspectionOrderUnitStatus(String status, String userName, String inspectionOrderId) {

        // Only open units have their status changed, across every item of the order.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(
                "    SFSQA_INSP_ORDER_UNITS ").append("SET ").append("    STATUS = ?, ").append(
                "    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ").append(
                "    LAST_ACTION = ? ").append("WHERE ").append("    INSP_ORDER_ID = ? AND ").append(
                "    STATUS IN ( ?, ?, ? )  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");

        int i = update(updateSql.toString(), parameters);
        if (i > 0) {
            // updating lastActivityTimeStamp based on updation to unitStatus
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }

        return i;
    }

    /**
     * This method is used to delete inspection item data collect details.
     * 
     * @param inspectionOrderId
     * @param inspectionStepId
     * @param status
     * @return delete row
     */
    @Override
    public int deleteInspectionOrderInspectionItemDCData(String inspectionOrderId, String inspectionStepId,
            String status) {
        StringBuffer deleteSql = new StringBuffer().append(" DELETE ").append(" FROM ").append(
                "    SFSQA_INSP_ORDER_ISII_DC_DATA ").append(" WHERE ").append("    INSP_ORDER_ID =  ? AND ")
                .append("    INSP_STEP_ID = ?  AND ").append("    STATUS = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(status);
        
        int i = delete(deleteSql.toString(), parameters);
        
        if (i > 0) {
            // updating LastActivityTimeStamp based on deletion inspectionItemdc data
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        
        return i;

    }

    /**
     * This method is used to get list of inspection order steps using InspectionOrderID from InspectionOrder
     * Inspection Items and dataCollect Slots.
     * 
     * @param inspectionOrderId
     * @param itemId
     * @return List of inspection steps
     */
    @Override
    public List selectInspectionOrderStepsForSampleIdentification(String inspectionOrderId, String itemId) {
        // Returns one row per non-checklist step that is open or REPEAT and already has slots. The
        // rows are ordered by the largest NUMBER_UNITS, largest first.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    A.INSP_STEP_ID, ").append(
                "    MAX(NUMBER_UNITS) AS NUMBER_UNITS ").append("FROM ").append(
                "    SFSQA_INSP_ORDER_ISII_DC_DATA A , SFSQA_INSP_ORDER_IS_INSP_ITEMS B, ").append(
                "    SFSQA_INSP_ORDER_INSP_STEPS C ").append("WHERE ").append("    A.INSP_ORDER_ID = ? AND ")
                .append("    A.ITEM_ID = ? AND ").append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ").append(
                        "    A.ITEM_ID = B.ITEM_ID AND ").append("    A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ").append(
                        "    A.INSP_STEP_ID = B.INSP_STEP_ID AND ").append(
                        "    A.INSP_ORDER_ID = C.INSP_ORDER_ID AND").append("    A.INSP_STEP_ID = C.INSP_STEP_ID AND ")
                .append("    C.STATUS IN (?, ?, ?, ?) AND ").append("    C.CHECKLIST_FLAG = ? ").append("GROUP BY ")
                .append("    A.INSP_STEP_ID ").append("ORDER BY ").append("    NUMBER_UNITS DESC");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("PENDING");
        parameters.addParameter("REPEAT");
        // "N" selects non-checklist steps only.
        parameters.addParameter("N");

        return queryForList(selectSql.toString(), parameters);

    }

    /**
     * This method is used to get serial list using inspectionOrderId
     * 
     * @param inspectionOrderId
     * @return List of serialnumbers
     */
    @Override
    public List selectInspectionOrderSerials(String inspectionOrderId) {
        // Both "N/A" values are needed: one excludes the placeholder unit, the other excludes
        // units whose serial is "N/A". Null serials are also left out, because != does not match
        // null.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("\tSERIAL_NO ").append("FROM ").append(
                "\tSFSQA_INSP_ORDER_UNITS ").append("WHERE ").append("\tINSP_ORDER_ID = ? AND ").append(
                "    UNIT_ID != ? AND ").append("    SERIAL_NO != ? AND ").append("    STATUS IN (?, ?, ?) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("N/A");
        parameters.addParameter("N/A");
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");

        return queryForList(selectSql.toString(), parameters);

    }

    /**
     * This method is used to retrieve the list of associated inspection orders using inspectionOrderId
     * 
     * @param inspectionOrderId
     * @return List of inspection order qty related information
     */
    public List selectAssociatedInspectionOrders(String inspectionOrderId) {
        StringBuffer selectSql = new StringBuffer();
        // Recursive query that walks from the given order up through ORIGINAL_INSP_ORDER_ID. The
        // rows are the order itself, then its original, then that order's original, and so on.
        // UNION ALL keeps every level. A cycle in ORIGINAL_INSP_ORDER_ID would keep the recursion
        // from ending on its own.
        selectSql.append("WITH INSPORD_TABLE (INSP_ORDER_ID, INSP_ORDER_QTY, ORIGINAL_INSP_ORDER_ID ) ").append(
                "     AS (SELECT INSP_ORDER_ID, ").append("                INSP_ORDER_QTY, ").append(
                "                ORIGINAL_INSP_ORDER_ID ").append("         FROM   SFSQA_INSP_ORDER_DESC ")
                .append("         WHERE  INSP_ORDER_ID = ? ").append("         UNION ALL ").append(
                        "         SELECT A.INSP_ORDER_ID, ").append("                A.INSP_ORDER_QTY, ").append(
                        "                A.ORIGINAL_INSP_ORDER_ID ").append(
                        "         FROM   SFSQA_INSP_ORDER_DESC A, ").append("                INSPORD_TABLE B ")
                .append("         WHERE   A.INSP_ORDER_ID = B.ORIGINAL_INSP_ORDER_ID) ").append(
                        "SELECT INSP_ORDER_ID, ").append("       INSP_ORDER_QTY ").append("FROM   INSPORD_TABLE");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method is used to select inspection order using inspectionOrderId from InspectionOrderDesc
     * 
     * @param inspectionOrderId
     * @return inspection order order type , inspectionType
     */
    @Override
    public Map selectInspectionOrder(String inspectionOrderId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ").append("    INSP_ORDER_TYPE, ").append("    INSPECTION_TYPE ").append("FROM ")
                .append("\t  SFSQA_INSP_ORDER_DESC ").append("WHERE ").append("\t  INSP_ORDER_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);

        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * This method is used to delete the Row from InspectionOrderUnit Using inspectionOrderId and itemId with
     * unitIds(list of units to be deleted)
     * 
     * @param inspectionOrderId
     * @param itemId
     * @param unitIds
     * @return affected rows
     */
    @Override
    public int deleteInspectionOrderUnit(String inspectionOrderId, String itemId, String unitIds) {
        // Only the listed units of this item are deleted. The last activity time is refreshed only
        // if some were.
        StringBuffer deleteSql = new StringBuffer().append("DELETE ").append("FROM ").append(
                "    SFSQA_INSP_ORDER_UNITS ").append("WHERE ").append("    INSP_ORDER_ID = ? AND ").append(
                "    ITEM_ID = ? AND ").append(SoluminaUtils.dynamicInWhereClause(unitIds, "UNIT_ID"));
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        int i = delete(deleteSql.toString(), parameters);
        if (i > 0) {
            // updating LastActivityTimeStamp once units deleted from whole inspectionorderunits
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * This method is used to update the InspectionOrderQty based on inspectionOrderId.
     * 
     * @param inspectionOrderId
     * @param obsoleteInspectionOrderQty
     * @param userName
     * @return affected rows
     */
    @Override
    public int updateInspectionOrderQty(String inspectionOrderId, Number obsoleteInspectionOrderQty, String userName) {

        // The subtraction happens in SQL from the current stored value, so it is not read and
        // written back in Java. Calling this twice subtracts twice.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(
                "    SFSQA_INSP_ORDER_DESC ").append("SET ").append("    INSP_ORDER_QTY = INSP_ORDER_QTY - ?, ")
                .append("    UPDT_USERID = ?, ").append("    LAST_ACTION = ?, ").append("    TIME_STAMP = ").append(
                        getTimestampFunction() + " , ").append("    LAST_ACTIVITY_TIME_STAMP = ").append(
                        getTimestampFunction() + " ").append("WHERE ").append("    INSP_ORDER_ID = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        // The quantity is subtracted, and intValue() drops any fraction. A null quantity throws
        // NullPointerException here, before the update runs.
        parameters.addParameter(obsoleteInspectionOrderQty.intValue());
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);

        return update(updateSql.toString(), parameters);

    }

    /**
     * This method is used to retrieve the InspectionOrderUnit details(lotNumber , serialNumber and sampleNumber) using
     * inspectionOrderId and itemId and unitId.
     * 
     * @param inspectionOrderId
     * @param itemId
     * @param unitId
     * @return map of lot number, serial number and sample number
     */
    @Override
    public Map selectInspectionOrderUnitInfo(String inspectionOrderId, String itemId, String unitId) {
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    LOT_NO, ").append("    SERIAL_NO, ")
                .append("    SAMPLE_NO ").append("FROM ").append("    SFSQA_INSP_ORDER_UNITS ").append("WHERE ").append(
                        "    INSP_ORDER_ID = ? AND ").append("    ITEM_ID = ? AND ").append("    UNIT_ID = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(inspectionOrderId);
        params.addParameter(itemId);
        params.addParameter(unitId);

        return queryForMap(selectSql.toString(), params);

    }

    /**
     * This method is used to select unitId from serialNo/sampleNo
     * 
     * @param inspectionOrderId
     * @param itemId
     * @param unitPassed
     * @param serialOrSample
     * @return unitId
     */
    @Override
    public String selectUnitIdFromSerialOrSample(String inspectionOrderId, String itemId, String unitPassed,
            String serialOrSample) {
        // serialOrSample must be non-null. Any value other than "SERIAL_NO" looks the unit up by
        // SAMPLE_NO.
        StringBuffer selectUnitIdSql = new StringBuffer().append("SELECT ").append("\tUNIT_ID ").append("FROM ")
                .append("SFSQA_INSP_ORDER_UNITS ").append("WHERE ").append("    INSP_ORDER_ID = ? AND ").append(
                        "    ITEM_ID = ? AND ");
        if (serialOrSample.equals("SERIAL_NO")) {
            selectUnitIdSql.append("SERIAL_NO = ? ");
        } else {
            selectUnitIdSql.append("SAMPLE_NO = ? ");
        }
        ParameterHolder params = new ParameterHolder();
        params.addParameter(inspectionOrderId);
        params.addParameter(itemId);

        if (serialOrSample.equals("SERIAL_NO")) {
            params.addParameter(unitPassed);
        } else {
            params.addParameter(unitPassed);
        }

        // queryForString expects a single value for the serial or sample given.
        return queryForString(selectUnitIdSql.toString(), params);

    }

    /**
     * This method is used to get the affectedQty based on discId and discLineNumber. If No Value for affectedQty then
     * this returns '48' value
     * 
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @return affectedQty from SFQA_DISC_ITEM or 48(if No Value for affectedQty)
     */
    @Override
    public int selectDiscItemAffectedQty(String discrepancyId, Number discrepancyLineNumber) {
        // Returns 48 when AFFECTED_QTY is null.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(
                "\tCASE WHEN AFFECTED_QTY IS NULL THEN ? ELSE AFFECTED_QTY END AS AFFECTED_QTY ").append("FROM ")
                .append("\tSFQA_DISC_ITEM ").append("WHERE ").append("\tDISC_ID = ? AND ").append(
                        "\tDISC_LINE_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(48);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        return queryForInt(selectSql.toString(), parameters);
    }

    /**
     * This is method is used to fetch the inspection order inspection item details for resubmit Order using inspection
     * order id and item id and checkListFlag.
     * 
     * @param inspectionOrderId
     * @param itemId
     * @param checkListFlag
     * @return Map of inspection item details
     */
    @Override
    public Map selectResubmitOrderInspectionItemInfo(String inspectionOrderId, String itemId, String checkListFlag) {
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("    A.INSP_ITEM_ID, ")
                .append("    C.INSP_STEP_ID, ").append("    A.ITEM_ID, ").append("    A.INSP_ITEM_COUNT, ").append(
                        "    A.FREQUENCY, ").append("    A.SAMPLE_SIZE, ").append("    A.ACCEPTANCE_QTY, ").append(
                        "    A.NUMBER_UNITS, ").append("    A.INSP_ITEM_SEQ_NO, ").append(
                        "    C.ENFORCE_INSP_ITEM_SEQENCE_FLAG, ").append("    U.FORMAT, ").append(
                        "    A.STATUS AS INSP_ITEM_STATUS, ").append("    C.STATUS AS INSP_STEP_STATUS ").append(
                        " FROM ").append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ").append(
                        "    SFSQA_INSP_ORDER_INSP_STEPS C,  ").append("    SFFND_UOM_DEF U ").append(" WHERE ")
                .append("    U.UOM = A.UOM AND ").append("    A.INSP_ORDER_ID = ? AND ").append(
                        "    A.INSP_ORDER_ID = C.INSP_ORDER_ID AND ").append(
                        "    A.INSP_STEP_ID = C.INSP_STEP_ID AND ").append(
                        "    A.STATUS IN ( ?, ?, ?, ? ) AND ").append("    C.CHECKLIST_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("COMPLETE");
        parameters.addParameter(checkListFlag);
        // Unlike selectInspectionOrderInspectionItemInfo, COMPLETE items are included here.
        List resubmitOrderInspectionItemList = queryForList(selectSql.toString(), parameters);

        Map resubmitOrderInspectionItemMap = null;
        // Only the first row is returned; null when no rows were found
        if (resubmitOrderInspectionItemList.size() > 0) {
            // Only the first row is used. No ORDER BY is given, so which row comes first is up to
            // the database.
            resubmitOrderInspectionItemMap = (Map) resubmitOrderInspectionItemList.get(0);
        }
        return resubmitOrderInspectionItemMap;
    }

    /**
     * This method is used to update the inspection order inspection item information based on inspection order id and
     * inspection step id and item id and inspection item id and inspection item count
     * 
     * @param sampleSize
     * @param numberUnits
     * @param acceptanceQuantity
     * @param status
     * @param userName
     * @param inspectionOrderId
     * @param inspectionStepId
     * @param itemId
     * @param inspItemId
     * @param inspItemCount
     * @return updated rows
     */
    @Override
    public int updateInspectionOrderInspectionItemInformations(Number sampleSize, Number numberUnits,
            Number acceptanceQuantity, String status, String userName, String inspectionOrderId,
            String inspectionStepId, String itemId, String inspItemId, Number inspItemCount) {

        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(
                "    SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append("SET ").append("    SAMPLE_SIZE = ?, ").append(
                "    NUMBER_UNITS = ?, ").append("    ACCEPTANCE_QTY = ?, ");
        if (StringUtils.isNotEmpty(status)) {
            updateSql.append("    STATUS = ?, ");
        }
        // SAMPLE_TAKEN is recomputed in the same statement. It counts the item's data collection
        // rows whose status starts with COMPLETE and whose unit is not obsoleted. The correlated
        // subquery names the target table in full, so the count is taken for each updated row.
        updateSql.append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ?, ")
                /** 
                 * COMPUTING SAMPLE_TAKEN COUNT
                 */
                .append("    SAMPLE_TAKEN = ( SELECT COUNT(*) ").append(
                "                     FROM SFSQA_INSP_ORDER_ISII_DC_DATA B  ").append(
                "                     , SFSQA_INSP_ORDER_UNITS C  ").append(
                "                     WHERE B.INSP_ORDER_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ORDER_ID AND   ")
                .append(
                        "                           B.INSP_STEP_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_STEP_ID AND  ")
                .append(
                        "                           B.ITEM_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.ITEM_ID AND  ")
                .append(
                        "                           B.INSP_ITEM_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ITEM_ID AND  ")
                .append(
                        "                           B.INSP_ITEM_COUNT = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ITEM_COUNT AND  ")
                .append("                           B.INSP_ORDER_ID = C.INSP_ORDER_ID AND  ").append(
                        "                           B.ITEM_ID = C.ITEM_ID AND  ").append(
                        "                           B.UNIT_ID = C.UNIT_ID AND  ").append(
                        "                           C.STATUS NOT IN (?,?,?,?,?,?) AND  ").append(
                        "                           B.STATUS LIKE ? ) ").append("WHERE ").append(
                        "    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ? AND ").append(
                        "    ITEM_ID = ? AND ").append("    INSP_ITEM_ID = ? AND ").append(
                        "    INSP_ITEM_COUNT = ?  ");

        // The optional STATUS parameter must be added here only when the STATUS column was
        // appended above. Otherwise every later placeholder would shift by one.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(sampleSize);
        parameters.addParameter(numberUnits);
        parameters.addParameter(acceptanceQuantity);
        if (StringUtils.isNotEmpty(status)) {
            parameters.addParameter(status);
        }
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        // These six values fill C.STATUS NOT IN, and "COMPLETE%" fills the LIKE. They must keep
        // this position, before the WHERE key values.
        parameters.addParameter("STOP");
        parameters.addParameter("SCRAP");
        parameters.addParameter(StringUtils.upperCase("Split"));
        parameters.addParameter("CANCEL");
        parameters.addParameter(StringUtils.upperCase("Return"));
        parameters.addParameter("REPLACE");
        // The trailing % makes LIKE match every status beginning with COMPLETE.
        parameters.addParameter("COMPLETE%");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspItemId);
        parameters.addParameter(inspItemCount);

        int i = update(updateSql.toString(), parameters);
        if (i > 0) {
            // updating lastActivityTimeStamp based on updation of inspectionordereid
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * This method is used to delete the inspection order component units based on inspection order id and item id and
     * unit id list
     * 
     * @param inspectionOrderId
     * @param itemId
     * @param unitIdList
     * @return deleted row count
     */
    @Override
    public int deleteInspectionOrderComponentUnits(String inspectionOrderId, String itemId, String unitIdList) {

        // Deletes only component units of the listed units that have no component serial or lot
        // and no collected value. It skips any row with a data collection entry holding a
        // CDC_VALUE or CDC_TEXT_VALUE for the same component unit and sample.
        StringBuffer deleteSql = new StringBuffer().append(" DELETE ").append(" FROM ").append(
                "    SFSQA_INSP_ORDER_COMP_UNITS ").append(" WHERE ").append("    INSP_ORDER_ID =  ? AND ").append(
                "    ITEM_ID =  ? AND ").append("    COMP_SERIAL_NO IS NULL AND ").append(
                "    COMP_LOT_NO IS NULL AND ").append(
                SoluminaUtils.dynamicInWhereClause(unitIdList, "UNIT_ID") + " AND ").append("    NOT EXISTS ( ")
                .append("        SELECT ? ").append("        FROM ").append(
                        "            SFSQA_INSP_ORDER_ISII_DC_DATA B ").append("        WHERE ").append(
                        "            B.INSP_ORDER_ID = SFSQA_INSP_ORDER_COMP_UNITS.INSP_ORDER_ID AND ").append(
                        "            B.ITEM_ID = SFSQA_INSP_ORDER_COMP_UNITS.ITEM_ID AND ").append(
                        "            B.UNIT_ID = SFSQA_INSP_ORDER_COMP_UNITS.UNIT_ID AND ").append(
                        "            B.COMP_UNIT_ID = SFSQA_INSP_ORDER_COMP_UNITS.COMP_UNIT_ID AND ").append(
                        "            B.COMP_SAMPLE_NO = SFSQA_INSP_ORDER_COMP_UNITS.COMP_SAMPLE_NO AND ").append(
                        "            (B.CDC_VALUE IS NOT NULL OR B.CDC_TEXT_VALUE IS NOT NULL) ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        // This fills the SELECT ? inside NOT EXISTS. Only whether a row exists matters, not what
        // the row holds.
        parameters.addParameter("x");
        return delete(deleteSql.toString(), parameters);
    }

    /**
     * This method is used to select component unitId(COMP_UNIT_ID ) based on inspection order id and item id and unitId
     * and componentItemId and componentSampleNo
     * 
     * @param inspectionOrderId
     * @param itemId
     * @param unitId
     * @param componentItemId
     * @param componentSampleNumber
     * @return compUnitId
     */
    @Override
    public String selectComponentUnitId(String inspectionOrderId, String itemId, String unitId, String componentItemId,
            Number componentSampleNumber) {
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    COMP_UNIT_ID ").append("FROM ")
                .append("    SFSQA_INSP_ORDER_COMP_UNITS ").append("WHERE ").append("    INSP_ORDER_ID = ? AND ")
                .append("    ITEM_ID = ? AND ").append("    UNIT_ID = ? AND ").append("    COMP_ITEM_ID = ? AND ")
                .append("    COMP_SAMPLE_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(unitId);
        parameters.addParameter(componentItemId);
        parameters.addParameter(componentSampleNumber);

        return queryForString(selectSql.toString(), parameters);
    }

    /**
     * This method is used to retrieve inspection order Information(INSP_ORDER_ID,INSP_ORDER_QTY,STATUS) based on
     * inspectionOrderId
     * 
     * @param inspectionOrderId
     * @return list of inspection order informations
     */
    @Override
    public List selectInspectionOrderhierarchy(String inspectionOrderId) {
        StringBuffer selectSql = new StringBuffer();
        // Walks in the opposite direction to selectAssociatedInspectionOrders. Starting from the
        // given order, it follows ORIGINAL_INSP_ORDER_ID down to every order derived from it, at
        // any depth.
        selectSql.append("WITH INSPORD_TABLE (INSP_ORDER_ID, INSP_ORDER_QTY, STATUS, ORIGINAL_INSP_ORDER_ID ) ")
                .append("     AS (SELECT INSP_ORDER_ID, ").append("                INSP_ORDER_QTY, ").append(
                        "                STATUS, ").append("                ORIGINAL_INSP_ORDER_ID ").append(
                        "         FROM   SFSQA_INSP_ORDER_DESC ").append("         WHERE  INSP_ORDER_ID = ? ")
                .append("         UNION ALL ").append("         SELECT A.INSP_ORDER_ID, ").append(
                        "                A.INSP_ORDER_QTY, ").append("                A.STATUS, ").append(
                        "                A.ORIGINAL_INSP_ORDER_ID ").append(
                        "         FROM   SFSQA_INSP_ORDER_DESC A, ").append("                INSPORD_TABLE B ")
                .append("         WHERE   A.ORIGINAL_INSP_ORDER_ID = B.INSP_ORDER_ID) ").append(
                        "SELECT INSP_ORDER_ID, ").append("       INSP_ORDER_QTY, ").append("       STATUS ").append(
                        "FROM   INSPORD_TABLE");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method is used to select Inspection order inspection item information based on inspectionOrderId and
     * ITEM_ID and checkListFlag
     * 
     * @param inspectionOrderId
     * @param itemId
     * @param checkListFlag
     * @return List of Inspection order inspection item information
     */
    @Override
    public List selectInspectionOrderInspectionItemInfo(String inspectionOrderId, String itemId, String checkListFlag) {
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("    A.INSP_ITEM_ID, ")
                .append("    C.INSP_STEP_ID, ").append("    A.ITEM_ID, ").append("    A.INSP_ITEM_COUNT, ").append(
                        "    A.IC_FLAG, ").append("    A.FREQUENCY, ").append("    A.AQL, ").append("    A.SAMPLE_SIZE, ")
                .append("    A.ACCEPTANCE_QTY, ").append("    A.NUMBER_UNITS, ").append("    A.INSP_ITEM_SEQ_NO, ")
                .append("    C.ENFORCE_INSP_ITEM_SEQENCE_FLAG, ").append("    A.STATUS AS INSP_ITEM_STATUS, ")
                .append("    C.STATUS AS INSP_STEP_STATUS, ").append("    A.COMP_ITEM_ID, ").append("    A.STATUS, ")
                .append("    A.SAMPLE_TAKEN, ").append("    TEMPLATE_FILE_ID, ").append("    SKILL_CATEGORY ")
                .append(" FROM ").append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ").append(
                        "    SFSQA_INSP_ORDER_INSP_STEPS C  ").append(" WHERE ").append(
                        "    A.INSP_ORDER_ID = ? AND ").append("    A.INSP_ORDER_ID = C.INSP_ORDER_ID AND ").append(
                        "    A.INSP_STEP_ID = C.INSP_STEP_ID AND ").append("    A.STATUS = ? AND ").append(
                        "    C.CHECKLIST_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("ACTIVE");
        parameters.addParameter(checkListFlag);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method is used to update shippedQty based on poId and poLineItem.
     * 
     * @param shippedQty
     * @param poId
     * @param poLineItem
     * @return updated rows
     */
    @Override
    public int updateShippedQty(Number shippedQty, String poId, String poLineItem) {
        // A null PO_SHIPPED_QTY is treated as 0 before the shipped quantity is added. For example,
        // null plus 3 gives 3.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_PO_LINE ").append("SET  ")
                .append("    PO_SHIPPED_QTY = SFMFG.SFDB_NVL_NUMBER(PO_SHIPPED_QTY, 0 ) + ? ").append("WHERE ").append(
                        "    PO_ID = ? AND ").append("    PO_LINE_ITEM = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(shippedQty);
        parameters.addParameter(poId);
        parameters.addParameter(poLineItem);

        return update(updateSql.toString(), parameters);

    }

    /**
     * This method is used to update the inspection order and fill the stopQty ,completeQty, cancelQty and splitQty based
     * on above kind of name actionType and returns total affected rows.
     * 
     * @param inspectionOrderId
     * @param stopQuantity
     * @param userName
     * @param actionType
     * @param adjustCompleteQty
     * @return updated rows
     */
    @Override
    public int updateInspectionOrderObsoleteQty(String inspectionOrderId, Number stopQuantity, String userName,
            String actionType, boolean adjustCompleteQty) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_DESC ").append(
                "SET ");
        // Only the column that matches actionType is changed. With any other actionType no
        // quantity column is set, yet the one quantity parameter is still bound first. That leaves
        // its value in the UPDT_USERID slot and one parameter too many.
        if (StringUtils.equals(actionType, "STOP")) {
            updateSql.append("    STOP_QTY = STOP_QTY + ?, ");
            // For a STOP with adjustCompleteQty, the same quantity is added to STOP_QTY and taken
            // off COMPLETE_QTY. The total therefore stays the same. For example, a stop of 2 turns
            // STOP 1 / COMPLETE 5 into STOP 3 / COMPLETE 3.
            if (adjustCompleteQty) {
                updateSql.append("    COMPLETE_QTY = COMPLETE_QTY - ?, ");
            }
        } else if (StringUtils.equals(actionType, "CANCEL")) {
            updateSql.append("    CANCEL_QTY = CANCEL_QTY + ?, ");
        } else if (StringUtils.equals(actionType, "Split".toUpperCase())) {
            updateSql.append("    SPLIT_QTY = SPLIT_QTY + ?, ");
        }

        updateSql.append("    UPDT_USERID = ?, ").append("    LAST_ACTION = ?, ").append("    TIME_STAMP = ").append(
                getTimestampFunction() + "  ").append("WHERE ").append("    INSP_ORDER_ID = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        // intValue() drops any fraction of the quantity, so 2.7 is bound as 2.
        parameters.addParameter(stopQuantity.intValue());
        // A second copy of the quantity is bound only for the COMPLETE_QTY clause. The condition
        // must match the one that appended that clause.
        if (StringUtils.equals(actionType, "STOP") && adjustCompleteQty) {
            parameters.addParameter(stopQuantity.intValue());
        }

        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Description - * This method is used to select max sample number based on inspectionOrderId and itemId. This
     * method Will execute select statement and returns maximum sample no as Number.
     * 
     * @param inspectionOrderId
     * @param itemId
     * @return max sample number
     */
    @Override
    public Number selectMaxSampleNumber(String inspectionOrderId, String itemId) {
        StringBuilder selectSql = new StringBuilder().append("SELECT ").append("    MAX(SAMPLE_NO) ").append("FROM ")
                .append("    SFSQA_INSP_ORDER_UNITS ").append("WHERE ").append("    INSP_ORDER_ID  = ? AND ").append(
                        "    ITEM_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        // MAX returns null when there are no rows, so callers can get null here.
        return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
    }

    /**
     * Description This method is used to insert a lot unit into the inspection order, copying lot and serial data from
     * the unit with the previous sample number of fromInspectionOrderId.
     */
    @Override
    public void insertInspectionOrderLotUnit(String inspectionOrderId, String itemId, String lotNumber,
            Number sampleNo, String status, String userName, String fromInspectionOrderId) {

        // Builds the new unit from the unit in fromInspectionOrderId with sample number sampleNo -
        // 1. The new row gets a fresh UNIT_ID from SFDB_GUID and the given sample and status. It
        // copies that unit's lot, serial and ids. If no such unit exists, nothing is inserted. If
        // several match, one row is inserted for each.
        StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFSQA_INSP_ORDER_UNITS (").append(
                "     INSP_ORDER_ID, ").append("     ITEM_ID, ").append("     UNIT_ID, ").append("     LOT_NO, ")
                .append("     SERIAL_NO, ").append("     SAMPLE_NO, ").append("     STATUS, ").append(
                        "     SERIAL_ID, ").append("     LOT_ID, ").append("     UPDT_USERID, ").append(
                        "     TIME_STAMP, ").append("     LAST_ACTION ) ").append(" SELECT  ").append("     ?, ")
                .append("     ?, ").append(getSchemaPrefix() + "SFDB_GUID(), ").append("     LOT_NO, ").append(
                        "     SERIAL_NO, ").append("     ?, ").append("     ?, ").append("     SERIAL_ID, ")
                .append("     LOT_ID, ").append("     ?, ").append("     " + getTimestampFunction() + ", ").append(
                        "     ? FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? AND SAMPLE_NO = ?-1  ");

        // The placeholders take the values in this order: target order, target item, new sample
        // number, status, user, last action, then the source order, item and sample number used in
        // the SELECT.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(sampleNo);
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(fromInspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(sampleNo);

        insert(insertSql.toString(), parameters);
        // The last activity time is refreshed even when the INSERT ... SELECT added no rows.
        lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);

    }

    /**
     * This method is used to find the total obsoleted quantity (return, scrap, cancel, stop, replace and split) of an
     * inspection order.
     * 
     * @param inspectionOrderId
     * @return obsoleted inspection order quantity
     */
    @Override
    public int selectObsoletedInspectionOrderUnitQtyCount(String inspectionOrderId) {
        // The sum is taken in SQL. If any of the six quantity columns is null, the sum is null.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append(
                "    RETURN_QTY+SCRAP_QTY+CANCEL_QTY+STOP_QTY+REPLACE_QTY+SPLIT_QTY ").append(" FROM ").append(
                "    SFSQA_INSP_ORDER_DESC  ").append(" WHERE ").append("    INSP_ORDER_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
       
        return queryForInt(selectSql.toString(), parameters);
    }

    /*
     * This method is used to get Max SampleNo for the corresponding inspection order
     * @param inspectionOrderId = Parameter to get SampleNo
     * @param itemId = Parameter to get SampleNo
     * @return = Numeric Value of MaxSampleNo.
     */
    @Override
    public Number selectMaximumSampleNumber(String inspectionOrderId, String itemId) {

        // Unlike selectMaxSampleNumber, this leaves out the "N/A" unit. Both return null when no
        // sample number is set.
        StringBuilder selectSql = new StringBuilder().append("SELECT ").append("    MAX(SAMPLE_NO) ").append("FROM ")
                .append("    SFSQA_INSP_ORDER_UNITS ").append("WHERE ").append("    INSP_ORDER_ID  = ? AND ").append(
                        "    ITEM_ID = ? AND ").append("    UNIT_ID != ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter("N/A");
        return (Number) queryForObject(selectSql.toString(), parameters, Number.class);

    }

    /*
     * This method is used to select SampleNo from units table which is greater than specified maxSampeNo.
     * @param The inspection Order Id for selecting units
     * @param The Item Id for selecting units
     * @param The maximum sample no 
     * @return Units list with Sample No greater than specified sample no.
     */
    @Override
    public List selectSampleNoAfterMaxSample(String inspectionOrderId, String itemId, Number maxSampleNo) {

        StringBuffer selectSql = new StringBuffer();

        // Only units whose sample number is greater than maxSampleNo are returned. Units with no
        // sample number are never returned.
        selectSql.append(" SELECT U.SAMPLE_NO, ").append("        U.UNIT_ID, ").append("        U.SERIAL_NO, ")
                .append("        U.LOT_NO ").append("   FROM SFSQA_INSP_ORDER_UNITS U ").append("  WHERE U.INSP_ORDER_ID = ? ")
                .append("    AND U.ITEM_ID = ? ").append("    AND U.SAMPLE_NO > ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(maxSampleNo);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method is used to get the inspection order and its parent hierarchy for the inspection order id passed,
     * excluding resubmit orders. Returns the list of map values which contains keys like INSP_ORDER_ID, INSP_ORDER_NO
     * and INSP_ORDER_QTY.
     * 
     * @param inspectionOrderId
     * @return list of inspection order Id and inspection quantity.
     */
    @Override
    public List selectInspectionOrdersInHierarchy(String inspectionOrderId) {
        StringBuffer selectSql = new StringBuffer();

        // Walks up the same chain of originals as selectAssociatedInspectionOrders. The filter on
        // INSP_ORDER_TYPE runs only after the recursion, so a resubmit order in the middle is
        // dropped from the result but its ancestors are still reached.
        selectSql
                .append("WITH INSPORD_TABLE (INSP_ORDER_ID, INSP_ORDER_QTY, ORIGINAL_INSP_ORDER_ID, INSP_ORDER_NO, INSP_ORDER_TYPE ) ")
                .append("     AS (SELECT INSP_ORDER_ID, ").append("                INSP_ORDER_QTY, ").append(
                        "                ORIGINAL_INSP_ORDER_ID, ").append("                INSP_ORDER_NO, ").append(
                        "                INSP_ORDER_TYPE ").append("          FROM  SFSQA_INSP_ORDER_DESC ")
                .append("         WHERE  INSP_ORDER_ID = ? ").append("         UNION ALL ").append(
                        "         SELECT A.INSP_ORDER_ID, ").append("                A.INSP_ORDER_QTY, ").append(
                        "                A.ORIGINAL_INSP_ORDER_ID, ").append("                A.INSP_ORDER_NO, ")
                .append("                A.INSP_ORDER_TYPE ").append("          FROM  SFSQA_INSP_ORDER_DESC A, ")
                .append("                INSPORD_TABLE B ").append(
                        "         WHERE  A.INSP_ORDER_ID = B.ORIGINAL_INSP_ORDER_ID) ").append(
                        "SELECT INSP_ORDER_ID, ").append("       INSP_ORDER_QTY, ").append("       INSP_ORDER_NO ")
                .append(" FROM  INSPORD_TABLE ").append("WHERE  INSP_ORDER_TYPE != ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("Resubmit".toUpperCase());
        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method is used to select the inspection order units count whose status is stopped, based on the given
     * unit ids.
     * 
     * @param inspectionOrderId
     * @param itemId
     * @param obsoleteUnitIdsString
     * @return rowcount of inspection order units whose status is stop based on inspectionorderId and itemId and
     *         unit ids
     */
    @Override
    public int selectInspectionOrderUnitsStop(String inspectionOrderId, String itemId, String obsoleteUnitIdsString) {
        StringBuffer selectSql = new StringBuffer();
        // Counts the listed units of this item whose status is STOP.
        selectSql.append(" SELECT COUNT(UNIT_ID) ").append("  FROM SFSQA_INSP_ORDER_UNITS  ").append(
                "\t  WHERE INSP_ORDER_ID = ? ").append("\t     AND ITEM_ID = ? ").append("       AND STATUS = ?  AND ")
                .append(SoluminaUtils.dynamicInWhereClause(obsoleteUnitIdsString, "UNIT_ID"));

        ParameterHolder parameter = new ParameterHolder();
        parameter.addParameter(inspectionOrderId);
        parameter.addParameter(itemId);
        parameter.addParameter("STOP");
        return queryForInt(selectSql.toString(), parameter);
    }

    /**
     * This method is used to select the serialNumber and LotNumber information based on attached inspection order id
     * and unitIds.
     * 
     * @param inspectionOrderId
     * @param unitIdsString
     * @return serialNo , lotNo
     */
    @Override
    public List selectInspectionUnitInformation(String inspectionOrderId, String unitIdsString) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append(" SELECT SERIAL_NO, ").append("        LOT_NO ").append("   FROM SFSQA_INSP_ORDER_UNITS ")
                .append("  WHERE INSP_ORDER_ID = ? AND ").append(
                        " " + SoluminaUtils.dynamicInWhereClause(unitIdsString, "UNIT_ID"));

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method is used to get the distinct lot numbers of the inspection order units from inspection order id and
     * itemid.
     * 
     * @param inspectionOrderId
     * @param itemId
     * @return list of lot numbers
     */
    @Override
    public List selectUnobsoleteInspOrderUnits(String inspectionOrderId, String itemId) {
        // Despite the method name, no status filter is applied. Only the "N/A" unit is excluded.
        StringBuilder selectSql = new StringBuilder().append(" SELECT ").append("    DISTINCT LOT_NO ").append(
                " FROM ").append("    SFSQA_INSP_ORDER_UNITS  ").append(" WHERE ").append(
                "    INSP_ORDER_ID = ? AND ").append("    UNIT_ID != ? AND ").append("    ITEM_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("N/A");
        parameters.addParameter(itemId);
        
        return queryForList(selectSql.toString(), parameters);
    }
    
    /**
     * This method is used to retrieve lot information from inspection order id and item id
     * 
     * @param inspectionOrderId
     * @param itemId
     * @return map of lot number and lot id
     */
    @Override
    public Map selectInspectionOrderLotInformation(String inspectionOrderId, String itemId) {
        // queryForMap expects a single row, so the units of this item are expected to share one
        // LOT_NO and LOT_ID pair.
        StringBuilder selectSql = new StringBuilder().append(" SELECT ").append("    DISTINCT LOT_NO, LOT_ID ").append(
                " FROM ").append("    SFSQA_INSP_ORDER_UNITS  ").append(" WHERE ").append(
                "    INSP_ORDER_ID = ? AND ").append("    UNIT_ID != ? AND ").append("    ITEM_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("N/A");
        parameters.addParameter(itemId);
        
        return queryForMap(selectSql.toString(), parameters);
    }
    
   /**
    * This method is used to retrieve inspection order step information based on inspection order id and itemId
    * @param inspectionOrderId
    * @param itemId
    * @return List of inspectionStepInformation.
    */
    @Override
    public List selectInspectionOrderStepsForDcGeneration(String inspectionOrderId, String itemId) {
        
        // Unlike selectInspectionOrderStepsForSampleIdentification, this query needs no existing
        // slots. It also covers checklist steps, and it leaves out PENDING steps.
        String selectSql = "SELECT " + 
                                "    B.INSP_STEP_ID, " +
                                "    MAX(NUMBER_UNITS) AS NUMBER_UNITS " +
                                "FROM " +
                                "    SFSQA_INSP_ORDER_IS_INSP_ITEMS B, " +
                                "    SFSQA_INSP_ORDER_INSP_STEPS C " +
                                "WHERE " +
                                "    B.INSP_ORDER_ID = ? AND " +
                                "    B.ITEM_ID = ? AND " +
                                "    B.INSP_ORDER_ID = C.INSP_ORDER_ID AND " +
                                "    B.INSP_STEP_ID = C.INSP_STEP_ID AND " +
                                "    C.STATUS IN (?, ?, ?) " +
                                "GROUP BY " +
                                "    B.INSP_STEP_ID " +
                                "ORDER BY " +
                                "    NUMBER_UNITS DESC";
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("REPEAT");
        
        return queryForList(selectSql, parameters);
    }

    /**
     * This method is used to clear the inspection Order unit sample number based on inpsection order id and Sample
     * Number and SerialNumber.
     * 
     * @param inspectionOrderId
     * @param sampleNumber
     * @param serialNumber
     * @return affected rows
     */
    @Override
    public int removeSampleNoFromSerial(String inspectionOrderId, Number sampleNumber, String serialNumber) {
        // Clears the sample number only when the row still holds both this sample and this serial.
        String updateSql = "UPDATE SFSQA_INSP_ORDER_UNITS " +
                           "  SET SAMPLE_NO = NULL " +
                           "WHERE INSP_ORDER_ID = ? " +
                           "   AND SAMPLE_NO = ? " +
                           "  AND SERIAL_NO = ?";
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(sampleNumber);
        parameters.addParameter(serialNumber);
        return update(updateSql, parameters);
    }

    /**
     * This method is used to update the inspection order unit sample number using inspectionOrderId and 
     * sampleNumber ,serialNumber
     * @param inspectionOrderId
     * @param sampleNumber
     * @param serialNumber
     * @return Updated row count
     */
    @Override
    public int assignSampleNoToSerialNo(String inspectionOrderId, Number sampleNumber, String serialNumber) {
        // Every unit of the order with this serial gets the sample, whatever item it belongs to.
        String updateSql = "UPDATE SFSQA_INSP_ORDER_UNITS " +
        				   "  SET SAMPLE_NO = ? " +
        				   "WHERE INSP_ORDER_ID = ? " +
                           "   AND SERIAL_NO = ?";
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(sampleNumber);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(serialNumber);
        return update(updateSql, parameters);
    }

    /**
     * This method is used to update UnitId in[SFSQA_INSP_ORDER_COMP_UNITS]
     * @param inspectionOrderId
     * @param oldUnitId
     * @param unitId
     * @return Updated row count
     */
    @Override
    public int updateUnitIdForComponents(String inspectionOrderId, String oldUnitId, String unitId) {
        // Moves every component row of the order from the old unit id to the new one.
        String updateSql = "UPDATE SFSQA_INSP_ORDER_COMP_UNITS " +
        				   "  SET UNIT_ID = ? " +
        				   " WHERE INSP_ORDER_ID = ? " +
        				   "   AND UNIT_ID = ? ";
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(unitId);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(oldUnitId);
        return update(updateSql, parameters);
    }

    /**
     * This method is used to update the unitId for the Inspection Order items using inspectionOrderId and sampleNumber
     * @param inspectionOrderId
     * @param sampleNumber
     * @param unitId
     * @return Updated rows count.
     */
    @Override
    public int updateUnitIdForDcSlots(String inspectionOrderId, Number sampleNumber, String unitId) {
        // Every slot of the order with this sample number is pointed at the unit, across all steps
        // and items.
        String updateSql = "UPDATE SFSQA_INSP_ORDER_ISII_DC_DATA " +
        				   "  SET UNIT_ID = ? " +
        				   " WHERE INSP_ORDER_ID = ? " +
        				   "   AND SAMPLE_NO = ? ";
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(unitId);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(sampleNumber);
        return update(updateSql, parameters);
    }
    
    /* (non-Javadoc)
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao#isInspectionOrderUnitScrap(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public boolean isInspectionOrderUnitScrap(String inspectionOrderId, String itemId, String lotNumber, String serialNumber) {
        // Same pattern of a constant selected from the dual table: one row when a unit with this
        // order, item, lot and serial has status SCRAP. Both LOT_NO and SERIAL_NO are compared
        // with =, so a null lot or serial never matches.
        String selectSql = new StringBuilder().append(" SELECT ? ").append(getDualTable()).append(
                "  WHERE EXISTS ( ")
                .append("                SELECT ? ").append("                  FROM SFSQA_INSP_ORDER_UNITS ").append(
                        "                 WHERE INSP_ORDER_ID = ? ").append("                   AND ITEM_ID = ? ")
                .append("                   AND STATUS = ? ").append("                   AND LOT_NO = ? ").append(
                        "                   AND SERIAL_NO = ? ) ").toString();

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter("SCRAP");
        parameters.addParameter(lotNumber);
        parameters.addParameter(serialNumber);
        return queryForList(selectSql, parameters).size() > 0;
    }
    
    /**
     * @param lastActivityTimeStampDao the lastActivityTimeStampDao to set
     */
    public void setLastActivityTimeStampDao(ILastActivityTimeStampDao lastActivityTimeStampDao) {
        this.lastActivityTimeStampDao = lastActivityTimeStampDao;
    }

}
