package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.type.impl.Part;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;

import org.apache.commons.lang.StringUtils;

// Each appendXxx method compares one field between a plan part and an order part and, when the
// values differ, appends an SQL assignment and the field's name to the display field.
public class PlanObjectImpl implements IPlanObject {
	
	/**
	 * Each method returns the SQL text it was given, extended by one leading-comma assignment when
	 * the field differs, or unchanged when it does not. The caller must supply text that a
	 * comma-separated assignment can follow. Calls can be chained in any order, because each adds
	 * at most one clause, but the display field records names in that same call order.
	 */
	protected String appendUcfPlanItemFlag4(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		// Null on either side becomes a single blank before comparing. A null value and a value
		// that is exactly one blank therefore count as equal, and no assignment is emitted for
		// them.
		String tempPlanUcfPlanItemFlag4 = nvl(plainPartI.getUcfPlanItemFlag4(), " ");
		String tempOrderUcfPlanItemFlag4 = nvl(orderPartJ.getUcfPlanItemFlag4(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemFlag4, tempOrderUcfPlanItemFlag4)){
			// The new value comes from the plan part, never the order part. The order part is only
			// read for the comparison.
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_FLAG4=" + wrapObject(plainPartI.getUcfPlanItemFlag4());
			// The field name is appended with no separator, so it runs straight onto whatever text
			// the display field already holds.
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_FLAG4");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemFlag3(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemFlag3 = nvl(plainPartI.getUcfPlanItemFlag3(), " ");
		String tempOrderUcfPlanItemFlag3 = nvl(orderPartJ.getUcfPlanItemFlag3(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemFlag3, tempOrderUcfPlanItemFlag3)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_FLAG3=" + wrapObject(plainPartI.getUcfPlanItemFlag3());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_FLAG3");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemDate5(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		// Whether the two dates count as equal, including when either is null, is decided by
		// compareUcfDate. The plan value is written through wrapObject only when they differ.
		if(!compareUcfDate(plainPartI.getUcfPlanItemDate5(), orderPartJ.getUcfPlanItemDate5())){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_DATE5=" + wrapObject(plainPartI.getUcfPlanItemDate5());
			// The date and number methods prefix the field name with a comma, but the flag and Vch
			// methods append the bare name. Display text built from several of them therefore
			// mixes comma-led and run-together names, in the order the methods are called.
			itemChange.setDisplayField(itemChange.getDisplayField() + ",UCF_PLAN_ITEM_DATE5");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemDate4(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		if(!compareUcfDate(plainPartI.getUcfPlanItemDate4(), orderPartJ.getUcfPlanItemDate4())){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_DATE4=" + wrapObject(plainPartI.getUcfPlanItemDate4());
			itemChange.setDisplayField(itemChange.getDisplayField() + ",UCF_PLAN_ITEM_DATE4");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemDate3(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		if(!compareUcfDate(plainPartI.getUcfPlanItemDate3(), orderPartJ.getUcfPlanItemDate3())){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_DATE3=" + wrapObject(plainPartI.getUcfPlanItemDate3());
			itemChange.setDisplayField(itemChange.getDisplayField() + ",UCF_PLAN_ITEM_DATE3");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemDate2(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		if(!compareUcfDate(plainPartI.getUcfPlanItemDate2(), orderPartJ.getUcfPlanItemDate2())){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_DATE2=" + wrapObject(plainPartI.getUcfPlanItemDate2());
			itemChange.setDisplayField(itemChange.getDisplayField() + ",UCF_PLAN_ITEM_DATE2");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemDate1(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		if(!compareUcfDate(plainPartI.getUcfPlanItemDate1(), orderPartJ.getUcfPlanItemDate1())){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_DATE1=" + wrapObject(plainPartI.getUcfPlanItemDate1());
			itemChange.setDisplayField(itemChange.getDisplayField() + ",UCF_PLAN_ITEM_DATE1");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemNum5(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemNum5 = null;
		// A null number is compared as a single blank, so a null on one side never equals a
		// present number on the other. Numbers are compared by their toString text, so two values
		// with equal worth but different scale (2.0 against 2) count as different if the type
		// keeps scale in its text.
		if(plainPartI.getUcfPlanItemNum5() == null){
			tempPlanUcfPlanItemNum5 = " ";
		}else{
			tempPlanUcfPlanItemNum5 = plainPartI.getUcfPlanItemNum5().toString();
		}
		
		String tempOrderUcfPlanItemNum5 = null;
		if(orderPartJ.getUcfPlanItemNum5() == null){
			tempOrderUcfPlanItemNum5 = " ";
		}else{
			tempOrderUcfPlanItemNum5 = orderPartJ.getUcfPlanItemNum5().toString();
		}
		
		if(!StringUtils.equals(tempPlanUcfPlanItemNum5, tempOrderUcfPlanItemNum5)){
			pvsql = pvsql + ","
					+ " UCF_PLAN_ITEM_NUM5="
					+ (plainPartI.getUcfPlanItemNum5() == null ? "NULL"
							: toSqlLiteral(plainPartI.getUcfPlanItemNum5().toString()));
			itemChange.setDisplayField(itemChange.getDisplayField() + ",UCF_PLAN_ITEM_NUM5");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemNum4(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemNum4 = null;
		if(plainPartI.getUcfPlanItemNum4() == null){
			tempPlanUcfPlanItemNum4 = " ";
		}else{
			tempPlanUcfPlanItemNum4 = plainPartI.getUcfPlanItemNum4().toString();
		}
		
		String tempOrderUcfPlanItemNum4 = null;
		if(orderPartJ.getUcfPlanItemNum4() == null){
			tempOrderUcfPlanItemNum4 = " ";
		}else{
			tempOrderUcfPlanItemNum4 = orderPartJ.getUcfPlanItemNum4().toString();
		}
		
		if(!StringUtils.equals(tempPlanUcfPlanItemNum4, tempOrderUcfPlanItemNum4)){
			pvsql = pvsql + ","
					+ " UCF_PLAN_ITEM_NUM4="
					+ (plainPartI.getUcfPlanItemNum4() == null ? "NULL"
							: toSqlLiteral(plainPartI.getUcfPlanItemNum4().toString()));
			itemChange.setDisplayField(itemChange.getDisplayField() + ",UCF_PLAN_ITEM_NUM4");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemNum3(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemNum3 = null;
		if(plainPartI.getUcfPlanItemNum3() == null){
			tempPlanUcfPlanItemNum3 = " ";
		}else{
			tempPlanUcfPlanItemNum3 = plainPartI.getUcfPlanItemNum3().toString();
		}
		
		String tempOrderUcfPlanItemNum3 = null;
		if(orderPartJ.getUcfPlanItemNum3() == null){
			tempOrderUcfPlanItemNum3 = " ";
		}else{
			tempOrderUcfPlanItemNum3 = orderPartJ.getUcfPlanItemNum3().toString();
		}
		
		if(!StringUtils.equals(tempPlanUcfPlanItemNum3, tempOrderUcfPlanItemNum3)){
			pvsql = pvsql + ","
					+ " UCF_PLAN_ITEM_NUM3="
					+ (plainPartI.getUcfPlanItemNum3() == null ? "NULL"
							: toSqlLiteral(plainPartI.getUcfPlanItemNum3().toString()));
			itemChange.setDisplayField(itemChange.getDisplayField() + ",UCF_PLAN_ITEM_NUM3");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemVch15(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch15 = nvl(plainPartI.getUcfPlanItemVch15(), " ");
		String tempOrderUcfPlanItemVch15 = nvl(orderPartJ.getUcfPlanItemVch15(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch15, tempOrderUcfPlanItemVch15)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH15=" + wrapObject(plainPartI.getUcfPlanItemVch15());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH15");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemVch14(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch14 = nvl(plainPartI.getUcfPlanItemVch14(), " ");
		String tempOrderUcfPlanItemVch14 = nvl(orderPartJ.getUcfPlanItemVch14(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch14, tempOrderUcfPlanItemVch14)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH14=" + wrapObject(plainPartI.getUcfPlanItemVch14());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH14");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemVch13(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch13 = nvl(plainPartI.getUcfPlanItemVch13(), " ");
		String tempOrderUcfPlanItemVch13 = nvl(orderPartJ.getUcfPlanItemVch13(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch13, tempOrderUcfPlanItemVch13)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH13=" + wrapObject(plainPartI.getUcfPlanItemVch13());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH13");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemVch12(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch12 = nvl(plainPartI.getUcfPlanItemVch12(), " ");
		String tempOrderUcfPlanItemVch12 = nvl(orderPartJ.getUcfPlanItemVch12(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch12, tempOrderUcfPlanItemVch12)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH12=" + wrapObject(plainPartI.getUcfPlanItemVch12());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH12");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemVch11(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch11 = nvl(plainPartI.getUcfPlanItemVch11(), " ");
		String tempOrderUcfPlanItemVch11 = nvl(orderPartJ.getUcfPlanItemVch11(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch11, tempOrderUcfPlanItemVch11)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH11=" + wrapObject(plainPartI.getUcfPlanItemVch11());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH11");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemVch10(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch10 = nvl(plainPartI.getUcfPlanItemVch10(), " ");
		String tempOrderUcfPlanItemVch10 = nvl(orderPartJ.getUcfPlanItemVch10(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch10, tempOrderUcfPlanItemVch10)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH10=" + wrapObject(plainPartI.getUcfPlanItemVch10());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH10");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemVch9(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch9 = nvl(plainPartI.getUcfPlanItemVch9(), " ");
		String tempOrderUcfPlanItemVch9 = nvl(orderPartJ.getUcfPlanItemVch9(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch9, tempOrderUcfPlanItemVch9)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH9=" + wrapObject(plainPartI.getUcfPlanItemVch9());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH9");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemVch8(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch8 = nvl(plainPartI.getUcfPlanItemVch8(), " ");
		String tempOrderUcfPlanItemVch8 = nvl(orderPartJ.getUcfPlanItemVch8(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch8, tempOrderUcfPlanItemVch8)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH8=" + wrapObject(plainPartI.getUcfPlanItemVch8());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH8");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemVch7(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch7 = nvl(plainPartI.getUcfPlanItemVch7(), " ");
		String tempOrderUcfPlanItemVch7 = nvl(orderPartJ.getUcfPlanItemVch7(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch7, tempOrderUcfPlanItemVch7)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH7=" + wrapObject(plainPartI.getUcfPlanItemVch7());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH7");
		}
		return pvsql;
	}
	
	protected String appendUcfPlanItemVch6(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch6 = nvl(plainPartI.getUcfPlanItemVch6(), " ");
		String tempOrderUcfPlanItemVch6 = nvl(orderPartJ.getUcfPlanItemVch6(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch6, tempOrderUcfPlanItemVch6)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH6=" + wrapObject(plainPartI.getUcfPlanItemVch6());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH6");
		}
		return pvsql;
	}
	
	protected String appendOptDc4Flag(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanOptDc4Flag = nvl(plainPartI.getOptDc4Flag(), " ");
		String tempOrderOptDc4Flag = nvl(orderPartJ.getOptDc4Flag(), " ");
		if(!StringUtils.equals(tempPlanOptDc4Flag, tempOrderOptDc4Flag)){
			// A missing plan flag is written as 'N', while the comparison above maps it to a
			// blank. So a null plan flag against an order flag of "N" still differs, and the
			// statement then writes 'N'.
			pvsql = pvsql + "," + " OPT_DC4_FLAG=" + toSqlLiteral(nvl(plainPartI.getOptDc4Flag(), "N"));
			itemChange.setDisplayField(itemChange.getDisplayField() + "OPT_DC4_FLAG");
		}
		return pvsql;
	}
	
	
	protected String appendOptDc3Flag(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanOptDc3Flag = nvl(plainPartI.getOptDc3Flag(), " ");
		String tempOrderOptDc3Flag = nvl(orderPartJ.getOptDc3Flag(), " ");
		if(!StringUtils.equals(tempPlanOptDc3Flag, tempOrderOptDc3Flag)){
			pvsql = pvsql + "," + " OPT_DC3_FLAG=" + toSqlLiteral(nvl(plainPartI.getOptDc3Flag(), "N"));
			itemChange.setDisplayField(itemChange.getDisplayField() + "OPT_DC3_FLAG");
		}
		return pvsql;
	}
	
	protected String appendOptDc2Flag(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanOptDc2Flag = nvl(plainPartI.getOptDc2Flag(), " ");
		String tempOrderOptDc2Flag = nvl(orderPartJ.getOptDc2Flag(), " ");
		if(!StringUtils.equals(tempPlanOptDc2Flag, tempOrderOptDc2Flag)){
			pvsql = pvsql + "," + " OPT_DC2_FLAG=" + toSqlLiteral(nvl(plainPartI.getOptDc2Flag(), "N"));
			itemChange.setDisplayField(itemChange.getDisplayField() + "OPT_DC2_FLAG");
		}
		return pvsql;
	}
	
	protected String appendOptDc1Flag(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanOptDc1Flag = nvl(plainPartI.getOptDc1Flag(), " ");
		String tempOrderOptDc1Flag = nvl(orderPartJ.getOptDc1Flag(), " ");
		if(!StringUtils.equals(tempPlanOptDc1Flag, tempOrderOptDc1Flag)){
			pvsql = pvsql + "," + " OPT_DC1_FLAG=" + toSqlLiteral(nvl(plainPartI.getOptDc1Flag(), "N"));
			itemChange.setDisplayField(itemChange.getDisplayField() + "OPT_DC1_FLAG");
		}
		return pvsql;
	}
	
	protected String appendSpoolFlag(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanSpoolFlag = nvl(plainPartI.getSpoolFlag(), " ");
		String tempOrderSpoolFlag = nvl(orderPartJ.getSpoolFlag(), " ");
		if(!StringUtils.equals(tempPlanSpoolFlag, tempOrderSpoolFlag)){
			pvsql = pvsql + "," + " SPOOL_FLAG=" + toSqlLiteral(nvl(plainPartI.getSpoolFlag(), "N"));
			itemChange.setDisplayField(itemChange.getDisplayField() + "SPOOL_FLAG");
		}
		return pvsql;
	}
	
	protected String appendExpFlag(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanExpFlag = nvl(plainPartI.getExpFlag(), " ");
		String tempOrderExpFlag = nvl(orderPartJ.getExpFlag(), " ");
		if(!StringUtils.equals(tempPlanExpFlag, tempOrderExpFlag)){
			pvsql = pvsql + "," + " EXP_FLAG=" + toSqlLiteral(nvl(plainPartI.getExpFlag(), "N"));
			itemChange.setDisplayField(itemChange.getDisplayField() + "EXP_FLAG");
		}
		return pvsql;
	}
	
	protected String appendLotFlag(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanLotFlag = nvl(plainPartI.getLotFlag(), " ");
		String tempOrderLotFlag = nvl(orderPartJ.getLotFlag(), " ");
		if(!StringUtils.equals(tempPlanLotFlag, tempOrderLotFlag)){
			pvsql = pvsql + "," + " LOT_FLAG=" + toSqlLiteral(nvl(plainPartI.getLotFlag(), "N"));
			itemChange.setDisplayField(itemChange.getDisplayField() + "LOT_FLAG");
		}
		return pvsql;
	}
	
	protected String appendSerialFlag(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanSerialFlag = nvl(plainPartI.getSerialFlag(), " ");
		String tempOrderSerialFlag = nvl(orderPartJ.getSerialFlag(), " ");
		if(!StringUtils.equals(tempPlanSerialFlag, tempOrderSerialFlag)){
			pvsql = pvsql + "," + " SERIAL_FLAG=" + toSqlLiteral(nvl(plainPartI.getSerialFlag(), "N"));
			itemChange.setDisplayField(itemChange.getDisplayField() + "SERIAL_FLAG");
		}
		return pvsql;
	}
	
	/**
	 * Quotes a value as an SQL string literal, doubling each embedded single quote, so O'Neil
	 * becomes 'O''Neil'. A null value gives the bare quotes with the null spliced in between, so
	 * callers pass non-null text.
	 */
	private static String toSqlLiteral(String value){
		return "'" + StringUtils.replace(value, "'", "''") + "'";
	}

	
}
