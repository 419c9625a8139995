/*
 * Validates an AlternateItem in two steps: the injected PersistentObjectValidater checks it first,
 * then two alternate-part fields have their lengths capped through the inherited
 * rejectIfExceedLength. A target of any other type is not recorded in Errors but goes to IMessage.
 * Both collaborators are set through setters and must be injected before validate runs.
 */
package com.alvotor.solumina.planning.item.impl;

import com.alvotor.solumina.domain.validator.impl.AbstractApplicationValidator;
import com.alvotor.solumina.domain.validator.impl.PersistentObjectValidater;
import com.alvotor.solumina.planning.item.AlternateItem;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.domain.ItemAltXref;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class AlternateItemValidator extends AbstractApplicationValidator implements Validator {
    private PersistentObjectValidater persistentObjectValidater = null;
    private IMessage message = null;

    @Override
    public boolean supports(Class clazz) {
        return AlternateItem.class.isAssignableFrom(clazz);
    }

    @Override
    public void validate(Object target, Errors errors) {
        if (target instanceof AlternateItem) {
            AlternateItem alternateItem = (AlternateItem) target;
            persistentObjectValidater.validatePersistentObject(alternateItem, errors);
            // The cast needs the AlternateItem instance to also be an ItemAltXref. Any other
            // implementation throws ClassCastException here, after the persistent-object checks
            // have already added their errors.
            ItemAltXref itemAltXref = (ItemAltXref) alternateItem;
            validateFieldLength(itemAltXref, errors);
        } else {
            message.raiseError("MFI_1299861B539B421AB166F6406ED583A0");
        }
    }

    /**
     * The limits go to rejectIfExceedLength by Errors field path: altItem.partNo may hold 50
     * characters and altItem.partChg may hold 10.
     */
    public void validateFieldLength(ItemAltXref itemAltXref, Errors errors) {
        rejectIfExceedLength(errors, "altItem.partNo", 50 );
        rejectIfExceedLength(errors, "altItem.partChg", 10 );
    }

    public void setPersistentObjectValidater(PersistentObjectValidater persistentObjectValidater) {
        this.persistentObjectValidater = persistentObjectValidater;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

}
