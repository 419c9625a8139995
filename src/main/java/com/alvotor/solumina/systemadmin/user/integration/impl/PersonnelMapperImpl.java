/*
 * Applies a batch of OAGIS mapping actions to one User object. A Personnel noun validates and
 * adjusts the action code against whether the user exists in the database and is obsolete, then
 * copies header fields from the XML onto the user. Child elements such as qualifications, skills,
 * programs, locations and security group properties become per-item actions in a shared cascading
 * list. After the loop, every collected action is handed to six injected sub-mappers in a fixed
 * order, and the DAO session is cleared. A separate entry point reads the user ID out of an XML
 * object.
 */
package com.alvotor.solumina.systemadmin.user.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.oagis.LocationType;
import com.alvotor.solumina.oagis.PersonnelUserAreaType;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.UserWorkCenters;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.location.WorkCenterId;
import com.alvotor.solumina.systemadmin.location.WorkDepartmentId;
import com.alvotor.solumina.systemadmin.location.WorkLocationDao;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;
import com.alvotor.solumina.systemadmin.user.User;
import com.alvotor.solumina.systemadmin.user.UserApplication;
import com.alvotor.solumina.systemadmin.user.UserCertificate;
import com.alvotor.solumina.systemadmin.user.UserId;
import com.alvotor.solumina.systemadmin.user.UserProgram;
import com.alvotor.solumina.systemadmin.user.UserProgramCertification;
import com.alvotor.solumina.systemadmin.user.UserSkill;
import com.alvotor.solumina.systemadmin.user.impl.UserImpl;
import com.alvotor.solumina.systemadmin.user.integration.PersonnelAssignedWorkLocationMapper;
import com.alvotor.solumina.systemadmin.user.integration.PersonnelCertificateMapper;
import com.alvotor.solumina.systemadmin.user.integration.PersonnelMapper;
import com.alvotor.solumina.systemadmin.user.integration.PersonnelProgramCertificationMapper;
import com.alvotor.solumina.systemadmin.user.integration.PersonnelProgramMapper;
import com.alvotor.solumina.systemadmin.user.integration.PersonnelSecurityGroupMapper;
import com.alvotor.solumina.systemadmin.user.integration.PersonnelSkillMapper;
import com.alvotor.solumina.systemadmin.user.integration.UserSecurityGroup;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ClassificationType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.PersonnelType;
import org.openapplications.oagis.x9.ProfessionalQualificationType;
import org.openapplications.oagis.x9.ProfessionalSkillType;
import org.openapplications.oagis.x9.PropertyType;
import org.openapplications.oagis.x9.SpecificationType;
import org.openapplications.oagis.x9.UserAreaType;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

/** 
 * Personnel BOD mapper. 
*/
public class PersonnelMapperImpl implements PersonnelMapper {

    
    /**
     * Sub-mappers that each receive the cascading action list at the end of map; all six must be
     * injected before map runs, since they are called without null checks.
     */
    private PersonnelCertificateMapper personnelCertificateMapper;
    private PersonnelProgramCertificationMapper personnelProgramCertificationMapper;
    private PersonnelSkillMapper personnelSkillMapper;
    private PersonnelProgramMapper personnelProgramMapper;
    private PersonnelAssignedWorkLocationMapper personnelAssignedWorkLocationMapper;
    private PersonnelSecurityGroupMapper personnelSecurityGroupMapper;
    /**
     * Used only on the REPLACE path of map to drop every object the stored user references before
     * the header is rebuilt.
     */
    private UserApplication userApplication;
    /**
     * Cleared once at the end of map, after all sub-mappers have run.
     */
    private DAO dao;
    /**
     * Looks up existing location, department and work center definitions when the XML names them.
     */
    private WorkLocationDao workLocationDao = null;
	/**
	 * Builds the text of validation errors and raises errors from getUserId.
	 */
	private IMessage message = null;
	/**
	 * Used only to render parsed user dates as text so they can be compared with one fixed value.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	
    /**
     * Unpacks the personnel user area, the user configurable fields and the root noun from generic
     * XML.
     */
    private IOAGIUtils oagiUtils;

