package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfsqa.application.IContact;
import com.alvotor.solumina.sfsqa.dao.IContactDao;

import org.springframework.dao.DataIntegrityViolationException;

public class ContactImpl implements IContact {
	private IContactDao contactDao=null;
	private IMessage message = null;
	private IValidator validator=null;
	/**
	 * This function is to validate the user privilege and to insert the contact type and description.
	 * 
	 * Args:
	 * (in) contactType
	 * (in) contactTypeDescription
	 * 
	 */
	public void insertContactType(String contactType, String contactTypeDescription){
		// The privilege check runs before any database access, so an unauthorised caller never
		// reaches the insert.
		validator.checkUserPrivilege("SYSADMIN_EDIT");		
		try{
			
			contactDao.insertContactType(contactType,contactTypeDescription, ContextUtil.getUsername());
			
			}catch(DataIntegrityViolationException exception){
				// A duplicate contact type, or any other constraint failure, is reported as an
				// error.
				message.raiseError("MFI_E05B2AC886404D80A1F2DA014E215A3C");
			}				
	}    
	
	/**
	 * This function is to validate the user privilege and to update the contact type description and obsolete flag.
	 * 
	 * Args:
	 * (in) contactType
	 * (in) contactTypeDescription
	 * (in) obsoleteRecordFlag
	 * 
	 */

	public void updateContactType(String contactType, String contactTypeDescription, String obsoleteRecordFlag){
		
		validator.checkUserPrivilege("SYSADMIN_EDIT");		
		contactDao.updateContactType(contactTypeDescription,obsoleteRecordFlag,ContextUtil.getUsername(),contactType);		
	}
	
	/**
	 * This function is to delete the record for contact type.
	 * If the contact type is still referenced, it is flagged as obsolete instead.
	 * 
	 * Args:
	 * (in) contactType
	 * 
	 */
    
	public void  deleteContactType(String contactType){
		validator.checkUserPrivilege("SYSADMIN_EDIT");
     	try{
			// A constraint violation means the contact type is still referenced, so the catch
			// keeps the row.
			contactDao.deleteContactType(contactType);
			
		}catch(DataIntegrityViolationException dive){
			// This three-argument overload marks the type obsolete with "Y". It differs from the
			// four-argument call used by updateContactType.
			contactDao.updateContactType("Y",ContextUtil.getUsername(), contactType);
			// The message is informational. The caller is not stopped, and the obsolete flag has
			// already been written.
			message.showMessage("MFI_53688");		
		}	
	}
	
	
	public void setMessage(IMessage message) {
		this.message = message;
	}


	public void setContactDao(IContactDao contactDao) {
		this.contactDao = contactDao;
	}


	public void setValidator(IValidator validator) {
		this.validator = validator;
	}
	
	
	
	
	
}
