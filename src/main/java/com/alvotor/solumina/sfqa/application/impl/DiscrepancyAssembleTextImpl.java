/*
 * Builds the tagged markup text that lays out a discrepancy line's sections, and copies
 * disposition text between a discrepancy line and the order operation or step it is appended to.
 * assembleDiscrepancySections reads the line's QA text and block info once, then calls the section
 * builders in a fixed order, and every builder appends to the StringBuffer the caller passes in.
 * Most builders check a block mode for Hidden, get an image name from selectParametersForDI, and
 * open a collapsible section for non-web clients or a labelled band for web clients. They then
 * append an IMG UDV tag with CURRENT_BLOCK and an optional @READONLY flag, and close with
 * endSectionAssembleText. The text-copy methods check whether a disposition block already exists
 * and then insert new text, overwrite an existing text type, or put the stored text in front of
 * new text.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.enums.FrameworkEnums;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyAssembleText;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.dao.IHoldDao;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Keeps no state of its own apart from the injected collaborators. Results go either into a
 * caller-supplied StringBuffer or into returned strings, so one instance can serve many
 * discrepancy lines.
 */
public class DiscrepancyAssembleTextImpl implements IDiscrepancyAssembleText {

	/**
	 * Client type value that selects the web-specific layout.
	 */
	private static final String WEB = FrameworkEnums.ConnectionType.WEB.value();

	/**
	 * The main data access object. It reads and writes discrepancy and operation text, reports
	 * whether a disposition block exists, and returns block flags, text types and the reject
	 * component flag.
	 */
	@Reference
	private IDiscrepancyDao discrepancyDao = null;
	@Reference
	private IMessage message = null;
	/**
	 * Used only by insertAndReturnDiscrepancyText, which inserts the discrepancy text through it
	 * and then reads that text back.
	 */
	@Reference
	private ICircularDependencyLeaf6 circularDependencyLeaf6 = null;
	/**
	 * Supplies the alteration id that insertAndReturnOperationText stores with newly inserted
	 * operation text.
	 */
	@Reference
	private IHtReferenceText htReferenceText = null;
	/**
	 * Gives each block's display mode (Hidden, Read Only or another value), the block info list
	 * for a line, and the text-object replacement applied to stored text before it is rendered.
	 */
	@Reference
	private IDiscrepancy discrepancy = null;
	/**
	 * Reads a single item text by text type for the engineering disposition and cause description
	 * blocks, and reads the comment rows listed under a block.
	 */
	@Reference
	private IDiscrepancyItemDao discrepancyItemDao = null;
	@Reference
	private ICaDao caDao = null;
	/**
	 * Formats each comment row's TIME_STAMP in getDisplayCommentEmbeddedText.
	 */
	@Reference
	private IDateUtils dateUtils = null;
	/**
	 * Answers whether a rework hold with redisposition units exists for the line. Three builders
	 * use it: disposition action, disposition instructions and final disposition action.
	 */
	@Reference
	private IHoldDao holdDao = null;

	@Override
	public void updateDiscrepancyAndOrderText(String discrepancyId, Number discrepancyLineNumber, String orderId,
			String appendOrderId, Number appendOperationKey, String appendStepNo, String textType,
			Number tempAppendStepKey, String text) {
		// Reads the discrepancy line's text for the given type, keyed by discrepancy id and line
		// number.
		String discrepancyText = this.discrepancyDao.selectText(discrepancyId, discrepancyLineNumber, textType);
		// Keeps the stored text before the UDV names are replaced, so the discrepancy item is
		// rewritten with its own original content.
		String discrepancyText1 = discrepancyText;
		// Replace the old UDV names with the current ones
		discrepancyText = replaceAppropriateUDVNames(discrepancyText);
		// Turns a null or empty caller text into "" so that the concatenation below never writes
		// the word null. For example, a null text and a stored text "Rework" give "\nRework".
		text = StringUtils.defaultIfEmpty(text, "");
		// The caller's text goes first, then a newline, then the discrepancy's disposition text,
		// so the order text ends with the discrepancy content.
		text = text + "\n" + StringUtils.defaultIfEmpty(discrepancyText, "");
		// The returned text type can differ from the one passed in when a disposition block
		// already exists. The discrepancy item is then updated under that type.
		textType = updateOperText(discrepancyId, discrepancyLineNumber, orderId, appendOrderId, appendOperationKey,
				textType, tempAppendStepKey, text, appendStepNo);
		// Must run after updateOperText, because it writes the discrepancy item under the text
		// type that call resolved, which can differ from the type passed in.
		updateDiscItemText(discrepancyId, discrepancyLineNumber, textType, discrepancyText1);
		// The check runs on the merged text, not on the caller's own text.
		raiseErrorWhenDispositionBlockIsEmpty(text);
	}

