package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Copies operations from a work order (Wid) into a plan, either one operation directly or a list
 * of operations through an input-matrix screen.
 */
public class OperationImpl implements IOperation
{
	private Log logger = LogFactory.getLog(getClass());

	private IEvent event = null;

	private IMessage message = null;

	private IOperationDao operationDao = null;

	private IOperationHelper operationHelper = null;

	private IOrderDao orderDao = null;

	private IParse parse = null;

	private IPlanOfd planOfd = null;

	private IStep step = null;

	private IStepDao stepDao = null;

	private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;

	private IWrapUtils wrapUtils = null;

	@Reference
	private IStandardOperationDao standardOperationDao = null;

	/*
	 * Public Methods
	 */

	@Override
	public void copyOperationFromWid(String fromOrderId, String fromOperationNumber, String toPlanId,
		Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber,
		String partsCopyFlag, String toOperationTitle, Number toSequenceNumber)
	{
		Number fromOperationKey = null;
		String stepNumber = null;
		Number toOperationKey = null;
		Number operationUpdateNumber = null;

		Number fromSequenceNumber = null;

		String unitProcessing = "Normal";
		boolean toSerialFlagIsY = false;
		String toSerialFlag = null;
		String fromSerialFlag = null;
		Number numberOfLabels = (Number) NumberUtils.INTEGER_ONE;
		String printLabel = "Off";
		String batchFlag = "N";

		String stdOperObjectId = null;
		String stdOperationStatus = null;

		// Validation For Wid Operation Existence
		Map locations = operationDao.selectOperationLocationInformation(fromOrderId, fromOperationNumber);
		// An empty result means the source operation is missing; the raised error stops the copy
		// before any row is read from the map.
		if (locations.isEmpty())
		{
			message.raiseError("MFI_50620", fromOperationNumber);
		}

		fromOperationKey = (Number) locations.get("OPER_KEY");
		String fromOperLocationId = (String) locations.get("ASGND_LOCATION_ID");
		String fromOperDepartmentId = (String) locations.get("ASGND_DEPARTMENT_ID");
		String fromOperCenterId = (String) locations.get("ASGND_CENTER_ID");
		String fromOperOSPFlag = (String) locations.get("OSP_FLAG");
		String fromOperationType = (String) locations.get("OPER_TYPE");
		fromSequenceNumber = (Number) locations.get("EXE_ORDER");
		unitProcessing = (String) locations.get("UNIT_PROCESSING");
		printLabel = (String) locations.get("PRINT_LABEL");
		numberOfLabels = (Number) locations.get("NUMBER_OF_LABELS");
		batchFlag = (String) locations.get("BATCH_FLAG");
		stdOperObjectId = (String) locations.get("STDOPER_OBJECT_ID");

		// An obsolete standard operation cannot be copied
		if (stdOperObjectId != null)
		{
			Map map = standardOperationDao.selectStandardOperationInformationRows(stdOperObjectId);
			stdOperationStatus = (String) map.get("STATUS");
			if (StringUtils.equalsIgnoreCase(stdOperationStatus, "OBSOLETE"))
			{
				message.raiseError("MFI_A4F4B1C13BAE49F8B031FC0FA901DBF3");
			}
		}

		// Default to the source sequence number
		if (toSequenceNumber == null)
		{
			toSequenceNumber = fromSequenceNumber;
		}

		// Selecting Item Information for the entered destination mumber
		Map itemInformation = stepDao.selectItemInformation(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations);

		String displaySequence = (String) itemInformation.get("DISPLAY_SEQUENCE");

		// Sequence numbers are validated only for plans displayed in execution order.
		if (StringUtils.equalsIgnoreCase(displaySequence, "Execution Order"))
		{
			planOfd.validateSwimLaneSequenceNumber(toSequenceNumber);
		}

		// This check runs before any insert, so a duplicate operation number leaves the
		// destination plan untouched.
		if (operationDao.selectDoesOperationAlreadyExists(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations,
			toOperationNumber))
		{
			message.raiseError("MFI_20845", toOperationNumber);
		}

		// The new operation key comes from a sequence, so it is unique even when the operation
		// number is reused on another plan.
		toOperationKey = new Integer(this.operationDao.selectOperationNextSequenceNumber());

		operationUpdateNumber = (Number) NumberUtils.INTEGER_ONE;

		// Insert Companion to the Destination OP
		this.operationDao.insertCopyToOperationMaster(toPlanId, toOperationKey);

		String operationOverlapFlag = (String) itemInformation.get("OPERATION_OVERLAP_FLAG");

		toSerialFlag = (String) itemInformation.get("SERIAL_FLAG");

		// Get the order Serial Flag in a HashMap (only if a
		// single row is returned. Otherwise, catch the exception)
		Map orderDescriptionMap = new HashMap();

		try
		{
			orderDescriptionMap = orderDao.selectOrderDetails(fromOrderId);
		}
		catch (IncorrectResultSizeDataAccessException incorrectResultSizeException)
		{
			logger.debug(incorrectResultSizeException.getMessage(), incorrectResultSizeException);

			// A lookup that returns several rows is tolerated and leaves the map empty, so
			// fromSerialFlag becomes null; only a missing order (zero rows) aborts the copy.
			if (incorrectResultSizeException.getActualSize() == 0)
			{
				throw new SoluminaException(incorrectResultSizeException.getMessage());
			}
		}

		fromSerialFlag = (String) orderDescriptionMap.get("SERIAL_FLAG");

		String toOperLocationId = fromOperLocationId;
		String toOperDepartmentId = fromOperDepartmentId;
		String toOperCenterId = fromOperCenterId;
		// An empty or null OSP flag is written as "N".
		String toOperOSPFlag = StringUtils.defaultIfEmpty(fromOperOSPFlag, "N");

		// If there has been a serial flag definition change from the
		// Wid copy operation is not serialized
		// and target operation is serialized then adjust what needs to be
		// validated in the ensuing if clauses
		toSerialFlagIsY = (!StringUtils.equalsIgnoreCase(toSerialFlag, fromSerialFlag)) && StringUtils.equalsIgnoreCase(
			toSerialFlag, "Y");

		// Low Touch unit processing is not kept when operation overlap is enabled
		if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y"))
		{
			if (StringUtils.equalsIgnoreCase(unitProcessing, "Low Touch"))
			{
				unitProcessing = "Normal";
				message.showMessage("MFI_53F6D71D9EB14485837F4A46C963FECC");
			}
		}

		// In destination operation, cycle transit type is not applicable for
		// serialized plans
		if (toSerialFlagIsY && StringUtils.equalsIgnoreCase(unitProcessing, "Cycle"))
		{
			unitProcessing = "Normal";
			message.showMessage("MFI_DACB822A94CB43EC8E54781BC459E451");
		}

		// Batch Acknowledgment Flag is not applicable when the
		// operation overlap flag is set to Y
		if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")
			&& StringUtils.equalsIgnoreCase(batchFlag, "Y"))
		{
			batchFlag = "N";
			message.showMessage("MFI_8019A114CD6742FDA20C7AB0A9BFA396");
		}

