package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

public class BomImpl implements IBom {
	private IBomDao bomDao = null;

	/**
	 * Splits one combined row into its imported and transformed halves by stripping the IMPORTED_
	 * and TRANSFORMED_ prefixes, writing into the two maps the caller passes in. It also writes to
	 * the input row when the override flag is set. The returned map is a third copy of the
	 * transformed side that leaves out REF_DES, REF_DES_PREF_RANK and QTY, so any equality check
	 * on it ignores changes to those three fields.
	 */
	protected Map getImportedAndTransformedBom(Map map, Map importedBom, Map transformedBom) {
		// get imported
		importedBom.put("LINE_NO", map.get("IMPORTED_LINE_NO"));
		importedBom.put("PART_NO", map.get("IMPORTED_PART_NO"));
		importedBom.put("PART_CHG", map.get("IMPORTED_PART_CHG"));
		importedBom.put("PART_TITLE", map.get("IMPORTED_PART_TITLE"));
		importedBom.put("REF_DES", map.get("IMPORTED_REF_DES"));
		importedBom.put("REF_DES_PREF_RANK", map.get("IMPORTED_REF_DES_PREF_RANK"));
		// with the override flag set, quantity and unit are taken from the transformed side
		if(SoluminaUtils.stringEquals((String)map.get("QTY_UOM_OVERRIDE_FLAG"), "Y") ){
		importedBom.put("QTY", map.get("TRANSFORMED_QTY"));
		importedBom.put("STOCK_UOM", map.get("TRANSFORMED_STOCK_UOM"));
		// Only rows that have an imported part get the input row rewritten. Their imported
		// quantity and unit then match the transformed ones, and the delta is forced to 0, so the
		// row shows no quantity difference.
		if(map.get("IMPORTED_PART_NO") != null){
			map.put("IMPORTED_QTY",map.get("TRANSFORMED_QTY"));
			map.put("IMPORTED_STOCK_UOM",map.get("TRANSFORMED_STOCK_UOM"));
			map.put("QTY_DELTA",0);
		}	
		}else{			
			importedBom.put("QTY", map.get("IMPORTED_QTY"));
			importedBom.put("STOCK_UOM", map.get("IMPORTED_STOCK_UOM"));
		}
		importedBom.put("PHANTOM_KIT", map.get("IMPORTED_PHANTOM_KIT"));
		importedBom.put("FIND_NO", map.get("IMPORTED_FIND_NO"));
		importedBom.put("SERIAL_FLAG", map.get("IMPORTED_SERIAL_FLAG"));
		importedBom.put("LOT_FLAG", map.get("IMPORTED_LOT_FLAG"));
		importedBom.put("SPOOL_FLAG", map.get("IMPORTED_SPOOL_FLAG"));
		importedBom.put("UNIT_TYPE", map.get("IMPORTED_UNIT_TYPE"));
		importedBom.put("EFF_FROM", map.get("IMPORTED_EFF_FROM"));
		importedBom.put("EFF_FROM_DATE", map.get("IMPORTED_EFF_FROM_DATE"));
		importedBom.put("EFF_THRU", map.get("IMPORTED_EFF_THRU"));
		importedBom.put("EFF_THRU_DATE", map.get("IMPORTED_EFF_THRU_DATE"));
		importedBom.put("ALT_GROUP", map.get("IMPORTED_ALT_GROUP"));
		// get transformed
		transformedBom.put("LINE_NO", map.get("TRANSFORMED_LINE_NO"));
		transformedBom.put("PART_NO", map.get("TRANSFORMED_PART_NO"));
		transformedBom.put("PART_CHG", map.get("TRANSFORMED_PART_CHG"));
		transformedBom.put("PART_TITLE", map.get("TRANSFORMED_PART_TITLE"));
		transformedBom.put("REF_DES", map.get("TRANSFORMED_REF_DES"));
		transformedBom.put("REF_DES_PREF_RANK", map.get("TRANSFORMED_REF_DES_PREF_RANK"));
		transformedBom.put("QTY", map.get("TRANSFORMED_QTY"));
		transformedBom.put("STOCK_UOM", map.get("TRANSFORMED_STOCK_UOM"));
		transformedBom.put("PHANTOM_KIT", map.get("TRANSFORMED_PHANTOM_KIT"));
		transformedBom.put("FIND_NO", map.get("TRANSFORMED_FIND_NO"));
		transformedBom.put("SERIAL_FLAG", map.get("TRANSFORMED_SERIAL_FLAG"));
		transformedBom.put("LOT_FLAG", map.get("TRANSFORMED_LOT_FLAG"));
		transformedBom.put("SPOOL_FLAG", map.get("TRANSFORMED_SPOOL_FLAG"));
		transformedBom.put("UNIT_TYPE", map.get("TRANSFORMED_UNIT_TYPE"));
		transformedBom.put("EFF_FROM", map.get("TRANSFORMED_EFF_FROM"));
		transformedBom.put("EFF_FROM_DATE", map.get("TRANSFORMED_EFF_FROM_DATE"));
		transformedBom.put("EFF_THRU", map.get("TRANSFORMED_EFF_THRU"));
		transformedBom.put("EFF_THRU_DATE", map.get("TRANSFORMED_EFF_THRU_DATE"));
		transformedBom.put("ALT_GROUP", map.get("TRANSFORMED_ALT_GROUP"));
		// This map is built fresh, so the caller's transformedBom is not changed by anything done
		// to the return value.
		Map newTransformedBom = new HashMap();
		newTransformedBom.put("LINE_NO", map.get("TRANSFORMED_LINE_NO"));
		newTransformedBom.put("PART_NO", map.get("TRANSFORMED_PART_NO"));
		newTransformedBom.put("PART_CHG", map.get("TRANSFORMED_PART_CHG"));
		newTransformedBom.put("PART_TITLE", map.get("TRANSFORMED_PART_TITLE"));
		newTransformedBom.put("PHANTOM_KIT", map.get("TRANSFORMED_PHANTOM_KIT"));
		newTransformedBom.put("FIND_NO", map.get("TRANSFORMED_FIND_NO"));
		newTransformedBom.put("SERIAL_FLAG", map.get("TRANSFORMED_SERIAL_FLAG"));
		newTransformedBom.put("LOT_FLAG", map.get("TRANSFORMED_LOT_FLAG"));
		newTransformedBom.put("SPOOL_FLAG", map.get("TRANSFORMED_SPOOL_FLAG"));
		newTransformedBom.put("UNIT_TYPE", map.get("TRANSFORMED_UNIT_TYPE"));
		newTransformedBom.put("EFF_FROM", map.get("TRANSFORMED_EFF_FROM"));
		newTransformedBom.put("EFF_FROM_DATE", map.get("TRANSFORMED_EFF_FROM_DATE"));
		newTransformedBom.put("EFF_THRU", map.get("TRANSFORMED_EFF_THRU"));
		newTransformedBom.put("EFF_THRU_DATE", map.get("TRANSFORMED_EFF_THRU_DATE"));
		newTransformedBom.put("STOCK_UOM", map.get("TRANSFORMED_STOCK_UOM"));
		newTransformedBom.put("ALT_GROUP", map.get("TRANSFORMED_ALT_GROUP"));
		return newTransformedBom;
	}
	/**
	 * A null or empty TRANSFORMATION_ID means no transformation record exists yet, so a new one is
	 * inserted. Otherwise the existing record is updated.
	 */
	protected void insertUpdateTransformation(String bomId, String bomCompId, String calledFrom, Map oldTransformedMap, Map map, Map newTransformedBom,
			String transformedBomCompId, String importedBomCompId, String newNotes, String lastAction) {
		String transformationId = (String)map.get("TRANSFORMATION_ID");  
		if (StringUtils.isEmpty(transformationId)) {
			insertTransformation(bomId, calledFrom, map, transformedBomCompId, importedBomCompId, newNotes, lastAction);
		} else {
			updateComponentTransformation(bomId, bomCompId, calledFrom, oldTransformedMap, newTransformedBom, transformedBomCompId, newNotes,
					transformationId);
		}
	}

