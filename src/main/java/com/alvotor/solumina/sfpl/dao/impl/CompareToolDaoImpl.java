/*
 * Reads manufacturing plan, work order and order alteration-log data. Each method builds one
 * SELECT with a StringBuilder, adds its bind values to a ParameterHolder in exactly the order the
 * ? placeholders appear in the finished text, and runs it through the inherited queryForMap,
 * queryForList or queryForString. Plan forms read SFPL tables keyed by plan id with version,
 * revision and alterations or with update numbers; order forms read SFWID tables keyed by order
 * id, operation key and step key; AltLog forms read the matching _ALT tables narrowed by
 * COMPLETE_ALT_ID. Many methods pick a table or filter at run time from a non-empty orderId, an
 * isOperation flag or a caller-supplied tableName, then test the same condition again while
 * binding, so both halves must change together. The Distinct methods merge a from side and a to
 * side with UNION ALL under DISTINCT and sort the result, and no method writes data or keeps state
 * between calls.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;

import java.util.List;
import java.util.Map;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Declared abstract, so it is used only through a concrete subclass. It declares no fields: each
 * method works only from its arguments, the inherited query helpers and getDualTable, and, for the
 * data collection queries, the connection id held by SoluminaContextHolder, so its methods can be
 * called in any order and the same arguments always produce the same statement text.
 */
public abstract class CompareToolDaoImpl extends JdbcDaoSupport implements ICompareToolDao {

	@SuppressWarnings("unchecked")
	@Override
	public Map selectPlanHeaderData(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations) {
		// Reads one plan revision from SFPL_PLAN_V (alias A) inner-joined to SFFND_DOC_TYPE_DEF
		// (alias B) on DOC_TYPE, on PLAN_TYPE against DOC_SUB_TYPE and on WORK_FLOW, so a revision
		// whose three values have no definition row returns no row at all. DOC_TYPE, PLAN_TYPE and
		// OBJECT_ID carry the A prefix to take the plan view's copy. INSP_PLAN_NO is the number of
		// the SFSQA_INSP_PLAN_DESC row with the highest INSP_PLAN_REV for the plan's INSP_PLAN_ID,
		// or null when the plan has none; a null EXTERNAL_PLAN_REV comes back as the text N/A.
		final StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    PART_NO, ")
			.append("    PART_CHG, ")
			.append("    ITEM_TYPE, ")
			.append("    ITEM_SUBTYPE, ")
			.append("    PROGRAM, ")
			.append("    PLAN_VERSION, ")
			.append("    PLAN_REVISION, ")
			.append("    PLAN_ALTERATIONS, ")
			.append("    PLAN_UPDT_NO, ")
			.append("    PLAN_STATE, ")
			.append("    REV_STATUS, ")
			.append("    REV_LOCK_STATE, ")
			.append("    REV_LOCKED_BY, ")
			.append("    PLAN_TITLE, ")
			.append("    PLAN_STATUS, ")
			.append("    PLND_ORDER_QTY, ")
			.append("    PLND_CUST_ID, ")
			.append("    ORDER_UOM, ")
			.append("    MODEL, ")
			.append("    MFG_INDEX_NO, ")
			.append("    PLG_GROUP, ")
			.append("    PLND_WORK_LOC, ")
			.append("    ENG_PART_NO, ")
			.append("    ENG_PART_CHG, ")
			.append("    ENG_GROUP, ")
			.append("    LOW_NAV_LVL, ")
			.append("    INITIAL_STORES, ")
			.append("    FINAL_STORES, ")
			.append("\tA.DOC_TYPE, ")
			.append("    A.PLAN_TYPE, ")
			.append("    NEXT_PLAN_ID, ")
			.append("    UNIT_TYPE, ")
			.append("    SEQ_FLAG, ")
			.append("    MFG_BOM_CHG, ")
			.append("    ITEM_ID, ")
			.append("    PROJECT, ")
			.append("    PLND_MAX_ORDER_QTY, ")
			.append("    PLND_MIN_ORDER_QTY, ")
			.append("    LOCK_STATE, ")
			.append("    NEEDS_REVIEW_FLAG, ")
			.append("    SERIAL_FLAG, ")
			.append("    LOT_FLAG, ")
			.append("    LTA_SEND_FLAG, ")
			.append("    EXTERNAL_PLM_NO, ")
			.append("    EXTERNAL_ERP_NO, ")
			.append("    A.OBJECT_ID, ")
			.append("    PLAN_NO, ") 
			.append("    CONDITION, ")
			.append("    DISPLAY_SEQUENCE, ")
			.append("    UCF_PLAN_VCH1, ")
			.append("    UCF_PLAN_VCH2, ")
			.append("    UCF_PLAN_VCH3, ")
			.append("    UCF_PLAN_VCH4, ")
			.append("    UCF_PLAN_VCH5, ")
			.append("    UCF_PLAN_VCH6, ")
			.append("    UCF_PLAN_VCH7, ")
			.append("    UCF_PLAN_VCH8, ")
			.append("    UCF_PLAN_VCH9, ")
			.append("    UCF_PLAN_VCH10, ")
			.append("    UCF_PLAN_VCH11, ")
			.append("    UCF_PLAN_VCH12, ")
			.append("    UCF_PLAN_VCH13, ")
			.append("    UCF_PLAN_VCH14, ")
			.append("    UCF_PLAN_VCH15, ")
			.append("    UCF_PLAN_VCH255_1, ")
			.append("    UCF_PLAN_VCH255_2, ")
			.append("    UCF_PLAN_VCH255_3, ")
			.append("    UCF_PLAN_VCH4000_1, ")
			.append("    UCF_PLAN_VCH4000_2, ")
			.append("    UCF_PLAN_DATE1, ")
			.append("    UCF_PLAN_DATE2, ")
			.append("    UCF_PLAN_DATE3, ")
			.append("    UCF_PLAN_DATE4, ")
			.append("    UCF_PLAN_DATE5, ")
			.append("    UCF_PLAN_FLAG1, ")
			.append("    UCF_PLAN_FLAG2, ")
			.append("    UCF_PLAN_FLAG3, ")
			.append("    UCF_PLAN_FLAG4, ")
			.append("    UCF_PLAN_FLAG5, ")
			.append("    UCF_PLAN_NUM1, ")
			.append("    UCF_PLAN_NUM2, ")
			.append("    UCF_PLAN_NUM3, ")
			.append("    UCF_PLAN_NUM4, ")
			.append("    UCF_PLAN_NUM5, ")
			.append("    SECURITY_GROUP ")
			.append("    ,OPERATION_OVERLAP_FLAG ")
			.append("    ,CASE WHEN A.INSP_PLAN_ID IS NULL THEN NULL ")
			.append("          ELSE (SELECT INSP_PLAN_NO FROM SFSQA_INSP_PLAN_DESC C  ")
			.append("                                   WHERE C.INSP_PLAN_ID = A.INSP_PLAN_ID AND ")
			.append("                                         C.INSP_PLAN_REV = ( ")
			.append("                                             SELECT MAX(INSP_PLAN_REV) ")
			.append("                                               FROM SFSQA_INSP_PLAN_DESC D  ")
			.append("                                              WHERE D.INSP_PLAN_ID = A.INSP_PLAN_ID ) ) ")
			.append("          END AS INSP_PLAN_NO,  ")
			.append("     A.PPV_REQ_FLAG,  ")
			.append("     A.PPV_QTY,  ")
			.append("     A.PPV_TYPE,  ")
			.append("     A.PPV_PENDING_QTY,  ")
			.append("     A.PPV_INPROCESS_QTY,  ")
			.append("     A.PPV_COMPLETE_QTY,  ")
			.append("     CASE WHEN A.EXTERNAL_PLAN_REV IS NULL THEN 'N/A' ELSE A.EXTERNAL_PLAN_REV END AS EXTERNAL_PLAN_REV,  ")
			.append("     A.LAST_PPV_COMPLETE_DATE  ")
			.append("FROM ")
			.append("    SFPL_PLAN_V A, ")
			.append("    SFFND_DOC_TYPE_DEF B ")
			.append("WHERE ")
			.append("    PLAN_ID = ? AND ")
			.append("    PLAN_VERSION = ? AND ")
			.append("    PLAN_REVISION = ? AND ")
			.append("    PLAN_ALTERATIONS = ? AND ")
			.append("\tA.DOC_TYPE = B.DOC_TYPE AND ")
			.append("    A.PLAN_TYPE = B.DOC_SUB_TYPE AND ")
			.append("    A.WORK_FLOW = B.WORK_FLOW ");

		// The four values fill the WHERE placeholders in their written order: plan id, version,
		// revision, alterations. The select list itself has no placeholders, so nothing else is
		// bound; reordering these four would compare the version against the id column and so on.
		final ParameterHolder parms = new ParameterHolder();
		parms.addParameter(planId);
		parms.addParameter(planVersion);
		parms.addParameter(planRevision);
		parms.addParameter(planAlterations);

		// The statement is read through queryForMap, so the caller receives the selected columns
		// of a single matching row under their column names and aliases, such as INSP_PLAN_NO and
		// EXTERNAL_PLAN_REV.
		return queryForMap(select.toString(), parms);
	}

	@Override
	public String selectPlanHeaderText(final String planId, final Number planUpdateNumber, final String orderId, final String textType) {
		// Returns the TEXT of one header text block. When an order id is given the block is read
		// from the order's own text table and planId and planUpdateNumber are ignored; otherwise
		// it is read from the plan's text table for one plan update. Both forms end with the
		// TEXT_TYPE filter appended after the branch.
		final StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    TEXT ")
			.append("FROM ");
			// StringUtils.isNotEmpty is false for null and for a zero-length string, so both send
			// the read to SFPL_PLAN_TEXT. Each branch ends its WHERE text with AND so the shared
			// TEXT_TYPE condition appended next completes it.
			if (StringUtils.isNotEmpty(orderId)) {
				select.append("    SFWID_ORDER_TEXT ").append("WHERE ").append("    ORDER_ID = ? AND ");
			} else {
				select.append("    SFPL_PLAN_TEXT ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ");
			}
			select.append("    TEXT_TYPE = ? ");

		// The same isNotEmpty test picks the bind values, matching the branch taken above: one
		// value for the order form, two for the plan form, then the text type. The order form thus
		// has two placeholders and the plan form three; changing one branch without the other
		// shifts every later value onto the wrong column.
		final ParameterHolder parms = new ParameterHolder();
		if (StringUtils.isNotEmpty(orderId)) {
			parms.addParameter(orderId);
		} else {
			parms.addParameter(planId);
			parms.addParameter(planUpdateNumber);
		}
		parms.addParameter(textType);

		// queryForString returns the single TEXT column of the matching row as a string.
		return queryForString(select.toString(), parms);
	}
	
	@Override
	public String selectPlanHeaderTextAltLog(
			String orderId, 
			String textType, 
			String altId) {
		// Reads the order header text as recorded in the alteration log: the same lookup as the
		// order branch of selectPlanHeaderText, but from SFWID_ORDER_TEXT_ALT and restricted to
		// one COMPLETE_ALT_ID, so each logged alteration can be read on its own. There is no plan
		// form.
		StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    TEXT ")
			.append("FROM ")
			.append("    SFWID_ORDER_TEXT_ALT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    TEXT_TYPE = ? AND ")
			.append("    COMPLETE_ALT_ID = ? ");

		// Values follow the placeholder order: order id, text type, then the alteration id that
		// matches COMPLETE_ALT_ID.
		ParameterHolder parms = new ParameterHolder();
		parms.addParameter(orderId);
		parms.addParameter(textType);
		parms.addParameter(altId);

		return queryForString(select.toString(), parms);
	}

	/**
	 * Lists the URL_PARAMS of the hyperlink references attached to a header text block, narrowed
	 * to one text type and one object type. An order id selects SFFND_HTREF_ORDER_TEXT; otherwise
	 * SFFND_HTREF_PLAN_TEXT for the plan update is read. Rows are sorted by URL_PARAMS, so two
	 * calls over equal data give the same order.
	 */
	public List selectPlanStandardText(final String planId, final Number planUpdateNumber, final String orderId, final String textType, final String objectType) {
		final StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    URL_PARAMS ")
			.append("FROM ");
			// Both branches leave their WHERE text open with AND; the TEXT_TYPE and OBJECT_TYPE
			// conditions and the ORDER BY appended after the branch are shared by the order and
			// plan forms.
			if (StringUtils.isNotEmpty(orderId)) {
				select.append("    SFFND_HTREF_ORDER_TEXT ").append("WHERE ").append("    ORDER_ID = ? AND ");
			} else {
				select.append("    SFFND_HTREF_PLAN_TEXT ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ");
			}
			select.append("    TEXT_TYPE = ? AND ")
			.append("    OBJECT_TYPE = ? ")
			.append("ORDER BY ")
			.append("    URL_PARAMS ");

		// Bound in placeholder order: either the order id alone or the plan id and update number,
		// then text type and object type. For the order form that is three values, for the plan
		// form four.
		final ParameterHolder parms = new ParameterHolder();
		if (StringUtils.isNotEmpty(orderId)) {
			parms.addParameter(orderId);
		} else {
			parms.addParameter(planId);
			parms.addParameter(planUpdateNumber);
		}
		parms.addParameter(textType);
		parms.addParameter(objectType);

		// queryForList returns one entry per hyperlink reference, each holding only URL_PARAMS.
		return queryForList(select.toString(), parms);
	}

	/**
	 * Alteration-log counterpart of the order branch of selectPlanStandardText: reads
	 * SFFND_HTREF_ORDER_TEXT_ALT for one COMPLETE_ALT_ID, with the same text type and object type
	 * filters and the same URL_PARAMS sort.
	 */
	public List selectPlanStandardTextAltLog(
			String orderId, 
			String textType, 
			String objectType,
			String altId) {
		StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    URL_PARAMS ")
			.append("FROM ")
			.append("    SFFND_HTREF_ORDER_TEXT_ALT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    TEXT_TYPE = ? AND ")
			.append("    OBJECT_TYPE = ? AND ")
			.append("    COMPLETE_ALT_ID = ? ")
			.append("ORDER BY ")
			.append("    URL_PARAMS ");

		// The alteration id is bound last because the COMPLETE_ALT_ID condition is the last
		// placeholder in the WHERE clause.
		ParameterHolder parms = new ParameterHolder();
		parms.addParameter(orderId);
		parms.addParameter(textType);
		parms.addParameter(objectType);
		parms.addParameter(altId);

		return queryForList(select.toString(), parms);
	}

	/**
	 * Same table choice and filters as selectPlanStandardText, but returns the OBJECT_ID of each
	 * hyperlink reference, sorted by OBJECT_ID, so the caller gets the referenced object ids
	 * rather than their URL parameters.
	 */
	@Override
	public List selectPlanHeaderIllustrations(final String planId, final Number planUpdateNumber, final String orderId, final String textType, final String objectType) {
		final StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    OBJECT_ID ")
			.append("FROM ");
			// A non-empty orderId reads the order's reference table keyed by ORDER_ID alone;
			// otherwise the plan's table keyed by PLAN_ID and PLAN_UPDT_NO. The shared TEXT_TYPE
			// and OBJECT_TYPE conditions close either WHERE clause.
			if (StringUtils.isNotEmpty(orderId)) {
				select.append("    SFFND_HTREF_ORDER_TEXT ").append("WHERE ").append("    ORDER_ID = ? AND ");
			} else {
				select.append("    SFFND_HTREF_PLAN_TEXT ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ");
			}
			select.append("    TEXT_TYPE = ? AND ")
			.append("    OBJECT_TYPE = ? ")
			.append("ORDER BY ")
			.append("    OBJECT_ID ");

		// The binding branch repeats the orderId test so the values line up with the placeholders
		// written above: one or two key values, then text type and object type.
		final ParameterHolder parms = new ParameterHolder();
		if (StringUtils.isNotEmpty(orderId)) {
			parms.addParameter(orderId);
		} else {
			parms.addParameter(planId);
			parms.addParameter(planUpdateNumber);
		}
		parms.addParameter(textType);
		parms.addParameter(objectType);

		return queryForList(select.toString(), parms);
	}

	/**
	 * Plan-only form that returns URL_PREFIX and URL_PARAMS of the header text references for one
	 * plan update, text type and object type. Rows are sorted by OBJECT_ID even though that column
	 * is not returned, so the list follows object order rather than URL order.
	 */
	public List selectPlanHeaderIllustrationsURL(final String planId, final Number planUpdateNumber, final String textType, final String objectType) {
		final StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    URL_PREFIX, ")
			.append("    URL_PARAMS ")
			.append("FROM ")
			.append("    SFFND_HTREF_PLAN_TEXT ")
			.append("WHERE ")
			.append("    PLAN_ID = ? AND ")
			.append("    PLAN_UPDT_NO = ? AND ")
			.append("    TEXT_TYPE = ? AND ")
			.append("    OBJECT_TYPE = ? ")
			.append("ORDER BY ")
			.append("    OBJECT_ID ");

		// Four values in placeholder order: plan id, plan update number, text type, object type.
		final ParameterHolder parms = new ParameterHolder();
		parms.addParameter(planId);
		parms.addParameter(planUpdateNumber);
		parms.addParameter(textType);
		parms.addParameter(objectType);

		return queryForList(select.toString(), parms);
	}
	
	/**
	 * Order counterpart of selectPlanHeaderIllustrationsURL: URL_PREFIX and URL_PARAMS of the
	 * order header references in SFFND_HTREF_ORDER_TEXT for one text type and object type, sorted
	 * by OBJECT_ID.
	 */
	public List selectOrderHeaderIllustrationsURL(
			String orderId, 
			String textType, 
			String objectType) {
		StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    URL_PREFIX, ")
			.append("    URL_PARAMS ")
			.append("FROM ")
			.append("    SFFND_HTREF_ORDER_TEXT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    TEXT_TYPE = ? AND ")
			.append("    OBJECT_TYPE = ? ")
			.append("ORDER BY ")
			.append("    OBJECT_ID ");

		// Three values in placeholder order: order id, text type, object type.
		ParameterHolder parms = new ParameterHolder();
		parms.addParameter(orderId);
		parms.addParameter(textType);
		parms.addParameter(objectType);

		return queryForList(select.toString(), parms);
	}
	
	/**
	 * Alteration-log form of selectOrderHeaderIllustrationsURL, reading SFFND_HTREF_ORDER_TEXT_ALT
	 * and keeping only rows of the given COMPLETE_ALT_ID.
	 */
	public List selectOrderHeaderIllustrationsURLAltLog(
			String orderId, 
			String textType, 
			String objectType,
			String altId) {
		StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    URL_PREFIX, ")
			.append("    URL_PARAMS ")
			.append("FROM ")
			.append("    SFFND_HTREF_ORDER_TEXT_ALT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    TEXT_TYPE = ? AND ")
			.append("    OBJECT_TYPE = ? AND ")
			.append("    COMPLETE_ALT_ID = ? ")
			.append("ORDER BY ")
			.append("    OBJECT_ID ");

		// The alteration id goes last, after the object type, matching the final COMPLETE_ALT_ID
		// placeholder.
		ParameterHolder parms = new ParameterHolder();
		parms.addParameter(orderId);
		parms.addParameter(textType);
		parms.addParameter(objectType);
		parms.addParameter(altId);

		return queryForList(select.toString(), parms);
	}

	/**
	 * Returns URL_PREFIX and URL_PARAMS of the references in an order operation or step text
	 * block, identified by order id, operation key and step key in SFFND_HTREF_WID_OPER_TEXT,
	 * narrowed by text type and object type and sorted by OBJECT_ID.
	 */
	public List selectOrderOperationIllustrationsURL(
			String orderId, 
			Number operKey,
			Number stepKey,
			String textType, 
			String objectType) {
		StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    URL_PREFIX, ")
			.append("    URL_PARAMS ")
			.append("FROM ")
			.append("    SFFND_HTREF_WID_OPER_TEXT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    TEXT_TYPE = ? AND ")
			.append("    OBJECT_TYPE = ? ")
			.append("ORDER BY ")
			.append("    OBJECT_ID ");

		// Five values in placeholder order: order id, operation key, step key, text type, object
		// type.
		ParameterHolder parms = new ParameterHolder();
		parms.addParameter(orderId);
		parms.addParameter(operKey);
		parms.addParameter(stepKey);
		parms.addParameter(textType);
		parms.addParameter(objectType);

		return queryForList(select.toString(), parms);
	}
	
	/**
	 * Alteration-log form of selectOrderOperationIllustrationsURL over
	 * SFFND_HTREF_WID_OPER_TEXT_ALT, with COMPLETE_ALT_ID as an extra key.
	 */
	public List selectOrderOperationIllustrationsURLAltLog(
			String orderId, 
			Number operKey,
			Number stepKey,
			String textType, 
			String objectType,
			String altId) {
		StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    URL_PREFIX, ")
			.append("    URL_PARAMS ")
			.append("FROM ")
			.append("    SFFND_HTREF_WID_OPER_TEXT_ALT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    TEXT_TYPE = ? AND ")
			.append("    OBJECT_TYPE = ? AND ")
			.append("    COMPLETE_ALT_ID = ? ")
			.append("ORDER BY ")
			.append("    OBJECT_ID ");

		// Six values; the alteration id is last to match the trailing COMPLETE_ALT_ID placeholder.
		ParameterHolder parms = new ParameterHolder();
		parms.addParameter(orderId);
		parms.addParameter(operKey);
		parms.addParameter(stepKey);
		parms.addParameter(textType);
		parms.addParameter(objectType);
		parms.addParameter(altId);

		return queryForList(select.toString(), parms);
	}

	/**
	 * Plan operation counterpart: URL_PREFIX and URL_PARAMS from SFFND_HTREF_OPER_TEXT for one
	 * operation revision, which is identified by plan id, operation key and operation update
	 * number rather than by plan version.
	 */
	public List selectOperationIllustrationsURL(
			final String planId, 
			final Number operKey, 
			final Number operUpdateNumber, 
			final String textType, 
			final String objectType) {

		final StringBuilder select = new StringBuilder()
		.append("SELECT ")
		.append("    URL_PREFIX, ")
		.append("    URL_PARAMS ")
		.append("FROM ")
		.append("    SFFND_HTREF_OPER_TEXT ")
		.append("WHERE ")
		.append("    PLAN_ID = ? AND ")
		.append("    OPER_KEY = ? AND ")
		.append("    OPER_UPDT_NO = ? AND ")
		.append("    TEXT_TYPE = ? AND ")
		.append("    OBJECT_TYPE = ? ")
		.append("ORDER BY ")
		.append("    OBJECT_ID ");

		// Values in placeholder order: plan id, operation key, operation update number, text type,
		// object type.
		final ParameterHolder parms = new ParameterHolder();
		parms.addParameter(planId);
		parms.addParameter(operKey);
		parms.addParameter(operUpdateNumber);
		parms.addParameter(textType);
		parms.addParameter(objectType);

		return queryForList(select.toString(), parms);
	}
	
	/**
	 * Plan step counterpart: reads SFFND_HTREF_STEP_TEXT for one step revision, identified by plan
	 * id, operation key, step key and step update number, sorted by OBJECT_ID.
	 */
	public List selectStepIllustrationsURL(
			final String planId, 
			final Number operKey, 
			final Number stepKey,
			final Number stepUpdateNumber, 
			final String textType, 
			final String objectType) {

		final StringBuilder select = new StringBuilder()
		.append("SELECT ")
		.append("    URL_PREFIX, ")
		.append("    URL_PARAMS ")
		.append("FROM ")
		.append("    SFFND_HTREF_STEP_TEXT ")
		.append("WHERE ")
		.append("    PLAN_ID = ? AND ")
		.append("    OPER_KEY = ? AND ")
		.append("    STEP_KEY = ? AND ")
		.append("    STEP_UPDT_NO = ? AND ")
		.append("    TEXT_TYPE = ? AND ")
		.append("    OBJECT_TYPE = ? ")
		.append("ORDER BY ")
		.append("    OBJECT_ID ");

		// Six values in placeholder order: plan id, operation key, step key, step update number,
		// text type, object type.
		final ParameterHolder parms = new ParameterHolder();
		parms.addParameter(planId);
		parms.addParameter(operKey);
		parms.addParameter(stepKey);
		parms.addParameter(stepUpdateNumber);
		parms.addParameter(textType);
		parms.addParameter(objectType);

		return queryForList(select.toString(), parms);
	}

	@Override
	public List selectDistinctOperationNumbers(final String fromPlanId, final Number fromPlanVersion, final Number fromPlanRevision, 
			final Number fromPlanAlterations, final String toPlanId, final Number toPlanVersion, final Number toPlanRevision, final Number toPlanAlterations, final Number compareOperationKey) {
		// Lists every operation number found in either of two plan revisions, each number once,
		// sorted. Each side joins SFPL_OPERATION_REV (A) to SFPL_OPERATION_DESC (B) on plan id,
		// operation key and operation update number, so an operation revision without a
		// description row is left out. UNION ALL keeps duplicates and the outer DISTINCT removes
		// them: from side 10, 20, 30 and to side 20, 40 give 10, 20, 30, 40.
		final StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    DISTINCT OPER_NO ")
			.append("FROM ( ")
			.append("    SELECT ")
			.append("        A.OPER_NO ")
			.append("    FROM ")
			.append("        SFPL_OPERATION_REV A,  ")
			.append("    \tSFPL_OPERATION_DESC B  ")
			.append("    WHERE ")
			.append("        A.PLAN_ID = ? AND ")
			.append("        A.PLAN_VERSION = ? AND ")
			.append("        A.PLAN_REVISION = ? AND ")
			.append("        A.PLAN_ALTERATIONS = ? AND ");
		// A compare key that is non-null and whose intValue is not zero narrows this side to that
		// one OPER_KEY; null or zero leaves the side unfiltered. intValue truncates, so a
		// fractional key such as 0.5 also counts as zero here.
		if (compareOperationKey != null && compareOperationKey.intValue() != NumberUtils.INTEGER_ZERO.intValue()) {
				select.append(" A.OPER_KEY = ? AND ");
		}
		// Closes the from side with its join to the description table and starts the to side,
		// whose WHERE is built the same way with its own placeholders.
		select.append("        A.PLAN_ID = B.PLAN_ID AND  ")
			.append("    \tA.OPER_KEY = B.OPER_KEY AND  ")
			.append("    \tA.OPER_UPDT_NO = B.OPER_UPDT_NO ")
			.append("    UNION ALL ")
			.append("    SELECT ")
			.append("        A.OPER_NO ")
			.append("    FROM ")
			.append("        SFPL_OPERATION_REV A,  ")
			.append("    \tSFPL_OPERATION_DESC B  ")
			.append("    WHERE ")
			.append("        A.PLAN_ID = ? AND ")
			.append("        A.PLAN_VERSION = ? AND ")
			.append("        A.PLAN_REVISION = ? AND ")
			.append("        A.PLAN_ALTERATIONS = ? AND ");
		// Exactly the same test as for the from side, so either both sides are narrowed to the
		// compare key or neither is.
		if (compareOperationKey != null && compareOperationKey.intValue() != NumberUtils.INTEGER_ZERO.intValue()) {
			select.append(" A.OPER_KEY = ? AND ");
		}
		select.append("        A.PLAN_ID = B.PLAN_ID AND  ")
			.append("    \tA.OPER_KEY = B.OPER_KEY AND  ")
			.append("    \tA.OPER_UPDT_NO = B.OPER_UPDT_NO ")
			.append(") X ")
			.append("ORDER BY ")
			.append("    OPER_NO ");
	
		// Bind order mirrors the text: the four from-side revision values, the optional compare
		// key, the four to-side values, the optional key again. With a key of 0 the statement has
		// eight placeholders; with a key of 7 it has ten, and 7 follows each side's alterations
		// value.
		final ParameterHolder parms = new ParameterHolder();
		parms.addParameter(fromPlanId);
		parms.addParameter(fromPlanVersion);
		parms.addParameter(fromPlanRevision);
		parms.addParameter(fromPlanAlterations);
		// This test must stay identical to the one that added the OPER_KEY placeholder to the from
		// side, or the key would be bound where the to side's plan id is expected.
		if (compareOperationKey != null && compareOperationKey.intValue() != NumberUtils.INTEGER_ZERO.intValue()) {
			parms.addParameter(compareOperationKey);
		}
		parms.addParameter(toPlanId);
		parms.addParameter(toPlanVersion);
		parms.addParameter(toPlanRevision);
		parms.addParameter(toPlanAlterations);
		// Same test again for the to side; the two pairs of tests keep the placeholder count and
		// the bind count equal.
		if (compareOperationKey != null && compareOperationKey.intValue() != NumberUtils.INTEGER_ZERO.intValue()) {
			parms.addParameter(compareOperationKey);
		}

		// Each list entry holds only OPER_NO.
		return queryForList(select.toString(), parms);
	}

	@Override
	public List selectDistinctOperationNumbers(final String fromOrderId, final String toOrderId, final Number stepKey) {
		// Order form: the operation numbers of two orders' SFWID_OPER_DESC rows with the same step
		// key, merged and made distinct, sorted by OPER_NO. Only the orders differ between the two
		// halves; the one stepKey is applied to both.
		final StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    DISTINCT OPER_NO ")
			.append("FROM ( ")
			.append("    SELECT ")
			.append("        OPER_NO ")
			.append("    FROM ")
			.append("        SFWID_OPER_DESC A  ")
			.append("    WHERE ")
			.append("        ORDER_ID = ? AND ")
			.append("        STEP_KEY = ? ")
			.append("    UNION ALL ")
			.append("    SELECT ")
			.append("        OPER_NO ")
			.append("    FROM ")
			.append("        SFWID_OPER_DESC A")
			.append("    WHERE ")
			.append("        ORDER_ID = ? AND ")
			.append("        STEP_KEY = ? ")
			.append(") X ")
			.append("ORDER BY ")
			.append("    OPER_NO ");

		// stepKey is bound twice, once after each order id, because each half of the union has its
		// own STEP_KEY placeholder.
		final ParameterHolder parms = new ParameterHolder();
		parms.addParameter(fromOrderId);
		parms.addParameter(stepKey);
		parms.addParameter(toOrderId);
		parms.addParameter(stepKey);

		return queryForList(select.toString(), parms);
	}

    @Override
    public List selectDistinctOperationNumbersAltLog(String fromOrderId, String toOrderId, Number stepKey, String fromAltId, String toAltId, Number compareOperKey) {

        // Alteration-log form: each side reads SFWID_OPER_DESC_ALT for its own order and its own
        // alteration id, and both use the same operation key and step key. Unlike the plan form,
        // the OPER_KEY condition is always present, so a null compareOperKey makes OPER_KEY =
        // NULL, which matches no row, and the result is empty.
        StringBuilder selectSql = new StringBuilder();

        selectSql.append("SELECT ");
        selectSql.append("    DISTINCT OPER_NO ");
        selectSql.append("FROM ( ");
        selectSql.append("    SELECT ");
        selectSql.append("        OPER_NO ");
        selectSql.append("    FROM ");
        selectSql.append("        SFWID_OPER_DESC_ALT  A  ");
        selectSql.append("    WHERE ");
        selectSql.append("        ORDER_ID = ? AND ");
        selectSql.append("        OPER_KEY = ? AND ");
            selectSql.append("        STEP_KEY = ? AND ");
            selectSql.append("        COMPLETE_ALT_ID = ? ");
        selectSql.append("    UNION ALL ");
        selectSql.append("    SELECT ");
        selectSql.append("        OPER_NO  ");
        selectSql.append("    FROM ");
        selectSql.append("        SFWID_OPER_DESC_ALT  A  ");
        selectSql.append("    WHERE ");
        selectSql.append("        ORDER_ID = ? AND ");
        selectSql.append("        OPER_KEY = ? AND ");
            selectSql.append("        STEP_KEY = ? AND ");
            selectSql.append("        COMPLETE_ALT_ID = ? ");
        selectSql.append(") X ");
        selectSql.append("ORDER BY ");
        selectSql.append("    OPER_NO ");

        // Eight values, four per side in placeholder order: order id, operation key, step key,
        // alteration id.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(fromOrderId);
        params.addParameter(compareOperKey);
        params.addParameter(stepKey);
        params.addParameter(fromAltId);
        params.addParameter(toOrderId);
        params.addParameter(compareOperKey);
        params.addParameter(stepKey);
        params.addParameter(toAltId);

        return queryForList(selectSql.toString(), params);

    }

    @Override
    public List selectDistinctOperationNumbers(String orderId, Number stepKey, String planId, Number planVersion, Number planRevision, Number planAlterations) {

        // Mixed form that compares an order with a plan revision: the first half takes the order's
        // operation numbers for one step key, the second half the plan revision's operations
        // joined to their descriptions, and DISTINCT merges them into one sorted list.
        StringBuilder selectSql = new StringBuilder();

        selectSql.append("SELECT ");
        selectSql.append("    DISTINCT OPER_NO ");
        selectSql.append("FROM ( ");
        selectSql.append("    SELECT ");
        selectSql.append("        OPER_NO ");
        selectSql.append("    FROM ");
        selectSql.append("        SFWID_OPER_DESC  A  ");
        selectSql.append("    WHERE ");
        selectSql.append("        ORDER_ID = ? AND ");
        selectSql.append("        STEP_KEY = ? ");
        selectSql.append("    UNION ALL ");
        selectSql.append("    SELECT ");
        selectSql.append("        A.OPER_NO ");
        selectSql.append("    FROM ");
        selectSql.append("        SFPL_OPERATION_REV  A,  ");
        selectSql.append("    \tSFPL_OPERATION_DESC B  ");
        selectSql.append("    WHERE ");
        selectSql.append("        A.PLAN_ID = ? AND ");
        selectSql.append("        A.PLAN_VERSION = ? AND ");
        selectSql.append("        A.PLAN_REVISION = ? AND ");
        selectSql.append("        A.PLAN_ALTERATIONS = ? AND ");
        selectSql.append("        A.PLAN_ID = B.PLAN_ID AND  ");
        selectSql.append("    \tA.OPER_KEY = B.OPER_KEY AND  ");
        selectSql.append("    \tA.OPER_UPDT_NO = B.OPER_UPDT_NO ");
        selectSql.append(") X ");
        selectSql.append("ORDER BY ");
        selectSql.append("    OPER_NO ");

        // The two order values come first because the order half of the union is written first;
        // the four plan revision values follow.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(stepKey);
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
       
        return queryForList(selectSql.toString(), params);

    }

    @Override
    public Map selectOperationNumberExists(String operationNumber, String planId, Number planVersion, Number planRevision, Number planAlterations) {
        // Looks up one operation number in a plan revision. SFPL_OPERATION_REV (A) is joined to
        // SFPL_OPERATION_DESC (B), and B is left-joined to SFCORE_MM_OBJECT (C) on its standard
        // operation object id, so an operation with no standard operation object still matches and
        // the columns taken from C come back null. The first select item is a bound constant
        // returned as DUMMY_COL.
        StringBuilder selectSql = new StringBuilder();

        selectSql.append(" SELECT  ");
        selectSql.append(" \t? AS DUMMY_COL, SECURITY_GROUP, B.OPER_KEY, B.OPER_UPDT_NO ");
        selectSql.append(" FROM  ");
        selectSql.append(" \tSFPL_OPERATION_REV A, ");
        selectSql.append(" \tSFPL_OPERATION_DESC B LEFT OUTER JOIN ");
        selectSql.append(" \tSFCORE_MM_OBJECT C ");
        selectSql.append("   ON B.STDOPER_OBJECT_ID = C.OBJECT_ID ");
        selectSql.append(" WHERE A.PLAN_ID          = ? ");
        selectSql.append("   AND A.PLAN_VERSION     = ? ");
        selectSql.append("   AND A.PLAN_REVISION    = ? ");
        selectSql.append("   AND A.PLAN_ALTERATIONS = ? ");
        selectSql.append("   AND B.OPER_NO = ? ");
        selectSql.append("   AND A.PLAN_ID = B.PLAN_ID ");
        selectSql.append("   AND A.OPER_KEY = B.OPER_KEY ");
        selectSql.append("   AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

        ParameterHolder params = new ParameterHolder();

        // The DUMMY_COL placeholder sits in the select list, ahead of every WHERE placeholder, so
        // its value must be the first one added.
        params.addParameter("X");

        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);

        params.addParameter(operationNumber);

        // Read as a list instead of through queryForMap so that no match can be told apart: an
        // empty list returns null, otherwise the first row is returned. The statement has no ORDER
        // BY, so if several rows match, which one is first is up to the database.
        List list = queryForList(selectSql.toString(), params);
        
        if (CollectionUtils.isNotEmpty(list)) {
            return (Map)list.get(0);
        }
    
        return null;
    }

    @Override
    public Map selectOperationNumberExists(String operationNumber, String orderId, Number stepKey)  {
        // Order form of the operation number lookup: SFWID_OPER_DESC (A) left-joined to
        // SFCORE_MM_OBJECT (B) for SECURITY_GROUP, filtered by operation number, order id and step
        // key. It also returns STEP_KEY alongside the operation key and update number.
        StringBuilder selectSql = new StringBuilder();

        selectSql.append("SELECT ");
        selectSql.append("    ? AS DUMMY_COL, B.SECURITY_GROUP, A.OPER_KEY, A.STEP_KEY, A.OPER_UPDT_NO ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_DESC A ");
        selectSql.append("LEFT OUTER JOIN ");
        selectSql.append(" \tSFCORE_MM_OBJECT B ");
        selectSql.append(" ON A.STDOPER_OBJECT_ID = B.OBJECT_ID ");
        selectSql.append("WHERE ");
        selectSql.append("    OPER_NO = ? AND ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    STEP_KEY = ? ");

        ParameterHolder params = new ParameterHolder();

        // Bound first because DUMMY_COL's placeholder precedes the WHERE placeholders; the three
        // filter values follow in their written order.
        params.addParameter("X");

        params.addParameter(operationNumber);
        params.addParameter(orderId);
        params.addParameter(stepKey);

        // As in the plan form, an empty list gives null and otherwise the first row, with no
        // defined order among several matches.
        List list = queryForList(selectSql.toString(), params);
        
        if (CollectionUtils.isNotEmpty(list)) {
            return (Map)list.get(0);
        }
    
        return null;
    }

    @Override
    public boolean selectOperationNumberExistsAltLog(String operationNumber, String orderId, Number stepKey, String altId)  {
        // Alteration-log existence check: the statement selects only a bound constant from
        // SFWID_OPER_DESC_ALT, so the answer depends solely on whether any row of that operation
        // number, order, step key and alteration exists.
        StringBuilder selectSql = new StringBuilder();

        selectSql.append("SELECT ");
        selectSql.append("    ? ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_DESC_ALT ");
        selectSql.append("WHERE ");
        selectSql.append("    OPER_NO = ? AND ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    STEP_KEY = ? AND ");
        selectSql.append("    COMPLETE_ALT_ID = ? ");

        ParameterHolder params = new ParameterHolder();

        // Fills the single ? in the select list, which comes before the four WHERE placeholders.
        params.addParameter("X");

        params.addParameter(operationNumber);
        params.addParameter(orderId);
        params.addParameter(stepKey);
        params.addParameter(altId);

        // Only care if a record exists one way or the other, not about what the actual record is.
        List list = queryForList(selectSql.toString(), params);
        
        // Any number of matching rows, one or many, gives true; only an empty list gives false.
        if (list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Map selectOperationNumberExistsAltLog2(String operationNumber, String orderId, Number stepKey, String altId)  {
        // Like selectOperationNumberExistsAltLog but returns the matching row: security group from
        // the left-joined SFCORE_MM_OBJECT, plus operation key, step key and update number from
        // SFWID_OPER_DESC_ALT. Operations with no standard operation object still match, with a
        // null SECURITY_GROUP.
        StringBuilder selectSql = new StringBuilder();

        selectSql.append("SELECT ");
        selectSql.append("    ? AS DUMMY_COL, C.SECURITY_GROUP, B.OPER_KEY, B.STEP_KEY, B.OPER_UPDT_NO ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_DESC_ALT B LEFT OUTER JOIN ");
        selectSql.append(" \tSFCORE_MM_OBJECT C ");
        selectSql.append("   ON B.STDOPER_OBJECT_ID = C.OBJECT_ID ");
        selectSql.append("WHERE ");
        selectSql.append("    OPER_NO = ? AND ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    STEP_KEY = ? AND ");
        selectSql.append("    COMPLETE_ALT_ID = ? ");

        ParameterHolder params = new ParameterHolder();

        // DUMMY_COL's value comes first; then operation number, order id, step key and alteration
        // id in their WHERE order.
        params.addParameter("X");

        params.addParameter(operationNumber);
        params.addParameter(orderId);
        params.addParameter(stepKey);
        params.addParameter(altId);

        // Empty list gives null; otherwise the first row, in no defined order.
        List list = queryForList(selectSql.toString(), params);
        
        if (CollectionUtils.isNotEmpty(list)) {
            return (Map)list.get(0);
        }
    
        return null;
    }

    @Override
    public Map selectOperationHeaderData(String operationNumber, String planId, Number planVersion, Number planRevision, Number planAlterations) {

        // Reads the header of one operation in a plan revision: SFPL_OPERATION_REV (B) selects the
        // revision and operation number, SFPL_OPERATION_DESC (A) supplies the fields, and
        // SFFND_STDOPER (E) is left-joined for the standard operation's plan keys, which are null
        // when there is none. Department, center and both location names are fetched by scalar
        // subqueries only when their ids are non-null. The column returned as SUPPLIER_CODE is the
        // WORK_LOC of the location whose id equals the supplier code, not the stored code.
        StringBuilder selectSql = new StringBuilder();

        selectSql.append("SELECT ");
        selectSql.append("    A.OPER_NO, ");
        selectSql.append("    A.OPER_UPDT_NO, ");
        selectSql.append("    A.OPER_STATE, ");
        selectSql.append("    A.OPER_TITLE, ");
        selectSql.append("    A.PLND_DEPARTMENT_ID, ");
        selectSql.append("    CASE WHEN A.PLND_DEPARTMENT_ID IS NULL THEN NULL ");
        selectSql.append("    ELSE (SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF DEPT ");
        selectSql.append("          WHERE DEPT.LOCATION_ID = A.PLND_LOCATION_ID ");
        selectSql.append("            AND DEPT.DEPARTMENT_ID = A.PLND_DEPARTMENT_ID) END AS PLND_WORK_DEPT, ");
        selectSql.append("    A.PLND_CENTER_ID, ");
        selectSql.append("    CASE WHEN A.PLND_CENTER_ID IS NULL THEN NULL ");
        selectSql.append("    ELSE (SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF CEN ");
        selectSql.append("          WHERE CEN.LOCATION_ID = A.PLND_LOCATION_ID ");
        selectSql.append("            AND CEN.DEPARTMENT_ID = A.PLND_DEPARTMENT_ID  ");
        selectSql.append("            AND CEN.CENTER_ID = A.PLND_CENTER_ID) END AS PLND_WORK_CENTER, ");
        selectSql.append("    A.PLND_MACHINE_NO, ");
        selectSql.append("    A.OPER_TYPE, ");
        selectSql.append("    A.OPER_OPT_FLAG, ");
        selectSql.append("    A.OSP_FLAG, ");
        selectSql.append("    CASE WHEN A.SUPPLIER_CODE IS NULL THEN NULL ");
        selectSql.append("    ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = A.SUPPLIER_CODE) END AS SUPPLIER_CODE, ");
        selectSql.append("    A.AUTO_COMPLETE_FLAG, ");
        selectSql.append("    A.AUTO_START_FLAG, ");
        selectSql.append("    A.OCCUR_RATE, ");
        selectSql.append("    A.OSP_DAYS, ");
        selectSql.append("    A.OSP_COST_PER_UNIT, ");
        selectSql.append("    A.PLND_LOCATION_ID, ");
        selectSql.append("    CASE WHEN A.PLND_LOCATION_ID IS NULL THEN NULL ");
        selectSql.append("    ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = A.PLND_LOCATION_ID) END AS PLND_WORK_LOC, ");
        selectSql.append("    A.TEST_TYPE, ");
        selectSql.append("    B.EXTERNAL_PLM_NO, ");
        selectSql.append("    B.EXTERNAL_ERP_NO, ");
        selectSql.append("    A.SEQ_STEPS_FLAG, ");
        selectSql.append("    A.STDOPER_OBJECT_ID, ");
        selectSql.append("    E.STDOPER_PLAN_ID, ");
        selectSql.append("    E.STDOPER_PLAN_VER, ");
        selectSql.append("    E.STDOPER_PLAN_REV, ");
        selectSql.append("    E.STDOPER_PLAN_ALT, ");
        selectSql.append("    A.OBJECT_ID, ");
        selectSql.append("    A.OPER_CHANGE_LEVEL, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH1, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH2, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH3, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH4, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH5, ");
        selectSql.append("    A.UCF_PLAN_OPER_NUM1, ");
        selectSql.append("    A.UCF_PLAN_OPER_NUM2, ");
        selectSql.append("    A.UCF_PLAN_OPER_FLAG1, ");
        selectSql.append("    A.UCF_PLAN_OPER_FLAG2, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH6, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH7, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH8, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH9, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH10, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH11, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH12, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH13, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH14, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH15, ");
        selectSql.append("    A.UCF_PLAN_OPER_NUM3, ");
        selectSql.append("    A.UCF_PLAN_OPER_NUM4, ");
        selectSql.append("    A.UCF_PLAN_OPER_NUM5, ");
        selectSql.append("    A.UCF_PLAN_OPER_DATE1, ");
        selectSql.append("    A.UCF_PLAN_OPER_DATE2, ");
        selectSql.append("    A.UCF_PLAN_OPER_DATE3, ");
        selectSql.append("    A.UCF_PLAN_OPER_DATE4, ");
        selectSql.append("    A.UCF_PLAN_OPER_DATE5, ");
        selectSql.append("    A.UCF_PLAN_OPER_FLAG3, ");
        selectSql.append("    A.UCF_PLAN_OPER_FLAG4, ");
        selectSql.append("    A.UCF_PLAN_OPER_FLAG5, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH255_1, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH255_2, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH255_3, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH4000_1, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH4000_2, ");
        selectSql.append("    A.EXE_ORDER, ");
        selectSql.append("    A.UNIT_PROCESSING, ");
        selectSql.append("    A.UNITS_PER_CYCLE, ");
        selectSql.append("    A.AUTO_CYCLE_FLAG, ");
        selectSql.append("    A.PRINT_LABEL, ");
        selectSql.append("    A.NUMBER_OF_LABELS, ");
        selectSql.append("    A.REPORT_ID, ");
        selectSql.append("    A.RECONCILE_SCRAP, ");
        selectSql.append("    (CASE WHEN A.ORIENTATION_FLAG = ? THEN ? ELSE ? END) AS ORIENTATION_FLAG , ");
        selectSql.append("    A.CROSS_ORDER_FLAG, ");
        selectSql.append("    A.MUST_ISSUE_PARTS_FLAG ");
        selectSql.append("FROM ");
        selectSql.append("    SFPL_OPERATION_REV  B, ");
        selectSql.append("    SFPL_OPERATION_DESC A ");
        selectSql.append("    LEFT OUTER JOIN SFFND_STDOPER E ");
        selectSql.append("    ON E.STDOPER_OBJECT_ID = A.STDOPER_OBJECT_ID ");
        selectSql.append("WHERE ");
        selectSql.append("    B.PLAN_ID = ? AND ");
        selectSql.append("    B.PLAN_VERSION = ? AND ");
        selectSql.append("    B.PLAN_REVISION = ? AND ");
        selectSql.append("    B.PLAN_ALTERATIONS = ? AND ");
        selectSql.append("    B.OPER_NO = ? AND ");
        selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
        selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
        selectSql.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

        ParameterHolder params = new ParameterHolder();
        
        // The three ORIENTATION_FLAG placeholders are in the select list, so their values are
        // bound before the WHERE values: a stored U reads back as Unit Centric, and any other
        // value, null included because null = U is not true, as Data Collection Centric.
        params.addParameter("U");
        params.addParameter("Unit Centric");
        params.addParameter("Data Collection Centric");

        // Then the revision keys, in WHERE order: plan id, version, revision, alterations.
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        
        // The operation number is bound last, matching the B.OPER_NO placeholder that follows the
        // four revision conditions.
        params.addParameter(operationNumber);
       
        // queryForMap returns the one header row, its derived columns under their aliases such as
        // PLND_WORK_DEPT and ORIENTATION_FLAG.
        return queryForMap(selectSql.toString(), params);

    }

	@Override
	public Map selectOperationHeaderData(String orderId, String operationNumber, Number stepKey) {
		StringBuilder selectSql = new StringBuilder();
		// Order form of the operation header, read from SFWID_OPER_DESC (A) by order id, operation
		// number and step key. Assigned location, department and center names come from scalar
		// subqueries, null when the id is null; REWORK_FLAG is reported as N when stored null;
		// SUPPLIER_CODE is again the location name looked up from the code. Both the order's and
		// the plan's UCF operation columns are returned.
		selectSql.append("SELECT ")
				.append("    ACTUAL_CREW_QTY, ")
				.append("    ACTUAL_CREW_QTY_SETUP, ")
				.append("    ACTUAL_END_DATE, ")
				.append("    ACTUAL_START_DATE, ")
				.append("    ALTER_FLAG, ")
				.append("    ACTUAL_MACHINE_ID, ")
				.append("    ACTUAL_MACHINE_NO, ")
				.append("    CASE WHEN ASGND_LOCATION_ID IS NULL THEN NULL ")
				.append("       ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF S WHERE S.LOCATION_ID = ASGND_LOCATION_ID) END AS ASGND_WORK_LOC, ")
				.append("    CASE WHEN ASGND_DEPARTMENT_ID IS NULL THEN NULL ")
				.append("       ELSE (SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF S WHERE S.LOCATION_ID = ASGND_LOCATION_ID AND S.DEPARTMENT_ID = ASGND_DEPARTMENT_ID) END AS ASGND_WORK_DEPT, ")
				.append("    CASE WHEN ASGND_CENTER_ID IS NULL THEN NULL ")
				.append("       ELSE (SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF S WHERE S.LOCATION_ID = ASGND_LOCATION_ID ")
				.append("          AND S.DEPARTMENT_ID = ASGND_DEPARTMENT_ID ")
				.append("          AND S.CENTER_ID = ASGND_CENTER_ID) END AS ASGND_WORK_CENTER, ")
				.append("    AUTO_COMPLETE_FLAG, ")
				.append("    AUTO_EXCLUDE_FLAG, ")
				.append("    AUTO_START_FLAG, ")
				.append("    OCCUR_RATE, ")
				.append("    OOC_CAUSE_FLAG, ")
				.append("    OOC_REASON, ")
				.append("    OOC_REASON_NUM, ")
				.append("    OPER_CHANGE_LEVEL, ")
				.append("    OPER_NO, ")
				.append("    OPER_OPT_FLAG, ")
				.append("    OPER_TYPE, ")
				.append("    OPER_UPDT_NO, ")
				.append("    OSP_COST_PER_UNIT, ")
				.append("    OSP_DAYS, ")
				.append("    OSP_FLAG, ")
				.append("    OUTLIER_FLAG, ")
				.append("    PLND_MACHINE_NO, ")
				.append("    REVISED_CREW_QTY, ")
				.append("    REVISED_CREW_QTY_SETUP, ")
				.append("    REVISED_END_DATE, ")
				.append("    REVISED_START_DATE, ")
				.append("    COALESCE(REWORK_FLAG,'N') REWORK_FLAG, ")
				.append("    SCHED_END_DATE, ")
				.append("    SCHED_START_DATE, ")
				.append("    SEQ_STEPS_FLAG, ")
				.append("    (CASE WHEN ORIENTATION_FLAG = ? THEN ? ELSE ? END) AS ORIENTATION_FLAG, ")
				.append("    CROSS_ORDER_FLAG, ")
				.append("    MUST_ISSUE_PARTS_FLAG, ")
				.append("    STANDARD_FLAG, ")
				.append("    STDOPER_OBJECT_ID, ")
				.append("    STEP_NO, ")
				.append("    STEP_UPDT_NO, ")
				.append("    CASE WHEN SUPPLIER_CODE IS NULL THEN NULL ")
				.append("    ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = A.SUPPLIER_CODE) END AS SUPPLIER_CODE, ")
				.append("    TEST_TYPE, ")
				.append("    TITLE, ")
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
				.append("    UCF_ORDER_OPER_NUM1, ")
				.append("    UCF_ORDER_OPER_NUM2, ")
				.append("    UCF_ORDER_OPER_NUM3, ")
				.append("    UCF_ORDER_OPER_NUM4, ")
				.append("    UCF_ORDER_OPER_NUM5, ")
				.append("    UCF_ORDER_OPER_VCH1, ")
				.append("    UCF_ORDER_OPER_VCH10, ")
				.append("    UCF_ORDER_OPER_VCH11, ")
				.append("    UCF_ORDER_OPER_VCH12, ")
				.append("    UCF_ORDER_OPER_VCH13, ")
				.append("    UCF_ORDER_OPER_VCH14, ")
				.append("    UCF_ORDER_OPER_VCH15, ")
				.append("    UCF_ORDER_OPER_VCH2, ")
				.append("    UCF_ORDER_OPER_VCH255_1, ")
				.append("    UCF_ORDER_OPER_VCH255_2, ")
				.append("    UCF_ORDER_OPER_VCH255_3, ")
				.append("    UCF_ORDER_OPER_VCH3, ")
				.append("    UCF_ORDER_OPER_VCH4, ")
				.append("    UCF_ORDER_OPER_VCH4000_1, ")
				.append("    UCF_ORDER_OPER_VCH4000_2, ")
				.append("    UCF_ORDER_OPER_VCH5, ")
				.append("    UCF_ORDER_OPER_VCH6, ")
				.append("    UCF_ORDER_OPER_VCH7, ")
				.append("    UCF_ORDER_OPER_VCH8, ")
				.append("    UCF_ORDER_OPER_VCH9, ")
				.append("    UCF_PLAN_OPER_DATE1, ")
				.append("    UCF_PLAN_OPER_DATE2, ")
				.append("    UCF_PLAN_OPER_DATE3, ")
				.append("    UCF_PLAN_OPER_DATE4, ")
				.append("    UCF_PLAN_OPER_DATE5, ")
				.append("    UCF_PLAN_OPER_FLAG1, ")
				.append("    UCF_PLAN_OPER_FLAG2, ")
				.append("    UCF_PLAN_OPER_FLAG3, ")
				.append("    UCF_PLAN_OPER_FLAG4, ")
				.append("    UCF_PLAN_OPER_FLAG5, ")
				.append("    UCF_PLAN_OPER_NUM1, ")
				.append("    UCF_PLAN_OPER_NUM2, ")
				.append("    UCF_PLAN_OPER_NUM3, ")
				.append("    UCF_PLAN_OPER_NUM4, ")
				.append("    UCF_PLAN_OPER_NUM5, ")
				.append("    UCF_PLAN_OPER_VCH1, ")
				.append("    UCF_PLAN_OPER_VCH10, ")
				.append("    UCF_PLAN_OPER_VCH11, ")
				.append("    UCF_PLAN_OPER_VCH12, ")
				.append("    UCF_PLAN_OPER_VCH13, ")
				.append("    UCF_PLAN_OPER_VCH14, ")
				.append("    UCF_PLAN_OPER_VCH15, ")
				.append("    UCF_PLAN_OPER_VCH2, ")
				.append("    UCF_PLAN_OPER_VCH255_1, ")
				.append("    UCF_PLAN_OPER_VCH255_2, ")
				.append("    UCF_PLAN_OPER_VCH255_3, ")
				.append("    UCF_PLAN_OPER_VCH3, ")
				.append("    UCF_PLAN_OPER_VCH4, ")
				.append("    UCF_PLAN_OPER_VCH4000_1, ")
				.append("    UCF_PLAN_OPER_VCH4000_2, ")
				.append("    UCF_PLAN_OPER_VCH5, ")
				.append("    UCF_PLAN_OPER_VCH6, ")
				.append("    UCF_PLAN_OPER_VCH7, ")
				.append("    UCF_PLAN_OPER_VCH8, ")
				.append("    UCF_PLAN_OPER_VCH9, ")
				.append("    UCHART_LCL_VALUE, ")
				.append("    UCHART_UBAR_VALUE, ")
				.append("    UCHART_UCL_VALUE, ")
				.append("    EXE_ORDER, ")
				.append("    UNIT_PROCESSING, ")
				.append("    UNITS_PER_CYCLE, ")
				.append("    AUTO_CYCLE_FLAG, ")
				.append("    PRINT_LABEL, ")
				.append("    NUMBER_OF_LABELS, ")
				.append("    REPORT_ID, ")
				.append("    RECONCILE_SCRAP, ")
				.append("    UNITS_PER_CYCLE_ACTUAL ")
				.append("FROM ")
				.append("    SFWID_OPER_DESC A ")
				.append("WHERE ")
				.append("    ORDER_ID = ? AND ")
				.append("    OPER_NO = ? AND ")
				.append("    STEP_KEY = ? ");
		// As in the plan form, the orientation values come first because their CASE sits in the
		// select list; the WHERE values follow in order: order id, operation number, step key.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("U");
		params.addParameter("Unit Centric");
		params.addParameter("Data Collection Centric");
		params.addParameter(orderId);
		params.addParameter(operationNumber);
		params.addParameter(stepKey);
		return queryForMap(selectSql.toString(), params);
	}

	@Override
	public Map selectOperationHeaderDataAltLog(String orderId, String operationNumber, Number stepKey,
			String altId) {
		// Alteration-log copy of the order header read: the same select list and lookups over
		// SFWID_OPER_DESC_ALT, with COMPLETE_ALT_ID added as a fourth key so one logged alteration
		// is read.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				.append("    ACTUAL_CREW_QTY, ")
				.append("    ACTUAL_CREW_QTY_SETUP, ")
				.append("    ACTUAL_END_DATE, ")
				.append("    ACTUAL_START_DATE, ")
				.append("    ALTER_FLAG, ")
				.append("    ACTUAL_MACHINE_ID, ")
				.append("    ACTUAL_MACHINE_NO, ")
				.append("    CASE WHEN ASGND_LOCATION_ID IS NULL THEN NULL ")
				.append("       ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF S WHERE S.LOCATION_ID = ASGND_LOCATION_ID) END AS ASGND_WORK_LOC, ")
				.append("    CASE WHEN ASGND_DEPARTMENT_ID IS NULL THEN NULL ")
				.append("       ELSE (SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF S WHERE S.LOCATION_ID = ASGND_LOCATION_ID AND S.DEPARTMENT_ID = ASGND_DEPARTMENT_ID) END AS ASGND_WORK_DEPT, ")
				.append("    CASE WHEN ASGND_CENTER_ID IS NULL THEN NULL ")
				.append("       ELSE (SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF S WHERE S.LOCATION_ID = ASGND_LOCATION_ID ")
				.append("          AND S.DEPARTMENT_ID = ASGND_DEPARTMENT_ID ")
				.append("          AND S.CENTER_ID = ASGND_CENTER_ID) END AS ASGND_WORK_CENTER, ")
				.append("    AUTO_COMPLETE_FLAG, ")
				.append("    AUTO_EXCLUDE_FLAG, ")
				.append("    AUTO_START_FLAG, ")
				.append("    OCCUR_RATE, ")
				.append("    OOC_CAUSE_FLAG, ")
				.append("    OOC_REASON, ")
				.append("    OOC_REASON_NUM, ")
				.append("    OPER_CHANGE_LEVEL, ")
				.append("    OPER_NO, ")
				.append("    OPER_OPT_FLAG, ")
				.append("    OPER_TYPE, ")
				.append("    OPER_UPDT_NO, ")
				.append("    OSP_COST_PER_UNIT, ")
				.append("    OSP_DAYS, ")
				.append("    OSP_FLAG, ")
				.append("    OUTLIER_FLAG, ")
				.append("    PLND_MACHINE_NO, ")
				.append("    REVISED_CREW_QTY, ")
				.append("    REVISED_CREW_QTY_SETUP, ")
				.append("    REVISED_END_DATE, ")
				.append("    REVISED_START_DATE, ")
				.append("    COALESCE(REWORK_FLAG,'N') REWORK_FLAG, ")
				.append("    SCHED_END_DATE, ")
				.append("    SCHED_START_DATE, ")
				.append("    SEQ_STEPS_FLAG, ")
				.append("    (CASE WHEN ORIENTATION_FLAG = ? THEN ? ELSE ? END) AS ORIENTATION_FLAG, ")
				.append("    CROSS_ORDER_FLAG, ")
				.append("    MUST_ISSUE_PARTS_FLAG, ")
				.append("    STANDARD_FLAG, ")
				.append("    STDOPER_OBJECT_ID, ")
				.append("    STEP_NO, ")
				.append("    STEP_UPDT_NO, ")
				.append("    CASE WHEN SUPPLIER_CODE IS NULL THEN NULL ")
				.append("    ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = A.SUPPLIER_CODE) END AS SUPPLIER_CODE, ")
				.append("    TEST_TYPE, ")
				.append("    TITLE, ")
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
				.append("    UCF_ORDER_OPER_NUM1, ")
				.append("    UCF_ORDER_OPER_NUM2, ")
				.append("    UCF_ORDER_OPER_NUM3, ")
				.append("    UCF_ORDER_OPER_NUM4, ")
				.append("    UCF_ORDER_OPER_NUM5, ")
				.append("    UCF_ORDER_OPER_VCH1, ")
				.append("    UCF_ORDER_OPER_VCH10, ")
				.append("    UCF_ORDER_OPER_VCH11, ")
				.append("    UCF_ORDER_OPER_VCH12, ")
				.append("    UCF_ORDER_OPER_VCH13, ")
				.append("    UCF_ORDER_OPER_VCH14, ")
				.append("    UCF_ORDER_OPER_VCH15, ")
				.append("    UCF_ORDER_OPER_VCH2, ")
				.append("    UCF_ORDER_OPER_VCH255_1, ")
				.append("    UCF_ORDER_OPER_VCH255_2, ")
				.append("    UCF_ORDER_OPER_VCH255_3, ")
				.append("    UCF_ORDER_OPER_VCH3, ")
				.append("    UCF_ORDER_OPER_VCH4, ")
				.append("    UCF_ORDER_OPER_VCH4000_1, ")
				.append("    UCF_ORDER_OPER_VCH4000_2, ")
				.append("    UCF_ORDER_OPER_VCH5, ")
				.append("    UCF_ORDER_OPER_VCH6, ")
				.append("    UCF_ORDER_OPER_VCH7, ")
				.append("    UCF_ORDER_OPER_VCH8, ")
				.append("    UCF_ORDER_OPER_VCH9, ")
				.append("    UCF_PLAN_OPER_DATE1, ")
				.append("    UCF_PLAN_OPER_DATE2, ")
				.append("    UCF_PLAN_OPER_DATE3, ")
				.append("    UCF_PLAN_OPER_DATE4, ")
				.append("    UCF_PLAN_OPER_DATE5, ")
				.append("    UCF_PLAN_OPER_FLAG1, ")
				.append("    UCF_PLAN_OPER_FLAG2, ")
				.append("    UCF_PLAN_OPER_FLAG3, ")
				.append("    UCF_PLAN_OPER_FLAG4, ")
				.append("    UCF_PLAN_OPER_FLAG5, ")
				.append("    UCF_PLAN_OPER_NUM1, ")
				.append("    UCF_PLAN_OPER_NUM2, ")
				.append("    UCF_PLAN_OPER_NUM3, ")
				.append("    UCF_PLAN_OPER_NUM4, ")
				.append("    UCF_PLAN_OPER_NUM5, ")
				.append("    UCF_PLAN_OPER_VCH1, ")
				.append("    UCF_PLAN_OPER_VCH10, ")
				.append("    UCF_PLAN_OPER_VCH11, ")
				.append("    UCF_PLAN_OPER_VCH12, ")
				.append("    UCF_PLAN_OPER_VCH13, ")
				.append("    UCF_PLAN_OPER_VCH14, ")
				.append("    UCF_PLAN_OPER_VCH15, ")
				.append("    UCF_PLAN_OPER_VCH2, ")
				.append("    UCF_PLAN_OPER_VCH255_1, ")
				.append("    UCF_PLAN_OPER_VCH255_2, ")
				.append("    UCF_PLAN_OPER_VCH255_3, ")
				.append("    UCF_PLAN_OPER_VCH3, ")
				.append("    UCF_PLAN_OPER_VCH4, ")
				.append("    UCF_PLAN_OPER_VCH4000_1, ")
				.append("    UCF_PLAN_OPER_VCH4000_2, ")
				.append("    UCF_PLAN_OPER_VCH5, ")
				.append("    UCF_PLAN_OPER_VCH6, ")
				.append("    UCF_PLAN_OPER_VCH7, ")
				.append("    UCF_PLAN_OPER_VCH8, ")
				.append("    UCF_PLAN_OPER_VCH9, ")
				.append("    UCHART_LCL_VALUE, ")
				.append("    UCHART_UBAR_VALUE, ")
				.append("    UCHART_UCL_VALUE, ")
				.append("    EXE_ORDER, ")
				.append("    UNIT_PROCESSING, ")
				.append("    UNITS_PER_CYCLE, ")
				.append("    AUTO_CYCLE_FLAG, ")
				.append("    PRINT_LABEL, ")
				.append("    NUMBER_OF_LABELS, ")
				.append("    REPORT_ID, ")
				.append("    RECONCILE_SCRAP, ")
				.append("    UNITS_PER_CYCLE_ACTUAL ")
				.append("FROM ")
				.append("    SFWID_OPER_DESC_ALT A ")
				.append("WHERE ")
				.append("    ORDER_ID = ? AND ")
				.append("    OPER_NO = ? AND ")
				.append("    STEP_KEY = ? AND ")
				.append("    COMPLETE_ALT_ID = ? ");
		// Seven values: the three orientation values, then order id, operation number, step key
		// and the alteration id for the trailing COMPLETE_ALT_ID placeholder.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("U");
		params.addParameter("Unit Centric");
		params.addParameter("Data Collection Centric");
		params.addParameter(orderId);
		params.addParameter(operationNumber);
		params.addParameter(stepKey);
		params.addParameter(altId);
		return queryForMap(selectSql.toString(), params);
	}

    public Map selectOperationHeaderData(String orderId, String operationNumber, Number stepKey, String planId,
                                         Number planVersion, Number planRevision, Number planAlterations) {

        StringBuilder selectSql = new StringBuilder();
        // Reads a reduced operation header from either an order or a plan revision with one shared
        // select list, so the caller gets the same column names from both sources. Unlike the
        // other header reads, SUPPLIER_CODE here is the raw stored value, without the
        // location-name lookup.
        selectSql.append("SELECT ");
        selectSql.append("    AUTO_COMPLETE_FLAG, ");
        selectSql.append("    AUTO_START_FLAG, ");
        selectSql.append("    OCCUR_RATE, ");
        selectSql.append("    OPER_CHANGE_LEVEL, ");
        selectSql.append("    A.OPER_NO, ");
        selectSql.append("    OPER_OPT_FLAG, ");
        selectSql.append("    OPER_TYPE, ");
        selectSql.append("    A.OPER_UPDT_NO, ");
        selectSql.append("    OSP_COST_PER_UNIT, ");
        selectSql.append("    OSP_DAYS, ");
        selectSql.append("    OSP_FLAG, ");
        selectSql.append("    PLND_MACHINE_NO, ");
        selectSql.append("    SEQ_STEPS_FLAG, ");
        selectSql.append("    UNIT_PROCESSING, ");
        selectSql.append("    (CASE WHEN ORIENTATION_FLAG = ? THEN ? ELSE ? END) AS ORIENTATION_FLAG, ");
        selectSql.append("    CROSS_ORDER_FLAG, ");
        selectSql.append("    MUST_ISSUE_PARTS_FLAG, ");
        selectSql.append("    A.STDOPER_OBJECT_ID, ");
        selectSql.append("    A.SUPPLIER_CODE, ");
        selectSql.append("    TEST_TYPE, ");

        // The order table calls its title TITLE, so it is aliased OPER_TITLE; the plan description
        // already has OPER_TITLE. Either way the result carries the title under OPER_TITLE.
        if (StringUtils.isNotEmpty(orderId))
            selectSql.append("    TITLE AS OPER_TITLE, ");
        else
            selectSql.append("    OPER_TITLE, ");

        selectSql.append("    UCF_PLAN_OPER_DATE1, ");
        selectSql.append("    UCF_PLAN_OPER_DATE2, ");
        selectSql.append("    UCF_PLAN_OPER_DATE3, ");
        selectSql.append("    UCF_PLAN_OPER_DATE4, ");
        selectSql.append("    UCF_PLAN_OPER_DATE5, ");
        selectSql.append("    UCF_PLAN_OPER_FLAG1, ");
        selectSql.append("    UCF_PLAN_OPER_FLAG2, ");
        selectSql.append("    UCF_PLAN_OPER_FLAG3, ");
        selectSql.append("    UCF_PLAN_OPER_FLAG4, ");
        selectSql.append("    UCF_PLAN_OPER_FLAG5, ");
        selectSql.append("    UCF_PLAN_OPER_NUM1, ");
        selectSql.append("    UCF_PLAN_OPER_NUM2, ");
        selectSql.append("    UCF_PLAN_OPER_NUM3, ");
        selectSql.append("    UCF_PLAN_OPER_NUM4, ");
        selectSql.append("    UCF_PLAN_OPER_NUM5, ");
        selectSql.append("    UCF_PLAN_OPER_VCH1, ");
        selectSql.append("    UCF_PLAN_OPER_VCH10, ");
        selectSql.append("    UCF_PLAN_OPER_VCH11, ");
        selectSql.append("    UCF_PLAN_OPER_VCH12, ");
        selectSql.append("    UCF_PLAN_OPER_VCH13, ");
        selectSql.append("    UCF_PLAN_OPER_VCH14, ");
        selectSql.append("    UCF_PLAN_OPER_VCH15, ");
        selectSql.append("    UCF_PLAN_OPER_VCH2, ");
        selectSql.append("    UCF_PLAN_OPER_VCH255_1, ");
        selectSql.append("    UCF_PLAN_OPER_VCH255_2, ");
        selectSql.append("    UCF_PLAN_OPER_VCH255_3, ");
        selectSql.append("    UCF_PLAN_OPER_VCH3, ");
        selectSql.append("    UCF_PLAN_OPER_VCH4, ");
        selectSql.append("    UCF_PLAN_OPER_VCH4000_1, ");
        selectSql.append("    UCF_PLAN_OPER_VCH4000_2, ");
        selectSql.append("    UCF_PLAN_OPER_VCH5, ");
        selectSql.append("    UCF_PLAN_OPER_VCH6, ");
        selectSql.append("    UCF_PLAN_OPER_VCH7, ");
        selectSql.append("    UCF_PLAN_OPER_VCH8, ");
        selectSql.append("    UCF_PLAN_OPER_VCH9 ");

        // Created before the FROM branch because the branch below chooses the table and adds the
        // matching bind values together.
        ParameterHolder params = new ParameterHolder();

        // Same non-empty test as the title choice above; a null or zero-length orderId takes the
        // plan branch, so the title column and the source table always agree.
        if (StringUtils.isNotEmpty(orderId)) {
            selectSql.append("FROM ");
            selectSql.append("    SFWID_OPER_DESC A ");
            selectSql.append("WHERE ");
            selectSql.append("    ORDER_ID = ? AND ");
            selectSql.append("    OPER_NO = ? AND ");
            selectSql.append("    STEP_KEY = ? ");

            // The orientation values are added first in both branches because the CASE
            // placeholders precede the WHERE placeholders in the text.
            params.addParameter("U");
            params.addParameter("Unit Centric");
            params.addParameter("Data Collection Centric");

            params.addParameter(orderId);
            params.addParameter(operationNumber);
            params.addParameter(stepKey);
        } else {
            // Plan branch: the revision selects the operation through SFPL_OPERATION_REV (B), and
            // SFFND_STDOPER is left-joined on the standard operation object id, so operations
            // without a standard operation still match.
            selectSql.append("FROM ");
            selectSql.append("    SFPL_OPERATION_REV  B, ");
            selectSql.append("    SFPL_OPERATION_DESC A ");
            selectSql.append("    LEFT OUTER JOIN SFFND_STDOPER E ");
            selectSql.append("    ON E.STDOPER_OBJECT_ID = A.STDOPER_OBJECT_ID ");
            selectSql.append("WHERE ");
            selectSql.append("    B.PLAN_ID = ? AND ");
            selectSql.append("    B.PLAN_VERSION = ? AND ");
            selectSql.append("    B.PLAN_REVISION = ? AND ");
            selectSql.append("    B.PLAN_ALTERATIONS = ? AND ");
            selectSql.append("    B.OPER_NO = ? AND ");
            selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
            selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
            selectSql.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

            // Plan branch binding: orientation values, the four revision keys, then the operation
            // number, in the order of their placeholders.
            params.addParameter("U");
            params.addParameter("Unit Centric");
            params.addParameter("Data Collection Centric");

            params.addParameter(planId);
            params.addParameter(planVersion);
            params.addParameter(planRevision);
            params.addParameter(planAlterations);
            params.addParameter(operationNumber);
        }

        // queryForMap returns the single header row for whichever source was chosen.
        return queryForMap(selectSql.toString(), params);
    }

    public List selectOperationProcess(String operationNumber, String planId, Number planVersion, Number planRevision,
                                       Number planAlterations, String orderId, Number stepKey) {

        StringBuilder selectSql = new StringBuilder();
        // Lists an operation's process rows (type, occurrence count and the OPER_PROC_DNF column),
        // sorted by PROCESS_TYPE. The operation is found by its number, either in an order step or
        // in a plan revision.
        selectSql.append("SELECT ");
        selectSql.append("    PROCESS_TYPE, ");
        selectSql.append("    OCCUR_COUNT, ");
        selectSql.append("    OPER_PROC_DNF ");
        selectSql.append("FROM ");

        ParameterHolder params = new ParameterHolder();

        // Order branch: process rows of SFWID_OPER_PROCESS (A) matched to SFWID_OPER_DESC (B) on
        // order, operation key and step key, narrowed to the given order and step key. The WHERE
        // text is left open with AND for the shared OPER_NO condition.
        if (StringUtils.isNotEmpty(orderId)) {
            selectSql.append("    SFWID_OPER_PROCESS A, ");
            selectSql.append("    SFWID_OPER_DESC B ");
            selectSql.append("WHERE ");
            selectSql.append("    A.ORDER_ID = B.ORDER_ID AND ");
            selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
            selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ");
            selectSql.append("    A.ORDER_ID = ? AND ");
            selectSql.append("    B.STEP_KEY = ? AND ");

            params.addParameter(orderId);
            params.addParameter(stepKey);
        } else {
            // Plan branch: SFPL_OPER_PROCESS (A) matched to the operation revision rows of
            // SFPL_OPERATION_REV (B) on plan id, operation key and operation update number,
            // narrowed to the given revision.
            selectSql.append("    SFPL_OPER_PROCESS A, ");
            selectSql.append("    SFPL_OPERATION_REV B ");
            selectSql.append("WHERE ");
            selectSql.append("    B.PLAN_ID = ? AND ");
            selectSql.append("    B.PLAN_VERSION = ? AND ");
            selectSql.append("    B.PLAN_REVISION = ? AND ");
            selectSql.append("    B.PLAN_ALTERATIONS = ? AND ");
            selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
            selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
            selectSql.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO AND ");

            params.addParameter(planId);
            params.addParameter(planVersion);
            params.addParameter(planRevision);
            params.addParameter(planAlterations);
        }

        // Shared tail for both branches: B.OPER_NO closes the WHERE, so the operation is always
        // picked by number from B, whichever table B is.
        selectSql.append("    B.OPER_NO = ? ");
        selectSql.append("ORDER BY ");
        selectSql.append("    PROCESS_TYPE ");

        // Bound after the branch values because its placeholder is written last; this holds for
        // both branches.
        params.addParameter(operationNumber);

        return queryForList(selectSql.toString(), params);
    }

    public List selectOperationProcessAltLog(String operationNumber, String orderId, Number stepKey, String altId) {

        // Alteration-log form of selectOperationProcess: SFWID_OPER_PROCESS_ALT joined to
        // SFWID_OPER_DESC_ALT on order, operation key, step key and COMPLETE_ALT_ID, so process
        // rows are matched within one logged alteration.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    PROCESS_TYPE, ");
        selectSql.append("    OCCUR_COUNT, ");
        selectSql.append("    OPER_PROC_DNF ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_PROCESS_ALT A, ");
        selectSql.append("    SFWID_OPER_DESC_ALT B ");
        selectSql.append("WHERE ");
        selectSql.append("    A.ORDER_ID = B.ORDER_ID AND ");
        selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
        selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ");
        selectSql.append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ");
        selectSql.append("    A.ORDER_ID = ? AND ");
        selectSql.append("    B.COMPLETE_ALT_ID = ? AND ");
        selectSql.append("    B.STEP_KEY = ? AND ");
        selectSql.append("    B.OPER_NO = ? ");
        selectSql.append("ORDER BY ");
        selectSql.append("    PROCESS_TYPE ");

        ParameterHolder params = new ParameterHolder();

        // Four values in placeholder order: order id, alteration id, step key, operation number.
        // The alteration id precedes the step key here, as written in the WHERE text.
        params.addParameter(orderId);
        params.addParameter(altId);
        params.addParameter(stepKey);
        params.addParameter(operationNumber);

        return queryForList(selectSql.toString(), params);
    }

    public List selectOperationSkill(String operationNumber, String planId, Number planVersion, Number planRevision,
                                     Number planAlterations, String orderId, Number stepKey) {

        StringBuilder selectSql = new StringBuilder();
        // Lists an operation's skill rows (category, crew quantity, labor hours and main-skill
        // flag), sorted by SKILL_CATEGORY, from an order step or a plan revision with the same
        // branching as selectOperationProcess.
        selectSql.append("SELECT ");
        selectSql.append("    A.SKILL_CATEGORY, ");
        selectSql.append("    A.CREW_QTY, ");
        selectSql.append("    A.LABOR_HOURS, ");
        selectSql.append("    A.MAIN_SKILL_FLAG ");
        selectSql.append("FROM ");

        ParameterHolder params = new ParameterHolder();

        // Order branch: SFWID_OPER_SKILL joined to SFWID_OPER_DESC, narrowed by order id and step
        // key; the open AND is closed by the shared OPER_NO condition.
        if (StringUtils.isNotEmpty(orderId)) {
            selectSql.append("    SFWID_OPER_SKILL A, ");
            selectSql.append("    SFWID_OPER_DESC B ");
            selectSql.append("WHERE ");
            selectSql.append("    A.ORDER_ID = B.ORDER_ID AND ");
            selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
            selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ");
            selectSql.append("    A.ORDER_ID = ? AND ");
            selectSql.append("    B.STEP_KEY = ? AND ");

            params.addParameter(orderId);
            params.addParameter(stepKey);
        } else {
            // Plan branch: SFPL_OPER_SKILL joined to SFPL_OPERATION_REV on plan id, operation key
            // and update number, then narrowed to the given revision.
            selectSql.append("    SFPL_OPER_SKILL A, ");
            selectSql.append("    SFPL_OPERATION_REV B ");
            selectSql.append("WHERE ");
            selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
            selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
            selectSql.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO AND ");
            selectSql.append("    B.PLAN_ID = ? AND ");
            selectSql.append("    B.PLAN_VERSION = ? AND ");
            selectSql.append("    B.PLAN_REVISION = ? AND ");
            selectSql.append("    B.PLAN_ALTERATIONS = ? AND ");

            params.addParameter(planId);
            params.addParameter(planVersion);
            params.addParameter(planRevision);
            params.addParameter(planAlterations);
        }

        // Both branches end here on B.OPER_NO, and the operation number is always the last bind
        // value.
        selectSql.append("    B.OPER_NO = ? ");
        selectSql.append("ORDER BY ");
        selectSql.append("    SKILL_CATEGORY ");

        params.addParameter(operationNumber);

        return queryForList(selectSql.toString(), params);
    }

    public List selectOperationSkillAltLog(String operationNumber, String orderId, Number stepKey, String altId) {

        // Alteration-log form of selectOperationSkill, joining the _ALT skill and description
        // tables on COMPLETE_ALT_ID as well, so only skills of the given alteration count.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    A.SKILL_CATEGORY, ");
        selectSql.append("    A.CREW_QTY, ");
        selectSql.append("    A.LABOR_HOURS, ");
        selectSql.append("    A.MAIN_SKILL_FLAG ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_SKILL_ALT A, ");
        selectSql.append("    SFWID_OPER_DESC_ALT B ");
        selectSql.append("WHERE ");
        selectSql.append("    A.ORDER_ID = B.ORDER_ID AND ");
        selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
        selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ");
        selectSql.append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ");
        selectSql.append("    A.ORDER_ID = ? AND ");
        selectSql.append("    B.STEP_KEY = ? AND ");
        selectSql.append("    B.OPER_NO = ? AND ");
        selectSql.append("    B.COMPLETE_ALT_ID = ? ");
        selectSql.append("ORDER BY ");
        selectSql.append("    SKILL_CATEGORY ");

        ParameterHolder params = new ParameterHolder();

        // Four values in placeholder order: order id, step key, operation number, alteration id.
        params.addParameter(orderId);
        params.addParameter(stepKey);
        params.addParameter(operationNumber);
        params.addParameter(altId);

        return queryForList(selectSql.toString(), params);
    }

    public List selectOperationStandards(String operationNumber, String planId, Number planVersion,
                                         Number planRevision, Number planAlterations) {

        // Reads the scheduling standards (units per run, move, machine, labor and duration hours,
        // crew quantities) of one operation in a plan revision, joining SFPL_OPERATION_REV (B) to
        // SFPL_OPERATION_DESC (A) on plan id, operation key and update number.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append(" SELECT ");
        selectSql.append(" A.SCHED_UNITS_PER_RUN, ");
        selectSql.append(" A.SCHED_MOVE_HOURS, ");
        selectSql.append(" A.SCHED_SETUP_TYPE, ");
        selectSql.append(" A.SCHED_ENG_STD_FLAG, ");
        selectSql.append(" A.SCHED_CREW_QTY, ");
        selectSql.append(" A.SCHED_CREW_QTY_SETUP, ");
        selectSql.append(" A.SCHED_MACHINE_HOURS_PER_UNIT, ");
        selectSql.append(" A.SCHED_MACHINE_HOURS_SETUP, ");
        selectSql.append(" A.SCHED_LABOR_HOURS_PER_UNIT, ");
        selectSql.append(" A.SCHED_LABOR_HOURS_SETUP, ");
        selectSql.append(" A.SCHED_LABOR_HOURS_INSPECT, ");
        selectSql.append(" A.SCHED_DUR_HOURS_PER_UNIT, ");
        selectSql.append(" A.SCHED_DUR_HOURS_SETUP, ");
        selectSql.append(" A.SCHED_DUR_HOURS_INSPECT ");
        selectSql.append(" FROM SFPL_OPERATION_REV B, ");
        selectSql.append(" SFPL_OPERATION_DESC A ");
        selectSql.append(" WHERE ");
        selectSql.append(" B.PLAN_ID = ? ");
        selectSql.append(" AND B.PLAN_VERSION = ? ");
        selectSql.append(" AND B.PLAN_REVISION = ? ");
        selectSql.append(" AND B.PLAN_ALTERATIONS = ? ");
        selectSql.append(" AND B.OPER_NO = ? ");
        selectSql.append(" AND A.PLAN_ID = B.PLAN_ID ");
        selectSql.append(" AND A.OPER_KEY = B.OPER_KEY ");
        selectSql.append(" AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

        // Five values: the four revision keys, then the operation number, matching the WHERE
        // order.
        ParameterHolder params = new ParameterHolder();

        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationNumber);

        // Returned as a list though one operation normally gives one row, so an operation that is
        // absent yields an empty list rather than a single-row lookup.
        return queryForList(selectSql.toString(), params);
    }

    public List selectOperationStandards(String orderId, String operationNumber, Number stepKey) {

        // Order form of the scheduling standards, read straight from SFWID_OPER_DESC by order id,
        // operation number and step key; no join is needed since the order table holds these
        // columns itself.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append(" SELECT ");
        selectSql.append(" A.SCHED_UNITS_PER_RUN, ");
        selectSql.append(" A.SCHED_MOVE_HOURS, ");
        selectSql.append(" A.SCHED_SETUP_TYPE, ");
        selectSql.append(" A.SCHED_ENG_STD_FLAG, ");
        selectSql.append(" A.SCHED_CREW_QTY, ");
        selectSql.append(" A.SCHED_CREW_QTY_SETUP, ");
        selectSql.append(" A.SCHED_MACHINE_HOURS_PER_UNIT, ");
        selectSql.append(" A.SCHED_MACHINE_HOURS_SETUP, ");
        selectSql.append(" A.SCHED_LABOR_HOURS_PER_UNIT, ");
        selectSql.append(" A.SCHED_LABOR_HOURS_SETUP, ");
        selectSql.append(" A.SCHED_LABOR_HOURS_INSPECT, ");
        selectSql.append(" A.SCHED_DUR_HOURS_PER_UNIT, ");
        selectSql.append(" A.SCHED_DUR_HOURS_SETUP, ");
        selectSql.append(" A.SCHED_DUR_HOURS_INSPECT ");
        selectSql.append(" FROM SFWID_OPER_DESC A ");
        selectSql.append(" WHERE ORDER_ID = ? ");
        selectSql.append(" AND OPER_NO = ? ");
        selectSql.append(" AND STEP_KEY = ? ");

        ParameterHolder params = new ParameterHolder();

        // Three values in WHERE order: order id, operation number, step key.
        params.addParameter(orderId);
        params.addParameter(operationNumber);
        params.addParameter(stepKey);

        return queryForList(selectSql.toString(), params);
    }

    public List selectOperationStandardsAltLog(String orderId, String operationNumber, Number stepKey, String altId) {

        // Alteration-log form of the order standards, from SFWID_OPER_DESC_ALT for one
        // COMPLETE_ALT_ID; it returns the same fourteen columns as the order form, listed in a
        // different order.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append(" SELECT ");
        selectSql.append(" SCHED_CREW_QTY, ");
        selectSql.append(" SCHED_CREW_QTY_SETUP, ");
        selectSql.append(" SCHED_DUR_HOURS_INSPECT, ");
        selectSql.append(" SCHED_DUR_HOURS_PER_UNIT,");
        selectSql.append(" SCHED_DUR_HOURS_SETUP, ");
        selectSql.append(" SCHED_ENG_STD_FLAG, ");
        selectSql.append(" SCHED_LABOR_HOURS_INSPECT, ");
        selectSql.append(" SCHED_LABOR_HOURS_PER_UNIT, ");
        selectSql.append(" SCHED_LABOR_HOURS_SETUP, ");
        selectSql.append(" SCHED_MACHINE_HOURS_PER_UNIT, ");
        selectSql.append(" SCHED_MACHINE_HOURS_SETUP, ");
        selectSql.append(" SCHED_MOVE_HOURS, ");
        selectSql.append(" SCHED_SETUP_TYPE, ");
        selectSql.append(" SCHED_UNITS_PER_RUN ");
        selectSql.append(" FROM ");
        selectSql.append(" SFWID_OPER_DESC_ALT A ");
        selectSql.append(" WHERE   ");
        selectSql.append(" ORDER_ID = ? AND ");
        selectSql.append(" OPER_NO = ? AND  ");
        selectSql.append(" STEP_KEY = ? AND   ");
        selectSql.append(" COMPLETE_ALT_ID = ? ");

        ParameterHolder params = new ParameterHolder();

        // Four values in WHERE order: order id, operation number, step key, alteration id.
        params.addParameter(orderId);
        params.addParameter(operationNumber);
        params.addParameter(stepKey);
        params.addParameter(altId);

        return queryForList(selectSql.toString(), params);
    }

    public List selectOperationPrecedence(String operationNumber, String planId, Number planVersion,
                                          Number planRevision, Number planAlterations, String orderId, Number stepKey) {

        StringBuilder selectSql = new StringBuilder();
        // Lists the precedence rows in which the operation is the target, returning the precedent
        // plan, version and operation key and the action and condition, sorted by OPER_ACTION. The
        // operation is looked up by number in an order step or a plan revision.
        selectSql.append("SELECT ");
        selectSql.append("    A.OPER_ACTION, ");
        selectSql.append("    A.PRECEDENT_PLAN_ID, ");
        selectSql.append("    A.PRECEDENT_PLAN_VERSION, ");
        selectSql.append("    A.CONDITION, ");
        selectSql.append("    A.PRECEDENT_OPER_KEY ");
        selectSql.append("FROM ");

        ParameterHolder params = new ParameterHolder();

        // Order branch: SFWID_OPER_PRECEDENCE rows are matched through their TARGET_ columns to
        // the SFWID_OPER_DESC row of the operation, within the given order and step key.
        if (StringUtils.isNotEmpty(orderId)) {
            selectSql.append("    SFWID_OPER_PRECEDENCE A, ");
            selectSql.append("    SFWID_OPER_DESC B ");
            selectSql.append("WHERE ");
            selectSql.append("    A.TARGET_ORDER_ID = B.ORDER_ID AND ");
            selectSql.append("    A.TARGET_OPER_KEY = B.OPER_KEY AND ");
            selectSql.append("    A.TARGET_STEP_KEY = B.STEP_KEY AND ");
            selectSql.append("    A.TARGET_ORDER_ID = ? AND ");
            selectSql.append("    B.STEP_KEY = ? AND ");

            params.addParameter(orderId);
            params.addParameter(stepKey);
        } else {
            // Plan branch: SFPL_OPERATION_PRECEDENCE rows are matched through TARGET_PLAN_ID,
            // TARGET_OPER_KEY and TARGET_OPER_UPDT_NO to the operation revision rows of the given
            // plan revision.
            selectSql.append("    SFPL_OPERATION_PRECEDENCE A, ");
            selectSql.append("    SFPL_OPERATION_REV B ");
            selectSql.append("WHERE ");
            selectSql.append("    A.TARGET_PLAN_ID = B.PLAN_ID AND ");
            selectSql.append("    A.TARGET_OPER_KEY = B.OPER_KEY AND ");
            selectSql.append("    A.TARGET_OPER_UPDT_NO = B.OPER_UPDT_NO AND ");
            selectSql.append("    B.PLAN_ID = ? AND ");
            selectSql.append("    B.PLAN_VERSION = ? AND ");
            selectSql.append("    B.PLAN_REVISION = ? AND ");
            selectSql.append("    B.PLAN_ALTERATIONS = ? AND ");

            params.addParameter(planId);
            params.addParameter(planVersion);
            params.addParameter(planRevision);
            params.addParameter(planAlterations);
        }

        // The shared operation-number condition closes the WHERE for both branches; its value is
        // always bound last.
        selectSql.append("    B.OPER_NO = ? ");
        selectSql.append("ORDER BY ");
        selectSql.append("    OPER_ACTION ");

        params.addParameter(operationNumber);

        return queryForList(selectSql.toString(), params);
    }

    public List selectOperationPrecedenceAltLog(String operationNumber, String orderId, Number stepKey, String altId) {

        // Alteration-log form of selectOperationPrecedence, joining the _ALT precedence and
        // description tables on the target columns and on COMPLETE_ALT_ID.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    A.OPER_ACTION, ");
        selectSql.append("    A.PRECEDENT_PLAN_ID, ");
        selectSql.append("    A.PRECEDENT_PLAN_VERSION, ");
        selectSql.append("    A.CONDITION, ");
        selectSql.append("    A.PRECEDENT_OPER_KEY ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_PRECEDENCE_ALT A, ");
        selectSql.append("    SFWID_OPER_DESC_ALT B ");
        selectSql.append("WHERE ");
        selectSql.append("    A.TARGET_ORDER_ID = B.ORDER_ID AND ");
        selectSql.append("    A.TARGET_OPER_KEY = B.OPER_KEY AND ");
        selectSql.append("    A.TARGET_STEP_KEY = B.STEP_KEY AND ");
        selectSql.append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ");
        selectSql.append("    A.TARGET_ORDER_ID = ? AND ");
        selectSql.append("    B.STEP_KEY = ? AND ");
        selectSql.append("    B.OPER_NO = ? AND ");
        selectSql.append("    B.COMPLETE_ALT_ID = ? ");
        selectSql.append("ORDER BY ");
        selectSql.append("    OPER_ACTION ");

        ParameterHolder params = new ParameterHolder();

        // Four values in WHERE order: order id, step key, operation number, alteration id.
        params.addParameter(orderId);
        params.addParameter(stepKey);
        params.addParameter(operationNumber);
        params.addParameter(altId);

        return queryForList(selectSql.toString(), params);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List selectOperationParts(String orderId, Number operationKey,
                                     Number stepKey, String textType, String partNumber, String partChange) {
        StringBuilder selectSql = new StringBuilder();
        // Lists the parts of one part number and change used in an order operation or step:
        // SFWID_OPER_ITEMS (A) is joined to the text references in SFFND_HTREF_WID_OPER_TEXT (B)
        // by order, operation key, step key and REF_ID, and only references of the given text type
        // count. PLND_ITEM_QTY is returned as ITEM_QTY and the UCF columns under short aliases
        // such as VCH1, the same names selectComponentPartInToPlan returns for plan parts.
        selectSql.append("SELECT ")
                .append("    PART_NO, ")
                .append("    PART_TITLE, ")
                .append("    PART_CHG, ")
                .append("    PART_ACTION, ")
                .append("    PLND_ITEM_QTY ITEM_QTY, ")
                .append("    UOM, ")
                .append("    SERIAL_FLAG, ")
                .append("    LOT_FLAG, ")
                .append("    EXP_FLAG, ")
                .append("    SPOOL_FLAG, ")
                .append("    FIND_NO, ")
                .append("    ITEM_NOTES, ")
                .append("    REF_DES, ")
                .append("    REF_DES_PREF_RANK, ")
                .append("    OPT_DC1_FLAG, ")
                .append("    OPT_DC2_FLAG, ")
                .append("    OPT_DC3_FLAG, ")
                .append("    OPT_DC4_FLAG, ")
                .append("    OVER_CONSUMPTION_FLAG, ")
                .append("    OPTIONAL_FLAG, ")
                .append("    TRACKABLE_FLAG, ")
                .append("    UID_ITEM_FLAG, ")
                .append("    ITEM_CATEGORY, ")
                .append("    STORE_LOC, ")
                .append("    UNLOADING_POINT, ")
                .append("    A.EXTERNAL_PLM_NO, ")
                .append("    A.EXTERNAL_ERP_NO, ")
                .append("    SLIDE_EMBEDDED_REF_ID, ")
                .append("    SLIDE_ID, ")
                .append("    REMOVE_ACTION, ")
                .append("    UTILIZATION_RULE, ")
                .append("    UID_ENTRY_NAME, ")
                .append("    UCF_PLAN_ITEM_VCH1 VCH1, ")
                .append("    UCF_PLAN_ITEM_VCH2 VCH2, ")
                .append("    UCF_PLAN_ITEM_VCH3 VCH3, ")
                .append("    UCF_PLAN_ITEM_VCH4 VCH4, ")
                .append("    UCF_PLAN_ITEM_VCH5 VCH5, ")
                .append("    UCF_PLAN_ITEM_VCH6 VCH6, ")
                .append("    UCF_PLAN_ITEM_VCH7 VCH7, ")
                .append("    UCF_PLAN_ITEM_VCH8 VCH8, ")
                .append("    UCF_PLAN_ITEM_VCH9 VCH9, ")
                .append("    UCF_PLAN_ITEM_VCH10 VCH10, ")
                .append("    UCF_PLAN_ITEM_VCH11 VCH11, ")
                .append("    UCF_PLAN_ITEM_VCH12 VCH12, ")
                .append("    UCF_PLAN_ITEM_VCH13 VCH13, ")
                .append("    UCF_PLAN_ITEM_VCH14 VCH14, ")
                .append("    UCF_PLAN_ITEM_VCH15 VCH15, ")
                .append("    UCF_PLAN_ITEM_NUM1 NUM1, ")
                .append("    UCF_PLAN_ITEM_NUM2 NUM2, ")
                .append("    UCF_PLAN_ITEM_NUM3 NUM3, ")
                .append("    UCF_PLAN_ITEM_NUM4 NUM4, ")
                .append("    UCF_PLAN_ITEM_NUM5 NUM5, ")
                .append("    UCF_PLAN_ITEM_DATE1 DATE1, ")
                .append("    UCF_PLAN_ITEM_DATE2 DATE2, ")
                .append("    UCF_PLAN_ITEM_DATE3 DATE3, ")
                .append("    UCF_PLAN_ITEM_DATE4 DATE4, ")
                .append("    UCF_PLAN_ITEM_DATE5 DATE5, ")
                .append("    UCF_PLAN_ITEM_FLAG1 FLAG1, ")
                .append("    UCF_PLAN_ITEM_FLAG2 FLAG2, ")
                .append("    UCF_PLAN_ITEM_FLAG3 FLAG3, ")
                .append("    UCF_PLAN_ITEM_FLAG4 FLAG4, ")
                .append("    UCF_PLAN_ITEM_FLAG5 FLAG5, ")
                .append("    UCF_PLAN_ITEM_VCH255_1 VCH255_1, ")
                .append("    UCF_PLAN_ITEM_VCH255_2 VCH255_2, ")
                .append("    UCF_PLAN_ITEM_VCH255_3 VCH255_3, ")
                .append("    UCF_PLAN_ITEM_VCH4000_1 VCH4000_1, ")
                .append("    UCF_PLAN_ITEM_VCH4000_2 VCH4000_2, ")
                .append("    UNIT_TYPE, ")
                .append("    EFF_FROM, ")
                .append("    EFF_THRU, ")
                .append("    EFF_FROM_DATE, ")
                .append("    EFF_THRU_DATE, ")
                .append("    A.DISPLAY_LINE_NO, ")
                .append("    A.BOM_LINE_NO, ")
                .append("    A.SECURITY_GROUP, ")
                .append("    A.PHANTOM_KIT_PART_NO, ")
                .append("    A.REPLACEMENT_PART_NO, ")
                .append("    A.REPLACEMENT_PART_CHG ")
                .append("FROM ")
                .append("    SFWID_OPER_ITEMS A, ")
                .append("    SFFND_HTREF_WID_OPER_TEXT B ")
                .append("WHERE ")
                .append("    A.ORDER_ID = ? AND ")
                .append("    A.OPER_KEY = ? AND ")
                .append("    A.STEP_KEY = ? AND ")
                .append("    A.ORDER_ID = B.ORDER_ID AND ")
                .append("    A.OPER_KEY = B.OPER_KEY AND ")
                .append("    A.STEP_KEY = B.STEP_KEY AND ")
                .append("    A.REF_ID = B.REF_ID AND ")
                .append("    TEXT_TYPE = ? AND ")
                .append("    PART_NO = ? AND ")
                .append("    PART_CHG = ? ");

        // Six values in WHERE order: order id, operation key, step key, text type, part number,
        // part change.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(textType);
        params.addParameter(partNumber);
        params.addParameter(partChange);

        // No ORDER BY, so matching rows come back in whatever order the database returns them.
        return this.queryForList(selectSql.toString(), params);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List selectOperationPartsAltLog(String orderId, Number operationKey,
                                           Number stepKey, String textType, String partNumber, String partChange,
                                           String altId) {
        StringBuilder selectSql = new StringBuilder();
        // Alteration-log form of selectOperationParts, reading SFWID_OPER_ITEMS_ALT and
        // SFFND_HTREF_WID_OPER_TEXT_ALT, with both tables matched on COMPLETE_ALT_ID as well so
        // items and references come from the same alteration.
        selectSql.append("SELECT ")
                .append("    PART_NO, ")
                .append("    PART_TITLE, ")
                .append("    PART_CHG, ")
                .append("    PART_ACTION, ")
                .append("    PLND_ITEM_QTY ITEM_QTY, ")
                .append("    UOM, ")
                .append("    SERIAL_FLAG, ")
                .append("    LOT_FLAG, ")
                .append("    EXP_FLAG, ")
                .append("    SPOOL_FLAG, ")
                .append("    FIND_NO, ")
                .append("    ITEM_NOTES, ")
                .append("    REF_DES, ")
                .append("    REF_DES_PREF_RANK, ")
                .append("    OPT_DC1_FLAG, ")
                .append("    OPT_DC2_FLAG, ")
                .append("    OPT_DC3_FLAG, ")
                .append("    OPT_DC4_FLAG, ")
                .append("    OVER_CONSUMPTION_FLAG, ")
                .append("    OPTIONAL_FLAG, ")
                .append("    TRACKABLE_FLAG, ")
                .append("    UID_ITEM_FLAG, ")
                .append("    ITEM_CATEGORY, ")
                .append("    STORE_LOC, ")
                .append("    UNLOADING_POINT, ")
                .append("    A.EXTERNAL_PLM_NO, ")
                .append("    A.EXTERNAL_ERP_NO, ")
                .append("    SLIDE_EMBEDDED_REF_ID, ")
                .append("    SLIDE_ID, ")
                .append("    REMOVE_ACTION, ")
                .append("    UTILIZATION_RULE, ")
                .append("    UID_ENTRY_NAME, ")
                .append("    UCF_PLAN_ITEM_VCH1 VCH1, ")
                .append("    UCF_PLAN_ITEM_VCH2 VCH2, ")
                .append("    UCF_PLAN_ITEM_VCH3 VCH3, ")
                .append("    UCF_PLAN_ITEM_VCH4 VCH4, ")
                .append("    UCF_PLAN_ITEM_VCH5 VCH5, ")
                .append("    UCF_PLAN_ITEM_VCH6 VCH6, ")
                .append("    UCF_PLAN_ITEM_VCH7 VCH7, ")
                .append("    UCF_PLAN_ITEM_VCH8 VCH8, ")
                .append("    UCF_PLAN_ITEM_VCH9 VCH9, ")
                .append("    UCF_PLAN_ITEM_VCH10 VCH10, ")
                .append("    UCF_PLAN_ITEM_VCH11 VCH11, ")
                .append("    UCF_PLAN_ITEM_VCH12 VCH12, ")
                .append("    UCF_PLAN_ITEM_VCH13 VCH13, ")
                .append("    UCF_PLAN_ITEM_VCH14 VCH14, ")
                .append("    UCF_PLAN_ITEM_VCH15 VCH15, ")
                .append("    UCF_PLAN_ITEM_NUM1 NUM1, ")
                .append("    UCF_PLAN_ITEM_NUM2 NUM2, ")
                .append("    UCF_PLAN_ITEM_NUM3 NUM3, ")
                .append("    UCF_PLAN_ITEM_NUM4 NUM4, ")
                .append("    UCF_PLAN_ITEM_NUM5 NUM5, ")
                .append("    UCF_PLAN_ITEM_DATE1 DATE1, ")
                .append("    UCF_PLAN_ITEM_DATE2 DATE2, ")
                .append("    UCF_PLAN_ITEM_DATE3 DATE3, ")
                .append("    UCF_PLAN_ITEM_DATE4 DATE4, ")
                .append("    UCF_PLAN_ITEM_DATE5 DATE5, ")
                .append("    UCF_PLAN_ITEM_FLAG1 FLAG1, ")
                .append("    UCF_PLAN_ITEM_FLAG2 FLAG2, ")
                .append("    UCF_PLAN_ITEM_FLAG3 FLAG3, ")
                .append("    UCF_PLAN_ITEM_FLAG4 FLAG4, ")
                .append("    UCF_PLAN_ITEM_FLAG5 FLAG5, ")
                .append("    UCF_PLAN_ITEM_VCH255_1 VCH255_1, ")
                .append("    UCF_PLAN_ITEM_VCH255_2 VCH255_2, ")
                .append("    UCF_PLAN_ITEM_VCH255_3 VCH255_3, ")
                .append("    UCF_PLAN_ITEM_VCH4000_1 VCH4000_1, ")
                .append("    UCF_PLAN_ITEM_VCH4000_2 VCH4000_2, ")
                .append("    UNIT_TYPE, ")
                .append("    EFF_FROM, ")
                .append("    EFF_THRU, ")
                .append("    EFF_FROM_DATE, ")
                .append("    EFF_THRU_DATE, ")
                .append("    A.DISPLAY_LINE_NO, ")
                .append("    A.BOM_LINE_NO, ")
                .append("    A.SECURITY_GROUP, ")
                .append("    A.PHANTOM_KIT_PART_NO, ")
                .append("    A.REPLACEMENT_PART_NO, ")
                .append("    A.REPLACEMENT_PART_CHG ")
                .append("FROM ")
                .append("    SFWID_OPER_ITEMS_ALT A, ")
                .append("    SFFND_HTREF_WID_OPER_TEXT_ALT B ")
                .append("WHERE ")
                .append("    A.ORDER_ID = ? AND ")
                .append("    A.OPER_KEY = ? AND ")
                .append("    A.STEP_KEY = ? AND ")
                .append("    A.COMPLETE_ALT_ID = ? AND ")
                .append("    A.ORDER_ID = B.ORDER_ID AND ")
                .append("    A.OPER_KEY = B.OPER_KEY AND ")
                .append("    A.STEP_KEY = B.STEP_KEY AND ")
                .append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ")
                .append("    A.REF_ID = B.REF_ID AND ")
                .append("    TEXT_TYPE = ? AND ")
                .append("    PART_NO = ? AND ")
                .append("    PART_CHG = ? ");

        // The alteration id is bound fourth, before the text type, because A.COMPLETE_ALT_ID is
        // written right after the step key condition.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(altId);
        params.addParameter(textType);
        params.addParameter(partNumber);
        params.addParameter(partChange);

        return this.queryForList(selectSql.toString(), params);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List selectComponentPartInToPlan(String planId,
                                            Number operationKey, Number operationUpdateNumber,
                                            Number stepKey, Number stepUpdateNumber, String textType,
                                            String tableName, boolean isOperation, String partNumber,
                                            String partChange) {
        // Lists plan parts of one part number and change in a step or operation block:
        // SFPL_STEP_ITEMS (A) is joined to the reference table named by tableName (B) on REF_ID
        // and to SFPL_ITEM_DESC_MASTER (C) on ITEM_ID, which supplies PART_TITLE, so an item with
        // no master row is left out. tableName is written into the FROM clause as text, not bound.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ")
                .append("    A.PART_NO, ")
                .append("    C.PART_TITLE, ")
                .append("    A.PART_CHG, ")
                .append("    PART_ACTION, ")
                .append("    ITEM_QTY, ")
                .append("    UOM, ")
                .append("    SERIAL_FLAG, ")
                .append("    LOT_FLAG, ")
                .append("    EXP_FLAG, ")
                .append("    SPOOL_FLAG, ")
                .append("    FIND_NO, ")
                .append("    ITEM_NOTES, ")
                .append("    REF_DES, ")
                .append("    REF_DES_PREF_RANK, ")
                .append("    OPT_DC1_FLAG, ")
                .append("    OPT_DC2_FLAG, ")
                .append("    OPT_DC3_FLAG, ")
                .append("    OPT_DC4_FLAG, ")
                .append("    OVER_CONSUMPTION_FLAG, ")
                .append("    OPTIONAL_FLAG, ")
                .append("    TRACKABLE_FLAG, ")
                .append("    UID_ITEM_FLAG, ")
                .append("    ITEM_CATEGORY, ")
                .append("    STORE_LOC, ")
                .append("    UNLOADING_POINT, ")
                .append("    A.EXTERNAL_PLM_NO, ")
                .append("    A.EXTERNAL_ERP_NO, ")
                .append("    SLIDE_EMBEDDED_REF_ID, ")
                .append("    SLIDE_ID, ")
                .append("    REMOVE_ACTION, ")
                .append("    UTILIZATION_RULE, ")
                .append("    UID_ENTRY_NAME, ")
                .append("    UCF_PLAN_ITEM_VCH1 VCH1, ")
                .append("    UCF_PLAN_ITEM_VCH2 VCH2, ")
                .append("    UCF_PLAN_ITEM_VCH3 VCH3, ")
                .append("    UCF_PLAN_ITEM_VCH4 VCH4, ")
                .append("    UCF_PLAN_ITEM_VCH5 VCH5, ")
                .append("    UCF_PLAN_ITEM_VCH6 VCH6, ")
                .append("    UCF_PLAN_ITEM_VCH7 VCH7, ")
                .append("    UCF_PLAN_ITEM_VCH8 VCH8, ")
                .append("    UCF_PLAN_ITEM_VCH9 VCH9, ")
                .append("    UCF_PLAN_ITEM_VCH10 VCH10, ")
                .append("    UCF_PLAN_ITEM_VCH11 VCH11, ")
                .append("    UCF_PLAN_ITEM_VCH12 VCH12, ")
                .append("    UCF_PLAN_ITEM_VCH13 VCH13, ")
                .append("    UCF_PLAN_ITEM_VCH14 VCH14, ")
                .append("    UCF_PLAN_ITEM_VCH15 VCH15, ")
                .append("    UCF_PLAN_ITEM_NUM1 NUM1, ")
                .append("    UCF_PLAN_ITEM_NUM2 NUM2, ")
                .append("    UCF_PLAN_ITEM_NUM3 NUM3, ")
                .append("    UCF_PLAN_ITEM_NUM4 NUM4, ")
                .append("    UCF_PLAN_ITEM_NUM5 NUM5, ")
                .append("    UCF_PLAN_ITEM_DATE1 DATE1, ")
                .append("    UCF_PLAN_ITEM_DATE2 DATE2, ")
                .append("    UCF_PLAN_ITEM_DATE3 DATE3, ")
                .append("    UCF_PLAN_ITEM_DATE4 DATE4, ")
                .append("    UCF_PLAN_ITEM_DATE5 DATE5, ")
                .append("    UCF_PLAN_ITEM_FLAG1 FLAG1, ")
                .append("    UCF_PLAN_ITEM_FLAG2 FLAG2, ")
                .append("    UCF_PLAN_ITEM_FLAG3 FLAG3, ")
                .append("    UCF_PLAN_ITEM_FLAG4 FLAG4, ")
                .append("    UCF_PLAN_ITEM_FLAG5 FLAG5, ")
                .append("    UCF_PLAN_ITEM_VCH255_1 VCH255_1, ")
                .append("    UCF_PLAN_ITEM_VCH255_2 VCH255_2, ")
                .append("    UCF_PLAN_ITEM_VCH255_3 VCH255_3, ")
                .append("    UCF_PLAN_ITEM_VCH4000_1 VCH4000_1, ")
                .append("    UCF_PLAN_ITEM_VCH4000_2 VCH4000_2, ")
                .append("    A.UNIT_TYPE, ")
                .append("    EFF_FROM, ")
                .append("    EFF_THRU, ")
                .append("    EFF_FROM_DATE, ")
                .append("    EFF_THRU_DATE, ")
                .append("    DISPLAY_LINE_NO, ")
                .append("    BOM_LINE_NO, ")
                .append("    A.SECURITY_GROUP, ")
                .append("    A.PHANTOM_KIT_PART_NO, ")
                .append("    A.REPLACEMENT_PART_NO, ")
                .append("    A.REPLACEMENT_PART_CHG ")
                .append("FROM ")
                .append("    SFPL_STEP_ITEMS A, ")
                .append("    " + tableName + " B, ")
                .append("    SFPL_ITEM_DESC_MASTER C ")
                .append("WHERE ")
                .append("    A.PLAN_ID = ? AND ")
                .append("    A.OPER_KEY = ? AND ")
                .append("    A.STEP_KEY = ? AND ")
                .append("    A.STEP_UPDT_NO = ? AND ");
        // For an operation-level block the unqualified OPER_UPDT_NO condition is added, and its
        // value is bound right after the step update number.
        if (isOperation) {
            selectSql.append("    OPER_UPDT_NO = ? AND ");
        }
        // A and B are always matched on plan id and operation key; the step-level join columns are
        // added only for step blocks below.
        selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ")
                .append("    A.OPER_KEY = B.OPER_KEY AND ");
        // For a step-level block B is also matched on step key and step update number; for an
        // operation block it is not, so any item of the operation with a reference of this text
        // type matches.
        if (!isOperation) {
            selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ")
                    .append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ");
        }
        // Closes the WHERE with the reference, item master, text type and part filters, and sorts
        // by part number, change and reference designator.
        selectSql.append("    A.REF_ID = B.REF_ID AND ")
                .append("    A.ITEM_ID = C.ITEM_ID AND ")
                .append("    B.TEXT_TYPE = ? AND ")
                .append("    A.PART_NO = ? AND ")
                .append("    A.PART_CHG = ? ")
                .append("ORDER BY ")
                .append("    A.PART_NO, A.PART_CHG, REF_DES ");

        // Bound in the written order: plan id, operation key, step key, step update number, then
        // the operation update number only for operation blocks, then text type, part number and
        // part change.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(stepUpdateNumber);
        // Must test isOperation exactly as the text did; otherwise the operation update number
        // would land on the TEXT_TYPE placeholder.
        if (isOperation) {
            params.addParameter(operationUpdateNumber);
        }
        params.addParameter(textType);
        params.addParameter(partNumber);
        params.addParameter(partChange);

        return this.queryForList(selectSql.toString(), params);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List selectOperationImagesfromImageListControl(String planId,
                                                          Number operationKey, Number operationUpdateNumber,
                                                          Number stepKey, Number stepUpdateNumber, String textType,
                                                          String tableName, boolean isOperation) {
        // Lists multimedia objects of a plan step or operation block: SFPL_STEP_MM_OBJECTS (A)
        // joined to the reference table named by tableName (B) on REF_ID and to SFCORE_MM_OBJECT
        // (C) on OBJECT_ID, which supplies tag, revision, description, thumbnail, status and
        // security group. tableName is written into the statement as text.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ")
                .append("    A.OBJECT_ID, ")
                .append("    OBJECT_TAG, OBJECT_REV, OBJECT_DESC, THUMBNAIL, C.STATUS, C.ACQUIRE_EXPRESS, C.SECURITY_GROUP ")
                .append("FROM ")
                .append("    SFPL_STEP_MM_OBJECTS A, ")
                .append("    " + tableName + " B, ")
                .append("    SFCORE_MM_OBJECT C ")
                .append("WHERE ")
                .append("    A.PLAN_ID = ? AND ")
                .append("    A.OPER_KEY = ? AND ")
                .append("    A.STEP_KEY = ? AND ")
                .append("    A.STEP_UPDT_NO = ? AND ");
        // Operation blocks add the OPER_UPDT_NO condition, bound after the step update number.
        if (isOperation) {
            selectSql.append("    OPER_UPDT_NO = ? AND ");
        }
        selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ")
                .append("    A.OPER_KEY = B.OPER_KEY AND ");
        // Step blocks also match A and B on step key and step update number; operation blocks
        // match on plan id and operation key only.
        if (!isOperation) {
            selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ")
                    .append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ");
        }
        // Closes the WHERE with the joins to C, the text type and a fixed object type, and sorts
        // by OBJECT_TAG.
        selectSql.append("    A.REF_ID = B.REF_ID AND ")
                .append("    A.OBJECT_ID = C.OBJECT_ID AND ")
                .append("    B.TEXT_TYPE = ? AND ")
                .append("    B.OBJECT_TYPE = ? ")
                .append("ORDER BY ")
                .append("    OBJECT_TAG ");

        // Bound in written order: plan id, operation key, step key, step update number, the
        // optional operation update number, text type, then the object type.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(stepUpdateNumber);
        if (isOperation) {
            params.addParameter(operationUpdateNumber);
        }
        params.addParameter(textType);
        // The object type is the upper-cased constant, UDV, bound to B.OBJECT_TYPE.
        params.addParameter("Udv".toUpperCase());

        return this.queryForList(selectSql.toString(), params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List selectOperationTools(String urn, Number key,
                                              Number stepKey, Number stepUpdateNumber, Number operUpdateNumber,
                                              String contentType, String tableName, boolean isOper) {
        // Lists plan tools of a step or operation block from SFPL_STEP_TOOL (A) joined on REF_ID
        // to the reference table named by tableName (B), sorted by tool number and change. urn is
        // bound to A.PLAN_ID, key to A.OPER_KEY and contentType to B.TEXT_TYPE.
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ").
                append("    TOOL_ID, ").
                append("    TOOL_NO, ").
                append("    TOOL_CHG, ").
                append("    TOOL_TITLE, ").
                append("    TOOL_NOTES, ").
                append("    SERIAL_FLAG, ").
                append("    EXP_FLAG, ").
                append("    QTY, ").
                append("    ITEM_TYPE     ,").
                append("    ITEM_SUBTYPE  ,").
                append("    MANUFACTURER, ").
                append("    TOOL_MODEL, ").
                append("    OPTIONAL_FLAG, ").
                append("    EXTERNAL_PLM_NO, ").
                append("    EXTERNAL_ERP_NO, ").
                append("    SLIDE_EMBEDDED_REF_ID, ").
                append("    SLIDE_ID, ").
                append("    UCF_PLAN_TOOL_VCH1, ").
                append("    UCF_PLAN_TOOL_VCH2, ").
                append("    UCF_PLAN_TOOL_VCH3, ").
                append("    UCF_PLAN_TOOL_VCH4, ").
                append("    UCF_PLAN_TOOL_VCH5, ").
                append("    UCF_PLAN_TOOL_VCH6, ").
                append("    UCF_PLAN_TOOL_VCH7, ").
                append("    UCF_PLAN_TOOL_VCH8, ").
                append("    UCF_PLAN_TOOL_VCH9, ").
                append("    UCF_PLAN_TOOL_VCH10, ").
                append("    UCF_PLAN_TOOL_VCH11, ").
                append("    UCF_PLAN_TOOL_VCH12, ").
                append("    UCF_PLAN_TOOL_VCH13, ").
                append("    UCF_PLAN_TOOL_VCH14, ").
                append("    UCF_PLAN_TOOL_VCH15, ").
                append("    UCF_PLAN_TOOL_NUM1, ").
                append("    UCF_PLAN_TOOL_NUM2, ").
                append("    UCF_PLAN_TOOL_NUM3, ").
                append("    UCF_PLAN_TOOL_NUM4, ").
                append("    UCF_PLAN_TOOL_NUM5, ").
                append("    UCF_PLAN_TOOL_DATE1, ").
                append("    UCF_PLAN_TOOL_DATE2, ").
                append("    UCF_PLAN_TOOL_DATE3, ").
                append("    UCF_PLAN_TOOL_DATE4, ").
                append("    UCF_PLAN_TOOL_DATE5, ").
                append("    UCF_PLAN_TOOL_FLAG1, ").
                append("    UCF_PLAN_TOOL_FLAG2, ").
                append("    UCF_PLAN_TOOL_FLAG3, ").
                append("    UCF_PLAN_TOOL_FLAG4, ").
                append("    UCF_PLAN_TOOL_FLAG5, ").
                append("    UCF_PLAN_TOOL_VCH255_1, ").
                append("    UCF_PLAN_TOOL_VCH255_2, ").
                append("    UCF_PLAN_TOOL_VCH255_3, ").
                append("    UCF_PLAN_TOOL_VCH4000_1, ").
                append("    UCF_PLAN_TOOL_VCH4000_2, ").
                append("    A.DISPLAY_LINE_NO, ").
                append("    A.SECURITY_GROUP ").
                append("FROM ").
                append("    SFPL_STEP_TOOL A, ").
                append("    " + tableName + " B ").
                append("WHERE ").
                append("    A.PLAN_ID = ? AND ").
                append("    A.OPER_KEY = ? AND ").
                append("    A.STEP_KEY = ? AND ").
                append("    A.STEP_UPDT_NO = ? AND ");
        // Operation blocks add the unqualified OPER_UPDT_NO condition; operUpdateNumber is bound
        // for it right after the step update number.
        if (isOper) {
            sb.append("    OPER_UPDT_NO = ? AND ");
        }
        sb.append("    A.PLAN_ID = B.PLAN_ID AND ").
                append("    A.OPER_KEY = B.OPER_KEY AND ");
        // Step blocks also match on step key and step update number; without these, any tool
        // reference in the operation would match.
        if (!isOper) {
            sb.append("    A.STEP_KEY = B.STEP_KEY AND ").
                    append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ");
        }
        // The text type filter is exact here, unlike the order forms that match it as a prefix.
        sb.append("    A.REF_ID = B.REF_ID AND ").
                append("    B.TEXT_TYPE = ? ").
                append("ORDER BY ").
                append("    TOOL_NO, TOOL_CHG ");

        // Bound in written order: urn, key, step key, step update number, the optional operation
        // update number, then contentType for TEXT_TYPE.
        ParameterHolder ph = new ParameterHolder();
        ph.addParameter(urn);
        ph.addParameter(key);
        ph.addParameter(stepKey);
        ph.addParameter(stepUpdateNumber);
        if (isOper) {
            ph.addParameter(operUpdateNumber);
        }
        ph.addParameter(contentType);
        return queryForList(sb.toString(), ph);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List selectOperationTools(String urn, Number key,
                                              Number stepKey, String contentType) {
        // Lists an order operation's or step's tools from SFWID_OPER_TOOL (A) joined to
        // SFFND_HTREF_WID_OPER_TEXT (B) on order, operation key, step key and REF_ID, sorted by
        // display line, tool number and change. TEXT_TYPE is matched with LIKE, so it is a prefix
        // match.
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ").
                append("    TOOL_ID, ").
                append("    TOOL_NO, ").
                append("    TOOL_CHG, ").
                append("    TOOL_TITLE, ").
                append("    TOOL_NOTES, ").
                append("    SERIAL_FLAG, ").
                append("    EXP_FLAG, ").
                append("    QTY, ").
                append("    ITEM_TYPE, ").
                append("    ITEM_SUBTYPE, ").
                append("    MANUFACTURER, ").
                append("    TOOL_MODEL, ").
                append("    OPTIONAL_FLAG, ").
                append("    EXTERNAL_PLM_NO, ").
                append("    EXTERNAL_ERP_NO, ").
                append("    SLIDE_EMBEDDED_REF_ID, ").
                append("    SLIDE_ID, ").
                append("    UCF_PLAN_TOOL_VCH1, ").
                append("    UCF_PLAN_TOOL_VCH2, ").
                append("    UCF_PLAN_TOOL_VCH3, ").
                append("    UCF_PLAN_TOOL_VCH4, ").
                append("    UCF_PLAN_TOOL_VCH5, ").
                append("    UCF_PLAN_TOOL_VCH6, ").
                append("    UCF_PLAN_TOOL_VCH7, ").
                append("    UCF_PLAN_TOOL_VCH8, ").
                append("    UCF_PLAN_TOOL_VCH9, ").
                append("    UCF_PLAN_TOOL_VCH10, ").
                append("    UCF_PLAN_TOOL_VCH11, ").
                append("    UCF_PLAN_TOOL_VCH12, ").
                append("    UCF_PLAN_TOOL_VCH13, ").
                append("    UCF_PLAN_TOOL_VCH14, ").
                append("    UCF_PLAN_TOOL_VCH15, ").
                append("    UCF_PLAN_TOOL_NUM1, ").
                append("    UCF_PLAN_TOOL_NUM2, ").
                append("    UCF_PLAN_TOOL_NUM3, ").
                append("    UCF_PLAN_TOOL_NUM4, ").
                append("    UCF_PLAN_TOOL_NUM5, ").
                append("    UCF_PLAN_TOOL_DATE1, ").
                append("    UCF_PLAN_TOOL_DATE2, ").
                append("    UCF_PLAN_TOOL_DATE3, ").
                append("    UCF_PLAN_TOOL_DATE4, ").
                append("    UCF_PLAN_TOOL_DATE5, ").
                append("    UCF_PLAN_TOOL_FLAG1, ").
                append("    UCF_PLAN_TOOL_FLAG2, ").
                append("    UCF_PLAN_TOOL_FLAG3, ").
                append("    UCF_PLAN_TOOL_FLAG4, ").
                append("    UCF_PLAN_TOOL_FLAG5, ").
                append("    UCF_PLAN_TOOL_VCH255_1, ").
                append("    UCF_PLAN_TOOL_VCH255_2, ").
                append("    UCF_PLAN_TOOL_VCH255_3, ").
                append("    UCF_PLAN_TOOL_VCH4000_1, ").
                append("    UCF_PLAN_TOOL_VCH4000_2, ").
                append("    A.DISPLAY_LINE_NO, ").
                append("    A.SECURITY_GROUP ").
                append("FROM ").
                append("    SFWID_OPER_TOOL A, ").
                append("    SFFND_HTREF_WID_OPER_TEXT B ").
                append("WHERE ").
                append("    A.ORDER_ID = ? AND ").
                append("    A.OPER_KEY = ? AND ").
                append("    A.STEP_KEY = ? AND ").
                append("    A.ORDER_ID = B.ORDER_ID AND ").
                append("    A.OPER_KEY = B.OPER_KEY AND ").
                append("    A.STEP_KEY = B.STEP_KEY AND ").
                append("    A.REF_ID = B.REF_ID AND ").
                append("    TEXT_TYPE LIKE ? ").
                append(" ORDER BY ").
                append("    A.DISPLAY_LINE_NO, TOOL_NO, TOOL_CHG ");

        ParameterHolder ph = new ParameterHolder();
        ph.addParameter(urn);
        ph.addParameter(key);
        ph.addParameter(stepKey);
        // contentType plus % matches every text type beginning with it: ABC matches ABC and ABC1.
        // Any % or _ inside contentType also acts as a wildcard, and a null contentType becomes
        // the text null% in Java.
        ph.addParameter(contentType + "%");
        return queryForList(sb.toString(), ph);
    }

    @Override
    public List selectOperationToolsAltLog(String urn, Number key,
                                                        Number stepKey, String contentType, String altId) {
        // Alteration-log form of the order tools read: both _ALT tables are matched on
        // COMPLETE_ALT_ID, text types are matched by prefix, and only the given alteration's rows
        // count.
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ")
                .append("    TOOL_ID, ")
                .append("    TOOL_NO, ")
                .append("    TOOL_CHG, ")
                .append("    TOOL_TITLE, ")
                .append("    TOOL_NOTES, ")
                .append("    SERIAL_FLAG, ")
                .append("    EXP_FLAG, ")
                .append("    QTY, ")
                .append("    ITEM_TYPE, ")
                .append("    ITEM_SUBTYPE, ")
                .append("    MANUFACTURER, ")
                .append("    TOOL_MODEL, ")
                .append("    OPTIONAL_FLAG, ")
                .append("    EXTERNAL_PLM_NO, ")
                .append("    EXTERNAL_ERP_NO, ")
                .append("    SLIDE_EMBEDDED_REF_ID, ")
                .append("    SLIDE_ID, ")
                .append("    UCF_PLAN_TOOL_VCH1, ")
                .append("    UCF_PLAN_TOOL_VCH2, ")
                .append("    UCF_PLAN_TOOL_VCH3, ")
                .append("    UCF_PLAN_TOOL_VCH4, ")
                .append("    UCF_PLAN_TOOL_VCH5, ")
                .append("    UCF_PLAN_TOOL_VCH6, ")
                .append("    UCF_PLAN_TOOL_VCH7, ")
                .append("    UCF_PLAN_TOOL_VCH8, ")
                .append("    UCF_PLAN_TOOL_VCH9, ")
                .append("    UCF_PLAN_TOOL_VCH10, ")
                .append("    UCF_PLAN_TOOL_VCH11, ")
                .append("    UCF_PLAN_TOOL_VCH12, ")
                .append("    UCF_PLAN_TOOL_VCH13, ")
                .append("    UCF_PLAN_TOOL_VCH14, ")
                .append("    UCF_PLAN_TOOL_VCH15, ")
                .append("    UCF_PLAN_TOOL_NUM1, ")
                .append("    UCF_PLAN_TOOL_NUM2, ")
                .append("    UCF_PLAN_TOOL_NUM3, ")
                .append("    UCF_PLAN_TOOL_NUM4, ")
                .append("    UCF_PLAN_TOOL_NUM5, ")
                .append("    UCF_PLAN_TOOL_DATE1, ")
                .append("    UCF_PLAN_TOOL_DATE2, ")
                .append("    UCF_PLAN_TOOL_DATE3, ")
                .append("    UCF_PLAN_TOOL_DATE4, ")
                .append("    UCF_PLAN_TOOL_DATE5, ")
                .append("    UCF_PLAN_TOOL_FLAG1, ")
                .append("    UCF_PLAN_TOOL_FLAG2, ")
                .append("    UCF_PLAN_TOOL_FLAG3, ")
                .append("    UCF_PLAN_TOOL_FLAG4, ")
                .append("    UCF_PLAN_TOOL_FLAG5, ")
                .append("    UCF_PLAN_TOOL_VCH255_1, ")
                .append("    UCF_PLAN_TOOL_VCH255_2, ")
                .append("    UCF_PLAN_TOOL_VCH255_3, ")
                .append("    UCF_PLAN_TOOL_VCH4000_1, ")
                .append("    UCF_PLAN_TOOL_VCH4000_2, ")
                .append("    A.DISPLAY_LINE_NO, ")
                .append("    A.SECURITY_GROUP ")
                .append("FROM ")
                .append("    SFWID_OPER_TOOL_ALT A, ")
                .append("    SFFND_HTREF_WID_OPER_TEXT_ALT B ")
                .append("WHERE ")
                .append("    A.ORDER_ID = ? AND ")
                .append("    A.OPER_KEY = ? AND ")
                .append("    A.STEP_KEY = ? AND ")
                .append("    A.ORDER_ID = B.ORDER_ID AND ")
                .append("    A.OPER_KEY = B.OPER_KEY AND ")
                .append("    A.STEP_KEY = B.STEP_KEY AND ")
                .append("    A.REF_ID = B.REF_ID AND ")
                .append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ")
                .append("    TEXT_TYPE LIKE ? AND ")
                .append("    A.COMPLETE_ALT_ID = ? ")
                .append(" ORDER BY ")
                .append("    A.DISPLAY_LINE_NO, TOOL_NO, TOOL_CHG ");

        // Five values in written order: urn, key, step key, the prefix pattern, then the
        // alteration id for the trailing COMPLETE_ALT_ID condition.
        ParameterHolder ph = new ParameterHolder();
        ph.addParameter(urn);
        ph.addParameter(key);
        ph.addParameter(stepKey);
        ph.addParameter(contentType + "%");
        ph.addParameter(altId);
        return queryForList(sb.toString(), ph);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List selectOperationTools(String urn, Number key,
                                              Number stepKey, String contentType, String toolNumber, String toolChg) {
        // Order tools narrowed to one tool number and change, with an exact TEXT_TYPE match
        // instead of the prefix match of the four-argument form. It has no ORDER BY, so several
        // matches come back unsorted.
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ").
                append("    TOOL_ID, ").
                append("    TOOL_NO, ").
                append("    TOOL_CHG, ").
                append("    TOOL_TITLE, ").
                append("    TOOL_NOTES, ").
                append("    SERIAL_FLAG, ").
                append("    EXP_FLAG, ").
                append("    QTY, ").
                append("    ITEM_TYPE, ").
                append("    ITEM_SUBTYPE, ").
                append("    MANUFACTURER, ").
                append("    TOOL_MODEL, ").
                append("    OPTIONAL_FLAG, ").
                append("    EXTERNAL_PLM_NO, ").
                append("    EXTERNAL_ERP_NO, ").
                append("    SLIDE_EMBEDDED_REF_ID, ").
                append("    SLIDE_ID, ").
                append("    UCF_PLAN_TOOL_VCH1, ").
                append("    UCF_PLAN_TOOL_VCH2, ").
                append("    UCF_PLAN_TOOL_VCH3, ").
                append("    UCF_PLAN_TOOL_VCH4, ").
                append("    UCF_PLAN_TOOL_VCH5, ").
                append("    UCF_PLAN_TOOL_VCH6, ").
                append("    UCF_PLAN_TOOL_VCH7, ").
                append("    UCF_PLAN_TOOL_VCH8, ").
                append("    UCF_PLAN_TOOL_VCH9, ").
                append("    UCF_PLAN_TOOL_VCH10, ").
                append("    UCF_PLAN_TOOL_VCH11, ").
                append("    UCF_PLAN_TOOL_VCH12, ").
                append("    UCF_PLAN_TOOL_VCH13, ").
                append("    UCF_PLAN_TOOL_VCH14, ").
                append("    UCF_PLAN_TOOL_VCH15, ").
                append("    UCF_PLAN_TOOL_NUM1, ").
                append("    UCF_PLAN_TOOL_NUM2, ").
                append("    UCF_PLAN_TOOL_NUM3, ").
                append("    UCF_PLAN_TOOL_NUM4, ").
                append("    UCF_PLAN_TOOL_NUM5, ").
                append("    UCF_PLAN_TOOL_DATE1, ").
                append("    UCF_PLAN_TOOL_DATE2, ").
                append("    UCF_PLAN_TOOL_DATE3, ").
                append("    UCF_PLAN_TOOL_DATE4, ").
                append("    UCF_PLAN_TOOL_DATE5, ").
                append("    UCF_PLAN_TOOL_FLAG1, ").
                append("    UCF_PLAN_TOOL_FLAG2, ").
                append("    UCF_PLAN_TOOL_FLAG3, ").
                append("    UCF_PLAN_TOOL_FLAG4, ").
                append("    UCF_PLAN_TOOL_FLAG5, ").
                append("    UCF_PLAN_TOOL_VCH255_1, ").
                append("    UCF_PLAN_TOOL_VCH255_2, ").
                append("    UCF_PLAN_TOOL_VCH255_3, ").
                append("    UCF_PLAN_TOOL_VCH4000_1, ").
                append("    UCF_PLAN_TOOL_VCH4000_2, ").
                append("    A.DISPLAY_LINE_NO, ").
                append("    A.SECURITY_GROUP ").
                append("FROM ").
                append("    SFWID_OPER_TOOL A, ").
                append("    SFFND_HTREF_WID_OPER_TEXT B ").
                append("WHERE ").
                append("    A.ORDER_ID = ? AND ").
                append("    A.OPER_KEY = ? AND ").
                append("    A.STEP_KEY = ? AND ").
                append("    A.ORDER_ID = B.ORDER_ID AND ").
                append("    A.OPER_KEY = B.OPER_KEY AND ").
                append("    A.STEP_KEY = B.STEP_KEY AND ").
                append("    A.REF_ID = B.REF_ID AND ").
                append("    TEXT_TYPE = ? AND ").
                append("    TOOL_NO = ? AND ").
                append("    TOOL_CHG = ? ");

        // Six values in written order: urn, key, step key, contentType, tool number, tool change.
        ParameterHolder ph = new ParameterHolder();
        ph.addParameter(urn);
        ph.addParameter(key);
        ph.addParameter(stepKey);
        ph.addParameter(contentType);
        ph.addParameter(toolNumber);
        ph.addParameter(toolChg);
        return queryForList(sb.toString(), ph);
    }

    @Override
    public List selectOperationToolsAltLog(String urn, Number key,
                                                        Number stepKey, String contentType, String toolId, String altId) {
        // Alteration-log read of one tool by TOOL_ID rather than by number and change, with an
        // exact text type and both _ALT tables matched on COMPLETE_ALT_ID.
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ")
                .append("    TOOL_ID, ")
                .append("    TOOL_NO, ")
                .append("    TOOL_CHG, ")
                .append("    TOOL_TITLE, ")
                .append("    TOOL_NOTES, ")
                .append("    SERIAL_FLAG, ")
                .append("    EXP_FLAG, ")
                .append("    QTY, ")
                .append("    ITEM_TYPE, ")
                .append("    ITEM_SUBTYPE, ")
                .append("    MANUFACTURER, ")
                .append("    TOOL_MODEL, ")
                .append("    OPTIONAL_FLAG, ")
                .append("    EXTERNAL_PLM_NO, ")
                .append("    EXTERNAL_ERP_NO, ")
                .append("    SLIDE_EMBEDDED_REF_ID, ")
                .append("    SLIDE_ID, ")
                .append("    UCF_PLAN_TOOL_VCH1, ")
                .append("    UCF_PLAN_TOOL_VCH2, ")
                .append("    UCF_PLAN_TOOL_VCH3, ")
                .append("    UCF_PLAN_TOOL_VCH4, ")
                .append("    UCF_PLAN_TOOL_VCH5, ")
                .append("    UCF_PLAN_TOOL_VCH6, ")
                .append("    UCF_PLAN_TOOL_VCH7, ")
                .append("    UCF_PLAN_TOOL_VCH8, ")
                .append("    UCF_PLAN_TOOL_VCH9, ")
                .append("    UCF_PLAN_TOOL_VCH10, ")
                .append("    UCF_PLAN_TOOL_VCH11, ")
                .append("    UCF_PLAN_TOOL_VCH12, ")
                .append("    UCF_PLAN_TOOL_VCH13, ")
                .append("    UCF_PLAN_TOOL_VCH14, ")
                .append("    UCF_PLAN_TOOL_VCH15, ")
                .append("    UCF_PLAN_TOOL_NUM1, ")
                .append("    UCF_PLAN_TOOL_NUM2, ")
                .append("    UCF_PLAN_TOOL_NUM3, ")
                .append("    UCF_PLAN_TOOL_NUM4, ")
                .append("    UCF_PLAN_TOOL_NUM5, ")
                .append("    UCF_PLAN_TOOL_DATE1, ")
                .append("    UCF_PLAN_TOOL_DATE2, ")
                .append("    UCF_PLAN_TOOL_DATE3, ")
                .append("    UCF_PLAN_TOOL_DATE4, ")
                .append("    UCF_PLAN_TOOL_DATE5, ")
                .append("    UCF_PLAN_TOOL_FLAG1, ")
                .append("    UCF_PLAN_TOOL_FLAG2, ")
                .append("    UCF_PLAN_TOOL_FLAG3, ")
                .append("    UCF_PLAN_TOOL_FLAG4, ")
                .append("    UCF_PLAN_TOOL_FLAG5, ")
                .append("    UCF_PLAN_TOOL_VCH255_1, ")
                .append("    UCF_PLAN_TOOL_VCH255_2, ")
                .append("    UCF_PLAN_TOOL_VCH255_3, ")
                .append("    UCF_PLAN_TOOL_VCH4000_1, ")
                .append("    UCF_PLAN_TOOL_VCH4000_2, ")
                .append("    A.DISPLAY_LINE_NO, ")
                .append("    A.SECURITY_GROUP ")
                .append("FROM ")
                .append("    SFWID_OPER_TOOL_ALT A, ")
                .append("    SFFND_HTREF_WID_OPER_TEXT_ALT B ")
                .append("WHERE ")
                .append("    A.ORDER_ID = ? AND ")
                .append("    A.OPER_KEY = ? AND ")
                .append("    A.STEP_KEY = ? AND ")
                .append("    A.COMPLETE_ALT_ID = ? AND ")
                .append("    A.ORDER_ID = B.ORDER_ID AND ")
                .append("    A.OPER_KEY = B.OPER_KEY AND ")
                .append("    A.STEP_KEY = B.STEP_KEY AND ")
                .append("    A.REF_ID = B.REF_ID AND ")
                .append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ")
                .append("    TEXT_TYPE = ? AND ")
                .append("    TOOL_ID = ? ");

        // The alteration id is bound fourth because A.COMPLETE_ALT_ID is written right after the
        // step key condition; text type and tool id follow.
        ParameterHolder ph = new ParameterHolder();
        ph.addParameter(urn);
        ph.addParameter(key);
        ph.addParameter(stepKey);
        ph.addParameter(altId);
        ph.addParameter(contentType);
        ph.addParameter(toolId);
        return queryForList(sb.toString(), ph);
    }

	@Override
	@SuppressWarnings("rawtypes")
	public List selectToolInToPlan(String planId, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String textType, String tableName, boolean isOperation, String toolNumber, String toolChange) 
	{
		// Lists plan tools of one tool number and change in a step or operation block: the same
		// SFPL_STEP_TOOL query as the eight-argument selectOperationTools, with TOOL_NO and
		// TOOL_CHG filters added and no ORDER BY. tableName is written into the FROM clause as
		// text.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ");
		selectSql.append("    TOOL_ID, ");
		selectSql.append("    TOOL_NO, ");
		selectSql.append("    TOOL_CHG, ");
		selectSql.append("    TOOL_TITLE, ");
		selectSql.append("    TOOL_NOTES, ");
		selectSql.append("    SERIAL_FLAG, ");
		selectSql.append("    EXP_FLAG, ");
		selectSql.append("    QTY, ");
		selectSql.append("    ITEM_TYPE, ");
		selectSql.append("    ITEM_SUBTYPE, ");
		selectSql.append("    MANUFACTURER, ");
		selectSql.append("    TOOL_MODEL, ");
		selectSql.append("    OPTIONAL_FLAG, ");
		selectSql.append("    EXTERNAL_PLM_NO, ");
		selectSql.append("    EXTERNAL_ERP_NO, ");
		selectSql.append("    SLIDE_EMBEDDED_REF_ID, ");
		selectSql.append("    SLIDE_ID, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH1, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH2, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH3, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH4, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH5, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH6, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH7, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH8, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH9, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH10, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH11, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH12, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH13, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH14, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH15, ");
        
        selectSql.append("    UCF_PLAN_TOOL_NUM1, ");
        selectSql.append("    UCF_PLAN_TOOL_NUM2, ");
        selectSql.append("    UCF_PLAN_TOOL_NUM3, ");
        selectSql.append("    UCF_PLAN_TOOL_NUM4, ");
        selectSql.append("    UCF_PLAN_TOOL_NUM5, ");
        selectSql.append("    UCF_PLAN_TOOL_DATE1, ");
        selectSql.append("    UCF_PLAN_TOOL_DATE2, ");
        selectSql.append("    UCF_PLAN_TOOL_DATE3, ");
        selectSql.append("    UCF_PLAN_TOOL_DATE4, ");
        selectSql.append("    UCF_PLAN_TOOL_DATE5, ");
        selectSql.append("    UCF_PLAN_TOOL_FLAG1, ");
        selectSql.append("    UCF_PLAN_TOOL_FLAG2, ");
        selectSql.append("    UCF_PLAN_TOOL_FLAG3, ");
        selectSql.append("    UCF_PLAN_TOOL_FLAG4, ");
        selectSql.append("    UCF_PLAN_TOOL_FLAG5, ");
        selectSql.append("    UCF_PLAN_TOOL_VCH255_1, ");
        selectSql.append("    UCF_PLAN_TOOL_VCH255_2, ");
        selectSql.append("    UCF_PLAN_TOOL_VCH255_3, ");
        selectSql.append("    UCF_PLAN_TOOL_VCH4000_1, ");
        selectSql.append("    UCF_PLAN_TOOL_VCH4000_2, ");
        
		selectSql.append("    A.DISPLAY_LINE_NO, ");
		selectSql.append("    A.SECURITY_GROUP ");
		 selectSql.append("FROM ");
		selectSql.append("    SFPL_STEP_TOOL A, ");
		selectSql.append("    "+tableName+" B ");
		selectSql.append("WHERE ");
		selectSql.append("    A.PLAN_ID = ? AND ");
		selectSql.append("    A.OPER_KEY = ? AND ");
		selectSql.append("    A.STEP_KEY = ? AND ");
        selectSql.append("    A.STEP_UPDT_NO = ? AND ");			
		 // Operation blocks add the OPER_UPDT_NO condition, bound after the step update number.
		 if(isOperation)
		 {
					       selectSql.append("    OPER_UPDT_NO = ? AND ");
		 }		
		selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
		selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
		// Step blocks also match on step key and step update number; operation blocks do not.
		if(!isOperation)
		{
				        selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ");
		                selectSql.append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ");		
		}
		// Closes the WHERE with the reference join, the exact text type and the tool number and
		// change.
		selectSql.append("    A.REF_ID = B.REF_ID AND ");
		selectSql.append("    B.TEXT_TYPE = ? AND ");
		selectSql.append("    TOOL_NO = ? AND ");
		selectSql.append("    TOOL_CHG = ?  ");
		
		// Bound in written order: plan id, operation key, step key, step update number, optional
		// operation update number, text type, tool number, tool change.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		// Same isOperation test as in the text; the two decide together whether the statement has
		// seven or eight placeholders.
		if (isOperation)
		 {
							params.addParameter(operationUpdateNumber);
		 }
		params.addParameter(textType);
		params.addParameter(toolNumber);
		params.addParameter(toolChange);
	
		return queryForList(selectSql.toString(), params);
		
	}

    @Override
    @SuppressWarnings("rawtypes")
    public List selectOperationBuyoffs(String planId, Number operationKey, Number stepKey, 
                                       Number stepUpdateNumber, Number operationUpdateNumber, 
                                       String textType, String tableName, boolean isOperation) 
    {
        // Lists plan buyoffs of a step or operation block from SFPL_STEP_BUYOFF (A) joined on
        // REF_ID to the reference table named by tableName (B), returning type, certification,
        // title, display line and the UCF columns under short aliases such as VCH1 and NUM1,
        // sorted by buyoff type and id.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    BUYOFF_ID, ");
        selectSql.append("    BUYOFF_TYPE, ");
        selectSql.append("    BUYOFF_CERT, ");
        selectSql.append("    OPTIONAL_FLAG, ");
        selectSql.append("    SLIDE_EMBEDDED_REF_ID, ");
        selectSql.append("    SLIDE_ID, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH1 VCH1, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH2 VCH2, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH3 VCH3, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH4 VCH4, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH5 VCH5, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH6 VCH6, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH7 VCH7, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH8 VCH8, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH9 VCH9, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH10 VCH10, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH11 VCH11, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH12 VCH12, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH13 VCH13, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH14 VCH14, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH15 VCH15, ");
        
        selectSql.append("    UCF_STEP_BUYOFF_NUM1 NUM1, ");
        selectSql.append("    UCF_STEP_BUYOFF_NUM2 NUM2, ");
        selectSql.append("    UCF_STEP_BUYOFF_NUM3 NUM3, ");
        selectSql.append("    UCF_STEP_BUYOFF_NUM4 NUM4, ");
        selectSql.append("    UCF_STEP_BUYOFF_NUM5 NUM5, ");
        selectSql.append("    UCF_STEP_BUYOFF_DATE1 DATE1, ");
        selectSql.append("    UCF_STEP_BUYOFF_DATE2 DATE2, ");
        selectSql.append("    UCF_STEP_BUYOFF_DATE3 DATE3, ");
        selectSql.append("    UCF_STEP_BUYOFF_DATE4 DATE4, ");
        selectSql.append("    UCF_STEP_BUYOFF_DATE5 DATE5, ");
        selectSql.append("    UCF_STEP_BUYOFF_FLAG1 FLAG1, ");
        selectSql.append("    UCF_STEP_BUYOFF_FLAG2 FLAG2, ");
        selectSql.append("    UCF_STEP_BUYOFF_FLAG3 FLAG3, ");
        selectSql.append("    UCF_STEP_BUYOFF_FLAG4 FLAG4, ");
        selectSql.append("    UCF_STEP_BUYOFF_FLAG5 FLAG5, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH255_1 VCH255_1, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH255_2 VCH255_2, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH255_3 VCH255_3, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH4000_1 VCH4000_1, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH4000_2 VCH4000_2, ");
        
        selectSql.append("    BUYOFF_TITLE , ");
        selectSql.append("    DISPLAY_LINE_NO ");
        selectSql.append("FROM ");
        selectSql.append("    SFPL_STEP_BUYOFF A, ");
        selectSql.append("    "+tableName+" B ");
        selectSql.append("WHERE ");
        selectSql.append("    A.PLAN_ID = ? AND ");
        selectSql.append("    A.OPER_KEY = ? AND ");
        selectSql.append("    A.STEP_KEY = ? AND ");
        selectSql.append("    A.STEP_UPDT_NO = ? AND ");          
         // Operation blocks add the OPER_UPDT_NO condition, bound after the step update number.
         if(isOperation)
         {
                       selectSql.append("    OPER_UPDT_NO = ? AND ");
         }        
        selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
        selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
        // Step blocks also match on step key and step update number.
        if(!isOperation)
        {
                        selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ");
                        selectSql.append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ");        
        }
        // The exact B.TEXT_TYPE condition closes the WHERE for both kinds of block.
        selectSql.append("    A.REF_ID = B.REF_ID AND ");
        selectSql.append("    B.TEXT_TYPE = ? ");		 
        selectSql.append("ORDER BY ");
        selectSql.append("    BUYOFF_TYPE, BUYOFF_ID ");

        // Bound in written order: plan id, operation key, step key, step update number, the
        // optional operation update number, then text type.
        ParameterHolder params = new ParameterHolder();
        
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(stepUpdateNumber);
        if(isOperation)
         {
                            params.addParameter(operationUpdateNumber);
         }
        params.addParameter(textType);
        return queryForList(selectSql.toString(), params);		
    }

    // Reads the buyoffs of an order's operation or step without update numbers
	@Override
	@SuppressWarnings("rawtypes")
	public List selectOperationBuyoffs(String orderId, Number operationKey, Number stepKey, String textType) {
		
		// Buyoffs come from SFWID_OPER_BUYOFF (A) joined to SFFND_HTREF_WID_OPER_TEXT (B) on
		// order, operation key, step key and REF_ID; the text type is a prefix match, and rows are
		// sorted by buyoff type and id. The UCF columns get the same short aliases as the plan
		// form.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ");
		selectSql.append("    BUYOFF_ID, ");
		selectSql.append("    BUYOFF_TYPE, ");
		selectSql.append("    BUYOFF_CERT, ");
		selectSql.append("    OPTIONAL_FLAG, ");
		selectSql.append("    SLIDE_EMBEDDED_REF_ID, ");
		selectSql.append("    SLIDE_ID, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH1 VCH1, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH2 VCH2, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH3 VCH3, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH4 VCH4, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH5 VCH5, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH6 VCH6, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH7 VCH7, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH8 VCH8, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH9 VCH9, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH10 VCH10, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH11 VCH11, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH12 VCH12, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH13 VCH13, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH14 VCH14, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH15 VCH15, ");
        
        selectSql.append("    UCF_OPER_BUYOFF_NUM1 NUM1, ");
        selectSql.append("    UCF_OPER_BUYOFF_NUM2 NUM2, ");
        selectSql.append("    UCF_OPER_BUYOFF_NUM3 NUM3, ");
        selectSql.append("    UCF_OPER_BUYOFF_NUM4 NUM4, ");
        selectSql.append("    UCF_OPER_BUYOFF_NUM5 NUM5, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE1 DATE1, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE2 DATE2, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE3 DATE3, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE4 DATE4, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE5 DATE5, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG1 FLAG1, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG2 FLAG2, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG3 FLAG3, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG4 FLAG4, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG5 FLAG5, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH255_1 VCH255_1, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH255_2 VCH255_2, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH255_3 VCH255_3, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH4000_1 VCH4000_1, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH4000_2 VCH4000_2, ");
        
		selectSql.append("    BUYOFF_TITLE , ");
		selectSql.append("    DISPLAY_LINE_NO ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_OPER_BUYOFF A, ");
		selectSql.append("    SFFND_HTREF_WID_OPER_TEXT B ");
		selectSql.append("WHERE ");
		selectSql.append("    A.ORDER_ID = ? AND ");
		selectSql.append("    A.OPER_KEY = ? AND ");
		selectSql.append("    A.STEP_KEY = ? AND ");
		selectSql.append("    A.ORDER_ID = B.ORDER_ID AND ");
		selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
		selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ");
		selectSql.append("    A.REF_ID = B.REF_ID AND ");
		selectSql.append("    TEXT_TYPE LIKE ? ");		 
		selectSql.append("ORDER BY ");
		selectSql.append("    BUYOFF_TYPE, BUYOFF_ID ");
		
		   // The three key values are bound in written order before the text type pattern, which
		   // fills the last placeholder.
		   ParameterHolder params = new ParameterHolder();
		   params.addParameter(orderId);
		   params.addParameter(operationKey);
		   params.addParameter(stepKey);
		   // matches every text type that starts with textType
		   params.addParameter(textType+"%");
		   return queryForList(selectSql.toString(), params);
	}

	@Override
	@SuppressWarnings("rawtypes")
	public List selectOperationBuyoffsAltLog(String orderId, Number operationKey, Number stepKey, String textType, String altId) {
		
		// Alteration-log form of the order buyoffs read: both _ALT tables are matched on
		// COMPLETE_ALT_ID and the alteration id is the final filter. This form has no ORDER BY, so
		// rows are unsorted.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ");
		selectSql.append("    BUYOFF_ID, ");
		selectSql.append("    BUYOFF_TYPE, ");
		selectSql.append("    BUYOFF_CERT, ");
		selectSql.append("    OPTIONAL_FLAG, ");
		selectSql.append("    SLIDE_EMBEDDED_REF_ID, ");
		selectSql.append("    SLIDE_ID, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH1 VCH1, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH2 VCH2, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH3 VCH3, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH4 VCH4, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH5 VCH5, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH6 VCH6, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH7 VCH7, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH8 VCH8, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH9 VCH9, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH10 VCH10, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH11 VCH11, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH12 VCH12, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH13 VCH13, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH14 VCH14, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH15 VCH15, ");
        
        selectSql.append("    UCF_OPER_BUYOFF_NUM1 NUM1, ");
        selectSql.append("    UCF_OPER_BUYOFF_NUM2 NUM2, ");
        selectSql.append("    UCF_OPER_BUYOFF_NUM3 NUM3, ");
        selectSql.append("    UCF_OPER_BUYOFF_NUM4 NUM4, ");
        selectSql.append("    UCF_OPER_BUYOFF_NUM5 NUM5, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE1 DATE1, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE2 DATE2, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE3 DATE3, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE4 DATE4, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE5 DATE5, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG1 FLAG1, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG2 FLAG2, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG3 FLAG3, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG4 FLAG4, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG5 FLAG5, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH255_1 VCH255_1, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH255_2 VCH255_2, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH255_3 VCH255_3, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH4000_1 VCH4000_1, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH4000_2 VCH4000_2, ");
        
		selectSql.append("    BUYOFF_TITLE, ");
		selectSql.append("    DISPLAY_LINE_NO ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_OPER_BUYOFF_ALT A, ");
		selectSql.append("    SFFND_HTREF_WID_OPER_TEXT_ALT B ");
		selectSql.append("WHERE ");
		selectSql.append("    A.ORDER_ID = ? AND ");
		selectSql.append("    A.OPER_KEY = ? AND ");
		selectSql.append("    A.STEP_KEY = ? AND ");
		selectSql.append("    A.ORDER_ID = B.ORDER_ID AND ");
		selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
		selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ");
		selectSql.append("    A.REF_ID = B.REF_ID AND ");
		selectSql.append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ");
		selectSql.append("    TEXT_TYPE LIKE ? AND");
		selectSql.append("    A.COMPLETE_ALT_ID = ? ");
		   ParameterHolder params = new ParameterHolder();
		   params.addParameter(orderId);
		   params.addParameter(operationKey);
		   params.addParameter(stepKey);
		   // matches every text type that starts with textType
		   params.addParameter(textType+"%");
		   // Bound last because the COMPLETE_ALT_ID condition follows the text type pattern in the
		   // statement.
		   params.addParameter(altId);
		   return queryForList(selectSql.toString(), params);
	}

	/**
	 * {@inheritDoc}
	 * @see com.alvotor.solumina.sfpl.dao.ICompareToolDao#selectOperationBuyoffs(java.lang.String,
	 *      java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List selectOperationBuyoffs(final String orderId, final Number operationKey, final Number stepKey,
		final String textType, final String buyoffType, final String buyoffExclude) {
		
		// Order buyoffs of one buyoff type with an exact text type, leaving out the ids given in
		// buyoffExclude. buyoffExclude is written into the NOT IN parentheses as text, not bound,
		// so it must already be a complete SQL value list, and it adds no bind value. No ORDER BY.
		StringBuilder selectSql = new StringBuilder().append("SELECT ")
			.append("    BUYOFF_ID, ")
			.append("    BUYOFF_TYPE, ")
			.append("    BUYOFF_CERT, ")
			.append("    OPTIONAL_FLAG, ")
			.append("    SLIDE_EMBEDDED_REF_ID, ")
			.append("    SLIDE_ID, ")
			.append("    UCF_OPER_BUYOFF_VCH1 VCH1, ")
			.append("    UCF_OPER_BUYOFF_VCH2 VCH2, ")
			.append("    UCF_OPER_BUYOFF_VCH3 VCH3, ")
			.append("    UCF_OPER_BUYOFF_VCH4 VCH4, ")
			.append("    UCF_OPER_BUYOFF_VCH5 VCH5, ")
			.append("    UCF_OPER_BUYOFF_VCH6 VCH6, ")
			.append("    UCF_OPER_BUYOFF_VCH7 VCH7, ")
			.append("    UCF_OPER_BUYOFF_VCH8 VCH8, ")
			.append("    UCF_OPER_BUYOFF_VCH9 VCH9, ")
			.append("    UCF_OPER_BUYOFF_VCH10 VCH10, ")
			.append("    UCF_OPER_BUYOFF_VCH11 VCH11, ")
			.append("    UCF_OPER_BUYOFF_VCH12 VCH12, ")
			.append("    UCF_OPER_BUYOFF_VCH13 VCH13, ")
			.append("    UCF_OPER_BUYOFF_VCH14 VCH14, ")
			.append("    UCF_OPER_BUYOFF_VCH15 VCH15, ")
			.append("    UCF_OPER_BUYOFF_NUM1 NUM1, ")
			.append("    UCF_OPER_BUYOFF_NUM2 NUM2, ")
			.append("    UCF_OPER_BUYOFF_NUM3 NUM3, ")
			.append("    UCF_OPER_BUYOFF_NUM4 NUM4, ")
			.append("    UCF_OPER_BUYOFF_NUM5 NUM5, ")
			.append("    UCF_OPER_BUYOFF_DATE1 DATE1, ")
			.append("    UCF_OPER_BUYOFF_DATE2 DATE2, ")
			.append("    UCF_OPER_BUYOFF_DATE3 DATE3, ")
			.append("    UCF_OPER_BUYOFF_DATE4 DATE4, ")
			.append("    UCF_OPER_BUYOFF_DATE5 DATE5, ")
			.append("    UCF_OPER_BUYOFF_FLAG1 FLAG1, ")
			.append("    UCF_OPER_BUYOFF_FLAG2 FLAG2, ")
			.append("    UCF_OPER_BUYOFF_FLAG3 FLAG3, ")
			.append("    UCF_OPER_BUYOFF_FLAG4 FLAG4, ")
			.append("    UCF_OPER_BUYOFF_FLAG5 FLAG5, ")
			.append("    UCF_OPER_BUYOFF_VCH255_1 VCH255_1, ")
			.append("    UCF_OPER_BUYOFF_VCH255_2 VCH255_2, ")
			.append("    UCF_OPER_BUYOFF_VCH255_3 VCH255_3, ")
			.append("    UCF_OPER_BUYOFF_VCH4000_1 VCH4000_1, ")
			.append("    UCF_OPER_BUYOFF_VCH4000_2 VCH4000_2, ")
			.append("    BUYOFF_TITLE, ")
			.append("    DISPLAY_LINE_NO ")
			.append("FROM ")
			.append("    SFWID_OPER_BUYOFF A, ")
			.append("    SFFND_HTREF_WID_OPER_TEXT B ")
			.append("WHERE ")
			.append("    A.ORDER_ID = ? AND ")
			.append("    A.OPER_KEY = ? AND ")
			.append("    A.STEP_KEY = ? AND ")
			.append("    A.ORDER_ID = B.ORDER_ID AND ")
			.append("    A.OPER_KEY = B.OPER_KEY AND ")
			.append("    A.STEP_KEY = B.STEP_KEY AND ")
			.append("    A.REF_ID = B.REF_ID AND ")
			.append("    TEXT_TYPE = ? AND ")
			.append("    BUYOFF_TYPE = ? AND ")
			.append("    BUYOFF_ID NOT IN ( " + buyoffExclude + " ) ");

		// Five values in written order: order id, operation key, step key, text type, buyoff type.
		// Nothing is bound for the NOT IN list because it is part of the statement text.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(textType);
		params.addParameter(buyoffType);

		return queryForList(selectSql.toString(), params);
	}

	/**
	 * {@inheritDoc}
	 * @see com.alvotor.solumina.sfpl.dao.ICompareToolDao#selectOperationBuyoffsAltLog(java.lang.String,
	 *      java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String,
	 *      java.lang.String)
	 */
	@Override
	public List selectOperationBuyoffsAltLog(final String orderId, final Number operationKey, final Number stepKey,
		final String textType, final String buyoffType, final String buyoffExclude, final String altId) {
		
		// Alteration-log form of the excluded-buyoff read: _ALT tables matched on COMPLETE_ALT_ID,
		// exact text type, one buyoff type, and buyoffExclude written into the NOT IN list as
		// text.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
			.append("    BUYOFF_ID, ")
			.append("    BUYOFF_TYPE, ")
			.append("    BUYOFF_CERT, ")
			.append("    OPTIONAL_FLAG, ")
			.append("    SLIDE_EMBEDDED_REF_ID, ")
			.append("    SLIDE_ID, ")
			.append("    UCF_OPER_BUYOFF_VCH1 VCH1, ")
			.append("    UCF_OPER_BUYOFF_VCH2 VCH2, ")
			.append("    UCF_OPER_BUYOFF_VCH3 VCH3, ")
			.append("    UCF_OPER_BUYOFF_VCH4 VCH4, ")
			.append("    UCF_OPER_BUYOFF_VCH5 VCH5, ")
			.append("    UCF_OPER_BUYOFF_VCH6 VCH6, ")
			.append("    UCF_OPER_BUYOFF_VCH7 VCH7, ")
			.append("    UCF_OPER_BUYOFF_VCH8 VCH8, ")
			.append("    UCF_OPER_BUYOFF_VCH9 VCH9, ")
			.append("    UCF_OPER_BUYOFF_VCH10 VCH10, ")
			.append("    UCF_OPER_BUYOFF_VCH11 VCH11, ")
			.append("    UCF_OPER_BUYOFF_VCH12 VCH12, ")
			.append("    UCF_OPER_BUYOFF_VCH13 VCH13, ")
			.append("    UCF_OPER_BUYOFF_VCH14 VCH14, ")
			.append("    UCF_OPER_BUYOFF_VCH15 VCH15, ")
			.append("    UCF_OPER_BUYOFF_NUM1 NUM1, ")
			.append("    UCF_OPER_BUYOFF_NUM2 NUM2, ")
			.append("    UCF_OPER_BUYOFF_NUM3 NUM3, ")
			.append("    UCF_OPER_BUYOFF_NUM4 NUM4, ")
			.append("    UCF_OPER_BUYOFF_NUM5 NUM5, ")
			.append("    UCF_OPER_BUYOFF_DATE1 DATE1, ")
			.append("    UCF_OPER_BUYOFF_DATE2 DATE2, ")
			.append("    UCF_OPER_BUYOFF_DATE3 DATE3, ")
			.append("    UCF_OPER_BUYOFF_DATE4 DATE4, ")
			.append("    UCF_OPER_BUYOFF_DATE5 DATE5, ")
			.append("    UCF_OPER_BUYOFF_FLAG1 FLAG1, ")
			.append("    UCF_OPER_BUYOFF_FLAG2 FLAG2, ")
			.append("    UCF_OPER_BUYOFF_FLAG3 FLAG3, ")
			.append("    UCF_OPER_BUYOFF_FLAG4 FLAG4, ")
			.append("    UCF_OPER_BUYOFF_FLAG5 FLAG5, ")
			.append("    UCF_OPER_BUYOFF_VCH255_1 VCH255_1, ")
			.append("    UCF_OPER_BUYOFF_VCH255_2 VCH255_2, ")
			.append("    UCF_OPER_BUYOFF_VCH255_3 VCH255_3, ")
			.append("    UCF_OPER_BUYOFF_VCH4000_1 VCH4000_1, ")
			.append("    UCF_OPER_BUYOFF_VCH4000_2 VCH4000_2, ")
			.append("    BUYOFF_TITLE, ")
			.append("    DISPLAY_LINE_NO ")
			.append("FROM ")
			.append("    SFWID_OPER_BUYOFF_ALT A, ")
			.append("    SFFND_HTREF_WID_OPER_TEXT_ALT B ")
			.append("WHERE ")
			.append("    A.ORDER_ID = ? AND ")
			.append("    A.OPER_KEY = ? AND ")
			.append("    A.STEP_KEY = ? AND ")
			.append("    A.COMPLETE_ALT_ID = ? AND ")
			.append("    A.ORDER_ID = B.ORDER_ID AND ")
			.append("    A.OPER_KEY = B.OPER_KEY AND ")
			.append("    A.STEP_KEY = B.STEP_KEY AND ")
			.append("    A.REF_ID = B.REF_ID AND ")
			.append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ")
			.append("    TEXT_TYPE = ? AND ")
			.append("    BUYOFF_TYPE = ? AND ")
			.append("    BUYOFF_ID NOT IN ( " + buyoffExclude + " ) ");

		// The alteration id is bound fourth, matching A.COMPLETE_ALT_ID right after the step key;
		// text type and buyoff type follow, and the exclusion list needs no value.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(altId);
		params.addParameter(textType);
		params.addParameter(buyoffType);

		return queryForList(selectSql.toString(), params);
	}

	/**
	 * {@inheritDoc}
	 * @see com.alvotor.solumina.sfpl.dao.ICompareToolDao#selectOperationBuyoffs(java.lang.String,
	 *      java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String,
	 *      java.lang.String, boolean, java.lang.String, java.lang.String)
	 */
	@Override
	public List selectOperationBuyoffs(final String planId, final Number operationKey,
		final Number operationUpdateNumber, final Number stepKey, final Number stepUpdateNumber, final String textType,
		final String tableName, final boolean isOperation, final String buyoffType, final String buyoffExclude) {

		// Plan buyoffs of a step or operation block, narrowed to one buyoff type and leaving out
		// the ids in buyoffExclude, which is written into the NOT IN list as text. tableName names
		// the reference table B, also as text. Rows are sorted by buyoff type and id.
		StringBuilder selectSql = new StringBuilder().append("SELECT ")
			.append("    BUYOFF_ID, ")
			.append("    BUYOFF_TYPE, ")
			.append("    BUYOFF_CERT, ")
			.append("    OPTIONAL_FLAG, ")
			.append("    SLIDE_EMBEDDED_REF_ID, ")
			.append("    SLIDE_ID, ")
			.append("    UCF_STEP_BUYOFF_VCH1 VCH1, ")
			.append("    UCF_STEP_BUYOFF_VCH2 VCH2, ")
			.append("    UCF_STEP_BUYOFF_VCH3 VCH3, ")
			.append("    UCF_STEP_BUYOFF_VCH4 VCH4, ")
			.append("    UCF_STEP_BUYOFF_VCH5 VCH5, ")
			.append("    UCF_STEP_BUYOFF_VCH6 VCH6, ")
			.append("    UCF_STEP_BUYOFF_VCH7 VCH7, ")
			.append("    UCF_STEP_BUYOFF_VCH8 VCH8, ")
			.append("    UCF_STEP_BUYOFF_VCH9 VCH9, ")
			.append("    UCF_STEP_BUYOFF_VCH10 VCH10, ")
			.append("    UCF_STEP_BUYOFF_VCH11 VCH11, ")
			.append("    UCF_STEP_BUYOFF_VCH12 VCH12, ")
			.append("    UCF_STEP_BUYOFF_VCH13 VCH13, ")
			.append("    UCF_STEP_BUYOFF_VCH14 VCH14, ")
			.append("    UCF_STEP_BUYOFF_VCH15 VCH15, ")
			.append("    UCF_STEP_BUYOFF_NUM1 NUM1, ")
			.append("    UCF_STEP_BUYOFF_NUM2 NUM2, ")
			.append("    UCF_STEP_BUYOFF_NUM3 NUM3, ")
			.append("    UCF_STEP_BUYOFF_NUM4 NUM4, ")
			.append("    UCF_STEP_BUYOFF_NUM5 NUM5, ")
			.append("    UCF_STEP_BUYOFF_DATE1 DATE1, ")
			.append("    UCF_STEP_BUYOFF_DATE2 DATE2, ")
			.append("    UCF_STEP_BUYOFF_DATE3 DATE3, ")
			.append("    UCF_STEP_BUYOFF_DATE4 DATE4, ")
			.append("    UCF_STEP_BUYOFF_DATE5 DATE5, ")
			.append("    UCF_STEP_BUYOFF_FLAG1 FLAG1, ")
			.append("    UCF_STEP_BUYOFF_FLAG2 FLAG2, ")
			.append("    UCF_STEP_BUYOFF_FLAG3 FLAG3, ")
			.append("    UCF_STEP_BUYOFF_FLAG4 FLAG4, ")
			.append("    UCF_STEP_BUYOFF_FLAG5 FLAG5, ")
			.append("    UCF_STEP_BUYOFF_VCH255_1 VCH255_1, ")
			.append("    UCF_STEP_BUYOFF_VCH255_2 VCH255_2, ")
			.append("    UCF_STEP_BUYOFF_VCH255_3 VCH255_3, ")
			.append("    UCF_STEP_BUYOFF_VCH4000_1 VCH4000_1, ")
			.append("    UCF_STEP_BUYOFF_VCH4000_2 VCH4000_2, ")
			.append("    BUYOFF_TITLE , ")
			.append("    DISPLAY_LINE_NO ")
			.append("FROM ")
			.append("    SFPL_STEP_BUYOFF A, ")
			.append("    " + tableName + " B ")
			.append("WHERE ")
			.append("    A.PLAN_ID = ? AND ")
			.append("    A.OPER_KEY = ? AND ")
			.append("    A.STEP_KEY = ? AND ")
			.append("    A.STEP_UPDT_NO = ? AND ");
		// Operation blocks add the OPER_UPDT_NO condition, bound after the step update number.
		if (isOperation) {
			selectSql.append("    OPER_UPDT_NO = ? AND ");
		} //	end if
		selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ").append("    A.OPER_KEY = B.OPER_KEY AND ");
		// Step blocks also match A and B on step key and step update number.
		if (!isOperation) {
			selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ").append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ");
		} //	end if
		// The text type and buyoff type are bound; the NOT IN list is fixed text, so it changes
		// the statement but not the bind count.
		selectSql.append("    A.REF_ID = B.REF_ID AND ")
			.append("    B.TEXT_TYPE = ? AND ")
			.append("    BUYOFF_TYPE = ? AND ")
			.append("    BUYOFF_ID NOT IN ( " + buyoffExclude + " ) ")
			.append("ORDER BY ")
			.append("    BUYOFF_TYPE, BUYOFF_ID ");

		// Bound in written order: plan id, operation key, step key, step update number, optional
		// operation update number, text type, buyoff type.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		if (isOperation) {
			params.addParameter(operationUpdateNumber);
		} //	end if
		params.addParameter(textType);
		params.addParameter(buyoffType);

		return queryForList(selectSql.toString(), params);
	}

	/**
	 * {@inheritDoc}
	 * @see com.alvotor.solumina.sfpl.dao.ICompareToolDao#selectOperationDataCollection(java.lang.String,
	 *      java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String,
	 *      java.lang.String, boolean, java.lang.String)
	 */
	@Override
	public List selectOperationDataCollection(final String planId, final Number operationKey, final Number stepKey,
		final Number stepUpdateNumber, final Number operationUpdateNumber, final String textType,
		final String tableName, final boolean isOperation, final String instructionName) {

		// Lists plan data collections of a step or operation block. The three limit columns pass
		// the left-joined SFPL_STEP_DAT_COL_LIMIT values with the UOM format and the user's
		// connection id to the database function SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT; with no limit
		// row they are passed as null. The formula description is left-joined too. The reference
		// table named by tableName (B), the collection type (S) and SFFND_UOM_DEF (U) are inner
		// joins, so a collection whose unit of measure has no SFFND_UOM_DEF row, or is null, is
		// left out.
		StringBuilder selectSql = new StringBuilder().append("SELECT ")
			.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(C.UPPER_LIMIT, U.FORMAT, ? ) AS UPPER_LIMIT, ")
			.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(C.LOWER_LIMIT, U.FORMAT, ? ) AS LOWER_LIMIT, ")
			.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(C.TARGET_VALUE, U.FORMAT, ? ) AS TARGET_VALUE, ")
			// DC Information Section
			.append("    A.STD_DATCOL_ID, ")
			.append("    S.DAT_COL_TYPE, ")
			.append("    DAT_COL_CERT, ")
			.append("    DAT_COL_TITLE, ")
			.append("    DAT_COL_UOM, ")
			.append("    DISPLAY_LINE_NO, ")
			.append("    OPTIONAL_FLAG, ")
			.append("    VARIABLE_NAME, ")
			.append("    VISIBILITY, ")
			.append("    NUM_DECIMAL_DIGITS, ")
			.append("    CALC_DC_FLAG AS CALC_FLAG, ")
			.append("    CASE WHEN CALC_DC_FLAG = 'Y' THEN 'CALCULATED_DC' END AS CALC_DC_FLAG, ")
			.append("    CASE WHEN A.SLIDE_EMBEDDED_REF_ID IS NULL THEN NULL ELSE 'Image' END AS IMAGE, ")
			.append("    SLIDE_EMBEDDED_REF_ID, ")
			.append("    SLIDE_ID, ")
			.append("    USE_RANGE, ")
			.append("    EXECUTION_ORDER, ")
			.append("    FORMULA, ")
			.append("    EXTERNAL_FLAG, ")
			.append("    A.RESULT_ID, ")
			.append("    A.TEMPLATE_FILE_ID, ")
			// UCF Columns of DC
			.append("    UCF_STEP_DC_VCH1 VCH1, ")
			.append("    UCF_STEP_DC_VCH2 VCH2, ")
			.append("    UCF_STEP_DC_VCH3 VCH3, ")
			.append("    UCF_STEP_DC_VCH4 VCH4, ")
			.append("    UCF_STEP_DC_VCH5 VCH5, ")
			.append("    UCF_STEP_DC_VCH6 VCH6, ")
			.append("    UCF_STEP_DC_VCH7 VCH7, ")
			.append("    UCF_STEP_DC_VCH8 VCH8, ")
			.append("    UCF_STEP_DC_VCH9 VCH9, ")
			.append("    UCF_STEP_DC_VCH10 VCH10, ")
			.append("    UCF_STEP_DC_VCH11 VCH11, ")
			.append("    UCF_STEP_DC_VCH12 VCH12, ")
			.append("    UCF_STEP_DC_VCH13 VCH13, ")
			.append("    UCF_STEP_DC_VCH14 VCH14, ")
			.append("    UCF_STEP_DC_VCH15 VCH15, ")
			.append("    UCF_STEP_DC_NUM1 NUM1, ")
			.append("    UCF_STEP_DC_NUM2 NUM2, ")
			.append("    UCF_STEP_DC_NUM3 NUM3, ")
			.append("    UCF_STEP_DC_NUM4 NUM4, ")
			.append("    UCF_STEP_DC_NUM5 NUM5, ")
			.append("    UCF_STEP_DC_DATE1 DATE1, ")
			.append("    UCF_STEP_DC_DATE2 DATE2, ")
			.append("    UCF_STEP_DC_DATE3 DATE3, ")
			.append("    UCF_STEP_DC_DATE4 DATE4, ")
			.append("    UCF_STEP_DC_DATE5 DATE5, ")
			.append("    UCF_STEP_DC_FLAG1 FLAG1, ")
			.append("    UCF_STEP_DC_FLAG2 FLAG2, ")
			.append("    UCF_STEP_DC_FLAG3 FLAG3, ")
			.append("    UCF_STEP_DC_FLAG4 FLAG4, ")
			.append("    UCF_STEP_DC_FLAG5 FLAG5, ")
			.append("    UCF_STEP_DC_VCH255_1 VCH255_1, ")
			.append("    UCF_STEP_DC_VCH255_2 VCH255_2, ")
			.append("    UCF_STEP_DC_VCH255_3 VCH255_3, ")
			.append("    UCF_STEP_DC_VCH4000_1 VCH4000_1, ")
			.append("    UCF_STEP_DC_VCH4000_2 VCH4000_2 ")
			.append("FROM ")
			.append("    SFPL_STEP_DAT_COL A ")
			.append(" LEFT OUTER JOIN SFPL_STEP_DAT_COL_LIMIT C ")
			.append(" ON A.PLAN_ID = C.PLAN_ID AND ")
			.append("    A.OPER_KEY = C.OPER_KEY AND ")
			.append("    A.STEP_KEY = C.STEP_KEY AND ")
			.append("    A.STEP_UPDT_NO = C.STEP_UPDT_NO AND ")
			.append("    A.DAT_COL_ID = C.DAT_COL_ID ")
			.append(" LEFT OUTER JOIN SFPL_STEP_DC_FORMULA_DESC D ")
			.append(" ON A.PLAN_ID = D.PLAN_ID AND ")
			.append("    A.OPER_KEY = D.OPER_KEY AND ")
			.append("    A.STEP_KEY = D.STEP_KEY AND ")
			.append("    A.STEP_UPDT_NO = D.STEP_UPDT_NO AND ")
			.append("    A.DAT_COL_ID = D.DAT_COL_ID,  ")
			.append("    " + tableName + " B ")
			.append("    , SFFND_STD_DATCOL_TYPE_DEF S ")
			.append("    , SFFND_UOM_DEF U ")
			.append("WHERE ")
			.append("    A.PLAN_ID = ? AND ")
			.append("    A.OPER_KEY = ? AND ")
			.append("    A.STEP_KEY = ? AND ")
			.append("    A.STEP_UPDT_NO = ? AND ")
			.append("    U.UOM = A.DAT_COL_UOM AND ");
		// Operation blocks add the OPER_UPDT_NO condition; its value is bound after the step
		// update number and before the calculated flag.
		if (isOperation) {
			selectSql.append("    OPER_UPDT_NO = ? AND ");
		} //	end if
		// Step blocks also match A and B on step key and step update number.
		selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ").append("    A.OPER_KEY = B.OPER_KEY AND ");
		if (!isOperation) {
			selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ").append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ");
		} //	end if
		// The collection type join is always present; it supplies DAT_COL_TYPE, which is also the
		// sort key.
		selectSql.append("    A.REF_ID = B.REF_ID AND ").append("    A.STD_DATCOL_ID = S.STD_DATCOL_ID AND ");
		// Restrict to calculated data collections when that instruction is requested.
		if (StringUtils.equals(instructionName, "CALCULATED_DC")) {
			selectSql.append("    A.CALC_DC_FLAG = ? AND ");
		} //	end if
		// The exact B.TEXT_TYPE closes the WHERE, and rows are sorted by collection type.
		selectSql.append("    B.TEXT_TYPE = ? ").append("ORDER BY ").append("    S.DAT_COL_TYPE ");

		// Read once per call and bound three times, once for each formatting call in the select
		// list.
		String userConnectionId = SoluminaContextHolder.getUserContext().getConnectionId();

		// The three connection id values come first because the formatting calls precede every
		// WHERE placeholder; the four step keys follow in written order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(userConnectionId);
		params.addParameter(userConnectionId);
		params.addParameter(userConnectionId);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);

		// Must match the isOperation test that wrote the OPER_UPDT_NO placeholder.
		if (isOperation) {
			params.addParameter(operationUpdateNumber);
		} //	end if
		
		// Bind the calculated flag when the calculated data collection clause was added.
		if (StringUtils.equals(instructionName, "CALCULATED_DC")) {
			params.addParameter("Y");
		} //	end if

		// The text type is always the last value, matching the final B.TEXT_TYPE placeholder.
		params.addParameter(textType);

		return queryForList(selectSql.toString(), params);
	}

	/**
	 * 
	 * @see ICompareToolDao#selectOperationDataCollection(String, Number,
	 *      Number, String, String)
	 */
	@Override
	public List selectOperationDataCollection(final String orderId,
			final Number operationKey,
			final Number stepKey,
			final String textType,
			final String instructionName) {

		// build the select parameter data extract
		StringBuilder selectSql = new StringBuilder()
				.append("SELECT ")
				.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(A.UPPER_LIMIT, U.FORMAT, ? ) AS UPPER_LIMIT, ")
				.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(A.LOWER_LIMIT, U.FORMAT, ? ) AS LOWER_LIMIT, ")
				.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(A.TARGET_VALUE, U.FORMAT, ? ) AS TARGET_VALUE, ")
				.append("    A.STD_DATCOL_ID, ")
				.append("    S.DAT_COL_TYPE, ")
				.append("    DAT_COL_CERT, ")
				.append("    DAT_COL_TITLE, ")
				.append("    DAT_COL_UOM, ")
				.append("    DISPLAY_LINE_NO, ")
				.append("    OPTIONAL_FLAG, ")
				.append("    A.VARIABLE_NAME, ")
				.append("    A.VISIBILITY, ")
				.append("    NUM_DECIMAL_DIGITS, ")
				.append("    CALC_DC_FLAG as CALC_FLAG, ")
				.append("    CASE WHEN CALC_DC_FLAG = 'Y' THEN 'CALCULATED_DC' END AS CALC_DC_FLAG, ")
				.append("    CASE WHEN A.SLIDE_EMBEDDED_REF_ID IS NULL THEN NULL ELSE 'Image' END AS IMAGE, ")
				.append("    SLIDE_EMBEDDED_REF_ID, ")
				.append("    SLIDE_ID, ")
				.append("    B.USE_RANGE, ")
				.append("    B.EXECUTION_ORDER, ")
				.append("    FORMULA, ")
				.append("    EXTERNAL_FLAG, ")
				.append("    A.RESULT_ID, ")
				.append("    A.TEMPLATE_FILE_ID, ")
				.append("    UCF_OPER_DC_VCH1 VCH1, ")
				.append("    UCF_OPER_DC_VCH2 VCH2, ")
				.append("    UCF_OPER_DC_VCH3 VCH3, ")
				.append("    UCF_OPER_DC_VCH4 VCH4, ")
				.append("    UCF_OPER_DC_VCH5 VCH5, ")
				.append("    UCF_OPER_DC_VCH6 VCH6, ")
				.append("    UCF_OPER_DC_VCH7 VCH7, ")
				.append("    UCF_OPER_DC_VCH8 VCH8, ")
				.append("    UCF_OPER_DC_VCH9 VCH9, ")
				.append("    UCF_OPER_DC_VCH10 VCH10, ")
				.append("    UCF_OPER_DC_VCH11 VCH11, ")
				.append("    UCF_OPER_DC_VCH12 VCH12, ")
				.append("    UCF_OPER_DC_VCH13 VCH13, ")
				.append("    UCF_OPER_DC_VCH14 VCH14, ")
				.append("    UCF_OPER_DC_VCH15 VCH15, ")
				.append("    UCF_OPER_DC_NUM1 NUM1, ")
				.append("    UCF_OPER_DC_NUM2 NUM2, ")
				.append("    UCF_OPER_DC_NUM3 NUM3, ")
				.append("    UCF_OPER_DC_NUM4 NUM4, ")
				.append("    UCF_OPER_DC_NUM5 NUM5, ")
				.append("    UCF_OPER_DC_DATE1 DATE1, ")
				.append("    UCF_OPER_DC_DATE2 DATE2, ")
				.append("    UCF_OPER_DC_DATE3 DATE3, ")
				.append("    UCF_OPER_DC_DATE4 DATE4, ")
				.append("    UCF_OPER_DC_DATE5 DATE5, ")
				.append("    UCF_OPER_DC_FLAG1 FLAG1, ")
				.append("    UCF_OPER_DC_FLAG2 FLAG2, ")
				.append("    UCF_OPER_DC_FLAG3 FLAG3, ")
				.append("    UCF_OPER_DC_FLAG4 FLAG4, ")
				.append("    UCF_OPER_DC_FLAG5 FLAG5, ")
				.append("    UCF_OPER_DC_VCH255_1 VCH255_1, ")
				.append("    UCF_OPER_DC_VCH255_2 VCH255_2, ")
				.append("    UCF_OPER_DC_VCH255_3 VCH255_3, ")
				.append("    UCF_OPER_DC_VCH4000_1 VCH4000_1, ")
				.append("    UCF_OPER_DC_VCH4000_2 VCH4000_2 ")
				.append("FROM ")
				.append("    SFWID_OPER_DAT_COL A ")
				// this is a left-outer so to get calculated DC details
				.append(" LEFT OUTER JOIN SFWID_OPER_DC_FORMULA_DESC B ")
				.append("   ON A.ORDER_ID = B.ORDER_ID AND ")
				.append("      A.OPER_KEY = B.OPER_KEY AND ")
				.append("      A.STEP_KEY = B.STEP_KEY AND ")
				.append("      A.DAT_COL_ID = B.DAT_COL_ID ")
				.append(" LEFT OUTER JOIN SFWID_OPER_DC_FORMULA_VARS C ")
				.append("   ON A.ORDER_ID = C.ORDER_ID AND ")
				.append("      A.OPER_KEY = C.OPER_KEY AND ")
				.append("      A.STEP_KEY = C.STEP_KEY AND ")
				.append("      A.DAT_COL_ID = C.DAT_COL_ID ")
				.append("      AND A.VARIABLE_NAME = C.VARIABLE_NAME, ")
				.append(" SFFND_HTREF_WID_OPER_TEXT D , ")
				.append(" SFFND_STD_DATCOL_TYPE_DEF S ")
				.append(" , SFFND_UOM_DEF U ")
				.append("WHERE ")
				.append("    A.ORDER_ID = ? AND ")
				.append("    A.OPER_KEY = ? AND ")
				.append("    A.STEP_KEY = ? AND ")
				.append("    A.ORDER_ID = D.ORDER_ID AND ")
				.append("    A.OPER_KEY = D.OPER_KEY AND ")
				.append("    A.STEP_KEY = D.STEP_KEY AND ")
				.append("    A.REF_ID = D.REF_ID AND ")
				.append("    A.STD_DATCOL_ID = S.STD_DATCOL_ID AND ")
				.append("    U.UOM = A.DAT_COL_UOM AND ");

		// Order data collection read: the limits come straight from SFWID_OPER_DAT_COL (A) and are
		// formatted with the user's connection id; formula description (B) and formula variables
		// (C) are left joins, while the text reference (D), collection type (S) and UOM (U) are
		// inner joins. StringUtils.equals is null-safe, so a null instructionName adds no
		// calculated filter.
		if (StringUtils.equals(instructionName, "CALCULATED_DC")) {
			selectSql.append("    CALC_DC_FLAG = ? AND ");
		}

		// The text type is a prefix match here, and rows are sorted by collection type.
		selectSql.append("    D.TEXT_TYPE LIKE ? ")

				.append("ORDER BY ").append("    S.DAT_COL_TYPE ");

		// format the value the user's format the data
		String userConnectionId = SoluminaContextHolder.getUserContext().getConnectionId();

		// spin up the parameter list
		ParameterHolder params = new ParameterHolder();
		// Three connection id values for the formatting calls, then order id, operation key and
		// step key in written order.
		params.addParameter(userConnectionId);
		params.addParameter(userConnectionId);
		params.addParameter(userConnectionId);
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);

		// Same test as the one that wrote the CALC_DC_FLAG placeholder, so the Y is bound only
		// when that placeholder exists.
		if (StringUtils.equals(instructionName, "CALCULATED_DC")) {
			params.addParameter("Y");
		}

		// Appending the char % gives the same pattern as appending the string: ABC becomes ABC%,
		// which matches ABC and ABC1.
		params.addParameter(textType + '%');

		// build the result list and return it.
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * 
	 * @see ICompareToolDao#selectOperationDataCollectionAltLog(String, Number, Number,
	 *      String, String, String)
	 */
	@Override
	public List selectOperationDataCollectionAltLog(final String orderId,
			final Number operationKey,
			final Number stepKey,
			final String textType,
			final String altId,
			final String instructionName) {

		// build the select parameter data extract
		StringBuilder selectSql = new StringBuilder();

		// Alteration-log form of the order data collection read: every join, inner and outer, also
		// matches COMPLETE_ALT_ID, so limits, formulas, variables and references all come from the
		// same logged alteration.
		selectSql.append("SELECT ")
				.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(A.UPPER_LIMIT, U.FORMAT, ? ) AS UPPER_LIMIT, ")
				.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(A.LOWER_LIMIT, U.FORMAT, ? ) AS LOWER_LIMIT, ")
				.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(A.TARGET_VALUE, U.FORMAT, ? ) AS TARGET_VALUE, ")
				.append("    A.STD_DATCOL_ID, ")
				.append("    S.DAT_COL_TYPE, ")
				.append("    DAT_COL_CERT, ")
				.append("    DAT_COL_TITLE, ")
				.append("    DAT_COL_UOM, ")
				.append("    DISPLAY_LINE_NO, ")
				.append("    OPTIONAL_FLAG, ")
				.append("    A.VARIABLE_NAME, ")
				.append("    A.VISIBILITY, ")
				.append("    NUM_DECIMAL_DIGITS, ")
				.append("    CALC_DC_FLAG AS CALC_FLAG, ")
				.append("    CASE WHEN CALC_DC_FLAG = 'Y' THEN 'CALCULATED_DC' END AS CALC_DC_FLAG, ")
				.append("    CASE WHEN A.SLIDE_EMBEDDED_REF_ID IS NULL THEN NULL ELSE 'Image' END AS IMAGE, ")
				.append("    SLIDE_EMBEDDED_REF_ID, ")
				.append("    SLIDE_ID, ")
				.append("    B.USE_RANGE, ")
				.append("    B.EXECUTION_ORDER, ")
				.append("    FORMULA, ")
				.append("    EXTERNAL_FLAG, ")
				.append("    A.RESULT_ID, ")
				.append("    A.TEMPLATE_FILE_ID, ")
				.append("    UCF_OPER_DC_VCH1 VCH1, ")
				.append("    UCF_OPER_DC_VCH2 VCH2, ")
				.append("    UCF_OPER_DC_VCH3 VCH3, ")
				.append("    UCF_OPER_DC_VCH4 VCH4, ")
				.append("    UCF_OPER_DC_VCH5 VCH5, ")
				.append("    UCF_OPER_DC_VCH6 VCH6, ")
				.append("    UCF_OPER_DC_VCH7 VCH7, ")
				.append("    UCF_OPER_DC_VCH8 VCH8, ")
				.append("    UCF_OPER_DC_VCH9 VCH9, ")
				.append("    UCF_OPER_DC_VCH10 VCH10, ")
				.append("    UCF_OPER_DC_VCH11 VCH11, ")
				.append("    UCF_OPER_DC_VCH12 VCH12, ")
				.append("    UCF_OPER_DC_VCH13 VCH13, ")
				.append("    UCF_OPER_DC_VCH14 VCH14, ")
				.append("    UCF_OPER_DC_VCH15 VCH15, ")
				.append("    UCF_OPER_DC_NUM1 NUM1, ")
				.append("    UCF_OPER_DC_NUM2 NUM2, ")
				.append("    UCF_OPER_DC_NUM3 NUM3, ")
				.append("    UCF_OPER_DC_NUM4 NUM4, ")
				.append("    UCF_OPER_DC_NUM5 NUM5, ")
				.append("    UCF_OPER_DC_DATE1 DATE1, ")
				.append("    UCF_OPER_DC_DATE2 DATE2, ")
				.append("    UCF_OPER_DC_DATE3 DATE3, ")
				.append("    UCF_OPER_DC_DATE4 DATE4, ")
				.append("    UCF_OPER_DC_DATE5 DATE5, ")
				.append("    UCF_OPER_DC_FLAG1 FLAG1, ")
				.append("    UCF_OPER_DC_FLAG2 FLAG2, ")
				.append("    UCF_OPER_DC_FLAG3 FLAG3, ")
				.append("    UCF_OPER_DC_FLAG4 FLAG4, ")
				.append("    UCF_OPER_DC_FLAG5 FLAG5, ")
				.append("    UCF_OPER_DC_VCH255_1 VCH255_1, ")
				.append("    UCF_OPER_DC_VCH255_2 VCH255_2, ")
				.append("    UCF_OPER_DC_VCH255_3 VCH255_3, ")
				.append("    UCF_OPER_DC_VCH4000_1 VCH4000_1, ")
				.append("    UCF_OPER_DC_VCH4000_2 VCH4000_2 ")
				.append("FROM ")
				.append("    SFWID_OPER_DAT_COL_ALT A ")
				// this is a left-outer so to get calculated DC details
				.append(" LEFT OUTER JOIN SFWID_OPER_DC_FORMULA_DESC_ALT B ")
				.append("   ON A.ORDER_ID = B.ORDER_ID AND ")
				.append("      A.OPER_KEY = B.OPER_KEY AND ")
				.append("      A.STEP_KEY = B.STEP_KEY AND ")
				.append("      A.DAT_COL_ID = B.DAT_COL_ID AND ")
				.append("      A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID ")
				.append(" LEFT OUTER JOIN SFWID_OPER_DC_FORMULA_VARS_ALT C ")
				.append("   ON A.ORDER_ID = C.ORDER_ID AND ")
				.append("      A.OPER_KEY = C.OPER_KEY AND ")
				.append("      A.STEP_KEY = C.STEP_KEY AND ")
				.append("      A.DAT_COL_ID = C.DAT_COL_ID AND ")
				.append("      A.VARIABLE_NAME = C.VARIABLE_NAME AND ")
				.append("      A.COMPLETE_ALT_ID = C.COMPLETE_ALT_ID, ")
				.append(" SFFND_HTREF_WID_OPER_TEXT_ALT D , ")
				.append(" SFFND_STD_DATCOL_TYPE_DEF S ")
				.append(" , SFFND_UOM_DEF U ")
				.append("WHERE ")
				.append("    A.ORDER_ID = ? AND ")
				.append("    A.OPER_KEY = ? AND ")
				.append("    A.STEP_KEY = ? AND ")
				.append("    A.ORDER_ID = D.ORDER_ID AND ")
				.append("    A.OPER_KEY = D.OPER_KEY AND ")
				.append("    A.STEP_KEY = D.STEP_KEY AND ")
				.append("    A.REF_ID = D.REF_ID AND ")
				.append("    A.COMPLETE_ALT_ID = D.COMPLETE_ALT_ID AND ")
				.append("    A.STD_DATCOL_ID = S.STD_DATCOL_ID AND ")
				.append("    U.UOM = A.DAT_COL_UOM AND ");

		// A null or differing instructionName leaves out the calculated filter; only the exact
		// text CALCULATED_DC adds it.
		if (StringUtils.equals(instructionName, "CALCULATED_DC")) {
			selectSql.append("    CALC_DC_FLAG = ? AND ");
		}

		// The alteration id condition closes the WHERE. This form has no ORDER BY, unlike the
		// order form without the log.
		selectSql.append("    D.TEXT_TYPE LIKE ? AND ")
				.append("    A.COMPLETE_ALT_ID = ? ");

		// format the value the user's format the data
		String userConnectionId = SoluminaContextHolder.getUserContext().getConnectionId();

		// spin up the parameter list
		ParameterHolder params = new ParameterHolder();
		// Connection id three times, then order id, operation key and step key, matching the
		// placeholders in written order.
		params.addParameter(userConnectionId);
		params.addParameter(userConnectionId);
		params.addParameter(userConnectionId);
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);

		// Optional Y for the calculated filter, in the same position its placeholder was written.
		if (StringUtils.equals(instructionName, "CALCULATED_DC")) {
			params.addParameter("Y");
		}

		// The text type prefix pattern comes next, and the alteration id last, matching the final
		// COMPLETE_ALT_ID placeholder.
		params.addParameter(textType + '%');
		params.addParameter(altId);

		// build the result list and return it.
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * 
	 * @see ICompareToolDao#selectOperationDataCollection(String, Number,
	 *      Number, String, String, String, String)
	 */
	@Override
	public List selectOperationDataCollection(final String orderId,
			final Number operationKey,
			final Number stepKey,
			final String textType, final String stdParameterDCId,
			final String parameterDCTitle,
			final String instructionName) {

		// build the select parameter data extract
		StringBuilder selectSql = new StringBuilder()
				.append("SELECT ")
				.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(A.UPPER_LIMIT, U.FORMAT, ? ) AS UPPER_LIMIT, ")
				.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(A.LOWER_LIMIT, U.FORMAT, ? ) AS LOWER_LIMIT, ")
				.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(A.TARGET_VALUE, U.FORMAT, ? ) AS TARGET_VALUE, ")
				.append("    A.STD_DATCOL_ID, ")
				.append("    S.DAT_COL_TYPE, ")
				.append("    DAT_COL_CERT, ")
				.append("    DAT_COL_TITLE, ")
				.append("    DAT_COL_UOM, ")
				.append("    DISPLAY_LINE_NO, ")
				.append("    OPTIONAL_FLAG, ")
				.append("    A.VARIABLE_NAME, ")
				.append("    A.VISIBILITY, ")
				.append("    NUM_DECIMAL_DIGITS, ")
				.append("    CALC_DC_FLAG AS CALC_FLAG, ")
				.append("    CASE WHEN CALC_DC_FLAG = 'Y' THEN 'CALCULATED_DC' END AS CALC_DC_FLAG, ")
				.append("    CASE WHEN A.SLIDE_EMBEDDED_REF_ID IS NULL THEN NULL ELSE 'Image' END AS IMAGE, ")
				.append("    SLIDE_EMBEDDED_REF_ID, ")
				.append("    SLIDE_ID, ")
				.append("    B.USE_RANGE, ")
				.append("    B.EXECUTION_ORDER, ")
				.append("    FORMULA, ")
				.append("    EXTERNAL_FLAG, ")
				.append("    A.RESULT_ID, ")
				.append("    A.TEMPLATE_FILE_ID, ")
				.append("    UCF_OPER_DC_VCH1 VCH1, ")
				.append("    UCF_OPER_DC_VCH2 VCH2, ")
				.append("    UCF_OPER_DC_VCH3 VCH3, ")
				.append("    UCF_OPER_DC_VCH4 VCH4, ")
				.append("    UCF_OPER_DC_VCH5 VCH5, ")
				.append("    UCF_OPER_DC_VCH6 VCH6, ")
				.append("    UCF_OPER_DC_VCH7 VCH7, ")
				.append("    UCF_OPER_DC_VCH8 VCH8, ")
				.append("    UCF_OPER_DC_VCH9 VCH9, ")
				.append("    UCF_OPER_DC_VCH10 VCH10, ")
				.append("    UCF_OPER_DC_VCH11 VCH11, ")
				.append("    UCF_OPER_DC_VCH12 VCH12, ")
				.append("    UCF_OPER_DC_VCH13 VCH13, ")
				.append("    UCF_OPER_DC_VCH14 VCH14, ")
				.append("    UCF_OPER_DC_VCH15 VCH15, ")
				.append("    UCF_OPER_DC_NUM1 NUM1, ")
				.append("    UCF_OPER_DC_NUM2 NUM2, ")
				.append("    UCF_OPER_DC_NUM3 NUM3, ")
				.append("    UCF_OPER_DC_NUM4 NUM4, ")
				.append("    UCF_OPER_DC_NUM5 NUM5, ")
				.append("    UCF_OPER_DC_DATE1 DATE1, ")
				.append("    UCF_OPER_DC_DATE2 DATE2, ")
				.append("    UCF_OPER_DC_DATE3 DATE3, ")
				.append("    UCF_OPER_DC_DATE4 DATE4, ")
				.append("    UCF_OPER_DC_DATE5 DATE5, ")
				.append("    UCF_OPER_DC_FLAG1 FLAG1, ")
				.append("    UCF_OPER_DC_FLAG2 FLAG2, ")
				.append("    UCF_OPER_DC_FLAG3 FLAG3, ")
				.append("    UCF_OPER_DC_FLAG4 FLAG4, ")
				.append("    UCF_OPER_DC_FLAG5 FLAG5, ")
				.append("    UCF_OPER_DC_VCH255_1 VCH255_1, ")
				.append("    UCF_OPER_DC_VCH255_2 VCH255_2, ")
				.append("    UCF_OPER_DC_VCH255_3 VCH255_3, ")
				.append("    UCF_OPER_DC_VCH4000_1 VCH4000_1, ")
				.append("    UCF_OPER_DC_VCH4000_2 VCH4000_2 ")
				.append("FROM ")
				.append("    SFWID_OPER_DAT_COL A ")
				// this is a left-outer so to get calculated DC details
				.append(" LEFT OUTER JOIN SFWID_OPER_DC_FORMULA_DESC B ")
				.append("   ON A.ORDER_ID = B.ORDER_ID AND ")
				.append("      A.OPER_KEY = B.OPER_KEY AND ")
				.append("      A.STEP_KEY = B.STEP_KEY AND ")
				.append("      A.DAT_COL_ID = B.DAT_COL_ID ")
				.append(" LEFT OUTER JOIN SFWID_OPER_DC_FORMULA_VARS C ")
				.append("   ON A.ORDER_ID = C.ORDER_ID AND ")
				.append("      A.OPER_KEY = C.OPER_KEY AND ")
				.append("      A.STEP_KEY = C.STEP_KEY AND ")
				.append("      A.DAT_COL_ID = C.DAT_COL_ID ")
				.append("      AND A.VARIABLE_NAME = C.VARIABLE_NAME, ")
				.append(" SFFND_HTREF_WID_OPER_TEXT D , ")
				.append(" SFFND_STD_DATCOL_TYPE_DEF S ")
				.append(" , SFFND_UOM_DEF U ")
				.append("WHERE ")
				.append("    A.ORDER_ID = ? AND ")
				.append("    A.OPER_KEY = ? AND ")
				.append("    A.STEP_KEY = ? AND ")
				.append("    A.ORDER_ID = D.ORDER_ID AND ")
				.append("    A.OPER_KEY = D.OPER_KEY AND ")
				.append("    A.STEP_KEY = D.STEP_KEY AND ")
				.append("    A.REF_ID = D.REF_ID AND ")
				.append("    A.STD_DATCOL_ID = S.STD_DATCOL_ID AND ")
				.append("    U.UOM = A.DAT_COL_UOM AND ");

		// Order data collection read for one standard collection id and title: the same joins as
		// the prefix form, but the text type is matched exactly and two more filters follow.
		if (StringUtils.equals(instructionName, "CALCULATED_DC")) {
			selectSql.append("    CALC_DC_FLAG = ? AND ");
		}

		// Closes the WHERE with the exact text type, the standard collection id and the collection
		// title; no ORDER BY.
		selectSql.append("    D.TEXT_TYPE = ? AND ")
				.append("    A.STD_DATCOL_ID = ? AND ")
				.append("    DAT_COL_TITLE = ? ");

		// format the value the user's format the data
		String userConnectionId = SoluminaContextHolder.getUserContext().getConnectionId();

		// spin up the parameter list
		ParameterHolder params = new ParameterHolder();
		// Connection id three times for the formatting calls, then the three order keys.
		params.addParameter(userConnectionId);
		params.addParameter(userConnectionId);
		params.addParameter(userConnectionId);
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);

		// The Y is bound only when the calculated filter was written, keeping later values in
		// place.
		if (StringUtils.equals(instructionName, "CALCULATED_DC")) {
			params.addParameter("Y");
		}

		// The last three values match the text type, standard collection id and title placeholders
		// in written order.
		params.addParameter(textType);
		params.addParameter(stdParameterDCId);
		params.addParameter(parameterDCTitle);

		// build the result list and return it.
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectOperationDataCollectionAltLog(String orderId, Number operationKey, Number stepKey, String textType, String stdParameterDCId,
			String parameterDCTitle, String altId, String instructionName) {

		StringBuilder selectSql = new StringBuilder();
		// Alteration-log form of the single-collection order read: all joins also match
		// COMPLETE_ALT_ID, and the alteration id is filtered right after the step key.
		selectSql.append("SELECT ")
			.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(A.UPPER_LIMIT, U.FORMAT, ? ) AS UPPER_LIMIT, ")
			.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(A.LOWER_LIMIT, U.FORMAT, ? ) AS LOWER_LIMIT, ")
			.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(A.TARGET_VALUE, U.FORMAT, ? ) AS TARGET_VALUE, ")
			.append("    A.STD_DATCOL_ID, ")
			.append("    S.DAT_COL_TYPE, ")
			.append("    DAT_COL_CERT, ")
			.append("    DAT_COL_TITLE, ")
			.append("    DAT_COL_UOM, ")
			.append("    DISPLAY_LINE_NO, ")
			.append("    OPTIONAL_FLAG, ")
			.append("    A.VARIABLE_NAME, ")
			.append("    A.VISIBILITY, ")
			.append("    NUM_DECIMAL_DIGITS, ")
			.append("    CALC_DC_FLAG AS CALC_FLAG, ")
			.append("    CASE WHEN CALC_DC_FLAG = 'Y' THEN 'CALCULATED_DC' END AS CALC_DC_FLAG, ")
			.append("    CASE WHEN A.SLIDE_EMBEDDED_REF_ID IS NULL THEN NULL ELSE 'Image' END AS IMAGE, ")
			.append("    SLIDE_EMBEDDED_REF_ID, ")
			.append("    SLIDE_ID, ")
			.append("    B.USE_RANGE, ")
			.append("    B.EXECUTION_ORDER, ")
			.append("    FORMULA, ")
			.append("    EXTERNAL_FLAG, ")
			.append("    A.RESULT_ID, ")
			.append("    A.TEMPLATE_FILE_ID, ")
			.append("    UCF_OPER_DC_VCH1 VCH1, ")
			.append("    UCF_OPER_DC_VCH2 VCH2, ")
			.append("    UCF_OPER_DC_VCH3 VCH3, ")
			.append("    UCF_OPER_DC_VCH4 VCH4, ")
			.append("    UCF_OPER_DC_VCH5 VCH5, ")
			.append("    UCF_OPER_DC_VCH6 VCH6, ")
			.append("    UCF_OPER_DC_VCH7 VCH7, ")
			.append("    UCF_OPER_DC_VCH8 VCH8, ")
			.append("    UCF_OPER_DC_VCH9 VCH9, ")
			.append("    UCF_OPER_DC_VCH10 VCH10, ")
			.append("    UCF_OPER_DC_VCH11 VCH11, ")
			.append("    UCF_OPER_DC_VCH12 VCH12, ")
			.append("    UCF_OPER_DC_VCH13 VCH13, ")
			.append("    UCF_OPER_DC_VCH14 VCH14, ")
			.append("    UCF_OPER_DC_VCH15 VCH15, ")
			.append("    UCF_OPER_DC_NUM1 NUM1, ")
			.append("    UCF_OPER_DC_NUM2 NUM2, ")
			.append("    UCF_OPER_DC_NUM3 NUM3, ")
			.append("    UCF_OPER_DC_NUM4 NUM4, ")
			.append("    UCF_OPER_DC_NUM5 NUM5, ")
			.append("    UCF_OPER_DC_DATE1 DATE1, ")
			.append("    UCF_OPER_DC_DATE2 DATE2, ")
			.append("    UCF_OPER_DC_DATE3 DATE3, ")
			.append("    UCF_OPER_DC_DATE4 DATE4, ")
			.append("    UCF_OPER_DC_DATE5 DATE5, ")
			.append("    UCF_OPER_DC_FLAG1 FLAG1, ")
			.append("    UCF_OPER_DC_FLAG2 FLAG2, ")
			.append("    UCF_OPER_DC_FLAG3 FLAG3, ")
			.append("    UCF_OPER_DC_FLAG4 FLAG4, ")
			.append("    UCF_OPER_DC_FLAG5 FLAG5, ")
			.append("    UCF_OPER_DC_VCH255_1 VCH255_1, ")
			.append("    UCF_OPER_DC_VCH255_2 VCH255_2, ")
			.append("    UCF_OPER_DC_VCH255_3 VCH255_3, ")
			.append("    UCF_OPER_DC_VCH4000_1 VCH4000_1, ")
			.append("    UCF_OPER_DC_VCH4000_2 VCH4000_2 ")
			.append("FROM ")
			.append("    SFWID_OPER_DAT_COL_ALT A ")
			.append(" LEFT OUTER JOIN SFWID_OPER_DC_FORMULA_DESC_ALT B ")
			.append("   ON A.ORDER_ID = B.ORDER_ID AND ")
			.append("      A.OPER_KEY = B.OPER_KEY AND ")
			.append("      A.STEP_KEY = B.STEP_KEY AND ")
			.append("      A.DAT_COL_ID = B.DAT_COL_ID AND ")
			.append("      A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID ")
			.append(" LEFT OUTER JOIN SFWID_OPER_DC_FORMULA_VARS_ALT C ")
			.append("   ON A.ORDER_ID = C.ORDER_ID AND ")
			.append("      A.OPER_KEY = C.OPER_KEY AND ")
			.append("      A.STEP_KEY = C.STEP_KEY AND ")
			.append("      A.DAT_COL_ID = C.DAT_COL_ID AND ")
			.append("      A.VARIABLE_NAME = C.VARIABLE_NAME AND ")
			.append("      A.COMPLETE_ALT_ID = C.COMPLETE_ALT_ID, ")
			.append(" SFFND_HTREF_WID_OPER_TEXT_ALT D , ")
			.append(" SFFND_STD_DATCOL_TYPE_DEF S ")
			.append(" , SFFND_UOM_DEF U ")
			.append("WHERE ")
			.append("    A.ORDER_ID = ? AND ")
			.append("    A.OPER_KEY = ? AND ")
			.append("    A.STEP_KEY = ? AND ")
			.append("    A.COMPLETE_ALT_ID = ? AND ")
			.append("    A.ORDER_ID = D.ORDER_ID AND ")
			.append("    A.OPER_KEY = D.OPER_KEY AND ")
			.append("    A.STEP_KEY = D.STEP_KEY AND ")
			.append("    A.REF_ID = D.REF_ID AND ")
			.append("    A.COMPLETE_ALT_ID = D.COMPLETE_ALT_ID AND ")
			.append("    A.STD_DATCOL_ID = S.STD_DATCOL_ID AND ")
			.append("    U.UOM = A.DAT_COL_UOM AND ");
		
		// Added only for the exact instruction CALCULATED_DC; StringUtils.equals treats a null
		// name as no match.
		if (StringUtils.equals(instructionName, "CALCULATED_DC")) {
			selectSql.append("    CALC_DC_FLAG = ? AND ");
		}
		
		// Closes the WHERE with the exact text type, standard collection id and title.
		selectSql.append("    D.TEXT_TYPE = ? AND ")
			.append("    A.STD_DATCOL_ID = ? AND ")
			.append("    DAT_COL_TITLE = ? ");
		
		// Read once and reused for all three formatting placeholders.
		String userConnectionId = SoluminaContextHolder.getUserContext().getConnectionId();
		
		// Connection id three times, then order id, operation key, step key and the alteration id,
		// which is fourth among the WHERE values because A.COMPLETE_ALT_ID follows the step key.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(userConnectionId);
		params.addParameter(userConnectionId);
		params.addParameter(userConnectionId);
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(altId);

		// Optional calculated flag value, in the position of its placeholder.
		if (StringUtils.equals(instructionName, "CALCULATED_DC")) {
			params.addParameter("Y");
		}
		
		// Text type, standard collection id and title fill the last three placeholders.
		params.addParameter(textType);
		params.addParameter(stdParameterDCId);
		params.addParameter(parameterDCTitle);
		
		return queryForList(selectSql.toString(), params);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.ICompareToolDao#selectOperationDataCollection(java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, boolean, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List selectOperationDataCollection(String planId, Number operationKey, Number operationUpdateNumber, Number stepKey,
			Number stepUpdateNumber, String textType, String tableName, boolean isOperation, String stdParameterDCId,
			String parameterDCTitle, String instructionName) {

		// Plan data collection read for one standard collection id and title in a step or
		// operation block: the same joins as the nine-argument plan form, with the limits from the
		// left-joined SFPL_STEP_DAT_COL_LIMIT passed to the formatting function and tableName
		// written in as the reference table. The inner join to SFFND_UOM_DEF drops collections
		// without a defined unit.
		StringBuilder selectSql = new StringBuilder()
			.append("SELECT ")
			.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(C.UPPER_LIMIT, U.FORMAT, ? ) AS UPPER_LIMIT, ")
			.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(C.LOWER_LIMIT, U.FORMAT, ? ) AS LOWER_LIMIT, ")
			.append("    SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT(C.TARGET_VALUE, U.FORMAT, ? ) AS TARGET_VALUE, ")
			.append("    A.STD_DATCOL_ID, ")
			.append("    S.DAT_COL_TYPE, ")
			.append("    DAT_COL_CERT, ")
			.append("    DAT_COL_TITLE, ")
			.append("    DAT_COL_UOM, ")
			.append("    DISPLAY_LINE_NO, ")
			.append("    OPTIONAL_FLAG, ")
			.append("    VARIABLE_NAME, ")
			.append("    VISIBILITY, ")
			.append("    NUM_DECIMAL_DIGITS, ")
			.append("    CALC_DC_FLAG AS CALC_FLAG, ")
			.append("    CASE WHEN CALC_DC_FLAG = 'Y' THEN 'CALCULATED_DC' END AS CALC_DC_FLAG, ")
			.append("    CASE WHEN A.SLIDE_EMBEDDED_REF_ID IS NULL THEN NULL ELSE 'Image' END AS IMAGE, ")
			.append("    SLIDE_EMBEDDED_REF_ID, ")
			.append("    SLIDE_ID, ")
			.append("    USE_RANGE, ")
			.append("    EXECUTION_ORDER, ")
			.append("    FORMULA, ")
			.append("    EXTERNAL_FLAG, ")
			.append("    A.RESULT_ID, ")
			.append("    A.TEMPLATE_FILE_ID, ")
			.append("    UCF_STEP_DC_VCH1 VCH1, ")
			.append("    UCF_STEP_DC_VCH2 VCH2, ")
			.append("    UCF_STEP_DC_VCH3 VCH3, ")
			.append("    UCF_STEP_DC_VCH4 VCH4, ")
			.append("    UCF_STEP_DC_VCH5 VCH5, ")
			.append("    UCF_STEP_DC_VCH6 VCH6, ")
			.append("    UCF_STEP_DC_VCH7 VCH7, ")
			.append("    UCF_STEP_DC_VCH8 VCH8, ")
			.append("    UCF_STEP_DC_VCH9 VCH9, ")
			.append("    UCF_STEP_DC_VCH10 VCH10, ")
			.append("    UCF_STEP_DC_VCH11 VCH11, ")
			.append("    UCF_STEP_DC_VCH12 VCH12, ")
			.append("    UCF_STEP_DC_VCH13 VCH13, ")
			.append("    UCF_STEP_DC_VCH14 VCH14, ")
			.append("    UCF_STEP_DC_VCH15 VCH15, ")
			.append("    UCF_STEP_DC_NUM1 NUM1, ")
			.append("    UCF_STEP_DC_NUM2 NUM2, ")
			.append("    UCF_STEP_DC_NUM3 NUM3, ")
			.append("    UCF_STEP_DC_NUM4 NUM4, ")
			.append("    UCF_STEP_DC_NUM5 NUM5, ")
			.append("    UCF_STEP_DC_DATE1 DATE1, ")
			.append("    UCF_STEP_DC_DATE2 DATE2, ")
			.append("    UCF_STEP_DC_DATE3 DATE3, ")
			.append("    UCF_STEP_DC_DATE4 DATE4, ")
			.append("    UCF_STEP_DC_DATE5 DATE5, ")
			.append("    UCF_STEP_DC_FLAG1 FLAG1, ")
			.append("    UCF_STEP_DC_FLAG2 FLAG2, ")
			.append("    UCF_STEP_DC_FLAG3 FLAG3, ")
			.append("    UCF_STEP_DC_FLAG4 FLAG4, ")
			.append("    UCF_STEP_DC_FLAG5 FLAG5, ")
			.append("    UCF_STEP_DC_VCH255_1 VCH255_1, ")
			.append("    UCF_STEP_DC_VCH255_2 VCH255_2, ")
			.append("    UCF_STEP_DC_VCH255_3 VCH255_3, ")
			.append("    UCF_STEP_DC_VCH4000_1 VCH4000_1, ")
			.append("    UCF_STEP_DC_VCH4000_2 VCH4000_2 ")
			.append("FROM ")
			.append("    SFPL_STEP_DAT_COL A ")
			.append(" LEFT OUTER JOIN SFPL_STEP_DAT_COL_LIMIT C ")
			.append(" ON ")
			.append("	A.PLAN_ID = C.PLAN_ID ")
			.append("    AND	A.OPER_KEY = C.OPER_KEY ")
			.append("    AND	A.STEP_KEY = C.STEP_KEY ")
			.append("    AND	A.STEP_UPDT_NO = C.STEP_UPDT_NO ")
			.append("    AND	A.DAT_COL_ID = C.DAT_COL_ID ")
			.append(" LEFT OUTER JOIN  SFPL_STEP_DC_FORMULA_DESC D ")
			.append(" ON ")
			.append("     A.PLAN_ID = D.PLAN_ID ")
			.append("    AND	A.OPER_KEY = D.OPER_KEY ")
			.append("    AND	A.STEP_KEY = D.STEP_KEY ")
			.append("    AND	A.STEP_UPDT_NO = D.STEP_UPDT_NO ")
			.append("    AND	A.DAT_COL_ID = D.DAT_COL_ID, ")
			.append("    " + tableName + " B ")
			.append("    ,SFFND_STD_DATCOL_TYPE_DEF S " )
			.append("    ,SFFND_UOM_DEF U ")
			.append("WHERE ")
			.append("    A.PLAN_ID = ? AND ")
			.append("    A.OPER_KEY = ? AND ")
			.append("    A.STEP_KEY = ? AND ")
			.append("    A.STEP_UPDT_NO = ? AND ")
			.append("    U.UOM = A.DAT_COL_UOM AND ");
		
		// Operation blocks add the OPER_UPDT_NO condition right after the UOM join.
		if (isOperation) {
			selectSql.append("    OPER_UPDT_NO = ? AND ");
		}
		
		selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ")
			.append("    A.OPER_KEY = B.OPER_KEY AND ");
		
		// Step blocks also match A and B on step key and step update number.
		if (!isOperation) {
				selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ")
					.append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ");
		
		}
		
		// The calculated filter is written before the reference join here, but still ahead of the
		// text type placeholder, so its Y is bound before the text type as in the other forms.
		if (StringUtils.equals(instructionName, "CALCULATED_DC")) {
			selectSql.append("    CALC_DC_FLAG = ? AND ");
		}
		
		// Closes the WHERE with the reference join, exact text type, collection type join,
		// standard collection id and title, and sorts by collection type.
		selectSql.append("    A.REF_ID = B.REF_ID AND ")
			.append("    B.TEXT_TYPE = ? AND ")
			.append("    A.STD_DATCOL_ID = S.STD_DATCOL_ID AND ")
			.append("    A.STD_DATCOL_ID = ? AND ")
			.append("    DAT_COL_TITLE = ? ")
			.append("ORDER BY ")
			.append("    S.DAT_COL_TYPE ");

		// One connection id lookup, bound for all three formatting calls.
		String userConnectionId = SoluminaContextHolder.getUserContext().getConnectionId();

		// The connection id values come first, then the step keys in written order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(userConnectionId);
		params.addParameter(userConnectionId);
		params.addParameter(userConnectionId);
		
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		
		// Bound only for operation blocks, matching the conditional OPER_UPDT_NO placeholder.
		if (isOperation) {
			params.addParameter(operationUpdateNumber); 
		}
		
		// Bound only when the calculated filter was written.
		if (StringUtils.equals(instructionName, "CALCULATED_DC")) {
			params.addParameter("Y");
		}
		
		// Text type, standard collection id and title fill the last three placeholders.
		params.addParameter(textType);
		params.addParameter(stdParameterDCId);
		params.addParameter(parameterDCTitle);
		
		return queryForList(selectSql.toString(), params);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.ICompareToolDao#selectOperationStandardText(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, boolean)
	 */
	@Override
	public List selectOperationStandardText(String planId, Number operationKey, Number operationUpdateNumber, String textType,
			String objectType, Number stepKey, Number stepUpdateNumber, String tableName, boolean isOperation) {
		
		// Lists URL_PARAMS of plan text references in the table named by tableName for one object
		// type and text type, sorted by URL_PARAMS. An operation block is identified by plan id,
		// operation key and operation update number; a step block by plan id, operation key, step
		// key and step update number.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
			.append("    URL_PARAMS ")
			.append("FROM ")
			.append("    " + tableName + " ")
			.append("WHERE ")
			.append("    PLAN_ID = ? AND ")
			.append("    OPER_KEY = ? AND ");
		
		// Exactly one of the two key sets is written, so the statement has five placeholders for
		// an operation block and six for a step block.
		if (isOperation) {
			selectSql.append("    OPER_UPDT_NO = ? AND ");
		} else {
			selectSql.append("    STEP_KEY = ? AND ")
				.append("    STEP_UPDT_NO = ? AND ");
		}

		selectSql.append("    OBJECT_TYPE = ? AND ")
			.append("    TEXT_TYPE = ? ")
			.append("ORDER BY ")
			.append("    URL_PARAMS ");
		
		// Plan id and operation key are bound for both kinds of block.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		
		// The same isOperation test picks the values, matching the placeholders written above.
		if (isOperation) {
			params.addParameter(operationUpdateNumber); 
		} else {
			params.addParameter(stepKey);
			params.addParameter(stepUpdateNumber);
		}
		
		// Object type is bound before text type because OBJECT_TYPE is written first in this
		// statement.
		params.addParameter(objectType);
		params.addParameter(textType);
		
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectOperationStandardText(String orderId, Number operationKey, Number stepKey, String textType,
			String objectType) {

		// Order form: URL_PARAMS of the references in an order operation or step, with the text
		// type matched as a prefix and the object type exactly, sorted by URL_PARAMS.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
			.append("    URL_PARAMS ")
			.append("FROM ")
			.append("    SFFND_HTREF_WID_OPER_TEXT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    OBJECT_TYPE = ? AND ")
			.append("    TEXT_TYPE LIKE ? ")
			.append("ORDER BY ")
			.append("    URL_PARAMS ");
		
		// Five values in written order; the text type gets a trailing % for the LIKE, so ABC
		// matches ABC and ABC1.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(objectType);
		params.addParameter(textType + "%");
		
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectOperationStandardTextAltLog(String orderId, Number operationKey, Number stepKey, String textType,
			String objectType, String altId) {

		// Alteration-log form of the order read, over SFFND_HTREF_WID_OPER_TEXT_ALT and narrowed
		// to one COMPLETE_ALT_ID.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
			.append("    URL_PARAMS ")
			.append("FROM ")
			.append("    SFFND_HTREF_WID_OPER_TEXT_ALT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    OBJECT_TYPE = ? AND ")
			.append("    TEXT_TYPE LIKE ? AND ")
			.append("    COMPLETE_ALT_ID = ? ")
			.append("ORDER BY ")
			.append("    URL_PARAMS ");

		// The alteration id is bound last, after the text type prefix pattern.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(objectType);
		params.addParameter(textType + "%");
		params.addParameter(altId);
		
		return queryForList(selectSql.toString(), params);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.ICompareToolDao#selectOperationIllustrations(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, boolean)
	 */
	@Override
	public List selectOperationIllustrations(String planId, Number operationKey, Number operationUpdateNumber, String textType,
			String objectType, Number stepKey, Number stepUpdateNumber, String tableName, boolean isOperation) {
		
		// Lists the OBJECT_ID of plan text references in the table named by tableName for one text
		// type and object type, sorted by OBJECT_ID, with the same operation or step key choice as
		// selectOperationStandardText.
		StringBuilder selectSql = new StringBuilder()
			.append("SELECT ")
			.append("    OBJECT_ID ")
			.append("FROM ")
			.append("    " + tableName + " ")
			.append("WHERE ")
			.append("    PLAN_ID = ? AND ")
			.append("    OPER_KEY = ? AND ");
		
		// An operation block uses the operation update number; a step block uses step key and step
		// update number instead.
		if (isOperation) {
			selectSql.append("    OPER_UPDT_NO = ? AND ");
		} else {
			selectSql.append("    STEP_KEY = ? AND ")
				.append("    STEP_UPDT_NO = ? AND ");
		}

		selectSql.append("    TEXT_TYPE = ? AND ")
			.append("    OBJECT_TYPE = ? ")
			.append("ORDER BY ")
			.append("    OBJECT_ID ");
		
		// Bound to match: plan id and operation key, then the one or two block keys.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		
		if (isOperation) {
			params.addParameter(operationUpdateNumber); 
		} else {
			params.addParameter(stepKey);
			params.addParameter(stepUpdateNumber);
		}
		
		// Text type then object type, the reverse of selectOperationStandardText, because the
		// conditions are written in that order here.
		params.addParameter(textType);
		params.addParameter(objectType);
		
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectOperationIllustrations(String orderId, Number operationKey, Number stepKey, String textType,
			String objectType) {

		// Order form: OBJECT_ID of the references of an order operation or step, with exact text
		// type and object type, sorted by OBJECT_ID.
		StringBuilder selectSql = new StringBuilder()
			.append("SELECT ")
			.append("    OBJECT_ID ")
			.append("FROM ")
			.append("    SFFND_HTREF_WID_OPER_TEXT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    TEXT_TYPE = ? AND ")
			.append("    OBJECT_TYPE = ? ")
			.append("ORDER BY ")
			.append("    OBJECT_ID ");

		// Five values in written order: order id, operation key, step key, text type, object type.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(textType);
		params.addParameter(objectType);
		
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public boolean selectBlockExists(String planId, Number operationKey, Number operationUpdateNumber, String textType, Number stepKey, Number stepUpdateNumber, String tableName, boolean isOperation) {
		// Tells whether the plan block has any text of the given type in the table named by
		// tableName. The statement selects only a bound constant, so the answer depends solely on
		// whether a row exists.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    ? ")
				 .append("FROM ")
				 .append("    " + tableName + " ")
				 .append("WHERE ")
				 .append("    PLAN_ID = ? AND ")
				 .append("    OPER_KEY = ? AND ");
		// Operation blocks are matched on the operation update number, step blocks on step key and
		// step update number.
		if (isOperation) {
			selectSql.append("    OPER_UPDT_NO = ? AND ");
		} else {
			selectSql.append("    STEP_KEY = ? AND ")
					 .append("    STEP_UPDT_NO = ? AND ");
		}
		selectSql.append("    TEXT_TYPE = ? ");
		
		// The constant fills the select-list placeholder and so is bound before every WHERE value.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(operationKey);
		if (isOperation) {
			params.addParameter(operationUpdateNumber);
		} else {
			params.addParameter(stepKey);
			params.addParameter(stepUpdateNumber);
		}
		params.addParameter(textType);
		
		// One or more rows give true; an empty list gives false.
		List result = queryForList(selectSql.toString(), params);
		return result.size() > 0;
	}

	@Override
	public boolean selectBlockExists(String orderId, Number operationKey, Number stepKey, String textType) {
		// Order form of the block check over SFWID_OPER_TEXT, keyed by order, operation key and
		// step key with an exact text type.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    ? ")
				 .append("FROM ")
				 .append("    SFWID_OPER_TEXT ")
				 .append("WHERE ")
				 .append("    ORDER_ID = ? AND ")
				 .append("    OPER_KEY = ? AND ")
				 .append("    STEP_KEY = ? AND ")
				 .append("    TEXT_TYPE = ? ");
		
		// Constant first for the select-list placeholder, then the four WHERE values in order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(textType);
		
		// True as soon as at least one row matches.
		List result = queryForList(selectSql.toString(), params);
		return result.size() > 0;
	}

	@Override
	public boolean selectBlockExistsAltLog(String orderId, Number operationKey, Number stepKey, String textType, String altId) {
	
		// Alteration-log form of the order block check, over SFWID_OPER_TEXT_ALT for one
		// COMPLETE_ALT_ID.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
		 		 .append("    ? ")
		 		 .append("FROM ")
		 		 .append("    SFWID_OPER_TEXT_ALT ")
		 		 .append("WHERE ")
		 		 .append("    ORDER_ID = ? AND ")
		 		 .append("    OPER_KEY = ? AND ")
		 		 .append("    STEP_KEY = ? AND ")
		 		 .append("    TEXT_TYPE = ? AND ")
		 		 .append("    COMPLETE_ALT_ID = ? ");
		 		 
		 // Constant first, then the five WHERE values with the alteration id last.
		 ParameterHolder params = new ParameterHolder();
		 params.addParameter("X");
		 params.addParameter(orderId);
		 params.addParameter(operationKey);
		 params.addParameter(stepKey);
		 params.addParameter(textType);
		 params.addParameter(altId);
		 
		 // True when at least one text row of that alteration exists.
		 List result = queryForList(selectSql.toString(), params);
		 return result.size() > 0;
	}

	@Override
	public List selectDistinctStepNumber(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey, Number fromOperationUpdateNumber,
			String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, Number toOperationKey, Number toOperationUpdateNumber, String excludeStepNumber) {
		StringBuilder selectSql = new StringBuilder();
		
		// Lists step numbers found in either of two plan operation revisions, without the excluded
		// step number, each once and sorted. Both halves read SFPL_STEP_REV by plan revision keys,
		// operation key and operation update number. The exclusion applies outside the union, so a
		// null excludeStepNumber makes STEP_NO != NULL unknown for every row and returns an empty
		// list.
		selectSql.append("SELECT ")
				 .append("    DISTINCT STEP_NO ")
				 .append("FROM ( ")
				 .append("    SELECT ")
				 .append("        STEP_NO ")
				 .append("    FROM ")
				 .append("        SFPL_STEP_REV ")
				 .append("    WHERE ")
				 .append("        PLAN_ID = ? AND ")
				 .append("        PLAN_VERSION = ? AND ")
				 .append("        PLAN_REVISION = ? AND ")
				 .append("        PLAN_ALTERATIONS = ? AND ")
				 .append("        OPER_KEY = ? AND ")
				 .append("        OPER_UPDT_NO = ? ")
				 .append("    UNION ALL ")
				 
				 .append("    SELECT ")
				 .append("        STEP_NO ")
				 .append("    FROM ")
				 .append("        SFPL_STEP_REV ")
				 .append("    WHERE ")
				 .append("        PLAN_ID = ? AND ")
				 .append("        PLAN_VERSION = ? AND ")
				 .append("        PLAN_REVISION = ? AND ")
				 .append("        PLAN_ALTERATIONS = ? AND ")
				 .append("        OPER_KEY = ? AND ")
				 .append("        OPER_UPDT_NO = ? ) X ")
				 .append("WHERE ")
				 .append("    STEP_NO != ? ")
				 
				 .append("ORDER BY ")
				 .append("    STEP_NO ");
		
		// Six from-side values in written order, then six to-side values, then the excluded step
		// number for the outer WHERE.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(fromPlanId);
		params.addParameter(fromPlanVersion);
		params.addParameter(fromPlanRevision);
		params.addParameter(fromPlanAlterations);
		params.addParameter(fromOperationKey);
		params.addParameter(fromOperationUpdateNumber);
		
		params.addParameter(toPlanId);
		params.addParameter(toPlanVersion);
		params.addParameter(toPlanRevision);
		params.addParameter(toPlanAlterations);
		params.addParameter(toOperationKey);
		params.addParameter(toOperationUpdateNumber);
		params.addParameter(excludeStepNumber);
		
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectDistinctStepNumber(String fromOrderId, Number fromOperationKey, String toOrderId, Number toOperationKey, Number stepKey) {
		StringBuilder selectSql = new StringBuilder();
		
		// Order form: step numbers of one operation in each of two orders, merged and made
		// distinct. Each half leaves out the rows whose STEP_KEY equals stepKey, and the same
		// stepKey is used on both sides.
		selectSql.append("SELECT ")
		  		 .append("    DISTINCT STEP_NO ")
		  		 .append("FROM ")
		  		 .append("    (SELECT ")
		  		 .append("        STEP_NO ")
		  		 .append("    FROM ")
		  		 .append("        SFWID_OPER_DESC ")
		  		 .append("    WHERE ")
		  		 .append("        ORDER_ID = ? AND ")
		  		 .append("        OPER_KEY = ? AND ")
		  		 .append("        STEP_KEY != ? ")
		  		 .append("    UNION ALL ")
		  		 .append("    SELECT ")
		  		 .append("        STEP_NO ")
		  		 .append("    FROM ")
		  		 .append("        SFWID_OPER_DESC ")
		  		 .append("    WHERE ")
		  		 .append("        ORDER_ID = ? AND ")
		  		 .append("        OPER_KEY = ? AND ")
		  		 .append("        STEP_KEY != ? ) X ")
		  		 .append("ORDER BY ")
		  		 .append("    STEP_NO ");
		  		 
		// stepKey is bound once per half, after that half's order id and operation key.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(fromOrderId);
		params.addParameter(fromOperationKey);
		params.addParameter(stepKey);
		
		params.addParameter(toOrderId);
		params.addParameter(toOperationKey);
		params.addParameter(stepKey);
		
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectDistinctStepNumberAltLog(String fromOrderId, Number fromOperationKey, String toOrderId, Number toOperationKey, Number stepKey, String fromAltId, String toAltId) {
		// Alteration-log form of the order step-number merge: both halves read
		// SFWID_OPER_DESC_ALT, each with its own alteration id, and both leave out the given step
		// key.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    DISTINCT STEP_NO ")
				 .append("FROM ")
				 .append("    (SELECT ")
				 .append("        STEP_NO ")
				 .append("    FROM ")
				 .append("        SFWID_OPER_DESC_ALT ")
				 .append("    WHERE ")
				 .append("        ORDER_ID = ? AND ")
				 .append("        OPER_KEY = ? AND ")
				 .append("        STEP_KEY != ? AND ")
				 .append("        COMPLETE_ALT_ID = ? ")
				 .append("    UNION ALL ")
				 .append("    SELECT ")
				 .append("        STEP_NO ")
				 .append("    FROM ")
				 .append("        SFWID_OPER_DESC_ALT ")
				 .append("    WHERE ")
				 .append("        ORDER_ID = ? AND ")
				 .append("        OPER_KEY = ? AND ")
				 .append("        STEP_KEY != ? AND ")
				 .append("        COMPLETE_ALT_ID = ? ) X ")
				 .append("ORDER BY ")
				 .append("    STEP_NO ");
				 
		// Four values per half in written order: order id, operation key, step key, alteration id.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(fromOrderId);
		params.addParameter(fromOperationKey);
		params.addParameter(stepKey);
		params.addParameter(fromAltId);
		
		params.addParameter(toOrderId);
		params.addParameter(toOperationKey);
		params.addParameter(stepKey);
		params.addParameter(toAltId);
		
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectDistinctStepNumber(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number operationUpdateNumber, String excludeStepNumber, String orderId, Number orderOperationKey, Number stepKey) {
		// Mixed form: the order half lists step numbers of the order operation except the given
		// step key; the plan half lists step numbers of the plan operation revision except
		// excludeStepNumber. DISTINCT merges both into one sorted list.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
		 		 .append("    DISTINCT STEP_NO ")
		 		 .append("FROM ")
		 		 .append("    (SELECT ")
		 		 .append("        STEP_NO ")
		 		 .append("    FROM ")
		 		 .append("        SFWID_OPER_DESC ")
		 		 .append("    WHERE ")
		 		 .append("        ORDER_ID = ? AND ")
		 		 .append("        OPER_KEY = ? AND ")
		 		 .append("        STEP_KEY != ? ")
		 		 .append("    UNION ALL ")
		 		 .append("    SELECT ")
		 		 .append("        STEP_NO ")
		 		 .append("    FROM ")
		 		 .append("        SFPL_STEP_REV ")
		 		 .append("    WHERE ")
		 		 .append("        PLAN_ID = ? AND ")
		 		 .append("        PLAN_VERSION = ? AND ")
		 		 .append("        PLAN_REVISION = ? AND ")
		 		 .append("        PLAN_ALTERATIONS = ? AND ")
		 		 .append("        OPER_KEY = ? AND ")
		 		 .append("        STEP_NO != ? AND ")
		 		 .append("        OPER_UPDT_NO = ? ) X ")
		 		 .append("ORDER BY ")
		 		 .append("    STEP_NO ");
		 
		// Order values first, since the order half is written first; in the plan half the excluded
		// step number is bound before the operation update number, following the written condition
		// order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(orderOperationKey);
		params.addParameter(stepKey);
		
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		params.addParameter(excludeStepNumber);
		params.addParameter(operationUpdateNumber);
		
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public boolean selectStepNumberExists(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number operationUpdateNumber, String stepNumber) {
		// Tells whether a step number exists in one plan operation revision of SFPL_STEP_REV; the
		// statement selects only a bound constant.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    ? ")
				 .append("FROM ")
				 .append("    SFPL_STEP_REV ")
				 .append("WHERE ")
				 .append("    PLAN_ID = ? AND ")
				 .append("    PLAN_VERSION = ? AND ")
				 .append("    PLAN_REVISION = ? AND ")
				 .append("    PLAN_ALTERATIONS = ? AND ")
				 .append("    OPER_KEY = ? AND ")
				 .append("    OPER_UPDT_NO = ? AND ")
				 .append("    STEP_NO = ? ");
	        		 
		// The constant fills the select-list placeholder; the seven key values follow in WHERE
		// order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(stepNumber);
		
		// True when at least one row matches.
		List result = queryForList(selectSql.toString(), params);
		return result.size() > 0; 
	}

	@Override
	public boolean selectStepNumberExists(String orderId, Number operationKey, String stepNumber) {
		// Order form of the step-number check over SFWID_OPER_DESC by order, operation key and
		// step number.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    ? ")
				 .append("FROM ")
				 .append("    SFWID_OPER_DESC ")
				 .append("WHERE ")
				 .append("    ORDER_ID = ? AND ")
				 .append("    OPER_KEY = ? AND ")
				 .append("    STEP_NO = ? ");
	        		 
		// Constant first, then order id, operation key, step number.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepNumber);
		
		// True when at least one row matches.
		List result = queryForList(selectSql.toString(), params);
		return result.size() > 0; 
	}

	@Override
	public boolean selectStepNumberExistsAltLog(String orderId, Number operationKey, String stepNumber, String altId) {
		// Alteration-log form of the step-number check over SFWID_OPER_DESC_ALT for one
		// COMPLETE_ALT_ID.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    ? ")
				 .append("FROM ")
				 .append("    SFWID_OPER_DESC_ALT ")
				 .append("WHERE ")
				 .append("    ORDER_ID = ? AND ")
				 .append("    OPER_KEY = ? AND ")
				 .append("    STEP_NO = ? AND ")
				 .append("    COMPLETE_ALT_ID = ? ");
				 
		// Constant first, then order id, operation key, step number, alteration id.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepNumber);
		params.addParameter(altId);
		
		// True when at least one row matches.
		List result = queryForList(selectSql.toString(), params);
		return result.size() > 0; 
	}

	@Override
	public Map selectStepInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number operationUpdateNumber, String stepNumber) {
		// Returns the STEP_KEY and STEP_UPDT_NO of a step found by its number in one plan
		// operation revision, read with queryForMap.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    STEP_KEY, ")
				 .append("    STEP_UPDT_NO ")
				 .append("FROM ")
				 .append("    SFPL_STEP_REV ")
				 .append("WHERE ")
				 .append("    PLAN_ID = ? AND ")
				 .append("    PLAN_VERSION = ? AND ")
				 .append("    PLAN_REVISION = ? AND ")
				 .append("    PLAN_ALTERATIONS = ? AND ")
				 .append("    OPER_KEY = ? AND ")
				 .append("    OPER_UPDT_NO = ? AND ")
				 .append("    STEP_NO = ? ");
		
		// Seven values in WHERE order: the four revision keys, operation key, operation update
		// number, step number.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(stepNumber);
		 
		return queryForMap(selectSql.toString(), params);
	}

	@Override
	public Map selectStepInformation(String orderId, Number operationKey, String stepNumber) {
		// Order form: STEP_KEY and STEP_UPDT_NO of the SFWID_OPER_DESC row with that step number
		// in the order operation.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    STEP_KEY, ")
				 .append("    STEP_UPDT_NO ")
				 .append("FROM ")
				 .append("    SFWID_OPER_DESC ")
				 .append("WHERE ")
				 .append("    ORDER_ID = ? AND ")
				 .append("    OPER_KEY = ? AND ")
				 .append("    STEP_NO = ? ");	
		
		// Three values in WHERE order: order id, operation key, step number.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepNumber);		 
		return queryForMap(selectSql.toString(), params); 
	}

	@Override
	public Map selectStepInformationAltLog(String orderId, Number operationKey, String stepNumber, String altId) {
		StringBuilder selectSql = new StringBuilder();
		
		// Alteration-log form of the order step lookup, over SFWID_OPER_DESC_ALT for one
		// COMPLETE_ALT_ID.
		selectSql.append("SELECT ")
				 .append("    STEP_KEY, ")
				 .append("    STEP_UPDT_NO ")
				 .append("FROM ")
				 .append("    SFWID_OPER_DESC_ALT ")
				 .append("WHERE ")
				 .append("    ORDER_ID = ? AND ")
				 .append("    OPER_KEY = ? AND ")
				 .append("    STEP_NO = ? AND ")
				 .append("    COMPLETE_ALT_ID = ? ");
				 
		// Four values in WHERE order, the alteration id last.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepNumber);
		params.addParameter(altId);
				
		return queryForMap(selectSql.toString(), params);
	}

	@Override
	public List selectPlanLinks(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		StringBuilder selectSql = new StringBuilder();
		// Lists the links of a plan revision's flow chart. SFPL_PLAN_REV (PR) turns version,
		// revision and alterations into the plan update number, SFPL_PLAN_LINK (PL) holds the
		// links of that update, and SFPL_PLAN_NODE is joined twice, as PN1 for the predecessor and
		// PN2 for the successor. Node numbers are returned twice, as PRED_/SUCC_ and as FROM_/TO_
		// columns, with the link's grid positions, sorted by from and to node number.
		selectSql.append("SELECT ")
				 .append("    PN1.NODE_NO AS PRED_NODE_NO, ")
				 .append("    PN1.NODE_TYPE AS FROM_NODE_TYPE, ")
				 .append("    PN2.NODE_NO AS SUCC_NODE_NO, ")
				 .append("    PN2.NODE_TYPE AS TO_NODE_TYPE, ")
				 .append("    PL.PRED_NODE_ROW, ")
				 .append("    PL.PRED_NODE_COLUMN, ")
				 .append("    PL.SUCC_NODE_ROW, ")
				 .append("    PL.SUCC_NODE_COLUMN, ")
				 .append("    PN1.NODE_NO FROM_NODE_NO, ")
				 .append("    PN2.NODE_NO TO_NODE_NO ")
				 .append("FROM ")
				 .append("    SFPL_PLAN_NODE PN2, ")
				 .append("    SFPL_PLAN_NODE PN1, ")
				 .append("    SFPL_PLAN_LINK PL, ")
				 .append("    SFPL_PLAN_REV  PR ")
				 .append("WHERE ")
				 .append("    PR.PLAN_ID = PL.PLAN_ID AND ")
				 .append("    PR.PLAN_UPDT_NO = PL.PLAN_UPDT_NO AND ")
				 .append("    PL.PLAN_ID = PN1.PLAN_ID AND ")
				 .append("    PL.PLAN_UPDT_NO = PN1.PLAN_UPDT_NO AND ")
				 .append("    PL.PRED_NODE_ID = PN1.NODE_ID AND ")
				 .append("    PL.PLAN_ID = PN2.PLAN_ID AND ")
				 .append("    PL.PLAN_UPDT_NO = PN2.PLAN_UPDT_NO AND ")
				 .append("    PL.SUCC_NODE_ID = PN2.NODE_ID AND ")
				 .append("    PR.PLAN_ID = ? AND ")
				 .append("    PR.PLAN_VERSION = ? AND ")
				 .append("    PR.PLAN_REVISION = ? AND ")
				 .append("    PR.PLAN_ALTERATIONS = ? ")
				 .append("ORDER BY ")
				 .append("    PN1.NODE_NO, ")
				 .append("    PN2.NODE_NO ");
		
		// Four values for the PR conditions in written order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		
		return queryForList(selectSql.toString(), params); 
	}

	@Override
	public List selectOrderLinks(String orderId) {
		StringBuilder selectSql = new StringBuilder();
		// Lists the links of an order's flow chart from SFWID_ORDER_LINK (OL) with
		// SFWID_ORDER_NODE joined twice for the predecessor (ON1) and successor (ON2). Node types
		// are reduced to their leading word by prefix: a type starting with Operation, Decision or
		// Return becomes that word, and any other type becomes null.
		selectSql.append("SELECT ")
				 .append("    ON1.NODE_NO AS PRED_NODE_NO, ")
				 .append("    CASE WHEN ON1.NODE_TYPE LIKE 'Operation%' THEN 'Operation' ")
				 .append("         WHEN ON1.NODE_TYPE LIKE 'Decision%' THEN 'Decision' ")
				 .append("         WHEN ON1.NODE_TYPE LIKE 'Return%' THEN 'Return' ")
				 .append("    END AS FROM_NODE_TYPE, ")
				 .append("    ON2.NODE_NO AS SUCC_NODE_NO, ")
				 .append("    CASE WHEN ON2.NODE_TYPE LIKE 'Operation%' THEN 'Operation' ")
				 .append("         WHEN ON2.NODE_TYPE LIKE 'Decision%' THEN 'Decision' ")
				 .append("         WHEN ON2.NODE_TYPE LIKE 'Return%' THEN 'Return' ")
				 .append("    END AS TO_NODE_TYPE, ")
				 .append("    OL.PRED_NODE_ROW, ")
				 .append("    OL.PRED_NODE_COLUMN, ")
				 .append("    OL.SUCC_NODE_ROW, ")
				 .append("    OL.SUCC_NODE_COLUMN, ")
				 .append("    ON1.NODE_NO FROM_NODE_NO, ")
				 .append("    ON2.NODE_NO TO_NODE_NO ")
				 .append("FROM ")
				 .append("    SFWID_ORDER_NODE ON2, ")
				 .append("    SFWID_ORDER_NODE ON1, ")
				 .append("    SFWID_ORDER_LINK OL ")
				 .append("WHERE ")
				 .append("    OL.ORDER_ID = ON1.ORDER_ID AND ")
				 .append("    OL.PRED_NODE_ID = ON1.NODE_ID AND ")
				 .append("    OL.ORDER_ID= ON2.ORDER_ID AND ")
				 .append("    OL.SUCC_NODE_ID = ON2.NODE_ID AND ")
				 .append("    OL.ORDER_ID = ? ")
				 .append("ORDER BY ")
				 .append("    ON1.NODE_NO, ")
				 .append("    ON2.NODE_NO ");
		
		// Only the order id is bound; the node type patterns are literals in the statement.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		
		return queryForList(selectSql.toString(), params); 
	}

	@Override
	public List selectOrderLinksAltLog(String orderId, String altId) {
		StringBuilder selectSql = new StringBuilder();
						  
		// Alteration-log form of the order links: links and both node rows are matched on
		// COMPLETE_ALT_ID, and node types come back as stored, without the prefix reduction the
		// non-log form applies.
		selectSql.append("SELECT ")
		 		 .append("    ON1.NODE_NO AS PRED_NODE_NO, ")
		 		 .append("    ON1.NODE_TYPE AS FROM_NODE_TYPE, ")
		 		 .append("    ON2.NODE_NO AS SUCC_NODE_NO, ")
		 		 .append("    ON2.NODE_TYPE AS TO_NODE_TYPE, ")
		 		 .append("    OL.PRED_NODE_ROW, ")
		 		 .append("    OL.PRED_NODE_COLUMN, ")
		 		 .append("    OL.SUCC_NODE_ROW, ")
		 		 .append("    OL.SUCC_NODE_COLUMN, ")
		 		 .append("    ON1.NODE_NO FROM_NODE_NO, ")
		 		 .append("    ON2.NODE_NO TO_NODE_NO ")
		 		 .append("FROM ")
		 		 .append("    SFWID_ORDER_NODE_ALT ON2, ")
		 		 .append("    SFWID_ORDER_NODE_ALT ON1, ")
		 		 .append("    SFWID_ORDER_LINK_ALT OL ")
		 		 .append("WHERE ")
		 		 .append("    OL.ORDER_ID = ON1.ORDER_ID AND ")
		 		 .append("    OL.PRED_NODE_ID = ON1.NODE_ID AND ")
		 		 .append("    OL.COMPLETE_ALT_ID = ON1.COMPLETE_ALT_ID AND ")
		 		 .append("    OL.ORDER_ID= ON2.ORDER_ID AND ")
		 		 .append("    OL.SUCC_NODE_ID = ON2.NODE_ID AND ")
		 		 .append("    OL.COMPLETE_ALT_ID = ON2.COMPLETE_ALT_ID AND ")
		 		 .append("    OL.ORDER_ID = ? AND ")
		 		 .append("    OL.COMPLETE_ALT_ID = ? ")
		 		 .append("ORDER BY ")
		 		 .append("    ON1.NODE_NO, ")
		 		 .append("    ON2.NODE_NO ");
		
		// Order id then alteration id, matching the two trailing conditions.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(altId);
		
		return queryForList(selectSql.toString(), params); 
	}

	@Override
	public List selectOrderLinks(String orderId, String fromNodeNumber, String fromNodeType, String toNodeNumber, String toNodeType) {
		StringBuilder selectSql = new StringBuilder();
		
		// Finds the order links between one from node and one to node, each given by number and
		// type; node types in the result are reduced by prefix as in the one-argument
		// selectOrderLinks.
		selectSql.append("SELECT ");
		selectSql.append("    ON1.NODE_NO AS PRED_NODE_NO, ");
		selectSql.append("    CASE WHEN ON1.NODE_TYPE LIKE 'Operation%' THEN 'Operation' ");
		selectSql.append("         WHEN ON1.NODE_TYPE LIKE 'Decision%' THEN 'Decision' ");
		selectSql.append("         WHEN ON1.NODE_TYPE LIKE 'Return%' THEN 'Return' ");
		selectSql.append("    END AS FROM_NODE_TYPE, ");
		selectSql.append("    ON2.NODE_NO AS SUCC_NODE_NO, ");
		selectSql.append("    CASE WHEN ON2.NODE_TYPE LIKE 'Operation%' THEN 'Operation' ");
		selectSql.append("         WHEN ON2.NODE_TYPE LIKE 'Decision%' THEN 'Decision' ");
		selectSql.append("         WHEN ON2.NODE_TYPE LIKE 'Return%' THEN 'Return' ");
		selectSql.append("    END AS TO_NODE_TYPE, ");
		selectSql.append("    OL.PRED_NODE_ROW, ");
		selectSql.append("    OL.PRED_NODE_COLUMN, ");
		selectSql.append("    OL.SUCC_NODE_ROW, ");
		selectSql.append("    OL.SUCC_NODE_COLUMN, ");
		selectSql.append("    ON1.NODE_NO FROM_NODE_NO, ");
		selectSql.append("    ON2.NODE_NO TO_NODE_NO ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE ON2, ");
		selectSql.append("    SFWID_ORDER_NODE ON1, ");
		selectSql.append("    SFWID_ORDER_LINK OL ");
		selectSql.append("WHERE ");
		selectSql.append("    OL.ORDER_ID = ON1.ORDER_ID AND ");
		selectSql.append("    OL.PRED_NODE_ID = ON1.NODE_ID AND ");
		selectSql.append("    OL.ORDER_ID= ON2.ORDER_ID AND ");
		selectSql.append("    OL.SUCC_NODE_ID = ON2.NODE_ID AND ");
		selectSql.append("    OL.ORDER_ID = ? AND ");
		selectSql.append("    ON1.NODE_NO = ? AND ");
		// Node types are matched as prefixes here, so Operation matches any stored type that
		// starts with Operation.
		selectSql.append("    ON1.NODE_TYPE LIKE ? AND ");
		selectSql.append("    ON2.NODE_NO = ? AND ");
		selectSql.append("    ON2.NODE_TYPE LIKE ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    ON1.NODE_NO, ");
		selectSql.append("    ON2.NODE_NO ");
		
		// Five values in written order; the two node types get a trailing % to form the prefix
		// patterns.
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(fromNodeNumber);
		params.addParameter(fromNodeType + "%");
		params.addParameter(toNodeNumber);
		params.addParameter(toNodeType + "%");
		
		return this.queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectOrderLinksAltLog(String orderId, String fromNodeNumber, String fromNodeType, String toNodeNumber, String toNodeType, String altId) {
		StringBuilder selectSql = new StringBuilder();
		
		// Alteration-log form of the filtered link read: every join also matches COMPLETE_ALT_ID
		// and node types come back as stored.
		selectSql.append("SELECT ");
		selectSql.append("    ON1.NODE_NO AS PRED_NODE_NO, ");
		selectSql.append("    ON1.NODE_TYPE AS FROM_NODE_TYPE, ");
		selectSql.append("    ON2.NODE_NO AS SUCC_NODE_NO, ");
		selectSql.append("    ON2.NODE_TYPE AS TO_NODE_TYPE, ");
		selectSql.append("    OL.PRED_NODE_ROW, ");
		selectSql.append("    OL.PRED_NODE_COLUMN, ");
		selectSql.append("    OL.SUCC_NODE_ROW, ");
		selectSql.append("    OL.SUCC_NODE_COLUMN, ");
		selectSql.append("    ON1.NODE_NO FROM_NODE_NO, ");
		selectSql.append("    ON2.NODE_NO TO_NODE_NO ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE_ALT ON2, ");
		selectSql.append("    SFWID_ORDER_NODE_ALT ON1, ");
		selectSql.append("    SFWID_ORDER_LINK_ALT OL ");
		selectSql.append("WHERE ");
		selectSql.append("    OL.ORDER_ID = ON1.ORDER_ID AND ");
		selectSql.append("    OL.PRED_NODE_ID = ON1.NODE_ID AND ");
		selectSql.append("    OL.COMPLETE_ALT_ID = ON1.COMPLETE_ALT_ID AND ");		
		selectSql.append("    OL.ORDER_ID= ON2.ORDER_ID AND ");
		selectSql.append("    OL.SUCC_NODE_ID = ON2.NODE_ID AND ");
		selectSql.append("    OL.COMPLETE_ALT_ID = ON2.COMPLETE_ALT_ID AND ");
		selectSql.append("    OL.ORDER_ID = ? AND ");
		selectSql.append("    ON1.NODE_NO = ? AND ");
		
		// Unlike the non-log form, node types are compared exactly, so the caller must pass the
		// full stored type.
		selectSql.append("    ON1.NODE_TYPE = ? AND ");
		selectSql.append("    ON2.NODE_NO = ? AND ");
		selectSql.append("    ON2.NODE_TYPE = ? AND ");
		selectSql.append("    OL.COMPLETE_ALT_ID = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    ON1.NODE_NO, ");
		selectSql.append("    ON2.NODE_NO ");
		
		// Six values in written order, the alteration id last.
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(fromNodeNumber);
		params.addParameter(fromNodeType);
		params.addParameter(toNodeNumber);
		params.addParameter(toNodeType);
		params.addParameter(altId);
		
		return this.queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectPlanLinks(String planId, Number planVersion, Number planRevision, Number planAlterations, String fromNodeNumber, String fromNodeType,
			String toNodeNumber, String toNodeType) {
		StringBuilder selectSql = new StringBuilder();
		
		// Finds the plan links between one from node and one to node of a plan revision, using the
		// same PR, PL and double PN joins as the four-argument selectPlanLinks. Node types are
		// compared exactly.
		selectSql.append("SELECT ");
		selectSql.append("    PN1.NODE_NO AS PRED_NODE_NO, ");
		selectSql.append("    PN1.NODE_TYPE AS FROM_NODE_TYPE, ");
		selectSql.append("    PN2.NODE_NO AS SUCC_NODE_NO, ");
		selectSql.append("    PN2.NODE_TYPE AS TO_NODE_TYPE, ");
		selectSql.append("    PL.PRED_NODE_ROW, ");
		selectSql.append("    PL.PRED_NODE_COLUMN, ");
		selectSql.append("    PL.SUCC_NODE_ROW, ");
		selectSql.append("    PL.SUCC_NODE_COLUMN, ");
		selectSql.append("    PN1.NODE_NO FROM_NODE_NO, ");
		selectSql.append("    PN2.NODE_NO TO_NODE_NO ");
		selectSql.append("FROM ");
		selectSql.append("    SFPL_PLAN_NODE PN2, ");
		selectSql.append("    SFPL_PLAN_NODE PN1, ");
		selectSql.append("    SFPL_PLAN_LINK PL, ");
		selectSql.append("    SFPL_PLAN_REV  PR ");
		selectSql.append("WHERE ");
		selectSql.append("    PR.PLAN_ID = PL.PLAN_ID AND ");
		selectSql.append("    PR.PLAN_UPDT_NO = PL.PLAN_UPDT_NO AND ");
		selectSql.append("    PL.PLAN_ID = PN1.PLAN_ID AND ");
		selectSql.append("    PL.PLAN_UPDT_NO = PN1.PLAN_UPDT_NO AND ");
		selectSql.append("    PL.PRED_NODE_ID = PN1.NODE_ID AND ");
		selectSql.append("    PL.PLAN_ID = PN2.PLAN_ID AND ");
		selectSql.append("    PL.PLAN_UPDT_NO = PN2.PLAN_UPDT_NO AND ");
		selectSql.append("    PL.SUCC_NODE_ID = PN2.NODE_ID AND ");
		selectSql.append("    PR.PLAN_ID = ? AND ");
		selectSql.append("    PR.PLAN_VERSION = ? AND ");
		selectSql.append("    PR.PLAN_REVISION = ? AND ");
		selectSql.append("    PR.PLAN_ALTERATIONS = ? AND ");
		selectSql.append("    PN1.NODE_NO = ? AND ");
		selectSql.append("    PN1.NODE_TYPE = ? AND ");
		selectSql.append("    PN2.NODE_NO = ? AND ");
		selectSql.append("    PN2.NODE_TYPE = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    PN1.NODE_NO, ");
		selectSql.append("    PN2.NODE_NO ");
		
		// Eight values in written order: four revision keys, then from node number and type, then
		// to node number and type.
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(fromNodeNumber);
		params.addParameter(fromNodeType);
		params.addParameter(toNodeNumber);
		params.addParameter(toNodeType);
		
		return this.queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectPlanDecisions(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeType) {
		StringBuilder selectSql = new StringBuilder();
		
		// Lists the nodes of one type in a plan revision, joining SFPL_PLAN_REV to SFPL_PLAN_NODE
		// on plan id and update number, and returns each node's number, decision type, title and
		// description, sorted by node number.
		selectSql.append("SELECT ");
		selectSql.append("    B.NODE_NO, ");
		selectSql.append("    B.DECISION_TYPE, ");
		selectSql.append("    B.NODE_TITLE, ");
		selectSql.append("    B.NODE_DESC ");
		selectSql.append("FROM ");
		selectSql.append("    SFPL_PLAN_REV A, ");
		selectSql.append("    SFPL_PLAN_NODE B ");
		selectSql.append("WHERE ");
		selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
		selectSql.append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ");
		selectSql.append("    B.PLAN_ID = ? AND ");
		selectSql.append("    A.PLAN_VERSION= ? AND ");
		selectSql.append("    A.PLAN_REVISION= ? AND ");
		selectSql.append("    A.PLAN_ALTERATIONS = ? AND ");
		selectSql.append("    B.NODE_TYPE = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    B.NODE_NO ");
		
		// Five values in written order: plan id, version, revision, alterations, node type
		// (compared exactly).
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(nodeType);
		
		return this.queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectOrderDecisions(String orderId, String nodeType) {
		StringBuilder selectSql = new StringBuilder();
		
		// Order form of the node list: SFWID_ORDER_NODE rows of the order whose NODE_TYPE starts
		// with nodeType, sorted by node number.
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    DECISION_TYPE, ");
		selectSql.append("    NODE_TITLE, ");
		selectSql.append("    NODE_DESC ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    NODE_TYPE LIKE ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		// nodeType gets a trailing % so the LIKE matches stored types that begin with it.
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(nodeType + "%");
		
		return this.queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectOrderDecisionsAltLog(String orderId, String nodeType, String altId) {
		StringBuilder selectSql = new StringBuilder();
		
		// Alteration-log form of the order node list over SFWID_ORDER_NODE_ALT for one
		// COMPLETE_ALT_ID, with the same prefix match.
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    DECISION_TYPE, ");
		selectSql.append("    NODE_TITLE, ");
		selectSql.append("    NODE_DESC ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE_ALT ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    NODE_TYPE LIKE ? AND ");
		selectSql.append("    COMPLETE_ALT_ID = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		// Order id, the prefix pattern, then the alteration id, as written.
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(nodeType + "%");
		params.addParameter(altId);
		
		return this.queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectOrderDecisions(String orderId, String nodeType, String decisionNodeNumber) {
		StringBuilder selectSql = new StringBuilder();
		
		// Order node list narrowed to one node number as well as the type prefix.
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    DECISION_TYPE, ");
		selectSql.append("    NODE_TITLE, ");
		selectSql.append("    NODE_DESC ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    NODE_TYPE LIKE ? AND ");
		selectSql.append("    NODE_NO = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		// Order id, the type prefix pattern, then the node number, as written.
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(nodeType + "%");
		params.addParameter(decisionNodeNumber);
		
		return this.queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectOrderDecisionsAltLog(String orderId, String nodeType, String decisionNodeNumber, String altId) {
		StringBuilder selectSql = new StringBuilder();
		
		// Alteration-log form of the single-node order read, narrowed to one COMPLETE_ALT_ID.
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    DECISION_TYPE, ");
		selectSql.append("    NODE_TITLE, ");
		selectSql.append("    NODE_DESC ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE_ALT ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    NODE_TYPE LIKE ? AND ");
		selectSql.append("    NODE_NO = ? AND ");
		selectSql.append("    COMPLETE_ALT_ID = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		// Four values as written: order id, type prefix pattern, node number, alteration id.
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(nodeType + "%");
		params.addParameter(decisionNodeNumber);
		params.addParameter(altId);
		
		return this.queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectPlanDecisions(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeType, String decisionNodeNumber) {
		StringBuilder selectSql = new StringBuilder();
		
		// Plan form narrowed to one node number, with the node type compared exactly.
		selectSql.append("SELECT ");
		selectSql.append("    B.NODE_NO, ");
		selectSql.append("    B.DECISION_TYPE, ");
		selectSql.append("    B.NODE_TITLE, ");
		selectSql.append("    B.NODE_DESC ");
		selectSql.append("FROM ");
		selectSql.append("    SFPL_PLAN_REV A, ");
		selectSql.append("    SFPL_PLAN_NODE B ");
		selectSql.append("WHERE ");
		selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
		selectSql.append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ");
		selectSql.append("    B.PLAN_ID = ? AND ");
		selectSql.append("    A.PLAN_VERSION= ? AND ");
		selectSql.append("    A.PLAN_REVISION= ? AND ");
		selectSql.append("    A.PLAN_ALTERATIONS = ? AND ");
		selectSql.append("    B.NODE_TYPE = ? AND ");
		selectSql.append("    B.NODE_NO = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    B.NODE_NO ");
		
		// Six values as written: four revision keys, node type, node number.
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(nodeType);
		params.addParameter(decisionNodeNumber);
		
		return this.queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectPlanReturns(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeType) {
		StringBuilder selectSql = new StringBuilder();
		
		// Lists the return nodes of a plan revision from SFPL_PLAN_NODE_V (A): each node's number,
		// the operation number it returns to and its security group. SFPL_OPERATION_REV and
		// SFPL_OPERATION_DESC are left-joined to fetch OPER_TITLE, so a return node whose target
		// operation is not found is still listed, with a null title.
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    A.RETURN_TO_OPER_NO AS OPER_NO, ");
		selectSql.append("    OPER_TITLE, ");
		selectSql.append("    A.SECURITY_GROUP ");
		selectSql.append("FROM ");
		selectSql.append("    SFPL_PLAN_NODE_V A ");
		selectSql.append(" LEFT OUTER JOIN SFPL_OPERATION_REV B ");
		selectSql.append(" ON A.PLAN_ID = B.PLAN_ID AND ");
		selectSql.append("    A.PLAN_VERSION = B.PLAN_VERSION AND ");
		selectSql.append("    A.PLAN_REVISION = B.PLAN_REVISION AND ");
		selectSql.append("    A.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS AND ");
		selectSql.append("    A.RETURN_TO_OPER_KEY = B.OPER_KEY  ");
		selectSql.append(" LEFT OUTER JOIN SFPL_OPERATION_DESC C ");
		selectSql.append(" ON B.PLAN_ID = C.PLAN_ID AND ");
		selectSql.append("    B.OPER_KEY = C.OPER_KEY AND ");
		selectSql.append("    B.OPER_UPDT_NO = C.OPER_UPDT_NO ");
		selectSql.append("WHERE ");
		selectSql.append("    A.NODE_TYPE = ? AND ");
		selectSql.append("    A.PLAN_ID = ? AND ");
		selectSql.append("    A.PLAN_VERSION = ? AND ");
		selectSql.append("    A.PLAN_REVISION = ? AND ");
		selectSql.append("    A.PLAN_ALTERATIONS = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		// The node type is bound first because A.NODE_TYPE is the first WHERE condition; the four
		// revision keys follow.
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(nodeType);
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		
		return this.queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectOrderReturns(String orderId, String nodeType, Number stepKey) {
		StringBuilder selectSql = new StringBuilder();
		
		// Order form of the return list: SFWID_ORDER_NODE (A) left-joined to SFWID_OPER_DESC (B)
		// on the return-to operation key for its TITLE. SECURITY_GROUP is a constant null, so the
		// rows carry the same column names as selectPlanReturns.
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    RETURN_TO_OPER_NO AS OPER_NO, ");
		selectSql.append("    TITLE AS OPER_TITLE, ");
		selectSql.append("    NULL AS SECURITY_GROUP ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE A ");
		selectSql.append(" LEFT OUTER JOIN SFWID_OPER_DESC B ");
		selectSql.append(" ON A.ORDER_ID = B.ORDER_ID AND ");
		selectSql.append("    A.RETURN_TO_OPER_KEY = B.OPER_KEY ");
		selectSql.append("WHERE ");
		// A return node without a return-to operation matches any step key.
		selectSql.append("    (CASE WHEN A.RETURN_TO_OPER_KEY IS NULL THEN ? ELSE B.STEP_KEY END) = ? AND ");
		selectSql.append("    A.NODE_TYPE LIKE ? AND ");
		selectSql.append("    A.ORDER_ID = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		
		// stepKey is bound twice, as the CASE result and as the value compared. With stepKey 3, a
		// node without a return-to key gives 3 = 3 and is kept, and a node whose target operation
		// row has step key 5 is dropped. A null stepKey makes the comparison unknown, so no row is
		// kept.
		params.addParameter(stepKey);
		params.addParameter(stepKey);
		// The node type gets a trailing % for a prefix match; the order id is bound last.
		params.addParameter(nodeType + "%");
		params.addParameter(orderId);
		
		return this.queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectOrderReturnsAltLog(String orderId, String nodeType, Number stepKey, String altId) {
		StringBuilder selectSql = new StringBuilder();
		
		// Alteration-log form of the order return list: nodes and operations are matched on
		// COMPLETE_ALT_ID as well as on the return-to key.
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    RETURN_TO_OPER_NO AS OPER_NO, ");
		selectSql.append("    TITLE AS OPER_TITLE, ");
		selectSql.append("    NULL AS SECURITY_GROUP ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE_ALT A ");
		selectSql.append(" LEFT OUTER JOIN SFWID_OPER_DESC_ALT B ");
		selectSql.append(" ON A.ORDER_ID = B.ORDER_ID AND ");
		selectSql.append("    A.RETURN_TO_OPER_KEY = B.OPER_KEY AND ");
		selectSql.append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID ");
		selectSql.append("WHERE ");
		// A node with no return-to key compares stepKey with itself and is kept for any non-null
		// step key; otherwise the target operation's step key must equal stepKey.
		selectSql.append("    (CASE WHEN A.RETURN_TO_OPER_KEY IS NULL THEN ? ELSE B.STEP_KEY END) = ? AND ");
		selectSql.append("    A.NODE_TYPE LIKE ? AND ");
		selectSql.append("    A.ORDER_ID = ? AND ");
		selectSql.append("    A.COMPLETE_ALT_ID = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		// stepKey twice for the CASE, then the type prefix pattern, the order id and the
		// alteration id, as written.
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(stepKey);
		params.addParameter(stepKey);
		params.addParameter(nodeType + "%");
		params.addParameter(orderId);
		params.addParameter(altId);
		
		return this.queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectOrderReturns(String orderId, String nodeType, Number stepKey, String returnNodeNumber) {
		StringBuilder selectSql = new StringBuilder();
		
		// Order return list narrowed to one node number as well.
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    RETURN_TO_OPER_NO AS OPER_NO, ");
		selectSql.append("    TITLE AS OPER_TITLE, ");
		selectSql.append("    NULL AS SECURITY_GROUP ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE A ");
		selectSql.append(" LEFT OUTER JOIN SFWID_OPER_DESC B ");
		selectSql.append(" ON A.ORDER_ID = B.ORDER_ID AND ");
		selectSql.append("    A.RETURN_TO_OPER_KEY = B.OPER_KEY ");
		selectSql.append("WHERE ");
		// Same step-key rule as the other order return reads: nodes without a return-to key pass
		// for any non-null stepKey.
		selectSql.append("    (CASE WHEN A.RETURN_TO_OPER_KEY IS NULL THEN ? ELSE B.STEP_KEY END) = ? AND ");
		selectSql.append("    A.NODE_TYPE LIKE ? AND ");
		selectSql.append("    A.ORDER_ID = ? AND ");
		selectSql.append("    NODE_NO = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		// stepKey twice, the type prefix pattern, order id, then the node number, as written.
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(stepKey);
		params.addParameter(stepKey);
		params.addParameter(nodeType + "%");
		params.addParameter(orderId);
		params.addParameter(returnNodeNumber);
		
		return this.queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectOrderReturnsAltLog(String orderId, String nodeType, Number stepKey, String returnNodeNumber, String altId) {
		StringBuilder selectSql = new StringBuilder();
		
		// Alteration-log form of the single-node order return read, matched on COMPLETE_ALT_ID.
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    RETURN_TO_OPER_NO AS OPER_NO, ");
		selectSql.append("    TITLE AS OPER_TITLE, ");
		selectSql.append("    NULL AS SECURITY_GROUP ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE_ALT A ");
		selectSql.append(" LEFT OUTER JOIN SFWID_OPER_DESC_ALT B ");
		selectSql.append(" ON A.ORDER_ID = B.ORDER_ID AND ");
		selectSql.append("    A.RETURN_TO_OPER_KEY = B.OPER_KEY AND ");
		selectSql.append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID ");
		selectSql.append("WHERE ");
		// Same step-key rule: the CASE substitutes stepKey when the node has no return-to key, so
		// only the comparison with a non-null stepKey decides.
		selectSql.append("    (CASE WHEN A.RETURN_TO_OPER_KEY IS NULL THEN ? ELSE B.STEP_KEY END) = ? AND ");
		selectSql.append("    A.NODE_TYPE LIKE ? AND ");
		selectSql.append("    A.ORDER_ID = ? AND ");
		selectSql.append("    NODE_NO = ? AND ");
		selectSql.append("    A.COMPLETE_ALT_ID = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		// Six values as written: stepKey twice, type prefix pattern, order id, node number,
		// alteration id.
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(stepKey);
		params.addParameter(stepKey);
		params.addParameter(nodeType + "%");
		params.addParameter(orderId);
		params.addParameter(returnNodeNumber);
		params.addParameter(altId);
		
		return this.queryForList(selectSql.toString(), params);
	}

    /**
     * Queries the Database to return a list of returns for the specified plan.
     *
     */
    @Override
    public List selectPlanReturns(String planId, Number planVer, Number planRev, Number planAltCnt, String nodeType, String returnNodeNumber) {
    	
    	// Same left joins as the five-argument selectPlanReturns, so a node whose target operation
    	// is not found still appears with a null title; one node number is added as a filter and
    	// the node type is compared exactly.
    	StringBuilder selectSql = new StringBuilder()
    							  .append("SELECT ")
    							  .append("    NODE_NO, ")
                                  .append("    A.RETURN_TO_OPER_NO AS OPER_NO, ")
                                  .append("    OPER_TITLE, ")
                                  .append("    A.SECURITY_GROUP ")
                                  .append("FROM ")
                                  .append("    SFPL_PLAN_NODE_V A ")
                                  .append(" LEFT OUTER JOIN SFPL_OPERATION_REV B ")
                                  .append(" ON A.PLAN_ID = B.PLAN_ID AND ")
                                  .append("    A.PLAN_VERSION = B.PLAN_VERSION AND ")
                                  .append("    A.PLAN_REVISION = B.PLAN_REVISION AND ")
                                  .append("    A.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS AND ")
                                  .append("    A.RETURN_TO_OPER_KEY = B.OPER_KEY ")
                                  .append(" LEFT OUTER JOIN SFPL_OPERATION_DESC C ")
                                  .append(" ON B.PLAN_ID = C.PLAN_ID AND ")
                                  .append("    B.OPER_KEY = C.OPER_KEY AND ")
                                  .append("    B.OPER_UPDT_NO = C.OPER_UPDT_NO ")
                                  .append("WHERE ")
                                  .append("    A.NODE_TYPE = ? AND ")
                                  .append("    A.PLAN_ID = ? AND ")
                                  .append("    A.PLAN_VERSION = ? AND ")
                                  .append("    A.PLAN_REVISION = ? AND ")
                                  .append("    A.PLAN_ALTERATIONS = ? AND ")
                                  .append("    NODE_NO = ? ")
                                  .append("ORDER BY ")
                                  .append("    NODE_NO ");
    	
    	// Node type first, then the four revision keys, then the node number, matching the written
    	// conditions.
    	ParameterHolder params = new ParameterHolder();
    	params.addParameter(nodeType);
    	params.addParameter(planId);
    	params.addParameter(planVer);
    	params.addParameter(planRev);
    	params.addParameter(planAltCnt);
    	params.addParameter(returnNodeNumber);	
    	
    	return queryForList(selectSql.toString(), params);
    }

    /**
     * Queries the database to return information for the specified order
     *
     * @param orderId order id
     * @return Map of results
     */  
    @Override
    public Map selectOrderInformation(String orderId) {
    	
    	// The whole row comes from SFWID_ORDER_DESC except ASGND_WORK_LOC, which a scalar subquery
    	// looks up from SFFND_WORK_LOC_DEF when ASGND_LOCATION_ID is non-null and leaves null
    	// otherwise. The select list carries both the order's and the plan's UCF columns.
    	StringBuilder selectSql = new StringBuilder()
    								.append("SELECT ")
    								.append("    ORDER_NO, ")
                                    .append("    ORDER_TYPE, ")
                                    .append("    NEEDS_REVIEW_FLAG, ")
                                    .append("    ORDER_CUST_ID, ")
                                    .append("    PLAN_ID, ")
                                    .append("    PLAN_VERSION, ")
                                    .append("    PLAN_REVISION, ")
                                    .append("    PLAN_ALTERATIONS, ")
                                    .append("    PLAN_UPDT_NO, ")        
                                    .append("    ORDER_STATUS, ")
                                    .append("    ORDER_HOLD_STATUS, ")
                                    .append("    CASE WHEN ASGND_LOCATION_ID IS NULL THEN NULL ")
                                    .append(" 	ELSE ( SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF S WHERE S.LOCATION_ID = ASGND_LOCATION_ID ) END AS ASGND_WORK_LOC, ")
                                    .append("    ORDER_QTY, ")
                                    .append("    SCHED_PRIORITY, ")
                                    .append("    INITIAL_STORES, ")
                                    .append("    FINAL_STORES, ")
                                    .append("    CONTRACT_NO, ")
                                    .append("    PARENT_ORDER_ID, ")
                                    .append("    ORIG_ORDER_ID, ")
                                    .append("    SUPERCEDED_ORDER_ID, ")
                                    .append("    SUPERCEDES_ORDER, ")
                                    .append("    SPLIT_FLAG, ")
                                    .append("    SCHED_START_DATE, ")    
                                    .append("    SCHED_END_DATE, ")
                                    .append("    REVISED_START_DATE, ")
                                    .append("    REVISED_END_DATE, ")
                                    .append("    ACTUAL_START_DATE, ")
                                    .append("    ACTUAL_END_DATE, ")    
                                    .append("    UNIT_NO, ")
                                    .append("    CUSTOMER_ORDER_NO, ")
                                    .append("    SERIAL_FLAG, ")
                                    .append("    LOT_FLAG, ")
                                    .append("    PLAN_TYPE, ")
                                    .append("    ORDER_TYPE, ")
                                    .append("    ITEM_ID, ")
                                    .append("    PART_NO, ")
                                    .append("    PART_CHG, ")
                                    .append("    ITEM_TYPE, ")
                                    .append("    ITEM_SUBTYPE, ")
                                    .append("    PROGRAM, ")
                                    .append("    MFG_BOM_CHG, ")
                                    .append("    MODEL, ")
                                    .append("    PLAN_TITLE, ")
                                    .append("    ORDER_UOM, ")
                                    .append("    UNIT_TYPE, ")
                                    .append("    PROJECT, ")
                                    .append("    ALT_ID, ")
                                    .append("    ALT_COUNT, ")
                                    .append("    ALT_STATUS, ")            
                                    .append("    ALTER_TYPE, ")        
                                    .append("    ENG_PART_NO, ")        
                                    .append("    ENG_PART_CHG, ")        
                                    .append("    ENG_GROUP, ")        
                                    .append("    MFG_INDEX_NO, ")            
                                    .append("    PLG_GROUP, ")        
                                    .append("    LTA_SEND_FLAG, ")                   
                                    .append("    OPER_SEQ_FLAG, ")
                                    .append("    UNSCRAP_FLAG, ")                    
                                    .append("    STATUS_CHG_REASON, ")                
                                    .append("    STATUS_CHG_NOTES, ")    
                                    .append("    EXTERNAL_PLM_NO, ")    
                                    .append("    EXTERNAL_ERP_NO, ")                
                                    .append("    CONDITION, ")                
                                    .append("    BOM_NO, ")
                                    .append("    UCF_PLAN_VCH1, ")
                                    .append("    UCF_PLAN_VCH2, ")
                                    .append("    UCF_PLAN_VCH3, ")
                                    .append("    UCF_PLAN_VCH4, ")
                                    .append("    UCF_PLAN_VCH5, ")
                                    .append("    UCF_PLAN_VCH6, ")
                                    .append("    UCF_PLAN_VCH7, ")
                                    .append("    UCF_PLAN_VCH8, ")
                                    .append("    UCF_PLAN_VCH9, ")
                                    .append("    UCF_PLAN_VCH10, ")
                                    .append("    UCF_PLAN_VCH11, ")
                                    .append("    UCF_PLAN_VCH12, ")
                                    .append("    UCF_PLAN_VCH13, ")
                                    .append("    UCF_PLAN_VCH14, ")
                                    .append("    UCF_PLAN_VCH15, ")
                                    .append("    UCF_PLAN_VCH255_1, ")
                                    .append("    UCF_PLAN_VCH255_2, ")
                                    .append("    UCF_PLAN_VCH255_3, ")
                                    .append("    UCF_PLAN_VCH4000_1, ")
                                    .append("    UCF_PLAN_VCH4000_2, ")
                                    .append("    UCF_PLAN_FLAG1, ")
                                    .append("    UCF_PLAN_FLAG2, ")
                                    .append("    UCF_PLAN_FLAG3, ")
                                    .append("    UCF_PLAN_FLAG4, ")
                                    .append("    UCF_PLAN_FLAG5, ")
                                    .append("    UCF_PLAN_NUM1, ")
                                    .append("    UCF_PLAN_NUM2, ")
                                    .append("    UCF_PLAN_NUM3, ")
                                    .append("    UCF_PLAN_NUM4, ")
                                    .append("    UCF_PLAN_NUM5, ")                
                                    .append("    UCF_PLAN_DATE1, ")
                                    .append("    UCF_PLAN_DATE2, ")
                                    .append("    UCF_PLAN_DATE3, ")
                                    .append("    UCF_PLAN_DATE4, ")
                                    .append("    UCF_PLAN_DATE5, ")                
                                    .append("    UCF_ORDER_VCH1, ")
                                    .append("    UCF_ORDER_VCH2, ")
                                    .append("    UCF_ORDER_VCH3, ")
                                    .append("    UCF_ORDER_VCH4, ")
                                    .append("    UCF_ORDER_VCH5, ")
                                    .append("    UCF_ORDER_VCH6, ")
                                    .append("    UCF_ORDER_VCH7, ")
                                    .append("    UCF_ORDER_VCH8, ")
                                    .append("    UCF_ORDER_VCH9, ")
                                    .append("    UCF_ORDER_VCH10, ")
                                    .append("    UCF_ORDER_VCH11, ")
                                    .append("    UCF_ORDER_VCH12, ")
                                    .append("    UCF_ORDER_VCH13, ")
                                    .append("    UCF_ORDER_VCH14, ")
                                    .append("    UCF_ORDER_VCH15, ")
                                    .append("    UCF_ORDER_VCH255_1, ")
                                    .append("    UCF_ORDER_VCH255_2, ")
                                    .append("    UCF_ORDER_VCH255_3, ")
                                    .append("    UCF_ORDER_VCH4000_1, ")
                                    .append("    UCF_ORDER_VCH4000_2, ")
                                    .append("    UCF_ORDER_FLAG1, ")
                                    .append("    UCF_ORDER_FLAG2, ")
                                    .append("    UCF_ORDER_FLAG3, ")
                                    .append("    UCF_ORDER_FLAG4, ")
                                    .append("    UCF_ORDER_FLAG5, ")
                                    .append("    UCF_ORDER_NUM1, ")
                                    .append("    UCF_ORDER_NUM2, ")
                                    .append("    UCF_ORDER_NUM3, ")
                                    .append("    UCF_ORDER_NUM4, ")
                                    .append("    UCF_ORDER_NUM5, ")                                        
                                    .append("    UCF_ORDER_DATE1, ")
                                    .append("    UCF_ORDER_DATE2, ")
                                    .append("    UCF_ORDER_DATE3, ")
                                    .append("    UCF_ORDER_DATE4, ")
                                    .append("    UCF_ORDER_DATE5, ")
                                    .append("    DISPLAY_SEQUENCE, ")
                                    .append("    SECURITY_GROUP ")
                                    .append("    ,OPERATION_OVERLAP_FLAG ")
                                    .append("FROM ")
                                    .append("    SFWID_ORDER_DESC ")
                                    .append("WHERE ")
                                    .append("    ORDER_ID = ? ");
        // The order id is the only bind value; queryForMap returns the single order row.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        return queryForMap(selectSql.toString(), params);
    }

    /**
     * Queries the database to return information from Alteration Log for
     * the specified order.
     *
     * @param orderId Order ID
     * @param altId alteration id
     * @return Map of results
     */  
    @Override
    public Map selectOrderInformationAltLog(String orderId, String altId) {
    	
    	// Alteration-log form of the order information read from SFWID_ORDER_DESC_ALT for one
    	// COMPLETE_ALT_ID. It returns fewer columns than selectOrderInformation: no status, hold,
    	// dates or alteration columns.
    	StringBuilder selectSql = new StringBuilder()
    								.append("SELECT ")
    								.append("    ORDER_NO, ")
                                    .append("    ORDER_TYPE, ")
                                    .append("    NEEDS_REVIEW_FLAG, ")
                                    .append("    ORDER_CUST_ID, ")
                                    .append("    PLAN_ID, ")
                                    .append("    PLAN_VERSION, ")
                                    .append("    PLAN_REVISION, ")
                                    .append("    PLAN_ALTERATIONS, ")
                                    .append("    PLAN_UPDT_NO, ")          
                                    .append("    CASE WHEN ASGND_LOCATION_ID IS NULL THEN NULL ")
                                    .append("    ELSE ( SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF S WHERE S.LOCATION_ID = ASGND_LOCATION_ID ) END AS ASGND_WORK_LOC, ")
                                    .append("    ORDER_QTY, ")
                                    .append("    SCHED_PRIORITY, ")
                                    .append("    INITIAL_STORES, ")
                                    .append("    FINAL_STORES, ")
                                    .append("    CONTRACT_NO, ")
                                    .append("    SPLIT_FLAG, ")            
                                    .append("    UNIT_NO, ")
                                    .append("    CUSTOMER_ORDER_NO, ")
                                    .append("    SERIAL_FLAG, ")
                                    .append("    LOT_FLAG, ")
                                    .append("    PLAN_TYPE, ")
                                    .append("    ORDER_TYPE, ")
                                    .append("    ITEM_ID, ")
                                    .append("    PART_NO, ")
                                    .append("    PART_CHG, ")
                                    .append("    ITEM_TYPE, ")
                                    .append("    ITEM_SUBTYPE, ")
                                    .append("    PROGRAM, ")
                                    .append("    MFG_BOM_CHG, ")
                                    .append("    MODEL, ")
                                    .append("    PLAN_TITLE, ")
                                    .append("    ORDER_UOM, ")
                                    .append("    UNIT_TYPE, ")
                                    .append("    PROJECT, ")
                                    .append("    ENG_PART_NO, ")        
                                    .append("    ENG_PART_CHG, ")        
                                    .append("    ENG_GROUP, ")        
                                    .append("    MFG_INDEX_NO, ")            
                                    .append("    PLG_GROUP, ")        
                                    .append("    LTA_SEND_FLAG, ")                   
                                    .append("    OPER_SEQ_FLAG, ")
                                    .append("    EXTERNAL_PLM_NO, ")    
                                    .append("    EXTERNAL_ERP_NO, ")                
                                    .append("    CONDITION, ")                
                                    .append("    BOM_NO, ")
                                    .append("    UCF_PLAN_VCH1, ")
                                    .append("    UCF_PLAN_VCH2, ")
                                    .append("    UCF_PLAN_VCH3, ")
                                    .append("    UCF_PLAN_VCH4, ")
                                    .append("    UCF_PLAN_VCH5, ")
                                    .append("    UCF_PLAN_VCH6, ")
                                    .append("    UCF_PLAN_VCH7, ")
                                    .append("    UCF_PLAN_VCH8, ")
                                    .append("    UCF_PLAN_VCH9, ")
                                    .append("    UCF_PLAN_VCH10, ")
                                    .append("    UCF_PLAN_VCH11, ")
                                    .append("    UCF_PLAN_VCH12, ")
                                    .append("    UCF_PLAN_VCH13, ")
                                    .append("    UCF_PLAN_VCH14, ")
                                    .append("    UCF_PLAN_VCH15, ")
                                    .append("    UCF_PLAN_VCH255_1, ")
                                    .append("    UCF_PLAN_VCH255_2, ")
                                    .append("    UCF_PLAN_VCH255_3, ")
                                    .append("    UCF_PLAN_VCH4000_1, ")
                                    .append("    UCF_PLAN_VCH4000_2, ")
                                    .append("    UCF_PLAN_FLAG1, ")
                                    .append("    UCF_PLAN_FLAG2, ")
                                    .append("    UCF_PLAN_FLAG3, ")
                                    .append("    UCF_PLAN_FLAG4, ")
                                    .append("    UCF_PLAN_FLAG5, ")
                                    .append("    UCF_PLAN_NUM1, ")
                                    .append("    UCF_PLAN_NUM2, ")
                                    .append("    UCF_PLAN_NUM3, ")
                                    .append("    UCF_PLAN_NUM4, ")
                                    .append("    UCF_PLAN_NUM5, ")                
                                    .append("    UCF_PLAN_DATE1, ")
                                    .append("    UCF_PLAN_DATE2, ")
                                    .append("    UCF_PLAN_DATE3, ")
                                    .append("    UCF_PLAN_DATE4, ")
                                    .append("    UCF_PLAN_DATE5, ")                
                                    .append("    UCF_ORDER_VCH1, ")
                                    .append("    UCF_ORDER_VCH2, ")
                                    .append("    UCF_ORDER_VCH3, ")
                                    .append("    UCF_ORDER_VCH4, ")
                                    .append("    UCF_ORDER_VCH5, ")
                                    .append("    UCF_ORDER_VCH6, ")
                                    .append("    UCF_ORDER_VCH7, ")
                                    .append("    UCF_ORDER_VCH8, ")
                                    .append("    UCF_ORDER_VCH9, ")
                                    .append("    UCF_ORDER_VCH10, ")
                                    .append("    UCF_ORDER_VCH11, ")
                                    .append("    UCF_ORDER_VCH12, ")
                                    .append("    UCF_ORDER_VCH13, ")
                                    .append("    UCF_ORDER_VCH14, ")
                                    .append("    UCF_ORDER_VCH15, ")
                                    .append("    UCF_ORDER_VCH255_1, ")
                                    .append("    UCF_ORDER_VCH255_2, ")
                                    .append("    UCF_ORDER_VCH255_3, ")
                                    .append("    UCF_ORDER_VCH4000_1, ")
                                    .append("    UCF_ORDER_VCH4000_2, ")
                                    .append("    UCF_ORDER_FLAG1, ")
                                    .append("    UCF_ORDER_FLAG2, ")
                                    .append("    UCF_ORDER_FLAG3, ")
                                    .append("    UCF_ORDER_FLAG4, ")
                                    .append("    UCF_ORDER_FLAG5, ")
                                    .append("    UCF_ORDER_NUM1, ")
                                    .append("    UCF_ORDER_NUM2, ")
                                    .append("    UCF_ORDER_NUM3, ")
                                    .append("    UCF_ORDER_NUM4, ")
                                    .append("    UCF_ORDER_NUM5, ")                                        
                                    .append("    UCF_ORDER_DATE1, ")
                                    .append("    UCF_ORDER_DATE2, ")
                                    .append("    UCF_ORDER_DATE3, ")
                                    .append("    UCF_ORDER_DATE4, ")
                                    .append("    UCF_ORDER_DATE5, ")
                                    .append("    DISPLAY_SEQUENCE, ")
                                    .append("    SECURITY_GROUP ")
                                    .append("    ,OPERATION_OVERLAP_FLAG ")
                                    .append("FROM ")
                                    .append("    SFWID_ORDER_DESC_ALT ")
                                    .append("WHERE ")
                                    .append("    ORDER_ID = ? AND ")
                                    .append("    COMPLETE_ALT_ID = ? ");
        
        // Order id then alteration id, matching the two WHERE conditions.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(altId);
        
        return queryForMap(selectSql.toString(), params);
    }

    /**
     * Queries the database to return plan information for the specified
     * order, or for the specified plan when no order id is given.
     *
     * @param planId plan Id
     * @param planVer plan version
     * @param planRev plan revision
     * @param planAltCnt plan alteration count
     * @param orderId order id
     * @return Map of results
     */  
    @Override
    public Map selectPlanOrderInformation(String planId, Number planVer, 
                                          Number planRev, Number planAltCnt, String orderId) {
        
    	// One column list is shared by both sources, so the map has the same keys whether it comes
    	// from the order or the plan. A non-empty orderId reads SFWID_ORDER_DESC; otherwise
    	// SFPL_PLAN_V for the plan revision, and the plan arguments are then the only keys used.
    	StringBuilder selectSql = new StringBuilder()
    								.append("SELECT ")
    								.append("    CONDITION, ")
                                    .append("    ENG_GROUP, ")
                                    .append("    ENG_PART_CHG, ")
                                    .append("    ENG_PART_NO, ")
                                    .append("    EXTERNAL_ERP_NO, ")
                                    .append("    EXTERNAL_PLM_NO, ")
                                    .append("    FINAL_STORES, ")
                                    .append("    INITIAL_STORES, ")
                                    .append("    ITEM_ID, ")
                                    .append("    LOT_FLAG, ")
                                    .append("    LTA_SEND_FLAG, ")
                                    .append("    MFG_BOM_CHG, ")
                                    .append("    MFG_INDEX_NO, ")
                                    .append("    MODEL, ")
                                    .append("    NEEDS_REVIEW_FLAG, ")
                                    .append("    ORDER_UOM, ")
                                    .append("    PART_CHG, ")
                                    .append("    PART_NO, ")
                                    .append("    ITEM_TYPE, ")
                                    .append("    ITEM_SUBTYPE, ")
                                    .append("    PLAN_ALTERATIONS, ")
                                    .append("    PLAN_REVISION, ")
                                    .append("    PLAN_TITLE, ")
                                    .append("    PLAN_TYPE, ")
                                    .append("    PLAN_UPDT_NO, ")
                                    .append("    PLAN_VERSION, ")
                                    .append("    PLG_GROUP, ")
                                    .append("    PROGRAM, ")
                                    .append("    PROJECT, ")
                                    .append("    SERIAL_FLAG, ")
                                    .append("    UCF_PLAN_VCH1, ")
                                    .append("    UCF_PLAN_VCH2, ")
                                    .append("    UCF_PLAN_VCH3, ")
                                    .append("    UCF_PLAN_VCH4, ")
                                    .append("    UCF_PLAN_VCH5, ")
                                    .append("    UCF_PLAN_VCH6, ")
                                    .append("    UCF_PLAN_VCH7, ")
                                    .append("    UCF_PLAN_VCH8, ")
                                    .append("    UCF_PLAN_VCH9, ")
                                    .append("    UCF_PLAN_VCH10, ")
                                    .append("    UCF_PLAN_VCH11, ")
                                    .append("    UCF_PLAN_VCH12, ")
                                    .append("    UCF_PLAN_VCH13, ")
                                    .append("    UCF_PLAN_VCH14, ")
                                    .append("    UCF_PLAN_VCH15, ")
                                    .append("    UCF_PLAN_VCH255_1, ")
                                    .append("    UCF_PLAN_VCH255_2, ")
                                    .append("    UCF_PLAN_VCH255_3, ")
                                    .append("    UCF_PLAN_VCH4000_1, ")
                                    .append("    UCF_PLAN_VCH4000_2, ")
                                    .append("    UCF_PLAN_DATE1, ")
                                    .append("    UCF_PLAN_DATE2, ")
                                    .append("    UCF_PLAN_DATE3, ")
                                    .append("    UCF_PLAN_DATE4, ")
                                    .append("    UCF_PLAN_DATE5, ")
                                    .append("    UCF_PLAN_FLAG1, ")
                                    .append("    UCF_PLAN_FLAG2, ")
                                    .append("    UCF_PLAN_FLAG3, ")
                                    .append("    UCF_PLAN_FLAG4, ")
                                    .append("    UCF_PLAN_FLAG5, ")
                                    .append("    UCF_PLAN_NUM1, ")
                                    .append("    UCF_PLAN_NUM2, ")
                                    .append("    UCF_PLAN_NUM3, ")
                                    .append("    UCF_PLAN_NUM4, ")
                                    .append("    UCF_PLAN_NUM5, ")
                                    .append("    UNIT_TYPE, ")
                                    .append("    DISPLAY_SEQUENCE ")  
                                    .append("FROM ");
                                    // The FROM table and WHERE are chosen here by
                                    // StringUtils.isNotEmpty; null and zero-length order ids both
                                    // take the plan branch.
                                    if (StringUtils.isNotEmpty(orderId)) {
                                    	selectSql.append("    SFWID_ORDER_DESC ")
                                        .append("WHERE ")
                                        .append("    ORDER_ID = ? ");  
                                    } else {
                                    	selectSql.append("    SFPL_PLAN_V ")
                                        .append("WHERE ")
                                        .append("    PLAN_ID = ? AND ")
                                        .append("    PLAN_VERSION = ? AND ")
                                        .append("    PLAN_REVISION = ? AND ")
                                        .append("    PLAN_ALTERATIONS = ? ");                             	
                                    }
                                                                 
        // Created after the statement so the same orderId test can pick the matching values.
        ParameterHolder params = new ParameterHolder();
        
        // Must agree with the test above: one value for the order branch, four for the plan
        // branch.
        if (StringUtils.isNotEmpty(orderId)) {
        	params.addParameter(orderId);
        } else {
	        params.addParameter(planId);
	        params.addParameter(planVer);
	        params.addParameter(planRev);
	        params.addParameter(planAltCnt);
        }	            
        
        return queryForMap(selectSql.toString(), params);
    } 

    /**
     * Queries the database to return the order alteration Info
     * for the specified order. Put BASELINE when the alteration
     * number equals the alteration id.
     *
     * @param orderId order id
     * @return Map of results
     */  
    @Override
    public Map selectOrderChangeInfo(String orderId) {
        
    	// The inner select yields the ALT_ID recorded on the order's SFWID_ORDER_DESC row, and the
    	// outer select reads that alteration's SFWID_ALTERATION_DESC row, returning its number and
    	// OBJECT_ID. The inner select must return at most one value for the comparison to run.
    	StringBuilder selectSql = new StringBuilder()
    								.append("SELECT ")
    								.append("(CASE WHEN ALT_NO = ALT_ID ")
                                    .append("          THEN 'BASELINE' ")
                                    .append("          ELSE ALT_NO END) AS ALT_NO, ")
                                    .append("    OBJECT_ID ")        
                                    .append("FROM ")
                                    .append("    SFWID_ALTERATION_DESC ")
                                    .append("WHERE ")
                                    .append("    ALT_ID = ")
                                    .append("    ( SELECT ")
                                    .append("          ALT_ID ")
                                    .append("      FROM ")
                                    .append("          SFWID_ORDER_DESC ")
                                    .append("      WHERE ")
                                    .append("          ORDER_ID = ? ) ");        
        // The order id is bound once, inside the subquery.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        
        return queryForMap(selectSql.toString(), params);
    }

    /**
     * Queries the database to return the Alteration Log order alteration Info
     * for the specified alteration.
     *
     * @param altId alteration id
     * @return Map of results
     */  
    @Override
    public Map selectOrderChangeInfoAltLog(String altId) {       
    	
    	// Alteration-log form: reads the SFWID_ALTERATION_DESC row of the given alteration id
    	// directly and returns ALT_NO as stored, without the BASELINE substitution the non-log
    	// form applies.
    	StringBuilder selectSql = new StringBuilder()
    								.append("SELECT ")
    								.append("    ALT_NO, ")
                                    .append("    OBJECT_ID ")        
                                    .append("FROM ")
                                    .append("    SFWID_ALTERATION_DESC ")
                                    .append("WHERE ")
                                    .append("    ALT_ID = ? ");
        // The alteration id is the only bind value.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(altId);
        
        return queryForMap(selectSql.toString(), params);
    }  

    @Override
    public List selectDistinctDispositions(String fromOrderId, Number fromOperationKey, Number fromStepKey, String toOrderId, Number toOperationKey, Number toStepKey, String textType) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        // Lists each text type that starts with textType and occurs in either of two order
        // operation or step blocks of SFWID_OPER_TEXT, each type once, sorted. With textType D, a
        // from side with D1 and D2 and a to side with D2 and D3 give D1, D2, D3.
        selectSql.append("SELECT ");
        selectSql.append("    DISTINCT TEXT_TYPE ");
        selectSql.append("FROM ( ");

        selectSql.append("    SELECT ");
        selectSql.append("        TEXT_TYPE ");
        selectSql.append("    FROM ");
        selectSql.append("        SFWID_OPER_TEXT ");
        selectSql.append("    WHERE ");
        selectSql.append("        ORDER_ID = ? AND ");
        selectSql.append("        OPER_KEY = ? AND ");
        selectSql.append("        STEP_KEY = ? AND ");
        selectSql.append("        TEXT_TYPE LIKE ? ");

        selectSql.append("    UNION ALL ");

        selectSql.append("    SELECT ");
        selectSql.append("        TEXT_TYPE ");
        selectSql.append("    FROM ");
        selectSql.append("        SFWID_OPER_TEXT ");
        selectSql.append("    WHERE ");
        selectSql.append("        ORDER_ID = ? AND ");
        selectSql.append("        OPER_KEY = ? AND ");
        selectSql.append("        STEP_KEY = ?  AND ");
        selectSql.append("        TEXT_TYPE LIKE ? ");

        selectSql.append(") X ");
        selectSql.append("ORDER BY ");
        selectSql.append("    TEXT_TYPE ");

        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        // Four values per half in written order; each half gets its own prefix pattern built from
        // the same textType.
        holder.addParameter(fromOrderId);
        holder.addParameter(fromOperationKey);
        holder.addParameter(fromStepKey);
        holder.addParameter(textType + '%');
        holder.addParameter(toOrderId);
        holder.addParameter(toOperationKey);
        holder.addParameter(toStepKey);
        holder.addParameter(textType + '%');
        // execute statement
        return this.queryForList(selectSql.toString(), holder);
    }

    @Override
    public List selectDistinctDispositionsAltLog(String fromOrderId, Number fromOperationKey,
                                                 Number fromStepKey, String fromAltId,
                                                 String toOrderId, Number toOperationKey,
                                                 Number toStepKey, String toAltId, String textType) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        // Alteration-log form of the text type merge: each half reads SFWID_OPER_TEXT_ALT for its
        // own alteration id, and the text type is matched as a prefix on both sides.
        selectSql.append("SELECT ");
        selectSql.append("    DISTINCT TEXT_TYPE ");
        selectSql.append("FROM ( ");

        selectSql.append("    SELECT ");
        selectSql.append("        TEXT_TYPE ");
        selectSql.append("    FROM ");
        selectSql.append("        SFWID_OPER_TEXT_ALT ");
        selectSql.append("    WHERE ");
        selectSql.append("        ORDER_ID = ? AND ");
        selectSql.append("        OPER_KEY = ? AND ");
        selectSql.append("        STEP_KEY = ? AND ");
        selectSql.append("        COMPLETE_ALT_ID = ? AND ");
        selectSql.append("        TEXT_TYPE LIKE ? ");

        selectSql.append("    UNION ALL ");

        selectSql.append("    SELECT ");
        selectSql.append("        TEXT_TYPE ");
        selectSql.append("    FROM ");
        selectSql.append("        SFWID_OPER_TEXT_ALT ");
        selectSql.append("    WHERE ");
        selectSql.append("        ORDER_ID = ? AND ");
        selectSql.append("        OPER_KEY = ? AND ");
        selectSql.append("        STEP_KEY = ?  AND ");
        selectSql.append("        COMPLETE_ALT_ID = ? AND ");
        selectSql.append("        TEXT_TYPE LIKE ? ");

        selectSql.append(") X ");
        selectSql.append("ORDER BY ");
        selectSql.append("    TEXT_TYPE ");

        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        // Five values per half in written order: order id, operation key, step key, alteration id,
        // prefix pattern.
        holder.addParameter(fromOrderId);
        holder.addParameter(fromOperationKey);
        holder.addParameter(fromStepKey);
        holder.addParameter(fromAltId);
        holder.addParameter(textType + '%');
        holder.addParameter(toOrderId);
        holder.addParameter(toOperationKey);
        holder.addParameter(toStepKey);
        holder.addParameter(toAltId);
        holder.addParameter(textType + '%');

        // execute statement
        return this.queryForList(selectSql.toString(), holder);
    }

    @Override
    public List selectOperationTextAltLog(String orderId, Number operationKey, Number stepKey, String textType, String altId) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        // Lists the TEXT of every block of one order operation or step in the alteration log whose
        // type starts with textType, within one COMPLETE_ALT_ID. It has no ORDER BY.
        selectSql.append("SELECT ");
        selectSql.append("    TEXT ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_TEXT_ALT ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");
        selectSql.append("    STEP_KEY = ? AND ");
        selectSql.append("    TEXT_TYPE LIKE ? AND ");
        selectSql.append("    COMPLETE_ALT_ID = ? ");
        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        // Values as written: order id, operation key, step key, the prefix pattern, then the
        // alteration id.
        holder.addParameter(orderId);
        holder.addParameter(operationKey);
        holder.addParameter(stepKey);
        holder.addParameter(textType + '%');
        holder.addParameter(altId);

        // execute statement
        return this.queryForList(selectSql.toString(), holder);
    }

    @Override
    public List selectOperationDesc(String planId, Number operationKey, Number operationUpdateNumber,
                                    Number stepKey, Number stepUpdateNumber, String tableName, boolean isOperation) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        // Reads a plan block's title from the table named by tableName. For an operation block
        // only OPER_TITLE is returned, under the name STEP_TITLE; for a step block STEP_TITLE and
        // the UCF step columns are returned. Either way the title key is STEP_TITLE.
        selectSql.append("SELECT ");
        if (isOperation) {
            selectSql.append("    OPER_TITLE AS STEP_TITLE ");
        } else {
            selectSql.append("  STEP_TITLE,              ");
            selectSql.append("  UCF_PLAN_STEP_VCH1,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH2,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH3,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH4,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH5,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH6,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH7,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH8,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH9,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH10,     ");
            selectSql.append("  UCF_PLAN_STEP_VCH11,     ");
            selectSql.append("  UCF_PLAN_STEP_VCH12,     ");
            selectSql.append("  UCF_PLAN_STEP_VCH13,     ");
            selectSql.append("  UCF_PLAN_STEP_VCH14,     ");
            selectSql.append("  UCF_PLAN_STEP_VCH15,     ");
            selectSql.append("  UCF_PLAN_STEP_NUM1,      ");
            selectSql.append("  UCF_PLAN_STEP_NUM2,      ");
            selectSql.append("  UCF_PLAN_STEP_NUM3,      ");
            selectSql.append("  UCF_PLAN_STEP_NUM4,      ");
            selectSql.append("  UCF_PLAN_STEP_NUM5,      ");
            selectSql.append("  UCF_PLAN_STEP_DATE1,     ");
            selectSql.append("  UCF_PLAN_STEP_DATE2,     ");
            selectSql.append("  UCF_PLAN_STEP_DATE3,     ");
            selectSql.append("  UCF_PLAN_STEP_DATE4,     ");
            selectSql.append("  UCF_PLAN_STEP_DATE5,     ");
            selectSql.append("  UCF_PLAN_STEP_FLAG1,     ");
            selectSql.append("  UCF_PLAN_STEP_FLAG2,     ");
            selectSql.append("  UCF_PLAN_STEP_FLAG3,     ");
            selectSql.append("  UCF_PLAN_STEP_FLAG4,     ");
            selectSql.append("  UCF_PLAN_STEP_FLAG5,     ");
            selectSql.append("  UCF_PLAN_STEP_VCH255_1,  ");
            selectSql.append("  UCF_PLAN_STEP_VCH255_2,  ");
            selectSql.append("  UCF_PLAN_STEP_VCH255_3,  ");
            selectSql.append("  UCF_PLAN_STEP_VCH4000_1, ");
            selectSql.append("  UCF_PLAN_STEP_VCH4000_2  ");
        }
        // tableName is written into the FROM clause as text; it must name a table holding the
        // columns chosen above.
        selectSql.append("FROM ");
        selectSql.append("    " + tableName + " ");
        selectSql.append("WHERE ");
        selectSql.append("    PLAN_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND  ");
        // Operation blocks are matched and sorted on the operation update number and OPER_TITLE;
        // step blocks on step key, step update number and STEP_TITLE.
        if (isOperation) {
            selectSql.append("    OPER_UPDT_NO = ? ");
            // Order By
            selectSql.append("ORDER BY ");
            selectSql.append("    OPER_TITLE ");
        } else {
            selectSql.append("    STEP_KEY = ? AND ");
            selectSql.append("    STEP_UPDT_NO = ?  ");
            // Order By
            selectSql.append("ORDER BY ");
            selectSql.append("    STEP_TITLE ");
        }

        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        // Plan id and operation key are bound for both kinds of block.
        holder.addParameter(planId);
        holder.addParameter(operationKey);
        // Same isOperation test as the text, so one or two block values follow.
        if (isOperation) {
            holder.addParameter(operationUpdateNumber);
        } else {
            holder.addParameter(stepKey);
            holder.addParameter(stepUpdateNumber);
        }
        // execute statement
        return this.queryForList(selectSql.toString(), holder);

    }

    @Override
    public List selectOperationDesc(String orderId, Number operationKey, Number stepKey) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        // Order form: the TITLE of the order operation or step as STEP_TITLE, with both the
        // order's and the plan's UCF operation columns, from SFWID_OPER_DESC by order, operation
        // key and step key.
        selectSql.append("SELECT ");
        selectSql.append("    TITLE AS STEP_TITLE, ");
        selectSql.append(" UCF_ORDER_OPER_VCH1,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH2,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH3,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH4,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH5,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH6,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH7,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH8,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH9,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH10,      ");
        selectSql.append(" UCF_ORDER_OPER_VCH11,      ");
        selectSql.append(" UCF_ORDER_OPER_VCH12,      ");
        selectSql.append(" UCF_ORDER_OPER_VCH13,      ");
        selectSql.append(" UCF_ORDER_OPER_VCH14,      ");
        selectSql.append(" UCF_ORDER_OPER_VCH15,      ");
        selectSql.append(" UCF_ORDER_OPER_NUM1,       ");
        selectSql.append(" UCF_ORDER_OPER_NUM2,       ");
        selectSql.append(" UCF_ORDER_OPER_NUM3,       ");
        selectSql.append(" UCF_ORDER_OPER_NUM4,       ");
        selectSql.append(" UCF_ORDER_OPER_NUM5,       ");
        selectSql.append(" UCF_ORDER_OPER_DATE1,\t\t ");
        selectSql.append(" UCF_ORDER_OPER_DATE2,      ");
        selectSql.append(" UCF_ORDER_OPER_DATE3,      ");
        selectSql.append(" UCF_ORDER_OPER_DATE4,      ");
        selectSql.append(" UCF_ORDER_OPER_DATE5,      ");
        selectSql.append(" UCF_ORDER_OPER_FLAG1,      ");
        selectSql.append(" UCF_ORDER_OPER_FLAG2,      ");
        selectSql.append(" UCF_ORDER_OPER_FLAG3,      ");
        selectSql.append(" UCF_ORDER_OPER_FLAG4,      ");
        selectSql.append(" UCF_ORDER_OPER_FLAG5,      ");
        selectSql.append(" UCF_ORDER_OPER_VCH255_1,   ");
        selectSql.append(" UCF_ORDER_OPER_VCH255_2,   ");
        selectSql.append(" UCF_ORDER_OPER_VCH255_3,   ");
        selectSql.append(" UCF_ORDER_OPER_VCH4000_1,  ");
        selectSql.append(" UCF_ORDER_OPER_VCH4000_2,  ");
        selectSql.append(" UCF_PLAN_OPER_VCH1,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH2,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH3,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH4,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH5,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH6,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH7,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH8,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH9,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH10,       ");
        selectSql.append(" UCF_PLAN_OPER_VCH11,       ");
        selectSql.append(" UCF_PLAN_OPER_VCH12,       ");
        selectSql.append(" UCF_PLAN_OPER_VCH13,       ");
        selectSql.append(" UCF_PLAN_OPER_VCH14,       ");
        selectSql.append(" UCF_PLAN_OPER_VCH15,       ");
        selectSql.append(" UCF_PLAN_OPER_NUM1,        ");
        selectSql.append(" UCF_PLAN_OPER_NUM2,        ");
        selectSql.append(" UCF_PLAN_OPER_NUM3,        ");
        selectSql.append(" UCF_PLAN_OPER_NUM4,        ");
        selectSql.append(" UCF_PLAN_OPER_NUM5,        ");
        selectSql.append(" UCF_PLAN_OPER_DATE1,       ");
        selectSql.append(" UCF_PLAN_OPER_DATE2,       ");
        selectSql.append(" UCF_PLAN_OPER_DATE3,       ");
        selectSql.append(" UCF_PLAN_OPER_DATE4,       ");
        selectSql.append(" UCF_PLAN_OPER_DATE5,       ");
        selectSql.append(" UCF_PLAN_OPER_FLAG1,       ");
        selectSql.append(" UCF_PLAN_OPER_FLAG2,       ");
        selectSql.append(" UCF_PLAN_OPER_FLAG3,       ");
        selectSql.append(" UCF_PLAN_OPER_FLAG4,       ");
        selectSql.append(" UCF_PLAN_OPER_FLAG5,       ");
        selectSql.append(" UCF_PLAN_OPER_VCH255_1,    ");
        selectSql.append(" UCF_PLAN_OPER_VCH255_2,    ");
        selectSql.append(" UCF_PLAN_OPER_VCH255_3,    ");
        selectSql.append(" UCF_PLAN_OPER_VCH4000_1,   ");
        selectSql.append(" UCF_PLAN_OPER_VCH4000_2    ");

        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_DESC ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");
        selectSql.append("    STEP_KEY = ? ");
        // Order By
        selectSql.append("ORDER BY ");
        selectSql.append("    TITLE ");

        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        // Three values in written order: order id, operation key, step key.
        holder.addParameter(orderId);
        holder.addParameter(operationKey);
        holder.addParameter(stepKey);
        // execute statement
        return this.queryForList(selectSql.toString(), holder);
    }

    @Override
    public List selectStepDesc(String orderId, Number operationKey, Number stepKey, boolean isOperation) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        // Order block title as STEP_TITLE; for a step block the plan UCF operation columns are
        // also returned, renamed to the UCF_PLAN_STEP_ names that the step branch of the plan
        // selectOperationDesc uses.
        selectSql.append("SELECT ");
        if (isOperation) {
            selectSql.append("    TITLE AS STEP_TITLE ");
        } else {
            selectSql.append("    TITLE AS STEP_TITLE, ");
            selectSql.append(" UCF_PLAN_OPER_VCH1 AS UCF_PLAN_STEP_VCH1,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH2 AS UCF_PLAN_STEP_VCH2,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH3 AS UCF_PLAN_STEP_VCH3,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH4 AS UCF_PLAN_STEP_VCH4,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH5 AS UCF_PLAN_STEP_VCH5,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH6 AS UCF_PLAN_STEP_VCH6,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH7 AS UCF_PLAN_STEP_VCH7,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH8 AS UCF_PLAN_STEP_VCH8,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH9 AS UCF_PLAN_STEP_VCH9,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH10 AS UCF_PLAN_STEP_VCH10,       ");
            selectSql.append(" UCF_PLAN_OPER_VCH11 AS UCF_PLAN_STEP_VCH11,       ");
            selectSql.append(" UCF_PLAN_OPER_VCH12 AS UCF_PLAN_STEP_VCH12,       ");
            selectSql.append(" UCF_PLAN_OPER_VCH13 AS UCF_PLAN_STEP_VCH13,       ");
            selectSql.append(" UCF_PLAN_OPER_VCH14 AS UCF_PLAN_STEP_VCH14,       ");
            selectSql.append(" UCF_PLAN_OPER_VCH15 AS UCF_PLAN_STEP_VCH15,       ");
            selectSql.append(" UCF_PLAN_OPER_NUM1 AS UCF_PLAN_STEP_NUM1,        ");
            selectSql.append(" UCF_PLAN_OPER_NUM2 AS UCF_PLAN_STEP_NUM2,        ");
            selectSql.append(" UCF_PLAN_OPER_NUM3 AS UCF_PLAN_STEP_NUM3,        ");
            selectSql.append(" UCF_PLAN_OPER_NUM4 AS UCF_PLAN_STEP_NUM4,        ");
            selectSql.append(" UCF_PLAN_OPER_NUM5 AS UCF_PLAN_STEP_NUM5,        ");
            selectSql.append(" UCF_PLAN_OPER_DATE1 AS UCF_PLAN_STEP_DATE1,       ");
            selectSql.append(" UCF_PLAN_OPER_DATE2 AS UCF_PLAN_STEP_DATE2,       ");
            selectSql.append(" UCF_PLAN_OPER_DATE3 AS UCF_PLAN_STEP_DATE3,       ");
            selectSql.append(" UCF_PLAN_OPER_DATE4 AS UCF_PLAN_STEP_DATE4,       ");
            selectSql.append(" UCF_PLAN_OPER_DATE5 AS UCF_PLAN_STEP_DATE5,       ");
            selectSql.append(" UCF_PLAN_OPER_FLAG1 AS UCF_PLAN_STEP_FLAG1,       ");
            selectSql.append(" UCF_PLAN_OPER_FLAG2 AS UCF_PLAN_STEP_FLAG2,       ");
            selectSql.append(" UCF_PLAN_OPER_FLAG3 AS UCF_PLAN_STEP_FLAG3,       ");
            selectSql.append(" UCF_PLAN_OPER_FLAG4 AS UCF_PLAN_STEP_FLAG4,       ");
            selectSql.append(" UCF_PLAN_OPER_FLAG5 AS UCF_PLAN_STEP_FLAG5,       ");
            selectSql.append(" UCF_PLAN_OPER_VCH255_1 AS UCF_PLAN_STEP_VCH255_1,    ");
            selectSql.append(" UCF_PLAN_OPER_VCH255_2 AS UCF_PLAN_STEP_VCH255_2,    ");
            selectSql.append(" UCF_PLAN_OPER_VCH255_3 AS UCF_PLAN_STEP_VCH255_3,    ");
            selectSql.append(" UCF_PLAN_OPER_VCH4000_1 AS UCF_PLAN_STEP_VCH4000_1,   ");
            selectSql.append(" UCF_PLAN_OPER_VCH4000_2 AS UCF_PLAN_STEP_VCH4000_2   ");
        }
        // Both kinds of block read SFWID_OPER_DESC by order, operation key and step key;
        // isOperation changes only the select list.
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_DESC ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");
        selectSql.append("    STEP_KEY = ? ");
        // Order By
        selectSql.append("ORDER BY ");
        selectSql.append("    TITLE ");

        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        // Three values in written order: order id, operation key, step key.
        holder.addParameter(orderId);
        holder.addParameter(operationKey);
        holder.addParameter(stepKey);
        // execute statement
        return this.queryForList(selectSql.toString(), holder);
    }

    @Override
    public List selectPlanTextObjects(String planId, Number planUpdateNumber, String orderId, String textType) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        // Lists URL_PARAMS of header text references whose object type is STDTEXT or TEXTOBJECTS,
        // sorted by URL_PARAMS. An order id reads the order's reference table; otherwise the
        // plan's table for one plan update.
        selectSql.append("SELECT ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        // Each branch leaves an open AND for the shared text type and object type conditions.
        if (StringUtils.isNotEmpty(orderId)) {
            selectSql.append("    SFFND_HTREF_ORDER_TEXT ");
            selectSql.append("WHERE ");
            selectSql.append("    ORDER_ID = ? AND ");
        } else {
            selectSql.append("    SFFND_HTREF_PLAN_TEXT ");
            selectSql.append("WHERE ");
            selectSql.append("    PLAN_ID = ? AND ");
            selectSql.append("    PLAN_UPDT_NO = ? AND ");
        }
        selectSql.append("    TEXT_TYPE = ? AND ");
        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) ");
        // Order By
        selectSql.append("ORDER BY ");
        selectSql.append("    URL_PARAMS ");

        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        // One value for the order branch, two for the plan branch, matching the placeholders
        // chosen above.
        if (StringUtils.isNotEmpty(orderId)) {
            holder.addParameter(orderId);
        } else {
            holder.addParameter(planId);
            holder.addParameter(planUpdateNumber);
        }
        // Text type, then the two object types for the IN list.
        holder.addParameter(textType);
        holder.addParameter("STDTEXT");
        holder.addParameter("TEXTOBJECTS");
        // execute statement
        return this.queryForList(selectSql.toString(), holder);
    }

    @Override
    public List selectPlanTextObjectsAltLog(String orderId, String textType, String altId) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        // Alteration-log form of the order header text object read over SFFND_HTREF_ORDER_TEXT_ALT
        // for one COMPLETE_ALT_ID.
        selectSql.append("SELECT ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        selectSql.append("    SFFND_HTREF_ORDER_TEXT_ALT ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    TEXT_TYPE = ? AND ");
        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) AND ");
        selectSql.append("    COMPLETE_ALT_ID = ? ");
        // Order By
        selectSql.append("ORDER BY ");
        selectSql.append("    URL_PARAMS ");

        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        // Values as written: order id, text type, the two object types, then the alteration id.
        holder.addParameter(orderId);
        holder.addParameter(textType);
        holder.addParameter("STDTEXT");
        holder.addParameter("TEXTOBJECTS");
        holder.addParameter(altId);

        // execute statement
        return this.queryForList(selectSql.toString(), holder);
    }

    @Override
    public List selectPlanHeaderTextObjectsURL(String planId, Number planUpdateNumber, String textType) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        // Returns URL_PREFIX and URL_PARAMS of the STDTEXT and TEXTOBJECTS references in a plan
        // header text for one plan update and text type, sorted by OBJECT_ID.
        selectSql.append("SELECT ");
        selectSql.append("    URL_PREFIX, ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        selectSql.append("    SFFND_HTREF_PLAN_TEXT ");
        selectSql.append("WHERE ");
        selectSql.append("    PLAN_ID = ? AND ");
        selectSql.append("    PLAN_UPDT_NO = ? AND ");
        selectSql.append("    TEXT_TYPE = ? AND ");
        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) ");
        // Order By
        selectSql.append("ORDER BY ");
        selectSql.append("    OBJECT_ID ");

        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        // Values as written: plan id, update number, text type, then the two object types.
        holder.addParameter(planId);
        holder.addParameter(planUpdateNumber);
        holder.addParameter(textType);
        holder.addParameter("STDTEXT");
        holder.addParameter("TEXTOBJECTS");
        // execute statement
        return this.queryForList(selectSql.toString(), holder);

    }

    @Override
	public List selectOperationTextObjectsURL(String planId, Number operationKey, Number operationUpdateNumber, String textType)
    {
		// Same read for a plan operation text, over SFFND_HTREF_OPER_TEXT by plan id, operation
		// key and operation update number.
		StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    URL_PREFIX, ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        selectSql.append("    SFFND_HTREF_OPER_TEXT ");
        selectSql.append("WHERE ");
        selectSql.append("    PLAN_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");
        selectSql.append("    OPER_UPDT_NO = ? AND ");
        selectSql.append("    TEXT_TYPE = ? AND ");
        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) ");
        selectSql.append("ORDER BY ");
        selectSql.append("    OBJECT_ID ");

        // Values as written: plan id, operation key, operation update number, text type, then the
        // two object types.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNumber);
        params.addParameter(textType);
        params.addParameter("STDTEXT");
        params.addParameter("TEXTOBJECTS");

        return queryForList(selectSql.toString(),params);
    }

	@Override
	public List selectStepTextObjectsURL(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String textType)
    {
        // Same read for a plan step text, over SFFND_HTREF_STEP_TEXT by plan id, operation key,
        // step key and step update number.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    URL_PREFIX, ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        selectSql.append("    SFFND_HTREF_STEP_TEXT ");
        selectSql.append("WHERE ");
        selectSql.append("    PLAN_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");
        selectSql.append("    STEP_KEY = ? AND ");
        selectSql.append("    STEP_UPDT_NO = ? AND ");
        selectSql.append("    TEXT_TYPE = ? AND ");
        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) ");
        selectSql.append("ORDER BY ");
        selectSql.append("    OBJECT_ID ");

        // Values as written: the four step keys, text type, then the two object types.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(stepUpdateNumber);
        params.addParameter(textType);
        params.addParameter("STDTEXT");
        params.addParameter("TEXTOBJECTS");

        return queryForList(selectSql.toString(),params);
    }

	@Override
	public List selectOrderHeaderTextObjectsURL( String orderId, String textType)
    {
        // Same read for an order header text, over SFFND_HTREF_ORDER_TEXT by order id.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    URL_PREFIX, ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        selectSql.append("    SFFND_HTREF_ORDER_TEXT ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    TEXT_TYPE = ? AND ");
        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) ");
        selectSql.append("ORDER BY ");
        selectSql.append("    OBJECT_ID ");

		// Values as written: order id, text type, then the two object types.
		ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(textType);
        params.addParameter("STDTEXT");
        params.addParameter("TEXTOBJECTS");

        return queryForList(selectSql.toString(),params);
    }

	@Override
	public List selectOrderHeaderTextObjectsURLAltLog(String orderId, String textType, String altId) {

		// Alteration-log form of the order header read over SFFND_HTREF_ORDER_TEXT_ALT for one
		// COMPLETE_ALT_ID.
		StringBuilder selectSql = new StringBuilder();

		selectSql.append(" SELECT ");
		selectSql.append("    URL_PREFIX, ");
		selectSql.append("    URL_PARAMS ");
		selectSql.append(" FROM ");
		selectSql.append("    SFFND_HTREF_ORDER_TEXT_ALT ");
		selectSql.append(" WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    TEXT_TYPE = ? AND ");
		selectSql.append("    OBJECT_TYPE IN ( ?, ? ) AND ");
		selectSql.append("    COMPLETE_ALT_ID = ? ");
		selectSql.append(" ORDER BY ");
		selectSql.append("    OBJECT_ID ");

		// Values as written, the alteration id last after the two object types.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(textType);
		params.addParameter("STDTEXT");
		params.addParameter("TEXTOBJECTS");
		params.addParameter(altId);
		
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectOrderOperationTextOrbjectsURL(String orderId, Number operationKey, Number stepKey, String textType)
    {
        // Same read for an order operation or step text, over SFFND_HTREF_WID_OPER_TEXT by order,
        // operation key and step key.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    URL_PREFIX, ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        selectSql.append("    SFFND_HTREF_WID_OPER_TEXT ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");
        selectSql.append("    STEP_KEY = ? AND ");
        selectSql.append("    TEXT_TYPE = ? AND ");
        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) ");
        selectSql.append("ORDER BY ");
        selectSql.append("    OBJECT_ID ");

        // Values as written: order id, operation key, step key, text type, then the two object
        // types.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(textType);
        params.addParameter("STDTEXT");
        params.addParameter("TEXTOBJECTS");

        return queryForList(selectSql.toString(),params);
    }

	@Override
	public List selectOrderOperationTextObjectsURLAltLog(String orderId, Number operationKey, Number stepKey, String textType, String altId) {

		// Alteration-log form of the order operation read over SFFND_HTREF_WID_OPER_TEXT_ALT for
		// one COMPLETE_ALT_ID.
		StringBuilder selectSql = new StringBuilder();

		selectSql.append("SELECT ");
		selectSql.append("    URL_PREFIX, ");
		selectSql.append("    URL_PARAMS ");
		selectSql.append("FROM ");
		selectSql.append("    SFFND_HTREF_WID_OPER_TEXT_ALT ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    OPER_KEY = ? AND ");
		selectSql.append("    STEP_KEY = ? AND ");
		selectSql.append("    TEXT_TYPE = ? AND ");
		selectSql.append("    OBJECT_TYPE IN ( ?, ? ) AND ");
		selectSql.append("    COMPLETE_ALT_ID = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    OBJECT_ID ");

		// Values as written, the alteration id last.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(textType);
		params.addParameter("STDTEXT");
		params.addParameter("TEXTOBJECTS");
		params.addParameter(altId);
		
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectOperationTextObjects(String planId, Number operationKey, Number operationUpdateNumber, String textType, Number stepKey, Number stepUpdateNumber, String tableName, boolean isOperation)
    {
        // Lists URL_PARAMS of the STDTEXT and TEXTOBJECTS references of a plan operation or step
        // block in the table named by tableName, sorted by URL_PARAMS. tableName is written into
        // the FROM clause as text.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        selectSql.append("    " + tableName + " ");
        selectSql.append("WHERE ");
        selectSql.append("    PLAN_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");

        // Operation blocks use the operation update number; step blocks use step key and step
        // update number.
        if(isOperation)
            selectSql.append("    OPER_UPDT_NO = ? AND ");
        else
        {
			selectSql.append("    STEP_KEY = ? AND ");
			selectSql.append("    STEP_UPDT_NO = ? AND ");
        }

        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) AND ");
        selectSql.append("    TEXT_TYPE = ? ");
        selectSql.append("ORDER BY ");
        selectSql.append("    URL_PARAMS ");

        // Plan id and operation key first, then the one or two block values under the same
        // isOperation test.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        if(isOperation)
            params.addParameter(operationUpdateNumber);
        else
        {
			params.addParameter(stepKey);
			params.addParameter(stepUpdateNumber);
        }
        // The object types are bound before the text type here because the IN list is written
        // before TEXT_TYPE in this statement, the reverse of the URL reads.
        params.addParameter("STDTEXT");
        params.addParameter("TEXTOBJECTS");
        params.addParameter(textType);

        return queryForList(selectSql.toString(), params);
    }

	@Override
	public List selectOperationTextObjects(String orderId, Number operationKey, Number stepKey, String textType)
    {
        // Order form: URL_PARAMS of STDTEXT and TEXTOBJECTS references of an order operation or
        // step with an exact text type, sorted by URL_PARAMS.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        selectSql.append("    SFFND_HTREF_WID_OPER_TEXT ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");
        selectSql.append("    STEP_KEY = ? AND ");
        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) AND ");
        selectSql.append("    TEXT_TYPE = ? ");
        selectSql.append("ORDER BY ");
        selectSql.append("    URL_PARAMS ");

        // Values as written: order id, operation key, step key, the two object types, then text
        // type.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter("STDTEXT");
        params.addParameter("TEXTOBJECTS");
        params.addParameter(textType);

        return queryForList(selectSql.toString(), params);
    }

	@Override
	public List selectOperationTextObjectsAltLog(String orderId, Number operationKey, Number stepKey, String textType, String altId) {

		// Alteration-log form of the order text object read over SFFND_HTREF_WID_OPER_TEXT_ALT for
		// one COMPLETE_ALT_ID.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ");
		selectSql.append("    URL_PARAMS ");
		selectSql.append("FROM ");
		selectSql.append("    SFFND_HTREF_WID_OPER_TEXT_ALT ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    OPER_KEY = ? AND ");
		selectSql.append("    STEP_KEY = ? AND ");
		selectSql.append("    OBJECT_TYPE IN ( ?, ? ) AND ");
		selectSql.append("    TEXT_TYPE = ? AND ");
		selectSql.append("    COMPLETE_ALT_ID = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    URL_PARAMS ");

		// Values as written: three keys, the two object types, text type, then the alteration id.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter("STDTEXT");
		params.addParameter("TEXTOBJECTS");
		params.addParameter(textType);
		params.addParameter(altId);
		
		return queryForList(selectSql.toString(), params);
	}

    @Override
    public String selectUomFormat(String uom)
    {
        // Returns the FORMAT of one unit of measure from SFFND_UOM_DEF through queryForString.
        StringBuilder select = new StringBuilder();
        select.append("SELECT ");
        select.append("    FORMAT ");
        select.append("FROM ");
        select.append("    SFFND_UOM_DEF ");
        select.append("WHERE ");
        select.append("    UOM = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(uom);

        return queryForString(select.toString(), params);
    }

    @Override
   	public String getRTFLinkObjectIdForSpecificAlteration(String orderId, Number operKey, Number stepKey, String refId, String rtfLinkId, String completeAltId) {
   		// Returns the OBJECT_ID of a multimedia object linked to rich text in the alteration log.
   		// When both operKey and stepKey are null the order-level table is read; otherwise the
   		// operation-level table, keyed also by operation and step key.
   		StringBuilder selectSql = new StringBuilder();
   		ParameterHolder parameters = new ParameterHolder();

   		selectSql.append(" SELECT OBJECT_ID");

   		// Only both keys null picks the order level; with just one of them null the operation
   		// branch is taken and binds that null, so OPER_KEY = NULL or STEP_KEY = NULL matches no
   		// row.
   		if (operKey == null && stepKey == null) {

   			selectSql.append(" FROM SFWID_ORDER_MM_OBJECTS_ALT ");
   			selectSql.append(" WHERE ORDER_ID  = ?  ");
   			selectSql.append(" AND   REF_ID  = ?  ");
   			selectSql.append(" AND   COMPLETE_ALT_ID  = ?  ");
   			selectSql.append(" AND   RTF_LINK_ID = ? ");

   			// Values as written for the order level: order id, reference id, alteration id, link
   			// id.
   			parameters.addParameter(orderId);
   			parameters.addParameter(refId);
   			parameters.addParameter(completeAltId);
   			parameters.addParameter(rtfLinkId);

   		} else {

   			selectSql.append(" FROM SFWID_OPER_MM_OBJECTS_ALT ");
   			selectSql.append("   WHERE  ORDER_ID  = ?  ");
   			selectSql.append("   AND    OPER_KEY  = ?  ");
   			selectSql.append("   AND    STEP_KEY  = ?  ");
   			selectSql.append("   AND    REF_ID  = ?  ");
   			selectSql.append("   AND    COMPLETE_ALT_ID  = ?  ");
   			selectSql.append("   AND    RTF_LINK_ID = ? ");

   			// Values as written for the operation level: order id, operation key, step key,
   			// reference id, alteration id, link id.
   			parameters.addParameter(orderId);
   			parameters.addParameter(operKey);
   			parameters.addParameter(stepKey);
   			parameters.addParameter(refId);
   			parameters.addParameter(completeAltId);
   			parameters.addParameter(rtfLinkId);
   		}

   		// queryForString returns the single OBJECT_ID column of the matching row.
   		return this.queryForString(selectSql.toString(), parameters);
   	}

	/**
	 * True when the plan header text of the plan update holds an illustration: a multimedia object
	 * of the plan (SFPL_PLAN_MM_OBJECTS) that a hyperlink reference of the header text refers to.
	 */
	@Override
	public boolean selectHasPlanTextIllustration(String planId, Number planUpdateNumber) {
		// The outer SELECT reads from whatever getDualTable supplies and returns a row only when
		// the EXISTS subquery finds a plan multimedia object whose REF_ID has a hyperlink
		// reference in the same plan update. So the answer rests on whether the list is empty, not
		// on any value in it.
		StringBuilder selectSql = new StringBuilder()
			.append("SELECT ? ").append(getDualTable())
			.append("WHERE EXISTS ( ")
			.append("    SELECT ? ")
			.append("    FROM SFPL_PLAN_MM_OBJECTS A, SFFND_HTREF_PLAN_TEXT B ")
			.append("    WHERE A.PLAN_ID = ? AND ")
			.append("        A.PLAN_UPDT_NO = ? AND ")
			.append("        A.PLAN_ID = B.PLAN_ID AND ")
			.append("        A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ")
			.append("        A.REF_ID = B.REF_ID ) ");

		// Two constants: the first fills the outer select-list placeholder, the second the
		// subquery's; the plan id and update number follow for its WHERE.
		ParameterHolder parms = new ParameterHolder();
		parms.addParameter("X");
		parms.addParameter("X");
		parms.addParameter(planId);
		parms.addParameter(planUpdateNumber);

		// A non-empty list means the subquery found at least one match.
		return !queryForList(selectSql.toString(), parms).isEmpty();
	}

	/**
	 * True when the order header text holds an illustration: a multimedia object of the order
	 * (SFWID_ORDER_MM_OBJECTS) that a hyperlink reference of the header text refers to.
	 */
	@Override
	public boolean selectHasOrderTextIllustration(String orderId) {
		// Order form of the illustration check: the outer SELECT returns a row only when an order
		// multimedia object and an order header hyperlink reference share a REF_ID.
		StringBuilder selectSql = new StringBuilder()
			.append("SELECT ? ").append(getDualTable())
			.append("WHERE EXISTS ( ")
			.append("    SELECT ? ")
			.append("    FROM SFWID_ORDER_MM_OBJECTS A, SFFND_HTREF_ORDER_TEXT B ")
			.append("    WHERE A.ORDER_ID = ? AND ")
			.append("        A.ORDER_ID = B.ORDER_ID AND ")
			.append("        A.REF_ID = B.REF_ID ) ");

		// Two constants for the two select-list placeholders, then the order id.
		ParameterHolder parms = new ParameterHolder();
		parms.addParameter("X");
		parms.addParameter("X");
		parms.addParameter(orderId);

		// Any returned row means a match exists.
		return !queryForList(selectSql.toString(), parms).isEmpty();
	}

	/**
	 * Same as selectHasOrderTextIllustration, read from the alteration log tables of the given
	 * alteration.
	 */
	@Override
	public boolean selectHasOrderTextIllustrationAltLog(String orderId, String completeAltId) {
		// Alteration-log form: both the multimedia object and the hyperlink reference must belong
		// to the same COMPLETE_ALT_ID as well as the same order and REF_ID.
		StringBuilder selectSql = new StringBuilder()
			.append("SELECT ? ").append(getDualTable())
			.append("WHERE EXISTS ( ")
			.append("    SELECT ? ")
			.append("    FROM SFWID_ORDER_MM_OBJECTS_ALT A, SFFND_HTREF_ORDER_TEXT_ALT B ")
			.append("    WHERE A.ORDER_ID = ? AND ")
			.append("        A.COMPLETE_ALT_ID = ? AND ")
			.append("        A.ORDER_ID = B.ORDER_ID AND ")
			.append("        A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ")
			.append("        A.REF_ID = B.REF_ID ) ");

		// Two constants, then order id and alteration id in the subquery's WHERE order.
		ParameterHolder parms = new ParameterHolder();
		parms.addParameter("X");
		parms.addParameter("X");
		parms.addParameter(orderId);
		parms.addParameter(completeAltId);

		// Any returned row means a match exists in that alteration.
		return !queryForList(selectSql.toString(), parms).isEmpty();
	}

	@Override
	public Map selectOperationStepInformation(String plant, String stdText, Number orderNumber, Number stepNumber,
			Number operationNumber, String description) {
		// Every call throws the exception built by notSupported; no statement runs. The message
		// labels this overload with its argument count, as there are two methods of this name.
		throw notSupported("selectOperationStepInformation(6 arguments)");
	}

	@Override
	public Map selectOperationStepInformation(String plant, String orderNumber, Number operationNumber) {
		// Throws on every call; the label tells this three-argument overload apart from the
		// six-argument one.
		throw notSupported("selectOperationStepInformation(3 arguments)");
	}

	@Override
	public Map selectOperationStepInformationAltLog(String tenantId, String orderNumber, Number operationNumber,
			String objectType) {
		// Throws on every call, naming this method in the message.
		throw notSupported("selectOperationStepInformationAltLog");
	}

	@Override
	public List selectOperationParts(String plant, Number planKey, Number revision, Number planId, Number operationKey,
			String objectType, String objectTag, boolean flag) {
		// Throws on every call; the label marks the eight-argument overload of
		// selectOperationParts, separate from the working six-argument form above.
		throw notSupported("selectOperationParts(8 arguments)");
	}

	@Override
	public List selectOperationParts(String plant, Number orderKey, Number operationKey, String objectType) {
		// Throws on every call, labelled as the four-argument overload.
		throw notSupported("selectOperationParts(4 arguments)");
	}

	@Override
	public List selectOperationPartsAltLog(String tenantId, Number orderKey, Number operationKey, String objectType,
			String language) {
		// Throws on every call; the working seven-argument alteration-log form above is a
		// different overload.
		throw notSupported("selectOperationPartsAltLog(5 arguments)");
	}

	@Override
	public List selectOperationImagesfromImageListControl(String plant, Number orderKey, Number operationKey,
			String objectType) {
		// Throws on every call; the working eight-argument plan form above is a different
		// overload.
		throw notSupported("selectOperationImagesfromImageListControl(4 arguments)");
	}

	@Override
	public List selectOperationImagesfromImageListControlAltLog(String tenantId, Number orderKey, Number operationKey,
			String objectType, String language) {
		// Throws on every call, labelled as the five-argument overload.
		throw notSupported("selectOperationImagesfromImageListControlAltLog(5 arguments)");
	}

	@Override
	public List selectOperationImagesfromImageListControl(String plant, Number orderKey, Number operationKey,
			String objectTag, String componentObjectTypeImage, Number sequence) {
		// Throws on every call, labelled as the six-argument overload.
		throw notSupported("selectOperationImagesfromImageListControl(6 arguments)");
	}

	@Override
	public List selectOperationImagesfromImageListControlAltLog(String tenantId, Number orderKey, Number operationKey,
			String objectTag, String componentObjectTypeImage, Number sequence, String language) {
		// Throws on every call, labelled as the seven-argument overload.
		throw notSupported("selectOperationImagesfromImageListControlAltLog(7 arguments)");
	}

	@Override
	public List selectComponentImageInToPlan(String plant, Number planNumber, Number revision, Number planId,
			Number sequence, String description, String objectTag, boolean flag, String objectType,
			Number componentSequence) {
		// Throws on every call, naming this method in the message.
		throw notSupported("selectComponentImageInToPlan");
	}

	@Override
	public List selectPlanTextImagesfromImageListControl(String plant, Number planNumber, String type) {
		// Throws on every call, naming this method in the message.
		throw notSupported("selectPlanTextImagesfromImageListControl");
	}

	@Override
	public List selectOrderTextImagesfromImageListControl(String plant, String orderNumber) {
		// Throws on every call, labelled as the two-argument overload.
		throw notSupported("selectOrderTextImagesfromImageListControl(2 arguments)");
	}

	@Override
	public List selectOrderTextImagesfromImageListControlAltLog(String tenantId, String orderNumber, String language) {
		// Throws on every call, naming this method in the message.
		throw notSupported("selectOrderTextImagesfromImageListControlAltLog");
	}

	@Override
	public List selectOrderTextImagesfromImageListControl(String plant, String orderNumber, String objectType,
			Number sequence) {
		// Throws on every call, labelled as the four-argument overload.
		throw notSupported("selectOrderTextImagesfromImageListControl(4 arguments)");
	}

	@Override
	public List selectComponentImageInToPlanText(String tenantId, Number changeDocId, String language,
			String objectType, Number objectSequence) {
		// Throws on every call, naming this method in the message.
		throw notSupported("selectComponentImageInToPlanText");
	}

	/**
	 * For the methods of the interface that nothing calls and whose arguments fit no table.
	 */
	private static UnsupportedOperationException notSupported(String method) {
		// Returns the exception instead of throwing it, so each caller writes throw
		// notSupported(...) and the compiler sees that the method ends without needing a return
		// value. The message is the interface name, a dot, the given label and a fixed suffix; for
		// example selectComponentImageInToPlan gives a message beginning
		// ICompareToolDao.selectComponentImageInToPlan is not supported.
		return new UnsupportedOperationException("ICompareToolDao." + method
				+ " is not supported: nothing calls it and its arguments fit no table of the schema");
	}
}
