package com.alvotor.solumina.systemadmin.location.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.exception.DuplicatedObjectException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.sffnd.domain.CompanyDef;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkCenterDefId;
import com.alvotor.solumina.sffnd.domain.WorkCenterTypeDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDefId;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.systemadmin.location.Company;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.location.WorkCenter;
import com.alvotor.solumina.systemadmin.location.WorkCenterId;
import com.alvotor.solumina.systemadmin.location.WorkDepartment;
import com.alvotor.solumina.systemadmin.location.WorkDepartmentId;
import com.alvotor.solumina.systemadmin.location.WorkLocation;
import com.alvotor.solumina.systemadmin.location.WorkLocationDao;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Hibernate implementation of {@link WorkLocationDao}: work locations (SFFND_WORK_LOC_DEF),
 * departments (SFFND_WORK_DEPT_DEF), centers (SFFND_WORK_CENTER_DEF) and companies
 * (SFFND_COMPANY_DEF), read and written as their Def domain objects through the {@link DAO}.
 * <p>
 * The rows are keyed by ids taken from soluminaSequence, while callers name them by their codes
 * (work location, department, center), so every lookup goes by the codes. A location or
 * department read here comes with its stored departments and centers in its sets, so the
 * batch saves can add, change and remove children the way the inbound sync laid them out. The
 * single saves write only the row itself. A record still referenced by users, orders or
 * operations is made obsolete instead of being deleted. The plain JDBC statements keep the
 * copies of the codes on the department and center rows in step and count the references.
 */
public class WorkLocationDaoImpl extends JdbcDaoSupport implements WorkLocationDao {

	/**
	 * Used only for the debug line in countReferences.
	 */
	private static final Log logger = LogFactory.getLog(WorkLocationDaoImpl.class);

	protected DAO dao;

	// for the ids of new locations, departments, centers and companies
	protected DataFieldMaxValueIncrementer soluminaSequence;

	// ------------------------------------------------------------------ reads

	/**
	 * The location with that code (exact match), with its departments and their centers, or null.
	 */
	@Override
	public WorkLocation selectWorkLocationInfo(WorkLocationId workLocationKey) {
		// An empty code gives null without a query, so no department loading is attempted.
		if (workLocationKey == null || StringUtils.isEmpty(workLocationKey.getValue())) {
			return null;
		}
		WorkLocDef location = findLocation(workLocationKey.getValue());
		if (location != null) {
			// Only locations read here get their departments and centers filled in. The batch
			// updates compare held children against such sets.
			loadDepartments(location);
		}
		return location;
	}

	/**
	 * The department with that location and department code, with its centers, or null.
	 */
	@Override
	public WorkDepartment selectWorkDepartmentInfo(WorkDepartmentId workDepartmentId) {
		if (workDepartmentId == null || StringUtils.isEmpty(workDepartmentId.getWorkDepartment())
				|| StringUtils.isEmpty(workDepartmentId.getWorkLocation())) {
			return null;
		}
		WorkDeptDef department = findDepartment(workDepartmentId.getWorkLocation(), workDepartmentId.getWorkDepartment());
		if (department != null) {
			loadCenters(department);
		}
		return department;
	}

	/**
	 * The center with that location, department and center code, or null.
	 */
	@Override
	public WorkCenter selectWorkCenterInfo(WorkCenterId workCenterKey) {
		// All three codes and the department id object are required. Any one missing gives null
		// rather than a partial match.
		if (workCenterKey == null || StringUtils.isEmpty(workCenterKey.getWorkCenter())
				|| workCenterKey.getWorkDepartmentId() == null
				|| StringUtils.isEmpty(workCenterKey.getWorkDepartment())
				|| StringUtils.isEmpty(workCenterKey.getWorkLocation())) {
			return null;
		}
		return findCenter(workCenterKey.getWorkLocation(), workCenterKey.getWorkDepartment(), workCenterKey.getWorkCenter());
	}

