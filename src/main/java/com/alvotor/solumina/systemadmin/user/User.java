package com.alvotor.solumina.systemadmin.user;

import com.alvotor.solumina.sffnd.UserCertProgramId;
import com.alvotor.solumina.sffnd.UserDefinition;
import com.alvotor.solumina.sffnd.UserProgramId;
import com.alvotor.solumina.sffnd.UserSkillId;
import com.alvotor.solumina.systemadmin.certification.CertificationId;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.location.WorkCenter;
import com.alvotor.solumina.systemadmin.location.WorkDepartment;
import com.alvotor.solumina.systemadmin.location.WorkLocation;
import com.alvotor.solumina.systemadmin.program.Program;
import com.alvotor.solumina.systemadmin.skill.Skill;
import com.alvotor.solumina.systemadmin.skill.SkillCategory;
import com.alvotor.solumina.systemadmin.skill.SkillId;
import com.alvotor.solumina.systemadmin.user.integration.UserSecurityGroup;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * A user record together with its child collections; each collection tracks database rows
 * separately from added, removed, updated and replaced entries so a save can apply only the
 * changes.
 */
public interface User
{
	/**
	 * Retrieve the list of user certificates that have been deleted.
	 * 
	 * Between the time that UserDefinition object is retrieved from the back end datastore and the time
	 * it is sent to the back end datastore again many of its properties may have changed due to a variety of
	 * outside causes.  The UserApplication should examine the deleted UserCertificates to determine
	 * which ones have somehow become unqualified for removal and should remain in datastore.
	 * 
	 * @return List containing the previously deleted UserCertificates
	 */
	public List<UserCertificate> getDeletedUserCertificatesList();
	
	 /**
     * Retrieve the list of user program certifications that have been deleted.
     * 
     * Between the time that UserDefinition object is retrieved from the back end datastore and the time
     * it is sent to the back end datastore again many of its properties may have changed due to a variety of
     * outside causes.  The UserApplication should examine the deleted UserProgramCertifications to determine
     * which ones have somehow become unqualified for removal and should remain in datastore.
     * 
     * @return List containing the previously deleted UserProgramCertifications
     */
    public List<UserProgramCertification> getDeletedUserCertProgramList();
    
    /**
     * Retrieve the list of user programs that have been deleted.
     * 
     * Between the time that UserDefinition object is retrieved from the back end datastore and the time
     * it is sent to the back end datastore again many of its properties may have changed due to a variety of
     * outside causes.  The UserApplication should examine the deleted UserPrograms to determine
     * which ones have somehow become unqualified for removal and should remain in datastore.
     * 
     * @return List containing the previously deleted UserPrograms
     */
    public List<UserProgram> getDeletedUserProgramList();
    
    /**
     * Retrieve the list of user skills that have been deleted.
     * 
     * Between the time that UserDefinition object is retrieved from the back end datastore and the time
     * it is sent to the back end datastore again many of its properties may have changed due to a variety of
     * outside causes.  The UserApplication should examine the deleted UserSkills to determine
     * which ones have somehow become unqualified for removal and should remain in datastore.
     * 
     * @return List containing the previously deleted UserSkills
     */
    public List<UserSkill> getDeletedUserSkillList();
    
    /**
     * Retrieve the list of user locations that have been deleted.
     * 
     * Between the time that UserDefinition object is retrieved from the back end datastore and the time
     * it is sent to the back end datastore again many of its properties may have changed due to a variety of
     * outside causes.  The UserApplication should examine the deleted UserLocations to determine
     * which ones have somehow become unqualified for removal and should remain in datastore.
     * 
     * @return List containing the previously deleted UserLocations
     */
    public List<Location> getDeletedUserLocationList();
    
    /**
     * Retrieve the list of user security groups that have been deleted.
     * 
     * Between the time that UserDefinition object is retrieved from the back end datastore and the time
     * it is sent to the back end datastore again many of its properties may have changed due to a variety of
     * outside causes.  The UserApplication should examine the deleted UserSecurityGroups to determine
     * which ones have somehow become unqualified for removal and should remain in datastore.
     * 
     * @return List containing the previously deleted UserSecurityGroups
     */
    public List<UserSecurityGroup> getDeletedUserSecGrpList();
    
    /**
     * Resets the header data of this user.
     */
    public void resetUserHeader();
    
    public void addUserSecurityGroup(UserSecurityGroup userSecurityGroup);

    public void removeUserSecurityGroup(UserSecurityGroup userSecurityGroup);

