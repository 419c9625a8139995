/*
 * Decides for a discrepancy line whether a component disposition should be copied, and returns
 * "N", "Y" or "P". The two check methods follow the same steps and differ only in the disposition
 * type flag lookup and the planned-item action, "USE" or "REMOVE". Both rely on the injected DAO,
 * which is null until setComponentDao runs.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.solumina.sfqa.application.IComponent;
import com.alvotor.solumina.sfqa.dao.IComponentDao;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class ComponentImpl implements IComponent{
    
    private IComponentDao componentDao = null;

    
    /**
     * Returns "N" when the type is not flagged, when no disposition order is found, or when the
     * planned and affected quantities match or either one is null. It returns "P" when both
     * quantities are known and differ, and "Y" when the planned-item lookup does not yield exactly
     * one result.
     */
    public String reinstallDispositionCheck(String discrepancyId, Number discrepancyLineNumber,
            String partNumber, String partChange, String referenceDesignator,
            Number affectedQuantity, String componentDispositionType) {
        
    	String copy = null;
    	String dispositionOrderId = null;
    	// The type is upper-cased before the lookup with "Y", so lower-case input matches
    	// upper-case codes.
    	boolean componentDispositionTypeExists = componentDao.selectComponentDispositionTypeExists(StringUtils.upperCase(componentDispositionType),"Y");
		if (! componentDispositionTypeExists) {
			copy = "N";
        }else {
			try {
				dispositionOrderId = componentDao
						.selectDispositionOrderId(discrepancyId,
								discrepancyLineNumber);
				copy = "Y";
			} catch (EmptyResultDataAccessException exception) {
				copy = "N";
			}
        }
        if (StringUtils.equals(copy, "Y")) {
        	// A null or empty designator becomes "N/A" for the planned-item lookup.
        	referenceDesignator = StringUtils.defaultIfEmpty(referenceDesignator,"N/A");
        	try{
				Number plannedItemQuantity = componentDao
						.selectPlannedItemQuantity(dispositionOrderId,
								partNumber, partChange, referenceDesignator,
								"USE");
        		// Both quantities are compared as ints, so fractions are truncated. For example,
        		// planned 2.5 and affected 2 compare equal and give "N".
        		if(plannedItemQuantity != null && affectedQuantity != null && plannedItemQuantity.intValue() != affectedQuantity.intValue()){
        		    copy = "P";
        		}
        		else{
        		    copy = "N";
        		}
        	}catch(IncorrectResultSizeDataAccessException incorrectResultSizeDataAccessException){
        		// no single planned item found, copy stays "Y"
        	}
        }       
        
        return copy;
    }
    
    /**
     * Mirrors the reinstall check but looks up the type with the remove flag and uses the "REMOVE"
     * planned-item action.
     */
    public String removeDispositionCheck(String discrepancyId, Number discrepancyLineNumber,
            String partNumber, String partChange, String referenceDesignator,
            Number affectedQuantity, String componentDispositionType) {
        
    	String copy = null;
    	String dispositionOrderId = null;
    	boolean componentDispositionTypeExists = componentDao.selectComponentDispositionTypeExistsWithRemoveFlag(StringUtils.upperCase(componentDispositionType),"Y");
		if (! componentDispositionTypeExists) {
			copy = "N";
        }else {
			try {
				dispositionOrderId = componentDao
						.selectDispositionOrderId(discrepancyId,
								discrepancyLineNumber);
				copy = "Y";
			} catch (EmptyResultDataAccessException exception) {
				copy = "N";
			}
        }
        if (StringUtils.equals(copy, "Y")) {
        	referenceDesignator = StringUtils.defaultIfEmpty(referenceDesignator,"N/A");
        	try{
				Number plannedItemQuantity = componentDao
						.selectPlannedItemQuantity(dispositionOrderId,
								partNumber, partChange, referenceDesignator,
								StringUtils.upperCase("Remove"));
        		if(plannedItemQuantity != null && affectedQuantity != null && plannedItemQuantity.intValue() != affectedQuantity.intValue()){
        		    copy = "P";
        		}
        		else{
        		    copy = "N";
        		}
        	}catch(IncorrectResultSizeDataAccessException incorrectResultSizeDataAccessException){
        		// no single planned item found, copy stays "Y"
        	}
        }
        
        return copy;
    }
    
    
    public void setComponentDao(IComponentDao componentDao){
        this.componentDao = componentDao;
    }
    

}