		// Cycle Complete labels are cleared on a newly serialized destination, and the label count
		// goes back to one. No message is shown.
		if (toSerialFlagIsY && StringUtils.equalsIgnoreCase(printLabel, "Cycle Complete"))
		{
			printLabel = "Off";
			numberOfLabels = (Number) NumberUtils.INTEGER_ONE;
		}

		// The description row must be written before process, revision and precedence rows, which
		// all share toOperationKey and update number 1.
		operationDao.insertWidCopyToOperationDescription(toPlanId, toOperationKey, operationUpdateNumber,
			toOperationNumber, toOperationTitle, toOperCenterId, toOperDepartmentId, toOperLocationId, fromOrderId,
			fromOperationNumber, toOperOSPFlag, toSequenceNumber, unitProcessing, operationOverlapFlag, toSerialFlagIsY,
			printLabel, numberOfLabels, batchFlag);

		operationDao.insertWidCopyOperationProcess(toPlanId, toOperationKey, operationUpdateNumber, fromOrderId,
			fromOperationKey);

		// Insert operation revision
		this.operationDao.insertCopyOperationRevision(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations,
			toOperationKey, operationUpdateNumber);

		this.operationDao.insertOperationPrecedenceToPlan(toPlanId, toOperationKey, operationUpdateNumber, fromOrderId,
			fromOperationKey);

