package com.alvotor.solumina.pdf.arch.block;

import com.artofsolving.jodconverter.DocumentFormatRegistry;
import com.artofsolving.jodconverter.openoffice.connection.OpenOfficeConnection;
import com.alvotor.common.PDFUtils;
import com.alvotor.common.SoluminaArchivingEnums;
import com.alvotor.solumina.pdf.arch.core.AttachmentCounter;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.ISerialOperationDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.awt.Color;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

/**
 * Represents the operations of an order with all their steps and details. This block consists of, 1. Operation
 * Summary. 2. Operation Information Notes. 3. Operation Header, Footer and Step titles. 4. Instruction titles. 5.
 * Production Parts, Complete Tools, Data Collections, Buyoffs, Illustrations, Rich Text and Standard Text.
 */
public class OperationBlock extends PDFDataBlock {
	private String languageCode;
	private String orderDisplaySequence = "";
	private int seqNo = 0;
	private Number pdfStepKey = 0;
	private int operIndex = 0;
	private int richTextNo = 1;
	private int dispBlockNo = 0;
	private IOperationDao operationDao;
	private IOrderArchivingDao orderArchivingDao;
	private ISerialOperationDao serialOperationDao;
	private IAssembleTextDao assembleTextDao;
	private OpenOfficeConnection officeConnection;
	private DocumentFormatRegistry documentFormatRegistry;
	private OrderDesc orderDesc;
	private AttachmentCounter attachmentCounter;

	public OperationBlock(PDDocument document, PDPage page, float yPosition, String languageCode, IOperationDao operationDao,
	        IOrderArchivingDao orderArchivingDao, ISerialOperationDao serialOperationDao, IAssembleTextDao assembleTextDao,
	        OpenOfficeConnection officeConnection, DocumentFormatRegistry documentFormatRegistry, OrderDesc orderDesc,
	        AttachmentCounter attachmentCounter) {
		super(document, page, yPosition);
		this.languageCode = languageCode;
		this.operationDao = operationDao;
		this.orderArchivingDao = orderArchivingDao;
		this.serialOperationDao = serialOperationDao;
		this.assembleTextDao = assembleTextDao;
		this.officeConnection = officeConnection;
		this.documentFormatRegistry = documentFormatRegistry;
		this.orderDesc = orderDesc;
		this.attachmentCounter = attachmentCounter;
	}

