package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;

import java.util.List;
import java.util.Map;

import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Database access methods for order, operation, text and acknowledgment data.
 * 
 * @see com.alvotor.solumina.sfwid.dao.IAssembleDao
 */
public class AssembleDaoImpl extends JdbcDaoSupport implements IAssembleDao {

	private IMessage message = null;
	/**
	 * select included_flag of an operation
	 * 
	 * @param orderId  
	 * @param operationKey  
	 * @param StepKey  
	 * 
	 * @return String included_flag
	 */
	@Override
	public String selectIncludedFlag(String orderId, Number operationKey, Number StepKey) {
		
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    INCLUDED ")
			.append("FROM  ")
			.append("    SFWID_OPER_DESC ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? ");
		
		// Parameters bind in placeholder order: order id, operation key, step key.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(StepKey);
		
		return(queryForString(selectSql.toString(), parameters));
	}
	
	/**
	 * select included_flag of an operation
	 * 
	 * @param orderId  
	 * @param operationKey  
	 * @param StepKey
	 * @param altId
	 * 
	 * @return String included_flag
	 */
	@Override
	public String selectIncludedFlagAltLog(String orderId, Number operationKey, Number StepKey, String altId) {
		
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    INCLUDED ")
			.append("FROM  ")
			.append("    SFWID_OPER_DESC_ALT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    COMPLETE_ALT_ID = ? ");
		
		// The alteration id is last, matching COMPLETE_ALT_ID at the end of the WHERE clause.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(StepKey);
		parameters.addParameter(altId);
		
		return(queryForString(selectSql.toString(), parameters));
	}
	
