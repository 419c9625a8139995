/*
 * Declares data access for multimedia files. It reads object details, sizes and usage in plans,
 * standard operations and slides. It updates descriptions, tags, classification, security groups,
 * LOB content and obsolete flags. It also links files to items and, through the insert…Attachment
 * methods, to other records. Updates and deletes return int, existence checks return boolean, and
 * lookups return raw List or Map, with one typed exception.
 */
package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

public interface IFileDao {

	/**
	 * adjusts the file (for images etc.)
	 * @param originalObjectId the originalObjectId of the file
	 */
	public void adjustFile(String originalObjectId, String newObjectId, String fileReference);
	
	/**
	 * queries the file size of the media item
	 * @param objectId the objectId of the file
	 * @return the file size
	 */
	public Number selectFileSizeOfObject(String objectId);
	
	/**
	 * updates the file classification information
	 * @param objectId the objectId of the file
	 * @return int value of update status
	 */
	public int updateFileClassificationInformation(String objectId);
	
	/**
	 * query the mediaitem information about the object
	 * @param objectId the objectId of the file
	 * @return the map object containing the object details
	 */
	public Map selectObjectDetail(String objectId);
	
	
	/**
	 * Takes the flag first and objectId second, the reverse of updateAcquireExpressForObject. Both
	 * are String, so swapped arguments compile.
	 */
	public int updateFileObsoleteRecordFlag(String obsoleteRecordFlag, String objectId);
	/**
	 * Returns a String rather than an int like the other slide updates. oldFileId and newFileId
	 * are both String and positional.
	 */
	public String pushFileToSlide(String oldFileId, String newFileId, String slideId, String slideStatus);
	public int updateSlideStatus(String slideId, String status);
	public int updateSlideTextData(String slideId, String textData);
	/**
	 * This six-argument overload leads with userId and objectId. The nine-argument overload has no
	 * userId and takes objectId fourth, after the commodity and obsolete values. Every parameter
	 * is String, so a call in the wrong layout compiles.
	 */
	public void updateObjectDescription(String userId, String objectId, String objectDescription, String commodityJurisdiction, String commodityClassification, String obsoleteRecordFlag);
	public int updateFileTag(String userId, String objectId, String objectTag, String objectRevision);
	/**
	 * The three plan-side slide lookups share fileId, the plan revision, textType and referenceId.
	 * They narrow from plan to operation to step by adding operationKey and then stepKey.
	 */
	public List selectStepSlideForFile(String fileId, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, String textType, String referenceId);
	public List selectOperationSlideForFile(String fileId, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String textType, String referenceId);
	public List selectPlanSlideForFile(String fileId, String planId, Number planVersion, Number planRevision, Number planAlterations, String textType, String referenceId);
	/**
	 * Two selectOrderSlideForFile overloads exist. The shorter one searches the order text; the
	 * longer one searches the operation text of operationKey and stepKey.
	 */
	public List selectOrderSlideForFile(String fileId, String orderId, String textType, String referenceId);
	public List selectOrderSlideForFile(String fileId, String orderId, Number operationKey, Number stepKey, String textType, String referenceId);
	public boolean fileReferenceExist(String objectId);
	public String selectStandaredObjectTag(String newObjectId);
	public String selectPreviousObjectsFolderId(String stdOperObjectId);
	public void updateFileLobToEmpty(String objectId, String objectType);
	public boolean isObsoletePartExist(String itemId, String obsoleteRecordFlag);
	/**
	 * insertItemFile, deleteItemFile and isItemFileExists each take itemId before objectId.
	 */
	public void insertItemFile(String itemId, String objectId, String defaultFlag);
	public int deleteItemFile(String itemId, String objectId);
	public boolean isItemFileExists(String itemId, String objectId);
	// Check for object tag exist or not
	public boolean selectObjectTagExists(String objectTag);
	//Inserting information about attachment
	public void insertInspectionOrderAttachment(String inspectionOrderId, String objectId, String userName,
			String notes);
	//Check for attachment exists for inspection order id and attachment object id
	public boolean selectAttachmentExists(String inspectionOrderId, String objectId);
	
