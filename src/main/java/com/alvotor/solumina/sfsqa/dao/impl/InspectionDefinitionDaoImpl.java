package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * JDBC implementation of {@link IInspectionDefinitionDao}: inspection definitions of an item for
 * an owner (SFSQA_ITEM_OWNER, revisions in SFSQA_INSP_DEFINITION_REV), their inspection items
 * (SFSQA_INSP_DEF_INSP_ITEMS), the steps items are inspected at (SFSQA_INSP_DEF_DETAILS), item
 * tools (SFSQA_INSP_DEF_INSP_ITEM_TOOLS), alternates (SFSQA_INSP_DEF_II_ALT_XREF), supplemental
 * counts (SFSQA_ITEM_OWNER_SUPPLEMENTALS), PPV requirements (SFSQA_INSP_DEF_PPV_INFO), security
 * groups (SFSQA_INSP_DEF_REV_SEC_GRP), block status (SFSQA_INSP_DEF_BLOCK_STATUS), tasks
 * (SFFND_INSP_DEFINITION_TASK, SFFND_TASK) and work packages (SFSQA_PWP_INSP_DEF_XREF).
 * <p>
 * An item's master and sub (subordinate) items share a group number (INSP_ITEM_GROUPING); a sub
 * item names its master in MASTER_INSP_ITEM_ID. The statements are in their Oracle form; the SQL
 * Server subclass replaces insertInspectionStepList and selectInspectionItems. Methods of the
 * interface that nothing calls and whose arguments fit no table throw
 * {@link UnsupportedOperationException}.
 * </p>
 */
public class InspectionDefinitionDaoImpl extends JdbcDaoSupport implements IInspectionDefinitionDao {

	/**
	 * Used only to build the text of UnsupportedOperationException.
	 */
	private static final String INTERFACE_NAME = "IInspectionDefinitionDao";

	/** The columns of an inspection item besides its key, in the order they are copied. */
	private static final String ITEM_COLUMNS = "INSP_ITEM_NAME_ID, REFERENCE_NO, STATUS, CLASS, PERFERRED_INSP_METHOD, "
			+ "SAMPLE_RULE_ID, UOM, FREQUENCY, FLIGHT_SAFETY_FLAG, VALIDATE_RESULT_FLAG, FAI_INSPECTION_FLAG, "
			+ "CDC_REQUIRED_FLAG, IC_FLAG, SUBCOMPONENT_IC_FLAG, DEFAULT_EXE_ORDER, B4_FINAL_ASSEMBLY_FLAG, "
			+ "CURRENT_OBS_COUNT, MASTER_SUB_FLAG, AQL, TARGET_VALUE, LOWER_LIMIT, UPPER_LIMIT, OBS_DATE, OBSOLETE_COUNT, "
			+ "RESULT_ID, CERT, INSP_ITEM_GROUPING, MASTER_INSP_ITEM_ID, MASTER_INSP_ITEM_NAME, " + ucfColumns("UCF_II_")
			+ ", INSP_ITEM_DESC, SLIDE_ID, SLIDE_EMBEDDED_REF_ID, IS_ALTERNATE_ASSIGNED, DAT_COL_TYPE, TEMPLATE_FILE_ID, "
			+ "SKILL_CATEGORY, DRAWING_NO, DRAWING_CHG, SHEET_NO, DZONE, X_COORD, Y_COORD, Z_COORD";

	/** The item columns as the callers read them (the inspection method under its own name). */
	private static final String ITEM_SELECT = "A.ITEM_ID, A.OWNER_CODE, A.INSP_DEF_REV, A.INSP_ITEM_ID, A.INSP_ITEM_NAME_ID, "
			+ "N.INSP_ITEM_NAME, A.REFERENCE_NO, A.STATUS, A.CLASS, A.PERFERRED_INSP_METHOD AS INSPECTION_METHOD, "
			+ "A.SAMPLE_RULE_ID, A.UOM, U.FORMAT, A.FREQUENCY, A.FLIGHT_SAFETY_FLAG, A.VALIDATE_RESULT_FLAG, "
			+ "A.FAI_INSPECTION_FLAG, A.CDC_REQUIRED_FLAG, A.IC_FLAG, A.SUBCOMPONENT_IC_FLAG, A.DEFAULT_EXE_ORDER, "
			+ "A.B4_FINAL_ASSEMBLY_FLAG, A.CURRENT_OBS_COUNT, A.MASTER_SUB_FLAG, A.AQL, A.TARGET_VALUE, A.LOWER_LIMIT, "
			+ "A.UPPER_LIMIT, A.OBS_DATE, A.OBSOLETE_COUNT, A.RESULT_ID, A.CERT, A.INSP_ITEM_GROUPING, "
			+ "A.INSP_ITEM_GROUPING AS INSP_ITEM_HEIRARCHY, A.MASTER_INSP_ITEM_ID, A.MASTER_INSP_ITEM_NAME, "
			+ "A.INSP_ITEM_DESC, A.SLIDE_ID, A.SLIDE_EMBEDDED_REF_ID, A.IS_ALTERNATE_ASSIGNED, A.DAT_COL_TYPE, "
			+ "A.TEMPLATE_FILE_ID, A.SKILL_CATEGORY, A.DRAWING_NO, A.DRAWING_CHG, A.SHEET_NO, A.DZONE, A.X_COORD, "
			+ "A.Y_COORD, A.Z_COORD ";

	/** The FROM clause for ITEM_SELECT: items (A) with their names (N) and units (U). */
	private static final String ITEM_FROM = "FROM SFSQA_INSP_DEF_INSP_ITEMS A "
			+ "LEFT OUTER JOIN SFSQA_INSP_ITEM_NAME_DEF N ON N.INSP_ITEM_NAME_ID = A.INSP_ITEM_NAME_ID "
			+ "LEFT OUTER JOIN SFFND_UOM_DEF U ON U.UOM = A.UOM ";

	/** The tool columns besides the key, in the order they are copied. */
	private static final String TOOL_COLUMNS = "COLLECTION_REQUIRED_FLAG, ALLOW_TOOL_CHANGE, CALIBRATION_REQUIRED_FLAG, "
			+ "TOOL_QTY, CALIBRATION_TYPE, CALIBRATION_FREQUENCY, TOOL_NOTES, " + ucfColumns("UCF_IITOOLS_");

	/** The key of a definition revision on alias A. */
	private static final String REV_KEY = "A.ITEM_ID = ? AND A.OWNER_CODE = ? AND A.INSP_DEF_REV = ? ";

	/**
	 * The user-configurable columns of a table with the given prefix, in the order the callers
	 * pass them: VCH1-15, NUM1-5, DATE1-5, FLAG1-5, VCH255_1-3, VCH4000_1-2.
	 */
	private static String ucfColumns(String prefix) {
		// The order here fixes the column order of every copy and insert built from it, and the
		// callers' argument order must match it. Example: prefix "UCF_II_" gives "UCF_II_VCH1,
		// ..., UCF_II_VCH15, UCF_II_NUM1, ..., UCF_II_VCH4000_2", 35 columns with no trailing
		// comma.
		StringBuffer columns = new StringBuffer();
		for (int i = 1; i <= 15; i++) {
			columns.append(prefix).append("VCH").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("NUM").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("DATE").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("FLAG").append(i).append(", ");
		}
		columns.append(prefix).append("VCH255_1, ").append(prefix).append("VCH255_2, ").append(prefix)
				.append("VCH255_3, ").append(prefix).append("VCH4000_1, ").append(prefix).append("VCH4000_2");
		return columns.toString();
	}

	/**
	 * The comma-separated columns, each qualified with the alias.
	 */
	private static String prefixed(String alias, String columns) {
		// Example: prefixed("A.", "X, Y") gives "A.X, A.Y". Empty pieces, as from a trailing
		// comma, are skipped, so no ", A." is produced.
		StringBuffer result = new StringBuffer();
		for (String column : columns.split(",")) {
			if (column.trim().length() > 0) {
				result.append(result.length() == 0 ? "" : ", ").append(alias).append(column.trim());
			}
		}
		return result.toString();
	}

	private static Number toNumber(String value) {
		// Blank or null text gives null; other text is parsed as a BigDecimal after trimming (" 12
		// " gives 12). Text that is not a number throws NumberFormatException.
		return value == null || value.trim().length() == 0 ? null : new java.math.BigDecimal(value.trim());
	}

	/**
	 * Whether the item has inspection definitions for the owner.
	 */
	@Override
	public boolean selectInspectionDefinitionExists(String itemId, String ownerCode) {
		return exists("SELECT 1 FROM SFSQA_INSP_DEFINITION_REV WHERE ITEM_ID = ? AND OWNER_CODE = ? ", params(itemId, ownerCode));
	}

	/**
	 * Records the owner of an item (item id, owner code, user, supplier location flag).
	 */
	@Override
	public void insertItemOwner(String itemId, String ownerCode, String userName, String supplierLocationFlag) {
		// The flag is bound third, though it is the fourth parameter, to follow the column order.
		String sql = "INSERT INTO SFSQA_ITEM_OWNER (ITEM_ID, OWNER_CODE, IS_SUPPLIER_LOCATION_FLAG, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(itemId, ownerCode, supplierLocationFlag, userName, "INSERTED"));
	}

	/**
	 * Creates a definition revision; the queue type is its first status.
	 */
	@Override
	public void insertInspectionDefinition(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String queueType, String userName, String inspectionDefinitionType, String documentType,
			String drawingNo, String drawingChg, String workFlow, String commodityJurisdiction,
			String commodityClassification, String securityGroup) {
		// The queue type is bound to STATUS. The 13 markers cover every column before TIME_STAMP,
		// and LAST_ACTION takes the last marker.
		String sql = "INSERT INTO SFSQA_INSP_DEFINITION_REV (ITEM_ID, OWNER_CODE, INSP_DEF_REV, STATUS, UPDT_USERID, INSP_DEF_TYPE, "
				+ "DOC_TYPE, DRAWING_NO, DRAWING_CHG, WORK_FLOW, COMMODITY_JURISDICTION, COMMODITY_CLASSIFICATION, SECURITY_GROUP, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (" + placeholders(13) + ", " + getTimestampFunction() + ", ?) ";
		insert(sql, params(itemId, ownerCode, inspectionDefinitionRevision, queueType, userName,
				inspectionDefinitionType,
				documentType, drawingNo, drawingChg, workFlow, commodityJurisdiction, commodityClassification,
						securityGroup,
				"INSERTED"));
	}

	/**
	 * Puts a definition revision into a work package.
	 */
	@Override
	public void assignPackageToInspDef(String packageId, String itemId, String ownerCode,
			Number inspectionDefinitionRevision) {
		String sql = "INSERT INTO SFSQA_PWP_INSP_DEF_XREF (PWP_ID, ITEM_ID, OWNER_CODE, INSP_DEF_REV, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		// The user comes from the security context, not from an argument.
		insert(sql, params(packageId, itemId, ownerCode, inspectionDefinitionRevision, ContextUtil.getUsername(), "INSERTED"));
	}

	/**
	 * The communications of the tasks of a definition revision, with their task.
	 */
	@Override
	public List selectCommunicationIdAndTaskId(String itemId, String ownerCode, Number inspectionDefinitionRevision) {
		String sql = "SELECT C.COMM_ID, C.TASK_ID FROM SFFND_COMM C, SFFND_INSP_DEFINITION_TASK A "
				+ "WHERE " + REV_KEY + "AND C.TASK_ID = A.TASK_ID ";
		return queryForList(sql, params(itemId, ownerCode, inspectionDefinitionRevision));
	}

	/**
	 * Deletes the steps the items of a definition revision are inspected at.
	 */
	@Override
	public int deleteInspectonDefinitionDetails(String itemId, String ownerCode, Number inspectionDefinitionRevision) {
		return delete("DELETE FROM SFSQA_INSP_DEF_DETAILS A WHERE " + REV_KEY, params(itemId, ownerCode,
				inspectionDefinitionRevision));
	}

	@Override
	public int deleteTask(String taskId) {
		return delete("DELETE FROM SFFND_TASK WHERE TASK_ID = ? ", params(taskId));
	}

	/**
	 * Deletes the links of a definition revision to its tasks.
	 */
	@Override
	public int deleteInspectionDefinitionTask(String itemId, String ownerCode, Number inspectionDefinitionRevision) {
		return delete("DELETE FROM SFFND_INSP_DEFINITION_TASK A WHERE " + REV_KEY, params(itemId, ownerCode,
				inspectionDefinitionRevision));
	}