    public List<UserSecurityGroup> getUserSecurityGroup();

    public UserSecurityGroup getUserSecurityGroup(UserSecurityGroup userSecurityGroup);
    
    /**
     * Overload taking an Object; a second overload takes a String location id.
     */
    public Location getUserAssignedLocation(Object locationId);
    
    public List<UserLocation> getUserLocations();
    
    public void addUserLocation(UserLocation userAssignedLocation);
    
    /**
     * Records a location as already stored, as opposed to a newly assigned one.
     */
    public void addDataBaseUserLocations(Location userAssignedLocation);
    
    /**
     * Records a location as newly assigned to the user.
     */
    public void addUserLocations(Location userAssignedLocation);
    
    /**
     * adds  Location to remove user locations list
     * @param location
     */
    public void removeUserLocations(Location location);
    
    /**
     * Looks up by the composite certification-and-program key; another overload takes the program
     * certification code string.
     */
    public UserProgramCertification getUserProgramCertification(UserCertProgramId programCertificationId);
    
    public UserProgram getUserProgram(UserProgramId userProgramId);
    /**
     * get user program certifications based on actions(add certs, delete certs, update certs and replace certs)
     * @return  List
     */
    public List<UserProgramCertification> getUserProgramCertificates();
    
   
    /**
     * get user program certifications from data base(not based on actions performed on user certs)
     * @return  List
     */
    public List getDataBaseUserProgramCertificates();
    
    
    /**
     * get user locations from data base(not based on actions performed on user locations)
     * @return  List
     */
    public List getDataBaseUserLocation();
    
    /**
     * Retrieve the assigned location for the given locationId.
     * @param locationId
     */
    public Location getUserAssignedLocation(String locationId);
    
    /**
     * get iterator over the added user locations
     */
    public Iterator getAddedUserLocationIterator();
    
    /**
     * get iterator over the removed user locations
     */
    public Iterator getRemovedUserLocationIterator();
    
    /**
     * Retrieves the UserCertificate for the given certification id
     */
	public UserCertificate getUserCertificate( CertificationId certificationId);
	
	/**
     * adds  UserCertificate to user certificate list
     * @param userCertification
     */
	public void addUserCertificate(UserCertificate userCertification);

	/**
     * adds  UserCertificate to delete certificate list
     * @param userCertification
     */
	public void removeUserCertificate(UserCertificate userCertification);
	
    /**
     * adds  UserCertificate to data base certificates list
     * @param userCertification
     */
	public void addDataBaseUserCertificate(UserCertificate userCertification);
	
	/**
     * adds  UserCertificate to update certificates list
     * @param userCertification
     */
	public void updatedUserCertificate(UserCertificate userCertification);
	
	/**
     * adds  UserCertificate to replaced certificates list
     * @param userCertification
     */
	public void replacedUserCertificate(UserCertificate userCertification);

	/**
	 * Retrieves the List of UserCertificates
	 */
	public List<UserCertificate> getUserCertificates();
	
	/**
     * Retrieve the list of user certificates from data base (not based on actions performed on user certs).
     */
	public List getDataBaseUserCertificates();
	
    /**
     * Iterators over the pending certificate changes, one per action kind; a save walks these
     * rather than the full list.
     */
    public Iterator getAddedUserCertificateIterator();
	
	public Iterator getUpdatedUserCertificateIterator();
	
	public Iterator getRemovedUserCertificateIterator();
	
	public Iterator getReplacedUserCertificateIterator();
	
    /**
	 * Record user program certification actions (add certifications, remove certification, update certifications and replace certifications).
	 */
    public void addUserProgramCertification(UserProgramCertification userProgramCertification);
    /**
     * Queues a program certification for removal.
     */
    public void removedUserProgramCertifications(UserProgramCertification userProgramCertification);
    /**
     * Queues a program certification as updated.
     */
    public void updatedUserProgramCertifications(UserProgramCertification userProgramCertification);
    /**
     * Records a program certification as already stored, not as a change.
     */
    public void addDataBasetUserProgramCertification(UserProgramCertification userProgramCertification);
    /**
     * Queues a program certification as replaced.
     */
    public void replacedUserProgramCertifications(UserProgramCertification userProgramCertification);
    
    /**
     * Looks up by program certification code rather than by composite key.
     */
    public UserProgramCertification getUserProgramCertification(String programCertificationId);
    