	@SuppressWarnings("unchecked")
	@Override
	public float generate() throws Exception {

		// Keys start at 0 so the first row always counts as an operation change; keys are compared
		// by intValue because rows may hold different Number types, for which equals would be
		// false.
		Number oldOperKey = 0;
		Number operKey = 0;
		Number oldStepKey = 0;
		Number stepKey = 0;
		String oldTextType = "";
		String textType = "";
		String stepNo = "";
		String refId = "";
		String controlType = "";
		String pdfControlType = "";
		boolean isOperKeyChanged = false;
		boolean isStepChanged = false;
		boolean isTextTypeChanged = false;
		boolean isBlockChanged = false;
		String seqStepFlag;
		Number stepSequenceNo = 0;
		String title = "";

		orderDisplaySequence = orderDesc.getDisplaySequence();
		// The page model (operations, step groups, steps, block groups) is built from the step
		// query before drawing, so rows below can look up their PDFOperation and PDFStep by key.
		PDFOrder pdfOrder = preparePdfOrder();
		PDFOperation pdfOperation = null;
		PDFStep pdfStep = null;
		PDFBlock pdfBlock = null;
		seqNo = 0;
		boolean enableOper = false;

		// Get all authored control references of the order from the database.
		List<Map<String, Object>> allAutheredControls = orderArchivingDao.selectAllAuthoredCtrls(orderDesc.getOrderId());

		// Generate operation summary
		generateOperSummaryBlock();

		// Check each authored control references present in the list.
		for (int i = 0; i < allAutheredControls.size(); i++) {

			Map<String, Object> controlInfo = allAutheredControls.get(i);

			operKey = (Number) controlInfo.get("OPER_KEY");
			stepKey = (Number) controlInfo.get("STEP_KEY");
			stepNo = (String) controlInfo.get("STEP_NO");
			refId = (String) controlInfo.get("REF_ID");
			controlType = (String) controlInfo.get("TAG_TYPE");
			textType = (String) controlInfo.get("TEXT_TYPE");

			// Only PART, TOOL and DATCOL map to the PDT group and BUYOFF maps to itself; any other
			// tag type yields "" and is matched by its raw controlType further down.
			pdfControlType = getPdfControlType(controlType);

			isOperKeyChanged = operKey.intValue() != oldOperKey.intValue();

			// Enable operation information notes when the operation key is changed,
			// generate operation information notes and operation header details
			if (isOperKeyChanged) {
				enableOper = true;
				// A new operation resets the step state, so the first row of each operation always
				// counts as a step change below.
				pdfOperation = pdfOrder.getPdfOperation(operKey);
				oldOperKey = operKey;
				seqNo = 0;

				// Operation information notes
				generateOperInfoBlock(operKey);

				// Operation header
				operIndex += 1;
				oldStepKey = 0;
				oldTextType = "";
				// Rows with step key -1 whose text type contains HEADER or is empty get the header
				// band from generateHeaderFooterOrStepTitle, since the operation change forces a
				// step change. Drawing it here only for other text types avoids printing the band
				// twice.
				if (!((StringUtils.contains(textType, "HEADER")) || (StringUtils.isEmpty(textType)))) {
					generateOperationHeader();
				}
			}

			// A step change also covers staying on step key -1 while moving from a header text
			// type to a footer one, so the footer band is drawn even though the key is unchanged.
			isStepChanged = isStepChanged(oldTextType, textType, oldStepKey, stepKey, isOperKeyChanged);

			// If the step is changed then generate a step title or points to
			// operation header or footer.
			if (isStepChanged) {

				// Operation-level footer rows share step key -1 with the header, so they are
				// looked up under -2 in the model built by preparePdfOrder.
				pdfStepKey = isFooter(stepKey, textType) ? -2 : stepKey;
				pdfStep = pdfOrder.getPdfStep(operKey, pdfStepKey);
				oldStepKey = stepKey;
				// Disposition titles are numbered per step. Two DISP blocks in one step become
				// "... Disposition Instruction 1" and "... Disposition Instruction 2".
				dispBlockNo = 1;

				seqStepFlag = (String) controlInfo.get("SEQ_STEPS_FLAG");
				stepSequenceNo = (Number) controlInfo.get("EXE_ORDER");
				title = (String) controlInfo.get("TITLE");

				// SEQ_STEPS_FLAG, EXE_ORDER and TITLE are read only when the step changes, because
				// they describe the step and not the single control row.
				generateHeaderFooterOrStepTitle(stepKey, stepNo, textType, seqStepFlag, stepSequenceNo, title);
			}

			// oldTextType is updated only when an instruction title is drawn, so rows with an
			// empty text type never reset it.
			isTextTypeChanged = !StringUtils.equals(oldTextType, textType);

			// Check text type present with instruction block has changed or not
			isBlockChanged = isInstructionBlockChanged(isStepChanged, isTextTypeChanged);

			// generate instruction title if there is a change in text type
			// Generate a suitable title for all kinds of instructions
			if (isBlockChanged && StringUtils.isNotEmpty(textType)) {

				// This reuses the local title variable; the step title read above has already been
				// drawn by this point.
				title = getAppropriateInstructionTitle(stepKey, textType);

				generateInstructionTitle(title);
				if (pdfStep != null) {
					// pdfBlock stays as it was when no step was found, and it is passed on to the
					// buyoff block.
					pdfBlock = pdfStep.getBlock(textType);
				}

				oldTextType = textType;
			}

			// generate PDTs(Parts,Tools,Data collections) based on controltype,
			// otherwise buyoff, illustration, rich text and standard text
			if (StringUtils.equals(pdfControlType, SoluminaArchivingEnums.ControlTypes.PDT.value())) {
				// Generate Production part, complete tools and data collection
				switch (controlType) {

				// Generate production part
				case "PART":
					generatePartBlock(operKey, stepKey, refId);
					break;

				// Generate complete tools
				case "TOOL":
					generateToolBlock(operKey, stepKey, refId);
					break;

				// Generate data collection block
				case "DATCOL":
					generateDataCollectionBlock(operKey, stepKey, refId);
					break;
				}
			} else if (StringUtils.equals(controlType, SoluminaArchivingEnums.ControlTypes.BUYOFF.value())) {
				// Genearate the signature
				generateBuyoffBlock(operKey, stepKey, refId, enableOper, pdfOperation, pdfStep, pdfBlock);
			}
			// Generate illustration
			else if (StringUtils.equals(controlType, "ILLUSTRATION")) {
				generateIllustrationBlock(operKey, stepKey, refId);
			} else if (StringUtils.equals(controlType, "TEXTOBJECT")) {
				// Generate the rich text block
				generateOperRichTextBlock(refId);
			} else if (StringUtils.equals(controlType, "STDTEXT")) {
				// Generate the standard text
				generateStandardTextBlock(operKey, stepKey, refId, textType);
			}
		}

		return yPosition;
	}

