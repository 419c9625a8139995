package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.ToolDataCollection;

public class PlanDaoImpl extends JdbcDaoSupport implements PlanDao {

	/**
	 * Replaces, rather than appends to, the PLANNING text of one plan update number; returns the
	 * number of rows changed, 0 when none exists.
	 */
	@Override
	public int updatePlanText(String planId, Number planUpdtNo, String planText) {
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE SFPL_PLAN_TEXT ")
				.append("   SET TEXT = ? ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND PLAN_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planText);
		params.addParameter(planId);
		params.addParameter(planUpdtNo);
		params.addParameter("PLANNING");

		return update(updateSql.toString(), params);
	}

	@Override
	public int updatePlanOperText(Plan plan, Operation operation, String operationText) {
		// Refreshes the operation's OPER_UPDT_NO before it is used as a key below; without it the
		// select and update could target a stale update number and match no row.
		selectOperUpdtNo(plan, operation);

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT TEXT ")
				.append("  FROM SFPL_OPERATION_TEXT ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND OPER_KEY = ? ")
				.append("   AND OPER_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(plan.getPlanKey());
		parameters.addParameter((Number) operation.getOperationKey());
		parameters.addParameter(operation.getOperUpdtNo());
		parameters.addParameter("HEADER_PLANNING");

		String existingText = queryForString(selectSql.toString(), parameters);
		String newText = null;
		
		//Slide links are put before the existing text so that they are displayed first;
		//any other text is appended after it.
		if (existingText != null) {
			// Text containing a slide link goes in front of the existing text, joined by a
			// carriage return; anything else goes after it. Example: existing "A" plus new "B"
			// gives "A\rB", but a slide link "S" gives "S\rA".
			if(operationText.contains("LinkInvoke(Slide")){
				newText = operationText + '\r' + existingText;
			}else{
				newText = existingText + '\r' + operationText;
			}

		} else {
			newText = operationText;
		}

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE SFPL_OPERATION_TEXT ")
				.append("   SET TEXT = ? ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND OPER_KEY = ? ")
				.append("   AND OPER_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(newText);
		params.addParameter(plan.getPlanKey());
		params.addParameter((Number) operation.getOperationKey());
		params.addParameter(operation.getOperUpdtNo());
		params.addParameter("HEADER_PLANNING");

		// Returns the number of rows updated; 0 means no HEADER_PLANNING text row exists for this
		// plan, operation and update number.
		return update(updateSql.toString(), params);
	}

	@Override
	public int updatePlanStepText(Plan plan, Step step, String stepText) {
		// Refreshes the step's STEP_UPDT_NO before it is used as a key below, so the select and
		// update address the current step row.
		selectStepUpdtNo(plan, step);

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT TEXT ")
				.append("  FROM SFPL_STEP_TEXT ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND OPER_KEY = ? ")
				.append("   AND STEP_KEY = ? ")
				.append("   AND STEP_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(plan.getPlanKey());
		parameters.addParameter((Number) step.getOperation().getOperationKey());
		parameters.addParameter((Number) step.getStepKey());
		parameters.addParameter(step.getStepUpdtNo());
		parameters.addParameter("PLANNING");

		String existingText = queryForString(selectSql.toString(), parameters);
		String newText = null;

		//Slide links are put before the existing text so that they are displayed first;
		//any other text is appended after it.
		if (existingText != null) {
			if(stepText.contains("LinkInvoke(Slide")){
				newText = stepText + '\r' + existingText;
			}else{
				newText = existingText + '\r' + stepText;
			}
		} else {
			newText = stepText;
		}

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE SFPL_STEP_TEXT ")
				.append("   SET TEXT = ? ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND OPER_KEY = ? ")
				.append("   AND STEP_KEY = ? ")
				.append("   AND STEP_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(newText);
		params.addParameter(plan.getPlanKey());
		params.addParameter((Number) step.getOperation().getOperationKey());
		params.addParameter((Number) step.getStepKey());
		params.addParameter(step.getStepUpdtNo());
		params.addParameter("PLANNING");

		return update(updateSql.toString(), params);
	}

	@Override
	public void insertPlanHtrefText(Plan plan, MultimediaObject multimediaObject, String refId, String urlPrefix, String urlParams) {
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFFND_HTREF_PLAN_TEXT ")
				.append(" (REF_ID, ")
				.append("  PLAN_ID, ")
				.append("  PLAN_UPDT_NO, ")
				.append("  TEXT_TYPE, ")
				.append("  OBJECT_ID, ")
				.append("  OBJECT_TYPE, ")
				.append("  OBJECT_NAME, ")
				.append("  UPDT_USERID, ")
				.append("  TIME_STAMP, ")
				.append("  LAST_ACTION, ")
				.append("  BLOCK_ID, ")
				.append("  URL_PREFIX, ")
				.append("  URL_PARAMS, ")
				.append("  URL_SUFFIX) ")
				.append("VALUES ")
				.append(" (?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  " + getTimestampFunction() + ", ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(refId);
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanUpdtNo());
		params.addParameter("PLANNING");
		params.addParameter(refId);
		// A CADDRAWING object is stored with type CADDRAWING and name SLIDE; every other type is
		// stored as UDV with name Udv.
		if (SoluminaUtils.stringEquals(multimediaObject.getObjectType(), "CADDRAWING")) {
			params.addParameter("CADDRAWING");
			params.addParameter("SLIDE");
		}
		else {
			params.addParameter("Udv".toUpperCase());
			params.addParameter("Udv");
		}

		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		params.addParameter("PlanText");
		params.addParameter(urlPrefix);
		params.addParameter(urlParams);
		params.addParameter("n/a");
		insert(insertSql.toString(), params);
	}

	
	@Override
	public void insertPlanOperHtrefText(Plan plan, Operation operation, MultimediaObject multimediaObject, String refId, String urlPrefix, String urlParams) {
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFFND_HTREF_OPER_TEXT ")
				.append(" (REF_ID, ")
				.append("  PLAN_ID, ")
				.append("  OPER_KEY, ")
				.append("  OPER_UPDT_NO, ")
				.append("  TEXT_TYPE, ")
				.append("  OBJECT_ID, ")
				.append("  OBJECT_TYPE, ")
				.append("  OBJECT_NAME, ")
				.append("  UPDT_USERID, ")
				.append("  TIME_STAMP, ")
				.append("  LAST_ACTION, ")
				.append("  BLOCK_ID, ")
				.append("  URL_PREFIX, ")
				.append("  URL_PARAMS, ")
				.append("  URL_SUFFIX) ")
				.append("VALUES ")
				.append(" (?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  " + getTimestampFunction() + ", ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(refId);
		params.addParameter(plan.getPlanKey());
		params.addParameter((Number) operation.getOperationKey());
		params.addParameter(operation.getOperUpdtNo());
		params.addParameter("HEADER_PLANNING");
		params.addParameter(refId);
		if (SoluminaUtils.stringEquals(multimediaObject.getObjectType(), "CADDRAWING")) {
			params.addParameter("CADDRAWING");
			params.addParameter("SLIDE");
		}
		else {
			params.addParameter("Udv".toUpperCase());
			params.addParameter("Udv");
		}

		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		params.addParameter("PlanOperText");
		params.addParameter(urlPrefix);
		params.addParameter(urlParams);
		params.addParameter("n/a");
		insert(insertSql.toString(), params);

	}

	
	@Override
	public void insertPlanStepHtrefText(Plan plan, Step step, MultimediaObject multimediaObject, String refId, String urlPrefix, String urlParams) {

		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFFND_HTREF_STEP_TEXT ")
				.append(" (REF_ID, ")
				.append("  PLAN_ID, ")
				.append("  OPER_KEY, ")
				.append("  STEP_KEY, ")
				.append("  STEP_UPDT_NO, ")
				.append("  TEXT_TYPE, ")
				.append("  OBJECT_ID, ")
				.append("  OBJECT_TYPE, ")
				.append("  OBJECT_NAME, ")
				.append("  UPDT_USERID, ")
				.append("  TIME_STAMP, ")
				.append("  LAST_ACTION, ")
				.append("  BLOCK_ID, ")
				.append("  URL_PREFIX, ")
				.append("  URL_PARAMS, ")
				.append("  URL_SUFFIX) ")
				.append("VALUES ")
				.append(" (?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  " + getTimestampFunction() + ", ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(refId);
		params.addParameter(plan.getPlanKey());
		params.addParameter((Number) step.getOperation().getOperationKey());
		params.addParameter((Number) step.getStepKey());
		params.addParameter(step.getStepUpdtNo());
		params.addParameter("PLANNING");
		params.addParameter(refId);
		if (SoluminaUtils.stringEquals(multimediaObject.getObjectType(), "CADDRAWING")) {
			params.addParameter("CADDRAWING");
			params.addParameter("SLIDE");
		}
		else {
			params.addParameter("Udv".toUpperCase());
			params.addParameter("Udv");
		}

		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		params.addParameter("PlanStepText");
		params.addParameter(urlPrefix);
		params.addParameter(urlParams);
		params.addParameter("n/a");
		insert(insertSql.toString(), params);

	}

	@Override
	public void insertPlanOperHtrefText(Plan plan, Operation operation, HtReferenceObject htReferenceObject) {
		
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFFND_HTREF_OPER_TEXT ")
				.append(" (REF_ID, ")
				.append("  PLAN_ID, ")
				.append("  OPER_KEY, ")
				.append("  OPER_UPDT_NO, ")
				.append("  TEXT_TYPE, ")
				.append("  OBJECT_ID, ")
				.append("  OBJECT_TYPE, ")
				.append("  OBJECT_NAME, ")
				.append("  BLOCK_ID, ")
				.append("  URL_PREFIX, ")
				.append("  URL_PARAMS, ")
				.append("  URL_SUFFIX) ")
				.append("VALUES ")
				.append(" (?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(htReferenceObject.getRefId());
		params.addParameter(plan.getPlanKey());
		params.addParameter((Number) operation.getOperationKey());
		params.addParameter(operation.getOperUpdtNo());
		params.addParameter(htReferenceObject.getTextType());
		params.addParameter(htReferenceObject.getObjectId());
		params.addParameter(htReferenceObject.getObjectType());
		params.addParameter(htReferenceObject.getObjectName());
		params.addParameter(htReferenceObject.getBlockId());
		params.addParameter(htReferenceObject.getUrlPrefix());
		params.addParameter(htReferenceObject.getUrlParams());
		params.addParameter(htReferenceObject.getUrlSuffix());
		insert(insertSql.toString(), params);
		
	}

	@Override
	public void insertPlanStepHtrefText(Plan plan, Step step, HtReferenceObject htReferenceObject) {

		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFFND_HTREF_STEP_TEXT ")
				.append(" (REF_ID, ")
				.append("  PLAN_ID, ")
				.append("  OPER_KEY, ")
				.append("  STEP_KEY, ")
				.append("  STEP_UPDT_NO, ")
				.append("  TEXT_TYPE, ")
				.append("  OBJECT_ID, ")
				.append("  OBJECT_TYPE, ")
				.append("  OBJECT_NAME, ")
				.append("  BLOCK_ID, ")
				.append("  URL_PREFIX, ")
				.append("  URL_PARAMS, ")
				.append("  URL_SUFFIX) ")
				.append("VALUES ")
				.append(" (?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(htReferenceObject.getRefId());
		params.addParameter(plan.getPlanKey());
		params.addParameter((Number) step.getOperation().getOperationKey());
		params.addParameter((Number) step.getStepKey());
		params.addParameter(step.getStepUpdtNo());
		params.addParameter(htReferenceObject.getTextType());
		params.addParameter(htReferenceObject.getObjectId());
		params.addParameter(htReferenceObject.getObjectType());
		params.addParameter(htReferenceObject.getObjectName());
		params.addParameter(htReferenceObject.getBlockId());
		params.addParameter(htReferenceObject.getUrlPrefix());
		params.addParameter(htReferenceObject.getUrlParams());
		params.addParameter(htReferenceObject.getUrlSuffix());
		insert(insertSql.toString(), params);
		
	}

	@Override
	public void insertPlanOperText(Plan plan, Operation operation, String operationText, String operationTextType) {

		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFPL_OPERATION_TEXT ")
				.append("  (PLAN_ID, ")
				.append("  OPER_KEY, ")
				.append("  OPER_UPDT_NO, ")
				.append("  TEXT_TYPE, ")
				.append("  TEXT) ")
				.append("VALUES ")
				.append(" (?, ")
				.append(" ?, ")
				.append(" ?, ")
				.append(" ?, ")
				.append(" ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter((Number) operation.getOperationKey());
		params.addParameter(operation.getOperUpdtNo());
		params.addParameter(operationTextType);
		params.addParameter(operationText);

		insert(insertSql.toString(), params);
	}

	@Override
	public void insertPlanStepText(Plan plan, Step step, String stepText, String stepTextType) {

		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFPL_STEP_TEXT ")
				.append("  (PLAN_ID, ")
				.append("  OPER_KEY, ")
				.append("  STEP_KEY, ")
				.append("  STEP_UPDT_NO, ")
				.append("  TEXT_TYPE, ")
				.append("  TEXT) ")
				.append("VALUES ")
				.append(" (?, ")
				.append(" ?, ")
				.append(" ?, ")
				.append(" ?, ")
				.append(" ?, ")
				.append(" ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter((Number) step.getOperation().getOperationKey());
		params.addParameter((Number) step.getStepKey());
		params.addParameter(step.getStepUpdtNo());
		params.addParameter(stepTextType);
		params.addParameter(stepText);

		insert(insertSql.toString(), params);

	}

	@Override
	public int updatePlanOperText(Plan plan, Operation operation, String operationText, String operationTextType) {
		selectOperUpdtNo(plan, operation);

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT TEXT ")
				.append("  FROM SFPL_OPERATION_TEXT ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND OPER_KEY = ? ")
				.append("   AND OPER_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(plan.getPlanKey());
		parameters.addParameter((Number) operation.getOperationKey());
		parameters.addParameter(operation.getOperUpdtNo());
		parameters.addParameter(operationTextType);

		String existingText = queryForString(selectSql.toString(), parameters);
		String newText = null;

		// Unlike the HEADER_PLANNING variant, new text is always appended after the existing text,
		// whatever it contains.
		if (existingText != null) {
			newText = existingText + '\r' + operationText;
		} else {
			newText = operationText;
		}

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE SFPL_OPERATION_TEXT ")
				.append("   SET TEXT = ? ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND OPER_KEY = ? ")
				.append("   AND OPER_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(newText);
		params.addParameter(plan.getPlanKey());
		params.addParameter((Number) operation.getOperationKey());
		params.addParameter(operation.getOperUpdtNo());
		params.addParameter(operationTextType);

		return update(updateSql.toString(), params);
	}

	@Override
	public boolean selectIsValidOperTool(ToolDataCollection tool) {

		String toolNumber = tool.getToolNumber();
		String toolChange = tool.getToolChange();

		StringBuffer select = new StringBuffer()
				.append(" SELECT COUNT(1) ")
				.append(" FROM ")
				.append("    SFMFG.SFFND_TOOL ")
				.append(" WHERE ")
				.append("    TOOL_NO = ? ")
				.append(" AND TOOL_CHG = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(toolNumber);
		params.addParameter(toolChange);

		return queryForInt(select.toString(), params) > 0;
	}

	@Override
	public int updatePlanExternalID(Plan plan) {
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE SFPL_PLAN_REV ")
				.append("   SET EXTERNAL_PLM_NO = ?, ")
				.append("       EXTERNAL_ERP_NO = ?, ")
				.append("       EXTERNAL_PLAN_REV = ?, ")
				.append("       SOURCE = ? ")
				.append(" WHERE ")
				.append("   PLAN_ID = ? ")
				.append(" AND PLAN_VERSION = ? ")
				.append(" AND PLAN_REVISION = ? ")
				.append(" AND PLAN_ALTERATIONS = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(plan.getExternalPlmNo());
		parameters.addParameter(plan.getExternalErpNo());
		parameters.addParameter(plan.getExternalPlanRev());
		parameters.addParameter(plan.getSource());
		parameters.addParameter(plan.getPlanKey());
		parameters.addParameter(plan.getPlanID().getPlanVersion());
		parameters.addParameter(plan.getPlanID().getPlanRevision());
		parameters.addParameter(plan.getPlanAlterations());
				
		return update(updateSql.toString(), parameters);
	}
}