    /**
     * Iterators over pending program certification changes, one per action kind.
     */
    public Iterator getAddedUserProgramCertificationIterator();
    public Iterator getRemovedUserProgramCertificationIterator();
    public Iterator getUpdatedUserProgramCertificationIterator();
    public Iterator getReplacedUserProgramCertificationIterator();
    
    
    /**
     * Retrieves the SkillCategory for the given user skill id
     */
	public SkillCategory getUserSkill( UserSkillId skillId);

	/**
     * adds  UserSkill to add user skill list
     * @param skillCategory
     */
	public void addUserSkill(SkillCategory skillCategory);

	/**
     * adds  UserSkill to remove user skill list
     * @param skillCategory
     */
	public void removeUserSkill(SkillCategory skillCategory);

	/**
	 * Retrieves the List of UserSkills
	 */
	public List<UserSkill> getUserSkills();
	
	
	/**
     * adds  UserSkill to user skills list
     * @param skill
     */
	public void addUserSkill(Skill skill);
	
	
	 /**
     * adds  UserSkill to delete skills list
     * @param skill
     */
	public void removedUserSkills(Skill skill);
	
	
	 /**
     * adds  UserSkill to data base skills list
     * @param skill
     */
	public void addDataBaseUserSkill(Skill skill);
	
	 /**
     * get the user skills from data base
     * @return skill List
     */
	public List getDataBaseUserSkill();
	
	/**
	 * Iterators over pending skill additions and removals.
	 */
	public Iterator getAddedUserSkillIterator();
	public Iterator getRemovedUserSkillIterator();
	
	
	/**
     * adds  UserProgram to data base user program list
     * @param program
     */
	public void addDataBasetUserProgram(Program program);
	
	/**
	 * Retrieves the List of UserProgram objects
	 */
	public List<UserProgram> getUserPrograms();
	
	/**
	 * Retrieves the List of UserProgramCertification objects which been added by default
	 */
	public List<UserProgramCertification> getUserProgramsAddedByDefault();
	
	/**
	 * Retrieve a UserProgramCertification object added by default
	 */
	public UserProgramCertification getUserProgramAddedByDefault(UserCertProgramId programCertificationId);
	
	/**
	 * adds  UserProgram to add user program list
	 */
	public void addUserProgram( UserProgram systemAdminUserProgram);
	/**
     * adds  UserProgram to delete program list
     * @param systemAdminUserProgram
     */
	public void removedUserPrograms(UserProgram systemAdminUserProgram) ;
	
	/**
     * get user programs from data base
     */
	public List getDataBasetUserProgram();
	
	/**
	 * Iterators over pending program additions and removals.
	 */
	public Iterator getAddedUserProgramIterator() ;
	public Iterator getRemovedUserProgramIterator() ;
	
	/**
	 * Checks the user data before it is saved.
	 */
	public boolean validate();
		
		
	/**
	 * Key of the user; the record with this id is kept even when all associations are deleted.
	 */
	public UserId getUserId();

	/**
	 * Separate from the first, middle and last names and from the full name.
	 */
	public String getName();

	public String getLastName();

	public void changeLastName(String lastName);

	public String getFirstName();

	public void changeFirstName(String firstName);

	public String getMiddleName();

	public void changeMiddleName(String middleName);

	public String getNameSuffix();

	public void changeNameSuffix(String nameSuffix);

	public Location getLocation();

	/**
	 * Location is set from its three parts together, not one at a time.
	 */
	public void changeLocation(WorkLocation workLocation, WorkDepartment workDepartment, WorkCenter workCenter);

	public String getShift();

	public void changeShift(String shift);

	public String getPayrollId();

	public void changePayrollId(String payrollId);

	public boolean isObsolete();

