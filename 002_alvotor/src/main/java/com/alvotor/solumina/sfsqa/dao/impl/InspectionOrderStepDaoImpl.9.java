package com.alvotor.solumina.sfsqa.dao.impl;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Data-access methods that query and update component units, component items and related
 * inspection order data for an inspection order step.
 */
public abstract class InspectionOrderStepDaoImpl extends JdbcDaoSupport implements IInspectionOrderStepDao {

	@Override
	public List selectNoOfIdentifiedInspOrderCompUnitsForEachComp(
			String inspectionOrderId, String itemId,
			String inClauseComponentItemId) {		
		
		// A component unit counts as identified only when both its serial number and its lot
		// number are set. Units in REPLACE, CANCEL, RETURN, STOP, SCRAP or SPLIT status are
		// excluded.
		StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    COUNT(*) AS IDENTIFIED_QTY, A.COMP_ITEM_ID ")
            .append("FROM ")
            .append("    SFSQA_INSP_ORDER_COMP_UNITS A, ")
            .append("    SFSQA_INSP_ORDER_UNITS B ")
            .append("WHERE ")
            .append("    A.INSP_ORDER_ID = ? AND ")                  
            .append("    A.ITEM_ID = ? AND ")
            .append("    " + SoluminaUtils.dynamicInWhereClause(inClauseComponentItemId, "COMP_ITEM_ID", "A") + " AND ")            
            .append("    A.COMP_SERIAL_NO IS NOT NULL AND ")
            .append("    A.COMP_LOT_NO IS NOT NULL AND ")
            .append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
            .append("    A.ITEM_ID = B.ITEM_ID AND ")
            .append("    A.UNIT_ID = B.UNIT_ID AND ")
            .append("    B.STATUS NOT IN (?,?,?,?,?,?) ")   
            .append("    GROUP BY  A.COMP_ITEM_ID");

			
		// The two keys bind before the status list because the IN clause text built from
		// inClauseComponentItemId carries no placeholders between them.
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter("REPLACE");
		parameters.addParameter("CANCEL");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("STOP");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Split"));
		
		return queryForList(selectSql.toString(), parameters);		
	}
		
