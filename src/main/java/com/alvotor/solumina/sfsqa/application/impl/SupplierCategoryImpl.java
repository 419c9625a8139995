package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfsqa.application.ISupplierCategory;
import com.alvotor.solumina.sfsqa.dao.ISupplierCategoryDao;

import org.springframework.dao.DataIntegrityViolationException;

/**
 * Supplier category maintenance. Every operation first checks the SYSADMIN_EDIT privilege before
 * it touches the DAO.
 */
public class SupplierCategoryImpl implements ISupplierCategory {
	private IMessage message = null;
	private IValidator validator = null;
	private ISupplierCategoryDao supplierCategoryDao = null;

	@Override
	public void supplierCategoryInsert(String supplierCategory, String supplierCategoryDesc) {
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		// The mandatory check on the category code comes before the existence lookup.
		validator.checkMandatoryField("Supplier Category", supplierCategory);
		/**  Raise error if supplier category already exists ***/
		boolean supplierCategoryExists = supplierCategoryDao.selectSupplierCategoryExists(supplierCategory);
		// The duplicate check runs before the insert, so an existing category is reported as
		// MFI_20380 instead of being inserted again.
		if(supplierCategoryExists) {
			message.raiseError("MFI_20380");
		    }else {
		/**	To insert the Supplier Category in the specified table ***/
			supplierCategoryDao.insertSupplierCategory(supplierCategory,supplierCategoryDesc);
		}
	}

	@Override
	public void supplierCategoryUpdate(String supplierCategory, String supplierCategoryDesc,
			String obsoleteRecordFlag) {
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		/**To update the Supplier Category in the specified table ***/
		supplierCategoryDao.updateSupplierCategory(supplierCategory,supplierCategoryDesc, obsoleteRecordFlag);
	}

	@Override
	public void supplierCategoryDelete(String supplierCategory) {
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		/**To delete the Supplier Category in the specified table ***/
		try{
			// A category that is still referenced cannot be deleted. The integrity violation is
			// caught, the row is flagged obsolete instead, and MFI_53688 is shown.
			supplierCategoryDao.DeleteSupplierCategory(supplierCategory);

		} catch (DataIntegrityViolationException ex) {
			/**To update the OBSOLETE_RECORD_FLAG field in the Supplier Category table when it cannot be deleted ***/
			supplierCategoryDao.UpdateSuppCategoryObsoleteFlag(supplierCategory);
			message.showMessage("MFI_53688");
		}
	}
	
	
	/***
	 * Injected methods
	 * 
	 **/
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setSupplierCategoryDao(ISupplierCategoryDao supplierCategoryDao) {
		this.supplierCategoryDao = supplierCategoryDao;
	}
}
