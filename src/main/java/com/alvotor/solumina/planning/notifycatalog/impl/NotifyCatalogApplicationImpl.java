/*
 * Processes inbound notification catalogs in two directions. Saving validates every catalog first
 * and then works through each catalog in turn: it makes sure the catalog's part item exists, then
 * for each multimedia object it inserts a new record or reuses an incomplete one. It then pushes
 * newer revisions, links the object to the item's file list, the part's latest BOM and plan text,
 * and stores its referenced attachments. Removal validates too, then unlinks each matching object
 * from the item and deletes it, marking it obsolete when the delete fails. Validation gathers
 * Spring Errors from several validators into one list, and the shared message object both raises
 * errors and builds the warnings returned as ProcessingMessage lists.
 */
package com.alvotor.solumina.planning.notifycatalog.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.multimedia.MultimediaObjectApplication;
import com.alvotor.solumina.multimedia.MultimediaObjectApplicationDao;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.impl.BomValidator;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.notifycatalog.NotifyCatalogApplication;
import com.alvotor.solumina.planning.notifycatalog.NotifyCatalogApplicationDao;
import com.alvotor.solumina.planning.notifycatalog.ReferencedAttachmentObject;
import com.alvotor.solumina.planning.notifycatalog.integration.NotifyCatalog;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.impl.PlanImpl;
import com.alvotor.solumina.planning.plan.impl.PlanValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.dao.IMultiMediaObjectDao;
import com.alvotor.solumina.sfcore.domain.AttachmentObject;
import com.alvotor.solumina.sffnd.application.IStandardText;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.domain.ObjectClassification;
import com.alvotor.solumina.sfpl.application.IPlanNotification;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

/**
 * This class caters to application layer functionality related to notification
 * 
 */
public class NotifyCatalogApplicationImpl implements NotifyCatalogApplication {
    /**
     * This class caters to application layer functionality related to items
     */
    private ItemApplication itemApplication = null;

    /**
     * This class caters to database layer functionality related to multimedia
     * objects
     */
    private MultimediaObjectApplicationDao multimediaObjectDao = null;

    /**
     * This class caters to database layer functionality related to file
     * objects
     */
    private IFileDao fileDao = null;

    /**
     * This class caters to application layer functionality related to multimedia
     * objects
     */
    private MultimediaObjectApplication multimediaObjectApplication = null;

    /**
     * This class caters to database layer functionality related to
     * notification
     */
    private NotifyCatalogApplicationDao notifyCatalogApplicationDao = null;

    /**
     * Message object for building messages.
     */
    private IMessage message = null;

    /**
     * Instance of AttachmentObjectValidator.
     */
    private AttachmentObjectValidator attachmentObjectValidator = null;

    /**
     * This class caters to application layer functionality related to plan notification
     */
    @Reference
    private IPlanNotification planNotification = null;

    /**
     * StandardText interface declaration.
     */
    @Reference
    private IStandardText standardText = null;

    /**
     * Instance of PlanApplication.
     */
    private PlanApplication planApplication = null;

    /**
     * Validate plan information
     */
    private PlanValidator planValidator;

    /**
     * This class caters to database layer functionality related to
     * Bom
     */
    @Reference
    private IBomDao bomDao = null;

    /**
     * Instance of BomValidator.
     */
    protected BomValidator bomValidator;

    /**
     * DocumentType interface declaration.
     */
    @Reference
    private IDocumentTypeDao documentTypeDao = null;

    /**
     * Task interface declaration.
     */
    @Reference
    private ITaskDao taskDao = null;

    /**
     * Plan interface declaration.
     */
    @Reference
    private IPlanDao planDao = null;

    /**
     * Task interface declaration.
     */
    @Reference
    private ITask task = null;

    /**
     * Plan application DAO declaration.
     */
    @Reference
    private PlanDao planApplicationDao;

    /**
     * multimediaobject interface declaration.
     */
    @Reference
    private IMultiMediaObjectDao multiMedaObjectDao = null;