    /**
     * map from MappingAction xml POJOs to the user image.
     * Throws an Exception if the action is invalid (e.g.,
     * Add when the User already exists).
     */
    @Override
    public String map(MappingAction[] actions, User user) throws Exception {
		
		// Collects one MappingAction per child element, each carrying the parent's action code as
		// it stands when the child is added.
		List cascadingActions = new ArrayList();
		// Holds the outcome label; each action may overwrite it, so the last action that sets it
		// decides the result, and it stays null for plain updates of an existing user.
		String returnvalue = null;
		
		// Actions are processed in array order, so a header action that rewrites the action code
		// affects how later children in the same batch are read only through the shared user
		// state.
		for (int i = 0; i < actions.length; i++) {
		    MappingAction userAction = actions[i];
		    
		    ActionCode actionCode = userAction.getActionCode();
		    
		    Object sourceObject = userAction.getSourceObject();
		    
		    // A Personnel noun is the user header; anything else is a single child element applied
		    // to an already stored user.
		    if (sourceObject instanceof PersonnelType) {
		    	
		    	
		        PersonnelType personnelType = (PersonnelType) sourceObject;
		        
		        // The user carries the original code as a string; later steps such as the labor
		        // type default read it back, and only the change-to-add case below updates it.
		        user.setActionCode(actionCode.toString());

		        // A header delete only labels the result; no fields are read and no children are
		        // cascaded.
		        if (actionCode.isDelete()) {
		        	
		        	returnvalue = "DELETE-USER";
		        }
		        else	// ADD / CHANGE / REPLACE
		        {
			        // The cast is needed because existsInDataBase is called through the
			        // implementation here, although the non-Personnel branch calls it through
			        // User.
			        UserImpl userImpl = (UserImpl)user;
		            if (actionCode.isAdd()) {

		            	// Adding a user that is stored and active is rejected.
		            	if (userImpl.existsInDataBase() && !user.isObsolete()) {
		                	Errors e = new BindException(user, "User[" + user.getUserId().getId() + "]");
				     		String messageToPass = message.buildMessage("", "MFI_5C2496270C7546ADAC70CAD939D2852F");
				     		e.reject(messageToPass);
				     		throw new ValidationException(e);
		            		
		            	} else if (!userImpl.existsInDataBase() && user.isObsolete()) {
		                	Errors e = new BindException(user, "User[" + user.getUserId().getId() + "]");
				     		String messageToPass = message.buildMessage("", "MFI_66DA64E58A6B4D3BBA16800C955BE200");
				     		e.reject(messageToPass);
				     		throw new ValidationException(e);
		            		
		            	} else if (userImpl.existsInDataBase() && user.isObsolete()) {
		            		user.changeObsoleteRecordFlag(new Boolean(false));
		            		userAction.changeActionCode(ActionCode.REPLACE);
		            		// The local copy must be refreshed, or the isReplace test below would
		            		// still see ADD and skip the wipe.
		            		actionCode = userAction.getActionCode();	// need to check the ActionCode below
		            	}
		            	
		            	// Only a brand new user is labelled ADD-USER; a revived user returns null
		            	// unless a later action sets the label.
		            	if (!userImpl.existsInDataBase()) {
		            		returnvalue = "ADD-USER";
		            	}
		            }

		            // Example: CHANGE for a user not yet stored becomes ADD, is labelled ADD-USER,
		            // and because the code is no longer CHANGE its child lists are cascaded
		            // further down.
		            if (actionCode.isChange()) {
		            	if (!userImpl.existsInDataBase()) {
		            		userAction.changeActionCode(ActionCode.ADD);
		            		actionCode = userAction.getActionCode(); 
		            		// The user's string code is updated here so the header extraction sees
		            		// ADD rather than CHANGE.
		            		user.setActionCode(actionCode.toString());
		            		returnvalue = "ADD-USER";
		            	}
		            	// A change to an obsolete user is refused unless the same XML sets the
		            	// obsolete flag to N; the check runs before header extraction, which is
		            	// where that flag would be written.
		            	if (user.isObsolete() && !isUserAboutToUnObsolete(personnelType)) {
		                	Errors e = new BindException(user, "User[" + user.getUserId().getId() + "]");
				     		String messageToPass = message.buildMessage("", "MFI_F1594E19BA8F4E249BA8F8EB6082FE15");
				     		e.reject(messageToPass);
				     		throw new ValidationException(e);
		            		
		            	}
		            }
		            // REPLACE is always executed as ADD for the children, because the mutable
		            // action is switched before any child action copies its code.
		            if (actionCode.isReplace()) {
		            	userAction.changeActionCode(ActionCode.ADD);
		            	if (userImpl.existsInDataBase()) { //if exist, delete and add; if not exist, just add.
							// For a stored user the referenced objects and header are cleared
							// first, so the XML then rebuilds the user from scratch.
							userApplication.deleteAllUserReferencedObjects(user); //delete all the referenced objects of the user
							user.resetUserHeader(); //reset the user header
		            	} else {
		            		returnvalue = "ADD-USER";
		            	}
		            }
		            // Header fields are copied for ADD, CHANGE and REPLACE alike; absent elements
		            // usually leave the existing value unchanged.
		            extractPersonnelHeaderFromXml(personnelType, user);
		            
		            // A CHANGE updates only the header, so child lists inside a Personnel noun are
		            // ignored; only ADD and the converted REPLACE cascade them.
		            if (!actionCode.isChange() && !actionCode.isDelete()) {
		            	/* UserCertificates */
			            if (!(personnelType.getQualificationList() == null || personnelType.getQualificationList().isEmpty())) {
			                for (Iterator iterator = personnelType.getQualificationList().iterator(); iterator.hasNext();) {
								addUserQualificationToActionList((ProfessionalQualificationType)iterator.next(), userAction, cascadingActions);
							}
			            }
			            
			            /* UserSkills */
			            if (!(personnelType.getSkillList() == null || personnelType.getSkillList().isEmpty())) {
			                for (Iterator iterator = personnelType.getSkillList().iterator(); iterator.hasNext();) {
								addUserSkillToActionList((ProfessionalSkillType)iterator.next(), userAction, cascadingActions);
							}
			            }
			            
			            /* UserPrograms, UserLocations, UserSecurityGroups */
			            if (personnelType.getUserArea() != null) 
			            {
				            // The user area holds programs, user locations and security group
				            // properties, each read only when its list is present and non-empty.
				            UserAreaType userAreaType = personnelType.getUserArea();
				            if (userAreaType != null) {
				            	// The cast result may be null when the user area holds no
				            	// personnel user area, so each list is only read when it is present.
				            	PersonnelUserAreaType personnelUserArea = (PersonnelUserAreaType)oagiUtils.getObjectFromAnyTypeByType(personnelType.getUserArea(), PersonnelUserAreaType.type);
					            if (personnelUserArea != null && personnelUserArea.getProgramList() != null) {
					            	if (!personnelUserArea.getProgramList().isEmpty()) {
						            	for (Iterator iterator = personnelUserArea.getProgramList().iterator(); iterator.hasNext();) {
											addUserProgramToActionList((IdentifierType)iterator.next(), userAction, cascadingActions);
					            		}
					            	}
					            }
					            if (personnelUserArea != null && personnelUserArea.getUserLocationList() != null) {
					            	if (!personnelUserArea.getUserLocationList().isEmpty()) {
						            	for (Iterator iterator = personnelUserArea.getUserLocationList().iterator(); iterator.hasNext();) {
											addUserLocationToActionList((LocationType)iterator.next(), userAction, cascadingActions);
					            		}
					            	}
					            }
								// Security groups arrive as properties of the user area's
								// specification; each property becomes one cascading action.
								if (personnelUserArea != null && personnelUserArea.isSetSpecification()) {
									if (personnelUserArea.getSpecification().getPropertyList() != null) {
										if (!personnelUserArea.getSpecification().getPropertyList().isEmpty()) {
											for (Iterator iterator = personnelUserArea.getSpecification().getPropertyList().iterator(); iterator.hasNext();) {
												addUserSecurityGroupToActionList((PropertyType)iterator.next(), userAction, cascadingActions);
											}
										}
									}
								}
				            }
			            }
		            }
		        }
		    }else{
		    	// A delete of a single child is labelled DELETE-PARTIAL but still goes through the
		    	// existence check and the cascade below.
		    	if(actionCode.isDelete()){
		    		returnvalue = "DELETE-PARTIAL";
		    	}
		    	
		    	// Child actions require a stored, non-obsolete user; otherwise the whole batch
		    	// fails with a validation error before any sub-mapper runs.
		    	if (!user.existsInDataBase() || user.isObsolete()) {
		        	Errors e = new BindException(user, "User[" + user.getUserId().getId() + "]");
		     		String messageToPass = message.buildMessage("", "MFI_917E27AB23AD42E597309515FD6C16AE");
		     		e.reject(messageToPass);
		     		throw new ValidationException(e);
		    	}

			    // Qualifications and security group properties are cascaded for every action code,
			    // while skills, locations and programs are cascaded only for ADD and DELETE, so
			    // other codes for those three are dropped here.
			    if (sourceObject instanceof ProfessionalQualificationType){	// UserCertificate
			    	
			    	ProfessionalQualificationType professionalQualificationType = (ProfessionalQualificationType)sourceObject;
			        addUserQualificationToActionList(professionalQualificationType, userAction, cascadingActions);
			        
			    } else if (sourceObject instanceof ProfessionalSkillType) {		// UserSkill
			    	
			    	ProfessionalSkillType professionalSkillType = (ProfessionalSkillType)sourceObject;
		            if (userAction.getActionCode().isAdd() || userAction.getActionCode().isDelete()) {

			            addUserSkillToActionList(professionalSkillType, userAction, cascadingActions);
		            }
			    } else if (sourceObject instanceof LocationType) {					// UserWorkLocation
			    	
			    	LocationType userLocationType = (LocationType)sourceObject;
		            if (userAction.getActionCode().isAdd() || userAction.getActionCode().isDelete()) {

			            addUserLocationToActionList(userLocationType, userAction, cascadingActions);
		            }
			    } else if (sourceObject instanceof IdentifierType) {				// UserProgram
			    	IdentifierType userProgram = (IdentifierType)sourceObject;
		            if (userAction.getActionCode().isAdd() || userAction.getActionCode().isDelete()) {
		            	addUserProgramToActionList(userProgram, userAction, cascadingActions);
		            }
				} else if (sourceObject instanceof PropertyType) {	// UserSecurityGroup
					PropertyType propertyType = (PropertyType)sourceObject;
				    addUserSecurityGroupToActionList(propertyType, userAction, cascadingActions);
			    } else if (sourceObject instanceof SpecificationType) {		// UserSecurityGroups as Specification properties
					SpecificationType specificationType = (SpecificationType)sourceObject;
					if (specificationType.getPropertyList() != null) {
						if (!specificationType.getPropertyList().isEmpty()) {
							for (Iterator iterator = specificationType.getPropertyList().iterator(); iterator.hasNext();) {
								PropertyType propertyType = (PropertyType)iterator.next();
								addUserSecurityGroupToActionList(propertyType, userAction, cascadingActions);
							}
						}
					}
		    	}
		    }
		    
		}
		// Every sub-mapper gets a fresh array holding the full mixed list, not just its own
		// element types, in this fixed order: locations, program certifications, certificates,
		// skills, programs, security groups.
		personnelAssignedWorkLocationMapper.map((MappingAction[]) cascadingActions.toArray(new MappingAction[cascadingActions.size()]), user);
        personnelProgramCertificationMapper.map((MappingAction[]) cascadingActions.toArray(new MappingAction[cascadingActions.size()]), user);
		personnelCertificateMapper.map((MappingAction[]) cascadingActions.toArray(new MappingAction[cascadingActions.size()]), user);
		personnelSkillMapper.map((MappingAction[]) cascadingActions.toArray(new MappingAction[cascadingActions.size()]), user);
		personnelProgramMapper.map((MappingAction[]) cascadingActions.toArray(new MappingAction[cascadingActions.size()]), user);
		personnelSecurityGroupMapper.map((MappingAction[]) cascadingActions.toArray(new MappingAction[cascadingActions.size()]), user);
		// Clearing the session after all sub-mappers have run detaches the loaded objects from
		// this call.
		dao.clear();  

		// Possible values are DELETE-USER, ADD-USER, DELETE-PARTIAL or null.
		return returnvalue;
    }

