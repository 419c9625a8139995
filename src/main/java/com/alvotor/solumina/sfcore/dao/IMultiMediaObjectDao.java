/*
 * Declares the data access operations for multimedia objects: inserting and deleting them, reading
 * their type, tag and file name, counting embedded references, and queueing or cancelling their
 * tasks. The shared implementation supplies every operation except deletion, which each
 * database-specific subclass provides through its own stored procedure call.
 */
package com.alvotor.solumina.sfcore.dao;

import com.alvotor.common.BinaryParameter;

import java.util.Map;

public interface IMultiMediaObjectDao
{
  /**
   * Implementations return the procedure's output values in a map keyed ACTION_STATUS and
   * CHANGE_LIST.
   */
  public Map deleteMultiMediaObject(String objectId);

  /**
   * Null text, binary, thumbnail or image parameters are sent as empty byte arrays, and the LOB
   * handler must be set before this is called.
   */
  public void insertMultiMediaObject(String userId, String folderId, String objectId, String objectType, String objectTag, String objectRevision, String objectDescription, String blockType,
      String format, Number ownerGroup, String objectReference, String objectParameters, BinaryParameter textData, BinaryParameter binaryData, BinaryParameter thumbnail,
      String classification, String category, String status, BinaryParameter imageParm, String externalPlm, String externalErp, String releasePackage, String docType,
      String standardTextType, String workFlow, String commodityJurisdiction, String commodityClassification, String securityGroup);

  public Map selectObjectTypeAndFileName(String objectId);

  public int selectEmbeddedObjectReferenceCount(String objectId, String embeddedObjectType);

  /**
   * A null category or status keeps the value already stored.
   */
  public void updateMultimediaObjectCategoryStatus(String objectId, String category, String status);

  public boolean selectHasReference(String objectId, String objectType);

  public Map selectMultimediaObjectTaskObjectId(String fromTaskId);

  public Map selectMultimediaObjectObjectType(String objectId);

  public int cancelTask(String taskId);

  /**
   * When newQueueType is null, the task takes oldQueueType instead.
   */
  public void insertTask(String taskId, String taskType, String newQueueType, String oldQueueType, String notes);

  public void insertWrapper(String userId, String wrapType, String folderId, String folderTag, String folderType, String folderTitle, String parentFolderId, String parentFolderType,
      String folderObjectType, String groupList);

  public void updateMultiMediaObject(String userId, String objectId, String description, String resourcePackage, String commodityJurisdiction, String commodityClassification);

  public void insertObjectReference(String userId, String objectId, String folderId);

  public Map selectFileName(String objectId);
}
