/*
 * Carries out insert, update and delete of units of measure, reporting every problem by code
 * through the injected message service. Inserts validate a new instance, check decimal places and
 * reject any unit the insensitive lookup already finds. Updates load the stored record by exact id
 * and consult the DAO reference checks before a format or decimal-place change. They then copy
 * values onto the loaded record, so the entity's Integer-format guard runs. Deletes fall back to
 * marking the record obsolete when the database refuses the delete.
 */
package com.alvotor.solumina.sffnd.unitofmeasure;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.exception.UomIntegerFlagException;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IUnitOfMeasure;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Implements the Application layer of MVC for Unit of Measure.  Passes the request to the data object (<code>IUnitOfMeasureDao</code>).
 * 
 */
public class UnitOfMeasureApplication implements IUnitOfMeasure {

	private Log logger = LogFactory.getLog(getClass());
	private UnitOfMeasureValidator uomValidator = null;

	/**
	 * Injected through setMessage and needed by every operation, because all errors and notices go
	 * through it.
	 */
	IMessage message = null;
	
	IUnitOfMeasureDao uomDao = null;

	/**
	 * @see com.alvotor.solumina.sffnd.application.IUnitOfMeasure#insertUnitOfMeasure(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void insertUnitOfMeasure(String uomString, String uomDescription,
			String integerFlag, String trackAsWholeFlag) {
		
		insertUnitOfMeasure(uomString, uomDescription, integerFlag, trackAsWholeFlag, null, null);
	}
	
	/**
	 * @see com.alvotor.solumina.sffnd.application.IUnitOfMeasure#insertUnitOfMeasure(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number)
	 */
	public void insertUnitOfMeasure(String uomString, String uomDescription,
			String integerFlag, String trackAsWholeFlag, String format, Number decimalPlaces) {

		// A "Y" integer flag overrides any format passed in; for example, integerFlag "Y" with
		// format "Numeric" stores "Integer".
		if (StringUtils.equals(integerFlag, "Y")) {
			format = "Integer";
		}
		
		// decimalPlaces must be a BigDecimal or null, because it is cast. A new instance has no
		// timestamp, so save later inserts it.
		UnitOfMeasure uom = new UnitOfMeasure(uomString, uomDescription,
				trackAsWholeFlag, false, format, (BigDecimal) decimalPlaces);

		uomValidator.validate(uom);
		
		// Numeric units need at least one decimal place, so 0 raises the error while 2 passes. The
		// value is parsed from its text, so it must be a whole number such as 2, not 2.5.
		if (decimalPlaces != null && StringUtils.equals(format, "Numeric") && 
				Integer.parseInt(decimalPlaces.toString()) < 1) {
			message.raiseError("MFI_9369182F04B34C0AAE45B89FD661EE2B");
		}
		
		// Any row the insensitive lookup returns counts as a clash. A single match that is
		// obsolete gets its own message, and any other result, including several matches, gets the
		// general duplicate message.
		List list = uomDao.selectInsensitive(uom.getUom());
		if (list != null && list.size() > 0) {
			UnitOfMeasure preExistingUom = (UnitOfMeasure) list.get(0);
			if (list.size() <= 1 && preExistingUom.isObsolete() ) {
				message.raiseError("MFI_52985");
			} else {
				message.raiseError("MFI_20380");
			}
						
		} else 
		{
			uom.setLastAction("INSERTED");
			uom.setUpdateUserId(ContextUtil.getUsername());
			uomDao.save(uom);
		}
	}
	
