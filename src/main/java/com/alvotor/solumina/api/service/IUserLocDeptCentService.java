/*
 * Declares operation summaries and operation listings scoped by work location, department and work
 * center, plus a supervisor view and one operation's summary looked up by order id and operation
 * key. Each listing method takes a status filter, a sort field, a sort direction, a start index
 * and a limit.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.SupervisorOperationInfoModel;
import com.alvotor.solumina.api.model.UserLocOperSummaryInfoModel;

import java.util.List;
import java.util.Map;

/**.
 * Interface for UserLocDeptCent Service
 * 
 *
 */
public interface IUserLocDeptCentService {
	
	List<UserLocOperSummaryInfoModel> getUserLocationOperSummaryCount();

	Map<String, Object> getUserCenterOperSummaryCount(String locationId, String deptId);

	Map<String, Object> getUserDepartmentOperSummaryCount(String locationId);

	/**
	 * Returns a raw Map, so callers must cast whatever values they read from it.
	 */
	Map getUserLocDeptCentOperInfo(String locationId, String departmentId, String centerId, String operStatus,
			String sortBy, String sortType, int index, int limit);

	Map getUserLocDeptOperInfo(String locationId, String deptId, String operStatus, String sortBy,
			String sortType, int index, int limit);

	Map getSuperviorViewOperInfo(String operStatus, String sortBy, String sortType, int index,
			int limit);

	Map getUserLocOperInfo(String locationId, String operStatus, String sortBy, String sortType, int index,
			int limit);
	
	SupervisorOperationInfoModel getOperSummaryCountInfo(String orderId, Number operKey);
}