	/**
	 * Matching is case-insensitive. Any other calledFrom, including null, returns the lastAction
	 * passed in unchanged.
	 */
	protected String selectLastAction(String calledFrom, String lastAction) {
		if (StringUtils.equalsIgnoreCase(calledFrom,"COPY")) {
			lastAction = "COPIED";
		} else if (StringUtils.equalsIgnoreCase(calledFrom,"Insert")) {
			lastAction = "INSERTED";
		} else if (StringUtils.equalsIgnoreCase(calledFrom,"Update")) {
			lastAction = "UPDATED";
		}
		return lastAction;
	}

	/**
	 * Acts only when an update is made to the component that is itself the transformed side of
	 * this transformation. In every other case nothing is written.
	 */
	protected void updateComponentTransformation(String bomId, String bomCompId, String calledFrom, Map oldTransformedMap, Map newTransformedBom,
			String transformedBomCompId, String newNotes, String transformationId) {
		if (StringUtils.isNotEmpty(bomCompId)
				&& StringUtils.equalsIgnoreCase(transformedBomCompId, bomCompId)
				&& StringUtils.equalsIgnoreCase(calledFrom, "Update")) {
			// The status is reset to UNAPPROVED on every such update, even when the transformed
			// values did not change.
			bomDao.updateTransformation(transformationId,"UNAPPROVED" ,newNotes);
			// Map.equals compares every key and value, and null values count. Related
			// transformations are refreshed only when some compared field actually differs.
			if (!newTransformedBom.equals(oldTransformedMap)) {
				bomDao.updateRelevantTransformation(bomId, transformedBomCompId,null);
			}
		}
	}

