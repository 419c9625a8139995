package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.IGroupJobDao;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Builds the markup for one work-order operation: header, optional disposition and inspection text
 * blocks, a hold image, acknowledgement prompts and a closing section tag, all appended to
 * v.outputText.
 */
public class AssembleImpl implements IAssemble {

	private IAssembleDao assembleDao = null;
	private IWrapUtils wrapUtils = null;
	private IOperationDao operationDao = null;
	private IOrder order = null;
	private IOrderDao orderDao = null;

	@Reference
	private IGlobalConfigurationDao globalConfigurationsDao = null;
	private IMessage message = null;
	private IHtReferenceText htReferenceText = null;
	private ILienDao lienDao = null;
	@Reference
	private IGroupJobDao groupJobDao = null;

	protected final Log logger = LogFactory.getLog(AssembleImpl.class);

	/**
	 * Appends to v.outputText in a fixed order, so the text blocks, the acknowledgement image and
	 * the closing section tag must keep this sequence for the markup to nest correctly.
	 */
	protected void assembleOperation(_variables v, String instructionBandsExpanded) {
		Map orderMap = getOrderMap(v.generalOrderId);
		boolean isDeclaredTextExists = false;
		String compareOperRevButton = "Y";
		boolean isInstructionReadAcknowledgementRequired = false;
		boolean isInstructionReadAcknowledgementRequiredForGroupJob = false;
		String requiredAck = "";
		boolean isDeviationAckRequired = false;
		String planId = "";
		Number operationUpdateNumber = null;
		String declaredLangCode = "en";
		Number planVersion = null;
		Number planRevision = null;
		Number planAlteration = null;
		// The list comes from the user's session context under the key "ORDER_LIST"; when it is
		// absent or lacks this order's map, declared text is skipped and the language stays "en".
		List orderList = (List) ContextUtil.getUser().getContext().get("ORDER_LIST");
		boolean isFooter = false;
		boolean isHeader = false;
		String orderMigratedToGEFlag = "";
		// Declared-language text is used only when the order is in the session list and the
		// operation has no open alteration.
		if (orderList != null && orderList.contains(orderMap)) {
			String alterationId = htReferenceText.getAlteration(v.generalOrderId, v.generalOperationKey);
			if (alterationId == null) {
				isDeclaredTextExists = true;
				declaredLangCode = assembleDao.selectDeclaredLang(v.generalOrderId);
			}
		}
		// The whole body is skipped only for an MRO order whose operation is EXCLUDE and that has
		// no complete alteration id; any other case assembles the operation.
		if (!v.mroFlag || !SoluminaUtils.stringEquals(v.operationStatus, "EXCLUDE")
				|| !StringUtils.isEmpty(v.completeAltId)) {
			List standardOperationObjectIdList = getStandardOperationObjectIdList(v);
			Iterator standardOperationObjectIdIterator = standardOperationObjectIdList.listIterator();
			// Only the first row of the standard-operation list is read; an empty list skips the
			// whole body, and the later markup then depends on the later condition checks alone.
			if (standardOperationObjectIdIterator.hasNext()) {
				Map standardOperationObjectIdMap = (Map) standardOperationObjectIdIterator.next();
				String standardOperationObjectId = (String) standardOperationObjectIdMap.get("STDOPER_OBJECT_ID");
				String alterationFlag = "";
				try {
					alterationFlag = getAlterationFlag(v);
				} catch (EmptyResultDataAccessException exception) {
					alterationFlag = "Y";
					logger.debug(exception.getMessage(), exception);
				}
				String standardOperationFlag = null;
				// The flag stays null rather than "N" when there is no standard-operation id, and
				// getBlock receives that null.
				if (StringUtils.isNotEmpty(standardOperationObjectId))
					standardOperationFlag = "Y";
				String blockId = order.getBlock("OPER", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode,
						alterationFlag, standardOperationFlag, v.operationStatus);
				// Only the "OrderOperText" block marks the plan as editable; every other block id,
				// including null, sets "N".
				if (SoluminaUtils.stringEquals(blockId, "OrderOperText")) {
					v.generalEditOperationPlanFlag = "Y";
				} else {
					v.generalEditOperationPlanFlag = "N";
				}
				List discrepancyItemTextList = selectDiscrepancyItems(v, blockId);
				boolean dispOperationTextExists = discrepancyItemTextList.size() > 0;
				String textType = v.getTextType("PLANNING");
				boolean planningOperationTextExists = false;
				planningOperationTextExists = isPlanningOperationTextExists(v, textType, planningOperationTextExists);
				String qaTextType = v.getTextType("QA");
				boolean qaOperationTextExists = false;
				boolean qaOperationBlockExists = false;
				// A missing QA text row leaves both QA flags false; a row with blank text still
				// marks the block as present so it can show in edit mode.
				try {
					Map map = null;
					// With no complete alteration id the live text is read; otherwise the text
					// recorded in the alteration log for that id.
					if (StringUtils.isEmpty(v.completeAltId)) {
						map = orderDao.selectOperationText(v.generalOrderId, v.generalOperationKey, v.generalStepKey,
								qaTextType);
					} else {
						map = orderDao.selectOperationTextAltLog(v.generalOrderId, v.generalOperationKey,
								v.generalStepKey, qaTextType, v.completeAltId);
					}
					String text = (String) map.get("TEXT");
					qaOperationTextExists = StringUtils.isNotEmpty(StringUtils.trim(text));
					qaOperationBlockExists = true;
				} catch (DataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
				String dispTextType = v.getTextType("DISP");
				boolean dispOperTextExists = false;
				boolean dispOperBlockExists = false;
				// Same lookup as for QA text, for the disposition text type.
				try {
					Map map = null;
					if (StringUtils.isEmpty(v.completeAltId)) {
						map = orderDao.selectOperationText(v.generalOrderId, v.generalOperationKey, v.generalStepKey,
								dispTextType);
					} else {
						map = orderDao.selectOperationTextAltLog(v.generalOrderId, v.generalOperationKey,
								v.generalStepKey, dispTextType, v.completeAltId);
					}
					String text = (String) map.get("TEXT");
					dispOperTextExists = StringUtils.isNotEmpty(StringUtils.trim(text));
					dispOperBlockExists = true;
				} catch (DataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
				String completeCycleQuantityColor = operationDao.selectCompleteCycleQuantityColor(v.generalOrderId,
						v.generalOperationKey);
				// Opens the regular-text section; COMPARE_OPER_KEY deliberately repeats the
				// operation key, and the temporary and standard markers are appended without a key
				// name of their own.
				v.outputText.append("<S=@REGULARTEXT>").append("\n").append("<M=ScopeQueryValues(")
						.append("ORDER_ID=").append(emptyIfNull(v.generalOrderId)).append(",OPER_NO=")
						.append(wrapUtils.wrapValue(v.generalOperationNumber)).append(",OPER_KEY=")
						.append(emptyIfNull(v.generalOperationKey)).append(",COMPARE_OPER_KEY=")
						.append(emptyIfNull(v.generalOperationKey)).append(",STEP_NO=")
						.append(wrapUtils.wrapValue(v.generalStepNumber)).append(",STEP_KEY=")
						.append(emptyIfNull(v.generalStepKey)).append(emptyIfNull(v.generalTemporaryMarker))
						.append(emptyIfNull(v.generalStandardMarker)).append(",ORDER_CONTROL_TYPE=")
						.append(emptyIfNull(v.control)).append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
						.append(",UNIT_PROCESSING=").append(emptyIfNull(v.unitProcessing))
						.append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(v.operationOverlapFlag))
						.append(",COMPLETE_ALT_ID=").append(emptyIfNull(v.completeAltId)).append(",ALT_ID=")
						.append(emptyIfNull(v.alterationId)).append(",COMPLETE_CYCLE_QTY_COLOR=")
						.append(completeCycleQuantityColor).append(")>").append("\n");
				if (v.isBlockHeader()) {
					String operOptionalTag = "";
					boolean isOperationOptional = StringUtils.equalsIgnoreCase(v.operationOptionalFlag, "Y");
					if (isOperationOptional) {
						operOptionalTag = "("
								+ message.buildMessage("", "MFI_898240AFF67D48A4874D102D45B09A9F").toUpperCase().trim()
								+ ")";
					}
					// Because && binds tighter than ||, the last term reads "not at step level and
					// a block header"; any existing text or edit mode is enough on its own.
					if (planningOperationTextExists || qaOperationTextExists || dispOperationTextExists
							|| v.isEditMode()
							|| !StringUtils.equalsIgnoreCase(v.currentNavLevelFieldName, "STEP_NO")
									&& v.isBlockHeader()) {
						isHeader = true;
						planId = addOperationHeaderBlock(v, planId, standardOperationObjectId, operOptionalTag,
								isOperationOptional, instructionBandsExpanded);
						// Group jobs and completed alterations take the standard-operation path;
						// other orders take the order-plan path below.
						if (SoluminaUtils.stringEquals(v.calledFrom, "Group") || !StringUtils.isEmpty(v.completeAltId)) {
							// The standard-operation acknowledgement is checked only for a group
							// job the user may sign on to while the operation is IN QUEUE or
							// ACTIVE.
							if (SoluminaUtils.stringEquals(v.calledFrom, "Group")
									&& !StringUtils.isEmpty(v.groupJobNo)
									&& ContextUtil.getUser().hasPrivilege("ORDER_SIGNON")
									&& (SoluminaUtils.stringEquals(v.operationStatus, "IN QUEUE")
											|| SoluminaUtils.stringEquals(v.operationStatus, "ACTIVE"))) {
								List orderPlanDesc = assembleDao.selectGroupJobPlanInfo(v.groupJobNo);
								Iterator orderPlanDescIter = orderPlanDesc.listIterator();
								// Only the first plan row is used; if none is returned planId
								// keeps what addOperationHeaderBlock set.
								if (orderPlanDescIter.hasNext()) {
									Map orderDescriptionplanDescMap = (Map) orderPlanDescIter.next();
									planId = (String) orderDescriptionplanDescMap.get("STDOPER_PLAN_ID");
									planVersion = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_VER");
									planRevision = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_REV");
									planAlteration = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_ALT");
								}
								Number toPlanVersion = null;
								Number toPlanRevision = null;
								Number toPlanAlteration = null;
								if (StringUtils.isNotEmpty(planId)) {
									Map activeStdOperPlanChangeInAltDetailMap = new HashMap();
									Number lastReadTime = NumberUtils.INTEGER_ZERO;
									requiredAck = selectOrInsertRequiredAckFlagForGroupJob(v, planId, planVersion,
											planRevision, planAlteration, "True");
									// The horizon is read from the FOUNDATION parameter
									// READ_ACKNOWLEDGE_HORIZON_DAYS; a missing or non-numeric
									// value becomes 0 via NumberUtils.toInt.
									String ackDays = globalConfigurationsDao.selectParameterValue(
											StringUtils.upperCase("FOUNDATION"), "READ_ACKNOWLEDGE_HORIZON_DAYS");
									lastReadTime = operationDao.selectReadAckRequireTimeElapsedForGroupJob(planId,
											planVersion, planRevision, planAlteration, NumberUtils.toInt(ackDays));
									// The order matters: the flag is first read or inserted, then
									// revised using the elapsed read time, and only then used to
									// decide the compare button.
									requiredAck = updateAcknowledgeRequiredFlagForGroupJob(v, requiredAck, planId,
											planVersion, planRevision, planAlteration, lastReadTime);
									compareOperRevButton = addCompareOperRevButtonForGroupJob(v, compareOperRevButton,
											requiredAck, planId, planVersion, planRevision, planAlteration,
											toPlanVersion, toPlanRevision, toPlanAlteration, lastReadTime);
								}
							}
						} else {
							Number operationUpdtNo = operationDao.selectOperationUpdtNo(v.generalOrderId,
									v.generalOperationKey, v.generalStepKey);
							String alterationId = htReferenceText.getAlteration(v.generalOrderId,
									v.generalOperationKey);
							Number msgLastReadTime = new Integer(0);
							msgLastReadTime = selectMaxAlteration(v, msgLastReadTime);
							// Order acknowledgement needs sign-on privilege, no open alteration,
							// an IN QUEUE or ACTIVE operation, and either an update number or a
							// positive target alteration revision.
							if (ContextUtil.getUser().hasPrivilege("ORDER_SIGNON") && alterationId == null
									&& (SoluminaUtils.stringEquals(v.operationStatus, "IN QUEUE")
											|| SoluminaUtils.stringEquals(v.operationStatus, "ACTIVE"))
									&& (operationUpdtNo != null
											|| v.toAlterationRev != null && v.toAlterationRev.intValue() > 0)) {
								List orderPlanDesc = assembleDao.selectOrderPlanInfo(v.generalOrderId,
										v.generalOperationKey, operationUpdtNo);
								Iterator orderPlanDescIter = orderPlanDesc.listIterator();
								if (orderPlanDescIter.hasNext()) {
									Map orderDescriptionplanDescMap = (Map) orderPlanDescIter.next();
									planId = (String) orderDescriptionplanDescMap.get("PLAN_ID");
									planVersion = (Number) orderDescriptionplanDescMap.get("PLAN_VERSION");
									planRevision = (Number) orderDescriptionplanDescMap.get("PLAN_REVISION");
									planAlteration = (Number) orderDescriptionplanDescMap.get("PLAN_ALTERATIONS");
								}
								Number toPlanVersion = null;
								Number toPlanRevision = null;
								Number toPlanAlteration = null;
								Map activeOrderPlanChangeInAltDetailMap = new HashMap();
								List orderAltDetail = orderDao.selectAlterationDetail(v.generalOrderId);
								// Runs before the planId check, so deviation handling happens even
								// when no plan row was found.
								String deviationAckRequired = displayAckMessageAndCompareDevUDV(v, planId, planVersion,
										planRevision, planAlteration, operationUpdtNo, msgLastReadTime, toPlanVersion,
										toPlanRevision, toPlanAlteration, orderAltDetail);
								if (StringUtils.isNotEmpty(planId)) {
									Number lastReadTime = NumberUtils.INTEGER_ZERO;
									orderMigratedToGEFlag = assembleDao.selectMigratedOrderFlag(v.generalOrderId);
									requiredAck = selectOrInsertRequiredAckFlag(v, planId, planVersion, planRevision,
											planAlteration, orderMigratedToGEFlag, operationUpdtNo);
									String ackDays = globalConfigurationsDao.selectParameterValue(
											StringUtils.upperCase("FOUNDATION"), "READ_ACKNOWLEDGE_HORIZON_DAYS");
									lastReadTime = operationDao.selectReadAckRequireTimeElapsed(v.generalOrderId,
											v.generalOperationKey, v.generalStepKey, operationUpdtNo, planId,
											NumberUtils.toInt(ackDays));
									requiredAck = updateAcknowledgeRequiredFlag(v, requiredAck, planId,
											orderMigratedToGEFlag, operationUpdtNo, lastReadTime);
									compareOperRevButton = addCompareOperRevButton(v, compareOperRevButton, requiredAck,
											planId, planVersion, planRevision, planAlteration, operationUpdtNo,
											toPlanVersion, toPlanRevision, toPlanAlteration, deviationAckRequired,
											lastReadTime);
								}
							}
						}
						List orderLienHoldList = lienDao.selectOrderLienHoldsInfo(v.generalOrderId, null,
								v.generalOperationKey, null);
						boolean groupJobOpenHoldExist = false;
						if (StringUtils.isNotEmpty(v.groupJobNo)) {
							groupJobOpenHoldExist = groupJobDao.groupJobOpenHoldExist(v.groupJobNo);
						}
						String alterationId = htReferenceText.getAlteration(v.generalOrderId, v.generalOperationKey);
						// The operation hold image appears only for a non-group, non-alteration
						// view with at least one lien hold; the group-job hold image is used only
						// when the group has an open hold.
						if (StringUtils.isEmpty(alterationId) && !orderLienHoldList.isEmpty()
								&& StringUtils.isEmpty(v.completeAltId)
								&& !SoluminaUtils.stringEquals(v.calledFrom, "Group")) {
							String holdLevel = "Operation";
							v.outputText.append("<IMG \"MFI_78507B1B0AC44DA7B738910FA4530027(").append("ORDER_ID=")
									.append(emptyIfNull(v.generalOrderId)).append(",HOLD_OPER_KEY=")
									.append(emptyIfNull(v.generalOperationKey)).append(",HOLD_LEVEL=")
									.append(emptyIfNull(holdLevel)).append(",@WhereClause=null").append(").@UDV\">")
									.append("\n");
						} else if (StringUtils.isNotEmpty(v.groupJobNo)
								&& SoluminaUtils.stringEquals(v.calledFrom, "Group") && groupJobOpenHoldExist) {
							v.outputText.append("<IMG \"MFI_DB048B8A99FE4E8681D3482D15E3635D(").append("GROUP_JOB_NO=")
									.append(emptyIfNull(v.groupJobNo)).append(",@WhereClause=null").append(").@UDV\">")
									.append("\n");
						}
						compareToolForOrderAlteration(v);
					}
				}
				// Acknowledgement state is worked out only for the live order, never for a
				// completed alteration view.
				if (StringUtils.isEmpty(v.completeAltId)) {
					// More than one update-number row is logged and leaves operationUpdateNumber
					// null.
					try {
						operationUpdateNumber = operationDao.selectOperationUpdtNo(v.generalOrderId,
								v.generalOperationKey, v.generalStepKey);
					} catch (IncorrectResultSizeDataAccessException e) {
						logger.debug(e.getMessage(), e);
					}
					// Falls back to the order's own plan when the header path set no plan id.
					if (StringUtils.isEmpty(planId)) {
						Map orderDescriptionMap = orderDao.selectOrderDetails(v.generalOrderId);
						planId = (String) orderDescriptionMap.get("PLAN_ID");
					}
					orderMigratedToGEFlag = assembleDao.selectMigratedOrderFlag(v.generalOrderId);
					isInstructionReadAcknowledgementRequired = isInstructionReadAcknowledgementRequired(v, planId,
							operationUpdateNumber, orderMigratedToGEFlag);
					// For group jobs the plan fields are replaced by the standard-operation plan,
					// and the flag is only read here ("False"), so a missing row is not inserted
					// at this point.
					if (SoluminaUtils.stringEquals(v.calledFrom, "Group") && !StringUtils.isEmpty(v.groupJobNo)) {
						List orderPlanDesc = assembleDao.selectGroupJobPlanInfo(v.groupJobNo);
						Iterator orderPlanDescIter = orderPlanDesc.listIterator();
						if (orderPlanDescIter.hasNext()) {
							Map orderDescriptionplanDescMap = (Map) orderPlanDescIter.next();
							planId = (String) orderDescriptionplanDescMap.get("STDOPER_PLAN_ID");
							planVersion = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_VER");
							planRevision = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_REV");
							planAlteration = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_ALT");
						}
						Map activeStdOperPlanChangeInAltDetailMap = new HashMap();
						requiredAck = selectOrInsertRequiredAckFlagForGroupJob(v, planId, planVersion, planRevision,
								planAlteration, "False");
					}
					if (StringUtils.equalsIgnoreCase(requiredAck, "Y"))
						isInstructionReadAcknowledgementRequiredForGroupJob = true;
					if (StringUtils.isEmpty(v.toAlterationId))
						selectMaxAlterationGroupJob(v);
					isDeviationAckRequired = isDeviationAckRequired(v, isDeviationAckRequired);
				}
				isFooter = addOperationFooterBlock(v, isInstructionReadAcknowledgementRequired,
						isInstructionReadAcknowledgementRequiredForGroupJob, isDeviationAckRequired, isFooter,
						dispOperationTextExists, planningOperationTextExists, qaOperationTextExists,
						instructionBandsExpanded);
				// Edit mode means the mode string contains "EDITMODES"; StringUtils.contains is
				// null-safe and gives false for a null mode.
				boolean isEditMode = StringUtils.contains(v.generalEditMode, StringUtils.upperCase("EditModes"));
				if (dispOperationTextExists) {
					Iterator discrepancyItemTextIterator = discrepancyItemTextList.listIterator();
					while (discrepancyItemTextIterator.hasNext()) {
						Map discrepancyItemTextMap = (Map) discrepancyItemTextIterator.next();
						createDispText(v, blockId, discrepancyItemTextMap, alterationFlag, standardOperationFlag,
								isEditMode);
					}
				}
				// The disposition block is shown when a row exists and either has text or the user
				// is editing.
				if (dispOperBlockExists && (dispOperTextExists || isEditMode)) {
					blockId = order.getBlock("OPER Disposition", v.orderStatus, v.alterationStatus, v.control,
							v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);
					v.outputText.append("\n").append("<S=@TEXTTITLE>");
					v.outputText.append("Disposition Instructions");
					String dispOperText = "";
					dispOperText = getDispOperText(v, isDeclaredTextExists, declaredLangCode, dispTextType, dispOperText);
					// Read-only blocks and completed-alteration views get "(@READONLY=1" appended,
					// so the later "," supplies the separator; otherwise the block id is used
					// bare.
					if (StringUtils.equalsIgnoreCase(blockId, "OrderOperTextRO")
							|| StringUtils.equalsIgnoreCase(blockId, "OrderOperQATextRO")
							|| StringUtils.isNotEmpty(v.completeAltId)) {
						blockId = blockId + "(@READONLY=1";
					}
					// STEP_NO is written with an empty value on purpose, and the block type is
					// suffixed "_DISP" to tell it apart from the plain operation block.
					v.outputText.append("</S>").append("\n").append("<S=@PLANQATEXT>").append("\n")
							.append("<M=ScopeQueryValues(").append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
							.append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
							.append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey)).append(",STEP_NO=")
							.append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
							.append(emptyIfNull(v.generalTemporaryMarker)).append(emptyIfNull(v.generalStandardMarker))
							.append(",ORDER_NO=").append(emptyIfNull(v.orderNumber)).append(",BLOCK_TYPE=")
							.append(v.blockType).append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control))
							.append(",TEXT_TYPE=").append(dispTextType).append(",CALLED_FROM=").append("WO")
							.append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(v.operationOverlapFlag))
							.append(",COMPLETE_ALT_ID=").append(emptyIfNull(v.completeAltId)).append(",ALT_ID=")
							.append(emptyIfNull(v.alterationId)).append(")>").append("\n").append("<B=").append(blockId)
							.append(",").append("ORDER_ID=").append(emptyIfNull(v.generalOrderId)).append(",OPER_NO=")
							.append(wrapUtils.wrapValue(v.generalOperationNumber)).append(",OPER_KEY=")
							.append(emptyIfNull(v.generalOperationKey)).append(",STEP_NO=").append(",STEP_KEY=")
							.append(emptyIfNull(v.generalStepKey)).append(",BLOCK_TYPE=")
							.append(v.blockType + "_DISP").append(",TEXT_TYPE=").append(dispTextType)
							.append(",ORDER_NO=").append(emptyIfNull(v.orderNumber)).append(")>").append("\n")
							.append(emptyIfNull(dispOperText)).append("\n").append("</B>").append("\n").append("</S>")
							.append("\n").append("\n");
				}
				// Restores the plain OPER block id, since the disposition branch may have replaced
				// it.
				blockId = order.getBlock("OPER", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode,
						alterationFlag, standardOperationFlag, v.operationStatus);
				appendAssembleTextForMROFlag(v, isDeclaredTextExists, declaredLangCode, blockId,
						dispOperationTextExists, textType, planningOperationTextExists, qaOperationBlockExists,
						isEditMode);
				blockId = order.getBlock("OPER QA", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode,
						alterationFlag, standardOperationFlag, v.operationStatus);
				if (qaOperationBlockExists && (qaOperationTextExists || isEditMode)) {
					v.outputText.append("\n").append("<S=@TEXTTITLE>");
					v.outputText.append("Operation Inspection Instructions");
					String dispQaOperText = "";
					dispQaOperText = getDispQaOperText(v, isDeclaredTextExists, declaredLangCode, qaTextType, dispQaOperText);
					if (StringUtils.equalsIgnoreCase(blockId, "OrderOperTextRO")
							|| StringUtils.equalsIgnoreCase(blockId, "OrderOperQATextRO")
							|| StringUtils.isNotEmpty(v.completeAltId)) {
						// The QA block id ends with "(" or "(@READONLY=1," because the attribute
						// list is appended straight after it without a leading comma.
						blockId = blockId + "(@READONLY=1,";
					} else {
						blockId = blockId + "(";
					}
					v.outputText.append("</S>").append("\n").append("<S=@PLANQATEXT>").append("\n")
							.append("<M=ScopeQueryValues(").append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
							.append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
							.append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey)).append(",STEP_NO=")
							.append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
							.append(emptyIfNull(v.generalTemporaryMarker)).append(emptyIfNull(v.generalStandardMarker))
							.append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control)).append(",ORDER_NO=")
							.append(emptyIfNull(v.orderNumber)).append(",BLOCK_TYPE=").append(v.blockType)
							.append(",TEXT_TYPE=").append(qaTextType).append(",OPERATION_OVERLAP_FLAG=")
							.append(emptyIfNull(v.operationOverlapFlag)).append(",COMPLETE_ALT_ID=")
							.append(emptyIfNull(v.completeAltId)).append(",ALT_ID=").append(emptyIfNull(v.alterationId))
							.append(")>").append("\n").append("<B=").append(blockId).append("ORDER_ID=")
							.append(emptyIfNull(v.generalOrderId)).append(",OPER_NO=")
							.append(wrapUtils.wrapValue(v.generalOperationNumber)).append(",OPER_KEY=")
							.append(emptyIfNull(v.generalOperationKey)).append(",STEP_NO=").append(",STEP_KEY=")
							.append(emptyIfNull(v.generalStepKey)).append(",BLOCK_TYPE=").append(v.blockType)
							.append(",TEXT_TYPE=").append(qaTextType).append(",ORDER_CONTROL_TYPE=")
							.append(emptyIfNull(v.control)).append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
							.append(")>").append("\n").append(emptyIfNull(dispQaOperText)).append("\n").append("</B>")
							.append("\n").append("</S>").append("\n").append("\n");
					// Writes a second closing section tag after the one already in the chain.
					v.outputText.append("</S>");
				}
			}
		}
		// Acknowledgement prompts for ordinary orders: not group, not a completed alteration, not
		// compare view.
		if (!SoluminaUtils.stringEquals(v.calledFrom, "Group") && StringUtils.isEmpty(v.completeAltId)
				&& !SoluminaUtils.stringEquals(v.calledFrom, "COMPARE_ORDER")) {
			String alterationId = htReferenceText.getAlteration(v.generalOrderId, v.generalOperationKey);
			// A positive target revision with no update number and no plan gets update number 0,
			// so the prompt still carries a value.
			if (v.toAlterationRev != null && v.toAlterationRev.intValue() > 0 && operationUpdateNumber == null
					&& StringUtils.isEmpty(planId)) {
				operationUpdateNumber = 0;
			}
			// The prompt appears only on the body (not the header), with no open alteration, an IN
			// QUEUE or ACTIVE operation and sign-on privilege.
			if ((isInstructionReadAcknowledgementRequired || isDeviationAckRequired || v.timeElapsed)
					&& !v.isBlockHeader() && StringUtils.isEmpty(alterationId)
					&& (StringUtils.equalsIgnoreCase(v.operationStatus, "IN QUEUE")
							|| StringUtils.equalsIgnoreCase(v.operationStatus, "ACTIVE"))
					&& ContextUtil.getUser().hasPrivilege("ORDER_SIGNON")
					&& !SoluminaUtils.stringEquals(v.calledFrom, "COMPARE_ORDER")) {
				String acknowledgeType = null;
				String notes = "";
				boolean udvAdded = false;
				String ackType = "";
				if (isInstructionReadAcknowledgementRequired) {
					ackType = "Change Acknowledgement";
					v.outputText.append("<IMG \"MFI_2C1CAA9CFEDB4F4A8BD30E9207258C93(");
					udvAdded = true;
					Map instructionReadAckInfo = assembleDao.selectInstructionReadInfo(v.generalOperationKey,
							operationUpdateNumber, planId);
					if (!instructionReadAckInfo.isEmpty()) {
						notes = (String) instructionReadAckInfo.get("NOTES");
					}

					List planInfo = assembleDao.selectPlanInfoForComparision(v.generalOperationKey, "N", planId);
					// With no comparable earlier plan, the change is treated as the first one, so
					// nothing can be compared.
					if (planInfo.size() <= 0) {
						compareOperRevButton = "N";
					}
					if (isInstructionReadAcknowledgementRequired) {
						if (StringUtils.equalsIgnoreCase(compareOperRevButton, "N")) {
							acknowledgeType = "FIRST_CHANGE_ACK";
						} else {
							acknowledgeType = "CHANGE_ACK";
						}
					}
				}
				// A deviation alone clears planId so the prompt carries no plan; combined with a
				// change acknowledgement the type becomes BOTH_DEV_CHANGE_ACK.
				if ((isDeviationAckRequired || v.timeElapsed) && v.toAlterationRev != null
						&& v.toAlterationRev.intValue() > 0) {
					ackType = "Deviation Acknowledgement";
					if (!udvAdded) {
						v.outputText.append("<IMG \"MFI_2C1CAA9CFEDB4F4A8BD30E9207258C93(");
						udvAdded = true;
					}
					acknowledgeType = "DEVIATION_ACK";
					if (isInstructionReadAcknowledgementRequired) {
						acknowledgeType = "BOTH_DEV_CHANGE_ACK";
					} else {
						planId = "";
					}
				}
				// The image tag is opened only in the branches above; when neither ran, these
				// fields are appended with no opening tag and no closing ").@UDV" part.
				v.outputText.append("OPER_UPDT_NO=" + wrapUtils.wrapValue(operationUpdateNumber))
						.append(",MSG_FROM=" + wrapUtils.wrapValue(acknowledgeType))
						.append(",ALT_REV=" + wrapUtils.wrapValue(v.toAlterationRev))
						.append(",ALT_ID=" + wrapUtils.wrapValue(v.toAlterationId))
						.append(",PLAN_ID=" + wrapUtils.wrapValue(planId)).append(",ACK_TYPE=" + wrapUtils.wrapValue(ackType));
				if (StringUtils.isNotEmpty(notes)) {
					v.outputText.append(",NOTES=" + notes);
				}
				if (udvAdded)
					v.outputText.append(").@UDV\">");
			}
		} else if (isInstructionReadAcknowledgementRequiredForGroupJob && !v.isBlockHeader()
				&& (StringUtils.equalsIgnoreCase(v.operationStatus, "IN QUEUE")
						|| StringUtils.equalsIgnoreCase(v.operationStatus, "ACTIVE"))
				&& ContextUtil.getUser().hasPrivilege("ORDER_SIGNON")) {
			String acknowledgeType = null;
			String notes = "";
			boolean udvAdded = false;
			if (isInstructionReadAcknowledgementRequiredForGroupJob) {
				v.outputText.append("<IMG \"MFI_733847C440E34F94A6626EC7F12C5567(");
				udvAdded = true;
				Map instructionReadAckInfo = assembleDao.selectInstructionReadInfoForGroupJob(planId, planVersion,
						planRevision, planAlteration);
				if (!instructionReadAckInfo.isEmpty()) {
					notes = (String) instructionReadAckInfo.get("NOTES");
				}

				List planInfo = assembleDao.selectStdOperInfoForComparision("N", planId);
				if (planInfo.size() <= 0) {
					compareOperRevButton = "N";
				}
				if (isInstructionReadAcknowledgementRequiredForGroupJob) {
					if (StringUtils.equalsIgnoreCase(compareOperRevButton, "N")) {
						acknowledgeType = "FIRST_CHANGE_ACK";
					} else {
						acknowledgeType = "CHANGE_ACK";
					}
				}
			}
			// Plan fields are read again here so the prompt carries the group job's
			// standard-operation plan whatever the earlier steps set.
			List orderPlanDesc = assembleDao.selectGroupJobPlanInfo(v.groupJobNo);
			Iterator orderPlanDescIter = orderPlanDesc.listIterator();
			if (orderPlanDescIter.hasNext()) {
				Map orderDescriptionplanDescMap = (Map) orderPlanDescIter.next();
				planId = (String) orderDescriptionplanDescMap.get("STDOPER_PLAN_ID");
				planVersion = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_VER");
				planRevision = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_REV");
				planAlteration = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_ALT");
			}
			v.outputText.append("OPER_UPDT_NO=" + wrapUtils.wrapValue(operationUpdateNumber))
					.append(",MSG_FROM=" + wrapUtils.wrapValue(acknowledgeType))
					.append(",PLAN_ID=" + wrapUtils.wrapValue(planId))
					.append(",PLAN_VER=" + wrapUtils.wrapValue(planVersion))
					.append(",PLAN_REV=" + wrapUtils.wrapValue(planRevision))
					.append(",PLAN_ALT=" + wrapUtils.wrapValue(planAlteration))
					.append(",GROUP_JOB_NO=" + wrapUtils.wrapValue(v.groupJobNo))
					.append(",ALT_REV=" + wrapUtils.wrapValue(v.toAlterationRev))
					.append(",ALT_ID=" + wrapUtils.wrapValue(v.toAlterationId));
			if (StringUtils.isNotEmpty(notes)) {
				v.outputText.append(",NOTES=" + notes);
			}
			if (udvAdded)
				v.outputText.append(").@UDV\">");
		}
		// Closes the section when there is a caller other than COMPARE_ORDER, when a footer was
		// written, or when this is the header block.
		if ((StringUtils.isNotEmpty(v.calledFrom) && !SoluminaUtils.stringEquals(v.calledFrom, "COMPARE_ORDER"))
				|| isFooter || v.isBlockHeader()) {
			v.outputText.append("\n").append("</SECTION>").append("\n");
		}
	}
}
