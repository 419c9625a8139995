package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfsqa.application.ICharge;
import com.alvotor.solumina.sfsqa.dao.IChargeDao;

import org.springframework.dao.DataIntegrityViolationException;

public class ChargeImpl implements ICharge {
	private IChargeDao chargeDao=null;
	private IValidator validator=null;
	private IMessage message=null;
       
 
	/**
	 * This function is used to delete the charge code.
	 * Charge code will be logically deleted if other records still reference it.
	 * 
	 * Args:
	 * (in) chargeCode
	 * 
	 */

	public void deleteCode(Number chargeCode){
		// The user name is read before the delete so the logical-delete fallback below can record
		// who made the change.
		String userName =ContextUtil.getUsername();
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		
		try{
			chargeDao.deleteChargeCode(chargeCode);
			
			}catch(DataIntegrityViolationException exception){
					// This three-argument overload sets the obsolete flag to "Y". The row is kept,
					// and the user gets an informational message rather than an error.
					chargeDao.updateChargeCode("Y",userName,chargeCode);
					message.showMessage("MFI_7E9E9394104D558DE04400144FA7B7D2",chargeCode.toString());
					
				}catch(Exception exception){
					// Any other failure is rethrown as SoluminaException built from the message
					// text alone. The original exception type and stack trace are not passed on.
					throw new SoluminaException(exception.getMessage());
				}		
	}//end of deleteCode
    
	/**
	 * This function is used to validate the user privilege and insert a new charge code.
	 * 
	 * Args:
	 * (in) chargeCode
	 * (in) chargeCodeDescription
	 * 
	 */
	public void insertCode(Number chargeCode, String chargeCodeDescription){
		String userName = ContextUtil.getUsername();
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		
		//true if the charge code already exists.
		boolean chargeCodeExists = chargeDao.selectChargeCodeExists(chargeCode);
		
		// A duplicate code is reported before the insert is attempted.
		if (chargeCodeExists){
			message.raiseError("MFI_347DE34040F513ABE0440003BA041A64",chargeCode.toString());	
		}	

		try{       
			//Insert a record into the charge code table
			chargeDao.insertChargeCode(chargeCode, chargeCodeDescription, userName);
			
							
		}catch(DataIntegrityViolationException dive) {
			// A constraint failure the check above did not catch, such as a concurrent insert of
			// the same code, is reported here. This error carries no code.
			message.raiseError("MFI_F11AC83B31854563B06DA2CFCEA091D0");
		}//end of catch block
	}//end of insertCode

    
    
	
	
	/**
	 * This function is used to validate the user privilege and update the charge code.
	 * 
	 * Args:
	 * (in) chargeCode
	 * (in) chargeCodeDescription
	 * (in) obsoleteRecordFlag
	 * 
	 */
	public void updateCode(Number chargeCode, String chargeCodeDescription, String obsoleteRecordFlag){

		String userName = ContextUtil.getUsername();
		validator.checkUserPrivilege("SYSADMIN_EDIT");

		//update the charge code in the charge code table
		chargeDao.updateChargeCode(chargeCodeDescription, userName, obsoleteRecordFlag, chargeCode);				
			
	}//end of updateCode
	
	    
	    
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}    
    
	public void setChargeDao(IChargeDao chargeDao) {
		this.chargeDao = chargeDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}
          
}//end of class
