/*
 * Holds one supplier contact record as a mutable bean: a key object, links to an Owner and a
 * ContactTypeDef, a few contact details, audit values and a block of generic typed slots. Every
 * method either stores an argument in a field or returns a field. None of them validates,
 * defaults, copies or ties one field to another. An instance is built empty and filled one setter
 * at a time, or comes from one of two constructors that fill a subset or nearly all fields at
 * once. Nothing is derived, so each getter shows exactly what the last constructor or setter call
 * stored.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements Serializable with no custom read or write logic, so default field-by-field
 * serialization applies. The JDK types used here (String, BigDecimal, Date, Character) all support
 * it, but the key, Owner and ContactTypeDef objects must be serializable as well for a whole
 * instance to be written.
 */
public class SupplierContactInfo implements Serializable {
	/**
	 * This class never builds or checks the key, so it stays null after the no-argument
	 * constructor until setId is called.
	 */
	private SupplierContactInfoId			id;
	private Owner							owner;
	/**
	 * Held apart from the contactType string below: setting one never updates the other, so code
	 * that reads either one must not assume they agree.
	 */
	private ContactTypeDef					contactTypeDef;
	/**
	 * The audit values updtUserid, timeStamp and lastAction are plain fields that nothing here
	 * fills in automatically, so every path that creates or changes a record has to set them
	 * itself.
	 */
	private String							updtUserid;
	private Date							timeStamp;
	private String							lastAction;
	private String							emailAddress;
	private String							businessPhone;
	private String							officePhone;
	private String							fax;
	private String							locationDivision;
	/**
	 * Fifteen generic String slots numbered 1 to 15 with no fixed meaning in this class; the
	 * number is only part of the name and implies no ordering between slots.
	 */
	private String							ucfSupContactVch1;
	private String							ucfSupContactVch2;
	private String							ucfSupContactVch3;
	private String							ucfSupContactVch4;
	private String							ucfSupContactVch5;
	private String							ucfSupContactVch6;
	private String							ucfSupContactVch7;
	private String							ucfSupContactVch8;
	private String							ucfSupContactVch9;
	private String							ucfSupContactVch10;
	private String							ucfSupContactVch11;
	private String							ucfSupContactVch12;
	private String							ucfSupContactVch13;
	private String							ucfSupContactVch14;
	private String							ucfSupContactVch15;
	/**
	 * Five BigDecimal slots; BigDecimal is immutable, so sharing the stored reference with callers
	 * cannot change this record's value behind its back.
	 */
	private BigDecimal						ucfSupContactNum1;
	private BigDecimal						ucfSupContactNum2;
	private BigDecimal						ucfSupContactNum3;
	private BigDecimal						ucfSupContactNum4;
	private BigDecimal						ucfSupContactNum5;
	/**
	 * Five Date slots; java.util.Date is mutable and the accessors hand back the same object, so a
	 * caller that alters a returned Date alters this record too.
	 */
	private Date							ucfSupContactDate1;
	private Date							ucfSupContactDate2;
	private Date							ucfSupContactDate3;
	private Date							ucfSupContactDate4;
	private Date							ucfSupContactDate5;
	/**
	 * Five Character flags, boxed so that null, meaning no value, stays distinct from every real
	 * character.
	 */
	private Character						ucfSupContactFlag1;
	private Character						ucfSupContactFlag2;
	private Character						ucfSupContactFlag3;
	private Character						ucfSupContactFlag4;
	private Character						ucfSupContactFlag5;
	/**
	 * Further String slots named with 2551 to 2553 and 40001 to 40002; the class enforces no
	 * length limit on these or on any other String field.
	 */
	private String							ucfSupContactVch2551;
	private String							ucfSupContactVch2552;
	private String							ucfSupContactVch2553;
	private String							ucfSupContactVch40001;
	private String							ucfSupContactVch40002;
	/**
	 * Not taken by either constructor, so it is null in every newly built instance and gets a
	 * value only through setContactType.
	 */
	private String							contactType;
	
	/**
	 * Leaves every field null so the record can be filled step by step through the setters.
	 */
	public SupplierContactInfo() {
	}