	/**
	 * Check to see if the user XML sets the obsolete flag to "N"
	 */
	protected boolean isUserAboutToUnObsolete(PersonnelType personnelType) {
		// All conditions must hold: a status code whose list ID starts with ObsoleteFlag and whose
		// value is N in any case; a missing status or a value of Y yields false.
		return 
			personnelType.isSetStatus() && 
			personnelType.getStatus().isSetCode() &&
			personnelType.getStatus().getCode().getListID() != null &&
			personnelType.getStatus().getCode().getListID().toString().startsWith("ObsoleteFlag") &&
			StringUtils.equalsIgnoreCase("N", personnelType.getStatus().getCode().getStringValue());
	}
	
	
	
	/**
	 * Remove the certificates, locations, program certifications, programs, skills
	 * and security groups from the user
	 */
	protected void deleteAllUserReferencedObjects(User user) {
        
		// Each collection is skipped when null; every element found is passed to the matching
		// remove method on the user.
		if (user.getUserCertificates() != null) {
	        for (Iterator iter = user.getUserCertificates().iterator(); iter.hasNext();) {
	        	UserCertificate userCertificate = (UserCertificate) iter.next();
	        	user.removeUserCertificate(userCertificate);
	        }
		}
		
		if (user.getUserLocations() != null) {
	        for (Iterator iter = user.getUserLocations().iterator(); iter.hasNext();) {
	        	UserWorkCenters userLocation = (UserWorkCenters) iter.next();
	        	Location location = null;
	        	
	        	// The location key is rebuilt from the most specific level available: location,
	        	// department and center; location and department; or location only.
	        	if (userLocation.getWorkCenterDef() != null && userLocation.getWorkDeptDef() != null && userLocation.getWorkLocDef() != null)	{
	        		location = new LocationImpl(userLocation.getWorkLocDef().getWorkLoc(),
								        		userLocation.getWorkDeptDef().getWorkDept(),
								        		userLocation.getWorkCenterDef().getWorkCenter());
	        	} else if (userLocation.getWorkDeptDef() != null && userLocation.getWorkLocDef() != null) {
	        		location = new LocationImpl(userLocation.getWorkLocDef().getWorkLoc(),
								        		userLocation.getWorkDeptDef().getWorkDept(),
								        		null);        		
	        	} else if (userLocation.getWorkLocDef() != null) {
	        		location = new LocationImpl(userLocation.getWorkLocDef().getWorkLoc(),
								        		null,
								        		null);
	        	}
	        	
	        	// When the entry has no work location definition, location stays null and null is
	        	// what gets passed here.
	        	user.removeUserLocations(location);
	        }
		}
		
		if (user.getUserProgramCertificates() != null) {
	        for (Iterator iter = user.getUserProgramCertificates().iterator(); iter.hasNext();) {
	            UserProgramCertification userProgramCertification = (UserProgramCertification) iter.next();
	            user.removedUserProgramCertifications(userProgramCertification);
	        }
		}
		
		if (user.getUserPrograms() != null)	{
	        for (Iterator iter = user.getUserPrograms().iterator(); iter.hasNext();) {
	        	UserProgram userProgram = (UserProgram) iter.next();
	            user.removedUserPrograms(userProgram);
	        }
		}
		
		if (user.getUserSkills() != null) {
	        for (Iterator iter = user.getUserSkills().iterator(); iter.hasNext();) {
	        	UserSkill skill = (UserSkill) iter.next();
	            // Skills are removed by their category, not by the skill object itself.
	            user.removeUserSkill(skill.getSkillCategory());
	        }
		}
		
		if (user.getUserSecurityGroup() != null) {
		    for (Iterator iter = user.getUserSecurityGroup().iterator(); iter.hasNext();) {
		    	UserSecurityGroup userSecurityGroup = (UserSecurityGroup) iter.next();
		    	user.removeUserSecurityGroup(userSecurityGroup);
		    }
		}
	}
	
