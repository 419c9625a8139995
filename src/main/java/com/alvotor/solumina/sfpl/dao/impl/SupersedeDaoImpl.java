/*
 * Runs the SQL used when work orders are moved onto a newer plan revision, with every statement
 * built fresh in its method and run through the query, insert, update and delete helpers inherited
 * from JdbcDaoSupport. Read methods look up plan and order rows, and most boolean checks return
 * true when their row list is non-empty. Many of those checks share a CASE that maps an
 * alteration's ALTER_TYPE to a category and compares it with the caller's type. Copy methods
 * rebuild work-order hyper-text references and substitution variables from plan operation, step
 * and plan text, renaming block ids and URL prefixes on the way, and paired delete methods clear
 * the same tables. The class has no fields, and each ParameterHolder is filled in exactly the
 * order of the placeholders in its SQL.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.solumina.sfpl.dao.ISupersedeDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Extends JdbcDaoSupport for queryForList, queryForMap, queryForString, queryForInt, insert,
 * update, delete, getDualTable and getTimestampFunction, and implements ISupersedeDao. It holds no
 * state of its own, so the outcome of each method depends only on its arguments, the current user
 * name and the database.
 */
public class SupersedeDaoImpl extends JdbcDaoSupport implements ISupersedeDao {
	
	/**
	 * Reads REV_STATUS for exactly one plan revision from the SFPL_PLAN_V view, keyed by plan id
	 * plus version, revision and alterations. Only one column is selected, so the inherited
	 * queryForString can return the status text directly instead of a row map.
	 */
	public String selectRevisionStatus(String planId, Number planVersion, Number planRevision, Number planAlterations)
	{
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    REV_STATUS ")
		.append("FROM  ")
		.append("    SFPL_PLAN_V ")
		.append("WHERE ")
		.append("    PLAN_ID = ? AND  ")
		.append("    PLAN_VERSION = ? AND  ")
		.append("    PLAN_REVISION = ? AND  ")
		.append("    PLAN_ALTERATIONS = ?  ");

		// Values are added in the same order as the four WHERE placeholders. Version, revision and
		// alterations are all Numbers, so swapping two of them still compiles and runs but
		// compares each value against the wrong column.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);

		return queryForString(selectSql.toString(), parameters);
	}
	
