/*
 * Presents a WorkLocDef record as a Supplier domain object and keeps a map of contact wrappers
 * built from the record's SupplierContactInfo collection. Both constructors go through initialize,
 * which stores the record and rebuilds the map from whatever contacts the record already holds.
 * Adding or deleting a contact through this class updates the record's collection and the map
 * together, so the two stay in step. Every other getter and change method forwards straight to the
 * record, so apart from the contact map all state lives in the record itself.
 */
package com.alvotor.solumina.supplierquality.supplier;

import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfsqa.domain.SupplierContactInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * The supplier's data lives in supplierRecord, and contactsMap is an index over that record's
 * contacts, so any change made through this object writes into the record it wraps.
 */
public class SupplierImpl extends SoluminaDataObject implements Supplier {

	/**
	 * The live record that every accessor reads and writes; it is assigned only in initialize, and
	 * there is no separate copy of its values.
	 */
	private WorkLocDef supplierRecord;
	/**
	 * Maps each contact id to a wrapper whose getContactRecord is an element of supplierRecord's
	 * contact collection; it is rebuilt from scratch in initialize and kept in step by
	 * addSupplierContact and deleteContact.
	 */
	private Map<SupplierContactId, SupplierContact> contactsMap;
	
	/**
	 * Builds a new supplier record with default values and then sets its code; initialize must run
	 * first because setWorkLoc goes through the supplierRecord field it assigns, which is still
	 * null before that call.
	 */
	public SupplierImpl (String supplierCode){
		this.initialize(createNewSupplierRecord());
		this.supplierRecord.setWorkLoc(supplierCode);
	}
	
	/**
	 * Wraps an existing record and loads its contacts; the record must not be null, since
	 * initialize calls getSupplierContactInfos on it and would throw NullPointerException.
	 */
	public SupplierImpl (WorkLocDef supplierRecord) {
		this.initialize(supplierRecord);
	}
	/**
	 * Default values for a new supplier: not obsolete, not audit qualified, purchased parts
	 * allowed, status ACTIVE, location type SUPPLIER; the work location code is left for the
	 * caller to set.
	 */
	private WorkLocDef createNewSupplierRecord() {
		WorkLocDef newOwner = new WorkLocDef();
		newOwner.setObsoleteRecordFlag(Boolean.FALSE);
		newOwner.setAuditQualified(Boolean.FALSE);
		// A new supplier starts with a rating timeframe of 3, which getSupplierRatingTimeframe
		// returns until changeSupplierRatingTimeframe replaces it.
		newOwner.setRatingTimeframe(BigDecimal.valueOf(3));
		newOwner.setPurchasedPartsFlag(Boolean.TRUE);
		newOwner.setStatus("ACTIVE");
		newOwner.setAutoStatusUpdated(Boolean.FALSE);
		newOwner.setLocationType("SUPPLIER");

		
		return newOwner;
	}
	
