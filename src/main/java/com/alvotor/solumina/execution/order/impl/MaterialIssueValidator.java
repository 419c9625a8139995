/*
 * Checks OrderMaterialIssued objects. The one-argument validate wraps the object in a
 * BindException named after its order number and runs the two-argument validate. That method
 * requires orderNo and limits both orderNo and operationNo to 40 characters.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.domain.validator.impl.AbstractApplicationValidator;
import com.alvotor.solumina.execution.order.OrderMaterialIssued;

import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class MaterialIssueValidator extends AbstractApplicationValidator implements Validator {

	@SuppressWarnings("unchecked")
	@Override
	public boolean supports(final Class clazz) {
		return OrderMaterialIssued.class.isAssignableFrom(clazz);
	}

	public Errors validate(Object obj) {
		if (obj instanceof OrderMaterialIssued) {
			OrderMaterialIssued orderMaterial = (OrderMaterialIssued) obj;
			Errors err = new BindException(obj, "Material Issued["
					+ orderMaterial.getOrderNo() + "]");
			validate(obj, err);
			return err;
		} else {
			// Any argument that is not an OrderMaterialIssued causes a RuntimeException with an
			// empty message. No Errors object is returned.
			throw new RuntimeException("");
		}
	}

	public void validate(Object obj, Errors errors) {
        // Mandatory fields validation.
        rejectIfFailMandatory(errors, "orderNo");

        // Length limit validation.
        rejectIfExceedLength(errors, "orderNo", 40);
        // operationNo is checked only for length, so leaving it empty is allowed.
        rejectIfExceedLength(errors, "operationNo", 40);
	}
}