    /**
     * Each add helper wraps one XML element with the parent action's current code and appends it,
     * so children inherit ADD, DELETE or the converted code at the moment they are added.
     */
    private void addUserQualificationToActionList(ProfessionalQualificationType professionalQualificationType, MappingAction mappingAction, List cascadingActions) {
        MappingAction action = new MappingAction(mappingAction.getActionCode(), professionalQualificationType);
        cascadingActions.add(action);
    }
    
    private void addUserSkillToActionList(ProfessionalSkillType professionalSkillType, MappingAction mappingAction, List cascadingActions) {
        MappingAction action = new MappingAction(mappingAction.getActionCode(), professionalSkillType);
        cascadingActions.add(action);
    }

	private void addUserProgramToActionList(IdentifierType userProgram, MappingAction userAction, List cascadingActions) {
		MappingAction action = new MappingAction(userAction.getActionCode(), userProgram);
		cascadingActions.add(action);
	}

	private void addUserLocationToActionList(LocationType userLocation, MappingAction userAction, List cascadingActions) {
		MappingAction action = new MappingAction(userAction.getActionCode(), userLocation);
		cascadingActions.add(action);
	}

	private void addUserSecurityGroupToActionList(PropertyType propertyType, MappingAction userAction, List cascadingActions) {
		MappingAction action = new MappingAction(userAction.getActionCode(), propertyType);
		cascadingActions.add(action);
	}

	/**
	 * Order matters for the full name, which is built from the names set just before it, and for
	 * the labor type default, which reads the action code set on the user in map.
	 */
	private void extractPersonnelHeaderFromXml(PersonnelType personnelType, User user) throws Exception { 
		extractPersonnelDemographicsFromXml(personnelType, user);
		extractPersonnelLocDeptCenterFromXml(personnelType, user);
		extractPersonnelPayrollIDAndObsoleteRecordFlagFromXml(personnelType, user);
		extractPersonnelMIUserFlagAndShiftInformationFromXml(personnelType, user);
		extractPersonnelUserAreaFromxml(personnelType, user);
	}

