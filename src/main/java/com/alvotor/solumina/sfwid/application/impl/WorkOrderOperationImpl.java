package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IUidEntryDao;
import com.alvotor.solumina.sfwid.application.IBuyoffExecution;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.ICDCExecution;
import com.alvotor.solumina.sfwid.application.IOfd;
import com.alvotor.solumina.sfwid.application.IOfdValidator;
import com.alvotor.solumina.sfwid.application.IOperationComplete;
import com.alvotor.solumina.sfwid.application.IPartDCExecution;
import com.alvotor.solumina.sfwid.application.ISerialOperationSignOnOff;
import com.alvotor.solumina.sfwid.application.IWorkOrderOperation;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Following are the Business Methods for WorkOrder Operation:
 * <ul>
 * <li>insertAllOperations</li>
 * <li>updateOperationDates</li>
 * <li>getStartingOperations</li>
 * <li>displayNextValidOperation</li>
 * <li>getNextValidOperationKey</li>
 * </ul>
 */
public class WorkOrderOperationImpl implements IWorkOrderOperation
{
	/**
	 * Log instance.
	 */
	private final Log logger = LogFactory.getLog(WorkOrderOperationImpl.class);

	/**
	 * Instance of serial Object.
	 */
	@Reference
	private ISerialDao serialDao;

	/**
	 * Instance of Buyoff Object.
	 */
	@Reference
	private IBuyoffDao buyoffDao;

	/**
	 * Instance of Order Object.
	 */
	@Reference
	private IOrderDao orderDao;

	/**
	 * Instance of OperationDao Object.
	 */
	@Reference
	private IOperationDao operationDao;

	/**
	 * Instance of WorkOrderStatus Object.
	 */
	@Reference
	private IWorkOrderStatus workOrderStatus;

	/**
	 * Instance of BuyoffRollup Object.
	 */
	@Reference
	private IBuyoffRollup buyoffRollup;

	/**
	 * Instance of Alteration Object.
	 */
	@Reference
	private IAlterationDao alterationDao;

	/**
	 * Instance of Ofd Object.
	 */
	@Reference
	private IOfd ofd;

	/**
	 * Instance of Part DC Exec Object.
	 */
	@Reference
	private IPartDCExecution partDcExec;

	/**
	 * Instance of OfdValidator Object.
	 */
	@Reference
	private IOfdValidator ofdValidator;

	/**
	 * Instance of Message Object.
	 */
	@Reference
	private IMessage message;

	/**
	 * Instance of SerialOperationSignOnOff Object.
	 */
	@Reference
	private ISerialOperationSignOnOff serialOperSignOnOff;

	/**
	 * Instance of CDC Execution Object.
	 */
	@Reference
	private ICDCExecution cdcExecution;

	/**
	 * Instance of UIDEntry Object.
	 */
	@Reference
	private IUidEntryDao uidEntryDao;

	/**
	 * Instance of LotDao Object.
	 */
	@Reference
	private ILotDao lotDao;

	/**
	 * Instance of OperationComplete Object.
	 */
	@Reference
	private IOperationComplete operationComplete;

	/**
	 * Instance of Event Object.
	 */
	@Reference
	private IEvent event;

	/**
	 * Instance of GlobalConfiguration Object.
	 */
	@Reference
	private IGlobalConfigurationDao globalConfigurationDao;

	/**
	 * Instance of BuyoffExecution Object.
	 */
	@Reference
	private IBuyoffExecution buyoffExecution;