	/**
	 * Maps a tag type to the group used for dispatch. Returns "" for tags outside BUYOFF, DATCOL,
	 * PART and TOOL.
	 */
	private String getPdfControlType(String controlType) {
		String pdfControlType = "";
		if (StringUtils.equals(controlType, SoluminaArchivingEnums.ControlTypes.BUYOFF.value()))
			pdfControlType = SoluminaArchivingEnums.ControlTypes.BUYOFF.value();
		else if (StringUtils.equals(controlType, SoluminaArchivingEnums.ControlTypes.DATCOL.value())
		        || StringUtils.equals(controlType, SoluminaArchivingEnums.ControlTypes.PART.value())
		        || StringUtils.equals(controlType, SoluminaArchivingEnums.ControlTypes.TOOL.value()))
			pdfControlType = SoluminaArchivingEnums.ControlTypes.PDT.value();
		return pdfControlType;
	}

	private boolean isInstructionBlockChanged(boolean isStepChanged, boolean isTextTypeChanged) {
		boolean isBlockChanged;
		isBlockChanged = isStepChanged || isTextTypeChanged;
		return isBlockChanged;
	}

	/**
	 * True when the numeric step key differs, when an operation-level header row is followed by a
	 * footer row, or when the operation changed.
	 */
	private boolean isStepChanged(String oldTextType, String textType, Number oldStepKey, Number stepKey,
	        boolean isOperKeyChanged) {
		boolean isStepChanged;
		isStepChanged = oldStepKey.intValue() != stepKey.intValue()
		        || (isHeader(oldStepKey, oldTextType) && isFooter(stepKey, textType)) || isOperKeyChanged;
		return isStepChanged;
	}

	/**
	 * Step key -1 gives an "Operation ..." prefix and any other key gives "Step ...". Labels go
	 * through getPdfLabel, so the words may be translated. A text type matching none of DISP, QA
	 * or PLANNING leaves only the prefix plus a space. For DISP this also advances dispBlockNo as
	 * a side effect.
	 */
	private String getAppropriateInstructionTitle(Number stepKey, String textType) {
		String title;
		title = (stepKey.intValue() == -1 ? PDFUtils.getPdfLabel("Operation") : PDFUtils.getPdfLabel("Step")) + " ";
		if (StringUtils.contains(textType, "DISP")) {
			title += PDFUtils.getPdfLabel("Disposition Instruction") + " " + dispBlockNo++;
		} else if (StringUtils.contains(textType, "QA")) {
			title += PDFUtils.getPdfLabel("Inspection Instructions");
		} else if (StringUtils.contains(textType, "PLANNING")) {
			title += PDFUtils.getPdfLabel("Planning Instructions");
		}
		return title;
	}

	/**
	 * Step key -1 marks operation-level text; HEADER in the text type separates the header from
	 * the footer.
	 */
	private boolean isHeader(Number stepKey, String textType) {
		return stepKey.intValue() == -1 && StringUtils.contains(textType, "HEADER");
	}

	/**
	 * Any operation-level text type without HEADER is treated as footer, including an empty one.
	 */
	private boolean isFooter(Number stepKey, String textType) {
		return stepKey.intValue() == -1 && !StringUtils.contains(textType, "HEADER");
	}

	/**
	 * The title is drawn as a table with a single zero-height row, so only its caption takes space
	 * on the page.
	 */
	private void generateInstructionTitle(String title) throws IOException {
		table = tableGenerator.createTable(title, document, page, yPosition, false);
		table.createRow(0);
		drawTableAndSetPositionOnPage(table);
	}

