/*
 * Reads and writes the records an order archiving process draws on: order and standard texts with
 * their variables and illustrations, flowchart nodes and links, operations, steps, embedded
 * controls and collected data, and the archive batch and document rows. Entity lookups, named
 * queries and the update, delete and count queries all go through the DAO stored by setDao, so it
 * must be set before any of them runs. The SQL methods mostly narrow by order id and, for one
 * operation or step, by operation key, step key and a ref id naming an embedded control.
 * Throughout those queries a STEP_KEY of -1 picks the operation-level row.
 */
package com.alvotor.solumina.pdf.arch.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.DeleteQuery;
import com.alvotor.solumina.domain.dao.ExampleQuery;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.pdf.domain.ArchiveBatch;
import com.alvotor.solumina.pdf.domain.ArchiveDocument;
import com.alvotor.solumina.pdf.domain.ArchiveDocumentId;
import com.alvotor.solumina.sfwid.domain.LotDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.OrderDescSecGrp;
import com.alvotor.solumina.sfwid.domain.OrderLink;
import com.alvotor.solumina.sfwid.domain.OrderNode;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Data access for order archiving. Entity work goes through the injected DAO, and the hand-written
 * SQL runs through the inherited query helpers with positional parameters that must be added in
 * the same order as the ? marks in the text.
 */
public class OrderArchivingDaoImpl extends JdbcDaoSupport implements IOrderArchivingDao {
	/**
	 * Null until setDao injects it. Every entity method dereferences it.
	 */
	private DAO dao=null;
	private Log logger = LogFactory.getLog(getClass());
	

	/**
	 * Runs the named query registered as Arch.selectAllOrderInfo, whose text is looked up by that
	 * name, with the order id bound to ORDER_ID. The names and values arrays pair up by index, so
	 * a new parameter must be added at the same position in both arrays. The second argument to
	 * findByNamedQuery is true here, as in every named-query call of this class.
	 */
	@Override
	public List<Map<String, String>> getAllOrdersInfo(String orderId) {
		NamedQuery query = new NamedQuery("Arch.selectAllOrderInfo");
		query.setParameterNames(new String[]{"ORDER_ID"});
		query.setParameterValues(new Object[]{orderId});
		
		return (List<Map<String, String>>) dao.findByNamedQuery(query, true);
	}

	/**
	 * Same pattern as getAllOrdersInfo with a second named parameter: ORDER_ID takes the order id
	 * and BATCH_NO the batch number, paired by index across the two arrays. Swapping the entries
	 * of only one array would bind each value to the other name.
	 */
	@Override
	public List<Map<String, String>> getAllOrdersInfoFromBatch(String orderId, String batchNo) {
		NamedQuery query = new NamedQuery("Arch.selectAllOrderInfoFromBatch");
		query.setParameterNames(new String[]{"ORDER_ID","BATCH_NO"});
		query.setParameterValues(new Object[]{orderId,batchNo});
		
		return (List<Map<String, String>>) dao.findByNamedQuery(query, true);
	}

	@Override
	public List<ArchiveDocument> getArchiveOrderInfo(String orderId, String status) {
		// The order id is matched against archDocumentId, the document-id part of the composite
		// key. isOrderArchivedOrPurged reads the same column, ARCH_DOCUMENT_ID, with plain SQL. No
		// sort is added, so rows come back in no set order.
		ObjectQuery q = new ObjectQuery(ArchiveDocument.class);
		q.add(q.eq("id.archDocumentId", orderId));
        // Without a status, every archive document with this id is returned, in any batch.
        if (StringUtils.isNotEmpty(status)) {
            q.add(q.eq("status", status));
        }

        return (List<ArchiveDocument>) dao.select(q);
	}
	
	@Override
	public String selectOrderInfoText(String orderId) {
		// The text of the given order is returned as one string through the query helper.
		String selectSql = "SELECT A.TEXT FROM SFWID_ORDER_TEXT A WHERE A.ORDER_ID = ? ";
		ParameterHolder parameters= new ParameterHolder();
		parameters.addParameter(orderId);
		// TEXT is the only selected column, which suits a helper that hands back one string value
		// for the order.
		return queryForString(selectSql,parameters);
		}
	
	
	@Override
	public Map<String,String> selectStdTextClobData(String stdTextObjectId) {
		// Reads the stored TEXT_DATA of a standard text's multimedia object, keyed by its object
		// id. The same id is the key for the two reference lookups below, which list the variables
		// and illustrations embedded in that text.
		String selectSql = "SELECT M.TEXT_DATA FROM SFCORE_MM_OBJECT M WHERE M.OBJECT_ID = ? ";
		ParameterHolder parameters= new ParameterHolder();
		parameters.addParameter(stdTextObjectId);
		// A single row is expected, with the TEXT_DATA column as its only entry.
		return (Map<String,String> )queryForMap(selectSql,parameters);
	}

	@Override
	public List<Map<String,String>> selectStdTextVarRefIds(String stdTextObjectId) {
		// Every row carries the constant TYPE 'VARIABLE' beside its REF_ID, so this list can be
		// merged with the 'ILLUSTRATION' rows of selectStdTextMMObjectRefIds while each reference
		// keeps its kind. There is no ORDER BY, so rows come back in no set order.
		String selectSql = "SELECT  'VARIABLE' AS TYPE,  A.REF_ID FROM SFFND_STDTEXT_DATA A WHERE A.OBJECT_ID = ?";
		ParameterHolder parameters= new ParameterHolder();
		parameters.addParameter(stdTextObjectId);
		return (List<Map<String,String>> )queryForList(selectSql,parameters);
	}

	@Override
	public List<Map<String,String>> selectStdTextMMObjectRefIds(String stdTextObjectId) {
		// Tags each row 'ILLUSTRATION' to match the variable list. The key column here is
		// STDTEXT_OBJECT_ID, whereas the variable table is filtered on OBJECT_ID; both receive the
		// same standard text object id, so renaming either column means changing only its own
		// query.
		String selectSql = "SELECT  'ILLUSTRATION' AS TYPE,  A.REF_ID FROM SFFND_STDTEXT_MM_OBJECTS A WHERE A.STDTEXT_OBJECT_ID = ?";
		ParameterHolder parameters= new ParameterHolder();
		parameters.addParameter(stdTextObjectId);
		return (List<Map<String,String>> )queryForList(selectSql,parameters);
	}

	@Override
	public String selectVarValue(String orderId, Number operKey,	Number stepKey, String level, String refId, String parentObjectId, String srcRefId, String parentRefId) {
		// Only the first, fifth to eleventh arguments of the database function are bound. The
		// second to fourth and the twelfth are passed as literal nulls, so the bind order below
		// must follow the remaining ? positions exactly.
		String selectSql="SELECT SFMFG.SFFND_STDTEXT_DEF_VAR_GET(?,null,null,null,?,?,?,?,?,?,?,null)  AS VALUE "+getDualTable();
		ParameterHolder parameters= new ParameterHolder();
		// Bound in placeholder order: order id, operation key, step key, level, ref id, parent
		// object id, source ref id, parent ref id.
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(level);
		parameters.addParameter(refId);
		parameters.addParameter(parentObjectId);
		parameters.addParameter(srcRefId);
		parameters.addParameter(parentRefId);
		// The function's output is read through the VALUE alias as one string. getDualTable
		// supplies what follows the select list, so that the single function call forms a complete
		// statement.
		return queryForString(selectSql,parameters);
	}

	@Override
	public String selectObjectIdForStdText(String orderId, String refId, Number operKey, Number stepKey, String textType) {
		// Finds the object id of the text placed at one ref id within one operation or step text
		// of a given type. The binds follow the WHERE text, not the signature: textType is added
		// before refId because TEXT_TYPE precedes REF_ID in the conditions. Moving either
		// condition in the text means moving its addParameter call too.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT A.OBJECT_ID FROM SFFND_HTREF_WID_OPER_TEXT A ")
		.append(" WHERE A.ORDER_ID= ? ")
		.append(" AND A.OPER_KEY = ? ")
		.append(" AND A.STEP_KEY = ? ")
		.append(" AND A.TEXT_TYPE = ? ")
		.append(" AND A.REF_ID = ? ");
		ParameterHolder parameters= new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(textType);
		parameters.addParameter(refId);
		return queryForString(selectSql.toString(),parameters);
	}
	
	@Override
	public String selectOperVarRefId(String orderId, Number operKey,	Number stepKey, String varRefId, String stdTextRefId, String textType)	 {
	    StringBuilder selectSql = new StringBuilder();
	    // COALESCE over the scalar subquery returns one row with NULL when nothing matches. The
	    // scalar subquery must yield at most one REF_ID, or the database rejects the statement.
	    selectSql.append(" SELECT COALESCE ((SELECT A.REF_ID  ")
	      .append("   FROM SFFND_HTREF_WID_OPER_TEXT A  ")
	      .append("   WHERE EXISTS (SELECT 'X' FROM ")
	      .append("   SFWID_OPER_TEXT_SUBVAR B ")
	      .append("  WHERE A.ORDER_ID = B.ORDER_ID ")
	      .append("    AND A.OPER_KEY = B.OPER_KEY ")
	      .append("    AND A.STEP_KEY = B.STEP_KEY ")
	      .append("    AND A.TEXT_TYPE = B.TEXT_TYPE ")
	      .append("    AND A.REF_ID = B.TAG ")
	      .append("    AND A.ORDER_ID = ? ")
	      .append("    AND A.OPER_KEY = ? ")
	      .append("    AND A.STEP_KEY = ? ")
	      .append("    AND A.TEXT_TYPE = ? ")
	      .append("    AND A.OBJECT_ID LIKE SFMFG.SFDB_CONCAT_VARCHAR(?,A.REF_ID))),NULL) "+getDualTable());
	    // The first four values fill ORDER_ID, OPER_KEY, STEP_KEY and TEXT_TYPE in text order. In
	    // the signature, varRefId and stdTextRefId come before textType, yet they are used only in
	    // the final LIKE pattern, so they are bound last.
	    ParameterHolder parameters= new ParameterHolder();
	    parameters.addParameter(orderId);
	    parameters.addParameter(operKey);
	    parameters.addParameter(stepKey);
	    parameters.addParameter(textType);
	    // The LIKE pattern is the variable ref id, a plus, the standard text ref id and a plus,
	    // and the SQL then appends A.REF_ID to it. For example "V1", "S2" and a row ref id "R3"
	    // give "V1+S2+R3". A row matches only when its OBJECT_ID starts with that text, or follows
	    // the pattern if the inputs contain LIKE wildcards such as % or _.
	    parameters.addParameter(varRefId+"+"+stdTextRefId+"+");
	
	    return queryForString(selectSql.toString(),parameters);
	  }
	
