/*
 * Service layer for multimedia objects that hands storage work to an injected IMultiMediaObjectDao
 * and coordinates follow-up work in plan notifications, standard text and user messages. Deletion
 * reads result entries from the map the DAO returns and turns them into shown messages or a raised
 * error. Insertion fills in the document type and subtype for slides that have a workflow, then
 * passes every value to the DAO. Completing a task maps the task to its object and updates that
 * object's status. For a completed object it also resolves changes and, for any revision other
 * than 1, pushes the latest revision to plans and standard text according to the object type.
 */
package com.alvotor.solumina.sfcore.application.impl;

import com.alvotor.common.BinaryParameter;
import com.alvotor.common.Reference;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sfcore.dao.IMultiMediaObjectDao;
import com.alvotor.solumina.sffnd.application.IStandardText;
import com.alvotor.solumina.sfpl.application.IPlanNotification;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MultiMediaObjectImpl implements IMultiMediaObject {

    /**
     * Supplied only through setMultiMediaObjectDao and used directly by every DAO-backed method,
     * so it must be set before those methods are called.
     */
    private IMultiMediaObjectDao multiMediaObjectDao = null;

    @Reference
    private IPlanNotification planNotification = null;

    @Reference
    private IStandardText standardText = null;

    @Reference
    private IMessage message = null;


    @Override
    public void deleteMultiMediaObject(String objectId) {

        String actionStatus = null;
        String changeList = null;
        String errorMessage = null;
        // The DAO reports its outcome under the keys ACTION_STATUS, CHANGE_LIST and ERROR_MESSAGE;
        // a missing key reads as null, which isNotEmpty treats as nothing to report.
        Map msgMap = multiMediaObjectDao.deleteMultiMediaObject(objectId);

        actionStatus = (String)msgMap.get("ACTION_STATUS");
        changeList = (String)msgMap.get("CHANGE_LIST");
        errorMessage = (String)msgMap.get("ERROR_MESSAGE");

        // The status and the change list are shown first, so both are issued before raiseBISError
        // is called for any error message.
        if (StringUtils.isNotEmpty(actionStatus))
            this.message.showMessage("MFI_6FF99EABD9BB44DA8A833CECFF3F084A", actionStatus);
        if (StringUtils.isNotEmpty(changeList))
            this.message.showMessage("MFI_49EF3CE8AA244E9795303E6F710A8123", changeList);
        if (StringUtils.isNotEmpty(errorMessage))
            this.message.raiseBISError("MFI_20", errorMessage);
    }


    /**
     * Calls the full overload with null values by default.
     */
    @Override
    public void insertMultiMediaObject(String userId, String folderId, String objectId, String objectType,
            String objectTag, String objectRevision, String objectDescription, String blockType, String format,
            Number ownerGroup, String objectReference, String objectParameters, BinaryParameter textData,
            BinaryParameter binaryData, BinaryParameter thumbnail, String classification, String category,
            String status) {

        // The seven trailing nulls fill releasePackage, commodityJurisdiction,
        // commodityClassification, securityGroup, workFlow, documentType and documentSubtype; with
        // workFlow null, the slide rule in the full overload never applies on this path.
        insertMultiMediaObject(userId, folderId, objectId, objectType, objectTag, objectRevision, objectDescription,
                blockType, format, ownerGroup, objectReference, objectParameters, textData, binaryData, thumbnail,
                classification, category, status, null, null, null, null, null, null, null);
    }


    @Override
    public void insertMultiMediaObject(String userId, String folderId, String objectId, String objectType,
            String objectTag, String objectRevision, String objectDescription, String blockType, String format,
            Number ownerGroup, String objectReference, String objectParameters, BinaryParameter textData,
            BinaryParameter binaryData, BinaryParameter thumbnail, String classification, String category,
            String status, String releasePackage, String commodityJurisdiction, String commodityClassification,
            String securityGroup, String workFlow, String documentType, String documentSubtype) {

        // Only a SLIDE with a non-empty workflow gets its document type forced to Illustration and
        // its subtype copied from classification, overriding the values passed in; e.g. SLIDE,
        // workflow set, classification X gives Illustration / X.
        if (StringUtils.equals(objectType, "SLIDE") && StringUtils.isNotEmpty(workFlow)) {
            documentType = "Illustration";
            documentSubtype = classification;
        }
        // The DAO takes a different order than this method: three nulls after status, then
        // releasePackage, documentType, documentSubtype, workFlow, and the commodity and security
        // values last, so any change here must follow the DAO signature.
        multiMediaObjectDao.insertMultiMediaObject(userId, folderId, objectId, objectType, objectTag,
                objectRevision, objectDescription, blockType, format, ownerGroup, objectReference, objectParameters,
                textData, binaryData, thumbnail, classification, category, status, null, null, null, releasePackage,
                documentType, documentSubtype, workFlow, commodityJurisdiction, commodityClassification, securityGroup);
    }


    /**
     * Looks up the object type and checks whether the object is or contains a CAD drawing.
     */
    @Override
    public boolean checkCadDrawing(String objectId) {

        // A null or empty result means no type could be found, and the method then returns false.
        Map objectInfo = multiMediaObjectDao.selectObjectTypeAndFileName(objectId);

        String objectType = null;

        if (objectInfo != null && !objectInfo.isEmpty()) {
            objectType = (String) objectInfo.get("OBJECT_TYPE");

            return containsCadDrawing(objectId, objectType);
        }

        return false;
    }

    /**
     * If document is a slide, return true if multi object contains at least one CAD drawing. Otherwise,
     * if documents type is CAD drawing, return true, else return false
     *
     * @param objectId
     * @param objectType
     * @return true if multimedia object is CAD or contains CAD, false otherwise
     */
    protected boolean containsCadDrawing (String objectId, String objectType) {
        boolean returnValue = false;

        // If object is a slide, check if slide contains embedded CAD drawings
        if (StringUtils.equals(objectType, "SLIDE")) {
            // count embedded CAD drawing references of the slide
            int multiMediaObjectReferenceCount = multiMediaObjectDao.selectEmbeddedObjectReferenceCount(
                    objectId, "CADDRAWING");
            if (multiMediaObjectReferenceCount > 0) {
                returnValue = true;
            }
        }
        else if (StringUtils.equals(objectType, "CADDRAWING")) {
            returnValue = true;
        }
        return returnValue;
    }


    // Always reports no match.
    public boolean checkObjectType(String objectId, String objectType) {
        return false;
    }


    @Override
    public void updateMultimediaObjectCatetoryStatus(String objectId, String category, String status) {

        multiMediaObjectDao.updateMultimediaObjectCategoryStatus(objectId, category, status);
    }


    @Override
    public boolean hasMultiMediaObjectReference(String objectId, String objectType) {

        boolean hasReference = false;

        hasReference = multiMediaObjectDao.selectHasReference(objectId, objectType);

        return hasReference;
    }


    @Override
    public void completeMultimediaObjectTask(String fromTaskId, String toStatus, String fromQueue) {

        String objectId = null;

        // Expects the task id to resolve to a row; the OBJECT_ID it carries drives every later
        // lookup and update.
        Map object = multiMediaObjectDao.selectMultimediaObjectTaskObjectId(fromTaskId);
        objectId = (String)object.get("OBJECT_ID");

        Map objectInformation = multiMediaObjectDao.selectMultimediaObjectObjectType(objectId);
        String objectType = (String)objectInformation.get("OBJECT_TYPE");
        String objectTag = (String)objectInformation.get("OBJECT_TAG");
        String objectRev = (String)objectInformation.get("OBJECT_REV");
        String blockType = (String)objectInformation.get("BLOCKTYPE");

        // This match ignores case, unlike the exact comparisons below, so a lower-case stdtext
        // un-completes illustrations here but later takes the FILE push branch rather than the
        // STDTEXT one.
        if (StringUtils.equalsIgnoreCase(objectType, "STDTEXT")) {
            standardText.unCompleteIllustrationInStdText(fromTaskId);
        }
        // An accepted object is stored as complete.
        if (StringUtils.equals(toStatus, "ACCEPT")) {
            toStatus = "COMPLETE";
        }

        // Category is passed as null and the status is the mapped one, so ACCEPT is stored as
        // COMPLETE.
        updateMultimediaObjectCatetoryStatus(objectId, null, toStatus);

        // Because of the mapping above, both ACCEPT and COMPLETE reach change resolution and the
        // revision pushes.
        if (StringUtils.equals(toStatus, "COMPLETE")) {

            // Only objectId and this calledFrom label are passed to
            // updatePlannedActionAndChangeRequest; every other argument is null.
            String calledFrom = "Complete Task And Resolve Change";

            //call resolve changes;
            planNotification.updatePlannedActionAndChangeRequest(null, null, null, null, null, objectId, null, null, null, null, null, null, null, null, null, null, null, calledFrom);

            // Pushes are skipped only when objectRev is exactly "1"; a null revision still goes
            // through the type checks.
            if (!StringUtils.equals(objectRev, "1")) {
                if (StringUtils.equals(objectType, "SLIDE")) {
                    planNotification.pushLatestIllustrations(objectTag, objectId, objectRev, "SLIDE", null, null, null, null);
                    standardText.pushLatestIllustrations(objectTag, objectId, objectRev, "SLIDE", null);

                }

                // Every type other than SLIDE, STDTEXT and STDOPER is pushed as FILE, so STDOPER
                // objects get no push at all.
                if (!StringUtils.equals(objectType, "SLIDE") && !StringUtils.equals(objectType, "STDTEXT") && !StringUtils.equals(objectType, "STDOPER")) {
                    planNotification.pushLatestIllustrations(objectTag, objectId, objectRev, StringUtils.upperCase("File"), null, null, null, null);
                    standardText.pushLatestIllustrations(objectTag, objectId, objectRev, StringUtils.upperCase("File"), null);

                }

                // A standard text revision is pushed only to plans, along with its blockType, and
                // not to standard text.
                if (StringUtils.equals(objectType, "STDTEXT")) {
                    planNotification.pushLatestStdTextRev(objectTag, objectId, objectRev, null, null, null, blockType);

                }
            }
        }

    }


    public void setMultiMediaObjectDao(IMultiMediaObjectDao multiMediaObjectDao) {
        this.multiMediaObjectDao = multiMediaObjectDao;
    }



    @Override
    public void insertObjectReference(String userId, String objectId, String folderId) {
        multiMediaObjectDao.insertObjectReference(userId, objectId, folderId);

    }


    @Override
    public void insertWrapper(String userId, String wrapType, String folderId, String folderTag, String folderType,
            String folderTitle, String parentFolderId, String parentFolderType, String folderObjectType, String groupList) {
        multiMediaObjectDao.insertWrapper(userId, wrapType, folderId, folderTag, folderType, folderTitle,
                parentFolderId, parentFolderType, folderObjectType, groupList);

    }


    @Override
    public void updateMultiMediaObject(String userId, String objectId, String description,
            String releasePackage, String commodityJurisdiction, String commodityClassification) {

    multiMediaObjectDao.updateMultiMediaObject(userId, objectId, description,
                    releasePackage, commodityJurisdiction, commodityClassification);
    }


    public void setPlanNotification(IPlanNotification planNotification) {
        this.planNotification = planNotification;
    }

    public void setStandardText(IStandardText standardText) {
        this.standardText = standardText;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }


}