	/**
	 * Builds the order model in one pass over rows sorted by operation, PDF step key and text
	 * type. Groups are opened only on key changes, so unsorted rows would split one step into
	 * several groups.
	 */
	@SuppressWarnings("unchecked")
	public PDFOrder preparePdfOrder() throws IOException {
		Number operKey;
		Number pdfStepKey;
		String textType;
		Number pdfStepExeOrder;
		String seqStepFlag;
		Date actStartDate;
		Date actEndDate;
		boolean isStepChanged;
		boolean isOperKeyChanged;
		boolean isTextTypeChanged;
		PDFOrder pdfOrder = new PDFOrder(orderDesc.getOrderId());
		PDFOperation pdfOper = null;
		PDFOperation oldPdfOper = null;
		PDFStepGroup pdfStepGroup = null;
		PDFStep pdfStep = null;
		PDFBlock pdfBlock = null;
		PDFBlockGroup pdfBlockGroup = null;

		Number oldOperKey = 0;
		Number oldPdfStepKey = 0;
		String oldTextType = "";
		int stepGroupNo = 0;
		int blockGroupNo = 0;
		Number oldStepExeOrder = 0;

		List<Map<String, Object>> steps = orderArchivingDao.selectOperationSteps(orderDesc.getOrderId());

		for (int i = 0; i < steps.size(); i++) {
			Map<String, Object> stepInfo = steps.get(i);
			operKey = (Number) stepInfo.get("OPER_KEY");
			pdfStepKey = (Number) stepInfo.get("PDF_STEP_KEY");
			textType = (String) stepInfo.get("TEXT_TYPE");

			pdfStepExeOrder = (Number) stepInfo.get("EXE_ORDER");
			seqStepFlag = (String) stepInfo.get("SEQ_STEPS_FLAG");

			actStartDate = (Date) stepInfo.get("ACTUAL_START_DATE");
			actEndDate = (Date) stepInfo.get("ACTUAL_END_DATE");

			// Both keys are compared by intValue, like in generate.
			isOperKeyChanged = operKey.intValue() != oldOperKey.intValue();

			// If operation is changed then,
			// 1.Create new operation.
			// 2.Add created operation to the order listing.
			// 3.Update the successor and predecessor details of the operation
			// 4.Reset oldStepExeOrder to -1, stepGroupNo to 0 and set oldOperKey as current operKey
			if (isOperKeyChanged) {
				pdfOper = new PDFOperation(orderDesc.getOrderId(), operKey, actStartDate != null ? actStartDate.getTime()
				        : 0, actEndDate != null ? actEndDate.getTime() : 0);
				pdfOrder.addOperation(pdfOper);
				// This must run after addOperation. In AUTO_SERIAL mode it links the previous
				// operation to this one, so oldPdfOper is updated only afterwards.
				addOperRelatedNodesDetails(oldPdfOper, pdfOper, operKey, pdfStepExeOrder, orderDisplaySequence);
				oldOperKey = operKey;
				oldPdfOper = pdfOper;
				// -1 makes the first step of an operation differ from any real execution order.
				// Group 0 is opened just below by the operation-change branch.
				oldStepExeOrder = NumberUtils.INTEGER_MINUS_ONE;
				stepGroupNo = 0;
			}

			isStepChanged = pdfStepKey.intValue() != oldPdfStepKey.intValue();

			// Create a new pdf step when
			// 1.there is a change in pdf step key of an particular operation or
			// 2.there is a change in the operation key
			if (needToCreateNewPdfStep(isOperKeyChanged, isStepChanged)) {

				// Check if operation is changed , if so create a new step group and add it to the respective operation
				if (isOperKeyChanged) {
					// The first step of every operation opens step group 0 without checking the
					// increment rule.
					pdfStepGroup = createAndAddNewStepGroupToOper(pdfOper, operKey, stepGroupNo);
				}
				// Else if needToIncrementStepGroupNo method returns true then
				// 1.increment number of step group count by 1
				// 2.create new step group and add it to the respective operation
				else if (needToIncrementStepGroupNo(oldPdfStepKey, oldStepExeOrder, pdfStepKey, pdfStepExeOrder,
				        seqStepFlag)) {
					stepGroupNo += 1;
					pdfStepGroup = createAndAddNewStepGroupToOper(pdfOper, operKey, stepGroupNo);
				}

				// create a new step and add it to the step group
				pdfStep = new PDFStep(orderDesc.getOrderId(), operKey, stepGroupNo, pdfStepKey);
				pdfStepGroup.addStep(pdfStep);
				oldPdfStepKey = pdfStepKey;
				// The execution order is remembered per step. A later sequential step with a
				// different EXE_ORDER then starts a new group.
				oldStepExeOrder = pdfStepExeOrder;
				// Block group numbering restarts at 0 for each step.
				blockGroupNo = 0;
			}

			isTextTypeChanged = !StringUtils.equals(oldTextType, textType);

			// If text type is changed and other changes like operKey, stepKey is not there then,
			// 1.Increment the block group no count by 1
			// 2.create new block group and add it to the respective step
			// else if there is a change in step key or operation key then,
			// 1.Create new block group and add it to the respective step
			if (needToCreateNewPdfBlock(isOperKeyChanged, isStepChanged, isTextTypeChanged)) {

				// The first block of a new step or operation opens block group 0.
				if (isOperKeyChanged || isStepChanged) {
					pdfBlockGroup = createAndAddNewBlockGroupToStep(pdfStep, operKey, pdfStepKey, blockGroupNo);
				}
				// else increment blockGroupNo and start a new block group,
				// unless consecutive disposition blocks follow each other
				else if (!checkIfMultipleDispBlocks(oldTextType, textType, isOperKeyChanged, isStepChanged)) {
					blockGroupNo += 1;
					pdfBlockGroup = createAndAddNewBlockGroupToStep(pdfStep, operKey, pdfStepKey, blockGroupNo);
				}

				// The block carries the current blockGroupNo, so both DISP blocks in a run report
				// the same group.
				pdfBlock = new PDFBlock(operKey, pdfStepKey, textType, blockGroupNo);
				pdfBlockGroup.addBlock(pdfBlock);

				oldTextType = textType;
			}
		}
		return pdfOrder;
	}

