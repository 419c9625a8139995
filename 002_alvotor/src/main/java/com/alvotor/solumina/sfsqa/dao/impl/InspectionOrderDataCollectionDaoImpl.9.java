package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Query methods for inspection order data collection: looking up items, checklist questions,
 * serial and sample numbers, discrepancies, holds and completion counts.
 */
public abstract class InspectionOrderDataCollectionDaoImpl extends JdbcDaoSupport implements IInspectionOrderDataCollectionDao {

	/**
	 * Returns one row per latest-count inspection item whose collected data ended in an invalid
	 * status. Rows are ordered by sequence number, count, master-before-sub flag and name, so the
	 * first row is the one to redo.
	 */
	@Override
	public List selectInspectionItemWithInvalidResult(String insp_order_id,
			String insp_step_id, String item_id) {
		// Retrieves inspection item which has to be performed next (has invalid
		// result) .
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT DISTINCT ")
				.append("	B.INSP_ITEM_SEQ_NO, ")						// [0]
				.append("	B.INSP_ITEM_COUNT, ")						// [1]
				.append("	B.MASTER_INSP_ITEM_ID, ")					// [2]
				.append("	B.MAST_SUB_FLAG, ")							// [3]
				.append("	A.INSP_ITEM_ID, ")							// [4]
				.append("	CASE WHEN B.CHECKLIST_ITEM_NAME IS NULL THEN X.INSP_ITEM_NAME ELSE B.CHECKLIST_ITEM_NAME END AS INSP_ITEM_NAME, ")		// [5]
				.append("	B.INSP_ITEM_DESC AS DEFECTIVE_FEATURE_TEXT, ")		// [6]
				.append("	CASE B.MAST_SUB_FLAG ")						// [7]
				.append("\t\tWHEN ? THEN 1 ")
				.append("\t\tWHEN ? THEN 2 ")
				.append("		ELSE 3 END AS MASTER_SUB_FLAG ")
				.append("FROM ")
				.append("	SFSQA_INSP_ORDER_ISII_DC_DATA A, ")
				.append("	SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
				.append("	LEFT OUTER JOIN ")
				.append("	SFSQA_INSP_ORDER_IS_INSP_ITEMS M ")
				.append("ON ")
				.append("    M.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
				.append("    M.INSP_STEP_ID = B.INSP_STEP_ID AND ")
				.append("    M.ITEM_ID = B.ITEM_ID AND ")
				.append("    M.INSP_ITEM_ID = B.MASTER_INSP_ITEM_ID AND ")
				.append("    M.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ")
                .append("    LEFT OUTER JOIN SFSQA_INSP_ITEM_NAME_DEF X ON X.INSP_ITEM_NAME_ID = B.INSP_ITEM_NAME_ID ")
				.append("WHERE ")
				.append("\tA.INSP_ORDER_ID = ? AND ")
				.append("\tA.INSP_STEP_ID = ? AND ")
				.append("\tA.ITEM_ID = ? AND ")
				.append("	A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
				.append("	A.INSP_STEP_ID = B.INSP_STEP_ID AND ")
				.append("	A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ")
				.append("	A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT AND ")
				.append("	A.ITEM_ID = B.ITEM_ID AND ")
				.append("	B.INSP_ITEM_COUNT IN ( ")
				.append("	SELECT  MAX(INSP_ITEM_COUNT) AS INSP_ITEM_COUNT ")			// max count per inspection item ID, not over all inspection items
				.append("	FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS C ")
				.append("	WHERE ")
				.append("\t\tC.INSP_ORDER_ID = ? AND ")
				.append("\t\tC.INSP_STEP_ID = ? AND ")
				.append("		C.INSP_ITEM_ID = B.INSP_ITEM_ID ) AND ")
				.append("\tA.STATUS IN ( ?, ?, ?, ?, ? ) ")
				.append("ORDER BY ")
				.append("	B.INSP_ITEM_SEQ_NO, ")
				.append("	B.INSP_ITEM_COUNT, ")
				.append("	MASTER_SUB_FLAG, ")
				.append("    INSP_ITEM_NAME ");

		// Placeholders bind strictly by position, so this order must track the SQL text: the two
		// flag values for the CASE, then order, step and item for the outer WHERE, then order and
		// step for the MAX subquery, then the five statuses. Moving a clause in the SQL without
		// reordering these lines silently binds values to the wrong columns.
		ParameterHolder parameters = new ParameterHolder();
		// Rows whose MAST_SUB_FLAG is "M" sort as 1 and "S" as 2, and any other value, null
		// included, sorts as 3, so within one sequence number and count, master rows come before
		// sub rows.
		parameters.addParameter("M");
		parameters.addParameter("S");
		parameters.addParameter(insp_order_id);
		parameters.addParameter(insp_step_id);
		parameters.addParameter(item_id);
		// The MAX subquery is scoped by order, step and inspection item only, not by ITEM_ID, so
		// it takes the highest count across all items of the step for that inspection item.
		parameters.addParameter(insp_order_id);
		parameters.addParameter(insp_step_id);

		// These five statuses define an invalid result. The same set is repeated in the checklist
		// query and in the existence check, and all three must stay in step or the next item
		// returned and the existence check will disagree.
		parameters.addParameter("COMPLETE - REJECT");
		parameters.addParameter("COMPLETE - INVALID RESPONSE");
		parameters.addParameter("COMPLETE - INVALID OUT OF LIMITS");
		parameters.addParameter("COMPLETE - MARKED REJECT");
		parameters.addParameter("COMPLETE - GROUPING FAILURE");

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Unlike the inspection item query, this one does not limit rows to the highest count, so
	 * every count with an invalid result is returned, in no defined order because there is no
	 * ORDER BY.
	 */
	@Override
	public List selectCheckListQuestionWithInvalidResult(
			String insp_order_id, String insp_step_id, String item_id) {
		// Retrieves checklist question which has to be performed next (has
		// invalid result) .
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append(" 	B.INSP_ITEM_ID, ")
				// [0]
				.append("	B.INSP_ITEM_COUNT, ")
				// [1]
				.append("	B.CHECKLIST_ITEM_NAME AS INSP_ITEM_NAME, ")
				// [2]
				.append("	B.INSP_ITEM_DESC AS DEFECTIVE_FEATURE_TEXT ")
				// [3]
				.append("FROM ")
				.append(" 	SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
				.append("WHERE ")
				.append("\tB.INSP_ORDER_ID = ? AND ")
				.append("\tB.INSP_STEP_ID = ? AND ")
				.append("\tB.ITEM_ID = ? AND ")
				.append(" EXISTS (SELECT  ")
				.append(" \t \t\t? ")
				.append("\t     FROM ")
				.append(" \t\t  \tSFSQA_INSP_ORDER_ISII_DC_DATA A ")
				.append("\t     WHERE ")
				.append("\t \t  \tA.INSP_ORDER_ID = ? AND ")
				.append("\t \t\tA.INSP_STEP_ID = ? AND ")
				.append("\t \t\tA.ITEM_ID = ? AND ")
				.append("    \t\tA.INSP_ITEM_ID = B.INSP_ITEM_ID AND ")
				.append(" \t \t\tA.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT AND ")
				.append(" \t \t\tA.STATUS IN ( ?, ?, ?, ?, ? ) ) ");
		// The "X" bound fifth fills the select list of the EXISTS subquery. Its value is never
		// read; it is there only so the subquery has a column.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(insp_order_id);
		parameters.addParameter(insp_step_id);
		parameters.addParameter(item_id);
		// Only presence matters for EXISTS, so any literal would do here.
		parameters.addParameter("X");
		parameters.addParameter(insp_order_id);
		parameters.addParameter(insp_step_id);
		parameters.addParameter(item_id);
		parameters.addParameter("COMPLETE - REJECT");
		parameters.addParameter("COMPLETE - INVALID RESPONSE");
		parameters.addParameter("COMPLETE - INVALID OUT OF LIMITS");
		parameters.addParameter("COMPLETE - MARKED REJECT");
		parameters.addParameter("COMPLETE - GROUPING FAILURE");
		return queryForList(selectSql.toString(), parameters);
	}

	@Override
	public List selectSerialNoList(String insp_order_id, String item_id) {
		// Retrieve the list of serial numbers of the units still open.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    DISTINCT SERIAL_NO AS SERIAL_NO_LIST ")
				.append("FROM  ")
				.append("    SFSQA_INSP_ORDER_UNITS A ")
				.append("WHERE ")
				.append("    A.INSP_ORDER_ID = ? AND ")
				.append("    A.ITEM_ID  = ? AND ")
				.append("    A.STATUS NOT IN (?,?,?,?,?,?,?,?) ")
				.append("ORDER BY A.SERIAL_NO ");
		// A unit counts as open unless its status is one of the eight closed values below. A
		// status outside this list, including a new one, makes the unit show as open.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(insp_order_id);
		parameters.addParameter(item_id);
		parameters.addParameter("COMPLETE");
		parameters.addParameter("SCRAP");
		parameters.addParameter("STOP");
		parameters.addParameter("CANCEL");
		// upperCase on a constant literal gives "RETURN"; it behaves the same as writing the
		// uppercase literal directly.
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("REPLACE");
		parameters.addParameter("N/A");
		parameters.addParameter(StringUtils.upperCase("Split"));

		return queryForList(selectSql.toString(), parameters);
	}

	public List selectSampleNoList(String insp_order_id, String item_id) {
		// Retrieve the list of sample numbers of the units still open.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    DISTINCT SAMPLE_NO AS SAMPLE_NO_LIST ")
				.append("FROM  ")
				.append("    SFSQA_INSP_ORDER_UNITS A ")
				.append("WHERE ")
				.append("    A.INSP_ORDER_ID = ? AND ")
				.append("    A.ITEM_ID  = ? AND ")
				.append("    A.STATUS NOT IN (?,?,?,?,?,?,?,?) ")
				.append("ORDER BY A.SAMPLE_NO ");
		// The closed status list must match the one in selectSerialNoList, or the serial and
		// sample lists will describe different sets of units.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(insp_order_id);
		parameters.addParameter(item_id);
		parameters.addParameter("COMPLETE");
		parameters.addParameter("SCRAP");
		parameters.addParameter("STOP");
		parameters.addParameter("CANCEL");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("REPLACE");
		parameters.addParameter("N/A");
		parameters.addParameter(StringUtils.upperCase("Split"));

		return queryForList(selectSql.toString(), parameters);
	}

	@Override
	public boolean selectDiscrepancyExists(String insp_order_id,
			String insp_step_id, String item_id, String insp_item_id,
			Number insp_item_count) {
		// The outer SELECT from the dual table returns one row when the EXISTS holds and none when
		// it does not, so an empty list means false.
		boolean discrepancyExists = false;

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("\t? ").append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("	SELECT ")
				.append("\t\t? ")
				.append("	FROM ")
				.append("		SFQA_DISC_ITEM A, ")
				.append("		SFQA_DISC_DESC B ")
				.append("	WHERE ")
				.append("     \tINSP_ORDER_ID = ? AND ")
				.append("    \tINSP_STEP_ID = ? AND ")
				.append("    \tITEM_ID = ? AND ")
				.append("    \tINSP_ITEM_ID = ? AND ")
				.append("    \tINSP_ITEM_COUNT = ? AND ")
				.append("    	B.DISC_ID = A.DISC_ID AND ")
				.append("        DISC_LINE_STATUS != ? ) ");
		// The first two bindings are the dummy select values for the outer and inner queries. The
		// six after them follow the WHERE clause from left to right.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(insp_order_id);
		parameters.addParameter(insp_step_id);
		parameters.addParameter(item_id);
		parameters.addParameter(insp_item_id);
		parameters.addParameter(insp_item_count);
		// Discrepancy lines in CANCEL status are ignored, so a discrepancy whose lines are all
		// cancelled counts as absent here.
		parameters.addParameter(StringUtils.upperCase("CANCEL"));


		List discrepancyList = queryForList(selectSql.toString(), parameters);

		if (discrepancyList.size() > 0) {
			discrepancyExists = true;
		}

		return discrepancyExists;
	}

	/**
	 * Same as selectDiscrepancyExists but with no status filter, so cancelled lines count as well.
	 */
	@Override
	public boolean selectDiscrepancyItemExists(String insp_order_id,
			String insp_step_id, String item_id, String insp_item_id,
			Number insp_item_count) {
		boolean discrepancyExists = false;

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("\t? ").append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("	SELECT ")
				.append("\t\t? ")
				.append("	FROM ")
				.append("		SFQA_DISC_ITEM A, ")
				.append("		SFQA_DISC_DESC B ")
				.append("	WHERE ")
				.append("        INSP_ORDER_ID = ? AND ")
				.append("        INSP_STEP_ID = ? AND ")
				.append("        A.ITEM_ID = ? AND ")
				.append("        INSP_ITEM_ID = ? AND ")
				.append("        INSP_ITEM_COUNT = ? AND ")
				.append("        B.DISC_ID = A.DISC_ID ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(insp_order_id);
		parameters.addParameter(insp_step_id);
		parameters.addParameter(item_id);
		parameters.addParameter(insp_item_id);
		parameters.addParameter(insp_item_count);

		List discrepancyList = queryForList(selectSql.toString(), parameters);

		if (discrepancyList.size() > 0) {
			discrepancyExists = true;
		}

		return discrepancyExists;
	}

	@Override
	public boolean selectInspectionItemExistsWithInvalidResult(
			String inspOrderId, String stepId, String inspectionItemId,
			Number inspItemCount, String item_id) {
		// The five statuses match those used to pick the next item, though they are bound in a
		// different order; for an IN list the order does not matter.
		boolean invalidResultExists = false;

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("\t? ").append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("	SELECT ")
				.append("\t\t? ")
				.append(" FROM ")
				.append("    SFSQA_INSP_ORDER_ISII_DC_DATA   ")
				.append(" WHERE  ")
				.append("    INSP_ORDER_ID = ? AND  ")
				.append("    INSP_STEP_ID = ? AND  ")
				.append("    INSP_ITEM_ID = ? AND ")
				.append("    INSP_ITEM_COUNT = ? AND ")
				.append("    ITEM_ID = ? AND ")
				.append("    STATUS IN (?, ?, ?, ?, ?) ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspOrderId);
		parameters.addParameter(stepId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspItemCount);
		parameters.addParameter(item_id);
		parameters.addParameter("COMPLETE - REJECT");
		parameters.addParameter("COMPLETE - INVALID RESPONSE");
		parameters.addParameter("COMPLETE - INVALID OUT OF LIMITS");
		parameters.addParameter("COMPLETE - GROUPING FAILURE");
		parameters.addParameter("COMPLETE - MARKED REJECT");

		List invalidResultList = queryForList(selectSql.toString(), parameters);

		if (invalidResultList.size() > 0) {
			invalidResultExists = true;
		}
		return invalidResultExists;
	}

	/**
	 * For each discrepancy on the step, only its highest-numbered line is considered, and only
	 * when that line is neither CANCEL nor DISPOSITIONED. queryForMap expects one row, so more
	 * than one open discrepancy on the step, or none, is not a single-map result.
	 */
	@Override
	public Map selectCurrentDiscrepancyItem(String inspectionOrderId, String inspectionStepId) {

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT DISTINCT ")
				.append("    B.DISC_ID, ")
				.append("    B.DISC_LINE_NO ")
				.append("FROM ")
				.append("    SFQA_DISC_ITEM B ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    DISC_LINE_NO = ( SELECT ")
				.append("		MAX(DISC_LINE_NO) ")
				.append("	FROM ")
				.append("		SFQA_DISC_ITEM C ")
				.append("	WHERE ")
				.append("		C.DISC_ID = B.DISC_ID ) AND ")
				.append("    DISC_LINE_STATUS NOT IN ( ? , ? ) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspectionOrderId);
		params.addParameter(inspectionStepId);
		params.addParameter("CANCEL");
		// toUpperCase on the literal yields "DISPOSITIONED", matching the stored uppercase status
		// values.
		params.addParameter("Dispositioned".toUpperCase());

		return queryForMap(selectSql.toString(), params);
	}

	@Override
	public boolean selectInspectionItemExist(String inspOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount) {
		// Returns true if the given inspection item is still pending, in queue
		// or active in the given inspection step.
		boolean inspectionItemExists = false;
		// Selects one dummy row per matching item. A non-empty list means the item is in one of
		// the three open states.
		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append("    ?  ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID  = ? AND ")
				.append("    INSP_STEP_ID  = ? AND ")
				.append("    ITEM_ID = ? AND ")
				.append("    INSP_ITEM_ID = ? AND ")
				.append("    INSP_ITEM_COUNT = ? AND ")
				.append("    STATUS IN ( ?, ?, ?) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");

		List list = queryForList(select.toString(),parameters);
		if (list.size() > 0) {
			inspectionItemExists = true;
		}
		return inspectionItemExists;
	}

	@Override
	public Number selectInspectionItemSeqNo(String inspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId) {

		// DISTINCT collapses the repeated counts of one inspection item. If several sequence
		// numbers exist for it, queryForInt receives more than one row.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    DISTINCT INSP_ITEM_SEQ_NO ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    ITEM_ID = ? AND ")
				.append("    INSP_ITEM_ID = ? ");

		// The value is read with queryForInt but returned as Number; the declared return type does
		// not widen the value read.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);

		return queryForInt(selectSql.toString(), parameters);
	}

	@Override
	public String selectInspectionItemName(String inspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId) {
		// Returns the checklist item name for the given Inspection Item Id.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    DISTINCT CHECKLIST_ITEM_NAME ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
				.append(" WHERE ")
				.append("    A.INSP_ORDER_ID = ? AND ")
				.append("    A.INSP_STEP_ID = ? AND ")
				.append("    A.ITEM_ID = ? AND ")
				.append("    A.INSP_ITEM_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);

		return queryForString(selectSql.toString(), parameters);
	}

	@Override
	public boolean inspStepHoldExists(String inspectionOrderId,
			String inspectionStepId) {

		// Returns true when any hold with status OPEN exists on the step, whatever its stop type.
		// Compare selectInspectionOrderHolds, which excludes ORDER COMPLETION stops.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ? ")
				.append(getDualTable())
				.append("WHERE EXISTS(")
				.append("   SELECT ? ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_HOLDS ")
				.append("WHERE ")
				.append("\tINSP_ORDER_ID = ? AND ")
				.append("\tINSP_STEP_ID = ? AND ")
				.append("\tHOLD_STATUS = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("OPEN");

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	/**
	 * Checked across every step of the order, with the line status supplied by the caller.
	 */
	public boolean selectDiscItemExists(String inspectionOrderId,
			String discrepancyLineStatus) {
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ")
				.append("    ? ")
				.append(getDualTable())
				.append("WHERE ")
				.append("    EXISTS ( ")
				.append("        SELECT ")
				.append("            ? ")
				.append("        FROM ")
				.append("            SFQA_DISC_ITEM A ")
				.append("        WHERE ")
				.append("            INSP_ORDER_ID = ? AND ")
				.append("            DISC_LINE_STATUS = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(discrepancyLineStatus);

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	@Override
	public boolean selectInspectionOrderHolds(String inspectionOrderId,
			String holdStatus, String inspectionStepId) {

		boolean inspectionOrderHoldsExists = false;
		// Holds whose STOP_TYPE is ORDER COMPLETION are left out. Because a SQL <> comparison with
		// NULL is never true, holds with a null STOP_TYPE are also left out.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append("FROM  ")
				.append("    SFSQA_INSP_ORDER_HOLDS ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    HOLD_STATUS = ? AND ")
				.append("    STOP_TYPE <> ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(holdStatus);
		parameters.addParameter("ORDER COMPLETION");

		List inspectionOrderHoldsList = queryForList(selectSql.toString(), parameters);
		if (inspectionOrderHoldsList.size() > 0) {
			inspectionOrderHoldsExists = true;
		}

		return inspectionOrderHoldsExists;

	}

	/**
	 * COUNT(*) always returns one row, so an order with no completed units yields 0 rather than no
	 * result.
	 */
	public Number selectInspOrderCompletedQuantity(String inspectionOrderId) {
		// returns the number of Units with Complete Status
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ")
				.append("   COUNT(*) ")
				.append("FROM ")
				.append("   SFSQA_INSP_ORDER_UNITS ")
				.append("WHERE ")
				.append("   INSP_ORDER_ID = ? AND ")
				.append("   STATUS = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("COMPLETE");

		return (Number) queryForObject(selectSql.toString(),parameters, Number.class);
	}

	@Override
	public String selectInspectionOrderCategory(String inspOrderId) {
		StringBuffer selectSql = new StringBuffer();
		// The columns are unqualified, so INSP_ORDER_ID and INSP_ORDER_CATEGORY must each be found
		// in only one of the two joined tables, or the database rejects the query as ambiguous.
		selectSql.append("SELECT ")
				.append("    INSP_ORDER_CATEGORY ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_DESC A, ")
				.append("    SFSQA_INSP_ORDER_TYPE_DEF B ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    A.INSP_ORDER_TYPE = B.INSP_ORDER_TYPE ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspOrderId);

		return queryForString(selectSql.toString(), parameters);
	}


}