	@Override
	public String selectOrderVarRefId(String orderId, String varRefId,	String stdTextRefId)	 {
	    // The scalar subquery inside COALESCE must return at most one REF_ID. When none matches,
	    // the single row carries NULL, so the method returns null rather than failing on an empty
	    // result.
	    String selectSql = " SELECT COALESCE ((SELECT A.REF_ID " + 
	    "    FROM SFFND_HTREF_ORDER_TEXT A " + 
	    "    WHERE EXISTS (SELECT 'X' FROM " + 
	    "   SFWID_ORDER_TEXT_SUBVAR B   WHERE A.ORDER_ID = B.ORDER_ID " + 
	    "    AND A.REF_ID = B.TAG " + 
	    "    AND A.ORDER_ID = ? " + 
	    "    AND A.OBJECT_ID LIKE SFMFG.SFDB_CONCAT_VARCHAR(?,A.REF_ID))),NULL) "+getDualTable();
	    // The order-level lookup has no operation, step or text type filter: the order text
	    // reference and its subvariable rows are matched only on order id and on REF_ID equal to
	    // TAG. Two values are bound: the order id, then the LIKE prefix.
	    ParameterHolder parameters= new ParameterHolder();
	    parameters.addParameter(orderId);
	    // The same pattern as the operation-level lookup: variable ref id, "+", standard text ref
	    // id, "+", and then the SQL appends the row's REF_ID. "V1" and "S2" with REF_ID "R3" must
	    // match OBJECT_ID "V1+S2+R3".
	    parameters.addParameter(varRefId+"+"+stdTextRefId+"+");
	    return queryForString(selectSql,parameters);
	 
	}
	@Override
	public List<Map<String,Object>> selectIllustrationDetail(String objectId) {
		 // SFCORE_MM_OBJECT is joined twice. B is the embedded object named by EMBEDDED_OBJECT_ID
		 // and supplies the reference, binary data, type and format. C is the object itself and
		 // supplies the thumbnail and tag. One row comes back per embedded-object link of the
		 // given id, and none when the id has no SFCORE_MM_HTREF row.
		 String selectSql=" SELECT A.OBJECT_ID, B.OBJECT_REFERENCE, B.BINARY_DATA, C.THUMBNAIL, C.OBJECT_TAG,  B.OBJECT_TYPE, B.FORMAT "
		  +"   FROM SFCORE_MM_HTREF A, SFCORE_MM_OBJECT B, SFCORE_MM_OBJECT C "
		  +"   WHERE A.OBJECT_ID = ? "
		  +"                                              AND A.EMBEDDED_OBJECT_ID = B.OBJECT_ID "
		  +"                            AND A.OBJECT_ID = C.OBJECT_ID "
		  +"                                 ";
		  
		    ParameterHolder parameters= new ParameterHolder();
		    parameters.addParameter(objectId);
		    
		    return (List<Map<String,Object>> )queryForList(selectSql.toString(),parameters);
	}

		
	@Override
	public List<Map<String,Object>> selectIllustrationsForStdText(String stdTextObjectId, String refId)  {
		// Lists the illustrations attached at one ref id of a standard text, with their display
		// data, one row per attachment. LATEST_REV_FLAG is written without a table alias, so it
		// must remain a column of only one of the two joined tables, or the database rejects the
		// name as ambiguous.
		String selectSql="SELECT A.OBJECT_DAT_COL_ID, A.OBJECT_ID, M.THUMBNAIL, " +
						" M.OBJECT_TAG, M.BINARY_DATA, M.OBJECT_REFERENCE, M.OBJECT_TYPE, M.FORMAT, " + 
						" (CASE WHEN LATEST_REV_FLAG = 'Y' THEN ? ELSE  M.OBJECT_REV END ) AS  OBJECT_REV, M.ACQUIRE_EXPRESS " + 
						" FROM SFFND_STDTEXT_MM_OBJECTS A, SFCORE_MM_OBJECT M " + 
						" WHERE A.OBJECT_ID = M.OBJECT_ID " + 
						" AND A.STDTEXT_OBJECT_ID = ? AND A.REF_ID = ?"; 
		
		ParameterHolder parameters = new ParameterHolder();
		// This value is bound first because its placeholder sits in the CASE of the select list,
		// before the WHERE placeholders. Rows with LATEST_REV_FLAG 'Y' report "Latest" as
		// OBJECT_REV instead of the stored revision.
		parameters.addParameter("Latest");
		parameters.addParameter(stdTextObjectId);
		parameters.addParameter(refId);
		return (List<Map<String, Object>>) queryForList(selectSql, parameters);
	}


	@Override
	public List<Map<String,Object>> selectIllustrationsForOrder(String orderId, String refId)  {
		// Order-level counterpart of the standard text lookup. It reads SFWID_ORDER_MM_OBJECTS for
		// one ref id of the order and returns OBJECT_REV as stored, with no 'Latest' substitution,
		// so only the order id and the ref id are bound, in WHERE order.
		String selectSql=" SELECT O.OBJECT_DAT_COL_ID, O.OBJECT_ID, A.THUMBNAIL, " +
							" A.OBJECT_TAG, A.OBJECT_REV, A.BINARY_DATA, A.OBJECT_REFERENCE, A.ACQUIRE_EXPRESS, A.FORMAT, A.OBJECT_TYPE " + 
							" FROM SFWID_ORDER_MM_OBJECTS O, SFCORE_MM_OBJECT A " + 
							" WHERE O.ORDER_ID = ? " + 
							" AND O.REF_ID = ? " + 
							" AND A.OBJECT_ID = O.OBJECT_ID ";
		
		ParameterHolder parameters= new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(refId);
		return (List<Map<String,Object>>) queryForList(selectSql,parameters);
	}


	@Override
	public List<Map<String,Object>> selectMachineCycleInfoList(String orderId)   {
		// Lists the machine cycle signals recorded against the operations of one order. The inner
		// query ties each cycle row to the order by part number, part change and order number
		// rather than by order id. It also ties each row to the operation row (STEP_KEY -1) whose
		// UNIT_PROCESSING is 'Cycle' and whose actual units per cycle is set. TOTAL_UNITS is
		// NO_OF_CYCLES times UNIT_PER_CYCLE, so 12 cycles of 5 units give 60. Machine number, id
		// and revision come from the tool serial definition through the outer join, and are null
		// when the actual machine matches no definition.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("    SELECT  ")
		.append("              OPER_NO,    ")
		.append("              SIGNAL_TYPE,    ")
		.append("              ODOMETER,   ")
		.append("              NO_OF_CYCLES,   ")
		.append("              UNIT_PER_CYCLE, ")
		.append("              TOTAL_UNITS,    ")
		.append("              MACHINE_NO, ")
		.append("              MACHINE_ID, ")
		.append("              MACHINE_REV,    ")
		.append("              UPDT_USERID,    ")
		.append("              TIME_STAMP, ")
		.append("              SECURITY_GROUP  ")
		.append("      FROM (  ")
		.append("              SELECT  ")
		.append("              A.OPER_NO,  ")
		.append("              A.SIGNAL_TYPE,  ")
		.append("              A.ODOMETER, ")
		.append("              A.NO_OF_CYCLES, ")
		.append("              A.UNIT_PER_CYCLE,   ")
		.append("              A.SIGNAL_STATUS,    ")
		.append("              A.NO_OF_CYCLES * A.UNIT_PER_CYCLE TOTAL_UNITS,  ")
		.append("              TOOL_NO AS MACHINE_NO,  ")
		.append("              TOOL_SERIAL_NO AS MACHINE_ID,   ")
		.append("              TOOL_CHG AS MACHINE_REV,    ")
		.append("              A.UPDT_USERID,  ")
		.append("              A.TIME_STAMP,   ")
		.append("              C.SECURITY_GROUP    ")
		.append("      FROM    ")
		.append("      SFWID_ORDER_CYCLES A,   ")
		.append("      SFWID_ORDER_DESC C,     ")
		.append("      SFWID_OPER_DESC B LEFT OUTER JOIN SFFND_TOOL_SERIAL_DEF D   ")  
		.append("      ON D.TOOL_NO = B.ACTUAL_MACHINE_NO  ")
		.append("         AND D.TOOL_SERIAL_NO = B.ACTUAL_MACHINE_ID  ")
		.append("      WHERE B.ORDER_ID = C.ORDER_ID   ")
		.append("      AND A.PART_NO = C.PART_NO   ")
		.append("      AND A.PART_CHG = C.PART_CHG ")
		.append("      AND A.ORDER_NO = C.ORDER_NO ")
		.append("      AND A.OPER_NO = B.OPER_NO   ")
		.append("      AND B.STEP_KEY = -1 ")
		.append("      AND B.UNIT_PROCESSING = 'Cycle' ")
		.append("      AND B.UNITS_PER_CYCLE_ACTUAL IS NOT NULL    ")
		.append("      AND C.ORDER_ID = ?  ") 
		.append("      ) Z ")
		.append("      WHERE 1=1   ")
		.append("      ORDER BY    ")
		.append("      CASE WHEN SIGNAL_STATUS = 'PENDING' THEN 3  ")
		.append("          WHEN SIGNAL_STATUS = 'COMPLETE' THEN 1  ")
		.append("           ELSE 2 END, TIME_STAMP DESC, ODOMETER desc ");
		// Signals sort by status group: COMPLETE first, PENDING last, and every other status, null
		// included, in between. Within a group the newest TIME_STAMP comes first, then the highest
		// ODOMETER. SIGNAL_STATUS is selected in the inner query only for this sort and is not
		// returned. The single bound value is the order id for C.ORDER_ID.
		ParameterHolder parameters= new ParameterHolder();
		parameters.addParameter(orderId);
		return (List<Map<String,Object>> )queryForList(selectSql.toString(),parameters);
	}

	@Override
	public List<ArchiveBatch> getBatchInformation(String batchNo) {
		// Returns the ArchiveBatch rows whose archBatchNo equals the argument, with no sort order
		// set.
		ObjectQuery q = new ObjectQuery(ArchiveBatch.class);
		q.add(q.eq("archBatchNo", batchNo));
		return dao.select(q);
	}

	@Override
	public List<Map<String,Object>> selectRelatedWorkOrders(String orderId)  {
		StringBuilder selectSql = new StringBuilder();
		// Lists the other orders that share a serial and lot with this one, with each order's
		// quantity, type and location and the lot and serial numbers. SFWID_SERIAL_LOT_V is joined
		// by order id and supplies LOT_NO and SERIAL_NO, so an order appears once for each of its
		// view rows that passes the EXISTS test. WORK_LOC comes through the outer join to the
		// location definition and is null when the order has no assigned location or its location
		// id matches none. Results sort by lot, serial and order number.
		selectSql.append("SELECT ")
		.append("   A.ORDER_ID, ")
		.append("   ORDER_NO, ")
		.append("   ORDER_QTY, ")
		.append("   ORDER_TYPE, ")
		.append("   A.UPDT_USERID, ")
		.append("   A.TIME_STAMP, ")
		.append("   LOT_NO, ")
		.append("   SERIAL_NO, ")
		.append("   WORK_LOC ")
		.append(" FROM ")
		.append("    SFWID_ORDER_DESC A  ")				  					
		.append(" 		LEFT OUTER JOIN SFFND_WORK_LOC_DEF LOC ")
		.append(" 		ON A.ASGND_LOCATION_ID = LOC.LOCATION_ID, ")
		.append(" 	  SFWID_SERIAL_LOT_V SD ")
		.append(" WHERE ")
		.append("    A.ORDER_ID = SD.ORDER_ID ")
		.append("    AND SD.ORDER_ID <> ? ")
		.append("    AND EXISTS ( ")
		.append("				SELECT  ")
		.append("					? ")
		.append("   			FROM ")
		.append("   				SFWID_SERIAL_DESC SLV ")
		.append("   			WHERE ")
		.append("					SLV.SERIAL_ID = SD.SERIAL_ID AND ")
		.append("					SLV.LOT_ID = SD.LOT_ID AND  ")
		.append("					SLV.ORDER_ID = ?) ")
		.append("   ORDER BY LOT_NO, SERIAL_NO, ORDER_NO ");
		ParameterHolder parameters= new ParameterHolder();
		// The first order id excludes the order itself. The third keeps only orders that share a
		// serial and lot with it, so the result lists the other orders that built the same units.
		parameters.addParameter(orderId);
		// This fills the "SELECT ?" inside EXISTS. The value never affects which rows match, but
		// it occupies the second bind position, so the order id must be bound both before and
		// after it.
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		return (List<Map<String,Object>> )queryForList(selectSql.toString(),parameters);

	}

	@Override
	public Map<String, String> selectItemTypeSubtype(String orderId) {
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
		.append("   ITEM_TYPE, ")
		.append("   ITEM_SUBTYPE ")
		.append("FROM ")
		.append("    SFWID_ORDER_DESC ")
		.append("WHERE ")
		.append("    ORDER_ID = ? ");
		ParameterHolder parameters= new ParameterHolder();
		parameters.addParameter(orderId);
		// ORDER_ID picks out the order header row, so queryForMap gets one row, which it returns
		// as a map holding the two selected columns.
		return queryForMap(selectSql.toString(), parameters);
	}
	