	/**
	 * Evaluated as (flag "Y" and EXE_ORDER differs) or new key < 0 or (old key -1 and new key >
	 * 0). Examples: sequential steps at EXE_ORDER 1 then 2 start a new group. Any negative key,
	 * such as -1, always starts one. Leaving the operation-level key -1 for a real step also
	 * starts one. A flag other than "Y" keeps steps with differing orders together.
	 */
	public boolean needToIncrementStepGroupNo(Number oldStepKey, Number oldStepExeOrder, Number pdfStepKey,
	        Number pdfStepExeOrder, String seqStepFlag) {
		return StringUtils.equals(seqStepFlag, "Y") && oldStepExeOrder.intValue() != pdfStepExeOrder.intValue()
		        || pdfStepKey.intValue() < 0 || (oldStepKey.intValue() == -1 && pdfStepKey.intValue() > 0);
	}

	/**
	 * Text type changes count here too. Whether a new group is opened is decided by the caller.
	 */
	public boolean needToCreateNewPdfBlock(boolean isOperKeyChanged, boolean isStepChanged, boolean isTextTypeChanged) {
		return isOperKeyChanged || isStepChanged || isTextTypeChanged;
	}

	public boolean needToCreateNewPdfStep(boolean isOperKeyChanged, boolean isStepChanged) {
		return isOperKeyChanged || isStepChanged;
	}

	private PDFStepGroup createAndAddNewStepGroupToOper(PDFOperation pdfOper, Number operKey, int stepGroupNo) {
		PDFStepGroup pdfStepGroup;
		pdfStepGroup = new PDFStepGroup(orderDesc.getOrderId(), operKey, stepGroupNo);
		pdfOper.addStepGroup(pdfStepGroup);
		return pdfStepGroup;
	}

	private PDFBlockGroup createAndAddNewBlockGroupToStep(PDFStep pdfStep, Number operKey, Number stepKey,
	        int blockGroupNo) {
		PDFBlockGroup pdfBlockGroup;
		pdfBlockGroup = new PDFBlockGroup(operKey, stepKey, blockGroupNo);
		pdfStep.addBlockGroup(pdfBlockGroup);
		return pdfBlockGroup;
	}

	/**
	 * True only for two DISP text types in a row within the same operation and step.
	 */
	private boolean checkIfMultipleDispBlocks(String oldTextType, String textType, boolean isOperKeyChanged,
	        boolean isStepChanged) {
		return StringUtils.contains(oldTextType, "DISP") && StringUtils.contains(textType, "DISP") && !isOperKeyChanged
		        && !isStepChanged;
	}

