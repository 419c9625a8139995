package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public abstract class InspectionOrderStepDaoImpl extends JdbcDaoSupport implements IInspectionOrderStepDao {

	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

    @Override
	public void insertInspectionChecklistDataColSlot(
		String inspectionOrderId, String inspectionStepId, String userName) {
		// Copies one row per inspection item of the step into the data collection table, each with
		// a fresh SLOT_ID from the schema's SFDB_GUID function; items whose STATUS starts with
		// "EXCLUDE" get no slot, and a step with no matching items inserts nothing.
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
			.append("    INSP_ITEM_COUNT, ")
            .append(getSchemaPrefix()).append("SFDB_GUID(), ")
			.append("    ?, ")
			.append("    ?, ")
            .append("    " + getTimestampFunction() + ", ")
            .append("    ?, ").append("    ?, ").append("    ?  ")
            .append("FROM ").append("\tSFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("WHERE ")
			.append("\tINSP_ORDER_ID = ? AND ")
			.append("\tINSP_STEP_ID = ? AND ")
			.append("\tSTATUS NOT LIKE ? ");

		ParameterHolder parameters = new ParameterHolder();
		// Parameters bind in textual order of the "?" marks: UNIT_ID, STATUS, UPDT_USERID,
		// LAST_ACTION, SAMPLE_NO and OCCURANCE_NO come from the SELECT list, then the three WHERE
		// values, so reordering either side shifts every value into the wrong column.
		parameters.addParameter( "N/A" );
		parameters.addParameter( "PENDING" );
		parameters.addParameter( userName );
		parameters.addParameter( "INSERTED" );
		parameters.addParameter( NumberUtils.INTEGER_ZERO );
		parameters.addParameter( NumberUtils.INTEGER_ZERO );
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( inspectionStepId );
		parameters.addParameter( "EXCLUDE%" );

		// The last activity time is refreshed even when the SELECT matched no rows, since the
		// insert count is not checked here.
		insert(insertSql.toString(), parameters);

		// update last activity time to current time - this will update to current system time at time of insert
		lastActivityTimeStampDao.updateInspectionOrderLastActivityTime( inspectionOrderId );
	}

	@SuppressWarnings( "unchecked" )
    @Override
	public Map selectInspectionOrderControlFlags(String inspectionOrderId) {
		// Returns the serial and lot flags and ordered quantity of one order as a single row map.
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
            .append("   SERIAL_FLAG,  ")
            .append("   LOT_FLAG,  ")
            .append("   INSP_ORDER_QTY  ")
			.append("FROM ")
			.append("  \tSFSQA_INSP_ORDER_DESC ")
			.append("WHERE ")
			.append("\tINSP_ORDER_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspectionOrderId);

		return queryForMap(select.toString(), params);
	}

    @Override
    public Map selectOrderDetails( String inspectionOrderId ) {
        StringBuffer selectSql = new StringBuffer()
            .append( "SELECT " )
            .append( "    STATUS, " )
            .append( "    INSP_ORDER_TYPE, " )
            .append( "    INSPECTION_TYPE, " )
            .append( "    ITEM_ID, " )
            .append( "    RESP_LOCATION_ID AS SUPPLIER_ID, " )
            .append( "    DATE_CREATED, " )
            .append( "    UPDT_USERID, " )
            .append( "    TIME_STAMP, " )
            .append( "    LAST_ACTION, " )
            .append( "    PO_ID, " )
            .append( "    PO_LINE_ITEM, " )
            .append( "    SERIAL_FLAG,  " )
            .append( "    INSP_ORDER_QTY, " )
            .append( "    COMPLETE_QTY, " )
            .append( "    STOP_QTY, " )
            .append( "    CANCEL_QTY, " )
            .append( "    SCRAP_QTY, " )
            .append( "    RETURN_QTY, " )
            .append( "    REPLACE_QTY, " )
            .append( "    SPLIT_QTY, " )
            .append( "    REJECTED_QTY, " )
            .append( "    ASSOCIATED_ORDER_ID, " )
            .append( "    DATE_STARTED, " )
            .append( "    DATE_COMPLETE, " )
            .append( "    ORIGINAL_INSP_ORDER_ID, " )
            .append( "    NOTES, " )
            .append( "    PO_QTY, " )
            .append( "    NONCONFORMING_QTY, " )
            .append( "    INSP_PLAN_ID, " )
            .append( "    INSP_PLAN_REV, " )
            .append( "    INSP_ORDER_NO, " )
            .append( "    ORDER_HOLD_STATUS, " )
            .append( "    SCHED_START_DATE, " )
            .append( "    SCHED_END_DATE," )
            .append( "    BOM_NO, " )
            .append( "    MFG_BOM_CHG, " )
            .append( "    RESUME_FLAG, " )
            .append( "    PART_DRAWING_NO_CHG " )
            .append( "FROM " )
            .append( "    SFSQA_INSP_ORDER_DESC " )
            .append( "WHERE " )
            .append( "    INSP_ORDER_ID = ? " );
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( inspectionOrderId );

        // Unlike selectUpdatedOrderDetails, this passes a third flag to queryForMap; both return
        // the same columns for one order.
        return queryForMap( selectSql.toString(), parameters, true );
    }

	@SuppressWarnings( "unchecked" )
	@Override
	public Map<String, Object> selectUpdatedOrderDetails(String inspectionOrderId) {
		StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
			.append("    STATUS, ")
			.append("    INSP_ORDER_TYPE, ")
			.append("    INSPECTION_TYPE, ")
			.append("    ITEM_ID, ")
            .append("    RESP_LOCATION_ID AS SUPPLIER_ID, ")
			.append("    DATE_CREATED, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION, ")
			.append("    PO_ID, ")
			.append("    PO_LINE_ITEM, ")
            .append("    SERIAL_FLAG,  ")
            .append("    INSP_ORDER_QTY, ")
			.append("    COMPLETE_QTY, ")
			.append("    STOP_QTY, ")
			.append("    CANCEL_QTY, ")
			.append("    SCRAP_QTY, ")
			.append("    RETURN_QTY, ")
			.append("    REPLACE_QTY, ")
			.append("    SPLIT_QTY, ")
			.append("    REJECTED_QTY, ")
			.append("    ASSOCIATED_ORDER_ID, ")
			.append("    DATE_STARTED, ")
			.append("    DATE_COMPLETE, ")
			.append("    ORIGINAL_INSP_ORDER_ID, ")
			.append("    NOTES, ")
			.append("    PO_QTY, ")
			.append("    NONCONFORMING_QTY, ")
			.append("    INSP_PLAN_ID, ")
			.append("    INSP_PLAN_REV, ")
			.append("    INSP_ORDER_NO, ")
            .append("    ORDER_HOLD_STATUS, ")
            .append("    SCHED_START_DATE, ")
            .append("    SCHED_END_DATE,")
            .append("    BOM_NO, ")
            .append("    MFG_BOM_CHG, ")
            .append("    RESUME_FLAG, ")
            .append("    PART_DRAWING_NO_CHG ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_DESC ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
            .append("   0 <> ? ");
        // Always-true condition, bound to a random non-zero value

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
        // The second placeholder sits in "0 <> ?", so any value from 1 to 10 keeps the condition
        // true; the result rows are the same as selecting on the order id alone, while each call
        // binds a different value than the last.
        parameters.addParameter( SoluminaUtils.getRandomValue( 1, 10, new Random() ) );

		return queryForMap(selectSql.toString(), parameters);
	}

	@Override
	public List selectInspectionItemInfo(String inspectionOrderId,
			String inspectionStepId) {
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    ITEM_ID, ")
		.append("    INSP_ITEM_ID, ")
		.append("    INSP_ITEM_COUNT, ")
		.append("    NUMBER_UNITS, ")
		.append("    SAMPLE_SIZE, ")
		.append("    COMP_ITEM_ID, ")
		.append("    FREQUENCY, ")
		.append("    TEMPLATE_FILE_ID ")
		.append("FROM ")
		.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
		.append("WHERE ")
		.append("    INSP_ORDER_ID = ? AND ")
		.append("    INSP_STEP_ID = ? AND ")
		.append("    STATUS IN ( ?, ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( inspectionStepId );
		parameters.addParameter( "PENDING" );
		parameters.addParameter( "IN QUEUE" );

		return queryForList(selectSql.toString(), parameters);
	}

    @Override
    public List selectInspectionItemInfoWithOutComp(String inspectionOrderId,
            String inspectionStepId) {
        // Same as selectInspectionItemInfo but only for items without a component, so these two
        // with selectInspectionItemInfoWithComponent split the step's PENDING and IN QUEUE items
        // by COMP_ITEM_ID.
        StringBuffer selectSql = new StringBuffer()
        .append("SELECT ")
        .append("    ITEM_ID, ")
        .append("    INSP_ITEM_ID, ")
        .append("    INSP_ITEM_COUNT, ")
        .append("    NUMBER_UNITS, ")
        .append("    SAMPLE_SIZE, ")
        .append("    COMP_ITEM_ID, ")
        .append("    FREQUENCY, ")
        .append("    TEMPLATE_FILE_ID ")
        .append("FROM ")
        .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
        .append("WHERE ")
        .append("    INSP_ORDER_ID = ? AND ")
        .append("    INSP_STEP_ID = ? AND ")
        .append("    COMP_ITEM_ID IS NULL AND ")
        .append("    STATUS IN ( ?, ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( inspectionOrderId );
        parameters.addParameter( inspectionStepId );
        parameters.addParameter( "PENDING" );
        parameters.addParameter( "IN QUEUE" );

        return queryForList(selectSql.toString(), parameters);
    }

    public List selectInspectionItemInfoWithComponent(
            String inspectionOrderId, String inspectionStepId) {
        // DISTINCT returns one row per item and component pair even when several inspection items
        // share it.
        StringBuffer selectSql = new StringBuffer()
        .append("SELECT DISTINCT ")
        .append("    ITEM_ID, ")
        .append("    COMP_ITEM_ID ")
		.append("FROM ")
		.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
		.append("WHERE ")
		.append("    INSP_ORDER_ID = ? AND ")
		.append("    INSP_STEP_ID = ? AND ")
		.append("    COMP_ITEM_ID IS NOT NULL AND ")
		.append("    STATUS IN ( ?, ? ) ");


		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( inspectionStepId );
		parameters.addParameter( "PENDING" );
		parameters.addParameter( "IN QUEUE" );

		return  queryForList(selectSql.toString(), parameters);
    }

	@Override
	public String selectItemId(String inspectionOrderId) {
		// INSP_ORDER_ID selects one order, so DISTINCT here still returns at most one item id for
		// it.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("   DISTINCT ITEM_ID ")
		.append("FROM ")
		.append("    SFSQA_INSP_ORDER_DESC ")
		.append("WHERE ")
		.append("    INSP_ORDER_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );

		return queryForString(selectSql.toString(), parameters);
	}

		@Override
		public Number selectUnidentifiedOrderQuantity(String inspectionOrderId, String itemId, String obsoleteUnitIds) {
			// Counts units not yet tied to a sample, while selectOrderQuantityAll counts the same
			// statuses with or without a sample number; their difference is the number of sampled
			// units.
			StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    COUNT(*) ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_UNITS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    STATUS IN ( ?, ?, ? ) AND ")
			.append("    SAMPLE_NO IS NULL ");

			ParameterHolder parameters = new ParameterHolder();
		    parameters.addParameter( inspectionOrderId );
		    parameters.addParameter( itemId );
		    parameters.addParameter( "PENDING" );
		    parameters.addParameter( "IN QUEUE" );
		    parameters.addParameter( "ACTIVE" );

		    // The NOT IN clause is appended after all "?" values are bound, so it must supply its
		    // own values inline and add no placeholders; an empty or null list skips the filter
		    // and counts every unit in the three statuses.
		    if ( StringUtils.isNotEmpty( obsoleteUnitIds ) ) {
		        selectSql.append(" AND " + SoluminaUtils.dynamicNotInWhereClause(obsoleteUnitIds, "UNIT_ID"));
		    }

			return queryForInt(selectSql.toString(), parameters);
		}

		@Override
		public Number selectOrderQuantityAll(String inspectionOrderId, String itemId, String obsoleteUnitIds) {
			StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    COUNT(*) ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_UNITS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    STATUS IN ( ?, ?, ? ) ");

			ParameterHolder parameters = new ParameterHolder();
		    parameters.addParameter( inspectionOrderId );
		    parameters.addParameter( itemId );
		    parameters.addParameter( "PENDING" );
		    parameters.addParameter( "IN QUEUE" );
		    parameters.addParameter( "ACTIVE" );

		    if ( StringUtils.isNotEmpty( obsoleteUnitIds ) ) {
		        selectSql.append(" AND " + SoluminaUtils.dynamicNotInWhereClause(obsoleteUnitIds, "UNIT_ID"));
		    }

			return queryForInt(selectSql.toString(), parameters);
		}

	/**
	 * Select sample numbers that are not associated to an order unit
	 */
	@Override
	public List selectSampleNumber(String inspectionOrderId,
			String inspectionStepId, String itemId) {
		// Lists sample numbers collected with no unit attached, in ascending order, each listed
		// once.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    DISTINCT SAMPLE_NO ")
		.append("FROM ")
		.append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
		.append("WHERE ")
		.append("    INSP_ORDER_ID = ? AND ")
		.append("    INSP_STEP_ID = ? AND ")
		.append("    ITEM_ID = ? AND ")
		.append("    UNIT_ID IS NULL AND ")
		.append("    STATUS IN ( ?, ?, ?) ")
		.append(" ORDER BY SAMPLE_NO ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( inspectionStepId );
		parameters.addParameter( itemId );
		parameters.addParameter( "PENDING" );
		parameters.addParameter( "IN QUEUE" );
		parameters.addParameter( "ACTIVE" );

		return queryForList(selectSql.toString(), parameters);
	}

		@Override
		public List selectInspOrderUnitId(String inspectionOrderId,
				String itemId, String obsoleteUnitIds) {
			StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ")
			.append("\tUNIT_ID, ")
			.append("\tSERIAL_NO, ")
			.append("\tLOT_NO ")
			.append(" FROM ")
			.append("\tSFSQA_INSP_ORDER_UNITS ")
			.append(" WHERE INSP_ORDER_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("\tSTATUS IN ( ?, ?, ? ) AND ")
			.append("    SAMPLE_NO IS NULL ");

			ParameterHolder parameters = new ParameterHolder();

			parameters.addParameter( inspectionOrderId );
			parameters.addParameter( itemId );
			parameters.addParameter( "PENDING" );
			parameters.addParameter( "IN QUEUE" );
			parameters.addParameter( "ACTIVE" );

			// The exclusion has to come before ORDER BY, which is why the sort is appended only
			// after it.
			if ( StringUtils.isNotEmpty( obsoleteUnitIds ) ) {
			    selectSql.append(" AND " + SoluminaUtils.dynamicNotInWhereClause(obsoleteUnitIds, "UNIT_ID"));
			}

			selectSql.append(" ORDER BY SERIAL_NO ");

			return queryForList(selectSql.toString(), parameters);
		}

		@Override
		public int updateInspectionOrderUnits(Number sampleNo, String userName,
				String inspectionOrderId, String itemId, String unitId) {

			StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFSQA_INSP_ORDER_UNITS ")
			.append("SET ")
			.append("    SAMPLE_NO = ?, ")
			.append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + " , ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE ")
            .append("    INSP_ORDER_ID = ? AND ")
            .append("    ITEM_ID = ? AND ")
            .append("    UNIT_ID = ? ");

			ParameterHolder parameters = new ParameterHolder();
			// A null sample number clears the unit's sample assignment, which makes it count again
			// as unidentified in the queries that test SAMPLE_NO IS NULL.
			parameters.addParameter( sampleNo );
			parameters.addParameter( userName );
			parameters.addParameter( "UPDATED" );
			parameters.addParameter( inspectionOrderId );
			parameters.addParameter( itemId );
			parameters.addParameter( unitId );

			int i = update(updateSql.toString(), parameters);

            // The activity time moves only when at least one unit row changed; an unknown unit id
            // leaves it as is and returns 0.
            if (i > 0) {
                // update last activity time to current time - this will update to current system time at time of update
                this.lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
            }

            return i;
		}

		@Override
		public Number maximumSampleSize(String inspectionOrderId, String itemId, String inspectionStepId) {
			// MAX over no matching rows yields SQL NULL; how that is turned into a Number rests on
			// queryForInt.
			StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    MAX(NUMBER_UNITS) ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ")
			.append("    STATUS IN( ?, ?, ?) ");

			ParameterHolder parameters = new ParameterHolder();
			parameters.addParameter( inspectionOrderId );
			parameters.addParameter( itemId );
			parameters.addParameter( inspectionStepId );
			parameters.addParameter( "PENDING" );
			parameters.addParameter( "IN QUEUE" );
			parameters.addParameter( "ACTIVE" );

			return queryForInt(selectSql.toString(), parameters);
		}

		@Override
		public Number totalInspectionOrderSampleUnits(String inspectionOrderId, String itemId, String obsoleteUnitIds) {
			StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    COUNT(*) ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_UNITS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    SAMPLE_NO IS NOT NULL AND ")
			.append("    STATUS IN (?, ?, ? ) ");

			// Same rule as the other unit counts: the unit exclusion adds no placeholders, so the
			// five bound values still line up with the five "?" marks above.
			if(StringUtils.isNotEmpty(obsoleteUnitIds)){
			    selectSql.append( " AND " + SoluminaUtils.dynamicNotInWhereClause(obsoleteUnitIds, "UNIT_ID") );
	        }

			ParameterHolder parameters = new ParameterHolder();
			parameters.addParameter( inspectionOrderId );
			parameters.addParameter( itemId );
			parameters.addParameter( "PENDING" );
			parameters.addParameter( "IN QUEUE" );
			parameters.addParameter( "ACTIVE" );

			return queryForInt(selectSql.toString(), parameters);
		}

    @Override
    public boolean selectInspectionOrderHoldsExists( String inspectionOrderId, String inspectionStepId, String itemId,
        String holdType, String holdStatus )
    {
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( "  ? " )
                .append( "FROM " )
                .append( "    SFSQA_INSP_ORDER_HOLDS " )
                .append( "WHERE " )
                .append( "    INSP_ORDER_ID = ? AND " )
                .append( "    INSP_STEP_ID = ? AND " )
                .append( "    ITEM_ID = ? AND " );

        // The hold type placeholder and its value are added under the same condition, keeping the
        // "?" count and the bound values matched; with an empty hold type, holds of every type
        // count.
        if ( StringUtils.isNotEmpty( holdType ) )
            selectSql.append( "    HOLD_TYPE = ? AND " );

        selectSql.append( "    HOLD_STATUS = ? " );

        ParameterHolder parameters = new ParameterHolder();
        // The selected column is just the bound constant; only whether any row comes back matters,
        // not its content.
        parameters.addParameter( "X" );
        parameters.addParameter( inspectionOrderId );
        parameters.addParameter( inspectionStepId );
        parameters.addParameter( itemId );

        if ( StringUtils.isNotEmpty( holdType ) )
            parameters.addParameter( holdType );

        parameters.addParameter( holdStatus );

        // Returns true for one or more matching holds, false when none match.
        return queryForList( selectSql.toString(), parameters ).size() > 0;
    }


}