	/**
	 * Centers with the given center code whose obsolete flag equals the one given. The location
	 * and department codes narrow the search only when they are filled, so a center can be
	 * found by its code alone.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<WorkCenter> selectWorkCentersOnlyInfo(WorkCenterId workCenterId, boolean obsolete) {
		List<WorkCenter> result = new ArrayList<WorkCenter>();
		if (workCenterId == null || StringUtils.isEmpty(workCenterId.getWorkCenter())) {
			return result;
		}
		ObjectQuery oq = new ObjectQuery(WorkCenterDef.class);
		oq.and(oq.eq("workCenter", workCenterId.getWorkCenter()));
		// Without a department id object, the department and location codes are ignored even when
		// filled, and the center code matches in every department.
		if (workCenterId.getWorkDepartmentId() != null) {
			if (StringUtils.isNotEmpty(workCenterId.getWorkDepartment())) {
				oq.and(oq.eq("workDeptDef.workDept", workCenterId.getWorkDepartment()));
			}
			if (StringUtils.isNotEmpty(workCenterId.getWorkLocation())) {
				oq.and(oq.eq("workDeptDef.workLocDef.workLoc", workCenterId.getWorkLocation()));
			}
		}
		// Ordered by location id, then department id, so repeated calls list matches in the same
		// order.
		oq.addAscendingOrder("id.locationId");
		oq.addAscendingOrder("id.departmentId");
		List<WorkCenterDef> centers = dao.select(oq);
		// The obsolete filter runs in memory after the query, so every center with the code is
		// loaded first.
		for (WorkCenterDef center : centers) {
			if (center.isObsolete() == obsolete) {
				result.add(center);
			}
		}
		return result;
	}

	/**
	 * Every department with that code, in any location, obsolete or not.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<WorkDepartment> selectWorkDepartment(String inWorkDeptKey) {
		List<WorkDepartment> result = new ArrayList<WorkDepartment>();
		if (StringUtils.isEmpty(inWorkDeptKey)) {
			return result;
		}
		ObjectQuery oq = new ObjectQuery(WorkDeptDef.class);
		oq.and(oq.eq("workDept", inWorkDeptKey));
		oq.addAscendingOrder("id.locationId");
		result.addAll(dao.select(oq));
		return result;
	}

	/**
	 * The stored records of the level the location names: WorkCenterDef rows for a work center,
	 * WorkDeptDef rows for a department, WorkLocDef rows for a location; empty otherwise.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Location> querySystemAdministrationLocation(Location location) {
		// A raw list, since the record type added depends on the location type.
		List result = new ArrayList();
		if (location == null) {
			return result;
		}
		String locationType = location.getLocationType();
		// The type is matched ignoring case. Any other type, null included, leaves the list empty.
		if ("workCenter".equalsIgnoreCase(locationType)) {
			WorkCenterDef center = findCenter(location.getWorkLocationString(), location.getWorkDepartment(), location.getWorkCenter());
			if (center != null) {
				result.add(center);
			}
		} else if ("workDepartment".equalsIgnoreCase(locationType)) {
			WorkDeptDef department = findDepartment(location.getWorkLocationString(), location.getWorkDepartment());
			if (department != null) {
				result.add(department);
			}
		} else if ("workLocation".equalsIgnoreCase(locationType)) {
			WorkLocDef workLocation = findLocation(location.getWorkLocationString());
			if (workLocation != null) {
				result.add(workLocation);
			}
		}
		return result;
	}

	@Override
	public Location buildLocationObject(String locationKey, String locationId, String locationName) {
		return new LocationImpl(locationKey, locationId, locationName);
	}

	// ------------------------------------------------------------------ location inserts

	/**
	 * Creates whatever levels of the location are missing (location, then department, then
	 * center, as far as the location names them) and returns a location holding the stored or
	 * new records of every level.
	 */
	@Override
	public Location insertLocation(Location location) {
		// The result keeps the caller's codes. The records set on it below are the stored ones
		// where they exist, so their ids come from the database.
		LocationImpl result = new LocationImpl(location.getWorkLocationString(), location.getWorkDepartment(), location.getWorkCenter());

		// Each level is looked up before it is inserted, so a second call with the same location
		// creates nothing.
		WorkLocDef workLocation = findLocation(location.getWorkLocationString());
		if (workLocation == null) {
			workLocation = new WorkLocDef(location.getWorkLocationString());
			workLocation.setObsoleteRecordFlag(Boolean.FALSE);
			insertWorkLocation(workLocation);
		}
		result.setWorkLocationObject(workLocation);

		// An empty department code ends the work here. A center code is then ignored even when
		// filled.
		if (StringUtils.isNotEmpty(location.getWorkDepartment())) {
			WorkDeptDef department = findDepartment(workLocation.getWorkLoc(), location.getWorkDepartment());
			if (department == null) {
				department = new WorkDeptDef();
				department.setWorkLocDef(workLocation);
				department.setWorkDept(location.getWorkDepartment());
				department.setObsoleteRecordFlag(Boolean.FALSE);
				insertWorkDepartment(department);
			}
			result.setWorkDepartmentObject(department);

			if (StringUtils.isNotEmpty(location.getWorkCenter())) {
				// Looked up with the codes of the records just found or made, so a new center
				// hangs under them.
				WorkCenterDef center = findCenter(workLocation.getWorkLoc(), department.getWorkDept(), location.getWorkCenter());
				if (center == null) {
					center = new WorkCenterDef();
					center.setWorkDeptDef(department);
					center.setWorkCenter(location.getWorkCenter());
					center.setObsoleteRecordFlag(Boolean.FALSE);
					insertWorkCenter(center);
				}
				result.setWorkCenterObject(center);
			}
		}
		return result;
	}

	/**
	 * Inserts the location row only.
	 * 
	 * @throws DuplicatedObjectException
	 *             when a location with that code exists
	 */
	@Override
	public void insertWorkLocation(WorkLocation workLocation) {
		WorkLocDef location = (WorkLocDef) workLocation;
		// The duplicate check goes by code, not id. A second location with the same code is
		// refused even under a different id.
		if (findLocation(location.getWorkLoc()) != null) {
			throw new DuplicatedObjectException(location.getWorkLocationId(), "Work Location " + location.getWorkLoc() + " already exists");
		}
		// A preset location id is kept. Only an empty one draws a new value from soluminaSequence.
		if (StringUtils.isEmpty(location.getLocationId())) {
			location.setLocationId(soluminaSequence.nextStringValue());
		}
		// A flag the caller set is kept; null becomes current.
		if (location.getObsoleteRecordFlag() == null) {
			location.setObsoleteRecordFlag(Boolean.FALSE);
		}
		location.setUpdtUserid(ContextUtil.getUsername());
		location.setTimeStamp(new Date());
		location.setLastAction("INSERTED");
		dao.insert(location);
	}