		// Passing -1 appears to map every slide of the source operation. The resulting old-to-new
		// id pairs let copied objects point at the new slide ids.
		String[][] slideArr = this.mapNewSlideIdAgainstOldSlideId(fromOrderId, fromOperationKey,
			NumberUtils.INTEGER_MINUS_ONE);

		copyOperationObjectsFromWid(fromOrderId, fromOperationKey, toPlanId, toPlanVersion, toPlanRevision,
			toPlanAlterations, toOperationKey, operationUpdateNumber, partsCopyFlag, slideArr);

		// Steps are copied one by one, keeping each source step number and title. Each step copy
		// runs after the operation rows exist.
		List results9 = operationDao.selectOperationStepNumber(fromOrderId, fromOperationNumber);
		ListIterator iterator9 = results9.listIterator();

		while (iterator9.hasNext())
		{
			Map row = (Map) iterator9.next();

			stepNumber = (String) row.get("STEP_NO");

			Map widInfo = this.stepDao.selectWidOperationInformation(fromOrderId, fromOperationNumber, stepNumber);
			String stepTitle = (String) widInfo.get("TITLE");

			step.copyStepFromWid(fromOrderId, fromOperationNumber, stepNumber, toPlanId, toPlanVersion, toPlanRevision,
				toPlanAlterations, toOperationNumber, stepNumber, partsCopyFlag, stepTitle);
		}
	}

	/**
	 * Overloaded implementation without item_type.
	 * item_type 'PART' is hard coded as default value
	 */
	public void copyOperationFromWidInputMatrix(String fromOrderNumber, String fromOperationList, String toPlanId,
		Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toPartNumber, String toPartType,
		String toProgram, String startingTargetOperation, Number operationIncrement)
	{
		this.copyOperationFromWidInputMatrix(fromOrderNumber, fromOperationList, toPlanId, toPlanVersion,
			toPlanRevision, toPlanAlterations, toPartNumber, "PART", toPartType, toProgram,
			startingTargetOperation, operationIncrement);
	}

	/**
	 * Overloaded implementation without copy sequence.
	 * copy sequence number 0 is passed as default value
	 */
	public void copyOperationFromWidInputMatrix(String fromOrderNumber, String fromOperationList, String toPlanId,
		Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toPartNumber, String toItemType,
		String toItemSubtype, String toProgram, String startingTargetOperation, Number operationIncrement)
	{
		this.copyOperationFromWidInputMatrix(fromOrderNumber, fromOperationList, toPlanId, toPlanVersion,
			toPlanRevision, toPlanAlterations, toPartNumber, toItemType, toItemSubtype, toProgram,
			startingTargetOperation, operationIncrement, NumberUtils.INTEGER_ZERO);
	}

	/**
	 * implementation for copy sequence
	 * 
	 */
	public void copyOperationFromWidInputMatrix(String fromOrderNumber, String fromOperationList, String toPlanId,
		Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toPartNumber, String toItemType,
		String toItemSubtype, String toProgram, String startingTargetOperation, Number operationIncrement,
		Number toSequenceNumber)
	{
		String udvId = null;
		String transaction = null;
		String caption = null;
		String hideColumns = null;
		String params = null;
		String fromOrderId = null;
		String fromPartNumber = null;
		String fromPartChange = null;
		String fromItemType = null;
		String fromItemSubtype = null;

		// A missing order is not rejected here; the ids become null and are passed to the screen
		// wrapped as they are.
		Map orderInformation = widOperationDao.selectOrderInformation(fromOrderNumber);
		if (orderInformation == null)
		{
			orderInformation = new HashMap();
		}

		fromOrderId = (String) orderInformation.get("ORDER_ID");
		fromPartNumber = (String) orderInformation.get("PART_NO");
		fromPartChange = (String) orderInformation.get("PART_CHG");
		fromItemType = (String) orderInformation.get("ITEM_TYPE");
		fromItemSubtype = (String) orderInformation.get("ITEM_SUBTYPE");
		Number localOperationIncrement = new Integer(0);

		// With no increment given, 10 is used only for the range check; the parameter string later
		// sends an empty increment.
		if (operationIncrement == null)
		{
			localOperationIncrement = new Integer(10);
		}
		else
		{
			localOperationIncrement = operationIncrement;
		}

		// Allowed range is 1 to 1000 inclusive, checked even when the default 10 is used.
		if ((localOperationIncrement.intValue() < 1)
			|| (localOperationIncrement.intValue() > 1000))
		{
			// Operation increment value cannot be less than 1 or greater
			// than 1000
			message.raiseError("MFI_800");
		}

		// Destination OP is required unless no increment is given
		if ((StringUtils.isEmpty(startingTargetOperation) || startingTargetOperation == null)
			&& operationIncrement != null)
		{
			message.raiseError("MFI_81053");
		}
		else
		{
			// This length limit is on the raw comma-separated list, not on the number of
			// operations.
			if (fromOperationList.length() > 4000)
			{
				// The operations in the list can't be larger than 4000
				// characters
				message.raiseError("MFI_960");
			}
			else
			{
				// Check Destination Item
				operationHelper.checkPlmNumberExists("PLAN", toPlanId, toPlanVersion, toPlanRevision,
					toPlanAlterations, null, null, null, null, StringUtils.lowerCase("PLAN"),
					StringUtils.lowerCase("COPY"), StringUtils.lowerCase("Operation"), "");

				// Check If target operation does cause error
				if (operationIncrement != null)
				{
					try
					{
						// Estimates the last target number. For example, start 100, three
						// operations and increment 10 give 100 + 2*10 = 120. toInt returns 0 for
						// non-numeric text, so a text start is checked as if it were 0.
						int localEndingOperation = NumberUtils.toInt(startingTargetOperation);
						String[] stringValues = parse.parse(fromOperationList, ",", true);
						localEndingOperation += (stringValues.length - 1)
							* operationIncrement.intValue();
						String localStartingOperation = localEndingOperation + "";

						// The computed ending operation may not exceed ten characters; a value
						// such as 12345678901 is rejected.
						if (localStartingOperation.length() > 10)
						{
							message.raiseError("MFI_82211");
						}
					}
					catch (NumberFormatException e)
					{
						logger.debug(e.getMessage(), e);
					}
				}

				// udv_id
				udvId = "MFI_18383";
				transaction = "InputMatrix";
				hideColumns = "";
				// build parameter string
				params = "from_order_id=" + wrapUtils.wrapValue(fromOrderId) + ","
					+ "from_order_no=" + wrapUtils.wrapValue(fromOrderNumber) + ","
					+ "frompartno=" + wrapUtils.wrapValue(fromPartNumber) + ","
					+ "from_part_chg=" + wrapUtils.wrapValue(fromPartChange) + ","
					+ "from_item_type=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(fromItemType, "")) + ","
					+ "from_item_subtype=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(fromItemSubtype, "")) + ","
					+ "oper_no_list=" + wrapUtils.wrapValue(fromOperationList) + ","
					+ "to_plan_id=" + wrapUtils.wrapValue(toPlanId) + ","
					+ "to_plan_version=" + wrapUtils.wrapValue(toPlanVersion) + ","
					+ "to_plan_revision=" + wrapUtils.wrapValue(toPlanRevision) + ","
					+ "to_plan_alterations=" + wrapUtils.wrapValue(toPlanAlterations) + ","
					+ "topartno=" + wrapUtils.wrapValue(toPartNumber) + ","
					+ "to_item_type=" + wrapUtils.wrapValue(toItemType) + ","
					+ "to_item_subtype=" + wrapUtils.wrapValue(toItemSubtype) + ","
					+ "to_program=" + wrapUtils.wrapValue(toProgram) + ","
					+ "starting_target_oper=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(startingTargetOperation, ""))
					+ ","
					+ "EXE_ORDER=" + wrapUtils.wrapValue(toSequenceNumber) + ","
					+ "oper_incr=";

				if (operationIncrement != null)
				{
					// The increment is sent as its absolute value in double form, for example 10
					// becomes 10.0. The range check above already makes it positive.
					params += wrapUtils.wrapValue(Double.valueOf(Math.abs(operationIncrement.doubleValue())));
				}
				else
				{
					params += wrapUtils.wrapValue("");
				}

				// The copy itself is handed to the MFI_18383 input-matrix UDV; this method
				// performs no inserts. caption is still null.
				event.showUdv(udvId, transaction, caption, hideColumns, params);
			}
		}
	}
}
