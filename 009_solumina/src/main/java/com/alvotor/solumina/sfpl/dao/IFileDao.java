package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for file and multimedia records, their tags, security groups, slides and references.
 */
public interface IFileDao {

	/**
	 * adjusts the file (for images etc.)
	 * @param objectId the objectId of the file
	 */
	public void adjustFile(String objectId, String size, String type);
	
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
	 * The int-returning updates return an update status, as stated for
	 * updateFileClassificationInformation.
	 */
	public int updateFileObsoleteRecordFlag(String objectId, String objectTag);
	public String pushFileToSlide(String objectTag, String objectType, String objectClass, String action);
	public int updateSlideStatus(String slideId, String out);
	public int updateSlideTextData(String objectId, String slideId);
	/**
	 * Two updateObjectDescription overloads exist, with six and nine String parameters. The
	 * argument count decides which one a call binds to.
	 */
	public void updateObjectDescription(String objectId, String size, String type, String text, String plant, String objectTag);
	public int updateFileTag(String objectId, String objectTag, String returnText, String type);
	public List selectStepSlideForFile(String plant, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, String objectTag, String objectId);
	public List selectOperationSlideForFile(String plant, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String objectTag, String objectId);
	public List selectPlanSlideForFile(String plant, String planId, Number planVersion, Number planRevision, Number planAlterations, String objectTag, String objectId);
	/**
	 * Two selectOrderSlideForFile overloads exist. The longer one narrows the result by Number
	 * operation and step numbers.
	 */
	public List selectOrderSlideForFile(String plant, String orderNumber, String objectTag, String objectId);
	public List selectOrderSlideForFile(String plant, String orderNumber, Number operationNumber, Number stepNumber, String objectTag, String objectId);
	public boolean fileReferenceExist(String objectId);
	public String selectStandaredObjectTag(String objectTag);
	public String selectPreviousObjectsFolderId(String fileId);
	public void updateFileLobToEmpty(String objectId, String objectType);
	public boolean isObsoletePartExist(String objectTag, String objectType);
	public void insertItemFile(String objectTag, String objectType, String objectId);
	/**
	 * Returns an int, while insertItemFile returns nothing.
	 */
	public int deleteItemFile(String objectTag, String objectType);
	public boolean isItemFileExists(String objectTag, String objectType);
	// Check for object tag exist or not
	public boolean selectObjectTagExists(String objectTag);
	//Inserting information about attachment
	public void insertInspectionOrderAttachment(String objectId, String objectTag, String dispositionModifiedBy,
			String dispositionMainModifiedBy);
	//Check for attachment exists for order number ad attachment object id
	public boolean selectAttachmentExists(String inspectionOrder, String dispositionMainObjectTag);
	
	public int deleteFileSecurityGroups(String objectId);
	
	public boolean selectFileWithSameObjectTagAndTypeExists(String objectTag, String objectType);
	
	public int updateSecurityGroupAndClassificationForObjectId(String objectTag, String userId);
	
	public int updateSecurityGroupForObjectClassification(String userId, String objectClassification);
	
	public List selectSecurityGroupsForObjectTagAndType(String objectTag, String objectType);
	
	public void insertMultiMediaSecurityGroup(String objectTag, String objectType, String debug, String alwaysDeny, String securityGroups, String userId);

	public int updateObjectClassification(String objectId, String objectClassification);
	
	public int updateAttributeForObjectId(String objectId, String connectedService);
	
	public int updateAcquireExpressForObject(String modifiedOn, String userId);
	
	public int updateClobAndBlobForObjectId(String objectId, String objectType, boolean incomplete);
	
	public List selectPlansUsingPreviousRevision(String objectId, String modifiedOn, String attachmentId);
	
	public List selectFileUsedInPlans(String objectId, String designGroup);
	
	public List selectFileUsedInStdOperation(String stdOperationObjectTag, String designGroup);
	
	public List selectStdOpersUsingPreviousRevision(String objectId, String modifiedOn, String attachmentId, String stdOper);
	
	public Map selectFileDetails(String objectId);
	
	/**
	 * The nine-String overload of updateObjectDescription. All arguments share one type, so a
	 * wrong argument order still compiles.
	 */
	public void updateObjectDescription(String otagm, String obtyg, String cnamr, String objd, String ocltx,
			String revnr, String modifiedByIbs, String modifiedOn, String status);
	
	public boolean selectFileExists(String objectId);
	
	public String selectItemId(String itemNumber, String modifiedOn);
	
	public List selectRelatedDocuments(String itemObjectId);
	
	public boolean checkDocumentIsDefault(String itemObjectId, String objectTag);
	
	/**
	 * The only method here with a typed result, a list of String-keyed maps.
	 */
	public List<Map<String, Object>> selectPLMActions(String objectId);
	
	public int setDefaultFlag(String objectId, String otagm);
	
	public Map selectTaskInfo(String objectId, String otagm, String prevRevId);
	
	public Map latestPreviousRevObjectDetail(String objectId);
	
	public Map selectLatestObjectDetail(String objectId, String objectTag);
	
	public void insertChangeReference(String objectId, String otagm);
	
	public boolean isExternalIncompleteMmObject(String objectId);
	
	public boolean isOjbectReferenceExists(String objectId);
	
	public List selectEmbeddedObjectIdForObjectId(String embeddedObjectId, String objectId);
	
	public boolean isEmbeddedObjectIdHasReferenceExists(String embeddedObjectId);
	
	public List selectObjectIdCreatedOnTheFly(String embeddedObjectId);
	
	public int deleteFileReference(String objectId, String embeddedObjectId);
	
	public int updateEmbeddedObjectIdForSlide(String objectId, String fileId, String embeddedObjectId);
	
	/**
	 * The created-on value is a Number, not a String as modifiedOn is elsewhere in this interface.
	 */
	public int selectReferencedObjectCount(String objectId, Number createdOn, Number createdBy);
	
	/**
	 * The modified-on value is a Number here, unlike the String modifiedOn in selectItemId.
	 */
	public void insertDiscrepancyItemAttachment(String dispositionMainObjectTag, Number modifiedOn, String modifiedBy);
	
	public void insertCaAttachment(String changeArea, String objectId);
	
	
	
}
