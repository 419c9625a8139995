/*
 * Handles the lifecycle of file objects: creating a file master for a new object or a new
 * revision, updating it, and deleting or obsoleting it. It also links files to items, plans,
 * operations, inspection plans, alterations, inspection orders, change requests and BOMs. Every
 * insert path funnels into the full insertFileMaster overload, which checks the previous revision,
 * assigns the tag, adjusts storage, enforces the size limit, copies revision data, opens follow-up
 * dialogs and creates the workflow task. That overload reports an oversize file through
 * IS_FILE_SIZE_LIMIT_EXCEEDED in the current user's context, which the plan and operation attach
 * methods read right after the call and then reset to null. File replacement inside slides runs
 * through pushFileToSlide, which the plan and order propagation methods call once per selected
 * slide before passing any newly produced slide on to the slide services.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.IStandardText;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWorkFlow;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IDirectNumericControlDao;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IThreeDModelsDao;
import com.alvotor.solumina.sfor.dao.IPlanDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanNotification;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.ISlide;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IToolDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Keeps no per-call data in fields; apart from the injected collaborators, the only state shared
 * between methods is the IS_FILE_SIZE_LIMIT_EXCEEDED entry in the current user's context.
 */
public class FileImpl implements IFile {

	/**
	 * Every swallowed lookup or constraint exception in this class is written here at debug level
	 * only, so such failures leave no trace at higher log levels.
	 */
	private Log logger = LogFactory.getLog(getClass());
	private IMessage message = null;
	private IHtReferenceTextDao htReferenceTextDao = null;
	private IFileDao fileDao = null;
	private IToolDao toolDao = null;
	private IValidator validator = null;
	private ITaskDao taskDao = null;
	private IWorkFlow workFlow = null;
	private IPlanDao planDao = null;
	/**
	 * Planning-side plan DAO from the sfpl package, separate from planDao above, which comes from
	 * the sfor package; this one reads and writes the plan and inspection-plan file columns.
	 */
	private com.alvotor.solumina.sfpl.dao.IPlanDao plPlanDao = null;
	private ISlide slide = null;
	/**
	 * Order-side slide service used by propagate, while slide above is the planning-side service
	 * used by propagation.
	 */
	private com.alvotor.solumina.sfwid.application.ISlide sfwidSlide = null;
	private IOperationDao operationDao = null;
	private IOperationHelper operationHelper = null;
	private IPlanOfd planOfd = null;
	private IAlterationDao alterationDao = null;
	private IEvent event = null;
	private IBomDao bomDao = null;
	private ISlideDao slideDao = null;
	@Reference
	private IPlanNotification planNotification = null;
	private IChangeRequestHelper changeRequestHelper = null;
	@Reference
	private IStandardText standardText = null;
	@Reference
	private IChangeRequest changeRequest = null;
	@Reference
	private IBom bom = null;
	@Reference
	private ITask task = null;
	@Reference
	private IDocumentTypeDao docuIDocumentTypeDao = null;
	@Reference
	private IQueue queue = null;
	@Reference
	private IParse parse = null;
	@Reference
	private IThreeDModelsDao threeDModelsDao = null;
	@Reference
	private IItemDao itemDao = null;
	/**
	 * Used both to link DNC objects directly to a machine item and, in copyItemFileToNewRevision,
	 * to read the classification row of an object for any classification.
	 */
	private IDirectNumericControlDao DNCDao = null;
	@Reference
	private IInspectionPlanDao inspPlanDao = null;

	@Reference
	private IWrapUtils wrapUtils = null;

	/**
	 * Returns the stored OBJECT_TAG of an existing object; a missing row is logged at debug level
	 * and reported through an error message instead of being passed on as an exception.
	 */
	private String getObjectTag(String objectId) {
		String objectTag = null;
		try {
			Map objectDetails = fileDao.selectObjectDetail(objectId);
			objectTag = (String) objectDetails.get("OBJECT_TAG");
		} catch (EmptyResultDataAccessException ex) { // Record does not exist.
			logger.debug(ex.getMessage(), ex);
			message.raiseError("MFI_73CC46DAE9424E7DB057A577925668A3");
		}
		return objectTag;

	}

	/**
	 * Renames the object's tag and returns true when the new tag cannot be used. An unchanged tag,
	 * compared case-insensitively, skips everything, so "abc" against "ABC" returns false without
	 * a lookup. A tag that already exists, or any exception from the update itself, counts as a
	 * duplicate; only when isNewObjectInserted is true is the duplicate also turned into an error
	 * that removes the new object's slide row.
	 */
	protected boolean updateFileTag(String userId, String objectId, String objectTag, String objectRevision, String oldObjectTag,
			boolean isNewObjectInserted) {
		boolean isDuplicateTagFound = false;

		if (!StringUtils.equalsIgnoreCase(objectTag, oldObjectTag)) {
			isDuplicateTagFound = fileDao.selectObjectTagExists(objectTag);
			if (!isDuplicateTagFound) {
				try {
					fileDao.updateFileTag(userId, objectId, objectTag, objectRevision);
				} catch (Exception ex) {
					logger.debug(ex.getMessage(), ex);
					isDuplicateTagFound = true;
				}
			}

			if (isDuplicateTagFound && isNewObjectInserted) {
				raiseErrorIfDuplicateTagFound(objectId, objectTag);
			}
		}
		return isDuplicateTagFound;
	}

	/**
	 * The new object's slide row is deleted before the error is raised, so the object created
	 * under the rejected tag is removed first.
	 */
	protected void raiseErrorIfDuplicateTagFound(String objectId, String objectTag) {
		htReferenceTextDao.deleteSlide(objectId);
		message.raiseError("MFI_6890CDD0CD6D478CB2BBC14C0F39A929", objectTag);
	}

	/**
	 * Shortest insert overload: it looks up the new object's current tag and delegates. Each
	 * overload below fills the next missing argument, ending at the eighteen-argument version that
	 * does the work; classification defaults to "Other", and every change, commodity, workflow,
	 * reference and item argument defaults to null.
	 */
	@Override
	public void insertFileMaster(String objectId, String newObjectId, String generatingSystem, String obsoleteRecordFlag,
			String storeInDatabase, String insertFlag) {
		String objectTag = getObjectTag(newObjectId);
		insertFileMaster(objectId, newObjectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag, objectTag);
	}

	/**
	 * Supplies the "Other" classification; because it is non-empty, the full overload then stores
	 * the file in the database regardless of the storeInDatabase argument.
	 */
	public void insertFileMaster(String objectId, String newObjectId, String generatingSystem, String obsoleteRecordFlag,
			String storeInDatabase, String insertFlag, String objectTag) {
		insertFileMaster(objectId, newObjectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag, objectTag, "Other");
	}

	/**
	 * Passes null for release package, change request, planned action, commodity values, change
	 * association, caller and workflow.
	 */
	public void insertFileMaster(String objectId, String newObjectId, String generatingSystem, String obsoleteRecordFlag,
			String storeInDatabase, String insertFlag, String objectTag, String classification) {
		insertFileMaster(objectId, newObjectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag, objectTag,
				classification, null, null, null, null, null, null, null, null);
	}

	/**
	 * Adds a null related-object reference.
	 */
	public void insertFileMaster(String objectId, String newObjectId, String generatingSystem, String obsoleteRecordFlag,
			String storeInDatabase, String insertFlag, String objectTag, String classification, String releasePackageId,
			String changeRequestId, String plannedActionId, String commodityJurisdiction, String commodityClassification,
			String associateChange, String callFrom, String workFlow) {
		insertFileMaster(objectId, newObjectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag, objectTag,
				classification, releasePackageId, changeRequestId, plannedActionId, commodityJurisdiction,
				commodityClassification, associateChange, callFrom, workFlow, null);
	}

	/**
	 * Adds a null item id; only item-linking callers pass a real one through the full overload.
	 */
	@Override
	public void insertFileMaster(String objectId, String newObjectId, String generatingSystem, String obsoleteRecordFlag,
			String storeInDatabase, String insertFlag, String objectTag, String classification, String releasePackageId,
			String changeRequestId, String plannedActionId, String commodityJurisdiction, String commodityClassification,
			String associateChange, String callFrom, String workFlow, String relatedObjectRef) {
		insertFileMaster(objectId, newObjectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag, objectTag,
				classification, releasePackageId, changeRequestId, plannedActionId, commodityJurisdiction,
				commodityClassification, associateChange, callFrom, workFlow, relatedObjectRef, null);
	}

