/*
 * Holds the work-flow service for task types. It keeps the per-queue setup rows (task class, next
 * queue, reject queue), turns them into status-transition rows when setup is completed, and
 * handles task status changes after discrepancy and corrective-action checks. The setup mutators
 * each first reject protected task types and register any queue they name as a queue type.
 * completeWorkFlowSetup validates every setup row, deletes the old transitions, writes new ones,
 * adds an INITIAL entry, marks the task type COMPLETE and grants queue privileges. Status changes
 * pass through the workFlowUpdate overloads to the injected task service. Errors are reported by
 * message id through message.raiseError.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWorkFlow;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfor.dao.IFndDao;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.IAlterationGet;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IOfdRearrange;
import com.alvotor.solumina.sfwid.application.IOperationComplete;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * <p>
 * Defines the operations for setting up the work flow for a task type.
 * 
 */
public class WorkFlowImpl implements IWorkFlow
{
  /**
   * Used only to log caught data-access exceptions, at debug or info level.
   */
  private Log logger = LogFactory.getLog(getClass());

  /**
   * Every validation failure in this class is reported through this, by message id and optional
   * arguments.
   */
  private IMessage message = null;
  /**
   * Checks mandatory fields in insertWorkFlowSetup and user privileges in deleteWorkFlow and
   * completeWorkFlowSetup.
   */
  private IValidator validator = null;
  /**
   * Does all reads and writes of setup rows, transition rows, queue types, task-type status and
   * queue privileges.
   */
  private IWorkFlowDao workFlowDao = null;
  private IDocumentTypeDao documentTypeDao = null;
  private IEvent event = null;
  private ITaskDao taskDao = null;
  private IDiscrepancyItemDao discrepancyItemDao = null;
  private IDiscrepancyDao discrepancyDao = null;
  private IOrderDao orderDao = null;
  private ICaDao caDao = null;
  /**
   * Called only in completeDiscrepancyItemPre, when the disposition's RETURN_TO_VENDOR flag is Y
   * and the discrepancy is not SQA or AUDIT.
   */
  private ICircularDependencyLeaf6 circularDependencyLeaf6 = null;
  @Reference
  private IWrapUtils valueWrapper = null;
  @Reference
  private IDiscrepancy discrepancy = null;
  @Reference
  private ICa ca = null;
  @Reference
  private ITask task;
  @Reference
  private IOperationComplete operationComplete;
  @Reference
  private IFndDao fndDao;
  @Reference
  private IHtReferenceText htReferenceText;
  @Reference
  private IAlterationGet alterationGet;
  @Reference
  private IOfdRearrange ofdRearrange;

  /**
   * {@inheritDoc}
   */
  public void insertWorkFlowSetup(String taskType, String queue, String taskClass, String nextQueue, String rejectQueue)
  {
    // Task type, task class and queue are mandatory here. Next and reject queues may be empty, and
    // an empty next queue marks the last queue of the flow.
    validator.checkMandatoryField("Task Type", taskType);
    validator.checkMandatoryField("Task Class", taskClass);
    validator.checkMandatoryField("Queue", queue);
    // Protected task types are rejected before anything is written, so no queue types get created
    // for them.
    validateDocumentWorkFlow(taskType);

    String userName = ContextUtil.getUsername();

    // Each named queue is registered as a queue type if it is missing, so the setup row can refer
    // to it. Empty values are skipped: queue QA, next queue "" and reject queue REWORK check only
    // QA and REWORK.
    if (StringUtils.isNotEmpty(queue))
    {
      // The following if condition checks that the queue already exist in the
      // queue type
      boolean QueueExists = workFlowDao.selectQueueTypeExists(queue);
      if (!QueueExists)
      {
        // if the queue does not exists..it adds this queue to the queue type
        workFlowDao.insertQueueType(queue, null, userName);
      }
    }

    if (StringUtils.isNotEmpty(nextQueue))
    {
      boolean QueueExists = workFlowDao.selectQueueTypeExists(nextQueue);
      if (!QueueExists)
      {
        // if the queue does not exists..it adds this queue to the queue type
        workFlowDao.insertQueueType(nextQueue, null, userName);
      }
    }

    if (StringUtils.isNotEmpty(rejectQueue))
    {
      boolean QueueExists = workFlowDao.selectQueueTypeExists(rejectQueue);
      if (!QueueExists)
      {
        // if the queue does not exists..it adds this queue to the queue type
        workFlowDao.insertQueueType(rejectQueue, null, userName);
      }
    }

    // StringUtils.equals matches only a real null, not "". For an ending row the DAO is asked
    // whether a conflicting row already exists for this task type and queue, and if so MFI_54913
    // is raised. Completion later needs exactly one row whose next queue is null.
    if (StringUtils.equals(nextQueue, null))
    {
      boolean taskTypeExists = workFlowDao.selectTaskTypeExists(taskType, queue, false);
      if (taskTypeExists)
      {
        message.raiseError("MFI_54913");
      }

    }
    // A DataIntegrityViolationException from the insert, a database constraint violation, is
    // logged and turned into MFI_54895 with the queue and task type as arguments.
    try
    {
      workFlowDao.insertWorkFlowSetup(taskType, queue, taskClass, nextQueue, rejectQueue, ContextUtil.getUsername());
    }
    catch (DataIntegrityViolationException dataIntegrityViolationException)
    {
      logger.debug(dataIntegrityViolationException.getMessage());

      message.raiseError("MFI_54895", (queue), (taskType));
    }
  }

  /**
   * checks protected task , if so, raises error MFI_E8E9E93A14104810A102F372D79B5003
   */
  private void validateDocumentWorkFlow(String taskType)
  {
    // Shared by all five setup mutators. When the document-type DAO reports this task type as
    // protected, the protected-task error is raised.
    boolean isTaskTypeProtected = documentTypeDao.selectIsTaskTypeProtected(taskType);
    if (isTaskTypeProtected)
    {
      message.raiseError("MFI_E8E9E93A14104810A102F372D79B5003");

    }
  }

