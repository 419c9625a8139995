package com.alvotor.solumina.sffnd.unitofmeasure;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * Validates the values passed in the <code>UnitOfMeasure</code> for Inserting and Updating.
 */
public class UnitOfMeasureValidator extends BaseValidator implements Validator {

	/**
	 * @see org.springframework.validation.Validator#supports(java.lang.Class)
	 */
	public boolean supports(Class clazz) {
		return UnitOfMeasure.class.equals(clazz);
	}

	public void onValidate(Object obj, Errors e) {
		ValidationUtils.rejectIfEmpty(e, "uom", "unitOfMeasure.required");
		UnitOfMeasure unitOfMeasure = (UnitOfMeasure) obj;

		// Note: ensured that obsoleteRecordFlag is one of "Y" or "N"
		if ( ! "Y".equals(unitOfMeasure.getObsoleteRecordFlag())  &&   ! "N".equals(unitOfMeasure.getObsoleteRecordFlag()) ) {
			e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
		}
	}
}
