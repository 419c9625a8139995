package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IStandardOperationDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Data access for the standard operations (SFFND_STDOPER) that work order operations come from.
 * <p>
 * The statements are in the Oracle form and take their values as bind parameters. The interface
 * names many parameters after other things than the values its callers pass; the methods here
 * follow the callers' argument order, and the parameter names say what is passed. Interface
 * methods that nothing calls throw UnsupportedOperationException.
 * </p>
 */
public class StandardOperationDaoImpl extends JdbcDaoSupport implements IStandardOperationDao {

	protected final Log logger = LogFactory.getLog(StandardOperationDaoImpl.class);

	// ------------------------------------------------------------------ helpers

	/** The single column of the first row, or null when there is no row. */
	protected Object firstValue(CharSequence sql, Object... values) {
		Map row = firstRowOrEmpty(sql, values);
		return row.isEmpty() ? null : row.values().iterator().next();
	}

	/** The first row; throws EmptyResultDataAccessException when there is none. */
	protected Map first(CharSequence sql, Object... values) {
		List rows = rows(sql, values);
		if (rows.isEmpty()) {
			throw new EmptyResultDataAccessException(1);
		}
		return (Map) rows.get(0);
	}

	/** The single column of the first row; throws EmptyResultDataAccessException when there is no row. */
	protected Object firstOf(CharSequence sql, Object... values) {
		return first(sql, values).values().iterator().next();
	}

	/** The single value; throws EmptyResultDataAccessException when there is no row. */
	protected String string(CharSequence sql, Object... values) {
		return queryForString(sql.toString(), params(values));
	}

	/** The single number; throws EmptyResultDataAccessException when there is no row. */
	protected Number number(CharSequence sql, Object... values) {
		return (Number) queryForObject(sql.toString(), params(values), Number.class);
	}

	/** The single date; throws EmptyResultDataAccessException when there is no row. */
	protected Date date(CharSequence sql, Object... values) {
		return (Date) queryForObject(sql.toString(), params(values), Date.class);
	}

	protected int count(CharSequence sql, Object... values) {
		return queryForInt(sql.toString(), params(values));
	}

	protected int change(CharSequence sql, Object... values) {
		return update(sql.toString(), params(values));
	}

	protected int remove(CharSequence sql, Object... values) {
		return delete(sql.toString(), params(values));
	}

	protected void add(CharSequence sql, Object... values) {
		insert(sql.toString(), params(values));
	}

	/** Runs one statement for each queued set of values. */
	protected int[][] batch(CharSequence sql, List<ParameterHolder> parameterHolders) {
		if (parameterHolders == null || parameterHolders.isEmpty()) {
			return new int[0][];
		}
		return new int[][] { batchUpdate(sql.toString(), parameterHolders) };
	}

	/** The database's current time, for TIME_STAMP columns. */
	protected String now() {
		return getTimestampFunction();
	}