	@Override
	public List<OrderNode>  selectOrderNodes(String orderId) {
		ObjectQuery q = new ObjectQuery(OrderNode.class);
		q.add(q.eq("id.orderId", orderId));
		// Nodes are ordered column by column and then row by row, which gives the flowchart's
		// left-to-right reading order.
		q.addAscendingOrder("nodeColumn");
		q.addAscendingOrder("nodeRow");
		// nodeNo breaks ties between nodes that share a column and a row, so the sequence stays
		// stable for nodes with distinct numbers.
		q.addAscendingOrder("nodeNo");

		return dao.select(q);
	}
	
	@Override
	public List<OrderLink>  selectOrderLinks(String orderId) {
		// Every link of the order carries the grid column and row of both its ends, which the sort
		// below uses, so no join to the node table is needed here.
		ObjectQuery q = new ObjectQuery(OrderLink.class);
		q.add(q.eq("id.orderId", orderId));
		// Links are ordered by predecessor position and then successor position, matching the node
		// order.
		q.addAscendingOrder("predNodeColumn");
		q.addAscendingOrder("predNodeRow");
		q.addAscendingOrder("succNodeColumn");
		q.addAscendingOrder("succNodeRow");

		return dao.select(q);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<LotDesc> selectWorkOrderLotDescritpion(String orderId) {
		// Returns the LotDesc rows whose key holds this order id, with no sort order set. The
		// condition is attached with and() where the archive queries use add(). The serial lookup
		// below has the same form.
		ObjectQuery query = new ObjectQuery(LotDesc.class);
		query.and(query.eq("id.orderId",orderId));
		return dao.select(query);
	}
	
	@Override
	public List<SerialDesc> selectWorkOrderSerialDescritpion(String orderId) {
		// Serial counterpart of the lot lookup: SerialDesc rows keyed by the order id, unsorted.
		ObjectQuery query = new ObjectQuery(SerialDesc.class);
		query.and(query.eq("id.orderId",orderId));
		return dao.select(query);
	}
		
	@Override
	public List<Map<String,Object>> selectRelatedDiscrepancyInfoList(String orderId) {
		StringBuilder selectSql = new StringBuilder();

		// Lists the discrepancy items raised against the order, each with the number of the
		// operation it names. The left join on the operation-level row (STEP_KEY -1) keeps items
		// whose OPER_KEY matches no operation, giving them a null OPER_NO. The NOT IN subquery is
		// correlated: it yields A.DISC_ID only when the item's DISC_TYPE is defined as a
		// 'Discrepancy' document subtype with 'USER' instructions, so exactly those items are left
		// out. DISC_LINE_STATUS is kept in the inner query only for the sort.
		selectSql.append(" SELECT OPER_NO,  ")
				.append("       DISC_ID,  ")
				.append("       DISC_LINE_NO,  ")
				.append("       PART_NO,  ")
				.append("       PART_CHG,  ")
				.append("       AFFECTED_QTY,  ")
				.append("       DISP_TYPE,  ")
				.append("       REJECT_COMPONENT_FLAG,  ")
				.append("       ORDER_ID,  ")
				.append("       UPDT_USERID,  ")
				.append("       TIME_STAMP,  ")
				.append("       SECURITY_GROUP  ")
				.append("  FROM (SELECT A.DISC_ID,  ")
				.append("               A.DISC_LINE_NO,  ")
				.append("               A.DISC_LINE_STATUS,  ")
				.append("               A.PART_NO,  ")
				.append("               A.PART_CHG,  ")
				.append("               A.AFFECTED_QTY,  ")
				.append("               A.REJECT_COMPONENT_FLAG,  ")
				.append("               A.ORDER_ID,  ")
				.append("               A.DISP_TYPE,  ")
				.append("               A.UPDT_USERID,  ")
				.append("               A.TIME_STAMP,  ")
				.append("               B.OPER_NO,  ")
				.append("               A.SECURITY_GROUP  ")
				.append("          FROM SFQA_DISC_ITEM A  ")
				.append("          LEFT OUTER JOIN SFWID_OPER_DESC B  ")
				.append("            ON A.ORDER_ID = B.ORDER_ID  ")
				.append("           AND A.OPER_KEY = B.OPER_KEY  ")
				.append("           AND - 1 = B.STEP_KEY  ")
				.append("         WHERE A.ORDER_ID = ?  ")
				.append("           AND A.DISC_ID NOT IN  ")
				.append("               (SELECT A.DISC_ID  ")
				.append("                  FROM SFFND_DOC_TYPE_DEF C  ")
				.append("                 WHERE C.DOC_TYPE = 'Discrepancy'  ")
				.append("                   AND A.DISC_TYPE = C.DOC_SUB_TYPE  ")
				.append("                   AND C.INSTRUCTIONS_TYPE = 'USER')) Z  ")
				.append(" WHERE 1 = 1  ").append(" ORDER BY Z.OPER_NO,  ")
				.append("          CASE Z.DISC_LINE_STATUS WHEN 'IN PROCESS' THEN 1 ELSE 2 END,  ")
				.append("          Z.DISC_ID,  ").append("          Z.DISC_LINE_NO ");
		// Sort keys are the operation number, then lines 'IN PROCESS' before every other status,
		// then discrepancy id and line number. The lines of one discrepancy therefore stay
		// together within each operation and status group. The order id is the only bound value.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);

		return (List<Map<String, Object>>) queryForList(selectSql.toString(), parameters);
	}
	
	@Override
	public void insertBatchWithArchiveReviewStatus(ArchiveBatch archBatch) {		
		// Inserts the batch as given. This method sets no status.
		dao.insert(archBatch);
	}
	
	/**
	 * Inserts the document row as the caller built it, including its composite id. That id holds
	 * batch number, document id and document number, the three parts selectArchiveDocument passes
	 * to the ArchiveDocumentId constructor.
	 */
	@Override
	public void insertArchiveDocument(ArchiveDocument archDocument) {		
		dao.insert(archDocument);
	}

	@Override
	public int updateBatchWithArchivedStatus(String batchNo, int purgeHorizonMonths) {
		// Every batch row with this number is updated. The returned count is 0 when the batch
		// number matches nothing.
		UpdateQuery q = new UpdateQuery(ArchiveBatch.class);
		// ARCHIVED is the same literal that updateDocumentWithArchivedStatus writes into the
		// documents. The batch and its documents change in separate calls, so bringing both to
		// this state takes both methods.
		q.set("status", "ARCHIVED");
		// The archive date and the purge date each read the clock separately, so they can differ
		// by a few milliseconds.
		q.set("archiveDate", new Date());
		// The purge date is the current time plus the given number of months. Calendar clamps the
		// day to the target month's length, so 6 months from 31 August gives 28 or 29 February.
		// Zero gives the current time, and a negative value gives a past date.
		q.set("scheduledPurgeDate", getScheduledPurgeDate(purgeHorizonMonths));
		q.where(q.eq("archBatchNo", batchNo));

		return  dao.executeUpdate(q);
	}

	@Override
	public int updateArchiveDocument(String batchNo, String documentId, String documentUrl) {
		// The status goes back to ARCHIVE REVIEW and the URL is stored. Only the document with
		// this batch and document id is updated, across all of its document numbers.
		UpdateQuery q = new UpdateQuery(ArchiveDocument.class);
		q.set("status", "ARCHIVE REVIEW");
		q.set("archDocumentUrl", documentUrl);
		q.where(q.eq("id.archBatchNo", batchNo)).and(q.eq("id.archDocumentId", documentId));

		// Returns the number of rows changed, so 0 means no document of this batch carries that
		// document id.
		return dao.executeUpdate(q);
	}
	
	/**
	 * Starts from a Calendar in the default time zone and locale, resets it to the current instant
	 * and moves it by whole months, keeping the time of day. For example, 6 applied on 15 March
	 * gives 15 September at the same hour and minute. The method is protected, so a subclass can
	 * override it to change the purge date that updateBatchWithArchivedStatus stores.
	 */
	protected Date getScheduledPurgeDate(int purgeHorizonMonths) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		cal.add(Calendar.MONTH, purgeHorizonMonths);
		
		return cal.getTime();
	}

	@Override
	public int updateDocumentWithArchivedStatus(String batchNo) {
		// Marks every document of the batch ARCHIVED, whatever its previous status.
		UpdateQuery q = new UpdateQuery(ArchiveDocument.class);
		q.set("status", "ARCHIVED");
		q.where(q.eq("id.archBatchNo", batchNo));

		// Returns the number of document rows changed, so 0 means the batch has no documents. The
		// batch row itself is updated by updateBatchWithArchivedStatus.
		return  dao.executeUpdate(q);
	}

	@Override
	public boolean isAnyDocumentInPendingStatus(String batchNo) {
		// The documents are counted rather than loaded, and any positive count answers true. Both
		// conditions must hold, so PENDING documents of other batches do not count, and neither do
		// this batch's documents in other states.
		ObjectQuery q = new ObjectQuery(ArchiveDocument.class);
		q.add(q.eq("id.archBatchNo", batchNo));
		q.add(q.eq("status", "PENDING"));

		// True when at least one document of the batch is still PENDING.
		return (dao.selectCount(q) > 0);
	}

	@Override
	public int deleteArchiveDocumentRecord(String documentId, String documentNo, String batchNo) {
		// All three parts of the composite key must match. The return value is the number of rows
		// deleted, which is 0 when the key is absent.
		DeleteQuery dq = new DeleteQuery(ArchiveDocument.class);
		dq.add(dq.eq("id.archDocumentId", documentId));
		dq.add(dq.eq("id.archDocumentNo", documentNo));
		dq.add(dq.eq("id.archBatchNo", batchNo));
		return dao.executeDelete(dq);
	}

	@Override
	public boolean isAnyDocumentExistingInBatch(String batchNo) {
		// Answers whether the batch still holds any document by counting against an example object
		// instead of a criteria list. Only the id's batch number is filled in. The document id and
		// number stay unset, as do the other fields of the example.
		ArchiveDocument archDocument = new ArchiveDocument();
		ArchiveDocumentId id = new ArchiveDocumentId();
		id.setArchBatchNo(batchNo);
		archDocument.setId(id);
		// The example carries only the batch number in its id.
		ExampleQuery q = new ExampleQuery(archDocument);
		return dao.selectCount(q) > 0;
	}
	
	@Override
	public int deleteBatch(String batchNo) {
		// Deletes the batch rows with this number and returns their count. Document rows of the
		// batch are not touched here: they are removed one at a time through
		// deleteArchiveDocumentRecord, and isAnyDocumentExistingInBatch reports whether any
		// remain.
		DeleteQuery dq = new DeleteQuery(ArchiveBatch.class);
		dq.add(dq.eq("archBatchNo", batchNo));
		return dao.executeDelete(dq);
	}

	public void setDao(DAO dao) {
		// Replaces the DAO used by every later entity, named-query, update, delete and count call
		// on this instance. The SQL methods run through the inherited helpers and do not use it.
		this.dao = dao;
	}

	@Override
	public String selectOrderNo(String orderId) {		 
		OrderDesc order = (OrderDesc)dao.get(OrderDesc.class, orderId);
		// A null from the lookup for an unknown order id would make this line throw
		// NullPointerException.
		return order.getOrderNo();
	}

