/*
 * Checks IssuedMaterial objects against required-field and maximum-length rules and collects each
 * failure in a Spring Errors object. The one-argument validate wraps the object in a BindException
 * named after its issued part ID, then passes it to the two-argument validate. That method runs
 * the required-field checks first and the length checks second, using helpers inherited from
 * AbstractApplicationValidator. The IMessage set through setMessage is used only to raise an error
 * when the argument is not an IssuedMaterial.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.domain.validator.impl.AbstractApplicationValidator;
import com.alvotor.solumina.execution.order.IssuedMaterial;
import com.alvotor.solumina.sfcore.application.IMessage;

import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class IssuedMaterialValidator extends AbstractApplicationValidator implements Validator {

	private IMessage message = null;

	@SuppressWarnings("unchecked")
	@Override
	public boolean supports(final Class clazz) {
		// Returns true for IssuedMaterial and for any subclass or implementation of it.
		return IssuedMaterial.class.isAssignableFrom(clazz);
	}

	public Errors validate(Object obj) {
		if (obj instanceof IssuedMaterial) {
			IssuedMaterial issuedMaterial = (IssuedMaterial) obj;
			// issuedPartID is used to name the errors object and may still be null here;
			// itemNumber is only checked later.
			Errors err = new BindException(
					obj,
					"Issued Material["
							+ String.valueOf(issuedMaterial.getIssuedPartID()) + "]");
			validate(obj, err);
			return err;
		} else {
			// Any other type raises an application error through the injected message handler.
			// Null is returned only if that call comes back normally.
			message.raiseError("MFI_DFF31F6898F941BE8A9349B4349272B9");
			return null;
		}
	}

	public void validate(Object obj, Errors errors) {
		// This cast does not check the type first, so calling this overload directly with anything
		// other than an IssuedMaterial fails with ClassCastException.
		IssuedMaterial carrier = (IssuedMaterial) obj;

		// Mandatory fields validation.
		// A missing issued part is reported as a missing item number.
		rejectIfFieldFailMandatory(errors, carrier.getIssuedPartID() == null ? "issuedPartID" : "issuedPartID.itemNumber","Issued ItemNumber");
		rejectIfFailMandatory(errors, "issuedQty");

		// Length limit validation.
		rejectIfExceedLength(errors, "issuedOperationNo", 40);
		rejectIfExceedLength(errors, "issuedPartID.itemNumber", 50);
		rejectIfExceedLength(errors, "issuedPartID.itemRevision", 10);
		rejectIfExceedLength(errors, "issuedUOM", 10);
		rejectIfExceedLength(errors, "issuedSerialNo", 40);
		rejectIfExceedLength(errors, "issuedLotNo", 40);
		rejectIfExceedLength(errors, "issuedSpoolNo", 40);
		rejectIfExceedLength(errors, "issuedLocation.workLocationString", 30);
		rejectIfExceedLength(errors, "issuedLocation.workDepartment", 30);
		rejectIfExceedLength(errors, "issuedLocation.workCenter", 30);
		rejectIfExceedLength(errors, "positionNo", 40);
		rejectIfExceedLength(errors, "referenceDesignator", 30);
		rejectIfExceedLength(errors, "bomLineNo", 10);
		rejectIfExceedLength(errors, "storeLocation", 50);
		rejectIfExceedLength(errors, "externalERPNo", 100);
		rejectIfExceedLength(errors, "phantomKitPartNo", 50);
		rejectIfExceedLength(errors, "phantomKitNo", 40);
		// The planned part's nested paths are checked only when a planned part exists, so an
		// issued material with no planned part gets no length errors for those paths.
		if (carrier.getPlannedPartID() != null) {
			rejectIfExceedLength(errors, "plannedPartID.itemNumber", 50);
			rejectIfExceedLength(errors, "plannedPartID.itemRevision", 10);
		}
    }

	public void setMessage(IMessage message) {
		this.message = message;
	}

}
