/*
 * Spring Validator for UserProgramCertification objects. The shared PersistentObjectValidater
 * records its findings in Errors. The effective dates are then compared, and a start later than
 * the end is reported through message.raiseBISError with the user id, program and certificate.
 * validateDates never receives the Errors object, so a date problem goes only through the message
 * service. A target of another type goes to message.raiseError. The validater and message must be
 * injected through their setters before validate is called.
 */
package com.alvotor.solumina.systemadmin.user.impl;

import com.alvotor.solumina.domain.validator.impl.PersistentObjectValidater;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.user.UserProgramCertification;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class UserProgramCertificationValidator implements Validator {

    /**
     * Runs first in validate, before the date comparison.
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
        return UserProgramCertification.class.isAssignableFrom(clazz);
    }

    /**
     * @see org.springframework.validation.Validator#validate(java.lang.Object,
     *      org.springframework.validation.Errors)
     */
    public void validate(Object target, Errors errors) {
        if (target instanceof UserProgramCertification) {
            UserProgramCertification userProgramCertification = (UserProgramCertification) target;
            // Persistent-object findings land in errors, and the date check runs after it whatever
            // was recorded.
            persistenceObjectValidater.validatePersistentObject(userProgramCertification, errors);
            validateDates(userProgramCertification);
        } else {
            message.raiseError("MFI_C1F7612A5BB642C398D01764870BF996");
        }
    }

    /**
     * getUserProgramCertificationId() is dereferenced at the start, so a null id throws
     * NullPointerException even when neither date is set.
     */
    protected void validateDates(UserProgramCertification personnelProgramCertification) {
        String labelSubString = "User Program Certificate ( User ["
                + personnelProgramCertification.getUserProgramCertificationId().getUserid() + "], "
                + " Program ["
                + personnelProgramCertification.getUserProgramCertificationId().getProgram() + "], "
                + " Certificaton ["
                + personnelProgramCertification.getUserProgramCertificationId().getCert() + "] )";

        // Open-ended ranges pass: the comparison happens only when both the start and the end are
        // non-null.
        if ((personnelProgramCertification.getEffectiveEndDate() != null)
                && (personnelProgramCertification.getEffectiveStartDate() != null)) {
            // after() is strict. A start on day 5 with an end on day 3 raises the error, while a
            // start and end on the same instant pass.
            if (personnelProgramCertification.getEffectiveStartDate().after(
                    personnelProgramCertification.getEffectiveEndDate())) {
                // The arguments go in this order: user id, program, certificate.
                message.raiseBISError("MFI_99C18124519C41A8B6CD832BFC654427", personnelProgramCertification.getUserProgramCertificationId().getUserid(), personnelProgramCertification.getUserProgramCertificationId().getProgram(), personnelProgramCertification.getUserProgramCertificationId().getCert());
            }
        }
    }
}
