package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.Tool;

import org.apache.commons.lang.StringUtils;

public class PlanObjectImpl implements IPlanObject {
	
	/**
	 * appends every changed UCF_PLAN_TOOL_VCH column to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendUcfPlanToolVchToUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, 
			Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanUcfPlanToolVch1 = nvl(trxPlanToolI.getUcfPlanToolVch1()," ");
		String tempOrderUcfPlanToolVch1 = nvl(currentPlanToolJ.getUcfPlanToolVch1()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch1, tempOrderUcfPlanToolVch1)) {
			sql += "," + " UCF_PLAN_TOOL_VCH1=" + wrapObject(trxPlanToolI.getUcfPlanToolVch1());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH1");
		}
		String tempPlanUcfPlanToolVch2 = nvl(trxPlanToolI.getUcfPlanToolVch2()," ");
		String tempOrderUcfPlanToolVch2 = nvl(currentPlanToolJ.getUcfPlanToolVch2()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch2, tempOrderUcfPlanToolVch2)) {
			sql += "," + " UCF_PLAN_TOOL_VCH2=" + wrapObject(trxPlanToolI.getUcfPlanToolVch2());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH2");
		}
		String tempPlanUcfPlanToolVch3 = nvl(trxPlanToolI.getUcfPlanToolVch3()," ");
		String tempOrderUcfPlanToolVch3 = nvl(currentPlanToolJ.getUcfPlanToolVch3()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch3, tempOrderUcfPlanToolVch3)) {
			sql += "," + " UCF_PLAN_TOOL_VCH3=" + wrapObject(trxPlanToolI.getUcfPlanToolVch3());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH3");
		}
		String tempPlanUcfPlanToolVch4 = nvl(trxPlanToolI.getUcfPlanToolVch4()," ");
		String tempOrderUcfPlanToolVch4 = nvl(currentPlanToolJ.getUcfPlanToolVch4()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch4, tempOrderUcfPlanToolVch4)) {
			sql += "," + " UCF_PLAN_TOOL_VCH4=" + wrapObject(trxPlanToolI.getUcfPlanToolVch4());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH4");
		}
		String tempPlanUcfPlanToolVch5 = nvl(trxPlanToolI.getUcfPlanToolVch5()," ");
		String tempOrderUcfPlanToolVch5 = nvl(currentPlanToolJ.getUcfPlanToolVch5()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch5, tempOrderUcfPlanToolVch5)) {
			sql += "," + " UCF_PLAN_TOOL_VCH5=" + wrapObject(trxPlanToolI.getUcfPlanToolVch5());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH5");
		}
		String tempPlanUcfPlanToolVch6 = nvl(trxPlanToolI.getUcfPlanToolVch6()," ");
		String tempOrderUcfPlanToolVch6 = nvl(currentPlanToolJ.getUcfPlanToolVch6()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch6, tempOrderUcfPlanToolVch6)) {
			sql += "," + " UCF_PLAN_TOOL_VCH6=" + wrapObject(trxPlanToolI.getUcfPlanToolVch6());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH6");
		}
		String tempPlanUcfPlanToolVch7 = nvl(trxPlanToolI.getUcfPlanToolVch7()," ");
		String tempOrderUcfPlanToolVch7 = nvl(currentPlanToolJ.getUcfPlanToolVch7()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch7, tempOrderUcfPlanToolVch7)) {
			sql += "," + " UCF_PLAN_TOOL_VCH7=" + wrapObject(trxPlanToolI.getUcfPlanToolVch7());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH7");
		}
		String tempPlanUcfPlanToolVch8 = nvl(trxPlanToolI.getUcfPlanToolVch8()," ");
		String tempOrderUcfPlanToolVch8 = nvl(currentPlanToolJ.getUcfPlanToolVch8()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch8, tempOrderUcfPlanToolVch8)) {
			sql += "," + " UCF_PLAN_TOOL_VCH8=" + wrapObject(trxPlanToolI.getUcfPlanToolVch8());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH8");
		}
		String tempPlanUcfPlanToolVch9 = nvl(trxPlanToolI.getUcfPlanToolVch9()," ");
		String tempOrderUcfPlanToolVch9 = nvl(currentPlanToolJ.getUcfPlanToolVch9()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch9, tempOrderUcfPlanToolVch9)) {
			sql += "," + " UCF_PLAN_TOOL_VCH9=" + wrapObject(trxPlanToolI.getUcfPlanToolVch9());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH9");
		}
		String tempPlanUcfPlanToolVch10 = nvl(trxPlanToolI.getUcfPlanToolVch10()," ");
		String tempOrderUcfPlanToolVch10 = nvl(currentPlanToolJ.getUcfPlanToolVch10()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch10, tempOrderUcfPlanToolVch10)) {
			sql += "," + " UCF_PLAN_TOOL_VCH10=" + wrapObject(trxPlanToolI.getUcfPlanToolVch10());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH10");
		}
		String tempPlanUcfPlanToolVch11 = nvl(trxPlanToolI.getUcfPlanToolVch11()," ");
		String tempOrderUcfPlanToolVch11 = nvl(currentPlanToolJ.getUcfPlanToolVch11()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch11, tempOrderUcfPlanToolVch11)) {
			sql += "," + " UCF_PLAN_TOOL_VCH11=" + wrapObject(trxPlanToolI.getUcfPlanToolVch11());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH11");
		}
		String tempPlanUcfPlanToolVch12 = nvl(trxPlanToolI.getUcfPlanToolVch12()," ");
		String tempOrderUcfPlanToolVch12 = nvl(currentPlanToolJ.getUcfPlanToolVch12()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch12, tempOrderUcfPlanToolVch12)) {
			sql += "," + " UCF_PLAN_TOOL_VCH12=" + wrapObject(trxPlanToolI.getUcfPlanToolVch12());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH12");
		}
		String tempPlanUcfPlanToolVch13 = nvl(trxPlanToolI.getUcfPlanToolVch13()," ");
		String tempOrderUcfPlanToolVch13 = nvl(currentPlanToolJ.getUcfPlanToolVch13()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch13, tempOrderUcfPlanToolVch13)) {
			sql += "," + " UCF_PLAN_TOOL_VCH13=" + wrapObject(trxPlanToolI.getUcfPlanToolVch13());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH13");
		}
		String tempPlanUcfPlanToolVch14 = nvl(trxPlanToolI.getUcfPlanToolVch14()," ");
		String tempOrderUcfPlanToolVch14 = nvl(currentPlanToolJ.getUcfPlanToolVch14()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch14, tempOrderUcfPlanToolVch14)) {
			sql += "," + " UCF_PLAN_TOOL_VCH14=" + wrapObject(trxPlanToolI.getUcfPlanToolVch14());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH14");
		}
		String tempPlanUcfPlanToolVch15 = nvl(trxPlanToolI.getUcfPlanToolVch15()," ");
		String tempOrderUcfPlanToolVch15 = nvl(currentPlanToolJ.getUcfPlanToolVch15()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch15, tempOrderUcfPlanToolVch15)) {
			sql += "," + " UCF_PLAN_TOOL_VCH15=" + wrapObject(trxPlanToolI.getUcfPlanToolVch15());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH15");
		}
		String tempPlanUcfPlanToolVch2551 = nvl(trxPlanToolI.getUcfPlanToolVch2551()," ");
		String tempOrderUcfPlanToolVch2551 = nvl(currentPlanToolJ.getUcfPlanToolVch2551()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch2551, tempOrderUcfPlanToolVch2551)) {
			sql += "," + " UCF_PLAN_TOOL_VCH255_1=" + wrapObject(trxPlanToolI.getUcfPlanToolVch2551());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH255_1");
		}
		String tempPlanUcfPlanToolVch2552 = nvl(trxPlanToolI.getUcfPlanToolVch2552()," ");
		String tempOrderUcfPlanToolVch2552 = nvl(currentPlanToolJ.getUcfPlanToolVch2552()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch2552, tempOrderUcfPlanToolVch2552)) {
			sql += "," + " UCF_PLAN_TOOL_VCH255_2=" + wrapObject(trxPlanToolI.getUcfPlanToolVch2552());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH255_2");
		}
		String tempPlanUcfPlanToolVch2553 = nvl(trxPlanToolI.getUcfPlanToolVch2553()," ");
		String tempOrderUcfPlanToolVch2553 = nvl(currentPlanToolJ.getUcfPlanToolVch2553()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch2553, tempOrderUcfPlanToolVch2553)) {
			sql += "," + " UCF_PLAN_TOOL_VCH255_3=" + wrapObject(trxPlanToolI.getUcfPlanToolVch2553());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH255_3");
		}
		String tempPlanUcfPlanToolVch40001 = nvl(trxPlanToolI.getUcfPlanToolVch40001()," ");
		String tempOrderUcfPlanToolVch40001 = nvl(currentPlanToolJ.getUcfPlanToolVch40001()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch40001, tempOrderUcfPlanToolVch40001)) {
			sql += "," + " UCF_PLAN_TOOL_VCH4000_1=" + wrapObject(trxPlanToolI.getUcfPlanToolVch40001());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH4000_1");
		}
		String tempPlanUcfPlanToolVch40002 = nvl(trxPlanToolI.getUcfPlanToolVch40002()," ");
		String tempOrderUcfPlanToolVch40002 = nvl(currentPlanToolJ.getUcfPlanToolVch40002()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch40002, tempOrderUcfPlanToolVch40002)) {
			sql += "," + " UCF_PLAN_TOOL_VCH4000_2=" + wrapObject(trxPlanToolI.getUcfPlanToolVch40002());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH4000_2");
		}
		return sql;
	}
	
	/**
	 * appends TOOL_MODEL to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendToolModelToUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanToolModel = nvl(trxPlanToolI.getToolModel(), " ");
		String tempOrderToolModel = nvl(currentPlanToolJ.getToolModel(), " ");
		if (!StringUtils.equalsIgnoreCase(tempPlanToolModel, tempOrderToolModel)) {
			sql += "," + " TOOL_MODEL=" + wrapObject(trxPlanToolI.getToolModel()); 
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "TOOL_MODEL");
		}
		return sql;
	}
	
	/**
	 * appends MANUFACTURER to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendManufacturerToUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanManufacturer = nvl(trxPlanToolI.getManufacturer(), " ");
		String tempOrderManufacturer = nvl(currentPlanToolJ.getManufacturer(), " ");
		if (!StringUtils.equalsIgnoreCase(tempPlanManufacturer, tempOrderManufacturer)) {
			sql += "," + " MANUFACTURER=" + wrapObject(trxPlanToolI.getManufacturer()); 
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "MANUFACTURER");
		}
		return sql;
	}
	
	/**
	 * appends ITEM_SUBTYPE to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendItemSubTypeToUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanToolType = nvl(trxPlanToolI.getToolType(), " ");
		String tempOrderToolType = nvl(currentPlanToolJ.getToolType(), " ");
		if (!StringUtils.equalsIgnoreCase(tempPlanToolType, tempOrderToolType)) {
			sql += "," + " ITEM_SUBTYPE=" + wrapObject(trxPlanToolI.getToolType()); 
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "ITEM_SUBTYPE");
		}
		return sql;
	}
	
	/**
	 * appends QTY to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendQtyToUpdate(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanQty = getPlanQty(trxPlanToolI);
		String tempOrderQty = getPlanQty(currentPlanToolJ);
		if (!StringUtils.equalsIgnoreCase(tempPlanQty, tempOrderQty)) {
			sql += "," + " QTY=" + trxPlanToolI.getQty();
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + ",QTY");
		}
		return sql;
	}
	
	/**
	 * Gets the Plan Qty  
	 * 
	 * @param planTool - the tool whose qty is read
	 * @return the qty as text, or a single blank when it has none
	 */
	protected String getPlanQty(Tool planTool) {
		String tempPlanQty = null;
		if (planTool.getQty() == null) {
			tempPlanQty = " ";
		} else {
			tempPlanQty = planTool.getQty().toString();
		}
		return tempPlanQty;
	}
	
