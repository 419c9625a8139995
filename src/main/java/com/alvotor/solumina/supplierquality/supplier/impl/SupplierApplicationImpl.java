package com.alvotor.solumina.supplierquality.supplier.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.sfsqa.application.ISupplier;
import com.alvotor.solumina.sfsqa.dao.ISupplierDao;
import com.alvotor.solumina.sfsqa.domain.ContactTypeDef;
import com.alvotor.solumina.supplierquality.supplier.Supplier;
import com.alvotor.solumina.supplierquality.supplier.SupplierApplication;
import com.alvotor.solumina.supplierquality.supplier.SupplierApplicationDao;
import com.alvotor.solumina.supplierquality.supplier.SupplierContact;
import com.alvotor.solumina.supplierquality.supplier.SupplierContactId;
import com.alvotor.solumina.supplierquality.supplier.SupplierContactImpl;
import com.alvotor.solumina.supplierquality.supplier.SupplierImpl;
import com.alvotor.solumina.systemadmin.location.Company;
import com.alvotor.solumina.systemadmin.location.WorkLocationDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

/**
 * <p>
 * All those codes that belong to the Supplier module.
 * </p>
 */
public class SupplierApplicationImpl implements SupplierApplication {
    
    private SupplierApplicationDao supplierApplicationDao= null;
    private SupplierValidator supplierValidator= null;
    private SupplierContactValidator contactValidator= null;
    private ISupplier fndSupplier= null;
    protected WorkLocationDao workLocationDao;
    private ISupplierDao supplierDao;
    /**
     * Query the supplier details from the persistence and create the Supplier objects
     * out of them as this method will not have any pre-required details when it starts.
     * @see com.alvotor.solumina.supplierquality.supplier.SupplierApplication#getSuppliers(java.util.List)
     */
    public Map<String, Supplier> getSuppliers(List<String> supplierCodes) {
        // A null list yields an empty map rather than an exception; duplicate codes collapse to
        // one entry, the last lookup winning.
        Map<String, Supplier> suppliers= new HashMap<String, Supplier>(supplierCodes == null ? 0 : supplierCodes.size());
        if( supplierCodes != null && supplierCodes.size() > 0 ){
            Supplier supplier= null;
            for (String supplierCode : supplierCodes) {
            	// Each code is looked up separately, so a code not in the store comes back as a
            	// new unsaved Supplier rather than being left out of the map.
            	supplier = getSupplier(supplierCode);
            	suppliers.put(supplierCode, supplier);
            }
        }
        return suppliers;
    }

    /**
     * Checks if the supplier record exists in the system or not. If not it will create it
     * using the supplier code. For an existing record the company id is replaced by the
     * company name ("N/A" when the company is unknown) before it is returned.
     * @see com.alvotor.solumina.supplierquality.supplier.SupplierApplication#getSupplier(java.lang.String)
     */
    public Supplier getSupplier(String supplierCode) {
        Supplier existingRecord= supplierApplicationDao.selectSupplier(supplierCode);
        if( existingRecord==null )
            return createSupplier(supplierCode);
        else{
        	String companyId =existingRecord.getCompanyId();
        	Company companyInformation = workLocationDao.selectCompanyInfoById(companyId);
        	String companyName;
            if (companyInformation != null){
            	companyName=companyInformation.getCompany();
            }else {
            	companyName="N/A";
            }
            // The company id field is overwritten with the display name, so the returned object no
            // longer carries the id; saveSuppliers and deleteSuppliers turn a name back into an id
            // before writing.
            existingRecord.setCompanyId(companyName);
            return existingRecord;
        }
    }

    /**
     * Builds an in-memory Supplier only; nothing is persisted here, and its null time stamp makes
     * saveSuppliers insert it later.
     */
    private Supplier createSupplier(String supplierCode) {
    	return new SupplierImpl(supplierCode);
    }
    
