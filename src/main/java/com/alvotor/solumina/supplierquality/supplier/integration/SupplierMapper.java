/*
 * Maps OAGIS party master and contact data onto supplier and supplier contact records, taking a
 * list of MappingAction entries and raising MappingException when mapping fails.
 */
package com.alvotor.solumina.supplierquality.supplier.integration;

import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.supplierquality.supplier.Supplier;
import com.alvotor.solumina.supplierquality.supplier.SupplierContact;
import com.alvotor.solumina.supplierquality.supplier.SupplierContactId;

import java.util.List;

import org.openapplications.oagis.x9.CommunicationType;
import org.openapplications.oagis.x9.ContactType;
import org.openapplications.oagis.x9.PartyMasterType;

public interface SupplierMapper {
	  public String getSupplierId(PartyMasterType supplier) throws MappingException;

	  public boolean mapSupplier(List<MappingAction> mappingActions, Supplier supplier) throws MappingException;

	  /**
	   * Builds a contact id from a supplier id string, which getSupplierId can supply from the
	   * party master.
	   */
	  public SupplierContactId getSupplierContactId(String supplierId, ContactType contact) throws MappingException;

	  /**
	   * Receives the parent supplier together with the contact being mapped.
	   */
	  public boolean mapSupplierContact(List<MappingAction> mappingActions, SupplierContact contact, Supplier supplier)
	      throws MappingException;

	  public void mapPhoneNumber(SupplierContact contact, CommunicationType communication) throws MappingException;

	  /**
	   * Unlike mapPhoneNumber, this also takes a channel code with the communication.
	   */
	  public void mapFaxNo(SupplierContact contact, CommunicationType communication, String channelCode) throws MappingException;
	}
