/*
 * Light pre-check for a DataCollectionType whose only rejection is an obsolete record flag other
 * than exactly "Y" or "N". It checks no required fields, unlike DataCollectionTypeValidator and
 * DataCollectionTypeSpcValidator.
 */
package com.alvotor.solumina.sffnd.datacollectiontype;

import com.alvotor.solumina.domain.validator.BaseValidator;
import com.alvotor.solumina.sfcore.application.IMessage;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class DataCollectionTypeSpcPreValidator extends BaseValidator implements Validator{
	private IMessage message = null;
	
	
	public boolean supports(Class clazz) {
		// Matches only the exact DataCollectionType class.
		return DataCollectionType.class.equals(clazz);
	}

	public void onValidate(Object obj, Errors e) {
		DataCollectionType dataCollectionType = (DataCollectionType)obj;
		
		StringUtils.upperCase(dataCollectionType.getDataCollectionType());	
		
		// Null, blank or lowercase values fail this case-sensitive check.
		if (!"Y".equals(dataCollectionType.getObsoleteRecordFlag()) && !"N".equals(dataCollectionType.getObsoleteRecordFlag())) {
			e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
		}
		
	}

	public IMessage getMessage() {
		return message;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

}
