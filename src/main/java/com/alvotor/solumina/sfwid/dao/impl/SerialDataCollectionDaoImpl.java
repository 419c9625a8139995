package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.ISerialDataCollectionDao;

import java.util.List;
import java.util.Map;

/**
 * Lookups for the data collections of one unit of an order operation: the unit's data collection
 * value, the parts installed in it (as-worked BOM) and its tool data collections. The interface
 * names its parameters by position only; the names here follow what SerialDataCollectionImpl
 * passes.
 */
public class SerialDataCollectionDaoImpl extends JdbcDaoSupport implements ISerialDataCollectionDao {

	@Override
	public boolean selectSerialOperationBuyoffExists(String orderNumber, Number orderKey, Number operationKey,
			String operationNumber, String serialNumber, String userId) {
		throw new UnsupportedOperationException("ISerialDataCollectionDao.selectSerialOperationBuyoffExists has no caller");
	}

	@Override
	public boolean selectSerialOperationInformationExists(String orderNumber, Number orderKey, Number operationKey,
			String partNumber, String serialNumber, String userId) {
		throw new UnsupportedOperationException(
				"ISerialDataCollectionDao.selectSerialOperationInformationExists has no caller");
	}

	/**
	 * True when the operation (or step) of the order exists and has left the given status: with
	 * PENDING, the units' data collections of a pending operation are all still pending.
	 */
	@Override
	public boolean selectOperationDescriptionExists(String orderId, Number operationKey, Number stepKey,
			String operationStatus) {
		// SELECT ? with the bound X returns one row per match. Only whether the list is empty
		// matters, not how many rows come back.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? ")
			.append("FROM ")
			.append("    SFWID_OPER_DESC ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    COALESCE(OPER_STATUS, ?) <> ? ");
		// The addParameter calls must follow the ? marks in order. The first X fills SELECT ?. The
		// second X replaces a null OPER_STATUS, because NULL <> ? is never true; without COALESCE
		// an operation with no status would never be found. Passing X as operationStatus therefore
		// also drops those operations.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter("X");
		parameters.addParameter(operationStatus);
		return !queryForList(selectSql.toString(), parameters).isEmpty();
	}

