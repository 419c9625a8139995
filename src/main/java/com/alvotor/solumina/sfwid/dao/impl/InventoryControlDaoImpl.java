/*
 * Reads and writes order issue status, part shortages, holds, on-hand quantities and part-issue
 * rows. Most methods build SQL in a buffer, add values to a ParameterHolder in the same order as
 * the ? placeholders, and return the result of the queryForList, update or queryForInt methods
 * inherited from JdbcDaoSupport. The two hold methods instead go through the injected DAO with an
 * ObjectQuery, so setDao must be called before them or the field is null and the call fails. The
 * shortage query reads the status column that the status update writes.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfwid.dao.IInventoryControlDao;
import com.alvotor.solumina.sfwid.domain.Holds;

import java.util.List;
import java.util.Map;

import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Class for interacting with the database for inventory control base objects.
 */
public class InventoryControlDaoImpl extends JdbcDaoSupport implements IInventoryControlDao {
	
	/**
	 * Object-query DAO used only by the hold methods; it stays null until setDao injects it.
	 */
	protected DAO dao;
	
	public InventoryControlDaoImpl() {
		
	}

	/** {@inheritDoc} **/
	@Override
	public String selectOrderIssueStatus(String orderId) {
		
		// Stays null only when the matched row's column is itself null, because the no-row case
		// throws instead of returning.
		String orderIssueStatus = null;
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ORDER_ISSUE_STATUS ")
			.append("FROM ")
			.append("    SFWID_ORDER_DESC ")
			.append("WHERE ")
			.append("     ORDER_ID = ? ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		
		// Each row comes back as a Map keyed by column name, which is why the first element is
		// cast to Map and read by "ORDER_ISSUE_STATUS".
		List resultList = queryForList(selectSql.toString(), params);
		// Only the first row is read; any further rows are ignored.
		if (resultList != null && resultList.size() > 0) {
			Map resultMap = (Map)resultList.get(0);
			orderIssueStatus = (String) resultMap.get("ORDER_ISSUE_STATUS");
		 }
		else{
			// A missing order, or a null list, raises a size exception (expected 1, got 0) rather
			// than returning a null status, so callers can tell "no order" from "no status".
			throw new IncorrectResultSizeDataAccessException(1, 0);
		}
		return orderIssueStatus; 
	}
	
	/** {@inheritDoc} **/
	@Override
	public int updateOrderIssueStatus(String orderId, String orderIssueStatus) {
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFWID_ORDER_DESC ")
			.append("SET  ")
			.append("    ORDER_ISSUE_STATUS = ? ")
			.append("WHERE ")
			.append("     ORDER_ID = ? ");
			
			// The status is added before the order id because the SET placeholder comes before the
			// WHERE placeholder.
			ParameterHolder parameters = new ParameterHolder();
			
			parameters.addParameter(orderIssueStatus);
			parameters.addParameter(orderId);
			
			// Returns the affected row count, which is 0 when no order has that id.
			return this.update(updateSql.toString(), parameters);
	}
	
	/** {@inheritDoc} **/
	@Override
	public List selectItemQuantityShort(String orderId, Number operationKey) {
		// The innermost select nets each planned item per order: USE rows add PLND_ITEM_QTY, and
		// REMOVE rows subtract it only when their REMOVE_ACTION is a disposition type that removes
		// and replaces with the same part without scrap or instructions. HAVING drops items whose
		// net is 0 or less, and the net is multiplied by ORDER_QTY. Issued quantities are summed
		// under the planned item id, or under the issued item id when no planned id exists.
		// Example: USE 3 and REMOVE 1 give a net of 2, an order quantity of 5 gives REQUIRED_QTY
		// 10, and 4 issued leave a QTY_SHORT of 6. Rows with no issue record count as 0 issued,
		// and only positive shortages are kept.
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ")
			
			.append("        A.PLND_ITEM_ID, ")
			.append("        A.PART_NO, ")
			.append("        A.PART_CHG, ")
			.append("        A.REQUIRED_QTY, ")
			.append("        SFMFG.SFDB_NVL_NUMBER(B.ISSUED_QTY,  0)  AS  ISSUED_QTY, ")
			.append("        (A.REQUIRED_QTY  -  SFMFG.SFDB_NVL_NUMBER(B.ISSUED_QTY,  0))  AS  QTY_SHORT, ")
			.append("        A.SECURITY_GROUP ")
			.append("    FROM(")
			
			/* Query to get the required quantity for all the parts for an Order/operation */
			.append(" SELECT A.ORDER_ID, B.ORDER_NO, C.PART_NO, C.PART_CHG, ")
			.append("        C.PART_TITLE, C.STANDARD_PART_FLAG, ")
			.append("        A.PLND_ITEM_ID, A.UOM, ")
			.append("        A.REQUIRED_QTY * B.ORDER_QTY AS REQUIRED_QTY, ")
			
            .append("        A.SERIAL_FLAG, A.LOT_FLAG, A.SPOOL_FLAG, B.PROGRAM, B.ASGND_LOCATION_ID, ")
            .append("        SFMFG.SFDB_NVL_NUMBER(C.FLIGHT_SAFETY_FLAG, 'N') AS FLIGHT_SAFETY_FLAG, C.QTY_ON_HAND, ")
            .append("        CASE WHEN (SFMFG.SFDB_NVL_NUMBER(C.FLIGHT_HOURS,0)+ SFMFG.SFDB_NVL_NUMBER(C.FLIGHT_DAYS,0)+")
            .append("SFMFG.SFDB_NVL_NUMBER(C.FLIGHT_CYCLES,0)) > 0 THEN 'Y' ELSE 'N' END AS FLIGHT_CONTROLLED_FLAG,")
			.append("		A.SECURITY_GROUP, ") 
			.append(" CASE WHEN ((SELECT COUNT( * ) FROM SFWID_ORDER_ITEM_ALT_XREF X ")
			.append("           WHERE PLND_ITEM_ID = A.PLND_ITEM_ID")
			.append(" AND ORDER_ID = A.ORDER_ID ")
			.append("          AND ASGND_ITEM_ID != A.PLND_ITEM_ID)) > 0 THEN 'Y' ELSE 'N' END AS ALT_PART_FLAG ")
			.append(" FROM (SELECT ORDER_ID, PLND_ITEM_ID, UOM, ")
			.append(" SUM (CASE WHEN PART_ACTION = 'REMOVE' THEN  0-PLND_ITEM_QTY  ELSE PLND_ITEM_QTY END ) AS REQUIRED_QTY, ")
			.append(" CASE WHEN (SUM (CASE WHEN SERIAL_FLAG = 'Y' THEN 1 ELSE 0 END))= 0 THEN 'N' ")
			.append("  ELSE 'Y'  END AS SERIAL_FLAG , ")
			.append(" CASE WHEN (SUM (CASE WHEN LOT_FLAG = 'Y' THEN 1 ELSE 0 END))= 0 THEN 'N' ")
			.append("     ELSE 'Y'  END AS LOT_FLAG , ")
			.append(" CASE WHEN (SUM (CASE WHEN SPOOL_FLAG = 'Y' THEN 1 ELSE 0 END))= 0 THEN 'N' ")
			.append("  ELSE 'Y'  END AS SPOOL_FLAG, ")
			.append("  SECURITY_GROUP ")
			
			.append(" FROM SFWID_OPER_ITEMS ")
			
			// Removed parts count only when they are replaced with the same part
			.append("			WHERE ( PART_ACTION = 'USE' ")
			.append("			 OR (PART_ACTION = 'REMOVE' AND EXISTS (SELECT 'X' FROM SFQA_COMP_DISP_TYPE_DEF ")
			.append("				WHERE REMOVE_FLAG = 'Y' ")
			.append("			 		AND REPLACE_WITH_SAME_PART_FLAG = 'Y' ")
			.append("					AND SCRAP_FLAG = 'N' ")
			.append("					AND DISP_INSTR_FLAG = 'N' ")
			.append("					AND COMP_DISP_TYPE = REMOVE_ACTION ) )) ")
			.append("				GROUP BY ORDER_ID, PLND_ITEM_ID, UOM,SECURITY_GROUP ")
			.append("			HAVING SUM(CASE WHEN PART_ACTION =  'REMOVE' THEN  0 - PLND_ITEM_QTY ELSE  PLND_ITEM_QTY END ) > 0) A, ")
			.append("		SFWID_ORDER_DESC B,SFPL_ITEM_DESC C	")	
			.append("		WHERE A.ORDER_ID = B.ORDER_ID	")
			.append("		AND A.PLND_ITEM_ID = C.ITEM_ID ")
			
			.append("		AND (C.PROGRAM = DECODE(SFFND_ITEM_PROGRAM_EXISTS(A.PLND_ITEM_ID, B.PROGRAM), 'N', 'ANY',  B.PROGRAM) ")
			.append("		AND C.LOCATION_ID = DECODE(DECODE(SFFND_ITEM_PROGRAM_EXISTS(A.PLND_ITEM_ID, B.PROGRAM), 'N', 'ANY',  B.PROGRAM), ")
			.append("		'ANY', DECODE(SFFND_ITEM_WORKLOC_EXISTS(A.PLND_ITEM_ID, B.ASGND_LOCATION_ID), 'N', 'ANY',  B.ASGND_LOCATION_ID), 'ANY'))) A ")
			
			/* Query to get the quantity issued for all the parts for an Order */
			.append(" LEFT  OUTER  JOIN ")
			.append("          (SELECT ")
			.append("				ORDER_ID, ")
			.append("				CASE WHEN PLND_ITEM_ID ")
			.append("						IS NULL THEN ISSUED_ITEM_ID ")
			.append("					 ELSE PLND_ITEM_ID END AS PLND_ITEM_ID,")
			.append("		SUM(ISSUED_QTY) AS ISSUED_QTY FROM SFWID_ORDER_ITEM_ISSUED ")
			.append("	GROUP BY ORDER_ID, ")
			.append(" CASE WHEN PLND_ITEM_ID IS NULL THEN ISSUED_ITEM_ID ELSE PLND_ITEM_ID END) B ")
			.append("        ON  A.ORDER_ID  =  B.ORDER_ID ")
			.append("        AND  A.PLND_ITEM_ID  =  B.PLND_ITEM_ID, ")
			
			/* Check for the issue status */
			.append("        SFWID_ORDER_DESC  C ")
			.append(" WHERE  A.ORDER_ID  =  C.ORDER_ID ")
			.append("   AND  C.ORDER_ID  =  ? ")
			.append("   AND  C.ORDER_ISSUE_STATUS  =  ? ")
 	        .append("   AND  (REQUIRED_QTY  -  SFMFG.SFDB_NVL_NUMBER(B.ISSUED_QTY,  0))  >  0 ")
			.append("   GROUP BY A.PLND_ITEM_ID, A.PART_NO, A.PART_CHG, B.ISSUED_QTY, A.REQUIRED_QTY, A.SECURITY_GROUP ");
			/* Create the parameter map with key values */
			ParameterHolder params = new ParameterHolder();
			// The order id fills the first placeholder, C.ORDER_ID.
			params.addParameter(orderId);
			// "COMPLETE" is bound to ORDER_ISSUE_STATUS, so shortages are listed only for orders
			// whose issue status is COMPLETE; any other status returns an empty list.
			params.addParameter("COMPLETE");

		// Returns one map per short item, holding its item, part and revision, required, issued
		// and short quantities, and security group.
		return this.queryForList(selectSql.toString(), params);
					
	}

	/** {@inheritDoc} **/
	@Override
	public List<Holds> selectOpenHoldForOperation(String orderId,
			Number operationKey, String holdType) {
		ObjectQuery q = new ObjectQuery(Holds.class);
		// Chains a hold status test for OPEN or IN WORK with tests on the order id and hold type;
		// how the or groups with the later add calls is decided by ObjectQuery.
		q.add(q.eq("holdStatus", "OPEN")).or(q.eq("holdStatus", "IN WORK")).add(q.eq("id.orderId", orderId)).add(q.eq("holdType", holdType));
		return this.dao.select(q);
	}
	
	/** {@inheritDoc} **/
	public void updateHold(Holds updatedHold) {
		// Persists the given hold through the injected DAO.
		this.dao.update(updatedHold);
	}

	
	/** {@inheritDoc} **/
	@Override
	public int updateItemQuantityOnHand(String itemId, String program, String locationId, Number qtyOnHand) {
		// All three keys, item, program and location, select which program-detail row gets the new
		// quantity.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFPL_ITEM_PROGRAM_DETAILS ")
			.append("SET  ")
			.append("    QTY_ON_HAND = ? ")
			.append("WHERE ")
			.append("     ITEM_ID = ? ")
			.append(" AND PROGRAM = ? ")
			.append(" AND LOCATION_ID = ? ");
			
			ParameterHolder parameters = new ParameterHolder();
			
			// The new quantity goes first to match the SET placeholder, followed by the three
			// WHERE keys in clause order.
			parameters.addParameter(qtyOnHand);
			parameters.addParameter(itemId);
			parameters.addParameter(program);
			parameters.addParameter(locationId);
			
			// Returns the updated row count, which is 0 when no detail row exists for that item,
			// program and location.
			return this.update(updateSql.toString(), parameters);
	}
	
	/** {@inheritDoc} **/
    public List selectPartIssueMatrix(String orderId, Number operationKey) {
    	// Binds null as the third argument of the database function; what null selects is decided
    	// by that function.
    	return selectPartIssueMatrix(orderId, operationKey, null);
    }

	/** {@inheritDoc} **/
	@Override
	public List selectPartIssueMatrix(String orderId, Number operationKey, String plndItemId) {
		// Reads rows from the database table function and renames its columns to issue terms, so
		// callers read PLND_QTY as REMAINING_QTY, ASGND_QTY as ISSUED_QTY and COLUMN_ID as
		// ORDER_PART_ISSUE_ID.
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT  ORDER_ID, ")
			.append("         OPER_KEY, ")
			.append("         ORDER_NO, ")
			.append("         OPER_NO AS ISSUED_OPER_NO, ")
			.append("         PLND_ITEM_ID  AS  ISSUED_ITEM_ID, ")
			.append("         PLND_PART_NO  AS  ISSUED_PART_NO, ")
			.append("         PLND_PART_CHG  AS  ISSUED_PART_CHG, ")
			.append("         DC_TITLE  AS  PART_TITLE, ")
			.append("         UOM, ")
			.append("         SERIAL_FLAG, ")
			.append("         LOT_FLAG, ")
			.append("         SPOOL_FLAG, ")
			.append("         COLUMN_ID  AS  ORDER_PART_ISSUE_ID, ")
			.append("         COMP_SERIAL_NO  AS  ISSUED_SERIAL_NO, ")
			.append("         COMP_LOT_NO  AS  ISSUED_LOT_NO, ")
			.append("         SPOOL_NO  AS  ISSUED_SPOOL_NO, ")
			.append("         COMP_REF_DES  AS  REF_DES, ")
			.append("         PLND_QTY  AS  REMAINING_QTY, ")
			.append("         ASGND_QTY  AS  ISSUED_QTY, ")
			.append("         ISSUED_WORK_LOC, ")
			.append("         ISSUED_WORK_DEPT, ")
			.append("         ISSUED_WORK_CENTER, ")
			.append("         STORE_LOC, ")
			.append("         EXTERNAL_ERP_NO, ")
			.append("         PROCESSING_FLAG, ")
			.append("         COMMENTS, ")
			.append("         BOM_LINE_NO, ")
			.append("         ORDER_BOM_LINE_NO, ")
			.append("         SECURITY_GROUP, ")
			.append("         PHANTOM_KIT_PART_NO, ")
			.append("         PHANTOM_KIT_NO, ")
			
			.append("         UCF_VCH1,  ")
			.append("         UCF_VCH2,  ")
			.append("         UCF_VCH3,  ")
			.append("         UCF_VCH4,  ")
			.append("         UCF_VCH5,  ")
			.append("         UCF_VCH6,  ")
			.append("         UCF_VCH7,  ")
			.append("         UCF_VCH8,  ")
			.append("         UCF_VCH9,  ")
			.append("         UCF_VCH10,  ")
			.append("         UCF_VCH11,  ")
			.append("         UCF_VCH12,  ")
			.append("         UCF_VCH13,  ")
			.append("         UCF_VCH14,  ")
			.append("         UCF_VCH15,  ")
			.append("         UCF_NUM1,  ")
			.append("         UCF_NUM2,  ")
			.append("         UCF_NUM3,  ")
			.append("         UCF_NUM4,  ")
			.append("         UCF_NUM5,  ")
			.append("         UCF_FLAG1,  ")
			.append("         UCF_FLAG2,  ")
			.append("         UCF_FLAG3,  ")
			.append("         UCF_FLAG4,  ")
			.append("         UCF_FLAG5,  ")
			.append("         UCF_DATE1,  ")
			.append("         UCF_DATE2,  ")
			.append("         UCF_DATE3,  ")
			.append("         UCF_DATE4,  ")
			.append("         UCF_DATE5,  ")
			.append("         UCF_VCH255_1,  ")
			.append("         UCF_VCH255_2,  ")
			.append("         UCF_VCH255_3,  ")
			.append("         UCF_VCH4000_1,  ")
			.append("         UCF_VCH4000_2  ")
			
			
			.append("   FROM  TABLE(SFMFG.SFWID_PART_ISSUE_INFO_TAB_GET(?, ?, ?)) ");
			
		ParameterHolder parameters = new ParameterHolder();

		// The order of these additions must match the function's argument order: order id,
		// operation key, planned item id.
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(plndItemId);
		
		return this.queryForList(selectSql.toString(), parameters);
	}	
	
	/**
	* {@inheritDoc}
	**/
	@Override
	public int selectAlternateItemCount(String orderId, Number operationKey, String plndItemId) {
		// Counts alternate cross-references where a different item was assigned in place of the
		// planned one. COALESCE lets a null operationKey match any row whose OPER_KEY is non-null,
		// so null counts across all operations of the order.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    COUNT(*) ")
		.append("FROM ")
		.append("    SFWID_ORDER_ITEM_ALT_XREF ")
		.append("WHERE ")
		.append("     ORDER_ID = ? AND ")
		.append("     OPER_KEY = COALESCE(? , OPER_KEY) AND ")
		.append("     PLND_ITEM_ID = ? AND ")
		.append("     ASGND_ITEM_ID != ? ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(plndItemId);
		// plndItemId is bound twice, once to match PLND_ITEM_ID and once to exclude rows whose
		// ASGND_ITEM_ID equals it.
		params.addParameter(plndItemId);
		
		// Returns the count, which is 0 when there is no alternate.
		return this.queryForInt(selectSql.toString(), params);
	}

	/**
	 * @return the dao
	 */
	public DAO getDao() {
		return dao;
	}

	/**
	 * @param dao the dao to set
	 */
	public void setDao(DAO dao) {
		this.dao = dao;
	}
	
}
