package com.alvotor.solumina.planning.notifycatalog.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.notifycatalog.NotifyCatalogApplicationDao;
import com.alvotor.solumina.sfcore.domain.AttachmentObject;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObject;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObjectId;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNo;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoId;

import java.io.BufferedReader;
import java.io.IOException;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * NotifyCatalogApplicationDaoImpl
 * 
 */
public class NotifyCatalogApplicationDaoImpl extends JdbcDaoSupport
		implements NotifyCatalogApplicationDao {
	/** DAO for domain objects. */
	protected DAO dao;

	/** Data field max value incrementer. */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * Get Data Field Max Value Incrementer sequence.
	 */
	public String getNextStringValue() {
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Sets the soluminaSequence.
	 * 
	 * @param soluminaSequence
	 *            the soluminaSequence to set.
	 */
	public void setSoluminaSequence(
			DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	public void setDao(DAO dao) {
		this.dao = dao;
	}

	/**
	 * Converting Clob to String value
	 */
	public static String clobStringConversion(Clob clob) throws IOException,
			SQLException {
		// A null clob yields an empty string rather than null, so callers always get a value to
		// bind.
		if (clob == null) {
			return "";
		}
		StringBuffer result = new StringBuffer();
		// Characters are copied as read, so line terminators are kept; the reader is
		// not closed here.
		BufferedReader reader = new BufferedReader(clob.getCharacterStream());
		int ch;
		while ((ch = reader.read()) != -1) {
			result.append((char) ch);
		}
		return result.toString();
	}

	/*
	 * Insert into SFCORE_ATTACHMENT_OBJECT 
	 */
	public void insertAttachmentObject(AttachmentObject attachmentObject,
			MultimediaObject multimediaObject) {

		// A new id is drawn from the sequence on every call, so each insert creates a separate
		// row; no existing row is checked or reused.
		String objectId = soluminaSequence.nextStringValue();
		// Insert Script
		StringBuffer insertSql = new StringBuffer()
	/* tag - SFCORE_ATTACHMENT_OBJECT  */
				
			.append(" INSERT INTO ").append(" SFCORE_ATTACHMENT_OBJECT ( ")
	/* tag- OBJECT_ID */.append("    OBJECT_ID, ")
	/* tag- PARENT_OBJECT_ID */	.append("    PARENT_OBJECT_ID, ")
	/* tag- PARENT_OBJECT_TYPE */.append("    PARENT_OBJECT_TYPE, ")
	/* tag- ACTION_TYPE */	.append("    ACTION_TYPE, ")
	/* tag- OBJECT_TAG */	.append("    OBJECT_TAG, ")
	/* tag- OBJECT_REV */	.append("    OBJECT_REV, ")
	/* tag- OBJECT_DESC */.append("    OBJECT_DESC, ")
	/* tag- TEXT_DATA */	.append("    TEXT_DATA, ")
	/* tag- UPDT_USERID */	.append("    UPDT_USERID, ")
	/* tag- TIME_STAMP */	.append("    TIME_STAMP, ")
	/* tag- LAST_ACTION */.append("    LAST_ACTION , ")
	/* tag- DEFAULT_ACTION_FLAG */	.append("    DEFAULT_ACTION_FLAG ) ")
			.append(" VALUES ( ")
	/* tag- OBJECT_ID */	.append("    ?, ")
	/* tag- PARENT_OBJECT_ID */	.append("    ?, ")
	/* tag- PARENT_OBJECT_TYPE */	.append("    ?, ")
	/* tag- ACTION_TYPE */	.append("    ?, ")
	/* tag- OBJECT_TAG */	.append("    ?, ")
	/* tag- OBJECT_REV */	.append("    ?, ")
	/* tag- OBJECT_DESC */	.append("    ?, ")
	/* tag- TEXT_DATA */	.append("    ?, ")
	/* tag- UPDT_USERID */	.append("    ?, ")
	/* tag- TIME_STAMP */	.append("    " + getTimestampFunction() + ", ")
	/* tag- LAST_ACTION */	.append("    ? , ")
	/* tag- DEFAULT_ACTION_FLAG */	.append("    ? ) ");
		// Add parameters for the SQL statement
		ParameterHolder parameters = new ParameterHolder();
		/* tag - SFCORE_ATTACHMENT_OBJECT  */
		// tag- OBJECT_ID
		parameters.addParameter(objectId);
		// tag- PARENT_OBJECT_ID
		parameters.addParameter(multimediaObject.getObjectId());
		// tag- PARENT_OBJECT_TYPE
		parameters.addParameter(multimediaObject.getObjectType());
		// tag- ACTION_TYPE
		parameters.addParameter(attachmentObject.getActionType());
		// tag - OBJECT_TAG
		parameters.addParameter(attachmentObject.getObjectTag());
		// tag - OBJECT_REV
		parameters.addParameter("1");
		// tag - OBJECT_DESC
		parameters.addParameter(attachmentObject.getObjectDesc());
		// tag - TEXT_DATA
		// Clob is read into a String; an empty value is used if reading fails.
		try {
			// Any failure reading the clob, not only a null one, is swallowed and stored as an
			// empty string, so the insert still proceeds.
			String textData = clobStringConversion(attachmentObject.getTextData());
			parameters.addParameter(textData);
		} catch (Exception e) {
			parameters.addParameter("");
		}
		// tag - UPDT_USERID
		parameters.addParameter(ContextUtil.getUsername());
		// tag - LAST_ACTION
		parameters.addParameter("INSERTED");
		// tag- DEFAULT_ACTION_FLAG
		parameters.addParameter(ConversionUtils
				.toString(attachmentObject.getDefaultActionFlag()));
		// Parameter order must match the placeholder order above; TIME_STAMP has no placeholder
		// because the database timestamp function is inlined, so no parameter is added between
		// UPDT_USERID and LAST_ACTION.
		insert(insertSql.toString(), parameters);
	}

	/*
	 * 
	 * select from SFCORE_ATTACHMENT_ACTION_TYPE
	 */
	public boolean isActionTypeExists(String actionType, String objectType) {

		boolean isActionTypeExists = false;
		// The EXISTS form returns at most one row, so a non-empty result means at least one
		// matching action type row exists.
		StringBuffer selectSql = new StringBuffer().append("SELECT ")
			/* tag -'X' */	.append("    ? ")
			/* tag - DUAL */	.append(getDualTable()).append("WHERE ")
			/* tag - EXISTS */	.append("    EXISTS ( ").append("    SELECT ")
			/* tag- 'X' */	.append("        ? ")
			/* tag - FROM */	.append("    FROM ")
			/* tag - SFCORE_ATTACHMENT_ACTION_TYPE */	.append("        SFCORE_ATTACHMENT_ACTION_TYPE ")
			/* tag- WHERE */	.append("    WHERE ")
			/* tag- ACTION_TYPE */	.append("        ACTION_TYPE = ? AND ")
			/* tag- PARENT_OBJECT_TYPE */	.append("        PARENT_OBJECT_TYPE = ?  ) ");
		// Add parameters to the SQL statement
		ParameterHolder parameters = new ParameterHolder();
		// tag- 'X'
		parameters.addParameter("X");
		// tag- 'X'
		parameters.addParameter("X");
		// tag- ACTION_TYPE
		parameters.addParameter(actionType);
		// tag- PARENT_OBJECT_TYPE
		parameters.addParameter(objectType);
		// Executing the SQL statement
		List actionTypeList = queryForList(selectSql.toString(), parameters);
		if (actionTypeList.size() > 0) {
			isActionTypeExists = true;
		}
		return isActionTypeExists;
	}

	/*
	 * 
	 * Select from SFCORE_ATTACHMENT_OBJECT
	 * 
	 */
	public boolean isMultipleDefaultObjectExists(String objectId,
			String objectType) {

		boolean isMultipleDefaultObjectExists = false;
		// Despite the name, this returns true when even one row already has DEFAULT_ACTION_FLAG
		// 'Y' for the parent, not only when several do.
		StringBuffer selectSql = new StringBuffer().append("SELECT ")
			/* tag -'X' */	.append("    ? ")
			/* tag - DUAL */	.append(getDualTable()).append("WHERE ")
			/* tag - EXISTS */	.append("    EXISTS ( ").append("    SELECT ")
			/* tag- 'X' */	.append("        ? ")
			/* tag - FROM */	.append("    FROM ")
			/* tag - SFCORE_ATTACHMENT_OBJECT */	.append("        SFCORE_ATTACHMENT_OBJECT ")
			/* tag- WHERE */	.append("    WHERE ")
			/* tag- DEFAULT_ACTION_FLAG */	.append("        DEFAULT_ACTION_FLAG = ? AND ")
			/* tag- PARENT_OBJECT_TYPE */	.append("        PARENT_OBJECT_TYPE = ? AND ")
			/* tag- PARENT_OBJECT_ID */	.append("        PARENT_OBJECT_ID = ?  ) ");
		// Add parameters to the SQL statement
		ParameterHolder parameters = new ParameterHolder();
		// tag- 'X'
		parameters.addParameter("X");
		// tag- 'X'
		parameters.addParameter("X");
		// tag- DEFAULT_ACTION_FLAG
		parameters.addParameter("Y");
		// tag- PARENT_OBJECT_TYPE
		parameters.addParameter(objectType);
		// tag- PARENT_OBJECT_ID
		parameters.addParameter(objectId);
		// Executing the SQL statement
		List defaultObjectList = queryForList(selectSql.toString(), parameters);
		if (defaultObjectList.size() > 0) {
			isMultipleDefaultObjectExists = true;
		}
		return isMultipleDefaultObjectExists;
	}

	/*
	 * 
	 * Select Query for SFCORE_MM_OBJECT
	 * 
	 */
	public Map selectLatestExternalIncompleteMmObject(String objectTag,
			String objectType, String objectVer) {

		Map map = new HashMap();
		StringBuffer selectSql = new StringBuffer() 
	/* tag- SELECT - SFCORE_MM_OBJECT  */
			.append("SELECT ")
	/* tag- OBJECT_ID */	 .append(" OBJECT_ID, ")
	/* tag- OBJECT_REV */	 .append(" OBJECT_REV ")
			.append(" FROM ")
	/* tag- FROM - SFCORE_MM_OBJECT */	 .append("  SFCORE_MM_OBJECT ")
			.append(" WHERE  ")
	/* tag- OBJECT_TAG */	 .append("  OBJECT_TAG  = ? AND ")
	/* tag- OBJECT_VER */	 .append("  OBJECT_VER  = ? AND ")
	/* tag- OBJECT_TYPE */	 .append("  OBJECT_TYPE = ? AND  ")
	/* tag- EXTERNAL_INCOMPLETE_FLAG */	 .append("  EXTERNAL_INCOMPLETE_FLAG = ? AND ")
	/* tag- OBSOLETE_RECORD_FLAG */	 .append("  OBSOLETE_RECORD_FLAG = ? ")
	/* tag- ORDER BY OBJECT_REV */	 .append("  ORDER BY CAST(OBJECT_REV AS INTEGER) DESC ");
		// The external-incomplete flag is bound to 'Y' and the obsolete flag to 'N', so only
		// current incomplete rows match. Ordering casts OBJECT_REV to INTEGER, so revision "10" sorts above "9";
		// a non-numeric revision makes the query fail.
		ParameterHolder parameters = new ParameterHolder();
		// tag- OBJECT_TAG
		parameters.addParameter(objectTag);
		// tag- OBJECT_VER
		parameters.addParameter(objectVer);
		// tag- OBJECT_TYPE
		parameters.addParameter(objectType);
		// tag- EXTERNAL_INCOMPLETE_FLAG
		parameters.addParameter("Y");
		// tag- OBSOLETE_RECORD_FLAG
		parameters.addParameter("N");
		// Executing the SQL statement
		List incompleteMmObjects = queryForList(selectSql.toString(),
				parameters);
		// Only the highest revision row is returned; an empty map, never null, means no match.
		if (incompleteMmObjects.size() > 0) {
			map = (Map) incompleteMmObjects.get(0);
		}
		return map;
	}

	/*
	 * 
	 * Select from SFCORE_MM_OBJECT
	 * 
	 */
	public boolean checkMultiMediaObjectExists(String objectTag,
			String objetcType) {

		// Matches any version of the tag and type, since OBJECT_VER is not in the filter.
		boolean multiMediaObjectInformationExists = false;
		// select script
		StringBuffer selectSql = new StringBuffer().append("SELECT ")
			/* tag -'X' */	.append("    ? ")
			/* tag - DUAL */	.append(getDualTable()).append("WHERE ")
			/* tag - EXISTS */	.append("    EXISTS ( ").append("    SELECT ")
			/* tag- 'X' */	.append("        ? ")
			/* tag - FROM */	.append("    FROM ")
			/* tag - SFCORE_MM_OBJECT */	.append("        SFCORE_MM_OBJECT ")
			/* tag- WHERE */	.append("    WHERE ")
			/* tag- OBJECT_TAG */	.append("        OBJECT_TAG = ? AND ")
			/* tag- OBJECT_TYPE */	.append("        OBJECT_TYPE = ? ) ");
		// Add parameters to the SQL statement
		ParameterHolder parameters = new ParameterHolder();
		// tag- 'X'
		parameters.addParameter("X");
		// tag- 'X'
		parameters.addParameter("X");
		// tag- OBJECT_TAG
		parameters.addParameter(objectTag);
		// tag- OBJECT_TYPE
		parameters.addParameter(objetcType);
		// Executing the SQL statement
		List multiMediaObjectInformationList = queryForList(
				selectSql.toString(), parameters);
		if (multiMediaObjectInformationList.size() > 0) {
			multiMediaObjectInformationExists = true;
		}
		return multiMediaObjectInformationExists;
	}

	/*
	 * 
	 * Select Details for SFCORE_MM_OBJECT
	 * 
	 */
	public List selectObjectDetails(String objectTag, String objectVersion,
			String objectType) {
		// select query
		StringBuffer selectSql = new StringBuffer().append("    SELECT ")
	/* tag- OBJECT_ID */	.append("     OBJECT_ID   ").append("    FROM ")
	/* tag- SFCORE_MM_OBJECT */	.append("   SFCORE_MM_OBJECT ").append("    WHERE ")
	/* tag- OBJECT_TAG */.append("        OBJECT_TAG = ? AND ")
	/* tag- OBJECT_VER */	.append("        OBJECT_VER = ? AND ")
	/* tag- OBJECT_TYPE */	.append("        OBJECT_TYPE = ?   ");
		// Add parameters to the SQL statement
		ParameterHolder parameters = new ParameterHolder();
		// tag- OBJECT_TAG
		parameters.addParameter(objectTag);
		// tag- OBJECT_VER
		parameters.addParameter(objectVersion);
		// tag- OBJECT_TYPE
		parameters.addParameter(objectType);
		// Executing the SQL statement
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Returns every matching row from SFPL_PLAN_V; an empty list means no plan matches all four
	 * keys.
	 */
	public List selectPlanList(String planNo, Number planVersion,
			Number planRevision, Number planAlterations) {
		StringBuffer selectSql = new StringBuffer();
		selectSql 
	/* tag- SELECT - SFPL_PLAN_V  */
				.append(" SELECT ")
	/* tag- PLAN_ID */.append(" PLAN_ID, ")
	/* tag- PLAN_UPDT_NO */.append(" PLAN_UPDT_NO, ")
	/* tag- REV_STATUS */.append(" REV_STATUS ")
	/* tag- FROM - SFPL_PLAN_V */.append(" FROM SFPL_PLAN_V ")
	/* tag- PLAN_NO */.append(" WHERE  PLAN_NO          = ? ")
	/* tag- PLAN_VERSION */.append("    AND PLAN_VERSION     = ? ")
	/* tag- PLAN_REVISION */.append("    AND PLAN_REVISION    = ? ")
	/* tag- PLAN_ALTERATIONS */.append("    AND PLAN_ALTERATIONS = ? ");

		ParameterHolder params = new ParameterHolder();
		// tag- PLAN_NO
		params.addParameter(planNo);
		// tag- PLAN_VERSION
		params.addParameter(planVersion);
		// tag- PLAN_REVISION
		params.addParameter(planRevision);
		// tag- PLAN_ALTERATIONS
		params.addParameter(planAlterations);
		// Executing the SQL statement
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Part number and change are upper-cased before binding, so lookups are case-insensitive only
	 * if stored values are upper case; a null number or revision throws here. The first row is the
	 * one with the latest MBOM_REV_DATE.
	 */
	public Map selectLatestBomRev(ItemId partId) {

		Map map = new HashMap();
		// Select Query Implemented
		StringBuffer selectSql = new StringBuffer()
				/* tag- SELECT - BOM */.append(" SELECT A.BOM_ID , ")
				    /* tag- BOM_STATUS */.append("        A.MFG_BOM_STATUS ")
				/* tag- FROM - SFPL_MFG_BOM_REV */ .append("   FROM SFPL_MFG_BOM_REV A, ")
						.append("        SFPL_ITEM_DESC_MASTER_ALL B ")
				    /* tag- PART_NO */ .append("  WHERE A.ITEM_ID = B.ITEM_ID ")
						                     .append("    AND B.PART_NO = ? ")
				              /* tag- PART_CHG */ .append("    AND B.PART_CHG = ? ")
						.append("  ORDER BY A.MBOM_REV_DATE DESC ");
		// Adding parameters to the SQL statement
		ParameterHolder params = new ParameterHolder();
		// tag- PART_NO
		params.addParameter(partId.getItemNumber().toUpperCase());
		// tag- PART_CHG
		params.addParameter(partId.getItemRevision().toUpperCase());
		// Execution Starts 
		List list = queryForList(selectSql.toString(), params);
		if (list != null && !list.isEmpty()) {
			map = (Map) list.get(0);
		}
		return map;
	}

	/**
	 * It will check if the previous revision of the model is uploaded and is in
	 * incomplete state.
	 * 
	 * @param objectTag
	 * @return true if incomplete object found, else false
	 */
	public boolean isPreviousRevisionIncomplete(final String objectTag) {

		// True when any row for the tag is in a status other than COMPLETE, including a
		// null-status row only if the database treats that comparison as true, which standard SQL
		// does not.
		StringBuilder select = new StringBuilder() 
		/* tag- SELECT - SFCORE_MM_OBJECT  */
				.append(" SELECT ")
		/* tag- 'X' */.append("?                   ")
				.append("  FROM SFCORE_MM_OBJECT A   ")
		/* tag- OBJECT_TAG */.append(" WHERE A.OBJECT_TAG = ?     ")
		/* tag- STATUS */.append("   AND A.STATUS <> ?        ");

		ParameterHolder params = new ParameterHolder();
		// tag- 'X'
		params.addParameter("X");
		// tag- OBJECT_TAG
		params.addParameter(objectTag);
		// tag- STATUS
		params.addParameter("COMPLETE");

		// Execution
		return queryForList(select.toString(), params).size() > 0;
	}
	
	@Override
	public String insertDefaultBomLine(String lineNo, String  bomId){
		// new BOM line id
		String bomLineId = soluminaSequence.nextStringValue();
			// Build the BOM line record
			MfgBomRevLineNo mfgBomRevLineNo = new MfgBomRevLineNo();
			// The line id comes from the shared sequence, and the caller receives it to link
			// multimedia objects to this line.
			mfgBomRevLineNo.setId(new MfgBomRevLineNoId(bomId, bomLineId));
			mfgBomRevLineNo.setLineNo(lineNo);
			// Insert the record
			dao.insert(mfgBomRevLineNo);
			return bomLineId;
	}
	
	@Override
	public void insertBomMmObject(String bomId,String bomLineId,String objectId){
		MfgBomMmObject mfgBomMmObject = null;
		// Keyed by bom and object only, so an object already attached to the BOM is left untouched
		// even if bomLineId differs; repeated calls are no-ops.
		mfgBomMmObject = (MfgBomMmObject) dao.get(MfgBomMmObject.class, new MfgBomMmObjectId(bomId, objectId));
		if (mfgBomMmObject == null) {
			mfgBomMmObject = new MfgBomMmObject();
			// Build the BOM multimedia object record
			mfgBomMmObject
			.setId(new MfgBomMmObjectId(bomId, objectId));
			mfgBomMmObject.setBomLineId(bomLineId);
			// New links start as not obsolete.
			mfgBomMmObject.setObsoleteRecordFlag(false);
			// Insert the record
			dao.insert(mfgBomMmObject);
		}
	}
	
	@Override
	public String selectPlanHeaderMmobjectRef(final String planId,Number planUpdateNumber,String sourceType) {
		String refId = null;
		StringBuffer selectSql = new StringBuffer();
		selectSql
	/* tag- SELECT - SFPL_PLAN_MM_OBJECTS  */
		.append("    SELECT ")
		/* tag- REF_ID */.append("    REF_ID ").append("    FROM ")
		/* tag- FROM - SFPL_PLAN_MM_OBJECTS */
		.append("     SFPL_PLAN_MM_OBJECTS ")
		/* tag- PLAN_ID */
		.append(" WHERE    PLAN_ID = ? ")
		/* tag- PLAN_UPDT_NO */
		.append("  AND    PLAN_UPDT_NO = ? ")
		/* tag- SOURCE_TYPE */
		.append("  AND 'Y' = CASE WHEN SOURCE_TYPE IS NOT NULL THEN CASE WHEN SOURCE_TYPE != ? THEN 'Y' ELSE 'N' END ELSE  'Y' END ");

		ParameterHolder parameters = new ParameterHolder();
		// tag- PLAN_ID
		parameters.addParameter(planId);
		// tag- PLAN_UPDT_NO
		parameters.addParameter(planUpdateNumber);
		// tag- SOURCE_TYPE
		parameters.addParameter(sourceType);
		// Executing the SQL statement
		List list = queryForList(selectSql.toString(), parameters);
		// With several matches only the first row's REF_ID is returned, in no guaranteed order;
		// null means none matched.
		if (list != null && !list.isEmpty()) {
			Map map =(Map)list.get(0);
			refId = (String)map.get("REF_ID");
		}
		return refId;
	}
	
	@Override
	public Number selectPlanHeaderMmobjectRefMaxDisplayLineNo(final String planId,
			Number planUpdateNumber, String referenceId) {
		// Selection query implementation
		StringBuffer selectSql = new StringBuffer();
		selectSql
	/* tag- SELECT - SFPL_PLAN_MM_OBJECTS  */
		.append("    \tSELECT ")
		/* tag- MAX */
		.append("     \tMAX(DISPLAY_LINE_NO) ")
		/* tag- FROM - SFPL_PLAN_MM_OBJECTS */
		.append("    \tFROM ")
		.append("     \tSFPL_PLAN_MM_OBJECTS ")
		/* tag- PLAN_ID */
		.append(" \tWHERE  PLAN_ID = ? ")
		/* tag- PLAN_UPDT_NO */
		.append("  \tAND    PLAN_UPDT_NO = ? ")
		/* tag- REF_ID */
		.append("  \tAND    REF_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		// tag- PLAN_ID
		parameters.addParameter(planId);
		// tag- PLAN_UPDT_NO
		parameters.addParameter(planUpdateNumber);
		// tag- REF_ID
		parameters.addParameter(referenceId);
		// Executing the SQL statement
		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}
}
