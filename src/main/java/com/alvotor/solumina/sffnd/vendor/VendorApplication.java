/*
 * Vendor maintenance service. Each operation builds a Vendor from its arguments, validates it,
 * checks the store through the DAO, and then saves, deletes or reports a message. The DAO,
 * validator and message service are injected by setters and must all be set before any operation
 * runs. A delete blocked by a data integrity violation falls back to marking the vendor obsolete.
 */
package com.alvotor.solumina.sffnd.vendor;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IVendor;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class VendorApplication implements IVendor {

  private Log logger=LogFactory.getLog(getClass());
  
  IMessage message = null;

  public void setMessage(IMessage message) {
    this.message = message;
  }

  IVendorDao vendorDao = null;

  public void setVendorDao(IVendorDao vendorDao) {
    this.vendorDao = vendorDao;
  }

	private VendorValidator vendorValidator = null;
	
	public void setVendorValidator(VendorValidator vendorValidator) {
		this.vendorValidator = vendorValidator;
	}

	public void insertVendor(String vendorId, String vendorName) {
  	Vendor vendor = new Vendor(vendorId, vendorName, false);
    vendorValidator.validate(vendor);
    List list = vendorDao.selectInsensitive(vendor.getVendor());
    
    // More than one match, or a single match that is still active, raises MFI_20380. Exactly one
    // match that is obsolete raises MFI_52985 instead. Only an empty or null result leads to the
    // insert.
    if (list != null && list.size() > 0) {
      Vendor preExistingVendor = (Vendor) list.get(0);
      if (list.size() > 1 || !preExistingVendor.isObsolete()) {
      	message.raiseError("MFI_20380");
      } else {
      	message.raiseError("MFI_52985");
      }
    } else {
      vendor.setLastAction("INSERTED");
    	vendor.setUpdateUserId(ContextUtil.getUsername());
      vendorDao.save(vendor);
    }

	}

	public void updateVendor(String vendorId, String vendorName, String obsoleteRecordFlag) {
  	// Only the exact string "Y" sets obsolete; "y", "N", null or anything else gives false.
  	Vendor vendor = new Vendor(vendorId, vendorName, "Y".equals(obsoleteRecordFlag));
    vendorValidator.validate(vendor);
    // The loaded record, not the argument object, is saved, so save picks insert or update from
    // the loaded record's update timestamp.
    Vendor vendorToUpdate = vendorDao.select(vendor.getVendor());
    if (vendorToUpdate != null) {
    	vendorToUpdate.updateWithValuesFrom(vendor);
	    vendorToUpdate.setLastAction("UPDATED");
    	vendorToUpdate.setUpdateUserId(ContextUtil.getUsername());
    	vendorDao.save(vendorToUpdate);
    } else {
    	message.raiseError("MFI_20381");
    }
	}

	public void deleteVendor(String vendorId) {
  	Vendor vendor = new Vendor(vendorId);
    vendorValidator.validate(vendor);
    Vendor preExistingVendor = vendorDao.select(vendor.getVendor());
    if (preExistingVendor != null) {
    	vendor.setLastAction("DELETED");
    	try {
        // If the delete breaks an integrity constraint, the vendor is kept but marked obsolete.
        // The fresh timestamp makes save take the update path rather than insert.
        vendorDao.delete(preExistingVendor);
    	} catch (DataIntegrityViolationException fkConstraint) {
      	vendor.setObsolete(true);
        vendor.setUpdateTimestamp(new Date());
        vendor.setUpdateUserId(ContextUtil.getUsername());
    	  vendorDao.save(vendor);
    		logger.debug(fkConstraint.getMessage());
    		message.showMessage("MFI_53688");
    	}
    } else {
    	message.raiseError("MFI_20381");
    }
	}

	/**
	 * The description is ignored; only the vendor id is used.
	 */
	public void deleteVendor(String vendor, String description) {
  	deleteVendor(vendor);		
  }



}
