package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IMorphFormula;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.type.impl.DataCollection;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Step;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PlanObjectImpl implements IPlanObject {

	private DatabaseInformationHolder databaseInformation = null;
	private IWrapUtils wrapUtils = null;
	private IMorphFormula morphFormula = null;

	/**
	 * This method compares the data collections in Plan object with Order Object and record 
	 * the sql thats needed for synchronization in Change Object 
	 * @param plan
	 * @param order
	 * @param changeList
	 * @return boolean
	 */	
	@Override
	public boolean compareDataCollections(final PlanType plan, final PlanType order, final List changeList)
	{
		
		insertRemoveDataCollections(plan, order, changeList);
		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();
		String sql = null;
		int j = -1;
		Number changeCount = new Integer(changeList.size());
		
		List planDataCollectionSet = plan.getDataCollections();
		List orderDataCollectionSet = order.getDataCollections();
		boolean noDataCollections = planDataCollectionSet.isEmpty();
		if(!orderDataCollectionSet.isEmpty())
			j = 0;
		
		for(int i = 0; i < planDataCollectionSet.size() && !noDataCollections; i++) {
		
			sql = "UPDATE SFWID_OPER_DAT_COL SET ";
		    final PlanChangeSqlImpl change = new PlanChangeSqlImpl();
			change.setDisplayField(null);
					
			String tempPlanUpperLimit = null;
			final DataCollection planDataCollectionI = (DataCollection)planDataCollectionSet.get(i);
			final DataCollection orderDataCollectionJ = order.getDataCollection(planDataCollectionI);
			
			//CHECK FOR AUTO SYNC IS REQUIRED FOR ANY FORMULAS AND SYNC FORMULAS AVAILABLE IN THE ORDER
			morphFormula.morphFormulas(order.getOrderId(), planDataCollectionI, orderDataCollectionJ, changeList);
			
			if(planDataCollectionI.getUpperLimit() == null )
				tempPlanUpperLimit = " ";
			else
				tempPlanUpperLimit = planDataCollectionI.getUpperLimit().toString();
			
			String tempOrderUpperLimit = null;
			if(orderDataCollectionJ.getUpperLimit() == null )
				tempOrderUpperLimit = " ";
			else
				tempOrderUpperLimit = orderDataCollectionJ.getUpperLimit().toString();
			
			if(!SoluminaUtils.stringEquals(tempPlanUpperLimit, tempOrderUpperLimit))
			{
				sql += " UPPER_LIMIT=" + (planDataCollectionI.getUpperLimit() == null ? "NULL" :
					"'" + planDataCollectionI.getUpperLimit().toString() + "'");
				change.setDisplayField("UPPER_LIMIT");
			}
			
			String tempPlanLowerLimit = null;
			if(planDataCollectionI.getLowerLimit() == null )
				tempPlanLowerLimit = " ";
			else
				tempPlanLowerLimit = planDataCollectionI.getLowerLimit().toString();
			
			String tempOrderLowerLimit = null;
			if(orderDataCollectionJ.getLowerLimit() == null )
				tempOrderLowerLimit = " ";
			else
				tempOrderLowerLimit = orderDataCollectionJ.getLowerLimit().toString();

			if(!SoluminaUtils.stringEquals(tempPlanLowerLimit, tempOrderLowerLimit))
			{
				sql += "," + " LOWER_LIMIT=" + (planDataCollectionI.getLowerLimit() == null ? "NULL" :
					 "'" + planDataCollectionI.getLowerLimit().toString() + "'");
				change.setDisplayField(change.getDisplayField() + ",LOWER_LIMIT");
			}
			
			String tempPlanTargetValue = null;
			if(planDataCollectionI.getTargetValue() == null )
				tempPlanTargetValue = " ";
			else
				tempPlanTargetValue = planDataCollectionI.getTargetValue().toString();
			
			String tempOrderTargetValue = null;
			if(orderDataCollectionJ.getTargetValue() == null )
				tempOrderTargetValue = " ";
			else
				tempOrderTargetValue = orderDataCollectionJ.getTargetValue().toString();

			if(!SoluminaUtils.stringEquals(tempPlanTargetValue, tempOrderTargetValue))
			{
				sql += "," + " TARGET_VALUE=" + (planDataCollectionI.getTargetValue() == null ? "NULL" :
				 "'" + planDataCollectionI.getTargetValue().toString() + "'");
				change.setDisplayField(change.getDisplayField() + ",TARGET_VALUE");
			}
			
			// STD_DATCOL_ID
			final String tempPlanStdDatColId = nvl(planDataCollectionI.getStdDatColId()," ");
			final String tempOrderStdDatColId = nvl(orderDataCollectionJ.getStdDatColId()," ");
			if (!SoluminaUtils.stringEquals(tempPlanStdDatColId, tempOrderStdDatColId))
			{
				sql += "," + " STD_DATCOL_ID=" + "'" + wrapUtils.wrapValue(planDataCollectionI.getStdDatColId(),"N") + "'";
				change.setDisplayField(change.getDisplayField() + ",DAT_COL_TYPE");
			}
			
			// DAT_COL_CERT
			final String tempPlanDatColCert = nvl(planDataCollectionI.getDatColCert(), " ");
			final String tempOrderDatColCert = nvl(orderDataCollectionJ.getDatColCert(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanDatColCert, tempOrderDatColCert))
			{
                String cert = null;
                if(StringUtils.isNotEmpty(planDataCollectionI.getDatColCert())) {
                    cert = wrapObject(planDataCollectionI.getDatColCert());
                }
				sql += "," + " DAT_COL_CERT="+cert;
				change.setDisplayField(change.getDisplayField() + ",DAT_COL_CERT");
			}
			
			// DAT_COL_TITLE
			final String tempPlanDatColTitle = nvl(planDataCollectionI.getDatColTitle(), " ");
			final String tempOrderDatColTitle = nvl(orderDataCollectionJ.getDatColTitle(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanDatColTitle, tempOrderDatColTitle))
			{
				sql += "," + " DAT_COL_TITLE="+wrapObject(planDataCollectionI.getDatColTitle());
				change.setDisplayField(change.getDisplayField() + ",DAT_COL_TITLE");
			}
			
			// DAT_COL_UOM
			final String tempPlanDatColUom = nvl(planDataCollectionI.getDatColUom(), " ");
			final String tempOrderDatColUom = nvl(orderDataCollectionJ.getDatColUom(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanDatColUom, tempOrderDatColUom))
			{
				String UOM = null;
                if(StringUtils.isNotEmpty(planDataCollectionI.getDatColUom())) {
                	UOM = wrapObject(planDataCollectionI.getDatColUom());
                }
				sql += "," + " DAT_COL_UOM="+UOM;
				change.setDisplayField(change.getDisplayField() + ",DAT_COL_UOM");
			}
			
			// CROSS_ORDER_FLAG
			final String tempPlanCrossOrderFlag = nvl(planDataCollectionI.getCrossOrderFlag(), " ");
			final String tempOrderCrossOrderFlag = nvl(orderDataCollectionJ.getCrossOrderFlag(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanCrossOrderFlag, tempOrderCrossOrderFlag))
			{
				sql += "," + " CROSS_ORDER_FLAG="+"'"+wrapUtils.wrapValue(StringUtils.defaultIfEmpty(planDataCollectionI.getCrossOrderFlag(), "N"), "N")+"'";
				
				change.setDisplayField(change.getDisplayField() + ",CROSS_ORDER_FLAG");
			}
			
			// ORIENTATION_FLAG
			final String tempPlanOrientationFlag = nvl(planDataCollectionI.getOrientationFlag(), " ");
			final String tempOrderOrientationFlag = nvl(orderDataCollectionJ.getOrientationFlag(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanOrientationFlag, tempOrderOrientationFlag))
			{
				sql += "," + " ORIENTATION_FLAG="+"'"+wrapUtils.wrapValue(StringUtils.defaultIfEmpty(planDataCollectionI.getOrientationFlag(), "U"), "N")+"'";
				change.setDisplayField(change.getDisplayField() + ",ORIENTATION_FLAG");
			}
			
			// OPTIONAL_FLAG
			final String tempPlanOptionalFlag = nvl(planDataCollectionI.getOptionalFlag(), " ");
			final String tempOrderOptionalFlag = nvl(orderDataCollectionJ.getOptionalFlag(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanOptionalFlag, tempOrderOptionalFlag))
			{
				sql += "," + " OPTIONAL_FLAG="+"'"+wrapUtils.wrapValue(StringUtils.defaultIfEmpty(planDataCollectionI.getOptionalFlag(), "N"), "N")+"'";
				change.setDisplayField(change.getDisplayField() + ",OPTIONAL_FLAG");
			}
			
			//Variable Name
			final String tempPlanVariableName = nvl(planDataCollectionI.getVariableName(), " ");
			final String tempOrderVariableName = nvl(orderDataCollectionJ.getVariableName(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanVariableName, tempOrderVariableName))
			{
                String variableName = null;
                if(StringUtils.isNotEmpty(planDataCollectionI.getVariableName())) {
                    variableName = "'" + wrapUtils.wrapValue(planDataCollectionI.getVariableName(), "N") + "'";
                }
				sql += "," + " VARIABLE_NAME=" + variableName;
				change.setDisplayField(change.getDisplayField() + ",VARIABLE_NAME");
			}
			
			//Visibility
			final String tempPlanVisibility = nvl(planDataCollectionI.getVisibility(), " ");
			final String tempOrderVisiblity = nvl(orderDataCollectionJ.getVisibility(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanVisibility, tempOrderVisiblity))
			{
				sql += "," + " VISIBILITY="+ "'" + wrapUtils.wrapValue(planDataCollectionI.getVisibility(),"N")+"'";
				change.setDisplayField(change.getDisplayField() + ",VISIBILITY");
			}
			
			//NumDecimaldigits
			String tempPlanNumDecimalDigit = null;
			if(planDataCollectionI.getNumDecimalDigit() == null )
				tempPlanNumDecimalDigit = " ";
			else
				tempPlanNumDecimalDigit = planDataCollectionI.getNumDecimalDigit().toString();
			
			String tempOrderNumDecimalDigit = null;
			if(orderDataCollectionJ.getNumDecimalDigit() == null )
				tempOrderNumDecimalDigit = " ";
			else
				tempOrderNumDecimalDigit = orderDataCollectionJ.getNumDecimalDigit().toString();
			
			if(!SoluminaUtils.stringEquals(tempPlanNumDecimalDigit, tempOrderNumDecimalDigit))
			{
				sql += "," + " NUM_DECIMAL_DIGITS=" + (planDataCollectionI.getNumDecimalDigit() == null ? "NULL"
						:"'" + planDataCollectionI.getNumDecimalDigit().toString() + "'" );
				change.setDisplayField(change.getDisplayField() + ",NUM_DECIMAL_DIGITS"); 
			}
			
			//CALCDCFLAG
			final String tempPlanCalcDCFlag = nvl(planDataCollectionI.getCalcDCFlag(), " ");
			final String tempOrderCalcDCFlag = nvl(orderDataCollectionJ.getCalcDCFlag(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanCalcDCFlag, tempOrderCalcDCFlag))
			{
				sql += "," + " CALC_DC_FLAG="+"'"+wrapUtils.wrapValue(planDataCollectionI.getCalcDCFlag(),"N")+"'";
				change.setDisplayField(change.getDisplayField() + ",CALC_DC_FLAG");
			}
			
			// DISPLAY_LINE_NO
			String tempPlanDisplayLineNo = planDataCollectionI.getDisplayLineNo() == null ? " " : planDataCollectionI.getDisplayLineNo().toString();
			String tempOrderDisplayLineNo = orderDataCollectionJ.getDisplayLineNo() == null ? " " :  orderDataCollectionJ.getDisplayLineNo().toString();
			if (!SoluminaUtils.stringEquals(tempPlanDisplayLineNo ,tempOrderDisplayLineNo))
			{
				sql += "," + " DISPLAY_LINE_NO="+ (planDataCollectionI.getDisplayLineNo() == null ? "NULL" :
					   "'" + planDataCollectionI.getDisplayLineNo().toString() + "'");
				change.setDisplayField(change.getDisplayField() + ",DISPLAY_LINE_NO");					
			}
		
			final String tempPlanUcfDcVch1 = nvl(planDataCollectionI.getUcfStepDcVch1(), " ");
			final String tempOrderUcfDcVch1 = nvl(orderDataCollectionJ.getUcfStepDcVch1(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch1, tempOrderUcfDcVch1))
			{
				sql += "," + " UCF_OPER_DC_VCH1="+wrapObject(planDataCollectionI.getUcfStepDcVch1());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH1");
			}
			
			final String tempPlanUcfDcVch2 = nvl(planDataCollectionI.getUcfStepDcVch2(), " ");
			final String tempOrderUcfDcVch2 = nvl(orderDataCollectionJ.getUcfStepDcVch2(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch2, tempOrderUcfDcVch2))
			{
				sql += "," + " UCF_OPER_DC_VCH2="+wrapObject(planDataCollectionI.getUcfStepDcVch2());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH2");
			}
			
			final String tempPlanUcfDcVch3 = nvl(planDataCollectionI.getUcfStepDcVch3(), " ");
			final String tempOrderUcfDcVch3 = nvl(orderDataCollectionJ.getUcfStepDcVch3(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch3, tempOrderUcfDcVch3))
			{
				sql += "," + " UCF_OPER_DC_VCH3="+wrapObject(planDataCollectionI.getUcfStepDcVch3());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH3");
			}
			
			final String tempPlanUcfDcVch4 = nvl(planDataCollectionI.getUcfStepDcVch4(), " ");
			final String tempOrderUcfDcVch4 = nvl(orderDataCollectionJ.getUcfStepDcVch4(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch4, tempOrderUcfDcVch4))
			{
				sql += "," + " UCF_OPER_DC_VCH4="+wrapObject(planDataCollectionI.getUcfStepDcVch4());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH4");
			}
			
			final String tempPlanUcfDcVch5 = nvl(planDataCollectionI.getUcfStepDcVch5(), " ");
			final String tempOrderUcfDcVch5 = nvl(orderDataCollectionJ.getUcfStepDcVch5(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch5, tempOrderUcfDcVch5))
			{
				sql += "," + " UCF_OPER_DC_VCH5="+wrapObject(planDataCollectionI.getUcfStepDcVch5());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH5");
			}

			final String tempPlanUcfDcVch6 = nvl(planDataCollectionI.getUcfStepDcVch6(), " ");
			final String tempOrderUcfDcVch6 = nvl(orderDataCollectionJ.getUcfStepDcVch6(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch6, tempOrderUcfDcVch6))
			{
				sql += "," + " UCF_OPER_DC_VCH6="+wrapObject(planDataCollectionI.getUcfStepDcVch6());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH6");
			}
			
			final String tempPlanUcfDcVch7 = nvl(planDataCollectionI.getUcfStepDcVch7(), " ");
			final String tempOrderUcfDcVch7 = nvl(orderDataCollectionJ.getUcfStepDcVch7(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch7, tempOrderUcfDcVch7))
			{
				sql += "," + " UCF_OPER_DC_VCH7="+wrapObject(planDataCollectionI.getUcfStepDcVch7());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH7");
			}
			
			final String tempPlanUcfDcVch8 = nvl(planDataCollectionI.getUcfStepDcVch8(), " ");
			final String tempOrderUcfDcVch8 = nvl(orderDataCollectionJ.getUcfStepDcVch8(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch8, tempOrderUcfDcVch8))
			{
				sql += "," + " UCF_OPER_DC_VCH8="+wrapObject(planDataCollectionI.getUcfStepDcVch8());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH8");
			}
			
			final String tempPlanUcfDcVch9 = nvl(planDataCollectionI.getUcfStepDcVch9(), " ");
			final String tempOrderUcfDcVch9 = nvl(orderDataCollectionJ.getUcfStepDcVch9(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch9, tempOrderUcfDcVch9))
			{
				sql += "," + " UCF_OPER_DC_VCH9="+wrapObject(planDataCollectionI.getUcfStepDcVch9());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH9");
			}
			
			final String tempPlanUcfDcVch10 = nvl(planDataCollectionI.getUcfStepDcVch10(), " ");
			final String tempOrderUcfDcVch10 = nvl(orderDataCollectionJ.getUcfStepDcVch10(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch10, tempOrderUcfDcVch10))
			{
				sql += "," + " UCF_OPER_DC_VCH10="+wrapObject(planDataCollectionI.getUcfStepDcVch10());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH10");
			}
			
			final String tempPlanUcfDcVch11 = nvl(planDataCollectionI.getUcfStepDcVch11(), " ");
			final String tempOrderUcfDcVch11 = nvl(orderDataCollectionJ.getUcfStepDcVch11(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch11, tempOrderUcfDcVch11))
			{
				sql += "," + " UCF_OPER_DC_VCH11="+wrapObject(planDataCollectionI.getUcfStepDcVch11());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH11");
			}
			
			final String tempPlanUcfDcVch12 = nvl(planDataCollectionI.getUcfStepDcVch12(), " ");
			final String tempOrderUcfDcVch12 = nvl(orderDataCollectionJ.getUcfStepDcVch12(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch12, tempOrderUcfDcVch12))
			{
				sql += "," + " UCF_OPER_DC_VCH12="+wrapObject(planDataCollectionI.getUcfStepDcVch12());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH12");
			}
			
			final String tempPlanUcfDcVch13 = nvl(planDataCollectionI.getUcfStepDcVch13(), " ");
			final String tempOrderUcfDcVch13 = nvl(orderDataCollectionJ.getUcfStepDcVch13(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch13, tempOrderUcfDcVch13))
			{
				sql += "," + " UCF_OPER_DC_VCH13="+wrapObject(planDataCollectionI.getUcfStepDcVch13());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH13");
			}
	
			final String tempPlanUcfDcVch14 = nvl(planDataCollectionI.getUcfStepDcVch14(), " ");
			final String tempOrderUcfDcVch14 = nvl(orderDataCollectionJ.getUcfStepDcVch14(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch14, tempOrderUcfDcVch14))
			{
				sql += "," + " UCF_OPER_DC_VCH14="+wrapObject(planDataCollectionI.getUcfStepDcVch14());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH14");
			}
			
			final String tempPlanUcfDcVch15 = nvl(planDataCollectionI.getUcfStepDcVch15(), " ");
			final String tempOrderUcfDcVch15 = nvl(orderDataCollectionJ.getUcfStepDcVch15(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch15, tempOrderUcfDcVch15))
			{
				sql += "," + " UCF_OPER_DC_VCH15="+wrapObject(planDataCollectionI.getUcfStepDcVch15());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH15");
			}
			
			String tempPlanUcfDcNum1 = null;
			String tempOrderUcfDcNum1 = null;
			if (planDataCollectionI.getUcfStepDcNum1() == null)
	            tempPlanUcfDcNum1 = " ";
            else
            	tempPlanUcfDcNum1 = planDataCollectionI.getUcfStepDcNum1().toString();
			
			if (orderDataCollectionJ.getUcfStepDcNum1() == null)
	            tempOrderUcfDcNum1 = " ";
            else
            	tempOrderUcfDcNum1 = orderDataCollectionJ.getUcfStepDcNum1().toString();
			
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcNum1, tempOrderUcfDcNum1))
			{
				sql += "," + " UCF_OPER_DC_NUM1=" + (planDataCollectionI.getUcfStepDcNum1() == null ? "NULL" :
					"'" + planDataCollectionI.getUcfStepDcNum1().toString() + "'");
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_NUM1");
			}
			
			String tempPlanUcfDcNum2 = null;
			String tempOrderUcfDcNum2 = null;
			if (planDataCollectionI.getUcfStepDcNum2() == null)
	            tempPlanUcfDcNum2 = " ";
            else
            	tempPlanUcfDcNum2 = planDataCollectionI.getUcfStepDcNum2().toString();
			
			if (orderDataCollectionJ.getUcfStepDcNum2() == null)
	            tempOrderUcfDcNum2 = " ";
            else
            	tempOrderUcfDcNum2 = orderDataCollectionJ.getUcfStepDcNum2().toString();
			
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcNum2, tempOrderUcfDcNum2))
			{
				sql += "," + " UCF_OPER_DC_NUM2=" + (planDataCollectionI.getUcfStepDcNum2() == null ? "NULL" :
					"'" + planDataCollectionI.getUcfStepDcNum2().toString() + "'");
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_NUM2");
			}
			
			String tempPlanUcfDcNum3 = null;
			String tempOrderUcfDcNum3 = null;
			if (planDataCollectionI.getUcfStepDcNum3() == null)
	            tempPlanUcfDcNum3 = " ";
            else
            	tempPlanUcfDcNum3 = planDataCollectionI.getUcfStepDcNum3().toString();
			
			if (orderDataCollectionJ.getUcfStepDcNum3() == null)
	            tempOrderUcfDcNum3 = " ";
            else
            	tempOrderUcfDcNum3 = orderDataCollectionJ.getUcfStepDcNum3().toString();
			
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcNum3, tempOrderUcfDcNum3))
			{
				sql += "," + " UCF_OPER_DC_NUM3=" + (planDataCollectionI.getUcfStepDcNum3() == null ? "NULL" :
					"'" + planDataCollectionI.getUcfStepDcNum3().toString() + "'");
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_NUM3");
			}
			
			String tempPlanUcfDcNum4 = null;
			String tempOrderUcfDcNum4 = null;
			if (planDataCollectionI.getUcfStepDcNum4() == null)
	            tempPlanUcfDcNum4 = " ";
            else
            	tempPlanUcfDcNum4 = planDataCollectionI.getUcfStepDcNum4().toString();
			
			if (orderDataCollectionJ.getUcfStepDcNum4() == null)
	            tempOrderUcfDcNum4 = " ";
            else
            	tempOrderUcfDcNum4 = orderDataCollectionJ.getUcfStepDcNum4().toString();
			
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcNum4, tempOrderUcfDcNum4))
			{
				sql += "," + " UCF_OPER_DC_NUM4=" + (planDataCollectionI.getUcfStepDcNum4() == null ? "NULL" :
					"'" + planDataCollectionI.getUcfStepDcNum4().toString() + "'");
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_NUM4");
			}
			
			String tempPlanUcfDcNum5 = null;
			String tempOrderUcfDcNum5 = null;
			if (planDataCollectionI.getUcfStepDcNum5() == null)
	            tempPlanUcfDcNum5 = " ";
            else
            	tempPlanUcfDcNum5 = planDataCollectionI.getUcfStepDcNum5().toString();
			
			if (orderDataCollectionJ.getUcfStepDcNum5() == null)
	            tempOrderUcfDcNum5 = " ";
            else
            	tempOrderUcfDcNum5 = orderDataCollectionJ.getUcfStepDcNum5().toString();
			
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcNum5, tempOrderUcfDcNum5))
			{
				sql += "," + " UCF_OPER_DC_NUM5=" + (planDataCollectionI.getUcfStepDcNum5() == null ? "NULL" :
					"'" + planDataCollectionI.getUcfStepDcNum5().toString() + "'");
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_NUM5");
			}
			
			final Date planUcfOperDcDate1 = planDataCollectionI.getUcfStepDcDate1();
			final Date orderUcfOperDcDate1 = orderDataCollectionJ.getUcfStepDcDate1();
			
			if (!compareUcfDate(planUcfOperDcDate1, orderUcfOperDcDate1))
			{
				sql += "," + " UCF_OPER_DC_DATE1=" + wrapObject(planUcfOperDcDate1);
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_DATE1");
			}
			
			final Date planUcfOperDcDate2 = planDataCollectionI.getUcfStepDcDate2();
			final Date orderUcfOperDcDate2 = orderDataCollectionJ.getUcfStepDcDate2();
			
			if (!compareUcfDate(planUcfOperDcDate2, orderUcfOperDcDate2))
			{
				sql += "," + " UCF_OPER_DC_DATE2=" + wrapObject(planUcfOperDcDate2);
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_DATE2");
			}
			
			final Date planUcfOperDcDate3 = planDataCollectionI.getUcfStepDcDate3();
			final Date orderUcfOperDcDate3 = orderDataCollectionJ.getUcfStepDcDate3();
			
			if (!compareUcfDate(planUcfOperDcDate3, orderUcfOperDcDate3))
			{
				sql += "," + " UCF_OPER_DC_DATE3=" + wrapObject(planUcfOperDcDate3);
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_DATE3");
			}
			
			final Date planUcfOperDcDate4 = planDataCollectionI.getUcfStepDcDate4();
			final Date orderUcfOperDcDate4 = orderDataCollectionJ.getUcfStepDcDate4();
			
			if (!compareUcfDate(planUcfOperDcDate4, orderUcfOperDcDate4))
			{
				sql += "," + " UCF_OPER_DC_DATE4=" + wrapObject(planUcfOperDcDate4);
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_DATE4");
			}
			
			final Date planUcfOperDcDate5 = planDataCollectionI.getUcfStepDcDate5();
			final Date orderUcfOperDcDate5 = orderDataCollectionJ.getUcfStepDcDate5();
			
			if (!compareUcfDate(planUcfOperDcDate5, orderUcfOperDcDate5))
			{
				sql += "," + " UCF_OPER_DC_DATE5=" + wrapObject(planUcfOperDcDate5);
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_DATE5");
			}
			
			final String tempPlanUcfDcFlag1 = nvl(planDataCollectionI.getUcfStepDcFlag1(), " ");
			final String tempOrderUcfDcFlag1 = nvl(orderDataCollectionJ.getUcfStepDcFlag1(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcFlag1, tempOrderUcfDcFlag1))
			{
				sql += "," + " UCF_OPER_DC_FLAG1="+"'"+wrapUtils.wrapValue(planDataCollectionI.getUcfStepDcFlag1(),"N")+"'";
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_FLAG1");
			}
			
			final String tempPlanUcfDcFlag2 = nvl(planDataCollectionI.getUcfStepDcFlag2(), " ");
			final String tempOrderUcfDcFlag2 = nvl(orderDataCollectionJ.getUcfStepDcFlag2(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcFlag2, tempOrderUcfDcFlag2))
			{
				sql += "," + " UCF_OPER_DC_FLAG2="+"'"+wrapUtils.wrapValue(planDataCollectionI.getUcfStepDcFlag2(),"N")+"'";
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_FLAG2");
			}
			
			final String tempPlanUcfDcFlag3 = nvl(planDataCollectionI.getUcfStepDcFlag3(), " ");
			final String tempOrderUcfDcFlag3 = nvl(orderDataCollectionJ.getUcfStepDcFlag3(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcFlag3, tempOrderUcfDcFlag3))
			{
				sql += "," + " UCF_OPER_DC_FLAG3="+"'"+wrapUtils.wrapValue(planDataCollectionI.getUcfStepDcFlag3(),"N")+"'";
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_FLAG3");
			}
			
			final String tempPlanUcfDcFlag4 = nvl(planDataCollectionI.getUcfStepDcFlag4(), " ");
			final String tempOrderUcfDcFlag4 = nvl(orderDataCollectionJ.getUcfStepDcFlag4(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcFlag4, tempOrderUcfDcFlag4))
			{
				sql += "," + " UCF_OPER_DC_FLAG4="+"'"+wrapUtils.wrapValue(planDataCollectionI.getUcfStepDcFlag4(),"N")+"'";
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_FLAG4");
			}
			
			final String tempPlanUcfDcFlag5 = nvl(planDataCollectionI.getUcfStepDcFlag5(), " ");
			final String tempOrderUcfDcFlag5 = nvl(orderDataCollectionJ.getUcfStepDcFlag5(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcFlag5, tempOrderUcfDcFlag5))
			{
				sql += "," + " UCF_OPER_DC_FLAG5="+"'"+wrapUtils.wrapValue(planDataCollectionI.getUcfStepDcFlag5(),"N")+"'";
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_FLAG5");
			}
			
			final String tempPlanUcfDcVch2551 = nvl(planDataCollectionI.getUcfStepDcVch2551(), " ");
			final String tempOrderUcfDcVch2551 = nvl(orderDataCollectionJ.getUcfStepDcVch2551(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch2551, tempOrderUcfDcVch2551))
			{
				sql += "," + " UCF_OPER_DC_VCH255_1="+wrapObject(planDataCollectionI.getUcfStepDcVch2551());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH255_1");
			}
			
			final String tempPlanUcfDcVch2552 = nvl(planDataCollectionI.getUcfStepDcVch2552(), " ");
			final String tempOrderUcfDcVch2552 = nvl(orderDataCollectionJ.getUcfStepDcVch2552(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch2552, tempOrderUcfDcVch2552))
			{
				sql += "," + " UCF_OPER_DC_VCH255_2="+wrapObject(planDataCollectionI.getUcfStepDcVch2552());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH255_2");
			}
			
			final String tempPlanUcfDcVch2553 = nvl(planDataCollectionI.getUcfStepDcVch2553(), " ");
			final String tempOrderUcfDcVch2553 = nvl(orderDataCollectionJ.getUcfStepDcVch2553(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch2553, tempOrderUcfDcVch2553))
			{
				sql += "," + " UCF_OPER_DC_VCH255_3="+wrapObject(planDataCollectionI.getUcfStepDcVch2553());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH255_3");
			}
			
			final String tempPlanUcfDcVch40001 = nvl(planDataCollectionI.getUcfStepDcVch40001(), " ");
			final String tempOrderUcfDcVch40001 = nvl(orderDataCollectionJ.getUcfStepDcVch40001(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch40001, tempOrderUcfDcVch40001))
			{
				sql += "," + " UCF_OPER_DC_VCH4000_1="+wrapObject(planDataCollectionI.getUcfStepDcVch40001());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH4000_1");
			}
			
			final String tempPlanUcfDcVch40002 = nvl(planDataCollectionI.getUcfStepDcVch40002(), " ");
			final String tempOrderUcfDcVch40002 = nvl(orderDataCollectionJ.getUcfStepDcVch40002(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch40002, tempOrderUcfDcVch40002))
			{
				sql += "," + " UCF_OPER_DC_VCH4000_2="+wrapObject(planDataCollectionI.getUcfStepDcVch40002());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH4000_2");
			}
			
			//SLIDE_ID
			final String tempPlanSlideId = nvl(planDataCollectionI.getSlideId(), " ");
			final String tempOrderSlideId = nvl(orderDataCollectionJ.getSlideId(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanSlideId, tempOrderSlideId))
			{
				sql += "," + " SLIDE_ID = " + "'" + wrapUtils.wrapValue(planDataCollectionI.getSlideId(),"N") + "'";
				change.setDisplayField(change.getDisplayField() + "SLIDE_ID");
			}
			
			//Slide Embeded Ref ID

			final String tempPlanSlideEmbeddedRefId = nvl(planDataCollectionI.getSlideEmbeddedRefId(), " ");
			final String tempOrderSlideSlideEmbeddedRefId = nvl(orderDataCollectionJ.getSlideEmbeddedRefId(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanSlideEmbeddedRefId, tempOrderSlideSlideEmbeddedRefId))
			{
				sql += "," + " SLIDE_EMBEDDED_REF_ID = " + "'" + wrapUtils.wrapValue(planDataCollectionI.getSlideEmbeddedRefId(),"N") + "'";
				change.setDisplayField(change.getDisplayField() + "SLIDE_EMBEDDED_REF_ID");
			}
			
			//AUDIT_FLAG
			final String tempPlanAuditFlag = nvl(planDataCollectionI.getAuditFlag(),   " ");
			final String tempOrderAuditFlag = nvl(orderDataCollectionJ.getAuditFlag(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanAuditFlag, tempOrderAuditFlag))
			{
				sql += "," + " AUDIT_FLAG=" + "'" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(planDataCollectionI.getAuditFlag(),"N"), "N")+ "'";
				change.setDisplayField(change.getDisplayField() + ",AUDIT_FLAG");
			}
			
			//RESULT_ID
            final String tempPlanResultId = nvl(planDataCollectionI.getResultId(), " "); 
            final String tempOrderResultId = nvl(orderDataCollectionJ.getResultId(), " "); 
            if(!SoluminaUtils.stringEquals(tempPlanResultId, tempOrderResultId)) {
                String resultId = null;
                if(StringUtils.isNotEmpty(planDataCollectionI.getResultId())) {
                    resultId = "'" + wrapUtils.wrapValue(planDataCollectionI.getResultId(), "N") + "'";
                }
                sql += "," + " RESULT_ID=" + resultId;
                change.setDisplayField(change.getDisplayField() + ",RESULT_ID");
            }

            //TEMPLATE_FILE_ID
            final String tempPlanTemplateFileId = nvl(planDataCollectionI.getTemplateFileId(), " "); 
            final String tempOrderTemplateFileId = nvl(orderDataCollectionJ.getTemplateFileId(), " "); 
            if(!SoluminaUtils.stringEquals(tempPlanTemplateFileId, tempOrderTemplateFileId)) {
                String templateFileId = null;
                if(StringUtils.isNotEmpty(planDataCollectionI.getTemplateFileId())) {
                    templateFileId = "'" + wrapUtils.wrapValue(planDataCollectionI.getTemplateFileId(), "N") + "'";
                }
                sql += "," + " TEMPLATE_FILE_ID=" + templateFileId;
                change.setDisplayField(change.getDisplayField() + ",TEMPLATE_FILE_ID");
            }
            
            if (!SoluminaUtils.stringEquals(sql, "UPDATE SFWID_OPER_DAT_COL SET "))
			{
				sql = StringUtils.replace(sql, "SET ,", "SET ");
				sql += ",ALT_ID=" + "?" + 
						",UPDT_USERID=" + "'" + wrapUtils.wrapValue(user, "N") + "'" + 
						",TIME_STAMP=" + timeStampFunction + 
						",LAST_ACTION=" +  "'" + "UPDATED" + "'" +
						" WHERE ORDER_ID = " + "'" + wrapUtils.wrapValue(order.getOrderId(), "N") + "'" + " AND OPER_KEY = " +
						orderDataCollectionJ.getOperKey() + " AND STEP_KEY = " + orderDataCollectionJ.getStepKey() +
						" AND DAT_COL_ID = " + "'" + wrapUtils.wrapValue(orderDataCollectionJ.getDatColId(), "N") + "'";

				List alterationIdIndexList = new ArrayList();
				alterationIdIndexList.add(new Integer(0));
				change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList, Collections.EMPTY_LIST);
				change.setClassP("DATCOL");
				change.setAction(StringUtils.upperCase("Update"));
				change.setAltId(planDataCollectionI.getAltId());
				change.setOperKey(orderDataCollectionJ.getOperKey());
				change.setStepKey(orderDataCollectionJ.getStepKey());
				
				change.setKey1(orderDataCollectionJ.getDatColId());
								
				if(change.getStepKey().intValue() == -1)
				{
					for(int m = 0; m < order.getOperations().size(); m++)
					{
						final Operation oper = (Operation)order.getOperations().get(m);
						final DataCollection dataCollection = (DataCollection)orderDataCollectionSet.get(j);
						if(oper.getOperKey().intValue() == dataCollection.getOperKey().intValue())
						{
							change.setDisplayField(oper.getOperNo() + "," + dataCollection.getDatColType()
									+ " Changed-" + change.getDisplayField());
						}
					}
				}
				else
				{
					for(int m = 0; m < order.getOperations().size(); m++)
					{
						final Operation oper = (Operation)order.getOperations().get(m);
						for(int n = 0; n < order.getSteps().size(); n++)
						{
							final Step step = (Step)order.getSteps().get(n);
							final DataCollection dataCollection = (DataCollection)orderDataCollectionSet.get(j);
							if(oper.getOperKey().intValue() == dataCollection.getOperKey().intValue() &&
							   oper.getOperKey().intValue() == step.getOperkey().intValue() &&
							   step.getStepKey().intValue() == dataCollection.getStepKey().intValue())
							{
								change.setDisplayField(oper.getOperNo() + "," + step.getStepNo() + "," 
								+ planDataCollectionI.getDatColType() + " Changed-" + change.getDisplayField());
							}
						}
					}
				}
				changeList.add(change);
			}
            j++;
			
		}
		if (changeList.size() > changeCount.intValue())
			return false;
		else
			return true;
	}
	
	
}
