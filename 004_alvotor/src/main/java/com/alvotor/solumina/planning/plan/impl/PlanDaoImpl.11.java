package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.planning.plan.Buyoff;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.sfpl.domain.StepBuyoff;
import com.alvotor.solumina.sfpl.domain.StepBuyoffId;
import com.alvotor.solumina.sfpl.domain.StepDatCol;
import com.alvotor.solumina.sfpl.domain.StepDatColId;
import com.alvotor.solumina.sfpl.domain.StepDatColLimit;
import com.alvotor.solumina.sfpl.domain.StepDatColLimitId;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.NumberUtils;
import org.apache.commons.lang.StringUtils;

public class PlanDaoImpl extends JdbcDaoSupport implements PlanDao {

    protected DAO dao;
	
    /**
     * 根据Step 的外部文档参照获取图纸号或外部文档的ID： 操作步骤的图纸图号/文档号或作业的内部ID.    
     */
    @Override
    public String selectHtrefStepTextInfo(String planKey, Number operationKey,
            Number stepKey, BigDecimal stepUpdtNo, String objectType) {

        StringBuffer select = new StringBuffer()
                .append(" SELECT S.OBJECT_ID ")
                .append("   FROM SFMFG.SFFND_HTREF_STEP_TEXT H, SFPL_STEP_MM_OBJECT_V S ")
                .append(" WHERE H.PLAN_ID = S.PLAN_ID ")
                .append("   AND H.OPER_KEY = S.OPER_KEY ")
                .append("   AND H.STEP_KEY = S.STEP_KEY ")
                .append("   AND H.STEP_UPDT_NO = S.STEP_UPDT_NO ")
                .append("   AND H.REF_ID = S.REF_ID ")
                .append("   AND S.PLAN_ID = ? ")
                .append("   AND S.OPER_KEY = ? ")
                .append("   AND S.STEP_KEY = ? ")
                .append("   AND S.STEP_UPDT_NO = ? ")
                .append("   AND H.OBJECT_TYPE = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planKey);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(stepUpdtNo);
        params.addParameter(objectType);

        // Only the first row's OBJECT_ID is returned; with several matching references the one
        // chosen is not defined, and null means no reference of that type.
        List list = queryForList(select.toString(), params);
        if (list != null && !list.isEmpty()) {
            Map m = (Map) list.get(0);
            return (String) m.get("OBJECT_ID");
        } else {
            return null;
        }
    }

    @Override
    public String selectPlanKeyByPlanID(PlanID planID, boolean useVersionRevision) {
        ParameterHolder params = new ParameterHolder();
        StringBuffer selectSQL = new StringBuffer("SELECT     PLAN_ID ")
                                      .append("FROM       SFPL_PLAN_V ")
                                      .append("WHERE      1 = 1 ");
        // Version and revision filter only when requested and non-null; every other criterion is
        // added only when non-empty, so an empty PlanID matches all plans and the first row
        // returned wins.
        if (useVersionRevision && planID.getPlanVersion() != null) {
            selectSQL.append(" AND        PLAN_VERSION = ? ");
            params.addParameter(planID.getPlanVersion());
        }
        if (useVersionRevision && planID.getPlanRevision() != null) {
            selectSQL.append(" AND        PLAN_REVISION = ? ");
            params.addParameter(planID.getPlanRevision());
        }

        if (StringUtils.isNotEmpty(planID.getPartNumber())) {
            selectSQL.append(" AND        PART_NO = ? ");
            params.addParameter(planID.getPartNumber());
        }
        if (StringUtils.isNotEmpty(planID.getItemType())) {
            selectSQL.append(" AND        ITEM_TYPE = ? ");
            params.addParameter(planID.getItemType());
        }
        // Same test as the other string criteria, written as a negation of isEmpty.
        if (!StringUtils.isEmpty(planID.getProgram())) {
            selectSQL.append(" AND        PROGRAM = ? ");
            params.addParameter(planID.getProgram());
        }
        if (StringUtils.isNotEmpty(planID.getPlanNo())) {
            selectSQL.append(" AND        PLAN_NO = ? ");
            params.addParameter(planID.getPlanNo());
        }
        List rows = queryForList(selectSQL.toString(), params);
        String planKey = null;
        
        // With several matches the first row is taken with no ordering, so the chosen plan key is
        // not defined.
        if (rows != null && rows.size() > 0 && rows.iterator().hasNext()) {
            planKey = (String)((Map)rows.iterator().next()).get("PLAN_ID");
        }
        
        return planKey;
    }

	@Override
	public int updatePlanNumber(Plan plan) {
		
		// The plan number is changed only where plan key, part, program and item type all match;
		// the return value is the number of rows updated, zero when the identifying fields do not
		// match.
		StringBuffer updateSql = new StringBuffer("UPDATE SFPL_PLAN_DESC ")
							.append("   SET PLAN_NO = ? ")
							.append(" WHERE PLAN_ID = ? ")
							.append("   AND PART_NO = ? ")
							.append("   AND PROGRAM = ? ")
							.append("   AND ITEM_TYPE = ? ");
		
		ParameterHolder params = new ParameterHolder();
		
		// Parameter order follows the SQL: new PLAN_NO first, then the four WHERE values.
		params.addParameter(plan.getPlanID().getPlanNo());
		
		params.addParameter(plan.getPlanKey());
		
		params.addParameter(plan.getPlanID().getPartNumber());
		
		params.addParameter(plan.getPlanID().getProgram());
		
		params.addParameter(plan.getPlanID().getItemType());
		
		return update(updateSql.toString(), params);		
	}
    
    @Override
    public boolean selectisValidOperParamDC(ParametricDataCollection parametricDC) {
        StringBuffer select = new StringBuffer()
                .append(" SELECT COUNT(1) ")
                .append(" FROM ")
                .append("    SFMFG.SFFND_STD_DATCOL_TYPE_DEF ")
                .append(" WHERE ")
                .append("    DAT_COL_TYPE = ? ");
        
        ParameterHolder params = new ParameterHolder();
        params.addParameter(parametricDC.getDatColType());
 
        // Any count above zero is treated as valid, so duplicate definitions do not matter.
        return queryForInt(select.toString(), params) > 0;
    }

    @Override
    public void selectStepParamDCRefId(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, ParametricDataCollection parametricDC) {
        String selectSql = " SELECT REF_ID, BLOCK_ID " +
                " FROM SFPL_STEP_DAT_COL " +
                " WHERE PLAN_ID = ? " +
                "   AND OPER_KEY = ? " +
                "   AND STEP_KEY = ? " +
                "   AND STEP_UPDT_NO = ? " +
                "   AND BLOCK_ID NOT IN (?, ?) ";
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(stepUpdateNumber);
        parameters.addParameter("PlanOperQAText");
        parameters.addParameter("PlanStepQAText");
        
        List list = queryForList(selectSql, parameters);
        
        if (list != null && !list.isEmpty()) {
        	Iterator iter = list.iterator();
        	if (iter.hasNext()) {
 	            Map m = (Map) iter.next();
	            ((ParametricDataCollectionImpl)parametricDC).setRefId((String)m.get("REF_ID"));
	            ((ParametricDataCollectionImpl)parametricDC).setBlockId((String)m.get("BLOCK_ID"));
        	}
        }
    }

    @Override
    public void selectStepBuyoffRefId(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, Buyoff buyoff) {
        String selectSql = " SELECT REF_ID, BLOCK_ID " +
                " FROM SFPL_STEP_BUYOFF " +
                " WHERE PLAN_ID = ? " +
                "   AND OPER_KEY = ? " +
                "   AND STEP_KEY = ? " +
                "   AND STEP_UPDT_NO = ? " +
                "   AND BLOCK_ID NOT IN (?, ?) ";
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(stepUpdateNumber);
        parameters.addParameter("PlanOperQAText");
        parameters.addParameter("PlanStepQAText");
        
        List list = queryForList(selectSql, parameters);
        
        if (list != null && !list.isEmpty()) {
        	Iterator iter = list.iterator();
        	if (iter.hasNext()) {
 	            Map m = (Map) iter.next();
	            ((BuyoffImpl)buyoff).setRefId((String)m.get("REF_ID"));
	            ((BuyoffImpl)buyoff).setBlockId((String)m.get("BLOCK_ID"));
        	}
        }
    }

    @Override
    public void deleteStepBuyoff(String planId, Number operationKey, Number stepKey, Number stepUpdateNo, String buyoffId) {
        // The buyoff is deleted by its full composite key; the Number keys are converted to
        // BigDecimal to match the id fields.
        StepBuyoffId id = new StepBuyoffId();
        id.setBuyoffId(buyoffId);
        id.setOperKey(ConversionUtils.toBigDecimal(operationKey));
        id.setPlanId(planId);
        id.setStepKey(ConversionUtils.toBigDecimal(stepKey));
        id.setStepUpdtNo(ConversionUtils.toBigDecimal(stepUpdateNo));
        
        dao.deleteById(StepBuyoff.class, id);
    }
		
    @Override
    public void deleteStepDataCollection(String planId, Number operKey, Number stepKey, Number stepUpdateNo, ParametricDataCollection dataCollection) {

		// The limit row is deleted before the data collection row it belongs to, so that the
		// parent is removed after its dependent limit row.
		StepDatColLimitId limitId = new StepDatColLimitId();
		
		limitId.setPlanId(planId);
		limitId.setOperKey(ConversionUtils.toBigDecimal(operKey));
		limitId.setStepKey(ConversionUtils.toBigDecimal(stepKey));
		limitId.setStepUpdtNo(ConversionUtils.toBigDecimal(stepUpdateNo));
		limitId.setDatColId(dataCollection.getDatColId());
		// The limit id comes from a user field on the implementation class, so dataCollection must
		// be a ParametricDataCollectionImpl or this cast throws ClassCastException.
		limitId.setDatColLimitId((String)((ParametricDataCollectionImpl)dataCollection).getUserField("DAT_COL_LIMIT_ID"));
		
		dao.deleteById(StepDatColLimit.class, limitId);
		
		StepDatColId id = new StepDatColId();
		
		id.setDatColId(dataCollection.getDatColId());
		id.setPlanId(planId);
		id.setOperKey(ConversionUtils.toBigDecimal(operKey));
		id.setStepKey(ConversionUtils.toBigDecimal(stepKey));
		id.setStepUpdtNo(ConversionUtils.toBigDecimal(stepUpdateNo));
		
		dao.deleteById(StepDatCol.class, id);
	}
    
    @Override
    public String selectHtrefPlanTextInfo(String planKey, BigDecimal planUpdtNo, String objectType) {

        // Returns the object id of the first matching plan-level reference, or null when none
        // exists.
        StringBuffer select = new StringBuffer()
                .append(" SELECT O.OBJECT_ID ")
                .append("FROM SFMFG.SFFND_HTREF_PLAN_TEXT H, SFPL_PLAN_MM_OBJECTS O")
                .append(" WHERE H.PLAN_ID = O.PLAN_ID ")
                .append("   AND H.PLAN_UPDT_NO = O.PLAN_UPDT_NO ")
                .append("   AND H.REF_ID = O.REF_ID ")
                .append("   AND O.PLAN_ID = ? ")
                .append("   AND O.PLAN_UPDT_NO = ? ")
                .append("   AND H.OBJECT_TYPE = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planKey);
        params.addParameter(planUpdtNo);
        params.addParameter(objectType);

        List list = queryForList(select.toString(), params);
        if (list != null && !list.isEmpty()) {
            Map m = (Map) list.get(0);
            return (String) m.get("OBJECT_ID");
        } else {
            return null;
        }
    }
    
    /**
     * 检查计划步骤中所选择的部件是否与BOM行一致
     * 
     * @param partNo
     * @param partChg
     * @param bomId
     * @param bomLineNo
     * 
     * @return true 一致
     * false 不一致
     */
    public boolean checkComPartBomLineNoMatch(String partNo, String partChg, String bomId, String bomLineNo) {
    	StringBuffer select = new StringBuffer().append("SELECT COUNT(1) FROM ")
										    	.append("SFPL_MFG_BOM_COMP MB, SFPL_ITEM_DESC_MASTER_ALL IM, SFPL_MFG_BOM_REV_LINE_NO L ")
										    	.append("WHERE ")
										    	.append("IM.PART_NO = ? ")
										    	.append("AND IM.PART_CHG = ? ")
										    	.append("AND MB.ITEM_ID = IM.ITEM_ID ")
										    	.append("AND MB.BOM_ID = L.BOM_ID ")
										    	.append("AND MB.BOM_LINE_ID = L.BOM_LINE_ID ")
										    	.append("AND MB.BOM_ID = ? ")
										    	.append("AND L.LINE_NO = ? ");
    	
    	ParameterHolder params = new ParameterHolder();
    	params.addParameter(partNo);
		params.addParameter(partChg);
    	params.addParameter(bomId);
    	params.addParameter(bomLineNo);
    	return queryForInt(select.toString(), params) > 0;
    }

    /**
     * 根据Remove动作和部件及替换部件信息查询Step中所挂载的所有Remove部件的部件数量
     * 
     * @param planId
     * @param planVersion
     * @param planRevision
     * @param planAlterations
     * @param partNo
     * @param partChg
     * @param isCheckForReplacementPart
     *      true: 查询Remove掉的部件之外，选择替换部件所要移除其他同种类型的部件的总数
     *      false：仅根据被Remove部件的信息来查询
     * @param replacementPartNo
     * @param replacementPartChg
     * @param refDes 参照标识
     * @return 部件数量总和
     */
    public Number selectRemovePartQtyFromPlanForRemoveAction(String planId, Number planVersion, Number planRevision, Number planAlterations,
                                                        String partNo, String partChg, boolean isCheckForReplacementPart, String replacementPartNo,
                                                        String replacementPartChg, String refDes) {
    	StringBuffer selectSql = new StringBuffer().append("SELECT ")
                .append(" SUM(A.ITEM_QTY) AS TOTAL_ITEM_QTY ")
                .append(" FROM   SFPL_STEP_ITEMS    A, ")
                .append("        SFPL_PLAN_REV      B, ")
                .append("        SFPL_STEP_REV      C, ")
                .append("        SFPL_OPERATION_REV D, ")
                .append("        SFQA_COMP_DISP_TYPE_DEF E ")
                .append("WHERE B.PLAN_ID = ? ")
                .append("   AND B.PLAN_VERSION = ? ")
                .append("   AND B.PLAN_REVISION = ? ")
                .append("   AND B.PLAN_ALTERATIONS = ? ")
                .append("   AND A.PLAN_ID = B.PLAN_ID ")
                .append("   AND D.PLAN_ID = A.PLAN_ID ")
                .append("   AND D.PLAN_ID = C.PLAN_ID ")
                .append("   AND C.STEP_UPDT_NO = A.STEP_UPDT_NO ")
                .append("   AND C.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
                .append("   AND C.Oper_Updt_No = D.Oper_Updt_No ")
                .append("   AND D.Plan_Version = B.Plan_Version ")
                .append("   AND D.Plan_Revision = B.Plan_Revision ")
                .append("   AND C.Plan_Revision = B.Plan_Revision ")
                .append("   AND D.Plan_Updt_No = B.PLAN_UPDT_NO ")
                .append("   AND D.Oper_Key = C.Oper_Key ")
                .append("   AND A.Oper_Key = C.Oper_Key ")
                .append("   AND A.Step_Key = C.Step_Key ")
                .append("   AND A.Remove_Action = E.COMP_DISP_TYPE ");
    	
    	ParameterHolder params = new ParameterHolder();
    	params.addParameter(planId);
    	params.addParameter(planVersion);
    	params.addParameter(planRevision);
    	params.addParameter(planAlterations);
    	
    	// The two branches are mutually exclusive: replacement mode counts only disposition types
    	// that replace with a different part and matches the replacement part number and change;
    	// otherwise only same-part or reinstall-same-unit types are counted.
    	if(isCheckForReplacementPart) {
    		selectSql.append("   AND  E.Replace_With_Diff_Part_Flag= 'Y' ")
                     .append("   AND  A.REPLACEMENT_PART_NO = ? ")
                     .append("   AND  A.REPLACEMENT_PART_CHG = ? ");

            params.addParameter(replacementPartNo);
            params.addParameter(replacementPartChg);
    	} else  {
    		selectSql.append("   AND (E.REPLACE_WITH_SAME_PART_FLAG = 'Y' ")
                     .append("        OR E.REINSTALL_SAME_UNIT_FLAG = 'Y' )");
    	}
    	
        // These four placeholders are appended after the branch-specific ones, so the parameters
        // must be added in the same order below or the binding shifts.
        selectSql.append("   AND A.Part_No = ? ")
                 .append("   AND A.Part_Chg = ? ")
                 .append("   AND A.Part_Action = ? ")
                 .append("   AND A.REF_DES = ? ");

        params.addParameter(partNo);
        params.addParameter(partChg);
        // Only rows whose part action is REMOVE are summed; the literal is bound as a parameter
        // rather than inlined.
        params.addParameter("REMOVE");
        params.addParameter(refDes);
        
        // SUM over no matching rows returns a single NULL row, so this method returns null rather
        // than zero when nothing has been removed; callers must handle null.
        Number totalQty = (Number) queryForObject(selectSql.toString(), params, Number.class);
        return totalQty;
    }
    
    /**
     * 判断部件是否已经挂载，即安装到Step上，是否已经追加够所有的部件数量
     *  
     * @param planId
     * @param planVersion
     * @param planRevision
     * @param planAlterations
     * @param partNo
     * @param partChg
     * @param itemQty
     * @param refDes
     * @return true 已安装数量不少于itemQty
     */
    public boolean isPartInstalledInPlan(String planId, Number planVersion, Number planRevision, Number planAlterations,
                                                String partNo, String partChg, Number itemQty, String refDes) {
        StringBuffer selectSql = new StringBuffer().append("SELECT ")
                .append("  SUM(A.ITEM_QTY) AS TOTAL_ITEM_QTY  ")
                .append(" FROM   SFPL_STEP_ITEMS    A, ")
                .append("        SFPL_PLAN_REV      B, ")
                .append("        SFPL_STEP_REV      C, ")
                .append("        SFPL_OPERATION_REV D ")
                .append("WHERE B.PLAN_ID = ? ")
                .append("   AND B.PLAN_VERSION = ? ")
                .append("   AND B.PLAN_REVISION = ? ")
                .append("   AND B.PLAN_ALTERATIONS = ? ")
                .append("   AND A.PLAN_ID = B.PLAN_ID ")
                .append("   AND D.PLAN_ID = A.PLAN_ID ")
                .append("   AND D.PLAN_ID = C.PLAN_ID ")
                .append("   AND C.STEP_UPDT_NO = A.STEP_UPDT_NO ")
                .append("   AND C.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
                .append("   AND C.Oper_Updt_No = D.Oper_Updt_No ")
                .append("   AND D.Plan_Version = B.Plan_Version ")
                .append("   AND D.Plan_Revision = B.Plan_Revision ")
                .append("   AND C.Plan_Revision = B.Plan_Revision ")
                .append("   AND D.Plan_Updt_No = B.PLAN_UPDT_NO ")
                .append("   AND D.Oper_Key = C.Oper_Key ")
                .append("   AND A.Oper_Key = C.Oper_Key ")
                .append("   AND A.Step_Key = C.Step_Key ")
                .append("   AND A.PART_NO = ? ")
                .append("   AND A.PART_CHG = ? ")
                .append("   AND A.PART_ACTION = ? ")
    			.append("   AND A.REF_DES = ? ");
    	
    	ParameterHolder params = new ParameterHolder();
    	params.addParameter(planId);
    	params.addParameter(planVersion);
    	params.addParameter(planRevision);
    	params.addParameter(planAlterations);
        params.addParameter(partNo);
        params.addParameter(partChg);
        // Only rows with part action USE count as installed quantity.
        params.addParameter("USE");
        params.addParameter(refDes);

        Number totalQty = (Number) queryForObject(selectSql.toString(), params, Number.class);
        
        // Both quantities are compared as doubles, so a null sum (no USE rows) or a null itemQty
        // always yields false, and an installed total equal to itemQty counts as installed.
        if(totalQty != null && itemQty != null && NumberUtils.compare(totalQty.doubleValue(), itemQty.doubleValue()) >= 0) {
        	return true;
        } else {
        	return false;
        }
    }
    
    /**
     * 查询可通过Remove操作来移除的部件列表，包括替换部件
     * 
     * @param planId
     * @param planVersion
     * @param planRevision
     * @param planAlterations
     * @return 部件列表
     */
    public List selectPartsFromPlanForRemoveAction(String planId, Number planVersion, Number planRevision, Number planAlterations) {
    	StringBuffer selectSql = new StringBuffer().append("SELECT ")
                .append(" A.ITEM_ID, ")
                .append(" A.PART_NO, ")
                .append(" A.PART_CHG, ")
                .append(" A.REF_DES, ")
                .append(" A.PART_LINE_NO, ")
                .append(" A.ITEM_QTY, ")
                .append(" A.REPLACEMENT_PART_NO, ")
                .append(" A.REPLACEMENT_PART_CHG, ")
                .append(" E.REPLACE_WITH_SAME_PART_FLAG, ")
                .append(" E.REINSTALL_SAME_UNIT_FLAG, ")
                .append(" E.REPLACE_WITH_DIFF_PART_FLAG ")
                .append(" FROM   SFPL_STEP_ITEMS    A, ")
                .append("        SFPL_PLAN_REV      B, ")
                .append("        SFPL_STEP_REV      C, ")
                .append("        SFPL_OPERATION_REV D, ")
                .append("        SFQA_COMP_DISP_TYPE_DEF E ")
                .append("WHERE B.PLAN_ID = ? ")
                .append("   AND B.PLAN_VERSION = ? ")
                .append("   AND B.PLAN_REVISION = ? ")
                .append("   AND B.PLAN_ALTERATIONS = ? ")
                .append("   AND A.PLAN_ID = B.PLAN_ID ")
                .append("   AND D.PLAN_ID = A.PLAN_ID ")
                .append("   AND D.PLAN_ID = C.PLAN_ID ")
                .append("   AND C.STEP_UPDT_NO = A.STEP_UPDT_NO ")
                .append("   AND C.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
                .append("   AND C.OPER_UPDT_NO = D.OPER_UPDT_NO ")
                .append("   AND D.PLAN_VERSION = B.PLAN_VERSION ")
                .append("   AND D.PLAN_REVISION = B.PLAN_REVISION ")
                .append("   AND D.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
                .append("   AND D.OPER_KEY = C.OPER_KEY ")
                .append("   AND A.OPER_KEY = C.OPER_KEY ")
                .append("   AND A.STEP_KEY = C.STEP_KEY ")
                .append("   AND A.REMOVE_ACTION = E.COMP_DISP_TYPE ")
                .append("   AND (E.REPLACE_WITH_SAME_PART_FLAG = 'Y' ")
                .append("        OR E.REINSTALL_SAME_UNIT_FLAG = 'Y' ")
                .append("        OR E.REPLACE_WITH_DIFF_PART_FLAG= 'Y') ");
    	
    	ParameterHolder params = new ParameterHolder();
    	params.addParameter(planId);
    	params.addParameter(planVersion);
    	params.addParameter(planRevision);
    	params.addParameter(planAlterations);
    	
    	List list = queryForList(selectSql.toString(), params);
    	return list;
    }

	/**
	 * Returns true when a subject part row exists for the plan, item and plan update number; the
	 * selected constant only makes the row non-empty and its value is not read.
	 */
	public Boolean selectTaskGroupPartExist(String planId, String itemId, Number planUpdtNo) {
		StringBuffer selectSql = new StringBuffer("SELECT ? ")
				 				    .append(getDualTable())
				 				    .append("WHERE EXISTS ( ")
				 				    .append(" SELECT  ")
				 				    .append(" ? ")
				 				    .append("   FROM  ")
				 				    .append(" SFOR_SFPL_PLAN_SUBJECT_PART ")
				 				    .append("  WHERE PLAN_ID =? ")
				 				    .append("    AND ITEM_ID = ? ")
				 				    .append("    AND PLAN_UPDT_NO = ? )");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(itemId);
		params.addParameter(planUpdtNo);			
		// The query returns at most one row, so a size above zero means the subject part exists.
		return queryForList(selectSql.toString(), params).size() > 0 ? true : false;
	}
}
