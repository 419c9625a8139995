/*
 * Checks SymptomType objects: onValidate requires non-empty processType and symptomType fields and
 * an obsoleteRecordFlag of exactly "Y" or "N".
 */
package com.alvotor.solumina.sffnd.symptomtype;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * Symptom type validator implementation.
 */
public class SymptomTypeValidator extends BaseValidator implements Validator {
    /**
     * Exact class match, so subclasses of SymptomType are not supported.
     */
    public boolean supports(Class clazz) {
        return SymptomType.class.equals(clazz);
    }

    public void onValidate(Object obj, Errors errors) {
        ValidationUtils.rejectIfEmpty(errors, "processType", "processType.required");
        ValidationUtils.rejectIfEmpty(errors, "symptomType", "symptomType.required");
        SymptomType symptomType = (SymptomType) obj;
        // only Y or N are accepted for the obsolete flag
        if (!"Y".equals(symptomType.getObsoleteRecordFlag()) &&
            !"N".equals(symptomType.getObsoleteRecordFlag())) {
            // Case-sensitive, so "y" or a null flag is rejected.
            errors.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
        }
    }
}
