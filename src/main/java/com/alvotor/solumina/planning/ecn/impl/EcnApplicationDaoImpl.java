/*
 * Reads and writes engineering change data, mixing object queries through the injected dao with
 * hand-written SQL run through the inherited JDBC helpers. The lookups check items, BOM revisions,
 * change requests and metadata objects. The writers add affected-object, resulting-object and
 * implementation rows and set part disposition flags. Every generated key comes from the shared
 * soluminaSequence. The implementation row stores affected and resulting object ids of the kind
 * the two object inserts return. Writes fill LAST_ACTION, UPDT_USERID from
 * ContextUtil.getUsername() and TIME_STAMP from the database timestamp expression. setDao and
 * setSoluminaSequence must run before the methods that use them.
 */
package com.alvotor.solumina.planning.ecn.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ExampleQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.planning.ecn.EcnAffectedObject;
import com.alvotor.solumina.planning.ecn.EcnApplicationDao;
import com.alvotor.solumina.planning.ecn.EcnChangeImplType;
import com.alvotor.solumina.planning.ecn.EcnResultingObject;
import com.alvotor.solumina.sfpl.domain.ChangeRequest;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public abstract class EcnApplicationDaoImpl extends JdbcDaoSupport implements EcnApplicationDao {
	/**
	 * Used only by the object-query lookups (isItemExists, selectBomList and
	 * selectEngineeringChangeRequest). Every other method runs raw SQL through the inherited
	 * helpers instead.
	 */
	protected DAO dao;

	/**
	 * This one sequence supplies keys for all three id-generating inserts and for
	 * getNextStringValue. It stays null until setSoluminaSequence runs, so any of those called
	 * earlier throws NullPointerException.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * Each call advances the same sequence that the inserts draw their keys from.
	 */
	public String getNextStringValue() {
		return soluminaSequence.nextStringValue();
	}

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * @param dao
	 *            the dao to set
	 */
	public void setDao(DAO dao) {
		this.dao = dao;
	}

	/**
	 * Builds an example query on a blank ItemDescMasterAll and adds ieq conditions on partNo and
	 * partChg. Returns true when at least one row matches, and false for a null or empty result.
	 */
	@SuppressWarnings("unchecked")
	public boolean isItemExists(String partNo, String partRev) {
		boolean isItemExist = false;
		ItemDescMasterAll part = new ItemDescMasterAll();
		ExampleQuery query = new ExampleQuery(part);
		query.and(query.ieq("partNo", partNo));
		query.and(query.ieq("partChg", partRev));
		List existingPart = dao.select(query);
		if (existingPart != null && !existingPart.isEmpty()) {
			isItemExist = true;
		}
		return isItemExist;
	}

	/**
	 * @see com.alvotor.solumina.planning.ecn.EcnApplicationDao#isBomExists(java.lang.String,
	 *      java.lang.String)
	 */
	public boolean isBomExists(String bomNo, String bomRev) {
		return false;
	}

	/**
	 * Part number, revision, type and subtype are always constrained, and the part is reached
	 * through the itemDescMasterAll association. Location is added only when it is non-empty, so
	 * null and "" both mean any location. The date is added only when it is non-null, and because
	 * it is matched with eq it must equal the stored mbomRevDate exactly.
	 */
	@SuppressWarnings("unchecked")
	public List selectBomList(String partNo, String partRev, String bomType, String bomSubType, String bomLocation,
			Date bomRevDate) {
		ObjectQuery q = new ObjectQuery(MfgBomRev.class);
		q.and(q.ieq("itemDescMasterAll.partNo", partNo));
		q.and(q.ieq("itemDescMasterAll.partChg", partRev));
		q.and(q.ieq("bomType", bomType));
		q.and(q.ieq("bomSubtype", bomSubType));
		if (StringUtils.isNotEmpty(bomLocation)) {
			q.and(q.ieq("workLocDef.workLoc", bomLocation));
		}
		if (bomRevDate != null) {
			q.and(q.eq("mbomRevDate", bomRevDate));
		}
		return dao.select(q);
	}

	/**
	 * Returns the first row the dao gives back, or null when the list is null or empty. If several
	 * rows share the id, the dao's ordering decides which one is returned.
	 */
	@SuppressWarnings("unchecked")
	public ChangeRequest selectEngineeringChangeRequest(String changeRequestId) {
		ChangeRequest ecn = null;

		ObjectQuery q = new ObjectQuery(ChangeRequest.class);
		q.and(q.ieq("changeRequestId", changeRequestId));

		List ecnList = dao.select(q);
		if (ecnList != null && ecnList.size() > 0) {
			ecn = (ChangeRequest) ecnList.get(0);
		}

		return ecn;
	}

	/**
	 * Retrieves an item details
	 * 
	 * @param partNo
	 *            - Item No
	 * @param partRev
	 *            - Item Revision
	 * @return - Item Details
	 */
	public Map getItemDetails(String partNo, String partRev) {
		// Uppercasing both the columns and the bound values makes the match ignore case. For
		// example, partNo "ab-1" with partRev "a" finds a row stored as "AB-1"/"A". A null
		// argument stays null after upperCase, and UPPER(column) = NULL is never true in SQL, so
		// no row matches.
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append(" ITEM_ID, ").append(" ITEM_TYPE, ")
				.append(" OBSOLETE_RECORD_FLAG ").append(" FROM SFPL_ITEM_DESC_MASTER_ALL A ")
				.append(" WHERE UPPER(A.PART_NO) = ? ").append(" AND UPPER(A.PART_CHG) = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(StringUtils.upperCase(partNo));
		params.addParameter(StringUtils.upperCase(partRev));

		return queryForMap(selectSql.toString(), params);
	}

	/**
	 * Check if an object exists
	 * 
	 * @param objectTag
	 *            - Object Tag
	 * @param objectVer
	 *            - Object Version
	 * @return - true if the object exists
	 */
	public boolean isObjectExist(String objectTag, String objectVer) {
		// Selects one constant row from the table given by getDualTable only when the EXISTS
		// subquery finds a match, so a non-empty list means the object exists. Parameters bind in
		// placeholder order: the two "X" constants fill the two selected placeholders, followed by
		// objectTag and then objectVer. The tag comparison ignores case on both sides, while
		// OBJECT_VER must match exactly.
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append(getDualTable())
				.append("WHERE ").append("    EXISTS ( ").append("    SELECT ").append("        ? ").append("    FROM ")
				.append("        SFCORE_MM_OBJECT ").append("    WHERE ")
				.append("        UPPER(OBJECT_TAG) = UPPER(?) AND ")
				.append("        OBJECT_VER = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(objectTag);
		parameters.addParameter(objectVer);

		return !queryForList(selectSql.toString(), parameters).isEmpty();
	}

	/**
	 * Retrieves an object's details
	 * 
	 * @param objectTag
	 *            - Object Name
	 * @param objectVer
	 *            - Object Revision
	 * @return - List Of Object Details
	 */
	public List getObjectDetails(String objectTag, String objectVer, String ecnObjectType) {
		// 'N' is chosen only when ecnObjectType equals "PTC" in any case; anything else, including
		// null, gives 'Y'. Because the flag can only be one of these two characters, it is spliced
		// into the SQL text rather than bound.
		char internalFlag = 'Y';
		if ("PTC".equalsIgnoreCase(ecnObjectType)) {
			internalFlag = 'N';
		}
		// Unlike isObjectExist, the tag here must match exactly. OBJECT_REV is cast to an integer,
		// so rows come highest numeric revision first: "10" sorts ahead of "9", which a text sort
		// would reverse.
		StringBuffer selectSql = new StringBuffer().append("SELECT A.OBJECT_ID, ")
				.append("  \t   A.OBJECT_REV, ").append("       A.OBJECT_TYPE, ")
				.append("  \t   A.OBSOLETE_RECORD_FLAG ").append(" FROM SFCORE_MM_OBJECT A, ")
				.append(" SFCORE_OBJECT_TYPE_DEF B ").append("  WHERE A.OBJECT_TAG = ? ")
				.append(" \tAND A.OBJECT_VER =  ? ")
				.append(" \tAND A.OBJECT_TYPE = B.OBJECT_TYPE ").append("    AND B.INTERNAL_FLAG = '")
				.append(internalFlag).append("'").append("\tORDER BY CAST(A.OBJECT_REV AS INTEGER) DESC ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(objectTag);
		params.addParameter(objectVer);

		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Inserts an Affected Object
	 * 
	 * @param ecnAffectedObject
	 *            - ECN Affected Object
	 * @param itemId
	 *            - Item ID
	 * @param bomId
	 *            - Bom ID
	 * @param objectId
	 *            - Object ID
	 * @param planId
	 *            - Plan ID
	 * @param planRevision
	 *            - Plan Revision
	 * @param planVersion
	 *            - Plan Version
	 * @param planAlterations
	 *            - Plan Alterations
	 * @return - Affected Object ID
	 */
	public String insertAffectedObject(EcnAffectedObject ecnAffectedObject, String itemId, String bomId,
			String objectId, String planId, BigDecimal planRevision, BigDecimal planVersion,
			BigDecimal planAlterations) {
		// The key is taken from the sequence before the row is written. It is returned so the
		// caller can refer to the new row.
		String affectedId = soluminaSequence.nextStringValue();

		// The statement lists twenty columns but only nineteen placeholders, because TIME_STAMP
		// takes the expression from getTimestampFunction. The nineteen parameters below must
		// therefore be added in exactly the column order.
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFPL_AFFECTED_OBJECTS (")
				.append("    AFFECTED_OBJECT_ID, ").append("    CHANGE_REQUEST_ID, ")
				.append("    AFFECTED_OBJECT_TYPE, ").append("    ITEM_ID, ").append("    BOM_ID, ")
				.append("    OBJECT_ID, ").append("    PLAN_ID, ").append("    PLAN_VERSION, ")
				.append("    PLAN_REVISION, ").append("    PLAN_ALTERATIONS, ").append("    DISP_ON_ORDER, ")
				.append("    DISP_WORK_IN_PROCESS, ").append("    DISP_FINISHED, ").append("    REF1, ")
				.append("    REF2, ").append("    REF3, ").append("    REF4, ").append("    LAST_ACTION, ")
				.append("    UPDT_USERID, ").append("    TIME_STAMP ) ").append("VALUES (").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ")
				.append(getTimestampFunction() + " ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(affectedId);
		// The request id read from the affected object becomes CHANGE_REQUEST_ID, which ties the
		// row to its change request.
		parameters.addParameter(ecnAffectedObject.getRequestID());
		parameters.addParameter(ecnAffectedObject.getObjectType());
		parameters.addParameter(itemId);
		parameters.addParameter(bomId);
		parameters.addParameter(objectId);
		parameters.addParameter(planId);
		// The signature takes planRevision before planVersion, but the column list has
		// PLAN_VERSION first. The parameters are therefore added version first, then revision, to
		// match the SQL.
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
        parameters.addParameter(ecnAffectedObject.getDispositionOnOrder());
        parameters.addParameter(ecnAffectedObject.getDispositionWip());
        parameters.addParameter(ecnAffectedObject.getDispositionFinished());
        parameters.addParameter(ecnAffectedObject.getRef1());
        parameters.addParameter(ecnAffectedObject.getRef2());
        parameters.addParameter(ecnAffectedObject.getRef3());
        parameters.addParameter(ecnAffectedObject.getRef4());
		// The audit values are LAST_ACTION "INSERTED" and the current user from ContextUtil. The
		// timestamp comes from the SQL expression, not from a parameter.
		parameters.addParameter("INSERTED");
		parameters.addParameter(ContextUtil.getUsername());

		insert(insertSql.toString(), parameters);

		return affectedId;
	}

	/**
	 * Inserts a Resulting Object
	 * 
	 * @param ecnResultingObject
	 *            - ECN Resulting Object
	 * @param itemId
	 *            - Item ID
	 * @param bomId
	 *            - Bom ID
	 * @param objectId
	 *            - Object ID
	 * @param planId
	 *            - Plan ID
	 * @param planRevision
	 *            - Plan Revision
	 * @param planVersion
	 *            - Plan Version
	 * @param planAlterations
	 *            - Plan Alterations
	 * @return - Resulting Object ID
	 */
	public String insertResultingObject(EcnResultingObject ecnResultingObject, String itemId, String bomId,
			String objectId, String planId, BigDecimal planRevision, BigDecimal planVersion,
			BigDecimal planAlterations) {
		// Follows the same pattern as insertAffectedObject but without the three disposition
		// columns. The statement has seventeen columns and sixteen placeholders plus the timestamp
		// expression, with parameters added in column order.
		String resultingId = soluminaSequence.nextStringValue();

		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFPL_RESULTING_OBJECTS (")
				.append("    RESULTING_OBJECT_ID, ").append("    CHANGE_REQUEST_ID, ")
				.append("    RESULTING_OBJECT_TYPE, ").append("    ITEM_ID, ").append("    BOM_ID, ")
				.append("    OBJECT_ID, ").append("    PLAN_ID, ").append("    PLAN_VERSION, ")
				.append("    PLAN_REVISION, ").append("    PLAN_ALTERATIONS, ").append("    REF1, ")
				.append("    REF2, ").append("    REF3, ").append("    REF4, ").append("    LAST_ACTION, ")
				.append("    UPDT_USERID, ").append("    TIME_STAMP ) ").append("VALUES (").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append(getTimestampFunction() + " ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(resultingId);
		// Here the change request id comes from getParentChangeRequestId rather than from a
		// request id on the object itself.
		parameters.addParameter(ecnResultingObject.getParentChangeRequestId());
		parameters.addParameter(ecnResultingObject.getObjectType());
		parameters.addParameter(itemId);
		parameters.addParameter(bomId);
		parameters.addParameter(objectId);
		parameters.addParameter(planId);
		// Version again comes before revision, following the column order rather than the method's
		// argument order.
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
        parameters.addParameter(ecnResultingObject.getRef1());
        parameters.addParameter(ecnResultingObject.getRef2());
        parameters.addParameter(ecnResultingObject.getRef3());
        parameters.addParameter(ecnResultingObject.getRef4());
		parameters.addParameter("INSERTED");
		parameters.addParameter(ContextUtil.getUsername());

		insert(insertSql.toString(), parameters);

		return resultingId;
	}

	/**
	 * Inserts the change implementation
	 * 
	 * @param ecnChangeImplType
	 *            - ECN Change
	 * @param source
	 *            - Source
	 * @param affectedObjectId
	 *            - Affected Object ID
	 * @param resultingObjectId
	 *            - Resulting Object ID
	 * @param requestId
	 *            - Request ID
	 */
	public void insertImplementationInformation(EcnChangeImplType ecnChangeImplType, String source,
			String affectedObjectId, String resultingObjectId, String requestId) {

		// The generated IMPL_ID is written but not returned, so this method gives the caller no
		// key for the new row. The statement has eleven columns, with ten bound values plus the
		// timestamp expression.
		String implId = soluminaSequence.nextStringValue();

		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFPL_CHANGE_IMPL_TYPE (")
				.append("    IMPL_ID, ").append("    IMPL_TYPE, ").append("    IMPL_NO, ")
				.append("    IMPL_TITLE, ").append("    SOURCE, ").append("    AFFECTED_OBJECT_ID, ")
				.append("    RESULTING_OBJECT_ID, ").append("    CHANGE_REQUEST_ID, ").append("    LAST_ACTION, ")
				.append("    UPDT_USERID, ").append("    TIME_STAMP ) ").append("VALUES (").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append(getTimestampFunction() + " ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(implId);
		parameters.addParameter(ecnChangeImplType.getImplementationType());
		parameters.addParameter(ecnChangeImplType.getImplementationNo());
		// The implementation description is stored in the IMPL_TITLE column.
		parameters.addParameter(ecnChangeImplType.getImplementationDesc());
		// source, affectedObjectId and resultingObjectId are stored as given. Nothing here checks
		// that the referenced rows exist.
		parameters.addParameter(source);
		parameters.addParameter(affectedObjectId);
		parameters.addParameter(resultingObjectId);
		parameters.addParameter(requestId);
		parameters.addParameter("INSERTED");
		parameters.addParameter(ContextUtil.getUsername());

		insert(insertSql.toString(), parameters);
	}

	/**
	 * Retrieves the Part Disposition info
	 * 
	 * @param partDispType
	 *            - Part Disposition Type
	 * @return - Part Disposition Info
	 */

	public List getPartDispInfo(String partDispType) {
		// Uppercases both the column and the argument, so "rework" finds a row stored as "REWORK".
		// Every matching row is returned.
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append(" PART_DISP_TYPE, ")
				.append(" ON_ORDER_FLAG, ").append(" WORK_IN_PROCESS_FLAG, ").append(" FINISHED_FLAG ")
				.append(" FROM SFPL_ENG_CHANGE_PART_DISP A ").append(" WHERE UPPER(A.PART_DISP_TYPE) = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(StringUtils.upperCase(partDispType));

		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Updates the Part Disposition ON ORDER flag
	 * 
	 * @param partDispType
	 *            - Part Disposition Type
	 */
	public void updatePartDispOnOrderFlag(String partDispType) {
		// Sets ON_ORDER_FLAG to "Y" and leaves the other two flags as they are. None of the three
		// update methods ever sets a flag back to "N". PART_DISP_TYPE is matched exactly here,
		// unlike the lookup in getPartDispInfo, so pass the type as it is stored, such as the
		// PART_DISP_TYPE value that method returns.
		StringBuffer updateSql = new StringBuffer().append(" UPDATE ").append(" SFPL_ENG_CHANGE_PART_DISP ")
				.append(" SET ").append(" ON_ORDER_FLAG = ?, ").append(" LAST_ACTION = ?, ")
				.append(" UPDT_USERID = ?, ").append(" TIME_STAMP = ").append(getTimestampFunction() + " ")
				.append(" WHERE PART_DISP_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("Y");
		params.addParameter("UPDATED");
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(partDispType);

		update(updateSql.toString(), params);
	}

	/**
	 * Updates the Part Disposition Work In Progress flag
	 * 
	 * @param partDispType
	 *            - Part Disposition Type
	 */
	public void updatePartDispWipFlag(String partDispType) {
		// Same update shape as updatePartDispOnOrderFlag, but it sets only WORK_IN_PROCESS_FLAG,
		// with the same exact match on PART_DISP_TYPE.
		StringBuffer updateSql = new StringBuffer().append(" UPDATE ").append(" SFPL_ENG_CHANGE_PART_DISP ")
				.append(" SET ").append(" WORK_IN_PROCESS_FLAG = ?, ").append(" LAST_ACTION = ?, ")
				.append(" UPDT_USERID = ?, ").append(" TIME_STAMP = ").append(getTimestampFunction() + " ")
				.append(" WHERE PART_DISP_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("Y");
		params.addParameter("UPDATED");
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(partDispType);

		update(updateSql.toString(), params);
	}
	
	/**
	 * Updates the Part Disposition Finished flag
	 * 
	 * @param partDispType
	 *            - Part Disposition Type
	 */
	public void updatePartDispFinishedFlag(String partDispType) {
		// Sets only FINISHED_FLAG to "Y", again matching PART_DISP_TYPE exactly.
		StringBuffer updateSql = new StringBuffer().append(" UPDATE ").append(" SFPL_ENG_CHANGE_PART_DISP ")
				.append(" SET ").append(" FINISHED_FLAG = ?, ").append(" LAST_ACTION = ?, ")
				.append(" UPDT_USERID = ?, ").append(" TIME_STAMP = ").append(getTimestampFunction() + " ")
				.append(" WHERE PART_DISP_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("Y");
		params.addParameter("UPDATED");
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(partDispType);

		update(updateSql.toString(), params);
	}

	/**
	 * Inserts the Part Disposition ON ORDER
	 * 
	 * @param partDispType
	 *            - Part Disposition Type
	 */
	public void insertPartDispOnOrder(String partDispType) {

		// Each insertPartDisp method creates a row with exactly one of the three flags set. This
		// one writes Y, N, N for on order, work in process and finished. For example, a type
		// inserted here and later passed to updatePartDispWipFlag ends up as Y, Y, N.
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFPL_ENG_CHANGE_PART_DISP (")
				.append("    PART_DISP_TYPE, ").append("    ON_ORDER_FLAG, ").append("    WORK_IN_PROCESS_FLAG, ")
				.append("    FINISHED_FLAG, ").append("    LAST_ACTION, ").append("    UPDT_USERID, ")
				.append("    TIME_STAMP ) ").append("VALUES (").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append(getTimestampFunction() + " ) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(partDispType);
		params.addParameter("Y");
		params.addParameter("N");
		params.addParameter("N");
		params.addParameter("INSERTED");
		params.addParameter(ContextUtil.getUsername());

		insert(insertSql.toString(), params);
	}

	/**
	 * Inserts the Part Disposition Work In Progress
	 * 
	 * @param partDispType
	 *            - Part Disposition Type
	 */
	public void insertPartDispWip(String partDispType) {
		// Writes N, Y, N, so only the work-in-process flag is set.
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFPL_ENG_CHANGE_PART_DISP (")
				.append("    PART_DISP_TYPE, ").append("    ON_ORDER_FLAG, ").append("    WORK_IN_PROCESS_FLAG, ")
				.append("    FINISHED_FLAG, ").append("    LAST_ACTION, ").append("    UPDT_USERID, ")
				.append("    TIME_STAMP ) ").append("VALUES (").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append(getTimestampFunction() + " ) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(partDispType);
		params.addParameter("N");
		params.addParameter("Y");
		params.addParameter("N");
		params.addParameter("INSERTED");
		params.addParameter(ContextUtil.getUsername());

		insert(insertSql.toString(), params);
	}

	/**
	 * Inserts the Part Disposition Finished
	 * 
	 * @param partDispType
	 *            - Part Disposition Type
	 */
	public void insertPartDispFinished(String partDispType) {
		// Writes N, N, Y, so only the finished flag is set.
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFPL_ENG_CHANGE_PART_DISP (")
				.append("    PART_DISP_TYPE, ").append("    ON_ORDER_FLAG, ").append("    WORK_IN_PROCESS_FLAG, ")
				.append("    FINISHED_FLAG, ").append("    LAST_ACTION, ").append("    UPDT_USERID, ")
				.append("    TIME_STAMP ) ").append("VALUES (").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append(getTimestampFunction() + " ) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(partDispType);
		params.addParameter("N");
		params.addParameter("N");
		params.addParameter("Y");
		params.addParameter("INSERTED");
		params.addParameter(ContextUtil.getUsername());

		insert(insertSql.toString(), params);
	}

	/**
	 * Updates the Item Obsolete Flag
	 * 
	 * @param itemId
	 *            - Item ID
	 */
	public void updateItemObsoleteFlag(String itemId){
		// Writes "N" to OBSOLETE_RECORD_FLAG on the row whose ITEM_ID matches, with "UPDATED" and
		// the current user as audit values. An id that matches no item changes no rows.
		StringBuffer updateSql = new StringBuffer().append(" UPDATE ").append(" SFPL_ITEM_DESC_MASTER_ALL ")
				.append(" SET ").append(" OBSOLETE_RECORD_FLAG = ?, ").append(" LAST_ACTION = ?, ")
				.append(" UPDT_USERID = ?, ").append(" TIME_STAMP = ").append(getTimestampFunction() + " ")
				.append(" WHERE ITEM_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("N");
		params.addParameter("UPDATED");
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(itemId);

		update(updateSql.toString(), params);
	}
}
