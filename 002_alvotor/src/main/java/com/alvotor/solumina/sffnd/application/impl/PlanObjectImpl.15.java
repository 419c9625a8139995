package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.StepMmObjects;
import com.alvotor.solumina.type.impl.Tool;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PlanObjectImpl implements IPlanObject {
	private DatabaseInformationHolder databaseInformation = null;
	private IValidator validator = null;
	private IWrapUtils wrapUtils = null;
	

	/*
	 * This takes PlanType and information about tool to be added/inserted at position in the tool list. It checks for correct location (according to
	 * Oper/Step and ToolId), adds the tool to the list of tools in the PlanType and creates necessary change record (if suppSql == false)
	 */
	@Override
	public void insertTool(PlanType dest, PlanType src, Tool srcTool, Number position,
			List /*<PlanChange>*/ changeList, boolean suppSql) {

		Operation operation[] = new Operation[1];
		
		PlanChangeSqlImpl pc =  new PlanChangeSqlImpl();
		
		if (!suppSql) {
			pc.setClassP("TOOL");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcTool.getAltId());
			pc.setOperKey(srcTool.getOperKey());
			pc.setStepKey(srcTool.getStepKey());
			pc.setKey1(srcTool.getToolId());
			if (getOperation(src, srcTool.getOperKey(), operation)) {
				pc.setDisplayField(operation[0].getOperNo() + "," + srcTool.getToolNo() + "," + srcTool.getToolChg());
			}
		}
		
		int				insertIdx = position.intValue();
		Object[]		tools = dest.getTools().toArray();
		boolean			keepGoing = true;
		for (int i = insertIdx; i < tools.length && keepGoing; i++) {
			Tool t = (Tool) tools[i];
			//stop looking at the first entry without an oper key
			keepGoing = (t.getOperKey() != null);
			if (keepGoing) {
				//First, the operKey must be greater or equal
				boolean operGreaterOrEqual = validator.isGreaterOrEqualInteger(srcTool.getOperKey(), t.getOperKey());
				if (operGreaterOrEqual) {
					//Second, check for greater stepKey
					boolean operGreater = validator.isGreaterInteger(srcTool.getOperKey(), t.getOperKey());
					boolean stepGreater = validator.isGreaterInteger(srcTool.getStepKey(), t.getStepKey());
					boolean stepGreaterOrEqual = validator.isGreaterOrEqualInteger(srcTool.getStepKey(), t.getStepKey());
					boolean toolIdDiffers = (srcTool.getToolId().compareTo(t.getToolId()) != 0);
					//move past the entry if the operation is greater,
					//or the step is greater,
					//or the step is greater or equal and the tool id is different
					if ( operGreater || ( ( operGreaterOrEqual && stepGreater ) || ( ( operGreaterOrEqual && stepGreaterOrEqual ) && toolIdDiffers ) ) ) {
						insertIdx++;
					} else {
						keepGoing = false;
					}
				} else {
					keepGoing = false;
				}
			}
		}
		
		
		//Add tool to the internal tool list in correct position - if the insertion index is past the list end, append it
				if (insertIdx >= dest.getTools().size())
				{
					dest.getTools().add(srcTool);
				} else {
					dest.getTools().add(insertIdx, srcTool);
				}
		
		//Add the change record if necessary.
		if (!suppSql) {
			//General SQL for processing 
			String	insertSql;
			String	manuf  = " NULL, ";
			if (StringUtils.isNotEmpty(srcTool.getManufacturer())) {
				
				manuf  = "'" + wrapUtils.wrapValue(srcTool.getManufacturer(), "N") + "',";
				
			}

			insertSql  =  
					" INSERT INTO SFWID_OPER_TOOL (     REF_ID,BLOCK_ID,SUSPECT_FLAG, ORDER_ID            , OPER_KEY            , STEP_KEY            , TOOL_ID, TOOL_NO    , TOOL_CHG            , STEP_NO             , OPER_NO             , TOOL_TITLE          , TOOL_NOTES          , SERIAL_FLAG         , EXP_FLAG            , QTY                 , ITEM_TYPE           , ITEM_SUBTYPE        , MANUFACTURER        , TOOL_MODEL          , UCF_PLAN_TOOL_VCH1  , UCF_PLAN_TOOL_VCH2  , UCF_PLAN_TOOL_VCH3  , UCF_PLAN_TOOL_FLAG1 , UCF_PLAN_TOOL_DATE1 , UCF_PLAN_TOOL_NUM1  , ALT_ID              , CROSS_ORDER_FLAG    , ORIENTATION_FLAG    , OPTIONAL_FLAG       , UCF_PLAN_TOOL_VCH4  , UCF_PLAN_TOOL_VCH5  , UCF_PLAN_TOOL_VCH6  , UCF_PLAN_TOOL_VCH7  , UCF_PLAN_TOOL_VCH8  , UCF_PLAN_TOOL_VCH9  , UCF_PLAN_TOOL_VCH10  , UCF_PLAN_TOOL_VCH11  , UCF_PLAN_TOOL_VCH12  , UCF_PLAN_TOOL_VCH13  , UCF_PLAN_TOOL_VCH14  , UCF_PLAN_TOOL_VCH15  , UCF_PLAN_TOOL_NUM2  , UCF_PLAN_TOOL_NUM3  , UCF_PLAN_TOOL_NUM4  , UCF_PLAN_TOOL_NUM5  , UCF_PLAN_TOOL_DATE2  , UCF_PLAN_TOOL_DATE3  , UCF_PLAN_TOOL_DATE4  , UCF_PLAN_TOOL_DATE5  , UCF_PLAN_TOOL_FLAG2  , UCF_PLAN_TOOL_FLAG3  , UCF_PLAN_TOOL_FLAG4  , UCF_PLAN_TOOL_FLAG5  , UCF_PLAN_TOOL_VCH255_1  , UCF_PLAN_TOOL_VCH255_2  , UCF_PLAN_TOOL_VCH255_3  , UCF_PLAN_TOOL_VCH4000_1  , UCF_PLAN_TOOL_VCH4000_2  , SLIDE_ID  , SLIDE_EMBEDDED_REF_ID, UPDT_USERID, DISPLAY_LINE_NO,OVERUSE_FLAG, SECURITY_GROUP,BOM_COMP_TOOL_ID)        " +
					"SELECT                           '" + wrapUtils.wrapValue(srcTool.getRefId(), "N") + "'," +
					"'" + wrapUtils.wrapValue(srcTool.getBlockId(), "N") + "'," +
					"'" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(srcTool.getSuspectFlag(), "N"), "N") + "'," +
					" ORDER_ID            ," +
					" OPER_KEY," +
					" STEP_KEY            ," +
					"'" + wrapUtils.wrapValue(srcTool.getToolId(), "N") + "'," +
					wrapObject(srcTool.getToolNo()) + ",'" +
					wrapUtils.wrapValue(srcTool.getToolChg(), "N") + "'," +
					" STEP_NO, " +
					" OPER_NO, " +
					wrapObject(srcTool.getToolTitle())
					+ "," +
					wrapObject(srcTool.getToolNotes())
					+ "," +
					"'" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(srcTool.getSerialFlag(), "N"), "N") + "'," +
					"'" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(srcTool.getExpFlag(), "N"), "N") + "'," +
					sqlNumber(srcTool.getQty()) + "," +
					"'" + "TOOL" + "',";
			if (StringUtils.isEmpty(srcTool.getToolType()))
				insertSql+="null,";
			else
				insertSql+="'" + wrapUtils.wrapValue(srcTool.getToolType(), "N") + "',";
			insertSql+=
					manuf +
					"'" + wrapUtils.wrapValue(srcTool.getToolModel(), "N") + "'," +
					wrapObject(srcTool.getUcfPlanToolVch1()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch2()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch3()) + "," +
					wrapObject(srcTool.getUcfPlanToolFlag1()) + "," +
					wrapObject(srcTool.getUcfPlanToolDate1()) + "," +
					(srcTool.getUcfPlanToolNum1() == null ? "NULL" : "'" +
							srcTool.getUcfPlanToolNum1().toString() + "'") + "," +
					"?, " +
					"'" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(srcTool.getCrossOrderFlag(), "N"), "N") + "'," +
					"'" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(srcTool.getOrientationFlag(), "U"), "N") + "'," +
					"'" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(srcTool.getOptionalFlag(), "N"), "N") + "'," +
					wrapObject(srcTool.getUcfPlanToolVch4()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch5()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch6()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch7()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch8()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch9()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch10()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch11()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch12()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch13()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch14()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch15()) + "," +
					(srcTool.getUcfPlanToolNumber2() == null ? "NULL" : "'" + 
							srcTool.getUcfPlanToolNumber2().toString() + "'") + "," +
					(srcTool.getUcfPlanToolNumber3() == null ? "NULL" : "'" + 
							srcTool.getUcfPlanToolNumber3().toString() + "'") + "," +
					(srcTool.getUcfPlanToolNumber4() == null ? "NULL" : "'" + 
							srcTool.getUcfPlanToolNumber4().toString() + "'") + "," +
					(srcTool.getUcfPlanToolNumber5() == null ? "NULL" : "'" + 
							srcTool.getUcfPlanToolNumber5().toString() + "'") + "," +
					wrapObject(srcTool.getUcfPlanToolDate2()) + "," +
					wrapObject(srcTool.getUcfPlanToolDate3()) + "," +
					wrapObject(srcTool.getUcfPlanToolDate4()) + "," +
					wrapObject(srcTool.getUcfPlanToolDate5()) + "," +
					wrapObject(srcTool.getUcfPlanToolFlag2()) + "," +
					wrapObject(srcTool.getUcfPlanToolFlag3()) + "," +
					wrapObject(srcTool.getUcfPlanToolFlag4()) + "," +
					wrapObject(srcTool.getUcfPlanToolFlag5()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch2551()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch2552()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch2553()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch40001()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch40002()) + "," +
					wrapObject(srcTool.getSlideId()) + "," +
					wrapObject(srcTool.getSlideEmbeddedRefId()) + "," +
					wrapObject(ContextUtil.getUsername()) + "," +
					sqlNumber(srcTool.getDisplayLineNumber()) + 
					"," + wrapObject(srcTool.getOverUseFlag()) + "," +
					" SECURITY_GROUP " + "," +
					wrapObject(srcTool.getBomCompToolId()) +
					" FROM SFWID_OPER_DESC A , SFFND_TOOL B  " +
					" WHERE ORDER_ID = " + "'" + wrapUtils.wrapValue(dest.getOrderId(), "N") + "'" +
					"   AND OPER_KEY = " + sqlNumber(srcTool.getOperKey()) +
					"   AND STEP_KEY = " + sqlNumber(srcTool.getStepKey()) + 
					"   AND B.TOOL_NO = " + wrapObject(srcTool.getToolNo()) +
					"   AND B.TOOL_CHG = " + "'" + wrapUtils.wrapValue(srcTool.getToolChg(), "N") + "'";
			
			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
			
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql, alterationIdIndexList, Collections.EMPTY_LIST);
			changeList.add(pc);
			
		}
		
	}

	/*
	 * This takes PlanType and information about StepMmObjects to be added/inserted at position in the Image list. It checks for
	 * correct location (according to Oper/Step and ObjectDatColId), adds the StepMmObjects to the list of Images in the PlanType and
	 * creates necessary change record
	 */
	@Override
	public void insertImageList(PlanType dest, PlanType src, StepMmObjects srcImageList, Number position, List changeList) {
		insertImageList(dest, src, srcImageList, position, changeList, false);
	}
	
	/*
	 * This takes PlanType and information about StepMmObjects to be added/inserted at position in the Image list. It checks for
	 * correct location (according to Oper/Step and ObjectDatColId), adds the StepMmObjects to the list of Images in the PlanType and
	 * creates necessary change record (if suppSql == false)
	 */
	@Override
	public void insertImageList(PlanType dest, PlanType src, StepMmObjects srcImageList, Number position, List changeList,
			boolean suppSql) {

		
		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();
		
		Operation operation[] = new Operation[1];

		PlanChangeSqlImpl pc =  new PlanChangeSqlImpl();
		if (!suppSql) {
					
			pc.setClassP("Illustration");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(src.getAltId());
			pc.setOperKey(srcImageList.getOperKey());
			pc.setStepKey(srcImageList.getStepKey());
			pc.setKey1(srcImageList.getObjectDatColId());
			pc.setKey2(srcImageList.getRefId());
			if (getOperation(src, srcImageList.getOperKey(), operation)) {
				pc.setDisplayField(operation[0].getOperNo() + "," + srcImageList.getObjectId());
			}
			
		}
		
		int				insertIdx = position.intValue();
		Object[]		imageLists = dest.getImageList().toArray();
		boolean			keepGoing = true;
		for (int i = insertIdx; i < imageLists.length && keepGoing; i++) {
			StepMmObjects t = (StepMmObjects) imageLists[i];
			//stop looking at the first entry without an oper key
			keepGoing = (t.getOperKey() != null);
			if (keepGoing) {
				//First, the operKey must be greater or equal
				boolean operGreaterOrEqual = validator.isGreaterOrEqualInteger(srcImageList.getOperKey(), t.getOperKey());
				if (operGreaterOrEqual) {
					//Second, check for greater stepKey
					boolean operGreater = validator.isGreaterInteger(srcImageList.getOperKey(), t.getOperKey());
					boolean stepGreater = validator.isGreaterInteger(srcImageList.getStepKey(), t.getStepKey());
					boolean stepGreaterOrEqual = validator.isGreaterOrEqualInteger(srcImageList.getStepKey(), t.getStepKey());
					boolean objectColIdGreater = (srcImageList.getObjectDatColId().compareTo(t.getObjectDatColId()) > 0);
					//move past the entry if the operation is greater,
					//or the step is greater,
					//or the step is greater or equal and the objectDatColId is greater
					if ( operGreater || ( ( operGreaterOrEqual && stepGreater ) || ( ( operGreaterOrEqual && stepGreaterOrEqual ) && objectColIdGreater ) ) ) {
						insertIdx++;
					} else {
						keepGoing = false;
					}
				} else {
					keepGoing = false;
				}
			}
		}
		
		
		//Add StepMmObjects to the internal StepMmObjects list in correct position - if the insertion 
		//index is past the list end, append it
				if (insertIdx >= dest.getImageList().size())
				{
					dest.getImageList().add(srcImageList);
				} else {
					dest.getImageList().add(insertIdx, srcImageList);
				}
		
		//Add the change record if necessary.
		if (!suppSql) {
			//General SQL for processing 
			String			insertSql;
			
			insertSql = 
					" INSERT INTO SFWID_OPER_MM_OBJECTS (     REF_ID,BLOCK_ID, ORDER_ID, OPER_KEY, STEP_KEY, OBJECT_DAT_COL_ID, OBJECT_ID, ALT_ID, UPDT_USERID, TIME_STAMP,LAST_ACTION,  UCF_SFWID_OPER_MM_OBJ_VCH1  , UCF_SFWID_OPER_MM_OBJ_VCH2  , UCF_SFWID_OPER_MM_OBJ_VCH3  , UCF_SFWID_OPER_MM_OBJ_VCH4  , UCF_SFWID_OPER_MM_OBJ_VCH5  , UCF_SFWID_OPER_MM_OBJ_NUM1  , UCF_SFWID_OPER_MM_OBJ_NUM2  , UCF_SFWID_OPER_MM_OBJ_NUM3  , UCF_SFWID_OPER_MM_OBJ_DATE1  , UCF_SFWID_OPER_MM_OBJ_DATE2  , UCF_SFWID_OPER_MM_OBJ_FLAG1  , UCF_SFWID_OPER_MM_OBJ_FLAG2  , UCF_SFWID_OPER_MM_OBJ_FLAG3  , UCF_SFWID_OPER_MM_OBJ_VCH255_1  , UCF_SFWID_OPER_MM_OBJ_VCH255_2 , SOURCE_ID  , SOURCE_TYPE , ORIG_OBJECT_ID,  RTF_LINK_ID ) values(       '" +
					wrapUtils.wrapValue(srcImageList.getRefId(), "N") + "'," +
					"'" + wrapUtils.wrapValue(srcImageList.getBlockId(), "N") + "'," +
					"'" + wrapUtils.wrapValue(dest.getOrderId(), "N") + "'," +
					"'" + wrapUtils.wrapValue(srcImageList.getOperKey(), "N") + "'," +
					"'" + wrapUtils.wrapValue(srcImageList.getStepKey(), "N") + "'," +
					"'" + wrapUtils.wrapValue(srcImageList.getObjectDatColId(), "N") + "'," +
					"'" + wrapUtils.wrapValue(srcImageList.getObjectId(), "N") + "'," +
					"?, " +
					"'" + wrapUtils.wrapValue(user, "N") + "'," +
					timeStampFunction + " ," +
					"'" + "INSERTED" + "'," + 
					wrapObject(srcImageList.getUcfSfplStepMmObjVch1()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjVch2()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjVch3()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjVch4()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjVch5()) + "," +
					(srcImageList.getUcfSfplStepMmObjNum1() == null ? "NULL" : "'" +
							srcImageList.getUcfSfplStepMmObjNum1().toString() + "'") + "," +
					(srcImageList.getUcfSfplStepMmObjNum2() == null ? "NULL" : "'" +
							srcImageList.getUcfSfplStepMmObjNum2().toString() + "'") + "," +
					(srcImageList.getUcfSfplStepMmObjNum3() == null ? "NULL" : "'" +
							srcImageList.getUcfSfplStepMmObjNum3().toString() + "'") + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjDate1()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjDate2()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjFlag1()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjFlag2()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjFlag3()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjVch2551()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjVch2552()) + "," +
					"'" + wrapUtils.wrapValue(srcImageList.getSourceId(), "N") + "',"+ 
					"'" + wrapUtils.wrapValue(srcImageList.getSourceType(), "N") + "'," +
					wrapObject(srcImageList.getOrigObjectId()) +"," +
					wrapObject(srcImageList.getRtfLinkId()) +
					")";
			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql, alterationIdIndexList, Collections.EMPTY_LIST);
			changeList.add(pc);
			
		}
		
	}

	private int nvl(int value, int i) {
		if(value==-1){
			return i;
		}
		return value;
	}

	private String sqlNumber(Object value) {
		if (value == null) {
			return "NULL";
		}
		return new java.math.BigDecimal(value.toString().trim()).toPlainString();
	}

}