    /**
     * Perform the data validations before it perform any action to insert or update the data.
     * The create and update call will be decided based on the Time stamp field value. If the
     * time stamp value is present then we will have been assumed as an existing record for 
     * our system otherwise it will only create.
     * @see com.alvotor.solumina.supplierquality.supplier.SupplierApplication#saveSuppliers(java.util.List)
     */
    @Override
    public List<ProcessingMessage> saveSuppliers(List<Supplier> suppliers) {
        List<ProcessingMessage> messages= new ArrayList<ProcessingMessage>();
        List<SupplierContact> supplierContact = new ArrayList<SupplierContact>();
        String oldStatus="";
        // Validate the interface data and then only proceed to the next step
        validateSupplier(suppliers);
        for (Supplier supplier : suppliers) {
        	// Contact types are resolved, and created or un-obsoleted, before the supplier row is
        	// written, so a new type exists by the time the contacts are linked to it.
        	handleContactType(new ArrayList<SupplierContact>(supplier.getSupplierContacts().values()));
        	// Replaces the company value with what the DAO returns, which may create the company
        	// as a side effect.
        	supplier.setCompanyId(workLocationDao.checkExistanceAndCreateCompany(supplier.getCompanyId()));
      
            // Check for the supplier data existance in the DB by verifying the time stamp
            if( supplier.getTimeStamp()!= null){
            	// The old status must be read before updateSupplier overwrites it, since
            	// updateSupplierHold compares old against new.
            	oldStatus = supplierApplicationDao.selectSupplierStatus(supplier.getSupplierCode());
                supplierApplicationDao.updateSupplier(supplier);
                fndSupplier.updateSupplierHold(supplier.getSupplierCode(),oldStatus, supplier.getStatus());
            }else{
            	supplierApplicationDao.insertSupplier(supplier);
                fndSupplier.insertSupplierToUsers(supplier.getSupplierCode());
            }
        }
        // Always empty; problems surface as exceptions, not messages.
        return messages;
    }
    
    /**
	 * Validates the suppliers and their contacts and throws all collected errors at once.
     * @param suppliers
     * @throws ValidationException
     */
	protected void validateSupplier(List<Supplier> suppliers) throws ValidationException {
        List<Errors> errorList = new ArrayList<Errors>();

        for (Supplier supplier : suppliers) {
            // The cast assumes every Supplier passed in is a SupplierImpl; any other
            // implementation fails with ClassCastException.
            Errors e = new BindException((SupplierImpl)supplier, "Supplier[" + supplier.getSupplierCode() + "]");
            supplierValidator.validate(supplier, e);
            if (e.hasErrors()) {
                errorList.add(e);     
            }
            try {
				validateContact(new ArrayList<SupplierContact>(supplier.getSupplierContacts().values()));
			} catch (ValidationException ve) {
				// Contact errors are merged into the supplier-level list instead of propagating,
				// so the remaining suppliers are still validated.
				errorList.addAll(Arrays.asList(ve.getErrors()));
			}
        }
        if(errorList.size() > 0) {
            throw new ValidationException(errorList.toArray(new Errors[errorList.size()]));
        }
    }

    public Map<SupplierContactId, SupplierContact> getSupplierContacts(List<SupplierContactId> contactIds) {
        // Unlike getSuppliers, a null list here throws NullPointerException.
        Map<SupplierContactId, SupplierContact> results = new HashMap<SupplierContactId, SupplierContact>(contactIds.size());
        for (SupplierContactId contactId : contactIds) {
            results.put(contactId, getSupplierContact(contactId));
        }
        return results;
    }
    
    public SupplierContact getSupplierContact(SupplierContactId contactId) {
        SupplierContact existingRecord = supplierApplicationDao.selectSupplierContact(contactId);
        // A missing contact is returned as a new unsaved object, never null.
        return (existingRecord == null) ? createContact(contactId) : existingRecord;
    }

    private SupplierContact createContact(SupplierContactId contactId) {
        return new SupplierContactImpl(contactId);
    }
    