	/**
	 * Inserts the department row only, under its stored location (the location is inserted first
	 * when it does not exist yet).
	 * 
	 * @throws DuplicatedObjectException
	 *             when the location already holds a department with that code
	 */
	@Override
	public void insertWorkDepartment(WorkDepartment workDepartment) {
		WorkDeptDef department = (WorkDeptDef) workDepartment;
		// This may insert the location, or set its id, before the duplicate check below runs.
		WorkLocDef location = storedLocationOf(department);
		if (findDepartment(location.getWorkLoc(), department.getWorkDept()) != null) {
			throw new DuplicatedObjectException(department.getWorkDepartmentId(), "Work Department " + department.getWorkDept()
					+ " already exists in Work Location " + location.getWorkLoc());
		}
		// Any id on the department is replaced. The location part comes from the stored location
		// and the department part is always a new sequence value. With location id L1 and next
		// value 57 the id is (L1, 57).
		department.setId(new WorkDeptDefId(location.getLocationId(), soluminaSequence.nextStringValue()));
		if (department.getObsoleteRecordFlag() == null) {
			department.setObsoleteRecordFlag(Boolean.FALSE);
		}
		department.setUpdtUserid(ContextUtil.getUsername());
		department.setTimeStamp(new Date());
		department.setLastAction("INSERTED");
		dao.insert(department);
		// Runs after the insert because it updates the row by the id just set.
		copyDepartmentCodes(department);
	}

	/**
	 * Inserts the center row only, under its stored department (the department and location are
	 * inserted first when they do not exist yet).
	 * 
	 * @throws DuplicatedObjectException
	 *             when the department already holds a center with that code
	 */
	@Override
	public void insertWorkCenter(WorkCenter workCenter) {
		WorkCenterDef center = (WorkCenterDef) workCenter;
		WorkDeptDef department = storedDepartmentOf(center);
		if (findCenter(department.getWorkLocDef().getWorkLoc(), department.getWorkDept(), center.getWorkCenter()) != null) {
			throw new DuplicatedObjectException(center.getWorkCenterId(), "Work Center " + center.getWorkCenter()
					+ " already exists in Work Department " + department.getWorkDept());
		}
		// The location and department parts come from the stored department, and the center part
		// is always new.
		center.setId(new WorkCenterDefId(department.getId().getLocationId(), department.getId().getDepartmentId(), soluminaSequence
				.nextStringValue()));
		if (center.getObsoleteRecordFlag() == null) {
			center.setObsoleteRecordFlag(Boolean.FALSE);
		}
		// Done before the insert so the type code column holds the code of a type given as its
		// definition.
		takeCenterType(center);
		center.setUpdtUserid(ContextUtil.getUsername());
		center.setTimeStamp(new Date());
		center.setLastAction("INSERTED");
		dao.insert(center);
		// Runs after the insert: the UPDATE finds the row by the full id set above.
		copyCenterCodes(center);
	}

	/**
	 * Inserts each location together with the departments and centers it holds.
	 */
	@Override
	public void insertWorkLocations(WorkLocation[] workLocationsToInsert) {
		for (int i = 0; i < workLocationsToInsert.length; i++) {
			// The location goes in first so its id is set when each department looks up its stored
			// location. A duplicate at any level throws and stops the loop there.
			insertWorkLocation(workLocationsToInsert[i]);
			WorkDepartment[] departments = workLocationsToInsert[i].getWorkDepartments();
			for (int j = 0; j < departments.length; j++) {
				insertWorkDepartment(departments[j]);
				// Centers follow their department because each center takes its department's id
				// parts.
				insertWorkCenters(departments[j].getWorkCenters());
			}
		}
	}

	/**
	 * Inserts each department together with the centers it holds.
	 */
	@Override
	public void insertWorkDepartments(WorkDepartment[] workDepartmentsToInsert) {
		for (int i = 0; i < workDepartmentsToInsert.length; i++) {
			insertWorkDepartment(workDepartmentsToInsert[i]);
			insertWorkCenters(workDepartmentsToInsert[i].getWorkCenters());
		}
	}

	@Override
	public void insertWorkCenters(WorkCenter[] workCentersToInsert) {
		for (int i = 0; i < workCentersToInsert.length; i++) {
			insertWorkCenter(workCentersToInsert[i]);
		}
	}

	// ------------------------------------------------------------------ updates

	/**
	 * Updates the location row only; the code copies on its departments and centers follow a
	 * changed location code.
	 */
	@Override
	public void updateWorkLocation(WorkLocation workLocation) {
		WorkLocDef location = (WorkLocDef) workLocation;
		// Without an id the location is found by code. With one, the id decides the row and the
		// code in the record is written as its new code.
		if (StringUtils.isEmpty(location.getLocationId())) {
			WorkLocDef stored = findLocation(location.getWorkLoc());
			if (stored == null) {
				throw new IllegalArgumentException("Work Location " + location.getWorkLoc() + " does not exist");
			}
			location.setLocationId(stored.getLocationId());
		}
		location.setUpdtUserid(ContextUtil.getUsername());
		location.setTimeStamp(new Date());
		location.setLastAction("UPDATED");
		// Evicts any session copy of the row first, so this detached record is the one written.
		updateStored(location, location.getLocationId());
		ParameterHolder params = new ParameterHolder();
		params.addParameter(location.getWorkLoc());
		params.addParameter(location.getLocationId());
		// The same two parameters serve both statements: the location code, keyed by location id,
		// so every department and center row of the location carries the new code.
		update("UPDATE SFFND_WORK_DEPT_DEF SET WORK_LOC = ? WHERE LOCATION_ID = ?", params);
		update("UPDATE SFFND_WORK_CENTER_DEF SET WORK_LOC = ? WHERE LOCATION_ID = ?", params);
	}