    /**
     * Method for checkin the Notify Catalogs through API
     * 
     * @param notifyCatalogs
     * @throws ValidationException
     * @throws SoluminaApplicationException
     */
    public List<ProcessingMessage> saveNotifyCatalogs(NotifyCatalog[] notifyCatalogs) throws ValidationException, SoluminaApplicationException {

        // Only the BOM step adds to this list. It holds warnings, not errors, and goes back to the
        // caller once every catalog has been handled.
        List<ProcessingMessage> messasgeList = new ArrayList<ProcessingMessage>();

        // validate notification catalogs.
        this.validateNotifyCatalogs(notifyCatalogs, false);
        // validate that no previous revision of the same mm object is incomplete.
        this.validateIncompleteRevision(notifyCatalogs);

        // creates the default PWP id if it does not exist yet.
        multimediaObjectApplication.checkExistanceAndCreateDefaultPwpId();

        // Both validation passes above cover the whole array before any write happens. A
        // ValidationException from validateNotifyCatalogs therefore stops the batch before this
        // loop inserts anything.
        for (int i = 0; i < notifyCatalogs.length; i++) {

            NotifyCatalog catalog = notifyCatalogs[i];

            // The item must be resolved before the objects are processed, because
            // insertPartDocumentThroughBIS later reads catalog.getItemID(), which this call fills
            // in. Catalogs with no multimedia objects still get their part created here.
            this.checkAndInsertPartThroughNotifyCatalog(catalog);

            List<MultimediaObject> mmObjects = catalog.getMmObjectsList();

            if ((null == mmObjects) || mmObjects.isEmpty())
                continue;

            ListIterator mmObjectsItr = mmObjects.listIterator();

            while (mmObjectsItr.hasNext()) {
                MultimediaObject mmObject = (MultimediaObject) mmObjectsItr.next();
                // Every incoming object is forced to classification Other, status COMPLETE and
                // revision 1, whatever the input held. insertAndUpdateMMObject may later replace
                // the revision with an incomplete record's revision or with the next computed one.
                mmObject.changeClassification("Other");
                mmObject.changeStatus("COMPLETE");
                mmObject.changeObjectRev("1");

                // These locals are passed by value and reset for each object, so any change made
                // inside insertAndUpdateMMObject does not come back here. The call order below
                // matters: insertAndUpdateMMObject sets the object id and revision that all the
                // later steps read.
                boolean isIncompleteMmObject = false;
                String workFlow = null;

                // inserts the mm object or updates an existing incomplete one
                this.insertAndUpdateMMObject(catalog, mmObject, isIncompleteMmObject, workFlow);
                // called method is responsible to update the changes to plan module
                this.updateAllMMObjectsRevisionReferencesThroughBIS(mmObject);
                // called method is responsible to insert the part document details in the file table
                this.insertPartDocumentThroughBIS(catalog, mmObject);
                // called method is responsible to insert the bom details
                messasgeList.addAll(this.insertBOMDocumentThroughBIS(catalog, mmObject));
                // called method is responsible to update the mm object details to plan attached mm objects
                this.insertMMObjectToPlanTextThroughBIS(catalog, mmObject);
                // called method is responsible to insert referenced attachments for mm objects.
                this.insertAttachmentsForMMObjects(mmObject);

            } // end of while loop mmobjects

        }

        // An empty list means no part lacked a BOM. Errors are not reported through this list.
        return messasgeList;
    } // End saveNotifyCatalogs

    /*----------------------------------------------------------------------------
     * 
     * This method inserts the referenced attachment objects of the MM Object.
     * 
     * @param mmObject
     * ----------------------------------------------------------------------------
     */
    protected void insertAttachmentsForMMObjects(MultimediaObject mmObject) {
        // This runs after the object has been inserted or updated, so getObjectId() already holds
        // the stored id that each attachment row is tied to.
        List<ReferencedAttachmentObject> attachmentObjectList = mmObject.getReferencedAttachmentObject();
        if (null == attachmentObjectList || attachmentObjectList.isEmpty()) {
            return;
        } else {
            ListIterator attachmentObjectItr = attachmentObjectList.listIterator();
            while (attachmentObjectItr.hasNext()) {
                // Elements are read as AttachmentObject, so anything in the list that is not one
                // fails with a ClassCastException.
                AttachmentObject attachmentObject = (AttachmentObject) attachmentObjectItr.next();
                // The attachment's action type must be registered for the object's type. If it is
                // not, an error is raised naming the object tag, version and action type.
                if (!notifyCatalogApplicationDao.isActionTypeExists(attachmentObject.getActionType(), mmObject.getObjectType()))
                    message.raiseBISError("MFI_69FE1984433F4D8B8A91CB7C4BC06854", new Object[] {
                            mmObject.getObjectTag(), mmObject.getObjectVer(), attachmentObject.getActionType() });

                // An error is raised only when this attachment is flagged as default and the DAO
                // reports multiple default objects for this object id and type. Non-default
                // attachments skip the check.
                if (notifyCatalogApplicationDao.isMultipleDefaultObjectExists(mmObject.getObjectId(), mmObject.getObjectType())
                        && attachmentObject.getDefaultActionFlag()) {
                    message.raiseBISError("MFI_08DDD17D74214294A53DC6A9242CFA8A", new Object[] { mmObject.getObjectTag(),
                            mmObject.getObjectVer() });
                }

                // Each attachment is inserted on its own, in list order, against the stored
                // multimedia object.
                notifyCatalogApplicationDao.insertAttachmentObject(attachmentObject, mmObject);
            }
        }
    }

