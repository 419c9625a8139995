package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Data access for inspection order steps: counts inspection items, inserts checklist data, and updates
 * the status, schedule and tool records of inspection order steps and items, touching the inspection
 * order's last activity timestamp after each successful change.
 */
public abstract class InspectionOrderStepDaoImpl extends JdbcDaoSupport implements IInspectionOrderStepDao
{
	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

	@Override
	public Map selectTotalAndExcludedInspItemCount(String status, String inspectionOrderId, String inspectionStepId, String itemId)
	{
		// Counts the rows of the latest INSP_ITEM_COUNT for each inspection item of the order,
		// step and item. STATUS is matched with LIKE, so the caller may pass a pattern. When no
		// rows match, SUM gives NULL, and the outer CASE turns EXCLUDED_ITEMS into 0.
		// DEFAULT_ITEMS has no such CASE.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("  COUNT(*)AS TOTAL_ITEMS, ")
				.append("  CASE WHEN (SUM( CASE WHEN STATUS LIKE ? THEN ? ELSE ? END)) IS NULL THEN ? ")
				.append("  ELSE SUM( CASE WHEN STATUS LIKE ? THEN ? ELSE ? END) END AS EXCLUDED_ITEMS, ")
				.append("  SUM(CASE WHEN CHECKLIST_ITEM_NAME IN ( ? , ? ) THEN ? ELSE ? END) AS DEFAULT_ITEMS ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    ITEM_ID = ? AND ")
				.append("    INSP_ITEM_COUNT = ( ")
				.append("    SELECT ")
				.append("    \tMAX(INSP_ITEM_COUNT) ")
				.append("    FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS B")
				.append("    WHERE ")
				.append("    \tB.INSP_ORDER_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ORDER_ID AND ")
				.append("    \tB.INSP_STEP_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_STEP_ID AND ")
				.append("    \tB.ITEM_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.ITEM_ID AND ")
				.append("    \tB.INSP_ITEM_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ITEM_ID) ");

		// Parameters bind by position and must follow the fourteen placeholders in order: the
		// first three fill the CASE test, the next four the ELSE SUM, then the two checklist names
		// with their 1/0, then the three keys.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter(NumberUtils.INTEGER_ONE);
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		// This zero is the value EXCLUDED_ITEMS takes when the SUM is NULL.
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		parameters.addParameter(status);
		parameters.addParameter(NumberUtils.INTEGER_ONE);
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		// Rows named with either of these checklist names count toward DEFAULT_ITEMS.
		parameters.addParameter("HOLD CHECKLIST");
		parameters.addParameter("END CHECKLIST");
		parameters.addParameter(NumberUtils.INTEGER_ONE);
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);