	/**
	 * Updates the department row only.
	 */
	@Override
	public void updateWorkDepartment(WorkDepartment workDepartment) {
		WorkDeptDef department = (WorkDeptDef) workDepartment;
		// Without an id the department is found by its location and department codes. This needs
		// the attached location to be set.
		if (department.getId() == null || StringUtils.isEmpty(department.getId().getDepartmentId())) {
			WorkDeptDef stored = findDepartment(department.getWorkLocDef().getWorkLoc(), department.getWorkDept());
			if (stored == null) {
				throw new IllegalArgumentException("Work Department " + department.getWorkDepartmentId() + " does not exist");
			}
			department.setId(stored.getId());
		}
		department.setUpdtUserid(ContextUtil.getUsername());
		department.setTimeStamp(new Date());
		department.setLastAction("UPDATED");
		updateStored(department, department.getId());
		// Rewrites WORK_LOC on this department row. The statement below then carries the
		// department code to its centers.
		copyDepartmentCodes(department);
		ParameterHolder params = new ParameterHolder();
		params.addParameter(department.getWorkDept());
		params.addParameter(department.getId().getLocationId());
		params.addParameter(department.getId().getDepartmentId());
		update("UPDATE SFFND_WORK_CENTER_DEF SET WORK_DEPT = ? WHERE LOCATION_ID = ? AND DEPARTMENT_ID = ?", params);
	}

	@Override
	public void updateWorkCenter(WorkCenter workCenter) {
		WorkCenterDef center = (WorkCenterDef) workCenter;
		// Without an id the center is found by the codes of its attached department and location,
		// which must both be set.
		if (center.getId() == null || StringUtils.isEmpty(center.getId().getCenterId())) {
			WorkCenterDef stored = findCenter(center.getWorkDeptDef().getWorkLocDef().getWorkLoc(), center.getWorkDeptDef().getWorkDept(),
					center.getWorkCenter());
			if (stored == null) {
				throw new IllegalArgumentException("Work Center " + center.getWorkCenterId() + " does not exist");
			}
			center.setId(stored.getId());
		}
		takeCenterType(center);
		center.setUpdtUserid(ContextUtil.getUsername());
		center.setTimeStamp(new Date());
		center.setLastAction("UPDATED");
		updateStored(center, center.getId());
		copyCenterCodes(center);
	}

	/**
	 * Updates each location row and brings its stored departments in line with the ones it
	 * holds: held departments are updated or inserted (with their centers), stored ones it no
	 * longer holds are removed. Returns the messages of those removals.
	 */
	@Override
	public List<ProcessingMessage> updateWorkLocations(WorkLocation[] workLocationsToUpdate) {
		List<ProcessingMessage> messages = new ArrayList<ProcessingMessage>();
		for (int i = 0; i < workLocationsToUpdate.length; i++) {
			WorkLocDef location = (WorkLocDef) workLocationsToUpdate[i];
			updateWorkLocation(location);

			Set<String> heldIds = new HashSet<String>();
			WorkDepartment[] departments = location.getWorkDepartments();
			for (int j = 0; j < departments.length; j++) {
				WorkDeptDef department = (WorkDeptDef) departments[j];
				// A department counts as existing when it has an id or its code is found under
				// this location. Otherwise it is inserted with its centers.
				if (isStored(department) || findDepartment(location.getWorkLoc(), department.getWorkDept()) != null) {
					// Centers are synced before the row is written. updateWorkDepartmentCenters
					// also sets the department id when the department came without one.
					messages.addAll(updateWorkDepartmentCenters(department));
					updateWorkDepartment(department);
				} else {
					insertWorkDepartment(department);
					insertWorkCenters(department.getWorkCenters());
				}
				// Both branches leave the department id set, so every held department is recorded
				// here, new ones included.
				heldIds.add(department.getId().getDepartmentId());
			}
			// Stored departments are read after the held ones are written, so only those the
			// location no longer holds are removed.
			for (WorkDeptDef stored : departmentsOf(location.getLocationId())) {
				if (!heldIds.contains(stored.getId().getDepartmentId())) {
					// Attached so the removal's messages and any obsolete update use this
					// location's codes.
					stored.setWorkLocDef(location);
					messages.addAll(deleteWorkDepartment(stored));
				}
			}
		}
		return messages;
	}

	/**
	 * Updates each department row together with its centers; returns the messages of the
	 * centers removed.
	 */
	@Override
	public List<ProcessingMessage> updateWorkDepartments(WorkDepartment[] workDepartmentsToUpdate) {
		List<ProcessingMessage> messages = new ArrayList<ProcessingMessage>();
		for (int i = 0; i < workDepartmentsToUpdate.length; i++) {
			WorkDeptDef department = (WorkDeptDef) workDepartmentsToUpdate[i];
			// The row is written first, which also fills in a missing department id before the
			// centers are synced.
			updateWorkDepartment(department);
			messages.addAll(updateWorkDepartmentCenters(department));
		}
		return messages;
	}

	@Override
	public void updateWorkCenters(WorkCenter[] workCentersToUpdate) {
		for (int i = 0; i < workCentersToUpdate.length; i++) {
			updateWorkCenter(workCentersToUpdate[i]);
		}
	}

