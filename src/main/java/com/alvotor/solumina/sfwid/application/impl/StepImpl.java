/*
 * Manages the steps of a work order operation: it renumbers, copies, inserts, updates and deletes
 * step rows, and passes tool data collection calls on to another service. Each public entry point
 * first runs its checks through the message, validator and alteration services and through DAO
 * lookups, and turns order, operation and step numbers into keys. Some entry points end by opening
 * a UDV input screen with a comma-separated parameter string (copyStepIM, copyStepFromPlanIM,
 * deleteStepMultiple, updateStepsPre); the rest write rows directly. copyStep is the core
 * order-to-order copy. It inserts the new step row, maps old slide ids to freshly copied ones,
 * copies text and references, then tools, items, images, buyoffs and data collections. The
 * serial-operation list returned by the tool copy feeds the item, buyoff and data collection
 * copies. The class keeps only injected collaborators between calls; the one piece of shared
 * runtime state is the COPIED_STEP_NO entry in the user context.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.application.impl.ParametersImpl;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IPlanHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfwid.application.IAlteration;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.ICDCVariable;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOperationAlteration;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IPartDCExecution;
import com.alvotor.solumina.sfwid.application.IStep;
import com.alvotor.solumina.sfwid.application.IToolDataCollectionPre;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import com.alvotor.solumina.sfwid.dao.IStepDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class StepImpl implements IStep
{
	/** The Log for this class. */
	protected final Log logger = LogFactory.getLog (StepImpl.class);
	private IAlteration alteration = null;
	private IEvent eventUdv = null;
	private IHtReferenceText htReferenceText = null;
	private IMessage message = null;
	private IOperation operation = null;
	private IOperationAlteration operationAlteration = null;
	private IOperationDao operationDao = null;
	private IOrderAlteration orderAlteration = null;
	private IOrderDao orderDao = null;
	private IOrderDetails orderDetails = null;
	private IParse parse = null;
	private IPlanHelper plan = null;
	private IPlanOfd planOfd = null;
	private ICDCVariable sfwidCdcVariable = null;
	/**
	 * Order-side step DAO, used for almost every lookup, insert and delete on step rows in this
	 * class.
	 */
	private IStepDao stepDao = null;
	/**
	 * Plan-side step service, used only on the plan-to-order path to check auto-complete against
	 * data collections and to write the copied step into the order.
	 */
	private com.alvotor.solumina.sfpl.application.IStep stepSfpl = null;
	private IValidator validator = null;
	private IWrapUtils wrapUtils = null;
	/**
	 * Plan-side step DAO, also used here on order data: slide copies, the part-number-in-step
	 * check and the item flag recalculation all go through it.
	 */
	private com.alvotor.solumina.sfpl.dao.IStepDao planStepDao = null;
	private IHtReferenceTextDao htReferenceTextDao = null;
	private IBuyoffRollup buyoffRollup = null;
	/**
	 * Supplies the database system date that is stamped on each copied data collection row.
	 */
	private IDateUtils dateUtils = null;
	@Reference
	private IPartDao partDao = null;

	@Reference
	private IPlanDao planDao = null;

	@Reference
	private IFile file = null;

	@Reference
	private IDataCollectionDao dataCollectionDao = null;

	@Reference
	private IPartDCExecution partDCExec;
	@Reference
	private IToolDataCollectionPre toolDataCollectionPre;

	/**
	 * Yields one string id per copied operation item; the same id goes into the item row and into
	 * every serial item row created for it.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * Renumbers all steps of an operation.
	 *
	 * @param orderId
	 * @param operationKey
	 * @param alterationId
	 * @param increment
	 */
	public void renumberStepAll (String orderId,
										  Number operationKey,
										  String alterationId,
										  Number increment)
	{
		// Delegates to the three-argument overload, which looks up the alteration id again for
		// each step it renumbers.
		renumberStepAll(orderId, operationKey, increment);
	}

	/**
	 * Gives every step of the operation a new zero-padded number based on its position in the DAO
	 * result and the increment, then writes the number to both the step description and the
	 * appended step number.
	 */
	public void renumberStepAll (String orderId,
										  Number operationKey,
										  Number increment)
	{
		// Step key -1 is passed wherever a query targets the operation as a whole rather than one
		// step; the same convention is used throughout this class.
		Number stepKeyDummy = NumberUtils.INTEGER_MINUS_ONE;

		// Default increment is 10 when none is given
		int stepNoIncrement = increment == null ? 10 : increment.intValue();

		// The allowed range is 1 to 1000 inclusive, so 0 or 1001 raises MFI_800 before any row is
		// read or written.
		if(stepNoIncrement < 1 || stepNoIncrement > 1000) {
				message.raiseError("MFI_800");
		}
		// The step count sets the padding width, so every renumbered step ends up with the same
		// number of digits.
		int totalSteps = stepDao.selectNumberOfSteps (orderId, operationKey, stepKeyDummy);
		// The width is the digit count of the largest number produced; for example 12 steps at
		// increment 10 give 120, so the width is 3, while 150 steps give 1500, so the width is 4
		// and the first step becomes "0010".
		int stepNoPadding = String.valueOf(totalSteps * stepNoIncrement).length();
		// Three digits is the minimum, so even a two-step operation at increment 10 gets "010" and
		// "020" rather than "10" and "20".
		if(stepNoPadding < 3) {
			stepNoPadding = 3;
		}

		// The order must be editable in plan-edit mode before any step is touched.
		orderAlteration.alterationOrderOk (orderId,StringUtils.upperCase ("EditModes.EDIT_PL"));

		// Each row's position in this list decides its new number, so the order in which the DAO
		// returns the rows defines the renumbering.
		List stepList = stepDao.selectStepInformation (orderId, operationKey, stepKeyDummy);

		if (!stepList.isEmpty ())
      {
			ListIterator stepListIterator = stepList.listIterator ();

			while (stepListIterator.hasNext ())
         {
				// Each row comes from the DAO as a column-name map; only STEP_KEY is read from it.
				Map row = (Map) stepListIterator.next ();
				Number stepKey = (Number) row.get ("STEP_KEY");

				// Index of the next element, i.e. one-based position of the current step
				int index = stepListIterator.nextIndex();

				// After next() has returned the first row, nextIndex() is 1, so positions are
				// one-based; at increment 10 the first step gets "10" and the third gets "30".
				String stepNo = String.valueOf(index * stepNoIncrement);

				// Pads on the left with zeros up to the fixed width; for example "10" becomes
				// "010" when the width is 3.
				while(stepNo.length() < stepNoPadding) {
					stepNo = "0" + stepNo;
				}

				// Each step is checked for operation-level alteration in plan-edit mode before its
				// number is written.
				operation.alterationOperationOK (orderId, operationKey, stepKey, null, null,
						"OPER",
						StringUtils.upperCase ("EditModes.EDIT_PL"));

				// The operation's current alteration id is stamped on each renumbered step, so the
				// change is recorded against that alteration.
				String alterationId1 = alteration.getAlteration (orderId, operationKey);
				operationAlteration.updateAlterationId(orderId, operationKey, stepKey, alterationId1);
				String userId = ContextUtil.getUsername();
				// The description and the appended step number are updated together so the two
				// copies of the number do not drift apart.
				stepDao.updateOperationDescription (stepNo, userId, orderId, operationKey, stepKey);
				stepDao.updateAppendStepNumber (stepNo, userId, orderId, operationKey, stepKey);
         }

			// Embedded objects of the operation are refreshed once, after all steps carry their
			// new numbers.
			stepDao.updateStepEmbeddedObject (orderId, operationKey);
      }
	}

	/**
	 * Copies a Step
	 *
	 * @param fromOrderNumber
	 * @param fromOperationNumber
	 * @param stepNumberList
	 * @param toOrderNumber
	 * @param toOperationNumber
	 * @param targetStepNumber
	 * @param incrementBy
	 */
	public void copyStepIM (String fromOrderNumber, String fromOperationNumber,
								  String stepNumberList, String toOrderNumber,
								  String toOperationNumber, String targetStepNumber,
								  Number incrementBy)
	{
		String toOrderId = null;
		String toPartNumber = null;
		String toPartChange = null;

		try
		{
			// Resolves the target order number to its id, part number and part change.
			Map toOrderDescription = operationDao.selectOrderInformation (toOrderNumber);

			toOrderId = (String) toOrderDescription.get("ORDER_ID");
			toPartNumber = (String) toOrderDescription.get("PART_NO");
			toPartChange = (String) toOrderDescription.get("PART_CHG");
		}
		catch (IncorrectResultSizeDataAccessException exception)
		{
			// An order number that matches no row becomes an application exception carrying the
			// DAO message.
			if(exception.getActualSize () == 0)
			{
				throw new SoluminaException (exception.getMessage());
			}
		}

		// Step key -1 selects the operation-level row of the target operation.
		Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
		Number toOperationKey = null;
		String standardOperationObjectId = null;

		try
		{
			// The target operation must resolve to exactly one row; any size mismatch aborts with
			// the DAO message.
			Map operationDescription = stepDao.selectOperationDescription (toOperationNumber, toOrderId, stepKey);

			toOperationKey = (Number)operationDescription.get ("OPER_KEY");
			standardOperationObjectId = (String) operationDescription.get ("STDOPER_OBJECT_ID");
		}
		catch (IncorrectResultSizeDataAccessException exception)
		{
				throw new SoluminaException (exception.getMessage());
		}

		// A target operation that carries a standard operation object id is rejected with MFI_30.
		if(StringUtils.isNotEmpty(standardOperationObjectId))
		{
				message.raiseError("MFI_30",toOperationNumber);
		}

		// The default of 10 serves only the range check; incrementBy itself stays null, so later
		// checks still show whether the caller gave an increment.
		Number tempIncrementBy = incrementBy;

		if (tempIncrementBy == null)
      {
			tempIncrementBy = new Integer(10);
      }

		// Same 1 to 1000 rule as in renumbering; for example an increment of 0 raises MFI_800.
		if (tempIncrementBy.intValue () < 1 || tempIncrementBy.intValue () > 1000)
      {
			message.raiseError ("MFI_800");
      }

		// An explicit increment needs a starting target step number, otherwise there is nothing to
		// count from.
		if (StringUtils.isEmpty(targetStepNumber) && incrementBy != null)
		{
			message.raiseError("MFI_81055");
		}
		else
		{
			// Step lists longer than 4000 characters are rejected with MFI_960.
			if(stepNumberList.length () > 4000)
			{
				message.raiseError ("MFI_960");
			}
			else
			{
				if (incrementBy != null)
				{
					try
					{
						//Check combination of step number and increment is not greater than maximum step number
						String[] stepNumbers = parse.parse(stepNumberList,";",true);
						// The number of step numbers in the semicolon-separated list sets how far
						// the numbering will run past the target.
						int totalSteps = stepNumbers.length;

						// Parsing through Double accepts "100" as well as "100.0"; a non-numeric
						// target throws NumberFormatException, which the catch below only logs, so
						// the length check is then skipped.
						Number targetStepNumberAsNumber = new Double(targetStepNumber);
						// The last new step number is target + (count - 1) * increment; for
						// example target 100, three steps and increment 10 give 100 + 2 * 10 =
						// 120.
						String stepNumber = String.valueOf(targetStepNumberAsNumber.intValue () + (totalSteps - 1) * incrementBy.intValue ());

						// A result longer than 10 digits raises MFI_82210.
						if (stepNumber.length () > 10)
						{
							message.raiseError( "MFI_82210" );
						}
					}
					catch (NumberFormatException exception)
					{
						logger.debug (exception.getMessage (), exception);
					}
				}

				String fromOrderid = null;
				String fromPartNumber = null;
				String fromPartChange = null;
				String fromItemType = null;
				String fromItemSubtype = null;

				try
				{
					// The source order must resolve to exactly one row; its id, part and item
					// classification go into the UDV parameters.
					Map fromOrderDescription = operationDao.selectOrderInformation (fromOrderNumber);

					fromOrderid = (String) fromOrderDescription.get("ORDER_ID");
					fromPartNumber = (String) fromOrderDescription.get("PART_NO");
					fromPartChange = (String) fromOrderDescription.get("PART_CHG");
					fromItemType = (String) fromOrderDescription.get("ITEM_TYPE");
					fromItemSubtype = (String) fromOrderDescription.get("ITEM_SUBTYPE");
				}
				catch (IncorrectResultSizeDataAccessException exception)
				{
					throw new SoluminaException (exception.getMessage());
				}

				// Stays null when no increment was given, so INCR_BY carries a wrapped null value
				// rather than a default.
				Number appendIncrementBy = null;

				if (incrementBy != null)
				{
					//Truncating the decimal value before processing
					double absoluteIncrementBy = Math.abs(incrementBy.doubleValue ());
					// Takes the absolute value and then the floor, so 12.7 becomes 12.
					double truncateIncrementBy = Math.floor(absoluteIncrementBy);

					appendIncrementBy = new Double(truncateIncrementBy);
					// Converted to Long so the value passed on has no fractional part.
					appendIncrementBy = new Long(appendIncrementBy.longValue());
				}

				StringBuffer parameters = new StringBuffer();
				// Builds a comma-separated NAME=value list with each value passed through
				// wrapUtils; empty item type, subtype and target step become "", and the key names
				// must match what the receiving UDV reads.
				parameters.append("From_Order_ID=" + wrapUtils.wrapValue(fromOrderid))
					.append(",From_Order_No=" + wrapUtils.wrapValue(fromOrderNumber))
					.append(",From_Part_No=" + wrapUtils.wrapValue(fromPartNumber))
					.append(",From_Part_Chg=" +  wrapUtils.wrapValue(fromPartChange))
					.append(",From_Item_Type=" +  wrapUtils.wrapValue(StringUtils.defaultIfEmpty(fromItemType,"")))
					.append(",From_Item_Subtype=" +  wrapUtils.wrapValue(StringUtils.defaultIfEmpty(fromItemSubtype,"")))
					.append(",From_Oper_No=" +  wrapUtils.wrapValue(fromOperationNumber))
					.append(",Step_No_List=" + wrapUtils.wrapValue(stepNumberList))
					.append(",To_Order_ID=" + wrapUtils.wrapValue(toOrderId))
					.append(",To_Order_No=" +  wrapUtils.wrapValue(toOrderNumber))
					.append(",To_Part_No=" +  wrapUtils.wrapValue(toPartNumber))
					.append(",To_Part_Chg=" + wrapUtils.wrapValue(toPartChange))
					.append(",To_Oper_Key=" + wrapUtils.wrapValue(toOperationKey.toString()))
					.append(",To_Oper_No=" +  wrapUtils.wrapValue(toOperationNumber))
					.append(",TARGET_STEP_NO=" +  wrapUtils.wrapValue(StringUtils.defaultIfEmpty(targetStepNumber,"")))
					.append(",INCR_BY=" +  wrapUtils.wrapValue(appendIncrementBy));

				// Opens UDV MFI_18424 in InputMatrix mode with the built parameters; this is the
				// only effect of the method beyond its checks.
				eventUdv.showUdv("MFI_18424", "InputMatrix", null, "", parameters.toString());
			}
		}
   }


	/**
	 * Copies a Step
	 *
	 * @param fromPlanId
	 * @param fromPlanVersion
	 * @param fromPartType
	 * @param fromProgram
	 * @param fromOperationNumber
	 * @param stepNumberList
	 * @param toOrderNumber
	 * @param toPartNumber
	 * @param toPartChange
	 * @param toOperationNumber
	 * @param targetStepNumber
	 * @param incrementBy
	 */
	public void copyStepFromPlanIM (String fromPlanId, Number fromPlanVersion,
											  Number fromPlanRevision, Number fromPlanAlteration,
											  String fromPartNumber, String fromPartType,
											  String fromProgram, String fromOperationNumber,
											  String stepNumberList, String toOrderNumber,
											  String toPartNumber, String toPartChange,
											  String toOperationNumber,
											  String targetStepNumber, Number incrementBy)
	{
		// Passes null for the source part change and plan number, so the longer overload sends
		// them as "".
		copyStepFromPlanIM (fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlteration,
									fromPartNumber, fromPartType, fromProgram, fromOperationNumber,
									stepNumberList, toOrderNumber, toPartNumber, toPartChange,
									toOperationNumber, targetStepNumber, incrementBy, null, null);
	}

	public void copyStepFromPlanIM (String fromPlanId,Number fromPlanVersion,
											  Number fromPlanRevision,Number fromPlanAlteration,
											  String fromPartNumber,String fromPartType,
											  String fromProgram,String fromOperationNumber,
											  String stepNumberList,String toOrderNumber,
											  String toPartNumber,String toPartChange,
											  String toOperationNumber,String targetStepNumber,
											  Number incrementBy,
											  String fromPartChange, String fromPlanNo)
	{
		// Fills in "PART" as the source item type and passes fromPartType on as the item subtype.
		copyStepFromPlanIM (fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlteration,
				fromPartNumber, "PART", fromPartType, fromProgram, fromOperationNumber,
				stepNumberList, toOrderNumber, toPartNumber, toPartChange, toOperationNumber,
				targetStepNumber, incrementBy, fromPartChange, fromPlanNo);
	}

	/**
	 * Copies a Step
	 *
	 * @param fromPlanId
	 * @param fromPlanVersion
	 * @param fromPlanRevision
	 * @param fromPlanAlteration
	 * @param fromPartNumber
	 * @param fromItemType
	 * @param fromItemSubtype
	 * @param fromProgram
	 * @param fromOperationNumber
	 * @param stepNumberList
	 * @param toOrderNumber
	 * @param toPartNumber
	 * @param toPartChange
	 * @param toOperationNumber
	 * @param targetStepNumber
	 * @param incrementBy
	 * @param fromPartChange
	 * @param fromPlanNo
	 *
	 */
	public void copyStepFromPlanIM (String fromPlanId,Number fromPlanVersion,
											  Number fromPlanRevision,Number fromPlanAlteration,
											  String fromPartNumber,String fromItemType,
											  String fromItemSubtype,
											  String fromProgram,String fromOperationNumber,
											  String stepNumberList,String toOrderNumber,
											  String toPartNumber,String toPartChange,
											  String toOperationNumber,String targetStepNumber,
											  Number incrementBy,
												String fromPartChange, String fromPlanNo)
	{
		String toOrderId = null;

		try
		{
			// The target order must resolve to exactly one row; any size mismatch becomes an
			// application exception.
			Map orderInformationMap = operationDao.selectOrderInformation (toOrderNumber);

			toOrderId = (String) orderInformationMap.get ("ORDER_ID");
		}
		catch (IncorrectResultSizeDataAccessException exception)
		{
			throw new SoluminaException (exception.getMessage());
		}

		Number tempIncrementBy = incrementBy;

		// Unlike the order-to-order check, this one asks whether the target operation number
		// already exists on the order, and raises MFI_30 if it does.
		boolean operationExists = stepDao.selectOperationDescriptionExists (toOrderId, toOperationNumber,
								NumberUtils.INTEGER_MINUS_ONE);

      //If target operation number exists
		if (operationExists)
      {
			message.raiseError ("MFI_30", toOperationNumber);
      }

		if (tempIncrementBy == null)
		{
			// Default increment of 10 used for the range check.
			tempIncrementBy = Integer.valueOf("10");
		}

		// Compared as doubles, so a fractional value such as 0.5 falls below the lower bound and
		// raises MFI_800.
		if ((tempIncrementBy.doubleValue () < 1 ) || (tempIncrementBy.doubleValue () > 1000))
		{
			message.raiseError ("MFI_800");
		}

		// Same rule as the order-to-order copy, reported with MFI_81053: an explicit increment
		// needs a target step number.
		if(StringUtils.isEmpty(targetStepNumber) && incrementBy != null)
		{
			message.raiseError("MFI_81053");
		}
		else if(stepNumberList.length () > 4000)
		{
			message.raiseError ("MFI_960");
		}
		else
		{
			if (incrementBy != null)
			{
				try
				{
					//Check combination of step number and increment is not greater than maximum step number
					Number startingStep = NumberUtils.createNumber(targetStepNumber);
					String[] stepNumbers = parse.parse(stepNumberList,";",true);
					// Computed in int arithmetic; for example target 200, four steps and increment
					// 5 give 200 + 3 * 5 = 215.
					int stepNumber = startingStep.intValue () + (stepNumbers.length - 1) * incrementBy.intValue ();
					String stepNumberLength = String.valueOf(stepNumber);

					// A last step number with more than 10 digits raises MFI_82210.
					if (stepNumberLength.length () > 10)
					{
						message.raiseError ("MFI_82210");
					}
				}
				catch (NumberFormatException exception)
				{
					logger.debug (exception.getMessage (), exception);
				}

			}

			Number appendIncrementBy = null;

			if (incrementBy != null)
			{
				//Truncating the decimal value before processing
				double absoluteIncrementBy = Math.abs(incrementBy.doubleValue ());
				// Absolute value then floor, so 7.9 becomes 7; the result is stored as a Long.
				double truncateIncrementBy = Math.floor(absoluteIncrementBy);
				appendIncrementBy = new Double(truncateIncrementBy);
				appendIncrementBy = new Long(appendIncrementBy.longValue());
			}
			else
			{
				// Unlike the order-to-order copy, a missing increment is sent to the UDV as 10
				// here.
				appendIncrementBy = new Integer(10);
			}

			// The MRO flag of the target order is passed through to the UDV as MRO_FLAG.
			String mroFlag = orderDetails.isMRO(toOrderId);

			StringBuffer parameters = new StringBuffer();
			// Same NAME=value layout as the order copy; Step_No_List here additionally puts double
			// quotes around the wrapped value, and empty source change and plan number become "".
			parameters.append("From_Plan_ID=" + wrapUtils.wrapValue(fromPlanId))
				.append(",From_Plan_Version=" + wrapUtils.wrapValue(fromPlanVersion))
				.append(",From_Plan_Revision=" + wrapUtils.wrapValue(fromPlanRevision))
				.append(",From_Plan_Alterations=" +  wrapUtils.wrapValue(fromPlanAlteration))
				.append(",From_Item_No=" +  wrapUtils.wrapValue(fromPartNumber))
				.append(",From_Item_Type=" +  wrapUtils.wrapValue(StringUtils.defaultIfEmpty(fromItemType,"")))
				.append(",From_Item_Subtype=" +  wrapUtils.wrapValue(StringUtils.defaultIfEmpty(fromItemSubtype,"")))
				.append(",From_Program=" +  wrapUtils.wrapValue(fromProgram))
				.append(",From_Oper_No=" +  wrapUtils.wrapValue(fromOperationNumber))
				.append(",Step_No_List=\"" + wrapUtils.wrapValue(stepNumberList) + "\"")
				.append(",To_Order_ID=" + wrapUtils.wrapValue(toOrderId))
				.append(",To_Order_No=" +  wrapUtils.wrapValue(toOrderNumber))
				.append(",To_Part_No=" +  wrapUtils.wrapValue(toPartNumber))
				.append(",To_Part_Chg=" + wrapUtils.wrapValue(toPartChange))
				.append(",To_Oper_No=" +  wrapUtils.wrapValue(toOperationNumber))
				.append(",TARGET_STEP_NO=" +  wrapUtils.wrapValue(StringUtils.defaultIfEmpty(targetStepNumber,"")))
				.append(",INCR_BY=" +  wrapUtils.wrapValue(appendIncrementBy))
				.append(",FROM_ITEM_CHG=" +  wrapUtils.wrapValue(StringUtils.defaultIfEmpty(fromPartChange,"")))
				.append(",FROM_PLAN_NO=" +  wrapUtils.wrapValue(StringUtils.defaultIfEmpty(fromPlanNo,"")))
				.append(",MRO_FLAG=" + wrapUtils.wrapValue(mroFlag));

			String udvId = "MFI_18818";
			String hideColumns = "";

			// Opens UDV MFI_18818 in InputMatrix mode with no hidden columns.
			eventUdv.showUdv(udvId, "InputMatrix", null, hideColumns, parameters.toString());
		}
	}


	/**
	 * Copies a Step from Plan Side
	 *
	 * @param fromPlanId
	 * @param fromPlanVersion
	 * @param fromPlanRevision
	 * @param fromPlanAlterations
	 * @param fromOperationNumber
	 * @param fromStepNumber
	 * @param toOrderId
	 * @param toOperationNumber
	 * @param toStepNumber
	 * @param toStepTitle
	 * @param copyPl
	 * @param toExecutionOrder
	 */
	public void copyStepFromPlanPre (String fromPlanId, Number fromPlanVersion,
												Number fromPlanRevision, Number fromPlanAlterations,
												String fromOperationNumber, String fromStepNumber,
												String toOrderId, String toOperationNumber,
												String toStepNumber, String toStepTitle,
												String copyPl)
	{
		// Passes a null execution order; the full overload treats null as 0 when the target
		// operation runs its steps sequentially.
		copyStepFromPlanPre (fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations,
					  fromOperationNumber, fromStepNumber, toOrderId, toOperationNumber,
					  toStepNumber, toStepTitle, copyPl, null);
	}

	/**
	 * Copies one plan step into an order operation. It validates both sides, resolves keys, hands
	 * the copy to the plan-side step service, then stamps the alteration, fixes the control
	 * sequence and refreshes operation quantities.
	 */
	public void copyStepFromPlanPre (String fromPlanId,
												Number fromPlanVersion,
												Number fromPlanRevision,
												Number fromPlanAlterations,
												String fromOperationNumber,
												String fromStepNumber,
												String toOrderId,
												String toOperationNumber,
												String toStepNumber,
												String toStepTitle,
												String copyPl,
												Number toExecutionOrder
												)
	{
		// The source plan id is mandatory; the label "Part No" is what the validator reports.
		validator.checkMandatoryField ("Part No", fromPlanId);

		// A target operation number is required.
		validator.checkIsEmpty(toOperationNumber,
									  "MFI_D0D52F721C0D47A487D26D6453B91A43");

		// The target order must be editable in plan-edit mode before any lookup that could lead to
		// writes.
		orderAlteration.alterationOrderOk (toOrderId, StringUtils.upperCase("EditModes.EDIT_PL"));

		// Each key helper raises its own message when the number is not found: MFI_81150 for the
		// plan operation, MFI_81154 for the plan step and MFI_50580 for the order operation.
		Number fromOperationKey =
					  getSourcePlanOperationKey (fromPlanId, fromPlanVersion, fromPlanRevision,
													  fromPlanAlterations, fromOperationNumber);

		Number fromStepKey =
			getSourcePlanStepKey (fromPlanId, fromPlanVersion, fromPlanRevision,
										 fromPlanAlterations, fromOperationNumber, fromStepNumber);

		Number toOperationKey = getTargetOrderOperationKey (toOrderId, toOperationNumber);

		// The target step number must not already exist on the target operation, otherwise
		// MFI_81155 is raised.
		boolean stepKeyExists =
			stepDao.selectStepKeyExists (toOrderId, toOperationNumber, toStepNumber);

		if (stepKeyExists)
		{
			message.raiseError ("MFI_81155", toStepNumber);
		}

		// The operation-level row supplies the target's sequential-steps and auto-complete flags.
		Map operationDescriptionMap = operationDao.selectOperationDescription (toOrderId, toOperationKey, NumberUtils.INTEGER_MINUS_ONE);
		String sequentialStepsFlag = (String) operationDescriptionMap.get ("SEQ_STEPS_FLAG");
		String toAutoCompleteFlag = (String) operationDescriptionMap.get ("AUTO_COMPLETE_FLAG");

		// The plan-side service compares the source step's data collections with the target's
		// auto-complete flag, using both the plan numbers and the resolved keys.
		stepSfpl.checkIfAutoCompleteFlagAndDCExists (fromPlanId,
																	fromPlanVersion,
																	fromPlanRevision,
																	fromPlanAlterations,
																	fromOperationNumber,
																	fromStepNumber,
																	copyPl,
																	fromOperationKey,
																	fromStepKey,
																	toAutoCompleteFlag);

		Map orderDetails = orderDao.selectOrderDetails (toOrderId);
		// SERIAL_FLAG and OPERATION_OVERLAP_FLAG together decide whether the operation counts as
		// part of a continuous flow.
		String serialFlag = (String) orderDetails.get ("SERIAL_FLAG");
		String continousFlowFlag = (String) orderDetails.get ("OPERATION_OVERLAP_FLAG");
		// True only when the order is not serial and overlap is on; for example serial "N" with
		// overlap "Y" gives true, while serial "Y" gives false whatever the overlap flag is.
		boolean isOperationPartOfContinuousFlow =
			! StringUtils.equals (serialFlag, "Y") &&
			StringUtils.equals (continousFlowFlag, "Y");

		boolean controlSeqNoNeedsChange = false;

		// With sequential steps, execution order defaults to 0, the copy is refused if work has
		// started on any earlier step, and the control sequence is marked for recalculation after
		// the insert.
		if (StringUtils.equals (sequentialStepsFlag, "Y"))
		{
			toExecutionOrder = (toExecutionOrder == null) ? NumberUtils.INTEGER_ZERO : toExecutionOrder;


			boolean isWorkStatedForAnyStep = operationDao. isWorkStartedForAnyPreviousStep (toOrderId, toOperationKey, toExecutionOrder, isOperationPartOfContinuousFlow);

			if(isWorkStatedForAnyStep)
			{
				message.raiseError("MFI_6098BA421AA64453E0440003BA041A64");
			}

			controlSeqNoNeedsChange = true;
		}

		// Checks the target's header text types and the source plan's completeness; it returns the
		// alteration id that is later stamped on the new step.
		String alterationId = validatePlanAndOrderObjectsState (fromPlanId,
																	fromPlanVersion,
																	fromPlanRevision,
																	fromPlanAlterations,
																	toOrderId,
																	fromOperationKey,
																	fromStepKey,
																	toOperationKey,
																	isOperationPartOfContinuousFlow);
		// The new step key is drawn from the sequence before the copy, so the same key can be used
		// for the copy and the alteration update.
		Number toStepKey = operationDao.selectNextSequenceNumber();

		// Stores the step number only when the user context has none yet, so the first copied step
		// number in that context is kept and later copies do not overwrite it.
		if (SoluminaContextHolder.getUserContext ().get ("COPIED_STEP_NO") == null)
		{
			SoluminaContextHolder.getUserContext ().set ("COPIED_STEP_NO", toStepNumber );
		}

		// The plan-side service writes the step into the order under the new key; the trailing
		// optional arguments are left null.
		stepSfpl.copyStepToWid (fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations,
										fromOperationKey, fromStepKey, toOrderId, toOperationNumber,
										toOperationKey, toStepNumber,toStepKey, copyPl,
								toStepTitle, null, toExecutionOrder, null, null, null, null, null,
								null, null, null);

		// The new step gets the alteration id returned by the validation above.
		operationAlteration.updateAlterationId(toOrderId, toOperationKey, toStepKey, alterationId);

		// The control sequence is recalculated only after the new step exists, so that step is
		// included.
		if (controlSeqNoNeedsChange)
		{
			operationDao.updateControlSequence(toOrderId, toOperationKey);
		}

		// Update Operation Quantities and Move Units
		htReferenceText.updateOperationQuantitiesAndMoveUnits(toOrderId, toOperationKey);
	}

	//Get Target Order Operation Key.
	protected Number getTargetOrderOperationKey(String toOrderId, String toOperationNumber)
	{
		// Resolves the order operation key for the copy target. Zero rows raise MFI_50580 with the
		// operation number; any other size mismatch becomes an application exception.
		Number toOperationKey = null;

		try
		{
			toOperationKey =
				stepDao.selectOperationKey (toOrderId, toOperationNumber, NumberUtils.INTEGER_MINUS_ONE);
		}
		catch (IncorrectResultSizeDataAccessException exception)
		{
			logger.debug (exception.getMessage(), exception);

			if (exception.getActualSize () == 0)
			{
				message.raiseError ("MFI_50580", toOperationNumber);
			}
			else
			{
				throw new SoluminaException (exception.getMessage());
			}
		}
		return toOperationKey;
	}

	//Get Source Plan Step Key.
	protected Number getSourcePlanStepKey (String fromPlanId, Number fromPlanVersion,
													 Number fromPlanRevision, Number fromPlanAlterations,
													 String fromOperationNumber, String fromStepNumber)
	{
		// Resolves the source plan step key from plan id, version, revision, alterations and the
		// operation and step numbers. Zero rows raise MFI_81154; other mismatches throw.
		Number fromStepKey = null;

		try
		{
			fromStepKey = stepDao.selectStepKey (fromPlanId, fromPlanVersion,
															  fromPlanRevision, fromPlanAlterations,
															  fromOperationNumber, fromStepNumber);
		}
		catch (IncorrectResultSizeDataAccessException exception)
		{
			logger.debug (exception.getMessage(), exception);

			if (exception.getActualSize () == 0)
			{
				message.raiseError ("MFI_81154", fromStepNumber);
			}
			else
			{
				throw new SoluminaException (exception.getMessage());
			}
		}
		return fromStepKey;
	}

	//Get Source Plan Operation Key.
	protected Number getSourcePlanOperationKey (String fromPlanId, Number fromPlanVersion,
																Number fromPlanRevision,
																Number fromPlanAlterations,
														String fromOperationNumber)
	{
		// Resolves the source plan operation key. Zero rows raise MFI_81150; other mismatches
		// throw.
		Number fromOperationKey = null;

		try
		{
			fromOperationKey =
				stepDao.selectOperationKey (fromPlanId, fromPlanVersion, fromPlanRevision,
														  fromPlanAlterations, fromOperationNumber);
		}
		catch (IncorrectResultSizeDataAccessException exception)
		{
			logger.debug (exception.getMessage(), exception);

			if (exception.getActualSize () == 0)
			{
				message.raiseError ("MFI_81150", fromOperationNumber);
			}
			else
			{
				throw new SoluminaException (exception.getMessage());
			}
		}
		return fromOperationKey;
	}

	//Validate the Plan and Order states.
	protected String validatePlanAndOrderObjectsState (String fromPlanId, Number fromPlanVersion,
																		Number fromPlanRevision,
																		Number fromPlanAlterations,
																		String toOrderId,
																		Number fromOperationKey,
																		Number fromStepKey,
																		Number toOperationKey,
																		boolean isOperationPartOfContinuousFlow)
	{
		// Reads the operation-level text types that match the pattern "HEADER%".
		List textTypeList = stepDao.selectTextTypeFromFooter (toOrderId, toOperationKey, NumberUtils.INTEGER_MINUS_ONE, "HEADER%");

		if(!textTypeList.isEmpty())
		{
			Iterator textTypeIterator = textTypeList.listIterator();
			while (textTypeIterator.hasNext ())
			{
				Map textTypeMap = (Map) textTypeIterator.next();

				String textType = (String) textTypeMap.get("TEXT_TYPE");

				// For each header text type, a data collection or buyoff already in a final status
				// on the operation blocks the copy with one shared message.
				boolean dcBuyoffFinalStatusExists = htReferenceTextDao.selectDataCollectionOrBuyoffExistsWithFinalStatus (toOrderId,
						toOperationKey, NumberUtils.INTEGER_MINUS_ONE, textType, isOperationPartOfContinuousFlow);

				if (dcBuyoffFinalStatusExists)
				{
					message.raiseError("MFI_5739B63D130D4218E0440003BA041A64");
				}
			}
		}

		// Reads the alteration id before the operation-level alteration check and returns it, so
		// the caller stamps the same id on the new step.
		String alterationId = alteration.getAlteration (toOrderId, toOperationKey);
		operation.alterationOperationOK (toOrderId, toOperationKey, null, null, null,
													"OPER",
													StringUtils.upperCase ("EditModes.EDIT_PL"));
		// The source plan step must have no incomplete standard text.
		boolean planOperHasIncompleteStandardText =
			planDao.selectIsPlanHasIncompleteStandardText (fromPlanId, fromPlanVersion,
																			  fromPlanRevision,
																			  fromPlanAlterations,
																			  fromOperationKey,
																			  fromStepKey);

		if (planOperHasIncompleteStandardText)
		{
			message.raiseError ("MFI_B6485FDF4104443B82D06B8FC2A76CD3");
     	}

		// The source plan step must have no incomplete illustrations; each failure has its own
		// message.
		boolean operationHasIncompleteIllustration =
			planDao.selectPlanHasIncompleteIllustrations (fromPlanId, fromPlanVersion,
																		 fromPlanRevision,
																		 fromPlanAlterations,
																		 fromOperationKey,
													  fromStepKey);

		if (operationHasIncompleteIllustration)
   	{
			message.raiseError ("MFI_D00684570BEB439698C7387296A59B30");
		}
		return alterationId;
	}

	/**
	 * Copies a Step
	 *
	 * @param fromOrderNumber
	 * @param fromOperationNumber
	 * @param fromStepNumber
	 * @param toOrderNumber
	 * @param toOperationNumber
	 * @param toStepNumber
	 * @param toStepTitle
	 * @param copyPl
	 * @param toExecutionOrder
	 */
	public void copyStepPre (String fromOrderNumber, String fromOperationNumber,
									 String fromStepNumber, String toOrderNumber,
									 String toOperationNumber, String toStepNumber,
								String toStepTitle, String copyPl)
	{
		// Passes a null execution order to the full overload.
		copyStepPre (fromOrderNumber, fromOperationNumber, fromStepNumber, toOrderNumber, toOperationNumber,
					  toStepNumber, toStepTitle, copyPl, null);
	}

	/**
	 * Copies one step between order operations. It resolves and checks keys, refuses a step that
	 * contains the target order's own part, then runs copyStep and the follow-up alteration,
	 * control sequence and quantity updates.
	 */
	public void copyStepPre (String fromOrderNumber, String fromOperationNumber,
									 String fromStepNumber, String toOrderNumber,
									 String toOperationNumber, String toStepNumber,
								String toStepTitle, String copyPl, Number toExecutionOrder)
	{
			// Zero rows for the source order raise MFI_81151.
			String fromOrderId = getOrderIdFromNumber (fromOrderNumber);
			String toOrderId = null;
			String toOrderPartNumber = null;
			String toOrderItemType = null;

			try
			{
				// Zero rows for the target order raise MFI_81152 with the order number; other size
				// mismatches are only logged.
				Map orderInformationMap = operationDao.selectOrderInformation (toOrderNumber);

				toOrderId = (String) orderInformationMap.get ("ORDER_ID");
				toOrderPartNumber = (String) orderInformationMap.get ("PART_NO");
				toOrderItemType = (String) orderInformationMap.get ("ITEM_TYPE");
			}
			catch  (IncorrectResultSizeDataAccessException incorrectResultSizeException)
			{
				logger.debug (incorrectResultSizeException.getMessage(), incorrectResultSizeException);

				if (incorrectResultSizeException.getActualSize () == 0)
				{
					message.raiseError ("MFI_81152", toOrderNumber);
				}
			}

			// Source and target operation keys and the source step key are resolved before any
			// check that needs them.
			Number fromOperationKey = getOrderOperationKey (fromOperationNumber, fromOrderId);

			Number toOperationKey =
					  getDestinationOrderOperationKey (toOperationNumber, toOrderId);

			Number fromStepKey =
				getSourceOrderStepKey (fromOperationNumber, fromStepNumber, fromOrderId);

			// Raises MFI_81155 when the target step number is already used on the target
			// operation.
			checkIfOrderStepExists (toOperationNumber, toStepNumber, toOrderId);

			Map operationDescriptionMap = operationDao.selectOperationDescription (toOrderId, toOperationKey, NumberUtils.INTEGER_MINUS_ONE);
			String sequentialStepsFlag = (String) operationDescriptionMap.get ("SEQ_STEPS_FLAG");
			String toAutoCompleteFlag = (String) operationDescriptionMap.get ("AUTO_COMPLETE_FLAG");

			// Order-side check of the source step's data collections against the target
			// operation's auto-complete flag.
			stepSfpl.checkAutoCompleteFlagAndDCExists (fromOrderId,
																	copyPl,
																	fromOperationKey,
																	fromStepKey,
																	toAutoCompleteFlag);

			boolean controlSeqNoNeedsChange = false;

			Map orderDetails = orderDao.selectOrderDetails (toOrderId);
			String serialFlag = (String) orderDetails.get ("SERIAL_FLAG");
			String continousFlowFlag = (String) orderDetails.get ("OPERATION_OVERLAP_FLAG");
			boolean isOperationPartOfContinuousFlow =
				! StringUtils.equals (serialFlag, "Y") &&
				StringUtils.equals (continousFlowFlag, "Y");

			// Same sequential-steps rule as the plan copy: execution order defaults to 0, and the
			// copy is refused if work has started on any earlier step.
			if (StringUtils.equals (sequentialStepsFlag, "Y"))
			{
				toExecutionOrder = (toExecutionOrder == null) ? NumberUtils.INTEGER_ZERO : toExecutionOrder;

				boolean isWorkStatedForAnyStep = operationDao. isWorkStartedForAnyPreviousStep (toOrderId, toOperationKey, toExecutionOrder, isOperationPartOfContinuousFlow);

				if(isWorkStatedForAnyStep)
				{
					message.raiseError("MFI_6098BA421AA64453E0440003BA041A64");
				}

				controlSeqNoNeedsChange = true;
			}


			// Checks header text types and the order and operation alteration state, and returns
			// the alteration id for the new step.
			String alterationId = validateOrderObjectsState (toOrderId, toOperationKey, isOperationPartOfContinuousFlow);

			// New step key taken from the sequence before copyStep, which receives it as the key
			// to create.
			Number newStepKey = operationDao.selectNextSequenceNumber();

			// The step must not contain the target order's own part
			if (planStepDao.selectDoesPartNumberExist(fromOrderId, fromOperationKey, fromStepKey,
										toOrderPartNumber))
			{
				// When the step contains the target order's part: a PART target raises MFI_9 if
				// copyPl is "Y" or empty, since empty defaults to "Y"; a TOOL target raises the
				// tool message whatever copyPl is; other item types are let through.
				if(StringUtils.equals (toOrderItemType,"PART") &&
						 StringUtils.equals (StringUtils.defaultIfEmpty(copyPl, "Y"),"Y"))
				{
					message.raiseError ("MFI_9");
				}
				else if (StringUtils.equals (toOrderItemType,"TOOL"))
				{
					message.raiseError ("MFI_4178BA5D84EA408BB3A63D2F0B66286D");
				}
			}

			// Keeps the first copied step number in the user context; an existing value is left as
			// is.
			if (SoluminaContextHolder.getUserContext ().get ("COPIED_STEP_NO") == null)
			{
				SoluminaContextHolder.getUserContext ().set ("COPIED_STEP_NO", toStepNumber );
			}

			// Writes the new step and all its children under newStepKey.
			copyStep (fromOrderId, fromOperationKey, fromStepKey, toOrderId, toOperationKey,
						newStepKey, toStepNumber, toStepTitle, copyPl, toExecutionOrder);

			operationAlteration.updateAlterationId(toOrderId,toOperationKey, newStepKey, alterationId);

			if (controlSeqNoNeedsChange)
			{
				operationDao.updateControlSequence(toOrderId, toOperationKey);
			}

			// Update Operation Quantities and Move Units
			htReferenceText.updateOperationQuantitiesAndMoveUnits(toOrderId, toOperationKey);
   }


	//Get Order Id From Number, It is used to get the order id based on order number.
	protected String getOrderIdFromNumber(String fromOrderNumber)
	{
		// Resolves an order number to its ORDER_ID. Zero rows raise MFI_81151; other size
		// mismatches are only logged.
		String fromOrderId = null;

		try
		{
			Map orderInformationMap = operationDao.selectOrderInformation (fromOrderNumber);

			fromOrderId = (String) orderInformationMap.get ("ORDER_ID");
		}
		catch  (IncorrectResultSizeDataAccessException incorrectResultSizeException)
		{
			logger.debug(incorrectResultSizeException.getMessage(), incorrectResultSizeException);

			if(incorrectResultSizeException.getActualSize () == 0)
			{
				message.raiseError("MFI_81151", fromOrderNumber);
			}
		}
		return fromOrderId;
	}

	//Validate the Order states.
	protected String validateOrderObjectsState(String toOrderId, Number toOperationKey,
															boolean isOperationPartOfContinuousFlow)
	{
		// Same header text type check as the plan version: a data collection or buyoff in a final
		// status blocks the copy.
		List textTypeList = stepDao.selectTextTypeFromFooter (toOrderId, toOperationKey, NumberUtils.INTEGER_MINUS_ONE, "HEADER%");

		if(!textTypeList.isEmpty())
		{
			Iterator textTypeIterator = textTypeList.listIterator();
			while (textTypeIterator.hasNext ())
			{
				Map textTypeMap = (Map) textTypeIterator.next();

				String textType = (String) textTypeMap.get("TEXT_TYPE");

				boolean dcBuyoffFinalStatusExists = htReferenceTextDao.selectDataCollectionOrBuyoffExistsWithFinalStatus (toOrderId,
						toOperationKey, NumberUtils.INTEGER_MINUS_ONE, textType, isOperationPartOfContinuousFlow);

				if (dcBuyoffFinalStatusExists)
				{
					message.raiseError("MFI_5739B63D130D4218E0440003BA041A64");
				}
			}
		}

		// Unlike the plan version, the order edit check runs here because copyStepPre does not run
		// it itself.
		orderAlteration.alterationOrderOk (toOrderId, StringUtils.upperCase("EditModes.EDIT_PL"));
		String alterationId = alteration.getAlteration (toOrderId, toOperationKey);
		operation.alterationOperationOK (toOrderId, toOperationKey, null, null, null,
													"OPER",
													StringUtils.upperCase ("EditModes.EDIT_PL"));
		return alterationId;
  }

	/**
	 * Raises an error if the target step number already exists on the operation.
	 *
	 * @param toOperationNumber
	 * @param toStepNumber
	 * @param toOrderId
	 */
	protected void checkIfOrderStepExists(String toOperationNumber, String toStepNumber, String toOrderId)
	{
		// Treats "no row" as the good case: a lookup that finds nothing leaves the key null, and
		// only more than one row becomes an exception.
		Number toStepKey = null;

		try
		{
			toStepKey = stepDao.selectStepKey(toOrderId, toOperationNumber, toStepNumber);
		}
		catch (IncorrectResultSizeDataAccessException incorrectResultSizeDataAccessException)
		{
			logger.debug(incorrectResultSizeDataAccessException.getMessage(), incorrectResultSizeDataAccessException);

			if(incorrectResultSizeDataAccessException.getActualSize () > 1)
			{
				throw new SoluminaException (incorrectResultSizeDataAccessException.getMessage());
			}
		}
		// A found key means the step number is taken, so MFI_81155 is raised.
		if (toStepKey != null)
		{
			message.raiseError("MFI_81155", toStepNumber);
      }
   }

	//Get Source Order Step Key.
	protected Number getSourceOrderStepKey(String fromOperationNumber, String fromStepNumber,
															String fromOrderId)
	{
		// Zero rows raise MFI_81154 with the step number; more than one row throws; on success the
		// single key is returned.
		Number fromStepKey = null;

		try
		{
			fromStepKey = stepDao.selectStepKey(fromOrderId, fromOperationNumber, fromStepNumber);
		}
		catch(IncorrectResultSizeDataAccessException incorrectResultSizeDataAccessException)
		{
			logger.debug(incorrectResultSizeDataAccessException.getMessage(), incorrectResultSizeDataAccessException);
			if(incorrectResultSizeDataAccessException.getActualSize () == 0)
			{
				message.raiseError("MFI_81154", fromStepNumber);
			}
			else if(incorrectResultSizeDataAccessException.getActualSize () > 1)
			{
				throw new SoluminaException (incorrectResultSizeDataAccessException.getMessage());
			}
		}
		return fromStepKey;
	}

	//Get Destination Order Operation Key.
	protected Number getDestinationOrderOperationKey(String toOperationNumber, String toOrderId)
	{
		// Zero rows raise MFI_81153; more than one row throws.
		Number toOperationKey = null;

		try
		{
			toOperationKey = stepDao.selectOperationKey(toOrderId,  toOperationNumber, NumberUtils.INTEGER_MINUS_ONE);

		}
		catch(IncorrectResultSizeDataAccessException incorrectResultSizeDataAccessException)
		{
			if(incorrectResultSizeDataAccessException.getActualSize () == 0)
			{
				message.raiseError("MFI_81153", toOperationNumber);
			}
			else if(incorrectResultSizeDataAccessException.getActualSize () > 1)
			{
				throw new SoluminaException (incorrectResultSizeDataAccessException.getMessage());
			}
		}
		return toOperationKey;
	}

	//Get Source Order Operation Key.
	protected Number getOrderOperationKey(String fromOperationNumber, String fromOrderId)
	{
		// Zero rows raise MFI_81150; more than one row throws.
		Number fromOperationKey = null;

		try
		{
			fromOperationKey = stepDao.selectOperationKey(fromOrderId,  fromOperationNumber, NumberUtils.INTEGER_MINUS_ONE);
		}
		catch(IncorrectResultSizeDataAccessException incorrectResultSizeDataAccessException)
		{
			if(incorrectResultSizeDataAccessException.getActualSize () == 0)
			{
				message.raiseError("MFI_81150",fromOperationNumber);
			}
			else if(incorrectResultSizeDataAccessException.getActualSize ()  > 1)
			{
				throw new SoluminaException (incorrectResultSizeDataAccessException.getMessage());
			}
		}
		return fromOperationKey;
	}

	/**
	 * Deletes step without any operation checking.
	 *
	 * @param orderId the order id
	 * @param operationKey the operation key
	 * @param stepKey the step key
	 */
	public void deleteStepNoCheck (String orderId,Number operationKey,Number stepKey)
	{
		// Removes every child row of the step and finally the step row itself, with no status
		// checks; deleteStep runs those checks before calling this.
		Map operationDescriptionMap = null;
		String operationNumber = "";
		String stepNumber = "";

		try {

			// Operation and step numbers are read first because the notification delete further
			// down is keyed by numbers, not keys, and must run before the step row is gone.
			operationDescriptionMap =stepDao.selectOperationDescription(orderId,operationKey,stepKey);
			operationNumber = (String)operationDescriptionMap.get("OPER_NO");
			stepNumber = (String)operationDescriptionMap.get("STEP_NO");

		} catch (IncorrectResultSizeDataAccessException incorrectResultSizeException) {
			throw new SoluminaException( incorrectResultSizeException.getMessage() );
		}

		// Text, serial, buyoff and formula rows are deleted before the step row so that no child
		// rows remain under a missing step.
		stepDao.deleteHtReferenceOperationText (orderId, operationKey, stepKey);
		stepDao.deleteOperationText (orderId, operationKey, stepKey);
		stepDao.deleteSerialOperationDataCollection (orderId, operationKey, stepKey);
		stepDao.deleteSerialOperationItem (orderId, operationKey, stepKey);
		stepDao.deleteSerialOperationTool (orderId, operationKey, stepKey);
		stepDao.deleteSerialOperationBuyoff (orderId, operationKey, stepKey);
		//Added the deleteOperationBuyoff to remove the buyoff from the order
		stepDao.deleteOperationBuyoff(orderId, operationKey, stepKey);
		stepDao.deleteCDCFormulaVariables (orderId, operationKey, stepKey);
		stepDao.deleteCDCFormula (orderId, operationKey, stepKey);

		// Data collection rows are read before they are deleted, so their template file ids are
		// still available for the slide check below.
		List operationDataCollection = stepDao.selectOperationDataCollection (orderId, operationKey, stepKey, null,null);
		stepDao.deleteOperationDataCollection (orderId, operationKey, stepKey);

		stepDao.deleteOperationTool(orderId, operationKey, stepKey);
		stepDao.deleteOperationItems (orderId, operationKey, stepKey);

		List htReferenceOperationTextObjects = stepDao.selectHtReferenceOperationTextObjects(orderId, operationKey, stepKey, null, null);

		stepDao.deleteImageList(orderId, operationKey, stepKey);
		// When the reference text query returns rows, they are handed to the file service to
		// remove the linked multimedia references.
		if(htReferenceOperationTextObjects.size() >0)
		{
			file.deleteAllMMHtrefObjetReference(htReferenceOperationTextObjects,null);
		}

		// Check for Slide Delete only when Operation Data Collection is found
		if(operationDataCollection.size() >0 )
		{
			// Each template file id from the step's data collections is checked against the rows
			// that remain after this step's rows were deleted.
			for(Object obj : operationDataCollection)
			{
				Map m = (Map)obj;
				String templateFileIdForDC = (String)m.get("TEMPLATE_FILE_ID");

				//check for template file id being used by any other data collection
				boolean isExists = dataCollectionDao.isExistsTemplateFile(templateFileIdForDC);
				// The slide is deleted only when no remaining data collection uses the template
				// file id, so templates shared with other steps survive.
				if(!isExists){
					// Delete templateFileId as  not being used by any other data collection.
					htReferenceTextDao.deleteSlide(templateFileIdForDC);
				}
			}
		}// Check for Slide delete ends here

		// Notification, alteration cross-reference and per-user position rows are cleared using
		// the numbers and keys captured above.
		stepDao.deleteOrderNotification (orderId, operationNumber, stepNumber);
		stepDao.deleteOrderItemAlterationXRef(orderId, operationKey, stepKey);
		stepDao.deleteOrderToolAlterationXRef(orderId, operationKey, stepKey);
		stepDao.deleteUserCurrentUnits(orderId, operationKey, stepKey);
		stepDao.deleteUserOperLastPos(orderId, operationKey, stepKey);

		// The step description row is deleted last, after all rows that refer to it.
		stepDao.deleteOperationDescription (orderId, operationKey, stepKey);
  }



	/**
	 * Copies a Step
	 *
	 * @param oldOrderId
	 * @param oldOperationKey
	 * @param oldStepKey
	 * @param newOrderId
	 * @param newOperationKey
	 * @param newStepKey
	 * @param newStepNumber
	 * @param newStepTitle
	 * @param copyPl
	 * @param toExecutionOrder
	 */
	public void copyStep(String oldOrderId, Number oldOperationKey, Number oldStepKey, String newOrderId, Number newOperationKey, Number newStepKey, String newStepNumber, String newStepTitle, String copyPl) {
		// Passes a null execution order to the full overload.
		copyStep(oldOrderId, oldOperationKey, oldStepKey, newOrderId, newOperationKey, newStepKey, newStepNumber, newStepTitle, copyPl, null);
	}

	/**
	 * Copies a step from one order operation to another under a key the caller has already drawn.
	 * It inserts the step row, copies text and reference rows with new ids for standard text and
	 * copied slides, then tools, items (only when copyPl is "Y" or empty), images, buyoffs and
	 * data collections, and finally recalculates item flags.
	 */
	public void copyStep (String oldOrderId, Number oldOperationKey,
								  Number oldStepKey, String newOrderId,
								  Number newOperationKey, Number newStepKey,
								  String newStepNumber, String newStepTitle,
								  String copyPl, Number toExecutionOrder)
	{
		boolean updatedStepFlags = false;
		boolean updatedOrientationFlags = false;
		String  operationNumber = null;

		// The step numbers "HEADER" and "FOOTER" are refused in any letter case.
		if (StringUtils.equalsIgnoreCase ("HEADER",newStepNumber) ||
				  StringUtils.equalsIgnoreCase ("FOOTER",newStepNumber))
		{
			message.raiseError ("MFI_A4F85598805D4869B318AF134B50D4EC", newStepNumber);
		}


		// The target operation row supplies the operation number and sequential-steps flag stored
		// on the new step.
		Map operationNumberMap = stepDao.selectOperationNumber(newOrderId, newOperationKey, NumberUtils.INTEGER_MINUS_ONE);

		operationNumber = (String)operationNumberMap.get ("OPER_NO");

		String stepsSequenceFlag = (String)operationNumberMap.get ("SEQ_STEPS_FLAG");

		String userId = ContextUtil.getUsername();

		// The alteration id comes from the reference text service for the whole target order and
		// is stamped on every row this copy inserts.
		String alterationId = htReferenceText.getAlteration (newOrderId);

		// The new step starts as "PENDING", with the two flags fixed to "N" and the source order,
		// operation and step keys recorded on the row.
		stepDao.insertOperationDescription (newOrderId, newOperationKey, newStepKey,
														operationNumber, userId,null,
														newStepNumber,"PENDING",null,null,
														newStepTitle,
														null, "N", "N", //pcstep is set as N
														stepsSequenceFlag,
														oldOrderId, oldOperationKey, oldStepKey,
														toExecutionOrder, alterationId);

		// The orientation and cross-order flags of the target and source operations are compared
		// to tell the user about mismatches.
		Map operationFlagMap = operationDao.selectOperationFlags (newOrderId, newOperationKey,
			NumberUtils.INTEGER_MINUS_ONE);

		String orientationFlag = (String)operationFlagMap.get("ORIENTATION_FLAG");
		String crossOrderFlag = (String)operationFlagMap.get("CROSS_ORDER_FLAG");

		Map oldOperationFlagMap = operationDao.selectOperationFlags (oldOrderId, oldOperationKey,
																						     NumberUtils.INTEGER_MINUS_ONE);

		String oldOrientationFlag = (String)oldOperationFlagMap.get("ORIENTATION_FLAG");
		String oldCrossOrderFlag = (String)oldOperationFlagMap.get("CROSS_ORDER_FLAG");

		// Both flags differ: one combined message; only orientation differs or only cross-order
		// differs: a message for that flag; neither differs: no message.
		if (!StringUtils.equals (orientationFlag, oldOrientationFlag) &&
			 !StringUtils.equals (crossOrderFlag, oldCrossOrderFlag))
		{
			message.showMessage ("MFI_619103E2AA0044F886619CF030846859");
		}
		else if (!StringUtils.equals (orientationFlag, oldOrientationFlag))
		{
			message.showMessage ("MFI_453CD12BCDE14AAF968F2B2136354828");
		}
		else if (!StringUtils.equals (crossOrderFlag, oldCrossOrderFlag))
		{
				message.showMessage ("MFI_AD5EA60BD16A4E719D816AD9ABC20A85");
		}

		// Slides are copied first, so the text and child rows below can be pointed at the new
		// slide ids.
		String mmSlideArr[][] = mapNewSlideIdAgainstOldSlideId(oldOrderId,oldOperationKey,oldStepKey);


		// Text rows are copied before reference rows; the reference pass later rewrites ids inside
		// that copied text.
		copyOperationTextFromWid(oldOrderId, oldOperationKey, oldStepKey, newOrderId,
										 newOperationKey, newStepKey, copyPl, userId, alterationId);

		String newReferenceId = null;
		String newObjectId = null;
		String newUrlParameters = null;

		//ParentRefId, RefId xref map to enable operation text update for ParentRefId and RefId
		ArrayList referenceXref = new ArrayList();
		//ParentRefId
		ArrayList urlPrefixCollection = new ArrayList();
		// Rows with these URL prefixes are children whose object id and parameters name a parent
		// reference id.
		urlPrefixCollection.add ("MFI_2010713");
		urlPrefixCollection.add ("MFI_7762");
		urlPrefixCollection.add ("MFI_7772");

		// Only reference rows that match the "%DISP%" filter are copied.
		List htReferenceOperationTextList = stepDao.selectHtReferenceOperationText(oldOrderId, oldOperationKey, oldStepKey, "%DISP%");

		Iterator htReferenceOperationTextIterator = htReferenceOperationTextList.listIterator();
		while(htReferenceOperationTextIterator.hasNext())
		{
			Map row = (Map)htReferenceOperationTextIterator.next();

			String referenceId = (String)row.get("REF_ID");
			String objectId = (String)row.get("OBJECT_ID");
			String slideObjectId = (String)row.get("SLIDE_OBJECT_ID");
			String objectType = (String)row.get("OBJECT_TYPE");
			String objectName = (String)row.get("OBJECT_NAME");
			String blockId = (String)row.get("BLOCK_ID");

			String urlPrefix = (String)row.get("URL_PREFIX");
			String urlParameters = (String)row.get("URL_PARAMS");
			String urlSuffix = (String)row.get("URL_SUFFIX");
			String textType = (String)row.get("TEXT_TYPE");

			//Skip copying of UDVs that are used to replace plan text for MRO flow.
			if("N".equals(copyPl)) {
				// With copyPl "N", rows with these two prefixes are skipped;
				// copyOperationTextFromWid removes the same two UDV references from the text.
				if("OB1_100085".equals(urlPrefix) ||
					"MFI_1002608".equals(urlPrefix)) {
						continue;
				}
			}

			// Standard text gets a fresh reference id, and both the object id prefix and the
			// REF_ID parameter are rewritten to it.
			if (StringUtils.equals (objectType,"STDTEXT"))
			{
				newReferenceId = stepDao.selectNextStepSequence();
				// For example with REF_ID "R1" and new id "R9", object id "R1+A" becomes "R9+A"
				// and "REF_ID=R1" in the parameters becomes "REF_ID=R9".
				newObjectId = StringUtils.replace (objectId, referenceId + "+",
															  newReferenceId + "+");
				newUrlParameters = StringUtils.replace (urlParameters, "REF_ID=" + referenceId,
																	 "REF_ID=" + newReferenceId);

				//References saved in Reference Xref to update the text
				Map referenceRow = new ListOrderedMap();

				referenceRow.put ("OLD_REF_ID",referenceId);
				referenceRow.put ("NEW_REF_ID",newReferenceId);

				// The old-to-new pair is kept so that later child rows in this loop, and the text
				// update after it, can use the new id.
				referenceXref.add (referenceRow);

				logger.trace("2 > " + referenceRow);

			}

			//Handling the parent object id and ref id
			else if (urlPrefixCollection.contains(urlPrefix))
			{
				// Child rows are matched only against pairs already collected, so a parent
				// standard text row must come before its children in the query result for them to
				// be relinked.
				Iterator referenceXrefIterator = referenceXref.listIterator();

				boolean breakLoop = false;

				// By default the child keeps its ids; they change only when its parent was given a
				// new id.
				newReferenceId = referenceId;
				newObjectId = objectId;
				newUrlParameters = urlParameters;
				
				//Segregate ParentRefId
				while (referenceXrefIterator.hasNext () && !breakLoop)
				{
					Map referenceRow = (Map)referenceXrefIterator.next ();

					String oldReferenceId = (String)referenceRow.get ("OLD_REF_ID");

					String tempNewReferenceId = (String)referenceRow.get ("NEW_REF_ID");

					String objectIdToCompare = "";
					
					//For compound object ids such as a table cell, the reference to compare is
					//the part between the first and second '+'
					int firstPlusPosition = StringUtils.indexOf(objectId, '+');
					
					// For an object id such as "X+R1+Y", the text between the first and second '+'
					// is "R1", and that is compared with each old parent id.
					if (firstPlusPosition != - 1)
					{
						int secondPlusPosition = StringUtils.indexOf(objectId, '+', firstPlusPosition + 1);
						objectIdToCompare = StringUtils.substring(objectId, firstPlusPosition + 1, secondPlusPosition);

					}
					
					//if the old reference id is same as object id replace it with the new reference id
					if (StringUtils.equals (oldReferenceId, objectIdToCompare))
					{
						// On a match, "+R1+" becomes "+R9+" in the object id, and
						// "@PARENT_REF_ID=R1," becomes "@PARENT_REF_ID=R9," in the parameters; the
						// child's own reference id stays the same.
						newObjectId = StringUtils.replace (objectId, "+" + oldReferenceId + "+",
																	 "+" + tempNewReferenceId + "+");

						newUrlParameters = StringUtils.replace (urlParameters,
																			 "@PARENT_REF_ID=" + oldReferenceId + ",",
																			 "@PARENT_REF_ID=" + tempNewReferenceId + ",");

						// new ref id will be same as the old one since ref id wont get changed for parent ref id
						newReferenceId = referenceId;

						logger.trace ("3 > " + newReferenceId);

						// Stops at the first matching parent.
						breakLoop = true;
					}
				}

			}
			else if(!StringUtils.equals (objectType,"SLIDE") &&
						!StringUtils.equals (objectType,"CADDRAWING"))
			{
				// Any other object type, apart from slides and CAD drawings, is copied unchanged.
				newReferenceId = referenceId;
				newObjectId = objectId;
				newUrlParameters = urlParameters;
				logger.trace("4 > " + newReferenceId);
			}
			else
			{
				// Slides and CAD drawings look up their slide object id in the old-to-new slide
				// map.
				boolean referenceFound = false;
				if(mmSlideArr != null && mmSlideArr.length  > 0)
				{
					for (int k=0; k < mmSlideArr.length && !referenceFound ; k++)
					{
						if (StringUtils.equals(mmSlideArr[k][0],slideObjectId))
						{
							newReferenceId = referenceId;
							newObjectId = objectId;
							// On a match, "OBJECT_ID=<old>" becomes "OBJECT_ID=<new>" in both the
							// parameters and the URL prefix; the reference and object ids stay
							// unchanged.
							newUrlParameters = StringUtils.replace (urlParameters,
																					"OBJECT_ID="+mmSlideArr[k][0],
																					"OBJECT_ID="+mmSlideArr[k][1]);

							urlPrefix = StringUtils.replace (urlPrefix,
																	 "OBJECT_ID="+mmSlideArr[k][0],
																	 "OBJECT_ID="+mmSlideArr[k][1]);

							referenceFound  = true;
						}
					}
				}

				// A slide with no entry in the map is copied with its original ids.
				if(!referenceFound)
				{
					newReferenceId = referenceId;
					newObjectId = objectId;
					newUrlParameters = urlParameters;
				}
			}


			// Each copied reference row is inserted with status "COPIED" under the new order,
			// operation and step keys.
			operationDao.insertHtReferenceOperationText (newReferenceId,userId,
																		"COPIED",
																		newObjectId,
																		objectType,
																		objectName,
																		blockId,
																		urlPrefix,
																		newUrlParameters,
																		urlSuffix,
																		newOrderId,
																		newOperationKey,
																		newStepKey,
																		textType,
																		alterationId);
			logger.trace("5 > " + newReferenceId);

		} //End - While htReferenceOperationTextIterator


		// Rewrites the old standard-text ids inside the copied operation text, using every pair
		// collected in the loop.
		updateOperationTextForOldAndNewRefIds (newOrderId, newOperationKey, newStepKey,
															newReferenceId, referenceXref);

		// Substitution variable rows are copied after the text they belong to.
		copyStepTextSubVariableFromWid (oldOrderId, oldOperationKey, oldStepKey, newOrderId,
												  newOperationKey, newStepKey, userId);



		// Point the copied text at the newly created slides
		if(mmSlideArr != null && mmSlideArr.length  > 0)
		{
			// Only when slides were copied: each text row of the new step has every old slide id
			// replaced by its new one.
			List textAndTextTypeFromOperationTextList = operationDao.selectTextAndTextTypeFromOperationText(newOrderId, newOperationKey,newStepKey);

			Iterator textAndTextTypeFromOperationTextIterator = textAndTextTypeFromOperationTextList.listIterator();

			while(textAndTextTypeFromOperationTextIterator.hasNext())
			{
				Map textAndTextTypeFromOperationTextMap = (Map)textAndTextTypeFromOperationTextIterator.next();
				String text = ((String)textAndTextTypeFromOperationTextMap.get("TEXT"));
				String textType = ((String)textAndTextTypeFromOperationTextMap.get("TEXT_TYPE"));
				for (int k=0; k < mmSlideArr.length ; k++)
				{
					// Map rows left null (slides with no id) have a null search string, which
					// StringUtils.replace treats as no change.
					text = StringUtils.replace(text,mmSlideArr[k][0],mmSlideArr[k][1]);
				}
				operationDao.updateOperationText(text, newOrderId, newOperationKey, newStepKey,textType);

			}

		}

		// The new order's item id and BOM id, and the old order's BOM id, decide the BOM checks in
		// the item copy.
		Map newOrderMap = orderDao.selectOrderDetails (newOrderId);

		String newOrderItemId = ((String)newOrderMap.get("ITEM_ID"));
		String newBomId = ((String)newOrderMap.get("BOM_ID"));
		Map oldOrderInfoMap = orderDao.selectOrderDescription (oldOrderId);
		String oldBomId = (String)oldOrderInfoMap.get ("BOM_ID");
		// Copies tools and returns the target operation's incomplete serial operations, which the
		// item, buyoff and data collection copies reuse.
		List serialOperationDescriptionList =
			copyOperToolRelatedInformationFromWid (oldOrderId, oldOperationKey, oldStepKey, newOrderId,
														  newOperationKey, newStepKey, newStepNumber,
														  operationNumber,
														  userId, alterationId, orientationFlag, crossOrderFlag , mmSlideArr, newBomId, oldBomId);
		// Parts are copied only when copyPl is "Y" or empty.
		if (StringUtils.equals(StringUtils.defaultIfEmpty(copyPl,"Y"), "Y"))
		{
			copyOperationItemsRelatedInformationFromWid (oldOrderId, oldOperationKey, oldStepKey,
							newOrderId, newOperationKey, newStepKey, newStepNumber,
							operationNumber, userId, alterationId, orientationFlag, mmSlideArr, newOrderItemId,newBomId, oldBomId,serialOperationDescriptionList);
		}

		// Whether both orders share the same BOM is passed to the image copy.
		boolean isSameMBomExists = doesSameBomExists(oldOrderId, newOrderId);
		insertOrderImageListToOrderAndUpdateImageForIGO(oldOrderId, oldOperationKey, oldStepKey,
					newOrderId, newOperationKey, newStepKey, userId, alterationId, mmSlideArr, isSameMBomExists);
		copyOperationBuyoffRelatedInformation (oldOrderId, oldOperationKey, oldStepKey, newOrderId,
															newOperationKey, newStepKey, newStepNumber,
															operationNumber,
															userId, alterationId,
															crossOrderFlag, mmSlideArr,
															serialOperationDescriptionList);

		copyOperationDCRelatedInformationFromWid (oldOrderId, oldOperationKey, oldStepKey, newOrderId, newOperationKey,
															  newStepKey, newStepNumber,
															  operationNumber,
															  userId, alterationId, mmSlideArr,
															  serialOperationDescriptionList);

		// Both flags start false; the method sets its own copies while it works and uses them to
		// choose its closing message.
		updateItemDCFlagsAndOrientationFlag (newOrderId, newOperationKey, newStepKey,
															updatedStepFlags, updatedOrientationFlags);

		// Runs last, after all items exist, so component grid text can be checked against the
		// copied items.
		orderDetails.removeTextForInvalidComponentGrid (newOrderId, newOperationKey, newStepKey);

	}//End - copyStep

	/**
	 * Insert image from WID order to other WID order
	 *
	 * @param oldOrderId
	 * @param oldOperationKey
	 * @param oldStepKey
	 * @param newOrderId
	 * @param newOperationKey
	 * @param newStepKey
	 * @param userId
	 * @param alterationId
	 * @param mmSlideArr
	 */
	protected void insertOrderImageListToOrderAndUpdateImageForIGO(String oldOrderId, Number oldOperationKey,
				Number oldStepKey, String newOrderId, Number newOperationKey, Number newStepKey,
				String userId, String alterationId, String[][] mmSlideArr, boolean isSameMBomExists)
	{
		 // Copies the image list rows between the two steps with the same two filters used for
		 // buyoffs, plus the alteration id and same-BOM flag.
		 stepDao.insertImageListFromWidToWid (newOrderId, newOperationKey, newStepKey, userId,
				oldOrderId, oldOperationKey, oldStepKey, "%DISP%", "SUSPECTED%", alterationId, isSameMBomExists);
		 if (mmSlideArr != null)
		 {
			// Each copied slide pair is then applied to the new step's images, changing the old
			// slide id to the new one.
			for (int j=0; j < mmSlideArr.length ; j++)
			{
				operationDao.updateImageForIGO (mmSlideArr[j][1], mmSlideArr[j][0], newOrderId,
						newOperationKey, newStepKey);
			}
		 }
	}

	/**
	 * Does Same BOM exists or not
	 *
	 * @param oldOrderId
	 * @param newOrderId
	 */
	protected boolean doesSameBomExists(String oldOrderId, String newOrderId)
	{

		// Returns exactly what the DAO reports for the two orders sharing a BOM.
		boolean isSameMBomExists = false;

		/*Check Same Bom Exists or not*/
		boolean sameBom = orderDao.selectSameMBomExists(newOrderId,oldOrderId);
		if (sameBom) {
			isSameMBomExists = true;
		}
		return isSameMBomExists;
	}

	/**
	 * Update operation text for reference id for DC
	 * @param newOrderId
	 * @param newOperationKey
	 * @param newStepKey
	 * @param newReferenceId
	 * @param referenceXref
	 */
	protected void updateOperationTextForOldAndNewRefIds(String newOrderId, Number newOperationKey,
									Number newStepKey, String newReferenceId,ArrayList referenceXref)
	{
		// For each old-to-new pair, two forms of the old id in the new step's text are replaced.
		Iterator referenceXrefIterator = referenceXref.listIterator();

		while (referenceXrefIterator.hasNext())
		{
			Map  referenceRow = (Map)referenceXrefIterator.next();

			String oldReferenceId = (String)referenceRow.get("OLD_REF_ID");

			String tempNewReferenceId = (String)referenceRow.get("NEW_REF_ID");
			// Object id form: "R1+" becomes "R9+".
			stepDao.updateOperationText (oldReferenceId + "+",
																	 tempNewReferenceId + "+",
																	 newOrderId, newOperationKey, newStepKey);

			// Link form: REF_ID=R1 followed by the closing "))\">" becomes the same with R9;
			// including the closing characters keeps "R1" from matching inside a longer id such as
			// "R12".
			stepDao.updateOperationText ("REF_ID=" + oldReferenceId + "))\">",
																	 "REF_ID=" + tempNewReferenceId + "))\">",
																	 newOrderId, newOperationKey, newStepKey);

			logger.trace ("7 > " + newReferenceId);
		}
	}

	/**
	 * Copy step text subvariable from wid order to this order
	 * @param oldOrderId
	 * @param oldOperationKey
	 * @param oldStepKey
	 * @param newOrderId
	 * @param newOperationKey
	 * @param newStepKey
	 * @param userId
	 */
	protected void copyStepTextSubVariableFromWid(String oldOrderId,
																 Number oldOperationKey, Number oldStepKey, String newOrderId,
																 Number newOperationKey, Number newStepKey, String userId)
	{
		 // Copies each substitution variable row from the old step to the new one with status
		 // "INSERTED"; reference and object ids are copied as they are.
		 List operationTextSubvariableList =
								 stepDao.selectOperationTextSubvariable (oldOrderId, oldOperationKey, oldStepKey);

		 Iterator operationTextSubvariableIterator = operationTextSubvariableList.listIterator();

		 while(operationTextSubvariableIterator.hasNext())
		 {
			 Map operationTextSubvariableRow = (Map)operationTextSubvariableIterator.next();

			 String textType = (String)operationTextSubvariableRow.get("TEXT_TYPE");
			 String referenceId = (String)operationTextSubvariableRow.get("REF_ID");
			 String subVariableValue = (String)operationTextSubvariableRow.get("SVVALUE");
			 String objectId = (String)operationTextSubvariableRow.get("OBJECT_ID");

			 operationDao.insertOperationTextSubVariable(newOrderId, newOperationKey, newStepKey, textType,
			 										 referenceId, subVariableValue, referenceId, objectId,
													 userId, "INSERTED");

			 logger.trace ("6 > " + operationTextSubvariableRow);

		 }
	}

	/**
	 * Copy Operation Text From Wid
	 * @param oldOrderId
	 * @param oldOperationKey
	 * @param oldStepKey
	 * @param newOrderId
	 * @param newOperationKey
	 * @param newStepKey
	 * @param copyPl
	 * @param userId
	 * @param alterationId
	 */
	protected void copyOperationTextFromWid(String oldOrderId,Number oldOperationKey, Number oldStepKey,
											String newOrderId, Number newOperationKey, Number newStepKey,
											String copyPl, String userId, String alterationId )
	{

		// Copies each text type's text from the old step to the new one with status "INSERTED",
		// taking only rows that match "%DISP%".
		List operationTextInformationList =
							  stepDao.selectOperationTextInformation (oldOrderId, oldOperationKey,
																		   oldStepKey, "%DISP%");

		Iterator operationTextInformationIterator = operationTextInformationList.listIterator();

		while(operationTextInformationIterator.hasNext())
		{
			Map row = (Map)operationTextInformationIterator.next();
			String textType = (String)row.get("TEXT_TYPE");
			String text = (String)row.get("TEXT");

			//Remove the UDV references that are not copied when the parts list is not copied
			if(text != null && "N".equals(copyPl)) {
				// With copyPl "N", references to these two UDVs are removed from the text; null
				// text is copied as is.
				text = SoluminaUtils.removeUDVReferences(text,"OB1_100085");
				text = SoluminaUtils.removeUDVReferences(text,"MFI_1002608");
			}
			operationDao.insertOperationText(newOrderId, newOperationKey, newStepKey,
																textType, text, userId, "INSERTED",alterationId);
			logger.trace("1 > " + textType);
		}
	}

	/**
	 * Copy operation tool related information from wid
	 * @param oldOrderId
	 * @param oldOperationKey
	 * @param oldStepKey
	 * @param newOrderId
	 * @param newOperationKey
	 * @param newStepKey
	 * @param newStepNumber
	 * @param operationNumber
	 * @param userId
	 * @param alterationId
	 * @param orientationFlag
	 * @param crossOrderFlag
	 * @param mmSlideArr - Slide ID Reference Array
	 * @param newBomId
	 * @param oldBomId
	 * @return List - Serial Operation Description Information
	 */
	protected List copyOperToolRelatedInformationFromWid (String oldOrderId,
																			Number oldOperationKey,
																			Number oldStepKey, String newOrderId,
																			Number newOperationKey,
																			Number newStepKey,
																			String newStepNumber,
																			String operationNumber,
																			String userId,
																			String alterationId,
																			String orientationFlag,
																			String crossOrderFlag,
																			String mmSlideArr[][] ,
																			String newBomId,
																			String oldBomId
																			)
	{
		/* Add tools, operations, serial operation wheres used info */

		stepDao.insertOperationTool(newOrderId, operationNumber, newOperationKey, newStepNumber, newStepKey,
								userId, oldOrderId, oldOperationKey, oldStepKey, alterationId,
								orientationFlag, crossOrderFlag, mmSlideArr, StringUtils.equals(oldBomId,newBomId));

		String lotId = null;
		String serialId = null;
		Number operationIteration = null;

		// Step key -1 selects the serial operations of the whole target operation that are not
		// complete.
		List serialOperationDescriptionList =
			operationDao.selectSerialOperationIncomplete(newOrderId, newOperationKey, NumberUtils.INTEGER_MINUS_ONE);

		// For each incomplete serial operation, every tool of the new step gets a "PENDING" serial
		// tool row; for example 2 serials and 3 tools give 6 rows.
		for (int i = 0; i < serialOperationDescriptionList.size (); i++)
		{
			Map serialOperationMap = (Map)serialOperationDescriptionList.get (i);
			lotId = (String)serialOperationMap.get ("LOT_ID");
			serialId = (String)serialOperationMap.get ("SERIAL_ID");
			operationIteration = (Number)serialOperationMap.get ("OPER_ITERATION");

			//Mark the tools of the new serial entries as pending
			List operationToolList =
				operationDao.selectOperationToolInfo (newOrderId, newOperationKey, newStepKey);

			Iterator operationToolListIterator = operationToolList.listIterator();

			while(operationToolListIterator.hasNext())
			{
				Map operationToolMap = (Map)operationToolListIterator.next();
				String toolId = (String)operationToolMap.get("TOOL_ID");
				String toolNumber = (String)operationToolMap.get("TOOL_NO");
				String toolChange = (String)operationToolMap.get("TOOL_CHG");
				Number toolQuantity = (Number)operationToolMap.get ("QTY");


				// Tool number and change are passed twice, once for each pair of columns, together
				// with the quantity, the serial's operation iteration and the tool id.
				operationDao.insertSerialOperationTool (newOrderId, newOperationKey, newStepKey,
								lotId, serialId, toolNumber, toolChange, userId, toolNumber, toolChange,
								toolQuantity, "PENDING", operationIteration, toolId);
			}

		}	//End - for

		// Returned so the later copy helpers create serial rows for the same serial operations.
		return serialOperationDescriptionList;
	}


	/**
	 * Copy Operation Items Related Information From Wid
	 * @param oldOrderId
	 * @param oldOperationKey
	 * @param oldStepKey
	 * @param newOrderId
	 * @param newOperationKey
	 * @param newStepKey
	 * @param newStepNumber
	 * @param operationNumber
	 * @param userId
	 * @param alterationId
	 * @param orientationFlag
	 * @param mmSlideArr
	 * @param newOrderItemId
	 * @param newBomId
	 * @param oldBomId
	 * @param serialOperationDescriptionList
	 */
	protected void copyOperationItemsRelatedInformationFromWid(String oldOrderId, Number oldOperationKey,
												Number oldStepKey, String newOrderId, Number newOperationKey,
												Number newStepKey, String newStepNumber, String operationNumber,
												String userId, String alterationId, String orientationFlag,
												String mmSlideArr[][] , String newOrderItemId,
												String newBomId,String oldBomId, List serialOperationDescriptionList)
	{
		// Reads every item of the old step and inserts each valid one under the new step, then
		// creates "PENDING" serial item rows for each incomplete serial operation.
		List operationItemList =
			stepDao.selectOperationItemInformation (oldOrderId, oldOperationKey, oldStepKey);

		Iterator operationItemIterator = operationItemList.listIterator();

		while(operationItemIterator.hasNext())
		{
			Map operationItemRow = (Map)operationItemIterator.next();

			String planItemId = (String)operationItemRow.get("PLND_ITEM_ID");
			Number planItemQuantity = (Number)operationItemRow.get("PLND_ITEM_QTY");
			// A new id for each item, shared by the item row and its serial rows.
			String partDatColId = soluminaSequence.nextStringValue();
			String referenceDesignator = (String)operationItemRow.get("REF_DES");
			String partNumber = (String)operationItemRow.get("PART_NO");
			String partChange = (String)operationItemRow.get("PART_CHG");
			String partAction = (String)operationItemRow.get("PART_ACTION");
			String findNumber = (String)operationItemRow.get("FIND_NO");
			Number referenceDesignatorPrefRank = (Number)operationItemRow.get("REF_DES_PREF_RANK");
			String itemNotes = (String)operationItemRow.get("ITEM_NOTES");
			String serialFlag = (String)operationItemRow.get("SERIAL_FLAG");
			String lotFlag = (String)operationItemRow.get("LOT_FLAG");
			String expirationFlag = (String)operationItemRow.get("EXP_FLAG");
			String spoolFlag = (String)operationItemRow.get("SPOOL_FLAG");
			String optDc1Flag = (String)operationItemRow.get("OPT_DC1_FLAG");
			String optDc2Flag = (String)operationItemRow.get("OPT_DC2_FLAG");
			String optDc3Flag = (String)operationItemRow.get("OPT_DC3_FLAG");
			String optDc4Flag = (String)operationItemRow.get("OPT_DC4_FLAG");
			String ucfPlanItemVch1 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH1");
			String ucfPlanItemVch2 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH2");
			String ucfPlanItemVch3 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH3");
			String ucfPlanItemVch4 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH4");
			String ucfPlanItemVch5 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH5");
			String ucfPlanItemFlag1 = (String)operationItemRow.get("UCF_PLAN_ITEM_FLAG1");
			String ucfPlanItemFlag2 = (String)operationItemRow.get("UCF_PLAN_ITEM_FLAG2");
			Number ucfPlanItemNumber1 = (Number)operationItemRow.get("UCF_PLAN_ITEM_NUM1");
			Number ucfPlanItemNumber2 = (Number)operationItemRow.get("UCF_PLAN_ITEM_NUM2");
			String overConsumptionFlag = (String)operationItemRow.get("OVER_CONSUMPTION_FLAG");
			String partOrientationFlag = (String)operationItemRow.get("ORIENTATION_FLAG");
			String partCrossOrderFlag = (String)operationItemRow.get("CROSS_ORDER_FLAG");
			String optionalFlag = (String)operationItemRow.get("OPTIONAL_FLAG");
			String itemCategory = (String)operationItemRow.get("ITEM_CATEGORY");
			String storeLocation = (String)operationItemRow.get("STORE_LOC");
			String unloadingPoint = (String)operationItemRow.get("UNLOADING_POINT");
			String ucfPlanItemVch6 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH6");
			String ucfPlanItemVch7 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH7");
			String ucfPlanItemVch8 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH8");
			String ucfPlanItemVch9 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH9");
			String ucfPlanItemVch10 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH10");
			String ucfPlanItemVch11 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH11");
			String ucfPlanItemVch12 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH12");
			String ucfPlanItemVch13 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH13");
			String ucfPlanItemVch14 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH14");
			String ucfPlanItemVch15 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH15");
			Number ucfPlanItemNumber3 = (Number)operationItemRow.get("UCF_PLAN_ITEM_NUM3");
			Number ucfPlanItemNumber4 = (Number)operationItemRow.get("UCF_PLAN_ITEM_NUM4");
			Number ucfPlanItemNumber5 = (Number)operationItemRow.get("UCF_PLAN_ITEM_NUM5");
			Date ucfPlanItemDate1 = (Date)operationItemRow.get("UCF_PLAN_ITEM_DATE1");
			Date ucfPlanItemDate2 = (Date)operationItemRow.get("UCF_PLAN_ITEM_DATE2");
			Date ucfPlanItemDate3 = (Date)operationItemRow.get("UCF_PLAN_ITEM_DATE3");
			Date ucfPlanItemDate4 = (Date)operationItemRow.get("UCF_PLAN_ITEM_DATE4");
			Date ucfPlanItemDate5 = (Date)operationItemRow.get("UCF_PLAN_ITEM_DATE5");
			String ucfPlanItemFlag3 = (String)operationItemRow.get("UCF_PLAN_ITEM_FLAG3");
			String ucfPlanItemFlag4 = (String)operationItemRow.get("UCF_PLAN_ITEM_FLAG4");
			String ucfPlanItemFlag5 = (String)operationItemRow.get("UCF_PLAN_ITEM_FLAG5");
			String ucfPlanItemVch2551 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH255_1");
			String ucfPlanItemVch2552 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH255_2");
			String ucfPlanItemVch2553 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH255_3");
			String ucfPlanItemVch40001 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH4000_1");
			String ucfPlanItemVch40002 = (String)operationItemRow.get("UCF_PLAN_ITEM_VCH4000_2");
			String slideId = (String)operationItemRow.get("SLIDE_ID");
			//Slide Embedded Flag
			String slideEmbeddedRefId = (String)operationItemRow.get("SLIDE_EMBEDDED_REF_ID");
			String refId = (String)operationItemRow.get("REF_ID");
			String blockId = (String)operationItemRow.get("BLOCK_ID");
			String suspectFlag = (String)operationItemRow.get("SUSPECT_FLAG");

			String uom = (String)operationItemRow.get("STOCK_UOM");
			String removeAction = (String)operationItemRow.get("REMOVE_ACTION");
			String utilizationRule = (String)operationItemRow.get("UTILIZATION_RULE");

			String isTrackable = (String)operationItemRow.get("TRACKABLE_FLAG");
			String uidEntryName = (String)operationItemRow.get("UID_ENTRY_NAME");
			String uidItemFlag = (String)operationItemRow.get("UID_ITEM_FLAG");
			String unitType = (String)operationItemRow.get("UNIT_TYPE");
			String effectivityFrom = (String)operationItemRow.get("EFF_FROM");
			String effectivityThru = (String)operationItemRow.get("EFF_THRU");
			Date effectivityFromDate = (Date)operationItemRow.get("EFF_FROM_DATE");
			Date effectivityThruDate = (Date)operationItemRow.get("EFF_THRU_DATE");

			Number displayLineNumber = (Number)operationItemRow.get("DISPLAY_LINE_NO");
			String bomLineNumber  = (String)operationItemRow.get("BOM_LINE_NO");

			// BOM related values are only kept when both orders use the same BOM
			String phantomKitPartNo = null;
			String bomComponentId = null;
			// Phantom kit part and BOM component id are carried over only when both orders use the
			// same BOM id; otherwise they are null.
			if(StringUtils.equals(oldBomId, newBomId)) {
				phantomKitPartNo =  (String)operationItemRow.get("PHANTOM_KIT_PART_NO");
				bomComponentId = (String)operationItemRow.get("BOM_COMP_ID");
			}
			String replacementPartNo =  (String)operationItemRow.get("REPLACEMENT_PART_NO");
			String replacementPartChg = (String)operationItemRow.get("REPLACEMENT_PART_CHG");
			
			String securityGroup = (String)operationItemRow.get("SECURITY_GROUP");

			// Validate effectivity range
			boolean isEffectivityValueValid = true;
			// Effectivity is checked only when the item has a unit type; items without one count
			// as valid.
			if(StringUtils.isNotEmpty(unitType)) {
				isEffectivityValueValid = orderDetails.isEffectivityValueValidForComponent(null, null, newOrderId, unitType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);
			}

			// An item whose effectivity is not valid for the new order is left out, with its
			// serial rows, and no message is raised.
			if (isEffectivityValueValid)
			{
				//For BOM cyclical relationship
				String bomCyclicRelationCheck = planOfd.bomCyclicRelationCheck (planItemId, null, newOrderItemId,null);

				// An item that would create a cyclic BOM relationship with the new order's item
				// raises MFI_15.
				if (StringUtils.equals(bomCyclicRelationCheck, "Y"))
				{
					message.raiseError("MFI_15");
				}

				// Replace the slide id with the copied slide
				if(StringUtils.isNotEmpty(slideId) && mmSlideArr != null)
				{
					// The scan stops at the first map row whose old id is null; a matching row
					// replaces the slide id.
					for(int j=0;j<mmSlideArr.length;j++)
					{
						if (mmSlideArr[j][0] == null)
						{
							break;
						}
						else if (StringUtils.equals(slideId,mmSlideArr[j][0]))
						{
							slideId = mmSlideArr[j][1];
						}
					}
				}

				// Inserts the item with the new ids; an empty over-consumption flag becomes "N".
				stepDao.insertOperationItems (newOrderId, operationNumber,
															  newOperationKey, newStepNumber,
															  newStepKey, partDatColId,
															  referenceDesignator, planItemId,
															  userId,
															  planItemQuantity, partNumber,
															  partChange, partAction,
															  findNumber, referenceDesignatorPrefRank,
															  itemNotes, serialFlag, lotFlag,
															  expirationFlag, spoolFlag,
															  optDc1Flag, optDc2Flag, optDc3Flag,
															  optDc4Flag, ucfPlanItemVch1,
															  ucfPlanItemVch2, ucfPlanItemVch3,
															  ucfPlanItemVch4, ucfPlanItemVch5,
															  ucfPlanItemFlag1, ucfPlanItemFlag2,
															  ucfPlanItemNumber1, ucfPlanItemNumber2,
															  StringUtils.defaultIfEmpty(overConsumptionFlag,"N"),
															  partOrientationFlag, partCrossOrderFlag, optionalFlag,itemCategory,
							storeLocation,unloadingPoint,ucfPlanItemVch6,
							ucfPlanItemVch7,ucfPlanItemVch8,ucfPlanItemVch9,
							ucfPlanItemVch10,ucfPlanItemVch11,ucfPlanItemVch12,
							ucfPlanItemVch13,ucfPlanItemVch14,ucfPlanItemVch15,
							ucfPlanItemNumber3,ucfPlanItemNumber4,ucfPlanItemNumber5,
							ucfPlanItemDate1,ucfPlanItemDate2,ucfPlanItemDate3,
							ucfPlanItemDate4,ucfPlanItemDate5,ucfPlanItemFlag3,
							ucfPlanItemFlag4,ucfPlanItemFlag5,ucfPlanItemVch2551,
							ucfPlanItemVch2552,ucfPlanItemVch2553,ucfPlanItemVch40001,ucfPlanItemVch40002,
							refId, blockId,
							suspectFlag,
							slideId,
							slideEmbeddedRefId,
							alterationId, uom, removeAction,utilizationRule, isTrackable, uidEntryName, uidItemFlag,
							unitType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate,
							displayLineNumber, bomLineNumber,
							securityGroup, 
							phantomKitPartNo, replacementPartNo, replacementPartChg, bomComponentId
							);
            //Mark the part of the new serial entries as pending
            for (int i = 0; i < serialOperationDescriptionList.size(); i++)
            {
                Map serialOperationMap = (Map)serialOperationDescriptionList.get(i);
                String lotId = (String)serialOperationMap.get("LOT_ID");
                String serialId = (String)serialOperationMap.get("SERIAL_ID");
                Number operationIteration = (Number)serialOperationMap.get("OPER_ITERATION");

                // Each serial row uses the same id as the item row and starts as "PENDING".
                operationDao.insertSerialOperationItems(newOrderId, newOperationKey,newStepKey, lotId, serialId,partDatColId, planItemId, referenceDesignator, partNumber, partChange, userId, "PENDING",operationIteration);
            }
			}
		}
		List referenceIdList = operationDao.selectOperationItems(newOrderId, newOperationKey, newStepKey);

		String allExcludedReferenceId = "";

		if(!referenceIdList.isEmpty() && StringUtils.equals(orientationFlag,"D"))
		{
			Iterator refIdIterator = referenceIdList.iterator();

			while(refIdIterator.hasNext())
			{
				Map row = (Map)refIdIterator.next();
				String referenceId = ((String)row.get("REF_ID"));
				if(StringUtils.isNotEmpty(referenceId))
				{
					allExcludedReferenceId += "'"+referenceId + "'"+ ",";
				}
			}
			allExcludedReferenceId = StringUtils.substring(allExcludedReferenceId, 0, allExcludedReferenceId.length() - 1);
		}

		allExcludedReferenceId = StringUtils.defaultIfEmpty(allExcludedReferenceId,"'N/A'");

		// After the items, part reference designators are checked for the whole new order.
		partDCExec.checkPartReferenceDesignator(newOrderId);
		
	}

	/**
	 * Copy Operation Buyoff Related Information From Wid
	 * @param oldOrderId
	 * @param oldOperationKey
	 * @param oldStepKey
	 * @param newOrderId
	 * @param newOperationKey
	 * @param newStepKey
	 * @param newStepNumber
	 * @param operationNumber
	 * @param userId
	 * @param alterationId
	 * @param crossOrderFlag
	 * @param mmSlideArr
	 * @param serialOperationDescriptionList
	 */
	protected void copyOperationBuyoffRelatedInformation(String oldOrderId, Number oldOperationKey,
											 Number oldStepKey, String newOrderId, Number newOperationKey,
											 Number newStepKey, String newStepNumber, String operationNumber,
											 String userId, String alterationId, String crossOrderFlag,
											 String mmSlideArr[][], List serialOperationDescriptionList)
	{
		// Buyoffs are inserted in bulk from the old step with the "%DISP%" and "SUSPECTED%"
		// filters, the cross-order flag and the slide map.
		stepDao.insertOperationBuyOff (newOrderId, operationNumber,
				  newOperationKey, newStepNumber,
				  newStepKey, userId,
				  oldOrderId, oldOperationKey, oldStepKey, "%DISP%", "SUSPECTED%", alterationId, crossOrderFlag, mmSlideArr);

		// For each incomplete serial operation, every buyoff of the new step gets an "OPEN" serial
		// buyoff.
		for (int i = 0; i < serialOperationDescriptionList.size (); i++)
		{
			Map serialOperationMap = (Map)serialOperationDescriptionList.get (i);

			String lotId = (String)serialOperationMap.get ("LOT_ID");
			String serialId = (String)serialOperationMap.get ("SERIAL_ID");
			Number operationIteration = (Number)serialOperationMap.get ("OPER_ITERATION");

			List operationBuyoffList =
						  operationDao.selectOperationBuyoffInfo (newOrderId, newOperationKey,
																			   newStepKey);

			Iterator operationBuyoffListIterator = operationBuyoffList.listIterator();

			while(operationBuyoffListIterator.hasNext())
			{
				Map operationBuyoffMap = (Map)operationBuyoffListIterator.next();
				String buyoffId = (String)operationBuyoffMap.get("BUYOFF_ID");

				operationDao.insertSerialOperationBuyoff (newOrderId, newOperationKey, newStepKey,
						  lotId, serialId, buyoffId, userId, "OPEN",
						  operationIteration);

				// The roll-up is called after each serial buyoff insert, so the lot or serial's
				// buyoff state includes the new row.
				buyoffRollup.rollUpBuyoff (newOrderId, newOperationKey, lotId, serialId,
											 "START");
			}
		}
	}


	/**
	 * Updates DC and Orientation Flag for serial operation
	 * @param newOrderId
	 * @param newOperationKey
	 * @param newStepKey
	 * @param updatedStepFlags
	 * @param updatedOrientationFlags
	 */
	protected void updateItemDCFlagsAndOrientationFlag (String newOrderId, Number newOperationKey,
			Number newStepKey, boolean updatedStepFlags, boolean updatedOrientationFlags)
	{
			// Rechecks the copied items' data collection flags against the DAO's resolved values
			// and writes them back per reference designator.
			List widStepItemList =
					planStepDao.selectOperationItems(newOrderId, newOperationKey, newStepKey);

			ListIterator widStepItemIt = widStepItemList.listIterator ();
			String oldReferenceDesignation = null;
			String oldReferenceId = null;

			while (widStepItemIt.hasNext())
			{
				Map row = (Map)widStepItemIt.next();

				String referenceDesignation = (String)row.get("REF_DES");
				String referenceId = (String)row.get("REF_ID");
				String serialFlag = (String)row.get("SERIAL_FLAG");
				String lotFlag = (String)row.get("LOT_FLAG");
				String expirationFlag = (String)row.get("EXP_FLAG");
				String spoolFlag = (String)row.get("SPOOL_FLAG");
				String optionalDc1Flag = (String)row.get("OPT_DC1_FLAG");
				String optionalDc2Flag = (String)row.get("OPT_DC2_FLAG");
				String optionalDc3Flag = (String)row.get("OPT_DC3_FLAG");
				String optionalDc4Flag = (String)row.get("OPT_DC4_FLAG");
				String uidEntryName = (String)row.get("UID_ENTRY_NAME");
				String uidItemFlag = (String)row.get("UID_ITEM_FLAG");

				// Skips empty and "N/A" reference designators.
				if (!StringUtils.isEmpty(referenceDesignation) &&
					 !StringUtils.equals(referenceDesignation,"N/A") &&
					 !StringUtils.equals (oldReferenceDesignation, referenceDesignation))
				{
					try
					{
							// Returns the flags to apply for this designator; no result is caught
							// below, logged, and the item is skipped.
							Map operationItemsInformation =
								planStepDao.selectWidOperationItemsFlags(newOrderId, newOperationKey, newStepKey, referenceDesignation, serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag);
							String newSerialFlag = (String)operationItemsInformation.get("SERIAL_FLAG");
							String newLotFlag = (String)operationItemsInformation.get("LOT_FLAG");
							String newExpirationFlag = (String)operationItemsInformation.get("EXP_FLAG");
							String newSpoolFlag = (String)operationItemsInformation.get("SPOOL_FLAG");
							String newOptionalDc1Flag = (String)operationItemsInformation.get("OPT_DC1_FLAG");
							String newOptionalDc2Flag = (String)operationItemsInformation.get("OPT_DC2_FLAG");
							String newOptionalDc3Flag = (String)operationItemsInformation.get("OPT_DC3_FLAG");
							String newOptionalDc4Flag = (String)operationItemsInformation.get("OPT_DC4_FLAG");

							// Non-serialized parts carry no UID information
							if (StringUtils.equals (newSerialFlag,"N"))
							{
								// When the resolved serial flag is "N", the UID entry name is
								// cleared and the UID item flag set to "N".
								uidEntryName = null;
								uidItemFlag = "N";
							}

							operationDao.updateFlags(referenceDesignation,
							newSerialFlag,
							newLotFlag,
							newExpirationFlag,
							newSpoolFlag,
							newOptionalDc1Flag,
							newOptionalDc2Flag,
							newOptionalDc3Flag,
							newOptionalDc4Flag,
							uidItemFlag,
							uidEntryName,
							newOrderId, newOperationKey, newStepKey);
							// Records that at least one item's flags were written, which selects
							// the closing message.
							updatedStepFlags = true;

							// Set orientation flag if New Part is Serialized
							if (StringUtils.equals (serialFlag, "N") &&
								 StringUtils.equals (newSerialFlag, "Y"))
							{
							   // When an item that was not serialized becomes serialized, its
							   // orientation flag is moved from "U" to "D"; only a nonzero row
							   // count marks the change.
							   int updatedRows =
								  planStepDao.updateOrientationFlag (newOrderId, newOperationKey, newStepKey,
										referenceDesignation, "U", "D");

							   if (updatedRows > 0)
								  updatedOrientationFlags = true;
							}
					}
					catch(EmptyResultDataAccessException e)
					{
						logger.debug(e.getMessage (), e);
					}
				} //End - If
			}
		// No message unless flags were written; then one message if orientation also changed,
		// otherwise another.
		if (updatedStepFlags)
		{
			if (updatedOrientationFlags)
				message.showMessage ("MFI_3E22A157AC6343168CD3EE5EE84CADE8");
			else
				message.showMessage ("MFI_08516A55D2E45B89E0440003BA560E35");
		}
	}


	/**
	 * Copy Operation DC Related Information From Wid
	 * @param oldOrderId
	 * @param oldOperationKey
	 * @param oldStepKey
	 * @param newOrderId
	 * @param newOperationKey
	 * @param newStepKey
	 * @param newStepNumber
	 * @param operationNumber
	 * @param userId
	 * @param alterationId
	 * @param mmSlideArr
	 * @param serialOperationDescriptionList
	 */
	protected void copyOperationDCRelatedInformationFromWid(String oldOrderId, Number oldOperationKey,
				Number oldStepKey, String newOrderId, Number newOperationKey, Number newStepKey,
				String newStepNumber, String operationNumber, String userId, String alterationId,
				String mmSlideArr[][], List serialOperationDescriptionList)
	{

		// Copies each data collection of the old step under the new step, then the formula
		// descriptions and variables, using "%DISP%" and "SUSPECTED" as filters.
		List operationDataCollectionList =
			stepDao.selectOperationDataCollectionInformation (oldOrderId, oldOperationKey,
																				   oldStepKey, "%DISP%",
																					"SUSPECTED");

		Iterator operationDataCollectionIterator = operationDataCollectionList.listIterator();
		Number stepKey = null;
		while(operationDataCollectionIterator.hasNext())
		{
			Map operationDataCollectionMap = (Map)operationDataCollectionIterator.next();

			String dataCollectionId = (String)operationDataCollectionMap.get("DAT_COL_ID");
			// Holds the STEP_KEY of the last row read; the formula copies below use that value,
			// which is null when there were no rows.
			stepKey = (Number)operationDataCollectionMap.get("STEP_KEY");

			String upperLimit = (String)operationDataCollectionMap.get("UPPER_LIMIT");
			String lowerLimit = (String)operationDataCollectionMap.get("LOWER_LIMIT");
			String targetValue = (String)operationDataCollectionMap.get("TARGET_VALUE");
			String stdDataCollectionId = (String)operationDataCollectionMap.get("STD_DATCOL_ID");
			String datacollectionCert = (String)operationDataCollectionMap.get("DAT_COL_CERT");
			String dataCollectionTitle = (String)operationDataCollectionMap.get("DAT_COL_TITLE");
			String uom1 = (String)operationDataCollectionMap.get("DAT_COL_UOM");
			String referenceId = (String)operationDataCollectionMap.get("REF_ID");
			Number displayLineNumber = (Number)operationDataCollectionMap.get("DISPLAY_LINE_NO");
			String dcOrientationFlag = (String)operationDataCollectionMap.get("ORIENTATION_FLAG");
			String dcCrossOrderFlag = (String)operationDataCollectionMap.get("CROSS_ORDER_FLAG");
			String optionalFlag = (String)operationDataCollectionMap.get("OPTIONAL_FLAG");
			String variableName= (String)operationDataCollectionMap.get("VARIABLE_NAME");
			String visibility= (String)operationDataCollectionMap.get("VISIBILITY");
			Number numberDecimalDigits = (Number)operationDataCollectionMap.get("NUM_DECIMAL_DIGITS");
			String calculatedDataCollectionFlag = (String)operationDataCollectionMap.get("CALC_DC_FLAG");

			String blockId = (String)operationDataCollectionMap.get("BLOCK_ID");

      String ucfOperDcVch1 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH1");
      String ucfOperDcVch2 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH2");
      String ucfOperDcVch3 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH3");
      String ucfOperDcVch4 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH4");
      String ucfOperDcVch5 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH5");
      String ucfOperDcVch6 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH6");
      String ucfOperDcVch7 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH7");
      String ucfOperDcVch8 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH8");
      String ucfOperDcVch9 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH9");
      String ucfOperDcVch10 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH10");
      String ucfOperDcVch11 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH11");
      String ucfOperDcVch12 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH12");
      String ucfOperDcVch13 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH13");
      String ucfOperDcVch14 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH14");
      String ucfOperDcVch15 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH15");
      Number ucfOperDcNum1 = (Number)operationDataCollectionMap.get("UCF_OPER_DC_NUM1");
      Number ucfOperDcNum2 = (Number)operationDataCollectionMap.get("UCF_OPER_DC_NUM2");
      Number ucfOperDcNum3 = (Number)operationDataCollectionMap.get("UCF_OPER_DC_NUM3");
      Number ucfOperDcNum4 = (Number)operationDataCollectionMap.get("UCF_OPER_DC_NUM4");
      Number ucfOperDcNum5 = (Number)operationDataCollectionMap.get("UCF_OPER_DC_NUM5");
      Date ucfOperDcDate1 = (Date)operationDataCollectionMap.get("UCF_OPER_DC_DATE1");
      Date ucfOperDcDate2 = (Date)operationDataCollectionMap.get("UCF_OPER_DC_DATE2");
      Date ucfOperDcDate3 = (Date)operationDataCollectionMap.get("UCF_OPER_DC_DATE3");
      Date ucfOperDcDate4 = (Date)operationDataCollectionMap.get("UCF_OPER_DC_DATE4");
      Date ucfOperDcDate5 = (Date)operationDataCollectionMap.get("UCF_OPER_DC_DATE5");
      String ucfOperDcFlag1 = (String)operationDataCollectionMap.get("UCF_OPER_DC_FLAG1");
      String ucfOperDcFlag2 = (String)operationDataCollectionMap.get("UCF_OPER_DC_FLAG2");
      String ucfOperDcFlag3 = (String)operationDataCollectionMap.get("UCF_OPER_DC_FLAG3");
      String ucfOperDcFlag4 = (String)operationDataCollectionMap.get("UCF_OPER_DC_FLAG4");
      String ucfOperDcFlag5 = (String)operationDataCollectionMap.get("UCF_OPER_DC_FLAG5");
      String ucfOperDcVch2551 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH255_1");
      String ucfOperDcVch2552 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH255_2");
      String ucfOperDcVch2553 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH255_3");
      String ucfOperDcVch40001 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH4000_1");
      String ucfOperDcVch40002 = (String)operationDataCollectionMap.get("UCF_OPER_DC_VCH4000_2");
      //Slide Embedded Flag
      String slideEmbeddedRefId = (String)operationDataCollectionMap.get("SLIDE_EMBEDDED_REF_ID");

			String slideId = (String)operationDataCollectionMap.get("SLIDE_ID");

      String overInspectionReqdFlag = (String)operationDataCollectionMap.get("AUDIT_FLAG");   
        String resultId = (String)operationDataCollectionMap.get("RESULT_ID");
        String templateFileId = (String)operationDataCollectionMap.get("TEMPLATE_FILE_ID");
		// Drop the variable when it already exists in the target order
		if(StringUtils.isNotEmpty(variableName) && StringUtils.isNotEmpty(visibility))
		{
			// A variable name already present in the target order's package at the same visibility
			// is dropped, so the copy does not add a duplicate.
			boolean variableExists = sfwidCdcVariable.checkVariableAlreadyExistInPackage(newOrderId, variableName, visibility, null, true);

			if(variableExists)
			{
				variableName = null;
				visibility = null;
			}

		}

			// Replace the slide id with the copied slide
			if(StringUtils.isNotEmpty(slideId) && mmSlideArr != null)
			{
	      // Same slide-id replacement as for items: the scan stops at the first null old id.
	      for(int j=0;j<mmSlideArr.length;j++)
				{
		        if (mmSlideArr[j][0] == null)
		        {
				        break;
		        }
		        else if (StringUtils.equals(slideId,mmSlideArr[j][0]))
		        {
				        slideId = mmSlideArr[j][1];
				    }
        }
      }

			// Inserted with status "INSERTED", the database date and the current user; the
			// remaining argument is null.
			operationDao.insertOperationDataCollection (newOrderId, operationNumber, newStepNumber,
															newOperationKey, newStepKey, dataCollectionId,
															stdDataCollectionId, datacollectionCert,
															dataCollectionTitle, targetValue,
															uom1, upperLimit, lowerLimit,
															"INSERTED",
															dateUtils.selectDBSystemDate(),
															ContextUtil.getUsername(), alterationId, referenceId,
															displayLineNumber, dcOrientationFlag, dcCrossOrderFlag,optionalFlag,
															numberDecimalDigits, calculatedDataCollectionFlag, variableName, visibility,
															blockId,
															ucfOperDcVch1,
															ucfOperDcVch2, ucfOperDcVch3, ucfOperDcVch4,
															ucfOperDcVch5, ucfOperDcVch6, ucfOperDcVch7,
															ucfOperDcVch8, ucfOperDcVch9, ucfOperDcVch10,
															ucfOperDcVch11, ucfOperDcVch12, ucfOperDcVch13,
															ucfOperDcVch14, ucfOperDcVch15, ucfOperDcNum1,
															ucfOperDcNum2, ucfOperDcNum3, ucfOperDcNum4,
															ucfOperDcNum5, ucfOperDcDate1, ucfOperDcDate2,
															ucfOperDcDate3, ucfOperDcDate4, ucfOperDcDate5,
															ucfOperDcFlag1, ucfOperDcFlag2, ucfOperDcFlag3,
															ucfOperDcFlag4, ucfOperDcFlag5,
															ucfOperDcVch2551, ucfOperDcVch2552, ucfOperDcVch2553,
															ucfOperDcVch40001, ucfOperDcVch40002, slideEmbeddedRefId, slideId,
															overInspectionReqdFlag,
															resultId, templateFileId,
															null);

			// Each incomplete serial operation gets a "PENDING" serial data collection row with
			// the same template file id.
			for (int i = 0; i < serialOperationDescriptionList.size (); i++)
			{
				Map serialOperationMap = (Map)serialOperationDescriptionList.get (i);

				String lotId = (String)serialOperationMap.get ("LOT_ID");
				String serialId = (String)serialOperationMap.get ("SERIAL_ID");
				Number operationIteration = (Number)serialOperationMap.get ("OPER_ITERATION");

				operationDao.insertSerialOperationDataCollection (newOrderId, newOperationKey,
						  newStepKey, lotId, serialId,
						  dataCollectionId, userId, operationIteration,
						  "PENDING",templateFileId);
			}//End - Serial Operation Description List
		}

		//Apart from inserting data collection results, build the formula by CDC object
		stepDao.insertOperationDataCollectionFormulaDescription (newOrderId, newOperationKey,
																		 newStepKey, oldOrderId,
																		 oldOperationKey,
																		 stepKey, "%DISP%", "SUSPECTED",
																		 alterationId);
		// Formula variables are copied after their formula descriptions, under the same keys and
		// filters.
		stepDao.insertOperationDataCollectionFormulaVariable (newOrderId, newOperationKey,
																		 newStepKey, oldOrderId,
																		 oldOperationKey,
																		 stepKey, "%DISP%", "SUSPECTED",
																		 alterationId);
	}

	/**
	 * Copies the slides of a step and maps each old slide id to its new slide id.
	 *
	 * @param oldOrderId
	 * @param oldOperationKey
	 * @param oldStepKey
	 * @return array of [old slide id, new slide id] pairs
	 */
	protected String[][] mapNewSlideIdAgainstOldSlideId(String oldOrderId,Number oldOperationKey,Number oldStepKey)
	{

		// A system parameter chooses which query lists the step's slides.
		boolean duplicateMMObject = ParametersImpl.isDuplicateMMObject();

		List slides = null;
		if(duplicateMMObject)
		{
			slides = stepDao.selectSlides (oldOrderId, oldOperationKey, oldStepKey, true);
		}
		else
		{
			slides = operationDao.selectOrderSlidesWithControl(oldOrderId, oldOperationKey, oldStepKey);
		}

		ListIterator slideIterator = slides.listIterator ();

		// One row per slide with slots for the old and new id; a slide with no id leaves its row
		// null.
		String[][] mmSlideArr = new String[slides.size()][2];

		int slideCounter = 0;
		while (slideIterator.hasNext ())
		{
			Map slideMap = (Map)slideIterator.next ();
			String mmSlideId = (String)slideMap.get("MM_OBJECT_ID");
			String newSlideId = "";

			String newMMSlideId = "";

			// Only slides with an id are copied; the "Y" argument goes to copySlide.
			if (StringUtils.isNotEmpty(mmSlideId))
			{
				newMMSlideId = planStepDao.copySlide(mmSlideId, "Y");

				mmSlideArr[slideCounter][0] = mmSlideId;//Old MM Object Id
				mmSlideArr[slideCounter][1] = newMMSlideId;// newly generated MM Object Id
			}
			// The counter advances for every slide, so row k always matches the k-th slide of the
			// query.
			slideCounter++;
		}
		return mmSlideArr;
	}

	/**
	 * Deletes the step multiple
	 *
	 * @param orderId
	 * @param operationKey
	 * @param stepNumber
	 */
	public void deleteStepMultiple (String orderId, Number operationKey, String stepNumber)
	{
		// Resolves the order and operation numbers for the confirmation screen, then opens it and
		// relaunches the operation in edit mode.
		String orderNumber = "";
		try {

			Map orderNoMap = orderDao.selectOrderDetails(orderId);
			orderNumber = (String)orderNoMap.get ("ORDER_NO");

		} catch (IncorrectResultSizeDataAccessException exception) {
			// Zero rows for the order throw; other size mismatches leave the number empty.
			if (exception.getActualSize() == 0) {
				throw new SoluminaException( exception.getMessage());
			}
		}

		String operationNumber = "";
		// Step key -1 selects the operation row.
		Number stepKey = NumberUtils.INTEGER_MINUS_ONE;

		try {

			Map operationNumberMap = stepDao.selectOperationNumber(orderId, operationKey, stepKey);
			operationNumber = (String)operationNumberMap.get ("OPER_NO");

		} catch (IncorrectResultSizeDataAccessException exception) {
			if (exception.getActualSize() == 0) {
				throw new SoluminaException( exception.getMessage() );
			}
		}

		// ORDER_ID and OPER_KEY are added as they are; the other values are wrapped.
		StringBuffer parameters = new StringBuffer().append("ORDER_ID=" + orderId)
											 .append(",OPER_KEY=" + operationKey)
					  						 .append(",step_no=" + wrapUtils.wrapValue( stepNumber))
					  						 .append(",ORDER_NO=" + wrapUtils.wrapValue( orderNumber ))
											 .append(",OPER_NO=" + wrapUtils.wrapValue( operationNumber));

		// Opens UDV MFI_821 in Update mode with a localized confirmation text.
		eventUdv.showUdv("MFI_821", "Update", LanguageUtils.getMessage("confirm.step.delete"), "", parameters.toString());
		// The operation is relaunched in EDIT mode after the UDV call.
		eventUdv.launchManufacturingOperationNumber(orderId, operationNumber, "EDIT");
	}

	/**
	 * Deletes a Step(s)
	 *
	 * @param orderId
	 * @param operationKey
	 * @param stepNumber Delimited multiple stepNumbers
	 */
	public void deleteStep (String orderId, Number operationKey, String stepNumber)
	{
		// Deletes each step named in the semicolon-separated list. Each step gets a plan-edit and
		// discrepancy check before deleteStepNoCheck removes it, and buyoffs are then rolled up
		// again for every lot and serial of the operation.
		orderAlteration.alterationOrderOk (orderId,StringUtils.upperCase ("EditModes.EDIT_PL"));

		//Check for the presence of Step Number
		if (StringUtils.isEmpty(stepNumber))
		{
			// An empty step list raises the missing-step message.
			message.raiseError ("MFI_55E4EDDFE1826011E0440003BA041A64");
		}

		String[] stepNumbers = parse.parse(stepNumber,";",false);

		for (int i = 0; i < stepNumbers.length; i++)
		{
			Number stepKey = null;
			try
			{
				stepKey = stepDao.selectStepKey(orderId, operationKey, stepNumbers[i]);
			}
			catch (IncorrectResultSizeDataAccessException exception)
			{
				// More than one matching step throws; no match raises a message, with its own
				// message for HEADER and FOOTER.
				if(exception.getActualSize() != 0)
				{
					throw new SoluminaException(exception.getMessage());
				}
				if(StringUtils.equalsIgnoreCase("HEADER",stepNumber) ||
					StringUtils.equalsIgnoreCase("FOOTER",stepNumber))
				{
					message.raiseError("MFI_F269AC970C7D48DE93783DFAE3F98CA2");
				}
				else
				{
					message.raiseError("MFI_7A9624F090194C778A2F379806ABF239", stepNumbers[i]);

				}
			}

			// Step-level alteration check in plan-edit mode before anything is deleted.
			operation.alterationOperationOK (orderId, operationKey, stepKey, null, null, StringUtils.upperCase ("Step"),
																   StringUtils.upperCase ("EditModes.EDIT_PL"));

			// A disposition block on the operation or step, or else a discrepancy item, blocks the
			// delete.
			boolean discrepancyItemExists = operationDao.isOperOrStepHavingDispBlock (orderId, operationKey, stepKey);

			if (!discrepancyItemExists)
				discrepancyItemExists = operationDao.selectDiscrepancyItemExists (orderId, operationKey, stepKey);

			if (discrepancyItemExists)
				message.raiseError ("MFI_79854A7D2F44463A8ADC88614906F1AC", stepNumber);

			// All child rows and the step row are removed here.
			deleteStepNoCheck (orderId,operationKey,stepKey);

			// All lots and serials of the operation are read again after the delete.
			List lotSerialIdList =
				operationDao.selectLotSerialId (orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);

			Iterator lotSerialIdIterator = lotSerialIdList.listIterator();

			while(lotSerialIdIterator.hasNext())
			{
				Map lotSerialIdMap = (Map)lotSerialIdIterator.next();
				String lotId = (String)lotSerialIdMap.get("LOT_ID");
				String serialId = (String)lotSerialIdMap.get("SERIAL_ID");

				// Removing the step changes the operation's buyoffs, so each lot and serial is
				// rolled up from "START".
				buyoffRollup.rollUpBuyoff (orderId, operationKey, lotId, serialId,
												"START");
			}
		}
	}

	@Override
	public void updateAlteration(String orderId, Number operationKey, Number stepKey, String statusChangeNotes, String stepTitle, String ucfOrderOperationVch1, String ucfOrderOperationVch2,
			Number ucfOrderOperationNumber1, Number ucfOrderOperationNumber2, String ucfOrderOperationFlag1, Date ucfOrderOperationDate1) {

		// Fills the 29 extra user-field arguments and the execution order with null; the full
		// overload then treats the execution order as 0.
		updateAlteration(orderId, operationKey, stepKey, statusChangeNotes, stepTitle, ucfOrderOperationVch1,
				ucfOrderOperationVch2, ucfOrderOperationNumber1,ucfOrderOperationNumber2,
				ucfOrderOperationFlag1,ucfOrderOperationDate1,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Updates a Step
	 *
	 * @param orderId
	 * @param operationKey
	 * @param statusChangeNotes Status Change Notes
	 * @param stepTitle
	 */
	public void updateAlteration(String orderId, Number operationKey, Number stepKey, String statusChangeNotes, 
			String stepTitle, String ucfOrderOperationVch1, String ucfOrderOperationVch2,
			Number ucfOrderOperationNumber1, Number ucfOrderOperationNumber2, String ucfOrderOperationFlag1, 
			Date ucfOrderOperationDate1, String ucfOrderOperVch3, String ucfOrderOperVch4, String ucfOrderOperVch5, 
			String ucfOrderOperVch6, String ucfOrderOperVch7, String ucfOrderOperVch8, String ucfOrderOperVch9, 
			String ucfOrderOperVch10, String ucfOrderOperVch11, String ucfOrderOperVch12, String ucfOrderOperVch13, 
			String ucfOrderOperVch14, String ucfOrderOperVch15,	Number ucfOrderOperNum3, Number ucfOrderOperNum4, 
			Number ucfOrderOperNum5, Date ucfOrderOperDate2, Date ucfOrderOperDate3, Date ucfOrderOperDate4, 
			Date ucfOrderOperDate5,	String ucfOrderOperFlag2, String ucfOrderOperFlag3, String ucfOrderOperFlag4, 
			String ucfOrderOperFlag5, String ucfOrderOperVch2551, String ucfOrderOperVch2552, String ucfOrderOperVch2553, 
			String ucfOrderOperVch40001, String ucfOrderOperVch40002, Number executionOrder)
	{
		if (executionOrder != null)
		{
			// A supplied execution order must not be negative.
			validator.checkIsValueLessThanZero("MFI_879734351E5E404CB4C6094568627629", executionOrder);
		}

		orderAlteration.alterationOrderOk (orderId, StringUtils.upperCase("EditModes.EDIT_PL"));

		if (stepKey == null)
		{
			// A missing step key raises an error and returns without any update.
			message.raiseError("MFI_63923415664C4798A61E014DDFFF938D");
			return;
		}
		else if (stepKey.doubleValue() == -1.0)
		{
			// Key -1 addresses the operation, not a step, and raises its own error.
			message.raiseError("MFI_816C12A46F7847D8A32265C222948B26");

		}

		String alterationId = alteration.getAlteration (orderId, operationKey);

		operation.alterationOperationOK (orderId, operationKey, stepKey, null, null,
															  "OPER",
															  StringUtils.upperCase ("EditModes.EDIT_PL"));

		// The alteration id is stamped on the operation row (key -1) and on the step.
		operationAlteration.updateAlterationId(orderId,operationKey, NumberUtils.INTEGER_MINUS_ONE,alterationId);

		updateAlterationId( orderId, operationKey, stepKey, alterationId );

		if (executionOrder == null)
		{
			executionOrder = NumberUtils.INTEGER_ZERO;
		}

		// The stored execution order is compared with the new one to see whether the order really
		// changed.
		Number oldExecutionOrder = stepDao.selectExecutionOrder (orderId, operationKey, stepKey);

   	String sequentialStepsFlag = operationDao.selectOperationStepSequentialFlag (orderId, operationKey);

		// Whether the control sequence must be recalculated after the update
		boolean controlSeqNoNeedsChange = false;

		// Compared as doubles, so 2 and 2.0 count as equal; a change in a sequential operation is
		// refused if any step has started work.
		if (StringUtils.equals (sequentialStepsFlag, "Y") && 
				(oldExecutionOrder.doubleValue() != executionOrder.doubleValue()))
		{
			boolean isWorkStatedForAnyStep = operationDao.isWorkStatedForAnyStep(orderId, operationKey);

			if(isWorkStatedForAnyStep)
			{
				message.raiseError("MFI_757E36A5164568B5E04400144FA7B7D2");
			}
			controlSeqNoNeedsChange = true;
		}
		// All fields are written in one update, including the execution order, which defaults to
		// 0.
		stepDao.updateOperationDescription (statusChangeNotes,  stepTitle, ucfOrderOperationVch1, ucfOrderOperationVch2, ucfOrderOperationNumber1,
				ucfOrderOperationNumber2, ucfOrderOperationFlag1, ucfOrderOperationDate1,
				orderId, operationKey, stepKey, 
				ucfOrderOperVch3, ucfOrderOperVch4, ucfOrderOperVch5,
				ucfOrderOperVch6, ucfOrderOperVch7, ucfOrderOperVch8,
				ucfOrderOperVch9, ucfOrderOperVch10, ucfOrderOperVch11,
				ucfOrderOperVch12, ucfOrderOperVch13, ucfOrderOperVch14,
				ucfOrderOperVch15, ucfOrderOperNum3, ucfOrderOperNum4,
				ucfOrderOperNum5, ucfOrderOperDate2, ucfOrderOperDate3,
				ucfOrderOperDate4, ucfOrderOperDate5, ucfOrderOperFlag2,
				ucfOrderOperFlag3, ucfOrderOperFlag4, ucfOrderOperFlag5,
				ucfOrderOperVch2551, ucfOrderOperVch2552, ucfOrderOperVch2553,
				ucfOrderOperVch40001, ucfOrderOperVch40002, executionOrder);
	    
		// Control sequence and buyoff roll-up run only after the new order is saved.
		if(controlSeqNoNeedsChange)
		{
			operationDao.updateControlSequence(orderId, operationKey);

			htReferenceText.rollupBuyoff(orderId, operationKey);
		}
		// The tool view is refreshed after every successful update.
		eventUdv.refreshTool();

	}

	/**
	 * Inserts Step Description information for new or more steps.
	 *
	 * @param orderId
	 * @param operationKey
	 * @param stepNumber Delimited multiple stepNumbers
	 * @param statusChangeNotes Status Change Notes
	 * @param stepTitle
	 */
	public void insertAlteration(String orderId, Number operationKey, String stepNumber, String statusChangeNotes, String stepTitle,
			String ucfOrderOperationVch1, String ucfOrderOperationVch2, Number ucfOrderOperationNum1, Number ucfOrderOperationNum2,
			String ucfOrderOperationFlag1, Date ucfOrderOperationDate1) {
		// Fills the extra user fields and the execution order with null.
		insertAlteration(orderId, operationKey, stepNumber, statusChangeNotes, stepTitle,
	             ucfOrderOperationVch1, ucfOrderOperationVch2, ucfOrderOperationNum1,
	             ucfOrderOperationNum2, ucfOrderOperationFlag1, ucfOrderOperationDate1,
	             null, null, null, null, null, null, null, null, null, null,
	             null, null, null, null, null, null, null, null, null, null,
	             null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Inserts one "PENDING" step for each number in the semicolon-separated list, after
	 * header-text, alteration and sequential-work checks, each with a "PLANNING" text row and the
	 * operation's alteration id.
	 */
	public void insertAlteration(String orderId, Number operationKey, String stepNumber,String statusChangeNotes,
								 String stepTitle, String ucfOrderOperationVch1, String ucfOrderOperationVch2, Number ucfOrderOperationNum1, Number ucfOrderOperationNum2,
								 String ucfOrderOperationFlag1, Date ucfOrderOperationDate1, String ucfOrderOperVch3, String ucfOrderOperVch4, String ucfOrderOperVch5, String ucfOrderOperVch6, String ucfOrderOperVch7,
								 String ucfOrderOperVch8, String ucfOrderOperVch9, String ucfOrderOperVch10, String ucfOrderOperVch11, String ucfOrderOperVch12, String ucfOrderOperVch13, String ucfOrderOperVch14, String ucfOrderOperVch15,
								 Number ucfOrderOperNum3, Number ucfOrderOperNum4, Number ucfOrderOperNum5, Date ucfOrderOperDate2, Date ucfOrderOperDate3, Date ucfOrderOperDate4, Date ucfOrderOperDate5,
								 String ucfOrderOperFlag2, String ucfOrderOperFlag3, String ucfOrderOperFlag4, String ucfOrderOperFlag5, String ucfOrderOperVch2551, String ucfOrderOperVch2552, String ucfOrderOperVch2553, String ucfOrderOperVch40001, String ucfOrderOperVch40002, Number executionOrder )
	{
		if (executionOrder != null)
		{
			validator.checkIsValueLessThanZero("MFI_879734351E5E404CB4C6094568627629", executionOrder);
		}

		//Get value of step Text Type
		List textTypeList = stepDao.selectTextTypeFromFooter (orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, "HEADER%");

		Map orderDetails = orderDao.selectOrderDetails (orderId);
		String serialFlag = (String) orderDetails.get ("SERIAL_FLAG");
		String continousFlowFlag = (String) orderDetails.get ("OPERATION_OVERLAP_FLAG");
		// Continuous flow: not serial and operation overlap on.
		boolean isOperationPartOfContinuousFlow =
			! StringUtils.equals (serialFlag, "Y") &&
			StringUtils.equals (continousFlowFlag, "Y");

		//Check DC/buyoff status of step text and raise message if any has a final status
		if(!textTypeList.isEmpty())
		{
			Iterator textTypeIterator = textTypeList.listIterator();
			while (textTypeIterator.hasNext ())
			{
				Map textTypeMap = (Map) textTypeIterator.next();

				String textType = (String) textTypeMap.get("TEXT_TYPE");

				boolean dcBuyoffFinalStatusExists = htReferenceTextDao.selectDataCollectionOrBuyoffExistsWithFinalStatus (orderId,
						operationKey, NumberUtils.INTEGER_MINUS_ONE, textType, isOperationPartOfContinuousFlow);

				if (dcBuyoffFinalStatusExists)
				{
					message.raiseError("MFI_5739B63D130D4218E0440003BA041A64");

				}
			}
		}

		if (StringUtils.isEmpty(stepNumber))
		{
			// An empty step number list raises an error.
			message.raiseError ("MFI_3F04C582F67B4C4EA9EB04588933A6EF");
		}

		orderAlteration.alterationOrderOk (orderId, StringUtils.upperCase("EditModes.EDIT_PL"));

		// One alteration id is read for all inserted steps.
		String alternationId = alteration.getAlteration (orderId, operationKey);

		operation.alterationOperationOK (orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE
													, null, null,
													"OPER",
													StringUtils.upperCase ("EditModes.EDIT_PL"));

		Map stepSequenceMap = stepDao.selectOperationNumber(orderId, operationKey,NumberUtils.INTEGER_MINUS_ONE );

		String stepsSequenceFlag = (String)stepSequenceMap.get ("SEQ_STEPS_FLAG");

		String[] stepNumbers = parse.parse(stepNumber,";",true);

		if(executionOrder == null)
		{
			executionOrder = NumberUtils.INTEGER_ZERO;
		}

		// In a sequential operation the insert is refused if work started on any step before the
		// given execution order, which defaults to 0.
		if (StringUtils.equals (stepsSequenceFlag, "Y") &&
			 operationDao.isWorkStartedForAnyPreviousStep (orderId,operationKey, executionOrder, isOperationPartOfContinuousFlow))
		{
			message.raiseError("MFI_6098BA421AA64453E0440003BA041A64");
		}

		for (int i = 0; i < stepNumbers.length ; i++)
		{

			// Each number is checked one at a time, so a number already on the operation raises
			// MFI_51961 with "Step No. = <number>" added.
			boolean stepExists = stepDao.selectStepExists (orderId, operationKey, stepNumbers[i]);

			if (stepExists)
			{
				StringBuffer errorMessage = new StringBuffer ();
				errorMessage.append(message.buildMessage (errorMessage.toString(), "MFI_20520")).append ("Step No. = " + stepNumbers[i]);
				message.raiseError ("MFI_51961", errorMessage.toString());

			}

			// "HEADER" and "FOOTER" are refused in any letter case.
			if (StringUtils.equalsIgnoreCase ("HEADER",stepNumbers[i]) ||
				 StringUtils.equalsIgnoreCase ("FOOTER",stepNumbers[i]))
         {
				 message.raiseError ("MFI_A4F85598805D4869B318AF134B50D4EC", stepNumbers[i], "Step No");
         }
			String operationNumber = stepDao.selectOperationNumber (orderId, operationKey);

			// Each new step gets its own key from the sequence.
			Number stepKey = operationDao.selectNextSequenceNumber();

			String userId = ContextUtil.getUsername();
	  	stepDao.insertOperationDescription(orderId, operationKey, stepKey, stepNumbers[i], userId, operationNumber,
					 "PENDING", stepTitle, statusChangeNotes, ucfOrderOperationVch1, ucfOrderOperationVch2, ucfOrderOperationNum1, 
					 ucfOrderOperationNum2, ucfOrderOperationFlag1, ucfOrderOperationDate1, ucfOrderOperVch3, ucfOrderOperVch4, 
					 ucfOrderOperVch5, ucfOrderOperVch6,ucfOrderOperVch7, ucfOrderOperVch8, ucfOrderOperVch9, ucfOrderOperVch10
					,ucfOrderOperVch11 ,ucfOrderOperVch12, ucfOrderOperVch13, ucfOrderOperVch14, ucfOrderOperVch15
					,ucfOrderOperNum3, ucfOrderOperNum4, ucfOrderOperNum5, ucfOrderOperDate2, ucfOrderOperDate3, ucfOrderOperDate4, ucfOrderOperDate5
					,ucfOrderOperFlag2, ucfOrderOperFlag3, ucfOrderOperFlag4, ucfOrderOperFlag5, ucfOrderOperVch2551, ucfOrderOperVch2552, ucfOrderOperVch2553, ucfOrderOperVch40001, ucfOrderOperVch40002, stepsSequenceFlag, executionOrder, alternationId);

			// A "PLANNING" text row with empty text is created for each new step.
			stepDao.insertOperationText(orderId, operationKey, stepKey, "PLANNING", userId, alternationId, "");

		// The operation row and the new step both get the same alteration id.
		operationAlteration.updateAlterationId(orderId,operationKey, NumberUtils.INTEGER_MINUS_ONE,alternationId);

		updateAlterationId( orderId, operationKey, stepKey, alternationId );
		}
	}

	/**
	 * Refreshes the tool and launches the copied step when requested.
	 *
	 * @param orderId
	 * @param operationNumber
	 * @param stepNumberToLaunch
	 * @param refreshTool
	 * @param invokeCopiedOperation
	 */
	public void eventsAfterCopyStep (String orderId, String operationNumber, String stepNumberToLaunch,
												String refreshTool, String invokeCopiedOperation)
	{
		// Each action runs only when its flag is exactly "Y".
		if (StringUtils.equals(refreshTool, "Y"))
		{
			eventUdv.refreshTool();
		}

		if (StringUtils.equals(invokeCopiedOperation, "Y"))
		{
			// Opens the given step of the operation in EDIT mode.
			eventUdv.launchManufacturingOperationStep(orderId, operationNumber, stepNumberToLaunch, "EDIT");
		}
	}

	/**
	 * Updates the alteration id of a step when it differs from the current one.
	 *
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param alterationId
	 */
	public void updateAlterationId (String orderId, Number operationKey, Number stepKey, String alterationId)
	{
		// An empty alteration id raises MFI_20423.
		if (StringUtils.isEmpty(alterationId))
		{
			message.raiseError("MFI_20423");
		}

		String oldAlterationId = null;

		try
		{
			// A lookup size mismatch is logged and leaves the old id null, so the new id is then
			// written.
			oldAlterationId = stepDao.selectAlterationId(orderId, operationKey, stepKey);
		}
		catch (IncorrectResultSizeDataAccessException exception)
		{
			logger.debug(exception.getMessage(), exception);
		}

		// Writes only when the id differs, avoiding an update for an unchanged value.
		if (!StringUtils.equals(alterationId, oldAlterationId))
		{
			stepDao.updateAlterationId(alterationId, orderId, operationKey, stepKey);
		}
	}

	//Invokes the full method with null values
	public void updateToolUCentric (String orderId, Number operationKey, Number stepKey,
			String serialId, String serialNumberList, String lotNumberList,
			String orderNumberList, String lotId, String toolNumber,
			String toolChange, String toolSerialNumber, String toolExpireDate,
			String comments, String action, String toolDataCollectionId,
			String fromMultipleButton, String ucfOrderSerialToolVch1,
			String ucfOrderSerialToolVch2, String ucfOrderSerialToolVch3,
			String ucfOrderSerialToolFlag1, Number ucfOrderSerialToolNum1,
			Date ucfOrderSerialToolDate1, String orderControlType){

		// Fills the 29 extra user fields and the tool id with null.
		updateToolUCentric(orderId, operationKey, stepKey, serialId, serialNumberList, 
				lotNumberList, orderNumberList, lotId, toolNumber, toolChange, toolSerialNumber, toolExpireDate, 
				comments,action, toolDataCollectionId, fromMultipleButton, ucfOrderSerialToolVch1, ucfOrderSerialToolVch2, 
				ucfOrderSerialToolVch3, ucfOrderSerialToolFlag1, ucfOrderSerialToolNum1, ucfOrderSerialToolDate1, orderControlType,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null);
	}

	@Override
	public void updateToolUCentric (String orderId, Number operationKey, Number stepKey,
									String serialId, String serialNumberList, String lotNumberList,
									String orderNumberList, String lotId, String toolNumber,
									String toolChange, String toolSerialNumber, String toolExpireDate,
									String comments, String action, String toolDataCollectionId,
									String fromMultipleButton, String ucfOrderSerialToolVch1,
									String ucfOrderSerialToolVch2, String ucfOrderSerialToolVch3,
									String ucfOrderSerialToolFlag1, Number ucfOrderSerialToolNum1,
									Date ucfOrderSerialToolDate1, String orderControlType,
									String ucfOrderSerialToolVch4, String ucfOrderSerialToolVch5, 
									String ucfOrderSerialToolVch6, String ucfOrderSerialToolVch7, 
									String ucfOrderSerialToolVch8, String ucfOrderSerialToolVch9, 
									String ucfOrderSerialToolVch10, String ucfOrderSerialToolVch11, 
									String ucfOrderSerialToolVch12, String ucfOrderSerialToolVch13,  
									String ucfOrderSerialToolVch14, String ucfOrderSerialToolVch15, 
									Number ucfOrderSerialToolNumber2, Number ucfOrderSerialToolNumber3, 
									Number ucfOrderSerialToolNumber4, Number ucfOrderSerialToolNumber5, 
									Date ucfOrderSerialToolDate2, Date ucfOrderSerialToolDate3, 
									Date ucfOrderSerialToolDate4, Date ucfOrderSerialToolDate5, 
									String ucfOrderSerialToolFlag2, String ucfOrderSerialToolFlag3, 
									String ucfOrderSerialToolFlag4, String ucfOrderSerialToolFlag5, 
									String ucfOrderSerialToolVch2551, String ucfOrderSerialToolVch2552, 
									String ucfOrderSerialToolVch2553, String ucfOrderSerialToolVch40001, 
									String ucfOrderSerialToolVch40002, String toolId){
		
		// Passes every argument unchanged to the tool data collection service.
		toolDataCollectionPre.updateToolUCentric(orderId, operationKey, stepKey, serialId, serialNumberList, 
				lotNumberList, orderNumberList, lotId, toolNumber, toolChange, toolSerialNumber, toolExpireDate, 
				comments,action, toolDataCollectionId, fromMultipleButton, ucfOrderSerialToolVch1, ucfOrderSerialToolVch2, 
				ucfOrderSerialToolVch3, ucfOrderSerialToolFlag1, ucfOrderSerialToolNum1, ucfOrderSerialToolDate1, orderControlType,
				ucfOrderSerialToolVch4, ucfOrderSerialToolVch5, ucfOrderSerialToolVch6, ucfOrderSerialToolVch7, 
				ucfOrderSerialToolVch8, ucfOrderSerialToolVch9, ucfOrderSerialToolVch10, ucfOrderSerialToolVch11, 
				ucfOrderSerialToolVch12, ucfOrderSerialToolVch13, ucfOrderSerialToolVch14, ucfOrderSerialToolVch15, 
				ucfOrderSerialToolNumber2, ucfOrderSerialToolNumber3, ucfOrderSerialToolNumber4, ucfOrderSerialToolNumber5, 
				ucfOrderSerialToolDate2, ucfOrderSerialToolDate3, ucfOrderSerialToolDate4, ucfOrderSerialToolDate5, 
				ucfOrderSerialToolFlag2, ucfOrderSerialToolFlag3, ucfOrderSerialToolFlag4, ucfOrderSerialToolFlag5, 
				ucfOrderSerialToolVch2551, ucfOrderSerialToolVch2552, ucfOrderSerialToolVch2553, ucfOrderSerialToolVch40001, 
				ucfOrderSerialToolVch40002, toolId);
		
	}
	
	public void updateToolDCentric (String orderId, Number operationKey, Number stepKey,
			String serialId, String serialNumberList, String lotNumberList,
			String orderNumberList, String lotId, String toolNumber,
			String toolChange, String toolSerialNumber, Date toolExpireDate,
			String comments, String action, String toolDataCollectionId,
			String fromMultipleButton, String ucfOrderSerialToolVch1,
			String ucfOrderSerialToolVch2, String ucfOrderSerialToolVch3,
			String ucfOrderSerialToolFlag1, Number ucfOrderSerialToolNum1,
			Date ucfOrderSerialToolDate1, String crossOrderFlag, String orderControlType)
	{}

	public void updateToolDCentric (String orderId, Number operationKey, Number stepKey,
			String serialId, String serialNumberList, String lotNumberList,
			String orderNumberList, String lotId, String toolNumber,
			String toolChange, String toolSerialNumber, Date toolExpireDate,
			String comments, String action, String toolDataCollectionId,
			String fromMultipleButton, String ucfSerialOperToolVch1,
			String ucfSerialOperToolVch2, String ucfSerialOperToolVch3,
			String ucfSerialOperToolFlag1, Number ucfSerialOperToolNumber1,
			Date ucfSerialOperToolDate1, String crossOrderFlag, String orderControlType,
			String ucfSerialOperToolVch4, String ucfSerialOperToolVch5, 
			String ucfSerialOperToolVch6, String ucfSerialOperToolVch7, 
			String ucfSerialOperToolVch8, String ucfSerialOperToolVch9, 
			String ucfSerialOperToolVch10, String ucfSerialOperToolVch11, 
			String ucfSerialOperToolVch12, String ucfSerialOperToolVch13,  
			String ucfSerialOperToolVch14, String ucfSerialOperToolVch15, 
			Number ucfSerialOperToolNumber2, Number ucfSerialOperToolNumber3, 
			Number ucfSerialOperToolNumber4, Number ucfSerialOperToolNumber5, 
			Date ucfSerialOperToolDate2, Date ucfSerialOperToolDate3, 
			Date ucfSerialOperToolDate4, Date ucfSerialOperToolDate5, 
			String ucfSerialOperToolFlag2, String ucfSerialOperToolFlag3, 
			String ucfSerialOperToolFlag4, String ucfSerialOperToolFlag5, 
			String ucfSerialOperToolVch2551, String ucfSerialOperToolVch2552, 
			String ucfSerialOperToolVch2553, String ucfSerialOperToolVch40001, 
			String ucfSerialOperToolVch40002)
	{}

	@Override
	public void preToolDataCollection (String orderId, Number operationKey, Number stepKey,
									   String serialId, String serialNumberList, String lotNumberList,
									   String orderNumberList, String lotId, String toolNumber,
									   String toolChange, String toolSerialNumber,String toolExpireDate,
									   String comments, String action, String toolDataCollectionId,
									   String fromMultipleButton, String ucfOrderSerialToolVch1,
									   String ucfOrderSerialToolVch2, String ucfOrderSerialToolVch3,
									   String ucfOrderSerialToolFlag1, Number ucfOrderSerialToolNum1,
									   Date ucfOrderSerialToolDate1)
	{
		// Fills the 29 extra user fields with null and calls the next overload.
		preToolDataCollection (orderId, operationKey, stepKey,
							 serialId,  serialNumberList, lotNumberList,
							 orderNumberList,  lotId,  toolNumber,
							 toolChange,  toolSerialNumber,toolExpireDate,
							 comments,  action,  toolDataCollectionId,
							 fromMultipleButton, ucfOrderSerialToolVch1,
							 ucfOrderSerialToolVch2,  ucfOrderSerialToolVch3,
							 ucfOrderSerialToolFlag1, ucfOrderSerialToolNum1,
							 ucfOrderSerialToolDate1,
							 null, null, null, null, null, null, null, null, null, null,
							 null, null, null, null, null, null, null, null, null, null,
							 null, null, null, null, null, null, null, null, null);
	}

	public void preToolDataCollection (String orderId, Number operationKey, Number stepKey,
									   String serialId, String serialNumberList, String lotNumberList,
									   String orderNumberList, String lotId, String toolNumber,
									   String toolChange, String toolSerialNumber,String toolExpireDate,
									   String comments, String action, String toolDataCollectionId,
									   String fromMultipleButton, String ucfSerialOperToolVch1,
									   String ucfSerialOperToolVch2, String ucfSerialOperToolVch3,
									   String ucfSerialOperToolFlag1, Number ucfSerialOperToolNumber1,
									   Date ucfSerialOperToolDate1, String ucfSerialOperToolVch4,
									   String ucfSerialOperToolVch5, String ucfSerialOperToolVch6,
									   String ucfSerialOperToolVch7, String ucfSerialOperToolVch8,
									   String ucfSerialOperToolVch9, String ucfSerialOperToolVch10,
									   String ucfSerialOperToolVch11, String ucfSerialOperToolVch12,
									   String ucfSerialOperToolVch13, String ucfSerialOperToolVch14,
									   String ucfSerialOperToolVch15, Number ucfSerialOperToolNumber2,
									   Number ucfSerialOperToolNumber3, Number ucfSerialOperToolNumber4,
									   Number ucfSerialOperToolNumber5, Date ucfSerialOperToolDate2,
									   Date ucfSerialOperToolDate3, Date ucfSerialOperToolDate4,
									   Date ucfSerialOperToolDate5, String ucfSerialOperToolFlag2,
									   String ucfSerialOperToolFlag3, String ucfSerialOperToolFlag4,
									   String ucfSerialOperToolFlag5, String ucfSerialOperToolVch2551,
									   String ucfSerialOperToolVch2552, String ucfSerialOperToolVch2553,
									   String ucfSerialOperToolVch40001, String ucfSerialOperToolVch40002)
	{
		preToolDataCollection (orderId, operationKey, stepKey,
							 serialId,  serialNumberList, lotNumberList,
							 orderNumberList,  lotId,  toolNumber,
							 toolChange,  toolSerialNumber,toolExpireDate,
							 comments,  action,  toolDataCollectionId,
							 fromMultipleButton, ucfSerialOperToolVch1,
							 ucfSerialOperToolVch2,  ucfSerialOperToolVch3,
							 ucfSerialOperToolFlag1, ucfSerialOperToolNumber1,
							 ucfSerialOperToolDate1, ucfSerialOperToolVch4,
							 ucfSerialOperToolVch5,  ucfSerialOperToolVch6,
							 ucfSerialOperToolVch7,  ucfSerialOperToolVch8,
							 ucfSerialOperToolVch9,  ucfSerialOperToolVch10,
							 ucfSerialOperToolVch11, ucfSerialOperToolVch12,
							 ucfSerialOperToolVch13, ucfSerialOperToolVch14,
							 ucfSerialOperToolVch15, ucfSerialOperToolNumber2,
							 ucfSerialOperToolNumber3, ucfSerialOperToolNumber4,
							 ucfSerialOperToolNumber5, ucfSerialOperToolDate2,
							 ucfSerialOperToolDate3, ucfSerialOperToolDate4,
							 ucfSerialOperToolDate5, ucfSerialOperToolFlag2,
							 ucfSerialOperToolFlag3, ucfSerialOperToolFlag4,
							 ucfSerialOperToolFlag5, ucfSerialOperToolVch2551,
							 ucfSerialOperToolVch2552, ucfSerialOperToolVch2553,
							 ucfSerialOperToolVch40001, ucfSerialOperToolVch40002, null);
	}

	public void preToolDataCollection (String orderId, Number operationKey, Number stepKey,
									   String serialId, String serialNumberList, String lotNumberList,
									   String orderNumberList, String lotId, String toolNumber,
									   String toolChange, String toolSerialNumber,String toolExpireDate,
									   String comments, String action, String toolDataCollectionId,
									   String fromMultipleButton, String ucfSerialOperToolVch1,
									   String ucfSerialOperToolVch2, String ucfSerialOperToolVch3,
									   String ucfSerialOperToolFlag1, Number ucfSerialOperToolNumber1,
									   Date ucfSerialOperToolDate1, String ucfSerialOperToolVch4,
									   String ucfSerialOperToolVch5, String ucfSerialOperToolVch6,
									   String ucfSerialOperToolVch7, String ucfSerialOperToolVch8,
									   String ucfSerialOperToolVch9, String ucfSerialOperToolVch10,
									   String ucfSerialOperToolVch11, String ucfSerialOperToolVch12,
									   String ucfSerialOperToolVch13, String ucfSerialOperToolVch14,
									   String ucfSerialOperToolVch15, Number ucfSerialOperToolNumber2,
									   Number ucfSerialOperToolNumber3, Number ucfSerialOperToolNumber4,
									   Number ucfSerialOperToolNumber5, Date ucfSerialOperToolDate2,
									   Date ucfSerialOperToolDate3, Date ucfSerialOperToolDate4,
									   Date ucfSerialOperToolDate5, String ucfSerialOperToolFlag2,
									   String ucfSerialOperToolFlag3, String ucfSerialOperToolFlag4,
									   String ucfSerialOperToolFlag5, String ucfSerialOperToolVch2551,
									   String ucfSerialOperToolVch2552, String ucfSerialOperToolVch2553,
									   String ucfSerialOperToolVch40001, String ucfSerialOperToolVch40002,
									   Number quantity)
	{
		preToolDataCollection (orderId, operationKey, stepKey,
							 serialId,  serialNumberList, lotNumberList,
							 orderNumberList,  lotId,  toolNumber,
							 toolChange,  toolSerialNumber,toolExpireDate,
							 comments,  action,  toolDataCollectionId,
							 fromMultipleButton, ucfSerialOperToolVch1,
							 ucfSerialOperToolVch2,  ucfSerialOperToolVch3,
							 ucfSerialOperToolFlag1, ucfSerialOperToolNumber1,
							 ucfSerialOperToolDate1, ucfSerialOperToolVch4,
							 ucfSerialOperToolVch5,  ucfSerialOperToolVch6,
							 ucfSerialOperToolVch7,  ucfSerialOperToolVch8,
							 ucfSerialOperToolVch9,  ucfSerialOperToolVch10,
							 ucfSerialOperToolVch11, ucfSerialOperToolVch12,
							 ucfSerialOperToolVch13, ucfSerialOperToolVch14,
							 ucfSerialOperToolVch15, ucfSerialOperToolNumber2,
							 ucfSerialOperToolNumber3, ucfSerialOperToolNumber4,
							 ucfSerialOperToolNumber5, ucfSerialOperToolDate2,
							 ucfSerialOperToolDate3, ucfSerialOperToolDate4,
							 ucfSerialOperToolDate5, ucfSerialOperToolFlag2,
							 ucfSerialOperToolFlag3, ucfSerialOperToolFlag4,
							 ucfSerialOperToolFlag5, ucfSerialOperToolVch2551,
							 ucfSerialOperToolVch2552, ucfSerialOperToolVch2553,
							 ucfSerialOperToolVch40001, ucfSerialOperToolVch40002, quantity, null);
	}

	public void preToolDataCollection (String orderId, Number operationKey, Number stepKey,
									   String serialId, String serialNumberList, String lotNumberList,
									   String orderNumberList, String lotId, String toolNumber,
									   String toolChange, String toolSerialNumber,String toolExpireDate,
									   String comments, String action, String toolDataCollectionId,
									   String fromMultipleButton, String ucfSerialOperToolVch1,
									   String ucfSerialOperToolVch2, String ucfSerialOperToolVch3,
									   String ucfSerialOperToolFlag1, Number ucfSerialOperToolNumber1,
									   Date ucfSerialOperToolDate1, String ucfSerialOperToolVch4,
									   String ucfSerialOperToolVch5, String ucfSerialOperToolVch6,
									   String ucfSerialOperToolVch7, String ucfSerialOperToolVch8,
									   String ucfSerialOperToolVch9, String ucfSerialOperToolVch10,
									   String ucfSerialOperToolVch11, String ucfSerialOperToolVch12,
									   String ucfSerialOperToolVch13, String ucfSerialOperToolVch14,
									   String ucfSerialOperToolVch15, Number ucfSerialOperToolNumber2,
									   Number ucfSerialOperToolNumber3, Number ucfSerialOperToolNumber4,
									   Number ucfSerialOperToolNumber5, Date ucfSerialOperToolDate2,
									   Date ucfSerialOperToolDate3, Date ucfSerialOperToolDate4,
									   Date ucfSerialOperToolDate5, String ucfSerialOperToolFlag2,
									   String ucfSerialOperToolFlag3, String ucfSerialOperToolFlag4,
									   String ucfSerialOperToolFlag5, String ucfSerialOperToolVch2551,
									   String ucfSerialOperToolVch2552, String ucfSerialOperToolVch2553,
									   String ucfSerialOperToolVch40001, String ucfSerialOperToolVch40002,
									   Number quantity, String skip)
	{}

	public void preToolDataCollection (String orderId, Number operationKey, Number stepKey,
			   String serialId, String serialNumberList, String lotNumberList,
			   String orderNumberList, String lotId, String toolNumber,
			   String toolChange, String toolSerialNumber,String toolExpireDate,
			   String comments, String action, String toolDataCollectionId,
			   String fromMultipleButton, String ucfSerialOperToolVch1,
			   String ucfSerialOperToolVch2, String ucfSerialOperToolVch3,
			   String ucfSerialOperToolFlag1, Number ucfSerialOperToolNumber1,
			   Date ucfSerialOperToolDate1, String ucfSerialOperToolVch4,
			   String ucfSerialOperToolVch5, String ucfSerialOperToolVch6,
			   String ucfSerialOperToolVch7, String ucfSerialOperToolVch8,
			   String ucfSerialOperToolVch9, String ucfSerialOperToolVch10,
			   String ucfSerialOperToolVch11, String ucfSerialOperToolVch12,
			   String ucfSerialOperToolVch13, String ucfSerialOperToolVch14,
			   String ucfSerialOperToolVch15, Number ucfSerialOperToolNumber2,
			   Number ucfSerialOperToolNumber3, Number ucfSerialOperToolNumber4,
			   Number ucfSerialOperToolNumber5, Date ucfSerialOperToolDate2,
			   Date ucfSerialOperToolDate3, Date ucfSerialOperToolDate4,
			   Date ucfSerialOperToolDate5, String ucfSerialOperToolFlag2,
			   String ucfSerialOperToolFlag3, String ucfSerialOperToolFlag4,
			   String ucfSerialOperToolFlag5, String ucfSerialOperToolVch2551,
			   String ucfSerialOperToolVch2552, String ucfSerialOperToolVch2553,
			   String ucfSerialOperToolVch40001, String ucfSerialOperToolVch40002,
			   Number quantity, String skip, String toolId, Number controlAvailableQty,
			   String instToolNumber, String instToolChg, String groupJobNo, String groupJobInfo)
				{
					// Passes every argument unchanged to the tool data collection service.
					toolDataCollectionPre.preToolDataCollection (orderId, operationKey, stepKey, serialId, serialNumberList, lotNumberList, orderNumberList, lotId, toolNumber, toolChange, toolSerialNumber, toolExpireDate, comments, action, toolDataCollectionId, fromMultipleButton, ucfSerialOperToolVch1, ucfSerialOperToolVch2, ucfSerialOperToolVch3, ucfSerialOperToolFlag1, ucfSerialOperToolNumber1, ucfSerialOperToolDate1, ucfSerialOperToolVch4, ucfSerialOperToolVch5, ucfSerialOperToolVch6, ucfSerialOperToolVch7, ucfSerialOperToolVch8, ucfSerialOperToolVch9, ucfSerialOperToolVch10, ucfSerialOperToolVch11, ucfSerialOperToolVch12, ucfSerialOperToolVch13, ucfSerialOperToolVch14, ucfSerialOperToolVch15, ucfSerialOperToolNumber2, ucfSerialOperToolNumber3, ucfSerialOperToolNumber4, ucfSerialOperToolNumber5, ucfSerialOperToolDate2, ucfSerialOperToolDate3, ucfSerialOperToolDate4, ucfSerialOperToolDate5, ucfSerialOperToolFlag2, ucfSerialOperToolFlag3, ucfSerialOperToolFlag4, ucfSerialOperToolFlag5, ucfSerialOperToolVch2551, ucfSerialOperToolVch2552, ucfSerialOperToolVch2553, ucfSerialOperToolVch40001, ucfSerialOperToolVch40002, quantity, skip, toolId, controlAvailableQty, instToolNumber, instToolChg, groupJobNo, groupJobInfo);
				}

	/**
	 * Returns a one-row list whose RETURN_PART_ACTION says how the part with this reference id is
	 * used on the step.
	 */
	public List useRemovePartDataCollectionCheck (String orderId, Number operKey, Number stepKey, String refId, String calledFrom) {

		List returnPartActionList = new ArrayList();
		Map returnPartActionMap = new HashMap();
		Number useCount = 0;
		Number removeCount = 0;
		Number referenceCount = 0;

		// A non-empty calledFrom is returned as the action without querying.
		if (StringUtils.isNotEmpty(calledFrom)) {
			returnPartActionMap.put("RETURN_PART_ACTION",calledFrom);
		}
		else {

			// Counts are grouped by part action; actions other than USE, REMOVE and REFERENCE are
			// ignored.
			List partActionCountList = stepDao.selectPartActionCount (orderId,operKey,stepKey,refId);

			Iterator partActionCountItr = partActionCountList.listIterator();
			while (partActionCountItr.hasNext())
			{
				Map  partActionCountMap = (Map) partActionCountItr.next();
				String partActions = (String) partActionCountMap.get("PART_ACTION");
				Number partActionCounts = (Number) partActionCountMap.get("PART_ACTION_COUNT");

				if (StringUtils.equals(partActions,"USE")) {
					useCount = partActionCounts;
				}
				else if (StringUtils.equals(partActions,StringUtils.upperCase ("Remove"))) {
					removeCount = partActionCounts;
				}
				else if (StringUtils.equals(partActions,StringUtils.upperCase ("Reference"))) {
					referenceCount = partActionCounts;
				}
			}//Iterator ends here

			// Only the USE and REMOVE counts decide the result: both zero give "NOT FOUND", only
			// USE gives "USE", and any REMOVE gives "REMOVE"; for example USE 2 and REMOVE 1 give
			// "REMOVE".
			if (useCount.intValue() == 0 && removeCount.intValue() == 0) {
				returnPartActionMap.put("RETURN_PART_ACTION", StringUtils.upperCase("Not Found"));
			}
			else if(useCount.intValue() != 0 && removeCount.intValue() == 0) {
				returnPartActionMap.put("RETURN_PART_ACTION", StringUtils.upperCase ("USE"));
			}
			else if (useCount.intValue() == 0 && removeCount.intValue() != 0) {
				returnPartActionMap.put("RETURN_PART_ACTION", StringUtils.upperCase ("Remove"));
			}
			else if (useCount.intValue() != 0 && removeCount.intValue() != 0) {
				returnPartActionMap.put("RETURN_PART_ACTION",StringUtils.upperCase ("Remove"));
			}
		}
		// SECURITY_GROUP is always set to null on the returned row.
		returnPartActionMap.put("SECURITY_GROUP",null);
		returnPartActionList.add(returnPartActionMap);
		return returnPartActionList;
	}//useRemovePartDataCollectionCheck Ends Here

	/**
	 * Renumbers a Step
	 *
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param newStepNumber
	 * @param alterationId
	 * @param calledFrom
	 */
	public void renumberStep (String orderId, Number operationKey, Number stepKey, String newStepNumber,
									  String alterationId, String calledFrom)
	{
		// Delegates to the overload that reads the alteration id itself.
		renumberStep(orderId, operationKey, stepKey, newStepNumber, calledFrom);
	}

	/**
	 * Sets a new number on one step after alteration checks; the checks on the new number are
	 * skipped when calledFrom is "RENUM_ALL".
	 */
	public void renumberStep (String orderId, Number operationKey, Number stepKey, String newStepNumber,
									  String calledFrom)
	{
		orderAlteration.alterationOrderOk (orderId, StringUtils.upperCase("EditModes.EDIT_PL"));

		String alterationId = alteration.getAlteration (orderId, operationKey);

		operation.alterationOperationOK (orderId, operationKey, stepKey, null, null,
													"OPER",
													StringUtils.upperCase ("EditModes.EDIT_PL"));

		if (stepKey == null)
		{
			// A missing key raises an error and returns without updating.
			message.raiseError("MFI_918AF40950694B2DBAF8D814BE6EAD43");
			return;
		}

		if (stepKey.doubleValue() == -1.0)
		{
			// Key -1 addresses the operation, not a step.
			message.raiseError("MFI_504FF12AAC5F4F09A257A7C733033843");
		}

		// The new step number is not validated when called from renumber all
		if (!StringUtils.equals(calledFrom, "RENUM_ALL"))
		{
			// The number must be non-empty, must not already exist on the operation, and must not
			// be "HEADER" or "FOOTER".
			if (StringUtils.isEmpty(newStepNumber))
			{
				message.raiseError("MFI_53568");
			}

			boolean operationDescriptionExists =
				stepDao.selectOperationDescriptionExists (orderId, operationKey, newStepNumber);

			if (operationDescriptionExists)
			{
				message.raiseError("MFI_54029");
			}

			if (StringUtils.equalsIgnoreCase ("HEADER",newStepNumber) ||
				 StringUtils.equalsIgnoreCase ("FOOTER",newStepNumber))
			{
				message.raiseError ("MFI_A4F85598805D4869B318AF134B50D4EC", newStepNumber);
			}
		}

		operationAlteration.updateAlterationId(orderId, operationKey, stepKey, alterationId);

		String userId = ContextUtil.getUsername();
		// Description and appended number are both updated, then embedded objects are refreshed
		// for the operation.
		stepDao.updateOperationDescription (newStepNumber, userId, orderId, operationKey, stepKey);
		stepDao.updateAppendStepNumber (newStepNumber, userId, orderId, operationKey, stepKey);
		stepDao.updateStepEmbeddedObject (orderId, operationKey);

		eventUdv.refreshTool();
	}

	/**
	 * Builds the rows used to copy order steps to a plan.
	 *
	 * @param startingTargetStep
	 * @param stepIncrement
	 * @param stepNumberList
	 * @param fromOrderId
	 * @param fromOperationNumber
	 * @return List of step rows
	 */
	public List orderToPlanStepCopy (String startingTargetStep, String stepIncrement, String stepNumberList,
												String fromOrderId, String fromOperationNumber)
	{
		// Builds one row per source step, giving the target step number and whether to copy parts.
		List returnList = new ArrayList();

		// The parsed list keeps the order of the input, which sets each step's ordering number.
		List stepNumberOrderedList = parse.parseFcn(stepNumberList, ";");

		Iterator stepNumberIter = stepNumberOrderedList.listIterator();

		int orderingNumber = 1;

		while (stepNumberIter.hasNext())
		{
			Map row = new HashMap();

			String fromStepNumber = (String)stepNumberIter.next();
			row.put("FROM_STEP_NO", fromStepNumber);

			// If several rows come back, the last one's values are kept in the row.
			List sourceStepData = stepDao.selectStepTitle(fromOrderId, fromOperationNumber, fromStepNumber);

			Iterator sourceStepIter = sourceStepData.listIterator();

			while (sourceStepIter.hasNext())
			{
				Map sourceStep = (Map)sourceStepIter.next();

				String fromStepTitle = (String)sourceStep.get("STEP_TITLE");
				String stdoperObjectId = (String)sourceStep.get("STDOPER_OBJECT_ID");
				Number fromOperationKey = (Number)sourceStep.get("OPER_KEY");
				Number fromStepKey = (Number)sourceStep.get("STEP_KEY");
				Number executionOrder = (Number)sourceStep.get("EXE_ORDER");

				row.put("TO_STEP_TITLE", fromStepTitle);

				// HAS_PARTS and COPY_PL both get "Y" when the source step has items.
				String hasParts = hasParts(fromOrderId, fromOperationKey, fromStepKey);
				row.put("HAS_PARTS", hasParts);
				row.put("COPY_PL", hasParts);
				row.put("EXE_ORDER", executionOrder);

				// STD_OPER_FLAG is "Y" when the source step carries a standard operation object
				// id.
				if (!StringUtils.isEmpty(stdoperObjectId) && stdoperObjectId != null)
				{
					row.put("STD_OPER_FLAG", "Y");
				}
				else
				{
					row.put("STD_OPER_FLAG", "N");
				}
			}

			// The one-based ordering number lets the plan helper compute the target number; for
			// example the third listed step gets ordering 3.
			String currentTargetStepNumber = plan.getNextStepNumber(startingTargetStep, fromStepNumber,
																				  stepIncrement, new Integer(orderingNumber));

			row.put("TO_STEP_NO", currentTargetStepNumber);
			row.put("SECURITY_GROUP", null);

			returnList.add(row);

			orderingNumber++;
		}

		return returnList;
	}

	/**
	 * Returns "Y" when the step has operation items, otherwise "N".
	 *
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 */
	public String hasParts (String orderId, Number operationKey, Number stepKey)
	{
		// "Y" only when the DAO reports items on the step.
		String hasParts = "N";

		boolean operationItemsExists = stepDao.selectOperationItemsExists(orderId, operationKey, stepKey);

		if (operationItemsExists)
		{
			hasParts = "Y";
		}

		return hasParts;
	}

	/**
	 * Update a Step from button
	 *
	 * @param orderId
	 * @param operationKey
	 */
	public void updateStepsPre (String orderId, Number operationKey)
	{
		int totalSteps =
				stepDao.selectNumberOfSteps (orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);

		if(totalSteps > 0)
		{
			// For example order "O1" and key 5 give "ORDER_ID=O1,OPER_KEY=5,@Tag=UpdateStep".
			String parameters =
					new StringBuilder().append("ORDER_ID=").append(orderId).append(",").append
							("OPER_KEY=").append(operationKey).append(",")
							.append("@Tag=").append("UpdateStep").toString();
			eventUdv.showUdv("MFI_6B2AF38A05274637A29DB70C0A9AFF27",
					"InputMatrix", null, null, parameters);
		}
		else
		{
			// With no steps, the no-step error is raised and no UDV is opened.
			message.raiseError("MFI_63923415664C4798A61E014DDFFF938D");
		}
	}

	/**
	 * Inserts Order Filter context information.
	 *
	 * @param contextId
	 * @param userId
	 * @param orderId
	 * @param lastFilter
	 */
	public void insertOrderFilterContext (String contextId, String userId, String orderId, String lastFilter)
	{
		// Falls back to the current user when none is given.
		if (StringUtils.isEmpty(userId))
		{
			userId = ContextUtil.getUsername();
		}

		// Updates the row when one exists for this context, user and order, otherwise inserts it.
		boolean contextExists = stepDao.orderFilterContextExists (contextId, userId, orderId);

		if (contextExists)
		{
			stepDao.updateOrderFilterContext (contextId, lastFilter, userId, orderId);
		}
		else
		{
			stepDao.insertOrderFilterContext (contextId, lastFilter, userId, orderId);
		}
   }

	/**
	 * Spring setter method for stepDao
	 *
	 * @param stepDao
	 */
	public void setStepDao (IStepDao stepDao) {
		this.stepDao = stepDao;
	}

	public void setOrderAlteration(IOrderAlteration orderAlteration) {
		this.orderAlteration = orderAlteration;
	}

	/**
	 * The plan-side step service is stored under the field name stepSfpl.
	 */
	public void setStepSfpl(com.alvotor.solumina.sfpl.application.IStep copyStep) {
		this.stepSfpl = copyStep;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public void setEventUdv(IEvent eventUdv) {
		this.eventUdv = eventUdv;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setOperation(IOperation operation) {
		this.operation = operation;
	}

	public void setPlan(IPlanHelper plan) {
		this.plan = plan;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setOperationAlteration(IOperationAlteration operationAlteration) {
		this.operationAlteration = operationAlteration;
	}

	public void setOrderDetails(IOrderDetails orderDetails) {
		this.orderDetails = orderDetails;
	}

	public void setAlteration(IAlteration alteration) {
		this.alteration = alteration;
	}

	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setSfwidCdcVariable(ICDCVariable sfwidCdcVariable) {
		this.sfwidCdcVariable = sfwidCdcVariable;
	}

	public void setHtReferenceText(IHtReferenceText htReferenceText) {
		this.htReferenceText = htReferenceText;
	}

	public void setPlanStepDao(com.alvotor.solumina.sfpl.dao.IStepDao planStepDao) {
		this.planStepDao = planStepDao;
	}

	public void setHtReferenceTextDao(IHtReferenceTextDao htReferenceTextDao) {
		this.htReferenceTextDao = htReferenceTextDao;
	}

	public void setBuyoffRollup(IBuyoffRollup buyoffRollup) {
		this.buyoffRollup = buyoffRollup;
	}

	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	public void setSoluminaSequence(
			DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	public IPlanDao getPlanDao() {
		return planDao;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	public void setPartDCExec(IPartDCExecution partDCExec) {
	    this.partDCExec = partDCExec;
	}
}
