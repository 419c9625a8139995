/*
 * Validates a DataCollectionTypeSelect through the BaseValidator hook. Four fields are required.
 * The obsolete record flag must then be exactly "Y" or "N".
 */
package com.alvotor.solumina.sffnd.datacollectiontype;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class DataCollectionTypeSelectValidator extends BaseValidator implements Validator {
	@SuppressWarnings("rawtypes")
	public boolean supports(Class clazz) {
		return DataCollectionTypeSelect.class.equals(clazz);
	}

	protected void onValidate(Object obj, Errors e) {
		// Spring rejects a null value or one whose text is empty; whitespace passes, and for the
		// Double field only null fails.
		ValidationUtils.rejectIfEmpty(e, "stdDatcolId", "stdDatcolId.required");
		ValidationUtils.rejectIfEmpty(e, "dispLineNumber", "dispLineNumber.required");
		ValidationUtils.rejectIfEmpty(e, "validResultFlag", "validResultFlag.required");
		ValidationUtils.rejectIfEmpty(e, "datColValue", "datColValue.required");

		DataCollectionTypeSelect dataCollectionTypeSelect = (DataCollectionTypeSelect) obj;
		
		// The comparison is case-sensitive, so null or "y" is rejected as well.
		if (!"Y".equals(dataCollectionTypeSelect.getObsoleteRecordFlag()) && !"N".equals(dataCollectionTypeSelect.getObsoleteRecordFlag())) {
			e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
		}
	}
	
}