	/**
	 * Creates a file master for newObjectId, using objectId as the source: insertFlag "Y" means a
	 * new object whose tag is assigned here, "N" a new revision whose security, attributes and
	 * item link are copied from objectId. The attach methods pass the same id for both. Processing
	 * stops quietly after the previous-revision check when an earlier revision of the tag is
	 * incomplete, and after tag assignment when the tag is a duplicate. An oversize file has its
	 * slide row deleted and IS_FILE_SIZE_LIMIT_EXCEEDED set to true for the caller to read.
	 */
	@Override
	public void insertFileMaster(String objectId, String newObjectId, String generatingSystem, String obsoleteRecordFlag,
			String storeInDatabase, String insertFlag, String objectTag, String classification, String releasePackageId,
			String changeRequestId, String plannedActionId, String commodityJurisdiction, String commodityClassification,
			String associateChange, String callFrom, String workFlow, String relatedObjectRef, String itemId) {
		validator.checkUserPrivilege("FILE_EDIT");
		// Reset right after the privilege check so that a caller reading the flag after this call
		// sees this call's outcome; it is only set to true in the oversize branch below.
		ContextUtil.getUser().getContext().set("IS_FILE_SIZE_LIMIT_EXCEEDED", false);

		// The mandatory check applies only when a release package argument is given at all, so
		// null skips it while an empty string goes through it.
		if (releasePackageId != null) {
			validator.checkMandatoryField("Release Package", releasePackageId); // Release Package is a required field.
		}
		// The empty map is replaced by the lookup result; the catch handles a newObjectId that has
		// no object row.
		Map objectDetails = new HashMap();
		try {
			objectDetails = fileDao.selectObjectDetail(newObjectId);
		} catch (EmptyResultDataAccessException ex) { // Record does not exist.
			logger.debug(ex.getMessage(), ex);
			message.raiseError("MFI_56A6F7A8EBA04236AE365DE17B512E35", objectTag);
		}
		String objectReference = (String) objectDetails.get("OBJECT_REFERENCE");
		String objectType = (String) objectDetails.get("OBJECT_TYPE");
		String objectRevision = (String) objectDetails.get("OBJECT_REV");
		String newObjectTag = (String) objectDetails.get("OBJECT_TAG");

		// Uses the tag passed in, not the one stored on the new object, so the check concerns
		// earlier revisions of the requested tag.
		boolean isPreviousRevisionInComplete = checkLatestRevObjectStatus(objectTag, newObjectId);

		// When the previous revision is incomplete, checkLatestRevObjectStatus has already deleted
		// the new slide row and shown its message, and none of the steps below run.
		if (!isPreviousRevisionInComplete) {
			// The caller's storeInDatabase is overridden here: an empty classification gives "N"
			// and any classification gives "Y", e.g. "Drawings" gives "Y". adjustFile and
			// updateFileClassificationInfo act on this derived value.
			storeInDatabase = StringUtils.isEmpty(classification) ? "N" : "Y";

			// A workflow given by the caller wins; otherwise the default for document type File
			// and this classification is used. The same value feeds both the description update
			// and the task type lookup.
			if (StringUtils.isEmpty(workFlow)) {
				workFlow = docuIDocumentTypeDao.selectDefaultWorkFlow("File", classification);
			}
			// Runs for both inserts and revisions, but only an insert can report a duplicate tag,
			// and a duplicate skips every remaining step.
			boolean isDuplicateTagFound = updateObjectDescription(objectId, newObjectId, obsoleteRecordFlag, insertFlag,
					objectTag, classification, releasePackageId, commodityJurisdiction, commodityClassification, workFlow,
					objectRevision, newObjectTag);

			if (!isDuplicateTagFound) {

				// adjustFile acts only for inserts; the size check that follows decides whether
				// the classification, copy, dialog, task and change steps run at all.
				adjustFile(objectId, newObjectId, storeInDatabase, insertFlag, objectReference);
				if (isValidFileSize(newObjectId)) {
					updateFileClassificationInfo(newObjectId, storeInDatabase, insertFlag, objectReference, objectType, objectRevision);

					copyInformationFromOldRevision(objectId, newObjectId, insertFlag, classification, objectType, objectRevision,
							newObjectTag);

					selectNextShowUdv(newObjectId, insertFlag, classification, callFrom, relatedObjectRef, itemId);

					insertTaskForMMObjects("File", classification, newObjectId, workFlow);

					// call ui event to launch new tab for insert mode
					Map objectDetail = fileDao.selectObjectDetail(newObjectId);
					// ACQUIRE_EXPRESS is re-read after all the updates above; only objects not
					// flagged "Y" get a new viewer tab.
					String acquireExpressFlag = (String) objectDetail.get("ACQUIRE_EXPRESS");
					if (!StringUtils.equalsIgnoreCase(acquireExpressFlag, "Y")) {
						event.launchSlideWithNewTab(newObjectId, "VIEW");
					}
					// Change request handling runs last, after the task exists and the tab has
					// been opened.
					checkChangeRequest(newObjectId, releasePackageId, changeRequestId, plannedActionId, associateChange);
				} else {
					// An oversize file is removed through its slide row, and the flag tells attach
					// callers not to link it to their owner.
					htReferenceTextDao.deleteSlide(newObjectId);

					ContextUtil.getUser().getContext().set("IS_FILE_SIZE_LIMIT_EXCEEDED", true);
				}
			}
		}
	}

	/**
	 * The two branches are exclusive. A change request id resolves the planned action against the
	 * new object and refreshes the data pages; without one, associateChange "Y" opens the change
	 * notification dialog for the new object instead.
	 */
	protected void checkChangeRequest(String newObjectId, String releasePackageId, String changeRequestId, String plannedActionId,
			String associateChange) {
		if (StringUtils.isNotEmpty(changeRequestId)) {
			String calledFrom = "Complete Action And Resolve Change";
			changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, null,
					null, newObjectId, null, null, null, null, null, null, null, null, null, null, null, calledFrom);
			event.refreshDataPages();
		}

