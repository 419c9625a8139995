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
	
	/**
	 * Takes no user argument, unlike the other summary lookups, so the user must come from
	 * elsewhere.
	 */
	List<UserLocOperSummaryInfoModel> getUserLocationOperSummaryCount();

	Map<String, Object> getUserCenterOperSummaryCount(String workLocationId, String centerId);

	Map<String, Object> getUserDepartmentOperSummaryCount(String userId);

	/**
	 * Raw Map results; callers must know the keys and cast the values themselves.
	 */
	Map getUserLocDeptCentOperInfo(String userDepartmentId, String departmentId, String centerId, String locationId,
			String startDate, String endDate, int limit, int offset);

	/**
	 * Note endDate precedes startDate here, the reverse of the order in
	 * getUserLocDeptCentOperInfo.
	 */
	Map getUserLocDeptOperInfo(String userDepartmentId, String departmentId, String endDate, String startDate,
			String searchValue, int limit, int offset);

	Map getSuperviorViewOperInfo(String userdepartmentId, String workLocationId, String searchValue, int limit,
			int offset);

	Map getUserLocOperInfo(String workCenterId, String userDepartmentId, String location, String searchValue, int limit,
			int offset);
	
	SupervisorOperationInfoModel getOperSummaryCountInfo(String orderId, Number operKey);
}
