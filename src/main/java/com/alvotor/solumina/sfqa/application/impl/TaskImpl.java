/*
 * Walks a task workflow from a starting task type, queue type and status and reports the queues it
 * would insert tasks into. getNextTask does the walk through taskDao. getNextTaskSubstring wraps a
 * truncated copy of that result in a one-row list, and returnPriorTask only delegates to the
 * discrepancy collaborator. Both collaborators are set through setters.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.ITask;
import com.alvotor.solumina.sfqa.dao.ITaskDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class TaskImpl implements ITask {

    private ITaskDao taskDao = null;

    private IDiscrepancy discrepancy = null;

    public void returnPriorTask(String taskId, String oldQueueType, String newQueueType, String notes, String taskType) {
        discrepancy.returnPriorTask(taskId, oldQueueType, newQueueType, notes, taskType);
    }

    public String getNextTask(String taskType, String queueType, String status) {

        String fromTaskType = taskType;
        String fromQueueType = queueType;
        String fromStatus = status;

        String toTaskType = null;
        String toQueueType = null;
        String toStatus = null;
        String newTaskAction = null;

        StringBuffer taskList = new StringBuffer();
        boolean continueLoop = true;
        // Stores each visited state as a three-element List, whose equals compares contents, so a
        // repeated triple is caught even though a new array is built each pass.
        Set visitedStates = new HashSet();

        // Follow the workflow until it ends, returns to the starting task or revisits a state
        while (continueLoop) {
            if (!visitedStates.add(Arrays.asList(new String[] { fromTaskType, fromQueueType, fromStatus }))) {
                break;
            }
            // Always passes the literal REJECT as the fourth argument. Only the first returned row
            // is followed, and an empty list ends the walk.
            List workFlowInformationList = taskDao.selectWorkFlowInformation(fromTaskType, fromQueueType, fromStatus,
                    "REJECT");
            Iterator workFlowInformationIterator = workFlowInformationList.listIterator();
            if (workFlowInformationIterator.hasNext()) {
                Map workFlowInformationMap = (Map) workFlowInformationIterator.next();
                toTaskType = (String) workFlowInformationMap.get("TO_TASK_TYPE");
                toQueueType = (String) workFlowInformationMap.get("TO_QUEUE_TYPE");
                toStatus = (String) workFlowInformationMap.get("TO_STATUS");
                newTaskAction = (String) workFlowInformationMap.get("NEW_TASK_ACTION");
                // Stops once the chain comes back to the starting task, queue and status. A cycle
                // that never reaches the start stops when a state is reached a second time.
                if (StringUtils.equals(toTaskType, taskType) && StringUtils.equals(toQueueType, queueType)
                        && StringUtils.equals(toStatus, status)) {
                    continueLoop = false;
                } else {
                    // Only a step leaving an ACCEPT or COMPLETE status with action INSERT records
                    // its target queue. Example: from (T, Q1, ACCEPT), a row to (T, Q2, OPEN) with
                    // INSERT appends "Q2\n"; if (T, Q2, OPEN) has no row, the result is "Q2\n".
                    if (StringUtils.equals(fromStatus, "ACCEPT")
                            || StringUtils.equals(fromStatus, StringUtils.upperCase("Complete"))) {
                        if (StringUtils.equals(newTaskAction, StringUtils.upperCase("Insert"))) {
                            taskList.append(toQueueType).append("\n");
                        }
                    }

                    fromTaskType = toTaskType;
                    fromQueueType = toQueueType;
                    fromStatus = toStatus;
                }
            } else {
                continueLoop = false;
            }
        }
        // An empty list of queues comes back as a single space rather than an empty string.
        return StringUtils.defaultIfEmpty(taskList.toString(), " ");
    }

    public List getNextTaskSubstring(String taskType, String queueType, String status) {
        String task_list = getNextTask(taskType, queueType, status);
        // Keeps at most the first 255 characters, so a 300-character list is cut to 255 and a
        // shorter one comes back whole.
        String taskSubstring = StringUtils.substring(task_list, 0, 255);
        List list = new ArrayList();
        Map map = new HashMap();
        map.put("TASK_LIST", taskSubstring);
        list.add(map);
        return list;
    }

    public void setTaskDao(ITaskDao taskDao) {
        this.taskDao = taskDao;
    }

    public void setDiscrepancy(IDiscrepancy discrepancy) {
        this.discrepancy = discrepancy;

    }

}
