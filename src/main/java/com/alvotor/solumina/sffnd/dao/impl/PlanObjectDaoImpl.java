/*
 * Reads plan and work-order definition data through plain parameterised SELECT statements. Apart
 * from two getters that only pass through inherited values, each method builds one statement,
 * binds its values into a ParameterHolder and returns the rows through the inherited queryForList,
 * queryForMap or queryForString helpers. Most lookups come in pairs: an order variant filtered by
 * order id, and a plan variant filtered by plan id, version, revision and alterations, which
 * reaches the current update numbers through SFPL_PLAN_REV, SFPL_OPERATION_REV or SFPL_STEP_REV.
 * Several plan variants report STEP_KEY as -1 for the step whose STEP_NO equals one fixed string
 * literal, and two of them also rename plan-side BLOCK_ID values to order-side names, so plan rows
 * look closer to order rows. The class declares no fields, so calls share no state and may run in
 * any order.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Read-only access to plan and work-order definition rows. Every method binds its values
 * positionally, so the order of addParameter calls must match the order of the ? markers in the
 * finished SQL text. This includes markers that sit in the SELECT list or in CASE expressions
 * ahead of the WHERE clause. Each appended fragment starts or ends with a space so that joined
 * pieces never run two tokens together.
 */
public class PlanObjectDaoImpl extends JdbcDaoSupport implements
		IPlanObjectDao {

	/**
	 * Returns the order-level text rows for one order, with their ALT_ID. An unknown order gives
	 * an empty list, not an error.
	 */
	@Override
	public List selectPlanTexts(String orderId) {
		// The statement is assembled from fixed fragments only. orderId never becomes part of the
		// text and reaches the database solely as a bound value, so the SQL text is identical for
		// every order, and the database sees the same statement each time.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT TEXT_TYPE,  TEXT,  ")
				.append("        ALT_ID             ")
				.append(" FROM SFWID_ORDER_TEXT     ")
				.append(" WHERE ORDER_ID = ?        ");
		ParameterHolder params = new ParameterHolder();

		// Under SQL comparison rules, ORDER_ID = ? is never true when the bound value is null. A
		// null orderId therefore yields an empty list, the same as an unknown order, rather than
		// every row of the table.
		params.addParameter(orderId);
		// There is no ORDER BY, so the rows come back in whatever order the database produces. Two
		// calls for the same order may list the same text rows in a different sequence, and
		// callers that group by TEXT_TYPE must do so themselves.
		return queryForList(select.toString(), params);

	}

	/**
	 * Plan-level texts for one plan revision. SFPL_PLAN_REV picks the PLAN_UPDT_NO that belongs to
	 * the given version, revision and alteration triple. The texts are then read for that update
	 * number only, so texts from other revisions of the same plan are never mixed in.
	 */
	@Override
	public List selectplanTexts(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// The join lets only one PLAN_UPDT_NO through per matching revision row. For example, if
		// version 2, revision 1, alterations 0 of plan P is recorded in SFPL_PLAN_REV with
		// PLAN_UPDT_NO 5, only texts stored under update 5 come back, even when texts under update
		// 4 or 6 exist. A triple with no SFPL_PLAN_REV row gives an empty list.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT TEXT_TYPE, TEXT                      ")
				.append(" FROM SFPL_PLAN_TEXT A,                      ")
				.append("      SFPL_PLAN_REV  B                       ")
				.append(" WHERE  A.PLAN_ID          = B.PLAN_ID       ")
				.append("    AND A.PLAN_UPDT_NO     = B.PLAN_UPDT_NO  ")
				.append("    AND B.PLAN_ID          = ?               ")
				.append("    AND B.PLAN_VERSION     = ?               ")
				.append("    AND B.PLAN_REVISION    = ?               ")
				.append("    AND B.PLAN_ALTERATIONS = ?               ");
		ParameterHolder params = new ParameterHolder();
		// The four values fill the four B.* markers in the order they appear in the text. A null
		// in any of them makes that comparison unknown for every row, so the list is empty.
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		// As in selectPlanTexts, there is no ORDER BY here, so the texts of one revision arrive in
		// database order and not sorted by TEXT_TYPE.
		return queryForList(select.toString(), params);

	}

	/**
	 * Multimedia objects attached at order level. ALT_ID appears twice in the select list, so a
	 * caller that builds a map keyed by column name sees a single ALT_ID entry.
	 */
	@Override
	public List selectOrderTextImageList(String orderId) {
		// The only marker sits in the WHERE clause. Columns can therefore be added to the select
		// list or reordered without touching the binding below. Only the comma rule matters: every
		// column but RTF_LINK_ID, the last one before FROM, must end with a comma.
		StringBuffer select = new StringBuffer();
		// Several appends share one physical source line. Each fragment still ends in a comma, or
		// in a comma and space, so the joined text keeps the column names apart. Splitting or
		// merging these calls changes nothing as long as those separators stay.
		select
				.append(" SELECT TEXT_TYPE,  OBJECT_DAT_COL_ID, OBJECT_ID, ")
				.append("        ALT_ID, REF_ID, ALT_ID, BLOCK_ID, ")
				.append("        UCF_SFWID_WO_MM_OBJ_VCH1 ,")		.append("    	   UCF_SFWID_WO_MM_OBJ_VCH2 ,").append("        UCF_SFWID_WO_MM_OBJ_VCH3 ,").append("        UCF_SFWID_WO_MM_OBJ_VCH4 ,").append("        UCF_SFWID_WO_MM_OBJ_VCH5 ,").append("        UCF_SFWID_WO_MM_OBJ_NUM1 ,").append("        UCF_SFWID_WO_MM_OBJ_NUM2 ,").append("        UCF_SFWID_WO_MM_OBJ_NUM3 ,").append("        UCF_SFWID_WO_MM_OBJ_DATE1 ,").append("        UCF_SFWID_WO_MM_OBJ_DATE2 ,").append("        UCF_SFWID_WO_MM_OBJ_FLAG1 ,").append("        UCF_SFWID_WO_MM_OBJ_FLAG2 ,").append("        UCF_SFWID_WO_MM_OBJ_FLAG3 ,").append("        UCF_SFWID_WO_MM_OBJ_VCH255_1 ,").append("        UCF_SFWID_WO_MM_OBJ_VCH255_2, ")
				.append("        SOURCE_ID, ").append("        SOURCE_TYPE, ORIG_OBJECT_ID, ")
				.append("        RTF_LINK_ID ")
				.append(" FROM  SFWID_ORDER_MM_OBJECTS     ")
				.append(" WHERE ORDER_ID = ?        ");
				

		ParameterHolder params = new ParameterHolder();
		// orderId is the single bound value. With no ORDER BY, the objects of one order arrive in
		// database order rather than by OBJECT_DAT_COL_ID or BLOCK_ID, unlike
		// selectImageLists(orderId), which sorts.
		params.addParameter(orderId);
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Operation header rows of an order, limited to the rows whose STEP_KEY equals the given key.
	 * The rows come back sorted by OPER_KEY. The column list runs in parallel with the plan
	 * variant below, so both can be handled by the same row reader.
	 */
	@Override
	public List selectOperations(String orderId, Number stepKey) {
		// A StringBuilder is used here, where most methods use a StringBuffer. The builder is
		// local to the call and never shared, so either class yields exactly the same text.
		StringBuilder select = new StringBuilder();
		// Column positions of this list and of the plan selectOperations line up only as far as
		// UCF_PLAN_OPER_VCH4000_2. After that, this list adds the UCF_ORDER_OPER columns, while
		// the plan list goes straight to SEQ_STEPS_FLAG and ends with STEP_KEY and STEP_UPDT_NO.
		// The title column is also named TITLE here and OPER_TITLE there. Code that reads these
		// rows by position must allow for both differences.
		select
				.append(" SELECT 														")
				.append("   OPER_KEY,                      OPER_UPDT_NO,                OPER_NO,                    ")
				.append("   SCHED_MACHINE_HOURS_PER_UNIT,  SCHED_UNITS_PER_RUN,         SCHED_MACHINE_HOURS_SETUP , ")
				.append("   SCHED_ENG_STD_FLAG,            OCCUR_RATE,                  OSP_FLAG,                   ")
				.append("   OSP_COST_PER_UNIT,             OSP_DAYS,                    AUTO_COMPLETE_FLAG,         ")
				.append("   SCHED_MOVE_HOURS,              AUTO_START_FLAG,             OPER_TYPE ,                 ")
				.append("   OPER_OPT_FLAG ,                TITLE ,                      SCHED_LABOR_HOURS_SETUP,    ")
				.append("   SCHED_DUR_HOURS_SETUP,         SCHED_LABOR_HOURS_INSPECT,   SCHED_DUR_HOURS_INSPECT,    ")
				.append("   SCHED_LABOR_HOURS_PER_UNIT,    SCHED_DUR_HOURS_PER_UNIT ,   SCHED_CREW_QTY_SETUP,       ")
				.append("   SCHED_CREW_QTY ,               SCHED_SETUP_TYPE ,           SUPPLIER_CODE,              ")
				.append("   UCF_PLAN_OPER_VCH1 ,           UCF_PLAN_OPER_VCH2,          UCF_PLAN_OPER_VCH3 ,        ")
				.append("   UCF_PLAN_OPER_VCH4,            UCF_PLAN_OPER_VCH5,          UCF_PLAN_OPER_FLAG1 ,       ")
				.append("   UCF_PLAN_OPER_FLAG2 ,          UCF_PLAN_OPER_NUM1 ,         UCF_PLAN_OPER_NUM2,         ")
				.append("   ALT_ID,                        STDOPER_OBJECT_ID,           TEST_TYPE,                  ")
				.append("   PLND_MACHINE_NO,                                                                  ")
				.append("    UCF_PLAN_OPER_VCH6, ")
				.append("    UCF_PLAN_OPER_VCH7, ")
				.append("    UCF_PLAN_OPER_VCH8, ")
				.append("    UCF_PLAN_OPER_VCH9, ")
				.append("    UCF_PLAN_OPER_VCH10, ")
				.append("    UCF_PLAN_OPER_VCH11, ")
				.append("    UCF_PLAN_OPER_VCH12, ")
				.append("    UCF_PLAN_OPER_VCH13, ")
				.append("    UCF_PLAN_OPER_VCH14, ")
				.append("    UCF_PLAN_OPER_VCH15, ")
				.append("    UCF_PLAN_OPER_NUM3, ")
				.append("    UCF_PLAN_OPER_NUM4, ")
				.append("    UCF_PLAN_OPER_NUM5, ")
				.append("    UCF_PLAN_OPER_DATE1, ")
				.append("    UCF_PLAN_OPER_DATE2, ")
				.append("    UCF_PLAN_OPER_DATE3, ")
				.append("    UCF_PLAN_OPER_DATE4, ")
				.append("    UCF_PLAN_OPER_DATE5, ")
				.append("    UCF_PLAN_OPER_FLAG3, ")
				.append("    UCF_PLAN_OPER_FLAG4, ")
				.append("    UCF_PLAN_OPER_FLAG5, ")
				.append("    UCF_PLAN_OPER_VCH255_1, ")
				.append("    UCF_PLAN_OPER_VCH255_2, ")
				.append("    UCF_PLAN_OPER_VCH255_3, ")
				.append("    UCF_PLAN_OPER_VCH4000_1, ")
				.append("    UCF_PLAN_OPER_VCH4000_2, ")
				.append("    UCF_ORDER_OPER_VCH1, ")
				.append("    UCF_ORDER_OPER_VCH2, ")
				.append("    UCF_ORDER_OPER_VCH3, ")
				.append("    UCF_ORDER_OPER_VCH4, ")
				.append("    UCF_ORDER_OPER_VCH5, ")
				.append("    UCF_ORDER_OPER_VCH6, ")
				.append("    UCF_ORDER_OPER_VCH7, ")
				.append("    UCF_ORDER_OPER_VCH8, ")
				.append("    UCF_ORDER_OPER_VCH9, ")
				.append("    UCF_ORDER_OPER_VCH10, ")
				.append("    UCF_ORDER_OPER_VCH11, ")
				.append("    UCF_ORDER_OPER_VCH12, ")
				.append("    UCF_ORDER_OPER_VCH13, ")
				.append("    UCF_ORDER_OPER_VCH14, ")
				.append("    UCF_ORDER_OPER_VCH15, ")
				.append("    UCF_ORDER_OPER_NUM1, ")
				.append("    UCF_ORDER_OPER_NUM2, ")
				.append("    UCF_ORDER_OPER_NUM3, ")
				.append("    UCF_ORDER_OPER_NUM4, ")
				.append("    UCF_ORDER_OPER_NUM5, ")
				.append("    UCF_ORDER_OPER_DATE1, ")
				.append("    UCF_ORDER_OPER_DATE2, ")
				.append("    UCF_ORDER_OPER_DATE3, ")
				.append("    UCF_ORDER_OPER_DATE4, ")
				.append("    UCF_ORDER_OPER_DATE5, ")
				.append("    UCF_ORDER_OPER_FLAG1, ")
				.append("    UCF_ORDER_OPER_FLAG2, ")
				.append("    UCF_ORDER_OPER_FLAG3, ")
				.append("    UCF_ORDER_OPER_FLAG4, ")
				.append("    UCF_ORDER_OPER_FLAG5, ")
				.append("    UCF_ORDER_OPER_VCH255_1, ")
				.append("    UCF_ORDER_OPER_VCH255_2, ")
				.append("    UCF_ORDER_OPER_VCH255_3, ")
				.append("    UCF_ORDER_OPER_VCH4000_1, ")
				.append("    UCF_ORDER_OPER_VCH4000_2,  ")
				.append("    SEQ_STEPS_FLAG,  ")
				.append("    OPER_CHANGE_LEVEL, ")
				.append("    UNIT_PROCESSING, ")
				.append("    UNITS_PER_CYCLE, ")
				.append("    AUTO_CYCLE_FLAG, ")
				.append("    PRINT_LABEL, ")
				.append("    NUMBER_OF_LABELS, ")
				.append("    REPORT_ID, ")
				.append("    RECONCILE_SCRAP, ")
				.append("    ORIENTATION_FLAG, ")
				.append("    CROSS_ORDER_FLAG, ")
				.append("    MUST_ISSUE_PARTS_FLAG, ")
				.append("    EXE_ORDER, ")
				.append("    ASGND_LOCATION_ID, ")
				.append("    ASGND_DEPARTMENT_ID, ")
				.append("    ASGND_CENTER_ID ")
				.append(" FROM SFWID_OPER_DESC                                                                      ")
				.append(" WHERE  ORDER_ID = ?                                                                       ")
				.append("    AND STEP_KEY = ?                                                                       ")
				.append(" ORDER BY OPER_KEY                                                                         ");
		// Bound in WHERE order: the order id, then the step key.
		ParameterHolder params = new ParameterHolder();

		// Both values are compared with =, so a null orderId or a null stepKey gives an empty
		// list. The same stepKey passed to selectSteps(orderId, stepKey) returns the other rows of
		// the order. Rows whose STEP_KEY is null appear in neither result, because both = and !=
		// are unknown for them.
		params.addParameter(orderId);
		params.addParameter(stepKey);
		// The rows are sorted by OPER_KEY only. If several rows of one operation carry the given
		// STEP_KEY, their order relative to each other is left to the database.
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Plan-level multimedia objects for one plan revision, resolved through SFPL_PLAN_REV the same
	 * way as selectplanTexts.
	 */
	@Override
	public List selectPlanTextImageList(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// Unlike selectOrderTextImageList, this list has no ALT_ID column. There is also no ORDER
		// BY, so the objects of a revision arrive in database order.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT TEXT_TYPE,  OBJECT_DAT_COL_ID, OBJECT_ID, ")
				.append("        REF_ID, BLOCK_ID, ")
				.append("        UCF_SFPL_PLAN_MM_OBJ_VCH1, ")
				.append("        UCF_SFPL_PLAN_MM_OBJ_VCH2, ")
				.append("        UCF_SFPL_PLAN_MM_OBJ_VCH3, ")
				.append("        UCF_SFPL_PLAN_MM_OBJ_VCH4, ")
				.append("        UCF_SFPL_PLAN_MM_OBJ_VCH5, ")
				.append("        UCF_SFPL_PLAN_MM_OBJ_NUM1, ")
				.append("        UCF_SFPL_PLAN_MM_OBJ_NUM2, ")
				.append("        UCF_SFPL_PLAN_MM_OBJ_NUM3, ")
				.append("        UCF_SFPL_PLAN_MM_OBJ_DATE1, ")
				.append("        UCF_SFPL_PLAN_MM_OBJ_DATE2, ")
				.append("        UCF_SFPL_PLAN_MM_OBJ_FLAG1, ")
				.append("        UCF_SFPL_PLAN_MM_OBJ_FLAG2, ")
				.append("        UCF_SFPL_PLAN_MM_OBJ_FLAG3, ")
				.append("        UCF_SFPL_PLAN_MM_OBJ_VCH255_1, ")
				.append("        UCF_SFPL_PLAN_MM_OBJ_VCH255_2, ")
				.append("        SOURCE_ID, ")
				.append("        SOURCE_TYPE, ORIG_OBJECT_ID, ")
				.append("        RTF_LINK_ID ")
				.append(" FROM SFPL_PLAN_MM_OBJECTS A,             ")
				.append("      SFPL_PLAN_REV  B                      ")
				.append(" WHERE  A.PLAN_ID          = B.PLAN_ID       ")
				.append("    AND A.PLAN_UPDT_NO     = B.PLAN_UPDT_NO  ")
				.append("    AND B.PLAN_ID          = ?               ")
				.append("    AND B.PLAN_VERSION     = ?               ")
				.append("    AND B.PLAN_REVISION    = ?               ")
				.append("    AND B.PLAN_ALTERATIONS = ?               ");
		ParameterHolder params = new ParameterHolder();
		// The four identifiers bind to the B.* markers in text order. A triple that has no
		// SFPL_PLAN_REV row gives an empty list. A revision that exists but has no objects under
		// its PLAN_UPDT_NO also gives an empty list, and the two cases cannot be told apart from
		// the result.
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Step-level multimedia objects for one plan revision. The CASE in the select list reports
	 * STEP_KEY as -1 for every step whose STEP_NO equals the first bound value. All other steps
	 * keep their real key. For example, a step with STEP_KEY 7 whose number matches comes back
	 * with STEP_KEY -1, while STEP_KEY 8 with another number stays 8.
	 */
	@Override
	public List selectImageLists(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// The alias STEP_KEY on the CASE result is the only step key this result carries. The
		// stored key of a remapped row is therefore not available from it. Among the plan queries
		// here, only selectDataCollections and selectFormulas also return the stored key, as
		// REAL_STEP_KEY.
		StringBuffer select = new StringBuffer();
		// ORDER BY 2 sorts on the second select column, which is the computed STEP_KEY and not the
		// table column. Rows mapped to -1 therefore sort first within each operation. If a column
		// is inserted before the CASE, this sort silently changes.
		select
		.append(" SELECT B.OPER_KEY AS OPER_KEY     , ")
		.append("        CASE WHEN B.STEP_NO = ?                    ")
		.append("             THEN ?                                ")
		.append("             ELSE B.STEP_KEY                       ")
		.append("             END                 AS STEP_KEY     , ")
		.append("        B.STEP_UPDT_NO           AS STEP_UPDT_NO , ")
		.append("        A.REF_ID             AS REF_ID ,      ")
		.append("        A.OBJECT_ID          AS OBJECT_ID ,    ")
		.append("        A.OBJECT_DAT_COL_ID  AS OBJECT_DAT_COL_ID ,")
		.append("        UCF_SFPL_STEP_MM_OBJ_VCH1  ,     ")
		.append("        UCF_SFPL_STEP_MM_OBJ_VCH2  ,     ")
		.append("        UCF_SFPL_STEP_MM_OBJ_VCH3  ,     ")
		.append("        UCF_SFPL_STEP_MM_OBJ_VCH4, ")
		.append("        UCF_SFPL_STEP_MM_OBJ_VCH5, ")
		.append("        UCF_SFPL_STEP_MM_OBJ_NUM1  ,     ")
		.append("        UCF_SFPL_STEP_MM_OBJ_NUM2, ")
		.append("        UCF_SFPL_STEP_MM_OBJ_NUM3, ")
		.append("        UCF_SFPL_STEP_MM_OBJ_DATE1 ,     ")
		.append("        UCF_SFPL_STEP_MM_OBJ_DATE2, ")
		.append("        UCF_SFPL_STEP_MM_OBJ_FLAG1 ,     ")
		.append("        UCF_SFPL_STEP_MM_OBJ_FLAG2, ")
		.append("        UCF_SFPL_STEP_MM_OBJ_FLAG3, ")
		.append("        UCF_SFPL_STEP_MM_OBJ_VCH255_1, ")
		.append("        UCF_SFPL_STEP_MM_OBJ_VCH255_2, ")
		.append("        SOURCE_ID, ")
		.append("        SOURCE_TYPE, ORIG_OBJECT_ID, ")
		.append("        RTF_LINK_ID ")
		.append(" FROM SFPL_STEP_MM_OBJECTS A,                                 ")
		.append("      SFPL_STEP_REV  B                                       ")
		.append(" WHERE A.PLAN_ID          = B.PLAN_ID                         ")
		.append("   AND A.OPER_KEY         = B.OPER_KEY                        ")
		.append("   AND A.STEP_KEY         = B.STEP_KEY                        ")
		.append("   AND A.STEP_UPDT_NO     = B.STEP_UPDT_NO                    ")
		.append("   AND B.PLAN_ID          = ?                                 ")
		.append("   AND B.PLAN_VERSION     = ?                                 ")
		.append("   AND B.PLAN_REVISION    = ?                                 ")
		.append("   AND B.PLAN_ALTERATIONS = ?                                 ")
		.append(" ORDER BY A.OPER_KEY, 2, OBJECT_DAT_COL_ID           ");
		// The two CASE markers come first in the text, so they must be bound before the four plan
		// identifiers. The step number to match goes first, then the -1 that replaces its key.
		ParameterHolder params = new ParameterHolder();
		// Every plan-side method here that tests STEP_NO binds this same string literal, except
		// selectSteps, which takes the number from its caller. The step reported as -1 here is
		// therefore the step that the plan selectOperations joins to and that both plan
		// selectStepTexts overloads leave out. A row whose STEP_NO is null fails the WHEN test and
		// keeps its stored key.
		params.addParameter("...");
		// NumberUtils.INTEGER_MINUS_ONE is the commons-lang Integer constant for -1. It fills
		// THEN, so a matching step reports -1 while every other step reports B.STEP_KEY through
		// the ELSE branch.
		params.addParameter(NumberUtils.INTEGER_MINUS_ONE);
		// The four plan identifiers follow the two CASE values. Binding them first would compare
		// STEP_NO with planId and feed planVersion into the THEN branch, and the statement would
		// still run but with the wrong filters.
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Operation rows for one plan revision, one row per operation. Each row also carries the
	 * STEP_KEY and STEP_UPDT_NO of the step whose STEP_NO equals the last bound value. An
	 * operation with no such step row is dropped by the inner join.
	 */
	@Override
	public List selectOperations(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// A supplies the operation description at the update that B names for the revision, and S
		// adds the matching step row. The B-to-S conditions repeat all four plan identifiers and
		// the operation key, so the step comes from the same revision and operation as the
		// description.
		StringBuffer select = new StringBuffer();
		// The NULL stands where the order variant returns ALT_ID, so column positions match
		// between plan and order results. Planned location, department and center are aliased to
		// the ASGND_ names used by the order query for the same reason.
		select
				.append(" SELECT A.OPER_KEY     AS OPER_KEY,                                                              ")
				.append("        A.OPER_UPDT_NO AS OPER_UPDT_NO,                                                          ")
				.append("        A.OPER_NO      AS OPER_NO,                                                               ")
				.append("        SCHED_MACHINE_HOURS_PER_UNIT,    SCHED_UNITS_PER_RUN,        SCHED_MACHINE_HOURS_SETUP , ")
				.append("        SCHED_ENG_STD_FLAG,              OCCUR_RATE,                 OSP_FLAG,                   ")
				.append("        OSP_COST_PER_UNIT,               OSP_DAYS,                   AUTO_COMPLETE_FLAG,         ")
				.append("        SCHED_MOVE_HOURS,                AUTO_START_FLAG,            OPER_TYPE ,                 ")
				.append("        OPER_OPT_FLAG ,                  OPER_TITLE ,                SCHED_LABOR_HOURS_SETUP,    ")
				.append("        SCHED_DUR_HOURS_SETUP,           SCHED_LABOR_HOURS_INSPECT,  SCHED_DUR_HOURS_INSPECT,    ")
				.append("        SCHED_LABOR_HOURS_PER_UNIT,      SCHED_DUR_HOURS_PER_UNIT ,  SCHED_CREW_QTY_SETUP ,      ")
				.append("        SCHED_CREW_QTY ,                 SCHED_SETUP_TYPE ,          SUPPLIER_CODE,              ")
				.append("        UCF_PLAN_OPER_VCH1 ,             UCF_PLAN_OPER_VCH2,         UCF_PLAN_OPER_VCH3 ,        ")
				.append("        UCF_PLAN_OPER_VCH4,              UCF_PLAN_OPER_VCH5,         UCF_PLAN_OPER_FLAG1 ,       ")
				.append("        UCF_PLAN_OPER_FLAG2 ,            UCF_PLAN_OPER_NUM1 ,        UCF_PLAN_OPER_NUM2,         ")
				.append("        NULL,                            STDOPER_OBJECT_ID,          TEST_TYPE,                  ")
				.append("        PLND_MACHINE_NO,                                                                   ")
				.append("        UCF_PLAN_OPER_VCH6, ")
				.append("        UCF_PLAN_OPER_VCH7, ")
				.append("        UCF_PLAN_OPER_VCH8, ")
				.append("        UCF_PLAN_OPER_VCH9, ")
				.append("        UCF_PLAN_OPER_VCH10, ")
				.append("        UCF_PLAN_OPER_VCH11, ")
				.append("        UCF_PLAN_OPER_VCH12, ")
				.append("        UCF_PLAN_OPER_VCH13, ")
				.append("        UCF_PLAN_OPER_VCH14, ")
				.append("        UCF_PLAN_OPER_VCH15, ")
				.append("        UCF_PLAN_OPER_NUM3, ")
				.append("        UCF_PLAN_OPER_NUM4, ")
				.append("        UCF_PLAN_OPER_NUM5, ")
				.append("        UCF_PLAN_OPER_DATE1, ")
				.append("        UCF_PLAN_OPER_DATE2, ")
				.append("        UCF_PLAN_OPER_DATE3, ")
				.append("        UCF_PLAN_OPER_DATE4, ")
				.append("        UCF_PLAN_OPER_DATE5, ")
				.append("        UCF_PLAN_OPER_FLAG3, ")
				.append("        UCF_PLAN_OPER_FLAG4, ")
				.append("        UCF_PLAN_OPER_FLAG5, ")
				.append("        UCF_PLAN_OPER_VCH255_1, ")
				.append("        UCF_PLAN_OPER_VCH255_2, ")
				.append("        UCF_PLAN_OPER_VCH255_3, ")
				.append("        UCF_PLAN_OPER_VCH4000_1, ")
				.append("        UCF_PLAN_OPER_VCH4000_2, ")
				.append("        SEQ_STEPS_FLAG,  " )
				.append("    	   OPER_CHANGE_LEVEL, " )
				.append("        UNIT_PROCESSING, " )
				.append("        UNITS_PER_CYCLE, " )
				.append("        AUTO_CYCLE_FLAG, " )
				.append("        PRINT_LABEL, " )
				.append("        NUMBER_OF_LABELS, " )
				.append("        REPORT_ID, " )
				.append("        RECONCILE_SCRAP, " )
				.append("        ORIENTATION_FLAG, " )
				.append("        CROSS_ORDER_FLAG, " )
				.append("        MUST_ISSUE_PARTS_FLAG, " )
				.append("        A.EXE_ORDER, " )
				.append("        PLND_LOCATION_ID AS ASGND_LOCATION_ID, " )
				.append("        PLND_DEPARTMENT_ID AS ASGND_DEPARTMENT_ID, " )
				.append("        PLND_CENTER_ID AS ASGND_CENTER_ID, " )
				.append("        S.STEP_KEY , " )
				.append("        S.STEP_UPDT_NO  " )
				.append(" FROM SFPL_OPERATION_DESC A,                                                                     ")
				.append("      SFPL_OPERATION_REV  B,                                                                     ")
				.append("      SFPL_STEP_REV  S                                                                      		")
				.append(" WHERE A.PLAN_ID          = B.PLAN_ID                                                            ")
				.append("   AND A.OPER_KEY         = B.OPER_KEY                                                           ")
				.append("   AND A.OPER_UPDT_NO     = B.OPER_UPDT_NO                                                       ")
				.append("   AND B.PLAN_ID          = ?                                                                    ")
				.append("   AND B.PLAN_VERSION     = ?                                                                    ")
				.append("   AND B.PLAN_REVISION    = ?                                                                    ")
				.append("   AND B.PLAN_ALTERATIONS = ?                                                                    ")
				.append("   AND B.PLAN_ID = S.PLAN_ID  									")
				.append("   AND B.PLAN_VERSION = S.PLAN_VERSION  							")
				.append("   AND B.PLAN_REVISION = S.PLAN_REVISION  							")
				.append("   AND B.PLAN_ALTERATIONS = S.PLAN_ALTERATIONS  									")
				.append("   AND B.OPER_KEY = S.OPER_KEY  									")
				.append("   AND S.STEP_NO = ?    									")
				.append(" ORDER BY A.OPER_KEY                                                                             ");
		// The step number comes last because its marker follows the four plan identifiers in the
		// WHERE clause.
		ParameterHolder params = new ParameterHolder();

		// As in the other plan queries, a null in any of the four identifiers makes its comparison
		// unknown, and no rows come back.
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		// The literal fills S.STEP_NO = ?, the last marker. If more than one step of an operation
		// carries that STEP_NO in the revision, the join returns that operation once for each such
		// step. An operation with a null STEP_NO on all its steps is dropped.
		params.addParameter("...");
		// The rows sort by A.OPER_KEY. Through the join this value equals B.OPER_KEY and
		// S.OPER_KEY, so the operations appear in key order, not in OPER_NO or EXE_ORDER order.
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Operation texts of an order for one step key. SFWID_OPER_DESC is joined only to supply
	 * OPER_UPDT_NO, so a text row without a matching description row is not returned. Rows are
	 * sorted by operation, then by text type.
	 */
	@Override
	public List selectOperationTexts(String orderId, Number stepKey) {
		// B contributes only OPER_UPDT_NO. It is matched on ORDER_ID, OPER_KEY and STEP_KEY, so
		// the description row used is the one with the same step key as the text row.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT A.OPER_KEY     AS OPER_KEY,     ")
				.append("        B.OPER_UPDT_NO AS OPER_UPDT_NO, ")
				.append("        TEXT_TYPE,                      ")
				.append("        TEXT,                           ")
				.append("        A.ALT_ID       AS ALT_ID        ")
				.append(" FROM SFWID_OPER_TEXT A,                ")
				.append("      SFWID_OPER_DESC B                 ")
				.append(" WHERE  A.ORDER_ID = ?                  ")
				.append("   AND A.STEP_KEY  = ?                  ")
				.append("   AND A.ORDER_ID  = B.ORDER_ID         ")
				.append("   AND A.OPER_KEY  = B.OPER_KEY         ")
				.append("   AND A.STEP_KEY  = B.STEP_KEY         ")
				.append(" ORDER BY A.OPER_KEY, TEXT_TYPE         ");
		ParameterHolder params = new ParameterHolder();

		// Both values are compared with =, so a null orderId or stepKey gives an empty list.
		// stepKey binds to A.STEP_KEY, and through the join B carries the same key.
		params.addParameter(orderId);
		params.addParameter(stepKey);
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Operation texts for one plan revision. SFPL_OPERATION_REV restricts each operation to the
	 * update number that is current in that revision.
	 */
	@Override
	public List selectOperationTexts(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// A.OPER_UPDT_NO is returned as stored and equals B.OPER_UPDT_NO through the join. For
		// example, if operation 10 is at update 3 in revision 1 and at update 4 in revision 2,
		// asking for revision 1 returns only the texts stored with OPER_UPDT_NO 3.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT A.OPER_KEY     AS OPER_KEY,          ")
				.append("        A.OPER_UPDT_NO AS OPER_UPDT_NO,      ")
				.append("        TEXT_TYPE,                           ")
				.append("        TEXT                                 ")
				.append(" FROM SFPL_OPERATION_TEXT A,                 ")
				.append("      SFPL_OPERATION_REV  B                  ")
				.append(" WHERE  A.PLAN_ID          = B.PLAN_ID       ")
				.append("    AND A.OPER_KEY         = B.OPER_KEY      ")
				.append("    AND A.OPER_UPDT_NO     = B.OPER_UPDT_NO  ")
				.append("    AND B.PLAN_ID          = ?               ")
				.append("    AND B.PLAN_VERSION     = ?               ")
				.append("    AND B.PLAN_REVISION    = ?               ")
				.append("    AND B.PLAN_ALTERATIONS = ?               ")
				.append(" ORDER BY A.OPER_KEY, TEXT_TYPE              ");
		ParameterHolder params = new ParameterHolder();
		// The four values follow the B.* markers in order. No further filter applies, so every
		// operation current in the revision contributes all of its text types.
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		return queryForList(select.toString(), params);
		
	}
	
	/**
	 * Reads the texts of the operation stdOperOperKey in the given plan revision, but labels every
	 * row with the caller's operKey and operUpdateNo. This lets the texts be attached to a
	 * different operation. The two SELECT-list markers are bound first, then the plan identifiers,
	 * then stdOperOperKey for the B.OPER_KEY filter.
	 */
	public List selectOperationTexts(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number stdOperOperKey, Number operKey, Number operUpdateNo) {
		// B is also filtered on B.OPER_KEY, so only the update of stdOperOperKey that is current
		// in the given revision supplies texts. Other operations of the plan contribute nothing.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT ? AS OPER_KEY,          					")
				.append("        ? AS OPER_UPDT_NO,      					")
				.append("        TEXT_TYPE,                           ")
				.append("        TEXT                                 ")
				.append(" FROM SFPL_OPERATION_TEXT A,                 ")
				.append("      SFPL_OPERATION_REV  B 					")
				.append(" WHERE  A.PLAN_ID          = B.PLAN_ID       ")
				.append("    AND A.OPER_KEY         = B.OPER_KEY      ")
				.append("    AND A.OPER_UPDT_NO     = B.OPER_UPDT_NO  ")
				.append("    AND B.PLAN_ID          = ?               ")
				.append("    AND B.PLAN_VERSION     = ?               ")
				.append("    AND B.PLAN_REVISION    = ?               ")
				.append("    AND B.PLAN_ALTERATIONS = ?               ")
				.append("    AND B.OPER_KEY         = ?               ")
				.append(" ORDER BY A.OPER_KEY, TEXT_TYPE              ");
		ParameterHolder params = new ParameterHolder();
		// For example, with stdOperOperKey 40, operKey 7 and operUpdateNo 3, the texts stored for
		// operation 40 come back labelled OPER_KEY 7 and OPER_UPDT_NO 3. The ORDER BY still names
		// A.OPER_KEY, the stored key, which is 40 in every row, so only TEXT_TYPE decides the
		// order.
		params.addParameter(operKey);
		params.addParameter(operUpdateNo);
		// The plan identifiers bind after the two label values. Swapping this block with the
		// labels would compare PLAN_ID with operKey and label the rows with plan values.
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		// stdOperOperKey fills the last marker, B.OPER_KEY = ?. A null value here makes that test
		// unknown, and the list is empty.
		params.addParameter(stdOperOperKey);
		return queryForList(select.toString(), params);
		
	}
	
	/**
	 * Step texts of operation stdOperOperKey in the given plan revision, labelled with the
	 * caller's operKey. Steps whose STEP_NO equals the last bound value are left out. Only one
	 * SELECT-list marker exists here, so operKey alone precedes the plan identifiers.
	 */
	public List selectStepTexts(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number stdOperOperKey, Number operKey, Number operUpdateNo) {
		// Rows come from every step of stdOperOperKey except the excluded one. Each row keeps its
		// stored STEP_KEY and STEP_UPDT_NO, and only OPER_KEY is relabelled.
		StringBuffer select = new StringBuffer(); 
		select
				.append(" SELECT ? AS OPER_KEY,          					")
				.append("        A.STEP_KEY,      					    ")
				.append("        A.STEP_UPDT_NO,      					")
				.append("        TEXT_TYPE,                           ")
				.append("        TEXT                                 ")
				.append(" FROM SFPL_STEP_TEXT A,                      ")
				.append("      SFPL_STEP_REV  B 					    ")
				.append(" WHERE  A.PLAN_ID          = B.PLAN_ID       ")
				.append("    AND A.OPER_KEY         = B.OPER_KEY      ")
				.append("    AND A.STEP_KEY         = B.STEP_KEY      ")
				.append("    AND A.STEP_UPDT_NO     = B.STEP_UPDT_NO  ")
				.append("    AND B.PLAN_ID          = ?               ")
				.append("    AND B.PLAN_VERSION     = ?               ")
				.append("    AND B.PLAN_REVISION    = ?               ")
				.append("    AND B.PLAN_ALTERATIONS = ?               ")
				.append("    AND B.OPER_KEY         = ?               ")
				.append("   AND B.STEP_NO            != ?             ")
				.append(" ORDER BY A.OPER_KEY, TEXT_TYPE              ");
		ParameterHolder params = new ParameterHolder();
		// operKey fills the single SELECT-list marker, so it binds first, ahead of the four plan
		// identifiers.
		params.addParameter(operKey);
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		// stdOperOperKey fills B.OPER_KEY = ?, and the literal that follows fills B.STEP_NO != ?.
		// A step whose STEP_NO is null fails the != test under SQL comparison rules and is left
		// out as well.
		params.addParameter(stdOperOperKey);
		params.addParameter("...");
		// The sort names A.OPER_KEY and TEXT_TYPE but not STEP_KEY, and A.OPER_KEY holds one value
		// for all rows. Texts of different steps are therefore ordered by TEXT_TYPE alone. For
		// example, step 2 type A, step 1 type B and step 2 type B may come back in that sequence.
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Step rows of an order. These are SFWID_OPER_DESC rows whose STEP_KEY differs from the given
	 * key, which is the complement of selectOperations(orderId, stepKey). The rows are sorted by
	 * operation and then step.
	 */
	@Override
	public List selectSteps(String orderId, Number stepKey) {
		// The != test drops rows whose STEP_KEY equals stepKey, and also rows whose STEP_KEY is
		// null, because the comparison is unknown for them. A null stepKey drops every row.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT OPER_KEY,            STEP_KEY,             STEP_UPDT_NO,        ")
				.append("        STEP_NO,             TITLE,  OPER_STATUS,  UCF_PLAN_OPER_VCH1,  ")
				.append("        UCF_PLAN_OPER_VCH2,  UCF_PLAN_OPER_VCH3,   UCF_PLAN_OPER_VCH4,  ")
				.append("        UCF_PLAN_OPER_VCH5,  UCF_PLAN_OPER_FLAG1,  UCF_PLAN_OPER_FLAG2, ")
				.append("        UCF_PLAN_OPER_NUM1,  UCF_PLAN_OPER_NUM2,   ALT_ID,               ")
				.append("    UCF_PLAN_OPER_VCH6, ")
				.append("    UCF_PLAN_OPER_VCH7, ")
				.append("    UCF_PLAN_OPER_VCH8, ")
				.append("    UCF_PLAN_OPER_VCH9, ")
				.append("    UCF_PLAN_OPER_VCH10, ")
				.append("    UCF_PLAN_OPER_VCH11, ")
				.append("    UCF_PLAN_OPER_VCH12, ")
				.append("    UCF_PLAN_OPER_VCH13, ")
				.append("    UCF_PLAN_OPER_VCH14, ")
				.append("    UCF_PLAN_OPER_VCH15, ")
				.append("    UCF_PLAN_OPER_NUM3, ")
				.append("    UCF_PLAN_OPER_NUM4, ")
				.append("    UCF_PLAN_OPER_NUM5, ")
				.append("    UCF_PLAN_OPER_DATE1, ")
				.append("    UCF_PLAN_OPER_DATE2, ")
				.append("    UCF_PLAN_OPER_DATE3, ")
				.append("    UCF_PLAN_OPER_DATE4, ")
				.append("    UCF_PLAN_OPER_DATE5, ")
				.append("    UCF_PLAN_OPER_FLAG3, ")
				.append("    UCF_PLAN_OPER_FLAG4, ")
				.append("    UCF_PLAN_OPER_FLAG5, ")
				.append("    UCF_PLAN_OPER_VCH255_1, ")
				.append("    UCF_PLAN_OPER_VCH255_2, ")
				.append("    UCF_PLAN_OPER_VCH255_3, ")
				.append("    UCF_PLAN_OPER_VCH4000_1, ")
				.append("    UCF_PLAN_OPER_VCH4000_2, ")
				.append("    SEQ_STEPS_FLAG, ")
				.append("    EXE_ORDER ")  
				.append(" FROM SFWID_OPER_DESC                                                   ")
				.append(" WHERE  ORDER_ID  = ?                                                   ")
				.append("    AND STEP_KEY != ?                                                   ")
				.append(" ORDER BY OPER_KEY, STEP_KEY                                            ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(stepKey);
		// orderId and then stepKey fill the two WHERE markers. Sorting by OPER_KEY and then
		// STEP_KEY keeps the steps of each operation together in key order.
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Step rows for one plan revision, excluding steps whose STEP_NO equals stepNo. SFPL_STEP_REV
	 * ties each step to the update number current in that revision.
	 */
	@Override
	public List selectSteps(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String stepNo) {
		// Only A.STEP_NO != ? filters steps by number. A step with a null STEP_NO is dropped as
		// well, and a null stepNo makes the list empty. The excluded step number is chosen by the
		// caller here, not by the shared literal.
		StringBuffer select = new StringBuffer();
		select.append(" SELECT A.OPER_KEY     AS OPER_KEY                                      , ")
				.append("        A.STEP_KEY     AS STEP_KEY                                      , ")
				.append("        A.STEP_UPDT_NO AS STEP_UPDT_NO                                  , ")
				.append("        A.STEP_NO           , STEP_TITLE          , UCF_PLAN_STEP_VCH1  , ")
				.append("        UCF_PLAN_STEP_VCH2  , UCF_PLAN_STEP_VCH3  , UCF_PLAN_STEP_VCH4  , ")
				.append("        UCF_PLAN_STEP_VCH5  , UCF_PLAN_STEP_FLAG1 , UCF_PLAN_STEP_FLAG2 , ")
				.append("        UCF_PLAN_STEP_NUM1  , UCF_PLAN_STEP_NUM2  ,                      ")
				.append("        UCF_PLAN_STEP_VCH6, ")
				.append("        UCF_PLAN_STEP_VCH7, ")
				.append("        UCF_PLAN_STEP_VCH8, ")
				.append("        UCF_PLAN_STEP_VCH9, ")
				.append("        UCF_PLAN_STEP_VCH10, ")
				.append("        UCF_PLAN_STEP_VCH11, ")
				.append("        UCF_PLAN_STEP_VCH12, ")
				.append("        UCF_PLAN_STEP_VCH13, ")
				.append("        UCF_PLAN_STEP_VCH14, ")
				.append("        UCF_PLAN_STEP_VCH15, ")
				.append("        UCF_PLAN_STEP_NUM3, ")
				.append("        UCF_PLAN_STEP_NUM4, ")
				.append("        UCF_PLAN_STEP_NUM5, ")
				.append("        UCF_PLAN_STEP_DATE1, ")
				.append("        UCF_PLAN_STEP_DATE2, ")
				.append("        UCF_PLAN_STEP_DATE3, ")
				.append("        UCF_PLAN_STEP_DATE4, ")
				.append("        UCF_PLAN_STEP_DATE5, ")
				.append("        UCF_PLAN_STEP_FLAG3, ")
				.append("        UCF_PLAN_STEP_FLAG4, ")
				.append("        UCF_PLAN_STEP_FLAG5, ")
				.append("        UCF_PLAN_STEP_VCH255_1, ")
				.append("        UCF_PLAN_STEP_VCH255_2, ")
				.append("        UCF_PLAN_STEP_VCH255_3, ")
				.append("        UCF_PLAN_STEP_VCH4000_1, ")
				.append("        UCF_PLAN_STEP_VCH4000_2, ")
				.append("        EXE_ORDER, ")
				.append("        HIDE_STEP_WITHOUT_PART_FLAG ")
				.append(" FROM SFPL_STEP_DESC A, SFPL_STEP_REV B                                    ")
				.append(" WHERE A.PLAN_ID             = B.PLAN_ID                                   ")
				.append("   AND A.OPER_KEY            = B.OPER_KEY                                  ")
				.append("   AND A.STEP_KEY            = B.STEP_KEY                                  ")
				.append("   AND A.STEP_UPDT_NO        = B.STEP_UPDT_NO                              ")
				.append("   AND B.PLAN_ID             = ?                                           ")
				.append("   AND B.PLAN_VERSION        = ?                                           ")
				.append("   AND B.PLAN_REVISION       = ?                                           ")
				.append("   AND B.PLAN_ALTERATIONS    = ?                                           ")
				.append("   AND A.STEP_NO            != ?                                           ")
				.append("   ORDER BY A.OPER_KEY, A.STEP_KEY                                         ")
				;
				
		// stepNo is bound last, matching the A.STEP_NO != ? marker at the end of the WHERE clause.
		ParameterHolder params = new ParameterHolder();		
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(stepNo);
		// Sorting by A.OPER_KEY and then A.STEP_KEY groups the steps under their operation in key
		// order. The sort does not follow STEP_NO or EXE_ORDER, even though EXE_ORDER is selected.
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Step-level texts of an order, excluding rows whose STEP_KEY equals the given key. The joined
	 * description supplies STEP_UPDT_NO.
	 */
	@Override
	public List selectStepTexts(String orderId, Number stepKey) {
		// The != rule of selectSteps applies here too: text rows whose STEP_KEY equals stepKey or
		// is null are left out. Only text rows that also have a SFWID_OPER_DESC row for the same
		// order, operation and step come back.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT A.OPER_KEY     AS OPER_KEY,         ")
				.append("        A.STEP_KEY     AS STEP_KEY,         ")
				.append("        B.STEP_UPDT_NO AS STEP_UPDT_NO,     ")
				.append("        TEXT_TYPE,                          ")
				.append("        TEXT,                               ")
				.append("        A.ALT_ID       AS ALT_ID            ")
				.append(" FROM SFWID_OPER_TEXT A,                    ")
				.append("      SFWID_OPER_DESC B                     ")
				.append(" WHERE A.ORDER_ID  = ?                      ")
				.append("   AND A.STEP_KEY != ?                      ")
				.append("   AND A.ORDER_ID  = B.ORDER_ID             ")
				.append("   AND A.OPER_KEY  = B.OPER_KEY             ")
				.append("   AND A.STEP_KEY  = B.STEP_KEY             ")
				.append(" ORDER BY A.OPER_KEY, A.STEP_KEY, TEXT_TYPE ");
		ParameterHolder params = new ParameterHolder();
		// orderId and stepKey fill the two markers in WHERE order. A.STEP_KEY != ? compares the
		// key of the text row, and B supplies only STEP_UPDT_NO.
		params.addParameter(orderId);
		params.addParameter(stepKey);
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Step texts for one plan revision, excluding steps whose STEP_NO equals the last bound value.
	 * Sorting on OPER_KEY, STEP_KEY and TEXT_TYPE groups each step's texts together.
	 */
	@Override
	public List selectStepTexts(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// B ties each text to the step update that is current in the revision. The excluded step
		// is identified by B.STEP_NO, not by a key.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT A.OPER_KEY      AS OPER_KEY    ,    ")
				.append("        A.STEP_KEY      AS STEP_KEY    ,    ")
				.append("        A.STEP_UPDT_NO  AS STEP_UPDT_NO,    ")
				.append("        TEXT_TYPE                      ,    ")
				.append("        TEXT                                ")
				.append(" FROM SFPL_STEP_TEXT A,                     ")
				.append("      SFPL_STEP_REV  B                      ")
				.append(" WHERE A.PLAN_ID          = B.PLAN_ID       ")
				.append("   AND A.OPER_KEY         = B.OPER_KEY      ")
				.append("   AND A.STEP_KEY         = B.STEP_KEY      ")
				.append("   AND A.STEP_UPDT_NO     = B.STEP_UPDT_NO  ")
				.append("   AND B.PLAN_ID          = ?               ")
				.append("   AND B.PLAN_VERSION     = ?               ")
				.append("   AND B.PLAN_REVISION    = ?               ")
				.append("   AND B.PLAN_ALTERATIONS = ?               ")
				.append("   AND B.STEP_NO            != ?            ")
				.append(" ORDER BY A.OPER_KEY, A.STEP_KEY, TEXT_TYPE ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		// The literal binds last, to B.STEP_NO != ?, after the four plan identifiers. Steps whose
		// STEP_NO is null drop out too.
		params.addParameter("...");
		return queryForList(select.toString(), params);

	}

	/**
	 * All buyoffs of an order across every operation and step, sorted by operation, step and
	 * BUYOFF_ID. CROSS_ORDER_FLAG is qualified because both joined tables have that column.
	 */
	@Override
	public List selectBuyoffs(String orderId) {
		// No STEP_KEY condition applies, so buyoffs of every step key come back, including the key
		// that the order selectOperations filters on.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT A.OPER_KEY          AS OPER_KEY    ,     ")
				.append("        A.STEP_KEY          AS STEP_KEY    ,     ")
				.append("        B.STEP_UPDT_NO      AS STEP_UPDT_NO,     ")
				.append("        BUYOFF_ID,                               ")
				.append("        BUYOFF_TYPE,                             ")
				.append("        BUYOFF_CERT,                             ")
				.append("        A.ALT_ID            AS ALT_ID      ,     ")
				.append("        REF_ID,                                  ")
				.append("        A.CROSS_ORDER_FLAG  AS CROSS_ORDER_FLAG, ")
				.append("        OPTIONAL_FLAG,  ")
				.append("        BLOCK_ID,  ")
				.append("    		UCF_OPER_BUYOFF_VCH1, ")
				.append("    		UCF_OPER_BUYOFF_VCH2, ")
				.append("    		UCF_OPER_BUYOFF_VCH3, ")
				.append("    		UCF_OPER_BUYOFF_VCH4, ")
				.append("    		UCF_OPER_BUYOFF_VCH5, ")
				.append("    		UCF_OPER_BUYOFF_VCH6, ")
				.append("    		UCF_OPER_BUYOFF_VCH7, ")
				.append("    		UCF_OPER_BUYOFF_VCH8, ")
				.append("    		UCF_OPER_BUYOFF_VCH9, ")
				.append("    		UCF_OPER_BUYOFF_VCH10, ")
				.append("    		UCF_OPER_BUYOFF_VCH11, ")
				.append("    		UCF_OPER_BUYOFF_VCH12, ")
				.append("    		UCF_OPER_BUYOFF_VCH13, ")
				.append("    		UCF_OPER_BUYOFF_VCH14, ")
				.append("    		UCF_OPER_BUYOFF_VCH15, ")
				.append("    		UCF_OPER_BUYOFF_NUM1, ")
				.append("    		UCF_OPER_BUYOFF_NUM2, ")
				.append("    		UCF_OPER_BUYOFF_NUM3, ")
				.append("    		UCF_OPER_BUYOFF_NUM4, ")
				.append("    		UCF_OPER_BUYOFF_NUM5, ")
				.append("    		UCF_OPER_BUYOFF_DATE1, ")
				.append("    		UCF_OPER_BUYOFF_DATE2, ")
				.append("    		UCF_OPER_BUYOFF_DATE3, ")
				.append("    		UCF_OPER_BUYOFF_DATE4, ")
				.append("    		UCF_OPER_BUYOFF_DATE5, ")
				.append("    		UCF_OPER_BUYOFF_FLAG1, ")
				.append("    		UCF_OPER_BUYOFF_FLAG2, ")
				.append("    		UCF_OPER_BUYOFF_FLAG3, ")
				.append("    		UCF_OPER_BUYOFF_FLAG4, ")
				.append("    		UCF_OPER_BUYOFF_FLAG5, ")
				.append("    		UCF_OPER_BUYOFF_VCH255_1, ")
				.append("    		UCF_OPER_BUYOFF_VCH255_2, ")
				.append("    		UCF_OPER_BUYOFF_VCH255_3, ")
				.append("    		UCF_OPER_BUYOFF_VCH4000_1, ")
				.append("    		UCF_OPER_BUYOFF_VCH4000_2, ")
				.append("    		SLIDE_EMBEDDED_REF_ID, ")
				.append("    		SLIDE_ID, ")
				.append("    		BUYOFF_TITLE, ")
				.append("    		DISPLAY_LINE_NO ")
				.append(" FROM SFWID_OPER_BUYOFF A,                       ")
				.append("      SFWID_OPER_DESC   B                        ")
				.append(" WHERE A.ORDER_ID  = ?                           ")
				.append("   AND A.ORDER_ID  = B.ORDER_ID                  ")
				.append("   AND A.OPER_KEY  = B.OPER_KEY                  ")
				.append("   AND A.STEP_KEY  = B.STEP_KEY                  ")
				.append(" ORDER BY A.OPER_KEY, A.STEP_KEY, BUYOFF_ID      ");
		ParameterHolder params = new ParameterHolder();
		// orderId is the only value. A buyoff without a description row for the same order,
		// operation and step is left out by the join.
		params.addParameter(orderId);
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Hypertext references in an order's operation texts. Only rows whose URL_PREFIX is one of the
	 * two bound values are returned.
	 */
	@Override
	public List selectTextObject(String orderId) {
		// The join to SFWID_OPER_DESC adds no column. It only keeps references whose order,
		// operation and step have a description row.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT A.REF_ID   AS REF_ID  ,    ")
				.append("        A.OPER_KEY AS OPER_KEY,    ")
				.append("        A.STEP_KEY AS STEP_KEY,    ")
				.append("        A.TEXT_TYPE AS TEXT_TYPE,  ")
				.append("        A.OBJECT_ID AS OBJECT_ID,  ")
				.append("        A.OBJECT_TYPE AS OBJECT_TYPE,  ")
				.append("        A.OBJECT_NAME AS OBJECT_NAME,  ")
				.append("        A.BLOCK_ID AS BLOCK_ID,  ")
				.append("        A.URL_PREFIX AS URL_PREFIX,  ")
				.append("        A.URL_PARAMS AS URL_PARAMS,  ")
				.append("        A.URL_SUFFIX AS URL_SUFFIX,  ")
				.append("        A.ALT_ID AS ALT_ID  ")
				.append(" FROM SFFND_HTREF_WID_OPER_TEXT A,                       ")
				.append("      SFWID_OPER_DESC   B                        ")
				.append(" WHERE A.ORDER_ID  = ?                           ")
				.append("   AND A.ORDER_ID  = B.ORDER_ID                  ")
				.append("   AND A.OPER_KEY  = B.OPER_KEY                  ")
				.append("   AND A.STEP_KEY  = B.STEP_KEY                  ")
				.append("   AND A.URL_PREFIX IN (?,?) ")
				.append(" ORDER BY A.OPER_KEY, A.STEP_KEY, A.REF_ID  ");
		// The order id fills the WHERE marker. The next two values fill the IN list in the order
		// they are added.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		// IN compares by equality, so the order of the two values does not affect the result. A
		// row whose URL_PREFIX is null matches neither value and is never returned.
		params.addParameter("Embed");
		params.addParameter("MFI_2010713");
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Step buyoffs for one plan revision. Two substitutions happen in the select list. First,
	 * STEP_KEY becomes -1 for steps whose STEP_NO equals the first bound value. Second, a BLOCK_ID
	 * holding a plan-side text block name is mapped to its order-side name; any other BLOCK_ID
	 * passes through unchanged. ORDER BY 2 sorts on the substituted STEP_KEY.
	 */
	@Override
	public List selectBuyoffs(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// The STEP_KEY CASE tests B.STEP_NO but returns A.STEP_KEY in its ELSE branch. The join
		// makes A.STEP_KEY equal to B.STEP_KEY, so either would give the same value.
		StringBuffer select = new StringBuffer();
		// The BLOCK_ID CASE has no alias, so the column label of that value is whatever the
		// database assigns. Callers cannot rely on reading it under the name BLOCK_ID.
		select
				.append(" SELECT A.OPER_KEY AS OPER_KEY,                                           ")				
				.append("        CASE WHEN B.STEP_NO = ?  THEN ? ELSE A.STEP_KEY END AS STEP_KEY,  ")
				.append("        A.STEP_UPDT_NO AS STEP_UPDT_NO,                                   ")
				.append("        BUYOFF_ID,                                                        ")
				.append("        BUYOFF_TYPE,                                                      ")
				.append("        BUYOFF_CERT,                                                      ")
				.append("        REF_ID,                                                           ")
				.append("        CROSS_ORDER_FLAG,                                                 ")
				.append("        OPTIONAL_FLAG,                                                     ") 
				.append("        ( CASE BLOCK_ID ")
				.append("            WHEN ? THEN ? ")				
				.append("            WHEN ? THEN ? ")
				.append("            WHEN ? THEN ? ")
				.append("            WHEN ? THEN ? ")
				.append("          ELSE")
				.append("            BLOCK_ID ")
				.append("          END ), ")				
				.append("    		UCF_STEP_BUYOFF_VCH1, ")
				.append("    		UCF_STEP_BUYOFF_VCH2, ")
				.append("    		UCF_STEP_BUYOFF_VCH3, ")
				.append("    		UCF_STEP_BUYOFF_VCH4, ")
				.append("    		UCF_STEP_BUYOFF_VCH5, ")
				.append("    		UCF_STEP_BUYOFF_VCH6, ")
				.append("    		UCF_STEP_BUYOFF_VCH7, ")
				.append("    		UCF_STEP_BUYOFF_VCH8, ")
				.append("    		UCF_STEP_BUYOFF_VCH9, ")
				.append("    		UCF_STEP_BUYOFF_VCH10, ")
				.append("    		UCF_STEP_BUYOFF_VCH11, ")
				.append("    		UCF_STEP_BUYOFF_VCH12, ")
				.append("    		UCF_STEP_BUYOFF_VCH13, ")
				.append("    		UCF_STEP_BUYOFF_VCH14, ")
				.append("    		UCF_STEP_BUYOFF_VCH15, ")
				.append("    		UCF_STEP_BUYOFF_NUM1, ")
				.append("    		UCF_STEP_BUYOFF_NUM2, ")
				.append("    		UCF_STEP_BUYOFF_NUM3, ")
				.append("    		UCF_STEP_BUYOFF_NUM4, ")
				.append("    		UCF_STEP_BUYOFF_NUM5, ")
				.append("    		UCF_STEP_BUYOFF_DATE1, ")
				.append("    		UCF_STEP_BUYOFF_DATE2, ")
				.append("    		UCF_STEP_BUYOFF_DATE3, ")
				.append("    		UCF_STEP_BUYOFF_DATE4, ")
				.append("    		UCF_STEP_BUYOFF_DATE5, ")
				.append("    		UCF_STEP_BUYOFF_FLAG1, ")
				.append("    		UCF_STEP_BUYOFF_FLAG2, ")
				.append("    		UCF_STEP_BUYOFF_FLAG3, ")
				.append("    		UCF_STEP_BUYOFF_FLAG4, ")
				.append("    		UCF_STEP_BUYOFF_FLAG5, ")
				.append("    		UCF_STEP_BUYOFF_VCH255_1, ")
				.append("    		UCF_STEP_BUYOFF_VCH255_2, ")
				.append("    		UCF_STEP_BUYOFF_VCH255_3, ")
				.append("    		UCF_STEP_BUYOFF_VCH4000_1, ")
				.append("    		UCF_STEP_BUYOFF_VCH4000_2, ")
				.append("    		SLIDE_EMBEDDED_REF_ID, ")
				.append("    		SLIDE_ID, ")
				.append("    		BUYOFF_TITLE, ")
				.append("    		DISPLAY_LINE_NO ")
				.append(" FROM SFPL_STEP_BUYOFF A,                                                 ")				
				.append("      SFPL_STEP_REV    B                                                 ")
				.append(" WHERE A.PLAN_ID          = B.PLAN_ID                                     ")
				.append("   AND A.OPER_KEY         = B.OPER_KEY                                    ")
				.append("   AND A.STEP_KEY         = B.STEP_KEY                                    ")
				.append("   AND A.STEP_UPDT_NO     = B.STEP_UPDT_NO                                ")
				.append("   AND B.PLAN_ID          = ?                                             ")
				.append("   AND B.PLAN_VERSION     = ?                                             ")
				.append("   AND B.PLAN_REVISION    = ?                                             ")
				.append("   AND B.PLAN_ALTERATIONS = ?                                             ")
				.append(" ORDER BY A.OPER_KEY, 2, BUYOFF_ID    	                                  ");
		// Binding order follows the SQL text. First come the step number and -1 for the STEP_KEY
		// CASE. Then come four WHEN/THEN pairs. Then come the four plan identifiers.
		ParameterHolder params = new ParameterHolder();
		// The literal is compared with B.STEP_NO in the first CASE, and the -1 fills its THEN.
		// Both precede the block id pairs because their markers come earlier in the text.
		params.addParameter("...");
		params.addParameter(NumberUtils.INTEGER_MINUS_ONE);		
		// Each pair is "from, to". For example, PlanStepText maps to OrderOperText, the same
		// target as PlanOperText, so both plan text levels land in the order operation text block.
		params.addParameter("PlanOperText");
		params.addParameter("OrderOperText");
		// Each WHEN value is followed directly by its THEN value. Separating a pair or dropping
		// one value shifts every later value, so blocks would map to the wrong names and planId
		// would land in the CASE.
		params.addParameter("PlanStepText");
		params.addParameter("OrderOperText");
		params.addParameter("PlanOperQAText");
		params.addParameter("OrderOperQAText");
		// The simple CASE compares BLOCK_ID with each WHEN value by equality and takes the first
		// match. For example, PlanStepQAText becomes OrderOperQAText, while OrderOperText is not
		// listed and passes through unchanged. A null BLOCK_ID matches no WHEN and takes the ELSE
		// branch, which returns that same null.
		params.addParameter("PlanStepQAText");
		params.addParameter("OrderOperQAText");
		// The four plan identifiers are binds 11 to 14 of the 14 in all: 2 for the STEP_KEY CASE,
		// 8 for the block pairs, then these 4.
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		// The rows sort by A.OPER_KEY, then the computed STEP_KEY, then BUYOFF_ID. For example, in
		// an operation with step keys 3 and 5 where step 5 is remapped, its buyoffs sort as -1
		// ahead of those of step 3.
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Data collections of an order with their type from SFFND_STD_DATCOL_TYPE_DEF. A collection
	 * whose STD_DATCOL_ID has no type definition row is dropped by the inner join. REAL_STEP_KEY
	 * simply repeats STEP_KEY here. It exists so rows have the same shape as the plan variant,
	 * where STEP_KEY may be replaced.
	 */
	@Override
	public List selectDataCollections(String orderId) {
		// A reaches B on order, operation and step, and reaches C only on STD_DATCOL_ID, so C
		// contributes just DAT_COL_TYPE. UPPER_LIMIT, LOWER_LIMIT and TARGET_VALUE come from the
		// collection row itself, whereas the plan variant reads them from a separate limit table.
		StringBuffer select = new StringBuffer();
		select.append(" SELECT A.OPER_KEY     AS OPER_KEY    ,       ")
				.append("        A.STEP_KEY     AS STEP_KEY    ,       ")
				.append("        A.STEP_KEY     AS REAL_STEP_KEY    ,  ")
				.append("        B.STEP_UPDT_NO AS STEP_UPDT_NO,       ")
				.append("        A.DAT_COL_ID   AS DAT_COL_ID  ,       ")
				.append("        A.UPPER_LIMIT,                        ")
				.append("        A.LOWER_LIMIT,                        ")
				.append("        TARGET_VALUE,                         ")
				.append("        A.STD_DATCOL_ID,                      ")
				.append("        C.DAT_COL_TYPE,                       ")
				.append("        DAT_COL_CERT,                         ")
				.append("        DAT_COL_TITLE,                        ")
				.append("        DAT_COL_UOM,                          ")
				.append("        A.ALT_ID          AS ALT_ID         , ")
				.append("        A.REF_ID          AS REF_ID         , ")
				.append("        A.DISPLAY_LINE_NO AS DISPLAY_LINE_NO, ")
				.append("        A.ORIENTATION_FLAG,                     ")
				.append("        A.CROSS_ORDER_FLAG,                     ")
				.append("        OPTIONAL_FLAG,                        ")
                .append("        BLOCK_ID,                             ")
				.append("        VARIABLE_NAME,		").append("        VISIBILITY,		")
				.append("        NUM_DECIMAL_DIGITS, 		").append("        CALC_DC_FLAG, 		")
				.append("    UCF_OPER_DC_VCH1,		").append("    UCF_OPER_DC_VCH2, 		")
				.append("    UCF_OPER_DC_VCH3,		").append("    UCF_OPER_DC_VCH4,		")
				.append("    UCF_OPER_DC_VCH5, 		").append("    UCF_OPER_DC_VCH6,		")
				.append("    UCF_OPER_DC_VCH7,		").append("    UCF_OPER_DC_VCH8,		")
				.append("    UCF_OPER_DC_VCH9,		").append("    UCF_OPER_DC_VCH10,		")
				.append("    UCF_OPER_DC_VCH11,		").append("    UCF_OPER_DC_VCH12,		")
				.append("    UCF_OPER_DC_VCH13,		").append("    UCF_OPER_DC_VCH14,		")
				.append("    UCF_OPER_DC_VCH15,		").append("    UCF_OPER_DC_NUM1,		")
				.append("    UCF_OPER_DC_NUM2,		").append("    UCF_OPER_DC_NUM3,		")
				.append("    UCF_OPER_DC_NUM4,		").append("    UCF_OPER_DC_NUM5,		")
				.append("    UCF_OPER_DC_DATE1,		").append("    UCF_OPER_DC_DATE2,		")
				.append("    UCF_OPER_DC_DATE3,		").append("    UCF_OPER_DC_DATE4,		")
				.append("    UCF_OPER_DC_DATE5,		").append("    UCF_OPER_DC_FLAG1,		")
				.append("    UCF_OPER_DC_FLAG2,		").append("    UCF_OPER_DC_FLAG3,		")
				.append("    UCF_OPER_DC_FLAG4,		").append("    UCF_OPER_DC_FLAG5,		")
				.append("    UCF_OPER_DC_VCH255_1,		").append("    UCF_OPER_DC_VCH255_2,		")
				.append("    UCF_OPER_DC_VCH255_3,		").append("    UCF_OPER_DC_VCH4000_1,		")
				.append("    UCF_OPER_DC_VCH4000_2, 		")
				.append("    SLIDE_EMBEDDED_REF_ID, ")
				.append("    SLIDE_ID, ")
				.append("    AUDIT_FLAG, ")
				.append("    A.RESULT_ID, ")
				.append("    A.TEMPLATE_FILE_ID ")
				.append(" FROM SFWID_OPER_DAT_COL A,                   ").append("      SFWID_OPER_DESC    B,                   ")
				.append("      SFFND_STD_DATCOL_TYPE_DEF C             ")
				.append(" WHERE A.ORDER_ID = ?                         ")
				.append("   AND A.ORDER_ID = B.ORDER_ID                ")
				.append("   AND A.OPER_KEY = B.OPER_KEY                ")
				.append("   AND A.STEP_KEY = B.STEP_KEY                ")
				.append("   AND A.STD_DATCOL_ID = C.STD_DATCOL_ID      ")
				.append(" ORDER BY A.OPER_KEY, A.STEP_KEY, DAT_COL_ID  ");
		ParameterHolder params = new ParameterHolder();
		// orderId is the only value. Each collection must match both a description row and a type
		// definition row to be returned.
		params.addParameter(orderId);

		// The rows are grouped per step by A.OPER_KEY, A.STEP_KEY and DAT_COL_ID. STEP_KEY is not
		// remapped here, so the order follows the stored keys.
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Data collections for one plan revision. Limits and target come from SFPL_STEP_DAT_COL_LIMIT,
	 * so a collection without a limit row is not returned. STEP_KEY may be -1 for the step whose
	 * STEP_NO matches the first bound value, while REAL_STEP_KEY always keeps the stored key. For
	 * example, a matched step 12 gives STEP_KEY -1 and REAL_STEP_KEY 12.
	 */
	@Override
	public List selectDataCollections(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// Four tables join. A holds the collection at its step update, and B ties that update to
		// the revision. C holds the limits at the same step update and DAT_COL_ID, and D supplies
		// DAT_COL_TYPE through STD_DATCOL_ID. A collection missing from B, C or D is dropped.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT B.OPER_KEY AS OPER_KEY,            ").append("        CASE WHEN B.STEP_NO = ?            ")
				.append("             THEN ? ELSE B.STEP_KEY        ").append("             END AS STEP_KEY,              ")
				.append("        B.STEP_KEY      AS REAL_STEP_KEY,  ").append("        B.STEP_UPDT_NO  AS STEP_UPDT_NO,   ")
				.append("        A.DAT_COL_ID    AS DAT_COL_ID,     ").append("        C.UPPER_LIMIT   AS UPPER_LIMIT,    ")
				.append("        C.LOWER_LIMIT   AS LOWER_LIMIT,    ").append("        C.TARGET_VALUE  AS TARGET_VALUE,   ")
				.append("        D.DAT_COL_TYPE,                    ").append("        A.STD_DATCOL_ID,                   ")
				.append("        DAT_COL_CERT,                      ").append("        DAT_COL_TITLE,                     ")
				.append("        DAT_COL_UOM,                       ").append("        REF_ID,                            ")
				.append("        DISPLAY_LINE_NO,                   ").append("        ORIENTATION_FLAG,                  ")
				.append("        CROSS_ORDER_FLAG,                  ").append("        OPTIONAL_FLAG,                      ")
				.append("        ( CASE BLOCK_ID ").append("            WHEN ? THEN ? ")				
				.append("            WHEN ? THEN ? ").append("            WHEN ? THEN ? ")
				.append("            WHEN ? THEN ? ").append("          ELSE").append("            BLOCK_ID ")
				.append("          END ) BLOCK_ID, ")
				.append("        VARIABLE_NAME,")
				.append("        VISIBILITY,")
				.append("        NUM_DECIMAL_DIGITS,")
				.append("        CALC_DC_FLAG, ")
				.append("    A.UCF_STEP_DC_VCH1, ")
				.append("    A.UCF_STEP_DC_VCH2, ")
				.append("    A.UCF_STEP_DC_VCH3, ")
				.append("    A.UCF_STEP_DC_VCH4, ").append("    A.UCF_STEP_DC_VCH5, ")
				.append("    A.UCF_STEP_DC_VCH6, ").append("    A.UCF_STEP_DC_VCH7, ")
				.append("    A.UCF_STEP_DC_VCH8, ").append("    A.UCF_STEP_DC_VCH9, ")
				.append("    A.UCF_STEP_DC_VCH10, ").append("    A.UCF_STEP_DC_VCH11, ")
				.append("    A.UCF_STEP_DC_VCH12, ").append("    A.UCF_STEP_DC_VCH13, ")
				.append("    A.UCF_STEP_DC_VCH14, ").append("    A.UCF_STEP_DC_VCH15, ")
				.append("    A.UCF_STEP_DC_NUM1, ").append("    A.UCF_STEP_DC_NUM2, ")
				.append("    A.UCF_STEP_DC_NUM3, ").append("    A.UCF_STEP_DC_NUM4, ")
				.append("    A.UCF_STEP_DC_NUM5, ").append("    A.UCF_STEP_DC_DATE1, ")
				.append("    A.UCF_STEP_DC_DATE2, ").append("    A.UCF_STEP_DC_DATE3, ")
				.append("    A.UCF_STEP_DC_DATE4, ").append("    A.UCF_STEP_DC_DATE5, ")
				.append("    A.UCF_STEP_DC_FLAG1, ").append("    A.UCF_STEP_DC_FLAG2, ")
				.append("    A.UCF_STEP_DC_FLAG3, ").append("    A.UCF_STEP_DC_FLAG4, ")
				.append("    A.UCF_STEP_DC_FLAG5, ").append("    A.UCF_STEP_DC_VCH255_1, ")
				.append("    A.UCF_STEP_DC_VCH255_2, ").append("    A.UCF_STEP_DC_VCH255_3, ")
				.append("    A.UCF_STEP_DC_VCH4000_1, ").append("    A.UCF_STEP_DC_VCH4000_2, ")
				.append("    SLIDE_EMBEDDED_REF_ID, ")
				.append("    SLIDE_ID, ")
				.append("    AUDIT_FLAG, ")
				.append("    A.RESULT_ID, ")
				.append("    A.TEMPLATE_FILE_ID ")
				.append(" FROM SFPL_STEP_DAT_COL       A,           ").append("      SFPL_STEP_REV           B,           ")
				.append("      SFPL_STEP_DAT_COL_LIMIT C,           ")
                .append("      SFFND_STD_DATCOL_TYPE_DEF D          ")
				.append(" WHERE A.PLAN_ID          = B.PLAN_ID      ").append("   AND A.OPER_KEY         = B.OPER_KEY     ")
				.append("   AND A.STEP_KEY         = B.STEP_KEY     ").append("   AND A.STEP_UPDT_NO     = B.STEP_UPDT_NO ")
				.append("   AND A.PLAN_ID          = C.PLAN_ID      ").append("   AND A.OPER_KEY         = C.OPER_KEY     ")
				.append("   AND A.STEP_KEY         = C.STEP_KEY     ").append("   AND A.STEP_UPDT_NO     = C.STEP_UPDT_NO ")
				.append("   AND A.DAT_COL_ID       = C.DAT_COL_ID   ")
                .append("   AND A.STD_DATCOL_ID    = D.STD_DATCOL_ID ")
				.append("   AND B.PLAN_ID          = ?              ").append("   AND B.PLAN_VERSION     = ?              ")
				.append("   AND B.PLAN_REVISION    = ?              ").append("   AND B.PLAN_ALTERATIONS = ?              ")
				.append(" ORDER BY A.OPER_KEY, 2, A.DAT_COL_ID      ");
		// Bound in text order. First the step number and -1 for the STEP_KEY CASE, then the eight
		// block id values as four from/to pairs, then the plan identifiers.
		ParameterHolder params = new ParameterHolder();		
		// The first two values serve only the STEP_KEY CASE. REAL_STEP_KEY reads B.STEP_KEY
		// directly and needs no value.
		params.addParameter("...");
		params.addParameter(NumberUtils.INTEGER_MINUS_ONE);
		// block id mappings for the CASE expression
		params.addParameter("PlanOperText");
		params.addParameter("OrderOperText");
		// Unlike in selectBuyoffs, this CASE carries the alias BLOCK_ID, so the mapped value can
		// be read under that name. The eight values must follow the four WHEN/THEN pairs in order.
		// For example, a stored PlanOperQAText becomes OrderOperQAText, and a value that is not
		// listed passes through unchanged.
		params.addParameter("PlanStepText");
		params.addParameter("OrderOperText");
		params.addParameter("PlanOperQAText");
		params.addParameter("OrderOperQAText");
		params.addParameter("PlanStepQAText");
		params.addParameter("OrderOperQAText");
		// The plan identifiers are binds 11 to 14 of 14. A null among them returns no rows.
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		// ORDER BY 2 sorts on the computed STEP_KEY, so the collections of the remapped step come
		// ahead of steps with higher keys in each operation. REAL_STEP_KEY still reports the
		// stored key.
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Tools of an order for all operations and steps, sorted by operation, step, TOOL_NO and
	 * TOOL_CHG.
	 */
	@Override
	public List selectTools(String orderId) {
		// REF_ID, BLOCK_ID and SUSPECT_FLAG sit near the top of this list but near the end of the
		// plan variant. Positions are therefore not shared between the two tool rows, and a
		// positional reader must not assume they are.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT A.OPER_KEY          AS OPER_KEY    , ")
				.append("        A.STEP_KEY          AS STEP_KEY    , ")
				.append("        B.STEP_UPDT_NO      AS STEP_UPDT_NO, ")
				.append("        A.REF_ID            AS REF_ID ,      ")
				.append("        A.BLOCK_ID          AS BLOCK_ID ,    ")
				.append("        A.SUSPECT_FLAG      AS SUSPECT_FLAG ,")
				.append("        A.TOOL_ID                          , ")
				.append("        TOOL_NO                            , ")
				.append("        TOOL_CHG                           , ")
				.append("        SERIAL_FLAG                        , ")
				.append("        EXP_FLAG                           , ")
				.append("        QTY                                , ")
				.append("        TOOL_TITLE                         , ")
				.append("        TOOL_NOTES                         , ")
				.append("        A.ITEM_TYPE                          , ")
				.append("        A.ITEM_SUBTYPE                       , ")
				.append("        MANUFACTURER                       , ")
				.append("        TOOL_MODEL                         , ")
				.append("        UCF_PLAN_TOOL_VCH1                 , ")
				.append("        UCF_PLAN_TOOL_VCH2                 , ")
				.append("        UCF_PLAN_TOOL_VCH3                 , ")
				.append("        UCF_PLAN_TOOL_FLAG1                , ")
				.append("        UCF_PLAN_TOOL_DATE1                , ")
				.append("        UCF_PLAN_TOOL_NUM1                 , ")
				.append("        A.ALT_ID            AS ALT_ID      , ")
				.append("        A.ORIENTATION_FLAG                   , ") 
				.append("        A.CROSS_ORDER_FLAG                   , ")
				.append("        OPTIONAL_FLAG                      , ")
				.append("        UCF_PLAN_TOOL_VCH4                 , ")
				.append("        UCF_PLAN_TOOL_VCH5                 , ")
				.append("        UCF_PLAN_TOOL_VCH6                 , ")
				.append("        UCF_PLAN_TOOL_VCH7                 , ")
				.append("        UCF_PLAN_TOOL_VCH8                 , ")
				.append("        UCF_PLAN_TOOL_VCH9                 , ")
				.append("        UCF_PLAN_TOOL_VCH10                , ")
				.append("        UCF_PLAN_TOOL_VCH11                , ")
				.append("        UCF_PLAN_TOOL_VCH12                , ")
				.append("        UCF_PLAN_TOOL_VCH13                , ")
				.append("        UCF_PLAN_TOOL_VCH14                , ")
				.append("        UCF_PLAN_TOOL_VCH15                , ")
				.append("        UCF_PLAN_TOOL_NUM2                 , ")
				.append("        UCF_PLAN_TOOL_NUM3                 , ")
				.append("        UCF_PLAN_TOOL_NUM4                 , ")
				.append("        UCF_PLAN_TOOL_NUM5                 , ")
				.append("        UCF_PLAN_TOOL_DATE2                , ")
				.append("        UCF_PLAN_TOOL_DATE3                , ")
				.append("        UCF_PLAN_TOOL_DATE4                , ")
				.append("        UCF_PLAN_TOOL_DATE5                , ")
				.append("        UCF_PLAN_TOOL_FLAG2                , ")
				.append("        UCF_PLAN_TOOL_FLAG3                , ")
				.append("        UCF_PLAN_TOOL_FLAG4                , ")
				.append("        UCF_PLAN_TOOL_FLAG5                , ")
				.append("        UCF_PLAN_TOOL_VCH255_1             , ")
				.append("        UCF_PLAN_TOOL_VCH255_2             , ")
				.append("        UCF_PLAN_TOOL_VCH255_3             , ")
				.append("        UCF_PLAN_TOOL_VCH4000_1            , ")
				.append("        UCF_PLAN_TOOL_VCH4000_2, ")
				.append("        SLIDE_EMBEDDED_REF_ID, ").append("        SLIDE_ID, ")
				.append("        A.DISPLAY_LINE_NO AS DISPLAY_LINE_NO, ") 
                .append("        A.OVERUSE_FLAG,                      ")
                .append("        A.BOM_COMP_TOOL_ID                   ")
				.append("   FROM SFWID_OPER_TOOL A,                   ")
				.append("        SFWID_OPER_DESC B                    ").append(" WHERE A.ORDER_ID = ?                        ")
				.append("   AND A.ORDER_ID = B.ORDER_ID               ").append("   AND A.OPER_KEY = B.OPER_KEY               ")
				.append("   AND A.STEP_KEY = B.STEP_KEY               ").append(" ORDER BY A.OPER_KEY, A.STEP_KEY,            ")
				.append("          TOOL_NO,    TOOL_CHG               ");
		ParameterHolder params = new ParameterHolder();

		// orderId is the sole value. TOOL_NO and then TOOL_CHG order the tools within each step,
		// after operation and step.
		params.addParameter(orderId);
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Step tools for one plan revision. STEP_KEY becomes -1 for the step whose STEP_NO matches the
	 * first bound value, and ORDER BY 2 sorts on that computed key.
	 */
	@Override
	public List selectTools(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// Compared with selectTools(orderId), this row has no ALT_ID and computes STEP_KEY through
		// the CASE. Tools of the remapped step sort first in each operation when the other keys
		// are above -1.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT B.OPER_KEY               AS OPER_KEY     , ")
				.append("        CASE WHEN B.STEP_NO = ?                    ")
				.append("             THEN ?                                ")
				.append("             ELSE B.STEP_KEY                       ")
				.append("             END                 AS STEP_KEY     , ")
				.append("        B.STEP_UPDT_NO           AS STEP_UPDT_NO , ")
				.append("        TOOL_ID             ,     ").append("        TOOL_NO             ,     ")
				.append("        TOOL_CHG            ,     ").append("        SERIAL_FLAG         ,     ")
				.append("        EXP_FLAG            ,     ")
				.append("        QTY                 ,     ").append("        TOOL_TITLE          ,     ")
				.append("        TOOL_NOTES          ,     ").append("        A.ITEM_TYPE              ,")
				.append("        A.ITEM_SUBTYPE           ,").append("        MANUFACTURER        ,     ")
				.append("        TOOL_MODEL          ,     ").append("        UCF_PLAN_TOOL_VCH1  ,     ")
				.append("        UCF_PLAN_TOOL_VCH2  ,     ").append("        UCF_PLAN_TOOL_VCH3  ,     ")
				.append("        UCF_PLAN_TOOL_FLAG1 ,     ").append("        UCF_PLAN_TOOL_DATE1 ,     ")
				.append("        UCF_PLAN_TOOL_NUM1  ,     ").append("        ORIENTATION_FLAG    ,     ")
				.append("        CROSS_ORDER_FLAG    ,     ").append("        OPTIONAL_FLAG       ,     ")
				.append("        UCF_PLAN_TOOL_VCH4, ").append("        UCF_PLAN_TOOL_VCH5, ")
				.append("        UCF_PLAN_TOOL_VCH6, ").append("        UCF_PLAN_TOOL_VCH7, ")
				.append("        UCF_PLAN_TOOL_VCH8, ").append("        UCF_PLAN_TOOL_VCH9, ")
				.append("        UCF_PLAN_TOOL_VCH10, ").append("        UCF_PLAN_TOOL_VCH11, ")
				.append("        UCF_PLAN_TOOL_VCH12, ").append("        UCF_PLAN_TOOL_VCH13, ")
				.append("        UCF_PLAN_TOOL_VCH14, ").append("        UCF_PLAN_TOOL_VCH15, ")
				.append("        UCF_PLAN_TOOL_NUM2, ").append("        UCF_PLAN_TOOL_NUM3, ")
				.append("        UCF_PLAN_TOOL_NUM4, ").append("        UCF_PLAN_TOOL_NUM5, ")
				.append("        UCF_PLAN_TOOL_DATE2, ").append("        UCF_PLAN_TOOL_DATE3, ")
				.append("        UCF_PLAN_TOOL_DATE4, ").append("        UCF_PLAN_TOOL_DATE5, ")
				.append("        UCF_PLAN_TOOL_FLAG2, ").append("        UCF_PLAN_TOOL_FLAG3, ")
				.append("        UCF_PLAN_TOOL_FLAG4, ").append("        UCF_PLAN_TOOL_FLAG5, ")
				.append("        UCF_PLAN_TOOL_VCH255_1, ").append("        UCF_PLAN_TOOL_VCH255_2, ")
				.append("        UCF_PLAN_TOOL_VCH255_3, ").append("        UCF_PLAN_TOOL_VCH4000_1, ")
				.append("        A.REF_ID            AS REF_ID ,      ")
				.append("        A.BLOCK_ID          AS BLOCK_ID ,    ")
				.append("        A.SUSPECT_FLAG      AS SUSPECT_FLAG ,")				
				.append("        UCF_PLAN_TOOL_VCH4000_2, ")
				.append("        SLIDE_EMBEDDED_REF_ID, ")
				.append("        SLIDE_ID, ")
				.append("        A.DISPLAY_LINE_NO ") 
                .append("       ,A.OVERUSE_FLAG ")
                .append("       ,A.BOM_COMP_TOOL_ID ")
				.append(" FROM SFPL_STEP_TOOL A,                                       ")
				.append("      SFPL_STEP_REV  B                                       ")
				.append(" WHERE A.PLAN_ID          = B.PLAN_ID                         ")
				.append("   AND A.OPER_KEY         = B.OPER_KEY                        ")
				.append("   AND A.STEP_KEY         = B.STEP_KEY                        ")
				.append("   AND A.STEP_UPDT_NO     = B.STEP_UPDT_NO                    ")
				.append("   AND B.PLAN_ID          = ?                                 ")
				.append("   AND B.PLAN_VERSION     = ?                                 ")
				.append("   AND B.PLAN_REVISION    = ?                                 ")
				.append("   AND B.PLAN_ALTERATIONS = ?                                 ")
				.append(" ORDER BY A.OPER_KEY, 2, TOOL_NO, TOOL_CHG                    ");
		// The two CASE values precede the plan identifiers because their markers come first in the
		// text.
		ParameterHolder params = new ParameterHolder();		
		// As in the other plan queries, the literal is compared with B.STEP_NO, and on a match the
		// -1 replaces STEP_KEY. A null STEP_NO keeps the stored key.
		params.addParameter("...");
		params.addParameter(NumberUtils.INTEGER_MINUS_ONE);
		params.addParameter(planId);
		// The plan identifiers are binds 3 to 6 of 6, matching the WHERE markers that follow the
		// CASE.
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Parts of an order for all operations and steps, sorted by operation, step and
	 * PART_DAT_COL_ID.
	 */
	@Override
	public List selectParts(String orderId) {
		// Order parts carry PLND_ITEM_ID and PLND_ITEM_QTY, where the plan variant reads ITEM_ID
		// and ITEM_QTY under their own names. PART_NO and PART_CHG sit near the top here but at
		// the end of the plan row.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT A.OPER_KEY              AS OPER_KEY      ,        ")
				.append("        A.STEP_KEY              AS STEP_KEY      ,        ")
				.append("        B.STEP_UPDT_NO          AS STEP_UPDT_NO  ,        ")
				.append("        A.PART_DAT_COL_ID                        ,        ")
				.append("        A.PART_NO AS PART_NO , PART_CHG  AS PART_CHG,        ").append("        A.PLND_ITEM_ID          AS PLND_ITEM_ID  ,        ")
				.append("        A.REF_DES               AS REF_DES       ,        ")
				.append("        A.REF_ID                AS REF_ID      ,          ")
				.append("        A.BLOCK_ID              AS BLOCK_ID      ,        ")
				.append("        A.SUSPECT_FLAG          AS SUSPECT_FLAG      ,    ")
				.append("        A.PLND_ITEM_QTY         AS PLND_ITEM_QTY ,        ")
				.append("        SERIAL_FLAG                              ,        ")
				.append("        SPOOL_FLAG                               ,        ")
				.append("        LOT_FLAG                                 ,        ")
				.append("        EXP_FLAG                                 ,        ")
				.append("        REF_DES_PREF_RANK                        ,        ")
				.append("        FIND_NO                                  ,        ")
				.append("        A.PART_ACTION           AS PART_ACTION   ,        ")
				.append("        ITEM_NOTES                               ,        ")
				.append("        OPT_DC1_FLAG                             ,        ")
				.append("        OPT_DC2_FLAG                             ,        ")
				.append("        OPT_DC3_FLAG                             ,        ")
				.append("        OPT_DC4_FLAG                             ,        ")
				.append("        UOM                                      ,        ")
				.append("        UCF_PLAN_ITEM_VCH1                       ,        ")
				.append("        UCF_PLAN_ITEM_VCH2                       ,        ")
				.append("        UCF_PLAN_ITEM_VCH3                       ,        ")
				.append("        UCF_PLAN_ITEM_VCH4                       ,        ")
				.append("        UCF_PLAN_ITEM_VCH5                       ,        ")
				.append("        UCF_PLAN_ITEM_FLAG1                      ,        ")
				.append("        UCF_PLAN_ITEM_FLAG2                      ,        ")
				.append("        UCF_PLAN_ITEM_NUM1                       ,        ")
				.append("        UCF_PLAN_ITEM_NUM2                       ,        ")
				.append("        A.ALT_ID                       AS ALT_ID        ,        ")
				.append("        A.OVER_CONSUMPTION_FLAG AS OVER_CONSUMPTION_FLAG, ")
				.append("        A.ORIENTATION_FLAG                         ,        ")
				.append("        A.CROSS_ORDER_FLAG                         ,        ")
				.append("        ITEM_CATEGORY                            ,        ")
				.append("        STORE_LOC                                ,        ")
				.append("        UNLOADING_POINT                          ,        ")
				.append("        OPTIONAL_FLAG                            ,        ")
				.append("        UCF_PLAN_ITEM_VCH6                       ,        ")
				.append("        UCF_PLAN_ITEM_VCH7                       ,        ")
				.append("        UCF_PLAN_ITEM_VCH8                       ,        ")
				.append("        UCF_PLAN_ITEM_VCH9                       ,        ")
				.append("        UCF_PLAN_ITEM_VCH10                      ,        ")
				.append("        UCF_PLAN_ITEM_VCH11                      ,        ")
				.append("        UCF_PLAN_ITEM_VCH12                      ,        ")
				.append("        UCF_PLAN_ITEM_VCH13                      ,        ")
				.append("        UCF_PLAN_ITEM_VCH14                      ,        ")
				.append("        UCF_PLAN_ITEM_VCH15                      ,        ")
				.append("        UCF_PLAN_ITEM_NUM3                       ,        ")
				.append("        UCF_PLAN_ITEM_NUM4                       ,        ")
				.append("        UCF_PLAN_ITEM_NUM5                       ,        ")
				.append("        UCF_PLAN_ITEM_DATE1                      ,        ")
				.append("        UCF_PLAN_ITEM_DATE2                      ,        ")
				.append("        UCF_PLAN_ITEM_DATE3                      ,        ")
				.append("        UCF_PLAN_ITEM_DATE4                      ,        ")
				.append("        UCF_PLAN_ITEM_DATE5                      ,        ")
				.append("        UCF_PLAN_ITEM_FLAG3                      ,        ")
				.append("        UCF_PLAN_ITEM_FLAG4                      ,        ")
				.append("        UCF_PLAN_ITEM_FLAG5                      ,        ")
				.append("        UCF_PLAN_ITEM_VCH255_1                   ,        ")
				.append("        UCF_PLAN_ITEM_VCH255_2                   ,        ")
				.append("        UCF_PLAN_ITEM_VCH255_3                   ,        ")
				.append("        UCF_PLAN_ITEM_VCH4000_1                  ,        ")
				.append("        UCF_PLAN_ITEM_VCH4000_2,                          ")
				.append("        SLIDE_EMBEDDED_REF_ID, ")
				.append("        SLIDE_ID, ")
				.append("        REMOVE_ACTION, ")
				.append("        UTILIZATION_RULE, ")
				.append("        TRACKABLE_FLAG ")
                .append("       ,A.UID_ENTRY_NAME ")
                .append("       ,A.UID_ITEM_FLAG ")
                .append("    ,A.UNIT_TYPE ")
                .append("    ,A.EFF_FROM ")
                .append("    ,A.EFF_THRU ")
                .append("    ,A.EFF_FROM_DATE ")
                .append("    ,A.EFF_THRU_DATE ")
                .append("    ,A.DISPLAY_LINE_NO AS DISPLAY_LINE_NO ")
                .append("    ,A.BOM_LINE_NO ")
                .append("    ,A.PHANTOM_KIT_PART_NO ")
                .append("    ,A.BOM_COMP_ID ")
                .append("    ,A.REPLACEMENT_PART_NO ")
                .append("    ,A.REPLACEMENT_PART_CHG ")
				.append(" FROM SFWID_OPER_ITEMS A,                                 ")
				.append("      SFWID_OPER_DESC  B                                 ")
				.append(" WHERE  A.ORDER_ID     = ?                                ")
				.append("    AND A.ORDER_ID     = B.ORDER_ID                       ")
				.append("    AND A.OPER_KEY     = B.OPER_KEY                       ")
				.append("    AND A.STEP_KEY     = B.STEP_KEY                       ")
				.append(" ORDER BY A.OPER_KEY,     A.STEP_KEY,                     ")
				.append("          A.PART_DAT_COL_ID                               ");
		ParameterHolder params = new ParameterHolder();

		// orderId is the only value. A part without a description row for the same order,
		// operation and step is dropped by the join.
		params.addParameter(orderId);
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Multimedia objects of an order's operations and steps. DISTINCT collapses identical rows
	 * that the join could otherwise repeat.
	 */
	@Override
	public List selectImageLists(String orderId) {
		// DISTINCT compares whole rows. Two objects that differ in any selected column, such as
		// ALT_ID or one UCF value, both remain.
		StringBuffer select = new StringBuffer();
		select
		.append(" SELECT distinct A.OPER_KEY AS OPER_KEY, ")
		.append("        A.STEP_KEY  AS STEP_KEY, ")
		.append("        B.STEP_UPDT_NO AS STEP_UPDT_NO, ")
		.append("        A.OBJECT_DAT_COL_ID,")
		.append("        A.REF_ID AS REF_ID, ")
		.append("        A.BLOCK_ID AS BLOCK_ID, ")
		.append("        A.ALT_ID AS ALT_ID, ")
		.append("        A.OBJECT_ID AS OBJECT_ID, ")
		.append("        UCF_SFWID_OPER_MM_OBJ_VCH1, ")
		.append("        UCF_SFWID_OPER_MM_OBJ_VCH2, ")
		.append("        UCF_SFWID_OPER_MM_OBJ_VCH3, ")
		.append("        UCF_SFWID_OPER_MM_OBJ_VCH4, ")
		.append("        UCF_SFWID_OPER_MM_OBJ_VCH5, ")
		.append("        UCF_SFWID_OPER_MM_OBJ_NUM1, ")
		.append("        UCF_SFWID_OPER_MM_OBJ_NUM2, ")
		.append("        UCF_SFWID_OPER_MM_OBJ_NUM3, ")
		.append("        UCF_SFWID_OPER_MM_OBJ_DATE1, ")
		.append("        UCF_SFWID_OPER_MM_OBJ_DATE2, ")
		.append("        UCF_SFWID_OPER_MM_OBJ_FLAG1, ")
		.append("        UCF_SFWID_OPER_MM_OBJ_FLAG2, ")
		.append("        UCF_SFWID_OPER_MM_OBJ_FLAG3, ")
		.append("        UCF_SFWID_OPER_MM_OBJ_VCH255_1, ")
		.append("        UCF_SFWID_OPER_MM_OBJ_VCH255_2, ")
		.append("        SOURCE_ID, ")
		.append("        SOURCE_TYPE, ORIG_OBJECT_ID, ")
		.append("        RTF_LINK_ID ")
		.append(" FROM SFWID_OPER_MM_OBJECTS A, ")
		.append("      SFWID_OPER_DESC B ")
		.append(" WHERE  A.ORDER_ID = ? ")
		.append("    AND A.ORDER_ID = B.ORDER_ID ")
		.append("    AND A.OPER_KEY = B.OPER_KEY ")
		.append("    AND A.STEP_KEY = B.STEP_KEY ")
		.append(" ORDER BY A.OPER_KEY, A.STEP_KEY, ")
		.append("          A.OBJECT_DAT_COL_ID ");
                                  
		ParameterHolder params = new ParameterHolder();
		// Every ORDER BY column is also in the select list, as some databases require for a
		// DISTINCT query. Sorting on a column outside the list could make those databases reject
		// the statement.
		params.addParameter(orderId);
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Step parts for one plan revision. The NULL stands where the order variant returns ALT_ID,
	 * keeping the following columns in the same positions. STEP_KEY becomes -1 for the step whose
	 * STEP_NO matches the first bound value.
	 */
	@Override
	public List selectParts(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// The plan row also selects SECURITY_GROUP, which the order variant does not, and adds it
		// among the trailing columns.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT B.OPER_KEY               AS OPER_KEY     , ")
				.append("        CASE WHEN B.STEP_NO = ?                    ")
				.append("             THEN ?                                ")
				.append("             ELSE B.STEP_KEY                       ")
				.append("             END                 AS STEP_KEY     , ")
				.append("        B.STEP_UPDT_NO           AS STEP_UPDT_NO , ")
				.append("        PART_DAT_COL_ID                          , ")
				.append("        ITEM_ID                                  , ")
				.append("        REF_DES                                  , ")
				.append("        ITEM_QTY                                 , ")
				.append("        SERIAL_FLAG                              , ")
				.append("        SPOOL_FLAG                               , ")
				.append("        LOT_FLAG                                 , ")
				.append("        EXP_FLAG                                 , ")
				.append("        REF_DES_PREF_RANK                        , ")
				.append("        FIND_NO                                  , ")
				.append("        PART_ACTION                              , ")
				.append("        ITEM_NOTES                               , ")
				.append("        OPT_DC1_FLAG                             , ")
				.append("        OPT_DC2_FLAG                             , ")
				.append("        OPT_DC3_FLAG                             , ")
				.append("        OPT_DC4_FLAG                             , ")
				.append("        UOM                                      , ")
				.append("        UCF_PLAN_ITEM_VCH1                       , ")
				.append("        UCF_PLAN_ITEM_VCH2                       , ")
				.append("        UCF_PLAN_ITEM_VCH3                       , ")
				.append("        UCF_PLAN_ITEM_VCH4                       , ")
				.append("        UCF_PLAN_ITEM_VCH5                       , ")
				.append("        UCF_PLAN_ITEM_FLAG1                      , ")
				.append("        UCF_PLAN_ITEM_FLAG2                      , ")
				.append("        UCF_PLAN_ITEM_NUM1                       , ")
				.append("        UCF_PLAN_ITEM_NUM2                       , ")
				.append("        NULL                                     , ")
				.append("        OVER_CONSUMPTION_FLAG                    , ")
				.append("        ORIENTATION_FLAG                         , ")
				.append("        CROSS_ORDER_FLAG                         , ")
				.append("        ITEM_CATEGORY                            , ")
				.append("        STORE_LOC                                , ")
				.append("        UNLOADING_POINT                          , ")
				.append("        OPTIONAL_FLAG                            , ")
				.append("  	  	 UCF_PLAN_ITEM_VCH6,  ")
				.append("  	  	 UCF_PLAN_ITEM_VCH7,  ")
				.append("  	  	 UCF_PLAN_ITEM_VCH8,  ")
				.append("  	  	 UCF_PLAN_ITEM_VCH9,  ")
				.append("  	  	 UCF_PLAN_ITEM_VCH10,  ")
				.append("  	  	 UCF_PLAN_ITEM_VCH11,  ")
				.append("  	  	 UCF_PLAN_ITEM_VCH12,  ")
				.append("  	  	 UCF_PLAN_ITEM_VCH13,  ")
				.append("  	  	 UCF_PLAN_ITEM_VCH14,  ")
				.append("  	  	 UCF_PLAN_ITEM_VCH15,  ")
				.append("  	  	 UCF_PLAN_ITEM_NUM3,  ")
				.append("  	  	 UCF_PLAN_ITEM_NUM4,  ")
				.append("  	  	 UCF_PLAN_ITEM_NUM5,  ")
				.append("  	  	 UCF_PLAN_ITEM_DATE1,  ")
				.append("  	  	 UCF_PLAN_ITEM_DATE2,  ")
				.append("  	  	 UCF_PLAN_ITEM_DATE3,  ")
				.append("  	  	 UCF_PLAN_ITEM_DATE4,  ")
				.append("  	  	 UCF_PLAN_ITEM_DATE5,  ")
				.append("  	  	 UCF_PLAN_ITEM_FLAG3,  ")
				.append("  	  	 UCF_PLAN_ITEM_FLAG4,  ")
				.append("  	  	 UCF_PLAN_ITEM_FLAG5,  ")
				.append("  	  	 UCF_PLAN_ITEM_VCH255_1,  ")
				.append("  	  	 UCF_PLAN_ITEM_VCH255_2,  ")
				.append("  	  	 UCF_PLAN_ITEM_VCH255_3,  ")
				.append("  	  	 UCF_PLAN_ITEM_VCH4000_1,  ")
				.append("        A.REF_ID       AS REF_ID,          ")
				.append("        A.BLOCK_ID     AS BLOCK_ID,        ")
				.append("        A.SUSPECT_FLAG AS SUSPECT_FLAG,    ")
				.append("  	  	 UCF_PLAN_ITEM_VCH4000_2,  ")
				.append("        SLIDE_EMBEDDED_REF_ID, ")
				.append("        SLIDE_ID, ")
				.append("        REMOVE_ACTION, ")
				.append("        UTILIZATION_RULE, ")
				.append("        TRACKABLE_FLAG ")
				.append("       ,A.UID_ENTRY_NAME ")
		        .append("       ,A.UID_ITEM_FLAG ")
		        .append("       ,A.UNIT_TYPE ")
		        .append("       ,A.EFF_FROM ")
		        .append("       ,A.EFF_THRU ")
		        .append("       ,A.EFF_FROM_DATE ")
		        .append("       ,A.EFF_THRU_DATE ")
		        .append("       ,A.PART_NO ")
		        .append("       ,A.PART_CHG ")
		        .append("       ,A.DISPLAY_LINE_NO ")
		        .append("       ,A.BOM_LINE_NO ")
		        .append("       ,A.SECURITY_GROUP ")
		        .append("       ,A.PHANTOM_KIT_PART_NO ")
		        .append("       ,A.BOM_COMP_ID ")
		        .append("       ,A.REPLACEMENT_PART_NO ")
		        .append("       ,A.REPLACEMENT_PART_CHG ")
				.append(" FROM SFPL_STEP_ITEMS A,                           ")
				.append("      SFPL_STEP_REV   B                           ")
				.append(" WHERE A.PLAN_ID          = B.PLAN_ID              ")
				.append("   AND A.OPER_KEY         = B.OPER_KEY             ")
				.append("   AND A.STEP_KEY         = B.STEP_KEY             ")
				.append("   AND A.STEP_UPDT_NO     = B.STEP_UPDT_NO         ")
				.append("   AND B.PLAN_ID          = ?                      ")
				.append("   AND B.PLAN_VERSION     = ?                      ")
				.append("   AND B.PLAN_REVISION    = ?                      ")
				.append("   AND B.PLAN_ALTERATIONS = ?                      ")
				.append(" ORDER BY A.OPER_KEY, 2, PART_DAT_COL_ID           ");
		// The step number and -1 are bound before the plan identifiers to match the CASE markers
		// that come first.
		ParameterHolder params = new ParameterHolder();		
		// These are the same literal and -1 as in the other plan queries, so parts of the step
		// that the plan selectOperations joins to come back with STEP_KEY -1.
		params.addParameter("...");
		params.addParameter(NumberUtils.INTEGER_MINUS_ONE);
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		// The rows sort by operation, then the computed STEP_KEY, then PART_DAT_COL_ID.
		return queryForList(select.toString(), params);
		
	}

	/**
	 * Nodes of one plan revision from SFPL_PLAN_NODE_REV_V, sorted by NODE_ID.
	 */
	@Override
	public List selectNodes(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// The view is filtered directly on the four identifiers, with no separate revision-table
		// join in this text.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT NODE_ID ,          NODE_TYPE ,         NODE_NO ,      ")
				.append("        NODE_ROW ,         NODE_COLUMN ,       OPER_KEY,      ")
				.append("        NODE_TITLE ,       NODE_DESC,                         ")
				.append("        RETURN_TO_OPER_NO, RETURN_TO_OPER_KEY, DECISION_TYPE  ")
				.append(" FROM SFPL_PLAN_NODE_REV_V                                    ")
				.append(" WHERE  PLAN_ID          = ?                                  ")
				.append("    AND PLAN_VERSION     = ?                                  ")
				.append("    AND PLAN_REVISION    = ?                                  ")
				.append("    AND PLAN_ALTERATIONS = ?                                  ")
				.append(" ORDER BY NODE_ID                                             ");
		
		ParameterHolder params = new ParameterHolder();
		// The four values fill the markers in WHERE order. An unknown revision yields an empty
		// list.
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		return queryForList(select.toString(), params);
	}

	/**
	 * Links between the nodes of an order, sorted by LINK_ID.
	 */
	@Override
	public List selectNodeLinks(String orderId) {
		// Each link carries row and column values and node ids for both its predecessor and
		// successor. No join is made, so every link row of the order is returned.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT LINK_ID ,          ")
				.append("        LINK_TYPE,         ")
				.append("        PRED_NODE_ROW ,    ")
				.append("        PRED_NODE_COLUMN , ")
				.append("        SUCC_NODE_ROW ,    ")
				.append("        SUCC_NODE_COLUMN,  ")
				.append("        PRED_NODE_ID,      ")
				.append("        SUCC_NODE_ID,      ")
				.append("        LINK_TITLE,        ")
				.append("        ALT_ID             ")
				.append(" FROM SFWID_ORDER_LINK     ")
				.append(" WHERE  ORDER_ID = ?       ")
				.append(" ORDER BY LINK_ID          ");
		ParameterHolder params = new ParameterHolder();

		// orderId is the single value. A null id gives an empty list.
		params.addParameter(orderId);
		return queryForList(select.toString(), params);
	}

	/**
	 * Links between the nodes of one plan revision, sorted by LINK_ID. These rows have no ALT_ID
	 * column, unlike the order variant.
	 */
	@Override
	public List selectNodeLinks(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// As in selectNodes, the view is filtered on the four identifiers alone. The rows lack
		// ALT_ID, so they have one column fewer than order link rows.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT LINK_ID ,            ")
				.append("        LINK_TYPE,           ")
				.append("        PRED_NODE_ROW ,      ")
				.append("        PRED_NODE_COLUMN ,   ")
				.append("        SUCC_NODE_ROW ,      ")
				.append("        SUCC_NODE_COLUMN,    ")
				.append("        PRED_NODE_ID,        ")
				.append("        SUCC_NODE_ID,        ")
				.append("        LINK_TITLE           ")
				.append(" FROM SFPL_PLAN_LINK_V       ")
				.append(" WHERE  PLAN_ID          = ? ")
				.append("    AND PLAN_VERSION     = ? ")
				.append("    AND PLAN_REVISION    = ? ")
				.append("    AND PLAN_ALTERATIONS = ? ")
				.append(" ORDER BY LINK_ID            ");
		ParameterHolder params = new ParameterHolder();		
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);		
		return queryForList(select.toString(), params);
	}

	/**
	 * Process types of an order with the STEP_UPDT_NO and ALT_ID of the joined description row.
	 */
	@Override
	public List selectProcessTypes(String orderId) {
		// ALT_ID comes from B, the description row, not from the process row A. STEP_UPDT_NO also
		// comes from B.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT A.OPER_KEY     AS OPER_KEY       , ")
				.append("        B.STEP_UPDT_NO AS STEP_UPDT_NO   , ")
				.append("                          PROCESS_TYPE   , ")
				.append("                          OCCUR_COUNT    , ")
				.append("                          OPER_PROC_DNF  , ")
				.append("        B.ALT_ID       AS ALT_ID           ")
				.append(" FROM SFWID_OPER_PROCESS A,                ")
				.append("      SFWID_OPER_DESC    B                 ")
				.append(" WHERE A.ORDER_ID  = ?                     ")
				.append("    AND A.ORDER_ID = B.ORDER_ID            ")
				.append("    AND A.OPER_KEY = B.OPER_KEY            ")
				.append("    AND A.STEP_KEY = B.STEP_KEY            ")
				.append(" ORDER BY A.OPER_KEY, PROCESS_TYPE         ");
		ParameterHolder params = new ParameterHolder();

		// orderId is the sole value. The sort is by A.OPER_KEY and then PROCESS_TYPE, so rows of
		// different steps of one operation are not kept apart by it.
		params.addParameter(orderId);
		return queryForList(select.toString(), params);
	}

	/**
	 * Process types for one plan revision, restricted to each operation's current update number.
	 */
	@Override
	public List selectProcessTypes(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// A.OPER_UPDT_NO must equal B.OPER_UPDT_NO, so process rows stored under other updates of
		// the same operation are excluded.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT A.OPER_KEY     AS OPER_KEY      ,    ")
				.append("        A.OPER_UPDT_NO AS OPER_UPDT_NO  ,    ")
				.append("        A.PROCESS_TYPE AS PROCESS_TYPE  ,    ")
				.append("                          OCCUR_COUNT   ,    ")
				.append("                          OPER_PROC_DNF      ")
				.append(" FROM SFPL_OPER_PROCESS  A,                  ")
				.append("      SFPL_OPERATION_REV B                   ")
				.append(" WHERE   B.PLAN_ID          = ?              ")
				.append("     AND B.PLAN_VERSION     = ?              ")
				.append("     AND B.PLAN_REVISION    = ?              ")
				.append("     AND B.PLAN_ALTERATIONS = ?              ")
				.append("     AND A.PLAN_ID          = B.PLAN_ID      ")
				.append("     AND A.OPER_KEY         = B.OPER_KEY     ")
				.append("     AND A.OPER_UPDT_NO     = B.OPER_UPDT_NO ")
				.append(" ORDER BY A.OPER_KEY, PROCESS_TYPE           ");
		ParameterHolder params = new ParameterHolder();		
		// The identifiers come first in this WHERE clause and the join conditions after them. Only
		// the order of the markers in the text decides the binding.
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		return queryForList(select.toString(), params);
	}

	/**
	 * Skills of an order's operations, sorted by operation, step and SKILL_CATEGORY.
	 */
	@Override
	public List selectSkills(String orderId) {
		// The result carries OPER_UPDT_NO from B but no STEP_KEY. The sort still uses A.STEP_KEY
		// before SKILL_CATEGORY, so rows of one operation are grouped by step without the step
		// being visible.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT A.OPER_KEY        AS OPER_KEY ,   ").append("        B.OPER_UPDT_NO    AS OPER_UPDT_NO,")
				.append("        SKILL_CATEGORY,                   ")
				.append("        CREW_QTY,                         ")
				.append("        LABOR_HOURS,                      ")
				.append("        A.ALT_ID          AS ALT_ID,      ")
				.append("        MAIN_SKILL_FLAG      			 ")
				.append(" FROM SFWID_OPER_SKILL A,                 ")
				.append("      SFWID_OPER_DESC  B                  ")
				.append("  WHERE A.ORDER_ID = ?                    ")
				.append("    AND A.ORDER_ID = B.ORDER_ID           ")
				.append("    AND A.OPER_KEY = B.OPER_KEY           ")
				.append("    AND A.STEP_KEY = B.STEP_KEY           ")
				.append(" ORDER BY A.OPER_KEY, A.STEP_KEY,         ")
				.append("          SKILL_CATEGORY                  ");
		ParameterHolder params = new ParameterHolder();		
		// orderId is the only value. A skill row without a matching description row is dropped.
		params.addParameter(orderId);
		return queryForList(select.toString(), params);
	}

	/**
	 * Precedence rules whose target lies in the given order. The target keys are joined to
	 * SFWID_OPER_DESC to obtain the target's OPER_UPDT_NO.
	 */
	@Override
	public List selectPrecedence(String orderId) {
		// The target keys are matched to B on order, operation and step. A rule whose target has
		// no description row is dropped.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT TARGET_OPER_KEY 					, ")
				.append("        B.OPER_UPDT_NO    AS TARGET_OPER_UPDT_NO , ")
				.append("        OPER_ACTION                              , ")
				.append("        PRECEDENT_PLAN_ID                        , ")
				.append("        PRECEDENT_PLAN_VERSION                   , ")
				.append("        PRECEDENT_OPER_KEY                       , ")
				.append("        CONDITION                                , ")
				.append("        A.ALT_ID          AS ALT_ID             ")
				.append(" FROM SFWID_OPER_PRECEDENCE A,                 ")
				.append("      SFWID_OPER_DESC  B                 ")
				.append("  WHERE A.TARGET_ORDER_ID = ?                    ")
				.append("    AND A.TARGET_ORDER_ID = B.ORDER_ID           ")
                .append("    AND A.TARGET_OPER_KEY = B.OPER_KEY           ")
				.append("    AND A.TARGET_STEP_KEY = B.STEP_KEY           ")
				.append(" ORDER BY A.TARGET_OPER_KEY, A.TARGET_STEP_KEY   ");
		ParameterHolder params = new ParameterHolder();
		// The rows sort by target operation and then target step. Rules with the same target have
		// no further sort key.
		params.addParameter(orderId);
		return queryForList(select.toString(), params);
	}

	/**
	 * Skills for one plan revision, restricted to each operation's current update number.
	 */
	@Override
	public List selectSkills(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// The B join keeps only skill rows stored at the update that is current in the revision.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT A.OPER_KEY      AS OPER_KEY       ,  ")
				.append("        A.OPER_UPDT_NO  AS OPER_UPDT_NO   ,  ")
				.append("                            SKILL_CATEGORY,  ")
				.append("                            CREW_QTY      ,  ")
				.append("                            LABOR_HOURS   ,  ")
				.append("                            MAIN_SKILL_FLAG ")
				.append(" FROM SFPL_OPER_SKILL    A,                  ")
				.append("      SFPL_OPERATION_REV B                   ")
				.append(" WHERE  B.PLAN_ID           = ?              ")
				.append("     AND B.PLAN_VERSION     = ?              ")
				.append("     AND B.PLAN_REVISION    = ?              ")
				.append("     AND B.PLAN_ALTERATIONS = ?              ")
				.append("     AND A.PLAN_ID          = B.PLAN_ID      ")
				.append("     AND A.OPER_KEY         = B.OPER_KEY     ")
				.append("     AND A.OPER_UPDT_NO     = B.OPER_UPDT_NO ")
				.append(" ORDER BY A.OPER_KEY, SKILL_CATEGORY         ");
		ParameterHolder params = new ParameterHolder();
		// The four values follow the B.* markers, which come before the join conditions in the
		// text.
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		return queryForList(select.toString(), params);
	}

	/**
	 * Precedence rules whose target operation is current in the given plan revision.
	 */
	@Override
	public List selectPrecedence(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// TARGET_PLAN_ID, TARGET_OPER_KEY and TARGET_OPER_UPDT_NO must equal the revision row, so
		// rules stored for an older update of the target are excluded. The PRECEDENT_* columns are
		// returned as stored, with no check against the revision.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT TARGET_OPER_KEY                          ,  ")
				.append("        TARGET_OPER_UPDT_NO                      ,  ")
				.append("        OPER_ACTION                              ,  ")
				.append("        PRECEDENT_PLAN_ID                        ,  ")
				.append("        PRECEDENT_PLAN_VERSION                   ,  ")
				.append("        PRECEDENT_OPER_KEY                       ,  ")
				.append("        CONDITION                                   ")
				.append(" FROM SFPL_OPERATION_PRECEDENCE    A,               ")
				.append("      SFPL_OPERATION_REV B                   ")
				.append(" WHERE  B.PLAN_ID           = ?              ")
				.append("     AND B.PLAN_VERSION     = ?              ")
				.append("     AND B.PLAN_REVISION    = ?              ")
				.append("     AND B.PLAN_ALTERATIONS = ?              ")
				.append("     AND A.TARGET_PLAN_ID          = B.PLAN_ID      ")
				.append("     AND A.TARGET_OPER_KEY         = B.OPER_KEY     ")
				.append("     AND A.TARGET_OPER_UPDT_NO     = B.OPER_UPDT_NO ")
				.append(" ORDER BY A.TARGET_OPER_KEY         ");
		ParameterHolder params = new ParameterHolder();
		// The four values fill the B.* markers in order. An unknown revision gives an empty list.
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		return queryForList(select.toString(), params);
	}

	/**
	 * Header of one plan revision in a single map. The row must also match SFFND_DOC_TYPE_DEF on
	 * DOC_TYPE, PLAN_TYPE and WORK_FLOW. A plan whose combination of those three has no definition
	 * row therefore yields no row.
	 */
	@Override
	public Map selectPlan(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// A is the header at one update, and B is the revision row that chooses A's PLAN_UPDT_NO.
		// C is matched on DOC_TYPE, on DOC_SUB_TYPE against A.PLAN_TYPE, and on WORK_FLOW.
		// INSTRUCTIONS_TYPE is the only column qualified with C.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT                      A.PLAN_ID AS PLAN_ID, ")
				.append("		   A.DOC_TYPE AS DOC_TYPE, ")
				.append("        A.PLAN_TYPE AS PLAN_TYPE, ")
				.append("        C.INSTRUCTIONS_TYPE AS INSTRUCTIONS_TYPE, ")
				.append("        PLAN_VERSION   , PLAN_REVISION  , PLAN_ALTERATIONS , REV_STATUS ,")
				.append("        A.PLAN_UPDT_NO , PART_NO        , PART_CHG         , ")
				.append("        A.ITEM_TYPE    , A.ITEM_SUBTYPE ,                    ")
				.append("        PLAN_TITLE     , PLND_CUST_ID     , ")
				.append("        ORDER_UOM      , MODEL          , MFG_INDEX_NO     , ")
				.append("        PLG_GROUP      , ENG_PART_NO    , ENG_PART_CHG     , ")
				.append("        ENG_GROUP      , UNIT_TYPE      , CONDITION        , ")
				.append("        MFG_BOM_CHG    , ITEM_ID        , PROJECT          , ")
				.append("        INITIAL_STORES , FINAL_STORES   , UCF_PLAN_VCH1    , ")
				.append("        UCF_PLAN_VCH2  , UCF_PLAN_VCH3  , UCF_PLAN_VCH4    , ")
				.append("        UCF_PLAN_VCH5  , UCF_PLAN_VCH6  , UCF_PLAN_VCH7    , ")
				.append("        UCF_PLAN_VCH8  , UCF_PLAN_FLAG1 , UCF_PLAN_FLAG2   , ")
				.append("        UCF_PLAN_NUM1  , UCF_PLAN_NUM2  ,                    ")
				.append("        UCF_PLAN_VCH9  , UCF_PLAN_VCH10 , UCF_PLAN_VCH11   , ")
				.append("        UCF_PLAN_VCH12 , UCF_PLAN_VCH13 , UCF_PLAN_VCH14   , ")
				.append("        UCF_PLAN_VCH15 , UCF_PLAN_NUM3  , UCF_PLAN_NUM4    , ")
				.append("        UCF_PLAN_NUM5  , UCF_PLAN_DATE1 , UCF_PLAN_DATE2   , ")
				.append("        UCF_PLAN_DATE3 , UCF_PLAN_DATE4 , UCF_PLAN_DATE5   , ")
				.append("        UCF_PLAN_FLAG3 , UCF_PLAN_FLAG4 , UCF_PLAN_FLAG5   , ")
				.append("        UCF_PLAN_VCH255_1  , UCF_PLAN_VCH255_2  , UCF_PLAN_VCH255_3  , ")
				.append("        UCF_PLAN_VCH4000_1  , UCF_PLAN_VCH4000_2             ")
				.append("        ,UID_ENTRY_NAME, UID_ITEM_FLAG             ")
				.append("        ,BOM_NO, A.DISPLAY_SEQUENCE, A.OPERATION_OVERLAP_FLAG, A.WORK_FLOW, A.BOM_ID, A.EXPLICIT_BOM_LINK_FLAG ")
				.append("        ,A.COMMODITY_JURISDICTION, A.COMMODITY_CLASSIFICATION ")
				.append("        ,DECLARED_LANGUAGE_CODE ")

				.append(" FROM SFPL_PLAN_DESC A, ")
				.append("      SFPL_PLAN_REV  B, ")				
				.append("      SFFND_DOC_TYPE_DEF  C ")
				.append(" WHERE A.PLAN_ID        = B.PLAN_ID                          ")
				.append("   AND A.PLAN_UPDT_NO   = B.PLAN_UPDT_NO                     ")
				.append("   AND A.DOC_TYPE      = C.DOC_TYPE                        	")
				.append("   AND A.PLAN_TYPE      = C.DOC_SUB_TYPE                     ")
				.append("   AND A.WORK_FLOW      = C.WORK_FLOW                     	")
				
				.append("   AND B.PLAN_ID        = ?                                  ")
				.append("   AND PLAN_VERSION     = ?                                  ")
				.append("   AND PLAN_REVISION    = ?                                  ")
				.append("   AND PLAN_ALTERATIONS = ?                                  ");
				ParameterHolder params = new ParameterHolder();
				
				// B.PLAN_ID binds first. The other three markers name bare columns and bind in the
				// order written. A null in any of them gives no row.
				params.addParameter(planId);
				params.addParameter(planVersion);
				params.addParameter(planRevision);
				params.addParameter(planAlterations);
		// The row is returned through queryForMap. How zero or several matching rows are handled
		// is decided by that inherited helper.
		return queryForMap(select.toString(), params);

	}

	/**
	 * LOT_FLAG, SERIAL_FLAG and PROGRAM for a plan id across all of its revisions. DISTINCT
	 * reduces the result to one row only when every revision holds the same three values.
	 */
	public Map selectPlanInfo(String planId) {
		// No version filter applies, so every revision of planId takes part in the DISTINCT. For
		// example, three revisions that all hold Y, N and program X give one row. If one revision
		// has a different PROGRAM, two rows reach queryForMap.
		StringBuffer select = new StringBuffer();
		select.append(" SELECT DISTINCT ")
			.append("	       LOT_FLAG, ")
			.append("		   SERIAL_FLAG, ")
			.append("		   PROGRAM ")
			.append("   FROM SFPL_PLAN_DESC ")
			.append("  WHERE PLAN_ID          = ?              ");
			ParameterHolder params = new ParameterHolder();
			// planId is the single value. A null id matches no row.
			params.addParameter(planId);
		return queryForMap(select.toString(), params);
	} 

	/**
	 * LTA_SEND_FLAG of one plan revision, with a null flag reported as "N". The "N" is bound first
	 * because its marker sits in the CASE before the WHERE clause.
	 */
	@Override
	public Map selectSendFlag(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// SFPL_PLAN_V is filtered directly on all four identifiers, with no join.
		StringBuffer select = new StringBuffer();
		select.append(" SELECT CASE WHEN LTA_SEND_FLAG IS NULL   " )
				.append("             THEN ? ELSE LTA_SEND_FLAG    ")
				.append("             END AS LTA_SEND_FLAG ")	
				.append(" FROM SFPL_PLAN_V                         ")
				.append(" WHERE  PLAN_ID          = ?              ")
				.append("    AND PLAN_VERSION     = ?              ")
				.append("    AND PLAN_REVISION    = ?              ")
				.append("    AND PLAN_ALTERATIONS = ?              ");
				ParameterHolder params = new ParameterHolder();
				// When no plan row matches, the CASE is never evaluated and no "N" appears. The
				// null-to-"N" substitution applies only to a found row whose flag is null.
				params.addParameter("N");
				params.addParameter(planId);
				params.addParameter(planVersion);
				params.addParameter(planRevision);
				params.addParameter(planAlterations);
		return queryForMap(select.toString(), params);
	}

	/**
	 * NODE_ID values present in the plan revision but absent from the order. The method returns
	 * the bare ids rather than row maps, and returns an empty list when every plan node is in the
	 * order.
	 */
	public  List selectPlanNodeMinusOrderNode(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String orderId) {
		// NOT EXISTS is true for each plan node that has no order node with the same NODE_ID.
		// A.NODE_ID = B.NODE_ID is never true for a null id, so a plan node with a null NODE_ID
		// would always be reported.
		StringBuffer select = new StringBuffer()
				.append(" SELECT NODE_ID               ")
				.append(" FROM SFPL_PLAN_NODE_REV_V A  ")
				.append(" WHERE  PLAN_ID          = ?  ")
				.append("    AND PLAN_VERSION     = ?  ")
				.append("    AND PLAN_REVISION    = ?  ")
				.append("    AND PLAN_ALTERATIONS = ?  ")
				.append("    AND NOT EXISTS (SELECT 1  ")
				.append("                    FROM SFWID_ORDER_NODE B       ")
				.append("                    WHERE B.ORDER_ID = ?          ")
				.append("                      AND A.NODE_ID  = B.NODE_ID) ");
				ParameterHolder params = new ParameterHolder();
				params.addParameter(planId);
				params.addParameter(planVersion);
				params.addParameter(planRevision);
				params.addParameter(planAlterations);
				// orderId binds last because its marker sits inside the subquery, after the four
				// plan markers.
				params.addParameter(orderId);
				// The list is a new ArrayList created per call. It holds one entry per result row,
				// in database order, since there is no ORDER BY.
				List res = new ArrayList();
		// Each row map is unwrapped to its NODE_ID value, so the result holds ids only.
		Iterator i = queryForList(select.toString(), params).iterator();
		while(i.hasNext()){
			// The lookup key NODE_ID must match the label the query helper gives the column.
			// Aliasing or renaming the column without changing this key makes get return null for
			// every row.
			res.add(((Map)i.next()).get("NODE_ID"));
		}
		return res;
	}

	/**
	 * The reverse of selectPlanNodeMinusOrderNode. It returns NODE_ID values in the order that are
	 * absent from the plan revision, and the order id is bound first because its marker comes
	 * first.
	 */
	public List selectOrderNodeMinusPlanNode(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String orderId) {
		// For example, plan nodes 1, 2 and 3 with order nodes 2, 3 and 4 give 4 here, while
		// selectPlanNodeMinusOrderNode gives 1.
		StringBuffer select = new StringBuffer()
				.append(" SELECT NODE_ID          ")
				.append(" FROM SFWID_ORDER_NODE A ")
				.append(" WHERE  ORDER_ID = ?     ")
				.append("    AND NOT EXISTS       ")
				.append("          (SELECT 1      ")
				.append("           FROM SFPL_PLAN_NODE_REV_V B  ")
				.append("           WHERE  B.PLAN_ID          = ?  ")
				.append("              AND B.PLAN_VERSION     = ?  ")
				.append("              AND B.PLAN_REVISION    = ?  ")
				.append("              AND B.PLAN_ALTERATIONS = ?  ")
				.append("              AND A.NODE_ID          = B.NODE_ID) ");
				ParameterHolder params = new ParameterHolder();
				params.addParameter(orderId);
				params.addParameter(planId);
				params.addParameter(planVersion);
				params.addParameter(planRevision);
				params.addParameter(planAlterations);
				// The unwrapping is the same as in the reverse method. The list order is database
				// order.
				List res = new ArrayList();
		Iterator i = queryForList(select.toString(), params).iterator();
		while(i.hasNext()){
			// The NODE_ID key must match the selected column's label, as in
			// selectPlanNodeMinusOrderNode.
			res.add(((Map)i.next()).get("NODE_ID"));
		}
		return res;

	}
	
	/**
	 * Formulas of one data collection in one plan step. STEP_KEY becomes -1 when the step's
	 * STEP_NO matches the first bound value, and REAL_STEP_KEY keeps the stored key. The
	 * A.STEP_KEY filter compares against the stored key, so callers pass the real key even for a
	 * step reported as -1.
	 */
	@Override
	public List selectFormulas(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, String dataCollectionId) {
		// The CASE reuses the step-number literal of the other plan queries, so STEP_KEY is -1
		// exactly for that step and equals REAL_STEP_KEY otherwise.
		StringBuffer select = new StringBuffer()
		.append(" SELECT B.OPER_KEY AS OPER_KEY,            ")
		.append("        CASE WHEN B.STEP_NO = ?            ")
		.append("             THEN ? ELSE B.STEP_KEY        ")
		.append("             END AS STEP_KEY,              ")
		.append("        B.STEP_KEY      AS REAL_STEP_KEY,  ")
		.append("        B.STEP_UPDT_NO  AS STEP_UPDT_NO,   ")
		.append("        A.DAT_COL_ID    AS DAT_COL_ID,     ")
		.append("        USE_RANGE,    					")
		.append("        EXECUTION_ORDER,    				")
		.append("        FORMULA,   						")
		.append("        EXTERNAL_FLAG                      ")
		.append(" FROM SFPL_STEP_DC_FORMULA_DESC  A,        ")
		.append("      SFPL_STEP_REV           	B         ")
		.append(" WHERE A.PLAN_ID          = B.PLAN_ID      ")
		.append("   AND A.OPER_KEY         = B.OPER_KEY     ")
		.append("   AND A.STEP_KEY         = B.STEP_KEY     ")
		.append("   AND A.STEP_UPDT_NO     = B.STEP_UPDT_NO ")
		.append("   AND B.PLAN_ID          = ?              ")
		.append("   AND B.PLAN_VERSION     = ?              ")
		.append("   AND B.PLAN_REVISION    = ?              ")
		.append("   AND B.PLAN_ALTERATIONS = ?              ")
		.append("   AND A.OPER_KEY         = ?     		")
		.append("   AND A.STEP_KEY         = ?     		")
		.append("   AND A.DAT_COL_ID         = ?     		")
		.append(" ORDER BY A.OPER_KEY, 2, A.DAT_COL_ID      ");
		// CASE values first, then the plan identifiers, then operation key, step key and data
		// collection id, in the order their markers appear.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("...");
		params.addParameter(NumberUtils.INTEGER_MINUS_ONE);
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		// operKey, stepKey and dataCollectionId narrow A to one collection of one step, so all
		// rows share OPER_KEY, the computed STEP_KEY and DAT_COL_ID. The ORDER BY therefore does
		// not fix the order among the formulas, and USE_RANGE and EXECUTION_ORDER are not part of
		// it.
		params.addParameter(operKey);
		params.addParameter(stepKey);
		// dataCollectionId fills the last marker. A null here or in either key gives an empty
		// list.
		params.addParameter(dataCollectionId);
		return queryForList(select.toString(), params);
	}
	
	/**
	 * True when at least one step of the plan revision has a data collection formula. The outer
	 * SELECT against the dual table returns one row when EXISTS holds and no rows otherwise, so
	 * the row count is the answer.
	 */
	@Override
	public boolean anyDataCollectionFormulaExistsInPlanRev(String planId, Number planVersion, Number planRevision, Number planAlterations){
		// The outer SELECT returns the bound "X" once when EXISTS holds. The fragment before
		// getDualTable ends with a space, but "WHERE " is appended right after it with none, so
		// the dual fragment must end with whitespace for the text to parse.
		StringBuilder select = new StringBuilder().append("SELECT ")
				.append("    ? ")
				.append(getDualTable())
				.append("WHERE ")
				.append("    EXISTS( ")
				.append("        SELECT ")
				.append("            ? ")
				.append("        FROM SFPL_STEP_REV A, SFPL_STEP_DC_FORMULA_DESC  B ")
				.append("        WHERE A.PLAN_ID         = ? ")
				.append("         AND A.PLAN_VERSION     = ? ")
				.append("         AND A.PLAN_REVISION    = ? ")
				.append("         AND A.PLAN_ALTERATIONS = ? ")
				.append("         AND B.PLAN_ID          = A.PLAN_ID      ")
				.append("         AND B.OPER_KEY         = A.OPER_KEY     ")
				.append("         AND B.STEP_KEY         = A.STEP_KEY     ")
				.append("         AND B.STEP_UPDT_NO     = A.STEP_UPDT_NO ) ");
		// Both "X" values fill the two SELECT-list markers; their content does not affect the
		// result.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		// The inner query joins SFPL_STEP_REV to the formulas at each step's current update.
		// Formulas stored only for a superseded update of a step do not count.
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		// The list holds at most one row, so size() > 0 is true exactly when such a formula
		// exists. A null identifier yields false.
		return queryForList(select.toString(), params).size() > 0;
	}

	/**
	 * Formulas of one data collection in one order step. STEP_KEY and REAL_STEP_KEY are the same
	 * value here and exist only to match the plan row shape.
	 */
	@Override
	public List selectFormulas(String orderId, Number operKey, Number stepKey, String dataCollectionId) {
		// B supplies the keys and STEP_UPDT_NO, and A.ALT_ID is added at the end, a column the
		// plan formula rows do not have.
		StringBuffer select = new StringBuffer().append(" SELECT B.OPER_KEY AS OPER_KEY,            ")
		.append("        B.STEP_KEY AS STEP_KEY,              ")
		.append("        B.STEP_KEY      AS REAL_STEP_KEY,  ")
		.append("        B.STEP_UPDT_NO  AS STEP_UPDT_NO,   ")
		.append("        A.DAT_COL_ID    AS DAT_COL_ID,     ")
		.append("        USE_RANGE,    					")
		.append("        EXECUTION_ORDER,    				")
		.append("        FORMULA,   						")
		.append("        EXTERNAL_FLAG,                       ")
		.append("        A.ALT_ID	                        ")
		.append(" FROM SFWID_OPER_DC_FORMULA_DESC A,          ")
		.append("      SFWID_OPER_DESC    B                    ")
		.append(" WHERE A.ORDER_ID = ?                         ")
	    .append("   AND A.OPER_KEY = ?                ")
	    .append("   AND A.STEP_KEY = ?                ")
	    .append("   AND A.DAT_COL_ID = ?                ")
		.append("   AND A.ORDER_ID = B.ORDER_ID                ")
		.append("   AND A.OPER_KEY = B.OPER_KEY                ")
		.append("   AND A.STEP_KEY = B.STEP_KEY                ")
		.append(" ORDER BY A.OPER_KEY, A.STEP_KEY, DAT_COL_ID  ");
		ParameterHolder params = new ParameterHolder();
		// The values follow the four WHERE markers: orderId, operKey, stepKey, dataCollectionId.
		// The join conditions come after them and take no value.
		params.addParameter(orderId);
	    params.addParameter(operKey);
	    params.addParameter(stepKey);
	    params.addParameter(dataCollectionId);
		// As in the plan variant, all rows share operation, step and DAT_COL_ID, so the sort
		// leaves the order of formulas to the database.
		return queryForList(select.toString(), params);

	}

	/**
	 * True when any data collection formula exists in the order. It uses the same one-row-or-none
	 * EXISTS query over the dual table as the plan variant.
	 */
	@Override
	public boolean anyDataCollectionFormulaExistsInOrder(String orderId){
		// Unlike the plan variant, no join is used. Any formula row stored for the order counts,
		// whether or not a description row exists for it.
		StringBuilder select = new StringBuilder().append("SELECT ")
				.append("    ? ")
				.append(getDualTable())
				.append("WHERE ")
				.append("    EXISTS( ")
				.append("        SELECT ")
				.append("            ? ")
				.append("        FROM SFWID_OPER_DC_FORMULA_DESC ")
				.append("        WHERE ORDER_ID =  ? ) ");

		ParameterHolder params = new ParameterHolder();
		// The two "X" values fill the outer and inner SELECT-list markers, and orderId fills
		// ORDER_ID = ? inside EXISTS. A null orderId gives false.
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(orderId);
		// At most one row returns, so the result is true exactly when the order has at least one
		// formula row.
		return queryForList(select.toString(), params).size() > 0;
	}

	/**
	 * Formula variables of one formula in one plan step, identified by data collection, USE_RANGE
	 * and EXECUTION_ORDER. Variable descriptions, constant flag and decimal digits come from
	 * SFFND_DC_VARIABLE_DEF, so a variable with no definition row is dropped.
	 */
	@Override
	public List selectFormulaVariables(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder) {
		// The join to C uses both VARIABLE_NAME and VISIBILITY. A definition with the same name
		// but a different VISIBILITY is therefore not matched.
		StringBuffer select = new StringBuffer()
		.append(" SELECT B.OPER_KEY AS OPER_KEY,            ")
		.append("        CASE WHEN B.STEP_NO = ?            ")
		.append("             THEN ? ELSE B.STEP_KEY        ")
		.append("             END AS STEP_KEY,              ")
		.append("        B.STEP_UPDT_NO  AS STEP_UPDT_NO,   ")
		.append("        A.DAT_COL_ID    AS DAT_COL_ID,     ")
		.append("        USE_RANGE,    					")
		.append("        EXECUTION_ORDER,    				")
		.append("        A.VARIABLE_NAME, 					")
		.append("        A.VISIBILITY,    				")
		.append("        TEST_VALUE,                      	")
		.append("        CONSTANT_FLAG,                    	")
		.append("        VARIABLE_DESC,                    	")
		.append("        VAR_VALUE,	                    	")
		.append("        NUM_DECIMAL_DIGITS,	            ")
		.append("        A.FORMAT	            			")
		.append(" FROM SFPL_STEP_DC_FORMULA_VARS  A,        ")
		.append("      SFPL_STEP_REV           	B,        	")
		.append("      SFFND_DC_VARIABLE_DEF    C        	")
		.append(" WHERE A.PLAN_ID          = B.PLAN_ID      ")
		.append("   AND A.OPER_KEY         = B.OPER_KEY     ")
		.append("   AND A.STEP_KEY         = B.STEP_KEY     ")
		.append("   AND A.STEP_UPDT_NO     = B.STEP_UPDT_NO ")
		.append("   AND A.VARIABLE_NAME    = C.VARIABLE_NAME ")
		.append("   AND A.VISIBILITY       = C.VISIBILITY ")
		.append("   AND B.PLAN_ID          = ?              ")
		.append("   AND B.PLAN_VERSION     = ?              ")
		.append("   AND B.PLAN_REVISION    = ?              ")
		.append("   AND B.PLAN_ALTERATIONS = ?              ")
		.append("   AND A.OPER_KEY = ?                ")
	    .append("   AND A.STEP_KEY = ?                ")
	    .append("   AND A.DAT_COL_ID = ?                ")
	    .append("   AND A.USE_RANGE	= ?                ")
	    .append("   AND A.EXECUTION_ORDER = ?                ")
		.append(" ORDER BY A.OPER_KEY, 2, A.DAT_COL_ID      ");
		// Eleven values in marker order: the two CASE values, four plan identifiers, then
		// operation key, step key, data collection id, use range and execution order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("...");
		params.addParameter(NumberUtils.INTEGER_MINUS_ONE);
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operKey);
		// stepKey is compared with the stored A.STEP_KEY, as in selectFormulas, even though the
		// result may report the step as -1.
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		// useRange and executionOrder fill the last two markers. Both tests use =, so a null in
		// either gives an empty list.
		params.addParameter(useRange);
		params.addParameter(executionOrder);
		// As with selectFormulas, every row shares the three sort values, so the variables of one
		// formula arrive in database order.
		return queryForList(select.toString(), params);
	}

	/**
	 * Formula variables of one formula in one order step. Unlike the plan variant, there is no
	 * join to variable definitions, so a variable with no definition row is still returned.
	 */
	@Override
	public List selectFormulaVariables(String orderId, Number operKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder) {
		// There is no STEP_KEY remapping and no REAL_STEP_KEY here. TEST_VALUE and FORMAT come
		// from the variable row, and ALT_ID is added.
		StringBuffer select = new StringBuffer().append(" SELECT B.OPER_KEY AS OPER_KEY,               ")
		.append("        B.STEP_KEY AS STEP_KEY,               ")
		.append("        B.STEP_UPDT_NO  AS STEP_UPDT_NO,      ")
		.append("        A.DAT_COL_ID    AS DAT_COL_ID,        ")
		.append("        USE_RANGE,    				  	   ")
		.append("        EXECUTION_ORDER,    				   ")
		.append("        VARIABLE_NAME,   					   ")
		.append("        VISIBILITY,   					       ")
		.append("        TEST_VALUE,                      	   ")
		.append("        A.FORMAT,                      	   ")
		.append("        A.ALT_ID	                      	   ")
		.append(" FROM SFWID_OPER_DC_FORMULA_VARS A,           ")
		.append("      SFWID_OPER_DESC    B                    ")
		.append(" WHERE A.ORDER_ID = ?                         ")
	    .append("   AND A.OPER_KEY = ?                ")
	    .append("   AND A.STEP_KEY = ?                ")
	    .append("   AND A.DAT_COL_ID = ?                ")
	    .append("   AND A.USE_RANGE	= ?                ")
	    .append("   AND A.EXECUTION_ORDER = ?                ")
	    .append("   AND A.ORDER_ID = B.ORDER_ID                ")
	    .append("   AND A.OPER_KEY = B.OPER_KEY                ")
	    .append("   AND A.STEP_KEY = B.STEP_KEY                ")
		.append(" ORDER BY A.OPER_KEY, A.STEP_KEY, DAT_COL_ID  ");
		ParameterHolder params = new ParameterHolder();
		// The six values follow the WHERE markers. The join conditions after them take none.
		params.addParameter(orderId);
	    params.addParameter(operKey);
	    params.addParameter(stepKey);
	    params.addParameter(dataCollectionId);
	    params.addParameter(useRange);
	    params.addParameter(executionOrder);
		return queryForList(select.toString(), params);

	}

	/**
	 * Task groups of an order, sorted by SUBJECT_NO then SUBJECT_REV.
	 */
	@Override
	public List selectTaskGroups(String orderId) {
		// No join is made, so all subject rows of the order come back with their ALT_ID.
		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append("   SUBJECT_NO, ")
				.append("   SUBJECT_REV, ")
				.append("   TITLE, ")
				.append("   AUTHORITY, ")
				.append("   OBSOLETE_RECORD_FLAG, ")
				.append("   SUBJECT_STATUS, ")
				.append("   ALT_ID ")
				.append("FROM SFOR_SFWID_ORDER_SUBJECT ")
				.append("WHERE ORDER_ID = ? ")
				.append("ORDER BY SUBJECT_NO, SUBJECT_REV ");
		ParameterHolder params = new ParameterHolder();
		// orderId is the single value. A null id gives an empty list.
		params.addParameter(orderId);
		return queryForList(select.toString(), params);

	}

	/**
	 * Task groups of one plan revision, taken from the plan update number current in that
	 * revision.
	 */
	@Override
	public List selectTaskGroups(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// The subjects are read at the PLAN_UPDT_NO recorded for the revision, and subjects stored
		// for another update of the plan are excluded. There is no ALT_ID column, unlike the order
		// variant.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT SUBJECT_NO,                          ")
				.append("        SUBJECT_REV,                         ")
				.append("        TITLE,                               ")
				.append("        AUTHORITY,                           ")
				.append("        OBSOLETE_RECORD_FLAG,                ")
				.append("        SUBJECT_STATUS                       ")
				.append(" FROM SFOR_SFPL_PLAN_SUBJECT A,              ")
				.append("      SFPL_PLAN_REV  B                       ")
				.append(" WHERE  A.PLAN_ID          = B.PLAN_ID       ")
				.append("    AND A.PLAN_UPDT_NO     = B.PLAN_UPDT_NO  ")
				.append("    AND B.PLAN_ID          = ?               ")
				.append("    AND B.PLAN_VERSION     = ?               ")
				.append("    AND B.PLAN_REVISION    = ?               ")
				.append("    AND B.PLAN_ALTERATIONS = ?               ")
				.append(" ORDER BY SUBJECT_NO, SUBJECT_REV            ");
		ParameterHolder params = new ParameterHolder();
		// The four values fill the B.* markers in order.
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		return queryForList(select.toString(), params);

	}

	/**
	 * Operations assigned to each task group of an order, sorted by group then operation.
	 */
	@Override
	public List selectTaskGroupOpers(String orderId) {
		// SFOR_SFWID_OPER_SUBJECT is read alone, so every assignment of the order is returned with
		// its ALT_ID.
		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append("   SUBJECT_NO, ")
				.append("   SUBJECT_REV, ")
				.append("   OPER_KEY, ")
				.append("   ALT_ID ")
				.append("FROM SFOR_SFWID_OPER_SUBJECT ")
				.append("WHERE ORDER_ID = ? ")
				.append("ORDER BY SUBJECT_NO, SUBJECT_REV, OPER_KEY ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		return queryForList(select.toString(), params);

	}

	/**
	 * Task group operations for one plan revision. Plan update number and operation update number
	 * must both match the revision rows.
	 */
	@Override
	public List selectTaskGroupOpers(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// A must match B on both PLAN_UPDT_NO and OPER_UPDT_NO. An assignment recorded against an
		// update that SFPL_OPERATION_REV does not list for that operation in the revision is
		// excluded.
		StringBuffer select = new StringBuffer();
		select
				.append(" SELECT SUBJECT_NO,                          ")
				.append("        SUBJECT_REV,                         ")
				.append("        A.OPER_KEY                           ")
				.append(" FROM SFOR_SFPL_PLAN_SUBJECT_OPER A,         ")
				.append("      SFPL_OPERATION_REV  B                  ")
				.append(" WHERE  A.PLAN_ID          = B.PLAN_ID       ")
				.append("    AND A.PLAN_UPDT_NO     = B.PLAN_UPDT_NO  ")
				.append("    AND A.OPER_KEY         = B.OPER_KEY      ")
				.append("    AND A.OPER_UPDT_NO     = B.OPER_UPDT_NO  ")
				.append("    AND B.PLAN_ID          = ?               ")
				.append("    AND B.PLAN_VERSION     = ?               ")
				.append("    AND B.PLAN_REVISION    = ?               ")
				.append("    AND B.PLAN_ALTERATIONS = ?               ")
				.append(" ORDER BY SUBJECT_NO, SUBJECT_REV, A.OPER_KEY  ");
		ParameterHolder params = new ParameterHolder();
		// The four identifiers follow the B.* markers, which come after the join conditions in the
		// text.
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		return queryForList(select.toString(), params);

	}

	/**
	 * True when the order has an operation with the given OPER_NO. The EXISTS query returns at
	 * most one row, so any row means the operation was found.
	 */
	public boolean selectOperationExists(String orderId, String operationNumber) {
		// The flag starts false and is set only when the EXISTS query returns a row. No other path
		// changes it.
		boolean operationExists = false;
		// As in the formula EXISTS queries, the dual fragment must end with whitespace, because
		// "WHERE EXISTS ( " follows it directly.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ? ")
				.append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("SELECT ")
				.append("    ? ")
				.append("FROM ")
				.append("    SFWID_OPERATIONS ")
				.append("WHERE ")
				.append("    ORDER_ID = ? AND ")
				.append("    OPER_NO = ? ) ");
		ParameterHolder parameters = new ParameterHolder();
		// The two "X" values fill the outer and inner SELECT-list markers. orderId and
		// operationNumber then fill the two WHERE markers in that order. A null in either makes
		// its comparison unknown, and the method returns false.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationNumber);
		List operationList = queryForList(selectSql.toString(), parameters);
		// The list holds zero or one row. One row means an operation with that OPER_NO exists in
		// the order.
		if (operationList.size() > 0) {
			operationExists = true;
		}
		return operationExists;
	}

	/**
	 * Exposes the inherited schema prefix through the DAO interface.
	 */
	@Override
	public String getSchemaPrefix() {
		// Delegating to super keeps the value identical to the inherited one. A change to the
		// prefix therefore belongs in the base class.
		return super.getSchemaPrefix();
	}

	/**
	 * Exposes the inherited dual-table fragment through the DAO interface; the EXISTS queries
	 * above append it directly after their SELECT list.
	 */
	@Override
	public String getDualTable() {
		// The three EXISTS queries in this class call this method directly. Changing what it
		// returns changes their SQL text.
		return super.getDualTable();
	}

	/**
	 * Substitution variables (TAG and SVVALUE) of a plan-level text, keyed by plan update number
	 * rather than by version triple.
	 */
	@Override
	public List selectStandardTextVariables(String planId, Number planUpdateNumber, String textType){
		// No revision table is joined here. The caller supplies PLAN_UPDT_NO, so it must already
		// have resolved the revision, for example from the PLAN_UPDT_NO returned by selectPlan.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    SVVALUE, ")
		.append("    TAG ")
		.append("FROM ")
		.append("    SFPL_PLAN_TEXT_SUBVAR ")
		.append("WHERE ")
		.append("    PLAN_ID = ? AND ")
		.append("    PLAN_UPDT_NO = ? AND ")
		.append("    TEXT_TYPE = ? ");
		ParameterHolder params =new ParameterHolder();
		// The three values follow the WHERE markers. There is no ORDER BY, so variables arrive in
		// database order.
		params.addParameter(planId);
		params.addParameter(planUpdateNumber);
		params.addParameter(textType);
		return queryForList(selectSql.toString(), params);			
	}

	/**
	 * The value of one substitution variable of a plan-level text. The query must yield a single
	 * value; when no tag matches, the result is whatever queryForString gives for no rows.
	 */
	@Override
	public String selectStandardTextVariableValue(String planId, Number planUpdateNumber, String textType,String tag){
		
		// The keys are the same as in selectStandardTextVariables, with TAG added. The value
		// returned is one of the SVVALUE entries that overload lists for those keys.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    SVVALUE ")
		.append("FROM ")
		.append("    SFPL_PLAN_TEXT_SUBVAR ")
		.append("WHERE ")
		.append("    PLAN_ID = ? AND ")
		.append("    PLAN_UPDT_NO = ? AND ")
		.append("    TEXT_TYPE = ? AND ")			
		.append("    TAG = ? ");
		ParameterHolder params =new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planUpdateNumber);
		params.addParameter(textType);			
		// tag binds last, to TAG = ?. A null tag finds no row.
		params.addParameter(tag);
		// queryForString receives a single-column query. When no row or several rows share the
		// tag, the inherited helper decides the outcome.
		return queryForString(selectSql.toString(), params);			
	}

	// for operation
	@Override
	public List selectStandardTextVariables(String planId, Number operationKey, Number operationUpdateNumber, String textType){
		// Substitution variables of an operation-level text, keyed by operation key and operation
		// update number.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    SVVALUE, ")
		.append("    TAG ")
		.append("FROM ")
		.append("    SFPL_OPERATION_TEXT_SUBVAR ")
		.append("WHERE ")
		.append("    PLAN_ID = ? AND ")
		.append("    OPER_KEY = ? AND ")
		.append("    OPER_UPDT_NO = ? AND ")
		.append("    TEXT_TYPE = ? ");
		// The four values follow the WHERE markers. operationUpdateNumber is compared with
		// OPER_UPDT_NO, the operation's own update number, not the plan's.
		ParameterHolder params =new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);	
		params.addParameter(textType);
		return queryForList(selectSql.toString(), params);			
	}

	/**
	 * This overload adds TAG to the filters of the operation-level list above. Its value is one of
	 * the SVVALUE entries that overload returns for the same plan, operation, update and text
	 * type.
	 */
	@Override
	public String selectStandardTextVariableValue(String planId, Number operationKey, Number operationUpdateNumber, String textType,String tag){
		
		// The value of one substitution variable of an operation-level text; the tag is bound
		// last.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    SVVALUE ")
		.append("FROM ")
		.append("    SFPL_OPERATION_TEXT_SUBVAR ")
		.append("WHERE ")
		.append("    PLAN_ID = ? AND ")
		.append("    OPER_KEY = ? AND ")
		.append("    OPER_UPDT_NO = ? AND ")			
		.append("    TEXT_TYPE = ? AND ")	
		.append("    TAG = ? ");
		// The five values follow the markers in order. Swapping operationKey and
		// operationUpdateNumber would still run but compare each value with the other column.
		ParameterHolder params =new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(textType);
		params.addParameter(tag);
		return queryForString(selectSql.toString(), params);			
	}

	// for step
	@Override
	public List selectStandardTextVariables(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String textType){
		// Substitution variables of a step-level text, keyed by operation key, step key and step
		// update number.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    SVVALUE, ")
		.append("    TAG ")
		.append("FROM ")
		.append("    SFPL_STEP_TEXT_SUBVAR ")
		.append("WHERE ")
		.append("    PLAN_ID = ? AND ")
		.append("    OPER_KEY = ? AND ")
		.append("    STEP_KEY = ? AND ")
		.append("    STEP_UPDT_NO = ? AND ")			
		.append("    TEXT_TYPE = ? ");
		// The five values fill the markers in WHERE order. stepKey is compared with the stored
		// STEP_KEY column, so a key taken from a row whose STEP_KEY was remapped to -1 matches
		// only rows stored with -1.
		ParameterHolder params =new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);	
		params.addParameter(stepUpdateNumber);	
		params.addParameter(textType);
		return queryForList(selectSql.toString(), params);			
	}

	/**
	 * This overload narrows the step-level list above by TAG and returns only SVVALUE through
	 * queryForString.
	 */
	@Override
	public String selectStandardTextVariableValue(String planId, Number operationKey,Number stepKey, Number stepUpdateNumber, String textType,String tag){
		
		// The value of one substitution variable of a step-level text. The six values are bound in
		// the same order as the WHERE markers.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    SVVALUE ")
		.append("FROM ")
		.append("    SFPL_STEP_TEXT_SUBVAR ")
		.append("WHERE ")
		.append("    PLAN_ID = ? AND ")
		.append("    OPER_KEY = ? AND ")
		.append("    STEP_KEY = ? AND ")
		.append("    STEP_UPDT_NO = ? AND ")			
		.append("    TEXT_TYPE = ? AND ")	
		.append("    TAG = ? ");
		// A null in any of the six values makes its test unknown, and the query finds no row.
		ParameterHolder params =new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(textType);
		params.addParameter(tag);
		return queryForString(selectSql.toString(), params);			
	}
	
}
