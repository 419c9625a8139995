/*
 * Resolves work location, department and center names to their ids in three steps, each keyed by
 * the ids found before it. A location is found first, then a department within that location, then
 * a center within both. Both the column and the argument pass through UPPER, so names match
 * regardless of case. Each method returns null without querying when any argument is null or
 * empty, so a missing id early in the chain makes the later lookups return null as well.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;

import org.apache.commons.lang.StringUtils;

public class LocDeptCentrDaoImpl extends JdbcDaoSupport implements ILocDeptCentrDao {


	/**
	 * selectLocationId
	 * 
	 * @param workLocation
	 * @return locationId
	 */
	@Override
	public String selectLocationId(String workLocation) {
		String locationId = null;
		
		// StringUtils.isNotEmpty rejects null and zero-length text, but whitespace-only text still
		// reaches the query.
		if ( StringUtils.isNotEmpty(workLocation) )	{
			String selectSQL =
					" SELECT " +
					"     LOCATION_ID " + 
					" FROM " + 
					"     SFFND_WORK_LOC_DEF " +
					" WHERE " + 
					"     UPPER(WORK_LOC) = UPPER(?) ";
					
			ParameterHolder params = new ParameterHolder();
			params.addParameter(workLocation);
			
			// The value from queryForString is returned unchanged.
			locationId = queryForString(selectSQL, params);
		}
		return locationId;
	}

	
	/**
	 * selectDepartmentId
	 * 
	 * @param locationId
	 * @param workDepartment
	 * @return departmentId
	 */
	@Override
	public String selectDepartmentId(String locationId, String workDepartment) {
		String departmentId = null;
		
		// Both values are required. For example, selectDepartmentId(null, "ASSY") returns null
		// with no query, which is how a failed location lookup carries through.
		if ( (StringUtils.isNotEmpty(locationId)) && (StringUtils.isNotEmpty(workDepartment)) )	{
			StringBuffer selectSQL = new StringBuffer();	
			selectSQL.append(" SELECT ");
			selectSQL.append("     DEPARTMENT_ID ");
			selectSQL.append(" FROM ");
			selectSQL.append("     SFFND_WORK_DEPT_DEF ");
			selectSQL.append(" WHERE ");
			selectSQL.append("     LOCATION_ID = ? AND ");
			selectSQL.append("     UPPER(WORK_DEPT) = UPPER(?) ");
			
			ParameterHolder params = new ParameterHolder();
			// Binding order follows the placeholders: the location id first, then the department
			// name.
			params.addParameter(locationId);
			params.addParameter(workDepartment);

			departmentId = queryForString(selectSQL.toString(), params);
		}
		return departmentId;
	}

	
	/**
	 * selectCenterId
	 * 
	 * @param locationId
	 * @param departmentId
	 * @param workCenter
	 * @return centerId
	 */
	@Override
	public String selectCenterId(String locationId, String departmentId, String workCenter) {
		String centerId = null;
		
		// All three arguments must be non-empty, because a center name is looked up only within
		// its location and department.
		if ( (StringUtils.isNotEmpty(locationId)) && (StringUtils.isNotEmpty(departmentId)) && (StringUtils.isNotEmpty(workCenter)) )	{
			StringBuffer selectSQL = new StringBuffer();	
			selectSQL.append(" SELECT ");
			selectSQL.append("     CENTER_ID ");
			selectSQL.append(" FROM ");
			selectSQL.append("     SFFND_WORK_CENTER_DEF ");
			selectSQL.append(" WHERE ");
			selectSQL.append("     LOCATION_ID = ? AND ");
			selectSQL.append("     DEPARTMENT_ID = ? AND ");
			selectSQL.append("     UPPER(WORK_CENTER) = UPPER(?) ");
			
			ParameterHolder params = new ParameterHolder();
			// Arguments bind in placeholder order: location id, then department id, then center
			// name.
			params.addParameter(locationId);
			params.addParameter(departmentId);
			params.addParameter(workCenter);

			centerId = queryForString(selectSQL.toString(), params);
		}
		return centerId;
	}

}
