package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IAsWorkedBomDao;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description: Implementation for managing As Worked item Data
 * 
 * 
 */
public class AsWorkedBomDaoImpl extends JdbcDaoSupport implements
		IAsWorkedBomDao {

	/**
	 * Queries from SFWID_AS_WORKED_BOM for the time stamp
	 * using part number, lot number, and serial number
	 * 
	 * @param partNumber
	 * @param lotNumber
	 * @param serialNumber
	 * @return Date - the time stamp, or null unless exactly one record matches
	 */
	@Override
	public Date selectTimeStamp(String partNumber, String lotNumber,
			String serialNumber) {
		Date timeStamp = null;

		StringBuffer selectSql = new StringBuffer().append("SELECT ").append(
				"    TIME_STAMP ").append("FROM ").append(
				"    SFWID_AS_WORKED_BOM ").append("WHERE ").append(
				"    PART_NO = ? AND ").append("    LOT_NO = ? AND ").append(
				"    SERIAL_NO = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNumber);
		parameters.addParameter(lotNumber);
		parameters.addParameter(serialNumber);

		List timeStampList = queryForList(selectSql.toString(), parameters);

		// If there is not more than one time stamp then we are okay. If there
		// is then we are not sure which one to use
		if (timeStampList.size() == 1) {
			Iterator timeStampIterator = timeStampList.listIterator();
			if (timeStampIterator.hasNext()) {
				Map row = (Map) timeStampIterator.next();
				timeStamp = (Date) row.get("TIME_STAMP");
			}
		}

		return timeStamp;
	}

	/**
	 * Queries from SFPL_ITEM_DESC_MASTER_ALL for the part number using item id
	 * 
	 * @return String - Part number
	 */
	@Override
	public String selectPartNumber(String itemId) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append(
				"    PART_NO ").append("FROM  ").append(
				"    SFPL_ITEM_DESC_MASTER_ALL ").append("WHERE ").append(
				"    ITEM_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);

		// The part number is returned as a single string, so the item id is expected to identify
		// one row.
		return queryForString(selectSql.toString(), parameters);
	}
	
	/**
	 * Queries from SFPL_ITEM_DESC_MASTER_ALL for partNo, partChg, and security group using item id
	 * 
	 * @return Map
	 */
	@Override
	public Map selectItemInformation(String itemId) {	
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    PART_NO, ")
				.append("    PART_CHG, ")
				.append("    SECURITY_GROUP ")
				.append("FROM ")
				.append("    SFPL_ITEM_DESC_MASTER_ALL ")
				.append("WHERE ")
				.append("    ITEM_ID = ?  ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);

		return queryForMap(selectSql.toString(), parameters);
	}
	

	/**
	 * Updates record in SFWID_AS_WORKED_ITEM for the delivery date using the
	 * part_no, lot_id, and serial_id
	 * 
	 * @return int - number of records updated
	 */
	@Override
	public int updateDeliveryDate(String partNo, String lotId,
			String serialId, Date newDeliveryDate) {
		int recordsUpdated = 0;
		ParameterHolder parameters = new ParameterHolder();
		StringBuffer updateSql = new StringBuffer()
				.append(" UPDATE ")
				.append("    SFWID_AS_WORKED_ITEM ")
				.append(" SET ")
				.append("    SCHED_END_DATE = ?  ")
				.append(" WHERE  ")
				.append("    PART_NO = ? AND  ")
				.append("    LOT_ID = ? AND ")
				.append("    SERIAL_ID = ?  ");

		// order of adding parameters is the same order as they are in the
		// query
		parameters.addParameter(newDeliveryDate);
		// The new value goes first because SET precedes WHERE; swapping it with the key values
		// would write the key into SCHED_END_DATE.
		parameters.addParameter(partNo);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		recordsUpdated = update(updateSql.toString(), parameters);
		return recordsUpdated;
	}

	/**
	 * Updates record in SFWID_AS_WORKED_ITEM for the assigned to User id using
	 * the part_no, lot_id, and serial_id
	 * 
	 * @return int - number of records updated
	 */
	@Override
	public int updateAssignedToUser(String partNo, String lotId,
			String serialId, String newAssignedToUser) {
		int recordsUpdated = 0;
		ParameterHolder parameters = new ParameterHolder();
		StringBuffer updateSql = new StringBuffer()
				.append(" UPDATE ")
				.append("    SFWID_AS_WORKED_ITEM ")
				.append(" SET ")
				.append("    ASSIGNED_TO = ?  ")
				.append(" WHERE  ")
				.append("    PART_NO = ? AND  ")
				.append("    LOT_ID = ? AND ")
				.append("    SERIAL_ID = ?  ");
		// order of adding parameters is the same order as they are in the
		// query
		parameters.addParameter(newAssignedToUser);
		parameters.addParameter(partNo);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		recordsUpdated = update(updateSql.toString(), parameters);
		return recordsUpdated;
	}

	/**
	 * Updates record in SFWID_AS_WORKED_ITEM for the condition using the
	 * part_no, lot_id, and serial_id
	 * 
	 * @return int - number of records updated
	 */
	@Override
	public int updateCondition(String partNo, String lotId, String serialId,
			String newCondition) {
		int recordsUpdated = 0;
		ParameterHolder parameters = new ParameterHolder();
		StringBuffer updateSql = new StringBuffer()
				.append(" UPDATE ")
				.append("    SFWID_AS_WORKED_ITEM ")
				.append(" SET ")
				.append("    CONDITION = ?  ")
				.append(" WHERE  ")
				.append("    PART_NO = ? AND  ")
				.append("    LOT_ID = ? AND ")
				.append("    SERIAL_ID = ?  ");

		// order of adding parameters is the same order as they are in the
		// query
		parameters.addParameter(newCondition);
		parameters.addParameter(partNo);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		recordsUpdated = update(updateSql.toString(), parameters);
		return recordsUpdated;
	}

	/**
	 * Updates fields in SFWID_AS_WORKED_ITEM with data from the Unit Status
	 * screen. Updated fields are
	 * delivery date, assigned to, condition, accumulated hours,
	 * accumulated cycles, and expiration date
	 * 
	 * @return int - number of records updated
	 */
	@Override
	public int updateAsWorkedItemFromUnitSatusScreen(String partNo,
			String lotId, String serialId, Date newDeliveryDate,
			String newAssignedToUser, String newCondition,
			Number newAccumulatedHours, Number newAccumulatedCycles,
			Date newExpirationDate) {
		int recordsUpdated = 0;

		ParameterHolder parameters = new ParameterHolder();
		StringBuffer updateSql = new StringBuffer()
				.append(" UPDATE ")
				.append("    SFWID_AS_WORKED_ITEM ")
				.append(" SET ")
				.append("     SCHED_END_DATE = ?  ")
				.append("    ,ASSIGNED_TO = ?  ")
				.append("    ,CONDITION = ?  ")
				.append("    ,ACCUMULATED_FLIGHT_HOURS = ?  ")
				.append("    ,ACCUMULATED_FLIGHT_CYCLES = ?  ")
				.append("    ,EXPIRATION_DATE = ?  ")
				.append(" WHERE  ")
				.append("    PART_NO = ? AND  ")
				.append("    LOT_ID = ? AND ")
				.append("    SERIAL_ID = ?  ");

		// order of adding parameters is the same order as they are in the
		// query
		parameters.addParameter(newDeliveryDate);
		parameters.addParameter(newAssignedToUser);
		parameters.addParameter(newCondition);
		// The hours and cycles values are written to ACCUMULATED_FLIGHT_HOURS and
		// ACCUMULATED_FLIGHT_CYCLES, so a null here clears those columns.
		parameters.addParameter(newAccumulatedHours);
		parameters.addParameter(newAccumulatedCycles);
		parameters.addParameter(newExpirationDate);

		// Where attributes
		parameters.addParameter(partNo);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);

		recordsUpdated = update(updateSql.toString(), parameters);
		return recordsUpdated;
	}

	/**
	 * Used to update Reference Document, Replacement Action, new serial number
	 * and new lot number fields in SFWID_AS_WORKED_BOM table.
	 * 
	 * @param asWorkedBomId
	 * @param replacementAction
	 * @param referenceDoc
	 * @param newSerialNo
	 * @param newLotNo
	 * @return int - number of records updated
	 */
	@Override
	public int updateReferenceDocument(String asWorkedBomId,
			String replacementAction, String referenceDoc, String newSerialNo,
			String newLotNo) {
		int recordsUpdated = 0;
		ParameterHolder parameters = new ParameterHolder();
		StringBuffer updateSql = new StringBuffer()
				.append(" UPDATE ")
				.append("    SFWID_AS_WORKED_BOM ")
				.append(" SET ")
				.append("    REPLACEMENT_ACTION = ? ,  ")
				.append("    REF_DOC = ? ,  ")
				.append("    NEW_SERIAL_NO = ?,  ")
				.append("    NEW_LOT_NO = ?  ")
				.append(" WHERE  ")
				.append("    AS_WORKED_BOM_ID = ?   ");

		// The values follow SET column order, REPLACEMENT_ACTION, REF_DOC, NEW_SERIAL_NO,
		// NEW_LOT_NO, with the BOM id last for the WHERE clause.
		parameters.addParameter(replacementAction);
		parameters.addParameter(referenceDoc);
		parameters.addParameter(newSerialNo);
		parameters.addParameter(newLotNo);
		parameters.addParameter(asWorkedBomId);
		recordsUpdated = update(updateSql.toString(), parameters);
		return recordsUpdated;
	}

	/**
	 * Queries from SFWID_AS_WORKED_BOM for the Planned Item Id based on
	 * asWorkedBomId passed in.
	 * 
	 * @param asWorkedBomId
	 *            Unique Id for record lookup
	 * @return String - Planned Item Id
	 */
	@Override
	public String selectPlannedItemId(String asWorkedBomId) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append(
				"    PLND_ITEM_ID ").append("FROM ").append(
				"    SFWID_AS_WORKED_BOM ").append("WHERE ").append(
				"    AS_WORKED_BOM_ID = ?   ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(asWorkedBomId);
		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Queries the SFWID_AS_WORKED_BOM table for the Installed Items for the
	 * given PartNo, Serial No And LOT No. This method retrieves the order
	 * information of the non-closed orders in which the given part is installed.
	 * 
	 * @param partNo
	 * @param serialId
	 * @param lotId
	 * @return List of class ( Map )
	 * */
	@Override
	public List selectOrderOnInstalledItem(String partNo, String serialId,
			String lotId) {
		// The PROGRAM and LOCATION CASE expressions treat NULL and 'N/A' as 'ANY'. When the item's
		// program is specific, it must equal the order's program; otherwise the item's location
		// must equal the order's assigned location. For example, item program 'ANY' with location
		// L1 matches only orders assigned to L1. Items whose program and location are both 'ANY'
		// are excluded. A.ORDER_ID <> B.ORDER_ID keeps only orders other than the one that built
		// the serial, and REMOVE_FLAG 'N' or 'M' keeps rows not marked removed.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT A.PART_NO, ")
				.append("           A.PART_CHG, ")
				.append("           A.ASGND_ITEM_ID, ")
				.append("           A.ORDER_ID, ")
				.append("           A.OPER_NO, ")
				.append("           A.SERIAL_NO AS INST_SERIAL_NO, ")
				.append("           A.LOT_NO AS INST_LOT_NO, ")
				.append("           A.PARENT_SERIAL_NO, ")
				.append("           A.PARENT_LOT_NO, ")
				.append("           A.ORDER_NO, ")
				.append("           A.OPER_KEY, ")
				.append("           A.AS_WORKED_BOM_ID, ")
				.append("           A.PART_DAT_COL_ID, ")
				.append(getTimestampFunction())
				.append(" AS \"CURRENT_DATE\", ")
				.append("           E.FLIGHT_HOURS, ")
				.append("           E.FLIGHT_CYCLES ")
				.append("      FROM SFWID_AS_WORKED_BOM       A, ")
				.append("           SFWID_SERIAL_DESC         B, ")
				.append("           SFWID_AS_WORKED_ITEM      C, ")
				.append("           SFWID_ORDER_DESC          D, ")
				.append("           SFPL_ITEM_PROGRAM_DETAILS E ")
				.append("     WHERE A.ORDER_ID = D.ORDER_ID ")
				.append("       AND B.ORDER_ID = C.ORDER_ID ")
				.append("       AND A.ASGND_ITEM_ID = E.ITEM_ID ")
				.append("       AND A.PART_NO = ? ")
				.append("       AND A.SERIAL_ID = ? ")
				.append("       AND A.LOT_ID = ? ")
				.append("       AND (CASE WHEN ( CASE WHEN E.PROGRAM IS NULL THEN 'ANY' ")
				.append("                             WHEN E.PROGRAM = 'N/A' THEN 'ANY' ")
				.append("                             ELSE E.PROGRAM END ) != 'ANY' THEN E.PROGRAM ")
				.append("                 ELSE E.LOCATION_ID END)  = (CASE WHEN (CASE WHEN E.PROGRAM IS NULL THEN 'ANY' ")
				.append("                                                          WHEN E.PROGRAM = 'N/A' THEN 'ANY' ")
				.append("                                                          ELSE E.PROGRAM END) != 'ANY' ")
				.append("                                                          THEN (CASE WHEN D.PROGRAM IS NULL THEN 'ANY' ")
				.append("                                                                     WHEN D.PROGRAM = 'N/A' THEN 'ANY' ")
				.append("                                                                     ELSE D.PROGRAM END) ")
				.append("                                                          ELSE (CASE WHEN D.ASGND_LOCATION_ID IS NULL THEN 'ANY' ")
				.append("                                               WHEN D.ASGND_LOCATION_ID = 'N/A' THEN 'ANY' ")
				.append("                                               ELSE D.ASGND_LOCATION_ID END) ")
				.append("                                               END) ")
				.append("       AND (E.PROGRAM != 'ANY' OR E.LOCATION_ID != 'ANY')   ")
				.append("       AND A.SERIAL_ID = B.SERIAL_ID ")
				.append("       AND A.LOT_ID = B.LOT_ID ")
				.append("       AND A.ORDER_ID <> B.ORDER_ID ")
				.append("       AND A.PART_NO = C.PART_NO ")
				.append("       AND A.SERIAL_ID = C.SERIAL_ID ")
				.append("       AND A.LOT_ID = C.LOT_ID ")
				.append("       AND A.REMOVE_FLAG IN ('N', 'M') ")
				.append("       AND D.ORDER_STATUS != ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNo);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		// Orders with status CLOSE are excluded; any other status is returned.
		parameters.addParameter("CLOSE");

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Inserts a record into the SFWID_STAGING_LOCATION table. When no
	 * timestamp is given, the database's current timestamp is used.
	 * 
	 * @param stagingUID
	 * @param partNumber
	 * @param lotNumber
	 * @param serialNumber
	 * @param stagingLocation
	 * @param stagingQuantity
	 * @param locationId
	 * @param departmentId
	 * @param centerId
	 * @param timestamp
	 */
	@Override
	public void insertStagingLocation(String stagingUID, String partNumber,
			String lotNumber, String serialNumber, String stagingLocation,
			Number stagingQuantity, String locationId, String departmentId,
			String centerId, Date timestamp) {

		// TIME_STAMP is either a placeholder or the database timestamp function, so the number of
		// placeholders depends on whether a timestamp was passed.
		String insertSql = "INSERT INTO SFWID_STAGING_LOCATION "
		  + "( STAGING_UID,"
		  + " PART_NO, "
		  + " LOT_NO, "
		  + " SERIAL_NO, "
		  + " STAGING_QTY,"
		  + " STAGING_LOCATION,"
		  + " CURR_LOCATION_ID, "
		  + " CURR_DEPARTMENT_ID,    "
		  + " CURR_CENTER_ID,"
		  + " TIME_STAMP,"
		  + " UPDT_USERID,"
		  + " LAST_ACTION"

		  + " ) VALUES ("
		  + "     ?, "
		  + " ?, "
		  + " ?, "
		  + " ?, "
		  + " ?, "
		  + " ?, "
		  + " ?, "
		  + " ?, "
		  + " ?, "
		  + ((timestamp != null)
		      ? " ? "
		      : getTimestampFunction())
		  + " , "
		  + " ?, "
		  + " ? " + " ) ";

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(stagingUID);
		parameters.addParameter(partNumber);
		parameters.addParameter(lotNumber);
		parameters.addParameter(serialNumber);
		// The quantity is added before the location to match the column order STAGING_QTY,
		// STAGING_LOCATION, even though the method signature lists them the other way round.
		parameters.addParameter(stagingQuantity);
		parameters.addParameter(stagingLocation);

		parameters.addParameter(locationId);
		parameters.addParameter(departmentId);
		parameters.addParameter(centerId);
		// The timestamp is bound only when the SQL holds its placeholder; adding it
		// unconditionally would shift the user id and action into the wrong columns.
		if (timestamp != null) {
			parameters.addParameter(new Timestamp(timestamp.getTime()));
		}
		// UPDT_USERID is taken from the current security context, not from a caller argument.
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("INSERTED");
		insert(insertSql, parameters);

	}

	/**
	 * Retrieves the serial number, lot number, part number and part change of
	 * the component used at the given reference designator under the given
	 * parent serial, item and lot.
	 * 
	 * @param orderId
	 * @param refDes
	 * @param serialId
	 * @param lotId
	 * @param itemId
	 * @return Map of the first matching component, or null if none is found.
	 */
	@Override
	public Map<String, String> selectInstalledComponenetSerialLotNo(
			String orderId, String refDes, String serialId, String lotId,
			String itemId) {
		// The refDes value is bound twice: once for the "? != 'N/A'" guard, which returns no rows
		// when the designator is 'N/A', and once for the REF_DES match.
		StringBuilder select = new StringBuilder()
				.append("SELECT DISTINCT ")
				.append(" A.SERIAL_NO, ")
				.append(" A.LOT_NO, ")
				.append(" A.PART_NO, ")
				.append(" A.PART_CHG ")
				.append("  FROM SFWID_AS_WORKED_BOM A, SFWID_SERIAL_OPER_ITEMS B ")
				.append(" WHERE A.ORDER_ID IN  ")
				.append("       (SELECT D.ORDER_ID ")
				.append("         FROM SFWID_SERIAL_DESC C, SFWID_ORDER_DESC D ")
				.append("         WHERE C.ORDER_ID = D.ORDER_ID ")
				.append("           AND SERIAL_ID = ? ")
				.append("           AND ITEM_ID = ? ")
				.append("           AND LOT_ID = ?) ")
				.append("   AND ? != 'N/A'  ").append("   AND A.REF_DES = ? ")
				.append("   AND PARENT_SERIAL_ID = ? ")
				.append("   AND PARENT_ITEM_ID = ? ")
				.append("   AND PARENT_LOT_ID = ? ")
				.append("   AND PART_ACTION = ? ")
				.append("   AND ITEM_DAT_COL_STATUS = ? ")
				.append("   AND A.ORDER_ID = B.ORDER_ID ")
				.append("   AND A.OPER_KEY = B.OPER_KEY ")
				.append("   AND A.STEP_KEY = B.STEP_KEY ")
				.append("   AND A.PARENT_SERIAL_ID = B.SERIAL_ID ")
				.append("   AND A.PARENT_LOT_ID = B.LOT_ID ")
				.append("   AND A.PART_DAT_COL_ID = B.PART_DAT_COL_ID  ");

		ParameterHolder params = new ParameterHolder();
		// The serial, item and lot ids are each bound twice, first to find the parent's orders in
		// the subquery and then as the PARENT_* filters.
		params.addParameter(serialId);
		params.addParameter(itemId);
		params.addParameter(lotId);
		params.addParameter(refDes);
		params.addParameter(refDes);
		params.addParameter(serialId);
		params.addParameter(itemId);
		params.addParameter(lotId);
		// Only components recorded with action USE and data collection status USED are returned.
		params.addParameter("USE");
		params.addParameter("USED");

		List<Map<String, String>> tempList = queryForList(select.toString(),
				params);
		Map<String, String> tempMap = null;
		// When several distinct components match, only the first row returned is used, and the
		// query sets no order.
		if (tempList != null && !tempList.isEmpty()) {
			tempMap = tempList.get(0);
		}

		return tempMap;
	}
	
	@Override
	public List<String> getAssignItemIds(String orderId) {
		StringBuilder select = new StringBuilder();
		select.append("SELECT DISTINCT ")
				.append(" A.ASGND_ITEM_ID AS ITEM_ID, ")
				.append(" A.LOT_ID, ").append(" A.SERIAL_ID ")
				.append(" FROM ").append(" SFWID_AS_WORKED_BOM A ")
				.append(" WHERE A.ORDER_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);

		// Each element is a row of ITEM_ID, LOT_ID and SERIAL_ID rather than a plain string,
		// despite the declared element type.
		return queryForList(select.toString(), params);
	}

	@Override
	public List getPartUpgradeHierarchy(String partNumber, String serialId, String lotId) {
		StringBuilder select = new StringBuilder();
		select.append("SELECT ")
				.append(" PART_NO, ").append(" SERIAL_ID, ")
				.append(" LOT_ID ")
				.append(" FROM ")
				.append(" SFMFG.SFWID_ITEM_GET_UPGRADE(?,?,?) ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(partNumber);
		params.addParameter(serialId);
		params.addParameter(lotId);
		
		return queryForList(select.toString(), params);
	}

}
