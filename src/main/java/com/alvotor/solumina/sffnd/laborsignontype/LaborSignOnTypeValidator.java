/*
 * Validates LaborSignOnType objects: the laborSignOnType field must be non-empty and the obsolete
 * record flag must be exactly "Y" or "N".
 */
package com.alvotor.solumina.sffnd.laborsignontype;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class LaborSignOnTypeValidator extends BaseValidator implements Validator {
    /**
     * Matches only the exact LaborSignOnType class.
     */
    public boolean supports(Class clazz) {
        return LaborSignOnType.class.equals(clazz);
    }

    public void onValidate(Object obj, Errors e) {
        ValidationUtils.rejectIfEmpty(e, "laborSignOnType", "laborSignOnType.required");
        LaborSignOnType laborSignOnType = (LaborSignOnType) obj;
        // A null, lowercase or other flag value is rejected with obsolete.record.flag.YN.
        if (!"Y".equals(laborSignOnType.getObsoleteRecordFlag())) {
            if (!"N".equals(laborSignOnType.getObsoleteRecordFlag())) {
                e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
            }
        }
    }
}
