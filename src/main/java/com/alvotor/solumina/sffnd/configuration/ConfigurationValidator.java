/*
 * Checks that a Configuration has a non-empty configId and that its obsolete flag is exactly "Y"
 * or "N". supports limits this validator to the Configuration class itself.
 */
package com.alvotor.solumina.sffnd.configuration;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * This class validates the fields of Configuration object.
 */
public class ConfigurationValidator extends BaseValidator implements Validator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onValidate(Object obj, Errors errors) {

		ValidationUtils.rejectIfEmpty(errors, "configId", "configuration.required");

		Configuration configuration = (Configuration) obj;

		// A null flag fails both comparisons and is rejected, as is lowercase "y".
		if (!"Y".equals(configuration.getObsoleteRecordFlag())
				&& !"N".equals(configuration.getObsoleteRecordFlag())) {
			errors.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean supports(Class clazz) {
		return Configuration.class.equals(clazz);
	}

}
