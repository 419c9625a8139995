/*
 * Presents one supplier contact as a SupplierContact by forwarding every read and every change
 * straight to a single SupplierContactInfo held in contactRecord. Both constructors only set that
 * field: one builds a new record keyed from a SupplierContactId, the other adopts a record the
 * caller already holds, so whoever else holds it sees each change at once. Nothing is cached here.
 * getId rebuilds the key object from the record on each call, and getContactType falls back from
 * the plain type column to the attached type definition. The last action, update user and
 * timestamp are only read, never set in this class.
 */
package com.alvotor.solumina.supplierquality.supplier;

import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.sfsqa.domain.ContactTypeDef;
import com.alvotor.solumina.sfsqa.domain.SupplierContactInfo;
import com.alvotor.solumina.sfsqa.domain.SupplierContactInfoId;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Supplier contact domain object over a contact record (SupplierContactInfo). Every change method
 * writes straight into the wrapped record, which the supplier application DAO inserts or updates;
 * the key is read back from the record, so a supplier code set on the record later (when the
 * supplier is inserted) shows in getId.
 */
public class SupplierContactImpl extends SoluminaDataObject implements SupplierContact {

	/**
	 * The only state of the object. Every getter and change method goes through it, so any change
	 * made to this record elsewhere shows up here too.
	 */
	private SupplierContactInfo contactRecord;

	/**
	 * Creates a contact that is not yet stored: a new record keyed by the given id, with every other
	 * field null. Its timestamp stays null until it is saved, which is how callers tell it is new.
	 */
	public SupplierContactImpl(SupplierContactId contactId) {
		// The three parts of the SupplierContactId are copied into a new record key, so later
		// setter calls on that SupplierContactId do not reach the record. A null contactId fails
		// here with a NullPointerException.
		SupplierContactInfo newRecord = new SupplierContactInfo();
		newRecord.setId(new SupplierContactInfoId(contactId.getSupplierCode(), contactId.getFirstName(),
				contactId.getLastName()));
		this.contactRecord = newRecord;
	}

	/**
	 * Wraps an existing record without copying it.
	 */
	public SupplierContactImpl(SupplierContactInfo contactRecord) {
		// A null record is accepted here, but every later method dereferences it and would then
		// throw a NullPointerException.
		this.contactRecord = contactRecord;
	}

	/**
	 * The live record this contact reads and writes.
	 */
	public SupplierContactInfo getContactRecord() {
		// Changes made directly on the returned record show up in this contact's getters, and
		// changes made through this contact's change methods show up on the record.
		return contactRecord;
	}

	@Override
	public SupplierContactId getId() {
		// The key is read from the record on every call rather than kept from the constructor, so
		// a key replaced on the record later is what this method reports.
		SupplierContactInfoId recordId = this.contactRecord.getId();
		if (recordId == null) {
			// A record without a key gives null rather than a SupplierContactId whose three parts
			// are all null.
			return null;
		}
		// Each call returns a new object. For a key of supplier SUP1, first name A and last name
		// B, two calls give distinct instances that are equal under SupplierContactId.equals and
		// share one hashCode.
		return SupplierContactId.forValues(recordId.getSupplierCode(), recordId.getFirstName(), recordId.getLastName());
	}

	/**
	 * The contact type set through changeContactType; for a record read from the database, where only
	 * the contact type definition is filled, the type of that definition.
	 */
	@Override
	public String getContactType() {
		// The record's own contact type column wins, and the definition is consulted only when it
		// is null. With type null and definition type X the result is X. With type Y the result is
		// Y, whatever the definition says. With both missing the result is null. An empty string
		// is not null, so it is returned as it is.
		String contactType = this.contactRecord.getContactType();
		if (contactType == null) {
			ContactTypeDef contactTypeDef = this.contactRecord.getContactTypeDef();
			if (contactTypeDef != null) {
				contactType = contactTypeDef.getContactType();
			}
		}
		return contactType;
	}

