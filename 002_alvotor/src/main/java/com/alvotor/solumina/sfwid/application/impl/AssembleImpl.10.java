package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class AssembleImpl implements IAssemble {
	private IAssembleDao assembleDao = null;
	private IOperationDao operationDao = null;
	private IOrderDao orderDao = null;
	private IMessage message = null;

	protected final Log logger = LogFactory.getLog(AssembleImpl.class);

	/**
	 * Builds the change-acknowledgement warning for a group job and, when allowed, a compare
	 * button; returns the button flag, which may be forced to "N" here. The to-plan arguments are
	 * reassigned from the first row of the standard operation query, so values passed in are kept
	 * only when that query returns rows.
	 */
	protected String addCompareOperRevButtonForGroupJob(final _variables variables, String compareOperRevButton,
			final String requiredAck, final String planId, final Number planVersion, final Number planRevision,
			final Number planAlteration, Number toPlanVersion, Number toPlanRevision, Number toPlanAlteration,
			final Number lastReadTime) {
		// Nothing is written and the flag is returned unchanged unless acknowledgement is required
		// and the caller is not the order comparison itself.
		if (SoluminaUtils.stringEquals(requiredAck, "Y")
				&& !SoluminaUtils.stringEquals(variables.calledFrom, "COMPARE_ORDER")) {
			Map planInfoMap;
			boolean addLineFeed = true;
			final List planInfo = assembleDao.selectStdOperInfoForComparision("N", planId);
			final Iterator planInfoIter = planInfo.listIterator();
			if (planInfoIter.hasNext()) {
				planInfoMap = (Map) planInfoIter.next();
				toPlanVersion = (Number) planInfoMap.get("PLAN_VERSION");
				toPlanRevision = (Number) planInfoMap.get("PLAN_REVISION");
				toPlanAlteration = (Number) planInfoMap.get("PLAN_ALTERATIONS");
			} else {
				// With no plan row to compare against there is nothing to open, so the button is
				// turned off.
				compareOperRevButton = "N";
			}
			variables.outputText.append("<IMG \"IGO_ATTENTION,@Transparent=True\">").append("   ")
					.append("<S=@ChangeAckWarningText>");
			// A positive last-read time takes precedence over the other messages and always turns
			// the button off.
			if (lastReadTime.intValue() > 0) {
				final Number lastReadDays = lastReadTime.intValue();
				String msg = message.buildMessage("", "MFI_EB38D6455A0D45E8B8AFBFB49C0D2099", lastReadDays.toString());
				// Only the text between ">>" and "(Msg" of the built message is kept; if either
				// marker is absent substringBetween returns null and the trim below throws.
				msg = StringUtils.substringBetween(msg, ">>", "(Msg");
				msg = msg.trim();
				variables.outputText.append(msg);
				compareOperRevButton = "N";
			} else if (SoluminaUtils.stringEquals(compareOperRevButton, "N")) {
				variables.outputText.append(message.buildMessage("", "MFI_F01EC7BB348F467686BFD47859A92F4F"));
			} else {
				addLineFeed = false;
				variables.outputText.append(message.buildMessage("", "MFI_6239EA4242CF4F14B0ABF2B36277C179"));
			}
			if (SoluminaUtils.stringEquals(compareOperRevButton, "Y")) {
				// The plan found in the query is passed as the "from" side and the plan being
				// assembled as the "TO_" side, so the comparison runs from the stored revision to
				// the current one.
				variables.outputText.append("  ").append("<IMG \"MFI_50BBF74946A3438B8BBD21376B19F94F(").append("ORDER_ID=")
						.append(emptyIfNull(variables.generalOrderId)).append(",OPER_KEY=")
						.append(emptyIfNull(variables.generalOperationKey)).append(",PLAN_ID=")
						.append(emptyIfNull(planId)).append(",PLAN_VERSION=").append(emptyIfNull(toPlanVersion))
						.append(",PLAN_REVISION=").append(emptyIfNull(toPlanRevision)).append(",PLAN_ALTERATIONS=")
						.append(emptyIfNull(toPlanAlteration)).append(",TO_PLAN_ID=").append(emptyIfNull(planId))
						.append(",TO_PLAN_VERSION=").append(emptyIfNull(planVersion)).append(",TO_PLAN_REVISION=")
						.append(emptyIfNull(planRevision)).append(",TO_PLAN_ALTERATIONS=")
						.append(emptyIfNull(planAlteration)).append(",COMPARE_BUTTON=")
						.append(compareOperRevButton).append(").@UDV\">");
			}
		}
		return compareOperRevButton;
	}

	/**
	 * Raises the group job flag from "N" to "Y" and persists it once the read time has lapsed and
	 * read acknowledgement is enabled; otherwise the flag is returned as given.
	 */
	protected String updateAcknowledgeRequiredFlagForGroupJob(final _variables variables, String requiredAck,
			final String planId, final Number planVersion, final Number planRevision, final Number planAlteration,
			final Number lastReadTime) {
		if (SoluminaUtils.stringEquals(requiredAck, "N") && lastReadTime.intValue() > 0
				&& StringUtils.equalsIgnoreCase(variables.readAknowledgeEnable, "Y")) {
			requiredAck = "Y";
			operationDao.updateAcknowledgeRequiredFlagForGroupJob(ContextUtil.getUsername(), planId, planVersion,
					planRevision, planAlteration, requiredAck, null, variables.groupJobNo);
		}
		return requiredAck;
	}

	/**
	 * Reads the stored acknowledgement flag for the plan revision. When the lookup does not return
	 * exactly one row, acknowledgement is treated as required, and a row is created first only if
	 * insertFlag is "True" in any case.
	 */
	protected String selectOrInsertRequiredAckFlagForGroupJob(final _variables variables, final String planId,
			final Number planVersion, final Number planRevision, final Number planAlteration, final String insertFlag) {
		String requiredAck;
		try {
			if (StringUtils.equalsIgnoreCase(variables.readAknowledgeEnable, "Y")) {
				final Map required = assembleDao.selectRequiredAckFlagForGroupJOb(planId, planVersion, planRevision,
						planAlteration);
				requiredAck = (String) required.get("ACKNOWLEDGE_REQ");
			} else {
				// With read acknowledgement disabled no lookup is made and no row is ever
				// inserted.
				requiredAck = "N";
			}
		} catch (final IncorrectResultSizeDataAccessException de) {
			logger.debug(de.getMessage(), de);
			if (StringUtils.equalsIgnoreCase(insertFlag, "True")) {
				assembleDao.insertChangeAckForGroupJob(variables.groupJobNo, planId, planVersion, planRevision,
						planAlteration, "Y", "N");
			}
			requiredAck = "Y";
		}
		return requiredAck;
	}

	/**
	 * Per-operation variant of the compare button builder. It also requires that no deviation
	 * acknowledgement is pending, so the deviation display and this one are not both shown for the
	 * same operation.
	 */
	protected String addCompareOperRevButton(final _variables variables, String compareOperRevButton,
			final String requiredAck, final String planId, final Number planVersion, final Number planRevision,
			final Number planAlteration, final Number operationUpdtNo, Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlteration, final String deviationAckRequired, final Number lastReadTime) {
		if (SoluminaUtils.stringEquals(requiredAck, "Y")
				&& SoluminaUtils.stringEquals(deviationAckRequired, "N")
				&& !SoluminaUtils.stringEquals(variables.calledFrom, "COMPARE_ORDER")) {
			Map planInfoMap;
			boolean addLineFeed = true;
			final List planInfo = assembleDao.selectPlanInfoForComparision(variables.generalOperationKey, "N",
					planId);
			final Iterator planInfoIter = planInfo.listIterator();
			if (planInfoIter.hasNext()) {
				planInfoMap = (Map) planInfoIter.next();
				toPlanVersion = (Number) planInfoMap.get("PLAN_VERSION");
				toPlanRevision = (Number) planInfoMap.get("PLAN_REVISION");
				toPlanAlteration = (Number) planInfoMap.get("PLAN_ALTERATIONS");
			} else {
				compareOperRevButton = "N";
			}
			variables.outputText.append("<IMG \"IGO_ATTENTION,@Transparent=True\">").append("   ")
					.append("<S=@ChangeAckWarningText>");
			// With the button already off, the read-time message or the plain warning is shown but
			// the flag is left alone; with it on, a positive read time still switches it off.
			if (SoluminaUtils.stringEquals(compareOperRevButton, "N")) {
				if (lastReadTime.intValue() > 0) {
					final Number lastReadDays = lastReadTime.intValue();
					String msg = message.buildMessage("", "MFI_EB38D6455A0D45E8B8AFBFB49C0D2099",
							lastReadDays.toString());
					msg = StringUtils.substringBetween(msg, ">>", "(Msg");
					msg = msg.trim();
					variables.outputText.append(msg);
				} else {
					variables.outputText.append(message.buildMessage("", "MFI_F01EC7BB348F467686BFD47859A92F4F"));
				}

			} else {
				if (lastReadTime.intValue() > 0) {
					final Number lastReadDays = lastReadTime.intValue();
					String msg = message.buildMessage("", "MFI_EB38D6455A0D45E8B8AFBFB49C0D2099",
							lastReadDays.toString());
					msg = StringUtils.substringBetween(msg, ">>", "(Msg");
					msg = msg.trim();
					variables.outputText.append(msg);
					compareOperRevButton = "N";
				} else {
					// This warning text is looked for later by
					// appendAssembleTextForReadAcknowledgeEnable, which may replace it, so its
					// message id must stay in step with that method.
					addLineFeed = false;
					variables.outputText.append(message.buildMessage("", "MFI_0A9D8AFBDCE64982BDF77026B188F970"));
				}
			}
			if (SoluminaUtils.stringEquals(compareOperRevButton, "Y")) {
				// The button is set on its own line under the warning text.
				variables.outputText.append("\n");
				variables.outputText.append("  ").append("<IMG \"MFI_50BBF74946A3438B8BBD21376B19F94F(")
						.append("ORDER_ID=").append(emptyIfNull(variables.generalOrderId)).append(",OPER_KEY=")
						.append(emptyIfNull(variables.generalOperationKey)).append(",OPER_UPDT_NO=")
						.append(emptyIfNull(operationUpdtNo)).append(",PLAN_ID=").append(emptyIfNull(planId))
						.append(",PLAN_VERSION=").append(emptyIfNull(toPlanVersion)).append(",PLAN_REVISION=")
						.append(emptyIfNull(toPlanRevision)).append(",PLAN_ALTERATIONS=")
						.append(emptyIfNull(toPlanAlteration))
						.append(",TO_PLAN_ID=").append(emptyIfNull(planId)).append(",TO_PLAN_VERSION=")
						.append(emptyIfNull(planVersion)).append(",TO_PLAN_REVISION=").append(emptyIfNull(planRevision))
						.append(",TO_PLAN_ALTERATIONS=").append(emptyIfNull(planAlteration)).append(",COMPARE_BUTTON=")
						.append(compareOperRevButton).append(").@UDV\">");
			}
			if (addLineFeed) {
				variables.outputText.append("\n").append("\n");
			}
		}
		return compareOperRevButton;
	}

	/**
	 * Same promotion as the group job variant, but skipped for orders carrying any migration flag,
	 * and the update is keyed by operation and update number rather than plan revision.
	 */
	protected String updateAcknowledgeRequiredFlag(final _variables variables, String requiredAck, final String planId,
			final String orderMigratedToGEFlag, final Number operationUpdtNo, final Number lastReadTime) {
		if (SoluminaUtils.stringEquals(requiredAck, "N") && StringUtils.isEmpty(orderMigratedToGEFlag)
				&& lastReadTime.intValue() > 0 && StringUtils.equalsIgnoreCase(variables.readAknowledgeEnable, "Y")) {
			requiredAck = "Y";
			assembleDao.updateAcknowledgeRequiredFlag(requiredAck, ContextUtil.getUsername(), planId,
					variables.generalOperationKey, operationUpdtNo);
		}
		return requiredAck;
	}

	protected String selectOrInsertRequiredAckFlag(final _variables variables, final String planId,
			final Number planVersion, final Number planRevision, final Number planAlteration,
			final String orderMigratedToGEFlag, final Number operationUpdtNo) {
		String requiredAck;
		try {
			// Orders migrated with flag "5000" never require acknowledgement, regardless of the
			// read acknowledgement setting.
			if (StringUtils.isNotEmpty(orderMigratedToGEFlag)
					&& StringUtils.equalsIgnoreCase(orderMigratedToGEFlag, "5000")) {
				requiredAck = "N";
			} else if (StringUtils.equalsIgnoreCase(variables.readAknowledgeEnable, "Y")) {
				requiredAck = assembleDao.selectRequiredAckFlag(variables.generalOperationKey, operationUpdtNo, planId);
			} else {
				requiredAck = "N";
			}

		} catch (final IncorrectResultSizeDataAccessException de) {
			logger.debug(de.getMessage(), de);
			assembleDao.insertChangeAck(null, variables.generalOperationKey, operationUpdtNo, planId, planVersion,
					planRevision, planAlteration, "Y", "N");
			requiredAck = "Y";
		}
		return requiredAck;
	}

	/**
	 * Shows the deviation acknowledgement warning and, unless the alteration is the base one, a
	 * compare button for the operation's deviation; returns the deviation flag so the caller can
	 * suppress the plan compare button.
	 */
	protected String displayAckMessageAndCompareDevUDV(final _variables variables, final String planId,
			final Number planVersion, final Number planRevision, final Number planAlteration,
			final Number operationUpdtNo, final Number msgLastReadTime, Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlteration, final List orderAltDetail) {
		boolean baseAltId = false;
		String deviationAckRequired = "N";
		new _variables();
		// An order with a single alteration and no plan counts as base when that alteration is the
		// target one; with no plan and exactly two description rows the order is also treated as
		// base.
		if (orderAltDetail.size() == 1 && StringUtils.isEmpty(planId)) {
			final Map orderAltDetailMap = (Map) orderAltDetail.get(0);
			final String altId = (String) orderAltDetailMap.get("ALT_ID");
			baseAltId = SoluminaUtils.stringEquals(altId, variables.toAlterationId);
		} else if (StringUtils.isEmpty(planId)) {
			List listForSplit = orderDao.selectOrderDescAlt(variables.generalOrderId);
			if (listForSplit.size() == 2) {
				baseAltId = true;
			}
		}
		if (StringUtils.isNotEmpty(variables.toAlterationId)) {
			deviationAckRequired = insertDeviationAck(variables);
			// Shown when a deviation acknowledgement is pending or the read time has lapsed, but
			// never inside the order comparison.
			if ((SoluminaUtils.stringEquals(deviationAckRequired, "Y") || variables.timeElapsed)
					&& !SoluminaUtils.stringEquals(variables.calledFrom, "COMPARE_ORDER")) {
				final boolean addLineFeed = appendAssembleTextForReadAcknowledgeEnable(variables, msgLastReadTime,
						baseAltId, true);
				if (!baseAltId) {
					Map compareOrderInfoMap;
					String compareOperDev = "N";
					final List compareOrderInfo = assembleDao.selectOrderInfoForComparision(variables.generalOrderId,
							variables.generalOperationKey, ContextUtil.getUsername(), "N");
					String fromAlterationId = null;
					if (compareOrderInfo.size() > 0) {
						compareOrderInfoMap = (Map) compareOrderInfo.get(0);
						fromAlterationId = (String) compareOrderInfoMap.get("ALT_ID");
						compareOperDev = "Y";
					}
					// With no earlier alteration recorded for the user, the comparison starts from
					// the baseline or the completed alteration; the button is enabled whenever a
					// target alteration exists, which the enclosing check already ensures.
					if (StringUtils.isEmpty(fromAlterationId)) {
						fromAlterationId = selectBaseLineAlterationId(variables);
						if (StringUtils.isNotEmpty(variables.toAlterationId)) {
							compareOperDev = "Y";
						}
					}
					if (addLineFeed) {
						variables.outputText.append("\n");
					}
					variables.outputText.append("  ");
					variables.outputText.append("<IMG \"MFI_682390B12E6248A1B999CE23BF8D322D(").append("ORDER_ID=")
							.append(emptyIfNull(variables.generalOrderId)).append(",OPER_KEY=")
							.append(emptyIfNull(variables.generalOperationKey)).append(",COMPARE_OPER_KEY=")
							.append(emptyIfNull(variables.generalOperationKey))
							.append(",OPER_UPDT_NO=").append(emptyIfNull(operationUpdtNo)).append(",PLAN_ID=")
							.append(emptyIfNull(planId)).append(",PLAN_VERSION=").append(emptyIfNull(toPlanVersion))
							.append(",PLAN_REVISION=").append(emptyIfNull(toPlanRevision)).append(",PLAN_ALTERATIONS=")
							.append(emptyIfNull(toPlanAlteration)).append(",FROM_ALT_ID=")
							.append(emptyIfNull(fromAlterationId)).append(",TO_ALT_ID=")
							.append(emptyIfNull(variables.toAlterationId)).append(",TO_PLAN_ID=").append(
									emptyIfNull(planId))
							.append(",TO_PLAN_VERSION=").append(emptyIfNull(planVersion)).append(",TO_PLAN_REVISION=")
							.append(emptyIfNull(planRevision)).append(",TO_PLAN_ALTERATIONS=")
							.append(emptyIfNull(planAlteration)).append(",COMPARE_BUTTON=").append(compareOperDev)
							.append(").@UDV\">");
				}
				variables.outputText.append("\n").append("\n");
			}
		}
		return deviationAckRequired;
	}

	/**
	 * Returns "BASELINE" unless the order has no process plan and a completed alteration exists
	 * for the operation, in which case the first completed alteration id is used.
	 */
	protected String selectBaseLineAlterationId(final _variables variables) {
		Map compareOrderInfoMap;
		String fromAlterationId = "Baseline".toUpperCase();
		Map planMap = orderDao.selectProcessPlanInfo(variables.generalOrderId);
		if (planMap.get("PLAN_ID") == null) {
			final List completeAltIdList = assembleDao.selectCompleteAlterationId(variables.generalOrderId,
					variables.generalOperationKey);
			if (completeAltIdList.size() > 0) {
				compareOrderInfoMap = (Map) completeAltIdList.get(0);
				fromAlterationId = (String) compareOrderInfoMap.get("COMPLETE_ALT_ID");
			}

		}

		return fromAlterationId;
	}

	/**
	 * Reads the deviation acknowledgement flag for the user; if none exists, inserts one requiring
	 * acknowledgement. Orders migrated with "5000" are inserted as already read and not requiring
	 * it.
	 */
	protected String insertDeviationAck(final _variables variables) {
		Map deviationInfoMap;
		String deviationAckRequired = "N";
		try {
			deviationInfoMap = assembleDao.selectOrderDeviationInformation(variables.generalOrderId,
					variables.generalOperationKey, variables.toAlterationId, variables.toAlterationRev, ContextUtil
							.getUsername());
			deviationAckRequired = (String) deviationInfoMap.get("ACKNOWLEDGE_REQ");
		} catch (final EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			try {
				String warningReadFlag = "N";
				deviationAckRequired = "Y";
				if (StringUtils.isNotEmpty(variables.migratedTo)
						&& SoluminaUtils.stringEquals(variables.migratedTo, "5000")) {
					deviationAckRequired = "N";
					warningReadFlag = "Y";
				}
				assembleDao.insertDeviationAck(ContextUtil.getUsername(), variables.generalOrderId,
						variables.generalOperationKey, variables.toAlterationId, variables.toAlterationRev, "",
						warningReadFlag, deviationAckRequired, ContextUtil.getUsername());
			} catch (final DataIntegrityViolationException ex) {
				logger.debug(ex.getMessage(), ex);
			}
		}
		return deviationAckRequired;
	}

	/**
	 * If the plan warning is already in the output and the alteration is not base, it is swapped
	 * for the plain warning so two compare prompts are not shown, and no extra line feed is
	 * wanted. Otherwise the deviation warning is appended, closing the style tag even when read
	 * acknowledgement is disabled.
	 */
	protected boolean appendAssembleTextForReadAcknowledgeEnable(final _variables variables,
			final Number msgLastReadTime, final boolean baseAltId, boolean addLineFeed) {
		if (StringUtils.contains(variables.outputText.toString(), message
				.buildMessage("", "MFI_0A9D8AFBDCE64982BDF77026B188F970"))
				&& !baseAltId) {
			final String replacedString = StringUtils.replace(variables.outputText.toString(), message.buildMessage(
					"", "MFI_0A9D8AFBDCE64982BDF77026B188F970"), message.buildMessage("",
					"MFI_F01EC7BB348F467686BFD47859A92F4F"));
			// The whole buffer is rewritten in place because the caller holds this same builder.
			variables.outputText.replace(0, variables.outputText.length(), replacedString);
			addLineFeed = false;
		} else {
			if (StringUtils.equalsIgnoreCase(variables.readAknowledgeEnable, "Y")) {
				variables.outputText.append("<IMG \"IGO_ATTENTION,@Transparent=True\">").append("   ")
						.append("<S=@ChangeAckWarningText>");
				if (variables.timeElapsed) {
					final Number lastReadDays = msgLastReadTime.intValue();
					String msg = message.buildMessage("", "MFI_25D84B53A26043E185DB7DF1531FAC81", lastReadDays
							.toString());
					// The same ">>" and "(Msg" markers are required here; a message without them
					// makes the trim throw.
					msg = StringUtils.substringBetween(msg, ">>", "(Msg");
					msg = msg.trim();
					variables.outputText.append(msg);
				} else {
					variables.outputText.append(message.buildMessage("", "MFI_F01EC7BB348F467686BFD47859A92F4F"));
				}
			}
			variables.outputText.append("</S>");
		}
		return addLineFeed;
	}
	
	private List selectDiscrepancyItems(final _variables variables, final String blockId) {
		final String discTextType = variables.getTextType("DISP");
		List discrepancyItemTextList = null;
		if (StringUtils.isEmpty(variables.completeAltId)) {
			discrepancyItemTextList = getDiscrepancyItemTextList(variables, discTextType);
		} else {
			discrepancyItemTextList = assembleDao.selectDiscrepancyItemTextInformationAltLog(
					variables.generalOrderId, variables.generalOperationKey,
					variables.generalStepKey, discTextType, variables.completeAltId);
		}
		return discrepancyItemTextList;
	}

		private List<Map<String, Object>> getDiscrepancyItemTextList(final _variables variables,
																	 final String discTextType) {
		List<Map<String, Object>> discrepancyItemTextList;
		discrepancyItemTextList = assembleDao.selectDiscrepancyItemTextInformation(
				variables.generalOrderId, variables.generalOperationKey, variables.generalStepKey,
				discTextType);
		// Keep dispositioned or implemented lines and those not appended to the operation, ordered by DISC_ID
		discrepancyItemTextList = discrepancyItemTextList.stream()
				.filter(map -> StringUtils.upperCase("Dispositioned").equals(map.get("DISC_LINE_STATUS"))
						|| "IMPLEMENTED".equals(map.get("DISC_LINE_STATUS"))
						|| !"Append to Operation".equals(map.get("DISP_INSTR_TYPE")))
				.sorted(new Comparator<Map<String, Object>>() {
					@Override
					public int compare(Map<String, Object> o1, Map<String, Object> o2) {
						// Rows with a null DISC_ID make this comparison throw.
						return ((String) o1.get("DISC_ID")).compareTo((String) o2.get("DISC_ID"));
					}
				}).collect(Collectors.toList());
		return discrepancyItemTextList;
	}

	private List compareDiscrepancyItemsSelect(final _variables variables, final String blockId,
			final String discTextType) {
		List discrepancyItemTextList;
		// Without a completed alteration the live discrepancy text is read; otherwise the logged
		// text for that alteration is used.
		if (StringUtils.isEmpty(variables.completeAltId)) {
			discrepancyItemTextList = assembleDao.compareDiscrepancyItemTextSelect(
					variables.generalOrderId, variables.generalOperationKey, variables.generalStepKey,
					discTextType);
		} else {
			discrepancyItemTextList = assembleDao.compareDiscrepancyItemTextSelectAltLog(
					variables.generalOrderId, variables.generalOperationKey, variables.generalStepKey,
					discTextType, variables.completeAltId);
		}
		return discrepancyItemTextList;
	}
}