	/**
	 * Brings the stored centers of the department in line with the centers it holds: held
	 * centers are updated or inserted, stored ones it no longer holds are removed (or made
	 * obsolete while in use). Returns one message per center removed.
	 */
	@Override
	public List<ProcessingMessage> updateWorkDepartmentCenters(final WorkDeptDef workDepartment) {
		List<ProcessingMessage> messages = new ArrayList<ProcessingMessage>();
		WorkDeptDef department = workDepartment;
		// A department with no id and no match by code gives no messages. Its held centers are
		// then neither updated nor inserted.
		if (!isStored(department)) {
			WorkDeptDef stored = findDepartment(department.getWorkLocDef().getWorkLoc(), department.getWorkDept());
			if (stored == null) {
				return messages;
			}
			department.setId(stored.getId());
		}

		Set<String> heldIds = new HashSet<String>();
		WorkCenter[] centers = department.getWorkCenters();
		for (int i = 0; i < centers.length; i++) {
			WorkCenterDef center = (WorkCenterDef) centers[i];
			// With a center id the center is updated as given. Without one it is matched by code
			// under this department, else inserted.
			if (center.getId() != null && StringUtils.isNotEmpty(center.getId().getCenterId())) {
				updateWorkCenter(center);
			} else {
				WorkCenterDef stored = findCenter(department.getWorkLocDef().getWorkLoc(), department.getWorkDept(), center.getWorkCenter());
				if (stored != null) {
					center.setId(stored.getId());
					updateWorkCenter(center);
				} else {
					insertWorkCenter(center);
				}
			}
			// Every held center has an id by now, new ones too, so the loop below keeps them all.
			heldIds.add(center.getId().getCenterId());
		}
		// Stored centers are read after the held ones are written, so only those the department no
		// longer holds are removed.
		for (WorkCenterDef stored : centersOf(department.getId().getLocationId(), department.getId().getDepartmentId())) {
			if (!heldIds.contains(stored.getId().getCenterId())) {
				// Attached so the removal's obsolete update copies this department's codes onto
				// the row.
				stored.setWorkDeptDef(department);
				messages.add(deleteWorkCenter(stored));
			}
		}
		return messages;
	}

	// ------------------------------------------------------------------ deletes

	/**
	 * Deletes the center, or makes it obsolete while users or operations still refer to it.
	 * Returns one message saying which happened.
	 */
	@Override
	public ProcessingMessage deleteWorkCenter(WorkCenter workCenter) {
		WorkCenterDef center = (WorkCenterDef) workCenter;
		WorkCenterId centerKey = center.getWorkCenterId();
		// Without an id the center is found by its codes and the stored record replaces the one
		// passed in. Fields the caller set are then not used.
		if (center.getId() == null || StringUtils.isEmpty(center.getId().getCenterId())) {
			WorkCenterDef stored = findCenter(centerKey.getWorkLocation(), centerKey.getWorkDepartment(), centerKey.getWorkCenter());
			if (stored == null) {
				return new ProcessingMessage(centerKey, "Cannot delete Work Center. Work Center does not exists");
			}
			center = stored;
		}
		WorkCenterDefId id = center.getId();
		// The count spans user assignments and order operations. Any reference keeps the row.
		if (countReferences("ASGND_LOCATION_ID = ? AND ASGND_DEPARTMENT_ID = ? AND ASGND_CENTER_ID = ?", id.getLocationId(), id
				.getDepartmentId(), id.getCenterId()) > 0) {
			// An already obsolete center is not written again, but the message still says it was
			// marked obsolete.
			if (!center.isObsolete()) {
				center.changeObsoleteRecordFlag(true);
				updateWorkCenter(center);
			}
			return new ProcessingMessage(centerKey, "Work Center is in use and was marked obsolete instead of being deleted");
		}
		deleteStored(center, center.getId());
		return new ProcessingMessage(centerKey, "Work Center was deleted");
	}

	/**
	 * Deletes the centers of the department and then the department. The department is made
	 * obsolete instead while it, or one of its centers, is still in use.
	 */
	@Override
	public List<ProcessingMessage> deleteWorkDepartment(WorkDepartment workDepartment) {
		List<ProcessingMessage> messages = new ArrayList<ProcessingMessage>();
		WorkDeptDef department = (WorkDeptDef) workDepartment;
		WorkDepartmentId departmentKey = department.getWorkDepartmentId();
		if (!isStored(department)) {
			WorkDeptDef stored = findDepartment(departmentKey.getWorkLocation(), departmentKey.getWorkDepartment());
			if (stored == null) {
				messages.add(new ProcessingMessage(departmentKey, "Cannot delete Work Department. Work Department does not exists"));
				return messages;
			}
			department = stored;
		}
		WorkDeptDefId id = department.getId();

		// Each center is deleted or made obsolete first, with one message per center.
		for (WorkCenterDef center : centersOf(id.getLocationId(), id.getDepartmentId())) {
			center.setWorkDeptDef(department);
			messages.add(deleteWorkCenter(center));
		}

		// Centers are read again: any that were made obsolete instead of deleted still exist and
		// keep the department too, even without direct references.
		if (!centersOf(id.getLocationId(), id.getDepartmentId()).isEmpty()
				|| countReferences("ASGND_LOCATION_ID = ? AND ASGND_DEPARTMENT_ID = ?", id.getLocationId(), id.getDepartmentId()) > 0) {
			if (!department.isObsolete()) {
				department.changeObsoleteRecordFlag(true);
				updateWorkDepartment(department);
			}
			messages.add(new ProcessingMessage(departmentKey, "Work Department is in use and was marked obsolete instead of being deleted"));
		} else {
			deleteStored(department, department.getId());
			messages.add(new ProcessingMessage(departmentKey, "Work Department was deleted"));
		}
		return messages;
	}