    /*----------------------------------------------------------------------------
     * This method inserts the mm object details into plan text.
     * 
     * @param catalog
     * @param mmObject
     * ----------------------------------------------------------------------------
     */
    protected void insertMMObjectToPlanTextThroughBIS(NotifyCatalog catalog, MultimediaObject mmObject) {
        List<Plan> planList = catalog.getPlanList();
        if (null == planList || planList.isEmpty())
            return;

        ListIterator planItr = planList.listIterator();
        while (planItr.hasNext()) {

            Plan plan = (Plan) planItr.next();
            // The lookup uses the plan number, version, revision and a fixed zero. The result is a
            // list of row maps, each read below by REV_STATUS, PLAN_ID and PLAN_UPDT_NO.
            List existPlans = notifyCatalogApplicationDao.selectPlanList(plan.getPlanID().getPlanNo(), plan.getPlanID().getPlanVersion(),
                    plan.getPlanID().getPlanRevision(), new BigDecimal(0));

            // When no stored plan matches, an error names the plan. The continue skips the row
            // loop for that plan if the error call returns.
            if (existPlans.isEmpty()) {
                message.raiseBISError("MFI_CE9FE3185864448ABF8CD8AD1578C554", new Object[] { plan.getPlanID().getPlanNo(),
                        plan.getPlanID().getPlanVersion().toString(), plan.getPlanID().getPlanRevision().toString() });
                continue;
            }

            ListIterator existPlanItr = existPlans.listIterator();
            while (existPlanItr.hasNext()) {

                Map map = (Map) existPlanItr.next();
                String planStatus = (String) map.get("REV_STATUS");

                // Plans in PLAN COMPLETE or PLAN RELEASED status raise an error. The key and
                // update number are then copied from the row onto the caller's Plan object.
                if (SoluminaUtils.stringEquals(planStatus, "PLAN COMPLETE") || SoluminaUtils.stringEquals(planStatus, "PLAN RELEASED")) {
                    message.raiseBISError("MFI_A07B02AFD4634D05AAF4C568DA6817C4", new Object[] { plan.getPlanID().getPlanNo(),
                            plan.getPlanID().getPlanVersion().toString(), plan.getPlanID().getPlanRevision().toString() });
                }
                ((PlanImpl) plan).setPlanKey((String) map.get("PLAN_ID"));
                ((PlanImpl) plan).setPlanUpdtNo(new BigDecimal(((Number) map.get("PLAN_UPDT_NO")).toString()));
                // The PLAN_UPDT_NO value goes through Number.toString into a BigDecimal, so any
                // JDBC numeric type works; for example, an Integer 3 becomes "3" and then
                // BigDecimal 3. Both copied values feed this lookup of the plan header's LINE
                // reference.
                String refId = notifyCatalogApplicationDao.selectPlanHeaderMmobjectRef(plan.getPlanKey(), plan.getPlanUpdtNo(),
                        "LINE");

                boolean isFirstMmObject = false;
                // An empty reference id means the plan header has no multimedia reference yet. A
                // new id is taken from the plan sequence, and the object is marked as the first,
                // so updateHtrefText can create the reference rather than extend it.
                if (StringUtils.isEmpty(refId)) {
                    refId = this.planApplicationDao.getNextStringSequence();
                    isFirstMmObject = true;
                }
                // Called once for each matching stored plan row, with the Plan object refreshed to
                // that row's key and update number.
                planApplication.updateHtrefText(plan, mmObject, isFirstMmObject, refId);

            }
        }
    }