	@Override
	public Map selectIdentifiedComponentUnitId(String discrepancyId,
			Number discrepancyLineNumber, String itemId, String unitId, String componentItemId,
			String componentSerialNo, String componentLotNo) {

		// The component unit is found through the inspection order of the discrepancy line.
		// Equality on serial and lot means that a null serial or lot number never matches.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    A.COMP_UNIT_ID ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_COMP_UNITS A, SFQA_DISC_ITEM B ")
			.append("WHERE ")
			.append("    B.DISC_ID = ? AND ")
			.append("    B.DISC_LINE_NO = ? AND ")
			.append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
			.append("    A.ITEM_ID = ? AND ")
			.append("    A.UNIT_ID = ? AND ")
			.append("    A.COMP_ITEM_ID = ? AND")
			.append("    A.COMP_SERIAL_NO = ? AND")
			.append("    A.COMP_LOT_NO = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);
		parameters.addParameter(itemId);
		parameters.addParameter(unitId);
		parameters.addParameter(componentItemId);
		parameters.addParameter(componentSerialNo);
		parameters.addParameter(componentLotNo);
		
		return queryForMap(selectSql.toString(), parameters);
	}
        @Override
	public Map selectBomComponentDetails(String inspectionOrderId, String componentItemId) {
		// PROGRAM and LOCATION_ID are fixed to "ANY", so only the generic program details row of
		// each component item is joined.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    D.PART_NO, ")
			.append("    D.PART_CHG, ")
			.append("    A.SERIAL_FLAG, ")
			.append("    A.LOT_FLAG, ")
			.append("    A.QTY, ")
			.append("    A.FIND_NO, ")
			.append("    C.STOCK_UOM, ")
			.append("    A.BOM_COMP_ID, ")
			.append("    A.BOM_ID ")
			.append("FROM ")
			.append("    SFPL_MFG_BOM_COMP A, ")
			.append("    SFSQA_INSP_ORDER_DESC B, ")
			.append("    SFPL_ITEM_PROGRAM_DETAILS C, ")
			.append("    SFPL_ITEM_DESC_MASTER_ALL D ")
			.append("WHERE B.INSP_ORDER_ID = ? ")
			.append("  AND A.BOM_ID = (SELECT BOM_ID FROM SFPL_MFG_BOM_REV WHERE BOM_NO = B.BOM_NO AND MFG_BOM_CHG = B.MFG_BOM_CHG) ")
			.append("  AND PARENT_ITEM_ID = B.ITEM_ID ")
			.append("  AND A.ITEM_ID =  C.ITEM_ID ")
			.append("  AND A.ITEM_ID =  D.ITEM_ID ")
			.append("  AND C.PROGRAM = ? ")
			.append("  AND C.LOCATION_ID= ? ")
			.append("  AND A.ITEM_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("ANY");
		parameters.addParameter("ANY");
		parameters.addParameter(componentItemId);
		// queryForMap expects exactly one row, so a component that appears more than once in the
		// BOM, or not at all, is not returned as a single map.
		return queryForMap(selectSql.toString(), parameters);
	}
	
	@Override
	public boolean selectComponentItemExists(String inspectionOrderId,String inspectionStepId){
		// The select runs against the dual table and returns one row only when the step has at
		// least one inspection item tied to a component. An empty list means false.
		StringBuffer select = new StringBuffer()
			.append(" SELECT ")
			.append(" ? ")
			.append(getDualTable())
			.append("   WHERE EXISTS ")
			.append("   (SELECT ? ")
			.append("            FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
			.append("           WHERE A.INSP_ORDER_ID = ? ")
			.append("             AND A.INSP_STEP_ID =  ? ")
			.append("             AND A.COMP_ITEM_ID IS NOT NULL) ");
        ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(inspectionOrderId);
		params.addParameter(inspectionStepId);
        List list = queryForList(select.toString(),params);
        return list.size() > 0;
	}

        /**
         * This returns true when a live unit of the item still has an unidentified component row.
         * An unidentified row has both a null lot number and a null serial number, and its
         * component must be inspected at the given step.
         */
        public boolean selectNotIdentifiedComponentSampleNoExists(String inspectionOrderId, String inspectionStepId, String itemId){
		StringBuffer select = new StringBuffer()
			.append(" SELECT ")
			.append(" ? ")
			.append(getDualTable())
			.append("   WHERE EXISTS ")
			.append("   (SELECT ? ")
			.append("            FROM SFSQA_INSP_ORDER_COMP_UNITS A, ")
                        .append("                 SFSQA_INSP_ORDER_UNITS B ")
			.append("           WHERE A.INSP_ORDER_ID = ? ")
			.append("             AND A.ITEM_ID =  ? ")
                        .append("             AND A.COMP_ITEM_ID IN (SELECT DISTINCT(B.COMP_ITEM_ID) FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
                        .append("                      WHERE B.INSP_ORDER_ID = A.INSP_ORDER_ID AND B.INSP_STEP_ID = ? ")
                        .append("             AND B.COMP_ITEM_ID IS NOT NULL ) ")
                        .append("             AND A.COMP_LOT_NO IS NULL ")
                        .append("             AND A.COMP_SERIAL_NO IS NULL ")       
                        .append("             AND A.INSP_ORDER_ID = B.INSP_ORDER_ID ")
                        .append("    \t\t  AND A.ITEM_ID = B.ITEM_ID ")
                        .append("    \t\t  AND A.UNIT_ID = B.UNIT_ID ")
                        .append("             AND B.STATUS NOT IN (?,?,?,?,?,?) ) ");		
        // Both "X" values are bound to the literal select lists, which only test for row
        // existence. The parameter order must match the placeholder order: order, item, step, then
        // the six excluded unit statuses.
        ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(inspectionOrderId);
		params.addParameter(itemId);
                params.addParameter(inspectionStepId);
                params.addParameter("REPLACE");
                params.addParameter("CANCEL");
                params.addParameter(StringUtils.upperCase("Return"));
                params.addParameter("STOP");
                params.addParameter("SCRAP");
                params.addParameter(StringUtils.upperCase("Split"));
        List list = queryForList(select.toString(),params);
        return list.size() > 0;
	}       
	
	
	@Override
	public int updateInspectionOrderCompUnits(String userName,
			String inspectionOrderId, String itemId, String unitId, String compItemId, 
			String compUnitId, String compSerialNo, String compLotNo) {
		
		// The serial and lot numbers are overwritten as given, so passing null clears an
		// identification. The timestamp comes from the database function, not from the client
		// clock.
		StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFSQA_INSP_ORDER_COMP_UNITS ")
            .append("SET ")
            .append("    COMP_SERIAL_NO = ?, ")
            .append("    COMP_LOT_NO = ?, ")
            .append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + " , ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE ")
            .append("    INSP_ORDER_ID = ? AND ")
            .append("    ITEM_ID = ? AND ")
            .append("    UNIT_ID = ? AND ")
            .append("    COMP_ITEM_ID = ? AND ")
            .append("    COMP_UNIT_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
 		
		parameters.addParameter(compSerialNo);
		parameters.addParameter(compLotNo);        
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(unitId);
		parameters.addParameter(compItemId);
		parameters.addParameter(compUnitId);
		
		// The returned count is the number of rows changed, which is 0 when no component unit
		// matches the five keys.
		return update(updateSql.toString(), parameters);
		
	}
	
	@Override
	public List selectInspectionStepCompInspectionItemsAndMaxUnits(
			String inspectionOrderId, String itemId, String inspectionStepId) {
		
		// Items in PENDING, IN QUEUE or ACTIVE status always count. A COMPLETE item counts only
		// while it still has at least one discrepancy line whose status is not DISPOSITIONED. Any
		// other status leaves the CASE with no match, so it yields NULL and fails the "1 =" test.
		StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    MAX(COALESCE(NUMBER_UNITS,0)) as NUMBER_UNITS,COMP_ITEM_ID ")
            .append("FROM ")
            .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS E ")
            .append("WHERE ")
            .append("    E.INSP_ORDER_ID = ? AND ")
            .append("    E.ITEM_ID = ? AND ")
            .append("    E.INSP_STEP_ID = ? AND ")
            .append("    COMP_ITEM_ID IS NOT NULL AND ")
            .append("    1 = CASE STATUS WHEN ? THEN 1 ")
            .append("                    WHEN ? THEN 1 ")
            .append("                    WHEN ? THEN 1 ")
            .append("                    WHEN ? THEN ")
            .append("                        CASE WHEN (SELECT COUNT(*) ")
            .append("                                     FROM  SFQA_DISC_ITEM DI ")
            .append("                                    WHERE DI.INSP_ORDER_ID = E.INSP_ORDER_ID AND ")
            .append("                                          DI.INSP_STEP_ID = E.INSP_STEP_ID AND ")
            .append("                                          DI.ITEM_ID = E.ITEM_ID AND  ")
            .append("                                          DI.INSP_ITEM_ID = E.INSP_ITEM_ID AND ")
            .append("                                          DI.INSP_ITEM_COUNT = E.INSP_ITEM_COUNT AND ")
            .append("                                          DI.DISC_LINE_STATUS != ? ) > 0 THEN 1 ")
            .append("                        ELSE 0 END ")
            .append("        END ")
            .append("    GROUP BY  COMP_ITEM_ID");
			
		// The parameters follow the placeholder order: three keys, then the three always-included
		// statuses, then COMPLETE, then the excluded discrepancy line status inside the subquery.
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");		
		parameters.addParameter("ACTIVE");
		parameters.addParameter("COMPLETE");
		parameters.addParameter(StringUtils.upperCase("Dispositioned"));
		
		return queryForList(selectSql.toString(), parameters);		
	}

	public Number selectComponentUnits(String inspectionOrderId, String itemId, String componentItemId) {
		StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    COUNT(DISTINCT A.UNIT_ID) ")
            .append("FROM ")
            .append("    SFSQA_INSP_ORDER_COMP_UNITS A, ")
            .append("    SFSQA_INSP_ORDER_UNITS B ")
            .append("WHERE ")
            .append("    A.INSP_ORDER_ID = ? AND ")            
            .append("    A.ITEM_ID = ? AND ")
            .append("    COMP_ITEM_ID = ? AND ")
            .append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
            .append("    A.ITEM_ID = B.ITEM_ID AND ")
            .append("    A.UNIT_ID = B.UNIT_ID AND ")
            .append("    B.STATUS NOT IN (?,?,?,?,?,?) ");
			
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(componentItemId);
		parameters.addParameter("REPLACE");
		parameters.addParameter("CANCEL");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("STOP");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Split"));
		
		// COUNT(DISTINCT) counts each unit once even if it has several rows for the component.
		return queryForInt(selectSql.toString(), parameters);		
	}
	
	@Override
	public List selectComponentUnitsForEachComp(
			String inspectionOrderId, String itemId,
			String inClauseComponentItemId) {
		
		StringBuffer selectSql = new StringBuffer();
			// The IN clause here is not alias-qualified, unlike the identified-count query, so
			// COMP_ITEM_ID must stay unambiguous across the joined tables.
			selectSql.append("SELECT ")
            .append("    COUNT(DISTINCT A.UNIT_ID) AS UNIT_ID_COUNT,COMP_ITEM_ID ")
            .append("FROM ")
            .append("    SFSQA_INSP_ORDER_COMP_UNITS A, ")
            .append("    SFSQA_INSP_ORDER_UNITS B ")
            .append("WHERE ")
            .append("    A.INSP_ORDER_ID = ? AND ")
            .append("    A.ITEM_ID = ? AND ")
            .append("    " + SoluminaUtils.dynamicInWhereClause(inClauseComponentItemId, "COMP_ITEM_ID") + " AND ")
            .append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
            .append("    A.ITEM_ID = B.ITEM_ID AND ")
            .append("    A.UNIT_ID = B.UNIT_ID AND ")
            .append("    B.STATUS NOT IN (?,?,?,?,?,?) ")
            .append("    GROUP BY  COMP_ITEM_ID");
			
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);		
		parameters.addParameter("REPLACE");
		parameters.addParameter("CANCEL");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("STOP");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Split"));
		
		return queryForList(selectSql.toString(), parameters);		
	}
	
	@Override
	public List selectUnitsRemainingForComponent(String inspectionOrderId,
			String itemId, String componentItemId) {
		
		// This lists the sampled units of the item that have no row yet for the component, ordered
		// by sample number. The unit with UNIT_ID 'N/A' is always excluded.
		StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    UNIT_ID ")
            .append("FROM ")
            .append("    SFSQA_INSP_ORDER_UNITS A ")
            .append("WHERE ")
            .append("    A.INSP_ORDER_ID = ? AND ")
            .append("    A.ITEM_ID = ? AND ")
            .append("    A.UNIT_ID <> ? AND ")
            .append("    A.SAMPLE_NO IS NOT NULL AND ")
            .append("    A.STATUS NOT IN (?,?,?,?,?,?) AND ")
            .append("    A.UNIT_ID NOT IN ( ")
            .append("        SELECT  ")
            .append("            UNIT_ID ")
            .append("        FROM ")
            .append("            SFSQA_INSP_ORDER_COMP_UNITS B ")
            .append("        WHERE ")
            .append("            B.INSP_ORDER_ID = ? AND ")
            .append("            B.ITEM_ID = ? AND ")
            .append("            B.COMP_ITEM_ID = ? ) ")
            .append("ORDER BY SAMPLE_NO ");
			
		// The order and item keys are bound twice: once for the outer query and once for the NOT
		// IN subquery.
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter("N/A");
		parameters.addParameter("REPLACE");
		parameters.addParameter("CANCEL");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("STOP");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Split"));
		parameters.addParameter(inspectionOrderId);		
		parameters.addParameter(itemId);		
		parameters.addParameter(componentItemId);
		return queryForList(selectSql.toString(), parameters);		
		
	}
	
	public  Number selectMaximumNumberOfUnits(String inspectionOrderId, String itemId, String inspectionStepId, String componentItemId) {
		
		StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    MAX(NUMBER_UNITS) ")
            .append("FROM ")
            .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
            .append("WHERE ")
            .append("    INSP_ORDER_ID = ? AND ")
            .append("    ITEM_ID = ? AND ")
            .append("    INSP_STEP_ID = ? AND ")
            .append("    COMP_ITEM_ID = ? AND ")
            .append("    STATUS IN (?,?,?) ");
			
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(componentItemId);
		parameters.addParameter("ACTIVE");
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		
		// queryForInt returns a primitive int that is boxed to Number. If no row matches, MAX
		// returns NULL, so the result depends on how queryForInt maps a null.
		return queryForInt(selectSql.toString(), parameters);
	}
	
	public  List selectMaximumNumberOfUnitsForEachComponent(String inspectionOrderId, String itemId, String inspectionStepId, String inClauseComponentItemId) {
		
		StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    MAX(COALESCE(NUMBER_UNITS,0)) as NUMBER_UNITS,COMP_ITEM_ID ")
            .append("FROM ")
            .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
            .append("WHERE ")
            .append("    INSP_ORDER_ID = ? AND ")
            .append("    ITEM_ID = ? AND ")
            .append("    INSP_STEP_ID = ? AND ")
            .append("    " + SoluminaUtils.dynamicInWhereClause(inClauseComponentItemId, "COMP_ITEM_ID") + " AND ")
            .append("    STATUS IN (?,?,?) ")
        	.append("    GROUP BY  COMP_ITEM_ID");
			
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionStepId);		
		parameters.addParameter("ACTIVE");
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		
		return queryForList(selectSql.toString(), parameters);
	}
		
	@Override
	public Number selectComponentNumberOfUnits(String inspectionOrderId, String itemId, String inspectionStepId, String inspectionItemId, Number inspectionItemCount){
		// The integer result of queryForInt comes from SAMPLE_SIZE divided by FREQUENCY, for
		// example 10 / 4 = 2.5. How the fraction is truncated depends on the database and the
		// driver. A zero FREQUENCY fails the division in SQL.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    SAMPLE_SIZE/FREQUENCY AS COMP_NUM_UNIT ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ")
			.append("    INSP_ITEM_ID = ? AND ")
			.append("    INSP_ITEM_COUNT = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);		
		return queryForInt(selectSql.toString(), parameters);
	}
	
}
