package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionItemDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * JDBC implementation of {@link IInspectionItemDao}: the inspection items of an inspection
 * definition (SFSQA_INSP_DEF_INSP_ITEMS, keyed by item, owner code, definition revision and
 * inspection item id), their tools (SFSQA_INSP_DEF_INSP_ITEM_TOOLS), supplemental counts
 * (SFSQA_ITEM_OWNER_SUPPLEMENTALS) and steps (SFSQA_INSP_DEF_DETAILS), the inspection item
 * names, types and classes (SFSQA_INSP_ITEM_NAME_DEF, SFSQA_INSP_ITEM_TYPE_DEF,
 * SFSQA_INSP_ITEM_CLASS_DEF), and the standard data collections items take their tools from
 * (SFFND_STD_DATCOL_TYPE_DEF, SFFND_STD_DATCOL_TOOL).
 * <p>
 * A sub item ("S") names its master ("M") in MASTER_INSP_ITEM_ID; alternates are linked in
 * SFSQA_INSP_DEF_II_ALT_XREF. The interface names its parameters loosely; the implementation
 * follows the order the callers (InspectionItemImpl, InspectionDefinitionImpl, InspectionStepImpl,
 * InspectionPlanImpl, MandateImpl, SupplierImpl) pass them in. The statements are in their Oracle
 * form.
 * </p>
 */
public class InspectionItemDaoImpl extends JdbcDaoSupport implements IInspectionItemDao {

	/** The key of a definition revision on alias A. */
	private static final String REV_KEY = "A.ITEM_ID = ? AND A.OWNER_CODE = ? AND A.INSP_DEF_REV = ? ";

	/** The key of an inspection item on alias A (item, owner code, revision, inspection item). */
	private static final String ITEM_KEY = REV_KEY + "AND A.INSP_ITEM_ID = ? ";

	/** The user-configurable columns of an inspection item. */
	private static final String ITEM_UCF_COLUMNS = ucfColumns("UCF_II_");

	/** The user-configurable columns of an item tool. */
	private static final String TOOL_UCF_COLUMNS = ucfColumns("UCF_IITOOLS_");

	/**
	 * The columns of an item that insertInspDefInspItems copies as they are; sampling logic,
	 * master, drawing location and audit columns are given by the caller.
	 */
	private static final String COPIED_ITEM_COLUMNS = "INSP_ITEM_NAME_ID, REFERENCE_NO, STATUS, PERFERRED_INSP_METHOD, UOM, "
			+ "FREQUENCY, FLIGHT_SAFETY_FLAG, VALIDATE_RESULT_FLAG, FAI_INSPECTION_FLAG, CDC_REQUIRED_FLAG, IC_FLAG, "
			+ "SUBCOMPONENT_IC_FLAG, DEFAULT_EXE_ORDER, B4_FINAL_ASSEMBLY_FLAG, CURRENT_OBS_COUNT, MASTER_SUB_FLAG, TARGET_VALUE, "
			+ "LOWER_LIMIT, UPPER_LIMIT, OBS_DATE, OBSOLETE_COUNT, RESULT_ID, CERT, INSP_ITEM_GROUPING, MASTER_INSP_ITEM_NAME, "
			+ ITEM_UCF_COLUMNS + ", INSP_ITEM_DESC, SLIDE_ID, SLIDE_EMBEDDED_REF_ID, IS_ALTERNATE_ASSIGNED, DAT_COL_TYPE, "
			+ "TEMPLATE_FILE_ID, SKILL_CATEGORY";