	/**
	 * Deletes the departments of the location (with their centers) and then the location. The
	 * location is made obsolete instead while it, or anything under it, is still in use.
	 */
	@Override
	public List<ProcessingMessage> deleteWorkLocation(WorkLocation workLocation) {
		List<ProcessingMessage> messages = new ArrayList<ProcessingMessage>();
		WorkLocDef location = (WorkLocDef) workLocation;
		WorkLocationId locationKey = location.getWorkLocationId();
		if (StringUtils.isEmpty(location.getLocationId())) {
			WorkLocDef stored = findLocation(location.getWorkLoc());
			if (stored == null) {
				messages.add(new ProcessingMessage(locationKey, "Cannot delete Work Location. Work Location does not exists"));
				return messages;
			}
			location = stored;
		}

		// Each department, with its centers, is deleted or made obsolete first, adding its
		// messages.
		for (WorkDeptDef department : departmentsOf(location.getLocationId())) {
			department.setWorkLocDef(location);
			messages.addAll(deleteWorkDepartment(department));
		}

		// Departments are read again as above. Only the location also counts the orders assigned
		// to it.
		if (!departmentsOf(location.getLocationId()).isEmpty() || countReferences("ASGND_LOCATION_ID = ?", location.getLocationId()) > 0
				|| countOrders(location.getLocationId()) > 0) {
			if (!location.isObsolete()) {
				location.changeObsoleteRecordFlag(true);
				updateWorkLocation(location);
			}
			messages.add(new ProcessingMessage(locationKey, "Work Location is in use and was marked obsolete instead of being deleted"));
		} else {
			deleteStored(location, location.getLocationId());
			messages.add(new ProcessingMessage(locationKey, "Work Location was deleted"));
		}
		return messages;
	}

	// ------------------------------------------------------------------ existence

	@Override
	public boolean workLocationExists(WorkLocation workLocation) {
		return workLocation != null && findLocation(workLocation.getWorkLocation()) != null;
	}

	// ------------------------------------------------------------------ companies

	/**
	 * The company with that name, or null.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Company selectCompanyInfo(String companyKey) {
		if (StringUtils.isEmpty(companyKey)) {
			return null;
		}
		ObjectQuery oq = new ObjectQuery(CompanyDef.class);
		oq.and(oq.eq("company", companyKey));
		oq.addAscendingOrder("companyId");
		List<CompanyDef> companies = dao.select(oq);
		// Several companies with the same name give the one first in companyId order.
		return companies.isEmpty() ? null : companies.get(0);
	}

	@Override
	public Company selectCompanyInfoById(String companyId) {
		if (StringUtils.isEmpty(companyId)) {
			return null;
		}
		return (CompanyDef) dao.get(CompanyDef.class, companyId);
	}

	@Override
	public boolean companyExists(String companyKey) {
		return selectCompanyInfo(companyKey) != null;
	}

	@Override
	public String getCompanyIdFromCompanyName(String companyName) {
		Company company = selectCompanyInfo(companyName);
		return company == null ? null : company.getCompanyId();
	}

	/**
	 * The id of the company with that name; an obsolete one is made current again, and a missing
	 * one is created. A blank name gives null (no company).
	 */
	@Override
	public String checkExistanceAndCreateCompany(String companyName) {
		// isBlank here, so a name of only spaces gives null, while selectCompanyInfo alone only
		// refuses empty names.
		if (StringUtils.isBlank(companyName)) {
			return null;
		}
		Company company = selectCompanyInfo(companyName);
		if (company == null) {
			return insertCompany(companyName);
		}
		// Only TRUE counts as obsolete. A null flag is taken as current and left as it is.
		if (Boolean.TRUE.equals(company.getObsoleteRecordFlag())) {
			unobsoleteCompany(company);
		}
		return company.getCompanyId();
	}

	@Override
	public void unobsoleteCompany(Company company) {
		company.setObsoleteRecordFlag(Boolean.FALSE);
		updateCompany(company);
	}

	/**
	 * Creates a current company of that name under a new id and returns the id.
	 */
	@Override
	public String insertCompany(String companyName) {
		CompanyDef company = new CompanyDef(companyName);
		// Always a new id. A name already present is not checked here.
		company.setCompanyId(soluminaSequence.nextStringValue());
		company.setObsoleteRecordFlag(Boolean.FALSE);
		company.setUpdtUserid(ContextUtil.getUsername());
		company.setTimeStamp(new Date());
		company.setLastAction("INSERTED");
		dao.insert(company);
		return company.getCompanyId();
	}

	@Override
	public void updateCompany(Company company) {
		company.setUpdtUserid(ContextUtil.getUsername());
		company.setTimeStamp(new Date());
		company.setLastAction("UPDATED");
		updateStored(company, company.getCompanyId());
	}

	// ------------------------------------------------------------------ methods without callers

	@Override
	public WorkCenterTypeDef selectWorkCenterType(String workCenterType) {
		throw new UnsupportedOperationException("WorkLocationDao.selectWorkCenterType has no caller");
	}

	@Override
	public List<ProcessingMessage> deleteWorkCenters(WorkCenter[] workCentersToDelete) {
		throw new UnsupportedOperationException("WorkLocationDao.deleteWorkCenters has no caller");
	}

	@Override
	public List<ProcessingMessage> deleteWorkDepartments(WorkDepartment[] workDepartmentsToDelete) {
		throw new UnsupportedOperationException("WorkLocationDao.deleteWorkDepartments has no caller");
	}

	@Override
	public List<ProcessingMessage> deleteWorkLocations(WorkLocation[] workLocationsToDelete) {
		throw new UnsupportedOperationException("WorkLocationDao.deleteWorkLocations has no caller");
	}

	@Override
	public boolean workCenterExists(WorkCenter workCenter) {
		throw new UnsupportedOperationException("WorkLocationDao.workCenterExists has no caller");
	}

