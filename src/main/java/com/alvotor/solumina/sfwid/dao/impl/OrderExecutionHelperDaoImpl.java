package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOrderExecutionHelperDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data access helping work order creation and execution: the item master values an order takes
 * over from its part.
 */
public class OrderExecutionHelperDaoImpl extends JdbcDaoSupport implements IOrderExecutionHelperDao {

	/**
	 * The item master row of the item (ITEM_ID, PART_NO, PART_CHG, PART_TITLE, ITEM_TYPE,
	 * ITEM_SUBTYPE, COMMODITY_JURISDICTION, COMMODITY_CLASSIFICATION, SECURITY_GROUP); an empty map
	 * when there is no such item.
	 */
	public Map selectPartInformation(String itemId) {
		// The item master row is looked up by ITEM_ID alone, so the item id is the only value
		// bound to the statement.
		StringBuilder select = new StringBuilder()
				.append("SELECT ITEM_ID, PART_NO, PART_CHG, PART_TITLE, ITEM_TYPE, ITEM_SUBTYPE, ")
				.append("       COMMODITY_JURISDICTION, COMMODITY_CLASSIFICATION, SECURITY_GROUP ")
				.append("FROM SFPL_ITEM_DESC_MASTER_ALL ")
				.append("WHERE ITEM_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(itemId);
		List rows = queryForList(select.toString(), params);
		// Only the first row is used. An unknown item gives a new empty HashMap rather than null,
		// so a caller can test isEmpty() without checking for null first.
		return rows.isEmpty() ? new HashMap() : (Map) rows.get(0);
	}

	// ------------------------------------------------------------------ no callers in the tree

	@Override
	public String selectLocationId(String newFacilityId) {
		// These interface methods run no statement. Each call throws UnsupportedOperationException
		// naming the method, so a new caller fails at once instead of getting an empty or null
		// result that looks like "not found".
		throw new UnsupportedOperationException("IOrderExecutionHelperDao.selectLocationId has no caller");
	}

	@Override
	public String selectDepartmentId(String locationId, String lanModule) {
		throw new UnsupportedOperationException("IOrderExecutionHelperDao.selectDepartmentId has no caller");
	}

	@Override
	public String selectCenterId(String newDepartmentId, String newCenterId, String newModule) {
		throw new UnsupportedOperationException("IOrderExecutionHelperDao.selectCenterId has no caller");
	}

	@Override
	public List<Map<String, String>> isOrderArchivedOrPurged(String heraloordernumber) {
		throw new UnsupportedOperationException("IOrderExecutionHelperDao.isOrderArchivedOrPurged has no caller");
	}

	@Override
	public String selectInspectionOrderType(String orderNumber) {
		throw new UnsupportedOperationException("IOrderExecutionHelperDao.selectInspectionOrderType has no caller");
	}

	@Override
	public List selectMBOMConfig(String orderNumber, String nodeId) {
		throw new UnsupportedOperationException("IOrderExecutionHelperDao.selectMBOMConfig has no caller");
	}

	@Override
	public Map<String, Object> getMatchingBomDetail(String orderNumber, String nodeId, String userId, String operationNumber, boolean exactMatch, String sfcStatus, String heralErrorText, String partNumber, String category) {
		throw new UnsupportedOperationException("IOrderExecutionHelperDao.getMatchingBomDetail has no caller");
	}

	@Override
	public Map<String, Object> selectItemDescription(String partId, String revision) {
		throw new UnsupportedOperationException("IOrderExecutionHelperDao.selectItemDescription has no caller");
	}

	@Override
	public String selectUserLaborTypeUserId(String securityUserId) {
		throw new UnsupportedOperationException("IOrderExecutionHelperDao.selectUserLaborTypeUserId has no caller");
	}

	@Override
	public Map selectForInfoButtons(String orderNumber, Number orderQty) {
		throw new UnsupportedOperationException("IOrderExecutionHelperDao.selectForInfoButtons has no caller");
	}
}
