/*
 * Implements the auto number generator data access, building SQL with string builders and binding
 * values through ParameterHolder, whose parameters must be added in placeholder order. Generator
 * definitions live in SFFND_AUTO_NUM_GEN_DEF, where rows are inserted, updated, flagged through
 * OBSOLETE_RECORD_FLAG, deleted or read back; the usage-type name lists keep only rows flagged N.
 * Which generator applies is found through SFFND_DOC_TYPE_DEF, the discrepancy and order type
 * tables or the part master. The name found is then passed to getNextAutoNumber, which calls a
 * stored procedure to draw the number. Six of the lookups swallow query errors and return an empty
 * collection or null instead of failing.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IAutoNumberGeneratorDao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.datasource.DataSourceUtils;

/**
 * This Data Access Object provides access to auto number generation.
 */
public class AutoNumberGeneratorDaoImpl extends JdbcDaoSupport implements IAutoNumberGeneratorDao {


	/**
	 * Check if the Generator Name Exist
	 * 
	 * @return true if exist otherwise false
	 */
	@Override
	public boolean selectWorkOrderNumberMaskExist(String numberGeneratorName) {
		// A constant is selected under an EXISTS guard, so at most one row comes back however many
		// definitions match; getDualTable fills the FROM position between the select list and
		// WHERE.
		StringBuffer selectSql = new StringBuffer().append("SELECT ")
				.append("    'X' ")
				.append(getDualTable())
				.append("WHERE ")
				.append("    EXISTS ( ")
				.append("        SELECT ").append("            'X' ")
				.append("        FROM  ")
				.append("            SFFND_AUTO_NUM_GEN_DEF ")
				.append("        WHERE ")
				.append("            NUM_GEN_NAME = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(numberGeneratorName);

		// Any non-empty result counts as found, and errors from queryForList are not caught here
		// but reach the caller.
		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	/**
	 * Select the names of the non-obsolete order number generators
	 * 
	 * @return List of NUM_GEN_NAME, empty if the query fails
	 */
	@Override
	public List selectWorkOrderNumberMaskNames() {
		// Starts as an empty list so that a failed query still yields an empty list rather than
		// null, which callers can iterate without a check.
		List returnList = new ArrayList();
		StringBuffer selectStmt = new StringBuffer();
		selectStmt.append(" SELECT NUM_GEN_NAME ")
				  .append("   FROM SFFND_AUTO_NUM_GEN_DEF ")
				  .append("  WHERE USAGE_TYPE  = ?  ")
				  .append("    AND OBSOLETE_RECORD_FLAG = ? ")
				  .append("  ORDER BY NUM_GEN_NAME ");
		
		ParameterHolder params = new ParameterHolder();
		// Only generators with usage type ORDER_NO are listed, and N on the obsolete flag drops
		// retired ones; a generator marked Y by updateWorkOrderNumberMaskAsObsolete disappears
		// from this list.
		params.addParameter("ORDER_NO");
		params.addParameter("N");
		try{
			returnList = queryForList(selectStmt.toString(), params);
		}catch(Exception ex){}
		return returnList;
		
	}
	
	/**
	 * select Alteration Number Mask Names from SFFND_AUTO_NUM_GEN_DEF
	 * 
	 * @return New List
	 */
	
	@Override
	public List<Map<String, String>> selectAlterationNumberMaskNames() {
		// Declared raw so the untyped queryForList result can be assigned and handed back under
		// the generic return type.
		List returnList = new ArrayList();
		StringBuilder selectStmt = new StringBuilder();
		selectStmt.append(" SELECT NUM_GEN_NAME ")
				  .append("   FROM SFFND_AUTO_NUM_GEN_DEF ")
				  .append("  WHERE USAGE_TYPE  = ?  ")
				  .append("    AND OBSOLETE_RECORD_FLAG = ? ")
				  .append("  ORDER BY NUM_GEN_NAME ");
		ParameterHolder params = new ParameterHolder();
		// Same query as selectWorkOrderNumberMaskNames, but for the ALT_NO usage type.
		params.addParameter("ALT_NO");
		params.addParameter("N");
		try{
			returnList = queryForList(selectStmt.toString(), params);
		}catch(Exception ex){}
		return returnList;
		
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.dao.IAutoNumberGeneratorDao#selectSerialNumberMaskNamesForPart(java.lang.String, java.lang.String)
	 */
	@Override
	public Map<String, String> selectSerialNumberMaskNamesForPart( String partNo, String partChg ) {
		Map<String, String> returnMap = new HashMap<String, String>();
		StringBuffer selectStmt = new StringBuffer();
		// The inner join means a part whose SERIAL_NUM_GEN names no existing definition yields no
		// row, and the alias makes the map key NUM_GEN_NAME like the other generator queries; the
		// obsolete flag is not checked.
		selectStmt.append(" SELECT SERIAL_NUM_GEN AS NUM_GEN_NAME ")
					.append("   FROM SFPL_ITEM_DESC_MASTER_ALL S, SFFND_AUTO_NUM_GEN_DEF D ")
					.append("  WHERE S.PART_NO=? AND S.PART_CHG=?  ")
					.append("    AND S.SERIAL_NUM_GEN=D.NUM_GEN_NAME ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(partNo);
		params.addParameter(partChg);
		
		// Any exception from queryForMap is swallowed, leaving the empty map created above, so
		// callers get an empty map rather than an error.
		try {
			returnMap = queryForMap(selectStmt.toString(), params);
		} catch (Exception ex) {}
		return returnMap;
		
	}
	
	/**
	 * Get a list of Serial Numbers for Upgrade order
	 * @param startingPart
	 * @param startingPartChg
	 * @return List of SERIAL_NO
	 */
	@Override
	public List selectSerialsForUpgradeOrder( String startingPart, String startingPartChg ) {
		// Lists serials of Manufacturing or MFG orders, or of MRO-Upgrade instructions, for the
		// same part and change, leaving out serials recorded as N/A. No DISTINCT is applied, so a
		// serial on several such orders appears once per order.
		StringBuilder select = new StringBuilder()
									.append(" SELECT B.SERIAL_NO ")
									.append("   FROM SFWID_ORDER_DESC A, SFWID_SERIAL_DESC B ")
									.append("  WHERE A.PART_NO = ? ")
									.append("    AND A.PART_CHG = ? ")
									.append("    AND (A.ORDER_TYPE = 'Manufacturing' OR A.ORDER_TYPE = 'MFG' OR A.INSTRUCTIONS_TYPE = 'MRO-Upgrade') ")
									.append("    AND A.ORDER_ID = B.ORDER_ID ")
									.append("    AND B.SERIAL_NO != ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter( startingPart );
		params.addParameter( startingPartChg );
		params.addParameter( "N/A" );
		
		return queryForList( select.toString(), params );
	}

	/**
	 * Insert into the SFFND_AUTO_NUM_GEN_DEF table
	 */
	@Override
public void insertWorkOrderNumberMask(String numberGeneratorName, String generatorDescription, String prefix, Number padding, Number sequenceStart, String suffix, Number currentNumber, String usageType, String userName)  {
		// The column list and placeholders must stay aligned with the parameter order below.
		// TIME_STAMP is filled inline by getTimestampFunction and takes no parameter, which leaves
		// nine placeholders before it and one after, matching the ten parameters.
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO ")
			.append("    SFFND_AUTO_NUM_GEN_DEF ( ")
			.append("    NUM_GEN_NAME, ")
			.append("    NUM_GEN_DESC, ")
			.append("    NUM_GEN_PREFIX, ")
			.append("    NUM_PADDING, ")
			.append("    SEQ_START, ")
			.append("    NUM_GEN_SUFFIX, ")
			.append("    CURRENT_NUMBER, ")
			.append("    USAGE_TYPE, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION ) ")
			.append(" VALUES  ")
			.append("    ( ?, ").append("    ?, ")
			.append("    ?, ").append("    ?, ")
			.append("    ?, ").append("    ?, ")
			.append("    ?, ").append("    ?, ")
			.append("    ?, ")
			.append(" " + getTimestampFunction() + ", ")
			.append("    ? ) ");

	ParameterHolder parameters = new ParameterHolder();
	parameters.addParameter(numberGeneratorName);
	parameters.addParameter(generatorDescription);
	parameters.addParameter(prefix);
	parameters.addParameter(padding);
	parameters.addParameter(sequenceStart);
	parameters.addParameter(suffix);
	parameters.addParameter(currentNumber);
	parameters.addParameter(usageType);
	parameters.addParameter(userName);
	// LAST_ACTION is fixed to INSERTED, and OBSOLETE_RECORD_FLAG is not in the column list, so
	// this insert leaves it to the database.
	parameters.addParameter("INSERTED");

	insert(insertSql.toString(), parameters);
	}
	
	/**
	 * Update the Serial Num Mask
	 * 
	 * @return the number of rows updated
	 */
	@Override
	public int updateWorkOrderNumberMask(String generatorDescription, String prefix, Number padding, Number sequenceStart, String suffix, Number currentNumber, String obsoleteRecordFlag, String usageType, String userName, String numberGeneratorName) {
		// Every editable column is overwritten, including CURRENT_NUMBER, so callers must pass the
		// present values for fields they do not mean to change; the name is only the key and
		// cannot be renamed here.
		StringBuffer updateSql = new StringBuffer().append("UPDATE ")
		.append("    SFFND_AUTO_NUM_GEN_DEF ")
		.append("SET ")
		.append("    NUM_GEN_DESC = ?, ")
		.append("    NUM_GEN_PREFIX = ?, ")
		.append("    NUM_PADDING = ?, ")
		.append("    SEQ_START = ?, ")
		.append("    NUM_GEN_SUFFIX = ?, ")
		.append("    CURRENT_NUMBER = ?, ")
		.append("    USAGE_TYPE = ?, ")
		.append("    OBSOLETE_RECORD_FLAG = ?, ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = "+ getTimestampFunction() +", ")
		.append("    LAST_ACTION = ? ")
		.append("WHERE ")
		.append("    NUM_GEN_NAME = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(generatorDescription);
		parameters.addParameter(prefix);
		parameters.addParameter(padding);
		parameters.addParameter(sequenceStart);
		parameters.addParameter(suffix);
		parameters.addParameter(currentNumber);
		parameters.addParameter(usageType);
		// usageType is added before obsoleteRecordFlag to match the SET order, although the method
		// signature lists them the other way round.
		parameters.addParameter(obsoleteRecordFlag);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		// The name is bound last because it fills the WHERE placeholder after the ten SET values.
		parameters.addParameter(numberGeneratorName);

		return update(updateSql.toString(), parameters);
		

	}

	/**
	 * Delete the Serial Num Mask
	 * 
	 * @return the number of rows deleted
	 */
	@Override
	public int deleteWorkOrderNumberMask(String numberGeneratorName)  {
		// Removes the definition outright, whereas updateWorkOrderNumberMaskAsObsolete keeps the
		// row and only hides it from the name lists.
		StringBuffer deleteSql = new StringBuffer().append("DELETE ")
				.append("FROM  ")
				.append("    SFFND_AUTO_NUM_GEN_DEF ").append("WHERE ")
				.append("    NUM_GEN_NAME = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(numberGeneratorName);
		
		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * Load the attributes from SFFND_AUTO_NUM_GEN_DEF given a numberGeneratorName
	 * 
	 * @return Map containing SFFND_AUTO_NUM_GEN_DEF attributes
	 */
	@Override
	public Map selectAutoNumberMask(String numberGeneratorName)  {
		// Reads the prefix, padding, suffix and current number, which are the parts of a formatted
		// number, plus the obsolete flag; SEQ_START and the description are not read.
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NUM_GEN_PREFIX, ")
				.append("    NUM_PADDING, ").append("    NUM_GEN_SUFFIX, ")
				.append("    CURRENT_NUMBER, ")
				.append("    OBSOLETE_RECORD_FLAG ").append("FROM  ")
				.append("    SFFND_AUTO_NUM_GEN_DEF ").append("WHERE ")
				.append("    NUM_GEN_NAME = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(numberGeneratorName);

		// Unlike several lookups, no exception is caught here, so a failure propagates to the
		// caller.
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Call the SFFND_GET_NEXT_AUTO_NUM stored procedure to Get the next Assigned Number for given a numberGeneratorName
	 * Such number is returned by the procedure and automatically incremented
	 * 
	 * @return the next number as returned by the procedure
	 */
	@Override
	public int getNextAutoNumber(final String nameGeneratorName) {

		int nextNumber = 0;
		Connection conn = null;

		try {
			// Spring's DataSourceUtils hands back the transaction-bound connection when one is
			// active, so the procedure call joins the caller's transaction.
			conn = DataSourceUtils.getConnection(getDataSource());
			CallableStatement cstmt = null;
			try {
				// getSchemaPrefix is placed directly before the procedure name, so it must carry
				// any separator it needs. Parameter 1 is the generator name and parameter 2 is the
				// NUMERIC OUT value.
				cstmt = conn.prepareCall("{call " + getSchemaPrefix()
						+ "SFFND_GET_NEXT_AUTO_NUM(?, ?)}");
				cstmt.setString(1, nameGeneratorName);
				cstmt.registerOutParameter(2, Types.NUMERIC);
				cstmt.execute();

				// The OUT value is read with getInt, so the procedure's number must fit in an int.
				nextNumber = cstmt.getInt(2);
			} finally {

				// closing the statement we opened
				if (cstmt != null) {
					cstmt.close();
				}

			}

			return nextNumber;

		} catch (Exception e) {

			// Any failure in getting the connection or in preparing, executing or closing the
			// statement is wrapped in SoluminaException, with the cause's text in the message.
			throw new SoluminaException( "ERROR CALLING SFFND_GET_NEXT_AUTO_NUM PROC: " + e );

		}

	}
	
	/**
	 * Load the Serial Num Generator Name for a given Order Type
	 * 
	 * @return List of NUM_GEN_NAME, or null if the query fails
	 */
	@Override
	public List selectNumerGeneratorFromOrderType(final String orderType)  {
		List numberGeneratorName = null;
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NUM_GEN_NAME ")
				.append("FROM  ").append("    SFFND_DOC_TYPE_DEF ").append("WHERE ").append("    DOC_TYPE = ? ").append("    AND DOC_SUB_TYPE = ? ").append("	AND NUM_GEN_NAME IS NOT NULL ");

		ParameterHolder parameters = new ParameterHolder();
		// DOC_TYPE is fixed to Process Order and the order type is matched against DOC_SUB_TYPE.
		// Rows without a generator are excluded in SQL, but obsolete document types are not
		// filtered.
		parameters.addParameter("Process Order");
		parameters.addParameter(orderType);

		try {
			numberGeneratorName = queryForList(selectSql.toString(), parameters);
		} catch (Exception ex) {}
		
		return numberGeneratorName;
	}
	
	/**
	 * Update the work order number mask
	 * @return the number of rows updated if there is any
	 */
	@Override
	public int updateWorkOrderNumberMaskAsObsolete(String numberGeneratorName, String userName){
		StringBuffer updateSql = new StringBuffer().append("UPDATE ")
		.append("    SFFND_AUTO_NUM_GEN_DEF ")
		.append("SET ")
		.append("    OBSOLETE_RECORD_FLAG = ?, ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = "+ getTimestampFunction() +", ")
		.append("    LAST_ACTION = ? ")
		.append("WHERE ")
		.append("    NUM_GEN_NAME = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		
		// Y marks the definition obsolete. The name-list queries keep only N, so the generator
		// drops out of them while the row and its CURRENT_NUMBER remain.
		parameters.addParameter("Y");
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(numberGeneratorName);
		
		return update(updateSql.toString(), parameters);
	}
	
	/**
	 * Looks up the generator in SFFND_DOC_TYPE_DEF with DOC_TYPE fixed to Discrepancy, the
	 * discrepancy type as subtype and the route type as WORK_FLOW, values
	 * selectDiscrepancyItemInformation can supply; any query failure is swallowed and null is
	 * returned.
	 */
	@Override
	public String selectNumerGeneratorFromDiscrepancyType(final String discrepancyType, final String routeType)  {
		String numberGeneratorName = null;
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NUM_GEN_NAME ")
				.append("FROM  ").append("    SFFND_DOC_TYPE_DEF ").append("WHERE ").append("    DOC_TYPE = ? AND ").append("    DOC_SUB_TYPE = ? AND ").append("    WORK_FLOW = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("Discrepancy");
		parameters.addParameter(discrepancyType);
		parameters.addParameter(routeType);

		try {
			numberGeneratorName = queryForString(selectSql.toString(), parameters);
		} catch (Exception ex) {}
		
		return numberGeneratorName;
	}
	
	/*
	 * Lookup the Plan number generator by document type,
	 * sub type and work flow
	 * 
	 * @param documentType
	 * @param planType
	 * @param routeType
	 * @return the NUM_GEN_NAME, or null if none is found
	 */
	@Override
	public String selectNumerGeneratorFromPlanType (final String documentType, final String planType, final String routeType) {
		// Same lookup as selectNumerGeneratorFromDiscrepancyType, but the caller supplies the
		// document type; passing Discrepancy as documentType gives identical results.
		String numberGeneratorName = null;

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    NUM_GEN_NAME ").append("FROM  ")
				.append("    SFFND_DOC_TYPE_DEF ")
				.append("WHERE ")
				.append("    DOC_TYPE = ? AND ")
				.append("    DOC_SUB_TYPE = ? AND ")
				.append("    WORK_FLOW = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(documentType);
		parameters.addParameter(planType);
		parameters.addParameter(routeType);
		try {          
            numberGeneratorName = queryForString(selectSql.toString(), parameters);
        } 
        catch (Exception ex){
        	// No logic catch exception here.
        }
		return numberGeneratorName;
	}
	
	/**
	 * Load all the number generators for the given usage type
	 * @return List containing NUM_GEN_NAME from SFFND_AUTO_NUM_GEN_DEF where USAGE_TYPE = given usageType
	 */
	@Override
	public List selectAllNumberGeneratorsForUsageType(final String usageType) {
		// Same filter as selectWorkOrderNumberMaskNames with a caller-supplied usage type, so
		// ORDER_NO returns the same names; query errors propagate here instead of yielding an
		// empty list.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    NUM_GEN_NAME ")
				.append("FROM ")
				.append("    SFFND_AUTO_NUM_GEN_DEF ")
				.append("WHERE ")
				.append("    USAGE_TYPE = ? AND ")
				.append("    OBSOLETE_RECORD_FLAG = ? ")
				.append("ORDER BY NUM_GEN_NAME ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(usageType);
		params.addParameter("N");
		
		return queryForList(selectSql.toString(), params);		
	}

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IAutoNumberGeneratorDao
	 */
	@Override
	public Map selectDiscrepancyItemInformation(final String discrepancyId, final Number discrepancyLineNumber) {
		// DISC_TYPE and ROUTE_TYPE from this row feed selectNumerGeneratorFromDiscrepancyType, and
		// DOC_TYPE can feed selectNumerGeneratorFromPlanType together with them.
		StringBuffer selectSql = new StringBuffer().append("SELECT ")
				.append("    DOC_TYPE, ")
				.append("    DISC_TYPE, ")
				.append("    ROUTE_TYPE ")
				.append("FROM ")
				.append("    SFQA_DISC_ITEM ").append("WHERE ")
				.append("    DISC_ID = ? AND ")
				.append("    DISC_LINE_NO = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);

		return queryForMap(selectSql.toString(), parameters);
	}
	
	/**
	 * Reads the lien generator name configured on the discrepancy type definition; unlike the
	 * document-type lookups, it does not catch failures.
	 */
	@Override
	public String selectDiscrepancyLienIdNumberGenerator(final String discrepancyType) {
		StringBuffer selectSql = new StringBuffer()
				.append(" SELECT ")
				.append("	LIEN_NUM_GEN_NAME ")
				.append(" FROM ")
				.append(" 	SFQA_DISC_TYPE_DEF ")
				.append(" WHERE ")
				.append(" 	DISC_TYPE = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(discrepancyType);
		
		return queryForString(selectSql.toString(), parameters);
	}
	
	@Override
	public String selectOrderLienIdNumberGenerator (final String orderId) {
		// Reaches the lien generator through the order's type, joining the order header to the
		// order type definitions on ORDER_TYPE.
		StringBuffer selectSql = new StringBuffer()
				   .append("SELECT ")
				   .append("	LIEN_NUM_GEN_NAME ")
				   .append("FROM ")
				   .append("	SFWID_ORDER_DESC A, ")
				   .append("	SFWID_ORDER_TYPE_DEF B ")
				   .append("WHERE ")
				   .append("	A.ORDER_ID  = ? AND")
				   .append("	A.ORDER_TYPE = B.ORDER_TYPE  ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		
		return queryForString(selectSql.toString(), parameters);
		
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.dao.IAutoNumberGeneratorDao#selectNumerGeneratorFromSubType(java.lang.String, java.lang.String)
	 */
	@Override
	public List selectNumerGeneratorFromSubType(String documentType, String documentSubtype) {
		// COALESCE turns a null NUM_GEN_NAME into N/A, so one comparison drops both null and N/A
		// generators; rows holding null, N/A and GEN1 give just GEN1. DISTINCT merges rows that
		// differ only in other columns such as WORK_FLOW.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    DISTINCT NUM_GEN_NAME ")
		.append("FROM  ")
		.append("    SFFND_DOC_TYPE_DEF ")
		.append("WHERE ")
		.append("    DOC_TYPE = ? AND ")
		.append("    DOC_SUB_TYPE = ? AND ")
		.append("    COALESCE(NUM_GEN_NAME,?) != ? AND ")
		.append("    OBSOLETE_RECORD_FLAG = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(documentType);
		parameters.addParameter(documentSubtype);
		// N/A is bound twice, once as the COALESCE fallback and once as the value excluded.
		parameters.addParameter("N/A");
		parameters.addParameter("N/A");
		parameters.addParameter("N");

		return queryForList(selectSql.toString(), parameters);
	}
	@Override
	public int cancelAlteationNumber(String numberGeneratorName, String userName) {
		// CURRENT_NUMBER is lowered by one in the SQL itself, so the result depends on the stored
		// value at execution time rather than on anything the caller read; a stored 42 becomes 41.
		StringBuilder updateSql = new StringBuilder().append("UPDATE ")
		.append("    SFFND_AUTO_NUM_GEN_DEF ")
		.append("SET ")
		.append("    CURRENT_NUMBER = CURRENT_NUMBER-1 , ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = "+ getTimestampFunction() +", ")
		.append("    LAST_ACTION = ? ")
		.append("WHERE ")
		.append("    NUM_GEN_NAME = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(numberGeneratorName);
		
		return update(updateSql.toString(), parameters);
	}
}
