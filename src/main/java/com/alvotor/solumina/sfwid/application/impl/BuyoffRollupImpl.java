package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class BuyoffRollupImpl implements IBuyoffRollup
{
	private ISerialDao serialDao = null;
	private IOperationDao operationDao = null;
	private IMessage message = null;

	@Reference
	private IDiscrepancyDao discrepancyDao = null;

	@Reference
	private IWorkOrderStatus workOrderStatus = null;

	/*
	 * Opens or resets the buyoffs of a serial operation according to the buyoff action.
	 */
	@Override
	public void rollUpBuyoff( final String orderId, final Number operationKey, final String lotId,
							  final String serialId, final String buyoffAction ) throws SoluminaException {
		// Declare variables
		Number stepKey = null;
		// These flags persist across the loop iterations below, so once a header buyoff opens, no
		// later body or footer buyoff in this call is opened. Rows are expected to arrive with
		// headers first.
		boolean headerBuyoffFound = false;
		boolean bodyBuyoffFound = false;
		boolean pendingBuyoffExists = false;
		Number stepRanker = null;
		String sequentialSteps = "N";

		Map operationMap = operationDao.selectOperationDescriptionInformation( orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE );
		Number operAvailableQty = (Number) operationMap.get( "OPER_AVAILABLE_QTY" );
		String operationOverlapFlag = (String) operationMap.get( "OPERATION_OVERLAP_FLAG" );
		sequentialSteps = (String) operationMap.get( "SEQ_STEPS_FLAG" );
		String serialFlag = (String) operationMap.get( "SERIAL_FLAG" );

		boolean isOperationPartOfContinuousFlow = false;
		// Continuous flow applies only to non-serialized operations with the overlap flag set;
		// serialized operations never count as continuous flow.
		if (!StringUtils.equals( serialFlag, "Y" ))
		{
			isOperationPartOfContinuousFlow = StringUtils.equals( operationOverlapFlag, "Y" );
		}

		// A null available quantity makes the pending-buyoff queries ignore quantity; only
		// continuous-flow operations pass a real quantity.
		if (!isOperationPartOfContinuousFlow)
		{
			operAvailableQty = null;
		}

		// If the action is to start the operation.
		if (StringUtils.equals( buyoffAction, "START" ))
		{
			// Select all of the parallel top block text buyoff information.
			List operationFirstBuyoffInformationList = serialDao.selectNextAvailableBuyoffsForParallelSteps(
					orderId, operationKey, serialId, lotId );

			Iterator operationFirstBuyoffInformationIterator = operationFirstBuyoffInformationList.listIterator();

			while (operationFirstBuyoffInformationIterator.hasNext())
			{
				// Determine if there are any open buyoffs for the current buyoff reference_id.
				Map operationFirstBuyoffInformationMap = (Map) operationFirstBuyoffInformationIterator.next();
				String referenceId = (String) operationFirstBuyoffInformationMap.get( "REF_ID" );
				String textType = (String) operationFirstBuyoffInformationMap.get( "TEXT_TYPE" );
				stepKey = (Number) operationFirstBuyoffInformationMap.get( "STEP_KEY" );
				Number sectionControl = (Number) operationFirstBuyoffInformationMap.get( "SECTION_CTRL" );
				Number displayLineNo = (Number) operationFirstBuyoffInformationMap.get( "DISPLAY_LINE_NO" );
				Number controlSequenceNumber = (Number) operationFirstBuyoffInformationMap.get( "CONTROL_SEQ_NO" );
				stepRanker = (Number) operationFirstBuyoffInformationMap.get( "STEP_RANKER" );

				// Update the status of related discrepancy item when first buyoff is opened / rolled up
				updateDiscrepancyItemStatus( orderId, operationKey, stepKey, textType );

				// If this is a header buyoff.
				if (sectionControl.intValue() == 1)
				{
					// Header and footer checks pass step key -1 so the query looks at
					// operation-level buyoffs, not at the row's step.
					pendingBuyoffExists = serialDao.selectSerialOperationPriorPendingBuyoffExists( orderId,
							operationKey, NumberUtils.INTEGER_MINUS_ONE, lotId, serialId, controlSequenceNumber, displayLineNo, stepRanker, textType, operAvailableQty );
					// If there was not a pending buyoff in this grid.
					if (!pendingBuyoffExists)
					{
						// Update all open top block buyoffs for this step and display_line_no and blockId(text_type) to open.
						serialDao.updateSerialOperationBuyoffForRefereceId( orderId, operationKey, stepKey, lotId,
								serialId, referenceId, "OPEN", ContextUtil.getUsername(), displayLineNo );
						headerBuyoffFound = true;
					}
				}

				// Else, if this is a body buyoff.
				if (sectionControl.intValue() == 2 && !headerBuyoffFound)
				{
					// Determine if there already is a prior pending buyoff in this grid.
					if (StringUtils.equals( sequentialSteps, "Y" ))
					{
						pendingBuyoffExists = serialDao.selectSerialOperationPriorPendingBuyoffExists( orderId, operationKey,
								stepKey, lotId, serialId, controlSequenceNumber, displayLineNo, stepRanker, textType, operAvailableQty );
					}
					else
					{
						pendingBuyoffExists = serialDao.selectSerialOperationPriorPendingBuyoffExistsForSteps( orderId, operationKey,
								stepKey, lotId, serialId, controlSequenceNumber, stepRanker, displayLineNo, textType, operAvailableQty );
					}
					// If there was not a pending buyoff in this grid.
					if (!pendingBuyoffExists)
					{
						// Update all open top block buyoffs for this step and display_line_no and blockId(text_type) to open.
						serialDao.updateSerialOperationBuyoffForRefereceId( orderId, operationKey, stepKey, lotId,
								serialId, referenceId, "OPEN", ContextUtil.getUsername(), displayLineNo );
						bodyBuyoffFound = true;
					}
				}

				// Else, if this is a footer buyoff.
				if (sectionControl.intValue() == 3 && !headerBuyoffFound && !bodyBuyoffFound)
				{
					pendingBuyoffExists = serialDao.selectSerialOperationPriorPendingBuyoffExists( orderId,
							operationKey, NumberUtils.INTEGER_MINUS_ONE, lotId, serialId, controlSequenceNumber, displayLineNo, stepRanker, textType, operAvailableQty );
					// If there was not a pending buyoff in this grid.
					if (!pendingBuyoffExists)
					{
						// Update all open top block buyoffs for this step and display_line_no and blockId(text_type) to open.
						serialDao.updateSerialOperationBuyoffForRefereceId( orderId, operationKey, stepKey, lotId,
								serialId, referenceId, "OPEN", ContextUtil.getUsername(), displayLineNo );
					}
				}
			}
			// Else, if the action is to accept or skip the operation.
		}
		else if (StringUtils.equals( buyoffAction, "ACCEPT" ) || StringUtils.equals( buyoffAction, "SKIP" ) ||
				( StringUtils.equals( buyoffAction, StringUtils.upperCase( "Partial" ) ) && isOperationPartOfContinuousFlow ))
		{
			// Select all of the parallel top block text buyoff information.
			List nextAvailableBuyoffList = serialDao.selectNextAvailableBuyoffsForParallelSteps(
					orderId, operationKey, serialId, lotId );

			Iterator nextAvailableBuyoffListIterator = nextAvailableBuyoffList.listIterator();

			while (nextAvailableBuyoffListIterator.hasNext())
			{
				// Determine if there are any open buyoffs for the current buyoff reference_id.
				Map nextAvailableBuyoffMap = (Map) nextAvailableBuyoffListIterator.next();
				String referenceId = (String) nextAvailableBuyoffMap.get( "REF_ID" );
				stepKey = (Number) nextAvailableBuyoffMap.get( "STEP_KEY" );
				Number sectionControl = (Number) nextAvailableBuyoffMap.get( "SECTION_CTRL" );
				stepRanker = (Number) nextAvailableBuyoffMap.get( "STEP_RANKER" );
				Number controlSequenceNumber = (Number) nextAvailableBuyoffMap.get( "CONTROL_SEQ_NO" );
				String textType = (String) nextAvailableBuyoffMap.get( "TEXT_TYPE" );
				Number displayLineNo = (Number) nextAvailableBuyoffMap.get( "DISPLAY_LINE_NO" );

				// If this is a header buyoff.
				if (sectionControl.intValue() == 1)
				{
					// Determine if there already is a prior pending buyoff in this grid.
					pendingBuyoffExists = serialDao.selectSerialOperationPriorPendingBuyoffExists( orderId, operationKey,
							NumberUtils.INTEGER_MINUS_ONE, lotId, serialId, controlSequenceNumber, displayLineNo, stepRanker, textType, operAvailableQty );
					// If there was not a pending buyoff in this grid.
					if (!pendingBuyoffExists)
					{
						// Update all open top block buyoffs for this step and display_line_no and blockId(text_type) to open.
						serialDao.updateSerialOperationBuyoffForRefereceId( orderId, operationKey, stepKey, lotId,
								serialId, referenceId, "OPEN", ContextUtil.getUsername(), displayLineNo );
						headerBuyoffFound = true;
					}
				}

				// Else, if this is a body buyoff.
				if (sectionControl.intValue() == 2 && !headerBuyoffFound)
				{
					// Determine if there already is a prior pending buyoff in this grid.
					if (StringUtils.equals( sequentialSteps, "Y" ))
					{
						pendingBuyoffExists = serialDao.selectSerialOperationPriorPendingBuyoffExists( orderId, operationKey,
								stepKey, lotId, serialId, controlSequenceNumber, displayLineNo, stepRanker, textType, operAvailableQty );
					}
					else
					{
						pendingBuyoffExists = serialDao.selectSerialOperationPriorPendingBuyoffExistsForSteps( orderId, operationKey,
								stepKey, lotId, serialId, controlSequenceNumber, stepRanker, displayLineNo, textType, operAvailableQty );
					}
					// If there was not a pending buyoff in this grid.
					if (!pendingBuyoffExists)
					{
						// Update all open top block buyoffs for this step and display_line_no and blockId(text_type) to open.
						serialDao.updateSerialOperationBuyoffForRefereceId( orderId, operationKey, stepKey, lotId,
								serialId, referenceId, "OPEN", ContextUtil.getUsername(), displayLineNo );
						bodyBuyoffFound = true;
					}
				}

				// Else, if this is a footer buyoff.
				if (sectionControl.intValue() == 3 && !headerBuyoffFound && !bodyBuyoffFound)
				{
					// Determine if there already is a prior pending buyoff in this grid.
					pendingBuyoffExists = serialDao.selectSerialOperationPriorPendingBuyoffExists( orderId,
							operationKey, NumberUtils.INTEGER_MINUS_ONE, lotId, serialId, controlSequenceNumber, displayLineNo, stepRanker, textType, operAvailableQty );
					// If there was not a pending buyoff in this grid.
					if (!pendingBuyoffExists)
					{
						// Update all open top block buyoffs for this step and display_line_no and blockId(text_type) to open.
						serialDao.updateSerialOperationBuyoffForRefereceId( orderId, operationKey, stepKey, lotId,
								serialId, referenceId, "OPEN", ContextUtil.getUsername(), displayLineNo );
					}
				}
			}
			// Else, if the action is to reopen the serial operation.
		}
		else if (StringUtils.equals( buyoffAction, "REOPEN" ))
		{
			// Select all of the parallel top block text buyoff information.
			List nextOpenBuyoffControlsList = serialDao.selectOperationNextOpenBuyoffControls(
					orderId, operationKey, lotId, serialId );

			// Reopen does the reverse of start: a buyoff with a prior pending buyoff is set back
			// to PENDING instead of being opened.
			Iterator nextOpenBuyoffControlIterator = nextOpenBuyoffControlsList.listIterator();

			while (nextOpenBuyoffControlIterator.hasNext())
			{
				// Determine if there currently is a pending buyoff for this reference_id and update the buyoff status.
				Map operationBuyoffInformationMap = (Map) nextOpenBuyoffControlIterator.next();
				String buyoffId = (String) operationBuyoffInformationMap.get( "RELATED_KEY1" );
				stepKey = (Number) operationBuyoffInformationMap.get( "STEP_KEY" );
				Number sectionControl = (Number) operationBuyoffInformationMap.get( "SECTION_CTRL" );
				stepRanker = (Number) operationBuyoffInformationMap.get( "STEP_RANKER" );
				Number displayLineNo = (Number) operationBuyoffInformationMap.get( "DISPLAY_LINE_NO" );
				Number controlSequenceNumber = (Number) operationBuyoffInformationMap.get( "CONTROL_SEQ_NO" );
				String textType = (String) operationBuyoffInformationMap.get( "TEXT_TYPE" );

				// If this is a header buyoff.
				if (sectionControl.intValue() == 1)
				{
					// Determine if there already is a prior pending buyoff in this grid.
					pendingBuyoffExists = serialDao.selectSerialOperationPriorPendingBuyoffExists( orderId, operationKey,
							NumberUtils.INTEGER_MINUS_ONE, lotId, serialId, controlSequenceNumber, displayLineNo, stepRanker, textType, operAvailableQty );
					// If there was a prior pending buyoff, set this buyoff back to pending.
					if (pendingBuyoffExists)
					{
						serialDao.updateSerialOperationBuyoff( "PENDING", ContextUtil.getUsername(), orderId, operationKey, stepKey,
								lotId, serialId, buyoffId );
						headerBuyoffFound = true;
					}
				}

				// Else, if this is a body buyoff.
				if (sectionControl.intValue() == 2 && !headerBuyoffFound)
				{
					// Determine if there already is a prior pending buyoff in this grid.
					if (StringUtils.equals( sequentialSteps, "Y" ))
					{
						pendingBuyoffExists = serialDao.selectSerialOperationPriorPendingBuyoffExists( orderId, operationKey,
								stepKey, lotId, serialId, controlSequenceNumber, displayLineNo, stepRanker, textType, operAvailableQty );
					}
					else
					{
						pendingBuyoffExists = serialDao.selectSerialOperationPriorPendingBuyoffExistsForSteps( orderId, operationKey,
								stepKey, lotId, serialId, controlSequenceNumber, stepRanker, displayLineNo, textType, operAvailableQty );
					}
					// If there was a prior pending buyoff, set this buyoff back to pending.
					if (pendingBuyoffExists)
					{
						serialDao.updateSerialOperationBuyoff( "PENDING", ContextUtil.getUsername(), orderId, operationKey, stepKey,
								lotId, serialId, buyoffId );
						bodyBuyoffFound = true;
					}
				}

				// Else, if this is a footer buyoff.
				if (sectionControl.intValue() == 3 && !headerBuyoffFound && !bodyBuyoffFound)
				{
					// Determine if there already is a prior pending buyoff in this grid.
					pendingBuyoffExists = serialDao.selectSerialOperationPriorPendingBuyoffExists( orderId, operationKey,
							NumberUtils.INTEGER_MINUS_ONE, lotId, serialId, controlSequenceNumber, displayLineNo, stepRanker, textType, operAvailableQty );
					// If there was a prior pending buyoff, set this buyoff back to pending.
					if (pendingBuyoffExists)
					{
						serialDao.updateSerialOperationBuyoff( "PENDING", ContextUtil.getUsername(), orderId, operationKey, stepKey,
								lotId, serialId, buyoffId );
					}
				}
			}
		}
		return;
	}

	/**
	 * Batch variant: loads operation data, buyoffs and pending buyoffs once, then decides per
	 * serial in memory instead of querying per row.
	 */
	@Override
	public void rollUpBuyoff( final String orderId, final Number operationKey, final List<String> serialIds, final String lotId )
	{
		Map<String, Object> operationInformation = operationDao.selectOperationDescriptionInformation( orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE );
		List<Map<String, Object>> operationBuyoffList = serialDao.selectOperationBuyoffs( orderId, operationKey );
		List<Map<String, Object>> operationAvailableBuyoffsToOpenList = serialDao.selectNextAvailableBuyoffsToOpen( orderId, operationKey );
		Number operAvailableQty = (Number) operationInformation.get( "OPER_AVAILABLE_QTY" );
		String operationOverlapFlag = (String) operationInformation.get( "OPERATION_OVERLAP_FLAG" );
		String serialFlag = (String) operationInformation.get( "SERIAL_FLAG" );
		boolean isOperationPartOfContinuousFlow = !StringUtils.equalsIgnoreCase( serialFlag, "Y" ) ? StringUtils.equalsIgnoreCase( operationOverlapFlag, "Y" ) : false;
		if (!isOperationPartOfContinuousFlow)
		{
			operAvailableQty = null;
		}
		List<Map<String, Object>> operationPendingBuyoffList = serialDao.selectSerialOperationPriorPendingBuyoffs( orderId, operationKey, operAvailableQty );

		for (String serialId : serialIds)
		{
			// With no buyoffs on the operation nothing is opened for any serial.
			if (operationBuyoffList.size() > 0)
			{
				// Pending buyoffs are narrowed to this serial and lot without regard to case, so
				// one serial's pending rows never block another serial.
				List<Map<String, Object>> pendingBuyoffList = operationPendingBuyoffList.stream().filter(
						x -> StringUtils.equalsIgnoreCase( serialId, (String) x.get( "SERIAL_ID" ) )
								&& StringUtils.equalsIgnoreCase( lotId, (String) x.get( "LOT_ID" ) )
				).collect( Collectors.toList() );

				openFirstBuyoffs( orderId, operationKey, serialId, lotId, operationInformation, operationBuyoffList, operationAvailableBuyoffsToOpenList, pendingBuyoffList );
			}
		}
	}


	private void openFirstBuyoffs( final String orderId, final Number operationKey, final String serialId, final String lotId,
								   Map<String, Object> operationInformation, List<Map<String, Object>> operationBuyoffs,
								   final List<Map<String, Object>> availableBuyoffsToOpenList, final List<Map<String, Object>> pendingBuyoffList )
	{
		// Read once per serial instead of once per update; all updates in this call record the
		// same user.
		String userName = ContextUtil.getUsername();
		String sequentialSteps = (String) operationInformation.get( "SEQ_STEPS_FLAG" );
		// Unlike the single-serial method, the found-flags reset for each row, so a header opening
		// does not stop body or footer rows that come after it.
		for (Map<String, Object> availableBuyoffToOpenMap : availableBuyoffsToOpenList)
		{

			boolean headerBuyoffFound = false;
			boolean bodyBuyoffFound = false;
			boolean pendingBuyoffExists = false;

			String referenceId = (String) availableBuyoffToOpenMap.get( "REF_ID" );
			String textType = (String) availableBuyoffToOpenMap.get( "TEXT_TYPE" );
			Number stepKey = (Number) availableBuyoffToOpenMap.get( "STEP_KEY" );
			Number sectionControl = (Number) availableBuyoffToOpenMap.get( "SECTION_CTRL" );
			Number displayLineNo = (Number) availableBuyoffToOpenMap.get( "DISPLAY_LINE_NO" );
			Number controlSequenceNumber = (Number) availableBuyoffToOpenMap.get( "CONTROL_SEQ_NO" );
			Number stepRanker = (Number) availableBuyoffToOpenMap.get( "STEP_RANKER" );

			if (sectionControl.intValue() == 1)
			{
				pendingBuyoffExists = pendingBuyoffExist( stepKey, stepRanker, textType, displayLineNo, controlSequenceNumber, pendingBuyoffList );
				if (!pendingBuyoffExists)
				{
					updateSerialOperBuyoffForRefId( orderId, operationKey, stepKey, lotId, serialId, referenceId, displayLineNo, userName, operationBuyoffs );
					headerBuyoffFound = true;
				}
			}
			if (sectionControl.intValue() == 2 && !headerBuyoffFound)
			{
				if (StringUtils.equalsIgnoreCase( sequentialSteps, "Y" ))
				{
					pendingBuyoffExists = pendingBuyoffExist( stepKey, stepRanker, textType, displayLineNo, controlSequenceNumber, pendingBuyoffList );
				}
				else
				{
					pendingBuyoffExists = pendingBuyoffExistForSteps( stepKey, stepRanker, textType, displayLineNo, controlSequenceNumber, pendingBuyoffList );
				}
				if (!pendingBuyoffExists)
				{
					updateSerialOperBuyoffForRefId( orderId, operationKey, stepKey, lotId, serialId, referenceId, displayLineNo, userName, operationBuyoffs );
					bodyBuyoffFound = true;
				}
			}
			if (sectionControl.intValue() == 3 && !headerBuyoffFound && !bodyBuyoffFound)
			{
				pendingBuyoffExists = pendingBuyoffExist( stepKey, stepRanker, textType, displayLineNo, controlSequenceNumber, pendingBuyoffList );
				if (!pendingBuyoffExists)
				{
					updateSerialOperBuyoffForRefId( orderId, operationKey, stepKey, lotId, serialId, referenceId, displayLineNo, userName, operationBuyoffs );
				}
			}
		}
	}

	private boolean pendingBuyoffExist( final Number stepKey, final Number stepRanker, final String textType, final Number displayLineNo,
										final Number controlSequenceNumber, final List<Map<String, Object>> pendingBuyoffList )
	{
		boolean pendingBuyoffExists = false;
		for (Map<String, Object> pendingBuyoffMap : pendingBuyoffList)
		{
			Number pendingBuyoffControlSeqNo = (Number) pendingBuyoffMap.get( "CONTROL_SEQ_NO" );
			Number pendingBuyoffDisplayLineNo = (Number) pendingBuyoffMap.get( "DISPLAY_LINE_NO" );
			Number pendingBuyoffStepKey = (Number) pendingBuyoffMap.get( "STEP_KEY" );
			Number pendingBuyoffStepRanker = (Number) pendingBuyoffMap.get( "STEP_RANKER" );
			String pendingBuyoffTextType = (String) pendingBuyoffMap.get( "TEXT_TYPE" );

			// For disposition blocks the pending buyoff's own text type is used, so the same-block
			// test always passes and any disposition or other block qualifies; other blocks must
			// match the target's text type.
			String tempTextType = isBuyoffFromDispositionBlock( textType ) ? pendingBuyoffTextType : textType;

			// A pending buyoff blocks this one when any of three cases holds: it sits earlier in
			// the same grid (same control sequence number, lower display line); it is in a lower
			// grid and either the same step or a header/footer target in a matching block; or the
			// target is a step buyoff and the pending one is a header buyoff or belongs to a step
			// with a lower ranker. Example: target step ranker 3, pending step ranker 2, so the
			// target stays closed.
			if ((isPendingBuyoffInSameGrid( pendingBuyoffControlSeqNo, controlSequenceNumber ) &&
					isPendingBuyoffHavingLowerDisplayLineNo( pendingBuyoffDisplayLineNo, displayLineNo ))
					|| ((isBuyoffFromHeaderOrFooter( stepKey ) || bothBuyoffsInSameStep( pendingBuyoffStepKey, stepKey ))
					&& (bothBuyoffsInSameBlock( textType, tempTextType ) ||
					(isBuyoffFromHeaderOrFooter( stepKey )
							&& isBuyoffFromDispositionBlock( textType )
							&& (!isBuyoffFromHeaderOrFooter( pendingBuyoffStepKey ) || isBuyoffFromHeader( pendingBuyoffTextType ))
					)
					)
					&& isPendingBuyoffInLowerControlSeqNoGrid( pendingBuyoffControlSeqNo, controlSequenceNumber ))
					|| (!isBuyoffFromHeaderOrFooter( stepKey )
					&& (isBuyoffFromHeaderOrFooter( pendingBuyoffStepKey ) && isBuyoffFromHeader( pendingBuyoffTextType ) || (
					!isBuyoffFromHeaderOrFooter( pendingBuyoffStepKey ) && pendingBuyoffStepRanker.doubleValue() < stepRanker.doubleValue()))
			))
			{
				pendingBuyoffExists = true;
				break;
			}
		}
		return pendingBuyoffExists;
	}

	private boolean pendingBuyoffExistForSteps( final Number stepKey, final Number stepRanker, final String textType, final Number displayLineNo,
												final Number controlSequenceNumber, final List<Map<String, Object>> pendingBuyoffList )
	{
		boolean pendingBuyoffExists = false;
		for (Map<String, Object> pendingBuyoffMap : pendingBuyoffList)
		{
			Number pendingBuyoffControlSeqNo = (Number) pendingBuyoffMap.get( "CONTROL_SEQ_NO" );
			Number pendingBuyoffDisplayLineNo = (Number) pendingBuyoffMap.get( "DISPLAY_LINE_NO" );
			Number pendingBuyoffStepKey = (Number) pendingBuyoffMap.get( "STEP_KEY" );
			Number pendingBuyoffStepRanker = (Number) pendingBuyoffMap.get( "STEP_RANKER" );
			String pendingBuyoffTextType = (String) pendingBuyoffMap.get( "TEXT_TYPE" );

			String tempTextType = isBuyoffFromDispositionBlock( textType ) ? pendingBuyoffTextType : textType;

			// Parallel steps only wait on earlier grids or earlier lines of the same grid, and
			// then only for header buyoffs or buyoffs of the same step, same ranker and same
			// block; other steps never block each other here.
			if ((isPendingBuyoffInLowerControlSeqNoGrid( pendingBuyoffControlSeqNo, controlSequenceNumber ) ||
					(isPendingBuyoffInSameGrid( pendingBuyoffControlSeqNo, controlSequenceNumber ) && isPendingBuyoffHavingLowerDisplayLineNo( pendingBuyoffDisplayLineNo, displayLineNo )))
					&& (isBuyoffFromHeader( pendingBuyoffTextType ) || (
					bothBuyoffsInSameStep( pendingBuyoffStepKey, stepKey ) && pendingBuyoffStepRanker.doubleValue() == stepRanker.doubleValue() &&
							bothBuyoffsInSameBlock( textType, tempTextType ))))
			{
				pendingBuyoffExists = true;
				break;
			}
		}
		return pendingBuyoffExists;
	}

	private void updateSerialOperBuyoffForRefId( final String orderId, final Number operationKey, final Number stepKey, final String lotId, final String serialId,
												 final String referenceId, final Number displayLineNo, final String userName, List<Map<String, Object>> operationBuyoffs )
	{
		// Opens every buyoff that shares the row's reference id, step and display line, so one
		// candidate row can open several buyoffs.
		String buyoffIdsToUpdate = getBuyoffIdsForUpdate( stepKey, referenceId, displayLineNo, operationBuyoffs );
		serialDao.updateSerialOperationBuyoffForReferenceId( orderId, operationKey, stepKey, lotId, serialId, "OPEN", userName, buyoffIdsToUpdate );
	}

	private String getBuyoffIdsForUpdate( final Number stepKey, final String referenceId, final Number displayLineNo, List<Map<String, Object>> operationBuyoffs )
	{
		String buyoffIdsCommaSeparated = null;
		List<String> refIdBuyoffList = new ArrayList<>();
		for (Map<String, Object> operationBuyoff : operationBuyoffs)
		{
			Number stepKeyTemp = (Number) operationBuyoff.get( "STEP_KEY" );
			String buyoffIdTemp = (String) operationBuyoff.get( "BUYOFF_ID" );
			String refIdTemp = (String) operationBuyoff.get( "REF_ID" );
			Number displayLineNoTemp = (Number) operationBuyoff.get( "DISPLAY_LINE_NO" );
			// Matching needs reference id, step key and display line together; Number.equals also
			// compares types, so an Integer and a BigDecimal with equal values do not match.
			if (StringUtils.equalsIgnoreCase( referenceId, refIdTemp ) && stepKey.equals( stepKeyTemp ) && displayLineNo.equals( displayLineNoTemp ))
			{
				refIdBuyoffList.add( buyoffIdTemp );
			}
		}
		buyoffIdsCommaSeparated = getCommaSeparatedString( refIdBuyoffList );
		return buyoffIdsCommaSeparated;
	}

	private boolean isPendingBuyoffInLowerControlSeqNoGrid( final Number pendingBuyoffControlSeqNo, final Number controlSequenceNumber )
	{
		return pendingBuyoffControlSeqNo.doubleValue() < controlSequenceNumber.doubleValue();
	}

	private boolean isBuyoffFromDispositionBlock( final String textType )
	{
		// Throws NullPointerException on a null text type; rows are expected to always carry one.
		return textType.startsWith( "DISP" );
	}

	private boolean bothBuyoffsInSameBlock( final String textType, final String tempTextType )
	{
		return StringUtils.equalsIgnoreCase( tempTextType, textType );
	}

	private boolean bothBuyoffsInSameStep( final Number pendingBuyoffStepKey, final Number stepKey )
	{
		return pendingBuyoffStepKey.equals( stepKey );
	}

	private boolean isPendingBuyoffHavingLowerDisplayLineNo( final Number pendingBuyoffDisplayLineNo, final Number displayLineNo )
	{
		return pendingBuyoffDisplayLineNo.doubleValue() < displayLineNo.doubleValue();
	}

	private boolean isPendingBuyoffInSameGrid( final Number pendingBuyoffControlSeqNo, final Number controlSequenceNumber )
	{
		return pendingBuyoffControlSeqNo.equals( controlSequenceNumber );
	}

	private boolean isBuyoffFromHeader( final String pendingBuyoffTextType )
	{
		return pendingBuyoffTextType.startsWith( "HEADER" );
	}

	private boolean isBuyoffFromHeaderOrFooter( final Number stepKey )
	{
		// Header and footer buyoffs carry the step key -1, the same value the DAO calls pass as
		// NumberUtils.INTEGER_MINUS_ONE for operation-level rows.
		return stepKey.doubleValue() == -1.0;
	}

	protected String getCommaSeparatedString( final List<String> valueList )
	{
		List<String> valueListOfString = new ArrayList<>();
		for (String value : valueList)
		{
			// Each id is wrapped in single quotes to form a SQL-style IN list, for example [B1,
			// B2] gives 'B1','B2'. An empty list gives an empty string.
			valueListOfString.add( "'" + value + "'" );
		}
		return String.join( ",", valueListOfString );
	}

	/*
	 * This function updates the status of related discrepancy item when first buyoff is opened / rolled up
	 */
	protected void updateDiscrepancyItemStatus( final String orderId, final Number operationKey, final Number stepKey, final String textType )
	{
		// If the buyoff type contains 'DISP' then it means related discrepancy item is also available
		if (StringUtils.contains( textType, "DISP" ))
		{
			List<Map<String, Object>> discrepancyItemList = discrepancyDao.selectDiscrepancyItemWhichHaveVerifyReworkHold(
					orderId, operationKey, stepKey, textType );

			// If discrepancy item exist and have specialized notification(Verify Rework Hold) then we must update the status of that discrepancy item.
			if (!discrepancyItemList.isEmpty() && StringUtils.isNotEmpty( (String) discrepancyItemList.get( 0 ).get( "DISC_ID" ) ))
			{
				workOrderStatus.updateDiscrepancyItemStatusToImplemented( (String) discrepancyItemList.get( 0 ).get( "DISC_ID" ), (Number) discrepancyItemList.get( 0 ).get( "DISC_LINE_NO" ), "Buyoff", null );
			}
		}
	}

	/*
	 * Returns "N" if a step object or buyoff lies in the given block, otherwise "Y"; buyoffs are checked.
	 */
	public String completeAllStepBlock( final String orderId, final Number operationKey, final String lotId,
										final String serialId, final String blockId )
	{
		return completeAllStepBlock( orderId, operationKey, lotId, serialId, blockId, "Y" );
	}

	/*
	 * Returns "N" if a step object (or, when buyoffCheck is "Y", a buyoff) lies in the given block, otherwise "Y".
	 */
	public String completeAllStepBlock( final String orderId, final Number operationKey, final String lotId,
										final String serialId, final String blockId, final String buyoffCheck )
	{
		String completeAllStepBlock = "Y";

		// A SoluminaException with the message "get_out" serves as an early exit from both loops;
		// any other SoluminaException is rethrown unchanged.
		try
		{
			// Select all of the steps information.
			List operationDataCollectionList = serialDao.selectOperationDataCollectionInformation(
					orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, lotId, serialId );

			Iterator operationDataCollectionIterator = operationDataCollectionList.listIterator();

			// Process all of the operation data collection.
			while (operationDataCollectionIterator.hasNext())
			{
				// Determine if there are any open buyoffs with the block_id for the current button.
				Map operationDataCollectionMap = (Map) operationDataCollectionIterator.next();
				String referenceId = (String) operationDataCollectionMap.get( "REF_ID" );
				Number stepKey = (Number) operationDataCollectionMap.get( "STEP_KEY" );

				String objectInBlock = objectInBlock( orderId, operationKey, stepKey, referenceId, blockId );

				// If we found a match. Get the hell out of here and complete the blocks.
				if (StringUtils.equals( objectInBlock, "Y" ))
				{
					throw new SoluminaException( "get_out" );
				}
			}

			// Data collection objects are checked first; buyoffs count only when buyoffCheck is
			// "Y", and null counts as "N".
			if (StringUtils.equals( buyoffCheck, "Y" ))
			{
				// Select all of the buyoffs.
				List operationBuyoffList = serialDao.selectOperationBuyoffInformation( orderId, operationKey,
						NumberUtils.INTEGER_MINUS_ONE, lotId, serialId );
				Iterator operationBuyoffIterator = operationBuyoffList.listIterator();

				// Process all of the operation buyoffs.
				while (operationBuyoffIterator.hasNext())
				{
					// Determine if there are any open buyoffs with the block_id for the current button.
					Map operationBuyoffMap = (Map) operationBuyoffIterator.next();
					String referenceId = (String) operationBuyoffMap.get( "REF_ID" );
					Number stepKey = (Number) operationBuyoffMap.get( "STEP_KEY" );

					String objectInBlock = objectInBlock( orderId, operationKey, stepKey, referenceId, blockId );

					// If we found a match. Get the hell out of here and complete the blocks.
					if (StringUtils.equals( objectInBlock, "Y" ))
					{
						throw new SoluminaException( "get_out" );
					}
				}
			}
		}
		catch (SoluminaException exception)
		{
			// If we broke out because the step is waiting on a block.
			if (!StringUtils.equals( exception.getMessage(), "get_out" ))
			{
				throw exception;
			}
			// Set the flag so we know we broke out of the checks.
			completeAllStepBlock = "N";
		}

		return completeAllStepBlock;
	}

	private void processDispositionBuyoffs( final String orderId, final Number operationKey, final String lotId, final String serialId )
			throws SoluminaException
	{
		String stepClause = "";
		String blockId = "DiscItemDispInstrQAText";

		// When the all-step block is not yet complete, operation-level rows (step key -1) are left
		// out of the search for pending disposition buyoffs.
		String completeAllStepBlock = completeAllStepBlock( orderId, operationKey, lotId, serialId, blockId );

		if (!StringUtils.equals( completeAllStepBlock, "Y" ))
		{
			stepClause = " A.STEP_KEY <> -1 AND ";
		}

		// Determine the earliest step with a pending buyoff.
		List operationBuyoffInformationList = serialDao.selectOperationBuyoffInformation( orderId, operationKey,
				stepClause, lotId, serialId,"PENDING", blockId );

		Iterator operationBuyoffInformationIterator = operationBuyoffInformationList.listIterator();

		while (operationBuyoffInformationIterator.hasNext())
		{
			Map operationBuyoffInformationMap = (Map) operationBuyoffInformationIterator.next();
			Number rank = (Number) operationBuyoffInformationMap.get( "MIN_BUYOFF" );
			String textType = (String) operationBuyoffInformationMap.get( "TEXT_TYPE" );
			Number stepKey = (Number) operationBuyoffInformationMap.get( "STEP_KEY" );

			// Determine if there is a disposition block with pending buyoffs for the current or previous steps.
			boolean operationBuyoffExists = serialDao.selectSerialOperationBuyoffExists( orderId,
					operationKey, stepKey, lotId, serialId, blockId, textType, rank );
			if (!operationBuyoffExists)
			{
				// Update the first pending disposition buyoff to open.
				serialDao.updateSerialOperationBuyoff( "OPEN", orderId, operationKey, stepKey, lotId,
						serialId, "PENDING", blockId, textType, rank );
			}
		}
	}

	/*
	 * Returns "N" if the steps or the operation still have objects in the given block, otherwise "Y"; buyoffs are checked.
	 */
	public String completeOperationBlock( final String orderId, final Number operationKey, final String lotId,
										  final String serialId, final String blockId )
	{
		return completeOperationBlock( orderId, operationKey, lotId, serialId, blockId, "Y" );
	}

	/*
	 * Returns "N" if the steps or the operation still have objects in the given block, otherwise "Y".
	 */
	public String completeOperationBlock( final String orderId, final Number operationKey, final String lotId,
										  final String serialId, final String blockId, final String buyoffCheck )
	{
		String completeOperationBlock = "Y";

		try
		{
			// Determine if the All Block can be left due to pending block.
			String completeAllStepBlock = completeAllStepBlock( orderId, operationKey, lotId, serialId, blockId );
			// If the all block is complete by this block. Complete that or get the hell out of here.
			if (StringUtils.equals( completeAllStepBlock, "N" ))
			{
				throw new SoluminaException( "get_out" );
			}

			// Select all of the operation data collection.
			List referenceIdList = serialDao.selectReferenceId( orderId, operationKey,
					NumberUtils.INTEGER_MINUS_ONE, lotId, serialId );

			Iterator referenceIdIterator = referenceIdList.listIterator();

			// Process all of the operation data collection.
			while (referenceIdIterator.hasNext())
			{
				// Determine if there are any open buyoffs with the block_id for the current button.
				Map referenceIdMap = (Map) referenceIdIterator.next();
				String referenceId = (String) referenceIdMap.get( "REF_ID" );

				// Operation-level references are checked with step key -1.
				String objectInBlock = objectInBlock( orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE,
						referenceId, blockId );

				// If we found a match. Get the hell out of here and complete the blocks.
				if (StringUtils.equals( objectInBlock, "Y" ))
				{
					throw new SoluminaException( "get_out" );
				}
			}

			if (StringUtils.equals( buyoffCheck, "Y" ))
			{
				// Select all of operation reference data collection information.
				referenceIdList = serialDao.selectReferenceIdWithoutBuyoffStatus( orderId, operationKey,
						NumberUtils.INTEGER_MINUS_ONE, lotId, serialId );

				referenceIdIterator = referenceIdList.listIterator();

				// Process all of the operation data collection.
				while (referenceIdIterator.hasNext())
				{
					// Determine if there are any open buyoffs with the block_id for the current button.
					Map referenceIdMap = (Map) referenceIdIterator.next();
					String referenceId = (String) referenceIdMap.get( "REF_ID" );

					String completeBuyoffStatus = objectInBlock( orderId, operationKey,
							NumberUtils.INTEGER_MINUS_ONE, referenceId, blockId );

					// If we found a match. Get the hell out of here and complete the blocks.
					if (StringUtils.equals( completeBuyoffStatus, "Y" ))
					{
						throw new SoluminaException( "get_out" );
					}
				}
			}

		}
		catch (SoluminaException exception)
		{
			// If we broke out because the step is waiting on a block.
			if (!StringUtils.equals( exception.getMessage(), "get_out" ))
			{
				throw exception;
			}
			// Set the flag so we know we broke out of the checks.
			completeOperationBlock = "N";
		}
		return completeOperationBlock;
	}

	/*
	 * Returns "Y" if an HTML text reference exists for the reference_id in the given block, otherwise "N".
	 */
	@Override
	public String objectInBlock( final String orderId, final Number operationKey, final Number stepKey,
								 final String referenceId, final String blockId )
	{
		String returnValue = "N";

		// Determine if an HTML text block exists for the specified reference_id and block_id.
		boolean htReferenceOperationTextExists = serialDao.selectSingleHtReferenceOperationTextExists(
				referenceId, orderId, operationKey, stepKey, blockId );

		// If the text exists.
		if (htReferenceOperationTextExists)
		{
			returnValue = "Y";
		}

		return returnValue;
	}

	public void setSerialDao( final ISerialDao serialDao )
	{
		this.serialDao = serialDao;
	}

	public void setOperationDao( final IOperationDao operationDao )
	{
		this.operationDao = operationDao;
	}

	public void setMessage( final IMessage message )
	{
		this.message = message;
	}

}
