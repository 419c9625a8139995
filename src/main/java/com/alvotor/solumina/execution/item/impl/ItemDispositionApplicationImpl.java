/*
 * Fills an item disposition with inventory consumption lines when the disposition was requested
 * from a discrepancy. getItemDispositionInfo checks the CALLED_FROM user field and, on a match,
 * hands off to loadItemDispositionFromDisc. That method reads the discrepancy item through
 * discrepancyItemDao and builds one line per issued material. Each line copies part, PO, supplier,
 * reject location and charge details from the discrepancy item, and lot, serial, order and
 * operation details from the issued material. The affected quantity for each line comes from the
 * second DAO. Both DAOs must be injected before a discrepancy-sourced call.
 */
package com.alvotor.solumina.execution.item.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.execution.discrepancy.DiscrepancyItemDao;
import com.alvotor.solumina.execution.item.InventoryConsumptionLine;
import com.alvotor.solumina.execution.item.ItemDisposition;
import com.alvotor.solumina.execution.item.ItemDispositionApplication;
import com.alvotor.solumina.execution.order.IssuedMaterial;
import com.alvotor.solumina.execution.qa.DiscrepancyItem;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * See <code>ItemDispositionApplication</code> interface.
 */

public class ItemDispositionApplicationImpl implements
		ItemDispositionApplication {

	/**
	 * Set through setDiscrepancyItemDao; loadItemDispositionFromDisc uses it without a null check,
	 * so it must be injected before any DISCREPANCY call.
	 */
	private DiscrepancyItemDao discrepancyItemDao = null;
	
	@Reference
	private IDiscrepancyItemDao sfqadiscrepancyItemDao;

	/**
	 * The disposition passed in is changed in place and returned; for any other CALLED_FROM value,
	 * including a missing one, it comes back unchanged.
	 */
	public ItemDisposition getItemDispositionInfo(ItemDisposition itemDisposition) {
		String userName =  (String)itemDisposition.getUserField("CALLED_FROM");
		
		// equalsIgnoreCase is null-safe, so a missing user field is a plain non-match rather than
		// an error.
		if (StringUtils.equalsIgnoreCase(userName, "DISCREPANCY")) {
			loadItemDispositionFromDisc(itemDisposition);
		}
		return itemDisposition;
	}
	
	protected void loadItemDispositionFromDisc(ItemDisposition itemDisposition) {
		DiscrepancyItem discrepancyItem = discrepancyItemDao.selectDiscrepancyItem(itemDisposition.getDiscItemId());
		
		List issuedMaterialList = discrepancyItem.getIssuedMaterial();
		IssuedMaterial issuedMaterial;
		
		// One consumption line is made for each issued material, so an empty list adds no lines.
		for (Iterator listIterator = issuedMaterialList.listIterator(); listIterator.hasNext(); ) {
			issuedMaterial = (IssuedMaterial)listIterator.next();
			InventoryConsumptionLine ICL = new InventoryConsumptionLineImpl();
		  
			ICL.setPartNumber(discrepancyItem.getPartNumber());
			ICL.setPartChange(discrepancyItem.getPartChange());
			ICL.setPartTitle(discrepancyItem.getPartTitle());		
		  
			ICL.setPoNumber(discrepancyItem.getPoNumber());
			ICL.setPoRelease(discrepancyItem.getPoRelease());
			ICL.setPoLineItem(discrepancyItem.getPoLineItem());
		  
			ICL.setSupplerCode(discrepancyItem.getRespSupplierCode());
			ICL.setSupplerName(discrepancyItem.getSupplierName());
		  
			ICL.setRejectWorkLocation(discrepancyItem.getRejectWorkLocation());
			ICL.setRejectWorkDept(discrepancyItem.getRejectWorkDept());
			ICL.setRejectWorkCenter(discrepancyItem.getRejectWorkCenter());        
		  
			ICL.setChargeCode(discrepancyItem.getChargeCode());
			// The quantity is looked up per line, so one disposition issues one DAO query for each
			// issued material.
			ICL.setAffectedQuantity(getAffectedQuantityOfDiscrepancyItemSerials(itemDisposition,issuedMaterial));
			ICL.setExternalErpNo((String)issuedMaterial.getUserField("ORDER_NO"));
			ICL.setOperationNumber((String)issuedMaterial.getUserField("OPER_NO"));
			ICL.setSerialNumber(issuedMaterial.getIssuedSerialNo());
			ICL.setLotNumber(issuedMaterial.getIssuedLotNo());
			ICL.setMaterialReferenceId(issuedMaterial.getExternalERPNo());
			
			// Flags are tested in order and the first "Y" wins: scrap, then RTV, then RTI. For
			// example, scrap "Y" with RTV "Y" gives "SCRAP"; with no flag set, the status code is
			// left unset.
			if (StringUtils.equals(discrepancyItem.getScrapFlag(), "Y")) {
				ICL.setStatusCode("SCRAP");
			} else if (StringUtils.equals(discrepancyItem.getReturnToVendorFlag(), "Y")) {
				ICL.setStatusCode("RTV");
			} else if (StringUtils.equals(discrepancyItem.getReturnToInventoryFlag(), "Y")) {
				ICL.setStatusCode("RTI");
			}		  		  		 		 
		  	  
			// Each line is inserted as soon as it is built, so the lines keep the order of the
			// issued-material list.
			itemDisposition.insertInventoryConsumptionLine(ICL);
		}
	}
	
	protected BigDecimal getAffectedQuantityOfDiscrepancyItemSerials(ItemDisposition itemDisposition, IssuedMaterial issuedMaterial){
		// The discrepancy id and line number come from the disposition's key, and the lot and
		// serial from the issued material; the DAO result is read with intValue() and then wrapped
		// in a BigDecimal.
		return new BigDecimal(sfqadiscrepancyItemDao.selectAffectedQuantityOfDiscrepancyItemSerials(itemDisposition.getDiscItemId().getDiscId(),
    		   itemDisposition.getDiscItemId().getDiscLineNo(),issuedMaterial.getIssuedLotNo(),issuedMaterial.getIssuedSerialNo()).intValue());
	}

	protected void loadInventoryConsumptionLine(ItemDisposition itemDisposition) {		 
	}

	public void setDiscrepancyItemDao(DiscrepancyItemDao discrepancyItemDao) {
		this.discrepancyItemDao = discrepancyItemDao;
	}

	public IDiscrepancyItemDao getSfqadiscrepancyItemDao() {
		return sfqadiscrepancyItemDao;
	}

	public void setSfqadiscrepancyItemDao(
			IDiscrepancyItemDao sfqadiscrepancyItemDao) {
		this.sfqadiscrepancyItemDao = sfqadiscrepancyItemDao;
	}
	
	
	
}
