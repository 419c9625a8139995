/*
 * Reads and writes the database rows behind standard texts by building each SQL statement as text
 * in a StringBuffer and binding its values through a ParameterHolder, strictly in the order the
 * placeholders appear. The statements run through the inherited queryForMap, queryForList,
 * queryForObject, insert, update and delete helpers. Most write statements stamp the acting user
 * (from ContextUtil, or passed in by the caller) and a database timestamp, and many also set a
 * LAST_ACTION marker. A new revision is assembled from three separate copies keyed by an old and a
 * new object id: the object row, its variables and its image list. The sequence injected through
 * setSoluminaSequence must be set before any method that draws a new id.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for standard texts: the text object itself (SFCORE_MM_OBJECT), the default values of
 * its variables (SFFND_STDTEXT_DATA), the illustrations placed in it (SFFND_STDTEXT_MM_OBJECTS) and
 * the values its variables take where it is used (the *_TEXT_SUBVAR tables of plans, operations,
 * steps, orders, order operations and discrepancy items).
 * <p>
 * The Oracle and SQL Server variants supply the two cleanup deletes whose LIKE patterns differ
 * between the platforms (deleteStandardTextData and deleteStdTextImageListControl).
 * </p>
 */
public abstract class StandardTextDaoImpl extends JdbcDaoSupport implements IStandardTextDao {

	/** Gives the ids of new objects and image list rows. */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * Returns the object's tag, revision, type, status, text, security group, last update, work
	 * flow, block type and release package; throws
	 * EmptyResultDataAccessException when the object does not exist.
	 */
	@Override
	public Map<String, Object> selectObjectInformation(String objectId) {
		// All thirteen columns come from the single row whose OBJECT_ID matches; commodity and
		// user-defined columns are not part of this result.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    OBJECT_ID, ")
			.append("    OBJECT_TAG, ")
			.append("    OBJECT_REV, ")
			.append("    OBJECT_TYPE, ")
			.append("    OBJECT_DESC, ")
			.append("    STATUS, ")
			.append("    SECURITY_GROUP, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    WORK_FLOW, ")
			.append("    BLOCKTYPE, ")
			.append("    PWP_ID, ")
			.append("    TEXT_DATA ")
			.append("FROM ")
			.append("    SFCORE_MM_OBJECT ")
			.append("WHERE ")
			.append("    OBJECT_ID = ? ");

		// The object id is the only bind value and fills the one placeholder in the WHERE clause.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(objectId);
		return queryForMap(selectSql.toString(), params);
	}

