/*
 * Declares the data-access contract for workflow tasks. It covers a base task row, type-specific
 * task rows (planning, bill of materials, multimedia object, alteration, inspection plan and
 * definition, corrective action, change), task counts and status updates, and workflow and queue
 * lookups. Each type-specific insert takes a taskId, the same String key that selectNextTaskId
 * returns and insertTask takes. The interface keeps no state. Several methods are overloaded by
 * argument count or type, so the arguments a caller passes decide which query runs.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ITaskDao {

    /**
     * The id is returned as a String, matching the String taskId every insert and select below
     * takes.
     */
    String selectNextTaskId();

    Map selectTaskInformation(String taskId);

    Map selectTaskInformationFromWorkFlowUpdate(String taskId);
    
    /**
     * scheduleEndDate is the only date and is a java.util.Date; the other values are Strings.
     */
    void insertTask(String taskId,
                    String taskType,
                    String queueType,
                    String queueId,
                    String priority,
                    String status,
                    String assignedToUserId,
                    String notes,
                    Date scheduleEndDate);

    /**
     * The plan version, revision and alterations are Strings here, whereas the planning-task count
     * and active-task lookups take them as Number.
     */
    public void insertPlanningTask(String taskId,
                                    String changeDocumentType,
                                    String changeDocumentId,
                                    String planId,
                                    String planVersion,
                                    String planRevision,
                                    String planAlterations);

    public void insertMbomTask(String taskId,
                                String bomId);

    public void insertMultiMediaObjectTask(String taskId,
                                            String objectId);

    /**
     * The only type-specific insert with a Date, timeStamp, which sits between userId and
     * lastAction.
     */
    public void insertAlterationTask(String taskId,
                                        String orderId,
                                        String alterationId,
                                        String userId,
                                        Date timeStamp,
                                        String lastAction,
                                        String calledFrom);

    public int selectTaskCount(String taskId);

    /**
     * One of three selectPlanningTaskCount overloads, chosen by argument count: one, four or
     * seven. This one matches by taskId alone.
     */
    public int selectPlanningTaskCount(String taskId);

    /**
     * The four-argument overload counts by plan key only, with Number version parts.
     */
    public int selectPlanningTaskCount(String planId,
                                        Number planVersion,
                                        Number planRevision,
                                        Number planAlterations);

    /**
     * The seven-argument overload adds taskId and the change document type and id in front of the
     * same Number plan key.
     */
    int selectPlanningTaskCount(String taskId,
                                String changeDocumentType,
                                String changeDocumentId,
                                String planId,
                                Number planVersion,
                                Number planRevision,
                                Number planAlterations);

    public Map selectPlanningTaskInformation(String taskId);

    public int selectMultiMediaObjectTaskCount(String taskId,
                                                String objectId);

    public Map selectBomTaskInformation(String taskId);

    public List selectBomTaskInfoByBomId(String bomId);

    public int deleteBomTask(String bomId);

    /**
     * This two-String overload matches an order and alteration. The one-String overload just below
     * matches a taskId.
     */
    public int selectAlterationTaskCount(String orderId,
                                        String alterationId);

    public int selectAlterationTaskCount(String taskId);

    /**
     * Takes four Strings, while updateTask below takes five with notes inserted after status. A
     * call with the wrong count fails to compile, but a swap within the Strings does not.
     */
    public int updateTaskStatus(String taskId,
                                String status,
                                String updateUserId,
                                String action);

    /**
     * Returns an int.
     */
    public int updateTask(String taskId,
                            String status,
                            String notes,
                            String updateUserId,
                            String action);

    /**
     * Four Strings, with taskType and queueType between the taskId and the userId.
     */
    public int updateTaskForWorkFlowUpdate(String taskId,
                                            String taskType,
                                            String queueType,
                                            String userId);

    /**
     * The scheduled and revision windows each pass a start Date, an end Date and a Number of days,
     * in the same order for both groups.
     */
    public int updateTaskInformation(String taskId,
                                        String priority,
                                        String assignedToUserId,
                                        Date scheduledStartDate,
                                        Date scheduledEndDate,
                                        Number scheduledDays,
                                        Date revisionStartDate,
                                        Date revisionEndDate,
                                        Number revisionDays,
                                        String notes,
                                        String assignedFlag);

    public Map selectAlterationAndOrderIds(String taskId);

    /**
     * The plan key parts are Strings here, unlike the Number-typed plan keys of
     * selectActiveTaskInfo and the planning-task counts.
     */
    String selectStandardOperationStatus(String planId,
                                        String planVersion,
                                        String planRevision,
                                        String planAlteration);

    public String selectToQueueType(String taskType,
                                    String status);

    /**
     * Overloaded further down with a Number inspectionPlanRevision as second argument. The second
     * argument's type decides which one is called.
     */
    public void insertInspectionPlanTask(String inspectionPlanId,
                                            String taskId,
                                            String userName,
                                            String status);

    public Map selectInspPlanningTaskInformation(String taskId);

    /**
     * inspDefinitionRev is the one Number argument and sits between ownerCode and userName.
     */
    public void insertInspectionDefTask(String taskId,
                                        String itemId,
                                        String ownerCode,
                                        Number inspDefinitionRev,
                                        String userName);

    public Map selectInspDefinitionTaskInformation(String taskId);

    /**
     * This overload is picked when the second argument is a Number. A String second argument calls
     * the four-argument overload above.
     */
    public void insertInspectionPlanTask(String inspectionPlanId,
                                        Number inspectionPlanRevision,
                                        String taskId,
                                        String userName,
                                        String status);

    /**
     * caId comes first and taskId second, the reverse of most task inserts, which lead with
     * taskId.
     */
    public void insertCorrectiveActionTask(String caId,
                                            String taskId,
                                            String userName);

    /**
     * caActionItemId sits between caId and taskId.
     */
    public void insertCaActionItemTask(String caId,
                                        String caActionItemId,
                                        String taskId,
                                        String userName);

    /**
     * Returns a single String, where the other selectXxxTaskInformation methods return a Map.
     */
    public String selectCaTaskInformation(String taskId);    

    public Map selectCaActionItemTaskInformation(String taskId);

    public Map selectDispositionTask(String taskId);

    /**
     * The timestamp comes first and the discrepancy key (String id, Number line) after it.
     */
    int updateDiscItemLastActivityTimeStamp(Date lastActivityTimeStamp,
                                            String discrepancyId,
                                            Number discrepancyLineNumber);

    int updateCALastActivityTimeStamp(Date lastActivityTimeStamp,
                                        String caId);

    public String selectTaskTypeInfo(String docType,
                                        String docSubTpe,
                                        String workFlow);

    public boolean selectDiscrepancyTaskExists(String taskId);

    public Map selectStdTextTaskInformation(String taskId);

    /**
     * Takes four Strings: the task type, queue type and status being moved from, then the target
     * task type.
     */
    public Map selectWorkFlow(String fromTaskType,
                                String fromQueuetype,
                                String fromStatus,
                                String toTaskType);

    public List selectLastQueue(String fromTaskType);

    public void insertChangeTask(String taskId,
                                    String changeRequestId);

    public Map selectChangeTaskInformation(String taskId);

    public Map selectCaInformation(String taskId);

    /**
     * The raw List result must be cast by the caller.
     */
    public List selectAllActiveTasks(String assignedToUserId,
                                    String assigned,
                                    String claimed,
                                    String pending,
                                    String filterWhereClause,
                                    String sortCol,
                                    String sortDir);

    public boolean selectMultiMediaObjectTaskExists(String objectId);

    /**
     * Returns an int, not a boolean, so a caller can tell how many rows the status change
     * reported.
     */
    int updateAllRelatedTaskStatusBasedOnObjectId(String objectId,
                                                String status);

    public List selectTaskInformationForUpdateOrderWorkFlow(String taskId);

    /**
     * Takes the same three String arguments as selectTaskTypeInfo, with the same document type,
     * subtype and workflow order.
     */
    String selectFirstQueueForWorkflow(String docType,
                                        String docSubtype,
                                        String workflow);

    /**
     * The plan key here is a String id with Number parts, so Integer or BigDecimal values both
     * fit.
     */
    Map selectActiveTaskInfo(String planId,
                            Number planVersion,
                            Number planRevision,
                            Number planAlterations);

    /**
     * Returns nothing, so the caller gets no count to check.
     */
    void setTaskToPLM(String taskId,
                        String docType,
                        String docSubtype,
                        String workflow,
                        String queueType);
    
}
