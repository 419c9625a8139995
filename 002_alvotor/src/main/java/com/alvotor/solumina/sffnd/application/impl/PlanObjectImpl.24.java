package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.type.impl.Part;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Builds SET-clause fragments for updating an order item from its plan item. Each append method
 * compares the two parts, appends ", COLUMN=value" only when they differ, and marks the column in
 * the change's display field.
 */
public class PlanObjectImpl implements IPlanObject {

	private IWrapUtils wrapUtils = null;

	/**
	 * Append ITEM_NOTES to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendItemNotes(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		// Null is mapped to a single space before comparing, so null on one side and null on the
		// other count as equal. A stored value of exactly " " also counts as equal to null.
		String tempPlanItemNotes = nvl(planPartI.getItemNotes()," ");
		String tempOrderItemNotes =  nvl(orderPartJ.getItemNotes(), " ");
		if(!StringUtils.equals(tempPlanItemNotes,tempOrderItemNotes)) {
			// The comparison uses the space-mapped value, but the plan's raw value is what gets
			// written. A null plan value is passed to wrapObject as null.
			sql = new StringBuilder().append(sql).append(",").append(" ITEM_NOTES=")
					.append(wrapObject(planPartI.getItemNotes())).toString();
			change.setDisplayField(change.getDisplayField() + "ITEM_NOTES");
		}
		return sql;
	}

	/**
	 * Append REF_DES_PREF_RANK to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendRefDesPrefRank(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanRefDesPrefRank = null;
		if(planPartI.getRefDesPrefRank() == null)
			tempPlanRefDesPrefRank = " ";
		else
			tempPlanRefDesPrefRank = planPartI.getRefDesPrefRank().toString();
		String tempOrderRefDesPrefRank = null;
		if(orderPartJ.getRefDesPrefRank() == null)
			tempOrderRefDesPrefRank = " ";
		else
			tempOrderRefDesPrefRank = orderPartJ.getRefDesPrefRank().toString();
		// Numeric-like values are compared by their toString form. Two values that are numerically
		// equal but render differently, such as 1.0 and 1.00 as BigDecimal, count as a change.
		if(!StringUtils.equals(tempPlanRefDesPrefRank, tempOrderRefDesPrefRank)) {
			// The rank is appended without quotes or escaping, so its toString form becomes the
			// SQL literal. A null rank is appended as the text "null".
			sql = new StringBuilder().append(sql).append(",").append(" REF_DES_PREF_RANK=")
					.append(planPartI.getRefDesPrefRank()).toString();
			// This method, the UCF number methods, PLND_ITEM_QTY, DISPLAY_LINE_NO, PART_ACTION and
			// REF_DES add a leading comma to the display field. The other methods concatenate with
			// no separator, so a mix gives text such as "ITEM_NOTES,REF_DES_PREF_RANK".
			change.setDisplayField(change.getDisplayField()+",REF_DES_PREF_RANK");
		}
		return sql;
	}

	/**
	 * Append FIND_NO to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendFindNo(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanFindNo = nvl(planPartI.getFindNo(), " ");
		String tempOrderFindNo = nvl(orderPartJ.getFindNo(), " ");
		if(!StringUtils.equals(tempPlanFindNo, tempOrderFindNo)) {
			sql = new StringBuilder().append(sql).append(",").append(" FIND_NO=")
					.append(wrapObject(planPartI.getFindNo())).toString();
			change.setDisplayField(change.getDisplayField() + "FIND_NO");
		}
		return sql;
	}

	/**
	 * Append OPTIONAL_FLAG to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendOptionalFlag(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanOptionalFlag = nvl(planPartI.getOptionalFlag(), " ");
		String tempOrderOptionalFlag = nvl(orderPartJ.getOptionalFlag(), " ");
		if(!StringUtils.equals(tempPlanOptionalFlag, tempOrderOptionalFlag)) {
			// An empty or null plan flag is written as 'N'. A plan flag of " " is not empty, so it
			// passes through unchanged, even though the comparison treats it the same as null.
			sql = new StringBuilder().append(sql).append(",").append(" OPTIONAL_FLAG=")
					.append("'").append(StringEscapeUtils.escapeSql(StringUtils.defaultIfEmpty(planPartI.getOptionalFlag(), "N")))
					.append("'").toString();
			change.setDisplayField(change.getDisplayField() + "OPTIONAL_FLAG");
		}
		return sql;
	}

	/**
	 * Append CROSS_ORDER_FLAG to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendCrossOrderFlag(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanCrossOrderFlag = nvl(planPartI.getCrossOrderFlag(), " ");
		String tempOrderCrossOrderFlag = nvl(orderPartJ.getCrossOrderFlag(), " ");
		if(!StringUtils.equals(tempPlanCrossOrderFlag, tempOrderCrossOrderFlag)) {
			sql = new StringBuilder().append(sql).append(",").append(" CROSS_ORDER_FLAG=")
					.append("'").append(StringEscapeUtils.escapeSql(StringUtils.defaultIfEmpty(planPartI.getCrossOrderFlag(), "N"))).append("'")
					.toString();
			change.setDisplayField(change.getDisplayField() + "CROSS_ORDER_FLAG");
		}
		return sql;
	}

	/**
	 * Append ORIENTATION_FLAG to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendOrientationFlag(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanOrientationFlag = nvl(planPartI.getOrientationFlag(), " ");
		String tempOrderOrientationFlag = nvl(orderPartJ.getOrientationFlag(), " ");
		if(!StringUtils.equals(tempPlanOrientationFlag, tempOrderOrientationFlag)) {
			// The orientation flag defaults to 'U' instead of 'N' when the plan value is empty or
			// null.
			sql = new StringBuilder().append(sql).append(",").append(" ORIENTATION_FLAG=")
					.append("'").append(StringEscapeUtils.escapeSql(StringUtils.defaultIfEmpty(planPartI.getOrientationFlag(), "U"))).append("'")
					.toString();
			change.setDisplayField(change.getDisplayField() + "ORIENTATION_FLAG");
		}
		return sql;
	}

	/**
	 * Append OVER_CONSUMPTION_FLAG to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendOverConsumptionFlag(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanOverConsumptionFlag = nvl(planPartI.getOverConsumptionFlag(), " ");
		String tempOrderOverConsumptionFlag = nvl(orderPartJ.getOverConsumptionFlag(), " ");
		if(!StringUtils.equals(tempPlanOverConsumptionFlag, tempOrderOverConsumptionFlag)) {
			sql = new StringBuilder().append(sql).append(",").append(" OVER_CONSUMPTION_FLAG=")
					.append("'").append(StringEscapeUtils.escapeSql(StringUtils.defaultIfEmpty(planPartI.getOverConsumptionFlag(), "N"))).append("'")
					.toString();
			change.setDisplayField(change.getDisplayField() + "OVER_CONSUMPTION_FLAG");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_NUM2 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemNum2(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemNum2 = null;
		if(planPartI.getUcfPlanItemNum2() == null)
			tempPlanUcfPlanItemNum2 = " ";
		else
			tempPlanUcfPlanItemNum2 = planPartI.getUcfPlanItemNum2().toString();
		String tempOrderUcfPlanItemNum2 = null;
		if(orderPartJ.getUcfPlanItemNum2() == null)
			tempOrderUcfPlanItemNum2 = " ";
		else
			tempOrderUcfPlanItemNum2 = orderPartJ.getUcfPlanItemNum2().toString();
		if(!StringUtils.equals(tempPlanUcfPlanItemNum2, tempOrderUcfPlanItemNum2)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_NUM2=")
					.append((planPartI.getUcfPlanItemNum2()==null)?"NULL":
						"'"+StringEscapeUtils.escapeSql(planPartI.getUcfPlanItemNum2().toString())+"'").toString();
			change.setDisplayField(change.getDisplayField()+",UCF_PLAN_ITEM_NUM2");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_NUM1 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemNum1(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemNum1 = null;
		if(planPartI.getUcfPlanItemNum1() == null)
			tempPlanUcfPlanItemNum1 = " ";
		else
			tempPlanUcfPlanItemNum1 = planPartI.getUcfPlanItemNum1().toString();
		String tempOrderUcfPlanItemNum1 = null;
		if(orderPartJ.getUcfPlanItemNum1() == null)
			tempOrderUcfPlanItemNum1 = " ";
		else
			tempOrderUcfPlanItemNum1 = orderPartJ.getUcfPlanItemNum1().toString();
		if(!StringUtils.equals(tempPlanUcfPlanItemNum1, tempOrderUcfPlanItemNum1)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_NUM1=")
					.append((planPartI.getUcfPlanItemNum1()==null)?"NULL": "'"+StringEscapeUtils.escapeSql(planPartI.getUcfPlanItemNum1().toString())+"'")
					.toString();
			change.setDisplayField(change.getDisplayField()+",UCF_PLAN_ITEM_NUM1");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_FLAG2 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemFlag2(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemFlag2 = nvl(planPartI.getUcfPlanItemFlag2(), " ");
		String tempOrderUcfPlanItemFlag2 = nvl(orderPartJ.getUcfPlanItemFlag2(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemFlag2, tempOrderUcfPlanItemFlag2)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_FLAG2=")
					.append(wrapObject(planPartI.getUcfPlanItemFlag2())).toString();
			change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_FLAG2");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_FLAG1 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemFlag1(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemFlag1 = nvl(planPartI.getUcfPlanItemFlag1(), " ");
		String tempOrderUcfPlanItemFlag1 = nvl(orderPartJ.getUcfPlanItemFlag1(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemFlag1, tempOrderUcfPlanItemFlag1)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_FLAG1=")
					.append(wrapObject(planPartI.getUcfPlanItemFlag1())).toString();
			change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_FLAG1");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_VCH5 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemVch5(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemVch5 = nvl(planPartI.getUcfPlanItemVch5(), " ");
		String tempOrderUcfPlanItemVch5 = nvl(orderPartJ.getUcfPlanItemVch5(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch5, tempOrderUcfPlanItemVch5)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_VCH5=")
					.append(wrapObject(planPartI.getUcfPlanItemVch5())).toString();
			change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH5");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_VCH4 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemVch4(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemVch4 = nvl(planPartI.getUcfPlanItemVch4(), " ");
		String tempOrderUcfPlanItemVch4 = nvl(orderPartJ.getUcfPlanItemVch4(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch4, tempOrderUcfPlanItemVch4)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_VCH4=")
					.append(wrapObject(planPartI.getUcfPlanItemVch4())).toString();
			change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH4");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_VCH3 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemVch3(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemVch3 = nvl(planPartI.getUcfPlanItemVch3(), " ");
		String tempOrderUcfPlanItemVch3 = nvl(orderPartJ.getUcfPlanItemVch3(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch3, tempOrderUcfPlanItemVch3)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_VCH3=")
					.append(wrapObject(planPartI.getUcfPlanItemVch3())).toString();
			change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH3");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_VCH2 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemVch2(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemVch2 = nvl(planPartI.getUcfPlanItemVch2(), " ");
		String tempOrderUcfPlanItemVch2 = nvl(orderPartJ.getUcfPlanItemVch2(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch2, tempOrderUcfPlanItemVch2)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_VCH2=")
					.append(wrapObject(planPartI.getUcfPlanItemVch2())).toString();
			change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH2");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_VCH1 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemVch1(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemVch1 = nvl(planPartI.getUcfPlanItemVch1(), " ");
		String tempOrderUcfPlanItemVch1 = nvl(orderPartJ.getUcfPlanItemVch1(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch1, tempOrderUcfPlanItemVch1)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_VCH1=")
					.append(wrapObject(planPartI.getUcfPlanItemVch1())).toString();
			change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH1");
		}
		return sql;
	}

	/**
	 * Append UOM to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUom(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanUom = nvl(planPartI.getUom(), " ");
		String tempOrderUom = nvl(orderPartJ.getUom(), " ");
		if(!StringUtils.equals(tempPlanUom, tempOrderUom)) {
			sql = new StringBuilder().append(sql).append(",").append(" UOM=")
					.append(wrapObject(planPartI.getUom())).toString();
			change.setDisplayField(change.getDisplayField() + "UOM");
		}
		return sql;
	}

	/**
	 * Append PLND_ITEM_QTY to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendPlndItemQty(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanItemQty = null;
		if(planPartI.getItemQty() == null)
			tempPlanItemQty = " ";
		else
			tempPlanItemQty = planPartI.getItemQty().toString();
		String tempOrderItemQty = null;
		if(orderPartJ.getItemQty() == null)
			tempOrderItemQty = " ";
		else
			tempOrderItemQty = orderPartJ.getItemQty().toString();

		if(!StringUtils.equals(tempPlanItemQty, tempOrderItemQty)) {
			// The quantity is written unquoted through StringBuilder.append(Object), so a null
			// quantity becomes the text "null".
			sql = new StringBuilder().append(sql).append(",").append(" PLND_ITEM_QTY=")
					.append(planPartI.getItemQty()).toString();
			change.setDisplayField(change.getDisplayField()+",PLND_ITEM_QTY");
		}
		return sql;
	}

	/**
	 * Append REPLACEMENT_PART_CHG to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendReplacementPartChange(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanReplacementPartChg = nvl(planPartI.getReplacementPartChg(), " ");
		String tempOrderReplacementPartChg = nvl(orderPartJ.getReplacementPartChg(), " ");
		if(!StringUtils.equals(tempPlanReplacementPartChg, tempOrderReplacementPartChg)) {
			sql = new StringBuilder().append(sql).append(",").append(" REPLACEMENT_PART_CHG=")
					.append("'").append(StringEscapeUtils.escapeSql(wrapUtils.wrapValue(planPartI.getReplacementPartChg(), "N")))
					.append("'").toString();
			change.setDisplayField(change.getDisplayField() + "REPLACEMENT_PART_CHG");
		}
		return sql;
	}

	/**
	 * Append REPLACEMENT_PART_NO to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendReplacementPartNo(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanReplacementPartNo = nvl(planPartI.getReplacementPartNo(), " ");
		String tempOrderReplacementPartNo = nvl(orderPartJ.getReplacementPartNo(), " ");
		if(!StringUtils.equals(tempPlanReplacementPartNo, tempOrderReplacementPartNo)) {
			sql = new StringBuilder().append(sql).append(",").append(" REPLACEMENT_PART_NO=")
					.append(wrapObject(planPartI.getReplacementPartNo())).toString();
			change.setDisplayField(change.getDisplayField() + "REPLACEMENT_PART_NO");
		}
		return sql;
	}

	/**
	 * Append BOM_LINE_NO to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendBomLineNo(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanBomLineNo = nvl(planPartI.getBomLineNumber(), " ");
		String tempOrderBomLineNo = nvl(orderPartJ.getBomLineNumber(), " ");
		if(!StringUtils.equals(tempPlanBomLineNo, tempOrderBomLineNo)) {
			sql = new StringBuilder().append(sql).append(",").append(" BOM_LINE_NO=")
					.append(wrapObject(planPartI.getBomLineNumber())).toString();
			change.setDisplayField(change.getDisplayField() + "BOM_LINE_NO");
		}
		return sql;
	}

	/**
	 * Append DISPLAY_LINE_NO to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendDisplayLineNo(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanDisplayLineNo = (planPartI.getDisplayLineNumber() == null)? " " : planPartI.getDisplayLineNumber().toString();
		String tempOrderDisplayLineNo = (orderPartJ.getDisplayLineNumber() == null)? " " : orderPartJ.getDisplayLineNumber().toString();
		if(!StringUtils.equals(tempPlanDisplayLineNo, tempOrderDisplayLineNo)) {
			sql = new StringBuilder().append(sql).append(",").append(" DISPLAY_LINE_NO=")
					.append((planPartI.getDisplayLineNumber()==null)?"NULL":
						"'"+StringEscapeUtils.escapeSql(planPartI.getDisplayLineNumber().toString())+"'").toString();
			change.setDisplayField(change.getDisplayField()+",DISPLAY_LINE_NO");
		}
		return sql;
	}

	/**
	 * Append PART_ACTION to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendPartAction(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanPartAction = nvl(planPartI.getPartAction(), " ");
		String tempOrderPartAction = nvl(orderPartJ.getPartAction(), " ");
		if(!StringUtils.equals(tempPlanPartAction, tempOrderPartAction)) {
			sql = new StringBuilder().append(sql).append(",").append(" PART_ACTION=")
					.append("'").append(StringEscapeUtils.escapeSql(wrapUtils.wrapValue(planPartI.getPartAction(), "N"))).append("'")
					.toString();
			change.setDisplayField(change.getDisplayField() + ",PART_ACTION");
		}
		return sql;
	}

	/**
	 * Append REF_DES to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendRefDes(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanRefDes =  nvl(planPartI.getRefDes(), " ");
		String tempOrderRefDes = nvl(orderPartJ.getRefDes(), " ");
		if(!(StringUtils.equals(tempPlanRefDes, tempOrderRefDes))) {
			sql = new StringBuilder().append(sql).append(",").append(" REF_DES=")
					.append(wrapObject(StringUtils.defaultIfEmpty(planPartI.getRefDes(), "N/A"))).toString();
			change.setDisplayField(change.getDisplayField()+",REF_DES");
		}
		return sql;
	}

	/**
	 * Append PLND_ITEM_ID to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendPlanItemId(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanItemId = nvl(planPartI.getItemId(), " ");
		String tempOrderItemId = nvl(orderPartJ.getItemId(), " ");
		if(!StringUtils.equals(tempPlanItemId, tempOrderItemId)) {
			// A differing item id rewrites PLND_ITEM_ID, PART_NO and PART_CHG together. PART_NO
			// and PART_CHG are written whenever the id differs, even if they match the order's
			// values.
			sql = new StringBuilder().append(sql).append(",").append(" PLND_ITEM_ID=")
					.append("'").append(StringEscapeUtils.escapeSql(planPartI.getItemId())).append("'").append(",")
					.append(" PART_NO=").append(wrapObject(planPartI.getPartNumber()))
					.append(",").append(" PART_CHG=").append("'").append(StringEscapeUtils.escapeSql(planPartI.getPartChange()))
					.append("'").toString();
			// Unlike every other method, this replaces the display field instead of appending to
			// it. Any columns recorded earlier for this change are dropped, so the call order
			// decides what the display field holds.
			change.setDisplayField("PLND_ITEM_ID");
		}
		return sql;
	}

	/**
	 * Returns the parts of pt1 that pt2 does not have, keeping pt1's order. Membership is decided
	 * by pt2.hasParts. A pt1 part that appears twice is returned twice.
	 */
	private List<Part> partMinus(PlanType pt1, PlanType pt2) {
		List<Part> l = new ArrayList<Part>();
		for (Part p : pt1.getParts()) {
			if (!pt2.hasParts(p))
				l.add(p);
		}
		return l;
	}

	/**
	 * Inserts into the order the parts that only the plan has and deletes from
	 * the order the parts that only the order has.
	 */
	public void insertRemovePart(PlanType plan, PlanType order,
			List changeList) {
		// Both difference lists are computed before any insert or delete. This stops the inserts
		// into the order from changing which parts count as order-only.
		List<Part> addList=partMinus(plan, order);
		List<Part> delList=partMinus(order, plan);

		for (Part p : addList) {
			// Every plan-only part is inserted with 0 as the fourth argument.
			insertPart(order, plan, p, new Integer(0), changeList);
		}

		for (Part p : delList) {
			// Order-only parts are deleted by operation key, step key, part data column id and ref
			// id. The argument slots left null are not used to match here.
			deleteParts(order, p.getOperKey(), p.getStepKey(),
					p.getPartDatColId(), null, changeList,
					p.getPartAction(), null,
					p.getRefId());
		}

	}

}
