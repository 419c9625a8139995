/*
 * Spring Validator for UserCertificate objects. The shared PersistentObjectValidater runs first
 * and writes into Errors. The certificate's effective dates are compared next. A start date later
 * than the end date goes to message.raiseBISError, with the user id and certificate as arguments,
 * instead of into Errors. A type other than UserCertificate goes to message.raiseError. Both
 * collaborators come from setters and must be set before validate is called.
 */
package com.alvotor.solumina.systemadmin.user.impl;

import com.alvotor.solumina.domain.validator.impl.PersistentObjectValidater;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.user.UserCertificate;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class UserCertificateValidator implements Validator {

    /**
     * validate calls this before any date check.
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

    public void setMessage(IMessage message) {
        this.message = message;
    }

    /**
     * @see org.springframework.validation.Validator#supports(java.lang.Class)
     */
    public boolean supports(@SuppressWarnings("unchecked") Class clazz) {
        return UserCertificate.class.isAssignableFrom(clazz);
    }

    /**
     * @see org.springframework.validation.Validator#validate(java.lang.Object,
     *      org.springframework.validation.Errors)
     */
    public void validate(Object target, Errors errors) {
        if (target instanceof UserCertificate) {
            UserCertificate userCertificate = (UserCertificate) target;
            persistenceObjectValidater.validatePersistentObject(userCertificate, errors);
            // The date check runs whatever the persistent-object check recorded in errors.
            validateDateValues(userCertificate, errors);
        } else {
            message.raiseError("MFI_1CC939DF04884BBB8C85F9CED276E32E");
        }
    }

    /**
     * getId() is dereferenced at the start, so a null id throws NullPointerException even when no
     * dates are set.
     */
    protected void validateDateValues(UserCertificate userCertificate, Errors errors) {
        String messageSubString = "User Certificate ( User [" + userCertificate.getId().getUserid()
                + "], " + " Certificate [" + userCertificate.getId().getCert() + "] ";
        // Dates are compared only when both are set, so a range with a missing start or end
        // passes.
        if ((userCertificate.getEffectiveEndDate() != null)
                && (userCertificate.getEffectiveStartDate() != null)) {
            // after() is strict: a start on day 10 with an end on day 1 is rejected, but equal
            // start and end pass.
            if (userCertificate.getEffectiveStartDate().after(
                    userCertificate.getEffectiveEndDate())) {
                message.raiseBISError("MFI_6383C0C196F448B591240565A318550C", userCertificate.getId().getUserid(), userCertificate.getId().getCert());
            }
        }
    }
}
