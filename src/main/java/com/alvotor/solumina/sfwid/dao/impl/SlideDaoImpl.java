package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.ISlideDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for the slides (multimedia objects) of work orders: the texts of the order
 * (SFWID_ORDER_TEXT) and of its operations and steps (SFWID_OPER_TEXT) in which slides are
 * embedded and their HT references, the image lists of order texts (SFWID_ORDER_MM_OBJECTS) and of
 * steps (SFWID_OPER_MM_OBJECTS) with their alteration logs, and the slides of the bill of
 * resources of an order or discrepancy item. Image list rows are keyed by order (order texts) or
 * by order, operation key and step key (steps), and grouped by the reference id of the text
 * element they belong to.
 * <p>
 * The parameter names of {@link ISlideDao} do not tell what its callers pass; the names here
 * follow the callers (sfwid SlideImpl, sfqa DiscrepancyTextObjectImpl).
 * </p>
 */
public class SlideDaoImpl extends JdbcDaoSupport implements ISlideDao {

	/** The step tables whose controls can show a slide (SLIDE_ID, SLIDE_EMBEDDED_REF_ID). */
	private static final String[] SLIDE_CONTROL_TABLES = { "SFWID_OPER_DAT_COL", "SFWID_OPER_BUYOFF", "SFWID_OPER_TOOL",
			"SFWID_OPER_ITEMS" };

	/** The columns of an image list row (alias A) read with the details of its slide (alias M). */
	private static final String OBJECT_COLUMNS = "A.OBJECT_DAT_COL_ID, A.OBJECT_ID, A.ORIG_OBJECT_ID, A.REF_ID, A.BLOCK_ID, "
			+ "A.ALT_ID, A.SOURCE_ID, A.SOURCE_TYPE, A.DISPLAY_LINE_NO, A.RTF_LINK_ID, M.OBJECT_TAG, M.OBJECT_REV, "
			+ "M.OBJECT_DESC, M.OBJECT_TYPE, M.BLOCKTYPE, M.FORMAT, M.LOCKED, M.OWNER_GROUP, M.OBJECT_REFERENCE, "
			+ "M.OBJECT_PARAMETERS, M.CLASSIFICATION, M.STATUS, M.SECURITY_GROUP, M.ACQUIRE_EXPRESS, M.OBSOLETE_RECORD_FLAG, "
			+ "M.UPDT_USERID, M.TIME_STAMP, M.TEXT_DATA, M.BINARY_DATA, M.IMAGE, M.THUMBNAIL, M.BOOKMARK ";

	/** The UCF columns of an image list row, in the order the insert methods take them. */
	private static final String UCF_COLUMNS = "VCH1, VCH2, VCH3, VCH4, VCH5, NUM1, NUM2, NUM3, DATE1, DATE2, FLAG1, FLAG2, FLAG3, "
			+ "VCH255_1, VCH255_2";

	/** The columns of a slide of a bill of resources (alias M the slide, F its file). */
	private static final String RESOURCE_COLUMNS = "M.OBJECT_ID, M.OBJECT_TAG, M.OBJECT_REV, M.OBJECT_DESC, M.OBJECT_TYPE, "
			+ "F.FILE_NAME, F.GENERATING_SYSTEM, F.ORIGINAL_FILE_LOCATION, F.FILE_SIZE, F.FILE_TYPE, F.STORE_IN_DATABASE, "
			+ "M.OBSOLETE_RECORD_FLAG, M.UPDT_USERID, M.TIME_STAMP, M.SECURITY_GROUP, M.CLASSIFICATION, M.STATUS, "
			+ "NULL AS AUTHOR_ICON, 'N' AS WARNING_MESSAGE ";

	private DataFieldMaxValueIncrementer soluminaSequence = null;

	// ------------------------------------------------------------------ texts of orders, operations and steps

	/**
	 * The text of the type of the order; null when there is none.
	 */
	public String selectText(String orderId, String textType) {
		// Null when the order has no text of this type.
		return (String) firstValue("SELECT TEXT FROM SFWID_ORDER_TEXT WHERE ORDER_ID = ? AND TEXT_TYPE = ? ", "TEXT",
				params(orderId, textType));
	}

	/**
	 * Stores the text of the type of the order under the alteration.
	 */
	public int updateOrderText(String text, String alterationId, String userName, String orderId, String textType) {
		// No row is inserted when the text is missing; the returned count is then 0.
		return update("UPDATE SFWID_ORDER_TEXT SET TEXT = ?, ALT_ID = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND TEXT_TYPE = ? ",
				params(text, alterationId, userName, orderId, textType));
	}