	/**
	 * Takes a definition revision out of a work package (any package when none is given).
	 */
	@Override
	public int deletePackageFromInspDef(String itemId, String ownerCode, String pwpId,
			Number inspectionDefinitionRevision) {
		// A null package id deletes the revision's links to every package. The id is bound twice,
		// once per marker.
		String sql = "DELETE FROM SFSQA_PWP_INSP_DEF_XREF A WHERE " + REV_KEY + "AND (? IS NULL OR PWP_ID = ?) ";
		return delete(sql, params(itemId, ownerCode, inspectionDefinitionRevision, pwpId, pwpId));
	}

	@Override
	public int deleteInspectionDefinitionPPVInformation(String itemId, String ownerCode,
			Number inspectionDefinitionRevision) {
		return delete("DELETE FROM SFSQA_INSP_DEF_PPV_INFO A WHERE " + REV_KEY, params(itemId, ownerCode,
				inspectionDefinitionRevision));
	}

	@Override
	public int deleteInspectionDefinitionRev(String itemId, String ownerCode, Number inspectionDefinitionRevision) {
		return delete("DELETE FROM SFSQA_INSP_DEFINITION_REV A WHERE " + REV_KEY, params(itemId, ownerCode,
				inspectionDefinitionRevision));
	}

	@Override
	public int deleteItemOwner(String itemId, String ownerCode) {
		return delete("DELETE FROM SFSQA_ITEM_OWNER WHERE ITEM_ID = ? AND OWNER_CODE = ? ", params(itemId, ownerCode));
	}

	@Override
	public int updateInspectionDefinitionDrawing(String itemid, String ownerCode,
			Number inspectionDefinitionRevision, String drawingNo, String drawingRev, String commodityJurisdiction,
			String commodityClassification) {
		String sql = "UPDATE SFSQA_INSP_DEFINITION_REV A SET DRAWING_NO = ?, DRAWING_CHG = ?, COMMODITY_JURISDICTION = ?, "
				+ "COMMODITY_CLASSIFICATION = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE " + REV_KEY;
		// The user comes from the security context, not from an argument.
		return update(sql, params(drawingNo, drawingRev, commodityJurisdiction, commodityClassification,
				ContextUtil.getUsername(), "UPDATED", itemid, ownerCode, inspectionDefinitionRevision));
	}

