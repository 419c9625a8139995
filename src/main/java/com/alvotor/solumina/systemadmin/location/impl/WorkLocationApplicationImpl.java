/*
 * Implements the work location, department and center service on top of a WorkLocationDao, which
 * does every read and write, with validators and an IMessage injected through setters. The three
 * levels nest: a center id carries its department and location, and a department id carries its
 * location. The create, find and save-with-parent paths therefore walk up that chain to fetch or
 * build missing parents before handling the child. Batch save methods validate the whole batch
 * first, then split records into inserts and updates for the DAO. The Location-based methods
 * resolve a loose location reference to stored records, reactivating obsolete ones or inserting
 * new ones, and report problems through Spring Errors wrapped in ValidationException.
 */
package com.alvotor.solumina.systemadmin.location.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.application.BaseSoluminaApplication;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.location.WorkCenter;
import com.alvotor.solumina.systemadmin.location.WorkCenterId;
import com.alvotor.solumina.systemadmin.location.WorkDepartment;
import com.alvotor.solumina.systemadmin.location.WorkDepartmentId;
import com.alvotor.solumina.systemadmin.location.WorkLocation;
import com.alvotor.solumina.systemadmin.location.WorkLocationApplication;
import com.alvotor.solumina.systemadmin.location.WorkLocationDao;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class WorkLocationApplicationImpl extends
		BaseSoluminaApplication implements WorkLocationApplication {

	/**
	 * Gateway for all reads and writes; it must be set through setWorkLocationDao before use,
	 * since no method here checks it for null.
	 */
	protected WorkLocationDao workLocationDao;
	/**
	 * The validators stay null until their setters run, and each save or validate path
	 * dereferences the one it needs.
	 */
	private WorkLocationValidator workLocationValidator = null;
	private WorkDepartmentValidator workDepartmentValidator = null;
	private WorkCenterValidator workCenterValidator = null;
	private LocationValidator locationValidator = null;
	/**
	 * Used to raise coded errors and to build message text for Errors; set through setMessage.
	 */
	private IMessage message = null;

	
	@Override
	public WorkLocation createEmptyWorkLocation( String workLocation )
	{
		// Builds an unsaved in-memory record that holds only the key; nothing is persisted here.
		WorkLocDef wl = new WorkLocDef();
		wl.setWorkLoc( workLocation );
		
		return wl;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WorkCenter createEmptyWorkCenter( String workLocation, String workDepartment, String workCenter )
	{
		WorkCenterDef wc = new WorkCenterDef();
		
		// The parent comes from findDepartments, which returns the stored department or an unsaved
		// empty one attached to a stored or empty location. The new center thus gets a parent
		// chain without any write.
		WorkDepartmentId[] departmentIds = new WorkDepartmentId[1];
		departmentIds[0] = new WorkDepartmentId( workLocation, workDepartment );
				
		WorkDeptDef wd = (WorkDeptDef)findDepartments( departmentIds)[0];
		
		wc.setWorkDeptDef(wd);
		wc.setWorkCenter( workCenter );

		return wc;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WorkDepartment createEmptyWorkDepartment( String workLocation, String workDepartment )
	{
		WorkDeptDef wd = new WorkDeptDef();
		
		// Same pattern one level up: the parent location is the stored one or an unsaved empty
		// record from findLocations.
		WorkLocationId[] locationIds = new WorkLocationId[1];
		locationIds[0] = new WorkLocationId( workLocation );
		
		WorkLocDef wl = (WorkLocDef)findLocations( locationIds )[0];
		
		wd.setWorkLocDef( wl );
		wd.setWorkDept( workDepartment );

		return wd;
	}
	
	/**
	 * Delegates straight to the DAO; findCenters and doesCenterExist treat a null result from this
	 * same call as not found.
	 */
	@Override
	public WorkCenter getCenter(WorkCenterId centerId) {
		return workLocationDao.selectWorkCenterInfo(centerId);
	}

	@Override
	public WorkDepartment getDepartment(WorkDepartmentId departmentId) {
		return workLocationDao.selectWorkDepartmentInfo(departmentId);
	}

	@Override
	public WorkLocation getLocation(WorkLocationId locationIdentifier) {
		return workLocationDao.selectWorkLocationInfo(locationIdentifier);
	}

	/**
	 * These single-record remove, insert and update methods pass the record to the DAO with no
	 * validation or existence check; the batch methods below add those steps.
	 */
	@Override
	public ProcessingMessage removeCenter(WorkCenter center) {
		return workLocationDao.deleteWorkCenter( center );
	}

	@Override
	public List<ProcessingMessage> removeWorkDepartment(WorkDepartment department) {
		return workLocationDao.deleteWorkDepartment( department );
	}

	@Override
	public List<ProcessingMessage> removeWorkLocation(WorkLocation location) {
		return workLocationDao.deleteWorkLocation(location);
	}

	@Override
	public void insertCenter(WorkCenter center) {
		workLocationDao.insertWorkCenter(center);
	}

	@Override
	public void insertDepartment(WorkDepartment department) {
		workLocationDao.insertWorkDepartment(department);
	}

	@Override
	public void insertLocation(WorkLocation location) {
		workLocationDao.insertWorkLocation(location);
	}

	@Override
	public void updateCenter(WorkCenter center) {
		workLocationDao.updateWorkCenter(center);
	}

	@Override
	public void updateDepartment(WorkDepartment department) {
		workLocationDao.updateWorkDepartment(department);
	}

	@Override
	public void updateLocation(WorkLocation location) {
		workLocationDao.updateWorkLocation(location);
	}

	/**
	 * Returns one entry per id, in input order: the stored center, or an unsaved empty center from
	 * createEmptyWorkCenter when none is stored. The instanceof test fails only for a null
	 * element, which yields a null entry at that position. Example: ids {A, null, B} with only A
	 * stored give [stored A, null, empty B].
	 */
	public WorkCenter[] findCenters(WorkCenterId[] centerIds) {
		List result = new ArrayList(1);

		for (int i = 0; i < centerIds.length; i++) {
			WorkCenter center = null;
			if (centerIds[i] instanceof WorkCenterId) {
				center = workLocationDao.selectWorkCenterInfo(centerIds[i]);
				if (center == null) {

					center = createEmptyWorkCenter( centerIds[i].getWorkLocation(), centerIds[i].getWorkDepartment(), centerIds[i].getWorkCenter() );
					
				}
			}
			result.add(center);
		}

		return (WorkCenter[]) result.toArray(new WorkCenter[result.size()]);

	}

	/**
	 * True only when the DAO returns a record; a null id skips the lookup and gives false.
	 */
	@Override
	public boolean doesCenterExist(WorkCenterId centerId) {
		boolean returnValue = false;

		if (centerId instanceof WorkCenterId) {
			WorkCenter center = workLocationDao.selectWorkCenterInfo(centerId);
			if (center != null){
				returnValue = true;
			}
				
		}

		return returnValue;
	}

	@Override
	public boolean doesDepartmentExist(WorkDepartmentId departmentId) {
		boolean returnValue = false;

		if (departmentId instanceof WorkDepartmentId) {
			WorkDepartment department = workLocationDao.selectWorkDepartmentInfo(departmentId);
			if (department != null){
				returnValue = true;
			}
				
		}

		return returnValue;
	}

	/**
	 * Same null-safe existence test as the two methods above, applied to locations.
	 */
	public boolean doesLocationExist(WorkLocationId locationId) {
		boolean returnValue = false;

		if (locationId instanceof WorkLocationId) {
			WorkLocation location = workLocationDao.selectWorkLocationInfo(locationId);
			if (location != null){
				returnValue = true;
			}
				
		}

		return returnValue;
	}

	/**
	 * Same one-entry-per-id contract as findCenters; a missing department becomes an unsaved empty
	 * department attached to its stored or empty location.
	 */
	public WorkDepartment[] findDepartments(WorkDepartmentId[] departmentIds) {
		List result = new ArrayList(1);

		for (int i = 0; i < departmentIds.length; i++) {
			WorkDepartment department = null;
			if (departmentIds[i] instanceof WorkDepartmentId) {
				department = workLocationDao.selectWorkDepartmentInfo(departmentIds[i]);

				if (department == null) {
					department = createEmptyWorkDepartment( departmentIds[i].getWorkLocation(), departmentIds[i].getWorkDepartment() );

				}
			}
			result.add(department);
		}

		return (WorkDepartment[]) result
				.toArray(new WorkDepartment[result.size()]);

	}

	public WorkLocation[] findLocations(WorkLocationId[] locationIds) {
		List result = new ArrayList(1);
		
		for (int i = 0; i < locationIds.length; i++) {
			WorkLocation location = null;
			if (locationIds[i] instanceof WorkLocationId) {
				location = workLocationDao.selectWorkLocationInfo(locationIds[i]);
				
				if (location == null) {
					// The id's value supplies the location key for the empty record.
					location = createEmptyWorkLocation( locationIds[i].getValue() );
					
				}
			}
			result.add(location);
		}
		
		return (WorkLocation[]) result
		.toArray(new WorkLocation[result.size()]);

	}


	/**
	 * Re-reads each center by its id and deletes the stored copy, not the caller's object. Exactly
	 * one message is added per input center: a not-found warning, or whatever deleteWorkCenter
	 * returns. A null element throws when its id is read.
	 */
	public List<ProcessingMessage> removeCenters(WorkCenter[] centers) {
		List warningMessages = new ArrayList();
		ProcessingMessage warning = null;
		
		WorkCenter center = null;
		
		for ( int i=0; i<centers.length; i++ )
		{
			center = workLocationDao.selectWorkCenterInfo( centers[i].getWorkCenterId() );
			if ( center == null )
			{
				warning = new ProcessingMessage(centers[i].getWorkCenterId(), "Cannot delete Work Center. Work Center does not exists");
			}
			else
			{
				warning = workLocationDao.deleteWorkCenter( center );
			}
			 warningMessages.add(warning);
		}

		return warningMessages;
	}

	/**
	 * A department deletion can yield several messages, so they are appended with addAll, while a
	 * missing department adds a single not-found warning. Messages follow the input order.
	 */
	public List<ProcessingMessage> removeDepartments(WorkDepartment[] departments) {
		List warningMessages = new ArrayList();
		List<ProcessingMessage> warnings;
		WorkDepartment department = null;
		
		for ( int i=0; i<departments.length; i++ )
		{
			department = workLocationDao.selectWorkDepartmentInfo( departments[i].getWorkDepartmentId() );
			if ( department == null )
			{
				ProcessingMessage warning = new ProcessingMessage(departments[i].getWorkDepartmentId(), "Cannot delete Work Department. Work Department does not exists");
				warningMessages.add(warning);
			}
			else
			{
				 warnings = workLocationDao.deleteWorkDepartment(department);
				 warningMessages.addAll(warnings);
			}
				
		}

		return warningMessages;
	}

	/**
	 * Same look-up-then-delete flow as removeDepartments, applied to locations.
	 */
	public List<ProcessingMessage> removeLocations(WorkLocation[] locations) {
		List<ProcessingMessage> warningMessages = new ArrayList();
		List<ProcessingMessage> warnings;
		ProcessingMessage warning = null;
		WorkLocation location = null;
		
		for ( int i=0; i<locations.length; i++ )
		{
			location = workLocationDao.selectWorkLocationInfo( locations[i].getWorkLocationId() );
			if ( location == null )
			{
				warning = new ProcessingMessage(locations[i].getWorkLocationId(), "Cannot delete Work Location. Work Location does not exists");
				warningMessages.add(warning);
			}
			else
			{
				 warnings = workLocationDao.deleteWorkLocation( location );
				 warningMessages.addAll(warnings);
			}

		}
		return warningMessages;
	}

	/**
	 * The whole batch is validated before any write, so a ValidationException from validateCenters
	 * leaves the store untouched. Records are then split by isNewCenter. Example: three centers,
	 * two without an update timestamp, give one insertWorkCenters call with two records and one
	 * updateWorkCenters call with one.
	 */
	public void saveCenters(WorkCenter[] centers) {
		ArrayList newCenters = new ArrayList(0);
		ArrayList modifiedCenters = new ArrayList(0);

		validateCenters( centers );

		for (int i = 0; i < centers.length; i++) {

			if ( !isNewCenter( centers[i] ) ) {
				modifiedCenters.add(centers[i]);
			} else {
				newCenters.add(centers[i]);
			}

		}
		
		// Inserts run before updates, and both calls are made even when a group is empty; any
		// exception from either is wrapped in SoluminaApplicationException.
		try {
			workLocationDao.insertWorkCenters( (WorkCenter[]) newCenters.toArray( new WorkCenter[newCenters.size()] ) );			
			workLocationDao.updateWorkCenters( (WorkCenter[]) modifiedCenters.toArray( new WorkCenter[modifiedCenters.size()] ) );
		} catch ( Exception e) {
			throw new SoluminaApplicationException(e);
		}
	}

	/**
	 * Validates one department, makes sure its parent location is stored, then inserts or updates
	 * the department. The casts require WorkDeptDef instances. Returns null after an insert and
	 * the DAO's warnings after an update.
	 */
	protected List<ProcessingMessage> saveDepartmentWithParentRecords(WorkDepartment department) {

		WorkDeptDef wd; 
		List<ProcessingMessage> warnings = null;
		Errors e = initializeWorkDepartmentErrors( department );

		workDepartmentValidator.validate( department, e );

		if ( e.hasErrors()) {
			throw new ValidationException(e);
		}

		// The parent key is taken from the department id, not from the attached WorkLocDef.
		WorkLocationId workLocationId = new WorkLocationId(
				department.getWorkDepartmentId().getWorkLocation());

		WorkLocDef wl = (WorkLocDef) workLocationDao
				.selectWorkLocationInfo(workLocationId);
		// A missing parent is inserted from the department's own attached WorkLocDef. If the
		// parent exists but the attached record has no timestamp, it is swapped for the stored
		// record; an attached record that has a timestamp is kept.
		if (wl == null) {
			workLocationDao.insertWorkLocation(((WorkDeptDef) department)
					.getWorkLocDef());
		} else {
			if (((WorkDeptDef) department).getWorkLocDef().getTimeStamp() == null) {
				((WorkDeptDef) department).setWorkLocDef(wl);
			}
		}

		// Insert versus update is decided here by a DAO lookup, not by the update timestamp that
		// saveDepartments uses.
		if (!doesDepartmentExist(((WorkDeptDef) department)
				.getWorkDepartmentId())) {
			workLocationDao.insertWorkDepartment(department);
		} else {
			wd = ((WorkDeptDef) department);
			// The department's centers are updated before the department row, and only the
			// warnings from that center update are returned.
			warnings = workLocationDao.updateWorkDepartmentCenters(wd);
			workLocationDao.updateWorkDepartment(department);
			
		}
		
		return warnings;
	}

	/**
	 * Follows the same parent-first order one level deeper. A missing department is saved through
	 * saveDepartmentWithParentRecords, which in turn ensures its location, so one call can create
	 * the location, department and center together. Requires WorkCenterDef instances.
	 */
	protected void saveCenterWithParentRecords(WorkCenter center) {

		Errors e = initializeWorkCenterErrors( center );

		workCenterValidator.validate( center, e );

		if ( e.hasErrors()) {
			throw new ValidationException(e);
		}

		WorkDepartmentId workDepartmentId = new WorkDepartmentId(center
				.getWorkCenterId().getWorkLocation(), center
				.getWorkCenterId().getWorkDepartment());

		WorkDeptDef wd = (WorkDeptDef) workLocationDao
				.selectWorkDepartmentInfo(workDepartmentId);

		if (wd == null) {
			saveDepartmentWithParentRecords(((WorkCenterDef) center)
					.getWorkDeptDef());
		} else {
			// An attached department without a timestamp is replaced by the stored one, so the
			// center links to the persisted parent.
			if (((WorkCenterDef) center).getWorkDeptDef().getTimeStamp() == null) {
				((WorkCenterDef) center).setWorkDeptDef(wd);
			}
		}

		// Unlike the department path, insert versus update here is chosen by the center's update
		// timestamp.
		if (isNewCenter( center )) {
			workLocationDao.insertWorkCenter(center);
		} else {
			workLocationDao.updateWorkCenter(center);
		}
	}

	/**
	 * Saves each department in order. Each iteration replaces the result, so the returned list is
	 * the final department's warnings, and it is null for an empty array.
	 */
	public List<ProcessingMessage> saveDepartmentsWithParentRecords(WorkDepartment[] departments) {
		List<ProcessingMessage> warnings = null;

		for (int i = 0; i < departments.length; i++) {
			WorkDepartment workDepartment = departments[i];
			warnings = saveDepartmentWithParentRecords(workDepartment);

		}
		return warnings;
	}

	/**
	 * Each center is validated and saved on its own, so when a later center fails validation the
	 * earlier ones have already been passed to the DAO.
	 */
	public void saveCentersWithParentRecords(WorkCenter[] centers) {

		for (int i = 0; i < centers.length; i++) {
			WorkCenter workCenter = centers[i];
			saveCenterWithParentRecords(workCenter);

		}
	}

	/**
	 * A null update timestamp marks a record that has never been written to the store.
	 */
	protected boolean isNewCenter(WorkCenter workCenter) {

		if (workCenter.getUpdateTimestamp() == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The object name, WorkCenter[ followed by the id text and ], labels every error with the
	 * center it belongs to.
	 */
	protected Errors initializeWorkCenterErrors(WorkCenter center) {
		return new BindException(center, "WorkCenter[" + center.getWorkCenterId()
				+ "]");
	}

	/**
	 * Stops at the first center whose validator reports errors. It also requires the parent
	 * department to be stored already and otherwise raises a coded error with department and
	 * location as arguments; it never creates the parent.
	 */
	protected void validateCenters(WorkCenter[] centersToValidate ) throws ValidationException {
		for (int i = 0; i < centersToValidate.length; i++) {
			WorkCenter workCenter = centersToValidate[i];
			Errors e = initializeWorkCenterErrors(centersToValidate[i]);
			workCenterValidator.validate( workCenter, e );
			if (e.hasErrors()) {
				throw new ValidationException(e);
			}
			
			WorkDepartmentId workDepartmentId = new WorkDepartmentId(workCenter
					.getWorkCenterId().getWorkLocation(), workCenter
					.getWorkCenterId().getWorkDepartment());
			
			if( workLocationDao.selectWorkDepartmentInfo( workDepartmentId ) == null )
			{
				message.raiseBISError( "MFI_BB994F0D96384212B3E3E5ECCBA59423", workCenter.getWorkCenterId().getWorkDepartment(), workCenter.getWorkCenterId().getWorkLocation() );
			}
		}
	}

	/**
	 * Same validate-all, split, then insert-before-update flow as saveCenters. Warnings come only
	 * from updateWorkDepartments, so new departments produce none.
	 */
	public List<ProcessingMessage> saveDepartments(WorkDepartment[] departments) throws SoluminaApplicationException {
		ArrayList newDepartments = new ArrayList(0);
		ArrayList modifiedDepartments = new ArrayList(0);
		List<ProcessingMessage> warnings = null;

		validateDepartments(departments );

		for (int i = 0; i < departments.length; i++) {

			if (!isNewDepartment( departments[i] )) {
				modifiedDepartments.add( departments[i] );
			} else {
			newDepartments.add( departments[i] );
			}

		}
		
		try {
			workLocationDao.insertWorkDepartments((WorkDepartment[]) newDepartments.toArray(new WorkDepartment[newDepartments.size()]));
			warnings = workLocationDao.updateWorkDepartments((WorkDepartment[]) modifiedDepartments.toArray(new WorkDepartment[modifiedDepartments.size()]));
		} catch ( Exception e) {
			throw new SoluminaApplicationException(e);
		}
		return warnings;
	}

	protected boolean isNewDepartment( WorkDepartment workDepartment ) {

		if (workDepartment.getUpdateTimestamp() == null) {
			return true;
		} else {
			return false;
		}
	}

	protected Errors initializeWorkDepartmentErrors(WorkDepartment department) {
		return new BindException(department,
				"WorkDepartment[" + department.getWorkDepartmentId() + "]");
	}

	/**
	 * Besides the field checks, requires the parent location to be stored already and otherwise
	 * raises a coded error with the location key.
	 */
	protected void validateDepartments(WorkDepartment[] departments ) throws ValidationException {
		for (int i = 0; i < departments.length; i++) {
			WorkDepartment workDepartment = departments[i];
			Errors e = initializeWorkDepartmentErrors(departments[i]);
			workDepartmentValidator.validate(workDepartment, e);
			if (e.hasErrors()) {
				throw new ValidationException(e);
			}
			
			if(workLocationDao.selectWorkLocationInfo(new WorkLocationId(departments[i]
					.getWorkDepartmentId().getWorkLocation())) == null) {
				message.raiseBISError("MFI_BC3E4CBAB3A54748947E0FCECD68010C", workDepartment.getWorkDepartmentId().getWorkLocation());
			}
		}
	}
	
	/**
	 * Unlike centers and departments, new versus existing is decided by asking the DAO whether the
	 * location exists, not by the update timestamp. DAO exceptions here propagate without
	 * wrapping.
	 */
	public List<ProcessingMessage> saveLocations(WorkLocation[] locations){
		ArrayList newLocations = new ArrayList(0);
		ArrayList modifiedLocations = new ArrayList(0);
		List<ProcessingMessage> warnings = null;

		validateLocations( locations );

		for( int i=0; i<locations.length; i++ )
		{
			boolean locationExists = workLocationDao.workLocationExists(
					locations[i]);
			
			if( locationExists )
			{
				modifiedLocations.add( locations[i] );
			}
			else
			{
				newLocations.add( locations[i] );
			}
		}
		
		workLocationDao.insertWorkLocations((WorkLocation[]) newLocations.toArray(new WorkLocation[newLocations.size()]));
		warnings = workLocationDao.updateWorkLocations((WorkLocation[]) modifiedLocations.toArray(new WorkLocation[modifiedLocations.size()]));
		
		return warnings;
		
	}

	/**
	 * Timestamp test that matches isNewCenter and isNewDepartment.
	 */
	protected boolean isNewLocation(WorkLocation workLocation) {

		if (workLocation.getUpdateTimestamp() == null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * The object name carries the location key, so errors read as WorkLocation[ followed by the
	 * key and ].
	 */
	protected Errors initializeWorkLocationErrors(WorkLocation location) {
		return new BindException(location, "WorkLocation["
				+ location.getWorkLocation() + "]");
	}
	
	/**
	 * Stops at the first location whose validator reports errors; there is no parent to check at
	 * this level.
	 */
	protected void validateLocations(WorkLocation[] locationsToValidate) throws ValidationException {
		for (int i = 0; i < locationsToValidate.length; i++) {
			WorkLocation workLocation = locationsToValidate[i];
			Errors e = initializeWorkLocationErrors( workLocation );
			workLocationValidator.validate(workLocation, e );
			if (e.hasErrors()) {
				throw new ValidationException(e);
			}
		}
	}
	
	/**
	 * Initializes Spring Errors for a Location.
	 * 
	 * @param location
	 *            the Location with validation errors
	 * @return the errors object
	 */
	protected Errors initializeNewLocationErrors(Location location) {
		// The object name lists all three parts, for example Location [L1] Department [D1] Center
		// [C1], so an error identifies the full reference.
		return new BindException(
				location,
				"Location ["                          + location.getWorkLocationString() + "]"
						+ " Department [" + location.getWorkDepartment() + "]"
						+ " Center [" + location.getWorkCenter() + "]");
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void validateLocations(Location[] locations)
			throws ValidationException {
		// Null or empty input passes with no check. Unlike the batch validators above, errors from
		// every location are collected and thrown together in one ValidationException. A location
		// whose work location id is null or has an empty value is never passed to the validator,
		// so it cannot fail here.
		if (locations != null && locations.length > 0) {
			List errorList = new ArrayList();
			for (int i = 0; i < locations.length; i++) {
				Location location = locations[i];
				Errors e = initializeNewLocationErrors(location);
				if (location.getWorkLocationId() != null && StringUtils.isNotEmpty(location.getWorkLocationId().getValue())) {
					locationValidator.validate(location, e);
				}
				
				if (e.hasErrors()) {
					errorList.add(e);
				}
			}

			if (errorList.size() > 0) {
				throw new ValidationException(
						(Errors[]) errorList
								.toArray(new Errors[errorList.size()]));
			}
		}
	}
	
	/**
	 * Single-location variant that calls locationValidator.validateCenter. The list holds at most
	 * one Errors object, but the exception has the same shape as in validateLocations.
	 */
	public void validateCenter(Location location)
			throws ValidationException {
			List errorList = new ArrayList();
				Errors e = initializeNewLocationErrors(location);
				if (location.getWorkLocationId() != null && StringUtils.isNotEmpty(location.getWorkLocationId().getValue())) {
					locationValidator.validateCenter(location, e);
				}
				
				if (e.hasErrors()) {
					errorList.add(e);
				}
			

			if (errorList.size() > 0) {
				throw new ValidationException(
						(Errors[]) errorList
								.toArray(new Errors[errorList.size()]));
			}
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Location checkExistanceAndCreateLocation(Location location) throws ValidationException {

		// The input object is returned unchanged when no branch applies, for example when only a
		// work location is named but the type is not workLocation.
		Location resultLocation = location;

		String locationType = location.getLocationType();	

		// determine location type, work center, work department or work location
		if ( StringUtils.isNotEmpty( location.getWorkCenter() ) ) {
			// A named center takes precedence: this path runs whenever the center is set, whatever
			// the department or type.
			resultLocation = checkExistanceAndCreateWorkCenter(location,
					resultLocation, locationType);

		} else if ( StringUtils.isNotEmpty( location.getWorkDepartment() ) ) {
			// The department path runs only when no center is named.
			resultLocation = checkExistanceAndCreateWorkDepartment(location,
					resultLocation, locationType);
		} else if (SoluminaUtils.stringEquals("workLocation", locationType)) {
			resultLocation = checkExistanceAndCreateWorkLocation(location,
					resultLocation);
		}

		return resultLocation;
	}

	/**
	 * First searches with the flag false. When nothing comes back, the fallback repeats the search
	 * with true, which its own comment ties to obsolete centers.
	 */
	protected Location checkExistanceAndCreateWorkCenter(Location location,
			Location resultLocation, String locationType) {
		List<WorkCenter> resultWorkCenters = workLocationDao.selectWorkCentersOnlyInfo(location.getWorkCenterId(), false);

		if ( resultWorkCenters == null || resultWorkCenters.isEmpty() ) {
			resultLocation = checkAndProcessForObsoleteWorkCenter(location,
					resultLocation, locationType);
		} else {
			resultLocation = processAndValidateWorkCenterIfFound(location, resultLocation, resultWorkCenters);
		}
		return resultLocation;
	}

	/**
	 * A single match is resolved and reactivated. Several matches make the key ambiguous, so a
	 * coded error is raised and resultLocation is not changed.
	 */
	protected Location processAndValidateWorkCenterIfFound(Location location,
			Location resultLocation, List<WorkCenter> resultWorkCenters) {
		if (resultWorkCenters.size() == 1) {
			resultLocation = processWorkLocationDepartmentCenter(location,
					resultLocation, resultWorkCenters);
		} else {
			raiseErrorWhenMultipleWorkDepartmetsFoundForWorkCenter(location);
		}
		return resultLocation;
	}

	protected Location checkAndProcessForObsoleteWorkCenter(Location location,
			Location resultLocation, String locationType) {
		
		// Try to retrieve an obsolete Work Center to unobsolete
		List<WorkCenter> resultWorkCenters = workLocationDao.selectWorkCentersOnlyInfo(location.getWorkCenterId(), true);
		
		// If nothing is found even among obsolete centers, a new center is inserted only when the
		// caller asked for type workCenter; under any other type the center is reported as not
		// found.
		if ( resultWorkCenters == null || resultWorkCenters.isEmpty() ) {
			
			if (SoluminaUtils.stringEquals("workCenter", locationType)) {
				resultLocation = workLocationDao.insertLocation(location);
			} else {
				message.raiseBISError( "MFI_9A95656FF7E644BB87E76CDC3A5E6EF9", location.getWorkCenterId().getWorkCenter(),
						location.getWorkCenterId().getWorkDepartment(), location.getWorkCenterId().getWorkLocation() );
			}
		} else {
			resultLocation = processAndValidateWorkCenterIfFound(location,
					resultLocation, resultWorkCenters);
		}
		return resultLocation;
	}

	/**
	 * With type workDepartment, the full department id is looked up: a missing department is
	 * inserted, a found one is reactivated with its location. With any other type only the
	 * department name is used, and it must match exactly one stored department; zero or several
	 * matches raise coded errors.
	 */
	protected Location checkExistanceAndCreateWorkDepartment(Location location,
			Location resultLocation, String locationType) {
		if (SoluminaUtils.stringEquals("workDepartment", locationType)) {
			WorkDepartment workDepartment = workLocationDao.selectWorkDepartmentInfo(location.getWorkDepartmentId());
			
			if ( workDepartment == null ) {
				resultLocation = workLocationDao.insertLocation(location);
			} else {
				unObsoleteDepartment(workDepartment);
				// The parent location is reactivated as well, so a revived department does not sit
				// under an obsolete location.
				unObsoleteLocation(workLocationDao.selectWorkLocationInfo(workDepartment.getWorkDepartmentId().getWorkLocationId()));
				resultLocation.setWorkDepartmentObject( workDepartment );
				resultLocation.setWorkLocationObject(((WorkDeptDef)workDepartment).getWorkLocDef());
			}
		} else {
			List<WorkDepartment> resultWorkDepartment = workLocationDao.selectWorkDepartment(location.getWorkDepartment());
			if (resultWorkDepartment.size() == 0){
				message.raiseBISError("MFI_7ED223141CCD42BD94EE3D9D15C13F09", location.getWorkCenterId().getWorkDepartment() );
			}else if (resultWorkDepartment.size() > 1){
				message.raiseBISError("MFI_D3F4D0351B344E74A4178D3CFF71D5D1", location.getWorkCenterId().getWorkDepartment() );
			}else{
				WorkDepartment workDepartment = resultWorkDepartment.get(0);
				unObsoleteDepartment(workDepartment);
				unObsoleteLocation(workLocationDao.selectWorkLocationInfo(workDepartment.getWorkDepartmentId().getWorkLocationId()));
				// A fresh LocationImpl replaces the input so the result carries the resolved
				// location key that the caller did not supply.
				resultLocation = new LocationImpl( workDepartment.getWorkDepartmentId() );
				resultLocation.setWorkDepartmentObject( workDepartment );
				resultLocation.setWorkLocationObject(((WorkDeptDef)workDepartment).getWorkLocDef());
			}
		}
	
		return resultLocation;
	}

	/**
	 * Inserts a missing location; otherwise reactivates it and attaches the stored record to the
	 * caller's Location.
	 */
	protected Location checkExistanceAndCreateWorkLocation(Location location,
			Location resultLocation) {
		WorkLocation workLocation = workLocationDao.selectWorkLocationInfo(location.getWorkLocationId());

		if ( workLocation == null ) {
			resultLocation = workLocationDao.insertLocation(location);
		} else {
			unObsoleteLocation(workLocation);
			resultLocation.setWorkLocationObject( workLocation );
		}
		return resultLocation;
	}

	/**
	 * Reports that the center key matched more than one stored center, passing center, department
	 * and location as arguments.
	 */
	protected void raiseErrorWhenMultipleWorkDepartmetsFoundForWorkCenter(
			Location location) {
		message.raiseBISError( "MFI_F478C2C200BF4B5DA1B52A87227C9F1A", location.getWorkCenterId().getWorkCenter(),
				location.getWorkCenterId().getWorkDepartment(), location.getWorkCenterId().getWorkLocation() );
	}

	/**
	 * Reactivates the found center, then its department and location, each re-read from the store
	 * by the center's own id. If the caller left out the location or the department, a new
	 * LocationImpl is built from the stored center's full id; otherwise the caller's object is
	 * filled in. The casts assume WorkCenterDef and WorkDeptDef.
	 */
	protected Location processWorkLocationDepartmentCenter(Location location,
			Location resultLocation, List<WorkCenter> resultWorkCenters) {
		WorkCenter workCenter = resultWorkCenters.get(0);
		unObsoleteCenter(workCenter);
		unObsoleteDepartment(workLocationDao.selectWorkDepartmentInfo(workCenter.getWorkCenterId().getWorkDepartmentId()));
		unObsoleteLocation(workLocationDao.selectWorkLocationInfo(workCenter.getWorkCenterId().getWorkDepartmentId().getWorkLocationId()));
		if ( StringUtils.isEmpty( location.getWorkLocationString() ) || StringUtils.isEmpty( location.getWorkDepartment() ) )
		{
			resultLocation = new LocationImpl(workCenter.getWorkCenterId().getWorkLocation(), workCenter.getWorkCenterId().getWorkDepartment(), workCenter.getWorkCenterId().getWorkCenter());
		}
		resultLocation.setWorkCenterObject( workCenter );
		WorkDeptDef wd = ((WorkCenterDef)workCenter).getWorkDeptDef();
		resultLocation.setWorkDepartmentObject(wd);
		resultLocation.setWorkLocationObject( wd.getWorkLocDef() );
		return resultLocation;
	}

	/**
	 * Writes only when the flag actually changes, so an active center causes no update. Unlike the
	 * two methods below, it does not accept null.
	 */
	protected void unObsoleteCenter(WorkCenter workCenter) {
		if ( workCenter.isObsolete() ) {
			workCenter.changeObsoleteRecordFlag(false);
			updateCenter(workCenter);
		}
	}
	
	/**
	 * Accepts null because callers pass the result of a lookup that may find nothing.
	 */
	protected void unObsoleteLocation(WorkLocation parentLocation) {
		if ( parentLocation != null && parentLocation.isObsolete() ) {
			parentLocation.changeObsoleteRecordFlag(false);
			updateLocation( parentLocation );
		}
	}
	
	protected void unObsoleteDepartment(WorkDepartment parentDepartment) {
		if ( parentDepartment != null && parentDepartment.isObsolete() ) {
			parentDepartment.changeObsoleteRecordFlag(false);
			updateDepartment( parentDepartment );
		}
	}
	
	/**
	 * Runs field validation first, then checks each location against the store according to its
	 * type. A missing work location throws at once. For departments and centers, not-found and
	 * obsolete errors are collected and thrown after the type branch. Processing stops at the
	 * first location with any error, and types other than the three named ones get no store check.
	 */
	public void validateLocationsAndExistence(Location[] locations) throws ValidationException {
		validateLocations( locations );
		
		if (locations != null && locations.length > 0) {
			for (int i = 0; i < locations.length; i++) {
				Location location = locations[i];
				
				Errors errors = initializeNewLocationErrors(location);

				String locationType = location.getLocationType();	
											
				if (SoluminaUtils.stringEquals("workLocation", locationType)) {
						WorkLocation workLocation = workLocationDao.selectWorkLocationInfo(location.getWorkLocationId());
						if ( workLocation == null ){	
							String[] errorArgs = {location.getWorkLocationId().getValue()};
							// The reject call carries the code, the key as argument and default
							// text taken from the message catalog.
							errors.reject("MFI_54640", errorArgs, message.buildMessage( "", "MFI_54640" ));
							throw new ValidationException(errors);
						}else{
							if (workLocation.isObsolete()) {
								// An obsolete record is rejected with message text only, built
								// with the record's key as argument.
								errors.reject(message.buildMessage( "", "MFI_9AE6E71A380D4371AE3FD7D1AA89809A", workLocation.getWorkLocationId().getValue() ));
							}
						}
				}else if (SoluminaUtils.stringEquals("workDepartment", locationType)) {
						WorkDepartment workDepartment = workLocationDao.selectWorkDepartmentInfo(location.getWorkDepartmentId());
						if ( workDepartment == null ){	
							String[] errorArgs = {location.getWorkDepartmentId().getWorkDepartment(), location.getWorkDepartmentId().getWorkLocation()};
							errors.reject("MFI_54639", errorArgs, message.buildMessage( "", "MFI_54639" ));
						}else{
							if (workDepartment.isObsolete()) {
								errors.reject(message.buildMessage( "", "MFI_EA50F2AB6C254E7B9B0CBC9F7B89ABEA", workDepartment.getWorkDepartmentId().getWorkDepartment(), workDepartment.getWorkDepartmentId().getWorkLocation() ));
							}
						}
					
				}else if (SoluminaUtils.stringEquals("workCenter", locationType)) {
							WorkCenter workCenter = workLocationDao.selectWorkCenterInfo(location.getWorkCenterId());
							if ( workCenter == null ){	
								String[] args = {location.getWorkCenterId().getWorkCenter(), location.getWorkCenterId().getWorkDepartment(), location.getWorkCenterId().getWorkLocation()};
								errors.reject("MFI_54638", args, message.buildMessage( "", "MFI_54638" ));
							}else{
								if (workCenter.isObsolete()) {
									errors.reject(message.buildMessage( "", "MFI_512FC5C7E53F42D0B067A3936DFF008D", workCenter.getWorkCenterId().getWorkCenter(), workCenter.getWorkCenterId().getWorkDepartment(), workCenter.getWorkCenterId().getWorkLocation() ));
									
								}
							}
						
					}
					if (errors.hasErrors()) {
						throw new ValidationException(errors);
					}
		
			}
		}
	
	}
	
	/**
	 * Validates the center fields, then finds the stored center and returns it when it is unique
	 * and active. With no center name, the lookup is skipped and null is returned without error.
	 */
	public WorkCenter validateCenterAndExistence(Location location) throws ValidationException {
		validateCenter(location);
		Errors errors = initializeNewLocationErrors(location);
		List<WorkCenter> workCenters = null;
		WorkCenter workCenter = null;
		
		if ( StringUtils.isNotEmpty( location.getWorkCenter()) ) {
			// When only a center and location are given, or only a center, the broader center
			// search is used, and it can return several matches. Every other combination,
			// including any with a department, uses the exact key lookup.
			if ( StringUtils.isEmpty( location.getWorkDepartment()) && StringUtils.isNotEmpty(location.getWorkLocationString() ) ) {
				// Location only contains work location and work center
				workCenters = workLocationDao.selectWorkCentersOnlyInfo(location.getWorkCenterId(), false);
			
			} else if ( StringUtils.isNotEmpty( location.getWorkCenter() ) && StringUtils.isEmpty( location.getWorkDepartment() ) && StringUtils.isEmpty(location.getWorkLocationString() ) ) {
				// Location only contains work center
				workCenters = workLocationDao.selectWorkCentersOnlyInfo(location.getWorkCenterId(), false);
			} else {
				// Location contains all three information
				workCenters = new ArrayList<WorkCenter>();
				// With location, department and center all given, the single lookup result goes
				// into the list only when it is found, so a missing center leaves the list empty
				// and the not-found error is added below.
				WorkCenter foundCenter = workLocationDao.selectWorkCenterInfo(location.getWorkCenterId());
				if ( foundCenter != null ) {
					workCenters.add( foundCenter );
				}
				
			}
			// Fetch if the workCenter is existing in Center table.
			if (workCenters.isEmpty()) {
				// Not-found error with center, department and location as arguments; the size
				// checks below add nothing for an empty list.
				String[] errorArgs = {location.getWorkCenterId().getWorkCenter(), location.getWorkCenterId().getWorkDepartment(), location.getWorkCenterId().getWorkLocation()};
				errors.reject("MFI_54638", errorArgs, message.buildMessage("", "MFI_54638"));
			}
			// Fetch if the workCenter is Active in the DB or not.
			if ( workCenters != null && workCenters.size() == 1 ) {
			     // A single match must also be active; the obsolete error names the stored
			     // center's own key.
			     workCenter = workCenters.iterator().next(); 
				if (workCenter != null && workCenter.isObsolete()) {
					errors.reject(message.buildMessage("", "MFI_512FC5C7E53F42D0B067A3936DFF008D", workCenter.getWorkCenterId().getWorkCenter(), workCenter.getWorkCenterId().getWorkDepartment(), workCenter.getWorkCenterId().getWorkLocation()));
					
				}
			// Make sure that only one active work center is existing within the available current location context.
			} else if ( workCenters != null && workCenters.size() > 1){
				Iterator iter = workCenters.iterator();
				int count = 0;
				while(iter.hasNext()){
					workCenter = (WorkCenter) iter.next();
					if (workCenter != null && !workCenter.isObsolete()) {
						count++;
					}
				}
				if(count > 1){
					errors.reject(message.buildMessage( "", "MFI_B5D126A9463E4205BAEA3D273B595173", location.getWorkCenterId().getWorkCenter(), location.getWorkCenterId().getWorkDepartment(),location.getWorkCenterId().getWorkLocation() ));
					 
				} else	if(count == 0){
					String[] errorArgs = {location.getWorkCenterId().getWorkCenter(), location.getWorkCenterId().getWorkDepartment(), location.getWorkCenterId().getWorkLocation()};
					errors.reject("MFI_54638", errorArgs, message.buildMessage("", "MFI_54638", location.getWorkCenterId().getWorkCenter(), location.getWorkCenterId().getWorkDepartment(), location.getWorkCenterId().getWorkLocation()));
				}
			}
		}
		// All errors for the center are thrown together, so the return is reached only when none
		// were added.
		if (errors.hasErrors()) {
			throw new ValidationException(errors);
		}
		return workCenter;
	}

	/**
	 * @param workLocationDao the workLocationDao to set
	 */
	public void setWorkLocationDao(WorkLocationDao workLocationDao) {
		this.workLocationDao = workLocationDao;
	}

	/**
	 * @param locationValidator the locationValidator to set
	 */
	public void setLocationValidator(LocationValidator locationValidator) {
		this.locationValidator = locationValidator;
	}
	/**
	 * @param workLocationValidator the workLocationValidator to set
	 */
	public void setWorkLocationValidator(WorkLocationValidator workLocationValidator) {
		this.workLocationValidator = workLocationValidator;
	}

	/**
	 * @param workDepartmentValidator the workDepartmentValidator to set
	 */
	public void setWorkDepartmentValidator(WorkDepartmentValidator workDepartmentValidator) {
		this.workDepartmentValidator = workDepartmentValidator;
	}

	/**
	 * @param workCenterValidator the workCenterValidator to set
	 */
	public void setWorkCenterValidator(WorkCenterValidator workCenterValidator) {
		this.workCenterValidator = workCenterValidator;
	}

	/**
	 * Runs removeWorkDepartment and discards the messages it returns.
	 */
	public void removeDepartment(WorkDepartment department) {
		this.removeWorkDepartment(department);
	}

	/**
	 * Runs removeWorkLocation and discards the messages it returns.
	 */
	public void removeLocation(WorkLocation location) {
		this.removeWorkLocation(location);
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setMessage(IMessage message) {
		this.message = message;
	}

}