  /**
   * {@inheritDoc}
   */
  public void updateWorkFlowSetup(String taskType, String queue, String taskClass, String nextQueue, String rejectQueue)
  {

    // Unlike insertWorkFlowSetup, no mandatory-field checks are made here. Otherwise queues are
    // registered the same way.
    validateDocumentWorkFlow(taskType);
    String userName = ContextUtil.getUsername();

    if (StringUtils.isNotEmpty(queue))
    {
      // The following if condition checks that the queue already exist in the
      // queue type
      boolean QueueExists = workFlowDao.selectQueueTypeExists(queue);
      if (!QueueExists)
      {
        // if the queue does not exists..it adds this queue to the queue type
        workFlowDao.insertQueueType(queue, null, userName);
      }
    }

    if (StringUtils.isNotEmpty(nextQueue))
    {
      boolean QueueExists = workFlowDao.selectQueueTypeExists(nextQueue);
      if (!QueueExists)
      {
        // if the queue does not exists..it adds this queue to the queue type
        workFlowDao.insertQueueType(nextQueue, null, userName);
      }
    }
    if (StringUtils.isNotEmpty(rejectQueue))
    {
      boolean QueueExists = workFlowDao.selectQueueTypeExists(rejectQueue);
      if (!QueueExists)
      {
        // if the queue does not exists..it adds this queue to the queue type
        workFlowDao.insertQueueType(rejectQueue, null, userName);
      }
    }

    // The same ending-row conflict check as on insert, but the DAO gets true as its third argument
    // instead of false.
    if (StringUtils.equals(nextQueue, null))
    {
      boolean taskTypeExists = workFlowDao.selectTaskTypeExists(taskType, queue, true);
      if (taskTypeExists)
      {
        message.raiseError("MFI_54913");
      }

    }

    // A count of zero means no setup row matched the task type and queue, so nothing was updated.
    // MFI_54896 is raised.
    int rowCount = workFlowDao.updateWorkFlowSetup(taskType, queue, taskClass, nextQueue, rejectQueue, ContextUtil.getUsername());
    if (rowCount == 0)
    {
      message.raiseError("MFI_54896");
    }
  }

  /**
   * {@inheritDoc}
   */

  public void deleteWorkFlowSetup(String taskType, String queue)
  {

    validateDocumentWorkFlow(taskType);
    // Deleting a setup row leaves any compiled transitions for the task type as they are. Those
    // are replaced only by deleteWorkFlow or by completing setup again.
    int rowCount = workFlowDao.deleteWorkFlowSetup(taskType, queue);
    if (rowCount == 0)
    {
      message.raiseError("MFI_54896");
    }
  }

  /**
   * {@inheritDoc}
   */
  public void deleteWorkFlow(String fromTaskType)
  {
    // Needs the CONFIG_UPDATE privilege, then the protection check, before anything is removed.
    validator.checkUserPrivilege("CONFIG_UPDATE");

    validateDocumentWorkFlow(fromTaskType);

    // Removes the compiled transitions and puts the task type back to IN PROCESS. This reverses
    // the COMPLETE status that completeWorkFlowSetup sets.
    workFlowDao.deleteWorkFlow(fromTaskType);
    workFlowDao.updateTaskType(fromTaskType, "IN PROCESS");
  }

