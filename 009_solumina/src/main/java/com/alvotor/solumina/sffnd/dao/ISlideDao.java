package com.alvotor.solumina.sffnd.dao;

import java.util.List;
import java.util.Map;

/**
 * Holds multimedia objects, illustrations and their pages.
 */
public interface ISlideDao {
    boolean selectMultiMediaObjectInformationExists(String expectedObjectId, Number expectedObjectRevision, String activeState);
    /**
     * The one-argument overload checks only that the object exists, without the approved and web
     * flags.
     */
    boolean checkMultiMediaObjectExists(String expectedObjectId, String approvedFlag, String webFlag);
    boolean checkMultiMediaObjectExists(String expectedObjectId);
    /**
     * Dates and image set numbers are passed as Strings here, so their format is the caller's job.
     */
    void updateIllustrations(String activeState, String expectedApproveFlag, String expectedWebFlag, String expectedObjectId, String imageSetNumber, String dateTime);
    
    /**
     * Returns the next revision values as a column map for the illustration.
     */
    Map<String, Object> getNextRevisionForIllustartion(String expectedObjectId);
    void createIllustrationRevision(String expectedObjectId, String objectRevision , String activeState, String approvedFlag, String  webFlag, String pubFlag, String object_User, String pdf, String illustrationId);
    void insertIllustrationPageImage(String expectedObjectId, String objectRevisionId,  String description, String image, String alternatetext, String user, String dateTime, String sequence);
    List<Map<String, Object>> selectHtrefMultiMediaObject(String lastObjectId);
    /**
     * Deletes embedded multimedia for one active state only; pair it with the insert below to
     * replace them.
     */
    void deleteAllEmbededMultiMediaObject(String expectedObjectId, String expectedActiveState);
    void insertAllEmbededMultiMediaObject(String object_id, String object_revision, String active_state, String approved_flag, String web_flag, String change_reason_code, String standard_object, String server, String connection, String service);
    List selectMultiMediaObjectInfo(String contextObjectId);
    List selectObjectDetails(String expectedObjectId, String expectedFirstUpdateDate, String expectedLastUpdateDate);
    /**
     * Returns this revision and every earlier one of the object.
     */
    List selectThisAndAllPreviousRevisionsOfObject(String expectedObjectId);
    List selectIllustrationCommunicationIds(String objectId);
    /**
     * The two connection arguments are both of the initial update kind, and are given in this
     * order.
     */
    void createIllustrationFromFile(String expectedObjectId, String objectRevision, String activeState, String pubFlag, String approvedFlag, String webFlag, String changeReasonCode, String standardObjectId, String DateTime, String initialUpdateConnection, String initialUpdateConnection2);
    String getNextRevisionToCreateIllustartionFromFile(String originalObjectId);
    String selectMultiMediaObjectStatus(String illustrationID);
    
    /**
     * Copies the media object's security group, with alliance, connection and database user given
     * by the caller.
     */
    void copyMMObjectSecurityGroup(String expectedObjectId, String expectedSecurityGoupId, String expectedAllianceId, String updateConnection, String oracleUser, String expectedMediaDefId);
    String getSecurityGroup(String objectId);
}