    /*----------------------------------------------------------------------------
     * This method inserts the bom details into bom mm objects.
     * 
     * @param catalog
     * @param mmObject
     * ----------------------------------------------------------------------------
     */
    protected List<ProcessingMessage> insertBOMDocumentThroughBIS(NotifyCatalog catalog, MultimediaObject mmObject) {

        // This collects a warning for each part that has no BOM. The method never adds errors to
        // this list.
        List<ProcessingMessage> messagesList = new ArrayList<ProcessingMessage>();

        List<Bom> bomList = catalog.getBomList();

        if (null == bomList || bomList.isEmpty())
            return messagesList;
        // Declared outside the loop but reassigned on every path that uses it, so no value carries
        // over from one BOM to the next.
        String bomLineId = null;

        ListIterator<Bom> bomItr = bomList.listIterator();
        while (bomItr.hasNext()) {
            Bom bom = bomItr.next();

            ItemId partId = bom.getBomId().getPartId();
            // The returned map is used directly, so the DAO must return a map even when the part
            // has no BOM. In that case BOM_ID is read as empty and the warning branch is taken.
            Map latestBomInfo = notifyCatalogApplicationDao.selectLatestBomRev(partId);

            String latestBomId = (String) latestBomInfo.get("BOM_ID");
            String bomStatus = (String) latestBomInfo.get("MFG_BOM_STATUS");
            if (StringUtils.isNotEmpty(latestBomId)) {
                // A COMPLETE latest BOM raises an error naming the part number and revision. The
                // CANCEL check below ignores case.
                if (SoluminaUtils.stringEquals(bomStatus, "COMPLETE")) {
                    message.raiseBISError("MFI_0D0828CC744D49FE81CC5999EDA29F35",
                            new Object[] { partId.getItemNumber(), partId.getItemRevision() });
                }

                if (StringUtils.equalsIgnoreCase(bomStatus, "CANCEL")) {
                    message.raiseBISError("MFI_B492DB90C256429F99C1809158D57CAC");
                }

                // The BOM line keyed N/A is reused when it exists. An
                // EmptyResultDataAccessException means there is none, so a default N/A line is
                // inserted and its id is used instead.
                try {
                    Map bomLineMap = bomDao.selectBomLineId("N/A", latestBomId);
                    bomLineId = (String) bomLineMap.get("BOM_LINE_ID");
                } catch (EmptyResultDataAccessException e) {
                    bomLineId = notifyCatalogApplicationDao.insertDefaultBomLine("N/A", latestBomId);
                }

                // The object is linked to the latest BOM revision under that line. Older BOM
                // revisions are left untouched.
                notifyCatalogApplicationDao.insertBomMmObject(latestBomId, bomLineId, mmObject.getObjectId());

            } else {

                // A part without any BOM is not an error. A warning naming the part is built and
                // returned in the message list, with empty first arguments for both the message
                // and the ProcessingMessage.
                String warningMessage = message.buildMessage("", "MFI_FC264D2F9BB640A3BF48FA02A7D62FF2",
                        new Object[] { partId.getItemNumber(), partId.getItemRevision() });
                messagesList.add(new ProcessingMessage("", warningMessage));
            }

        }

        return messagesList;
    }

    /*----------------------------------------------------------------------------
     * This method inserts the part document details in the file table.
     * 
     * @param catalog
     * @param mmObject
     * ----------------------------------------------------------------------------
     */
    protected void insertPartDocumentThroughBIS(NotifyCatalog catalog, MultimediaObject mmObject) {

        // Document-only catalogs carry no part, so no item-file link is made for them.
        if (!catalog.isOnlyDocument()) {
            try {
                String defaultFlag = "N";
                // The role check ignores case. Only the Representation role marks this file as the
                // item's default (Y); every other role gets N.
                if (StringUtils.equalsIgnoreCase(mmObject.getAgencyRole(), "Representation")) {
                    defaultFlag = "Y";
                }
                // A DataIntegrityViolationException is swallowed, so a link that already exists
                // does not fail the whole save.
                fileDao.insertItemFile(catalog.getItemID(), mmObject.getObjectId(), defaultFlag);
            } catch (DataIntegrityViolationException e) {
                // Document is attached to Item
            }
        }

    }

    /*----------------------------------------------------------------------------
     * 
     * This method pushes the latest mm object revision to plans and standard text.
     * 
     * @param mmObject
     * ----------------------------------------------------------------------------
     */
    protected void updateAllMMObjectsRevisionReferencesThroughBIS(MultimediaObject mmObject) {

        // pushLatestIllustrations
        if (!SoluminaUtils.stringEquals(mmObject.getObjectRev(), "1")) {
            // This runs only when the revision is no longer "1", meaning insertAndUpdateMMObject
            // reused an incomplete record's revision or computed a next one. The object type is
            // passed as FILE, and the plan call adds three null arguments.
            planNotification.pushLatestIllustrations(mmObject.getObjectTag(), mmObject.getObjectId(), mmObject.getObjectRev(),
                    StringUtils.upperCase("File"), mmObject.getObjectVer(), null, null, null);
            // Standard text receives the same tag, id, revision, type and version as the plans.
            standardText.pushLatestIllustrations(mmObject.getObjectTag(), mmObject.getObjectId(), mmObject.getObjectRev(),
                    StringUtils.upperCase("File"), mmObject.getObjectVer());
        }
    }