	/**
	 * Counts the objects with the tag; with a revision, only those of that revision.
	 */
	@Override
	public int selectObjectCount(String objectTag, String objectRevision) {
		// The revision filter is appended only when a revision is given, so the statement has
		// either one or two placeholders.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    COUNT(*) ")
			.append("FROM ")
			.append("    SFCORE_MM_OBJECT ")
			.append("WHERE ")
			.append("    OBJECT_TAG = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(objectTag);
		// Only null skips the revision filter. An empty string still adds OBJECT_REV = ? and
		// compares against it. For example, a tag with revisions "1" and "2" counts 2 when the
		// revision is null and 1 when it is "2".
		if (objectRevision != null) {
			selectSql.append("AND OBJECT_REV = ? ");
			params.addParameter(objectRevision);
		}
		return queryForInt(selectSql.toString(), params);
	}

	/**
	 * Value of a standard text variable in plan text; an empty map when the plan has none.
	 */
	@Override
	public Map selectPlanTextSubVariable(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String referenceId) {
		// The plan identity (version, revision, alterations) is turned into the PLAN_UPDT_NO that
		// the variable row is keyed on by joining SFPL_PLAN_REV; the variable table itself holds
		// no version columns.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    A.SVVALUE, ")
			.append("    A.TAG, ")
			.append("    A.TEXT_TYPE ")
			.append("FROM ")
			.append("    SFPL_PLAN_TEXT_SUBVAR A, ")
			.append("    SFPL_PLAN_REV B ")
			.append("WHERE ")
			.append("    A.PLAN_ID = B.PLAN_ID AND ")
			.append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ")
			.append("    B.PLAN_ID = ? AND ")
			.append("    B.PLAN_VERSION = ? AND ")
			.append("    B.PLAN_REVISION = ? AND ")
			.append("    B.PLAN_ALTERATIONS = ? AND ")
			.append("    A.REF_ID = ? ");

		// Bind order follows the WHERE clause: the four plan identity values of B, then the
		// reference id of A.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(referenceId);
		// With no ORDER BY, if several rows match, the one returned is whichever the database
		// yields first; the rest are dropped by firstRow.
		return firstRow(queryForList(selectSql.toString(), params));
	}

	/**
	 * Value of a standard text variable in the text of a plan operation; an empty map when none.
	 */
	@Override
	public Map selectOperationTextSubVariable(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey, String referenceId) {
		// Same join pattern as the plan lookup, with OPER_KEY added both to the join and to the
		// filter so that the update number is the operation's own.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    A.SVVALUE, ")
			.append("    A.TAG, ")
			.append("    A.TEXT_TYPE ")
			.append("FROM ")
			.append("    SFPL_OPERATION_TEXT_SUBVAR A, ")
			.append("    SFPL_OPERATION_REV B ")
			.append("WHERE ")
			.append("    A.PLAN_ID = B.PLAN_ID AND ")
			.append("    A.OPER_KEY = B.OPER_KEY AND ")
			.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO AND ")
			.append("    B.PLAN_ID = ? AND ")
			.append("    B.PLAN_VERSION = ? AND ")
			.append("    B.PLAN_REVISION = ? AND ")
			.append("    B.PLAN_ALTERATIONS = ? AND ")
			.append("    B.OPER_KEY = ? AND ")
			.append("    A.REF_ID = ? ");

		// Six values, in WHERE-clause order: plan identity, operation key, then reference id.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		params.addParameter(referenceId);
		// firstRow turns "no row" into an empty map instead of an exception, unlike
		// selectStandardTextDefaultValue.
		return firstRow(queryForList(selectSql.toString(), params));
	}

	/**
	 * Value of a standard text variable in the text of a plan step; an empty map when none.
	 */
	@Override
	public Map selectStepTextSubVariable(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey, Number stepKey, String referenceId) {
		// The step revision is resolved through SFPL_STEP_REV using plan, operation and step keys
		// together with STEP_UPDT_NO.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    A.SVVALUE, ")
			.append("    A.TAG, ")
			.append("    A.TEXT_TYPE ")
			.append("FROM ")
			.append("    SFPL_STEP_TEXT_SUBVAR A, ")
			.append("    SFPL_STEP_REV B ")
			.append("WHERE ")
			.append("    A.PLAN_ID = B.PLAN_ID AND ")
			.append("    A.OPER_KEY = B.OPER_KEY AND ")
			.append("    A.STEP_KEY = B.STEP_KEY AND ")
			.append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ")
			.append("    B.PLAN_ID = ? AND ")
			.append("    B.PLAN_VERSION = ? AND ")
			.append("    B.PLAN_REVISION = ? AND ")
			.append("    B.PLAN_ALTERATIONS = ? AND ")
			.append("    B.OPER_KEY = ? AND ")
			.append("    B.STEP_KEY = ? AND ")
			.append("    A.REF_ID = ? ");

		// Seven values bind in WHERE-clause order; the step key comes after the operation key.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(referenceId);
		// An empty map means the step text holds no value for this reference.
		return firstRow(queryForList(selectSql.toString(), params));
	}

	/**
	 * Value of a standard text variable in the text of a work order; an empty map when none.
	 */
	@Override
	public Map selectOrderTextSubVariable(String orderId, String referenceId) {
		// Work order variables are keyed directly by order id, with no revision join.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    SVVALUE, ")
			.append("    TAG, ")
			.append("    TEXT_TYPE ")
			.append("FROM ")
			.append("    SFWID_ORDER_TEXT_SUBVAR ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    REF_ID = ? ");

		// Two placeholders: order id, then reference id.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(referenceId);
		// Only the first matching row is returned.
		return firstRow(queryForList(selectSql.toString(), params));
	}

	/**
	 * Value of a standard text variable in the text of a discrepancy item; an empty map when none.
	 */
	@Override
	public Map<String, Object> selectDiscItemTextSubVariable(String discrepancyId, Number discrepancyLineNumber,
			String referenceId) {
		// Unlike the other lookups, no TAG column is selected, so the returned map carries only
		// SVVALUE and TEXT_TYPE.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    SVVALUE, ")
			.append("    TEXT_TYPE ")
			.append("FROM ")
			.append("    SFQA_DISC_ITEM_TEXT_SUBVAR ")
			.append("WHERE ")
			.append("    DISC_ID = ? AND ")
			.append("    DISC_LINE_NO = ? AND ")
			.append("    REF_ID = ? ");

		// The discrepancy line number narrows the lookup to one item of the discrepancy.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(discrepancyId);
		params.addParameter(discrepancyLineNumber);
		params.addParameter(referenceId);
		// An empty map is returned when the item has no value for the reference.
		return firstRow(queryForList(selectSql.toString(), params));
	}

	/**
	 * Value of a work order text variable as kept by the completed alteration; an empty map when
	 * none.
	 */
	@Override
	public Map selectOrderTextSubVariableAltLog(String orderId, String referenceId, String completeAlterationId) {
		// Reads the alteration table, where each row is additionally keyed by COMPLETE_ALT_ID, so
		// the same order and reference can hold one value per completed alteration.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    SVVALUE, ")
			.append("    TAG, ")
			.append("    TEXT_TYPE ")
			.append("FROM ")
			.append("    SFWID_ORDER_TEXT_SUBVAR_ALT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    REF_ID = ? AND ")
			.append("    COMPLETE_ALT_ID = ? ");

		// Three values, in WHERE-clause order; the alteration id is last.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(referenceId);
		params.addParameter(completeAlterationId);
		// Only the first matching row is returned.
		return firstRow(queryForList(selectSql.toString(), params));
	}

	/**
	 * Value of a standard text variable in the text of a work order operation or step; an empty
	 * map when none.
	 */
	@Override
	public Map selectOperationWidTextSubVariable(String orderId, Number operationKey, Number stepKey,
			String referenceId) {
		// Operation and step variables share one table keyed by ORDER_ID, OPER_KEY and STEP_KEY.
		// All three are compared with =, so a null key matches no row under SQL null rules.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    SVVALUE, ")
			.append("    TAG, ")
			.append("    TEXT_TYPE ")
			.append("FROM ")
			.append("    SFWID_OPER_TEXT_SUBVAR ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    REF_ID = ? ");

		// Four values, in WHERE-clause order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(referenceId);
		// An empty map means no value is stored for this operation, step and reference.
		return firstRow(queryForList(selectSql.toString(), params));
	}

	/**
	 * Value of a work order operation text variable as kept by the completed alteration; an empty
	 * map when none.
	 */
	@Override
	public Map selectOperationWidTextSubVariableAltLog(String orderId, Number operationKey, Number stepKey,
			String referenceId, String completeAlterationId) {
		// Alteration counterpart of the order operation lookup, with COMPLETE_ALT_ID as the fifth
		// condition.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    SVVALUE, ")
			.append("    TAG, ")
			.append("    TEXT_TYPE ")
			.append("FROM ")
			.append("    SFWID_OPER_TEXT_SUBVAR_ALT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    REF_ID = ? AND ")
			.append("    COMPLETE_ALT_ID = ? ");

		// Five values; the alteration id binds last to match the final placeholder.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(referenceId);
		params.addParameter(completeAlterationId);
		// Only the first matching row is returned.
		return firstRow(queryForList(selectSql.toString(), params));
	}

	/**
	 * Default value of a variable of the standard text; throws EmptyResultDataAccessException when
	 * the variable is not defined.
	 */
	@Override
	public Map selectStandardTextDefaultValue(String referenceId, String objectId) {
		// The variable is identified by the pair of reference id and object id, so the same
		// reference under another revision is not found here.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    DEFAULT_VALUE ")
			.append("FROM ")
			.append("    SFFND_STDTEXT_DATA ")
			.append("WHERE ")
			.append("    REF_ID = ? AND ")
			.append("    OBJECT_ID = ? ");

		// The reference id binds before the object id, matching the WHERE order rather than the
		// usual object-first order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(referenceId);
		params.addParameter(objectId);
		// queryForMap is used instead of firstRow, so a missing variable surfaces as an exception
		// rather than an empty map.
		return queryForMap(selectSql.toString(), params);
	}

	/**
	 * Copies the default value of the variable sourceReferenceId of the standard text to a new
	 * variable newReferenceId of the same text.
	 */
	@Override
	public void insertCopyStandardTextData(String newReferenceId, String objectId, String sourceReferenceId) {
		// INSERT ... SELECT copies DEFAULT_VALUE inside the database and replaces only REF_ID. If
		// the source reference does not exist for the object, the SELECT yields nothing and no row
		// is inserted.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFFND_STDTEXT_DATA ( ")
			.append("    OBJECT_ID, ")
			.append("    REF_ID, ")
			.append("    DEFAULT_VALUE, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION ) ")
			.append("SELECT ")
			.append("    OBJECT_ID, ")
			.append("    ?, ")
			.append("    DEFAULT_VALUE, ")
			.append("    ?, ")
			.append(getTimestampFunction() + ", ")
			.append("    ? ")
			.append("FROM ")
			.append("    SFFND_STDTEXT_DATA ")
			.append("WHERE ")
			.append("    OBJECT_ID = ? AND ")
			.append("    REF_ID = ? ");

		// getTimestampFunction is spliced into the SQL text rather than bound, so it takes no
		// ParameterHolder slot. The five values are: new reference, user, action, then the two
		// WHERE values.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newReferenceId);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		params.addParameter(objectId);
		params.addParameter(sourceReferenceId);
		// The new row is marked INSERTED and stamped with the current user from ContextUtil.
		insert(insertSql.toString(), params);
	}

	/**
	 * Returns the revision a new standard text revision of the tag gets: the highest revision plus
	 * one, "1" when the tag has none.
	 */
	@Override
	public String getNextRevisionForStandardText(String objectTag) {
		// The cast compares revisions as numbers, not strings. For example, revisions "2" and "10"
		// give a maximum of 10, where a string maximum would give "2". Every revision of a
		// standard text under the tag must therefore be numeric text for the cast to succeed.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    MAX(CAST(OBJECT_REV AS NUMERIC)) ")
			.append("FROM ")
			.append("    SFCORE_MM_OBJECT ")
			.append("WHERE ")
			.append("    OBJECT_TAG = ? AND ")
			.append("    OBJECT_TYPE = ? ");

		// Only STDTEXT objects count, so the same tag used by an illustration or other object type
		// does not affect the result.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(objectTag);
		params.addParameter("STDTEXT");
		// MAX over no rows yields SQL NULL, which comes back as a null Number.
		Number lastRevision = (Number) queryForObject(selectSql.toString(), params, Number.class);
		// For example, a highest revision of 10 gives "11" and no revision gives "1". intValue()
		// drops any fraction, so 2.5 would give "3".
		return lastRevision == null ? "1" : String.valueOf(lastRevision.intValue() + 1);
	}

	/**
	 * Returns the standard text (OBJECT_ID) the variable reference belongs to; an empty map when
	 * the reference is unknown.
	 */
	@Override
	public Map selectObjectId(String referenceId) {
		// The reference is looked up across all objects. insertStdTextVariableFromOlderRev copies
		// REF_ID unchanged into each new revision, so one reference can have rows for several
		// revisions, and with no ORDER BY the object returned is whichever row comes first.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    OBJECT_ID ")
			.append("FROM ")
			.append("    SFFND_STDTEXT_DATA ")
			.append("WHERE ")
			.append("    REF_ID = ? ");

		// The reference id is the single bind value.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(referenceId);
		// An empty map is returned when no object holds the reference.
		return firstRow(queryForList(selectSql.toString(), params));
	}

	/**
	 * True when the standard text object has a variable row for the reference, judged by whether
	 * the query returns any row. The literal "X" is bound as the selected value only so that each
	 * matching row carries a column.
	 */
	@Override
	public boolean selectStandardTextDataExists(String referenceId, String objectId) {
		// The first placeholder is in the select list, so "X" must be bound before the two WHERE
		// values.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append("FROM ")
			.append("    SFFND_STDTEXT_DATA ")
			.append("WHERE ")
			.append("    REF_ID = ? AND ")
			.append("    OBJECT_ID = ? ");

		// Bind order is "X", reference id, object id.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(referenceId);
		params.addParameter(objectId);
		// Any number of matching rows above zero gives true.
		return !queryForList(selectSql.toString(), params).isEmpty();
	}

	/**
	 * True when a standard text variable with this reference id is defined.
	 */
	@Override
	public boolean selectStandardTextVariableExists(String referenceId) {
		// Unlike selectStandardTextDataExists, there is no object filter, so a reference defined
		// under any revision counts.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append("FROM ")
			.append("    SFFND_STDTEXT_DATA ")
			.append("WHERE ")
			.append("    REF_ID = ? ");

		// "X" fills the select-list placeholder ahead of the reference id.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(referenceId);
		// True when at least one row in SFFND_STDTEXT_DATA holds the reference.
		return !queryForList(selectSql.toString(), params).isEmpty();
	}

	/**
	 * Inserts one variable row with its default value, stamped with the current user and the
	 * action INSERTED. No existence check is made first.
	 */
	@Override
	public void insertStandardTextData(String referenceId, String objectId, String defaultValue) {
		// The column list starts with OBJECT_ID although the method takes referenceId first, so
		// the bind order below differs from the parameter order.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFFND_STDTEXT_DATA ( ")
			.append("    OBJECT_ID, ")
			.append("    REF_ID, ")
			.append("    DEFAULT_VALUE, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION ")
			.append(") VALUES ( ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append(getTimestampFunction() + ", ")
			.append("    ? ) ");

		// objectId binds first and referenceId second, following the column list.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(objectId);
		params.addParameter(referenceId);
		params.addParameter(defaultValue);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		// The timestamp is spliced in as SQL, so only five values are bound for six columns.
		insert(insertSql.toString(), params);
	}

	/**
	 * Replaces the default value of one variable and returns the number of rows changed: 0 when
	 * the reference is not defined for the object. In that case nothing is inserted.
	 */
	@Override
	public int updateStandardTextData(String defaultValue, String referenceId, String objectId) {
		// TIME_STAMP is set from the spliced database function, so it has no placeholder.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFFND_STDTEXT_DATA ")
			.append("SET ")
			.append("    DEFAULT_VALUE = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ? ")
			.append("WHERE ")
			.append("    REF_ID = ? AND ")
			.append("    OBJECT_ID = ? ");

		// Bind order follows the SET list (value, user, action), then the WHERE pair with the
		// reference before the object.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(defaultValue);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(referenceId);
		params.addParameter(objectId);
		// The affected row count is passed back to the caller.
		return update(updateSql.toString(), params);
	}

	/**
	 * Updates the header of the standard text: description, block type and commodity
	 * jurisdiction and classification.
	 */
	@Override
	public void updateStandardText(String userId, String objectId, String objectDescription, String blockType,
			String commodityJurisdiction, String commodityClassification) {
		// Only the four header fields and the user and timestamp columns change; text, status and
		// revision are left as they are.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFCORE_MM_OBJECT ")
			.append("SET ")
			.append("    OBJECT_DESC = ?, ")
			.append("    BLOCKTYPE = ?, ")
			.append("    COMMODITY_JURISDICTION = ?, ")
			.append("    COMMODITY_CLASSIFICATION = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + " ")
			.append("WHERE ")
			.append("    OBJECT_ID = ? ");

		// The user id comes from the caller here, not from ContextUtil, and binds fifth to match
		// UPDT_USERID.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(objectDescription);
		params.addParameter(blockType);
		params.addParameter(commodityJurisdiction);
		params.addParameter(commodityClassification);
		params.addParameter(userId);
		params.addParameter(objectId);
		// The affected row count is not returned; an unknown object id changes nothing and raises
		// no error from this method.
		update(updateSql.toString(), params);
	}

	/**
	 * Creates the new revision newObjectId of the standard text oldObjectId: a copy of its object
	 * row (text, type, security group, commodity and user fields) with the given tag, revision,
	 * block type, description, release package, status, document type, standard text type and
	 * work flow.
	 */
	@Override
	public void createStandardTextRevision(String oldObjectId, String objectTag, String objectRevision,
			String blockType, String objectDescription, String releasePackage, String newObjectId, String userId,
			String status, String documentType, String standardTextType, String workFlow) {
		// Only the object row is copied. Variables and image list rows are copied separately by
		// insertStdTextVariableFromOlderRev and insertStdTextMMObjectsRev using the same old and
		// new ids. Columns absent from this list take their table defaults in the new row. If
		// oldObjectId does not exist, the SELECT yields nothing and no row is created.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFCORE_MM_OBJECT ( ")
			.append("    OBJECT_ID, ")
			.append("    OBJECT_TYPE, ")
			.append("    OBJECT_TAG, ")
			.append("    OBJECT_REV, ")
			.append("    OBJECT_VER, ")
			.append("    OBJECT_DESC, ")
			.append("    BLOCKTYPE, ")
			.append("    FORMAT, ")
			.append("    OWNER_GROUP, ")
			.append("    OBJECT_REFERENCE, ")
			.append("    OBJECT_PARAMETERS, ")
			.append("    CLASSIFICATION, ")
			.append("    CATEGORY, ")
			.append("    STATUS, ")
			.append("    TEXT_DATA, ")
			.append("    SECURITY_GROUP, ")
			.append("    COMMODITY_JURISDICTION, ")
			.append("    COMMODITY_CLASSIFICATION, ")
			.append("    UCF_MMOBJ_VCH1, ")
			.append("    UCF_MMOBJ_VCH2, ")
			.append("    UCF_MMOBJ_VCH3, ")
			.append("    UCF_MMOBJ_VCH4, ")
			.append("    UCF_MMOBJ_VCH5, ")
			.append("    UCF_MMOBJ_NUM1, ")
			.append("    UCF_MMOBJ_DATE1, ")
			.append("    UCF_MMOBJ_FLAG1, ")
			.append("    PWP_ID, ")
			.append("    DOC_TYPE, ")
			.append("    DOC_SUB_TYPE, ")
			.append("    WORK_FLOW, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP ) ")
			.append("SELECT ")
			.append("    ?, ")
			.append("    OBJECT_TYPE, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    OBJECT_VER, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    FORMAT, ")
			.append("    OWNER_GROUP, ")
			.append("    OBJECT_REFERENCE, ")
			.append("    OBJECT_PARAMETERS, ")
			.append("    CLASSIFICATION, ")
			.append("    CATEGORY, ")
			.append("    ?, ")
			.append("    TEXT_DATA, ")
			.append("    SECURITY_GROUP, ")
			.append("    COMMODITY_JURISDICTION, ")
			.append("    COMMODITY_CLASSIFICATION, ")
			.append("    UCF_MMOBJ_VCH1, ")
			.append("    UCF_MMOBJ_VCH2, ")
			.append("    UCF_MMOBJ_VCH3, ")
			.append("    UCF_MMOBJ_VCH4, ")
			.append("    UCF_MMOBJ_VCH5, ")
			.append("    UCF_MMOBJ_NUM1, ")
			.append("    UCF_MMOBJ_DATE1, ")
			.append("    UCF_MMOBJ_FLAG1, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append(getTimestampFunction() + " ")
			.append("FROM ")
			.append("    SFCORE_MM_OBJECT ")
			.append("WHERE ")
			.append("    OBJECT_ID = ? ");

		// The twelve values must follow the placeholder order in the SELECT list, not the method
		// signature. PWP_ID takes releasePackage, DOC_TYPE takes documentType, DOC_SUB_TYPE takes
		// standardTextType, and WORK_FLOW takes workFlow.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newObjectId);
		params.addParameter(objectTag);
		params.addParameter(objectRevision);
		params.addParameter(objectDescription);
		params.addParameter(blockType);
		// Status binds here because its placeholder sits between CATEGORY and TEXT_DATA in the
		// SELECT list.
		params.addParameter(status);
		params.addParameter(releasePackage);
		params.addParameter(documentType);
		params.addParameter(standardTextType);
		params.addParameter(workFlow);
		// UPDT_USERID is the caller's userId; the following timestamp is SQL text, not a
		// parameter.
		params.addParameter(userId);
		params.addParameter(oldObjectId);
		// The old object id fills the single WHERE placeholder and selects the row to copy.
		insert(insertSql.toString(), params);
	}

	/**
	 * Returns a new object id from the Solumina sequence.
	 */
	@Override
	public String getNextObjectId() {
		// The sequence is injected through setSoluminaSequence; until then it is null and this
		// call fails. The same source also supplies the OBJECT_DAT_COL_ID of new slide rows.
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Illustrations placed in the standard text, all of them or those under one reference,
	 * ordered by display line. OBJECT_REV_DISP shows "Latest" for rows that follow the latest
	 * revision. When a size flag is given (the list shown to the user) the thumbnail is selected
	 * too.
	 */
	@Override
	public List selectStdTextTextObjects(String standardTextObjectId, String referenceId, String sizeFlag) {
		// The two CASE placeholders come before any WHERE placeholder, so "Y" and "Latest" must be
		// bound first. For example, a row with LATEST_REV_FLAG 'Y' and OBJECT_REV '3' shows
		// "Latest", and with flag 'N' it shows "3".
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    A.STDTEXT_OBJECT_ID, ")
			.append("    A.OBJECT_DAT_COL_ID, ")
			.append("    A.OBJECT_ID, ")
			.append("    A.REF_ID, ")
			.append("    A.BLOCK_ID, ")
			.append("    A.LATEST_REV_FLAG, ")
			.append("    A.DISPLAY_LINE_NO, ")
			.append("    A.RTF_LINK_ID, ")
			.append("    M.OBJECT_TAG, ")
			.append("    M.OBJECT_REV, ")
			.append("    (CASE WHEN A.LATEST_REV_FLAG = ? THEN ? ELSE M.OBJECT_REV END) AS OBJECT_REV_DISP, ")
			.append("    M.OBJECT_TYPE, ")
			.append("    M.OBJECT_DESC, ")
			.append("    M.OBJECT_REFERENCE, ")
			.append("    M.FORMAT, ")
			.append("    M.STATUS, ")
			.append("    M.SECURITY_GROUP, ")
			.append("    M.ACQUIRE_EXPRESS ");
		// Any non-empty size flag adds the thumbnail; its value itself is never bound or compared.
		if (StringUtils.isNotEmpty(sizeFlag)) {
			selectSql.append(",   M.THUMBNAIL ");
		}
		// The FROM clause is appended after the optional column, so the thumbnail, when present,
		// stays in the select list.
		selectSql.append("FROM ")
			.append("    SFFND_STDTEXT_MM_OBJECTS A, ")
			.append("    SFCORE_MM_OBJECT M ")
			.append("WHERE ")
			.append("    A.OBJECT_ID = M.OBJECT_ID AND ")
			.append("    A.STDTEXT_OBJECT_ID = ? ");

		// Bind order is CASE values, then standard text id, then the optional reference id.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("Y");
		params.addParameter("Latest");
		params.addParameter(standardTextObjectId);
		// A null reference returns the illustrations under every reference of the text.
		if (referenceId != null) {
			selectSql.append("AND A.REF_ID = ? ");
			params.addParameter(referenceId);
		}
		// ORDER BY is appended last, after the optional filter, so it always closes the statement.
		selectSql.append("ORDER BY A.DISPLAY_LINE_NO ");
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Removes one illustration row from the image list of the standard text.
	 */
	@Override
	public int deleteStdTextTextMMObjectsFromImageList(String standardTextObjectId, String objectDatColId,
			String objectId, String referenceId) {
		// All four key columns must match, so only the single row identified by image list id,
		// illustration, and reference is removed.
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE FROM SFFND_STDTEXT_MM_OBJECTS ")
			.append("WHERE ")
			.append("    STDTEXT_OBJECT_ID = ? AND ")
			.append("    OBJECT_DAT_COL_ID = ? AND ")
			.append("    OBJECT_ID = ? AND ")
			.append("    REF_ID = ? ");

		// Four values in WHERE order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(standardTextObjectId);
		params.addParameter(objectDatColId);
		params.addParameter(objectId);
		params.addParameter(referenceId);
		// The deleted row count is returned, 0 when nothing matched.
		return delete(deleteSql.toString(), params);
	}

	/**
	 * True when the reference of the standard text still holds an illustration (the given one,
	 * when objectId is not null).
	 */
	@Override
	public boolean selectStdTextTextMMObjectExists(String standardTextObjectId, String referenceId, String objectId) {
		// The "X" select-list placeholder precedes the WHERE placeholders.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append("FROM ")
			.append("    SFFND_STDTEXT_MM_OBJECTS ")
			.append("WHERE ")
			.append("    STDTEXT_OBJECT_ID = ? AND ")
			.append("    REF_ID = ? ");

		// "X" binds first, then the text id and the reference id.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(standardTextObjectId);
		params.addParameter(referenceId);
		// With a null objectId, any illustration under the reference makes the result true.
		if (objectId != null) {
			selectSql.append("AND OBJECT_ID = ? ");
			params.addParameter(objectId);
		}
		// True when at least one row matched.
		return !queryForList(selectSql.toString(), params).isEmpty();
	}

	/**
	 * Places an illustration in the standard text under the reference.
	 */
	@Override
	public void insertStdTextTextMMObjects(String standardTextObjectId, String objectDatColId, String objectId,
			String referenceId, String blockId, String ucfVarchar1, String ucfVarchar2, String ucfVarchar3,
			String ucfVarchar4, String ucfVarchar5, Number ucfNumber1, Number ucfNumber2, Number ucfNumber3,
			Date ucfDate1, Date ucfDate2, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfVarchar2551,
			String ucfVarchar2552, String latestRevisionFlag, Number displayLineNumber, String rtfLinkId) {
		// The caller supplies OBJECT_DAT_COL_ID here, unlike
		// insertSlideInStandardTextControlTable, which draws it from the sequence. The placeholder
		// groups in VALUES mirror the column groups: keys, five varchars, three numbers, two
		// dates, three flags, two long varchars, then flag, line, link and user.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFFND_STDTEXT_MM_OBJECTS ( ")
			.append("    STDTEXT_OBJECT_ID, ")
			.append("    OBJECT_DAT_COL_ID, ")
			.append("    OBJECT_ID, ")
			.append("    REF_ID, ")
			.append("    BLOCK_ID, ")
			.append("    UCF_STDTEXT_MM_OBJ_VCH1, ")
			.append("    UCF_STDTEXT_MM_OBJ_VCH2, ")
			.append("    UCF_STDTEXT_MM_OBJ_VCH3, ")
			.append("    UCF_STDTEXT_MM_OBJ_VCH4, ")
			.append("    UCF_STDTEXT_MM_OBJ_VCH5, ")
			.append("    UCF_STDTEXT_MM_OBJ_NUM1, ")
			.append("    UCF_STDTEXT_MM_OBJ_NUM2, ")
			.append("    UCF_STDTEXT_MM_OBJ_NUM3, ")
			.append("    UCF_STDTEXT_MM_OBJ_DATE1, ")
			.append("    UCF_STDTEXT_MM_OBJ_DATE2, ")
			.append("    UCF_STDTEXT_MM_OBJ_FLAG1, ")
			.append("    UCF_STDTEXT_MM_OBJ_FLAG2, ")
			.append("    UCF_STDTEXT_MM_OBJ_FLAG3, ")
			.append("    UCF_STDTEXT_MM_OBJ_VCH255_1, ")
			.append("    UCF_STDTEXT_MM_OBJ_VCH255_2, ")
			.append("    LATEST_REV_FLAG, ")
			.append("    DISPLAY_LINE_NO, ")
			.append("    RTF_LINK_ID, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION ")
			.append(") VALUES ( ")
			.append("    ?, ?, ?, ?, ?, ")
			.append("    ?, ?, ?, ?, ?, ")
			.append("    ?, ?, ?, ")
			.append("    ?, ?, ")
			.append("    ?, ?, ?, ")
			.append("    ?, ?, ")
			.append("    ?, ?, ?, ?, ")
			.append(getTimestampFunction() + ", ")
			.append("    ? ) ");

		// Twenty-five values bind in column order; the timestamp between UPDT_USERID and
		// LAST_ACTION is SQL text and takes no slot.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(standardTextObjectId);
		params.addParameter(objectDatColId);
		params.addParameter(objectId);
		params.addParameter(referenceId);
		params.addParameter(blockId);
		params.addParameter(ucfVarchar1);
		params.addParameter(ucfVarchar2);
		params.addParameter(ucfVarchar3);
		params.addParameter(ucfVarchar4);
		params.addParameter(ucfVarchar5);
		params.addParameter(ucfNumber1);
		params.addParameter(ucfNumber2);
		params.addParameter(ucfNumber3);
		params.addParameter(ucfDate1);
		params.addParameter(ucfDate2);
		params.addParameter(ucfFlag1);
		params.addParameter(ucfFlag2);
		params.addParameter(ucfFlag3);
		params.addParameter(ucfVarchar2551);
		params.addParameter(ucfVarchar2552);
		params.addParameter(latestRevisionFlag);
		params.addParameter(displayLineNumber);
		params.addParameter(rtfLinkId);
		// The user is taken from ContextUtil, not from any of the UCF parameters.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		// INSERTED is the last bind value, for LAST_ACTION.
		insert(insertSql.toString(), params);
	}

	/**
	 * Copies the image list of the standard text oldObjectId to its new revision newObjectId.
	 */
	@Override
	public void insertStdTextMMObjectsRev(String oldObjectId, String newObjectId) {
		// Each row is copied with the same OBJECT_DAT_COL_ID, reference, block, line and link.
		// Only STDTEXT_OBJECT_ID changes, so the two revisions' rows are told apart by that
		// column. User-defined UCF columns are not carried over.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFFND_STDTEXT_MM_OBJECTS ( ")
			.append("    STDTEXT_OBJECT_ID, ")
			.append("    OBJECT_DAT_COL_ID, ")
			.append("    OBJECT_ID, ")
			.append("    REF_ID, ")
			.append("    BLOCK_ID, ")
			.append("    LATEST_REV_FLAG, ")
			.append("    DISPLAY_LINE_NO, ")
			.append("    RTF_LINK_ID, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION ) ")
			.append("SELECT ")
			.append("    ?, ")
			.append("    OBJECT_DAT_COL_ID, ")
			.append("    OBJECT_ID, ")
			.append("    REF_ID, ")
			.append("    BLOCK_ID, ")
			.append("    LATEST_REV_FLAG, ")
			.append("    DISPLAY_LINE_NO, ")
			.append("    RTF_LINK_ID, ")
			.append("    ?, ")
			.append(getTimestampFunction() + ", ")
			.append("    ? ")
			.append("FROM ")
			.append("    SFFND_STDTEXT_MM_OBJECTS ")
			.append("WHERE ")
			.append("    STDTEXT_OBJECT_ID = ? ");

		// The new object id fills the first SELECT placeholder, and the old id fills the WHERE
		// clause.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newObjectId);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		params.addParameter(oldObjectId);
		// A text with no image list rows copies nothing.
		insert(insertSql.toString(), params);
	}

	/**
	 * Image list rows that follow the latest revision of an illustration (LATEST_REV_FLAG 'Y')
	 * while they still point to an older revision of it than objectRevision. OLD_OBJECT_ID is the
	 * illustration the row points to.
	 */
	@Override
	public List selectStdTextsUsingPreviousRevOfIllustration(String objectTag, Number objectRevision,
			String objectVersion, String objectType) {
		// The search spans every standard text, not one, and picks rows whose illustration has the
		// given tag and type and a numeric revision below objectRevision. For example,
		// objectRevision 4 finds rows following the latest revision that still point at revisions
		// 1 to 3.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    A.STDTEXT_OBJECT_ID, ")
			.append("    A.OBJECT_DAT_COL_ID, ")
			.append("    A.REF_ID, ")
			.append("    A.RTF_LINK_ID, ")
			.append("    A.OBJECT_ID AS OLD_OBJECT_ID ")
			.append("FROM ")
			.append("    SFFND_STDTEXT_MM_OBJECTS A, ")
			.append("    SFCORE_MM_OBJECT M ")
			.append("WHERE ")
			.append("    A.OBJECT_ID = M.OBJECT_ID AND ")
			.append("    A.LATEST_REV_FLAG = ? AND ")
			.append("    M.OBJECT_TAG = ? AND ")
			.append("    M.OBJECT_TYPE = ? AND ")
			.append("    CAST(M.OBJECT_REV AS NUMERIC) < ? ");

		// "Y" binds first because LATEST_REV_FLAG is the first WHERE placeholder.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("Y");
		params.addParameter(objectTag);
		params.addParameter(objectType);
		// The revision is bound as a Number so the comparison with the cast revision is numeric.
		params.addParameter(objectRevision);
		// A null or empty version leaves the version unrestricted.
		if (StringUtils.isNotEmpty(objectVersion)) {
			selectSql.append("AND M.OBJECT_VER = ? ");
			params.addParameter(objectVersion);
		}
		// Rows are returned in no defined order.
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Points one image list row of the standard text from oldObjectId to newObjectId.
	 */
	@Override
	public int updateImageListObjectId(String newObjectId, String standardTextObjectId, String objectDatColId,
			String referenceId, String oldObjectId) {
		// The old object id is part of the WHERE clause, so a row already pointed elsewhere is not
		// changed again.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFFND_STDTEXT_MM_OBJECTS ")
			.append("SET ")
			.append("    OBJECT_ID = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ? ")
			.append("WHERE ")
			.append("    STDTEXT_OBJECT_ID = ? AND ")
			.append("    OBJECT_DAT_COL_ID = ? AND ")
			.append("    REF_ID = ? AND ")
			.append("    OBJECT_ID = ? ");

		// The new id binds first for SET; the old id binds last for the WHERE clause.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newObjectId);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(standardTextObjectId);
		params.addParameter(objectDatColId);
		params.addParameter(referenceId);
		params.addParameter(oldObjectId);
		// Returns the number of rows changed, 0 when the row no longer points at oldObjectId.
		return update(updateSql.toString(), params);
	}

	/**
	 * Replaces the text of the standard text.
	 */
	@Override
	public int updateStandardTextTextData(String textData, String standardTextObjectId) {
		// Only TEXT_DATA changes; the user and timestamp columns of the object are left unchanged.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFCORE_MM_OBJECT ")
			.append("SET ")
			.append("    TEXT_DATA = ? ")
			.append("WHERE ")
			.append("    OBJECT_ID = ? ");

		// Text first, then the object id.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(textData);
		params.addParameter(standardTextObjectId);
		// Returns 0 when the object does not exist.
		return update(updateSql.toString(), params);
	}

	/**
	 * Illustrations in the standard texts of the task that are not complete yet (type, tag and
	 * revision).
	 */
	@Override
	public List selectIncompleteIllustrationInStdText(String taskId) {
		// UPPER makes the comparison ignore case. A NULL status compares as unknown and is
		// therefore left out. DISTINCT folds an illustration used in several rows or texts of the
		// task into one row.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT ")
			.append("    M.OBJECT_ID, ")
			.append("    M.OBJECT_TYPE, ")
			.append("    M.OBJECT_TAG, ")
			.append("    M.OBJECT_REV, ")
			.append("    M.STATUS ")
			.append("FROM ")
			.append("    SFFND_MMOBJ_TASK T, ")
			.append("    SFFND_STDTEXT_MM_OBJECTS A, ")
			.append("    SFCORE_MM_OBJECT M ")
			.append("WHERE ")
			.append("    T.TASK_ID = ? AND ")
			.append("    A.STDTEXT_OBJECT_ID = T.OBJECT_ID AND ")
			.append("    M.OBJECT_ID = A.OBJECT_ID AND ")
			.append("    UPPER(M.STATUS) <> ? ");

		// The task id binds first, then the literal the status is compared against.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(taskId);
		params.addParameter("COMPLETE");
		// An empty list means every illustration in the task's standard texts is complete.
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Copies the variables and their default values of the standard text oldObjectId to its new
	 * revision newObjectId.
	 */
	@Override
	public void insertStdTextVariableFromOlderRev(String oldObjectId, String newObjectId) {
		// REF_ID values are copied unchanged, so the new revision keeps the same references as the
		// old one.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFFND_STDTEXT_DATA ( ")
			.append("    OBJECT_ID, ")
			.append("    REF_ID, ")
			.append("    DEFAULT_VALUE, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION ) ")
			.append("SELECT ")
			.append("    ?, ")
			.append("    REF_ID, ")
			.append("    DEFAULT_VALUE, ")
			.append("    ?, ")
			.append(getTimestampFunction() + ", ")
			.append("    ? ")
			.append("FROM ")
			.append("    SFFND_STDTEXT_DATA ")
			.append("WHERE ")
			.append("    OBJECT_ID = ? ");

		// The new object id goes in the select list and the old one in the WHERE clause, with the
		// user and action between them.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newObjectId);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		params.addParameter(oldObjectId);
		// An old revision without variables copies nothing.
		insert(insertSql.toString(), params);
	}

	/**
	 * The illustration of one image list row of the standard text.
	 */
	@Override
	public List selectStdTextIllusObjects(String standardTextObjectId, String referenceId, String objectDatColId) {
		// Narrows to one row by image list id as well as text and reference, with the same
		// "Latest" display rule as selectStdTextTextObjects.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    A.OBJECT_ID, ")
			.append("    A.OBJECT_DAT_COL_ID, ")
			.append("    A.LATEST_REV_FLAG, ")
			.append("    A.DISPLAY_LINE_NO, ")
			.append("    A.RTF_LINK_ID, ")
			.append("    M.OBJECT_TAG, ")
			.append("    M.OBJECT_REV, ")
			.append("    (CASE WHEN A.LATEST_REV_FLAG = ? THEN ? ELSE M.OBJECT_REV END) AS OBJECT_REV_DISP, ")
			.append("    M.OBJECT_TYPE, ")
			.append("    M.STATUS, ")
			.append("    M.SECURITY_GROUP, ")
			.append("    M.ACQUIRE_EXPRESS ")
			.append("FROM ")
			.append("    SFFND_STDTEXT_MM_OBJECTS A, ")
			.append("    SFCORE_MM_OBJECT M ")
			.append("WHERE ")
			.append("    A.OBJECT_ID = M.OBJECT_ID AND ")
			.append("    A.STDTEXT_OBJECT_ID = ? AND ")
			.append("    A.REF_ID = ? AND ")
			.append("    A.OBJECT_DAT_COL_ID = ? ");

		// The CASE values bind before the three WHERE values.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("Y");
		params.addParameter("Latest");
		params.addParameter(standardTextObjectId);
		params.addParameter(referenceId);
		params.addParameter(objectDatColId);
		// Returned as a list; it is empty when the row does not exist.
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * The illustration object itself, with the revision to display given by the caller.
	 */
	@Override
	public List selectStdTextIllusObjectUsingObjId(String objectId, String objectRevisionDisplay) {
		// The select-list placeholder echoes the caller's display text back as OBJECT_REV_DISP, so
		// the value is chosen by the caller, not computed from the flag.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    OBJECT_ID, ")
			.append("    OBJECT_TAG, ")
			.append("    OBJECT_REV, ")
			.append("    ? AS OBJECT_REV_DISP, ")
			.append("    OBJECT_TYPE, ")
			.append("    STATUS, ")
			.append("    SECURITY_GROUP, ")
			.append("    ACQUIRE_EXPRESS ")
			.append("FROM ")
			.append("    SFCORE_MM_OBJECT ")
			.append("WHERE ")
			.append("    OBJECT_ID = ? ");

		// The display placeholder comes first in the statement, so it binds before the object id.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(objectRevisionDisplay == null ? "" : objectRevisionDisplay);
		params.addParameter(objectId);
		// An unknown object id gives an empty list.
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Points an image list row of the standard text from the affected illustration to its latest
	 * (or resulting) object.
	 */
	@Override
	public int updateObjectIdWithLatestObjectId(String standardTextObjectId, String latestObjectId,
			String oldObjectId, String userId, String latestRevisionFlag, String objectDatColId, String referenceId) {
		// Unlike updateImageListObjectId, this also sets LATEST_REV_FLAG and stamps the caller's
		// userId instead of the ContextUtil user.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFFND_STDTEXT_MM_OBJECTS ")
			.append("SET ")
			.append("    OBJECT_ID = ?, ")
			.append("    LATEST_REV_FLAG = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ? ")
			.append("WHERE ")
			.append("    STDTEXT_OBJECT_ID = ? AND ")
			.append("    OBJECT_ID = ? AND ")
			.append("    OBJECT_DAT_COL_ID = ? AND ")
			.append("    REF_ID = ? ");

		// SET values come first (new id, flag, user, action), then the four WHERE values, with the
		// old id second.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(latestObjectId);
		params.addParameter(latestRevisionFlag);
		params.addParameter(userId);
		params.addParameter("UPDATED");
		params.addParameter(standardTextObjectId);
		params.addParameter(oldObjectId);
		params.addParameter(objectDatColId);
		params.addParameter(referenceId);
		// Returns the number of rows repointed.
		return update(updateSql.toString(), params);
	}

	/**
	 * Display line numbers of the illustrations under the reference, in order.
	 */
	@Override
	public List<Map<String, Number>> selectDisplayLineNoListForStandardText(String standardTextObjectId,
			String referenceId) {
		// Only the line numbers are selected, ascending, for one reference of one text.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    DISPLAY_LINE_NO ")
			.append("FROM ")
			.append("    SFFND_STDTEXT_MM_OBJECTS ")
			.append("WHERE ")
			.append("    STDTEXT_OBJECT_ID = ? AND ")
			.append("    REF_ID = ? ")
			.append("ORDER BY ")
			.append("    DISPLAY_LINE_NO ");

		// Two values in WHERE order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(standardTextObjectId);
		params.addParameter(referenceId);
		// An empty list means the reference holds no illustrations.
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Moves a dragged illustration of the standard text to a new display line.
	 */
	@Override
	public int updateStandardTextMMObjectOnDragAndDrop(String standardTextObjectId, String objectDatColId,
			String referenceId, Number displayLineNumber) {
		// The row is found by text, image list id and reference; the illustration id is not part
		// of the match.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFFND_STDTEXT_MM_OBJECTS ")
			.append("SET ")
			.append("    DISPLAY_LINE_NO = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ? ")
			.append("WHERE ")
			.append("    STDTEXT_OBJECT_ID = ? AND ")
			.append("    OBJECT_DAT_COL_ID = ? AND ")
			.append("    REF_ID = ? ");

		// New line number first, then user and action, then the three WHERE values.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(displayLineNumber);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(standardTextObjectId);
		params.addParameter(objectDatColId);
		params.addParameter(referenceId);
		// Returns 0 when the row is not found.
		return update(updateSql.toString(), params);
	}

	/**
	 * Removes the slides of a block reference of the standard text, except those whose RTF link
	 * id is in the comma separated list.
	 */
	@Override
	public void removeExistingSlidesFromStandardTextControlTable(String standardTextObjectId, String blockId,
			String referenceId, String excludedCommaSeparatedRTFLinkIDs) {
		// All three WHERE values are always bound; the exclusion clause is added separately as
		// text.
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE FROM SFFND_STDTEXT_MM_OBJECTS ")
			.append("WHERE ")
			.append("    STDTEXT_OBJECT_ID = ? AND ")
			.append("    BLOCK_ID = ? AND ")
			.append("    REF_ID = ? ");
		// With a null or empty list, every slide of the block and reference is removed.
		if (StringUtils.isNotEmpty(excludedCommaSeparatedRTFLinkIDs)) {
			// The NOT IN clause from dynamicNotInWhereClause is appended as SQL text, not as bind
			// values, so the ParameterHolder still holds exactly three values.
			deleteSql.append(" AND ").append(
					SoluminaUtils.dynamicNotInWhereClause(excludedCommaSeparatedRTFLinkIDs, "RTF_LINK_ID"));
		}

		// Three values in WHERE order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(standardTextObjectId);
		params.addParameter(blockId);
		params.addParameter(referenceId);
		// The deleted row count is not returned.
		delete(deleteSql.toString(), params);
	}

	/**
	 * Adds a slide to a block reference of the standard text; the image list row gets a new id.
	 */
	@Override
	public void insertSlideInStandardTextControlTable(String standardTextObjectId, String objectId,
			String referenceId, String blockId, String latestRevisionFlag, Number displayLineNumber, String rtfLinkId) {
		// OBJECT_ID comes before OBJECT_DAT_COL_ID in this column list, so the binds follow that
		// order rather than the one used by insertStdTextTextMMObjects.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFFND_STDTEXT_MM_OBJECTS ( ")
			.append("    STDTEXT_OBJECT_ID, ")
			.append("    OBJECT_ID, ")
			.append("    OBJECT_DAT_COL_ID, ")
			.append("    REF_ID, ")
			.append("    BLOCK_ID, ")
			.append("    LATEST_REV_FLAG, ")
			.append("    DISPLAY_LINE_NO, ")
			.append("    RTF_LINK_ID, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION ")
			.append(") VALUES ( ")
			.append("    ?, ?, ?, ?, ?, ?, ?, ?, ?, ")
			.append(getTimestampFunction() + ", ")
			.append("    ? ) ");

		// Ten values fill nine placeholders before the timestamp and one after it.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(standardTextObjectId);
		params.addParameter(objectId);
		// Each call draws a fresh sequence value while the parameters are being built, so every
		// slide row gets its own image list id, and a failed insert still uses up a value.
		params.addParameter(getNextObjectId());
		params.addParameter(referenceId);
		params.addParameter(blockId);
		params.addParameter(latestRevisionFlag);
		params.addParameter(displayLineNumber);
		params.addParameter(rtfLinkId);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		// The row is marked INSERTED.
		insert(insertSql.toString(), params);
	}

	/**
	 * Moves the slide with the RTF link id to the new reference and display line.
	 */
	@Override
	public void updateStandardTextControlTableDetails(String standardTextObjectId, String blockId,
			String referenceId, String rtfLinkId, Number displayLineNumber, String newReferenceId) {
		// The current reference is matched in WHERE and the new one is set. When both are equal,
		// only the display line changes. The user and timestamp columns are not touched.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFFND_STDTEXT_MM_OBJECTS ")
			.append("SET ")
			.append("    REF_ID = ?, ")
			.append("    DISPLAY_LINE_NO = ? ")
			.append("WHERE ")
			.append("    STDTEXT_OBJECT_ID = ? AND ")
			.append("    BLOCK_ID = ? AND ")
			.append("    REF_ID = ? AND ")
			.append("    RTF_LINK_ID = ? ");

		// newReferenceId and the line bind first for SET, then the four WHERE values, with the old
		// reference third.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newReferenceId);
		params.addParameter(displayLineNumber);
		params.addParameter(standardTextObjectId);
		params.addParameter(blockId);
		params.addParameter(referenceId);
		params.addParameter(rtfLinkId);
		// The affected row count is not returned.
		update(updateSql.toString(), params);
	}

	/**
	 * Image list rows of the standard text that show the given illustration.
	 */
	@Override
	public List selectStdTextMMObjectInfo(String standardTextObjectId, String objectId) {
		// One illustration can appear in several rows of the same text, under different references
		// or image list ids; all of them are returned.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    OBJECT_DAT_COL_ID, ")
			.append("    REF_ID, ")
			.append("    BLOCK_ID, ")
			.append("    LATEST_REV_FLAG, ")
			.append("    DISPLAY_LINE_NO, ")
			.append("    RTF_LINK_ID ")
			.append("FROM ")
			.append("    SFFND_STDTEXT_MM_OBJECTS ")
			.append("WHERE ")
			.append("    STDTEXT_OBJECT_ID = ? AND ")
			.append("    OBJECT_ID = ? ");

		// Two values in WHERE order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(standardTextObjectId);
		params.addParameter(objectId);
		// An empty list means the text does not use the illustration.
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Setter injection of the id sequence; getNextObjectId and
	 * insertSlideInStandardTextControlTable need it set first.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * Returns the first row, or an empty map when there is none.
	 */
	protected Map firstRow(List rows) {
		// rows must not be null. A new HashMap is created for the empty case, so callers test
		// isEmpty() instead of null, and any rows after the first are ignored.
		return rows.isEmpty() ? new HashMap() : (Map) rows.get(0);
	}
}
