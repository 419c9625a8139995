package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfsqa.application.ICommodity;
import com.alvotor.solumina.sfsqa.dao.ICommodityDao;

import org.springframework.dao.DataIntegrityViolationException;

public class CommodityImpl implements ICommodity {
	private IMessage message=null;
	private ICommodityDao commodityDao=null;
	private IValidator validator=null;
	
	
	/**
	 * This function is to insert a commodity. 
	 * If the record already exists an error is raised.
	 * 
	 * Args:
	 * (in) Commodity Code,
	 * (in) Commodity Description,
	 * 
	 */
	public void insertCommodity(String commodityCode, String commodityDescription){
		//check Roles and Responsibility
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		
		// Commodity code is the only mandatory field. An empty description is accepted.
		validator.checkMandatoryField("Commodity Code",commodityCode);
		
		//Insert a commodity record
		try{
			 // There is no existence check beforehand, so a duplicate code is detected only by the
			 // database constraint and reported in the catch below.
			 this.commodityDao.insertCommodity(commodityCode, commodityDescription,ContextUtil.getUsername());
			
		}catch(DataIntegrityViolationException exception) {
			message.raiseError("MFI_F8B387C33C99489280D7E6B634898E20");
		}
	}
	
	
	/**
	 * This function is to update the description of a commodity. 
	 * 
	 * Args:
	 * (in) Commodity Code,
	 * (in) Commodity Description,
	 * 
	 */
	public void updateCommodity(String commodityCode, String commodityDescription){
		//Check Roles and Responsibility
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		
		//update the commodity record.
		this.commodityDao.updateCommodity(commodityDescription,ContextUtil.getUsername(), commodityCode); 		
	}
	
	/**
	 * This function is to delete a commodity. 
	 * If the record is still referenced a message is shown.
	 * 
	 * Args:
	 * (in) Commodity Code,
     * 
	 */

	public void deleteCommodity(String commodityCode){

		validator.checkUserPrivilege("SYSADMIN_EDIT");
		
		try{
			// If the commodity is still referenced, the row is left as it is and only a message is
			// shown. Unlike charge codes and contact types, it is not flagged obsolete.
			commodityDao.deleteCommodity(commodityCode);
		} catch(DataIntegrityViolationException exception) {
			message.showMessage("MFI_D65AC082F91A4925B7ED4AF0B2BCB7F4");
		}		
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}


	public void setValidator(IValidator validator) {
		this.validator = validator;
	}


	public void setCommodityDao(ICommodityDao commodityDao) {
		this.commodityDao = commodityDao;
	}
}