    /*----------------------------------------------------------------------------
     * This method inserts and updates the mm objects details.
     * 
     * @param catalog
     * @param mmObject
     * @param isIncompleteMmObject
     * @param workFlow
     * ----------------------------------------------------------------------------
     */
    protected void insertAndUpdateMMObject(NotifyCatalog catalog, MultimediaObject mmObject, boolean isIncompleteMmObject,
            String workFlow) {

        // The reuse and revision logic applies only to the Add action code, compared without case.
        // Any other code goes straight to a fresh insert at revision 1.
        if (StringUtils.equalsIgnoreCase(catalog.getActionCode(), "Add")) {
            // If an incomplete external object with the same tag, type and version exists, its id
            // and revision are taken over. The object is then updated in place instead of being
            // inserted.
            Map incompleteMmObject = notifyCatalogApplicationDao.selectLatestExternalIncompleteMmObject(mmObject.getObjectTag(),
                    mmObject.getObjectType(), mmObject.getObjectVer());
            String lastObjectId = (String) incompleteMmObject.get("OBJECT_ID");
            if (StringUtils.isNotEmpty(lastObjectId)) {
                isIncompleteMmObject = true;
                mmObject.changeObjectId(lastObjectId);
                String lastRev = (String) incompleteMmObject.get("OBJECT_REV");
                mmObject.changeObjectRev(lastRev);
            }

            // Otherwise, when any object with this tag and type exists, an existing object with
            // the same external version raises an error. The object then gets the next revision
            // computed by multimediaObjectApplication.
            if (!isIncompleteMmObject) {
                if (notifyCatalogApplicationDao.checkMultiMediaObjectExists(mmObject.getObjectTag(), mmObject.getObjectType())) {

                    List mmObjectList = notifyCatalogApplicationDao.selectObjectDetails(mmObject.getObjectTag(),
                            mmObject.getObjectVer(), mmObject.getObjectType());
                    if (null != mmObjectList && !mmObjectList.isEmpty()) {
                        message.raiseBISError("MFI_66AEA600F5974B9AA9FB4864127EC5C1",
                                new Object[] { mmObject.getObjectTag(), mmObject.getObjectVer() });
                    }

                    String nextObjectRev = multimediaObjectApplication.getMMObjectNextRev(mmObject);
                    mmObject.changeObjectRev(nextObjectRev);
                }
            }

        }

        // The external PLM number is the tag joined directly to the version; for example, tag DOC
        // and version A give DOCA.
        mmObject.changeExternalPlmNo(mmObject.getObjectTag() + mmObject.getObjectVer());
        // Security groups are checked and created before the record is written. Their assignment
        // to the object happens at the end, once the object id is final.
        multimediaObjectApplication.checkExistanceAndCreateSecurityGroups(mmObject);

        // A missing default workflow for File and this classification raises an error. If that
        // call returns, workFlow stays null for the steps below.
        try {
            workFlow = documentTypeDao.selectDefaultWorkFlow("File", mmObject.getClassification());
        } catch (EmptyResultDataAccessException e) {
            message.raiseBISError("MFI_7B9538E342D94E22895CCCAA86E1DC2E",
                    new Object[] { "File", mmObject.getClassification() });
        }

        String objectId = null;
        // The update path keeps the reused id. The insert path gets a new id from the wrapper,
        // sets the slide status and stores the id on the object, which every following step reads
        // through getObjectId().
        if (isIncompleteMmObject) {
            multimediaObjectDao.updateMmObject(mmObject);
        } else {
            objectId = multimediaObjectDao.mmObjectInsertWrapper(mmObject);
            fileDao.updateSlideStatus(objectId, mmObject.getStatus());
            mmObject.changeObjectId(objectId);
        }

        // The description row is written with API INBOUND and the external version, using the
        // workflow found above.
        fileDao.updateObjectDescription(null, null, "N", mmObject.getObjectId(), "File", mmObject.getClassification(), workFlow,
                "API INBOUND", mmObject.getObjectVer());

        // The plan type lookup for File, this classification and this workflow gives the task type
        // that decides which queue the new task enters.
        Map planTypeInformation = planDao.selectPlanTypeInformation("File", mmObject.getClassification(), workFlow);
        String taskType = (String) planTypeInformation.get("TASK_TYPE");
        List lastQueueList = this.taskDao.selectLastQueue(taskType);

        // Only the first row of the last-queue list is used. It supplies the target queue type and
        // status for one task, created under the current user and tied to the object id.
        if (!lastQueueList.isEmpty()) {
            ListIterator listItr = lastQueueList.listIterator();
            if (listItr.hasNext()) {
                Map map = (Map) listItr.next();
                String newToQueueType = (String) map.get("TO_QUEUE_TYPE");
                String newToStatus = (String) map.get("TO_STATUS");
                task.insertTask(null, taskType, newToQueueType, newToStatus, null, ContextUtil.getUsername(), null, null, null,
                        mmObject.getObjectId(), null, null, null, "File");
            }
        }

        // The optional classification data is stamped with the final object id before it is
        // updated, so it follows the object on both the insert and update paths.
        Object object = mmObject.getClassifiedDataObject();
        if (null != object) {
            ObjectClassification objectClassification = (ObjectClassification) object;
            objectClassification.setObjectId(mmObject.getObjectId());
            multimediaObjectDao.updateItemReferencedClassificationObject(objectClassification);
        }

        // This runs last, because it needs the object id set above.
        multimediaObjectApplication.insertMMSecurityGroups(mmObject);

    }

