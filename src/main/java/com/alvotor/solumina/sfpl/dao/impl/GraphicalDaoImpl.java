/*
 * Reads and writes the links between step records (data collections, parts, tools and buy-offs)
 * and an embedded slide, for both plan tables (SFPL_) and order tables (SFWID_). A link is
 * identified by a slide id plus an embedded reference id. Apart from one stored-procedure call,
 * each method builds its SQL as text and binds values positionally through a ParameterHolder, in
 * the exact order the placeholders appear. It then hands the pair to the inherited query or update
 * helpers. Lookups that format values first store the current user context in a shared field and
 * bind its connection id. Updates return the affected row count, and the existence checks turn a
 * row list into a boolean.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IGraphicalDao;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;

/**
 * Each statement is assembled anew on every call and run through helpers inherited from
 * JdbcDaoSupport; nothing is cached, so two calls with the same arguments issue two separate
 * statements.
 */
public class GraphicalDaoImpl extends JdbcDaoSupport implements IGraphicalDao {
	/**
	 * Holds the user context last read by a lookup that formats values. Each such method
	 * overwrites it just before reading the connection id, so no method relies on what an earlier
	 * call left here. Methods that bind no connection id leave it untouched.
	 */
	private UserContext userContext = null;

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectDCRefToSlideExists(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String)
	 */
	public boolean selectDCRefToSlideExists(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String dataCollectionId){
		// Answers whether the plan data-collection row for this plan, operation, step, step update
		// number and data-collection id is linked to a slide, meaning SLIDE_EMBEDDED_REF_ID and
		// SLIDE_ID are both set. A row with only one of the two filled counts as not linked.
		StringBuffer select = new StringBuffer();
		// The outer SELECT yields one row when the EXISTS holds and none otherwise, so only the
		// size of the list matters. Whatever getDualTable returns sits between the select list and
		// the WHERE.
		select.append(" SELECT ?  ").append(getDualTable()).append(" WHERE EXISTS ( SELECT ? ")
		.append(" 			   FROM   SFPL_STEP_DAT_COL ")
		.append(" 			   WHERE  PLAN_ID = ? AND ")
		.append(" 			          OPER_KEY = ? AND ")
		.append(" 			          STEP_KEY = ? AND ")
		.append("  			          STEP_UPDT_NO = ? AND ")
		.append("   			          DAT_COL_ID = ? AND  ")
		.append("  			          SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
		.append("  			          SLIDE_ID IS NOT NULL ) ");
		ParameterHolder params = new ParameterHolder();
		// Both select-list placeholders receive a constant whose value is never read; only the
		// presence of a row counts. The seven bindings must stay in placeholder order.
		params.addParameter("X"); // select
		params.addParameter("X"); // exists
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(dataCollectionId);
		List list = this.queryForList(select.toString(), params);
		// Example: a matching row with SLIDE_ID set but SLIDE_EMBEDDED_REF_ID null gives an empty
		// list and false; with both set the list has one entry and the result is true.
		return (list.size() > 0);	
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#updateSlideInfoOfDatCol(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String)
	 */
	public int updateSlideInfoOfDatCol(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String dataCollectionId, String referenceId, String slideId) {
		// Writes the slide link onto the data-collection row with the given key and stamps the
		// current user and the database time. The returned count is 0 when no row matches, so a
		// caller can tell a missed key from a write. TIME_STAMP receives the text of
		// getTimestampFunction spliced into the SQL rather than a bound value, which is why it has
		// no placeholder.
		StringBuffer update = new StringBuffer().append(" UPDATE").append("    SFPL_STEP_DAT_COL ").append(" SET ")
		.append("    SLIDE_EMBEDDED_REF_ID = ?, ")
		.append("    SLIDE_ID = ?, ")
		.append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + this.getTimestampFunction())
		.append(" WHERE ").append("    PLAN_ID = ? ").append(" AND ").append("    OPER_KEY = ? ")
		.append(" AND ").append("    STEP_KEY = ? ").append(" AND ").append("    STEP_UPDT_NO = ? ")
		.append(" AND ").append("    DAT_COL_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		// Bindings follow the SET list first (reference id, slide id, user name read from
		// ContextUtil at call time), then the five WHERE keys.
		params.addParameter(referenceId);
		params.addParameter(slideId);
		params.addParameter(ContextUtil.getUsername());  // updt_userid
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(dataCollectionId);
		return this.update(update.toString(), params);
	}

	

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectPartRefToSlideExists(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String)
	 */
	public boolean selectPartRefToSlideExists(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String partDataCollectionId){
		// Same existence check as for data collections, run against plan part rows, where the last
		// key is PART_DAT_COL_ID instead of DAT_COL_ID.
		StringBuffer select = new StringBuffer();
		select.append(" SELECT ?  ").append(getDualTable()).append(" WHERE EXISTS ( SELECT ? ")
		.append(" 			   FROM   SFPL_STEP_ITEMS ")
		.append(" 			   WHERE  PLAN_ID = ? AND ")
		.append(" 			          OPER_KEY = ? AND ")
		.append(" 			          STEP_KEY = ? AND ")
		.append("  			          STEP_UPDT_NO = ? AND ")
		.append("   			          PART_DAT_COL_ID = ? AND  ")
		.append("  			          SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
		.append("  			          SLIDE_ID IS NOT NULL ) ");
		// Two constant select-list bindings, then the plan, operation, step, step update number
		// and part data-collection id in WHERE order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X"); // select
		params.addParameter("X"); // exists
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(partDataCollectionId);
		List list = this.queryForList(select.toString(), params);
		return (list.size() > 0);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#updateSlideInfoOfPart(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String)
	 */
	public int updateSlideInfoOfPart(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String partDataCollectionId, String referenceId, String slideId) {
		// Part counterpart of the data-collection link update: the row is matched by
		// PART_DAT_COL_ID, and the result is the number of step item rows changed, 0 when the key
		// matches none.
		StringBuffer update = new StringBuffer().append(" UPDATE").append("    SFPL_STEP_ITEMS ").append(" SET ")
		.append("    SLIDE_EMBEDDED_REF_ID = ?, ")
		.append("    SLIDE_ID = ?, ")
		.append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + this.getTimestampFunction())
		.append(" WHERE ").append("    PLAN_ID = ? ").append(" AND ").append("    OPER_KEY = ? ")
		.append(" AND ").append("    STEP_KEY = ? ").append(" AND ").append("    STEP_UPDT_NO = ? ")
		.append(" AND ").append("    PART_DAT_COL_ID = ? ");
		// SET values come before WHERE keys; the order must follow the placeholders in the
		// statement above.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(referenceId);
		params.addParameter(slideId);
		params.addParameter(ContextUtil.getUsername());  // updt_userid
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(partDataCollectionId);
		return this.update(update.toString(), params);
	}

	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectToolRefToSlideExists(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String)
	 */
	public boolean selectToolRefToSlideExists(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String toolId){
		// Existence check for a plan tool row keyed by TOOL_ID, true only when both slide columns
		// on that row are non-null.
		StringBuffer select = new StringBuffer();
		select.append(" SELECT ?  ").append(getDualTable()).append(" WHERE EXISTS ( SELECT ? ")
		.append(" 			   FROM   SFPL_STEP_TOOL ")
		.append(" 			   WHERE  PLAN_ID = ? AND ")
		.append(" 			          OPER_KEY = ? AND ")
		.append(" 			          STEP_KEY = ? AND ")
		.append("  			          STEP_UPDT_NO = ? AND ")
		.append("   			          TOOL_ID = ? AND  ")
		.append("  			          SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
		.append("  			          SLIDE_ID IS NOT NULL ) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X"); // select
		params.addParameter("X"); // exists
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(toolId);
		List list = this.queryForList(select.toString(), params);
		return (list.size() > 0);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#updateSlideInfoOfTool(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String)
	 */
	public int updateSlideInfoOfTool(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String toolId, String referenceId, String slideId) {
		// Tool counterpart of the link update; it sets both slide columns, the updating user and
		// the timestamp on the SFPL_STEP_TOOL row matched by TOOL_ID.
		StringBuffer update = new StringBuffer().append(" UPDATE").append("    SFPL_STEP_TOOL ").append(" SET ")
		.append("    SLIDE_EMBEDDED_REF_ID = ?, ")
		.append("    SLIDE_ID = ?, ")
		.append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + this.getTimestampFunction())
		.append(" WHERE ").append("    PLAN_ID = ? ").append(" AND ").append("    OPER_KEY = ? ")
		.append(" AND ").append("    STEP_KEY = ? ").append(" AND ").append("    STEP_UPDT_NO = ? ")
		.append(" AND ").append("    TOOL_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(referenceId);
		params.addParameter(slideId);
		params.addParameter(ContextUtil.getUsername());  // updt_userid
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(toolId);
		return this.update(update.toString(), params);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectBuyoffRefToSlideExists(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String)
	 */
	public boolean selectBuyoffRefToSlideExists(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String buyoffId){
		// Existence check for a plan buy-off row keyed by BUYOFF_ID, built the same way as the
		// other three checks.
		StringBuffer select = new StringBuffer();
		select.append(" SELECT ?  ").append(getDualTable()).append(" WHERE EXISTS ( SELECT ? ")
		.append(" 			   FROM   SFPL_STEP_BUYOFF ")
		.append(" 			   WHERE  PLAN_ID = ? AND ")
		.append(" 			          OPER_KEY = ? AND ")
		.append(" 			          STEP_KEY = ? AND ")
		.append("  			          STEP_UPDT_NO = ? AND ")
		.append("   			          BUYOFF_ID = ? AND  ")
		.append("  			          SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
		.append("  			          SLIDE_ID IS NOT NULL ) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X"); // select
		params.addParameter("X"); // exists
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(buyoffId);
		List list = this.queryForList(select.toString(), params);
		return (list.size() > 0);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#updateSlideInfoOfBuyoff(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String)
	 */
	public int updateSlideInfoOfBuyoff(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String buyoffId, String referenceId, String slideId){
		// Buy-off counterpart of the link update on SFPL_STEP_BUYOFF, matched by BUYOFF_ID;
		// returns the changed row count.
		StringBuffer update = new StringBuffer().append(" UPDATE").append("    SFPL_STEP_BUYOFF ").append(" SET ")
		.append("    SLIDE_EMBEDDED_REF_ID = ?, ")
		.append("    SLIDE_ID = ?, ")
		.append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + this.getTimestampFunction())
		.append(" WHERE ").append("    PLAN_ID = ? ").append(" AND ").append("    OPER_KEY = ? ")
		.append(" AND ").append("    STEP_KEY = ? ").append(" AND ").append("    STEP_UPDT_NO = ? ")
		.append(" AND ").append("    BUYOFF_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(referenceId);
		params.addParameter(slideId);
		params.addParameter(ContextUtil.getUsername());  // updt_userid
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(buyoffId);
		return this.update(update.toString(), params);

	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectSlideReferences(java.lang.String)
	 */
	public List selectSlideReferences(String slideId){
		// Lists the REF_ID of each hyperlink-reference row that points at the slide and whose
		// embedded object type equals the upper-cased literal bound below. The list is empty when
		// the slide has no such references.
		StringBuffer select = new StringBuffer().append(" SELECT ")
		.append(" REF_ID ")
		.append(" FROM ").append(" SFCORE_MM_HTREF ")
		.append(" WHERE OBJECT_ID = ? AND ")
		.append("       EMBEDDED_OBJECT_TYPE = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(slideId);
		// upperCase turns the literal into 'UDV', the form compared with EMBEDDED_OBJECT_TYPE;
		// both multimedia reference scans further down bind the same value.
		params.addParameter(StringUtils.upperCase("Udv"));
		return this.queryForList(select.toString(), params);
	}
	
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectDataCollectionInfo(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String)
	 */
	public Map selectDataCollectionInfo(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, String referenceId, String slideId){
		// Fetches display data for the plan data collection that carries the slide link within one
		// plan version, revision and alteration. Limits come through a LEFT OUTER JOIN to
		// SFPL_STEP_DAT_COL_LIMIT, so a data collection without a limit row still returns, with
		// null limits. Each limit and the target go to the schema formatting function with the
		// upper-cased FORMAT of the row's unit and the connection id. ORIENTATION_FLAG becomes a
		// label for 'D' or 'U' and null for any other code, as the CASE has no ELSE.
		String selectSql = new StringBuilder().append(" SELECT").append(("   DAT_COL_TYPE ")).append(
		"      , DAT_COL_CERT ").append("      , DAT_COL_TITLE ").append("      , DAT_COL_UOM ").append(
		"      , CASE ORIENTATION_FLAG ").append("      WHEN 'D' THEN 'Data Collection Centric' ").append(
		"      WHEN 'U' THEN 'Unit Centric'  ").append("      END AS ORIENTATION_FLAG,  ").append(
		"      CROSS_ORDER_FLAG ").append("   , OPTIONAL_FLAG ").append(", " + this.getSchemaPrefix()).append(
		" SFFND_FORMAT_VALUE_TO_CLIENT(UPPER_LIMIT, ").append(
		"                                                 (SELECT UPPER(FORMAT) ").append(
		"                                                 FROM SFFND_UOM_DEF U ").append(
		"                                                 WHERE U.UOM = DAT_COL_UOM), ").append(
		"                                                 ?) AS UPPER_LIMIT, ").append(this.getSchemaPrefix()).append(
		" SFFND_FORMAT_VALUE_TO_CLIENT(LOWER_LIMIT, ").append(
		"                                                 (SELECT UPPER(FORMAT) ").append(
		"                                                 FROM SFFND_UOM_DEF U ").append(
		"                                                 WHERE U.UOM = DAT_COL_UOM), ").append(
		"                                                 ?) AS LOWER_LIMIT, ").append(this.getSchemaPrefix()).append(
		" SFFND_FORMAT_VALUE_TO_CLIENT(TARGET_VALUE, ").append(
		"                                                 (SELECT UPPER(FORMAT) ").append(
		"                                                 FROM SFFND_UOM_DEF U ").append(
		"                                                 WHERE U.UOM = DAT_COL_UOM), ").append(
		"                                                 ?) AS TARGET_VALUE, ").append(
		" CALC_DC_FLAG").append(" FROM" + " SFPL_DAT_COL_V A").append("   LEFT OUTER JOIN SFPL_STEP_DAT_COL_LIMIT B ").append(
		"   ON  A.PLAN_ID = B.PLAN_ID                 ").append("   AND A.OPER_KEY = B.OPER_KEY               ").append(
		"   AND A.STEP_KEY = B.STEP_KEY               ").append(
		"   AND A.STEP_UPDT_NO = B.STEP_UPDT_NO       ").append("   AND A.DAT_COL_ID = B.DAT_COL_ID").append(" WHERE A.PLAN_ID         = ?").append(
		" AND A.PLAN_VERSION     = ?").append(" AND A.PLAN_REVISION    = ?").append(" AND A.PLAN_ALTERATIONS  = ?").append(
		" AND A.OPER_KEY          = ?").append(
		" AND A.STEP_KEY  = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) ").append(
		" AND SLIDE_EMBEDDED_REF_ID  = ?").append(" AND SLIDE_ID  = ? ").toString();
		// The context is fetched from SoluminaContextHolder on every call and stored before its
		// connection id is read, so the bound value comes from the context current at this moment.
		this.userContext = SoluminaContextHolder.getUserContext();
		String connectionId = this.userContext.getConnectionId();
		ParameterHolder parameters = new ParameterHolder();
		// Three identical connection-id bindings come first, one per formatted column (upper,
		// lower, target), because those placeholders sit in the select list ahead of the WHERE
		// clause.
		parameters.addParameter(connectionId);
		parameters.addParameter(connectionId);
		parameters.addParameter(connectionId);
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(operKey);
		// stepKey is bound twice for the CASE in the step filter. When null, the test becomes
		// A.STEP_KEY = A.STEP_KEY and any step of the operation matches; when it is, say, 20, only
		// step 20 matches. Rows whose STEP_KEY is null never match, because a comparison with null
		// is not true.
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(slideId);
		return this.queryForMap(selectSql, parameters);
	}
	
	

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectDataCollectionInfo(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String)
	 */
	public Map selectDataCollectionInfo(String orderId, Number operKey, Number stepKey, String referenceId, String slideId){
		// Order-side version of the lookup above: reads the order data collection matched by
		// order, operation, optional step and slide link. DAT_COL_TYPE comes from the standard
		// type definition joined on STD_DATCOL_ID. That join is inner, so a data collection whose
		// standard type row is missing returns nothing. The limits are the order row's own
		// columns, formatted the same way.
		String selectSql = new StringBuilder().append(" SELECT").append(("   B.DAT_COL_TYPE")).append(
		"      , DAT_COL_CERT ").append("      , DAT_COL_TITLE ").append("      , DAT_COL_UOM ").append(
		"      , CASE ORIENTATION_FLAG ").append("      WHEN 'D' THEN 'Data Collection Centric' ").append(
		"      WHEN 'U' THEN 'Unit Centric'  ").append("      END AS ORIENTATION_FLAG,  ").append(
		"      CROSS_ORDER_FLAG ").append("   , OPTIONAL_FLAG ").append(", " + this.getSchemaPrefix()).append(
		" SFFND_FORMAT_VALUE_TO_CLIENT(A.UPPER_LIMIT, ").append(
		"                                                 (SELECT UPPER(FORMAT) ").append(
		"                                                 FROM SFFND_UOM_DEF U ").append(
		"                                                 WHERE U.UOM = DAT_COL_UOM), ").append(
		"                                                 ?) AS UPPER_LIMIT, ").append(this.getSchemaPrefix()).append(
		" SFFND_FORMAT_VALUE_TO_CLIENT(A.LOWER_LIMIT, ").append(
		"                                                 (SELECT UPPER(FORMAT) ").append(
		"                                                 FROM SFFND_UOM_DEF U ").append(
		"                                                 WHERE U.UOM = DAT_COL_UOM), ").append(
		"                                                 ?) AS LOWER_LIMIT, ").append(this.getSchemaPrefix()).append(
		" SFFND_FORMAT_VALUE_TO_CLIENT(TARGET_VALUE, ").append(
		"                                                 (SELECT UPPER(FORMAT) ").append(
		"                                                 FROM SFFND_UOM_DEF U ").append(
		"                                                 WHERE U.UOM = DAT_COL_UOM), ").append(
		"                                                 ?) AS TARGET_VALUE, ").append(
		" CALC_DC_FLAG").append("  FROM  SFWID_OPER_DAT_COL A ,").append("        SFFND_STD_DATCOL_TYPE_DEF B ").append(
		" WHERE A.ORDER_ID         = ?").append("   AND A.OPER_KEY          = ?").append(
		"   AND A.STEP_KEY  = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) ").append(
		"   AND SLIDE_EMBEDDED_REF_ID  = ?").append("   AND SLIDE_ID  = ? ").append("   AND A.STD_DATCOL_ID = B.STD_DATCOL_ID ").toString();
		// Refreshes the shared context field before reading the connection id, as the plan lookup
		// does.
		this.userContext = SoluminaContextHolder.getUserContext();
		String connectionId = this.userContext.getConnectionId();
		ParameterHolder parameters = new ParameterHolder();
		// Connection id three times for the three formatted columns, then order, operation, step
		// twice and the slide link in WHERE order.
		parameters.addParameter(connectionId);
		parameters.addParameter(connectionId);
		parameters.addParameter(connectionId);
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(slideId);
		return this.queryForMap(selectSql, parameters);
	}
	
	

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectPartDataCollectionInfo(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String)
	 */
	public Map selectPartDataCollectionInfo(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, String referenceId, String slideId){
		// Reads the plan part linked to the slide, joining the step revision to filter by plan
		// version, revision and alteration, and the item master for PART_TITLE. ITEM_QTY goes
		// through the formatting function with a fixed format literal and the connection id.
		// PART_ACCESSIBLE is the security-group check for the current user name. Unlike the order
		// version, PART_NO and PART_CHG come from the step item row itself.
		String selectSql = new StringBuilder().append("SELECT").append("   A.PART_ACTION").append(
		"   , A.PART_NO").append("   , A.PART_CHG").append("   , C.PART_TITLE").append("   , A.REF_DES").append(
		"   , A.REF_DES_PREF_RANK").append("   , A.FIND_NO").append(
		", " + this.getSchemaPrefix()).append(" SFFND_FORMAT_VALUE_TO_CLIENT(A.ITEM_QTY, ?, ?) AS ITEM_QTY, ").append("  A.UOM, ").append(
		"  A.OVER_CONSUMPTION_FLAG, ").append("  A.SERIAL_FLAG, ").append("  A.LOT_FLAG, ").append(
		"  A.SPOOL_FLAG, ").append("  A.EXP_FLAG, ").append("  A.OPTIONAL_FLAG, ").append(
		"  CASE A.ORIENTATION_FLAG   ").append("    WHEN 'D' THEN 'Data Collection Centric' ").append(
		"    WHEN 'U' THEN 'Unit Centric' ").append("  END AS ORIENTATION_FLAG, ").append(
		"  A.CROSS_ORDER_FLAG, ").append("  A.SECURITY_GROUP,  ").append("  ").append(this.getSchemaPrefix()).append(
		"SFFND_SECURITY_GROUP_ASGND_OK(A.SECURITY_GROUP,?) AS PART_ACCESSIBLE ").append(
		"FROM SFPL_STEP_ITEMS A,  SFPL_STEP_REV B, SFPL_ITEM_DESC_MASTER_ALL C ").append(
		"WHERE A.ITEM_ID = C.ITEM_ID").append("    AND A.PLAN_ID = B.PLAN_ID").append(
		"    AND A.OPER_KEY = B.OPER_KEY                ").append(
		"    AND A.STEP_KEY = B.STEP_KEY                ").append(
		"    AND A.STEP_UPDT_NO = B.STEP_UPDT_NO            ").append("    AND A.PLAN_ID        = ?  ").append(
		"    AND B.PLAN_VERSION     = ?  ").append("    AND B.PLAN_REVISION    = ? ").append(
		"    AND B.PLAN_ALTERATIONS = ? ").append("    AND A.OPER_KEY         = ?  ").append(
		"    AND A.STEP_KEY = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) ").append(
		"    AND A.SLIDE_EMBEDDED_REF_ID = ? ").append("    AND A.SLIDE_ID = ? ").toString();
		this.userContext = SoluminaContextHolder.getUserContext();
		String connectionId = this.userContext.getConnectionId();
		ParameterHolder parameters = new ParameterHolder();
		// Placeholder order: the quantity format literal and connection id, then the user name for
		// the security-group check, then ten WHERE keys with stepKey twice for the optional step
		// filter.
		parameters.addParameter("Numeric");
		parameters.addParameter(connectionId);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(slideId);
		return this.queryForMap(selectSql, parameters);
	}
	
	

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectPartDataCollectionInfo(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String)
	 */
	public Map selectPartDataCollectionInfo(String orderId, Number operKey, Number stepKey, String referenceId, String slideId){
		// Order-side part lookup over SFWID_OPER_ITEMS joined to the item master by PLND_ITEM_ID.
		// PART_NO, PART_CHG and PART_TITLE all come from the master, and the planned quantity is
		// returned under the alias ITEM_QTY. PART_DAT_COL_ID is included and there is no
		// accessibility column, so no user name is bound.
		String selectSql = new StringBuilder().append("SELECT").append("   A.PART_ACTION").append(
		"   , C.PART_NO").append("   , C.PART_CHG").append("   , C.PART_TITLE").append("   , A.REF_DES").append(
		"   , A.PART_DAT_COL_ID").append("   , A.REF_DES_PREF_RANK").append("   , A.FIND_NO").append(
		", " + this.getSchemaPrefix()).append(" SFFND_FORMAT_VALUE_TO_CLIENT(A.PLND_ITEM_QTY, ?, ?) AS ITEM_QTY, ").append("  A.UOM, ").append(
		"  A.OVER_CONSUMPTION_FLAG, ").append("  A.SERIAL_FLAG, ").append("  A.LOT_FLAG, ").append(
		"  A.SPOOL_FLAG, ").append("  A.EXP_FLAG, ").append("  A.OPTIONAL_FLAG, ").append(
		"  CASE A.ORIENTATION_FLAG   ").append("    WHEN 'D' THEN 'Data Collection Centric' ").append(
		"    WHEN 'U' THEN 'Unit Centric' ").append("  END AS ORIENTATION_FLAG, ").append(
		"  A.CROSS_ORDER_FLAG, ").append("  A.SECURITY_GROUP  ").append(
		"FROM SFWID_OPER_ITEMS A, SFPL_ITEM_DESC_MASTER_ALL C ").append(
		"WHERE A.PLND_ITEM_ID = C.ITEM_ID").append("    AND A.ORDER_ID        = ?  ").append(
		"    AND A.OPER_KEY         = ?  ").append(
		"    AND A.STEP_KEY    = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) ").append(
		"    AND A.SLIDE_EMBEDDED_REF_ID  = ?").append("      AND A.SLIDE_ID  = ? ").toString();
		this.userContext = SoluminaContextHolder.getUserContext();
		String connectionId = this.userContext.getConnectionId();
		ParameterHolder parameters = new ParameterHolder();
		// Only the two quantity-formatting values precede the WHERE keys here, since this select
		// list has no security check.
		parameters.addParameter("Numeric");
		parameters.addParameter(connectionId);
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(slideId);
		return this.queryForMap(selectSql, parameters);
	}
	
	

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectToolDataCollectionInfo(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String)
	 */
	public Map selectToolDataCollectionInfo(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, String referenceId, String slideId){
		// Plan tool lookup filtered to one plan version, revision and alteration through
		// SFPL_STEP_REV. It returns the formatted QTY and TOOL_ACCESSIBLE from the security-group
		// check for the current user.
		String selectSql = new StringBuilder().append("SELECT").append("     TOOL_ID").append("   , A.TOOL_NO ").append(
		"   , A.TOOL_CHG").append("   , A.TOOL_TITLE").append("   , A.ITEM_TYPE ").append("          , A.ITEM_SUBTYPE ").append(
		", " + this.getSchemaPrefix()).append(" SFFND_FORMAT_VALUE_TO_CLIENT(A.QTY, ?, ?) AS QTY, ").append("  A.SERIAL_FLAG, ").append(
		"  A.EXP_FLAG, ").append("  A.OPTIONAL_FLAG, ").append("  A.TOOL_NOTES, ").append(
		"  CASE A.ORIENTATION_FLAG   ").append("    WHEN 'D' THEN 'Data Collection Centric' ").append(
		"    WHEN 'U' THEN 'Unit Centric' ").append("  END AS ORIENTATION_FLAG, ").append(
		"  A.CROSS_ORDER_FLAG, ").append("  A.SECURITY_GROUP, ").append("  ").append(this.getSchemaPrefix()).append(
		"SFFND_SECURITY_GROUP_ASGND_OK(A.SECURITY_GROUP,?) AS TOOL_ACCESSIBLE ").append(
		"FROM SFPL_STEP_TOOL A,  SFPL_STEP_REV B ").append("WHERE A.PLAN_ID = B.PLAN_ID ").append(
		"    AND A.OPER_KEY = B.OPER_KEY                ").append(
		"    AND A.STEP_KEY = B.STEP_KEY                ").append(
		"    AND A.STEP_UPDT_NO = B.STEP_UPDT_NO            ").append(
		"    AND A.PLAN_ID        = ?                       ").append("    AND B.PLAN_VERSION     = ?  ").append(
		"    AND B.PLAN_REVISION    = ? ").append("    AND B.PLAN_ALTERATIONS = ? ").append(
		"    AND A.OPER_KEY         = ?  ").append(
		"    AND A.STEP_KEY = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) ").append(
		"    AND A.SLIDE_EMBEDDED_REF_ID = ? ").append("    AND A.SLIDE_ID = ? ").toString();
		this.userContext = SoluminaContextHolder.getUserContext();
		String connectionId = this.userContext.getConnectionId();
		ParameterHolder parameters = new ParameterHolder();
		// Same binding layout as the plan part lookup: format literal, connection id, user name,
		// then the WHERE keys.
		parameters.addParameter("Numeric");
		parameters.addParameter(connectionId);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(slideId);
		return this.queryForMap(selectSql, parameters);
	}
	
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectToolDataCollectionInfo(java.lang.String,
	 *      java.lang.Number, java.lang.Number, java.lang.String, java.lang.String)
	 */
	public Map selectToolDataCollectionInfo(String orderId, Number operKey, Number stepKey, String referenceId, String slideId){
		// Order tool lookup on SFWID_OPER_TOOL alone. It returns no security group or
		// accessibility column, so only the quantity format and the connection id precede the
		// keys.
		String selectSql = new StringBuilder().append("SELECT").append("   A.TOOL_ID").append("   , A.TOOL_NO ").append(
		"   , A.TOOL_CHG").append("   , A.TOOL_TITLE").append("   , A.ITEM_TYPE ").append("          , A.ITEM_SUBTYPE ").append(
		", " + this.getSchemaPrefix()).append(" SFFND_FORMAT_VALUE_TO_CLIENT(A.QTY, ?, ?) AS QTY, ").append("  A.SERIAL_FLAG, ").append(
		"  A.EXP_FLAG, ").append("  A.OPTIONAL_FLAG, ").append("  A.TOOL_NOTES, ").append(
		"  CASE A.ORIENTATION_FLAG   ").append("    WHEN 'D' THEN 'Data Collection Centric' ").append(
		"    WHEN 'U' THEN 'Unit Centric' ").append("  END AS ORIENTATION_FLAG, ").append(
		"  A.CROSS_ORDER_FLAG  ").append("FROM SFWID_OPER_TOOL A ").append(
		"WHERE A.ORDER_ID        = ?  ").append(
		"    AND A.OPER_KEY         = ?  ").append(
		"        AND A.STEP_KEY  = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) ").append(
		"        AND A.SLIDE_EMBEDDED_REF_ID  = ?").append("         AND A.SLIDE_ID  = ?").toString();
		this.userContext = SoluminaContextHolder.getUserContext();
		String connectionId = this.userContext.getConnectionId();
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("Numeric");
		parameters.addParameter(connectionId);
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(slideId);
		return this.queryForMap(selectSql, parameters);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectBuyoffInfo(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String)
	 */
	public Map selectBuyoffInfo(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, String referenceId, String slideId) {
		// Buy-off definition for a slide link in one plan version, revision and alteration. No
		// value is formatted, so no context or connection id is read and the bindings are the
		// WHERE keys only.
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("  A.BUYOFF_TYPE, ").append(
		"  A.BUYOFF_CERT, ").append("  A.OPTIONAL_FLAG, ").append("  A.CROSS_ORDER_FLAG,  ").append(
		"  A.BUYOFF_TITLE  ").append("FROM SFPL_STEP_BUYOFF A,  SFPL_STEP_REV B ").append(
		"WHERE A.PLAN_ID = B.PLAN_ID ").append("    AND A.OPER_KEY = B.OPER_KEY                ").append(
		"    AND A.STEP_KEY = B.STEP_KEY                ").append(
		"    AND A.STEP_UPDT_NO = B.STEP_UPDT_NO            ").append("    AND A.PLAN_ID        = ?  ").append(
		"    AND B.PLAN_VERSION     = ?  ").append("    AND B.PLAN_REVISION    = ? ").append(
		"    AND B.PLAN_ALTERATIONS = ? ").append("    AND A.OPER_KEY         = ?  ").append(
		"    AND A.STEP_KEY = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) ").append(
		"    AND A.SLIDE_EMBEDDED_REF_ID = ? ").append("    AND A.SLIDE_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(slideId);
		return this.queryForMap(selectSql.toString(), parameters);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectBuyoffInfo(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String)
	 */
	public Map selectBuyoffInfo(String orderId, Number operKey, Number stepKey, String referenceId, String slideId) {
		// Order-side buy-off definition read from SFWID_OPER_BUYOFF directly, with the same
		// optional step filter; six bindings in WHERE order.
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("  A.BUYOFF_TYPE, ").append(
		"  A.BUYOFF_CERT, ").append("  A.OPTIONAL_FLAG, ").append("  A.CROSS_ORDER_FLAG,  ").append(
		"  A.BUYOFF_TITLE  ").append("FROM SFWID_OPER_BUYOFF A ").append(
		"WHERE A.ORDER_ID        = ?  ").append(
		"    AND A.OPER_KEY         = ?  ").append(
		"      AND A.STEP_KEY  = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) ").append(
		"     AND A.SLIDE_EMBEDDED_REF_ID  = ?").append("       AND A.SLIDE_ID  = ?");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(slideId);
		return this.queryForMap(selectSql.toString(), parameters);
	}

	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectControlTypeFromPlan(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String)
	 */
	public Map selectControlTypeFromPlan(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, String referenceId, String slideId) {
		// Finds which kind of plan step record carries the slide link. Four SELECTs over data
		// collections, buy-offs, parts and tools are UNIONed, and each branch tags its rows with a
		// control-type literal bound as its first placeholder. The data-collection branch reads
		// the view SFPL_DAT_COL_V, which has plan version columns itself; the other three join
		// SFPL_STEP_REV for them. UNION drops duplicate (type, step) pairs, so two tools on one
		// step with this link yield one row.
		StringBuffer selectSql = new StringBuffer().append("SELECT ")
		.append("    ? AS CONTROL_TYPE, ")
		.append("    A.STEP_KEY ")
		.append("FROM  ")
		.append("    SFPL_DAT_COL_V A ")
		.append("WHERE ")
		.append("    A.PLAN_ID = ? AND  ")
		.append("    A.PLAN_VERSION = ? AND  ")
		.append("    A.PLAN_REVISION = ? AND  ")
		.append("    A.PLAN_ALTERATIONS = ? AND  ")
		.append("    A.OPER_KEY = ? AND  ")
		.append("    A.STEP_KEY = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) AND  ")
		.append("    A.SLIDE_EMBEDDED_REF_ID = ? AND ")
		.append("    A.SLIDE_ID = ?  ")
		.append("UNION  ")
		.append("SELECT  ")
		.append("    ? AS CONTROL_TYPE, ")
		.append("    A.STEP_KEY ")
		.append("FROM  ")
		.append("    SFPL_STEP_BUYOFF A, SFPL_STEP_REV B  ")
		.append("WHERE  ")
		.append("    A.PLAN_ID = B.PLAN_ID AND  ")
		.append("    A.OPER_KEY = B.OPER_KEY AND  ")
		.append("    A.STEP_KEY = B.STEP_KEY AND  ")
		.append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND  ")
		.append("    A.PLAN_ID = ? AND  ")
		.append("    B.PLAN_VERSION = ? AND  ")
		.append("    B.PLAN_REVISION = ? AND  ")
		.append("    B.PLAN_ALTERATIONS = ? AND  ")
		.append("    A.OPER_KEY = ? AND  ")
		.append("    A.STEP_KEY = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) AND  ")
		.append("    A.SLIDE_EMBEDDED_REF_ID = ? AND ")
		.append("    A.SLIDE_ID = ?  ")
		.append("UNION  ")
		.append("SELECT  ")
		.append("    ? AS CONTROL_TYPE, ")
		.append("    A.STEP_KEY ")
		.append("FROM  ")
		.append("    SFPL_STEP_ITEMS A, SFPL_STEP_REV B  ")
		.append("WHERE  ")
		.append("    A.PLAN_ID = B.PLAN_ID AND  ")
		.append("    A.OPER_KEY = B.OPER_KEY AND  ")
		.append("    A.STEP_KEY = B.STEP_KEY AND  ")
		.append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND  ")
		.append("    A.PLAN_ID = ? AND  ")
		.append("    B.PLAN_VERSION = ? AND  ")
		.append("    B.PLAN_REVISION = ? AND  ")
		.append("    B.PLAN_ALTERATIONS = ? AND  ")
		.append("    A.OPER_KEY = ? AND  ")
		.append("    A.STEP_KEY = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) AND  ")
		.append("    A.SLIDE_EMBEDDED_REF_ID = ? AND ")
		.append("    A.SLIDE_ID = ?  ")
		.append("UNION  ")
		.append("SELECT  ")
		.append("    ? AS CONTROL_TYPE, ")
		.append("    A.STEP_KEY ")
		.append("FROM  ")
		.append("    SFPL_STEP_TOOL A, SFPL_STEP_REV B  ")
		.append("WHERE  ")
		.append("    A.PLAN_ID = B.PLAN_ID AND  ")
		.append("    A.OPER_KEY = B.OPER_KEY AND  ")
		.append("    A.STEP_KEY = B.STEP_KEY AND  ")
		.append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND  ")
		.append("    A.PLAN_ID = ? AND  ")
		.append("    B.PLAN_VERSION = ? AND  ")
		.append("    B.PLAN_REVISION = ? AND  ")
		.append("    B.PLAN_ALTERATIONS = ? AND  ")
		.append("    A.OPER_KEY = ? AND  ")
		.append("    A.STEP_KEY = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) AND  ")
		.append("    A.SLIDE_EMBEDDED_REF_ID = ? AND ")
		.append("    A.SLIDE_ID = ?  ");
		ParameterHolder parameters = new ParameterHolder();
		
		// Four blocks of ten values must stay in branch order: data collection, buy-off, part,
		// tool. Each is the type literal, plan id, version, revision, alteration, operation, step
		// key twice, reference id and slide id. Example: with stepKey null and the link on a tool
		// in step 10 only, the result is CONTROL_TYPE 'TOOL' with STEP_KEY 10.
		parameters.addParameter("DATCOL");
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(slideId);
		
		// upperCase yields 'BUYOFF', the tag for the second branch.
		parameters.addParameter(StringUtils.upperCase("Buyoff"));
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(slideId);
		
		// Tag for the SFPL_STEP_ITEMS branch, followed by the same nine keys.
		parameters.addParameter("PART");
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(slideId);
		
		// Tag for the SFPL_STEP_TOOL branch, the last block.
		parameters.addParameter("TOOL");
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(slideId);
		return this.queryForMap(selectSql.toString(), parameters);
		
	}
	
		
		
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectControlTypeFromOrder(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String)
	 */
	public Map selectControlTypeFromOrder(String orderId, Number operKey, Number stepKey, String referenceId, String slideId) {
		// Order-side version that also returns the record's own key as PRIMARY_ID1
		// (data-collection, buy-off, part data-collection or tool id), a null PRIMARY_ID2 and the
		// record's REF_ID, so a caller can address that exact row later. Because these columns are
		// part of each row, UNION only merges rows that agree on all five.
		StringBuffer selectSql = new StringBuffer().append("SELECT ")
		.append("    ? AS CONTROL_TYPE, ")
		.append("    A.STEP_KEY, ")
		.append("    A.DAT_COL_ID AS PRIMARY_ID1, ")
		.append("    null AS PRIMARY_ID2, ")
		.append("    A.REF_ID ")
		.append("FROM  ")
		.append("    SFWID_OPER_DAT_COL A ")
		.append("WHERE ")
		.append("    A.ORDER_ID = ? AND  ")
		.append("    A.OPER_KEY = ? AND  ")
		.append("    A.STEP_KEY = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) AND  ")
		.append("    A.SLIDE_EMBEDDED_REF_ID = ? AND ")
		.append("    A.SLIDE_ID = ?  ")
		.append("UNION  ")
		.append("SELECT  ")
		.append("    ? AS CONTROL_TYPE, ")
		.append("    A.STEP_KEY, ")
		.append("    A.BUYOFF_ID AS PRIMARY_ID1, ")
		.append("    null AS PRIMARY_ID2, ")
		.append("    A.REF_ID ")
		.append("FROM  ")
		.append("    SFWID_OPER_BUYOFF A ")
		.append("WHERE  ")
		.append("    A.ORDER_ID = ? AND  ")
		.append("    A.OPER_KEY = ? AND  ")
		.append("    A.STEP_KEY = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) AND  ")
		.append("    A.SLIDE_EMBEDDED_REF_ID = ? AND ")
		.append("    A.SLIDE_ID = ?  ")
		.append("UNION  ")
		.append("SELECT  ")
		.append("    ? AS CONTROL_TYPE, ")
		.append("    A.STEP_KEY, ")
		.append("    A.PART_DAT_COL_ID AS PRIMARY_ID1, ")
		.append("    null AS PRIMARY_ID2, ")
		.append("    A.REF_ID ")
		.append("FROM  ")
		.append("    SFWID_OPER_ITEMS A ")
		.append("WHERE  ")
		.append("    A.ORDER_ID = ? AND  ")
		.append("    A.OPER_KEY = ? AND  ")
		.append("    A.STEP_KEY = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) AND  ")
		.append("    A.SLIDE_EMBEDDED_REF_ID = ? AND ")
		.append("    A.SLIDE_ID = ? ")
		.append("UNION  ")
		.append("SELECT  ")
		.append("    ? AS CONTROL_TYPE, ")
		.append("    A.STEP_KEY, ")
		.append("    A.TOOL_ID AS PRIMARY_ID1, ")
		.append("    null AS PRIMARY_ID2, ")
		.append("    A.REF_ID ")
		.append("FROM  ")
		.append("    SFWID_OPER_TOOL A ")
		.append("WHERE  ")
		.append("    A.ORDER_ID = ? AND  ")
		.append("    A.OPER_KEY = ? AND  ")
		.append("    A.STEP_KEY = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) AND  ")
		.append("    A.SLIDE_EMBEDDED_REF_ID = ? AND ")
		.append("    A.SLIDE_ID = ?  ");
		ParameterHolder parameters = new ParameterHolder();
		
		// Four blocks of seven values in branch order: type tag, order id, operation, step key
		// twice, reference id and slide id.
		parameters.addParameter("DATCOL");
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(slideId);
		
		// upperCase yields 'BUYOFF' for the SFWID_OPER_BUYOFF branch.
		parameters.addParameter(StringUtils.upperCase("Buyoff"));
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(slideId);
		
		parameters.addParameter("PART");
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(slideId);
		
		parameters.addParameter("TOOL");
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(slideId);
		return this.queryForMap(selectSql.toString(), parameters);
		
	}
	

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectDataCollectionInfoExe(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public Map selectDataCollectionInfoExe(String orderId, Number operKey, Number stepKey, String referenceId, String dataCollectionId, String slideReferenceId, String slideId){
		// Reads an order data collection's definition together with its collected value for a
		// slide link. It joins serial-level rows on order, operation, step and data-collection id,
		// and the standard type definition for DAT_COL_TYPE. These joins are inner, so a data
		// collection with no serial-level row returns nothing. Four values (upper and lower limit,
		// target and DCVALUE) are formatted with the row unit's upper-cased FORMAT. REF_ID and
		// DAT_COL_ID narrow the result to one data collection.
		String selectSql = new StringBuilder()
		.append("SELECT").append("   C.DAT_COL_TYPE ")
		.append("     , DAT_COL_TITLE ")
		.append("     , DAT_COL_UOM ")
		.append("     , DAT_COL_CERT ")
		.append(", " + this.getSchemaPrefix()).append(" SFFND_FORMAT_VALUE_TO_CLIENT(A.UPPER_LIMIT, ")
		.append("                                                 (SELECT UPPER(FORMAT) ")
		.append("                                                 FROM SFFND_UOM_DEF U ")
		.append("                                                 WHERE U.UOM = DAT_COL_UOM), ")
		.append("                                                 ?) AS UPPER_LIMIT, ")
		.append(this.getSchemaPrefix()).append(" SFFND_FORMAT_VALUE_TO_CLIENT(A.LOWER_LIMIT, ")
		.append("                                                 (SELECT UPPER(FORMAT) ")
		.append("                                                 FROM SFFND_UOM_DEF U ")
		.append("                                                 WHERE U.UOM = DAT_COL_UOM), ")
		.append("                                                 ?) AS LOWER_LIMIT, ")
		.append(this.getSchemaPrefix()).append(" SFFND_FORMAT_VALUE_TO_CLIENT(A.TARGET_VALUE, ")
		.append("                                                 (SELECT UPPER(FORMAT) ")
		.append("                                                 FROM SFFND_UOM_DEF U ")
		.append("                                                 WHERE U.UOM = DAT_COL_UOM), ")
		.append("                                                 ?) AS TARGET_VALUE, ")
		.append(this.getSchemaPrefix()).append(" SFFND_FORMAT_VALUE_TO_CLIENT(DCVALUE, ")
		.append("                                                 (SELECT UPPER(FORMAT) ")
		.append("                                                 FROM SFFND_UOM_DEF U ")
		.append("                                                 WHERE U.UOM = DAT_COL_UOM), ")
		.append("                                                 ?) AS DCVALUE, ")
		.append("  COMMENTS,       ")
		.append("  CALC_DC_FLAG       ")
		.append("FROM  SFWID_OPER_DAT_COL A , SFWID_SERIAL_OPER_DAT_COL B, ")
		.append("      SFFND_STD_DATCOL_TYPE_DEF C ")
		.append("WHERE A.ORDER_ID = B.ORDER_ID ")
		.append("  AND A.OPER_KEY = B.OPER_KEY ")
		.append("  AND A.STEP_KEY = B.STEP_KEY ")
		.append("  AND A.DAT_COL_ID = B.DAT_COL_ID ")
		.append("  AND A.STD_DATCOL_ID = C.STD_DATCOL_ID ")
		.append("  AND A.ORDER_ID = ? ")
		.append("  AND A.OPER_KEY = ? ")
		.append("  AND A.STEP_KEY = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) ")
		.append("  AND SLIDE_EMBEDDED_REF_ID  = ?")
		.append("  AND SLIDE_ID  = ? ")
		.append("  AND A.REF_ID = ? ")
		.append("  AND A.DAT_COL_ID = ?").toString();
		this.userContext = SoluminaContextHolder.getUserContext();
		String connectionId = this.userContext.getConnectionId();
		ParameterHolder parameters = new ParameterHolder();
		// Four connection-id bindings, one per formatted column, in select-list order.
		parameters.addParameter(connectionId);
		parameters.addParameter(connectionId);
		parameters.addParameter(connectionId);
		parameters.addParameter(connectionId);
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		// slideReferenceId is bound before referenceId because SLIDE_EMBEDDED_REF_ID precedes
		// REF_ID in the WHERE; swapping them would compare each id with the other column.
		parameters.addParameter(slideReferenceId);
		parameters.addParameter(slideId);
		parameters.addParameter(referenceId);
		parameters.addParameter(dataCollectionId);
		return this.queryForMap(selectSql, parameters);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectPartDataCollectionInfoExe(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public Map selectPartDataCollectionInfoExe(String orderId, Number operKey, Number stepKey, String referenceId, String partDataCollectionId, String referenceDesignation, String slideReferenceId, String slideId) {
		// Reads an order part linked to a slide together with any as-worked record. The LEFT OUTER
		// JOIN on part data-collection id, order, operation and step keeps the part when nothing
		// has been recorded; SERIAL_NO, LOT_NO, SPOOL_NO, EXP_DATE and COMMENTS are then null.
		// Part number, change and title come from the item master through PLND_ITEM_ID.
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("  A.PART_ACTION, ").append(
		"  C.PART_NO, ").append("  C.PART_CHG, ").append("  C.PART_TITLE, ").append("  A.REF_DES, ").append(
		"  A.REF_DES_PREF_RANK, ").append("  A.FIND_NO, ").append("  A.UOM, ").append(
		"  B.SERIAL_NO, ").append("  B.LOT_NO, ").append("  B.SPOOL_NO, ").append("  B.EXP_DATE, ").append(
		"  B.COMMENTS ").append("FROM SFPL_ITEM_DESC_MASTER_ALL C, SFWID_OPER_ITEMS A LEFT OUTER JOIN SFWID_AS_WORKED_BOM B ").append(
		"ON A.PART_DAT_COL_ID = B.PART_DAT_COL_ID ").append("    AND  A.ORDER_ID = B.ORDER_ID ").append(
		"    AND  A.OPER_KEY = B.OPER_KEY ").append("    AND  A.STEP_KEY = B.STEP_KEY ").append(
		"WHERE A.PLND_ITEM_ID = C.ITEM_ID ").append("    AND A.ORDER_ID = ? ").append(
		"    AND A.OPER_KEY = ? ").append(
		"    AND A.STEP_KEY = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) ").append(
		"    AND A.SLIDE_EMBEDDED_REF_ID = ? ").append("    AND A.SLIDE_ID = ? ").append("    AND A.REF_ID = ? ").append(
		"    AND A.PART_DAT_COL_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		// Slide reference id and slide id precede referenceId and the part data-collection id,
		// matching the WHERE.
		parameters.addParameter(slideReferenceId);
		parameters.addParameter(slideId);
		parameters.addParameter(referenceId);
		parameters.addParameter(partDataCollectionId);
		return this.queryForMap(selectSql.toString(), parameters);
	}
	
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectToolDataCollectionInfoExe(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public Map selectToolDataCollectionInfoExe(String orderId, Number operKey, Number stepKey, String referenceId, String toolId, String keyValue1, String slideReferenceId, String slideId) {
		// Reads an order tool and any serial-level tool data row, joined where ASGND_TOOL_ID
		// equals the tool's TOOL_ID. With no such row, SERIAL_NO, EXP_DATE and COMMENTS are null.
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("  A.TOOL_ID, ").append(
		"  A.TOOL_NO, ").append("  A.TOOL_CHG, ").append("  A.TOOL_TITLE, ").append(
		"  A.ITEM_TYPE              ,").append("  A.ITEM_SUBTYPE           ,").append("  A.TOOL_NOTES, ").append(
		"  B.SERIAL_NO, ").append("  B.EXP_DATE, ").append("  B.COMMENTS ").append(
		"FROM SFWID_OPER_TOOL A LEFT OUTER JOIN SFWID_SERIAL_OPER_TOOL_DAT_COL B ON ").append(
		"    A.ORDER_ID = B.ORDER_ID ").append("    AND A.OPER_KEY = B.OPER_KEY ").append(
		"    AND A.STEP_KEY = B.STEP_KEY ").append("    AND A.TOOL_ID = B.ASGND_TOOL_ID ").append(
		"WHERE A.ORDER_ID = ? ").append("    AND A.OPER_KEY = ? ").append(
		"    AND A.STEP_KEY = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) ").append(
		"    AND A.SLIDE_EMBEDDED_REF_ID = ? ").append("    AND A.SLIDE_ID = ? ").append("    AND A.TOOL_ID = ? ").append(
		"    AND A.REF_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(slideReferenceId);
		parameters.addParameter(slideId);
		// toolId precedes referenceId, matching TOOL_ID before REF_ID in the WHERE, the reverse of
		// the part lookup.
		parameters.addParameter(toolId);
		parameters.addParameter(referenceId);
		return this.queryForMap(selectSql.toString(), parameters);
	}
	
	

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectBuyoffInfoExe(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public Map selectBuyoffInfoExe(String orderId, Number operKey, Number stepKey, String referenceId, String buyoffId, String slideReferenceId, String slideId) {
		// Reads a buy-off definition with its serial-level status and comments. The join to
		// SFWID_SERIAL_OPER_BUYOFF is inner, so a buy-off without a serial row yields no data.
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("  A.BUYOFF_TYPE, ").append(
		"  A.BUYOFF_CERT, ").append("  B.BUYOFF_STATUS, ").append("  B.COMMENTS, ").append(
		"  A.BUYOFF_TITLE ").append("FROM SFWID_OPER_BUYOFF A, SFWID_SERIAL_OPER_BUYOFF B ").append(
		"WHERE A.ORDER_ID = B.ORDER_ID ").append("    AND A.OPER_KEY = B.OPER_KEY ").append(
		"    AND A.STEP_KEY = B.STEP_KEY ").append("    AND A.BUYOFF_ID = B.BUYOFF_ID ").append(
		"    AND A.ORDER_ID        = ?  ").append("    AND A.OPER_KEY         = ?  ").append(
		"    AND A.STEP_KEY = (CASE WHEN ? IS NULL THEN A.STEP_KEY ELSE ? END ) ").append(
		"    AND A.SLIDE_EMBEDDED_REF_ID = ? ").append("    AND A.SLIDE_ID = ? ").append("  AND A.BUYOFF_ID = ?  ").append(
		"  AND A.REF_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		// Keys in WHERE order: order, operation, step twice, slide link, then buy-off id before
		// reference id.
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(slideReferenceId);
		parameters.addParameter(slideId);
		parameters.addParameter(buyoffId);
		parameters.addParameter(referenceId);
		return this.queryForMap(selectSql.toString(), parameters);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#updateOrderOperationText(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String)
	 */
	public int updateOrderOperationText(String orderId, Number operationKey, Number stepKey, String textType, String oldSlideId, String newSlideId) {
		// Rewrites the slide id inside one type of order operation text for the given order,
		// operation and step. REPLACE substitutes every occurrence, so text holding the old id
		// twice gets both rewritten, wherever the id appears in the text.
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFWID_OPER_TEXT ").append(
		"SET ").append("    TEXT = REPLACE (TEXT , ? , ? ) ").append("WHERE ").append("    ORDER_ID = ? AND ").append(
		"    OPER_KEY = ? AND ").append("    STEP_KEY = ? AND ").append("    TEXT_TYPE = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(oldSlideId); // find
		params.addParameter(newSlideId); // replace
		params.addParameter(orderId); // where order_id
		params.addParameter(operationKey); // and oper_key
		params.addParameter(stepKey); // and step_key
		params.addParameter(textType); // and text_type
		return this.update(updateSql.toString(), params);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#updateHtReferenceOperationText(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String)
	 */
	public int updateHtReferenceOperationText(String orderId, Number operationKey, Number stepKey, String textType, String oldSlideId, String newSlideId) {
		// Moves the hyperlink-reference rows of order operation text from the old slide to the new
		// one: both URL columns get the old id replaced, and OBJECT_ID is set to the new id. The
		// WHERE still selects OBJECT_ID = old id, which SQL evaluates against the values before
		// the SET, so changing OBJECT_ID in the same statement does not change which rows match.
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFFND_HTREF_WID_OPER_TEXT ").append(
		"SET ").append("    URL_PREFIX = REPLACE (URL_PREFIX , ? , ? ), ").append(
		"    URL_PARAMS = REPLACE (URL_PARAMS , ? , ? ), ").append("    OBJECT_ID = ? ").append("WHERE ")
		.append("    ORDER_ID = ? AND ").append("    OPER_KEY = ? AND ").append("    STEP_KEY = ? AND ").append(
		"    TEXT_TYPE = ? AND ").append("    OBJECT_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(oldSlideId); // find
		params.addParameter(newSlideId); // replace
		params.addParameter(oldSlideId); // find
		params.addParameter(newSlideId); // replace
		params.addParameter(newSlideId); // new object id
		params.addParameter(orderId); // where order_id
		params.addParameter(operationKey); // and oper_key
		params.addParameter(stepKey); // and step_key
		params.addParameter(textType); // and text_type
		params.addParameter(oldSlideId); // object id
		return this.update(updateSql.toString(), params);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#updateSlideId(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String)
	 */
	public int updateSlideId(String orderId, Number operationKey, Number stepKey, String oldSlideId, String newSlideId, String tableName) {
		// Repoints rows of the named order table from the old slide id to the new one within one
		// order, operation and step; the embedded reference id is left as it is. tableName is
		// concatenated into the statement text, so it must name a table that has ORDER_ID,
		// OPER_KEY, STEP_KEY and SLIDE_ID.
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(tableName + " ")
		.append("SET ").append("    SLIDE_ID = ? ").append("WHERE ").append("    ORDER_ID = ? AND ").append(
		"    OPER_KEY = ? AND ").append("    STEP_KEY = ? AND ").append("    SLIDE_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newSlideId); // replace
		params.addParameter(orderId); // where order_id
		params.addParameter(operationKey); // and oper_key
		params.addParameter(stepKey); // and step_key
		params.addParameter(oldSlideId); // slide_id
		return this.update(updateSql.toString(), params);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#updateOperationText(java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, boolean)
	 */
	public int updateOperationText(String tableName, String planId, Number operationKey, Number stepKey, Number operationUpdtNo, Number stepUpdtNo, String textType, String oldSlideId, String newSlideId, boolean isOperationLevel) {
		// Plan counterpart of the order text rewrite, for a caller-named table. The WHERE ends
		// differently by level: operation-level text matches on OPER_UPDT_NO, step-level text on
		// STEP_KEY and STEP_UPDT_NO. The key arguments of the other level are not bound.
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(tableName + " ").append("SET ")
		.append("    TEXT = REPLACE (TEXT , ? , ? ) ").append("WHERE ").append("    PLAN_ID = ? AND ").append(
		"    OPER_KEY = ? AND ").append("    TEXT_TYPE = ? AND ");
		// The SQL branch and the binding branch below test the same flag, so placeholders and
		// values agree: six placeholders when true, seven when false.
		if (isOperationLevel){
			updateSql.append("    OPER_UPDT_NO = ? ");
		}else{
			updateSql.append("    STEP_KEY = ? AND ").append("    STEP_UPDT_NO = ? ");
		}
		ParameterHolder params = new ParameterHolder();
		params.addParameter(oldSlideId); // find
		params.addParameter(newSlideId); // replace
		params.addParameter(planId); // where plan_id
		params.addParameter(operationKey); // and oper_key
		params.addParameter(textType); // and text_type
		// Level keys are bound last because they close the WHERE built above.
		if (isOperationLevel){
			params.addParameter(operationUpdtNo); // and oper_updt_no
		}else{
			params.addParameter(stepKey); // and step_key
			params.addParameter(stepUpdtNo); // and step_updt_no
		}
		return this.update(updateSql.toString(), params);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#updateHtRefOperationText(java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, boolean)
	 */
	public int updateHtRefOperationText(String tableName, String planId, Number operationKey, Number stepKey, Number operationUpdtNo, Number stepUpdtNo, String textType, String oldSlideId, String newSlideId, boolean isOperationLevel) {
		// Plan counterpart of the hyperlink-reference move for a caller-named table, with the same
		// operation- or step-level ending as the text rewrite. OBJECT_ID = old id is the last
		// fixed condition, so its value is bound before the level keys.
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(tableName + " ").append("SET ")
		.append("    URL_PREFIX = REPLACE (URL_PREFIX , ? , ? ), ").append(
		"    URL_PARAMS = REPLACE (URL_PARAMS , ? , ? ), ").append("    OBJECT_ID = ? ").append("WHERE ")
		.append("    PLAN_ID = ? AND ").append("    OPER_KEY = ? AND ").append("    TEXT_TYPE = ? AND ").append(
		"    OBJECT_ID = ? AND ");
		// Ten placeholders when true and eleven when false; the binding branch below must match
		// this choice.
		if (isOperationLevel){
			updateSql.append("    OPER_UPDT_NO = ? ");
		}else{
			updateSql.append("    STEP_KEY = ? AND ").append("    STEP_UPDT_NO = ? ");
		}
		ParameterHolder params = new ParameterHolder();
		params.addParameter(oldSlideId); // find
		params.addParameter(newSlideId); // replace
		params.addParameter(oldSlideId); // find
		params.addParameter(newSlideId); // replace
		params.addParameter(newSlideId); // new object id
		params.addParameter(planId); // where plan_id
		params.addParameter(operationKey); // and oper_key
		params.addParameter(textType); // and text_type
		params.addParameter(oldSlideId); // object id
		if (isOperationLevel){
			params.addParameter(operationUpdtNo); // and oper_updt_no
		}else{
			params.addParameter(stepKey); // and step_key
			params.addParameter(stepUpdtNo); // and step_updt_no
		}
		return this.update(updateSql.toString(), params);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#updateSlideId(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String)
	 */
	public int updateSlideId(String planId, Number operationKey, Number stepKey, Number stepUpdtNo, String oldSlideId, String newSlideId, String tableName) {
		// Plan counterpart of the order slide-id repoint, additionally keyed by STEP_UPDT_NO;
		// tableName is spliced into the text, so it must name a table with these five columns.
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(tableName + " ")
		.append("SET ").append("    SLIDE_ID = ? ").append("WHERE ").append("    PLAN_ID = ? AND ").append(
		"    OPER_KEY = ? AND ").append("    STEP_KEY = ? AND ").append("    STEP_UPDT_NO = ? AND ")
		.append("    SLIDE_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newSlideId); // replace
		params.addParameter(planId); // where plan_id
		params.addParameter(operationKey); // and oper_key
		params.addParameter(stepKey); // and step_key
		params.addParameter(stepUpdtNo); // and step_updt_no
		params.addParameter(oldSlideId); // slide_id
		return this.update(updateSql.toString(), params);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#updateSlideReferenceToPlan(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String)
	 */
	public int updateSlideReferenceToPlan(String planId, Number operationKey, Number stepKey, Number stepUpdateNo, String tableName) {
		// Clears both slide link columns on rows of one plan step in the named table whose link
		// has no matching hyperlink-reference row, comparing OBJECT_ID with SLIDE_ID and REF_ID
		// with SLIDE_EMBEDDED_REF_ID. Rows with a null SLIDE_ID are skipped, and rows whose
		// reference still exists are kept. For example, a tool linked to slide S and reference R
		// is cleared once the (S, R) reference row is gone.
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(tableName + " ").append("SET ")
		.append("    SLIDE_EMBEDDED_REF_ID = NULL, ").append("    SLIDE_ID = NULL ").append("WHERE ")
		.append("    PLAN_ID = ? AND ").append("    OPER_KEY = ? AND ").append("    STEP_KEY = ? AND ").append(
		"    STEP_UPDT_NO = ? AND ").append("    SLIDE_ID IS NOT NULL AND ").append("    NOT EXISTS ( ").append(
		"        SELECT ").append("            1 ").append("        FROM ").append(
		"            SFCORE_MM_HTREF ").append("        WHERE ").append("            OBJECT_ID = SLIDE_ID AND ")
		.append("            REF_ID = SLIDE_EMBEDDED_REF_ID ) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId); // where plan_id
		params.addParameter(operationKey); // and oper_key
		params.addParameter(stepKey); // and step_key
		params.addParameter(stepUpdateNo); // and step_updt_no
		return this.update(updateSql.toString(), params);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#updateSlideReferenceToOrder(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String)
	 */
	public int updateSlideReferenceToOrder(String orderId, Number operationKey, Number stepKey, String tableName) {
		// Order-side cleanup with one more guard: a link is cleared only if no hyperlink-reference
		// row matches it and the same order, operation and step have no SFWID_OPER_MM_OBJECTS row
		// whose OBJECT_ID is the slide. A slide still listed among the step's multimedia objects
		// therefore keeps its links even when its reference row is gone.
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(tableName + " ").append("SET ")
		.append("    SLIDE_EMBEDDED_REF_ID = NULL, ").append("    SLIDE_ID = NULL ").append("WHERE ").append(
		"    ORDER_ID = ? AND ").append("    OPER_KEY = ? AND ").append("    STEP_KEY = ? AND ").append(
		"    SLIDE_ID IS NOT NULL AND ").append("    NOT EXISTS ( ").append("        SELECT ").append(
		"            1 ").append("        FROM ").append("            SFCORE_MM_HTREF ").append(
		"        WHERE ").append("            OBJECT_ID = SLIDE_ID AND ").append(
		"            REF_ID = SLIDE_EMBEDDED_REF_ID ) ").append("    AND NOT EXISTS ( ").append(
		"        SELECT ").append("            1 ").append("        FROM ").append(
		"            SFWID_OPER_MM_OBJECTS ").append("        WHERE ").append(" 	 	ORDER_ID = ? ").append(
		" 	 	AND OPER_KEY = ? ").append(" 	 	AND STEP_KEY = ? ").append(" 	 	AND OBJECT_ID = SLIDE_ID) ");
		ParameterHolder params = new ParameterHolder();
		// Order, operation and step are bound twice: first for the outer WHERE, then for the
		// multimedia-object subquery, matching placeholder order.
		params.addParameter(orderId); // where order_id
		params.addParameter(operationKey); // and oper_key
		params.addParameter(stepKey); // and step_key
		params.addParameter(orderId); // where order_id
		params.addParameter(operationKey); // and oper_key
		params.addParameter(stepKey); // and step_key
		return this.update(updateSql.toString(), params);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectStepKey(java.lang.String, java.lang.Number, java.lang.Number)
	 */
	public Number selectStepKey(String planId, Number operationKey, Number stepUpdateNo ){
		// Looks up STEP_KEY in SFPL_STEP_DESC for the plan, operation and step update number, with
		// STEP_NO compared against a fixed literal rather than a caller value.
		StringBuffer selectSql = new StringBuffer().append("SELECT ")
		.append("    STEP_KEY ")
		.append("FROM ")
		.append("    SFPL_STEP_DESC ")
		.append("WHERE ")
		.append("    PLAN_ID = ? AND ")
		.append("    OPER_KEY = ? AND ")
		.append("    STEP_NO = ? AND ")
		.append("    STEP_UPDT_NO = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId); // where plan_id
		params.addParameter(operationKey); // and oper_key
		params.addParameter("..."); // and step_no
		params.addParameter(stepUpdateNo); // and step_updt_no
		// queryForObject converts the single column to Number; how no row or several rows are
		// handled is left to that inherited helper.
		return (Number)this.queryForObject(selectSql.toString(), params, Number.class);
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectMultimediaHtReferenceWithNoReference(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String)
	 */
	public List selectMultimediaHtReferenceWithNoReference(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String slideId){
		// Lists the hyperlink references of the slide with object type 'UDV' that no buy-off,
		// part, data-collection or tool row of the given plan step points at. Each record's
		// SLIDE_EMBEDDED_REF_ID is matched to REF_ID and its SLIDE_ID to OBJECT_ID. The result
		// holds OBJECT_ID and REF_ID pairs: a slide with references R1 and R2, of which only R1 is
		// used by a step tool, yields just (slide, R2).
		StringBuffer select = new StringBuffer().append("SELECT OBJECT_ID, REF_ID ")
		.append("  FROM SFCORE_MM_HTREF A ")
		.append("  WHERE 		OBJECT_ID = ? ")
		.append("  AND EMBEDDED_OBJECT_TYPE = ? ")
		.append("  AND NOT EXISTS ( SELECT ? FROM SFPL_STEP_BUYOFF B ")
		.append("  WHERE 		PLAN_ID = ? ")
		.append("  AND 			OPER_KEY = ? ")
		.append("  AND			STEP_KEY = ? ")
		.append("  AND			STEP_UPDT_NO = ? ")
		.append("  AND B.SLIDE_EMBEDDED_REF_ID = A.REF_ID ")
		.append("  AND B.SLIDE_ID =A.OBJECT_ID ) ")
		.append("  AND NOT EXISTS ( SELECT ? FROM SFPL_STEP_ITEMS B ")
		.append("  WHERE 		PLAN_ID = ? ")
		.append("  AND 			OPER_KEY = ? ")
		.append("  AND			STEP_KEY = ? ")
		.append("  AND			STEP_UPDT_NO = ? ")
		.append("  AND B.SLIDE_EMBEDDED_REF_ID = A.REF_ID ")
		.append("  AND B.SLIDE_ID =A.OBJECT_ID ) ")
		.append("  AND NOT EXISTS ( SELECT ? FROM SFPL_STEP_DAT_COL B ")
		.append("  WHERE 		PLAN_ID = ? ")
		.append("  AND 			OPER_KEY = ? ")
		.append("  AND			STEP_KEY = ? ")
		.append("  AND			STEP_UPDT_NO = ? ")
		.append("  AND B.SLIDE_EMBEDDED_REF_ID = A.REF_ID ")
		.append("  AND B.SLIDE_ID =A.OBJECT_ID ) ")
		.append("  AND NOT EXISTS ( SELECT ? FROM SFPL_STEP_TOOL B ")
		.append("  WHERE 		PLAN_ID = ? ")
		.append("  AND 			OPER_KEY = ? ")
		.append("  AND			STEP_KEY = ? ")
		.append("  AND			STEP_UPDT_NO = ? ")
		.append("  AND B.SLIDE_EMBEDDED_REF_ID = A.REF_ID ")
		.append("  AND B.SLIDE_ID =A.OBJECT_ID ) ");
		// Slide id and object type first, then four identical blocks of five values: a constant
		// for the subquery select list, then plan, operation, step and step update number. Because
		// the blocks are identical their order does not change the result, but each must keep all
		// five values.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(slideId); // object_id
		params.addParameter(StringUtils.upperCase("Udv"));
		params.addParameter("X");
		params.addParameter(planId); // plan
		params.addParameter(operationKey); // oper_key
		params.addParameter(stepKey); // step
		params.addParameter(stepUpdateNumber); // step_updt_no
		params.addParameter("X");
		params.addParameter(planId); // plan
		params.addParameter(operationKey); // oper_key
		params.addParameter(stepKey); // step
		params.addParameter(stepUpdateNumber); // step_updt_no
		params.addParameter("X");
		params.addParameter(planId); // plan
		params.addParameter(operationKey); // oper_key
		params.addParameter(stepKey); // step
		params.addParameter(stepUpdateNumber); // step_updt_no
		params.addParameter("X");
		params.addParameter(planId); // plan
		params.addParameter(operationKey); // oper_key
		params.addParameter(stepKey); // step
		params.addParameter(stepUpdateNumber); // step_updt_no
		return this.queryForList(select.toString(), params);
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectMultimediaHtReferenceWithNoReferenceInOrder(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String)
	 */
	public List selectMultimediaHtReferenceWithNoReferenceInOrder(String orderId, Number operationKey, Number stepKey, String slideId){
		// Order-side version over data collections, buy-offs, tools and parts of one order step.
		// There is no step update number, so each block has four values.
		StringBuffer select = new StringBuffer().append("SELECT OBJECT_ID, REF_ID ")
		.append("  FROM SFCORE_MM_HTREF A ")
		.append("  WHERE 		OBJECT_ID = ? ")
		.append("  AND EMBEDDED_OBJECT_TYPE = ? ")
		.append("  AND NOT EXISTS ( SELECT ? FROM SFWID_OPER_DAT_COL B ")
		.append("  WHERE 		ORDER_ID = ? ")
		.append("  AND 			OPER_KEY = ? ")
		.append("  AND			STEP_KEY = ? ")
		.append("  AND B.SLIDE_EMBEDDED_REF_ID = A.REF_ID ")
		.append("  AND B.SLIDE_ID =A.OBJECT_ID ) ")
		.append("  AND NOT EXISTS ( SELECT ? FROM SFWID_OPER_BUYOFF B ")
		.append("  WHERE 		ORDER_ID = ? ")
		.append("  AND 			OPER_KEY = ? ")
		.append("  AND			STEP_KEY = ? ")
		.append("  AND B.SLIDE_EMBEDDED_REF_ID = A.REF_ID ")
		.append("  AND B.SLIDE_ID =A.OBJECT_ID ) ")
		.append("  AND NOT EXISTS ( SELECT ? FROM SFWID_OPER_TOOL B ")
		.append("  WHERE 		ORDER_ID = ? ")
		.append("  AND 			OPER_KEY = ? ")
		.append("  AND			STEP_KEY = ? ")
		.append("  AND B.SLIDE_EMBEDDED_REF_ID = A.REF_ID ")
		.append("  AND B.SLIDE_ID =A.OBJECT_ID ) ")
		.append("  AND NOT EXISTS ( SELECT ? FROM SFWID_OPER_ITEMS B ")
		.append("  WHERE 		ORDER_ID = ? ")
		.append("  AND 			OPER_KEY = ? ")
		.append("  AND			STEP_KEY = ? ")
		.append("  AND B.SLIDE_EMBEDDED_REF_ID = A.REF_ID ")
		.append("  AND B.SLIDE_ID =A.OBJECT_ID ) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(slideId); // object_id
		params.addParameter(StringUtils.upperCase("Udv"));
		params.addParameter("X");
		params.addParameter(orderId); // order
		params.addParameter(operationKey); // oper_key
		params.addParameter(stepKey); // step
		params.addParameter("X");
		params.addParameter(orderId); // order
		params.addParameter(operationKey); // oper_key
		params.addParameter(stepKey); // step
		params.addParameter("X");
		params.addParameter(orderId); // order
		params.addParameter(operationKey); // oper_key
		params.addParameter(stepKey); // step
		params.addParameter("X");
		params.addParameter(orderId); // order
		params.addParameter(operationKey); // oper_key
		params.addParameter(stepKey); // step
		return this.queryForList(select.toString(), params);
	}


/* (non-Javadoc)
 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#htrefCheckUpdate(java.lang.String, java.lang.String, java.lang.String[])
 */
public String htrefCheckUpdate(String objectId, String objectType, String[] returnMessage) {
		// The final copies let the anonymous callback read the arguments; Java requires locals
		// captured by an anonymous class to be final, or from Java 8 effectively final.
		final String objectIdF = objectId;
		final String objectTypeF = objectType;
		final String[] returnMessageF = returnMessage;
		// Calls SFCORE_HTREF_CHECK_UPDATE with the object type first and the object id second, the
		// reverse of the method's argument order, plus two VARCHAR outputs. The third parameter
		// becomes the returned code and the fourth goes into element 0 of the caller's array. The
		// array must be non-null with at least one element; otherwise the callback throws after
		// the procedure has already run.
		String returnCode = (String) this.getJdbcTemplate().execute("{call SFCORE_HTREF_CHECK_UPDATE(?, ?, ?, ?)}", new CallableStatementCallback() {
			public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {
				cs.setString(1, objectTypeF);
				cs.setString(2, objectIdF);
				cs.registerOutParameter(3, Types.VARCHAR);
				cs.registerOutParameter(4, Types.VARCHAR);
				cs.execute();
				String returnCode = cs.getString(3);
				returnMessageF[0] = cs.getString(4);
				return returnCode;
			}
		});
		returnMessage[0] = returnMessageF[0];
		return returnCode;	
	}



/**
 * Gets a buy-off's status from the schema function SFWID_BUYOFF_STATUS. It passes the row's order,
 * operation, step and buy-off id, the current user name, two nulls and the group job number. The
 * row is matched on the exact step key, with no null-means-any rule, plus reference id, buy-off id
 * and slide link.
 */
public Map selectBuyoffStatus(String orderId, Number operKey, Number stepKey, String referenceId, String buyoffId, String slideReferenceId, String slideId, String groupJobNo) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ")
		.append("   " + this.getSchemaPrefix() + "SFWID_BUYOFF_STATUS(A.ORDER_ID,A.OPER_KEY,A.STEP_KEY,BUYOFF_ID,")
		.append("   ?, null, null, ?) AS BUYOFF_STATUS  ")
		.append("FROM SFWID_OPER_BUYOFF A ")
		.append("WHERE ORDER_ID= ? ")
		.append("    AND OPER_KEY = ? ")
		.append("    AND STEP_KEY = ? ")
		.append("    AND REF_ID = ? ")
		.append("    AND BUYOFF_ID = ? ")
		.append("    AND SLIDE_EMBEDDED_REF_ID = ? ")
		.append("    AND SLIDE_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(ContextUtil.getUsername());  // user name passed to the status function
		parameters.addParameter(groupJobNo); 
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(buyoffId);
		parameters.addParameter(slideReferenceId);
		parameters.addParameter(slideId);
		return this.queryForMap(selectSql.toString(), parameters);
	}

/**
 * Returns 'Y' when at least one order part row linked to the slide passes the part-action and
 * global-configuration test below, and 'N' when none does. COUNT always produces one row, so the
 * query never comes back empty. The step key is compared exactly here, and referenceDesignation is
 * not bound.
 */
public String selectPartExists(String orderId, Number operKey, Number stepKey, String referenceId, String partDataCollectionId, String referenceDesignation, String slideReferenceId, String slideId){
		StringBuffer selectSql = new StringBuffer().append("SELECT ")
		.append("    CASE COUNT('X') WHEN 0 THEN ? ELSE ? END AS PART_EXISTS ")
		.append("FROM SFWID_OPER_ITEMS ")
		.append("WHERE ORDER_ID= ? ")
		.append("    AND OPER_KEY = ? ")
		.append("    AND STEP_KEY = ? ")
		.append("    AND (? = ? OR REF_ID = ?) ")
		.append("    AND PART_DAT_COL_ID = ? ")
		.append("    AND SLIDE_EMBEDDED_REF_ID = ? ")
		.append("    AND SLIDE_ID = ? ")
		.append("    AND ( ( PART_ACTION IN (?,?) ")
		.append("       AND EXISTS ( SELECT 'X' ")
		.append("              FROM SFFND_GLOBAL_CONFIGURATION ")
		.append("               WHERE PARAMETER_NAME = ? ")
		.append("                 AND CONFIG_MODULE_NAME = ? ")
		.append("                 AND ( PARAMETER_VALUE = ? OR ")
		.append("                       ( PARAMETER_VALUE = ? AND ")
		.append("                           ( COALESCE(SERIAL_FLAG,?) = ? OR ")
		.append("                             COALESCE(LOT_FLAG,?) = ? OR ")
		.append("                             COALESCE(EXP_FLAG,?) = ? OR ")
		.append("                             COALESCE(SPOOL_FLAG,?) = ? OR ")
		.append("                             COALESCE(OPT_DC1_FLAG,?) = ? OR ")
		.append("                             COALESCE(OPT_DC2_FLAG,?) = ? OR ")
		.append("                             COALESCE(OPT_DC3_FLAG,?) = ? OR ")
		.append("                             COALESCE(OPT_DC4_FLAG,?) = ?) ))) ")
		.append("       ) ")
		.append("       OR ")
		.append("       ( ")
		.append("        PART_ACTION = ? ")
		.append("        AND EXISTS ( SELECT 'X'  ")
		.append("              FROM SFFND_GLOBAL_CONFIGURATION ")
		.append("               WHERE PARAMETER_NAME = ? ")
		.append("                 AND CONFIG_MODULE_NAME = ? ")
		.append("                 AND ( PARAMETER_VALUE = ? OR ")
		.append("                       ( PARAMETER_VALUE = ? AND ")
		.append("                           ( COALESCE(SERIAL_FLAG,?) = ? OR ")
		.append("                             COALESCE(LOT_FLAG,?) = ? OR  ")
		.append("                             COALESCE(EXP_FLAG,?) = ? OR ")
		.append("                             COALESCE(SPOOL_FLAG,?) = ? OR ")
		.append("                             COALESCE(OPT_DC1_FLAG,?) = ? OR ")
		.append("                             COALESCE(OPT_DC2_FLAG,?) = ? OR ")
		.append("                             COALESCE(OPT_DC3_FLAG,?) = ? OR ")
		.append("                             COALESCE(OPT_DC4_FLAG,?) = ?) ))) ")
		.append("       ) ")
		.append("     ) ");	
		ParameterHolder parameters = new ParameterHolder();
		// The CASE returns the first of these two values when the count is 0 and the second
		// otherwise.
		parameters.addParameter("N");  // return values..
		parameters.addParameter("Y");  
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		// With referenceId, 'N' and referenceId bound to (? = ? OR REF_ID = ?), passing the
		// literal 'N' makes the first comparison true and matches any REF_ID. Any other value,
		// e.g. 'R7', requires REF_ID = 'R7'. A null referenceId matches nothing, since both
		// comparisons are unknown.
		parameters.addParameter(referenceId);
		parameters.addParameter("N");
		parameters.addParameter(referenceId);
		parameters.addParameter(partDataCollectionId);
		parameters.addParameter(slideReferenceId);
		parameters.addParameter(slideId);
		
		// First branch: parts with action USE or REMOVE count only if the FOUNDATION module's
		// FORCE_USE_REMOVE_PART_ACK_FLAG is 'Y', or is 'N' and at least one of the eight flags
		// below is 'Y'.
		parameters.addParameter("USE");   // part_action
		parameters.addParameter(StringUtils.upperCase("Remove"));  // part_action
		parameters.addParameter("FORCE_USE_REMOVE_PART_ACK_FLAG");
		parameters.addParameter(StringUtils.upperCase("FOUNDATION"));
		parameters.addParameter("Y");
		parameters.addParameter("N");
		
		// Eight N/Y pairs feed COALESCE(flag, 'N') = 'Y', so a null flag counts as 'N'. Example:
		// with the parameter at 'N', a USE part whose SERIAL_FLAG is null and LOT_FLAG is 'Y'
		// passes on the lot flag and the answer is 'Y'. If all eight flags are null or 'N', it
		// fails.
		parameters.addParameter("N");  
		parameters.addParameter("Y");  
		parameters.addParameter("N");  
		parameters.addParameter("Y");  
		parameters.addParameter("N");  
		parameters.addParameter("Y"); 
		parameters.addParameter("N");  
		parameters.addParameter("Y");   
		parameters.addParameter("N");  
		parameters.addParameter("Y");  
		parameters.addParameter("N");  
		parameters.addParameter("Y");  
		parameters.addParameter("N");  
		parameters.addParameter("Y"); 
		parameters.addParameter("N");  
		parameters.addParameter("Y");   
		// Second branch: REFERENCE parts, tested the same way against
		// FORCE_REFERENCE_PART_ACK_FLAG; the twenty-one values from here to the end must stay in
		// this order to line up with their placeholders.
		parameters.addParameter(StringUtils.upperCase("Reference"));  // part_action
		parameters.addParameter("FORCE_REFERENCE_PART_ACK_FLAG");
		parameters.addParameter(StringUtils.upperCase("FOUNDATION"));
		parameters.addParameter("Y");
		parameters.addParameter("N");   
		parameters.addParameter("N");  
		parameters.addParameter("Y");  
		parameters.addParameter("N");  
		parameters.addParameter("Y");  
		parameters.addParameter("N");  
		parameters.addParameter("Y");
		parameters.addParameter("N");  
		parameters.addParameter("Y");  
		parameters.addParameter("N");  
		parameters.addParameter("Y");  
		parameters.addParameter("N");  
		parameters.addParameter("Y");  
		parameters.addParameter("N");  
		parameters.addParameter("Y");
		parameters.addParameter("N");  
		parameters.addParameter("Y");
		return this.queryForString(selectSql.toString(), parameters);
	}


/* (non-Javadoc)
 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectPartStatus(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
 */
public Map selectPartStatus(String orderId, Number operKey, Number stepKey, String referenceId, String partDataCollectionId, String referenceDesignation, String slideReferenceId, String slideId, String groupJobNo){
		// Builds the display key PART_NO, separator, PART_CHG, separator, REF_DES by nesting
		// SFDB_CONCAT_VARCHAR calls. The separator comes from SFFND_SEPERATOR_GET() inside the
		// query. For PART_NO 'P1', PART_CHG 'A' and a null REF_DES, the value is P1, separator, A,
		// separator, N/A. The status column comes from SFWID_OPER_PART_DC_STATUS over the row's
		// keys plus user name and group job number; PART_ACCESSIBLE comes from the security-group
		// check.
		String separator = this.getSchemaPrefix() + "SFFND_SEPERATOR_GET()";
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append(new StringBuilder()
			.append(this.getSchemaPrefix()).append("SFDB_CONCAT_VARCHAR(PART_NO, ").append(this.getSchemaPrefix()).append("SFDB_CONCAT_VARCHAR( ")
			.append(separator).append(", ").append(this.getSchemaPrefix()).append("SFDB_CONCAT_VARCHAR(PART_CHG, ")
			.append(this.getSchemaPrefix()).append("SFDB_CONCAT_VARCHAR(").append(separator).append(", ").append("COALESCE(REF_DES,?))))) AS PART_NO_CHG_REFDES, ").toString())
		.append(" SERIAL_FLAG, ")
		.append(" LOT_FLAG, ")
		.append(" EXP_FLAG, ")
		.append(" SPOOL_FLAG, ")
		.append(" OPT_DC1_FLAG, ")
		.append(" OPT_DC2_FLAG, ")
		.append(" OPT_DC3_FLAG, ")
		.append(" OPT_DC4_FLAG, ")
		.append(this.getSchemaPrefix() + "SFWID_OPER_PART_DC_STATUS(ORDER_ID, ")
		.append("                            OPER_KEY, ")
		.append("                            STEP_KEY, ")
		.append("                            PLND_ITEM_ID, ")
		.append("                            REF_DES, ")
		.append("                            PART_DAT_COL_ID,?,?) AS PART_STATUS_DISP,   ")
		.append(" " + this.getSchemaPrefix() + "SFFND_SECURITY_GROUP_ASGND_OK(SECURITY_GROUP,?) AS PART_ACCESSIBLE ")
		.append("FROM SFWID_OPER_ITEMS ")
		.append("WHERE ORDER_ID= ? ")
		.append("    AND OPER_KEY = ? ")
		.append("    AND STEP_KEY = ? ")
		.append("    AND REF_ID = ? ")
		.append("    AND PART_DAT_COL_ID = ? ")
		.append("    AND SLIDE_EMBEDDED_REF_ID = ? ")
		.append("    AND SLIDE_ID = ? ");
		// Bindings follow the select list first (concatenation default, status function arguments,
		// security-check user), then the seven WHERE keys with an exact step match.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("N/A");   // shown when REF_DES is null
		parameters.addParameter(ContextUtil.getUsername());  // user name passed to the status function
		parameters.addParameter(groupJobNo);
		parameters.addParameter(ContextUtil.getUsername()); // user for the security group check
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(partDataCollectionId);
		parameters.addParameter(slideReferenceId);
		parameters.addParameter(slideId);
		return this.queryForMap(selectSql.toString(), parameters);
	}


/* (non-Javadoc)
 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectToolStatus(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
 */
public Map selectToolStatus(String orderId, Number operKey, Number stepKey, String referenceId, String toolId, String primaryId2, String slideReferenceId, String slideId, String groupJobNo){
		// The tool status function is called twice in the CASE, once to test and once to return,
		// so its user name and group job number are bound twice. An 'INCOMPLETE' status is shown
		// as 'COLLECT DATA', and any other status is returned unchanged. The result passes through
		// SFDB_SUBSTR_VARCHAR with start 1 and length 50.
		StringBuffer selectSql = new StringBuffer().append("SELECT ")
		.append(this.getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR(CASE " + this.getSchemaPrefix() + "SFWID_OPER_TOOL_DC_STATUS(A.ORDER_ID,A.OPER_KEY,A.STEP_KEY,TOOL_ID,?,?) ")
		.append("    WHEN ? THEN ? ELSE " + this.getSchemaPrefix() + "SFWID_OPER_TOOL_DC_STATUS(A.ORDER_ID,A.OPER_KEY,A.STEP_KEY,TOOL_ID,?,?) END,1,50) AS TOOL_STATUS_DISP, ")
		.append("    " + this.getSchemaPrefix() + "SFFND_SECURITY_GROUP_ASGND_OK(SECURITY_GROUP,?) AS TOOL_ACCESSIBLE ")
		.append("FROM SFWID_OPER_TOOL A ")
		.append("WHERE ORDER_ID= ? ")
		.append("    AND OPER_KEY = ? ")
		.append("    AND STEP_KEY = ? ")
		.append("    AND REF_ID = ? ")
		.append("    AND TOOL_ID = ? ")
		.append("    AND SLIDE_EMBEDDED_REF_ID = ? ")
		.append("    AND SLIDE_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		// The first six bindings mirror the CASE: the tested call's two arguments, the WHEN value
		// and its replacement, then the ELSE call's two arguments.
		parameters.addParameter(ContextUtil.getUsername());  // user name passed to the status function
		parameters.addParameter(groupJobNo);  
		parameters.addParameter("INCOMPLETE");  // status shown as Collect Data
		parameters.addParameter(StringUtils.upperCase("Collect Data"));
		parameters.addParameter(ContextUtil.getUsername());  // user name passed to the status function
		parameters.addParameter(groupJobNo);  
		parameters.addParameter(ContextUtil.getUsername()); // user for the security group check
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		parameters.addParameter(toolId);
		parameters.addParameter(slideReferenceId);
		parameters.addParameter(slideId);
		return this.queryForMap(selectSql.toString(), parameters);
	}


/* (non-Javadoc)
 * @see com.alvotor.solumina.sfpl.dao.IGraphicalDao#selectOrderInAlteration(java.lang.String, java.lang.Number, java.lang.Number)
 */
public boolean selectOrderInAlteration(String orderId, Number operKey, Number stepKey){
		// Returns true only when the operation row for the given order, operation and step exists
		// and neither the order nor that operation has an ALT_STATUS. An alteration status on
		// either, or a missing row, gives false. Example: an order with ALT_STATUS null whose
		// operation has a status set returns false.
		StringBuffer selectSql = new StringBuffer().append("SELECT ")
		.append("    ? ")
		.append("FROM ")
		.append("    SFWID_ORDER_DESC A, ")
		.append("    SFWID_OPER_DESC B ")
		.append("WHERE ")
		.append("    B.ORDER_ID = ? AND ")
		.append("    B.OPER_KEY = ? AND ")
		.append("    B.STEP_KEY = ? AND ")
		.append("    B.ORDER_ID = A.ORDER_ID AND ")
		.append("    A.ALT_STATUS IS NULL AND ")
	    .append("    B.ALT_STATUS IS NULL ");
		ParameterHolder parameters = new ParameterHolder();
		// A constant fills the select list; only whether a row comes back is used.
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		List list = this.queryForList(selectSql.toString(), parameters);
		return (list.size() > 0);
	}

}