	/**
	 * Boxed Boolean, so null may be passed while isObsolete returns a primitive.
	 */
	public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag);

	/**
	 * Numbered user-defined fields; each getter pairs with a change method of the same number.
	 */
	public String getUserVch1();

	public void changeUserVch1(String ucfUserInfo1);

	public String getUserVch2();

	public void changeUserVch2(String ucfUserInfo2);

	public String getUserVch3();

	public void changeUserVch3(String ucfUserInfo3);

	public String getUserVch4();

	public void changeUserVch4(String ucfUserInfo4);

	public String getUserVch5();

	public void changeUserVch5(String userVch5);

	public String getUserVch6();

	public void changeUserVch6(String userVch6);

	public String getUserVch7();

	public void changeUserVch7(String userVch7);

	public String getUserVch8();

	public void changeUserVch8(String userVch8);

	public String getUserVch9();

	public void changeUserVch9(String userVch9);

	public String getUserVch10();

	public void changeUserVch10(String userVch10);

	public String getUserVch11();

	public void changeUserVch11(String userVch11);

	public String getUserVch12();

	public void changeUserVch12(String userVch12);

	public String getUserVch13();

	public void changeUserVch13(String userVch13);

	public String getUserVch14();

	public void changeUserVch14(String userVch14);

	public String getUserVch15();

	public void changeUserVch15(String userVch15);

	/**
	 * User-defined flags stored as single characters.
	 */
	public Character getUserFlag1();

	public void changeUserFlag1(Character userFlag1);

	public Character getUserFlag2();

	public void changeUserFlag2(Character userFlag2);

	public Character getUserFlag3();

	public void changeUserFlag3(Character userFlag3);

	public Character getUserFlag4();

	public void changeUserFlag4(Character userFlag4);

	public Character getUserFlag5();

	public void changeUserFlag5(Character userFlag5);

	/**
	 * User-defined numeric fields held as BigDecimal.
	 */
	public BigDecimal getUserNum1();

	public void changeUserNum1(BigDecimal userNum1);

	public BigDecimal getUserNum2();

	public void changeUserNum2(BigDecimal userNum2);

	public BigDecimal getUserNum3();

	public void changeUserNum3(BigDecimal userNum3);

	public BigDecimal getUserNum4();

	public void changeUserNum4(BigDecimal userNum4);

	public BigDecimal getUserNum5();

	public void changeUserNum5(BigDecimal userNum5);

	/**
	 * User-defined date fields.
	 */
	public Date getUserDate1();

	public void changeUserDate1(Date userDate1);

	public Date getUserDate2();

	public void changeUserDate2(Date userDate2);

	public Date getUserDate3();

	public void changeUserDate3(Date userDate3);

	public Date getUserDate4();

	public void changeUserDate4(Date userDate4);

	public Date getUserDate5();

	public void changeUserDate5(Date userDate5);

	public String getLaborType();

	public void changeLaborType(String laborType);

	/**
	 * Read only here; no change method is declared for the user class.
	 */
	public String getUserClass();

	public String getUserType();

	public void changeUserType(String userType);

	public String getEmailAddress();

	public void changeEmailAddress(String emailAddress);

	public String getFullName();

	public void changeFullName(String fullName);
	
	/**
	 * Lookup by SkillId, as distinct from the UserSkillId lookup that returns a SkillCategory.
	 */
	public Skill getUserSkill(SkillId skillId);

	/**
	 * Underlying stored definition that backs this user.
	 */
	public UserDefinition getUserDefinition();
	
	/**
     * Returns if the user is in data base or is new.
     * @return boolean if the user exists in datbase
     */
	public boolean existsInDataBase();
	
	/**
	 * getActionCode
	 */
	public String getActionCode();
	
	/**
	 * setActionCode
	 */
	public void setActionCode(String actionCode);
	
	/**
	 * Data attribute.
	 * 
	 * @param userVch2551
	 */
	public void changeUserVch2551(String userVch2551);
	
	/**
	 * Data attribute.
	 * 
	 * @return
	 */
	public String getUserVch2551();
	
	/**
	 * Data attribute.
	 * 
	 * @param userVch2552
	 */
	public void changeUserVch2552(String userVch2552);
	
	/**
	 * Data attribute.
	 * 
	 * @return
	 */
	public String getUserVch2552();
	
	/**
	 * Data attribute.
	 * 
	 * @param userVch2553
	 */
	public void changeUserVch2553(String userVch2553);
	
	/**
	 * Data attribute.
	 * 
	 * @return
	 */
	public String getUserVch2553();
	
	/**
	 * Data attribute.
	 * 
	 * @param userVch40001
	 */
	public void changeUserVch40001(String userVch40001);
	
	/**
	 * Data attribute.
	 * 
	 * @return
	 */
	public String getUserVch40001();
	
	/**
	 * Data attribute.
	 * 
	 * @param userVch40002
	 */
	public void changeUserVch40002(String userVch40002);
	
	/**
	 * Data attribute.
	 * 
	 * @return
	 */
	public String getUserVch40002();
	
	/**
	 * Data attribute.
	 * 
	 * @return
	 */
	public Boolean getMiUserFlag();
	/**
	 * Data attribute.
	 * 
	 * @param miUserFlag
	 */
	public void setMiUserFlag(Boolean miUserFlag);
}
