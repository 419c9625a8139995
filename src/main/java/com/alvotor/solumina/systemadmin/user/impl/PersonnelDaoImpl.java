/*
 * Reads and writes a user's profile and its assignments: security groups, certifications, program
 * certifications, skills, programs and work-center locations. Most groups follow one pattern. A
 * query method builds an ObjectQuery, ProjectionQuery or ExampleQuery keyed on the user id and
 * passes it to the injected DAO. A load method copies those results into a UserImpl. Insert,
 * update and delete methods cast the interface object to its domain entity before persisting it or
 * building a DeleteQuery or UpdateQuery. loadUserInfo runs the user-definition lookup and then
 * every loader in turn. The DAO and the sequence incrementer must be injected through their
 * setters before any call, and most inserts stamp the current user name taken from ContextUtil.
 */
package com.alvotor.solumina.systemadmin.user.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.DeleteQuery;
import com.alvotor.solumina.domain.dao.ExampleQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.dao.ProjectionQuery;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.sffnd.UserDefinition;
import com.alvotor.solumina.sffnd.domain.UserCertProgram;
import com.alvotor.solumina.sffnd.domain.UserCerts;
import com.alvotor.solumina.sffnd.domain.UserSecGrp;
import com.alvotor.solumina.sffnd.domain.UserWorkCenters;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkCenterDefId;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDefId;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.systemadmin.certification.Certification;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.program.Program;
import com.alvotor.solumina.systemadmin.skill.Skill;
import com.alvotor.solumina.systemadmin.skill.SkillCategory;
import com.alvotor.solumina.systemadmin.user.PersonnelDao;
import com.alvotor.solumina.systemadmin.user.User;
import com.alvotor.solumina.systemadmin.user.UserCertificate;
import com.alvotor.solumina.systemadmin.user.UserId;
import com.alvotor.solumina.systemadmin.user.UserLocation;
import com.alvotor.solumina.systemadmin.user.UserProgram;
import com.alvotor.solumina.systemadmin.user.UserProgramCertification;
import com.alvotor.solumina.systemadmin.user.UserSkill;
import com.alvotor.solumina.systemadmin.user.integration.UserSecurityGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class PersonnelDaoImpl extends JdbcDaoSupport implements
		PersonnelDao {
	/**
	 * Runs every query in this class. It is set through setDao and stays null until then, so any
	 * method called before injection throws a NullPointerException.
	 */
	protected DAO dao;
	
	//for sequence
	public DataFieldMaxValueIncrementer soluminaSequence;
	
	String isObsoleteErrorMessage = " is marked obsolete in database lookup table.";
	String alreadyExistsIinDatabaseErrorMessage = " already exists in database.";
	
	
	//------------- USER PROFILE---------------------------------------------------
	
	/**
	 * Loads the user definition together with its certifications, program certifications,
	 * skills, programs, work centers and security groups.
	 */
	@Override
	public User loadUserInfo(UserId userId){
		// Stays null when loadUserDefinitionInfo finds no single matching user, so callers get
		// null rather than an empty user.
		UserImpl userImpl = null;
		// The cast holds because loadUserDefinitionInfo returns either a domain User or null.
		com.alvotor.solumina.sffnd.domain.User domainUser = (com.alvotor.solumina.sffnd.domain.User) loadUserDefinitionInfo(userId);
		if(domainUser != null){
			userImpl = new UserImpl(userId, domainUser);
			// Each loader reads the id back from userImpl, so the object must exist before these
			// calls. Each loader issues its own query.
			loadUserCertication(userImpl);
			loadUserProgramCertication(userImpl);
			loadUserSkill(userImpl);		
			loadUserProgram(userImpl);
			loadUserWorkCenters(userImpl);
			loadUserSecurityGroups(userImpl);
		}
	
		return userImpl;
	}
	
	/**
	 * Persists the security group assignment when both user id and security group are given.
	 */
	@Override
	public void insertUserSecurityGroup(UserSecurityGroup userSecurityGroup){
		// Both keys must be non-empty; StringUtils.isNotEmpty rejects null and "" alike. Otherwise
		// the call does nothing and reports nothing.
		if (StringUtils.isNotEmpty(userSecurityGroup.getUserid()) &&
			 StringUtils.isNotEmpty(userSecurityGroup.getSecurityGroup())){
			// The argument must actually be a UserSecGrp entity, or this cast throws
			// ClassCastException.
			UserSecGrp userSecGrp = (UserSecGrp)userSecurityGroup;
			// A missing default-on-create flag is stored as false, so the persisted row always
			// carries an explicit value.
			if (userSecGrp.getDefaultOnCreateFlag() == null)
				userSecGrp.setDefaultOnCreateFlag(false);
			dao.persist(userSecGrp);			
		}
		
	}
	
	@Override
	@SuppressWarnings("rawtypes")
	public int deleteUserSecurityGroup(UserSecurityGroup userSecurityGroup){
		
		// Removes the rows whose user id and security group both match with ilike, and returns the
		// row count from the DAO.
		DeleteQuery oq = new DeleteQuery(UserSecGrp.class);
		oq.and(oq.ilike("id.userid", userSecurityGroup.getUserid()));
		oq.and(oq.ilike("id.securityGroup", userSecurityGroup.getSecurityGroup()));
		return dao.executeDelete(oq);
		
	}
	
	@Override
	public int updateUserSecurityGroup(UserSecurityGroup userSecurityGroup){
		// Only the effective start and end dates are rewritten. The row is located by exact eq
		// matches on both key parts, unlike the ilike used by delete and query. Returns the
		// updated row count.
		UpdateQuery uq = new UpdateQuery(UserSecGrp.class);

		uq.set("effectiveStartDate", userSecurityGroup.getEffectiveStartDate());
		uq.set("effectiveEndDate", userSecurityGroup.getEffectiveEndDate());
		
		// clause for query
		String userId = userSecurityGroup.getUserid();
		uq.and(uq.eq("id.userid", userId));

		String securityGrp = userSecurityGroup.getSecurityGroup();
		uq.and(uq.eq("id.securityGroup", securityGrp));

		return dao.executeUpdate(uq);
	}
	
	public void loadUserSecurityGroups(UserImpl userImpl){
		// A null result adds nothing. Otherwise the groups are added in the order the DAO returned
		// them.
		List<UserSecGrp> userUserSecGrpslist = queryUserSecurityGroups(userImpl.getUserId());
		if (userUserSecGrpslist != null) {
			for (Iterator<UserSecGrp> iter = userUserSecGrpslist.iterator(); iter.hasNext();) {
					UserSecGrp userSecGrp = iter.next();
					userImpl.addUserSecurityGroup(userSecGrp);
				}
		}
		
	}
		
	
	@SuppressWarnings("unchecked")
	public List<UserSecGrp> queryUserSecurityGroups(UserId userId){
		
		ObjectQuery oq = new ObjectQuery(UserSecGrp.class);
		// Selects every security-group row for the user.
		oq.and(oq.ilike("id.userid", userId.getId()));
		return dao.select(oq);
	}
	
	@SuppressWarnings("unchecked")
	public List<UserCertificate> queryUserSecurityGroups(UserId userId, UserSecurityGroup userSecurityGroup){
		
		ObjectQuery oq = new ObjectQuery(UserSecGrp.class);
		oq.and(oq.ilike("id.userid", userId.getId()));
		// Narrows the user's rows to the single security group named by the argument.
		oq.and(oq.ilike("id.securityGroup", userSecurityGroup.getSecurityGroup()));
		return dao.select(oq);
	}	
	
	
	
	//------------------------ USERCERT ----------------------------
	/**
	 * @param userImpl
	 */
	public void loadUserCertication(UserImpl userImpl){
		List<UserCertificate> userCertsList = queryUserCerticationInfo(userImpl.getUserId());
		if(userCertsList != null){
			for(Iterator<UserCertificate> iter = userCertsList.iterator(); iter.hasNext(); ){
				// Each row is cast to UserCerts before being added, so the query must yield that
				// entity type.
				UserCerts userCert = (UserCerts) iter.next();
				userImpl.addUserCertificate(userCert);
			}
		}
		
	}
	
	
	/**
	 * Loads any certification(s) for user using userid.
	 * @param userId
	 */
	@SuppressWarnings("unchecked")
	public List<UserCertificate> queryUserCerticationInfo(UserId userId){
		ObjectQuery oq = new ObjectQuery(UserCerts.class);
		// Matches certificates on the user id part of the composite key only.
		oq.and(oq.ilike("id.userid", userId.getId()));
		return (List<UserCertificate>)dao.select(oq);
	}
	
	
	@Override
	@SuppressWarnings("unchecked")
	public List<UserCertificate> queryUserCerticationInfo(UserId userId,Certification certification){
		ObjectQuery oq = new ObjectQuery(UserCerts.class);
		oq.and(oq.ilike("id.userid", userId.getId()));
		// The certificate name taken from the certification's id fills the cert part of the key.
		oq.and(oq.ilike("id.cert",certification.getCertificationId().getCertificateName()));
		return (List<UserCertificate>)dao.select(oq);
	}

	@Override
	public int deleteUserCertification(UserCertificate personnelCertificate){
		
		DeleteQuery oq = new DeleteQuery(UserCerts.class);
		// Both key parts come from the certificate's own id, so that id must be populated.
		oq.and(oq.ilike("id.userid", personnelCertificate.getId().getUserid()));
		oq.and(oq.ilike("id.cert", personnelCertificate.getId().getCert()));
		return dao.executeDelete(oq);
		
	}

	@Override
	public int updateUserCertificate(UserCertificate userCertificate){
		

		UpdateQuery uq = new UpdateQuery(UserCerts.class);

		// The interface dates map onto entity columns: effectiveStartDate to effDate,
		// effectiveEndDate to expDate.
		uq.set("effDate", userCertificate.getEffectiveStartDate());
		uq.set("expDate", userCertificate.getEffectiveEndDate());
		
		// clause for query
		String userId = userCertificate.getId().getUserid();
		uq.and(uq.eq("id.userid", userId));

		String certificatid = userCertificate.getId().getCert();
		uq.and(uq.eq("id.cert", certificatid));

		return dao.executeUpdate(uq);
	}
	
	@Override
	public void insertUserCertification(UserCertificate personnelCertificate){
		((UserCerts)personnelCertificate).setUpdtUserid(ContextUtil.getUsername());
		// Persisted after the update user id has been stamped from ContextUtil, so the row records
		// who inserted it.
		dao.persist(personnelCertificate);
	}
	
	//----------------------- USERCERTPROGRAM-------------------------------------
	
	/**
	 * @param userImpl
	 */
	public void loadUserProgramCertication(UserImpl userImpl){
		List<UserProgramCertification> userCertProgramsList = queryUserCerticationProgramInfo(userImpl.getUserId());
		if(userCertProgramsList != null){
			for(Iterator<UserProgramCertification> iter = userCertProgramsList.iterator(); iter.hasNext(); ){
				// Rows are cast to UserCertProgram, the entity type this query selects.
				UserCertProgram userCertProgram = (UserCertProgram) iter.next();
				userImpl.addUserProgramCertification(userCertProgram);
			}
		}
	}
	
	/**
	 * Loads any program certification(s) for user using userid.
	 * @param userId
	 */
	@SuppressWarnings("unchecked")
	public List<UserProgramCertification> queryUserCerticationProgramInfo(UserId userId){
		ObjectQuery oq = new ObjectQuery(UserCertProgram.class);
		// Returns every program certification of the user, across all programs and certificates.
		oq.and(oq.ilike("id.userid", userId.getId()));
		return dao.select(oq);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<UserProgramCertification> queryUserCerticationProgramInfo(UserId userId,Certification certification,Program program){
		ObjectQuery oq = new ObjectQuery(UserCertProgram.class);
		oq.and(oq.ilike("id.userid", userId.getId()));
		// The program value and certificate name come from the nested Program and Certification
		// ids, so neither argument may be null.
		oq.and(oq.ilike("id.program",program.getProgramId().getValue()));
		oq.and(oq.ilike("id.cert",certification.getCertificationId().getCertificateName()));
		return dao.select(oq);
	}
	
	@Override
	public void insertUserCertificationProgram(UserProgramCertification personnelProgramCertification){

		((UserCertProgram)personnelProgramCertification).setUpdtUserid(ContextUtil.getUsername());
		// Persisted only after the updater name from ContextUtil is set on the entity.
		dao.persist(personnelProgramCertification);
	}
	
	
	@SuppressWarnings("unchecked")
	public List<UserProgramCertification> queryUserCerticationProgram(String userId, String certification){
		// Variant taking raw strings, for callers that already hold the user id and certificate
		// name.
		ObjectQuery oq = new ObjectQuery(UserCertProgram.class);
		oq.and(oq.ilike("id.userid", userId));
		oq.and(oq.ilike("id.cert",certification));
		return dao.select(oq);
	}
	
	@Override
	public int deleteUserCertificationProgram(UserProgramCertification userProgramCertification){
		
		DeleteQuery oq = new DeleteQuery(UserCertProgram.class);
		oq.and(oq.ilike("id.userid", userProgramCertification.getUserProgramCertificationId().getUserid()));
		oq.and(oq.ilike("id.cert", userProgramCertification.getUserProgramCertificationId().getCert()));
		// The user id and cert are matched with ilike, but the program must match exactly with eq.
		oq.and(oq.eq("id.program", userProgramCertification.getUserProgramCertificationId().getProgram()));
		return dao.executeDelete(oq);
	
		
	}

	
	@Override
	public int updateUserCertificationProgram(UserProgramCertification userProgramCertificate){
		((UserCertProgram)userProgramCertificate).setLastAction("UPDATED");
		((UserCertProgram)userProgramCertificate).setUpdtUserid(ContextUtil.getUsername());
		// The database row is changed by this UpdateQuery, which sets only effDate and expDate.
		UpdateQuery uq = new UpdateQuery(UserCertProgram.class);

		uq.set("effDate",userProgramCertificate.getEffectiveStartDate());
		uq.set("expDate",userProgramCertificate.getEffectiveEndDate());

		// clause for query
		String userId = userProgramCertificate.getUserProgramCertificationId().getUserid();
		uq.and(uq.eq("id.userid", userId));

		// Unlike delete, the cert and program keys are read from the nested Certification and
		// Program objects, so both must be non-null.
		String certificatid = userProgramCertificate.getCertification().getCertificationId().getCertificateName();
		uq.and(uq.eq("id.cert", certificatid));

		String program = userProgramCertificate.getProgram().getProgramId().getValue();
		uq.and(uq.eq("id.program",program));
		return dao.executeUpdate(uq);

	}
	
	
//	-----------------------USERSKILL-----------------------------------------
	
	public void loadUserSkill(UserImpl userImpl){
		List<UserSkill> userSkillsList = queryUserSkillInfo(userImpl.getUserId());
		if(userSkillsList != null){
			for(Iterator<UserSkill> iter = userSkillsList.iterator(); iter.hasNext(); ){
				// The cast to the domain UserSkill entity matches the class this query selects.
				com.alvotor.solumina.sffnd.domain.UserSkill userSkill =  (com.alvotor.solumina.sffnd.domain.UserSkill) iter.next();
				userImpl.addUserSkill(userSkill);
			}
		}
	}

	@Override
	public void insertUserSkill(UserSkill userSkill){
		((com.alvotor.solumina.sffnd.domain.UserSkill)userSkill).setUpdtUserid(ContextUtil.getUsername());
		// Persisted after the updater name from ContextUtil is stamped.
		dao.persist(userSkill);
	}

	@SuppressWarnings("unchecked")
	public List<UserSkill> queryUserSkillInfo(UserId userId) {
		ObjectQuery oq = new ObjectQuery(com.alvotor.solumina.sffnd.domain.UserSkill.class);
		// Selects every skill row for the user, across all skill categories.
		oq.and(oq.ilike("id.userid", userId.getId()));
		return dao.select(oq);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<UserSkill> queryUserSkillInfo(UserId userId,SkillCategory skillCategory){
		ObjectQuery oq = new ObjectQuery(com.alvotor.solumina.sffnd.domain.UserSkill.class);
		oq.and(oq.ilike("id.userid", userId.getId()));
		// Narrows the result to one skill category by an ilike match.
		oq.and(oq.ilike("id.skillCategory", skillCategory.getSkillCategory()));
		return dao.select(oq);
	}
	
	@Override
	public int deleteUserSkill(UserSkill userSkill){
		DeleteQuery oq = new DeleteQuery(com.alvotor.solumina.sffnd.domain.UserSkill.class);
		// Deletion uses exact eq matches on the user id and skill category, taken from the skill's
		// own id.
		oq.and(oq.eq("id.userid", userSkill.getUserSkillId().getUserid()));
		oq.and(oq.eq("id.skillCategory",userSkill.getUserSkillId().getSkillCategory()));
		return dao.executeDelete(oq);
	}
	

	//------------------------USERPROGRAM----------------------------
	/**
	 * 
	 * @param userImpl
	 */
		
	public void loadUserProgram(UserImpl userImpl){
		List<UserProgram> userProgramsList =     queryUserProgramInfo(userImpl.getUserId());
		if(userProgramsList != null){
			for(Iterator<UserProgram> iter =    userProgramsList.iterator(); iter.hasNext(); )	{
				// The cast to the domain UserProgram entity matches the class this query selects.
				com.alvotor.solumina.sffnd.domain.UserProgram userProgram =  (com.alvotor.solumina.sffnd.domain.UserProgram) iter.next();
				userImpl.addUserProgram(userProgram);
			}
		}
	 }
	 
	@SuppressWarnings("unchecked")
	public List<UserProgram> queryUserProgramInfo(UserId userId) {
		ObjectQuery oq = new ObjectQuery(com.alvotor.solumina.sffnd.domain.UserProgram.class);
		// Selects every program assignment of the user.
		oq.and(oq.ilike("id.userid", userId.getId()));
		return dao.select(oq);
	}
		
	@Override
	@SuppressWarnings("unchecked")
	public List<UserProgram> queryUserProgramInfo(UserId userId,Program program) {
		ObjectQuery oq = new ObjectQuery(com.alvotor.solumina.sffnd.domain.UserProgram.class);
		oq.and(oq.ilike("id.userid", userId.getId()));
		// The program value is upper-cased before matching. A null value throws a
		// NullPointerException here.
		oq.and(oq.ilike("id.program",program.getProgramId().getValue().toUpperCase()));
		return dao.select(oq);
	}	
	
	@Override
	public int deleteUserProgram(UserProgram userProgram){
		DeleteQuery oq = new DeleteQuery(com.alvotor.solumina.sffnd.domain.UserProgram.class);
		// Exact eq matches on both parts of the program assignment's id.
		oq.and(oq.eq("id.userid", userProgram.getId().getUserid()));
		oq.and(oq.eq("id.program", userProgram.getId().getProgram()));
		return dao.executeDelete(oq);
	}
	
	@Override
	public void insertUserProgram(UserProgram userProgram){
		// Persists only when the id exists and names a program. Otherwise the call does nothing.
		if (userProgram.getId() != null && StringUtils.isNotEmpty(userProgram.getId().getProgram())){
			((com.alvotor.solumina.sffnd.domain.UserProgram)userProgram).setUpdtUserid(ContextUtil.getUsername());
			dao.persist((com.alvotor.solumina.sffnd.domain.UserProgram)userProgram);
		}
	}

	/**
	 * 
	 * @param userImpl
	 */
	public void loadUserWorkCenters(UserImpl userImpl){
		List<UserLocation> userWorkLocationList = queryUserLocationInfo(userImpl.getUserId());
		if(userWorkLocationList != null){
			for(Iterator<UserLocation> iterWorkLocation = userWorkLocationList.iterator(); iterWorkLocation.hasNext(); ){
				// Locations are added in the order queryUserLocationInfo lists them. A null list
				// adds nothing.
				userImpl.addUserLocation(iterWorkLocation.next());
			}
		}
	}

	/**
	 * Loads the user's work centers.
	 * @param userId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<UserLocation> queryUserLocationInfo(UserId userId) {
		List<UserLocation> userLocations = null;
		// An example entity holding only the user id is built and handed to the DAO as the
		// selection criterion.
		UserWorkCenters userworkCenters = new UserWorkCenters();
		userworkCenters.setUserid(userId.getId());
		ExampleQuery query = new ExampleQuery(userworkCenters);
		List list = dao.select(query);

		// Returns null when the DAO yields null. Otherwise it returns a new list with each row
		// cast to UserWorkCenters.
		if (list != null) {
			userLocations = new ArrayList<UserLocation>();
			Iterator iterWorkLocation = list.iterator();
			UserWorkCenters userAssignedLocation = null;
			while (iterWorkLocation.hasNext()) {
				userAssignedLocation = (UserWorkCenters) iterWorkLocation.next();
				userLocations.add(userAssignedLocation);
			}
		}
		return userLocations;
	}

	/**
	 * @param list
	 * @return
	 */
	public List<UserLocation> constructUserLocationsFromPropertiesList(List<UserLocation> userLocations, List list) {
		// The incoming userLocations is replaced by a new list, so the caller's list is never
		// filled. When list is null, the argument is returned unchanged.
		if (list != null) {
			userLocations = new ArrayList<UserLocation>();
			Iterator iterWorkLocation = list.iterator();
			UserWorkCenters userAssignedLocation = null;
			int i = 0;
			while (iterWorkLocation.hasNext()) {
				String workLocationId = null;
				String workDepartmentId = null;
				String workCenterId = null;
				// Each row is an Object[] laid out in the projection order built in
				// queryUserLocationInfo(UserId, Location): 0 location, 1 department, 2 center, 3
				// updater, 4 timestamp, 5 last action, 6 wc info, 7 pkey, 8 user id. A change to
				// one order must be matched in the other.
				Object[] locationProperties = (Object[]) iterWorkLocation.next();
				workLocationId = (String) locationProperties[0];
				workDepartmentId = (String) locationProperties[1];
				workCenterId = (String) locationProperties[2];
				userAssignedLocation = new UserWorkCenters();
				// Work Location
				userAssignedLocation.setAsgndCenterId(workCenterId);
				userAssignedLocation.setAsgndDepartmentId(workDepartmentId);
				userAssignedLocation.setAsgndLocationId(workLocationId);

				userAssignedLocation.setUpdtUserid((String) locationProperties[3]);
				userAssignedLocation.setTimeStamp((Date) locationProperties[4]);
				userAssignedLocation.setLastAction((String) locationProperties[5]);
				userAssignedLocation.setWcInfo((String) locationProperties[6]);
				userAssignedLocation.setPkey((String) locationProperties[7]);
				userAssignedLocation.setUserid((String) locationProperties[8]);
				// Attaches the most specific definition the ids support. Location L1, department
				// D1 and center C1 give a WorkCenterDef(L1, D1, C1). L1 and D1 with no center give
				// a WorkDeptDef(L1, D1). L1 alone gives a WorkLocDef. Any other mix, such as a
				// center without a department, attaches none, but the row is still added.
				if (workCenterId != null && workDepartmentId != null && workLocationId != null) {
					WorkCenterDef workCenter = new WorkCenterDef();
					workCenter.setId(new WorkCenterDefId(workLocationId, workDepartmentId, workCenterId));
					userAssignedLocation.setWorkCenterDef(workCenter);
				} else if (workCenterId == null && workDepartmentId != null && workLocationId != null) {
					WorkDeptDef workDepartment = new WorkDeptDef();
					workDepartment.setId(new WorkDeptDefId(workLocationId, workDepartmentId));
					userAssignedLocation.setWorkDeptDef(workDepartment);
				} else if (workCenterId == null && workDepartmentId == null && workLocationId != null) {
					WorkLocDef workLocation = new WorkLocDef();
					workLocation.setLocationId(workLocationId);
					userAssignedLocation.setWorkLocDef(workLocation);
				}
				userLocations.add(userAssignedLocation);
			}
		}
		return userLocations;
	}
	
	/**
	 * Loads specific work location for user.
	 * @param userId
	 * @param location
	 * @return List of work location available for the user, if specific work location is available, the list should contain only one element.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<UserLocation> queryUserLocationInfo(UserId userId, Location location) {
		List<UserLocation> userLocations = null;
		ProjectionQuery pj = new ProjectionQuery(UserWorkCenters.class);
		// Projects nine properties in a fixed order and filters the user id, location, department
		// and center with ilike against the parts of the given Location.
		pj.addProperty("asgndWorkLoc").addProperty("asgndWorkDept").addProperty("asgndWorkCenter").addProperty("updtUserid").addProperty("timeStamp").addProperty("lastAction").addProperty("wcInfo").addProperty(
				"pkey").addProperty("userid").where(pj.ilike("userid", userId.getId())).and(pj.ilike("asgndWorkLoc", location.getWorkLocationString())).and(pj.ilike("asgndWorkDept", location.getWorkDepartment())).and(pj.ilike(
				"asgndWorkCenter", location.getWorkCenter()));
		List list = dao.select(pj);
		// Converts the raw projection rows into UserWorkCenters entities with their location
		// definitions attached.
		userLocations = constructUserLocationsFromPropertiesList(userLocations, list);
		return userLocations;
	}	
	
	

	@Override
	public int deleteUserWorkCenter(UserLocation assignedLocation){
		// Applies the N/A substitution first, so the criteria below are built from the adjusted
		// definitions.
		assignNAForNullValues(assignedLocation);
		DeleteQuery oq = new DeleteQuery(UserWorkCenters.class);
		oq.and(oq.eq("userid", ((UserWorkCenters) assignedLocation).getUserId().getId()));
		// When no location definition is attached, the query matches rows whose location id is
		// null.
		if (((UserWorkCenters) assignedLocation).getWorkLocDef() != null){
			oq.and( oq.eq("asgndLocationId", ((UserWorkCenters) assignedLocation).getWorkLocDef().getLocationId()) );
		}
		else{
			oq.and( oq.isNull("asgndLocationId") );
		}
		// The department criterion is added only for a non-empty department id. The center is
		// checked only inside this branch, so without a department the center column is left
		// unconstrained.
		if (((UserWorkCenters) assignedLocation).getWorkDeptDef() != null
				&& ((UserWorkCenters) assignedLocation).getWorkDeptDef().getId() != null
					&& !StringUtils.isEmpty(((UserWorkCenters) assignedLocation).getWorkDeptDef().getId().getDepartmentId())){
			oq.and( oq.eq("asgndDepartmentId", ((UserWorkCenters) assignedLocation).getWorkDeptDef().getId().getDepartmentId()));
			
			if (((UserWorkCenters) assignedLocation).getWorkCenterDef() != null
					&& ((UserWorkCenters) assignedLocation).getWorkCenterDef().getId() != null
						&& !StringUtils.isEmpty(((UserWorkCenters) assignedLocation).getWorkCenterDef().getId().getCenterId())){
				oq.and( oq.eq("asgndCenterId", ((UserWorkCenters) assignedLocation).getWorkCenterDef().getId().getCenterId()) );				
			}
			else{
				// A department without a non-empty center id matches only rows whose center id is
				// null.
				oq.and( oq.isNull("asgndCenterId") );
			}
		}
		else{
			oq.and( oq.isNull("asgndDepartmentId"));
		}
		
		return dao.executeDelete(oq);	
	}
		
	/**
	 * Checks whether exactly one matching work location assignment exists for the user.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean isUserLocationExist(UserLocation userLocation){
		// The filter depends on which assigned fields are present: all three, location and
		// department, or location alone. The method returns true only when exactly one row
		// matches, so both zero rows and duplicate rows give false.
		ObjectQuery oq = new ObjectQuery(UserWorkCenters.class);
		oq.and(oq.eq("userid", userLocation.getUserId().getId()));
		// Each branch reads the WorkLocDef, WorkDeptDef and WorkCenterDef objects, so the
		// definitions matching the assigned fields must be attached.
		if (userLocation.getAssignedWorkDepartment() != null && userLocation.getAssignedWorkCenter() != null){
			oq
				.and( oq.eq("asgndLocationId", ((UserWorkCenters) userLocation).getWorkLocDef().getLocationId()) )
				.and( oq.eq("asgndDepartmentId", ((UserWorkCenters) userLocation).getWorkDeptDef().getId().getDepartmentId()))
				.and( oq.eq("asgndCenterId", ((UserWorkCenters) userLocation).getWorkCenterDef().getId().getCenterId()) );
		}
		else if(userLocation.getAssignedWorkDepartment() != null){
			oq
			.and( oq.eq("asgndLocationId", ((UserWorkCenters) userLocation).getWorkLocDef().getLocationId()) )
			.and( oq.eq("asgndDepartmentId", ((UserWorkCenters) userLocation).getWorkDeptDef().getId().getDepartmentId()))
			.and( oq.isNull("asgndCenterId") );			
		}
		else{
			oq			
			.and( oq.eq("asgndLocationId", ((UserWorkCenters) userLocation).getWorkLocDef().getLocationId()) )
			.and( oq.isNull("asgndDepartmentId") )
			.and( oq.isNull("asgndCenterId") );	
		}
		
		List<UserWorkCenters> result = dao.select(oq);
		if (result.size() == 1) return true;
		return false;
	}
	
	@Override
	public void insertUserLocation(UserLocation userLocation) {
		((UserWorkCenters)userLocation).setPkey(soluminaSequence.nextStringValue());
		dao.persist(userLocation);
	}
	
	@Override
	public int updateUserLocation(UserLocation userLocation) {
		// Normalises N/A values first. The row is then identified by the flat assigned location,
		// department and center ids plus the user id, and only wcInfo is rewritten.
		assignNAForNullValues(userLocation);
		UpdateQuery uq = new UpdateQuery(UserWorkCenters.class);
		uq.set("wcInfo", userLocation.getWcInfo());

		uq.and(uq.eq("asgndLocationId", ((UserWorkCenters)userLocation).getAsgndLocationId()));
		uq.and(uq.eq("asgndDepartmentId", ((UserWorkCenters)userLocation).getAsgndDepartmentId()));
		uq.and(uq.eq("asgndCenterId", ((UserWorkCenters)userLocation).getAsgndCenterId()));
		uq.and( uq.eq("userid", userLocation.getUserId().getId()));
		return dao.executeUpdate(uq);
	}
	
	 public Map selectUserInformation(String userId, String userFullName)
	{
		 	return null;	
		}


	public Map queryUserInfo(UserId userId)
	{
			return null;
	}

	
	public List queryUserSkillInfo(UserId userId, Skill skill)
	{
			return null;
	}



	public void setDao(DAO dao) {
		this.dao = dao;
	}


	 /**
	  * Fills N/A placeholders in place on the passed object. If the work location is "N/A" and the
	  * department is absent or empty, the department definition becomes "N/A". If the assigned
	  * location and department are both "N/A" and the center is empty, the center definition
	  * becomes "N/A". For example, location N/A and department N/A with no center set the center
	  * to N/A. The definition objects involved must be non-null when a rule fires.
	  */
	 public void assignNAForNullValues(UserLocation userLocation)
	  {
	    if (((userLocation.getWorkLocation() != null) && (StringUtils.equals(userLocation.getWorkLocation().getWorkLocation(), "N/A"))) && ((userLocation.getWorkDepartment() == null) || 
	      (StringUtils.isEmpty(userLocation.getWorkDepartment().getWorkDepartmentId().getWorkDepartment()))))
	    {
	      ((UserWorkCenters)userLocation).getWorkDeptDef().setWorkDept("N/A");
	    }

	    if ((userLocation.getAssignedWorkLocation() != null) && (userLocation.getAssignedWorkDepartment() != null) && (StringUtils.equals(userLocation.getAssignedWorkLocation(), "N/A")) && 
	      (StringUtils.equals(userLocation.getAssignedWorkLocation(), "N/A")) && (StringUtils.equals(userLocation.getAssignedWorkDepartment(), "N/A")) && ((userLocation.getAssignedWorkCenter() == null) || 
	      (StringUtils.isEmpty(userLocation.getAssignedWorkCenter()))))
	    {
	      ((UserWorkCenters)userLocation).getWorkCenterDef().setWorkCenter("N/A");
	    }
	  }



	@Override
	public boolean isExistingUser(UserId userId){
		// Matches the user id exactly. The method returns true only for one row, so no match or
		// several matches give false.
		ObjectQuery oq = new ObjectQuery(com.alvotor.solumina.sffnd.domain.User.class);
		oq.and(oq.eq("userid", userId.getId()));
		List<com.alvotor.solumina.sffnd.domain.User> result = dao.select(oq);
		if (result.size() == 1)
			return true;
		return false;
	}
	

	@Override
	public UserDefinition loadUserDefinitionInfo(UserId userId){
		com.alvotor.solumina.sffnd.domain.User domainUser = null;
		ObjectQuery oq = new ObjectQuery(com.alvotor.solumina.sffnd.domain.User.class);
		oq.and(oq.eq("userid", userId.getId()));
		List<com.alvotor.solumina.sffnd.domain.User> result = dao.select(oq);
		
		// Returns the user only for a single match. Zero or several matches leave the result null.
		if (result.size() == 1){
			domainUser = result.get(0);
		} 
		return domainUser;		
	}


	public DataFieldMaxValueIncrementer getSoluminaSequence() {
		return soluminaSequence;
	}


	/**
	 * Injects the incrementer that insertUserLocation needs for new primary keys.
	 */
	public void setSoluminaSequence(
			DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

}