	/**
	 * Points the HT references of the order text to the replacement slide: the references of the
	 * object type to the current slide (within the parent reference, when given) get the new
	 * object id, and their URL parameters the replaced text.
	 */
	public int updateHtReferenceOrderText(String replacementObjectId, String dataToReplace, String dataToReplaceWith,
			String userName, String orderId, String textType, String objectType, String currentObjectId,
			String parentReferenceId) {
		// The key clause ends in a space because it is joined directly to "AND TEXT_TYPE".
		return updateHtReference("SFFND_HTREF_ORDER_TEXT", "ORDER_ID = ? ", new Object[] { orderId },
				replacementObjectId, dataToReplace, dataToReplaceWith, userName, textType, objectType, currentObjectId,
				parentReferenceId);
	}

	/**
	 * The text of the type of the step (operation key, step key) of the order; null when there is
	 * none.
	 */
	public String selectOperationText(String orderId, Number operationKey, Number stepKey, String textType) {
		return (String) firstValue("SELECT TEXT FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND TEXT_TYPE = ? ", "TEXT", params(orderId, operationKey, stepKey, textType));
	}

	/**
	 * Stores the text of the type of the step of the order under the alteration.
	 */
	public int updateOperationText(String text, String alterationId, String userName, String orderId,
			Number operationKey, Number stepKey, String textType) {
		return update("UPDATE SFWID_OPER_TEXT SET TEXT = ?, ALT_ID = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND TEXT_TYPE = ? ", params(text, alterationId, userName, orderId, operationKey, stepKey, textType));
	}

	/**
	 * As updateHtReferenceOrderText, for the text of a step of the order.
	 */
	public int updateHtReferenceWidOperationText(String replacementObjectId, String dataToReplace,
			String dataToReplaceWith, String userName, String orderId, Number operationKey, Number stepKey,
			String textType, String objectType, String currentObjectId, String parentReferenceId) {
		return updateHtReference("SFFND_HTREF_WID_OPER_TEXT", "ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				new Object[] { orderId, operationKey, stepKey }, replacementObjectId, dataToReplace, dataToReplaceWith,
				userName, textType, objectType, currentObjectId, parentReferenceId);
	}

	/**
	 * Clears the slide of the controls of one kind (the step table named: data collections,
	 * buyoffs, tools or parts) of the step that show the slide, when the slide and its embedded
	 * reference no longer belong together (SFCORE_MM_HTREF) or the slide is no longer in the image
	 * list of the step.
	 */
	public int updateStepDataCollectionsWithNoReferencesToSlide(String orderId, Number operationKey, Number stepKey,
			String objectId, String tableName) {
		// A table name cannot be a bind parameter. Only the four names of SLIDE_CONTROL_TABLES can
		// reach the SQL text, and any other name throws.
		String table = controlTable(tableName);
		// Only controls showing this slide are touched. A control keeps its slide when both its
		// embedded reference is still linked and the slide is still in the step's image list.
		String sql = "UPDATE " + table + " SET SLIDE_ID = NULL, SLIDE_EMBEDDED_REF_ID = NULL, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = 'UPDATED' "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND SLIDE_ID = ? "
				+ "AND (NOT EXISTS (SELECT 1 FROM SFCORE_MM_HTREF H WHERE H.OBJECT_ID = " + table + ".SLIDE_ID "
				+ "AND H.REF_ID = " + table + ".SLIDE_EMBEDDED_REF_ID) "
				+ "OR NOT EXISTS (SELECT 1 FROM SFWID_OPER_MM_OBJECTS O WHERE O.ORDER_ID = " + table + ".ORDER_ID "
				+ "AND O.OPER_KEY = " + table + ".OPER_KEY AND O.STEP_KEY = " + table + ".STEP_KEY "
				+ "AND O.OBJECT_ID = " + table + ".SLIDE_ID)) ";
		// The user comes first because UPDT_USERID is the first placeholder.
		return update(sql, params(ContextUtil.getUsername(), orderId, operationKey, stepKey, objectId));
	}

	/**
	 * ISlideDao.updateSuspectedMMObjectsToInsertedOrUpdated has no caller.
	 */
	public int updateSuspectedMMObjectsToInsertedOrUpdated(String orderNumber, Number orderKey, Number operationKey) {
		throw new UnsupportedOperationException("ISlideDao.updateSuspectedMMObjectsToInsertedOrUpdated has no caller");
	}

	/**
	 * ISlideDao.selectStepKey has no caller.
	 */
	public Number selectStepKey(String orderNumber, Number operationKey, String imageListTab) {
		throw new UnsupportedOperationException("ISlideDao.selectStepKey has no caller");
	}

