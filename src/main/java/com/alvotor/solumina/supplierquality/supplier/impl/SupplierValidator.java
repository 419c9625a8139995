/*
 * Validates a supplier in four steps that all write into the same Errors: mandatory code and name,
 * column lengths of the underlying work location record, lookup of category and status, and
 * leading or trailing spaces in the work location. SupplierApplicationImpl.validateSupplier binds
 * errors to the SupplierImpl and throws the collected errors afterwards. The category lookup also
 * rewrites the supplier's category, so validation changes the object that is later saved.
 */
package com.alvotor.solumina.supplierquality.supplier.impl;

import com.alvotor.solumina.domain.validator.impl.PersistentObjectValidater;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.supplierquality.supplier.Supplier;
import com.alvotor.solumina.supplierquality.supplier.SupplierApplicationDao;
import com.alvotor.solumina.supplierquality.supplier.SupplierImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class SupplierValidator implements Validator {

    private PersistentObjectValidater lengthValidator = null;
    private SupplierApplicationDao supplierApplicationDao = null;
    private IMessage message = null;

    @SuppressWarnings("unchecked")
    public boolean supports(Class clazz) {
        return Supplier.class.isAssignableFrom(clazz);
    }
    
    @Override
    public void validate(Object target, Errors errors) {
		if (target instanceof Supplier) {
			Supplier supplier = (Supplier) target;
			// Later steps still run after an earlier failure, so a supplier missing its name and
			// holding an unknown status reports both errors.
			validateMandatoryField(supplier, errors);
			validateFieldLength(supplier, errors);
			validateLookUpData(supplier, errors);
			// Runs last and reads the work location directly; a null code is skipped there
			// because the mandatory check above already rejected it.
			validatePreAndPostSpace(supplier, errors);
		} else {
			// A target that is not a Supplier gets one global error with an empty code.
			errors.reject("", message.buildMessage("", "MFI_EB8F5B2806AF4BB08FB9C34D8D55691C"));
		}
    }

    /**
     * Method to validate the following mandatory fields.
     * @param supplier
     * @param errors
     */
    private void validateMandatoryField(Supplier supplier, Errors errors) {
    	// Only null and "" fail here; a value made only of spaces passes.
    	if( StringUtils.isEmpty(supplier.getSupplierCode()) ) {
            rejectValue("supplierCode", errors);
        }
        if( StringUtils.isEmpty(supplier.getSupplierName()) ) {
            rejectValue("supplierName", errors);
        }
    }
    
    private void rejectValue(String fieldName, Errors errors) {
        String[] args = { fieldName };
        errors.rejectValue(fieldName, "MANDATORY_FIELD", args,  message.buildMessage("", "MANDATORY_FIELD", fieldName));
    }

    /**
     * Method to validate the data lengths.
     * @param supplier
     * @param errors
     */
    private void validateFieldLength(Supplier supplier, Errors errors) {
    	WorkLocDef supplierRecord = ((SupplierImpl)supplier).getSupplierRecord();
    	// Length limits apply to the WorkLocDef record, so these errors are bound against it under
    	// a name built from its work location.
    	Errors e = new BindException(supplierRecord, "Supplier[" + supplierRecord.getWorkLoc() + "]");
        lengthValidator.validatePersistentObject(supplierRecord, e);    	
		if( e.hasErrors() ) {
			errors.addAllErrors(e);
		}
	}

	public void setLengthValidator(PersistentObjectValidater lengthValidator) {
        this.lengthValidator = lengthValidator;
    }

	/**
	 * Method to validate the following look up data:
	 * 1) Supplier category
	 * 2) Status
	 * @param supplier
	 * @param errors
	 */
	private void validateLookUpData(Supplier supplier, Errors errors) {
		if( StringUtils.isNotEmpty(supplier.getSupplierCategory()))
		{
			// The category is checked against stored categories; an empty list means no match.
			List supplierCategory = supplierApplicationDao.selectSupplierCategoryExists(supplier.getSupplierCategory() );
			if( supplierCategory.isEmpty() ) {
				errors.rejectValue("supplierCategory", "", message.buildMessage("", "MFI_011A9D5EC975435CA1F95C30C65F1E88", supplier.getSupplierCategory()));
			} else {
				// The supplied value is replaced with the SUPPLIER_CATEGORY column of the first
				// returned row, so the saved category takes the stored form.
				supplier.changeSupplierCategory((String)((Map)supplierCategory.get(0)).get("SUPPLIER_CATEGORY"));				
			}
		}
		
		if( StringUtils.isNotEmpty(supplier.getStatus()))
		{
			ArrayList statusCollection = new ArrayList();
			statusCollection.add("ON HOLD");
			statusCollection.add("DISQUALIFIED");
			statusCollection.add("INACTIVE");
			statusCollection.add("ACTIVE");
			statusCollection.add("IN REVIEW");
			// The match is exact and case-sensitive, so "active" fails while "ACTIVE" passes; the
			// error message lists the allowed values as "[ON HOLD, DISQUALIFIED, INACTIVE, ACTIVE,
			// IN REVIEW]".
			if( !statusCollection.contains(supplier.getStatus()) ) {
				errors.rejectValue("status", "", message.buildMessage("", "MFI_4598FF977AFB4D54B13B42C9F55BFE4B", supplier.getStatus(), statusCollection.toString()));				
			}
		}
	}


	/**
	 * Check the existance of any pre space or post space in the supplier code field
	 * @param supplier
	 * @param errors
	 */
	private void validatePreAndPostSpace(Supplier supplier, Errors errors) {
		WorkLocDef supplierRecord = ((SupplierImpl)supplier).getSupplierRecord();
		// Only a plain space counts: " S100" and "S100 " are rejected, while a leading tab is not.
		if( supplierRecord.getWorkLoc() != null && (supplierRecord.getWorkLoc().startsWith(" ")
				|| supplierRecord.getWorkLoc().endsWith(" ")) ) {
			errors.rejectValue("supplierRecord.workLoc", "", message.buildMessage(
					"", "MFI_F5555EBEBBAB4974897001981D3AA556", supplierRecord.getWorkLoc())); 
		}
	}

	public void setSupplierApplicationDao(SupplierApplicationDao supplierApplicationDao) {
		this.supplierApplicationDao = supplierApplicationDao;
	}

	/**
	 * Needed before validate, because every rejection formats its text through this service.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

}
