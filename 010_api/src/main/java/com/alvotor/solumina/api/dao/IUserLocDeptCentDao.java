package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.api.model.UserLocDeptCentOperSummaryInfoModel;
import com.alvotor.solumina.api.model.UserLocDeptOperSummaryInfoModel;
import com.alvotor.solumina.api.model.UserLocOperSummaryInfoModel;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfwid.domain.OperCrew;
import com.alvotor.solumina.sfwid.domain.OperSkill;

import java.util.List;
import java.util.Map;

public interface IUserLocDeptCentDao {

    /**
     * Column names and operation values are passed as parallel arrays.
     */
    List<UserLocDeptCentOperSummaryInfoModel> getFinalListForWorkCenterCard(String location, String deptartment, String[] requiredColumns, Object[] operationInfo);

    /**
     * Index and limit page the results for the supervisor view.
     */
    List<Map<String, Object>> selectSupervisorViewOperationsInfo(List<String> status, String user, String location, int index, int limit);

    /**
     * The order direction sets the sort; status entries restrict which operations are included.
     */
    List<Map<String, Object>> selectOperationsInfoByAssignedLoc(String location, String orderDirection, List<String> status, String user, String assignedType, int index, int limit);

    List<Map<String, Object>> selectOperationsInfoByAssignedLocDept(String location, String department, String orderDirection, List<String> status, String user, String assignedType, int index, int limit);

    /**
     * Narrows the department search to a single work center.
     */
    List<Map<String, Object>> selectOperationsInfoByAssignedLocDeptCent(String location, String department, String center, String orderDirection, List<String> status, String user, String assignedType, int index, int limit);

    List selectOperSummaryCountInfo(String user, Number status);

    List selectOperationCrewAssignInfo(String userId, Number operationKey);

    /**
     * Returns true when at least one crew member is assigned to the operation.
     */
    boolean hasOperationCrewAssigned(String orderId, Number operationKey);

    List<OperCrew> selectOperationCrew(String operator, Number operKey);

    /**
     * Checks whether a specific user is already on the operation's crew.
     */
    boolean isOperationCrewExists(String operator, Number operKey, String userId);

    List<OperSkill> selectOperationSkills(String orderId, Number operationKey);

    WorkLocDef selectLocationInfo(String locationId);

    WorkDeptDef selectDepartmentInfo(String locationId, String departmentId);

    WorkCenterDef selectCenterInfo(String locationId, String departmentId, String centerId);

    /**
     * Returns true when the order and operation key identify an existing operation.
     */
    boolean selectOperationExists(String orderId, Number operationKey);

    List<Map<String, String>> getUserLocations(String orderDirection);

    /**
     * The excluded status removes operations in that state from the counts.
     */
    List<UserLocOperSummaryInfoModel> getInitialListForLocationCard(String excludedStatus, String orderDirection, String[] requiredColumns, Object[] operationInfo);

    List<Map<String, String>> getUserDepartments(String locId, String orderDirection);

    List<UserLocDeptOperSummaryInfoModel> getInitialListForDepartmentCard(String location, String department, String[] requiredColumns, Object[] operationInfo);

    List<Map<String, String>> getUserWorkcenters(String locId, String deptId, String orderDirection);

}