	/**
	 * This stays null until the setter runs, and getNextSequence and copySlide both call it, so it
	 * must be injected before either runs.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * The user-configurable columns of a table with the given prefix, in the order the callers
	 * pass them: VCH1-15, NUM1-5, DATE1-5, FLAG1-5, VCH255_1-3, VCH4000_1-2.
	 */
	private static String ucfColumns(String prefix) {
		// The order fixes the position of every user-configurable bind in the insert and update
		// statements. Reordering breaks all callers that pass the values positionally. The result
		// has 35 columns, 15 + 5 + 5 + 5 + 3 + 2, and no trailing comma, so users add ", "
		// themselves.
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
	 * "col = ?, " for each of the given comma-separated columns, for UPDATE statements.
	 */
	private static String setClause(String columns) {
		StringBuffer clause = new StringBuffer();
		// Each piece is trimmed and empty pieces are skipped, so spaces after commas or a trailing
		// comma do no harm. For example, "A, B" becomes "A = ?, B = ?, ", ending in ", ", so the
		// next SET item must follow directly.
		for (String column : columns.split(",")) {
			if (column.trim().length() > 0) {
				clause.append(column.trim()).append(" = ?, ");
			}
		}
		return clause.toString();
	}

	/**
	 * The comma-separated columns, each qualified with the alias.
	 */
	private static String prefixed(String alias, String columns) {
		StringBuffer result = new StringBuffer();
		for (String column : columns.split(",")) {
			if (column.trim().length() > 0) {
				// For example, "A." with "X, Y" gives "A.X, A.Y". Unlike setClause, there is no
				// trailing separator, and the column order is kept.
				result.append(result.length() == 0 ? "" : ", ").append(alias).append(column.trim());
			}
		}
		return result.toString();
	}

	// Inspection item types ----------------------------------------------------------------

	/**
	 * Creates an inspection item type (type, description, user); a type that exists already
	 * violates the key.
	 */
	@Override
	public void insertInspectionItemType(String inspectionItemType, String description, String userName) {
		String sql = "INSERT INTO SFSQA_INSP_ITEM_TYPE_DEF (INSP_ITEM_TYPE, INSP_ITEM_TYPE_DESC, OBSOLETE_RECORD_FLAG, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		// A new type always starts with its obsolete flag set to "N" and LAST_ACTION "INSERTED";
		// callers cannot set either.
		insert(sql, params(inspectionItemType, description, "N", userName, "INSERTED"));
	}

	/**
	 * Sets the description and obsolete flag of a type (description, flag, user, type).
	 */
	@Override
	public int updateInspectionItemType(String description, String obsoleteRecordFlag, String userName,
			String inspectionItemType) {
		String sql = "UPDATE SFSQA_INSP_ITEM_TYPE_DEF SET INSP_ITEM_TYPE_DESC = ?, OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ITEM_TYPE = ? ";
		return update(sql, params(description, obsoleteRecordFlag, userName, "UPDATED", inspectionItemType));
	}

	/**
	 * Sets only the obsolete flag of a type (flag, user, type).
	 */
	@Override
	public int updateInspectionItemType(String obsoleteRecordFlag, String userName, String inspectionItemType) {
		String sql = "UPDATE SFSQA_INSP_ITEM_TYPE_DEF SET OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ITEM_TYPE = ? ";
		return update(sql, params(obsoleteRecordFlag, userName, "UPDATED", inspectionItemType));
	}

	/**
	 * Deletes a type; a type an inspection item name still has is kept and
	 * DataIntegrityViolationException is thrown, so that the caller can make it obsolete instead.
	 */
	@Override
	public int deleteInspectionItemType(String inspectionItemType) {
		// The check runs before the delete, so a type still in use raises
		// DataIntegrityViolationException and nothing is deleted.
		if (exists("SELECT 1 FROM SFSQA_INSP_ITEM_NAME_DEF WHERE INSP_ITEM_TYPE = ? ", params(inspectionItemType))) {
			throw new DataIntegrityViolationException("Inspection item type " + inspectionItemType + " is still in use");
		}
		return delete("DELETE FROM SFSQA_INSP_ITEM_TYPE_DEF WHERE INSP_ITEM_TYPE = ? ", params(inspectionItemType));
	}

	// Inspection item classes --------------------------------------------------------------

	/**
	 * Creates an inspection item class (class, description, default AQL, default sample allowed
	 * flag, user); a class that exists already violates the key.
	 */
	@Override
	public void insertInspectionItemClass(Number inspectionItemClass, String description, Number defaultAql,
			String defaultSampleAllowedFlag, String userName) {
		String sql = "INSERT INTO SFSQA_INSP_ITEM_CLASS_DEF (CLASS, CLASS_DESC, DEFAULT_AQL, DEFAULT_SAMPLE_ALLOWED_FLAG, "
				+ "OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?) ";
		// A new class always starts with its obsolete flag set to "N", whatever its default sample
		// allowed flag is.
		insert(sql, params(inspectionItemClass, description, defaultAql, defaultSampleAllowedFlag, "N", userName,
				"INSERTED"));
	}

	/**
	 * Rewrites a class (description, default AQL, default sample allowed flag, user, class).
	 */
	@Override
	public int updateInspectionItemClass(String description, Number defaultAql, String defaultSampleAllowedFlag,
			String userName, Number inspectionItemClass) {
		String sql = "UPDATE SFSQA_INSP_ITEM_CLASS_DEF SET CLASS_DESC = ?, DEFAULT_AQL = ?, DEFAULT_SAMPLE_ALLOWED_FLAG = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE CLASS = ? ";
		return update(sql, params(description, defaultAql, defaultSampleAllowedFlag, userName, "UPDATED",
				inspectionItemClass));
	}

	/**
	 * Deletes a class; a class an inspection item still has is kept and
	 * DataIntegrityViolationException is thrown.
	 */
	@Override
	public int deleteInspectionItemClass(Number inspectionItemClass) {
		// The in-use check binds the class as its string form, while the delete below binds the
		// Number. A null class binds null, and since "= NULL" matches no row under SQL rules,
		// nothing is found or deleted.
		String className = inspectionItemClass == null ? null : inspectionItemClass.toString();
		if (exists("SELECT 1 FROM SFSQA_INSP_DEF_INSP_ITEMS WHERE CLASS = ? ", params(className))) {
			throw new DataIntegrityViolationException("Inspection item class " + className + " is still in use");
		}
		return delete("DELETE FROM SFSQA_INSP_ITEM_CLASS_DEF WHERE CLASS = ? ", params(inspectionItemClass));
	}

	// Inspection items of a definition -----------------------------------------------------

	/**
	 * The status of an inspection item; null when it does not exist.
	 */
	@Override
	public String selectInspectionItemStatus(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId) {
		// firstValue gives null when no row matches the key, which callers take as "no such item".
		return (String) firstValue("SELECT A.STATUS FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + ITEM_KEY,
				params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId), "STATUS");
	}

