package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class HtReferenceTextDaoImpl extends JdbcDaoSupport implements IHtReferenceTextDao {

	protected final Log logger = LogFactory.getLog(getClass());
    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;
    
	/**
	 * This method is used to check the unaccessible tool objects in order.
	 *
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param referenceId
	 * @return
	 */
	@Override
	public boolean selectOrderUnaccessibleParts(final String orderId,
			final Number operationKey, final Number stepKey, final String referenceId) {
		boolean unaccessibleTools = false;

		StringBuffer select = new StringBuffer()
		.append("SELECT ").append("? ").append(getDualTable())
		.append("WHERE EXISTS ( ")
		.append("    SELECT ").append("        ? ")
		.append("    FROM ").append("        SFWID_OPER_ITEMS ")
		.append("    WHERE ").append("        ORDER_ID = ? AND ")
		.append("        OPER_KEY = ? AND ")
		.append("        STEP_KEY = ? AND ")
		.append("        REF_ID = ? AND ")
		.append("        (PLND_ITEM_ID) NOT IN ")
		.append("        (SELECT ITEM_ID FROM SFPL_ITEM_DESC_MASTER_ALL)) ");

		ParameterHolder params = new ParameterHolder();
		// The first two parameters fill the selected literal of the outer query and of the EXISTS
		// subquery; only whether any row comes back is used.
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(referenceId);

		List accessibleToolsList = queryForList(select.toString(), params);
		// Any returned row means at least one planned item for this step and reference has no
		// entry in the item master, so the result is true.
		if (accessibleToolsList.size() > 0) {
			unaccessibleTools = true;
		}
		return unaccessibleTools;
	}

	/**
	 * This method is used to select the discrepancy item text objects.
	 *
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param blockId
	 * @param textType
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectDiscItemHtReferenceTextInformation(
			final String discrepancyId, final Number discrepancyLineNumber,
			final String blockId, final String textType) {
		StringBuffer select = new StringBuffer()
		.append("SELECT\tOBJECT_ID, ")
		.append("\t\tOBJECT_NAME, ")
		.append("\t\tURL_PREFIX, ")
		.append("\t\tREF_ID, ")
		.append("\t\tBLOCK_ID ")
		.append("FROM \tSFFND_HTREF_DISC_ITEM_TEXT ")
		.append("WHERE \tDISC_ID = ? ")
		.append("AND \tDISC_LINE_NO = ? ")
		.append("AND \tBLOCK_ID = ? ")
		.append("AND \tTEXT_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);
		parameters.addParameter(blockId);
		parameters.addParameter(textType);

		// The second branch adds multimedia objects that have no reference text row yet, so each
		// REF_ID appears once. Its parameters are added after the first branch's four, matching
		// the placeholder order in the combined statement.
		select.append(" UNION ALL ")
		.append(" SELECT \tA.OBJECT_ID, ")
		.append("\t\t\t? AS OBJECT_NAME, ")
		.append("\t\t\t? AS URL_PREFIX, ")
		.append("\t\t\tA.REF_ID, ")
		.append("\t\t\tA.BLOCK_ID ")
		.append("  FROM SFQA_DISC_ITEM_MM_OBJECTS A ")
		.append(" WHERE A.DISC_ID = ? ")
		.append("   AND A.DISC_LINE_NO = ? ")
		.append("   AND A.BLOCK_ID = ? ")
		.append("   AND NOT EXISTS (SELECT ?")
		.append("          FROM SFFND_HTREF_DISC_ITEM_TEXT C")
		.append("         WHERE C.DISC_ID = A.DISC_ID")
		.append("           AND C.DISC_LINE_NO = A.DISC_LINE_NO")
		.append("           AND C.REF_ID = A.REF_ID")
		.append("           AND C.TEXT_TYPE = ?)");

		// These two literals fill the OBJECT_NAME and URL_PREFIX columns of the second branch, so
		// rows taken from the multimedia table line up with the five columns of the first SELECT
		// in the UNION ALL.
		parameters.addParameter("Udv");
		parameters
		.addParameter("MFI_B79BA871B0DF4D4CB71FC8510C48D563");
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);
		parameters.addParameter(blockId);
		// Binds the value selected inside NOT EXISTS; only the existence of a row matters, so the
		// value itself has no effect. Followed by textType, so a multimedia object is skipped only
		// when a reference text row of the same text type already exists for it.
		parameters.addParameter("X");
		parameters.addParameter(textType);

		return queryForList(select.toString(), parameters);
	}

	/**
	 * This method is used to select the discrepancy text objects.
	 *
	 * @param discrepancyId
	 * @param blockId
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectDiscrepancyHtReferenceTextInformation(
			final String discrepancyId, final String blockId) {
		StringBuffer select = new StringBuffer()
		.append("SELECT\tOBJECT_ID, ")
		.append("\t\tOBJECT_NAME, ")
		.append("\t\tURL_PREFIX, ")
		.append("\t\tREF_ID, ")
		.append("\t\tBLOCK_ID ")
		.append("FROM \tSFFND_HTREF_DISC_TEXT ")
		.append("WHERE \tDISC_ID = ? ")
		.append("AND \tBLOCK_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(discrepancyId);
		parameters.addParameter(blockId);

		// Same union as the item-level query, but the NOT EXISTS does not filter on text type, so
		// any existing reference text row for the REF_ID hides the multimedia object.
		select.append(" UNION ALL ")
		.append(" SELECT \tA.OBJECT_ID, ")
		.append("\t\t\t? AS OBJECT_NAME, ")
		.append("\t\t\t? AS URL_PREFIX, ")
		.append("\t\t\tA.REF_ID, ")
		.append("\t\t\tA.BLOCK_ID ")
		.append("  FROM SFQA_DISC_DESC_MM_OBJECTS A ")
		.append(" WHERE A.DISC_ID = ? ")
		.append("   AND A.BLOCK_ID = ? ")
		.append("   AND NOT EXISTS (SELECT ?")
		.append("          FROM SFFND_HTREF_DISC_TEXT C")
		.append("         WHERE C.DISC_ID = A.DISC_ID")
		.append("           AND C.REF_ID = A.REF_ID)");

		// Parameter order must follow the placeholders of the second branch: OBJECT_NAME,
		// URL_PREFIX, DISC_ID, BLOCK_ID, then the NOT EXISTS select value.
		parameters.addParameter("Udv");
		parameters
		.addParameter("MFI_797B552D43FC45AFBD3F1E74341A378A");
		parameters.addParameter(discrepancyId);
		parameters.addParameter(blockId);
		parameters.addParameter("X");

		return queryForList(select.toString(), parameters);
	}

	/**
	 * This method is used to select The CA Request Text Objects details.
	 *
	 * @param caRequestId
	 *
	 * @param blockId
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectCaRequestHtReferenceTextInformation(
			final String caRequestId, final String blockId) {
		StringBuffer select = new StringBuffer()
		.append("SELECT\tOBJECT_ID, ")
		.append("\t\tOBJECT_NAME, ")
		.append("\t\tURL_PREFIX, ")
		.append("\t\tREF_ID, ")
		.append("\t\tBLOCK_ID ")
		.append("FROM \tSFFND_HTREF_CA_REQUEST_TEXT ")
		.append("WHERE \tCA_REQUEST_ID = ? ")
		.append("AND \tBLOCK_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(caRequestId);
		parameters.addParameter(blockId);
		return queryForList(select.toString(), parameters);
	}

	/**
	 * This method is used to insert the corrective actions text referecne text.
	 *
	 * @param caRequestId
	 * @param caId
	 */
	@Override
	public void insertCaHtReferenceTextfromCARefText(
			final String caRequestId, final String caId) {
		// Copies every reference text row of a request to the corrective action in one statement,
		// keeping REF_ID and audit columns, and rewrites one specific URL_PREFIX value while
		// copying. No row is inserted when the request has no text rows.
		StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO ").append(
		"SFFND_HTREF_CA_TEXT (")
		.append("CA_ID,").append("REF_ID,").append("OBJECT_ID,")
		.append("OBJECT_TYPE,").append("OBJECT_NAME,")
		.append("BLOCK_ID,").append("URL_PREFIX,")
		.append("URL_PARAMS,").append("URL_SUFFIX,")
		.append("UPDT_USERID,").append("TIME_STAMP,")
		.append("LAST_ACTION,").append("TEXT_TYPE") // 13
		.append(") select ")
		.append("    ? , ")
		.append("    REF_ID, ")
		.append("   OBJECT_ID, ")
		.append("    OBJECT_TYPE, ")
		.append("    OBJECT_NAME, ")
		.append("    BLOCK_ID, ")
		.append(
		"    CASE URL_PREFIX WHEN 'MFI_D5D0DD65D00F4D418E8B03FB6BEEB95A' THEN 'MFI_39F4D08E3E70496D8FD2251E5E31CFD6' ELSE URL_PREFIX END , ")
		.append("    URL_PARAMS, ")
		.append("    URL_SUFFIX, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION, ")
		.append(" ?  ")
		.append(" FROM SFFND_HTREF_CA_REQUEST_TEXT ")
		.append("     WHERE CA_REQUEST_ID= ? ");
		// Three placeholders in statement order: the target CA_ID, the fixed TEXT_TYPE written in
		// the last column, and the request id used in the WHERE clause.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(caId);
		params.addParameter("ISSUE_DESC");
		params.addParameter(caRequestId);
		insert(insertSql.toString(), params);
	}

	/**
	 * This method is used to select the corrective action text types.
	 *
	 * @param caId
	 * @param blockId
	 * @param textType
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectCaHtReferenceTextInformation(final String caId,
			final String blockId, final String textType) {
		StringBuffer select = new StringBuffer()
		.append("SELECT\tOBJECT_ID, ")
		.append("\t\tOBJECT_NAME, ")
		.append("\t\tURL_PREFIX, ")
		.append("\t\tREF_ID, ")
		.append("\t\tBLOCK_ID ")
		.append("FROM \tSFFND_HTREF_CA_TEXT ")
		.append("WHERE \tCA_ID = ? ")
		.append("AND \tBLOCK_ID = ? ")
		.append("AND \tTEXT_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(caId);
		parameters.addParameter(blockId);
		parameters.addParameter(textType);
		return queryForList(select.toString(), parameters);
	}

	/**
	 * This method is used to check the corrective text exists.
	 *
	 * @param referenceId
	 * @param correctiveActionId
	 * @param textType
	 *
	 * @return
	 */
	@Override
	public boolean selectCaHtReferenceTextExists(final String referenceId, final String correctiveActionId, final String textType) {
		StringBuffer select = new StringBuffer()
		.append("SELECT ").append("    COUNT ( * ) ")
		.append("FROM ").append("    SFFND_HTREF_CA_TEXT ")
		.append("WHERE ").append("    REF_ID = ? ")
		.append("AND ").append("    CA_ID = ? AND ")
		.append("    TEXT_TYPE = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(referenceId);
		params.addParameter(correctiveActionId);
		params.addParameter(textType);
		// COUNT always returns one row, so this is true only when at least one matching reference
		// text row exists.
		int rowCount = queryForInt(select.toString(), params);
		return (rowCount > 0);
	}

	/**
	 * This method is used to insert the corrective action text.
	 *
	 * @param referenceId
	 *            - The reference id
	 * @param correctiveActionId
	 *            - The corrective action id
	 * @param objectId
	 *            - The object id
	 * @param objectType
	 *            - Type of referenced object
	 * @param objectName
	 *            - The reference name
	 * @param blockId
	 *            - the block id of the text object
	 * @param urlPrefix
	 *            - The prefix of the URL for linking
	 * @param urlParameters
	 *            - The parameters of the URL
	 * @param urlSuffix
	 *            - The suffix of the URL
	 * @param action
	 *            - the individual reference action such as NEW, DELETED,or
	 *            UNCHANGED
	 */
	@Override
	public void insertCaHtReferenceText(final String referenceId,
			final String correctiveActionId, final String objectId, final String objectType,
			final String objectName, final String blockId, final String urlPrefix, final String urlParameters,
			final String urlSuffix, final String action, final String updateUserId) {
		// The extra key column specific to this table; the shared insert helper adds it next to
		// the common reference text columns.
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("CA_ID", correctiveActionId);

		// The text type is fixed here; both this insert and the update below only act on
		// ISSUE_DESC rows.
		final String textType = "ISSUE_DESC";
		insertHtReferenceText(referenceId, objectId, objectType, objectName,
				blockId, urlPrefix, urlParameters, urlSuffix, textType, action,
				updateUserId, "SFFND_HTREF_CA_TEXT", true,
				columnNameAndValue);
	}

	/**
	 * This method is used to update the Corrective action object Id.
	 *
	 * @param objectId
	 *            - The object id
	 * @param referenceId
	 *            - The reference id
	 * @param correctiveActionId
	 *            - The corrective action id
	 * @param action
	 *            - the individual reference action such as NEW, DELETED,or
	 *            UNCHANGED
	 * @param updateUserId
	 * @param urlPrefix
	 *            - The prefix of the URL for linking
	 * @param urlParameters
	 *            - The parameters of the URL
	 * @return
	 */
	@Override
	public int updateCaHtReferenceTextObjectId(final String objectId, final String referenceId,
			final String correctiveActionId, final String action, final String updateUserId,
			final String urlPrefix, final String urlParameters) {
		// OBJECT_ID and the URL parts are the only columns changed; the row is located through
		// CA_ID together with the reference id and text type passed to the helper.
		Map updateColumnNameAndValue = new HashMap();
		updateColumnNameAndValue.put("OBJECT_ID", objectId);
		updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
		updateColumnNameAndValue.put("URL_PARAMS", urlParameters);

		Map whereClauseColumnNameAndValue = new HashMap();
		whereClauseColumnNameAndValue.put("CA_ID", correctiveActionId);
		final String textType ="ISSUE_DESC";
		return updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_CA_TEXT", true, updateColumnNameAndValue, whereClauseColumnNameAndValue);
	}
	
	/**
	 * This method is used to select the text object ids for a specified
	 * operation on a plan
	 *
	 * @param tableLevel
	 *            - the table level
	 * @param planId
	 *            - the ID of the plan being checked
	 * @param operationKey
	 *            - a key used to uniquely identify an operation
	 * @param operationUpdateNumber
	 *            - the plan operation update number for the plan being checked
	 * @param blockId
	 *            - the block Id
	 * @param textType
	 *            - the type of text
	 *
	 * @return - a list containing all of the object ids contained within the
	 *         specified plan operation block.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectHtReferencePlanOperTextObjects(final String tableLevel,
			final String planId, final Number operationKey,
			final Number operationUpdateNumber, final String blockId,
			final String textType) {

		// The table name is concatenated into the SQL, so tableLevel decides which table is read
		// and is not bound as a parameter.
		String tableName = getHtReferenceTextTableName(tableLevel);

		StringBuffer select = new StringBuffer()
		.append("SELECT ").append("  OBJECT_ID ")
		.append(" FROM " + tableName)
		.append("  WHERE PLAN_ID  = ?  ")
		.append("  AND OPER_KEY  = ? ")
		.append("  AND OPER_UPDT_NO  = ? ")
		.append("  AND BLOCK_ID = ? ")
		.append("  AND TEXT_TYPE = ? ")
		.append("  AND OBJECT_TYPE = ? ")
		.append("  AND LAST_ACTION = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(blockId);
		params.addParameter(textType);
		// Only text object references are returned, and rows whose LAST_ACTION is DELETED are the
		// ones selected, giving the object ids that can be removed.
		params.addParameter("TEXTOBJECTS");
		params.addParameter("DELETED");
		return queryForList(select.toString(), params);
	}

	/**
	 * This method is used to select the text object ids for a specified step
	 * part operation step on a plan
	 *
	 * @param tableLevel
	 *            - the table level
	 * @param planId
	 *            - the ID of the plan being checked
	 * @param operationKey
	 *            - a key used to uniquely identify an operation
	 * @param stepKey
	 *            - the step key for the step being checked
	 * @param stepUpdateNumber
	 *            - the operation step, step part, part update number for the
	 *            operation step contained in the block being checked
	 * @param blockId
	 *            - the block Id
	 * @param textType
	 *            - the type of text
	 *
	 * @return - a list containing all of the object ids contained within the
	 *         specified plan operation block.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectHtReferencePlanStepTextObjects(final String tableLevel,
			final String planId, final Number operationKey, final Number stepKey,
			final Number stepUpdateNumber, final String blockId,
			final String textType) {

		String tableName = getHtReferenceTextTableName(tableLevel);

		StringBuffer select = new StringBuffer()
		.append("SELECT ").append("  OBJECT_ID ")
		.append(" FROM " + tableName)
		.append("  WHERE PLAN_ID  = ?  ")
		.append("  AND OPER_KEY  = ? ")
		.append("  AND STEP_KEY  = ? ")
		.append("  AND STEP_UPDT_NO  = ? ")
		.append("  AND BLOCK_ID = ? ")
		.append("  AND TEXT_TYPE = ? ")
		.append("  AND OBJECT_TYPE = ? ")
		.append("  AND LAST_ACTION = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(blockId);
		params.addParameter(textType);
		params.addParameter("TEXTOBJECTS");
		params.addParameter("DELETED");
		return queryForList(select.toString(), params);
	}
	
	/**
	 * This method is used to select the text object ids for a specified plan of
	 * text type
	 *
	 * @param tableLevel
	 *            - the table level
	 * @param planId
	 *            - the ID of the plan being checked
	 * @param planUpdateNumber
	 *            - the update number of the plan.
	 * @param textType
	 *            - the type of text
	 *
	 * @return - a list containing all of the object ids contained within the
	 *         specified plan of the specific text type.
	 */

	@Override
	@SuppressWarnings("unchecked")
	public List selectHtReferencePlanTextTextObjects(final String tableLevel,
			final String planId, final Number planUpdateNumber, final String textType) {

		// Calls the method getHtReferenceTextTableName to get the table name.
		String tableName = getHtReferenceTextTableName(tableLevel);

		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("  OBJECT_ID ")
		.append(" FROM " + tableName)
		.append("  WHERE PLAN_ID  = ?  ")
		.append("  AND PLAN_UPDT_NO  = ? ")
		.append("  AND TEXT_TYPE = ? ")
		.append("  AND OBJECT_TYPE = ? ")
		.append("  AND LAST_ACTION = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planUpdateNumber);
		params.addParameter(textType);
		params.addParameter("TEXTOBJECTS");
		params.addParameter("DELETED");
		return queryForList(select.toString(), params);
	}

	/**
	 * This method is used to delete the records for object IDs.
	 *
	 * @param objectId
	 */
	@Override
	public void deleteTextObject(final List objectId) {
		StringBuffer deleteSql = new StringBuffer()
		.append(" DELETE FROM ")
		.append(" SFFND_TEXT_OBJECT ")
		.append(" WHERE ")
		.append("        OBJECT_ID IN (");

		// One placeholder per object id in the list
		deleteSql.append(" ? ");

		// Emits one leading "?" plus size-1 ",?" so the placeholder count equals the list size;
		// for three ids this builds "( ? ,? ,? )". An empty list still yields a single "?" with no
		// bound value, so callers must not pass an empty list.
		for (int k = 0; k < objectId.size() - 1; k++) {
			deleteSql.append(",? ");
		}
		deleteSql.append(" ) ");

		ParameterHolder params = new ParameterHolder();

		Map row;
		// Each list element must be a Map holding an OBJECT_ID string, the row shape returned by
		// the select methods of this class; binding order follows list order to match the
		// placeholders built above.
		for (int k = 0; k < objectId.size(); k++) {
			row = (Map) objectId.get(k);
			params.addParameter((String) row.get("OBJECT_ID"));
		}

		delete(deleteSql.toString(), params);
	}

	/**
	 * This method is used to delete the records for object History.
	 *
	 * @param objectId
	 * @param orderId
	 */
	@Override
	public void deleteTextObjectHistory(final List objectId,
			final String orderId) {
		// Rows are limited only by ORDER_ID; the EXISTS compares a row with itself by HIST_ID and
		// so is always true for existing rows. The objectId list is not used.
		StringBuffer deleteSql = new StringBuffer()
		.append(" DELETE FROM ")
		.append(" SFFND_TEXT_OBJECT_HIST ")
		.append(" WHERE ")
		.append("    ORDER_ID = ? AND ")
		.append("    EXISTS ( ")
		.append("    SELECT 'X' FROM  SFFND_TEXT_OBJECT_HIST B")
		.append("    WHERE SFFND_TEXT_OBJECT_HIST.HIST_ID = B.HIST_ID) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);

		delete(deleteSql.toString(), params);

	}
	
	/**
	 * Checks whether the communication has reference text of the given object
	 * type in the block whose object has no matching component object.
	 *
	 * @param commId
	 * @param objectType
	 * @param blockId
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean selectCommHtReferenceTextWithoutComponentExists(final String commId, final String objectType, final String blockId) {
		StringBuffer select = new StringBuffer()
		.append(" SELECT 1 " + getDualTable())
		.append(" WHERE EXISTS                            ")
		.append("   ( SELECT 1                            ")
		.append("     FROM  SFFND_HTREF_COMM_TEXT A       ")
		.append("     WHERE COMM_ID = ?                   ")
		.append("       AND BLOCK_ID = ?                  ")
		.append("       AND OBJECT_TYPE = ?               ")
		.append("       AND NOT EXISTS                    ")
		.append("          ( SELECT 1                     ")
		.append("            FROM SFFND_COMM_MM_OBJECTS   ")
		.append("            WHERE COMM_ID = ?            ")
		.append("              AND REF_ID = A.OBJECT_ID)) ");

		// commId is bound twice, once for the outer reference text table and once for the
		// correlated multimedia lookup; the order must follow the placeholders.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(commId);
		params.addParameter(blockId);
		params.addParameter(objectType);
		params.addParameter(commId);
		List result = queryForList(select.toString(), params);
		return (result.size() > 0);
	}

	/**
	 * This method is used to select the embedded user defined variables
	 *
	 * @param replacementType
	 *
	 * @return a list of user defined variables
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectEmbeddedUDVs(final String replacementType){

		StringBuffer select = new StringBuffer()
		.append("  SELECT UDV_ID ")
		.append("  FROM SFDB_EMBEDDED_UDVS ")
		.append("  WHERE ")
		.append("  REPLACEMENT_TYPE = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(replacementType);
		return queryForList(select.toString(), params);
	}
	/**
	 * This dao should be used to set the dependent object.
	 * @param lastActivityTimeStampDao the lastActivityTimeStampDao to set
	 */
	public void setLastActivityTimeStampDao(ILastActivityTimeStampDao lastActivityTimeStampDao)
	{
		this.lastActivityTimeStampDao = lastActivityTimeStampDao;
	}
	/**
	 * This method is used to delete the operation related Plan Standard Text
	 * for subvariable records with no reference text records
	 *
	 * @param planId
	 * @param operationKey
	 * @param operationUpdateNumber
	 * @param stepPartStepUpdateNumber
	 * @param htRefStepKey
	 * @param htRefStepUpdateNumber
	 * @param blockId
	 * @param tableLevel
	 */
	@Override
	public void deletePlanStandardTextWithNoReference(final String planId, final Number operationKey,
			final Number operationUpdateNumber, final Number stepPartStepUpdateNumber,
			final Number htRefStepKey, final Number htRefStepUpdateNumber,
			final String blockId, final String tableLevel) {

		// tableLevel is also used to build the column name tableLevel + "_UPDT_NO", so it must
		// match a column prefix of the subvariable table.
		String subVarTableName = getTextSubvariableTableName(tableLevel);

		StringBuffer delete = new StringBuffer()
		.append(" DELETE FROM   "+ subVarTableName)
		.append("  WHERE        PLAN_ID = ? ")
		.append("  AND          OPER_KEY = ? ")
		.append("  AND          "+ tableLevel + "_UPDT_NO = ? ")
		.append("  AND NOT EXISTS ( SELECT 1 FROM "+ getHtReferenceTextTableName(tableLevel))
		.append("                   WHERE   PLAN_ID =  ? ")
		.append("                   AND     OPER_KEY = ? ")
		.append(getStepClause(blockId, true))
		.append("  AND     REF_ID = "+ subVarTableName + ".REF_ID ) ");

		// The first three values fill the outer DELETE; the next two and the block-specific values
		// fill the NOT EXISTS subquery, in the same order as getStepClause wrote its placeholders.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepPartStepUpdateNumber);
		params.addParameter(planId);
		params.addParameter(operationKey);
		addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey,
				htRefStepUpdateNumber, true);

		logger.debug(delete.toString());
		logger.debug(params.toString());
		delete(delete.toString(), params);
	}
	
	/**
	 * This method is used to delete the Standard Text
	 * for subvariable records with no reference text records in  order
	 *
	 * @param orderId
	 * @param operationKey
	 * @param tableLevel
	 */
	@Override
	public void deleteOrderStandardTextWithNoReference(final String orderId, final Number operationKey, 
				final String tableLevel) {

		String subVarTableName = getOrderTextSubvariableTableName(tableLevel);

		StringBuffer delete = new StringBuffer()
		.append(" DELETE FROM   "+ subVarTableName)
		.append("  WHERE        ORDER_ID = ? ");
		// With a null operationKey the OPER_KEY filter is left out, which removes unreferenced
		// subvariable rows across the whole order. The parameter is added under the same condition
		// so the placeholders stay aligned.
		if (operationKey != null) {
			delete.append("  AND          OPER_KEY = ? ");
		}

		// The subquery matches only on ORDER_ID and REF_ID, so a reference anywhere in the order
		// keeps the subvariable row.
		delete.append("  AND NOT EXISTS ( SELECT 1 FROM "+ getHtReferenceOrderTextTableName(tableLevel))
		.append("                   WHERE   ORDER_ID =  ? ");

		delete.append("  AND     REF_ID = "+ subVarTableName + ".REF_ID ) ");


		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		if (operationKey != null) {
			params.addParameter(operationKey);
		}
		params.addParameter(orderId);

		logger.debug(delete.toString());
		logger.debug(params.toString());
		delete(delete.toString(), params);
	}
	
	
	/**
	 * This method deletes the corrective action text from SFFND_HTREF_CA_TEXT.
	 * @param correctiveActionId  - The corrective action id
	 * @param blockId             - the block identifier
	 * @param action              - the status of the corrective action text
	 * @return  - the number of rows deleted
	 */
	@Override
	public int deleteCaHtReferenceText(final String correctiveActionId, final String blockId, final String action){

		// Only rows whose LAST_ACTION equals the given action are removed; the return value is the
		// affected row count.
		StringBuilder delete = new StringBuilder()
		.append("DELETE FROM \tSFFND_HTREF_CA_TEXT ")
		.append("WHERE \t\tCA_ID = ? ")
		.append("AND \t\t\tBLOCK_ID = ? ")
		.append("AND \t\t\tLAST_ACTION = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(correctiveActionId);
		parameters.addParameter(blockId);
		parameters.addParameter(action);

		return delete(delete.toString(), parameters);
	}
}
