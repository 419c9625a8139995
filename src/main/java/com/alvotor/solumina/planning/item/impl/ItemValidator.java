/*
 * Validates an Item by handing it to the injected PersistentObjectValidater, which records its
 * findings in the given Errors. A target of any other type is not cast; instead IMessage raises
 * the same error code that AlternateItemValidator uses. Both the persistent-object validator and
 * the message service must be injected through their setters before validate is called.
 */
package com.alvotor.solumina.planning.item.impl;

import com.alvotor.solumina.domain.validator.impl.PersistentObjectValidater;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.sfcore.application.IMessage;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class ItemValidator implements Validator {
    private PersistentObjectValidater persistentObjectValidater = null;
    private IMessage message = null;

    @Override
    public boolean supports(Class clazz) {
        return Item.class.isAssignableFrom(clazz);
    }

    @Override
    public void validate(Object itemToValidate, Errors errors){
        if (itemToValidate instanceof Item) {
            Item item = (Item)itemToValidate;
            persistentObjectValidater.validatePersistentObject(item, errors);
        } else {
            message.raiseError("MFI_1299861B539B421AB166F6406ED583A0");
        }
    }

    public PersistentObjectValidater getPersistentObjectValidater() {
        return persistentObjectValidater;
    }

    public void setPersistentObjectValidater(PersistentObjectValidater persistentObjectValidater) {
        this.persistentObjectValidater = persistentObjectValidater;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }
}