	/**
	 * Deletes all tools of an inspection item.
	 */
	@Override
	public int deleteInspectionItemTool(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId) {
		// Without a tool number and change in the key, every tool of the item is removed.
		return delete("DELETE FROM SFSQA_INSP_DEF_INSP_ITEM_TOOLS A WHERE " + ITEM_KEY,
				params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * Deletes the supplemental counts of an inspection item in every revision (item, owner code,
	 * inspection item).
	 */
	@Override
	public int deleteInspectionItemSupplemental(String itemId, String ownerCode, String inspectionItemId) {
		// The key has no revision, so the supplemental counts of the item in every revision of the
		// definition are deleted.
		String sql = "DELETE FROM SFSQA_ITEM_OWNER_SUPPLEMENTALS WHERE ITEM_ID = ? AND OWNER_CODE = ? AND INSP_ITEM_ID = ? ";
		return delete(sql, params(itemId, ownerCode, inspectionItemId));
	}

	/**
	 * The owner type of an owner code (SUPPLIER, MANDATE, CHECKLIST, VERIFICATION...); null when
	 * it is not known.
	 */
	@Override
	public String selectOwnerType(String ownerCode) {
		// An unknown owner code gives null rather than an exception.
		return (String) firstValue("SELECT OWNER_TYPE FROM SFSQA_OWNER WHERE OWNER_CODE = ? ", params(ownerCode),
				"OWNER_TYPE");
	}

	/**
	 * The next id for an inspection item, an inspection item name or a supplier location.
	 */
	@Override
	public String getNextSequence() {
		// One sequence serves several kinds of ids, so ids from it are unique across those kinds,
		// not within one table.
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Creates an inspection item of a definition revision as a master item. The arguments follow
	 * InspectionItemImpl: item, owner code, revision, item id, name id, reference number, status,
	 * class, inspection method, sample rule, AQL, UOM, frequency, user, FAI, CDC required and IC
	 * flags, lower limit, upper limit, target value, obsolete date, result id, description,
	 * certification, the user-configurable values, the current obsolete count, the group number,
	 * data collection type, template file, skill category, drawing number and change, sheet,
	 * zone and x, y, z coordinates.
	 */
	@Override
	public void insertInspectionItem(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId, String inspectionItemNameId, String referenceNumber, String status,
			Number classNumber, String inspectionMethod, String sampleRuleId, Number acceptanceQualityLevel, String uom,
			Number frequency, String userName, String faiInspectionFlag, String cdcRequiredFlag, String icFlag,
			String lowerLimit, String upperLimit, String targetValue, Date obsoleteDate, String resultId,
			String inspectionItemDescription, String certificate, String ucfVch1, String ucfVch2, String ucfVch3,
			String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10,
			String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNumber1,
			Number ucfNumber2, Number ucfNumber3, Number ucfNumber4, Number ucfNumber5, Date ucfDate1, Date ucfDate2,
			Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4,
			String ucfFlag5, String ucfVch2551, String ucfVch2552, String ucfVch2553, String ucfVch40001,
			String ucfVch40002, Number currentObsoleteCount, Number groupNumber, String dataCollectionType,
			String templateFileId, String skillCategory, String drawingNumber, String drawingChange, String sheetNumber,
			String zone, String xCoordinate, String yCoordinate, String zCoordinate) {
		String sql = "INSERT INTO SFSQA_INSP_DEF_INSP_ITEMS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, INSP_ITEM_NAME_ID, "
				+ "REFERENCE_NO, STATUS, CLASS, PERFERRED_INSP_METHOD, SAMPLE_RULE_ID, AQL, UOM, FREQUENCY, UPDT_USERID, "
				+ "FAI_INSPECTION_FLAG, CDC_REQUIRED_FLAG, IC_FLAG, LOWER_LIMIT, UPPER_LIMIT, TARGET_VALUE, OBS_DATE, RESULT_ID, "
				+ "INSP_ITEM_DESC, CERT, " + ITEM_UCF_COLUMNS + ", CURRENT_OBS_COUNT, INSP_ITEM_GROUPING, DAT_COL_TYPE, "
				+ "TEMPLATE_FILE_ID, SKILL_CATEGORY, DRAWING_NO, DRAWING_CHG, SHEET_NO, DZONE, X_COORD, Y_COORD, Z_COORD, "
				+ "MASTER_SUB_FLAG, IS_ALTERNATE_ASSIGNED, TIME_STAMP, LAST_ACTION) VALUES (" + placeholders(24) + ", "
				+ placeholders(35) + ", " + placeholders(12) + ", ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, inspectionItemNameId,
				referenceNumber, status, classNumber, inspectionMethod, sampleRuleId, acceptanceQualityLevel, uom, frequency,
				userName, faiInspectionFlag, cdcRequiredFlag, icFlag, lowerLimit, upperLimit, targetValue, obsoleteDate,
				resultId, inspectionItemDescription, certificate, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6,
				ucfVch7, ucfVch8, ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNumber1,
				ucfNumber2, ucfNumber3, ucfNumber4, ucfNumber5, ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5, ucfFlag1,
				ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5, ucfVch2551, ucfVch2552, ucfVch2553, ucfVch40001, ucfVch40002,
				currentObsoleteCount, groupNumber, dataCollectionType, templateFileId, skillCategory, drawingNumber,
				drawingChange, sheetNumber, zone, xCoordinate, yCoordinate, zCoordinate, "M", "N", "INSERTED"));
	}

	/**
	 * Copies an inspection item of one definition revision to another under a new id (source
	 * item, owner code and revision, target item, owner code and revision, source item id, new
	 * item id, class, sample rule, user, AQL, the new master item id of a copied sub item or
	 * null, the hierarchy (SUB, ALT or null), drawing number and change, sheet, zone and x, y, z
	 * coordinates). The other columns, the slide among them, are copied as they are.
	 */
	@Override
	public void insertInspDefInspItems(String sourceItemId, String sourceOwnerCode, Number sourceInspDefRevision,
			String destinationItemId, String destinationOwnerCode, Number destinationInspDefRevision,
			String inspectionItemId, String newInspectionItemId, Number classNumber, String sampleRuleId,
			String userName, Number acceptanceQualityLevel, String newMasterInspectionItemId,
			String inspectionItemHierarchy, String drawingNumber, String drawingChange, String sheetNumber, String zone,
			String xCoordinate, String yCoordinate, String zCoordinate) {
		// The column list and the SELECT list both expand COPIED_ITEM_COLUMNS, and prefixed keeps
		// its order, so copied columns stay aligned. The 15 leading placeholders carry the target
		// key and the caller-given values. When the source item does not exist, the SELECT yields
		// no row and nothing is inserted.
		String sql = "INSERT INTO SFSQA_INSP_DEF_INSP_ITEMS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, CLASS, SAMPLE_RULE_ID, "
				+ "AQL, MASTER_INSP_ITEM_ID, DRAWING_NO, DRAWING_CHG, SHEET_NO, DZONE, X_COORD, Y_COORD, Z_COORD, "
				+ COPIED_ITEM_COLUMNS + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + prefixed("A.", COPIED_ITEM_COLUMNS) + ", ?, "
				+ getTimestampFunction() + ", ? FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + ITEM_KEY;
		// The binds follow their place in the SQL: the 15 target values, then user and LAST_ACTION
		// from the SELECT list, then the four source key values of ITEM_KEY in the WHERE.
		// MASTER_SUB_FLAG is copied unchanged, while MASTER_INSP_ITEM_ID takes the new master id,
		// or null.
		insert(sql, params(destinationItemId, destinationOwnerCode, destinationInspDefRevision, newInspectionItemId,
				classNumber, sampleRuleId, acceptanceQualityLevel, newMasterInspectionItemId, drawingNumber, drawingChange,
				sheetNumber, zone, xCoordinate, yCoordinate, zCoordinate, userName, "INSERTED", sourceItemId,
				sourceOwnerCode, sourceInspDefRevision, inspectionItemId));
	}

	/**
	 * Records the supplemental count of an inspection item of a supplier definition (item, owner
	 * code, revision, inspection item, count, user); the current count starts at 0.
	 */
	@Override
	public void insertInspectionItemSupplemental(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId, Number supplementalCount, String userName) {
		String sql = "INSERT INTO SFSQA_ITEM_OWNER_SUPPLEMENTALS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, "
				+ "SUPPLEMENTAL_COUNT, CURRENT_SI_COUNT, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?) ";
		// CURRENT_SI_COUNT always starts at 0 here; only SUPPLEMENTAL_COUNT comes from the caller.
		insert(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, supplementalCount,
				Integer.valueOf(0), userName, "INSERTED"));
	}