	protected void extractPersonnelUserAreaFromxml(PersonnelType personnelType, User user) throws Exception {
		// Labor and configurable field data are read only when a user area exists and it actually
		// holds a personnel user area.
		if (personnelType.isSetUserArea()) {
			PersonnelUserAreaType personnelUserArea = (PersonnelUserAreaType)oagiUtils.getObjectFromAnyTypeByType(personnelType.getUserArea(), PersonnelUserAreaType.type);
			if (personnelUserArea != null) {
				extractPersonnelLaborInformationFromXml(user, personnelUserArea);
				extractPersonnelUCFInformationFromXml(user, personnelUserArea);
			}
		}
	}

	protected void extractPersonnelUCFInformationFromXml(User user, PersonnelUserAreaType personnelUserArea) throws Exception {
		Map ucfs = null;
		// Without configurable fields nothing is changed; with them, varchar and flag fields are
		// read only for a non-empty map, while the number, date and text readers run in any case
		// and simply find no keys in an empty map.
		if (personnelUserArea.isSetUserConfigurableFields()) { 
			ucfs = oagiUtils.getUserConfigurableFields(personnelUserArea.getUserConfigurableFields());
		   	if (ucfs.size() > 0) {
		   		
		   		//User Varchar Fields
		   		extractPersonnelUserVarcharFieldsFromXml(user, ucfs);

		   		//User Flag Fields
		   		extractPersonnelUserFlagFieldsFromXml(user, ucfs);

		   	}
		   	
		   	//User Number Fields
		   	extractPersonnelUSerNumberFieldsFromXml(user, ucfs);

		   	//User Date Fields
		   	extractPersonnelUserDateFieldsFromXml(user, ucfs);
		   	   	
		   	//User Text Fields
		   	extractPersonnelUserTextFieldsFromXml(user, ucfs);
		}
	}

	/**
	 * UserText1 to 3 fill the three Vch255 fields and UserText4 and 5 fill the two Vch4000 fields;
	 * missing keys leave the fields unchanged.
	 */
	protected void extractPersonnelUserTextFieldsFromXml(User user, Map ucfs) {
		if (ucfs.containsKey("UserText1"))
	   		user.changeUserVch2551((String)ucfs.get("UserText1"));
	   	if (ucfs.containsKey("UserText2"))
	   		user.changeUserVch2552((String)ucfs.get("UserText2"));
	   	if (ucfs.containsKey("UserText3"))
	   		user.changeUserVch2553((String)ucfs.get("UserText3"));
	   	if (ucfs.containsKey("UserText4"))
	   		user.changeUserVch40001((String)ucfs.get("UserText4"));
	   	if (ucfs.containsKey("UserText5"))
	   		user.changeUserVch40002((String)ucfs.get("UserText5"));
	}

	/**
	 * Each present date is parsed and formatted back to text; when the text equals 01/03/0001
	 * 00:00:00 the field is set to null, any other date is stored as parsed.
	 */
	protected void extractPersonnelUserDateFieldsFromXml(User user, Map ucfs) throws Exception {
		Date userDate = null;
		if (ucfs.containsKey("UserDate1")){
			userDate = ConversionUtils.toDate(ucfs.get("UserDate1"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(userDate))) {
				user.changeUserDate1(null);
			} else {
				user.changeUserDate1(userDate);
			}
	   	}
	   	if (ucfs.containsKey("UserDate2")) {
	   		userDate = ConversionUtils.toDate(ucfs.get("UserDate2"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(userDate))) {
				user.changeUserDate2(null);
			} else {
				user.changeUserDate2(userDate);
			}
	   	}
	   	if (ucfs.containsKey("UserDate3")) {
	   		userDate = ConversionUtils.toDate(ucfs.get("UserDate3"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(userDate))) {
				user.changeUserDate3(null);
			} else {
				user.changeUserDate3(userDate);
			}
	   	}
	   	if (ucfs.containsKey("UserDate4")) {
	   		userDate = ConversionUtils.toDate(ucfs.get("UserDate4"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(userDate))) {
				user.changeUserDate4(null);
			} else {
				user.changeUserDate4(userDate);
			}
	   	}
	   	if (ucfs.containsKey("UserDate5")) {
	   		userDate = ConversionUtils.toDate(ucfs.get("UserDate5"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(userDate))) {
				user.changeUserDate5(null);
			} else {
				user.changeUserDate5(userDate);
			}
	   	}
	}

	/**
	 * Values are cast straight to BigDecimal, so the configurable field map must hold numbers
	 * under these keys.
	 */
	protected void extractPersonnelUSerNumberFieldsFromXml(User user, Map ucfs) {
		if (ucfs.containsKey("UserNumber1"))
	   		user.changeUserNum1((BigDecimal)ucfs.get("UserNumber1"));
	   	if (ucfs.containsKey("UserNumber2"))
	   		user.changeUserNum2((BigDecimal)ucfs.get("UserNumber2"));
	   	if (ucfs.containsKey("UserNumber3"))
	   		user.changeUserNum3((BigDecimal)ucfs.get("UserNumber3"));
	   	if (ucfs.containsKey("UserNumber4"))
	   		user.changeUserNum4((BigDecimal)ucfs.get("UserNumber4"));
	   	if (ucfs.containsKey("UserNumber5"))
	   		user.changeUserNum5((BigDecimal)ucfs.get("UserNumber5"));
	}

