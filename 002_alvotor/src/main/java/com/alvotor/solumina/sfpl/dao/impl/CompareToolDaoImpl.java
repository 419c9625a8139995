package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;

import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public abstract class CompareToolDaoImpl extends JdbcDaoSupport implements ICompareToolDao {

	@SuppressWarnings("unchecked")
	@Override
	public Map selectPlanHeaderData(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations) {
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

		final ParameterHolder parms = new ParameterHolder();
		parms.addParameter(planId);
		parms.addParameter(planVersion);
		parms.addParameter(planRevision);
		parms.addParameter(planAlterations);

		return queryForMap(select.toString(), parms);
	}

	@Override
	public String selectPlanHeaderText(final String planId, final Number planUpdateNumber, final String orderId, final String textType) {
		final StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    TEXT ")
			.append("FROM ");
			if (StringUtils.isNotEmpty(orderId)) {
				select.append("    SFWID_ORDER_TEXT ").append("WHERE ").append("    ORDER_ID = ? AND ");
			} else {
				select.append("    SFPL_PLAN_TEXT ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ");
			}
			select.append("    TEXT_TYPE = ? ");

		final ParameterHolder parms = new ParameterHolder();
		if (StringUtils.isNotEmpty(orderId)) {
			parms.addParameter(orderId);
		} else {
			parms.addParameter(planId);
			parms.addParameter(planUpdateNumber);
		}
		parms.addParameter(textType);

		return queryForString(select.toString(), parms);
	}
	
	@Override
	public String selectPlanHeaderTextAltLog(
			String orderId, 
			String textType, 
			String altId) {
		StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    TEXT ")
			.append("FROM ")
			.append("    SFWID_ORDER_TEXT_ALT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    TEXT_TYPE = ? AND ")
			.append("    COMPLETE_ALT_ID = ? ");

		ParameterHolder parms = new ParameterHolder();
		parms.addParameter(orderId);
		parms.addParameter(textType);
		parms.addParameter(altId);

		return queryForString(select.toString(), parms);
	}

	public List selectPlanStandardText(final String planId, final Number planUpdateNumber, final String orderId, final String textType, final String objectType) {
		final StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    URL_PARAMS ")
			.append("FROM ");
			if (StringUtils.isNotEmpty(orderId)) {
				select.append("    SFFND_HTREF_ORDER_TEXT ").append("WHERE ").append("    ORDER_ID = ? AND ");
			} else {
				select.append("    SFFND_HTREF_PLAN_TEXT ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ");
			}
			select.append("    TEXT_TYPE = ? AND ")
			.append("    OBJECT_TYPE = ? ")
			.append("ORDER BY ")
			.append("    URL_PARAMS ");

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

		ParameterHolder parms = new ParameterHolder();
		parms.addParameter(orderId);
		parms.addParameter(textType);
		parms.addParameter(objectType);
		parms.addParameter(altId);

		return queryForList(select.toString(), parms);
	}

	@Override
	public List selectPlanHeaderIllustrations(final String planId, final Number planUpdateNumber, final String orderId, final String textType, final String objectType) {
		final StringBuilder select = new StringBuilder()
			.append("SELECT ")
			.append("    OBJECT_ID ")
			.append("FROM ");
			if (StringUtils.isNotEmpty(orderId)) {
				select.append("    SFFND_HTREF_ORDER_TEXT ").append("WHERE ").append("    ORDER_ID = ? AND ");
			} else {
				select.append("    SFFND_HTREF_PLAN_TEXT ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ");
			}
			select.append("    TEXT_TYPE = ? AND ")
			.append("    OBJECT_TYPE = ? ")
			.append("ORDER BY ")
			.append("    OBJECT_ID ");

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

		final ParameterHolder parms = new ParameterHolder();
		parms.addParameter(planId);
		parms.addParameter(planUpdateNumber);
		parms.addParameter(textType);
		parms.addParameter(objectType);

		return queryForList(select.toString(), parms);
	}
	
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

		ParameterHolder parms = new ParameterHolder();
		parms.addParameter(orderId);
		parms.addParameter(textType);
		parms.addParameter(objectType);

		return queryForList(select.toString(), parms);
	}
	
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

		ParameterHolder parms = new ParameterHolder();
		parms.addParameter(orderId);
		parms.addParameter(textType);
		parms.addParameter(objectType);
		parms.addParameter(altId);

		return queryForList(select.toString(), parms);
	}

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

		ParameterHolder parms = new ParameterHolder();
		parms.addParameter(orderId);
		parms.addParameter(operKey);
		parms.addParameter(stepKey);
		parms.addParameter(textType);
		parms.addParameter(objectType);

		return queryForList(select.toString(), parms);
	}
	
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

		ParameterHolder parms = new ParameterHolder();
		parms.addParameter(orderId);
		parms.addParameter(operKey);
		parms.addParameter(stepKey);
		parms.addParameter(textType);
		parms.addParameter(objectType);
		parms.addParameter(altId);

		return queryForList(select.toString(), parms);
	}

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

		final ParameterHolder parms = new ParameterHolder();
		parms.addParameter(planId);
		parms.addParameter(operKey);
		parms.addParameter(operUpdateNumber);
		parms.addParameter(textType);
		parms.addParameter(objectType);

		return queryForList(select.toString(), parms);
	}
	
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
		if (compareOperationKey != null && compareOperationKey.intValue() != NumberUtils.INTEGER_ZERO.intValue()) {
				select.append(" A.OPER_KEY = ? AND ");
		}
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
		if (compareOperationKey != null && compareOperationKey.intValue() != NumberUtils.INTEGER_ZERO.intValue()) {
			select.append(" A.OPER_KEY = ? AND ");
		}
		select.append("        A.PLAN_ID = B.PLAN_ID AND  ")
			.append("    \tA.OPER_KEY = B.OPER_KEY AND  ")
			.append("    \tA.OPER_UPDT_NO = B.OPER_UPDT_NO ")
			.append(") X ")
			.append("ORDER BY ")
			.append("    OPER_NO ");
	
		final ParameterHolder parms = new ParameterHolder();
		parms.addParameter(fromPlanId);
		parms.addParameter(fromPlanVersion);
		parms.addParameter(fromPlanRevision);
		parms.addParameter(fromPlanAlterations);
		if (compareOperationKey != null && compareOperationKey.intValue() != NumberUtils.INTEGER_ZERO.intValue()) {
			parms.addParameter(compareOperationKey);
		}
		parms.addParameter(toPlanId);
		parms.addParameter(toPlanVersion);
		parms.addParameter(toPlanRevision);
		parms.addParameter(toPlanAlterations);
		if (compareOperationKey != null && compareOperationKey.intValue() != NumberUtils.INTEGER_ZERO.intValue()) {
			parms.addParameter(compareOperationKey);
		}

		return queryForList(select.toString(), parms);
	}

	@Override
	public List selectDistinctOperationNumbers(final String fromOrderId, final String toOrderId, final Number stepKey) {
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

		final ParameterHolder parms = new ParameterHolder();
		parms.addParameter(fromOrderId);
		parms.addParameter(stepKey);
		parms.addParameter(toOrderId);
		parms.addParameter(stepKey);

		return queryForList(select.toString(), parms);
	}
}
