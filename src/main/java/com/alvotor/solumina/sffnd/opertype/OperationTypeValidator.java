/*
 * Spring Validator that checks an OperationType has a key and an obsolete flag of exactly "Y" or
 * "N".
 */
package com.alvotor.solumina.sffnd.opertype;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * Validates an <code>OperationType</code> in support of save operations.
 */
public class OperationTypeValidator extends BaseValidator implements Validator {

    /**
     * Matches only the OperationType class itself, not its subclasses.
     */
    public boolean supports(Class arg0) {
        return OperationType.class.equals(arg0);
    }

    public void onValidate(Object obj, Errors e) {
        // Rejects a null or empty key.
        ValidationUtils.rejectIfEmpty(e, "operationType", "operationType.required");

        OperationType testType = (OperationType) obj;

        // A null flag fails both comparisons and is therefore rejected.
        if (!"Y".equals(testType.getObsoleteRecordFlag())
                && !"N".equals(testType.getObsoleteRecordFlag())) {
            e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
        }

    }

}
