/*
 * Validates an ItemDetail by handing it to the injected PersistentObjectValidater, which reports
 * into the given Errors. The field named lengthValidator holds that PersistentObjectValidater and
 * must be set before validate runs.
 */
package com.alvotor.solumina.planning.item.impl;

import com.alvotor.solumina.domain.validator.impl.PersistentObjectValidater;
import com.alvotor.solumina.planning.item.ItemDetail;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class ItemDetailsValidator implements Validator {
    private PersistentObjectValidater lengthValidator = null;

    @Override
    public boolean supports(Class clazz) {
        return ItemDetail.class.isAssignableFrom(clazz);
    }

    @Override
    public void validate(Object partDetailToValidate, Errors errors) {
        // A target that is not an ItemDetail throws ClassCastException here.
        ItemDetail itemDetail = (ItemDetail) partDetailToValidate;
        lengthValidator.validatePersistentObject(itemDetail, errors);
    }

    public PersistentObjectValidater getLengthValidator() {
        return lengthValidator;
    }

    public void setLengthValidator(PersistentObjectValidater lengthValidator) {
        this.lengthValidator = lengthValidator;
    }
}
