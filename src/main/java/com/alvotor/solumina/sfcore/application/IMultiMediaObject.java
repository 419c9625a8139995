/*
 * Maintains multimedia objects: insert, update and delete, category and status changes, type and
 * reference checks, task completion, folder wrappers and object references. Text, binary and
 * thumbnail content travel as BinaryParameter values. Descriptive fields are Strings and
 * ownerGroup is a Number.
 */
package com.alvotor.solumina.sfcore.application;

import com.alvotor.common.BinaryParameter;

public interface IMultiMediaObject {
    public void deleteMultiMediaObject(String objectId);

    /**
     * This insert takes 18 arguments. The 25-argument overload keeps them in the same order and
     * appends release package, commodity jurisdiction, commodity classification, security group,
     * workflow, and document type and subtype.
     */
    public void insertMultiMediaObject(String userId, String folderId, String objectId, String objectType, String objectTag,
                                       String objectRevision, String objectDescription, String blockType, String format, Number ownerGroup,
                                       String objectReference, String objectParameters, BinaryParameter textData, BinaryParameter binaryData,
                                       BinaryParameter thumbnail, String classification, String category, String status);

    public void insertMultiMediaObject(String userId, String folderId, String objectId, String objectType, String objectTag,
                                       String objectRevision, String objectDescription, String blockType, String format, Number ownerGroup,
                                       String objectReference, String objectParameters, BinaryParameter textData, BinaryParameter binaryData,
                                       BinaryParameter thumbnail, String classification, String category, String status,
                                       String releasePackage, String commodityJurisdiction, String commodityClassification, String securityGroup, String workFlow,
                                       String documentType, String documentSubtype);

    /**
     * The boolean checks answer yes or no for an object id. checkObjectType and
     * hasMultiMediaObjectReference test against a given object type.
     */
    public boolean checkCadDrawing(String objectId);

    public boolean checkObjectType(String objectId, String objectType);

    public void updateMultimediaObjectCatetoryStatus(String objectId, String category, String status);

    public boolean hasMultiMediaObjectReference(String objectId, String objectType);

    public void completeMultimediaObjectTask(String fromTaskId, String toStatus, String fromQueue);
    /**
     * insertWrapper, insertObjectReference and updateMultiMediaObject each take the acting userId
     * first, as the insert overloads do.
     */
    public void insertWrapper(final String userId, final String wrapType, final String folderId,
                                      final String folderTag, final String folderType, final String folderTitle, 
                                      final String parentFolderId, final String parentFolderType, final String folderObjectType, final String groupList);
    public void insertObjectReference(final String userId, final String objectId, 
    									final String folderId);
    public void updateMultiMediaObject(final String userId, final String objectId, final String description, 
            final String releasePackage, final String commodityJurisdiction, final String commodityClassification);

}
