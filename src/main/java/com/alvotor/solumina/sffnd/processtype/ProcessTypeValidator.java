/*
 * Checks a ProcessType: the processType field must be non-empty, the obsolete record flag must
 * read exactly "Y" or "N", and a DNF, when given, may not be negative. Each failure is recorded on
 * the Errors object under a message key rather than thrown.
 */
package com.alvotor.solumina.sffnd.processtype;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class ProcessTypeValidator extends BaseValidator implements Validator {

	@Override
	public boolean supports(Class clazz) {
		return ProcessType.class.equals(clazz);
	}

	@Override
	public void onValidate(Object obj, Errors e) {
		ValidationUtils.rejectIfEmpty(e, "processType","processType.required");
		ProcessType processType = (ProcessType) obj;
		// A null flag fails both equals checks, so it is rejected too.
		if(!"Y".equals(processType.getObsoleteRecordFlag()) && !"N".equals(processType.getObsoleteRecordFlag()) ) {
			e.rejectValue("obsoleteRecordFlag","obsolete.record.flag.YN");
		}
		if (processType.getProcessDnf() != null && processType.getProcessDnf() < 0) {
      e.rejectValue("processDnf","processDnf.below.zero");
    }
	}

}
