/*
 * Declares the reads behind location, department and work center views of operations. It covers
 * paged, sorted operation lists scoped by user and by narrower location, department and center
 * ids. It also covers summary and crew-assignment lookups per order and operation, existence
 * checks, definition lookups for each level, and the user's own locations, departments and work
 * centers. The card list methods take a query text with separate arrays of parameter names and
 * values.
 */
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

    List<UserLocDeptCentOperSummaryInfoModel> getFinalListForWorkCenterCard(String userId, String query, String[] parameterNames, Object[] parameterValue);

    /**
     * startPageNumber and resultsPerPage page the results for the supervisor view.
     */
    List<Map<String, Object>> selectSupervisorViewOperationsInfo(List<String> operStatusList, String sortBy, String sortType, int startPageNumber, int resultsPerPage);

    /**
     * sortBy and sortType set the sort; operStatusList restricts which operations are included.
     */
    List<Map<String, Object>> selectOperationsInfoByAssignedLoc(String userid, String locationId, List<String> operStatusList, String sortBy, String sortType, int startPageNumber, int resultsPerPage);

    /**
     * Adds deptId to the location-scoped variant and keeps the same status filter, sorting and
     * paging arguments.
     */
    List<Map<String, Object>> selectOperationsInfoByAssignedLocDept(String userid, String locationId, String deptId, List<String> operStatusList, String sortBy, String sortType, int startPageNumber, int resultsPerPage);

    /**
     * Narrows one level further with centId, on top of the location and department ids.
     */
    List<Map<String, Object>> selectOperationsInfoByAssignedLocDeptCent(String userid, String locationId, String deptId, String centId, List<String> operStatusList, String sortBy, String sortType, int startPageNumber, int resultsPerPage);

    /**
     * Returns a raw List, so callers must cast the elements themselves.
     */
    List selectOperSummaryCountInfo(String orderNum, Number operNumber);

    List selectOperationCrewAssignInfo(String orderNum, Number operNumber);

    boolean hasOperationCrewAssigned(String orderId, Number operKey);

    List<OperCrew> selectOperationCrew(String orderId, Number operKey);

    boolean isOperationCrewExists(String orderId, Number operKey, String userid);

    List<OperSkill> selectOperationSkills(String workOrderId, Number operKey);

    /**
     * The definition lookups take the ids of every enclosing level as well, so a center needs
     * location, department and center ids.
     */
    WorkLocDef selectLocationInfo(String locationId);

    WorkDeptDef selectDepartmentInfo(String locationId, String departmentId);

    WorkCenterDef selectCenterInfo(String locationId, String departmentId, String centerId);

    boolean selectOperationExists(String orderId, Number operKey);

    /**
     * Returns each location as a string-to-string map rather than a typed model.
     */
    List<Map<String, String>> getUserLocations(String userId);

    List<UserLocOperSummaryInfoModel> getInitialListForLocationCard(String userId, String query, String[] parameterNames, Object[] parameterValue);

    List<Map<String, String>> getUserDepartments(String userId, String locationId);

    List<UserLocDeptOperSummaryInfoModel> getInitialListForDepartmentCard(String userId, String query, String[] parameterNames, Object[] parameterValue);

    List<Map<String, String>> getUserWorkcenters(String userId, String locationId, String departmentId);

}
