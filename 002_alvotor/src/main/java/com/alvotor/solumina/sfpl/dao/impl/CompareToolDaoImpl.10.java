package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;

import java.util.List;
import org.apache.commons.lang.StringUtils;

public abstract class CompareToolDaoImpl extends JdbcDaoSupport implements ICompareToolDao {

	@Override
	public List selectOperationDataCollectionAltLog(String orderId, Number operationKey, Number stepKey, String textType, String stdParameterDCId,
			String parameterDCTitle, String altId, String instructionName) {

		StringBuilder selectSql = new StringBuilder();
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
		
		if (StringUtils.equals(instructionName, "CALCULATED_DC")) {
			selectSql.append("    CALC_DC_FLAG = ? AND ");
		}
		
		selectSql.append("    D.TEXT_TYPE = ? AND ")
			.append("    A.STD_DATCOL_ID = ? AND ")
			.append("    DAT_COL_TITLE = ? ");
		
		String userConnectionId = SoluminaContextHolder.getUserContext().getConnectionId();
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(userConnectionId);
		params.addParameter(userConnectionId);
		params.addParameter(userConnectionId);
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(altId);

		if (StringUtils.equals(instructionName, "CALCULATED_DC")) {
			params.addParameter("Y");
		}
		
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
		
		if (isOperation) {
			selectSql.append("    OPER_UPDT_NO = ? AND ");
		}
		
		selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ")
			.append("    A.OPER_KEY = B.OPER_KEY AND ");
		
		if (!isOperation) {
				selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ")
					.append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ");
		
		}
		
		if (StringUtils.equals(instructionName, "CALCULATED_DC")) {
			selectSql.append("    CALC_DC_FLAG = ? AND ");
		}
		
		selectSql.append("    A.REF_ID = B.REF_ID AND ")
			.append("    B.TEXT_TYPE = ? AND ")
			.append("    A.STD_DATCOL_ID = S.STD_DATCOL_ID AND ")
			.append("    A.STD_DATCOL_ID = ? AND ")
			.append("    DAT_COL_TITLE = ? ")
			.append("ORDER BY ")
			.append("    S.DAT_COL_TYPE ");

		String userConnectionId = SoluminaContextHolder.getUserContext().getConnectionId();

		ParameterHolder params = new ParameterHolder();
		params.addParameter(userConnectionId);
		params.addParameter(userConnectionId);
		params.addParameter(userConnectionId);
		
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		
		if (isOperation) {
			params.addParameter(operationUpdateNumber); 
		}
		
		if (StringUtils.equals(instructionName, "CALCULATED_DC")) {
			params.addParameter("Y");
		}
		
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
		
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
			.append("    URL_PARAMS ")
			.append("FROM ")
			.append("    " + tableName + " ")
			.append("WHERE ")
			.append("    PLAN_ID = ? AND ")
			.append("    OPER_KEY = ? AND ");
		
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
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		
		if (isOperation) {
			params.addParameter(operationUpdateNumber); 
		} else {
			params.addParameter(stepKey);
			params.addParameter(stepUpdateNumber);
		}
		
		params.addParameter(objectType);
		params.addParameter(textType);
		
		return queryForList(selectSql.toString(), params);
	}
	
	@Override
	public List selectOperationStandardText(String orderId, Number operationKey, Number stepKey, String textType,
			String objectType) {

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
		
		StringBuilder selectSql = new StringBuilder()
			.append("SELECT ")
			.append("    OBJECT_ID ")
			.append("FROM ")
			.append("    " + tableName + " ")
			.append("WHERE ")
			.append("    PLAN_ID = ? AND ")
			.append("    OPER_KEY = ? AND ");
		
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
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		
		if (isOperation) {
			params.addParameter(operationUpdateNumber); 
		} else {
			params.addParameter(stepKey);
			params.addParameter(stepUpdateNumber);
		}
		
		params.addParameter(textType);
		params.addParameter(objectType);
		
		return queryForList(selectSql.toString(), params);
	}
	
	@Override
	public List selectOperationIllustrations(String orderId, Number operationKey, Number stepKey, String textType,
			String objectType) {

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

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(textType);
		params.addParameter(objectType);
		
		return queryForList(selectSql.toString(), params);
	}

}