	/**
	 * Each flag value is turned into text and passed through the character check before it is
	 * stored.
	 */
	protected void extractPersonnelUserFlagFieldsFromXml(User user, Map ucfs) throws Exception {
		if (ucfs.containsKey("UserFlag1"))
	   		user.changeUserFlag1(ConversionUtils.toCharacterCheck(ucfs.get("UserFlag1").toString()));
	   	if (ucfs.containsKey("UserFlag2"))
	   		user.changeUserFlag2(ConversionUtils.toCharacterCheck(ucfs.get("UserFlag2").toString()));
	   	if (ucfs.containsKey("UserFlag3"))
	   		user.changeUserFlag3(ConversionUtils.toCharacterCheck(ucfs.get("UserFlag3").toString()));
	   	if (ucfs.containsKey("UserFlag4"))
	   		user.changeUserFlag4(ConversionUtils.toCharacterCheck(ucfs.get("UserFlag4").toString()));
	   	if (ucfs.containsKey("UserFlag5"))
	   		user.changeUserFlag5(ConversionUtils.toCharacterCheck(ucfs.get("UserFlag5").toString()));
	}

	/**
	 * Fifteen varchar keys map one to one onto the fifteen user varchar fields; a missing key
	 * leaves that field as it was.
	 */
	protected void extractPersonnelUserVarcharFieldsFromXml(User user, Map ucfs) {
		if (ucfs.containsKey("UserVarChar1"))
	   		user.changeUserVch1((String)ucfs.get("UserVarChar1"));
	   	if (ucfs.containsKey("UserVarChar2"))
	   		user.changeUserVch2((String)ucfs.get("UserVarChar2"));
	   	if (ucfs.containsKey("UserVarChar3"))
	   		user.changeUserVch3((String)ucfs.get("UserVarChar3"));
	   	if (ucfs.containsKey("UserVarChar4"))
	   		user.changeUserVch4((String)ucfs.get("UserVarChar4"));
	   	if (ucfs.containsKey("UserVarChar5"))
	   		user.changeUserVch5((String)ucfs.get("UserVarChar5"));
	   	if (ucfs.containsKey("UserVarChar6"))
	   		user.changeUserVch6((String)ucfs.get("UserVarChar6"));
	   	if (ucfs.containsKey("UserVarChar7"))
	   		user.changeUserVch7((String)ucfs.get("UserVarChar7"));
	   	if (ucfs.containsKey("UserVarChar8"))
	   		user.changeUserVch8((String)ucfs.get("UserVarChar8"));
	   	if (ucfs.containsKey("UserVarChar9"))
	   		user.changeUserVch9((String)ucfs.get("UserVarChar9"));
	   	if (ucfs.containsKey("UserVarChar10"))
	   		user.changeUserVch10((String)ucfs.get("UserVarChar10"));
	   	if (ucfs.containsKey("UserVarChar11"))
	   		user.changeUserVch11((String)ucfs.get("UserVarChar11"));
	   	if (ucfs.containsKey("UserVarChar12"))
	   		user.changeUserVch12((String)ucfs.get("UserVarChar12"));
	   	if (ucfs.containsKey("UserVarChar13"))
	   		user.changeUserVch13((String)ucfs.get("UserVarChar13"));
	   	if (ucfs.containsKey("UserVarChar14"))
	   		user.changeUserVch14((String)ucfs.get("UserVarChar14"));
	   	if (ucfs.containsKey("UserVarChar15"))
	   		user.changeUserVch15((String)ucfs.get("UserVarChar15"));
	}

	protected void extractPersonnelLaborInformationFromXml(User user, PersonnelUserAreaType personnelUserArea) {
		// A set indicator picks the ON or OFF labor type; when it is absent only a REPLACE clears
		// the labor type, and other codes keep the current value.
		if (personnelUserArea.isSetLaborSendIndicator()) {
			if (personnelUserArea.getLaborSendIndicator()) {	// true - LABOR_TYPE_SEND_LTA_ON
				user.changeLaborType("LABOR_TYPE_SEND_LTA_ON");
			} else {							// false - LABOR_TYPE_SEND_LTA_OFF
				user.changeLaborType("LABOR_TYPE_SEND_LTA_OFF");
			}
		} else {
			if ("REPLACE".equalsIgnoreCase(user.getActionCode())) {
				user.changeLaborType(null);	// default
			}
		}
	}

	protected void extractPersonnelMIUserFlagAndShiftInformationFromXml(PersonnelType personnelType,
			User user) {
		// Only the first code of the first classification is read as the MI user flag and
		// converted to a boolean; further classifications or codes are ignored.
		if (personnelType.getClassificationList() != null) {
			if (!personnelType.getClassificationList().isEmpty()) {
				ClassificationType firstValue = personnelType.getClassificationList().get(0);
				if (firstValue.isSetCodes()) {
					if (!firstValue.getCodes().getCodeList().isEmpty()) {
						String miUserFlag = firstValue.getCodes().getCodeArray(0).getStringValue();
						user.setMiUserFlag(ConversionUtils.getBooleanValue("miUserFlag",miUserFlag));
					}
				}
			}
		}
		// The shift is changed only for a non-empty work shift ID, so an empty element keeps the
		// current shift.
		if (personnelType.isSetWorkShiftID() && StringUtils.isNotEmpty(personnelType.getWorkShiftID().getStringValue())) {
			user.changeShift(personnelType.getWorkShiftID().getStringValue());
		}
	}

