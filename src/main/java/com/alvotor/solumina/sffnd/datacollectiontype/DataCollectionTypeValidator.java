/*
 * Basic validation of a DataCollectionType: the type name must be non-empty, and the obsolete
 * record flag must be exactly "Y" or "N".
 */
package com.alvotor.solumina.sffnd.datacollectiontype;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class DataCollectionTypeValidator extends BaseValidator implements Validator {
	
	@SuppressWarnings("rawtypes")
	public boolean supports(Class clazz) {
		return DataCollectionType.class.equals(clazz);
	}

	public void onValidate(Object obj, Errors e) {
		ValidationUtils.rejectIfEmpty(e, "dataCollectionType", "dataCollectionType.required");
		
		DataCollectionType dataCollectionType = (DataCollectionType)obj;
		if (!"Y".equals(dataCollectionType.getObsoleteRecordFlag()) && !"N".equals(dataCollectionType.getObsoleteRecordFlag())) {
			e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
		}
		
	}
}