	// ------------------------------------------------------------------ image lists of steps

	/**
	 * A new id for an image list row.
	 */
	public String selectNextSequenceId() {
		// The incrementer is null until setSoluminaSequence is called, so this fails before
		// wiring.
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Adds a slide to the image list of the step of the order: the row id, slide, reference and
	 * block, the alteration, the UCF values, its source (id, type), the display line number (the
	 * next line after the last of the reference when none is given) and the RTF link id.
	 */
	public void insertStepMMObjects(String orderId, Number operationKey, Number stepKey, String objectDatColId,
			String objectId, String referenceId, String blockId, String alterationId, String ucfVch1, String ucfVch2,
			String ucfVch3, String ucfVch4, String ucfVch5, Number ucfNum1, Number ucfNum2, Number ucfNum3,
			Date ucfDate1, Date ucfDate2, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfVch2551,
			String ucfVch2552, String sourceId, String sourceType, Number displayLineNo, String rtfLinkId) {
		if (displayLineNo == null) {
			displayLineNo = (Number) firstValue("SELECT NVL(MAX(DISPLAY_LINE_NO), 0) + 1 AS LINE FROM SFWID_OPER_MM_OBJECTS "
					+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? ", "LINE",
					params(orderId, operationKey, stepKey, referenceId));
		}
		insert("INSERT INTO SFWID_OPER_MM_OBJECTS (ORDER_ID, OPER_KEY, STEP_KEY, OBJECT_DAT_COL_ID, OBJECT_ID, REF_ID, "
				+ "BLOCK_ID, ALT_ID, " + ucfColumns("UCF_SFWID_OPER_MM_OBJ_") + ", SOURCE_ID, SOURCE_TYPE, DISPLAY_LINE_NO, "
				+ "RTF_LINK_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (" + marks(28) + ", "
				+ getTimestampFunction() + ", 'INSERTED') ",
				params(orderId, operationKey, stepKey, objectDatColId, objectId, referenceId, blockId, alterationId,
						ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfNum1, ucfNum2, ucfNum3, ucfDate1, ucfDate2,
						ucfFlag1, ucfFlag2, ucfFlag3, ucfVch2551, ucfVch2552, StringUtils.trimToNull(sourceId),
						StringUtils.trimToNull(sourceType), displayLineNo, rtfLinkId, ContextUtil.getUsername()));
	}

	/**
	 * Re-points the image list row of the step found by the old reference and RTF link id to the
	 * new reference, with its new display line number, under the alteration.
	 */
	public void updateRTFStepMMObjectInfo(String orderId, Number operationKey, Number stepKey, String referenceId,
			String rtfLinkId, String newReferenceId, Number displayLineNo, String alterationId) {
		// The step key is bound twice, as nullableKey requires. The row is found by its old
		// reference and then moved to the new one.
		update("UPDATE SFWID_OPER_MM_OBJECTS SET REF_ID = ?, DISPLAY_LINE_NO = ?, ALT_ID = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND " + nullableKey("STEP_KEY") + " AND REF_ID = ? AND RTF_LINK_ID = ? ",
				params(newReferenceId, displayLineNo, alterationId, ContextUtil.getUsername(), orderId, operationKey,
						stepKey, stepKey, referenceId, rtfLinkId));
	}

	/**
	 * The image list rows of the reference of the step with the details of their slides, in
	 * display line order; the size flag (NORMAL unless given) is returned as UDV_SIZE_FLAG.
	 */
	public List<Map<String, Object>> selectOperationMMObjects(String orderId, Number operationKey, Number stepKey,
			String referenceId, String udvSizeFlag) {
		// The size flag is the first placeholder because it is selected before the WHERE clause. A
		// null or empty flag becomes NORMAL.
		return queryForList("SELECT A.ORDER_ID, A.OPER_KEY, A.STEP_KEY, " + OBJECT_COLUMNS + ", ? AS UDV_SIZE_FLAG "
				+ "FROM SFWID_OPER_MM_OBJECTS A LEFT OUTER JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = A.OBJECT_ID "
				+ "WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.REF_ID = ? "
				+ "ORDER BY A.DISPLAY_LINE_NO, A.OBJECT_DAT_COL_ID ",
				params(StringUtils.defaultIfEmpty(udvSizeFlag, "NORMAL"), orderId, operationKey, stepKey, referenceId));
	}

	/**
	 * As selectOperationMMObjects, from the alteration log of the step (the rows the alteration
	 * wrote).
	 */
	public List<Map<String, Object>> selectOperationMMObjectsAltLog(String orderId, Number operationKey,
			Number stepKey, String referenceId, String alterationId) {
		return queryForList("SELECT A.ORDER_ID, A.OPER_KEY, A.STEP_KEY, " + OBJECT_COLUMNS
				+ "FROM SFWID_OPER_MM_OBJECTS_ALT A LEFT OUTER JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = A.OBJECT_ID "
				+ "WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.REF_ID = ? AND A.ALT_ID = ? "
				+ "ORDER BY A.DISPLAY_LINE_NO, A.OBJECT_DAT_COL_ID ",
				params(orderId, operationKey, stepKey, referenceId, alterationId));
	}

	/**
	 * Removes the row (row id and slide) from the image list of the reference of the step.
	 */
	public int deleteOperationMMObjectsFromImageList(String orderId, Number operationKey, Number stepKey,
			String objectDatColId, String objectId, String referenceId) {
		// The row id, slide and reference must all match, or nothing is deleted and 0 is returned.
		return delete("DELETE FROM SFWID_OPER_MM_OBJECTS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND OBJECT_DAT_COL_ID = ? AND OBJECT_ID = ? AND REF_ID = ? ",
				params(orderId, operationKey, stepKey, objectDatColId, objectId, referenceId));
	}

	/**
	 * True when the slide is still in an image list of the step.
	 */
	public boolean selectMMObjectsForIGOExists(String orderId, Number operationKey, Number stepKey, String objectId) {
		return exists("SELECT 1 FROM SFWID_OPER_MM_OBJECTS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND OBJECT_ID = ? ", params(orderId, operationKey, stepKey, objectId));
	}

	/**
	 * The image list row of the step (reference and row id) with the details of its slide and,
	 * for a part source, the BOM line and part number of the part (BOM_LINE_NO, STD_PART_NO).
	 */
	public List<Map<String, Object>> selectOperationIllusObjects(String orderId, Number operationKey, Number stepKey,
			String referenceId, String objectDatColId) {
		// The part join matches on order and SOURCE_ID only. Rows whose source is not a part data
		// collection id get null BOM_LINE_NO and STD_PART_NO. The BOM line number is returned as a
		// string.
		return queryForList("SELECT " + OBJECT_COLUMNS + ", CAST(I.BOM_LINE_NO AS VARCHAR2(4000)) AS BOM_LINE_NO, "
				+ "I.PART_NO AS STD_PART_NO FROM SFWID_OPER_MM_OBJECTS A "
				+ "LEFT OUTER JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = A.OBJECT_ID "
				+ "LEFT OUTER JOIN SFWID_OPER_ITEMS I ON I.ORDER_ID = A.ORDER_ID AND I.PART_DAT_COL_ID = A.SOURCE_ID "
				+ "WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.REF_ID = ? AND A.OBJECT_DAT_COL_ID = ? ",
				params(orderId, operationKey, stepKey, referenceId, objectDatColId));
	}

	/**
	 * The display line numbers of the image list of the reference of the step (DISPLAY_LINE_NO),
	 * in order.
	 */
	public List<Map<String, Number>> selectDisplayLineNoList(String orderId, Number operationKey, Number stepKey,
			String referenceId) {
		return queryForList("SELECT DISPLAY_LINE_NO FROM SFWID_OPER_MM_OBJECTS WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND REF_ID = ? ORDER BY DISPLAY_LINE_NO ",
				params(orderId, operationKey, stepKey, referenceId));
	}

	/**
	 * Moves the image list row (row id) of the step to the reference and display line it was
	 * dropped on, under the alteration.
	 */
	public int updateOrderMMObjectOnDragAndDrop(String orderId, Number operationKey, Number stepKey,
			String objectDatColId, String referenceId, String alterationId, Number displayLineNo) {
		// The row is found by its row id alone, so it can move from any reference of the step to
		// the given one.
		return update("UPDATE SFWID_OPER_MM_OBJECTS SET REF_ID = ?, DISPLAY_LINE_NO = ?, ALT_ID = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND OBJECT_DAT_COL_ID = ? ",
				params(referenceId, displayLineNo, alterationId, ContextUtil.getUsername(), orderId, operationKey, stepKey,
						objectDatColId));
	}

	// ------------------------------------------------------------------ image lists of order texts

	/**
	 * ISlideDao.updateRTFOrderTextMMObjectInfo has no caller.
	 */
	public void updateRTFOrderTextMMObjectInfo(String orderNumberVar, String variable, String type,
			String fromImageList, Number index, String userId) {
		throw new UnsupportedOperationException("ISlideDao.updateRTFOrderTextMMObjectInfo has no caller");
	}

	/**
	 * Adds a slide to the image list of the order text; the columns as for a step. The text type of
	 * the row is that of the HT reference of the order the reference id belongs to.
	 */
	public void insertOrderTextMMObjects(String orderId, String objectDatColId, String objectId, String referenceId,
			String alterationId, String blockId, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4,
			String ucfVch5, Number ucfNum1, Number ucfNum2, Number ucfNum3, Date ucfDate1, Date ucfDate2,
			String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfVch2551, String ucfVch2552, String sourceId,
			String sourceType, Number displayLineNo, String rtfLinkId) {
		if (displayLineNo == null) {
			// Same rule as for steps, counted over the rows of this order and reference only.
			displayLineNo = (Number) firstValue("SELECT NVL(MAX(DISPLAY_LINE_NO), 0) + 1 AS LINE FROM SFWID_ORDER_MM_OBJECTS "
					+ "WHERE ORDER_ID = ? AND REF_ID = ? ", "LINE", params(orderId, referenceId));
		}
		// There are 25 marks: 6 key and id columns, 15 UCF columns, and source id, source type,
		// line number and RTF link id. Then come the two parameters of the TEXT_TYPE subquery and
		// the user, 28 values in all. MAX picks one text type when several HT references share the
		// reference id, and gives null when there is none.
		insert("INSERT INTO SFWID_ORDER_MM_OBJECTS (ORDER_ID, OBJECT_DAT_COL_ID, OBJECT_ID, REF_ID, ALT_ID, BLOCK_ID, "
				+ ucfColumns("UCF_SFWID_WO_MM_OBJ_") + ", SOURCE_ID, SOURCE_TYPE, DISPLAY_LINE_NO, RTF_LINK_ID, TEXT_TYPE, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (" + marks(25) + ", (SELECT MAX(H.TEXT_TYPE) "
				+ "FROM SFFND_HTREF_ORDER_TEXT H WHERE H.ORDER_ID = ? AND H.REF_ID = ?), ?, " + getTimestampFunction()
				+ ", 'INSERTED') ",
				params(orderId, objectDatColId, objectId, referenceId, alterationId, blockId, ucfVch1, ucfVch2, ucfVch3,
						ucfVch4, ucfVch5, ucfNum1, ucfNum2, ucfNum3, ucfDate1, ucfDate2, ucfFlag1, ucfFlag2, ucfFlag3,
						ucfVch2551, ucfVch2552, StringUtils.trimToNull(sourceId), StringUtils.trimToNull(sourceType),
						displayLineNo, rtfLinkId, orderId, referenceId, ContextUtil.getUsername()));
	}

	/**
	 * The image list rows of the reference of the order text with the details of their slides, in
	 * display line order; the size flag is returned as UDV_SIZE_FLAG.
	 */
	public List<Map<String, Object>> selectOrderTextObjects(String orderId, String referenceId, String udvSizeFlag) {
		return queryForList("SELECT A.ORDER_ID, " + OBJECT_COLUMNS + ", ? AS UDV_SIZE_FLAG "
				+ "FROM SFWID_ORDER_MM_OBJECTS A LEFT OUTER JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = A.OBJECT_ID "
				+ "WHERE A.ORDER_ID = ? AND A.REF_ID = ? ORDER BY A.DISPLAY_LINE_NO, A.OBJECT_DAT_COL_ID ",
				params(StringUtils.defaultIfEmpty(udvSizeFlag, "NORMAL"), orderId, referenceId));
	}

	/**
	 * As selectOrderTextObjects, from the alteration log of the order text.
	 */
	public List<Map<String, Object>> selectOrderTextObjectsAltLog(String orderId, String referenceId,
			String alterationId) {
		return queryForList("SELECT A.ORDER_ID, " + OBJECT_COLUMNS
				+ "FROM SFWID_ORDER_MM_OBJECTS_ALT A LEFT OUTER JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = A.OBJECT_ID "
				+ "WHERE A.ORDER_ID = ? AND A.REF_ID = ? AND A.ALT_ID = ? ORDER BY A.DISPLAY_LINE_NO, A.OBJECT_DAT_COL_ID ",
				params(orderId, referenceId, alterationId));
	}

	/**
	 * Removes the row (row id and slide) from the image list of the reference of the order text.
	 */
	public int deleteOrderTextMMObjectsFromImageList(String orderId, String objectDatColId, String objectId,
			String referenceId) {
		return delete("DELETE FROM SFWID_ORDER_MM_OBJECTS WHERE ORDER_ID = ? AND OBJECT_DAT_COL_ID = ? AND OBJECT_ID = ? "
				+ "AND REF_ID = ? ", params(orderId, objectDatColId, objectId, referenceId));
	}

	/**
	 * True when the reference of the order text still has an image list row.
	 */
	public boolean selectOrderTextMMObjectExists(String orderId, String referenceId) {
		return exists("SELECT 1 FROM SFWID_ORDER_MM_OBJECTS WHERE ORDER_ID = ? AND REF_ID = ? ",
				params(orderId, referenceId));
	}

	/**
	 * The image list row of the order text (reference and row id) with the details of its slide;
	 * BOM_LINE_NO and STD_PART_NO as for a step.
	 */
	public List<Map<String, Object>> selectOrderTextIllusObjects(String orderId, String referenceId,
			String objectDatColId) {
		return queryForList("SELECT " + OBJECT_COLUMNS + ", CAST(I.BOM_LINE_NO AS VARCHAR2(4000)) AS BOM_LINE_NO, "
				+ "I.PART_NO AS STD_PART_NO FROM SFWID_ORDER_MM_OBJECTS A "
				+ "LEFT OUTER JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = A.OBJECT_ID "
				+ "LEFT OUTER JOIN SFWID_OPER_ITEMS I ON I.ORDER_ID = A.ORDER_ID AND I.PART_DAT_COL_ID = A.SOURCE_ID "
				+ "WHERE A.ORDER_ID = ? AND A.REF_ID = ? AND A.OBJECT_DAT_COL_ID = ? ",
				params(orderId, referenceId, objectDatColId));
	}

	/**
	 * The display line numbers of the image list of the reference of the order text
	 * (DISPLAY_LINE_NO), in order.
	 */
	public List<Map<String, Number>> selectOrderTextDisplayLineNoList(String orderId, String referenceId) {
		return queryForList("SELECT DISPLAY_LINE_NO FROM SFWID_ORDER_MM_OBJECTS WHERE ORDER_ID = ? AND REF_ID = ? "
				+ "ORDER BY DISPLAY_LINE_NO ", params(orderId, referenceId));
	}

	/**
	 * Moves the image list row (row id) of the order text to the reference and display line it was
	 * dropped on, under the alteration.
	 */
	public int updateOrderTextMMObjectOnDragAndDrop(String orderId, String objectDatColId, String referenceId,
			String alterationId, Number displayLineNo) {
		// As for steps, the row is found by its row id alone within the order.
		return update("UPDATE SFWID_ORDER_MM_OBJECTS SET REF_ID = ?, DISPLAY_LINE_NO = ?, ALT_ID = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? "
				+ "AND OBJECT_DAT_COL_ID = ? ",
				params(referenceId, displayLineNo, alterationId, ContextUtil.getUsername(), orderId, objectDatColId));
	}

	/**
	 * The rich text of the text object in the language (OBJECT_ID, LANGUAGE_CODE, TEXT,
	 * PLAIN_TEXT); the list may be added to.
	 */
	public List<Map<String, Object>> selectOrderTextObject(String objectId, String languageCode) {
		return queryForList("SELECT OBJECT_ID, LANGUAGE_CODE, TEXT, PLAIN_TEXT FROM SFFND_TEXT_OBJECT WHERE OBJECT_ID = ? "
				+ "AND LANGUAGE_CODE = ? ", params(objectId, languageCode));
	}

	// ------------------------------------------------------------------ sources and bills of resources

	/**
	 * True when the source of a slide (a part data collection id or tool id) is still in the order.
	 */
	public boolean isSourceExistInOrder(String orderId, String sourceId) {
		// The order and source ids are bound once for each side. A source counts as present when
		// it is either a part data collection id or a tool id of the order.
		return exists("SELECT 1 FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND PART_DAT_COL_ID = ? "
				+ "UNION SELECT 1 FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND TOOL_ID = ? ",
				params(orderId, sourceId, orderId, sourceId));
	}

	/**
	 * True when an image list row of the order (step or order text) shows the slide for the source
	 * (id and type).
	 */
	public boolean isIllustrationRefExists(String sourceId, String objectId, String sourceType) {
		// An empty or null object id returns false without querying.
		if (StringUtils.isEmpty(objectId)) {
			return false;
		}
		// The three values are bound once for each side of the UNION.
		return exists("SELECT 1 FROM SFWID_OPER_MM_OBJECTS WHERE SOURCE_ID = ? AND OBJECT_ID = ? AND SOURCE_TYPE = ? "
				+ "UNION SELECT 1 FROM SFWID_ORDER_MM_OBJECTS WHERE SOURCE_ID = ? AND OBJECT_ID = ? AND SOURCE_TYPE = ? ",
				params(sourceId, objectId, sourceType, sourceId, objectId, sourceType));
	}

	/**
	 * The slides of the bill of resources of the order: those of its manufacturing BOM (SOURCE
	 * MBOM, source id the BOM) and those of the items of the parts of its operations (SOURCE PART,
	 * source id the part data collection id; only of the operation number when given), filtered by
	 * the caller's WHERE clause on the result columns (see filtered). The block is not used.
	 */
	public List<Map<String, Object>> selectOrderBillOfResources(String orderId, String blockId, String operationNo,
			String whereClause) {
		// The order id and the operation number are each bound twice, as orderResources requires.
		// A blank operation number becomes null and selects the parts of all operations.
		return queryForList(filtered(orderResources(), whereClause, "OBJECT_TAG, OBJECT_REV"),
				params(orderId, orderId, StringUtils.trimToNull(operationNo), StringUtils.trimToNull(operationNo)));
	}

	/**
	 * The slides of the bill of resources of a discrepancy item: those of the order (as
	 * selectOrderBillOfResources) when there is one, and those of the item of the discrepancy
	 * (SOURCE ITEM, source id the item), filtered by the caller's WHERE clause on the result
	 * columns.
	 */
	public List<Map<String, Object>> selectDiscrepancyBillOfResources(String orderId, String blockId,
			String operationNo, String itemId, String whereClause) {
		String items = "SELECT DISTINCT " + RESOURCE_COLUMNS + ", 'ITEM' AS SOURCE, X.ITEM_ID AS SOURCE_ID "
				+ "FROM SFPL_ITEM_MM_OBJECT_XREF X JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = X.OBJECT_ID "
				+ "LEFT OUTER JOIN SFFND_FILE_MGMT_V F ON F.OBJECT_ID = M.OBJECT_ID WHERE X.ITEM_ID = ? ";
		// Without an order only the item's slides are read, and the item id is then the only
		// parameter.
		if (StringUtils.isEmpty(orderId)) {
			return queryForList(filtered(items, whereClause, "OBJECT_TAG, OBJECT_REV"), params(itemId));
		}
		// The item query follows the order queries, so its item id is bound last.
		return queryForList(filtered(orderResources() + "UNION " + items, whereClause, "OBJECT_TAG, OBJECT_REV"),
				params(orderId, orderId, StringUtils.trimToNull(operationNo), StringUtils.trimToNull(operationNo), itemId));
	}

	// ------------------------------------------------------------------ helpers

	/**
	 * The slides of the BOM of the order and of the items of its parts; takes the order id twice
	 * and the operation number twice.
	 */
	private static String orderResources() {
		// Every branch selects the same columns in the same order, which UNION needs.
		// RESOURCE_COLUMNS plus SOURCE and SOURCE_ID are also the columns the caller's WHERE
		// clause can name.
		return "SELECT DISTINCT " + RESOURCE_COLUMNS + ", 'MBOM' AS SOURCE, O.BOM_ID AS SOURCE_ID "
				+ "FROM SFWID_ORDER_DESC O JOIN SFPL_MFG_BOM_MM_OBJECT B ON B.BOM_ID = O.BOM_ID "
				+ "JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = B.OBJECT_ID "
				+ "LEFT OUTER JOIN SFFND_FILE_MGMT_V F ON F.OBJECT_ID = M.OBJECT_ID WHERE O.ORDER_ID = ? "
				+ "UNION SELECT DISTINCT " + RESOURCE_COLUMNS + ", 'PART' AS SOURCE, I.PART_DAT_COL_ID AS SOURCE_ID "
				+ "FROM SFWID_OPER_ITEMS I JOIN SFPL_ITEM_DESC_MASTER_ALL D ON D.PART_NO = I.PART_NO AND D.PART_CHG = I.PART_CHG "
				+ "JOIN SFPL_ITEM_MM_OBJECT_XREF X ON X.ITEM_ID = D.ITEM_ID JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = X.OBJECT_ID "
				+ "LEFT OUTER JOIN SFFND_FILE_MGMT_V F ON F.OBJECT_ID = M.OBJECT_ID WHERE I.ORDER_ID = ? "
				+ "AND (? IS NULL OR I.OPER_NO = ?) ";
	}

	/**
	 * Points the HT references of a text to the replacement object (see updateHtReferenceOrderText).
	 */
	private int updateHtReference(String table, String keyClause, Object[] keys, String replacementObjectId,
			String dataToReplace, String dataToReplaceWith, String userName, String textType, String objectType,
			String currentObjectId, String parentReferenceId) {
		// Both URL columns get the same text replacement. A row is changed only while it still
		// points to the current object id, so repeating the call after a success changes nothing.
		String sql = "UPDATE " + table + " SET OBJECT_ID = ?, URL_PARAMS = REPLACE(URL_PARAMS, ?, ?), "
				+ "URL_PREFIX = REPLACE(URL_PREFIX, ?, ?), UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE " + keyClause + "AND TEXT_TYPE = ? AND OBJECT_TYPE = ? AND OBJECT_ID = ? "
				+ "AND (? IS NULL OR REF_ID = ? OR URL_PARAMS LIKE ?) ";
		// Parameters are added in the order of the placeholders. The replacement id comes first,
		// then the replace pair for URL_PARAMS, the same pair again for URL_PREFIX, then the user,
		// the key values, the text type, the object type and the current object id. Reordering any
		// of these shifts every later value.
		ParameterHolder holder = params(replacementObjectId, dataToReplace, dataToReplaceWith, dataToReplace,
				dataToReplaceWith, userName);
		for (int i = 0; i < keys.length; i++) {
			addParameter(holder, keys[i]);
		}
		addParameter(holder, textType);
		addParameter(holder, objectType);
		addParameter(holder, currentObjectId);
		// The parent reference is bound twice, once for "? IS NULL" and once for REF_ID = ?. A
		// null parent applies no parent filter at all.
		addParameter(holder, parentReferenceId);
		addParameter(holder, parentReferenceId);
		// The trailing comma keeps one parent reference from matching another that merely starts
		// with it: for parent 12 the pattern is %PARENT_REF_ID=12,% and so skips
		// PARENT_REF_ID=123,. When the parent is null, the "? IS NULL" test already matches every
		// row, so the pattern does not matter.
		addParameter(holder, "%PARENT_REF_ID=" + StringUtils.defaultString(parentReferenceId) + ",%");
		return update(sql, holder);
	}

	/**
	 * The step table of controls showing slides with the name given; any other name is refused.
	 */
	private static String controlTable(String tableName) {
		for (int i = 0; i < SLIDE_CONTROL_TABLES.length; i++) {
			// The name is trimmed and compared without case, and the listed spelling is returned.
			// A null name matches nothing and ends in the exception.
			if (SLIDE_CONTROL_TABLES[i].equalsIgnoreCase(StringUtils.trim(tableName))) {
				return SLIDE_CONTROL_TABLES[i];
			}
		}
		throw new IllegalArgumentException("Not a step table of controls with slides: " + tableName);
	}

	/**
	 * A key condition that also matches a null value (the step key of an operation being appended
	 * is null); takes the value twice.
	 */
	private static String nullableKey(String column) {
		// A plain "column = ?" is never true for a null value in SQL, so a null key needs its own
		// IS NULL branch. The value must be bound twice, in this order.
		return "((? IS NULL AND " + column + " IS NULL) OR " + column + " = ?)";
	}

	/**
	 * The query as a derived table T filtered by the WHERE clause the screen built over its result
	 * columns (given as it is, "WHERE ..."), or ordered when there is none.
	 */
	private static String filtered(String query, String whereClause, String orderBy) {
		// The clause is appended after alias T as given, so it must begin with WHERE. When a
		// clause is given, no ORDER BY is added.
		if (StringUtils.isBlank(whereClause)) {
			return "SELECT T.* FROM (" + query + ") T ORDER BY " + orderBy;
		}
		return "SELECT T.* FROM (" + query + ") T " + whereClause;
	}

	private static String ucfColumns(String prefix) {
		// UCF_COLUMNS must keep its ", " separator for this split. For the prefix P_ the result is
		// "P_VCH1, P_VCH2, …, P_VCH255_2", 15 names in the order the insert parameters follow.
		String[] names = UCF_COLUMNS.split(", ");
		StringBuilder columns = new StringBuilder();
		for (int i = 0; i < names.length; i++) {
			columns.append(i == 0 ? "" : ", ").append(prefix).append(names[i]);
		}
		return columns.toString();
	}

	private static String marks(int count) {
		// marks(3) gives "?, ?, ?". A count below 1 still gives one mark.
		StringBuilder marks = new StringBuilder("?");
		for (int i = 1; i < count; i++) {
			marks.append(", ?");
		}
		return marks.toString();
	}

	private Object firstValue(String sql, String column, ParameterHolder holder) {
		// Null comes back both when there is no row and when the column is null. Only the first
		// row is read.
		List rows = queryForList(sql, holder);
		return rows.isEmpty() ? null : ((Map) rows.get(0)).get(column);
	}

	/**
	 * This must be called before selectNextSequenceId.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}
}