	protected void extractPersonnelPayrollIDAndObsoleteRecordFlagFromXml(PersonnelType personnelType, User user) {
		// Only the first HR organization ID is taken as the payroll ID.
		if (personnelType.isSetHROrganizationIDs() && StringUtils.isNotEmpty(personnelType.getHROrganizationIDs().getIDArray(0).getStringValue())) {
			user.changePayrollId(personnelType.getHROrganizationIDs().getIDArray(0).getStringValue());
		}
		// The obsolete flag is touched only when the status code's list ID starts with
		// ObsoleteFlag.
		if (personnelType.isSetStatus() && personnelType.getStatus().isSetCode() && personnelType.getStatus().getCode().getListID() != null && personnelType.getStatus().getCode().getListID().toString().startsWith("ObsoleteFlag")) {
			String obsolete = personnelType.getStatus().getCode().getStringValue();
			// Example: blank or N sets the flag false, Y sets it true, and any other value such as
			// X leaves it unchanged.
			if (!StringUtils.isBlank(obsolete) && !StringUtils.equalsIgnoreCase("N",obsolete)) {
				if (StringUtils.equalsIgnoreCase(obsolete,"Y")) {
					user.changeObsoleteRecordFlag(Boolean.TRUE);
				}
			} else {
				user.changeObsoleteRecordFlag(Boolean.FALSE);
			}
		}
	}

	protected void extractPersonnelLocDeptCenterFromXml(PersonnelType personnelType, User user) {
		String userWorkLocation = null;
		String userWorkDepartment = null;
		String userWorkCenter = null;
		
		// Only the first facility ID is used as the work location.
		if (personnelType.isSetFacility() && personnelType.getFacility().isSetIDs()) {
			if (personnelType.getFacility().getIDs().getIDList() != null && StringUtils.isNotEmpty(personnelType.getFacility().getIDs().getIDArray(0).getStringValue())) {
				userWorkLocation =  personnelType.getFacility().getIDs().getIDArray(0).getStringValue();
			}
		}
		if (personnelType.isSetDepartmentID() && StringUtils.isNotEmpty(personnelType.getDepartmentID().getStringValue())) {
			userWorkDepartment =personnelType.getDepartmentID().getStringValue();
		}
		if (personnelType.isSetWorkCenterID() && StringUtils.isNotEmpty(personnelType.getWorkCenterID().getStringValue())) {
			userWorkCenter =  personnelType.getWorkCenterID().getStringValue();
		}
		
		// Example: an XML with only a department ID passes this test but resolves nothing below,
		// so changeLocation receives three nulls.
		if (userWorkLocation != null || userWorkDepartment != null || userWorkCenter != null) {
		
			WorkLocDef workLocDef = null;
			WorkDeptDef workDeptDef = null; // optional within a location 
			WorkCenterDef workCenterDef = null; // optional within a department
	
			// try to use location if possible
			if (StringUtils.isNotEmpty(userWorkLocation)) {
				
				WorkLocationId locationId = new WorkLocationId(userWorkLocation);
				workLocDef = (WorkLocDef) workLocationDao.selectWorkLocationInfo(locationId);
				
				// When no stored definition exists, a new one holding only the code is used, and
				// the department and center builders below link it to their parent.
				if (workLocDef == null) {
					workLocDef = new WorkLocDef();
					workLocDef.setWorkLoc(userWorkLocation);
				}
				
				// try to use user department with location 
				if (StringUtils.isNotEmpty(userWorkDepartment)) {
					WorkDepartmentId departmentId = new WorkDepartmentId(userWorkLocation, userWorkDepartment);
					workDeptDef = (WorkDeptDef)workLocationDao.selectWorkDepartmentInfo(departmentId);
					
					if (workDeptDef ==null) {
						workDeptDef = new WorkDeptDef();
						workDeptDef.setWorkLocDef(workLocDef);
						workDeptDef.setWorkDept(userWorkDepartment);
					}
				
					// try to use user's work center with department and location
					if (StringUtils.isNotEmpty(userWorkCenter)) {
						WorkCenterId centerId = new WorkCenterId(userWorkLocation, userWorkDepartment, userWorkCenter);
						workCenterDef = (WorkCenterDef)workLocationDao.selectWorkCenterInfo(centerId);
						
						if (workCenterDef == null) {
							workCenterDef = new WorkCenterDef();
							workCenterDef.setWorkDeptDef(workDeptDef);
							workCenterDef.setWorkCenter(userWorkCenter);
						}
					}
				}
			}
			// Any level the XML did not resolve is passed as null.
			user.changeLocation(workLocDef, workDeptDef, workCenterDef);
		}
	}

	protected void extractPersonnelDemographicsFromXml(PersonnelType personnelType, User user) {
		String fullName = null;
		// firstname
		if (personnelType.isSetGivenName() && StringUtils.isNotEmpty(personnelType.getGivenName().getStringValue())) {
			user.changeFirstName(personnelType.getGivenName().getStringValue());
		}
		if (personnelType.isSetFamilyName() && StringUtils.isNotEmpty(personnelType.getFamilyName().getStringValue())) {
			user.changeLastName(personnelType.getFamilyName().getStringValue()); // lastname
		}
		if (personnelType.getMiddleNameList() != null) {
			// Only the first middle name and the first suffix are used.
			if (!personnelType.getMiddleNameList().isEmpty() && StringUtils.isNotEmpty(personnelType.getMiddleNameList().get(0).getStringValue())) { 
				user.changeMiddleName(personnelType.getMiddleNameList().get(0).getStringValue()); // middleName
			}
		}
		if (personnelType.getSuffixNameList() != null) {
			if (!personnelType.getSuffixNameList().isEmpty() && StringUtils.isNotEmpty(personnelType.getSuffixNameList().get(0).getStringValue())) {
				user.changeNameSuffix(personnelType.getSuffixNameList().get(0).getStringValue());
			}
		}
		
		// fullname
		if (personnelType.getNameList() != null && personnelType.getNameList().size() > 0 && personnelType.getNameArray(0) != null && StringUtils.isNotEmpty(personnelType.getNameArray(0).getStringValue())) {
			fullName =  personnelType.getNameArray(0).getStringValue();
		} else {
			// build the full name from first, middle and last name
			fullName = StringUtils.defaultIfEmpty(user.getFirstName(),"") + " " +
				       StringUtils.defaultIfEmpty(user.getMiddleName(),"") + " " +
				       StringUtils.defaultIfEmpty(user.getLastName(),"");
		}
		user.changeFullName(fullName);
        
		// Only the first communication entry's URI is read; a leading mailto: prefix, seven
		// characters long, is dropped before it is stored as the email address.
		if (personnelType.getCommunicationList() != null) {
			if (!personnelType.getCommunicationList().isEmpty()) {
				if (personnelType.getCommunicationArray(0) != null) { 
					if (personnelType.getCommunicationArray(0).isSetURI() && StringUtils.isNotEmpty(personnelType.getCommunicationArray(0).getURI())) {
						if (personnelType.getCommunicationArray(0).getURI().toString().startsWith("mailto:")) {
							user.changeEmailAddress(personnelType.getCommunicationArray(0).getURI().toString().substring(7));		// emailAddress
						} else {
							user.changeEmailAddress(personnelType.getCommunicationArray(0).getURI().toString());		// emailAddress
						}
					}
				}
			}
		}
	}

