/*
 * Creates and restructures discrepancy lines. It copies a line with its text, defects, components,
 * tasks and block status, and splits units off a line onto a new or reused line, moving their
 * liens and holds along. It also moves a discrepancy onto another part, re-keys lot and serial ids
 * across work-order tables, and closes or creates holds and discrepancies for reused serials. Most
 * writes go through qaDiscrepancyDao and the other DAOs, and the split methods call
 * copyDiscrepancyItem to make their target line. Multi-lot batch splits share the new line number
 * through the user context keys SPLIT_DI_LINE_NO and SPLIT_SQA_DI_LINE_NO, so a batch row that
 * finds the key set reuses that line instead of copying another. Alteration starts are forwarded
 * to orderAlteration, and plan operation objects are deleted together with their precedences.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.RequestContext;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IQueueDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IOfdVerify;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IDiscrepancyState;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyWorkflow;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.application.IAlterationGet;
import com.alvotor.solumina.sfwid.application.IDiscrepancyItemSerial;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IInheritSecurityGroup;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.IOfd;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * <p/>
 * A class for discrepancy functionality that involves multiple implementation classes.
 */
public class CircularDependencyLeafImpl3 implements IAlterationDiscrepancy {

    protected final Log logger = LogFactory.getLog(CircularDependencyLeafImpl3.class);

    /**
     * Central DAO for this class: the inserts, updates and deletes of discrepancy lines, tasks,
     * holds, liens and unit rows mostly go through it, and it is set through setQaDiscrepancyDao.
     */
    private IDiscrepancyDao qaDiscrepancyDao = null;
    private IItemDao itemDao = null;
    private IOperationDao sfplOperationDao = null;
    private IValidator validator = null;
    private IMessage message = null;
    private IQueueDao queueDao = null;
    private ITaskDao taskDao = null;
    private IParse parse = null;
    private IDiscrepancyState discrepancyState = null;
    private IHtReferenceTextDao htReferenceTextDao = null;
    private ILotDao lotDao = null;
    private ISerialDao serialDao = null;
    private IOfdVerify ofdVerify = null;
    private IDiscrepancyItemDao discrepancyItemDao = null;
    private IDiscrepancyCancel discrepancyCancel = null;
    private IEvent event = null;
    /**
     * Used only by generateNewDiscrepancyId to number a new discrepancy when a line is moved with
     * MOVE_DI_BUTTON; lien ids for lot splits come from autoNumberGenerator instead.
     */
    private IAutoNumberGenerator discrepancyIdGenerator = null;
    private IDocumentTypeDao documentTypeDao = null;
    private IOrderDao orderDao = null;
    private ITask task = null;

    @Reference
    private IPlan plan = null;
    @Reference
    private IUser privilege = null;
    @Reference
    private ILienDao lienDao = null;
    @Reference
    private IFile file = null;
    @Reference
    private IGlobalConfigurationDao globalConfigurationDao = null;
    @Reference
    private IDataCollectionDao dataCollectionDao = null;
    @Reference
    private ISerial serial = null;
    @Reference
    private IHold hold = null;
    @Reference
    private IDiscrepancyWorkflow diWorkFlow = null;
    @Reference
    private ILien lien = null;
    /**
     * Supplies the new hold ids when holds are copied or created during a split, and the lien id
     * when the lien number generator returns an empty value.
     */
    @Reference
    private DataFieldMaxValueIncrementer soluminaSequence;
    @Reference
    private IAutoNumberGenerator autoNumberGenerator = null;
    @Reference
    private IInheritSecurityGroup inheritSecurityGroup;
    @Reference
    private IDiscrepancyItemSerial discrepancyItemSerial;
    @Reference
    private IAlterationGet alterationGet;
    @Reference
    private IWorkOrderDiscrepancy workOrderDiscrepancy;
    @Reference
    private IOrderAlteration orderAlteration;
    @Reference
    private IHoldDao holdDao;
    @Reference
    private IOrder order;