	public List<ProcessingMessage> deleteSupplierContacts(
			List<SupplierContact> contacts) {
        List<ProcessingMessage> messages= new ArrayList<ProcessingMessage>();
        for (SupplierContact contact : contacts) {
                // Deletes unconditionally by id; nothing checks whether the contact exists, and
                // the returned list is always empty.
                supplierApplicationDao.deleteSupplierContactById(contact.getId());
        }
		return messages;
	}

	 /**
     * Perform the data validations before it perform any action to insert or update the data.
     * The create and update call will be decided based on the Time stamp field value. If the
     * time stamp value is present then we will have been assumed as an existing record for 
     * our system otherwise it will only create.
     * @see com.alvotor.solumina.supplierquality.supplier.SupplierApplication#saveSupplierContacts(java.util.List)
     */
    public List<ProcessingMessage> saveSupplierContacts(List<SupplierContact> contactList) {
        List<ProcessingMessage> messages= new ArrayList<ProcessingMessage>();

        // Validate the interface data and then only proceed to the next step
        validateContact(contactList);
        handleContactType(contactList);
        for (SupplierContact contact : contactList) {
            // Check for the supplier contact data existance in the DB by verifying the time stamp
            if( contact.getTimeStamp()!= null){
            	supplierApplicationDao.updateSupplierContact(contact);
            }else{
            	supplierApplicationDao.insertSupplierContact(contact);
            }
        	
        }

        return messages;
	}
    
    protected void handleContactType(List<SupplierContact> contactList) {
    	if (CollectionUtils.isNotEmpty(contactList)) {
			// Caches types per call so each distinct type hits the DAO once; e.g. three contacts
			// of type "QA" cause one lookup and at most one insert.
			Map<String, ContactTypeDef> contactTypeDefList = new HashMap<String, ContactTypeDef>();
			for (SupplierContact supplierContact : contactList) {
				String contactType = supplierContact.getContactType();
				if (StringUtils.isNotEmpty(contactType)) {
					ContactTypeDef contactTypeDef = null;
					if (contactTypeDefList.containsKey(contactType)) {
						contactTypeDef = contactTypeDefList.get(contactType);
					} else {
						contactTypeDef = checkExistanceAndCreateContactType(contactType);
						contactTypeDefList.put(contactType, contactTypeDef);
					}
					((SupplierContactImpl)supplierContact)
								.getContactRecord()
								.setContactTypeDef(contactTypeDef);
				}
			}
		}
		return;
	}
    
    /**
     * Returns null for an empty type. An existing obsolete type is revived instead of duplicated,
     * and a missing type is inserted.
     */
    public ContactTypeDef checkExistanceAndCreateContactType(String contactType) {
		ContactTypeDef contactTypeDef = null;
		if (StringUtils.isNotEmpty(contactType)) {
			contactTypeDef = supplierApplicationDao.selectContactTypeDef(contactType);
			if (contactTypeDef != null) {
				if (contactTypeDef.getObsoleteRecordFlag()) {
					contactTypeDef.setObsoleteRecordFlag(false);
					supplierApplicationDao.updateContactTypeDef(contactTypeDef);
				}
			} else {
				contactTypeDef = new ContactTypeDef();
				contactTypeDef.setContactType(contactType);
				contactTypeDef.setObsoleteRecordFlag(false);
				supplierApplicationDao.insertContactTypeDef(contactTypeDef);
			}
		}
		return contactTypeDef;
	}

    protected void validateContact(List<SupplierContact> contactList) throws ValidationException {
        List<Errors> errorList = new ArrayList<Errors>();

        for (SupplierContact contact : contactList) {
            // Errors bind to the underlying contact record and are named by the contact's
            // toString, which labels each error set.
            Errors e = new BindException(((SupplierContactImpl) contact).getContactRecord(), contact.toString());
            contactValidator.validate(contact, e);
            if (e.hasErrors()) {
                errorList.add(e);     
            }
        }
        if(CollectionUtils.isNotEmpty(errorList)) {
            throw new ValidationException(errorList.toArray(new Errors[errorList.size()]));
        }
    }
    

