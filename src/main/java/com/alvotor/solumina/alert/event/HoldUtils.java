package com.alvotor.solumina.alert.event;

import com.alvotor.solumina.alert.DataChangeEvent;
import com.alvotor.solumina.application.UdvParameters;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfwid.domain.Holds;
import com.alvotor.solumina.sfwid.domain.HoldsId;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Common functions for work with hold objects
 * 
 */
public class HoldUtils {

	public static final String WORK_DEPT = "WORK_DEPT";
	public static final String WORK_LOC = "WORK_LOC";
	public static final String WORK_CENTER = "WORK_CENTER";
	public static final String CUSTOMER_ID = "CUSTOMER_ID";
	public static final String CUSTOMER_ORDER_NO = "CUSTOMER_ORDER_NO";
	public static final String CONTRACT_NO = "CONTRACT_NO";
	public static final String PROGRAM = "PROGRAM";
	public static final String PROJECT = "PROJECT";
	public static final String ORDER_NO = "ORDER_NO";
	public static final String PART_NO = "PART_NO";
	public static final String PART_CHG = "PART_CHG";
	public static final String OPER_NO = "OPER_NO";


	/**
	 * Try to find hold object by attributes (if it's possible)
	 * 
	 * @param dao data access object
	 * @param columnValues event parameter (column, value) map
	 * @return hold object or null
	 */
	public static Holds selectHold(DAO dao, Map columnValues) {
		// A hold is keyed by both HOLD_ID and ORDER_ID; if either is absent from the event columns
		// no lookup is attempted and null is returned.
		HoldsId id = new HoldsId();
		String holdId = (String)columnValues.get("HOLD_ID");
		String orderId = (String)columnValues.get("ORDER_ID");
		if (holdId == null || orderId == null) return null;
		id.setHoldId(holdId);
		id.setOrderId(orderId);
		return (Holds)dao.get(Holds.class, id);
	}

	/**
	 * Returns parameters map (column values + UDVs + ...) for hold object
	 * 
	 * @param dao data access object
	 * @param e data change event 
	 * @return parameters map (column, value)
	 */
	public static Map loadParameters(DAO dao, DataChangeEvent e) {
		Map columnValues = e.getColumnValues();
		
		Holds hold = null;
		// An entity attached to the event is used as is; only without one is the hold fetched by
		// its key columns.
		if (e.getEntity() == null) hold = selectHold(dao, columnValues);
		else hold = (Holds)e.getEntity();

		// With no hold found, the raw event columns are returned unchanged, so callers still get a
		// map, just without the derived keys.
		if (hold == null) return columnValues;
		return loadParameters(dao, columnValues, hold);
	}
	
	/**
	 * Returns parameters map (column values + UDVs + ...) for hold object
	 * 
	 * @param dao data access object
	 * @param columnValues map with affected columns
	 * @param hold must be provided
	 * @return parameters map (column, value)
	 */
	public static Map loadParameters(DAO dao, Map columnValues, Holds hold) {
		if (hold == null) return columnValues;
		Map map = UdvParameters.getColumnValues(hold, dao.getMetadata());
		// The event map is copied rather than changed in place, so the caller's column values stay
		// untouched; a null map becomes an empty one.
		if (columnValues == null) columnValues = new HashMap();
		else columnValues = new HashMap(columnValues);
		// Hold column values and UDVs overwrite event columns of the same name.
		columnValues.putAll(map);

		if (hold.getOrderDesc() != null) {
			OrderDesc order = hold.getOrderDesc();
			columnValues.put(PROGRAM, order.getProgram());
			columnValues.put(PROJECT, order.getProject());
			if (order.getCustIdDef() != null) columnValues.put(CUSTOMER_ID, order.getCustIdDef().getCustId());
			columnValues.put(CUSTOMER_ORDER_NO, order.getCustomerOrderNo());
			columnValues.put(CONTRACT_NO, order.getContractNo());
			// WORK_LOC from the order is set first so that an operation work location, put later,
			// replaces it when both exist.
			if (order.getWorkLocDef() != null) columnValues.put(WORK_LOC, order.getWorkLocDef().getWorkLoc());

			columnValues.put(ORDER_NO, order.getOrderNo());
			columnValues.put(PART_NO, order.getPartNo());
			columnValues.put(PART_CHG, order.getPartChg());
		}
		// Operation values are applied after order values, so for a shared key such as WORK_LOC
		// the operation wins.
		if (hold.getOperDesc() != null) {
			OperDesc oper = hold.getOperDesc();
			columnValues.put(OPER_NO, oper.getOperNo());
			if (oper.getWorkCenterDef() != null) columnValues.put(WORK_CENTER, oper.getWorkCenterDef().getWorkCenter());
			if (oper.getWorkDeptDef() != null) columnValues.put(WORK_DEPT, oper.getWorkDeptDef().getWorkDept());
			if (oper.getWorkLocDef() != null) columnValues.put(WORK_LOC, oper.getWorkLocDef().getWorkLoc());
		}

		return columnValues;
	}
	
	/**
	 * Select open holds that started in the given period
	 * 
	 * @param dao data access object
	 * @param fromDate start datetime
	 * @param toDate end datetime
	 * @return list of hold objects
	 */
	public static List selectOpenHolds(DAO dao, Date fromDate, Date toDate) {
		ObjectQuery q = new ObjectQuery(Holds.class);
		// The range is half-open: a hold starting exactly at toDate falls in the next period, so
		// back-to-back periods never count a hold twice.
		q.and(q.eq("holdStatus", "OPEN"));
		q.and(q.ge("actualStartDate", fromDate));
		q.and(q.lt("actualStartDate", toDate));
		q.setCacheable(true);
		
		return dao.select(q);
	}
	
	/**
	 * Select open holds whose scheduled end falls in the given period
	 * 
	 * @param dao data access object
	 * @param fromDate start datetime
	 * @param toDate end datetime
	 * @return list of hold objects
	 */
	public static List selectBehindScheduleHolds(DAO dao, Date fromDate, Date toDate) {
		ObjectQuery q = new ObjectQuery(Holds.class);
		q.and(q.eq("holdStatus", "OPEN"));
		// Same half-open rule as for open holds, applied to the scheduled end date.
		q.and(q.ge("schedEndDate", fromDate));
		q.and(q.lt("schedEndDate", toDate));
		q.setCacheable(true);
		
		return dao.select(q);
	}
	
}
