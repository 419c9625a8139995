/*
 * Declares reads and writes for multimedia and illustration objects, identified either by objectId
 * or by tag, revision and type. A new illustration revision is made in steps: get the next
 * revision, create the revision, insert its page image, then copy its security groups. Embedded
 * references are replaced by deleting every one for an object and then inserting the new set.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.List;
import java.util.Map;

public interface ISlideDao {
    /**
     * Here objectRevision is a Number, while the three-argument checkMultiMediaObjectExists takes
     * it as a String.
     */
    boolean selectMultiMediaObjectInformationExists(String objectTag, Number objectRevision, String objectType);
    /**
     * The one-argument overload checks by objectId alone.
     */
    boolean checkMultiMediaObjectExists(String objectTag, String objectRevision, String objetcType);
    boolean checkMultiMediaObjectExists(String objectId);
    void updateIllustrations(String userId, String objectId, String description, String resourcePackage, String commodityJurisdiction, String commodityClassification);
    
    /**
     * The name is spelled Illustartion and must be used that way. It returns the revision data as
     * a Map keyed by String.
     */
    Map<String, Object> getNextRevisionForIllustartion(String oldObjectId);
    /**
     * objectId and userId come after the descriptive fields, so argument order must be followed
     * exactly.
     */
    void createIllustrationRevision(String oldObjectId, String objectTag , String objectRev, String classification, String  description, String releasePackage, String objectId, String userId, String workFlow);
    /**
     * The page image insert takes both the new objectId and the old objectId and revision.
     */
    void insertIllustrationPageImage(String userId, String newObjectId,  String objectType, String objectTag, String objectRev, String format, String oldObjectRev, String oldObjectId);
    List<Map<String, Object>> selectHtrefMultiMediaObject(String objectId);
    /**
     * Deletes all embedded multimedia of objectId; pair it with the insert below to replace them.
     */
    void deleteAllEmbededMultiMediaObject(String userId, String objectId);
    /**
     * The htref arguments give the embedding object, the embedded object with its type and block,
     * the URL prefix, params and suffix, a reference id and a source object.
     */
    void insertAllEmbededMultiMediaObject(String userId, String htrefObjectId, String htrefEmbeddedObjectId, String htrefEmbedObjectType, String htrefBlockId, String htrefUrlPrefix, String htrefUrlParams, String htrefUrlSuffix, String htrefRefId, String htrefSourceObjectId);
    List selectMultiMediaObjectInfo(String objectId);
    List selectObjectDetails(String objectTag, String objectRevision, String objectType);
    /**
     * Takes one objectId and returns a raw List.
     */
    List selectThisAndAllPreviousRevisionsOfObject(String objectId);
    List selectIllustrationCommunicationIds(String objectId);
    /**
     * Takes objectType and textData where createIllustrationRevision does not.
     */
    void createIllustrationFromFile(String oldObjectId, String objectTag, String objectRev, String classification, String description, String releasePackage, String objectId, String userId, String objectType, String textData, String workFlow);
    /**
     * Takes only the tag and returns the next revision as a String, for use with
     * createIllustrationFromFile.
     */
    String getNextRevisionToCreateIllustartionFromFile(String objectTag);
    String selectMultiMediaObjectStatus(String objectId);
    
    /**
     * Copies the security groups of oldObjectId at oldObjectRev to newObjectId, newObjectRev and
     * objectTag.
     */
    void copyMMObjectSecurityGroup(String oldObjectId, String newObjectId, String oldObjectRev, String newObjectRev, String userId, String objectTag);
    /**
     * Returns the group as a single String.
     */
    String getSecurityGroup(String objectId);
}