	/**
	 * This method updates operation text.
	 * 
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param orderId
	  * @param appendOrderId
	 * @param appendOperationKey
	 * @param textType
	 * @param tempAppendStepKey
	 * @param text
	 * @param appendStepNo
	 * @return
	 */
	protected String updateOperText(String discrepancyId, Number discrepancyLineNumber, String orderId,
			String appendOrderId, Number appendOperationKey, String textType, Number tempAppendStepKey, String text,
			String appendStepNo) {
		// A header append matches only HEADER_DISP_ text types. Any other step matches DISP_
		// types.
		String textTypeLike = StringUtils.equalsIgnoreCase(appendStepNo, "HEADER") ? "HEADER_DISP_%"
				: "DISP_%";

		// If a disposition block already exists for this discrepancy line, its text type is
		// overwritten. Otherwise the text is written under the given type for appendOrderId.
		if (this.discrepancyDao.selectDispositionBlockExists(orderId, appendOperationKey, tempAppendStepKey,
				discrepancyId, discrepancyLineNumber, textTypeLike)) {
			// Looks the existing text type up again and writes the text under orderId with that
			// type.
			textType = updateOperTextWhenDispositionBlockExists(discrepancyId, discrepancyLineNumber, orderId,
					appendOperationKey, textType, tempAppendStepKey, text, textTypeLike);
		} else {
			// This branch writes under appendOrderId. The branch above writes under orderId.
			this.discrepancyDao.updateText(text, appendOrderId, appendOperationKey, tempAppendStepKey, textType);
		}
		// Callers use this return value as the text type for the discrepancy item update.
		return textType;
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param textType
	 * @param discrepancyText
	 */
	protected void updateDiscItemText(String discrepancyId, Number discrepancyLineNumber, String textType,
			String discrepancyText) {
		// Every REF_ID parameter in the copied text is marked read-only before it is stored back
		// on the discrepancy item.
		discrepancyText = StringUtils.replace(discrepancyText, ",REF_ID", ",@READONLY=1,REF_ID");
		// StringUtils.replace returns null for null input, so this step makes sure a null stored
		// text is written back as "". For example, "A,REF_ID=5" is stored as
		// "A,@READONLY=1,REF_ID=5".
		discrepancyText = StringUtils.defaultIfEmpty(discrepancyText, "");
		// Same DAO method as for operation text, but keyed by discrepancy id and line number
		// instead of order, operation and step.
		this.discrepancyDao.updateText(discrepancyText, discrepancyId, discrepancyLineNumber, textType);

	}

	/**
	 * This method raises an error when Disposition Block is empty.
	 */
	protected void raiseErrorWhenDispositionBlockIsEmpty(String text) {
		// The text must be non-null. Only a zero-length string raises the error, with code MFI_45
		// and the block label as its argument.
		if (text.length() < 1)
			this.message.raiseError("MFI_45", "Disposition Work Instruction");
	}

	/**
	 * This method updates diposition text when Diposition block exists.
	 * 
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param orderId
	 * @param appendOperationKey
	 * @param textType
	 * @param tempAppendStepKey
	 * @param text
	 * @param textTypeLike
	 * @return
	 */
	protected String updateOperTextWhenDispositionBlockExists(String discrepancyId, Number discrepancyLineNumber,
			String orderId, Number appendOperationKey, String textType, Number tempAppendStepKey, String text,
			String textTypeLike) {
		// Each returned row is a Map holding a TEXT_TYPE column. The query uses the same keys and
		// the same text type pattern as the existence check.
		List dispTextTypeList = this.discrepancyDao.selectTextType(orderId, appendOperationKey,
				tempAppendStepKey, discrepancyId, discrepancyLineNumber, textTypeLike);
		// Only the last row's TEXT_TYPE is kept. If the query returns no rows, the caller's
		// textType is used unchanged.
		for (Iterator itr = dispTextTypeList.iterator(); itr.hasNext();) {
			Map textTypeMap = (Map) itr.next();
			textType = (String) textTypeMap.get("TEXT_TYPE");
		}
		// Writes the merged text under the resolved type. If the list was empty, it writes under
		// the caller's type.
		this.discrepancyDao.updateText(text, orderId, appendOperationKey, tempAppendStepKey, textType);
		return textType;
	}

	/**
	 * This method replaces all the old UDV names with the current ones.
	 * 
	 * @param discrepancyText
	 * @return
	 */
	protected String replaceAppropriateUDVNames(String discrepancyText) {
		// The four replacements run one after another. Each swaps every occurrence of one
		// identifier for another. A null input stays null, because StringUtils.replace passes null
		// through.
		discrepancyText = StringUtils.replace(discrepancyText, "MFI_1086", "MF1_1000529");
		discrepancyText = StringUtils.replace(discrepancyText, "MFI_1184", "MF1_1000540");
		discrepancyText = StringUtils.replace(discrepancyText, "MFI_5204EA26C66E24D0E0440003BA041A64", "MFI_1002608");
		discrepancyText = StringUtils.replace(discrepancyText, "MFI_5203A09C5BBE48ECE0440003BA041A64", "MFI_1002548");
		return discrepancyText;
	}

	/**
	 * The calledFrom values are compared without regard to case. For "Append to Operation", the
	 * disposition block check is skipped entirely.
	 */
	@Override
	public String insertDispositionInstructionsTextInDIOrOrder(String discrepancyId, Number discrepancyLineNumber,
			String appendOrderId, Number operationKey, Number stepKey, String calledFrom, String textType) {
		// This default is what callers receive when a disposition block already exists and the
		// caller is not appending to an operation.
		String text = "";
		// Appending to an operation inserts and returns the discrepancy text. Any other caller
		// inserts operation text only when no disposition block exists yet. Otherwise it returns
		// "".
		if (StringUtils.equalsIgnoreCase("Append to Operation", calledFrom))
			text = insertAndReturnDiscrepancyText(discrepancyId, discrepancyLineNumber, textType);
		else if (!this.discrepancyDao.selectDispositionBlockExists(appendOrderId, operationKey, stepKey, discrepancyId,
				discrepancyLineNumber, textType))
			text = insertAndReturnOperationText(discrepancyId, discrepancyLineNumber, appendOrderId, operationKey,
					stepKey, textType);
		return text;
	}

	/**
	 * This method inserts and returns discrepancy text.
	 * 
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param textType
	 * @return
	 */
	protected String insertAndReturnDiscrepancyText(String discrepancyId, Number discrepancyLineNumber,
			String textType) {
		// Inserts first and then reads back, so the returned string is the stored text and not a
		// value computed here.
		this.circularDependencyLeaf6.insertText(discrepancyId, discrepancyLineNumber, textType);
		return this.discrepancyDao.selectText(discrepancyId, discrepancyLineNumber, textType);
	}

	/**
	 * This method inserts and returns operation text.
	 * 
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param appendOrderId
	 * @param operationKey
	 * @param stepKey
	 * @param textType
	 * @return
	 */
	protected String insertAndReturnOperationText(String discrepancyId, Number discrepancyLineNumber,
			String appendOrderId, Number operationKey, Number stepKey, String textType) {
		// The alteration is looked up for the append order and operation, not for the discrepancy.
		String alterationId = this.htReferenceText.getAlteration(appendOrderId, operationKey);
		// The current user name from the security context is recorded with the insert. The text
		// argument is passed as "", and the discrepancy id and line link the new row to the
		// discrepancy.
		this.discrepancyDao.insertOperationText(appendOrderId, operationKey, stepKey, textType,
				ContextUtil.getUsername(), "", alterationId, discrepancyId, discrepancyLineNumber);

		// Reads through the order, operation and step overload of selectText, so the result is the
		// operation text that was just inserted.
		return this.discrepancyDao.selectText(appendOrderId, operationKey, stepKey, textType);
	}

	/**
	 * The existence query comes first in the condition, so it runs on every call, even when
	 * calledFrom is not New Work Order. For example, a stored "Old" and a new "New" give
	 * "Old\nNew". A null stored text gives "\nNew".
	 */
	@Override
	public String updateAssembleTextWithExistingAssembleText(String discrepancyId, Number discrepancyLineNumber,
			String appendOrderId, Number operationKey, Number stepKey, String calledFrom, String textType, String text) {
		// Only a New Work Order with an existing block puts the stored text first, followed by a
		// newline and the new text.
		if (this.discrepancyDao.selectDispositionBlockExists(appendOrderId, operationKey, stepKey, discrepancyId,
				discrepancyLineNumber, textType)
				&& StringUtils.equalsIgnoreCase("New Work Order", calledFrom)) {
			String textOld = this.discrepancyDao.selectText(appendOrderId, operationKey, stepKey, textType);
			text = StringUtils.defaultIfEmpty(textOld, "") + "\n" + text;
		}
		// In every other case the caller's text is returned unchanged.
		return text;
	}

	/**
	 * Passing null as orderId reaches the disposition action and disposition instructions
	 * builders, which take orderId but do not read it.
	 */
	public void assembleDiscrepancySections(String discrepancyId, Number discrepancyLineNumber, String toolState,
			String clientType, String dispositionInstructionType, String discrepancyLineStatus, String discrepancyType,
			String dispositionType, boolean isDiscrepancyTypeSQA, String inspOrderId, String instructionType,
			StringBuffer outPutText, boolean isCommentReadOnly) {
		// This overload has no order id and passes null.
		assembleDiscrepancySections(discrepancyId, discrepancyLineNumber, toolState, clientType,
				dispositionInstructionType, discrepancyLineStatus, discrepancyType, dispositionType,
				isDiscrepancyTypeSQA, inspOrderId, instructionType, outPutText, isCommentReadOnly, null);
	}

	/**
	 * The sections are appended in this order: description with its nested actual condition, item
	 * lot/serials, components without disposition, cause analysis with its nested cause
	 * description, disposition action, disposition instructions, final disposition action,
	 * affected components, work instructions, engineering disposition, corrective action. Changing
	 * the order changes the rendered layout.
	 */
	@Override
	public void assembleDiscrepancySections(String discrepancyId, Number discrepancyLineNumber, String toolState,
			String clientType, String dispositionInstructionType, String discrepancyLineStatus, String discrepancyType,
			String dispositionType, boolean isDiscrepancyTypeSQA, String inspOrderId, String instructionType,
			StringBuffer outPutText, boolean isCommentReadOnly, String orderId) {

		String discLineItemDesc;

		// The QA text is read once here and handed to the actual condition block. That block
		// renders it inside the description section.
		discLineItemDesc = this.discrepancyDao.selectText(discrepancyId, discrepancyLineNumber,
				"QA");

		// Makes the stored text locale-specific before it is rendered.
		discLineItemDesc = SoluminaUtils.convertStringToLocaleSpecific(discLineItemDesc, false);

		// This one block info list is reused by every selectBlockMode call below, so the block
		// data for the line is read only once.
		List discBlockInfo = this.discrepancy.selectBlockModeInfo(discrepancyId,
				discrepancyLineNumber, "DISCREPANCY");

		// A Hidden description mode leaves out both the description and the actual condition,
		// because the actual condition is rendered only from inside this builder.
		discrepancyDescriptionAssembleText(discrepancyId, discrepancyLineNumber, toolState, clientType,
				discrepancyLineStatus, isDiscrepancyTypeSQA, instructionType, outPutText, discBlockInfo,
				isCommentReadOnly, discLineItemDesc);

		itemLotSerialAssembleText(discrepancyId, discrepancyLineNumber, toolState, clientType, discrepancyLineStatus,
				inspOrderId, instructionType, outPutText, discBlockInfo);

		// The reject component flag read here is passed on, so the Affected Components section
		// below uses the same value without querying again.
		String rejectComponentFlag = compLotSerialWithoutDISPAssembleText(discrepancyId, discrepancyLineNumber,
				toolState, clientType, discrepancyLineStatus, instructionType, outPutText, discBlockInfo);

		causeAnalysisAssembleText(discrepancyId, discrepancyLineNumber, toolState, clientType, discrepancyLineStatus,
				instructionType, outPutText, discBlockInfo, isCommentReadOnly);

		// The Disposition Action mode is also passed to the work-instructions section. Hiding
		// Disposition Action hides the work instructions too.
		String discDispositionActionBlockMode = this.discrepancy.selectBlockMode(discBlockInfo, "Disposition Action",
				discrepancyLineStatus, "DISC", discrepancyId, discrepancyLineNumber);

		// These three modes are computed together before any disposition section is appended. They
		// are then handed to the builders that need them.
		String discFinalDispositionActionBlockMode = this.discrepancy.selectBlockMode(discBlockInfo,
				"Final Disposition Action", discrepancyLineStatus, "DISC", discrepancyId, discrepancyLineNumber);

		String dispInstructionsBlockMode = this.discrepancy.selectBlockMode(discBlockInfo, "Disposition Instructions",
				discrepancyLineStatus, "DISC", discrepancyId, discrepancyLineNumber);

		String discDispWorkInstBlockMode = this.discrepancy.selectBlockMode(discBlockInfo,
				"Disposition Work Instruction", discrepancyLineStatus, "DISC", discrepancyId, discrepancyLineNumber);

		// An audit discrepancy or CA suppresses this section inside the builder, even when the
		// mode is not Hidden.
		dispositionActionAssembleText(discrepancyId, discrepancyLineNumber, toolState, clientType, discrepancyLineStatus,
				instructionType, outPutText, discDispositionActionBlockMode, orderId);

		dispositionInstructionsAassembleText(discrepancyId, discrepancyLineNumber, toolState, clientType,
				discrepancyLineStatus, discrepancyType, dispositionType, outPutText, dispInstructionsBlockMode, orderId);

		finalDispositionActionAssembleText(discrepancyId, discrepancyLineNumber, toolState, clientType,
				discrepancyLineStatus, instructionType, outPutText, discFinalDispositionActionBlockMode);

		// The affected components section and the components-without-disposition section share the
		// same flag, but each has its own block mode.
		affectedComponentAssembleText(discrepancyId, discrepancyLineNumber, toolState, clientType, discrepancyLineStatus,
				instructionType, outPutText, discBlockInfo, rejectComponentFlag);
		dispositionWorkInstructionsAssembleText(discrepancyId, discrepancyLineNumber, toolState, clientType,
				dispositionInstructionType, discrepancyLineStatus, outPutText, discDispositionActionBlockMode,
				discDispWorkInstBlockMode);

		// The last two sections read their own block modes from discBlockInfo instead of receiving
		// them as arguments.
		engineeringDispositionAssembleText(discrepancyId, discrepancyLineNumber, clientType, discrepancyLineStatus,
				outPutText, isCommentReadOnly, discBlockInfo, toolState);

		correctiveActionAssembleText(discrepancyId, discrepancyLineNumber, clientType, discrepancyLineStatus,
				outPutText, discBlockInfo, toolState);
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param clientType
	 * @param discrepancyLineStatus
	 * @param outPutText
	 * @param discBlockInfo
	 */
	protected void correctiveActionAssembleText(String discrepancyId, Number discrepancyLineNumber, String clientType,
			String discrepancyLineStatus, StringBuffer outPutText, List discBlockInfo,
			String toolState) {
		// The block name given here must match the name used in selectParametersForDI below, so
		// that the mode and the image refer to the same block.
		String discCATabBlockMode = this.discrepancy.selectBlockMode(discBlockInfo, "Corrective Action",
				discrepancyLineStatus, "DISC", discrepancyId, discrepancyLineNumber);

		if (!StringUtils.equalsIgnoreCase(discCATabBlockMode, "Hidden")) {
			Map<String, String> discrepancyParameterMap = selectParametersForDI(discrepancyId, discrepancyLineNumber,
					"Corrective Action", discrepancyLineStatus);
			String imageName = discrepancyParameterMap.get("IMAGE_NAME");
			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {
				// The non-web layout uses a collapsible section without a side panel. The web
				// client gets a plain label band instead.
				outPutText.append(startSectionWithoutSidePanelAssembleText(discrepancyId, discrepancyLineNumber,
						"CorrectiveActionId", "LabelCorrectiveActionWithArrow", imageName, "Corrective Action",
						toolState));
			} else
				outPutText.append(assambleDICAWithoutSidePanelForSWEP("Corrective Action", imageName));
			// The UDV tag has an empty parameter list. It is followed by the section close for the
			// client type.
			outPutText.append("<IMG \"MFI_3643D86C7C5C49648102F76C60441886(").append(")")
					.append(".@UDV\">")
					.append(endSectionAssembleText(clientType));
		}
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param clientType
	 * @param discrepancyLineStatus
	 * @param outPutText
	 * @param isCommentReadOnly
	 * @param discBlockInfo
	 * @param toolState 
	 */
	protected void engineeringDispositionAssembleText(String discrepancyId, Number discrepancyLineNumber,
			String clientType, String discrepancyLineStatus, StringBuffer outPutText, boolean isCommentReadOnly,
			List discBlockInfo, String toolState) {
		// The full block name is used both for the mode lookup and as CURRENT_BLOCK in the
		// parameters and in the comment area.
		String engineeringDispositionBlockMode = this.discrepancy.selectBlockMode(discBlockInfo,
				"Disposition Action - Engineering Disposition", discrepancyLineStatus, "DISC", discrepancyId,
				discrepancyLineNumber);
		if (!StringUtils.equalsIgnoreCase(engineeringDispositionBlockMode, "Hidden")) {
			Map<String, String> discrepancyParameterMap = selectParametersForDI(discrepancyId, discrepancyLineNumber,
					"Disposition Action - Engineering Disposition", discrepancyLineStatus);
			String imageName = discrepancyParameterMap.get("IMAGE_NAME");
			// get Disc Item based on text type 'SQA_ENG_DISP'
			String itemText = "";
			// When no SQA_ENG_DISP item exists, the DAO throws
			// IncorrectResultSizeDataAccessException and the block is rendered with empty text.
			try {
				// The returned Map holds the item row. Its TEXT column can be null, and the next
				// line defaults it to "".
				Map res = this.discrepancyItemDao.selectDiscrepancyItemText(discrepancyId,
						discrepancyLineNumber, "SQA_ENG_DISP");
				itemText = StringUtils.defaultIfEmpty((String) res.get("TEXT"), "");
				itemText = this.discrepancy.replaceAllTextObjects(itemText);
			} catch (IncorrectResultSizeDataAccessException ex) { // no text exist
			}
			// This parameter string is used only for the web-only IMG tag below. The block itself
			// takes its parameters from discrepancyBlockParameters.
			String discItemParam = "DISC_ID=" + discrepancyId + ",DISC_LINE_NO=" + discrepancyLineNumber
					+ ",TEXT_TYPE=" + "SQA_ENG_DISP"
					+ ",BLOCK_ID=DiscItemDispSQAText" + ",CURRENT_BLOCK="
					+ "Disposition Action - Engineering Disposition";

			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {
				outPutText.append(startSectionWithoutSidePanelAssembleText(discrepancyId, discrepancyLineNumber,
						"DiscEngineeringDispositionId", "LabelDiscEngineeringDisposition", imageName,
						"Disposition Action - Engineering Disposition", toolState));
			} else {
				outPutText.append(assambleDICAWithoutSidePanelForSWEP("Engineering Disposition", imageName));
			}
			// Opens a styled text span that is closed by the </S> after the comment area.
			outPutText.append("<S=@DISCQATEXT>").append("\n");
			if (StringUtils.equalsIgnoreCase(clientType, WEB))
				outPutText.append("<IMG \"MFI_2AB02CEBE1D642CBA6D5F6097E6771BE" + "(" + discItemParam + ").@UDV\">");
			// Opens the B tag for this block, and adds @READONLY=1 when the mode is Read Only, the
			// line status is Dispositioned, CANCEL or IMPLEMENTED, or the tool state is the view
			// state.
			boolean isBlockReadonly = appendBlockReadOnlyBasedOnBlockModeDiscLineStatusAndToolState(discrepancyLineStatus, outPutText, toolState, engineeringDispositionBlockMode, "DiscItemDispSQAText");

			// A comment that is read-only forces the comment area read-only, even when the block
			// itself is editable.
			if ((isBlockReadonly) || (isCommentReadOnly)) {
				isBlockReadonly = true;
			}
			// discrepancyBlockParameters closes the B tag that was opened above. The comment area
			// follows, then the span close and the section close.
			outPutText
					.append(discrepancyBlockParameters(discrepancyId, discrepancyLineNumber.toString(),
							"SQA_ENG_DISP", "DiscItemDispSQAText",
							itemText))
					.append("\n")
					.append(getDisplayCommentEmbeddedText(discrepancyId, discrepancyLineNumber, "DiscItemDispSQAText",
							isBlockReadonly))
					.append("</S>").append(endSectionAssembleText(clientType));
		}
	}

	protected boolean appendBlockReadOnlyBasedOnBlockModeDiscLineStatusAndToolState(String discrepancyLineStatus, StringBuffer outPutText, String toolState, String blockMode, String textBlockName) {
		boolean isBlockReadonly = false;
		// This leaves the block tag open after "(". The caller must next append the block
		// parameters (see discrepancyBlockParameters), which close it with ")>".
		outPutText.append("<B=" + textBlockName + "(");
		if (isBlockReadOnly(blockMode, discrepancyLineStatus, toolState)) {
			outPutText.append("@READONLY=1,");
			isBlockReadonly = true;
		}
		return isBlockReadonly;
	}


	/**
	 * Any one condition makes the block read-only. For example, the mode "Editable" with the
	 * status "dispositioned" gives true, because every comparison ignores case. A null mode,
	 * status or tool state simply fails its own comparison.
	 */
	protected boolean isBlockReadOnly(String blockMode, String discrepancyLineStatus, String toolState) {
		boolean isBlockReadOnly = false;
		if ((StringUtils.equalsIgnoreCase(blockMode, "Read Only")) || (StringUtils.equalsIgnoreCase(discrepancyLineStatus, "Dispositioned"))
				|| (StringUtils.equalsIgnoreCase(discrepancyLineStatus, "CANCEL")) || StringUtils.equalsIgnoreCase(discrepancyLineStatus, "IMPLEMENTED")
				|| (StringUtils.equalsIgnoreCase(toolState, "ViewModes.VIEW"))) {
			isBlockReadOnly = true;
		}
		return isBlockReadOnly;
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param toolState
	 * @param clientType
	 * @param dispositionInstructionType
	 * @param discrepancyLineStatus
	 * @param outPutText
	 * @param discDispositionActionBlockMode
	 * @param discDispWorkInstBlockMode
	 */
	protected void dispositionWorkInstructionsAssembleText(String discrepancyId, Number discrepancyLineNumber,
			String toolState, String clientType, String dispositionInstructionType, String discrepancyLineStatus,
			StringBuffer outPutText, String discDispositionActionBlockMode, String discDispWorkInstBlockMode) {
		// The work-instructions section is shown only for APPEND instruction types, and only when
		// neither its own mode nor the Disposition Action mode is Hidden.
		if ((StringUtils.contains(dispositionInstructionType, "APPEND"))
				&& (!StringUtils.equalsIgnoreCase(discDispWorkInstBlockMode, "Hidden"))
				&& (!StringUtils.equalsIgnoreCase(discDispositionActionBlockMode, "Hidden"))) {
			// The image comes from the Disposition Work Instruction block flags, not from the
			// Disposition Action flags.
			Map<String, String> discrepancyParameterMap = selectParametersForDI(discrepancyId, discrepancyLineNumber,
					"Disposition Work Instruction", discrepancyLineStatus);
			String imageName = discrepancyParameterMap.get("IMAGE_NAME");
			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {
				outPutText.append(startSectionWithoutSidePanelAssembleText(discrepancyId, discrepancyLineNumber,
						"DispositionWorkInstructionsId", "LabelDispositionWorkInstructions", imageName,
						"Disposition Work Instruction", toolState));
			} else {
				outPutText.append(assambleDICAWithoutSidePanelForSWEP(
						"Disposition Action - Work Instructions", imageName));
			}
			outPutText.append("<S=@DISCQATEXT>").append("\n");
			// The returned read-only flag is not kept here, because this block appends no comment
			// area.
			appendBlockReadOnlyBasedOnBlockModeDiscLineStatusAndToolState(discrepancyLineStatus, outPutText, toolState, discDispWorkInstBlockMode, "DiscItemDispInstrQAText");
			ListIterator it;
			String discLineItemDispDesc = null;
			String discLineItemDispDescTextType = null;
			String textTypeExpression = "%DISP_%";
			// Returns rows with TEXT and TEXT_TYPE columns for every text type that matches the
			// expression.
			List list = this.discrepancyDao.selectTextAndTextType(discrepancyId,
					discrepancyLineNumber, textTypeExpression);
			it = list.listIterator();
			// Only the first matching row is shown. With no rows, both the text and its type stay
			// null.
			if (it.hasNext()) {
				Map map = (Map) it.next();
				discLineItemDispDesc = (String) map.get("TEXT");
				discLineItemDispDescTextType = (String) map.get("TEXT_TYPE");
			}
			// The text-object replacement runs even when no row was found and the text is still
			// null.
			discLineItemDispDesc = this.discrepancy.replaceAllTextObjects(discLineItemDispDesc);
			// The parameters are built inline because this block also carries CALLED_FROM and
			// CURRENT_BLOCK. The ")>" closes the B tag opened above. If no row was found, the null
			// TEXT_TYPE is written by StringBuffer as the characters null.
			outPutText.append("DISC_ID").append("=")
					.append(discrepancyId).append(",").append("DISC_LINE_NO")
					.append("=").append(discrepancyLineNumber.toString()).append(",")
					.append("TEXT_TYPE").append("=")
					.append(discLineItemDispDescTextType).append(",")
					.append("CALLED_FROM").append("=").append("DISC")
					.append(",").append("BLOCK_ID").append("=")
					.append("DiscItemDispInstrQAText").append(",")
					.append("CURRENT_BLOCK").append("=")
					.append("Disposition Work Instruction").append(")>").append("\n")
					.append(discLineItemDispDesc).append("\n").append("</B>").append("\n")
					.append("</S>")
					.append(endSectionAssembleText(clientType));
		}
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param toolState
	 * @param clientType
	 * @param discrepancyLineStatus
	 * @param instructionType
	 * @param outPutText
	 * @param discBlockInfo
	 * @param rejectComponentFlag
	 */
	protected void affectedComponentAssembleText(String discrepancyId, Number discrepancyLineNumber, String toolState,
			String clientType, String discrepancyLineStatus, String instructionType, StringBuffer outPutText,
			List discBlockInfo, String rejectComponentFlag) {
		// Only the block mode is queried here. The reject component flag is the one already read
		// by the components-without-disposition builder.
		String discCompLotSerialWithDispBlockMode = this.discrepancy.selectBlockMode(discBlockInfo,
				"Affected Components", discrepancyLineStatus, "DISC", discrepancyId, discrepancyLineNumber);
		// The section needs all three conditions: the flag is Y, the mode is not Hidden, and the
		// instruction type is WO or SQA, compared case-insensitively.
		if ((StringUtils.equalsIgnoreCase(rejectComponentFlag, "Y"))
				&& (!StringUtils.equalsIgnoreCase(discCompLotSerialWithDispBlockMode, "Hidden"))
				&& ((StringUtils.equalsIgnoreCase(instructionType, "WO"))
						|| (StringUtils.equalsIgnoreCase(instructionType, "SQA")))) {
			Map<String, String> discrepancyParameterMap = selectParametersForDI(discrepancyId, discrepancyLineNumber,
					"Affected Components", discrepancyLineStatus);
			String imageName = discrepancyParameterMap.get("IMAGE_NAME");
			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {
				// Uses the same section id and label as the components-without-disposition
				// section. Only the block name differs.
				outPutText.append(startSectionWithoutSidePanelAssembleText(discrepancyId, discrepancyLineNumber,
						"ComponentLotSerialId", "LabelComponentLotSerial", imageName, "Affected Components", toolState));
			} else {
				outPutText.append(assambleDICAWithoutSidePanelForSWEP(
						"Disposition Action - Affected Components", imageName));
			}
			// The outer condition guarantees WO or SQA, so one of the two IMG tags is always
			// opened before the parameters are appended.
			if (StringUtils.equalsIgnoreCase(instructionType, "WO")) {
				outPutText.append("<IMG \"MFI_1010768(");
			} else if (StringUtils.equalsIgnoreCase(instructionType, "SQA"))
				outPutText.append("<IMG \"MFI_0E2681F682AB462992FC397C10853D4A(");
			outPutText.append("CURRENT_BLOCK").append("=")
					.append("Affected Components");
			// Unlike isBlockReadOnly, this read-only rule does not look at the line status. Only
			// the tool state and the block mode count.
			if ((StringUtils.equalsIgnoreCase(toolState, StringUtils.upperCase("ViewModes.VIEW")))
					|| (StringUtils.equalsIgnoreCase(discCompLotSerialWithDispBlockMode, "Read Only"))) {
				outPutText.append(",@READONLY=1");
			}
			outPutText.append(").@UDV\">").append(endSectionAssembleText(clientType));
		}
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param toolState
	 * @param clientType
	 * @param discrepancyLineStatus
	 * @param discrepancyType
	 * @param dispositionType
	 * @param outPutText
	 * @param dispInstructionsBlockMode
	 * @param orderId
	 */
	protected void dispositionInstructionsAassembleText(String discrepancyId, Number discrepancyLineNumber,
			String toolState, String clientType, String discrepancyLineStatus, String discrepancyType,
			String dispositionType, StringBuffer outPutText, String dispInstructionsBlockMode,
			String orderId) {
		// Starts at N, so the DAO is asked only when a real disposition type is present.
		String dispIntructionFlag = "N";
		// With no disposition type, or NONE, the flag stays N and the section is not shown.
		if ((StringUtils.isNotEmpty(dispositionType)) && (!StringUtils.equalsIgnoreCase(dispositionType, "NONE"))) {
			// The flag depends on both the disposition type and the discrepancy type.
			dispIntructionFlag = this.discrepancyDao.selectDispositionInstructionFlag(dispositionType,
					discrepancyType);
		}
		// The instruction flag must be Y and the block must not be Hidden.
		if ((StringUtils.equalsIgnoreCase(dispIntructionFlag, "Y"))
				&& (!StringUtils.equalsIgnoreCase(dispInstructionsBlockMode, "Hidden"))) {
			Map<String, String> discrepancyParameterMap = selectParametersForDI(discrepancyId, discrepancyLineNumber,
					"Disposition Instructions", discrepancyLineStatus);
			String imageName = discrepancyParameterMap.get("IMAGE_NAME");
			if (!StringUtils.equalsIgnoreCase(clientType, WEB))
				outPutText.append(startSectionWithoutSidePanelAssembleText(discrepancyId, discrepancyLineNumber,
						"DispositionInstructionsId", "LabelDispositionInstructions", imageName,
						"Disposition Instructions", toolState));
			else {
				outPutText.append(assambleDICAWithoutSidePanelForSWEP(
						"Disposition Action - Disposition Instructions", imageName));
			}
			// CURRENT_BLOCK names the block so that the UDV content can tell which block it
			// belongs to.
			outPutText.append("<IMG \"MFI_1044(").append("CURRENT_BLOCK").append("=")
					.append("Disposition Instructions");
			// The same rework hold check locks the disposition instructions.
			if ((StringUtils.equalsIgnoreCase(toolState, StringUtils.upperCase("ViewModes.VIEW")))
					|| (StringUtils.equalsIgnoreCase(dispInstructionsBlockMode, "Read Only"))
					|| (this.holdDao.isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber))) {
				outPutText.append(",@READONLY=1");
			}
			outPutText.append(").@UDV\">").append(endSectionAssembleText(clientType));
		}
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param toolState
	 * @param clientType
	 * @param discrepancyLineStatus
	 * @param instructionType
	 * @param outPutText
	 * @param discFinalDispositionActionBlockMode
	 * @return
	 */
	protected String finalDispositionActionAssembleText(String discrepancyId, Number discrepancyLineNumber,
			String toolState, String clientType, String discrepancyLineStatus, String instructionType,
			StringBuffer outPutText, String discFinalDispositionActionBlockMode) {
		// The final disposition section appears only while such a rework hold exists.
		boolean reDispositionReworkHoldExists = this.holdDao.isReworkHoldExistWithRedispositionUnits(discrepancyId,
				discrepancyLineNumber);
		if ((!StringUtils.equalsIgnoreCase(discFinalDispositionActionBlockMode, "Hidden"))
				&& (reDispositionReworkHoldExists)) {
			// The image name comes from the discrepancy service rather than from
			// selectParametersForDI, so it is not tied to the mandatory or optional flags used
			// elsewhere.
			String imageName = this.discrepancy.selectBlockStatusForDI(discrepancyId, discrepancyLineNumber,
					"Final Disposition Action", discrepancyLineStatus);
			if (!StringUtils.equalsIgnoreCase(clientType, WEB))
				outPutText.append(startSectionWithoutSidePanelAssembleText(discrepancyId, discrepancyLineNumber,
						"FinalDispositionActionId", "LabelFinalDispositionAction", imageName,
						"Final Disposition Action", toolState));
			else {
				// The web band receives the label key itself as its visible text.
				outPutText.append(assambleDICAWithoutSidePanelForSWEP("LabelFinalDispositionAction", imageName));
			}
			outPutText.append("<IMG \"MFI_5A4F0F92371F4FEE90F84CC050986D38(");
			outPutText.append("CURRENT_BLOCK").append("=")
					.append("Final Disposition Action");
			// As with the other lot and instruction blocks, the read-only state depends on the
			// tool state and the block mode only.
			if ((StringUtils.equalsIgnoreCase(toolState, StringUtils.upperCase("ViewModes.VIEW")))
					|| (StringUtils.equalsIgnoreCase(discFinalDispositionActionBlockMode, "Read Only"))) {
				outPutText.append(",@READONLY=1");
			}
			outPutText.append(").@UDV\">").append("\n")
					.append(endSectionAssembleText(clientType));
		}
		// Returns everything in the buffer, including what earlier sections appended.
		// assembleDiscrepancySections does not use the return value.
		return outPutText.toString();
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param toolState
	 * @param clientType
	 * @param discrepancyLineStatus
	 * @param instructionType
	 * @param outPutText
	 * @param discDispositionActionBlockMode
	 * @param orderId
	 */
	protected void dispositionActionAssembleText(String discrepancyId, Number discrepancyLineNumber, String toolState,
			String clientType, String discrepancyLineStatus, String instructionType, StringBuffer outPutText,
			String discDispositionActionBlockMode, String orderId) {
		if (!StringUtils.equalsIgnoreCase(discDispositionActionBlockMode, "Hidden")) {
			// The map also supplies MANDATORY_FLAG, which this section writes into its UDV
			// parameters.
			Map<String, String> discrepancyParameterMap = selectParametersForDI(discrepancyId, discrepancyLineNumber,
					"Disposition Action", discrepancyLineStatus);
			String imageName = discrepancyParameterMap.get("IMAGE_NAME");
			// For audit discrepancies or CAs, the whole Disposition Action section is left out.
			boolean isAuditDiscrepancy = this.caDao.isAuditDiscrepancyOrCA(null, discrepancyId, discrepancyLineNumber);

			if (!isAuditDiscrepancy) {

				if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {
					// This is the only section that passes extra parameters to the side panel. The
					// REF_ID text is added both to the SIDENOTES call and to the BLOCK_ID of the
					// complete button.
					outPutText.append(startSectionWithSidePanelAssembleText(discrepancyId, discrepancyLineNumber,
							"DispositionActionId", "LabelProposedDispositionActionWithArrow", imageName,
							"MFI_QA_DISPOSITIONACTIONSN", ",REF_ID=LabelProposedDispositionActionWithArrow",
							"Disposition Action", toolState));
				} else {
					outPutText.append(assambleDIWithSidePanelForSWEP(discrepancyId, discrepancyLineNumber,
							"Disposition Action", imageName, "MFI_1D9C1FA20AFB4C11978AE64645C021B8"));
				}
				// Picks the UDV by instruction type, ignoring case: SQA, USER, or a default for
				// any other value, including null.
				if (StringUtils.equalsIgnoreCase(instructionType, "SQA")) {
					outPutText.append("<IMG \"MFI_270768C47C364C81984590350909EEE1(");
				} else if (StringUtils.equalsIgnoreCase(instructionType, "USER")) {
					outPutText.append("<IMG \"MFI_7368A40DBA1343C582B178FE8C3E5E5E(");
				} else
					outPutText.append("<IMG \"MFI_53CE9FF452B614B4E0440003BA041A64(");
				
				// For Dispositioned, CANCEL and IMPLEMENTED lines, selectParametersForDI sets this
				// flag to N.
				outPutText.append("CURRENT_BLOCK").append("=")
						.append("Disposition Action").append(",").append("MANDATORY_FLAG").append("=")
						.append(discrepancyParameterMap.get("MANDATORY_FLAG"));

				// An existing rework hold with redisposition units locks the disposition action,
				// whatever the block mode says.
				if ((StringUtils.equalsIgnoreCase(toolState, StringUtils.upperCase("ViewModes.VIEW")))
						|| (StringUtils.equalsIgnoreCase(discDispositionActionBlockMode, "Read Only"))
						|| (this.holdDao.isReworkHoldExistWithRedispositionUnits(discrepancyId,
								discrepancyLineNumber))) {
					outPutText.append(",@READONLY=1");
				}
				// Ends with an extra newline before the section close. The closing sequence of
				// corrective action does not add it.
				outPutText.append(").@UDV\">").append("\n")
						.append(endSectionAssembleText(clientType));
			}
		}
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param clientType
	 * @param discrepancyLineStatus
	 * @param instructionType
	 * @param outPutText
	 * @param isCommentReadOnly
	 * @param discBlockInfo
	 * @param toolState
	 */
	protected void discCauseDescriptionAssembledText(String discrepancyId, Number discrepancyLineNumber,
			String clientType, String discrepancyLineStatus, String instructionType, StringBuffer outPutText,
			boolean isCommentReadOnly, List discBlockInfo, String toolState) {
		// This builder has no section of its own. Its output lands inside the Cause Analysis
		// section, which is opened and closed by the caller.
		String causeDescriptionBlockMode = this.discrepancy.selectBlockMode(discBlockInfo,
				"Defect Classification - Cause Description", discrepancyLineStatus, "DISC", discrepancyId,
				discrepancyLineNumber);
		if (!StringUtils.equalsIgnoreCase(causeDescriptionBlockMode, "Hidden")) {
			boolean isBlockReadonly = false;
			String itemText = "";
			// A missing SQA item is treated as empty text, as above.
			try {
				Map res;
				res = this.discrepancyItemDao.selectDiscrepancyItemText(discrepancyId, discrepancyLineNumber,
						"SQA");
				// Unlike the engineering disposition, TEXT is not defaulted to "" before the
				// text-object replacement.
				itemText = this.discrepancy.replaceAllTextObjects((String) res.get("TEXT"));
			} catch (IncorrectResultSizeDataAccessException ex) {
				// no text exists do nothing
			}
			// As for the other item blocks, these parameters are used only by the web-only IMG tag
			// below.
			String discItemParam = "DISC_ID=" + discrepancyId + ",DISC_LINE_NO=" + discrepancyLineNumber
					+ ",TEXT_TYPE=" + "SQA"
					+ ",BLOCK_ID=DiscItemSQAText" + ",CURRENT_BLOCK="
					+ "Defect Classification - Cause Description";
			outPutText.append("\n");
			// Appends a heading span with the text that message.buildMessage returns for this key.
			outPutText.append("<S=@OPERIDTEXT>").append(this.message.buildMessage("", "MFI_8ED0D03735E84646981A32397C560C5E")).append("</S>")
					.append("\n");
			outPutText.append("<S=@DISCQATEXT>").append("\n");
			if (StringUtils.equalsIgnoreCase(clientType, WEB))
				outPutText.append("<IMG \"MFI_2AB02CEBE1D642CBA6D5F6097E6771BE" + "(" + discItemParam + ").@UDV\">");
			// Uses its own read-only rule, which is narrower than isBlockReadOnly.
			isBlockReadonly = appendCauseDescriptionBlockReadOnly(discrepancyLineStatus, outPutText, toolState, causeDescriptionBlockMode, isBlockReadonly);

			// Same rule as for the engineering disposition: a read-only comment locks the comment
			// area.
			if ((isBlockReadonly) || (isCommentReadOnly)) {
				isBlockReadonly = true;
			}
			// Unlike the engineering disposition, no newline is written between the block
			// parameters and the comment area.
			outPutText
					.append(discrepancyBlockParameters(discrepancyId, discrepancyLineNumber.toString(),
							"SQA", "DiscItemSQAText", itemText))
					.append(getDisplayCommentEmbeddedText(discrepancyId, discrepancyLineNumber, "DiscItemSQAText",
							isBlockReadonly))
					.append("</S>");
		}
	}

	/**
	 * @param discrepancyLineStatus
	 * @param outPutText
	 * @param toolState
	 * @param causeDescriptionBlockMode
	 * @param isBlockReadonly
	 * @return
	 */
	protected boolean appendCauseDescriptionBlockReadOnly(String discrepancyLineStatus, StringBuffer outPutText,
			String toolState, String causeDescriptionBlockMode, boolean isBlockReadonly) {
		// Dispositioned and IMPLEMENTED do not lock this block, while CANCEL does. For example,
		// the status IMPLEMENTED with an editable mode in edit state leaves the block writable and
		// returns the incoming flag.
		if ((StringUtils.equalsIgnoreCase(causeDescriptionBlockMode, "Read Only"))
				|| (StringUtils.equalsIgnoreCase(discrepancyLineStatus, "CANCEL"))
				|| (StringUtils.equalsIgnoreCase(toolState, "ViewModes.VIEW"))) {
			outPutText.append("<B=DiscItemSQAText" + "(@READONLY=1,");
			isBlockReadonly = true;

		} else {
			// Either branch leaves the B tag open after "(", and discrepancyBlockParameters closes
			// it later.
			outPutText.append("<B=DiscItemSQAText" + "(");
		}
		return isBlockReadonly;
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param toolState
	 * @param clientType
	 * @param discrepancyLineStatus
	 * @param instructionType
	 * @param outPutText
	 * @param discBlockInfo
	 * @param isCommentReadOnly
	 */
	protected void causeAnalysisAssembleText(String discrepancyId, Number discrepancyLineNumber, String toolState,
			String clientType, String discrepancyLineStatus, String instructionType, StringBuffer outPutText,
			List discBlockInfo, boolean isCommentReadOnly) {
		// The mode is read under the name Cause Analysis. The nested cause description reads a
		// separate mode for its own block.
		String discDefectClassificationBlockMode = this.discrepancy.selectBlockMode(discBlockInfo,
				"Cause Analysis", discrepancyLineStatus, "DISC", discrepancyId, discrepancyLineNumber);
		if (!StringUtils.equalsIgnoreCase(discDefectClassificationBlockMode, "Hidden")) {
			Map<String, String> discrepancyParameterMap = selectParametersForDI(discrepancyId, discrepancyLineNumber,
					"Cause Analysis", discrepancyLineStatus);
			String imageName = discrepancyParameterMap.get("IMAGE_NAME");
			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {
				String labelName = "";
				// Comparing with the upper-cased literals matches the same values as the literals
				// themselves, because the comparison ignores case. Audit and USER instruction
				// types get the finding label, and every other type gets the cause analysis label.
				if ((!StringUtils.equalsIgnoreCase(instructionType, StringUtils.upperCase("Audit")))
						&& (!StringUtils.equalsIgnoreCase(instructionType, StringUtils.upperCase("USER")))) {
					labelName = "LabelCauseAnalysis";
				} else {
					labelName = "LabelFindingClassification";
				}

				outPutText.append(startSectionWithoutSidePanelAssembleText(discrepancyId, discrepancyLineNumber,
						"DefectClassificationId", labelName, imageName, "Cause Analysis", toolState));
			} else {
				String labelName = "";
				if ((!StringUtils.equalsIgnoreCase(instructionType, StringUtils.upperCase("Audit")))
						&& (!StringUtils.equalsIgnoreCase(instructionType, StringUtils.upperCase("USER")))) {
					labelName = "Cause Analysis";
				} else {
					labelName = "Finding Classification";
				}
				outPutText.append(assambleDICAWithoutSidePanelForSWEP(labelName, imageName));
			}
			// The cause analysis UDV tag is closed before the nested cause description is
			// appended.
			outPutText.append("<IMG \"MFI_53CE9FF452B514B4E0440003BA041A64(").append("CURRENT_BLOCK").append("=")
					.append("Cause Analysis");
			if ((StringUtils.equalsIgnoreCase(toolState, StringUtils.upperCase("ViewModes.VIEW")))
					|| (StringUtils.equalsIgnoreCase(discDefectClassificationBlockMode, "Read Only"))) {
				outPutText.append(",@READONLY=1");
			}
			outPutText.append(").@UDV\">");
			// The cause description is nested inside the Cause Analysis section, before that
			// section is closed.
			discCauseDescriptionAssembledText(discrepancyId, discrepancyLineNumber, clientType,
					discrepancyLineStatus, instructionType, outPutText, isCommentReadOnly,
					discBlockInfo, toolState);
			// Closes the section only after the nested cause description, so both share one
			// collapsible section.
			outPutText.append(endSectionAssembleText(clientType));
		}
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param toolState
	 * @param clientType
	 * @param discrepancyLineStatus
	 * @param instructionType
	 * @param outPutText
	 * @param discBlockInfo
	 * @return
	 */
	protected String compLotSerialWithoutDISPAssembleText(String discrepancyId, Number discrepancyLineNumber,
			String toolState, String clientType, String discrepancyLineStatus, String instructionType,
			StringBuffer outPutText, List discBlockInfo) {
		// The block mode is read even when the section will not be shown.
		String discCompLotSerialWithoutDispBlockMode = this.discrepancy.selectBlockMode(discBlockInfo,
				"Component Lot/Serials Without Disposition", discrepancyLineStatus, "DISC", discrepancyId,
				discrepancyLineNumber);
		// The flag is read regardless of visibility, because it is returned for the affected
		// components section.
		String rejectComponentFlag = this.discrepancyDao.selectRejectComponentFlag(discrepancyId, discrepancyLineNumber);
		if ((StringUtils.equalsIgnoreCase(rejectComponentFlag, "Y"))
				&& (!StringUtils.equalsIgnoreCase(discCompLotSerialWithoutDispBlockMode, "Hidden"))
				&& ((StringUtils.equalsIgnoreCase(instructionType, "WO"))
						|| (StringUtils.equalsIgnoreCase(instructionType, "SQA")))) {
			Map<String, String> discrepancyParameterMap = selectParametersForDI(discrepancyId, discrepancyLineNumber,
					"Component Lot/Serials Without Disposition", discrepancyLineStatus);
			String imageName = discrepancyParameterMap.get("IMAGE_NAME");
			// On the web this band shows the affected components label even though the block is
			// components without disposition.
			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {
				outPutText.append(startSectionWithoutSidePanelAssembleText(discrepancyId, discrepancyLineNumber,
						"ComponentLotSerialId", "LabelComponentLotSerial", imageName,
						"Component Lot/Serials Without Disposition", toolState));
			} else {
				outPutText.append(assambleDICAWithoutSidePanelForSWEP(
						"Disposition Action - Affected Components", imageName));
			}
			if (StringUtils.equalsIgnoreCase(instructionType, "WO")) {
				outPutText.append("<IMG \"MFI_1010768(");
			} else if (StringUtils.equalsIgnoreCase(instructionType, "SQA"))
				outPutText.append("<IMG \"MFI_0E2681F682AB462992FC397C10853D4A(");
			outPutText.append("CURRENT_BLOCK")
					.append("=").append("Component Lot/Serials Without Disposition");
			if ((StringUtils.equalsIgnoreCase(toolState, StringUtils.upperCase("ViewModes.VIEW")))
					|| (StringUtils.equalsIgnoreCase(discCompLotSerialWithoutDispBlockMode, "Read Only"))) {
				outPutText.append(",@READONLY=1");
			}
			outPutText.append(").@UDV\">")
					.append(endSectionAssembleText(clientType));
		}
		return rejectComponentFlag;
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param toolState
	 * @param clientType
	 * @param discrepancyLineStatus
	 * @param inspOrderId
	 * @param instructionType
	 * @param outPutText
	 * @param discBlockInfo
	 */
	protected void itemLotSerialAssembleText(String discrepancyId, Number discrepancyLineNumber, String toolState,
			String clientType, String discrepancyLineStatus, String inspOrderId, String instructionType,
			StringBuffer outPutText, List discBlockInfo) {
		String discItemLotSerailBlockMode = this.discrepancy.selectBlockMode(discBlockInfo, "Item Lot/Serials",
				discrepancyLineStatus, "DISC", discrepancyId, discrepancyLineNumber);
		// The section is shown only for WO and SQA instruction types, compared case-insensitively,
		// when the mode is not Hidden.
		if (((StringUtils.equalsIgnoreCase(instructionType, "WO"))
				|| (StringUtils.equalsIgnoreCase(instructionType, "SQA")))
				&& (!StringUtils.equalsIgnoreCase(discItemLotSerailBlockMode, "Hidden"))) {
			Map<String, String> discrepancyParameterMap = selectParametersForDI(discrepancyId, discrepancyLineNumber,
					"Item Lot/Serials", discrepancyLineStatus);
			String imageName = discrepancyParameterMap.get("IMAGE_NAME");
			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {
				outPutText.append(startSectionWithoutSidePanelAssembleText(discrepancyId, discrepancyLineNumber,
						"ItemLotSerialsId", "LabelItemLotSerials", imageName, "Item Lot/Serials", toolState));
			} else {
				outPutText.append(assambleDICAWithoutSidePanelForSWEP("Item Lot/serials", imageName));
			}
			if (StringUtils.equalsIgnoreCase(instructionType, "WO")) {
				// For WO, an empty or null inspection order id chooses one UDV and any other value
				// chooses the other.
				if (StringUtils.isEmpty(inspOrderId)) {
					outPutText.append("<IMG \"MFI_1010910(");
				} else {
					outPutText.append("<IMG \"MFI_46C55E88513D4D77A497BA23BA545CEE(");
				}
			} else
				outPutText.append("<IMG \"MFI_B8C31E3C7871436F9140CFA614AA3DF8(");
			outPutText.append("CURRENT_BLOCK").append("=")
					.append("Item Lot/Serials");
			if ((StringUtils.equalsIgnoreCase(toolState, StringUtils.upperCase("ViewModes.VIEW")))
					|| (StringUtils.equalsIgnoreCase(discItemLotSerailBlockMode, "Read Only"))) {
				outPutText.append(",@READONLY=1");
			}
			outPutText.append(").@UDV\">")
					.append(endSectionAssembleText(clientType));
		}
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param clientType
	 * @param discrepancyLineStatus
	 * @param instructionType
	 * @param outPutText
	 * @param isCommentReadOnly
	 * @param discLineItemDesc
	 * @param discBlockInfo
	 * @param toolState
	 */
	protected void actualConditionAssembleText(String discrepancyId, Number discrepancyLineNumber, String clientType,
			String discrepancyLineStatus, String instructionType, StringBuffer outPutText, boolean isCommentReadOnly,
			String discLineItemDesc, List discBlockInfo, String toolState) {
		// Called from inside the description section. The close at the end of this method ends
		// that section.
		String actualConditionBlockMode = this.discrepancy.selectBlockMode(discBlockInfo,
				"Discrepancy Description - Actual Condition", discrepancyLineStatus, "DISC", discrepancyId,
				discrepancyLineNumber);
		if (!StringUtils.equalsIgnoreCase(actualConditionBlockMode, "Hidden")) {
			boolean isBlockReadonly = false;
			// A null or empty QA text is rendered as "" and never as null.
			discLineItemDesc = StringUtils.defaultIfEmpty(discLineItemDesc, "");
			discLineItemDesc = this.discrepancy.replaceAllTextObjects(discLineItemDesc);
			// As in the other item blocks, this parameter string feeds only the web-only IMG tag.
			String discItemParam = "DISC_ID=" + discrepancyId + ",DISC_LINE_NO=" + discrepancyLineNumber
					+ ",TEXT_TYPE=" + "QA" + ",BLOCK_ID=DiscItemQaText"
					+ ",CURRENT_BLOCK=" + "Discrepancy Description - Actual Condition";
			outPutText.append("\n");
			outPutText.append("<S=@OPERIDTEXT>")
					.append(this.message.buildMessage("", "MFI_93B2542294EC7D24526B1531EC1BB7ED")).append("</S>")
					.append("\n");

			outPutText.append("<S=@DISCQATEXT>").append("\n");
			if (StringUtils.equalsIgnoreCase(clientType, WEB))
				outPutText.append("<IMG \"MFI_2AB02CEBE1D642CBA6D5F6097E6771BE" + "(" + discItemParam + ").@UDV\">");
			// The read-only flag follows the shared rule of mode, line status and tool state.
			isBlockReadonly = appendBlockReadOnlyBasedOnBlockModeDiscLineStatusAndToolState(discrepancyLineStatus, outPutText, toolState, actualConditionBlockMode, "DiscItemQaText"); 
			// Same rule: the block or the comment being read-only makes the comment area
			// read-only.
			if ((isBlockReadonly) || (isCommentReadOnly)) {
				isBlockReadonly = true;
			}
			outPutText
					.append(discrepancyBlockParameters(discrepancyId, discrepancyLineNumber.toString(),
							"QA", "DiscItemQaText", discLineItemDesc))
					.append(getDisplayCommentEmbeddedText(discrepancyId, discrepancyLineNumber, "DiscItemQaText",
							isBlockReadonly))
					.append("</S>");
		}
		// Appended even when this block is Hidden, because it closes the section that
		// discrepancyDescriptionAssembleText opened.
		outPutText.append(endSectionAssembleText(clientType));
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param toolState
	 * @param clientType
	 * @param discrepancyLineStatus
	 * @param isDiscrepancyTypeSQA
	 * @param instructionType
	 * @param outPutText
	 * @param discBlockInfo
	 * @param isCommentReadOnly
	 * @param discLineItemDesc
	 */
	protected void discrepancyDescriptionAssembleText(String discrepancyId, Number discrepancyLineNumber,
			String toolState, String clientType, String discrepancyLineStatus, boolean isDiscrepancyTypeSQA,
			String instructionType, StringBuffer outPutText, List discBlockInfo,
			boolean isCommentReadOnly, String discLineItemDesc) {
		// When this mode is Hidden, nothing is appended at all, and the actual condition block is
		// skipped too.
		String discDescBlockMode = this.discrepancy.selectBlockMode(discBlockInfo, "Discrepancy Item Description",
				discrepancyLineStatus, "DISC", discrepancyId, discrepancyLineNumber);
		if (!StringUtils.equalsIgnoreCase(discDescBlockMode, "Hidden")) {
			Map<String, String> discrepancyParameterMap = selectParametersForDI(discrepancyId, discrepancyLineNumber,
					"Discrepancy Item Description", discrepancyLineStatus);
			String imageName = discrepancyParameterMap.get("IMAGE_NAME");
			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {
				String labelName = "";
				if ((!StringUtils.equalsIgnoreCase(instructionType, StringUtils.upperCase("Audit")))
						&& (!StringUtils.equalsIgnoreCase(instructionType, StringUtils.upperCase("USER")))) {
					labelName = "LabelDiscrepancyDescriptionWithArrow";
				} else {
					labelName = "LabelFindingDescription";
				}

				// The side panel is invoked with empty additional parameters, so neither SIDENOTES
				// nor the complete button gets extra values.
				outPutText.append(startSectionWithSidePanelAssembleText(discrepancyId, discrepancyLineNumber,
						"DiscrepancyDescriptionId", labelName, imageName, "MFI_QA_DiscDescandSupportDataSN", "",
						"Discrepancy Item Description", toolState));
			} else {
				String labelName = "";
				if ((!StringUtils.equalsIgnoreCase(instructionType, StringUtils.upperCase("Audit")))
						&& (!StringUtils.equalsIgnoreCase(instructionType, StringUtils.upperCase("USER")))) {
					labelName = "Discrepancy Item Description";
				} else {
					labelName = "Finding Description";
				}
				outPutText.append(assambleDIWithSidePanelForSWEP(discrepancyId, discrepancyLineNumber, labelName,
						imageName, "MFI_92CB4B6C8C7E4FD79641EC806E81D2F7"));
			}
			// For SQA-type discrepancies, the UDV depends on whether the instruction type is
			// Audit. Every other discrepancy type uses a single UDV.
			if (isDiscrepancyTypeSQA) {
				if (StringUtils.equalsIgnoreCase(instructionType, StringUtils.upperCase("Audit"))) {
					outPutText.append("<IMG \"MFI_6F710087973344CF88268618114E36D6(");
				} else {
					outPutText.append("<IMG \"MFI_7C54BFE767B40CD0E04400144FA7B7D2(");
				}
			} else
				outPutText.append("<IMG \"MFI_53BFF23ADD454D2CE0440003BA041A64(");

			outPutText.append("CURRENT_BLOCK").append("=")
					.append("Discrepancy Item Description");

			if ((StringUtils.equalsIgnoreCase(toolState, StringUtils.upperCase("ViewModes.VIEW")))
					|| (StringUtils.equalsIgnoreCase(discDescBlockMode, "Read Only"))) {
				outPutText.append(",@READONLY=1");
			}
			// Closes only the UDV tag. The section stays open for the nested actual condition
			// block, which closes it.
			outPutText.append(").@UDV\">");
			// The actual condition is rendered inside the description section, and
			// actualConditionAssembleText appends the closing text.
			actualConditionAssembleText(discrepancyId, discrepancyLineNumber, clientType, discrepancyLineStatus,
					instructionType, outPutText, isCommentReadOnly, discLineItemDesc, discBlockInfo,
					toolState);
		}
	}

	/**
	 * Returns a new string and leaves the caller's buffer alone. It writes a spacing line, the
	 * status image, the label, a UDV tag keyed by discrepancy id and line, and a divider. It opens
	 * no SECTION, which is why the web close adds no </SECTION>.
	 */
	@Override
	public String assambleDIWithSidePanelForSWEP(String discrepancyId, Number discrepancyLineNumber,
			String label, String imageName, String UdvId) {

		StringBuffer outPutText = new StringBuffer();
		outPutText.append("\n&nbsp;").append("\n").append("<IMG \"" + imageName + ",Transparent=True\">")
				.append("<S=@BandLabelWebText>").append("&nbsp;" + label).append("<IMG \"" + UdvId + "(DISC_ID = "
						+ discrepancyId + ", DISC_LINE_NO = " + discrepancyLineNumber).append(").@UDV\">")
				.append("\n").append("<SHAPE=divider(color=$997050,height=2,width=956)>").append("\n").append("\n");

		return outPutText.toString();
	}

	/**
	 * Builds the same band as the side-panel variant, but without the UDV tag after the label.
	 */
	@Override
	public String assambleDICAWithoutSidePanelForSWEP(String label, String imageName) {

		StringBuffer outPutText = new StringBuffer();
		outPutText.append("\n&nbsp;").append("\n").append("<IMG \"" + imageName + ",Transparent=True\">")
				.append("<S=@BandLabelWebText>").append("&nbsp;" + label).append("\n")
				.append("<SHAPE=divider(color=$997050,height=2,width=956)>").append("\n").append("\n");
		return outPutText.toString();
	}

	/**
	 * Opens a collapse header with the left image and the glyph. It then adds the complete button
	 * or a plain glyph, a second collapse, a SIDENOTES link that runs invokeSql with the line
	 * keys, a right glyph, and a hidden SECTION. The toolState argument is not read.
	 */
	public String startSectionWithSidePanelAssembleText(String discrepancyId, Number discrepancyLineNumber,
			String sectionId, String glyphName, String imageName, String invokeSql, String additionalParams,
			String sectionName, String toolState) {

		StringBuffer outPutText = new StringBuffer();
		outPutText.append("<UT=\"Collapse(Section(@Id=" + sectionId + ",@GlyphName="
				+ glyphName + ",@Transparent=False,@ImageNameLeft=" + imageName + "))\">");
		assembleDICompleteSectionBtnIconInBand(outPutText, discrepancyId, discrepancyLineNumber, imageName,
				additionalParams, sectionName);
		outPutText.append("<UT=\"Collapse(Section(@Id=" + sectionId
				+ ",@GlyphName=TestLeft,@Transparent=False))\">");

		outPutText.append("<UT=\"LINKINVOKE(SIDENOTES(" + invokeSql
				+ "( DISC_ID = " + discrepancyId + ", DISC_LINE_NO = " + discrepancyLineNumber + additionalParams)
						.append("),@GlyphName=RightLink,@Transparent=False))\">")
				.append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("\n")
				.append("<SECTION=" + sectionId + "(@Visible=False)>").append("\n").append("\n");
		return outPutText.toString();
	}

	/**
	 * Follows the same sequence as the side-panel variant but leaves out the SIDENOTES link. The
	 * SECTION opened here must be closed by endSectionAssembleText.
	 */
	public String startSectionWithoutSidePanelAssembleText(String discrepancyId, Number discrepancyLineNumber,
			String sectionId, String glyphName, String imageName, String sectionName, String toolState) {
		StringBuffer outPutText = new StringBuffer();
		outPutText.append("<UT=\"Collapse(Section(@Id=" + sectionId + ",@GlyphName="
				+ glyphName + ",@Transparent=False,@ImageNameLeft=" + imageName + "))\">");
		assembleDICompleteSectionBtnIconInBand(outPutText, discrepancyId, discrepancyLineNumber, imageName, "",
				sectionName);
		outPutText.append("<UT=\"Collapse(Section(@Id=" + sectionId
				+ ",@GlyphName=TestLeft,@Transparent=False))\">");
		outPutText.append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("\n")
				.append("<SECTION=" + sectionId + "(@Visible=False)>").append("\n").append("\n");
		return outPutText.toString();
	}

	/**
	 * @param outPutText
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param imageName
	 * @param additionalParams
	 * @param sectionName
	 */
	protected void assembleDICompleteSectionBtnIconInBand(StringBuffer outPutText, String discrepancyId,
			Number discrepancyLineNumber, String imageName, String additionalParams, String sectionName) {
		// Only the Authoring1 and ACK1 image names produced by selectParametersForDI get a
		// clickable complete button. Every other image gets a plain glyph.
		if (("Authoring1".equals(imageName)) || ("ACK1".equals(imageName))) {
			// The complete button runs an insert transaction keyed by the line. BLOCK_ID is the
			// section name followed by any additional parameters, for example
			// "BLOCK_ID=Disposition Action,REF_ID=...".
			outPutText.append("<UT=\"CommandEvent(ExecTransaction(@UDV_ID="
					+ "MFI_872CEEA0B6A740CBB741437BBD4ADB75" + ",").append("@SQLTransaction=Insert,")
							.append("DISC_ID=" + discrepancyId).append(",DISC_LINE_NO=" + discrepancyLineNumber)
							.append(",BLOCK_ID=" + sectionName + additionalParams)
							.append(",@GlyphName=LeftLink,@Transparent=False,@ImageNameLeft=ACCEPT))\">");
		} else {
			outPutText.append("<IMG \"@GlyphName=LeftLink,Transparent=False\">");
		}
	}

	/**
	 * A web client gets "\n\n" and any other client gets "\n\n</SECTION>\n". The client type
	 * decides both the opening and the closing layout, so it must be the same value for both.
	 */
	@Override
	public String endSectionAssembleText(String clientType) {
		StringBuffer outPutText = new StringBuffer();
		outPutText.append("\n");
		// Only the non-web client opens a SECTION in startSection...; the web client gets no
		// closing SECTION tag.
		if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {
			outPutText.append("\n").append("</SECTION>");
		}
		outPutText.append("\n");
		return outPutText.toString();
	}

	@Override
	public String discrepancyBlockParameters(String tempDiscrepancyId, String tempDiscrepancyLineNumber,
			String textType, String blockId, String itemText) {
		StringBuffer outPutText = new StringBuffer();
		outPutText.append("DISC_ID").append("=").append(tempDiscrepancyId)
				.append(",").append("DISC_LINE_NO").append("=")
				.append(tempDiscrepancyLineNumber).append(",").append("TEXT_TYPE")
				.append("=").append(textType).append(",").append("BLOCK_ID")
				.append("=").append(blockId).append(")>").append("\n").append(itemText).append("\n").append("</B>")
				.append("\n");
		return outPutText.toString();
	}

	/**
	 * Returns exactly two keys, IMAGE_NAME and MANDATORY_FLAG. The status comparison ignores case.
	 */
	@Override
	public Map<String, String> selectParametersForDI(String discrepancyId, Number discrepancyLineNumber, String blockId,
			String status) {
		Map<String, String> parameterMap = new HashMap<String, String>();
		String imageStatus = null;
		// Dispositioned, CANCEL and IMPLEMENTED lines are finished. For these the block flags are
		// not read, the block is never mandatory, and only gray images are used.
		if ((!StringUtils.equalsIgnoreCase(status, "Dispositioned"))
				&& (!StringUtils.equalsIgnoreCase(status, "CANCEL"))
				&& (!StringUtils.equalsIgnoreCase(status, "IMPLEMENTED"))) {
			// The returned map must be non-null, because its four flag columns are read directly.
			Map imageStatusMap = this.discrepancyDao.selectBlockStatusFlagForDI(discrepancyId,
					discrepancyLineNumber, blockId);
			String mandatoryFlag = (String) imageStatusMap.get("MANDATORY_FLAG");
			String readOnlyFlag = (String) imageStatusMap.get("READONLY_FLAG");
			String optionalFlag = (String) imageStatusMap.get("OPTIONAL_FLAG");
			String blockStatus = (String) imageStatusMap.get("BLOCK_STATUS");
			parameterMap.put("MANDATORY_FLAG", mandatoryFlag);
			// This default is kept when no branch below applies. For example, optional Y with the
			// status COMPLETE stays Complete1, and mandatory N with read-only Y gives Pending1.
			imageStatus = "Complete1";
			// Mandatory takes precedence over read-only and optional. A mandatory block shows
			// Authoring1 only while its status is PENDING, and Complete1 otherwise.
			if (StringUtils.equalsIgnoreCase(mandatoryFlag, "Y")) {
				if (StringUtils.equalsIgnoreCase("PENDING", blockStatus)) {
					imageStatus = "Authoring1";
				}
			} else if (StringUtils.equalsIgnoreCase(readOnlyFlag, "Y")) {
				imageStatus = "Pending1";
			} else if ((StringUtils.equalsIgnoreCase(optionalFlag, "Y"))
					&& (StringUtils.equalsIgnoreCase("PENDING", blockStatus))) {
				imageStatus = "ACK1";
			}

		} else {
			parameterMap.put("MANDATORY_FLAG", "N");
			// Asks whether the block's status equals COMPLETE. Any other stored status leads to
			// the gray acknowledge image.
			boolean isBlockStatusComplete = this.discrepancyDao.isDiscBlockStatusPendingOrComplete(discrepancyId,
					discrepancyLineNumber, blockId, "COMPLETE");
			if (isBlockStatusComplete)
				imageStatus = "Complete_Gray";
			else {
				imageStatus = "ACK1_Gray";
			}
		}

		parameterMap.put("IMAGE_NAME", imageStatus);
		return parameterMap;
	}

	/**
	 * Emits one UDV tag that carries the block parameters. It then emits one entry for each
	 * comment row: a padded user id, a timestamp padded to 20 characters, two spaces, a UDV tag
	 * with the row's text type, and the row text.
	 */
	private String getDisplayCommentEmbeddedText(String discrepancyId, Number discrepancyLineNumber, String blockId,
			boolean isReadOnly) {
		StringBuffer outPutText = new StringBuffer();
		String currentBlock = "";
		// Any block id not listed leaves CURRENT_BLOCK empty.
		if (StringUtils.equalsIgnoreCase(blockId, "DISCITEMQATEXT"))
			currentBlock = "Discrepancy Description - Actual Condition";
		else if (StringUtils.equalsIgnoreCase(blockId, "DISCITEMSQATEXT"))
			currentBlock = "Defect Classification - Cause Description";
		else if (StringUtils.equalsIgnoreCase(blockId, "DiscItemDispSQAText"))
			currentBlock = "Disposition Action - Engineering Disposition";
		// Always emits an explicit @READONLY value, 0 or 1.
		String readOnlyParam = ",@READONLY=" + (isReadOnly ? "1" : "0");
		String discItemParam = 
				"DISC_ID" + "=" + discrepancyId + "," 
				+ "DISC_LINE_NO" + "=" + discrepancyLineNumber + "," 
				+ "BLOCK_ID" + "=" + blockId + "," 
				+ "CURRENT_BLOCK" + "=" + currentBlock + readOnlyParam;
		// This tag is written even when the block has no comment rows.
		outPutText.append("<IMG \"MFI_2E56E5ADA8A742B7883E2A31EB7FBA6B" + "(" + discItemParam + ").@UDV\">").append("\n");
		// Each row is a Map with the columns UPDT_USERID, TEXT_TYPE, TIME_STAMP and TEXT.
		List list = this.discrepancyItemDao
				.selectDiscItemText(discrepancyId, discrepancyLineNumber, blockId);
		if (!list.isEmpty()) {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				Map map = (Map) iterator.next();
				String userId = (String) map.get("UPDT_USERID");
				// Pads to a total width of 60 minus the id length, not to 60. For example, a
				// 6-character id is padded to 54, adding 48 spaces. Ids of 30 or more characters
				// get no padding. userId must be non-null here.
				String paddedUserId = StringUtils.rightPad(userId, (60 - userId.length()));
				// itemText holds the processed TEXT_TYPE column, not the TEXT column, and it is
				// sent as the TEXT_TYPE parameter.
				String itemText = this.discrepancy.replaceAllTextObjects((String) map.get("TEXT_TYPE"));
				String udvParams = discItemParam + "," + "TEXT_TYPE" + "=" + itemText;
				// The formatted date is padded on the right to at least 20 characters, so that the
				// text columns line up.
				String timeStamp = StringUtils
						.rightPad(this.dateUtils.getAssembleTimezoneDate((Date) map.get("TIME_STAMP")), 20);
				String changeMsg = paddedUserId + timeStamp + "  ";
				outPutText.append("<S=@CHANGEMSG>" + changeMsg + "</S>")
						.append("<IMG \"MFI_CB8C233B329E4109A5488AEED1F0B3B0" + "(" + udvParams + ").@UDV\">")
						.append("\n").append((String) map.get("TEXT") + "").append("\n").append("\n");
			}
		}
		return outPutText.toString();
	}

	/**
	 * @param discrepancyDao the discrepancyDao to set
	 */
	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
		// Replaces the DAO used for every text read and write, every existence check and every
		// flag lookup in this class.
		this.discrepancyDao = discrepancyDao;
	}

	/**
	 * @param discrepancy the discrepancy to set
	 */
	public void setDiscrepancy(IDiscrepancy discrepancy) {
		// Replaces the service that supplies block modes, block info and text-object replacement
		// to every builder.
		this.discrepancy = discrepancy;
	}

	/**
	 * @param discrepancyItemDao the discrepancyItemDao to set
	 */
	public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao) {
		this.discrepancyItemDao = discrepancyItemDao;
	}

	/**
	 * @param caDao the caDao to set
	 */
	public void setCaDao(ICaDao caDao) {
		// Replaces the DAO behind the audit check that decides whether the disposition action
		// section is shown.
		this.caDao = caDao;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * @param holdDao the holdDao to set
	 */
	public void setHoldDao(IHoldDao holdDao) {
		// Replaces the hold DAO behind the rework-hold checks in the disposition action,
		// disposition instructions and final disposition action builders.
		this.holdDao = holdDao;
	}

}
