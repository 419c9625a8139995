/*
 * Spring validator for Model that records errors on the given Errors object for an empty model
 * field and for any obsolete flag other than exactly Y or N.
 */
package com.alvotor.solumina.sffnd.model;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class ModelValidator extends BaseValidator implements Validator {

    @Override
    public boolean supports(Class clazz) {
        return Model.class.equals(clazz);
    }

    @Override
    public void onValidate(Object obj, Errors e) {
        ValidationUtils.rejectIfEmpty(e, "model", "model.required");

        Model model = (Model) obj;
        // A null or lowercase flag fails both checks, so it is rejected too.
        if (!"Y".equals(model.getObsoleteRecordFlag()) && !"N".equals(model.getObsoleteRecordFlag())) {
            e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
        }
    }
}