	/**
	 * Puts an inspection item on a step.
	 */
	@Override
	public void insertInspectionStep(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionStepId, String inspectionItemId, Number sequenceNo, String userName) {
		String sql = "INSERT INTO SFSQA_INSP_DEF_DETAILS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_STEP_ID, INSP_ITEM_ID, "
				+ "INSP_ITEM_SEQ_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?) ";
		insert(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionStepId, inspectionItemId,
				sequenceNo,
				userName, "INSERTED"));
	}

	/**
	 * The inspection items of a definition revision, masters first within their group; the where
	 * clause, when given, is added as it is.
	 */
	@Override
	public List selectMasterSubInspectionItems(String itemId, String ownerCode, Number inspDefRevision,
			String whereClause) {
		StringBuffer sql = new StringBuffer("SELECT " + ITEM_SELECT + ITEM_FROM + "WHERE " + REV_KEY);
		// The caller's clause is wrapped in parentheses, so an OR inside it cannot loosen the
		// revision key. It may refer to the aliases A, N and U.
		if (whereClause != null && whereClause.trim().length() > 0) {
			sql.append("AND (").append(whereClause).append(") ");
		}
		// "M" sorts before "S", so within each group the master precedes its sub items.
		sql.append("ORDER BY A.INSP_ITEM_GROUPING, A.MASTER_SUB_FLAG, A.DEFAULT_EXE_ORDER, N.INSP_ITEM_NAME ");
		return queryForList(sql.toString(), params(itemId, ownerCode, inspDefRevision));
	}

	@Override
	public int updateInspectionItemGroupNumber(Number groupNumber, String userName, String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String inspectionItemId) {
		String sql = "UPDATE SFSQA_INSP_DEF_INSP_ITEMS A SET INSP_ITEM_GROUPING = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		return update(sql, params(groupNumber, userName, "UPDATED", itemId, ownerCode, inspectionDefinitionRevision,
				inspectionItemId));
	}

	@Override
	public int updateInspectionItemGroupNumberAndSamplingLogic(Number groupNumber, Number classNumber,
			String sampleRuleId, Number acceptanceQualityLevel, String userName, String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String inspectionItemId) {
		String sql = "UPDATE SFSQA_INSP_DEF_INSP_ITEMS A SET INSP_ITEM_GROUPING = ?, CLASS = ?, SAMPLE_RULE_ID = ?, AQL = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		return update(sql, params(groupNumber, classNumber, sampleRuleId, acceptanceQualityLevel, userName, "UPDATED",
				itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * The sub items of the listed master items (a list of SQL literals, 'A','B'); in mode "Group",
	 * also the sub items that share a group with a listed item.
	 */
	@Override
	public List selectSubInspectionItems(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemIdList, String mode) {
		List<String> ids = splitList(inspectionItemIdList);
		String in = placeholders(ids.size());
		// One statement serves both modes: "? = ?" compares the mode with "Group" in the database.
		// Example: with mode "Group", a sub item whose group holds a listed id is returned even
		// when its master is not listed.
		String sql = "SELECT " + ITEM_SELECT + ITEM_FROM + "WHERE " + REV_KEY + "AND A.MASTER_SUB_FLAG = ? "
				+ "AND (A.MASTER_INSP_ITEM_ID IN (" + in + ") OR (? = ? AND A.INSP_ITEM_GROUPING IN "
				+ "    (SELECT G.INSP_ITEM_GROUPING FROM SFSQA_INSP_DEF_INSP_ITEMS G WHERE G.ITEM_ID = A.ITEM_ID "
				+ "     AND G.OWNER_CODE = A.OWNER_CODE AND G.INSP_DEF_REV = A.INSP_DEF_REV AND G.INSP_ITEM_ID IN (" + in + ")))) ";
		// The ids list fills both IN lists, which placeholders sized to the list. The values must
		// follow the order of the markers in the text: key, "S", ids, mode, "Group", ids.
		return queryForList(sql, params(itemId, ownerCode, inspectionDefinitionRevision, "S", ids, mode, "Group", ids));
	}

	/**
	 * The sub items of a master item.
	 */
	@Override
	public List selectSubInspectionItems(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String masterInspectionItemId) {
		String sql = "SELECT " + ITEM_SELECT + ITEM_FROM + "WHERE " + REV_KEY + "AND A.MASTER_INSP_ITEM_ID = ? "
				+ "AND A.MASTER_SUB_FLAG = ? ORDER BY A.DEFAULT_EXE_ORDER ";
		return queryForList(sql, params(itemId, ownerCode, inspectionDefinitionRevision, masterInspectionItemId, "S"));
	}

	/**
	 * The sub items and the alternate items of a master item.
	 */
	@Override
	public List selectSubInspectionItemsAndAlternates(String sourceItemId, String sourceOwnerCode,
			Number sourceInspDefRevision, String masterInspectionItemId) {
		// The alternates are found through the alternate cross-reference of the same revision.
		// They need not be sub items of the master.
		String sql = "SELECT " + ITEM_SELECT + ITEM_FROM + "WHERE " + REV_KEY
				+ "AND ((A.MASTER_INSP_ITEM_ID = ? AND A.MASTER_SUB_FLAG = ?) OR A.INSP_ITEM_ID IN "
				+ "    (SELECT X.ALT_INSP_ITEM_ID FROM SFSQA_INSP_DEF_II_ALT_XREF X WHERE X.ITEM_ID = A.ITEM_ID "
				+ "     AND X.OWNER_CODE = A.OWNER_CODE AND X.INSP_DEF_REV = A.INSP_DEF_REV AND X.INSP_ITEM_ID = ?)) "
				+ "ORDER BY A.DEFAULT_EXE_ORDER ";
		// The master id is bound twice: as the sub items' master and as the cross-reference's
		// master.
		return queryForList(sql, params(sourceItemId, sourceOwnerCode, sourceInspDefRevision, masterInspectionItemId, "S",
				masterInspectionItemId));
	}

	/**
	 * Makes an item a master ("M") or a sub item ("S") of a master, with its group number and FAI
	 * flag (kept when none is given).
	 */
	@Override
	public int updateMasterSubItemInfo(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String masterSubFlag, Number groupNumber, String faiInspectionFlag, String masterInspectionItemId,
			String userName, String inspectionItemId) {
		// A null FAI flag keeps the stored flag, while a null group number or master id clears the
		// stored value.
		String sql = "UPDATE SFSQA_INSP_DEF_INSP_ITEMS A SET MASTER_SUB_FLAG = ?, INSP_ITEM_GROUPING = ?, "
				+ "FAI_INSPECTION_FLAG = COALESCE(?, FAI_INSPECTION_FLAG), MASTER_INSP_ITEM_ID = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		return update(sql, params(masterSubFlag, groupNumber, faiInspectionFlag, masterInspectionItemId, userName,
				"UPDATED", itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * The group number of an item; null when it has none or does not exist.
	 */
	@Override
	public Number selectGroupNumber(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId) {
		String sql = "SELECT A.INSP_ITEM_GROUPING FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		// The value is read by column name from the first row. No row gives null.
		return (Number) firstValue(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId),
				"INSP_ITEM_GROUPING");
	}

	/**
	 * The steps an item is inspected at, with the item's status.
	 */
	@Override
	public List selectInspctionSteps(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId) {
		String sql = "SELECT D.INSP_STEP_ID, D.INSP_ITEM_SEQ_NO, D.INSP_ITEM_ID, A.STATUS "
				+ "FROM SFSQA_INSP_DEF_DETAILS D, SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? "
				+ "AND D.ITEM_ID = A.ITEM_ID AND D.OWNER_CODE = A.OWNER_CODE AND D.INSP_DEF_REV = A.INSP_DEF_REV "
				+ "AND D.INSP_ITEM_ID = A.INSP_ITEM_ID ORDER BY D.INSP_ITEM_SEQ_NO ";
		return queryForList(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * The items of a group that are masters or sub items (flag), in the status when one is given.
	 */
	@Override
	public List selectInspectionItemsInfo(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			Number groupNumber, String masterSubFlag, String status) {
		String sql = "SELECT " + ITEM_SELECT + ITEM_FROM + "WHERE " + REV_KEY + "AND A.INSP_ITEM_GROUPING = ? "
				+ "AND A.MASTER_SUB_FLAG = ? AND (? IS NULL OR A.STATUS = ?) ";
		// The status is bound twice; a null status keeps items in every status.
		return queryForList(sql, params(itemId, ownerCode, inspectionDefinitionRevision, groupNumber, masterSubFlag,
				status,
				status));
	}

	/**
	 * Takes an item off all its steps.
	 */
	@Override
	public int deleteAllInspectionSteps(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId) {
		String sql = "DELETE FROM SFSQA_INSP_DEF_DETAILS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		return delete(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * Takes an item and its sub items off all their steps.
	 */
	@Override
	public int deleteInspDefStepsOfBucket(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId) {
		// The subquery matches the item and the items that name it as master. Items one level
		// further down are not reached.
		String sql = "DELETE FROM SFSQA_INSP_DEF_DETAILS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID IN "
				+ "(SELECT I.INSP_ITEM_ID FROM SFSQA_INSP_DEF_INSP_ITEMS I WHERE I.ITEM_ID = A.ITEM_ID "
				+ " AND I.OWNER_CODE = A.OWNER_CODE AND I.INSP_DEF_REV = A.INSP_DEF_REV "
				+ " AND (I.INSP_ITEM_ID = ? OR I.MASTER_INSP_ITEM_ID = ?)) ";
		return delete(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, inspectionItemId));
	}

	/**
	 * The steps of one item that another item of the definition revision is not yet on.
	 */
	@Override
	public List selectInspectionSteps(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String fromInspectionItemId, String toInspectionItemId) {
		// A step the target item is already on is left out. A caller copying the result therefore
		// does not create a second row for the same step and item.
		String sql = "SELECT D.INSP_STEP_ID, D.INSP_ITEM_SEQ_NO, D.INSP_ITEM_ID, A.STATUS "
				+ "FROM SFSQA_INSP_DEF_DETAILS D, SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? "
				+ "AND D.ITEM_ID = A.ITEM_ID AND D.OWNER_CODE = A.OWNER_CODE AND D.INSP_DEF_REV = A.INSP_DEF_REV "
				+ "AND D.INSP_ITEM_ID = A.INSP_ITEM_ID AND NOT EXISTS (SELECT 1 FROM SFSQA_INSP_DEF_DETAILS E "
				+ "    WHERE E.ITEM_ID = D.ITEM_ID AND E.OWNER_CODE = D.OWNER_CODE AND E.INSP_DEF_REV = D.INSP_DEF_REV "
				+ "    AND E.INSP_STEP_ID = D.INSP_STEP_ID AND E.INSP_ITEM_ID = ?) ORDER BY D.INSP_ITEM_SEQ_NO ";
		return queryForList(sql, params(itemId, ownerCode, inspectionDefinitionRevision, fromInspectionItemId,
				toInspectionItemId));
	}

	/**
	 * The items of a group other than the given item (all of them when none is given); in mode
	 * "InspectionItem" only the master items.
	 */
	@Override
	public List selectInspectionItemsWithSameGroup(String itemId, String ownerCode,
			Number inspectionDefinitionRevision, Number groupNumber, String inspectionItemId, String mode) {
		// Both filters are switched inside the SQL. A null item id keeps every item of the group.
		// Any mode other than "InspectionItem" keeps sub items too. A null mode makes "? <> ?"
		// unknown, so only masters ("M") pass, the same as "InspectionItem".
		String sql = "SELECT " + ITEM_SELECT + ITEM_FROM + "WHERE " + REV_KEY + "AND A.INSP_ITEM_GROUPING = ? "
				+ "AND (? IS NULL OR A.INSP_ITEM_ID <> ?) AND (? <> ? OR A.MASTER_SUB_FLAG = ?) ";
		// The item id and the mode are each bound twice, because every marker needs its own value.
		return queryForList(sql, params(itemId, ownerCode, inspectionDefinitionRevision, groupNumber, inspectionItemId,
				inspectionItemId, mode, "InspectionItem", "M"));
	}

	/**
	 * The master/sub flag of an item; null when it does not exist.
	 */
	@Override
	public String selectMasterSubItemFlag(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId) {
		String sql = "SELECT A.MASTER_SUB_FLAG FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		return (String) firstValue(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId),
				"MASTER_SUB_FLAG");
	}

	/**
	 * The master of a sub item; throws EmptyResultDataAccessException when the item is no sub item.
	 */
	@Override
	public Map selectMasterInspectionItem(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId) {
		// A master item has no master id, so it gives no row and queryForMap throws.
		String sql = "SELECT A.MASTER_INSP_ITEM_ID FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + REV_KEY
				+ "AND A.INSP_ITEM_ID = ? AND A.MASTER_INSP_ITEM_ID IS NOT NULL ";
		return queryForMap(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * The task of a definition revision; throws EmptyResultDataAccessException when it has none.
	 */
	@Override
	public String selectTaskId(String itemId, String ownerCode, Number inspectionDefinitionRevision) {
		// Without HAVING, a revision with no task would give one row holding null. With it, no row
		// comes back and queryForString throws. When a revision has several tasks, the highest
		// task id is returned.
		String sql = "SELECT MAX(A.TASK_ID) AS TASK_ID FROM SFFND_INSP_DEFINITION_TASK A WHERE " + REV_KEY
				+ "HAVING COUNT(*) > 0 ";
		return queryForString(sql, params(itemId, ownerCode, inspectionDefinitionRevision));
	}

	@Override
	public int updateInspectionDefinitionDescription(String status, String userName, String itemId, String ownerCode,
			Number inspectionDefinitionRevision) {
		String sql = "UPDATE SFSQA_INSP_DEFINITION_REV A SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE " + REV_KEY;
		return update(sql, params(status, userName, "UPDATED", itemId, ownerCode, inspectionDefinitionRevision));
	}

	/**
	 * Makes the COMPLETE revisions before the given one that are for the same drawing number and
	 * change OBSOLETE.
	 */
	@Override
	public int updatePreviousInspectionDefinitionRevisionDescription(String userName, String itemId,
			String ownerCode, String drawingNumber, String drawingChange, Number inspectionDefinitionRevision) {
		// COALESCE on both sides lets a revision with no drawing change match a null change
		// argument; a plain "=" is never true for NULL. A stored change of a single space
		// therefore also matches a null argument. Only revisions below the given one that are
		// COMPLETE are touched, so the given revision itself never changes here.
		String sql = "UPDATE SFSQA_INSP_DEFINITION_REV SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE ITEM_ID = ? AND OWNER_CODE = ? AND DRAWING_NO = ? AND COALESCE(DRAWING_CHG, ?) = "
				+ "COALESCE(?, ?) AND INSP_DEF_REV < ? AND STATUS = ? ";
		return update(sql, params("OBSOLETE", userName, "UPDATED", itemId, ownerCode, drawingNumber, " ", drawingChange, " ",
				inspectionDefinitionRevision, "COMPLETE"));
	}

	/**
	 * Takes an item off a step.
	 */
	@Override
	public int deleteInspectionStep(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionStepId, String inspectionItemId) {
		String sql = "DELETE FROM SFSQA_INSP_DEF_DETAILS A WHERE " + REV_KEY + "AND A.INSP_STEP_ID = ? AND A.INSP_ITEM_ID = ? ";
		return delete(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionStepId, inspectionItemId));
	}

	/**
	 * A master item and its sub items (the mode argument does not change the result).
	 */
	@Override
	public List selectMasterAndSubordinateInspectionItems(String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String masterInspectionItemId, String mode) {
		// "M" sorts before "S", so the master comes before its sub items.
		String sql = "SELECT " + ITEM_SELECT + ITEM_FROM + "WHERE " + REV_KEY
				+ "AND (A.INSP_ITEM_ID = ? OR A.MASTER_INSP_ITEM_ID = ?) ORDER BY A.MASTER_SUB_FLAG, A.DEFAULT_EXE_ORDER ";
		return queryForList(sql, params(itemId, ownerCode, inspectionDefinitionRevision, masterInspectionItemId,
				masterInspectionItemId));
	}

	@Override
	public List selectInspectionItemsWithSameGroup(String itemId, String ownerCode,
			Number inspectionDefinitionRevision, Number groupNumber) {
		String sql = "SELECT " + ITEM_SELECT + ITEM_FROM + "WHERE " + REV_KEY + "AND A.INSP_ITEM_GROUPING = ? ";
		return queryForList(sql, params(itemId, ownerCode, inspectionDefinitionRevision, groupNumber));
	}

	/**
	 * Takes all items off a step.
	 */
	@Override
	public int deleteInspectionStep(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionStepId) {
		String sql = "DELETE FROM SFSQA_INSP_DEF_DETAILS A WHERE " + REV_KEY + "AND A.INSP_STEP_ID = ? ";
		return delete(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionStepId));
	}

	/**
	 * The master items of a group.
	 */
	@Override
	public List selectMasterInspectionItemsWithSameGroup(String destinationItemId, String destinationOwnerCode,
			Number destinationInspDefRevision, Number groupNumber) {
		String sql = "SELECT " + ITEM_SELECT + ITEM_FROM + "WHERE " + REV_KEY + "AND A.INSP_ITEM_GROUPING = ? "
				+ "AND A.MASTER_SUB_FLAG = ? ";
		return queryForList(sql, params(destinationItemId, destinationOwnerCode, destinationInspDefRevision, groupNumber, "M"));
	}

	/**
	 * Sets the sequence number of an item on a step.
	 */
	@Override
	public int updateInspectionItem(Number sequenceNumber, String userName, String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String inspectionStepId, String inspectionItemId) {
		String sql = "UPDATE SFSQA_INSP_DEF_DETAILS A SET INSP_ITEM_SEQ_NO = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE " + REV_KEY + "AND A.INSP_STEP_ID = ? AND A.INSP_ITEM_ID = ? ";
		return update(sql, params(sequenceNumber, userName, "UPDATED", itemId, ownerCode, inspectionDefinitionRevision,
				inspectionStepId, inspectionItemId));
	}

	/**
	 * The highest revision of the item's definition for the owner, with the part and the work
	 * package; throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectInspectionDefinitionMaxRevision(String itemId, String ownerCode) {
		// The package is joined with an outer join, so a revision in no package still gives a row
		// with a null PWP_ID. A revision in several packages gives several rows.
		String sql = "SELECT A.ITEM_ID, A.OWNER_CODE, A.INSP_DEF_REV, A.STATUS, A.INSP_DEF_TYPE, A.DOC_TYPE, A.WORK_FLOW, "
				+ "A.DRAWING_NO, A.DRAWING_CHG, A.SECURITY_GROUP, M.PART_NO, M.PART_CHG, X.PWP_ID "
				+ "FROM SFSQA_INSP_DEFINITION_REV A "
				+ "LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = A.ITEM_ID "
				+ "LEFT OUTER JOIN SFSQA_PWP_INSP_DEF_XREF X ON X.ITEM_ID = A.ITEM_ID AND X.OWNER_CODE = A.OWNER_CODE "
				+ "    AND X.INSP_DEF_REV = A.INSP_DEF_REV "
				+ "WHERE A.ITEM_ID = ? AND A.OWNER_CODE = ? AND A.INSP_DEF_REV = "
				+ "(SELECT MAX(INSP_DEF_REV) FROM SFSQA_INSP_DEFINITION_REV WHERE ITEM_ID = ? AND OWNER_CODE = ?) ";
		// The item and owner are bound twice: for the outer key and for the MAX subquery.
		return queryForMap(sql, params(itemId, ownerCode, itemId, ownerCode));
	}

	@Override
	public boolean selectInspectionDefinitionInspectionItemExists(String itemId, String ownerCode,
			Number inspectionDefinitionRevision) {
		return exists("SELECT 1 FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + REV_KEY, params(itemId, ownerCode,
				inspectionDefinitionRevision));
	}

	/**
	 * Whether a master item of the definition revision is on no step.
	 */
	@Override
	public boolean selectInspectionItemInspectionStepExists(String itemId, String ownerCode,
			Number inspectionDefinitionRevision) {
		// Only master items are checked. A sub item without a step does not make this true.
		String sql = "SELECT 1 FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + REV_KEY + "AND A.MASTER_SUB_FLAG = ? "
				+ "AND NOT EXISTS (SELECT 1 FROM SFSQA_INSP_DEF_DETAILS D WHERE D.ITEM_ID = A.ITEM_ID "
				+ "    AND D.OWNER_CODE = A.OWNER_CODE AND D.INSP_DEF_REV = A.INSP_DEF_REV AND D.INSP_ITEM_ID = A.INSP_ITEM_ID) ";
		return exists(sql, params(itemId, ownerCode, inspectionDefinitionRevision, "M"));
	}

	/**
	 * Whether a task of the definition revision has communications that are not closed.
	 */
	@Override
	public boolean selectCommunicationExists(String itemId, String ownerCode, Number inspectionDefinitionRevision) {
		// Communications in CLOSED or CANCEL count as closed. Any other status makes this true.
		String sql = "SELECT 1 FROM SFFND_COMM C, SFFND_INSP_DEFINITION_TASK A WHERE " + REV_KEY
				+ "AND C.TASK_ID = A.TASK_ID AND C.COMM_STATUS NOT IN (?, ?) ";
		return exists(sql, params(itemId, ownerCode, inspectionDefinitionRevision, "CLOSED", "CANCEL"));
	}

	/**
	 * Sets the status of all items of a definition revision.
	 */
	@Override
	public int updateInspectionItemStatus(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String status, String userName) {
		// Every item of the revision gets the same status in one statement.
		String sql = "UPDATE SFSQA_INSP_DEF_INSP_ITEMS A SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE " + REV_KEY;
		return update(sql, params(status, userName, "UPDATED", itemId, ownerCode, inspectionDefinitionRevision));
	}

	/**
	 * Adds an inspection item to a definition revision.
	 */
	@Override
	public void insertInspDefinitionInspItems(String userName, String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String inspItemId, String inspItemNameId, String referenceNo,
			String status, Number classNumber, String inspectionMethod, String sampleRuleId, String uom,
			Number frequency, String flightSafetyFlag, String validateResultFlag, String faiInspectionFlag,
			String cdcRequiredFlag, String icFlag, String subcomponentIcFlag, Number defaultExecutionOrder,
			String b4FinalAssemblyFlag, Number currentObsoleteCount, String masterSubFlag, Number aql,
			String targetValue, String lowerLimit, String upperLimit, Date obsoleteDate, Number obsoleteCount,
			String resultId, String cert, Number groupNo, String masterInspItemId, String masterInspItemName,
			String ucfInspItemVch1, String ucfInspItemVch2, String ucfInspItemVch3, String ucfInspItemVch4,
			String ucfInspItemVch5, String ucfInspItemVch6, String ucfInspItemVch7, String ucfInspItemVch8,
			String ucfInspItemVch9, String ucfInspItemVch10, String ucfInspItemVch11, String ucfInspItemVch12,
			String ucfInspItemVch13, String ucfInspItemVch14, String ucfInspItemVch15, Number ucfInspItemNum1,
			Number ucfInspItemNum2, Number ucfInspItemNum3, Number ucfInspItemNum4, Number ucfInspItemNum5,
			Date ucfInspItemDate1, Date ucfInspItemDate2, Date ucfInspItemDate3, Date ucfInspItemDate4,
			Date ucfInspItemDate5, String ucfInspItemFlag1, String ucfInspItemFlag2, String ucfInspItemFlag3,
			String ucfInspItemFlag4, String ucfInspItemFlag5, String ucfInspItemVch2551, String ucfInspItemVch2552,
			String ucfInspItemVch2553, String ucfInspItemVch40001, String ucfInspItemVch40002,
			String inspItemDescription, String slideId, String slideEmbeddedReferenceId, String isAlternateAssigned,
			String dataCollectionType, String templateFileId, String skillCategory, String drawingNo,
			String drawingChg, String sheetNo, String zone, String xCoord, String yCoord, String zCoord) {
		// The statement binds 84 markers: 4 for the key, 78 for ITEM_COLUMNS, 1 for the user and 1
		// for LAST_ACTION. The 78 come from 29 columns before the user-configurable ones, 35 from
		// ucfColumns (15 + 5 + 5 + 5 + 3 + 2) and 14 after them. A column added to ITEM_COLUMNS
		// must change this sum and the argument list below, in the same position.
		String sql = "INSERT INTO SFSQA_INSP_DEF_INSP_ITEMS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, " + ITEM_COLUMNS
				+ ", UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, " + placeholders(29 + 35 + 14) + ", ?, "
				+ getTimestampFunction() + ", ?) ";
		insert(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspItemId, inspItemNameId, referenceNo,
				status,
				classNumber, inspectionMethod, sampleRuleId, uom, frequency, flightSafetyFlag, validateResultFlag,
				faiInspectionFlag, cdcRequiredFlag, icFlag, subcomponentIcFlag, defaultExecutionOrder,
						b4FinalAssemblyFlag,
				currentObsoleteCount, masterSubFlag, aql, targetValue, lowerLimit, upperLimit, obsoleteDate,
						obsoleteCount,
				resultId, cert, groupNo, masterInspItemId, masterInspItemName, ucfInspItemVch1, ucfInspItemVch2,
						ucfInspItemVch3, ucfInspItemVch4, ucfInspItemVch5, ucfInspItemVch6, ucfInspItemVch7,
						ucfInspItemVch8, ucfInspItemVch9, ucfInspItemVch10, ucfInspItemVch11, ucfInspItemVch12,
						ucfInspItemVch13, ucfInspItemVch14, ucfInspItemVch15, ucfInspItemNum1, ucfInspItemNum2,
						ucfInspItemNum3, ucfInspItemNum4, ucfInspItemNum5, ucfInspItemDate1, ucfInspItemDate2,
						ucfInspItemDate3, ucfInspItemDate4, ucfInspItemDate5, ucfInspItemFlag1, ucfInspItemFlag2,
						ucfInspItemFlag3, ucfInspItemFlag4, ucfInspItemFlag5, ucfInspItemVch2551, ucfInspItemVch2552,
						ucfInspItemVch2553, ucfInspItemVch40001, ucfInspItemVch40002, inspItemDescription,
				slideId, slideEmbeddedReferenceId, isAlternateAssigned, dataCollectionType, templateFileId,
						skillCategory,
				drawingNo, drawingChg, sheetNo, zone, xCoord, yCoord, zCoord, userName, "INSERTED"));
	}

	/**
	 * Copies the steps of an item from a previous revision to the given revision.
	 */
	@Override
	public void copyInspectionDefinitionDetails(String userName, String itemId, String ownerCode,
			Number previousInspDefRevision, Number inspectionDefinitionRevision, String inspItemId) {
		String sql = "INSERT INTO SFSQA_INSP_DEF_DETAILS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_STEP_ID, INSP_ITEM_ID, "
				+ "INSP_ITEM_SEQ_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ITEM_ID, OWNER_CODE, ?, INSP_STEP_ID, INSP_ITEM_ID, INSP_ITEM_SEQ_NO, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_DEF_DETAILS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		// The target revision comes first because its marker is in the select list, ahead of the
		// WHERE key, which reads the previous revision.
		insert(sql, params(inspectionDefinitionRevision, userName, "INSERTED", itemId, ownerCode, previousInspDefRevision,
				inspItemId));
	}

	/**
	 * The status of a definition revision; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public String selectInspectionDefinitionStatus(String itemId, String ownerCode,
			Number inspectionDefinitionRevision) {
		// A revision that does not exist gives no row, and queryForString throws.
		return queryForString("SELECT STATUS FROM SFSQA_INSP_DEFINITION_REV A WHERE " + REV_KEY,
				params(itemId, ownerCode, inspectionDefinitionRevision));
	}

	/**
	 * The name of a supplier; null when it does not exist.
	 */
	@Override
	public String selectSupplierName(String supplierCode) {
		return (String) firstValue("SELECT SUPPLIER_NAME FROM SFSQA_SUPPLIER WHERE SUPPLIER_CODE = ? ", params(supplierCode),
				"SUPPLIER_NAME");
	}

	/**
	 * The number of a mandate; null when it does not exist.
	 */
	@Override
	public String selectMandateNumber(String mandateId) {
		return (String) firstValue("SELECT MANDATE_NO FROM SFSQA_MANDATE_DESC WHERE MANDATE_ID = ? ", params(mandateId),
				"MANDATE_NO");
	}

	/**
	 * Puts a copied item on the steps its source item is on (source item id, user, target
	 * definition revision, new item id).
	 */
	@Override
	public void insertInspectionDefinitionDetails(String sourceInspItemId, String userName, String destinationItemId,
			String destinationOwnerCode, Number destinationInspDefRevision, String newInspItemId) {
		String sql = "INSERT INTO SFSQA_INSP_DEF_DETAILS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_STEP_ID, INSP_ITEM_ID, "
				+ "INSP_ITEM_SEQ_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, INSP_STEP_ID, ?, INSP_ITEM_SEQ_NO, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_DEF_DETAILS WHERE INSP_ITEM_ID = ? ";
		insert(sql, params(destinationItemId, destinationOwnerCode, destinationInspDefRevision, newInspItemId, userName,
				"INSERTED", sourceInspItemId));
	}

	/**
	 * Whether an item of the group is on a step.
	 */
	@Override
	public boolean selectInspectionStepsExists(Number groupNumber, String itemId, String ownerCode,
			Number inspectionDefinitionRevision) {
		// The group marker comes first because its condition precedes REV_KEY in the text.
		String sql = "SELECT 1 FROM SFSQA_INSP_DEF_DETAILS D, SFSQA_INSP_DEF_INSP_ITEMS A WHERE A.INSP_ITEM_GROUPING = ? "
				+ "AND " + REV_KEY + "AND D.ITEM_ID = A.ITEM_ID AND D.OWNER_CODE = A.OWNER_CODE AND D.INSP_DEF_REV = A.INSP_DEF_REV "
				+ "AND D.INSP_ITEM_ID = A.INSP_ITEM_ID ";
		return exists(sql, params(groupNumber, itemId, ownerCode, inspectionDefinitionRevision));
	}

	@Override
	public boolean selectInspectionStepExists(String identifier, String revision, Number revisionSequence,
			String stepNumber) {
		// The arguments name no table of this schema, so the method throws instead of running a
		// query.
		throw notSupported("selectInspectionStepExists");
	}

	/**
	 * Copies the tools of an item to its copy (source definition revision, target definition
	 * revision, new item id, user, source item id).
	 */
	@Override
	public void insertInspectionItemTools(String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision,
			String destinationItemId, String destinationOwnerCode, Number destinationInspDefRevision,
			String newMasterInspectionItemId, String userName, String masterInspectionItemId) {
		// Tool number and change are copied as they are. Only the key columns and the audit
		// columns take new values.
		String sql = "INSERT INTO SFSQA_INSP_DEF_INSP_ITEM_TOOLS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, TOOL_NO, "
				+ "TOOL_CHG, " + TOOL_COLUMNS + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, ?, TOOL_NO, TOOL_CHG, " + TOOL_COLUMNS + ", ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_DEF_INSP_ITEM_TOOLS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		// The target values and the new item id fill the select list; the source revision and item
		// id fill the WHERE key.
		insert(sql, params(destinationItemId, destinationOwnerCode, destinationInspDefRevision,
				newMasterInspectionItemId,
				userName, "INSERTED", sourceItemId, sourceOwnerCode, sourceInspDefRevision, masterInspectionItemId));
	}

	/**
	 * The files attached to an item owner (item id, owner code); the owner type does not narrow
	 * the result.
	 */
	@Override
	public List selectInspDefinitionRelatedDocuments(String itemId, String ownerCode, String ownerType) {
		// The attachment join is inner, so only attached objects are listed. The file view is
		// outer-joined, so an object with no file row still appears.
		String sql = "SELECT F.FILE_NAME, O.OBJECT_ID, O.OBJECT_TAG, O.OBJECT_REV, O.OBJECT_DESC, F.GENERATING_SYSTEM, "
				+ "F.ORIGINAL_FILE_LOCATION, F.FILE_SIZE, F.FILE_TYPE, F.STORE_IN_DATABASE, O.OBSOLETE_RECORD_FLAG, "
				+ "O.UPDT_USERID, O.TIME_STAMP, O.SECURITY_GROUP "
				+ "FROM SFSQA_ITEM_OWNER_ATTACHMENTS A JOIN SFCORE_MM_OBJECT O ON O.OBJECT_ID = A.OBJECT_ID "
				+ "LEFT OUTER JOIN SFFND_FILE_MGMT_V F ON F.OBJECT_ID = O.OBJECT_ID "
				+ "WHERE A.ITEM_ID = ? AND A.OWNER_CODE = ? ORDER BY O.OBJECT_TAG, O.OBJECT_REV ";
		return queryForList(sql, params(itemId, ownerCode));
	}

	@Override
	public int deleteInspectionItemTools(String itemId, String ownerCode, Number inspectionDefinitionRevision) {
		return delete("DELETE FROM SFSQA_INSP_DEF_INSP_ITEM_TOOLS A WHERE " + REV_KEY, params(itemId, ownerCode,
				inspectionDefinitionRevision));
	}

	@Override
	public int deleteInspectionItemSupplemental(String itemId, String ownerCode, Number inspectionDefinitionRevision) {
		return delete("DELETE FROM SFSQA_ITEM_OWNER_SUPPLEMENTALS A WHERE " + REV_KEY, params(itemId, ownerCode,
				inspectionDefinitionRevision));
	}

	/**
	 * Deletes the items of a definition revision that are sub items ("S") or masters ("M").
	 */
	@Override
	public int deleteInspectionDefinitionInspectionItem(String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String masterSubFlag) {
		String sql = "DELETE FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + REV_KEY + "AND A.MASTER_SUB_FLAG = ? ";
		// Only the items with the given flag are deleted, so masters and sub items can be removed
		// in separate calls.
		return delete(sql, params(itemId, ownerCode, inspectionDefinitionRevision, masterSubFlag));
	}

	@Override
	public int updateInspItemSamplingLogic(Number classNumber, String sampleRuleId, Number acceptanceQualityLevel,
			String userName, String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId) {
		String sql = "UPDATE SFSQA_INSP_DEF_INSP_ITEMS A SET CLASS = ?, SAMPLE_RULE_ID = ?, AQL = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		return update(sql, params(classNumber, sampleRuleId, acceptanceQualityLevel, userName, "UPDATED", itemId, ownerCode,
				inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * The sampling logic and drawing location of an item; throws EmptyResultDataAccessException
	 * when it does not exist.
	 */
	@Override
	public Map selectInspectionItemSamplingLogic(String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String inspectionItemId) {
		String sql = "SELECT A.CLASS, A.SAMPLE_RULE_ID, A.AQL, A.SHEET_NO, A.DZONE, A.X_COORD, A.Y_COORD, A.Z_COORD "
				+ "FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		return queryForMap(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * All items of a definition revision with every column.
	 */
	@Override
	public List selectInspectionItems(String itemId, String ownerCode, Number inspectionDefinitionRevision) {
		// PERFERRED_INSP_METHOD appears once through ITEM_COLUMNS and once more as
		// INSPECTION_METHOD, the name the ITEM_SELECT callers read. "M" sorts before "S", so
		// masters come first.
		String sql = "SELECT A.INSP_ITEM_ID, " + prefixed("A.", ITEM_COLUMNS) + ", A.PERFERRED_INSP_METHOD AS INSPECTION_METHOD "
				+ "FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + REV_KEY + "ORDER BY A.MASTER_SUB_FLAG, A.DEFAULT_EXE_ORDER ";
		return queryForList(sql, params(itemId, ownerCode, inspectionDefinitionRevision));
	}

	/**
	 * The items of a definition revision in the status (all when none is given), with the slide
	 * object and task they show.
	 */
	@Override
	public List selectInspectionItemsInfoMasterSub(String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String status) {
		// The task is joined through the slide. A slide with several tasks gives the item several
		// rows, and an item without a slide gets a null task.
		String sql = "SELECT A.INSP_ITEM_ID, A.MASTER_SUB_FLAG, A.STATUS, A.SLIDE_ID AS OBJECT_ID, T.TASK_ID "
				+ "FROM SFSQA_INSP_DEF_INSP_ITEMS A LEFT OUTER JOIN SFFND_MMOBJ_TASK T ON T.OBJECT_ID = A.SLIDE_ID "
				+ "WHERE " + REV_KEY + "AND (? IS NULL OR A.STATUS = ?) ";
		// The status is bound twice; a null status returns every item.
		return queryForList(sql, params(itemId, ownerCode, inspectionDefinitionRevision, status, status));
	}

	/**
	 * Copies the tools of an item from a previous revision to the given revision.
	 */
	@Override
	public void copyInspectionItemTools(String userName, String itemId, String ownerCode,
			Number previousInspDefRevision, Number inspectionDefinitionRevision, String inspItemId) {
		String sql = "INSERT INTO SFSQA_INSP_DEF_INSP_ITEM_TOOLS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, TOOL_NO, "
				+ "TOOL_CHG, " + TOOL_COLUMNS + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ITEM_ID, OWNER_CODE, ?, INSP_ITEM_ID, TOOL_NO, TOOL_CHG, " + TOOL_COLUMNS + ", ?, "
				+ getTimestampFunction() + ", ? FROM SFSQA_INSP_DEF_INSP_ITEM_TOOLS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		// Argument order follows the markers: the target revision in the select list, then the
		// user and action, then the key of the previous revision.
		insert(sql, params(inspectionDefinitionRevision, userName, "INSERTED", itemId, ownerCode, previousInspDefRevision,
				inspItemId));
	}

	/**
	 * Copies the supplemental counts of an item from a previous revision to the given revision.
	 */
	@Override
	public void copyInspectionItemSupplementalCount(String userName, String itemId, String ownerCode,
			Number previousInspDefRevision, Number inspectionDefinitionRevision, String inspItemId) {
		String sql = "INSERT INTO SFSQA_ITEM_OWNER_SUPPLEMENTALS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, "
				+ "SUPPLEMENTAL_COUNT, CURRENT_SI_COUNT, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ITEM_ID, OWNER_CODE, ?, INSP_ITEM_ID, SUPPLEMENTAL_COUNT, CURRENT_SI_COUNT, ?, " + getTimestampFunction()
				+ ", ? FROM SFSQA_ITEM_OWNER_SUPPLEMENTALS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		// Same order as copyInspectionItemTools: target revision first, previous revision in the
		// key.
		insert(sql, params(inspectionDefinitionRevision, userName, "INSERTED", itemId, ownerCode, previousInspDefRevision,
				inspItemId));
	}

	/**
	 * Sets (normally clears) the group number of an item.
	 */
	@Override
	public int removeInspectionItemGroupNumber(Number groupNumber, String userName, String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String inspectionItemId) {
		String sql = "UPDATE SFSQA_INSP_DEF_INSP_ITEMS A SET INSP_ITEM_GROUPING = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		return update(sql, params(groupNumber, userName, "UPDATED", itemId, ownerCode, inspectionDefinitionRevision,
				inspectionItemId));
	}

	/**
	 * One item of a definition revision; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectInspectionItemInformation(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId) {
		// Returns the same columns as the list queries built on ITEM_SELECT.
		return queryForMap("SELECT " + ITEM_SELECT + ITEM_FROM + "WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ",
				params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * The highest definition revision of the item for the owner; 0 when there is none.
	 */
	@Override
	public Number selectLatestInspDefinitionRevision(String itemId, String ownerCode) {
		String sql = "SELECT COALESCE(MAX(INSP_DEF_REV), 0) AS INSP_DEF_REV FROM SFSQA_INSP_DEFINITION_REV "
				+ "WHERE ITEM_ID = ? AND OWNER_CODE = ? ";
		// COALESCE makes an item with no definition for the owner return 0 rather than null.
		return (Number) queryForObject(sql, params(itemId, ownerCode), Number.class);
	}

	/**
	 * Creates a definition revision as a copy of another's header, in status AUTHORING.
	 */
	@Override
	public void insertInspDefinitionRevision(String destinationItemId, String destinationOwnerCode,
			Number destinationInspDefRevision, String userName, String sourceItemId, String sourceOwnerCode,
			Number sourceInspDefRevision) {
		// The status is not copied. The new header always starts as AUTHORING whatever the source
		// status is.
		String sql = "INSERT INTO SFSQA_INSP_DEFINITION_REV (ITEM_ID, OWNER_CODE, INSP_DEF_REV, STATUS, INSP_DEF_TYPE, DOC_TYPE, "
				+ "DRAWING_NO, DRAWING_CHG, WORK_FLOW, COMMODITY_JURISDICTION, COMMODITY_CLASSIFICATION, SECURITY_GROUP, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, ?, INSP_DEF_TYPE, DOC_TYPE, DRAWING_NO, DRAWING_CHG, WORK_FLOW, COMMODITY_JURISDICTION, "
				+ "COMMODITY_CLASSIFICATION, SECURITY_GROUP, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_DEFINITION_REV A WHERE " + REV_KEY;
		// When the source revision does not exist, nothing is inserted and no error is raised.
		insert(sql, params(destinationItemId, destinationOwnerCode, destinationInspDefRevision, "AUTHORING", userName,
				"INSERTED", sourceItemId, sourceOwnerCode, sourceInspDefRevision));
	}

	/**
	 * The items of a definition revision, masters first.
	 */
	@Override
	public List selectInspDefinitionInspItems(String sourceItemId, String sourceOwnerCode,
			Number sourceInspDefRevision) {
		// Masters come first ("M" before "S"). A caller walking the list meets each master before
		// its sub items.
		String sql = "SELECT A.INSP_ITEM_ID, A.MASTER_SUB_FLAG, A.MASTER_INSP_ITEM_ID, A.INSP_ITEM_GROUPING "
				+ "FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + REV_KEY + "ORDER BY A.MASTER_SUB_FLAG, A.DEFAULT_EXE_ORDER ";
		return queryForList(sql, params(sourceItemId, sourceOwnerCode, sourceInspDefRevision));
	}

	/**
	 * Copies an item to another definition revision under a new id and master (target revision,
	 * new item id, new master id, user, source revision, source item id), in status AUTHORING.
	 */
	@Override
	public void insertInspDefinitionInspItems(String destinationItemId, String destinationOwnerCode,
			Number destinationInspDefRevision, String newInspItemId, String masterInspItemId, String userName,
			String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision, String inspItemId) {
		// Removing STATUS and MASTER_INSP_ITEM_ID lets the copy take its status ("AUTHORING") and
		// its master id from arguments. Every other column comes from the source row. This relies
		// on each name appearing once in ITEM_COLUMNS followed by ", ". A later column whose name
		// ends in STATUS or MASTER_INSP_ITEM_ID would also be stripped. The two names are listed
		// first in the INSERT, so they line up with the fifth and sixth markers.
		String copied = ITEM_COLUMNS.replace("STATUS, ", "").replace("MASTER_INSP_ITEM_ID, ", "");
		String sql = "INSERT INTO SFSQA_INSP_DEF_INSP_ITEMS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, MASTER_INSP_ITEM_ID, "
				+ "STATUS, " + copied + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, ?, ?, ?, " + copied + ", ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		// Values follow the markers: target key, new item id, new master id, "AUTHORING", user and
		// action, then the source key and item.
		insert(sql, params(destinationItemId, destinationOwnerCode, destinationInspDefRevision, newInspItemId,
				masterInspItemId,
				"AUTHORING", userName, "INSERTED", sourceItemId, sourceOwnerCode, sourceInspDefRevision, inspItemId));
	}

	/**
	 * Puts a copied item on the steps its source item is on (target revision, new item id, user,
	 * source revision, source item id).
	 */
	@Override
	public void insertInspDefinitionDetails(String destinationItemId, String destinationOwnerCode,
			Number destinationInspDefRevision, String newInspItemId, String userName, String sourceItemId,
			String sourceOwnerCode, Number sourceInspDefRevision, String inspItemId) {
		String sql = "INSERT INTO SFSQA_INSP_DEF_DETAILS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_STEP_ID, INSP_ITEM_ID, "
				+ "INSP_ITEM_SEQ_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, INSP_STEP_ID, ?, INSP_ITEM_SEQ_NO, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_DEF_DETAILS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		// The source revision and item select the steps; each copied row gets the target key and
		// the new item id.
		insert(sql, params(destinationItemId, destinationOwnerCode, destinationInspDefRevision, newInspItemId, userName,
				"INSERTED", sourceItemId, sourceOwnerCode, sourceInspDefRevision, inspItemId));
	}

	/**
	 * Puts a copied definition revision into the work package of its source.
	 */
	@Override
	public void insertPackageReference(String destinationItemId, String destinationOwnerCode,
			Number destinationInspDefRevision, String sourceItemId, String sourceOwnerCode,
			Number sourceInspDefRevision) {
		// Only existing package links are copied. A source in no package leaves the copy in none,
		// and a source in two packages puts the copy in both.
		String sql = "INSERT INTO SFSQA_PWP_INSP_DEF_XREF (PWP_ID, ITEM_ID, OWNER_CODE, INSP_DEF_REV, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) SELECT PWP_ID, ?, ?, ?, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_PWP_INSP_DEF_XREF A WHERE " + REV_KEY;
		insert(sql, params(destinationItemId, destinationOwnerCode, destinationInspDefRevision,
				ContextUtil.getUsername(),
				"INSERTED", sourceItemId, sourceOwnerCode, sourceInspDefRevision));
	}

	/**
	 * The tasks of a definition revision.
	 */
	@Override
	public List selectInspDefinitionTask(String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision) {
		String sql = "SELECT A.TASK_ID, T.TASK_TYPE, T.QUEUE_TYPE, T.STATUS FROM SFFND_INSP_DEFINITION_TASK A, SFFND_TASK T "
				+ "WHERE " + REV_KEY + "AND T.TASK_ID = A.TASK_ID ";
		return queryForList(sql, params(sourceItemId, sourceOwnerCode, sourceInspDefRevision));
	}

	/**
	 * Copies a task under a new task id (new id, user, source task id).
	 */
	@Override
	public void insertTask(String destinationTaskId, String userName, String sourceTaskId) {
		// Only the task row is copied; its communications are not.
		String sql = "INSERT INTO SFFND_TASK (TASK_ID, TASK_TYPE, QUEUE_TYPE, QUEUE_ID, PRIORITY, STATUS, ASSIGNED_TO_USERID, "
				+ "ASSIGNED_FLAG, SCH_START_DATE, SCH_END_DATE, NOTES, SECURITY_GROUP, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, TASK_TYPE, QUEUE_TYPE, QUEUE_ID, PRIORITY, STATUS, ASSIGNED_TO_USERID, ASSIGNED_FLAG, "
				+ "SCH_START_DATE, SCH_END_DATE, NOTES, SECURITY_GROUP, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFFND_TASK WHERE TASK_ID = ? ";
		insert(sql, params(destinationTaskId, userName, "INSERTED", sourceTaskId));
	}

	@Override
	public int updateInspDefInspItemFaiInspFlag(String faiInspectionFlag, String userName, String itemId,
			String ownerCode, Number inspectionDefinitionRevision, String subordinateInspItemId) {
		String sql = "UPDATE SFSQA_INSP_DEF_INSP_ITEMS A SET FAI_INSPECTION_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		return update(sql, params(faiInspectionFlag, userName, "UPDATED", itemId, ownerCode, inspectionDefinitionRevision,
				subordinateInspItemId));
	}

	/**
	 * The definition revision a task belongs to; throws EmptyResultDataAccessException when the task
	 * is not a definition's task.
	 */
	@Override
	public Map selectInspectionDefinitionInformation(String taskId) {
		String sql = "SELECT A.ITEM_ID, A.OWNER_CODE, A.INSP_DEF_REV, R.STATUS, R.INSP_DEF_TYPE, R.DOC_TYPE, R.WORK_FLOW "
				+ "FROM SFFND_INSP_DEFINITION_TASK A, SFSQA_INSP_DEFINITION_REV R WHERE A.TASK_ID = ? "
				+ "AND R.ITEM_ID = A.ITEM_ID AND R.OWNER_CODE = A.OWNER_CODE AND R.INSP_DEF_REV = A.INSP_DEF_REV ";
		// A task linked to no definition revision gives no row, and queryForMap throws.
		return queryForMap(sql, params(taskId));
	}

	/**
	 * Sets the status of the open communications of the tasks of a definition revision.
	 */
	@Override
	public int updateCommunicationStatus(String commStatus, String itemId, String ownerCode,
			Number inspectionDefinitionRevision) {
		String sql = "UPDATE SFFND_COMM SET COMM_STATUS = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE TASK_ID IN (SELECT A.TASK_ID FROM SFFND_INSP_DEFINITION_TASK A WHERE " + REV_KEY + ") "
				+ "AND COMM_STATUS NOT IN (?, ?) ";
		// Communications already in the target status are excluded along with CLOSED ones, so
		// their TIME_STAMP and LAST_ACTION stay as they were. UPDT_USERID is not set by this
		// statement.
		return update(sql, params(commStatus, "UPDATED", itemId, ownerCode, inspectionDefinitionRevision, "CLOSED",
				commStatus));
	}

	/**
	 * The drawing, export classification and security group of a definition revision; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectInspectionDefinitionDrawingInfo(String itemId, String ownerCode,
			Number inspectionDefinitionRevision) {
		String sql = "SELECT DRAWING_NO, DRAWING_CHG, COMMODITY_JURISDICTION, COMMODITY_CLASSIFICATION, SECURITY_GROUP "
				+ "FROM SFSQA_INSP_DEFINITION_REV A WHERE " + REV_KEY;
		return queryForMap(sql, params(itemId, ownerCode, inspectionDefinitionRevision));
	}

	/**
	 * The items of a definition revision with their drawing location.
	 */
	@Override
	public List selectInspDefinitionItemObjectId(String itemid, String ownerCode, Number inspectionDefinitionRevision) {
		String sql = "SELECT A.INSP_ITEM_ID, A.INSP_DEF_REV, A.SHEET_NO, A.DZONE, A.X_COORD, A.Y_COORD, A.Z_COORD "
				+ "FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + REV_KEY;
		return queryForList(sql, params(itemid, ownerCode, inspectionDefinitionRevision));
	}

	@Override
	public int updateInspectionDefinitionItemDrawing(String drawingNo, String drawingRev, String itemId,
			String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId) {
		// The user comes from the security context, as in updateInspectionDefinitionDrawing.
		String sql = "UPDATE SFSQA_INSP_DEF_INSP_ITEMS A SET DRAWING_NO = ?, DRAWING_CHG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		return update(sql, params(drawingNo, drawingRev, ContextUtil.getUsername(), "UPDATED", itemId, ownerCode,
				inspectionDefinitionRevision, inspectionItemId));
	}

	@Override
	public int updateInspectionItemObjectId(String objectId, String sourceItemObjectId, Number revision,
			String objectId2, String objectType) {
		throw notSupported("updateInspectionItemObjectId");
	}

	/**
	 * A part on the build bill of the item (components to be inspected) whose item is not yet
	 * COMPLETE; throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectBuildItemNotComplete(String itemId, String ownerCode, Number inspectionDefinitionRevision) {
		// MIN is taken per column, so PART_NO and PART_CHG may come from different components when
		// several are not COMPLETE. HAVING turns "none" into an empty result and so into the
		// exception.
		String sql = "SELECT MIN(M.PART_NO) AS PART_NO, MIN(M.PART_CHG) AS PART_CHG "
				+ "FROM SFSQA_INSP_DEFINITION_REV A, SFPL_MFG_BOM_REV P, SFPL_MFG_BOM_COMP C, SFPL_ITEM_DESC_MASTER_ALL M "
				+ "WHERE " + REV_KEY + "AND P.ITEM_ID = A.ITEM_ID AND C.BOM_ID = P.BOM_ID AND M.ITEM_ID = C.ITEM_ID "
				+ "AND M.ITEM_STATUS <> ? HAVING COUNT(*) > 0 ";
		return queryForMap(sql, params(itemId, ownerCode, inspectionDefinitionRevision, "COMPLETE"));
	}

	/**
	 * The tools of the items of a definition revision whose tool item is not yet COMPLETE.
	 */
	@Override
	public List selectToolNotComplete(String itemId, String ownerCode, Number inspectionDefinitionRevision) {
		// Tools are matched to items by part number and change. DISTINCT lists a tool once even
		// when several items use it.
		String sql = "SELECT DISTINCT T.TOOL_NO, T.TOOL_CHG FROM SFSQA_INSP_DEF_INSP_ITEM_TOOLS A, SFPL_ITEM_DESC_MASTER_ALL T "
				+ "WHERE " + REV_KEY + "AND T.PART_NO = A.TOOL_NO AND T.PART_CHG = A.TOOL_CHG AND T.ITEM_STATUS <> ? "
				+ "ORDER BY T.TOOL_NO, T.TOOL_CHG ";
		return queryForList(sql, params(itemId, ownerCode, inspectionDefinitionRevision, "COMPLETE"));
	}

	@Override
	public int deleteInspectionDefinitionChangeLog(String itemId, String ownerCode,
			Number inspectionDefinitionRevision) {
		return delete("DELETE FROM SFSQA_INSP_DEF_CHG_LOG A WHERE " + REV_KEY, params(itemId, ownerCode,
				inspectionDefinitionRevision));
	}

	/**
	 * Whether the item is an alternate (of the master when one is given).
	 */
	@Override
	public boolean selectAlternateInspectionItem(String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String masterInspectionItemId, String alternateInspectionItemId) {
		// A null master matches an alternate of any master.
		String sql = "SELECT 1 FROM SFSQA_INSP_DEF_II_ALT_XREF A WHERE " + REV_KEY + "AND (? IS NULL OR A.INSP_ITEM_ID = ?) "
				+ "AND A.ALT_INSP_ITEM_ID = ? ";
		return exists(sql, params(itemId, ownerCode, inspectionDefinitionRevision, masterInspectionItemId,
				masterInspectionItemId, alternateInspectionItemId));
	}

	/**
	 * Whether the item's BOM has components to be inspected (component inspection flag set).
	 */
	@Override
	public boolean isCompPartsForInspectionExistsOnItem(String itemId) {
		// Only components whose inspection flag is "Y" count. The BOM is not narrowed by revision.
		String sql = "SELECT 1 FROM SFPL_MFG_BOM_REV P, SFPL_MFG_BOM_COMP C WHERE P.ITEM_ID = ? "
				+ "AND C.BOM_ID = P.BOM_ID AND C.INSPECT_COMP_FLAG = ? ";
		return exists(sql, params(itemId, "Y"));
	}

	/**
	 * Sets the group number and alternate-assigned flag of an item.
	 */
	@Override
	public int updateMasterAlternateItemInfo(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			Number groupNumber, String alternateAssignedFlag, String inspectionItemId, String userName) {
		String sql = "UPDATE SFSQA_INSP_DEF_INSP_ITEMS A SET INSP_ITEM_GROUPING = ?, IS_ALTERNATE_ASSIGNED = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		return update(sql, params(groupNumber, alternateAssignedFlag, userName, "UPDATED", itemId, ownerCode,
				inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * Puts an item on the steps of a master item it is not yet on.
	 */
	@Override
	public void insertAlternateInspectionItemStep(String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String inspectionItemId, String masterInspectionItemId,
			String userName) {
		// This copies the master's steps, with their sequence numbers, to the given item. NOT
		// EXISTS skips steps the item is already on, so running it again adds no duplicate step
		// rows.
		String sql = "INSERT INTO SFSQA_INSP_DEF_DETAILS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_STEP_ID, INSP_ITEM_ID, "
				+ "INSP_ITEM_SEQ_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_STEP_ID, ?, INSP_ITEM_SEQ_NO, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_DEF_DETAILS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? AND NOT EXISTS "
				+ "(SELECT 1 FROM SFSQA_INSP_DEF_DETAILS E WHERE E.ITEM_ID = A.ITEM_ID AND E.OWNER_CODE = A.OWNER_CODE "
				+ " AND E.INSP_DEF_REV = A.INSP_DEF_REV AND E.INSP_STEP_ID = A.INSP_STEP_ID AND E.INSP_ITEM_ID = ?) ";
		// The item id is bound twice: once as the value to insert and once in NOT EXISTS.
		insert(sql, params(inspectionItemId, userName, "INSERTED", itemId, ownerCode, inspectionDefinitionRevision,
				masterInspectionItemId, inspectionItemId));
	}

	/**
	 * Records an item as an alternate of a master item.
	 */
	@Override
	public void insertMasterAlternateItemInfo(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String masterInspectionItemId, String alternateInspectionItemId, String userName) {
		String sql = "INSERT INTO SFSQA_INSP_DEF_II_ALT_XREF (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, ALT_INSP_ITEM_ID, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		// Nothing here stops the same master and alternate pair being inserted twice;
		// selectAlternateInspectionItem can check first.
		insert(sql, params(itemId, ownerCode, inspectionDefinitionRevision, masterInspectionItemId,
				alternateInspectionItemId,
				userName, "INSERTED"));
	}

	/**
	 * The master of an alternate item (INSP_ITEM_ID); throws EmptyResultDataAccessException when the
	 * item is no alternate.
	 */
	@Override
	public Map selectMasterAlternateInspectionItem(String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String alternateInspectionItemId) {
		// An item that is the alternate of several masters yields several rows.
		String sql = "SELECT A.INSP_ITEM_ID FROM SFSQA_INSP_DEF_II_ALT_XREF A WHERE " + REV_KEY + "AND A.ALT_INSP_ITEM_ID = ? ";
		return queryForMap(sql, params(itemId, ownerCode, inspectionDefinitionRevision, alternateInspectionItemId));
	}

	/**
	 * Removes alternate links of a definition revision: of the master and alternate when given,
	 * else all of them.
	 */
	@Override
	public int deleteAlternateInspectionItem(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String masterInspectionItemId, String alternateInspectionItemId) {
		// Each id that is left null widens the delete. With both null, every alternate link of the
		// revision is removed.
		String sql = "DELETE FROM SFSQA_INSP_DEF_II_ALT_XREF A WHERE " + REV_KEY + "AND (? IS NULL OR A.INSP_ITEM_ID = ?) "
				+ "AND (? IS NULL OR A.ALT_INSP_ITEM_ID = ?) ";
		return delete(sql, params(itemId, ownerCode, inspectionDefinitionRevision, masterInspectionItemId,
				masterInspectionItemId, alternateInspectionItemId, alternateInspectionItemId));
	}

	/**
	 * Whether a master item has alternates.
	 */
	@Override
	public boolean selectMasterInspectionItemAssignedExists(String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String masterInspectionItemId) {
		String sql = "SELECT 1 FROM SFSQA_INSP_DEF_II_ALT_XREF A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		return exists(sql, params(itemId, ownerCode, inspectionDefinitionRevision, masterInspectionItemId));
	}

	@Override
	public int updateMasterItemIsAlterAssignedFlag(String alternateAssignedFlag, String userName, String itemId,
			String ownerCode, Number inspectionDefinitionRevision, String masterInspectionItemId) {
		String sql = "UPDATE SFSQA_INSP_DEF_INSP_ITEMS A SET IS_ALTERNATE_ASSIGNED = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		return update(sql, params(alternateAssignedFlag, userName, "UPDATED", itemId, ownerCode, inspectionDefinitionRevision,
				masterInspectionItemId));
	}

	/**
	 * Copies the alternate links of a previous revision to the given revision.
	 */
	@Override
	public void insertAlternateInspectionItem(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			Number previousInspDefRevision, String userName) {
		// Every alternate link of the previous revision is copied in one statement. The item ids
		// are kept, so the items must exist under the same ids in the new revision.
		String sql = "INSERT INTO SFSQA_INSP_DEF_II_ALT_XREF (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, ALT_INSP_ITEM_ID, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ITEM_ID, OWNER_CODE, ?, INSP_ITEM_ID, ALT_INSP_ITEM_ID, ?, "
				+ getTimestampFunction() + ", ? FROM SFSQA_INSP_DEF_II_ALT_XREF A WHERE " + REV_KEY;
		insert(sql, params(inspectionDefinitionRevision, userName, "INSERTED", itemId, ownerCode, previousInspDefRevision));
	}

	@Override
	public List selectAlternateInspectionItems(String identifier, String revision, Number revisionSequence,
			String sourceInspectionItem) {
		throw notSupported("selectAlternateInspectionItems");
	}

	/**
	 * Copies the alternate link between a master and an alternate item to their copies (source
	 * revision, target revision, source master, new master, source alternate, new alternate, user).
	 */
	@Override
	public void insertAlternateInspectionItem(String sourceItemId, String sourceOwnerCode,
			Number sourceInspDefRevision, String destinationItemId, String destinationOwnerCode,
			Number destinationInspDefRevision, String inspectionItemId, String newMasterInspectionItemId,
			String subInspectionItemId, String newSubInspectionItemId, String userName) {
		// The row is inserted only when the source master and alternate link exists; otherwise the
		// statement inserts nothing.
		String sql = "INSERT INTO SFSQA_INSP_DEF_II_ALT_XREF (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, ALT_INSP_ITEM_ID, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_DEF_II_ALT_XREF A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? AND A.ALT_INSP_ITEM_ID = ? ";
		insert(sql, params(destinationItemId, destinationOwnerCode, destinationInspDefRevision,
				newMasterInspectionItemId,
				newSubInspectionItemId, userName, "INSERTED", sourceItemId, sourceOwnerCode, sourceInspDefRevision,
				inspectionItemId, subInspectionItemId));
	}

	/**
	 * The owner code when the owner of the item is a supplier, else "PART"; null when the item has
	 * no such owner.
	 */
	@Override
	public String selectSupplierCode(String itemId, String ownerCode) {
		// The outer join keeps item owners that are not suppliers. For them the supplier code is
		// null and the literal "PART" is returned in its place.
		String sql = "SELECT CASE WHEN S.SUPPLIER_CODE IS NULL THEN ? ELSE S.SUPPLIER_CODE END AS SUPPLIER_CODE "
				+ "FROM SFSQA_ITEM_OWNER A LEFT OUTER JOIN SFSQA_SUPPLIER S ON S.SUPPLIER_CODE = A.OWNER_CODE "
				+ "WHERE A.ITEM_ID = ? AND A.OWNER_CODE = ? ";
		// "PART" is bound first because its marker is in the select list.
		return (String) firstValue(sql, params("PART", itemId, ownerCode), "SUPPLIER_CODE");
	}

	/**
	 * Whether a standard data collection type is selectable; null when it does not exist.
	 */
	@Override
	public String selectSelectableFlag(String datColType) {
		String sql = "SELECT SELECTABLE_DC_FLAG FROM SFFND_STD_DATCOL_TYPE_DEF WHERE DAT_COL_TYPE = ? ";
		return (String) firstValue(sql, params(datColType), "SELECTABLE_DC_FLAG");
	}

	/**
	 * The latest revision of each definition of the type on the item.
	 */
	@Override
	public List selectLatestInspDefInfoOfItem(String itemId, String inspectionDefinitionType) {
		// The latest revision is taken per owner regardless of type. When an owner's latest
		// revision is of another type, that owner gives no row at all.
		String sql = "SELECT A.ITEM_ID, A.OWNER_CODE, A.INSP_DEF_REV, A.STATUS FROM SFSQA_INSP_DEFINITION_REV A "
				+ "WHERE A.ITEM_ID = ? AND A.INSP_DEF_TYPE = ? AND A.INSP_DEF_REV = (SELECT MAX(B.INSP_DEF_REV) "
				+ "FROM SFSQA_INSP_DEFINITION_REV B WHERE B.ITEM_ID = A.ITEM_ID AND B.OWNER_CODE = A.OWNER_CODE) ";
		return queryForList(sql, params(itemId, inspectionDefinitionType));
	}

	/**
	 * A definition revision with its part; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectInspectionDefinitionInfo(String itemId, String ownerCode, Number inspectionDefinitionRevision) {
		String sql = "SELECT A.ITEM_ID, A.OWNER_CODE, A.INSP_DEF_REV, A.STATUS, A.WORK_FLOW, A.DRAWING_NO, A.DRAWING_CHG, "
				+ "A.INSP_DEF_TYPE, M.PART_NO, M.PART_CHG FROM SFSQA_INSP_DEFINITION_REV A "
				+ "LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = A.ITEM_ID WHERE " + REV_KEY;
		return queryForMap(sql, params(itemId, ownerCode, inspectionDefinitionRevision));
	}

	/**
	 * The PPV requirement of a part's definition revision at a location (owner code); null when
	 * there is none.
	 */
	@Override
	public Map selectPPVInfoExistsForPart(String itemId, Number inspectionDefinitionRevision, String locationId) {
		// No PPV row gives null rather than an exception.
		String sql = "SELECT PPV_REQ_FLAG, PPV_QTY, PPV_TYPE, PPV_PENDING_QTY, PPV_INPROCESS_QTY, PPV_COMPLETE_QTY "
				+ "FROM SFSQA_INSP_DEF_PPV_INFO WHERE ITEM_ID = ? AND INSP_DEF_REV = ? AND LOCATION_ID = ? ";
		return firstRow(sql, params(itemId, inspectionDefinitionRevision, locationId));
	}

	/**
	 * Records the PPV requirement of a part's definition revision at a location; nothing is yet
	 * pending, in process or complete beyond the quantity asked for.
	 */
	@Override
	public void insertInspDefPPVInfo(String itemId, Number inspectionDefinitionRevision, String locationId,
			String ppvReqFlag, Number ppvQty, String ppvType) {
		String sql = "INSERT INTO SFSQA_INSP_DEF_PPV_INFO (ITEM_ID, OWNER_CODE, INSP_DEF_REV, LOCATION_ID, PPV_REQ_FLAG, PPV_QTY, "
				+ "PPV_TYPE, PPV_PENDING_QTY, PPV_INPROCESS_QTY, PPV_COMPLETE_QTY, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		// The location id is written to both OWNER_CODE and LOCATION_ID. PPV_PENDING_QTY starts at
		// the full PPV quantity, and in-process and complete start at 0. The order of these values
		// must match the column list above.
		insert(sql, params(itemId, locationId, inspectionDefinitionRevision, locationId, ppvReqFlag, ppvQty, ppvType,
				ppvQty,
				Integer.valueOf(0), Integer.valueOf(0), ContextUtil.getUsername(), "INSERTED"));
	}

	@Override
	public int updateInspDefPPVInfo(String itemId, Number inspectionDefinitionRevision, String locationId,
			String ppvReqFlag, Number ppvQty, String ppvType, Number ppvPendingQty, Number ppvInprocessQty,
			Number ppvCompleteQty) {
		// The row is found by item, revision and location. The owner code plays no part, unlike
		// the other statements on this table that use REV_KEY.
		String sql = "UPDATE SFSQA_INSP_DEF_PPV_INFO SET PPV_REQ_FLAG = ?, PPV_QTY = ?, PPV_TYPE = ?, PPV_PENDING_QTY = ?, "
				+ "PPV_INPROCESS_QTY = ?, PPV_COMPLETE_QTY = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE ITEM_ID = ? AND INSP_DEF_REV = ? AND LOCATION_ID = ? ";
		return update(sql, params(ppvReqFlag, ppvQty, ppvType, ppvPendingQty, ppvInprocessQty, ppvCompleteQty,
				ContextUtil.getUsername(), "UPDATED", itemId, inspectionDefinitionRevision, locationId));
	}

	/**
	 * The PPV requirements of the part's definition revisions after the given one.
	 */
	@Override
	public List selectPartInspDefinitions(String itemId, Number inspectionDefinitionRevision) {
		// Only later revisions are returned, in ascending revision order.
		String sql = "SELECT INSP_DEF_REV, LOCATION_ID, PPV_REQ_FLAG, PPV_QTY, PPV_TYPE, PPV_PENDING_QTY, PPV_INPROCESS_QTY, "
				+ "PPV_COMPLETE_QTY FROM SFSQA_INSP_DEF_PPV_INFO WHERE ITEM_ID = ? AND INSP_DEF_REV > ? ORDER BY INSP_DEF_REV ";
		return queryForList(sql, params(itemId, inspectionDefinitionRevision));
	}

	/**
	 * Copies the PPV requirement at a location from one definition revision of the part to another.
	 */
	@Override
	public void copyPPVInfoToInspDefRevInsert(String itemId, Number inspectionDefinitionRevision,
			Number copyToInspectionDefinitionRevision, String locationId) {
		// Nothing is inserted when the source revision has no PPV row at that location.
		String sql = "INSERT INTO SFSQA_INSP_DEF_PPV_INFO (ITEM_ID, OWNER_CODE, INSP_DEF_REV, LOCATION_ID, PPV_REQ_FLAG, PPV_QTY, "
				+ "PPV_TYPE, PPV_PENDING_QTY, PPV_INPROCESS_QTY, PPV_COMPLETE_QTY, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ITEM_ID, OWNER_CODE, ?, LOCATION_ID, PPV_REQ_FLAG, PPV_QTY, PPV_TYPE, PPV_PENDING_QTY, "
				+ "PPV_INPROCESS_QTY, PPV_COMPLETE_QTY, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_DEF_PPV_INFO WHERE ITEM_ID = ? AND INSP_DEF_REV = ? AND LOCATION_ID = ? ";
		insert(sql, params(copyToInspectionDefinitionRevision, ContextUtil.getUsername(), "INSERTED", itemId,
				inspectionDefinitionRevision, locationId));
	}

	/**
	 * Copies the PPV requirements of an earlier definition revision to the given revision.
	 */
	@Override
	public void copyPPVInformation(Number inspectionDefinitionRevision, String userName, String itemId,
			String ownerCode, Number oldRevision) {
		// The old revision is bound in the key and the new revision in the select list.
		String sql = "INSERT INTO SFSQA_INSP_DEF_PPV_INFO (ITEM_ID, OWNER_CODE, INSP_DEF_REV, LOCATION_ID, PPV_REQ_FLAG, PPV_QTY, "
				+ "PPV_TYPE, PPV_PENDING_QTY, PPV_INPROCESS_QTY, PPV_COMPLETE_QTY, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ITEM_ID, OWNER_CODE, ?, LOCATION_ID, PPV_REQ_FLAG, PPV_QTY, PPV_TYPE, PPV_PENDING_QTY, "
				+ "PPV_INPROCESS_QTY, PPV_COMPLETE_QTY, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_DEF_PPV_INFO A WHERE " + REV_KEY;
		insert(sql, params(inspectionDefinitionRevision, userName, "INSERTED", itemId, ownerCode, oldRevision));
	}

	/**
	 * Gives a definition revision the security groups of the part.
	 */
	@Override
	public void insertInspDefSecurityGroup(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String userName, String partNumber) {
		// A part number can map to several item ids. DISTINCT keeps one row per security group,
		// which avoids inserting the same group twice.
		String sql = "INSERT INTO SFSQA_INSP_DEF_REV_SEC_GRP (ITEM_ID, OWNER_CODE, INSP_DEF_REV, SECURITY_GROUP, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) SELECT DISTINCT ?, ?, ?, G.SECURITY_GROUP, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFPL_ITEM_DESC_SEC_GRP G, SFPL_ITEM_DESC_MASTER_ALL M WHERE M.PART_NO = ? AND G.ITEM_ID = M.ITEM_ID ";
		insert(sql, params(itemId, ownerCode, inspectionDefinitionRevision, userName, "INSERTED", partNumber));
	}

	/**
	 * Gives a definition revision the security groups of another revision (of the given item and
	 * the same owner).
	 */
	@Override
	public void insertInspDefSecurityGroup(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String userName, String fromItemId, Number fromInspectionDefinitionRevision) {
		String sql = "INSERT INTO SFSQA_INSP_DEF_REV_SEC_GRP (ITEM_ID, OWNER_CODE, INSP_DEF_REV, SECURITY_GROUP, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, SECURITY_GROUP, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_INSP_DEF_REV_SEC_GRP WHERE ITEM_ID = ? AND OWNER_CODE = ? AND INSP_DEF_REV = ? ";
		// The source revision is read under the same owner code as the target.
		insert(sql, params(itemId, ownerCode, inspectionDefinitionRevision, userName, "INSERTED", fromItemId, ownerCode,
				fromInspectionDefinitionRevision));
	}

	@Override
	public int deleteInspDefSecurityGroups(String itemId, String ownerCode, Number inspectionDefinitionRevision) {
		return delete("DELETE FROM SFSQA_INSP_DEF_REV_SEC_GRP A WHERE " + REV_KEY, params(itemId, ownerCode,
				inspectionDefinitionRevision));
	}

	/**
	 * Moves a definition revision from one work package to another (any package when no source is
	 * given); the revision comes as text.
	 */
	@Override
	public int updateInspDefinitionReleasePacakge(String fromWorkPackageId, String itemId, String ownerCode,
			String inspectionDefinitionRevision, String toWorkPackageId) {
		// A null source package moves every package link of the revision.
		String sql = "UPDATE SFSQA_PWP_INSP_DEF_XREF A SET PWP_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE " + REV_KEY + "AND (? IS NULL OR A.PWP_ID = ?) ";
		// The revision arrives as text and is turned into a number. A blank revision becomes null,
		// and "A.INSP_DEF_REV = NULL" is never true, so nothing is updated. Text that is not a
		// number throws NumberFormatException.
		return update(sql, params(toWorkPackageId, ContextUtil.getUsername(), "UPDATED", itemId, ownerCode,
				toNumber(inspectionDefinitionRevision), fromWorkPackageId, fromWorkPackageId));
	}

	/**
	 * The master items (not alternates) that are listed (ids separated by ';') or share a group with
	 * a listed item, with their name; one row of nulls when there is none.
	 */
	@Override
	public List selectInspectionItems(String itemId, String ownerCode, String inspectionDefinitionRevision,
			String inspectionItemIdList) {
		// Ids are split on ';', trimmed, and blanks dropped. Example: "A; ;B ;" gives [A, B]. A
		// null list gives no ids.
		List<String> ids = new ArrayList<String>();
		if (inspectionItemIdList != null) {
			for (String id : inspectionItemIdList.split(";")) {
				if (id.trim().length() > 0) {
					ids.add(id.trim());
				}
			}
		}
		String in = placeholders(ids.size());
		// SEQUENCE_NO is a typed null, so the column exists in every row for callers that fill it
		// later. DISTINCT removes items reached through both the id list and the group subquery.
		String sql = "SELECT DISTINCT D.INSP_ITEM_NAME, A.INSP_ITEM_GROUPING, CAST(NULL AS VARCHAR(40)) AS SEQUENCE_NO, "
				+ "A.INSP_ITEM_ID FROM SFSQA_INSP_DEF_INSP_ITEMS A, SFSQA_INSP_ITEM_NAME_DEF D "
				+ "WHERE (A.INSP_ITEM_ID IN (" + in + ") OR A.INSP_ITEM_GROUPING IN (SELECT II.INSP_ITEM_GROUPING "
				+ "    FROM SFSQA_INSP_DEF_INSP_ITEMS II WHERE II.INSP_ITEM_ID IN (" + in + ") AND II.INSP_DEF_REV = A.INSP_DEF_REV "
				+ "    AND II.ITEM_ID = A.ITEM_ID AND II.OWNER_CODE = A.OWNER_CODE)) "
				+ "AND " + REV_KEY + "AND A.MASTER_SUB_FLAG = ? AND A.INSP_ITEM_NAME_ID = D.INSP_ITEM_NAME_ID "
				+ "AND NOT EXISTS (SELECT 1 FROM SFSQA_INSP_DEF_II_ALT_XREF MX WHERE MX.ITEM_ID = A.ITEM_ID "
				+ "    AND MX.OWNER_CODE = A.OWNER_CODE AND MX.INSP_DEF_REV = A.INSP_DEF_REV AND MX.ALT_INSP_ITEM_ID = A.INSP_ITEM_ID) ";
		// The ids come before the key because their IN markers appear before REV_KEY in the
		// statement text.
		List list = queryForList(sql, params(ids, ids, itemId, ownerCode, toNumber(inspectionDefinitionRevision), "M"));
		// When nothing matches, callers get one row with all four keys set to null instead of an
		// empty list.
		if (list.isEmpty()) {
			Map row = new ResultSetMetaDataHashMap();
			row.put("INSP_ITEM_NAME", null);
			row.put("INSP_ITEM_GROUPING", null);
			row.put("SEQUENCE_NO", null);
			row.put("INSP_ITEM_ID", null);
			list.add(row);
		}
		return list;
	}

	/**
	 * Puts an item on each of the steps listed (ids separated by ';'), all with the same sequence
	 * number.
	 */
	@Override
	public void insertInspectionStepList(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionStepIdList, String inspectionItemId, Number sequenceNo, String userName) {
		// Each non-blank step id in the ';' list becomes one row with the same sequence number. A
		// null or blank list gives an empty batch.
		List<ParameterHolder> rows = new ArrayList<ParameterHolder>();
		if (inspectionStepIdList != null) {
			for (String stepId : inspectionStepIdList.split(";")) {
				if (stepId.trim().length() > 0) {
					rows.add(params(itemId, ownerCode, inspectionDefinitionRevision, stepId.trim(), inspectionItemId,
							sequenceNo,
							userName, "INSERTED"));
				}
			}
		}
		// One statement runs as a batch for all rows, so a duplicate step fails within the batch
		// rather than one insert at a time.
		String sql = "INSERT INTO SFSQA_INSP_DEF_DETAILS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_STEP_ID, INSP_ITEM_ID, "
				+ "INSP_ITEM_SEQ_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction()
				+ ", ?) ";
		batchUpdate(sql, rows);
	}

	/**
	 * The distinct steps the items of a group are on.
	 */
	@Override
	public List selectDistinctInspectionItemStepList(String itemId, String ownerCode,
			Number inspectionDefinitionRevision, Number groupNumber) {
		// The same step appears once per distinct sequence number, so a step held at two numbers
		// gives two rows.
		String sql = "SELECT DISTINCT D.INSP_STEP_ID, D.INSP_ITEM_SEQ_NO FROM SFSQA_INSP_DEF_DETAILS D, SFSQA_INSP_DEF_INSP_ITEMS A "
				+ "WHERE " + REV_KEY + "AND A.INSP_ITEM_GROUPING = ? AND D.ITEM_ID = A.ITEM_ID AND D.OWNER_CODE = A.OWNER_CODE "
				+ "AND D.INSP_DEF_REV = A.INSP_DEF_REV AND D.INSP_ITEM_ID = A.INSP_ITEM_ID ";
		return queryForList(sql, params(itemId, ownerCode, inspectionDefinitionRevision, groupNumber));
	}

	@Override
	public boolean selectInpectionItemInspectionStepExists(String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String inspectionItemIdToCopy, String inspectionStepId) {
		String sql = "SELECT 1 FROM SFSQA_INSP_DEF_DETAILS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? AND A.INSP_STEP_ID = ? ";
		return exists(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemIdToCopy,
				inspectionStepId));
	}

	/**
	 * The blocks of a definition revision with whether they can be edited: a block that is not
	 * Complete on a revision that is neither COMPLETE nor OBSOLETE is editable ("EDIT"), else
	 * "Readonly".
	 */
	@Override
	public List selectInspectionBlockPriviladge(String itemId, Number inspectionDefinitionRevision, String ownerCode) {
		// A revision with no block row still yields one row through the outer join: BLOCK_ID is
		// null and the missing status counts as a single space. Example: on an AUTHORING revision,
		// a block in "Complete" is "Readonly" and a block with no status is "EDIT". On a COMPLETE
		// or OBSOLETE revision every block is "Readonly". The block status is compared with
		// "Complete" and the revision status with the upper-case words.
		String sql = "SELECT B.BLOCK_ID, CASE WHEN R.STATUS NOT IN (?, ?) AND COALESCE(B.STATUS, ?) <> ? THEN ? ELSE ? END "
				+ "AS EDIT_MODE, R.SECURITY_GROUP, R.ITEM_ID, R.OWNER_CODE, R.INSP_DEF_REV "
				+ "FROM SFSQA_INSP_DEFINITION_REV R LEFT OUTER JOIN SFSQA_INSP_DEF_BLOCK_STATUS B ON B.ITEM_ID = R.ITEM_ID "
				+ "    AND B.OWNER_CODE = R.OWNER_CODE AND B.INSP_DEF_REV = R.INSP_DEF_REV "
				+ "WHERE R.ITEM_ID = ? AND R.INSP_DEF_REV = ? AND R.OWNER_CODE = ? ";
		// The six literals come first because their markers sit in the select list, ahead of the
		// WHERE markers.
		return queryForList(sql, params("COMPLETE", "OBSOLETE", " ", "Complete", "EDIT", "Readonly", itemId,
				inspectionDefinitionRevision, ownerCode));
	}

	@Override
	public boolean isBlockStatusExists(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String blockId) {
		String sql = "SELECT 1 FROM SFSQA_INSP_DEF_BLOCK_STATUS A WHERE " + REV_KEY + "AND A.BLOCK_ID = ? ";
		return exists(sql, params(itemId, ownerCode, inspectionDefinitionRevision, blockId));
	}

	@Override
	public void insertInspDefBlockStatus(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String blockId, String status, String userName) {
		String sql = "INSERT INTO SFSQA_INSP_DEF_BLOCK_STATUS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, BLOCK_ID, STATUS, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(itemId, ownerCode, inspectionDefinitionRevision, blockId, status, userName, "INSERTED"));
	}

	@Override
	public void updateInspDefBlockStatus(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String blockId, String status, String userName) {
		String sql = "UPDATE SFSQA_INSP_DEF_BLOCK_STATUS A SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE " + REV_KEY + "AND A.BLOCK_ID = ? ";
		// The update count is not returned, so a missing block row goes unnoticed.
		update(sql, params(status, userName, "UPDATED", itemId, ownerCode, inspectionDefinitionRevision, blockId));
	}

	/**
	 * The items of a definition revision that are on at least one step.
	 */
	@Override
	public List selectInspectionItemsWithSteps(String itemId, String ownerCode, Number inspectionDefinitionRevision) {
		// EXISTS returns each item once, however many steps it is on, where a join would repeat
		// it.
		String sql = "SELECT " + ITEM_SELECT + ITEM_FROM + "WHERE " + REV_KEY + "AND EXISTS (SELECT 1 FROM SFSQA_INSP_DEF_DETAILS D "
				+ "    WHERE D.ITEM_ID = A.ITEM_ID AND D.OWNER_CODE = A.OWNER_CODE AND D.INSP_DEF_REV = A.INSP_DEF_REV "
				+ "    AND D.INSP_ITEM_ID = A.INSP_ITEM_ID) ";
		return queryForList(sql, params(itemId, ownerCode, inspectionDefinitionRevision));
	}

	/**
	 * The highest revision of the item's definition for the owner that is for the drawing number
	 * and change; throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectInspectionDefinitionRevForDrawingInfo(String itemId, String ownerCode, String drawingNo,
			String drawingChg) {
		// COALESCE works as in updatePreviousInspectionDefinitionRevisionDescription, so a null
		// change matches rows without a change. An aggregate without GROUP BY always returns one
		// row. HAVING COUNT(*) > 0 drops that row when nothing matches, so queryForMap throws
		// rather than returning a null revision.
		String sql = "SELECT MAX(INSP_DEF_REV) AS INSP_DEF_REV FROM SFSQA_INSP_DEFINITION_REV WHERE ITEM_ID = ? AND OWNER_CODE = ? "
				+ "AND DRAWING_NO = ? AND COALESCE(DRAWING_CHG, ?) = COALESCE(?, ?) HAVING COUNT(*) > 0 ";
		return queryForMap(sql, params(itemId, ownerCode, drawingNo, " ", drawingChg, " "));
	}

	/**
	 * Copies the supplemental count of an item to its copy (target revision, new item id, master,
	 * user, source revision, source item id).
	 */
	@Override
	public void insertInspDefInspItemsSuppCount(String destinationItemId, String destinationOwnerCode,
			Number destinationInspDefRevision, String newInspItemId, String masterInspItemId, String userName,
			String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision, String inspItemId) {
		String sql = "INSERT INTO SFSQA_ITEM_OWNER_SUPPLEMENTALS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, "
				+ "SUPPLEMENTAL_COUNT, CURRENT_SI_COUNT, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, ?, SUPPLEMENTAL_COUNT, CURRENT_SI_COUNT, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_ITEM_OWNER_SUPPLEMENTALS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID = ? ";
		// Target key and new item id go in the select list, user and action next, then the source
		// key and item.
		insert(sql, params(destinationItemId, destinationOwnerCode, destinationInspDefRevision, newInspItemId, userName,
				"INSERTED", sourceItemId, sourceOwnerCode, sourceInspDefRevision, inspItemId));
	}

	/**
	 * For the methods of the interface that nothing calls and whose arguments fit no table.
	 */
	private static UnsupportedOperationException notSupported(String method) {
		// The message names the interface and the method, so the failing call is visible in the
		// stack trace.
		return new UnsupportedOperationException(INTERFACE_NAME + "." + method
				+ " is not supported: nothing calls it and its arguments fit no table of the schema");
	}
}