    /**
     * Deletes the suppliers that exist in the system. A supplier that is still referenced
     * by supplier items is marked obsolete instead of being deleted.
     */
	public List<ProcessingMessage> deleteSuppliers(List<Supplier> suppliers) 
	{
        List<ProcessingMessage> messages= new ArrayList<ProcessingMessage>();

        for (Supplier supplier : suppliers) {
        	
        	// A supplier may arrive with a company name in the company field; if that names a
        	// known company it is converted back to the id.
        	if(workLocationDao.companyExists(supplier.getCompanyId())) {
				supplier.setCompanyId(workLocationDao.getCompanyIdFromCompanyName(supplier.getCompanyId()));
			}
        	
            // Check for the work location data existance in the DB by verifying the time stamp
            if( supplier.getTimeStamp()!= null){

            	// A supplier referenced by supplier items is marked obsolete ("Y") rather than
            	// deleted, and a message tells the caller why.
            	List supplierParts =supplierDao.selectSupplierItem(supplier.getLocationId());
                if(!supplierParts.isEmpty()){
                	supplierDao.updateSupplier("Y",ContextUtil.getUsername(),supplier.getLocationId());
                	ProcessingMessage myProcessingMessage =new ProcessingMessage(supplier,"Supplier [SupplierCode = "+supplier.getSupplierCode()+"]: is referenced and could not be deleted. Marked obsolete instead.");

                	messages.add(myProcessingMessage);
            		}
                else{
                	// The user links and the work-center links are removed before the supplier row
                	// itself.
                	supplierDao.deleteUserSupplier(supplier.getLocationId());
                	supplierDao.deleteUserWorkCenter(supplier.getLocationId());
                	supplierApplicationDao.deleteSupplierById(supplier, messages);
                		}
            }else{  	
            	// A null time stamp is taken to mean the supplier was never stored, so it is
            	// reported and skipped rather than throwing.
            	ProcessingMessage myProcessingMessage =new ProcessingMessage(null,"Supplier [SupplierCode = "+supplier.getSupplierCode()+"]: Cannot delete Supplier because it does not exist");
            	messages.add(myProcessingMessage);
            }
        }
        return messages;
	}

	public Supplier selectSupplierBySupplierId(String supplierId){
		Supplier supplier =null;
		supplier=supplierApplicationDao.selectSupplierBySupplierId(supplierId);
		return supplier;
		
	}
	public SupplierApplicationDao getSupplierApplicationDao() {
		return supplierApplicationDao;
	}

	public void setSupplierApplicationDao(
			SupplierApplicationDao supplierApplicationDao) {
		this.supplierApplicationDao = supplierApplicationDao;
	}

	public SupplierValidator getSupplierValidator() {
		return supplierValidator;
	}

	public void setSupplierValidator(SupplierValidator supplierValidator) {
		this.supplierValidator = supplierValidator;
	}

	public SupplierContactValidator getContactValidator() {
		return contactValidator;
	}

	public void setContactValidator(SupplierContactValidator contactValidator) {
		this.contactValidator = contactValidator;
	}

	/**
	 * @param fndSupplier the fndSupplier to set
	 */
	public void setFndSupplier(ISupplier fndSupplier) {
		this.fndSupplier = fndSupplier;
	}

	/**
	 * @return the fndSupplier
	 */
	public ISupplier getFndSupplier() {
		return fndSupplier;
	}

	/**
	 * @param workLocationDao the workLocationDao to set
	 */
	public void setWorkLocationDao(WorkLocationDao workLocationDao) {
		this.workLocationDao = workLocationDao;
	}

	public ISupplierDao getSupplierDao() {
		return supplierDao;
	}

	public void setSupplierDao(ISupplierDao supplierDao) {
		this.supplierDao = supplierDao;
	}
	
	
	
}
