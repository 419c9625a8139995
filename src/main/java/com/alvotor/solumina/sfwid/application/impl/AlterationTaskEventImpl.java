/*
 * Checks whether an order's alteration may move from one workflow task to another, then updates
 * the alteration or order state and inserts the target task. generateAlterationTask reads the
 * alteration, order and workflow from the source task. It runs a fixed series of checks, each
 * reporting a failure through message.raiseError, and then branches on the alteration type before
 * calling task.insertTask. History recording is suspended for the user's connection for the whole
 * run. Collaborators are held in fields set through setters, and some of those fields also carry
 * @Reference.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHistoryControl;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IQueueDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfwid.application.IAlteration;
import com.alvotor.solumina.sfwid.application.IAlterationTaskEvent;
import com.alvotor.solumina.sfwid.application.ICDCVariable;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.application.IOrderExecutionValidator;
import com.alvotor.solumina.sfwid.application.IPartDCExecution;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IAlterationTaskGenerationDao;
import com.alvotor.solumina.sfwid.dao.ICDCVariableDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IWorkflowDao;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;

public class AlterationTaskEventImpl implements IAlterationTaskEvent
{

	/**
	 * Used only to suspend and restore history around generateAlterationTask.
	 */
	private IHistoryControl historyControl = null;
	private IAlterationTaskGenerationDao generationDao = null;
	private IWorkflowDao workflowDao = null;
	private IMessage message = null;
	private ITask task = null;
	private ITaskDao taskDao = null;
	private IOperation operation = null;
	private IOrderDao orderDao = null;
	private IAlteration alteration = null;
	private IAlterationDao alterationDao = null;
	private IQueue queue = null;
	private ICDCVariableDao sfwidCdcVariableDao = null;
    private ICDCVariable sfwidCdcVariable = null;
    private IQueueDao queueDao = null;

	/**
	 * Used only for the swim-lane rearrangement of process orders shown in execution order.
	 */
	@Reference
	private IOfdLink ofdLink = null;

	@Reference
	private IDocumentTypeDao documentTypeDao = null;

    @Reference
    private IPartDCExecution partDCExec;

    @Reference
    private IOrderAlteration orderAlteration;

    @Reference
    private IOrderExecutionValidator orderExecValidator;

	/**
	 * History is disabled at the start and re-enabled in the finally block, so it is restored
	 * whether the target task is inserted or a check raises an error.
	 */
	public void generateAlterationTask(final String fromTaskId, final String toTaskId, final String queueType)
	{
		String alterationId = null;
		String orderId = null;
		final UserContext userContext = ContextUtil.getUser().getContext();
		// Disabling is keyed on the caller's connection id, while the matching enableHistory in
		// the finally block takes no argument.
		historyControl.disableHistory(userContext.getConnectionId());
		try
		{
		// The source task's row supplies ALT_ID, ORDER_ID and WORK_FLOW, and every later lookup
		// and check is keyed on these three values.
		final Map alternationTaskInformation = taskDao.selectAlterationAndOrderIds(fromTaskId);
		alterationId = (String) alternationTaskInformation.get("ALT_ID");
		orderId = (String) alternationTaskInformation.get("ORDER_ID");
		String workFlow = (String) alternationTaskInformation.get("WORK_FLOW");

		final Map orderInfoMap = orderDao.selectOrderDetails(orderId);
		// A missing or empty NEEDS_REVIEW_FLAG defaults to "Y", so an order with no flag is
		// treated as still needing review and raises MFI_50004, just as an explicit "Y" does.
		final String needsReview = StringUtils.defaultIfEmpty((String) orderInfoMap.get("NEEDS_REVIEW_FLAG"), "Y");
		final String orderUom = (String) orderInfoMap.get("ORDER_UOM");
		if (StringUtils.equals(needsReview, "Y"))
		{
			message.raiseError("MFI_50004");
		}

		// Each row pairs an operation with its SUCCESSOR_COUNT; a count above one raises an error
		// naming that operation, e.g. a count of 2 for operation "20" fails while a count of 1
		// passes, and a null count is skipped.
		final List predOpersOfReturnNodes = alterationDao.selectReturnNodeCount(orderId);
		for(final Iterator predOpersOfReturnNodesIteraor = predOpersOfReturnNodes.iterator(); predOpersOfReturnNodesIteraor
				.hasNext();)
		{
			final Map operationMap = (Map) predOpersOfReturnNodesIteraor.next();
			final String operationNo = (String) operationMap.get("OPER_NO");
			final Number successorCount = (Number) operationMap.get("SUCCESSOR_COUNT");
			if (successorCount != null && successorCount.intValue() > 1)
			{
				message.raiseError("MFI_32F4E3DEF40841FCBAD35CBCD2E8C6A3", operationNo);
			}

		}

		// The source task's queue type drives the item status validation and both edit-mode
		// lookups below.
		final Map taskInformationMap = taskDao.selectTaskInformation(fromTaskId);
		final String fromQueueType = (String) taskInformationMap.get("QUEUE_TYPE");
		final String documentType = (String) orderInfoMap.get("DOC_TYPE");
		final String documentSubType = (String) orderInfoMap.get("ORDER_TYPE");
		final String displaySequence = (String) orderInfoMap.get("DISPLAY_SEQUENCE");
        orderExecValidator.validateItemStatus(orderId, fromQueueType, "Generate Task",documentType,documentSubType,workFlow);

		// The mode key is upper-cased to "EDITMODES" and matched against the source queue type,
		// document type, order type and workflow; the result also gates the regular-expression
		// check further down.
		boolean isQueueInEditMode = queueDao.isQueueInEditMode(StringUtils.upperCase("EditModes"), fromQueueType, 
				documentType, documentSubType, workFlow);
        if (isQueueInEditMode) {
            // In edit mode, each data collection row of the order is tested for range and formula
            // use, and a row that returns an empty list raises an error.
            final List orderCDCList = sfwidCdcVariableDao.selectOrderCDC(orderId);
            if (!orderCDCList.isEmpty()) {
                for (final Iterator orderCDCIterator = orderCDCList.listIterator(); orderCDCIterator.hasNext();) {
                    final Map row = (Map) orderCDCIterator.next();
                    final Number operationKey = (Number) row.get("OPER_KEY");
                    final String operationNumber = (String) row.get("OPER_NO");
                    final Number stepKey = (Number) row.get("STEP_KEY");
                    final String stepNumber = (String) row.get("STEP_NO");
                    final String dataCollectionId = (String) row.get("DAT_COL_ID");
                    final String dataCollectionType = (String) row.get("DAT_COL_TYPE");

                    final List cdcInformationList = sfwidCdcVariable.testCDCUseRangeAndFormula(orderId, operationKey,
                            stepKey, dataCollectionId, dataCollectionType, true);
                    if (cdcInformationList.isEmpty()) {

                        // StringUtils.equals with null is true only when stepNumber is null, so
                        // operation-level collections get the two-argument message and an
                        // empty-string step still gets the step-level one.
                        if (StringUtils.equals(stepNumber, null)) {
                            message.raiseError("MFI_3F56BC3FE2AD6F55E0440003BA041A64", dataCollectionType, operationNumber);
                        } else {
                            message.raiseError("MFI_3E657AF556E46B4BE0440003BA041A64", dataCollectionType, operationNumber,
                                    stepNumber);
                        }
                    }
                }
            }
        }

		// The OPER_NO of every starting operation whose AUTO_START_FLAG is "Y" is joined with
		// commas, e.g. flagged operations 10 and 30 give "10,30", and all of them are reported in
		// one MFI_57551 error instead of one error each.
		final Number[] startingOperations = operation.getStartingOperations(orderId);
		String autoStartStartingOperations = "";

		String autoStartFlag = null;

		for(int i = 0; i < startingOperations.length; i++)
		{
			final Number firstOperationKey = startingOperations[i];
			final Map operationDescriptionMap = orderDao.selectOrderOperationDescription(orderId, firstOperationKey,
					new Integer(-1));
			autoStartFlag = (String) operationDescriptionMap.get("AUTO_START_FLAG");
			if (StringUtils.equals(autoStartFlag, "Y"))
			{
				if (StringUtils.isEmpty(autoStartStartingOperations))
				{
					autoStartStartingOperations = (String) operationDescriptionMap.get("OPER_NO");
				}
				else
				{
					autoStartStartingOperations = autoStartStartingOperations + ","
							+ (String) operationDescriptionMap.get("OPER_NO");
				}
			}
		}

		if (StringUtils.isNotEmpty(autoStartStartingOperations))
		{
			message.raiseError("MFI_57551", autoStartStartingOperations);
		}
		// Runs only when the source queue is in edit mode; only the order id is passed, so the
		// check is scoped to the whole order.
		if (isQueueInEditMode){
		    task.validateRegularExpressionForOperNos(null, null, null, null, orderId);
		}
		// Discrepancy items linked to this order and alteration raise an error.
		final boolean discrepancyItemExists = generationDao.selectDiscrepancyItemExists(orderId, alterationId);
		if (discrepancyItemExists)
		{
			message.raiseError("MFI_BBA3E699AF7C4ED9BE5A60705418151D");
		}

		partDCExec.checkPartReferenceDesignator(orderId);
		Map taskAndQueueType = new HashMap();
		// A target task with no row leaves the map empty, so taskType and the target queue type
		// become null for the branches and the insert below.
		try
		{
			taskAndQueueType = taskDao.selectTaskInformation(toTaskId);
		}
		catch(final EmptyResultDataAccessException e)
		{
			// no task information for the target task; continue with an empty map
		}
		// This key is upper-cased to "EDITMODES.EDIT_PL" and checked against the same queue,
		// document, order type and workflow values as the earlier edit-mode lookup.
		final boolean isQueueEditPLMode = queue.doesEditModeStatusExists(StringUtils
				.upperCase("EditModes.EDIT_PL"), fromQueueType, documentType, documentSubType, workFlow);

		// Nodes are rearranged only when all three conditions hold: a "Process Order" document, an
		// "Execution Order" display sequence and a queue in EDIT_PL mode.
		if (StringUtils.equals(documentType, "Process Order") && StringUtils.equals(displaySequence, "Execution Order")
				&& isQueueEditPLMode)
		{
			ofdLink.rearrangeAllNodesOfOrderForSwimLaneToFillEmptyColumns(orderId, alterationId);
		}

		final String taskType = (String) taskAndQueueType.get("TASK_TYPE");
		final String alterationType = alteration.getType(orderId);
		// The alteration type is compared with "OPERATION"; an operation-level alteration updates
		// only the alteration status, with -1 passed as the integer argument.
		if (StringUtils.equals(alterationType, StringUtils.upperCase("Operation")))
		{
			alterationDao.updateOperationAlterationStatus(queueType, orderId, NumberUtils.INTEGER_MINUS_ONE,
					alterationId);

			// The queue type returned here is not used in this branch.
			queue.selectQueueType(taskType, taskType);
		}
		else
		{
			// For any other alteration type, the order description is updated with the requested
			// queue type before the target task is examined.
			workflowDao.updateOrderDescription(queueType, orderId);

			// The initial queue type for the target task type is looked up and compared with the
			// target task's own queue type; when they match, the order is included in the
			// alteration.
			final String initialQueueType = queue.selectQueueType(taskType, taskType);

			final String queueTypeString = (String) taskAndQueueType.get("QUEUE_TYPE");
			if (StringUtils.equals(queueTypeString, initialQueueType))
			{
                orderAlteration.includeInAlteration(orderId);
			}
			else
			{
				// When the target task is not in its initial queue, the Operation, Decision and
				// Return nodes of the order are updated instead.
				workflowDao.updateOrderNode("Operation", orderId);
				workflowDao.updateOrderNode("Decision", orderId);
				workflowDao.updateOrderNode("Return", orderId);
			}

		}
		// The new task takes its type from the target task's row and carries the order, the
		// alteration id and the order's document type.
		task.insertTask(toTaskId, taskType, null, null, null, null, null, null, null, orderId, alterationId, null, null, documentType);
		}
		finally
		{
			historyControl.enableHistory();
		}
	}

	/**
	 * @param generationDao
	 */
	public void setGenerationDao(final IAlterationTaskGenerationDao generationDao)
	{
		this.generationDao = generationDao;
	}

	/**
	 * @param historyControl
	 */
	public void setHistoryControl(final IHistoryControl historyControl)
	{
		this.historyControl = historyControl;
	}

	/**
	 * @param message
	 */
	public void setMessage(final IMessage message)
	{
		this.message = message;
	}

	/**
	 * @param task
	 */
	public void setTask(final ITask task)
	{
		this.task = task;
	}

	/**
	 * @param operation
	 */
	public void setOperation(final IOperation operation)
	{
		this.operation = operation;
	}

	/**
	 * @param alteration
	 */
	public void setAlteration(final IAlteration alteration)
	{
		this.alteration = alteration;
	}

	/**
	 * @param alterationDao
	 */
	public void setAlterationDao(final IAlterationDao alterationDao)
	{
		this.alterationDao = alterationDao;
	}

	/**
	 * @param queue
	 */
	public void setQueue(final IQueue queue)
	{
		this.queue = queue;
	}

	public void setOrderDao(final IOrderDao orderDao)
	{
		this.orderDao = orderDao;
	}

	/**
	 * @param workflowDao
	 */
	public void setWorkflowDao(final IWorkflowDao workflowDao)
	{
		this.workflowDao = workflowDao;
	}

	/**
	 * @param taskDao
	 */
	public void setTaskDao(final ITaskDao taskDao)
	{
		this.taskDao = taskDao;
	}

	/**
	 * @param sfwidCdcVariableDao
	 */
	public void setSfwidCdcVariableDao(final ICDCVariableDao sfwidCdcVariableDao)
	{
		this.sfwidCdcVariableDao = sfwidCdcVariableDao;
	}

	/**
	 * @param sfwidCdcVariable
	 */
	public void setSfwidCdcVariable(final ICDCVariable sfwidCdcVariable)
	{
		this.sfwidCdcVariable = sfwidCdcVariable;
	}

	/**
	 * @param queueDao
	 */

	public void setQueueDao(final IQueueDao queueDao)
	{
		this.queueDao = queueDao;
	}

	public void setOfdLink(final IOfdLink ofdLink)
	{
		this.ofdLink = ofdLink;
	}

    public void setPartDCExec(final IPartDCExecution partDCExec) {
        this.partDCExec = partDCExec;
    }

    public void setOrderExecValidator(IOrderExecutionValidator orderExecValidator) {
        this.orderExecValidator = orderExecValidator;
    }

}
