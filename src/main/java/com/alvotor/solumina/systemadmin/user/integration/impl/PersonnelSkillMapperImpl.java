/*
 * Applies skill entries from a batch of mapping actions to a target user. Each
 * ProfessionalSkillType is turned into a skill category, keyed together with the user id, and then
 * removed or added according to the action code. Delete needs a user already in the database, Add
 * rejects a skill the user already has, and Change or Replace is raised as an error. Source
 * objects of other types, and action codes outside these four, do nothing.
 */
package com.alvotor.solumina.systemadmin.user.integration.impl;

import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.UserSkillId;
import com.alvotor.solumina.sffnd.domain.SkillCategoryDef;
import com.alvotor.solumina.systemadmin.skill.SkillCategory;
import com.alvotor.solumina.systemadmin.user.User;
import com.alvotor.solumina.systemadmin.user.integration.PersonnelSkillMapper;

import org.openapplications.oagis.x9.ProfessionalSkillType;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

/**
 * PersonnelSkillMapperImpl implementation.
 *
 */
public class PersonnelSkillMapperImpl implements PersonnelSkillMapper {

    /**
     * Used to build and raise every error in map; must be set through setMessage first.
     */
    private IMessage message = null;

    @Override
    public void map(MappingAction[] mappingActions, User targetObject) throws MappingException, ValidationException {

        ActionCode actionToPerform;
        Object xmlObject;

        // perform actions in list
        for (int i = 0; i < mappingActions.length; i++) {
            MappingAction aMappingAction = mappingActions[i];
            actionToPerform = aMappingAction.getActionCode();
            xmlObject = aMappingAction.getSourceObject();

            if (xmlObject instanceof ProfessionalSkillType) {
                ProfessionalSkillType skillXml = (ProfessionalSkillType)xmlObject;
                SkillCategory skillCategory = constructPersonnelSkillFromXml(skillXml);
                // The duplicate check below uses this key of user id plus skill category code.
                UserSkillId userSkillId = new UserSkillId(targetObject.getUserId().getId(), skillCategory.getSkillCategory());
                if (actionToPerform.isDelete()) {
                    // A user not yet stored cannot have a skill removed, so the delete is rejected
                    // before the user is changed.
                    if(!targetObject.existsInDataBase()){
                        Errors errors  = new BindException(targetObject, "User["+targetObject.getUserId().getId()+"]"
                                                                         + " skill ["+skillCategory.getSkillCategory()+"]");
                        String messageToPass = message.buildMessage("", "MFI_BC833D9B07EF479BB3E492B2CDD0B6CE");
                        errors.reject(messageToPass);
                        throw new ValidationException(errors);
                    }
                    targetObject.removeUserSkill(skillCategory);
                } else if (actionToPerform.isAdd()) {
                    // Adding a skill the user already holds is refused. The message id here is the
                    // same one the security group mapper uses for its duplicate add.
                    if (targetObject.getUserSkill(userSkillId) != null) {
                        Errors errors  = new BindException(targetObject, "User["+targetObject.getUserId().getId()+"]"
                                               + " skill ["+skillCategory.getSkillCategory()+"]");
                        String messageToPass = message.buildMessage("", "MFI_5C2496270C7546ADAC70CAD939D2852F");
                        errors.reject(messageToPass);
                        throw new ValidationException(errors);
                    }
                    targetObject.addUserSkill(skillCategory);
                } else if (actionToPerform.isReplace() || actionToPerform.isChange()) {
                    // Skills can only be added or deleted here; a different value needs a Delete
                    // followed by an Add.
                    message.raiseBISError("MFI_C57356CE81EC451F992A510B6DD5B735", actionToPerform.toString());
                }
            }
        }
    }

    /**
     * Constructs User Skill Object from OAGIS bound XML.
     *
     * @param userSkillXml userSkill OAGIS bound XML.
     * @return SkillCategory skill object, or null when the XML has no code.
     */
    private SkillCategory constructPersonnelSkillFromXml(ProfessionalSkillType userSkillXml){
        SkillCategoryDef userSkill = null;
        // Without a code element the method returns null; with one, only the category code is set
        // on the new definition.
        if (userSkillXml.isSetCode()) {
            userSkill = new SkillCategoryDef();
            userSkill.setSkillCategory(userSkillXml.getCode().getStringValue());
        }
        return userSkill;
    }

    public void setMessage(IMessage m) {
        this.message = m;
    }

}