	@Override
	public void changeContactType(String contactType) {
		// Sets only the plain column and leaves any attached ContactTypeDef unchanged.
		// getContactType prefers this value from now on, and passing null makes it fall back to
		// the definition again.
		this.contactRecord.setContactType(contactType);
	}

	@Override
	public String getBusinessPhone() {
		// This accessor and the contact detail ones below it forward values unchanged. Nothing is
		// validated, trimmed or formatted here, and null is passed through as it is.
		return this.contactRecord.getBusinessPhone();
	}

	@Override
	public void changeBusinessPhone(String businessPhone) {
		this.contactRecord.setBusinessPhone(businessPhone);
	}

	@Override
	public String getEmailAddress() {
		return this.contactRecord.getEmailAddress();
	}

	@Override
	public void changeEmailAddress(String emailAddress) {
		this.contactRecord.setEmailAddress(emailAddress);
	}

	@Override
	public String getFax() {
		return this.contactRecord.getFax();
	}

	@Override
	public void changeFax(String fax) {
		this.contactRecord.setFax(fax);
	}

	@Override
	public String getOfficePhone() {
		return this.contactRecord.getOfficePhone();
	}

	@Override
	public void changeOfficePhone(String officePhone) {
		this.contactRecord.setOfficePhone(officePhone);
	}

	@Override
	public String getLocationDivision() {
		return this.contactRecord.getLocationDivision();
	}

	@Override
	public void changeLocationDivision(String locationDivision) {
		this.contactRecord.setLocationDivision(locationDivision);
	}

	@Override
	public String getUcfSupContactVch1() {
		// The user-defined fields come in four groups: fifteen text fields, five single-character
		// flags, five numbers and five dates. Each field has one getter and one change method, and
		// both only forward to the record.
		return this.contactRecord.getUcfSupContactVch1();
	}

	@Override
	public void changeUcfSupContactVch1(String ucfSupContactVch1) {
		this.contactRecord.setUcfSupContactVch1(ucfSupContactVch1);
	}

	@Override
	public String getUcfSupContactVch2() {
		return this.contactRecord.getUcfSupContactVch2();
	}

	@Override
	public void changeUcfSupContactVch2(String ucfSupContactVch2) {
		this.contactRecord.setUcfSupContactVch2(ucfSupContactVch2);
	}

	@Override
	public String getUcfSupContactVch3() {
		return this.contactRecord.getUcfSupContactVch3();
	}

	@Override
	public void changeUcfSupContactVch3(String ucfSupContactVch3) {
		this.contactRecord.setUcfSupContactVch3(ucfSupContactVch3);
	}

	@Override
	public String getUcfSupContactVch4() {
		return this.contactRecord.getUcfSupContactVch4();
	}

	@Override
	public void changeUcfSupContactVch4(String ucfSupContactVch4) {
		this.contactRecord.setUcfSupContactVch4(ucfSupContactVch4);
	}

	@Override
	public String getUcfSupContactVch5() {
		return this.contactRecord.getUcfSupContactVch5();
	}

	@Override
	public void changeUcfSupContactVch5(String ucfSupContactVch5) {
		this.contactRecord.setUcfSupContactVch5(ucfSupContactVch5);
	}

	@Override
	public String getUcfSupContactVch6() {
		return this.contactRecord.getUcfSupContactVch6();
	}

	@Override
	public void changeUcfSupContactVch6(String ucfSupContactVch6) {
		this.contactRecord.setUcfSupContactVch6(ucfSupContactVch6);
	}

	@Override
	public String getUcfSupContactVch7() {
		return this.contactRecord.getUcfSupContactVch7();
	}

	@Override
	public void changeUcfSupContactVch7(String ucfSupContactVch7) {
		this.contactRecord.setUcfSupContactVch7(ucfSupContactVch7);
	}

	@Override
	public String getUcfSupContactVch8() {
		return this.contactRecord.getUcfSupContactVch8();
	}