		return queryForMap(selectSql.toString(), parameters);
	}

	@Override
	public void insertInspectionChecklistDataColSlot(Number inspectionItemCount, String inspectionOrderId, String inspectionStepId, String itemId, String userName, Number inspectionItemSequenceNumber)
	{
		// Copies qualifying inspection item rows into new data collection slots, one slot per row,
		// each with a new SFDB_GUID as SLOT_ID. When a sequence number is given, the CASE keeps
		// each row's own INSP_ITEM_COUNT. When the sequence number is null, every slot takes the
		// passed inspectionItemCount.
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFSQA_INSP_ORDER_ISII_DC_DATA( ")
				.append("    INSP_ORDER_ID, ")
				.append("    INSP_STEP_ID, ")
				.append("    ITEM_ID, ")
				.append("    UNIT_ID, ")
				.append("    INSP_ITEM_ID, ")
				.append("    INSP_ITEM_COUNT, ")
				.append("    SLOT_ID, ")
				.append("    STATUS, ")
				.append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ")
				.append("    LAST_ACTION, ")
				.append("    SAMPLE_NO, ")
				.append("    OCCURANCE_NO) ")
				.append("SELECT ")
				.append("    INSP_ORDER_ID, ")
				.append("    INSP_STEP_ID, ")
				.append("    ITEM_ID, ")
				.append("    ?, ")
				.append("    INSP_ITEM_ID, ")
				.append("    CASE WHEN ? IS NOT NULL THEN INSP_ITEM_COUNT ELSE ? END AS INSP_ITEM_COUNT , ")
				.append(getSchemaPrefix())
				.append("SFDB_GUID(), ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    " + getTimestampFunction() + ", ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?  ")
				.append("FROM ")
				.append("	SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
				.append("WHERE ")
				.append("	A.INSP_ORDER_ID = ? AND ")
				.append("	A.INSP_STEP_ID = ? AND ")
				.append("	A.ITEM_ID = ? AND ");
		// With a sequence number, only items at or after that sequence, from their highest
		// INSP_ITEM_COUNT, are copied. Without one, only rows whose count equals
		// inspectionItemCount are copied. The same test picks which parameter is bound below, so
		// both branches must change together.
		if(inspectionItemSequenceNumber != null)
		{
			insertSql.append("	 A.INSP_ITEM_SEQ_NO >= ? AND ")
					.append("    A.INSP_ITEM_COUNT = ( SELECT MAX(INSP_ITEM_COUNT) ")
					.append("    FROM ")
					.append("        SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
					.append("    WHERE ")
					.append("        INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
					.append("        INSP_STEP_ID = A.INSP_STEP_ID AND ")
					.append("        INSP_STEP_ID = A.INSP_STEP_ID AND ")
					.append("        INSP_ITEM_ID = A.INSP_ITEM_ID) AND ");
		}
		else
		{
			insertSql.append("	INSP_ITEM_COUNT = ? AND ");
		}
		// Items whose status starts with EXCLUDE never get a slot.
		insertSql.append("	STATUS NOT LIKE ? ");

		// Order follows the SELECT list and then the WHERE clause: unit, the CASE pair, status,
		// user, last action, sample and occurrence numbers, the keys, the branch value, and the
		// exclude pattern.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("N/A");
		parameters.addParameter(inspectionItemSequenceNumber);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter("PENDING");
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		// SAMPLE_NO and OCCURANCE_NO both start at 0 for a new slot.
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		if(inspectionItemSequenceNumber != null)
		{
			parameters.addParameter(inspectionItemSequenceNumber);
		}
		else
		{
			parameters.addParameter(inspectionItemCount);
		}
		parameters.addParameter("EXCLUDE%");

		insert(insertSql.toString(), parameters);
		// Unlike the update methods, this touches the order's last activity time even when the
		// SELECT copied no rows.
		lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
	}

	/**
	 * Sets status, completion date and audit columns of one step, with no check on its current
	 * status. A null dateCompleted clears the column.
	 */
	@Override
	public int updateInspOrderInspStep(String status, String userName, Date dateCompleted, String inspectionOrderId, String inspectionStepId)
	{
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ")
					.append("  SFSQA_INSP_ORDER_INSP_STEPS ")
					.append("SET  ")
					.append("  STATUS = ?, ")
					.append("  UPDT_USERID = ?, ")
					.append("  TIME_STAMP = " + getTimestampFunction() + ", ")
					.append("  DATE_COMPLETED = ?, ")
					.append("  LAST_ACTION = ? ")
					.append("WHERE ")
					.append("  INSP_ORDER_ID = ? AND ")
					.append("  INSP_STEP_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter(userName);
		parameters.addParameter(dateCompleted);
		parameters.addParameter("UPDATED");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);

		// The order's last activity time is touched only when at least one row changed. The count
		// is returned so callers can tell that nothing matched.
		int i = update(updateSql.toString(), parameters);
		if(i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return i;
	}

	/**
	 * Looks up the step id by its step number within the order.
	 */
	@Override
	public String selectInspectionStepId(String inspectionOrderId, String stepNo)
	{
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("   INSP_STEP_ID ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    STEP_NO = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(stepNo);
		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Overwrites the schedule, assignee and priority of one step. Null arguments clear those
	 * columns.
	 */
	@Override
	public int updateInspStepMilestoneData(Date scheduledStartDate, Date scheduledEndDate, String assignedToUser, String priority,
			String userName, String inspectionOrderId, String inspectionStepId)
	{

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
				.append("SET  ")
				.append("    SCHED_START_DATE = ?, ")
				.append("    SCHED_END_DATE = ?, ")
				.append("    ASSIGNED_USER_ID = ?, ")
				.append("    PRIORITY = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ? ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(scheduledStartDate);
		parameters.addParameter(scheduledEndDate);
		parameters.addParameter(assignedToUser);
		parameters.addParameter(priority);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);

		int i = update(updateSql.toString(), parameters);
		if(i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return i;
	}

	/**
	 * Only data collection rows still PENDING, IN QUEUE, ACTIVE or REPEAT are changed. Rows in any
	 * other status keep their values.
	 */
	@Override
	public int updateInspectionOrderInspectionItemDC(String status, String cdcValue , String inspectionOrderId, String inspectionStepId, String userName, String itemId)

	{

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
				.append("SET  ")
				.append("    STATUS = ?, ")
				.append("    CDC_VALUE = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ? ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    ITEM_ID = ? AND ")
				.append("    STATUS IN (?,?,?,?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter(cdcValue);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("REPEAT");

		int i = update(updateSql.toString(), parameters);
		if(i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return i;
	}

	/**
	 * Same as updateInspectionOrderInspectionItem without the EXCLUDE case, so it never touches
	 * rows outside the four open statuses. The first id is bound as INSP_ORDER_ID.
	 */
	@Override
	public int updateInspOrderInspectionItem(String status, String caInvestigationOrderId, String inspectionStepId, String userName)
	{

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
				.append("SET  ")
				.append("    STATUS = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ? ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    STATUS IN (?,?,?,?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		parameters.addParameter(caInvestigationOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("REPEAT");

		int i = update(updateSql.toString(), parameters);
		if(i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(caInvestigationOrderId);
		}
		return i;
	}
	
	/**
	 * Sets the status of every inspection item of the step that is still open.
	 */
	@Override
	public int updateInspectionOrderInspectionItem(String status, String inspectionOrderId, String inspectionStepId, String userName)
	{

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
				.append("SET  ")
				.append("    STATUS = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ? ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? ");
				// Setting EXCLUDE may move only PENDING items. Any other status may move items
				// that are PENDING, IN QUEUE, ACTIVE or REPEAT. The same test must choose the
				// bound values below.
				if(!StringUtils.equals(status, "EXCLUDE"))
				{
					updateSql.append(" AND   STATUS IN (?,?,?,?) ");
				}
				else
				{
					updateSql.append(" AND STATUS IN (?) ");
				}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		if(!StringUtils.equals(status, "EXCLUDE"))
		{
			parameters.addParameter("PENDING");
			parameters.addParameter("IN QUEUE");
			parameters.addParameter("ACTIVE");
			parameters.addParameter("REPEAT");
		}
		else
		{
			parameters.addParameter("PENDING");
		}
		

		int i = update(updateSql.toString(), parameters);
		if(i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return i;
	}

	/**
	 * Marks every tool record of the step that has neither a tag nor a calibration date with the
	 * tag SKIPPED. Records already filled in are left as they are.
	 */
	@Override
	public int updateInspectionOrderToolDC(String inspectionOrderId, String inspectionStepId, String userName)
	{
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_ISII_TOOL_DCS ")
				.append("SET ")
				.append("    TOOL_TAG = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ? ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    TOOL_TAG IS NULL AND TOOL_CAL_DATE IS NULL ");

		ParameterHolder parameters = new ParameterHolder();
		// This binds "SKIPPED".
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);

		int i = update(updateSql.toString(), parameters);
		if(i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return i;
	}

	/**
	 * Same status rules as the inspection item update, applied to SFSQA_INSP_ORDER_ITEMS.
	 */
	@Override
	public int updateInspectionOrderItems(String status, String inspectionOrderId, String inspectionStepId, String userName)
	{
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_ITEMS ")
				.append("SET  ")
				.append("    STATUS = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ? ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? ");
				// EXCLUDE applies only to PENDING rows, and other statuses apply to the four open
				// statuses. Keep this test in step with the parameter branch.
				if(!StringUtils.equals(status, "EXCLUDE"))
				{
					updateSql.append(" AND STATUS IN (?,?,?,?) ");
				}
				else
				{
					updateSql.append(" AND STATUS IN (?) ");
				}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		if(!StringUtils.equals(status, "EXCLUDE"))
		{
			parameters.addParameter("PENDING");
			parameters.addParameter("IN QUEUE");
			parameters.addParameter("ACTIVE");
			parameters.addParameter("REPEAT");
		}
		else
		{
			parameters.addParameter("PENDING");
		}
		
		int i = update(updateSql.toString(), parameters);
		if(i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return i;
	}

	/**
	 * PENDING is not in this list, so a step that has not been queued keeps its status.
	 */
	@Override
	public int updateInspectionOrderInspectionStepStatus(String status, String inspectionOrderId, String inspectionStepId, String userName)
	{
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
				.append("SET  ")
				.append("    STATUS = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ? ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    STATUS IN (?,?,?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("REPEAT");

		int i = update(updateSql.toString(), parameters);
		if(i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return i;
	}

	@Override
	public boolean selectInspectionOrderInspectionStepExists(String inspectionOrderId)
	{
		// True when the order still has an optional step (OPTIONAL_FLAG = Y) that is IN QUEUE,
		// ACTIVE or REPEAT. The two authorization steps are left out. The selected constant only
		// marks a match; just the row count is used.
		boolean inspectionOrderInspectionStepExists = false;
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    ? ")
		.append("FROM  ")
		.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
		.append("WHERE ")
		.append("    INSP_ORDER_ID = ? AND ")
		.append("    OPTIONAL_FLAG = ? AND")
		.append("    INSP_STEP_ID NOT IN (?,?) AND")
		.append("    STATUS IN (?,?,?) ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("Y");
		parameters.addParameter("AUTHORIZATION_TO_SHIP");
		parameters.addParameter("AUTHORIZATION_TO_STOCK");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("REPEAT");
		
		List inspectionOrderInspectionStepList = queryForList(selectSql.toString(), parameters);
		if((inspectionOrderInspectionStepList.size() > 0))
		{
			inspectionOrderInspectionStepExists = true;
		}
		return inspectionOrderInspectionStepExists;
	}
	
}
