package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.type.impl.Buyoff;
import com.alvotor.solumina.type.impl.DataCollection;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Step;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PlanObjectImpl implements IPlanObject {

    //~ Instance fields ----------------------------------------------------------------------------------------------

	private DatabaseInformationHolder databaseInformation = null;
	
    private IWrapUtils wrapUtils = null;
    
    /**
     * @inheritDoc
     */
    @Override
    public boolean compareBuyoffs(PlanType plan, PlanType order, final List changeList) {
        insertRemoveBuyoffs(plan, order, changeList);

        String user = ContextUtil.getUsername();
        String timeStampFunction = databaseInformation.getTimestampFunction();

        String sql = null;
        int j = -1;
        Number changeCount = new Integer(changeList.size());
        boolean exitLoop = false;
        boolean noBuyoffs = plan.getBuyoffs().isEmpty(); 

        if (!order.getBuyoffs().isEmpty())
            j = 0;
        for (int i = 0; i < plan.getBuyoffs().size() && !noBuyoffs; i++) {
            sql = "UPDATE SFWID_OPER_BUYOFF SET ";
            PlanChangeSqlImpl change = new PlanChangeSqlImpl();
            change.setDisplayField(null);
            Buyoff planBuyoffI = (Buyoff) plan.getBuyoffs().get(i);
            Buyoff orderBuyoffJ = order.getBuyoff(planBuyoffI);

            String planBuyoffType = StringUtils.defaultIfEmpty(planBuyoffI.getBuyoffType(), String.valueOf((char) 173));
            String orderBuyoffType = StringUtils.defaultIfEmpty(orderBuyoffJ.getBuyoffType(), String.valueOf((char) 173));
            if (!SoluminaUtils.stringEquals(planBuyoffType, orderBuyoffType)) {
                sql = sql + " BUYOFF_TYPE=" + "'" + wrapUtils.wrapValue(planBuyoffI.getBuyoffType(), "N") + "'";
                change.setDisplayField("BUYOFF_TYPE");
            }
            String planBuyoffCert = StringUtils.defaultIfEmpty(planBuyoffI.getBuyoffCert(), String.valueOf((char) 173));
            String orderBuyoffCert = StringUtils.defaultIfEmpty(orderBuyoffJ.getBuyoffCert(), String.valueOf((char) 173));
            if (!SoluminaUtils.stringEquals(planBuyoffCert, orderBuyoffCert)) {
                String cert=null;
                if (StringUtils.isNotEmpty(planBuyoffI.getBuyoffCert()))
                	 cert=wrapObject(planBuyoffI.getBuyoffCert());
                sql = sql + "," + " BUYOFF_CERT=" + cert;
                change.setDisplayField(change.getDisplayField() + ",BUYOFF_CERT");
            }
            String planBuyoffCrossOrderFlag = StringUtils.defaultIfEmpty(planBuyoffI.getCrossOrderFlag(), String.valueOf((char) 173));
            String orderBuyoffCrossOrderFlag = StringUtils.defaultIfEmpty(orderBuyoffJ.getCrossOrderFlag(), String.valueOf((char) 173));
            if (!SoluminaUtils.stringEquals(planBuyoffCrossOrderFlag, orderBuyoffCrossOrderFlag)) {
                sql = sql + "," + " CROSS_ORDER_FLAG=" + "'" + quoteLiteral(StringUtils.defaultIfEmpty(planBuyoffI.getCrossOrderFlag(), "N")) + "'";
                change.setDisplayField(change.getDisplayField() + ",CROSS_ORDER_FLAG");
            }
            String planBuyoffOptionalFlag = StringUtils.defaultIfEmpty(planBuyoffI.getOptionalFlag(), String.valueOf((char) 173));
            String orderBuyoffOptionalFlag = StringUtils.defaultIfEmpty(orderBuyoffJ.getOptionalFlag(), String.valueOf((char) 173));
            if (!SoluminaUtils.stringEquals(planBuyoffOptionalFlag, orderBuyoffOptionalFlag)) {
                sql = sql + "," + " OPTIONAL_FLAG=" + "'" + quoteLiteral(StringUtils.defaultIfEmpty(planBuyoffI.getOptionalFlag(), "N")) + "'";
                change.setDisplayField(change.getDisplayField() + ",OPTIONAL_FLAG");
            }
            String tempPlanUcfBuyoffVch1 = nvl(planBuyoffI.getUcfStepBuyoffVch1(), " ");
            String tempOrderUcfBuyoffVch1 = nvl(orderBuyoffJ.getUcfStepBuyoffVch1(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch1, tempOrderUcfBuyoffVch1)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH1=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch1());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH1");
            }
            String tempPlanUcfBuyoffVch2 = nvl(planBuyoffI.getUcfStepBuyoffVch2(), " ");
            String tempOrderUcfBuyoffVch2 = nvl(orderBuyoffJ.getUcfStepBuyoffVch2(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch2, tempOrderUcfBuyoffVch2)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH2=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch2());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH2");
            }
            String tempPlanUcfBuyoffVch3 = nvl(planBuyoffI.getUcfStepBuyoffVch3(), " ");
            String tempOrderUcfBuyoffVch3 = nvl(orderBuyoffJ.getUcfStepBuyoffVch3(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch3, tempOrderUcfBuyoffVch3)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH3=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch3());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH3");
            }
            String tempPlanUcfBuyoffVch4 = nvl(planBuyoffI.getUcfStepBuyoffVch4(), " ");
            String tempOrderUcfBuyoffVch4 = nvl(orderBuyoffJ.getUcfStepBuyoffVch4(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch4, tempOrderUcfBuyoffVch4)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH4=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch4());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH4");
            }
            String tempPlanUcfBuyoffVch5 = nvl(planBuyoffI.getUcfStepBuyoffVch5(), " ");
            String tempOrderUcfBuyoffVch5 = nvl(orderBuyoffJ.getUcfStepBuyoffVch5(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch5, tempOrderUcfBuyoffVch5)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH5=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch5());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH5");
            }
            String tempPlanUcfBuyoffVch6 = nvl(planBuyoffI.getUcfStepBuyoffVch6(), " ");
            String tempOrderUcfBuyoffVch6 = nvl(orderBuyoffJ.getUcfStepBuyoffVch6(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch6, tempOrderUcfBuyoffVch6)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH6=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch6());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH6");
            }
            String tempPlanUcfBuyoffVch7 = nvl(planBuyoffI.getUcfStepBuyoffVch7(), " ");
            String tempOrderUcfBuyoffVch7 = nvl(orderBuyoffJ.getUcfStepBuyoffVch7(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch7, tempOrderUcfBuyoffVch7)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH7=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch7());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH7");
            }
            String tempPlanUcfBuyoffVch8 = nvl(planBuyoffI.getUcfStepBuyoffVch8(), " ");
            String tempOrderUcfBuyoffVch8 = nvl(orderBuyoffJ.getUcfStepBuyoffVch8(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch8, tempOrderUcfBuyoffVch8)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH8=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch8());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH8");
            }
            String tempPlanUcfBuyoffVch9 = nvl(planBuyoffI.getUcfStepBuyoffVch9(), " ");
            String tempOrderUcfBuyoffVch9 = nvl(orderBuyoffJ.getUcfStepBuyoffVch9(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch9, tempOrderUcfBuyoffVch9)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH9=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch9());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH9");
            }
            String tempPlanUcfBuyoffVch10 = nvl(planBuyoffI.getUcfStepBuyoffVch10(), " ");
            String tempOrderUcfBuyoffVch10 = nvl(orderBuyoffJ.getUcfStepBuyoffVch10(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch10, tempOrderUcfBuyoffVch10)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH10=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch10());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH10");
            }
            String tempPlanUcfBuyoffVch11 = nvl(planBuyoffI.getUcfStepBuyoffVch11(), " ");
            String tempOrderUcfBuyoffVch11 = nvl(orderBuyoffJ.getUcfStepBuyoffVch11(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch11, tempOrderUcfBuyoffVch11)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH11=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch11());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH11");
            }
            String tempPlanUcfBuyoffVch12 = nvl(planBuyoffI.getUcfStepBuyoffVch12(), " ");
            String tempOrderUcfBuyoffVch12 = nvl(orderBuyoffJ.getUcfStepBuyoffVch12(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch12, tempOrderUcfBuyoffVch12)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH12=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch12());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH12");
            }
            String tempPlanUcfBuyoffVch13 = nvl(planBuyoffI.getUcfStepBuyoffVch13(), " ");
            String tempOrderUcfBuyoffVch13 = nvl(orderBuyoffJ.getUcfStepBuyoffVch13(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch13, tempOrderUcfBuyoffVch13)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH13=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch13());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH13");
            }
            String tempPlanUcfBuyoffVch14 = nvl(planBuyoffI.getUcfStepBuyoffVch14(), " ");
            String tempOrderUcfBuyoffVch14 = nvl(orderBuyoffJ.getUcfStepBuyoffVch14(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch14, tempOrderUcfBuyoffVch14)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH14=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch14());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH14");
            }
            String tempPlanUcfBuyoffVch15 = nvl(planBuyoffI.getUcfStepBuyoffVch15(), " ");
            String tempOrderUcfBuyoffVch15 = nvl(orderBuyoffJ.getUcfStepBuyoffVch15(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch15, tempOrderUcfBuyoffVch15)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH15=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch15());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH15");
            }
            String tempPlanUcfBuyoffNum1 = null;
            if (planBuyoffI.getUcfStepBuyoffNum1() == null)
                tempPlanUcfBuyoffNum1 = " ";
            else
                tempPlanUcfBuyoffNum1 = planBuyoffI.getUcfStepBuyoffNum1().toString();
            String tempOrderUcfBuyoffNum1 = null;
            if (orderBuyoffJ.getUcfStepBuyoffNum1() == null)
                tempOrderUcfBuyoffNum1 = " ";
            else
                tempOrderUcfBuyoffNum1 = orderBuyoffJ.getUcfStepBuyoffNum1().toString();
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffNum1, tempOrderUcfBuyoffNum1)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_NUM1=" + (planBuyoffI.getUcfStepBuyoffNum1() == null
                        ? "NULL" : "'" + planBuyoffI.getUcfStepBuyoffNum1().toString() + "'");
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_NUM1");
            }
            String tempPlanUcfBuyoffNum2 = null;
            if (planBuyoffI.getUcfStepBuyoffNum2() == null)
                tempPlanUcfBuyoffNum2 = " ";
            else
                tempPlanUcfBuyoffNum2 = planBuyoffI.getUcfStepBuyoffNum2().toString();
            String tempOrderUcfBuyoffNum2 = null;
            if (orderBuyoffJ.getUcfStepBuyoffNum2() == null)
                tempOrderUcfBuyoffNum2 = " ";
            else
                tempOrderUcfBuyoffNum2 = orderBuyoffJ.getUcfStepBuyoffNum2().toString();
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffNum2, tempOrderUcfBuyoffNum2)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_NUM2=" + (planBuyoffI.getUcfStepBuyoffNum2() == null
                        ? "NULL" : "'" + planBuyoffI.getUcfStepBuyoffNum2().toString() + "'");
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_NUM2");
            }
            String tempPlanUcfBuyoffNum3 = null;
            if (planBuyoffI.getUcfStepBuyoffNum3() == null)
                tempPlanUcfBuyoffNum3 = " ";
            else
                tempPlanUcfBuyoffNum3 = planBuyoffI.getUcfStepBuyoffNum3().toString();
            String tempOrderUcfBuyoffNum3 = null;
            if (orderBuyoffJ.getUcfStepBuyoffNum3() == null)
                tempOrderUcfBuyoffNum3 = " ";
            else
                tempOrderUcfBuyoffNum3 = orderBuyoffJ.getUcfStepBuyoffNum3().toString();
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffNum3, tempOrderUcfBuyoffNum3)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_NUM3=" + (planBuyoffI.getUcfStepBuyoffNum3() == null
                        ? "NULL" : "'" + planBuyoffI.getUcfStepBuyoffNum3().toString() + "'");
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_NUM3");
            }
            String tempPlanUcfBuyoffNum4 = null;
            if (planBuyoffI.getUcfStepBuyoffNum4() == null)
                tempPlanUcfBuyoffNum4 = " ";
            else
                tempPlanUcfBuyoffNum4 = planBuyoffI.getUcfStepBuyoffNum4().toString();
            String tempOrderUcfBuyoffNum4 = null;
            if (orderBuyoffJ.getUcfStepBuyoffNum4() == null)
                tempOrderUcfBuyoffNum4 = " ";
            else
                tempOrderUcfBuyoffNum4 = orderBuyoffJ.getUcfStepBuyoffNum4().toString();
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffNum4, tempOrderUcfBuyoffNum4)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_NUM4=" + (planBuyoffI.getUcfStepBuyoffNum4() == null
                        ? "NULL" : "'" + planBuyoffI.getUcfStepBuyoffNum4().toString() + "'");
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_NUM4");
            }
            String tempPlanUcfBuyoffNum5 = null;
            if (planBuyoffI.getUcfStepBuyoffNum5() == null)
                tempPlanUcfBuyoffNum5 = " ";
            else
                tempPlanUcfBuyoffNum5 = planBuyoffI.getUcfStepBuyoffNum5().toString();
            String tempOrderUcfBuyoffNum5 = null;
            if (orderBuyoffJ.getUcfStepBuyoffNum5() == null)
                tempOrderUcfBuyoffNum5 = " ";
            else
                tempOrderUcfBuyoffNum5 = orderBuyoffJ.getUcfStepBuyoffNum5().toString();
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffNum5, tempOrderUcfBuyoffNum5)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_NUM5=" + (planBuyoffI.getUcfStepBuyoffNum5() == null
                        ? "NULL" : "'" + planBuyoffI.getUcfStepBuyoffNum5().toString() + "'");
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_NUM5");
            }

            if (!compareUcfDate(planBuyoffI.getUcfStepBuyoffDate1(), orderBuyoffJ.getUcfStepBuyoffDate1())) {
                sql = sql + "," + " UCF_OPER_BUYOFF_DATE1=" + wrapObject(planBuyoffI.getUcfStepBuyoffDate1());
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_DATE1");
            }
            if (!compareUcfDate(planBuyoffI.getUcfStepBuyoffDate2(), orderBuyoffJ.getUcfStepBuyoffDate2())) {
                sql = sql + "," + " UCF_OPER_BUYOFF_DATE2=" + wrapObject(planBuyoffI.getUcfStepBuyoffDate2());
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_DATE2");
            }
            if (!compareUcfDate(planBuyoffI.getUcfStepBuyoffDate3(), orderBuyoffJ.getUcfStepBuyoffDate3())) {
                sql = sql + "," + " UCF_OPER_BUYOFF_DATE3=" + wrapObject(planBuyoffI.getUcfStepBuyoffDate3());
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_DATE3");
            }
            if (!compareUcfDate(planBuyoffI.getUcfStepBuyoffDate4(), orderBuyoffJ.getUcfStepBuyoffDate4())) {
                sql = sql + "," + " UCF_OPER_BUYOFF_DATE4=" + wrapObject(planBuyoffI.getUcfStepBuyoffDate4());
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_DATE4");
            }
            if (!compareUcfDate(planBuyoffI.getUcfStepBuyoffDate5(), orderBuyoffJ.getUcfStepBuyoffDate5())) {
                sql = sql + "," + " UCF_OPER_BUYOFF_DATE5=" + wrapObject(planBuyoffI.getUcfStepBuyoffDate5());
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_DATE5");
            }
            String tempPlanUcfBuyoffFlag1 = nvl(planBuyoffI.getUcfStepBuyoffFlag1(), " ");
            String tempOrderUcfBuyoffFlag1 = nvl(orderBuyoffJ.getUcfStepBuyoffFlag1(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffFlag1, tempOrderUcfBuyoffFlag1)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_FLAG1=" + "'" + wrapUtils.wrapValue(planBuyoffI.getUcfStepBuyoffFlag1(), "N") + "'";
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_FLAG1");
            }
            String tempPlanUcfBuyoffFlag2 = nvl(planBuyoffI.getUcfStepBuyoffFlag2(), " ");
            String tempOrderUcfBuyoffFlag2 = nvl(orderBuyoffJ.getUcfStepBuyoffFlag2(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffFlag2, tempOrderUcfBuyoffFlag2)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_FLAG2=" + "'" + wrapUtils.wrapValue(planBuyoffI.getUcfStepBuyoffFlag2(), "N") + "'";
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_FLAG2");
            }
            String tempPlanUcfBuyoffFlag3 = nvl(planBuyoffI.getUcfStepBuyoffFlag3(), " ");
            String tempOrderUcfBuyoffFlag3 = nvl(orderBuyoffJ.getUcfStepBuyoffFlag3(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffFlag3, tempOrderUcfBuyoffFlag3)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_FLAG3=" + "'" + wrapUtils.wrapValue(planBuyoffI.getUcfStepBuyoffFlag3(), "N") + "'";
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_FLAG3");
            }
            String tempPlanUcfBuyoffFlag4 = nvl(planBuyoffI.getUcfStepBuyoffFlag4(), " ");
            String tempOrderUcfBuyoffFlag4 = nvl(orderBuyoffJ.getUcfStepBuyoffFlag4(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffFlag4, tempOrderUcfBuyoffFlag4)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_FLAG4=" + "'" + wrapUtils.wrapValue(planBuyoffI.getUcfStepBuyoffFlag4(), "N") + "'";
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_FLAG4");
            }
            String tempPlanUcfBuyoffFlag5 = nvl(planBuyoffI.getUcfStepBuyoffFlag5(), " ");
            String tempOrderUcfBuyoffFlag5 = nvl(orderBuyoffJ.getUcfStepBuyoffFlag5(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffFlag5, tempOrderUcfBuyoffFlag5)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_FLAG5=" + "'" + wrapUtils.wrapValue(planBuyoffI.getUcfStepBuyoffFlag5(), "N") + "'";
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_FLAG5");
            }
            String tempPlanUcfBuyoffVch2551 = nvl(planBuyoffI.getUcfStepBuyoffVch2551(), " ");
            String tempOrderUcfBuyoffVch2551 = nvl(orderBuyoffJ.getUcfStepBuyoffVch2551(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch2551, tempOrderUcfBuyoffVch2551)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH255_1=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch2551());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH255_1");
            }
            String tempPlanUcfBuyoffVch2552 = nvl(planBuyoffI.getUcfStepBuyoffVch2552(), " ");
            String tempOrderUcfBuyoffVch2552 = nvl(orderBuyoffJ.getUcfStepBuyoffVch2552(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch2552, tempOrderUcfBuyoffVch2552)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH255_2=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch2552());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH255_2");
            }
            String tempPlanUcfBuyoffVch2553 = nvl(planBuyoffI.getUcfStepBuyoffVch2553(), " ");
            String tempOrderUcfBuyoffVch2553 = nvl(orderBuyoffJ.getUcfStepBuyoffVch2553(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch2553, tempOrderUcfBuyoffVch2553)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH255_3=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch2553());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH255_3");
            }
            String tempPlanUcfBuyoffVch40001 = nvl(planBuyoffI.getUcfStepBuyoffVch40001(), " ");
            String tempOrderUcfBuyoffVch40001 = nvl(orderBuyoffJ.getUcfStepBuyoffVch40001(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch40001, tempOrderUcfBuyoffVch40001)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH4000_1=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch40001());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH4000_1");
            }
            String tempPlanUcfBuyoffVch40002 = nvl(planBuyoffI.getUcfStepBuyoffVch40002(), " ");
            String tempOrderUcfBuyoffVch40002 = nvl(orderBuyoffJ.getUcfStepBuyoffVch40002(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch40002, tempOrderUcfBuyoffVch40002)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH4000_2=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch40002());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH4000_2");
            }
            String tempPlanSlideId = nvl(planBuyoffI.getSlideId(), " ");
            String tempOrderSlideId = nvl(orderBuyoffJ.getSlideId(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanSlideId, tempOrderSlideId)) {
                sql = sql + "," + " SLIDE_ID = " + "'" + wrapUtils.wrapValue(planBuyoffI.getSlideId(), "N") + "'";
                change.setDisplayField(change.getDisplayField() + "SLIDE_ID");
            }

            String tempPlanSlideEmbeddedRefId = nvl(planBuyoffI.getSlideEmbeddedRefId(), " ");
            String tempOrderSlideSlideEmbeddedRefId = nvl(orderBuyoffJ.getSlideEmbeddedRefId(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanSlideEmbeddedRefId, tempOrderSlideSlideEmbeddedRefId)) {
                sql = sql + "," + " SLIDE_EMBEDDED_REF_ID = " + "'" + wrapUtils.wrapValue(planBuyoffI.getSlideEmbeddedRefId(), "N") + "'";
                change.setDisplayField(change.getDisplayField() + "SLIDE_EMBEDDED_REF_ID");
            }

            String tempPlanBuyoffTitle = nvl(planBuyoffI.getBuyoffTitle(), " ");
            String tempOrderBuyoffTitle = nvl(orderBuyoffJ.getBuyoffTitle(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanBuyoffTitle, tempOrderBuyoffTitle)) {
                sql = sql + "," + " BUYOFF_TITLE = " + wrapObject(planBuyoffI.getBuyoffTitle());
                change.setDisplayField(change.getDisplayField() + "BUYOFF_TITLE");
            }

            String tempPlanDisplayLineNo = (planBuyoffI.getDisplayLineNo() == null) ? " " : planBuyoffI.getDisplayLineNo().toString();
            String tempOrderDisplayLineNo = (orderBuyoffJ.getDisplayLineNo() == null) ? " " : orderBuyoffJ.getDisplayLineNo().toString();
            if (!StringUtils.equals(tempPlanDisplayLineNo, tempOrderDisplayLineNo)) {
                sql = sql + "," + " DISPLAY_LINE_NO=" + (planBuyoffI.getDisplayLineNo() == null ? "NULL" : "'" + planBuyoffI.getDisplayLineNo().toString() + "'");
                change.setDisplayField(change.getDisplayField() + ",DISPLAY_LINE_NO");
                ContextUtil.getUser().getContext().set(order.getOrderId() + orderBuyoffJ.getOperKey(), "Y");
            }

            if (!SoluminaUtils.stringEquals(sql, "UPDATE SFWID_OPER_BUYOFF SET ")) {
                sql = StringUtils.replace(sql, "SET ,", "SET ");
                sql = sql + ",ALT_ID=?," + "UPDT_USERID=" + "'" + quoteLiteral(user) + "'," + "TIME_STAMP=" + timeStampFunction + "," + "LAST_ACTION=" + "'" + "UPDATED" + "'" + " WHERE ORDER_ID = " + "'"
                        + quoteLiteral(order.getOrderId()) + "'" + " AND OPER_KEY = " + orderBuyoffJ.getOperKey() + " AND STEP_KEY = " + orderBuyoffJ.getStepKey() + " AND BUYOFF_ID = " + "'"
                        + quoteLiteral(orderBuyoffJ.getBuyoffId()) + "'";

                List alterationIdIndexList = new ArrayList();
                alterationIdIndexList.add(new Integer(0));
                change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList, Collections.EMPTY_LIST);
                change.setClassP(StringUtils.upperCase("Buyoff"));
                change.setAction(StringUtils.upperCase("Update"));
                change.setAltId(planBuyoffI.getAltId());
                change.setOperKey(orderBuyoffJ.getOperKey());
                change.setStepKey(orderBuyoffJ.getStepKey());
                change.setKey1(orderBuyoffJ.getBuyoffId());

                // A step key of -1 marks an operation-level buyoff
                if (change.getStepKey().intValue() == -1) {
                    for (int m = 0; m < order.getOperations().size(); m++) {
                        Operation oper = (Operation) order.getOperations().get(m);
                        Buyoff buyoff = (Buyoff) order.getBuyoffs().get(j);
                        if (oper.getOperKey().intValue() == buyoff.getOperKey().intValue())
                            change.setDisplayField(oper.getOperNo() + "," + buyoff.getBuyoffType() + " Changed-" + change.getDisplayField());
                    }
                } else {
                    for (int m = 0; m < order.getOperations().size(); m++) {
                        Operation oper = (Operation) order.getOperations().get(m);
                        for (int n = 0; n < order.getSteps().size(); n++) {
                            Step step = (Step) order.getSteps().get(n);
                            Buyoff buyoff = (Buyoff) order.getBuyoffs().get(j);
                            if (oper.getOperKey().intValue() == buyoff.getOperKey().intValue() && oper.getOperKey().intValue() == step.getOperkey().intValue()
                                    && step.getStepKey().intValue() == buyoff.getStepKey().intValue())
                                change.setDisplayField(oper.getOperNo() + "," + step.getStepNo() + "," + planBuyoffI.getBuyoffType() + " Changed-" + change.getDisplayField());
                        }
                    }
                }

                changeList.add(change);
            }
            j++;
        }
        if (changeList.size() > changeCount.intValue()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the difference between two sets of data collection (pt1 - pt2).
     *
     * @param   pt1  Plan Type 1
     * @param   pt2  Plan Type 2
     *
     * @return  A list of DataCollection in pt1 that is not in pt2
     */
    private List<DataCollection> dataCollectionMinus(PlanType pt1, PlanType pt2) {
        List<DataCollection> dcs = new ArrayList();
        for (DataCollection dc : pt1.getDataCollections())
            if (!pt2.hasDataCollection(dc))
                dcs.add(dc);
        return dcs;
    }

    /**
     * Adds the changes that sync up the data collections of pt2 with those of pt1.
     * pt1 is treated as the master record and pt2 as the slave record.
     *
     * @param  pt1         Plan Type 1
     * @param  pt2         Plan Type 2
     * @param  changeList  list to be appended with the changes
     */
    private void insertRemoveDataCollections(PlanType pt1, PlanType pt2, List changeList) {
        // delete data collection that exists in pt2 but not in pt1
        for (DataCollection dc : dataCollectionMinus(pt2, pt1))
            deleteDataCollection(pt2, dc.getOperKey(), dc.getStepKey(), dc.getDatColId(), null, changeList);

        // add data collection that exists in pt1 but not in pt2
        for (DataCollection dc : dataCollectionMinus(pt1, pt2))
            insertDataCollection(pt2, pt1, dc, new Integer(0), changeList);
    }

    /**
     * Doubles single quotes so the value can be placed inside a quoted SQL string literal.
     */
    private static String quoteLiteral(Object value) {
        return StringUtils.replace(String.valueOf(value), "'", "''");
    }
}