	/**
	 * Resolves where an order link points. B is the link row chosen by LINK_ID, and A is the order
	 * node whose NODE_ID equals that link's SUCC_NODE_ID, so the result gives that node's
	 * NODE_TYPE alongside its id. The A.ORDER_ID = B.ORDER_ID join keeps both rows within the same
	 * order.
	 */
	@Override
	public Map selectOrderNodeAndLinkInformation(String orderId, String linkId)
    {

        // queryForMap expects exactly one successor node for the link.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    NODE_TYPE, ")
                .append("    SUCC_NODE_ID ")
                .append("FROM  ")
                .append("    SFWID_ORDER_NODE A , ")
                .append("    SFWID_ORDER_LINK B ")
                .append("WHERE ")
                .append("    A.ORDER_ID = ? AND  ")
                .append("    A.ORDER_ID = B.ORDER_ID AND  ")
                .append("    B.LINK_ID = ? AND  ")
                .append("    A.NODE_ID = B.SUCC_NODE_ID  ");

        // orderId is bound once, for A.ORDER_ID, and the equality join carries it over to the link
        // table. linkId follows as the second value, for B.LINK_ID.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(linkId);

        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * Ties an order node to its operation description through OPER_KEY, so the status tested
     * belongs to the operation behind the node and not to the node row. stepKey chooses the
     * description row within that operation, for example -1 for the operation header if the caller
     * passes it.
     */
    @Override
    public boolean selectOrderNodeAndOperationExists(String orderId, String nodeId, Number stepKey)
    {
    	boolean orderNodeAndOperationExists = false;
        // The select-list placeholder is only a row marker. The result is true when the node's
        // operation step exists and is no longer PENDING or IN QUEUE.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ? ")
                .append(getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("        SELECT ")
                .append("            ? ")
                .append("        FROM  ")
                .append("            SFWID_ORDER_NODE A, ")
                .append("            SFWID_OPER_DESC B ")
                .append("        WHERE ")
                .append("            A.ORDER_ID = ? AND  ")
                .append("            A.NODE_ID = ? AND  ")
                .append("            A.ORDER_ID = B.ORDER_ID AND  ")
                .append("            A.OPER_KEY = B.OPER_KEY AND  ")
                .append("            B.STEP_KEY = ? AND  ")
                .append("            B.OPER_STATUS NOT IN (?, ?) ) ");

        // Seven values bind in placeholder order: the outer marker, the inner marker, order id,
        // node id, step key, then the two statuses for NOT IN. The markers are never read, so any
        // bindable constant works in their place.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);
        parameters.addParameter(stepKey);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");

        // Only the emptiness of the list matters. The outer select yields a row only when the
        // EXISTS subquery finds a match, so any non-empty result means true.
        List orderNodeAndOperationList = queryForList(selectSql.toString(), parameters);
        if (orderNodeAndOperationList.size() > 0)
        	orderNodeAndOperationExists = true;
        return orderNodeAndOperationExists;
    }
	
	/**
	 * Accepts two block ids so that references are found whether a row still carries the old block
	 * id or the replacement one. Each returned row holds REF_ID, OPER_KEY, STEP_KEY and TEXT_TYPE,
	 * which, together with the order id, is the full key that deleteHTReferenceWidOperationText
	 * takes.
	 */
	@Override
	public List selectHTReferenceWidOperationTextDescription(String orderId, 
			String blockId, 
			String newBlockId, String objectType )
	{
		// Lists reference rows in either block id whose URL prefix is one of the bound pair and
		// which have no buyoff with the same REF_ID.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    REF_ID, ")
		.append("    OPER_KEY, ")
		.append("    STEP_KEY, ")
		.append("    TEXT_TYPE ")
		.append("FROM  ")
		.append("    SFFND_HTREF_WID_OPER_TEXT A ")
		.append("WHERE ")
		.append("    ORDER_ID = ? AND  ")
		.append("    BLOCK_ID IN ( ?, ? ) AND  ")
		.append("    OBJECT_TYPE = ? AND  ")
		.append("    URL_PREFIX IN (?, ?) AND ")
		.append("    NOT EXISTS ( ")
		.append("        SELECT  ")
		.append("            ?  ")
		.append("        FROM  ")
		.append("            SFWID_OPER_BUYOFF B  ")
		.append("        WHERE  ")
		.append("            B.ORDER_ID = A.ORDER_ID AND  ")
		.append("            B.OPER_KEY = A.OPER_KEY AND  ")
		.append("            B.STEP_KEY = A.STEP_KEY AND  ")
		.append("            B.REF_ID = A.REF_ID ) ");

		// Seven values in placeholder order: order id, the two block ids for the first IN list,
		// object type, the two URL prefixes for the second IN list, then the marker for the NOT
		// EXISTS select list.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(blockId);
		parameters.addParameter(newBlockId);
		parameters.addParameter(objectType);
		// The accepted URL prefixes are fixed literals rather than arguments, so every caller gets
		// the same pair. They are compared exactly against URL_PREFIX.
		parameters.addParameter("MFI_1002728");
		parameters.addParameter("MF1_1000039");
		parameters.addParameter("X");

		return queryForList(selectSql.toString(), parameters);
	}

    /**
     * The NOT IN subquery is not correlated on operation, step or text type, so a REF_ID found
     * anywhere in the target order's matching blocks removes the source row. OBJECT_ID is returned
     * in addition to the four key columns the other reference lookups give.
     */
    @Override
    public List selectHTReferenceWidOperationTextObjectDescription(String sourceOrderId, 
    		String blockId, 
    		String newBlockId,
    		String targetOrderId )
    {
        // Returns source-order text references whose REF_ID does not appear in the target order
        // under the same blocks and object types. If that subquery returns a null REF_ID, NOT IN
        // selects no rows at all.
        StringBuilder selectSql = new StringBuilder()
                .append("SELECT ")
                .append("    REF_ID, ")
                .append("    OPER_KEY, ")
                .append("    STEP_KEY, ")
                .append("    TEXT_TYPE, ")
                .append("    OBJECT_ID ")
                .append("FROM  ")
                .append("    SFFND_HTREF_WID_OPER_TEXT A ")
                .append("WHERE ")
                .append("    ORDER_ID = ? AND  ")
                .append("    BLOCK_ID IN ( ?, ? ) AND  ")
                .append("    OBJECT_TYPE IN( ? , ?) AND  ")
                .append("    REF_ID NOT IN ( ")
                .append("        SELECT  ")
                .append("            REF_ID  ")
                .append("        FROM  ")
                .append("            SFFND_HTREF_WID_OPER_TEXT B  ")
                .append("        WHERE  ")
                .append("            ORDER_ID = ? AND  ")
                .append("            BLOCK_ID IN ( ?, ? ) AND  ")
                .append("            OBJECT_TYPE IN( ? , ?)) ");

        // The same four filter values are bound twice, first for the outer select on the source
        // order and then for the subquery on the target order. Both sets must change together, or
        // the two sides would compare different blocks or object types.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(sourceOrderId);
        parameters.addParameter(blockId);
        parameters.addParameter(newBlockId);
        parameters.addParameter("STDTEXT");
        parameters.addParameter("TEXTOBJECTS");
        parameters.addParameter(targetOrderId);
        parameters.addParameter(blockId);
        parameters.addParameter(newBlockId);
        parameters.addParameter("STDTEXT");
        parameters.addParameter("TEXTOBJECTS");

        return queryForList(selectSql.toString(), parameters);
    }
    
    /**
     * Tests for one exact reference row by order, operation, step, text type and REF_ID. COUNT(*)
     * always returns a single row, so queryForInt always has a number to read, and any value above
     * zero gives true.
     */
    @Override
    public boolean isTextObjectExistsInHTREFOperText(String sourceOrderId, 
    		Number operKey, 
    		Number stepKey,
    		String textType,
    		String refId )
    {
        StringBuilder selectSql = new StringBuilder()
                .append("SELECT ")
                .append("    count(*) ")
                .append("FROM  ")
                .append("    SFFND_HTREF_WID_OPER_TEXT A ")
                .append("WHERE ")
                .append("    ORDER_ID = ? AND  ")
                .append("    OPER_KEY = ? AND  ")
                .append("    STEP_KEY = ? AND  ")
                .append("    TEXT_TYPE = ? AND  ")
                .append("    REF_ID = ? AND  ")
                .append("    URL_PREFIX = ? ");

        // Six values in WHERE order, with "Embed" bound last for URL_PREFIX. A reference with the
        // same key but another prefix therefore gives false.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(sourceOrderId);
        parameters.addParameter(operKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(textType);
        parameters.addParameter(refId);
        parameters.addParameter("Embed");

        // Counts only references with URL_PREFIX "Embed".
        return queryForInt(selectSql.toString(), parameters)>0;
    }

	/**
	 * Looks up a live supersede or alteration hold on the order for one HOLD_REF2 value. Only
	 * HOLD_ID is selected, so a non-empty result map carries that single column.
	 */
	@Override
	public Map selectHolds(String orderId, String holdRef2) {

		Map retVal = new HashMap();

		StringBuffer select = new StringBuffer();

		// Returns the first OPEN or IN WORK supersede or alteration hold, or an empty map when
		// there is none. HOLD_REF2 selects the scope.
		select.append(" SELECT HOLD_ID              ")
			  .append("   FROM SFWID_HOLDS          ")
			  .append("   WHERE ORDER_ID    = ?     ")
			  .append("     AND HOLD_TYPE IN (? ,?) ")
			  .append("     AND HOLD_REF2   = ?     ")
			  .append("     AND HOLD_STATUS IN (?, ?)    ");

		// Six values in placeholder order: order id, the two hold types for the first IN list,
		// holdRef2, then the two statuses. The type literals are compared exactly, so a stored
		// HOLD_TYPE must read "SUPERCEDE HOLD" with that spelling.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter("SUPERCEDE HOLD");
		params.addParameter("ALTERATION");
		params.addParameter(holdRef2);
		params.addParameter("OPEN");
		params.addParameter("IN WORK");

		List list = queryForList(select.toString(), params);
		// With several matching holds, the first in database order is taken, because no ORDER BY
		// is applied.
		if (list.size() > 0) {
			retVal = (Map) list.get(0);
		}

		return retVal;
	}

	/**
	 * True when SFWID_OPER_DESC holds a row for the exact order, operation and step key. The
	 * selected "X" is only a row marker, so a matching description counts whatever its status.
	 */
	@Override
	public boolean selectExistOrder(String orderId, Number operKey, Number stepKey) {

		StringBuffer select = new StringBuffer();

		select.append(" SELECT ?             ")
			  .append(" FROM SFWID_OPER_DESC ")
			  .append(" WHERE   ORDER_ID = ? ")
			  .append("     AND OPER_KEY = ? ")
			  .append("     AND STEP_KEY = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(stepKey);

		// Several matching rows still give true. Only an empty list gives false.
		List list = queryForList(select.toString(), params);
		return list.size() > 0;
	}

	/**
	 * This method retrieves Entry of SFWID_OPER_DESC based on parameter ORDER_ID,OPER_KEY and STEP_KEY.
	 * @param orderId orderId.
	 * @param operKey operKey.
	 * @param stepKey stepKey.
	 * @return the first matching record of SFWID_OPER_DESC, or an empty HashMap if none is found.
	 */
	@Override
	public Map selectFromOperationDesc(String orderId, Number operKey, Number stepKey) {
		Map retVal = new HashMap();

		StringBuffer select = new StringBuffer();
		
		select.append(" SELECT OPER_NO, STEP_NO ")
			  .append(" FROM SFWID_OPER_DESC    ")
			  .append(" WHERE  ORDER_ID = ?     ")
			  .append("    AND OPER_KEY = ?     ")
			  .append("    AND STEP_KEY = ?     ");

		// Values follow the WHERE order of order id, operation key and step key. Both keys are
		// Numbers, so swapping them compiles and quietly looks up another step.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(stepKey);

		List list = queryForList(select.toString(), params);
		// An empty map, not null, means no matching row.
		if (list.size() > 0)
			retVal = (Map) list.get(0);
		return retVal;
	}



	/**
	 * Maps a plan step onto the order by STEP_NO rather than by key. The subquery finds the
	 * STEP_NO that stepKey has in the plan at the given version and revision, and the outer query
	 * returns the order step with that number under operKey. STEP_KEY is selected, so the caller
	 * learns the order's own key for that step.
	 */
	@Override
	public Map selectFromOperationDescByPlan(Number stepKey, String orderId, Number operKey,
			String planId, Number planVersion, Number planRevision) {
		Map retVal = new HashMap();

		StringBuffer select = new StringBuffer();

		// STEP_NO is resolved from the plan step. A scalar subquery returning more than one row
		// fails at run time.
		select.append(" SELECT OPER_NO,  STEP_NO, STEP_KEY             ")
			  .append(" FROM SFWID_OPER_DESC                           ")
			  .append(" WHERE   ORDER_ID = ?                           ")
			  .append("    AND  OPER_KEY = ?                           ")
			  .append("    AND  STEP_NO  = (SELECT STEP_NO             ")
			  .append("                     FROM SFPL_STEP_REV           ")
			  .append("                     WHERE  PLAN_ID       = ?   ")
			  .append("                        AND PLAN_VERSION  = ?   ")
			  .append("                        AND PLAN_REVISION = ?   ")
			  .append("                        AND STEP_KEY      = ? ) ");
		
		// Binding follows the SQL, not the method signature. stepKey is the first argument but is
		// bound last, for the subquery's STEP_KEY, after order id, operation key and the three
		// plan values.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(stepKey);

		List list = queryForList(select.toString(), params);
		if (list.size() > 0)
			retVal = (Map) list.get(0);
		return retVal;
	}


	@Override
	public Number selectCountOperation(String orderId, Number operKey, Number stepKey) {

		StringBuffer select = new StringBuffer();

		// Counts other steps of the same operation, excluding the given step key.
		select.append(" SELECT COUNT(*)      ")
			  .append(" FROM SFWID_OPER_DESC ")
			  .append(" WHERE  ORDER_ID = ?  ")
			  .append("    AND OPER_KEY = ?  ")
			  .append("    AND STEP_KEY != ? ");

		// In SQL, STEP_KEY != ? is never true for a row whose STEP_KEY is NULL, so such rows are
		// not counted.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(stepKey);

		// The int from queryForInt is boxed into an Integer to fit the Number return type. Zero
		// means no step other than stepKey exists under the operation, for example when stepKey is
		// the operation's only row.
		return new Integer(queryForInt(select.toString(), params));
	}

	/**
	 * Reads OPER_NO of one plan operation at an exact version, revision and alteration level from
	 * SFPL_OPERATION_REV. The result is the first row as a map, or an empty HashMap when the
	 * operation does not exist at that level.
	 */
	@Override
	public Map selectOperNoFromOperView(String planId, Number planVersion,
			Number planRevision, Number planAlteration, Number operKey) {
		Map retVal = new HashMap();

		StringBuffer select = new StringBuffer();


		select.append(" SELECT OPER_NO              ")
			  .append(" FROM SFPL_OPERATION_REV            ")
			  .append(" WHERE  PLAN_ID          = ? ")
			  .append("    AND PLAN_VERSION     = ? ")
			  .append("    AND PLAN_REVISION    = ? ")
			  .append("    AND PLAN_ALTERATIONS = ? ")
			  .append("    AND OPER_KEY         = ? ");
		// Five values in WHERE order. planAlteration binds PLAN_ALTERATIONS, and operKey comes
		// last.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlteration);
		params.addParameter(operKey);

		List list = queryForList(select.toString(), params);
		if (list.size() > 0)
			retVal = (Map) list.get(0);
		return retVal;
	}

	/**
	 * True when at least one operation text row of the order carries altId, that is, when some
	 * operation text was recorded under that alteration.
	 */
	@Override
	public boolean selectIsTextChanged(String orderId, String altId) {

		StringBuffer select = new StringBuffer();

		select.append(" SELECT ?                            ").append(getDualTable())
			  .append(" WHERE EXISTS                        ")
			  .append("     (SELECT 1                       ")
			  .append("      FROM SFWID_OPER_TEXT           ")
			  .append("               WHERE  ORDER_ID = ?   ")
			  .append("                  AND ALT_ID   = ? ) ");
		// Three values: the outer marker, then order id and alteration id. The inner select lists
		// the literal 1, so it needs no parameter, unlike the doubled markers in other existence
		// checks.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(altId);

		List list = queryForList(select.toString(), params);
		return list.size() > 0;
	}

	/**
	 * Returns every operation text block recorded under the alteration, one map per row with
	 * OPER_KEY, STEP_KEY, TEXT and TEXT_TYPE. There is no ORDER BY, so row order is whatever the
	 * database produces, and an alteration with no text gives an empty list.
	 */
	@Override
	public List selectFromOperText(String orderId, String altId) {

		StringBuffer select = new StringBuffer();

		select.append(" SELECT OPER_KEY, STEP_KEY, TEXT, ")
			  .append("        TEXT_TYPE           ")
			  .append(" FROM SFWID_OPER_TEXT       ")
			  .append(" WHERE  ORDER_ID = ?        ")
			  .append("    AND ALT_ID   = ?        ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(altId);

		return queryForList(select.toString(), params);
	}

	/**
	 * Deletes only from the reference table SFFND_HTREF_WID_OPER_TEXT, so the SFWID_OPER_TEXT row
	 * of the block is left in place. The returned count comes from the inherited delete helper,
	 * and zero is an ordinary result for a block that had no references.
	 */
	@Override
	public int deleteFromOperText(String orderId, Number operKey, Number stepKey, String textType) {

		StringBuffer delete = new StringBuffer();

		// Removes the work-order references of one text block of one step.
		delete.append(" DELETE FROM SFFND_HTREF_WID_OPER_TEXT ")
			  .append(" WHERE    ORDER_ID  = ?                  ")
			  .append("    AND   OPER_KEY  = ?                  ")
			  .append("    AND   STEP_KEY  = ?                  ")
			  .append("    AND   TEXT_TYPE = ?                  ");

		// Four values in WHERE order. textType limits the delete to one block, so other blocks of
		// the same step keep their references.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(textType);

		return delete(delete.toString(), params);
	}

	/**
	 * Clears the substitution variables of one text block, keyed exactly like the four-argument
	 * deleteFromOperText, so the two together clear both references and variables of the same
	 * block. The lower-case "var" in the name separates it from the two-argument
	 * deleteFromOperTextSubVar.
	 */
	@Override
	public int deleteFromOperTextSubvar(String orderId, Number operKey, Number stepKey, String textType) {
		StringBuffer select = new StringBuffer();

		select.append(" DELETE FROM SFWID_OPER_TEXT_SUBVAR ")
			  .append(" WHERE    ORDER_ID = ?              ")
			  .append("    AND   OPER_KEY = ?              ")
			  .append("    AND   STEP_KEY = ?              ")
			  .append("    AND   TEXT_TYPE= ?              ");
		// Values bind in WHERE order: order id, operation key, step key, text type.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(textType);

		return delete(select.toString(), params);
	}

	/**
	 * Copies one text type's substitution variables from a plan operation revision into the order.
	 * The plan revision row B is chosen by plan id, version, revision and alterations. Its
	 * OPER_UPDT_NO then selects which update of the operation's variables is read, so variables
	 * from other updates of the same operation are not copied.
	 */
	@Override
	public void insertIntoOperTextSubvarFromOperation(String orderId,
			String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operKey, String textType) {

		StringBuffer insert = new StringBuffer();

		// Copies the substitution variables of the plan operation as a single row per variable,
		// with STEP_KEY -1 and OPER_KEY taken from the plan row.
		insert.append(" INSERT INTO SFWID_OPER_TEXT_SUBVAR             ")
			  .append("     (ORDER_ID,      OPER_KEY,     STEP_KEY,    ")
			  .append("      TEXT_TYPE,     TAG,          SVVALUE,     ")
			  .append("      REF_ID,        OBJECT_ID,    UPDT_USERID, ")
			  .append("      TIME_STAMP,    LAST_ACTION)               ")
			  .append(" SELECT ?,           A.OPER_KEY,   -1,          ")
			  .append("        TEXT_TYPE,   TAG,          SVVALUE,     ")
			  .append("        REF_ID,      OBJECT_ID,    ?,           ")
			  .append(getTimestampFunction() + ", ? ")
			  .append(" FROM SFPL_OPERATION_TEXT_SUBVAR  A,            ")
			  .append("      SFPL_OPERATION_REV          B             ")
			  .append(" WHERE A.PLAN_ID          = B.PLAN_ID           ")
			  .append("   AND A.OPER_KEY         = B.OPER_KEY          ")
			  .append("   AND A.OPER_UPDT_NO     = B.OPER_UPDT_NO      ")
			  .append("   AND B.PLAN_ID          = ?                   ")
			  .append("   AND B.PLAN_VERSION     = ?                   ")
			  .append("   AND B.PLAN_REVISION    = ?                   ")
			  .append("   AND B.PLAN_ALTERATIONS = ?                   ")
			  .append("   AND A.OPER_KEY         = ?                   ")
			  .append("   AND A.TEXT_TYPE        = ?                   ");
		// Binding order: order id and user name for the select list, then "INSERTED" for
		// LAST_ACTION. The timestamp text from getTimestampFunction sits between them but is
		// spliced into the SQL, so it takes no parameter. The six WHERE values follow.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operKey);
		params.addParameter(textType);

		insert(insert.toString(), params);
	}

	/**
	 * Step counterpart of the operation-level copy. Variables come from SFPL_STEP_TEXT_SUBVAR
	 * joined to SFPL_STEP_REV on step key and STEP_UPDT_NO, so only that step revision's variables
	 * are read. OPER_KEY and STEP_KEY are taken from the plan rows, which the filters fix to
	 * operKey and stepKey.
	 */
	@Override
	public void insertIntoOperTextSubvarFromStep(String orderId,
			String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operKey, Number stepKey,
			String textType) {

		StringBuffer insert = new StringBuffer();
		insert.append(" INSERT INTO SFWID_OPER_TEXT_SUBVAR               ")
			  .append("       (ORDER_ID,      OPER_KEY,     STEP_KEY,    ")
			  .append("        TEXT_TYPE,     TAG,          SVVALUE,     ")
			  .append("        REF_ID,        OBJECT_ID,    UPDT_USERID, ")
			  .append("        TIME_STAMP,    LAST_ACTION)               ")
			  .append(" SELECT ?,             A.OPER_KEY,   A.STEP_KEY,  ")
			  .append("        TEXT_TYPE,     TAG,          SVVALUE,     ")
			  .append("        REF_ID,        OBJECT_ID,    ?,           ")
			  .append(getTimestampFunction() + ", ? ")
			  .append(" FROM SFPL_STEP_TEXT_SUBVAR  A,                   ")
			  .append("      SFPL_STEP_REV          B                    ")
			  .append(" WHERE  A.PLAN_ID          = B.PLAN_ID            ")
			  .append("    AND A.OPER_KEY         = B.OPER_KEY           ")
			  .append("    AND A.STEP_KEY         = B.STEP_KEY           ")
			  .append("    AND A.STEP_UPDT_NO     = B.STEP_UPDT_NO       ")
			  .append("    AND B.PLAN_ID          = ?                    ")
			  .append("    AND B.PLAN_VERSION     = ?                    ")
			  .append("    AND B.PLAN_REVISION    = ?                    ")
			  .append("    AND B.PLAN_ALTERATIONS = ?                    ")
			  .append("    AND A.OPER_KEY         = ?                    ")
			  .append("    AND A.STEP_KEY         = ?                    ")
			  .append("    AND A.TEXT_TYPE        = ?                    ");
		// Ten values: order id, user name, "INSERTED", the four plan version parts, operation key,
		// step key, then text type.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(textType);

		insert(insert.toString(), params);
	}

    /**
     * Broader than the four-argument overload. With only order and operation bound, every text
     * type is deleted at every step, including the operation-level rows stored under STEP_KEY -1
     * by the copy methods.
     */
    @Override
    public int deleteFromOperText(String orderId, Number operKey) {

        StringBuffer delete = new StringBuffer();

        // Removes the references of every step of the operation.
        delete.append(" DELETE FROM SFFND_HTREF_WID_OPER_TEXT ")
              .append(" WHERE  ORDER_ID = ?                     ")
              .append("    AND OPER_KEY = ?                     ");
        // Two values, order id then operation key, for the two WHERE placeholders.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operKey);

        return delete(delete.toString(), params);
    }

    /**
     * Removes every substitution variable of the operation at any step and text type, matching the
     * scope of the two-argument deleteFromOperText. Returns the count reported by the delete
     * helper.
     */
    @Override
    public int deleteFromOperTextSubVar(String orderId, Number operKey) {
        StringBuffer delete = new StringBuffer();

        delete.append(" DELETE FROM SFWID_OPER_TEXT_SUBVAR ")
              .append(" WHERE ORDER_ID = ?                 ")
              .append(" AND   OPER_KEY = ?                 ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operKey);

        return delete(delete.toString(), params);
    }

    /**
     * widOperKey names the order operation that receives the rows and planOperKey the plan
     * operation they come from, so text can be copied between operations whose keys differ. Every
     * copied row gets altId as its ALT_ID, and OPER_UPDT_NO ties the text rows to the chosen
     * operation revision.
     */
    @Override
    public void insertIntoOperTextFromOperation(String orderId, Number widOperKey,
    		String altId, String planId,
        Number planVersion, Number planRevision, 
        Number planAlterations, Number planOperKey) {

        StringBuffer insert = new StringBuffer();
        // Copies the plan operation's hyper-text references onto the work-order operation with
        // STEP_KEY fixed at -1. Plan block ids are renamed to their order equivalents through the
        // bound pairs, and the listed URL prefixes are rewritten. Any other block id or prefix is
        // copied unchanged.
        insert.append(" INSERT INTO SFFND_HTREF_WID_OPER_TEXT                                    ")
              .append("     (REF_ID,       ORDER_ID,     OPER_KEY,     STEP_KEY,     TEXT_TYPE,  ")
              .append("      OBJECT_ID,    OBJECT_TYPE,  OBJECT_NAME,  UPDT_USERID,  TIME_STAMP, ")
              .append("      LAST_ACTION,  BLOCK_ID,     URL_PREFIX,   URL_PARAMS,   URL_SUFFIX, ")
              .append("      ALT_ID)                                                             ")
              .append(" SELECT                                                                   ")
              .append("      REF_ID,       ?,            ?,            -1,           TEXT_TYPE,  ")
              .append("      OBJECT_ID,    OBJECT_TYPE,  OBJECT_NAME,  ?,            ")
              .append(getTimestampFunction() + ", ")
              .append("      ?,                                                                  ")
              .append("      CASE WHEN BLOCK_ID = ? THEN ?                                       ")
              .append("           WHEN BLOCK_ID = ? THEN ?                                       ")
              .append("           ELSE BLOCK_ID                                                  ")
              .append("      END,                                                                ")
              .append("      CASE WHEN URL_PREFIX = 'MF1_1000529' THEN 'MFI_1002728'             ")
              .append("           WHEN URL_PREFIX = 'MF1_1000540' THEN 'MFI_1002729'             ")
              .append("           WHEN URL_PREFIX = 'MFI_7762'    THEN 'MFI_2010713'             ")
              .append("           ELSE URL_PREFIX                                                ")
              .append("      END,                                                                ")
              .append("      URL_PARAMS,  URL_SUFFIX,                                            ")
              .append("      ?                                                                   ")
              .append(" FROM SFFND_HTREF_OPER_TEXT A,                                            ")
              .append("      SFPL_OPERATION_REV    B                                             ")
              .append(" WHERE   B.PLAN_ID          = A.PLAN_ID                                   ")
              .append("    AND B.OPER_KEY          = A.OPER_KEY                                  ")
              .append("    AND B.OPER_UPDT_NO      = A.OPER_UPDT_NO                              ")
              .append("    AND B.PLAN_ID           = ?                                           ")
              .append("    AND B.PLAN_VERSION      = ?                                           ")
              .append("    AND B.PLAN_REVISION     = ?                                           ")
              .append("    AND B.PLAN_ALTERATIONS  = ?                                           ")
              .append("    AND A.OPER_KEY          = ?                                           ");

        // Binding order: order id and widOperKey for the select list, user name, then "INSERTED",
        // with no parameter for the spliced timestamp between them. The URL_PREFIX CASE uses
        // inline literals and binds nothing. For example, a plan row whose BLOCK_ID is
        // PlanOperQAText misses the first WHEN, matches the second and is stored as
        // OrderOperQAText.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(widOperKey);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");
        // These four values are the two WHEN pairs of the BLOCK_ID CASE, each a plan value
        // followed by its order value.
        params.addParameter("PlanOperText");
        params.addParameter("OrderOperText");
        params.addParameter("PlanOperQAText");
        params.addParameter("OrderOperQAText");
        // altId fills ALT_ID, the last select-list column, so it comes after the CASE values and
        // before the WHERE values.
        params.addParameter(altId);
        
        // Plan filters: the four version parts choose the operation revision row B, and
        // planOperKey the operation. B's OPER_UPDT_NO then selects the matching text rows.
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(planOperKey);
        
        insert(insert.toString(), params);
    }
    
    /**
     * Copies substitution variables of every text type of the plan operation, because there is no
     * TEXT_TYPE filter. They are placed at operation level, STEP_KEY -1, of the order operation
     * widOperKey.
     */
    @Override
    public void insertIntoOperTextSubvarFromOperation(String orderId, Number widOperKey, 
    String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey) {

        StringBuffer insert = new StringBuffer();
        // Unlike the overload at line 459, OPER_KEY is bound from widOperKey, so the order
        // operation key may differ from the plan operation key.
        insert.append(" INSERT INTO SFWID_OPER_TEXT_SUBVAR          ")
                .append("    (ORDER_ID,     OPER_KEY,    STEP_KEY,    ")
                .append("     TEXT_TYPE,    TAG,         SVVALUE,     ")
                .append("     REF_ID,       OBJECT_ID,   UPDT_USERID, ")
                .append("     TIME_STAMP,                             ")
                .append("     LAST_ACTION)                            ")
                .append("  SELECT                                     ")
                .append("     ?,            ?,           -1,          ")
                .append("     TEXT_TYPE,    TAG,         SVVALUE,     ")
                .append("     REF_ID,       OBJECT_ID,   ?,           ")
                .append(getTimestampFunction() + ", ")
                .append("     ?                                       ")
                .append("  FROM SFPL_OPERATION_TEXT_SUBVAR A,         ")
                .append("       SFPL_OPERATION_REV         B          ")
                .append("  WHERE A.PLAN_ID          = B.PLAN_ID       ")
                .append("    AND A.OPER_KEY         = B.OPER_KEY      ")
                .append("    AND A.OPER_UPDT_NO     = B.OPER_UPDT_NO  ")
                .append("    AND B.PLAN_ID          = ?               ")
                .append("    AND B.PLAN_VERSION     = ?               ")
                .append("    AND B.PLAN_REVISION    = ?               ")
                .append("    AND B.PLAN_ALTERATIONS = ?               ")
                .append("    AND A.OPER_KEY         = ?               ");

        // Nine values: order id, widOperKey, user name, "INSERTED", then plan id, version,
        // revision, alterations and the plan operation key.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(widOperKey);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");
        
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operKey);        

        insert(insert.toString(), params);
    }
    
    /**
     * Only OPER_KEY is filtered on the plan side, so step text for every step of that operation is
     * copied in one statement. Each row lands under the order operation widOperKey with its plan
     * STEP_KEY.
     */
    @Override
    public void insertIntoOperTextFromStep(String orderId, Number widOperKey,
        String altId,  String planId, Number planVersion, Number planRevision, 
        Number planAlterations, Number operKey) {

        StringBuffer insert = new StringBuffer();
        // Same copy, but from step-level text. Both step and operation block ids map onto order
        // operation block ids, so all four pairs are bound, and A.STEP_KEY is kept.
        insert.append(" INSERT INTO SFFND_HTREF_WID_OPER_TEXT                        ")
                .append("     (REF_ID,        ORDER_ID,       OPER_KEY,                ")
                .append("      STEP_KEY,      TEXT_TYPE,      OBJECT_ID,               ")
                .append("      OBJECT_TYPE,   OBJECT_NAME,    UPDT_USERID,             ")
                .append("      TIME_STAMP,                                             ")
                .append("      LAST_ACTION,   BLOCK_ID,       URL_PREFIX,              ")
                .append("      URL_PARAMS,    URL_SUFFIX,     ALT_ID)                  ")
                .append(" SELECT                                                       ")
                .append("      REF_ID,        ?,              ?,                       ")
                .append("      A.STEP_KEY,    TEXT_TYPE,      OBJECT_ID,               ")
                .append("      OBJECT_TYPE,   OBJECT_NAME,    ?,                       ")
                .append(getTimestampFunction() + ", ")
                .append("      ?,                                                      ")
                .append("      CASE WHEN BLOCK_ID = ? THEN ?                           ")
                .append("           WHEN BLOCK_ID = ? THEN ?                           ")
                .append("           WHEN BLOCK_ID = ? THEN ?                                       ")
                .append("           WHEN BLOCK_ID = ? THEN ?                                       ")
                .append("           ELSE BLOCK_ID                                      ")
                .append("      END,                                                    ")
                .append("      CASE WHEN URL_PREFIX = 'MFI_7772'    THEN 'MFI_2010713' ")
                .append("           ELSE URL_PREFIX                                    ")
                .append("      END,                                                    ")
                .append("      URL_PARAMS,    URL_SUFFIX,      ?                       ")
                .append(" FROM SFFND_HTREF_STEP_TEXT A,                                ")
                .append("      SFPL_STEP_REV         B                                 ")
                .append(" WHERE  B.PLAN_ID           = A.PLAN_ID                       ")
                .append("    AND B.OPER_KEY          = A.OPER_KEY                      ")
                .append("    AND B.STEP_KEY          = A.STEP_KEY                      ")
                .append("    AND B.STEP_UPDT_NO      = A.STEP_UPDT_NO                  ")
                .append("    AND B.PLAN_ID           = ?                               ")
                .append("    AND B.PLAN_VERSION      = ?                               ")
                .append("    AND B.PLAN_REVISION     = ?                               ")
                .append("    AND B.PLAN_ALTERATIONS  = ?                               ")
                .append("    AND A.OPER_KEY          = ?                               ");

        // Binding order: order id, widOperKey, user name, "INSERTED", the eight block-id values,
        // altId, then the five plan filters. The single URL_PREFIX rewrite is an inline literal
        // and binds nothing.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(widOperKey);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");
        // Eight values form four WHEN pairs, in the same order as the CASE.
        params.addParameter("PlanStepText");
        params.addParameter("OrderOperText");
        // For example, a step row whose BLOCK_ID is PlanStepQAText misses the first WHEN and is
        // stored as OrderOperQAText, the same block that an operation QA row maps to.
        params.addParameter("PlanStepQAText");
        params.addParameter("OrderOperQAText");
        // The operation pairs are also bound, so plan rows that already carry operation block ids
        // are renamed as well. A block id outside all four pairs is stored unchanged.
        params.addParameter("PlanOperText");
        params.addParameter("OrderOperText");
        params.addParameter("PlanOperQAText");
        params.addParameter("OrderOperQAText");
        params.addParameter(altId);
        
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operKey);
        
        insert(insert.toString(), params);
    }
    
    /**
     * No STEP_KEY or TEXT_TYPE filter applies, so every step variable of the plan operation
     * revision is copied in one statement.
     */
    @Override
    public void insertIntoOperTextSubvarFromStep(String orderId, Number widOperKey,
    String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey) {

        StringBuffer insert = new StringBuffer();

        // Step-level copy that keeps each plan STEP_KEY and sets OPER_KEY to widOperKey.
        insert.append(" INSERT INTO SFWID_OPER_TEXT_SUBVAR        ")
                .append("   (ORDER_ID,    OPER_KEY,   STEP_KEY,     ")
                .append("    TEXT_TYPE,   TAG,        SVVALUE,      ")
                .append("    REF_ID,      OBJECT_ID,  UPDT_USERID,  ")
                .append("    TIME_STAMP,                            ")
                .append("    LAST_ACTION)                           ")
                .append(" SELECT                                    ")
                .append("    ?,           ?,          A.STEP_KEY,   ")
                .append("    TEXT_TYPE,   TAG,        SVVALUE,      ")
                .append("    REF_ID,      OBJECT_ID,  ?,            ")
                .append(getTimestampFunction() + ", ")
                .append("    ?                                      ")
                .append(" FROM SFPL_STEP_TEXT_SUBVAR A,             ")
                .append("      SFPL_STEP_REV         B              ")
                .append(" WHERE A.PLAN_ID          = B.PLAN_ID      ")
                .append("   AND A.OPER_KEY         = B.OPER_KEY     ")
                .append("   AND A.STEP_KEY         = B.STEP_KEY     ")
                .append("   AND A.STEP_UPDT_NO     = B.STEP_UPDT_NO ")
                .append("   AND B.PLAN_ID          = ?              ")
                .append("   AND B.PLAN_VERSION     = ?              ")
                .append("   AND B.PLAN_REVISION    = ?              ")
                .append("   AND B.PLAN_ALTERATIONS = ?              ")
                .append("   AND A.OPER_KEY         = ?              ");
        
        // Nine values, in the same layout as the operation-level overload that takes widOperKey.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(widOperKey);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");

        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operKey);

        insert(insert.toString(), params);
    }
    
    /**
     * Clears every order-level reference row of the order in SFFND_HTREF_ORDER_TEXT, whatever its
     * block or text type, and returns the deleted count.
     */
    @Override
    public int deleteFromOrderText(String orderId) {
        StringBuffer delete = new StringBuffer();

        delete.append(" DELETE FROM SFFND_HTREF_ORDER_TEXT ")
              .append(" WHERE ORDER_ID = ?                 ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);

        return delete(delete.toString(), params);
    }
    
    /**
     * Clears all order-level substitution variables of the order.
     * insertIntoOrderTextSubvarFromPlan writes the same table without deleting anything first.
     */
    @Override
    public int deleteFromOrderTextSubVar(String orderId) {
        StringBuffer delete = new StringBuffer();

        delete.append(" DELETE FROM SFWID_ORDER_TEXT_SUBVAR ")
              .append(" WHERE ORDER_ID = ?                  ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        
        return delete(delete.toString(), params);
    }
    
    /**
     * Copies the plan-level substitution variables of one plan revision into the order.
     * SFPL_PLAN_REV chooses the revision, its PLAN_UPDT_NO selects the variable rows, and the
     * order rows carry no operation or step key.
     */
    @Override
    public void insertIntoOrderTextSubvarFromPlan(String orderId, String planId, Number planVersion,
                                                  Number planRevision, Number planAlterations) {

        StringBuffer insert = new StringBuffer();

        insert.append(" INSERT INTO SFWID_ORDER_TEXT_SUBVAR           ")
              .append("  (ORDER_ID,       TEXT_TYPE,       TAG,       ")
              .append("   SVVALUE,        REF_ID,          OBJECT_ID, ")
              .append("   UPDT_USERID,                                ")
              .append("   TIME_STAMP,                                 ")
              .append("   LAST_ACTION)                                ")
              .append(" SELECT                                        ")
              .append("   ?,              TEXT_TYPE,       TAG,       ")
              .append("   SVVALUE,        REF_ID,          OBJECT_ID, ")
              .append("   ?,                                          ")
              .append(getTimestampFunction() + ", ")
              .append("   ?                                           ")
              .append(" FROM SFPL_PLAN_TEXT_SUBVAR A,                 ")
              .append("      SFPL_PLAN_REV         B                  ")
              .append(" WHERE  A.PLAN_ID          = B.PLAN_ID         ")
              .append("    AND A.PLAN_UPDT_NO     = B.PLAN_UPDT_NO    ")
              .append("    AND B.PLAN_ID          = ?                 ")
              .append("    AND B.PLAN_VERSION     = ?                 ")
              .append("    AND B.PLAN_REVISION    = ?                 ")
              .append("    AND B.PLAN_ALTERATIONS = ?                 ");

        // Seven values: order id, user name, "INSERTED", then the four plan version parts.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);  
        params.addParameter(ContextUtil.getUsername());      
        params.addParameter("INSERTED");
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);

        insert(insert.toString(), params);
    }
    
    /**
     * Writes the four plan-position columns of one order and returns the count reported by the
     * inherited update helper.
     */
    @Override
    public int updateOrderDesc(Number planVersion, Number planRevision,
            Number planAlterations, Number planUpdtNo, String orderId) {

        StringBuffer update = new StringBuffer();
        // Repoints the order to another plan revision. PLAN_UPDT_NO must be the number that
        // belongs to those version values.
        update.append(" UPDATE SFWID_ORDER_DESC   ")
              .append(" SET PLAN_VERSION     = ?, ")
              .append("     PLAN_REVISION    = ?, ")
              .append("     PLAN_ALTERATIONS = ?, ")
              .append("     PLAN_UPDT_NO     = ?  ")
              .append(" WHERE ORDER_ID = ?        ");

        // Values bind in SET order, with orderId last for the WHERE, which matches the argument
        // order.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(planUpdtNo);
        params.addParameter(orderId);

        return update(update.toString(), params);
    }
    
    /**
     * Returns the alteration task for the alteration recorded on the order row, or on one
     * operation row when appending to an operation. That row must have a non-null ALT_STATUS, and
     * its ALT_ID is joined to SFFND_ALTERATION_TASK within the same order.
     */
    @Override
    public Map selectTaskId(String orderId, String dispositionInstructionType, Number appendToOperKey) {

        StringBuilder select = new StringBuilder();

        // Default source table. StringUtils.equalsIgnoreCase returns false for a null type, so
        // null and every other disposition type read the order row.
        String tableName = "SFWID_ORDER_DESC";

        // "Append to Operation", compared case-insensitively, switches the source table to the
        // operation table and adds an OPER_KEY filter. The check is repeated at line 892 so that
        // the extra parameter is bound only when the extra clause is appended.
        if(StringUtils.equalsIgnoreCase(dispositionInstructionType, "Append to Operation"))  {
            tableName = "SFWID_OPER_DESC";
        }

        select.append(" SELECT TASK_ID                  ")
              .append("   FROM ").append(tableName + " A, ")
              .append("        SFFND_ALTERATION_TASK B  ")
              .append(" WHERE A.ORDER_ID  = ?           ")
              .append("   AND A.ALT_STATUS IS NOT NULL  ")
              .append("   AND A.ORDER_ID  = B.ORDER_ID  ")
              .append("   AND A.ALT_ID    = B.ALT_ID    ");

        // orderId is the only value the base query needs. The operation key is added later, only
        // together with its placeholder.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);

        // Must test the same condition as line 877, or the placeholder count and parameter count
        // diverge.
        if(StringUtils.equalsIgnoreCase(dispositionInstructionType, "Append to Operation"))  {

            select.append("   AND A.OPER_KEY = ?     ");
            params.addParameter(appendToOperKey);
        }


        // The result is read as one row map through queryForMap. Only TASK_ID is selected.
        return queryForMap(select.toString(), params);
    }
    
    /**
     * Unlike most checks here, this one reads SFWID_OPER_DESC directly without an EXISTS wrapper,
     * so several matching rows are possible. Only emptiness of the list decides the result.
     */
    @Override
    public boolean selectOrderExists(String orderId, Number operationKey) {
        // STEP_KEY is bound to -1 to check the operation header. Rows with a null INCLUDED are
        // coalesced to "X", so only explicit "EXCLUDED" rows drop out.
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    ? ")
                .append("FROM ")
                .append("    SFWID_OPER_DESC ")
                .append("WHERE ")
                .append("    ORDER_ID = ? ")
                .append(" AND ")
                .append("    OPER_KEY = ? ")
                .append(" AND ")
                .append("    STEP_KEY = ? ")
                .append(" AND ")
                .append("    OPER_STATUS NOT IN (?,?) AND ")
                .append("    COALESCE (INCLUDED,'X') <> ? ");


        // Seven values: marker, order id, operation key, the int -1 for STEP_KEY, the two statuses
        // for NOT IN, then the INCLUDED value to reject.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(-1);
        params.addParameter("PENDING");
        params.addParameter("IN QUEUE");
        params.addParameter("EXCLUDED");

        List list = queryForList(select.toString(), params);
        return list.size() > 0;

    }
    
    /**
     * Trace of the CASE: if the latest header alteration is OPERATION and some text of the
     * operation under that ALT_ID has a DISC_ID, the value is DISPOSITION. Otherwise OPERATION
     * gives ORDER, DISPOSITION_APPEND gives DISPOSITION, and any other type passes through
     * unchanged. The row counts only when that value equals type.
     */
    @Override
    public boolean selectAlterationOperExists(String orderId, Number operationKey, String type ) {

        // The alteration is the one recorded in LAST_OPER_HDR_CHG_ALT_ID, so only the latest
        // header change of the operation is tested. The DISTINCT subquery must yield at most one
        // ALT_ID, or the "=" comparison fails at run time.
        String select = new StringBuilder()
                .append("SELECT ? ")
                .append(getDualTable())
                .append("WHERE EXISTS ")
                .append("  (SELECT ? ")
                .append("  FROM SFWID_OPER_DESC A,  ")
                .append("       SFWID_ALTERATION_DESC B  ")
                .append("  WHERE  ORDER_ID = ?  ")
                .append("    AND  OPER_KEY = ? ")
                .append("    AND  LAST_OPER_HDR_CHG_ALT_ID = B.ALT_ID ")
                .append("    AND (CASE WHEN (B.ALTER_TYPE = ? AND B.ALT_ID = (SELECT DISTINCT I.ALT_ID FROM SFWID_OPER_TEXT I ")
                .append("               WHERE I.ORDER_ID = A.ORDER_ID ")
                .append("               AND I.OPER_KEY = A.OPER_KEY ")
                .append("               AND I.ALT_ID = B.ALT_ID ")
                .append("               AND I.DISC_ID IS NOT NULL )) ")
                .append("    THEN ? ")
                .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("              WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("              ELSE B.ALTER_TYPE END) = ? )")
               .toString();

        // Eleven values, in placeholder order: two select markers, the order and operation keys,
        // then the CASE pairs, then type.
        ParameterHolder params = new ParameterHolder();
        // The two markers are bound as the int 1 rather than a string. Their value is never read.
        params.addParameter(1);
        params.addParameter(1);
        params.addParameter(orderId);
        params.addParameter(operationKey);
        // The upperCase calls yield OPERATION and DISPOSITION, so the six CASE values are
        // OPERATION, DISPOSITION, OPERATION, ORDER, DISPOSITION_APPEND and DISPOSITION, in WHEN
        // order.
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter(StringUtils.upperCase("DISPOSITION"));
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        params.addParameter("DISPOSITION_APPEND");
        params.addParameter(StringUtils.upperCase("Disposition"));
        params.addParameter(type);
        List list = queryForList(select, params);

        return list.size() > 0;
	}
    
    /**
     * True when the operation has, at any step, a text row whose TEXT_TYPE contains textType and
     * whose ALT_ID links to an alteration description. The alteration type itself is not examined.
     */
    @Override
    public boolean selectDispositionExists(String orderId, Number operationKey, String textType, String type) {

        // textType is wrapped in "%" on line 999, so this is a substring match. The type parameter
        // is not bound.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ? ")
                .append(getDualTable() + " ")
                .append("WHERE EXISTS ( ")
                .append("    SELECT ")
                .append("        ? ")
                .append("    FROM ")
                .append("        SFWID_OPER_TEXT A, ")
                .append("        SFWID_ALTERATION_DESC B ")
                .append("    WHERE ")
                .append("        ORDER_ID = ?  AND ")
                .append("        OPER_KEY = ? AND ")
                .append("        A.ALT_ID = B.ALT_ID AND ")
                .append("        A.TEXT_TYPE LIKE ? ) ");

        // Five values: two markers, order id, operation key, then the LIKE pattern. Java string
        // concatenation turns a null textType into the pattern "%null%".
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter("%" + textType + "%");
        List dispList = queryForList(selectSql.toString(), params);
        return dispList.size() > 0;

	}

    /**
     * Overload that keeps the non-scope-net CASE, with no Supercede branch.
     */
    public boolean selectAlterationOperTextExists(String orderId, Number operationKey, Number stepKey,
                                                  String textType, String type) {
        return selectAlterationOperTextExists(orderId, operationKey, stepKey, textType, type, false);
    }

    /**
     * Trace with type ORDER: an OPERATION alteration whose text row has no DISC_ID maps to ORDER
     * and qualifies. With isScopeNet true, a SUPERCEDE alteration also maps to ORDER. With false
     * it falls through to ELSE and is compared as SUPERCEDE, so it matches only type SUPERCEDE.
     */
    @Override
    public boolean selectAlterationOperTextExists(String orderId, Number operationKey, Number stepKey,
            String textType, String type, boolean isScopeNet) {

        // The CASE maps the ALTER_TYPE of a matching alteration to a category, and the row
        // qualifies when that category equals type. An OPERATION alteration whose text has a
        // DISC_ID counts as DISPOSITION, any other OPERATION counts as ORDER, and
        // DISPOSITION_APPEND counts as DISPOSITION.
        String select = new StringBuilder()
                .append("SELECT     ? ")
                .append(getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("\t\tSELECT ")
                .append("\t\t    ? ")
                .append("\t\t FROM ")
                .append(" \t\t   SFWID_OPER_TEXT A,  ")
                .append("  \t\t  SFWID_ALTERATION_DESC B  ")
                .append(" \t\tWHERE  ")
                .append("   \t\t ORDER_ID = ?  ")
                .append(" \t\tAND ")
                .append(" \t\t   OPER_KEY = ? ")
                .append(" \t\tAND ")
                .append(" \t\t   STEP_KEY = ? ")
                .append(" \t\tAND ")
                .append("   \t\t( TEXT_TYPE = ? ")
                .append(" \t\tOR ")
                .append("   \t\t B.ALTER_TYPE = ? )")
                .append("\t\tAND ")
                .append("  \t\t  A.ALT_ID = B.ALT_ID ")
                .append(" \t\tAND ")
                .append("         CASE WHEN (B.ALTER_TYPE = ? AND A.DISC_ID IS NOT NULL) THEN ? ")
                .append("           WHEN B.ALTER_TYPE = ? THEN ? ").toString();

        // With isScopeNet an extra WHEN branch is spliced into the CASE. The matching parameter
        // pair is added at line 1059, and both must be added or skipped together so that
        // placeholders and parameters stay aligned.
        if (isScopeNet) {
            select += "    \t\t   WHEN B.ALTER_TYPE = ? THEN ? ";
        }

        select+="    \t\t   WHEN B.ALTER_TYPE = ? THEN ?      \t\t   ELSE B.ALTER_TYPE END = ? )";

        // There are 14 placeholders without the scope-net branch and 16 with it: two markers,
        // three keys, text type, the alteration type inside the OR, four values for the first two
        // WHENs, the optional pair, the final pair, then type.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("1");
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(textType);
        // Binds the "B.ALTER_TYPE = ?" inside the OR, so a row also qualifies when its alteration
        // type is DISPOSITION_APPEND, whatever its TEXT_TYPE.
        params.addParameter("DISPOSITION_APPEND");
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter(StringUtils.upperCase("DISPOSITION"));
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");

        // These two values pair with the WHEN branch added at line 1040 and must sit between the
        // "ORDER" pair and the final DISPOSITION_APPEND pair.
        if (isScopeNet) {
            params.addParameter(StringUtils.upperCase("Supercede"));
            params.addParameter("ORDER");
        }

        params.addParameter("DISPOSITION_APPEND");
        params.addParameter(StringUtils.upperCase("Disposition"));
        params.addParameter(type);

        List list = queryForList(select, params);

        return list.size() > 0;

	}
    
    /**
     * Unlike selectAlterationOperTextExists, this CASE has no DISPOSITION_APPEND branch, so such
     * an alteration reaches ELSE and is compared as DISPOSITION_APPEND. The DISPOSITION test reads
     * A.DISC_ID of the joined text row directly instead of using a subquery.
     */
    @Override
    public boolean selectAlterationOperTextForToolExists(String orderId, Number operationKey, Number stepKey,
            String toolId, String keyField2, String type, boolean isScopeNet) {

        // Joins the tool row to its hyper-text reference through REF_ID, and from there to the
        // operation text of the same TEXT_TYPE. This finds the alteration that touched the text
        // block the tool lives in. The keyField2 parameter is not bound.
        String select = new StringBuilder()
                .append("SELECT     ? ")
                .append(getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("\t\tSELECT ")
                .append("\t\t    ? ")
                .append("\t\t FROM ")
                .append(" \t\t   SFWID_OPER_TOOL O,  ")
                .append(" \t\t   SFFND_HTREF_WID_OPER_TEXT H,  ")
                .append(" \t\t   SFWID_OPER_TEXT A,  ")
                .append("  \t\t  SFWID_ALTERATION_DESC B  ")
                .append(" \t\tWHERE O.ORDER_ID = ?  ")
                .append(" \t\tAND O.OPER_KEY = ? ")
                .append(" \t\tAND O.STEP_KEY = ? ")
                .append(" \t\tAND O.TOOL_ID = ? ")
                .append(" \t\tAND O.ORDER_ID = H.ORDER_ID ")
                .append(" \t\tAND O.OPER_KEY = H.OPER_KEY ")
                .append(" \t\tAND O.STEP_KEY = H.STEP_KEY ")
                .append(" \t\tAND O.REF_ID = H.REF_ID ")
                .append(" \t\tAND A.ORDER_ID = H.ORDER_ID ")
                .append(" \t\tAND A.OPER_KEY = H.OPER_KEY ")
                .append(" \t\tAND A.STEP_KEY = H.STEP_KEY ")
                .append(" \t\tAND A.TEXT_TYPE = H.TEXT_TYPE ")
                .append("\t\tAND A.ALT_ID = B.ALT_ID ")
                .append(" \t\tAND ")
                .append("       CASE WHEN (B.ALTER_TYPE = ? AND A.DISC_ID IS NOT NULL) THEN ? ")
                .append("           WHEN B.ALTER_TYPE = ? THEN ? ").toString();

        // Same conditional splice as the other scope-net queries. Its parameter pair is added at
        // line 1124, and the order must match.
        if (isScopeNet) {
            select += "    \t\t   WHEN B.ALTER_TYPE = ? THEN ? ";
        }

        select+="     \t\t   ELSE B.ALTER_TYPE END = ? )";

        // There are 11 values, or 13 with isScopeNet: two markers, order id, operation key, step
        // key, tool id, the two first WHEN pairs, the optional SUPERCEDE pair, then type.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("1");
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(toolId);
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter(StringUtils.upperCase("DISPOSITION"));
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        if (isScopeNet) {
            params.addParameter(StringUtils.upperCase("Supercede"));
            params.addParameter("ORDER");
        }
        params.addParameter(type);
        
        List list = queryForList(select, params);

        return list.size() > 0;
	}

    /**
     * Same four-table chain as the tool check, starting from the data-collection row in
     * SFWID_OPER_DAT_COL matched by DAT_COL_ID and linked to its reference through REF_ID.
     */
    @Override
    public boolean selectAlterationOperTextForDCExists(String orderId, Number operationKey, Number stepKey,
            String dataCollectionId, String type, boolean isScopeNet) {

        String select = new StringBuilder()
                .append("SELECT     ? ")
                .append(getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("\t\tSELECT ")
                .append("\t\t    ? ")
                .append("\t\t FROM ")
                .append(" \t\t   SFWID_OPER_DAT_COL O,  ")
                .append(" \t\t   SFFND_HTREF_WID_OPER_TEXT H,  ")
                .append(" \t\t   SFWID_OPER_TEXT A,  ")
                .append("  \t\t  SFWID_ALTERATION_DESC B  ")
                .append(" \t\tWHERE O.ORDER_ID = ?  ")
                .append(" \t\tAND O.OPER_KEY = ? ")
                .append(" \t\tAND O.STEP_KEY = ? ")
                .append(" \t\tAND O.DAT_COL_ID = ? ")
                .append(" \t\tAND O.ORDER_ID = H.ORDER_ID ")
                .append(" \t\tAND O.OPER_KEY = H.OPER_KEY ")
                .append(" \t\tAND O.STEP_KEY = H.STEP_KEY ")
                .append(" \t\tAND O.REF_ID = H.REF_ID ")
                .append(" \t\tAND A.ORDER_ID = H.ORDER_ID ")
                .append(" \t\tAND A.OPER_KEY = H.OPER_KEY ")
                .append(" \t\tAND A.STEP_KEY = H.STEP_KEY ")
                .append(" \t\tAND A.TEXT_TYPE = H.TEXT_TYPE ")
                .append("\t\tAND A.ALT_ID = B.ALT_ID ")
                .append(" \t\tAND ")
                .append("       CASE WHEN (B.ALTER_TYPE = ? AND A.DISC_ID IS NOT NULL) THEN ? ")
                .append("           WHEN B.ALTER_TYPE = ? THEN ? ").toString();

        // Conditional WHEN branch whose parameters are added at line 1185.
        if (isScopeNet) {
            select += "    \t\t   WHEN B.ALTER_TYPE = ? THEN ? ";
        }

        select+="     \t\t   ELSE B.ALTER_TYPE END = ? )";

        // Same 11 values, or 13 with isScopeNet, as the tool check, with dataCollectionId in the
        // tool id's slot.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("1");
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(dataCollectionId);
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter(StringUtils.upperCase("DISPOSITION"));
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        if (isScopeNet) {
            params.addParameter(StringUtils.upperCase("Supercede"));
            params.addParameter("ORDER");
        }
        params.addParameter(type);
        
        List list = queryForList(select, params);

        return list.size() > 0;
	}

    /**
     * Same four-table chain, starting from the item row in SFWID_OPER_ITEMS matched by
     * PART_DAT_COL_ID and linked to its reference through REF_ID.
     */
    @Override
    public boolean selectAlterationOperTextForPartExists(String orderId, Number operationKey, Number stepKey,
            String partDatColId, String type, boolean isScopeNet) {

        String select = new StringBuilder()
                .append("SELECT     ? ")
                .append(getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("\t\tSELECT ")
                .append("\t\t    ? ")
                .append("\t\t FROM ")
                .append(" \t\t   SFWID_OPER_ITEMS O,  ")
                .append(" \t\t   SFFND_HTREF_WID_OPER_TEXT H,  ")
                .append(" \t\t   SFWID_OPER_TEXT A,  ")
                .append("  \t\t  SFWID_ALTERATION_DESC B  ")
                .append(" \t\tWHERE O.ORDER_ID = ?  ")
                .append(" \t\tAND O.OPER_KEY = ? ")
                .append(" \t\tAND O.STEP_KEY = ? ")
                .append(" \t\tAND O.PART_DAT_COL_ID = ? ")
                .append(" \t\tAND O.ORDER_ID = H.ORDER_ID ")
                .append(" \t\tAND O.OPER_KEY = H.OPER_KEY ")
                .append(" \t\tAND O.STEP_KEY = H.STEP_KEY ")
                .append(" \t\tAND O.REF_ID = H.REF_ID ")
                .append(" \t\tAND A.ORDER_ID = H.ORDER_ID ")
                .append(" \t\tAND A.OPER_KEY = H.OPER_KEY ")
                .append(" \t\tAND A.STEP_KEY = H.STEP_KEY ")
                .append(" \t\tAND A.TEXT_TYPE = H.TEXT_TYPE ")
                .append("\t\tAND A.ALT_ID = B.ALT_ID ")
                .append(" \t\tAND ")
                .append("       CASE WHEN (B.ALTER_TYPE = ? AND A.DISC_ID IS NOT NULL) THEN ? ")
                .append("           WHEN B.ALTER_TYPE = ? THEN ? ").toString();

        // Conditional WHEN branch whose parameters are added at line 1246.
        if (isScopeNet) {
            select += "    \t\t   WHEN B.ALTER_TYPE = ? THEN ? ";
        }

        select+="     \t\t   ELSE B.ALTER_TYPE END = ? )";

        // Same 11 or 13 values as the tool check, with partDatColId in the sixth slot.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("1");
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(partDatColId);
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter(StringUtils.upperCase("DISPOSITION"));
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        if (isScopeNet) {
            params.addParameter(StringUtils.upperCase("Supercede"));
            params.addParameter("ORDER");
        }
        params.addParameter(type);
        
        List list = queryForList(select, params);

        return list.size() > 0;
	}

    /**
     * Same four-table chain, starting from the buyoff row in SFWID_OPER_BUYOFF matched by
     * BUYOFF_ID and linked to its reference through REF_ID.
     */
    @Override
    public boolean selectAlterationOperTextForBuyoffExists(String orderId, Number operationKey, Number stepKey,
    		String buyoffId, String type, boolean isScopeNet) {

        String select = new StringBuilder()
                .append("SELECT     ? ")
                .append(getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("\t\tSELECT ")
                .append("\t\t    ? ")
                .append("\t\t FROM ")
                .append(" \t\t   SFWID_OPER_BUYOFF O,  ")
                .append(" \t\t   SFFND_HTREF_WID_OPER_TEXT H,  ")
                .append(" \t\t   SFWID_OPER_TEXT A,  ")
                .append("  \t\t  SFWID_ALTERATION_DESC B  ")
                .append(" \t\tWHERE O.ORDER_ID = ?  ")
                .append(" \t\tAND O.OPER_KEY = ? ")
                .append(" \t\tAND O.STEP_KEY = ? ")
                .append(" \t\tAND O.BUYOFF_ID = ? ")
                .append(" \t\tAND O.ORDER_ID = H.ORDER_ID ")
                .append(" \t\tAND O.OPER_KEY = H.OPER_KEY ")
                .append(" \t\tAND O.STEP_KEY = H.STEP_KEY ")
                .append(" \t\tAND O.REF_ID = H.REF_ID ")
                .append(" \t\tAND A.ORDER_ID = H.ORDER_ID ")
                .append(" \t\tAND A.OPER_KEY = H.OPER_KEY ")
                .append(" \t\tAND A.STEP_KEY = H.STEP_KEY ")
                .append(" \t\tAND A.TEXT_TYPE = H.TEXT_TYPE ")
                .append("\t\tAND A.ALT_ID = B.ALT_ID ")
                .append(" \t\tAND ")
                .append("       CASE WHEN (B.ALTER_TYPE = ? AND A.DISC_ID IS NOT NULL) THEN ? ")
                .append("           WHEN B.ALTER_TYPE = ? THEN ? ").toString();

        // Conditional WHEN branch whose parameters are added at line 1307.
        if (isScopeNet) {
            select += "    \t\t   WHEN B.ALTER_TYPE = ? THEN ? ";
        }

        select+="     \t\t   ELSE B.ALTER_TYPE END = ? )";

        // Same 11 or 13 values as the tool check, with buyoffId in the sixth slot.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("1");
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(buyoffId);
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter(StringUtils.upperCase("DISPOSITION"));
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        if (isScopeNet) {
            params.addParameter(StringUtils.upperCase("Supercede"));
            params.addParameter("ORDER");
        }
        params.addParameter(type);
        
        List list = queryForList(select, params);

        return list.size() > 0;
	}    
    
    /**
     * True when the operation has at least one operation-level text row whose TEXT_TYPE contains
     * DISP anywhere in it. Only existence is tested, and the row content is not read.
     */
    @Override
    public boolean selectOperationHasDipositionInstructions(String orderId, Number operationKey) {
        
        // STEP_KEY is bound as the string "-1", so only operation-level rows whose text type
        // contains "DISP" are checked.
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    ? ")
                .append(" FROM ")
                .append("    SFWID_OPER_TEXT  ")
                .append(" WHERE  ")
                .append("    ORDER_ID = ?  ")
                .append(" AND ")
                .append("    OPER_KEY = ? ")
                .append(" AND ")
                .append("    STEP_KEY = ? ")
                .append(" AND ")
                .append("    TEXT_TYPE  LIKE ? ");

        // The LIKE pattern bound last is fixed, so callers cannot narrow which disposition text
        // type counts.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("1");
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter("-1");
        params.addParameter("%DISP%");

        List list = queryForList(select.toString(), params);
        return list.size() > 0;

    }
                 
    /**
     * Unlike the EXISTS-wrapped checks, this selects straight from the joined buyoff and
     * alteration rows, so the list can hold several rows and only emptiness is tested. In the
     * DISPOSITION branch, B.ALT_ID must equal the ALT_ID found among the operation's text rows
     * that have a DISC_ID, at any step.
     */
    @Override
    public boolean selectAlterationBuyoffExists(String orderId, Number operationKey, Number stepKey, String buyoffId, String type) {

                // The row qualifies when the CASE category of its alteration equals type. Callers
                // pass the category, not the raw ALTER_TYPE.
                String select = new StringBuilder()
                .append("SELECT     ? ")
                .append(" FROM ")
                .append("    SFWID_OPER_BUYOFF A, ")
                .append("     SFWID_ALTERATION_DESC B ")
                .append(" WHERE ")
                .append("     ORDER_ID = ? ")
                .append(" AND ")
                .append("    OPER_KEY = ? ")
                .append(" AND ")
                .append("    STEP_KEY = ? ")
                .append(" AND ")
                .append("    BUYOFF_ID = ? ")
                .append(" AND ")
                .append("    A.ALT_ID = B.ALT_ID ")
                .append(" AND ")
                .append("    CASE WHEN (B.ALTER_TYPE = ? AND B.ALT_ID = (SELECT DISTINCT I.ALT_ID FROM SFWID_OPER_TEXT I ")
                .append("             WHERE I.ORDER_ID = A.ORDER_ID ")
                .append("             AND   I.OPER_KEY = A.OPER_KEY ")
                .append("             AND   I.ALT_ID = B.ALT_ID ")
                .append("             AND   I.DISC_ID IS NOT NULL )) ")
                .append("    THEN ? ")
                .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("         ELSE B.ALTER_TYPE END = ? ")
                .toString();

        // Twelve values: the marker, the four keys, the three CASE pairs, then type.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("1");
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(buyoffId);
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter(StringUtils.upperCase("DISPOSITION"));
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        params.addParameter("DISPOSITION_APPEND");
        params.addParameter(StringUtils.upperCase("Disposition"));
        params.addParameter(type);
        List list = queryForList(select, params);

        return list.size() > 0;
    }
    
    
    

    /**
     * Updates SFWID_OPER_TEXT table.
     * @param userName  userName.
     * @param text  text.
     * @param orderId  orderId.
     * @param operationKey  operationKey.
     * @param stepKey  stepKey.
     * @param textType  textType.
     * @return updated number of record.
     */
    @Override
    public int updateOperationTextInformation(String userName, String text, String orderId, Number operationKey,
            Number stepKey, String textType) {

        // Overwrites TEXT of one text block and stamps the user, the time and "UPDATED". The
        // timestamp is spliced into the SQL, so the seven values bind as user, action, text, then
        // the four WHERE keys.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFWID_OPER_TEXT ").append("SET  ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ?, ").append("    TEXT = ? ").append("WHERE ")
                .append("    ORDER_ID = ? AND ").append("    OPER_KEY = ? AND ").append("    STEP_KEY = ? AND ")
                .append("    TEXT_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(text);
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(textType);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Deletes the entry in SFFND_HTREF_WID_OPER_TEXT table.
     * @param orderId  orderId.
     * @param referenceId  referenceId.
     * @param operationKey  operationKey.
     * @param stepKey  stepKey.
     * @param textType  textType.
     * @return number af affected records.
     */
    @Override
    public int deleteHTReferenceWidOperationText( String orderId, String referenceId, Number operationKey,
            Number stepKey, String textType) {

        // Removes the rows of a single REF_ID within one text block of one step. This is the key
        // that the reference lookups returning REF_ID, OPER_KEY, STEP_KEY and TEXT_TYPE supply.
        StringBuffer deleteSql = new StringBuffer().append("DELETE ").append("FROM  ")
                .append("    SFFND_HTREF_WID_OPER_TEXT ").append("WHERE ").append("    ORDER_ID =? AND  ")
                .append("    REF_ID = ? AND  ").append("    OPER_KEY = ? AND  ").append("    STEP_KEY = ? AND  ")
                .append("    TEXT_TYPE= ?  ");

        // Values follow the WHERE order, which puts referenceId second, right after orderId, as in
        // the argument list.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(referenceId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(textType);

        return delete(deleteSql.toString(), parameters);
    }
    
    /**
     * Gets Operation Buyoff Description present in Plan, For that which does not present in work order
     * @param orderId.
     * @return listOfMap
     */
    @Override
    public List selectOperationBuyoffDescription( String orderId) {

    	// Buyoffs with no matching hyper-text reference row for the same order, operation, step
    	// and REF_ID.
    	StringBuffer selectSql = new StringBuffer()
    	.append("SELECT ")
    	.append("    OPER_KEY, ")
    	.append("    STEP_KEY, ")
    	.append("    BUYOFF_ID, ")
    	.append("    REF_ID, ")
    	.append("    BLOCK_ID, ")
    	.append("    ALT_ID ")
    	.append("FROM  ")
    	.append("    SFWID_OPER_BUYOFF A ")
    	.append("WHERE ")
    	.append("    ORDER_ID = ? AND  ")
    	.append("    NOT EXISTS ( ")
    	.append("        SELECT  ")
    	.append("            ?  ")
    	.append("        FROM  ")
    	.append("            SFFND_HTREF_WID_OPER_TEXT B  ")
    	.append("        WHERE  ")
    	.append("            B.ORDER_ID = A.ORDER_ID AND  ")
    	.append("            B.OPER_KEY = A.OPER_KEY AND  ")
    	.append("            B.STEP_KEY = A.STEP_KEY AND  ")
    	.append("            B.REF_ID = A.REF_ID ) ");

        // After the order id comes the marker "X" for the subquery's select list. It is never
        // read.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter("X");

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Inserts Ht Reference WId Operation Text in order database.
     * @param referenceId  referenceId.
     * @param orderId orderId.
     * @param operationKey operationKey.
     * @param stepKey stepKey.
     * @param textType textType.
     * @param objectId objectId.
     * @param objectType objectType.
     * @param objectName objectName.
     * @param userName userName.
     * @param blockId blockId.
     * @param urlPrefix urlPrefix.
     * @param urlParameters urlParameters.
     * @param urlSuffix urlSuffix.
     * @param alterationId alterationId.
     */
    @Override
    public void insertHtReferenceWidOperationText(String referenceId, String orderId, Number operationKey,
            Number stepKey, String textType, String objectId, String objectType, String objectName,
            String userName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String alterationId) {

        // Stores the caller's values exactly as given, with no block-id or URL-prefix mapping,
        // unlike insertIntoOperTextFromStep and insertIntoOperationText.
        StringBuffer insertSql = new StringBuffer()
        .append("INSERT INTO ")
        .append("    SFFND_HTREF_WID_OPER_TEXT ")
        .append("    (REF_ID, ")
        .append("    ORDER_ID, ")
        .append("    OPER_KEY, ")
        .append("    STEP_KEY, ")
        .append("    TEXT_TYPE, ")
        .append("    OBJECT_ID, ")
        .append("    OBJECT_TYPE, ")
        .append("    OBJECT_NAME, ")
        .append("    UPDT_USERID, ")
        .append("    TIME_STAMP, ")
        .append("    LAST_ACTION, ")
        .append("    BLOCK_ID, ")
        .append("    URL_PREFIX, ")
        .append("    URL_PARAMS, ")
        .append("    URL_SUFFIX, ")
        .append("    ALT_ID ) ")
        .append("VALUES  ")
        .append("    (?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    " + getTimestampFunction()+", ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?, ")
        .append("    ?) ");

        // Fifteen values fill sixteen columns in column order. "INSERTED" comes right after
        // userName because the timestamp column between them is spliced SQL.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(referenceId);
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(textType);
        parameters.addParameter(objectId);
        parameters.addParameter(objectType);
        parameters.addParameter(objectName);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(blockId);
        parameters.addParameter(urlPrefix);
        parameters.addParameter(urlParameters);
        parameters.addParameter(urlSuffix);
        parameters.addParameter(alterationId);

        insert(insertSql.toString(), parameters);
    }

    /**
     * Gets Ht Reference WId Operation Text detail for newly added Text.
     * @param orderId  orderId.
     * @param blockId  blockId.
     * @param newBlockId newBlockId.
     * @param objectType  objectType.
     * @return list
     */
    @Override
    public List selectHTReferenceWidOperationTextDetail(String orderId, String blockId, 
            String newBlockId, String objectType) {

        // Same pattern as line 109, but checked against data collections.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    REF_ID, ")
                .append("    OPER_KEY, ")
                .append("    STEP_KEY, ")
                .append("    TEXT_TYPE ")
                .append("FROM  ")
                .append("    SFFND_HTREF_WID_OPER_TEXT A ")
                .append("WHERE ")
                .append("    ORDER_ID = ? AND  ")
                .append("    BLOCK_ID IN ( ?, ? ) AND  ")
                .append("    OBJECT_TYPE = ? AND  ")
                .append("    URL_PREFIX IN (?, ?) AND  ")
                .append("    NOT EXISTS ( ")
                .append("        SELECT  ")
                .append("            ?  ")
                .append("        FROM  ")
                .append("            SFWID_OPER_DAT_COL B  ")
                .append("        WHERE  ")
                .append("            B.ORDER_ID = A.ORDER_ID AND  ")
                .append("            B.OPER_KEY = A.OPER_KEY AND  ")
                .append("            B.STEP_KEY = A.STEP_KEY AND  ")
                .append("            B.REF_ID = A.REF_ID ) ");

        // Same seven-value layout as the buyoff variant, with this method's own pair of URL
        // prefixes and SFWID_OPER_DAT_COL as the table checked.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(blockId);
        parameters.addParameter(newBlockId);
        parameters.addParameter(objectType);
        parameters.addParameter("MFI_1002729");
        parameters.addParameter("MF1_1000058");
        parameters.addParameter("X");

        return queryForList(selectSql.toString(), parameters);
    }
    
    /**
     * Gets Operation Data Collection Description present in Plan, For that which does not present in work order
     * @param orderId.
     * @return listOfMap
     */
    @Override
    public List selectOperationDataCollectionDescription(String orderId) {

    	// Same check as line 1467, for data collections.
    	StringBuffer selectSql = new StringBuffer()
    	.append("SELECT ")
    	.append("    DAT_COL_ID, ")
    	.append("    OPER_KEY, ")
    	.append("    STEP_KEY, ")
    	.append("    REF_ID, ")
    	.append("    BLOCK_ID, ")
    	.append("    ALT_ID ")
    	.append("FROM  ")
    	.append("    SFWID_OPER_DAT_COL A ")
    	.append("WHERE ")
    	.append("    ORDER_ID = ? AND  ")
    	.append("    NOT EXISTS ( ")
    	.append("        SELECT  ")
    	.append("            ?  ")
    	.append("        FROM  ")
    	.append("            SFFND_HTREF_WID_OPER_TEXT B  ")
    	.append("        WHERE  ")
    	.append("            B.ORDER_ID = A.ORDER_ID AND  ")
    	.append("            B.OPER_KEY = A.OPER_KEY AND  ")
    	.append("            B.STEP_KEY = A.STEP_KEY AND  ")
    	.append("            B.REF_ID = A.REF_ID ) ");

        // Order id for the outer WHERE, then the marker for the NOT EXISTS select list.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter("X");

        return queryForList(selectSql.toString(), parameters);
    }

    /**
	 * Updates the serial status of all serials of the given order.
	 * 
	 * @param serialStatus serialStatus.
	 * @param orderId orderId.
	 * @return number of updated records.
	 */    
    public int updateSerialStatus(String serialStatus, String orderId) {
        // Sets one status on every serial row of the order and returns the count reported by the
        // update helper.
        StringBuffer updateSql = new StringBuffer()
        .append("UPDATE ")
        .append("    SFWID_SERIAL_DESC ")
        .append("SET  ")
        .append("    SERIAL_STATUS = ? ")
        .append("WHERE ")
        .append("    ORDER_ID = ?  ");

        // Values bind in SET then WHERE order: status first, order id second.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(serialStatus);
        parameters.addParameter(orderId);

        return update(updateSql.toString(), parameters);
    }
    
    /**
     * Same direct join and twelve-value CASE as selectAlterationBuyoffExists, reading
     * SFWID_OPER_DAT_COL rows matched by DAT_COL_ID.
     */
    @Override
    public boolean selectAlterationDataCollectionExists(String orderId, Number operationKey, Number stepKey,
            String dataCollectionId, String type) {

                String select = new StringBuilder()
                .append("SELECT     ? ")
                .append(" FROM ")
                .append("    SFWID_OPER_DAT_COL A, ")
                .append("     SFWID_ALTERATION_DESC B ")
                .append(" WHERE ")
                .append("     ORDER_ID = ? ")
                .append(" AND ")
                .append("    OPER_KEY = ? ")
                .append(" AND ")
                .append("    STEP_KEY = ? ")
                .append(" AND ")
                .append("    DAT_COL_ID = ? ")
                .append(" AND ")
                .append("    A.ALT_ID = B.ALT_ID ")
                .append(" AND ")
                .append("    CASE WHEN (B.ALTER_TYPE = ? AND B.ALT_ID = (SELECT DISTINCT I.ALT_ID FROM SFWID_OPER_TEXT I ")
                .append("             WHERE I.ORDER_ID = A.ORDER_ID ")
                .append("             AND   I.OPER_KEY = A.OPER_KEY ")
                .append("             AND   I.ALT_ID = B.ALT_ID ")
                .append("             AND   I.DISC_ID IS NOT NULL )) ")
                .append("    THEN ? ")
                .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("         ELSE B.ALTER_TYPE END = ? ")
                .toString();

        // Twelve values: the marker, four keys, six CASE values, then type.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("1");
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(dataCollectionId);
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter(StringUtils.upperCase("DISPOSITION"));
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        params.addParameter("DISPOSITION_APPEND");
        params.addParameter(StringUtils.upperCase("Disposition"));
        params.addParameter(type);
        List list = queryForList(select, params);

        return list.size() > 0;
    }

    /**
     * Same direct join and CASE, reading SFWID_OPER_ITEMS rows matched by PART_DAT_COL_ID.
     */
    @Override
    public boolean selectAlterationPartExists(String orderId, Number operationKey, Number stepKey,
            String planDatColId, String type) {

        String select = new StringBuilder()
        .append("SELECT     ? ")
        .append(" FROM ")
        .append("    SFWID_OPER_ITEMS A, ")
        .append("     SFWID_ALTERATION_DESC B ")
        .append(" WHERE ")
        .append("     ORDER_ID = ? ")
        .append(" AND ")
        .append("    OPER_KEY = ? ")
        .append(" AND ")
        .append("    STEP_KEY = ? ")
        .append(" AND ")
        .append("    PART_DAT_COL_ID = ? ")
        .append(" AND ")
        .append("    A.ALT_ID = B.ALT_ID ")
        .append(" AND ")
        .append("    CASE WHEN (B.ALTER_TYPE = ? AND B.ALT_ID = (SELECT DISTINCT I.ALT_ID FROM SFWID_OPER_TEXT I ")
        .append("                WHERE I.ORDER_ID = A.ORDER_ID ")
        .append("                AND   I.OPER_KEY = A.OPER_KEY ")
        .append("                AND   I.ALT_ID = B.ALT_ID ")
        .append("                AND   I.DISC_ID IS NOT NULL )) ")
        .append("    THEN ? ")
        .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
        .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
        .append("         ELSE B.ALTER_TYPE END = ? ")
        .toString();

        // Twelve values, with planDatColId in the fifth slot for PART_DAT_COL_ID.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("1");
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(planDatColId);
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter(StringUtils.upperCase("DISPOSITION"));
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        params.addParameter("DISPOSITION_APPEND");
        params.addParameter(StringUtils.upperCase("Disposition"));
        params.addParameter(type);
        List list = queryForList(select, params);

        return list.size() > 0;
    }
    
    /**
     * Same direct join and CASE, reading SFWID_OPER_TOOL rows matched by TOOL_ID.
     */
    @Override
    public boolean selectAlterationToolExists(String orderId, Number operationKey, Number stepKey,
            String toolId, String keyField2, String type) {
        
        String select = new StringBuilder()
                .append("SELECT     ? ")
                .append(" FROM ")
                .append("    SFWID_OPER_TOOL A, ")
                .append("     SFWID_ALTERATION_DESC B ")
                .append(" WHERE ")
                .append("     ORDER_ID = ? ")
                .append(" AND ")
                .append("    OPER_KEY = ? ")
                .append(" AND ")
                .append("    STEP_KEY = ? ")
                .append(" AND ")
                .append("    TOOL_ID = ? ")
                .append(" AND ")
                .append("    A.ALT_ID = B.ALT_ID ")
                .append(" AND ")
                .append("    CASE WHEN (B.ALTER_TYPE = ? AND B.ALT_ID = (SELECT DISTINCT I.ALT_ID FROM SFWID_OPER_TEXT I ")
                .append("                WHERE I.ORDER_ID = A.ORDER_ID ")
                .append("                AND   I.OPER_KEY = A.OPER_KEY ")
                .append("                AND   I.ALT_ID = B.ALT_ID ")
                .append("                AND   I.DISC_ID IS NOT NULL )) ")
                .append("    THEN ? ")
                .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("         ELSE B.ALTER_TYPE END = ? ")
                .toString();

        // Twelve values, with toolId in the fifth slot.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("1");
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(toolId);
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter(StringUtils.upperCase("DISPOSITION"));
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        params.addParameter("DISPOSITION_APPEND");
        params.addParameter(StringUtils.upperCase("Disposition"));
        params.addParameter(type);
        List list = queryForList(select, params);

        return list.size() > 0;
    }
    
    /**
     * Operation-level variant with no STEP_KEY filter. It reads SFWID_OPER_PROCESS rows of the
     * operation matched by PROCESS_TYPE.
     */
    @Override
    public boolean selectAlterationProcessTypeExists(String orderId, Number operationKey, String processType, String type) {
        
        String select = new StringBuilder()
                .append("SELECT     ? ")
                .append(" FROM ")
                .append("    SFWID_OPER_PROCESS A, ")
                .append("     SFWID_ALTERATION_DESC B ")
                .append(" WHERE ")
                .append("     ORDER_ID = ? ")
                .append(" AND ")
                .append("    OPER_KEY = ? ")
                .append(" AND ")
                .append("    PROCESS_TYPE = ? ")
                .append(" AND ")
                .append("    A.ALT_ID = B.ALT_ID ")
                .append(" AND ")
                .append("    CASE WHEN (B.ALTER_TYPE = ? AND B.ALT_ID = (SELECT DISTINCT I.ALT_ID FROM SFWID_OPER_TEXT I ")
                .append("                WHERE I.ORDER_ID = A.ORDER_ID ")
                .append("                AND   I.OPER_KEY = A.OPER_KEY ")
                .append("                AND   I.ALT_ID = B.ALT_ID ")
                .append("                AND   I.DISC_ID IS NOT NULL )) ")
                .append("    THEN ? ")
                .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("         ELSE B.ALTER_TYPE END = ? ")
                .toString();

        // Eleven values: the marker, order id, operation key, process type, the six CASE values,
        // then type.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("1");
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(processType);
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter(StringUtils.upperCase("DISPOSITION"));
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        params.addParameter("DISPOSITION_APPEND");
        params.addParameter(StringUtils.upperCase("Disposition"));
        params.addParameter(type);
        List list = queryForList(select, params);

        return list.size() > 0;
    }
    
    @Override
    public boolean selectAlterationSkillExists(String orderId, Number operationKey, String skillCategory, String type) {
        
        // STEP_KEY is fixed at -1 in the SQL. Unlike the other CASE subqueries, the DISC_ID
        // subquery also matches on STEP_KEY.
        String select = new StringBuilder()
                .append("SELECT     ? ")
                .append(" FROM ")
                .append("    SFWID_OPER_SKILL A, ")
                .append("     SFWID_ALTERATION_DESC B ")
                .append(" WHERE ")
                .append("     ORDER_ID = ? ")
                .append(" AND ")
                .append("    OPER_KEY = ? ")
                .append(" AND ")
                .append("    STEP_KEY = -1 ")
                .append(" AND ")
                .append("    SKILL_CATEGORY = ? ")
                .append(" AND ")
                .append("    A.ALT_ID = B.ALT_ID ")
                .append(" AND ")
                .append("    CASE WHEN (B.ALTER_TYPE = ? AND B.ALT_ID = (SELECT DISTINCT I.ALT_ID FROM SFWID_OPER_TEXT I ")
                .append("                WHERE I.ORDER_ID = A.ORDER_ID ")
                .append("                AND   I.OPER_KEY = A.OPER_KEY ")
                .append("                AND   I.STEP_KEY = A.STEP_KEY ")
                .append("                AND   I.ALT_ID = B.ALT_ID ")
                .append("                AND   I.DISC_ID IS NOT NULL )) ")
                .append("    THEN ? ")
                .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("         ELSE B.ALTER_TYPE END = ? ")
                .toString();

        // Eleven values. The step key needs none because -1 is written into the SQL.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("1");
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(skillCategory);
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter(StringUtils.upperCase("DISPOSITION"));
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        params.addParameter("DISPOSITION_APPEND");
        params.addParameter(StringUtils.upperCase("Disposition"));
        params.addParameter(type);
        List list = queryForList(select, params);

        return list.size() > 0;
    }
    

    
    /**
     * Order-level text variant that joins SFWID_ORDER_TEXT to the alteration by ALT_ID for one
     * text type. For example, an OPERATION alteration gives ORDER, so a caller passing "ORDER"
     * gets true.
     */
    @Override
    public boolean selectAlterationPlanTextExists(String orderId, String textType, String type) {
        
        // This CASE has no DISC_ID branch, so an OPERATION alteration always maps to ORDER.
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    ? ")
                .append(" FROM ")
                .append("    SFWID_ORDER_TEXT A,  ")
                .append("    SFWID_ALTERATION_DESC B  ")
                .append(" WHERE  ")
                .append("    ORDER_ID = ?  ")
                .append(" AND ")
                .append("    TEXT_TYPE = ? ")
                .append(" AND ")
                .append("    A.ALT_ID = B.ALT_ID ")
                .append(" AND ")
                .append("    CASE WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("         ELSE B.ALTER_TYPE END = ? ");

        // Eight values: the marker, order id, text type, the two CASE pairs, then type.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("1");
        params.addParameter(orderId);
        params.addParameter(textType);
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        params.addParameter("DISPOSITION_APPEND");
        params.addParameter(StringUtils.upperCase("Disposition"));
        params.addParameter(type);
        List list = queryForList(select.toString(), params);
        return list.size() > 0;

    }

    /**
     * Unlike the operation-header check, this CASE has no DISC_ID branch. OPERATION maps to ORDER
     * and DISPOSITION_APPEND to DISPOSITION, and any other ALTER_TYPE is compared as is.
     */
    @Override
    public boolean selectAlterationPlanHeaderExists(String orderId, String type) {
        
        // Only the latest order-header alteration, LAST_ORDER_HDR_CHG_ALT_ID, is examined.
        StringBuffer select = new StringBuffer()
                .append("SELECT ? ")
                .append(getDualTable())
                .append("WHERE EXISTS ")
                .append("   (SELECT ? ")
                .append("   FROM SFWID_ORDER_DESC A,  ")
                .append("        SFWID_ALTERATION_DESC B  ")
                .append("   WHERE A.ORDER_ID = ?  ")
                .append("     AND A.LAST_ORDER_HDR_CHG_ALT_ID = B.ALT_ID ")
                .append("     AND (CASE WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("               WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("\t            ELSE B.ALTER_TYPE END) = ? )");

        // The two markers are bound as int 1. The remaining six values follow the CASE order and
        // end with type.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(1);
        params.addParameter(1);
        params.addParameter(orderId);
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        params.addParameter("DISPOSITION_APPEND");
        params.addParameter(StringUtils.upperCase("Disposition"));
        params.addParameter(type);
        List list = queryForList(select.toString(), params);

        return list.size() > 0;
    }

    /**
     * Checks the alteration recorded on one order node. The DISPOSITION branch correlates the text
     * subquery through the node's OPER_KEY, so the text of the node's operation decides whether an
     * OPERATION alteration counts as DISPOSITION.
     */
    @Override
    public boolean selectAlterationNodeExists(String orderId, String nodeId, String type) {
        
        String select = new StringBuilder()
                .append("SELECT     ? ")
                .append(" FROM ")
                .append("    SFWID_ORDER_NODE A, ")
                .append("     SFWID_ALTERATION_DESC B ")
                .append(" WHERE ")
                .append("     ORDER_ID = ? ")
                .append(" AND ")
                .append("    NODE_ID = ? ")
                .append(" AND ")
                .append("    A.ALT_ID = B.ALT_ID ")
                .append(" AND ")
                .append("    CASE WHEN (B.ALTER_TYPE = ? AND B.ALT_ID = (SELECT DISTINCT I.ALT_ID FROM SFWID_OPER_TEXT I ")
                .append("                WHERE I.ORDER_ID = A.ORDER_ID ")
                .append("                AND   I.OPER_KEY = A.OPER_KEY ")
                .append("                AND   I.ALT_ID = B.ALT_ID ")
                .append("                AND   I.DISC_ID IS NOT NULL )) ")
                .append("    THEN ? ")
                .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("         ELSE B.ALTER_TYPE END = ? ")
                .toString();

        // Ten values: the marker, order id, node id, the six CASE values, then type.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("1");
        params.addParameter(orderId);
        params.addParameter(nodeId);
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter(StringUtils.upperCase("DISPOSITION"));
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        params.addParameter("DISPOSITION_APPEND");
        params.addParameter(StringUtils.upperCase("Disposition"));
        params.addParameter(type);
        List list = queryForList(select, params);

        return list.size() > 0;
    }
    
    @Override
    public boolean selectAlterationNodeLinkExists(String orderId, String linkId, String type) {
        
        // Same two-branch CASE as line 1930, applied to order links.
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    ? ")
                .append(" FROM ")
                .append("    SFWID_ORDER_LINK A,  ")
                .append("    SFWID_ALTERATION_DESC B  ")
                .append(" WHERE  ")
                .append("    ORDER_ID = ?  ")
                .append(" AND ")
                .append("    LINK_ID = ? ")
                .append(" AND ")
                .append("    A.ALT_ID = B.ALT_ID ")
                .append(" AND ")
                .append("    CASE WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("         WHEN B.ALTER_TYPE = ? THEN ? ")

                .append("         ELSE B.ALTER_TYPE END = ? ");

        // Eight values, in the same layout as the order-text check, with linkId in place of the
        // text type.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("1");
        params.addParameter(orderId);
        params.addParameter(linkId);
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        params.addParameter("DISPOSITION_APPEND");
        params.addParameter(StringUtils.upperCase("Disposition"));
        params.addParameter(type);
        List list = queryForList(select.toString(), params);
        return list.size() > 0;

    }
    
    /**
     * Lists orders on an earlier revision of the given plan version that carry an OPEN or IN WORK
     * SUPERCEDE HOLD, taken from the active and the pending order views. The hold's reference
     * columns come out under names such as SUPERCEDE_SCOPE and KEEP_ALTERATIONS. An order with two
     * such holds appears once per hold.
     */
    @Override
    public List selectSupercedeTargetWorkOrder(String planId, Number planVersion, Number planRevision){

    	// Both UNION ALL branches must return the same columns in the same order. The first branch
    	// derives ASGND_WORK_LOC from the location id, while the second reads it directly. The
    	// ORDER BY applies to the combined result.
    	StringBuffer select = new StringBuffer()
    	.append("   SELECT A.ORDER_ID,         ORDER_NO,          PART_NO,         PART_CHG,       ")
    	.append("          ITEM_TYPE, ITEM_SUBTYPE, PROGRAM,           PROJECT,         ORDER_STATUS,   ")
    	.append("          ORDER_HOLD_STATUS,  ORDER_QTY,         SCHED_PRIORITY, ")
    	.append("          CASE WHEN ASGND_LOCATION_ID IS NULL THEN NULL ")
    	.append("               ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF S WHERE S.LOCATION_ID = ASGND_LOCATION_ID) END AS ASGND_WORK_LOC, ")
    	.append("          A.SCHED_START_DATE, A.SCHED_END_DATE,  ORDER_UOM,       UNIT_TYPE,      ")
    	.append("          UNIT_NO,                                                                ")
    	.append("          PLAN_VERSION  AS CURR_PLAN_VERSION,                                     ")
    	.append("          PLAN_REVISION AS CURR_PLAN_REVISION,                                    ")    
    	.append("          HOLD_ID,                                                                ")    
    	.append("          HOLD_REF2     AS SUPERCEDE_SCOPE,                                       ")    
    	.append("          HOLD_REF3     AS KEEP_ALTERATIONS,                                      ")    
    	.append("          HOLD_REF4     AS REPLACE_OPER,                                          ")    
    	.append("          HOLD_REF5     AS COPY_OPER,                                             ")
    	.append("          IS_WORKED_FLAG           AS IS_WORKED,                                  ")
    	.append("          IS_ALTERED_FLAG          AS WAS_ALTERED,                                ")
    	.append("          IS_DISPOSITIONED_FLAG    AS HAS_DISP,                                    ")
        .append("          A.SECURITY_GROUP  AS SECURITY_GROUP                                       ") // Security Group
    	.append("   FROM SFWID_ACTIV_NQ_ORDERS A LEFT OUTER JOIN                                   ")
    	.append("        SFWID_HOLDS           B                                                   ")
    	.append("        ON A.ORDER_ID = B.ORDER_ID                                                ")
    	.append("   WHERE PLAN_ID       = ?                                                        ")
    	.append("     AND PLAN_VERSION  = ?                                                        ")
    	.append("     AND PLAN_REVISION < ?                                                        ")
    	.append("     AND B.HOLD_TYPE   = ?                                                        ")
    	.append("     AND B.HOLD_STATUS IN ( ? ,? )                                                ")
    	.append(" UNION ALL                                                                        ")
    	.append("   SELECT A.ORDER_ID,         ORDER_NO,          PART_NO,         PART_CHG,       ")
    	.append("          ITEM_TYPE,ITEM_SUBTYPE, PROGRAM,           PROJECT,         ORDER_STATUS,   ")
    	.append("          ORDER_HOLD_STATUS,  ORDER_QTY,         SCHED_PRIORITY, ASGND_WORK_LOC,  ")
    	.append("          A.SCHED_START_DATE, A.SCHED_END_DATE,  ORDER_UOM,       UNIT_TYPE,      ")
    	.append("          UNIT_NO,                                                                ")
    	.append("          PLAN_VERSION  AS CURR_PLAN_VERSION,                                     ")
    	.append("          PLAN_REVISION AS CURR_PLAN_REVISION,                                    ")    
    	.append("          HOLD_ID,                                                                ")    
    	.append("          HOLD_REF2     AS SUPERCEDE_SCOPE,                                       ")    
    	.append("          HOLD_REF3     AS KEEP_ALTERATIONS,                                      ")    
    	.append("          HOLD_REF4     AS REPLACE_OPER,                                          ")    
    	.append("          HOLD_REF5     AS COPY_OPER,                                             ")
    	.append("          IS_WORKED_FLAG           AS IS_WORKED,                                  ")
    	.append("          IS_ALTERED_FLAG          AS WAS_ALTERED,                                ")    
    	.append("          IS_DISPOSITIONED_FLAG    AS HAS_DISP,                                   ")
        .append("          A.SECURITY_GROUP  AS SECURITY_GROUP                                     ") // Security Group
    	.append("   FROM SFWID_PENDING_ORDERS A LEFT OUTER JOIN                                    ")
    	.append("        SFWID_HOLDS          B                                                    ")
    	.append("        ON A.ORDER_ID = B.ORDER_ID                                                ")
    	.append("   WHERE PLAN_ID       = ?                                                        ")
    	.append("     AND PLAN_VERSION  = ?                                                        ")
    	.append("     AND PLAN_REVISION < ?                                                        ")
    	.append("     AND B.HOLD_TYPE   = ?                                                        ")
    	.append("     AND B.HOLD_STATUS IN ( ? , ? )                                               ")
    	.append(" ORDER BY CURR_PLAN_REVISION,   ORDER_NO                                          ");

    	ParameterHolder params = new ParameterHolder();
        // This first block of six binds the active-orders branch. The second block repeats the
        // same values for the pending-orders branch, and the two blocks must stay identical in
        // order.
        params.addParameter(planId);
        params.addParameter(planVersion);
        // Compared with "<", so only orders on an earlier revision of the same plan version are
        // returned.
        params.addParameter(planRevision);
        // Unlike selectHolds, only the SUPERCEDE HOLD type qualifies here, so an ALTERATION hold
        // does not make an order a target.
        params.addParameter("SUPERCEDE HOLD");
        params.addParameter("OPEN");
        params.addParameter("IN WORK");

        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter("SUPERCEDE HOLD");
        params.addParameter("OPEN");
        params.addParameter("IN WORK");
 	
    	// The rows come back in a list, and on an empty result the placeholder row is appended to
    	// that same list.
    	List list = queryForList(select.toString(), params);

    	// If the search found nothing, return a single record with every column set to null.
    	if ( list.isEmpty() ) {
    		// The keys must stay in step with the column aliases of both SELECT branches above. A
    		// column added there must also be added here.
    		ResultSetMetaDataHashMap m = new ResultSetMetaDataHashMap();

    		// The keys are the result aliases, not raw column names, for example CURR_PLAN_VERSION
    		// rather than PLAN_VERSION.
    		m.put("ORDER_ID"            , null);
    		m.put("ORDER_NO"            , null);
    		m.put("PART_NO"             , null);
    		m.put("PART_CHG"            , null); 
    		m.put("ITEM_TYPE"           , null);
    		m.put("ITEM_SUBTYPE"        , null);
    		m.put("PROGRAM"             , null);
    		m.put("PROJECT"             , null);
    		m.put("ORDER_STATUS"        , null);
    		m.put("ORDER_HOLD_STATUS"   , null); 
    		m.put("ORDER_QTY"           , null);
    		m.put("SCHED_PRIORITY"      , null);
    		m.put("ASGND_WORK_LOC"      , null);		
    		m.put("SCHED_START_DATE"    , null);
    		m.put("SCHED_END_DATE"      , null);
    		m.put("ORDER_UOM"           , null);   
    		m.put("UNIT_TYPE"           , null);   
    		m.put("UNIT_NO"             , null);   
    		m.put("CURR_PLAN_VERSION",    null);    
    		m.put("CURR_PLAN_REVISION",   null);   
    		m.put("HOLD_ID",              null);
    		m.put("SUPERCEDE_SCOPE",      null);
    		m.put("KEEP_ALTERATIONS",     null);
    		m.put("REPLACE_OPER",         null);
    		m.put("COPY_OPER",            null);
    		m.put("WAS_ALTERED"	,         null);
    		m.put("HAS_DISP",             null);
    		m.put("IS_WORKED",            null);
    		m.put("SECURITY_GROUP",       null);	

    		// The list from queryForList is changed in place. Callers always receive at least one
    		// row, so a null ORDER_ID is how they can tell that nothing matched.
    		list.add(m);
    	}

    	return list;
    }
    
    /**
     * Check whether the work order operation iterated or not.
     * @param orderId orderId.   
     * @param alterationId alterationId.
     * @return true if a work order operation of the alteration is iterated else false.
     */
    @Override
    public boolean selectOrderOperationIteratedExists(String orderId, String alterationId) {
    	// Starts false and is set to true only when the EXISTS query returns a row.
    	boolean orderOperationIterated = false;
        // True when any serial node of an operation belonging to the alteration has OPER_ITERATION
        // above 1, that is, when it was run more than once.
        StringBuffer selectSql = new StringBuffer()
                	.append("SELECT ")
                		.append("    ? ")
                		.append(getDualTable())
                		.append("WHERE ")
                		.append("    EXISTS ( ")
                		.append("        SELECT ")
                		.append("            ? ")
                		.append("        FROM  ")
                		.append("            SFWID_SERIAL_NODE A ")
                		.append("        WHERE ")
                		.append("            OPER_ITERATION > ? AND  ")
                		.append("            A.ORDER_ID = ? AND  ")
                		.append("            A.OPER_KEY IN (  ")
                		.append("               SELECT ")
                		.append("                   OPER_KEY ")
                		.append("               FROM ")
                		.append("                   SFWID_OPER_DESC B ")
                		.append("               WHERE ")
                		.append("                   B.ORDER_ID = A.ORDER_ID AND  ")
                		.append("                   B.OPER_KEY = A.OPER_KEY AND  ")
                		.append("                   B.ALT_ID = ? ) ) ");

        // Five values: two markers, the threshold NumberUtils.INTEGER_ONE, order id, then
        // alteration id. For example, an operation run twice has OPER_ITERATION 2, which exceeds 1
        // and gives true.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(NumberUtils.INTEGER_ONE);
        parameters.addParameter(orderId);
        parameters.addParameter(alterationId);
        
        List orderOperationIteratedList =  queryForList(selectSql.toString(), parameters);
        if(orderOperationIteratedList.size() > 0)
        	orderOperationIterated = true;
        return orderOperationIterated;
    }    
    
    /**
     * Gets the node_id and alteration flag of order operation
     * which is sequentially does not match with plan node on for same operation.
     *     
     * @param  orderId orderId.    
     * @param  planId planId.
     * @param  planUpdateNumber planUpdateNumber.
     * @param  nodeId nodeId.
     * @returns Entry which is sequentially does not match else empty Entry.
     */
    @Override
    public Map selectNodeIdAndAlterationFlagValue(String orderId, String planId, 
    		Number planUpdateNumber, String nodeId) {

    	// Returns the order node that shares the operation key of the given plan node but has a
    	// different node id. queryForMap expects exactly one such row.
    	StringBuffer selectSql = new StringBuffer()
    	.append("SELECT ")
    	.append("    NODE_ID, ")
        .append("\tALTER_FLAG ")
    	.append("FROM  ")
    	.append("    SFWID_ORDER_NODE A ")
    	.append("WHERE ")
    	.append("    A.ORDER_ID = ? AND  ")
    	.append("        EXISTS ( SELECT 1 FROM SFPL_PLAN_NODE B WHERE  ")
    	.append("        B.PLAN_ID = ? AND  ")
    	.append("        B.PLAN_UPDT_NO = ? AND  ")
    	.append("        B.NODE_ID = ? AND  ")
    	.append("        A.NODE_ID <> B.NODE_ID AND  ")
    	.append("        A.OPER_KEY = B.OPER_KEY ) ");
    	
        // Binding order: order id for the outer row, then plan id, update number and node id for
        // the plan-node subquery.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(nodeId);

        return queryForMap(selectSql.toString(), parameters);
    }
    
    /**
     * Get the LINK_ID from SFPL_PLAN_LINK for Matching sequentially NODE_ID.
     * @param  planId planId.
     * @param  planUpdateNumber planUpdateNumber.
     * @param  predecessorNodeId predecessorNodeId.
     * @param  successorNodeId successorNodeId.
     * @return list of matching links.
     */
    @Override
    public List selectLinkId(String planId, Number planUpdateNumber, 
    		String predecessorNodeId, String successorNodeId) {

    	// Matches links where the first node is a predecessor or the second node is a successor.
    	// The two ids are not required to belong to the same link.
    	StringBuffer selectSql = new StringBuffer()
        .append("SELECT ")
        .append("    LINK_ID ")      
        .append("FROM ")
        .append("    SFPL_PLAN_LINK ")
        .append("WHERE ")
        .append("    PLAN_ID = ? AND ")
        .append("    PLAN_UPDT_NO = ? AND ")
        .append("    ( PRED_NODE_ID = ? OR SUCC_NODE_ID = ? ) ");	

        // Four values in WHERE order: plan id, update number, predecessor id, successor id.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(predecessorNodeId);
        parameters.addParameter(successorNodeId);

        return queryForList(selectSql.toString(), parameters);    		       
    }
    
    /**
     * Get Order Node And Operation Description
     * @param orderId.
     * @param stepKey.
     * @param planId.
     * @param planUpdateNumber.
     * @param linkId.
     * @returns   Map.
     */
    @Override
    public Map selectOrderNodeAndOperationDescription(String orderId,
            Number stepKey, String planId, Number planUpdateNumber,
            String linkId) {

        // queryForMap expects exactly one order node whose plan-link successor matches linkId.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    B.OPER_STATUS, ")
                .append("    A.NODE_ID ")
                .append("FROM  ")
                .append("    SFWID_ORDER_NODE A , ")
                .append("    SFWID_OPER_DESC B ")
                .append("WHERE ")
                .append("    A.ORDER_ID = ? AND  ")
                .append("    A.ORDER_ID = B.ORDER_ID AND  ")
                .append("    A.OPER_KEY = B.OPER_KEY AND  ")
                .append("    B.STEP_KEY = ? AND  ")
                .append("        EXISTS ( SELECT 1 FROM SFPL_PLAN_LINK L ")
                .append("                 WHERE L.PLAN_ID = ? ")
                .append("                 AND L.PLAN_UPDT_NO = ? ")
                .append("                 AND L.LINK_ID = ? ")
                .append("                 AND L.SUCC_NODE_ID = A.NODE_ID ) ");

        // The link is resolved in the plan graph, SFPL_PLAN_LINK, but matched against order node
        // ids. A row is found only when the plan link's successor id equals an order NODE_ID.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(stepKey);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(linkId);

        return queryForMap(selectSql.toString(), parameters);
    }
    
    /**
     * Gets the properties of Link Id in work order database for node id in plan database.
     * @param orderId orderId.
     * @param originalNodeId orginalNodeId.
     * @return Links As a List.
     */
    @Override
    public List selectLinkIdAndDisplayField(String orderId, String originalNodeId) {

        // DISPLAY_FIELD tags each link with the side on which the node appears. A link whose
        // predecessor and successor are both this node is returned twice. Only links created by an
        // alteration, with a non-null ALT_ID, are included.
        StringBuffer selectSql = new StringBuffer()
                    .append("SELECT ")
                    .append("    LINK_ID, 'PRED_NODE_ID' AS DISPLAY_FIELD ")
                    .append("FROM ")
                    .append("    SFWID_ORDER_LINK ")
                    .append("WHERE ")
                    .append("    ORDER_ID = ? AND ")
                    .append("    PRED_NODE_ID = ? AND ")
                    .append("    ALT_ID IS NOT NULL  ")
                    .append("UNION ALL ")
                    .append("SELECT ")
                    .append("    LINK_ID, 'SUCC_NODE_ID' AS DISPLAY_FIELD ")
                    .append("FROM ")
                    .append("    SFWID_ORDER_LINK ")
                    .append("WHERE ")
                    .append("    ORDER_ID = ? AND ")
                    .append("    SUCC_NODE_ID = ? AND ")
                    .append("    ALT_ID IS NOT NULL  ");

        // orderId and originalNodeId are bound once for each UNION ALL branch, predecessor branch
        // first.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(originalNodeId);
        parameters.addParameter(orderId);
        parameters.addParameter(originalNodeId);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Check whether the Plan Node exists or not with the nodeType.
     * @param planId planId.
     * @param planUpdateNumber planUpdateNumber.
     * @param nodeType nodeType.
     * @return true if there is a match place else false.
     */
    public boolean selectPlanNodeExists(String planId, Number planUpdateNumber,
    		String nodeType) {
        boolean planNodeExists = false;
        // NODE_TYPE is compared with LIKE, so a caller may pass a pattern with % or _. A value
        // without wildcards acts as an exact match.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("    EXISTS( ")
            .append("        SELECT ")
            .append("            ? ")
            .append("        FROM ")
            .append("            SFPL_PLAN_NODE ")
            .append("                WHERE ")
            .append("            PLAN_ID = ?  AND ")
            .append("            PLAN_UPDT_NO = ? AND ")
            .append("            NODE_TYPE LIKE ? ) ");

        // Five values: two markers, plan id, update number, then the node-type pattern.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);
        params.addParameter(nodeType);

        List planNodeList = queryForList(selectSql.toString(), params);
        if(planNodeList.size() > 0)
        	planNodeExists = true;
        return planNodeExists;
    }

	@Override
	public boolean anyAlterationOccurred(String orderId) {
        // True when the order has at least one alteration task.
        StringBuilder selectSql = new StringBuilder()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("    EXISTS( ")
            .append("        SELECT ")
            .append("            ? ")
            .append("        FROM ")
            .append("            SFFND_ALTERATION_TASK ")
            .append("        WHERE ")
            .append("            ORDER_ID = ? ) ");

        // Three values: the outer and inner markers, then order id.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(orderId);
        
        return queryForList(selectSql.toString(), params).size() > 0;
	}
	
	/**
	 * Gives the TEXT_TYPE of the plan text block that holds a buyoff, found through the buyoff's
	 * REF_ID in the plan reference tables. For example, stepKey 5 runs the step query with five
	 * values, while stepKey -1 or null runs the operation query with seven.
	 */
	@Override
	public String selectBuyoffBlockTextType(String planId, Number planVersion, Number planRevision, 
			Number planAlterations, Number stepUptNo, Number operKey, Number stepKey, String buyoffId) {
		
		StringBuffer selectSql = new StringBuffer();
		// Both builders start empty, so each branch supplies its own SQL and its own matching
		// parameter list.
		ParameterHolder params = new ParameterHolder();
		
		// A null step key or -1 means operation level. In that case the text type comes from the
		// operation text, joined through the step revision whose STEP_NO is "..." or null.
		if((stepKey != null) && (stepKey.intValue() != -1)){
			
			selectSql.append("SELECT TEXT_TYPE ")
				.append("FROM SFFND_HTREF_STEP_TEXT A, SFPL_STEP_BUYOFF B ")
				.append("WHERE B.PLAN_ID = ? ")
				.append("  AND B.OPER_KEY = ? ")
				.append("  AND B.STEP_KEY = ?  ")
				.append("  AND B.STEP_UPDT_NO = ? ")
                .append("  AND B.BUYOFF_ID = ? ")
				.append("  AND A.REF_ID = B.REF_ID ")
				.append("  AND A.PLAN_ID = B.PLAN_ID ")
				.append("  AND A.OPER_KEY = B.OPER_KEY ")
				.append("  AND A.STEP_KEY = B.STEP_KEY ")
				.append("  AND A.STEP_UPDT_NO = B.STEP_UPDT_NO ");
			
			// Step branch: five values in WHERE order: plan id, operation key, step key, step
			// update number, buyoff id.
			params.addParameter(planId);
			params.addParameter(operKey);
			params.addParameter(stepKey);
			params.addParameter(stepUptNo);
			params.addParameter(buyoffId);
		
		} else {
			
			// This operation-level branch filters on plan version, revision and alterations
			// through C. The step-level branch relies on stepUptNo alone.
			selectSql.append("SELECT TEXT_TYPE ")
				.append("FROM SFFND_HTREF_OPER_TEXT A,  ")
				.append("     SFPL_STEP_BUYOFF B,  ")
				.append("     SFPL_STEP_REV C  ")
				.append("WHERE B.PLAN_ID = ? ")
				.append("  AND B.OPER_KEY = ? ")
				.append("  AND B.STEP_UPDT_NO = ? ")
                .append("  AND B.BUYOFF_ID = ? ")
				.append("  AND (C.STEP_NO = '...' OR C.STEP_NO IS NULL) ")
				.append("  AND A.REF_ID = B.REF_ID ")
				.append("  AND A.PLAN_ID = B.PLAN_ID ")
				.append("  AND A.OPER_KEY = B.OPER_KEY ")
				.append("  AND A.OPER_UPDT_NO = C.OPER_UPDT_NO ")
				.append("  AND B.PLAN_ID = C.PLAN_ID  ")
				.append("  AND C.PLAN_VERSION = ?  ")
				.append("  AND C.PLAN_REVISION = ?  ")
				.append("  AND C.PLAN_ALTERATIONS = ?  ")
				.append("  AND B.OPER_KEY = C.OPER_KEY  ")
				.append("  AND B.STEP_KEY = C.STEP_KEY  ")
                .append("  AND B.STEP_UPDT_NO = C.STEP_UPDT_NO ");
			
			// Operation branch: the four B filters come first, then the three version parts for C,
			// in the same order as their placeholders in the SQL.
			params.addParameter(planId);
			params.addParameter(operKey);
			params.addParameter(stepUptNo);
			params.addParameter(buyoffId);
			
			params.addParameter(planVersion);
			params.addParameter(planRevision);
			params.addParameter(planAlterations);
		}

		return queryForString(selectSql.toString(), params);
	}
	
	/**
	 * Data-collection counterpart of selectBuyoffBlockTextType. It reads SFPL_STEP_DAT_COL rows
	 * matched by DAT_COL_ID and returns the TEXT_TYPE of the block holding the collection.
	 */
	@Override
	public String selectDatColBlockTextType(String planId, Number planVersion, Number planRevision, 
			Number planAlterations, Number stepUptNo, Number operKey, Number stepKey, String datColId) {
		
		StringBuffer selectSql = new StringBuffer();
		ParameterHolder params = new ParameterHolder();
		
		// The split follows the same rule as selectBuyoffBlockTextType: null or -1 selects the
		// operation-level query.
		if((stepKey != null) && (stepKey.intValue() != -1)){
			
			selectSql.append("SELECT TEXT_TYPE ")
				.append("FROM SFFND_HTREF_STEP_TEXT A, SFPL_STEP_DAT_COL B ")
				.append("WHERE B.PLAN_ID = ? ")
				.append("  AND B.OPER_KEY = ? ")
				.append("  AND B.STEP_KEY = ?  ")
				.append("  AND B.STEP_UPDT_NO = ? ")
                .append("  AND B.DAT_COL_ID = ? ")
				.append("  AND A.REF_ID = B.REF_ID ")
				.append("  AND A.PLAN_ID = B.PLAN_ID ")
				.append("  AND A.OPER_KEY = B.OPER_KEY ")
				.append("  AND A.STEP_KEY = B.STEP_KEY ")
				.append("  AND A.STEP_UPDT_NO = B.STEP_UPDT_NO ");
			
			// Step branch: five values, with datColId last.
			params.addParameter(planId);
			params.addParameter(operKey);
			params.addParameter(stepKey);
			params.addParameter(stepUptNo);
			params.addParameter(datColId);
		
		} else {
			
			selectSql.append("SELECT TEXT_TYPE ")
				.append("FROM SFFND_HTREF_OPER_TEXT A,  ")
				.append("     SFPL_STEP_DAT_COL B,  ")
				.append("     SFPL_STEP_REV C  ")
				.append("WHERE B.PLAN_ID = ? ")
				.append("  AND B.OPER_KEY = ? ")
				.append("  AND B.STEP_UPDT_NO = ? ")
                .append("  AND B.DAT_COL_ID = ? ")
				.append("  AND (C.STEP_NO = '...' OR C.STEP_NO IS NULL) ")
				.append("  AND A.REF_ID = B.REF_ID ")
				.append("  AND A.PLAN_ID = B.PLAN_ID ")
				.append("  AND A.OPER_KEY = B.OPER_KEY ")
				.append("  AND A.OPER_UPDT_NO = C.OPER_UPDT_NO ")
				.append("  AND B.PLAN_ID = C.PLAN_ID  ")
				.append("  AND C.PLAN_VERSION = ?  ")
				.append("  AND C.PLAN_REVISION = ?  ")
				.append("  AND C.PLAN_ALTERATIONS = ?  ")
				.append("  AND B.OPER_KEY = C.OPER_KEY  ")
				.append("  AND B.STEP_KEY = C.STEP_KEY  ")
                .append("  AND B.STEP_UPDT_NO = C.STEP_UPDT_NO ");
			
			// Operation branch: four B filters, then the three plan version parts for C.
			params.addParameter(planId);
			params.addParameter(operKey);
			params.addParameter(stepUptNo);
			params.addParameter(datColId);
			
			params.addParameter(planVersion);
			params.addParameter(planRevision);
			params.addParameter(planAlterations);
		}

		return queryForString(selectSql.toString(), params);
	}
	
	/**
	 * True when the reference row exists for this exact key. Unlike
	 * isTextObjectExistsInHTREFOperText, a row with any URL prefix counts.
	 */
	@Override
	public boolean selectExistHtRefWidOperText(String refId, String orderId, Number operKey, Number stepKey, String textType) {
				
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT 1                       ")
		.append(" FROM SFFND_HTREF_WID_OPER_TEXT ")
		.append(" WHERE REF_ID    = ?            ")
		.append("   AND ORDER_ID  = ?            ")
		.append("   AND OPER_KEY  = ?            ")
		.append("   AND STEP_KEY  = ?            ")
		.append("   AND TEXT_TYPE = ?            ");
		
		// Values follow the WHERE order, with refId first.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(refId);
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(textType);
		
		return !queryForList(selectSql.toString(), params).isEmpty();
	}
	
	/**
	 * Returns the highest numeric suffix among this operation's steps named stepNumber + "-SUP" +
	 * n, or 0 when there are none. The LIKE pattern is a prefix match, so "1-SUP%" also matches
	 * "1-SUPER".
	 */
	public int selectMaximumOfSupStep(String orderId, Number operationKey, String stepNumber) {

		// Marker shared by the LIKE pattern and the suffix parser, so both look for the same text.
		String supString = "-SUP";
		
		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("    STEP_NO ")
		.append("FROM ")
		.append("    SFWID_OPER_DESC ")
		.append("WHERE ")
		.append("    ORDER_ID = ? AND ")
		.append("    OPER_KEY = ? AND ")
		.append("    STEP_NO LIKE ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		// The "%" wildcard is appended after the marker. A '%' or '_' inside stepNumber is also
		// treated as a wildcard by LIKE.
		params.addParameter(stepNumber + supString + "%");
		
		// The rows are handed to the parser unchanged, so the numeric suffix is extracted in Java,
		// not in SQL.
		List supStepNumbers = queryForList(select.toString(), params);

		return selectMaximumSupStep(supStepNumbers, supString);
	}
	
	/**
	 * Scans the STEP_NO values and returns the largest whole number that follows the last
	 * occurrence of supString, or 0 when none parses. For example, rows "10-SUP1", "10-SUP3" and
	 * "10-SUPX" give 3. "10-SUPX" is skipped because its suffix is not numeric.
	 */
	private int selectMaximumSupStep(List supStepNumbers, String supString) {

		int maximumSupNumber = 0;
		List findMaximumSupNumber = supStepNumbers;
	
		// Sized for every row, but only the first j slots are filled. Unfilled slots stay 0, so
		// after sorting the last element is still the largest parsed value whenever any parsed
		// value is positive.
		int supNumber[] = new int[findMaximumSupNumber.size()];
		// j counts the suffixes parsed so far and is also the next free slot in supNumber.
		int j = 0;
	
		for (int i = 0; i < findMaximumSupNumber.size(); i++) {
			// Each row map comes from queryForList and holds the step number under the key
			// STEP_NO.
			Map stepNumberMap = (Map)findMaximumSupNumber.get(i);
			String stepNumberSup = (String) stepNumberMap.get("STEP_NO");
			
			// Uses lastIndexOf so that a step number containing the marker twice takes only the
			// trailing suffix. For example, "5-SUP2-SUP4" yields 4.
			if (StringUtils.isNotEmpty(stepNumberSup)
					&& (stepNumberSup.lastIndexOf(supString) != -1)) {

				// A non-numeric suffix, or one too large for an int, throws NumberFormatException.
				// That row is ignored and j is not advanced.
				try{
					// For "10-SUP3", lastIndexOf gives 2, and adding the marker length 4 gives 6,
					// so substring(6) is "3". A bare "10-SUP" leaves an empty suffix, which fails
					// to parse and is skipped.
					supNumber[j] = Integer.parseInt(
	                        stepNumberSup.substring(stepNumberSup.lastIndexOf(supString)
	                                + supString.length()));
					j++;
				}catch ( NumberFormatException e ) {
					// If the last part of the step number is not numeric
					// do nothing and escapse. 
				}
			}
		}
	
		//Maximum number in suplement step
		if (j > 0) {
			// Reached only when at least one suffix parsed. With none, the result stays 0.
			Arrays.sort(supNumber);
			maximumSupNumber = new Integer(supNumber[supNumber.length - 1]);
		}
		return maximumSupNumber;
	}
	
	@Override
	public boolean selectAlterationOperOrStepExists(String orderId, Number operationKey, Number stepKey, String type ) {
		// A null step key is treated as -1, so the query checks the operation-level row.
		if( stepKey == null)
			stepKey= NumberUtils.INTEGER_MINUS_ONE;

        String select = new StringBuilder()
                .append("SELECT ? ")
                .append(getDualTable())
                .append("WHERE EXISTS ")
                .append("  (SELECT ? ")
                .append("  FROM SFWID_OPER_DESC A,  ")
                .append("       SFWID_ALTERATION_DESC B  ")
                .append("  WHERE  ORDER_ID = ?  ")
                .append("    AND  OPER_KEY = ? ")
                .append("    AND  STEP_KEY = ? ")
                .append("    AND  A.ALT_ID = B.ALT_ID ")
                .append("    AND (CASE WHEN (B.ALTER_TYPE = ? AND B.ALT_ID = (SELECT DISTINCT I.ALT_ID FROM SFWID_OPER_TEXT I ")
                .append("               WHERE I.ORDER_ID = A.ORDER_ID ")
                .append("               AND   I.OPER_KEY = A.OPER_KEY ")
                .append("               AND   I.ALT_ID = B.ALT_ID ")
                .append("               AND   I.DISC_ID IS NOT NULL )) ")
                .append("    THEN ? ")
                .append("         WHEN B.ALTER_TYPE = ? THEN ? ")
                .append("              ELSE B.ALTER_TYPE END) = ? ) ")
               .toString();

        // Ten values: two int markers, three keys, the four values of the two WHENs, then type.
        // This CASE has no DISPOSITION_APPEND branch, so such an alteration is compared under its
        // own ALTER_TYPE.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(1);
        params.addParameter(1);
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter(StringUtils.upperCase("DISPOSITION"));
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        params.addParameter(type);
        List list = queryForList(select, params);

        return list.size() > 0;
	}

	/**
	 * Item counterpart of selectBuyoffBlockTextType. It reads SFPL_STEP_ITEMS rows matched by
	 * PART_DAT_COL_ID.
	 */
	@Override
	public String selectPartBlockTextType(String planId, Number planVersion, Number planRevision, 
			Number planAlterations, Number stepUptNo, Number operKey, Number stepKey, String partDatColId) {
		
		StringBuffer selectSql = new StringBuffer();
		ParameterHolder params = new ParameterHolder();
		
		// The split follows the same rule: null or -1 selects the operation-level query.
		if((stepKey != null) && (stepKey.intValue() != -1)){
			
			selectSql.append("SELECT TEXT_TYPE ")
				.append("FROM SFFND_HTREF_STEP_TEXT A, SFPL_STEP_ITEMS B ")
				.append("WHERE B.PLAN_ID = ? ")
				.append("  AND B.OPER_KEY = ? ")
				.append("  AND B.STEP_KEY = ?  ")
				.append("  AND B.STEP_UPDT_NO = ? ")
                .append("  AND B.PART_DAT_COL_ID = ? ")
				.append("  AND A.REF_ID = B.REF_ID ")
				.append("  AND A.PLAN_ID = B.PLAN_ID ")
				.append("  AND A.OPER_KEY = B.OPER_KEY ")
				.append("  AND A.STEP_KEY = B.STEP_KEY ")
				.append("  AND A.STEP_UPDT_NO = B.STEP_UPDT_NO ");
			
			// Step branch: five values, with partDatColId last.
			params.addParameter(planId);
			params.addParameter(operKey);
			params.addParameter(stepKey);
			params.addParameter(stepUptNo);
			params.addParameter(partDatColId);
		
		} else {
			
			selectSql.append("SELECT TEXT_TYPE ")
				.append("FROM SFFND_HTREF_OPER_TEXT A,  ")
				.append("     SFPL_STEP_ITEMS B,  ")
				.append("     SFPL_STEP_REV C  ")
				.append("WHERE B.PLAN_ID = ? ")
				.append("  AND B.OPER_KEY = ? ")
				.append("  AND B.STEP_UPDT_NO = ? ")
                .append("  AND B.PART_DAT_COL_ID = ? ")
				.append("  AND (C.STEP_NO = '...' OR C.STEP_NO IS NULL) ")
				.append("  AND A.REF_ID = B.REF_ID ")
				.append("  AND A.PLAN_ID = B.PLAN_ID ")
				.append("  AND A.OPER_KEY = B.OPER_KEY ")
				.append("  AND A.OPER_UPDT_NO = C.OPER_UPDT_NO ")
				.append("  AND B.PLAN_ID = C.PLAN_ID  ")
				.append("  AND C.PLAN_VERSION = ?  ")
				.append("  AND C.PLAN_REVISION = ?  ")
				.append("  AND C.PLAN_ALTERATIONS = ?  ")
				.append("  AND B.OPER_KEY = C.OPER_KEY  ")
				.append("  AND B.STEP_KEY = C.STEP_KEY  ")
                .append("  AND B.STEP_UPDT_NO = C.STEP_UPDT_NO ");
			
			// Operation branch: four B filters, then the three plan version parts for C.
			params.addParameter(planId);
			params.addParameter(operKey);
			params.addParameter(stepUptNo);
			params.addParameter(partDatColId);
			
			params.addParameter(planVersion);
			params.addParameter(planRevision);
			params.addParameter(planAlterations);
		}

		return queryForString(selectSql.toString(), params);
	}
	
	@Override
	public String selectIllustrationBlockTextType(String planId, Number stepUptNo, Number operKey,
			Number stepKey, String objectDatColId) {
		
		StringBuffer selectSql = new StringBuffer();
		ParameterHolder params = new ParameterHolder();
		
		// Same step and operation split as the other block-type lookups. Here the operation branch
		// joins SFPL_STEP_DESC and takes no version parameters.
		if((stepKey != null) && (stepKey.intValue() != -1)){
			
			selectSql.append("SELECT TEXT_TYPE ")
				.append("FROM SFFND_HTREF_STEP_TEXT A, SFPL_STEP_MM_OBJECTS B ")
				.append("WHERE B.PLAN_ID = ? ")
				.append("  AND B.OPER_KEY = ? ")
				.append("  AND B.STEP_KEY = ?  ")
				.append("  AND B.STEP_UPDT_NO = ? ")
                .append("  AND B.OBJECT_DAT_COL_ID = ? ")
				.append("  AND A.REF_ID = B.REF_ID ")
				.append("  AND A.PLAN_ID = B.PLAN_ID ")
				.append("  AND A.OPER_KEY = B.OPER_KEY ")
				.append("  AND A.STEP_KEY = B.STEP_KEY ")
				.append("  AND A.STEP_UPDT_NO = B.STEP_UPDT_NO ");
			
			// Step branch: five values, with objectDatColId last.
			params.addParameter(planId);
			params.addParameter(operKey);
			params.addParameter(stepKey);
			params.addParameter(stepUptNo);
			params.addParameter(objectDatColId);
		
		} else {
			
			selectSql.append("SELECT TEXT_TYPE ")
				.append("FROM SFFND_HTREF_OPER_TEXT A,  ")
				.append("     SFPL_STEP_MM_OBJECTS B,  ")
				.append("     SFPL_STEP_DESC C  ")
				.append("WHERE B.PLAN_ID = ? ")
				.append("  AND B.OPER_KEY = ? ")
				.append("  AND B.STEP_UPDT_NO = ? ")
                .append("  AND B.OBJECT_DAT_COL_ID = ? ")
				.append("  AND (C.STEP_NO = '...' OR C.STEP_NO IS NULL) ")
				.append("  AND A.REF_ID = B.REF_ID ")
				.append("  AND A.PLAN_ID = B.PLAN_ID ")
				.append("  AND A.OPER_KEY = B.OPER_KEY ")
				.append("  AND A.OPER_UPDT_NO = B.STEP_UPDT_NO ")
				.append("  AND B.PLAN_ID = C.PLAN_ID  ")
				.append("  AND B.OPER_KEY = C.OPER_KEY  ")
				.append("  AND B.STEP_KEY = C.STEP_KEY  ")
                .append("  AND B.STEP_UPDT_NO = C.STEP_UPDT_NO ");
			
			// Operation branch: four values only, because this branch has no version placeholders.
			params.addParameter(planId);
			params.addParameter(operKey);
			params.addParameter(stepUptNo);
			params.addParameter(objectDatColId);
		}

		return queryForString(selectSql.toString(), params);
	}
	
	/**
	 * Tool counterpart of selectBuyoffBlockTextType. It reads SFPL_STEP_TOOL rows matched by
	 * TOOL_ID.
	 */
	@Override
	public String selectToolBlockTextType(String planId, Number planVersion, Number planRevision, 
			Number planAlterations, Number stepUptNo, Number operKey, Number stepKey, String toolId) {
		
		StringBuffer selectSql = new StringBuffer();
		ParameterHolder params = new ParameterHolder();
		
		// Same step and operation split. Null or -1 uses the operation text.
		if((stepKey != null) && (stepKey.intValue() != -1)){
			
			selectSql.append("SELECT TEXT_TYPE ")
				.append("FROM SFFND_HTREF_STEP_TEXT A, SFPL_STEP_TOOL B ")
				.append("WHERE B.PLAN_ID = ? ")
				.append("  AND B.OPER_KEY = ? ")
				.append("  AND B.STEP_KEY = ?  ")
				.append("  AND B.STEP_UPDT_NO = ? ")
                .append("  AND B.TOOL_ID = ? ")
				.append("  AND A.REF_ID = B.REF_ID ")
				.append("  AND A.PLAN_ID = B.PLAN_ID ")
				.append("  AND A.OPER_KEY = B.OPER_KEY ")
				.append("  AND A.STEP_KEY = B.STEP_KEY ")
				.append("  AND A.STEP_UPDT_NO = B.STEP_UPDT_NO ");

			// Step branch: five values, with toolId last.
			params.addParameter(planId);
			params.addParameter(operKey);
			params.addParameter(stepKey);
			params.addParameter(stepUptNo);
			params.addParameter(toolId);
		
		} else {
			
			selectSql.append("SELECT TEXT_TYPE ")
				.append("FROM SFFND_HTREF_OPER_TEXT A,  ")
				.append("     SFPL_STEP_TOOL B,  ")
				.append("     SFPL_STEP_REV C  ")
				.append("WHERE B.PLAN_ID = ? ")
				.append("  AND B.OPER_KEY = ? ")
				.append("  AND B.STEP_UPDT_NO = ? ")
                .append("  AND B.TOOL_ID = ? ")
				.append("  AND (C.STEP_NO = '...' OR C.STEP_NO IS NULL) ")
				.append("  AND A.REF_ID = B.REF_ID ")
				.append("  AND A.PLAN_ID = B.PLAN_ID ")
				.append("  AND A.OPER_KEY = B.OPER_KEY ")
				.append("  AND A.OPER_UPDT_NO = C.OPER_UPDT_NO ")
				.append("  AND B.PLAN_ID = C.PLAN_ID  ")
				.append("  AND C.PLAN_VERSION = ?  ")
				.append("  AND C.PLAN_REVISION = ?  ")
				.append("  AND C.PLAN_ALTERATIONS = ?  ")
				.append("  AND B.OPER_KEY = C.OPER_KEY  ")
				.append("  AND B.STEP_KEY = C.STEP_KEY  ")
                .append("  AND B.STEP_UPDT_NO = C.STEP_UPDT_NO ");

			
			// Operation branch: four B filters, then the three plan version parts for C.
			params.addParameter(planId);
			params.addParameter(operKey);
			params.addParameter(stepUptNo);
			params.addParameter(toolId);
			
			params.addParameter(planVersion);
			params.addParameter(planRevision);
			params.addParameter(planAlterations);
		}

		return queryForString(selectSql.toString(), params);
	}
	
    /**
     * Gets deleted component part ref_id for grid.
     * 
     * @param orderId  orderId.
     * @param blockId  blockId.
     * @param newBlockId newBlockId.
     * @param objectType objectType.
     * @return list
     */
	@Override
	public List selectDeletedComponentPartGrid(String orderId, String blockId, 
            String newBlockId, String objectType){

        // Same pattern, checked against operation items.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    REF_ID, ")
                .append("    OPER_KEY, ")
                .append("    STEP_KEY, ")
                .append("    TEXT_TYPE ")
                .append("FROM  ")
                .append("    SFFND_HTREF_WID_OPER_TEXT A ")
                .append("WHERE ")
                .append("    ORDER_ID = ? AND  ")
                .append("    BLOCK_ID IN ( ?, ? ) AND  ")
                .append("    OBJECT_TYPE = ? AND  ")
                .append("    URL_PREFIX IN ( ?, ? ) AND  ")
                .append("    NOT EXISTS ( ")
                .append("        SELECT  ")
                .append("            ?  ")
                .append("        FROM  ")
                .append("            SFWID_OPER_ITEMS B  ")
                .append("        WHERE  ")
                .append("            B.ORDER_ID = A.ORDER_ID AND  ")
                .append("            B.OPER_KEY = A.OPER_KEY AND  ")
                .append("            B.STEP_KEY = A.STEP_KEY AND  ")
                .append("            B.REF_ID = A.REF_ID ) ");

        // Same seven-value layout as the other deleted-reference lookups, with this method's own
        // pair of URL prefixes. Each row's REF_ID, OPER_KEY, STEP_KEY and TEXT_TYPE fit
        // deleteHTReferenceWidOperationText.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(blockId);
        parameters.addParameter(newBlockId);
        parameters.addParameter(objectType);
        parameters.addParameter("OB1_100085");
        parameters.addParameter("MFI_1002608");
        parameters.addParameter("X");

        return queryForList(selectSql.toString(), parameters);

    }

    /**
     * Gets operation items of the work order that have no entry in SFFND_HTREF_WID_OPER_TEXT.
     *
     * @param orderId  orderId.
     * @return list
     */
    @Override
    public List selectOperationItemDescription(String orderId){

        // Same check, for operation items.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    OPER_KEY, ")
                .append("    STEP_KEY, ")
                .append("    PART_DAT_COL_ID, ")
                .append("    PLND_ITEM_ID, ")
                .append("    REF_DES, ")
                .append("    REF_ID, ")
                .append("    BLOCK_ID, ")
                .append("    ALT_ID, ")
                .append("    PART_ACTION ")
                .append("FROM  ")
                .append("    SFWID_OPER_ITEMS A ")
                .append("WHERE ")
                .append("    ORDER_ID = ? AND  ")
                .append("    NOT EXISTS ( ")
                .append("        SELECT  ")
                .append("            ?  ")
                .append("        FROM  ")
                .append("            SFFND_HTREF_WID_OPER_TEXT B  ")
                .append("        WHERE  ")
                .append("            B.ORDER_ID = A.ORDER_ID AND  ")
                .append("            B.OPER_KEY = A.OPER_KEY AND  ")
                .append("            B.STEP_KEY = A.STEP_KEY AND  ")
                .append("            B.REF_ID = A.REF_ID ) ");

        // Order id, then the marker for the NOT EXISTS select list.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter("X");

        return queryForList(selectSql.toString(), parameters);

    }

    /**
     * Gets deleted tool ref_id for grid tab.
     * 
     * @param orderId  orderId.
     * @param blockId  blockId.
     * @param newBlockId newBlockId.
     * @param objectType objectType.
     * @return list
     */
    @Override
    public List selectDeletedToolGrid(String orderId, String blockId, 
            String newBlockId, String objectType) {

        // Same pattern, checked against tools.
        StringBuffer selectSql = new StringBuffer()
        .append("SELECT ")
        .append("    REF_ID, ")
        .append("    OPER_KEY, ")
        .append("    STEP_KEY, ")
        .append("    TEXT_TYPE ")
        .append("FROM  ")
        .append("    SFFND_HTREF_WID_OPER_TEXT A ")
        .append("WHERE ")
        .append("    ORDER_ID = ? AND  ")
        .append("    BLOCK_ID IN ( ?, ? ) AND  ")
        .append("    OBJECT_TYPE = ? AND  ")
        .append("    URL_PREFIX IN (?, ?) AND  ")
        .append("    NOT EXISTS ( ")
        .append("        SELECT  ")
        .append("            ?  ")
        .append("        FROM  ")
        .append("            SFWID_OPER_TOOL B  ")
        .append("        WHERE  ")
        .append("            B.ORDER_ID = A.ORDER_ID AND  ")
        .append("            B.OPER_KEY = A.OPER_KEY AND  ")
        .append("            B.STEP_KEY = A.STEP_KEY AND  ")
        .append("            B.REF_ID = A.REF_ID ) ");
        
        // Same seven-value layout, with the two fixed tool prefixes compared exactly against
        // URL_PREFIX.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(blockId);
        parameters.addParameter(newBlockId);
        parameters.addParameter(objectType);
        parameters.addParameter("MFI_1002548");
        parameters.addParameter("OB1_100084");
        parameters.addParameter("X");

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Gets deleted illustration ref_id for grid.
     * 
     * @param orderId  orderId.
     * @param blockId  blockId.
     * @param newBlockId newBlockId.
     * @param objectType objectType.
     * @return list
     */
    @Override
    public List selectDeletedIllustrationGrid(String orderId, String blockId, 
            String newBlockId, String objectType) {

        // Same pattern, checked against multimedia objects.
        StringBuffer selectSql = new StringBuffer()
        .append("SELECT ")
        .append("    REF_ID, ")
        .append("    OPER_KEY, ")
        .append("    STEP_KEY, ")
        .append("    TEXT_TYPE ")
        .append("FROM  ")
        .append("    SFFND_HTREF_WID_OPER_TEXT A ")
        .append("WHERE ")
        .append("    ORDER_ID = ? AND  ")
        .append("    BLOCK_ID IN ( ?, ? ) AND  ")
        .append("    OBJECT_TYPE = ? AND  ")
        .append("    URL_PREFIX IN (?, ?) AND  ")
        .append("    NOT EXISTS ( ")
        .append("        SELECT  ")
        .append("            ?  ")
        .append("        FROM  ")
        .append("            SFWID_OPER_MM_OBJECTS B  ")
        .append("        WHERE  ")
        .append("            B.ORDER_ID = A.ORDER_ID AND  ")
        .append("            B.OPER_KEY = A.OPER_KEY AND  ")
        .append("            B.STEP_KEY = A.STEP_KEY AND  ")
        .append("            B.REF_ID = A.REF_ID ) ");

        // Same seven-value layout. The two prefix values are fixed literals, compared exactly
        // against URL_PREFIX.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(blockId);
        parameters.addParameter(newBlockId);
        parameters.addParameter(objectType);

        parameters.addParameter("MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2");
        parameters.addParameter("MFI_B5AADED3AC164051B5A40B9249045E42");
        parameters.addParameter("X");
        
        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Gets Operation Tool description present in Plan that which does not present in work order.
     * @param orderId.
     * @return listOfMap
     */
    @Override
    public List selectOperationToolDescription( String orderId) {

        // Same check, for tools.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    OPER_KEY, ")
                .append("    STEP_KEY, ")
                .append("    TOOL_ID, ")
                .append("    TOOL_NO, ")
                .append("    TOOL_CHG, ")
                .append("    REF_ID, ")
                .append("    BLOCK_ID, ")
                .append("    ALT_ID ")
                .append("FROM  ")
                .append("    SFWID_OPER_TOOL A ")
                .append("WHERE ")
                .append("    ORDER_ID = ? AND  ")
                .append("    NOT EXISTS ( ")
                .append("        SELECT  ")
                .append("            ?  ")
                .append("        FROM  ")
                .append("            SFFND_HTREF_WID_OPER_TEXT B  ")
                .append("        WHERE  ")
                .append("            B.ORDER_ID = A.ORDER_ID AND  ")
                .append("            B.OPER_KEY = A.OPER_KEY AND  ")
                .append("            B.STEP_KEY = A.STEP_KEY AND  ")
                .append("            B.REF_ID = A.REF_ID ) ");

        // Order id, then the marker for the NOT EXISTS select list.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter("X");

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Gets operation multimedia objects of the work order that have no entry in SFFND_HTREF_WID_OPER_TEXT.
     * @param orderId.
     * @return listOfMap
     */
    @Override
    public List selectOperationMMObjetsDescription( String orderId) {

        // Same check, for multimedia objects.
        StringBuffer selectSql = new StringBuffer()
         .append("SELECT ")
         .append("    OPER_KEY, ")
         .append("    STEP_KEY, ")
         .append("    OBJECT_DAT_COL_ID, ")
         .append("    OBJECT_ID, ")
         .append("    REF_ID, ")
         .append("    BLOCK_ID, ")
         .append("    ALT_ID ")
                .append("FROM  ")
                .append("    SFWID_OPER_MM_OBJECTS A ")
                .append("WHERE ")
                .append("    ORDER_ID = ? AND  ")
                .append("    NOT EXISTS ( ")
                .append("        SELECT  ")
                .append("            ?  ")
                .append("        FROM  ")
                .append("            SFFND_HTREF_WID_OPER_TEXT B  ")
                .append("        WHERE  ")
                .append("            B.ORDER_ID = A.ORDER_ID AND  ")
                .append("            B.OPER_KEY = A.OPER_KEY AND  ")
                .append("            B.STEP_KEY = A.STEP_KEY AND  ")
                .append("            B.REF_ID = A.REF_ID ) ");

        // Order id, then the marker for the NOT EXISTS select list.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter("X");

        return queryForList(selectSql.toString(), parameters);
    }
    
    @Override
    public boolean selectAlterationNodeExistsForOperation(String orderId, String nodeId, Number operationKey, String type) {
        
        // Same check as selectAlterationNodeExists, narrowed by OPER_KEY.
        String select = "SELECT     ?  FROM     SFWID_ORDER_NODE A,      SFWID_ALTERATION_DESC B   WHERE      ORDER_ID = ?   AND     NODE_ID = ?  AND     OPER_KEY = ?  AND     A.ALT_ID = B.ALT_ID  AND     CASE WHEN (B.ALTER_TYPE = ? AND B.ALT_ID = (SELECT DISTINCT I.ALT_ID FROM SFWID_OPER_TEXT I                WHERE I.ORDER_ID = A.ORDER_ID                AND   I.OPER_KEY = A.OPER_KEY                AND   I.ALT_ID = B.ALT_ID                AND   I.DISC_ID IS NOT NULL ))     THEN ?          WHEN B.ALTER_TYPE = ? THEN ?          WHEN B.ALTER_TYPE = ? THEN ?          ELSE B.ALTER_TYPE END = ? ";

        // Eleven values: the marker, order id, node id, operation key, the six CASE values, then
        // type. The SQL is one literal string, so its placeholders are counted there.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("1");
        params.addParameter(orderId);
        params.addParameter(nodeId);
        params.addParameter(operationKey);
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter(StringUtils.upperCase("DISPOSITION"));
        params.addParameter(StringUtils.upperCase("Operation"));
        params.addParameter("ORDER");
        params.addParameter("DISPOSITION_APPEND");
        params.addParameter(StringUtils.upperCase("Disposition"));
        params.addParameter(type);
        List list = queryForList(select, params);

        return list.size() > 0;
    }
    
    /**
     * Inserts one order-level reference from values the caller supplies, rewriting only one URL
     * prefix. For example, a prefix equal to the compared literal is stored as the target literal,
     * and any other prefix, including null, reaches the ELSE and is stored unchanged.
     */
    @Override
    public void insertIntoOrderTextFromPlan(String refId, String orderId, String textType, String objectId,
            String objectType, String objectName, String urlPrefix, String urlParams, String urlSuffix, String altId) {

        StringBuffer insert = new StringBuffer();

        // URL_PREFIX is bound twice, once for the CASE comparison and once for its ELSE value.
        // BLOCK_ID is fixed to "OrderPlanText".
        insert.append(" INSERT INTO SFFND_HTREF_ORDER_TEXT ( ")
              .append("     REF_ID, ")
              .append("     ORDER_ID, ")
              .append("     TEXT_TYPE, ")
              .append("     OBJECT_ID, ")
              .append("     OBJECT_TYPE, ")
              .append("     OBJECT_NAME, ")
              .append("     UPDT_USERID, ")
              .append("     TIME_STAMP, ")
              .append("     LAST_ACTION, ")
              .append("     BLOCK_ID, ")
              .append("     URL_PREFIX, ")
              .append("     URL_PARAMS, ")
              .append("     URL_SUFFIX, ")
              .append("     ALT_ID) ")
              .append("  VALUES ( ")
              .append("     ?, ")
              .append("     ?, ")
              .append("     ?, ")
              .append("     ?, ")
              .append("     ?, ")
              .append("     ?, ")
              .append("     ?, ")
              .append(getTimestampFunction() + ", ")
              .append("     ?, ")
              .append("     ?, ")
              .append("     CASE WHEN ? = 'MFI_7775' THEN 'MFI_2010710' ELSE ? END, ")
              .append("     ?, ")
              .append("     ?, ")
              .append("     ?) ");

        // Fourteen values: nine up to BLOCK_ID, the two URL prefix copies, then params, suffix and
        // ALT_ID. The timestamp is spliced into the SQL and takes none.
        ParameterHolder params = new ParameterHolder();
        
        params.addParameter(refId);
        params.addParameter(orderId);
        params.addParameter(textType);
        params.addParameter(objectId);
        params.addParameter(objectType);
        params.addParameter(objectName);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");
        params.addParameter("OrderPlanText");
        
        // The first copy feeds the comparison and the second feeds the ELSE.
        params.addParameter(urlPrefix);
        params.addParameter(urlPrefix);
        
        params.addParameter(urlParams);
        params.addParameter(urlSuffix);
        params.addParameter(altId);

        insert(insert.toString(), params);
    }
    
    /**
     * Reads the plan step's references for one text type at the given plan revision. The join on
     * STEP_UPDT_NO returns only that step revision's rows, with the columns the single-row insert
     * methods take.
     */
    @Override
    public List selectHtReferenceOperText(String fromPlanId, 
            Number planVersion, Number planRevision, Number planAlterations, 
            Number fromOperationKey, Number stepKey, String textType) {
        
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    REF_ID, ")
                .append("    TEXT_TYPE, ")
                .append("    OBJECT_ID, ")
                .append("    OBJECT_TYPE, ")
                .append("    OBJECT_NAME, ")
                .append("    BLOCK_ID, ")
                .append("    URL_PREFIX, ")
                .append("    URL_PARAMS, ")
                .append("    URL_SUFFIX ")
                .append(" FROM ")
                .append("    SFFND_HTREF_STEP_TEXT A, ")
                .append("    SFPL_STEP_REV B ")
                .append(" WHERE ")
                .append("    B.PLAN_ID = A.PLAN_ID  ")
                .append("    AND B.OPER_KEY = A.OPER_KEY ")
                .append("    AND B.STEP_KEY = A.STEP_KEY ")
                .append("    AND B.STEP_UPDT_NO = A.STEP_UPDT_NO ")
                .append("    AND B.PLAN_ID = ? ")
                .append("    AND B.PLAN_VERSION = ? ")
                .append("    AND B.PLAN_REVISION = ? ")
                .append("    AND B.PLAN_ALTERATIONS = ? ")
                .append("    AND A.OPER_KEY = ? ")
                .append("    AND A.STEP_KEY = ? ")
                .append("    AND A.TEXT_TYPE = ? ");
        
        // Seven values in WHERE order: plan id, the three version parts, operation key, step key,
        // text type.
        ParameterHolder params = new ParameterHolder();

        params.addParameter(fromPlanId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(fromOperationKey);
        params.addParameter(stepKey);
        params.addParameter(textType);

        return queryForList(select.toString(), params);
    }    

    /**
     * Operation-level overload: the same columns from SFFND_HTREF_OPER_TEXT, joined through
     * OPER_UPDT_NO, with no step key.
     */
    @Override
    public List selectHtReferenceOperText(String fromPlanId, 
            Number planVersion, Number planRevision, Number planAlterations, 
            Number fromOperationKey, String textType) {
        
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    REF_ID, ")
                .append("    TEXT_TYPE, ")
                .append("    OBJECT_ID, ")
                .append("    OBJECT_TYPE, ")
                .append("    OBJECT_NAME, ")
                .append("    BLOCK_ID, ")
                .append("    URL_PREFIX, ")
                .append("    URL_PARAMS, ")
                .append("    URL_SUFFIX ")
                .append(" FROM ")
                .append("    SFFND_HTREF_OPER_TEXT A, ")
                .append("    SFPL_OPERATION_REV B ")
                .append(" WHERE ")
                .append("    B.PLAN_ID = A.PLAN_ID  ")
                .append("    AND B.OPER_KEY = A.OPER_KEY ")
                .append("    AND B.OPER_UPDT_NO = A.OPER_UPDT_NO ")
                .append("    AND B.PLAN_ID = ? ")
                .append("    AND B.PLAN_VERSION = ? ")
                .append("    AND B.PLAN_REVISION = ? ")
                .append("    AND B.PLAN_ALTERATIONS = ? ")
                .append("    AND A.OPER_KEY = ? ")
                .append("    AND A.TEXT_TYPE = ? ");
        
        // Six values in WHERE order, ending with text type.
        ParameterHolder params = new ParameterHolder();

        params.addParameter(fromPlanId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(fromOperationKey);
        params.addParameter(textType);

        return queryForList(select.toString(), params);
    }    

    @Override
    public void insertIntoOperTextFromStep(String refId, String orderId, Number operKey, Number stepkey,
            String textType,  String objectId, String objectType, String objectName, String blockId, String urlPrefix,
            String urlParams, String urlSuffix, String altId) {

        StringBuilder insert = new StringBuilder();

        // Inserts a single reference row. The bound placeholders in each CASE let the same
        // block-id and URL-prefix mapping run on supplied values instead of table columns.
        insert.append(" INSERT INTO SFFND_HTREF_WID_OPER_TEXT ( ")
	            .append("     REF_ID, ")
	            .append("     ORDER_ID, ")
	            .append("     OPER_KEY, ")
	            .append("     STEP_KEY, ")
	            .append("     TEXT_TYPE, ")
	            .append("     OBJECT_ID, ")
	            .append("     OBJECT_TYPE, ")
	            .append("     OBJECT_NAME, ")
	            .append("     UPDT_USERID, ")
	            .append("     TIME_STAMP, ")
	            .append("     LAST_ACTION, ")
	            .append("     BLOCK_ID, ")
	            .append("     URL_PREFIX, ")
	            .append("     URL_PARAMS, ")
	            .append("     URL_SUFFIX, ")
	            .append("     ALT_ID) ")
            .append(" VALUES ( ")
	            .append("     ?, ")
	            .append("     ?, ")
	            .append("     ?, ")
	            .append("     ?, ")
	            .append("     ?, ")
	            .append("     ?, ")
	            .append("     ?, ")
	            .append("     ?, ")
	            .append("     ?, ")
	            .append(getTimestampFunction() + ", ")
	            .append("     ?, ")
	            .append("     CASE WHEN ? = ? THEN ? ")
	            .append("          WHEN ? = ? THEN ? ")
	            .append("          WHEN ? = ? THEN ? ")
	            .append("          WHEN ? = ? THEN ? ")
	            .append("          ELSE ? ")
	            .append("      END, ")
	            .append("      CASE WHEN ? = 'MFI_7772' THEN 'MFI_2010713' ")
	            .append("           WHEN ? = 'MF1_1000529' THEN 'MFI_1002728' ")
	            .append("           WHEN ? = 'MF1_1000540' THEN 'MFI_1002729' ")
	            .append("           WHEN ? = 'MFI_7762'    THEN 'MFI_2010713' ")
	            .append("           WHEN ? = 'OB1_100085'  THEN 'MFI_1002608' ")
	            .append("           WHEN ? = 'OB1_100084'  THEN 'MFI_1002548' ")
	            .append("           ELSE ? ")
	            .append("      END, ")
	            .append("     ?, ")
	            .append("     ?, ")
	            .append("     ?) ");

        // Thirty-three values in total: ten leading column values, thirteen for the BLOCK_ID CASE,
        // seven for the URL_PREFIX CASE, then params, suffix and ALT_ID.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(refId);
        params.addParameter(orderId);
	    params.addParameter(operKey);
        params.addParameter(stepkey);
        params.addParameter(textType);
        params.addParameter(objectId);
        params.addParameter(objectType);
        params.addParameter(objectName);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");

		// 1st - When
        params.addParameter(blockId);
        params.addParameter("PlanStepText");
        params.addParameter("OrderOperText");
        
        // 2nd - When
        params.addParameter(blockId);
        params.addParameter("PlanStepQAText");
        params.addParameter("OrderOperQAText");
        
        // 3rd - When
        params.addParameter(blockId);
        params.addParameter("PlanOperText");
        params.addParameter("OrderOperText");
        
        // 4th - When
        params.addParameter(blockId);
        // For example, a blockId of PlanOperQAText fails the first three comparisons and matches
        // this fourth one, so OrderOperQAText is stored.
        params.addParameter("PlanOperQAText");
        params.addParameter("OrderOperQAText");
        
        // ELSE branch: an unmatched block id is stored unchanged.
        params.addParameter(blockId);

        // One per URL_PREFIX When, plus the Else
        params.addParameter(urlPrefix);
        params.addParameter(urlPrefix);
        params.addParameter(urlPrefix);
        params.addParameter(urlPrefix);
        params.addParameter(urlPrefix);
        params.addParameter(urlPrefix);
        params.addParameter(urlPrefix);

        params.addParameter(urlParams);
        params.addParameter(urlSuffix);
		params.addParameter(altId);

        insert(insert.toString(), params);
    }    
    
    /**
	 * Inserts a record into SFFND_HTREF_WID_OPER_TEXT, mapping plan operation
	 * text block ids and URL prefixes to their work order counterparts.
	 * @param refId  refId.
	 * @param orderId orderId.
	 * @param operKey operKey.
	 * @param stepKey stepKey.
	 * @param textType textType.
	 * @param objectId objectId.
	 * @param objectType objectType.
	 * @param objectName objectName.
	 * @param blockId blockId.
	 * @param urlPrefix urlPrefix.
	 * @param urlParams urlParams.
	 * @param urlSuffix urlSuffix.
	 * @param altId altId.
     */
    @Override
    public void insertIntoOperationText(String refId, String orderId, Number operKey, Number stepKey,
            String textType,  String objectId, String objectType, String objectName, String blockId, 
            String urlPrefix, String urlParams, String urlSuffix, String altId) {

        StringBuffer insert = new StringBuffer();
        
        // Operation-only version of the insert at line 3314. It has two block-id WHEN pairs and
        // five URL-prefix comparisons plus the ELSE.
        insert.append(" INSERT INTO SFFND_HTREF_WID_OPER_TEXT ( ")
        .append("     REF_ID, ")
        .append("     ORDER_ID, ")
        .append("     OPER_KEY, ")
        .append("     STEP_KEY, ")
        .append("     TEXT_TYPE, ")
        .append("     OBJECT_ID, ")
        .append("     OBJECT_TYPE, ")
        .append("     OBJECT_NAME, ")
        .append("     UPDT_USERID, ")
        .append("     TIME_STAMP, ")
        .append("     LAST_ACTION, ")
        .append("     BLOCK_ID, ")
        .append("     URL_PREFIX, ")
        .append("     URL_PARAMS, ")
        .append("     URL_SUFFIX, ")
        .append("     ALT_ID) ")
        .append(" VALUES ( ")
        .append("     ?, ")
        .append("     ?, ")
        .append("     ?, ")
        .append("     ?, ")
        .append("     ?, ")
        .append("     ?, ")
        .append("     ?, ")
        .append("     ?, ")
        .append("     ?, ")
        .append(getTimestampFunction() + ", ")
        .append("     ?, ")
        .append("     CASE WHEN ? = ? THEN ? ")
        .append("          WHEN ? = ? THEN ? ")
        .append("          ELSE ? ")
        .append("     END, ")
        .append("     CASE WHEN ? = 'MF1_1000529' THEN 'MFI_1002728' ")
        .append("          WHEN ? = 'MF1_1000540' THEN 'MFI_1002729' ")
        .append("          WHEN ? = 'MFI_7762'    THEN 'MFI_2010713' ")
        .append("          WHEN ? = 'OB1_100085'  THEN 'MFI_1002608' ")
        .append("          WHEN ? = 'OB1_100084'  THEN 'MFI_1002548' ")
        .append("          ELSE ? ")
        .append("     END, ")
        .append("     ?, ")
        .append("     ?, ")
        .append("     ? ) ");

        // Twenty-six values: ten leading, seven for the BLOCK_ID CASE, six for the URL_PREFIX
        // CASE, then three.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(refId);
        params.addParameter(orderId);
        params.addParameter(operKey);
        params.addParameter(stepKey);
        params.addParameter(textType);
        params.addParameter(objectId);
        params.addParameter(objectType);
        params.addParameter(objectName);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");
        
        // 1st - When
        params.addParameter(blockId);
        // For example, a blockId of PlanStepText equals neither PlanOperText nor PlanOperQAText,
        // so it reaches the ELSE and is stored unchanged. Step block ids are mapped only by
        // insertIntoOperTextFromStep.
        params.addParameter("PlanOperText");
        params.addParameter("OrderOperText");
        
        // 2nd - When
        params.addParameter(blockId);
        params.addParameter("PlanOperQAText");
        params.addParameter("OrderOperQAText");
        
        // ELSE value of the BLOCK_ID CASE.
        params.addParameter(blockId);
        
        // Five copies for the five URL_PREFIX comparisons. The next one is the ELSE.
        params.addParameter(urlPrefix);
        params.addParameter(urlPrefix);
        params.addParameter(urlPrefix);
        params.addParameter(urlPrefix);
        params.addParameter(urlPrefix);
        
        // Else when
        params.addParameter(urlPrefix);
        
        params.addParameter(urlParams);
        params.addParameter(urlSuffix);
        params.addParameter(altId);

        insert(insert.toString(), params);
    }
    
    /**
	 * This method checks whether there is an alteration on 
	 * either Text Block/Text Object for imagelist/objectlist.
	 * @param orderId  orderId.
	 * @param operationKey operKey.
	 * @param stepKey stepKey.
	 * @param objDatColId objDatColId.
	 * @param type type.
	 * @param isScopeNet isScopeNet.
	 * @returns  boolean value.
	 */
    @Override
    public boolean selectAlterationOperTextForImageListExists(String orderId, Number operationKey, Number stepKey,
    		String objDatColId, String type, boolean isScopeNet) {

        // Same tool-style join as line 1078, for multimedia objects identified by
        // OBJECT_DAT_COL_ID.
        String selectSql = new StringBuilder()
            .append("SELECT     ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("    EXISTS (SELECT ? ")
            .append("   FROM SFWID_OPER_MM_OBJECTS     O, ")
            .append("        SFFND_HTREF_WID_OPER_TEXT H, ")
            .append("        SFWID_OPER_TEXT           A, ")
            .append("        SFWID_ALTERATION_DESC     B ")
            .append("  WHERE O.ORDER_ID = ? ")
            .append("    AND O.OPER_KEY = ? ")
            .append("    AND O.STEP_KEY = ? ")
            .append("    AND O.OBJECT_DAT_COL_ID = ? ")
            .append("    AND O.ORDER_ID = H.ORDER_ID ")
            .append("    AND O.OPER_KEY = H.OPER_KEY ")
            .append("    AND O.STEP_KEY = H.STEP_KEY ")
            .append("    AND O.REF_ID = H.REF_ID ")
            .append("    AND A.ORDER_ID = H.ORDER_ID ")
            .append("    AND A.OPER_KEY = H.OPER_KEY ")
            .append("    AND A.STEP_KEY = H.STEP_KEY ")
            .append("    AND A.TEXT_TYPE = H.TEXT_TYPE ")
            .append("    AND A.ALT_ID = B.ALT_ID ")
            .append("    AND CASE WHEN (B.ALTER_TYPE = ? AND A.DISC_ID IS NOT NULL) THEN ? ")
            .append("             WHEN B.ALTER_TYPE = ? THEN ? ").toString();

        // Conditional WHEN branch whose parameters are added at line 3583.
        if (isScopeNet) {
            selectSql += "               WHEN B.ALTER_TYPE = ? THEN ? ";
        }

        selectSql += "              ELSE B.ALTER_TYPE END = ?) ";

        // Both markers are "X" here. There are 11 values, or 13 with isScopeNet, and like the tool
        // check this CASE has no DISPOSITION_APPEND pair.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(objDatColId);
        parameters.addParameter(StringUtils.upperCase("Operation"));
        parameters.addParameter(StringUtils.upperCase("DISPOSITION"));
        parameters.addParameter(StringUtils.upperCase("Operation"));
        parameters.addParameter("ORDER");
        if (isScopeNet) {
            parameters.addParameter(StringUtils.upperCase("Supercede"));
            parameters.addParameter("ORDER");
        }
        parameters.addParameter(type);

        List list = queryForList(selectSql, parameters);

        return list.size() > 0;
    }

    /**
     * This method checks whether any alteration occurred on the ext block
     * in the context of Alternate (obj) row.
     * @param  orderId  orderId.
     * @param operationKey operationKey.
     * @param stepKey stepKey.
     * @param objDatColId objDatColId.
     * @param type type.
     * @returns boolean value.
     */
    @Override
    public boolean selectAlterationImageListExists(String orderId, Number operationKey, Number stepKey, String objDatColId, String type) {

        // Eleven placeholders after the two markers, bound in CASE order as in the other
        // alteration checks.
        String selectSql = new StringBuilder()
        .append("SELECT     ? ")
        .append(getDualTable())
        .append("WHERE ")
        .append("    EXISTS (SELECT ? ")
        .append("   FROM SFWID_OPER_MM_OBJECTS A, SFWID_ALTERATION_DESC B ")
        .append("  WHERE ORDER_ID = ? ")
        .append("    AND OPER_KEY = ? ")
        .append("    AND STEP_KEY = ? ")
        .append("    AND OBJECT_DAT_COL_ID = ? ")
        .append("    AND A.ALT_ID = B.ALT_ID ")
        .append("    AND CASE ")
        .append("          WHEN (B.ALTER_TYPE = ? AND ")
        .append("               B.ALT_ID = (SELECT DISTINCT I.ALT_ID ")
        .append("                              FROM SFWID_OPER_TEXT I ")
        .append("                             WHERE I.ORDER_ID = A.ORDER_ID ")
        .append("                               AND I.OPER_KEY = A.OPER_KEY ")
        .append("                               AND I.ALT_ID = B.ALT_ID ")
        .append("                               AND I.DISC_ID IS NOT NULL)) THEN ? ")
        .append("          WHEN B.ALTER_TYPE = ? THEN ? ")
        .append("          WHEN B.ALTER_TYPE = ? THEN ? ")
        .append("          ELSE B.ALTER_TYPE END = ?) ")
        .toString();

        // The DISPOSITION branch requires B.ALT_ID to equal the ALT_ID of an operation text row
        // with a DISC_ID, at any step of the operation.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(objDatColId);
        parameters.addParameter(StringUtils.upperCase("Operation"));
        parameters.addParameter(StringUtils.upperCase("DISPOSITION"));
        parameters.addParameter(StringUtils.upperCase("Operation"));
        parameters.addParameter("ORDER");
        parameters.addParameter("DISPOSITION_APPEND");
        parameters.addParameter(StringUtils.upperCase("Disposition"));
        parameters.addParameter(type);

        List list = queryForList(selectSql, parameters);

        return list.size() > 0;
    }

}
