/*
 * Validates EngineeringGroup objects: the engineeringGroup field must be non-empty and the
 * obsolete record flag must be exactly "Y" or "N".
 */
package com.alvotor.solumina.sffnd.engineeringgroup;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class EngineeringGroupValidator extends BaseValidator implements Validator {
    /**
     * Only the exact EngineeringGroup class is supported, not subclasses.
     */
    public boolean supports(Class clazz) {
        return EngineeringGroup.class.equals(clazz);
    }

    @Override
    public void onValidate(Object obj, Errors e) {
        ValidationUtils.rejectIfEmpty(e, "engineeringGroup", "engineeringGroup.required");
        EngineeringGroup engineeringGroup = (EngineeringGroup) obj;
        // A null, lowercase or other flag value fails with obsolete.record.flag.YN.
        if (!"Y".equals(engineeringGroup.getObsoleteRecordFlag())) {
            if (!"N".equals(engineeringGroup.getObsoleteRecordFlag())) {
                e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
            }
        }
    }
}