	/**
	 * Fills the operation's flow links. Predecessors are loaded for every display sequence. Level
	 * operations and successors are loaded only for EXECUTION_ORDER and FLOW_DIAGRAM. In
	 * AUTO_SERIAL each operation is chained to the one before it.
	 */
	@SuppressWarnings("unchecked")
	public void addOperRelatedNodesDetails(PDFOperation oldOper, PDFOperation oper, Number operKey, Number exeOrder,
	        String displaySequence) throws IOException {

		// Here we are getting the predecessor node details from database
		List<Map<String, Object>> predNodeList = orderArchivingDao.selectPredecessorNodes(orderDesc.getOrderId(),
		        operKey, NumberUtils.INTEGER_MINUS_ONE, "Operation");

		// Total number of predecessor nodes
		Number predecessorNodeCount = predNodeList.size();

		// Set the total no of predecessor nodes to the operation
		oper.setPredecessorNodesCount(predecessorNodeCount.intValue());

		// Add the nodes to the operation predecessor list
		for (int i = 0; i < predNodeList.size(); i++) {
			Map<String, Object> predOperationMap = predNodeList.get(i);

			// Get the predecessor operation from the map
			Number predOperationKey = (Number) predOperationMap.get("OPER_KEY");

			// Add the predecessor operation to the operation predecessor list

			oper.addPredOper(predOperationKey);
		}

		// Same-level operations and successors are looked up by execution order and step key -1,
		// meaning at operation level.
		if (StringUtils.equals(displaySequence, SoluminaArchivingEnums.DisplaySequence.EXECUTION_ORDER.value())
		        || StringUtils.equals(displaySequence, SoluminaArchivingEnums.DisplaySequence.FLOW_DIAGRAM.value())) {

			// Get all the operations present at the same execution order
			List<Map<String, Object>> opersWithSameExecOrder = orderArchivingDao.selectOpersWithSameExecOrder(
			        orderDesc.getOrderId(), operKey, exeOrder);

			// Set number of same order executed operations to the operation
			oper.setLevelOperCounts(opersWithSameExecOrder.size());

			// Iterate all the operations executed at the same order and add them
			// into its range

			for (int i = 0; i < opersWithSameExecOrder.size(); i++) {
				Map<String, Object> opersWithSameExecOrderIteratorMap = opersWithSameExecOrder.get(i);
				// Get the operation from the map
				Number sameLevelOperationKey = (Number) opersWithSameExecOrderIteratorMap.get("OPER_KEY");

				// Add the operation to the same order range collection
				oper.addLevelOper(sameLevelOperationKey);
			}

			// List the next operations related to that particular operation
			// based on the order execution by tracking the successor nodes.

			List<Map<String, Number>> successorOperationList = serialOperationDao.selectSuccessorNodes(
			        orderDesc.getOrderId(), operKey, NumberUtils.INTEGER_MINUS_ONE, "Operation");

			// Total number of successor nodes
			Number successorNodesCount = successorOperationList.size();

			// Set the successor node count to the operation
			oper.setSuccessorNodesCount(successorNodesCount.intValue());

			// Add the next operations to the operation
			for (int i = 0; i < successorOperationList.size(); i++) {
				Map<String, Number> successorOperationMap = successorOperationList.get(i);
				// Get the successor operation key
				Number successorOperationKey = successorOperationMap.get("OPER_KEY");
				// Add the successor operation into next operation list
				oper.addNextOper(successorOperationKey);
			}
		} else if (StringUtils.equals(displaySequence, SoluminaArchivingEnums.DisplaySequence.AUTO_SERIAL.value())
		        && oldOper != null) {
			// Next operation node will be added to the respective operation
			oldOper.setSuccessorNodesCount(1);
			// In AUTO_SERIAL the successor is set on the previous operation once the next one is
			// seen. The last operation therefore gets none from here, and the first one is skipped
			// while oldOper is null.
			oldOper.addNextOper(operKey);
		} else if (StringUtils.equals(displaySequence, SoluminaArchivingEnums.DisplaySequence.AUTO_PARALLEL.value())) {
			// No successor nodes for the operation
			oper.setSuccessorNodesCount(0);

			// No same order operations for the operation
			oper.setLevelOperCounts(0);
		}
	}

