/*
 * Rejects a PackageActivity whose activity name is empty or whose obsolete record flag is anything
 * other than exactly Y or N.
 */
package com.alvotor.solumina.sffnd.packageactivity;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class PackageActivityValidator extends BaseValidator implements Validator {

	public PackageActivityValidator() {
	}

	@Override
	public boolean supports(Class clazz) {
		// Exact class match, so a subclass of PackageActivity is not supported.
		return PackageActivity.class.equals(clazz);
	}

	@Override
	public void onValidate(Object obj, Errors e) {
		ValidationUtils.rejectIfEmpty(e, "activityName", "activityName.required");

		PackageActivity activity = (PackageActivity) obj;

		// A null or lowercase flag fails both comparisons and is rejected.
		if (!"Y".equals(activity.getObsoleteRecordFlag()) && !"N".equals(activity.getObsoleteRecordFlag())) {
			e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
		}
	}
}