    /*----------------------------------------------------------------------------
     * 
     * This method checks whether the part is exist and creates the item in the Item table.
     * 
     * @param catalog
     * ----------------------------------------------------------------------------
     */
    protected void checkAndInsertPartThroughNotifyCatalog(NotifyCatalog catalog) {

        // Document-only catalogs skip item handling, so their catalog item id is never set here.
        if (!catalog.isOnlyDocument()) {
            Item part = catalog.getItem();
            // A part sent without an item id is flagged obsolete and external-incomplete, then
            // checked and created. The returned id is stored on the catalog. A part with an id is
            // used as given, without a lookup.
            if (StringUtils.isEmpty(part.getItemId())) {

                part.changeobsoleteRecordFlag(true);
                part.setExternalIncompleteFlag(true);
                String itemId = itemApplication.checkExistanceAndCreateItem(part);
                catalog.changeItemID(itemId);
            } else {

                catalog.changeItemID(part.getItemId());
            }
        }

    }

    /**
     * This method removes the mm object and the reference to item.
     * 
     * @param notifyCatalogs
     * @throws SoluminaApplicationException
     */
    public List<ProcessingMessage> removeNotifyCatalogs(NotifyCatalog[] notifyCatalogs) throws SoluminaApplicationException {

        // Raw list of warnings for objects whose delete failed and which were marked obsolete
        // instead.
        List messagesList = new ArrayList<ProcessingMessage>();

        // validate notification catalogs.
        this.validateNotifyCatalogs(notifyCatalogs, false);

        // Validation runs over the whole array first. Each catalog's item must then carry an item
        // id; otherwise an error names the item number and revision.
        for (int i = 0; i < notifyCatalogs.length; i++) {

            if (StringUtils.isEmpty(notifyCatalogs[i].getItem().getItemId())) {
                message.raiseBISError("MFI_F2D8F2DE79724687A09286D003021F85",
                        new Object[] { notifyCatalogs[i].getItem().getItemNumber(), notifyCatalogs[i].getItem().getItemRevision() });
            } else {
                List<MultimediaObject> mmObjects = notifyCatalogs[i].getMmObjectsList();
                if (null == mmObjects || mmObjects.isEmpty())
                    continue;

                ListIterator mmObjectsItr = mmObjects.listIterator();
                while (mmObjectsItr.hasNext()) {
                    MultimediaObject mmObject = (MultimediaObject) mmObjectsItr.next();

                    // Every stored object matching the tag, version and type is processed. An
                    // object not linked to this item raises an error, and the item link is then
                    // deleted.
                    List mmObjectList = notifyCatalogApplicationDao.selectObjectDetails(mmObject.getObjectTag(),
                            mmObject.getObjectVer(), mmObject.getObjectType());
                    if (null != mmObjectList && !mmObjectList.isEmpty()) {
                        ListIterator mmObjectItr = mmObjectList.listIterator();
                        while (mmObjectItr.hasNext()) {
                            Map map = (Map) mmObjectItr.next();
                            String objectId = (String) map.get("OBJECT_ID");
                            if (!fileDao.isItemFileExists(notifyCatalogs[i].getItem().getItemId(), objectId)) {
                                message.raiseBISError("MFI_3E8B494633DE4E56A6D9B33FD1C5AE9D",
                                        new Object[] { mmObject.getObjectTag(), mmObject.getObjectVer() });
                            }
                            fileDao.deleteItemFile(notifyCatalogs[i].getItem().getItemId(), objectId);
                            // Any exception from the delete is caught. The file is then marked
                            // obsolete with Y, and a warning naming the tag and version is added
                            // to the returned list.
                            try {
                                multiMedaObjectDao.deleteMultiMediaObject(objectId);
                            } catch (Exception e) {
                                fileDao.updateFileObsoleteRecordFlag("Y", objectId);
                                String warningMessage = message.buildMessage("", "MFI_BA1A23BEC65243FA9B51337E2B5901DA",
                                        new Object[] { mmObject.getObjectTag(), mmObject.getObjectVer() });
                                messagesList.add(new ProcessingMessage("", warningMessage));
                            }
                        }
                    } else {
                        // Raised when no stored object matches the tag, version and type.
                        message.raiseBISError("MFI_FBB4C36107B64F2AB4541362CF8DF9A2",
                                new Object[] { mmObject.getObjectTag(), mmObject.getObjectVer() });
                    }
                } // end of while loop mm objects

            }
        }// end of notifycatalog for loop

        // Holds only obsolete-instead-of-deleted warnings. An empty list means every matching
        // object was deleted.
        return messagesList;
    } // end of removeNotifyCatalogs()

