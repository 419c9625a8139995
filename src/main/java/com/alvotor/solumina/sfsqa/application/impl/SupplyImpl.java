/*
 * Stores a supplier's time-average period of 1 to 12, together with the current user's name, and
 * reports an error for missing or out-of-range input; the other ISupply operations have empty
 * bodies. updateTimeAverage needs the DAO and message service injected through the setters first,
 * since both fields start null.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfsqa.application.ISupply;
import com.alvotor.solumina.sfsqa.dao.ISupplyDao;

import org.apache.commons.lang.StringUtils;

public class SupplyImpl implements ISupply {

	/*****************************injected variables **************************************** */
	
	private ISupplyDao supplyDao = null;
	private IMessage message = null;
	
	/************************Rating related methods **************************************** */
	
	@Override
	public void deleteRatingItem(String itemId, String supplierCode) {
		// not implemented
	}

	/************************COTSI and PA related methods **************************************** */

	@Override
	public void updateCotsiQualified(String supplierCode, String supplierName,
			String cotsi, String pa, String divr) {
		// not implemented
	}

	@Override
	public void updateCotsiQualified(String supplierCode, String cotsi,
			String pa, String divr) {
		// not implemented
	}

	@Override
	public void updatePartDesign(String supplierCode, String itemId,
			String partNumber, String drawingChange, String supplierName,
			String cotsi, String paFlag, String cotsiInspection) {
		// not implemented
	}

	@Override
	public void updatePartDesign(String supplierCode, String itemId,
			String cotsi, String paFlag, String cotsiInspection) {
		// not implemented
	}
	
	/**********************Time Average related methods **************************************** */

	@Override
	public void updateTimeAverage(String supplierCode, Number timeAveragePeriod) {
		// begin by validating parms
		if(!StringUtils.isEmpty(supplierCode) && timeAveragePeriod != null) {
			//check that the period is within the range of 1 to 12
			if(timeAveragePeriod.doubleValue() < 1 ) { 
				// A period below 1 is rejected; doubleValue is used, so 0.5 fails here while a
				// fraction such as 1.5 passes.
				message.raiseError("SFSQA_0001");
		    }
		    if(timeAveragePeriod.doubleValue() > 12) { 
		    	// The upper bound is inclusive: 12 passes and 12.5 gets the same range error.
		    	message.raiseError("SFSQA_0001");
		    }
			// The update is stamped with the username taken from the security context.
			supplyDao.updateSupplier(ContextUtil.getUsername() , timeAveragePeriod,supplierCode); 
			return;
		}
		// Reached when the supplier code is null or empty or the period is null; the return above
		// keeps a completed update from reaching it.
		message.raiseError("SFSQA_0028");
	}
	
	
	/****************************injected methods ****************************************/
	public void setSupplyDao(ISupplyDao supplyDao) { 
		this.supplyDao = supplyDao; 
	}
	
	public void setMessage(IMessage message){
		this.message = message;
	}

}
