/*
 * Manages workflow tasks for many kinds of documents. It creates a task row plus a link row that
 * ties the task to its document, opens the matching editing tool for a task, and moves a task
 * through the configured workflow. workFlowUpdate is the central path: it validates the input,
 * resolves the target task and queue, checks privilege and the transition, updates the current
 * task, runs a completion handler when the transition ends the task, inserts follow-on tasks with
 * a generation handler, and then launches or refreshes a tool. Handlers are chosen at run time by
 * comparing the unwrapped class name of each registered bean with a class name read from
 * configuration. Discrepancy auto-completion calls workFlowUpdate once for each queue listed
 * before the highest queue the user is privileged for.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.ProgressTracker;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.event.PlanCompleteEvent;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sfcore.dao.IMultiMediaObjectDao;
import com.alvotor.solumina.sffnd.application.IBlockValidator;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IDocumentType;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWorkFlow;
import com.alvotor.solumina.sffnd.application.IWorkFlowEvent;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfpl.application.IPlanHelper;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderAssembleText;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.aop.framework.Advised;
import org.springframework.aop.support.AopUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

@SuppressWarnings("deprecation")
public class TaskImpl implements ITask {
    private IStandardTextDao standardTextDao = null;
    private ITaskDao taskDao = null;
    private IMultiMediaObjectDao multiMediaObjectDao = null;
    /**
     * Used only to move a multimedia object into the queue of the new task when a task is handed
     * on.
     */
    private IMultiMediaObject multiMediaObject = null;
    /**
     * Supplies the new task id in returnMultimediaObjectTask. The other task-creating paths take
     * their ids from taskDao.selectNextTaskId instead.
     */
    private DataFieldMaxValueIncrementer guidSequenceGenerator = null;
    /**
     * Answers hasPrivilege for a queue type. It guards returning a multimedia task and picks the
     * highest queue during discrepancy auto-completion.
     */
    private IUser privilege = null;
    private IMessage message = null;
    private IEvent event = null;
    private IDateUtils dateUtils = null;
    private IAlterationDao alterationDao = null;
    private IDocumentTypeDao documentTypeDao = null;
    private IOperationDao operationDao = null;
    private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;
    private IGlobalConfigurationDao globalConfigurationDao = null;
    private IItemDao itemDao = null;
    private IInspectionOrderAssembleText inspectionOrderAssembleText = null;
    private IWorkPackageDao workPackageDao = null;
    @Reference
    private IInspectionPlan inspectionPlan = null;
    @Reference
    private IInspectionDefinition inspectionDefinition = null;
    @Reference
    private ICaDao caDao = null;
    private IWorkFlowDao workFlowDao = null;
    private IValidator validator = null;
    private com.alvotor.solumina.sfqa.dao.ITaskDao sfqaTaskDao = null;
    private ICommunicationDao communicationDao = null;
    private IDocumentType fndDocumentType = null;
    private IInspectionDefinitionDao inspectionDefinitionDao = null;
    private IPlanDao planDao = null;
    private ISlideDao slideDao = null;
    private PlanDao planApplicationDao = null;
    protected final Log logger = LogFactory.getLog(TaskImpl.class);
    private IDiscrepancyDao discrepancyDao = null;
    /**
     * Consulted only to ask whether a PlanCompleteEvent listener is registered, which decides if
     * routing outbound XML is generated after a Process Plan workflow step.
     */
    private SoluminaEventPublisher publisher = null;
    private IDiscrepancyItemDao discrepancyItemDao = null;
    @Reference
    private IWorkFlow workFlow;
    /**
     * Builds the routing outbound XML for a plan when workFlowUpdateLaunchTool finds a
     * PlanCompleteEvent listener.
     */
    @Reference
    IPlanHelper planHelper;

    /* (non-Javadoc)
     * @see com.alvotor.solumina.sffnd.application.ITask
     * #generateMultimediaObjectTask(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void generateMultimediaObjectTask(String fromTaskId, String toTaskId, String queueType) {
        // Reads the object linked to fromTaskId, moves that object into queueType, and links
        // toTaskId to the same object through insertTask. toTaskId is never null here, so
        // insertTask creates no task row and only writes the link. The task row for toTaskId must
        // therefore already exist, as returnMultimediaObjectTask ensures by inserting it first.
        String objectId = null;
        String fromTaskType = null;

        Map object = multiMediaObjectDao.selectMultimediaObjectTaskObjectId(fromTaskId);
        objectId = (String) object.get("OBJECT_ID");

        // An empty map is the default, so a missing task row leaves fromTaskType null instead of
        // failing. The type only matters to insertTask when it creates a new task row, so with a
        // given toTaskId it has no effect.
        Map taskAndQueueType = new HashMap();
        try {
            taskAndQueueType = taskDao.selectTaskInformation(fromTaskId);
        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
        }
        fromTaskType = (String) taskAndQueueType.get("TASK_TYPE");

        multiMediaObject.updateMultimediaObjectCatetoryStatus(objectId, null, queueType);
        Map objectInformation = multiMediaObjectDao.selectMultimediaObjectObjectType(objectId);

        String objectType = (String) objectInformation.get("OBJECT_TYPE");
        // Any object type other than STDTEXT, including a null type, is treated as Illustration.
        // Both choices reach insertMultiMediaObjectTask with the object id, so the link row
        // written is the same either way.
        String documentType = "Illustration";

        if (StringUtils.equals(objectType, "STDTEXT")) {
            documentType = "Standard Text";
        }

        // insert task
        insertTask(toTaskId, fromTaskType, null, null, null, null, null, null, null, objectId, null, null, null,
                documentType);

    }

    /**
     * Sends a multimedia object task to another queue. It raises errors when the user lacks
     * privilege on the old queue, when no new queue is given, or when the object is COMPLETE or
     * CANCEL. It then cancels the old task, inserts a replacement task, links it to the object,
     * and refreshes or relaunches the tool.
     */
    public void returnMultimediaObjectTask(String taskId, String objectId, String oldQueueType, String newQueueType,
            String notes) {
        String multimediaObjectStatus = null;
        String localTaskId = null;
        String localTaskType = null;
        String objectType = null;

        // check for current user's group privilege for the current task queue
        if (!privilege.hasPrivilege(oldQueueType)) {
            message.raiseError("MFI_53125");
        }

        if (StringUtils.isEmpty(newQueueType)) {
            message.raiseError("MFI_55153");
        }

        // get multimedia object status
        try {
            Map object = standardTextDao.selectObjectInformation(objectId);
            multimediaObjectStatus = (String) object.get("STATUS");
            objectType = (String) object.get("OBJECT_TYPE");
        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
        }

        // Validate the object status
        if (StringUtils.upperCase("Complete").equals(multimediaObjectStatus) || "CANCEL".equals(multimediaObjectStatus)) {
            message.raiseError("MFI_53305");
        }

        // A missing task row leaves the type null, and the replacement task is then inserted with
        // a null task type.
        Map task = new HashMap();
        try {
            task = taskDao.selectTaskInformation(taskId);
        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
        }
        localTaskType = (String) task.get("TASK_TYPE");

        // Generate new task ID
        localTaskId = guidSequenceGenerator.nextStringValue();

        // update previous task information
        multiMediaObjectDao.cancelTask(taskId);

        multiMediaObjectDao.insertTask(localTaskId, localTaskType, newQueueType, oldQueueType, notes);

        // The old taskId is passed as the source so the object id and task type are read through
        // the old task's link. The replacement id is the one that receives the new link.
        generateMultimediaObjectTask(taskId, localTaskId, newQueueType);

        // A null object type, as when the object row was not found, takes the slide branch.
        if (StringUtils.equals(objectType, "STDTEXT")) {
            event.refreshTool();
        } else {
            event.launchSlide(objectId);
        }
    }

    /**
     * Always creates a new task, because it passes a null taskId. With a null documentType no
     * branch in the full overload matches, so only the base task row is inserted and its new id is
     * returned.
     */
    public String insertTask(String taskType, String queueType, String status, String priority, String assignedToUserId,
            String notes, String changeDocumentType, String changeDocumentId, String otherInformation1,
            String otherInformation2, String otherInformation3, String otherInformation4) {
        return insertTask(null, taskType, queueType, status, priority, assignedToUserId, notes, changeDocumentType,
                changeDocumentId, otherInformation1, otherInformation2, otherInformation3, otherInformation4);
    }

    /**
     * Passes a null documentType. If a taskId is given, the full overload makes no DAO call at all
     * and returns the id unchanged. If the taskId is null, only the base task row is written.
     */
    public String insertTask(String taskId, String taskType, String queueType, String status, String priority,
            String assignedToUserId, String notes, String changeDocumentType, String changeDocumentId,
            String otherInformation1, String otherInformation2, String otherInformation3, String otherInformation4) {
        return insertTask(taskId, taskType, queueType, status, priority, assignedToUserId, notes, changeDocumentType,
                changeDocumentId, otherInformation1, otherInformation2, otherInformation3, otherInformation4, null);
    }

    /**
     * Inserts the base task row only when taskId is null, then writes the link row chosen by
     * documentType. An unknown or null documentType writes no link row. Most matches are
     * case-sensitive, but Inspection Plan, Audit Plan, CA Investigation Plan and Inspection
     * Definition ignore case. The otherInformation arguments mean different things in each branch,
     * such as an object id, an order id or a plan id and revision.
     */
    @Override
    public String insertTask(String taskId, String taskType, String queueType, String status, String priority,
            String assignedToUserId, String notes, String changeDocumentType, String changeDocumentId,
            String otherInformation1, String otherInformation2, String otherInformation3, String otherInformation4,
            String documentType) {

        // Create a new task if no task id is specified

        if (taskId == null) {

            // Only a Corrective Action task gets a scheduled end date, taken from the action's
            // required completion date. A missing action row leaves the date null.
            Date scheduleEndDate = null;

            if (StringUtils.equals(documentType, "Corrective Action")) {
                try {
                    Map caDescriptionMap = caDao.selectCaDescription(otherInformation1);
                    scheduleEndDate = (Date) caDescriptionMap.get("CA_REQ_COMPLETE_DATE");
                } catch (EmptyResultDataAccessException e) {
                    logger.debug(e.getMessage(), e);
                }
            }
            taskId = taskDao.selectNextTaskId();

            // The DAO takes priority before status, plus a fourth argument passed as null, so its
            // order differs from this method's parameters.
            taskDao.insertTask(taskId, taskType, queueType, null, priority, status, assignedToUserId, notes,
                    scheduleEndDate);

        }

        // Compared ignoring case, so "inspection plan" selects this branch, while "process plan"
        // would not match the case-sensitive Process Plan test below.
        boolean isDocumentTypeInspectionOrVerification = StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")
                || StringUtils.equalsIgnoreCase(documentType, "Audit Plan")
                || StringUtils.equalsIgnoreCase(documentType, "CA Investigation Plan");

        if (StringUtils.equals(documentType, "Process Plan") || StringUtils.equals(documentType, "Standard Operation")) {
            // PWP is supplied only for Process Plan. A Standard Operation with an empty
            // changeDocumentType passes that empty value through.
            if (StringUtils.isEmpty(changeDocumentType) && StringUtils.equals(documentType, "Process Plan")) {
                changeDocumentType = "PWP";
            }
            taskDao.insertPlanningTask(taskId, changeDocumentType, changeDocumentId, otherInformation1,
                    otherInformation2, otherInformation3, otherInformation4);
        } else if (StringUtils.equals(documentType, "Standard Text")) {
            taskDao.insertMultiMediaObjectTask(taskId, otherInformation1);
        } else if (StringUtils.equals(documentType, "Illustration") || StringUtils.equals(documentType, "File")) {
            taskDao.insertMultiMediaObjectTask(taskId, otherInformation1);
        } else if (StringUtils.equals(documentType, "Process Order")) {
            taskDao.insertAlterationTask(taskId, otherInformation1, otherInformation2, null, null, null, null);
        } else if (isDocumentTypeInspectionOrVerification) {
            // NumberUtils.createNumber returns null for a null string, gives an Integer for "3",
            // and throws NumberFormatException for an empty or non-numeric string.
            Number inspectionPlanRevision = NumberUtils.createNumber(otherInformation2);
            // This DAO call puts the plan id and revision first, then the task id, the current
            // user name and the status.
            taskDao.insertInspectionPlanTask(otherInformation1, inspectionPlanRevision, taskId,
                    ContextUtil.getUsername(), status);
        } else if (StringUtils.equalsIgnoreCase(documentType, "Inspection Definition")) {
            taskDao.insertInspectionDefTask(taskId, otherInformation1, otherInformation2,
                    NumberUtils.createNumber(otherInformation3), ContextUtil.getUsername());
        } else if (StringUtils.equals(documentType, "Corrective Action")) {
            taskDao.insertCorrectiveActionTask(otherInformation1, taskId, ContextUtil.getUsername());

        } else if (StringUtils.equals(documentType, "CA Action Item")) {
            taskDao.insertCaActionItemTask(otherInformation1, otherInformation2, taskId, ContextUtil.getUsername());
        } else if (StringUtils.equals(documentType, "MBOM") || StringUtils.equals(documentType, "EBOM")
                || StringUtils.equals(documentType, "PLIST")) {
            taskDao.insertMbomTask(taskId, otherInformation1);
        } else if (StringUtils.equals(documentType, "Change")) {
            taskDao.insertChangeTask(taskId, otherInformation1);
        }

        // Returns the id that was passed in or the one just generated, so callers get a usable id
        // either way.
        return taskId;
    }

    /**
     * Only STDOPER maps to Standard Operation. Every other plan type, including null, is looked up
     * under Process Plan.
     */
    public String selectTaskType(String planType) {
        String documentType = "Process Plan";
        if (StringUtils.equals(planType, "STDOPER")) {
            documentType = "Standard Operation";
        }
        return selectTaskType(documentType, planType);
    }

    public String selectTaskType(String docType, String docSubType) {
        String taskType = null;
        // Only the first row is read. An empty result makes get(0) throw IndexOutOfBoundsException
        // instead of returning null.
        List taskTypeList = documentTypeDao.selectTaskType(docType, docSubType);
        // should be unique key constraint
        taskType = (String) ((Map) taskTypeList.get(0)).get("TASK_TYPE");
        return taskType;
    }

    @Override
    public String selectTaskTypeByTaskId(String taskId) {
        // Returns null when no task row exists, because the empty-result exception is logged and
        // swallowed.
        String taskType = null;
        Map taskInformationRow = new HashMap();
        try {
            taskInformationRow = taskDao.selectTaskInformation(taskId);
            taskType = (String) taskInformationRow.get("TASK_TYPE");
        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
        }
        return taskType;
    }

    /**
     * Sets the current task to CANCEL with the given notes and user, then inserts newTaskId as IN
     * QUEUE with no priority and no notes. The caller must supply a new id that is not yet in use.
     * The two writes are separate DAO calls.
     */
    @Override
    public void cancelCurrentTaskAndInsertNewTask(String taskId, String newQueueType, String notesForUpdateTask,
            String userId, String taskType, String newTaskId, String assignedToUserId, Date scheduleEndDate) {
        // Update the current task information
        taskDao.updateTask(taskId, "CANCEL", notesForUpdateTask, userId, "UPDATED");
        // Insert a new task
        taskDao.insertTask(newTaskId, taskType, newQueueType, null, null, "IN QUEUE", assignedToUserId, null,
                scheduleEndDate);
    }

    // Not supported; always returns null
    public String returnToPriorVisible(String parameter1, String parameter2, String parameter3, String parameter4,
            String taskType) {
        return null;

    }

    /**
     * Both existence checks run first. A discrepancy task takes precedence when both exist, and a
     * task that is neither is left untouched. The timestamp comes from the database system date,
     * so it follows the database clock rather than the server clock.
     */
    @Override
    public void updateLastActivityTimeStamp(String taskType, String taskId) {

        boolean caTaskExists = alterationDao.selectCaTaskExists(taskId);

        boolean discrepancyTaskExists = taskDao.selectDiscrepancyTaskExists(taskId);

        if (discrepancyTaskExists) {
            Map dispositionTask = taskDao.selectDispositionTask(taskId);
            String discId = (String) dispositionTask.get("DISC_ID");
            Number discLineNumber = (Number) dispositionTask.get("DISC_LINE_NO");
            taskDao.updateDiscItemLastActivityTimeStamp(dateUtils.selectDBSystemDate(), discId, discLineNumber);
        } else if (caTaskExists) {
            String caId = taskDao.selectCaTaskInformation(taskId);
            taskDao.updateCALastActivityTimeStamp(dateUtils.selectDBSystemDate(), caId);
        }
    }

    /**
     * @param planId , planVersion, planRevision, planAlterations , orderId
     *
     *
     *            Retrieves the Operation Numbers of the plan or order and checks them against the regular expression
     *            pattern configured in the global configuration.
     *
     */

    @Override
    public void validateRegularExpressionForOperNos(String planId, Number planVersion, Number planRevision,
            Number planAlterations, String orderId) {

        List operationNumberList = null;

        // A value of N/A, in any case, turns the check off. A null value does not: it reaches
        // doesRegularExpressionMatch, which treats an empty pattern as N/A, so every operation
        // number then passes.
        String regularExpression = globalConfigurationDao.selectParameterValue("FOUNDATION",
                "OPER_NUM_VALIDATION");
        if (!StringUtils.equalsIgnoreCase(regularExpression, "N/A")) {

            // With no order id the plan's operations are checked. Otherwise the order's operations
            // are read with the INCLUDED filter.
            if (StringUtils.isEmpty(orderId))
                operationNumberList = operationDao.selectOperations(planId, planVersion, planRevision, planAlterations,
                        false);
            else
                operationNumberList = widOperationDao.selectOperations(orderId, "INCLUDED", false);
            boolean regularExpressionMatches = false;

            if (operationNumberList != null) {
                // Every failing number is gathered into one comma-separated string so a single
                // error lists all of them. With pattern \d{3} and numbers 10, 020 and 30A, the
                // list becomes "10, 30A".
                String raiseErrorOperNumbers = null;
                for (int i = 0; i < operationNumberList.size(); i++) {
                    Map row = (Map) operationNumberList.get(i);
                    String operationNumber = (String) row.get("OPER_NO");
                    regularExpressionMatches = doesRegularExpressionMatch(operationNumber, regularExpression);
                    if (regularExpressionMatches == false)
                        if (raiseErrorOperNumbers == null)
                            raiseErrorOperNumbers = operationNumber;
                        else
                            raiseErrorOperNumbers = raiseErrorOperNumbers + ", " + operationNumber;
                }
                // The error is raised once, after the loop, with the failing numbers, the pattern
                // and the configuration key as arguments.
                if (StringUtils.isNotEmpty(raiseErrorOperNumbers)) {
                    message.raiseError("MFI_EEECCE42FD584B35B0EB34375E170D7E", raiseErrorOperNumbers,
                            regularExpression, "OPER_NUM_VALIDATION");
                }
            }
        }
    }

    /**
     * @param inputString       Operation number.
     * @param regularExpression Regular Expression pattern defined in the global configuration.
     * @return boolean- Returns boolean 'true' if regularExpression pattern and Input String matches, or if either is
     *         empty or N/A, else return 'false'
     *
     */

    public boolean doesRegularExpressionMatch(String inputString, String regularExpression) {
        // String.matches requires the whole number to match. A malformed pattern throws
        // PatternSyntaxException, which is caught and leaves the result false, so every non-empty
        // number then fails. An empty number always passes.
        boolean regularExpressionMatches = false;

        if (StringUtils.isEmpty(inputString)
                || StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(regularExpression, "N/A"), "N/A")) {
            regularExpressionMatches = true;
        } else {
            try {
                regularExpressionMatches = inputString.matches(regularExpression);
            } catch (Exception e) {
                logger.debug(e.getMessage(), e);
            }
        }

        return regularExpressionMatches;
    }

    /**
     * This method launches the plan, standard operation or order in the edit mode, at the given operation if one is
     * specified.
     *
     * @param planId          planVersion planRevision planAlterations orderId operationNumber documentType
     *
     */

    public void launchPlanOrOrderInstructions(String planId, Number planVersion, Number planRevision,
            Number planAlterations, String orderId, String operationNumber, String documentType) {
        // Standard Operation ignores operationNumber. Process Order uses only orderId and
        // operationNumber. Any other documentType opens nothing.
        if (StringUtils.equals(documentType, "Process Plan")) {
            if (StringUtils.isEmpty(operationNumber)) {
                event.launchPlan(planId, planVersion, planRevision, planAlterations, "EDIT", true);
            } else {
                event.launchPlanOperation(planId, planVersion, planRevision, planAlterations, operationNumber, "EDIT",
                        true);
            }
        } else if (StringUtils.equals(documentType, "Standard Operation")) {
            event.launchStandardOperation(planId, planVersion, planRevision, planAlterations, "EDIT", true);
        } else if (StringUtils.equals(documentType, "Process Order")) {
            if (StringUtils.isEmpty(operationNumber)) {
                event.launchManufacturing(orderId, "EDIT", true);
            } else {
                event.launchManufacturingOperationNumber(orderId, operationNumber, "EDIT", true, null);
            }
        }
    }

    public List selectAllActiveTasks(String assignedToUserId, String assigned, String claimed, String pending,
            String whereClause, String sortCol, String sortDir) {
        // The list returned by the DAO must be modifiable, because a placeholder row may be added
        // to it.
        List activeTasksList = taskDao.selectAllActiveTasks(assignedToUserId, assigned, claimed, pending, whereClause,
                sortCol, sortDir);
        // An empty result comes back as one row whose listed columns are all null. This keeps the
        // column names visible to callers, who can recognise the placeholder by its null TASK_ID.
        if (activeTasksList.isEmpty()) {
            Map map = new ResultSetMetaDataHashMap();
            map.put("DOC_TYPE", null);
            map.put("DOCUMENT_NUMBER", null);
            map.put("VER", null);
            map.put("REV", null);
            map.put("DOCUMENT_ID", null);
            map.put("OWNER_CODE", null);
            map.put("QUEUE_TYPE", null);
            map.put("STATUS", null);
            map.put("DOCUMENT_STATUS", null);
            map.put("PRIORITY", null);
            map.put("SCH_START_DATE", null);
            map.put("SCH_END_DATE", null);
            map.put("ASSIGNED_TO_USERID", null);
            map.put("NOTES", null);
            map.put("TASK_ID", null);
            map.put("TIME_STAMP", null);
            map.put("ASSIGNED_FLAG", null);
            map.put("SECURITY_GROUP", null);

            activeTasksList.add(map);
        }
        return activeTasksList;
    }

    @SuppressWarnings("deprecation")
    public void launchDocumentInstructions(String taskId, String documentType) {

        // Reads the link row for the task according to documentType and opens the matching tool.
        // The mode strings differ by tool: plans, standard operations, illustrations and orders
        // get "EDIT", while standard text and BOMs get "EditModes.EDIT". A documentType that
        // matches no branch opens nothing.
        boolean isDocumentTypeInspectionOrVerification = StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")
                || StringUtils.equalsIgnoreCase(documentType, "Audit Plan")
                || StringUtils.equalsIgnoreCase(documentType, "CA Investigation Plan");


        if (StringUtils.equals(documentType, "Process Plan") || StringUtils.equals(documentType, "Standard Operation")) {
            Map planInfo = taskDao.selectPlanningTaskInformation(taskId);
            String planId = (String) planInfo.get("PLAN_ID");
            Number planVersion = (Number) planInfo.get("PLAN_VERSION");
            Number planRevision = (Number) planInfo.get("PLAN_REVISION");
            Number planAlterations = (Number) planInfo.get("PLAN_ALTERATIONS");
            if (StringUtils.equals(documentType, "Process Plan")) {
                event.launchPlan(planId, planVersion, planRevision, planAlterations, "EDIT", true);
            } else {
                event.launchStandardOperation(planId, planVersion, planRevision, planAlterations, "EDIT", true);
            }
        }

        else if (StringUtils.equals(documentType, "Standard Text")) {
            Map standardTextInfo = taskDao.selectStdTextTaskInformation(taskId);
            String objectId = (String) standardTextInfo.get("OBJECT_ID");
            event.launchStandardText(objectId, "EditModes.EDIT", true);
        } else if (StringUtils.equals(documentType, "Illustration") || StringUtils.equals(documentType, "File")) {
            Map standardTextInfo = taskDao.selectStdTextTaskInformation(taskId);
            String objectId = (String) standardTextInfo.get("OBJECT_ID");
            event.launchIllustration(objectId, "EDIT", true);

        } else if (StringUtils.equals(documentType, "Process Order")) {
            Map orderInfo = taskDao.selectAlterationAndOrderIds(taskId);
            String orderId = (String) orderInfo.get("ORDER_ID");
            event.launchManufacturing(orderId, "EDIT", true);

        } else if (StringUtils.equalsIgnoreCase(documentType, "Inspection Definition")) {
            Map inspDefinitionInfo = taskDao.selectInspDefinitionTaskInformation(taskId);
            String itemId = (String) inspDefinitionInfo.get("ITEM_ID");
            String supplierId = (String) inspDefinitionInfo.get("SUPPLIER_ID");
            String ownerCode = (String) inspDefinitionInfo.get("SUPPLIER_CODE");
            Number inspDefenitionRevision = (Number) inspDefinitionInfo.get("INSP_DEF_REV");
            String inspDefinitionStatus = (String) inspDefinitionInfo.get("STATUS");

            // A supplier-location flag of Y makes the owner type SUPPLIER. Any other value,
            // including null, looks the owner type up from the item and the supplier code read
            // above.
            String isSupplierLocationFlag = workPackageDao.selectIsSupplierLocationFlag(itemId, supplierId);

            String ownerType = null;

            if (StringUtils.equals(isSupplierLocationFlag, "Y")) {
                ownerType = "Supplier".toUpperCase();
            } else {
                ownerType = workPackageDao.selectOwnerType(itemId, ownerCode);
            }

            inspectionDefinition.launchInspectionDefinition(itemId, ownerType, ownerCode, inspDefenitionRevision,
                    inspDefinitionStatus, supplierId, true);
        } else if (StringUtils.equals(documentType, "Corrective Action")) {
            String correctiveActionId = taskDao.selectCaTaskInformation(taskId);
            event.launchCorrectiveActionWindow(correctiveActionId, "EDIT", true);
        } else if (StringUtils.equals(documentType, "MBOM") || StringUtils.equals(documentType, "EBOM")
                || StringUtils.equals(documentType, "PLIST")) {
            Map taskInformationRow = taskDao.selectBomTaskInformation(taskId);
            String bomId = (String) taskInformationRow.get("BOM_ID");
            String itemId = (String) taskInformationRow.get("ITEM_ID");
            Map itemInfo = itemDao.selectPartInformation(itemId);
            String partNumber = (String) itemInfo.get("PART_NO");
            String partChange = (String) itemInfo.get("PART_CHG");
            Map parameterMap = new HashMap();
            parameterMap.put("PART_NO", partNumber);
            parameterMap.put("PART_CHG", partChange);
            // The combined value has the form "part , change". For example, part A100 with change
            // B gives "A100 , B".
            parameterMap.put("PARTNO_PARTCHG", partNumber + " " + "," + " " + partChange);
            event.launchBom(bomId, itemId, parameterMap, "EditModes.EDIT", true, null);

        }

        else if (StringUtils.equals(documentType, "Change")) {
            Map changeInfo = taskDao.selectChangeTaskInformation(taskId);
            String changeNo = (String) changeInfo.get("CHANGE_NO");
            event.launchChangeRequest(changeNo, "EditModes.EDIT_PL", true, null);
        } else if (StringUtils.equalsIgnoreCase(documentType, "DISCREPANCY")) {
            // DISCREPANCY is compared ignoring case here, unlike the case-sensitive "Discrepancy"
            // tests in workFlowUpdate.
            Map dispositionTask = taskDao.selectDispositionTask(taskId);
            String discId = (String) dispositionTask.get("DISC_ID");
            Number discLineNumber = (Number) dispositionTask.get("DISC_LINE_NO");
            inspectionOrderAssembleText.displayDiscrepancy(discId, discLineNumber.intValue());
        } else if (isDocumentTypeInspectionOrVerification) {

            Map inspPlanInfoMap = taskDao.selectInspPlanningTaskInformation(taskId);

            String inspectionPlanId = (String) inspPlanInfoMap.get("INSP_PLAN_ID");

            Number inspectionPlanRevision = (Number) inspPlanInfoMap.get("INSP_PLAN_REV");

            String planType = (String) inspPlanInfoMap.get("PLAN_TYPE");

            inspectionPlan.launchInspectionPlan(inspectionPlanId, inspectionPlanRevision, "EDIT", planType, true);
        }
    }

    @Override
    @SuppressWarnings({ "deprecation", "unchecked" })
    public void workFlowUpdate(String taskId, String toTaskType, String toQueueType, String toStatus, String notes,
            Number blockEdit, String orderId, String calledFrom, String documentType, Number slideModifyFlag,
            String shouldRefresh) {

        // Moves a task one step through the workflow. The helper calls below run in a fixed order:
        // validations, target resolution, reading the task, privilege and transition checks, the
        // communication rule, handler lookup, the task update, completion, generation of new
        // tasks, and finally the tool launch. Each step relies on values produced by the earlier
        // ones.
        String userId = null;
        String fromTaskType = null;
        String fromQueueType = null;
        String fromTaskStatus = null;

        // Block-edit and slide-modified flags are checked before any database lookup.
        validationsBeforeWorkFlowUpdate(blockEdit, documentType, slideModifyFlag);

        // The requested task and queue types may be replaced by the MRO pre-step. Only the values
        // it returns are used from here on.
        Map mroWorkFlowMap = getToTaskTypeAndToQueueTypeIfMroFlagIsY(orderId, taskId, toTaskType, toQueueType,
                blockEdit, calledFrom);

        toTaskType = (String) mroWorkFlowMap.get("TASK_TYPE");
        toQueueType = (String) mroWorkFlowMap.get("QUEUE_TYPE");

        userId = ContextUtil.getUsername();

        raiseErrorIfToTaskTypeIsEmpty(toTaskType);

        raiseErrorIfToQueueTypeIsEmpty(toQueueType);

        // Reads the current task through the workflow-update query and raises an error when no row
        // is found.
        Map taskInformationRow = getTaskInformationOrRaiseErrorIfNotFound(taskId, toStatus);

        fromTaskType = (String) taskInformationRow.get("TASK_TYPE");
        fromQueueType = (String) taskInformationRow.get("QUEUE_TYPE");
        fromTaskStatus = (String) taskInformationRow.get("STATUS");

        // Corrective Action and Discrepancy can map the requested status to the one the workflow
        // table configures. That mapped status is used for the transition lookup and for
        // generating new tasks, while the task itself is updated with toStatus.
        String actualWorkFlowToStatus = getActualWorkFlowToStatus(toStatus, documentType, fromTaskType, fromQueueType);

        // The auto-complete loop passes "Auto Complete", so queues it advances through on the
        // user's behalf skip the per-queue privilege check.
        checkUserPrivilegeIfNotCalledFromAutoComplete(calledFrom, fromQueueType);

        // Raises an error unless exactly one workflow row matches this transition. The flag it
        // returns decides whether the task ends here.
        String endingTaskFlag = validateAndSelectEndingTaskFlag(toTaskType, toQueueType, fromTaskType, fromQueueType,
                fromTaskStatus, actualWorkFlowToStatus);

        updateCommunicationStatusToCancelIfToStatusStartsWithRejectElseRaiseErrorIfCommunicationHoldExists(taskId,
                toStatus, userId);

        Map documentInfoAndWorkFlowProcsRowMap = validateAndGetDocumentInfoWithTaskHandlerClassName(taskId, fromTaskType,
                documentType);

        String documentSubType = (String) documentInfoAndWorkFlowProcsRowMap.get("DOC_SUB_TYPE");
        String documentWorkFlow = (String) documentInfoAndWorkFlowProcsRowMap.get("WORK_FLOW");
        String taskGenerationClassName = (String) documentInfoAndWorkFlowProcsRowMap.get("GEN_TASK_PROC");
        String taskCompletionClassName = (String) documentInfoAndWorkFlowProcsRowMap.get("COMP_TASK_PROC");

        // The block validation for an Inspection Definition runs before the task row is updated.
        if (StringUtils.equals(documentType, "Inspection Definition")) {
            workFLowUpdateInspectionDefinationValidation(taskId, documentType, userId, fromQueueType, documentSubType,
                    documentWorkFlow);
        }

        // Update the current task information unless this is the ending task
        // of a Process Order
        if ((!(StringUtils.equals(endingTaskFlag, "Y")) || !(StringUtils.equals(documentType, "Process Order")))) {
            taskDao.updateTask(taskId, toStatus, notes, userId, "UPDATED");
        }


        // The current task has to be completed
        IWorkFlowEvent taskCompletionEvent = null;

        // A null handler is passed in; workFlowUpdateProcessCompleteTask finds the handler itself
        // from the configured class name.
        if (StringUtils.equals(endingTaskFlag, "Y")) {
            workFlowUpdateProcessCompleteTask(taskId, toStatus, notes, documentType, taskCompletionClassName,
                    fromQueueType, taskCompletionEvent);
        }

        // Generate a new task
        String newToQueueTypeValue = workFlowUpdateGenerateNewTask(taskId, toTaskType, toQueueType, documentType,
                taskGenerationClassName, fromTaskType, actualWorkFlowToStatus);

        // Launch the appropriate tool
        workFlowUpdateLaunchTool(taskId, toTaskType, orderId, documentType, shouldRefresh, endingTaskFlag,
                fromQueueType, documentSubType, documentWorkFlow, newToQueueTypeValue);
        // Marks the progress tracker finished once every step has run.
        ProgressTracker.setProgress(ProgressTracker.getProgressMaximum());



    }

    protected void updateCommunicationStatusToCancelIfToStatusStartsWithRejectElseRaiseErrorIfCommunicationHoldExists(
            String taskId, String toStatus, String userId) {
        // A status that begins with REJECT, such as REJECTED, cancels the task's communications.
        // Any other status raises an error if a communication hold exists on the task.
        if (StringUtils.isNotEmpty(toStatus) && toStatus.startsWith("REJECT")) {

            sfqaTaskDao.updateCommunication("CANCEL", userId, taskId);
        } else {
            boolean communicationHoldExists = communicationDao.selectIsHoldOnCommunication(taskId, null);
            if (communicationHoldExists) {
                message.raiseError("MFI_67172");
            }
        }
    }

    protected Map getToTaskTypeAndToQueueTypeIfMroFlagIsY(String orderId, String taskId, String toTaskType,
            String toQueueType, Number blockEdit, String calledFrom) {
        // Keeps the requested types unless isMRO returns Y. An empty result from either call is
        // logged and swallowed, so the original values are returned. If the pre-step's map lacks a
        // key, that type becomes null and the emptiness checks in workFlowUpdate then raise an
        // error.
        try {
            String mroFlag = event.isMRO(orderId);
            if (StringUtils.equals(mroFlag, "Y")) {
                Map mroWorkFlowMap = workFlow.updateWorkFlowPre(orderId, calledFrom, taskId, blockEdit);
                toTaskType = (String) mroWorkFlowMap.get("TASK_TYPE");
                toQueueType = (String) mroWorkFlowMap.get("QUEUE_TYPE");
            }
        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
        }
        Map returnMap = new HashMap(2);
        returnMap.put("TASK_TYPE", toTaskType);
        returnMap.put("QUEUE_TYPE", toQueueType);
        return returnMap;

    }

    protected Map validateAndGetDocumentInfoWithTaskHandlerClassName(String taskId, String fromTaskType,
            String documentType) {
        // Empty strings are the defaults, so the returned map always holds all four keys even when
        // a lookup fails.
        String documentSubType = "";
        String documentWorkFlow = "";
        String taskGenerationClassName = "";
        String taskCompletionClassName = "";
        try {
            Map documentInfoMap = fndDocumentType.getDocumentInformation(taskId, documentType);
            documentSubType = (String) documentInfoMap.get("DOC_SUB_TYPE");
            documentWorkFlow = (String) documentInfoMap.get("WORK_FLOW");

            // Retrieve task generation and task completion class names from SFFND_DOC_TYPE_DEF
            Map workFlowProcsRow = workFlowDao.selectWorkFlowProcs(documentType, documentSubType, documentWorkFlow);
            taskGenerationClassName = (String) workFlowProcsRow.get("GEN_TASK_PROC");
            taskCompletionClassName = (String) workFlowProcsRow.get("COMP_TASK_PROC");
        } catch (IncorrectResultSizeDataAccessException dive) {
            logger.debug(dive.getMessage(), dive);
            // Only a zero-row result raises MFI_81810. A result with several rows is logged and
            // the method goes on. Values read before the failing call are kept: if the document
            // lookup succeeds but the procedure lookup fails, the subtype and workflow are still
            // returned with empty class names.
            if (dive.getActualSize() == 0) {
                logger.debug("Unable to find Task Generation or Task Completion Class Names in SFFND_DOC_TYPE_DEF "
                        + "for Task Type " + fromTaskType);
                message.raiseError("MFI_81810", fromTaskType);
            }
        }
        Map returnMap = new HashMap();
        returnMap.put("DOC_SUB_TYPE", documentSubType);
        returnMap.put("WORK_FLOW", documentWorkFlow);
        returnMap.put("GEN_TASK_PROC", taskGenerationClassName);
        returnMap.put("COMP_TASK_PROC", taskCompletionClassName);

        return returnMap;

    }

    protected String getActualWorkFlowToStatus(String toStatus, String documentType, String fromTaskType,
            String fromQueueType) {
        String actualWorkFlowToStatus = toStatus;

        // Replaces the status with the workflow's configured status for the current task type and
        // queue in two cases: a Corrective Action moving to EFFECTIVE or NON_EFFECTIVE, and a
        // Discrepancy moving to COMPLETE or ACCEPT. Every other combination passes toStatus
        // through unchanged.
        if ((StringUtils.equals(documentType, "Corrective Action")
                && (StringUtils.equals(toStatus, StringUtils.upperCase("Effective"))
                        || StringUtils.equals(toStatus, StringUtils.upperCase("Non_Effective")))
                ||

                (StringUtils.equals(documentType, "Discrepancy")
                        && ((StringUtils.equals(toStatus, StringUtils.upperCase("Complete")))
                                || StringUtils.equals(toStatus, StringUtils.upperCase("ACCEPT")))))) {
            actualWorkFlowToStatus = workFlowDao.seleteToStatusFromWorkFlow(fromTaskType, fromQueueType);
        }
        return actualWorkFlowToStatus;
    }

    protected void checkUserPrivilegeIfNotCalledFromAutoComplete(String calledFrom, String fromQueueType) {
        if (!StringUtils.equals(calledFrom, "Auto Complete")) {
            // check user has correct privilege
            validator.checkUserPrivilege(fromQueueType);
        }
    }

    protected Map getTaskInformationOrRaiseErrorIfNotFound(String taskId, String toStatus) {
        Map taskInformationRow = new HashMap();

        try {
            // This uses the workflow-specific task query, not selectTaskInformation. Both an
            // empty-result exception and an empty map lead to the same error, which carries the
            // requested status.
            taskInformationRow = taskDao.selectTaskInformationFromWorkFlowUpdate(taskId);
        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
        }
        if (taskInformationRow == null || taskInformationRow.isEmpty()) {
            message.raiseError("INVALID_TASK_STATUS_CHANGE", toStatus);
        }
        return taskInformationRow;
    }

    protected void raiseErrorIfToQueueTypeIsEmpty(String toQueueType) {
        if (StringUtils.isEmpty(toQueueType)) {
            // Requested Queue Type is null
            message.raiseError("MFI_81791");
        }
    }

    protected void raiseErrorIfToTaskTypeIsEmpty(String toTaskType) {
        if (StringUtils.isEmpty(toTaskType)) {
            // Requested Task Type is null
            message.raiseError("MFI_81790");
        }
    }

    protected void validationsBeforeWorkFlowUpdate(Number blockEdit, String documentType, Number slideModifyFlag) {
        // Only the value 1 blocks the update. A null flag or 0, as the auto-complete loop passes,
        // goes through.
        if(blockEdit != null && blockEdit.intValue() == 1){
            message.raiseError("MFI_1BD540FF859B25CFE0440003BA560E35");
        }
        // File documents are exempt from the slide-modified check, so only a non-File document
        // with the flag set to 1 is stopped.
        if(!StringUtils.equals(documentType, "File")){
            if (slideModifyFlag != null && slideModifyFlag.intValue() == 1) {
                message.raiseError("MFI_239913E64E134AC9B23C03A3EE617055");
            }
        }
    }

    protected String validateAndSelectEndingTaskFlag(String toTaskType, String toQueueType, String fromTaskType,
            String fromQueueType, String fromTaskStatus, String actualWorkFlowToStatus) {
        String endingTaskFlag = null;
        try {
            // Raises an error when zero or several workflow rows match the from state, the to
            // state and the mapped status.
            endingTaskFlag = workFlowDao.selectEndingTaskFlag(fromTaskType, fromQueueType, fromTaskStatus, toTaskType,
                    toQueueType, actualWorkFlowToStatus);
        } catch (IncorrectResultSizeDataAccessException noDataFound) {
            logger.debug(noDataFound.getMessage());
            message.raiseError("MFI_4513557D0DC1235DE0440003BA041A64");
        }
        return endingTaskFlag;
    }

    @SuppressWarnings("unchecked")
    protected void workFlowUpdateLaunchTool(String taskId, String toTaskType, String orderId, String documentType,
            String shouldRefresh, String endingTaskFlag, String fromQueueType, String documentSubType,
            String documentWorkFlow, String newToQueueTypeValue) {

        // Launching works in three independent parts: opening or refreshing the tool for the
        // listed document types, opening a follow-on order when a discrepancy task ends, and
        // refreshing for BOM types. One call can trigger more than one of them.
        if (StringUtils.equals(documentType, "Process Plan") || StringUtils.equals(documentType, "Standard Operation")
                || StringUtils.equals(documentType, "Process Order") || StringUtils.equals(documentType, "Discrepancy")
                || StringUtils.equals(documentType, "Standard Text") || StringUtils.equals(documentType, "Illustration")
                || StringUtils.equals(documentType, "Corrective Action") || StringUtils.equals(documentType, "File")
                || StringUtils.equals(documentType, "Change")) {

            // Edit modes are compared for the queue the task leaves and the queue it arrives in.
            // newToQueueTypeValue is the queue of the last generated workflow row.
            List validFromQueueEditModesStatusList = planDao.selectEditModes(fromQueueType, documentType,
                    documentSubType, documentWorkFlow);
            List validToQueueEditModesStatusList = planDao.selectEditModes(newToQueueTypeValue, documentType,
                    documentSubType, documentWorkFlow);

            // A tool opens in edit mode only when the old queue allowed no edit modes and the new
            // queue allows some, as when a task moves from a review queue into an authoring queue.
            // Otherwise the tool is just refreshed.
            boolean isLaunch = false;

            // It will be in edit mode in destination queue only and not in original queue of the workflow
            if (CollectionUtils.isEmpty(validFromQueueEditModesStatusList)
                    && CollectionUtils.isNotEmpty(validToQueueEditModesStatusList)) {
                isLaunch = true;
            }

            // Illustrations and files ignore isLaunch and are always relaunched. A COMPLETE object
            // opens for viewing, and any other status opens for editing.
            if (StringUtils.equals(documentType, "Illustration") || StringUtils.equals(documentType, "File")) {

                Map object = multiMediaObjectDao.selectMultimediaObjectTaskObjectId(taskId);
                String objectId = (String) object.get("OBJECT_ID");

                String status = slideDao.selectMultiMediaObjectStatus(objectId);

                String editMode = "";

                if (StringUtils.equals(status, "COMPLETE")) {
                    editMode = "VIEW";
                } else {
                    editMode = "EDIT";
                }

                event.launchSlide(objectId, editMode);
            } else if (StringUtils.equals(documentType, "Process Plan")
                    || StringUtils.equals(documentType, "Standard Operation")) {
                // The empty-result catch covers both the plan lookup and the launch calls. If the
                // planning link is missing, nothing is launched or refreshed for the plan.
                try {

                    Map map = taskDao.selectPlanningTaskInformation(taskId);
                    String planRevisionStatus = (String) map.get("REV_STATUS");
                    String planId = map.get("PLAN_ID").toString();
                    Number planVersion = (Number) map.get("PLAN_VERSION");
                    Number planRevision = (Number) map.get("PLAN_REVISION");
                    Number planAlterations = (Number) map.get("PLAN_ALTERATIONS");
                    String docType = (String) map.get("DOC_TYPE");
                    String planType = (String) map.get("PLAN_TYPE");
                    String workFlow = (String) map.get("WORK_FLOW");
                    String partNo = (String) map.get("PART_NO");
                    String partChg = (String) map.get("PART_CHG");

                    if (isLaunch) {
                        if (StringUtils.equals(documentType, "Process Plan")) {
                            event.launchPlan(planId, planVersion, planRevision, planAlterations, "EDIT");
                        } else {
                            event.launchStandardOperation(planId, planVersion, planRevision, planAlterations, "EDIT");
                        }
                    }

                    else {
                        event.refreshTool();
                    }
                   
                    // Generate the routing outbound XML when a plan completion listener is registered
                    if (StringUtils.equals(documentType, "Process Plan")
                            && publisher.isListenerRegistered(PlanCompleteEvent.class)) {
                        logger.debug("Publishing PlanCompleteEvent");
                        planHelper.generateRoutingOutboundXml(planId, planVersion,
                                planRevision, planAlterations);
                    }
                } catch (EmptyResultDataAccessException e)

                {
                    logger.debug(e.getMessage(), e);
                }
            } else if (StringUtils.equals(documentType, "Process Order")) {
                if (isLaunch) {
                    event.launchManufacturing(orderId, "EDIT");
                } else {
                    event.refreshTool();
                }
            } else if (StringUtils.equals(documentType, "Change")) {
                Map changeRequestMap = taskDao.selectChangeTaskInformation(taskId);
                String changeNumber = (String) changeRequestMap.get("CHANGE_NO");
                if (isLaunch) {
                    event.launchChangeRequest(changeNumber, "EditModes.EDIT", false, null);
                }
            } else if (StringUtils.equals(documentType, "Discrepancy")) {
                // Refresh the tool unless the caller asked not to
                if (!StringUtils.equalsIgnoreCase(shouldRefresh, "N"))
                    event.refreshTool();
            } else {
                // This branch is reached by Standard Text and Corrective Action. A Corrective
                // Action also scrolls to its header.
                event.refreshTool();
                if (StringUtils.equals(documentType, "Corrective Action")) {
                    event.scrollTo("REF_ID=CAHeader", "Top");
                }
            }
        }

        // When a discrepancy task ends, launch its disposition order or related inspection order
        if (StringUtils.equals(endingTaskFlag, "Y") && StringUtils.isNotEmpty(toTaskType)
                && (toTaskType.startsWith(StringUtils.upperCase("DISC")) || toTaskType.startsWith("Discrepancy"))) {
            try {
                Map discrepancyInfo = discrepancyDao.selectDispositionTaskInformation(taskId);
                String discrepancyId = (String) discrepancyInfo.get("DISC_ID");
                Number discrepancyLineNumber = (Number) discrepancyInfo.get("DISC_LINE_NO");

                Map discrepancyItemInfo = discrepancyDao.selectDiscrepancyItemDescription(discrepancyId,
                        discrepancyLineNumber);
                String dispOrderId = (String) discrepancyItemInfo.get("DISP_ORDER_ID");

                // When the discrepancy has a disposition order, the order opens at its step if the
                // operation and step are known and the step is not HEADER or FOOTER. Otherwise it
                // opens at the operation if one is known, and otherwise at the whole order.
                if (StringUtils.isNotEmpty(dispOrderId)) {
                    Number appendToOperationKey = (Number) discrepancyItemInfo.get("APPEND_TO_OPER_KEY");
                    Number appendToStepkey = (Number) discrepancyItemInfo.get("APPEND_TO_STEP_KEY");
                    try {
                        Map operationInfo = widOperationDao.selectOperationDescription(dispOrderId,
                                appendToOperationKey, appendToStepkey);
                        String operationNumber = (String) operationInfo.get("OPER_NO");
                        String stepNumber = (String) operationInfo.get("STEP_NO");
                        if (StringUtils.isNotEmpty(operationNumber) && StringUtils.isNotEmpty(stepNumber)
                                && !StringUtils.equals(stepNumber, "HEADER")
                                && !StringUtils.equals(stepNumber, "FOOTER")) {
                            event.launchManufacturingOperationStep(dispOrderId, operationNumber, stepNumber, null);
                        } else if (StringUtils.isNotEmpty(operationNumber)) {
                            event.launchManufacturingOperationNumber(dispOrderId, operationNumber, null);
                        } else {
                            event.launchManufacturing(dispOrderId, "EDIT");
                        }
                    } catch (EmptyResultDataAccessException exception) {
                        logger.debug(exception.getMessage(), exception);
                        // A missing operation row still opens the disposition order as a whole.
                        event.launchManufacturing(dispOrderId, "EDIT");
                    }
                } else {
                    // Without a disposition order, a related inspection order is opened read-only.
                    // The command string built here carries that order's id and the view mode.
                    String relatedInspOrderId = discrepancyItemDao.selectRelatedOrderId(discrepancyId,
                            discrepancyLineNumber);
                    if (StringUtils.isNotEmpty(relatedInspOrderId)) {
                        String command = "Extinvoke(InspOrderInstructions(INSP_ORDER_ID="
                                + StringUtils.defaultIfEmpty(relatedInspOrderId, "") + "))" + "," + "@InvokeToolmode="
                                + "ViewModes.VIEW" + "))";
                        event.launchSqaTool(command, "EVENT13");
                    }

                }
            } catch (IncorrectResultSizeDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }

        }

        // The BOM types are not in the first group, so this refresh is the only tool action for
        // them. The comparison ignores case.
        if (StringUtils.equalsIgnoreCase(documentType, "MBOM") || StringUtils.equalsIgnoreCase(documentType, "EBOM")
                || StringUtils.equalsIgnoreCase(documentType, "PLIST")) {
            event.refreshTool();
        }
    }

    @SuppressWarnings("unchecked")
    protected String workFlowUpdateGenerateNewTask(String taskId, String toTaskType, String toQueueType,
            String documentType, String taskGenerationClassName, String fromTaskType, String actualWorkFlowToStatus) {
        String newToTaskType;
        String newToQueueType;
        String newToStatus;
        String newTaskAction;
        // Reads the follow-on rows for the state the task has just reached, that is the target
        // task type, queue and mapped status. Each row names a new task type, queue, status and
        // action.
        List workFlowTasks = workFlowDao.selectWorkFlowTasks(toTaskType, toQueueType, actualWorkFlowToStatus);
        String newToQueueTypeValue = toQueueType;

        for (ListIterator workFlowTasksIterator = workFlowTasks.listIterator(); workFlowTasksIterator.hasNext();) {
            Map workFlowTasksRow = (Map) workFlowTasksIterator.next();
            newToTaskType = (String) workFlowTasksRow.get("TO_TASK_TYPE");
            newToQueueType = (String) workFlowTasksRow.get("TO_QUEUE_TYPE");
            newToStatus = (String) workFlowTasksRow.get("TO_STATUS");
            newTaskAction = (String) workFlowTasksRow.get("NEW_TASK_ACTION");

            // The returned queue follows each row, including rows whose action is not INSERT, so
            // the last row wins. With no rows the requested toQueueType is returned.
            newToQueueTypeValue = newToQueueType;

            // Only INSERT rows create a task. Other actions change nothing except the queue that
            // is returned.
            if (StringUtils.equals(newTaskAction, StringUtils.upperCase("Insert"))) {

                String assignedToUser = null;
                Date scheduleEndDate = null;

                // A Corrective Action task is assigned to the action's facilitator and takes its
                // required completion date. A missing row leaves both null.
                if (StringUtils.equals(documentType, "Corrective Action")) {
                    try {
                        Map caInformationMap = taskDao.selectCaInformation(taskId);
                        assignedToUser = (String) caInformationMap.get("FACILITATOR_USER_ID");
                        scheduleEndDate = (Date) caInformationMap.get("CA_REQ_COMPLETE_DATE");
                    } catch (EmptyResultDataAccessException exception) {
                        logger.debug(exception.getMessage(), exception);
                    }
                }
                String newTaskId = taskDao.selectNextTaskId();
                // The new queue type is passed in both queue positions, and the notes are empty.
                taskDao.insertTask(newTaskId, newToTaskType, newToQueueType, newToQueueType, null, newToStatus,
                        assignedToUser, "", scheduleEndDate);
                IWorkFlowEvent taskGenerationEvent = null;
                try {
                    // Scans every registered IWorkFlowEvent bean. Spring AOP proxies are unwrapped
                    // through Advised until the real target remains, and that target's class name
                    // is compared with the configured name. If several beans match, the last one
                    // wins; if none match, no handler runs and no error is raised.
                    Map possibleEvents = SoluminaServiceLocator
                            .getServicesForClass(IWorkFlowEvent.class);
                    for (Iterator it = possibleEvents.keySet().iterator(); it.hasNext();) {
                        Object o = possibleEvents.get(it.next());
                        // Unwrap o if advised
                        while (o instanceof Advised) {
                            try {
                                o = ((Advised) o).getTargetSource().getTarget();
                            } catch (Exception e) {
                                logger.debug(e.getMessage(), e);
                            }
                        }
                        // If the target Class equals the
                        // taskGenerationClassName then execute the workflow
                        // rules
                        // from that Class
                        Class c = AopUtils.getTargetClass(o);
                        if (c.getName().equals(taskGenerationClassName)) {
                            taskGenerationEvent = (IWorkFlowEvent) o;

                        }
                    }
                    if (taskGenerationEvent != null) {
                        // The handler receives the original task id, the new task id and the new
                        // queue type.
                        taskGenerationEvent.generateTask(taskId, newTaskId, newToQueueType);
                    }
                }
                // If there is a SoluminaException, then rethrow it without
                // processing
                catch (SoluminaException se) {
                    logger.debug("SoluminaException: " + se.getMessage());
                    throw se;
                }

                catch (RuntimeException e) {
                    logger.debug("Unable to create instance of Task Generation Class " + taskGenerationClassName
                            + " for Task Type " + fromTaskType, e);
                    message.raiseError("MFI_81810", fromTaskType);
                }
            }
        }
        return newToQueueTypeValue;
    }

    @SuppressWarnings("unchecked")
    protected void workFlowUpdateProcessCompleteTask(String taskId, String toStatus, String notes, String documentType,
            String taskCompletionClassName, String fromQueueType, IWorkFlowEvent taskCompletionEvent) {

        // For a Discrepancy, pending blocks on the discrepancy line raise an error before any
        // completion handler is looked up.
        if (StringUtils.equals(documentType, "Discrepancy")) {
            Map discrepancyInfo = discrepancyDao.selectDispositionTaskInformation(taskId);
            String discrepancyId = (String) discrepancyInfo.get("DISC_ID");
            Number discrepancyLineNumber = (Number) discrepancyInfo.get("DISC_LINE_NO");
            boolean isPendingBlock = discrepancyDao.isExistsPendingBlocks(discrepancyId, discrepancyLineNumber);
            if (isPendingBlock) {
                message.raiseError("MFI_A1E007A076ED4BF1B1119D00238A50AD");
            }
        }

        // Finds the completion handler in the same way as task generation. The taskCompletionEvent
        // argument is overwritten by a match, and the last match wins. A null or empty class name
        // matches no bean.
        Map possibleEvents = SoluminaServiceLocator.getServicesForClass(IWorkFlowEvent.class);

        for (Iterator it = possibleEvents.keySet().iterator(); it.hasNext();) {
            Object o = possibleEvents.get(it.next());
            // Unwrap o if advised
            while (o instanceof Advised) {
                try {
                    o = ((Advised) o).getTargetSource().getTarget();
                } catch (Exception e) {
                    logger.debug(e.getMessage(), e);
                }
            }
            // If the target Class equals the taskCompletionClassName then
            // execute the workflow rules from that Class
            Class c = AopUtils.getTargetClass(o);
            if (c.getName().equals(taskCompletionClassName)) {
                taskCompletionEvent = (IWorkFlowEvent) o;

            }
        }

        // Having no handler is not an error: the method returns and the task is completed without
        // one.
        if (taskCompletionEvent == null) {
            return;
        }
        // A Process Order handler receives "Y" and the notes, because workFlowUpdate skipped its
        // task update. Every other document type receives the status and the queue the task
        // leaves.
        if (StringUtils.equals(documentType, "Process Order")) {
            taskCompletionEvent.completeTask(taskId, "Y", notes);
        } else {
            taskCompletionEvent.completeTask(taskId, toStatus, fromQueueType);
        }
    }

    @SuppressWarnings("unchecked")
    protected void workFLowUpdateInspectionDefinationValidation(String taskId, String documentType, String userId,
            String fromQueueType, String documentSubType, String documentWorkFlow) {

        // The whole inspection item row is given to each validator, and its item, owner code and
        // revision identify the block status rows to write.
        Map inspectionItemMap = inspectionDefinitionDao.selectInspectionDefinitionInformation(taskId);

        String itemId = (String) inspectionItemMap.get("ITEM_ID");
        String ownerCode = (String) inspectionItemMap.get("OWNER_CODE");
        Number inspDefRev = (Number) inspectionItemMap.get("INSP_DEF_REV");

        // Block Status can be complete only if the edit mode is mandatory. So
        // check for the Mandatory Edit Mode
        List blockModes = workFlowDao.getBlockEditModesFromWorkFlow(documentType, documentSubType, documentWorkFlow,
                fromQueueType);

        for (Iterator itr = blockModes.iterator(); itr.hasNext();) {
            Map blockDetail = (Map) itr.next();
            String blockName = (String) blockDetail.get("BLOCK_ID");
            String editMode = (String) blockDetail.get("EDIT_MODE");
            String blockValidatorProc = (String) blockDetail.get("BLOCK_VALIDATOR_PROC");

            IBlockValidator blockValidator;
            // Only blocks with edit mode Mandatory and a configured validator class are checked.
            // Blocks with other modes are neither validated nor marked.
            if (StringUtils.equals(editMode, "Mandatory") && StringUtils.isNotEmpty(blockValidatorProc)) {
                //Validator class to check Mandatory fields on any block.
                blockValidator = null;
                Map possibleEvents = SoluminaServiceLocator
                        .getServicesForClass(IBlockValidator.class);
                for (Iterator it = possibleEvents.keySet().iterator(); it.hasNext();) {
                    Object o = possibleEvents.get(it.next());
                    // Unwrap o if advised
                    while (o instanceof Advised) {
                        try {
                            o = ((Advised) o).getTargetSource().getTarget();
                        } catch (Exception e) {
                            logger.debug(e.getMessage(), e);
                        }
                    }

                    // If the target Class equals the block validator class name then
                    // validate the block and mark its status complete
                    Class c = AopUtils.getTargetClass(o);
                    String targetClassName = c.getName();


                    // Each bean whose class name matches validates the block and then marks it
                    // Complete. The status row is updated if it exists and inserted otherwise, so
                    // several matching beans each repeat the write.
                    if (targetClassName.equals(blockValidatorProc)) {
                        blockValidator = (IBlockValidator) o;
                        blockValidator.validateBlock(inspectionItemMap);

                        boolean drawingBlockStatusExists = inspectionDefinitionDao.isBlockStatusExists(itemId, ownerCode,
                                inspDefRev, blockName);

                        if (drawingBlockStatusExists) {
                            inspectionDefinitionDao.updateInspDefBlockStatus(itemId, ownerCode, inspDefRev, blockName,
                                    "Complete", userId);
                        } else {
                            inspectionDefinitionDao.insertInspDefBlockStatus(itemId, ownerCode, inspDefRev, blockName,
                                    "Complete", userId);
                        }
                    }
                }
                // No matching bean for a mandatory block raises an error naming the configured
                // class.
                if (blockValidator == null) {

                    message.raiseError("MFI_4B0A3EB21401450CBC3A5D69EC10EE3C", blockValidatorProc);
                }
            }
        }
    }

    @Override
    public void completeOrJumpDiscrepancyWokFlow(String discrepancyId, Number discrepancyLineNumber,
            String shouldRefresh, String advanceWorkFlowQueue) {

        // An empty argument falls back to the DISC_ADVANCE_HIGHEST_QUEUE setting. An explicit
        // value such as N skips the lookup, and only an exact Y starts auto-completion.
        if (StringUtils.isEmpty(advanceWorkFlowQueue)) {
            advanceWorkFlowQueue = globalConfigurationDao.selectParameterValue("FOUNDATION",
                    "DISC_ADVANCE_HIGHEST_QUEUE");
        }
        if (StringUtils.equals(advanceWorkFlowQueue, "Y")) {
            completeOrJumpDiscrepancyWokFlow(discrepancyId, discrepancyLineNumber, shouldRefresh);
        }
    }

    /**
     *
     * Complete the Discrepancy work flow queues up to the highest queue the user has privilege for. The destination
     * state will be COMPLETE if the COMPLETE state is available for Disp definition and the destination state will be
     * ACCEPT if the COMPLETE state not available.
     *
     * @param discrepancyId
     *            the discrepancy id
     * @param discrepancyLineNumber
     *            the discrepancy line number
     * @param shouldRefresh
     *            N to skip refreshing the tool
     */
    @Override
    public void completeOrJumpDiscrepancyWokFlow(String discrepancyId, Number discrepancyLineNumber,
            String shouldRefresh) {

        // Fetch the current disposition task
        Map dispositionTaskInformationMap = discrepancyDao.selectDispTaskInfo(discrepancyId, discrepancyLineNumber);

        // The task type stays fixed for every step of the auto-complete loop, while the task id is
        // read again at each step.
        String taskId = (String) dispositionTaskInformationMap.get("TASK_ID");
        String taskType = (String) dispositionTaskInformationMap.get("TASK_TYPE");
        String queueType = (String) dispositionTaskInformationMap.get("QUEUE_TYPE");

        // Use COMPLETE if the work flow allows it, otherwise ACCEPT
        boolean isStatusComplete = discrepancyDao.selectToStatusExistsWithComplete(taskType, queueType,
                StringUtils.upperCase("Complete"));
        // COMPLETE is used when the workflow offers it from the current task type and queue;
        // otherwise ACCEPT is used.
        String toStatus = isStatusComplete ? "COMPLETE" : "ACCEPT";

        Map discrepancyInfo = discrepancyDao.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);
        String documentType = (String) discrepancyInfo.get("DOC_TYPE");

        // Both the highest-queue choice and the loop follow the order in which the DAO returns the
        // queues.
        List discrepancyQueueList = discrepancyDao.selectDiscrepancyOrCAQueues(taskType);
        String highestQueue = selectHighestPrivilegedQueue(discrepancyQueueList);

        autoCompleteWorkFlowQueueUptoHighestQueue(discrepancyId, discrepancyLineNumber, shouldRefresh, taskType,
                toStatus, documentType, discrepancyQueueList, highestQueue);
    }

    @SuppressWarnings("unchecked")
    protected void autoCompleteWorkFlowQueueUptoHighestQueue(String discrepancyId, Number discrepancyLineNumber,
            String shouldRefresh, String taskType, String toStatus, String documentType, List discrepancyQueueList,
            String highestQueue) {
        // Complete the discrepancy work flow queues up to the highest queue for
        // which the user has permission
        if (StringUtils.isNotEmpty(highestQueue)) {
            // Stop once the highest queue is reached
            boolean highestQueueFound = false;
            // The loop stops at the first queue equal to highestQueue, and that queue is not
            // advanced into. With queues A, B, C, D and highest C, workFlowUpdate runs for A and
            // then B, and stops when it reaches C.
            for (Iterator discrepancyQueueIt2 = discrepancyQueueList.listIterator(); discrepancyQueueIt2.hasNext()
                    && !highestQueueFound;) {
                Map discrepancyQueueMap = (Map) discrepancyQueueIt2.next();
                String toQueueType = (String) discrepancyQueueMap.get("TO_QUEUE_TYPE");
                if (StringUtils.equals(toQueueType, highestQueue)) {
                    highestQueueFound = true;
                }
                // The destination state will be COMPLETE if the COMPLETE state is available for Disp definition
                // The destination state will be ACCEPT if the COMPLETE state is not available.
                if (!highestQueueFound) {
                    // Each workFlowUpdate creates a new disposition task, so the current task id
                    // is read again before every step.
                    Map dispTaskInfoMap = discrepancyDao.selectDispTaskInfo(discrepancyId, discrepancyLineNumber);
                    String newTaskId = (String) dispTaskInfoMap.get("TASK_ID");
                    // Passes a block-edit value of 0, no order, and "Auto Complete" so the
                    // privilege check is skipped. The refresh choice is passed on to every step.
                    this.workFlowUpdate(newTaskId, taskType, toQueueType, toStatus, null, NumberUtils.INTEGER_ZERO,
                            null, "Auto Complete", documentType, null, shouldRefresh);

                    // Runs after each step on the task that was just advanced.
                    discrepancyDao.updateDispositionTask(newTaskId);
                }
            }
        }
    }

    /**
     * Returns the last queue in list order that the user is privileged for, even when earlier
     * queues lack privilege. With privilege on A and C in the list A, B, C, it returns C. With no
     * privilege at all it returns null, and auto-completion then does nothing.
     */
    protected String selectHighestPrivilegedQueue(List discrepancyQueueList) {
        String highestQueue = null;
        for (Iterator discrepancyQueueIt = discrepancyQueueList.listIterator(); discrepancyQueueIt.hasNext();) {
            Map discrepancyQueueMap = (Map) discrepancyQueueIt.next();
            String queueType = (String) discrepancyQueueMap.get("TO_QUEUE_TYPE");
            if (privilege.hasPrivilege(queueType)) {
                highestQueue = queueType;
            }
        }
        return highestQueue;
    }

    /**
     * The setters below are the injection points for the collaborators, and each must be set
     * before the methods that use its field are called.
     */
    public void setTaskDao(ITaskDao taskDao) {
        this.taskDao = taskDao;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    /**
     * Sets the StandardTextDao
     *
     * @param standardTextDao
     *            the StandardTextDao to set
     */
    public void setStandardTextDao(IStandardTextDao standardTextDao) {
        this.standardTextDao = standardTextDao;
    }

    /**
     * Sets the multiMediaObjectDao
     *
     * @param multiMediaObjectDao
     *            the multiMediaObjectDao to set
     */
    public void setMultiMediaObjectDao(IMultiMediaObjectDao multiMediaObjectDao) {
        this.multiMediaObjectDao = multiMediaObjectDao;
    }

    public void setMultiMediaObject(IMultiMediaObject multiMediaObject) {
        this.multiMediaObject = multiMediaObject;
    }

    /**
     * @param privilege
     *            the privilege to set
     */
    public void setPrivilege(IUser privilege) {
        this.privilege = privilege;
    }

    /**
     * Set the guidSequenceGenerator
     *
     * @param guidSequenceGenerator
     *            the guidSequenceGenerator to set
     */
    public void setGuidSequenceGenerator(DataFieldMaxValueIncrementer guidSequenceGenerator) {
        this.guidSequenceGenerator = guidSequenceGenerator;
    }

    /**
     * @param event
     *            the event to set
     */
    public void setEvent(IEvent event) {
        this.event = event;
    }

    public void setDateUtils(IDateUtils dateUtils) {
        this.dateUtils = dateUtils;
    }

    public void setAlterationDao(IAlterationDao alterationDao) {
        this.alterationDao = alterationDao;
    }

    public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao) {
        this.documentTypeDao = documentTypeDao;
    }

    public void setOperationDao(IOperationDao operationDao) {
        this.operationDao = operationDao;
    }

    public void setWidOperationDao(com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao) {
        this.widOperationDao = widOperationDao;
    }

    public void setGlobalConfigurationDao(IGlobalConfigurationDao globalConfigurationDao) {
        this.globalConfigurationDao = globalConfigurationDao;
    }

    public void setItemDao(IItemDao itemDao) {
        this.itemDao = itemDao;
    }

    public void setInspectionOrderAssembleText(IInspectionOrderAssembleText inspectionOrderAssembleText) {
        this.inspectionOrderAssembleText = inspectionOrderAssembleText;
    }

    public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
        this.workPackageDao = workPackageDao;
    }

    /**
     * The getters return the same instances the setters stored.
     */
    public IWorkFlowDao getWorkFlowDao() {
        return workFlowDao;
    }

    public void setWorkFlowDao(IWorkFlowDao workFlowDao) {
        this.workFlowDao = workFlowDao;
    }

    public IValidator getValidator() {
        return validator;
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }


    public com.alvotor.solumina.sfqa.dao.ITaskDao getSfqaTaskDao() {
        return sfqaTaskDao;
    }

    public void setSfqaTaskDao(com.alvotor.solumina.sfqa.dao.ITaskDao sfqaTaskDao) {
        this.sfqaTaskDao = sfqaTaskDao;
    }

    public ICommunicationDao getCommunicationDao() {
        return communicationDao;
    }

    public void setCommunicationDao(ICommunicationDao communicationDao) {
        this.communicationDao = communicationDao;
    }

    public IDocumentType getFndDocumentType() {
        return fndDocumentType;
    }

    public void setFndDocumentType(IDocumentType fndDocumentType) {
        this.fndDocumentType = fndDocumentType;
    }

    public IInspectionDefinitionDao getInspectionDefinitionDao() {
        return inspectionDefinitionDao;
    }

    public void setInspectionDefinitionDao(IInspectionDefinitionDao inspectionDefinitionDao) {
        this.inspectionDefinitionDao = inspectionDefinitionDao;
    }

    public IPlanDao getPlanDao() {
        return planDao;
    }

    public void setPlanDao(IPlanDao planDao) {
        this.planDao = planDao;
    }

    public ISlideDao getSlideDao() {
        return slideDao;
    }

    public void setSlideDao(ISlideDao slideDao) {
        this.slideDao = slideDao;
    }

    public PlanDao getPlanApplicationDao() {
        return planApplicationDao;
    }

    public void setPlanApplicationDao(PlanDao planApplicationDao) {
        this.planApplicationDao = planApplicationDao;
    }

    public IDiscrepancyDao getDiscrepancyDao() {
        return discrepancyDao;
    }

    public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
        this.discrepancyDao = discrepancyDao;
    }

    public SoluminaEventPublisher getPublisher() {
        return publisher;
    }

    public void setPublisher(SoluminaEventPublisher publisher) {
        this.publisher = publisher;
    }

    public IDiscrepancyItemDao getDiscrepancyItemDao() {
        return discrepancyItemDao;
    }

    public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao) {
        this.discrepancyItemDao = discrepancyItemDao;
    }

    /**
     * Exposes the class-level commons-logging logger that every method uses for its debug output.
     */
    public Log getLogger() {
        return logger;
    }

}