	@Override
	public void changeUcfSupContactVch8(String ucfSupContactVch8) {
		this.contactRecord.setUcfSupContactVch8(ucfSupContactVch8);
	}

	@Override
	public String getUcfSupContactVch9() {
		return this.contactRecord.getUcfSupContactVch9();
	}

	@Override
	public void changeUcfSupContactVch9(String ucfSupContactVch9) {
		this.contactRecord.setUcfSupContactVch9(ucfSupContactVch9);
	}

	@Override
	public String getUcfSupContactVch10() {
		return this.contactRecord.getUcfSupContactVch10();
	}

	@Override
	public void changeUcfSupContactVch10(String ucfSupContactVch10) {
		this.contactRecord.setUcfSupContactVch10(ucfSupContactVch10);
	}

	@Override
	public String getUcfSupContactVch11() {
		return this.contactRecord.getUcfSupContactVch11();
	}

	@Override
	public void changeUcfSupContactVch11(String ucfSupContactVch11) {
		this.contactRecord.setUcfSupContactVch11(ucfSupContactVch11);
	}

	@Override
	public String getUcfSupContactVch12() {
		return this.contactRecord.getUcfSupContactVch12();
	}

	@Override
	public void changeUcfSupContactVch12(String ucfSupContactVch12) {
		this.contactRecord.setUcfSupContactVch12(ucfSupContactVch12);
	}

	@Override
	public String getUcfSupContactVch13() {
		return this.contactRecord.getUcfSupContactVch13();
	}

	@Override
	public void changeUcfSupContactVch13(String ucfSupContactVch13) {
		this.contactRecord.setUcfSupContactVch13(ucfSupContactVch13);
	}

	@Override
	public String getUcfSupContactVch14() {
		return this.contactRecord.getUcfSupContactVch14();
	}

	@Override
	public void changeUcfSupContactVch14(String ucfSupContactVch14) {
		this.contactRecord.setUcfSupContactVch14(ucfSupContactVch14);
	}

	@Override
	public String getUcfSupContactVch15() {
		return this.contactRecord.getUcfSupContactVch15();
	}

	@Override
	public void changeUcfSupContactVch15(String ucfSupContactVch15) {
		this.contactRecord.setUcfSupContactVch15(ucfSupContactVch15);
	}

	@Override
	public Character getUcfSupContactFlag1() {
		// Flags are Character objects, so a getter can return null. Callers that unbox the result
		// to char must handle that case.
		return this.contactRecord.getUcfSupContactFlag1();
	}

	@Override
	public void changeUcfSupContactFlag1(Character ucfSupContactFlag1) {
		this.contactRecord.setUcfSupContactFlag1(ucfSupContactFlag1);
	}

	@Override
	public Character getUcfSupContactFlag2() {
		return this.contactRecord.getUcfSupContactFlag2();
	}

	@Override
	public void changeUcfSupContactFlag2(Character ucfSupContactFlag2) {
		this.contactRecord.setUcfSupContactFlag2(ucfSupContactFlag2);
	}

	@Override
	public Character getUcfSupContactFlag3() {
		return this.contactRecord.getUcfSupContactFlag3();
	}

	@Override
	public void changeUcfSupContactFlag3(Character ucfSupContactFlag3) {
		this.contactRecord.setUcfSupContactFlag3(ucfSupContactFlag3);
	}

	@Override
	public Character getUcfSupContactFlag4() {
		return this.contactRecord.getUcfSupContactFlag4();
	}

	@Override
	public void changeUcfSupContactFlag4(Character ucfSupContactFlag4) {
		this.contactRecord.setUcfSupContactFlag4(ucfSupContactFlag4);
	}

	@Override
	public Character getUcfSupContactFlag5() {
		return this.contactRecord.getUcfSupContactFlag5();
	}

	@Override
	public void changeUcfSupContactFlag5(Character ucfSupContactFlag5) {
		this.contactRecord.setUcfSupContactFlag5(ucfSupContactFlag5);
	}

