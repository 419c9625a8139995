package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Data access methods that update hypertext reference rows to deleted or
 * inserted, build table names and SQL fragments for text tables, and test
 * whether text rows exist for orders, operations and components.
 */
public abstract class HtReferenceTextDaoImpl extends JdbcDaoSupport implements
		IHtReferenceTextDao {

	@Reference
	private ILastActivityTimeStampDao						lastActivityTimeStampDao					= null;

	/**
	 * Updates the discrepancy item hyper text reference to be deleted for the
	 * specified discrepancy id and line number in the specified block id
	 * 
	 * @param blockId
	 *            The block id to be deleted
	 * @param discrepancyId
	 *            The discrepancy id to be deleted
	 * @param discrepancyLineNumber
	 *            The discrepancy line number to be deleted
	 * @return The number of rows impacted
	 */
	@Override
	public int updateDiscrepancyItemHyperTextReferenceToDeleted(String blockId,
			String discrepancyId, Number discrepancyLineNumber) {

		//@formatter:off

		// build the SQL statement
		StringBuffer update = new StringBuffer()
				.append(" UPDATE") 
				.append("    SFFND_HTREF_DISC_ITEM_TEXT ")
				.append(" SET ") 
				.append("    LAST_ACTION = ? ")
				.append(" WHERE ") 
				.append("    BLOCK_ID = ?")
				.append(" AND ") 
				.append("    DISC_ID = ?")
				.append(" AND ")						
				.append("    DISC_LINE_NO = ?");

		// build the parameter list
		ParameterHolder params = new ParameterHolder();
		// Bound in the order of the placeholders: LAST_ACTION, then BLOCK_ID, DISC_ID,
		// DISC_LINE_NO.
		params.addParameter("DELETED");
		params.addParameter(blockId);
		params.addParameter(discrepancyId);
		params.addParameter(discrepancyLineNumber);

		// execute the update
		int rowCount = update(update.toString(), params);

		// check if rows were updated
		if (rowCount > 0) {
			// update the last activity time stamp table for the object type
			lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(
					discrepancyId, discrepancyLineNumber);
		}

		//@formatter:on

		// return the number of rows updated
		return rowCount;
	}

	/**
	 * Updates the text type of discrepancy hyper text reference for the
	 * specified discrepancy id and line number in all blocks
	 * 
	 * @param newTextType
	 *            The new text type
	 * @param discrepancyId
	 *            The discrepancy id to be updated
	 * @param discrepancyLineNumber
	 *            The discrepancy line number to be updated
	 * @param oldTextType
	 *            The old text type
	 * @return The number of rows impacted
	 */
	@Override
	public int updateDiscrepancyItemHyperTextType(String newTextType,
			String discrepancyId, Number discrepancyLineNumber,
			String oldTextType) {

		//@formatter:off

		// build the SQL statement
		StringBuffer update = new StringBuffer()
				.append(" UPDATE") 
				.append("    SFFND_HTREF_DISC_ITEM_TEXT ")
				.append(" SET ") 
				.append("    TEXT_TYPE = ? ")
				.append(" WHERE ") 
				.append("    DISC_ID = ?")
				.append(" AND ")	
				.append("    DISC_LINE_NO = ?")
				.append(" AND ")	
				.append("    TEXT_TYPE = ?");
				

		// build the parameter list
		ParameterHolder params = new ParameterHolder();
		// newTextType fills the SET placeholder and oldTextType fills the last WHERE placeholder.
		// Swapping the two arguments would reverse the update.
		params.addParameter(newTextType);
		params.addParameter(discrepancyId);
		params.addParameter(discrepancyLineNumber);
		params.addParameter(oldTextType);

		// execute the update
		int rowCount = update(update.toString(), params);

		// check if rows were updated
		if (rowCount > 0) {
			// update the last activity time stamp table for the object type
			lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);
		}

		//@formatter:on

		// return the number of rows updated
		return rowCount;
	}

	/**
	 * Updates the order hyper text reference to be deleted for the specified
	 * block id and order id
	 * 
	 * @param blockId
	 *            The block id to be deleted
	 * @param orderId
	 *            The order id of the text to update
	 * @return The number of rows impacted
	 */
	@Override
	public int updateOrderHyperTextReferenceToDeleted(String blockId, String orderId) {

		//@formatter:off

		// build the SQL statement
		StringBuffer update = new StringBuffer()
				.append(" UPDATE") 
				.append("    SFFND_HTREF_ORDER_TEXT ")
				.append(" SET ") 
				.append("    LAST_ACTION = ? ")
				.append(" WHERE ") 
				.append("    BLOCK_ID = ?")
				.append(" AND ")						
				.append("    ORDER_ID = ?");

		// build the parameter list
		ParameterHolder params = new ParameterHolder();
		// Unlike the discrepancy updates, this order update does not refresh the last activity
		// time stamp.
		params.addParameter("DELETED");
		params.addParameter(blockId);
		params.addParameter(orderId);

		// execute the update
		int rowCount = update(update.toString(), params);

		//@formatter:on

		// return the number of rows updated
		return rowCount;
	}

	/**
	 * Updates the rows in the WID operation hyper text reference table with
	 * action DELETED
	 * 
	 * @param blockId
	 *            The block Id of the text to update
	 * @param orderId
	 *            The order ID of the text to update
	 * @param operationKey
	 *            The operation key of the text to update
	 * @param stepKey
	 *            The step key of the text to update
	 * @param textType
	 *            The text type of the text to update
	 * @return The number of rows impacted
	 * 
	 */
	@Override
	public int updateWidOperationHyperTextReferenceToDeleted(String blockId,
			String orderId, Number operationKey, Number stepKey, String textType) {

		//@formatter:off

		// build the SQL statement
		StringBuffer update = new StringBuffer()
				.append(" UPDATE") 
				.append("    SFFND_HTREF_WID_OPER_TEXT ")
				.append(" SET ") 
				.append("    LAST_ACTION = ? ")
				.append(" WHERE ") 
				.append("    BLOCK_ID = ?")
				.append(" AND ")						
				.append("    ORDER_ID = ?")
				.append(" AND ")
				.append("    OPER_KEY = ?")
				.append(" AND ")
				.append("    STEP_KEY = ?")
				.append(" AND ")
				.append("    TEXT_TYPE = ? ");

		// build the parameter list
		ParameterHolder params = new ParameterHolder();
		// Six placeholders in statement order; textType comes last to match the final TEXT_TYPE
		// condition.
		params.addParameter("DELETED");
		params.addParameter(blockId);
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(textType);

		// execute the update
		int rowCount = update(update.toString(), params);

		//@formatter:on

		// return the number of rows updated
		return rowCount;

	}

	/**
	 * Updates the text in the text references table for the given request to
	 * DELETED.
	 * 
	 * @param requestId
	 *            The request ID to delete text for
	 * @param blockId
	 *            The block Id of the text to update
	 * @return The number of rows impacted
	 */
	@Override
	public int updateCARequestTextToDeleted(String requestId, String blockId) {

		//@formatter:off

		// build the SQL statement
		StringBuffer update = new StringBuffer()
				.append(" UPDATE") 
				.append("    SFFND_HTREF_CA_REQUEST_TEXT ")
				.append(" SET ") 
				.append("    LAST_ACTION = ? ")
				.append(" WHERE ")
				.append("    CA_REQUEST_ID = ?")
				.append(" AND ")
				.append("    BLOCK_ID = ?");

		// build the parameter list
		ParameterHolder params = new ParameterHolder();
		params.addParameter("DELETED");
		params.addParameter(requestId);
		params.addParameter(blockId);

		// execute the update
		int rowCount = update(update.toString(), params);

		//@formatter:on

		// return the number of rows updated
		return rowCount;

	}

	/**
	 * Updates the Corrective Action text references to DELETED
	 * 
	 * @param caId
	 *            The CA_ID of the text to deleted entries
	 * @param blockId
	 *            The Block ID to delete CA text for
	 * @param textType
	 *            The text type of the text to update
	 * @return The number of rows impacted
	 */
	@Override
	public int updateCATextToDeleted(String caId, String blockId, String textType) {

		//@formatter:off

		// build the update statement
		StringBuffer update = new StringBuffer()
			.append(" UPDATE") 
			.append("    SFFND_HTREF_CA_TEXT ")
			.append(" SET ") 
			.append("    LAST_ACTION = ? ")
			.append(" WHERE ") 
			.append("    CA_ID = ?")
			.append(" AND ")						
			.append("    BLOCK_ID = ? AND ")						
			.append("    TEXT_TYPE = ?");
				
		// build the parameter list
		ParameterHolder params = new ParameterHolder();
		params.addParameter("DELETED");
		params.addParameter(caId);			
		params.addParameter(blockId);
		params.addParameter(textType);

		// execute the update
		int rowCount = update(update.toString(), params);							

		//@formatter:on

		// return the number of rows updated
		return rowCount;
	}

	/**
	 * Returns the hyper text reference WID text table name for the table
	 * level; the ORDER level maps to SFFND_HTREF_ORDER_TEXT.
	 * 
	 * @param tableLevel
	 *            The table level
	 * @return The hyper text reference order text table name
	 */
	protected String getHtReferenceOrderTextTableName(String tableLevel) {

		// A null or empty level becomes "", giving "SFFND_HTREF_WID__TEXT ". No table name is
		// built from null text.
		tableLevel = StringUtils.defaultIfEmpty(tableLevel, "");
		// The trailing space is part of the name so it can be concatenated straight into SQL. The
		// replace below still matches because it looks for the name without the space.
		String tableName = "SFFND_HTREF_WID_" + tableLevel + "_TEXT ";
		// Example: level "OPER" gives "SFFND_HTREF_WID_OPER_TEXT ", while level "ORDER" is mapped
		// to "SFFND_HTREF_ORDER_TEXT ".
		return tableName.replace("SFFND_HTREF_WID_ORDER_TEXT",
				"SFFND_HTREF_ORDER_TEXT");
	}

	/**
	 * Returns the WID text substitution variable table name for the table
	 * level.
	 * 
	 * @param tableLevel
	 *            The table level
	 * @return The WID text substitution variable table name
	 */
	public String getOrderTextSubvariableTableName(String tableLevel) {

		// Like the other name builders, the name is returned with a trailing space and uses "" for
		// a null or empty level.
		tableLevel = StringUtils.defaultIfEmpty(tableLevel, "");
		return "SFWID_" + tableLevel + "_TEXT_SUBVAR ";

	}

	/**
	 * Returns the WID text table name for the table level.
	 * 
	 * @param tableLevel
	 *            The table level
	 * @return The WID text table name
	 */
	protected String getOrderTextTableName(String tableLevel) {

		tableLevel = StringUtils.defaultIfEmpty(tableLevel, "");
		return "SFWID_" + tableLevel + "_TEXT ";
	}

	/**
	 * Returns the hyper text reference text table name for the table level.
	 * 
	 * @param tableLevel
	 *            The table level
	 * @return The hyper text reference text table name
	 */
	protected String getHtReferenceTextTableName(String tableLevel) {

		tableLevel = StringUtils.defaultIfEmpty(tableLevel, "");
		String tableName = "SFFND_HTREF_" + tableLevel + "_TEXT ";
		return tableName;
	}

	/**
	 * Returns the plan text substitution variable table name for the table
	 * level; the OPER level maps to SFPL_OPERATION_TEXT_SUBVAR.
	 * 
	 * @param tableLevel
	 *            The table level
	 * @return The plan text substitution variable table name
	 */
	public String getTextSubvariableTableName(String tableLevel) {

		tableLevel = StringUtils.defaultIfEmpty(tableLevel, "");
		String tableName = "SFPL_" + tableLevel + "_TEXT_SUBVAR ";
		// replaceAll treats its first argument as a regular expression; this one has no special
		// characters, so it acts as a plain replacement. Example: "OPER" gives
		// "SFPL_OPERATION_TEXT_SUBVAR ", and "STEP" stays as "SFPL_STEP_TEXT_SUBVAR ".
		return tableName.replaceAll("SFPL_OPER_TEXT_SUBVAR",
				"SFPL_OPERATION_TEXT_SUBVAR");

	}

	/**
	 * Returns the plan text table name for the table level.
	 * 
	 * @param tableLevel
	 *            The table level
	 * @return The plan text table name
	 */
	protected String getTextTableName(String tableLevel) {

		tableLevel = StringUtils.defaultIfEmpty(tableLevel, "");
		String tableName = "SFPL_" + tableLevel + "_TEXT ";
		return tableName;
	}

	/**
	 * Returns the true if blockId is a step.
	 * 
	 * @param blockId
	 *            The blockId
	 * @return True if the blockId is a plan step, False otherwise
	 */
	protected boolean isPlanStepText(String blockId) {

		// The check ignores case and looks for the marker anywhere in the text. A null block id
		// counts as neither a step nor an operation.
		blockId = StringUtils.defaultIfEmpty(blockId, "");
		// The step test runs before the operation test in every caller. Any block id that contains
		// both markers is treated as a step.
		return StringUtils.contains(blockId.toUpperCase(), "PLANSTEP");
	}

	/**
	 * Returns the true if blockId is an operation.
	 * 
	 * @param blockId
	 *            The blockId
	 * @return True if the blockId is a plan operation, False otherwise
	 */
	protected boolean isPlanOperationText(String blockId) {

		blockId = StringUtils.defaultIfEmpty(blockId, "");
		return StringUtils.contains(blockId.toUpperCase(), "PLANOPER");

	}

	/**
	 * Adds the specified parameters to the supplied parameters holder by block
	 * id
	 * 
	 * @param parameters
	 *            The parameters to add to
	 * @param blockId
	 *            The block id to determine operation vs step characteristics
	 * @param operationUpdateNumber
	 *            The operation update number of the text
	 * @param stepKey
	 *            The step key of the text
	 * @param stepUpdateNumber
	 *            The step update number of the text
	 * @param isForTextTable
	 *            True if the parameters were builtfor the text table; false
	 *            otherwise
	 * 
	 */
	protected void addBlockSpecificParameters(ParameterHolder parameters,
			String blockId, Number operationUpdateNumber, Number stepKey,
			Number stepUpdateNumber, boolean isForTextTable) {

		// check if this is a step
		if (isPlanStepText(blockId)) {
			// add the step key
			parameters.addParameter(stepKey);

			// add step update number
			parameters.addParameter(stepUpdateNumber);
		} else if (isPlanOperationText(blockId)) {
			// check if this is for the text table
			if (isForTextTable) {
				// add the operation update number
				parameters.addParameter(operationUpdateNumber);
			} else {
				// add step key
				parameters.addParameter(stepKey);

				// add step update number
				parameters.addParameter(stepUpdateNumber);
			}
		}

	}

	/**
	 * Returns the step clause for the specified block id and if the step clause
	 * is for the text subvariables table or the regular text table. This is
	 * because subvariable tables have both step and operation references while
	 * the non subvar tables have one or the other, depending on whether it is a
	 * step or operation that is referenced.
	 * 
	 * @param blockId
	 *            The block id to determine operation vs step characteristics
	 * @param isForTextTable
	 *            True if the text table step clause is desired rather than the
	 *            text subvariables
	 * @return The step clause for the specified block id
	 */
	protected String getStepClause(String blockId, boolean isForTextTable) {

		// If the block id is neither a step nor an operation, the clause is empty.
		// addBlockSpecificParameters then adds nothing, so the placeholders and parameters stay in
		// step.
		String stepClause = "";

		// check if this is a step
		if (isPlanStepText(blockId)) {
			// go against the step text tables
			stepClause = " AND STEP_KEY = ? AND STEP_UPDT_NO = ? ";
		} else if (isPlanOperationText(blockId)) {
			// check if it is for the text table
			if (isForTextTable) {
				// operation text is keyed by the operation update number
				stepClause = " AND OPER_UPDT_NO = ? ";
			} else {
				// include step references
				stepClause = " AND STEP_KEY = ? AND STEP_UPDT_NO = ? ";
			}

		}

		// The number of "?" here must equal the number of parameters added by
		// addBlockSpecificParameters for the same blockId and isForTextTable: two for a step, one
		// for operation text, two for operation subvariables.
		return stepClause;
	}

	/**
	 * Returns the step clause for the specified block id. This is used to join
	 * the hyper text reference to the appropriate sub table WID or PLANNED
	 * table according to the block parameter
	 * 
	 * @param blockId
	 *            The block id to determine operation vs step characteristics
	 * @return The step clause for the specified block id
	 */
	protected String getStepJoinClause(String blockId) {

		String stepClause = "";

		// check if this is a step
		if (isPlanStepText(blockId)) {
			// go against the step text tables
			stepClause = " AND STEP_KEY = A.STEP_KEY AND STEP_UPDT_NO = A.STEP_UPDT_NO ";
		} else if (isPlanOperationText(blockId)) {
			// check if it is an plan operation
			stepClause = " AND OPER_UPDT_NO = A.OPER_UPDT_NO ";

		}

		// This join clause has no placeholders, so it needs no matching parameters.
		return stepClause;
	}

	/**
	 * The WID OPER BUYOFF table holds a reference to a substitution variable
	 * in the REF_ID column. This query finds hypertext references which have
	 * buyoff UDV references in the text table, but not in the WID BUYOFF
	 * table. Because there are two possible types for buyoff fields the last
	 * two parameters are for the different flavors of Udv
	 * 
	 * @param orderId
	 *            Order id whose buyoff hyper texts are to be verified
	 * @param operationKey
	 *            operation key whose buyoff hyper texts are to be verified
	 * @param stepKey
	 *            step key whose buyoff hyper texts are to be verified
	 * @param blockId
	 *            Block id to verify
	 * @param buyoffUdv
	 *            UDV type that is associated with a buyoff field
	 * @param buyoffUdv2
	 *            Additional UDV type that is associated with a buyoff field
	 * @return true if block id contains a reference that needs to be parsed.
	 *         Otherwise false
	 */
	public boolean selectOrderOperationTextWithoutBuyoffExists(
			String orderId, Number operationKey, Number stepKey,
			String blockId, String buyoffUdv, String buyoffUdv2) {

		// construct the select statement
		//@formatter:off
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ? ")
			.append(getDualTable())
			.append(" WHERE EXISTS ")
			.append("\t\t\t(\tSELECT \t? ")
			.append(" \t\t\t \tFROM \tSFFND_HTREF_WID_OPER_TEXT A ")
			.append(" \t\t\t\tWHERE \tORDER_ID = ? ")
			.append(" \t\t\t\tAND \tOPER_KEY = ? ")
			.append(" \t\t\t\tAND \tSTEP_KEY = ? ")
			.append(" \t\t\t\tAND \tBLOCK_ID = ? ")
			.append(" \t\t\t\tAND \tOBJECT_TYPE = ? ")
			.append(" \t\t\t\tAND \t( \tURL_PREFIX = ? ")
			.append("     \t\t\t\t\tOR \tURL_PREFIX = ? ) ")
			.append(" \t\t\t\tAND NOT EXISTS ")
			.append("       \t\t\t\t\t(\tSELECT \t? ")
			.append("       \t\t\t\t\t\tFROM \tSFWID_OPER_BUYOFF B ")
			.append("       \t\t\t\t\t\tWHERE \tB.ORDER_ID = A.ORDER_ID ")
			.append("       \t\t\t\t\t\tAND \tB.OPER_KEY = A.OPER_KEY ")
			.append("       \t\t\t\t\t\tAND \tB.STEP_KEY = A.STEP_KEY ")
			.append("       \t\t\t\t\t\tAND \tB.REF_ID = A.OBJECT_ID ) ) ");
			
		// build the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// Parameter order must follow the placeholders exactly: the outer SELECT, the EXISTS
		// SELECT, the six filters, then the NOT EXISTS SELECT. The three "X" values only fill
		// select-list placeholders and never filter rows.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(blockId);
		// The shown queries always compare OBJECT_TYPE with upper case text, so this binds the
		// fixed value as "UDV"; a mixed case literal here would match no rows.
		parameters.addParameter(StringUtils.upperCase(("Udv")));
		parameters.addParameter(buyoffUdv);
		parameters.addParameter(buyoffUdv2);
		// This last "X" fills the NOT EXISTS select list; it must stay after the two UDV values
		// because it is the tenth placeholder in the statement.
		parameters.addParameter("X");
		//@formatter:on

		// execute the select
		@SuppressWarnings("rawtypes")
		List select = queryForList(selectSql.toString(), parameters);

		// return true is result has rows
		return (select.size() > 0);

	}

	/**
	 * The WID OPER DATA COLLECTION table holds a reference to a substitution
	 * variable in the REF_ID column. This query finds hypertext references
	 * which have data collection UDV references in the text table, but not in
	 * the WID DATA COLLECT table.
	 * 
	 * @param orderId
	 *            Order id whose data collection hyper texts are to be verified
	 * @param operationKey
	 *            operation key whose data collection hyper texts are to be
	 *            verified
	 * @param stepKey
	 *            step key whose step hyper texts are to be verified
	 * @param blockId
	 *            Block whose hyper texts are to be verified
	 * @param dataCollectionUdv
	 *            data collection identifier
	 * @param dataCollectionUdv2
	 *            additional data collection identifier
	 * @return true if block id contains a reference that needs to be parsed.
	 *         Otherwise false
	 */
	public boolean selectOrderOperationTextWithoutDataCollectionExists(
			String orderId, Number operationKey, Number stepKey,
			String blockId, String dataCollectionUdv, String dataCollectionUdv2) {

		// construct the select statement
		//@formatter:off
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ? ")
			.append(getDualTable())
			.append(" WHERE EXISTS ")
			.append("\t\t\t(\tSELECT \t? ")
			.append(" \t\t\t \tFROM \tSFFND_HTREF_WID_OPER_TEXT A ")
			.append(" \t\t\t\tWHERE \tORDER_ID = ? ")
			.append(" \t\t\t\tAND \tOPER_KEY = ? ")
			.append(" \t\t\t\tAND \tSTEP_KEY = ? ")
			.append(" \t\t\t\tAND \tBLOCK_ID = ? ")
			.append(" \t\t\t\tAND \tOBJECT_TYPE = ? ")
			.append(" \t\t\t\tAND \t( \tURL_PREFIX = ? ")
			.append("     \t\t\t\t\tOR \tURL_PREFIX = ? ) ")
			.append(" \t\t\t\tAND NOT EXISTS ")
			.append("       \t\t\t\t\t(\tSELECT \t? ")
			.append("       \t\t\t\t\t\tFROM \tSFWID_OPER_DAT_COL B ")
			.append("       \t\t\t\t\t\tWHERE \tB.ORDER_ID = A.ORDER_ID ")
			.append("       \t\t\t\t\t\tAND \tB.OPER_KEY = A.OPER_KEY ")
			.append("       \t\t\t\t\t\tAND \tB.STEP_KEY = A.STEP_KEY ")
			.append("       \t\t\t\t\t\tAND \tB.REF_ID = A.OBJECT_ID ) ) ");
			
		// build the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// Same ten placeholder layout as the buyoff check: two "X" values, order, operation, step,
		// block, object type, two URL prefixes, then the inner "X".
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(blockId);
		// OBJECT_TYPE is compared with the upper case value "UDV", as in the other reference
		// checks.
		parameters.addParameter(StringUtils.upperCase(("Udv")));
		parameters.addParameter(dataCollectionUdv);
		parameters.addParameter(dataCollectionUdv2);
		parameters.addParameter("X");
		//@formatter:on

		// execute the select
		@SuppressWarnings("rawtypes")
		List select = queryForList(selectSql.toString(), parameters);

		// return true is result has rows
		return (select.size() > 0);

	}

	/**
	 * Returns the WID operation table that holds the given component.
	 * 
	 * @param component
	 *            The component whose table is to be returned
	 * @return The table name, or null if the component is not known
	 */
	private String getTableForWidComponent(String component) {

		// define the table for the corresponding component
		String table = null;
		// The names are matched exactly as written, with mixed case: "TOOL" and "PART" are upper
		// case, while "Buyoff", "Data Collection" and "Illustration" are not. A caller that passes
		// "BUYOFF" gets a null table.
		if (SoluminaUtils.stringEquals(component, "TOOL")) {
			table = "SFWID_OPER_TOOL";
		} else if (SoluminaUtils.stringEquals(component, "PART")) {
			table = "SFWID_OPER_ITEMS";
		} else if (SoluminaUtils.stringEquals(component, "Buyoff")) {
			table = "SFWID_OPER_BUYOFF";
		} else if (SoluminaUtils.stringEquals(component, "Data Collection")) {
			table = "SFWID_OPER_DAT_COL";
		} else if (SoluminaUtils.stringEquals(component, "Illustration")) {
			table = "SFWID_OPER_MM_OBJECTS";
		}
		// Null means the component is not known. The only shown caller puts this value straight
		// into the SQL text without checking it.
		return table;
	}

	/**
	 * Checks for the given component's text in the order's associated text
	 * tables
	 * 
	 * @param orderId
	 *            ID of the order to check
	 * @param operationKey
	 *            Operation key whose order text is to checked
	 * @param stepKey
	 *            Step key whose order text is to be checked
	 * @param blockId
	 *            Block Id to use to obtain order text
	 * @param udv1
	 *            The UDV that matches this component
	 * @param udv2
	 *            Additional UDV that matches this component
	 * @param component
	 *            The component to check for.
	 * @return true if a text reference exists without a matching component
	 *         row. Otherwise false
	 */
	@Override
	public boolean selectOrderOperationTextWithoutComponentExists(
			String orderId, Number operationKey, Number stepKey,
			String blockId, String udv1, String udv2, String component) {

		// The table in which the component rows are stored
		String table = getTableForWidComponent(component);

		// construct the select statement
		//@formatter:off
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ? ")
			.append(getDualTable())
			.append(" WHERE EXISTS ")
			.append("\t\t\t(\tSELECT \t? ")
			.append(" \t\t\t \tFROM \tSFFND_HTREF_WID_OPER_TEXT A ")
			.append(" \t\t\t\tWHERE \tORDER_ID = ? ")
			.append(" \t\t\t\tAND \tOPER_KEY = ? ")
			.append(" \t\t\t\tAND \tSTEP_KEY = ? ")
			.append(" \t\t\t\tAND \tBLOCK_ID = ? ")
			.append(" \t\t\t\tAND \tOBJECT_TYPE = ? ")
			.append(" \t\t\t\tAND \t( \tURL_PREFIX = ? ")
			.append("     \t\t\t\t\tOR \tURL_PREFIX = ? ) ")
			.append(" \t\t\t\tAND NOT EXISTS ")
			.append("       \t\t\t\t\t(\tSELECT \t? ")
			.append("       \t\t\t\t\t\tFROM \t" + table + " B ")
			.append("       \t\t\t\t\t\tWHERE \tB.ORDER_ID = A.ORDER_ID ")
			.append("       \t\t\t\t\t\tAND \tB.OPER_KEY = A.OPER_KEY ")
			.append("       \t\t\t\t\t\tAND \tB.STEP_KEY = A.STEP_KEY ")
			.append("       \t\t\t\t\t\tAND \tB.REF_ID = A.OBJECT_ID ) ) ");
			
		// build the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// The binding order matches the buyoff and data collection checks. The only difference is
		// that the NOT EXISTS table is picked from the component name.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(blockId);
		parameters.addParameter(StringUtils.upperCase(("Udv")));
		parameters.addParameter(udv1);
		parameters.addParameter(udv2);
		parameters.addParameter("X");
		//@formatter:on

		// execute the select
		@SuppressWarnings("rawtypes")
		List select = queryForList(selectSql.toString(), parameters);

		// return true is result has rows
		return (select.size() > 0);

	}

	/**
	 * Checks for order level text references to illustrations that have no
	 * matching row in the order multimedia objects table
	 * 
	 * @param orderId
	 *            ID of the order to check
	 * @param blockId
	 *            Block Id to use to obtain order text
	 * @param udv1
	 *            The UDV that matches this component
	 * @param udv2
	 *            Additional UDV that matches this component
	 * @return true if a text reference exists without a matching component
	 *         row. Otherwise false
	 */
	@Override
	public boolean selectOrderTextWithoutComponentExists(String orderId,
			String blockId, String udv1, String udv2) {

		// construct the select statement
		//@formatter:off
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ? ")
			.append(getDualTable())
			.append(" WHERE EXISTS ")
			.append("\t\t\t(\tSELECT \t? ")
			.append(" \t\t\t \tFROM \tSFFND_HTREF_ORDER_TEXT A ")
			.append(" \t\t\t\tWHERE \tORDER_ID = ? ")
			.append(" \t\t\t\tAND \tBLOCK_ID = ? ")
			.append(" \t\t\t\tAND \tOBJECT_TYPE = ? ")
			.append(" \t\t\t\tAND \t( \tURL_PREFIX = ? ")
			.append("     \t\t\t\t\tOR \tURL_PREFIX = ? ) ")
			.append(" \t\t\t\tAND NOT EXISTS ")
			.append("       \t\t\t\t\t(\tSELECT \t? ")
			.append("       \t\t\t\t\t\tFROM  SFWID_ORDER_MM_OBJECTS B ")
			.append("       \t\t\t\t\t\tWHERE \tB.ORDER_ID = A.ORDER_ID ")
			.append("       \t\t\t\t\t\tAND \tB.REF_ID = A.OBJECT_ID ) ) ");
			
		// build the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// This check has eight placeholders because there are no operation or step keys. The join
		// is on order id and REF_ID only.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(blockId);
		parameters.addParameter(StringUtils.upperCase(("Udv")));
		parameters.addParameter(udv1);
		parameters.addParameter(udv2);
		parameters.addParameter("X");
		//@formatter:on

		// execute the select
		@SuppressWarnings("rawtypes")
		List select = queryForList(selectSql.toString(), parameters);

		// return true is result has rows
		return (select.size() > 0);

	}

	//@formatter:off
	/**
	 * 		Certain operations do not have attached data collect entries in the WID data collection table.
	 * 		Upon detection of orphaned substitution variables we will update the last action column from
	 * 		suspected inserted to inserted.  
	 * 
	 *	@param orderId			ID of the order to check
	 * 	@param operationKey		Operation key whose order text is to checked
	 * 	@param stepKey			Step key whose order text is to be checked
	 * 	@return					Number of records updated.
	 */
	//@formatter:on
	public int updateDataCollectionToInserted(String orderId,
			Number operationKey, Number stepKey) {

		// create the sql statement
		//@formatter:off
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFWID_OPER_DAT_COL ")
				.append("SET ")
				.append("    LAST_ACTION = ? ")
				.append("WHERE ")
				.append("    ORDER_ID = ? ")
				.append(" AND ")
				.append("    OPER_KEY = ? ")
				.append(" AND ")
				.append("    STEP_KEY = ? ")
				.append(" AND ")
				.append("    LAST_ACTION = ? ");
		//@formatter:on

		// set up the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// The SET value comes first and the WHERE filter value "SUSPECTEDI" comes last. Swapping
		// them would update rows in the opposite direction.
		parameters.addParameter("INSERTED");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		// Only rows still marked suspected insert are changed, so running this again updates zero
		// rows.
		parameters.addParameter("SUSPECTEDI");

		// execute the statement and return the results
		return update(updateSql.toString(), parameters);

	}

	//@formatter:off
	/**
	 * 		Certain operations do not have attached data collect entries in the WID data collection table.
	 * 		Upon detection of orphaned substitution variables we will update the last action column from
	 * 		suspected updated to updated.  
	 * 
	 *	@param orderId			ID of the order to check
	 * 	@param operationKey		Operation key whose order text is to checked
	 * 	@param stepKey			Step key whose order text is to be checked
	 * 	@return					Number of records updated.
	 */
	//@formatter:on
	public int updateDataCollectionToUpdated(String orderId,
			Number operationKey, Number stepKey) {

		// create the sql statement
		//@formatter:off
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFWID_OPER_DAT_COL ")
				.append("SET ")
				.append("    LAST_ACTION = ? ")
				.append("WHERE ")
				.append("    ORDER_ID = ? ")
				.append(" AND ")
				.append("    OPER_KEY = ? ")
				.append(" AND ")
				.append("    STEP_KEY = ? ")
				.append(" AND ")
				.append("    LAST_ACTION = ? ");
		//@formatter:on

		// set up the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// Only rows marked "SUSPECTEDU" move to "UPDATED"; rows in any other state are left as
		// they are.
		parameters.addParameter("UPDATED");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter("SUSPECTEDU");

		// execute the statement and return the results
		return update(updateSql.toString(), parameters);

	}

	/**
	 * Selects the text of the operation or step for the given text type
	 * 
	 * @param planId
	 *            The plan Id associated with the block id
	 * @param operationKey
	 *            The operation key associated with the block Id
	 * @param textType
	 *            The text type of the text
	 * @param level2aTable
	 *            The text table Level (2a portion)
	 * @param blockId
	 *            The block id that tells operation from step text
	 * @param operationUpdateNumber
	 *            The operation update number of the text
	 * @param stepKey
	 *            The step key of the operation
	 * @param stepUpdateNumber
	 *            The step update number of the text
	 * @param extend
	 *            True to return only text that contains UDV references
	 * @return List of the matching text rows
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List selectUdvTextSubVariables(String planId, Number operationKey,
			String textType, String level2aTable, String blockId,
			Number operationUpdateNumber, Number stepKey,
			Number stepUpdateNumber, boolean extend) {

		// get the name of the text table
		String textTableName = getTextTableName(level2aTable);

		// get the step clause
		String referenceTableStepClause = getStepClause(blockId, true);

		// build the select statement
		StringBuffer select = new StringBuffer()
			.append(" SELECT \tTEXT ")
			.append(" FROM " + textTableName + " A ")
			.append(" WHERE  \tPLAN_ID = ? ")
			.append(" AND \t\tOPER_KEY = ? ")
			.append(referenceTableStepClause)
			.append(" AND \t\tTEXT_TYPE = ? ");

		// build the parameters
		ParameterHolder params = new ParameterHolder();
		// Block specific keys are bound between OPER_KEY and TEXT_TYPE, which is where
		// getStepClause places its condition in the SQL.
		params.addParameter(planId);
		params.addParameter(operationKey);
		addBlockSpecificParameters(params, blockId, operationUpdateNumber,
				stepKey, stepUpdateNumber, true);
		// The "@UDV" marker, if used, is added after this, because its placeholder is appended at
		// the end of the statement.
		params.addParameter(textType);

		// check if only text with UDV references is wanted
		if (extend) {
			// append the additional where clause
			select.append(" AND  " + getSchemaPrefix()
					+ "SFDB_INSTR_CLOB(TEXT, ?, 1, 1) > 0 ");

			// add the UDV marker parameter
			params.addParameter("@UDV");
		}

		// return the result
		return queryForList(select.toString(), params, true);
	}

	/**
	 * Selects the text of the plan for the given text type
	 * 
	 * @param planId
	 *            The plan Id associated with the block id
	 * @param planUpdateNumber
	 *            The plan update number
	 * @param textType
	 *            The text type of the text
	 * @param level2aTable
	 *            The text table Level (2a portion)
	 * @param extend
	 *            True to return only text that contains UDV references
	 * @return List of the matching text rows
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List selectUdvTextSubVariables(String planId,
			Number planUpdateNumber, String textType, String level2aTable,
			boolean extend) {

		// get the name of the text table
		String textTableName = getTextTableName(level2aTable);

		// build the select statement
		StringBuffer select = new StringBuffer()
			.append(" SELECT \tTEXT ")
			.append(" FROM " + textTableName + " A ")
			.append(" WHERE  \tPLAN_ID = ? ")
			.append(" AND \t\tPLAN_UPDT_NO = ? ")
			.append(" AND \t\tTEXT_TYPE = ? ");

		// build the parameters
		ParameterHolder params = new ParameterHolder();
		// Only plan level keys are used here, so no step clause or block parameters are needed.
		params.addParameter(planId);
		params.addParameter(planUpdateNumber);
		params.addParameter(textType);

		// check if only text with UDV references is wanted
		if (extend) {
			// append the additional where clause
			select.append(" AND  " + getSchemaPrefix()
					+ "SFDB_INSTR_CLOB(TEXT, ?, 1, 1) > 0 ");

			// add the UDV marker parameter
			params.addParameter("@UDV");
		}

		// return the result
		return queryForList(select.toString(), params, true);

	}

}
