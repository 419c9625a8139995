package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IQueueDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAlterationValidator;
import com.alvotor.solumina.sfwid.application.IOperationAlteration;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * @see IAlterationValidator
 */
public class AlterationValidatorImpl implements IAlterationValidator
{
	/**
	 * The logger for this class.
	 */
	protected final Log logger = LogFactory.getLog(AlterationValidatorImpl.class);

	// @Reference attributes
	@Reference
	private IOperationAlteration operationAlteration;
	@Reference
	private IOperationDao operationDao;
	@Reference
	private IMessage message;
	@Reference
	private IHtReferenceText htReferenceText;
	@Reference
	private IParse parse;
	@Reference
	private IOrderDao orderDao;
	@Reference
	private IDocumentTypeDao documentTypeDao;
	@Reference
	private IQueueDao queueDao;
	@Reference
	private IBuyoffDao buyoffDao;
	@Reference
	private IUser privilege;
	@Reference
	private IDiscrepancyDao discrepancyDao;
	@Reference
	private IParameters parameters;

	/** {@inheritDoc} */
	@Override
	public void alterationOperationOK(String orderId, Number operationKey, Number stepKey, String id1, String id2, String type, String editMode, String blockId)
	{
		StringBuffer tempMessage = new StringBuffer();
		// Default message for operation-level items; it is replaced by the step message only when
		// type is STEP, and it is used only if a helper throws the "GET_OUT" sentinel.
		String messageId = "MFI_56563";
		String operationNumber = "";
		// Runs outside the try block so a lock error is never mistaken for the "GET_OUT" sentinel.
		raiseErrorIfWorkOrderIsLocked(orderId, operationKey);
		try
		{
			// operationNumber is passed by value, so the number looked up inside this call never
			// reaches the caller; here it always stays empty.
			validateAlterationByEditModeAndAlterationFlag(orderId, operationKey, editMode, blockId, operationNumber);

			validateIfStandardOperation(orderId, operationKey, type);

			// StringUtils.upperCase("Step") is "STEP", and the comparison ignores case, so any
			// casing of "step" matches.
			if (StringUtils.equalsIgnoreCase(type, StringUtils.upperCase("Step")))
			{
				messageId = "MFI_82050";
			}

			// Each branch either returns the buffer unchanged or appends a label and throws
			// "GET_OUT", so the return value only matters when nothing was found.
			tempMessage = checkIfWorkStartedOrCompleted(orderId, operationKey, stepKey, id1, id2, type, tempMessage);
		}
		catch (SoluminaException exception)
		{
			// The helpers signal "work already collected" by throwing SoluminaException with the
			// text "GET_OUT" after appending a label to tempMessage; only that sentinel is turned
			// into the final error here, and every other SoluminaException is rethrown unchanged.
			if (StringUtils.equalsIgnoreCase(exception.getMessage(), "GET_OUT"))
			{
				// Runs only after a helper has appended its label, so the message reads like "Step
				// (Oper No. = 10,  Step No. = 2) " or "Buyoff (Oper No. = 10) ".
				tempMessage = buildMessageWithOperationAndStepInformation(orderId, operationKey, stepKey, tempMessage);
				message.raiseError(messageId, tempMessage.toString());
			}
			else
			{
				throw exception;
			}
		}
	}

	/**
	 * Raise an error if the work order is locked for operation authoring.
	 * 
	 * @param orderId
	 *            - Review order id
	 * @param operationKey
	 *            - Operation key
	 */
	protected void raiseErrorIfWorkOrderIsLocked(String orderId, Number operationKey)
	{
		String lockFlag = operationAlteration.selectLockFlag(orderId, operationKey);
		// A null lock flag does not match, so an order without a flag is treated as unlocked.
		if (StringUtils.equalsIgnoreCase(lockFlag, "Y"))
		{
			// If the lookup fails, the error is still raised, with a null operation number.
			String operNo = null;
			try
			{
				operNo = operationDao.selectOperationNumber(orderId, operationKey);
			}
			catch (Exception e)
			{
				// operation number is optional in the message
			}
			message.raiseError("MFI_34B2E8A203B04F4DA6E945DCADBFF0A2", operNo);
		}
	}