	/**
	* Return the UserId of the user that the xmlObject represents 
	*/
   @Override
   public UserId getUserId(XmlObject xmlObject) throws MappingException {
   	// userId stays null unless a non-null ID string was read.
   	UserId userId = null;
   	String userIdString = null;
   	PersonnelType personnelType = null;
   	try {
	       // Accepts either the Personnel noun itself or a larger document from which the root
	       // Personnel noun is extracted.
	       if (xmlObject instanceof PersonnelType) {
	           personnelType = (PersonnelType)xmlObject;
	       } else {
	           personnelType = (PersonnelType)oagiUtils.getRootNoun(xmlObject, PersonnelType.class);
	       }
	       // Only the first ID is used, and it is converted to upper case by the shared utility
	       // before the UserId is built.
	       userIdString = SoluminaUtils.toUpperCaseWithSpecialChars(personnelType.getIDArray(0).getStringValue());
	       
	       if (userIdString == null) {
	    	   message.raiseBISError("MFI_8EAD0FEE9B33494A89F60F92F58FDCFC");
	       } else {
	           userId = new UserId(userIdString);
	       }

       } catch (RuntimeException e) {
	       // An empty ID array surfaces as ArrayIndexOutOfBoundsException and raises the same
	       // error as a null ID; any other runtime exception is rethrown unchanged.
	       if (e instanceof ArrayIndexOutOfBoundsException) {
	    	   message.raiseBISError("MFI_8EAD0FEE9B33494A89F60F92F58FDCFC"); 
	       } else {
	           throw e;
	       }
       }
       return userId;
   }


	public PersonnelCertificateMapper getPersonnelCertificateMapper() {
		return personnelCertificateMapper;
	}

	
	public PersonnelProgramCertificationMapper getPersonnelProgramCertificationMapper() {
		return personnelProgramCertificationMapper;
	}

	
	public PersonnelSkillMapper getPersonnelSkillMapper() {
		return personnelSkillMapper;
	}

	
	public PersonnelProgramMapper getPersonnelProgramMapper() {
		return personnelProgramMapper;
	}

	
	public PersonnelAssignedWorkLocationMapper getPersonnelAssignedWorkLocationMapper() {
		return personnelAssignedWorkLocationMapper;
	}

	
	/**
	 * The setters are the injection points for the collaborators used in map and getUserId.
	 */
	public void setPersonnelCertificateMapper(PersonnelCertificateMapper personnelCertificateMapper) {
		this.personnelCertificateMapper = personnelCertificateMapper;
	}

	
	public void setPersonnelProgramCertificationMapper(
			PersonnelProgramCertificationMapper personnelProgramCertificationMapper) {
		this.personnelProgramCertificationMapper = personnelProgramCertificationMapper;
	}

	
	public void setPersonnelSkillMapper(PersonnelSkillMapper personnelSkillMapper) {
		this.personnelSkillMapper = personnelSkillMapper;
	}

	
	public void setPersonnelProgramMapper(
			PersonnelProgramMapper personnelProgramMapper) {
		this.personnelProgramMapper = personnelProgramMapper;
	}

	
	public void setPersonnelAssignedWorkLocationMapper(
			PersonnelAssignedWorkLocationMapper personnelAssignedWorkLocationMapper) {
		this.personnelAssignedWorkLocationMapper = personnelAssignedWorkLocationMapper;
	}
	
	public PersonnelSecurityGroupMapper getPersonnelSecurityGroupMapper() {
		return personnelSecurityGroupMapper;
	}

	public void setPersonnelSecurityGroupMapper(
			PersonnelSecurityGroupMapper personnelSecurityGroupMapper) {
		this.personnelSecurityGroupMapper = personnelSecurityGroupMapper;
	}

	
	/**
	 * The DAO has no getter; it is only used to clear the session at the end of map.
	 */
	public void setDao(DAO dao) {
		this.dao = dao;
	}

	
	public UserApplication getUserApplication() {
		return userApplication;
	}


	
	public void setUserApplication(UserApplication userApplication) {
		this.userApplication = userApplication;
	}


	
	public WorkLocationDao getWorkLocationDao() {
		return workLocationDao;
	}


	
	public void setWorkLocationDao(WorkLocationDao workLocationDao) {
		this.workLocationDao = workLocationDao;
	}


	
	/**
	 * Required by the validation branches in map and by getUserId, which call it without a null
	 * check.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}


	
	/**
	 * Required wherever a user area, configurable fields or a root noun is unpacked.
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}

}