	/**
	 * Returns the wrapped record itself; contacts added to or removed from it directly bypass
	 * contactsMap and only show up in the map when a new SupplierImpl wraps the record.
	 */
	public WorkLocDef getSupplierRecord() {
		return supplierRecord;
	}
	/**
	 * Replaces contactsMap with an empty HashMap on each call, then fills it from the record; when
	 * the contact collection is null or empty, CollectionUtils.isNotEmpty is false and the map
	 * stays empty.
	 */
	private void initialize(WorkLocDef supplierRecord) {
		this.supplierRecord = supplierRecord;
		this.contactsMap = new HashMap<SupplierContactId, SupplierContact>();
		
		if (CollectionUtils.isNotEmpty(supplierRecord.getSupplierContactInfos())) {
			// Each element is cast to SupplierContactInfo, so an element of any other type throws
			// ClassCastException and leaves the map partly filled.
			for(Object object : supplierRecord.getSupplierContactInfos()) {
				SupplierContact supplierContact = new SupplierContactImpl((SupplierContactInfo) object);
				// If two contact records produce the same id, the later one replaces the earlier
				// in the map, while both stay in the record's collection.
				this.contactsMap.put(supplierContact.getId(), supplierContact);
			}
		}				
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getSupplierContacts()
	 */
	@Override
	public Map<SupplierContactId, SupplierContact> getSupplierContacts() {
		// Returns the internal map, not a copy; putting into or removing from it changes this
		// object's view without touching the record, so callers should use the add and delete
		// methods to keep both sides matched.
		return contactsMap;
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#findSupplierContact(com.alvotor.solumina.supplierquality.supplier.SupplierContactId)
	 */
	@Override
	public SupplierContact findSupplierContact(SupplierContactId supplierContactId) {
		// Returns the wrapper for the id, or null when the id is not in the map.
		if (this.contactsMap != null && this.contactsMap.containsKey(supplierContactId)) {
			return this.contactsMap.get(supplierContactId);
		}
		
		return null;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#addNewSupplierContact(com.alvotor.solumina.supplierquality.supplier.SupplierContactId)
	 */
	@Override
	public SupplierContact addNewSupplierContact(SupplierContactId supplierContactId) {
		// Creates a contact that carries only its id, then registers it through addSupplierContact
		// so it lands in both the record's collection and the map; the same instance is returned
		// for the caller to fill in.
		SupplierContact supplierContact = new SupplierContactImpl(supplierContactId);
		this.addSupplierContact(supplierContact);
		return supplierContact;
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#addSupplierContact(com.alvotor.solumina.supplierquality.supplier.SupplierContact)
	 */
	@Override
	public void addSupplierContact(SupplierContact supplierContact) {
		// The cast means only SupplierContactImpl instances can be added; any other
		// SupplierContact implementation throws ClassCastException before either collection
		// changes. The underlying contact record, not the wrapper, is what joins the supplier
		// record's collection.
		this.supplierRecord.getSupplierContactInfos().add(((SupplierContactImpl)supplierContact).getContactRecord());
		// Runs after the collection add, so if that add throws, the map is left unchanged. Adding
		// a second contact with an id already present points the map at the new wrapper while the
		// old record stays in the collection.
		this.contactsMap.put(supplierContact.getId(), supplierContact);	
	}

	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#deleteContact(com.alvotor.solumina.supplierquality.supplier.SupplierContactId)
	 */
	public void deleteContact(SupplierContactId supplierContactId) {
		// The wrapper is looked up first because the record's collection holds contact records,
		// not ids. For an unknown id this yields null, and getContactRecord on it throws
		// NullPointerException before anything is removed.
		SupplierContact supplierContact = this.contactsMap.get(supplierContactId);
		
		// Removal from the record's collection goes by the contact record object, so it depends on
		// that object matching the element stored by initialize or addSupplierContact.
		this.supplierRecord.getSupplierContactInfos().remove(((SupplierContactImpl)supplierContact).getContactRecord());
		// The map entry is dropped only after the collection removal succeeds, so a failure above
		// leaves the map still listing the contact.
		this.contactsMap.remove(supplierContactId);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeAddress(java.lang.String)
	 */
	@Override
	public void changeAddress(String address) {
		// Like every change method here, this passes the value straight to the record's setter
		// with no check in this class.
		this.supplierRecord.setAddress(address);
		
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeCity(java.lang.String)
	 */
	@Override
	public void changeCity(String city) {
		this.supplierRecord.setCity(city);
		
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeCountryCode(java.lang.String)
	 */
	@Override
	public void changeCountryCode(String countryCode) {
		this.supplierRecord.setCountryCode(countryCode);
		
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeObsoleteRecordFlag(java.lang.Boolean)
	 */
	@Override
	public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.supplierRecord.setObsoleteRecordFlag(obsoleteRecordFlag);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changePurchasedPartsFlag(java.lang.Boolean)
	 */
	@Override
	public void changePurchasedPartsFlag(Boolean purchasedPartsFlag) {
		this.supplierRecord.setPurchasedPartsFlag(purchasedPartsFlag);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeState(java.lang.String)
	 */
	@Override
	public void changeState(String state) {
		this.supplierRecord.setState(state);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeSupplierName(java.lang.String)
	 */
	@Override
	public void changeSupplierName(String supplierName) {
		// The supplier name is stored in the record's loc title, the same field getSupplierName
		// reads.
		this.supplierRecord.setLocTitle(supplierName);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeSupplierRatingTimeframe(java.math.BigDecimal)
	 */
	@Override
	public void changeSupplierRatingTimeframe(BigDecimal supplierRatingTimeframe) {
		// Replaces the default timeframe of 3 that a new supplier record starts with.
		this.supplierRecord.setRatingTimeframe(supplierRatingTimeframe);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerDate1(java.util.Date)
	 */
	@Override
	public void changeUcfOwnerDate1(Date UcfOwnerDate1) {
		// The UcfOwner methods write the record's UcfSupplier fields of the same kind and index.
		// This class forwards five date, five flag, five number and fifteen text fields this way.
		this.supplierRecord.setUcfSupplierDate1(UcfOwnerDate1);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerDate2(java.util.Date)
	 */
	@Override
	public void changeUcfOwnerDate2(Date UcfOwnerDate2) {
		this.supplierRecord.setUcfSupplierDate2(UcfOwnerDate2);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerDate3(java.util.Date)
	 */
	@Override
	public void changeUcfOwnerDate3(Date UcfOwnerDate3) {
		this.supplierRecord.setUcfSupplierDate3(UcfOwnerDate3);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerDate4(java.util.Date)
	 */
	@Override
	public void changeUcfOwnerDate4(Date UcfOwnerDate4) {
		this.supplierRecord.setUcfSupplierDate4(UcfOwnerDate4);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerDate5(java.util.Date)
	 */
	@Override
	public void changeUcfOwnerDate5(Date UcfOwnerDate5) {
		this.supplierRecord.setUcfSupplierDate5(UcfOwnerDate5);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerFlag1(java.lang.Character)
	 */
	@Override
	public void changeUcfOwnerFlag1(Character UcfOwnerFlag1) {
		// Flag values are Character, and each is passed to the record unchanged.
		this.supplierRecord.setUcfSupplierFlag1(UcfOwnerFlag1);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerFlag2(java.lang.Character)
	 */
	@Override
	public void changeUcfOwnerFlag2(Character UcfOwnerFlag2) {
		this.supplierRecord.setUcfSupplierFlag2(UcfOwnerFlag2);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerFlag3(java.lang.Character)
	 */
	@Override
	public void changeUcfOwnerFlag3(Character UcfOwnerFlag3) {
		this.supplierRecord.setUcfSupplierFlag3(UcfOwnerFlag3);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerFlag4(java.lang.Character)
	 */
	@Override
	public void changeUcfOwnerFlag4(Character UcfOwnerFlag4) {
		this.supplierRecord.setUcfSupplierFlag4(UcfOwnerFlag4);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerFlag5(java.lang.Character)
	 */
	@Override
	public void changeUcfOwnerFlag5(Character UcfOwnerFlag5) {
		this.supplierRecord.setUcfSupplierFlag5(UcfOwnerFlag5);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerNum1(java.math.BigDecimal)
	 */
	@Override
	public void changeUcfOwnerNum1(BigDecimal UcfOwnerNum1) {
		// Number values are BigDecimal and are forwarded to the matching UcfSupplierNum field.
		this.supplierRecord.setUcfSupplierNum1(UcfOwnerNum1);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerNum2(java.math.BigDecimal)
	 */
	@Override
	public void changeUcfOwnerNum2(BigDecimal UcfOwnerNum2) {
		this.supplierRecord.setUcfSupplierNum2(UcfOwnerNum2);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerNum3(java.math.BigDecimal)
	 */
	@Override
	public void changeUcfOwnerNum3(BigDecimal UcfOwnerNum3) {
		this.supplierRecord.setUcfSupplierNum3(UcfOwnerNum3);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerNum4(java.math.BigDecimal)
	 */
	@Override
	public void changeUcfOwnerNum4(BigDecimal UcfOwnerNum4) {
		this.supplierRecord.setUcfSupplierNum4(UcfOwnerNum4);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerNum5(java.math.BigDecimal)
	 */
	@Override
	public void changeUcfOwnerNum5(BigDecimal UcfOwnerNum5) {
		this.supplierRecord.setUcfSupplierNum5(UcfOwnerNum5);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerVch1(java.lang.String)
	 */
	@Override
	public void changeUcfOwnerVch1(String UcfOwnerVch1) {
		// Text values go to the UcfSupplierVch field with the same index, one to fifteen.
		this.supplierRecord.setUcfSupplierVch1(UcfOwnerVch1);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerVch2(java.lang.String)
	 */
	@Override
	public void changeUcfOwnerVch2(String UcfOwnerVch2) {
		this.supplierRecord.setUcfSupplierVch2(UcfOwnerVch2);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerVch3(java.lang.String)
	 */
	@Override
	public void changeUcfOwnerVch3(String UcfOwnerVch3) {
		this.supplierRecord.setUcfSupplierVch3(UcfOwnerVch3);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerVch4(java.lang.String)
	 */
	@Override
	public void changeUcfOwnerVch4(String UcfOwnerVch4) {
		this.supplierRecord.setUcfSupplierVch4(UcfOwnerVch4);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerVch5(java.lang.String)
	 */
	@Override
	public void changeUcfOwnerVch5(String UcfOwnerVch5) {
		this.supplierRecord.setUcfSupplierVch5(UcfOwnerVch5);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerVch6(java.lang.String)
	 */
	@Override
	public void changeUcfOwnerVch6(String UcfOwnerVch6) {
		this.supplierRecord.setUcfSupplierVch6(UcfOwnerVch6);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerVch7(java.lang.String)
	 */
	@Override
	public void changeUcfOwnerVch7(String UcfOwnerVch7) {
		this.supplierRecord.setUcfSupplierVch7(UcfOwnerVch7);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerVch8(java.lang.String)
	 */
	@Override
	public void changeUcfOwnerVch8(String UcfOwnerVch8) {
		this.supplierRecord.setUcfSupplierVch8(UcfOwnerVch8);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerVch9(java.lang.String)
	 */
	@Override
	public void changeUcfOwnerVch9(String UcfOwnerVch9) {
		this.supplierRecord.setUcfSupplierVch9(UcfOwnerVch9);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerVch10(java.lang.String)
	 */
	@Override
	public void changeUcfOwnerVch10(String UcfOwnerVch10) {
		this.supplierRecord.setUcfSupplierVch10(UcfOwnerVch10);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerVch11(java.lang.String)
	 */
	@Override
	public void changeUcfOwnerVch11(String UcfOwnerVch11) {
		this.supplierRecord.setUcfSupplierVch11(UcfOwnerVch11);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerVch12(java.lang.String)
	 */
	@Override
	public void changeUcfOwnerVch12(String UcfOwnerVch12) {
		this.supplierRecord.setUcfSupplierVch12(UcfOwnerVch12);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerVch13(java.lang.String)
	 */
	@Override
	public void changeUcfOwnerVch13(String UcfOwnerVch13) {
		this.supplierRecord.setUcfSupplierVch13(UcfOwnerVch13);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerVch14(java.lang.String)
	 */
	@Override
	public void changeUcfOwnerVch14(String UcfOwnerVch14) {
		this.supplierRecord.setUcfSupplierVch14(UcfOwnerVch14);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeUcfOwnerVch15(java.lang.String)
	 */
	@Override
	public void changeUcfOwnerVch15(String UcfOwnerVch15) {
		this.supplierRecord.setUcfSupplierVch15(UcfOwnerVch15);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#changeZipcode(java.lang.String)
	 */
	@Override
	public void changeZipcode(String zipcode) {
		// Stores the postal code on the record, where getZipcode reads it.
		this.supplierRecord.setZipcode(zipcode);
		
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getSupplierName()
	 */
	@Override
	public String getSupplierName() {
		// Reads the loc title field that changeSupplierName writes.
		return this.supplierRecord.getLocTitle();
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getObsoleteRecordFlag()
	 */
	@Override
	public Boolean getObsoleteRecordFlag() {
		// Returns FALSE for a supplier built from a code, unless changeObsoleteRecordFlag has
		// altered it.
		return this.supplierRecord.getObsoleteRecordFlag();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getAddress()
	 */
	@Override
	public String getAddress() {
		return this.supplierRecord.getAddress();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getCity()
	 */
	@Override
	public String getCity() {
		return this.supplierRecord.getCity();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getState()
	 */
	@Override
	public String getState() {
		return this.supplierRecord.getState();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getZipcode()
	 */
	@Override
	public String getZipcode() {
		return this.supplierRecord.getZipcode();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getCountryCode()
	 */
	@Override
	public String getCountryCode() {
		return this.supplierRecord.getCountryCode();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getSupplierCode()
	 */
	@Override
	public String getSupplierCode() {
		// The supplier code is the record's work location, set by the String constructor; this
		// class has no method to change it afterwards.
		return this.supplierRecord.getWorkLoc();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getPurchasedPartsFlag()
	 */
	@Override
	public Boolean getPurchasedPartsFlag() {
		// TRUE for a new supplier by default.
		return this.supplierRecord.getPurchasedPartsFlag();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getSupplierRatingTimeframe()
	 */
	@Override
	public BigDecimal getSupplierRatingTimeframe() {
		// Returns 3 for a new supplier until the value is changed.
		return this.supplierRecord.getRatingTimeframe();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerDate1()
	 */
	@Override
	public Date getUcfOwnerDate1() {
		// The UcfOwner getters read the UcfSupplier fields written by the matching change methods,
		// with the same index.
		return this.supplierRecord.getUcfSupplierDate1();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerDate2()
	 */
	@Override
	public Date getUcfOwnerDate2() {
		return this.supplierRecord.getUcfSupplierDate2();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerDate3()
	 */
	@Override
	public Date getUcfOwnerDate3() {
		return this.supplierRecord.getUcfSupplierDate3();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerDate4()
	 */
	@Override
	public Date getUcfOwnerDate4() {
		return this.supplierRecord.getUcfSupplierDate4();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerDate5()
	 */
	@Override
	public Date getUcfOwnerDate5() {
		return this.supplierRecord.getUcfSupplierDate5();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerFlag1()
	 */
	@Override
	public Character getUcfOwnerFlag1() {
		// Returns the stored Character as held by the record.
		return this.supplierRecord.getUcfSupplierFlag1();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerFlag2()
	 */
	@Override
	public Character getUcfOwnerFlag2() {
		return this.supplierRecord.getUcfSupplierFlag2();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerFlag3()
	 */
	@Override
	public Character getUcfOwnerFlag3() {
		return this.supplierRecord.getUcfSupplierFlag3();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerFlag4()
	 */
	@Override
	public Character getUcfOwnerFlag4() {
		return this.supplierRecord.getUcfSupplierFlag4();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerFlag5()
	 */
	@Override
	public Character getUcfOwnerFlag5() {
		return this.supplierRecord.getUcfSupplierFlag5();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerNum1()
	 */
	@Override
	public BigDecimal getUcfOwnerNum1() {
		// Returns the stored BigDecimal as held by the record.
		return this.supplierRecord.getUcfSupplierNum1();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerNum2()
	 */
	@Override
	public BigDecimal getUcfOwnerNum2() {
		return this.supplierRecord.getUcfSupplierNum2();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerNum3()
	 */
	@Override
	public BigDecimal getUcfOwnerNum3() {
		return this.supplierRecord.getUcfSupplierNum3();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerNum4()
	 */
	@Override
	public BigDecimal getUcfOwnerNum4() {
		return this.supplierRecord.getUcfSupplierNum4();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerNum5()
	 */
	@Override
	public BigDecimal getUcfOwnerNum5() {
		return this.supplierRecord.getUcfSupplierNum5();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerVch1()
	 */
	@Override
	public String getUcfOwnerVch1() {
		// Returns the text value held at the same index on the record.
		return this.supplierRecord.getUcfSupplierVch1();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerVch2()
	 */
	@Override
	public String getUcfOwnerVch2() {
		return this.supplierRecord.getUcfSupplierVch2();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerVch3()
	 */
	@Override
	public String getUcfOwnerVch3() {
		return this.supplierRecord.getUcfSupplierVch3();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerVch4()
	 */
	@Override
	public String getUcfOwnerVch4() {
		return this.supplierRecord.getUcfSupplierVch4();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerVch5()
	 */
	@Override
	public String getUcfOwnerVch5() {
		return this.supplierRecord.getUcfSupplierVch5();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerVch6()
	 */
	@Override
	public String getUcfOwnerVch6() {
		return this.supplierRecord.getUcfSupplierVch6();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerVch7()
	 */
	@Override
	public String getUcfOwnerVch7() {
		return this.supplierRecord.getUcfSupplierVch7();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerVch8()
	 */
	@Override
	public String getUcfOwnerVch8() {
		return this.supplierRecord.getUcfSupplierVch8();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerVch9()
	 */
	@Override
	public String getUcfOwnerVch9() {
		return this.supplierRecord.getUcfSupplierVch9();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerVch10()
	 */
	@Override
	public String getUcfOwnerVch10() {
		return this.supplierRecord.getUcfSupplierVch10();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerVch11()
	 */
	@Override
	public String getUcfOwnerVch11() {
		return this.supplierRecord.getUcfSupplierVch11();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerVch12()
	 */
	@Override
	public String getUcfOwnerVch12() {
		return this.supplierRecord.getUcfSupplierVch12();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerVch13()
	 */
	@Override
	public String getUcfOwnerVch13() {
		return this.supplierRecord.getUcfSupplierVch13();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerVch14()
	 */
	@Override
	public String getUcfOwnerVch14() {
		return this.supplierRecord.getUcfSupplierVch14();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.supplierquality.supplier.Supplier#getUcfOwnerVch15()
	 */
	@Override
	public String getUcfOwnerVch15() {
		return this.supplierRecord.getUcfSupplierVch15();
	}

	@Override
	public String getUpdtUserid() {
		// The updating user id, last action and time stamp are read-only here, because this class
		// has no method that writes them.
		return this.supplierRecord.getUpdtUserid();
	}
	
	@Override
	public String getLastAction() {
		return this.supplierRecord.getLastAction();
	}

	@Override
	public Date getTimeStamp() {
		return this.supplierRecord.getTimeStamp();
	}
	
	@Override
	public String getSupplierCategory() {
		// Supplier category is not set by createNewSupplierRecord, so it holds whatever value the
		// record's default is until changeSupplierCategory is called.
		return this.supplierRecord.getSupplierCategory();
	}
	
	@Override
	public void changeSupplierCategory(String supplierCategory) {
		this.supplierRecord.setSupplierCategory(supplierCategory);
	}
	
	@Override
	public String getStatus() {
		// A supplier built from a code starts as ACTIVE.
		return this.supplierRecord.getStatus();
	}
	
	@Override
	public void changeStatus(String status) {
		// Writes the status with no check against any list of allowed values in this class.
		this.supplierRecord.setStatus(status);
	}


	@Override
	public String getCompanyId() {
		return this.supplierRecord.getCompanyId();
	}
	
	@Override
	public void setCompanyId(String companyId) {
		// setCompanyId and changeCompanyId both write the same record field, so either one
		// replaces what the other set.
		this.supplierRecord.setCompanyId(companyId);
	}

	@Override
	public void changeCompanyId(String companyId) {
		this.supplierRecord.setCompanyId(companyId);
	}

	@Override
	public String getLocationType() {
		// Returns SUPPLIER for a new record unless setLocationType has changed it.
		return this.supplierRecord.getLocationType();
	}

	@Override
	public void setLocationType(String locationType) {
		// Can overwrite the SUPPLIER value that a new record is given.
		this.supplierRecord.setLocationType(locationType);
	}
	
	@Override
	public String getLocationId() {
		// The location id is a separate field from the work location that getSupplierCode returns.
		return this.supplierRecord.getLocationId();
	}
	
	@Override
	public void setLocationId(String locationId) {
		// Writes the location id only; the supplier code is not affected.
		this.supplierRecord.setLocationId(locationId);
	}

}