		if (StringUtils.isEmpty(changeRequestId) && StringUtils.equalsIgnoreCase(associateChange, "Y")) {
			// call application layer code to call change notification ui.
			changeRequest.showChangeNotificationUdv(null, null, newObjectId, null, null, null, null, null, null, null, null, null,
					null, null);
		}
	}

	/**
	 * Acts only for a new object (insertFlag "Y") with a classification, which is stored first.
	 * Drawings and Process Specs always open their insert dialog. 3D Models and DNC link the
	 * object straight to the item when callFrom is "SKIP" and the item type is PART or MACHINE
	 * respectively, and otherwise open their dialog. "Other" and any unlisted classification get
	 * no dialog.
	 */
	protected void selectNextShowUdv(String newObjectId, String insertFlag, String classification, String callFrom,
			String relatedObjectRef, String itemId) {
		if (StringUtils.isNotEmpty(classification) && StringUtils.equalsIgnoreCase(insertFlag, "Y")) {
			fileDao.updateObjectClassification(classification, newObjectId);

			String itemNo = null;
			String itemRev = null;
			String itemType = null;
			String itemSubType = null;
			Map itemInfo = new HashMap();
			// Without an itemId the item fields stay null, so the SKIP shortcuts below cannot
			// match and the dialogs open instead.
			if (StringUtils.isNotEmpty(itemId)) {
				itemInfo = itemDao.selectPartInformation(itemId);
				itemNo = (String) itemInfo.get("PART_NO");
				itemRev = (String) itemInfo.get("PART_CHG");
				itemType = (String) itemInfo.get("ITEM_TYPE");
				itemSubType = (String) itemInfo.get("ITEM_SUBTYPE");
			}

			if (!StringUtils.equalsIgnoreCase(StringUtils.upperCase(classification), "OTHER")) {
				// Concatenation prints a null reference as "null", e.g.
				// OBJECT_ID=OBJ1,RELATED_OBJECT_REF=null, while an item attachment yields
				// RELATED_OBJECT_REF=Item.
				String params = "OBJECT_ID=" + newObjectId + ",RELATED_OBJECT_REF=" + relatedObjectRef;

				if (StringUtils.equalsIgnoreCase(classification, "Drawings")) {
					event.showUdv("MFI_11297F787DE24CF2E0440003BA560E35", StringUtils.upperCase("Insert"),
							LanguageUtils.getMessage("drawing.classification.insert"), "", params);
				} else if (StringUtils.equalsIgnoreCase(classification, "Process Specs")) {
					event.showUdv("MFI_13497B077F876DE5E0440003BA560E35", StringUtils.upperCase("Insert"),
							LanguageUtils.getMessage("process.spec.classification.insert"), "", params);
				} else if (StringUtils.equalsIgnoreCase(classification, "3D Models")) {
					if (StringUtils.equalsIgnoreCase(callFrom, "SKIP") && StringUtils.equalsIgnoreCase(itemType, "PART")) {
						threeDModelsDao.updateThreeDModelObjects(itemNo, itemRev, itemType, itemSubType, newObjectId);
					} else {
						event.showUdv("MFI_53BFF23ADD524D2CE0440003BA041A64", StringUtils.upperCase("Insert"),
								LanguageUtils.getMessage("insert.3d.model.classification"), "", params);
					}
				} else if (StringUtils.equalsIgnoreCase(classification, "DNC")) {
					if (StringUtils.equalsIgnoreCase(callFrom, "SKIP") && StringUtils.equalsIgnoreCase(itemType, "MACHINE")) {
						DNCDao.updateDirectNumericControlObjects(itemNo, itemRev, newObjectId);
					} else {
						event.showUdv("MFI_C0BE3C423F5C4B298E6BC2D9624386CE", StringUtils.upperCase("Insert"),
								LanguageUtils.getMessage("dnc.classification.insert"), "", params);
					}
				}
			}
		}
	}

	/**
	 * Runs only for a new revision (insertFlag "N"). Security group and classification, attributes
	 * and classification security are copied from objectId to newObjectId. Each security group
	 * held under the old tag is then inserted for the new object with its revision, tag and type,
	 * stamped with the current user. Finally the new revision is linked to the item the old one
	 * pointed at.
	 */
	protected void copyInformationFromOldRevision(String objectId, String newObjectId, String insertFlag, String classification,
			String objectType, String objectRevision, String newObjectTag) {
		if (StringUtils.equalsIgnoreCase(insertFlag, "N")) {
			fileDao.updateSecurityGroupAndClassificationForObjectId(objectId, newObjectId);
			fileDao.updateAttributeForObjectId(objectId, newObjectId);
			fileDao.updateSecurityGroupForObjectClassification(objectId, newObjectId);

			// The old tag is needed because the security group list is selected by old tag and old
			// object id.
			Map oldObjectDetails = fileDao.selectObjectDetail(objectId);
			String oldObjectType = (String) oldObjectDetails.get("OBJECT_TYPE");
			String oldObjectTag = (String) oldObjectDetails.get("OBJECT_TAG");

			List securityGroupsForOldObjectTagAndType = fileDao.selectSecurityGroupsForObjectTagAndType(oldObjectTag, objectId);

			Iterator securityGroupIter = securityGroupsForOldObjectTagAndType.iterator();

			// One insert per group row; an old object with no such rows leaves the new one with
			// only what the updates above copied.
			while (securityGroupIter.hasNext()) {
				Map row = (Map) securityGroupIter.next();
				String oldSecurityGroup = (String) row.get("SECURITY_GROUP");
				fileDao.insertMultiMediaSecurityGroup(newObjectId, objectRevision, newObjectTag, objectType, oldSecurityGroup,
						ContextUtil.getUsername());
			}

			copyItemFileToNewRevision(objectId, newObjectId, classification);

		}
	}

	/**
	 * For a revision kept outside the database, either a message is shown when no reference exists
	 * or the file LOB is emptied when one does. The classification information update below runs
	 * in every case, inserts included.
	 */
	protected void updateFileClassificationInfo(String newObjectId, String storeInDatabase, String insertFlag, String objectReference,
			String objectType, String objectRevision) {
		if (StringUtils.equalsIgnoreCase(insertFlag, "N") && StringUtils.equalsIgnoreCase(storeInDatabase, "N")) {
			if (StringUtils.isEmpty(objectReference)) {
				message.showMessage("MFI_7E87902DEBD26FD5E04400144FA7B7D2");
			} else {
				fileDao.updateFileLobToEmpty(newObjectId, objectType);
			}
		}
		Number objectRev = NumberUtils.createNumber(objectRevision);

		fileDao.updateFileClassificationInformation(newObjectId);
	}

	/**
	 * Returns false when the FOUNDATION FILE_SIZE_LIMIT parameter row is missing or its value is
	 * not numeric, or when the object is larger than the limit; only the last case shows a
	 * message. A null parameter value or a null object size applies no limit.
	 */
	protected boolean isValidFileSize(String newObjectId) {
		boolean continueFlag = true;
		String fileSize = null;
		try {
			// A missing parameter row clears continueFlag, and createNumber of the null value then
			// yields null, so no limit comparison follows but the method still returns false.
			fileSize = toolDao.selectParameterValue(StringUtils.upperCase("FOUNDATION"), StringUtils.upperCase("FILE_SIZE_LIMIT"));
		} catch (EmptyResultDataAccessException exception) {
			continueFlag = false;
			logger.debug(exception.getMessage(), exception);
		}
		Number fileSizeLimit = null;
		try {
			fileSizeLimit = NumberUtils.createNumber(fileSize);
			// limit is configured in megabytes
			if (fileSizeLimit != null) {
				// Scaled by 2^20: a value of "5" becomes 5 × 1,048,576 = 5,242,880.
				fileSizeLimit = fileSizeLimit.doubleValue() * (Math.pow(2, 20));
			}
		} catch (NumberFormatException exception) {
			continueFlag = false;
			logger.debug(exception.getMessage(), exception);
		}
		Number fileSizeofObject = fileDao.selectFileSizeOfObject(newObjectId);
		// The comparison is strict: with limit 5,242,880, a size of 6,000,000 fails while a size
		// of exactly 5,242,880 passes.
		if (fileSizeLimit != null && fileSizeofObject != null && fileSizeLimit.doubleValue() < fileSizeofObject.doubleValue()) {
			continueFlag = false;
			message.showMessage("MFI_6212F85C6F031B36E0440003BA041A64");
		}
		return continueFlag;
	}

	/**
	 * Only for a new object. The DAO flag is "Y" only when the file is kept outside the database
	 * (storeInDatabase "N") and has a reference; storeInDatabase "Y" gives "N", and "N" without a
	 * reference gives "N" plus a message.
	 */
	protected void adjustFile(String objectId, String newObjectId, String storeInDatabase, String insertFlag, String objectReference) {
		if (StringUtils.equalsIgnoreCase(insertFlag, "Y")) {
			if (StringUtils.equalsIgnoreCase(storeInDatabase, "N")) {
				if (StringUtils.isEmpty(objectReference)) {
					fileDao.adjustFile(objectId, newObjectId, "N");
					message.showMessage("MFI_7E87902DEBD26FD5E04400144FA7B7D2");
				} else {
					fileDao.adjustFile(objectId, newObjectId, "Y");
				}
			} else {
				fileDao.adjustFile(objectId, newObjectId, "N");
			}
		}
	}

	/**
	 * Assigns the requested tag for a new object, then writes the description fields in either
	 * case and returns whether the tag was a duplicate. The description update is not skipped by a
	 * duplicate; the caller stops on the returned flag.
	 */
	protected boolean updateObjectDescription(String objectId, String newObjectId, String obsoleteRecordFlag, String insertFlag,
			String objectTag, String classification, String releasePackageId, String commodityJurisdiction,
			String commodityClassification, String workFlow, String objectRevision, String newObjectTag) {

		boolean isDuplicateTagFound = false;

		if (StringUtils.equalsIgnoreCase(insertFlag, "Y")) {
			validator.checkMandatoryField("File Tag", objectTag);

			// Compares against the new object's current tag, so keeping the tag it already has is
			// not a rename and never counts as a duplicate.
			isDuplicateTagFound = updateFileTag(ContextUtil.getUsername(), newObjectId, objectTag, objectRevision,
					newObjectTag, true);
		}

		// objectId is the source object; its OBJECT_VER is written onto the new object in both
		// branches below.
		Map objectDetailsOld = fileDao.selectObjectDetail(objectId);
		String objectVer = (String) objectDetailsOld.get("OBJECT_VER");

		// For a revision (ids differ), the commodity values come from the source object and the
		// caller's arguments are ignored; for a plain insert, the arguments are written as given.
		if (!StringUtils.equalsIgnoreCase(objectId, newObjectId)) {
			commodityJurisdiction = (String) objectDetailsOld.get("COMMODITY_JURISDICTION");
			commodityClassification = (String) objectDetailsOld.get("COMMODITY_CLASSIFICATION");
			fileDao.updateObjectDescription(commodityJurisdiction, commodityClassification, obsoleteRecordFlag, newObjectId, "File",
					classification, workFlow, releasePackageId, objectVer);
		} else {
			fileDao.updateObjectDescription(commodityJurisdiction, commodityClassification, obsoleteRecordFlag, newObjectId, "File",
					classification, workFlow, releasePackageId, objectVer);
		}

		return isDuplicateTagFound;
	}

	/**
	 * Returns true, deletes objectId's slide row and shows a message when the latest earlier
	 * revision of the tag has a non-empty status other than Complete in any case. For example, "In
	 * Work" gives true and "COMPLETE" gives false. No earlier revision, or an empty status, gives
	 * false.
	 */
	protected boolean checkLatestRevObjectStatus(String objectTag, String objectId) {
		boolean isPrevRevInComplete = false;
		try {
			Map latestRevObjectDetails = fileDao.latestPreviousRevObjectDetail(objectTag);
			String latestRevObjectStatus = (String) latestRevObjectDetails.get("STATUS");
			if (StringUtils.isNotEmpty(latestRevObjectStatus) && !latestRevObjectStatus.equalsIgnoreCase("Complete")) {
				isPrevRevInComplete = true;
				htReferenceTextDao.deleteSlide(objectId);
				message.showMessage("MFI_97");
			}
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		return isPrevRevInComplete;
	}

	/**
	 * Reads part number and change from the first two classification text columns of the old
	 * object. Only when both are set is the matching item found and linked to the new object; the
	 * link is the item's default when the item has no related documents yet. An
	 * EmptyResultDataAccessException from any lookup ends the method quietly.
	 */
	protected void copyItemFileToNewRevision(String objectId, String newObjectId, String classification) {
		try {
			Map objectClassificationInfo = DNCDao.selectObjectClassificationInfo(objectId, classification);
			String partNumber = (String) objectClassificationInfo.get("FCF_OBJCLASS_VCH1");
			String partChange = (String) objectClassificationInfo.get("FCF_OBJCLASS_VCH2");

			if (StringUtils.isNotEmpty(partNumber) && StringUtils.isNotEmpty(partChange)) {
				String itemId = fileDao.selectItemId(partNumber, partChange);
				List defaultDocList = fileDao.selectRelatedDocuments(itemId);
				String defaultFlag = "Y";

				if (!defaultDocList.isEmpty()) {
					defaultFlag = "N";
				}

				fileDao.insertItemFile(itemId, newObjectId, defaultFlag);
			}
		} catch (EmptyResultDataAccessException ex) {
			logger.debug(ex.getMessage(), ex);
		}
	}

	/**
	 * Creates at most one workflow task per object; an object that already has one is left alone.
	 * Otherwise the task type is derived from document type, subtype and workflow, its queue type
	 * is looked up, an ACTIVE task is inserted for the current user, and the object's slide status
	 * is set to that queue type.
	 */
	public void insertTaskForMMObjects(String documentType, String documentSubType, String objectId, String workFlow) {
		boolean taskForMMObjectExists = taskDao.selectMultiMediaObjectTaskExists(objectId);
		if (!taskForMMObjectExists) {
			String taskType = taskDao.selectTaskTypeInfo(documentType, documentSubType, workFlow);
			// The task type is passed as both arguments of the queue lookup.
			String queueType = queue.selectQueueType(taskType, taskType);
			task.insertTask(null, taskType, queueType, "ACTIVE", null, ContextUtil.getUsername(), null, null, null, objectId,
					null, null, null, documentType);
			fileDao.updateSlideStatus(objectId, queueType);
		}
	}

	/**
	 * Looks up the stored tag, which the validation below uses only in its not-found message, then
	 * delegates with null commodity, association and release package values.
	 */
	public void updateFileMaster(String objectId, String generatingSystem, String objectDescription, String obsoleteRecordFlag) {
		String objectTag = getObjectTag(objectId);
		updateFileMaster(objectId, generatingSystem, objectDescription, obsoleteRecordFlag, objectTag);
	}

	public void updateFileMaster(String objectId, String generatingSystem, String objectDescription, String obsoleteRecordFlag,
			String objectTag) {
		updateFileMaster(objectId, generatingSystem, objectDescription, obsoleteRecordFlag, objectTag, null, null, null, null);
	}

	/**
	 * Validates, refreshes classification information, then writes description, commodity values
	 * and obsolete flag under the current user. associateChange "Y" opens the change notification
	 * dialog in Update mode.
	 */
	public void updateFileMaster(String objectId, String generatingSystem, String objectDescription, String obsoleteRecordFlag,
			String objectTag, String commodityJurisdiction, String commodityClassification, String associateChange,
			String releasePackage) {

		validateFileMasterBeforeUpdate(objectId, objectTag);

		fileDao.updateFileClassificationInformation(objectId);

		fileDao.updateObjectDescription(ContextUtil.getUsername(), objectId, objectDescription, commodityJurisdiction,
				commodityClassification, obsoleteRecordFlag);

		if (StringUtils.equalsIgnoreCase(associateChange, "Y")) {
			changeRequest.showChangeNotificationUdv(null, null, objectId, null, null, null, null, null, null, null, null, null,
					null, "Update");
		}

	}

	/**
	 * Requires FILE_EDIT, rejects the reserved id "MFI_1" in any case, and checks that the object
	 * exists; the tag only feeds the not-found message.
	 */
	protected void validateFileMasterBeforeUpdate(String objectId, String objectTag) {
		validator.checkUserPrivilege("FILE_EDIT");

		if (StringUtils.equalsIgnoreCase(objectId, "MFI_1")) {
			message.raiseError("MFI_C5D065A46CF44F2DA9C365BD006C7C93");
		}

		try {
			fileDao.selectObjectDetail(objectId);
		} catch (EmptyResultDataAccessException ex) { // Record does not exist.
			logger.debug(ex.getMessage(), ex);
			message.raiseError("MFI_56A6F7A8EBA04236AE365DE17B512E35", objectTag);
		}
	}

	/**
	 * Validates first. For objects whose ACQUIRE_EXPRESS is "N", deletion is refused when a later
	 * revision of the same tag and document type exists; other objects skip that check. The object
	 * is then obsoleted or deleted depending on whether references exist.
	 */
	@Override
	public void deleteFileMaster(String objectId) {
		Map objectDetails = validateFileBeforeDelete(objectId);

		if (SoluminaUtils.stringEquals("N", (String) objectDetails.get("ACQUIRE_EXPRESS"))) {
			Map fileDetailsMap = fileDao.selectFileDetails(objectId);
			String objectTag = (String) fileDetailsMap.get("OBJECT_TAG");
			String docType = (String) fileDetailsMap.get("DOC_TYPE");
			Number currentObjectRevision = (Number) fileDetailsMap.get("OBJECT_REV");

			raiseErrorIfFileOrIllustrationWithGreaterRevisionExist(objectTag, docType, currentObjectRevision);
		}

		deleteOrObsolateFileObject(objectId);
	}

	/**
	 * A referenced file is only flagged obsolete and a message is shown; an unreferenced one loses
	 * its security groups first and then its slide row.
	 */
	protected void deleteOrObsolateFileObject(String objectId) {

		if (fileDao.fileReferenceExist(objectId)) { // if file have references, then make the file obsolete
			fileDao.updateFileObsoleteRecordFlag("Y", objectId);
			message.showMessage("MFI_53688");
		} else {
			fileDao.deleteFileSecurityGroups(objectId);
			htReferenceTextDao.deleteSlide(objectId);
		}
	}

	/**
	 * Returns the object row for the caller's ACQUIRE_EXPRESS check. Besides privilege, reserved
	 * id and existence checks, an object carrying an EXTERNAL_PLM_NO cannot be deleted here; the
	 * error names it as tag / version, e.g. "DRW-1 / A".
	 */
	protected Map validateFileBeforeDelete(String objectId) {
		validator.checkUserPrivilege("FILE_EDIT");

		if (StringUtils.equalsIgnoreCase(objectId, "MFI_1")) {
			message.raiseError("MFI_C5D065A46CF44F2DA9C365BD006C7C93");
		}
		Map objectDetails = null;
		try {

			objectDetails = fileDao.selectObjectDetail(objectId);

			if (StringUtils.isNotEmpty(((String) objectDetails.get("EXTERNAL_PLM_NO")))) {
				message.raiseError("MFI_2C62960AAC984A9AAFDC52F518A3A287", (String) objectDetails.get("OBJECT_TAG") + " / "
						+ (String) objectDetails.get("OBJECT_VER"));

			}

		} catch (EmptyResultDataAccessException ex) { // Record does not exist.
			logger.debug(ex.getMessage(), ex);
			message.raiseError("MFI_56A6F7A8EBA04236AE365DE17B512E35", objectId);
		}
		return objectDetails;
	}

	/**
	 * OBJECT_REV of the latest revision is read as a string, parsed with NumberUtils and compared
	 * by integer value with the current revision. Latest "3" against current 2 raises the error,
	 * while "2" against 2 does not; fractional values are truncated, so "2.5" counts as 2.
	 */
	@Override
	public void raiseErrorIfFileOrIllustrationWithGreaterRevisionExist(String objectTag, String objectType,
			Number currentObjectRevision) {
		Map<String, Object> fileRevisionDetailsMap = fileDao.selectLatestObjectDetail(objectTag, objectType);
		String objectRevision = (String) fileRevisionDetailsMap.get("OBJECT_REV");
		if (NumberUtils.createNumber(objectRevision).intValue() > currentObjectRevision.intValue()) {
			message.raiseError("MFI_BE1C8B352F40434AB16FC0DA5369D887");
		}
	}

	/**
	 * Deletes the objects in objectIdList, given as rows keyed OBJECT_ID, that the query reports
	 * as created on the fly and referenced nowhere. Their embedded objects go too when nothing
	 * else references them. An empty list does nothing.
	 */
	@Override
	public void deleteAllMMHtrefObjetReference(List objectIdList, String calledFrom) {
		List list = null;
		if (objectIdList.size() > 0) {
			Iterator operMMIterator = objectIdList.listIterator();
			String objectIdListString = "";

			// Builds a ";"-terminated string and skips empty ids, e.g. rows A, "" and B give
			// "A;B;".
			while (operMMIterator.hasNext()) {
				Map row = (Map) operMMIterator.next();
				String objId = (String) row.get("OBJECT_ID");

				if (StringUtils.isNotEmpty(objId)) {
					objectIdListString = objectIdListString + objId + ";";
				}
			}

			// The string is split again with parseFcn and rejoined with SoluminaUtils.listToString
			// before querying.
			list = parse.parseFcn(objectIdListString, ";");
			objectIdListString = "";
			objectIdListString = SoluminaUtils.listToString(list);
			List mmObjectIdList = new ArrayList();

			// When no usable id remains, no query is made.
			if (StringUtils.isNotEmpty(objectIdListString)) {
				mmObjectIdList = fileDao.selectObjectIdCreatedOnTheFly(objectIdListString);
				operMMIterator = mmObjectIdList.listIterator();
				boolean isObjectIdRefExists = false;
				boolean isEmbeddedObjectIdRefExists = false;

				while (operMMIterator.hasNext()) {
					Map row = (Map) operMMIterator.next();
					String checkObjectId = (String) row.get("OBJECT_ID");

					// Only the on-the-fly objects returned by the query are checked; other ids
					// from the input are never deleted here.
					isObjectIdRefExists = fileDao.isOjbectReferenceExists(checkObjectId);

					if (!isObjectIdRefExists) {
						// The embedded list is read first, while the embedded records still exist,
						// because deleteAllEmbeddedObject removes them on the next lines.
						List embeddedObjectIdList = fileDao.selectEmbeddedObjectIdForObjectId(checkObjectId, "Y");

						htReferenceTextDao.deleteSlide(checkObjectId);
						htReferenceTextDao.deleteAllEmbeddedObject(checkObjectId, ContextUtil.getUsername());

						Iterator embeddIterator = embeddedObjectIdList.iterator();

						while (embeddIterator.hasNext()) {
							Map objectMap = (Map) embeddIterator.next();
							String embeddedObjectId = (String) objectMap.get("OBJECT_ID");
							isEmbeddedObjectIdRefExists = fileDao.isEmbeddedObjectIdHasReferenceExists(embeddedObjectId);

							// An embedded object still referenced elsewhere survives; only
							// unreferenced ones lose their slide row.
							if (!isEmbeddedObjectIdRefExists) {
								htReferenceTextDao.deleteSlide(embeddedObjectId);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Delegates with no change request and no planned action, which selects the DAO push branch of
	 * the full overload.
	 */
	public String pushFileToSlide(String oldFileId, String newFileId, String slideId, String completeSlideFlag) {
		return pushFileToSlide(oldFileId, newFileId, slideId, completeSlideFlag, null, null);
	}

	/**
	 * Replaces oldFileId with newFileId inside a slide and returns the slide that now holds it.
	 * Without a change request and planned action, the DAO push yields the target slide id and
	 * only oldFileId is processed. Otherwise the given slide is updated in place and every
	 * revision of oldFileId is checked, so whichever revision the slide embeds gets swapped.
	 * completeSlideFlag "Y" marks the target slide COMPLETE.
	 */
	@Override
	public String pushFileToSlide(String oldFileId, String newFileId, String slideId, String completeSlideFlag,
			String changeRequestId, String plannedActionId) {
		validator.checkUserPrivilege("FILE_SUPERCEDE");
		String newSlideId = null;

		List<Map> allPreviousRevisionsObjectList = new ArrayList<Map>();

		// The DAO branch needs both ids empty. With only one of them set, the else branch is
		// taken, but the embedded-object check below needs both, so every revision is then treated
		// as present in the slide.
		if (StringUtils.isEmpty(changeRequestId) && StringUtils.isEmpty(plannedActionId)) {
			newSlideId = fileDao.pushFileToSlide(oldFileId, newFileId, slideId, "SLIDE_AUTHORING");
			Map oldFileMap = new HashMap();
			oldFileMap.put("OBJECT_ID", oldFileId);
			allPreviousRevisionsObjectList.add(oldFileMap);
		} else {
			if (StringUtils.isEmpty(newSlideId)) {
				newSlideId = slideId;
			}
			allPreviousRevisionsObjectList = slideDao.selectThisAndAllPreviousRevisionsOfObject(oldFileId);
		}

		if (StringUtils.equalsIgnoreCase(completeSlideFlag, "Y") && newSlideId != null) {
			fileDao.updateSlideStatus(newSlideId, "COMPLETE");
		}

		// oldFileId is reassigned to each listed revision in turn.
		for (Map map : allPreviousRevisionsObjectList) {
			boolean isOldFileExistInNewSlide = false;
			oldFileId = (String) map.get("OBJECT_ID");

			if (StringUtils.isNotEmpty(changeRequestId) && StringUtils.isNotEmpty(plannedActionId)) {
				// Lists the target slide's embedded objects with flag "N", whereas
				// deleteAllMMHtrefObjetReference reads them with "Y".
				List<Map> allEmbeddedObjects = fileDao.selectEmbeddedObjectIdForObjectId(newSlideId, "N");
				for (Map embeddedObjectRow : allEmbeddedObjects) {
					String embeddedObjectId = (String) embeddedObjectRow.get("OBJECT_ID");
					if (StringUtils.equalsIgnoreCase(embeddedObjectId, oldFileId)) {
						isOldFileExistInNewSlide = true;
					}
				}
			} else {
				isOldFileExistInNewSlide = true;
			}

			// The new file's CLOB and BLOB content is copied onto the target slide. When the
			// target differs from slideId, the old slide's content is also copied onto it with the
			// last argument true.
			if (isOldFileExistInNewSlide && StringUtils.isNotEmpty(newSlideId)) {
				fileDao.updateClobAndBlobForObjectId(newFileId, newSlideId, false);
				if (!StringUtils.equalsIgnoreCase(slideId, newSlideId)) {
					fileDao.updateClobAndBlobForObjectId(slideId, newSlideId, true);
				}
				// The slide text is replaced by a single reference, e.g. "@OBJECT_ID=FILE2" for
				// newFileId FILE2.
				String textData = "@OBJECT_ID=" + newFileId;
				fileDao.updateSlideTextData(newSlideId, textData);

				// Only in change request mode is the embedded-object reference itself moved from
				// the old revision to the new file.
				if (StringUtils.isNotEmpty(changeRequestId) && StringUtils.isNotEmpty(plannedActionId)) {
					fileDao.updateEmbeddedObjectIdForSlide(newSlideId, newFileId, oldFileId);
				}
			}
		}

		return newSlideId;
	}

	/**
	 * Raises an error when the object has no PLM actions. Whenever it returns, the list holds at
	 * least one row, which is a placeholder with null CAPTION and COMMAND if nothing else is
	 * there.
	 */
	public List selectPLMActions(String objectId) {
		List resultList = new ArrayList();
		List actionTypesList = fileDao.selectPLMActions(objectId);

		if (actionTypesList.size() == 0) {
			message.raiseError("MFI_1F89903176444AF1A71F2F265EBD24B1", objectId);
		}

		ListIterator result = actionTypesList.listIterator();
		while (result.hasNext()) {
			Map map = (Map) result.next();
			resultList.add(map);
		}

		if (resultList.isEmpty()) {
			Map map = new HashMap();
			map.put("CAPTION", null);
			map.put("COMMAND", null);
			resultList.add(map);
		}
		return resultList;
	}

	@Deprecated
	public void pushFileToStdOper(String planId, Number planVersion, Number planRevision, Number planAlteration, String stdOperObjectId,
			String stdOperDescription, String objectTag, String newSubObject, String newRevision, String usedSubObject,
			String usedRevision, String propagationAction, String objectType, String calledFrom, String completePlanFlag) {
	}

	private void completeStandardOperationWorkFlow(String planId, Number planVersion, Number planAlteration, Number planRevision) {
		Map planTypeMap = planDao.selectPlanType(planId);
		String documentType = (String) planTypeMap.get("DOC_TYPE");
		String planType = (String) planTypeMap.get("PLAN_TYPE");
		String planWorkFlow = (String) planTypeMap.get("WORK_FLOW");
		String taskType = plPlanDao.selectTaskTypeByPlanType(documentType, planType, planWorkFlow);

		List list = planDao.selectTaskId(planId, planVersion, planRevision, planAlteration, taskType);

		ListIterator it = list.listIterator();
		Map map = (Map) it.next();
		String taskId = (String) map.get("TASK_ID");
		taskType = (String) map.get("TASK_TYPE");
		String queueType = (String) map.get("QUEUE_TYPE");

		workFlow.workFlowUpdate(taskId, taskType, queueType, StringUtils.upperCase("Complete"), null, null, null, null, documentType,
				null);

	}

	/**
	 * Delegates with no parent reference.
	 */
	public void propagation(String propagationType, String planId, Number planVersion, Number planRevision, Number planAlterations,
			String textType, String currentObjectId, String replacementObjectId, Number operationKey, Number stepKey) {
		propagation(propagationType, planId, planVersion, planRevision, planAlterations, textType, currentObjectId,
				replacementObjectId, operationKey, stepKey, null);
	}

	/**
	 * Selects the plan, operation or step slides recorded for currentObjectId (type PLAN, OPER or
	 * Step, in any case) and pushes replacementObjectId into each one. When a push yields a
	 * different slide, that slide replacement is propagated through the planning slide service at
	 * the same level. Any other type selects nothing and does nothing.
	 */
	@Override
	public void propagation(String propagationType, String planId, Number planVersion, Number planRevision, Number planAlterations,
			String textType, String currentObjectId, String replacementObjectId, Number operationKey, Number stepKey,
			String parentReferenceId) {
		List slideList = new ArrayList();

		if (StringUtils.equalsIgnoreCase(propagationType, "PLAN")) {
			slideList = fileDao.selectPlanSlideForFile(currentObjectId, planId, planVersion, planRevision, planAlterations, textType,
					parentReferenceId);
		} else if (StringUtils.equalsIgnoreCase(propagationType, "OPER")) {
			slideList = fileDao.selectOperationSlideForFile(currentObjectId, planId, planVersion, planRevision, planAlterations,
					operationKey, textType, parentReferenceId);
		} else if (StringUtils.equalsIgnoreCase(StringUtils.upperCase(propagationType), StringUtils.upperCase("Step"))) {
			slideList = fileDao.selectStepSlideForFile(currentObjectId, planId, planVersion, planRevision, planAlterations, operationKey,
					stepKey, textType, parentReferenceId);
		}

		Iterator slideIterator = slideList.listIterator();

		while (slideIterator.hasNext()) {
			Map slideRow = (Map) slideIterator.next();
			String slideId = (String) slideRow.get("OBJECT_ID");

			// Pushed with completeSlideFlag "N" and no change request, so every call takes the DAO
			// branch and never completes the slide.
			String newSlideId = pushFileToSlide(currentObjectId, replacementObjectId, slideId, "N");

			// A null or unchanged slide id needs no further step; a new id, e.g. SLIDE1 pushed
			// into SLIDE2, makes SLIDE2 replace SLIDE1 at the same level.
			if (newSlideId != null && !StringUtils.equalsIgnoreCase(slideId, newSlideId)) {
				slide.propagation(propagationType, planId, planVersion, planRevision, planAlterations, textType, slideId, newSlideId,
						operationKey, stepKey, parentReferenceId);
			}
		}
	}

	public void propagate(String propagateType, String orderId, String textType, String currentObjectId, String replacementObjectId,
			Number operationKey, Number stepKey) {
		propagate(propagateType, orderId, textType, currentObjectId, replacementObjectId, operationKey, stepKey, null);
	}

	/**
	 * Order-side counterpart of propagation. ORDER selects the order's slides, OPER and Step
	 * select them through the overload that also takes operation and step keys, and any other type
	 * does nothing. New slide ids go to the order slide service.
	 */
	public void propagate(String propagateType, String orderId, String textType, String currentObjectId, String replacementObjectId,
			Number operationKey, Number stepKey, String parentReferenceId) {
		List slideList = new ArrayList();

		if (StringUtils.equalsIgnoreCase(propagateType, "ORDER")) {
			slideList = fileDao.selectOrderSlideForFile(currentObjectId, orderId, textType, parentReferenceId);
		} else if (StringUtils.equalsIgnoreCase(propagateType, "OPER") || StringUtils.equalsIgnoreCase(propagateType, "Step")) {
			slideList = fileDao.selectOrderSlideForFile(currentObjectId, orderId, operationKey, stepKey, textType, parentReferenceId);
		}

		Iterator slideIterator = slideList.listIterator();
		while (slideIterator.hasNext()) {
			Map slideRow = (Map) slideIterator.next();
			String slideId = (String) slideRow.get("OBJECT_ID");
			String newSlideId = pushFileToSlide(currentObjectId, replacementObjectId, slideId, "N");
			if (newSlideId != null && !StringUtils.equalsIgnoreCase(slideId, newSlideId)) {
				sfwidSlide.propagate(propagateType, orderId, textType, slideId, newSlideId, operationKey, stepKey, parentReferenceId);
			}
		}
	}

	/**
	 * Links an existing file to an item. The first document linked to an item becomes its default,
	 * and later ones are added as non-default. A constraint violation on the insert is reported as
	 * an error.
	 */
	@Override
	public void insertItemAttachment(String itemId, String objectId) {
		validator.checkUserPrivilege("ITEM_UPDATE");
		// Items found obsolete with flag "Y" cannot be changed; the other item attachment methods
		// here use the same guard.
		boolean isObsoletePartExists = fileDao.isObsoletePartExist(itemId, "Y");

		if (isObsoletePartExists) {
			message.raiseError("MFI_73C17541ED7125D4E04400144FA7B7D2");
		}

		try {
			List defaultDocList = fileDao.selectRelatedDocuments(itemId);
			String defaultFlag = "Y";

			if (!defaultDocList.isEmpty()) {
				defaultFlag = "N";
			}

			fileDao.insertItemFile(itemId, objectId, defaultFlag);
		} catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_73340E53C1270555E04400144FA7B7D2");
		}
	}

	@Override
	public void deleteItemAttachment(String itemId, String objectId) {
		validator.checkUserPrivilege("ITEM_UPDATE");
		boolean isObsoletePartExists = fileDao.isObsoletePartExist(itemId, "Y");
		if (isObsoletePartExists) {
			message.raiseError("MFI_73C17541ED7125D4E04400144FA7B7D2");
		}

		// Removing the default document only shows a message; the link is deleted in either case.
		boolean documentIsDefault = fileDao.checkDocumentIsDefault(itemId, objectId);

		if (documentIsDefault) {
			message.showMessage("MFI_2DE8E957E4024BC0BA93B233AE93A5F8");

		}
		fileDao.deleteItemFile(itemId, objectId);
	}

	/**
	 * Overload chain into assignItemAttachment: classification, release package, change request
	 * and workflow default to null, and then the discrepancy and CA arguments do too.
	 */
	public void AssignItemAttachment(String objectId, String newObjectId, String generatingSystem, String obsoleteRecordFlag,
			String storeInDatabase, String insertFlag, String objectTag, String itemId) {
		AssignItemAttachment(objectId, newObjectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag, objectTag, itemId,
				null, null, null);
	}

	public void AssignItemAttachment(String objectId, String newObjectId, String generatingSystem, String obsoleteRecordFlag,
			String storeInDatabase, String insertFlag, String objectTag, String itemId, String classification, String releasePackage,
			String changeRequestId) {
		AssignItemAttachment(objectId, newObjectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag, objectTag, itemId,
				classification, releasePackage, changeRequestId, null);
	}

	public void AssignItemAttachment(String objectId, String newObjectId, String generatingSystem, String obsoleteRecordFlag,
			String storeInDatabase, String insertFlag, String objectTag, String itemId, String classification, String releasePackage,
			String changeRequestId, String workFlow) {
		assignItemAttachment(objectId, newObjectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag, objectTag, itemId,
				classification, releasePackage, changeRequestId, workFlow, null, null, null);

	}

	/**
	 * Creates a new file from objectId as newObjectId and attaches it to an item, and optionally
	 * to a change request, a discrepancy line or a CA. The duplicate-tag check runs before any row
	 * is written. The master is inserted with callFrom "SKIP" and the item id, so 3D model and DNC
	 * files link straight to a matching item without a dialog.
	 */
	public void assignItemAttachment(String objectId, String newObjectId, String generatingSystem, String obsoleteRecordFlag,
			String storeInDatabase, String insertFlag, String objectTag, String itemId, String classification, String releasePackage,
			String changeRequestId, String workFlow, String discrepancyId, Number discrepancyLineNo, String caId) {
		validator.checkUserPrivilege("ITEM_UPDATE");
		boolean isObsoletePartExists = fileDao.isObsoletePartExist(itemId, "Y");
		if (isObsoletePartExists) {
			message.raiseError("MFI_73C17541ED7125D4E04400144FA7B7D2");
		}

		boolean isDuplicateTagFound = fileDao.selectObjectTagExists(objectTag);

		if (isDuplicateTagFound) {
			message.raiseError("MFI_6890CDD0CD6D478CB2BBC14C0F39A929", objectTag);
		}

		// Precedence is change request first, then a discrepancy with both id and line number,
		// then a CA, otherwise "Item"; e.g. discrepancy D1 with a null line and caId C1 gives
		// "CA".
		String relatedObjectRef = "";
		if (changeRequestId != null) {
			relatedObjectRef = "CHANGE";
		} else if (discrepancyId != null && discrepancyLineNo != null) {
			relatedObjectRef = "DISCREPANCY";
		} else if (caId != null) {
			relatedObjectRef = "CA";
		} else {
			relatedObjectRef = "Item";
		}

		insertFileMaster(objectId, newObjectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag, objectTag,
				classification, releasePackage, null, null, null, null, null, "SKIP", workFlow, relatedObjectRef, itemId);

		// Here the discrepancy link is tested first, then the change request, then the CA, and at
		// most one of them is written.
		if (discrepancyId != null && discrepancyLineNo != null) {
			fileDao.insertDiscrepancyItemAttachment(discrepancyId, discrepancyLineNo, newObjectId);
		} else if (changeRequestId != null) {
			fileDao.insertChangeReference(newObjectId, changeRequestId);
		} else if (caId != null) {
			fileDao.insertCaAttachment(caId, newObjectId);
		}

		try {
			List defaultDocList = fileDao.selectRelatedDocuments(itemId);
			String defaultFlag = "Y";

			if (!defaultDocList.isEmpty()) {
				defaultFlag = "N";
			}

			fileDao.insertItemFile(itemId, newObjectId, defaultFlag);
		} catch (DataIntegrityViolationException e) {
			// Same default rule as insertItemAttachment, but a constraint violation is only
			// logged, so the item link can be missing without any error.
			logger.debug(e.getMessage(), e);
		}
	}

	/**
	 * Makes objectId the operation's file unless it already is. The master is inserted with
	 * objectId as both source and new id; if the size flag stays false, the operation is opened
	 * for update, the file written and the slide editor launched. The flag is reset to null on
	 * every path, including when nothing changed.
	 */
	public void attachFileToOperation(String objectId, String generatingSystem, String obsoleteRecordFlag, String storeInDatabase,
			String insertFlag, String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
			Number operationKey, Number operationUpdateNumber) {
		String oldObjectId = null;
		// One-element holder, so that setOperationFile and startOperationUpdate can pass back an
		// update number, which the command below then reads.
		Number[] operationUpdateNum = new Number[1];
		operationUpdateNum[0] = operationUpdateNumber;
		try {
			// An operation without a current file is not an error; oldObjectId stays null and the
			// attach goes ahead.
			oldObjectId = operationDao.selectOperationFile(planId, operationKey, operationUpdateNum[0]);
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}

		if (!StringUtils.equalsIgnoreCase(objectId, oldObjectId)) {
			insertFileMaster(objectId, objectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag);

			// The full insertFileMaster has set this flag by now, since it writes false right
			// after its privilege check, so the unboxing has a value.
			boolean isFileSizeLimitExceeded = (Boolean) ContextUtil.getUser().getContext().get("IS_FILE_SIZE_LIMIT_EXCEEDED");
			if (!isFileSizeLimitExceeded) {
				setOperationFile(objectId, planId, planVersion, planRevision, planAlterations, operationNumber, operationUpdateNum);
				// For example, object F1, plan P1, version 1, revision 2, alterations 0, operation
				// 10, key 5 and update number 7 give
				// LinkInvoke(SideNotes(@SubConfig=SlideEdit,OBJECT_ID=F1,TESTPARAM1=TASK_GROUP_OPERATION+P1+1+2+0+10+5+7+STEP,@BlockCaption=Slide)).
				String command = "LinkInvoke(SideNotes(@SubConfig=SlideEdit,OBJECT_ID=" + objectId + ",TESTPARAM1="
						+ "TASK_GROUP_OPERATION+" + planId + "+" + planVersion + "+" + planRevision + "+" + planAlterations + "+"
						+ operationNumber + "+" + operationKey + "+" + operationUpdateNum[0] + "+" + "Step".toUpperCase()
						+ ",@BlockCaption=Slide))";
				event.launchTool(command);
			}
		}
		// Reset to null rather than false, so the next reader relies on insertFileMaster setting
		// it again first.
		ContextUtil.getUser().getContext().set("IS_FILE_SIZE_LIMIT_EXCEEDED", null);
	}

	/**
	 * Starts an operation update, which returns the operation key, then writes objectId as the
	 * file under the update number left in the holder; a null objectId clears the file.
	 */
	@Override
	public void setOperationFile(String objectId, String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, Number[] operationUpdateNum) {
		Number operationKey = operationHelper.startOperationUpdate(planId, planVersion, planRevision, planAlterations, operationNumber,
				null, operationUpdateNum, null);
		operationDao.updateOperationFile(planId, operationKey, operationUpdateNum[0], objectId);
	}

	/**
	 * The reference count is read before the operation's file is cleared. Only when it was exactly
	 * 1 is the file deleted with all its references; any other count keeps the file.
	 */
	public void removeFileFromOperation(String objectId, String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, Number operationKey, Number operationUpdateNumber) {

		Number[] operationUpdateNum = new Number[1];
		operationUpdateNum[0] = operationUpdateNumber;
		int count = fileDao.selectReferencedObjectCount(planId, operationKey, operationUpdateNumber);
		setOperationFile(null, planId, planVersion, planRevision, planAlterations, operationNumber, operationUpdateNum);

		if (count == 1) {
			deleteFileWithAllReferences(objectId);
		}
	}

	/**
	 * Wraps the id in the OBJECT_ID row shape that deleteAllMMHtrefObjetReference iterates.
	 * Constraint violations are logged and ignored; other exceptions are ignored only when their
	 * text contains the listed message key, and are otherwise rethrown as SoluminaException with
	 * the same message.
	 */
	protected void deleteFileWithAllReferences(String objectId) {
		try {
			Map objectRow = new HashMap();
			objectRow.put("OBJECT_ID", objectId);
			List objectIdList = new ArrayList();
			objectIdList.add(objectRow);
			deleteAllMMHtrefObjetReference(objectIdList, null);
		} catch (DataIntegrityViolationException dive) {
			logger.debug(dive.getMessage(), dive);
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
			if (!StringUtils.contains(e.toString(), "MFI_13723D18042F16BDE0440003BA560E35")) {
				throw new SoluminaException(e.getMessage());
			}
		}
	}

	/**
	 * Drops partType and passes null item type and subtype.
	 */
	public void attachFileToPlan(String objectId, String generatingSystem, String obsoleteRecordFlag, String storeInDatabase,
			String insertFlag, String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber,
			String partNumber, String partType, String partChg, String program, String lowestNavigationLevel) {
		attachFileToPlan(objectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag, planId, planVersion, planRevision,
				planAlterations, planUpdateNumber, partNumber, partChg, program, lowestNavigationLevel, null, null);
	}

	/**
	 * Same flow as attachFileToOperation at plan level: nothing is done when the plan's file is
	 * already objectId, the master is inserted, and unless the size flag is set, a plan update
	 * starts, the file is written and the slide editor opens. The flag is reset to null afterwards
	 * on every path.
	 */
	public void attachFileToPlan(String objectId, String generatingSystem, String obsoleteRecordFlag, String storeInDatabase,
			String insertFlag, String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber,
			String partNumber, String partChg, String program, String lowestNavigationLevel, String itemType, String itemSubtype) {
		String oldObjectId = null;
		try {
			// A plan without a current file leaves oldObjectId null, so the attach proceeds.
			oldObjectId = plPlanDao.selectPlanFile(planId, planUpdateNumber);
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}

		if (!StringUtils.equalsIgnoreCase(objectId, oldObjectId)) {
			insertFileMaster(objectId, objectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag);
			boolean isFileSizeLimitExceeded = (Boolean) ContextUtil.getUser().getContext().get("IS_FILE_SIZE_LIMIT_EXCEEDED");
			if (!isFileSizeLimitExceeded) {
				setPlanFile(objectId, planId, planVersion, planRevision, planAlterations, partNumber, partChg, program,
						lowestNavigationLevel, itemType, itemSubtype);
				// For example, object F1 on plan P1, version 1, revision 2, alterations 0 gives
				// TESTPARAM1=PLAN+P1+1+2+0 inside the same LinkInvoke form used for operations.
				String command = "LinkInvoke(SideNotes(@SubConfig=SlideEdit,OBJECT_ID=" + objectId + ",TESTPARAM1=PLAN+" + planId + "+"
						+ planVersion + "+" + planRevision + "+" + planAlterations + ",@BlockCaption=Slide))";
				event.launchTool(command);
			}
		}
		ContextUtil.getUser().getContext().set("IS_FILE_SIZE_LIMIT_EXCEEDED", null);
	}

	/**
	 * Starts a plan update with item type "N/A" when empty and an empty subtype passed as null,
	 * then writes objectId, or null to clear, under the returned update number.
	 */
	protected void setPlanFile(String objectId, String planId, Number planVersion, Number planRevision, Number planAlterations,
			String partNumber, String partChg, String program, String lowestNavigationLevel, String itemType, String itemSubtype) {
		Number planUpdateNumber = planOfd.startPlanUpdate(planId, partNumber, StringUtils.defaultIfEmpty(itemType, "N/A"),
				StringUtils.defaultIfEmpty(itemSubtype, null), partChg, program, planVersion, planRevision, planAlterations,
				lowestNavigationLevel, null, null, null, null);
		plPlanDao.updatePlanFile(planId, planUpdateNumber, objectId);
	}

	/**
	 * Drops partType and passes null item type and subtype.
	 */
	public void removeFileFromPlan(String objectId, String planId, Number planVersion, Number planRevision, Number planAlterations,
			String partNumber, String partType, String partChg, String program, String lowestNavigationLevel) {
		removeFileFromPlan(objectId, planId, planVersion, planRevision, planAlterations, partNumber, partChg, program,
				lowestNavigationLevel, null, null);

	}

	/**
	 * Unlike removeFileFromOperation, the file is deleted with its references without counting
	 * them first.
	 */
	public void removeFileFromPlan(String objectId, String planId, Number planVersion, Number planRevision, Number planAlterations,
			String partNumber, String partChg, String program, String lowestNavigationLevel, String itemType, String itemSubtype) {
		setPlanFile(null, planId, planVersion, planRevision, planAlterations, partNumber, partChg, program, lowestNavigationLevel,
				itemType, itemSubtype);
		deleteFileWithAllReferences(objectId);
	}

	/**
	 * Inserts the master as a new, non-obsolete object under the given tag, then links objectId to
	 * the inspection order without notes; a constraint violation on the link is only logged.
	 */
	public void insertInspectionOrderAttachment(String objectId, String newObjectId, String generatingSystem, String storeInDatabase,
			String objectTag, String inspectionOrderId) {
		validator.checkUserPrivilege("SFSQA_INSP_ORDER_CREATE");
		insertFileMaster(objectId, newObjectId, generatingSystem, "N", storeInDatabase, "Y", objectTag);

		try {
			fileDao.insertInspectionOrderAttachment(inspectionOrderId, objectId, ContextUtil.getUsername(), null);
		} catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
		}
	}

	public void deleteInspectionOrderAttachment(String inspectionOrderId, String objectId) {

	}

	/**
	 * Unlike the insert variant, an existing link is checked first and reported as an error, and
	 * the notes are stored.
	 */
	public void assignInspectionOrderAttachment(String inspectionOrderId, String objectId, String notes) {
		validator.checkUserPrivilege("SFSQA_INSP_ORDER_CREATE");
		boolean attachmentExists = fileDao.selectAttachmentExists(inspectionOrderId, objectId);

		if (attachmentExists) {
			message.raiseError("MFI_52B0228721204DEEA7B26B7542483CE2");
		}
		fileDao.insertInspectionOrderAttachment(inspectionOrderId, objectId, ContextUtil.getUsername(), notes);

	}

	/**
	 * Only fills an alteration that has no file yet; an existing file is never replaced here.
	 */
	public void attachFileToAlteration(String objectId, String alterationId) {
		boolean objectexists = alterationDao.selectAlterationObjectIdExists(alterationId);
		if (!objectexists) {
			alterationDao.updateAlterationFile(objectId, alterationId);
		}

	}

	/**
	 * Clears the alteration's file, then deletes the object if it is unreferenced. Only constraint
	 * violations are caught, so other exceptions propagate, unlike in deleteFileWithAllReferences.
	 */
	public void removeFileFromAlteration(String objectId, String alterationId) {
		alterationDao.updateAlterationFile(null, alterationId);
		try {
			Map objectRow = new HashMap();
			objectRow.put("OBJECT_ID", objectId);
			List objectIdList = new ArrayList();
			objectIdList.add(objectRow);
			deleteAllMMHtrefObjetReference(objectIdList, null);
		} catch (DataIntegrityViolationException dive) {
			logger.debug(dive.getMessage(), dive);
		}
	}

	/**
	 * Same pattern for inspection plans, but without the size-flag check: the file column is
	 * written right after the master insert. The editor opens only when plan details exist, since
	 * MapUtils treats a null map as empty. The TESTPARAM1 prefix is INSP_PLAN for doc type
	 * "Inspection Plan" and AUDIT_PLAN for any other, e.g. AUDIT_PLAN+IP1+3.
	 */
	public void attachFileToInspectionPlan(String objectId, String generatingSystem, String obsoleteRecordFlag, String storeInDatabase,
			String insertFlag, String inspPlanId, Number inspPlanRevision) {
		String oldObjectId = null;
		try {
			oldObjectId = plPlanDao.selectInspectionPlanFile(inspPlanId, inspPlanRevision);
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}

		if (!StringUtils.equalsIgnoreCase(objectId, oldObjectId)) {
			insertFileMaster(objectId, objectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag);
			plPlanDao.updateInspectionPlanFile(inspPlanId, inspPlanRevision, objectId);

			Map inspPlanInfo = inspPlanDao.selectInspectionPlanDetail(inspPlanId, inspPlanRevision);
			if (MapUtils.isNotEmpty(inspPlanInfo)) {
				String docType = (String) inspPlanInfo.get("DOC_TYPE");
				String command = null;
				if (!StringUtils.equalsIgnoreCase(docType, "Inspection Plan")) {
					command = "LinkInvoke(SideNotes(@SubConfig=SlideEdit,OBJECT_ID=" + objectId + ",TESTPARAM1=AUDIT_PLAN+" + inspPlanId
							+ "+" + inspPlanRevision + ",@BlockCaption=Slide))";
				} else {
					command = "LinkInvoke(SideNotes(@SubConfig=SlideEdit,OBJECT_ID=" + objectId + ",TESTPARAM1=INSP_PLAN+" + inspPlanId
							+ "+" + inspPlanRevision + ",@BlockCaption=Slide))";
				}
				event.launchTool(command);
			}
		}
	}

	/**
	 * Clears the inspection plan's file, then deletes the object with its references.
	 */
	public void removeFileFromInspectionPlan(String objectId, String inspPlanId, Number inspPlanRevision) {
		plPlanDao.updateInspectionPlanFile(inspPlanId, inspPlanRevision, null);
		deleteFileWithAllReferences(objectId);
	}

	/**
	 * An empty result is replaced by one row with every column null, so the caller always receives
	 * at least one row carrying the full key set; this adds to the list the DAO returned.
	 */
	public List selectPlansUsingPreviousRevision(String objectTag, String objectRev, String whereClause) {
		List returnList = null;
		returnList = fileDao.selectPlansUsingPreviousRevision(objectTag, objectRev, whereClause);
		if (returnList.isEmpty()) {
			Map rec = new HashMap();
			rec.put("OLD_FILE_ID", null);
			rec.put("OLD_FILE_REV", null);
			rec.put("REV_STATUS", null);
			rec.put("WORK_FLOW_FLAG", null);
			rec.put("PART_NO", null);
			rec.put("PART_CHG", null);
			rec.put("ITEM_TYPE", null);
			rec.put("ITEM_SUBTYPE", null);
			rec.put("PROGRAM", null);
			rec.put("COMPLETE_PLAN_FLAG", null);
			rec.put("PLAN_ID", null);
			rec.put("PLAN_VERSION", null);
			rec.put("PLAN_REVISION", null);
			rec.put("PLAN_ALTERATIONS", null);
			rec.put("PLAN_NO", null);
			rec.put("SECURITY_GROUP", null);
			returnList.add(rec);
		}
		return returnList;
	}

	/**
	 * Same one-null-row rule as selectPlansUsingPreviousRevision, with the plan usage columns.
	 */
	public List selectFileUsedInPlans(String oldObjectID, String whereClause) {
		List returnList = null;

		returnList = fileDao.selectFileUsedInPlans(oldObjectID, whereClause);
		if (returnList.isEmpty()) {
			Map rec = new HashMap();
			rec.put("PART_NO", null);
			rec.put("PART_CHG", null);
			rec.put("ITEM_TYPE", null);
			rec.put("ITEM_SUBTYPE", null);
			rec.put("PROGRAM", null);
			rec.put("PLAN_ID", null);
			rec.put("PLAN_VERSION", null);
			rec.put("PLAN_REVISION", null);
			rec.put("PLAN_ALTERATIONS", null);
			rec.put("PLAN_NO", null);
			rec.put("SECURITY_GROUP", null);
			returnList.add(rec);
		}

		return returnList;
	}

	/**
	 * Same one-null-row rule, with the standard operation usage columns.
	 */
	public List selectFileUsedInStdOper(String oldObjectId, String whereClause) {
		List resultList = null;
		resultList = fileDao.selectFileUsedInStdOperation(oldObjectId, whereClause);
		if (resultList.isEmpty()) {
			Map rec = new HashMap();
			rec.put("STDOPER_TAG", null);
			rec.put("STDOPER_DESC", null);
			rec.put("STDOPER_OBJECT_ID", null);
			rec.put("STDOPER_REV", null);
			rec.put("STATUS", null);
			rec.put("OPER_NO", null);
			rec.put("STEP_NO", null);
			rec.put("OPER_TITLE", null);
			rec.put("STDOPER_PLAN_ID", null);
			rec.put("STDOPER_PLAN_VER", null);
			rec.put("STDOPER_PLAN_REV", null);
			rec.put("STDOPER_PLAN_ALT", null);
			rec.put("UPDT_USERID", null);
			rec.put("TIME_STAMP", null);
			rec.put("SECURITY_GROUP", null);

			resultList.add(rec);
		}

		return resultList;
	}

	/**
	 * Delegates with no object id.
	 */
	public List selectStdOpersUsingPreviousRevision(String objectTag, String objectRev, String whereClause) {
		return selectStdOpersUsingPreviousRevision(objectTag, objectRev, whereClause, null);
	}

	/**
	 * Same one-null-row rule for standard operations that use a previous revision.
	 */
	public List selectStdOpersUsingPreviousRevision(String objectTag, String objectRev, String whereClause, String objectId) {
		List resultList = null;
		resultList = fileDao.selectStdOpersUsingPreviousRevision(objectTag, objectRev, whereClause, objectId);
		if (resultList.isEmpty()) {
			Map rec = new HashMap();
			rec.put("OLD_FILE_ID", null);
			rec.put("STDOPER_TAG", null);
			rec.put("STDOPER_DESC", null);
			rec.put("STDOPER_OBJECT_ID", null);
			rec.put("STDOPER_REV", null);
			rec.put("STATUS", null);
			rec.put("STDOPER_PLAN_ID", null);
			rec.put("STDOPER_PLAN_VER", null);
			rec.put("STDOPER_PLAN_REV", null);
			rec.put("STDOPER_PLAN_ALT", null);
			rec.put("UPDT_USERID", null);
			rec.put("TIME_STAMP", null);
			rec.put("COMPLETE_STDOPER_FLAG", null);
			rec.put("OLD_FILE_REV", null);
			rec.put("SECURITY_GROUP", null);
			resultList.add(rec);
		}
		return resultList;
	}

	/**
	 * Links an existing document to a BOM after checking the privilege and that the BOM is not
	 * obsolete. Without a line id, the BOM's "N/A" line is looked up and created for partNo when
	 * absent. A constraint violation on the link is reported as an error; otherwise the document
	 * is also added to the authored lines.
	 */
	@Override
	public void assignDocToBOM(String bomId, String bomNo, String bomRev, String objectId, String itemId, String partNo, String partChg,
			String bomLineId) {
		validator.checkUserPrivilege("MBOM_UPDATE");
		String obsoleteFlag = bomDao.selectMBomObsoleteRecordFlag(bomId);

		if (obsoleteFlag.equalsIgnoreCase("Y")) {
			message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F", bomNo, bomRev);
		}

		if (StringUtils.isEmpty(bomLineId)) {
			String lineNo = "N/A";

			try {
				Map bomLineMap = bomDao.selectBomLineId(lineNo, bomId);
				bomLineId = (String) bomLineMap.get("BOM_LINE_ID");
			} catch (Exception e) {
				// Any lookup failure is logged and treated as no line found, which leads to the
				// line being created below.
				logger.debug(e.getMessage(), e);
			}
			if (StringUtils.isEmpty(bomLineId)) {
				bomLineId = bom.insertMBomLine(partNo, bomId, lineNo, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null);
			}
		}

		try {
			bomDao.assignDocToBom(bomId, objectId, bomLineId, "N");
		} catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_73340E53C1270555E04400144FA7B7D2");
		}

		bom.insertBOMDocumentInAuthoredLines(bomId, bomLineId, objectId);

	}

	/**
	 * Looks up the document's line before deleting, because the authored-lines removal takes it; a
	 * failed lookup leaves bomLineId null and it is passed on as null.
	 */
	public void deleteBOMRelatedDoc(String bomId, String bomNo, String bomRev, String objectId, String itemId, String partNo,
			String partChg) {
		validator.checkUserPrivilege("MBOM_UPDATE");
		String obsoleteFlag = bomDao.selectMBomObsoleteRecordFlag(bomId);

		if (obsoleteFlag.equalsIgnoreCase("Y")) {
			message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F", bomNo, bomRev);
		}

		String bomLineId = null;
		try {
			Map bomDocumentMap = bomDao.selectMBomDocumentInformation(bomId, objectId);
			bomLineId = (String) bomDocumentMap.get("BOM_LINE_ID");
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}

		// Configuration rows are deleted before the document link, and the authored lines last.
		bomDao.deleteDocumentConfig(bomId, objectId, null);
		bomDao.deleteBOMDocLink(bomId, objectId, null);
		bom.deleteDocumentsFromAuthoredLines(bomId, bomLineId, objectId);

	}

	/**
	 * Delegates with a null workflow.
	 */
	@Override
	public void assignNewDocToBOM(String objectId, String newObjectId, String generatingSystem, String obsoleteRecordFlag,
			String storeInDatabase, String insertFlag, String objectTag, String bomId, String bomNo, String bomRev, String classification,
			String itemId, String partNo, String partChg, String bomLineId, String releasePackage) {
		assignNewDocToBOM(objectId, newObjectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag, objectTag, bomId,
				bomNo, bomRev, classification, itemId, partNo, partChg, bomLineId, releasePackage, null);

	}

	/**
	 * Creates the document through insertFileMaster with related reference "BOM", then links
	 * newObjectId to the BOM line chosen by the same "N/A" rule as assignDocToBOM. A constraint
	 * violation here is only logged, and because both calls share one try block, it also skips the
	 * authored-lines insert.
	 */
	public void assignNewDocToBOM(String objectId, String newObjectId, String generatingSystem, String obsoleteRecordFlag,
			String storeInDatabase, String insertFlag, String objectTag, String bomId, String bomNo, String bomRev, String classification,
			String itemId, String partNo, String partChg, String bomLineId, String releasePackage, String workFlow) {
		validator.checkUserPrivilege("MBOM_UPDATE");
		String obsoleteFlag = bomDao.selectMBomObsoleteRecordFlag(bomId);

		if (obsoleteFlag.equalsIgnoreCase("Y")) {
			message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F", bomNo, bomRev);
		}

		// With no release package given, "DEFAULT" is used, so the mandatory release package check
		// in insertFileMaster always runs on this path.
		if (releasePackage == null) {
			releasePackage = "DEFAULT";
		}

		insertFileMaster(objectId, newObjectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag, objectTag,
				classification, releasePackage, null, null, null, null, null, null, workFlow, "BOM");

		if (StringUtils.isEmpty(bomLineId)) {
			String lineNo = "N/A";
			try {
				Map bomLineMap = bomDao.selectBomLineId(lineNo, bomId);
				bomLineId = (String) bomLineMap.get("BOM_LINE_ID");
			} catch (Exception e) {
				logger.debug(e.getMessage(), e);
			}
			if (StringUtils.isEmpty(bomLineId)) {
				bomLineId = bom.insertMBomLine(partNo, bomId, lineNo, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null);
			}
		}
		try {

			bomDao.assignDocToBom(bomId, newObjectId, bomLineId, "N");
			bom.insertBOMDocumentInAuthoredLines(bomId, bomLineId, objectId);
		} catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
		}
	}

	public void invokeFileWithViewer(String objectId, String objectType) {
		if (objectId != null) {
			List defaultActionTypesList = fileDao.selectPLMActions(objectId);

			Map defaultActionTypesMap = new HashMap();
			String pluginViewer = "";
			String location = "";

			String command = "";

			if (defaultActionTypesList.size() > 0) {
				defaultActionTypesMap = (Map) defaultActionTypesList.get(0);

				pluginViewer = (String) defaultActionTypesMap.get("PLUGIN_VIEWER");
				location = (String) defaultActionTypesMap.get("TEXT_DATA");

				command = "ExtInvoke(" + objectType + "(" + "," + "@Plugin=" + new StringBuilder()
						.append(StringUtils.defaultIfEmpty(pluginViewer, "")).toString() + "," + "@Location="
						+ wrapUtils.wrapValue(location) + "," + "@InvokeTab=New" + "))";

				event.launchTool(command);
			} else {
				// Without PLM actions the object is opened by id in VIEW mode, e.g.
				// Extinvoke(File(OBJECT_ID=F1,@InvokeToolmode=VIEW,@InvokeTab=New)).
				command = "Extinvoke(" + objectType + "(OBJECT_ID=" + objectId + "," + "@InvokeToolmode=" + "VIEW" + "," + "@InvokeTab="
						+ "New" + "))";
				event.launchTool(command);
			}
		}
	}

	/**
	 * Requires FILE_EDIT rather than ITEM_UPDATE, and the item must not be obsolete before the DAO
	 * sets objectId as its default document.
	 */
	public void setDefaultDocumentForItem(String itemId, String objectId) {
		validator.checkUserPrivilege("FILE_EDIT");

		boolean isObsoletePartExists = fileDao.isObsoletePartExist(itemId, "Y");

		if (isObsoletePartExists) {
			message.raiseError("MFI_73C17541ED7125D4E04400144FA7B7D2");
		}

		fileDao.setDefaultFlag(itemId, objectId);
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setToolDao(IToolDao toolDao) {
		this.toolDao = toolDao;
	}

	public void setFileDao(IFileDao fileDao) {
		this.fileDao = fileDao;
	}

	public void setHtReferenceTextDao(IHtReferenceTextDao htReferenceTextDao) {
		this.htReferenceTextDao = htReferenceTextDao;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setTaskDao(ITaskDao taskDao) {
		this.taskDao = taskDao;
	}

	public void setWorkFlow(IWorkFlow workFlow) {
		this.workFlow = workFlow;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	public void setSlide(ISlide slide) {
		this.slide = slide;
	}

	public void setSfwidSlide(com.alvotor.solumina.sfwid.application.ISlide sfwidSlide) {
		this.sfwidSlide = sfwidSlide;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setOperationHelper(IOperationHelper operationHelper) {
		this.operationHelper = operationHelper;
	}

	public void setPlPlanDao(com.alvotor.solumina.sfpl.dao.IPlanDao plPlanDao) {
		this.plPlanDao = plPlanDao;
	}

	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

	public void setAlterationDao(IAlterationDao alterationDao) {
		this.alterationDao = alterationDao;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setBomDao(IBomDao mBomDao) {
		this.bomDao = mBomDao;
	}

	public void setChangeRequestHelper(IChangeRequestHelper changeRequestHelper) {
		this.changeRequestHelper = changeRequestHelper;
	}

	public void setSlideDao(ISlideDao slideDao) {
		this.slideDao = slideDao;
	}

	public void setDNCDao(IDirectNumericControlDao dNCDao) {
		DNCDao = dNCDao;
	}

	public void setThreeDModelsDao(IThreeDModelsDao threeDModelsDao) {
	}

	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}

	public void setInspPlanDao(IInspectionPlanDao inspPlanDao) {
		this.inspPlanDao = inspPlanDao;
	}

	public void setDocuIDocumentTypeDao(IDocumentTypeDao docuIDocumentTypeDao) {
		this.docuIDocumentTypeDao = docuIDocumentTypeDao;
	}
}