	@Override
	public List selectOrderTextInformation(String orderId, String textType) {
		
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    TEXT, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP ")
			.append("FROM  ")
			.append("    SFWID_ORDER_TEXT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    TEXT_TYPE = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(textType);
		
		return(queryForList(selectSql.toString(), parameters));
	}

	@Override
	public List selectOrderTextInformationAltLog(String orderId, String textType, String altId) {
		
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    TEXT, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP ")
		.append("FROM  ")
		.append("    SFWID_ORDER_TEXT_ALT ")
		.append("WHERE ")
		.append("    ORDER_ID = ? AND ")
		.append("    TEXT_TYPE = ? AND ")
		.append("    COMPLETE_ALT_ID = ? ");
	
		// Same columns as the order text query, limited to one complete alteration.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(textType);
		parameters.addParameter(altId);
	
		return(queryForList(selectSql.toString(), parameters));
	}

	/**
	 * selectStandardOperationObjectId.
	 * <p>
	 * selects the STDOPER_OBJECT_ID from SFWID_OPER_DESC
	 * 
	 * @param orderId - order to select
	 * @param operationKey - operation key to select
	 * @param stepKey - step key to select
	 * 
	 * @return List containing a map with the key STDOPER_OBJECT_ID
	 */
	@Override
	public List selectStandardOperationObjectId(String orderId, Number operationKey, Number stepKey) {
		
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    STDOPER_OBJECT_ID ")
			.append("FROM  ")
			.append("    SFWID_OPER_DESC ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		
		return(queryForList(selectSql.toString(), parameters));
	}
	/**
	 * selectStandardOperationObjectIdAltLog.
	 * <p>
	 * selects the STDOPER_OBJECT_ID from SFWID_OPER_DESC_ALT
	 * 
	 * @param orderId - order to select
	 * @param operationKey - operation key to select
	 * @param stepKey - step key to select
	 * @param altId - Complete alteration Id
	 * 
	 * @return List containing a map with the key STDOPER_OBJECT_ID
	 */
	@Override
	public List selectStandardOperationObjectIdAltLog(String orderId, Number operationKey, Number stepKey, String altId) {
		
		// Reads the alteration copy of the operation; the complete alteration id must be given, as
		// a null never matches with '='.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    STDOPER_OBJECT_ID ")
			.append("FROM  ")
			.append("    SFWID_OPER_DESC_ALT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    COMPLETE_ALT_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(altId);
		
		return(queryForList(selectSql.toString(), parameters));
	}
	
	/**
	 * selectOperationTextExists.
	 * <p>
	 * use a EXISTS sql to check if the relevant rows exist in the SFWID_OPER_TEXT table
	 * 
	 * @param orderId - order to select
	 * @param operationKey - operation key to select
	 * @param stepKey - step key to select
	 * @param textType - text type to select
	 * 
	 * @return true (exists), false (doesn't exist)
	 */
	public boolean selectOperationTextExists(String orderId, Number operationKey, Number stepKey, String textType) {
		
		boolean operationTextExists = false;
		
		// The outer select over the dual table returns exactly one row when the EXISTS holds and
		// no rows otherwise, so the row count alone answers the question without reading the text
		// rows.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(getDualTable())
			.append("WHERE ")
			.append("    EXISTS ( ")
			.append("        SELECT ")
			.append("            ? ")
			.append("        FROM  ")
			.append("            SFWID_OPER_TEXT ")
			.append("        WHERE ")
			.append("            ORDER_ID = ? AND ")
			.append("            OPER_KEY = ? AND ")
			.append("            STEP_KEY = ? AND ")
			.append("            TEXT_TYPE = ? ")
			.append(") ");
		
		ParameterHolder parameters = new ParameterHolder();
		// The first "X" is the value selected by the outer query and the second the value selected
		// inside EXISTS; both are bound as parameters rather than written into the SQL, and only
		// the row count is used.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(textType);
		
		List operationTextList = queryForList(selectSql.toString(), parameters);
		
		// One row means at least one matching text row exists; an empty list means none.
		if (operationTextList.size() > 0) {
			operationTextExists = true;
		}
		return(operationTextExists);
	}
	
	/**
	 * selectDiscrepancyItemTextInformation.
	 * <p>
	 * Load the information from the SFWID_OPER_TEXT table joined with SFQA_DISC_ITEM
	 * for the discrepancy items of this order whose text type starts with the given
	 * text type followed by an underscore.
	 * 
	 * @param orderId - order to select
	 * @param appendToOperationKey - operation key to select
	 * @param appendToStepKey - step key to select
	 * @param textType - text type prefix to select
	 * 
	 * @return List containing a map with the following keys - DISC_ID, DISC_LINE_NO,
	 *         DISC_LINE_STATUS, DISP_INSTR_TYPE, TEXT_TYPE
	 */
	@Override
	public List selectDiscrepancyItemTextInformation(String orderId, Number appendToOperationKey, Number appendToStepKey, String textType) {
		
		// The join on order, discrepancy id and line number keeps only text rows that have a
		// matching discrepancy item on this order as disposition order.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    B.DISC_ID, ")
			.append("    B.DISC_LINE_NO, ")
			.append("    A.DISC_LINE_STATUS, ")
			.append("    A.DISP_INSTR_TYPE, ")
			.append("    B.TEXT_TYPE ")
			.append("FROM  ")
			.append("    SFQA_DISC_ITEM A, ")
			.append("    SFWID_OPER_TEXT B ")
			.append("WHERE ")
			.append("    A.DISP_ORDER_ID = B.ORDER_ID AND ")
			.append("    A.DISC_ID = B.DISC_ID AND ")
			.append("    A.DISC_LINE_NO = B.DISC_LINE_NO AND ")
			.append("    A.DISP_ORDER_ID = ? AND ")
			.append("    B.OPER_KEY = ? AND ")
			.append("    B.STEP_KEY = ? AND ")
			.append("    B.TEXT_TYPE LIKE ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(appendToOperationKey);
		parameters.addParameter(appendToStepKey);
		// In LIKE the underscore is a single-character wildcard, so "_%" means at least one more
		// character of any kind after the prefix, not a literal underscore. For a textType of
		// "DISC" both "DISC_1" and "DISCX" match, but "DISC" itself does not.
		parameters.addParameter(textType+"_%");
				
		return(queryForList(selectSql.toString(), parameters));
		
	}
	
	/**
	 * selectDiscrepancyItemTextInformationAltLog.
	 * <p>
	 * Load the discrepancy item text information from the SFWID_OPER_TEXT_ALT table
	 * for the given complete alteration, whose text type starts with the given
	 * text type followed by an underscore, ordered by DISC_ID.
	 * 
	 * @param orderId - order to select
	 * @param appendToOperationKey - operation key to select
	 * @param appendToStepKey - step key to select
	 * @param textType - text type prefix to select
	 * @param altId - Complete Alteration ID
	 * 
	 * @return List containing a map with the following keys - DISC_ID, DISC_LINE_NO, TEXT_TYPE
	 */
	@Override
	public List selectDiscrepancyItemTextInformationAltLog(String orderId, Number appendToOperationKey, Number appendToStepKey, String textType, String altId) {
		
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    B.DISC_ID, ")
			.append("    B.DISC_LINE_NO, ")
			.append("    B.TEXT_TYPE ")
			.append("FROM  ")
			.append("    SFWID_OPER_TEXT_ALT B ")
			.append("WHERE ")
			.append("    B.ORDER_ID = ? AND ")
			.append("    B.OPER_KEY = ? AND ")
			.append("    B.STEP_KEY = ? AND ")
			.append("    B.COMPLETE_ALT_ID = ? AND ")
			.append("    B.TEXT_TYPE LIKE ? ")
			.append("   ORDER BY B.DISC_ID ");
		
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(appendToOperationKey);
		parameters.addParameter(appendToStepKey);
		// The alteration id binds to COMPLETE_ALT_ID, which comes before TEXT_TYPE in this
		// statement.
		parameters.addParameter(altId);
		// The LIKE pattern is added last because the TEXT_TYPE condition comes after
		// COMPLETE_ALT_ID in the SQL; the parameter order must follow the placeholder order, not
		// the method signature.
		parameters.addParameter(textType+"_%");
				
		return(queryForList(selectSql.toString(), parameters));
		
	}
	
	/**
	 * compareDiscrepancyItemTextSelect.
	 * <p>
	 * selects the discrepancy item text rows of the order operation step whose
	 * discrepancy line status is 'DISPOSITIONED' or 'IMPLEMENTED', or whose
	 * disposition instruction type is not 'Append to Operation'.
	 * 
	 * @param orderId - order to select
	 * @param appendToOperationKey - operation key to select
	 * @param appendToStepKey - step key to select
	 * @param textType - text type to select
	 * 
	 * @return List containing a map with the following keys - DISC_ID, DISC_LINE_NO, TEXT_TYPE
	 */
	@Override
	public List compareDiscrepancyItemTextSelect(String orderId, Number appendToOperationKey, Number appendToStepKey, String textType) {
		
		// The status filter is grouped in parentheses so that the OR applies only to the two
		// discrepancy conditions and not to the order, operation, step and text type filters.
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ")
			.append("    B.DISC_ID, ")
			.append("    B.DISC_LINE_NO, ")
			.append("    B.TEXT_TYPE ")
			.append("FROM  ")
			.append("    SFQA_DISC_ITEM A, ")
			.append("    SFWID_OPER_TEXT B ")
			.append("WHERE ")
			.append("    A.DISP_ORDER_ID = B.ORDER_ID AND ")
			.append("    A.DISC_ID = B.DISC_ID AND ")
			.append("    A.DISC_LINE_NO = B.DISC_LINE_NO AND ")
			.append("    A.DISP_ORDER_ID = ? AND ")
			.append("    B.OPER_KEY = ? AND ")
			.append("    B.STEP_KEY = ? AND ")
			.append("    (A.DISC_LINE_STATUS IN ( ?, ? ) OR ")
			.append("     A.DISP_INSTR_TYPE != ?) AND ")
			.append("    B.TEXT_TYPE = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(appendToOperationKey);
		parameters.addParameter(appendToStepKey);
		// 'DISPOSITIONED' and 'IMPLEMENTED' fill the IN list and 'Append to Operation' the !=
		// comparison; a row whose DISP_INSTR_TYPE is NULL passes only through the IN list, since
		// != against NULL is not true.
		parameters.addParameter("DISPOSITIONED");
		parameters.addParameter("IMPLEMENTED");
		parameters.addParameter("Append to Operation");
		// The text type is compared with '=', not LIKE, so here it must be the full text type.
		parameters.addParameter(textType);
		
		return(queryForList(selectSql.toString(), parameters));
		
	} 
	
	/**
	 * compareDiscrepancyItemTextSelectAltLog.
	 * <p>
	 * selects the discrepancy item text rows of the order operation step from
	 * the SFWID_OPER_TEXT_ALT table for the given complete alteration.
	 * 
	 * @param orderId - order to select
	 * @param appendToOperationKey - operation key to select
	 * @param appendToStepKey - step key to select
	 * @param textType - text type to select
	 * @param altId - complete alteration ID to select
	 * 
	 * @return List containing a map with the following keys - DISC_ID, DISC_LINE_NO, TEXT_TYPE
	 */
	@Override
	public List compareDiscrepancyItemTextSelectAltLog(String orderId, Number appendToOperationKey, Number appendToStepKey, String textType, String altId) {
		
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    B.DISC_ID, ")
			.append("    B.DISC_LINE_NO, ")
			.append("    B.TEXT_TYPE ")
			.append("FROM  ")
			.append("    SFWID_OPER_TEXT_ALT B ")
			.append("WHERE ")
			.append("    B.ORDER_ID = ? AND ")
			.append("    B.OPER_KEY = ? AND ")
			.append("    B.STEP_KEY = ? AND ")
			.append("    B.COMPLETE_ALT_ID = ? AND ")
			.append("    B.TEXT_TYPE = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(appendToOperationKey);
		parameters.addParameter(appendToStepKey);
		parameters.addParameter(altId);
		parameters.addParameter(textType);
		
		return(queryForList(selectSql.toString(), parameters));
		
	}
	
	/**
	 * selectHtreferenceWidOperationTextExists.
	 * <p>
	 * use a EXISTS sql to check if the relevant rows exist in the SFFND_HTREF_WID_OPER_TEXT table
	 * 
	 * @param orderId - order to select
	 * @param operationKey - operation key to select
	 * @param textType - text type prefix to select
	 * 
	 * @return true (exists), false (doesn't exist)
	 */
	public boolean selectHtreferenceWidOperationTextExists(String orderId, Number operationKey, String textType) {
		
		boolean htreferenceWidOperationTextExists = false;
		
		// Same one-row-or-none EXISTS pattern as the operation text check, but without a STEP_KEY
		// filter, so a match on any step of the operation counts.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(getDualTable())
			.append("WHERE ")
			.append("    EXISTS ( ")
			.append("        SELECT ")
			.append("            ? ")
			.append("        FROM ")
			.append("            SFFND_HTREF_WID_OPER_TEXT ")
			.append("        WHERE ")
			.append("            ORDER_ID = ? AND ")
			.append("            OPER_KEY = ? AND ")
			.append("            TEXT_TYPE LIKE ? ")
			.append(") ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		// Only "%" is appended, so any text type that starts with textType matches, including
		// textType itself.
		parameters.addParameter(textType+"%");
		
		List htreferenceWidOperationTextList = queryForList(selectSql.toString(), parameters);
		
		if (htreferenceWidOperationTextList.size() > 0) {
			htreferenceWidOperationTextExists = true;
		}
		return(htreferenceWidOperationTextExists);
	}
	
	/**
	 * selectOperationToolExists.
	 * <p>
	 * use a EXISTS sql to check if the relevant rows exist in the SFWID_OPER_TOOL table
	 * 
	 * @param orderId - order to select
	 * @param operationKey - operation key to select
	 * @param stepKey - step key to select
	 * 
	 * @return true (exists), false (doesn't exist)
	 */
	public boolean selectOperationToolExists(String orderId, Number operationKey, Number stepKey) {
		
		boolean operationToolExists = false;
		
		// Same EXISTS pattern; any tool row for the order, operation and step makes the result
		// true.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(getDualTable())
			.append("WHERE ")
			.append("    EXISTS ( ")
			.append("        SELECT ")
			.append("            ? ")
			.append("        FROM ")
			.append("            SFWID_OPER_TOOL ")
			.append("        WHERE ")
			.append("            ORDER_ID = ? AND ")
			.append("            OPER_KEY = ? AND ")
			.append("            STEP_KEY = ? ")
			.append(") ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		
		List operationToolList = queryForList(selectSql.toString(), parameters);
		
		if (operationToolList.size() > 0) {
			operationToolExists = true;
		}
		return(operationToolExists);
	}
	
	/**
	 * selectOperationItemsExists.
	 * <p>
	 * use a EXISTS sql to check if the relevant rows exist in the SFWID_OPER_ITEMS table
	 * 
	 * @param orderId - order to select
	 * @param operationKey - operation key to select
	 * @param stepKey - step key to select
	 * 
	 * @return true (exists), false (doesn't exist)
	 */
	public boolean selectOperationItemsExists(String orderId, Number operationKey, Number stepKey) {
		
		boolean operationItemsExists = false;
		
		// Same EXISTS pattern; any item row for the order, operation and step makes the result
		// true.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(getDualTable())
			.append("WHERE ")
			.append("    EXISTS ( ")
			.append("        SELECT ")
			.append("            ? ")
			.append("        FROM  ")
			.append("            SFWID_OPER_ITEMS ")
			.append("        WHERE ")
			.append("            ORDER_ID = ? AND ")
			.append("            OPER_KEY = ? AND ")
			.append("            STEP_KEY = ? ")
			.append(") ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		
		List operationItemsList = queryForList(selectSql.toString(), parameters);
		
		if (operationItemsList.size() > 0) {
			operationItemsExists = true;
		}
		return(operationItemsExists);
	}
	
	/**
	 * selectOperationDescriptionInformation.
	 * <p>
	 * Load the ALT_ID and TITLE from the SFWID_OPER_DESC table
	 * for the specified order operation step.
	 * 
	 * @param orderId - order to select
	 * @param operationKey - operation key to select
	 * @param stepKey - step key to select
	 * 
	 * @return List containing a map with the following keys - ALT_ID, TITLE
	 */
	@Override
	public List selectOperationDescriptionInformation(String orderId, Number operationKey, Number stepKey) {
		
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ALT_ID, ")
			.append("    TITLE ")
			.append("FROM  ")
			.append("    SFWID_OPER_DESC ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		
		return(queryForList(selectSql.toString(), parameters));
	}
	
	
	/**
	 * selectOperationDescriptionInformationAltLog.
	 * <p>
	 * Load the information for the baseline copy SFWID_OPER_DESC_ALT table 
	 * 
	 * @param orderId - order to select
	 * @param operationKey - operation key to select
	 * @param stepKey - step key to select
	 * @param altId - complete alteration ID
	 * 
	 * @return List containing a map with the following keys - ALT_ID, TITLE
	 */
	@Override
	public List selectOperationDescriptionInformationAltLog(String orderId, Number operationKey, 
			Number stepKey, String altId) {
		
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ALT_ID, ")
			.append("    TITLE ")
			.append("FROM  ")
			.append("    SFWID_OPER_DESC_ALT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    COMPLETE_ALT_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(altId);
		
		return(queryForList(selectSql.toString(), parameters));
	}
	
	/**
	 * selectOperationTextInformation.
	 * <p>
	 * Load the information from the SFWID_OPER_TEXT table for the purpose
	 * of viewing the text attributes for this order
	 * 
	 * @param orderId - order to select
	 * @param operationKey - operation key to select
	 * @param stepKey - step key to select
	 * @param textType - textType to select
	 * 
	 * @return List containing a map with the following keys - UPDT_USERID, TIME_STAMP
	 */
	@Override
	public List selectOperationTextInformation(String orderId, Number operationKey, Number stepKey, String textType) {
		
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    TIME_STAMP, ")
			.append("    UPDT_USERID ")
			.append("FROM  ")
			.append("    SFWID_OPER_TEXT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    TEXT_TYPE = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(textType);
		
		return(queryForList(selectSql.toString(), parameters));
	}
	
	/**
	 * selectOperationTextInformationAltLog.
	 * <p>
	 * Load the information from the SFWID_OPER_TEXT_ALT table for the purpose
	 * of viewing the text attributes for this order
	 * 
	 * @param orderId - order to select
	 * @param operationKey - operation key to select
	 * @param stepKey - step key to select
	 * @param textType - textType to select
	 * @param altId - Complete Alteration ID
	 * 
	 * @return List containing a map with the following keys - UPDT_USERID, TIME_STAMP
	 */
	@Override
	public List selectOperationTextInformationAltLog(String orderId, Number operationKey, 
			Number stepKey, String textType, String altId) {
		
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    TIME_STAMP, ")
		.append("    UPDT_USERID ")
		.append("FROM  ")
		.append("    SFWID_OPER_TEXT_ALT ")
		.append("WHERE ")
		.append("    ORDER_ID = ? AND ")
		.append("    OPER_KEY = ? AND ")
		.append("    STEP_KEY = ? AND ")
		.append("    TEXT_TYPE = ? AND ")
		.append("    COMPLETE_ALT_ID = ? ");
	
		// Here TEXT_TYPE comes before COMPLETE_ALT_ID, so textType is bound before altId.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(textType);
		parameters.addParameter(altId);
	
		return(queryForList(selectSql.toString(), parameters));
	}
	
	/**
	 * selectOperationDescription.
	 * <p>
	 * selects the STDOPER_OBJECT_ID from SFWID_OPER_DESC
	 * 
	 * @param orderId - order to select
	 * @param operationKey - operation key to select
	 * @param stepKey - step key to select
	 * 
	 * @return String STDOPER_OBJECT_ID of the order operation step
	 */
	@Override
	public String selectOperationDescription(String orderId, Number operationKey, Number stepKey) {
		
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    STDOPER_OBJECT_ID ")
			.append("FROM  ")
			.append("    SFWID_OPER_DESC ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		
		return(queryForString(selectSql.toString(), parameters));
	}
	
	/**
	 * selectOperationDescriptionAltLog.
	 * <p>
	 * selects the STDOPER_OBJECT_ID from SFWID_OPER_DESC_ALT
	 * 
	 * @param orderId - order to select
	 * @param operationKey - operation key to select
	 * @param stepKey - step key to select
	 * @param altId - complete alteration id
	 * 
	 * @return String STDOPER_OBJECT_ID of the order operation step
	 */
	@Override
	public String selectOperationDescriptionAltLog(String orderId, Number operationKey, Number stepKey, String altId) {
		
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    STDOPER_OBJECT_ID ")
			.append("FROM  ")
			.append("    SFWID_OPER_DESC_ALT ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    COMPLETE_ALT_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(altId);
		
		return(queryForString(selectSql.toString(), parameters));
	}
	/**
	 * Load the alteration information from the SFWID_OPER_DESC table.
	 * <p>
	 * Returns a map object containing values that correspond to the object
	 * level fields: ALT_STATUS, OPER_STATUS, TITLE, ALT_COUNT,
	 * UNIT_PROCESSING, OPER_OPT_FLAG
	 * 
	 * @param orderId - order to select
	 * @param operationKey - operation key to select
	 * @param stepKey - step key to select
	 * 
	 * @return a map object for the values of the above fields that corresponds
	 *         to the specified operation
	 */
	@Override
	public Map selectOperationInformation(String orderId, Number operationKey, Number stepKey) {
		
		// The result is returned as a single map, so the order, operation and step are expected to
		// identify one SFWID_OPER_DESC row.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ALT_STATUS, ")
			.append("    OPER_STATUS, ")
			.append("    TITLE, ")
			.append("    ALT_COUNT, ")
			.append("    UNIT_PROCESSING, ")
			.append("    OPER_OPT_FLAG ")
			.append("FROM  ")
			.append("    SFWID_OPER_DESC ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		
		return(queryForMap(selectSql.toString(), parameters));
	}
	
	/**
	 * Load the Operation information for the specified operation without selecting
	 * the ALT_STATUS field.
	 * <p>
	 * Returns a map object containing values that correspond to the object
	 * level fields: OPER_STATUS, TITLE, UNIT_PROCESSING, OPER_OPT_FLAG.
	 * 
	 * @param orderId - order to select
	 * @param operationKey - operation key to select
	 * @param stepKey - step key to select
	 * 
	 * @return a map object for the values of the above fields that corresponds
	 *         to the specified operation
	 */
	@Override
	public Map selectOperationInformationWithoutAltStatus(String orderId, Number operationKey, Number stepKey) {
		
		//raise error and log message if operation key is null
		if (operationKey == null) {
			try {
				message.raiseError("MFI_C9E850D6115740B6840DC7C3264CD3FA"); //Operation key should never be null
			}
			catch (RuntimeException re) {
				logger.error("Operation key should never be null", re);
			}
		}
		
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    OPER_STATUS, ")
			.append("    TITLE, ")
			.append("    UNIT_PROCESSING, ")
			.append("    OPER_OPT_FLAG ")
			.append("FROM  ")
			.append("    SFWID_OPER_DESC ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		
		return(queryForMap(selectSql.toString(), parameters));
	}
	
	/**
	 * Load the Operation information for the specified operation from the
	 * SFWID_OPER_DESC_ALT table without selecting the ALT_STATUS field.
	 * <p>
	 * Returns a map object containing values that correspond to the object
	 * level fields: OPER_STATUS, TITLE, UNIT_PROCESSING, OPER_OPT_FLAG.
	 * 
	 * @param orderId - order to select
	 * @param operationKey - operation key to select
	 * @param stepKey - step key to select
	 * @param altId - complete alteration ID to select
	 * 
	 * @return a map object for the values of the above fields that corresponds
	 *         to the specified operation
	 */
	@Override
	public Map selectOperationInformationWithoutAltStatusAltLog(String orderId, Number operationKey, 
			Number stepKey, String altId) {
				
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    OPER_STATUS, ")
		.append("    TITLE, ")
		.append("    UNIT_PROCESSING, ")
		.append("    OPER_OPT_FLAG ")
		.append("FROM  ")
		.append("    SFWID_OPER_DESC_ALT ")
		.append("WHERE ")
		.append("    ORDER_ID = ? AND ")
		.append("    OPER_KEY = ? AND ")
		.append("    STEP_KEY = ? AND ")
		.append("    COMPLETE_ALT_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(altId);
		
		return(queryForMap(selectSql.toString(), parameters));
	}
	
	/**
	 * Returns a list of objects associated with the specified order/operation.
	 * 
	 * @param orderId
	 *            The order to select data for.
	 * @param operKey
	 * @param stepKey
	 * @return a list of Map objects
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectOrderObjects(String orderId, Number operKey, Number stepKey)
	{
		StringBuffer select = new StringBuffer();
		
		// PAGEIMAGE, STDOPER and STDTEXT objects are never returned, whatever the order or
		// operation links say.
		select.append(" select 	OBJECT_ID, OBJECT_TYPE, OBJECT_TAG, ")
			  .append("				OBJECT_REV, OBJECT_DESC,BLOCKTYPE, ")
			  .append("				STATUS, FORMAT,locked,OWNER_GROUP,OBJECT_REFERENCE,OBJECT_PARAMETERS,CLASSIFICATION, ")
			  .append("				UPDT_USERID, TIME_STAMP,TEXT_DATA,THUMBNAIL, ")
			  .append("				BOOKMARK, SECURITY_GROUP ")
			  .append("		from SFCORE_MM_OBJECT ")
			  .append("    	where OBJECT_TYPE not in ('PAGEIMAGE', 'STDOPER', 'STDTEXT') ")
			  .append("    	and OBJECT_ID in ( ")
			  .append("			select OBJECT_ID from SFWID_ORDER_MM_OBJECTS")
			  .append("	   		where ORDER_ID    = ?          ")	      
			  .append("		union select OBJECT_ID from SFWID_OPER_MM_OBJECTS")
			  .append("	   		where ORDER_ID    = ?          ")
			  .append("           and STEP_KEY      = -1    ");
		// The operation key filter is added only when operKey is given, so with a null operKey the
		// first branch returns the order-level objects of every operation (STEP_KEY = -1) instead
		// of one operation's.
		if (operKey!=null) {
			select.append("	and OPER_KEY  = ? ");
		}
		// This branch reads the same table as the previous one but without the STEP_KEY = -1
		// limit, so it also picks up step-level objects; the UNION removes duplicate OBJECT_IDs
		// found by both branches.
		select.append("		union select OBJECT_ID from SFWID_OPER_MM_OBJECTS ")
			  .append("	   		where ORDER_ID    = ?          ");
		
		if (operKey!=null) {
			select.append("           and OPER_KEY     = ?    ");
		}
			// The step key filter applies only to this branch; a null stepKey returns objects of
			// every step of the matched operation or order.
			if (stepKey!=null) {
			  select.append("           and STEP_KEY     = ?    ");
		}
		select.append("  )");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(orderId);
		// Parameters must be added in the same order, and under the same null checks, as the
		// placeholders appended above, or values bind to the wrong columns. With both keys null
		// there are 3 parameters (orderId three times); with both set there are 6 (orderId,
		// orderId, operKey, orderId, operKey, stepKey).
		if (operKey!=null) {
			params.addParameter(operKey);
		}
		params.addParameter(orderId);
		if (operKey!=null) {
			params.addParameter(operKey);
		}
		if (stepKey!=null) { 
			params.addParameter(stepKey);
		}
		
		return queryForList(select.toString(), params);
	}
	
	/**
	 * Returns the order-level data for an order, including its UID entry information.
	 * 
	 * @param orderId
	 *            The order to select data for.
	 * @return a map object containing the fields selected by this method.
	 */
	@Override
	public Map selectOrderDetails(String orderId) {
		
		// Left outer joins keep the order even when it has no UID entry or the entry has no
		// enterprise id; those columns are then null.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    A.ORDER_NO, ")
			.append("    A.ORDER_TYPE, ")
			.append("    A.ORDER_STATUS, ")
			.append("    A.ORDER_HOLD_STATUS, ")
			.append("    A.UPDT_USERID, ")
			.append("    A.TIME_STAMP, ")
			.append("    A.LAST_ACTION, ")
			.append("    A.NEEDS_REVIEW_FLAG, ")
			.append("    A.ALT_STATUS, ")
			.append("    A.ALTER_TYPE, ")
			.append("    A.STATUS_CHG_REASON, ")
			.append("    A.STATUS_CHG_NOTES, ")
			.append("    A.ALT_COUNT, ")
			.append("    A.PLG_GROUP, ")
			.append("    A.PLAN_ALTERATIONS, ")
			.append("    A.PLAN_UPDT_NO, ")
			.append("    A.PARENT_ORDER_ID, ")
			.append("    A.ORIG_ORDER_ID, ")
			.append("    A.SUPERCEDED_ORDER_ID, ")
			.append("    A.SUPERCEDES_ORDER, ")
			.append("    A.ITEM_TYPE, ")
			.append("    A.ITEM_SUBTYPE, ")
			.append("    A.ENG_PART_NO, ")
			.append("    A.ENG_PART_CHG, ")
			.append("    A.ENG_GROUP, ")
			.append("    A.MFG_INDEX_NO, ")
			.append("    A.OPER_SEQ_FLAG, ")
			.append("    A.UNSCRAP_FLAG, ")
			.append("    A.UID_ITEM_FLAG, ")
			.append("    A.UID_ENTRY_NAME, ")
			.append("    C.ISSUING_AGENCY, ")
			.append("    B.ENTERPRISE_ID, ")
			.append("    B.DATA_QUALIFIER, ")
			.append("    B.CONSTRUCT_TYPE, ")
			.append("    A.SECURITY_GROUP ")
			.append("FROM ")
			.append("    SFWID_ORDER_DESC A LEFT OUTER JOIN SFFND_UID_ENTRY B ON ")
			.append("    A.UID_ENTRY_NAME = B.UID_ENTRY_NAME LEFT OUTER JOIN SFFND_UID_ENTERPRISE_ID C ON ")
			.append("    B.ENTERPRISE_ID = C.ENTERPRISE_ID ")
			.append("WHERE ")
			.append("    ORDER_ID = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		
		return (queryForMap(selectSql.toString(), params));
	}
	
	/**
	 * Load the open or in work over inspection hold information from the SFWID_HOLDS table
	 * where the stop type is 'OPER STOP'.
	 * <p>
	 * 
	 * @param orderId - order to select
	 * @param operKey - operation key to select
	 * 
	 * @return Map containing the fields ORDER_ID, OPER_KEY, HOLD_ID, STOP_TYPE, HOLD_STATUS,
	 *         HOLD_TYPE, SECURITY_GROUP
	 */
	@Override
	public Map selectOrderOverInspectionHoldInfo(String orderId, Number operKey) {
		
		// Only 'OPER STOP' stops of type 'OVER INSPECTION HOLD' in status 'OPEN' or 'IN WORK' are
		// read; closed holds are ignored.
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    ORDER_ID, ")
			.append("    OPER_KEY, ")
			.append("    HOLD_ID, ")
			.append("    STOP_TYPE, ")
			.append("    HOLD_STATUS, ")
			.append("    HOLD_TYPE, ")
			.append("    SECURITY_GROUP ")
			.append("FROM  ")
			.append("    SFWID_HOLDS ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STOP_TYPE  = ? AND ")
			.append("    HOLD_TYPE  = ? AND ")
			.append("    HOLD_STATUS IN (?,?) ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter("OPER STOP");
		params.addParameter("OVER INSPECTION HOLD");
		// The two status values fill the IN list, in the order of its placeholders.
		params.addParameter("OPEN");
		params.addParameter("IN WORK");
	
		return(queryForMap(select.toString(), params));
	}
	/**
	 * update change acknowledgment in SFWID_USER_OPER_CHG_ACK
	 * <p>
	 * 
	 * @param acknowledgeRequiredFlag (Y, N)
	 * @param userId
	 * @param planId
	 * @param operationKey
	 * @param operationUpdateNumer
	 *
	 * @return number of rows affected
	 */
	@Override
	public int updateAcknowledgeRequiredFlag (String acknowledgeRequiredFlag, String userId, String planId, 
				Number operationKey, Number operationUpdateNumer) {
		
		// Updating the required flag also resets WARNING_READ_FLAG to 'N' and stamps the updating
		// user and LAST_ACTION 'UPDATED', so the user is warned again.
		StringBuilder updateSql = new StringBuilder() 
			.append("UPDATE ")
			.append("    SFWID_USER_OPER_CHG_ACK ")
			.append("SET ")
			.append("    ACKNOWLEDGE_REQ = ?, ")	
			.append("    WARNING_READ_FLAG = ?, ")	
			.append("    UPDT_USERID = ?, ")
			.append("    LAST_ACTION = ? ") 
			.append("WHERE ")
			.append("    USERID = ? AND ") 
			.append("    PLAN_ID = ? AND ") 
			.append("    OPER_KEY = ? AND ") 
			.append("    OPER_UPDT_NO = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(acknowledgeRequiredFlag); 
		// 'N' is the warning read flag; 'UPDATED' binds to LAST_ACTION.
		parameters.addParameter("N"); 
		parameters.addParameter(userId);
		parameters.addParameter("UPDATED"); 
		// The same userId is bound twice: first as UPDT_USERID, then as the USERID the row is
		// matched on, so a user can only update their own acknowledgment.
		parameters.addParameter(userId);
		parameters.addParameter(planId); 
		parameters.addParameter(operationKey); 
		parameters.addParameter(operationUpdateNumer); 
			
		// Returns the row count; zero means no acknowledgment existed for that user, plan,
		// operation and update number, and no row is inserted here.
		return(update(updateSql.toString(), parameters));	 
	}
	
	/**
	 * set the warning read flag to 'Y' on the group job change acknowledgment
	 * <p>
	 * 
	 * @param acknowledgeRequiredFlag
	 * @param userId
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlteration
	 *
	 * @return number of rows affected
	 */
	@Override
	public int updateWarningReadFlagForGroupJob (String acknowledgeRequiredFlag, String userId, String planId, 
				Number planVersion, Number planRevision, Number planAlteration) {
		
		// acknowledgeRequiredFlag is not bound; the statement always sets WARNING_READ_FLAG to 'Y'
		// and changes no other column.
		StringBuilder updateSql = new StringBuilder() 
			.append("UPDATE ")
			.append("    SFWID_USER_GROUP_JOB_CHG_ACK ")
			.append("SET ")
			.append("    WARNING_READ_FLAG = ? ")	
			.append("WHERE ")
			.append("    USERID = ? AND ") 
			.append("    PLAN_ID = ? AND ") 
			.append("    PLAN_VERSION = ? AND ") 
			.append("    PLAN_REVISION = ? AND ") 
			.append("    PLAN_ALTERATIONS = ?  ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("Y"); 
		parameters.addParameter(userId);
		parameters.addParameter(planId); 
		parameters.addParameter(planVersion); 
		parameters.addParameter(planRevision); 
		parameters.addParameter(planAlteration); 
			
		return(update(updateSql.toString(), parameters));	 
	}
	
	/**
	 * Update the deviation acknowledgment required flag.
	 * 
	 * @param devAckReqFlag
	 * @param orderId
	 * @param operKey
	 * @param alterationId
	 * @param alterationRev
	 * @param userId
	 * 
	 * @return The number of updated records.
	 */
	public int updateDevAckRequiredFlag(String devAckReqFlag, 
			String orderId, Number operKey, String alterationId, 
			Number alterationRev, String userId) {
	
		// Like the change acknowledgment update, this resets WARNING_READ_FLAG to 'N' and records
		// 'UPDATED' as LAST_ACTION.
		StringBuilder updateSql = new StringBuilder()
			.append("UPDATE ")
			.append("    SFWID_USER_OPER_DEV_ACK ")
			.append("SET ")
			.append("    ACKNOWLEDGE_REQ = ?, ")
			.append("    WARNING_READ_FLAG = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    LAST_ACTION = ? ")
			.append("WHERE ")
			.append("    USERID = ? AND ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    ALT_ID = ? AND ")
			.append("    ALT_REV = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(devAckReqFlag);
		parameters.addParameter("N");
		parameters.addParameter(userId);
		parameters.addParameter("UPDATED");
		// userId is bound both as UPDT_USERID and as the USERID key of the row to update.
		parameters.addParameter(userId);
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(alterationId);
		parameters.addParameter(alterationRev);
		
		return(update(updateSql.toString(), parameters));
	}
	
	/**
	 * selectHoldDetails.
	 * <p>
	 * selects the details of a hold from SFWID_HOLDS
	 * 
	 * @param orderId - order to select hold information for
	 * @param holdId - hold to select
	 * 
	 * @return Map containing the selected SFWID_HOLDS fields
	 */
	@Override
	public Map selectHoldDetails(String orderId, String holdId) {

		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("	STOP_TYPE, ")
			.append("   HOLD_STATUS, ")
			.append("   HOLD_TYPE, ")
			.append("   ACTUAL_START_DATE, ")
			.append("   ACTUAL_END_DATE, ")
			.append("   SCHED_START_DATE, ")
			.append("   SCHED_END_DATE, ")
			.append("   NOTES, ")
			.append("   HOLD_REF1, ")
			.append("   HOLD_REF2, ")
			.append("   TIME_STAMP, ")
			.append("   UPDT_USERID, ")
			.append("   SECURITY_GROUP ")
			.append("FROM ")
			.append("	SFWID_HOLDS ")
			.append("WHERE ")
			.append("	ORDER_ID = ? AND ")
			.append("   HOLD_ID = ? ");
				
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(holdId);

		return(queryForMap(select.toString(), params));
	}
	
	/**
	 * select the DECLARED_LANGUAGE_CODE based on ORDER_ID.
	 * <p>
	 * 
	 * @param orderId
	 * 
	 * @return DECLARED_LANGUAGE_CODE The language code of the declared language.
	 */
	@Override
	public String selectDeclaredLang(String orderId) {

		StringBuffer select = new StringBuffer()
			.append(" SELECT  ")								   
			.append("   DECLARED_LANGUAGE_CODE ")
			.append(" FROM SFWID_ORDER_DESC ")
			.append(" WHERE ORDER_ID  = ?  ");
			
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
	
		return(queryForString(select.toString(), params));
	}
	
	/**
	 * select the ACKNOWLEDGE_REQ of the instruction change acknowledgment
	 * of the current user.
	 * <p>
	 * 
	 * @param operKey - Operation key.
	 * @param operUpdtNo - Operation update key.
	 * @param planId - User plan Id.
	 * 
	 * @return ACKNOWLEDGE_REQ indicating if instruction acknowledgment is required.
	 */
	@Override
	public String selectRequiredAckFlag(Number operKey, Number operUpdtNo, String planId) {

		StringBuffer select = new StringBuffer()
			.append(" SELECT  ")								   
			.append("   ACKNOWLEDGE_REQ ")
			.append("  FROM SFWID_USER_OPER_CHG_ACK ")
			.append(" WHERE USERID  = ?  ")
			.append("   AND OPER_KEY  = ?  ")
			.append(" 	AND OPER_UPDT_NO  = ?  ")
			.append(" 	AND PLAN_ID  = ?  ");
			
		ParameterHolder params = new ParameterHolder();
		// The user comes from the security context, not from a parameter, so the flag read is
		// always the one of the logged-in user.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(operKey);
		params.addParameter(operUpdtNo);
		params.addParameter(planId);
	
		return(queryForString(select.toString(), params));
	}
	
	/**
	 * select the ACKNOWLEDGE_REQ and WARNING_READ_FLAG of the group job change
	 * acknowledgment of the current user.
	 * <p>
	 * 
	 * @param planId - Plan Id.
	 * @param planVer - Plan version.
	 * @param planRev - Plan revision.
	 * @param planAlt - Plan alterations.
	 *
	 * @return Map containing ACKNOWLEDGE_REQ and WARNING_READ_FLAG.
	 */
	@Override
	public Map selectRequiredAckFlagForGroupJOb(String planId, Number planVer, Number planRev, Number planAlt) {

		StringBuffer select = new StringBuffer()
			.append(" SELECT  ")								   
			.append("   ACKNOWLEDGE_REQ, WARNING_READ_FLAG ")
			.append("  FROM SFWID_USER_GROUP_JOB_CHG_ACK ")
			.append(" WHERE USERID  = ?  ")
			.append("   AND PLAN_ID  = ?  ")
			.append(" 	AND PLAN_VERSION  = ?  ")
			.append(" 	AND PLAN_REVISION  = ?  ")
			.append(" 	AND PLAN_ALTERATIONS  = ?  ");
			
		ParameterHolder params = new ParameterHolder();
		// The current user from the security context is the USERID key; other users'
		// acknowledgments are never read here.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(planId);
		params.addParameter(planVer);
		params.addParameter(planRev);
		params.addParameter(planAlt);
	
		return(queryForMap(select.toString(), params));
	}
	
	/**
	 * select the order deviation information.
	 * <p>
	 * 
	 * @param orderId Order Id.
	 * @param operKey Operation key.
	 * @param alterationId Alteration Id, null matches any.
	 * @param alterationRev Alteration revision, null matches any.
	 * @param userId User Id.
	 *
	 * @return Order deviation information.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Map selectOrderDeviationInformation(String orderId, Number operKey, String alterationId, Number alterationRev, String userId) {

		StringBuffer select = new StringBuffer()
		   .append(" SELECT   ")
		   .append("        WARNING_READ_FLAG,   ")
           .append("        ACKNOWLEDGE_REQ,   ")
           .append("        TIME_STAMP,   ")
		   .append("        ALT_ID,   ")
           .append("        ALT_REV   ")
           .append(" FROM SFWID_USER_OPER_DEV_ACK   ")
           .append(" WHERE   ")
           .append("        ORDER_ID = ? AND   ")
           .append("        OPER_KEY = ? AND   ")
           .append("        ALT_ID = COALESCE(?, ALT_ID) AND   ")
           .append("        ALT_REV = COALESCE(?, ALT_REV) AND  ")
		   .append("        USERID = ? ");
			
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operKey); 
		params.addParameter(alterationId);
		params.addParameter(alterationRev);
		params.addParameter(userId);
		
		List list = queryForList(select.toString(), params);
		
		// No matching row is reported as EmptyResultDataAccessException with an expected size of
		// 1, so callers must catch it rather than test for null.
		if (list.size() == 0) {
			throw new EmptyResultDataAccessException(1);
		} 
		else 
		if (list.size() > 1) {
			// More than one row can match when alterationId or alterationRev is null, because
			// those filters then match any value; that case is reported as
			// IncorrectResultSizeDataAccessException instead of picking a row.
			throw new IncorrectResultSizeDataAccessException(1);
		}
		 
		return((Map) list.get(0));  
	}
	
	/**
	 * insert a record into SFWID_USER_OPER_CHG_ACK.
	 * <p>
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param operUpdtNo
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlteration
	 * @param requireAckFlag
	 * @param warningReadFlag
	 */
	@Override
	public void insertChangeAck(String orderId, Number operationKey, Number operUpdtNo, String planId, Number planVersion, 
			Number planRevision, Number planAlteration, String requireAckFlag, String warningReadFlag) {
		
		// TIME_STAMP is filled by the database timestamp function, so there are 13 columns but
		// only 12 placeholders.
		StringBuilder insertSql = new StringBuilder()
			.append("INSERT INTO SFWID_USER_OPER_CHG_ACK ( ")
			.append("    ORDER_ID, ")
			.append("    OPER_KEY, ")
			.append("    OPER_UPDT_NO, ")
			.append("    PLAN_ID, ")
			.append("    PLAN_VERSION , ")	
			.append("    PLAN_REVISION , ")
			.append("    PLAN_ALTERATIONS , ")
			.append("    USERID , ")
			.append("    WARNING_READ_FLAG , ")
			.append("    ACKNOWLEDGE_REQ , ")
			.append("    UPDT_USERID, ")	
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION ")
			.append(")VALUES( ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append(getTimestampFunction()+", ")
			.append("    ?)");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(operUpdtNo);
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlteration);
		// The current user fills both USERID and UPDT_USERID; the acknowledgment is always created
		// for the logged-in user.
		params.addParameter(ContextUtil.getUsername());
		// warningReadFlag is added before requireAckFlag because WARNING_READ_FLAG precedes
		// ACKNOWLEDGE_REQ in the column list, the reverse of the method signature.
		params.addParameter(warningReadFlag);
		params.addParameter(requireAckFlag);
		params.addParameter(ContextUtil.getUsername());
		// LAST_ACTION is always 'INSERTED' for new rows.
		params.addParameter("INSERTED");
		
		insert(insertSql.toString(), params);
		
	}
	
	/**
	 * insert a record into SFWID_USER_GROUP_JOB_CHG_ACK.
	 * <p>
	 * 
	 * @param groupJobNo
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlteration
	 * @param requireAckFlag
	 * @param warningReadFlag
	 */
	@Override
	public void insertChangeAckForGroupJob(String groupJobNo,  String planId, Number planVersion, 
			Number planRevision, Number planAlteration, String requireAckFlag, String warningReadFlag) {
		
		// TIME_STAMP is set by the database timestamp function, leaving 10 placeholders for 11
		// columns.
		StringBuilder insertSql = new StringBuilder()
			.append("INSERT INTO SFWID_USER_GROUP_JOB_CHG_ACK ( ")
			.append("    GROUP_JOB_NO, ")
			.append("    PLAN_ID, ")
			.append("    PLAN_VERSION , ")	
			.append("    PLAN_REVISION , ")
			.append("    PLAN_ALTERATIONS , ")
			.append("    USERID , ")
			.append("    WARNING_READ_FLAG , ")
			.append("    ACKNOWLEDGE_REQ , ")
			.append("    UPDT_USERID, ")	
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION ")
			.append(")VALUES( ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append(getTimestampFunction()+", ")
			.append("    ?)");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(groupJobNo);
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlteration);
		// The logged-in user is stored as both USERID and UPDT_USERID.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(warningReadFlag);
		params.addParameter(requireAckFlag);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		
		insert(insertSql.toString(), params);
		
	}
	/**
	 * Insert to the deviation acknowledgment table.
	 * 
	 * @param userId
	 * @param orderId
	 * @param operKey
	 * @param alterationId
	 * @param alterationRev
	 * @param notes
	 * @param warningReadFlag
	 * @param ackRequiredFlag
	 * @param updateUserId
	 */
	@Override
	public void insertDeviationAck(String userId, 
			String orderId, Number operKey, String alterationId, 
			Number alterationRev, String notes, 
			String warningReadFlag, String ackRequiredFlag, 
			String updateUserId) {
		
		// Unlike the other inserts, the acknowledging user and the updating user are separate
		// parameters here, so they may differ.
		StringBuffer insert = new StringBuffer()
			.append(" INSERT INTO SFWID_USER_OPER_DEV_ACK (   ")
            .append(" USERID,  ")
            .append(" ORDER_ID,  ")
            .append(" OPER_KEY,  ")
            .append(" ALT_ID,  ")
            .append(" ALT_REV,  ")
            .append(" NOTES,  ")
            .append(" WARNING_READ_FLAG,  ")
            .append(" ACKNOWLEDGE_REQ,  ")
            .append(" UPDT_USERID,  ")
            .append(" TIME_STAMP,  ")
            .append(" LAST_ACTION)  ")
			.append(" VALUES  ")
			.append(" (?,  ")
			.append(" ?,  ")
			.append(" ?,  ")
			.append(" ?,  ")
			.append(" ?,  ")
			.append(" ?,  ")
			.append(" ?,  ")
			.append(" ?,  ")
			.append(" ?,  ")
			.append(getTimestampFunction() + ", ")
			.append(" ?)  ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(userId);
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(alterationId);
		params.addParameter(alterationRev);
		params.addParameter(notes);
		params.addParameter(warningReadFlag);
		params.addParameter(ackRequiredFlag);
		params.addParameter(updateUserId);
		// LAST_ACTION is always 'INSERTED'; TIME_STAMP is produced by the database.
		params.addParameter("INSERTED");
		
		insert(insert.toString(), params);
	}
	
	/**
	 * select plan info from SFWID_USER_OPER_CHG_ACK.
	 * <p>
	 * 
	 * @param operationKey
	 * @param ackRequired
	 * @param planId
	 * 
	 */
	@Override
	public List selectPlanInfoForComparision(Number operationKey, String ackRequired, String planId) {
		
		// Ordered newest first by TIME_STAMP, so the first row is the most recent acknowledgment
		// for the current user.
		StringBuilder selectSql = new StringBuilder()
			.append(" SELECT PLAN_VERSION,  ")
			.append("        PLAN_REVISION,  ")
			.append("        PLAN_ALTERATIONS ")
			.append("   FROM SFWID_USER_OPER_CHG_ACK ")
			.append("  WHERE USERID = ? ")
			.append("    AND OPER_KEY = ? ")
			.append("    AND ACKNOWLEDGE_REQ = ? ")
			.append("    AND PLAN_ID = ? ")
			.append("  ORDER BY TIME_STAMP DESC ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter(operationKey);
		parameters.addParameter(ackRequired);
		parameters.addParameter(planId);
		
		return(queryForList(selectSql.toString(), parameters));
	}
	
	/**
	 * select plan info from SFWID_USER_GROUP_JOB_CHG_ACK.
	 * <p>
	 * 
	 * @param ackRequired
	 * @param planId
	 * 
	 */
	@Override
	public List selectStdOperInfoForComparision( String ackRequired, String planId) {
		
		// Rows are matched only on user, required flag and plan id, newest first; the group job
		// number is not part of the filter.
		StringBuilder selectSql = new StringBuilder()
			.append(" SELECT PLAN_VERSION,  ")
			.append("        PLAN_REVISION,  ")
			.append("        PLAN_ALTERATIONS ")
			.append("   FROM SFWID_USER_GROUP_JOB_CHG_ACK ")
			.append("  WHERE USERID = ? ")
			
			.append("    AND ACKNOWLEDGE_REQ = ? ")
			.append("    AND PLAN_ID = ? ")
			.append("  ORDER BY TIME_STAMP DESC ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter(ackRequired);
		
		parameters.addParameter(planId);
		
		return(queryForList(selectSql.toString(), parameters));
	}
	
	/**
	 * select value from SFWID_USER_OPER_DEV_ACK.
	 * <p>
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param userId
	 * @param ackRequired
	 * 
	 */
	@Override
	public List selectOrderInfoForComparision(String orderId, Number operationKey, String userId, String ackRequired) {
		
		// Ordered by ALT_REV descending, so the first row holds the highest alteration revision.
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ALT_REV,  ")
			.append("        ALT_ID  ")
			.append("   FROM SFWID_USER_OPER_DEV_ACK ")
			.append("  WHERE ORDER_ID = ? ")
			.append("    AND OPER_KEY = ? ")
			.append("    AND USERID = ? ")
			.append("    AND ACKNOWLEDGE_REQ = ? ")
			.append("  ORDER BY ALT_REV DESC ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(userId);
		parameters.addParameter(ackRequired);
		
		return(queryForList(selectSql.toString(), parameters));
	}
	
	/**
	 * select value from SFWID_OPER_DESC_ALT.
	 * <p>
	 * 
	 * @param orderId
	 * @param operationKey
	 * 
	 */
	@Override
	public List selectCompleteAlterationId(String orderId, Number operationKey) {
		
		// Only the operation-level row (STEP_KEY = -1) of each complete alteration is read, so
		// every alteration appears once.
		StringBuilder selectSql = new StringBuilder()
			.append(" SELECT COMPLETE_ALT_ID  ")
			.append("   FROM SFWID_OPER_DESC_ALT ")
			.append("  WHERE ORDER_ID = ? ")
			.append("    AND OPER_KEY = ? ")
			.append("    AND STEP_KEY = -1  ")
			// exclude the baseline copy
			.append("    AND COMPLETE_ALT_ID != ? ")
			.append("  ORDER BY COMPLETE_ALT_REV ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		// The baseline copy is stored under the upper-case id "BASELINE" and is excluded; the
		// remaining ids come back in COMPLETE_ALT_REV order.
		parameters.addParameter("Baseline".toUpperCase());
		
		return(queryForList(selectSql.toString(), parameters));
	}
	
	/**
	 * The message service is injected through this setter.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}
	
	/**
	 * Check if the instruction read acknowledgment exists for this request
	 * 
	 * @param userId - user id
	 * @param planId - plan id
	 * @param operationKey
	 * @param operationUpdateNumber
	 * 
	 * @return true = acknowledgment exists, false = acknowledgment record does not exist
	 */
	@Override
	public boolean isOpenInstructionReadAcknowledgementExists(String userId, String planId, Number operationKey, Number operationUpdateNumber) {
		
		boolean openInstructionReadAcknowledgementExists = false;
		
		// Only rows with ACKNOWLEDGE_REQ = 'Y' count, so acknowledgments already set to 'N' are
		// treated as absent.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(getDualTable())
			.append("WHERE ")
			.append("    EXISTS ( ")
			.append("        SELECT ")
			.append("            ? ")
			.append("        FROM  ")
			.append("            SFWID_USER_OPER_CHG_ACK ")
			.append("        WHERE ")
			.append("            USERID = ? AND ")
			.append("            PLAN_ID = ? AND ")
			.append("            OPER_KEY = ? AND ")
			.append("            OPER_UPDT_NO = ? AND ")
			.append("            ACKNOWLEDGE_REQ = ? ")
			.append(") ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(userId);
		parameters.addParameter(planId);
		parameters.addParameter(operationKey);
		parameters.addParameter(operationUpdateNumber);
		// The required flag is fixed to 'Y'; it is the last placeholder, matching ACKNOWLEDGE_REQ.
		parameters.addParameter("Y");
		
		List openInstructionReadAcknowledgementList = queryForList(selectSql.toString(), parameters);
		
		if (openInstructionReadAcknowledgementList.size() > 0) {
			openInstructionReadAcknowledgementExists = true;
		}
		return(openInstructionReadAcknowledgementExists);
	}
	
	
	/**
	 * Check if a open/close deviation acknowledgment exists for this user for this operation alteration id/ alteration id 
	 * 
	 * @param orderId the order id
	 * @param operKey the oper key
	 * @param alterationId alteration id
	 * @param alterationRev alteration revision
	 * @param userId the user id
	 * @param ackReqFlag acknowledge required flag (Y, N) 
	 * 
	 * @return true = deviation ack record exists, false = deviation ack record does not exist
	 */
	@Override
	public boolean selectOpenOrCloseDeviationAckExists(String orderId, Number operKey, String alterationId, 
			Number alterationRev, String userId, String ackReqFlag) {
		
		boolean openDeviationAckExists = false;
		
		// Both ALT_ID and ALT_REV are compared with '=', so a null alterationId or alterationRev
		// never matches any row and the result is false.
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(getDualTable())
			.append("WHERE ")
			.append("    EXISTS ( ")
			.append("        SELECT ")
			.append("            ? ")
			.append("        FROM  ")
			.append("            SFWID_USER_OPER_DEV_ACK ")
			.append("        WHERE ")
			.append("            USERID = ? AND ")
			.append("            ORDER_ID = ? AND ")
			.append("            OPER_KEY = ? AND ")
			.append("            ALT_ID = ? AND ")
			.append("            ALT_REV = ? AND ")
			.append("            ACKNOWLEDGE_REQ = ? ")
			.append(") ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(userId);
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(alterationId);
		parameters.addParameter(alterationRev);
		parameters.addParameter(ackReqFlag);
	
		List result = queryForList(select.toString(), parameters);
		
		if (result.size() > 0) {
			openDeviationAckExists = true;
		}
		return(openDeviationAckExists);
		
	}
	
	/**
	 * Check if this user has an instruction change acknowledgment that is required
	 * and whose warning has not been read yet.
	 * 
	 * @param userId - user id
	 * @param plan_id - plan id
	 * @param operationKey
	 * @param operationUpdateNumber
	 * 
	 * @return true = acknowledgment required with unread warning exists, false otherwise
	 */
	@Override
	public boolean isInsrtructionChgAckIsRead(String userId, String plan_id, Number operationKey, Number operationUpdateNumber) {
		
		boolean isInsrtructionChgAckWarningMessageReq = false;
		
		// True only when acknowledgment is still required ('Y') and the warning has not been read
		// ('N'), despite the method name.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(getDualTable())
			.append("WHERE ")
			.append("    EXISTS ( ")
			.append("        SELECT ")
			.append("            ? ")
			.append("        FROM  ")
			.append("            SFWID_USER_OPER_CHG_ACK ")
			.append("        WHERE ")
			.append("            USERID = ? AND ")
			.append("            PLAN_ID = ? AND ")
			.append("            OPER_KEY = ? AND ")
			.append("            OPER_UPDT_NO = ? AND ")
			.append("            ACKNOWLEDGE_REQ = ? AND ")
			.append("            WARNING_READ_FLAG = ? ")
			.append(") ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(userId);
		parameters.addParameter(plan_id);
		parameters.addParameter(operationKey);
		parameters.addParameter(operationUpdateNumber);
		// 'Y' binds to ACKNOWLEDGE_REQ and 'N' to WARNING_READ_FLAG, in that placeholder order.
		parameters.addParameter("Y");
		parameters.addParameter("N");
		
		List isInsrtructionChgAckIsReadList = queryForList(selectSql.toString(), parameters);
		
		if (isInsrtructionChgAckIsReadList.size() > 0) {
			isInsrtructionChgAckWarningMessageReq = true;
		}
		return(isInsrtructionChgAckWarningMessageReq);
	}

	/**
	 * selects planId, planVersion, planRevision, planAlteration from
	 * SFPL_OPERATION_REV joined to the order for the operationKey and
	 * update number specified
	 * 
	 * @param orderId - order to get plan information for
	 * @param operationKey - operation key to get plan information for
	 * @param operUpdtNo  - order operation update number for in conjunction with operationKey
	 * 
	 * @return List containing a map with keys PLAN_ID, PLAN_VERSION, PLAN_REVISION
	 * and PLAN_ALTERATIONS ordered by plan version and revision
	 */
	@Override
	public List selectOrderPlanInfo(String orderId, Number operationKey, Number operUpdtNo){
		
		// Ordered by plan version then revision ascending, so the last row is the latest plan
		// revision for this operation update.
		StringBuilder selectSql = new StringBuilder()
			.append(" SELECT B.PLAN_ID,  ")
			.append("        B.PLAN_VERSION,  ")
			.append("        B.PLAN_REVISION,  ")
			.append("        B.PLAN_ALTERATIONS ")
			.append("   FROM SFWID_ORDER_DESC A, SFPL_OPERATION_REV B ")
			.append("  WHERE A.PLAN_ID = B.PLAN_ID ")
			.append("    AND A.ORDER_ID = ? ")
			.append("    AND B.OPER_KEY = ? ")
			.append("    AND B.OPER_UPDT_NO = ? ")
			.append("  ORDER BY B.PLAN_VERSION, B.PLAN_REVISION ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(operUpdtNo);
		
		return(queryForList(selectSql.toString(), parameters));
		
	}
	
	/**
	 * selects the standard operation plan information from SFFND_STDOPER
	 * joined to SFWID_GROUP_JOB for the specified groupJobNo
	 * 
	 * @param groupJobNo - input group job no to use to retrieve
	 * @return List containing a map with keys STDOPER_PLAN_ID, STDOPER_PLAN_VER,
	 * STDOPER_PLAN_REV, STDOPER_PLAN_ALT and STDOPER_TAG
	 */
	@Override
	public List selectGroupJobPlanInfo(String groupJobNo) {
		
		// The join maps the group job to its standard operation by STDOPER_OBJECT_ID; a group job
		// without one returns an empty list.
		StringBuilder selectSql = new StringBuilder()
			.append(" SELECT ")
			.append(" A.STDOPER_PLAN_ID, ")
			.append(" A.STDOPER_PLAN_VER, ")
			.append(" A.STDOPER_PLAN_REV, ")
			.append(" A.STDOPER_PLAN_ALT, ")
			.append(" A.STDOPER_TAG  ")
			.append("   FROM SFFND_STDOPER A, SFWID_GROUP_JOB B ")
			.append("  WHERE A.STDOPER_OBJECT_ID = B.STDOPER_OBJECT_ID ")
			.append("    AND B.GROUP_JOB_NO = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(groupJobNo);
		
		return(queryForList(selectSql.toString(), parameters));
	}
	
	/**
	 * select the NOTES based on operKey, updtNo and planId for the current user.
	 * <p>
	 * 
	 * @param operKey - Operation key.
	 * @param operUpdtNo - Operation update key.
	 * @param planId - Plan Id.
	 * 
	 * @return Map containing NOTES.
	 */
	@Override
	public Map selectInstructionReadInfo(Number operKey, Number operUpdtNo, String planId) {

		// Keyed on the logged-in user, so only that user's notes are read.
		StringBuffer select = new StringBuffer()
			.append(" SELECT  ")								   
			.append("   NOTES ")
			.append("  FROM SFWID_USER_OPER_CHG_ACK ")
			.append(" WHERE USERID  = ?  ")
			.append("   AND OPER_KEY  = ?  ")
			.append(" 	AND OPER_UPDT_NO  = ?  ")
			.append(" 	AND PLAN_ID  = ?  ");
			
		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(operKey);
		params.addParameter(operUpdtNo);
		params.addParameter(planId);
	
		return(queryForMap(select.toString(), params));
	}
	
	/**
	 * select the NOTES based on the plan for the current user.
	 * <p>
	 * 
	 * @param planId - Plan Id.
	 * @param planVersion - Plan version.
	 * @param planRevision - Plan revision.
	 * @param planAlteration - Plan alterations.
	 * 
	 * @return Map containing NOTES.
	 */
	@Override
	public Map selectInstructionReadInfoForGroupJob(String planId, Number planVersion, Number planRevision, Number planAlteration) {

		// Keyed on the logged-in user and the full plan version, revision and alteration.
		StringBuffer select = new StringBuffer()
			.append(" SELECT  ")								   
			.append("   NOTES ")
			.append("  FROM SFWID_USER_GROUP_JOB_CHG_ACK ")
			.append(" WHERE USERID  = ?  ")
			.append(" 	AND PLAN_ID  = ?  ")
			.append(" 	AND PLAN_VERSION  = ?  ")
			.append(" 	AND PLAN_REVISION  = ?  ")
			.append(" 	AND PLAN_ALTERATIONS  = ?  ");
			
		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlteration);
	
		return(queryForMap(select.toString(), params));
	}
	
	/**
	 * delete change acknowledgment for an order.
	 * 
	 * @param orderId
	 * 
	 * @return number of rows affected
	 */
	@Override
	public int deleteChangeAckForOrder(String orderId) {
		
		// Removes the change acknowledgments of every user for the order.
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE FROM ")
			.append("    SFWID_USER_OPER_CHG_ACK ")
			.append("WHERE")
			.append("    ORDER_ID = ? ");
	
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId); 
		
		return(delete(deleteSql.toString(), parameters));	
	}
	
	/**
	 * select the migrated flag based on order Id.
	 * <p>
	 * 
	 * @param orderId - Order Id.
	 * 
	 * @return MIGRATED_TO indicating if order is migrated.
	 */
	@Override
	public String selectMigratedOrderFlag(String orderId) {

		StringBuffer select = new StringBuffer()
			.append(" SELECT  ")								   
			.append("   MIGRATED_TO ")
			.append(" FROM SFWID_ORDER_DESC ")
			.append(" WHERE ORDER_ID  = ?  ");
			
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
	
		return(queryForString(select.toString(), params));
	}
	
	/**
	 * check if a deviation read acknowledgement exists in SFWID_USER_OPER_DEV_ACK.
	 * <p>
	 * 
	 * @param userId - user Id.
	 * @param orderId - Order Id.
	 * @param operationKey - Operation Key.
	 * @param alterationId - Alteration Id.
	 * 
	 * @return true indicating deviation read acknowledgement exist.
	 */
	@Override
	public boolean selectDeviationReadAckExist(String userId, String orderId, Number operationKey, String alterationId) {

		boolean deviationReadAckExist = false;
		
		// Unlike the open or close check, ALT_REV and ACKNOWLEDGE_REQ are not filtered, so any
		// revision and any flag value of the alteration counts.
		StringBuilder selectSql = new StringBuilder()
		.append(" SELECT ")
        .append(" ? ")
		.append(getDualTable())
        .append(" WHERE ")
		.append(" EXISTS ")
        .append(" (SELECT ? ")
        .append("                          FROM SFWID_USER_OPER_DEV_ACK ")
		.append("                         WHERE USERID = ? ")
		.append("                           AND ORDER_ID = ? ")
		.append("                           AND OPER_KEY = ? ")
		.append("                           AND ALT_ID = ?) ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(userId);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(alterationId);
		
		List s = queryForList(selectSql.toString(), parameters);
		
		if (s.size() > 0) {
			deviationReadAckExist = true;
		}
	
		return(deviationReadAckExist);
	}
}