    /**
     * Method to validate the object passed using the validator framework.
     * 
     * @param NotifyCatalog[]
     * @throws ValidationException
     */
    protected void validateNotifyCatalogs(NotifyCatalog[] notifyCatalogs, boolean stopAtFirstError) throws ValidationException {
        // A single list gathers Errors across all catalogs, their multimedia objects, attachments,
        // plans and BOMs, so one exception can report everything.
        List errorList = new ArrayList();

        for (int i = 0; i < notifyCatalogs.length; i++) {
            List mmObjectsList = notifyCatalogs[i].getMmObjectsList();

            if (null != mmObjectsList && !mmObjectsList.isEmpty()) {
                // Multimedia validation is passed the shared list and flag, so it adds its own
                // Errors to the same collection.
                multimediaObjectApplication.validateMultimediaObject(
                        (MultimediaObject[]) mmObjectsList.toArray(new MultimediaObject[mmObjectsList.size()]), stopAtFirstError,
                        errorList);

                ListIterator listIterator = mmObjectsList.listIterator();
                while (listIterator.hasNext()) {
                    MultimediaObject multimediaObject = (MultimediaObject) listIterator.next();

                    // Attachments are checked object by object, so each error message can name its
                    // parent object's tag and version.
                    List<ReferencedAttachmentObject> attachmentObjectList = multimediaObject.getReferencedAttachmentObject();
                    if (null != attachmentObjectList && !attachmentObjectList.isEmpty()) {
                        validateAttachmentObject(multimediaObject,
                                attachmentObjectList.toArray(new ReferencedAttachmentObject[attachmentObjectList.size()]),
                                stopAtFirstError, errorList);
                    }

                }
            }

            List<Plan> planList = notifyCatalogs[i].getPlanList();
            if (null != planList && !planList.isEmpty()) {
                // Plan and BOM entries are validated only when present. Empty or null lists add
                // nothing.
                validatePlanInfo(planList.toArray(new Plan[planList.size()]), stopAtFirstError, errorList);
            }

            List<Bom> bomList = notifyCatalogs[i].getBomList();
            if (null != bomList && !bomList.isEmpty()) {
                validateBomInfo(bomList.toArray(new Bom[bomList.size()]), stopAtFirstError, errorList);
            }

        }

        // With stopAtFirstError false, which both callers in this class pass, nothing is thrown
        // until every catalog has been checked. Then all Errors are thrown together.
        if (errorList.size() > 0) {
            throw new ValidationException((Errors[]) errorList.toArray(new Errors[errorList.size()]));
        }
    }

    /**
     * validates incomplete revision mm object.
     */
    protected void validateIncompleteRevision(NotifyCatalog[] notifyCatalogs) {

        // The check uses only the object tag, so an incomplete previous revision under any version
        // raises an error naming the tag and version.
        for (int i = 0; i < notifyCatalogs.length; i++) {
            List mmObjectsList = notifyCatalogs[i].getMmObjectsList();

            if (null != mmObjectsList && !mmObjectsList.isEmpty()) {

                ListIterator listIterator = mmObjectsList.listIterator();
                while (listIterator.hasNext()) {
                    MultimediaObject multimediaObject = (MultimediaObject) listIterator.next();
                    if (notifyCatalogApplicationDao.isPreviousRevisionIncomplete(multimediaObject.getObjectTag())) {
                        message.raiseBISError("MFI_3C6CD3ABEE3D494AB7B5DBF679B0F32D",
                                new Object[] { multimediaObject.getObjectTag(), multimediaObject.getObjectVer() });
                    }
                }

            }
        }

    }

    /**
     * Method to validate the object passed using the validator framework.
     * 
     * @param AttachmentObject
     * @throws ValidationException
     */
    private void validateAttachmentObject(MultimediaObject multimediaObject, ReferencedAttachmentObject[] referencedAttachmentObject,
            boolean stopAtFirstError, List errorList) throws ValidationException {

        for (int i = 0; i < referencedAttachmentObject.length; i++) {
            // The cast goes through Object because ReferencedAttachmentObject and AttachmentObject
            // are cast across. The element must really be an AttachmentObject.
            AttachmentObject attachmentObject = (AttachmentObject) (Object) referencedAttachmentObject[i];
            String errorMessage = null;

            // The binding name identifies the failing item; for example, tag T1, version A and
            // attachment tag X give Visualization Object[Multimedia Object Tag: T1, Multimedia
            // External Revision: A, Attachment Object Tag: X].
            errorMessage = "Visualization Object[Multimedia Object Tag: " + multimediaObject.getObjectTag()
                    + ", Multimedia External Revision: " + multimediaObject.getObjectVer() + ", Attachment Object Tag: "
                    + attachmentObject.getObjectTag() + "]";

            // A new BindException for each attachment keeps every attachment's Errors separate in
            // the collected list.
            Errors e = new BindException(attachmentObject, errorMessage);
            attachmentObjectValidator.validate(attachmentObject, e);
            if (e.hasErrors()) {
                // If stopAtFirstError is set, We break as soon we find the first error, else we
                // Keep adding the errors to the list and continue futher, so that
                // all the errors in the Input are captured
                if (stopAtFirstError) {
                    throw new ValidationException(e);
                } else {
                    errorList.add(e);
                }
            }
        }
    }