	public int deleteFileSecurityGroups(String objectId);
	
	public boolean selectFileWithSameObjectTagAndTypeExists(String objectTag, String objectType);
	
	/**
	 * These security and classification updates take objectId first and newObjectId second.
	 */
	public int updateSecurityGroupAndClassificationForObjectId(String objectId, String newObjectId);
	
	public int updateSecurityGroupForObjectClassification(String objectId, String newObjectId);
	
	public List selectSecurityGroupsForObjectTagAndType(String objectTag, String objectId);
	
	public void insertMultiMediaSecurityGroup(String objectId, String objectRevision, String objectTag, String objectType, String securityGroup, String userName);

	public int updateObjectClassification(String classification, String newObjectId);
	
	public int updateAttributeForObjectId(String objectId, String newObjectId);
	
	public int updateAcquireExpressForObject(String objectId, String acquireExpressFlag);
	
	public int updateClobAndBlobForObjectId(String objectId, String newObjectId, boolean onlyBinaryData);
	
	/**
	 * Each of the four usage lookups takes a whereClause String after its keys.
	 * selectStdOpersUsingPreviousRevision also takes objectId after it.
	 */
	public List selectPlansUsingPreviousRevision(String objectTag, String objectRev, String whereClause);
	
	public List selectFileUsedInPlans(String oldObjectID, String whereClause);
	
	public List selectFileUsedInStdOperation(String oldObjectId, String whereClause);
	
	public List selectStdOpersUsingPreviousRevision(String objectTag, String objectRev, String whereClause, String objectId);
	
	public Map selectFileDetails(String objectId);
	
	public void updateObjectDescription(String commodityJurisdiction, String commodityClassification, String obsoleteRecordFlag, String objectId, String documentType,
			String documentSubtype, String workFlow, String releasePackage, String objectVer);
	
	public boolean selectFileExists(String objectId);
	
	/**
	 * Turns a partNumber and partChange pair into the itemId that selectRelatedDocuments,
	 * checkDocumentIsDefault and setDefaultFlag take.
	 */
	public String selectItemId(String partNumber, String partChange);
	
	public List selectRelatedDocuments(String itemId);
	
	public boolean checkDocumentIsDefault(String itemId, String objectId);
	
	/**
	 * The only method in this interface with a parameterized result: a List of String-keyed maps.
	 */
	public List<Map<String, Object>> selectPLMActions(String objectId);
	
	public int setDefaultFlag(String itemId, String objectId);
	
	public Map selectTaskInfo(String documentType, String documentSubType, String workFlow);
	
	public Map latestPreviousRevObjectDetail(String objectTag);
	
	public Map selectLatestObjectDetail(String objectTag, String objectType);
	
	public void insertChangeReference(String newObjectId, String changeRequestId);
	
	public boolean isExternalIncompleteMmObject(String objectId);
	
	public boolean isOjbectReferenceExists(String objectId);
	
	public List selectEmbeddedObjectIdForObjectId(String objectId, String acquireExpress);
	
	public boolean isEmbeddedObjectIdHasReferenceExists(String objectId);
	
	/**
	 * Takes several object ids as one String, not as a List.
	 */
	public List selectObjectIdCreatedOnTheFly(String objectIdList);
	
	public int deleteFileReference(String tableName, String objectId);
	
	public int updateEmbeddedObjectIdForSlide(String objectId, String embeddedObjectId, String embeddedObjectIdToUpdate);
	
	public int selectReferencedObjectCount(String planId, Number operationKey, Number operationUpdateNumber);
	
	public void insertDiscrepancyItemAttachment(String discrepancyId, Number discrepancyLineNumber, String objectId);
	
	public void insertCaAttachment(String caId, String objectId);
	
	
	
}
