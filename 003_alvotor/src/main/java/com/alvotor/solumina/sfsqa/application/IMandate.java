package com.alvotor.solumina.sfsqa.application;

import java.util.Date;

public interface IMandate {

	public void insertMandateType(
			String mandateTypeId,
			String description);

	public void updateMandateType(
			String mandateTypeId,
			String description,
			String programId);

	public void deleteMandateType(
			String mandateTypeId);

	/**
	 * Short form that takes only the type, name, requester and minimum sample count.
	 */
	public void insertMandate(
			String mandateId,
			String mandateTypeId,
			String name,
			String requestedBy,
			Number minNumberOfSamples);

	/**
	 * Arguments are positional and many share the type String or Number; a swapped pair still
	 * compiles, so keep the declared order when calling.
	 */
	public void insertMandate(
			String mandateId,
			String mandateTypeId,
			String name,
			String description,
			Number value1,
			String criticality,
			String status,
			String category,
			String reference,
			String boardName,
			String meetingDate,
			String effectiveDate,
			String protectRevision,
			String specificationNumber,
			String manufacturerCode,
			String manufacturerName,
			String manufacturerModel,
			String labName,
			String labContact,
			String nativeFormatUrl,
			Number labId,
			Number value2,
			Number value3,
			Number value4,
			Number minNumberOfSamples,
			Date specificationDate,
			Date dateCreated,
			Date dateModified,
			Date userDate1,
			Date userDate2,
			String linkUrl,
			String requestedByPhone,
			String requestedByEmail,
			String createdBy,
			String requestedBy,
			String userText1,
			String userText2,
			String userText3,
			String userText4,
			String userText5);

	public void updateMandate(
			String mandateId,
			String mandateTypeId,
			String name,
			String description,
			String status,
			Number minNumberOfSamples,
			String programId);

	/**
	 * The order differs from insertMandate: status, minNumberOfSamples and programId come right
	 * after description, and value1 follows linkUrl.
	 */
	public void updateMandate(
			String mandateId,
			String mandateTypeId,
			String name,
			String description,
			String status,
			Number minNumberOfSamples,
			String programId,
			String criticality,
			String category,
			String reference,
			String boardName,
			String meetingDate,
			String effectiveDate,
			String protectRevision,
			String specificationNumber,
			String manufacturerCode,
			String manufacturerName,
			String manufacturerModel,
			String labName,
			String labContact,
			String nativeFormatUrl,
			String linkUrl,
			Number value1,
			Number labId,
			Number value2,
			Number value3,
			Number value4,
			Date specificationDate,
			Date dateCreated,
			Date dateModified,
			Date userDate1,
			Date userDate2,
			String requestedByPhone,
			String requestedByEmail,
			String createdBy,
			String requestedBy,
			String modifiedBy,
			String userText1,
			String userText2,
			String userText3,
			String userText4,
			String userText5);

	public void deleteMandate(
			String mandateId);

	public void insertItemMandate(
			String mandateId,
			String itemId);

	public void updateItemMandate(
			String mandateId,
			String itemId,
			String status);

	public void deleteItemMandate(
			String mandateId,
			String itemId);

	public void insertSupplierMandate(
			String mandateId,
			String supplierId);

	public void updateSupplierMandate(
			String mandateId,
			String supplierId,
			String status);

	public void deleteSupplierMandate(
			String mandateId,
			String supplierId);

	public void assignMandateAttachment(
			String mandateId,
			String attachment,
			String programId);

	/**
	 * Three overloads; each longer one adds URL fields and, last of all, an explicit
	 * mandateAttachmentId.
	 */
	public void createMandateAttachment(
			String mandateId,
			String fileName,
			String mimeType,
			String storageLocation,
			String fileSize,
			String description);

	public void createMandateAttachment(
			String mandateId,
			String fileName,
			String mimeType,
			String storageLocation,
			String fileSize,
			String description,
			String htmlUrl,
			String nativeFormatUrl);

	public void createMandateAttachment(
			String mandateId,
			String fileName,
			String mimeType,
			String storageLocation,
			String fileSize,
			String description,
			String htmlUrl,
			String nativeFormatUrl,
			String mandateAttachmentId);

	public void deleteMandateAttachment(
			String mandateId,
			String mandateAttachmentId);

	/**
	 * Copies from fromMandateId to toMandateId; swapping the two arguments reverses the copy.
	 */
	public void copyItemMandates(
			String fromMandateId,
			String toMandateId);

}