	@Override
	public ArchiveDocument selectArchiveDocument(String archBatchNo,
			String archDocumentId, String archDocumentNo) {		
		// ArchiveDocumentId takes batch number, document id and document number in that order.
		// deleteArchiveDocumentRecord takes them in a different order (document id, document
		// number, batch number), and mixing the two up would look up a different key.
		ArchiveDocumentId id = new ArchiveDocumentId(archBatchNo,archDocumentId,archDocumentNo);		
		// The lookup uses the full three-part key of batch, document id and document number.
		return (ArchiveDocument)dao.get(ArchiveDocument.class, id);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<OrderDescSecGrp> selectWorkOrderSecurityGroupsDescription(String orderNo) {
		// Filters on id.orderNo, so it expects the order number, such as the value selectOrderNo
		// returns. The lot and serial lookups take the order id instead.
		ObjectQuery query = new ObjectQuery(OrderDescSecGrp.class);
		query.and(query.eq("id.orderNo",orderNo));
		return dao.select(query);
	}

	@Override
	public List<Map<String,Object>> getSplitOrdersInfo(String orderId, String splitOrderId) {
		// Runs Arch.selectSplitOrdersInfo with the order id as ORDER_ID and the splitOrderId
		// argument as SPLIT_FROM_ORDER_ID, paired by index. Rows are cast to maps with Object
		// values, while the other two named-query methods cast to String values.
		NamedQuery query = new NamedQuery("Arch.selectSplitOrdersInfo");
		query.setParameterNames(new String[]{"ORDER_ID","SPLIT_FROM_ORDER_ID"});
		query.setParameterValues(new Object[]{orderId,splitOrderId});
		
		return (List<Map<String,Object>> ) dao.findByNamedQuery(query, true);
	}
	
	@Override
	public List<Map<String,Object>> getOrderAlterationsInfo(String orderId)  {
		
		StringBuilder selectSql = new StringBuilder();
		// Lists the visible alterations of an order, each with any attached multimedia object and
		// the operation held for it. The innermost query L reads the alterations view for the
		// order, joined to each alteration's latest task and to the order header, and keeps only
		// HIDE_ALT_FLAG 'N'. In L, ALT_NO reads 'BASELINE' when it equals ALT_ID. X outer-joins
		// the multimedia object, so alterations without one keep null object columns. Y
		// outer-joins the operation number and title of each ALTERATION hold whose HOLD_REF1 names
		// the alteration.
		selectSql.append(" SELECT   ")
		 .append("       ALT_NO,  ")
		 .append("       ALT_REASON,  ")
		 .append("       ALTER_TYPE,  ")
		 .append("       OBJECT_ID,  ")
		 .append("       OBJECT_TYPE,  ")
		 .append("       BINARY_DATA,  ")
		 .append("       OBJECT_REFERENCE,  ")
		 .append("       ACQUIRE_EXPRESS,  ")
		 .append("       FORMAT,  ")
		 .append("       OBJECT_TAG,  ")
		 .append("       UPDT_USERID,  ")
		 .append("       OPER_NO,  ")
		 .append("       TITLE  ")
		 .append("  FROM ( SELECT   ")
		 .append("           ALT_NO,  ")
		 .append("           ALT_REASON,  ")
		 .append("           ALTER_TYPE,  ")
		 .append("           L.OBJECT_ID,  ")
		 .append("           OBJECT_TYPE,  ")
		 .append("           BINARY_DATA,  ")
		 .append("           OBJECT_REFERENCE,  ")
		 .append("           ACQUIRE_EXPRESS,  ")
		 .append("           FORMAT,  ")
		 .append("           OBJECT_TAG, ")
		 .append("           ORDER_ID, ")
		 .append("           ALTERATION_ID,  ")
		 .append("           ALT_STATUS, ")
		 .append("           L.TIME_STAMP, ")
		 .append("           L.UPDT_USERID  ")
		 .append("  FROM( SELECT A.ALT_ID AS ALTERATION_ID,  ")
		 .append("               (CASE WHEN A.ALT_NO = A.ALT_ID THEN 'BASELINE'  ")
		 .append("                ELSE  A.ALT_NO END) AS ALT_NO,  ")
		 .append("               ALT_REASON,  ")
		 .append("               A.ALTER_TYPE,  ")
		 .append("               A.OBJECT_ID,  ")
		 .append("               C.ORDER_ID ,  ")
		 .append("               A.UPDT_USERID,  ")
		 .append("               A.ALT_STATUS,  ")
		 .append("               A.TIME_STAMP  ")
		 .append("         FROM SFMFG.SFWID_ORDER_ALTS_V A, SFFND_TASK B, SFWID_ORDER_DESC C  ")
		 .append("           WHERE A.ORDER_ID = ?  ")
		 .append("           AND A.LATEST_TASK_ID = B.TASK_ID  ")
		 .append("           AND A.ORDER_ID = C.ORDER_ID  ")
		 .append("           AND A.HIDE_ALT_FLAG = 'N') L   ")
		 .append("  LEFT OUTER JOIN SFCORE_MM_OBJECT N ON L.OBJECT_ID = N.OBJECT_ID ) X   ")
		 .append("  LEFT OUTER JOIN ( SELECT A.OPER_NO, A.TITLE, B.SECURITY_GROUP, A.ORDER_ID,B.HOLD_REF1   ")
		 .append("                     FROM SFMFG.SFWID_HOLDS B, SFMFG.SFWID_OPER_DESC A  ")
		 .append("                    WHERE A.ORDER_ID = ?  ")
		 .append("                      AND A.ORDER_ID = B.ORDER_ID  ")
		 .append("                      AND A.OPER_KEY = B.OPER_KEY  ")
		 .append("                      AND A.STEP_KEY = B.STEP_KEY  ")
		 .append("                      AND HOLD_TYPE = 'ALTERATION' ) Y  ")
		 .append("    ON X.ORDER_ID = Y.ORDER_ID  ")
		 .append("    AND X.ALTERATION_ID = Y.HOLD_REF1  ")
		 .append("    ORDER BY X.ALT_STATUS DESC , X.TIME_STAMP DESC ");
		
			
		// The order id fills two placeholders: first the alterations filter in L, then the
		// operation filter inside Y. An alteration with several matching holds appears once per
		// hold. Rows sort by ALT_STATUS descending, then by newest time stamp.
		ParameterHolder parameters= new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
    
		return (List<Map<String, Object>>)queryForList(selectSql.toString(), parameters);
	}

	@Override
	public List<Map<String, Object>> selectOperationSteps(String orderId) {
		
		// Lists every text of the order's operations and steps, one row per distinct combination
		// of the selected columns, with what is needed to place it in the document. When STEP_NO
		// is null, a row is HEADER if TEXT_TYPE starts with HEADER and FOOTER otherwise; when
		// STEP_NO is set, STEP_NO itself is compared with those words. PDF_STEP_KEY is -2 for
		// operation-level (STEP_KEY -1) footer rows and the STEP_KEY itself for every other row.
		// TEXT_TYPE_CTRL maps text types containing DISP, PLANNING or QA to 1, 2 or 3, tested in
		// that order, and is null otherwise.
		StringBuilder selectSql = new StringBuilder();
		// The outer query repeats the header, footer and body classification because ORDER BY
		// works on the derived table's columns. Any change to the HEADER/FOOTER rule must be made
		// in PDF_STEP_KEY and in every ORDER BY case, or rows get sorted against a different
		// classification than they carry.
		selectSql.append(" SELECT         OPER_KEY,                                                  ")
		.append("                STEP_KEY,                                                  ")
		.append("                ACTUAL_START_DATE,                                         ")
		.append("                ACTUAL_END_DATE,                                           ")
		.append("                STEP_NO,                                                   ")
		.append("                TEXT_TYPE,                                                 ")
		.append("                EXE_ORDER,                                                 ")
		.append("                TEXT_TYPE_CTRL,                                            ")
		.append("                SEQ_STEPS_FLAG,                                            ")
		.append("                PDF_STEP_KEY,                                              ")
		.append("                NODE_COLUMN,                                               ")
		.append("                NODE_ROW,                                                  ")
		.append("                DISPLAY_SEQUENCE,                                          ")
		.append("                OPER_NO                                                    ")
		.append(" FROM (SELECT DISTINCT C.OPER_KEY,                                         ")
		.append("                C.STEP_KEY,                                                ")
		.append("                D.ACTUAL_START_DATE,                                       ")
		.append("                D.ACTUAL_END_DATE,                                         ")
		.append("                D.STEP_NO,                                                 ")
		.append("                C.TEXT_TYPE,                                               ")
		.append("                D.EXE_ORDER,                                               ")
		.append("                CASE                                                       ")
		.append("                  WHEN C.TEXT_TYPE LIKE '%DISP%' THEN                      " )
		.append("                   1                                                       " )
		.append("                  WHEN C.TEXT_TYPE LIKE '%PLANNING%' THEN                  " )
		.append("                   2                                                       " )
		.append("                  WHEN C.TEXT_TYPE LIKE '%QA%' THEN                        " )
		.append("                   3                                                       " )
		.append("                END AS TEXT_TYPE_CTRL,                                     " )
		.append("                D.SEQ_STEPS_FLAG,                                          " )
		.append("                (CASE                                                      " )
		.append("                  WHEN C.STEP_KEY = -1 AND (CASE                           " )
		.append("                         WHEN D.STEP_NO IS NULL THEN                       " )
		.append("                          (CASE                                            " )
		.append("                            WHEN C.TEXT_TYPE LIKE 'HEADER%' THEN           " )
		.append("                             'HEADER'                                      " )
		.append("                            ELSE                                           " )
		.append("                             'FOOTER'                                      " )
		.append("                          END)                                             " )
		.append("                         ELSE                                              " )
		.append("                          D.STEP_NO                                        " )
		.append("                       END) = 'FOOTER' THEN                                " )
		.append("                   -2                                                      " )
		.append("                  ELSE                                                     " )
		.append("                   C.STEP_KEY                                              " )
		.append("                END) AS PDF_STEP_KEY,                                      " )
		.append("                N.NODE_COLUMN,                                             " )
		.append("                N.NODE_ROW,                                                " )
		.append("                ORD.DISPLAY_SEQUENCE,                                      " )
		.append("                D.OPER_NO                                                  " )
		.append("  FROM SFWID_OPER_TEXT  C,                                                 " )
		.append("       SFWID_ORDER_NODE N,                                                 " )
		.append("       SFWID_ORDER_DESC ORD,                                               " )
		.append("       SFWID_OPER_DESC  D                                                  " )
		.append(" WHERE C.ORDER_ID = ?                                                      " )
		.append("   AND ORD.ORDER_ID = D.ORDER_ID                                           " )
		.append("   AND C.ORDER_ID = D.ORDER_ID                                             " )
		.append("   AND C.OPER_KEY = D.OPER_KEY                                             " )
		.append("   AND C.STEP_KEY = D.STEP_KEY                                             " )
		.append("   AND N.ORDER_ID = D.ORDER_ID                                             " )
		.append("   AND N.OPER_KEY = D.OPER_KEY                                             " )
		.append("   AND N.STEP_KEY = -1 ) STEPS                                             " )
		.append(" ORDER BY CASE                                                             " )
		.append("            WHEN STEPS.DISPLAY_SEQUENCE = 'Execution Order' THEN           " )
		.append("             STEPS.NODE_COLUMN                                             " )
		.append("            ELSE                                                           " )
		.append("             1                                                             " )
		.append("          END,                                                             " )
		.append("          CASE                                                             " )
		.append("            WHEN STEPS.DISPLAY_SEQUENCE = 'Execution Order' THEN           " )
		.append("             STEPS.NODE_ROW                                                " )
		.append("            ELSE                                                           " )
		.append("             1                                                             " )
		.append("          END,                                                             " )
		.append("          SFMFG.SFDB_LPAD_VARCHAR(STEPS.OPER_NO, 10, '0'),                 " )
		.append("          (CASE                                                            " )
		.append("            WHEN STEPS.STEP_KEY = -1 AND (CASE                             " )
		.append("                   WHEN STEPS.STEP_NO IS NULL THEN                         " )
		.append("                    (CASE                                                  " )
		.append("                      WHEN STEPS.TEXT_TYPE LIKE 'HEADER%' THEN             " )
		.append("                       'HEADER'                                            " )
		.append("                      ELSE                                                 " )
		.append("                       'FOOTER'                                            " )
		.append("                    END)                                                   " )
		.append("                   ELSE                                                    " )
		.append("                    STEPS.STEP_NO                                          " )
		.append("                 END) != 'FOOTER' THEN                                     " )
		.append("             1                                                             " )
		.append("            ELSE                                                           " )
		.append("             2                                                             " )
		.append("          END),                                                            " )
		.append("          (CASE                                                            " )
		.append("            WHEN STEPS.SEQ_STEPS_FLAG = 'Y' AND (CASE                      " )
		.append("                   WHEN STEPS.STEP_NO IS NULL THEN                         " )
		.append("                    (CASE                                                  " )
		.append("                      WHEN STEPS.TEXT_TYPE LIKE 'HEADER%' THEN             " )
		.append("                       'HEADER'                                            " )
		.append("                      ELSE                                                 " )
		.append("                       'FOOTER'                                            " )
		.append("                    END)                                                   " )
		.append("                   ELSE                                                    " )
		.append("                    STEPS.STEP_NO                                          " )
		.append("                 END) != 'FOOTER' THEN                                     " )
		.append("             STEPS.EXE_ORDER                                               " )
		.append("            ELSE                                                           " )
		.append("             9999999999                                                    " )
		.append("          END),                                                            " )
		.append("          (CASE (CASE                                                      " )
		.append("                      WHEN STEPS.STEP_NO IS NULL THEN                      " )
		.append("                       (CASE                                               " )
		.append("                         WHEN STEPS.TEXT_TYPE LIKE 'HEADER%' THEN          " )
		.append("                          'HEADER'                                         " )
		.append("                         ELSE                                              " )
		.append("                          'FOOTER'                                         " )
		.append("                       END)                                                " )
		.append("                      ELSE                                                 " )
		.append("                       STEPS.STEP_NO                                       " )
		.append("                    END)                                                   " )
		.append("            WHEN 'HEADER' THEN                                             " )
		.append("             ' '                                                           " )
		.append("            WHEN 'FOOTER' THEN                                             " )
		.append("             SFMFG.SFDB_CHR('254')                                         " )
		.append("            ELSE                                                           " )
		.append("             SFMFG.SFDB_LPAD_VARCHAR(SFMFG.SFDB_NVL_VARCHAR(STEPS.STEP_NO, " )
		.append("                                                            -99999999),    " )
		.append("                                     10,                                   " )
		.append("                                     '0')                                  " )
		.append("          END),                                                            " )
		.append("          STEPS.TEXT_TYPE_CTRL,                                            " )
		.append("          (CASE                                                            " )
		.append("            WHEN STEPS.TEXT_TYPE LIKE '%DISP_%' THEN                       " )
		.append("             SFMFG.SFDB_LPAD_VARCHAR(STEPS.TEXT_TYPE, 20, ' ')             " )
		.append("            ELSE                                                           " )
		.append("             '1'                                                           " )
		.append("          END)                                                             " );


		// The sort keys run in this order. First come node column and node row, but only when
		// DISPLAY_SEQUENCE is 'Execution Order'; otherwise both are 1. Next is the operation
		// number left-padded to 10 with zeros, so '20' precedes '100'. Then operation-level rows
		// that are not footers go before steps and footers. EXE_ORDER orders the non-footer rows
		// of operations with SEQ_STEPS_FLAG 'Y', and all other rows share 9999999999. Then headers
		// get a blank, footers the SFDB_CHR value and other rows the zero-padded step number.
		// TEXT_TYPE_CTRL follows, and finally DISP_ text types by padded name.
		ParameterHolder parameters= new ParameterHolder();
		// The order id is the only bound value, for C.ORDER_ID. The node table is inner-joined on
		// the operation's node (STEP_KEY -1), so texts of an operation without a node row are not
		// returned; selectOperationInformation outer-joins the node instead.
		parameters.addParameter(orderId);
		return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Lists the operations and steps of the order with their embedded controls, in document order,
	 * and numbers the rows with ROW_NUMBER. The left join to SFWID_OPER_EMBEDDED_CONTROLS keeps
	 * operation-level rows without controls, with null control columns. The WHERE condition
	 * D.STEP_KEY = -1 OR C.STEP_KEY IS NOT NULL then drops step rows left without a control.
	 * STEP_RANKER comes from the order-level control row with the same ref id and reads -1 when
	 * there is none. getSchemaPrefix comes before some of the database function names, while
	 * others carry SFMFG. in the text.
	 */
	@Override
	public List<Map<String, Object>> selectAllAuthoredCtrls(String orderId) {

		// ROW_NUMBER numbers rows using the same header, body and footer keys as the outer ORDER
		// BY, ending with SEQ_NO. Its window leaves out the node column, node row and operation
		// number keys, so it ranks controls without regard to the operation order. Step numbers
		// are padded to 11 characters here, for example "12" becomes "00000000012", and a null
		// step number becomes "-99999999" padded.
		String selectSql = new StringBuilder().append(" SELECT D.OPER_KEY, D.STEP_KEY,D.OPER_NO,D.STEP_NO,D.TITLE,D.SEQ_STEPS_FLAG,"
								+ "D.ACTUAL_START_DATE, D.ACTUAL_END_DATE,"
								+ "C.TAG_TYPE,C.TEXT_TYPE,SEQ_NO,C.REF_ID, COALESCE(OC.STEP_RANKER,-1) AS STEP_RANKER, D.EXE_ORDER,"
								+ "     CASE "
								+ "WHEN C.TEXT_TYPE LIKE '%DISP%' THEN "
								+ "1 "
								+ "WHEN C.TEXT_TYPE LIKE '%PLANNING%' THEN "
								+ "2 "
								+ "WHEN C.TEXT_TYPE LIKE '%QA%' THEN "
								+ "3 "
								+ "END AS TEXT_TYPE_CTRL, "
								+ "  ROW_NUMBER() OVER  ( ORDER BY  (CASE WHEN D.STEP_KEY = -1 AND (CASE WHEN D.STEP_NO IS NULL THEN (CASE WHEN C.TEXT_TYPE LIKE 'HEADER%' THEN 'HEADER' ELSE 'FOOTER' END) ELSE D.STEP_NO END)  != 'FOOTER' THEN 1 ELSE 2 END),  "
								+ "(CASE WHEN SEQ_STEPS_FLAG = 'Y' AND (CASE WHEN D.STEP_NO IS NULL THEN (CASE WHEN C.TEXT_TYPE LIKE 'HEADER%' THEN 'HEADER' ELSE 'FOOTER' END) ELSE D.STEP_NO END)  != 'FOOTER' THEN EXE_ORDER ELSE 9999999999 END),  "
								+ "(CASE (CASE WHEN D.STEP_NO IS NULL THEN (CASE WHEN C.TEXT_TYPE LIKE 'HEADER%' THEN 'HEADER' ELSE 'FOOTER' END) ELSE D.STEP_NO END) WHEN 'HEADER' THEN ' ' WHEN 'FOOTER' THEN '1' ELSE ").append(getSchemaPrefix()+"SFDB_LPAD_VARCHAR( ").append(getSchemaPrefix() + "SFDB_NVL_VARCHAR(D.STEP_NO,-99999999), 11, '0') END), ")
								.append(" (CASE WHEN C.TEXT_TYPE LIKE '%DISP%' THEN 1 WHEN C.TEXT_TYPE LIKE '%PLANNING%' THEN 2 WHEN C.TEXT_TYPE LIKE '%QA%' THEN 3 END), ").append(
												" (CASE WHEN C.TEXT_TYPE LIKE '%DISP_%' THEN SFMFG.SFDB_LPAD_VARCHAR(C.TEXT_TYPE, 20, ' ') ELSE '1' END), ").append(
												" SEQ_NO ) AS ROW_NUMBER ").append(
														"   FROM SFWID_ORDER_DESC ORD ,SFWID_OPER_DESC D LEFT OUTER JOIN SFWID_OPER_EMBEDDED_CONTROLS C ON ").append(
																"       (C.ORDER_ID = D.ORDER_ID AND C.OPER_KEY = D.OPER_KEY AND C.STEP_KEY = D.STEP_KEY "
																		+ " AND C.TAG_TYPE != ? ) ").append( "  LEFT OUTER JOIN SFWID_ORDER_EMBEDDED_CONTROLS OC  ON ")
														.append("        (C.ORDER_ID = OC.ORDER_ID AND C.OPER_KEY = OC.OPER_KEY AND C.STEP_KEY = OC.STEP_KEY AND C.REF_ID = OC.REF_ID "
																+ "),"
																+ "    ").append("      SFWID_ORDER_NODE N       ")
														.append("  WHERE D.ORDER_ID = ?                                         ").append("    AND ORD.ORDER_ID = D.ORDER_ID ")
														.append("    AND N.ORDER_ID = D.ORDER_ID ").append("    AND N.OPER_KEY = D.OPER_KEY ").append("    AND N.STEP_KEY = -1 ")
														.append("    AND (D.STEP_KEY = -1 OR C.STEP_KEY IS NOT NULL)").append(" ORDER BY CASE WHEN ORD.DISPLAY_SEQUENCE = 'Execution Order' THEN")
														.append("  N.NODE_COLUMN ELSE 1 END,").append("  CASE WHEN ORD.DISPLAY_SEQUENCE = 'Execution Order' THEN").append("  N.NODE_ROW ELSE 1 END, ")
														.append("   SFMFG.SFDB_LPAD_VARCHAR(D.OPER_NO, 10, '0'),").append(
																" (CASE WHEN D.STEP_KEY = -1 AND (CASE WHEN D.STEP_NO IS NULL THEN (CASE WHEN C.TEXT_TYPE LIKE 'HEADER%' OR C.TEXT_TYPE IS NULL THEN 'HEADER' ELSE 'FOOTER' END) ELSE D.STEP_NO END)  != 'FOOTER' THEN 1 ELSE 2 END), ")
														.append(
																" (CASE WHEN SEQ_STEPS_FLAG = 'Y' AND (CASE WHEN D.STEP_NO IS NULL THEN (CASE WHEN C.TEXT_TYPE LIKE 'HEADER%' THEN 'HEADER' ELSE 'FOOTER' END) ELSE D.STEP_NO END)  != 'FOOTER' THEN EXE_ORDER ELSE 9999999999 END), ")
														.append(" (CASE (CASE WHEN D.STEP_NO IS NULL THEN (CASE WHEN C.TEXT_TYPE LIKE 'HEADER%' THEN 'HEADER' ELSE 'FOOTER' END) ELSE D.STEP_NO END) WHEN 'HEADER' THEN ' ' WHEN 'FOOTER' THEN '1' ELSE ")
														.append(getSchemaPrefix() + "SFDB_LPAD_VARCHAR( ").append(getSchemaPrefix() + "SFDB_NVL_VARCHAR(D.STEP_NO,-99999999), 11, '0') END), ").append(" TEXT_TYPE_CTRL, ")
														.append(" (CASE WHEN OC.TEXT_TYPE LIKE '%DISP_%' THEN SFMFG.SFDB_LPAD_VARCHAR(C.TEXT_TYPE, 20, ' ') ELSE '1' END), ").append(" SEQ_NO ").toString();

		ParameterHolder parameters = new ParameterHolder();
		// The excluded TAG_TYPE is bound before the order id because its placeholder is in the
		// LEFT JOIN's ON clause, which precedes the WHERE clause in the text. Filtering in ON
		// keeps operations that have only excluded controls as rows with null control columns.
		parameters.addParameter("INSTANCEREFIDS");
		parameters.addParameter(orderId);
		// In the outer ORDER BY, the first header test also counts a null TEXT_TYPE as HEADER, so
		// an operation row with no control and no STEP_NO sorts before the footer rows of its
		// operation. The footer key in these sorts is '1'. That key comes after the blank used for
		// headers and after any step number padded with leading zeros, such as '00000000012'.
		return queryForList(selectSql.toString(), parameters);
	}

	@Override
	public List<Map<String, Object>> selectPartDataCollectionDetail(String orderId, Number operKey, Number stepKey, String partDatColId) {
		
		// Lists, per serial, the part data collected for one part data collection of an operation
		// or step. The planned part row is inner-joined to its per-serial rows and to their serial
		// and lot, so a part without serial rows returns nothing. The as-worked BOM is
		// outer-joined on order, operation, step, collection, parent serial, parent lot and
		// planned item, so serials with nothing recorded keep null component columns. INST_PART_NO
		// and INST_PART_CHG take the assigned item's part when one is found and fall back to the
		// planned part. Rows sort by BOM time stamp.
		String selectSql = " SELECT OI.PART_LINE_NO, SER.SERIAL_NO, LOT.LOT_NO, " + 
	    "                      OI.PART_ACTION, " + 
	    "                       " + 
	    "                       OI.SERIAL_FLAG, " + 
	    "                       OI.LOT_FLAG, " + 
	    "                       OI.SERIAL_FLAG, " + 
	    "                       COALESCE(ITEM.PART_NO, OI.PART_NO)  AS INST_PART_NO,		" + 
	    "                       COALESCE(ITEM.PART_CHG, OI.PART_CHG) AS INST_PART_CHG,		" +
	    "                       OI.SPOOL_FLAG, " + 
	    "                       OI.EXP_FLAG, " + 
	    "                       OI.OPER_NO, " + 
	    "                       WB.SERIAL_NO AS COMP_SERIAL_NO, " + 
	    "                       WB.LOT_NO AS COMP_LOT_NO, " + 
	    "                       WB.EXP_DATE, " + 
	    "                       WB.SPOOL_NO, " + 
	    "                       WB.COMMENTS, " + 
	    "                       WB.REMOVE_FROM_PART, " + 
	    "                       WB.REMOVE_FROM_SERIAL_NO, " + 
	    "                       WB.REMOVE_FROM_LOT_NO, " + 
	    "                       WB.AS_WORKED_BOM_ID, " + 
	    "                       SOI.PLND_ITEM_ID, " + 
	    "                       SOI.REF_DES, " + 
	    "                       SOI.ITEM_DAT_COL_STATUS, " + 
	    "                       CASE " + 
	    "                         WHEN SOI.ITEM_DAT_COL_STATUS = 'SKIP' THEN " + 
	    "                          'Y' " + 
	    "                         ELSE " + 
	    "                          'N' " + 
	    "                       END AS SKIPPED, " + 
	    "                       WB.PART_QTY, " + 
	    "                       WB.UID_LABEL,   " + 
	    "                       SOI.UPDT_USERID, " + 
	    "                       SOI.TIME_STAMP  " + 
	    "                FROM   SFWID_OPER_ITEMS OI " + 
	    "                INNER JOIN SFWID_SERIAL_OPER_ITEMS SOI	" + 
	    "				    ON (   OI.ORDER_ID = SOI.ORDER_ID AND	" + 
	    "  				    		OI.OPER_KEY = SOI.OPER_KEY AND 	" + 
	    "   				    		OI.STEP_KEY = SOI.STEP_KEY AND	" + 
	    "  			                OI.PART_DAT_COL_ID = SOI.PART_DAT_COL_ID )	" + 
	    "			    INNER JOIN SFWID_SERIAL_DESC SER	" + 
	    "				    		ON (	SOI.ORDER_ID = SER.ORDER_ID AND	" + 
	    "   				    		SOI.LOT_ID = SER.LOT_ID AND	" + 
	    "					    		SOI.SERIAL_ID = SER.SERIAL_ID)	" + 
	    "			    INNER JOIN SFWID_LOT_DESC LOT	" + 
	    "					    		ON (	LOT.ORDER_ID = SER.ORDER_ID AND	" + 
	    "   				    		LOT.LOT_ID = SER.LOT_ID )	" + 
	    "                LEFT   OUTER JOIN SFWID_AS_WORKED_BOM WB " + 
	    "                ON (   WB.ORDER_ID = SOI.ORDER_ID AND WB.OPER_KEY = SOI.OPER_KEY AND          " + 
	    "                       WB.STEP_KEY = SOI.STEP_KEY AND                                         " + 
	    "                       WB.PART_DAT_COL_ID = SOI.PART_DAT_COL_ID AND                           " + 
	    "                       WB.PARENT_SERIAL_ID = SOI.SERIAL_ID AND                                " + 
	    "                       WB.PARENT_LOT_ID = SOI.LOT_ID AND                                      " + 
	    "                       WB.PLND_ITEM_ID = SOI.PLND_ITEM_ID)                             " + 
	    "                LEFT   OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL ITEM                       " + 
	    "                ON (WB.ASGND_ITEM_ID = ITEM.ITEM_ID)	    " + 
	    "                WHERE  OI.ORDER_ID = ? " + 
	    "                AND    OI.OPER_KEY = ? " + 
	    "                AND    OI.STEP_KEY = ? " + 
	    "                AND    OI.PART_DAT_COL_ID = ?  " + 
	    "    		 ORDER BY WB.TIME_STAMP 								" ;

		

		ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(partDatColId);
        return queryForList(selectSql.toString(), parameters);
	}

	@Override
	public List<Map<String, Object>> selectOperationPartInformation(String orderId, Number operKey, Number stepKey, String refId) {
		
		// Lists the planned parts of one embedded part control, in display line order. The parts
		// are reached through SFWID_ORDER_EMBEDDED_CONTROLS on order, operation, step and ref id.
		// CONTROL_AVAILABLE_QTY is ORDER_QTY minus ORDER_SCRAP_QTY, so 10 ordered with 2 scrapped
		// gives 8, and a null in either column gives null. RETURN_TO_INVENTORY_FLAG is 'N' when
		// there is no remove action. Otherwise it is the disposition type's flag with null read as
		// 'N', and null when no disposition type matches. That subquery must find at most one
		// definition per remove action.
		String select = " SELECT OI.PLND_ITEM_ID AS ASGND_ITEM_ID," + 
	    "                         OI.PART_DAT_COL_ID," + 
	    "                         OI.SERIAL_FLAG AS COMP_SERIAL_FLAG," + 
	    "                         OI.LOT_FLAG AS COMP_LOT_FLAG," + 
	    "                         OI.SPOOL_FLAG," + 
	    "                         OI.EXP_FLAG," + 
	    "                         OI.PART_NO AS ALT_COMP_PART_NO," + 
	    "                         OI.PART_CHG AS ALT_COMP_PART_CHG," + 
	    "                         OI.PLND_ITEM_QTY," + 
	    "                         OI.OPTIONAL_FLAG," + 
	    "                         OI.PART_ACTION," + 
	    "                         OI.PART_NO AS COMP_PART_NO," + 
	    "                         OI.PART_CHG AS COMP_PART_CHG," + 
	    "                         OI.PART_TITLE," + 
	    "                         OI.REF_DES AS COMP_REF_DES," + 
	    "                         OI.UOM," + 
	    "                         OI.BOM_LINE_NO," + 
	    "                         OD.SERIAL_FLAG," + 
	    "                         OD.LOT_FLAG," + 
	    "                         (OD.ORDER_QTY - OD.ORDER_SCRAP_QTY) AS CONTROL_AVAILABLE_QTY," + 
	    "                         'N' AS BUTTON_FLAG," + 
	    "                         OI.STORE_LOC AS STAGING_LOCATION," + 
	    "                         CASE" + 
	    "                           WHEN OI.REMOVE_ACTION IS NULL THEN" + 
	    "                            'N'" + 
	    "                           ELSE" + 
	    "                            (SELECT COALESCE (RETURN_TO_INVENTORY_FLAG, 'N')" + 
	    "                              FROM   SFQA_COMP_DISP_TYPE_DEF C" + 
	    "                             WHERE  C.COMP_DISP_TYPE = OI.REMOVE_ACTION)" + 
	    "                       END AS RETURN_TO_INVENTORY_FLAG,		" + 
	    "			      OI.REPLACEMENT_PART_NO,               		" + 
	    "			      OI.REPLACEMENT_PART_CHG,               		" + 
	    "			      OI.UID_ITEM_FLAG,               			" + 
	    "			      OI.UID_ENTRY_NAME,          	    		" + 
	    "			      OI.OVER_CONSUMPTION_FLAG,               		" + 
	    "			      OI.ITEM_NOTES 							" + 
	    "			 " + 
	    "                FROM   SFWID_ORDER_DESC OD" + 
	    "                INNER  JOIN SFWID_OPER_ITEMS OI" + 
	    "                ON     OD.ORDER_ID = OI.ORDER_ID" + 
	    "                INNER  JOIN SFWID_ORDER_EMBEDDED_CONTROLS EC" + 
	    "                ON     OI.ORDER_ID = EC.ORDER_ID" + 
	    "                AND    OI.OPER_KEY = EC.OPER_KEY" + 
	    "                AND    OI.STEP_KEY = EC.STEP_KEY" + 
	    "                AND    OI.REF_ID = EC.REF_ID" + 
	    "                WHERE  EC.ORDER_ID = ?" + 
	    "                AND    EC.OPER_KEY = ?" + 
	    "                AND    EC.STEP_KEY = ?" + 
	    "                AND    EC.REF_ID = ?" + 
	    "                  ORDER  BY DISPLAY_LINE_NO" + 
	    "            ";
		

		// The four values fill the embedded control's conditions, so the parts are found through
		// the control row. OI.REF_ID must still equal EC.REF_ID through the join.
		ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(refId);

        return (List<Map<String, Object>>) queryForList(select.toString(), parameters);
	}

	@Override
	public List<Map<String, Object>> selectPredecessorNodes(String orderId, Number operationKey, Number stepKey, String nodeType) {
		// Returns the predecessor nodes of the node for one operation or step, keeping only
		// predecessors of the given node type, each with its operation key. The subquery finds the
		// successor node by order, operation and step. The outer query then follows
		// SFWID_ORDER_LINK from that node back to the nodes linked into it.
		StringBuffer selectSql = new StringBuffer();
		// The subquery after "=" must find at most one node for the order, operation and step, or
		// the database raises an error. When it finds none, the query returns no rows.
		selectSql.append("SELECT  ").append("    B.PRED_NODE_ID,  ").append("    A.OPER_KEY  ")
				.append("FROM  ").append("    SFWID_ORDER_NODE A,  ").append("    SFWID_ORDER_LINK B  ")
				.append("WHERE  ").append("    A.ORDER_ID = B.ORDER_ID AND  ")
				.append("    A.NODE_ID = B.PRED_NODE_ID AND  ").append("    A.ORDER_ID = ? AND  ").append("    A.NODE_TYPE = ? AND  ")
				.append("    B.SUCC_NODE_ID =  ").append("        (SELECT  ").append("            NODE_ID  ").append("        FROM  ")
				.append("            SFWID_ORDER_NODE C  ").append("        WHERE  ").append("            C.ORDER_ID = ? AND  ")
				.append("            C.OPER_KEY = ? AND  ").append("            C.STEP_KEY = ? )  ");
		ParameterHolder params = new ParameterHolder();
		// The order id is bound twice, once for the predecessor nodes and once for the subquery
		// that locates the successor node.
		params.addParameter(orderId);
		params.addParameter(nodeType);
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public List<Map<String, Object>> selectIllustrationsForOper(String orderId, Number operKey, Number stepKey, String refId) {
		// Operation-level counterpart of the order illustration lookup: the same join to
		// SFCORE_MM_OBJECT, narrowed by operation and step key as well as ref id. It does not
		// select FORMAT or OBJECT_TYPE, which the order and standard text versions return.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append(" SELECT O.OBJECT_DAT_COL_ID, O.OBJECT_ID, A.THUMBNAIL, A.OBJECT_TAG, A.OBJECT_REV, A.BINARY_DATA, A.OBJECT_REFERENCE,A.ACQUIRE_EXPRESS ")
				.append("   FROM SFWID_OPER_MM_OBJECTS O, SFCORE_MM_OBJECT A  ").append("  WHERE O.ORDER_ID = ? ")
				.append("AND O.OPER_KEY = ? ").append("AND O.STEP_KEY = ?  ").append("AND O.REF_ID = ? ")
				.append("AND A.OBJECT_ID = O.OBJECT_ID ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(refId);
		return queryForList(selectSql.toString(), parameters);
	}
	
	@Override
	public List<Map<String, Object>> selectOpersWithSameExecOrder(String orderId, Number operKey, Number executionOrder) {
		  // Returns the keys of the other operations of the order whose EXE_ORDER equals the given
		  // one. Comparisons with null are never true in SQL, so a null operKey or executionOrder
		  // matches no row at all.
		  String selectSql = "SELECT A.OPER_KEY "
		  		           + "   FROM SFWID_OPER_DESC A "
		  		           + "  WHERE A.ORDER_ID = ? "
		  		           + "    AND A.STEP_KEY = ? "
		  		           + "    AND A.OPER_KEY != ?"
		  		           + "    AND A.EXE_ORDER =  ?     ";
		  ParameterHolder parameters=new ParameterHolder();
		  parameters.addParameter(orderId);
		  // -1 selects operation-level rows only. Excluding the given operation key returns the
		  // other operations that share its execution order.
		  parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
		  parameters.addParameter(operKey);
		  parameters.addParameter(executionOrder);
		  return (List<Map<String, Object>>) queryForList(selectSql.toString(), parameters);
		 }

	@Override
	public List<Map<String, Object>> selectOperationToolInformation(String orderId, Number operKey, Number stepKey, String refId) {
		// Lists the tools planned at one ref id of an operation or step, in display line order. It
		// filters SFWID_OPER_TOOL by its own REF_ID, without the join through the embedded control
		// table that the part lookup uses.
		String select = " SELECT " + "         OT.SERIAL_FLAG AS TOOL_SERIAL_FLAG," + "         OT.EXP_FLAG,                                   " + "         OT.TOOL_ID,                                    "
				+ "         OT.TOOL_NO,                                    " + "         OT.TOOL_CHG,                                   " + "         OT.TOOL_TITLE,                                 "
				+ "         OT.OPTIONAL_FLAG,                              " + "         OT.TOOL_NOTES,                                 " + "         OT.QTY                                  "
				+ " FROM   SFWID_OPER_TOOL OT                      " + " WHERE  OT.ORDER_ID = ?                         " + " AND    OT.OPER_KEY = ?                         "
				+ " AND    OT.STEP_KEY = ?                         " + " AND    OT.REF_ID = ?                           "
				+ " ORDER BY DISPLAY_LINE_NO                      ";

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(refId);

		return (List<Map<String, Object>>) queryForList(select.toString(), parameters);
	}

	@Override
	public List<Map<String, Object>> selectToolDataCollectionDetail(String orderId, Number operKey, Number stepKey, String toolId, String toolIndex) {
		// Lists the tool data collected per serial for one planned tool, echoing the caller's
		// index on every row. The serial tool rows and the serial/lot view are outer-joined, but
		// the later inner join to SFWID_SERIAL_OPER_TOOL_DAT_COL compares against serial tool
		// columns. As a result, only tools with collected rows come back, one row per collection
		// record. END_ITEM_SERIAL_NO and END_ITEM_LOT_NO are null when the view has no match. Rows
		// sort by collection time stamp.
		String selectSql = " SELECT  ? AS TOOL_INDEX, " + 
				"                         TDC.TOOL_DAT_COL_ID, " + 
				"                         OT.SERIAL_FLAG AS TOOL_SERIAL_FLAG, " + 
				"                         V.SERIAL_NO AS END_ITEM_SERIAL_NO, " + 
				"                         V.LOT_NO AS END_ITEM_LOT_NO, " + 
				"                         TDC.QTY  AS TOOL_QTY, " + 
				"                         TDC.SERIAL_NO  AS TOOL_SERIAL_NO, " + 
				"                         TDC.EXP_DATE   AS TOOL_EXP_DATE, " + 
				"                         TDC.ASGND_TOOL_NO, " + 
				"                         TDC.ASGND_TOOL_CHG, " + 
				"                         TDC.COMMENTS, " + 
				"                         TDC.UPDT_USERID AS UPDT_USERID," + 
				"                         TDC.TIME_STAMP AS TIME_STAMP                          " + 
				"                 FROM SFWID_OPER_TOOL OT                                                     " + 
				"                 LEFT OUTER JOIN SFWID_SERIAL_OPER_TOOL SOT                                     " + 
				"                   ON (OT.ORDER_ID = SOT.ORDER_ID AND OT.OPER_KEY = SOT.OPER_KEY                   " + 
				"                   AND OT.STEP_KEY = SOT.STEP_KEY AND OT.TOOL_ID = SOT.ASGND_TOOL_ID)       " + 
				"                   LEFT OUTER JOIN SFWID_SERIAL_LOT_V V ON (SOT.SERIAL_ID = V.SERIAL_ID AND SOT.LOT_ID = V.LOT_ID AND SOT.ORDER_ID = V.ORDER_ID)      " + 
				"                   INNER JOIN SFWID_SERIAL_OPER_TOOL_DAT_COL TDC                                  " + 
				"                   ON (TDC.ORDER_ID = SOT.ORDER_ID AND TDC.OPER_KEY = SOT.OPER_KEY AND            " + 
				"                   TDC.STEP_KEY = SOT.STEP_KEY AND TDC.SERIAL_ID = SOT.SERIAL_ID AND           " + 
				"                   TDC.LOT_ID = SOT.LOT_ID AND TDC.ASGND_TOOL_ID = SOT.ASGND_TOOL_ID)    " + 
				"             WHERE OT.ORDER_ID = ?                                                         " + 
				"            AND OT.OPER_KEY = ?                                                         " + 
				"           AND OT.STEP_KEY = ?                                                         " + 
				"           AND OT.TOOL_ID = ?                                                        " + 
				"     ORDER BY TDC.TIME_STAMP                                                   " ;
		ParameterHolder parameters = new ParameterHolder();
		// The tool index is bound before the order id because its placeholder is in the select
		// list, and it is returned unchanged as TOOL_INDEX.
		parameters.addParameter(toolIndex);
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(toolId);
		return (List<Map<String, Object>>) queryForList(selectSql.toString(), parameters);
	}

	@Override
	public List<Map<String, Object>> selectDataCollectionAuthoringInformation(String orderId, Number operKey, Number stepKey, String refId) {

		// Lists the data collections defined at one ref id of an operation or step, in display
		// line order, with their standard type, the unit's FORMAT and the valid result type. The
		// type definition and the unit are inner-joined, so a collection whose DAT_COL_UOM is null
		// or has no SFFND_UOM_DEF row is not returned. The result type is outer-joined and may be
		// null.
		StringBuilder select = new StringBuilder().append(" SELECT A.DAT_COL_ID,                      ").append("         A.STD_DATCOL_ID,                  ")
				.append("         A.OPER_NO,                        ").append("         D.DAT_COL_TYPE,                   ").append("         A.DAT_COL_TITLE,                  ")
				.append("         A.LOWER_LIMIT,                    ").append("         A.TARGET_VALUE,                   ").append("         A.UPPER_LIMIT,                    ")
				.append("         A.DAT_COL_UOM,                    ").append("         A.VARIABLE_NAME,                  ").append("         U.FORMAT,                         ")
				.append("         A.OPTIONAL_FLAG,                  ").append("         A.DAT_COL_CERT,                   ").append("         A.RESULT_ID,                      ")
				.append("         D.SELECTABLE_DC_FLAG,             ").append("         B.VALID_RESULT_TYPE,             ").append("         A.AUDIT_FLAG,                     ")
				.append("         A.CALC_DC_FLAG                    ").append("  FROM   SFWID_OPER_DAT_COL A             ").append("         LEFT OUTER JOIN SFSQA_VALID_RESULT_TYPE_DEF B ON A.RESULT_ID = B.RESULT_ID,   ")
				.append("         SFFND_STD_DATCOL_TYPE_DEF D,      ").append("         SFFND_UOM_DEF U                  ").append("  WHERE                                    ")
				.append("         A.STD_DATCOL_ID = D.STD_DATCOL_ID ").append("  AND    A.DAT_COL_UOM = U.UOM             ").append("  AND    A.ORDER_ID = ?                    ")
				.append("  AND    A.OPER_KEY = ?                    ").append("  AND    A.STEP_KEY = ?                    ").append("  AND    A.REF_ID = ?                      ")
				.append("  ORDER BY    A.DISPLAY_LINE_NO            ");
		// Bound in order: order id, operation key, step key, ref id.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(refId);
		return (List<Map<String, Object>>) queryForList(select.toString(), params);
	}

	@Override
	public List<Map<String, Object>> selectDataCollectionDetail(String orderId, Number operKey, Number stepKey, String datColId, String dcIndex) {

		// Returns one row per collected serial value of one data collection, and the unit's FORMAT
		// decides where the value lands. 'Accept/Reject' puts it in ACCEPT_REJECT. 'File' puts the
		// linked object's OBJECT_REFERENCE in FILE1, or 'N/A' itself when that was entered. Any
		// other format leaves it in DCVALUE. For example, a 'File' row whose DCVALUE is an object
		// id returns that object's reference and binary data, with DCVALUE null. MM is
		// outer-joined on DCVALUE, so values naming no object keep null object columns.
		StringBuilder select = new StringBuilder().append(" SELECT       ? AS DC_INDEX,                                                      ")
				.append("        V.SERIAL_NO,                                                                                        ")
				.append("        V.LOT_NO,                                                                                           ")
				.append("        CASE WHEN U.FORMAT='File' AND B.DCVALUE='N/A' THEN B.DCVALUE ELSE MM.OBJECT_REFERENCE END AS FILE1, ")
				.append("        CASE WHEN U.FORMAT='Accept/Reject' THEN B.DCVALUE ELSE NULL END AS ACCEPT_REJECT,                   ")
				.append("        CASE WHEN U.FORMAT = 'File' OR U.FORMAT = 'Accept/Reject' THEN NULL ELSE B.DCVALUE END AS DCVALUE,  ")
				.append("        MM.OBJECT_ID,                                                                                       ")
				.append("        MM.BINARY_DATA,                                                                                     ")
				.append("        U.FORMAT,                                                                                     ").append("        B.COMMENTS,                                                                                         ")
				.append("        COALESCE(B.DAT_COL_STATUS, 'PENDING') AS DAT_COL_STATUS,                                            ")
				.append("        B.OPER_ITERATION,                                                                                   ")
				.append("        B.OVER_INSPECTION,                                                                                  ").append("        CASE B.LAST_ACTION WHEN ? THEN NULL ELSE B.UPDT_USERID END AS UPDT_USERID,                                                                                      ")
				.append("        CASE B.LAST_ACTION WHEN ? THEN NULL ELSE B.TIME_STAMP END AS TIME_STAMP                                                                                        ")
				.append(" FROM   SFWID_OPER_DAT_COL A, SFWID_SERIAL_OPER_DAT_COL B                                                   ")
				.append("        LEFT OUTER JOIN SFCORE_MM_OBJECT MM ON B.DCVALUE = MM.OBJECT_ID,                                    ").append("        SFWID_SERIAL_LOT_V V,                                                                               ")
				.append("        SFFND_UOM_DEF U                                                                                     ").append(" WHERE                                                                                                      ")
				.append("        A.ORDER_ID = B.ORDER_ID                                                                             ").append("        AND A.OPER_KEY = B.OPER_KEY                                                                         ")
				.append("        AND A.STEP_KEY = B.STEP_KEY                                                                         ").append("        AND A.DAT_COL_ID = B.DAT_COL_ID                                                                     ")
				.append("        AND B.ORDER_ID = V.ORDER_ID                                                                         ").append("        AND B.SERIAL_ID = V.SERIAL_ID                                                                       ")
				.append("        AND B.LOT_ID = V.LOT_ID                                                                             ").append("        AND A.DAT_COL_UOM = U.UOM                                                                           ")
				.append("        AND B.ORDER_ID = ?                                                                                  ").append("        AND B.OPER_KEY = ?                                                                                  ")
				.append("        AND B.STEP_KEY = ?                                                                                  ").append("        AND B.DAT_COL_ID = ?                                                                                ")
				.append("        AND B.DCVALUE IS NOT NULL                                                                           ").append("        AND B.DAT_COL_STATUS <> ?                                                                           ")

				.append(" ORDER BY B.TIME_STAMP                                                                                      ");

		ParameterHolder parameters = new ParameterHolder();
		// The caller's index is bound first and echoed back as DC_INDEX on every row, letting the
		// caller match results to its request.
		parameters.addParameter(dcIndex);
        // Both INSERTED values fill the two CASE B.LAST_ACTION placeholders in the select list, so
        // rows only inserted and never acted on show no user or time stamp.
        parameters.addParameter("INSERTED");
        parameters.addParameter("INSERTED");
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(datColId);
		// Bound last for the final WHERE placeholder. Skipped data collections are left out, as
		// are rows without a value (DCVALUE IS NOT NULL).
		parameters.addParameter("SKIP");

		return (List<Map<String, Object>>) queryForList(select.toString(), parameters);
	}

	@Override
	public List<Map<String, Object>> selectOperationInformation(String orderId, Number stepKey) {
		// Lists the order's operations at the given step key, with number, key, inclusion flag,
		// execution order, status and title. The sort matches the first keys of
		// selectOperationSteps. Node column and row apply when the order's DISPLAY_SEQUENCE is
		// 'Execution Order'; otherwise both keys are 1. Then comes the operation number
		// left-padded to 10 with zeros.
		StringBuffer selectSql = new StringBuffer();
		// The outer join keeps operations with no flowchart node. Their NODE_COLUMN is null, which
		// affects only the 'Execution Order' sort.
		selectSql.append("SELECT ").append("   A.OPER_NO, ").append("   A.OPER_KEY, ").append("   N.NODE_COLUMN, ").append("   A.INCLUDED, ")
				.append("   A.EXE_ORDER, ").append("   A.OPER_STATUS, ").append("   A.TITLE ").append(" FROM ").append("   SFWID_ORDER_DESC ORD, SFWID_OPER_DESC A ")
				.append(" LEFT OUTER JOIN SFWID_ORDER_NODE N ON ").append("   A.ORDER_ID = N.ORDER_ID AND ").append("   A.OPER_KEY = N.OPER_KEY AND ")
				.append("   N.STEP_KEY = -1 ").append(" WHERE ").append("   A.ORDER_ID = ORD.ORDER_ID AND ").append("   A.ORDER_ID = ? AND ").append("   A.STEP_KEY = ? ")
				.append(" ORDER BY CASE").append("            WHEN ORD.DISPLAY_SEQUENCE = 'Execution Order' THEN").append("             N.NODE_COLUMN").append("            ELSE")
				.append("             1").append("          END,").append("          CASE").append("            WHEN ORD.DISPLAY_SEQUENCE = 'Execution Order' THEN")
				.append("             N.NODE_ROW").append("            ELSE").append("             1").append("          END,")
				.append("          SFMFG.SFDB_LPAD_VARCHAR(A.OPER_NO, 10, '0')");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(stepKey);
		return queryForList(selectSql.toString(), parameters);
	}

	@Override
	public List<Map<String, Object>> selectOperationSerialInformation(String orderId, Number operKey) {
		// Lists, for one operation, each serial's status, execution count, actual dates, hold
		// status and group job number, together with its serial and lot numbers. The group job is
		// outer-joined on order, operation, step, serial and lot, so GROUP_JOB_NO is null for
		// serials outside any group job. A serial in several group jobs appears once per job. No
		// sort order is given.
		StringBuilder selectSql = new StringBuilder().append(" SELECT B.SERIAL_NO,                   ").append("        C.LOT_NO,                      ")
				.append("        A.SERIAL_OPER_STATUS,          ").append("        A.OPER_EXE_COUNT,              ").append("        A.ACTUAL_START_DATE,           ")
				.append("        A.ACTUAL_END_DATE,             ").append("        A.SERIAL_OPER_HOLD_STATUS,     ").append("        D.GROUP_JOB_NO                 ")
				.append("   FROM SFWID_SERIAL_OPER A            ").append("   LEFT JOIN SFWID_GROUP_JOB_SERIAL D  ").append("   ON A.ORDER_ID=D.ORDER_ID            ")
				.append("   AND A.OPER_KEY = D.OPER_KEY         ").append("   AND A.STEP_KEY = D.STEP_KEY         ").append("   AND A.SERIAL_ID = D.SERIAL_ID       ")
				.append("   AND A.LOT_ID = D.LOT_ID,            ").append("        SFWID_SERIAL_DESC B,           ").append("        SFWID_LOT_DESC C               ")
				.append("  WHERE A.ORDER_ID = ?                 ").append("    AND A.OPER_KEY=  ?                 ").append("    AND A.STEP_KEY=  ?                 ")
				.append("    AND A.ORDER_ID = B.ORDER_ID        ").append("    AND A.LOT_ID = B.LOT_ID            ").append("    AND A.SERIAL_ID = B.SERIAL_ID      ")
				.append("    AND A.ORDER_ID = C.ORDER_ID        ").append("    AND A.LOT_ID = C.LOT_ID            ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		// The step key is bound as the string "-1", so only operation-level serial rows are
		// returned and no step rows.
		parameters.addParameter("-1");
		return queryForList(selectSql.toString(), parameters);
	}
	
	 /**
	  * Lists the buyoffs of one embedded buyoff control with their per-serial results and lot and
	  * serial numbers. The control row in SFWID_ORDER_EMBEDDED_CONTROLS selects the planned
	  * buyoffs by ref id. The serial buyoff rows are outer-joined on order, operation, step and
	  * buyoff id. SKIPPED is 'Y' only for status SKIP, and a null status is returned as OPEN. Rows
	  * sort by DISPLAY_LINE_NO.
	  */
	 @Override
	 public List<Map<String, Object>> selectOperationBuyoffInformation(String orderId, Number operKey, Number stepKey, String refId) {
		  	// UPDT_USERID and TIME_STAMP are blanked when the serial buyoff was only inserted and
		  	// is still pending. They are also blanked when the buyoff is OPEN with no comment ('~'
		  	// stands in for null) and exactly one history row exists for it in this order.
		  	String selectSql = "SELECT                                B.BUYOFF_ID, 			" +
							 			"      B.OPER_NO,				" +
                                            "      SD.SERIAL_ID,				" +
                                            "      SD.LOT_ID,				" +
                                            "      LD.LOT_NO,  				" +
                                            "      SD.SERIAL_NO,                               B.BUYOFF_TYPE,                              B.BUYOFF_TITLE,                             B.STEP_KEY,                                 CASE A.BUYOFF_STATUS                          WHEN 'SKIP' THEN                             'Y'                                        ELSE                                         'N'                                        END AS SKIPPED,                           B.DISPLAY_LINE_NO,                          B.REF_ID,     B.BUYOFF_CERT,     B.OPTIONAL_FLAG,     CASE WHEN A.LAST_ACTION = ? AND A.BUYOFF_STATUS = ? THEN NULL   WHEN (SELECT COUNT(*) FROM SFWID_SERIAL_OPER_BUYOFF_HIST R   WHERE R.ORDER_ID = ?    AND R.BUYOFF_ID = A.BUYOFF_ID   AND A.BUYOFF_STATUS = ?    AND COALESCE(A.COMMENTS, '~') = '~') = 1 THEN NULL   ELSE  A.UPDT_USERID  END AS UPDT_USERID,     CASE WHEN A.LAST_ACTION = ? AND A.BUYOFF_STATUS = ? THEN NULL   WHEN (SELECT COUNT(*)    FROM SFWID_SERIAL_OPER_BUYOFF_HIST R   WHERE R.ORDER_ID = ?   AND R.BUYOFF_ID = A.BUYOFF_ID   AND A.BUYOFF_STATUS = ?   AND COALESCE(A.COMMENTS, '~') = '~') = 1 THEN   NULL ELSE A.TIME_STAMP END AS TIME_STAMP,     COALESCE(A.BUYOFF_STATUS, 'OPEN') AS BUYOFF_STATUS,     A.COMMENTS FROM     SFWID_OPER_BUYOFF B LEFT OUTER JOIN SFWID_SERIAL_OPER_BUYOFF A ON (     A.ORDER_ID = B.ORDER_ID AND     A.OPER_KEY = B.OPER_KEY AND     A.STEP_KEY = B.STEP_KEY AND     A.BUYOFF_ID = B.BUYOFF_ID ),     SFWID_LOT_DESC LD,			" +
							 "    SFWID_SERIAL_DESC SD,			" +
							 "    SFWID_ORDER_EMBEDDED_CONTROLS D WHERE     D.ORDER_ID = ? AND     D.OPER_KEY = ? AND     D.STEP_KEY = ? AND     D.REF_ID = ? AND     B.ORDER_ID = D.ORDER_ID AND     B.OPER_KEY = D.OPER_KEY AND     B.STEP_KEY = D.STEP_KEY AND     B.REF_ID = D.REF_ID AND     LD.ORDER_ID = SD.ORDER_ID AND     LD.LOT_ID = SD.LOT_ID AND     B.ORDER_ID = SD.ORDER_ID AND     A.SERIAL_ID = SD.SERIAL_ID AND     SD.SERIAL_ID  = CASE WHEN EXISTS ( SELECT 'X' FROM SFWID_SERIAL_OPER_BUYOFF T WHERE T.ORDER_ID = B.ORDER_ID AND T.OPER_KEY = B.OPER_KEY AND T.STEP_KEY = B.STEP_KEY )     THEN A.SERIAL_ID ELSE SD.SERIAL_ID END AND     LD.LOT_ID = SD.LOT_ID     ORDER BY DISPLAY_LINE_NO ";
		 	
                             ParameterHolder parameters = new ParameterHolder();
                             // Twelve values in placeholder order: INSERTED, PENDING, order id,
                             // OPEN for the user column, the same four for the time stamp column,
                             // then order id, operation key, step key and ref id for the WHERE
                             // clause.
                             parameters.addParameter("INSERTED");
                             parameters.addParameter("PENDING");
                             parameters.addParameter(orderId);
                             parameters.addParameter("OPEN");
                             parameters.addParameter("INSERTED");
                             parameters.addParameter("PENDING");
                             parameters.addParameter(orderId);
                             parameters.addParameter("OPEN");
                             // The WHERE clause takes the order id again, then the operation key,
                             // step key and ref id of the embedded control.
                             parameters.addParameter(orderId);
                             parameters.addParameter(operKey);
                             parameters.addParameter(stepKey);
                             parameters.addParameter(refId);
                             return (List<Map<String, Object>>) queryForList(selectSql.toString(), parameters);
		 }


	@Override
	public List selectAliasPart(String lotId) {
		// Only alias rows flagged as finished parts ('Y') are returned for the lot.
		StringBuilder selectSql = new StringBuilder().append("	SELECT 	").append("	UPGRADE_ITEM_ID, 	")
				.append("  LATEST_UPGRADE_ITEM_ID").append("	FROM 	").append("	SFWID_ITEM_ALIAS 	").append("	WHERE 	")
				.append("   ALIAS_LOT_ID = ?	").append("	AND IS_FINISHED_PART_FLAG = ? ");
		// ALIAS_LOT_ID is matched, so lotId is the lot id of the alias row. Each returned map
		// holds UPGRADE_ITEM_ID and LATEST_UPGRADE_ITEM_ID, and the raw List type leaves the
		// element type to the caller.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lotId);
		parameters.addParameter("Y");

		return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Returns the archive batch numbers recorded for the order id. An empty list means the order
	 * has no archive document row.
	 */
	public List<Map<String, String>> isOrderArchivedOrPurged(String orderId) {
		// ARCH_DOCUMENT_ID is matched against the order id, the same key getArchiveOrderInfo reads
		// through the entity model. An order with several document rows yields one batch number
		// per row, so the same batch number can repeat.
		StringBuilder selectSql = new StringBuilder().append(" SELECT ").append(" 		ARCH_BATCH_NO ").append(" FROM ").append(" 		SFFND_ARCHIVE_DOCUMENT ")
				.append(" WHERE ").append("		ARCH_DOCUMENT_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);

		return (List<Map<String, String>>) queryForList(selectSql.toString(), params);

	}
}