	/**
	 * Adds a tool to an inspection item. The arguments follow InspectionItemImpl: item, owner
	 * code, revision, inspection item, tool number and change, user, quantity, notes, collection
	 * required flag, allow tool change flag, calibration required flag, calibration type and
	 * frequency, then the user-configurable values.
	 */
	@Override
	public void insertInspectionItemTools(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId, String toolNumber, String toolChange, String userName, Number toolQuantity,
			String toolNotes, String collectionRequiredFlag, String allowToolChange, String calibrationRequiredFlag,
			String calibrationType, Number calibrationFrequency, String ucfVch1, String ucfVch2, String ucfVch3,
			String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10,
			String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNumber1,
			Number ucfNumber2, Number ucfNumber3, Number ucfNumber4, Number ucfNumber5, Date ucfDate1, Date ucfDate2,
			Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4,
			String ucfFlag5, String ucfVch2551, String ucfVch2552, String ucfVch2553, String ucfVch40001,
			String ucfVch40002) {
		String sql = "INSERT INTO SFSQA_INSP_DEF_INSP_ITEM_TOOLS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, TOOL_NO, "
				+ "TOOL_CHG, UPDT_USERID, TOOL_QTY, TOOL_NOTES, COLLECTION_REQUIRED_FLAG, ALLOW_TOOL_CHANGE, "
				+ "CALIBRATION_REQUIRED_FLAG, CALIBRATION_TYPE, CALIBRATION_FREQUENCY, " + TOOL_UCF_COLUMNS
				+ ", TIME_STAMP, LAST_ACTION) VALUES (" + placeholders(14) + ", " + placeholders(35) + ", "
				+ getTimestampFunction() + ", ?) ";
		insert(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, toolNumber, toolChange,
				userName, toolQuantity, toolNotes, collectionRequiredFlag, allowToolChange, calibrationRequiredFlag,
				calibrationType, calibrationFrequency, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6, ucfVch7,
				ucfVch8, ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNumber1, ucfNumber2,
				ucfNumber3, ucfNumber4, ucfNumber5, ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5, ucfFlag1, ucfFlag2,
				ucfFlag3, ucfFlag4, ucfFlag5, ucfVch2551, ucfVch2552, ucfVch2553, ucfVch40001, ucfVch40002, "INSERTED"));
	}

	/**
	 * Gives an inspection item the tools of a standard data collection it does not have yet
	 * (item, owner code, revision, inspection item, user, standard data collection id). The
	 * serial flag of a standard tool becomes the collection required flag, its expiration flag
	 * the calibration required flag; tool changes are not allowed.
	 */
	@Override
	public void insertInspectionItemToolsFromDatColType(String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String inspectionItemId, String userName,
			String standardDataCollectionId) {
		// Only tools the item lacks under the same tool number and change are added, so running
		// this again for the same collection adds nothing twice. Calibration type, frequency and
		// the user-configurable columns are left null.
		String sql = "INSERT INTO SFSQA_INSP_DEF_INSP_ITEM_TOOLS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, TOOL_NO, "
				+ "TOOL_CHG, TOOL_QTY, TOOL_NOTES, COLLECTION_REQUIRED_FLAG, CALIBRATION_REQUIRED_FLAG, ALLOW_TOOL_CHANGE, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, ?, S.TOOL_NO, S.TOOL_CHG, S.TOOL_QTY, S.TOOL_NOTES, S.SERIAL_FLAG, S.EXP_FLAG, ?, ?, "
				+ getTimestampFunction() + ", ? FROM SFFND_STD_DATCOL_TOOL S WHERE S.STD_DATCOL_ID = ? "
				+ "AND NOT EXISTS (SELECT 1 FROM SFSQA_INSP_DEF_INSP_ITEM_TOOLS A WHERE " + ITEM_KEY
				+ "    AND A.TOOL_NO = S.TOOL_NO AND A.TOOL_CHG = S.TOOL_CHG) ";
		// The key is bound twice: first for the inserted row, then, after the standard data
		// collection id, for ITEM_KEY in the NOT EXISTS subquery. "N" goes to ALLOW_TOOL_CHANGE,
		// which follows CALIBRATION_REQUIRED_FLAG in the column list.
		insert(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, "N", userName, "INSERTED",
				standardDataCollectionId, itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * Rewrites an inspection item. The arguments follow InspectionItemImpl: name id, reference
	 * number, status, class, inspection method, sample rule, AQL, UOM, frequency, user, FAI, CDC
	 * required and IC flags, lower limit, upper limit, target value, obsolete date, result id,
	 * description, certification, the user-configurable values, group number, then the key
	 * (item, owner code, revision, inspection item), then data collection type, template file,
	 * skill category, drawing number and change, sheet, zone and x, y, z coordinates.
	 */
	@Override
	public int updateInspectionItems(String inspectionItemNameId, String referenceNumber, String status,
			Number classNumber, String inspectionMethod, String sampleRuleId, Number acceptanceQualityLevel, String uom,
			Number frequency, String userName, String faiInspectionFlag, String cdcRequiredFlag, String icFlag,
			String lowerLimit, String upperLimit, String targetValue, Date obsoleteDate, String resultId,
			String inspectionItemDescription, String certificate, String ucfVch1, String ucfVch2, String ucfVch3,
			String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10,
			String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNumber1,
			Number ucfNumber2, Number ucfNumber3, Number ucfNumber4, Number ucfNumber5, Date ucfDate1, Date ucfDate2,
			Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4,
			String ucfFlag5, String ucfVch2551, String ucfVch2552, String ucfVch2553, String ucfVch40001,
			String ucfVch40002, Number groupNumber, String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId, String dataCollectionType, String templateFileId, String skillCategory,
			String drawingNumber, String drawingChange, String sheetNumber, String zone, String xCoordinate,
			String yCoordinate, String zCoordinate) {
		String sql = "UPDATE SFSQA_INSP_DEF_INSP_ITEMS A SET INSP_ITEM_NAME_ID = ?, REFERENCE_NO = ?, STATUS = ?, CLASS = ?, "
				+ "PERFERRED_INSP_METHOD = ?, SAMPLE_RULE_ID = ?, AQL = ?, UOM = ?, FREQUENCY = ?, UPDT_USERID = ?, "
				+ "FAI_INSPECTION_FLAG = ?, CDC_REQUIRED_FLAG = ?, IC_FLAG = ?, LOWER_LIMIT = ?, UPPER_LIMIT = ?, TARGET_VALUE = ?, "
				+ "OBS_DATE = ?, RESULT_ID = ?, INSP_ITEM_DESC = ?, CERT = ?, " + setClause(ITEM_UCF_COLUMNS)
				+ "INSP_ITEM_GROUPING = ?, DAT_COL_TYPE = ?, TEMPLATE_FILE_ID = ?, SKILL_CATEGORY = ?, DRAWING_NO = ?, "
				+ "DRAWING_CHG = ?, SHEET_NO = ?, DZONE = ?, X_COORD = ?, Y_COORD = ?, Z_COORD = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE " + ITEM_KEY;
		// The key goes last because ITEM_KEY is the WHERE clause, even though the method takes it
		// before the data collection type and drawing values. CURRENT_OBS_COUNT, MASTER_SUB_FLAG
		// and the slide are left unchanged.
		return update(sql, params(inspectionItemNameId, referenceNumber, status, classNumber, inspectionMethod,
				sampleRuleId, acceptanceQualityLevel, uom, frequency, userName, faiInspectionFlag, cdcRequiredFlag, icFlag,
				lowerLimit, upperLimit, targetValue, obsoleteDate, resultId, inspectionItemDescription, certificate, ucfVch1,
				ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6, ucfVch7, ucfVch8, ucfVch9, ucfVch10, ucfVch11, ucfVch12,
				ucfVch13, ucfVch14, ucfVch15, ucfNumber1, ucfNumber2, ucfNumber3, ucfNumber4, ucfNumber5, ucfDate1, ucfDate2,
				ucfDate3, ucfDate4, ucfDate5, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5, ucfVch2551, ucfVch2552,
				ucfVch2553, ucfVch40001, ucfVch40002, groupNumber, dataCollectionType, templateFileId, skillCategory,
				drawingNumber, drawingChange, sheetNumber, zone, xCoordinate, yCoordinate, zCoordinate, "UPDATED", itemId,
				ownerCode, inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * Sets the supplemental count of an inspection item in every revision (count, user, item,
	 * owner code, inspection item).
	 */
	@Override
	public int updateInspectionItemSupplemental(Number supplementalCount, String userName, String itemId,
			String ownerCode, String inspectionItemId) {
		// Like the delete, this matches every revision, so one call sets the count in all of them.
		String sql = "UPDATE SFSQA_ITEM_OWNER_SUPPLEMENTALS SET SUPPLEMENTAL_COUNT = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE ITEM_ID = ? AND OWNER_CODE = ? AND INSP_ITEM_ID = ? ";
		return update(sql, params(supplementalCount, userName, "UPDATED", itemId, ownerCode, inspectionItemId));
	}

	/**
	 * Rewrites a tool of an inspection item. The arguments follow InspectionItemImpl: quantity,
	 * notes, collection required flag, allow tool change flag, calibration required flag,
	 * calibration type and frequency, the user-configurable values, user, then the key (item,
	 * owner code, revision, inspection item, tool number and change).
	 */
	@Override
	public int updateInspectionItemTools(Number toolQuantity, String toolNotes, String collectionRequiredFlag,
			String allowToolChange, String calibrationRequiredFlag, String calibrationType, Number calibrationFrequency,
			String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7,
			String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13,
			String ucfVch14, String ucfVch15, Number ucfNumber1, Number ucfNumber2, Number ucfNumber3, Number ucfNumber4,
			Number ucfNumber5, Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfFlag1,
			String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5, String ucfVch2551, String ucfVch2552,
			String ucfVch2553, String ucfVch40001, String ucfVch40002, String userName, String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String inspectionItemId, String toolNumber, String toolChange) {
		String sql = "UPDATE SFSQA_INSP_DEF_INSP_ITEM_TOOLS A SET TOOL_QTY = ?, TOOL_NOTES = ?, COLLECTION_REQUIRED_FLAG = ?, "
				+ "ALLOW_TOOL_CHANGE = ?, CALIBRATION_REQUIRED_FLAG = ?, CALIBRATION_TYPE = ?, CALIBRATION_FREQUENCY = ?, "
				+ setClause(TOOL_UCF_COLUMNS) + "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE " + ITEM_KEY + "AND A.TOOL_NO = ? AND A.TOOL_CHG = ? ";
		// The user comes after the user-configurable values, matching UPDT_USERID following the
		// set clause. Tool number and change come after ITEM_KEY, at the end.
		return update(sql, params(toolQuantity, toolNotes, collectionRequiredFlag, allowToolChange,
				calibrationRequiredFlag, calibrationType, calibrationFrequency, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5,
				ucfVch6, ucfVch7, ucfVch8, ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNumber1,
				ucfNumber2, ucfNumber3, ucfNumber4, ucfNumber5, ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5, ucfFlag1,
				ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5, ucfVch2551, ucfVch2552, ucfVch2553, ucfVch40001, ucfVch40002,
				userName, "UPDATED", itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, toolNumber,
				toolChange));
	}

	/**
	 * Deletes one tool of an inspection item (item, owner code, revision, inspection item, tool
	 * number and change).
	 */
	@Override
	public int deleteInspectionItemTools(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId, String toolNumber, String toolChange) {
		return delete("DELETE FROM SFSQA_INSP_DEF_INSP_ITEM_TOOLS A WHERE " + ITEM_KEY + "AND A.TOOL_NO = ? AND A.TOOL_CHG = ? ",
				params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, toolNumber, toolChange));
	}

	/**
	 * The sub items of a master inspection item (inspection item, item, owner code, revision),
	 * with their slide as OBJECT_ID, FAI flag and status.
	 */
	@Override
	public List selectSubordinates(String inspectionItemId, String itemId, String ownerCode,
			Number inspectionDefinitionRevision) {
		// OBJECT_ID is an alias of SLIDE_ID. The ordering by inspection item id keeps the sub
		// items in a stable order.
		String sql = "SELECT A.INSP_ITEM_ID, A.SLIDE_ID AS OBJECT_ID, A.FAI_INSPECTION_FLAG, A.STATUS, A.INSP_ITEM_GROUPING "
				+ "FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + REV_KEY + "AND A.MASTER_INSP_ITEM_ID = ? AND A.MASTER_SUB_FLAG = ? "
				+ "ORDER BY A.INSP_ITEM_ID ";
		// The inspection item id comes after the revision key because it fills
		// MASTER_INSP_ITEM_ID; "S" keeps masters and alternates out.
		return queryForList(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, "S"));
	}

	/**
	 * Deletes the steps an inspection item is on.
	 */
	@Override
	public int deleteInspDefDetails(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId) {
		return delete("DELETE FROM SFSQA_INSP_DEF_DETAILS A WHERE " + ITEM_KEY,
				params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * Deletes an inspection item.
	 */
	@Override
	public int deleteInspDefInspItem(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId) {
		return delete("DELETE FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + ITEM_KEY,
				params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * Sets (or, with null, removes) the slide shown with an inspection item (item, owner code,
	 * revision, inspection item, slide object id, user).
	 */
	@Override
	public int updateInspectionItem(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId, String slideId, String userName) {
		// A null slide id clears the slide; the other columns are not touched.
		String sql = "UPDATE SFSQA_INSP_DEF_INSP_ITEMS A SET SLIDE_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE " + ITEM_KEY;
		return update(sql, params(slideId, userName, "UPDATED", itemId, ownerCode, inspectionDefinitionRevision,
				inspectionItemId));
	}

	/**
	 * An inspection item (inspection item, item, owner code, revision) with its columns in the
	 * order InspectionItemImpl compares them when the item is saved, and its obsolete date (which
	 * the caller takes out before comparing); throws EmptyResultDataAccessException when it does
	 * not exist. The slide is not among the columns, as it is not part of that comparison.
	 */
	@Override
	public Map selectInspectionItemDetails(String inspectionItemId, String itemId, String ownerCode,
			Number inspectionDefinitionRevision) {
		// The outer joins keep the item when its name, UOM or result type has no matching row;
		// those columns then come back null. The column order is what the caller compares, so
		// adding or moving a column changes that comparison.
		String sql = "SELECT A.INSP_ITEM_ID, N.INSP_ITEM_NAME, A.STATUS, A.CLASS, A.PERFERRED_INSP_METHOD AS INSPECTION_METHOD, "
				+ "A.SAMPLE_RULE_ID, A.AQL, A.UOM, U.FORMAT, A.FREQUENCY, A.FAI_INSPECTION_FLAG, A.CDC_REQUIRED_FLAG, A.IC_FLAG, "
				+ "A.LOWER_LIMIT, A.UPPER_LIMIT, A.TARGET_VALUE, R.VALID_RESULT_TYPE, A.INSP_ITEM_DESC, A.CERT, "
				+ "A.CURRENT_OBS_COUNT, A.INSP_ITEM_GROUPING, A.REFERENCE_NO, " + prefixed("A.", ITEM_UCF_COLUMNS)
				+ ", A.SHEET_NO, A.DZONE, A.X_COORD, A.Y_COORD, A.Z_COORD, A.TEMPLATE_FILE_ID, A.SKILL_CATEGORY, A.OBS_DATE "
				+ "FROM SFSQA_INSP_DEF_INSP_ITEMS A "
				+ "LEFT OUTER JOIN SFSQA_INSP_ITEM_NAME_DEF N ON N.INSP_ITEM_NAME_ID = A.INSP_ITEM_NAME_ID "
				+ "LEFT OUTER JOIN SFFND_UOM_DEF U ON U.UOM = A.UOM "
				+ "LEFT OUTER JOIN SFSQA_VALID_RESULT_TYPE_DEF R ON R.RESULT_ID = A.RESULT_ID WHERE " + ITEM_KEY;
		// The key binds go in ITEM_KEY order, not in the order the method takes its arguments.
		return queryForMap(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * The supplemental count of an inspection item; 0 when it has none.
	 */
	@Override
	public Number selectInspectionItemSupplemental(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId) {
		// firstValue takes the first row only, and null stands for "no row".
		Number count = (Number) firstValue("SELECT A.SUPPLEMENTAL_COUNT FROM SFSQA_ITEM_OWNER_SUPPLEMENTALS A WHERE " + ITEM_KEY,
				params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId), "SUPPLEMENTAL_COUNT");
		// No row and a null SUPPLEMENTAL_COUNT both give 0, so callers never get null.
		return count != null ? count : Integer.valueOf(0);
	}

	/**
	 * Sets the status of an inspection item (item, owner code, revision, inspection item,
	 * status, user).
	 */
	@Override
	public int updateInspectionItemStatus(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId, String status, String userName) {
		String sql = "UPDATE SFSQA_INSP_DEF_INSP_ITEMS A SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE " + ITEM_KEY;
		return update(sql, params(status, userName, "UPDATED", itemId, ownerCode, inspectionDefinitionRevision,
				inspectionItemId));
	}

	/**
	 * Whether the inspection item has sub items, or (when a group number is given) other items of
	 * the definition revision share its group.
	 */
	@Override
	public boolean selectSubordinateOrGroupExists(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId, Number groupNumber) {
		String sql = "SELECT 1 FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + REV_KEY + "AND A.INSP_ITEM_ID <> ? "
				+ "AND ((A.MASTER_INSP_ITEM_ID = ? AND A.MASTER_SUB_FLAG = ?) OR (? IS NOT NULL AND A.INSP_ITEM_GROUPING = ?)) ";
		// The inspection item id is bound twice, first to leave the item itself out and then as
		// the master that sub items must name. "S" limits the master branch to sub items.
		return exists(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, inspectionItemId, "S",
				groupNumber == null ? null : groupNumber.toString(), groupNumber));
	}

	/**
	 * Copies a slide under a new id (slide object id, "Y" to copy its embedded controls too, the
	 * tag of the copy or null to tag it with its new id) and returns the new id.
	 */
	@Override
	public String copySlide(String slideId, String copyControls, String slideTag) {
		// The new id is taken before the insert, so the copy's OBJECT_ID and, without a tag, its
		// OBJECT_TAG share one value.
		String newObjectId = soluminaSequence.nextStringValue();
		String columns = "OBJECT_REV, OBJECT_TYPE, OBJECT_DESC, OBJECT_REFERENCE, FORMAT, CLASSIFICATION, SECURITY_GROUP, "
				+ "STATUS, BLOCKTYPE, TEXT_DATA, BINARY_DATA, THUMBNAIL, OBJECT_PARAMETERS, OBJECT_VER, OWNER_GROUP";
		String sql = "INSERT INTO SFCORE_MM_OBJECT (OBJECT_ID, OBJECT_TAG, " + columns + ", UPDT_USERID, TIME_STAMP) "
				+ "SELECT ?, ?, " + columns + ", ?, " + getTimestampFunction() + " FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ? ";
		// The user comes from the security context, not from the caller. With a null tag the new
		// id also becomes the tag.
		insert(sql, params(newObjectId, slideTag != null ? slideTag : newObjectId, ContextUtil.getUsername(), slideId));
		// Only an exact "Y" copies the embedded controls; null, "N" or "y" copy the slide alone.
		if ("Y".equals(copyControls)) {
			String htref = "EMBEDDED_OBJECT_ID, REF_ID, EMBEDDED_OBJECT_TYPE, SLIDE_ID, SLIDE_EMBEDDED_REF_ID, BLOCK_ID, "
					+ "URL_PREFIX, URL_PARAMS, URL_SUFFIX, UDV";
			// Each embedded control row of the source is copied with OBJECT_ID set to the new
			// slide. Every other column, SLIDE_ID among them, keeps its source value.
			insert("INSERT INTO SFCORE_MM_HTREF (OBJECT_ID, " + htref + ") SELECT ?, " + htref
					+ " FROM SFCORE_MM_HTREF WHERE OBJECT_ID = ? ", params(newObjectId, slideId));
		}
		return newObjectId;
	}

	/**
	 * Copies the supplemental counts of an inspection item to its copy in another definition
	 * revision (source item, owner code and revision, target item, owner code and revision,
	 * source item id, new item id, user).
	 */
	@Override
	public void insertInspectionItemSupplemental(String sourceItemId, String sourceOwnerCode,
			Number sourceInspDefRevision, String destinationItemId, String destinationOwnerCode,
			Number destinationInspDefRevision, String inspectionItemId, String newInspectionItemId, String userName) {
		// The copy gets the source's supplemental count, but its CURRENT_SI_COUNT starts again at
		// 0. A source item without a supplemental row copies nothing.
		String sql = "INSERT INTO SFSQA_ITEM_OWNER_SUPPLEMENTALS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, "
				+ "SUPPLEMENTAL_COUNT, CURRENT_SI_COUNT, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, ?, A.SUPPLEMENTAL_COUNT, ?, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_ITEM_OWNER_SUPPLEMENTALS A WHERE " + ITEM_KEY;
		insert(sql, params(destinationItemId, destinationOwnerCode, destinationInspDefRevision, newInspectionItemId,
				Integer.valueOf(0), userName, "INSERTED", sourceItemId, sourceOwnerCode, sourceInspDefRevision,
				inspectionItemId));
	}

	/**
	 * The id of a valid result type; null when there is none with the name.
	 */
	@Override
	public String selectResultId(String validResultType) {
		return (String) firstValue("SELECT RESULT_ID FROM SFSQA_VALID_RESULT_TYPE_DEF WHERE VALID_RESULT_TYPE = ? ",
				params(validResultType), "RESULT_ID");
	}

	/**
	 * Whether the AQL is one of the sample plan of the sample rule. Without a sample rule (or
	 * with N/A) or without an AQL there is nothing to check and the answer is true.
	 */
	@Override
	public boolean selectSampleRuleAQLExist(String sampleRuleId, Number acceptanceQualityLevel) {
		// This returns early, so no query runs for an empty or N/A sample rule or a missing AQL.
		if (StringUtils.isEmpty(sampleRuleId) || "N/A".equals(sampleRuleId) || acceptanceQualityLevel == null) {
			return true;
		}
		// Any detail row of the rule's sample plan with this AQL is enough; how many match does
		// not matter.
		String sql = "SELECT 1 FROM SFSQA_SAMPLING_RULE_DESC R, SFSQA_SAMPLE_PLAN_DETAILS D WHERE R.SAMPLE_RULE_ID = ? "
				+ "AND D.SAMPLE_PLAN_ID = R.SAMPLE_PLAN_ID AND D.AQL = ? ";
		return exists(sql, params(sampleRuleId, acceptanceQualityLevel));
	}

	// Inspection item names ----------------------------------------------------------------

	/**
	 * Creates an inspection item name (id, name, description, type, user); a name that exists
	 * already violates the unique key on the name.
	 */
	@Override
	public void insertInspectionItemName(String inspectionItemNameId, String inspectionItemName,
			String inspectionItemDescription, String inspectionItemType, String userName) {
		String sql = "INSERT INTO SFSQA_INSP_ITEM_NAME_DEF (INSP_ITEM_NAME_ID, INSP_ITEM_NAME, INSP_ITEM_DESC, INSP_ITEM_TYPE, "
				+ "OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, " + getTimestampFunction()
				+ ", ?) ";
		// A new name always starts with its obsolete flag set to "N"; a second row with the same
		// name violates the unique key.
		insert(sql, params(inspectionItemNameId, inspectionItemName, inspectionItemDescription, inspectionItemType, "N",
				userName, "INSERTED"));
	}

	/**
	 * Sets only the obsolete flag of a name (flag, user, name id).
	 */
	@Override
	public int updateInspectionItemName(String obsoleteRecordFlag, String userName, String inspectionItemNameId) {
		String sql = "UPDATE SFSQA_INSP_ITEM_NAME_DEF SET OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ITEM_NAME_ID = ? ";
		return update(sql, params(obsoleteRecordFlag, userName, "UPDATED", inspectionItemNameId));
	}

	/**
	 * Rewrites a name (name, description, type, obsolete flag, user, name id).
	 */
	@Override
	public int updateInspectionItemName(String inspectionItemName, String inspectionItemDescription,
			String inspectionItemType, String obsoleteRecordFlag, String userName, String inspectionItemNameId) {
		String sql = "UPDATE SFSQA_INSP_ITEM_NAME_DEF SET INSP_ITEM_NAME = ?, INSP_ITEM_DESC = ?, INSP_ITEM_TYPE = ?, "
				+ "OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE INSP_ITEM_NAME_ID = ? ";
		return update(sql, params(inspectionItemName, inspectionItemDescription, inspectionItemType, obsoleteRecordFlag,
				userName, "UPDATED", inspectionItemNameId));
	}

	/**
	 * Deletes a name; a name an inspection item still has is kept and
	 * DataIntegrityViolationException is thrown, so that the caller can make it obsolete instead.
	 */
	@Override
	public int deleteInspectionItemName(String inspectionItemNameId) {
		// As with types, an item referencing the name stops the delete before any row is removed.
		if (exists("SELECT 1 FROM SFSQA_INSP_DEF_INSP_ITEMS WHERE INSP_ITEM_NAME_ID = ? ", params(inspectionItemNameId))) {
			throw new DataIntegrityViolationException("Inspection item name " + inspectionItemNameId + " is still in use");
		}
		return delete("DELETE FROM SFSQA_INSP_ITEM_NAME_DEF WHERE INSP_ITEM_NAME_ID = ? ", params(inspectionItemNameId));
	}

	/**
	 * The id of an inspection item name; throws EmptyResultDataAccessException when there is none,
	 * which the caller takes as the cue to create it.
	 */
	@Override
	public String selectInspectionItemNameId(String inspectionItemName) {
		return queryForString("SELECT INSP_ITEM_NAME_ID FROM SFSQA_INSP_ITEM_NAME_DEF WHERE INSP_ITEM_NAME = ? ",
				params(inspectionItemName));
	}

	/**
	 * The specification of an inspection item (owner code, item, revision, inspection item):
	 * flags, limits, certification, obsolete date, valid result type, format, drawing location
	 * and the security group of its definition; throws EmptyResultDataAccessException when it
	 * does not exist.
	 */
	@Override
	public Map selectInspectionItemEngineeringSpecification(String ownerCode, String itemId,
			Number inspectionDefinitionRevision, String inspectionItemId) {
		// The outer joins let a missing UOM, result type or definition revision give null columns
		// instead of dropping the item.
		String sql = "SELECT A.FAI_INSPECTION_FLAG, A.CDC_REQUIRED_FLAG, A.IC_FLAG, A.LOWER_LIMIT, A.TARGET_VALUE, A.UPPER_LIMIT, "
				+ "A.CERT, A.OBS_DATE, R.VALID_RESULT_TYPE, U.FORMAT, A.SHEET_NO, A.DZONE, A.X_COORD, A.Y_COORD, A.Z_COORD, "
				+ "D.SECURITY_GROUP FROM SFSQA_INSP_DEF_INSP_ITEMS A "
				+ "LEFT OUTER JOIN SFFND_UOM_DEF U ON U.UOM = A.UOM "
				+ "LEFT OUTER JOIN SFSQA_VALID_RESULT_TYPE_DEF R ON R.RESULT_ID = A.RESULT_ID "
				+ "LEFT OUTER JOIN SFSQA_INSP_DEFINITION_REV D ON D.ITEM_ID = A.ITEM_ID AND D.OWNER_CODE = A.OWNER_CODE "
				+ "    AND D.INSP_DEF_REV = A.INSP_DEF_REV WHERE " + ITEM_KEY;
		// The method takes owner code before item, but ITEM_KEY binds item first, so the two are
		// swapped here.
		return queryForMap(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * The name of an inspection item (item, owner code, revision, inspection item); null when it
	 * does not exist.
	 */
	@Override
	public String selectInspectionItemName(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId) {
		// This is an inner join, so an item whose name id matches no name also gives null, the
		// same as a missing item.
		String sql = "SELECT N.INSP_ITEM_NAME FROM SFSQA_INSP_DEF_INSP_ITEMS A, SFSQA_INSP_ITEM_NAME_DEF N WHERE " + ITEM_KEY
				+ "AND N.INSP_ITEM_NAME_ID = A.INSP_ITEM_NAME_ID ";
		return (String) firstValue(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId),
				"INSP_ITEM_NAME");
	}

	/**
	 * The alternates of a master inspection item (inspection item, item, owner code, revision),
	 * each with its slide as OBJECT_ID.
	 */
	@Override
	public List selectAlternateInspItems(String inspectionItemId, String itemId, String ownerCode,
			Number inspectionDefinitionRevision) {
		// The outer join still lists an alternate whose item row is gone, with a null OBJECT_ID.
		String sql = "SELECT X.ALT_INSP_ITEM_ID AS INSP_ITEM_ID, I.SLIDE_ID AS OBJECT_ID FROM SFSQA_INSP_DEF_II_ALT_XREF X "
				+ "LEFT OUTER JOIN SFSQA_INSP_DEF_INSP_ITEMS I ON I.ITEM_ID = X.ITEM_ID AND I.OWNER_CODE = X.OWNER_CODE "
				+ "    AND I.INSP_DEF_REV = X.INSP_DEF_REV AND I.INSP_ITEM_ID = X.ALT_INSP_ITEM_ID "
				+ "WHERE X.ITEM_ID = ? AND X.OWNER_CODE = ? AND X.INSP_DEF_REV = ? AND X.INSP_ITEM_ID = ? "
				+ "ORDER BY X.ALT_INSP_ITEM_ID ";
		// The method takes the inspection item id first, but it binds last, as the fourth key
		// value.
		return queryForList(sql, params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId));
	}

	/**
	 * The supplier location flag of an owner of an item (Y when the owner is a supplier
	 * location); null when the item has no such owner.
	 */
	@Override
	public String selectIsSupplierLocationFlag(String itemId, String ownerCode) {
		// The result is null both when the item has no owner with the code and when the flag
		// itself is null.
		return (String) firstValue("SELECT IS_SUPPLIER_LOCATION_FLAG FROM SFSQA_ITEM_OWNER WHERE ITEM_ID = ? AND OWNER_CODE = ? ",
				params(itemId, ownerCode), "IS_SUPPLIER_LOCATION_FLAG");
	}

	// Standard data collections ------------------------------------------------------------

	/**
	 * Adds a data collection type to the standard data collection library. The arguments follow
	 * InspectionItemImpl: id, data collection type, UOM, certification, inspection method,
	 * tooling flag, frequency, IC flag, sample rule (the control plan), result id, user and
	 * template file.
	 */
	@Override
	public void insertStandardDataCollectionType(String standardDataCollectionId, String dataCollectionType,
			String uom, String certificate, String inspectionMethod, String toolingFlag, Number frequency, String icFlag,
			String sampleRuleId, String resultId, String userName, String templateFileId) {
		// The 13 placeholders cover STD_DATCOL_ID through OBSOLETE_RECORD_FLAG, and LAST_ACTION
		// follows the timestamp. The sample rule id is stored as CONTROL_PLAN_ID.
		String sql = "INSERT INTO SFFND_STD_DATCOL_TYPE_DEF (STD_DATCOL_ID, DAT_COL_TYPE, UOM, CERT, INSPECTION_METHOD, "
				+ "TOOLING_FLAG, FREQUENCY, IC_FLAG, CONTROL_PLAN_ID, RESULT_ID, UPDT_USERID, TEMPLATE_FILE_ID, "
				+ "OBSOLETE_RECORD_FLAG, TIME_STAMP, LAST_ACTION) VALUES (" + placeholders(13) + ", " + getTimestampFunction()
				+ ", ?) ";
		// A new standard collection always starts with its obsolete flag set to "N".
		insert(sql, params(standardDataCollectionId, dataCollectionType, uom, certificate, inspectionMethod, toolingFlag,
				frequency, icFlag, sampleRuleId, resultId, userName, templateFileId, "N", "INSERTED"));
	}

	/**
	 * This is true when at least one standard data collection has the type; it says nothing about
	 * how many.
	 */
	@Override
	public boolean selectStandardDataCollectionExists(String dataCollectionType) {
		return exists("SELECT 1 FROM SFFND_STD_DATCOL_TYPE_DEF WHERE DAT_COL_TYPE = ? ", params(dataCollectionType));
	}

	/**
	 * The id of the standard data collection of a data collection type (the first by id should
	 * there be several); null when there is none.
	 */
	@Override
	public String selectStandardDataCollectionId(String dataCollectionType) {
		// The ordering makes firstValue pick the same id every time when one type has several
		// standard collections.
		return (String) firstValue("SELECT STD_DATCOL_ID FROM SFFND_STD_DATCOL_TYPE_DEF WHERE DAT_COL_TYPE = ? "
				+ "ORDER BY STD_DATCOL_ID ", params(dataCollectionType), "STD_DATCOL_ID");
	}

	/**
	 * The data collection type of an inspection item (item, owner code, revision, inspection
	 * item); null when it does not exist.
	 */
	@Override
	public String selectDataCollectionType(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String inspectionItemId) {
		return (String) firstValue("SELECT A.DAT_COL_TYPE FROM SFSQA_INSP_DEF_INSP_ITEMS A WHERE " + ITEM_KEY,
				params(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId), "DAT_COL_TYPE");
	}

	/**
	 * Whether an inspection item or verification item still shows the slide.
	 */
	@Override
	public boolean isSlideRefExists(String slideId) {
		// The dual table fragment sits directly between "SELECT 1" and "WHERE", so it has to bring
		// its own surrounding spaces.
		String sql = "SELECT 1" + getDualTable() + "WHERE "
				+ "EXISTS (SELECT 1 FROM SFSQA_INSP_DEF_INSP_ITEMS WHERE SLIDE_ID = ?) "
				+ "OR EXISTS (SELECT 1 FROM SFSQA_CHECKLIST_INSP_ITEM WHERE SLIDE_ID = ?) ";
		// The slide id is bound once for each EXISTS, once for the inspection items and once for
		// the checklist items.
		return exists(sql, params(slideId, slideId));
	}

	@Override
	public void insertPaiInspDefInspItems(String reference, String reference1, Number pmeasIndicator, String seqNo,
			String objectId, Number revision, String jobstep, String step, String documentAuditId, String testAuditId,
			String identifier, Number itemCountRequested, String drawingFlag, String faiReqInd, String description) {
		// This always throws, whatever the arguments.
		throw new UnsupportedOperationException("IInspectionItemDao.insertPaiInspDefInspItems has no caller");
	}
}
