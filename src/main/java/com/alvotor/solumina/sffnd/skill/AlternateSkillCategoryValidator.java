/*
 * Checks an AlternateSkillCategory before insertion. Both category values must be present, and a
 * category may not be its own alternate.
 */
package com.alvotor.solumina.sffnd.skill;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * Validates alternate skill categories: both categories are required and must differ.
 * 
 */
public class AlternateSkillCategoryValidator extends BaseValidator implements Validator {
    @Override
    public boolean supports(Class clazz) {
        return AlternateSkillCategory.class.equals(clazz);
    }

    @Override
    public void onValidate(Object obj, Errors e) {
        // Both checks report their errors before the comparison below runs, so an empty pair can
        // collect more than one error.
        ValidationUtils.rejectIfEmpty(e, "skillCategory", "skillCategory.required");
        ValidationUtils.rejectIfEmpty(e, "skillCategoryAlternate", "alternateSkillCategory.required");
        AlternateSkillCategory skillCategoryAlternate = (AlternateSkillCategory) obj;
        // StringUtils.equals is null-safe and case-sensitive. For example, "WELD" and "WELD" are
        // rejected, "WELD" and "weld" pass, and two nulls count as equal and are rejected as well.
        if( StringUtils.equals(skillCategoryAlternate.getSkillCategory(), skillCategoryAlternate.getSkillCategoryAlternate())) {
            e.rejectValue("skillCategoryAlternate", "skillCategory.alternate.difference");
        }
    }

}
