package com.alvotor.solumina.multimedia;

import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sffnd.domain.ObjectClassification;

import java.util.Map;

/**
 * Data access for multimedia objects: inserting objects and revisions, updating object rows and 3D
 * models, and reading security group and object details.
 */
public interface MultimediaObjectApplicationDao {

    /**
     * Inserts multimedia object information
     *
     * @param multimediaObject object that needs to be inserted
     * @return the object id that was inserted
     */
    String mmObjectInsertWrapper(MultimediaObject multimediaObject);

    /**
     * Creates a new revision of an object
     *
     * @param multimediaObject the object that needs a new revision
     * @return the object id of the newly created revision
     */
    String mmObjectInsertNewRevWrapper(MultimediaObject multimediaObject);

    /**
     * Updates multimedia object information
     *
     * @param multimediaObject the object to be updated
     */
    void updateMmObject(MultimediaObject multimediaObject);

    /**
     * Finds max revision and corresponding object Id of the given object tag, object type and external version
     *
     * @param objectTag the object tag
     * @param objectType the object type
     * @param objectVer the object's external version
     * @return map containing attributes from the query
     */
    Map selectMaxMMObjectRevisionAndObjectId(String objectTag, String objectType, String objectVer);


    /**
     * Returns the next value of a string sequence; each call yields a new value rather than
     * repeating the last one.
     */
    String getNextStringSequence();

    /**
     * Updates the stored 3D model data for the given object and returns the number of rows
     * changed, so zero means no matching row was found.
     */
    int updateThreeDModelObject(ThreeDModel threeDModel);

    /**
     * Updates the classification recorded for an item-referenced object.
     */
    void updateItemReferencedClassificationObject(ObjectClassification objectClassification);
    /**
     * Returns boolean flag, if securityGroup is assigned to the given multimedia object.
     *
     * @param objectTag object tag
     * @param objectRev object revision
     * @param objectType object type
     * @param securityGroup security group
     *
     * @return boolean  flag
     */
    boolean selectMMSecurityGroupExists(String objectTag, String objectRev, String objectType, String securityGroup);

    /**
     * Returns the internal flag of the object type definition for the given object type.
     *
     * @param objectType object type (OBJECT_TYPE in SFCORE_OBJECT_TYPE_DEF)
     *
     * @return internal flag of the object type
     */
    String selectInternalFlag(String objectType);

    /**
     * Returns MMObject information for the given objectId
     *
     * @param objectId the object Id of the object whose information needs to be retrieved
     * @return the MMObject information
     */
    public MmObject selectMMObjectInfo(String objectId);
}
