/*
 * Declares maintenance for mandate types, mandates, their item and supplier links, and their
 * attachments; every method returns void. Types, mandates and links follow an insert, update,
 * delete pattern: update adds obsoleteRecordFlag and delete takes only the key. insertMandate and
 * updateMandate each have a short form and a long form. The long form appends thirty-five ucfOwner
 * fields: twenty Strings, five Numbers, five Dates and five flags.
 */
package com.alvotor.solumina.sfsqa.application;

import java.util.Date;

public interface IMandate {

	/**
	 * Keyed by the mandateType String itself; no separate id is passed.
	 */
	public void insertMandateType(
			String mandateType,
			String mandateTypeDescription);

	/**
	 * Appends obsoleteRecordFlag, a String, to the type and description that insert takes.
	 */
	public void updateMandateType(
			String mandateType,
			String mandateTypeDesc,
			String obsoleteRecordFlag);

	public void deleteMandateType(
			String mandateType);

	/**
	 * Short form that takes only the number, type, description, document reference number and revision.
	 */
	public void insertMandate(
			String mandateNumber,
			String mandateType,
			String mandateDescription,
			String documentReferenceNumber,
			Number documentRevision);

	/**
	 * Arguments are positional and many share the type String or Number; a swapped pair still
	 * compiles, so keep the declared order when calling.
	 */
	public void insertMandate(
			String mandateNumber,
			String mandateType,
			String mandateDescription,
			String documentReferenceNumber,
			Number documentRevision,
			String ucfOwnerVch1,
			String ucfOwnerVch2,
			String ucfOwnerVch3,
			String ucfOwnerVch4,
			String ucfOwnerVch5,
			String ucfOwnerVch6,
			String ucfOwnerVch7,
			String ucfOwnerVch8,
			String ucfOwnerVch9,
			String ucfOwnerVch10,
			String ucfOwnerVch11,
			String ucfOwnerVch12,
			String ucfOwnerVch13,
			String ucfOwnerVch14,
			String ucfOwnerVch15,
			Number ucfOwnerNumber1,
			Number ucfOwnerNumber2,
			Number ucfOwnerNumber3,
			Number ucfOwnerNumber4,
			Number ucfOwnerNumber5,
			Date ucfOwnerDate1,
			Date ucfOwnerDate2,
			Date ucfOwnerDate3,
			Date ucfOwnerDate4,
			Date ucfOwnerDate5,
			String ucfOwnerFlag1,
			String ucfOwnerFlag2,
			String ucfOwnerFlag3,
			String ucfOwnerFlag4,
			String ucfOwnerFlag5,
			String ucfOwnerVch2551,
			String ucfOwnerVch2552,
			String ucfOwnerVch2553,
			String ucfOwnerVch40001,
			String ucfOwnerVch40002);

	/**
	 * Identifies the mandate by mandateId, which insertMandate does not take, and passes
	 * mandateNumber alongside it.
	 */
	public void updateMandate(
			String mandateId,
			String mandateNumber,
			String mandateType,
			String mandateDescription,
			String documentRefNumber,
			Number documentRevision,
			String obsoleteRecordFlag);

	/**
	 * The order differs from insertMandate: mandateId comes first, and obsoleteRecordFlag comes right
	 * after documentRevision.
	 */
	public void updateMandate(
			String mandateId,
			String mandateNumber,
			String mandateType,
			String mandateDescription,
			String documentRefNumber,
			Number documentRevision,
			String obsoleteRecordFlag,
			String ucfOwnerVch1,
			String ucfOwnerVch2,
			String ucfOwnerVch3,
			String ucfOwnerVch4,
			String ucfOwnerVch5,
			String ucfOwnerVch6,
			String ucfOwnerVch7,
			String ucfOwnerVch8,
			String ucfOwnerVch9,
			String ucfOwnerVch10,
			String ucfOwnerVch11,
			String ucfOwnerVch12,
			String ucfOwnerVch13,
			String ucfOwnerVch14,
			String ucfOwnerVch15,
			Number ucfOwnerNumber1,
			Number ucfOwnerNumber2,
			Number ucfOwnerNumber3,
			Number ucfOwnerNumber4,
			Number ucfOwnerNumber5,
			Date ucfOwnerDate1,
			Date ucfOwnerDate2,
			Date ucfOwnerDate3,
			Date ucfOwnerDate4,
			Date ucfOwnerDate5,
			String ucfOwnerFlag1,
			String ucfOwnerFlag2,
			String ucfOwnerFlag3,
			String ucfOwnerFlag4,
			String ucfOwnerFlag5,
			String ucfOwnerVch2551,
			String ucfOwnerVch2552,
			String ucfOwnerVch2553,
			String ucfOwnerVch40001,
			String ucfOwnerVch40002);

	public void deleteMandate(
			String mandateId);

	/**
	 * Links are keyed by the pair mandateId and itemId; update and delete take the same pair.
	 */
	public void insertItemMandate(
			String mandateId,
			String itemId);

	/**
	 * Appends obsoleteRecordFlag to the key pair, as updateMandateType does.
	 */
	public void updateItemMandate(
			String mandateId,
			String itemId,
			String obsoleteRecordFlag);

	public void deleteItemMandate(
			String mandateId,
			String itemId);

	/**
	 * Same shape as the item links, with supplierCode in place of itemId.
	 */
	public void insertSupplierMandate(
			String mandateId,
			String supplierCode);

	/**
	 * Same pattern: the key pair plus obsoleteRecordFlag.
	 */
	public void updateSupplierMandate(
			String mandateId,
			String supplierCode,
			String obsoleteRecordFlag);

	public void deleteSupplierMandate(
			String mandateId,
			String supplierCode);

	/**
	 * Takes mandateId first, then a single objectId and notes. createMandateAttachment instead
	 * takes objectId and newObjectId and puts mandateId sixth.
	 */
	public void assignMandateAttachment(
			String mandateId,
			String objectId,
			String notes);

	/**
	 * Three overloads; the longer ones add classification and releasePackage, and then workFlow.
	 */
	public void createMandateAttachment(
			String objectId,
			String newObjectId,
			String generatingSystem,
			String storeInDatabase,
			String objectTag,
			String mandateId);

	public void createMandateAttachment(
			String objectId,
			String newObjectId,
			String generatingSystem,
			String storeInDatabase,
			String objectTag,
			String mandateId,
			String classification,
			String releasePackage);

	public void createMandateAttachment(
			String objectId,
			String newObjectId,
			String generatingSystem,
			String storeInDatabase,
			String objectTag,
			String mandateId,
			String classification,
			String releasePackage,
			String workFlow);

	/**
	 * mandateId comes before objectId, the reverse of createMandateAttachment. Both are Strings,
	 * so a swap still compiles.
	 */
	public void deleteMandateAttachment(
			String mandateId,
			String objectId);

	/**
	 * Copies from sourceItemId to destinationItemId; swapping the two arguments reverses the copy.
	 */
	public void copyItemMandates(
			String sourceItemId,
			String destinationItemId);

}
