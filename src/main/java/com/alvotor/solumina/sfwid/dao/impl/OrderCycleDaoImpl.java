package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOrderCycleDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/** 
 * This class will extend the {@see JdbcDaoSupport} class and implement {@see IOrderCycleDao} and
 * acts as responsible class which interacts with the DataBase.
 * 
 * 
 */
public class OrderCycleDaoImpl extends JdbcDaoSupport implements IOrderCycleDao
{

	/**
	 * This method will query the SFWID_ORDER_CYCLES table and retrieve 
	 * the cycle information either for a specific cycle ID, or all cycles whose signal status is not "COMPLETE".
	 * 
	 * 
	 * 
	 * @param cycleId is the corresponding cycle ID for which the data to be retrieved. 
	 * @return the list which holds the signal information for the corresponding cycle ID, or all 
	 * 			cycles whose signal status is not "COMPLETE".
	 * 
	 * 
	 */
	public List selectCycleInformation(String cycleId)
	{
		// Defining the StringBuffer object to hold select query
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    * ")
		.append("FROM  ")
		.append("    SFWID_ORDER_CYCLES ");
		
		// If condition to validate the Cycle ID is empty or not
		if(StringUtils.isEmpty(cycleId))
		{
			// An empty or null cycle ID switches the query from one cycle to every cycle not yet
			// complete, so both branches bind exactly one parameter.
			selectSql.append(" WHERE SIGNAL_STATUS <> ? ");
		}
		else
		{
			// Only this branch narrows to a single cycle; the result is still a list, empty when
			// no row has this ID.
			selectSql.append(" WHERE CYCLE_ID = ? ");
		}
		
		// Defining the ParameterHolder object to hold the query parameters
		ParameterHolder parameters = new ParameterHolder();
		
		// If condition to validate the Cycle ID is empty or not
		if(StringUtils.isEmpty(cycleId))
		{
			// This value must stay in step with the SIGNAL_STATUS test above; rows whose status is
			// null fail the inequality in SQL and are never returned.
			parameters.addParameter("COMPLETE");
		}
		else
		{
			// Binds the single placeholder of the CYCLE_ID branch; the branch test here must match
			// the one that chose the WHERE clause.
			parameters.addParameter(cycleId);
		}	
		
		// Used to retrieve the query information which has to be retrieved.
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * This is method will query SFWID_OPER_DESC and SFWID_ORDER_DESC tables and retrieve 
	 * the information from the SFWID_OPER_DESC and SFWID_ORDER_DESC tables for the given criteria 
	 * i.e.,part number,part change, order number, operation number and step key. 
	 * 
	 * 
	 * @param partNumber is the corresponding part number for which the data to be retrieved. 
	 * @param partChange is the corresponding part change for which the data to be retrieved.
	 * @param orderNumber is the corresponding order number for which the data to be retrieved.
	 * @param operationNumber is the corresponding operation number for which the data to be retrieved.
	 * @param stepKey is the corresponding step key for which the data to be retrieved.
	 * @return the map which holds the order information for the given criteria.
	 * 
	 */
	@SuppressWarnings("unchecked")
	public Map selectOrderAndOperationInformation(String partNumber, String partChange, 
														   String orderNumber, String operationNumber, Number stepKey)
	{
		// Defining the StringBuffer object to hold select query
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT  ")
		.append("        C.ORDER_ID, ")
		.append("        C.ITEM_ID, ")
		.append("        C.SERIAL_FLAG, ")
		.append("        C.LOT_FLAG, ")
		.append("        C.ORDER_STATUS, ")
		.append("        C.ORDER_QTY, ")
		.append("        COALESCE(C.ORDER_SCRAP_QTY,0) AS ORDER_SCRAP_QTY, ")
		.append("        C.OPERATION_OVERLAP_FLAG, ")
		.append("        B.OPER_KEY, ")
		.append("        B.OPER_STATUS, ")
		.append("        B.UNIT_PROCESSING, ")
		.append("        B.ASGND_LOCATION_ID, ")
		.append("        B.ASGND_DEPARTMENT_ID, ")
		.append("        B.ASGND_CENTER_ID, ")
		.append("        B.UNITS_PER_CYCLE_ACTUAL, ")
		.append("        B.AVAILABLE_QTY, ")
		.append("        COALESCE(B.AVAILABLE_QTY,0) AS OPER_AVAILABLE_QTY, ")
		.append("        B.COMPLETE_QTY, ")
		.append("        B.SCRAP_QTY, ")
		.append("        B.COMPLETE_CYCLE_QTY, ")
		.append("        B.PRINT_LABEL, ")
		.append("        B.REPORT_ID, ")
		.append("        C.SECURITY_GROUP ")
		.append(" FROM SFWID_OPER_DESC B, SFWID_ORDER_DESC C ")
		.append(" WHERE B.ORDER_ID = C.ORDER_ID ")
		.append(" AND C.PART_NO = ? ")
		.append(" AND C.PART_CHG = ? ")
		.append(" AND C.ORDER_NO = ? ")
		.append(" AND B.OPER_NO = ? ")
		.append(" AND B.STEP_KEY = ? ");
		
		// Defining the ParameterHolder object to hold the query parameters
		ParameterHolder parameters = new ParameterHolder();
		// Bind order must follow the placeholders: part number, part change, order number,
		// operation number, then step key.
		parameters.addParameter(partNumber);
		parameters.addParameter(partChange);
		parameters.addParameter(orderNumber);
		parameters.addParameter(operationNumber);
		// The query expects exactly one row; queryForMap is given no fallback here when zero or
		// several operation rows match.
		parameters.addParameter(stepKey);
		
		// returning the order information for the given criteria.
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * This method will query the SFWID_ORDER_CYCLES table and for the given cycle id 
	 * it updates units per cycle.
	 * 
	 * @param unitsPerCycle is the corresponding unist per cycle by which the data to be updated.
	 * @param cycleId is the corresponding cycle id for which the data to be updated.
	 * @return an integer value which holds the number of rows updated successfully.
	 * 
	 */
	public int updateUnitsPerCycle(Number unitsPerCycle, String cycleId)
	{
		// Defining the StringBuffer object to hold update query
		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE ")
		.append("    SFWID_ORDER_CYCLES ")
		.append("SET ")
		.append("    UNIT_PER_CYCLE = ?, ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = "+getTimestampFunction()+", ")
		.append("    LAST_ACTION = ? ")
		.append("WHERE ")
		.append("    CYCLE_ID = ? ");
		
		// Defining the ParameterHolder object to hold the query parameters
		ParameterHolder parameters = new ParameterHolder();
		// Order follows the SET list and then the WHERE clause: units, user, last action, cycle
		// ID.
		parameters.addParameter(unitsPerCycle);
		// The user is taken from the current security context, not from the caller.
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(cycleId);
		
		// returning an integer value which represents the number of records updated successfully.
		return update(updateSql.toString(), parameters);
	}

	/**
	 * This method will query the SFWID_ORDER_CYCLES table and for the given cycle id 
	 * it updates signal error,signal statuss, signal type.
	 * 
	 * @param signalError is the corresponding signal error for which the data to be updated.
	 * @param signalStatus is the corresponding signal status for which the data to be updated.
	 * @param signalType is the corresponding signal type for which the data to be updated.
	 * @param cycleId is the corresponding cycle id for which the data to be updated.
	 * @return an integer value which holds the number of rows updated successfully.
	 * 
	 */
	public int updateSingalInfo(String signalError, String signalStatus, String signalType, String cycleId)
	{
		// Defining the StringBuffer object to hold update query
		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE ")
		.append("    SFWID_ORDER_CYCLES ")
		.append("SET ")
		.append("    SIGNAL_ERROR = ?, ")
		.append("    SIGNAL_STATUS = ?, ")
		.append("    SIGNAL_TYPE = ?, ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = "+getTimestampFunction()+", ")
		.append("    LAST_ACTION = ? ")
		.append("WHERE ")
		.append("    CYCLE_ID = ? ");
		
		// Defining the ParameterHolder object to hold the query parameters
		ParameterHolder parameters = new ParameterHolder();
		// Six placeholders in order: error, status, type, user, last action, then cycle ID.
		parameters.addParameter(signalError);
		parameters.addParameter(signalStatus);
		parameters.addParameter(signalType);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(cycleId);
		
		// returning an integer value which represents the number of records updated successfully.
		return update(updateSql.toString(), parameters);
	}

	/**
	 * This method will query the SFWID_OPER_DESC table and for the given order id, operation key
	 * and step key it updates units per cycle actual.
	 * 
	 * @param unitsPerCycle is the corresponding units per cycle for which the data to be updated.
	 * @param orderId is the corresponding order id for which the data to be updated.
	 * @param operKey is the corresponding operation key for which the data to be updated.
	 * @param stepKey is the corresponding step key for which the data to be updated.
	 * @return an integer value which holds the number of rows updated successfully.
	 * 
	 */
	public int updateUnitsPerCycleActual(Number unitsPerCycle, String orderId, Number operKey, Number stepKey)
	{
		// Defining the StringBuffer object to hold update query
		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE ")
		.append("    SFWID_OPER_DESC ")
		.append("SET ")
		.append("    UNITS_PER_CYCLE_ACTUAL = ?, ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = "+getTimestampFunction()+", ")
		.append("    LAST_ACTION = ? ")
		.append("WHERE ")
		.append("    ORDER_ID = ? AND ")
		.append("    OPER_KEY = ? AND ")
		.append("    STEP_KEY = ? ");
		
		// Defining the ParameterHolder object to hold the query parameters
		ParameterHolder parameters = new ParameterHolder();
		// The operation row is addressed by order ID, operation key and step key together; a
		// changed step key updates a different row.
		parameters.addParameter(unitsPerCycle);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		
		// returning an integer value which represents the number of records updated successfully.
		return update(updateSql.toString(), parameters);
	}

	/**
	 * This method will query the SFWID_ORDER_CYCLES table for the given criteria i.e.,  
	 * part number,part change, order number, operation number and signal type
	 * and return the total units per cycle.
	 * 
	 * @param partNumber is the corresponding part number for which the data to be retrieved. 
	 * @param partChange is the corresponding part change for which the data to be retrieved.
	 * @param orderNumber is the corresponding order number for which the data to be retrieved.
	 * @param operationNumber is the corresponding operation number for which the data to be retrieved.
	 * @param signalType is the corresponding signal type for which the data to be retrieved.
	 * @return total units per cycle value whenever the record is found else return zero value.
	 * 
	 */
	public Number selectTotalUnitsPerCycle(String partNumber, String partChange, 
									   String orderNumber, String operationNumber, String signalType)
	{
		// Defining the StringBuffer object to hold select query
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    COALESCE(SUM(COALESCE(NO_OF_CYCLES,1)*COALESCE(UNIT_PER_CYCLE,0)), 0) ")
		.append("FROM ")
		.append("    SFWID_ORDER_CYCLES ")
		.append("WHERE ")
		.append("    PART_NO = ? AND ")
		.append("    PART_CHG = ? AND ")
		.append("    ORDER_NO = ? AND ")
		.append("    OPER_NO = ? AND ")
		.append("    SIGNAL_TYPE = ? ");
		
		// Defining the ParameterHolder object to hold the query parameters
		ParameterHolder parameters = new ParameterHolder();
		// The SUM treats a missing cycle count as 1 and a missing unit count as 0, e.g. rows (2,
		// 5) and (null, 3) total 2*5 + 1*3 = 13; no matching rows give 0.
		parameters.addParameter(partNumber);
		parameters.addParameter(partChange);
		parameters.addParameter(orderNumber);
		parameters.addParameter(operationNumber);
		parameters.addParameter(signalType);
		
		// returning total units per cycle value whenever the record is found else return zero value.
		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}

	/**
	 * This method will query the SFWID_OPER_DESC table and for the given order id, operation key
	 * and step key it updates complete cycle qty.
	 * 
	 * @param completeCycleQty is the corresponding complete cycle qty for which the data to be updated.
	 * @param orderId is the corresponding order id for which the data to be updated.
	 * @param operKey is the corresponding operation key for which the data to be updated.
	 * @param stepKey is the corresponding step key for which the data to be updated.
	 * @return an integer value which holds the number of rows updated successfully.
	 * 
	 */
	public int updateCompleteCycleQty(Number completeCycleQty, String orderId, Number operKey, Number stepKey)
	{
		// Defining the StringBuffer object to hold update query
		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE ")
		.append("    SFWID_OPER_DESC ")
		.append("SET ")
		.append("    COMPLETE_CYCLE_QTY = ?, ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = "+getTimestampFunction()+", ")
		.append("    LAST_ACTION = ? ")
		.append("WHERE ")
		.append("    ORDER_ID = ? AND ")
		.append("    OPER_KEY = ? AND ")
		.append("    STEP_KEY = ? ");
		
		// Defining the ParameterHolder object to hold the query parameters
		ParameterHolder parameters = new ParameterHolder();
		// Same bind order as the other SFWID_OPER_DESC updates: value, user, last action, order
		// ID, operation key, step key.
		parameters.addParameter(completeCycleQty);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);

		// returning an integer value which represents the number of records updated successfully.
		return update(updateSql.toString(), parameters);
	}
	
	/**
	 * This method will query the SFWID_ORDER_CYCLES table and updates signal error, 
	 * signal status for the given order id and oper key.
	 * 
	 * @param signalError is the corresponding signal error for which the data to be updated.
	 * @param signalStatus is the corresponding signal status for which the data to be updated.
	 * @param orderId is the corresponding order id for which the data to be updated.
	 * @param operationKey is the corresponding operation key for which the data to be updated.
	 * @return an integer value which holds the number of rows updated successfully.
	 * 
	 */
	public int updateOperationSingalInfo( String signalError, String signalStatus, String orderId, Number operationKey)
	{
		// Defining the StringBuffer object to hold update query
		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE ")
		.append("    SFWID_ORDER_CYCLES ")
		.append("SET ")
		.append("    SIGNAL_ERROR = ?, ")
		.append("    SIGNAL_STATUS = ?, ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = "+getTimestampFunction()+", ")
		.append("    LAST_ACTION = ? ")
		.append("WHERE ")
		.append("     EXISTS ")
		.append("    (SELECT 'X' FROM SFWID_OPER_DESC B, SFWID_ORDER_DESC C ")
		.append("     WHERE B.ORDER_ID = C.ORDER_ID ")
		.append("     AND B.ORDER_ID = ? AND B.OPER_KEY = ? ")
		.append("     AND C.PART_NO = SFWID_ORDER_CYCLES.PART_NO ")
		.append("     AND C.PART_CHG = SFWID_ORDER_CYCLES.PART_CHG ")
		.append("     AND C.ORDER_NO = SFWID_ORDER_CYCLES.ORDER_NO ")
		.append("     AND B.OPER_NO = SFWID_ORDER_CYCLES.OPER_NO ")
		.append("     AND B.UNIT_PROCESSING = ? ")
		.append("     AND B.STEP_KEY = -1) ");
		
		// Defining the ParameterHolder object to hold the query parameters
		ParameterHolder parameters = new ParameterHolder();
		// Every cycle row matching the operation's part, part change, order and operation number
		// is updated, not one cycle.
		parameters.addParameter(signalError);
		parameters.addParameter(signalStatus);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		// Only operations whose UNIT_PROCESSING is "Cycle" and whose row has step key -1 qualify,
		// so other operations leave their cycles untouched.
		parameters.addParameter("Cycle");
		
		// returning an integer value which represents the number of records updated successfully.
		return update(updateSql.toString(), parameters);
	}

	
	/**
	 * This method will query the SFFND_TOOL_SERIAL_DEF table and updates the 
	 * cumulative use counter and total uses based on given action for the given machine number, revision and id.
	 * 
	 * 
	 * @param numberOfCycles is the corresponding number of cycles for which the data to be updated.
	 * @param userName is the corresponding user name for which the data to be updated.
	 * @param machineNumber is the corresponding machine number for which the data to be updated.
	 * @param machineRevision is the corresponding machine revision for which the data to be updated.
	 * @param machineId is the corresponding machine id for which the data to be updated.
	 * @param action is the corresponding action which decides whether to update by adding or subtraction.
	 * @param currentUses decides on "DELETE" whether the cumulative use counter is reduced.
	 * @param totalUses decides on "DELETE" whether the total uses are reduced.
	 * @return an integer value which holds the number of rows updated successfully.
	 * 
	 */
	public int updateMachineUses(Number numberOfCycles, String userName,
			String machineNumber, String machineRevision, String machineId, String action,
			Number currentUses, Number totalUses) {
		
		// Defining the StringBuffer object to hold update query
		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE ")
		.append("    SFFND_TOOL_SERIAL_DEF ")
		.append("SET  ");
		// The action comparison is case sensitive: only "Insert" and "DELETE" add counter terms;
		// any other value updates just the user, timestamp and last action.
		if(StringUtils.equals(action, "Insert"))
	        {
	        	updateSql
	        	.append("    CUMLATV_USE_CTR = COALESCE(CUMLATV_USE_CTR,0) + ?, ")
	        	.append("    TOTAL_USES = COALESCE(TOTAL_USES,0) + ?, ");	        	
	        }
	        else if(StringUtils.equals(action, "DELETE"))
	        {
	        	// On "DELETE" each counter is reduced only when its flag value is non-zero; a null
	        	// flag here throws a NullPointerException.
	        	if(currentUses.doubleValue()!=0)
	        	{
	        		updateSql
	        		.append("    CUMLATV_USE_CTR = COALESCE(CUMLATV_USE_CTR,0) - ?, ");
	        	}
	        	// Each SET fragment ends with a comma, which the user column appended next relies
	        	// on.
	        	if(totalUses.doubleValue()!=0)
	        	{
	        		updateSql
	        		.append("    TOTAL_USES = COALESCE(TOTAL_USES,0) - ?, ");
	        	}
	        }
		// These columns are always set, so the SET list is never empty whatever the action.
		updateSql
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = ")
		.append(getTimestampFunction()+", ")
		.append("    LAST_ACTION = ? ")
		.append("WHERE ")
		.append("    TOOL_NO = ? AND ")
		.append("    TOOL_CHG = ? AND ")
		.append("    TOOL_SERIAL_NO = ? ");
		
		// Defining the ParameterHolder object to hold the query parameters
		ParameterHolder parameters = new ParameterHolder();
		// Parameter binding repeats the exact branch tests used to build the SQL; changing one
		// without the other shifts every later placeholder.
		if(StringUtils.equals(action, "Insert"))
		{
			// The same cycle count is added to both the cumulative use counter and the total uses,
			// e.g. 3 cycles raise both by 3.
			parameters.addParameter(numberOfCycles);
			parameters.addParameter(numberOfCycles);
		}		
		else if(StringUtils.equals(action, "DELETE"))
		{
			// A separate cycle count is bound for each subtraction fragment included above, in the
			// same order.
			if(currentUses.doubleValue()!=0)
        	{
				parameters.addParameter(numberOfCycles);
        	}
        	if(totalUses.doubleValue()!=0)
        	{
        		parameters.addParameter(numberOfCycles);
        	}
		}		
		// Unlike the other updates, the user comes from the caller rather than the security
		// context.
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		// Machine number, revision and ID bind to TOOL_NO, TOOL_CHG and TOOL_SERIAL_NO in that
		// order.
		parameters.addParameter(machineNumber);
		parameters.addParameter(machineRevision);
		parameters.addParameter(machineId);
		
		// returning an integer value which represents the number of records updated successfully.
		return update(updateSql.toString(), parameters);
	}

	/**
	 * This method will query the SFWID_OPER_DESC and SFFND_TOOL_SERIAL_DEF tables 
	 * and returns the information from the tables for the given criteria i.e., order id, 
	 * operation key and step key. 
	 * 
	 * 
	 * @param orderId is the corresponding order id for which the data/information to be retrieved.
	 * @param operationKey is the corresponding operation key for which the data/information to be retrieved.
	 * @param stepKey is the corresponding step key for which the data/information to be retrieved.
	 * @return the map which holds the SFWID_OPER_DESC and SFFND_TOOL_SERIAL_DEF tables 
	 * 				information for the given criteria
	 */
	public Map selectMachineInformation(String orderId, Number operationKey, Number stepKey)
	{
		// Defining the StringBuffer object to hold select query
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT  ")
		.append("     E.TOOL_NO AS MACHINE_NO, ")
		.append("     E.TOOL_CHG AS MACHINE_REV, ")
		.append("     E.TOOL_SERIAL_NO AS MACHINE_ID, ")
		.append("     E.TOTAL_USES, ")
		.append("     E.STATUS, ")
		.append("     TOOL_SERIAL_CALIBRATE_DAYS, ")
		.append("     TOOL_SERIAL_CALIBRATE_HOURS, ")
		.append("     TOOL_SERIAL_CALIBRATE_USES, ")
		.append("     TOOL_SERIAL_CALIB_DAYS_FREQ, ")
		.append("     TOOL_SERIAL_CALIB_HOURS_FREQ, ")
		.append("     TOOL_SERIAL_CALIB_USES_FREQ, ")
		.append("     EXPIRATION_DATE, ")
		.append("     MAX_NUMBER_OF_USES, ")
		.append("     MAX_NUMBER_OF_HOURS, ")
		.append("     CUMLATV_USE_CTR, ")
		.append("     CUMLATV_HOURS_CTR, ")
		.append("     MISSING_DATE, ")
		.append("     TO_REPAIR_DATE, ")
		.append("     OUT_OF_SERVICE_DATE, ")
		.append("     LAST_CALIB_DATE,")
		.append("     E.OBSOLETE_RECORD_FLAG, ")
		.append("     E.COMMENTS ")
		.append(" FROM ")
		.append("     SFWID_OPER_DESC B LEFT OUTER JOIN ")
		.append("     SFFND_TOOL_SERIAL_DEF E ")
		.append(" ON ")
		.append("     E.TOOL_NO = B.ACTUAL_MACHINE_NO ")
		.append(" AND E.TOOL_SERIAL_NO = B.ACTUAL_MACHINE_ID ")
		.append(" WHERE B.ORDER_ID = ? ")
		.append(" AND B.OPER_KEY = ? ")
		.append(" AND B.STEP_KEY = ? ");
		
		// Defining the ParameterHolder object to hold the query parameters
		ParameterHolder parameters = new ParameterHolder();
		// The outer join keeps the operation row even when no machine matches, in which case the
		// machine columns are null.
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		
		// returning the machine information for the given criteria.
		return queryForMap(selectSql.toString(), parameters);
	}
	
	/**
	 * This method will query the SFWID_ORDER_CYCLES table and for the given cycle id 
	 * returns the signal status information for the given cycle id.
	 * 
	 * @param cycleId is the corresponding cycle id for which the data to be retrieved.
	 * @return the signal status information for the corresponding cycle id.
	 * 
	 */
	public String selectCycleStatus(String cycleId)
	{
		// Defining the StringBuffer object to hold select query
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    SIGNAL_STATUS ")
		.append("FROM  ")
		.append("    SFWID_ORDER_CYCLES ")
		.append(" WHERE CYCLE_ID = ? ");
		
		// Defining the ParameterHolder object to hold the query parameters
		ParameterHolder parameters = new ParameterHolder();
		// Returns the status of the single row with this cycle ID.
		parameters.addParameter(cycleId);
		
		// Used to retrieve the query information which has to be retrieved.
		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * This method fetches the operations whose status is either 'IN QUEUE' or 'ACTIVE' and 
	 * OPER_DESC.AUTO_CYCLE_FLAG is 'Y' for the machines with the given ip address
	 * and, if given, the given machine id.
	 * 
	 * @param ipAddress is the ip address which is used to make a connection to machine.
	 * @param machineId is the identification of machine.
	 * @return list of records containing order id, oper keys, machine no, machine id etc,.
	 * 
	 */
	public List selectOperationDetailsForMachine(String ipAddress, String machineId)
	{
		// Defining the StringBuffer object to hold select query
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT OP.ORDER_ID, OP.OPER_NO, T.TOOL_NO MACHINE_NO, T.TOOL_SERIAL_NO MACHINE_ID, ")
		.append("  (SELECT PART_NO FROM SFWID_ORDER_DESC OD WHERE OD.ORDER_ID=OP.ORDER_ID) PART_NO, ")
		.append("  (SELECT PART_CHG FROM SFWID_ORDER_DESC OD WHERE OD.ORDER_ID=OP.ORDER_ID) PART_CHG, ")
		.append("  (SELECT ORDER_NO FROM SFWID_ORDER_DESC OD WHERE OD.ORDER_ID=OP.ORDER_ID) ORDER_NO, ")
		.append("   COALESCE(OP.UNITS_PER_CYCLE_ACTUAL, OP.UNITS_PER_CYCLE) UNITS_PER_CYCLE_ACTUAL, ")
		.append("   CASE WHEN OP.ASGND_LOCATION_ID IS NULL THEN NULL ")
		.append("       ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF S WHERE S.LOCATION_ID = OP.ASGND_LOCATION_ID) END AS ASGND_WORK_LOC, ")
		.append("   CASE WHEN OP.ASGND_DEPARTMENT_ID IS NULL THEN NULL ")
		.append("       ELSE (SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF S WHERE S.LOCATION_ID = OP.ASGND_LOCATION_ID AND S.DEPARTMENT_ID = OP.ASGND_DEPARTMENT_ID) END AS ASGND_WORK_DEPT, ")
		.append("   CASE WHEN OP.ASGND_CENTER_ID IS NULL THEN NULL ")
		.append("       ELSE (SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF S WHERE S.LOCATION_ID = OP.ASGND_LOCATION_ID ")
		.append("          AND S.DEPARTMENT_ID = OP.ASGND_DEPARTMENT_ID ")
		.append("          AND S.CENTER_ID = OP.ASGND_CENTER_ID) END AS ASGND_WORK_CENTER, ")
		.append("     OP.OPER_KEY ")
		.append("  FROM SFWID_OPER_DESC OP RIGHT OUTER JOIN SFFND_TOOL_SERIAL_DEF T ")
		.append("  ON OP.ACTUAL_MACHINE_NO = T.TOOL_NO ")
		.append("  AND OP.ACTUAL_MACHINE_ID = T.TOOL_SERIAL_NO ")
		.append("  WHERE COALESCE(OP.OPER_STATUS,'ACTIVE') IN (?, ?) ")
		.append("  AND OP.AUTO_CYCLE_FLAG = ? ")
		.append("  AND T.IP_ADDRESS = ? ");
		
		// An empty or null machine ID leaves the query covering every machine at the IP address.
		if (StringUtils.isNotEmpty(machineId))
		{
			selectSql.append("  AND T.TOOL_SERIAL_NO = ? ");
		}
		
		// Defining the ParameterHolder object to hold the query parameters
		ParameterHolder parameters = new ParameterHolder();

		// A null operation status counts as "ACTIVE", so it is kept by the IN test.
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		// The AUTO_CYCLE_FLAG and IP tests in the WHERE clause drop rows with no matching
		// operation, so the right outer join acts as an inner join here.
		parameters.addParameter("Y");
		parameters.addParameter(ipAddress);

		// The machine ID must be bound last, after the IP address, matching where its placeholder
		// is appended.
		if (StringUtils.isNotEmpty(machineId))
		{
			parameters.addParameter(machineId);
		}
		
		// returning the operation details for the machine.
		return queryForList(selectSql.toString(), parameters);
	}
}
