/*
 * Wraps one persistent user record (userDef) and holds in-memory maps for the user's certificates,
 * program certifications, programs, skills, assigned locations and security groups. Each map is
 * keyed by a composite id that usually takes its user id from userDef when the call runs.
 * Re-adding an entry under the same key replaces the earlier one. Remove methods drop the key from
 * the map and append an entry to a matching deleted list, which getters hand out for a caller to
 * apply. Header fields such as names, shift, location and the numbered user fields read and write
 * userDef directly.
 */
package com.alvotor.solumina.systemadmin.user.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.UserCertProgramId;
import com.alvotor.solumina.sffnd.UserCertsId;
import com.alvotor.solumina.sffnd.UserDefinition;
import com.alvotor.solumina.sffnd.UserProgramId;
import com.alvotor.solumina.sffnd.UserSkillId;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.SkillCategoryDef;
import com.alvotor.solumina.sffnd.domain.UserCertProgram;
import com.alvotor.solumina.sffnd.domain.UserCerts;
import com.alvotor.solumina.sffnd.domain.UserClassDef;
import com.alvotor.solumina.sffnd.domain.UserProgram;
import com.alvotor.solumina.sffnd.domain.UserSecGrp;
import com.alvotor.solumina.sffnd.domain.UserSecGrpId;
import com.alvotor.solumina.sffnd.domain.UserWorkCenters;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.systemadmin.certification.CertificationId;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.location.WorkCenter;
import com.alvotor.solumina.systemadmin.location.WorkDepartment;
import com.alvotor.solumina.systemadmin.location.WorkLocation;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;
import com.alvotor.solumina.systemadmin.program.Program;
import com.alvotor.solumina.systemadmin.skill.Skill;
import com.alvotor.solumina.systemadmin.skill.SkillCategory;
import com.alvotor.solumina.systemadmin.skill.SkillId;
import com.alvotor.solumina.systemadmin.user.User;
import com.alvotor.solumina.systemadmin.user.UserCertificate;
import com.alvotor.solumina.systemadmin.user.UserId;
import com.alvotor.solumina.systemadmin.user.UserLocation;
import com.alvotor.solumina.systemadmin.user.UserProgramCertification;
import com.alvotor.solumina.systemadmin.user.UserSkill;
import com.alvotor.solumina.systemadmin.user.integration.UserSecurityGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class UserImpl extends SoluminaDataObject implements User {

    private static final long serialVersionUID = 1L;

    /**
     * Backing user record. Every header getter and change method goes through it, and most
     * composite keys read its userid at call time, so changing the id after adding entries leaves
     * those entries under keys with the old id.
     */
    private com.alvotor.solumina.sffnd.domain.User userDef;
    /**
     * Certificates keyed by user id plus certificate name, so each certificate name holds at most
     * one entry and a later put for the same name replaces the earlier one.
     */
    private Map<UserCertsId, UserCertificate> userCertificates;
    /**
     * Certificates passed to removeUserCertificate, in call order. Nothing in this class clears
     * the list; it grows with every removal, duplicates included.
     */
    private List<UserCertificate> deletedUserCertificatesList;
    /**
     * Program certifications keyed by user id, certificate name and program value.
     */
    private Map<UserCertProgramId, UserCertProgram> userProgramCertificates;
    private List<UserProgramCertification> deletedUserCertProgramList;
    /**
     * Second view of added program certifications, keyed with a null certificate name so it holds
     * one entry per user and program; the most recently added certification for a program wins.
     */
    private Map<UserCertProgramId, UserCertProgram> userProgramsAddedByDefault;
    /**
     * Programs keyed by UserProgramId; entries are the domain UserProgram objects passed in, cast
     * rather than copied.
     */
    private Map<UserProgramId, UserProgram> userPrograms;
    private List<com.alvotor.solumina.systemadmin.user.UserProgram> deletedUserProgramList;
    /**
     * Skills keyed by user id plus skill category; removals go to deletedUserSkillList.
     */
    private Map<UserSkillId, UserSkill> userSkills;
    private List<UserSkill> deletedUserSkillList;

    /**
     * Assigned locations keyed by whatever Location.getLocationId() returns, so the key type is
     * Object; values are UserWorkCenters entities.
     */
    private Map<Object, UserWorkCenters> userAssignedLocations;
    private List<Location> deletedUserLocationList;

    /**
     * Security groups keyed by the user id and group name carried on each incoming
     * UserSecurityGroup, not by userDef's id.
     */
    private Map<UserSecGrpId, UserSecGrp> userSecurityGroups;
    private List<UserSecurityGroup> deletedUserSecGrpList;
    /**
     * Action requested for this user; setActionCode limits it to null or one of four words.
     */
    private String actionCode;
    /**
     * Message service found through the service locator when each instance is created; used only
     * to raise the action-code error.
     */
    private IMessage message = SoluminaServiceLocator.locateService(IMessage.class);

    /**
     * Starts with empty maps and lists and adopts the given record, taking the user id from that
     * record rather than from the userId argument.
     */
    public UserImpl(UserId userId, com.alvotor.solumina.sffnd.domain.User userDef) {
        super();
        userCertificates = new HashMap<UserCertsId, UserCertificate>();
        deletedUserCertificatesList = new ArrayList<UserCertificate>();
        userProgramCertificates = new HashMap<UserCertProgramId, UserCertProgram>();
        deletedUserCertProgramList = new ArrayList<UserProgramCertification>();
        userProgramsAddedByDefault = new HashMap<UserCertProgramId, UserCertProgram>();
        userPrograms = new HashMap<UserProgramId, UserProgram>();
        deletedUserProgramList = new ArrayList<com.alvotor.solumina.systemadmin.user.UserProgram>();
        userSkills = new HashMap<UserSkillId, UserSkill>();
        deletedUserSkillList = new ArrayList<UserSkill>();
        userAssignedLocations = new HashMap<Object, UserWorkCenters>();
        deletedUserLocationList = new ArrayList<Location>();
        userSecurityGroups = new HashMap<UserSecGrpId, UserSecGrp>();
        deletedUserSecGrpList = new ArrayList<UserSecurityGroup>();
        this.userDef = userDef;

    }

    /**
     * Builds a new, otherwise empty record whose only field set here is the userid from userId.
     * The maps and lists start empty as in the other constructor.
     */
    public UserImpl(UserId userId) {
        super();
        userCertificates = new HashMap<UserCertsId, UserCertificate>();
        deletedUserCertificatesList = new ArrayList<UserCertificate>();
        userProgramCertificates = new HashMap<UserCertProgramId, UserCertProgram>();
        deletedUserCertProgramList = new ArrayList<UserProgramCertification>();
        userProgramsAddedByDefault = new HashMap<UserCertProgramId, UserCertProgram>();
        userPrograms = new HashMap<UserProgramId, UserProgram>();
        deletedUserProgramList = new ArrayList<com.alvotor.solumina.systemadmin.user.UserProgram>();
        userSkills = new HashMap<UserSkillId, UserSkill>();
        deletedUserSkillList = new ArrayList<UserSkill>();
        userAssignedLocations = new HashMap<Object, UserWorkCenters>();
        deletedUserLocationList = new ArrayList<Location>();
        userSecurityGroups = new HashMap<UserSecGrpId, UserSecGrp>();
        deletedUserSecGrpList = new ArrayList<UserSecurityGroup>();
        com.alvotor.solumina.sffnd.domain.User userDefi = new com.alvotor.solumina.sffnd.domain.User();
        userDefi.setUserid(userId.getId());
        this.userDef = userDefi;
    }

    @Override
    public boolean existsInDataBase() {
        // Persistence is judged only by the record's timestamp: a null timestamp means the record
        // is treated as not yet stored.
        if (this.userDef.getTimeStamp() == null) {
            return false;
        }
        return true;
    }

    /**
     * Clears header data by routing null through each change method, so changeLocation clears all
     * three location levels and changeShift takes its null branch. Names, user type, labor type,
     * user class, the obsolete flag, miUserFlag and every collection stay as they are.
     */
    public void resetUserHeader() {
        this.changeFullName(null);
        this.changeEmailAddress(null);
        this.changeLocation(null, null, null);
        this.changePayrollId(null);
        this.changeShift(null);
        this.changeUserVch1(null);
        this.changeUserVch2(null);
        this.changeUserVch3(null);
        this.changeUserVch4(null);
        this.changeUserVch5(null);
        this.changeUserVch6(null);
        this.changeUserVch7(null);
        this.changeUserVch8(null);
        this.changeUserVch9(null);
        this.changeUserVch10(null);
        this.changeUserVch11(null);
        this.changeUserVch12(null);
        this.changeUserVch13(null);
        this.changeUserVch14(null);
        this.changeUserVch15(null);
        this.changeUserFlag1(null);
        this.changeUserFlag2(null);
        this.changeUserFlag3(null);
        this.changeUserFlag4(null);
        this.changeUserFlag5(null);
        this.changeUserNum1(null);
        this.changeUserNum2(null);
        this.changeUserNum3(null);
        this.changeUserNum4(null);
        this.changeUserNum5(null);
        this.changeUserDate1(null);
        this.changeUserDate2(null);
        this.changeUserDate3(null);
        this.changeUserDate4(null);
        this.changeUserDate5(null);
        this.changeUserVch2551(null);
        this.changeUserVch2552(null);
        this.changeUserVch2553(null);
        this.changeUserVch40001(null);
        this.changeUserVch40002(null);

    }

    /**
     * Copies the map's values into a new list in HashMap iteration order, which is not defined. An
     * empty map gives an empty list. The list is new, but its elements are the objects held in the
     * map, so changes to an element show in the map.
     */
    private List convertMapToList(Map map) {
        List list = new ArrayList();
        Iterator entryIter = map.entrySet().iterator();
        while (entryIter.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIter.next();
            list.add(entry.getValue());
        }
        return list;
    }

    public void addUserSecurityGroup(UserSecurityGroup userSecurityGroup) {
        // The key uses the user id and group from the argument itself, so groups for another user
        // id can be stored here too.
        UserSecGrpId userSecGrpId = new UserSecGrpId(userSecurityGroup.getUserid(), userSecurityGroup
                .getSecurityGroup());
        UserSecGrp userSecGrp = new UserSecGrp();
        userSecGrp.setId(userSecGrpId);
        userSecGrp.setEffectiveStartDate(userSecurityGroup.getEffectiveStartDate());
        // Optional audit and end-date values are copied only when present, which leaves the new
        // entity's own values in place otherwise.
        if (userSecurityGroup.getTimeStamp() != null) {
            userSecGrp.setTimeStamp(userSecurityGroup.getTimeStamp());
        }
        if (userSecurityGroup.getLastAction() != null) {
            userSecGrp.setLastAction(userSecurityGroup.getLastAction());
        }
        if (userSecurityGroup.getUpdtUserid() != null) {
            userSecGrp.setUpdtUserid(userSecurityGroup.getUpdtUserid());
        }
        if (userSecurityGroup.getEffectiveEndDate() != null) {
            userSecGrp.setEffectiveEndDate(userSecurityGroup.getEffectiveEndDate());
        }
        // A second add with the same user id and group replaces the first.
        userSecurityGroups.put(userSecGrpId, userSecGrp);
    }

    public void removeUserSecurityGroup(UserSecurityGroup userSecurityGroup) {
        UserSecGrpId userSecGrpId = new UserSecGrpId(userSecurityGroup.getUserid(), userSecurityGroup
                .getSecurityGroup());
        // The deleted list gets a bare entity that carries only the id. It is added even when the
        // key was not in the map, and repeated calls add repeated entries.
        userSecurityGroups.remove(userSecGrpId);
        UserSecGrp userSecGrp = new UserSecGrp();
        userSecGrp.setId(userSecGrpId);
        deletedUserSecGrpList.add(userSecGrp);
    }

    public List<UserSecurityGroup> getUserSecurityGroup() {
        // Relies on UserSecGrp being assignable to UserSecurityGroup; the list is built from the
        // map by convertMapToList.
        return convertMapToList(userSecurityGroups);
    }

    public UserSecurityGroup getUserSecurityGroup(UserSecurityGroup userSecurityGroup) {
        UserSecGrp userSecGrp = null;
        UserSecGrpId userSecGrpId = new UserSecGrpId(userSecurityGroup.getUserid(), userSecurityGroup
                .getSecurityGroup());
        // The size check only short-cuts the empty case; the result is the same as a plain get,
        // null when the key is absent.
        if (userSecurityGroups.size() > 0) {
            userSecGrp = userSecurityGroups.get(userSecGrpId);
        }
        return userSecGrp;
    }

    public void addDataBaseUserLocations(Location userAssignedLocation) {
        // Same behaviour as addUserLocations: the entity is built from the location's strings and
        // keyed by its location id, replacing any earlier entry under that id.
        UserWorkCenters userWorkCenter = constructUserWorkCenter(userAssignedLocation);
        userAssignedLocations.put(userAssignedLocation.getLocationId(), userWorkCenter);
    }

    public void addUserLocation(UserLocation userAssignedLocation) {
        // The argument must be a UserWorkCenters. It is converted to a Location only to obtain its
        // key, so it needs at least a work location def; otherwise the conversion returns null and
        // getLocationId throws NullPointerException.
        Location location = convertUserWorkCenterToLocation((UserWorkCenters) userAssignedLocation);
        ((UserWorkCenters) userAssignedLocation).setUserid(userDef.getUserid());
        // The passed object itself is stored after its userid has been overwritten with this
        // user's id.
        userAssignedLocations.put(location.getLocationId(), (UserWorkCenters) userAssignedLocation);

    }

    /**
     * Builds the location chain top-down: the department is set only when the location string is
     * non-empty, and the center only when the department is non-empty. For example, location "A",
     * department "" and center "C" yield an entity with only the location set, and "C" is dropped.
     */
    private UserWorkCenters constructUserWorkCenter(Location userAssignedLocation) {
        UserWorkCenters userWorkCenter = new UserWorkCenters();
        userWorkCenter.setUserid(this.userDef.getUserid());
        WorkLocDef location = new WorkLocDef();
        if (StringUtils.isNotEmpty(userAssignedLocation.getWorkLocationString())) {
            location.setWorkLoc(userAssignedLocation.getWorkLocationString());
            userWorkCenter.setWorkLocDef(location);
            if (StringUtils.isNotEmpty(userAssignedLocation.getWorkDepartment())) {
                WorkDeptDef dept = new WorkDeptDef();
                dept.setWorkDept(userAssignedLocation.getWorkDepartment());
                // Each child def points at its parent, so the chain can later be walked upward
                // from center to location.
                dept.setWorkLocDef(location);
                userWorkCenter.setWorkDeptDef(dept);
                if (StringUtils.isNotEmpty(userAssignedLocation.getWorkCenter())) {
                    WorkCenterDef center = new WorkCenterDef();
                    center.setWorkDeptDef(dept);
                    center.setWorkCenter(userAssignedLocation.getWorkCenter());
                    userWorkCenter.setWorkCenterDef(center);
                }
            }
        }
        return userWorkCenter;
    }

    public void addUserLocations(Location userAssignedLocation) {
        UserWorkCenters userWorkCenter = constructUserWorkCenter(userAssignedLocation);
        userAssignedLocations.put(userAssignedLocation.getLocationId(), userWorkCenter);
    }

    public void removeUserLocations(Location location) {
        // The passed Location goes to the deleted list even when no entry existed under its id.
        userAssignedLocations.remove(location.getLocationId());
        deletedUserLocationList.add(location);
    }

    public List<UserLocation> getUserLocations() {
        // Returns the stored UserWorkCenters entities, which the return type treats as
        // UserLocation.
        return convertMapToList(userAssignedLocations);
    }

    public Location getUserAssignedLocation(Object locationId) {
        Location location = null;
        if (userAssignedLocations.size() > 0) {
            // Each call builds a new LocationImpl from the stored entity, so changes to the
            // returned object do not reach the map.
            UserWorkCenters userWorkCenter = userAssignedLocations.get(locationId);
            if (userWorkCenter != null) {
                location = convertUserWorkCenterToLocation(userWorkCenter);
            }
        }
        return location;
    }

    protected Location convertUserWorkCenterToLocation(UserWorkCenters userWorkCenter) {
        Location location = null;
        // Chooses the deepest level present. The department and location names are read from the
        // entity's own defs, not through the center's parent links, so all lower-level defs must
        // be set or a NullPointerException follows.
        if (userWorkCenter.getWorkCenterDef() != null) {
            location = new LocationImpl(userWorkCenter.getWorkLocDef().getWorkLoc(), userWorkCenter.getWorkDeptDef()
                    .getWorkDept(), userWorkCenter.getWorkCenterDef().getWorkCenter());
        } else if (userWorkCenter.getWorkDeptDef() != null) {
            location = new LocationImpl(userWorkCenter.getWorkLocDef().getWorkLoc(), userWorkCenter.getWorkDeptDef()
                    .getWorkDept(), null);
        } else if (userWorkCenter.getWorkLocDef() != null) {
            location = new LocationImpl(userWorkCenter.getWorkLocDef().getWorkLoc(), null, null);
        }

        // Audit values are copied only when present. An entity with no location def at all yields
        // null.
        if (location != null) {
            if (userWorkCenter.getUpdateTimestamp() != null) {
                ((LocationImpl) location).setUpdateTimestamp(userWorkCenter.getUpdateTimestamp());
            }
            if (userWorkCenter.getLastAction() != null) {
                ((LocationImpl) location).setLastAction(userWorkCenter.getLastAction());
            }
            if (userWorkCenter.getUpdtUserid() != null) {
                ((LocationImpl) location).setUpdateUserId(userWorkCenter.getUpdtUserid());
            }
        }

        return location;
    }

    public void addUserCertificate(UserCertificate userCertification) {
        // The argument must be a UserCerts. The key combines userDef's current userid with the
        // certificate name, and that id and the user record are written onto the argument before
        // it is stored.
        UserCertsId userCertId = new UserCertsId(userDef.getUserid(), userCertification.getCertification()
                .getCertificationId().getCertificateName());
        ((UserCerts) userCertification).setId(userCertId);
        ((UserCerts) userCertification).setUser(userDef);
        if (userCertification.getLastAction() != null) {
            ((UserCerts)userCertification).setLastAction(userCertification.getLastAction());
        }
        if (userCertification.getUpdateTimestamp() != null) {
            ((UserCerts)userCertification).setTimeStamp(userCertification.getUpdateTimestamp());
        }
        if (userCertification.getUpdateUserId() != null) {
            ((UserCerts)userCertification).setUpdtUserid(userCertification.getUpdateUserId());
        }
        // A certificate with the same name replaces the earlier one.
        userCertificates.put(userCertId, userCertification);
    }

    public void removeUserCertificate(UserCertificate userCertification) {
        // The key is rebuilt from the current userid, and the whole certificate object is recorded
        // as deleted even if nothing was under that key.
        UserCertsId userCertId = new UserCertsId(userDef.getUserid(), userCertification.getCertification()
                .getCertificationId().getCertificateName());
        userCertificates.remove(userCertId);
        deletedUserCertificatesList.add(userCertification);
    }

    public void updatedUserCertificate(UserCertificate userCertification) {
        UserCertsId userCertId = null;
        // A certificate that already has an id is stored under that id as is; only one without an
        // id gets a key built from the current userid and certificate name.
        if (userCertification.getId() == null){
            userCertId = new UserCertsId(userDef.getUserid(), userCertification.getCertification()
                .getCertificationId().getCertificateName());    
        }else{
            userCertId = userCertification.getId();
        }
        
        userCertificates.put(userCertId, userCertification);
    }

    public void replacedUserCertificate(UserCertificate userCertification) {
        UserCertsId userCertId = new UserCertsId(userDef.getUserid(), userCertification.getCertification()
                .getCertificationId().getCertificateName());
        // After this, the map holds exactly the given object under the key built from the current
        // userid and certificate name.
        if (userCertificates.containsKey(userCertId))
            userCertificates.remove(userCertId);
        userCertificates.put(userCertId, userCertification);
    }

    public List<UserCertificate> getUserCertificates() {
        return convertMapToList(userCertificates);
    }

    public UserCertificate getUserCertificate(CertificationId certificationId) {
        UserCertificate userCertificate = null;
        // Returns null for an empty map or an unknown name; the lookup key uses the current
        // userid.
        if (userCertificates.size() > 0) {
            UserCertsId userCertId = new UserCertsId(userDef.getUserid(), certificationId.getCertificateName());
            userCertificate = userCertificates.get(userCertId);
        }
        return userCertificate;
    }

    /**
     * Key triple: current userid, certificate name, and the program id's value. Add, remove,
     * update and replace all use it.
     */
    protected UserCertProgramId getUserCertProgramId(UserProgramCertification userProgramCertification) {
        return new UserCertProgramId(userDef.getUserid(), userProgramCertification
                .getCertification().getCertificationId().getCertificateName(), userProgramCertification.getProgram()
                .getProgramId().getValue());
    }

    public void addUserProgramCertification(UserProgramCertification userProgramCertification) {
        UserCertProgramId userCertProgramId = getUserCertProgramId(userProgramCertification);
        ((UserCertProgram) userProgramCertification).setUser(userDef);
        userProgramCertificates.put(userCertProgramId, (UserCertProgram) userProgramCertification);
        // Also filed under a key with a null certificate name. For example, certifications X and Y
        // added for program P leave (u,X,P) and (u,Y,P) in the main map, but only Y under
        // (u,null,P) here.
        userProgramsAddedByDefault.put(new UserCertProgramId(userCertProgramId.getUserid(), null, userCertProgramId
                .getProgram()), (UserCertProgram) userProgramCertification);
    }

    public void removedUserProgramCertifications(UserProgramCertification userProgramCertification) {
        UserCertProgramId userCertProgramId = getUserCertProgramId(userProgramCertification);
        // Only the main map loses the entry; the by-program entry in userProgramsAddedByDefault is
        // left in place.
        userProgramCertificates.remove(userCertProgramId);
        deletedUserCertProgramList.add(userProgramCertification);
    }

    public void updatedUserProgramCertifications(UserProgramCertification userProgramCertification) {
        UserCertProgramId userCertProgramId = getUserCertProgramId(userProgramCertification);
        // Puts into the main map only and does not set the user record or touch
        // userProgramsAddedByDefault.
        userProgramCertificates.put(userCertProgramId, (UserCertProgram) userProgramCertification);
    }

    public void replacedUserProgramCertifications(UserProgramCertification userProgramCertification) {
        UserCertProgramId userCertProgramId = getUserCertProgramId(userProgramCertification);
        // Same effect as updatedUserProgramCertifications: a plain put into the main map under the
        // rebuilt key.
        userProgramCertificates.put(userCertProgramId, (UserCertProgram) userProgramCertification);
    }

    public List<UserProgramCertification> getUserProgramsAddedByDefault() {
        return convertMapToList(userProgramsAddedByDefault);
    }

    /**
     * Matches only keys built as in addUserProgramCertification, with userid, a null certificate
     * name and the program value.
     */
    public UserProgramCertification getUserProgramAddedByDefault(UserCertProgramId programCertificationId) {
        UserProgramCertification userProgramCertification = null;
        if (userProgramsAddedByDefault.size() > 0) {
            userProgramCertification = userProgramsAddedByDefault.get(programCertificationId);
        }
        return userProgramCertification;
    }

    public List<UserProgramCertification> getUserProgramCertificates() {
        return convertMapToList(userProgramCertificates);
    }

    public UserProgramCertification getUserProgramCertification(UserCertProgramId programCertificationId) {
        UserProgramCertification userProgramCertification = null;
        if (userProgramCertificates.size() > 0) {
            userProgramCertification = userProgramCertificates.get(programCertificationId);
        }
        return userProgramCertification;
    }

    public void addUserSkill(UserSkill userSkill) {
        // Accepted only when the skill's id carries the same userid as this record
        // (StringUtils.equals, so two nulls also match); any other skill is ignored without
        // notice.
        if ((userSkill != null) && (userSkill.getUserSkillId() != null)
                && (StringUtils.equals(userSkill.getUserSkillId().getUserid(), userDef.getUserid()))) {
            userSkills.put(userSkill.getUserSkillId(), userSkill);
        }
    }

    public void addUserSkill(SkillCategory skillCategory) {
        // A null category or an empty category name adds nothing.
        if (skillCategory != null && StringUtils.isNotEmpty(skillCategory.getSkillCategory())) {
            UserSkillId userSkillId = new UserSkillId(userDef.getUserid(), skillCategory.getSkillCategory());
            com.alvotor.solumina.sffnd.domain.UserSkill userSkill = new com.alvotor.solumina.sffnd.domain.UserSkill();
            userSkill.setId(userSkillId);
            // The category must be a SkillCategoryDef; the new skill links to it and to this
            // user's record.
            userSkill.setSkillCategoryDef((SkillCategoryDef) skillCategory);
            userSkill.setUser(userDef);
            userSkills.put(userSkillId, userSkill);
        }
    }

    public void removeUserSkill(SkillCategory skillCategory) {
        // No null check, so a null category throws NullPointerException. The deleted entry is a
        // new skill carrying only the id and category, with no user link.
        UserSkillId userSkillId = new UserSkillId(userDef.getUserid(), skillCategory.getSkillCategory());
        userSkills.remove(userSkillId);
        com.alvotor.solumina.sffnd.domain.UserSkill userSkill = new com.alvotor.solumina.sffnd.domain.UserSkill();
        userSkill.setId(userSkillId);
        userSkill.setSkillCategoryDef((SkillCategoryDef) skillCategory);
        deletedUserSkillList.add(userSkill);
    }

    public SkillCategory getUserSkill(UserSkillId skillId) {
        SkillCategory skillCategory = null;
        // Returns the stored skill's category, or null when the key is absent.
        if (userSkills.size() > 0 && userSkills.get(skillId) != null) {
            skillCategory = userSkills.get(skillId).getSkillCategory();
        }
        return skillCategory;
    }

    public List<UserSkill> getUserSkills() {
        return convertMapToList(userSkills);
    }

    public void addDataBasetUserProgram(Program program) {
    }

    public void addUserProgram(com.alvotor.solumina.systemadmin.user.UserProgram systemAdminUserProgram) {

        // The key is the argument's own id, unchanged, so later removal by the current userid
        // finds it only if that id carries the same userid.
        UserProgramId userProgramId = systemAdminUserProgram.getId();
        // The argument must be a domain UserProgram, and its program must be a ProgramDef.
        UserProgram userProgram = (UserProgram) systemAdminUserProgram;
        userProgram.setId(userProgramId);
        userProgram.setUser(userDef);

        // Copies optional audit values from the interface getters onto the entity fields when
        // present.
        if (systemAdminUserProgram.getLastAction() != null) {
            userProgram.setLastAction(systemAdminUserProgram.getLastAction());
        }
        if (systemAdminUserProgram.getUpdateUserId() != null) {
            userProgram.setUpdtUserid(systemAdminUserProgram.getUpdateUserId());
        }
        if (systemAdminUserProgram.getUpdateTimestamp() != null) {
            userProgram.setTimeStamp(systemAdminUserProgram.getUpdateTimestamp());
        }
        userProgram.setProgramDef((ProgramDef) systemAdminUserProgram.getProgram());
        userPrograms.put(userProgramId, userProgram);

    }

    public void removedUserPrograms(com.alvotor.solumina.systemadmin.user.UserProgram systemAdminUserProgram) {
        // Rebuilds the key from the current userid and the program named in the argument's id,
        // then records the argument as deleted even if it was absent.
        UserProgramId userProgramId = new UserProgramId(userDef.getUserid(), systemAdminUserProgram.getId()
                .getProgram());
        userPrograms.remove(userProgramId);
        deletedUserProgramList.add(systemAdminUserProgram);
    }

    public List<com.alvotor.solumina.systemadmin.user.UserProgram> getUserPrograms() {
        return convertMapToList(userPrograms);
    }

    @Override
    public UserProgram getUserProgram(UserProgramId userProgramId) {
        UserProgram userProgram = null;
        // Returns null for an empty map or a missing key.
        if (userPrograms.size() > 0 && userPrograms.get(userProgramId) != null) {
            userProgram = userPrograms.get(userProgramId);
        }
        return userProgram;
    }

    public String getName() {
        return userDef.getFullName();
    }

    public String getLastName() {
        return userDef.getLastName();
    }

    public String getFirstName() {
        return userDef.getFirstName();
    }

    public String getMiddleName() {
        return userDef.getMiddleName();
    }

    public String getNameSuffix() {
        return userDef.getNameSuffix();
    }

    public String getShift() {
        // Shift is stored as a single Character and handed back as a one-character string, or null
        // when unset.
        if (userDef.getShift() != null) {
            return userDef.getShift().toString();
        }
        return null;
    }

    public String getPayrollId() {
        return userDef.getPayrollId();
    }

    public String getUserVch1() {
        return userDef.getUcfUserVch1();
    }

    public String getUserVch2() {
        return userDef.getUcfUserVch2();
    }

    public String getUserVch3() {
        return userDef.getUcfUserVch3();
    }

    public String getLaborType() {
        return userDef.getLaborType();
    }

    public String getEmailAddress() {
        return userDef.getEmailAddress();
    }

    public String getUserType() {
        return userDef.getUserType();
    }

    public void changeUserType(String userType) {
        userDef.setUserType(userType);

    }

    public String getUserClass() {
        // Returns null when there is no record or no class def.
        if (userDef != null && userDef.getUserClassDef() != null) {
            return userDef.getUserClassDef().getUserClass();
        }
        return null;
    }

    public void changeId(UserId userId) {
        userDef.setUserid(userId.getId());

    }

    public void changeName(String name) {

    }

    public void changeLastName(String lastName) {
        userDef.setLastName(lastName);

    }

    public void changeFirstName(String firstName) {
        userDef.setFirstName(firstName);

    }

    public void changeMiddleName(String middleName) {
        userDef.setMiddleName(middleName);

    }

    public void changeNameSuffix(String nameSuffix) {
        userDef.setNameSuffix(nameSuffix);

    }

    public void changeShift(String shift) {
        // Only the first character is kept: "DAY" is stored as 'D'. Null or empty clears the
        // shift.
        if (StringUtils.isNotEmpty(shift)) {
            userDef.setShift(shift.charAt(0));
        }else{
            userDef.setShift(null);
        }
    }

    public void changePayrollId(String payrollId) {
        userDef.setPayrollId(payrollId);

    }

    public void changeUserVch1(String ucfUserInfo1) {
        userDef.setUcfUserVch1(ucfUserInfo1);

    }

    public void changeUserVch2(String ucfUserInfo2) {
        userDef.setUcfUserVch2(ucfUserInfo2);

    }

    public void changeUserVch3(String ucfUserInfo3) {
        userDef.setUcfUserVch3(ucfUserInfo3);

    }

    public String getUserVch4() {
        return userDef.getUcfUserVch4();
    }

    public void changeUserVch4(String ucfUserInfo4) {
        userDef.setUcfUserVch4(ucfUserInfo4);

    }

    public String getUserVch5() {
        return userDef.getUcfUserVch5();
    }

    public void changeUserVch5(String userVch5) {
        userDef.setUcfUserVch5(userVch5);

    }

    public String getUserVch6() {
        return userDef.getUcfUserVch6();
    }

    public void changeUserVch6(String userVch6) {
        userDef.setUcfUserVch6(userVch6);

    }

    public String getUserVch7() {
        return userDef.getUcfUserVch7();
    }

    public void changeUserVch7(String userVch7) {
        userDef.setUcfUserVch7(userVch7);

    }

    public String getUserVch8() {
        return userDef.getUcfUserVch8();
    }

    public void changeUserVch8(String userVch8) {
        userDef.setUcfUserVch8(userVch8);

    }

    public String getUserVch9() {
        return userDef.getUcfUserVch9();
    }

    public void changeUserVch9(String userVch9) {
        userDef.setUcfUserVch9(userVch9);

    }

    public String getUserVch10() {
        return userDef.getUcfUserVch10();
    }

    public void changeUserVch10(String userVch10) {
        userDef.setUcfUserVch10(userVch10);

    }

    public String getUserVch11() {
        return userDef.getUcfUserVch11();
    }

    public void changeUserVch11(String userVch11) {
        userDef.setUcfUserVch11(userVch11);

    }

    public String getUserVch12() {
        return userDef.getUcfUserVch12();
    }

    public void changeUserVch12(String userVch12) {
        userDef.setUcfUserVch12(userVch12);

    }

    public String getUserVch13() {
        return userDef.getUcfUserVch13();
    }

    public void changeUserVch13(String userVch13) {
        userDef.setUcfUserVch13(userVch13);

    }

    public String getUserVch14() {
        return userDef.getUcfUserVch14();
    }

    public void changeUserVch14(String userVch14) {
        userDef.setUcfUserVch14(userVch14);

    }

    public String getUserVch15() {
        return userDef.getUcfUserVch15();
    }

    public void changeUserVch15(String userVch15) {
        userDef.setUcfUserVch15(userVch15);

    }

    public Character getUserFlag1() {
        return userDef.getUcfUserFlag1();
    }

    public void changeUserFlag1(Character userFlag1) {
        userDef.setUcfUserFlag1(userFlag1);

    }

    public Character getUserFlag2() {
        return userDef.getUcfUserFlag2();
    }

    public void changeUserFlag2(Character userFlag2) {
        userDef.setUcfUserFlag2(userFlag2);

    }

    public Character getUserFlag3() {
        return userDef.getUcfUserFlag3();
    }

    public void changeUserFlag3(Character userFlag3) {
        userDef.setUcfUserFlag3(userFlag3);

    }

    public Character getUserFlag4() {
        return userDef.getUcfUserFlag4();
    }

    public void changeUserFlag4(Character userFlag4) {
        userDef.setUcfUserFlag4(userFlag4);

    }

    public Character getUserFlag5() {
        return userDef.getUcfUserFlag5();
    }

    public void changeUserFlag5(Character userFlag5) {
        userDef.setUcfUserFlag5(userFlag5);

    }

    public BigDecimal getUserNum1() {
        return userDef.getUcfUserNum1();
    }

    public void changeUserNum1(BigDecimal userNum1) {
        userDef.setUcfUserNum1(userNum1);

    }

    public BigDecimal getUserNum2() {
        return userDef.getUcfUserNum2();
    }

    public void changeUserNum2(BigDecimal userNum2) {
        userDef.setUcfUserNum2(userNum2);

    }

    public BigDecimal getUserNum3() {
        return userDef.getUcfUserNum3();
    }

    public void changeUserNum3(BigDecimal userNum3) {
        userDef.setUcfUserNum3(userNum3);

    }

    public BigDecimal getUserNum4() {
        return userDef.getUcfUserNum4();
    }

    public void changeUserNum4(BigDecimal userNum4) {
        userDef.setUcfUserNum4(userNum4);

    }

    public BigDecimal getUserNum5() {
        return userDef.getUcfUserNum5();
    }

    public void changeUserNum5(BigDecimal userNum5) {
        userDef.setUcfUserNum5(userNum5);

    }

    public Date getUserDate1() {
        return userDef.getUcfUserDate1();
    }

    public void changeUserDate1(Date userDate1) {
        userDef.setUcfUserDate1(userDate1);

    }

    public Date getUserDate2() {
        return userDef.getUcfUserDate2();
    }

    public void changeUserDate2(Date userDate2) {
        userDef.setUcfUserDate2(userDate2);

    }

    public Date getUserDate3() {
        return userDef.getUcfUserDate3();
    }

    public void changeUserDate3(Date userDate3) {
        userDef.setUcfUserDate3(userDate3);

    }

    public Date getUserDate4() {
        return userDef.getUcfUserDate4();
    }

    public void changeUserDate4(Date userDate4) {
        userDef.setUcfUserDate4(userDate4);

    }

    public Date getUserDate5() {
        return userDef.getUcfUserDate5();
    }

    public void changeUserDate5(Date userDate5) {
        userDef.setUcfUserDate5(userDate5);

    }

    public void changeLaborType(String laborType) {
        userDef.setLaborType(laborType);

    }

    public void changeUserClass(String userClass) {
        // Replaces the class link with a new def that carries only the class name, not a lookup of
        // an existing one.
        UserClassDef userClassDef = new com.alvotor.solumina.sffnd.domain.UserClassDef();
        userClassDef.setUserClass(userClass);
        userDef.setUserClassDef(userClassDef);

    }

    public void changeEmailAddress(String emailAddress) {
        userDef.setEmailAddress(emailAddress);

    }

    public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        // A null flag throws NullPointerException when unboxed.
        userDef.setObsoleteRecordFlag(obsoleteRecordFlag.booleanValue());

    }

    @Override
    public Date getUpdateTimestamp() {
        return super.getUpdateTimestamp();
    }

    @Override
    public String getUpdateUserId() {
        return super.getUpdateUserId();
    }

    public boolean validate() {
        // True only when userDef has a non-null userid.
        if (userDef.getUserid() != null) {
            return true;
        }
        return false;
    }

    public UserId getUserId() {
        // A new UserId wrapper is built on each call.
        return new UserId(userDef.getUserid());
    }

    public String getFullName() {
        return userDef.getFullName();
    }

    public void changeFullName(String fullName) {
        userDef.setFullName(fullName);

    }

    public Location getLocation() {
        Location location = null;
        // Prefers the deepest level and walks the parent links from center to department to
        // location, so a center or department without its parent defs throws NullPointerException.
        // Each call returns a new LocationImpl.
        if (userDef.getWorkCenterDef() != null) {
            location = new LocationImpl(userDef.getWorkCenterDef().getWorkDeptDef().getWorkLocDef().getWorkLoc(),
                    userDef.getWorkCenterDef().getWorkDeptDef().getWorkDept(), userDef.getWorkCenterDef()
                            .getWorkCenter());
        } else if (userDef.getWorkDeptDef() != null) {
            location = new LocationImpl(userDef.getWorkDeptDef().getWorkLocDef().getWorkLoc(), userDef
                    .getWorkDeptDef().getWorkDept(), null);
        } else if (userDef.getWorkLocDef() != null) {
            location = new LocationImpl(userDef.getWorkLocDef().getWorkLocation(), null, null);
        }
        return location;
    }

    public void changeLocation(WorkLocation workLocation, WorkDepartment workDepartment, WorkCenter workCenter) {

        //first reset to null
        userDef.setWorkCenterDef(null);
        userDef.setWorkDeptDef(null);
        userDef.setWorkLocDef(null);

        // Each level is set only when every level above it is given, so (location, null, center)
        // stores just the location. Non-null arguments must be the matching domain def types.
        if (workLocation != null) {
            userDef.setWorkLocDef((WorkLocDef) workLocation);
            if (workDepartment != null) {
                userDef.setWorkDeptDef((WorkDeptDef) workDepartment);
                if (workCenter != null) {
                    userDef.setWorkCenterDef((WorkCenterDef) workCenter);
                }
            }
        }

    }

    public boolean isIdenticalTo(User otherUser) {
        return false;
    }

    public void addDataBaseUserCertificate(UserCertificate userCertification) {

    }

    public void addUserSkill(Skill skill) {

    }

    public void removedUserSkills(Skill skill) {

    }

    public void addDataBaseUserSkill(Skill skill) {

    }

    public void addDataBasetUserProgramCertification(UserProgramCertification userProgramCertification) {
        // Uses the same key as getUserCertProgramId, but sets no user link and does not update
        // userProgramsAddedByDefault.
        UserCertProgramId userCertProgramId = new UserCertProgramId(userDef.getUserid(), userProgramCertification
                .getCertification().getCertificationId().getCertificateName(), userProgramCertification.getProgram()
                .getProgramId().getValue());
        userProgramCertificates.put(userCertProgramId, (UserCertProgram) userProgramCertification);

    }

    public Iterator getAddedUserProgramCertificationIterator() {
        return null;
    }

    public List getAddedUserProgramCertification() {
        return null;
    }

    public Iterator getRemovedUserProgramCertificationIterator() {
        return null;
    }

    public List getRemovedUserProgramCertification() {
        return null;
    }

    public Iterator getUpdatedUserProgramCertificationIterator() {
        return null;
    }

    public List getUpdatedUserProgramCertification() {
        return null;
    }

    public Iterator getReplacedUserProgramCertificationIterator() {
        return null;
    }

    public List getReplacedUserProgramCertification() {
        return null;
    }

    public UserProgramCertification getUserProgramCertification(String programCertificationId) {
        return null;
    }

    public Iterator getAddedUserCertificateIterator() {
        return null;
    }

    public List getAddedUserCertificate() {
        return null;
    }

    public Iterator getUpdatedUserCertificateIterator() {
        return null;
    }

    public List getUpdatedUserCertificate() {
        return null;
    }

    public Iterator getRemovedUserCertificateIterator() {
        return null;
    }

    public List getRemovedUserCertificate() {
        return null;
    }

    public Iterator getReplacedUserCertificateIterator() {
        return null;
    }

    public List getReplacedUserCertificate() {
        return null;
    }

    public Iterator getAddedUserLocationIterator() {
        return null;
    }

    public List getAddedUserLocation() {
        return null;
    }

    public Iterator getRemovedUserLocationIterator() {
        return null;
    }

    public List getRemovedUserLocation() {
        return null;
    }

    public Iterator getDataBaseUserLocationIterator() {
        return null;
    }

    public Location getUserAssignedLocation(String locationId) {
        return null;
    }

    public Iterator getAddedUserProgramIterator() {
        return null;
    }

    public Iterator getAddedUserSkillIterator() {
        return null;
    }

    public List getAddedUserSkill() {
        return null;
    }

    public Iterator getRemovedUserSkillIterator() {
        return null;
    }

    public List getRemovedUserSkill() {
        return null;
    }

    public Skill getUserSkill(SkillId skillId) {
        return null;
    }

    public List getAddedUserProgram() {
        return null;
    }

    public Iterator getRemovedUserProgramIterator() {
        return null;
    }

    public List getRemovedUserProgram() {
        return null;
    }

    public List getDataBaseUserSkill() {
        return null;
    }

    public List getDataBasetUserProgram() {
        return null;
    }

    public List getDataBaseUserCertificates() {
        return null;
    }

    public List getDataBaseUserLocation() {
        return null;
    }

    public List getDataBaseUserProgramCertificates() {
        return null;
    }

    public UserDefinition getUserDefinition() {
        // Returns the backing record itself, so callers can change it directly.
        return userDef;
    }

    public void setUserDef(com.alvotor.solumina.sffnd.domain.User userDef) {
        // Swaps the backing record. Entries already in the maps keep keys built from the previous
        // userid.
        this.userDef = userDef;
    }

    public boolean isObsolete() {
        return userDef.isObsolete();
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        // Null is accepted. Any other value must match Delete, Add, Replace or Change regardless
        // of case, otherwise the message service raises the coded error; if that call returns
        // normally, the value is still stored.
        if (actionCode != null && !actionCode.equalsIgnoreCase("Delete") && !actionCode.equalsIgnoreCase("Add") && !actionCode.equalsIgnoreCase("Replace") && !actionCode.equalsIgnoreCase("Change")){
            message.raiseError("MFI_041E108520B04EDE8866D8036C4855FD", actionCode);
        }
        this.actionCode = actionCode;
    }

    public List<UserCertificate> getDeletedUserCertificatesList() {
        // Each deleted-list getter returns the live list held by this object, not a copy, so a
        // caller that clears or edits it changes this object's state.
        return deletedUserCertificatesList;
    }

    public List<UserProgramCertification> getDeletedUserCertProgramList() {
        return deletedUserCertProgramList;
    }

    public List<com.alvotor.solumina.systemadmin.user.UserProgram> getDeletedUserProgramList() {
        return deletedUserProgramList;
    }

    public List<UserSkill> getDeletedUserSkillList() {
        return deletedUserSkillList;
    }

    public List<Location> getDeletedUserLocationList() {
        return deletedUserLocationList;
    }

    public List<UserSecurityGroup> getDeletedUserSecGrpList() {
        return deletedUserSecGrpList;
    }

    public void changeUserVch2551(String userVch2551) {
        userDef.setUcfUserVch2551(userVch2551);
    }

    public void changeUserVch2552(String userVch2552) {
        userDef.setUcfUserVch2552(userVch2552);

    }

    public void changeUserVch2553(String userVch2553) {
        userDef.setUcfUserVch2553(userVch2553);

    }

    public void changeUserVch40001(String userVch40001) {
        userDef.setUcfUserVch40001(userVch40001);

    }

    public void changeUserVch40002(String userVch40002) {
        userDef.setUcfUserVch40002(userVch40002);

    }

    public String getUserVch2551() {
        return userDef.getUcfUserVch2551();
    }

    public String getUserVch2552() {
        return userDef.getUcfUserVch2552();
    }

    public String getUserVch2553() {
        return userDef.getUcfUserVch2553();
    }

    public String getUserVch40001() {
        return userDef.getUcfUserVch40001();
    }

    public String getUserVch40002() {
        return userDef.getUcfUserVch40002();
    }

    public Boolean getMiUserFlag() {

        // Passed straight through to the backing record, null included.
        return userDef.getMiUserFlag();
    }

    public void setMiUserFlag(Boolean miUserFlag) {
        userDef.setMiUserFlag(miUserFlag);
    }

}