	/** A list of "?" marks. */
	protected String marks(int count) {
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < count; i++) {
			marks.append(i == 0 ? "?" : ", ?");
		}
		return marks.toString();
	}

	/** The values of a list given as "a;b;c" or "'a', 'b'", without quotes. */
	protected List<String> listValues(String list) {
		List<String> result = new ArrayList<String>();
		if (StringUtils.isBlank(list)) {
			return result;
		}
		String trimmed = list.trim();
		String[] parts = trimmed.startsWith("'") ? trimmed.split("'\\s*,\\s*'") : trimmed.split("[;,]");
		for (String part : parts) {
			String value = StringUtils.strip(part.trim(), "'");
			if (StringUtils.isNotEmpty(value)) {
				result.add(StringUtils.replace(value, "''", "'"));
			}
		}
		return result;
	}

	/** "?, ?, ..." for the values of the list, or a mark that matches nothing when it is empty. */
	protected String inMarks(List<String> values) {
		return values.isEmpty() ? "NULL" : marks(values.size());
	}

	/** Joins value arrays into one argument array. */
	protected Object[] join(Object[]... parts) {
		List<Object> all = new ArrayList<Object>();
		for (Object[] part : parts) {
			all.addAll(Arrays.asList(part));
		}
		return all.toArray();
	}

	/** The object id of the standard operation with the tag and revision; throws EmptyResultDataAccessException when there is none. */
	@Override
	public String selectStandardOperationObjectId(String standardOperationTag, Number standardOperationRevision) {
		return string("SELECT STDOPER_OBJECT_ID FROM SFFND_STDOPER WHERE STDOPER_TAG = ? AND STDOPER_REV = ? ", standardOperationTag,
				standardOperationRevision);
	}

	/**
	 * The plan operation of the standard operation (PLAN_ID, PLAN_VERSION, PLAN_REVISION,
	 * PLAN_ALTERATIONS, OPER_KEY, OPER_UPDT_NO, OPER_NO); an empty map when there is none.
	 */
	@Override
	public Map selectOperationInformation(String standardOperationObjectId) {
		return firstRowOrEmpty("SELECT S.STDOPER_PLAN_ID AS PLAN_ID, S.STDOPER_PLAN_VER AS PLAN_VERSION, S.STDOPER_PLAN_REV AS PLAN_REVISION, "
				+ "S.STDOPER_PLAN_ALT AS PLAN_ALTERATIONS, S.STDOPER_OPER_KEY AS OPER_KEY, R.OPER_UPDT_NO, R.OPER_NO, S.STDOPER_TAG, "
				+ "S.STDOPER_REV FROM SFFND_STDOPER S LEFT JOIN SFPL_OPERATION_REV R ON R.PLAN_ID = S.STDOPER_PLAN_ID "
				+ "AND R.PLAN_VERSION = S.STDOPER_PLAN_VER AND R.PLAN_REVISION = S.STDOPER_PLAN_REV "
				+ "AND R.PLAN_ALTERATIONS = S.STDOPER_PLAN_ALT AND R.OPER_KEY = S.STDOPER_OPER_KEY WHERE S.STDOPER_OBJECT_ID = ? "
				+ "ORDER BY R.OPER_UPDT_NO DESC ", standardOperationObjectId);
	}

	/** True when an operation of the order comes from a standard operation that is OBSOLETE. */
	@Override
	public boolean isObsoleteStdOperationExistsInOrder(String orderId) {
		return exists("SELECT ? FROM SFWID_OPER_DESC D JOIN SFFND_STDOPER S ON S.STDOPER_OBJECT_ID = D.STDOPER_OBJECT_ID "
				+ "WHERE D.ORDER_ID = ? AND S.STATUS = 'OBSOLETE' ", "X", orderId);
	}

	// ------------------------------------------------------------------ methods without callers

	@Override
	public int updateOperationDescription(String orderNumber, String siteId, Number standardOperationIdMAIN) {
		throw new UnsupportedOperationException("IStandardOperationDao.updateOperationDescription has no caller");
	}

	@Override
	public int updateStandardOperationObjectId(String orderNumber, String userId, String objectIDCode) {
		throw new UnsupportedOperationException("IStandardOperationDao.updateStandardOperationObjectId has no caller");
	}

	@Override
	public String selectOperationNumber(String orderNumber, Number orderKey, Number operationNumber, Number operationNumberSequence, Number operationSiteNumber) {
		throw new UnsupportedOperationException("IStandardOperationDao.selectOperationNumber has no caller");
	}

	@Override
	public Number selectOperationKey(String nodeID, String orderNumber, Number orderSiteNumber) {
		throw new UnsupportedOperationException("IStandardOperationDao.selectOperationKey has no caller");
	}

	@Override
	public List selectOrderLink(String orderNumber, String nodeId) {
		throw new UnsupportedOperationException("IStandardOperationDao.selectOrderLink has no caller");
	}

	@Override
	public List selectOrderNotification(String orderNumber, String nodeId) {
		throw new UnsupportedOperationException("IStandardOperationDao.selectOrderNotification has no caller");
	}

	@Override
	public List selectSerialOperation(String operationNumber, Number operationSequence, Number orderNumberSiteId) {
		throw new UnsupportedOperationException("IStandardOperationDao.selectSerialOperation has no caller");
	}

	@Override
	public List selectHolds(String orderNumber, Number orderKey, Number operationKey) {
		throw new UnsupportedOperationException("IStandardOperationDao.selectHolds has no caller");
	}

	@Override
	public void insertOrderNode(String orderNumber, String nodeId, String nodeType, String nodeTitle, Number xCoordinate, Number yCoordinate, Number iteration, String status, String blockedFlag, Number quantity, String workflowState, String notApplicableFlag, Number operationKey, String productIdentifier, String lotGroupId, Number orderKey, String buildPartNumber, String groupJobId, Date timeStamp, String userId) {
		throw new UnsupportedOperationException("IStandardOperationDao.insertOrderNode has no caller");
	}

	@Override
	public void insertOrderLink(String orderNumber, String fromNodeId, String toNodeId, Number fromOperationKey, Number toOperationKey, Number orderKey, Number sequence, String linkType, String constraintCheck, String moveOrCompleteFlag, String holdId, Date timeStamp, String userId, String siteId) {
		throw new UnsupportedOperationException("IStandardOperationDao.insertOrderLink has no caller");
	}

	@Override
	public void insertOrderNotification(String orderNumber, String notificationId, String nodeId, String notificationType, String notificationTitle, String remarks, String crew, String location, String status, String partNumber, String serialNumber, Date timeStamp, String userId) {
		throw new UnsupportedOperationException("IStandardOperationDao.insertOrderNotification has no caller");
	}

	@Override
	public void insertSerialOperation(String orderNumber, Number orderKey, Number operationKey, String partNumber, String lotNumber, String serialNumber, String operationStatus, String buyoffStatus, Date scheduledStartDate, Date scheduledEndDate, Date actualStartDate, Date actualEndDate, Date timeStamp, String holdStatus, Number quantity, Number completedQuantity, Number scrappedQuantity, String movePendingFlag, Date lastModifiedDate, String userId) {
		throw new UnsupportedOperationException("IStandardOperationDao.insertSerialOperation has no caller");
	}

	@Override
	public void insertHolds(String orderNumber, String holdId, String newOrderId, Number orderKey, Number operationKey, String operationNumber, String partNumber, String lotNumber, String serialNumber, Number holdQuantity, Date holdStartDate, Date holdEndDate, Date scheduledEndDate, Date actualEndDate, String holdType, String holdStatus, String holdCategory, String reason, String remarks, Date createDate, String createdBy, String releasedBy, String workflowState, String crew, String location, String department, String center, String discrepancyId, String discrepancyLineNumber, String referenceId, String referenceType, String customerId, String holdTitle, String affectedFlag, String stopWorkFlag, String priority, Number serialQuantity, Number lotQuantity, Number releasedQuantity, Number iteration, Number sequence, String ucfVarchar1, String ucfVarchar2, String ucfVarchar3, String ucfVarchar4, String ucfVarchar5, Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5, String userId) {
		throw new UnsupportedOperationException("IStandardOperationDao.insertHolds has no caller");
	}

	@Override
	public int updateDiscrepancyItem(Number orderKey, String userIdContext, Number operationKey) {
		throw new UnsupportedOperationException("IStandardOperationDao.updateDiscrepancyItem has no caller");
	}

	@Override
	public int updateCommunication(Number orderKey, String userIdContext, Number operationKey) {
		throw new UnsupportedOperationException("IStandardOperationDao.updateCommunication has no caller");
	}

	@Override
	public Map selectOperationDescription(String orderNumber, String operationNumber, Number operationNumberSequence) {
		throw new UnsupportedOperationException("IStandardOperationDao.selectOperationDescription has no caller");
	}

	@Override
	public int updateAlterationStatus(String orderNumber, String userIdContext, Number orderKey, Number operationKey) {
		throw new UnsupportedOperationException("IStandardOperationDao.updateAlterationStatus has no caller");
	}

	@Override
	public int updateBatchFlag(String orderNumber, String partNo, String userIdContext) {
		throw new UnsupportedOperationException("IStandardOperationDao.updateBatchFlag has no caller");
	}

	@Override
	public int updateBatchFlag(String orderNumber, String nodeId, Number orderBy) {
		throw new UnsupportedOperationException("IStandardOperationDao.updateBatchFlag has no caller");
	}

	@Override
	public Map selectOrderDescription(String orderNumber) {
		throw new UnsupportedOperationException("IStandardOperationDao.selectOrderDescription has no caller");
	}

	@Override
	public String selectOperationTitle(String orderNumber, Number orderKey, Number operationNumber, Number operationNumberSeq, Number siteId) {
		throw new UnsupportedOperationException("IStandardOperationDao.selectOperationTitle has no caller");
	}

	@Override
	public boolean isObsoleteStdOperationExistsInPlan(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		throw new UnsupportedOperationException("IStandardOperationDao.isObsoleteStdOperationExistsInPlan has no caller");
	}
}