    /**
     * <p/>
     * This method creates a new discrepancy line.
     */
    public Number copyDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number affectedQuantity, Number inspectedQuantity,
            String title, String dispositionType, String orderId) {
        // Each shorter overload fills the next parameter with null and ends at the ten-argument
        // version; a null calledFrom there means the insert path rather than the copy path.
        return copyDiscrepancyItem(discrepancyId, discrepancyLineNumber, affectedQuantity, inspectedQuantity, title, dispositionType, orderId, null);
    }

    public Number copyDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number affectedQuantity, Number inspectedQuantity,
            String title, String dispositionType, String orderId, String calledFrom) {
        return copyDiscrepancyItem(discrepancyId, discrepancyLineNumber, affectedQuantity, inspectedQuantity, title, dispositionType, orderId, calledFrom,
                null);
    }

    public Number copyDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number affectedQuantity, Number inspectedQuantity,
            String title, String dispositionType, String orderId, String calledFrom, Number operationKey) {
        return copyDiscrepancyItem(discrepancyId, discrepancyLineNumber, affectedQuantity, inspectedQuantity, title, dispositionType, orderId, calledFrom,
                operationKey, null);
    }

    /**
     * <p/>
     * This method creates a new discrepancy line.
     */
    public Number copyDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number affectedQuantity, Number inspectedQuantity,
            String title, String dispositionType, String orderId, String calledFrom, Number operationKey, String assignWorkflowHighestQueue) {

        // If the discrepancy has no lines yet, the next line number is 1, nothing is inserted and
        // 1 is still returned, so callers such as the split methods receive 1 as the new line
        // number. The user name is passed as the creating user to the inserts below.
        String userName = ContextUtil.getUsername();

        // Only an exact, case-sensitive "COPY" selects the copy path: the new line takes the first
        // queue of its task type and the given operation key, its tasks are created with that
        // queue, and its workflow is completed or jumped at the end. Any other value, null
        // included, takes the insert path, where the disposition workflow of the new disposition
        // type may replace the route type.
        boolean isCalledFromCopy = "COPY".equals(calledFrom);

        // next discrepancy line number
        Number lineNumber = qaDiscrepancyDao.selectDiscrepancyItemLineNumber(discrepancyId);

        // a new line is only created when the next line number is not the first one
        if (lineNumber.intValue() != 1) {

            // Reads the source line discrepancyLineNumber. Its DISC_TYPE, ROUTE_TYPE and PART_NO
            // drive the doc type lookup, the security group inheritance and the block status, and
            // the same map is later handed on as task and block status info.
            Map<String, String> discrepancyItemMap = qaDiscrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);

            String discrepancyType = discrepancyItemMap.get("DISC_TYPE");
            String routeType = discrepancyItemMap.get("ROUTE_TYPE");
            String partNumber = discrepancyItemMap.get("PART_NO");

            // Looks up the disposition instruction flag and DI workflow of the new disposition
            // type. With an empty dispositionType the result is flag N and an empty workflow, so
            // workflowUpdated below comes out false.
            Map<String, Object> dispositionTypeInfo = selectDispostionInstrucationFlag(dispositionType, discrepancyType);
            String diWorkflow = (String) dispositionTypeInfo.get("DI_WORKFLOW");
            discrepancyItemMap.put("DI_WORKFLOW", diWorkflow);

            // call get doctype info to get the TASK_TYPE
            String firstQueue = insertDiscrepancyItemBasedOnCalledFrom(discrepancyId, discrepancyLineNumber, affectedQuantity, inspectedQuantity, title,
                    dispositionType, orderId, isCalledFromCopy, operationKey, userName, lineNumber, discrepancyType, routeType, dispositionTypeInfo);

            // True only on the insert path when the disposition type carries a DI workflow.
            // Example: a dispositionType whose DI_WORKFLOW is W1 gives true when calledFrom is
            // null and false when it is COPY; a type with no workflow gives false either way.
            boolean workflowUpdated = !isCalledFromCopy && StringUtils.isNotEmpty(diWorkflow) && StringUtils.isNotEmpty(dispositionType);

            // select the order number from discrepancyId and discrepancyLineNumber
            String orderNumber = getOrderNumber(discrepancyId, discrepancyLineNumber);
            // The new line inherits the security groups of the source line, with the order number
            // found for it, which is empty when no row or several rows match.
            inheritSecurityGroup.inheritDiscrepancySecurityGroups(discrepancyId, lineNumber, orderNumber, partNumber, discrepancyId, discrepancyLineNumber,
                    discrepancyType, "DISCREPANCY");

            // Text, then the insertDiscrepancyItemProcLocDeptWcs rows, defects, symptoms, causes,
            // images and reference text, then components and text subvariables are copied from the
            // source line to lineNumber. calledFrom is passed on to the text, reference text and
            // subvariable copies.
            qaDiscrepancyDao.insertDiscrepancyItemText(discrepancyId, discrepancyLineNumber, lineNumber, userName, calledFrom);

            // Source and target discrepancy are the same here; only the line differs,
            // discrepancyLineNumber to lineNumber.
            insertSeveralDiscrepancyInformation(discrepancyId, discrepancyLineNumber, calledFrom, userName, discrepancyId, lineNumber);

            insertDiscrepancyComponent(discrepancyId, discrepancyLineNumber, isCalledFromCopy, userName, lineNumber);

            qaDiscrepancyDao.insertDiscrepancyItemTextSubvariable(discrepancyId, lineNumber, userName, discrepancyId, discrepancyLineNumber, calledFrom);

            // Forcing REJECT_COMPONENT_FLAG to N, together with instruction type SQA, makes
            // insertBlockStatusWithExcludeBlockAndDiscInfo add the Affected Components and
            // Component Lot/Serials Without Disposition blocks to the exclusion list of the new
            // line.
            discrepancyItemMap.put("REJECT_COMPONENT_FLAG", "N");

            // Must run before insertTaskAndComunication, which reads ROUTE_TYPE, DISC_LINE_STATUS
            // and DISC_TYPE from this same map to update the disposition task type. The block
            // status call at the end also takes its route type from this map, so a changed
            // workflow reaches both.
            discrepancyItemMap.put("ROUTE_TYPE", (workflowUpdated ? diWorkflow : routeType));
            discrepancyItemMap.put("DISC_LINE_STATUS", (discrepancyItemMap.get("DISC_LINE_STATUS")));

            insertTaskAndComunication(discrepancyId, discrepancyLineNumber, isCalledFromCopy, userName, lineNumber, firstQueue, discrepancyItemMap,
                    workflowUpdated);

            // After the tasks exist, a copy is moved along its workflow. The block status call
            // that follows checks COPY ignoring case, unlike isCalledFromCopy, and then passes
            // null as the old line number; otherwise it passes the source line number.
            if (isCalledFromCopy) {
                task.completeOrJumpDiscrepancyWokFlow(discrepancyId, lineNumber, null, assignWorkflowHighestQueue);
            }

            // insert the default block status, excluding the disposition work instruction block
            insertBlockStatusWithExcludeBlockAndDiscInfo(discrepancyId, lineNumber, (StringUtils.equalsIgnoreCase(calledFrom, "COPY") ? null
                    : discrepancyLineNumber), "SQA", discrepancyItemMap, "'Disposition Work Instruction',");
        }
        // return the disc_line_number value
        return lineNumber;
    }

    /**
     * For each task of the source line, creates a matching task and disposition task on lineNumber
     * and copies the communications of the old task. On the insert path with a changed workflow,
     * the communications go to the first disposition task the new line reports, after its task
     * type is updated, rather than to the id generated in this pass.
     */
    protected void insertTaskAndComunication(String discrepancyId, Number discrepancyLineNumber, boolean isCalledFromCopy, String userName,
            Number lineNumber, String firstQueue, Map discTaskInfo, boolean workflowUpdated) {
        // Copy and insert paths read the source tasks through different DAO queries; each row must
        // carry TASK_ID.
        List taskIdList = selectTaskIdList(discrepancyId, discrepancyLineNumber, isCalledFromCopy);

        // create a task id and task object
        Iterator taskIdListIterator = taskIdList.listIterator();
        while (taskIdListIterator.hasNext()) {
            Map taskIdMap = (Map) taskIdListIterator.next();
            String oldTaskId = (String) taskIdMap.get("TASK_ID");
            String taskId = generateTaskIdAndInsertTasks(discrepancyId, isCalledFromCopy, userName, lineNumber, firstQueue, oldTaskId);

            // Update the disposition task if the disposition workflow is changed
            if (!isCalledFromCopy && workflowUpdated) {
                List dispositionTaskAndTaskList = qaDiscrepancyDao.selectDispositionTaskAndTaskDescription(discrepancyId, lineNumber);

                Iterator dispositionTaskAndTaskIterator = dispositionTaskAndTaskList.listIterator();

                // Only the first row is used; an empty result leaves the generated taskId in
                // place.
                if (dispositionTaskAndTaskIterator.hasNext()) {
                    Map dispositionTaskAndTaskMap = (Map) dispositionTaskAndTaskIterator.next();

                    taskId = (String) dispositionTaskAndTaskMap.get("TASK_ID");
                    String status = (String) dispositionTaskAndTaskMap.get("STATUS");
                    String queueType = (String) dispositionTaskAndTaskMap.get("QUEUE_TYPE");

                    diWorkFlow.updateTaskTypeIfWorkFlowExist(discrepancyId, lineNumber, (String) discTaskInfo.get("ROUTE_TYPE"),
                            (String) discTaskInfo.get("DISC_LINE_STATUS"), (String) discTaskInfo.get("DISC_TYPE"), status, queueType, taskId);
                }
            }
            // Runs once per source task and links the communications of oldTaskId to whichever
            // taskId was chosen above.
            qaDiscrepancyDao.insertCommunication(taskId, userName, oldTaskId);

        }
    }

    /**
     * Resolves the task type for the line's discrepancy and route type, finds that type's first
     * queue, and inserts the new line. The copy path stores the queue and operationKey on the line
     * without a DI workflow; the insert path stores neither and passes the disposition workflow.
     * The queue is looked up on both paths, so a task type without a queue raises MFI_53 even on
     * the insert path, where the returned value is not used.
     */
    protected String insertDiscrepancyItemBasedOnCalledFrom(String discrepancyId, Number discrepancyLineNumber, Number affectedQuantity,
            Number inspectedQuantity, String title, String dispositionType, String orderId, boolean isCalledFromCopy, Number operationKey,
            String userName, Number lineNumber, String discrepancyType, String routeType, Map<String, Object> dispositionTypeInfo) {

        String newDispositionInstructionFlag = (String) dispositionTypeInfo.get("DISP_INSTR_FLAG");
        String diWorkFlow = (String) dispositionTypeInfo.get("DI_WORKFLOW");

        // Select Task Type from systemDocType,docType get task type details
        Map documentTypeInfo = documentTypeDao.selectDocTypeInfo("Discrepancy", discrepancyType, routeType);
        String taskType = (String) documentTypeInfo.get("TASK_TYPE");

        String firstQueue = selectFirstQueue(taskType);

        // if action is COPY then insert the line with the first queue and operation key
        if (isCalledFromCopy) {
            qaDiscrepancyDao.insertDiscrepancyItem(discrepancyId, lineNumber, firstQueue, userName, affectedQuantity, inspectedQuantity, null, title,
                    orderId, operationKey, dispositionType, discrepancyLineNumber, false, null, newDispositionInstructionFlag);
        } else {
            qaDiscrepancyDao.insertDiscrepancyItem(discrepancyId, lineNumber, null, userName, affectedQuantity, inspectedQuantity, null, title, orderId,
                    null, dispositionType, discrepancyLineNumber, true, diWorkFlow, newDispositionInstructionFlag);
        }

        return firstQueue;
    }

    /**
     * Uses discrepancyId as both source and target discrepancy; lineNumber is the target line.
     */
    @Deprecated
    public void insertSeveralDiscrepancyInformation(String discrepancyId, Number discrepancyLineNumber, String calledFrom, String userName,
            Number lineNumber) {
        insertSeveralDiscrepancyInformation(discrepancyId, discrepancyLineNumber, calledFrom, userName, discrepancyId, lineNumber);
    }

    /**
     * <p/>
     * This method inserts a new line for insert, copy functions.
     */
    public void insertSeveralDiscrepancyInformation(String discrepancyId, Number discrepancyLineNumber, String calledFrom, String userName,
            String newDiscrepancyId, Number newDiscrepancyLineNumber) {

        // Copies each related table from (discrepancyId, discrepancyLineNumber) to
        // (newDiscrepancyId, newDiscrepancyLineNumber). The target discrepancy is rolled up right
        // after the first copy, before defects and the rest are copied. The reference text call at
        // the end takes the source pair before the target pair, the reverse of the
        // qaDiscrepancyDao calls.
        qaDiscrepancyDao.insertDiscrepancyItemProcLocDeptWcs(newDiscrepancyId, newDiscrepancyLineNumber, userName, discrepancyId, discrepancyLineNumber);

        discrepancyState.rollUp(newDiscrepancyId);

        // insert DISCREPANCY DEFECT
        qaDiscrepancyDao.insertDiscrepancyDefect(newDiscrepancyId, newDiscrepancyLineNumber, userName, discrepancyId, discrepancyLineNumber);

        // insert DISCREPANCY SYMPTOM
        qaDiscrepancyDao.insertDiscrepancySymptom(newDiscrepancyId, newDiscrepancyLineNumber, userName, discrepancyId, discrepancyLineNumber);

        // insert DISCREPANCY CAUSE
        qaDiscrepancyDao.insertDiscrepancyCause(newDiscrepancyId, newDiscrepancyLineNumber, userName, discrepancyId, discrepancyLineNumber);

        // insert DISCREPANCY ITEM IMAGE List
        qaDiscrepancyDao.insertDiscrepancyItemImageList(newDiscrepancyId, newDiscrepancyLineNumber, userName, discrepancyId, discrepancyLineNumber);

        // insert DISCREPANCY ITEM HTREF REF TEXT
        htReferenceTextDao.insertDiscrepancyItemHtReferenceText(discrepancyId, discrepancyLineNumber, newDiscrepancyId, newDiscrepancyLineNumber, userName,
                null, calledFrom);
    }

    /**
     * <p/>
     * This method inserts the default block status of a line, leaving out the excluded blocks.
     */
    public void insertBlockStatusWithExcludeBlockAndDiscInfo(String discrepancyId, Number newDiscrepancyLineNumber, Number oldDiscrepancyLineNumber,
            String instructionType, Map<String, String> discrepancyInfoMap, String excludeBlockList) {
        // excludeBlockList must be a string of quoted block names, each followed by a comma; the
        // last comma is dropped before the insert.
        String discrepancyType = discrepancyInfoMap.get("DISC_TYPE");
        String routeType = discrepancyInfoMap.get("ROUTE_TYPE");
        String rejectComponentFlag = discrepancyInfoMap.get("REJECT_COMPONENT_FLAG");

        // exclude the affected component & component lot/sn w/o disposition block in enter repair.
        if (StringUtils.equalsIgnoreCase(instructionType, "SQA") && StringUtils.equalsIgnoreCase(rejectComponentFlag, "N")) {
            excludeBlockList += "'Affected Components','Component Lot/Serials Without Disposition',";
        }

        // exclude the final disposition action block when no rework hold with redisposition units exists.
        if (!holdDao.isReworkHoldExistWithRedispositionUnits(discrepancyId, newDiscrepancyLineNumber)) {

            excludeBlockList += "'Final Disposition Action',";
        }

        // Example: starting from 'Disposition Work Instruction', on an SQA line with flag N and no
        // rework hold, the list becomes 'Disposition Work Instruction','Affected
        // Components','Component Lot/Serials Without Disposition','Final Disposition Action' once
        // its last comma is removed.
        excludeBlockList = removeLastCommFromStringIfAvailable(excludeBlockList);

        qaDiscrepancyDao.insertDefaultBlockStatus(discrepancyId, newDiscrepancyLineNumber, oldDiscrepancyLineNumber, "Discrepancy", discrepancyType,
                routeType, excludeBlockList);
    }

    /**
     * Removes at most one trailing comma: "a,b," gives "a,b", while "a,b,," gives "a,b,". Null and
     * empty strings come back unchanged.
     */
    protected String removeLastCommFromStringIfAvailable(String excludeBlockList) {
        return (StringUtils.isNotEmpty(excludeBlockList) && excludeBlockList.endsWith(",") ? excludeBlockList.substring(0, excludeBlockList.length() - 1)
                : excludeBlockList);
    }

    /**
     * Takes the next task id, inserts the task cloned from oldTaskId, and links it to the new line
     * as a disposition task. On copy the task is created with flag false and the first queue;
     * otherwise with flag true and no queue.
     */
    protected String generateTaskIdAndInsertTasks(String discrepancyId, boolean isCalledFromCopy, String userName, Number lineNumber, String firstQueue,
            String oldTaskId) {
        String taskId = taskDao.selectNextTaskId();

        if (isCalledFromCopy) {
            qaDiscrepancyDao.insertTask(taskId, userName, oldTaskId, false, firstQueue);
        } else {
            qaDiscrepancyDao.insertTask(taskId, userName, oldTaskId, true, null);
        }

        qaDiscrepancyDao.insertDispositionTaskWithOldTaskId(discrepancyId, lineNumber, taskId, userName, oldTaskId);
        return taskId;
    }

    protected List selectTaskIdList(String discrepancyId, Number discrepancyLineNumber, boolean isCalledFromCopy) {
        List taskIdList = null;
        if (isCalledFromCopy) {
            taskIdList = qaDiscrepancyDao.selectTaskIdForDiscrepancyCopy(discrepancyId, discrepancyLineNumber);
        } else {
            taskIdList = qaDiscrepancyDao.selectTaskId(discrepancyId, discrepancyLineNumber);
        }
        return taskIdList;
    }

    protected void insertDiscrepancyComponent(String discrepancyId, Number discrepancyLineNumber, boolean isCalledFromCopy, String userName,
            Number lineNumber) {
        if (isCalledFromCopy) {
            qaDiscrepancyDao.insertDiscrepancyComponent(discrepancyId, lineNumber, userName, discrepancyLineNumber, false);
        } else {
            qaDiscrepancyDao.insertDiscrepancyComponent(discrepancyId, lineNumber, userName, discrepancyLineNumber, true);
        }
    }

    /**
     * Get the order number of the discrepancy line.
     * 
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @return orderNumber
     */
    protected String getOrderNumber(String discrepancyId, Number discrepancyLineNumber) {
        // Falls back to an empty string when the query finds no row or more than one, because
        // EmptyResultDataAccessException is a subclass of IncorrectResultSizeDataAccessException;
        // the exception is only logged at debug level.
        String orderNumber = "";
        try {
            orderNumber = qaDiscrepancyDao.selectOrderNumber(discrepancyId, discrepancyLineNumber);
        } catch (IncorrectResultSizeDataAccessException e) {
            logger.debug(e.getMessage(), e);
        }
        return orderNumber;
    }

    /**
     * <p/>
     * This method is to select first queue.
     * <p/>
     * @return string
     */
    protected String selectFirstQueue(String taskType) {

        // Passes taskType as both current and next task type, so it finds the queue of that task
        // type itself. Zero or several matching rows raise MFI_53.
        String firstQueue = "";

        try {
            firstQueue = queueDao.selectQueueType(taskType, taskType);
        } catch (IncorrectResultSizeDataAccessException e) {
            logger.debug(e.getMessage(), e);
            message.raiseError("MFI_53");
        }
        return firstQueue;
    }

    /**
     * <p/>
     * @return alterationId
     */
    public String startAlteration(String orderId, String alterationReason, String alterationType, String alterationId) {
        return startAlteration(orderId, alterationReason, alterationType, alterationId, null);
    }

    /**
     * <p/>
     * @return alterationId
     */
    public String startAlteration(String orderId, String alterationReason, String alterationType, String alterationId, String workFlow) {
        return startAlteration(orderId, alterationReason, alterationType, alterationId, workFlow, null);
    }

    /**
     * 
     * This method starts the alteration for the order.
     * 
     * @return alterationId
     */
    public String startAlteration(String orderId, String alterationReason, String alterationType, String alterationId, String workFlow, String alterationNo) {
        // All three startAlteration overloads end here. The alteration number and workflow go into
        // their positional slots, and every other optional argument is null.
        return orderAlteration.alterateStart(orderId, alterationReason, alterationType, alterationId, null,
                alterationNo, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, workFlow, null, null, null, null, null);
    }

    /**
     * <p/>
     * Starts an order level alteration.
     */
    public String alterateStart(String orderId, String alterationReason, String alterationId) {
        // Starts an alteration of type ORDER with no alteration number or workflow, and also
        // passes "N" in a slot that startAlteration leaves null.
        return orderAlteration.alterateStart(orderId, alterationReason, "ORDER", alterationId, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, "N", null, null, null,
                null, null, null);
    }

    public void createCharacteristicSequenceType(String characteristicType) {
        // Intentionally empty.
    }

    /**
     * <p/>
     * selectQueueType
     */
    public String selectQueueType(String currentTaskType, String nextTaskType) {
        // Unlike selectFromQueueType, a missing or ambiguous queue raises MFI_53 here.
        String queueType = null;
        try {
            queueType = queueDao.selectQueueType(currentTaskType, nextTaskType);
        } catch (IncorrectResultSizeDataAccessException e) {
            logger.debug(e.getMessage(), e);
            message.raiseError("MFI_53");
        }
        return queueType;
    }

    /**
     * <p/>
     * selectFromQueueType
     */
    public String selectFromQueueType(String fromTaskType, String endingTaskFlag) {
        // Zero or several matching rows are only logged, and null is returned.
        String fromQueueType = null;
        try {
            fromQueueType = queueDao.selectFromQueueType(fromTaskType, endingTaskFlag);
        } catch (IncorrectResultSizeDataAccessException e) {
            logger.debug(e.getMessage(), e);
        }
        return fromQueueType;
    }

    /**
     * <p/>
     * returnInPath
     */
    public String returnInPath(String planId, Number planUpdateNumber, List nodes, Number returnToOperationKey) {
        return ofdVerify.returnInPath(planId, planUpdateNumber, nodes, returnToOperationKey);
    }

    /**
     * To delete plan operation precedences, skills, text and image references when operation is deleted.
     * 
     * @param (String) planId
     * @param (Number) operationKey
     * @param (Number) operationUpdateNumber
     */
    public void deleteOperationObjects(String planId, Number operationKey, Number operationUpdateNumber) {
        // Removes the operation's text object references first, then its HtReference text and
        // image list, its text and skills, and finally its precedences.
        plan.deleteTextObjectReferences(planId, null, operationKey, operationUpdateNumber, null, null, "PlanOperText");

        // select all image references in text object.
        List operationMMHtrefReferecneTextList = sfplOperationDao.selectOperationMMHtReferenceText(planId, operationKey, operationUpdateNumber, null, null);

        // The image references were read before these deletes, so the list still holds them when
        // file.deleteAllMMHtrefObjetReference receives it; that call is made only when the list is
        // non-empty.
        sfplOperationDao.deleteOperationHtReferenceText(planId, operationKey, operationUpdateNumber);
        sfplOperationDao.deleteOperationMMObjectImageList(planId, operationKey, operationUpdateNumber);
        if (operationMMHtrefReferecneTextList.size() > 0) {
            file.deleteAllMMHtrefObjetReference(operationMMHtrefReferecneTextList, null);
        }

        sfplOperationDao.deleteOperationText(planId, operationKey, operationUpdateNumber, null);
        sfplOperationDao.deleteOperationSkill(planId, operationKey, operationUpdateNumber);

        // Each row names a target plan operation linked by precedence to this operation. A target
        // plan with more than one status row is only listed; with exactly one row, the precedence
        // is deleted when the EDIT_PL queue edit mode exists for its revision status, doc type,
        // plan type and workflow, and listed otherwise.
        List precedentPlansList = sfplOperationDao.selectPrecedentPlans(planId, operationKey);

        Iterator precedentPlansIterator = precedentPlansList.listIterator();
        // Both lists collect plan numbers, each followed by a comma, e.g. "P100,P200,", and are
        // shown together in one message after the loop.
        StringBuffer deletedConstaintsList = new StringBuffer();
        StringBuffer displayedConstraintsList = new StringBuffer();
        while (precedentPlansIterator.hasNext()) {
            Map precedentPlansMap = (Map) precedentPlansIterator.next();
            String targetPlanId = (String) precedentPlansMap.get("TARGET_PLAN_ID");
            Number targetOperationKey = (Number) precedentPlansMap.get("TARGET_OPER_KEY");
            Number targetOperUpdateNumber = (Number) precedentPlansMap.get("TARGET_OPER_UPDT_NO");

            List planStatusList = sfplOperationDao.selectPlanStatus(targetPlanId);
            Iterator planStatusIterator = planStatusList.listIterator();

            Map planStatusMap = (Map) planStatusIterator.next();
            String revisionStatus = (String) planStatusMap.get("REV_STATUS");
            String planNumber = (String) planStatusMap.get("PLAN_NO");
            if (planStatusList.size() > 1) {
                displayedConstraintsList.append(planNumber).append(",");
            } else {
                String documentType = (String) planStatusMap.get("DOC_TYPE");
                String documentSubType = (String) planStatusMap.get("PLAN_TYPE");
                String workFlow = (String) planStatusMap.get("WORK_FLOW");

                // StringUtils.upperCase turns the literal into "EDITMODES.EDIT_PL".
                boolean isQueueEditPLMode = queueDao.existsQueueEditMode(StringUtils.upperCase("EditModes.EDIT_PL"), revisionStatus,
                        documentType, documentSubType, workFlow);
                if (isQueueEditPLMode) {
                    deletedConstaintsList.append(planNumber).append(",");
                    // delete constraints
                    sfplOperationDao.deleteOperationPrecedence(targetPlanId, targetOperationKey, targetOperUpdateNumber, planId, operationKey);
                } else {
                    displayedConstraintsList.append(planNumber).append(",");
                }
            }
        }

        String messageText = "";
        // displays deleted plan constraints
        if (deletedConstaintsList.length() != 0) {
            // The deleted-plan text is built first and the listed-plan text is appended to it, so
            // a single MFI_50400 message can carry both.
            messageText = message.buildMessage("", "MFI_84A57B60B8E54FB0B18AA9C374AE2EF1", deletedConstaintsList.toString());
        }
        // displays unreleased plan constraints
        String msgText = null;
        if (displayedConstraintsList.length() != 0) {
            messageText = message.buildMessage(messageText, "MFI_91E09E30F6EC4CB8A1B37FABA4B8919C", displayedConstraintsList.toString());
        }

        if (displayedConstraintsList.length() != 0 || deletedConstaintsList.length() != 0) {

            message.showMessage("MFI_50400", messageText);
        }
        // Last, the precedences of the operation itself are removed with the three-argument DAO
        // call, separate from the per-target deletions above.
        sfplOperationDao.deleteOperationPrecedence(planId, operationKey, operationUpdateNumber);
    }

    /**
     * <p/>
     * splitDiscrepancyItem
     * <p/>
     * @return Nothing.
     */
    public void splitDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number discrepancyLineQuantity, String lineTitle,
            String lineDispositionType, String serialNumber, String lotNumber, String control, Number inspectedQuantity, Number splitQuantity, String orderId) {
        // Passes lotNumber as the old lot list as well, so the new and old lot lists match index
        // for index.
        splitDiscrepancyItem(discrepancyId, discrepancyLineNumber, discrepancyLineQuantity, lineTitle, lineDispositionType, serialNumber, lotNumber, control,
                inspectedQuantity, splitQuantity, orderId, lotNumber);
    }

    /**
     * <p/>
     * splitDiscrepancyItem
     * <p/>
     * @return Nothing.
     */
    public void splitDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number discrepancyLineQuantity, String lineTitle,
            String lineDispositionType, String serialNumber, String lotNumber, String control, Number inspectedQuantity, Number splitQuantity, String orderId,
            String oldLotNumberPassed) {
        splitDiscrepancyItem(discrepancyId, discrepancyLineNumber, discrepancyLineQuantity, lineTitle, lineDispositionType, serialNumber, lotNumber, control,
                inspectedQuantity, splitQuantity, orderId, oldLotNumberPassed, null);
    }

    public void splitDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number discrepancyLineQuantity, String lineTitle,
            String lineDispositionType, String serialNumber, String lotNumber, String control, Number inspectedQuantity, Number splitQuantity, String orderId,
            String oldLotNumberPassed, String sampleNumbers) {
        // Leaves serialLotNumberList null, which matters only when a serial control meets a line
        // with several distinct lots, where that list is mandatory.
        splitDiscrepancyItem(discrepancyId, discrepancyLineNumber, discrepancyLineQuantity, lineTitle, lineDispositionType, serialNumber, lotNumber, control,
                inspectedQuantity, splitQuantity, orderId, oldLotNumberPassed, sampleNumbers, null);
    }

    /**
     * <p/>
     * splitDiscrepancyItem
     * <p/>
     * @return Nothing.
     */
    public void splitDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number discrepancyLineQuantity, String lineTitle,
            String lineDispositionType, String serialNumber, String lotNumber, String control, Number inspectedQuantity, Number splitQuantity, String orderId,
            String oldLotNumberPassed, String sampleNumbers, String serialLotNumberList) {
        // affected qty to the new row which we can create and affected qty in the
        // original row.
        // validate the values passed.

        String userName = ContextUtil.getUsername();

        // Checks the queue type privilege on the source line before any validation or write.
        discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId, discrepancyLineNumber);

        // serialUnit holds the units to move, taken from serialNumber, serialLotNumberList or
        // lotNumber depending on control; lotUnit holds old lot numbers parsed from
        // oldLotNumberPassed.
        String serialUnit[] = null;
        String lotUnit[] = null;
        // Defaulting to lotNumber keeps lotUnit non-null for LOT control, where lotNumber is
        // mandatory; the LOT loop without an order reads lotUnit[i] at the same index as
        // serialUnit[i].
        oldLotNumberPassed = (StringUtils.isEmpty(oldLotNumberPassed) ? lotNumber : oldLotNumberPassed);
        // Serial controls use serialNumber when the source line has at most one distinct lot and
        // serialLotNumberList when it has several. In both cases a unit repeated in the list,
        // compared ignoring case, raises MFI_56232; the pairwise check is quadratic, so 100 units
        // take 4950 comparisons.
        if (StringUtils.equalsIgnoreCase(control, "SERIAL") || StringUtils.equalsIgnoreCase(control, "SERIAL-LOT")) {
            // serial number field cannot be left blank.
            if (qaDiscrepancyDao.selectDiscrepancyItemDistinctLotNoCount(discrepancyId, discrepancyLineNumber) <= 1) {
                validator.checkMandatoryField("Serial Number", serialNumber, "MFI_56950");
                serialUnit = parse.parse(serialNumber, ";", true);
                for (int i = 0; i < serialUnit.length; i++) {
                    for (int j = i + 1; j < serialUnit.length; j++) {
                        if (StringUtils.equalsIgnoreCase(serialUnit[i], serialUnit[j])) {
                            // SN {0} Already Exists in Serial List.
                            message.raiseError("MFI_56232", serialUnit[i]);
                        }
                    }
                }

            } else {
                validator.checkMandatoryField("Serial/Lot Number", serialLotNumberList, "MFI_56950");
                serialUnit = parse.parse(serialLotNumberList, ";", true);

                for (int i = 0; i < serialUnit.length; i++) {
                    for (int j = i + 1; j < serialUnit.length; j++) {
                        if (StringUtils.equalsIgnoreCase(serialUnit[i], serialUnit[j])) {
                            // SN {0} Already Exists in Serial List.
                            message.raiseError("MFI_56232", serialUnit[i]);
                        }
                    }
                }
            }
        } else if (StringUtils.equalsIgnoreCase(control, "LOT")) {
            // LOT control needs the lot list and the split quantity. Any other non-serial control,
            // such as NONE, also takes its units from lotNumber but only checks the split
            // quantity.
            validator.checkMandatoryField("Lot No", lotNumber, "MFI_56951");
            validator.checkMandatoryField("Affected Qty", splitQuantity);
            serialUnit = parse.parse(lotNumber, ";", true);
        } else {
            serialUnit = parse.parse(lotNumber, ";", true);

            validator.checkMandatoryField("Affected Qty", splitQuantity);
        }

        if (StringUtils.isNotEmpty(oldLotNumberPassed)) {
            lotUnit = parse.parse(oldLotNumberPassed, ";", true);
        }
        boolean allUnitsCompleted = qaDiscrepancyDao.selectAllUnitsCompleted(discrepancyId, discrepancyLineNumber, orderId);

        if (allUnitsCompleted) {
            // Cannot split as disposition of all units completed.
            message.raiseError("MFI_72FC5348C98B4F04943EA2C3B520E5E9");
        }

        // validate affectedQuantity.
        if (discrepancyLineQuantity != null) {
            // A line with a quantity of 1 cannot be split. A null line quantity skips both this
            // check and the remaining-quantity check below.
            if (discrepancyLineQuantity.intValue() < 2) {
                message.raiseError("MFI_51281");
            }
        }

        // Separate affected---- new value and old value.
        Number newSplitQuantity = (!StringUtils.equalsIgnoreCase(control, "SERIAL") && !StringUtils.equalsIgnoreCase(control, "SERIAL-LOT") ? splitQuantity
                : new Integer(serialUnit.length));

        if (newSplitQuantity == null) {
            newSplitQuantity = NumberUtils.INTEGER_ONE;
        }

        Number quantityLeft = null;
        // For serial controls the split quantity is the number of units listed, otherwise
        // splitQuantity, with 1 when that is null. Example: line quantity 5 with serials "S1;S2"
        // gives 2 and leaves 3; listing all five leaves 0 and raises MFI_53892. intValue
        // truncates, so 2.7 counts as 2.
        if (discrepancyLineQuantity != null) {
            quantityLeft = new Integer(discrepancyLineQuantity.intValue() - newSplitQuantity.intValue());
        }
        if (quantityLeft != null) {
            if (quantityLeft.intValue() < 1) {
                // There needs to be more than one unit available for split.
                message.raiseError("MFI_53892");
            }
        }

        // For a multi-lot LOT split, the new line is created with the sum over all batch rows,
        // while newSplitQuantity stays this row's own quantity for the unit moves and the source
        // line update.
        Number totalSplitQuantity = newSplitQuantity;

        if (StringUtils.equalsIgnoreCase(control, "LOT") && qaDiscrepancyDao.selectDiscrepancyItemDistinctLotNoCount(discrepancyId, discrepancyLineNumber) > 1) {
            totalSplitQuantity = getSplitQuantityForMultiLotControl(discrepancyId, discrepancyLineNumber, control);
        }

        Number lineNumber = null;

        // A multi-lot LOT batch creates the new line on the row that finds no SPLIT_DI_LINE_NO and
        // stores its number there; rows that find it set read it back and move their lots onto
        // that same line. Every other case copies a new line and overwrites the stored number.
        if (StringUtils.equalsIgnoreCase(control, "LOT") && qaDiscrepancyDao.selectDiscrepancyItemDistinctLotNoCount(discrepancyId, discrepancyLineNumber) > 1
                && SoluminaContextHolder.getUserContext().get("SPLIT_DI_LINE_NO") != null) {
            lineNumber = Integer.valueOf(SoluminaContextHolder.getUserContext().get("SPLIT_DI_LINE_NO").toString());

        } else {
            // calledFrom is null here, so the new line is made on the insert path with orderId as
            // its order.
            lineNumber = copyDiscrepancyItem(discrepancyId, discrepancyLineNumber, totalSplitQuantity, inspectedQuantity, lineTitle, lineDispositionType,
                    orderId);
            SoluminaContextHolder.getUserContext().set("SPLIT_DI_LINE_NO", lineNumber);

        }

        // Collects the unit rows of the new line; insertUpdateLienHoldForSplitDI uses them to move
        // liens and holds.
        List<Map<String, Object>> discrepancyItemSerialLotIds = new ArrayList<Map<String, Object>>();

        String oldLotNumberFromArray = null;

        // Only SERIAL, SERIAL-LOT, LOT and NONE move units. For any other control no unit rows
        // move, but the source line update below still runs.
        if (StringUtils.equalsIgnoreCase(control, "SERIAL") || StringUtils.equalsIgnoreCase(control, "SERIAL-LOT") || StringUtils.equalsIgnoreCase(control, "LOT")
                || StringUtils.equalsIgnoreCase(control, "NONE")) {
            boolean inspectionOrderLinked = false;
            // The order counts as inspection-linked when selectInspectionOrderDtls returns a
            // non-empty map; that switches lot handling to sample-based rows.
            if (StringUtils.isNotEmpty(orderId)) {
                Map inspOrderDetails = orderDao.selectInspectionOrderDtls(orderId);
                if (!inspOrderDetails.isEmpty()) {
                    inspectionOrderLinked = true;
                }

            }
            for (int i = 0; i < serialUnit.length; i++) {

                // For LOT and NONE each entry names a lot on the source line. For LOT without an
                // order the old lot number comes from lotUnit instead, so both lists must have at
                // least as many entries as serialUnit.
                if (StringUtils.equalsIgnoreCase(control, "LOT") || StringUtils.equalsIgnoreCase(control, "NONE")) {
                    oldLotNumberFromArray = serialUnit[i];
                    if (StringUtils.equalsIgnoreCase(control, "LOT")) {
                        if (StringUtils.isEmpty(orderId)) {
                            oldLotNumberFromArray = lotUnit[i];
                        }
                    }

                    List selectDiscrepancyItemSerialInfo = qaDiscrepancyDao.selectDiscrepancyItemSerialInfo(discrepancyId, discrepancyLineNumber,
                            oldLotNumberFromArray);
                    // Only the first matching serial row of the lot is used; no row at all raises
                    // MFI_50195 with the unit.
                    boolean discrepancyItemSerialExists = (selectDiscrepancyItemSerialInfo.size() > 0);

                    if (discrepancyItemSerialExists) {
                        Map row = (Map) selectDiscrepancyItemSerialInfo.get(0);
                        String oldLotNumber = (String) row.get("LOT_NO");
                        String oldSerialId = (String) row.get("SERIAL_ID");
                        String oldLotId = (String) row.get("LOT_ID");

                        // The new row keeps the old lot number, lot id and serial id: the unit
                        // moves to the new line rather than being renamed.
                        String newLotNumber = oldLotNumber;
                        String newLotId = oldLotId;
                        String newSerialId = oldSerialId;

                        Map discrepancyItemMap2 = qaDiscrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);

                        String itemId = (String) discrepancyItemMap2.get("ITEM_ID");
                        String discrepancyOrderId = (String) discrepancyItemMap2.get("ORDER_ID");
                        String discrepancyLineStatus = (String) discrepancyItemMap2.get("DISC_LINE_STATUS");
                        // Without an inspection order, the lot row is inserted on the new line
                        // with newSplitQuantity, and a duplicate key raises DUPLICATE_ENTRY naming
                        // the lot.
                        if (!inspectionOrderLinked) {
                            // Inserting Disc Item Serial.
                            try {
                                qaDiscrepancyDao.insertDiscrepancyItemSerial(discrepancyId, lineNumber, userName, newSplitQuantity, discrepancyLineNumber,
                                        oldLotNumber, newLotNumber, newLotId, newSerialId, false);
                            } catch (DataIntegrityViolationException dive) {
                                // unique key constraint violation for the DI serial
                                logger.debug(dive.getMessage(), dive);
                                message.raiseError("DUPLICATE_ENTRY", "Lot No: " + oldLotNumber);

                            }

                            // The old lot row is reduced while units remain and deleted when the
                            // split takes them all: old quantity 5 and split 2 leave 3, so the row
                            // is updated; old quantity 2 and split 2 leave 0, so it is deleted
                            // with N/A serial and lot.
                            Number oldLotAffectedQty = qaDiscrepancyDao.selectAffectedQuantityUsingLotNo(discrepancyId, discrepancyLineNumber, oldLotNumber);
                            if (oldLotAffectedQty.intValue() - newSplitQuantity.intValue() > 0) {
                                qaDiscrepancyDao.updateDiscrepancyItemSerial(newSplitQuantity, discrepancyId, discrepancyLineNumber, oldLotNumber);
                            } else

                            {
                                qaDiscrepancyDao.deleteDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, oldLotNumber, "N/A", "N/A");
                            }
                        } else {
                            // With an inspection order, the lot row is copied to the new line only
                            // when sample numbers are given.
                            if (inspectionOrderLinked) {
                                if (StringUtils.isNotEmpty(sampleNumbers)) {
                                    qaDiscrepancyDao.insertDiscrepancyItemSerial(discrepancyId, lineNumber, userName, newSplitQuantity, discrepancyLineNumber,
                                            oldLotNumber, newLotNumber, newLotId, newSerialId, true);
                                }
                            }
                        }
                        // Units without a sample move as an N/A extension: split 5 with
                        // sampleNumbers "S1;S2" gives 2 identified samples, so 3 units go to the
                        // new line and the old N/A lot quantity is reduced by 3, or its row
                        // deleted when it holds 3 or fewer. A missing row is only logged.
                        if (inspectionOrderLinked) {
                            Number identifiedSplitSampleQty = NumberUtils.INTEGER_ZERO;
                            if (StringUtils.isNotEmpty(sampleNumbers)) {
                                identifiedSplitSampleQty = (Number) (parse.parseFcn(sampleNumbers, ";").size());
                            }
                            if (identifiedSplitSampleQty.intValue() != newSplitQuantity.intValue()) {
                                try {
                                    Number oldLotAffectedQty = qaDiscrepancyDao.selectLotAffectedQuantity(discrepancyId, discrepancyLineNumber);
                                    // Insert new DI extn with Without Sample Qty
                                    Number newLotWithoutSampleQty = (Number) (newSplitQuantity.intValue() - identifiedSplitSampleQty.intValue());

                                    qaDiscrepancyDao.insertDiscrepancyItemSerialExtension(lineNumber, discrepancyId, discrepancyLineNumber, userName, "N/A",
                                            newLotWithoutSampleQty);

                                    // update old lot qty with newLotWithout sample qty
                                    if (oldLotAffectedQty.intValue() - newLotWithoutSampleQty.intValue() > 0) {
                                        // updating without sample qty with old lot affected quantity .
                                        qaDiscrepancyDao.updateDiscrepancyItemLot(newLotWithoutSampleQty, discrepancyId, discrepancyLineNumber);

                                    } else {
                                        qaDiscrepancyDao.deleteDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, "N/A");
                                    }
                                } catch (EmptyResultDataAccessException e) {
                                    logger.debug(e.getMessage(), e);
                                }
                            }
                        }
                        // Component serials follow the lot, and the new line's serial and lot ids
                        // for the lot are collected for the lien and hold step.
                        qaDiscrepancyDao.insertDiscrepancyComponentSerial(discrepancyId, lineNumber, userName, discrepancyLineNumber, oldLotNumber,
                                newLotNumber);
                        discrepancyItemSerialLotIds.addAll(qaDiscrepancyDao.selectDiscrepancyItemSerialLotIds(discrepancyId, lineNumber, newLotNumber, "N/A"));
                    } else {
                        message.raiseError("MFI_50195", serialUnit[i]);
                    }
                } else {
                    // SERIAL OR SERIAL LOT
                    String serialNo = null;
                    // For serial controls, when lotNumber contains a comma, each entry is read as
                    // serial,lot: "SN1,L7" gives serial SN1 and lot L7. Otherwise the entry is the
                    // serial and lotNumber is the lot. lotNo is reset for every entry.
                    String lotNo = lotNumber;

                    if (lotNo != null && (lotNo.split(",").length > 1)) {
                        String split[] = parse.parse(serialUnit[i], ",", true);
                        serialNo = split[0];
                        lotNo = split[1];
                    } else {
                        serialNo = serialUnit[i];
                    }
                    // Inserts on the new line first, then re-points the component serial, then
                    // deletes the unit from the source line; a delete that removes nothing raises
                    // MFI_50195 for that unit.
                    qaDiscrepancyDao.insertDiscrepancyItemSerialWithSerial(lineNumber, userName, discrepancyId, discrepancyLineNumber, serialNo, lotNo);

                    qaDiscrepancyDao.updateDiscrepancyComponentSerial(lineNumber, discrepancyId, discrepancyLineNumber, serialNo);
                    int count = qaDiscrepancyDao.deleteDiscrepancyItemSerialWithSerial(discrepancyId, discrepancyLineNumber, serialNo, lotNo);
                    if (count == 0) {
                        message.raiseError("MFI_50195", serialUnit[i]);
                    }
                    discrepancyItemSerialLotIds.addAll(qaDiscrepancyDao.selectDiscrepancyItemSerialLotIds(discrepancyId, lineNumber, lotNo, serialNo));
                }
            }
        }

        // Runs for every control and updates the source line with newSplitQuantity, this row's own
        // quantity even in a multi-lot batch.
        qaDiscrepancyDao.updateDiscrepancyItem(newSplitQuantity, discrepancyId, discrepancyLineNumber);
        // The source line is re-read after the update; its ITEM_ID, SERIAL_FLAG, LOT_FLAG and
        // DISP_INSTR_TYPE decide below how liens and holds move.
        Map discrepancyLine = qaDiscrepancyDao.selectDiscrepancyItem(discrepancyId, discrepancyLineNumber);
        String discrepancyLineStatus = (String) discrepancyLine.get("DISC_LINE_STATUS");

        // The comparison ignores case, so "Dispositioned".toUpperCase() matches any spelling of
        // DISPOSITIONED.
        if (StringUtils.equalsIgnoreCase(discrepancyLineStatus, "Dispositioned".toUpperCase())
                || StringUtils.equalsIgnoreCase(discrepancyLineStatus, "CANCEL")
                || StringUtils.equalsIgnoreCase(discrepancyLineStatus, "IMPLEMENTED")) {

            // the new line takes over the status of the split line
            qaDiscrepancyDao.updateDiscrepancyItemLineStatus(discrepancyLineStatus, userName, discrepancyId, lineNumber);
        }

        insertUpdateLienHoldForSplitDI(discrepancyId, discrepancyLineNumber, lineNumber, discrepancyLine, discrepancyItemSerialLotIds, orderId);

        // Launch Disc_item tool in Discrepancy Editor for the new Discrepancy.
        discrepancyState.rollUp(discrepancyId);
        event.launchTool("Extinvoke(DiscrepancyItem(DISC_ID=" + discrepancyId + "," + "DISC_LINE_NO=" + lineNumber + ","
                + "@InvokeToolmode=EDITMODES.EDIT,@InvokeTab=New))");
    }

    /**
     * Adds up the split quantities of all batch rows, converting each value through its string
     * form; rows holding 2 and 3 give 5.
     */
    protected Number getSplitQuantityForMultiLotControl(String discrepancyId, Number discrepancyLineNumber, String control) {
        Number totalSplitQuantity = 0;
        RequestContext ctx = ContextUtil.getRequestContext();
        totalSplitQuantity = 0;

        Object[][] batchParameters = ctx.getBatchParameters();
        // field number 9 of each batch row holds the split qty.

        for (int i = 0; i < batchParameters.length; i++) {

            totalSplitQuantity = Integer.valueOf(totalSplitQuantity.toString()).intValue()
                    + Integer.valueOf(batchParameters[i][Integer.valueOf(9)].toString()).intValue();
        }
        return totalSplitQuantity;
    }

    /**
     * <p/>
     * Creates, reopens or moves the liens and holds of the units moved to the new line.
     */
    protected void insertUpdateLienHoldForSplitDI(String discrepancyId, Number discrepancyLineNumber, Number lineNumber, Map discrepancyLine,
            List<Map<String, Object>> discrepancyItemSerialLotIds, String orderId) {

        // Three cases: a non-serial lot item with moved units copies the lien and holds of its
        // first unit; a non-serial item without the lot flag but with moved units reopens or
        // copies holds; a serial item, a null SERIAL_FLAG or no moved units goes to
        // updateHoldsForSplitedSerialUnits.
        String discItemId = (String) discrepancyLine.get("ITEM_ID");
        String discSerialFlag = (String) discrepancyLine.get("SERIAL_FLAG");
        String discLotFlag = (String) discrepancyLine.get("LOT_FLAG");
        String dispositionInstructionType = (String) discrepancyLine.get("DISP_INSTR_TYPE");

        if ("N".equals(discSerialFlag) && discrepancyItemSerialLotIds.size() > 0) {
            if ("Y".equals(discLotFlag)) {

                createHoldsForDIForLotUnits(discrepancyId, discrepancyLineNumber, lineNumber, discItemId, discrepancyItemSerialLotIds);
            } else {

                createOrReopenDILienHold(discrepancyId, lineNumber, orderId, discrepancyItemSerialLotIds, discrepancyLineNumber);

            }

        } else {
            updateHoldsForSplitedSerialUnits(discrepancyId, discrepancyLineNumber, lineNumber, discItemId, discrepancyItemSerialLotIds,
                    dispositionInstructionType);
        }
    }

    /**
     * First looks for exactly one DISCREPANCY LIEN hold of the order on the new line, reopens it
     * and rolls the order's holds up. If none or several are found, each hold of the old line is
     * copied to the new line under a fresh sequence id, provided an order id is given; without one
     * nothing happens.
     */
    protected void createOrReopenDILienHold(String discrepancyId, Number lineNumber, String orderId, List<Map<String, Object>> discrepancyItemSerialLotIds,
            Number discrepancyLineNumber) {
        String holdId = null;

        // 1. Check if Hold Exist for None control order with inspection order id. if Yes , Reopen hold
        try {

            holdId = lienDao.selectNoneControlOrderHoldId("DISCREPANCY LIEN", orderId, discrepancyId, lineNumber);

            // update hold status with Open
            lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, orderId, "OPEN");
            hold.rollUpHold(orderId, null, holdId);

        } catch (IncorrectResultSizeDataAccessException e) {
            // 2. If no Hold Exist, copy the holds of the old line to the new line
            if (!StringUtils.isEmpty(orderId)) {

                List oldHoldIds = qaDiscrepancyDao.selectDiscrepancyHoldId(discrepancyId, discrepancyLineNumber);

                Iterator oldHoldIdsItr = oldHoldIds.iterator();
                while (oldHoldIdsItr.hasNext()) {
                    Map oldHoldIdsMap = (Map) oldHoldIdsItr.next();
                    String oldHoldId = (String) oldHoldIdsMap.get("HOLD_ID");
                    // Each copy gets its own id. The hold detail copy runs first, then the serial
                    // hold and resource type rows are copied for the same pair of ids.
                    String newHoldId = soluminaSequence.nextStringValue();
                    qaDiscrepancyDao.copyHoldDetailForNoneUnits(lineNumber, discrepancyLineNumber, discrepancyId, newHoldId, oldHoldId);
                    qaDiscrepancyDao.copySerialHoldDetail(newHoldId, oldHoldId);
                    qaDiscrepancyDao.copyHoldResourceType(newHoldId, oldHoldId);
                }

            }
        }

    }

    /**
     * Moves liens and holds of split units to the new line. Outside Alter Existing Instructions it
     * reads the old line's rework holds, creates a verify rework hold per kept hold when the new
     * line has no incomplete one yet, and re-points each unit's serial holds. For Alter Existing
     * Instructions it reads the new line's disposition order and lets order.updateVerifyReworkHold
     * handle each unit.
     */
    protected void updateHoldsForSplitedSerialUnits(String discrepancyId, Number discrepancyLineNumber, Number lineNumber, String discItemId,
            List discrepancyItemSerialLotIds, String dispositionInstructionType) {
        Iterator discItemSerialLotIdsItr = discrepancyItemSerialLotIds.iterator();
        List<Map<String, Object>> filteredReworkHolds = new ArrayList<Map<String, Object>>();
        String newVerifyReworkHoldId = "";
        String dispositionOrderId = "";

        if (!StringUtils.equalsIgnoreCase(dispositionInstructionType, "Alter Existing Instructions")) {
            Map discrepancyItemMap = qaDiscrepancyDao.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);
            dispositionOrderId = (String) discrepancyItemMap.get("DISP_ORDER_ID");
            String discAltId = (String) discrepancyItemMap.get("ALT_ID");
            List<Map<String, Object>> reworkHoldDetails = holdDao.selectReworkHoldDetailsForDiscrepancy(discrepancyId, discrepancyLineNumber);
            // Keeps only holds with status IN WORK, OPEN, APPROVE or REJECT, matched
            // case-sensitively.
            filteredReworkHolds = reworkHoldDetails.stream()
                    .filter(reworkList -> "IN WORK".equals((String) reworkList.get("HOLD_STATUS")) || "OPEN".equals((String) reworkList.get("HOLD_STATUS"))
                            || "APPROVE".equals((String) reworkList.get("HOLD_STATUS")) || "REJECT".equals((String) reworkList.get("HOLD_STATUS")))
                    .collect(Collectors.toList());

            if (!holdDao.selectIncompleteVerifyReworkHoldExistsForDiscrepancy("VERIFY REWORK HOLD", discrepancyId, lineNumber)) {
                if (!filteredReworkHolds.isEmpty()) {

                    filteredReworkHolds.forEach(map -> {
                        String holdId = soluminaSequence.nextStringValue();
                        // Stores the new hold id in the shared map, where
                        // insertVerifyReworkHoldInDispositionOrderOnDiscrepancySplit reads it for
                        // each unit. When creation is skipped, that method selects the id of the
                        // hold the new line already has.
                        map.put("NEW_HOLD_ID", holdId);
                        holdDao.insertVerifyReworkHoldOnDiscrepancySplit(discrepancyId, discrepancyLineNumber,
                                (String) discrepancyItemMap.get("DISP_ORDER_ID"), discAltId, lineNumber, holdId, (String) map.get("HOLD_ID"));

                    });

                }
            }
        } else if (StringUtils.equalsIgnoreCase(dispositionInstructionType, "Alter Existing Instructions")) {
            Map discrepancyItemMap = qaDiscrepancyDao.selectDiscrepancyItemInformation(discrepancyId, lineNumber);
            dispositionOrderId = (String) discrepancyItemMap.get("DISP_ORDER_ID");

        }

        // A unit with no lien on the old line throws EmptyResultDataAccessException and is skipped
        // after logging; the remaining units keep going.
        while (discItemSerialLotIdsItr.hasNext()) {
            Map discItemSerialLotIdsMap = (Map) discItemSerialLotIdsItr.next();
            String discSerialId = (String) discItemSerialLotIdsMap.get("SERIAL_ID");
            String discLotId = (String) discItemSerialLotIdsMap.get("LOT_ID");
            try {
                // The lien is looked up on the old line before its lien and hold detail move to
                // lineNumber.
                String lienId = qaDiscrepancyDao.selectDiscrepancyLiensOnDIUnit(discItemId, discSerialId, discLotId, discrepancyId, discrepancyLineNumber);
                // 1) Update lien detail
                // 2) update Hold Detail.
                // 3) Move the verify rework holds of the unit to the new line.
                qaDiscrepancyDao.updateDiscrepancyLienDetail(discrepancyId, lineNumber, lienId);
                qaDiscrepancyDao.updateHoldDetail(discrepancyId, lineNumber, lienId);

                if (!StringUtils.equalsIgnoreCase(dispositionInstructionType, "Alter Existing Instructions")) {
                    insertVerifyReworkHoldInDispositionOrderOnDiscrepancySplit(discrepancyId, discrepancyLineNumber, lineNumber, discSerialId, discLotId,
                            filteredReworkHolds, newVerifyReworkHoldId);
                } else if (StringUtils.equalsIgnoreCase(dispositionInstructionType, "Alter Existing Instructions")) {
                    // update the verify rework hold of the disposition order for the split line
                    order.updateVerifyReworkHold(dispositionOrderId, discrepancyId, lineNumber, discrepancyLineNumber);
                }

            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }
        }
    }

    /**
     * For each kept rework hold, re-points the unit's serial hold from HOLD_ID to NEW_HOLD_ID and
     * records the responsible resource type for the new line. The caller runs this once per unit,
     * so the resource type insert repeats for each unit of the same hold; a
     * DataIntegrityViolationException there is logged at info and skipped. An
     * IncorrectResultSizeDataAccessException from the id lookup leaves forEach and skips the
     * remaining holds for this unit.
     */
    protected void insertVerifyReworkHoldInDispositionOrderOnDiscrepancySplit(String discrepancyId, Number discrepancyLineNumber, Number newDiscLineNumber,
            String discSerialId, String discLotId, List<Map<String, Object>> filteredReworkHolds, String newVerifyReworkHoldId) {
        try {

            if (filteredReworkHolds.size() > 0) {
                filteredReworkHolds.forEach(map -> {
                    // computeIfAbsent stores the looked-up id in the shared map, so later units
                    // reuse it without another query.
                    map.computeIfAbsent("NEW_HOLD_ID", key -> lienDao.selectNoneControlOrderHoldId("VERIFY REWORK HOLD", (String) map.get("ORDER_ID"),
                            discrepancyId, newDiscLineNumber));
                    holdDao.updateSerialHoldForVerifyReworkHolds((String) map.get("ORDER_ID"), discSerialId, discLotId, (String) map.get("NEW_HOLD_ID"), (String) map.get("HOLD_ID"));
                    try {
                        holdDao.insertResponsibleResourceType((String) map.get("NEW_HOLD_ID"), ContextUtil.getUsername(), (String) map.get("ORDER_ID"), "N/A", "Discrepancy",
                                discrepancyId + ", " + newDiscLineNumber);
                    } catch (DataIntegrityViolationException e) {
                        logger.info("Entry for responsible resource type already exists");
                    }
                });
            }

        } catch (IncorrectResultSizeDataAccessException e) {
            logger.debug("Empty result while selecting hold list for a particular DI", e);

        }

    }

    /**
     * Copies the lien and its holds of the lot units to the new line.
     */
    protected void createHoldsForDIForLotUnits(String discrepancyId, Number discrepancyLineNumber, Number lineNumber, String discItemId,
            List<Map<String, Object>> discrepancyItemSerialLotIds) {

        // Generate new Discrepancy lien
        String newLienId = autoNumberGenerator.getNextLienIdFromNumberGenerator(null, discrepancyId, discrepancyLineNumber, "Discrepancy");
        // An empty id from the lien number generator falls back to the hold sequence.
        if (StringUtils.isEmpty(newLienId)) {
            newLienId = soluminaSequence.nextStringValue();
        }

        // only the first element in the list is used for lot units
        Map discItemSerialLotIdsMap = discrepancyItemSerialLotIds.get(0);
        // The caller reaches this method only with a non-empty list, so the first element exists.
        String discSerialId = (String) discItemSerialLotIdsMap.get("SERIAL_ID");
        String discLotId = (String) discItemSerialLotIdsMap.get("LOT_ID");

        try {
            // If the unit has no lien on the old line, nothing is copied and the generated lien id
            // stays unused.
            String lienId = qaDiscrepancyDao.selectDiscrepancyLiensOnDIUnit(discItemId, discSerialId, discLotId, discrepancyId, discrepancyLineNumber);
            qaDiscrepancyDao.copyDiscrepancyLienDetail(lineNumber, lienId, newLienId);
            List oldHoldIds = qaDiscrepancyDao.getOldHoldIds(lienId);

            Iterator oldHoldIdsItr = oldHoldIds.iterator();
            while (oldHoldIdsItr.hasNext()) {
                Map oldHoldIdsMap = (Map) oldHoldIdsItr.next();
                String oldHoldId = (String) oldHoldIdsMap.get("HOLD_ID");
                String newHoldId = soluminaSequence.nextStringValue();
                // The hold detail copy, which takes the new lien id, runs before the serial hold
                // and resource type copies for the same hold ids.
                qaDiscrepancyDao.copyHoldDetail(lineNumber, lienId, newLienId, newHoldId, oldHoldId);
                qaDiscrepancyDao.copySerialHoldDetail(newHoldId, oldHoldId);
                qaDiscrepancyDao.copyHoldResourceType(newHoldId, oldHoldId);
            }

        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
        }

    }

    /**
     * A null newAffectedQty makes the split quantity the number of listed units.
     */
    public void splitSQADiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number discrepancyLineQuantity, String lineTitle,
            String lineDispositionType, String serialUnitId, String sampleUnitId, String control, Number inspectedQuantity) {
        splitSQADiscrepancyItem(discrepancyId, discrepancyLineNumber, discrepancyLineQuantity, lineTitle, lineDispositionType, serialUnitId, sampleUnitId,
                control, inspectedQuantity, null);
    }

    /**
     * <p/>
     * This method splits the sqa line discrepancy.
     */
    public void splitSQADiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number discrepancyLineQuantity, String lineTitle,
            String lineDispositionType, String serialUnitId, String sampleUnitId, String control, Number inspectedQuantity, Number newAffectedQty) {

        // affected qty to the new row which we can create and affected qty in the
        // original row.
        // validate the values passed.

        String userName = ContextUtil.getUsername();

        // Controls starting with SERIAL take their units from serialUnitId, all others from
        // sampleUnitId.
        String serialSampleUnitId[] = null;

        if (control.startsWith("SERIAL")) {
            serialSampleUnitId = parse.parse(serialUnitId, ";", true);
        } else {
            serialSampleUnitId = parse.parse(sampleUnitId, ";", true);
        }

        // validate affectedQuantity.

        if (discrepancyLineQuantity != null) {
            if (discrepancyLineQuantity.intValue() < 2) {
                message.raiseError("MFI_51281");
            }
        }
        Number newSplitQuantity = null;

        // newAffectedQty, truncated by intValue, overrides the unit count: 5 with samples "S1;S2"
        // moves the 2 samples plus 3 units without sample below.
        if (newAffectedQty != null) {
            newSplitQuantity = newAffectedQty.intValue();
        } else {
            newSplitQuantity = new Integer(serialSampleUnitId.length);
        }

        if (newSplitQuantity == null) {
            newSplitQuantity = NumberUtils.INTEGER_ONE;
        }

        Number quantityLeft = null;
        // This first check uses this row's quantity; the branch that creates the line checks again
        // against the batch total.
        if (discrepancyLineQuantity != null) {
            quantityLeft = new Integer(discrepancyLineQuantity.intValue() - newSplitQuantity.intValue());
        }
        if (quantityLeft != null) {
            if (quantityLeft.intValue() < 1) {
                // There needs to be more than one unit available for split.
                message.raiseError("MFI_53892");
            }
        }

        Number lineNumber = null;
        // Reuses the line made by an earlier row of a multi-lot batch, under its own key
        // SPLIT_SQA_DI_LINE_NO, separate from splitDiscrepancyItem.
        if (StringUtils.equalsIgnoreCase(control, "LOT") && qaDiscrepancyDao.selectDiscrepancyItemDistinctLotNoCount(discrepancyId, discrepancyLineNumber) > 1
                && SoluminaContextHolder.getUserContext().get("SPLIT_SQA_DI_LINE_NO") != null) {
            lineNumber = Integer.valueOf(SoluminaContextHolder.getUserContext().get("SPLIT_SQA_DI_LINE_NO").toString());
        } else {
            Number totalSplitQuantity = newSplitQuantity;
            if (StringUtils.equalsIgnoreCase(control, "LOT") && qaDiscrepancyDao.selectDiscrepancyItemDistinctLotNoCount(discrepancyId, discrepancyLineNumber) > 1) {
                totalSplitQuantity = 0;
                RequestContext ctx = ContextUtil.getRequestContext();

                Object[][] batchParameters = ctx.getBatchParameters();
                // Sums field 13 of the batch rows up to the first row where it is null: rows
                // holding 2, 3, null, 4 give 5.
                for (int i = 0; i < batchParameters.length; i++) {
                    if (batchParameters[i][13] != null) {
                        totalSplitQuantity = Integer.valueOf(totalSplitQuantity.toString()).intValue()
                                + Integer.valueOf(batchParameters[i][13].toString()).intValue();
                    } else {
                        break;
                    }
                }

            }
            // Checks the remaining quantity against the whole multi-lot total, not just this row's
            // quantity. A null discrepancyLineQuantity skips this check.
            quantityLeft = (discrepancyLineQuantity != null ? new Integer(discrepancyLineQuantity.intValue() - totalSplitQuantity.intValue()) : null);
            if (quantityLeft != null) {
                if (quantityLeft.intValue() < 1) {
                    // There needs to be more than one unit available for split.
                    message.raiseError("MFI_53892");
                }
            }

            // No order id and a null calledFrom, so the new line is made on the insert path.
            lineNumber = copyDiscrepancyItem(discrepancyId, discrepancyLineNumber, totalSplitQuantity, inspectedQuantity, lineTitle, lineDispositionType, null);

            SoluminaContextHolder.getUserContext().set("SPLIT_SQA_DI_LINE_NO", lineNumber);
        }

        Number newLotWithoutSampleQty;
        // Runs only for non-serial controls when the listed units differ from the split quantity;
        // that difference moves without samples.
        if (!(serialSampleUnitId.length == newSplitQuantity.intValue()) && !control.startsWith("SERIAL")) {
            try {
                // When serialUnitId is given, its first entry names the lot: an extension for that
                // lot is inserted on the new line, a duplicate raises MFI_50100, and the old lot
                // row is reduced or deleted. Otherwise the N/A extension and the line's lot
                // quantity are used the same way.
                Number oldLotAffectedQty = null;
                newLotWithoutSampleQty = (Number) (newSplitQuantity.intValue() - serialSampleUnitId.length);
                // create new lot extension with the qty without samples

                if (StringUtils.isNotEmpty(serialUnitId)) {
                    // Extn is lot

                    oldLotAffectedQty = qaDiscrepancyDao.selectAffectedQuantityUsingLotNo(discrepancyId, discrepancyLineNumber,
                            parse.parse(serialUnitId, ";", true)[0]);

                    try {
                        qaDiscrepancyDao.insertDiscrepancyItemFromOldItemForLotControl(lineNumber, discrepancyId, discrepancyLineNumber, userName,
                                parse.parse(serialUnitId, ";", true)[0], newLotWithoutSampleQty);
                    } catch (DataIntegrityViolationException ex) {
                        logger.debug(ex.getMessage(), ex);
                        message.raiseError("MFI_50100", "Lot No: " + parse.parse(serialUnitId, ";", true)[0]);
                    }

                    // updating without sample qty with old lot affected quantity . if old lot affectedQty after split is 0 then delete
                    if (oldLotAffectedQty.intValue() - newLotWithoutSampleQty.intValue() > 0) {
                        qaDiscrepancyDao.updateDiscrepancyItemSerial(newLotWithoutSampleQty, discrepancyId, discrepancyLineNumber,
                                parse.parse(serialUnitId, ";", true)[0]);

                    } else {
                        qaDiscrepancyDao.deleteDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, parse.parse(serialUnitId, ";", true)[0], "N/A",
                                "N/A");
                    }
                } else {
                    oldLotAffectedQty = qaDiscrepancyDao.selectLotAffectedQuantity(discrepancyId, discrepancyLineNumber);

                    qaDiscrepancyDao.insertDiscrepancyItemSerialExtension(lineNumber, discrepancyId, discrepancyLineNumber, userName, "N/A",
                            newLotWithoutSampleQty);

                    // update old lot qty with newLotWithout sample qty
                    if (oldLotAffectedQty.intValue() - newLotWithoutSampleQty.intValue() > 0) {
                        // updating without sample qty with old lot affected quantity .
                        qaDiscrepancyDao.updateDiscrepancyItemLot(newLotWithoutSampleQty, discrepancyId, discrepancyLineNumber);
                    } else {
                        qaDiscrepancyDao.deleteDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, "N/A");
                    }

                }

            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }

        }

        // move each serial/sample unit to the new line.
        for (int i = 0; i < serialSampleUnitId.length; i++) {
            // Each unit moves with quantity 1: inserted on the new line, its component serial
            // copied, then the old component and unit rows deleted. When the unit delete removes
            // nothing, the unit is looked up and MFI_50195 is raised with its serial number, or
            // with its sample number for non-serial controls.
            qaDiscrepancyDao.insertDiscrepancyItemSerialExtension(lineNumber, discrepancyId, discrepancyLineNumber, userName, serialSampleUnitId[i],
                    NumberUtils.INTEGER_ONE);
            qaDiscrepancyDao.insertDiscrepancyComponentSerial(discrepancyId, lineNumber, userName, discrepancyLineNumber, serialSampleUnitId[i]);
            // Delete the corresponding Affected Components.
            qaDiscrepancyDao.deleteDiscrepancyComponentSerial(discrepancyId, discrepancyLineNumber, serialSampleUnitId[i]);
            // Delete the corresponding DISC ITEM line.
            int count = qaDiscrepancyDao.deleteDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, serialSampleUnitId[i]);
            if (count == 0) {
                Map serialNumerMap = discrepancyItemDao.selectSqaDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, serialSampleUnitId[i]);
                String serialSampleNumber = "";
                if (control.startsWith("SERIAL")) {
                    serialSampleNumber = (String) serialNumerMap.get("SERIAL_NO");
                } else {
                    Number SampleNumber = (Number) serialNumerMap.get("SAMPLE_NO");
                    serialSampleNumber = SampleNumber.toString();
                }
                message.raiseError("MFI_50195", serialSampleNumber);
            }

        }

        // The source line update and roll-up run once after all units, with newSplitQuantity
        // rather than the batch total.
        qaDiscrepancyDao.updateDiscrepancyItem(newSplitQuantity, discrepancyId, discrepancyLineNumber);

        discrepancyState.rollUp(discrepancyId);
    }

    /**
     * <p/>
     * This method updates DISC_ITEM_SERIAL_ID,SERIAL_ID,SERIAL_NO,LOT_ID,LOT_NO,PARENT_LOT_NO.
     * <p/>
     */
    public void updateLotIdAndSerialId(String orderId, String newLotId, String lotId, String lotNo, String serialNo, String newSerialNo, String serialId,
            String newSerialId, String itemId, String oldLotNo, String calledFrom) {
        // Passes null for both UID labels.
        updateLotIdAndSerialId(orderId, newLotId, lotId, lotNo, serialNo, newSerialNo, serialId, newSerialId, itemId, oldLotNo, calledFrom, null, null);
    }

    /**
     * <p/>
     * This method updates DISC_ITEM_SERIAL_ID,SERIAL_ID,SERIAL_NO,LOT_ID,LOT_NO,PARENT_LOT_NO.
     * <p/>
     */
    public void updateLotIdAndSerialId(String orderId, String newLotId, String lotId, String lotNo, String serialNo, String newSerialNo, String serialId,
            String newSerialId, String itemId, String oldLotNo, String calledFrom, String uidLabel, String oldUidLabel) {
        String userName = ContextUtil.getUsername();

        // The description of the new lot is created first when the order lacks it.
        boolean lotExists = lotDao.selectLotDescriptionExists(orderId, newLotId);
        if (!lotExists) {
            lotDao.insertNewLotDescription(newLotId, lotId, lotNo);
        }

        // Checked for the new lot. serialExists is handed to every DAO call below; when it is true
        // and calledFrom is not "0", the new lot becomes tempLotId, the lot whose orders and
        // discrepancies are re-keyed.
        boolean serialExists = lotDao.selectSerialDescriptionExists(orderId, newLotId);

        String tempLotId = lotId;
        String tempLotNo = oldLotNo;
        if (serialExists) {
            if (!StringUtils.equalsIgnoreCase(calledFrom, "0")) {
                tempLotId = newLotId;
                tempLotNo = lotNo;
            }
        }
        // Variables already recorded for the item, lot and new serial number are deleted for the
        // new lot and serial id before the old ones are re-inserted under the new serial number.
        boolean variableExists = lotDao.selectVaribleExists(itemId, lotNo, newSerialNo);
        if (variableExists) {
            lotDao.deleteVariables(orderId, newLotId, newSerialId);
        }

        String partNo = itemDao.selectPartNumber(itemId);
        // Every order using tempLotId for the part goes through the same sequence of copies,
        // updates and deletions.
        List orderIdList = lotDao.selectOrderIds(tempLotId, partNo);

        Iterator orderIdIterator = orderIdList.listIterator();

        while (orderIdIterator.hasNext()) {
            Map orderIdMap = (Map) orderIdIterator.next();

            String tempOrderId = (String) orderIdMap.get("ORDER_ID");

            try {
                // Order matters within each pass: the new serial description and data collection
                // are inserted and the variables to re-key are read before the old data collection
                // rows are deleted and the variables re-inserted. Buyoffs, tools, items,
                // operations, worked BOM, holds and nodes are re-pointed before the old serial
                // description goes, and the old lot description goes too when serialExists is
                // false.
                lotDao.insertNewSerialDescription(newLotId, tempLotId, newSerialId, serialId, newSerialNo, serialNo, serialExists, tempOrderId);
                lotDao.insertNewSerialDataCollection(tempLotId, serialId, newLotId, newSerialId, serialExists, tempOrderId);
                List<Map> variableList = lotDao.getVariablesToUpdateSerialNo(tempLotId, serialId, newLotId, newSerialId, lotNo, serialNo, newSerialNo,
                        serialExists, itemId, tempOrderId);

                // Delete all data collections of the old serial.
                lotDao.deleteOldLotIdAndSerialId("SFWID_SERIAL_OPER_DAT_COL", tempLotId, serialId, serialExists, tempOrderId);

                // Inserting Variables with NewSerialNumber
                variableList.forEach(variableColumnMap -> {
                    lotDao.insertVariablesWithNewSerialNo(variableColumnMap);
                });

                lotDao.updateUsedLotIdAndSerialId("SFWID_SERIAL_OPER_BUYOFF", tempLotId, newLotId, serialId, newSerialId, serialExists, tempOrderId);

                lotDao.insertToolNewLotIdAndSerialId(tempLotId, serialId, newLotId, newSerialId, serialExists, tempOrderId);
                lotDao.updateUsedLotIdAndSerialId("SFWID_SERIAL_OPER_TOOL_DAT_COL", tempLotId, newLotId, serialId, newSerialId, serialExists, tempOrderId);
                lotDao.deleteOldLotIdAndSerialId("SFWID_SERIAL_OPER_TOOL", tempLotId, serialId, serialExists, tempOrderId);
                lotDao.updateUsedLotIdAndSerialId("SFWID_SERIAL_OPER_ITEMS", tempLotId, newLotId, serialId, newSerialId, serialExists, tempOrderId);
                lotDao.updateUsedLotIdAndSerialId("SFWID_SERIAL_OPER", tempLotId, newLotId, serialId, newSerialId, serialExists, tempOrderId);

                lotDao.updateWorkedBOM(tempLotId, newLotId, serialId, newSerialId, lotNo, serialNo, newSerialNo, itemId, serialExists, tempOrderId);
                lotDao.updateSerialLot(tempLotId, newLotId, serialId, newSerialId, lotNo, serialNo, newSerialNo, itemId, serialExists);

                lotDao.updateUsedLotIdAndSerialId("SFWID_SERIAL_HOLDS", tempLotId, newLotId, serialId, newSerialId, serialExists, tempOrderId);
                lotDao.updateUsedLotIdAndSerialId("SFWID_SERIAL_NODE", tempLotId, newLotId, serialId, newSerialId, serialExists, tempOrderId);
                lotDao.deleteOldLotIdAndSerialId("SFWID_SERIAL_DESC", tempLotId, serialId, serialExists, tempOrderId);

                if (!serialExists) {
                    lotDao.deleteOldLotIdAndSerialId("SFWID_LOT_DESC", tempLotId, serialId, serialExists, tempOrderId);
                }
            } catch (Exception e) {
                // Since multiple orderId fetching unique constraint violation error is ignored.
                if (e instanceof DataIntegrityViolationException) {
                    // A unique-key violation skips the rest of this order's steps and continues
                    // with the next order; any other exception is rethrown as a SoluminaException
                    // carrying only its message.
                    continue;
                } else {
                    throw new SoluminaException(e.getMessage());
                }
            }

        }

        // After the orders, serial numbers are fixed on the item and each related item, followed
        // by the lot number, the order and discrepancy liens, and the discrepancy unit rows.
        List allRelatedItemIDs = orderDao.selectAllRelatedItemIDs(itemId);

        Iterator relatedItemIDsIterator = allRelatedItemIDs.listIterator();
        while (relatedItemIDsIterator.hasNext()) {
            Map itemIdMap = (Map) relatedItemIDsIterator.next();
            String tempItemId = (String) itemIdMap.get("ITEM_ID");

            lotDao.updateWithProperSerialNumber(newLotId, newSerialId, tempItemId, serialExists, uidLabel, oldUidLabel, newSerialNo, serialNo, lotNo,
                    oldLotNo);

        }

        lotDao.updateWithProperLotNumber(newLotId, lotNo, partNo);

        lienDao.updateOrderLienSerialLotInfo(newSerialId, newSerialNo, serialId, newLotId, lotNo, lotId, partNo);
        lienDao.updateDiscrepancyLienSerialLotInfo(newSerialId, newSerialNo, serialId, newLotId, lotNo, lotId, partNo);

        updateDiscrepancyItemSerialWithLotNo(lotId, lotNo, serialNo, newSerialNo, serialId, oldLotNo, newLotId, newSerialId, calledFrom, userName, serialExists,
                tempLotId, allRelatedItemIDs);

    }

    /**
     * <p/>
     * updateDiscrepancyItemSerialWithLotNo
     */
    public void updateDiscrepancyItemSerialWithLotNo(String lotId, String lotNo, String serialNo, String newSerialNo, String serialId, String oldLotNo,
            String newLotId, String newSerialId, String calledFrom, String userName, boolean serialExists, String tempLotId, List allRelatedItemIDs) {
        // done for all related items.

        if (serialExists) {

            // With an existing serial, every discrepancy that references the serial on a related
            // item gets its component serial set to newSerialNo; lotId is passed in two argument
            // positions and "1" as a fixed argument.
            Iterator relatedItemIDsIterator = allRelatedItemIDs.listIterator();
            while (relatedItemIDsIterator.hasNext()) {
                Map itemIdMap = (Map) relatedItemIDsIterator.next();
                String tempItemId = (String) itemIdMap.get("ITEM_ID");

                List discrepancyList = serialDao.selectDiscrepancies(serialId, tempLotId, tempItemId, serialExists);
                Iterator discrepancyIterator = discrepancyList.listIterator();
                while (discrepancyIterator.hasNext()) {
                    Map discrepancyMap = (Map) discrepancyIterator.next();
                    String discrepancyId = (String) discrepancyMap.get("DISC_ID");
                    Number discrepancyNumber = (Number) discrepancyMap.get("DISC_LINE_NO");

                    boolean discItemSerialExists = false;
                    boolean discCompSerialExists = false;
                    serialDao.updateDiscrepancyComponentSerial(newSerialNo, serialId, lotId, lotId, calledFrom, discrepancyId, discrepancyNumber, "1");
                }
            }
        } else {

            // Without one, the discrepancy unit rows and the lot number are updated per related
            // item.
            Iterator relatedItemIDsIterator = allRelatedItemIDs.listIterator();
            while (relatedItemIDsIterator.hasNext()) {
                Map itemIdMap = (Map) relatedItemIDsIterator.next();
                String tempItemId = (String) itemIdMap.get("ITEM_ID");
                lotDao.updateDiscrepancyItemSerialAndLotNo(lotNo, lotId, userName, tempItemId, serialNo, newSerialNo, newLotId, newSerialId);
                lotDao.updateLotNumber(lotNo, oldLotNo, lotId, tempItemId);
            }
        }

    }

    /**
     * <p/>
     * createAndCloseReusedSerialHoldAndDI
     */
    public void createAndCloseReusedSerialHoldAndDI(String serialNo, String newSerialNo, String partNo) {

        // Two FOUNDATION settings drive the handling: HOLD_ON_REUSED_SERIAL must equal YES,
        // ignoring case, for new holds or discrepancies to be collected, and
        // STOP_TYPE_REUSED_SERIAL selects order-level (ORDER COMPLETION, ORDER STOP) or
        // operation-level (OPER STOP, OPER COMPLETION) holds.
        String holdTypeForReusedSerials = globalConfigurationDao.selectParameterValue("FOUNDATION", "HOLD_ON_REUSED_SERIAL");

        String stopTypeForReusedSerials = globalConfigurationDao.selectParameterValue("FOUNDATION", "STOP_TYPE_REUSED_SERIAL");

        boolean orderLevelHold = StringUtils.equalsIgnoreCase(stopTypeForReusedSerials, "ORDER COMPLETION")
                || StringUtils.equalsIgnoreCase(stopTypeForReusedSerials, "ORDER STOP");
        boolean operLevelHold = StringUtils.equalsIgnoreCase(stopTypeForReusedSerials, "OPER STOP")
                || StringUtils.equalsIgnoreCase(stopTypeForReusedSerials, "OPER COMPLETION");
        boolean isHoldToUpdate = StringUtils.equalsIgnoreCase(holdTypeForReusedSerials, StringUtils.upperCase("Yes"));

        List alreadyInstalledComponentOrderList = new ArrayList();
        String holdAction = "";

        // Previous reused-serial holds of the serial are closed and its discrepancies cancelled
        // before new ones are built, whatever the settings say.
        closeReuseSerialHoldFromPreviousHoldList(serialNo, partNo);

        cancelDIOnSerialNotExist(serialNo, partNo);

        List createHoldList = new ArrayList();
        List createDiscList = new ArrayList();
        holdAction = "CREATINGHOLD";
        String showMessageRaised = null;
        // Finds where the new serial is installed as a worked BOM component of the part; each row
        // is passed to serial.updateReusedSerialHold, which fills createHoldList and
        // createDiscList.
        alreadyInstalledComponentOrderList = dataCollectionDao.selectReusedAsWorkedBom(newSerialNo, partNo, partNo, "X");

        getHoldAndDIListFromInstalledComponentList(holdTypeForReusedSerials, stopTypeForReusedSerials, orderLevelHold, operLevelHold, isHoldToUpdate,
                holdAction, createHoldList, createDiscList, alreadyInstalledComponentOrderList);

        createHoldFromHoldList(stopTypeForReusedSerials, operLevelHold, createHoldList);

        createDiscrepancyFromDiscList(serialNo, newSerialNo, createDiscList);

    }

    /**
     * <p/>
     * getHoldAndDIListFromInstalledComponentList
     */
    protected void getHoldAndDIListFromInstalledComponentList(String holdTypeForReusedSerials, String stopTypeForReusedSerials, boolean orderLevelHold,
            boolean operLevelHold, boolean isHoldToUpdate, String holdAction, List createHoldList, List createDiscList, List alreadyInstalledComponentOrderList) {
        if (isHoldToUpdate) {
            // Nothing is collected unless the setting is on and the list has more than one row; a
            // single installation adds nothing.
            if (alreadyInstalledComponentOrderList.size() > 1) {
                // Create Holds
                for (int i = 0; i < alreadyInstalledComponentOrderList.size(); i++) {
                    Map holdListMap = (Map) alreadyInstalledComponentOrderList.get(i);

                    serial.updateReusedSerialHold(holdListMap, holdAction, createHoldList, createDiscList, orderLevelHold, operLevelHold, isHoldToUpdate,
                            stopTypeForReusedSerials, holdTypeForReusedSerials);
                }

            }

        }
    }

    /**
     * <p/>
     * createDiscrepancyFromDiscList
     */
    protected void createDiscrepancyFromDiscList(String serialNo, String newSerialNo, List createDiscList) {
        if (createDiscList.size() > 0) {
            serial.getDistinctOrderNumber(createDiscList);

            for (int i = 0; i < createDiscList.size(); i++) {

                Map createDiscMap = (Map) createDiscList.get(i);
                String holdOrderNumber = (String) createDiscMap.get("ORDER_NO");
                String holdOrderId = (String) createDiscMap.get("ORDER_ID");
                String holdOperationNumber = (String) createDiscMap.get("OPER_NO");
                String parentSerialNumberList = (String) createDiscMap.get("PARENT_SERIAL_NO_LIST");

                Map orderDescription = orderDao.selectOrderDetails(holdOrderId);
                String partNumber = (String) orderDescription.get("PART_NO");
                String partChange = (String) orderDescription.get("PART_CHG");

                String holdAssignedPartNumber = (String) createDiscMap.get("ASSIGNED_PART_NO");
                String notes = null;

                // Example: serialNo SN5 and assigned part P9 give the title "Reused Serial SN5 For
                // Component P9", since partDcAction is set to Insert.
                String discrepancyLineTitle = "Reused Serial ";

                String partDcAction = "Insert";
                if (StringUtils.equalsIgnoreCase(partDcAction, "Insert")) {
                    discrepancyLineTitle += serialNo;
                } else {
                    discrepancyLineTitle += newSerialNo;

                }

                discrepancyLineTitle += " For Component " + holdAssignedPartNumber;

                String serials[] = parse.parse(parentSerialNumberList, ";", true);
                // The affected quantity is the number of parent serials; "A;B;C" gives 3.
                Number affectedQuantity = new Integer(serials.length);

                workOrderDiscrepancy.insertItemWeb(partNumber, partChange, holdOrderNumber, holdOperationNumber, null,
                        null, null, affectedQuantity, notes, null, null, null, null, null, "NONE", discrepancyLineTitle,
                        null, parentSerialNumberList, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, createDiscMap);
            }
        }

    }

    /**
     * <p/>
     * createHoldFromHoldList
     */
    protected void createHoldFromHoldList(String stopTypeForReusedSerials, boolean operLevelHold, List createHoldList) {
        if (createHoldList.size() > 0) {
            serial.getDistinctOrderNumber(createHoldList);
            for (int i = 0; i < createHoldList.size(); i++) {

                Map createHoldMap = (Map) createHoldList.get(i);
                String holdOrderNumber = (String) createHoldMap.get("ORDER_NO");
                String holdOrderId = (String) createHoldMap.get("ORDER_ID");
                String holdOperationNumber = (String) createHoldMap.get("OPER_NO");
                String holdStepNumber = (String) createHoldMap.get("STEP_NO");
                String parentSerialNumberList = (String) createHoldMap.get("PARENT_SERIAL_NO_LIST");
                String parentLotNumberList = (String) createHoldMap.get("PARENT_LOT_NO_LIST");
                String holdAssignedPartNumber = (String) createHoldMap.get("ASSIGNED_PART_NO");
                String holdAsWorkedBomSerialNumber = (String) createHoldMap.get("SERIAL_NO");
                String holdAsWorkedBomId = (String) createHoldMap.get("AS_WORKED_BOM_ID");

                // Example: operation 10, no step, parent serials "A;B" and parent lots "L1" give
                // holdRef3 "10;N/A;A;B" and holdRef4 ";L1;A;B;".
                String holdRef3 = holdOperationNumber + ";" + StringUtils.defaultIfEmpty(holdStepNumber, "N/A") + ";" + parentSerialNumberList;
                String holdRef4 = ";" + parentLotNumberList + ";" + parentSerialNumberList + ";";
                // The operation number is passed only for operation-level stop types and is null
                // otherwise.
                hold.insertHold(holdOrderId, (operLevelHold ? holdOperationNumber : null), "REUSED SERIAL",
                        stopTypeForReusedSerials, null, null, holdOrderNumber, parentSerialNumberList,
                        parentLotNumberList, holdAsWorkedBomSerialNumber, holdAssignedPartNumber, holdRef3, holdRef4,
                        holdAsWorkedBomId, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, "N", "N", "N");
            }
        }
    }

    /**
     * <p/>
     * cancelDIOnSerialNotExist
     */
    protected void cancelDIOnSerialNotExist(String serialNo, String partNo) {
        // cancel the previous reused serial discrepancies of the serial.
        List previousDiscList = serialDao.selectReusedSerialDiscrepancyInformation(partNo, serialNo, null, null, null);
        if (previousDiscList.size() > 0) {
            String holdAction = "CANCELDISC";

            for (int i = 0; i < previousDiscList.size(); i++) {

                Map prevDiscMap = (Map) previousDiscList.get(i);
                serial.updateReusedSerialHold(prevDiscMap, holdAction, null, null, false, false, false, null, null);
            }
        }
    }

    /**
     * <p/>
     * closeReuseSerialHoldFromPreviousHoldList
     */
    protected void closeReuseSerialHoldFromPreviousHoldList(String serialNo, String partNo) {
        List previousHoldList = serialDao.selectReusedSerialHoldInformation(serialNo, partNo, null, null, null, null, null);
        // Set all Reused Serial Holds to CLOSED
        if (previousHoldList.size() > 0) {
            String holdAction = "CLOSEHOLD";

            for (int i = 0; i < previousHoldList.size(); i++) {
                Map holdListMap = (Map) previousHoldList.get(i);
                serial.updateReusedSerialHold(holdListMap, holdAction, null, null, false, false, false, null, null);

            }
        }

    }

    /**
     * <p/>
     * moveDiscrepancy
     * <p/>
     * @return Nothing
     */
    public void moveDiscrepancy(String discrepancyId, Number discrepancyLineNumber, String itemId, String partNumber, String partChange, String itemType,
            String itemSubType, String referenceDesignator, String lotFlag, String serialFlag, String lotId, String serialId, String lotNumber,
            String serialNumber, String parentLotNumber, String parentSerialNumber, Number affectedQuantity, String dispInstrtype, String securityGroup) {
        // The shorter overloads add a null calledFrom and a null assignWorkflowHighestQueue; a
        // null calledFrom adds the moved part as the next line of the same discrepancy.
        moveDiscrepancy(discrepancyId, discrepancyLineNumber, itemId, partNumber, partChange, itemType, itemSubType, referenceDesignator, lotFlag, serialFlag,
                lotId, serialId, lotNumber, serialNumber, parentLotNumber, parentSerialNumber, affectedQuantity, dispInstrtype, securityGroup, null);
    }

    /**
     * <p/>
     * moveDiscrepancy
     * <p/>
     * @return Nothing
     */
    public void moveDiscrepancy(String discrepancyId, Number discrepancyLineNumber, String itemId, String partNumber, String partChange, String itemType,
            String itemSubType, String referenceDesignator, String lotFlag, String serialFlag, String lotId, String serialId, String lotNumber,
            String serialNumber, String parentLotNumber, String parentSerialNumber, Number affectedQuantity, String dispInstrtype, String securityGroup,
            String calledFrom) {
        moveDiscrepancy(discrepancyId, discrepancyLineNumber, itemId, partNumber, partChange, itemType, itemSubType, referenceDesignator, lotFlag, serialFlag,
                lotId, serialId, lotNumber, serialNumber, parentLotNumber, parentSerialNumber, affectedQuantity, dispInstrtype, securityGroup, calledFrom, null);
    }

    /**
     * <p/>
     * moveDiscrepancy
     */
    public void moveDiscrepancy(String discrepancyId, Number discrepancyLineNumber, String itemId, String partNumber, String partChange, String itemType,
            String itemSubType, String referenceDesignator, String lotFlag, String serialFlag, String lotId, String serialId, String lotNumber,
            String serialNumber, String parentLotNumber, String parentSerialNumber, Number affectedQuantity, String dispInstrtype, String securityGroup,
            String calledFrom, String assignWorkflowHighestQueue) {

        // All validations run before any insert: queue privilege, disposition instruction NONE,
        // quantity range, part existence, and the integer rule of the part's stock UOM.
        discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId, discrepancyLineNumber);

        raiseErrorIfDispositionInstructionNotNone(dispInstrtype);
        // general validation
        String uom = null;
        validateAffectedQuantity(affectedQuantity);
        Map itemDescriptionMap = new HashMap();
        itemDescriptionMap = raiseErrorIfPartNotExist(partNumber, partChange, itemDescriptionMap);
        uom = (String) itemDescriptionMap.get("STOCK_UOM");
        checkIntegerFlagAndRaiseErrorIfAffectedQtyInvalid(affectedQuantity, uom);
        // An empty security group is taken from the item master record of itemId.
        securityGroup = selectSecurityGroupIfEmpty(itemId, securityGroup);

        Map discrepancyItemMap = new HashMap();
        String routeType = null;
        // Discrepancy type and route type come from the returned map of the source line.
        discrepancyItemMap = raiseErrorIfWorkFlowNotProvidedForDocSubType(discrepancyId, discrepancyLineNumber, routeType, discrepancyItemMap);
        String discrepancyType = (String) discrepancyItemMap.get("DISC_TYPE");
        routeType = (String) discrepancyItemMap.get("ROUTE_TYPE");
        String userName = ContextUtil.getUsername();
        String newDiscrepancyId = "";
        Number newDiscrepancyLineNumber = NumberUtils.INTEGER_ONE;
        if (StringUtils.equalsIgnoreCase(calledFrom, "MOVE_DI_BUTTON")) {
            newDiscrepancyId = generateNewDiscrepancyId(routeType, discrepancyType);
            qaDiscrepancyDao.insertDiscrepancyDesc(discrepancyId, newDiscrepancyId, userName);
            // moveDiscrepancyText.

            qaDiscrepancyDao.insertDiscrepancyText(newDiscrepancyId, discrepancyId, userName);
            // copy all linked document from old discrepancy to new one.
            qaDiscrepancyDao.copyDiscrepancyRecordMMObjects(newDiscrepancyId, userName, discrepancyId);

        } else {
            newDiscrepancyId = discrepancyId;
            newDiscrepancyLineNumber = qaDiscrepancyDao.selectDiscrepancyItemLineNumber(discrepancyId);

        }
        // The new line gets the target part, the validated affected quantity and the part's stock
        // UOM.
        qaDiscrepancyDao.insertDiscItem(newDiscrepancyId, newDiscrepancyLineNumber, discrepancyId, discrepancyLineNumber, itemId, partNumber, partChange,
                itemType, itemSubType, affectedQuantity, referenceDesignator, lotFlag, serialFlag, userName, securityGroup, uom);

        updateDiscrepancyOperInfo(newDiscrepancyId, newDiscrepancyLineNumber, discrepancyId, discrepancyLineNumber);

        // Security groups are inherited from the part only, whereas copyDiscrepancyItem passes the
        // source line in DISCREPANCY mode.
        inheritSecurityGroup.inheritDiscrepancySecurityGroups(newDiscrepancyId, newDiscrepancyLineNumber, null, partNumber, null, null, null, "PART");

        // insertDiscrepancyItemText.
        qaDiscrepancyDao.insertDiscrepancyItemText(discrepancyId, discrepancyLineNumber, newDiscrepancyId, newDiscrepancyLineNumber, userName, null);

        this.insertSeveralDiscrepancyInformation(discrepancyId, discrepancyLineNumber, null, userName, newDiscrepancyId, newDiscrepancyLineNumber);
        // When lot or serial number is passed.
        if (lotNumber != null || serialNumber != null) {
            // When either number is given, the missing one becomes N/A before the unit row is
            // inserted. Because only this branch changes the variables, the cancel step below
            // still sees both null only when neither was given.
            lotNumber = StringUtils.defaultIfEmpty(lotNumber, "N/A");
            serialNumber = StringUtils.defaultIfEmpty(serialNumber, "N/A");
            discrepancyItemSerial.insertDiscrepancyItemSerial(newDiscrepancyId, newDiscrepancyLineNumber, itemId,
                    lotNumber, serialNumber, lotId, serialId, lotFlag, serialFlag, affectedQuantity, "N", null, null,
                    null, userName, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null);
        }

        // The new line gets a task typed by the source line's discrepancy and route type, with
        // that type's first queue as its status.
        insertTaskAndDispositionTask(routeType, discrepancyType, userName, newDiscrepancyId, newDiscrepancyLineNumber);

        showMessageForMovedDiscrepancy(discrepancyId, discrepancyLineNumber, partNumber);

        // The source line is cancelled and the new line opened in the editor only when no lot or
        // serial number was given.
        cancelDiscOnOldItemAndLauchMovedDiscOnNewItem(discrepancyId, discrepancyLineNumber, lotNumber, serialNumber, newDiscrepancyId,
                newDiscrepancyLineNumber);

        // Runs for every move, after the tasks exist, so the new line's workflow can be completed
        // or jumped.
        task.completeOrJumpDiscrepancyWokFlow(newDiscrepancyId, newDiscrepancyLineNumber, null, assignWorkflowHighestQueue);

        StringBuffer excludeBlockList = new StringBuffer();
        // Unlike copyDiscrepancyItem, the exclusion list here is fixed and built without a
        // trailing comma.
        excludeBlockList.append("'Affected Components',").append("'Component Lot/Serials Without Disposition',").append("'Disposition Work Instruction'");

        qaDiscrepancyDao.insertDefaultBlockStatus(newDiscrepancyId, newDiscrepancyLineNumber, discrepancyLineNumber, "Discrepancy", discrepancyType, routeType,
                excludeBlockList.toString());

    }

    /**
     * <p/>
     * raiseErrorIfWorkFlowNotProvidedForDocSubType
     * <p/>
     * @return discrepancyItemMap
     */
    protected Map raiseErrorIfWorkFlowNotProvidedForDocSubType(String discrepancyId, Number discrepancyLineNumber, String routeType, Map discrepancyItemMap) {
        // The routeType argument only fills the error message; assigning it inside does not reach
        // the caller, which reads ROUTE_TYPE from the returned map.
        try {
            discrepancyItemMap = qaDiscrepancyDao.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);
            routeType = (String) discrepancyItemMap.get("ROUTE_TYPE");

        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
            message.raiseError("MFI_5C5325038C694270A8A5711392AFE851", routeType);
        }
        return discrepancyItemMap;
    }

    protected void raiseErrorIfDispositionInstructionNotNone(String dispInstrtype) {
        // Null, empty and NONE, compared ignoring case, pass; any other instruction type raises
        // the error.
        if (StringUtils.isNotEmpty(dispInstrtype) && !StringUtils.equalsIgnoreCase(dispInstrtype, "NONE")) {
            // Disposition Instruction should be set to 'NONE', when Discrepancy is moved, and added on a new part number.
            message.raiseError("MFI_900418CA95B74A6BB910A2443C5D29C8");
        }
    }

    /**
     * <p/>
     * selectSecurityGroupIfEmpty
     * <p/>
     * @return securityGroup
     */
    protected String selectSecurityGroupIfEmpty(String itemId, String securityGroup) {
        if (StringUtils.isEmpty(securityGroup)) {
            Map itemDescriptionMasterAll = serialDao.selectItemDescriptionMasterAll(itemId);
            securityGroup = (String) itemDescriptionMasterAll.get("SECURITY_GROUP");
        }
        return securityGroup;
    }

    /**
     * <p/>
     * checkIntegerFlagAndRaiseErrorIfAffectedQtyInvalid
     */
    protected void checkIntegerFlagAndRaiseErrorIfAffectedQtyInvalid(Number affectedQuantity, String uom) {
        String integerFlag = qaDiscrepancyDao.selectIntegerFlag(uom);

        // Examples: flag N with quantity 0 raises MFI_60009; flag Y with 2.5 fails because
        // intValue 2 differs from 2.5, and with 0 fails because it is below 1, both raising
        // MFI_60010. Any other flag value skips both checks.
        if (StringUtils.equalsIgnoreCase(integerFlag, "N") && affectedQuantity.doubleValue() <= 0) {
            // affectedQty should be greater than 0.
            message.raiseError("MFI_60009");
        } else if (StringUtils.equalsIgnoreCase(integerFlag, "Y")
                && (affectedQuantity.intValue() < 1 || affectedQuantity.intValue() != affectedQuantity.doubleValue())) {
            // Affected Qty can only be integer for selected UOM
            message.raiseError("MFI_60010");
        }
    }

    /**
     * <p/>
     * 
     * @return itemDescriptionMap
     */
    protected Map raiseErrorIfPartNotExist(String partNumber, String partChange, Map itemDescriptionMap) {
        try {
            itemDescriptionMap = qaDiscrepancyDao.selectDistinctItemIdAndStockUom(partNumber, partChange);
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
            // the part does not exist.
            message.raiseError("MFI_56538");
        }
        return itemDescriptionMap;
    }

    /**
     * <p/>
     * cancelDiscOnOldItemAndLauchMovedDiscOnNewItem
     */
    protected void cancelDiscOnOldItemAndLauchMovedDiscOnNewItem(String discrepancyId, Number discrepancyLineNumber, String lotNumber, String serialNumber,
            String newDiscrepancyId, Number newDiscrepancyLineNumber) {

        if (lotNumber == null && serialNumber == null) {
            // Cancel Old Disc
            discrepancyCancel.cancelDiscrepancyItem2(discrepancyId, discrepancyLineNumber, null, null, "CANCEL");

            // launch the moved discrepancy on the new item.
            event.launchTool("Extinvoke(DiscrepancyItem(DISC_ID=" + newDiscrepancyId + ",DISC_LINE_NO=" + newDiscrepancyLineNumber.intValue()
                    + ",@InvokeToolmode=EDITMODES.EDIT))");
        }

    }

    /**
     * <p/>
     * showMessageForMovedDiscrepancy
     */
    protected void showMessageForMovedDiscrepancy(String discrepancyId, Number discrepancyLineNumber, String partNumber) {
        // Reads the source line; a non-null ORDER_NO selects the message that also names the
        // order.
        Map discrepancyItem = qaDiscrepancyDao.selectWebDiscrepancyItem(discrepancyId, discrepancyLineNumber);
        String parentPartNumber = (String) discrepancyItem.get("PART_NO");
        String orderNumber = (String) discrepancyItem.get("ORDER_NO");

        if (orderNumber != null) {
            message.showMessage("MFI_1C72F2FD4AAF4DB29D47B0935BF445C3", parentPartNumber, partNumber, orderNumber);
        } else {
            message.showMessage("MFI_957088048FC249029F26CD4B1D919821", parentPartNumber, partNumber);
        }

    }

    /**
     * <p/>
     * insertTaskAndDispositionTask
     */
    protected void insertTaskAndDispositionTask(String routeType, String discrepancyType, String userName, String newDiscrepancyId,
            Number newDiscrepancyLineNumber) {

        // Takes a new task id, looks up the task type, and uses that type's first queue as the
        // status of the ACTIVE task before linking it as the new line's disposition task.
        String taskId = taskDao.selectNextTaskId();
        Map docTypeInfoMap = documentTypeDao.selectDocTypeInfo("Discrepancy", discrepancyType, routeType);
        String taskType = (String) docTypeInfoMap.get("TASK_TYPE");

        String discrepancyLineStatus = selectFirstQueue(taskType);

        qaDiscrepancyDao.insertTask(taskId, taskType, discrepancyLineStatus, null, "ACTIVE", null, userName, null);

        qaDiscrepancyDao.insertDispositionTask(newDiscrepancyId, newDiscrepancyLineNumber, taskId, userName, null);
    }

    /**
     * <p/>
     * generateNewDiscrepancyId
     * <p/>
     * @return newDiscrepancyId
     */
    protected String generateNewDiscrepancyId(String routeType, String discrepancyType) {
        return discrepancyIdGenerator.getNextDiscIdFromDiscrepancyType(discrepancyType, routeType);
    }

    public void updateDiscrepancyOperInfo(String newDiscrepancyId, Number newDiscrepancyLineNumber, String discrepancyId, Number discrepancyLineNumber) {
        // This method does nothing.
    }

    /**
     * <p/>
     * Starts an alteration for the order if none is started yet.
     */
    public void startAlterationForOrder(String orderId, Number operationKey, String alterationReason, String alterationType) {
        // Any alteration already open on the order or operation suppresses a new one; otherwise an
        // alteration of alterationType is started with no id, workflow or number.
        String alterationId = alterationGet.getAlteration(orderId, operationKey);
        boolean isOperationOrOrderLevelAlterationStarted = StringUtils.isNotEmpty(alterationId);

        if (!isOperationOrOrderLevelAlterationStarted) {
            startAlteration(orderId, alterationReason, alterationType, null);
        }

    }

    /**
     * <p/>
     * Starts an alteration for the operation if none is started yet.
     */
    public void startAlterationForOperation(String orderId, Number operationKey, String operationNumber, String alterationReason, String alterationType) {
        String alterationId = alterationGet.getAlteration(orderId, operationKey);
        boolean isOperationOrOrderLevelAlterationStarted = StringUtils.isNotEmpty(alterationId);

        if (!isOperationOrOrderLevelAlterationStarted) {
            // An empty operation number raises an error before the operation-level alteration is
            // started with reason Disposition Append and type OPERATION.
            if (StringUtils.isEmpty(operationNumber)) {
                message.raiseError("MFI_305C47C5C8AD4265B8EAC6CFA6331533");
            }

            orderAlteration.alterateStart(orderId, "Disposition Append", StringUtils.upperCase("Operation"), null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    operationNumber, null, "N", null, null, null, null, null, null);

        }

    }

    protected void validateAffectedQuantity(Number affectedQuantity) {
        if (affectedQuantity != null) {
            // validate that quantity is less than zero.
            validator.checkIsValueLessThanZero("MFI_357CA03E84554DD7B2FBD57AF81329EE", affectedQuantity);
            // Affected qty can not be more than 10 digits.
            validator.checkStringLength(affectedQuantity.toString(), 11, "MFI_38696E0BB97F4300A338482DD0FFCAAF");
        }

    }

    /**
     * Returns DISP_INSTR_FLAG and DI_WORKFLOW for the disposition type. An empty dispositionType
     * gives N and an empty string; a found type with a null or empty flag also gives N, while its
     * workflow is kept as found, possibly null.
     */
    protected Map<String, Object> selectDispostionInstrucationFlag(String dispositionType, String discrepancyType) {
        String newDispositionInstructionFlag = "N";
        String diWorkFlow = "";

        Map dispositionTypeInfoMap = new HashMap();
        if (StringUtils.isNotEmpty(dispositionType)) {
            Map dispositionTypeFlagMap = qaDiscrepancyDao.selectDispositionType(dispositionType, discrepancyType);
            newDispositionInstructionFlag = (String) dispositionTypeFlagMap.get("DISP_INSTR_FLAG");
            diWorkFlow = (String) dispositionTypeFlagMap.get("DI_WORKFLOW");
        }

        newDispositionInstructionFlag = StringUtils.defaultIfEmpty(newDispositionInstructionFlag, "N");

        dispositionTypeInfoMap.put("DISP_INSTR_FLAG", newDispositionInstructionFlag);
        dispositionTypeInfoMap.put("DI_WORKFLOW", diWorkFlow);
        return dispositionTypeInfoMap;

    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setQaDiscrepancyDao(IDiscrepancyDao qaDiscrepancyDao) {
        this.qaDiscrepancyDao = qaDiscrepancyDao;
    }

    public void setQueueDao(IQueueDao queueDao) {
        this.queueDao = queueDao;
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    /**
     * <p/>
     * Intentionally empty; kept for bean injection.
     * <p/>
     */
    public void setOperation(IOperation operation) {
        // dont remove these null methods are injected.
    }

    public void setParse(IParse parse) {
        this.parse = parse;
    }

    /**
     * <p/>
     * Intentionally empty; kept for bean injection.
     * <p/>
     */
    public void setOfd(IOfd ofd) {
        // dont remove these null methods are injected.
    }

    public void setItemDao(IItemDao itemDao) {
        this.itemDao = itemDao;
    }

    public void setSfplOperationDao(IOperationDao sfplOperationDao) {
        this.sfplOperationDao = sfplOperationDao;
    }

    public void setTaskDao(ITaskDao taskDao) {
        this.taskDao = taskDao;
    }

    public void setDiscrepancyState(IDiscrepancyState discrepancyState) {
        this.discrepancyState = discrepancyState;
    }

    public void setHtReferenceTextDao(IHtReferenceTextDao htReferenceTextDao) {
        this.htReferenceTextDao = htReferenceTextDao;
    }

    public void setLotDao(ILotDao lotDao) {
        this.lotDao = lotDao;
    }

    public void setSerialDao(ISerialDao serialDao) {
        this.serialDao = serialDao;
    }

    public void setOfdVerify(IOfdVerify ofdVerify) {
        this.ofdVerify = ofdVerify;
    }

    public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao) {
        this.discrepancyItemDao = discrepancyItemDao;
    }

    public void setDiscrepancyCancel(IDiscrepancyCancel discrepancyCancel) {
        this.discrepancyCancel = discrepancyCancel;
    }

    public void setDiscrepancyIdGenerator(IAutoNumberGenerator discrepancyIdGenerator) {
        this.discrepancyIdGenerator = discrepancyIdGenerator;
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }

    public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao) {
        this.documentTypeDao = documentTypeDao;
    }

    public void setOrderDao(IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

    public void setPrivilege(IUser privilege) {
        this.privilege = privilege;
    }

    public void setGlobalConfigurationDao(IGlobalConfigurationDao globalConfigurationDao) {
        this.globalConfigurationDao = globalConfigurationDao;
    }

    public void setDataCollectionDao(IDataCollectionDao dataCollectionDao) {
        this.dataCollectionDao = dataCollectionDao;
    }

    public void setSerial(ISerial serial) {
        this.serial = serial;
    }

    public void setHold(IHold hold) {
        this.hold = hold;
    }

    public ILienDao getLienDao() {
        return lienDao;
    }

    public void setLienDao(ILienDao lienDao) {
        this.lienDao = lienDao;
    }

    public void setTask(ITask task) {
        this.task = task;
    }

    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
        this.soluminaSequence = soluminaSequence;
    }
}