	@Override
	public boolean workDepartmentExists(WorkDepartment workDepartment) {
		throw new UnsupportedOperationException("WorkLocationDao.workDepartmentExists has no caller");
	}

	@Override
	public boolean locationIsObsolete(Location location) {
		throw new UnsupportedOperationException("WorkLocationDao.locationIsObsolete has no caller");
	}

	@Override
	public WorkCenter selectWorkCenterWithLocationInfo(WorkCenterId workCenterId) {
		throw new UnsupportedOperationException("WorkLocationDao.selectWorkCenterWithLocationInfo has no caller");
	}

	@Override
	public WorkCenter selectWorkCenterOnlyInfo(WorkCenterId workCenterId) {
		throw new UnsupportedOperationException("WorkLocationDao.selectWorkCenterOnlyInfo has no caller");
	}

	@Override
	public List<WorkCenter> selectWorkCentersWithLocationInfo(WorkCenterId workCenterId) {
		throw new UnsupportedOperationException("WorkLocationDao.selectWorkCentersWithLocationInfo has no caller");
	}

	// ------------------------------------------------------------------ helpers

	@SuppressWarnings("unchecked")
	protected WorkLocDef findLocation(String workLoc) {
		// An empty code gives null. Several rows with the same code give the one first in
		// locationId order.
		if (StringUtils.isEmpty(workLoc)) {
			return null;
		}
		ObjectQuery oq = new ObjectQuery(WorkLocDef.class);
		oq.and(oq.eq("workLoc", workLoc));
		oq.addAscendingOrder("locationId");
		List<WorkLocDef> locations = dao.select(oq);
		return locations.isEmpty() ? null : locations.get(0);
	}

	@SuppressWarnings("unchecked")
	protected WorkDeptDef findDepartment(String workLoc, String workDept) {
		if (StringUtils.isEmpty(workLoc) || StringUtils.isEmpty(workDept)) {
			return null;
		}
		ObjectQuery oq = new ObjectQuery(WorkDeptDef.class);
		oq.and(oq.eq("workDept", workDept));
		oq.and(oq.eq("workLocDef.workLoc", workLoc));
		// Duplicates under one location give the one first in department id order.
		oq.addAscendingOrder("id.departmentId");
		List<WorkDeptDef> departments = dao.select(oq);
		return departments.isEmpty() ? null : departments.get(0);
	}

	@SuppressWarnings("unchecked")
	protected WorkCenterDef findCenter(String workLoc, String workDept, String workCenter) {
		if (StringUtils.isEmpty(workLoc) || StringUtils.isEmpty(workDept) || StringUtils.isEmpty(workCenter)) {
			return null;
		}
		ObjectQuery oq = new ObjectQuery(WorkCenterDef.class);
		oq.and(oq.eq("workCenter", workCenter));
		oq.and(oq.eq("workDeptDef.workDept", workDept));
		oq.and(oq.eq("workDeptDef.workLocDef.workLoc", workLoc));
		// Duplicates under one department give the one first in center id order.
		oq.addAscendingOrder("id.centerId");
		List<WorkCenterDef> centers = dao.select(oq);
		return centers.isEmpty() ? null : centers.get(0);
	}

	@SuppressWarnings("unchecked")
	protected List<WorkDeptDef> departmentsOf(String locationId) {
		ObjectQuery oq = new ObjectQuery(WorkDeptDef.class);
		// No empty check: the location id is passed to the query as given.
		oq.and(oq.eq("id.locationId", locationId));
		oq.addAscendingOrder("workDept");
		return dao.select(oq);
	}

	@SuppressWarnings("unchecked")
	protected List<WorkCenterDef> centersOf(String locationId, String departmentId) {
		ObjectQuery oq = new ObjectQuery(WorkCenterDef.class);
		oq.and(oq.eq("id.locationId", locationId));
		oq.and(oq.eq("id.departmentId", departmentId));
		oq.addAscendingOrder("workCenter");
		return dao.select(oq);
	}

	/**
	 * Fills the location's department set with its stored departments, each with its centers.
	 */
	@SuppressWarnings("unchecked")
	protected void loadDepartments(WorkLocDef location) {
		// Cleared first, so loading again replaces the children instead of adding to them.
		location.getWorkDeptDefs().clear();
		Map<String, WorkDeptDef> byId = new HashMap<String, WorkDeptDef>();
		for (WorkDeptDef department : departmentsOf(location.getLocationId())) {
			// Each center set is cleared here and refilled by the single query below.
			department.getWorkCenterDefs().clear();
			location.addWorkDepartment(department);
			byId.put(department.getId().getDepartmentId(), department);
		}
		if (byId.isEmpty()) {
			return;
		}
		// One query for all centers of the location instead of one per department. Centers go to
		// their department by department id.
		ObjectQuery oq = new ObjectQuery(WorkCenterDef.class);
		oq.and(oq.eq("id.locationId", location.getLocationId()));
		oq.addAscendingOrder("workCenter");
		List<WorkCenterDef> centers = dao.select(oq);
		for (WorkCenterDef center : centers) {
			WorkDeptDef department = byId.get(center.getId().getDepartmentId());
			// Centers whose department id is not among the departments read are left out.
			if (department != null) {
				department.addWorkCenter(center);
			}
		}
	}

	/**
	 * Fills the department's center set with its stored centers.
	 */
	protected void loadCenters(WorkDeptDef department) {
		department.getWorkCenterDefs().clear();
		for (WorkCenterDef center : centersOf(department.getId().getLocationId(), department.getId().getDepartmentId())) {
			department.addWorkCenter(center);
		}
	}