	/**
	 * Builds a single placeholder row with every component key present, so callers that read
	 * columns by name still get a full row when nothing matched. Display keys are added only for
	 * "Current".
	 */
	protected void initEmptyComponentResultset(String calledFrom, List resultList) {
		Map map = new HashMap();
		map.put("TRANSFORMED_LINE_NO", null);
		map.put("TRANSFORMED_PART_NO", null);
		map.put("TRANSFORMED_PART_CHG", null);
		map.put("TRANSFORMED_PART_TITLE", null);
		map.put("TRANSFORMED_QTY", null);
		map.put("QTY_DELTA", null);
		map.put("TRANSFORMED_PHANTOM_KIT", null);
		map.put("TRANSFORMED_FIND_NO", null);
		map.put("TRANSFORMED_SERIAL_FLAG", null);
		map.put("TRANSFORMED_LOT_FLAG", null);
		map.put("TRANSFORMED_SPOOL_FLAG", null);
		map.put("TRANSFORMED_EXP_FLAG", null);
		map.put("TRANSFORMED_UNIT_TYPE", null);
		map.put("TRANSFORMED_EFF_FROM", null);
		map.put("TRANSFORMED_EFF_FROM_DATE", null);
		map.put("TRANSFORMED_EFF_THRU", null);
		map.put("TRANSFORMED_EFF_THRU_DATE", null);
		map.put("TRANSFORMED_ALT_GROUP", null);
		map.put("TRANSFORMED_BOM_COMP_ID_PASS", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH1", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH2", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH3", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH4", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH5", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH6", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH7", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH8", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH9", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH10", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH11", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH12", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH13", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH14", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH15", null);
		map.put("TRANSFORMED_UCF_MBOM_NUM1", null);
		map.put("TRANSFORMED_UCF_MBOM_NUM2", null);
		map.put("TRANSFORMED_UCF_MBOM_NUM3", null);
		map.put("TRANSFORMED_UCF_MBOM_NUM4", null);
		map.put("TRANSFORMED_UCF_MBOM_NUM5", null);
		map.put("TRANSFORMED_UCF_MBOM_DATE1", null);
		map.put("TRANSFORMED_UCF_MBOM_DATE2", null);
		map.put("TRANSFORMED_UCF_MBOM_DATE3", null);
		map.put("TRANSFORMED_UCF_MBOM_DATE4", null);
		map.put("TRANSFORMED_UCF_MBOM_DATE5", null);
		map.put("TRANSFORMED_UCF_MBOM_FLAG1", null);
		map.put("TRANSFORMED_UCF_MBOM_FLAG2", null);
		map.put("TRANSFORMED_UCF_MBOM_FLAG3", null);
		map.put("TRANSFORMED_UCF_MBOM_FLAG4", null);
		map.put("TRANSFORMED_UCF_MBOM_FLAG5", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH255_1", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH255_2", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH255_3", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH4000_1", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH4000_2", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH15", null);

		map.put("IMPORTED_LINE_NO", null);
		map.put("IMPORTED_PART_NO", null);
		map.put("IMPORTED_PART_CHG", null);
		map.put("IMPORTED_PART_TITLE", null);
		map.put("IMPORTED_QTY", null);
		map.put("IMPORTED_PHANTOM_KIT", null);
		map.put("IMPORTED_FIND_NO", null);
		map.put("IMPORTED_SERIAL_FLAG", null);
		map.put("IMPORTED_LOT_FLAG", null);
		map.put("IMPORTED_SPOOL_FLAG", null);
		map.put("IMPORTED_EXP_FLAG", null);
		map.put("IMPORTED_UNIT_TYPE", null);
		map.put("IMPORTED_EFF_FROM", null);
		map.put("IMPORTED_EFF_FROM_DATE", null);
		map.put("IMPORTED_EFF_THRU", null);
		map.put("IMPORTED_EFF_THRU_DATE", null);
		map.put("IMPORTED_ALT_GROUP", null);
		map.put("IMPORTED_BOM_COMP_ID_PASS", null);
		map.put("IMPORTED_UCF_MBOM_VCH1", null);
		map.put("IMPORTED_UCF_MBOM_VCH2", null);
		map.put("IMPORTED_UCF_MBOM_VCH3", null);
		map.put("IMPORTED_UCF_MBOM_VCH4", null);
		map.put("IMPORTED_UCF_MBOM_VCH5", null);
		map.put("IMPORTED_UCF_MBOM_VCH6", null);
		map.put("IMPORTED_UCF_MBOM_VCH7", null);
		map.put("IMPORTED_UCF_MBOM_VCH8", null);
		map.put("IMPORTED_UCF_MBOM_VCH9", null);
		map.put("IMPORTED_UCF_MBOM_VCH10", null);
		map.put("IMPORTED_UCF_MBOM_VCH11", null);
		map.put("IMPORTED_UCF_MBOM_VCH12", null);
		map.put("IMPORTED_UCF_MBOM_VCH13", null);
		map.put("IMPORTED_UCF_MBOM_VCH14", null);
		map.put("IMPORTED_UCF_MBOM_VCH15", null);
		map.put("IMPORTED_UCF_MBOM_NUM1", null);
		map.put("IMPORTED_UCF_MBOM_NUM2", null);
		map.put("IMPORTED_UCF_MBOM_NUM3", null);
		map.put("IMPORTED_UCF_MBOM_NUM4", null);
		map.put("IMPORTED_UCF_MBOM_NUM5", null);
		map.put("IMPORTED_UCF_MBOM_DATE1", null);
		map.put("IMPORTED_UCF_MBOM_DATE2", null);
		map.put("IMPORTED_UCF_MBOM_DATE3", null);
		map.put("IMPORTED_UCF_MBOM_DATE4", null);
		map.put("IMPORTED_UCF_MBOM_DATE5", null);
		map.put("IMPORTED_UCF_MBOM_FLAG1", null);
		map.put("IMPORTED_UCF_MBOM_FLAG2", null);
		map.put("IMPORTED_UCF_MBOM_FLAG3", null);
		map.put("IMPORTED_UCF_MBOM_FLAG4", null);
		map.put("IMPORTED_UCF_MBOM_FLAG5", null);
		map.put("IMPORTED_UCF_MBOM_VCH255_1", null);
		map.put("IMPORTED_UCF_MBOM_VCH255_2", null);
		map.put("IMPORTED_UCF_MBOM_VCH255_3", null);
		map.put("IMPORTED_UCF_MBOM_VCH4000_1", null);
		map.put("IMPORTED_UCF_MBOM_VCH4000_2", null);

		map.put("SECURITY_GROUP", null);
		map.put("QTY_UOM_OVERRIDE_FLAG", null);
		map.put("TRANSFORMED_STOCK_UOM", null);
		map.put("IMPORTED_STOCK_UOM", null);

		// CHANGES_APPLIED and TRANSFORMED_PHANTOM_CHECK_FLAG get fixed defaults here rather than
		// null.
		map.put("CHANGES_APPLIED", "LABELN");
		map.put("TRANSFORMATION_ID", null);
		map.put("TRANSFORMATION_STATUS", null);
		map.put("NOTES", null);
		map.put("UPDT_USERID", null);
		map.put("TIME_STAMP", null);
		map.put("TRANSFORMED_PHANTOM_CHECK_FLAG", "NP");
		// MSG and PART_MSG exist only for the "Current" caller. Other callers get rows without
		// these keys.
		if (StringUtils.equalsIgnoreCase(calledFrom,"Current")) {
			map.put("MSG", null);
			map.put("PART_MSG", null);
		}
		// The placeholder row never reports a difference.
		addParameterForDifferenceExists(calledFrom, map, "N");
		addEmptyDisplayComponentParameters(calledFrom, map);
		resultList.add(map);
	}
	/**
	 * Adds the display columns as nulls, but only for the "Current" caller, matched
	 * case-insensitively. Other callers get the map back unchanged.
	 */
	protected void addEmptyDisplayComponentParameters(String calledFrom,Map map ) {
		if ("Current".equalsIgnoreCase(calledFrom)) {
			map.put("DISPLAY_LINE_NO", null);
			map.put("DISPLAY_PART_NO", null);
			map.put("DISPLAY_PART_TITLE", null);
			map.put("DISPLAY_PART_CHG", null);
			map.put("DISPLAY_STOCK_UOM", null);
			map.put("FIND_NO_DISP", null);
			map.put("SERIAL_FLAG_DISP", null);
			map.put("LOT_FLAG_DISP", null);
			map.put("SPOOL_FLAG_DISP", null);
			map.put("UNIT_TYPE_DISP", null);
			map.put("PHANTOM_KIT_DISP", null);
			map.put("EFF_FROM_DISP", null);
			map.put("EFF_THRU_DISP", null);
			map.put("EFF_FROM_DATE_DISP", null);
			map.put("EFF_THRU_DATE_DISP", null);
		}
	}
	/**
	 * Reads the tool transformation rows and converts each one into resultList. The rows are then
	 * flagged when any difference was found, transformations for the BOM are deleted, and a
	 * placeholder row is returned if nothing was produced.
	 */
	public List selectMBOMToolTransformationTab(String bomId, String whereClause, String bomComponentToolId, String notes, String differencesView, String calledFrom){
		boolean isAnyDifferenceExists = false;
		List resultList = new ArrayList();
		List<Map<String,Object>> transformationList = bomDao.selectMBOMToolTransformation(bomId, differencesView, whereClause);
		// Each call receives the flag so far and returns the updated value, so the result reflects
		// every row processed.
		for (Map result : transformationList) {
			isAnyDifferenceExists = processToolTransformation(bomId, bomComponentToolId, notes,calledFrom, isAnyDifferenceExists, resultList, result);
		}
		// This runs after the loop because the flag is known only once all rows have been seen. It
		// works on the rows as read from the DAO.
		addParameterForDifferenceExists(calledFrom, isAnyDifferenceExists, transformationList);
		// This deletion comes after the rows have been read and processed, so it cannot affect
		// what this call returns.
		deleteTransformation(bomId);
		// Callers always get at least one row back.
		if (resultList.isEmpty()) {
			initEmptyToolResultset(calledFrom, resultList);
		}
		return resultList;
	}

	/**
	 * When no difference was found the rows are left as they are. When one was found, every row is
	 * marked "Y", not just the rows that differ.
	 */
	protected void addParameterForDifferenceExists(String calledFrom, boolean isAnyDifferenceExists,List<Map<String, Object>> transformationList) {
		if (isAnyDifferenceExists) {
			for (Map map : transformationList) {
				addParameterForDifferenceExists(calledFrom, map, "Y");
			}
		}
	}

	/**
	 * This is the tool counterpart of the empty component row. It carries tool keys instead of
	 * part keys and has no override or phantom-check fields.
	 */
	protected void initEmptyToolResultset(String calledFrom, List resultList) {
		Map map = new HashMap();
		map.put("TRANSFORMED_LINE_NO", null);
		map.put("TRANSFORMED_BOM_LINE_ID", null);
		map.put("TRANSFORMED_TOOL_NO", null);
		map.put("TRANSFORMED_TOOL_CHG", null);
		map.put("TRANSFORMED_TOOL_TITLE", null);
		map.put("TRANSFORMED_QTY", null);
		map.put("QTY_DELTA", null);
		map.put("TRANSFORMED_STOCK_UOM", null);
		map.put("TRANSFORMED_BOM_COMP_TOOL_ID", null);
		map.put("TRANSFORMED_ITEM_ID", null);
		map.put("TRANSFORMED_SERIAL_FLAG", null);
		map.put("TRANSFORMED_EXP_FLAG", null);
		map.put("TRANSFORMED_UNIT_TYPE", null);
		map.put("TRANSFORMED_EFF_FROM", null);
		map.put("TRANSFORMED_EFF_FROM_DATE", null);
		map.put("TRANSFORMED_EFF_THRU", null);
		map.put("TRANSFORMED_EFF_THRU_DATE", null);
		map.put("TRANSFORMED_ITEM_NOTES", null);

		map.put("IMPORTED_LINE_NO", null);
		map.put("IMPORTED_BOM_LINE_ID", null);
		map.put("IMPORTED_TOOL_NO", null);
		map.put("IMPORTED_TOOL_CHG", null);
		map.put("IMPORTED_TOOL_TITLE", null);
		map.put("IMPORTED_QTY", null);
		map.put("IMPORTED_STOCK_UOM", null);
		map.put("IMPORTED_BOM_COMP_TOOL_ID", null);
		map.put("IMPORTED_ITEM_ID", null);
		map.put("IMPORTED_SERIAL_FLAG", null);
		map.put("IMPORTED_EXP_FLAG", null);
		map.put("IMPORTED_UNIT_TYPE", null);
		map.put("IMPORTED_EFF_FROM", null);
		map.put("IMPORTED_EFF_FROM_DATE", null);
		map.put("IMPORTED_EFF_THRU", null);
		map.put("IMPORTED_EFF_THRU_DATE", null);
		map.put("IMPORTED_ITEM_NOTES", null);

		map.put("SECURITY_GROUP", null);
		map.put("TRANSFORMED_STOCK_UOM", null);
		map.put("IMPORTED_STOCK_UOM", null);

		map.put("CHANGES_APPLIED", "LABELN");
		map.put("TRANSFORMATION_ID", null);
		map.put("TRANSFORMATION_STATUS", null);
		map.put("NOTES", null);
		map.put("UPDT_USERID", null);
		map.put("TIME_STAMP", null);
		// As for components, MSG and PART_MSG exist only for the "Current" caller.
		if (StringUtils.equalsIgnoreCase(calledFrom,"Current")) {
			map.put("MSG", null);
			map.put("PART_MSG", null);
		}
		addParameterForDifferenceExists(calledFrom, map, "N");
		addEmptyDisplayToolParameters(calledFrom, map);
		resultList.add(map);
	}


}