	/**
	 * Inserts the serial operation together with its buyoffs, data
	 * collections, parts and tools. Nothing is inserted when the status is
	 * PENDING.
	 * 
	 * @param orderId
	 *            The order key.
	 * @param operationKey
	 *            The operation key.
	 * @param lotId
	 *            The lot key.
	 * @param serialId
	 *            The serial key.
	 * @param status
	 *            The status.
	 * @param multiUnitOrderFlag
	 *            The multi unit order flag.
	 * @param calledFrom
	 *            The calledFrom value indicates from where this method has been
	 *            called.
	 */
	@Override
	public void insertAllOperations(String orderId, Number operationKey, String lotId, String serialId, String status,
			String multiUnitOrderFlag, String calledFrom)
	{

		// Always true, so the block below always runs.
		boolean continueFlag = true;
		String newStatus = status;
		String statusChangeReason = null;

		if (continueFlag)
		{

			// EXCL_ADV is stored as EXCLUDE but keeps its own change reason. Plain EXCLUDE is
			// recorded with reason BRANCH.
			if (SoluminaUtils.stringEquals(newStatus, "EXCLUDE"))
			{
				statusChangeReason = "BRANCH";
			}
			else if (SoluminaUtils.stringEquals(newStatus, "EXCL_ADV"))
			{
				statusChangeReason = "EXCL_ADV";
				newStatus = "EXCLUDE";
			}

			String serialStatus = null;

			try
			{
				// Stays null when the serial row cannot be resolved to exactly one row, and then
				// the SCRAP/STOP override below cannot apply.
				serialStatus = serialDao.selectSerialStatus(orderId, serialId, lotId);

			}
			catch (IncorrectResultSizeDataAccessException exception)
			{
				logger.debug(exception.getMessage(), exception);
			}

			// Scrap and stop takes more priority than
			// "IN QUEUE".
			if ((SoluminaUtils.stringEquals(serialStatus, "SCRAP") || SoluminaUtils.stringEquals(serialStatus, "STOP"))
					&& SoluminaUtils.stringEquals(newStatus, "IN QUEUE"))
			{

				// A scrapped or stopped serial is never queued. Its operation row is written as
				// CANCEL instead.
				newStatus = "CANCEL";

			}

			// One-element arrays act as out-parameters that getOperationIteration fills in.
			Number[] operationExecutionCount = new Number[1];
			Number[] operationUserResetableCounter = new Number[1];

			Number operationIteration = null;

			boolean isReturnNodeExist = ofd.isReturnNodeInOfd(orderId);

			// When the order has return nodes the iteration counters are
			// calculated, otherwise they start at one.
			if (isReturnNodeExist && !SoluminaUtils.stringEquals(StringUtils.upperCase(status), "PENDING"))
			{
				operationIteration = buyoffDao.getOperationIteration(orderId, operationKey,
						NumberUtils.INTEGER_MINUS_ONE, lotId, serialId, newStatus, operationExecutionCount,
						operationUserResetableCounter, "Y");

			}
			else if (!SoluminaUtils.stringEquals(StringUtils.upperCase(status), "PENDING"))
			{
				operationIteration = NumberUtils.INTEGER_ONE;
				operationExecutionCount[0] = NumberUtils.INTEGER_ONE;

				operationUserResetableCounter[0] = NumberUtils.INTEGER_ONE;
			}

			String userName = ContextUtil.getUsername();

			Date systemDate = new Date();

			if (SoluminaUtils.stringEquals(status, "PENDING"))
			{
				systemDate = null;

			}

			boolean isSerialOperationInserted = false;

			if (!SoluminaUtils.stringEquals(status, "PENDING"))
			{
				try
				{
					// Uses the original status test, so a PENDING operation never gets serial rows
					// and the controls step below is skipped.
					serialDao.insertSerialOperation(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, lotId,
							serialId, userName, newStatus, systemDate, statusChangeReason, operationIteration,
							operationExecutionCount[0], operationUserResetableCounter[0]);
					// Set only after the insert succeeds. A failure of the node update below still
					// leaves this true.
					isSerialOperationInserted = true;

					String nodeId = orderDao.selectNodeId(orderId, operationKey, "Operation");

					serialDao.updateSerialNodeStatusIterationExeCountAndURC(newStatus, operationIteration,
							operationExecutionCount[0], operationUserResetableCounter[0], userName, orderId, nodeId,
							serialId, lotId);

				}
				catch (DataIntegrityViolationException ex)
				{
					// A duplicate or constraint failure is logged and swallowed. When the insert
					// itself fails, the flag stays false, so no child rows are added.
					logger.debug(ex.getMessage(), ex);
				}

				// DO NOT UPDATE ACTUAL START AND END DATE HERE !!!!!!!
			}

			boolean buyoffExists = operationDao.selectOperationBuyoffExist(orderId, operationKey);


			if (isSerialOperationInserted)
			{

				// Child buyoff, data collection, part and tool rows are created only alongside a
				// newly inserted serial operation.
				insertSerialOperationControls(orderId, operationKey, lotId, serialId, calledFrom, operationExecutionCount, operationIteration, userName, buyoffExists);

			}

			if (SoluminaUtils.stringEquals(newStatus, "IN QUEUE"))
			{

				boolean operationDescriptionExists = serialDao.selectOperationDescriptionExists(orderId, operationKey,
						NumberUtils.INTEGER_MINUS_ONE, "PENDING");
				if (operationDescriptionExists)
				{
					// The operation status is rolled up only while an operation description is
					// still PENDING.
					workOrderStatus.updateOperationStatus(orderId, operationKey, newStatus, "N", "ROLLUP");
				}

			}

			if (buyoffExists)
			{
				// Update_Status callers skip the START buyoff rollup. The comparison ignores case.
				if (!StringUtils.equalsIgnoreCase(calledFrom, "Update_Status"))
				{
					buyoffRollup.rollUpBuyoff(orderId, operationKey, lotId, serialId, "START");
				}
			}

			if (SoluminaUtils.stringEquals(newStatus, "EXCLUDE"))
			{

				// Excluded operations get their order node updated with the value "L".
				serialDao.updateOrderNode("L", userName, orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
			}

		}
	}

	/**
	 * Inserts the serial operation buyoffs, data collections, parts and tools
	 * that exist for the operation.
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param lotId
	 * @param serialId
	 * @param calledFrom
	 * @param operationExecutionCount
	 * @param operationIteration
	 * @param userName
	 * @param buyoffExists
	 */
	protected void insertSerialOperationControls(String orderId, Number operationKey, String lotId, String serialId,
			String calledFrom, Number[] operationExecutionCount, Number operationIteration, String userName,
			boolean buyoffExists)
	{
		if (buyoffExists)
		{

			serialDao.insertSerialOperationBuyoff(orderId, operationKey, lotId, serialId, userName, "PENDING",
					operationIteration, operationExecutionCount[0]);

		}

		boolean dataCollectionExists = operationDao.selectOperationDataCollectionExist(orderId, operationKey);

		if (dataCollectionExists)
		{
			serialDao.insertSerialOperationDataCollection(orderId, operationKey, lotId, serialId, userName, null,
					operationIteration, operationExecutionCount[0], "PENDING");

		}

		boolean partExists = operationDao.selectOperationItemExist(orderId, operationKey);

		if (partExists)
		{

			serialDao.insertSerialOperationItems(orderId, operationKey, lotId, serialId, userName, "PENDING",
					operationIteration, operationExecutionCount[0]);

			// Part status is updated per planned component, except when called from INSERT_SERIAL.
			if (!SoluminaUtils.stringEquals(calledFrom, "INSERT_SERIAL"))
			{
				List componentsList = operationDao.selectComponentPartInfo(orderId, operationKey);

				for (Iterator componentsIterator = componentsList.listIterator(); componentsIterator.hasNext();)
				{

					Map componentsListMap = (Map) componentsIterator.next();

					String itemId = (String) componentsListMap.get("PLND_ITEM_ID");

					String refDes = (String) componentsListMap.get("REF_DES");

					Number stepKey = (Number) componentsListMap.get("STEP_KEY");

					String partDatColId = (String) componentsListMap.get("PART_DAT_COL_ID");

					partDcExec.updatePartStatus(orderId, operationKey, stepKey, lotId, serialId, itemId, refDes,
							partDatColId, null);

				}
			}
		}

		boolean toolExists = operationDao.selectOperationToolExist(orderId, operationKey);
		if (toolExists)
		{

			serialDao.insertSerialOperationTool(orderId, operationKey, lotId, serialId, userName, "PENDING",
					operationIteration, operationExecutionCount[0]);

		}
	}

	/**
	 * For the specified serialized operation update actual start date, actual
	 * end date or actual in queue date based on the action.
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param lotId
	 * @param serialId
	 * @param action
	 *            The action. For Ex:(IN QUEUE, START, END, RESUME)
	 */
	@Override
	public void updateOperationDates(String orderId, Number operationKey, String lotId, String serialId, String action)
	{
		// Always true, so the action dispatch always runs. An action that is unknown or null does
		// nothing.
		boolean continueFlag = true;

		if (continueFlag)
		{

			if (SoluminaUtils.stringEquals(action, "START"))
			{
				Date actualInQueueDate;

				// Get actual in queue date.
				actualInQueueDate = serialDao.selectActualInQueueDate(orderId, operationKey,
						NumberUtils.INTEGER_MINUS_ONE, lotId, serialId);


				// Get Last sign on date
				Date lastSignOn = serialDao.selectSignOnTimeStamp(orderId, operationKey,
						NumberUtils.INTEGER_MINUS_ONE, "WORK_ORDER", ContextUtil.getUsername());

				// A missing in-queue date is back-filled as the last sign-on minus one day, for
				// example 10 Mar 09:00 becomes 9 Mar 09:00. If lastSignOn is also null, setTime
				// throws.
				if (actualInQueueDate == null)
				{
					// If InQueueDate is null set it to one day before
					// Last sign on date.
					Calendar cal = GregorianCalendar.getInstance();
					cal.setTime(lastSignOn);
					cal.add(Calendar.DATE, -1);
					actualInQueueDate = cal.getTime();
				}

				// If ActualInQueueDate is after then lastSignOn date then set
				// actual start date to actual in queue date else set to
				// lastSignOn date
				Date actualStartDate = null;
				// The later of the two dates wins. After the back-fill, the in-queue date is
				// always earlier, so the start date is the sign-on time.
				if (actualInQueueDate != null && actualInQueueDate.after(lastSignOn))
				{
					actualStartDate = actualInQueueDate;
				}
				else
				{
					actualStartDate = lastSignOn;
				}

				serialDao.updateActualStartDate(actualStartDate, orderId, operationKey,

						NumberUtils.INTEGER_MINUS_ONE, lotId, serialId);

			}
			else if (SoluminaUtils.stringEquals(action, "END"))
			{
				// This overload takes no date, unlike the RESUME branch, which passes null to
				// clear the end date.
				serialDao.updateActualEndDate(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, lotId, serialId);

			}
			else if (SoluminaUtils.stringEquals(action, "IN QUEUE"))
			{
				serialDao.updateActualInQueueDate(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, lotId, serialId);

			}
			else if (SoluminaUtils.stringEquals(action, "RESUME"))
			{
				serialDao.updateActualEndDate(null, orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, lotId,
						serialId);

			}

		}

	}

	/**
	 * Returns the operation keys of the starting operations for the given
	 * order.
	 * 
	 * @param orderId
	 *            The order key.
	 * @return The operation keys of all starting operations.
	 */
	@Override
	public Number[] getStartingOperations(String orderId)
	{

		List startingOperationKeysList = operationDao.selectStartingOperations(orderId);

		// When no starting operations exist, an empty array is returned, never null.
		Number[] startingOperations = new Number[startingOperationKeysList.size()];
		for (int i = 0; i < startingOperationKeysList.size(); i++)
		{
			Map startingOperationKeysMap = (Map) startingOperationKeysList.get(i);
			startingOperations[i] = (Number) startingOperationKeysMap.get("OPER_KEY");
		}

		return startingOperations;
	}

	/**
	 * Displays the next valid operation in the user's tool, according to the
	 * OPER_CLOSE_ACTION configuration:
	 * <ul>
	 * <li>
	 * <ul>
	 * <li>GO TO DISPATCH</li>
	 * <li>GO TO USER STUB</li>
	 * <li>GO TO NEXT OPERATION</li>
	 * <li>GO TO NEXT OPERATION IN SAME WORK CENTER</li>
	 * </ul>
	 * </li>
	 * </ul>
	 * 
	 * @param orderId
	 *            The order key.
	 * @param operationKey
	 *            The operation key.
	 */
	@Override
	public void displayNextValidOperation(String orderId, Number operationKey)
	{

		String currentOperationStatus = serialDao.selectOperationStatus(orderId, operationKey,
				NumberUtils.INTEGER_MINUS_ONE);

		// The tool is refreshed and navigation happens only for CLOSE, PENDING or IN QUEUE. Any
		// other status does nothing.
		if (SoluminaUtils.stringEquals(currentOperationStatus, "CLOSE")
				|| SoluminaUtils.stringEquals(currentOperationStatus, "PENDING")
				|| SoluminaUtils.stringEquals(currentOperationStatus, "IN QUEUE"))
		{

			event.refreshTool();

			// Get GlobalParameter Value OPER_CLOSE_ACTION
			String operCloseAction = globalConfigurationDao.selectParameterValue(StringUtils.upperCase("FOUNDATION"),
					"OPER_CLOSE_ACTION");

			if (SoluminaUtils.stringEquals(operCloseAction, "GO TO USER STUB"))
			{
				// The default stub returns null, so nothing is launched unless
				// getNextValidOperationKey is overridden.
				Number operKey = callGetNextValidOperationKeyStub(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);

				if (operKey != null)
				{
					event.launchManufacturingOperation(orderId, operKey.toString(), "VIEW");
				}

			}
			else if (SoluminaUtils.stringEquals(operCloseAction, "GO TO DISPATCH"))
			{
				event.launchDispatch("Operations", "Work Order Operations - User Work Center", null, null);
			}
			else if (SoluminaUtils.stringEquals(operCloseAction, "GO TO NEXT OPERATION"))
			{
				goToNextOperation(orderId, operCloseAction);
			}
			else if (SoluminaUtils.stringEquals(operCloseAction, "GO TO NEXT OPERATION IN SAME WORK CENTER"))
			{
				goToNextOperation(orderId, operCloseAction);
			}

		}
	}

	/**
	 * Opens the next in queue or active operation of the order, optionally
	 * restricted to the user's work center.
	 * 
	 * @param orderId
	 * @param globalParameterValue
	 */
	private void goToNextOperation(String orderId, String globalParameterValue)
	{
		String userName = ContextUtil.getUsername();

		boolean considerUserWorkCenter = false;

		if (SoluminaUtils.stringEquals(globalParameterValue, "GO TO NEXT OPERATION IN SAME WORK CENTER"))
		{
			considerUserWorkCenter = true;

		}

		// With considerUserWorkCenter set, only operations in the user's work center are listed.
		List list = serialDao.selectOperationsInQueueActiveAndOrByWorkCenter(orderId, userName, considerUserWorkCenter);
		ListIterator it = list.listIterator();

		// If only one exists, then, go directly to that manufacturing
		// operation, else display a UDV where user can then go to the
		// manufacture operation view screen.
		if (list.size() == 1)
		{
			// Always true when the size is 1. The guard only protects next().
			if (it.hasNext())
			{

				Map map = (Map) it.next();

				Number operKey = (Number) map.get("OPER_KEY");

				event.launchManufacturingOperation(orderId, operKey.toString(), "VIEW");

			}

		}
		else if (list.size() > 1)
		{
			String parameters = "ORDER_ID=" + orderId;
			String hideColumns = null;
			String caption = LanguageUtils.getMessage("choose.next.operation");
			String transaction = "Update";
			String udvId = "MFI_610B86EA19952355E0440003BA041A64";
			event.showUdv(udvId, transaction, caption, hideColumns, parameters);
		}
		else
		{
			// When no operation qualifies, only the same-work-center mode falls back to dispatch.
			// Plain GO TO NEXT OPERATION does nothing.
			if (considerUserWorkCenter)
			{
				event.launchDispatch("Operations", "Work Order Operations - User Work Center", null, null);

			}

		}
	}

	/**
	 * Calls getNextValidOperationKey.
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @return user specified next valid operationKey
	 */
	public Number callGetNextValidOperationKeyStub(String orderId, Number operationKey, Number stepKey)
	{

		// Public entry point that goes through the overridable getNextValidOperationKey.
		return getNextValidOperationKey(orderId, operationKey, stepKey);
	}

	/**
	 * Returns null by default; can be overridden by a user stub.
	 * 
	 * @param orderId
	 *            The order key.
	 * @param operationKey
	 *            The operation key.
	 * @param stepKey
	 *            The step key.
	 * @return The next operation key.
	 */
	@Override
	public Number getNextValidOperationKey(String orderId, Number operationKey, Number stepKey)
	{
		// Override point. Returning null means no specific next operation.
		return null;
	}

}
