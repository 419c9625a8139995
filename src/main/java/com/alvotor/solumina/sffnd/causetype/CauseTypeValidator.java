/*
 * Checks a cause type before it is inserted, updated or deleted. Both key fields must be non-empty
 * and the obsolete flag must be exactly Y or N, and each failure is recorded in the Spring Errors
 * object.
 */
package com.alvotor.solumina.sffnd.causetype;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * Validates cause type business objects.
 */
public class CauseTypeValidator extends BaseValidator implements Validator {

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean supports(Class clazz) {
        return CauseType.class.equals(clazz);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onValidate(Object obj, Errors errors) {
        ValidationUtils.rejectIfEmpty(errors, "processType", "processType.required");
        ValidationUtils.rejectIfEmpty(errors, "causeType", "causeType.required");
        CauseType causeType = (CauseType) obj;
        // A null flag also fails here, because neither equals call matches null.
        if (!"Y".equals(causeType.getObsoleteRecordFlag()) && !"N".equals(causeType.getObsoleteRecordFlag())) {
            errors.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
        }
    }
}
