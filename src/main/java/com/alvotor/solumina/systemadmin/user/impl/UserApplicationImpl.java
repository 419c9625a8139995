/*
 * Creates, updates and deletes personnel records together with their skills, programs,
 * certificates, program certifications, assigned work locations and security groups. The public
 * entry points addNewUsers, saveExistingUsers and removePersonnelReferences first run validate,
 * which is validateUsers followed by validatePersonnelReferences. The user row is written through
 * fndUser and each reference row through userApplicationDao. Before a reference row is inserted,
 * the matching lookup entry (work location, department or center, program, skill category or
 * certification) is found and re-activated if obsolete, or created through its own DAO. Results
 * that do not stop processing go into the returned ProcessingMessage lists; anything else surfaces
 * as ValidationException or SoluminaApplicationException. Every collaborator is injected through a
 * setter and is dereferenced without a null check, so all of them must be set before the first
 * call.
 */
package com.alvotor.solumina.systemadmin.user.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.validator.impl.PersistentObjectValidater;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.planning.item.Warning;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.UserCertProgramId;
import com.alvotor.solumina.sffnd.UserCertsId;
import com.alvotor.solumina.sffnd.UserDefinition;
import com.alvotor.solumina.sffnd.UserProgramId;
import com.alvotor.solumina.sffnd.UserSkillId;
import com.alvotor.solumina.sffnd.application.IUser;
import com.alvotor.solumina.sffnd.domain.CertDef;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.SkillCategoryDef;
import com.alvotor.solumina.sffnd.domain.UserCertProgram;
import com.alvotor.solumina.sffnd.domain.UserCerts;
import com.alvotor.solumina.sffnd.domain.UserWorkCenters;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.systemadmin.certification.Certification;
import com.alvotor.solumina.systemadmin.certification.CertificationDao;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.location.WorkCenterId;
import com.alvotor.solumina.systemadmin.location.WorkDepartmentId;
import com.alvotor.solumina.systemadmin.location.WorkLocationApplication;
import com.alvotor.solumina.systemadmin.location.WorkLocationDao;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;
import com.alvotor.solumina.systemadmin.program.Program;
import com.alvotor.solumina.systemadmin.program.ProgramApplication;
import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroup;
import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroupDao;
import com.alvotor.solumina.systemadmin.skill.SkillCategory;
import com.alvotor.solumina.systemadmin.skill.SkillDao;
import com.alvotor.solumina.systemadmin.user.PersonnelDao;
import com.alvotor.solumina.systemadmin.user.User;
import com.alvotor.solumina.systemadmin.user.UserApplication;
import com.alvotor.solumina.systemadmin.user.UserCertificate;
import com.alvotor.solumina.systemadmin.user.UserId;
import com.alvotor.solumina.systemadmin.user.UserLocation;
import com.alvotor.solumina.systemadmin.user.UserProgram;
import com.alvotor.solumina.systemadmin.user.UserProgramCertification;
import com.alvotor.solumina.systemadmin.user.UserSkill;
import com.alvotor.solumina.systemadmin.user.integration.UserSecurityGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class UserApplicationImpl implements UserApplication{
	
	/**
	 * Runs the field-level checks for user definitions, skills and programs in
	 * validatePersistenceObject; it gets no default, so the setter below must be called first.
	 */
	protected PersistentObjectValidater persistenceObjectValidater;
	public PersistentObjectValidater getPersistenceObjectValidater() {
		return persistenceObjectValidater;
	}
	public void setPersistenceObjectValidater(
			PersistentObjectValidater persistenceObjectValidater) {
		this.persistenceObjectValidater = persistenceObjectValidater;
	}

	/**
	 * Writes the user row itself through insertUser, updateUser and deleteUser; reference rows go
	 * through userApplicationDao instead.
	 */
	protected IUser fndUser = null;
	/**
	 * Spring Validator that validateObject applies to each new security group assignment during
	 * validatePersonnelReferences.
	 */
	protected UserSecurityGroupValidator userSecurityGroupValidator = null;
	/**
	 * Spring Validator that validateObject applies to each new program certification during
	 * validatePersonnelReferences.
	 */
	protected UserProgramCertificationValidator userProgramCertificationValidator = null;
	/**
	 * Spring Validator that validateObject applies to each new user certificate during
	 * validatePersonnelReferences.
	 */
	protected UserCertificateValidator userCertificateValidator = null;
	/**
	 * Main data access object for this class: existence checks, loading the stored user, and
	 * inserting, updating and deleting every kind of reference row.
	 */
	protected PersonnelDao userApplicationDao = null;
	/**
	 * Finds or creates program lookup entries through checkExistanceAndCreateProgram and saves
	 * their obsolete flag through updateProgram.
	 */
	protected ProgramApplication programApplication = null;
	/**
	 * Reads, inserts and updates certification lookup entries for the certificate and
	 * program-certification inserts.
	 */
	protected CertificationDao certificationDao = null;
	/**
	 * Reads, inserts and updates skill category lookup entries for insertPersonnelSkill and
	 * userSkillExistsInDataBase.
	 */
	protected SkillDao skillDao = null;
	/**
	 * Builds Location objects, queries and inserts location lookup entries, and updates work
	 * location, department and center definitions.
	 */
	protected WorkLocationDao workLocationDao = null;
	/**
	 * Validates Location arrays for both a user's home location and the user's assigned locations.
	 */
	protected WorkLocationApplication locationApplication = null;
	/**
	 * When true, validatePersistenceObject, validateObject and validateUserShift throw on the
	 * first failing object; when false (the default), failures go into an error list that is
	 * thrown once at the end.
	 */
	protected boolean stopAtFirstError = false;
	/**
	 * Used only for the single clear() call in updatePersonnelReferences, which sits between the
	 * delete phase and the insert phase.
	 */
	protected DAO dao = null;
	/**
	 * Looks up a security group by name so insertPersonnelSecurityGroup can tell a missing group
	 * from an obsolete one.
	 */
	protected SecurityGroupDao securityGroupDao = null;
	/**
	 * Builds message text from message keys and raises errors through raiseBISError; nearly every
	 * error path in this class goes through it.
	 */
	protected IMessage message = null;
	
	// Message suffixes used for error processing.
	String notFoundInDataBaseErrorMessage = " not found in database lookup table.";
	String isObsoleteErrorMessage = " is marked obsolete in database lookup table.";
	String alreadyExistsIinDatabaseErrorMessage = " already exists in database.";
	
	/**
	* validate all objects in array
	*
	* @param userList array of objects to validate
	* @throws ValidationException if array is not valid
	* @throws SoluminaApplicationException if system error occurs
	*
	*/
	protected void validate(User[] userList) throws ValidationException, SoluminaApplicationException{
			// validateUsers throws before reference checks start, so reference errors are only
			// reported for arrays whose user rows all passed.
			validateUsers(userList);		
			// Collects skill, program, certificate and security group errors across every user,
			// then throws them together.
			validatePersonnelReferences(userList);
	}

	/**
	* Add users to the personnel table of the database, passed in data sorted into lists
	*
	* @param userList User list to add to database
	* @return returns ProcessingMessage list
	* @throws ValidationException if object is not valid
	* @throws SoluminaApplicationException for system errors
	* 
	*/	
	public List<ProcessingMessage> addNewUsers(User[] userList) throws ValidationException, 
	SoluminaApplicationException{
		
		// Gathers non-fatal notes from the reference inserts, for example a certificate created
		// without a type or an obsolete security group.
		List<ProcessingMessage> processingMessageList = new ArrayList<ProcessingMessage>();		
		
		// The whole array is validated before any write, so a validation failure here leaves the
		// database unchanged for this call.
		validate(userList);
		
		if(userList != null) {
			for(int i=0; i< userList.length; i++){			
				// A user id that already exists aborts the call; users earlier in the array have
				// already been inserted with their references by the time this throws.
				boolean userExists = queryUserExists(userList[i]);
                if(userExists){
                	// The first message becomes the object name of the BindException, and the
                	// second one, carrying the user id, becomes the rejected value message.
                	String messageToPass = message.buildMessage("","MFI_C821040C7B634478A5FED3A20FA75228", "user[" + userList[i].getUserId() + "] ");                                        	                   
                    Errors e = new BindException(userList[i],messageToPass);
                    e.rejectValue(null,message.buildMessage("","MFI_4ABBD0F3F2A94BB5A8B787873EE830A6", userList[i].getUserId().toString()));
					throw new ValidationException(e);
				}
				//user does not already exist
                insertUpdateUser(userList[i], "Insert");
                // References come after the user row because each reference insert loads the
                // stored user definition through loadUserDefinitionInfo and attaches it.
                addPersonnelReferences(userList[i], processingMessageList);
			}
		}
        return processingMessageList;
	}
	
	/**
	* query to see if the user exists in the user application dao of the database
	*
	* @param user User to check whether or not it exists
	* @return returns true or false
	*
	*/
	protected boolean queryUserExists(User user){
		// Checks by user id only; no other field of the user is compared.
		return userApplicationDao.isExistingUser(user.getUserId());
	}
	
	/**
	* Update Existing users in the user application dao of the database, passed in data sorted into lists
	*
	* @param userList User list to update
	* @return returns ProcessingMessage list
	* @throws ValidationException if object is not valid
	* @throws SoluminaApplicationException for system errors
	* 
	*/	
	public List<ProcessingMessage> saveExistingUsers(User[] userList) throws ValidationException, SoluminaApplicationException{
		// Collects the messages that come back from updatePersonnelReferences; users with action
		// code CHANGE add none.
		List<ProcessingMessage> processingMessageList = new ArrayList<ProcessingMessage>();
		
		// As in addNewUsers, every user in the array is validated before the first write.
		validate(userList);
		if(userList != null) {
			for(int i=0; i< userList.length; i++){
				// References are reconciled unless the action code equals "CHANGE", ignoring case;
				// a null action code does not match, so its references are reconciled as well.
				if(!StringUtils.equalsIgnoreCase(userList[i].getActionCode(), "CHANGE")) {
					// Runs before the user row update, so deletions and inserts of references are
					// done while the user row still holds its old values.
					updatePersonnelReferences(userList[i], processingMessageList);
				}
				// The user row is updated for every user, whatever its action code.
				insertUpdateUser(userList[i],"Update");
			}
		}
        return processingMessageList;
	}
	
	/****
	 * This loads the userInfo.
	 * 
	 * @param user
	 * @return
	 */
	private User loadUserInfo(User user){
		// Supplies the stored state of the user, which updatePersonnelReferences uses as the
		// baseline for deciding insert versus update.
		return userApplicationDao.loadUserInfo(user.getUserId());		
	}
		
	/**
	 * Insert or Update user into the users table and the User Definition Table.
	 *
	 * @param user object to be either saved or added
	 * @param action A String, either "Insert" or "Update"
	 *  
	 */
	protected void insertUpdateUser(User user, String action){
		// These three values start as null, and they stay null when the user has no home location,
		// so the user row is written without one.
		String workLocation = null;
		String workDepartment = null;
		String workCenter = null;
		
		// A home location is first made to exist (and be active) in the lookup tables, and the
		// user row then gets the values that came back from there.
		if(user.getLocation() != null) {
			workLocation = user.getLocation().getWorkLocationString();
			workDepartment = user.getLocation().getWorkDepartment();
			workCenter = user.getLocation().getWorkCenter();
			
			// Now insert or update the Location into the System Administration Location table,
			// if required.
			Location location = insertOrUpdateIntoSystemAdminLocation(workLocation, workDepartment, workCenter);
			
			// Now reset the work location, work department and work center variables based 
			// on what was already in the System Administration location table. 
			if("workCenter".equalsIgnoreCase(location.getLocationType())){
				
				// For a work-center level location all three values are taken from the returned
				// definition, so the row holds the names as stored in the lookup table rather than
				// as sent.
				workLocation = location.getWorkCenterId().getWorkLocation();
				workDepartment = location.getWorkCenterId().getWorkDepartment();
				workCenter = location.getWorkCenterId().getWorkCenter();
				
			}else if("workDepartment".equalsIgnoreCase(location.getLocationType())){
				
				// Only location and department are replaced here; workCenter keeps the value read
				// from the inbound user.
				workLocation = location.getWorkDepartmentId().getWorkLocation();
				workDepartment = location.getWorkDepartmentId().getWorkDepartment();
				
			}else if("workLocation".equalsIgnoreCase(location.getLocationType())){
				
				// Only the location name is replaced; department and center keep the inbound
				// values.
				workLocation = location.getWorkLocationString();
				
			}
		}
	
		// Each flag is passed on as its toString() text, and a null flag stays null.
		String userFlag1 = user.getUserFlag1() != null ? user.getUserFlag1().toString() : null;
		String userFlag2 = user.getUserFlag2() != null ? user.getUserFlag2().toString() : null;
		String userFlag3 = user.getUserFlag3() != null ? user.getUserFlag3().toString() : null;
		String userFlag4 = user.getUserFlag4() != null ? user.getUserFlag4().toString() : null;
		String userFlag5 = user.getUserFlag5() != null ? user.getUserFlag5().toString() : null;
		String miUserFlagString = null;
		// The Boolean is mapped to "Y" or "N"; a null flag is passed on as null rather than "N".
		if(user.getMiUserFlag() != null) {
			miUserFlagString = user.getMiUserFlag().booleanValue() ? "Y" : "N";
		}
		// Only the exact strings "Insert" and "Update" do anything; any other action writes
		// nothing and raises no error.
		if ("Insert".equals(action)) {
			// The arguments are positional and must follow the parameter order of
			// IUser.insertUser; laborType sits right after userType here but near the end in
			// updateUser, so keep each list matched to its own method.
			fndUser.insertUser(
					user.getUserId().getId(),
					user.getLastName(),
					user.getFirstName(),
					user.getMiddleName(),
					user.getFullName(),
					user.getNameSuffix(),
					workLocation,
					workDepartment,
					workCenter,
					user.getShift(),
					user.getPayrollId(),
					ConversionUtils.toString(user.isObsolete()),
					user.getUserVch1(),
					user.getUserVch2(),
					user.getUserVch3(),
					user.getUserVch4(),
					null,
					user.getUserClass(),
					user.getEmailAddress(),
					user.getUserType(),
					user.getLaborType(),
					user.getUserVch5(), 
					user.getUserVch6(),
					user.getUserVch7(), 
					user.getUserVch8(),
					user.getUserVch9(), 
					user.getUserVch10(),
					user.getUserVch11(),
					user.getUserVch12(),
					user.getUserVch13(),
					user.getUserVch14(),
					user.getUserVch15(),
					user.getUserNum1(), 
					user.getUserNum2(), 
					user.getUserNum3(), 
					user.getUserNum4(), 
					user.getUserNum5(), 
					user.getUserDate1(), 
					user.getUserDate2(), 
					user.getUserDate3(), 
					user.getUserDate4(), 
					user.getUserDate5(),
					userFlag1, 
					userFlag2, 
					userFlag3, 
					userFlag4, 
					userFlag5,
					"N",
					null,	
					user.getUserVch2551(), //user Vch 25-51
					user.getUserVch2552(), //user Vch 25-52
					user.getUserVch2553(), //user Vch 25-53
					user.getUserVch40001(),
					user.getUserVch40002(),
					null,
					null,
					null,
		    		null,
		    		null,
					miUserFlagString);
		} else if ("Update".equals(action)) {
			// Positional argument list for IUser.updateUser; the null placeholders and the late
			// placement of laborType differ from insertUser, so an added column must be added at
			// the right position in each call separately.
			fndUser.updateUser(
					user.getUserId().getId(),
					user.getLastName(),
					user.getFirstName(),					
					user.getMiddleName(),
					user.getFullName(),
					user.getNameSuffix(),
					workLocation,
					workDepartment,
					workCenter,
					user.getShift(),
					user.getPayrollId(),
					ConversionUtils.toString(user.isObsolete()),
					user.getUserVch1(),
					user.getUserVch2(),
					user.getUserVch3(),
					user.getUserVch4(),
					null,
					user.getUserClass(),
					user.getEmailAddress(),
					user.getUserType(),
					user.getUserVch5(), 
					user.getUserVch6(),
					user.getUserVch7(), 
					user.getUserVch8(),
					user.getUserVch9(), 
					user.getUserVch10(),
					user.getUserVch11(),
					user.getUserVch12(),
					user.getUserVch13(),
					user.getUserVch14(),
					user.getUserVch15(),
					user.getUserNum1(), 
					user.getUserNum2(), 
					user.getUserNum3(), 
					user.getUserNum4(), 
					user.getUserNum5(), 
					user.getUserDate1(), 
					user.getUserDate2(), 
					user.getUserDate3(), 
					user.getUserDate4(), 
					user.getUserDate5(),
					userFlag1, 
					userFlag2, 
					userFlag3, 
					userFlag4, 
					userFlag5,
					null,
					null,
					user.getUserVch2551(), //user Vch 25-51
					user.getUserVch2552(), //user Vch 25-52
					user.getUserVch2553(), //user Vch 25-53
					user.getUserVch40001(),
					user.getUserVch40002(),
					user.getLaborType(),
		    		miUserFlagString
					);
		}
	}
	
	/**
	 * Query the user's assigned locations matching the location of the given user location.
     * 
	 * @param userLocation Object with location information
	 * @return returns list of user locations retrieved from the query
	 *  
	 */	
	protected List<UserLocation> queryUserLocationTable(UserLocation userLocation) {		
		// A null value leaves that level out of the location filter used by the query.
		String workLoc = null;
		String workDept = null;
		String workCent = null;
		
		// Blank or whitespace-only values stay null, so they never become part of the location
		// filter.
		if(StringUtils.isNotBlank(userLocation.getAssignedWorkLocation())) {
			workLoc = userLocation.getAssignedWorkLocation();
		}
		
		if(StringUtils.isNotBlank(userLocation.getAssignedWorkDepartment())) {
			workDept = userLocation.getAssignedWorkDepartment();
		}
		
		if(StringUtils.isNotBlank(userLocation.getAssignedWorkCenter())) {
			workCent = userLocation.getAssignedWorkCenter();
		}
		
		// build the location object and send to query method
		Location location = new LocationImpl(workLoc, workDept, workCent);	
		 		
		// The query is keyed on the user id plus the Location assembled from the non-blank levels.
		return userApplicationDao.queryUserLocationInfo(userLocation.getUserId(), location);
	}
	
	
	
	/**
	 * Delete the given Users and their referenced entities.
	 * 
	 * @param userList list of users to delete from database
	 * @throws ValidationException  
	 * @throws SoluminaApplicationException
	 * 
	 */
	public List<ProcessingMessage> removeUsers(User[] userList) throws SoluminaApplicationException, ValidationException {
		// Holds, per user, the messages coming back from deletePersonnel, followed by one summary
		// message for that user.
		List messagesList = new ArrayList<ProcessingMessage>();
		ProcessingMessage processingMessage = null;
		if(userList != null) {
			for(int i=0; i< userList.length; i++){
				// No validation runs here; a user that does not exist only gets a message and does
				// not stop the loop.
				boolean userExists = queryUserExists(userList[i]);
	            if(userExists){
	            	// Deletes the references listed on the inbound object and then the user row;
	            	// messages about missing references go into the same list.
	            	deletePersonnel(userList[i], messagesList);
	            	processingMessage = new ProcessingMessage(userList[i].getUserId(), "user was deleted");					           	               
				}else{
		            processingMessage = new ProcessingMessage(userList[i].getUserId(), "Cannot delete user because user does not exists");					
				}
	            // Each user in the array gets exactly one summary message, whether it was deleted
	            // or not.
	            messagesList.add(processingMessage);
			}
		}
	
		return messagesList;		
	}
	

	/**
	 * Works in two phases: first it removes everything in the inbound user's deleted lists, and
	 * then it inserts or updates the inbound reference lists against the stored user. Each
	 * deletion is also removed from existingDBUser in memory, so a reference that is deleted and
	 * sent again in the same call is treated as new and is inserted.
	 */
	protected void updatePersonnelReferences(User inboundUser,List<ProcessingMessage> processingMessageList) throws ValidationException, SoluminaApplicationException{
		// The stored user loaded here is the baseline for every "already assigned?" check below.
		User existingDBUser = loadUserInfo(inboundUser);		
		
		// Program certifications are deleted before certificates and programs, so certification
		// rows that point at a program are gone before deletePersonnelProgram deletes the program
		// row itself.
		if(inboundUser.getDeletedUserCertProgramList() != null && !inboundUser.getDeletedUserCertProgramList().isEmpty()){
			Iterator<UserProgramCertification> iter = inboundUser.getDeletedUserCertProgramList().iterator();
			while(iter.hasNext()){
				UserProgramCertification userProgramCertification = iter.next();
				deletePersonnelProgramCertification(userProgramCertification, processingMessageList);
				// Keeps the in-memory baseline in step with the database so that the insert phase
				// does not find the deleted certification.
				existingDBUser.removedUserProgramCertifications(userProgramCertification);
			}	
		}
	
		if(inboundUser.getDeletedUserCertificatesList() != null && !inboundUser.getDeletedUserCertificatesList().isEmpty()){
			Iterator<UserCertificate> iter = inboundUser.getDeletedUserCertificatesList().iterator();
			while(iter.hasNext()){
				UserCertificate userCertificate = iter.next();
				// A certificate that is not assigned only adds a message; the loop carries on.
				deletePersonnelCertificate(userCertificate, processingMessageList);
				existingDBUser.removeUserCertificate(userCertificate);
			}
		}
		

		if(inboundUser.getDeletedUserProgramList() != null && !inboundUser.getDeletedUserProgramList().isEmpty()){
			Iterator<UserProgram> existingProgramsIter = inboundUser.getDeletedUserProgramList().iterator();
			while(existingProgramsIter.hasNext()){
				UserProgram userProgram = existingProgramsIter.next();				
				// A program still referenced elsewhere makes deletePersonnelProgram raise an error
				// through message.raiseBISError instead of adding a message.
				deletePersonnelProgram(userProgram, processingMessageList);
				existingDBUser.removedUserPrograms(userProgram);
			}
		}
		
		// Deleted locations arrive as plain Location values, so a UserWorkCenters key object is
		// built for each one before the delete.
		if(inboundUser.getDeletedUserLocationList() != null && !inboundUser.getDeletedUserLocationList().isEmpty()){
			Iterator<Location> iter = inboundUser.getDeletedUserLocationList().iterator();
			UserWorkCenters userWorkCenters = null;
			Location location = null;
			// A user entity holding only the id is enough as the owner of each UserWorkCenters
			// built for deletion.
			com.alvotor.solumina.sffnd.domain.User user = new com.alvotor.solumina.sffnd.domain.User();
			user.setUserid(inboundUser.getUserId().getId());
			WorkLocDef workLocDef = null;
			WorkDeptDef workDeptDef = null;
			WorkCenterDef workCenterDef = null;
			while(iter.hasNext()){
				location = iter.next();
				// A new key object is built for each location, so definitions set for one location
				// never carry over to the next.
				userWorkCenters = new UserWorkCenters();
				userWorkCenters.setUser(user);
				userWorkCenters.setUserid(inboundUser.getUserId().getId());
				// Each non-blank level is resolved to its stored definition;
				// deletePersonnelAssignedLocation then copies the definitions' ids into the
				// assigned-id fields.
				if(StringUtils.isNotBlank(location.getLocationString())) {
					WorkLocationId locationId = new WorkLocationId(location.getWorkLocationString());
					workLocDef = (WorkLocDef)workLocationDao.selectWorkLocationInfo(locationId);
					userWorkCenters.setWorkLocDef(workLocDef);
				}					
				if(StringUtils.isNotBlank(location.getWorkDepartment())) {
					// The department key is made of location plus department, and the center key
					// below adds the center, matching how the lookup definitions are keyed.
					WorkDepartmentId departmentId = new WorkDepartmentId(location.getWorkLocationString(),location.getWorkDepartment());
					workDeptDef = (WorkDeptDef)workLocationDao.selectWorkDepartmentInfo(departmentId);
					userWorkCenters.setWorkDeptDef(workDeptDef);
				}						
				if(StringUtils.isNotBlank(location.getWorkCenter())) {
					WorkCenterId centerId = new WorkCenterId(location.getWorkLocationString(), location.getWorkDepartment(), location.getWorkCenter());
					workCenterDef = (WorkCenterDef)workLocationDao.selectWorkCenterInfo(centerId);
					userWorkCenters.setWorkCenterDef(workCenterDef);
				}				

				deletePersonnelAssignedLocation(userWorkCenters, processingMessageList);
				// Removes the location from the in-memory baseline using the same Location value
				// the caller sent.
				existingDBUser.removeUserLocations(location);
			}	
		}
		
		if(inboundUser.getDeletedUserSkillList() != null && !inboundUser.getDeletedUserSkillList().isEmpty()){	
			Iterator<UserSkill> iter = inboundUser.getDeletedUserSkillList().iterator();
			while(iter.hasNext()){
				UserSkill userSkill = iter.next();
				deletePersonnelSkill(userSkill, processingMessageList);
				// The stored user's skill is removed by its skill category rather than by the
				// UserSkill object.
				existingDBUser.removeUserSkill(userSkill.getSkillCategory());
			}				
		}
        
		if(inboundUser.getDeletedUserSecGrpList() != null && !inboundUser.getDeletedUserSecGrpList().isEmpty()){
			Iterator<UserSecurityGroup> iter = inboundUser.getDeletedUserSecGrpList().iterator();
			while(iter.hasNext()){
				UserSecurityGroup userSecurityGroup = iter.next();
				deleteUserSecurityGroup(userSecurityGroup, processingMessageList);
				existingDBUser.removeUserSecurityGroup(userSecurityGroup);
			}
		}
		// Called exactly once, after every deletion and before any insert or update, which splits
		// the method into its two phases.
		dao.clear();
		// Programs are only inserted; a program the user already has is left as stored even if the
		// inbound copy differs.
		if(inboundUser.getUserPrograms() != null && !inboundUser.getUserPrograms().isEmpty()){
			Iterator<UserProgram> iter = inboundUser.getUserPrograms().iterator();
	        while(iter.hasNext()){
	            UserProgram inboundUserProgram = iter.next();
	            // Programs are matched on their id, which pairs the user with the program name.
	            if(existingDBUser.getUserProgram(inboundUserProgram.getId()) == null){
	                insertPersonnelProgram(inboundUserProgram);
	            }	
	        }
		}

		// Program certifications take one of three paths: not stored, which means insert; stored
		// with a null update timestamp, which means update; stored with a timestamp, which leaves
		// it untouched. This is the same rule validatePersonnelReferences uses to skip validation.
		if(inboundUser.getUserProgramCertificates() != null && !inboundUser.getUserProgramCertificates().isEmpty()){
			Iterator<UserProgramCertification> iter = inboundUser.getUserProgramCertificates().iterator();
	        while(iter.hasNext()){
	            UserProgramCertification inboundUserProgramCertification = iter.next();		            	
	            if(existingDBUser.getUserProgramCertification(inboundUserProgramCertification.getUserProgramCertificationId()) == null){
	                insertPersonnelProgramCertification(inboundUserProgramCertification);
	            }else{
	            	
	            	if(inboundUserProgramCertification.getUpdateTimestamp() == null){
	            		updateUserProgramCertification(inboundUserProgramCertification);
	            	}
	            }
	        }
		}
		
		// Certificates are matched by certification id and follow the same insert, update or skip
		// rule as program certifications.
		if(inboundUser.getUserCertificates() != null && !inboundUser.getUserCertificates().isEmpty()){
            Iterator<UserCertificate> iter = inboundUser.getUserCertificates().iterator();
            while(iter.hasNext()){
                UserCertificate inboundUserCertificate = iter.next();
                if(existingDBUser.getUserCertificate(inboundUserCertificate.getCertification().getCertificationId()) == null){
                    insertPersonnelCertificate(inboundUserCertificate, processingMessageList);
                }else{
                	if(inboundUserCertificate.getUpdateTimestamp() == null){
                		updateUserCertificate(inboundUserCertificate);
                	}
                }
            }	
		}
				
		// Locations have no single id to match on, so each inbound location is compared level by
		// level against every stored location until one matches.
		if(inboundUser.getUserLocations() != null && !inboundUser.getUserLocations().isEmpty()){
			Iterator<UserLocation> inboundUserLocationIter = inboundUser.getUserLocations().iterator();
			while(inboundUserLocationIter.hasNext()){
				// Every element of the inbound list must be a UserWorkCenters, because both the
				// comparison and the DAO calls need its definition objects.
				UserWorkCenters inboundUserWorkCenters = (UserWorkCenters) inboundUserLocationIter.next();
				boolean newWorkCenter = true;
				// When the user has no stored locations, newWorkCenter stays true and every
				// inbound location is inserted.
				if(!existingDBUser.getUserLocations().isEmpty()){
					Iterator<UserLocation> existingUserLocationIter = existingDBUser.getUserLocations().iterator();
					// The loop stops at the first stored location that matches, because
					// newWorkCenter becomes false.
					while(existingUserLocationIter.hasNext() && newWorkCenter == true){

						UserWorkCenters existingUserWorkCenters = (UserWorkCenters) existingUserLocationIter.next();									
						// Two locations match when each level (location, department, center) is
						// either absent in both or present in both with names equal ignoring case.
						// For example, inbound (P1, ASSY, none) matches stored (p1, assy, none),
						// but not stored (P1, ASSY, CELL2), because the stored side has a center
						// that the inbound side lacks.
						if(inboundUserWorkCenters.getWorkLocDef() != null){
							if(existingUserWorkCenters.getWorkLocDef() != null){
								if(StringUtils.equalsIgnoreCase(existingUserWorkCenters.getWorkLocDef().getWorkLoc(), inboundUserWorkCenters.getWorkLocDef().getWorkLoc())){
									newWorkCenter = false;
									if(inboundUserWorkCenters.getWorkDeptDef() != null){
										// Matching the location only counts as a match if the
										// departments also agree, so the flag is set back to true
										// until they do.
										newWorkCenter = true;	
										if(existingUserWorkCenters.getWorkDeptDef() != null){
											if(StringUtils.equalsIgnoreCase(existingUserWorkCenters.getWorkDeptDef().getWorkDept(), inboundUserWorkCenters.getWorkDeptDef().getWorkDept())){
												newWorkCenter = false;
												if(inboundUserWorkCenters.getWorkCenterDef() != null){
													newWorkCenter = true;
													if(existingUserWorkCenters.getWorkCenterDef() != null){
														if(StringUtils.equalsIgnoreCase(existingUserWorkCenters.getWorkCenterDef().getWorkCenter(), inboundUserWorkCenters.getWorkCenterDef().getWorkCenter())){
															newWorkCenter = false;
														}
													}
												}else{
													if(existingUserWorkCenters.getWorkCenterDef() != null){
														newWorkCenter = true;
													}
												}
											}
										}					
									}else{
										// The inbound location has no department while the stored
										// one has one, so they are different assignments.
										if(existingUserWorkCenters.getWorkDeptDef() != null){
											newWorkCenter = true;
										}else{
											if(inboundUserWorkCenters.getWorkCenterDef() != null){
												newWorkCenter = true;
												if(existingUserWorkCenters.getWorkCenterDef() != null){
													if(StringUtils.equalsIgnoreCase(existingUserWorkCenters.getWorkCenterDef().getWorkCenter(), inboundUserWorkCenters.getWorkCenterDef().getWorkCenter())){
														newWorkCenter = false;
													}
												}
											}else{
												if(existingUserWorkCenters.getWorkCenterDef() != null){
													newWorkCenter = true;
												}
											}
										}									
									}
								}
							}
						}else{
							// Both sides lack a location level here, so the match is decided by
							// department and center alone.
							newWorkCenter = false;
							if(existingUserWorkCenters.getWorkLocDef() != null){
								newWorkCenter = true;
							}else{
								if(inboundUserWorkCenters.getWorkDeptDef() != null){
									newWorkCenter = true;
									if(existingUserWorkCenters.getWorkDeptDef() != null){
										if(StringUtils.equalsIgnoreCase(existingUserWorkCenters.getWorkDeptDef().getWorkDept(), inboundUserWorkCenters.getWorkDeptDef().getWorkDept())){
											newWorkCenter = false;
											if(inboundUserWorkCenters.getWorkCenterDef() != null){
												newWorkCenter = true;
												if(existingUserWorkCenters.getWorkCenterDef() != null){
													if(StringUtils.equalsIgnoreCase(existingUserWorkCenters.getWorkCenterDef().getWorkCenter(), inboundUserWorkCenters.getWorkCenterDef().getWorkCenter())){
														newWorkCenter = false;
													}
												}
											}else{
												if(existingUserWorkCenters.getWorkCenterDef() != null){
													newWorkCenter = true;
												}
											}
										}
									}					
								}else{
									if(existingUserWorkCenters.getWorkDeptDef() != null){
										newWorkCenter = true;
									}else{
										if(inboundUserWorkCenters.getWorkCenterDef() != null){
											newWorkCenter = true;
											if(existingUserWorkCenters.getWorkCenterDef() != null){
												if(StringUtils.equalsIgnoreCase(existingUserWorkCenters.getWorkCenterDef().getWorkCenter(), inboundUserWorkCenters.getWorkCenterDef().getWorkCenter())){
													newWorkCenter = false;
												}
											}
										}else{
											if(existingUserWorkCenters.getWorkCenterDef() != null){
												newWorkCenter = true;
											}
										}
									}									
								}
							}
						}
					}
				}
				// A location with no match is inserted; a matched one is updated only when its
				// update timestamp is null, the same rule used for certificates.
				if(newWorkCenter){
					insertPersonnelAssignedLocation(inboundUserWorkCenters);
				}else{
					if(inboundUserWorkCenters.getUpdateTimestamp() == null){
						updatePersonnelAssignedLocation(inboundUserWorkCenters);
					}					
				}										
			}
		}
		
		// Skills are only inserted when the stored user lacks that skill id; skills that are
		// already assigned are never updated here.
		if(inboundUser.getUserSkills() != null && !inboundUser.getUserSkills().isEmpty()){
			Iterator<UserSkill> iter = inboundUser.getUserSkills().iterator();
			while(iter.hasNext()){
				UserSkill userSkill = iter.next();
				if(existingDBUser.getUserSkill(userSkill.getUserSkillId()) == null){
					insertPersonnelSkill(userSkill);
				}
			}
		}
		
		// Security groups follow the insert, update or skip rule, but the timestamp is read
		// through getTimeStamp on this type.
		if(inboundUser.getUserSecurityGroup() != null && !inboundUser.getUserSecurityGroup().isEmpty()){
			Iterator<UserSecurityGroup> iter = inboundUser.getUserSecurityGroup().iterator();
			while(iter.hasNext()){
				UserSecurityGroup inboundUserSecurityGroup = iter.next();
				// Matching is handed to existingDBUser.getUserSecurityGroup, which takes the whole
				// assignment object rather than an id.
				if(existingDBUser.getUserSecurityGroup(inboundUserSecurityGroup) == null){
					insertPersonnelSecurityGroup(inboundUserSecurityGroup, processingMessageList);
				}else{
					if(inboundUserSecurityGroup.getTimeStamp() == null) {
						updateUserSecurityGroup(inboundUserSecurityGroup);
					}
				}
			}
		}
	}
	
	protected void updatePersonnelAssignedLocation(UserLocation userLocation) {
		// Called only for a matched location whose update timestamp is null.
		userApplicationDao.updateUserLocation(userLocation);		
	}

		
	protected void validatePersonnelReferences(User[]users)throws ValidationException, SoluminaApplicationException{
    	// Collects the errors from every user so that one ValidationException can report all of
    	// them.
    	List<Errors> errorList = new ArrayList<Errors>();
		
		for(int i = 0; i < users.length;i++){

			// The reference checks below run only when a list is non-null and has at least one
			// element.
			if(users[i].getUserSkills() != null && users[i].getUserSkills().iterator().hasNext()){
				List<UserSkill>userSkills = users[i].getUserSkills();
				// Only skills with a null update timestamp are checked; see validateUserSkills.
				validateUserSkills(userSkills, errorList);		
			}
			if(users[i].getUserPrograms() != null && !users[i].getUserPrograms().isEmpty()){
				List<UserProgram>userPrograms = users[i].getUserPrograms();
				validateUserPrograms(userPrograms, errorList);								
			}
			if(users[i].getUserCertificates() != null && !users[i].getUserCertificates().isEmpty()){
				List<UserCertificate>userCertificates = users[i].getUserCertificates();
				validateUserCertificates(userCertificates,this.userCertificateValidator, errorList);                              
			}
			// Assigned locations are turned into Location values and validated as one array per
			// user through locationApplication.
			if(users[i].getUserLocations() != null && users[i].getUserLocations().iterator().hasNext()){
				// The cast requires each element of the array to be a UserImpl whenever it has
				// assigned locations.
				UserImpl user = (UserImpl) users[i];
				List<UserLocation>locations = user.getUserLocations();
				List<Location> locationValidateList = new ArrayList<Location>();
				Iterator<UserLocation> iter = locations.iterator();
				UserWorkCenters userWorkCenter = null;
				while(iter.hasNext()){
					userWorkCenter = (UserWorkCenters) iter.next();
					// If the update time stamp is not null then we should
					// Not validate the location object since it has
					// already been validated.
					if(userWorkCenter.getUpdateTimestamp() == null){						
						Location location = null;
						// The most specific level that is complete is used: all three definitions
						// give a center-level Location, location plus department gives a
						// department-level one, and location alone gives a location-level one.
						if(userWorkCenter.getWorkCenterDef() != null && userWorkCenter.getWorkDeptDef() != null && userWorkCenter.getWorkLocDef() != null) {
							location = new LocationImpl(userWorkCenter.getWorkLocDef().getWorkLoc(), userWorkCenter.getWorkDeptDef().getWorkDept(), userWorkCenter.getWorkCenterDef().getWorkCenter());	
						} else if(userWorkCenter.getWorkDeptDef() != null &&  userWorkCenter.getWorkLocDef() != null){
							location = new LocationImpl(userWorkCenter.getWorkLocDef().getWorkLoc(), userWorkCenter.getWorkDeptDef().getWorkDept(), null);
						} else if(userWorkCenter.getWorkLocDef() != null){
							location = new LocationImpl(userWorkCenter.getWorkLocDef().getWorkLoc(), null, null);
						}
						locationValidateList.add(location);	
					}
				}
				if(!locationValidateList.isEmpty()) {
					// The return value is not used and nothing goes into errorList here, so
					// location problems only surface if validateLocations throws.
					locationApplication.validateLocations(locationValidateList.toArray(new Location[locationValidateList.size()]));
				}
			}
			if(users[i].getUserProgramCertificates() != null && users[i].getUserProgramCertificates().iterator().hasNext()){
				List<UserProgramCertification>programCertifications = users[i].getUserProgramCertificates();
				validateUserProgramCertifications(programCertifications,this.userProgramCertificationValidator, errorList);
			}
			if(users[i].getUserSecurityGroup() != null && !users[i].getUserSecurityGroup().isEmpty()){
				List<UserSecurityGroup>userSecurityGroupList = users[i].getUserSecurityGroup();
				validateUserSecurityGroups(userSecurityGroupList,this.userSecurityGroupValidator, errorList);
			}
		}
		// Nothing is thrown while the list is empty, so a clean run returns normally.
		if(errorList.size() > 0){
			throw new ValidationException(errorList.toArray(new Errors[errorList.size()]));
		}
	}
	 
	/**
	 * add persons reference objects like skills, programs, certifications, and assigned locations.
	 * @param user user record inbound
	 *@param processingMessageList list to return messages to caller.
	 * @throws ValidationException
	 * @throws SoluminaApplicationException
	 */
	protected void addPersonnelReferences(User user,List<ProcessingMessage> processingMessageList) throws ValidationException, SoluminaApplicationException{
		// Inserts in this order: skills, programs, certificates, locations, program
		// certifications, security groups. Each insert wraps its failure in
		// SoluminaApplicationException, so the first failing reference stops all the ones after
		// it.
		List<UserSkill> userSkills = user.getUserSkills();
		
		if(userSkills != null && !userSkills.isEmpty()){
			Iterator<UserSkill> iterator = userSkills.iterator();
			while(iterator.hasNext()){
				UserSkill userSkill = iterator.next();
				insertPersonnelSkill(userSkill);
			}
		}
		
		// Programs go in before program certifications; insertPersonnelProgramCertification also
		// inserts the user program itself when it is still missing.
		List<UserProgram> userPrograms = user.getUserPrograms();
		if(userPrograms != null && !userPrograms.isEmpty()){
			Iterator<UserProgram> iterator = userPrograms.iterator();
			while( iterator.hasNext()){				
				insertPersonnelProgram(iterator.next());
			}
		}
		
		List<UserCertificate> userCerts = user.getUserCertificates();
		if(userCerts != null && !userCerts.isEmpty()){
			Iterator<UserCertificate> iterator = userCerts.iterator();
			while(iterator.hasNext()){				
				insertPersonnelCertificate(iterator.next(), processingMessageList);
			}
		}
		
		List<UserLocation> userLocations = user.getUserLocations();
		if(userLocations != null && !userLocations.isEmpty()){
			Iterator<UserLocation> iterator = userLocations.iterator();
			while(iterator.hasNext()){
				UserLocation userAssignedLocation = iterator.next();				
				// Each assigned location makes sure its lookup entry exists before the user
				// location row is inserted.
				insertPersonnelAssignedLocation(userAssignedLocation);
			}
		}
		
		List<UserProgramCertification> userProgramCerts = user.getUserProgramCertificates();
		if(userProgramCerts != null && !userProgramCerts.isEmpty()){
			Iterator<UserProgramCertification> iterator = userProgramCerts.iterator();
			while(iterator.hasNext()){				
				insertPersonnelProgramCertification(iterator.next());
			}
		}
		
		// An obsolete security group adds a message to processingMessageList but is still
		// assigned.
		List<UserSecurityGroup> userSecurityGroup = user.getUserSecurityGroup();
		if(userSecurityGroup != null && !userSecurityGroup.isEmpty()){
			Iterator<UserSecurityGroup> iterator = userSecurityGroup.iterator();
			while(iterator.hasNext()){				
				insertPersonnelSecurityGroup(iterator.next(), processingMessageList);
			}
		}
		
	}
	
    /**
     * Insert the user's assigned location, creating the System Administration location
     * or marking it as not obsolete as needed.
	 * 
	 * @param userLocation assigned location to insert
	 */
    public void insertPersonnelAssignedLocation(UserLocation userLocation){
		// The prefix that identifies the location is built first, so a failure anywhere in the try
		// block can name it.
		String errorMessage = 
		" User Location " +
		"(User [" + userLocation.getUserId() + "]," +
		" Work Loction [" + userLocation.getAssignedWorkLocation() + "], " +
		" Work Department [" + userLocation.getAssignedWorkDepartment() + "]," +
		" Work Center [" + userLocation.getAssignedWorkCenter() + "])";
    	
    	// Any exception inside, including validation errors, is rethrown as
    	// SoluminaApplicationException made of the prefix plus the original message.
    	try{
    		// These stay null when the lookup query below finds nothing; then none of the three
    		// setters after the if-else is called.
    		WorkCenterDef workCenterDef = null;
    		WorkDeptDef workDeptDef = null;
    		WorkLocDef workLocDef = null;
    		
    		// Makes sure the lookup entry exists (creating or re-activating it) and returns the
    		// Location whose type selects the branch below.
    		Location location = insertOrUpdateIntoSystemAdminLocation(userLocation.getAssignedWorkLocation(),
    				userLocation.getAssignedWorkDepartment(), userLocation.getAssignedWorkCenter());
    		
    		// The lookup is queried again to get the definition entities themselves, since the
    		// Location value alone does not hold their ids.
    		List systemAdminLocation = querySystemAdministrationLocation(location);
            if(systemAdminLocation != null && !systemAdminLocation.isEmpty() && systemAdminLocation.size() != 0){
            	// Update the system administration location to be not marked obsolete
            	// if it is marked obsolete
            	// If there are multiple records, we will just use the first record retrieved.
            	// This also applies to all of the System Administration work location, 
            	// work department and work center table updates in the next section.            	
    			if("workCenter".equalsIgnoreCase(location.getLocationType())){
    				
    				// The first record is taken, and the department and location above it are
    				// re-activated as well, so the whole chain ends up active.
    				workCenterDef = (WorkCenterDef)systemAdminLocation.iterator().next();
    				workDeptDef = workCenterDef.getWorkDeptDef();
    				workLocDef = workCenterDef.getWorkDeptDef().getWorkLocDef();
    				
    				if(workCenterDef.isObsolete()){
    					workCenterDef.changeObsoleteRecordFlag(false);
                    	updateSystemAdministrationWorkCenter(workCenterDef);
    				}
    				if(workCenterDef.getWorkDeptDef().isObsolete()){
    					workDeptDef.changeObsoleteRecordFlag(false);
                        updateSystemAdministrationDepartment(workDeptDef);
    				}
    				if(workCenterDef.getWorkDeptDef().getWorkLocDef().isObsolete()){
    					workLocDef.changeObsoleteRecordFlag(false);
                        updateSystemAdministrationLocation(workLocDef);
    				}
    				// Update the parent keys on the user work center object.
    				((UserWorkCenters)userLocation).setAsgndLocationId(workCenterDef.getId().getLocationId());
    				((UserWorkCenters)userLocation).setAsgndDepartmentId(workCenterDef.getId().getDepartmentId());
    				((UserWorkCenters)userLocation).setAsgndCenterId(workCenterDef.getId().getCenterId());    				
    				
    			}else if("workDepartment".equalsIgnoreCase(location.getLocationType())){
    				
    				// Department level: the department and its parent location are re-activated,
    				// and the two parent ids are copied onto the assignment.
    				workDeptDef = (WorkDeptDef)systemAdminLocation.iterator().next();
    				workLocDef = workDeptDef.getWorkLocDef();
    				
    				if(workDeptDef.isObsolete()){
    					workDeptDef.changeObsoleteRecordFlag(false);
                        updateSystemAdministrationDepartment(workDeptDef);
    				}
    				if(workDeptDef.getWorkLocDef().isObsolete()){
    					workLocDef.changeObsoleteRecordFlag(false);
                        updateSystemAdministrationLocation(workLocDef);
    				}
    				// Update the parent keys on the user work center object.
    				((UserWorkCenters)userLocation).setAsgndLocationId(workDeptDef.getId().getLocationId());
    				((UserWorkCenters)userLocation).setAsgndDepartmentId(workDeptDef.getId().getDepartmentId());
    					
    			}else if("workLocation".equalsIgnoreCase(location.getLocationType())){
    				
    				// Location level: the flag is cleared and the entry saved without checking
    				// isObsolete first, unlike the center and department branches.
    				workLocDef = (WorkLocDef)systemAdminLocation.iterator().next();
    				workLocDef.changeObsoleteRecordFlag(false);
                    updateSystemAdministrationLocation(workLocDef);
                    // Update the parent keys on the user work center object.
                    ((UserWorkCenters)userLocation).setAsgndLocationId(workLocDef.getLocationId());
                    
    			}
            }else{
            	// In this case the location does not exist in the System Administration
            	// (Default) Location table, so we must create it.
            	insertSystemAdministrationLocation(location);
            }
            
            // The definitions found above are attached to the assignment so that the inserted row
            // refers to the stored lookup entities.
            if(workCenterDef != null) {            	
            	((UserWorkCenters)userLocation).setWorkCenterDef(workCenterDef);
            }
            if(workDeptDef != null) {
            	((UserWorkCenters)userLocation).setWorkDeptDef(workDeptDef);
            }
            if(workLocDef != null) {
            	((UserWorkCenters)userLocation).setWorkLocDef(workLocDef);
            }
            
            // A user entity holding only the id is used to load the stored user definition, which
            // then becomes the owner of the assignment.
            com.alvotor.solumina.sffnd.domain.User user = new com.alvotor.solumina.sffnd.domain.User();
            user.setUserid(userLocation.getUserId().getId());
            UserDefinition userDefinition = loadUserDefinitionInfo(user);
            ((UserWorkCenters)userLocation).setUser((com.alvotor.solumina.sffnd.domain.User)userDefinition); 
            
            // An assignment that already exists is skipped without a message, so calling this
            // twice for the same location inserts one row.
            boolean locationExists = userApplicationDao.isUserLocationExist(userLocation);
            if(!locationExists) {
            	insertUserLocation(userLocation);
            }
    	}catch(Exception e){
			throw new SoluminaApplicationException(errorMessage + e.getMessage());
		}    	    	
    }
    
    private void insertUserLocation(UserLocation userLocation) {
        // Plain delegate to the DAO; existence has already been checked by the caller.
        userApplicationDao.insertUserLocation(userLocation);
    }

	/**
	 * Inserts or updates the System Administration Location informaton.
	 * 
	 * @param workLocation
	 * @param workDepartment
	 * @param workCenter
	 */
	protected Location insertOrUpdateIntoSystemAdminLocation(String workLocation, String workDepartment, String workCenter) {
		
		// The DAO builds the Location, and its getLocationType() value, matched ignoring case,
		// picks the branch below.
		Location location = buildLocationObject(workLocation, workDepartment, workCenter);
		List systemAdminLocation = querySystemAdministrationLocation(location);
        // When the entry exists, each obsolete level is re-activated from the bottom up and the
        // Location is rebuilt from the stored names. When it does not exist, the Location returned
        // by the insert is used. A location type that matches none of the three branches is
        // returned as built.
        if(systemAdminLocation != null && !systemAdminLocation.isEmpty() && systemAdminLocation.size() != 0){
        	// Update the system administration location to be not marked obsolete
        	// if it is marked obsolete
        	// If there are multiple records, we will just use the first record retrieved.
        	// This also applies to all of the System Administration work location, 
        	// work department and work center table updates in the next section.
			
			if("workCenter".equalsIgnoreCase(location.getLocationType())){
				// Only the first record is used, and obsolete flags are cleared on the center, its
				// department and its location in that order, each saved separately.
				WorkCenterDef workCenterDef = (WorkCenterDef)systemAdminLocation.iterator().next();
				if(workCenterDef.isObsolete()){
					workCenterDef.changeObsoleteRecordFlag(false);
					updateSystemAdministrationWorkCenter(workCenterDef);
				}
				if(workCenterDef.getWorkDeptDef().isObsolete()){
					WorkDeptDef workDeptDef = workCenterDef.getWorkDeptDef();
					workDeptDef.changeObsoleteRecordFlag(false);
					updateSystemAdministrationDepartment(workDeptDef);
				}
				if(workCenterDef.getWorkDeptDef().getWorkLocDef().isObsolete()){
					WorkLocDef workLocDef = workCenterDef.getWorkDeptDef().getWorkLocDef();
					workLocDef.changeObsoleteRecordFlag(false);
					updateSystemAdministrationLocation(workLocDef);
				}
				
				// Rebuilt from the stored entities; insertUpdateUser copies these values into the
				// user row, which is why the row ends up with the lookup table's names.
				location = new LocationImpl(workCenterDef.getWorkDeptDef().getWorkLocDef().getWorkLocation(),
						workCenterDef.getWorkDeptDef().getWorkDepartmentId().getWorkDepartment(), 
						workCenterDef.getWorkCenterId().getWorkCenter());
				
			}else if("workDepartment".equalsIgnoreCase(location.getLocationType())){
				
				// Example: inbound (P1, D1, none) whose stored department is obsolete; the flag is
				// cleared and saved, and the result is rebuilt as (P1, D1, none) from the stored
				// values.
				WorkDeptDef workDeptDef = (WorkDeptDef)systemAdminLocation.iterator().next();
				if(workDeptDef.isObsolete()){
					workDeptDef.changeObsoleteRecordFlag(false);
                    updateSystemAdministrationDepartment(workDeptDef);
				}
				if(workDeptDef.getWorkLocDef().isObsolete()){
					WorkLocDef workLocDef = workDeptDef.getWorkLocDef();
					workLocDef.changeObsoleteRecordFlag(false);
                    updateSystemAdministrationLocation(workLocDef);
				}
				
				location = new LocationImpl(workDeptDef.getWorkLocDef().getWorkLocation(), 
						workDeptDef.getWorkDepartmentId().getWorkDepartment(), null);
					
			}else if("workLocation".equalsIgnoreCase(location.getLocationType())){
				
				// At location level the flag is always cleared and the entry saved, even if it was
				// not obsolete.
				WorkLocDef workLocDef = (WorkLocDef)systemAdminLocation.iterator().next();
				workLocDef.changeObsoleteRecordFlag(false);
                updateSystemAdministrationLocation(workLocDef);
				
                location = new LocationImpl(workLocDef.getWorkLocation(), null, null);
			}
        }else{
        	// In this case the location does not exist in the System Administration
        	// (Default) Location table, so we must create it.
        	location = insertSystemAdministrationLocation(location);
        }
        
        // insertUpdateUser reads getLocationType() and the id objects from this result, so every
        // path has to return a non-null Location.
        return location;
		
	}

	
	/**
	 * Build a location object
	 * 
	 * @param workLocation
	 * @param workDepartment
	 * @param workCenter
	 * @return location object
	 */
	private Location buildLocationObject(String workLocation, String workDepartment, String workCenter) {
		// Kept behind a method so that both insertOrUpdateIntoSystemAdminLocation and
		// removePersonnelReferences build Location values the same way.
		return workLocationDao.buildLocationObject(workLocation, workDepartment, workCenter);
	}

	
	/**
	 * Update work location table into System Administration (Default) 
	 * @param workLocDef object to update to database
	 */
	
	private void updateSystemAdministrationLocation(WorkLocDef workLocDef) {		
		// Saves the location definition after its obsolete flag has been changed in memory.
		workLocationDao.updateWorkLocation(workLocDef);		
	}

	
	/**
	 * update work department table into System Administration (Default)
	 * @param workDeptDef object to update to database
	 */
	
	private void updateSystemAdministrationDepartment(WorkDeptDef workDeptDef) {		
		// Saves the department definition after its obsolete flag has been changed in memory.
		workLocationDao.updateWorkDepartment(workDeptDef);	 		
	}
	
	
	
	/**
	 * update work center table into System Administration (Default)
	 * @param workCenterDef object to update to database
	 */
	
	private void updateSystemAdministrationWorkCenter(WorkCenterDef workCenterDef) {		
		// Saves the center definition after its obsolete flag has been changed in memory.
		workLocationDao.updateWorkCenter(workCenterDef);		
	}
	
	
	/**
	 * Insert locations into System Administration (Default) 
	 * @param location object to insert to database
	 */
	
	private Location insertSystemAdministrationLocation(Location location) {
		// Its return value becomes the Location that insertOrUpdateIntoSystemAdminLocation
		// returns.
		return workLocationDao.insertLocation(location);		
	}
	
	/**
	 * query system administration location (Default)
	 * @param location location to look up
	 */
	
	private List querySystemAdministrationLocation(Location location) {		
		// May return several records; every caller uses only the first one.
		return workLocationDao.querySystemAdministrationLocation(location);		
	}
	
	
	
	/**
	 * Insert the user program, creating the program or marking it as not obsolete as needed.
	 * 
	 * @param personnelProgram user program to insert
	 */
    public void insertPersonnelProgram(UserProgram personnelProgram){
    	
    	// The prefix names the user and program for any wrapped failure.
    	String errorMessage = 
			"User Program (User" +
			" [" + personnelProgram.getId().getUserid() + "], " +
			" Program" +
			" [" + personnelProgram.getId().getProgram() + "])";
    	
    	try{
    		Program systemAdminProgramInDataBase = null;
    		// When the UserProgram has no Program object, a ProgramDef is built from the program
    		// name in its id and programApplication finds or creates it. The result is then
    		// attached, which requires the object to be the sffnd UserProgram type.
    		if(personnelProgram.getProgram() == null){
    			systemAdminProgramInDataBase = programApplication.
    			checkExistanceAndCreateProgram(new ProgramDef(personnelProgram.getId().getProgram()));
                ((com.alvotor.solumina.sffnd.domain.UserProgram)personnelProgram).setProgramDef((ProgramDef)systemAdminProgramInDataBase);
    		}else{
    			systemAdminProgramInDataBase = programApplication.checkExistanceAndCreateProgram(personnelProgram.getProgram());		        		        	
    		} 
		   
		    // A program that exists but is obsolete is re-activated, so assigning a user always
		    // leaves the program active.
		    if(systemAdminProgramInDataBase.isObsolete()){
		    	systemAdminProgramInDataBase.changeObsoleteRecordFlag(false);
		    	programApplication.updateProgram(systemAdminProgramInDataBase);
		    }
		    
            // The stored user definition replaces the one on the inbound object before the row is
            // written.
            UserDefinition userDefinition = loadUserDefinitionInfo(personnelProgram.getUser());
            ((com.alvotor.solumina.sffnd.domain.UserProgram)personnelProgram).setUser(userDefinition);		    
		    insertUserProgram(personnelProgram);	    		
		}catch(Exception e) {
			// Wrapping means the caller sees the prefix followed by the original exception's
			// message.
			throw new SoluminaApplicationException(errorMessage + e.getMessage());
		}
	}
	
	
	/**
	 * add user program
	 */
	
	protected void insertUserProgram(UserProgram userProgram) {		
		// Direct insert without any lookup; userProgramCertificationPreInsertCheck also uses it
		// for bare user programs.
		userApplicationDao.insertUserProgram(userProgram);		
	}

	
	/**
	 * insert user security group
	 */
	
	protected void insertUserSecurityGroup(UserSecurityGroup userSecurityGroup) {		
		// Called from insertPersonnelSecurityGroup once the group lookup and the start date check
		// have run.
		userApplicationDao.insertUserSecurityGroup(userSecurityGroup);		
	}
	

	
    /**
     * update user security group table.
	 */
	
	protected void updateUserSecurityGroup(UserSecurityGroup userSecurityGroup) {		
		// Called only for stored assignments whose inbound copy has a null timestamp.
		userApplicationDao.updateUserSecurityGroup(userSecurityGroup);		
	}
	
	
	/**
	 * delete user security group
	 * @param userSecurityGroup object to delete
	 * @param processingMessageList list to add to for any errors
	 */
	
	protected void deleteUserSecurityGroup(UserSecurityGroup userSecurityGroup,List<ProcessingMessage> processingMessageList) {		
		// The DAO returns the number of deleted rows; zero adds a message instead of throwing.
		int i = userApplicationDao.deleteUserSecurityGroup(userSecurityGroup);
		if(i == 0){
			ProcessingMessage groupMessage = new ProcessingMessage(userSecurityGroup.getUserid(),
					"Delete from user Security Group failed since Group name " + userSecurityGroup.getSecurityGroup() + notFoundInDataBaseErrorMessage);
			processingMessageList.add(groupMessage);
		}
	}
	
    protected UserDefinition loadUserDefinitionInfo(UserDefinition userDefinition) {    	
		// Loads by user id alone; every reference insert uses it to attach the stored user
		// definition before writing.
		return userApplicationDao.loadUserDefinitionInfo(new UserId(userDefinition.getUserid()));		
	}
    	    
    
    /**
     *  We will Check the skill category table already does not contain the new object to be inserted
     *  in case the new object has a skill category which already exist. If it exist and it is marked as obsolete, then
     *  we will mark it as not obsolete without changing any information in the object. If the skill category
     *  does not exist, we will insert all the information about the skill category and the skill so long
     *  as all of the information passed is correct (which sould be caught by the validation).
     *  
     * @param userSkill object to insert
     */
    public void insertPersonnelSkill(UserSkill userSkill){
    	
    	// The prefix names the skill category and user for any wrapped failure.
    	String errorMessage =
    		"User SKill" +
            " ( Skill Category" +
            " [" + userSkill.getUserSkillId().getSkillCategory() + "]" +
    		" User" +
    		" [" + userSkill.getUserSkillId().getUserid() + "]) ";
		try{
	 		// CollectionUtils.isEmpty treats null and empty alike, so both lead to inserting the
	 		// inbound category.
	 		List<SkillCategory> skillSystemAdminLookupList = querySystemAdministrationSkill(userSkill.getSkillCategory());
	        if(CollectionUtils.isEmpty(skillSystemAdminLookupList)){
	        	// A new category is inserted from the inbound object and marked active.
	        	userSkill.getSkillCategory().changeObsoleteRecordFlag(false); 
	        	insertSystemAdministrationSkill(userSkill.getSkillCategory());
	        }else{
	        	// For an existing category the first record is used, re-activated if needed, and
	        	// attached. The id is then rebuilt from the stored category name and the user id,
	        	// so the key uses the stored spelling.
	        	SkillCategory systemAdminSkillCategory = skillSystemAdminLookupList.iterator().next();
	        	if(systemAdminSkillCategory.isObsolete()){
	        		systemAdminSkillCategory.changeObsoleteRecordFlag(false); 
	        		updateSystemAdministrationSkill(systemAdminSkillCategory);
	        	}
	        	((com.alvotor.solumina.sffnd.domain.UserSkill)userSkill).setSkillCategoryDef((SkillCategoryDef) systemAdminSkillCategory);
	        	
	        	UserSkillId userSkillId = new UserSkillId();
	        	userSkillId.setSkillCategory(systemAdminSkillCategory.getSkillCategory());
	        	userSkillId.setUserid(userSkill.getUser().getUserid());
	            ((com.alvotor.solumina.sffnd.domain.UserSkill)userSkill).setId(userSkillId);
	        	
	        }
            // The user definition is loaded on both paths, just before the user skill row is
            // written.
            UserDefinition userDefinition = loadUserDefinitionInfo(userSkill.getUser());
            ((com.alvotor.solumina.sffnd.domain.UserSkill)userSkill).setUser(userDefinition);
			insertUserSkill(userSkill);
		}catch(Exception e) {
			throw new SoluminaApplicationException(errorMessage + e.getMessage());
		}
	}
    
	private void insertUserSkill(UserSkill userSkill) {
		// Plain delegate; the caller has already attached the category and user definition.
		userApplicationDao.insertUserSkill(userSkill);		
	}

	/**
	 * 
	 * @param skillCategory object to update
	 */
	
	private void updateSystemAdministrationSkill(SkillCategory skillCategory) {
		// Saves a category whose obsolete flag has just been cleared.
		skillDao.updateSkill(skillCategory);		
	}
	/**
	 * insert skill into system administration (Default) 
	 * @param skillCategory object to insert
	 */
	
	private void insertSystemAdministrationSkill(SkillCategory skillCategory) {
		// Used only when the lookup found no category at all.
		skillDao.insertSkill(skillCategory);			
	}
	
	/**
	 * query system administration skill table (Default)
	 * 
	 * @param skillCategory object to look up
	 */
	
	private List<SkillCategory> querySystemAdministrationSkill(SkillCategory skillCategory) {		
		// Result feeds the insert decision in insertPersonnelSkill.
		return skillDao.querySystemAdministrationSkill(skillCategory);		
	}
	
	/**
	 * A null skill is skipped; otherwise its failures are thrown or collected according to
	 * stopAtFirstError.
	 */
	protected void validateUserSkill(UserSkill object,List<Errors> errorList) throws ValidationException{
		if(object != null){
			String errorMessage = "UserSkill[User[" + object.getUserSkillId().getUserid() + "]," +
			"Skill Category[" + object.getUserSkillId().getSkillCategory() + "]]";
			validatePersistenceObject(object,errorList,errorMessage);
		}
	}

	/**
	 * Insert the user program certification, creating or reactivating the program and
	 * certification, and adding the user program if it does not exist yet.
	 * 
	 * @param personnelProgramCertification user program certification to insert
	 */
    public void insertPersonnelProgramCertification(UserProgramCertification personnelProgramCertification){
		// The prefix names the user, program and certification for any wrapped failure.
		String errorMessage = 
			"User Program Certificate (" +
			" User" +
			" [" + personnelProgramCertification.getUserProgramCertificationId().getUserid() + "], " +
			" Program" +
			" [" + personnelProgramCertification.getUserProgramCertificationId().getProgram() + "], " +
			" Certificaton" +
			" [" + personnelProgramCertification.getUserProgramCertificationId().getCert() + "] )";
				
        try {
    		// We must first see if the user exists and if not send an exception with the error.
        	// This is done by querying to get the user definition object.
            UserDefinition userDefinition = loadUserDefinitionInfo(personnelProgramCertification.getUser());            

            Program systemAdminProgramInDataBase = null;
            // The same find-or-create step as in insertPersonnelProgram; the cast means the object
            // must also be of the sffnd UserProgram type.
            if(personnelProgramCertification.getProgram() == null){
            	systemAdminProgramInDataBase = programApplication.
            	checkExistanceAndCreateProgram(new ProgramDef(personnelProgramCertification.getId().getProgram()));
            	((com.alvotor.solumina.sffnd.domain.UserProgram)personnelProgramCertification).setProgramDef((ProgramDef)systemAdminProgramInDataBase);
            }else{
            	systemAdminProgramInDataBase = programApplication.checkExistanceAndCreateProgram(personnelProgramCertification.getProgram());		        		        	
            } 
    	    
            // Check for existence of program and mark as not obsolete
    	    if(systemAdminProgramInDataBase.isObsolete()){
    	    	systemAdminProgramInDataBase.changeObsoleteRecordFlag(false);
    	    	programApplication.updateProgram(systemAdminProgramInDataBase);
    	    }
            ((UserCertProgram)personnelProgramCertification).setProgramDef((ProgramDef)systemAdminProgramInDataBase);

            // Of the certifications found, only the first record is used.
            List<Certification> sysAdminCertList = querySystemAdministrationCertification(personnelProgramCertification.getCertification());
            if(sysAdminCertList != null && !sysAdminCertList.isEmpty() && sysAdminCertList.size() != 0){
    			// If the certificate exists in the database and it is marked as obsolete
    			// then we will change the status to mark it as not obsolete.
    			// If there are multiple records, we will just use the first record retrieved.
    	    	Certification systemAdminCertification = sysAdminCertList.iterator().next();
    	    	if(systemAdminCertification.isObsolete()){
    	    		systemAdminCertification.changeObsoleteRecordFlag(false);
    	    		updateSystemAdministrationCertification(systemAdminCertification);
    	    	}    	    
    	    	((UserCertProgram)personnelProgramCertification).setCertDef((CertDef)systemAdminCertification);
    	    	// The key is rebuilt from the stored certification name, the user id and the
    	    	// program id value, so the inserted row uses the stored names.
    	    	UserCertProgramId userCertProgramId = new UserCertProgramId();
    	    	userCertProgramId.setCert(systemAdminCertification.getCertificationId().getCertificateName());
    	    	userCertProgramId.setUserid(personnelProgramCertification.getUser().getUserid());
    	    	userCertProgramId.setProgram(personnelProgramCertification.getProgram().getProgramId().getValue());
    	    	((UserCertProgram)personnelProgramCertification).setId(userCertProgramId);		    					
    		}else {   		  		
    	    	// Since the certification does not exist in Solumina (Default), add it.
    			personnelProgramCertification.getCertification().changeObsoleteRecordFlag(false);
                // A certification that is not found is created from the inbound object and marked
                // active.
                insertSystemAdministrationCertification(personnelProgramCertification.getCertification());    	    		
    		}
            
            // Now we are trying to determine if there is a need to add a USER PROGRAM record
            // if one is needed.
            UserProgramId userProgramId = new UserProgramId(personnelProgramCertification.getUser().getUserid(), personnelProgramCertification.getProgram().getProgramId().getValue());
            // A user program keyed on (user, program) is built so the method can check whether the
            // user already has the program the certification belongs to.
            com.alvotor.solumina.sffnd.domain.UserProgram userProgram = new com.alvotor.solumina.sffnd.domain.UserProgram(userProgramId);
            userProgram.setProgramDef(new ProgramDef(personnelProgramCertification.getProgram().getProgramId().getValue()));
            List<UserProgram>userProgramList = queryUserProgramInfo(userProgram);    
            // When the user lacks the program, insertPersonnelProgram adds it first, so the
            // certification row always has its program row to point to.
            if(userProgramList == null || userProgramList.isEmpty() || userProgramList.size() == 0){            	
            	userProgram.setUser(userDefinition);
            	
            	// A failure in here comes back already wrapped and is wrapped a second time below,
            	// so the message starts with the program certification prefix followed by the user
            	// program prefix.
            	insertPersonnelProgram(userProgram);    				
            }
            ((UserCertProgram)personnelProgramCertification).setUser(userDefinition);
    	    // Written last, after the program, the certification and the user program all exist.
    	    insertUserCertificationProgram(personnelProgramCertification);    	        
        } catch(Exception e) {
			throw new SoluminaApplicationException(errorMessage + e.getMessage());
        }	
    }
        
    private List<UserProgram> queryUserProgramInfo(com.alvotor.solumina.sffnd.domain.UserProgram userProgram) {    	
		// Looks up the user program by user id and program; an empty or null list means the user
		// lacks it.
		return userApplicationDao.queryUserProgramInfo(new UserId(userProgram.getId().getUserid()), userProgram.getProgram());		
	}
	
	private void insertUserCertificationProgram(UserProgramCertification personnelProgramCertification) {		
		// Plain delegate; every parent row has been ensured by the caller.
		userApplicationDao.insertUserCertificationProgram(personnelProgramCertification);		
	}
	/**
	 * check if group in table and is not marked obsolete before adding to database.
     * and also verify data for those conditions before inserting.
	 * 
	 * @param userSecurityGroup
	 */
    public void insertPersonnelSecurityGroup(UserSecurityGroup userSecurityGroup,List<ProcessingMessage> processingMessageList){
		// The prefix names the user and security group for any wrapped failure.
		String errorMessage =
		"User Security Group (" +
		" User" +
		" [" + userSecurityGroup.getUserid() + "], " +
		" Security Group" +
		" [" + userSecurityGroup.getSecurityGroup() + "] )";					
    	try {
			// A group that is not found is reported through message.raiseBISError, and any
			// exception from there is wrapped by the catch below.
			SecurityGroup securityGroup = securityGroupDao.selectSecurityGroup(userSecurityGroup.getSecurityGroup());
			if(securityGroup == null){
				message.raiseBISError("MFI_7B6ACBEB47C44449B38EA8DBCE9C72B0", userSecurityGroup.getSecurityGroup());
			}else{
				// An obsolete group only adds a processing message; the assignment is still
				// inserted.
				if(securityGroup.getObsoleteRecordFlag()){
					ProcessingMessage processingMessage = new ProcessingMessage(userSecurityGroup.getSecurityGroup(),
							"Security Group [" + userSecurityGroup.getSecurityGroup() 
							+ "] assigned to user [" 
							+ userSecurityGroup.getUserid() 
							+ "] is obsolete");					
					processingMessageList.add(processingMessage);
				}
			}
			// A missing effective start date is reported through message.raiseBISError, so a start
			// date is required for every new assignment.
			if(userSecurityGroup.getEffectiveStartDate() == null){
				message.raiseBISError("MFI_2CDD137F86F944AFAD70C8FDBA43F5C4");	
			}
			insertUserSecurityGroup(userSecurityGroup);	
        } catch(Exception e) {
			throw new SoluminaApplicationException(errorMessage + e.getMessage());
        }	
    }
    
	/**
	 * Insert the user certificate, creating the certification or marking it as not obsolete as needed.
	 * 
	 * @param personnelCertificate user certificate to insert
	 * @param processingMessageList list to add messages to
	 */
    public void insertPersonnelCertificate (UserCertificate personnelCertificate,List<ProcessingMessage> processingMessageList){
		// The prefix names the user and certification for any wrapped failure.
		String errorMessage = 
		"User Certificate (" +
		" User" +
		" [" + personnelCertificate.getId().getUserid() + "], " +
		" Certificaton" +
		" [" + personnelCertificate.getId().getCert() + "] )";				
        try {
            List<Certification> certificationSystemAdminLookupList = querySystemAdministrationCertification(personnelCertificate.getCertification());
            if(certificationSystemAdminLookupList != null && !certificationSystemAdminLookupList.isEmpty() && certificationSystemAdminLookupList.size() != 0){  
    			// If the certificate exists in the database and it is marked as obsolete
    			// then we will change the status to mark it as not obsolete.
    			// If there are multiple records, we will just use the first record retrieved.
    	    	Certification systemAdminCertification = certificationSystemAdminLookupList.iterator().next();
    			// An existing certification is re-activated if obsolete, attached, and given a key
    			// rebuilt from the stored certification name and the inbound user id.
    			if(systemAdminCertification.isObsolete()){
    	    		systemAdminCertification.changeObsoleteRecordFlag(false);     					
    				updateSystemAdministrationCertification(systemAdminCertification);
    			}
    			((UserCerts)personnelCertificate).setCertDef((CertDef)systemAdminCertification);
    			UserCertsId userCertsId = new UserCertsId();
    			userCertsId.setCert(systemAdminCertification.getCertificationId().getCertificateName());
    			userCertsId.setUserid(personnelCertificate.getId().getUserid());
    			((UserCerts)personnelCertificate).setId(userCertsId);
    		}else{
    			// A missing certification is created from the inbound object and marked active,
    			// and a message records that it was created without a certificate type.
    			personnelCertificate.getCertification().changeObsoleteRecordFlag(false);
                insertSystemAdministrationCertification(personnelCertificate.getCertification());
                
        		ProcessingMessage processingMessage = new ProcessingMessage(personnelCertificate.getCertification().getCertificationId().getCertificateName(), "Certificate [" +
        		personnelCertificate.getCertification().getCertificationId().getCertificateName() +
        		"] is inserted without Certificate Type.");	
        		processingMessageList.add(processingMessage);
    		}
            // A user entity holding only the id is used to load the stored user definition that
            // the certificate row will refer to.
            com.alvotor.solumina.sffnd.domain.User user = new com.alvotor.solumina.sffnd.domain.User();
            user.setUserid(personnelCertificate.getId().getUserid());
            UserDefinition userDefinition = loadUserDefinitionInfo(user);
            ((UserCerts)personnelCertificate).setUser(userDefinition);
            insertUserCertification(personnelCertificate);        	    		
        } catch(Exception e) {
			throw new SoluminaApplicationException(errorMessage + e.getMessage());
        }			
    }
    
	private void insertUserCertification(UserCertificate personnelCertificate) {		
		// Plain delegate; the certificate already holds its certification and user definition.
		userApplicationDao.insertUserCertification(personnelCertificate);		
	}
	/**
	 * 
	 * @param certification object to update to database
	 */
	
	private void updateSystemAdministrationCertification(Certification certification) {		
		// Saves a certification whose obsolete flag has just been cleared.
		certificationDao.updateCertification(certification);		
	}
	
	/**
	 * Insert certification into System Administration (Default)
	 * @param certification object to insert into System Administration (Default)
	 */
	
	protected void insertSystemAdministrationCertification(Certification certification) {		
		// Used for certifications that the lookup did not find.
		certificationDao.insertCertification(certification);		
	}
	
	/**
	 * query system administration certification table.
	 * 
	 * @param certification object to look up in System Administration (Default)
	 */
	
	protected List<Certification> querySystemAdministrationCertification(Certification certification) {		
		// Unlike queryCertificationSystemAdminTable, this passes a null certification straight to
		// the DAO.
		return certificationDao.querySystemAdministrationCertification(certification);		
	}
	
    /**
	 * @param user the personnel record to delete
	 * @param processingMessagesList list to add messages to
	 * @throws SoluminaException
	 */
	public void deletePersonnel(User user, List<ProcessingMessage> processingMessagesList) throws SoluminaException{		
		// Only the references listed on the passed User object are deleted, not all of those
		// stored for the id; missing ones become messages rather than errors.
		deletePersonnelReferences(user, processingMessagesList);		
		// can only delete user when all references are deleted.
		fndUser.deleteUser(user.getUserId().getId());	    	
	}
	
	/**
	 * @param user the personnel record whose references are deleted
	 * @param processingMessagesList list to add messages to
	 */
	public void deletePersonnelReferences(User user, List<ProcessingMessage> processingMessagesList){
		// A null user deletes nothing. Program certifications go before programs so that rows
		// pointing at a program are removed first.
		if(user != null){
			if(user.getUserProgramCertificates() != null && !user.getUserProgramCertificates().isEmpty()){				
				Iterator<UserProgramCertification> removedPersonnelProgramCertifications = user.getUserProgramCertificates().iterator();
				while(removedPersonnelProgramCertifications.hasNext()){
					deletePersonnelProgramCertification(removedPersonnelProgramCertifications.next(), processingMessagesList);
				}
			}
			
			if(user.getUserPrograms() != null && !user.getUserPrograms().isEmpty()){
				Iterator<UserProgram> removedPersonnelPrograms = user.getUserPrograms().iterator();
				while(removedPersonnelPrograms.hasNext()){
					deletePersonnelProgram(removedPersonnelPrograms.next(), processingMessagesList);
				}
			}
			
			if(user.getUserCertificates() != null && !user.getUserCertificates().isEmpty()){
				Iterator<UserCertificate> removedPersonnelCertificates = user.getUserCertificates().iterator();
				while(removedPersonnelCertificates.hasNext()){
					deletePersonnelCertificate(removedPersonnelCertificates.next(), processingMessagesList);   
				}
			}
			if(user.getUserSkills() != null && !user.getUserSkills().isEmpty()){
				Iterator<UserSkill> removedPersonnelSkills = user.getUserSkills().iterator();
				while(removedPersonnelSkills.hasNext()){
					deletePersonnelSkill(removedPersonnelSkills.next(), processingMessagesList);
				}
			}
			if(user.getUserLocations() != null && !user.getUserLocations().isEmpty()){
				Iterator<UserLocation> removedPersonnelAssignedLocations = user.getUserLocations().iterator();
				while(removedPersonnelAssignedLocations.hasNext()){
					UserLocation location = removedPersonnelAssignedLocations.next();
					// Each assignment must be a UserWorkCenters whose work location and user id
					// are set, or deletePersonnelAssignedLocation throws.
					deletePersonnelAssignedLocation(location, processingMessagesList);   
				}
			}
			if(user.getUserSecurityGroup() != null && !user.getUserSecurityGroup().isEmpty()){
				Iterator<UserSecurityGroup> removedUserSecurityGroups = user.getUserSecurityGroup().iterator();
				while(removedUserSecurityGroups.hasNext()){
					deleteUserSecurityGroup(removedUserSecurityGroups.next(), processingMessagesList);					
				}
			}			
		}
	}
	
	public void deletePersonnelAssignedLocation(UserLocation assignedLocation, List<ProcessingMessage> processingMessageList){	    	
		// Built before the null check, because the message text is needed both for the validation
		// error and for the not-found message.
		String objectInfo = 
			" Work location[" + assignedLocation.getAssignedWorkLocation() + "]" +
			" Work Department[" + assignedLocation.getAssignedWorkDepartment() + "] " +
			" Work Center[" + assignedLocation.getAssignedWorkCenter() + "] , " +
			" user[" + assignedLocation.getUserId() + "]";				
		if(assignedLocation != null){
    		// A missing work location or user id is a ValidationException, unlike the other
    		// deletes in this class, which only add a message.
    		if(StringUtils.isEmpty(assignedLocation.getAssignedWorkLocation()) || StringUtils.isEmpty(assignedLocation.getUserId().getId())){
    			String messageToPass = message.buildMessage("","MFI_DC660A8AB69C4F87A10B4959CA6557B0",objectInfo);
    			Errors e = new BindException(assignedLocation,messageToPass);
    			throw new ValidationException(e);
    		}
    		// The assigned ids are copied from the definition objects level by level: the
    		// department id only when a location definition exists, and the center id only when a
    		// department definition exists.
    		WorkLocDef locDef = ((UserWorkCenters)assignedLocation).getWorkLocDef();
    		if(locDef != null) {
    			((UserWorkCenters)assignedLocation).setAsgndLocationId(((UserWorkCenters)assignedLocation).getWorkLocDef().getLocationId());
    			WorkDeptDef deptDef = ((UserWorkCenters)assignedLocation).getWorkDeptDef();
    			if(deptDef != null) {
    				((UserWorkCenters)assignedLocation).setAsgndDepartmentId(deptDef.getId().getDepartmentId());
    				WorkCenterDef centerDef = ((UserWorkCenters)assignedLocation).getWorkCenterDef();
    				if(centerDef != null) {
    					((UserWorkCenters)assignedLocation).setAsgndCenterId(centerDef.getId().getCenterId());
    				}
    			}
    		}        		
			// A count of zero means no such assignment was stored, which becomes a message built
			// from objectInfo.
			int deletedCount = userApplicationDao.deleteUserWorkCenter(assignedLocation);	    			
			if(deletedCount == 0){
				ProcessingMessage locationMessage = new ProcessingMessage(assignedLocation.getUserId(),
						"Delete from user location failed since " + objectInfo + notFoundInDataBaseErrorMessage);					
				processingMessageList.add(locationMessage);
			}
		}	    	
	}

	public void deletePersonnelSkill(UserSkill userSkill, List<ProcessingMessage> processingMessageList){
		// Both key parts must be non-empty before the delete runs; otherwise a message names the
		// missing part and nothing is deleted.
		if(StringUtils.isNotEmpty(userSkill.getUserSkillId().getUserid()) && StringUtils.isNotEmpty(userSkill.getUserSkillId().getSkillCategory())){
			int deletedCount = userApplicationDao.deleteUserSkill(userSkill);
			if(deletedCount == 0){
				ProcessingMessage processingMessage = new ProcessingMessage(userSkill.getUserSkillId().getUserid(),
						"Delete from user skill failed since skill category[" + userSkill.getUserSkillId().getSkillCategory() + "]"  +							
						" is not assigned to user[" + userSkill.getUserSkillId().getUserid() + "]");
				processingMessageList.add(processingMessage);
			}
		}else{
			ProcessingMessage processingMessage = new ProcessingMessage(userSkill.getUserSkillId().getUserid(),
					"Delete from user skill failed since either skill category[" + userSkill.getUserSkillId().getSkillCategory() + "] " +
					" or user[" + userSkill.getUserSkillId().getUserid() + "]" +
					" does not have a value.");
			processingMessageList.add(processingMessage);					
		}
	}
	
	/**
	 * Takes one of three outcomes: all three key parts present, which deletes and adds a message
	 * on zero rows; an id with a part missing, which adds a message; a null object or null id,
	 * which does nothing at all.
	 */
	public void deletePersonnelProgramCertification(UserProgramCertification userProgramCertification, List<ProcessingMessage> processingMessageList){
		ProcessingMessage processingMessage = null;
		if(userProgramCertification != null && userProgramCertification.getUserProgramCertificationId() != null &&
			StringUtils.isNotEmpty(userProgramCertification.getUserProgramCertificationId().getUserid())
			&& StringUtils.isNotEmpty(userProgramCertification.getUserProgramCertificationId().getCert())
			&& StringUtils.isNotEmpty(userProgramCertification.getUserProgramCertificationId().getProgram())){
			
			int deletedCount = userApplicationDao.deleteUserCertificationProgram(userProgramCertification);
			if(deletedCount == 0){
				processingMessage = new ProcessingMessage(userProgramCertification.getId(),
						"Delete from user program certification failed since program[" + userProgramCertification.getUserProgramCertificationId().getProgram() + "], " +
						" certification[" + userProgramCertification.getUserProgramCertificationId().getCert() + "]" +
						" is not assigned to user[" + userProgramCertification.getUserProgramCertificationId().getUserid() + "]");	
				processingMessageList.add(processingMessage);
			}
		}else if(userProgramCertification != null && userProgramCertification.getUserProgramCertificationId() != null){
			processingMessage = new ProcessingMessage(userProgramCertification.getId(),
					"Delete from user program certification failed since either program[" + userProgramCertification.getUserProgramCertificationId().getProgram() + "], " +
					" certification[" + userProgramCertification.getUserProgramCertificationId().getCert() + "], " +
					" user" + userProgramCertification.getUserProgramCertificationId().getUserid() + "]" +
					" does not have a value.)");	
			processingMessageList.add(processingMessage);			
		}
	}
	
	public void deletePersonnelCertificate(UserCertificate personnelCertificate, List<ProcessingMessage> processingMessageList){
		// Needs both user id and certification name; a zero delete count and a missing key part
		// each add a message.
		if(StringUtils.isNotEmpty(personnelCertificate.getId().getUserid()) && StringUtils.isNotEmpty(personnelCertificate.getId().getCert())){
			int deletedCount = userApplicationDao.deleteUserCertification(personnelCertificate);
			if(deletedCount == 0){
				ProcessingMessage processingMessage = new ProcessingMessage(personnelCertificate.getId().getUserid(),
						"Delete from user certification failed since certification[" + personnelCertificate.getId().getCert() + "]" +							
						" is not assigned to user[" + personnelCertificate.getId().getUserid() + "]");	
				processingMessageList.add(processingMessage);
			}
		}else{
			ProcessingMessage processingMessage = new ProcessingMessage(personnelCertificate.getId().getUserid(),
					"Delete from user certification failed since either certification[" + personnelCertificate.getId().getCert() + "] " +							
					" or user [" + personnelCertificate.getId().getUserid() + "] does not have a value.");	
			processingMessageList.add(processingMessage);
		}
	}

	public void deletePersonnelProgram(UserProgram userProgram, List<ProcessingMessage> processingMessageList){
		ProcessingMessage processingMessage = null;	
		// The id and both of its parts must be present before the delete runs.
		if(userProgram.getId() != null
			&&
			StringUtils.isNotEmpty(userProgram.getId().getUserid()) && StringUtils.isNotEmpty(userProgram.getId().getProgram())){
			try{
				// A database integrity violation from rows that still refer to the program is
				// caught and turned into an error raised through message.raiseBISError; a zero
				// count only adds a message.
				int deletedCount = userApplicationDao.deleteUserProgram(userProgram);
				if(deletedCount == 0){
					processingMessage = new ProcessingMessage(userProgram.getId(),
							"Delete from user program failed since program[" + userProgram.getId().getProgram() + "] " +
							" is not assigned to user[" + userProgram.getId().getUserid() + "]");	
					processingMessageList.add(processingMessage);
				}
			}catch(DataIntegrityViolationException e) {
				// Tell the user that linked rows must be deleted before the program
				message.raiseBISError("MFI_3AB73EBF4035449CBFF1746712CF93D0", userProgram.getId().getUserid(), userProgram.getId().getProgram(), e.getMessage());
			}
		}else{
			processingMessage = new ProcessingMessage(userProgram.getId(),
					"Delete from user program failed since either program[" + userProgram.getId().getProgram() + "] " +
					" or user[" + userProgram.getId().getUserid() + "]" +
					" does not have a value.");
			processingMessageList.add(processingMessage);
		}		
	}
	
	/**
	 * 
	 * @param personnelCertificate object to save
	 */
	public void updateUserCertificate(UserCertificate personnelCertificate) {
		// Check to make sure that the effective start date is before the effective end
		// date (if there is one).
	    userCertificateDateCheck(personnelCertificate);
		// Runs only after the date check has passed.
		userApplicationDao.updateUserCertificate(personnelCertificate);	
	}
	
    /**
     * Compares only when both dates are set; a start date one day after the end date fails, while
     * equal dates pass.
     */
    protected void userCertificateDateCheck(UserCertificate personnelCertificate){
    	// Check to make sure that the effective start date is before the effective end
    	// date (if there is one).
        if(personnelCertificate.getEffectiveEndDate() != null && 
        		personnelCertificate.getEffectiveStartDate() != null &&
        			personnelCertificate.getEffectiveStartDate().after(personnelCertificate.getEffectiveEndDate())) {
            message.raiseBISError("MFI_866DE1C85FF24634ABD92BB5DD6B6034");            
        }
    }
	
	
	/**
	 * 
	 * @param personnelProgramCertification object to update
	 */
	
	public void updateUserProgramCertification(UserProgramCertification personnelProgramCertification) {
        // With "Update" only the date range check runs; the user program creation branch is for
        // "Insert" only.
        userProgramCertificationPreInsertCheck(personnelProgramCertification, "Update");
		userApplicationDao.updateUserCertificationProgram(personnelProgramCertification);	
	}
	
	/**
     * Check the effective date range for the User Certification Program Definition objects.
     * @param personnelProgramCertification
     * @param action either "Insert" or "Update"
     * 
     */
    protected void userProgramCertificationPreInsertCheck(UserProgramCertification personnelProgramCertification, String action){
    	// Check to make sure that the effective start date is before the effective end
    	// date (if there is one).
        if(personnelProgramCertification.getEffectiveEndDate() != null && 
        		personnelProgramCertification.getEffectiveStartDate() != null &&
        			personnelProgramCertification.getEffectiveStartDate().after(personnelProgramCertification.getEffectiveEndDate())) {
            // Same date rule as userCertificateDateCheck: both dates must be set, and the start
            // must not be after the end.
            message.raiseBISError("MFI_866DE1C85FF24634ABD92BB5DD6B6034");            
        }
        
    	// On insert, make sure a record exists in the User_Program table
    	// with a primary key of user, program. If the record does not exist, insert it.
        if("Insert".equals(action)) {        
	    	// A ProgramDef built from the program name in the certification key serves as the
	    	// query filter.
	    	Program program = new ProgramDef(personnelProgramCertification.getUserProgramCertificationId().getProgram());
	    	// query the database to see whether the record is already in the database.		    	
	    	List<UserProgram> userProgram = userApplicationDao.queryUserProgramInfo(new UserId(personnelProgramCertification.getUserProgramCertificationId().getUserid()), program);		    	
	    	// A missing user program is created from the key alone through insertUserProgram,
	    	// without the program lookup or re-activation that insertPersonnelProgram performs.
	    	if(userProgram == null || userProgram.isEmpty()){
	    		// create new userProgram object
	    		UserProgramId userProgramId = new UserProgramId(personnelProgramCertification.getUserProgramCertificationId().getUserid(), personnelProgramCertification.getUserProgramCertificationId().getProgram());
	    		UserProgram newUserProgram = new com.alvotor.solumina.sffnd.domain.UserProgram(userProgramId);
	    		insertUserProgram(newUserProgram);	    		
	    	}
        }		
	}   
	
    
    /**
     * true gives "Y" and false gives "N".
     */
    public String convertBooleanToChar(boolean value){
		String retString = null;
		if(value)
			retString = "Y";
		else
			retString = "N";
		return retString;    	
    }
    
    /**
	 * Create an empty user with the given id.
	 *
     * @param userId id of record to create
	 * @return returns user with given id
	 *
	 */	
    public User createEmptyUser(UserId userId) {
    	// The new user holds only the given id.
    	UserImpl newUserImpl = new UserImpl(userId);
    	return newUserImpl;
    }

	/**
	 *  find users with the given ids in the database; an empty user is returned for an id that is not found.
	 *  
	 * @param userIds ids of records to find in database
	 * @return returns users with given ids
	 * 
	 */	 
    public User[] findUser(UserId[] userIds) throws Exception {
    	// The result has one entry per input id in the same order; an id that is not stored gets
    	// an empty user with that id instead of a null.
    	ArrayList<User> resultSet = new ArrayList<User>();
    	for(int i=0; i<userIds.length; i++) {
    		User user = userApplicationDao.loadUserInfo(userIds[i]);
    		if(user != null) {
    			resultSet.add(user);
    		} else {
    			resultSet.add(createEmptyUser(userIds[i]));
    		}
    	}
    	
    	return resultSet.toArray(new User[resultSet.size()]);
    }
    
	/**
	 *  Returns true if the user has no id.
	 *
     * @param user user to check
	 * @return returns true if the user is new
	 *
	 */	
    public boolean isNewUser(User user) {
    	// Only a null id counts as new; an empty string id returns false.
    	if(user.getUserId().getId() == null){
    		return true;
    	}else{
    		return false;
    	}    
    }
	
	/**
	 * validate User certificates so that all required fields are present and formats, ranges, 
	 *  and other criteria is valid
	 *  
	 * @param userCertificates list of objects to validate
	 * @throws ValidationException if object is not valid
	 
     */
	protected void validateUserCertificates(List<UserCertificate>userCertificates,Validator validator,List<Errors> errorList) throws ValidationException{
		// Only certificates with a null update timestamp are validated; stored, unchanged ones are
		// skipped.
		String errorString = null;
		ListIterator<UserCertificate> iter = userCertificates.listIterator();
		while(iter.hasNext()) {
			UserCertificate userCertificate = iter.next();
			if(userCertificate.getUpdateTimestamp() == null){
				errorString = "UserCertificate[User[" + userCertificate.getId().getUserid() + "],CertificateName["+ userCertificate.getId().getCert() + "]]";               	
				validateObject(userCertificate,validator,errorList,errorString);
			}
		}
	}
    	  	
	/**
	 *
	 * Validate UserProgram so that all required fields are present and formats, ranges, 
	 * and other criteria is valid
	 */
	protected void validateUserProgram(UserProgram userProgram,boolean stopAtFirstError,List<Errors> errorList) throws ValidationException{			
		// A null program is skipped; the check itself is done by validatePersistenceObject, which
		// reads the stopAtFirstError field.
		if(userProgram != null){
			String errorMessage = "UserProgram[Program[" + userProgram.getId().getProgram() + "], " +
			"User[" + userProgram.getId().getUserid() + "]";
			validatePersistenceObject(userProgram,errorList,errorMessage);
		}
	}

	public void validatePersistenceObject(Object persistenceObject,List<Errors> errorList,String errorMessage){
		// The BindException takes errorMessage as its object name, so each reported error carries
		// text that identifies the object that failed.
		Errors e = new BindException(persistenceObject,errorMessage);
		persistenceObjectValidater.validatePersistentObject(persistenceObject,e);
		if(e.hasErrors()){
			// Throws at once in stop-at-first-error mode; otherwise the errors are kept for the
			// caller to throw together.
			if(stopAtFirstError ){
				throw new ValidationException(e);
			}else{
				errorList.add(e);		
			}
		}		
	}

	/**
     * This method checks to see if the certification exists in the
     * certification table and also to make sure that the certification is not
     * marked as obsolete.
     * 
     * @param userCertificates objects to check
     * @param stopAtFirstError boolean to indicate if process should stop at first error
     * 
     */
	protected void userCertificateExistsInDataBase(List<UserCertificate> userCertificates, boolean stopAtFirstError)throws ValidationException{
		// Works like the collecting validators but reads the stopAtFirstError parameter instead of
		// the field, and throws its own ValidationException at the end.
		List<Errors>errorList = new ArrayList<Errors>();
		boolean error = false;	
		ListIterator<UserCertificate> iter = userCertificates.listIterator();
		while(iter.hasNext()) {
			error = false;
			UserCertificate userCertificate = iter.next();
			String errorMessage = message.buildUnformattedMessage("","MFI_25EBB2F3446B4EF099B4D9F22B0EBB12",
			userCertificate.getCertification().getCertificationId().getCertificateName(),null,null,null);
			Errors e = new BindException(userCertificate,errorMessage);               
			
			// A null list (which happens for a null certification) and an empty list both mean the
			// certification was not found; an obsolete first record is reported separately.
			List<Certification> systemAdminCertificationList = queryCertificationSystemAdminTable(userCertificate.getCertification()); 					
			if(systemAdminCertificationList == null) {
				if(stopAtFirstError) {
					String errorToPass = errorMessage +
					message.buildUnformattedMessage("","MFI_D37641722BD14926B9B740B43F8A42E0",null,null,null,null);
					message.raiseBISError("MFI_20", errorToPass);
				} else {
					error = true;
					e.rejectValue(null,errorMessage + " " + message.buildMessage("","MFI_D37641722BD14926B9B740B43F8A42E0"));
				}
				continue;
			} else {
				// look for an indication if the certificate already exists in the database.
				if(systemAdminCertificationList.iterator().hasNext()) {
					// If the certificate exists but is marked as obsolete, report an error.
					// This code assumes that if multiple certificate records with the same certificate
					// names exist, that the flags for obsolete were the same.
					Certification certification = systemAdminCertificationList.iterator().next();
					// Only the first record's obsolete flag is checked, since the loop expects
					// records with the same name to share the flag.
					if(certification.isObsolete()){
						if(stopAtFirstError) {
							String errorToPass = errorMessage +
							message.buildUnformattedMessage("", "MFI_1C2D6A186D5643538BAE68BFBEBFE13C",null,null,null,null);
							message.raiseBISError("MFI_20", errorToPass);
						} else {
							error = true;
							e.rejectValue(null,errorMessage + " " + message.buildMessage("", "MFI_1C2D6A186D5643538BAE68BFBEBFE13C"));
						}
					}
				} else {
					if(stopAtFirstError) {				
						String errorToPass = errorMessage +
						message.buildUnformattedMessage("","MFI_D37641722BD14926B9B740B43F8A42E0",null,null,null,null);
						message.raiseBISError("MFI_20", errorToPass);
					} else {
						error = true;
						e.rejectValue(null,errorMessage + " " + message.buildMessage("", "MFI_D37641722BD14926B9B740B43F8A42E0"));
					}
				}
			}
			if(error)
				errorList.add(e);
		}
		// The errors from all certificates are reported together after the loop.
		if(errorList.size() > 0){
			throw new ValidationException(errorList.toArray(new Errors[errorList.size()]));
		}				
	}

	
	/**
	 * query UserCertificate table and retrieve record by user and certification
	 * 
	 * @param userCertificate User personnel record to locate
	 */
	
	protected List <UserCertificate> queryUserCertificationTable(UserCertificate userCertificate) {

		// Returns null instead of querying when the certificate, its id or its certification is
		// missing.
		if(userCertificate != null && userCertificate.getId() != null && userCertificate.getCertification() != null) {
			return userApplicationDao.queryUserCerticationInfo(new UserId(userCertificate.getId().getUserid()), userCertificate.getCertification());
		}
		
		return null;
	}
	
	/**
	 * query system admin certification (Default) table and retrieve certification record based on key:certification name
	 * 
	 * @param certification certification to locate
	 */	
	protected List <Certification> queryCertificationSystemAdminTable(Certification certification) {

		// A null certification returns null without a query; userCertificateExistsInDataBase
		// treats that as not found.
		if(certification != null) {
			return certificationDao.querySystemAdministrationCertification(certification);
		}
		
		return null;
	}
	
	/**
	 * validate skills so that required fields are not null.
	 * 
	 * @param userSkills list of skills to validate
	 * @throws ValidationException if object is not valid
	 */
		
	protected void validateUserSkills(List<UserSkill> userSkills, List<Errors> errorList) throws ValidationException{
		// Skills with an update timestamp are skipped, the same rule used for the other reference
		// types.
		ListIterator<UserSkill> iter = userSkills.listIterator();
		while(iter.hasNext()) {
			UserSkill userSkill = iter.next();
			if(userSkill.getUpdateTimestamp() == null){
				validateUserSkill(userSkill, errorList);
			}
		}
	}

	/**
	 * Checks that each skill category exists in the skill category table
	 * and is not marked as obsolete.
	 * 
	 * @param userSkills objects to check
	 * @param stopAtFirstError boolean to indicate if process should stop at first error
	 */	
	protected void userSkillExistsInDataBase(List<UserSkill> userSkills,boolean stopAtFirstError) throws ValidationException{
		
		// Mirrors userCertificateExistsInDataBase for skill categories: a null list, an empty list
		// or an obsolete first record each count as an error.
		List<Errors>errorList = new ArrayList<Errors>();
		boolean error = false;
		
		ListIterator<UserSkill> iter = userSkills.listIterator();
		while(iter.hasNext()) {
			error = false;
			UserSkill userSkill = iter.next();	
			String errorMessge = message.buildUnformattedMessage("","MFI_B9E4261ABF8E48919625571DA3B4CE1F",
			userSkill.getSkillCategory().toString(),null,null,null);
			Errors e = new BindException(userSkill,errorMessge);
			
			// The skill category name from toString() is part of the error text for this skill.
			List<SkillCategory> listSystemAdminLookupList = querySkillSystemAdminTable(userSkill.getSkillCategory());
	        if( listSystemAdminLookupList == null) {
				if (stopAtFirstError) {
						String errorToPass = errorMessge +
						message.buildUnformattedMessage("","MFI_D37641722BD14926B9B740B43F8A42E0",null,null,null,null);
		                message.raiseBISError("MFI_20", errorToPass);
		            }else {
						error = true;
						e.rejectValue(null,errorMessge + " " + message.buildMessage("","MFI_D37641722BD14926B9B740B43F8A42E0"));
					}						
			} else {
				// look for an indication if the skill already exists in the database.
				if(listSystemAdminLookupList.iterator().hasNext()) {
					// If the skill category exists but is marked as obsolete, report an error.
					SkillCategory skillCat = listSystemAdminLookupList.iterator().next();
					if(skillCat.isObsolete()){
						if (stopAtFirstError) {
				                String errorToPass = errorMessge +
				                message.buildUnformattedMessage("", "MFI_1C2D6A186D5643538BAE68BFBEBFE13C",null,null,null,null);
				                message.raiseBISError("MFI_20", errorToPass);
				            }else {
								error = true;
								e.rejectValue(null,errorMessge + " " + message.buildMessage("", "MFI_1C2D6A186D5643538BAE68BFBEBFE13C"));
							}
					}
				} else {
					if (stopAtFirstError) {
						String errorToPass = errorMessge +
						message.buildUnformattedMessage("","MFI_D37641722BD14926B9B740B43F8A42E0",null,null,null,null);	
			            message.raiseBISError("MFI_20", errorToPass);
			        } else {
						error = true;
						e.rejectValue(null,errorMessge + " " + message.buildMessage("", "MFI_D37641722BD14926B9B740B43F8A42E0"));
					}
				}
			}
			if(error)
				errorList.add(e);			
		}
		// Thrown only when at least one skill failed.
		if(errorList.size() > 0){
			throw new ValidationException(errorList.toArray(new Errors[errorList.size()]));
		}				
	}
	
	/**
	 * query skill category table.
	 * 
	 * @param skill skill category to look up in System Administration (Default)
	 */
	
	protected List<SkillCategory> querySkillSystemAdminTable(SkillCategory skill) {

		// A null category returns null without a query; userSkillExistsInDataBase treats that as
		// not found.
		if(skill != null) {
			return skillDao.querySystemAdministrationSkill(skill); 
		}		
		return null;
	}
	
	/**
	 * Validate personnel program list - List of users programs to validate
	 * @throws ValidationException if data fails validation
	 */
	
	protected void validateUserPrograms(List<UserProgram> userPrograms, List<Errors> errorList) throws ValidationException{
		// Programs with an update timestamp are skipped.
		ListIterator<UserProgram> iter = userPrograms.listIterator();
		while(iter.hasNext()) {
			UserProgram userProgram = iter.next();
			if(userProgram.getUpdateTimestamp() == null){
				// The program and user from the id make up the object name that appears in any
				// error for this program.
				String errorMessage = "User Program [" +
				" User[" + userProgram.getId().getUserid() + "]," +
				" Program[" + userProgram.getId().getProgram() + "]]";               	
				validatePersistenceObject(userProgram,errorList,errorMessage);
			}					
		}		
	}
	
	protected void validateUserSecurityGroups(List<UserSecurityGroup>userUserSecurityGroups,Validator validator,List<Errors>errorList) throws ValidationException{
		String errorString = null;
		ListIterator<UserSecurityGroup> iter = userUserSecurityGroups.listIterator();
		while(iter.hasNext()) {
			UserSecurityGroup userSecurityGroup = iter.next();
			// Assignments with a timestamp from getTimeStamp are skipped.
			if(userSecurityGroup.getTimeStamp() == null){
				errorString = "UserSecurity Group for User["+userSecurityGroup.getUserid()+"], Security Group["+userSecurityGroup.getSecurityGroup()+"]";				
				validateObject(userSecurityGroup,validator,errorList,errorString);
			}
		}
	}
	
	private void validateObject(Object userObject,Validator validator,List<Errors> errorList,String errorString){
		// Same throw-or-collect handling as validatePersistenceObject, but the check is done by
		// the given Spring Validator.
		Errors e = new BindException(userObject,errorString);
		validator.validate(userObject, e);
		if(e.hasErrors()){
			if(stopAtFirstError ){
				throw new ValidationException(e);
			}else{
				errorList.add(e);		
			}
		}
	}
	
	protected void validateUserProgramCertifications(List<UserProgramCertification> userProgramCertifications,Validator validator,List<Errors> errorList)throws ValidationException{
		String errorString = null;
		ListIterator<UserProgramCertification> iter = userProgramCertifications.listIterator();
		while(iter.hasNext()) {
			UserProgramCertification userProgramCertification = iter.next();
			// Only program certifications with a null update timestamp are validated.
			if(userProgramCertification.getUpdateTimestamp() == null) {
				errorString = "UserProgramCertificate[User["+userProgramCertification.getId().getUserid()+"],Program["+userProgramCertification.getId().getProgram()+"],Certification["+userProgramCertification.getId().getCert()+"]]"; 
				validateObject(userProgramCertification, validator, errorList, errorString);            			
			}
		}	
	}
	
	protected List <UserProgramCertification> queryUserProgramCertification(UserProgramCertification userProgramCertification) {

		// Returns null when the program certification or its id is missing; otherwise queries by
		// user id, certification and program.
		if(userProgramCertification != null && userProgramCertification.getUserProgramCertificationId() != null) {
			return userApplicationDao.queryUserCerticationProgramInfo(new UserId(userProgramCertification.getUserProgramCertificationId().getUserid()), userProgramCertification.getCertification(), userProgramCertification.getProgram());
		}
		
		return null;
	}
	
	/**
	 * validate User so that all required fields are present and formats, ranges, and other criteria is valid
	 * 
	 * @param Users array of objects to validate
	 * @throws ValidationException if object is not valid
	 * 
	 */
	
	protected void validateUsers(User[]Users) throws ValidationException{
		// Every user is checked three ways: field-level checks on its definition, the shift value,
		// and the home location.
		List<Errors> errorList = new ArrayList<Errors>();
		
		for(int i = 0; i < Users.length;i++){
			// The object name "User[id]" identifies the user in any error report.
			validatePersistenceObject(Users[i].getUserDefinition(),errorList,"User[" + Users[i].getUserId().getId() + "]");
			validateUserShift(Users[i], errorList);
			validateHomeWorkLocation(Users[i].getUserDefinition(), errorList);
		}			

		// Thrown after all users are checked, so one exception reports every failing user.
		if(errorList.size() > 0){
			throw new ValidationException(errorList.toArray(new Errors[errorList.size()]));
		}		
	}
	
	/**
	 * Validate the shift value; only "1", "2" and "3" are accepted.
	 * 
	 * @param user - object to validate
	 * @param errorList - list to add error in.
	 */
	private void validateUserShift(User user, List<Errors> errorList) {

		// A null shift is accepted, and otherwise only the exact strings "1", "2" and "3" are;
		// values such as "01" or " 1" fail.
		if(user.getShift() != null) {
			if(!("1".equals(user.getShift()) || "2".equals(user.getShift()) || "3".equals(user.getShift()))){
				String messageText = message.buildMessage("","MFI_2A3088151AED417E85B59B97D93054F3", user.getShift());
				Errors e = new BindException(user,"User["+user.getUserId().getId()+"]");
				// Rejects at object level with an empty error code and the built message as the
				// default text.
				e.reject("", messageText);
				if(stopAtFirstError){
					throw new ValidationException(e);
				}else{
					errorList.add(e);		
				}
			}			
		}		
	}
	
	/**
	 * Takes the most specific home location given (work center id first, then department id, then
	 * location id), so at most one Location is validated.
	 */
	private void validateHomeWorkLocation(UserDefinition userDefinition, List<Errors> errorList) {
		List<Location> locationValidateList = new ArrayList<Location>();
		Location location = null;
		if(userDefinition.getWorkCenter() != null && userDefinition.getWorkCenter().getWorkCenterId() != null) { 
			location = new LocationImpl(userDefinition.getWorkCenter().getWorkCenterId().getWorkLocation(), userDefinition.getWorkCenter().getWorkCenterId().getWorkDepartment(), userDefinition.getWorkCenter().getWorkCenterId().getWorkCenter());
		} else if(userDefinition.getWorkDeptDef() != null && userDefinition.getWorkDeptDef().getWorkDepartmentId() != null) {
			location = new LocationImpl(userDefinition.getWorkDeptDef().getWorkDepartmentId().getWorkLocation(), userDefinition.getWorkDeptDef().getWorkDepartmentId().getWorkDepartment(), null);
		} else if(userDefinition.getWorkLocation() != null && userDefinition.getWorkLocation().getWorkLocationId() != null) {
						location = new LocationImpl(userDefinition.getWorkLocation().getWorkLocationId().getValue(), null, null);
		}
		
		if(location != null ) {
			locationValidateList.add(location);
		}
		
		if(!locationValidateList.isEmpty()) {
			// The result is not kept and errorList is not touched, so home location problems only
			// surface if validateLocations throws.
			locationApplication.validateLocations(locationValidateList.toArray(new Location[locationValidateList.size()]));
		}		
	}

	///
	// Getters and Setters
	///
	
	public UserProgramCertificationValidator getUserProgramCertificationValidator() {
		return userProgramCertificationValidator;
	}

	public UserCertificateValidator getUserCertificateValidator() {
		return userCertificateValidator;
	}
	public PersonnelDao getUserApplicationDao() {
		return userApplicationDao;
	}
	public IUser getFndUser() {
		return fndUser;
	}
	
	public void setUserProgramCertificationValidator(
			UserProgramCertificationValidator userProgramCertificationValidator) {
		this.userProgramCertificationValidator = userProgramCertificationValidator;
	}
	public void setUserCertificateValidator(
			UserCertificateValidator userCertificateValidator) {
		this.userCertificateValidator = userCertificateValidator;
	}

	/**
	 * The PersonnelDao behind almost every read and write in this class.
	 */
	public void setUserApplicationDao(PersonnelDao userApplicationDao) {
		this.userApplicationDao = userApplicationDao;
	}

	public void setCertificationDao(CertificationDao certificationDao) {
		this.certificationDao = certificationDao;
	}

	public void setSkillDao(SkillDao skillDao) {
		this.skillDao = skillDao;
	}

	public void setFndUser(IUser fndUser) {
		this.fndUser = fndUser;
	}

	public void setLocationApplication(
			WorkLocationApplication locationApplication) {
		this.locationApplication = locationApplication;
	}
	
	/**
	 * Callers get null rather than an empty array.
	 */
	public Warning[] removeUsersPartials(User[] users) throws SoluminaApplicationException, ValidationException{
		// The delete operation is a full delete, so there are no partial removals.
		return null;
	}
	
	// REMOVE Portion
	public void removePersonnelReferences(User[] userList) throws SoluminaApplicationException, ValidationException {
		// Checks each removed reference against the stored data and deletes it only when it is
		// found. Missing ones are skipped silently, with no message, and security groups are not
		// handled here.
		Iterator iterator = null;
		
		// Validates the whole array before any deletion.
		validate(userList);
		
		if(userList != null) {
			for(int i=0; i< userList.length; i++){			
				boolean userExists = queryUserExists(userList[i]);
                // A user that does not exist stops the whole call with a ValidationException;
                // earlier users' deletions have already been done.
                if(!userExists){
                	String messageToPass = message.buildMessage("","MFI_C821040C7B634478A5FED3A20FA75228", "user[" + userList[i].getUserId() + "] ");                                        	                   
                    Errors e = new BindException(userList[i],messageToPass);
                    e.rejectValue(null,message.buildMessage("","MFI_3B51EE8C368A4A4698655D4B85D909E6", userList[i].getUserId().toString()) + " " + 
                    		message.buildMessage("","MFI_D37641722BD14926B9B740B43F8A42E0"));
					throw new ValidationException(e);
				}
                
                // The getter is called again for the loop, so it must return a fresh iterator
                // positioned at the start each time.
                if(userList[i].getRemovedUserProgramCertificationIterator() != null && userList[i].getRemovedUserProgramCertificationIterator().hasNext()){
                	iterator = userList[i].getRemovedUserProgramCertificationIterator();
                	while(iterator.hasNext()){
                		boolean objectFound = true;
                		UserProgramCertification userProgramCertification = (UserProgramCertification) iterator.next();
                		// The existence query uses the user id, certification and program; a null
                		// or empty result skips the delete.
                		List <UserProgramCertification> list = userApplicationDao.queryUserCerticationProgramInfo(new UserId(userProgramCertification.getUser().getUserid()), userProgramCertification.getCertification(), userProgramCertification.getProgram());				
    					if(list == null || list.isEmpty() || list.size() <= 0) {
    						objectFound = false;
    					}
                		if(objectFound){
                    		userApplicationDao.deleteUserCertificationProgram(userProgramCertification);                			
                		}
                	}
                }
                if(userList[i].getRemovedUserProgramIterator() != null && userList[i].getRemovedUserProgramIterator().hasNext()){
                	iterator = userList[i].getRemovedUserProgramIterator();
                	while(iterator.hasNext()){
                		boolean objectFound = true;
                		UserProgram userProgram = (UserProgram) iterator.next(); 
                		// Found by user id and program; the delete runs only when the query finds
                		// a row.
                		List <UserProgram> list = userApplicationDao.queryUserProgramInfo(new UserId(userProgram.getUser().getUserid()), userProgram.getProgram());				
    					if(list == null || list.isEmpty() || list.size() <= 0) {
    						objectFound = false;
    					}
                		if(objectFound){
                    		userApplicationDao.deleteUserProgram(userProgram);                			
                		}
                	}                	
                }
                
                if(userList[i].getRemovedUserSkillIterator() != null && userList[i].getRemovedUserSkillIterator().hasNext()){
                	iterator = userList[i].getRemovedUserSkillIterator();
                	while(iterator.hasNext()){
                		boolean objectFound = true;
                		UserSkill userSkill = (UserSkill) iterator.next();						
	            		// Found by user id and skill category; the delete runs only when the query
	            		// finds a row.
	            		List <UserSkill> list = userApplicationDao.queryUserSkillInfo(new UserId(userSkill.getUser().getUserid()), userSkill.getSkillCategory());
	    				if(list == null || list.isEmpty() || list.size() <= 0) {
	    					objectFound = false;
	    				}						
	                    if(objectFound){
	                    	userApplicationDao.deleteUserSkill(userSkill);                			
	                    }
                	}                	
                }
                
                if(userList[i].getRemovedUserCertificateIterator() != null && userList[i].getRemovedUserCertificateIterator().hasNext()){
                	iterator = userList[i].getRemovedUserCertificateIterator();
                	while(iterator.hasNext()){
                		boolean objectFound = true;
                		UserCertificate userCertificate = (UserCertificate) iterator.next();
	            		// Found by the user id in the certificate's key and by its certification.
	            		List <UserCertificate> list = userApplicationDao.queryUserCerticationInfo(new UserId(userCertificate.getId().getUserid()), userCertificate.getCertification());
	            		if(list == null || list.isEmpty() || list.size() <= 0) {
	    					objectFound = false;
	    				}	                		
	                    if(objectFound){
	                    	userApplicationDao.deleteUserCertification(userCertificate);                			
	                    }
	                }
                }
                if(userList[i].getRemovedUserLocationIterator() != null && userList[i].getRemovedUserLocationIterator().hasNext()){
                	iterator = userList[i].getRemovedUserLocationIterator();
                	while(iterator.hasNext()){
                		UserLocation userLocation = (UserLocation) iterator.next();					
                		boolean objectFound = true;
                		// The Location is built from the assignment's location, department and
                		// center objects, so all three must be non-null for this call to succeed.
                		Location location = buildLocationObject(userLocation.getWorkLocation().getWorkLocation(),
                		userLocation.getWorkDepartment().getWorkDepartmentId().getWorkDepartment(),
                		userLocation.getWorkCenter().getWorkCenterId().getWorkCenter()); 								
	    				List <UserLocation> list = userApplicationDao.queryUserLocationInfo(userLocation.getUserId(), location);
	    				if(list == null || list.isEmpty() || list.size() <= 0) {
	    					objectFound = false;
	    				}	                		
	                    if(objectFound){
	                    	userApplicationDao.deleteUserWorkCenter(userLocation);                			
	                    }
                	}                	
                }
                
			}
		}
		
	}
	
	/**
	 * Removes all referenced objects (certificates, locations, program certifications,
	 * programs, skills and security groups) from the given user object.
	 * @param user
	 */
	public void deleteAllUserReferencedObjects(User user){
		// Changes only the in-memory User object through its remove methods; nothing is written to
		// the database.
		if(user.getUserCertificates() != null){
			Iterator iter = user.getUserCertificates().iterator();
			while(iter.hasNext()){
				UserCertificate userCertificate = (UserCertificate)iter.next();
				user.removeUserCertificate(userCertificate);
			}
		}

		if(user.getUserLocations() != null){
			Iterator iter = user.getUserLocations().iterator();
			while(iter.hasNext()){
				UserWorkCenters userWorkCenter = (UserWorkCenters)iter.next();
					Location location = null;
					// The Location used for removal is built the same way as in
					// validatePersonnelReferences, from the most complete set of definitions.
					if(userWorkCenter.getWorkCenterDef() != null && userWorkCenter.getWorkDeptDef() != null && userWorkCenter.getWorkLocDef() != null) {
						location = new LocationImpl(userWorkCenter.getWorkLocDef().getWorkLoc(), userWorkCenter.getWorkDeptDef().getWorkDept(), userWorkCenter.getWorkCenterDef().getWorkCenter());	
					} else if(userWorkCenter.getWorkDeptDef() != null &&  userWorkCenter.getWorkLocDef() != null){
						location = new LocationImpl(userWorkCenter.getWorkLocDef().getWorkLoc(), userWorkCenter.getWorkDeptDef().getWorkDept(), null);
					} else if(userWorkCenter.getWorkLocDef() != null){
						location = new LocationImpl(userWorkCenter.getWorkLocDef().getWorkLoc(), null, null);
					}
				user.removeUserLocations(location);
			}
		}

		if(user.getUserProgramCertificates() != null){
			Iterator iter = user.getUserProgramCertificates().iterator();
			while(iter.hasNext()){
				UserProgramCertification userProgramCertification = (UserProgramCertification)iter.next();
				user.removedUserProgramCertifications(userProgramCertification);
			}
		}

		if(user.getUserPrograms() != null){
			Iterator iter = user.getUserPrograms().iterator();
			while(iter.hasNext()){
				UserProgram userProgram = (UserProgram) iter.next();
				user.removedUserPrograms(userProgram);
			}
		}
		
		if(user.getUserSkills() != null){
			Iterator iter = user.getUserSkills().iterator();
			while(iter.hasNext()){
				UserSkill skill = (UserSkill) iter.next();
				// Skills are removed by skill category, as in updatePersonnelReferences.
				user.removeUserSkill(skill.getSkillCategory());
			}
		}

		if(user.getUserSecurityGroup() != null){
			Iterator iter = user.getUserSecurityGroup().iterator();
			while(iter.hasNext()){
				UserSecurityGroup userSecurityGroup = (UserSecurityGroup)iter.next();
				user.removeUserSecurityGroup(userSecurityGroup);
			}
		}
	}	
	public WorkLocationDao getWorkLocationDao() {
		return workLocationDao;
	}

	public void setWorkLocationDao(WorkLocationDao workLocationDao) {
		this.workLocationDao = workLocationDao;
	}
	
	/**
	 * Supplies the DAO whose clear() separates the two phases of updatePersonnelReferences.
	 */
	public void setDao(DAO dao){
		this.dao = dao;
	}
	
	public UserSecurityGroupValidator getUserSecurityGroupValidator() {
		return userSecurityGroupValidator;
	}

	public void setUserSecurityGroupValidator(
			UserSecurityGroupValidator userSecurityGroupValidator) {
		this.userSecurityGroupValidator = userSecurityGroupValidator;
	}
	
	public SecurityGroupDao getSecurityGroupDao() {
		return securityGroupDao;
	}
	public void setSecurityGroupDao(SecurityGroupDao securityGroupDao) {
		this.securityGroupDao = securityGroupDao;
	}
	public void setProgramApplication(ProgramApplication programApplication) {
		this.programApplication = programApplication;
	}
	/**
	 * Required before any error path runs, since errors and messages are built and raised through
	 * this object.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}
	
	
}
