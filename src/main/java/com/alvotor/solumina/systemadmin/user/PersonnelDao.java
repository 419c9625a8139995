/*
 * Declares persistence for users and their security groups, certifications, certification
 * programs, skills, programs and locations. Most queries are overloaded, keyed by a UserId alone
 * or by a UserId plus a filter object such as Certification, Program, Skill, SkillCategory or
 * Location. Updates and deletes return int, while inserts are void.
 */
package com.alvotor.solumina.systemadmin.user;

import com.alvotor.solumina.sffnd.UserDefinition;
import com.alvotor.solumina.sffnd.domain.UserSecGrp;
import com.alvotor.solumina.systemadmin.certification.Certification;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.program.Program;
import com.alvotor.solumina.systemadmin.skill.Skill;
import com.alvotor.solumina.systemadmin.skill.SkillCategory;
import com.alvotor.solumina.systemadmin.user.impl.UserImpl;
import com.alvotor.solumina.systemadmin.user.integration.UserSecurityGroup;

import java.util.List;
import java.util.Map;

public interface PersonnelDao {
  /**
   * Loads information about a user from supplied UserId
   * @param userId identifies the user
   * @return a User object for the user
   */
  User loadUserInfo(UserId userId);

  List<UserSecGrp> queryUserSecurityGroups(UserId userId);

  /**
   * This overload returns UserCertificate elements, not the UserSecGrp elements the
   * single-argument form returns.
   */
  List<UserCertificate> queryUserSecurityGroups(UserId userId, UserSecurityGroup userSecurityGroup);

  /**
   * Returns nothing, so any data it loads can reach the caller only through the UserImpl passed
   * in.
   */
  void loadUserSecurityGroups(UserImpl userImpl);

  int deleteUserSecurityGroup(UserSecurityGroup userSecurityGroup);

  void insertUserSecurityGroup(UserSecurityGroup userSecurityGroup);

  int updateUserSecurityGroup(UserSecurityGroup userSecurityGroup);

  List<UserCertificate> queryUserCerticationInfo(UserId userId);

  List<UserCertificate> queryUserCerticationInfo(UserId userId, Certification certification);

  List<UserProgramCertification> queryUserCerticationProgramInfo(UserId userId);

  List<UserProgramCertification> queryUserCerticationProgramInfo(UserId userId, Certification certification,
                                                                 Program program);

  List<UserSkill> queryUserSkillInfo(UserId userId);

  List<UserSkill> queryUserSkillInfo(UserId userId, Skill skill);

  /**
   * Shares its name and arity with the Skill overload, so a null filter needs a cast to choose
   * one.
   */
  List<UserSkill> queryUserSkillInfo(UserId userId, SkillCategory skillCategory);

  List<UserProgram> queryUserProgramInfo(UserId userId);

  List<UserProgram> queryUserProgramInfo(UserId userId, Program program);

  List<UserLocation> queryUserLocationInfo(UserId userId);

  List<UserLocation> queryUserLocationInfo(UserId userId, Location location);


  /**
   * Takes plain Strings, whereas queryUserInfo takes a UserId; both return a raw Map, so values
   * need casts.
   */
  Map selectUserInformation(String userId, String userFullName);

  Map queryUserInfo(UserId userId);

  int deleteUserCertification(UserCertificate personnelCertificate);

  /**
   * Keyed by plain String user id and certification, unlike queryUserCerticationProgramInfo, which
   * takes typed UserId and Certification.
   */
  List<UserProgramCertification> queryUserCerticationProgram(String userId, String certification);

  int deleteUserCertificationProgram(UserProgramCertification userProgramCertification);

  int deleteUserProgram(UserProgram userProgram);

  int deleteUserSkill(UserSkill userSkill);

  int updateUserCertificate(UserCertificate userCertificate);

  int updateUserCertificationProgram(UserProgramCertification userProgramCertificate);

  void insertUserProgram(UserProgram userProgram);

  void insertUserSkill(UserSkill userSkill);

  void insertUserCertificationProgram(UserProgramCertification personnelProgramCertification);

  void insertUserCertification(UserCertificate personnelCertificate);

  void insertUserLocation(UserLocation userLocation);

  int updateUserLocation(UserLocation userLocation);

  /**
   * Takes a UserLocation, the same type that insertUserLocation and updateUserLocation use.
   */
  int deleteUserWorkCenter(UserLocation assignedLocation);

  boolean isUserLocationExist(UserLocation userLocation);

  boolean isExistingUser(UserId userId);

  /**
   * Uses the same UserId key as loadUserInfo but returns a UserDefinition instead of a User.
   */
  UserDefinition loadUserDefinitionInfo(UserId userId);
}