	/**
	 * Method to validate alteration by EditModeAndAlterationFlag
	 * 
	 * @param orderId
	 *            - Review order id
	 * @param operationKey
	 *            - Operaation key
	 * @param editMode
	 *            - Edit modes
	 * @param blockId
	 *            - text identifier
	 * @param operationNumber
	 *            - Operation number
	 */
	protected void validateAlterationByEditModeAndAlterationFlag(String orderId, Number operationKey, String editMode, String blockId, String operationNumber)
	{
		String alterationType = null;
		String alterationFlag;
		try
		{
			// Step key -1 selects the operation node itself, not one of its steps.
			Map orderNodeInformationMap = operationDao.selectOrderNodeInformation(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
			// A missing or empty ALTER_FLAG counts as "Y" (alterable); only "L" blocks the
			// alteration below.
			alterationFlag = StringUtils.defaultIfEmpty((String) orderNodeInformationMap.get("ALTER_FLAG"), "Y");
			operationNumber = (String) orderNodeInformationMap.get("NODE_NO");
			// When no node row exists, this lookup is skipped and alterationType stays null, so
			// the edit-mode check below does nothing.
			alterationType = htReferenceText.getType(orderId);
		}
		catch (EmptyResultDataAccessException exception)
		{
			alterationFlag = "Y"; // no node information found
		}

		if (StringUtils.equalsIgnoreCase(alterationFlag, "L"))
		{
			message.raiseError("MFI_56560", operationNumber);
		}

		validateAlterationByEditMode(orderId, operationKey, editMode, blockId, operationNumber, alterationType);
	}

	/**
	 * Method to validate if it is a standard operation
	 * 
	 * @param orderId
	 *            - Review order id
	 * @param operationKey
	 *            - Operation key
	 * @param type
	 *            - Type of operation
	 */
	protected void validateIfStandardOperation(String orderId, Number operationKey, String type)
	{
		// Standard operation errors can be suppressed through the user context
		boolean ignore = ContextUtil.getUser().getContext().isIgnoreStandardOperationError();
		// Standard operation errors apply only to these item types; STEP, DATCOL, OPART and BUYOFF
		// are never checked here.
		ArrayList typeCollection = new ArrayList();
		typeCollection.add("OPER");
		typeCollection.add("TOOL");
		typeCollection.add("PART");

		if (!ignore && typeCollection.contains(type))
		{
			try
			{
				// Any operation row found means the item belongs to a standard operation, so
				// MFI_30 is always raised; only an empty or multi-row result lets the alteration
				// go on.
				String operationNumber = operationDao.selectOperationNumberFromOperationDescription(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE); // Negative one for Operation not step
				message.raiseError("MFI_30", operationNumber);
			}
			catch (IncorrectResultSizeDataAccessException erdae)
			{
				// that operation does not exist that ok
			}
		}
	}

	/**
	 * Method to check if the operation, stepKey, id1,id2 is started or completed
	 * 
	 * @param orderId
	 *            - Review order id
	 * @param operationKey
	 *            - Operation key
	 * @param stepKey
	 *            - step key
	 * @param id1
	 *            - id1
	 * @param id2
	 *            - id2
	 * @param type
	 *            - Type of data collection
	 * @param tempMessage
	 *            - message to be raised
	 * @return StringBuffer.
	 */
	protected StringBuffer checkIfWorkStartedOrCompleted(String orderId, Number operationKey, Number stepKey, String id1, String id2, String type, StringBuffer tempMessage)
	{

		boolean serialOperationDataCollectionExists = false;
		// Work on a whole operation (OPER) is not checked for collected data here; any type not
		// listed below also passes without a check.
		if (!StringUtils.equalsIgnoreCase(type, "OPER"))
		{
			if (StringUtils.equalsIgnoreCase(type, StringUtils.upperCase("Step")))
			{
				tempMessage = throwSoluminaExceptionWhenAnyParametricDataCollectionExists(orderId, operationKey, stepKey, tempMessage);
			}
			else if (StringUtils.equalsIgnoreCase(type, "DATCOL"))
			{
				tempMessage = throwSoluminaExceptionWhenParametricDataCollectionExists(orderId, operationKey, stepKey, id1, tempMessage);
			}
			else if (StringUtils.equalsIgnoreCase(type, "PART") || StringUtils.equalsIgnoreCase(type, "OPART"))
			{
				tempMessage = throwSoluminaExceptionWhenPartDataCollectionExists(orderId, operationKey, stepKey, id1, id2, type, tempMessage);
			}
			else if (StringUtils.equalsIgnoreCase(type, "TOOL"))
			{
				tempMessage = throwSoluminaExceptionWhenToolDataCollectionExists(orderId, operationKey, stepKey, id1, tempMessage);
			}
			else if (StringUtils.equalsIgnoreCase(type, StringUtils.upperCase("Buyoff")))
			{
				String blockId = getAuthoredBuyoffBlockId(orderId, operationKey, stepKey, id1, id2);
				tempMessage = throwSoluminaExceptionWhenCollectedBuyoffExists(orderId, operationKey, stepKey, id1, tempMessage, blockId);
			}
		}
		return tempMessage;
	}

	/**
	 * Method to build message with Operation and Step information
	 * 
	 * @param orderId
	 *            - Review order id
	 * @param operationKey
	 *            - Operation key
	 * @param stepKey
	 *            - step key
	 * @param tempMessage
	 *            - message to be raised
	 * @return StringBuffer.
	 */
	protected StringBuffer buildMessageWithOperationAndStepInformation(String orderId, Number operationKey, Number stepKey, StringBuffer tempMessage)
	{
		// -1 is the step key for the operation itself; stepKey must not be null here or intValue
		// throws.
		if (stepKey.intValue() != -1)
		{
			Map stepInformationMap = operationDao.selectStepInformation(orderId, operationKey, stepKey);
			String operationNumber = (String) stepInformationMap.get("OPER_NO");
			String stepNumber = (String) stepInformationMap.get("STEP_NO");
			// Produces, for example, " (Oper No. = 10,  Step No. = 2) "; the double space comes
			// from the ", " and " Step" pieces.
			tempMessage = tempMessage.append(" (Oper No. = ").append(operationNumber).append(", ").append(" Step No. = ").append(stepNumber).append(") ");
		}
		else
		{
			String operationNumber = operationDao.selectOperationNumber(orderId, operationKey);
			tempMessage = tempMessage.append(" (Oper No. = ").append(operationNumber).append(") ");
		}
		return tempMessage;
	}

	/**
	 * Method to validate alteration by EditModes
	 * 
	 * @param orderId
	 *            - Review order id
	 * @param operationKey
	 *            - Operation key
	 * @param editMode
	 *            - Edit modes
	 * @param blockId
	 *            - text identifier
	 * @param operationNumber
	 *            - Operation number
	 * @param alterationType
	 *            - type of alteration
	 */
	protected void validateAlterationByEditMode(String orderId, Number operationKey, String editMode, String blockId, String operationNumber,
			String alterationType)
	{
		// An empty edit mode or NO_CHECK skips every check in this method, and so does any
		// alteration type other than OPERATION.
		if (StringUtils.isNotEmpty(editMode) && !StringUtils.equalsIgnoreCase(editMode, "NO_CHECK"))
		{
			if (StringUtils.equalsIgnoreCase(alterationType, StringUtils.upperCase("Operation")))
			{
				// Disposition text blocks are exempt from the completed-disposition check; the
				// first name is matched ignoring case, the second must match exactly.
				if (!StringUtils.equalsIgnoreCase(blockId, "DiscItemDispInstrQAText") && !StringUtils.equals(blockId, "OrderOperDispText"))
				{
					boolean alterationDueToDispositionAppend = orderDao.checkAlterationDueToDisposition(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE,
							StringUtils.upperCase("Complete"));
					if (alterationDueToDispositionAppend)
					{
						message.raiseError("MFI_157548269D24424F80B53B9EBD67563A", operationNumber);
					}
				}

				String queueType = operationDao.selectQueueType(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);

				// editMode may list several modes separated by ";"; holding queue privilege for
				// any one of them is enough.
				String[] editModeArray = parse.parse(editMode, ";", true);
				boolean flag = false;
				String alterationId = htReferenceText.getAlteration(orderId, operationKey);
				Map documentInfo = documentTypeDao.selectDocumentTypeInfoforWorkOrder(orderId);
				String documentType = (String) documentInfo.get("DOC_TYPE");
				String documentSubType = (String) documentInfo.get("ORDER_TYPE");
				String workFlow = documentTypeDao.selectAlterationWorkFlow(alterationId);
				// The loop stops at the first mode that grants privilege; if none grants it,
				// MFI_57711 is raised.
				for (int i = 0; i < editModeArray.length && !flag; i++)
				{
					if (hasModeQueuePrivilege(editModeArray[i], queueType, documentType, documentSubType, workFlow))
					{
						flag = true;
					}
				}

				if (!flag)
				{
					message.raiseError("MFI_57711");
				}
			}
		}
	}

	/**
	 * Method to throw an exception if any parametric data collection exists for the step
	 * 
	 * @param orderId
	 *            - Review order id
	 * @param operationKey
	 *            - Operation key
	 * @param stepKey
	 *            - step key
	 * @param tempMessage
	 *            - message to be raised
	 */
	protected StringBuffer throwSoluminaExceptionWhenAnyParametricDataCollectionExists(String orderId, Number operationKey, Number stepKey,
			StringBuffer tempMessage)
	{
		boolean serialOperationDataCollectionExists;
		serialOperationDataCollectionExists = operationDao.selectSerialOperationDataCollectionExistsWithoutDataCollectionId(orderId, operationKey, stepKey);
		if (serialOperationDataCollectionExists)
		{
			// The label is appended before throwing so that alterationOperationOK can add the
			// operation and step numbers to it.
			tempMessage.append("Step");
			throw new SoluminaException("GET_OUT");
		}
		return tempMessage;
	}

	/**
	 * Method to throw exception SerializedOperationParametricDataCollectionExists if it exists
	 * 
	 * @param orderId
	 *            - Review order id
	 * @param operationKey
	 *            - Operation key
	 * @param stepKey
	 *            - step key
	 * @param id1
	 *            - data collection id
	 * @param tempMessage
	 *            - message to be raised
	 */
	protected StringBuffer throwSoluminaExceptionWhenParametricDataCollectionExists(String orderId, Number operationKey, Number stepKey, String id1,
			StringBuffer tempMessage)
	{

		boolean serialOperationDataCollectionExists = operationDao.selectSerialOperationDataCollectionExistsWithDataCollectionId(orderId, operationKey, stepKey, id1);
		if (serialOperationDataCollectionExists)
		{
			tempMessage.append("Data Collection");
			throw new SoluminaException("GET_OUT");
		}

		return tempMessage;

	}

	/**
	 * Method to throw exception SerialWorkException if PartDataCollectionExists exists
	 * 
	 * @param orderId
	 *            - Review order id
	 * @param operationKey
	 *            - Operation key
	 * @param stepKey
	 *            - stepKey
	 * @param id1
	 *            - id1
	 * @param id2
	 *            - id2
	 * @param type
	 *            - Type of data collection
	 * @param tempMessage
	 *            - message to be raised
	 */
	public StringBuffer throwSoluminaExceptionWhenPartDataCollectionExists(String orderId, Number operationKey, Number stepKey, String id1, String id2,
			String type, StringBuffer tempMessage)
	{
		// PART is looked up by operation, step and id1; OPART is looked up only by order and id2.
		if (StringUtils.equalsIgnoreCase(type, "PART"))
		{
			boolean asWorkedBomExists = operationDao.selectAsWorkedBomExists(orderId, operationKey, stepKey, id1);
			if (asWorkedBomExists)
			{
				tempMessage.append("Part Data Collection");
				throw new SoluminaException("GET_OUT");
			}
		}
		else
		{
			boolean asWorkedBomExists = operationDao.selectAsWorkedBomExists(orderId, id2);
			if (asWorkedBomExists)
			{
				tempMessage.append("Part Data Collection");
				throw new SoluminaException("GET_OUT");
			}
		}

		return tempMessage;
	}

	/**
	 * Method to throw exception SerialWorkException if ToolDataCollectionExists exists
	 * 
	 * @param orderId
	 *            - Review order id
	 * @param operationKey
	 *            - Operation key
	 * @param stepKey
	 *            - stepKey
	 * @param id1
	 *            - id1
	 * @param tempMessage
	 *            - message to be raised
	 */
	protected StringBuffer throwSoluminaExceptionWhenToolDataCollectionExists(String orderId, Number operationKey, Number stepKey, String id1,
			StringBuffer tempMessage)
	{
		boolean serialOperationToolDataCollectionExists;
		serialOperationToolDataCollectionExists = operationDao.selectSerialOperaionToolDataCollectionExists(orderId, operationKey, stepKey, id1);
		if (serialOperationToolDataCollectionExists)
		{
			tempMessage.append("Tool Data Collection");
			throw new SoluminaException("GET_OUT");
		}
		return tempMessage;
	}

	/**
	 * Method to obtain blockId
	 * 
	 * @param orderId
	 *            - Review order id
	 * @param operationKey
	 *            - Operation key
	 * @param stepKey
	 *            - stepKey
	 * @param id1
	 *            - id1
	 * @param id2
	 *            - block id, if known
	 * @return String.
	 */
	protected String getAuthoredBuyoffBlockId(String orderId, Number operationKey, Number stepKey, String id1, String id2)
	{
		String blockId = null;
		// A block id given by the caller takes precedence over the database lookup.
		if (StringUtils.isNotEmpty(id2))
		{
			blockId = id2;
		}
		else
		{
			try
			{
				blockId = operationDao.selectBlockId(orderId, operationKey, stepKey, id1);
			}
			catch (IncorrectResultSizeDataAccessException erdae)
			{
				// no block found, blockId stays null
			}

		}
		return blockId;
	}

	/**
	 * Method to throw exception SerializedOperationParametricDataCollectionExists if CollectedBuyoffExists exists
	 * 
	 * @param orderId
	 *            - Review order id
	 * @param operationKey
	 *            - Operation key
	 * @param stepKey
	 *            - stepKey
	 * @param id1
	 *            - id1
	 * @param tempMessage
	 *            - message to be raised
	 * @param blockId
	 *            - text block id
	 */
	protected StringBuffer throwSoluminaExceptionWhenCollectedBuyoffExists(String orderId, Number operationKey, Number stepKey, String id1,
			StringBuffer tempMessage, String blockId)
	{
		boolean serialOperationExists;

		// Disposition QA buyoffs are blocked once any serial operation is COMPLETE, not by
		// checking the individual buyoff.
		if (StringUtils.equalsIgnoreCase(blockId, "DiscItemDispInstrQAText"))
		{
			serialOperationExists = operationDao.selectSerialOperationWithStatusExists(orderId, operationKey, StringUtils.upperCase("Complete"));
			if (serialOperationExists)
			{
				tempMessage.append("Buyoff");
				throw new SoluminaException("GET_OUT");
			}
		}
		else
		{
			boolean serialOperationBuyoffExists = buyoffDao.selectSerialOperationBuyoffExists(orderId, operationKey, stepKey, id1);

			if (serialOperationBuyoffExists)
			{
				tempMessage.append("Buyoff");
				throw new SoluminaException("GET_OUT");
			}
		}
		return tempMessage;
	}

	/** {@inheritDoc} */
	@Override
	public boolean hasModeQueuePrivilege(String editMode, String queueType, String documentType, String documentSubType, String workFlow)
	{
		boolean hasPriv = false;
		// Both conditions must hold: the edit mode must be configured for this queue and document
		// type, and the user must hold the privilege named by the queue type.
		if (queueDao.existsQueueEditMode(editMode, queueType, documentType, documentSubType, workFlow))
		{
			if ((privilege.hasPrivilege(queueType)))
			{
				hasPriv = true;
			}
		}
		return hasPriv;
	}

	/** {@inheritDoc} */
	@Override
	public void alterationOrderOkForDispBlock(String orderId, Number operationKey, String editMode, String discrepancyId, Number discrepancyLineNumber,
			String textType)
	{
		// The mode is compared against the literal text "EDITMODES.EDIT_DISP" after upper-casing,
		// so only an editMode string of that exact text, in any case, takes this branch.
		if (SoluminaUtils.stringEquals(StringUtils.upperCase("EditModes.EDIT_DISP"), StringUtils.upperCase(editMode)))
		{
			// A null textType is turned into an empty string so the "DISP_" test below always has
			// a value to search.
			textType = StringUtils.defaultIfEmpty(textType, "");
			String discrepancyAlterationId = null;
			try
			{
				Map discrepancyItemMap = discrepancyDao.selectDiscrepancyItemDetail(discrepancyId, discrepancyLineNumber);
				discrepancyAlterationId = (String) discrepancyItemMap.get("ALT_ID");
			}
			catch (EmptyResultDataAccessException erdae)
			{
				// A missing discrepancy item leaves its alteration id null; the check below then
				// passes only if the order has no alteration id either.
				logger.info(erdae.getMessage(), erdae);
			}

			String alterationId = htReferenceText.getAlteration(orderId, operationKey);

			if (StringUtils.contains(StringUtils.upperCase(textType), StringUtils.upperCase("Disp_")))
			{
				if (!SoluminaUtils.stringEquals(alterationId, discrepancyAlterationId))
				{
					// order alteration , discrepancy alteration do not match
					message.raiseError("MFI_7817841385C55B70E04400144FA7B7D2"); // Invalid access issue 7817841385C55B70E04400144FA7B7D2
				}
			}
			else if (StringUtils.isNotEmpty(discrepancyId)) // non disp block in EDIT_DISP. must not be associated to a discrepancy
			{
				message.raiseError("MFI_7817841385C55B70E04400144FA7B7D2"); // Invalid access issue 7817841385C55B70E04400144FA7B7D2
			}

		}

		// The order-level checks always run, whatever the edit mode, after the disposition checks.
		alterationOrderOk(orderId, editMode, null);

		if (SoluminaUtils.stringEquals(StringUtils.upperCase("EditModes.EDIT_QA"), StringUtils.upperCase(editMode)))
		{
			// For EDIT_QA the collected data and buyoffs are reconciled for the whole operation
			// (step -1).
			htReferenceText.checkDataCollectionBuyoffCollected(orderId, operationKey, NumberUtils.createNumber("-1"), textType, "RECONCILE", null);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void blockAlterationOk(String orderId, String editMode, Number operKey, Number stepKey, String textType)
	{
		// The order-level checks come first, so a locked order or missing privilege is reported
		// before any block check.
		alterationOrderOk(orderId, editMode, null);

		// This is a case-sensitive comparison, unlike the equalsIgnoreCase checks for NO_CHECK
		// elsewhere.
		if (!StringUtils.equals(editMode, "NO_CHECK"))
		{
			// DB Call to check for alteration due to disposition complete or append
			boolean alterationDueToDispositionAppend = orderDao.checkAlterationDueToDisposition(orderId, operKey, NumberUtils.INTEGER_MINUS_ONE, StringUtils.upperCase("Complete"));
			if (alterationDueToDispositionAppend)
			{
				String operationNumber = operationDao.selectOperationNumber(orderId, operKey, NumberUtils.INTEGER_MINUS_ONE );
				message.raiseError("MFI_157548269D24424F80B53B9EBD67563A", operationNumber);
			}
		}
		htReferenceText.checkDataCollectionBuyoffCollected(orderId, operKey, stepKey, textType, "RECONCILE", null);
	}

	/** {@inheritDoc} */
	@Override
	public void alterationOrderOk(String orderId, String editMode, String calledFrom)
	{
		String alterationAllowed = parameters.getAllowedAlteration();

		Map orderInfoMap = orderDao.selectOrderDescription(orderId);

		String alterationLocked = (String) orderInfoMap.get("ALTER_LOCKED");
		// The order lock is checked before the global setting, so a locked order reports its own
		// error first.
		if (SoluminaUtils.stringEquals(alterationLocked, "Y"))
		{
			String orderNo = (String) orderInfoMap.get("ORDER_NO");
			message.raiseError("MFI_C0FDA1D0112E44BDB390FA9B85657052", orderNo);
		}

		if (SoluminaUtils.stringEquals(alterationAllowed, "N"))
		{
			message.raiseError("MFI_1DF05060E12D18B3E0440003BA041A64");
		}

		String alterationId = htReferenceText.getAlteration(orderId, null);
		String alterationType = htReferenceText.getType(orderId);

		List alterationTypeList = new ArrayList();

		alterationTypeList.add("ORDER");
		alterationTypeList.add(StringUtils.upperCase("Disposition"));
		alterationTypeList.add("DISPOSITION_APPEND");
		alterationTypeList.add(StringUtils.upperCase("Supercede"));

		// An order-level alteration type, or a missing one, requires an open alteration id;
		// without it MFI_1081 is raised.
		if ((StringUtils.isEmpty(alterationType) || alterationTypeList.contains(alterationType)) && StringUtils.isEmpty(alterationId))
		{
			message.raiseError("MFI_1081");
		}

		if (!SoluminaUtils.stringEquals(editMode, "NO_CHECK"))
		{
			String[] editModes = parse.parse(editMode, ";", true);
			StringBuilder missingPrivileges = selectMissingPrivileges(editModes, calledFrom);

			// null means one of the modes was allowed; an empty builder means no listed mode
			// matched, and neither case raises an error.
			if (missingPrivileges != null)
			{
				if (StringUtils.isNotEmpty(missingPrivileges.toString()))
				{
					message.raiseError("PRIVILEGE_VIOLATION", missingPrivileges.toString());
				}
			}

			// Queue privilege is checked only when an alteration is open; the order's alteration
			// status serves as the queue type.
			if (StringUtils.isNotEmpty(alterationId))
			{
				boolean orderDescriptionAndHoldExists = orderDao.selectOrderDescriptionAndHoldExists(orderId, "PROPAGATION HOLD");
				if (orderDescriptionAndHoldExists)
				{
					message.raiseError("MFI_70");
				}

				boolean alterationDescriptionExists = orderDao.selectAlterationDescriptionExists(alterationId, "DISPOSITION_APPEND");
				if (alterationDescriptionExists)
				{
					message.raiseError("MFI_81950");
				}

				Map alterStatusMap = orderDao.selectOrderDetails(orderId);
				String alterationStatus = (String) alterStatusMap.get("ALT_STATUS");

				boolean ok = false;
				boolean continueLoop = true;
				Map documentInfo = documentTypeDao.selectDocumentTypeInfoforWorkOrder(orderId);
				String documentType = (String) documentInfo.get("DOC_TYPE");
				String documentSubType = (String) documentInfo.get("ORDER_TYPE");
				String workFlow = documentTypeDao.selectAlterationWorkFlow(alterationId);
				for (int i = 0; i < editModes.length && continueLoop; i++)
				{
					boolean queuePrivilege = hasModeQueuePrivilege(editModes[i], alterationStatus, documentType, documentSubType, workFlow);
					if (queuePrivilege)
					{
						ok = true;
						continueLoop = false;
					}
				}
				if (!ok)
				{
					message.raiseError("MFI_57711");
				}
			}
		}
	}

	/**
	 * Method to select the missing priviledges
	 * 
	 * @param editModes
	 *            - array consisting of edit modes
	 * @param calledFrom
	 *            - caller identifier
	 * @return StringBuilder.
	 */
	public StringBuilder selectMissingPrivileges(String[] editModes, String calledFrom)
	{
		boolean continueLoop = true;
		// Builds a list like "ORDER_QA_AUTHORING or ORDER_IE_AUTHORING"; the first mode the user
		// may use makes the whole result null.
		StringBuilder missingPrivileges = new StringBuilder();

		for (int i = 0; i < editModes.length && continueLoop; i++)
		{
			// The " or " is added before each mode after the first, even when that mode is not
			// recognised, so unknown modes can leave a dangling " or ".
			if (i > 0)
			{
				missingPrivileges.append(" or ");
			}

			if (SoluminaUtils.stringEquals(editModes[i], StringUtils.upperCase("EditModes.EDIT_PL")))
			{
				// The INCLUDED and EXCLUDED callers count as allowed for EDIT_PL even without
				// ORDER_PLG_AUTHORING.
				if (!privilege.hasPrivilege("ORDER_PLG_AUTHORING") && !"INCLUDED".equals(calledFrom) && !"EXCLUDED".equals(calledFrom))
				{
					missingPrivileges.append("ORDER_PLG_AUTHORING");
				}
				else
				{
					missingPrivileges = null; // clear buffer
					continueLoop = false;
				}
			}
			else if (SoluminaUtils.stringEquals(editModes[i], StringUtils.upperCase("EditModes.EDIT_QA")))
			{
				if (privilege.hasPrivilege("ORDER_QA_AUTHORING"))
				{
					missingPrivileges = null; // clear buffer
					continueLoop = false;
				}
				else
				{
					missingPrivileges.append("ORDER_QA_AUTHORING");
				}
			}
			else if (SoluminaUtils.stringEquals(editModes[i], StringUtils.upperCase("EditModes.EDIT_IE")))
			{
				if (privilege.hasPrivilege("ORDER_IE_AUTHORING"))
				{
					missingPrivileges = null; // clear buffer
					continueLoop = false;
				}
				else
				{
					missingPrivileges.append("ORDER_IE_AUTHORING");
				}
			}
			else if (SoluminaUtils.stringEquals(editModes[i], StringUtils.upperCase("EditModes.EDIT_DISP")))
			{
				if (privilege.hasPrivilege("ORDER_DISP_AUTHORING"))
				{
					missingPrivileges = null; // clear buffer
					continueLoop = false;
				}
				else
				{
					missingPrivileges.append("ORDER_DISP_AUTHORING");
				}
			}
		}
		return missingPrivileges;
	}
}
