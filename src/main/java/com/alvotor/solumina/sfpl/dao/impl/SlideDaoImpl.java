package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ISlideDao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for the slides (multimedia objects) of process plans: the texts of plans,
 * operations and steps in which slides are embedded and their HT references, the image lists of
 * plan texts (SFPL_PLAN_MM_OBJECTS) and of steps (SFPL_STEP_MM_OBJECTS), the BOM lines shown with
 * them (SFPL_PLAN_BOM_LINES, SFPL_STEP_BOM_LINES), the notifications of newer slide revisions (SFPL_PLAN_NOTIFICATION)
 * and the details of the slides themselves (SFCORE_MM_OBJECT and the views of their
 * classifications). Image list rows are keyed by plan and plan update number (plan texts) or by
 * plan, operation key, step key and step update number (steps), and grouped by the reference id
 * of the text element they belong to.
 */
public class SlideDaoImpl extends JdbcDaoSupport implements ISlideDao {

	/** The step tables whose controls can show a slide (SLIDE_ID, SLIDE_EMBEDDED_REF_ID). */
	private static final String[] SLIDE_CONTROL_TABLES = { "SFPL_STEP_DAT_COL", "SFPL_STEP_BUYOFF", "SFPL_STEP_TOOL",
			"SFPL_STEP_ITEMS" };

	/** The columns of an image list row read with the details of its slide. */
	private static final String OBJECT_COLUMNS = "A.OBJECT_DAT_COL_ID, A.OBJECT_ID, A.ORIG_OBJECT_ID, A.REF_ID, A.BLOCK_ID, "
			+ "A.SOURCE_ID, A.SOURCE_TYPE, A.BOM_LINE_NO, A.DISPLAY_LINE_NO, A.LATEST_REV_FLAG, A.RTF_LINK_ID, "
			+ "M.OBJECT_TAG, M.OBJECT_REV, M.OBJECT_DESC, M.OBJECT_TYPE, M.CLASSIFICATION, M.STATUS, M.SECURITY_GROUP, "
			+ "M.ACQUIRE_EXPRESS, M.OBJECT_REFERENCE, M.OBSOLETE_RECORD_FLAG ";

	/** The revision of a slide (M), stored as text, as the number its readers take. */
	private static final String OBJECT_REV = "CAST(M.OBJECT_REV AS NUMERIC) AS OBJECT_REV, ";

	/** The UCF columns of an image list row, in the order the insert methods take them. */
	private static final String UCF_COLUMNS = "VCH1, VCH2, VCH3, VCH4, VCH5, NUM1, NUM2, NUM3, DATE1, DATE2, FLAG1, FLAG2, FLAG3, "
			+ "VCH255_1, VCH255_2";

	private DataFieldMaxValueIncrementer soluminaSequence = null;

	// ------------------------------------------------------------------ texts of plans, operations and steps