	/**
	 * @see com.alvotor.solumina.sffnd.application.IUnitOfMeasure#updateUnitOfMeasure(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void updateUnitOfMeasure(String uomString, String uomDescription,
			String integerFlag, String trackAsWholeFlag, String obsoleteRecordFlag) {
		
		updateUnitOfMeasure(uomString, uomDescription,
				integerFlag, trackAsWholeFlag, obsoleteRecordFlag, null, null);
	}
	
	/**
	 * @see com.alvotor.solumina.sffnd.application.IUnitOfMeasure#updateUnitOfMeasure(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number)
	 */
	public void updateUnitOfMeasure(String uomString, String uomDescription,
			String integerFlag, String trackAsWholeFlag, String obsoleteRecordFlag, String format, Number decimalPlaces ) {

		if (StringUtils.equals(integerFlag, "Y")) {			
			format = "Integer";
		}
		
		// Only an obsolete flag of exactly "Y" marks the unit obsolete; null or "N" leaves it
		// active.
		UnitOfMeasure uom = new UnitOfMeasure(uomString, uomDescription,
				trackAsWholeFlag, "Y".equals(obsoleteRecordFlag), format, (BigDecimal) decimalPlaces);
		
		
		if (decimalPlaces != null && StringUtils.equals(format, "Numeric") && Integer.parseInt(decimalPlaces.toString()) < 1) {
			message.raiseError("MFI_9369182F04B34C0AAE45B89FD661EE2B");
		}
        // An empty track-as-whole flag on update is stored as "N", as on insert.
        if (StringUtils.isEmpty(trackAsWholeFlag)) {
        	uom.setTrackAsWhole(false);
        }
        
		uomValidator.validate(uom);
        	
		// Loaded by exact id. A null result skips the reference checks and ends in the not-found
		// error below.
		UnitOfMeasure uomToUpdate = uomDao.select(uom.getUom());
		
		// A format change, including one from null to a value, is allowed only when the DAO
		// reference check does not return 1.
		if (uomToUpdate != null && !StringUtils.equals(format, uomToUpdate.getFormat())) {
			Number uomRef = uomDao.updateReferenceChk(uomString);
	        
	    	 if (uomRef.intValue() == 1) {
	    		message.raiseError("MFI_5793BA01DCCB4BD192E26CC9FB72DDE5", uomString);
	        }
		}
		
		Number decimalPlacesToUpdate = uomToUpdate != null ? uomToUpdate.getDecimalPlaces() : null;
		// Decimal places are compared as whole numbers, so stored 2 and new 3 trigger the check,
		// while stored 2 and new 2.0 do not.
		if (decimalPlaces != null && decimalPlacesToUpdate != null && StringUtils.equals(format, "Numeric")) {
			if (decimalPlaces.intValue() != decimalPlacesToUpdate.intValue()) {
				Number uomRef = uomDao.updateSelectableReferenceChk(uomString);
		        
		    	 if (uomRef.intValue() == 1) {
		    		message.raiseError("MFI_CA4D057B5DFC4754BB817FA1864CAD51", uomString);
		        }
			}
		}
		
		// Leaving the Numeric format clears decimal places, so the record is saved with none.
		if (uomToUpdate != null && StringUtils.equals(uomToUpdate.getFormat(), "Numeric") && !StringUtils.equals(format, "Numeric")) {
			uom.setDecimalPlaces(null);
		}
		
		if (uomToUpdate != null) {
			
			try {
				// Copying runs setFormat on the loaded record, which throws
				// UomIntegerFlagException when leaving Integer while the counts show the unit in
				// use; the save is then skipped.
				uomToUpdate.updateWithValuesFrom(uom);
				// Set after the copy, because the copy wrote the new instance's unset last action.
				uomToUpdate.setLastAction("UPDATED");
				uomToUpdate.setUpdateUserId(ContextUtil.getUsername());
				uomDao.save(uomToUpdate);
			} catch (UomIntegerFlagException uife) {
				   logger.debug(uife.getMessage());

				   // convertFromInteger sets a single flag on each exception it throws, and the
				   // two discrepancy checks are also chained with else.
				   if (uife.isSerialItemError()) {
					   message.raiseError("MFI_1056");
				   }
				   
				   if (uife.isDiscrepancyItemError()) {
					   message.raiseError("MFI_56439");
				   } else if (uife.isDiscrepancyItemComponentError()) {
					   message.raiseError("MFI_1054");
				   }
				   
				   if (uife.isOrderItemError()) {
					   message.raiseError("MFI_56441");
				   }
				   
				   if (uife.isWorkOrderItemError()) {
					   message.raiseError("MFI_56459");
				   }
				   
				   if (uife.isPlanItemError()) {
					   message.raiseError("MFI_1055");
				   }
				   
				   if (uife.isPlanComponentError()) {
					   message.raiseError("MFI_56458");
				   }
			}
		}
		else
		{	
			//record not found to update
			message.raiseError("MFI_20381");
		}
	}
	
	/**
	 * @see com.alvotor.solumina.sffnd.application.IUnitOfMeasure#deleteUnitOfMeasure(java.lang.String, java.lang.String)
	 */
	public void deleteUnitOfMeasure( String uom, String uomDescription ) {
		deleteUnitOfMeasure(uom);
	}
			
	public void deleteUnitOfMeasure( String uomString ) {
		UnitOfMeasure preExistingUom = uomDao.select(uomString);
		if (preExistingUom != null) {
			try {
				uomDao.delete(preExistingUom);
			} catch ( DataIntegrityViolationException fkConstraint ) {
				// still referenced: mark obsolete instead of deleting
				preExistingUom.setObsolete(true);
				preExistingUom.setUpdateUserId(ContextUtil.getUsername());
				uomDao.save(preExistingUom);
				logger.debug(fkConstraint.getMessage());
				// A notice rather than an error, so the caller learns that the unit was kept as
				// obsolete instead of deleted.
				message.showMessage("MFI_53688");
			}
		}
		else
		{		//record not found to delete from db
			message.raiseError("MFI_20381");
		}
	}
	
	/** SPRING: used to set Message */
	public void setMessage(IMessage message){
		this.message = message; 
	}	
	
	/**
	 * Sets the same field as setUomValidator, so either name can be used for injection.
	 */
	public void setValidator( UnitOfMeasureValidator uomValidator ) {
		this.uomValidator = uomValidator;
	}

	/** SPRING: used to set UnitOfMeasureDao */
	public void setUomDao(IUnitOfMeasureDao uomDao) {
		this.uomDao = uomDao;
	}
	/**
	 * Set the value of the uomValidator property.
	 * @param uomValidator
	 */
	public void setUomValidator(UnitOfMeasureValidator uomValidator) {
		this.uomValidator = uomValidator;
	}
}