	@Override
	public Number getUcfSupContactNum1() {
		// The getters are declared to return Number while the change methods take BigDecimal. Code
		// that needs BigDecimal arithmetic on a value read here has to convert the result first.
		return this.contactRecord.getUcfSupContactNum1();
	}

	@Override
	public void changeUcfSupContactNum1(BigDecimal ucfSupContactNum1) {
		this.contactRecord.setUcfSupContactNum1(ucfSupContactNum1);
	}

	@Override
	public Number getUcfSupContactNum2() {
		return this.contactRecord.getUcfSupContactNum2();
	}

	@Override
	public void changeUcfSupContactNum2(BigDecimal ucfSupContactNum2) {
		this.contactRecord.setUcfSupContactNum2(ucfSupContactNum2);
	}

	@Override
	public Number getUcfSupContactNum3() {
		return this.contactRecord.getUcfSupContactNum3();
	}

	@Override
	public void changeUcfSupContactNum3(BigDecimal ucfSupContactNum3) {
		this.contactRecord.setUcfSupContactNum3(ucfSupContactNum3);
	}

	@Override
	public Number getUcfSupContactNum4() {
		return this.contactRecord.getUcfSupContactNum4();
	}

	@Override
	public void changeUcfSupContactNum4(BigDecimal ucfSupContactNum4) {
		this.contactRecord.setUcfSupContactNum4(ucfSupContactNum4);
	}

	@Override
	public Number getUcfSupContactNum5() {
		return this.contactRecord.getUcfSupContactNum5();
	}

	@Override
	public void changeUcfSupContactNum5(BigDecimal ucfSupContactNum5) {
		this.contactRecord.setUcfSupContactNum5(ucfSupContactNum5);
	}

	@Override
	public Date getUcfSupContactDate1() {
		// The date fields carry whatever Date the record reports. No copying or rounding is done
		// in this class.
		return this.contactRecord.getUcfSupContactDate1();
	}

	@Override
	public void changeUcfSupContactDate1(Date ucfSupContactDate1) {
		this.contactRecord.setUcfSupContactDate1(ucfSupContactDate1);
	}

	@Override
	public Date getUcfSupContactDate2() {
		return this.contactRecord.getUcfSupContactDate2();
	}

	@Override
	public void changeUcfSupContactDate2(Date ucfSupContactDate2) {
		this.contactRecord.setUcfSupContactDate2(ucfSupContactDate2);
	}

	@Override
	public Date getUcfSupContactDate3() {
		return this.contactRecord.getUcfSupContactDate3();
	}

	@Override
	public void changeUcfSupContactDate3(Date ucfSupContactDate3) {
		this.contactRecord.setUcfSupContactDate3(ucfSupContactDate3);
	}

	@Override
	public Date getUcfSupContactDate4() {
		return this.contactRecord.getUcfSupContactDate4();
	}

	@Override
	public void changeUcfSupContactDate4(Date ucfSupContactDate4) {
		this.contactRecord.setUcfSupContactDate4(ucfSupContactDate4);
	}

	@Override
	public Date getUcfSupContactDate5() {
		return this.contactRecord.getUcfSupContactDate5();
	}

	@Override
	public void changeUcfSupContactDate5(Date ucfSupContactDate5) {
		this.contactRecord.setUcfSupContactDate5(ucfSupContactDate5);
	}

	@Override
	public String getLastAction() {
		// The last action, update user and timestamp have getters only. No change method in this
		// class sets them, so their values come from the record as it was built or loaded.
		return this.contactRecord.getLastAction();
	}

	@Override
	public String getUpdtUserid() {
		return this.contactRecord.getUpdtUserid();
	}

	@Override
	public Date getTimeStamp() {
		// Returns the record's value as it is, with no copy made here. A null result is what marks
		// a contact built from a SupplierContactId and not yet saved.
		return this.contactRecord.getTimeStamp();
	}

}
