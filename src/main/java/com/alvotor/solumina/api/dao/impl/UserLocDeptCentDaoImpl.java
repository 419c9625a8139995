/*
 * Reads supervisor-view data through the injected DAO: summaries for location, department and
 * work-center cards, paged operation lists, crew, skill and count details for one operation, and
 * location, department and center definitions. The named-query methods build a NamedQuery whose
 * parameter names and values are paired by position. The crew, skill and existence checks build
 * ObjectQuery criteria on composite id fields. The four paged operation lists share one scheme:
 * the sort field and direction pick a named query, and each list adds scope parameters, from none
 * up to user, location, department and work center.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IUserLocDeptCentDao;
import com.alvotor.solumina.api.model.UserLocDeptCentOperSummaryInfoModel;
import com.alvotor.solumina.api.model.UserLocDeptOperSummaryInfoModel;
import com.alvotor.solumina.api.model.UserLocOperSummaryInfoModel;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkCenterDefId;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDefId;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfwid.domain.OperCrew;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OperSkill;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class UserLocDeptCentDaoImpl implements IUserLocDeptCentDao {
	/**
	 * The Hibernate-backed DAO, chosen by the "hibernateDAO" qualifier, is the only collaborator,
	 * and every method goes through it.
	 */
	@SuppressWarnings("unused")
	@Autowired
	@Qualifier("hibernateDAO")
	private DAO  dao;
	/**
	 * Sort keys are compared case-insensitively in the selectOperationsInfo methods, so "DESC" or
	 * "duedate" also match.
	 */
	private static String descending = "desc";
	private static String dueDate = "DueDate";
	private static String endUnit = "EndUnit";
	private static String workOrder = "WorkOrder";
	private static String part = "PartNumber";
	
	/**
	 * The caller supplies the query name and both parameter arrays, and they must be aligned by
	 * index. Rows are mapped to UserLocOperSummaryInfoModel.
	 */
	@Override
	public List<UserLocOperSummaryInfoModel> getInitialListForLocationCard(String userId, String query, String[] parameterNames,Object[] parameterValue) {
		NamedQuery queryObj = new NamedQuery(query);
		queryObj.setParameterNames(parameterNames);
		queryObj.setParameterValues(parameterValue);
		return dao.findByNamedQuery(queryObj,UserLocOperSummaryInfoModel.class);
	}
	
	/**
	 * Same as the location card, except that rows are mapped to UserLocDeptOperSummaryInfoModel.
	 */
	@Override
	public List<UserLocDeptOperSummaryInfoModel> getInitialListForDepartmentCard(String userId,String query, String[] parameterNames,Object[] parameterValue) {
		NamedQuery queryObj = new NamedQuery(query);
		queryObj.setParameterNames(parameterNames);
		queryObj.setParameterValues(parameterValue);
		return dao.findByNamedQuery(queryObj,UserLocDeptOperSummaryInfoModel.class);
	}
	
	@Override
	public List<Map<String, String>> getUserLocations(String userId) {
		// The value array and the name array set on the next line are paired by position, so
		// adding a parameter means extending both in the same order.
		NamedQuery query = new NamedQuery("SupervisorView.LocationCardQuery", new Object[] {userId});
		query.setParameterNames(new String[] {"USERID"});
		return dao.findByNamedQuery(query, true);
	}

	@Override
	public List<Map<String, String>> getUserDepartments(String userId, String locationId) {
		// Narrows the department card query by location as well as by user. LOCATION_ID pairs with
		// locationId by position.
		NamedQuery query = new NamedQuery("SupervisorView.DepartmentCardQuery", new Object[] {userId, locationId});
		query.setParameterNames(new String[] {"USERID", "LOCATION_ID"});
		return dao.findByNamedQuery(query, true);
	}

	@Override
	public List<Map<String, String>> getUserWorkcenters(String userId, String locationId, String departmentId) {
		// Adds DEPARTMENT_ID, so the rows are scoped to a single location and department of the
		// user.
		NamedQuery query = new NamedQuery("SupervisorView.CenterCardQuery", new Object[] {userId, locationId, departmentId});
		query.setParameterNames(new String[] {"USERID", "LOCATION_ID", "DEPARTMENT_ID"});
		return dao.findByNamedQuery(query, true);
	}
	
	/**
	 * Caller-supplied query; rows are mapped to UserLocDeptCentOperSummaryInfoModel for the
	 * work-center card.
	 */
	@Override
	public List<UserLocDeptCentOperSummaryInfoModel> getFinalListForWorkCenterCard(String userId, String query, String[] parameterNames,Object[] parameterValue) {
		NamedQuery queryObj = new NamedQuery(query);
		queryObj.setParameterNames(parameterNames);
		queryObj.setParameterValues(parameterValue);
		return dao.findByNamedQuery(queryObj,UserLocDeptCentOperSummaryInfoModel.class);
	}
	
	@Override
	public List<Map<String, Object>> selectSupervisorViewOperationsInfo(List <String> operStatusList, String sortBy,String sortType, int startPageNumber, int resultsPerPage) {
		String queryName;
		// The sort field picks one of four query families, and any sortBy other than DueDate,
		// EndUnit or WorkOrder, null included, falls through to the Part ordering. For example,
		// sortBy "workorder" with sortType "DESC" gives
		// "SupervisorView.selectOperationInfoInDescendingOrderByOrderNumber".
		if (StringUtils.equalsIgnoreCase(sortBy, dueDate)) {
			// Only "desc" in any case gives descending order. Null or any other sortType gives
			// ascending, because equalsIgnoreCase returns false for a null argument.
			if (StringUtils.equalsIgnoreCase(sortType, descending)) {
				queryName = "SupervisorView.selectOperationInfoInDescendingOrderByDueDate";
			} else {
				queryName = "SupervisorView.selectOperationInfoInAscendingOrderByDueDate";
			}
		} else if (StringUtils.equalsIgnoreCase(sortBy, endUnit)) {
			if (StringUtils.equalsIgnoreCase(sortType, descending)) {
				queryName = "SupervisorView.selectOperationInfoInDescendingOrderByEndUnit";
			} else {
				queryName = "SupervisorView.selectOperationInfoInAscendingOrderByEndUnit";
			}
		} else if (StringUtils.equalsIgnoreCase(sortBy, workOrder)) {
			if (StringUtils.equalsIgnoreCase(sortType, descending)) {
				queryName = "SupervisorView.selectOperationInfoInDescendingOrderByOrderNumber";
			} else {
				queryName = "SupervisorView.selectOperationInfoInAscendingOrderByOrderNumber";
			}
		} else {
			if (StringUtils.equalsIgnoreCase(sortType, descending)) {
				queryName = "SupervisorView.selectOperationInfoInDescendingOrderByPart";
			} else {
				queryName = "SupervisorView.selectOperationInfoInAscendingOrderByPart";
			}
		}
		// The ordering is fixed by the chosen query name, yet sortBy is still bound as SORT_BY.
		// Paging values go to the NamedQuery constructor rather than to the query parameters.
		NamedQuery query = new NamedQuery(queryName, new Object[] {sortBy,operStatusList }, startPageNumber, resultsPerPage);
		query.setParameterNames(new String[] {"SORT_BY", "OPER_STATUS"});
		return dao.findByNamedQuery(query, true);
	}
	
	/**
	 * Same selection as the supervisor view, but with the UserLoc query family and USERID and
	 * LOCATION_ID added to the bindings.
	 */
	@Override
	public List<Map<String, Object>> selectOperationsInfoByAssignedLoc(String userid, String locationId, List <String> operStatusList, 	String sortBy, String sortType, int startPageNumber, int resultsPerPage) {
		String queryName;
		if (StringUtils.equalsIgnoreCase(sortBy, dueDate)) {
			if (StringUtils.equalsIgnoreCase(sortType, descending)) {
				queryName = "UserLoc.selectOperationInfoInDescendingOrderByDueDate";
			} else {
				queryName = "UserLoc.selectOperationInfoInAscendingOrderByDueDate";
			}
		} else if (StringUtils.equalsIgnoreCase(sortBy, endUnit)) {
			if (StringUtils.equalsIgnoreCase(sortType, descending)) {
				queryName = "UserLoc.selectOperationInfoInDescendingOrderByEndUnit";
			} else {
				queryName = "UserLoc.selectOperationInfoInAscendingOrderByEndUnit";
			}
		} else if (StringUtils.equalsIgnoreCase(sortBy, workOrder)) {
			if (StringUtils.equalsIgnoreCase(sortType, descending)) {
				queryName = "UserLoc.selectOperationInfoInDescendingOrderByOrderNumber";
			} else {
				queryName = "UserLoc.selectOperationInfoInAscendingOrderByOrderNumber";
			}
		} else {
			if (StringUtils.equalsIgnoreCase(sortType, descending)) {
				queryName = "UserLoc.selectOperationInfoInDescendingOrderByPart";
			} else {
				queryName = "UserLoc.selectOperationInfoInAscendingOrderByPart";
			}
		}
		// The value order must match the name array on the next line exactly, because names and
		// values are paired by index.
		NamedQuery query = new NamedQuery(queryName, new Object[] {sortBy,operStatusList,userid,locationId }, startPageNumber, resultsPerPage);
		query.setParameterNames(new String[] {"SORT_BY", "OPER_STATUS", "USERID", "LOCATION_ID"});
		return dao.findByNamedQuery(query, true);
	}
	
	/**
	 * Builds on the location variant, using the UserLocDept queries and an extra DEPARTMENT_ID
	 * binding.
	 */
	@Override
	public List<Map<String, Object>> selectOperationsInfoByAssignedLocDept(String userid, String locationId, String deptId, List <String> operStatusList, 	String sortBy, String sortType, int startPageNumber, int resultsPerPage) {
		String queryName;
		if (StringUtils.equalsIgnoreCase(sortBy, dueDate)) {
			if (StringUtils.equalsIgnoreCase(sortType, descending)) {
				queryName = "UserLocDept.selectOperationInfoInDescendingOrderByDueDate";
			} else {
				queryName = "UserLocDept.selectOperationInfoInAscendingOrderByDueDate";
			}
		} else if (StringUtils.equalsIgnoreCase(sortBy, endUnit)) {
			if (StringUtils.equalsIgnoreCase(sortType, descending)) {
				queryName = "UserLocDept.selectOperationInfoInDescendingOrderByEndUnit";
			} else {
				queryName = "UserLocDept.selectOperationInfoInAscendingOrderByEndUnit";
			}
		} else if (StringUtils.equalsIgnoreCase(sortBy, workOrder)) {
			if (StringUtils.equalsIgnoreCase(sortType, descending)) {
				queryName = "UserLocDept.selectOperationInfoInDescendingOrderByOrderNumber";
			} else {
				queryName = "UserLocDept.selectOperationInfoInAscendingOrderByOrderNumber";
			}
		} else {
			if (StringUtils.equalsIgnoreCase(sortType, descending)) {
				queryName = "UserLocDept.selectOperationInfoInDescendingOrderByPart";
			} else {
				queryName = "UserLocDept.selectOperationInfoInAscendingOrderByPart";
			}
		}
		// The five values line up with the five names set next; deptId binds to DEPARTMENT_ID.
		NamedQuery query = new NamedQuery(queryName, new Object[] {sortBy,operStatusList,userid,locationId,deptId }, startPageNumber, resultsPerPage);
		query.setParameterNames(new String[] {"SORT_BY", "OPER_STATUS", "USERID", "LOCATION_ID","DEPARTMENT_ID"});
		return  dao.findByNamedQuery(query, true);
	}

	/**
	 * The narrowest scope uses the UserLocDeptCent queries and binds all six parameters, ending
	 * with CENTER_ID.
	 */
	@Override
	public List<Map<String, Object>> selectOperationsInfoByAssignedLocDeptCent(String userid, String locationId, String deptId,String centId, List <String> operStatusList, String sortBy, String sortType, int startPageNumber, int resultsPerPage) {
		String queryName;
		if (StringUtils.equalsIgnoreCase(sortBy, dueDate)) {
			if (StringUtils.equalsIgnoreCase(sortType, descending)) {
				queryName = "UserLocDeptCent.selectOperationInfoInDescendingOrderByDueDate";
			} else {
				queryName = "UserLocDeptCent.selectOperationInfoInAscendingOrderByDueDate";
			}
		} else if (StringUtils.equalsIgnoreCase(sortBy, endUnit)) {
			if (StringUtils.equalsIgnoreCase(sortType, descending)) {
				queryName = "UserLocDeptCent.selectOperationInfoInDescendingOrderByEndUnit";
			} else {
				queryName = "UserLocDeptCent.selectOperationInfoInAscendingOrderByEndUnit";
			}
		} else if (StringUtils.equalsIgnoreCase(sortBy, workOrder)) {
			if (StringUtils.equalsIgnoreCase(sortType, descending)) {
				queryName = "UserLocDeptCent.selectOperationInfoInDescendingOrderByOrderNumber";
			} else {
				queryName = "UserLocDeptCent.selectOperationInfoInAscendingOrderByOrderNumber";
			}
		} else {
			if (StringUtils.equalsIgnoreCase(sortType, descending)) {
				queryName = "UserLocDeptCent.selectOperationInfoInDescendingOrderByPart";
			} else {
				queryName = "UserLocDeptCent.selectOperationInfoInAscendingOrderByPart";
			}
		}
		// centId is last, matching CENTER_ID at the end of the name array.
		NamedQuery query = new NamedQuery(queryName, new Object[] {sortBy,operStatusList,userid,locationId,deptId,centId }, startPageNumber, resultsPerPage);
		query.setParameterNames(new String[] {"SORT_BY", "OPER_STATUS", "USERID", "LOCATION_ID","DEPARTMENT_ID","CENTER_ID"});
		return dao.findByNamedQuery(query, true);
	}

	@Override
	public List selectOperationCrewAssignInfo(String orderNum, Number operNumber) {
		// orderNum binds to ORDER_ID and operNumber to OPER_KEY. Each row comes back as a
		// column-to-value map.
		NamedQuery query = new NamedQuery("SupervisorOperSummary.selectOperationCrewAssignInfo",new Object[]{orderNum,operNumber});
		query.setParameterNames(new String[] {"ORDER_ID","OPER_KEY"});
		List<Map<String, Object>> responseData = dao.findByNamedQuery(query, true);
		return responseData;
	}
	
	/**
	 * Check if the operation has any crew assigned at operation level (step key -1)
	 */
	@Override
	public boolean hasOperationCrewAssigned(String orderId, Number operKey) {
		ObjectQuery q = new ObjectQuery(OperCrew.class);
		q.add(q.eq("id.orderId", orderId));
		q.and(q.eq("id.operKey", operKey));
		// A BigDecimal is used for the step key so the value compared is numeric.
		q.and(q.eq("id.stepKey", new BigDecimal(-1))); 
		// A count is enough to answer the question, so no OperCrew rows are loaded.
		return dao.selectCount(q) > 0;
	}
	
	@Override
	public List<OperCrew> selectOperationCrew(String orderId, Number operKey) {
		ObjectQuery q = new ObjectQuery(OperCrew.class);
		q.add(q.eq("id.orderId", orderId));
		q.and(q.eq("id.operKey", operKey));
		q.and(q.eq("id.stepKey", new BigDecimal(-1)));
		return dao.select(q);
	}

	
	@Override
	public boolean isOperationCrewExists(String orderId, Number operKey,String userid){
		ObjectQuery q = new ObjectQuery(OperCrew.class);
		q.add(q.eq("id.orderId", orderId));
		q.and(q.eq("id.operKey", operKey));
		q.and(q.eq("id.stepKey", new BigDecimal(-1)));
		q.and(q.eq("id.userid", userid));
		return dao.selectCount(q) > 0;
	}
	
	@Override
	public List<OperSkill> selectOperationSkills(String workOrderId, Number operKey){
		ObjectQuery q = new ObjectQuery(OperSkill.class);
		q.add(q.eq("id.orderId", workOrderId));  
		q.and(q.eq("id.operKey", operKey));
		q.and(q.eq("id.stepKey", new BigDecimal(-1))); 
		return dao.select(q);	
	}
	
	@Override
	public List selectOperSummaryCountInfo(String orderNum, Number operNumber) {
		// Same ORDER_ID and OPER_KEY bindings as the crew assignment query, but a different named
		// query for summary counts.
		NamedQuery query = new NamedQuery("SupervisorOperSummary.selectOperationSummaryCountInfo",new Object[]{orderNum,operNumber});
		query.setParameterNames(new String[] {"ORDER_ID","OPER_KEY"});
		List<Map<String,Object>> responseData = dao.findByNamedQuery(query, true);
		return responseData;
	}

	@Override
	public WorkLocDef selectLocationInfo(String locationId) {
		// Looks up by the plain location id and casts the DAO result to WorkLocDef.
		return (WorkLocDef) dao.get(WorkLocDef.class, locationId);
	}

	@Override
	public WorkDeptDef selectDepartmentInfo(String locationId, String departmentId) {
		// Departments have a composite key, so the lookup needs both the location and the
		// department id.
		WorkDeptDefId workDeptDefId = new WorkDeptDefId(locationId,departmentId);
		return (WorkDeptDef) this.dao.get(WorkDeptDef.class, workDeptDefId);
	}

	@Override
	public WorkCenterDef selectCenterInfo(String locationId, String departmentId, String centerId) {
		// The work-center key is made of three parts, location, department and center, built in
		// that constructor order.
		WorkCenterDefId workCenterDefId = new WorkCenterDefId(locationId,departmentId,centerId);
		return (WorkCenterDef) dao.get(WorkCenterDef.class, workCenterDefId);
	}
	
	@Override
	public boolean selectOperationExists(String orderId, Number operKey){
		// Checks that an operation exists by its order id and operation key.
		ObjectQuery q = new ObjectQuery(OperDesc.class);	
		q.add(q.eq("id.orderId", orderId));
		q.add(q.eq("id.operKey", operKey));
		// Loads the matching OperDesc rows and reports true when at least one exists.
		return !dao.select(q).isEmpty();
	}
}