	/**
	 * The update number of the plan revision.
	 */
	public Number selectPlanUpdateNumber(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		// Null when the plan revision does not exist.
		return (Number) firstValue("SELECT PLAN_UPDT_NO FROM SFPL_PLAN_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? "
				+ "AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? ", "PLAN_UPDT_NO",
				params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The text of the type of the plan (update number); null when there is none.
	 */
	public String selectPlanText(String planId, Number planUpdateNumber, String textType) {
		return (String) firstValue("SELECT TEXT FROM SFPL_PLAN_TEXT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND TEXT_TYPE = ? ",
				"TEXT", params(planId, planUpdateNumber, textType));
	}

	/**
	 * Stores the text of the type of the plan (update number).
	 */
	public int updatePlanText(String text, String userName, String planId, Number planUpdateNumber, String textType) {
		// This only updates. When no text of the type exists for the update number, nothing is
		// inserted and 0 is returned.
		return update("UPDATE SFPL_PLAN_TEXT SET TEXT = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND TEXT_TYPE = ? ",
				params(text, userName, planId, planUpdateNumber, textType));
	}

	/**
	 * Points the HT references of the plan text to the replacement slide: the references of the
	 * object type to the current slide (within the parent reference, when given) get the new
	 * object id, and their URL parameters the replaced text.
	 */
	public int updateHtRefPlanText(String replacementObjectId, String dataToReplace, String dataToReplaceWith,
			String userName, String planId, Number planUpdateNumber, String textType, String objectType,
			String currentObjectId, String parentReferenceId) {
		return updateHtReference("SFFND_HTREF_PLAN_TEXT", "PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				new Object[] { planId, planUpdateNumber }, replacementObjectId, dataToReplace, dataToReplaceWith, userName,
				textType, objectType, currentObjectId, parentReferenceId);
	}

	/**
	 * The update number of the operation in the plan revision.
	 */
	public Number selectOperationUpdateNumber(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey) {
		return (Number) firstValue("SELECT OPER_UPDT_NO FROM SFPL_OPERATION_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? "
				+ "AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? AND OPER_KEY = ? ", "OPER_UPDT_NO",
				params(planId, planVersion, planRevision, planAlterations, operationKey));
	}

	/**
	 * The text of the type of the operation (update number); null when there is none.
	 */
	public String selectOperationText(String planId, Number operationKey, Number operationUpdateNumber, String textType) {
		return (String) firstValue("SELECT TEXT FROM SFPL_OPERATION_TEXT WHERE PLAN_ID = ? AND OPER_KEY = ? "
				+ "AND OPER_UPDT_NO = ? AND TEXT_TYPE = ? ", "TEXT", params(planId, operationKey, operationUpdateNumber, textType));
	}

	/**
	 * Stores the text of the type of the operation (update number).
	 */
	public int updateOperationText(String text, String userName, String planId, Number operationKey,
			Number operationUpdateNumber, String textType) {
		return update("UPDATE SFPL_OPERATION_TEXT SET TEXT = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE PLAN_ID = ? AND OPER_KEY = ? AND OPER_UPDT_NO = ? AND TEXT_TYPE = ? ",
				params(text, userName, planId, operationKey, operationUpdateNumber, textType));
	}

	/**
	 * As updateHtRefPlanText, for the text of an operation.
	 */
	public int updateHtRefOperationText(String replacementObjectId, String dataToReplace, String dataToReplaceWith,
			String userName, String planId, Number operationKey, Number operationUpdateNumber, String textType,
			String objectType, String currentObjectId, String parentReferenceId) {
		return updateHtReference("SFFND_HTREF_OPER_TEXT", "PLAN_ID = ? AND OPER_KEY = ? AND OPER_UPDT_NO = ? ",
				new Object[] { planId, operationKey, operationUpdateNumber }, replacementObjectId, dataToReplace,
				dataToReplaceWith, userName, textType, objectType, currentObjectId, parentReferenceId);
	}

	/**
	 * The update number of the step in the plan revision.
	 */
	public Number selectStepUpdateNumber(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey, Number stepKey) {
		return (Number) firstValue("SELECT STEP_UPDT_NO FROM SFPL_STEP_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? "
				+ "AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? AND OPER_KEY = ? AND STEP_KEY = ? ", "STEP_UPDT_NO",
				params(planId, planVersion, planRevision, planAlterations, operationKey, stepKey));
	}

	/**
	 * The text of the type of the step (update number); null when there is none.
	 */
	public String selectStepText(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String textType) {
		return (String) firstValue("SELECT TEXT FROM SFPL_STEP_TEXT WHERE PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND STEP_UPDT_NO = ? AND TEXT_TYPE = ? ", "TEXT",
				params(planId, operationKey, stepKey, stepUpdateNumber, textType));
	}

	/**
	 * Stores the text of the type of the step (update number).
	 */
	public int updateStepText(String text, String userName, String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String textType) {
		return update("UPDATE SFPL_STEP_TEXT SET TEXT = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND STEP_UPDT_NO = ? "
				+ "AND TEXT_TYPE = ? ", params(text, userName, planId, operationKey, stepKey, stepUpdateNumber, textType));
	}

	/**
	 * As updateHtRefPlanText, for the text of a step.
	 */
	public int updateHtRefStepText(String replacementObjectId, String dataToReplace, String dataToReplaceWith,
			String userName, String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String textType, String objectType, String currentObjectId, String parentReferenceId) {
		return updateHtReference("SFFND_HTREF_STEP_TEXT", "PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND STEP_UPDT_NO = ? ",
				new Object[] { planId, operationKey, stepKey, stepUpdateNumber }, replacementObjectId, dataToReplace,
				dataToReplaceWith, userName, textType, objectType, currentObjectId, parentReferenceId);
	}

	/**
	 * Clears the slide of the controls of one kind (the step table named: data collections,
	 * buyoffs, parts or tools) of the step in the plan revision that show the slide, when the slide
	 * and its embedded reference no longer belong together (SFCORE_MM_HTREF) or the slide is no
	 * longer in the image lists of the step.
	 */
	public int updateStepDataCollectionsWithNoReferencesToSlide(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey, Number stepKey, String objectId, String tableName) {
		String table = controlTable(tableName);
		// The correlated subqueries name the outer table in full because it has no alias. The step
		// update number comes from the step of the given plan revision. When the step is not in
		// that revision, the subquery yields no row, the comparison is never true and nothing is
		// updated. A control is cleared when either test fails: its slide and embedded reference
		// have no pair in SFCORE_MM_HTREF, or the slide is not in the image list of the same step
		// update.
		String sql = "UPDATE " + table + " SET SLIDE_ID = NULL, SLIDE_EMBEDDED_REF_ID = NULL "
				+ "WHERE PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND STEP_UPDT_NO = (SELECT R.STEP_UPDT_NO FROM SFPL_STEP_REV R WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? "
				+ "AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND R.OPER_KEY = ? AND R.STEP_KEY = ?) "
				+ "AND SLIDE_ID = ? "
				+ "AND (NOT EXISTS (SELECT 1 FROM SFCORE_MM_HTREF H WHERE H.OBJECT_ID = " + table + ".SLIDE_ID "
				+ "AND H.REF_ID = " + table + ".SLIDE_EMBEDDED_REF_ID) "
				+ "OR NOT EXISTS (SELECT 1 FROM SFPL_STEP_MM_OBJECTS O WHERE O.PLAN_ID = " + table + ".PLAN_ID "
				+ "AND O.OPER_KEY = " + table + ".OPER_KEY AND O.STEP_KEY = " + table + ".STEP_KEY "
				+ "AND O.STEP_UPDT_NO = " + table + ".STEP_UPDT_NO AND O.OBJECT_ID = " + table + ".SLIDE_ID)) ";
		// The parameters follow the placeholders. Plan, operation and step of the outer table come
		// first, then the six keys of the step revision, then the slide.
		return update(sql, params(planId, operationKey, stepKey, planId, planVersion, planRevision, planAlterations,
				operationKey, stepKey, objectId));
	}

	/**
	 * The keys and update numbers of the steps with the number ("..." for the operation's own
	 * step) of the operation in the plan revision (STEP_KEY, STEP_UPDT_NO), in key order.
	 */
	public List<Map<String, Object>> selectStepKeysAndUpdateNumbers(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey, String stepNumber) {
		// A step number can match several step keys, so several rows can come back.
		return queryForList("SELECT STEP_KEY, STEP_UPDT_NO FROM SFPL_STEP_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? "
				+ "AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? AND OPER_KEY = ? AND STEP_NO = ? ORDER BY STEP_KEY ",
				params(planId, planVersion, planRevision, planAlterations, operationKey, stepNumber));
	}

	// ------------------------------------------------------------------ the slides

	/**
	 * The slide: OBJECT_ID, OBJECT_TAG, OBJECT_REV (a number), OBJECT_DESC, OBJECT_TYPE,
	 * CLASSIFICATION, STATUS, SECURITY_GROUP, ACQUIRE_EXPRESS.
	 *
	 * @throws org.springframework.dao.IncorrectResultSizeDataAccessException when there is no such
	 *         slide
	 */
	public Map<String, Object> selectObjectClassification(String objectId) {
		return queryForMap("SELECT M.OBJECT_ID, M.OBJECT_TAG, " + OBJECT_REV + "M.OBJECT_DESC, M.OBJECT_TYPE, M.CLASSIFICATION, "
				+ "M.STATUS, M.SECURITY_GROUP, M.ACQUIRE_EXPRESS FROM SFCORE_MM_OBJECT M WHERE M.OBJECT_ID = ? ", params(objectId));
	}

	/**
	 * The 3D model details of the slide (PART_NO, PART_CHG, ENGINEERING_REV, PROGRAM, MODEL,
	 * ITEM_TYPE, ITEM_SUBTYPE, OPER_NO, LOCATION, CUSTOMER) with its tag, revision (a number),
	 * description and status; an empty map when it has none.
	 */
	public Map<String, Object> select3DModelsInfo(String objectId) {
		return mutableRow("SELECT M.OBJECT_TAG, " + OBJECT_REV + "M.OBJECT_DESC, M.STATUS, V.PART_NO, V.PART_CHG, V.ENGINEERING_REV, "
				+ "V.PROGRAM, V.MODEL, V.ITEM_TYPE, V.ITEM_SUBTYPE, V.OPER_NO, V.LOCATION, V.CUSTOMER "
				+ "FROM SFCORE_MM_OBJECT M, SFFND_3DMODEL_OBJECTS_V V WHERE M.OBJECT_ID = V.OBJECT_ID AND M.OBJECT_ID = ? ",
				params(objectId));
	}

	/**
	 * The drawing details of the slide (DRAWING_NO, DRAWING_CHG, SHEET_NO, DZONE, X_COORD,
	 * Y_COORD, Z_COORD) with its tag, revision (a number), description and status; an empty map
	 * when it has none.
	 */
	public Map<String, Object> selectDrawingInfo(String objectId) {
		return mutableRow("SELECT M.OBJECT_TAG, " + OBJECT_REV + "M.OBJECT_DESC, M.STATUS, V.DRAWING_NO, V.DRAWING_CHG, V.SHEET_NO, "
				+ "V.DZONE, V.X_COORD, V.Y_COORD, V.Z_COORD FROM SFCORE_MM_OBJECT M, SFFND_DRAWING_OBJECTS_V V "
				+ "WHERE M.OBJECT_ID = V.OBJECT_ID AND M.OBJECT_ID = ? ", params(objectId));
	}

	/**
	 * The process specification details of the slide (PROC_SPEC_NO, PROC_SPEC_CHG) with its tag,
	 * revision (a number), description and status; an empty map when it has none.
	 */
	public Map<String, Object> selectProcessSpecInfo(String objectId) {
		return mutableRow("SELECT M.OBJECT_TAG, " + OBJECT_REV + "M.OBJECT_DESC, M.STATUS, V.PROC_SPEC_NO, V.PROC_SPEC_CHG "
				+ "FROM SFCORE_MM_OBJECT M, SFFND_PROCESS_SPEC_OBJECTS_V V WHERE M.OBJECT_ID = V.OBJECT_ID AND M.OBJECT_ID = ? ",
				params(objectId));
	}

	/**
	 * The machine of a DNC program slide (MACHINE_NO, MACHINE_REV, from its classification
	 * fields) with its tag, revision (a number), description and status; an empty map when it has
	 * none.
	 */
	public Map<String, Object> selectDirectNumericControlInfo(String objectId) {
		return mutableRow("SELECT M.OBJECT_TAG, " + OBJECT_REV + "M.OBJECT_DESC, M.STATUS, C.FCF_OBJCLASS_VCH1 AS MACHINE_NO, "
				+ "C.FCF_OBJCLASS_VCH2 AS MACHINE_REV FROM SFCORE_MM_OBJECT M, SFFND_OBJECT_CLASSIFICATION C "
				+ "WHERE M.OBJECT_ID = C.OBJECT_ID AND M.OBJECT_ID = ? ", params(objectId));
	}

	/**
	 * The security groups of the slide; null when it has none.
	 */
	public String selectSecurityGroup(String objectId) {
		return (String) firstValue("SELECT SECURITY_GROUP FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ? ", "SECURITY_GROUP",
				params(objectId));
	}

	/**
	 * True when the slide exists.
	 */
	public boolean selectMultiMediaObjectExist(String objectId) {
		return exists("SELECT 1 FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ? ", params(objectId));
	}

	/**
	 * The thumbnail of the slide (OBJECT_TAG, OBJECT_REV, STATUS, THUMBNAIL); an empty map when
	 * there is no such slide.
	 */
	public Map<String, Object> selectIllustrationThumbnail(String objectId) {
		// Tag and revision are each read twice, the second copies under the _DISP names. The
		// revision here is not cast to a number.
		return mutableRow("SELECT OBJECT_TAG, OBJECT_TAG AS OBJECT_TAG_DISP, OBJECT_REV, OBJECT_REV AS OBJECT_REV_DISP, "
				+ "STATUS, THUMBNAIL FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ? ", params(objectId));
	}

	/**
	 * The classification of the slide and whether its object type is internal (CLASSIFICATION,
	 * OBJECT_TYPE, INTERNAL_FLAG); an empty map when there is no such slide.
	 */
	public Map<String, Object> selectObjectType(String objectId) {
		// The outer join still returns slides whose object type has no definition, with
		// INTERNAL_FLAG null.
		return mutableRow("SELECT M.CLASSIFICATION, M.OBJECT_TYPE, D.INTERNAL_FLAG FROM SFCORE_MM_OBJECT M "
				+ "LEFT OUTER JOIN SFCORE_OBJECT_TYPE_DEF D ON D.OBJECT_TYPE = M.OBJECT_TYPE WHERE M.OBJECT_ID = ? ",
				params(objectId));
	}

	/**
	 * A new id for an image list row.
	 */
	public String selectNextSequenceId() {
		// setSoluminaSequence must have been called first, because the field starts null.
		return soluminaSequence.nextStringValue();
	}

	// ------------------------------------------------------------------ image lists of steps

	/**
	 * Adds a slide to the image list of the step: the row id, slide, reference and block, the UCF
	 * values, whether the latest revision of the slide is shown, and its source (id, type, BOM
	 * line).
	 */
	public void insertStepMMObjects(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String objectDatColId, String objectId, String referenceId, String blockId, String ucfVch1, String ucfVch2,
			String ucfVch3, String ucfVch4, String ucfVch5, Number ucfNum1, Number ucfNum2, Number ucfNum3,
			Date ucfDate1, Date ucfDate2, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfVch2551,
			String ucfVch2552, String latestRevisionFlag, String sourceId, String sourceType, String bomLineNo) {
		insertStepMMObjects(planId, operationKey, stepKey, stepUpdateNumber, objectDatColId, objectId, referenceId,
				blockId, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfNum1, ucfNum2, ucfNum3, ucfDate1, ucfDate2,
				ucfFlag1, ucfFlag2, ucfFlag3, ucfVch2551, ucfVch2552, latestRevisionFlag, sourceId, sourceType, bomLineNo,
				null, null);
	}

	/**
	 * As the other form, with the display line number of the row (the next line after the last
	 * of the reference when none is given) and the RTF link id.
	 */
	public void insertStepMMObjects(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String objectDatColId, String objectId, String referenceId, String blockId, String ucfVch1, String ucfVch2,
			String ucfVch3, String ucfVch4, String ucfVch5, Number ucfNum1, Number ucfNum2, Number ucfNum3,
			Date ucfDate1, Date ucfDate2, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfVch2551,
			String ucfVch2552, String latestRevisionFlag, String sourceId, String sourceType, String bomLineNo,
			Number displayLineNo, String rtfLinkId) {
		if (displayLineNo == null) {
			displayLineNo = (Number) firstValue("SELECT NVL(MAX(DISPLAY_LINE_NO), 0) + 1 AS LINE FROM SFPL_STEP_MM_OBJECTS "
					+ "WHERE PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND STEP_UPDT_NO = ? AND REF_ID = ? ", "LINE",
					params(planId, operationKey, stepKey, stepUpdateNumber, referenceId));
		}
		// marks(30) covers the 30 columns before TIME_STAMP: eight keys, the 15 UCF columns, six
		// more up to RTF_LINK_ID, and UPDT_USERID. The parameters below must stay in exactly that
		// order. A null or empty latest revision flag is stored as N.
		insert("INSERT INTO SFPL_STEP_MM_OBJECTS (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, OBJECT_DAT_COL_ID, OBJECT_ID, "
				+ "REF_ID, BLOCK_ID, " + ucfColumns("UCF_SFPL_STEP_MM_OBJ_") + ", LATEST_REV_FLAG, SOURCE_ID, SOURCE_TYPE, "
				+ "BOM_LINE_NO, DISPLAY_LINE_NO, RTF_LINK_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES ("
				+ marks(30) + ", " + getTimestampFunction() + ", 'INSERTED') ",
				params(planId, operationKey, stepKey, stepUpdateNumber, objectDatColId, objectId, referenceId, blockId,
						ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfNum1, ucfNum2, ucfNum3, ucfDate1, ucfDate2,
						ucfFlag1, ucfFlag2, ucfFlag3, ucfVch2551, ucfVch2552, StringUtils.defaultIfEmpty(latestRevisionFlag, "N"),
						sourceId, sourceType, bomLineNo, displayLineNo, rtfLinkId, ContextUtil.getUsername()));
	}

	/**
	 * The image list rows of the reference of the step (only those of the BOM line, when given)
	 * with the details of their slides, in display line order.
	 */
	public List<Map<String, Object>> selectPlanObjects(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String referenceId, String bomLineNo, String udvSizeFlag) {
		// A null BOM line number makes the first test true and returns every row of the reference;
		// the value is bound twice, once for each placeholder. The outer join keeps rows whose
		// slide is missing from SFCORE_MM_OBJECT, with those columns null. Rows on the same
		// display line are ordered by row id.
		return queryForList("SELECT A.PLAN_ID, A.OPER_KEY, A.STEP_KEY, A.STEP_UPDT_NO, " + OBJECT_COLUMNS
				+ "FROM SFPL_STEP_MM_OBJECTS A LEFT OUTER JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = A.OBJECT_ID "
				+ "WHERE A.PLAN_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.STEP_UPDT_NO = ? AND A.REF_ID = ? "
				+ "AND (? IS NULL OR A.BOM_LINE_NO = ?) ORDER BY A.DISPLAY_LINE_NO, A.OBJECT_DAT_COL_ID ",
				params(planId, operationKey, stepKey, stepUpdateNumber, referenceId, bomLineNo, bomLineNo));
	}

	/**
	 * Removes the row (row id and slide) from the image list of the reference of the step.
	 */
	public int deletePlanMMObjectsFromImageList(String planId, Number operationKey, Number stepKey,
			String objectDatColId, String objectId, String referenceId, String blockId, Number stepUpdateNumber) {
		// A null block id removes the row whatever its block; the block id is bound twice.
		return delete("DELETE FROM SFPL_STEP_MM_OBJECTS WHERE PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND STEP_UPDT_NO = ? AND OBJECT_DAT_COL_ID = ? AND OBJECT_ID = ? AND REF_ID = ? "
				+ "AND (? IS NULL OR BLOCK_ID = ?) ",
				params(planId, operationKey, stepKey, stepUpdateNumber, objectDatColId, objectId, referenceId, blockId,
						blockId));
	}

	/**
	 * True when the slide is in an image list of the step.
	 */
	public boolean selectMMObjectsForIGOExists(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String objectId) {
		return exists("SELECT 1 FROM SFPL_STEP_MM_OBJECTS WHERE PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND STEP_UPDT_NO = ? AND OBJECT_ID = ? ", params(planId, operationKey, stepKey, stepUpdateNumber, objectId));
	}

	/**
	 * True when the slide is still in the image list of the reference of the step.
	 */
	public boolean selectIsExistingStepMultiMediaObjects(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String objectId, String referenceId) {
		return exists("SELECT 1 FROM SFPL_STEP_MM_OBJECTS WHERE PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND STEP_UPDT_NO = ? AND REF_ID = ? ", params(planId, operationKey, stepKey, stepUpdateNumber, referenceId));
	}

	/**
	 * Clears the slide of the controls of one kind (the step table named) of the step that show the
	 * slide, so they no longer refer to it.
	 */
	public int updateSlideReferenceToPlan(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String objectId, String tableName) {
		// Unlike updateStepDataCollectionsWithNoReferencesToSlide, every control showing the slide
		// is cleared without testing its references, and the user and time are stamped.
		String table = controlTable(tableName);
		return update("UPDATE " + table + " SET SLIDE_ID = NULL, SLIDE_EMBEDDED_REF_ID = NULL, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = 'UPDATED' WHERE PLAN_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND STEP_UPDT_NO = ? AND SLIDE_ID = ? ",
				params(ContextUtil.getUsername(), planId, operationKey, stepKey, stepUpdateNumber, objectId));
	}

	/**
	 * Confirms the suspected image list rows of the step: SUSPECTEDI becomes INSERTED, any other
	 * suspected action UPDATED.
	 */
	public int updateSuspectedMMObjectsToInsertedOrUpdated(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber) {
		// Only rows whose action starts with SUSPECTED are touched, so running this twice changes
		// nothing the second time. UPDT_USERID keeps its previous value.
		return update("UPDATE SFPL_STEP_MM_OBJECTS SET LAST_ACTION = CASE WHEN LAST_ACTION = 'SUSPECTEDI' THEN 'INSERTED' "
				+ "ELSE 'UPDATED' END, TIME_STAMP = " + getTimestampFunction() + " WHERE PLAN_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND STEP_UPDT_NO = ? AND LAST_ACTION LIKE 'SUSPECTED%' ",
				params(planId, operationKey, stepKey, stepUpdateNumber));
	}

	/**
	 * The image list row of the step (reference and row id) with the details of its slide.
	 */
	public List<Map<String, Object>> selectPlanIllustrationObjects(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String referenceId, String objectDatColId) {
		return queryForList("SELECT " + OBJECT_COLUMNS
				+ "FROM SFPL_STEP_MM_OBJECTS A LEFT OUTER JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = A.OBJECT_ID "
				+ "WHERE A.PLAN_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.STEP_UPDT_NO = ? AND A.REF_ID = ? "
				+ "AND A.OBJECT_DAT_COL_ID = ? ",
				params(planId, operationKey, stepKey, stepUpdateNumber, referenceId, objectDatColId));
	}

	/**
	 * The display line numbers of the image list of the reference of the step (DISPLAY_LINE_NO),
	 * in order.
	 */
	public List<Map<String, Number>> selectDisplayLineNoList(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String referenceId) {
		return queryForList("SELECT DISPLAY_LINE_NO FROM SFPL_STEP_MM_OBJECTS WHERE PLAN_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND STEP_UPDT_NO = ? AND REF_ID = ? ORDER BY DISPLAY_LINE_NO ",
				params(planId, operationKey, stepKey, stepUpdateNumber, referenceId));
	}

	/**
	 * Moves the image list row (row id) of the step to the reference and display line it was
	 * dropped on.
	 */
	public int updateMMObjectOnDragAndDrop(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String objectDatColId, String referenceId, Number displayLineNo) {
		// Other rows of the reference are not renumbered, so two rows can share a display line.
		// The readers order such rows by row id.
		return update("UPDATE SFPL_STEP_MM_OBJECTS SET REF_ID = ?, DISPLAY_LINE_NO = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = 'UPDATED' WHERE PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND STEP_UPDT_NO = ? AND OBJECT_DAT_COL_ID = ? ",
				params(referenceId, displayLineNo, ContextUtil.getUsername(), planId, operationKey, stepKey,
						stepUpdateNumber, objectDatColId));
	}

	/**
	 * The BOM lines (without slide) of the reference of the step with the number of the operation
	 * in the plan revision (SFPL_STEP_BOM_LINES rows with their step keys).
	 */
	public List<Map<String, Object>> selectAuthoredStepLineForIllustration(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey, String stepNumber, String referenceId) {
		// The constant SOURCE_TYPE and the null OBJECT_ID and OBJECT_DAT_COL_ID give BOM line rows
		// the same columns as image list rows. Every step carrying the step number is included,
		// whatever its key.
		return queryForList("SELECT L.PLAN_ID, L.OPER_KEY, L.STEP_KEY, L.STEP_UPDT_NO, L.REF_ID, L.BLOCK_ID, L.BOM_LINE_NO, "
				+ "L.BOM_LINE_ID, L.BOM_ID, L.STD_ITEM_ID, 'LINE' AS SOURCE_TYPE, NULL AS OBJECT_ID, NULL AS OBJECT_DAT_COL_ID "
				+ "FROM SFPL_STEP_BOM_LINES L, SFPL_STEP_REV R WHERE L.PLAN_ID = R.PLAN_ID AND L.OPER_KEY = R.OPER_KEY "
				+ "AND L.STEP_KEY = R.STEP_KEY AND L.STEP_UPDT_NO = R.STEP_UPDT_NO AND R.PLAN_ID = ? AND R.PLAN_VERSION = ? "
				+ "AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND R.OPER_KEY = ? AND R.STEP_NO = ? AND L.REF_ID = ? "
				+ "ORDER BY L.BOM_LINE_NO ",
				params(planId, planVersion, planRevision, planAlterations, operationKey, stepNumber, referenceId));
	}

	// ------------------------------------------------------------------ image lists of plan texts

	/**
	 * Adds a slide to the image list of the plan text (update number); the columns as for a step.
	 */
	public void insertPlanTextMMObjects(String planId, Number planUpdateNumber, String objectDatColId, String objectId,
			String referenceId, String blockId, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4,
			String ucfVch5, Number ucfNum1, Number ucfNum2, Number ucfNum3, Date ucfDate1, Date ucfDate2,
			String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfVch2551, String ucfVch2552,
			String latestRevisionFlag, String sourceId, String sourceType, String bomLineNo, Number displayLineNo,
			String rtfLinkId) {
		if (displayLineNo == null) {
			// Same rule as for steps, counted within the plan update and reference.
			displayLineNo = (Number) firstValue("SELECT NVL(MAX(DISPLAY_LINE_NO), 0) + 1 AS LINE FROM SFPL_PLAN_MM_OBJECTS "
					+ "WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND REF_ID = ? ", "LINE",
					params(planId, planUpdateNumber, referenceId));
		}
		// As for steps, but with 28 placeholders: six keys, 15 UCF columns, six more up to
		// RTF_LINK_ID, and UPDT_USERID.
		insert("INSERT INTO SFPL_PLAN_MM_OBJECTS (PLAN_ID, PLAN_UPDT_NO, OBJECT_DAT_COL_ID, OBJECT_ID, REF_ID, BLOCK_ID, "
				+ ucfColumns("UCF_SFPL_PLAN_MM_OBJ_") + ", LATEST_REV_FLAG, SOURCE_ID, SOURCE_TYPE, BOM_LINE_NO, "
				+ "DISPLAY_LINE_NO, RTF_LINK_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (" + marks(28) + ", "
				+ getTimestampFunction() + ", 'INSERTED') ",
				params(planId, planUpdateNumber, objectDatColId, objectId, referenceId, blockId, ucfVch1, ucfVch2, ucfVch3,
						ucfVch4, ucfVch5, ucfNum1, ucfNum2, ucfNum3, ucfDate1, ucfDate2, ucfFlag1, ucfFlag2, ucfFlag3,
						ucfVch2551, ucfVch2552, StringUtils.defaultIfEmpty(latestRevisionFlag, "N"), sourceId, sourceType,
						bomLineNo, displayLineNo, rtfLinkId, ContextUtil.getUsername()));
	}

	/**
	 * The image list rows of the reference of the plan text (only those of the BOM line, when
	 * given) with the details of their slides, in display line order.
	 */
	public List<Map<String, Object>> selectPlanTextObjects(String planId, Number planUpdateNumber, String referenceId,
			String bomLineNo, String udvSizeFlag) {
		return queryForList("SELECT A.PLAN_ID, A.PLAN_UPDT_NO, " + OBJECT_COLUMNS
				+ "FROM SFPL_PLAN_MM_OBJECTS A LEFT OUTER JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = A.OBJECT_ID "
				+ "WHERE A.PLAN_ID = ? AND A.PLAN_UPDT_NO = ? AND A.REF_ID = ? AND (? IS NULL OR A.BOM_LINE_NO = ?) "
				+ "ORDER BY A.DISPLAY_LINE_NO, A.OBJECT_DAT_COL_ID ",
				params(planId, planUpdateNumber, referenceId, bomLineNo, bomLineNo));
	}

	/**
	 * Removes the row (row id and slide) from the image list of the reference of the plan text.
	 */
	public int deletePlanTextMMObjectsFromImageList(String planId, Number planUpdateNumber, String objectDatColId,
			String objectId, String referenceId, String blockId) {
		return delete("DELETE FROM SFPL_PLAN_MM_OBJECTS WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND OBJECT_DAT_COL_ID = ? "
				+ "AND OBJECT_ID = ? AND REF_ID = ? ", params(planId, planUpdateNumber, objectDatColId, objectId, referenceId));
	}

	/**
	 * True when the reference of the plan text still has an image list row.
	 */
	public boolean selectPlanTextObjectExists(String planId, Number planUpdateNumber, String referenceId) {
		return exists("SELECT 1 FROM SFPL_PLAN_MM_OBJECTS WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND REF_ID = ? ",
				params(planId, planUpdateNumber, referenceId));
	}

	/**
	 * The image list row of the plan text (reference and row id) with the details of its slide.
	 */
	public List<Map<String, Object>> selectPlanTextIllustrationObjects(String planId, Number planUpdateNumber,
			String referenceId, String objectDatColId) {
		return queryForList("SELECT " + OBJECT_COLUMNS
				+ "FROM SFPL_PLAN_MM_OBJECTS A LEFT OUTER JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = A.OBJECT_ID "
				+ "WHERE A.PLAN_ID = ? AND A.PLAN_UPDT_NO = ? AND A.REF_ID = ? AND A.OBJECT_DAT_COL_ID = ? ",
				params(planId, planUpdateNumber, referenceId, objectDatColId));
	}

	/**
	 * The display line numbers of the image list of the reference of the plan text
	 * (DISPLAY_LINE_NO), in order.
	 */
	public List<Map<String, Number>> selectDisplayLineNoListForPlan(String planId, Number planUpdateNumber,
			String referenceId) {
		return queryForList("SELECT DISPLAY_LINE_NO FROM SFPL_PLAN_MM_OBJECTS WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND REF_ID = ? ORDER BY DISPLAY_LINE_NO ", params(planId, planUpdateNumber, referenceId));
	}

	/**
	 * Moves the image list row (row id) of the plan text to the reference and display line it was
	 * dropped on.
	 */
	public int updatePlanMMObjectOnDragAndDrop(String planId, Number planUpdateNumber, String objectDatColId,
			String referenceId, Number displayLineNo) {
		return update("UPDATE SFPL_PLAN_MM_OBJECTS SET REF_ID = ?, DISPLAY_LINE_NO = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = 'UPDATED' WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND OBJECT_DAT_COL_ID = ? ",
				params(referenceId, displayLineNo, ContextUtil.getUsername(), planId, planUpdateNumber, objectDatColId));
	}

	// ------------------------------------------------------------------ BOM lines of plan texts

	/**
	 * Adds a BOM line to the reference of the plan text (update number): its line number, the
	 * standard item, BOM line and BOM.
	 */
	public void insertPlanLines(String planId, Number planUpdateNumber, String referenceId, String blockId,
			String bomLineNo, String stdItemId, String bomLineId, String bomId) {
		insert("INSERT INTO SFPL_PLAN_BOM_LINES (PLAN_ID, PLAN_UPDT_NO, REF_ID, BLOCK_ID, BOM_LINE_NO, STD_ITEM_ID, "
				+ "BOM_LINE_ID, BOM_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", 'INSERTED') ",
				params(planId, planUpdateNumber, referenceId, blockId, bomLineNo, stdItemId, bomLineId, bomId,
						ContextUtil.getUsername()));
	}

	/**
	 * The BOM lines of the plan text (update number): all, or those of the reference when given
	 * (BOM_LINE_NO, REF_ID, BLOCK_ID, STD_ITEM_ID, BOM_LINE_ID, BOM_ID).
	 */
	public List<Map<String, Object>> selectPlanLines(String planId, Number planUpdateNumber, String referenceId) {
		// A null reference returns the lines of all references, ordered by reference and then
		// line.
		return queryForList("SELECT BOM_LINE_NO, REF_ID, BLOCK_ID, STD_ITEM_ID, BOM_LINE_ID, BOM_ID FROM SFPL_PLAN_BOM_LINES "
				+ "WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND (? IS NULL OR REF_ID = ?) "
				+ "ORDER BY REF_ID, BOM_LINE_NO ", params(planId, planUpdateNumber, referenceId, referenceId));
	}

	/**
	 * Removes the BOM line from the reference of the plan text.
	 */
	public int deleteStepLines(String planId, Number planUpdateNumber, String bomLineNo, String referenceId) {
		return delete("DELETE FROM SFPL_PLAN_BOM_LINES WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND BOM_LINE_NO = ? AND REF_ID = ? ", params(planId, planUpdateNumber, bomLineNo, referenceId));
	}

	/**
	 * True when the BOM line is already in a reference of the plan text.
	 */
	public boolean selectBomLineAuthoredForPlan(String planId, Number planUpdateNumber, String bomLineId) {
		return exists("SELECT 1 FROM SFPL_PLAN_BOM_LINES WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND BOM_LINE_ID = ? ", params(planId, planUpdateNumber, bomLineId));
	}

	/**
	 * The BOM lines (without slide) of the reference of the plan text, as image list rows.
	 */
	public List<Map<String, Object>> selectAuthoredPlanLineForIllustration(String planId, Number planUpdateNumber,
			String referenceId) {
		// Same row shape as the step form: SOURCE_TYPE LINE, with no slide.
		return queryForList("SELECT PLAN_ID, PLAN_UPDT_NO, REF_ID, BLOCK_ID, BOM_LINE_NO, BOM_LINE_ID, BOM_ID, STD_ITEM_ID, "
				+ "'LINE' AS SOURCE_TYPE, NULL AS OBJECT_ID, NULL AS OBJECT_DAT_COL_ID FROM SFPL_PLAN_BOM_LINES "
				+ "WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND REF_ID = ? ORDER BY BOM_LINE_NO ",
				params(planId, planUpdateNumber, referenceId));
	}

	/**
	 * The slides of the reference of the plan text that came from another source than a BOM line
	 * (a grid of lines cannot take them).
	 */
	public List<Map<String, Object>> selectIllustrationExistForGrid(String planId, Number planUpdateNumber,
			String referenceId) {
		// NVL keeps rows with no source type, which a plain comparison with LINE would drop, since
		// a comparison with NULL is never true.
		return queryForList("SELECT OBJECT_DAT_COL_ID, OBJECT_ID, SOURCE_TYPE FROM SFPL_PLAN_MM_OBJECTS WHERE PLAN_ID = ? "
				+ "AND PLAN_UPDT_NO = ? AND REF_ID = ? AND NVL(SOURCE_TYPE, ' ') <> 'LINE' ",
				params(planId, planUpdateNumber, referenceId));
	}

	/**
	 * The BOM lines of the reference of the plan text.
	 */
	public List<Map<String, Object>> selectExistingLineForGrid(String planId, Number planUpdateNumber,
			String referenceId) {
		return queryForList("SELECT BOM_LINE_NO, BOM_LINE_ID, REF_ID FROM SFPL_PLAN_BOM_LINES WHERE PLAN_ID = ? "
				+ "AND PLAN_UPDT_NO = ? AND REF_ID = ? ", params(planId, planUpdateNumber, referenceId));
	}

	/**
	 * The BOM lines of the plan (update number) with their line ids, for the line view, filtered by
	 * the caller's WHERE clause on the result columns (see filtered).
	 */
	public List<Map<String, Object>> selectLineNoForLineView(String planId, Number planUpdateNumber, String whereClause) {
		// DISTINCT is needed because the same BOM line can sit in several references of the plan
		// text.
		return queryForList(filtered("SELECT DISTINCT BOM_LINE_NO, BOM_LINE_ID, BOM_ID FROM SFPL_PLAN_BOM_LINES "
				+ "WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ", whereClause, "BOM_LINE_NO"), params(planId, planUpdateNumber));
	}

	/**
	 * The description of the plan (update number): PLAN_ID, PLAN_NO, PART_NO, PART_CHG, ITEM_TYPE,
	 * ITEM_SUBTYPE, PROGRAM, BOM_ID, BOM_NO, MFG_BOM_CHG.
	 */
	public List<Map<String, Object>> selectPlanDesc(String planId, Number planUpdateNumber) {
		return queryForList("SELECT PLAN_ID, PLAN_NO, PART_NO, PART_CHG, ITEM_TYPE, ITEM_SUBTYPE, PROGRAM, BOM_ID, BOM_NO, "
				+ "MFG_BOM_CHG FROM SFPL_PLAN_DESC WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ", params(planId, planUpdateNumber));
	}

	/**
	 * The slides of the BOM of the plan revision (SFPL_MFG_BOM_MM_OBJECT) with their BOM line and
	 * part: those of one BOM line (its id as the last argument) for the line view, or all of them,
	 * filtered by the caller's WHERE clause on the result columns (see filtered).
	 */
	public List<Map<String, Object>> selectPlanIllustrationBillOfResources(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number planUpdateNumber, String whereClause,
			String operationNumber, String calledFrom, String bomLineId) {
		// The plan description is joined through the update number of the revision to reach its
		// BOM. DISTINCT removes the copies the outer joins make when a BOM line has several
		// components or line numbers. A null BOM line id returns the slides of every line; it is
		// bound twice.
		StringBuilder select = new StringBuilder()
				.append("SELECT DISTINCT B.OBJECT_ID, B.BOM_LINE_ID, L.BOM_LINE_NO, C.BOM_COMP_ID AS SOURCE_ID, C.ITEM_ID, ")
				.append("I.PART_NO, I.PART_CHG, M.OBJECT_TAG, M.OBJECT_REV, M.OBJECT_DESC, M.CLASSIFICATION, M.STATUS, ")
				.append("M.SECURITY_GROUP, 'MBOM' AS SOURCE_TYPE ")
				.append("FROM SFPL_PLAN_DESC P ")
				.append("JOIN SFPL_PLAN_REV R ON R.PLAN_ID = P.PLAN_ID AND R.PLAN_UPDT_NO = P.PLAN_UPDT_NO ")
				.append("JOIN SFPL_MFG_BOM_MM_OBJECT B ON B.BOM_ID = P.BOM_ID ")
				.append("LEFT OUTER JOIN SFPL_MFG_BOM_REV_LINE_NO L ON L.BOM_ID = B.BOM_ID AND L.BOM_LINE_ID = B.BOM_LINE_ID ")
				.append("LEFT OUTER JOIN SFPL_MFG_BOM_COMP C ON C.BOM_ID = B.BOM_ID AND C.BOM_LINE_ID = B.BOM_LINE_ID ")
				.append("LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL I ON I.ITEM_ID = C.ITEM_ID ")
				.append("LEFT OUTER JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = B.OBJECT_ID ")
				.append("WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? ")
				.append("AND (? IS NULL OR B.BOM_LINE_ID = ?) ");
		return queryForList(filtered(select.toString(), whereClause, "BOM_LINE_NO, OBJECT_ID"),
				params(planId, planVersion, planRevision, planAlterations, bomLineId, bomLineId));
	}

	// ------------------------------------------------------------------ notifications and use of slides

	/**
	 * True when the plan revision has a notification of the slide (id, tag, revision) for the
	 * reference.
	 */
	public boolean selectNotificationInformation(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String referenceId, String objectId, String objectTag, Number objectRevision) {
		// A notification matches by slide id, or by tag and revision together. With a null
		// revision only the id can match.
		return exists("SELECT 1 FROM SFPL_PLAN_NOTIFICATION WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? "
				+ "AND PLAN_ALTERATIONS = ? AND REF_ID = ? AND (OBJECT_ID = ? OR (OBJECT_TAG = ? AND OBJECT_REV = ?)) ",
				params(planId, planVersion, planRevision, planAlterations, referenceId, objectId, objectTag, objectRevision));
	}

	/**
	 * Removes the notifications of the slide (id, tag, revision) for the reference of the plan
	 * revision.
	 */
	public int deleteNotificationInformation(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String referenceId, String objectId, String objectTag, Number objectRevision) {
		// Uses the same match as selectNotificationInformation, so both agree on which rows count.
		return delete("DELETE FROM SFPL_PLAN_NOTIFICATION WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? "
				+ "AND PLAN_ALTERATIONS = ? AND REF_ID = ? AND (OBJECT_ID = ? OR (OBJECT_TAG = ? AND OBJECT_REV = ?)) ",
				params(planId, planVersion, planRevision, planAlterations, referenceId, objectId, objectTag, objectRevision));
	}

	/**
	 * The plan revisions whose plan texts or steps show the slide, filtered by the caller's WHERE
	 * clause on the result columns (see filtered).
	 */
	public List<Map<String, Object>> selectPlansUsingSlide(String objectId, String whereClause) {
		// The slide id is bound twice, once for each EXISTS. Plan texts are matched on the plan
		// update number of the revision, and steps on the step update numbers of the revision.
		return queryForList(filtered("SELECT DISTINCT V.PLAN_ID, V.PLAN_NO, V.PLAN_VERSION, V.PLAN_REVISION, "
				+ "V.PLAN_ALTERATIONS, V.PART_NO, V.PART_CHG, V.ITEM_TYPE, V.ITEM_SUBTYPE, V.PROGRAM, V.REV_STATUS, "
				+ "V.SECURITY_GROUP, V.UPDT_USERID, V.TIME_STAMP FROM SFPL_PLAN_V V WHERE (EXISTS (SELECT 1 FROM SFPL_PLAN_MM_OBJECTS A "
				+ "WHERE A.PLAN_ID = V.PLAN_ID AND A.PLAN_UPDT_NO = V.PLAN_UPDT_NO AND A.OBJECT_ID = ?) "
				+ "OR EXISTS (SELECT 1 FROM SFPL_STEP_MM_OBJECTS S, SFPL_STEP_REV R WHERE S.PLAN_ID = R.PLAN_ID "
				+ "AND S.OPER_KEY = R.OPER_KEY AND S.STEP_KEY = R.STEP_KEY AND S.STEP_UPDT_NO = R.STEP_UPDT_NO "
				+ "AND R.PLAN_ID = V.PLAN_ID AND R.PLAN_VERSION = V.PLAN_VERSION AND R.PLAN_REVISION = V.PLAN_REVISION "
				+ "AND R.PLAN_ALTERATIONS = V.PLAN_ALTERATIONS AND S.OBJECT_ID = ?)) ", whereClause,
				"PLAN_NO, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS"), params(objectId, objectId));
	}

	/**
	 * The standard operations whose steps show the slide (STDOPER_OBJECT_ID, STDOPER_TAG,
	 * STDOPER_REV, STDOPER_DESC, the plan of the standard operation, STATUS), filtered by the
	 * caller's WHERE clause on the result columns (see filtered).
	 */
	public List<Map<String, Object>> selectStdOpersUsingSlide(String objectId, String whereClause) {
		// Steps are reached through the operation key of the standard operation within its own
		// plan revision.
		return queryForList(filtered("SELECT DISTINCT D.STDOPER_OBJECT_ID, D.STDOPER_TAG, D.STDOPER_REV, D.STDOPER_DESC, "
				+ "D.STDOPER_PLAN_ID, D.STDOPER_PLAN_VER, D.STDOPER_PLAN_REV, D.STDOPER_PLAN_ALT, D.STATUS, D.UPDT_USERID, "
				+ "D.TIME_STAMP FROM SFFND_STDOPER D, SFPL_STEP_REV R, SFPL_STEP_MM_OBJECTS S WHERE R.PLAN_ID = D.STDOPER_PLAN_ID "
				+ "AND R.PLAN_VERSION = D.STDOPER_PLAN_VER AND R.PLAN_REVISION = D.STDOPER_PLAN_REV "
				+ "AND R.PLAN_ALTERATIONS = D.STDOPER_PLAN_ALT AND R.OPER_KEY = D.STDOPER_OPER_KEY AND S.PLAN_ID = R.PLAN_ID "
				+ "AND S.OPER_KEY = R.OPER_KEY AND S.STEP_KEY = R.STEP_KEY AND S.STEP_UPDT_NO = R.STEP_UPDT_NO "
				+ "AND S.OBJECT_ID = ? ", whereClause, "STDOPER_TAG, STDOPER_REV"), params(objectId));
	}

	/**
	 * The plan revisions (or, without plans, the standard operations) that show an earlier
	 * revision of the slide (same tag, lower revision, not the slide itself), filtered by the
	 * caller's WHERE clause on the result columns (see filtered).
	 */
	public List<Map<String, Object>> selectPlansUsingPreviousRevisionSlide(String objectTag, String objectRevision,
			String whereClause, String objectId, boolean plans) {
		// Revisions are compared as numbers, so 10 counts as later than 9, which a text comparison
		// would reverse. Both the stored revisions of the tag and the revision given must hold
		// numeric text for the cast. The slide itself is left out by id. The parameters are tag,
		// slide id and revision, bound once by whichever branch runs.
		String previous = "SELECT P.OBJECT_ID FROM SFCORE_MM_OBJECT P WHERE P.OBJECT_TAG = ? AND P.OBJECT_ID <> ? "
				+ "AND CAST(P.OBJECT_REV AS NUMERIC) < CAST(? AS NUMERIC) ";
		if (plans) {
			// There is one row per plan revision and earlier slide, so a plan showing two earlier
			// revisions of the tag appears twice. OLD_FILE_REV is the revision as stored, not
			// cast.
			return queryForList(filtered("SELECT DISTINCT V.PLAN_ID, V.PLAN_NO, V.PLAN_VERSION, V.PLAN_REVISION, "
					+ "V.PLAN_ALTERATIONS, V.PART_NO, V.PART_CHG, V.ITEM_TYPE, V.ITEM_SUBTYPE, V.PROGRAM, V.REV_STATUS, "
					+ "V.SECURITY_GROUP, O.OBJECT_ID AS OLD_FILE_ID, O.OBJECT_REV AS OLD_FILE_REV FROM SFPL_PLAN_V V, SFCORE_MM_OBJECT O "
					+ "WHERE O.OBJECT_ID IN (" + previous + ") AND (EXISTS (SELECT 1 FROM SFPL_PLAN_MM_OBJECTS A "
					+ "WHERE A.PLAN_ID = V.PLAN_ID AND A.PLAN_UPDT_NO = V.PLAN_UPDT_NO AND A.OBJECT_ID = O.OBJECT_ID) "
					+ "OR EXISTS (SELECT 1 FROM SFPL_STEP_MM_OBJECTS S, SFPL_STEP_REV R WHERE S.PLAN_ID = R.PLAN_ID "
					+ "AND S.OPER_KEY = R.OPER_KEY AND S.STEP_KEY = R.STEP_KEY AND S.STEP_UPDT_NO = R.STEP_UPDT_NO "
					+ "AND R.PLAN_ID = V.PLAN_ID AND R.PLAN_VERSION = V.PLAN_VERSION AND R.PLAN_REVISION = V.PLAN_REVISION "
					+ "AND R.PLAN_ALTERATIONS = V.PLAN_ALTERATIONS AND S.OBJECT_ID = O.OBJECT_ID)) "
					, whereClause, "PLAN_NO, PLAN_VERSION, PLAN_REVISION"), params(objectTag, objectId, objectRevision));
		}
		// Without plans, only step image lists are searched, since standard operations have no
		// plan text image list here.
		return queryForList(filtered("SELECT DISTINCT D.STDOPER_OBJECT_ID, D.STDOPER_TAG, D.STDOPER_REV, D.STDOPER_DESC, "
				+ "D.STDOPER_PLAN_ID, D.STDOPER_PLAN_VER, D.STDOPER_PLAN_REV, D.STDOPER_PLAN_ALT, D.STATUS, "
				+ "S.OBJECT_ID AS OLD_FILE_ID FROM SFFND_STDOPER D, SFPL_STEP_REV R, SFPL_STEP_MM_OBJECTS S "
				+ "WHERE R.PLAN_ID = D.STDOPER_PLAN_ID AND R.PLAN_VERSION = D.STDOPER_PLAN_VER "
				+ "AND R.PLAN_REVISION = D.STDOPER_PLAN_REV AND R.PLAN_ALTERATIONS = D.STDOPER_PLAN_ALT "
				+ "AND S.PLAN_ID = R.PLAN_ID AND S.OPER_KEY = R.OPER_KEY AND S.STEP_KEY = R.STEP_KEY "
				+ "AND S.STEP_UPDT_NO = R.STEP_UPDT_NO AND S.OBJECT_ID IN (" + previous + ") "
				, whereClause, "STDOPER_TAG, STDOPER_REV"), params(objectTag, objectId, objectRevision));
	}

	/**
	 * True when an image list row of the source (a part or tool of the plan, with its BOM line
	 * when given) shows the slide.
	 */
	public boolean isIllustrationRefExists(String sourceId, String objectId, String sourceType, String bomLineNo) {
		// Both the step and the plan text image lists are searched, and UNION folds the matches
		// into rows of 1. A null BOM line number matches any line. Each value is bound once per
		// branch.
		return exists("SELECT 1 FROM SFPL_STEP_MM_OBJECTS WHERE SOURCE_ID = ? AND OBJECT_ID = ? AND SOURCE_TYPE = ? "
				+ "AND (? IS NULL OR BOM_LINE_NO = ?) UNION SELECT 1 FROM SFPL_PLAN_MM_OBJECTS WHERE SOURCE_ID = ? "
				+ "AND OBJECT_ID = ? AND SOURCE_TYPE = ? AND (? IS NULL OR BOM_LINE_NO = ?) ",
				params(sourceId, objectId, sourceType, bomLineNo, bomLineNo, sourceId, objectId, sourceType, bomLineNo,
						bomLineNo));
	}

	/**
	 * True when the source of a slide (a part or tool data collection id) is still in the plan
	 * revision.
	 */
	public boolean isSourceExistInPlan(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number planUpdateNumber, String sourceId) {
		// The first %s is the table and the second the column that holds the source id:
		// PART_DAT_COL_ID for parts, TOOL_ID for tools.
		String steps = "SELECT 1 FROM %s T, SFPL_STEP_REV R WHERE T.PLAN_ID = R.PLAN_ID AND T.OPER_KEY = R.OPER_KEY "
				+ "AND T.STEP_KEY = R.STEP_KEY AND T.STEP_UPDT_NO = R.STEP_UPDT_NO AND R.PLAN_ID = ? AND R.PLAN_VERSION = ? "
				+ "AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND T.%s = ? ";
		// The five parameters repeat for the second branch of the UNION.
		return exists(String.format(steps, "SFPL_STEP_ITEMS", "PART_DAT_COL_ID") + "UNION "
				+ String.format(steps, "SFPL_STEP_TOOL", "TOOL_ID"),
				params(planId, planVersion, planRevision, planAlterations, sourceId, planId, planVersion, planRevision,
						planAlterations, sourceId));
	}

	/**
	 * The revision of the slide the reference of the plan text or step was authored with (the
	 * original slide of its image list row, else the slide itself); null when the slide is not in
	 * the image list.
	 */
	public String getAuthoredLinkRevision(String standardTextObjectTag, String planId, Number operationKey,
			Number stepKey, String objectId, String referenceId) {
		// MAX picks one id when the reference has several rows for the slide, and NVL prefers the
		// original slide of a row over the slide itself. When no row matches, MAX is null, the
		// outer query returns nothing and the result is null. This step form spans every update
		// number of the step.
		String sql = "SELECT M.OBJECT_REV FROM SFCORE_MM_OBJECT M WHERE M.OBJECT_ID = ( SELECT MAX(NVL(A.ORIG_OBJECT_ID, "
				+ "A.OBJECT_ID)) FROM SFPL_STEP_MM_OBJECTS A WHERE A.PLAN_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? "
				+ "AND A.OBJECT_ID = ? AND A.REF_ID = ? ) ";
		// Without an operation or a step key, the plan text image list is read instead.
		if (operationKey == null || stepKey == null) {
			sql = "SELECT M.OBJECT_REV FROM SFCORE_MM_OBJECT M WHERE M.OBJECT_ID = ( SELECT MAX(NVL(A.ORIG_OBJECT_ID, "
					+ "A.OBJECT_ID)) FROM SFPL_PLAN_MM_OBJECTS A WHERE A.PLAN_ID = ? AND A.OBJECT_ID = ? AND A.REF_ID = ? ) ";
			Object revision = firstValue(sql, "OBJECT_REV", params(planId, objectId, referenceId));
			// toString returns the revision as text whatever type the driver hands back.
			return revision == null ? null : revision.toString();
		}
		Object revision = firstValue(sql, "OBJECT_REV", params(planId, operationKey, stepKey, objectId, referenceId));
		return revision == null ? null : revision.toString();
	}

	// ------------------------------------------------------------------ helpers

	/**
	 * Points the HT references of a text to the replacement object (see updateHtRefPlanText).
	 */
	private int updateHtReference(String table, String keyClause, Object[] keys, String replacementObjectId,
			String dataToReplace, String dataToReplaceWith, String userName, String textType, String objectType,
			String currentObjectId, String parentReferenceId) {
		// The WHERE clause matches on the current object id while SET writes the replacement. A
		// second call with the same arguments therefore changes no rows, unless the replacement
		// equals the current id. The same search and replacement pair is applied to both
		// URL_PARAMS and URL_PREFIX.
		String sql = "UPDATE " + table + " SET OBJECT_ID = ?, URL_PARAMS = REPLACE(URL_PARAMS, ?, ?), "
				+ "URL_PREFIX = REPLACE(URL_PREFIX, ?, ?), UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE " + keyClause + "AND TEXT_TYPE = ? AND OBJECT_TYPE = ? AND OBJECT_ID = ? "
				+ "AND (? IS NULL OR REF_ID = ? OR URL_PARAMS LIKE ?) ";
		// The parameters must follow the placeholders of sql in order. First come the six of the
		// SET clause, then one per placeholder of keyClause. Then come text type, object type and
		// current object id, then the parent reference twice (IS NULL and REF_ID), and last the
		// LIKE pattern. keys must hold exactly as many values as keyClause has placeholders, in
		// the same left to right order.
		ParameterHolder holder = params(replacementObjectId, dataToReplace, dataToReplaceWith, dataToReplace,
				dataToReplaceWith, userName);
		for (int i = 0; i < keys.length; i++) {
			addParameter(holder, keys[i]);
		}
		addParameter(holder, textType);
		addParameter(holder, objectType);
		addParameter(holder, currentObjectId);
		addParameter(holder, parentReferenceId);
		addParameter(holder, parentReferenceId);
		// The pattern for a parent reference R12 is %PARENT_REF_ID=R12,%. The trailing comma keeps
		// it from also matching PARENT_REF_ID=R123. When the parent is null, the IS NULL test
		// already matches every row, so the pattern does not change the result.
		addParameter(holder, "%PARENT_REF_ID=" + StringUtils.defaultString(parentReferenceId) + ",%");
		return update(sql, holder);
	}

	/**
	 * The step table of controls showing slides with the name given; any other name is refused.
	 */
	private static String controlTable(String tableName) {
		for (int i = 0; i < SLIDE_CONTROL_TABLES.length; i++) {
			// The name is trimmed and compared ignoring case. The table returned is the entry of
			// SLIDE_CONTROL_TABLES, never the caller's string, so only these four names are ever
			// spliced into the statements built from it.
			if (SLIDE_CONTROL_TABLES[i].equalsIgnoreCase(StringUtils.trim(tableName))) {
				return SLIDE_CONTROL_TABLES[i];
			}
		}
		// A null, blank or unknown name throws here, before any statement runs.
		throw new IllegalArgumentException("Not a step table of controls with slides: " + tableName);
	}

	/**
	 * The query as a derived table T filtered by the WHERE clause the screen built over its result
	 * columns (given as it is, "WHERE ..."), or ordered when there is none.
	 */
	private static String filtered(String query, String whereClause, String orderBy) {
		if (StringUtils.isBlank(whereClause)) {
			// Wrapping the query as T lets the caller's clause name the result columns, including
			// aliases such as OLD_FILE_ID. The default order applies only when no clause is given.
			return "SELECT T.* FROM (" + query + ") T ORDER BY " + orderBy;
		}
		// With a clause, no ORDER BY is added, so any order must come within the clause.
		return "SELECT T.* FROM (" + query + ") T " + whereClause;
	}

	private static String ucfColumns(String prefix) {
		// UCF_COLUMNS is split on comma and space, so its entries must keep that separator. With
		// prefix UCF_SFPL_STEP_MM_OBJ_, the first column is UCF_SFPL_STEP_MM_OBJ_VCH1. The 15
		// names come out in the order the insert methods bind the UCF values.
		String[] names = UCF_COLUMNS.split(", ");
		StringBuilder columns = new StringBuilder();
		for (int i = 0; i < names.length; i++) {
			columns.append(i == 0 ? "" : ", ").append(prefix).append(names[i]);
		}
		return columns.toString();
	}

	/**
	 * marks(3) gives "?, ?, ?". Any count below 2 still gives a single "?".
	 */
	private static String marks(int count) {
		StringBuilder marks = new StringBuilder("?");
		for (int i = 1; i < count; i++) {
			marks.append(", ?");
		}
		return marks.toString();
	}

	private Object firstValue(String sql, String column, ParameterHolder holder) {
		List rows = queryForList(sql, holder);
		// No row gives null; only the first row is read.
		return rows.isEmpty() ? null : ((Map) rows.get(0)).get(column);
	}

	private Map<String, Object> mutableRow(String sql, ParameterHolder holder) {
		List rows = queryForList(sql, holder);
		// No row gives a new empty map, never null.
		return rows.isEmpty() ? new HashMap<String, Object>() : (Map<String, Object>) rows.get(0);
	}

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}
}