	/**
	 * Minimal form that sets only the key, owner and the three audit values. contactTypeDef,
	 * contactType, the contact details and every generic slot stay null, so getEmailAddress() and
	 * getUcfSupContactNum1() both return null right after this call.
	 */
	public SupplierContactInfo(SupplierContactInfoId id, Owner owner, String updtUserid, Date timeStamp,
		String lastAction) {
		this.id = id;
		this.owner = owner;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Fills every field except contactType, assigning each argument to its same-named field.
	 * Arguments are stored as given, so nulls pass straight through and no object is copied. With
	 * 46 parameters of repeating types, an argument moved to another position of the same type
	 * still compiles, so match positions carefully when calling it.
	 */
	public SupplierContactInfo(SupplierContactInfoId id, Owner owner, ContactTypeDef contactTypeDef,
		String updtUserid, Date timeStamp, String lastAction, String emailAddress, String businessPhone,
		String officePhone, String fax, String locationDivision, String ucfSupContactVch1, String ucfSupContactVch2,
		String ucfSupContactVch3, String ucfSupContactVch4, String ucfSupContactVch5, String ucfSupContactVch6,
		String ucfSupContactVch7, String ucfSupContactVch8, String ucfSupContactVch9, String ucfSupContactVch10,
		String ucfSupContactVch11, String ucfSupContactVch12, String ucfSupContactVch13, String ucfSupContactVch14,
		String ucfSupContactVch15, BigDecimal ucfSupContactNum1, BigDecimal ucfSupContactNum2,
		BigDecimal ucfSupContactNum3, BigDecimal ucfSupContactNum4, BigDecimal ucfSupContactNum5,
		Date ucfSupContactDate1, Date ucfSupContactDate2, Date ucfSupContactDate3, Date ucfSupContactDate4,
		Date ucfSupContactDate5, Character ucfSupContactFlag1, Character ucfSupContactFlag2,
		Character ucfSupContactFlag3, Character ucfSupContactFlag4, Character ucfSupContactFlag5,
		String ucfSupContactVch2551, String ucfSupContactVch2552, String ucfSupContactVch2553,
		String ucfSupContactVch40001, String ucfSupContactVch40002) {
		this.id = id;
		this.owner = owner;
		this.contactTypeDef = contactTypeDef;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.emailAddress = emailAddress;
		this.businessPhone = businessPhone;
		this.officePhone = officePhone;
		this.fax = fax;
		this.locationDivision = locationDivision;
		this.ucfSupContactVch1 = ucfSupContactVch1;
		this.ucfSupContactVch2 = ucfSupContactVch2;
		this.ucfSupContactVch3 = ucfSupContactVch3;
		this.ucfSupContactVch4 = ucfSupContactVch4;
		this.ucfSupContactVch5 = ucfSupContactVch5;
		this.ucfSupContactVch6 = ucfSupContactVch6;
		this.ucfSupContactVch7 = ucfSupContactVch7;
		this.ucfSupContactVch8 = ucfSupContactVch8;
		this.ucfSupContactVch9 = ucfSupContactVch9;
		this.ucfSupContactVch10 = ucfSupContactVch10;
		this.ucfSupContactVch11 = ucfSupContactVch11;
		this.ucfSupContactVch12 = ucfSupContactVch12;
		this.ucfSupContactVch13 = ucfSupContactVch13;
		this.ucfSupContactVch14 = ucfSupContactVch14;
		this.ucfSupContactVch15 = ucfSupContactVch15;
		this.ucfSupContactNum1 = ucfSupContactNum1;
		this.ucfSupContactNum2 = ucfSupContactNum2;
		this.ucfSupContactNum3 = ucfSupContactNum3;
		this.ucfSupContactNum4 = ucfSupContactNum4;
		this.ucfSupContactNum5 = ucfSupContactNum5;
		this.ucfSupContactDate1 = ucfSupContactDate1;
		this.ucfSupContactDate2 = ucfSupContactDate2;
		this.ucfSupContactDate3 = ucfSupContactDate3;
		this.ucfSupContactDate4 = ucfSupContactDate4;
		this.ucfSupContactDate5 = ucfSupContactDate5;
		this.ucfSupContactFlag1 = ucfSupContactFlag1;
		this.ucfSupContactFlag2 = ucfSupContactFlag2;
		this.ucfSupContactFlag3 = ucfSupContactFlag3;
		this.ucfSupContactFlag4 = ucfSupContactFlag4;
		this.ucfSupContactFlag5 = ucfSupContactFlag5;
		this.ucfSupContactVch2551 = ucfSupContactVch2551;
		this.ucfSupContactVch2552 = ucfSupContactVch2552;
		this.ucfSupContactVch2553 = ucfSupContactVch2553;
		this.ucfSupContactVch40001 = ucfSupContactVch40001;
		this.ucfSupContactVch40002 = ucfSupContactVch40002;
	}

	/**
	 * Returns the stored key object as is, without copying it.
	 */
	public SupplierContactInfoId getId() {
		return this.id;
	}

	/**
	 * Replaces the key outright; nothing here checks it against owner or any other field.
	 */
	public void setId(SupplierContactInfoId id) {
		this.id = id;
	}
	
	public Owner getOwner() {
		return this.owner;
	}

	/**
	 * Accepts null or any Owner; this reference is the record's only link to owner data, since no
	 * owner values are kept in separate fields.
	 */
	public void setOwner(Owner owner) {
		this.owner = owner;
	}
	
	public ContactTypeDef getContactTypeDef() {
		return this.contactTypeDef;
	}

	/**
	 * Leaves contactType untouched, so a caller that wants both to agree must also call
	 * setContactType.
	 */
	public void setContactTypeDef(ContactTypeDef contactTypeDef) {
		this.contactTypeDef = contactTypeDef;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	/**
	 * Stores the caller's Date object itself, so later changes to that object change this record's
	 * timestamp too.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	/**
	 * Returned exactly as stored; the class never checks or normalises the address format.
	 */
	public String getEmailAddress() {
		return this.emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getBusinessPhone() {
		return this.businessPhone;
	}

	/**
	 * Phone and fax values are free-form Strings: any text, an empty string or null is accepted
	 * without checks.
	 */
	public void setBusinessPhone(String businessPhone) {
		this.businessPhone = businessPhone;
	}

	public String getOfficePhone() {
		return this.officePhone;
	}

	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}

	public String getFax() {
		return this.fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}
	
	public String getLocationDivision() {
		return this.locationDivision;
	}
	
	public void setLocationDivision(String locationDivision) {
		this.locationDivision = locationDivision;
	}

	/**
	 * Each numbered getter reads only its own field; a null slot never falls back to a
	 * neighbouring one.
	 */
	public String getUcfSupContactVch1() {
		return this.ucfSupContactVch1;
	}

	public void setUcfSupContactVch1(String ucfSupContactVch1) {
		this.ucfSupContactVch1 = ucfSupContactVch1;
	}

	public String getUcfSupContactVch2() {
		return this.ucfSupContactVch2;
	}

	public void setUcfSupContactVch2(String ucfSupContactVch2) {
		this.ucfSupContactVch2 = ucfSupContactVch2;
	}

	public String getUcfSupContactVch3() {
		return this.ucfSupContactVch3;
	}

	public void setUcfSupContactVch3(String ucfSupContactVch3) {
		this.ucfSupContactVch3 = ucfSupContactVch3;
	}

	public String getUcfSupContactVch4() {
		return this.ucfSupContactVch4;
	}

	public void setUcfSupContactVch4(String ucfSupContactVch4) {
		this.ucfSupContactVch4 = ucfSupContactVch4;
	}

	public String getUcfSupContactVch5() {
		return this.ucfSupContactVch5;
	}

	public void setUcfSupContactVch5(String ucfSupContactVch5) {
		this.ucfSupContactVch5 = ucfSupContactVch5;
	}

	public String getUcfSupContactVch6() {
		return this.ucfSupContactVch6;
	}

	public void setUcfSupContactVch6(String ucfSupContactVch6) {
		this.ucfSupContactVch6 = ucfSupContactVch6;
	}

	public String getUcfSupContactVch7() {
		return this.ucfSupContactVch7;
	}

	public void setUcfSupContactVch7(String ucfSupContactVch7) {
		this.ucfSupContactVch7 = ucfSupContactVch7;
	}

	public String getUcfSupContactVch8() {
		return this.ucfSupContactVch8;
	}

	public void setUcfSupContactVch8(String ucfSupContactVch8) {
		this.ucfSupContactVch8 = ucfSupContactVch8;
	}

	public String getUcfSupContactVch9() {
		return this.ucfSupContactVch9;
	}

	public void setUcfSupContactVch9(String ucfSupContactVch9) {
		this.ucfSupContactVch9 = ucfSupContactVch9;
	}

	public String getUcfSupContactVch10() {
		return this.ucfSupContactVch10;
	}

	public void setUcfSupContactVch10(String ucfSupContactVch10) {
		this.ucfSupContactVch10 = ucfSupContactVch10;
	}

	public String getUcfSupContactVch11() {
		return this.ucfSupContactVch11;
	}

	public void setUcfSupContactVch11(String ucfSupContactVch11) {
		this.ucfSupContactVch11 = ucfSupContactVch11;
	}

	public String getUcfSupContactVch12() {
		return this.ucfSupContactVch12;
	}

	public void setUcfSupContactVch12(String ucfSupContactVch12) {
		this.ucfSupContactVch12 = ucfSupContactVch12;
	}

	public String getUcfSupContactVch13() {
		return this.ucfSupContactVch13;
	}

	public void setUcfSupContactVch13(String ucfSupContactVch13) {
		this.ucfSupContactVch13 = ucfSupContactVch13;
	}

	public String getUcfSupContactVch14() {
		return this.ucfSupContactVch14;
	}

	public void setUcfSupContactVch14(String ucfSupContactVch14) {
		this.ucfSupContactVch14 = ucfSupContactVch14;
	}

	public String getUcfSupContactVch15() {
		return this.ucfSupContactVch15;
	}

	public void setUcfSupContactVch15(String ucfSupContactVch15) {
		this.ucfSupContactVch15 = ucfSupContactVch15;
	}

	/**
	 * Returns null when unset, not BigDecimal.ZERO, so arithmetic on the result needs a null check
	 * first.
	 */
	public BigDecimal getUcfSupContactNum1() {
		return this.ucfSupContactNum1;
	}

	public void setUcfSupContactNum1(BigDecimal ucfSupContactNum1) {
		this.ucfSupContactNum1 = ucfSupContactNum1;
	}

	public BigDecimal getUcfSupContactNum2() {
		return this.ucfSupContactNum2;
	}

	public void setUcfSupContactNum2(BigDecimal ucfSupContactNum2) {
		this.ucfSupContactNum2 = ucfSupContactNum2;
	}

	public BigDecimal getUcfSupContactNum3() {
		return this.ucfSupContactNum3;
	}

	public void setUcfSupContactNum3(BigDecimal ucfSupContactNum3) {
		this.ucfSupContactNum3 = ucfSupContactNum3;
	}

	public BigDecimal getUcfSupContactNum4() {
		return this.ucfSupContactNum4;
	}

	public void setUcfSupContactNum4(BigDecimal ucfSupContactNum4) {
		this.ucfSupContactNum4 = ucfSupContactNum4;
	}

	public BigDecimal getUcfSupContactNum5() {
		return this.ucfSupContactNum5;
	}

	public void setUcfSupContactNum5(BigDecimal ucfSupContactNum5) {
		this.ucfSupContactNum5 = ucfSupContactNum5;
	}

	public Date getUcfSupContactDate1() {
		return this.ucfSupContactDate1;
	}

	/**
	 * As with setTimeStamp, the caller's Date object is kept rather than copied.
	 */
	public void setUcfSupContactDate1(Date ucfSupContactDate1) {
		this.ucfSupContactDate1 = ucfSupContactDate1;
	}

	public Date getUcfSupContactDate2() {
		return this.ucfSupContactDate2;
	}

	public void setUcfSupContactDate2(Date ucfSupContactDate2) {
		this.ucfSupContactDate2 = ucfSupContactDate2;
	}

	public Date getUcfSupContactDate3() {
		return this.ucfSupContactDate3;
	}

	public void setUcfSupContactDate3(Date ucfSupContactDate3) {
		this.ucfSupContactDate3 = ucfSupContactDate3;
	}

	public Date getUcfSupContactDate4() {
		return this.ucfSupContactDate4;
	}

	public void setUcfSupContactDate4(Date ucfSupContactDate4) {
		this.ucfSupContactDate4 = ucfSupContactDate4;
	}

	public Date getUcfSupContactDate5() {
		return this.ucfSupContactDate5;
	}

	public void setUcfSupContactDate5(Date ucfSupContactDate5) {
		this.ucfSupContactDate5 = ucfSupContactDate5;
	}

	/**
	 * May return null; assigning the result to a char unboxes it and throws NullPointerException
	 * for an unset flag.
	 */
	public Character getUcfSupContactFlag1() {
		return this.ucfSupContactFlag1;
	}

	public void setUcfSupContactFlag1(Character ucfSupContactFlag1) {
		this.ucfSupContactFlag1 = ucfSupContactFlag1;
	}

	public Character getUcfSupContactFlag2() {
		return this.ucfSupContactFlag2;
	}

	public void setUcfSupContactFlag2(Character ucfSupContactFlag2) {
		this.ucfSupContactFlag2 = ucfSupContactFlag2;
	}

	public Character getUcfSupContactFlag3() {
		return this.ucfSupContactFlag3;
	}

	public void setUcfSupContactFlag3(Character ucfSupContactFlag3) {
		this.ucfSupContactFlag3 = ucfSupContactFlag3;
	}

	public Character getUcfSupContactFlag4() {
		return this.ucfSupContactFlag4;
	}

	public void setUcfSupContactFlag4(Character ucfSupContactFlag4) {
		this.ucfSupContactFlag4 = ucfSupContactFlag4;
	}

	public Character getUcfSupContactFlag5() {
		return this.ucfSupContactFlag5;
	}

	public void setUcfSupContactFlag5(Character ucfSupContactFlag5) {
		this.ucfSupContactFlag5 = ucfSupContactFlag5;
	}

	public String getUcfSupContactVch2551() {
		return this.ucfSupContactVch2551;
	}

	public void setUcfSupContactVch2551(String ucfSupContactVch2551) {
		this.ucfSupContactVch2551 = ucfSupContactVch2551;
	}

	public String getUcfSupContactVch2552() {
		return this.ucfSupContactVch2552;
	}

	public void setUcfSupContactVch2552(String ucfSupContactVch2552) {
		this.ucfSupContactVch2552 = ucfSupContactVch2552;
	}

	public String getUcfSupContactVch2553() {
		return this.ucfSupContactVch2553;
	}

	public void setUcfSupContactVch2553(String ucfSupContactVch2553) {
		this.ucfSupContactVch2553 = ucfSupContactVch2553;
	}

	public String getUcfSupContactVch40001() {
		return this.ucfSupContactVch40001;
	}

	public void setUcfSupContactVch40001(String ucfSupContactVch40001) {
		this.ucfSupContactVch40001 = ucfSupContactVch40001;
	}

	public String getUcfSupContactVch40002() {
		return this.ucfSupContactVch40002;
	}

	public void setUcfSupContactVch40002(String ucfSupContactVch40002) {
		this.ucfSupContactVch40002 = ucfSupContactVch40002;
	}
	
	/**
	 * Reads only the contactType field and never derives a value from contactTypeDef, so it
	 * returns null unless setContactType has run.
	 */
	public String getContactType() {
		return this.contactType;
	}
	
	/**
	 * The only way this field gets a value, since neither constructor takes it.
	 */
	public void setContactType(String contactType) {
		this.contactType = contactType;
	}
}
