/*
 * Spring Validator for UserSecurityGroup objects. The shared PersistentObjectValidater records its
 * findings in Errors. The effective start and end dates are then compared. A start later than the
 * end goes to message.raiseBISError with the user id and security group. A target of another type
 * goes to message.raiseError. Both collaborators come from setters and must be set before validate
 * runs.
 */
package com.alvotor.solumina.systemadmin.user.impl;

import com.alvotor.solumina.domain.validator.impl.PersistentObjectValidater;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.user.integration.UserSecurityGroup;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class UserSecurityGroupValidator implements Validator {

    /**
     * validate calls it before the date comparison.
     */
    private PersistentObjectValidater persistenceObjectValidater;
    private IMessage message;

    /**
     * @param persistenceObjectValidater
     *            the persistenceObjectValidater to set
     */
    public void setPersistenceObjectValidater(PersistentObjectValidater persistenceObjectValidater) {
        this.persistenceObjectValidater = persistenceObjectValidater;
    }

    /**
     * @param message
     *            the message to set
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }

    /**
     * @see org.springframework.validation.Validator#supports(java.lang.Class)
     */
    public boolean supports(@SuppressWarnings("unchecked") Class clazz) {
        return UserSecurityGroup.class.isAssignableFrom(clazz);
    }

    /**
     * @see org.springframework.validation.Validator#validate(java.lang.Object,
     *      org.springframework.validation.Errors)
     */
    public void validate(Object target, Errors errors) {
        if (target instanceof UserSecurityGroup) {
            UserSecurityGroup userSecurityGroup = (UserSecurityGroup) target;
            persistenceObjectValidater.validatePersistentObject(userSecurityGroup, errors);
            // The date check runs after the persistent-object check, whatever that check recorded.
            validateDateValues(userSecurityGroup, errors);
        } else {
            message.raiseError("MFI_DC0D4AE2EB2346C1A4DBF815CBE86572");
        }
    }

    /**
     * The user id and security group are read directly from the object, not from a nested id, so
     * there is no id that could be null here.
     */
    protected void validateDateValues(UserSecurityGroup userSecurityGroup, Errors errors) {
        String messageSubString = "For User [" + userSecurityGroup.getUserid() + "], "
                + " Security Group [" + userSecurityGroup.getSecurityGroup() + "] ";
        // Dates are compared only when both are present, so a missing start or end skips the
        // check.
        if ((userSecurityGroup.getEffectiveEndDate() != null)
                && (userSecurityGroup.getEffectiveStartDate() != null)) {
            // after() is strict: a start one day past the end is rejected, while equal dates pass.
            if (userSecurityGroup.getEffectiveStartDate().after(
                    userSecurityGroup.getEffectiveEndDate())) {
                // The arguments go in the order user id, then security group.
                message.raiseBISError("MFI_EBBF43EBD061485A9318B87F0D65AE16", userSecurityGroup.getUserid(), userSecurityGroup.getSecurityGroup());
            }
        }
    }
}