    /**
     * This method validates plan information.
     */
    private void validatePlanInfo(Plan[] plan, boolean stopAtFirstError, List errorList) throws ValidationException {
        for (int i = 0; i < plan.length; i++) {
            String errorMessage = null;
            // The binding name is fixed, so plan errors do not say which plan in the array failed
            // beyond the field errors themselves.
            errorMessage = "[Routing/Plan information is incorrect]";

            Errors e = new BindException(plan[i], errorMessage);
            planValidator.validate(plan[i], e);
            if (e.hasErrors()) {
                // If stopAtFirstError is set, We break as soon we find the first error, else we
                // Keep adding the errors to the list and continue futher, so that
                // all the errors in the Input are captured
                if (stopAtFirstError) {
                    throw new ValidationException(e);
                } else {
                    errorList.add(e);
                }
            }
        }
    }

    /**
     * This method validates bom information.
     */
    private void validateBomInfo(Bom[] bom, boolean stopAtFirstError, List errorList) throws ValidationException {
        for (int i = 0; i < bom.length; i++) {
            String errorMessage = null;
            // Fixed name, as for plans. Each BOM still gets its own BindException.
            errorMessage = "[Bom information is incorrect]";

            Errors e = new BindException(bom[i], errorMessage);
            bomValidator.validate(bom[i], e);
            if (e.hasErrors()) {
                // If stopAtFirstError is set, We break as soon we find the first error, else we
                // Keep adding the errors to the list and continue futher, so that
                // all the errors in the Input are captured
                if (stopAtFirstError) {
                    throw new ValidationException(e);
                } else {
                    errorList.add(e);
                }
            }
        }
    }

    /**
     * Setter function.
     * 
     * @param itemApplication
     */
    public void setItemApplication(ItemApplication itemApplication) {
        this.itemApplication = itemApplication;
    }

    /**
     * Setter for multimediaObjectDao
     * 
     * @param multimediaObjectDao The multimediaObjectDao to set.
     */
    public void setMultimediaObjectDao(MultimediaObjectApplicationDao multimediaObjectDao) {
        // This DAO inserts and updates objects during save. Deletion during removal goes through
        // the separate injected IMultiMediaObjectDao field.
        this.multimediaObjectDao = multimediaObjectDao;
    }

    /**
     * Setter function.
     * 
     * @param fileDao
     */
    public void setFileDao(IFileDao fileDao) {
        this.fileDao = fileDao;
    }

    /**
     * This method sets multimediaObjectApplication.
     */
    public void setMultimediaObjectApplication(MultimediaObjectApplication multimediaObjectApplication) {
        this.multimediaObjectApplication = multimediaObjectApplication;
    }

    /**
     * Method to set NotifyCatalogApplicationDao object
     * 
     * @param NotifyCatalogApplicationDao
     */
    public void setNotifyCatalogApplicationDao(NotifyCatalogApplicationDao notifyCatalogApplicationDao) {
        this.notifyCatalogApplicationDao = notifyCatalogApplicationDao;
    }

    /**
     * Setter for "message".
     * 
     * @param message
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }

    /**
     * Setter function for attachmentObjectValidator.
     * 
     * @param attachmentObjectValidator
     */
    public void setAttachmentObjectValidator(AttachmentObjectValidator attachmentObjectValidator) {
        this.attachmentObjectValidator = attachmentObjectValidator;
    }

    /**
     * Sets the PlanApplication.
     */
    public void setPlanApplication(PlanApplication planApplication) {
        this.planApplication = planApplication;
    }

    /**
     * This method sets the planValidator.
     */
    public void setPlanValidator(PlanValidator planValidator) {
        this.planValidator = planValidator;
    }

    /**
     * Sets the bomValidator.
     * 
     * @param bomValidator bomValidator.
     */
    public void setBomValidator(BomValidator bomValidator) {
        // Protected field set here and used only by validateBomInfo.
        this.bomValidator = bomValidator;
    }
}
