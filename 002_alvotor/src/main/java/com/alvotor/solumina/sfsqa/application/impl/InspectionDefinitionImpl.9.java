package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionItemDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class InspectionDefinitionImpl implements IInspectionDefinition {
    private IInspectionDefinitionDao inspectionDefinitionDao = null;

    private IMessage message = null;

    private IEvent event = null;

    private ITask task = null;

    private ITaskDao taskDao = null;

    private IWorkFlowDao workFlowDao = null;

    private IValidator validator = null;

    private IWorkPackageDao workPackageDao = null;

    private IInspectionItemDao inspectionItemDao = null;

    private ICommunicationDao communicationDao = null;

    private IUser privilege = null;

    protected Log logger = LogFactory.getLog(InspectionDefinitionImpl.class);    
    
    public List getInspDefinitionRelatedDocuments(String itemId, String ownerCode, String ownerType) {
        // Populating blank row when no documents exist.
        final List inspDefRelatedDocumentsList = inspectionDefinitionDao.selectInspDefinitionRelatedDocuments(itemId,
                ownerCode, ownerType);
        // An empty result is padded with one row whose columns are all null, so the caller always
        // gets at least one row with the full column set in this order. A non-empty result is
        // returned as is.
        if (inspDefRelatedDocumentsList.isEmpty()) {
            final Map row = new ListOrderedMap();
            row.put("FILE_NAME", null);
            row.put("OBJECT_ID", null);
            row.put("OBJECT_TAG", null);
            row.put("OBJECT_REV", null);
            row.put("OBJECT_DESC", null);
            row.put("GENERATING_SYSTEM", null);
            row.put("ORIGINAL_FILE_LOCATION", null);
            row.put("FILE_SIZE", null);
            row.put("FILE_TYPE", null);
            row.put("STORE_IN_DATABASE", null);
            row.put("OBSOLETE_RECORD_FLAG", null);
            row.put("UPDT_USERID", null);
            row.put("TIME_STAMP", null);
            row.put("SECURITY_GROUP", null);
            inspDefRelatedDocumentsList.add(row);
        }

        return inspDefRelatedDocumentsList;
    }

    public void copyInspectionDefinition(final String sourceItemId, final String sourceOwnerCode,
                                         final String destinationItemId, final String destinationOwnerCode) {
        final Number sourceInspDefRevision = this.inspectionDefinitionDao.selectLatestInspDefinitionRevision(
                sourceItemId, sourceOwnerCode);

        // A latest revision of 0 means the source has no inspection definition, so nothing is
        // copied. A null result would throw here.
        if (sourceInspDefRevision.doubleValue() != 0) {
            // The copy always starts the destination at revision 1, whatever the source revision
            // is.
            final Number destinationInspDefRevision = 1;
            final String userName = ContextUtil.getUsername();
            // The item owner row may already exist for the destination. A duplicate key is logged
            // and ignored so the copy can go on into that owner.
            try {
                this.inspectionDefinitionDao.insertItemOwner(destinationItemId, destinationOwnerCode, userName, "N");
            } catch (DataIntegrityViolationException e) {
                logger.debug(e.getMessage(), e);
            }
            // The revision header is inserted before items, package references and tasks because
            // those rows hang off the destination revision.
            this.inspectionDefinitionDao.insertInspDefinitionRevision(destinationItemId, destinationOwnerCode,
                    destinationInspDefRevision, userName, sourceItemId, sourceOwnerCode, sourceInspDefRevision);
            copyInspDefitionInspItems(sourceItemId, sourceOwnerCode, sourceInspDefRevision, destinationItemId,
                    destinationOwnerCode, destinationInspDefRevision, userName);

            this.inspectionDefinitionDao.insertPackageReference(destinationItemId, destinationOwnerCode,
                    destinationInspDefRevision, sourceItemId, sourceOwnerCode, sourceInspDefRevision);
            final List taskList = this.inspectionDefinitionDao.selectInspDefinitionTask(sourceItemId, sourceOwnerCode,
                    sourceInspDefRevision);
            // Each source task gets a fresh task ID from the task sequence and is then linked to
            // the destination revision. Tasks are never shared between the two definitions.
            final Iterator taskIterator = taskList.listIterator();
            while (taskIterator.hasNext()) {
                final Map taskRow = (Map) taskIterator.next();
                final String sourceTaskId = (String) taskRow.get("TASK_ID");
                final String destinationTaskId = this.taskDao.selectNextTaskId();
                this.inspectionDefinitionDao.insertTask(destinationTaskId, userName, sourceTaskId);

                this.taskDao.insertInspectionDefTask(destinationTaskId, destinationItemId, destinationOwnerCode,
                        destinationInspDefRevision, userName);
            }
        }
    }

    public void copyInspDefitionInspItems(final String sourceItemId, final String sourceOwnerCode,
                                          final Number sourceInspDefRevision, final String destinationItemId,
                                          final String destinationOwnerCode, final Number destinationInspDefRevision,
                                          final String userName) {
    	// These two lists stay index-aligned. Position i holds a source master item ID and the new
    	// ID generated for it, so a sub item can be pointed at the copied master.
    	List oldMasterInspItemIds = new ArrayList();
    	List newMasterInspItemIds = new ArrayList();
        final List inspItemList = this.inspectionDefinitionDao.selectInspDefinitionInspItems(sourceItemId,
                sourceOwnerCode, sourceInspDefRevision);

		for (int j = 0; j < inspItemList.size(); j++) {
			final Map inspItemRow = (Map) inspItemList.get(j);
			final String inspItemId = (String) inspItemRow.get("INSP_ITEM_ID");
			final String masterSubFlag = (String) inspItemRow.get("MASTER_SUB_FLAG");
			// This is not final because sub items overwrite it with the new master ID. For "M"
			// rows and rows with any other flag it is passed through unchanged from the source.
			String masterInspItemId = (String) inspItemRow.get("MASTER_INSP_ITEM_ID");

			final String newInspItemId = this.inspectionItemDao.getNextSequence();

			if (SoluminaUtils.stringEquals(masterSubFlag, "M")) {
				oldMasterInspItemIds.add(inspItemId);
				newMasterInspItemIds.add(newInspItemId);
			} else if (SoluminaUtils.stringEquals(masterSubFlag, "S")) {
				// Each "S" row's master ID is remapped through the two parallel lists, so its
				// master "M" row must come earlier in the source list. If it doesn't, indexOf
				// returns -1 and get(-1) throws IndexOutOfBoundsException.
				int oldMasterIndex = oldMasterInspItemIds.indexOf(masterInspItemId);
				masterInspItemId = (String) newMasterInspItemIds.get(oldMasterIndex);
			}

			this.inspectionDefinitionDao.insertInspDefinitionInspItems(destinationItemId, destinationOwnerCode,
                    destinationInspDefRevision, newInspItemId, masterInspItemId, userName, sourceItemId, sourceOwnerCode,
                    sourceInspDefRevision, inspItemId);
            this.inspectionDefinitionDao.insertInspDefInspItemsSuppCount(destinationItemId, destinationOwnerCode,
                    destinationInspDefRevision, newInspItemId, masterInspItemId, userName, sourceItemId, sourceOwnerCode,
                    sourceInspDefRevision, inspItemId);
            this.inspectionDefinitionDao.insertInspectionItemTools(sourceItemId, sourceOwnerCode,
                    sourceInspDefRevision, destinationItemId, destinationOwnerCode, destinationInspDefRevision,
                    newInspItemId, userName, inspItemId);
            this.inspectionDefinitionDao.insertInspDefinitionDetails(destinationItemId, destinationOwnerCode,
                    destinationInspDefRevision, newInspItemId, userName, sourceItemId, sourceOwnerCode,
                    sourceInspDefRevision, inspItemId);
        }
    }

    /**
     * This overload does nothing. Security groups are only carried over by the overload that takes
     * a carryFrom value.
     */
    public void inheritInspDefSecurityGroups(final String itemId, final String ownerCode,
                                             final Number inspectionDefinitionRevision, final String ownerType) {
    }

    public void inheritInspDefSecurityGroups(final String itemId, final String ownerCode,
                                             final Number inspectionDefinitionRevision, final String ownerType,
                                             final String partNumber, final String carryFrom,
                                             final Number frmInspectionDefinitionRevision) {
        final String userName = ContextUtil.getUsername();
        // "Item" takes groups from the part number, and "COPY" takes them from the same item at
        // frmInspectionDefinitionRevision. Any other value, including null, inserts nothing.
        if (SoluminaUtils.stringEquals(carryFrom, "Item")) {
            inspectionDefinitionDao.insertInspDefSecurityGroup(itemId, ownerCode, inspectionDefinitionRevision,
                    userName, partNumber);
        } else if (SoluminaUtils.stringEquals(carryFrom, "COPY")) {
            inspectionDefinitionDao.insertInspDefSecurityGroup(itemId, ownerCode, inspectionDefinitionRevision,
                    userName, itemId, frmInspectionDefinitionRevision);
        }
    }

    /** @see IInspectionDefinition#completeInspectionDefinition */
    @Override
    public void completeInspectionDefinition(final String taskId, final String status) {
        final Map inspectionDefinitionMap = this.inspectionDefinitionDao.selectInspectionDefinitionInformation(taskId);
        final String itemId = (String) inspectionDefinitionMap.get("ITEM_ID");
        final String ownerCode = (String) inspectionDefinitionMap.get("OWNER_CODE");
        final Number inspectionDefinitionRevision = (Number) inspectionDefinitionMap.get("INSP_DEF_REV");
        final String isSupplierLocationFlag = this.inspectionItemDao.selectIsSupplierLocationFlag(itemId, ownerCode);

        String ownerType = "";
        // Supplier locations are forced to the upper-case owner type "SUPPLIER". Every other owner
        // type comes from the work package lookup.
        if (SoluminaUtils.stringEquals(isSupplierLocationFlag, "Y")) {
            ownerType = "Supplier".toUpperCase();
        } else {
            ownerType = this.workPackageDao.selectOwnerType(itemId, ownerCode);
        }

        // Validation runs before the workflow update, so any incomplete build part or tool stops
        // completion with an error.
        validateItemStatus(itemId, ownerCode, inspectionDefinitionRevision);
        updateInspectionDefinitionWorkFlow(itemId, ownerCode, inspectionDefinitionRevision, ownerType, status);
    }

    /**
     * @see IInspectionDefinition#generateInspectionDefinitionTask(String,
     *      String, String)
     */
    @Override
    public void generateInspectionDefinitionTask(final String fromTaskId, final String toTaskId,
                                                 final String queueType) {
        // First step is to check for active HOLD
        final boolean workFlowQueueExists = this.workFlowDao.selectWorkFlowQueueExists(queueType, fromTaskId);
        // This starts as an empty map so that a missing task row leaves TASK_TYPE null instead of
        // failing. An empty map also tells the hold check below to fall back to the caller's queue
        // type.
        Map taskAndQueueType = new HashMap();
        try {
            taskAndQueueType = this.taskDao.selectTaskInformation(fromTaskId);
        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
        }

        final String fromTaskType = (String) taskAndQueueType.get("TASK_TYPE");

        // The communication hold is only checked when a workflow queue exists for the from-task
        // and queue type. Without one, the hold check is skipped entirely.
        if (workFlowQueueExists) {
            // If Empty resultData Exception then the value will be empty. So in
            // this case get the queue type from the client only.
            String fromQueueType = queueType;
            if (!taskAndQueueType.isEmpty()) {
                fromQueueType = (String) taskAndQueueType.get("QUEUE_TYPE");
            }

            final boolean communicationHold = this.communicationDao.selectIsHoldOnCommunication(fromTaskId,
                    fromQueueType);

            if (communicationHold) {
                this.message.raiseError("MFI_67172");
            }
        }
        final Map inspectionDefinitionMap = this.inspectionDefinitionDao.selectInspectionDefinitionInformation(fromTaskId);
        final String itemId = (String) inspectionDefinitionMap.get("ITEM_ID");
        final String ownerCode = (String) inspectionDefinitionMap.get("OWNER_CODE");
        final Number inspectionDefinitionRevision = (Number) inspectionDefinitionMap.get("INSP_DEF_REV");

        final Map inspectionDefinitionInformation = this.inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(itemId, ownerCode, inspectionDefinitionRevision);
        final String documentType = (String) inspectionDefinitionInformation.get("DOC_TYPE");

        // The new task copies the from-task's type. If the from-task row was missing, that type is
        // null.
        this.task.insertTask(toTaskId, fromTaskType, null, null, null, null, null,
                null, null, itemId, ownerCode, inspectionDefinitionRevision.toString(),
                null, documentType);

        // The definition's stored queue is set to the requested queue type along with the current
        // user. The tool refresh then follows.
        this.inspectionDefinitionDao.updateInspectionDefinitionDescription(queueType, ContextUtil.getUsername(), itemId, ownerCode, inspectionDefinitionRevision);
        this.event.refreshTool(); 
    }

    public void returnToPriorInspectionDefinitionTask(final String taskId, final String itemId, final String ownerCode,
                                                      final Number inspectionDefinitionRevision,
                                                      final String oldQueueType, final String newQueueType, final String notes) {
        final String userId = ContextUtil.getUsername();

        // The user needs the privilege named by the current queue type to move the definition
        // back.
        if (!this.privilege.hasPrivilege(oldQueueType)) {
            this.message.raiseError("MFI_53125");
        }

        this.validator.checkIsEmpty(newQueueType, "MFI_55153");

        // Open communications are cancelled before the status check. Both this update and the
        // status check run ahead of any task change.
        this.inspectionDefinitionDao.updateCommunicationStatus("CANCEL", itemId, ownerCode,
                inspectionDefinitionRevision);
        raiseErrorIfInspectionDefStatusCompleteOrObsolete(itemId, ownerCode, inspectionDefinitionRevision);
        final String taskType = this.task.selectTaskTypeByTaskId(taskId);
        final String newTaskId = this.taskDao.selectNextTaskId();
        this.task.cancelCurrentTaskAndInsertNewTask(taskId, newQueueType, notes, userId, taskType, newTaskId, null, null);
        // The backward flag is set only around task generation, so downstream code can tell a
        // return apart from a forward move. If generation throws, the flag is not reset here.
        ContextUtil.getUser().getContext().setBackwardQueueFlag(true);
        this.generateInspectionDefinitionTask(taskId, newTaskId, newQueueType);
        ContextUtil.getUser().getContext().setBackwardQueueFlag(false);
    }

    public void raiseErrorIfInspectionDefStatusCompleteOrObsolete(final String itemId, final String ownerCode,
                                                                  final Number inspectionDefinitionRevision) {
        final String inspDefStatus = this.inspectionDefinitionDao.selectInspectionDefinitionStatus(itemId, ownerCode,
                inspectionDefinitionRevision);
        if (SoluminaUtils.stringEquals(inspDefStatus, "COMPLETE")
                || SoluminaUtils.stringEquals(inspDefStatus, StringUtils.upperCase("Obsolete"))) {
            this.message.raiseError("MFI_53305");
        }
    }

    public void validateItemStatus(final String itemId, final String ownerCode,
                                   final Number inspectionDefinitionRevision) {
        String partNumber = null;
        String partChange = null;
        String toolNumber = null;
        String toolChange = null;
        boolean showMessage = false;
        // Each section below appends to this text. A newline is added before the build-part
        // section and ";" plus a newline before the tool section, but only when the text so far is
        // not empty.
        String messageText = this.message.buildMessage("", "MFI_6419A31EC167447B9BC8B2BA4A357152");

        // No incomplete build part is signalled by EmptyResultDataAccessException. That case is
        // logged and does not count as an error.
        try {
            final Map buildPartNotComplete = this.inspectionDefinitionDao.selectBuildItemNotComplete(itemId, ownerCode, inspectionDefinitionRevision);
            partNumber = (String) buildPartNotComplete.get("PART_NO");
            partChange = (String) buildPartNotComplete.get("PART_CHG");

            messageText += (StringUtils.isNotEmpty(messageText) ? "\n" : "") + this.message.buildUnformattedMessage("", "MFI_9A2661DCB11C4C78898C161C5B2A5624",
                    "\n", partNumber, partChange, false);
            showMessage = true;
        } catch (EmptyResultDataAccessException ex) {
            logger.debug("Error message", ex);
        }

        final List toolNotComplete = this.inspectionDefinitionDao.selectToolNotComplete(itemId, ownerCode, inspectionDefinitionRevision);
        if (toolNotComplete.size() > 0) {
            String tempMessageText = "";
            // Tools are written as "number , change", one per line with no trailing newline. For
            // example, two tools give "T1 , A\nT2 , B".
            for (int i = 0; i < toolNotComplete.size(); i++) {
                final Map incompleteToolMap = (Map) toolNotComplete.get(i);
                toolNumber = (String) incompleteToolMap.get("TOOL_NO");
                toolChange = (String) incompleteToolMap.get("TOOL_CHG");

                tempMessageText += toolNumber + " , " + toolChange;
                if (i != toolNotComplete.size() - 1) {
                    tempMessageText += "\n";
                }
            }

            messageText += (StringUtils.isNotEmpty(messageText) ? ";" : "") + "\n" + this.message.buildUnformattedMessage("", "MFI_677904B6BB7540519244DA087A1D1EC9", tempMessageText, false);
            showMessage = true;
        }

        // All incomplete parts and tools are collected first and reported in a single error,
        // rather than failing on the first one found.
        if (showMessage) {
            this.message.raiseError("MFI_20", messageText);
        }
    }
}