  /**
   * {@inheritDoc}
   */
  public void completeWorkFlowSetupPre(String taskType)
  {
    // When the task type already exists, this shows UDV MFI_1008525 in Insert mode instead of
    // completing. For task type NCR the parameter string is "TASK_TYPE=NCR". Otherwise completion
    // runs directly.
    boolean taskTypeExists = workFlowDao.selectTaskTypeExists(taskType);

    if (taskTypeExists)
    {
      StringBuffer parameters = new StringBuffer();
      parameters.append("TASK_TYPE=").append(taskType);

      event.showUdv("MFI_1008525", "Insert", null, null, parameters.toString());

    }
    else
    {
      completeWorkFlowSetup(taskType);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void completeWorkFlowSetup(String taskType)
  {

    // Completion needs the SYSADMIN_EDIT privilege.
    validator.checkUserPrivilege("SYSADMIN_EDIT");

    // Reads SETUP_STATUS from the first returned row. The list must hold at least one row, because
    // get(0) on an empty list throws IndexOutOfBoundsException.
    String setupStatus = (String) ((Map) workFlowDao.selectSetupStatus(taskType).get(0)).get("SETUP_STATUS");

    // upperCase("Complete") gives "COMPLETE". A task type already completed is reported with
    // MFI_54993 and its name.
    if (StringUtils.equals(setupStatus, StringUtils.upperCase("Complete")))
    {
      message.raiseError("MFI_54993", taskType);
    }
    validateDocumentWorkFlow(taskType);

    // Exactly one setup row is allowed to end the flow. A count of 0 or 2 or more raises
    // MFI_54933.
    int rowCount = workFlowDao.selectTaskTypeCountWhenNextQueueIsNull(taskType);
    if (rowCount != 1)
    {
      message.raiseError("MFI_54933");
    }

    // The same list is walked twice. The first pass only validates, and deleteWorkFlow and the
    // inserts come after that pass has covered every row.
    List workFlowSetupList = workFlowDao.selectWorkFlowSetup(taskType);

    Iterator workFlowSetupIterator = workFlowSetupList.listIterator();
    Map row = new HashMap();
    String queue = null;
    String taskClass = null;
    String nextQueue = null;
    String rejectQueue = null;
    String endingTaskFlagAsNextQueue = null;

    while (workFlowSetupIterator.hasNext())
    {
      row = (Map) workFlowSetupIterator.next();

      queue = (String) row.get("QUEUE");
      taskClass = (String) row.get("TASK_CLASS");
      nextQueue = (String) row.get("NEXT_QUEUE");
      rejectQueue = (String) row.get("REJECT_QUEUE");

      // The task class must be exactly ACTION or APPROVAL, compared case-sensitively.
      if (!(StringUtils.equals(taskClass, "ACTION")) && !(StringUtils.equals(taskClass, "APPROVAL")))
      {
        message.raiseError("MFI_54953", (taskType), (queue));
      }

      // Each non-null next or reject queue must itself be a setup queue of this task type. For
      // example, row QA with next queue SHIP needs a setup row for SHIP, or MFI_54956 is raised.
      if (!StringUtils.equals(nextQueue, null))
      {
        boolean taskTypeExists = workFlowDao.selectTaskTypeExistsForQueue(taskType, nextQueue);
        if (!taskTypeExists)
        {
          message.raiseError("MFI_54956", nextQueue);
        }

      }
      if (!StringUtils.equals(rejectQueue, null))
      {
        boolean taskTypeFlag = workFlowDao.selectTaskTypeExistsForQueue(taskType, rejectQueue);
        if (!taskTypeFlag)
        {
          message.raiseError("MFI_54957", rejectQueue);
        }

      }
    }

    // Old transitions are removed first, so the rows written below replace the previous set
    // instead of adding to it.
    workFlowDao.deleteWorkFlow(taskType);

    workFlowSetupIterator = workFlowSetupList.listIterator();

    while (workFlowSetupIterator.hasNext())
    {
      row = (Map) workFlowSetupIterator.next();

      queue = (String) row.get("QUEUE");
      taskClass = (String) row.get("TASK_CLASS");
      nextQueue = (String) row.get("NEXT_QUEUE");
      rejectQueue = (String) row.get("REJECT_QUEUE");

      // Y only on the row with a null next queue. It goes onto the transitions that finish that
      // queue's work.
      if (nextQueue == null)
      {
        endingTaskFlagAsNextQueue = "Y";
      }
      else
      {
        endingTaskFlagAsNextQueue = null;
      }
      // The insert arguments are from task type, from queue and from status, then to task type, to
      // queue and to status. After that come a seventh value (INSERT, set only on moves into
      // another queue), the ending flag and the user. For ACTION with next queue SHIP and reject
      // queue REWORK, this writes IN QUEUE to ACTIVE, IN QUEUE to COMPLETE, ACTIVE to COMPLETE,
      // COMPLETE to SHIP, then three reject rows: seven in all.
      if (StringUtils.equals(taskClass, "ACTION"))
      {
        workFlowDao.insertWorkFlow(taskType, queue, "IN QUEUE", taskType, queue, "ACTIVE", null, null, ContextUtil.getUsername());

        workFlowDao.insertWorkFlow(taskType, queue, "IN QUEUE", taskType, queue, StringUtils.upperCase("Complete"), null, endingTaskFlagAsNextQueue, ContextUtil
          .getUsername());

        workFlowDao.insertWorkFlow(taskType, queue, "ACTIVE", taskType, queue, StringUtils.upperCase("Complete"), null, endingTaskFlagAsNextQueue, ContextUtil
          .getUsername());

        if (!StringUtils.equals(nextQueue, null))
        {
          workFlowDao.insertWorkFlow(taskType, queue, StringUtils.upperCase("Complete"), taskType, nextQueue, "IN QUEUE", StringUtils.upperCase("Insert"),
            null, ContextUtil.getUsername());

        }
        // Reject rows let IN QUEUE and ACTIVE move to REJECT in the same queue. REJECT then moves
        // the task into the reject queue as IN QUEUE.
        if (!StringUtils.equals(rejectQueue, null))
        {
          workFlowDao.insertWorkFlow(taskType, queue, "IN QUEUE", taskType, queue, "REJECT", null, null, ContextUtil.getUsername());
          workFlowDao.insertWorkFlow(taskType, queue, "ACTIVE", taskType, queue, "REJECT", null, null, ContextUtil.getUsername());
          workFlowDao.insertWorkFlow(taskType, queue, "REJECT", taskType, rejectQueue, "IN QUEUE", StringUtils.upperCase("Insert"), null, ContextUtil
            .getUsername());

        }
      }

      else
      {
        // Validation allows only APPROVAL here. It follows the ACTION pattern, with ACCEPT in
        // place of COMPLETE as the finishing status and as the source of the move to the next
        // queue.
        workFlowDao.insertWorkFlow(taskType, queue, "IN QUEUE", taskType, queue, "ACTIVE", null, null, ContextUtil.getUsername());
        workFlowDao
          .insertWorkFlow(taskType, queue, "IN QUEUE", taskType, queue, "ACCEPT", null, endingTaskFlagAsNextQueue, ContextUtil.getUsername());
        workFlowDao.insertWorkFlow(taskType, queue, "ACTIVE", taskType, queue, "ACCEPT", null, endingTaskFlagAsNextQueue, ContextUtil.getUsername());
        if (!StringUtils.equals(nextQueue, null))
        {
          workFlowDao.insertWorkFlow(taskType, queue, "ACCEPT", taskType, nextQueue, "IN QUEUE", StringUtils.upperCase("Insert"), null, ContextUtil.getUsername());

        }

        if (!StringUtils.equals(rejectQueue, null))
        {

          workFlowDao.insertWorkFlow(taskType, queue, "IN QUEUE", taskType, queue, "REJECT", null, null, ContextUtil.getUsername());

          workFlowDao.insertWorkFlow(taskType, queue, "ACTIVE", taskType, queue, "REJECT", null, null, ContextUtil.getUsername());

          workFlowDao.insertWorkFlow(taskType, queue, "REJECT", taskType, rejectQueue, "IN QUEUE", StringUtils.upperCase("Insert"), null, ContextUtil
            .getUsername());

        }
      }
    }

    // The first row of the hierarchy query becomes the target of an INITIAL/INITIAL transition,
    // landing IN QUEUE. When that query returns no rows, no INITIAL transition is written.
    List workFlowSetupHierarchyList = workFlowDao.selectWorkFlowSetupWithHierarchy(taskType);

    workFlowSetupIterator = workFlowSetupHierarchyList.listIterator();

    if (workFlowSetupIterator.hasNext())
    {
      row = (Map) workFlowSetupIterator.next();

      queue = (String) row.get("QUEUE");

      workFlowDao.insertWorkFlow(taskType, "INITIAL", "INITIAL", taskType, queue, "IN QUEUE", null, null, ContextUtil.getUsername());

    }
    // Marking the type COMPLETE is what makes a second call fail the status check above.
    workFlowDao.updateTaskType(taskType, StringUtils.upperCase("Complete"));
    String userId = ContextUtil.getUsername();
    // Each queue type listed for the task type gets a privilege row for the current user when the
    // DAO finds none for that queue.
    List queueList = workFlowDao.selectQueueList(taskType);
    Iterator queueItr = queueList.listIterator();
    String queue1 = null;
    Map queueMap = new HashMap();
    while (queueItr.hasNext())
    {
      queueMap = (Map) queueItr.next();
      queue1 = (String) queueMap.get("QUEUE_TYPE");
      boolean privExists = workFlowDao.selectPriviledgeExists(queue1);
      if (!privExists)
      {
        workFlowDao.insertPriviledge(userId, queue1, null, null);
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  public void workFlowUpdate(String taskId, String toTaskType, String toQueueType, String toStatus, String notes)
  {
    // The shortest overload defaults blockEdit to 0 and orderId and calledFrom to null. Each
    // overload forwards to the next longer one until the ten-argument version.
    workFlowUpdate(taskId, toTaskType, toQueueType, toStatus, notes, NumberUtils.INTEGER_ZERO, null, null);

  }

  /**
   * {@inheritDoc}
   */
  public void workFlowUpdate(String taskId, String toTaskType, String toQueueType, String toStatus, String notes, Number blockEdit)
  {
    // Passes orderId and calledFrom as null.
    workFlowUpdate(taskId, toTaskType, toQueueType, toStatus, notes, blockEdit, null, null);
  }

  /**
   * {@inheritDoc}
   */
  public void workFlowUpdate(String taskId, String toTaskType, String toQueueType, String toStatus, String notes, Number blockEdit, String orderId,
    String calledFrom)
  {
    // Passes documentType and slideModifyFlag as null.
    workFlowUpdate(taskId, toTaskType, toQueueType, toStatus, notes, blockEdit, orderId, calledFrom, null, null);
  }

  /**
   * {@inheritDoc}
   */
  public void completeDiscrepancyItemPre(String taskId, String toTaskType, String toQueueType, String toStatus, String notes, Number blockEdit,
    String orderId, String calledFrom, String documentType, Number slideModifyFlag)
  {
    // Becomes true only when a rework-order confirmation UDV is shown. In that case the status
    // update is not made by this call.
    boolean showUDV = false;
    Map taskInformationRow = new HashMap();

    // A missing task shows up as EmptyResultDataAccessException. It is caught so the empty-map
    // check below can report INVALID_TASK_STATUS_CHANGE with the target status.
    try
    {
      taskInformationRow = taskDao.selectTaskInformation(taskId);
    }
    catch (EmptyResultDataAccessException erdae)
    {
      logger.debug(erdae.getMessage(), erdae);
    }

    if (MapUtils.isEmpty(taskInformationRow))
    {
      message.raiseError("INVALID_TASK_STATUS_CHANGE", toStatus);
    }

    String fromTaskType = (String) taskInformationRow.get("TASK_TYPE");
    String fromQueueType = (String) taskInformationRow.get("QUEUE_TYPE");
    String fromTaskStatus = (String) taskInformationRow.get("STATUS");

    String orderNo = "";
    // Looks up the ending flag of the transition from the task's current task type, queue and
    // status to the requested ones.
    String endingTaskFlag = selectEndingTaskFlag(fromTaskType, fromQueueType, fromTaskStatus, toTaskType, toQueueType, toStatus);

    String tempDiscrepancyId = null;
    Number tempDiscrepancyLineNo = null;
    String tempOrderId = null;
    // Stays empty unless the disposition lookup runs. isValidToCompleteOrder then treats it as not
    // Y and allows the update.
    String dispositionInstructionFlag = "";

    // A REJECT target, in any case, skips every discrepancy check and goes straight to the
    // completion check.
    if (!StringUtils.equalsIgnoreCase(toStatus, "REJECT"))
    {

      Map discrepancyIdLineNo = taskDao.selectDispositionTask(taskId);

      tempDiscrepancyId = (String) discrepancyIdLineNo.get("DISC_ID");
      tempDiscrepancyLineNo = (Number) discrepancyIdLineNo.get("DISC_LINE_NO");

      // The block check runs before any disposition logic, so an incomplete block stops even a
      // non-ending transition.
      raiseErrorIfMandatoryBlocksAreIncomplete(tempDiscrepancyId, tempDiscrepancyLineNo, fromQueueType, toStatus);

      // Disposition, order and sample checks are made only for a transition whose ending flag is
      // Y.
      if (StringUtils.equals(endingTaskFlag, "Y"))
      {
        try
        {
          Map discrepancyItemInformation = discrepancyItemDao.selectDiscrepancyItemInformation(tempDiscrepancyId, tempDiscrepancyLineNo);

          tempOrderId = (String) discrepancyItemInformation.get("ORDER_ID");

          String dispositionType = (String) discrepancyItemInformation.get("DISP_TYPE");
          String discrepancyType = (String) discrepancyItemInformation.get("DISC_TYPE");
          String serialFlag = (String) discrepancyItemInformation.get("SERIAL_FLAG");

          // The reject, scrap, return-to-vendor and disposition-instruction flags come from the
          // disposition type paired with the discrepancy type.
          Map dispositionItemInformation = discrepancyDao.selectDispositionType(dispositionType, discrepancyType);

          String rejectFlag = (String) dispositionItemInformation.get("REJECT_FLAG");
          String scrapFlag = (String) dispositionItemInformation.get("SCRAP_FLAG");
          String returnToVendor = (String) dispositionItemInformation.get("RETURN_TO_VENDOR");
          dispositionInstructionFlag = (String) dispositionItemInformation.get("DISP_INSTR_FLAG");

          if (StringUtils.isNotEmpty(tempOrderId))
          {
            orderNo = orderDao.selectOrderNumberByOrderId(tempOrderId);

          }

          boolean isDiscrepancyTypeSQA = isDiscrepancyTypeSQA(tempDiscrepancyId);

          boolean mfgInspOrderLinked = isManufacturingInspectionOrderLinked(tempOrderId, tempDiscrepancyId, tempDiscrepancyLineNo, serialFlag, scrapFlag,
            isDiscrepancyTypeSQA);

          // Return-to-vendor wins over the sample check. Only when it is not Y, or the discrepancy
          // is SQA or AUDIT, does the rework-sample check run.
          if (StringUtils.equals(returnToVendor, "Y") && !isDiscrepancyTypeSQA)
          {
            circularDependencyLeaf6.validateForReturnToVendorFlag(tempDiscrepancyId, tempDiscrepancyLineNo);
          }

          else
          {
            // These tests repeat the ones inside isManufacturingInspectionOrderLinked. That method
            // returns false whenever they fail.
            if (StringUtils.isNotEmpty(tempOrderId) && !isDiscrepancyTypeSQA && StringUtils.equals(serialFlag, "N") && StringUtils.equals(scrapFlag, "Y")
              && mfgInspOrderLinked)
            {
              showUDV = displayMessageForSamplesUsedInReworkOrder(tempDiscrepancyId, tempDiscrepancyLineNo, documentType, taskId, toTaskType, toQueueType,
                toStatus, orderId, tempOrderId, blockEdit, notes, calledFrom);

            }
          }
        }
        catch (IncorrectResultSizeDataAccessException e)
        {
          logger.debug(e.getMessage(), e);
        }
      }
    }

    // Both the rework confirmation and the order-completion confirmation stop this call from
    // updating the task.
    if (!(showUDV))
    {
      if (isValidToCompleteOrder(taskId, toTaskType, toQueueType, toStatus, endingTaskFlag, documentType, dispositionInstructionFlag, orderId, tempOrderId, blockEdit, notes))
      {
        workFlowUpdate(taskId, toTaskType, toQueueType, toStatus, notes, blockEdit, orderId, calledFrom, documentType, slideModifyFlag);
      }
    }
    // The DiscrepancyItemInformation context entry is cleared whether or not the update ran.
    ContextUtil.getUser().getContext().set("DiscrepancyItemInformation", null);
  }

  /**
   * Checks if Manufacturing Inspection is linked or not
   * 
   * @param orderId order id
   * @param discrepancyId disc id
   * @param discrepancyLineNo disc line no
   * @param serialFlag serial flag
   * @param scrapFlag scrap flag
   * @param isDiscrepancyTypeSQA ISDiscrepancyTypeSQA
   * @return true is Manufacturing Inspection order id is linked else false
   */
  protected boolean isManufacturingInspectionOrderLinked(String orderId, String discrepancyId, Number discrepancyLineNo, String serialFlag, String scrapFlag,
    boolean isDiscrepancyTypeSQA)

  {
    // The serial rows are always queried but are examined only when every condition below holds.
    boolean mfgInspOrderLinked = false;
    @SuppressWarnings("rawtypes")
    List discrepancyItemSerialList = discrepancyDao.selectDiscrepancyItemSerialInformation(discrepancyId, discrepancyLineNo);
    // Under these conditions the serial list must be non-empty. Only its first row's SAMPLE_NO is
    // checked, and a non-null value counts as linked.
    if (StringUtils.isNotEmpty(orderId) && !isDiscrepancyTypeSQA && StringUtils.equals(serialFlag, "N") && StringUtils.equals(scrapFlag, "Y"))
    {
      @SuppressWarnings("rawtypes")
      Map discItemSerialMap = ((Map) discrepancyItemSerialList.get(0));
      Number sampleNo = (Number) discItemSerialMap.get("SAMPLE_NO");
      if (sampleNo != null)
      {
        mfgInspOrderLinked = true;
      }
    }
    return mfgInspOrderLinked;

  }

  /**
   * Checks the discrepancy type
   * 
   * @param discrepancyId discrepancy id
   * @return true if discrepancy type is SQA or Audit
   */
  protected boolean isDiscrepancyTypeSQA(String discrepancyId)

  {
    boolean isDiscrepancyTypeSQA = false;
    // The match is case-sensitive against SQA and AUDIT, so "Sqa" or "Audit" return false.
    String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
    if (StringUtils.equals(instructionType, "SQA") || StringUtils.equals(instructionType, StringUtils.upperCase("Audit")))
    {
      isDiscrepancyTypeSQA = true;
    }
    return isDiscrepancyTypeSQA;

  }

  /**
   * Checks the order for completion
   * 
   * @param taskId task id
   * @param toTaskType to task type
   * @param toQueueType to queue type
   * @param toStatus to status
   * @param endingTaskFlag end task flag
   * @param documentType document type
   * @param dispositionInstructionFlag disposition instruction flag
   * @param orderId order id
   * @param tempOrderId temp order id
   * @param blockEdit block edit
   * @param notes notes
   * @return true if the order is valid for completion else false
   */
  protected boolean isValidToCompleteOrder(String taskId, String toTaskType, String toQueueType, String toStatus, String endingTaskFlag, String documentType,
    String dispositionInstructionFlag, String orderId, String tempOrderId, Number blockEdit, String notes)
  {
    boolean validToCompleteOrder = true;
    // Checked only for an ending transition whose disposition requires instructions on an existing
    // order. In every other case the method returns true.
    if (StringUtils.equals(endingTaskFlag, "Y") && StringUtils.equals(dispositionInstructionFlag, "Y") && !StringUtils.isEmpty(tempOrderId))
    {
      // A non-empty text from operationComplete means the order cannot be completed yet. That text
      // is sent to the confirmation UDV.
      String messageText = operationComplete.isvalidToCompleteOrder(tempOrderId);

      if (StringUtils.isNotEmpty(messageText))
      {
        validToCompleteOrder = false;
        StringBuffer parameters = new StringBuffer();
        String udvId = "MFI_5E82E5EEB7CC4F7B8277537913218C4F";

        // Parameters form one comma-separated key=value string. StringBuffer appends null as
        // "null", so null notes become "NOTES=null", and blockEdit 0 gives "@TEXTMODIFIED=0".
        parameters.append("TASK_ID=").append(taskId).append(",TASK_TYPE=").append(toTaskType).append(",QUEUE_TYPE=").append(toQueueType).append(",STATUS=")
          .append(toStatus).append(",NOTES=").append(notes).append(",@TEXTMODIFIED=").append(blockEdit).append(",ORDER_ID=").append(orderId)
          .append(",DOC_TYPE=").append(documentType).append(",MESSAGE_TEXT=").append(messageText);

        event.showUdv(udvId, "Update", LanguageUtils.getMessage("confirmation"), null, parameters.toString());
      }

    }
    return validToCompleteOrder;

  }

  /**
   * Checks for the re-work order of samples to be scrapped
   * 
   * @param discrepancyId discrepancy id
   * @param discrepancyLineNo discrepancy line number
   * @param documentType document type
   * @param taskId task id
   * @param toTaskType to task type
   * @param toQueueType to queue type
   * @param toStatus to status
   * @param orderId order id
   * @param tempOrderId order id
   * @param blockEdit block edit
   * @param notes notes
   * @param calledFrom called from
   * @return true if the samples to be scrapped is associated to any re-work order else false
   */
  protected boolean displayMessageForSamplesUsedInReworkOrder(String discrepancyId, Number discrepancyLineNo, String documentType, String taskId,
    String toTaskType, String toQueueType, String toStatus, String orderId, String tempOrderId, Number blockEdit, String notes, String calledFrom)

  {
    boolean showUDV = false;
    @SuppressWarnings("rawtypes")
    List sampleNumberList = discrepancyDao.selectDiscrepancySamples(discrepancyId, discrepancyLineNo);
    String samples = "";
    @SuppressWarnings("rawtypes")
    Iterator sampleNumberListIterator = sampleNumberList.listIterator();
    if (sampleNumberListIterator.hasNext())
    {
      @SuppressWarnings("rawtypes")
      Map sampleNumberMap = (Map) sampleNumberListIterator.next();
      samples = (String) sampleNumberMap.get("SAMPLE_NOS");

    }
    @SuppressWarnings("rawtypes")
    List samplesIncludedInReworkOrders = discrepancyDao.selectSampleNoUsedInRelatedReworkOrder(tempOrderId, samples);
    String reworkOrders = "";
    String samplesList = null;
    @SuppressWarnings("rawtypes")
    Iterator samplesIncludedInReworkOrdersiterator = samplesIncludedInReworkOrders.listIterator();
    if (samplesIncludedInReworkOrdersiterator.hasNext())
    {
      // Builds two comma-joined lists, one of rework order numbers and one of sample numbers. A
      // value is skipped when the text built so far already contains it, so samples 3, 5, 3 give
      // "3,5".
      while (samplesIncludedInReworkOrdersiterator.hasNext())
      {
        @SuppressWarnings("rawtypes")
        Map samplesIncludedInReworkOrdersMap = (Map) samplesIncludedInReworkOrdersiterator.next();
        String reworkOrderNo = (String) samplesIncludedInReworkOrdersMap.get("ORDER_NO");
        Number sampleNo = (Number) samplesIncludedInReworkOrdersMap.get("SAMPLE_NO");
        if (reworkOrders.isEmpty())
        {
          reworkOrders = reworkOrderNo;
        }
        else
        {
          if (!(reworkOrders.contains(reworkOrderNo)))
          {
            reworkOrders = reworkOrders + ',' + reworkOrderNo;
          }

        }
        if (samplesList == null)
        {
          // sampleNo must be non-null here, because toString is called on it directly.
          samplesList = sampleNo.toString();
        }
        else
        {
          if (!(samplesList.contains(sampleNo.toString())))
          {
            samplesList = samplesList + ',' + sampleNo.toString();
          }
        }
      }
    }
    // The UDV is shown only when both lists are non-empty. Returning true then makes the caller
    // skip the update.
    if (StringUtils.isNotEmpty(samplesList) && StringUtils.isNotEmpty(reworkOrders))
    {
      displayConfirmationMessageForReworkOrder(orderId, documentType, toQueueType, toTaskType, toStatus, taskId, samplesList, reworkOrders, notes, blockEdit,
        calledFrom);

      showUDV = true;
    }
    return showUDV;
  }

  /**
   * Displays message in case samples used in re-work order
   * 
   * @param orderId order id
   * @param documentType document type
   * @param toQueueType to queue type
   * @param toTaskType to task type
   * @param toStatus to status
   * @param taskId task id
   * @param samplesList samples list
   * @param reworkOrders re-work order
   * @param notes notes
   * @param blockEdit block edit
   * @param calledFrom called from
   */
  protected void displayConfirmationMessageForReworkOrder(String orderId, String documentType, String toQueueType, String toTaskType, String toStatus,
    String taskId, String samplesList, String reworkOrders, String notes, Number blockEdit, String calledFrom)
  {
    StringBuffer params = new StringBuffer();
    String confirmationString = "";

    // The message text holds the comma-joined sample and order lists. Unlike the other values, it
    // is passed through valueWrapper before being appended to the comma-separated parameter
    // string.
    confirmationString = "The selected Sample Nos " + samplesList + " are included in Rework Order(s) " + reworkOrders
      + " Scrapping or Returning these samples may or may NOT affect their status in the Rework Order(s).";
    params.append("TASK_ID=" + taskId).append(",TASK_TYPE=").append(toTaskType).append(",QUEUE_TYPE=").append(toQueueType).append(",STATUS=")
      .append(toStatus).append(",NOTES=").append(notes).append(",@TEXTMODIFIED=").append(blockEdit).append(",ORDER_ID=").append(orderId).append(",DOC_TYPE=")
      .append(documentType).append(",CALLED_FROM=").append(calledFrom).append(",MESSAGE_TEXT=").append(valueWrapper.wrapValue(confirmationString));
    // Same parameter layout as the order-completion UDV, plus CALLED_FROM.
    event.showUdv("MFI_C9129B2BA5C74604AC0B4A1EEE69B3AF", "Update", LanguageUtils.getMessage("confirmation"), null, params.toString());

  }

  /**
   * checks for mandatory blocks incomplete, in case it is incomplete raises error MFI_A1E007A076ED4BF1B1119D00238A50AD
   * 
   * @param discrepancyId disc id
   * @param discrepancyLineNo discrepancy line no
   * @param fromQueueType from queue
   * @param toStatus to status
   */
  protected void raiseErrorIfMandatoryBlocksAreIncomplete(String discrepancyId, Number discrepancyLineNo, String fromQueueType, String toStatus)
  {

    // COMPLETE or ACCEPT, in any case, triggers the check. Any row returned for the discrepancy
    // line in the current (from) queue raises the error.
    if (StringUtils.equalsIgnoreCase(toStatus, "Complete") || StringUtils.equalsIgnoreCase(toStatus, "ACCEPT"))
    {
      @SuppressWarnings("rawtypes")
      List priorityBlocksList = discrepancyDao.selectHighPriorityBlock(discrepancyId, discrepancyLineNo, fromQueueType);

      if (!priorityBlocksList.isEmpty())
      {
        message.raiseError("MFI_A1E007A076ED4BF1B1119D00238A50AD");
      }
    }
  }

  /**
   * Selects endingTask flag
   * 
   * @param fromTaskType from task type
   * @param fromQueueType from queue type
   * @param fromTaskStatus from task status
   * @param toTaskType to task type
   * @param toQueueType to queue type
   * @param toStatus to status
   * @return endingTaskFlag
   */
  protected String selectEndingTaskFlag(String fromTaskType, String fromQueueType, String fromTaskStatus, String toTaskType, String toQueueType,
    String toStatus)
  {
    String endingTaskFlag = null;
    try
    {
      // Spring's EmptyResultDataAccessException is a subclass of
      // IncorrectResultSizeDataAccessException. So both a missing transition row and several
      // matching rows end in this same error.
      endingTaskFlag = workFlowDao.selectEndingTaskFlag(fromTaskType, fromQueueType, fromTaskStatus, toTaskType, toQueueType, toStatus);
    }
    catch (IncorrectResultSizeDataAccessException noDataFound)
    {
      logger.debug(noDataFound.getMessage());

      message.raiseError("MFI_4513557D0DC1235DE0440003BA041A64");
    }
    return endingTaskFlag;

  }

  /**
   * {@inheritDoc}
   */
  public void completeDiscrepancyItemPreForRemoval(String taskId, String toTaskType, String toQueueType, String toStatus, String notes, Number blockEdit,
    String orderId, String calledFrom, String documentType, Number slideModifyFlag)
  {

    // Goes straight to the update, with none of the discrepancy, block or order checks made by
    // completeDiscrepancyItemPre.
    workFlowUpdate(taskId, toTaskType, toQueueType, toStatus, notes, blockEdit, orderId, calledFrom, documentType, slideModifyFlag);

  }

  /**
   * {@inheritDoc}
   */
  public void completeCorrectiveAcitonWorkFlow(String taskId, String toTaskType, String toQueueType, String toStatus, String notes, Number blockEdit,
    String orderId, String calledFrom, String documentType, Number slideModifyFlag)
  {
    // The corrective-action id comes from the task, and its queue privilege is checked before
    // anything else.
    String caId = taskDao.selectCaTaskInformation(taskId);
    ca.checkCaQueuePrivilege(caId);

    if (StringUtils.equalsIgnoreCase(toStatus, "ACCEPT") || StringUtils.equalsIgnoreCase(toStatus, "Complete"))
    {
      @SuppressWarnings("rawtypes")
      List priorityBlocksList = caDao.selectHighPriorityBlock(caId, toQueueType, null);

      if (!priorityBlocksList.isEmpty())
      {
        message.raiseError("MFI_A1E007A076ED4BF1B1119D00238A50AD");
      }

    }

    workFlowUpdate(taskId, toTaskType, toQueueType, toStatus, notes, blockEdit, orderId, calledFrom, documentType, slideModifyFlag);
    // The context entry is cleared only after the update call returns.
    ContextUtil.getUser().getContext().set("CorrectiveActionInformation", null);
  }

  /**
   * All other workFlowUpdate paths end here. It delegates to the task service with one extra
   * trailing null.
   */
  @Override
  public void workFlowUpdate(String taskId, String toTaskType, String toQueueType, String toStatus, String notes, Number blockEdit, String orderId,
    String calledFrom, String documentType, Number slideModifyFlag)
  {
    task.workFlowUpdate(taskId, toTaskType, toQueueType, toStatus, notes, blockEdit, orderId, calledFrom, documentType, slideModifyFlag, null);
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("rawtypes")
  @Override
  public Map updateWorkFlowPre(String orderId, String calledFrom, String taskId, Number blockEdit)
  {
    String alterationId = null;
    String orderStatus = null;
    // A missing order is logged at info level and leaves alterationId and orderStatus null. The
    // checks below still run.
    try
    {
      Map orderDescriptionWithExtensionMap = orderDao.selectOrderDescription(orderId);
      alterationId = (String) orderDescriptionWithExtensionMap.get("ALT_ID");
      orderStatus = (String) orderDescriptionWithExtensionMap.get("ORDER_STATUS");
    }
    catch (EmptyResultDataAccessException exception)
    {
      logger.info(exception.getMessage(), exception);
    }

    // An empty alteration type raises SFOR_16. At least one INCLUDED operation must exist, or
    // SFOR_15 is raised.
    String alterationType = alterationGet.getType(orderId);
    if (StringUtils.isEmpty(alterationType))
    {
      message.raiseError("SFOR_16");

    }

    String includedFlag = "INCLUDED";
    boolean operationDescriptionExists = fndDao.selectOperationDescriptionExists(orderId, includedFlag);

    if (!operationDescriptionExists)
    {
      message.raiseError("SFOR_15");
    }

    // A null or empty alteration id becomes "0" for the operation list query. The history check
    // below still receives the raw value, which may be null.
    String tempAlterationId = StringUtils.defaultIfEmpty(alterationId, "0");

    @SuppressWarnings("unchecked")
    List<Map<String, Comparable<?>>> operationDescriptionList = fndDao.selectOperationDescription(orderId, NumberUtils.INTEGER_ONE,
      NumberUtils.INTEGER_MINUS_ONE, tempAlterationId, includedFlag);

    Iterator operationDescriptionIterator = operationDescriptionList.listIterator();

    String operationString = null;
    String operationNumber = null;
    Number operationKey = null;

    // Collects the OPER_NO of each operation that has history into a comma list. For example,
    // operations 10 and 30 with history give "10,30", which is reported with SFOR_30.
    while (operationDescriptionIterator.hasNext())
    {
      Map operationDescriptionMap = (Map) operationDescriptionIterator.next();

      operationNumber = (String) operationDescriptionMap.get("OPER_NO");

      operationKey = (Number) operationDescriptionMap.get("OPER_KEY");
      boolean operationDescriptionHistoryExists = fndDao.selectOperationDescriptionHistoryExists(orderId, operationKey, alterationId,
        NumberUtils.INTEGER_MINUS_ONE, alterationId);

      if (operationDescriptionHistoryExists)
      {
        if (StringUtils.isEmpty(operationString))
        {
          operationString = (operationNumber);
        }
        else
        {
          operationString = operationString + "," + (operationNumber);
        }

      }
    }
    if (StringUtils.isNotEmpty(operationString))
    {
      message.raiseError("SFOR_30", operationString);
    }

    Map returnMap = null;

    // The contains test is case-sensitive against "INSTRUCTIONS". A match returns the alteration
    // task row, and anything else, including null, returns the task information row. Both get
    // ORDER_STATUS added.
    if (StringUtils.contains(calledFrom, StringUtils.upperCase("Instructions")))
    {
      String newAlterationId = htReferenceText.getAlteration(orderId);
      Map alterationTaskMap = fndDao.selectAlterationTask(orderId, newAlterationId);
      alterationTaskMap.put("ORDER_STATUS", orderStatus);
      returnMap = alterationTaskMap;

    }
    else
    {
      // Here an EmptyResultDataAccessException for a missing task is not caught, unlike in
      // completeDiscrepancyItemPre.
      Map taskDetailsMap = taskDao.selectTaskInformation(taskId);
      taskDetailsMap.put("ORDER_STATUS", orderStatus);
      returnMap = taskDetailsMap;
    }

    // Runs on both branches after the return map is built, with the fixed value MRO.
    ofdRearrange.createAutomatically(orderId, "MRO");

    return returnMap;
  }

  /**
   * @param message the message to set
   */
  public void setMessage(IMessage message)
  {
    // The fields without @Reference are assigned only through these setters, and each stays null
    // until its setter is called.
    this.message = message;
  }

  /**
   * @param validator the validator to set
   */
  public void setValidator(IValidator validator)
  {
    this.validator = validator;
  }

  /**
   * @param workFlowDao the workFlowDao to set
   */
  public void setWorkFlowDao(IWorkFlowDao workFlowDao)
  {
    this.workFlowDao = workFlowDao;
  }

  /**
   * @param event the event to set
   */
  public void setEvent(IEvent event)
  {
    this.event = event;
  }

  /**
   * @param taskDao the taskDao to set
   */
  public void setTaskDao(ITaskDao taskDao)
  {
    this.taskDao = taskDao;
  }

  /**
   * @param discrepancyItemDao the discrepancyItemDao to set
   */
  public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao)
  {
    this.discrepancyItemDao = discrepancyItemDao;
  }

  /**
   * @param discrepancyDao the discrepancyDao to set
   */
  public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao)
  {
    this.discrepancyDao = discrepancyDao;
  }

  /**
   * @param orderDao the orderDao to set
   */
  public void setOrderDao(IOrderDao orderDao)
  {
    this.orderDao = orderDao;
  }

  /**
   * @param documentTypeDao the documentTypeDao to set
   */
  public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao)
  {
    this.documentTypeDao = documentTypeDao;
  }

  /**
   * @return the caDao
   */
  public ICaDao getCaDao()
  {
    // caDao is the only collaborator with a getter. It is used here only for the corrective-action
    // block check.
    return caDao;
  }

  /**
   * @param caDao the caDao to set
   */
  public void setCaDao(ICaDao caDao)
  {
    this.caDao = caDao;
  }

  /**
   * @param circularDependencyLeaf6 the circularDependencyLeaf6 to set
   */
  public void setCircularDependencyLeaf6(ICircularDependencyLeaf6 circularDependencyLeaf6)
  {
    // Assigns the collaborator used only for the return-to-vendor validation of discrepancy items.
    this.circularDependencyLeaf6 = circularDependencyLeaf6;
  }
}
