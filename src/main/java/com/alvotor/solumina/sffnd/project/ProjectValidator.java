/*
 * Checks a Project before it is stored. The key must be present, and the obsolete flag reported by
 * the project must be exactly "Y" or "N".
 */
package com.alvotor.solumina.sffnd.project;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * Validates projects: the project is required and the obsolete flag must be Y or N.
 * 
 */
public class ProjectValidator extends BaseValidator implements Validator {
    @Override
    public boolean supports(Class clazz) {
        // Matches the exact class only, so subclasses of Project are not reported as supported.
        return Project.class.equals(clazz);
    }

    @Override
    public void onValidate(Object obj, Errors e) {
        // Spring's rejectIfEmpty rejects a null or zero-length value, but a value made only of
        // blanks passes.
        ValidationUtils.rejectIfEmpty(e, "project", "project.required");
        Project project = (Project) obj;
        // A null flag fails both equals checks and is rejected too, as is a lowercase "y".
        if (!("Y".equals(project.getObsoleteRecordFlag()) || "N".equals(project.getObsoleteRecordFlag()))) {
            e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
        }
    }

}