	/**
	 * appends EXP_FLAG to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendExpFlagToUpdate(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanExpFlag = nvl(trxPlanToolI.getExpFlag(), " ");
		String tempOrderExpFlag = nvl(currentPlanToolJ.getExpFlag(), " ");
		if (!StringUtils.equalsIgnoreCase(tempPlanExpFlag, tempOrderExpFlag)) {
			sql += "," + " EXP_FLAG=" + quoteLiteral(StringUtils.defaultIfEmpty(trxPlanToolI.getExpFlag(), "N"));
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "EXP_FLAG");
		}
		return sql;
	}
	
	/**
	 * appends OVERUSE_FLAG to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendOverUsedFlagToUpdate(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanOverUsedFlag = nvl(trxPlanToolI.getOverUseFlag(), "N");
		String tempOrderOverUsedFlag = nvl(currentPlanToolJ.getOverUseFlag(), "N");
		if (!StringUtils.equalsIgnoreCase(tempPlanOverUsedFlag, tempOrderOverUsedFlag)) {
			sql += "," + " OVERUSE_FLAG=" + quoteLiteral(StringUtils.defaultIfEmpty(trxPlanToolI.getOverUseFlag(), "N")) ;
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "OVERUSE_FLAG");
		}
		return sql;
	}
	
	/**
	 * appends DISPLAY_LINE_NO to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendDisplayLineNoToUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanDisplayLineNo = (trxPlanToolI.getDisplayLineNumber() == null? " ":trxPlanToolI.getDisplayLineNumber().toString());
		String tempOrderDisplayLineNo = (currentPlanToolJ.getDisplayLineNumber() == null? " ":currentPlanToolJ.getDisplayLineNumber().toString());
		if (!StringUtils.equalsIgnoreCase(tempPlanDisplayLineNo, tempOrderDisplayLineNo)) {
			sql += "," + " DISPLAY_LINE_NO=" + (trxPlanToolI.getDisplayLineNumber()==null? "NULL":quoteLiteral(trxPlanToolI.getDisplayLineNumber().toString())); 
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + ",DISPLAY_LINE_NO");
		}
		return sql;
	}
	
	/**
	 * appends SERIAL_FLAG to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendSerialFlagToUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanSerialFlag = nvl(trxPlanToolI.getSerialFlag(), " ");
		String tempOrderSerialFlag = nvl(currentPlanToolJ.getSerialFlag(), " ");
		if (!StringUtils.equalsIgnoreCase(tempPlanSerialFlag, tempOrderSerialFlag)) {
			sql += "," + " SERIAL_FLAG=" + quoteLiteral(StringUtils.defaultIfEmpty(trxPlanToolI.getSerialFlag(), "N")); 
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "SERIAL_FLAG");
		}
		return sql;
	}
	
	/**
	 * appends TOOL_NOTES to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendToolNotesToUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanToolNotes = nvl(trxPlanToolI.getToolNotes(), " ");
		String tempOrderToolNotes = nvl(currentPlanToolJ.getToolNotes(), " ");
		if (!StringUtils.equalsIgnoreCase(tempPlanToolNotes, tempOrderToolNotes)) {
			sql += "," + " TOOL_NOTES=" + wrapObject(trxPlanToolI.getToolNotes()); 
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "TOOL_NOTES");
		}
		return sql;
	}
	
	/**
	 * appends TOOL_TITLE to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendToolTitleToUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanToolTitle = nvl(trxPlanToolI.getToolTitle(), " ");
		String tempOrderToolTitle = nvl(currentPlanToolJ.getToolTitle(), " ");
		if (!StringUtils.equalsIgnoreCase(tempPlanToolTitle, tempOrderToolTitle)) {
			sql += "," + " TOOL_TITLE=" + wrapObject(trxPlanToolI.getToolTitle()); 
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "TOOL_TITLE");
		}
		return sql;
	}
	
	/**
	 * appends SLIDE_EMBEDDED_REF_ID to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendSlideEmbeddedRefIdInUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanSlideEmbeddedRefId = nvl(trxPlanToolI.getSlideEmbeddedRefId(), " ");
		String tempOrderSlideSlideEmbeddedRefId = nvl(currentPlanToolJ.getSlideEmbeddedRefId(), " ");
		if (!StringUtils.equalsIgnoreCase(tempPlanSlideEmbeddedRefId, tempOrderSlideSlideEmbeddedRefId)) {
			sql += "," + " SLIDE_EMBEDDED_REF_ID = " + wrapObject(trxPlanToolI.getSlideEmbeddedRefId()) ;
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "SLIDE_EMBEDDED_REF_ID");
		}
		return sql;
	}
	
	private static String quoteLiteral(String value) {
		return "'" + StringUtils.replace(value, "'", "''") + "'";
	}
	
}
