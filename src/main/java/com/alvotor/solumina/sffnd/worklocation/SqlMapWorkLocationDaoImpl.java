/*
 * Writes a work location and its department and work center children through named iBATIS
 * statements. save first inserts or updates the location row. It then replays the departments and
 * centers queued in the modified and removed lists, clearing each list once it is flushed so a
 * later save does not write them again. The isDelete flag decides whether removed children are
 * deleted (false) or marked obsolete and kept (true).
 */
package com.alvotor.solumina.sffnd.worklocation;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.springframework.orm.ibatis.SqlMapClientCallback;

public class SqlMapWorkLocationDaoImpl extends BaseSqlMapClientDaoSupport implements IWorkLocationDao {

	public void save(WorkLocation workLocation, boolean isDelete) {

  	// A new location goes through insert, which also writes its whole department and center tree
  	// in one batch.
  	if (workLocation.getUpdateTimestamp() == null) {
  		insert(workLocation);
		} else {  
			update(workLocation);
		}
    
    Iterator newWorkDepartments = workLocation.workDepartmentsModified.iterator(); 
    while (newWorkDepartments.hasNext()) {
			  WorkDepartment dept = (WorkDepartment) newWorkDepartments.next();
			  if (dept != null) {
			   	// Each department is written first and its queued center changes after it, so
			   	// centers always follow their department.
			   	if (dept.getUpdateTimestamp() == null) {
					  getSqlMapClientTemplate().insert("WorkDepartment.insert", dept);
					  flushModifiedWorkCenters(dept);
					  flushRemovedWorkCenters(dept, isDelete);
			   	} else {
					  getSqlMapClientTemplate().insert("WorkDepartment.update", dept);
					  flushModifiedWorkCenters(dept);
					  flushRemovedWorkCenters(dept, isDelete);
			   	}
			  }
    }
    workLocation.workDepartmentsModified.clear();
    
    // Removed departments are processed last, after all additions and updates.
    deleteDepartments(workLocation.workDepartmentsRemoved, isDelete);
    
	}
	
	/**
	 * Handles each removed department's own centers before the department itself, then empties the
	 * removed list.
	 */
	private void deleteDepartments(List workDepartments, boolean isDelete) {
		
		Iterator depts = workDepartments.iterator();
		while (depts.hasNext()) {
			WorkDepartment dept = (WorkDepartment) depts.next();
			deleteCenters(dept.getWorkCenters(), isDelete);
			deleteDepartment(dept, isDelete);
		}
		workDepartments.clear();
	}

	private void deleteCenters(List workCenters, boolean isDelete) {
		Iterator centers = workCenters.iterator();
		while (centers.hasNext()) {
			WorkCenter center = (WorkCenter) centers.next();
			deleteCenter(center, isDelete);
		}
		// This clears the department's own center list, so the passed department object has no
		// centers afterwards.
		workCenters.clear();
	}

	private void deleteCenter(WorkCenter center, boolean isDelete) {
	    // When isDelete is false the row is deleted. When it is true, the code sets the obsolete
	    // flag and the current user and writes the record, keeping the row.
	    if (!isDelete) {
			  getSqlMapClientTemplate().delete("WorkCenter.delete", center);
	    } else {
	    	center.setObsolete(true);
	    	center.setUpdateUserId(ContextUtil.getUsername());
	    	getSqlMapClientTemplate().delete("WorkCenter.update", center);
	    }
	}

	private void deleteDepartment(WorkDepartment department, boolean isDelete) {
	    if (!isDelete) {
			  getSqlMapClientTemplate().delete("WorkDepartment.delete", department);
	    } else {
	    	department.setObsolete(true);
	    	department.setUpdateUserId(ContextUtil.getUsername());
	    	getSqlMapClientTemplate().delete("WorkDepartment.update", department);
	    }
	}

	private void flushRemovedWorkCenters(WorkDepartment dept, boolean isDelete) {
		// Applies the same isDelete rule as deleteCenter to every center queued for removal, then
		// empties the queue.
		Iterator newWorkCenters = dept.workCentersRemoved.iterator(); 
		while (newWorkCenters.hasNext()) {
			WorkCenter center = (WorkCenter) newWorkCenters.next();
		    if (!isDelete) {
				  getSqlMapClientTemplate().delete("WorkCenter.delete", center);
		    } else {
		    	center.setObsolete(true);
		    	center.setUpdateUserId(ContextUtil.getUsername());
		    	getSqlMapClientTemplate().delete("WorkCenter.update", center);
		    }
		}
		dept.workCentersRemoved.clear();
	}

	private void flushModifiedWorkCenters(WorkDepartment dept) {
		Iterator newWorkCenters = dept.workCentersModified.iterator(); 
		while (newWorkCenters.hasNext()) {
			WorkCenter center = (WorkCenter) newWorkCenters.next();
		    // No update timestamp selects the insert statement; any timestamp selects update.
		    if (center.getUpdateTimestamp()==null) {
				  getSqlMapClientTemplate().insert("WorkCenter.insert", center);
		    } else {
				  getSqlMapClientTemplate().insert("WorkCenter.update", center);
		    }
		}
		dept.workCentersModified.clear();
	}

	private void insert(WorkLocation record) {
		getSqlMapClientTemplate().insert("WorkLocation.insert", record);
		// Stamping the record right after the insert gives it a non-null timestamp, so a later
		// save of this object updates instead of inserting again.
		record.setUpdateTimestamp(new Date());
		// Held in a final local so the anonymous callback can read it.
		final List finalWorkDepartments = record.getWorkDepartments();
		getSqlMapClientTemplate().execute(
			new SqlMapClientCallback() {
				public Object doInSqlMapClient(SqlMapExecutor executor)
					throws SQLException {
					// Batching sends every department and center insert together when executeBatch
					// runs, with each department ahead of its centers.
					executor.startBatch();
					Iterator workDepartmentsIt = finalWorkDepartments.iterator();
					while (workDepartmentsIt.hasNext()) {
						WorkDepartment workDepartment = (WorkDepartment) workDepartmentsIt
								.next();
						executor.insert("WorkDepartment.insert", workDepartment);
						List finalWorkCenters = workDepartment.getWorkCenters();
						Iterator workCentersIt = finalWorkCenters.iterator();
						while (workCentersIt.hasNext()) {
							executor.insert("WorkCenter.insert", workCentersIt.next());
						}
					}
					executor.executeBatch();
					return null;
				}
			}
		);
	}

	private void update(WorkLocation workLocation) {
    getSqlMapClientTemplate().update("WorkLocation.update", workLocation);
	}
  
  public WorkLocation select(String workLocationId) {
    return (WorkLocation) getSqlMapClientTemplate().queryForObject("WorkLocation.select", workLocationId);
  }

	public List selectInsensitive(String workLocationId) {
    return getSqlMapClientTemplate().queryForList("WorkLocation.selectInsensitive", workLocationId);
	}
  
	/**
	 * A null key does nothing. Rows are removed centers first, then departments, then the
	 * location, so each level goes before the one that owns it.
	 */
	public void delete(WorkLocation key) {
		if (key != null) {
		  getSqlMapClientTemplate().delete("WorkCenter.deleteForWorkLocation", key);
		  getSqlMapClientTemplate().delete("WorkDepartment.deleteForWorkLocation", key);
		  getSqlMapClientTemplate().delete("WorkLocation.delete", key);
		}

	}

}
