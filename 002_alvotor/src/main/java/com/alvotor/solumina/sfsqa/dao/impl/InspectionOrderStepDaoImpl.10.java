package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public abstract class InspectionOrderStepDaoImpl extends JdbcDaoSupport implements IInspectionOrderStepDao
{

	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean selectInspectionOrderComponentExists(String inspectionOrderId, String itemId,
														String componentItemId, String unitId)
	{
		// Existence check on the order's component units; the constant X is bound as the selected
		// value, so only the row count matters.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append("  ? ")
			.append("FROM " ).append("    SFSQA_INSP_ORDER_COMP_UNITS ")
			.append("WHERE ").append("    INSP_ORDER_ID = ? AND ")
			.append("    ITEM_ID = ? AND ").append("    COMP_ITEM_ID = ? AND ")
			.append("    UNIT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(componentItemId);
		parameters.addParameter(unitId);

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean selectDataCollectionSlotForSampleExists(String inspectionOrderId, String itemId,
														   String inspectionStepId, Number sampleNumber,
														   String componentItemId)
	{
		// True when a slot exists for this order, item, step and sample whose inspection item
		// belongs to the given component and that has neither a numeric nor a text value yet.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append("  ? ")
			.append("FROM ").append("    SFSQA_INSP_ORDER_ISII_DC_DATA A, ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
			.append("WHERE ").append("    A.INSP_ORDER_ID = ? AND ")
			.append("    A.ITEM_ID = ? AND ").append("    A.INSP_STEP_ID = ? AND ")
			.append("    A.SAMPLE_NO = ? AND ")
			.append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
			.append("    A.INSP_STEP_ID = B.INSP_STEP_ID AND ")
			.append("    A.ITEM_ID = B.ITEM_ID AND ")
			.append("    A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ")
			.append("    A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT AND ")
			.append("    B.COMP_ITEM_ID = ? AND ")
			.append("    (CDC_VALUE IS NULL AND CDC_TEXT_VALUE IS NULL) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(sampleNumber);
		parameters.addParameter(componentItemId);

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	/**
	 * Method selects the plan id, version, revision and alterations, the inspection plan id
	 * and the PPV information of the plan used by the specified work order
	 *
	 * @param orderId The work order to check
	 * @return The plan information of the first matching row, or an empty map if none.
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map selectPlanInformationForMfgInspectionOrder(String orderId)
	{

		StringBuffer select = new StringBuffer()
			.append("SELECT ").append("    A.PLAN_ID, ")
			.append("    A.PLAN_VERSION, ").append("    A.PLAN_REVISION, ")
			.append("    A.PLAN_ALTERATIONS, ").append("    INSP_PLAN_ID, ")
			.append("    PPV_REQ_FLAG, ").append("    PPV_QTY, ")
			.append("    PPV_TYPE, ").append("    PPV_PENDING_QTY, ")
			.append("    PPV_INPROCESS_QTY, ").append("    PPV_COMPLETE_QTY ")
			.append("FROM ").append("    SFPL_PLAN_REV A, ")
			.append("    SFWID_ORDER_DESC B ").append("WHERE ")
			.append("    A.PLAN_ID = B.PLAN_ID AND ").append("    A.PLAN_VERSION = B.PLAN_VERSION AND ")
			.append("    A.PLAN_REVISION = B.PLAN_REVISION AND ").append("    A.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS AND ")
			.append("    B.ORDER_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);

		// Only the first row is used when the order's plan matches more than one row. A missing
		// order gives an empty map, never null.
		List list = queryForList(select.toString(), params);
		ListIterator it = list.listIterator();
		Map map = new HashMap();
		if (it.hasNext())
		{
			map = (Map) it.next();
		}

		return map;

	}

	@Override
	public void updatePlanPPVInformation(String planId, Number planVersion, Number planRevision,
										 Number planAlterations, String ppvReqFlag, String ppvType,
										 Number ppvQuantity, Number ppvPendingQuantity,
										 Number ppvInProcessQuantity, Number ppvCompleteQuantity)
	{

		// Writes all six PPV fields, stamps the current user, the database time and UPDATED, and
		// matches the plan by id, version, revision and alterations together. Null arguments are
		// written as nulls.
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ").append("    SFPL_PLAN_REV ")
			.append("SET ").append("    PPV_REQ_FLAG = ?, ")
			.append("    PPV_TYPE = ?, ").append("    PPV_QTY = ?, ")
			.append("    PPV_PENDING_QTY = ?, ").append("    PPV_INPROCESS_QTY = ?, ")
			.append("    PPV_COMPLETE_QTY = ?, ").append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ")
			.append("WHERE ").append("    PLAN_ID = ? AND ")
			.append("    PLAN_VERSION = ? AND ").append("    PLAN_REVISION = ? AND ")
			.append("    PLAN_ALTERATIONS = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(ppvReqFlag);
		params.addParameter(ppvType);
		params.addParameter(ppvQuantity);
		params.addParameter(ppvPendingQuantity);
		params.addParameter(ppvInProcessQuantity);
		params.addParameter(ppvCompleteQuantity);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);

		update(update.toString(), params);

	}

	@Override
	public boolean selectDataCollectionExists(String inspectionOrderId, String inspectionStepId)
	{

		// The step has data collection only if a row exists at the highest item count recorded for
		// the step and its status is one of the four listed. Rows from earlier counts are ignored.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append("  ? ")
			.append("FROM ").append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
			.append("WHERE ").append("    INSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ")
			.append("    INSP_ITEM_COUNT = (SELECT MAX(INSP_ITEM_COUNT) FROM  SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
			.append("\t\t\t\t\t\t\t\t\t\t\t\t   WHERE A.INSP_ORDER_ID = ? ")
			.append("\t\t\t\t\t\t\t\t\t\t\t\t   AND   A.INSP_STEP_ID = ?)  AND ")
			.append("    UPPER(STATUS) IN (?, ?, ?, ?)  ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		//check max item count in step
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		//status
		parameters.addParameter(StringUtils.upperCase("Complete"));
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter(StringUtils.upperCase("EXCLUDE"));
		parameters.addParameter(StringUtils.upperCase("ACTIVE"));

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	@Override
	public boolean selectDataCollectionSlotExists(String inspectionOrderId,
												  String inspectionStepId, String itemId,
												  String inspectionItemId, Number inspectionItemCount)
	{

		// True when a data collection slot already exists for this exact order, step, item,
		// inspection item and count, for any unit.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append("  ? ")
			.append("FROM ").append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
			.append("WHERE INSP_ORDER_ID = ? ")
			.append(" AND INSP_STEP_ID = ?  ")
			.append(" AND ITEM_ID = ?  ").append(" AND INSP_ITEM_ID = ?  ")
			.append(" AND INSP_ITEM_COUNT = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	@Override
	public List selectDataCollectionSlotUnits(String inspectionOrderId,
											  String inspectionStepId, String itemId,
											  String inspectionItemId, Number inspectionItemCount,
											  String unitId)
	{
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append("  DISTINCT(UNIT_ID) ")
			.append("FROM ").append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
			.append("WHERE INSP_ORDER_ID = ? ")
			.append(" AND INSP_STEP_ID = ?  ")
			.append(" AND ITEM_ID = ?  ").append(" AND INSP_ITEM_ID = ?  ")
			.append(" AND INSP_ITEM_COUNT = ? ");

		// A non-empty unit id excludes that unit from the result. Null or empty returns every
		// distinct unit. The same test guards the extra bind below so the placeholder and
		// parameter counts stay equal.
		if (StringUtils.isNotEmpty(unitId))
		{
			selectSql.append(" AND UNIT_ID != ? ");
		}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		if (StringUtils.isNotEmpty(unitId))
		{
			parameters.addParameter(unitId);
		}

		return queryForList(selectSql.toString(), parameters);
	}

	@Override
	public void insertInspectionChecklistItemDataColSlot(String inspectionOrderId, String inspectionStepId,
														 String itemId, String inspectionItemId,
														 Number inspectionItemCount, String userName)
	{
		// The slot id comes from the database function, and the rest of the new slot starts as
		// unit N/A, status PENDING, sample and occurrence 0. The order's last activity time is
		// refreshed after the insert.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFSQA_INSP_ORDER_ISII_DC_DATA( ")
			.append("    INSP_ORDER_ID, ").append("    INSP_STEP_ID, ")
			.append("    ITEM_ID, ").append("    UNIT_ID, ")
			.append("    INSP_ITEM_ID, ").append("    INSP_ITEM_COUNT, ")
			.append("    SLOT_ID, ").append("    STATUS, ").append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ").append("    LAST_ACTION, ").append("    SAMPLE_NO, ")
			.append("    OCCURANCE_NO) ").append("VALUES ( ").append("    ?, ").append("    ?, ")
			.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
			.append(getSchemaPrefix()).append("SFDB_GUID(), ").append("    ?, ").append("    ?, ")
			.append("    " + getTimestampFunction() + ", ").append("    ?, ")
			.append("    ?, ").append("    ? ) ");

		// Values are bound in column order, skipping SLOT_ID and TIME_STAMP, which are filled by
		// SQL functions rather than placeholders.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter("N/A");
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter("PENDING");
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		parameters.addParameter(NumberUtils.INTEGER_ZERO);

		insert(insertSql.toString(), parameters);

		lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);

	}

	@Override
	public int updateLastPPVCompletionDate(String itemId, String locationId,
										   String partDrawingNo, String partDrawingChg, String ownerCode)
	{

		// Sets the last PPV completion time for the owner, item and location, but only where a
		// non-obsolete definition revision with the same drawing number and change exists. Returns
		// the number of rows changed, which is zero when nothing matches.
		StringBuffer updateSql = new StringBuffer()
			.append(" UPDATE SFSQA_INSP_DEF_PPV_INFO ")
			.append("    SET LAST_PPV_COMPLETE_DATE = " + getTimestampFunction() + ",")
			.append("        UPDT_USERID            = ?, ")
			.append("       TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("        LAST_ACTION            = ? ")
			.append("  WHERE OWNER_CODE = ? ")
			.append("    AND ITEM_ID = ? ")
			.append("    AND LOCATION_ID = ? ")
			.append("    AND EXISTS (SELECT ? ")
			.append("           FROM SFSQA_INSP_DEFINITION_REV B ")
			.append("          WHERE SFSQA_INSP_DEF_PPV_INFO.ITEM_ID = B.ITEM_ID ")
			.append("            AND SFSQA_INSP_DEF_PPV_INFO.OWNER_CODE = B.OWNER_CODE ")
			.append("            AND SFSQA_INSP_DEF_PPV_INFO.INSP_DEF_REV = B.INSP_DEF_REV ")
			.append("            AND COALESCE(?, ?) = COALESCE(B.DRAWING_NO, ?) ")
			.append("            AND COALESCE(?, ?) = COALESCE(B.DRAWING_CHG, ?) ")
			.append("            AND B.STATUS != ?) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		// Binding order must follow the placeholders in the SQL text: the SET values, then the
		// WHERE keys, then the EXISTS constant, then the drawing pairs, then the status. A
		// reordered list shifts every later value into the wrong slot.
		parameters.addParameter(ownerCode);
		parameters.addParameter(itemId);
		parameters.addParameter(locationId);
		//select EXISTS
		parameters.addParameter("X");
		// null drawing number/change compare equal through the N/A default
		parameters.addParameter(partDrawingNo);
		parameters.addParameter("N/A");
		parameters.addParameter("N/A");
		parameters.addParameter(partDrawingChg);
		parameters.addParameter("N/A");
		parameters.addParameter("N/A");
		parameters.addParameter(StringUtils.upperCase("Obsolete"));

		return update(updateSql.toString(), parameters);
	}

	@Override
	public boolean selectInspOrderSerialUnitExists(String inspectionOrderId,
												   String itemId, String serialId)
	{
		// The EXISTS wrapper over the dual table yields at most one row, however many units share
		// the serial id.
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ? ").append(getDualTable()).append(" WHERE EXISTS ")
			.append("\t( SELECT ? ")
			.append(" FROM ").append("\tSFSQA_INSP_ORDER_UNITS ")
			.append(" WHERE INSP_ORDER_ID = ? AND ")
			.append("    ITEM_ID = ? AND ").append("    SERIAL_ID = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	@Override
	public int selectInspectionStepMaxNumberOfUnit(
		String inspectionOrderId, String inspectionStepId)
	{
		// Returns the largest unit count among items that are PENDING or IN QUEUE. The result when
		// no such item exists depends on how queryForInt handles a NULL MAX.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append("   MAX(NUMBER_UNITS) AS MAX_NUMBER_UNITS ")
			.append("FROM ").append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("WHERE ").append("    INSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ").append("    STATUS IN ( ?, ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");

		return queryForInt(selectSql.toString(), parameters);
	}

	public int updateActualQtyDateForAts(String inspectionOrderId, Number actualQty, Date actualReceiptDate)
	{

		// Overwrites the receipt date and actual quantity with the given values, nulls included.
		String updateSql = " UPDATE     SFSQA_INSP_ORDER_DESC " +
			" SET      RECEIPT_DATE = ? " +
			"    , ACTUAL_QTY = ? " +
			" WHERE     INSP_ORDER_ID = ? ";

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(actualReceiptDate);
		parameters.addParameter(actualQty);
		parameters.addParameter(inspectionOrderId);

		// The last activity time is touched only when the order row was actually updated, so an
		// unknown order id leaves no trace.
		int i = update(updateSql, parameters);
		if (i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return i;
	}

	/**
	 * Sets lastActivityTimeStampDao
	 *
	 * @param lastActivityTimeStampDao a new value for lastActivityTimeStampDao
	 */
	public void setLastActivityTimeStampDao(ILastActivityTimeStampDao lastActivityTimeStampDao)
	{
		this.lastActivityTimeStampDao = lastActivityTimeStampDao;
	}

	@Override
	public boolean selectClosedAlternateInspItemHoldExist(String inspectionOrderId, String inspectionStepId, String inspectionItemId)
	{
		// Looks for a CLOSED hold of the alternate inspection item type on this order, step and
		// item, and yields at most one row.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append("    ? ").append(getDualTable())
			.append("WHERE EXISTS ( ").append("    SELECT ")
			.append("        ? ").append("    FROM ")
			.append("        SFSQA_INSP_ORDER_HOLDS ").append("    WHERE ")
			.append("    INSP_ORDER_ID = ? ").append("    AND INSP_STEP_ID = ? ")
			.append("    AND INSP_ITEM_ID = ? ").append("    AND HOLD_TYPE = ? ")
			.append("    AND HOLD_STATUS = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(StringUtils.upperCase("Alternate Inspection Item"));
		parameters.addParameter("CLOSED");

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List selectInspItemsWithDiscrepancy(String inspectionOrderId, String inspectionStepId, String itemId)
	{

		StringBuffer selectSql = new StringBuffer();

		// Lists the distinct inspection items on this step with a dispositioned discrepancy,
		// keeping only items without a master item, together with their sequence numbers.
		selectSql.append(" SELECT DISTINCT A.INSP_ITEM_ID, A.INSP_ITEM_COUNT, B.INSP_ITEM_SEQ_NO ")
			.append("   FROM SFQA_DISC_ITEM A, SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
			.append("  WHERE A.INSP_ORDER_ID = ? ")
			.append("    AND A.INSP_STEP_ID = ? ").append("    AND A.ITEM_ID = ? ")
			.append("    AND A.DISC_LINE_STATUS = ? ").append("    AND A.INSP_ORDER_ID = B.INSP_ORDER_ID ")
			.append("    AND A.INSP_STEP_ID = B.INSP_STEP_ID ").append("    AND A.ITEM_ID = B.ITEM_ID ")
			.append("    AND A.INSP_ITEM_ID = B.INSP_ITEM_ID ").append("    AND A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ")
			.append("    AND B.MASTER_INSP_ITEM_ID IS NULL ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(StringUtils.upperCase("Dispositioned"));

		return queryForList(selectSql.toString(), parameters);
	}

}
