/*
 * Manages illustration objects, stored as multimedia objects of type SLIDE, through their
 * lifecycle: creating, revising, copying from a file, updating, validating and deleting them. Each
 * public entry point starts with a privilege or state check that reports problems through
 * message.raiseError. It then draws new ids from the shared sequence and writes through the slide
 * DAO and the multimedia object service. Finally it opens the object in the UI and, when
 * associateChange is "Y", shows the change notification dialog. Revision creation also reads
 * change-request values from the user's session context and clears them afterwards.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sffnd.application.ICommunication;
import com.alvotor.solumina.sffnd.application.IDirectNumericControl;
import com.alvotor.solumina.sffnd.application.IDrawing;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IProcess;
import com.alvotor.solumina.sffnd.application.ISlide;
import com.alvotor.solumina.sffnd.application.IStandardText;
import com.alvotor.solumina.sffnd.application.IThreeDModels;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IDrawingDao;
import com.alvotor.solumina.sffnd.dao.ISecurityGroupDao;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IPlanNotification;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class SlideImpl implements ISlide {
    private ISlideDao slideDao = null;
    private IMessage message = null;
    private IMultiMediaObject multiMediaObject = null;
    private IDrawingDao drawingDao = null;
    private IStandardTextDao standardTextDao = null;
    /**
     * Supplies new object ids, page image ids and embedded reference ids. Each nextStringValue
     * call consumes a value, so a request that later raises an error still uses up the ids drawn
     * before the error.
     */
    private DataFieldMaxValueIncrementer soluminaSequence = null;
    private IEvent event = null;
    private IReleasePackageDao releasePackageDao = null;
    private IChangeRequestDao changeRequestDao = null;
    
    @Reference
    private IDrawing drawing = null;
    @Reference
    private IProcess process = null;
    @Reference
    private IThreeDModels threeDModels = null;
    @Reference
    private IDirectNumericControl directNumericControl = null;
    @Reference
    private IValidator validator = null;
    private IWorkPackageDao workPackageDao = null;    
    private IChangeRequestHelper changeRequestHelper = null;
    @Reference
    private IChangeRequest changeRequest = null;
    @Reference
    private IDocumentTypeDao documentTypeDao = null;
    
    private IPlanNotification planNotification = null;
    private IStandardText standardText = null;
    @Reference
    private ICommunication communication = null;
    @Reference
    private IFile file = null;
    @Reference
    private ISecurityGroupDao securityGroupDao = null;
    
    /**
     * Used only at debug level, to record the data-access exceptions that the methods below turn
     * into user messages.
     */
    private Log logger = LogFactory.getLog(getClass());

    /**
     * Reads the object's tag, revision and type, then raises an error in two cases. The first is
     * when the tag is shared by more than one object and the slide DAO reports multimedia
     * information for this tag, revision and type. The second is when the object is still
     * referenced as a SLIDE. When neither holds, the method returns without effect.
     */
    public void checkSlideDeletion(String objectId) {
	String objectTag = null;
	Number objectRevisionValue = null;
	int multiMediaObjectCount;
	boolean multiMediaObjectInformationExists;
	boolean multiMediaObjectHasReference;
	Map multiMediaObjectMap = drawingDao.selectMultiMediaObject(objectId);
	objectTag = (String) multiMediaObjectMap.get("OBJECT_TAG");
	String objectRevision = (String) multiMediaObjectMap.get("OBJECT_REV");
	String objectType = (String) multiMediaObjectMap.get("OBJECT_TYPE");
	// The revision arrives as a string and is parsed only when non-empty, so a null or empty
	// revision reaches the DAO as null; "3" becomes the number 3.
	if (StringUtils.isNotEmpty(objectRevision)) {
	    objectRevisionValue = NumberUtils.createNumber(objectRevision);
	}
	// The detailed existence query runs only when the count exceeds one, for example when
	// revisions 1 and 2 of the same tag both exist (count 2).
	multiMediaObjectCount = standardTextDao.selectObjectCount(objectTag,
		null);
	if (multiMediaObjectCount > 1) {
	    multiMediaObjectInformationExists = slideDao
		    .selectMultiMediaObjectInformationExists(objectTag,
			    objectRevisionValue, objectType);
	    if (multiMediaObjectInformationExists) {
		message.raiseError("MFI_13723D18042E16BDE0440003BA560E35");
	    }
	}
	multiMediaObjectHasReference = multiMediaObject
		.hasMultiMediaObjectReference(objectId, "SLIDE");
	if (multiMediaObjectHasReference) {
	    message.raiseError("MFI_13723D18042F16BDE0440003BA560E35");
	}
    }
    /**
     * Creates revision 1 of a new SLIDE object and returns a map holding its OBJECT_ID and a
     * SECURITY_GROUP key with a null value. The privilege check and id draw run before the
     * duplicate check, so a duplicate tag still consumes a sequence value.
     */
    public Map insertIllustrations(String objectTag, String objectDescription,
	    String classification, String releasePackage, String slideModified,
	    String calledFrom, String commodityJurisdiction,
	    String commodityClassification, String associateChange,String workFlow) {
	checkUserPrivilegeForIllustrations();
	String newObjectId = soluminaSequence.nextStringValue();
	// New illustrations always start at revision "1", the string form of INTEGER_ONE.
	String objectRev = NumberUtils.INTEGER_ONE.toString();
	raiseErrorIfMultiMediaObjectExists(objectTag, objectRev);

	// An empty or null workflow falls back to the default that the document type table holds for
	// "Illustration" with this classification.
	if(StringUtils.isEmpty(workFlow)){
	    workFlow = documentTypeDao.selectDefaultWorkFlow("Illustration", classification);
	}	
	
	// Arguments are positional. The type "SLIDE" and revision objectRev must match the values the
	// duplicate check above used.
	multiMediaObject.insertMultiMediaObject(ContextUtil.getUsername(),
		null, newObjectId, "SLIDE", objectTag, objectRev,
		objectDescription, null, null, null, null, null, null, null,
		null, classification, null, null, releasePackage,
		commodityJurisdiction, commodityClassification, null,workFlow, null, null);
	Map<String, Object> newObjectInfo = new HashMap<String, Object>();
	newObjectInfo.put("OBJECT_ID", newObjectId);
	// The key is present with a null value, so callers that read SECURITY_GROUP get null rather
	// than a missing entry.
	newObjectInfo.put("SECURITY_GROUP", null);

	// The tab is opened before the optional change notification dialog, so the dialog refers to an
	// object that is already shown.
	launchSlideTab(calledFrom, newObjectId);
	if (SoluminaUtils.stringEquals(associateChange, "Y")) {
	    changeRequest.showChangeNotificationUdv(null, null, newObjectId,
		    null, null, null, null, null, null, null, null, null,
		    null, null);
	}
	return newObjectInfo;
    }

    /**
     * Duplicates are judged by the tag, revision and SLIDE type together; the same tag at another
     * revision does not trigger the error.
     */
    protected void raiseErrorIfMultiMediaObjectExists(String objectTag,
	    String objectRev) {
	if (slideDao.checkMultiMediaObjectExists(objectTag, objectRev, "SLIDE")) {
	    message.raiseError("MFI_6264B87D08DF4537A72914946BF95955");
	}
    }

    /**
     * Only the exact value "CREATE_NEW" uses launchSlide. Any other value, including null, opens
     * the object in a new tab in EDIT mode.
     */
    protected void launchSlideTab(String calledFrom, String newObjectId) {
	if (SoluminaUtils.stringEquals("CREATE_NEW", calledFrom)) {
	    event.launchSlide(newObjectId);
	} else {
	    event.launchSlideWithNewTab(newObjectId, "EDIT");
	}

    }

    /**
     * Refuses to continue while the slide has unsaved changes (slideModified equals "1"), then
     * picks a dialog by calledFrom. "CREATE_REV" opens the create-revision dialog and "COPY_REV"
     * opens the copy dialog; any other value shows nothing. Parameters are passed as
     * comma-separated KEY=VALUE pairs with null text replaced by "". For example, tag "A1" with a
     * null description gives "OBJECT_ID=7,OBJECT_TAG=A1,OBJECT_DESC=,...". A null oldObjectId is
     * not defaulted and becomes the text "null" through string concatenation.
     */
    public void mmObjectCreate(String oldObjectId, String objectTag,
	    String objectDescription, String classification,
	    String releasePackage, String slideModified, String calledFrom) {
	if (SoluminaUtils.stringEquals(slideModified,
		NumberUtils.INTEGER_ONE.toString())) {
	    message.raiseError("MFI_88D4A1B9113B416C8D2701C88B0482B0");
	}
	if (SoluminaUtils.stringEquals(calledFrom, "CREATE_REV")) {
            event.showUdv(
                    "MFI_1F3612F3AE0F4B058C61358630210F47",
                    StringUtils.upperCase("Insert"),
                    LanguageUtils.getMessage("create.revision"),
                    "",
                    "OBJECT_ID=" + oldObjectId + "," + "OBJECT_TAG="
                            + StringUtils.defaultIfEmpty(objectTag, "") + ","
                            + "OBJECT_DESC="
                            + StringUtils.defaultIfEmpty(objectDescription, "")
                            + "," + "CLASSIFICATION="
                            + StringUtils.defaultIfEmpty(classification, "")
                            + "," + "RELEASE_PACKAGE="
                            + StringUtils.defaultIfEmpty(releasePackage, "")
                            + "," + "CALLED_FROM="
                            + StringUtils.defaultIfEmpty(calledFrom, ""));
        } else if (SoluminaUtils.stringEquals(calledFrom, "COPY_REV")) {
            event.showUdv(
                    "MFI_D35F68F6E04F432390D13D0F359265DB",
                    StringUtils.upperCase("Insert"),
                    LanguageUtils.getMessage("copy.illustration"),
                    "",
                    "OBJECT_ID=" + oldObjectId + "," + "OBJECT_TAG="
                            + StringUtils.defaultIfEmpty(objectTag, "") + ","
                            + "OBJECT_DESC="
                            + StringUtils.defaultIfEmpty(objectDescription, "")
                            + "," + "CLASSIFICATION="
                            + StringUtils.defaultIfEmpty(classification, "")
                            + "," + "RELEASE_PACKAGE="
                            + StringUtils.defaultIfEmpty(releasePackage, "")
                            + "," + "CALLED_FROM="
                            + StringUtils.defaultIfEmpty(calledFrom, ""));
	}
    }

    /**
     * Works in this order: privilege check, then the next revision ("1" unless calledFrom is
     * "CREATE_REV"), then a fresh id. The DAO copy of the old object follows, then the release
     * package check, then the embedded objects and the page image row. Classification-specific
     * rows come next, then completion of any change request held in the session, the launch, and
     * the optional notification. Session keys are cleared last.
     */
    public void createIllustrationsRevision(String oldObjectId,
	    String objectTag, String objectDescription, String classification,
	    String releasePackage, String slideModified, String oldObjectRev,
	    String calledFrom, String associateChange,String workFlow) {
	checkUserPrivilegeForIllustrations();
	String nextObjectRev = getNextObjectRevisionOrRaiseError(oldObjectId,
		calledFrom);
	String newObjectId = soluminaSequence.nextStringValue();
	String userId = ContextUtil.getUsername();
	// Only a data integrity violation, such as a duplicate tag and revision, is turned into the
	// tag-specific message. The release package check sits inside the same try block but raises
	// its own messages.
	try {
	    slideDao.createIllustrationRevision(oldObjectId, objectTag,
		    nextObjectRev, classification, objectDescription,
		    releasePackage, newObjectId, userId,workFlow);
	    raiseErrorOrUpdateReleasePackageStatus(releasePackage);
	} catch (DataIntegrityViolationException e) {
	    logger.debug(e.getMessage());
	    message.raiseError("MFI_6890CDD0CD6D478CB2BBC14C0F39A929",
		    objectTag);
	}
	// Clears any embedded rows already under the new id, so the copy that follows starts from an
	// empty set.
	slideDao.deleteAllEmbededMultiMediaObject(userId, newObjectId);
	insertEmbededMultiMediaObject(oldObjectId, newObjectId, userId,
		oldObjectRev, nextObjectRev, objectTag);
	// The page image gets its own sequence id, type PAGEIMAGE and format JPG, and points back to
	// the old object and revision.
	String pageImageId = soluminaSequence.nextStringValue();
	slideDao.insertIllustrationPageImage(userId, pageImageId, "PAGEIMAGE",
		newObjectId, nextObjectRev, "JPG", oldObjectRev, oldObjectId);
	insertMultimediaObjectsBasedOnClassification(oldObjectId, classification, newObjectId);
	// When the session carries a change request id, the new object is recorded as the completed
	// planned action and the file is pushed through the take-action helper. In that case the
	// notification dialog below is skipped.
	String changeRequestIdSession = (String)ContextUtil.getUser().getContext().get("CHANGE_REQUEST_ID");
	String plannedActionIdSession = (String)ContextUtil.getUser().getContext().get("PLANNED_ACTION_ID");
	if(StringUtils.isNotEmpty(changeRequestIdSession)){
	    String completeActionCalledFrom = "Complete Action";	   
	    changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestIdSession, plannedActionIdSession,releasePackage,null, null, newObjectId, null, null, null, null, null, null, null, null, null, null, null, completeActionCalledFrom);	    
	    changeRequestHelper.pushFileToSlideViaTakeAction(changeRequestIdSession, plannedActionIdSession);	    	    	    
	}
	event.launchSlide(newObjectId);
	if (StringUtils.isEmpty(changeRequestIdSession) && SoluminaUtils.stringEquals(associateChange, "Y")) {	    
	    changeRequest.showChangeNotificationUdv(null, null, newObjectId,
		    null, null, null, null, null, null, null, null, null, null,
		    null);
	}
	// Clearing these keys keeps a later request in the same session from attaching its object to
	// this change request or planned action.
	ContextUtil.getUser().getContext().set("CHANGE_REQUEST_ID", null);
	ContextUtil.getUser().getContext().set("PLANNED_ACTION_ID", null);
	ContextUtil.getUser().getContext().set("PWP_ID", null);	    	
    }
    
    /**
     * Adds the type-specific row matching the classification by exact string. An unmatched value,
     * such as "Other", adds nothing. The four checks are separate ifs, but their values differ, so
     * at most one fires.
     */
    protected void insertMultimediaObjectsBasedOnClassification(String oldObjectId, String classification,String newObjectId){
	if (SoluminaUtils.stringEquals(classification,"Drawings")) {
	    drawing.insertDrawing(newObjectId, null, null, null, null, null,
		    null, null, oldObjectId, null, null);
	}
	if (SoluminaUtils.stringEquals(classification,"3D Models")) {
	    threeDModels.insert3DModels(newObjectId, null, null, null, null,
		    null, null, null, null, null, oldObjectId, null, null, null);
	}
	if (SoluminaUtils.stringEquals(classification,"DNC")) {
	    directNumericControl.insertDirectNumericControl(newObjectId,
		    null, null, oldObjectId, null, null);
	}
	if (SoluminaUtils.stringEquals(classification,"Process Specs")) {
	    process
		    .insertProcessSpecification(newObjectId, null, null,
			    oldObjectId, null, null, null, null, null, null,
			    null, null, null, null, null, null, null, null,
			    null, null, null, null, null, null, null, null,
			    null, null, null, null, null, null, null, null,
			    null, null, null, null, null, null, null);
	}	
	
    }
    
    /**
     * The privilege name checked is "SLIDE_EDIT", after upper-casing.
     */
    protected void checkUserPrivilegeForIllustrations() {
	validator
		.checkUserPrivilege(StringUtils.upperCase("Slide_Edit"));
    }

    /**
     * Copies each embedded-object row of the old object to the new one, keeping the original
     * REF_ID, block and URL parts. It then copies the security group rows for the new revision.
     * When the old object has security groups, it also writes the new object id into the security
     * group tables.
     */
    protected void insertEmbededMultiMediaObject(String oldObjectId,
	    String newObjectId, String userId, String oldObjectRev,
	    String newObjectRev, String objectTag) {
	List<Map<String, Object>> allEmbedObjectsList = slideDao
		.selectHtrefMultiMediaObject(oldObjectId);
	Iterator allEmbedObjectsListIterator = allEmbedObjectsList.listIterator();
	while (allEmbedObjectsListIterator.hasNext()) {
	    Map<String, Object> allEmbedObjectsMap = (Map<String, Object>) allEmbedObjectsListIterator
		    .next();
	    String htrefEmbeddedObjectId = (String) allEmbedObjectsMap
		    .get("EMBEDDED_OBJECT_ID");
	    String htrefRefId = (String) allEmbedObjectsMap.get("REF_ID");
	    String htrefEmbedObjectType = (String) allEmbedObjectsMap
		    .get("EMBEDDED_OBJECT_TYPE");
	    String htrefBlockId = (String) allEmbedObjectsMap.get("BLOCK_ID");
	    String htrefUrlPrefix = (String) allEmbedObjectsMap
		    .get("URL_PREFIX");
	    String htrefUrlParams = (String) allEmbedObjectsMap
		    .get("URL_PARAMS");
	    String htrefUrlSuffix = (String) allEmbedObjectsMap
		    .get("URL_SUFFIX");
	    slideDao.insertAllEmbededMultiMediaObject(userId, newObjectId,
		    htrefEmbeddedObjectId, htrefEmbedObjectType, htrefBlockId,
		    htrefUrlPrefix, htrefUrlParams, htrefUrlSuffix,
		    htrefRefId, null);
	}
	slideDao.copyMMObjectSecurityGroup(oldObjectId, newObjectId,
		oldObjectRev, newObjectRev, userId, objectTag);
	String oldSecurityGroups = slideDao.getSecurityGroup(oldObjectId);
	// A null or empty security group string skips both updates.
	if(!StringUtils.isEmpty(oldSecurityGroups)){
	    securityGroupDao.updateSecurityGroupWithEmbeddedObjectId(oldSecurityGroups, newObjectId);
	    securityGroupDao.updateSecurityGroupInObjectClassification(oldSecurityGroups,newObjectId);
	}
    }

    /**
     * Returns "1" unless calledFrom is "CREATE_REV" and the DAO returns a non-empty row. In that
     * case the current status must equal "Complete", compared case-insensitively, or an error is
     * raised. The result is NEXT_OBJECT_REV converted by String.valueOf, so a numeric 3 gives "3"
     * and a missing key gives "null".
     */
    protected String getNextObjectRevisionOrRaiseError(String oldObjectId,
	    String calledFrom) {
	String nextObjectRev = NumberUtils.INTEGER_ONE.toString();
	if (SoluminaUtils.stringEquals(calledFrom, "CREATE_REV")) {
	    Map<String, Object> illustrationInfoMap = slideDao
		    .getNextRevisionForIllustartion(oldObjectId);
	    if (!illustrationInfoMap.isEmpty()) {
		String status = (String) illustrationInfoMap.get("STATUS");
		if (!StringUtils.equalsIgnoreCase(status, "Complete")) {
		    message
			    .raiseError("MFI_98DA94F215AE439AB7875082EADF01E6");
		}
		nextObjectRev = String.valueOf(illustrationInfoMap
			.get("NEXT_OBJECT_REV"));
	    }
	}
	return nextObjectRev;
    }

    /**
     * An empty release package does nothing. "RELEASED" or "CANCELED" raises an error naming the
     * status. "PENDING" or "IN QUEUE" is moved to "ACTIVE" by the current user, and any other
     * status is left as it is.
     */
    protected void raiseErrorOrUpdateReleasePackageStatus(String releasePackage) {
	if (StringUtils.isNotEmpty(releasePackage)) {
	    String releasePackageStatus = workPackageDao
		    .selectWorkPackageStatus(releasePackage);
	    if (SoluminaUtils.stringEquals(releasePackageStatus, "RELEASED")
		    || SoluminaUtils.stringEquals(releasePackageStatus,
			    "CANCELED")) {
		message.raiseError("MFI_52541", releasePackageStatus);
	    }
	    if (SoluminaUtils.stringEquals(releasePackageStatus, "PENDING")
		    || SoluminaUtils.stringEquals(releasePackageStatus,
			    "IN QUEUE")) {
		releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "ACTIVE", releasePackage, ContextUtil.getUsername());
	    }
	}
    }

    /**
     * Validates first, then updates the description, release package and commodity fields. With
     * associateChange "Y", it opens the notification dialog with "Update" as the final argument.
     */
    public void updateIllustrations(String objectId, String objectDescription,
	    String releasePackage, String commodityJurisdiction,
	    String commodityClassification, String associateChange) {
	validateUpdateIllustrations(objectId);
	String userId = ContextUtil.getUsername();
	slideDao.updateIllustrations(userId, objectId, objectDescription,
		releasePackage, commodityJurisdiction, commodityClassification);
	if (SoluminaUtils.stringEquals(associateChange, "Y")) {
	    changeRequest.showChangeNotificationUdv(null, null, objectId, null,
		    null, null, null, null, null, null, null, null, null,
		    "Update");
	}
    }
    
    /**
     * When no object row exists, the empty-result exception is logged and status stays null, so
     * the completion check passes. Here the comparison is exact against "COMPLETE", unlike the
     * case-insensitive check used when revising. A SLIDE reference then blocks the update.
     */
    protected void validateUpdateIllustrations(String objectId) {
	String status =null;
	checkUserPrivilegeForIllustrations();
	try {
	    Map<String, Object> statusSet = standardTextDao
		    .selectObjectInformation(objectId);
	    status = (String) statusSet.get("STATUS");
	} catch (EmptyResultDataAccessException erdae) {
	    logger.debug(erdae.getMessage());

	}
	if (SoluminaUtils.stringEquals(status, StringUtils
		.upperCase("Complete"))) {
	    message.raiseError("MFI_13723D18042D16BDE0440003BA560E35", status);
	}
	if (multiMediaObject.hasMultiMediaObjectReference(objectId,"SLIDE")) {
	    message.raiseError("MFI_E21018D8C0404DE682CE48E9D198FAB8");
	}
    }
    /**
     * The initial "Null" is overwritten at once, so the result holds the stored classification or
     * null. ListOrderedMap keeps CLASSIFICATION ahead of SECURITY_GROUP in iteration order.
     */
    public Map getClassification(String objectId) {
	String classification = "Null";
	classification = (String) drawingDao.selectMultiMediaObject(objectId)
		.get("CLASSIFICATION");
	Map row = new ListOrderedMap();
	row.put("CLASSIFICATION", classification);
	row.put("SECURITY_GROUP", null);
	return row;
    }

    /**
     * Requires both SLIDE_EDIT and FILE_EDIT. It creates revision 1 of a new SLIDE object whose
     * text links to the source file, then embeds that file as a single IMAGE object under a fresh
     * reference id. It then adds any classification-specific row and opens the new object in EDIT
     * mode in a new tab.
     */
    public void saveAsIllustrationsFromFile(String oldObjectId,
	    String objectTag, String objectDescription, String classification,
	    String oldObjectRev, String associateChange, String releasePackage,
	    String calledFrom,String workFlow) {
	checkUserPrivilegeForIllustrations();
	validator.checkUserPrivilege("FILE_EDIT");
	String nextObjectRev = NumberUtils.INTEGER_ONE.toString();
	String newObjectId = soluminaSequence.nextStringValue();
	String userId = ContextUtil.getUsername();
	// For example, old id 42 gives the text data "@OBJECT_ID=42".
	String textData = "@OBJECT_ID=" + oldObjectId;
	try {
	    slideDao.createIllustrationFromFile(oldObjectId, objectTag,
		    nextObjectRev, classification, objectDescription,
		    releasePackage, newObjectId, userId, "SLIDE", textData,workFlow);
	} catch (DataIntegrityViolationException e) {
	    logger.debug(e.getMessage());
	    message.raiseError("MFI_6890CDD0CD6D478CB2BBC14C0F39A929",
		    objectTag);
	}
	// Clears any embedded rows under the new id before the one IMAGE row is inserted.
	slideDao.deleteAllEmbededMultiMediaObject(userId, newObjectId);
	String refId = soluminaSequence.nextStringValue();
	slideDao
		.insertAllEmbededMultiMediaObject(userId, newObjectId,
			oldObjectId, StringUtils.upperCase("Image"), null,
			null, null, null, refId, null);
	insertMultimediaObjectsBasedOnClassification(oldObjectId, classification, newObjectId);
	if (SoluminaUtils.stringEquals(associateChange, "Y")) {
	    changeRequest.showChangeNotificationUdv(null, null, newObjectId,
		    null, null, null, null, null, null, null, null, null, null,
		    null);
	}
	event.launchSlideWithNewTab(newObjectId, "EDIT");
    }

    /**
     * When the DAO returns no rows, nothing is validated or deleted and the tool stays open.
     * Otherwise deletion follows validation, and closeTool "Y" closes the tool afterwards.
     */
    public void deleteMultiMediaObject(String objectId, String closeTool) {
	List<Map<String, Object>> multiMediaObjectInfoList = slideDao
		.selectMultiMediaObjectInfo(objectId);
	if (!multiMediaObjectInfoList.isEmpty()) {
	    validateMMObjectForDelete(multiMediaObjectInfoList);
	    deleteMMObject(objectId);
	    if (SoluminaUtils.stringEquals(closeTool, "Y")) {
		event.closeTool();
	    }
	}
    }

    /**
     * Only the first row is examined. Standard text and standard operation objects are blocked by
     * a complete status; every other type is passed to the file service with its tag, document
     * type and parsed current revision to look for greater revisions.
     */
    protected void validateMMObjectForDelete(
	    List<Map<String, Object>> multiMediaObjectInfoList) {
	Map<String, Object> multiMediaObjectInfoMap = multiMediaObjectInfoList
		.get(0);
	String status = (String) multiMediaObjectInfoMap.get("STATUS");
	String docType = (String) multiMediaObjectInfoMap.get("DOC_TYPE");
	String objectType = (String) multiMediaObjectInfoMap.get("OBJECT_TYPE");
	String objectTag = (String) multiMediaObjectInfoMap.get("OBJECT_TAG");
	String currentObjectRevision = (String) multiMediaObjectInfoMap
		.get("OBJECT_REV");

	// Upper-casing leaves these literals unchanged, so the type must match "STDTEXT" or "STDOPER"
	// exactly.
	if (SoluminaUtils.stringEquals(objectType, StringUtils
		.upperCase("STDTEXT"))
		|| SoluminaUtils.stringEquals(objectType, StringUtils
			.upperCase("STDOPER"))) {
	    raiseErrorIfStandardTextOrOperationHasCompleteStatus(status, docType);
	} else {
	    file.raiseErrorIfFileOrIllustrationWithGreaterRevisionExist(
		    objectTag, docType, NumberUtils
			    .createNumber(currentObjectRevision));
	}
    }

    protected void raiseErrorIfStandardTextOrOperationHasCompleteStatus(
	    String status, String docType) {
	// The status must equal "COMPLETE" exactly; the error names the document type.
	if (SoluminaUtils.stringEquals(status, "COMPLETE")) {
	    message.raiseError("MFI_31", docType);
	}
    }

    /**
     * Checks only the edit privilege, with none of the status or revision checks of
     * deleteMultiMediaObject. It removes communications and the object, then the object's embedded
     * rows.
     */
    public void deleteIllustration(String objectId, String objectType){
	checkUserPrivilegeForIllustrations();
	deleteMMObject(objectId);
	slideDao.deleteAllEmbededMultiMediaObject(ContextUtil.getUsername(), objectId);
    }
    
    /**
     * Communications tied to the illustration are removed before the object itself; an empty id
     * list skips that call.
     */
    protected void deleteMMObject(String objectId) {
	List communicationIdList = slideDao.selectIllustrationCommunicationIds(objectId);
	if (!communicationIdList.isEmpty()) {
		communication.deleteAllCommunication(communicationIdList);
	}
	multiMediaObject.deleteMultiMediaObject(objectId);
    }
    /**
     * Each setter replaces its collaborator outright; the methods above read these fields on every
     * call.
     */
    public void setSlideDao(ISlideDao slideDao) {
	this.slideDao = slideDao;
    }

    public void setMessage(IMessage message) {
	this.message = message;
    }

    public void setMultiMediaObject(IMultiMediaObject multiMediaObject) {
	this.multiMediaObject = multiMediaObject;
    }

    public void setDrawingDao(IDrawingDao drawingDao) {
	this.drawingDao = drawingDao;
    }

    public void setStandardTextDao(IStandardTextDao standardTextDao) {
	this.standardTextDao = standardTextDao;
    }

    /**
     * The sequence set here supplies every id drawn in this class.
     */
    public void setSoluminaSequence(
	    DataFieldMaxValueIncrementer soluminaSequence) {
	this.soluminaSequence = soluminaSequence;
    }

    public void setEvent(IEvent event) {
	this.event = event;
    }

    public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
	this.releasePackageDao = releasePackageDao;
    }

    public void setChangeRequestDao(IChangeRequestDao changeRequestDao) {
	this.changeRequestDao = changeRequestDao;
    }

    public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
	this.workPackageDao = workPackageDao;
    }

    public void setChangeRequestHelper(IChangeRequestHelper changeRequestHelper) {
	this.changeRequestHelper = changeRequestHelper;
    }

    public void setChangeRequest(IChangeRequest changeRequest) {
	this.changeRequest = changeRequest;
    }

    public void setPlanNotification(IPlanNotification planNotification) {
	this.planNotification = planNotification;
    }

    public void setStandardText(IStandardText standardText) {
	this.standardText = standardText;
    }

    public void setValidator(IValidator validator) {
	this.validator = validator;
    }

    public void setDrawing(IDrawing drawing) {
	this.drawing = drawing;
    }

    public void setProcess(IProcess process) {
	this.process = process;
    }

    public void setThreeDModels(IThreeDModels threeDModels) {
	this.threeDModels = threeDModels;
    }

    public void setDirectNumericControl(
	    IDirectNumericControl directNumericControl) {
	this.directNumericControl = directNumericControl;
    }

    public void setFile(IFile file) {
	this.file = file;
    }

}
