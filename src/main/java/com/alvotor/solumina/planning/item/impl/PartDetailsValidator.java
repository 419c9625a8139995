/*
 * Runs a mandatory-field pass and then a length pass over an ItemDetail, in that order. Both
 * passes are empty protected methods here, so validate adds no errors unless a subclass overrides
 * them. The DataLengthValidator is injected through setLengthValidator.
 */
package com.alvotor.solumina.planning.item.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.planning.item.ItemDetail;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class PartDetailsValidator implements Validator {
    private DataLengthValidator lengthValidator = null;

    @Override
    public boolean supports(Class clazz) {
        return ItemDetail.class.isAssignableFrom(clazz);
    }

    @Override
    public void validate(Object partDetailToValidate, Errors errors) {

        // A target that is not an ItemDetail throws ClassCastException before either pass runs.
        ItemDetail partDetail = (ItemDetail) partDetailToValidate;
        validateMandatoryField(partDetail, errors);
        validateFieldLength(partDetail, errors);
    }

    protected void validateMandatoryField(ItemDetail partDetail, Errors errors) {
    }

    protected void validateFieldLength(ItemDetail partDetail, Errors errors) {
    }

    public void setLengthValidator(DataLengthValidator lengthValidator) {
        this.lengthValidator = lengthValidator;
    }

}
