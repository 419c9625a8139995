/*
 * Checks a DefectType before it is stored or removed: the process type and defect type must not be
 * empty, and the obsolete flag must read exactly Y or N.
 */
package com.alvotor.solumina.sffnd.defecttype;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class DefectTypeValidator extends BaseValidator implements Validator 
{

	@SuppressWarnings("unchecked")
	public boolean supports(Class clazz) 
	{
		// Exact class equality, so a subclass of DefectType is not supported.
		return DefectType.class.equals(clazz);
	}

	public void onValidate(Object obj, Errors e) 
	{
		ValidationUtils.rejectIfEmpty(e, "processType", "processType.required");
		ValidationUtils.rejectIfEmpty(e, "defectType", "defectType.required");
		DefectType defectType = (DefectType) obj;

		// validation to Defect Type Obsolete flag
		if(!"Y".equals(defectType.getObsoleteRecordFlag()) && !"N".equals(defectType.getObsoleteRecordFlag())){
			e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
		}
	}


}
