package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.planning.plan.ToolDataCollectionKey;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlanDaoImpl extends JdbcDaoSupport implements PlanDao{

  /**
   * Select the Tools associated to the Step or Operation.
   * @param plan The parent plan
   * @param stepOrOper The Step or Operation to populate tools
   */
  public void selectOperStepTools(Plan plan, Object stepOrOper)
  {
    StringBuffer select = new StringBuffer();
    select.append(" SELECT      ");
    select.append("  B.PLAN_ID,");
    select.append("  A.OPER_KEY,");
    select.append("  A.STEP_KEY,");
    select.append("  A.STEP_UPDT_NO,");
    select.append("  A.OPER_NO,");
    select.append("  A.STEP_NO,");
    select.append("  C.OPER_STATE,  ");
    select.append("  B.TOOL_ID,     ");
    select.append("  B.TOOL_NO,     ");
    select.append("  B.TOOL_CHG,    ");
    select.append("  B.TOOL_TITLE,  ");
    select.append("  B.TOOL_NOTES,  ");
    select.append("  B.UPDT_USERID, ");
    select.append("  B.TIME_STAMP,  ");
    select.append("  B.LAST_ACTION, ");
    select.append("  B.SERIAL_FLAG, ");
    select.append("  B.EXP_FLAG,");
    select.append("  B.QTY,     ");
    select.append("  B.ITEM_TYPE,   ");
    select.append("  B.ITEM_SUBTYPE,   ");
    select.append("  B.MANUFACTURER,");
    select.append("  B.TOOL_MODEL,  ");
    select.append("  B.REF_ID, ");
    select.append("  B.BLOCK_ID, ");
    select.append("  B.UCF_PLAN_TOOL_VCH1,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH2,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH3,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH4,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH5,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH6,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH7,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH8,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH9,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH10,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH11,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH12,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH13,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH14,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH15,  ");
    select.append("  B.UCF_PLAN_TOOL_FLAG1, ");
    select.append("  B.UCF_PLAN_TOOL_FLAG2, ");
    select.append("  B.UCF_PLAN_TOOL_FLAG3, ");
    select.append("  B.UCF_PLAN_TOOL_FLAG4, ");
    select.append("  B.UCF_PLAN_TOOL_FLAG5, ");
    select.append("  B.UCF_PLAN_TOOL_DATE1, ");
    select.append("  B.UCF_PLAN_TOOL_DATE2, ");
    select.append("  B.UCF_PLAN_TOOL_DATE3, ");
    select.append("  B.UCF_PLAN_TOOL_DATE4, ");
    select.append("  B.UCF_PLAN_TOOL_DATE5, ");
    select.append("  B.UCF_PLAN_TOOL_NUM1,  ");
    select.append("  B.UCF_PLAN_TOOL_NUM2,  ");
    select.append("  B.UCF_PLAN_TOOL_NUM3,  ");
    select.append("  B.UCF_PLAN_TOOL_NUM4,  ");
    select.append("  B.UCF_PLAN_TOOL_NUM5,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH255_1,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH255_2,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH255_3,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH4000_1,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH4000_2,  ");
    select.append("  B.EXTERNAL_PLM_NO,  ");
    select.append("  B.EXTERNAL_ERP_NO,  ");
    select.append("  B.ORIENTATION_FLAG,  ");
    select.append("  B.CROSS_ORDER_FLAG,  ");
    select.append("  B.OPTIONAL_FLAG      ");
    // The tables are joined in the WHERE clause: A holds step revisions, B the tools, and C the
    // operation state for the matching operation update.
    select.append(" FROM SFPL_STEP_REV A, SFPL_STEP_TOOL B, SFPL_OPERATION_DESC C");
    select.append(" WHERE A.PLAN_ID = ? ");
    select.append("  AND A.PLAN_VERSION = ? ");
    select.append("  AND A.PLAN_REVISION = ? ");
    select.append("  AND A.PLAN_ALTERATIONS = ? ");


    select.append("  AND A.PLAN_ID=B.PLAN_ID ");
    select.append("  AND A.OPER_KEY=B.OPER_KEY ");
    select.append("  AND A.STEP_KEY=B.STEP_KEY ");
    // All four step key columns must match, including STEP_UPDT_NO, so tools from other updates of
    // the same step are not mixed in.
    select.append("  AND A.STEP_UPDT_NO=B.STEP_UPDT_NO ");

    select.append("  AND A.PLAN_ID=C.PLAN_ID  ");
    select.append("  AND A.OPER_KEY=C.OPER_KEY");
    // OPER_UPDT_NO ties the step revision to one operation description, so each tool row is
    // returned once per step revision instead of once per operation update.
    select.append("  AND A.OPER_UPDT_NO=C.OPER_UPDT_NO ");

    select.append("  AND A.OPER_NO = ? ");
    select.append("  AND A.STEP_NO = ? ");
    // Parameters bind in the order the placeholders appear: plan key, version, revision,
    // alterations, then operation number and step number. Reordering the WHERE clause needs the
    // same reorder here.
    ParameterHolder params = new ParameterHolder();
    // The plan key fills the PLAN_ID placeholder.
    params.addParameter(plan.getPlanKey());
    params.addParameter(plan.getPlanID().getPlanVersion());
    params.addParameter(plan.getPlanID().getPlanRevision());
    params.addParameter(plan.getPlanAlterations());

        String operNo = null;
        String stepNo = null;
        // Only a Step or an Operation sets the numbers; any other object leaves both null, and
        // since SQL "= NULL" never matches, the query returns nothing.
        if (stepOrOper instanceof Step)
        {
          operNo = ((Step)stepOrOper).getOperation().getOperationId().getOperationNumber();
          stepNo = ((Step)stepOrOper).getStepId().getStepNumber();
        }
        else if (stepOrOper instanceof Operation)
        {
          operNo = ((Operation)stepOrOper).getOperationId().getOperationNumber();
          // operation-level tools are looked up under this step number
          stepNo = "...";
        }
        params.addParameter(operNo);
        params.addParameter(stepNo);

    List list = queryForList(select.toString(),params);

    Iterator iter;


    // An empty or null result leaves the instruction's tool list untouched, so nothing is cleared
    // when a step has no tools.
    if (list != null && !list.isEmpty()){
      ToolDataCollection toolDC = null;

      iter = list.iterator();
      while (iter.hasNext())
      {
        Map map = (Map)iter.next();


        // A fresh collection per row keeps each tool independent, since a reused one would be
        // added repeatedly and overwritten.
        toolDC = new ToolDataCollectionImpl();
        toolDC.changeToolId((String)map.get("TOOL_ID"));
        toolDC.changeToolNumber((String)map.get("TOOL_NO"));
        toolDC.changeToolChange((String)map.get("TOOL_CHG"));
        // The key repeats the tool's identity so the tool can be found again by plan, operation
        // key, step key, step update number and tool id.
        ToolDataCollectionKey toolKey = new ToolDataCollectionKey();
        // Numeric keys go through toBigDecimal because the driver's numeric type for these columns
        // may vary.
        toolKey.setOperKey(ConversionUtils.toBigDecimal(map.get("OPER_KEY")));
        toolKey.setPlanId((String)map.get("PLAN_ID"));
        toolKey.setStepKey(ConversionUtils.toBigDecimal(map.get("STEP_KEY")));
        toolKey.setStepUpdtNo(ConversionUtils.toBigDecimal(map.get("STEP_UPDT_NO")));
        toolKey.setToolId((String)map.get("TOOL_ID"));
        toolDC.changeToolDataCollectionKey(toolKey);
        // Yes/no flag columns arrive as strings and become booleans here.
        toolDC.changeCrossOrderFlag(ConversionUtils.toBoolean((String)map.get("CROSS_ORDER_FLAG")));
        toolDC.changeExpFlag(ConversionUtils.toBoolean((String)map.get("EXP_FLAG")));
        toolDC.changeManufacturer((String)map.get("MANUFACTURER"));
        toolDC.changeOperNo((String)map.get("OPER_NO"));
        toolDC.changeOptionalFlag(ConversionUtils.toBoolean((String)map.get("OPTIONAL_FLAG")));
        // Single-character flags use the no-check conversion, keeping whatever the first character
        // is rather than rejecting unexpected values.
        toolDC.changeOrientationFlag(ConversionUtils.toCharacterNoCheck((String)map.get("ORIENTATION_FLAG")));
        toolDC.changePlanToolDate1((Date)map.get("UCF_PLAN_TOOL_DATE1"));
        toolDC.changePlanToolDate2((Date)map.get("UCF_PLAN_TOOL_DATE2"));
        toolDC.changePlanToolDate3((Date)map.get("UCF_PLAN_TOOL_DATE3"));
        toolDC.changePlanToolDate4((Date)map.get("UCF_PLAN_TOOL_DATE4"));
        toolDC.changePlanToolDate5((Date)map.get("UCF_PLAN_TOOL_DATE5"));
        toolDC.changePlanToolFlag1(ConversionUtils.toCharacterNoCheck((String)map.get("UCF_PLAN_TOOL_FLAG1")));
        toolDC.changePlanToolFlag2(ConversionUtils.toCharacterNoCheck((String)map.get("UCF_PLAN_TOOL_FLAG2")));
        toolDC.changePlanToolFlag3(ConversionUtils.toCharacterNoCheck((String)map.get("UCF_PLAN_TOOL_FLAG3")));
        toolDC.changePlanToolFlag4(ConversionUtils.toCharacterNoCheck((String)map.get("UCF_PLAN_TOOL_FLAG4")));
        toolDC.changePlanToolFlag5(ConversionUtils.toCharacterNoCheck((String)map.get("UCF_PLAN_TOOL_FLAG5")));
        toolDC.changePlanToolNum1(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_TOOL_NUM1")));
        toolDC.changePlanToolNum2(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_TOOL_NUM2")));
        toolDC.changePlanToolNum3(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_TOOL_NUM3")));
        toolDC.changePlanToolNum4(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_TOOL_NUM4")));
        toolDC.changePlanToolNum5(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_TOOL_NUM5")));
        toolDC.changePlanToolVch1((String)map.get("UCF_PLAN_TOOL_VCH1"));
        toolDC.changePlanToolVch2((String)map.get("UCF_PLAN_TOOL_VCH2"));
        toolDC.changePlanToolVch3((String)map.get("UCF_PLAN_TOOL_VCH3"));
        toolDC.changePlanToolVch4((String)map.get("UCF_PLAN_TOOL_VCH4"));
        toolDC.changePlanToolVch5((String)map.get("UCF_PLAN_TOOL_VCH5"));
        toolDC.changePlanToolVch6((String)map.get("UCF_PLAN_TOOL_VCH6"));
        toolDC.changePlanToolVch7((String)map.get("UCF_PLAN_TOOL_VCH7"));
        toolDC.changePlanToolVch8((String)map.get("UCF_PLAN_TOOL_VCH8"));
        toolDC.changePlanToolVch9((String)map.get("UCF_PLAN_TOOL_VCH9"));
        toolDC.changePlanToolVch10((String)map.get("UCF_PLAN_TOOL_VCH10"));
        toolDC.changePlanToolVch11((String)map.get("UCF_PLAN_TOOL_VCH11"));
        toolDC.changePlanToolVch12((String)map.get("UCF_PLAN_TOOL_VCH12"));
        toolDC.changePlanToolVch13((String)map.get("UCF_PLAN_TOOL_VCH13"));
        toolDC.changePlanToolVch14((String)map.get("UCF_PLAN_TOOL_VCH14"));
        toolDC.changePlanToolVch15((String)map.get("UCF_PLAN_TOOL_VCH15"));
        toolDC.changePlanToolVch255_1((String)map.get("UCF_PLAN_TOOL_VCH255_1"));
        toolDC.changePlanToolVch255_2((String)map.get("UCF_PLAN_TOOL_VCH255_2"));
        toolDC.changePlanToolVch255_3((String)map.get("UCF_PLAN_TOOL_VCH255_3"));
        toolDC.changePlanToolVch4000_1((String)map.get("UCF_PLAN_TOOL_VCH4000_1"));
        toolDC.changePlanToolVch4000_2((String)map.get("UCF_PLAN_TOOL_VCH4000_2"));
        toolDC.changeQty(ConversionUtils.toBigDecimal(map.get("QTY")));
        toolDC.changeSerialFlag(ConversionUtils.toBoolean((String)map.get("SERIAL_FLAG")));
        toolDC.changeStepNo((String)map.get("STEP_NO"));
        toolDC.changeTitle((String)map.get("TOOL_TITLE"));
        toolDC.changeToolModel((String)map.get("TOOL_MODEL"));
        toolDC.changeToolNotes((String)map.get("TOOL_NOTES"));
        toolDC.changeItemSubtype((String)map.get("ITEM_SUBTYPE"));
        ((ToolDataCollectionImpl)toolDC).setRefId((String) map.get("REF_ID"));
        ((ToolDataCollectionImpl)toolDC).setBlockId((String) map.get("BLOCK_ID"));
        
        // Each tool is attached to the same object that drove the lookup, so a Step's tools never
        // land on its Operation and the reverse.
        if (stepOrOper instanceof Step)
          ((Step)stepOrOper).getStepInstruction().addTool(toolDC);
        else if (stepOrOper instanceof Operation)
          ((Operation)stepOrOper).getOperationInstruction().addTool(toolDC);
      }
    }

  }
}