	protected boolean isStored(WorkDeptDef department) {
		// Stored means it carries a department id. Codes alone do not count.
		return department.getId() != null && StringUtils.isNotEmpty(department.getId().getDepartmentId());
	}

	/**
	 * The stored location of the department, looked up by code when the attached one has no id,
	 * and inserted when there is none yet. It is attached to the department.
	 */
	protected WorkLocDef storedLocationOf(WorkDeptDef department) {
		WorkLocDef location = department.getWorkLocDef();
		if (location == null) {
			throw new IllegalArgumentException("Work Department " + department.getWorkDept() + " has no Work Location");
		}
		// Only an empty id triggers the lookup. A location that already has an id is taken as
		// stored with no check.
		if (StringUtils.isEmpty(location.getLocationId())) {
			WorkLocDef stored = findLocation(location.getWorkLoc());
			if (stored == null) {
				// insertWorkLocation sets the id on this same object, so the location returned
				// carries its new id.
				insertWorkLocation(location);
			} else {
				location.setLocationId(stored.getLocationId());
			}
		}
		return location;
	}

	/**
	 * The stored department of the center, looked up by codes when the attached one has no id,
	 * and inserted (with its location) when there is none yet. It is attached to the center.
	 */
	protected WorkDeptDef storedDepartmentOf(WorkCenterDef center) {
		WorkDeptDef department = center.getWorkDeptDef();
		if (department == null) {
			throw new IllegalArgumentException("Work Center " + center.getWorkCenter() + " has no Work Department");
		}
		if (!isStored(department)) {
			// This may insert the location before the department is looked up or inserted.
			WorkLocDef location = storedLocationOf(department);
			WorkDeptDef stored = findDepartment(location.getWorkLoc(), department.getWorkDept());
			if (stored == null) {
				insertWorkDepartment(department);
			} else {
				department.setId(stored.getId());
			}
		}
		return department;
	}

	/**
	 * The center type is stored through the plain code; a type given as its definition wins.
	 */
	protected void takeCenterType(WorkCenterDef center) {
		if (center.getWorkCenterTypeDef() != null) {
			// Without a type definition, the code already in workCenterType is left as set.
			center.setWorkCenterType(center.getWorkCenterTypeDef().getWorkCenterType());
		}
	}

	/**
	 * The department row keeps a copy of its location code, which the mapping does not write.
	 */
	protected void copyDepartmentCodes(WorkDeptDef department) {
		ParameterHolder params = new ParameterHolder();
		// Needs the department id and its attached location. Called only once the row exists.
		params.addParameter(department.getWorkLocDef().getWorkLoc());
		params.addParameter(department.getId().getLocationId());
		params.addParameter(department.getId().getDepartmentId());
		update("UPDATE SFFND_WORK_DEPT_DEF SET WORK_LOC = ? WHERE LOCATION_ID = ? AND DEPARTMENT_ID = ?", params);
	}

	/**
	 * The center row keeps copies of its location and department codes, which the mapping does
	 * not write.
	 */
	protected void copyCenterCodes(WorkCenterDef center) {
		ParameterHolder params = new ParameterHolder();
		// Needs the full center id and the attached department and location. Called only once the
		// row exists.
		params.addParameter(center.getWorkDeptDef().getWorkLocDef().getWorkLoc());
		params.addParameter(center.getWorkDeptDef().getWorkDept());
		params.addParameter(center.getId().getLocationId());
		params.addParameter(center.getId().getDepartmentId());
		params.addParameter(center.getId().getCenterId());
		update("UPDATE SFFND_WORK_CENTER_DEF SET WORK_LOC = ?, WORK_DEPT = ? WHERE LOCATION_ID = ? AND DEPARTMENT_ID = ? AND CENTER_ID = ?",
				params);
	}

	/**
	 * Rows of user work center assignments and of order operations that match the condition on
	 * the ASGND_* columns.
	 */
	protected int countReferences(String condition, String... values) {
		ParameterHolder params = new ParameterHolder();
		// The same parameters are bound to both queries, so the condition may use only ASGND_*
		// columns both tables have. Its placeholders are filled by the values in order: three
		// placeholders need three values.
		for (int i = 0; i < values.length; i++) {
			params.addParameter(values[i]);
		}
		int count = queryForInt("SELECT COUNT(*) FROM SFFND_USER_WORK_CENTERS WHERE " + condition, params);
		// The two counts are added. Callers only test whether the sum is above zero.
		count += queryForInt("SELECT COUNT(*) FROM SFWID_OPER_DESC WHERE " + condition, params);
		if (count > 0 && logger.isDebugEnabled()) {
			logger.debug(count + " references to the work location record with " + condition);
		}
		return count;
	}

	protected int countOrders(String locationId) {
		ParameterHolder params = new ParameterHolder();
		params.addParameter(locationId);
		return queryForInt("SELECT COUNT(*) FROM SFWID_ORDER_DESC WHERE ASGND_LOCATION_ID = ?", params);
	}

	/**
	 * Updates the detached record; another copy of the same row held by the session is dropped
	 * first, so the record given is the one written.
	 */
	protected void updateStored(Object record, Serializable id) {
		dao.evict(record.getClass(), id);
		dao.update(record);
	}

	protected void deleteStored(Object record, Serializable id) {
		// Evicts the session copy first, like updateStored, so this detached record is the one
		// deleted.
		dao.evict(record.getClass(), id);
		dao.delete(record);
	}

	/**
	 * @param dao
	 *            the dao to set
	 */
	public void setDao(DAO dao) {
		this.dao = dao;
	}

	/**
	 * @param soluminaSequence
	 *            the incrementer of new ids
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}
}