	/** True when any unit of the order has the operation (or step). */
	@Override
	public boolean selectSerialOperationExists(String orderId, Number operationKey, Number stepKey) {
		// Same existence check as above: any unit row at the operation or step counts, whatever
		// its status.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? ")
			.append("FROM ")
			.append("    SFWID_SERIAL_OPER ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		return !queryForList(selectSql.toString(), parameters).isEmpty();
	}

	/**
	 * The value the unit holds for the data collection; throws EmptyResultDataAccessException when
	 * the unit has no row for it.
	 */
	@Override
	public String selectDataCollectionValue(String orderId, Number operationKey, Number stepKey, String serialId,
			String lotId, String dataCollectionId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    DCVALUE ")
			.append("FROM ")
			.append("    SFWID_SERIAL_OPER_DAT_COL ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    SERIAL_ID = ? AND ")
			.append("    LOT_ID = ? AND ")
			.append("    DAT_COL_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(dataCollectionId);
		return queryForString(selectSql.toString(), parameters);
	}

	@Override
	public boolean selectItemDataCollectionStatusExists(String orderNumber, Number orderKey, Number operationKey,
			String dcpId, String lotNumber, String serialNumber, String parSerLot, String multiRequired) {
		throw new UnsupportedOperationException(
				"ISerialDataCollectionDao.selectItemDataCollectionStatusExists has no caller");
	}

	/**
	 * The as-worked BOM rows (all columns) of the parts installed in the unit through the part
	 * data collection, oldest first.
	 */
	@Override
	public List selectOrderSerialAsWorkedBom(String orderId, Number operationKey, Number stepKey, String serialId,
			String lotId, String partDataCollectionId) {
		// Parts installed together can share a TIME_STAMP, so AS_WORKED_BOM_ID breaks the tie and
		// keeps their order the same between calls.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    A.* ")
			.append("FROM ")
			.append("    SFWID_AS_WORKED_BOM A ")
			.append("WHERE ")
			.append("    A.ORDER_ID = ? AND ")
			.append("    A.OPER_KEY = ? AND ")
			.append("    A.STEP_KEY = ? AND ")
			.append("    A.PARENT_SERIAL_ID = ? AND ")
			.append("    A.PARENT_LOT_ID = ? AND ")
			.append("    A.PART_DAT_COL_ID = ? ")
			.append("ORDER BY ")
			.append("    A.TIME_STAMP, A.AS_WORKED_BOM_ID ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(partDataCollectionId);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * The tool data collections of the unit for the planned tool of the operation (TOOL_ID of
	 * SFWID_OPER_TOOL): TOOL_DAT_COL_ID, INST_TOOL_NO, INST_TOOL_CHG, UPDT_USERID, TIME_STAMP,
	 * LAST_ACTION, TOOL_SERIAL_NO, EXP_DATE, COMMENTS, QTY and the user-defined fields.
	 */
	@Override
	public List selectSerialOperationToolDataCollectionInformation(String orderId, Number operationKey,
			Number stepKey, String lotId, String serialId, String toolId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    B.TOOL_DAT_COL_ID, ")
			.append("    B.ASGND_TOOL_NO AS INST_TOOL_NO, ")
			.append("    B.ASGND_TOOL_CHG AS INST_TOOL_CHG, ")
			.append("    B.UPDT_USERID, ")
			.append("    B.TIME_STAMP, ")
			.append("    B.LAST_ACTION, ")
			.append("    B.SERIAL_NO AS TOOL_SERIAL_NO, ")
			.append("    B.EXP_DATE, ")
			.append("    B.COMMENTS, ")
			.append("    B.QTY, ");
		// Every column added in the loops ends with ", ", so the fixed list after them must
		// follow, and only its last column goes without a comma. The loops add VCH1 to VCH15, then
		// NUM, FLAG and DATE interleaved by index (NUM1, FLAG1, DATE1, NUM2 ...). In all, 10 + 15
		// + 15 + 5 gives 45 columns.
		for (int i = 1; i <= 15; i++) {
			selectSql.append("    B.UCF_SRL_OPER_TOOL_VCH").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			selectSql.append("    B.UCF_SRL_OPER_TOOL_NUM").append(i).append(", ")
				.append("    B.UCF_SRL_OPER_TOOL_FLAG").append(i).append(", ")
				.append("    B.UCF_SRL_OPER_TOOL_DATE").append(i).append(", ");
		}
		// T picks the planned tool rows by TOOL_ID. A is the unit's tool row whose planned number
		// and change match T's. B holds the collections against A's assigned tool. A unit with no
		// row for the planned tool gives an empty list.
		selectSql
			.append("    B.UCF_SRL_OPER_TOOL_VCH255_1, ")
			.append("    B.UCF_SRL_OPER_TOOL_VCH255_2, ")
			.append("    B.UCF_SRL_OPER_TOOL_VCH255_3, ")
			.append("    B.UCF_SRL_OPER_TOOL_VCH4000_1, ")
			.append("    B.UCF_SRL_OPER_TOOL_VCH4000_2 ")
			.append("FROM ")
			.append("    SFWID_OPER_TOOL T, ")
			.append("    SFWID_SERIAL_OPER_TOOL A, ")
			.append("    SFWID_SERIAL_OPER_TOOL_DAT_COL B ")
			.append("WHERE ")
			.append("    T.ORDER_ID = ? AND ")
			.append("    T.OPER_KEY = ? AND ")
			.append("    T.STEP_KEY = ? AND ")
			.append("    T.TOOL_ID = ? AND ")
			.append("    A.ORDER_ID = T.ORDER_ID AND ")
			.append("    A.OPER_KEY = T.OPER_KEY AND ")
			.append("    A.STEP_KEY = T.STEP_KEY AND ")
			.append("    A.LOT_ID = ? AND ")
			.append("    A.SERIAL_ID = ? AND ")
			.append("    A.PLND_TOOL_NO = T.TOOL_NO AND ")
			.append("    A.PLND_TOOL_CHG = T.TOOL_CHG AND ")
			.append("    B.ORDER_ID = A.ORDER_ID AND ")
			.append("    B.OPER_KEY = A.OPER_KEY AND ")
			.append("    B.STEP_KEY = A.STEP_KEY AND ")
			.append("    B.LOT_ID = A.LOT_ID AND ")
			.append("    B.SERIAL_ID = A.SERIAL_ID AND ")
			.append("    B.ASGND_TOOL_ID = A.ASGND_TOOL_ID ")
			.append("ORDER BY ")
			.append("    B.TIME_STAMP, B.TOOL_DAT_COL_ID ");
		// Binds follow the ? marks, not the signature. toolId comes fourth because T's conditions
		// come first in the WHERE clause, and lot comes before serial as in the A conditions.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(toolId);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		return queryForList(selectSql.toString(), parameters);
	}

	@Override
	public Map selectPlannedItemInfo(String orderNumber, Number orderKey, Number operationKey,
			String selectedBuildPartNumber) {
		throw new UnsupportedOperationException("ISerialDataCollectionDao.selectPlannedItemInfo has no caller");
	}
}