	@SuppressWarnings("unchecked")
	private void generateOperSummaryBlock() throws Exception {

		// Step key -1 selects operation-level information, giving one summary row per operation.
		List<Map<String, Object>> operInfoList = orderArchivingDao.selectOperationInformation(orderDesc.getOrderId(),
		        NumberUtils.INTEGER_MINUS_ONE);

		Row row;

		final Color HEADER_COLOR = SoluminaArchivingEnums.PdfColors.COL_HEADER_COLOR.value();

		final float FONT_SIZE = 6;

		// The widths add up to the unit count: 1 for Oper No, 1 for Status and 8 for Title makes
		// 10 units.
		int columnCount = 10;

		float unitColumnWidth = getUnitColumnWidth(columnCount);

		generateOrderAndOperTitle(PDFUtils.getPdfLabel("Operation Summary"));

		table = tableGenerator.createTable("", document, page, yPosition, false);

		// Creating header row
		row = table.createRow(12f);
		// Marking the first row as header lets the table generator handle it separately from the
		// content rows.
		table.setHeader(row);

		// Create a styled cell for Oper No
		createStyledCellForRow(row, unitColumnWidth,
		        PDFUtils.getPdfLabel("Oper No"),
				HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"), FONT_SIZE);

		// Create a styled cell for Status
		createStyledCellForRow(row, unitColumnWidth,
		        PDFUtils.getPdfLabel("Status"),
				HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"), FONT_SIZE);

		// Create a styled cell for Title
		createStyledCellForRow(row, unitColumnWidth * 8,
		        PDFUtils.getPdfLabel("Title"),
				HEADER_COLOR, PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf"), FONT_SIZE);

		// Creating content row
		for (Map<String, Object> operInfoMap : operInfoList) {

			row = table.createRow(12f);

			// Create a simple cell for Oper No content
			createSimpleCellForRow(row, unitColumnWidth, (String) operInfoMap.get("OPER_NO"));

			// Create a simple cell for Status content
			createSimpleCellForRow(row, unitColumnWidth, (String) operInfoMap.get("OPER_STATUS"));

			// Create a simple cell for Title content
			createSimpleCellForRow(row, unitColumnWidth * 8,
			        StringUtils.defaultIfEmpty((String) operInfoMap.get("TITLE"), ""));
		}

		drawTableAndSetPositionOnPage(table);
	}

	@SuppressWarnings("unchecked")
	private void generateOperInfoBlock(Number operKey) throws Exception {
		// Sub-blocks start at the current y position; setNewYpositionAndPage takes the page and
		// position they end on.
		OperInfoBlock operInfoBlock = new OperInfoBlock(document, page, yPosition, orderDesc.getOrderId(), operKey,
		        operIndex, orderDisplaySequence, operationDao, orderArchivingDao);

		setNewYpositionAndPage(operInfoBlock);
	}

	/**
	 * Generates the header or footer or step title and updates the y axis position
	 * 
	 * @param stepKey
	 *            - Operation step key
	 * @param stepNo
	 *            - Operation step no
	 * @param textType
	 *            - Operation step text type
	 * @param seqStepFlag
	 *            - If set to "Y", the step sequence number is shown in the title
	 * @param stepSequenceNo
	 *            - Step sequence number
	 * @param title
	 *            - Step title
	 * @throws Exception
	 */
	private void generateHeaderFooterOrStepTitle(Number stepKey, String stepNo, String textType, String seqStepFlag,
	        Number stepSequenceNo, String title) throws Exception {

		// If step key is equals to -1 and textype starts with HEADER or is empty then generate operation header
		if (stepKey.intValue() == -1 && ((StringUtils.indexOf(textType, "HEADER") == 0) || isBlankOperation(textType))) {

			// Generate operation header title
			generateOperationHeader();
		}
		// If step key is equals to -1 and textype not contains HEADER then generate operation footer
		else if (stepKey.intValue() == -1 && !StringUtils.contains(textType, "HEADER")) {

			// Generate operation footer title
			generateOperationFooter();
		}
		// Generate step title
		else {

			// Any row whose step key is not -1 gets a step title.
			generateStepTitle(stepNo, seqStepFlag, stepSequenceNo, title);
		}
	}

	private boolean isBlankOperation(String textType) {
		return StringUtils.isEmpty(textType);
	}

	/**
	 * Generate operation header title and updates the y axis position
	 * 
	 * @throws Exception
	 */
	private void generateOperationHeader() throws Exception {

		TitleBandBlock titleBandClock = new TitleBandBlock(document, page, yPosition,
		        PDFUtils.getPdfLabel("Operation Header"), SoluminaArchivingEnums.PdfColors.TITLE_COLOR.value());

		setNewYpositionAndPage(titleBandClock);
	}

	/**
	 * Generate operation footer title and updates the y axis position
	 * 
	 * @throws Exception
	 */
	private void generateOperationFooter() throws Exception {

		TitleBandBlock titleBandClock = new TitleBandBlock(document, page, yPosition,
		        PDFUtils.getPdfLabel("Operation Footer"), SoluminaArchivingEnums.PdfColors.TITLE_COLOR.value());

		setNewYpositionAndPage(titleBandClock);
	}

	/**
	 * Generates the title of the step and updates the y axis position
	 * 
	 * @param stepNo
	 *            - Operation step no
	 * @param stepSequenceFlag
	 *            - If set to "Y", the step sequence number is shown in the title
	 * @param stepSequenceNo
	 *            - Step sequence number
	 * @param title
	 *            - Step title
	 * @throws Exception
	 */
	private void generateStepTitle(String stepNo, String stepSequenceFlag, Number stepSequenceNo, String title)
	        throws Exception {
		// Example: flag "Y" with sequence 3 gives " (Seq. 3)". The full band then reads "Step : 10
		// (Seq. 3) - Drill". With no title, the " - " part is dropped.
		String sequenceNoText = "Y".equals(stepSequenceFlag) && stepSequenceNo != null ? " ("
		        + PDFUtils.getPdfLabel("Seq.") + " " + stepSequenceNo.intValue() + ")" : "";

		TitleBandBlock titleBandClock = new TitleBandBlock(document, page, yPosition, PDFUtils.getPdfLabel("Step")
		        + " : " + (stepNo.toString() + sequenceNoText + (StringUtils.isEmpty(title) ? "" : " - " + title)),
		        SoluminaArchivingEnums.PdfColors.TITLE_COLOR.value());

		setNewYpositionAndPage(titleBandClock);
	}

	/**
	 * Generate Production Part block and updates the position in the page
	 * 
	 * @param operKey
	 *            - Operation key
	 * @param stepKey
	 *            - Operation step key
	 * @param refId
	 *            - control reference id
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void generatePartBlock(Number operKey, Number stepKey, String refId) throws Exception {

		PartBlock partBlock = new PartBlock(document, page, yPosition, orderDesc, operKey, stepKey, refId,
		        orderArchivingDao);

		setNewYpositionAndPage(partBlock);
	}

	/**
	 * Generate Complete Tool block and updates the position in the page
	 * 
	 * @param operKey
	 *            - Operation key
	 * @param stepKey
	 *            - Operation step key
	 * @param refId
	 *            - control reference id
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void generateToolBlock(Number operKey, Number stepKey, String refId) throws Exception {

		ToolBlock toolBlock = new ToolBlock(document, page, yPosition, orderDesc, operKey, stepKey, refId,
		        orderArchivingDao);

		setNewYpositionAndPage(toolBlock);
	}

	/**
	 * Generate data collection block and updates the position in the page
	 * 
	 * @param operKey
	 *            - Operation key
	 * @param stepKey
	 *            - Operation step key
	 * @param refId
	 *            - control reference id
	 * @throws Exception
	 */
	private void generateDataCollectionBlock(Number operKey, Number stepKey, String refId) throws Exception {

		DataCollectionBlock dcBlock = new DataCollectionBlock(document, page, yPosition, orderDesc, operKey, stepKey,
		        refId, orderArchivingDao, attachmentCounter);

		setNewYpositionAndPage(dcBlock);
	}

	/**
	 * Generate Signature block and updates the position in the page
	 * 
	 * @param operKey
	 *            - Operation key
	 * @param stepKey
	 *            - Operation step key
	 * @param refId
	 *            - control reference id
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void generateBuyoffBlock(Number operKey, Number stepKey, String refId, boolean enableOper,
	        PDFOperation pdfOperation, PDFStep pdfStep, PDFBlock pdfBlock) throws Exception {

		BuyoffBlock buyoffBlock = new BuyoffBlock(document, page, yPosition, orderDesc, operKey, stepKey, refId,
		        orderArchivingDao);

		setNewYpositionAndPage(buyoffBlock);
	}

	/**
	 * Generate Illustration block and updates the position in the page
	 * 
	 * @param operKey
	 *            - Operation key
	 * @param stepKey
	 *            - Operation step key
	 * @param refId
	 *            - control reference id
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void generateIllustrationBlock(Number operKey, Number stepKey, String refId) throws Exception {

		OperationIllustrationBlock operationIllustrationBlock = new OperationIllustrationBlock(document, page,
		        yPosition, orderDesc, operKey, stepKey, refId, orderArchivingDao, attachmentCounter);

		setNewYpositionAndPage(operationIllustrationBlock);
	}

	/**
	 * Generate Rich Text block and updates the position in the page
	 * 
	 * @param refId
	 *            - control reference id
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected void generateOperRichTextBlock(String refId) throws Exception {

		// richTextNo is never reset, so rich text names run on across all operations: "Operation
		// Rich Text_1", "_2", and so on.
		generateRichTextBlock(refId, languageCode, "Operation Rich Text_" + richTextNo, assembleTextDao,
		        officeConnection, documentFormatRegistry, attachmentCounter);
		richTextNo++;
	}

	/**
	 * Generate Standard Text block and updates the position in the page
	 * 
	 * @param operKey
	 *            - Operation key
	 * @param stepKey
	 *            - Operation step key
	 * @param refId
	 *            - control reference id
	 * @param textType
	 *            - Operation step text type
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void generateStandardTextBlock(Number operKey, Number stepKey, String refId, String textType)
	        throws Exception {

		OperationStandardTextBlock operationStandardTextBlock = new OperationStandardTextBlock(document, page,
		        yPosition, orderDesc, refId, orderArchivingDao, operKey, stepKey, languageCode, assembleTextDao,
		        officeConnection, documentFormatRegistry, textType, attachmentCounter);

		setNewYpositionAndPage(operationStandardTextBlock);
	}

}
