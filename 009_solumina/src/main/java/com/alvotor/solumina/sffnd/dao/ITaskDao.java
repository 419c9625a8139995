package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for tasks and their type-specific details: planning, bill of materials, alteration,
 * inspection, corrective action, change and multimedia tasks.
 */
public interface ITaskDao {

    String selectNextTaskId();

    Map selectTaskInformation(String taskId);

    Map selectTaskInformationFromWorkFlowUpdate(String taskId);
    
    /**
     * All three dates except createdDate are passed as Strings; createdDate alone is a
     * java.util.Date.
     */
    void insertTask(String taskType,
                    String bomNumber,
                    String producibleId,
                    String effectiveStartDate,
                    String effectiveEndDate,
                    String mbomRevision,
                    String property,
                    String taskId,
                    Date createdDate);

    public void insertPlanningTask(String taskId,
                                    String taskType,
                                    String orderId,
                                    String ltaPlanSource,
                                    String planSource,
                                    String imageSource,
                                    String revision);

    public void insertMbomTask(String objectId,
                                String field1);

    public void insertMultiMediaObjectTask(String objectId,
                                            String taskId);

    /**
     * Unlike insertTask, the effective start date here is a Date.
     */
    public void insertAlterationTask(String taskId,
                                        String alterationId,
                                        String standardOperationId,
                                        String stepNumber,
                                        Date effectiveStartDate,
                                        String seriesId,
                                        String plmPlkey);

    /**
     * The three selectPlanningTaskCount overloads differ only in arity. Adding or dropping a
     * Number argument silently selects a different overload.
     */
    public int selectTaskCount(String taskId);

    public int selectPlanningTaskCount(String taskId);

    /**
     * Number keys here, while the seven-argument overload mixes String status and date values with
     * three Number keys.
     */
    public int selectPlanningTaskCount(String taskId,
                                        Number orderId,
                                        Number orderUnit,
                                        Number operationNumber);

    int selectPlanningTaskCount(String objectId,
                                String stxStatus,
                                String objectId1,
                                String stxEffectiveDate,
                                Number seqNo,
                                Number operationNumber,
                                Number stepNumber);

    public Map selectPlanningTaskInformation(String objectId);

    public int selectMultiMediaObjectTaskCount(String taskId,
                                                String objectId);

    public Map selectBomTaskInformation(String taskId);

    public List selectBomTaskInfoByBomId(String objectType);

    public int deleteBomTask(String taskId);

    /**
     * Overloaded with a one-argument form. Passing only the object id selects the other query.
     */
    public int selectAlterationTaskCount(String objectId,
                                        String lastRevisionId);

    public int selectAlterationTaskCount(String objectId);

    public int updateTaskStatus(String objectId,
                                String objectId2,
                                String objectId3,
                                String objectType);

    /**
     * Returns an int. Differs from updateTaskForWorkFlowUpdate only by the trailing description
     * argument.
     */
    public int updateTask(String taskId,
                            String taskStatus,
                            String objectType,
                            String revision,
                            String description);

    public int updateTaskForWorkFlowUpdate(String taskId,
                                            String taskStatus,
                                            String objectType,
                                            String revision);

    /**
     * Most values are typed, such as Date and Number, so null is the only way to pass an absent
     * value.
     */
    public int updateTaskInformation(String taskId,
                                        String taskStatus,
                                        String executingOrgNodeId,
                                        Date startDate,
                                        Date endDate,
                                        Number workHours,
                                        Date productionPromiseTs,
                                        Date baselineDate,
                                        Number issueNumber,
                                        String description,
                                        String disposition);

    public Map selectAlterationAndOrderIds(String taskId);

    String selectStandardOperationStatus(String standardOperationId,
                                        String orderId,
                                        String stepNumber,
                                        String status);

    public String selectToQueueType(String documentationLocation,
                                    String discrepancyId);

    /**
     * Overloaded further down with a Number revision and an extra planId. The second argument's
     * type decides which one is called.
     */
    public void insertInspectionPlanTask(String taskId,
                                            String lastRevisionId,
                                            String classId,
                                            String taskType);

    public Map selectInspPlanningTaskInformation(String taskId);

    /**
     * Takes two String revision-style arguments followed by a Number step.
     */
    public void insertInspectionDefTask(String taskId,
                                        String lastRevisionId,
                                        String lastRevisionId1,
                                        Number stepNumber,
                                        String description);

    public Map selectInspDefinitionTaskInformation(String taskId);

    public void insertInspectionPlanTask(String taskId,
                                        Number revision,
                                        String planId,
                                        String classId,
                                        String taskType);

    public void insertCorrectiveActionTask(String taskId,
                                            String caId,
                                            String taskType);

    public void insertCaActionItemTask(String taskId,
                                        String caId,
                                        String actionId,
                                        String taskType);

    /**
     * Returns a single String, while the other task lookups return a raw Map.
     */
    public String selectCaTaskInformation(String taskId);    

    public Map selectCaActionItemTaskInformation(String taskId);

    public Map selectDispositionTask(String taskId);

    /**
     * The timestamp comes first here, before the keys, which is the reverse of most methods in
     * this interface.
     */
    int updateDiscItemLastActivityTimeStamp(Date lastActivityTime,
                                            String discItemId,
                                            Number textNo);

    int updateCALastActivityTimeStamp(Date lastActivityTime,
                                        String objectId);

    public String selectTaskTypeInfo(String className,
                                        String taskType,
                                        String taskId);

    public boolean selectDiscrepancyTaskExists(String objectId);

    public Map selectStdTextTaskInformation(String taskId);

    public Map selectWorkFlow(String className,
                                String taskType,
                                String status,
                                String traceId);

    public List selectLastQueue(String taskId);

    public void insertChangeTask(String taskId,
                                    String lastRevisionId);

    public Map selectChangeTaskInformation(String taskId);

    public Map selectCaInformation(String actionId);

    /**
     * Effective start date and revision are Strings. The raw List result must be cast by the
     * caller.
     */
    public List selectAllActiveTasks(String taskId,
                                    String taskType,
                                    String sourceId,
                                    String status,
                                    String seriesId,
                                    String effectiveStartDate,
                                    String revision);

    public boolean selectMultiMediaObjectTaskExists(String revision);

    int updateAllRelatedTaskStatusBasedOnObjectId(String objectId,
                                                String changeStatus);

    public List selectTaskInformationForUpdateOrderWorkFlow(String taskId);

    String selectFirstQueueForWorkflow(String className,
                                        String taskType,
                                        String workflow);

    /**
     * All keys after the task id are Numbers.
     */
    Map selectActiveTaskInfo(String taskId,
                            Number plkey,
                            Number revision,
                            Number executingOrgNodeId);

    void setTaskToPLM(String taskId,
                        String objectId,
                        String objectType,
                        String revision,
                        String status);
    
}
