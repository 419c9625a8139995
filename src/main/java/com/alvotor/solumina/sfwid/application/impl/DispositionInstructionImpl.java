/*
 * Drives the disposition-instruction step of a discrepancy line. It validates the chosen
 * instruction type, then creates, reuses or releases a disposition order and starts or reuses an
 * order alteration. It links the order and alteration back to the discrepancy item and opens a
 * dialog or manufacturing tool. startInstrDispositionPre validates and, for same-order types,
 * calls startInstrDisposition, which cleans up a previous disposition order;
 * executeByDispInstrType then picks the target order and executeForAlteringSameOrder picks the
 * alteration. The class keeps no state beyond its injected collaborators, and helpers pass results
 * through return values and one-element arrays used as output slots.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IDiscrepancyState;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfqa.dao.impl.DiscrepancyDaoImpl;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderAssembleText;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IDispositionInstruction;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.ISerialInsert;
import com.alvotor.solumina.sfwid.application.ISerialItems;
import com.alvotor.solumina.sfwid.application.ISfwidOrder;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class DispositionInstructionImpl implements IDispositionInstruction {

    /**
     * Every use of this logger is inside a catch block: empty or oddly sized database lookups, and
     * exceptions swallowed while auto-completing alterations, are recorded here instead of
     * stopping the flow.
     */
    private final Log logger = LogFactory.getLog(DispositionInstructionImpl.class);

    @Reference
    private IDiscrepancyCancel discrepancyCancel;
    /**
     * The discrepancy DAO is injected like the other collaborators, and setDiscrepancyDao at the
     * end of the class can replace it with a DiscrepancyDaoImpl instance.
     */
    @Reference
    private IDiscrepancyDao discrepancyDao;
    @Reference
    private IOrderDao orderDao;
    /**
     * Starts as null until injection fills it. It is read only in getWorkFlowForDiscrepancy, to
     * test whether an order or operation alteration exists on an order.
     */
    @Reference
    private IHtReferenceTextDao htReferenceTextDao = null;
    @Reference
    private IMessage message;
    @Reference
    private IDispositionDao dispositionDao;
    @Reference
    private IDiscrepancyState discrepancyState;
    /**
     * Collaborator for the disposition housekeeping steps used throughout:
     * checkDispExecutionStarted, removeDisposition, checkChangeOk, getTextType and insertText.
     */
    @Reference
    private ICircularDependencyLeaf6 circularDependencyLeaf6;
    /**
     * Wraps values placed into the comma-separated dialog parameter strings. wrapUtils further
     * down has the same type and wraps the item fields of the work-order creation dialog.
     */
    @Reference
    private IWrapUtils valueWrapper;
    @Reference
    private IOperationDao operationDao;
    @Reference
    private ISerialDao serialDao;
    @Reference
    private IValidator validator;
    @Reference
    private IDateUtils dateUtils;
    @Reference
    private IDiscrepancyItemDao discrepancyItemDao;
    @Reference
    private IParse parse;
    @Reference
    private IDocumentTypeDao documentTypeDao;
    @Reference
    private IOrderDetails orderDetails;
    @Reference
    private IInspectionOrderAssembleText inspectionOrderAssembleText;
    @Reference
    private IEvent event;
    @Reference
    private IAlterationDao alterationDao;
    @Reference
    private IDisposition disposition;
    @Reference
    private IDiscrepancy discrepancy;
    @Reference
    private IWrapUtils wrapUtils;
    /**
     * Used at the start of both startInstrDisposition overloads to turn the caller's order number
     * into the number every later check uses. The same-order paths call it with null.
     */
    @Reference
    private IAutoNumberGenerator orderNumberGenerator;
    @Reference
    private IItem item;
    @Reference
    private IAsWorkedItemMain asWorkedItem;
    @Reference
    private ISfwidOrder sfwidOrder;
    @Reference
    private ISerialItems serialItems;
    @Reference
    private ILot lot;
    @Reference
    private IOrderAlteration orderAlteration;
    @Reference
    private ISerialInsert serialInsert;

    /** {@inheritDoc} */
    @Override
    public void startInstrDispositionPre(String discrepancyId,
            Number discrepancyLineNumber, String dispositionInstructionType,
            String blockType, String workFlow) {

        String dispositionType;
        Number affectedQuantity;
        String rejectComponentFlag;
        String orderId;
        String serialFlag;
        String discLineStatus;
        String dispositionInstrType;
        String discrepancyType;

        // Decides whether the disposition action section is scrolled into view at the end. It
        // stays true for SQA and Audit lines and for a standard type that matches none of the
        // branches below. New, Existing Work Order and the two same-order types clear it, and
        // append types take the value returned by appendToOperationDispInstruction.
        boolean scrollToDispAction = true;

        // The discrepancy queue privilege is checked before anything is read or written, so an
        // unauthorised user changes nothing.
        discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId,
                discrepancyLineNumber);

        // Read input values
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

        Map discrepancyItemInformationMap = discrepancyDao.selectDiscrepancyItemInformation2(
                discrepancyId, discrepancyLineNumber);
        // These are the stored values of the discrepancy line. DISP_INSTR_TYPE is the instruction
        // type already saved on the item, while the dispositionInstructionType argument is the
        // newly chosen one; comparing the two tells whether the user is changing the type.
        dispositionType = (String) discrepancyItemInformationMap.get("DISP_TYPE");
        affectedQuantity = (Number) discrepancyItemInformationMap.get("AFFECTED_QTY");
        rejectComponentFlag = (String) discrepancyItemInformationMap.get("REJECT_COMPONENT_FLAG");
        orderId = (String) discrepancyItemInformationMap.get("ORDER_ID");
        serialFlag = (String) discrepancyItemInformationMap.get("SERIAL_FLAG");
        discLineStatus = (String) discrepancyItemInformationMap.get("DISC_LINE_STATUS");
        dispositionInstrType = (String) discrepancyItemInformationMap.get("DISP_INSTR_TYPE");
        discrepancyType = (String) discrepancyItemInformationMap.get("DISC_TYPE");

        // An alteration lock on the assigned order blocks both Alter Existing Instructions and any
        // append type. The append test upper-cases first, so 'Append to Operation' becomes 'APPEND
        // TO OPERATION' and matches. The check only runs when the line has an order.
        if ((StringUtils.equalsIgnoreCase(dispositionInstructionType,
                "Alter Existing Instructions") || StringUtils.contains(
                StringUtils.upperCase(dispositionInstructionType), "APPEND"))
                && StringUtils.isNotEmpty(orderId)) {
            Map orderInfoMap = orderDao.selectOrderDescription(orderId);
            String alterationLocked = (String) orderInfoMap.get("ALTER_LOCKED");
            if (SoluminaUtils.stringEquals(alterationLocked, "Y")) {
                String orderNo = (String) orderInfoMap.get("ORDER_NO");
                // The order number, not its id, goes into the message so the user can recognise
                // the locked order.
                message.raiseError("MFI_C0FDA1D0112E44BDB390FA9B85657052", orderNo);
            }
        }

        // The discrepancy's instruction type chooses the path. Anything other than SQA or AUDIT
        // takes the standard validations and dispatch. SQA and AUDIT lines only check that their
        // disposition type permits disposition instructions.
        String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
        if (!SoluminaUtils.stringEquals(instructionType, "SQA")
                && !SoluminaUtils.stringEquals(instructionType,
                        StringUtils.upperCase("Audit"))) {
            // standard/other disc types

            // Other Validations
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            validateDiscrepancyInformation(discrepancyId, discrepancyLineNumber,
                    dispositionInstructionType, dispositionType, orderId,
                    discLineStatus, discrepancyType);

            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            if (SoluminaUtils.stringEquals(rejectComponentFlag, "Y") && !StringUtils.contains(
                    StringUtils.upperCase(dispositionInstructionType),
                    StringUtils.upperCase("New"))) {
                // Lines that reject components have each rejected component compared against the
                // order before any type other than a New one proceeds. A component row supplies
                // item, reference designator and data-collection id, which select the matching
                // serial and operation rows on the order.
                List discrepancyComponentInformationList = dispositionDao.selectDiscrepancyComponentInformation(
                        discrepancyId, discrepancyLineNumber);
                Iterator discrepancyComponentInformationListIterator = discrepancyComponentInformationList.listIterator();

                while (discrepancyComponentInformationListIterator.hasNext()) {
                    Map discrepancyComponentInformationMap = (Map) discrepancyComponentInformationListIterator.next();
                    String itemId = (String) discrepancyComponentInformationMap.get("ITEM_ID");
                    String referenceDesignator = (String) discrepancyComponentInformationMap.get("REF_DES");
                    String partDataCollectionId = (String) discrepancyComponentInformationMap.get("PART_DAT_COL_ID");

                    // Without an assigned order there is nothing to compare against, so the
                    // component check is skipped for every component.
                    if (StringUtils.isNotEmpty(orderId)) {
                        List  serialOperationPartInformationList = discrepancyDao.selectSerialOperationPartInformation(
                                orderId, itemId, referenceDesignator,
                                partDataCollectionId);
                        Iterator serialOperationPartInformationIterator = serialOperationPartInformationList.listIterator();

                        while (serialOperationPartInformationIterator.hasNext()) {

                            Map serialOperationPartInformationMap = (Map) serialOperationPartInformationIterator.next();
                            Number operationKey = (Number) serialOperationPartInformationMap.get("OPER_KEY");
                            String serialId = (String) serialOperationPartInformationMap.get("SERIAL_ID");
                            String lotId = (String) serialOperationPartInformationMap.get("LOT_ID");
                            Number plannedItemQuantity = (Number) serialOperationPartInformationMap.get("PLND_ITEM_QTY");

                            // Stays null when either quantity is missing, and a null difference
                            // skips the shortfall check for that row.
                            Number difference = null;
                            // For a non-serialized line (SERIAL_FLAG N) the planned quantity comes
                            // from getLotPlannedQuantity for the row's lot. For serialized lines
                            // the planned item quantity of the row is used as it stands.
                            if (SoluminaUtils.stringEquals(serialFlag, "N")) {
                                Number actualQuantity = discrepancyState.getActualQuantity(
                                        orderId,
                                        operationKey,
                                        NumberUtils.INTEGER_MINUS_ONE,
                                        serialId,
                                        lotId,
                                        itemId,
                                        referenceDesignator,
                                        partDataCollectionId);
                                Number lotPlannedQuantity = lot.getLotPlannedQuantity(
                                        orderId, lotId,
                                        plannedItemQuantity, null);
                                if (actualQuantity != null && lotPlannedQuantity != null) {
                                    difference = actualQuantity.doubleValue() - lotPlannedQuantity.doubleValue();
                                }

                            } else {
                                Number actualQuantity = discrepancyState.getActualQuantity(
                                        orderId,
                                        operationKey,
                                        NumberUtils.INTEGER_MINUS_ONE,
                                        serialId,
                                        lotId,
                                        itemId,
                                        referenceDesignator,
                                        partDataCollectionId);
                                if (actualQuantity != null && plannedItemQuantity != null) {
                                    difference = actualQuantity.doubleValue() - plannedItemQuantity.doubleValue();
                                }
                            }

                            // Shortfall check: an actual 3 against a planned 5 gives -2 and raises
                            // MFI_600. intValue truncates toward zero, so a difference of -0.5
                            // becomes 0 and passes.
                            if (difference != null && difference.intValue() < 0) {
                                message.raiseError("MFI_600");
                            }
                        }
                    }
                }
            }

            // Execute disposition instructions based on disposition instruction
            // type
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            if (!SoluminaUtils.stringEquals(dispositionInstrType, dispositionInstructionType)) {
                // Choosing a different type than the one stored goes through
                // checkDispExecutionStarted first. Saving the same type again skips this check.
                circularDependencyLeaf6.checkDispExecutionStarted(
                        discrepancyId, discrepancyLineNumber,
                        "Disposition Instruction");
            }

            String tempDiscrepancyId = StringUtils.defaultIfEmpty(discrepancyId, "");
            String tempDiscrepancyLineNumber = "";
            if (discrepancyLineNumber != null) {
                tempDiscrepancyLineNumber = discrepancyLineNumber.toString();
            }

            new StringBuffer().append("DISC_ID=").append(tempDiscrepancyId).append(
                    ",DISC_LINE_NO=").append(tempDiscrepancyLineNumber).append(
                    ",DISP_INSTR_TYPE=").append(
                            valueWrapper.wrapValue(dispositionInstructionType));

            // Types other than Alter Existing Instructions and Include/Exclude Work Scope are
            // handled in this branch. Those two work on the line's own order and fall to the else
            // branch below.
            if (!StringUtils.equalsIgnoreCase(dispositionInstructionType,
                    "Alter Existing Instructions")
                    && !SoluminaUtils.stringEquals(dispositionInstructionType,
                            "Include/Exclude Work Scope")) {
                // Both sides are upper-cased before contains, so 'New Work Order' becomes 'NEW
                // WORK ORDER' and matches 'NEW'. No order is created in this method for New types.
                if (StringUtils.contains(StringUtils.upperCase(dispositionInstructionType),
                        StringUtils.upperCase("New"))) {
                    // A previous disposition is removed unless New Work Order is already the
                    // stored type, so re-selecting New Work Order keeps what was set up before.
                    if (!SoluminaUtils.stringEquals(dispositionInstrType,
                            "New Work Order")) {
                        circularDependencyLeaf6.removeDisposition(discrepancyId,
                                discrepancyLineNumber, "Disposition Instruction");
                    }
                    scrollToDispAction = false;
                } else if (StringUtils.equalsIgnoreCase(dispositionInstructionType,
                        "Existing Work Order")) {
                    // Existing Work Order is refused with MFI_50789 unless the DAO confirms that
                    // both the order description and the discrepancy item exist.
                    boolean orderDescriptionAndDiscripancyItemExists = dispositionDao.selectOrderDescriptionAndDiscrepancyItemExists(
                            discrepancyId, discrepancyLineNumber);
                    if (!orderDescriptionAndDiscripancyItemExists) {
                        message.raiseError("MFI_50789");
                    }
                    scrollToDispAction = false;
                } else if (StringUtils.contains(StringUtils.upperCase(dispositionInstructionType),
                        "APPEND")) {
                    // Append types check the append target and may start the disposition;
                    // scrolling follows the returned value.
                    scrollToDispAction = appendToOperationDispInstruction(
                            discrepancyId, discrepancyLineNumber,
                            dispositionInstructionType, blockType, orderId,
                            dispositionInstrType, workFlow);
                }
            } else {
                // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
                // If order is not assigned show error message
                if (StringUtils.isEmpty(orderId)) {
                    // Both same-order types work on the order the discrepancy was raised against,
                    // so a line without an order raises MFI_47.
                    message.raiseError("MFI_47");
                }

                // If the order quantity is not equal to disposition quantity
                // show error message
                Map orderDescription = orderDao.selectOrderDetails(orderId);
                Number orderQuantity = (Number) orderDescription.get("ORDER_QTY");
                // The whole order quantity must equal the affected quantity: affected 8 against an
                // order of 10 raises MFI_46 with '8' and '10'. A missing value on either side
                // skips the check, and the comparison uses doubles, so 10 and 10.0 count as equal.
                if (orderQuantity != null && affectedQuantity != null && orderQuantity.doubleValue() != affectedQuantity.doubleValue()) {
                    message.raiseError("MFI_46", affectedQuantity.toString(),
                            orderQuantity.toString());
                }
                // If a serial is associated with the order
                boolean serialDescriptionExists = dispositionDao.selectSerialDescriptionExists(
                        orderId, discrepancyId, discrepancyLineNumber);
                // MFI_48 is raised when the DAO reports a serial description for this order and
                // discrepancy line.
                if (serialDescriptionExists) {
                    message.raiseError("MFI_48");
                }

                // Read alteration information
                boolean showUDV = false;
                // For Alter Existing Instructions only: a prior disposition of another type is
                // removed first. When no alteration is running on the order, the number of
                // operation alterations then decides whether the disposition can start now.
                if (SoluminaUtils.stringEquals(dispositionInstructionType,
                        "Alter Existing Instructions")) {
                    String alterationStatus = (String) orderDescription.get("ALT_STATUS");

                    if (!SoluminaUtils.stringEquals(dispositionInstrType,
                            dispositionInstructionType)) {
                        circularDependencyLeaf6.removeDisposition(discrepancyId,
                                discrepancyLineNumber, "Disposition Instruction");
                    }

                    if (StringUtils.isEmpty(alterationStatus)) {

                        List operationAlterDetails = operationDao.selectOperationAlterationDetails(orderId,
                                null);
                        // With two or more operation alterations the target operation cannot be
                        // chosen automatically, so the start is held back. With one or none the
                        // start goes ahead.
                        if (operationAlterDetails.size() > 1) {
                            // More than one operation alteration: the
                            // operation selection UDV will be shown
                            showUDV = true;
                        }
                    }
                }

                // Starts at once when no operation choice is pending. It passes no order number
                // and no OWP id, and -1 as the alteration operation key. Include/Exclude Work
                // Scope always reaches this call because showUDV stays false for it.
                if (!showUDV) {
                    // No UDV triggered here, Alteration changes processed
                    startInstrDisposition(discrepancyId, discrepancyLineNumber,
                            dispositionInstructionType, null, null,
                            NumberUtils.INTEGER_MINUS_ONE, workFlow);
                }
                scrollToDispAction = false;
            }
        } else {
            // This block should be executed only for SQA disc types
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            if (StringUtils.isEmpty(dispositionType)) {
                message.raiseError("MFI_57472");
            }

            // Looked up by both the disposition type and the discrepancy type, the same way as in
            // validateDiscrepancyInformation.
            Map dispositionTypeMap = discrepancyDao.selectDispositionType(dispositionType,
                    discrepancyType);
            validateDispositionInstructionFlag(dispositionTypeMap);
        }

        // When the line leaves an append type for a type without APPEND, this DAO call writes null
        // into four fields of the discrepancy item. Staying on an append type leaves them
        // untouched.
        if (!StringUtils.contains(StringUtils.upperCase(dispositionInstructionType),
                "APPEND")
                && StringUtils.contains(StringUtils.upperCase(dispositionInstrType),
                        "APPEND")) {
            discrepancyDao.updateDiscrepancyItem(null, null, null, null, discrepancyId, discrepancyLineNumber);
        }

        // Scrolling runs last, after every validation and start above has passed.
        if (scrollToDispAction) {
            scrollToDispositionAction(discrepancyId, discrepancyLineNumber);
        }
    }

    /**
     * Validates discrepancy information: <br/>
     * - The disposition type has a disposition instruction flag checked
     * <br/>
     * - The discrepancy line status, open alterations and rework order type
     *
     * @param discrepancyId (DISC_ID) The discrecpancy id
     * @param discrepancyLineNumber (DISC_LINE_NO) The discrepancy line number
     * @param dispositionInstructionType (DISP_INSTR_TYPE) The disposition
     *            instruction
     * @param dispositionType (DISP_TYPE) The disposition type
     * @param orderId (ORDER_ID) The order id
     * @param discLineStatus (DISC_LINE_STATUS) The discrepancy line status
     * @param discrepancyType
     */
    private void validateDiscrepancyInformation(String discrepancyId,
            Number discrepancyLineNumber, String dispositionInstructionType,
            String dispositionType, String orderId, String discLineStatus,
            String discrepancyType) {

        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        if (SoluminaUtils.stringEquals(discLineStatus,
                "Dispositioned".toUpperCase())
                || SoluminaUtils.stringEquals(discLineStatus,
                        "IMPLEMENTED")) {
            // Lines whose status is DISPOSITIONED or IMPLEMENTED cannot change their instruction;
            // the status itself is passed into the message.
            message.raiseError("MFI_78189DEF8B7373B0E04400144FA7B7D2",
                    discLineStatus);
        }

        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        circularDependencyLeaf6.checkChangeOk(discrepancyId, discrepancyLineNumber);

        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        if (StringUtils.isEmpty(dispositionType)) {
            // The disposition type is required before its configuration can be looked up; an empty
            // one raises MFI_57472.
            message.raiseError("MFI_57472");
        }

        // The row is keyed by both the disposition type and the discrepancy type, and only its
        // DISP_INSTR_FLAG is checked.
        Map dispositionTypeMap = discrepancyDao.selectDispositionType(dispositionType,
                discrepancyType);
        validateDispositionInstructionFlag(dispositionTypeMap);

        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        if (StringUtils.isNotEmpty(orderId)) {
            // Alteration already started on the order
            if (StringUtils.equalsIgnoreCase(dispositionInstructionType,
                    "Alter Existing Instructions")
                    || StringUtils.contains(StringUtils.upperCase(dispositionInstructionType),
                            "APPEND")) {
                // Stays null when the order description is missing: the
                // EmptyResultDataAccessException is logged, and the order is treated as having no
                // alteration running.
                String alterationStatus = null;
                try {
                    Map orderDescription = orderDao.selectOrderDescription(orderId);
                    alterationStatus = (String) orderDescription.get("ALT_STATUS");
                } catch (EmptyResultDataAccessException exception) {
                    logger.info(exception.getMessage(), exception);
                }

                // Any non-empty ALT_STATUS counts as an alteration already started on the order.
                // That blocks Alter Existing Instructions and every append type.
                if (StringUtils.isNotEmpty(alterationStatus)) {
                    message.raiseError("MFI_B8E98307635F4387B3A4CC839D078137");
                }
            }

            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            String orderType = serialDao.selectOrderType(orderId);

            // Rework orders (type matched in any case) refuse 'Append to Operation' and 'Alter
            // Existing Instructions'.
            if (StringUtils.equalsIgnoreCase(orderType, "Rework")
                    && (SoluminaUtils.stringEquals(dispositionInstructionType,
                            "Append to Operation") || SoluminaUtils.stringEquals(
                            dispositionInstructionType,
                            "Alter Existing Instructions"))) {
                message.raiseError("MFI_54F9D1B6D5F943DF81A21B89211EB3E5");
            }
        }
    }

    /**
     * Validates whether the disposition instruction flag is checked for the
     * disposition type
     *
     * @param dispositionTypeMap The disposition type map
     */
    protected void validateDispositionInstructionFlag(Map dispositionTypeMap) {
        // Only an explicit 'N' blocks. A null or missing DISP_INSTR_FLAG passes, as does any value
        // other than N.
        String dispositionInstructionFlag = (String) dispositionTypeMap.get("DISP_INSTR_FLAG");
        if (SoluminaUtils.stringEquals(dispositionInstructionFlag, "N")) {
            message.raiseError("MFI_57127");
        }
    }

    /**
     * Executes the Append to Operation disposition instruction when an append
     * operation is selected: starts the disposition and inserts the
     * disposition text.
     *
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param dispositionInstructionType
     * @param blockType
     * @param orderId
     * @param dispositionInstrType
     * @param workFlow
     * @return whether to scroll to the disposition action section
     */
    private boolean appendToOperationDispInstruction(String discrepancyId,
            Number discrepancyLineNumber, String dispositionInstructionType,
            String blockType, String orderId, String dispositionInstrType,
            String workFlow) {

        String appendOrderId;
        Number appendOperationKey;
        Number appendStepKey;
        Number affectedQuantity;
        boolean scrollToDispAction;

        // Re-reads the line to get the append target operation and step, and the affected quantity
        // used in the check further down.
        Map discrepancyItemAndOrderDescriptionMap = dispositionDao.selectDiscrepancyItemAndOrderDescription(
                discrepancyId, discrepancyLineNumber);
        appendOrderId = (String) discrepancyItemAndOrderDescriptionMap.get("ORDER_ID");
        appendOperationKey = (Number) discrepancyItemAndOrderDescriptionMap.get("APPEND_TO_OPER_KEY");
        appendStepKey = (Number) discrepancyItemAndOrderDescriptionMap.get("APPEND_TO_STEP_KEY");
        affectedQuantity = (Number) discrepancyItemAndOrderDescriptionMap.get("AFFECTED_QTY");

        // MFI_47 is raised when the line has no order to append to.
        if (StringUtils.isEmpty(appendOrderId)) {
            // If order is not assigned show error message
            message.raiseError("MFI_47");
        }

        // Without a chosen append operation nothing is started and false is returned, so the
        // caller does not scroll.
        if (appendOperationKey == null) {
            scrollToDispAction = false;
        } else {
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            scrollToDispAction = true;

            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            if (!SoluminaUtils.stringEquals(dispositionInstrType,
                    dispositionInstructionType)) {
                circularDependencyLeaf6.removeDisposition(discrepancyId,
                        discrepancyLineNumber, "Disposition Instruction");
            }

            // Starting comes before the text insertion and before the quantity and serial checks
            // below. It passes no order number or OWP id and -1 as the alteration operation key.
            startInstrDisposition(discrepancyId, discrepancyLineNumber,
                    dispositionInstructionType, null, null,
                    NumberUtils.INTEGER_MINUS_ONE, workFlow);

            dispositionDao.selectNextDispositionSequence();

            String textType = "";

            String textTypeLike = "";
            // Header blocks look for existing text types matching HEADER_DISP_%, other blocks for
            // DISP_%. The pattern is passed to the DAO together with the order, operation, step
            // and discrepancy line.
            if ("HEADER".equalsIgnoreCase(blockType)) {
                textTypeLike = "HEADER_DISP_%";
            } else {
                textTypeLike = "DISP_%";
            }

            List textType1 = discrepancyDao.selectTextType(orderId,
                    appendOperationKey, appendStepKey, discrepancyId,
                    discrepancyLineNumber, textTypeLike);
            // The loop overwrites textType on every row, so the last returned row wins: rows
            // DISP_1 then DISP_2 give DISP_2. No rows leave the empty string.
            Iterator itr = textType1.iterator();
            while (itr.hasNext()) {
                Map textTypeMap = (Map) itr.next();
                textType = (String) textTypeMap.get("TEXT_TYPE");
            }

            // When no text type was found on the target, the default from getTextType for the
            // append order is used.
            if (StringUtils.isEmpty(textType)) {
                textType = circularDependencyLeaf6.getTextType(appendOrderId);
            }

            // A header block gets a HEADER_ prefix unless the type already starts with HEADER:
            // DISP_TEXT becomes HEADER_DISP_TEXT, while HEADER_DISP_TEXT is kept as it is.
            if ("HEADER".equalsIgnoreCase(blockType) && textType != null
                    && !textType.startsWith("HEADER")) {
                textType = "HEADER_" + textType;
            }

            // Inserts the disposition text for this line under the resolved text type.
            circularDependencyLeaf6.insertText(discrepancyId,
                    discrepancyLineNumber, textType);

            Map orderDescription = orderDao.selectOrderDetails(appendOrderId);
            Number orderQuantity = (Number) orderDescription.get("ORDER_QTY");
            // Same quantity rule as for the same-order types, checked here against the append
            // order: affected 3 against an order of 4 raises MFI_46.
            if (orderQuantity != null && affectedQuantity != null
                    && orderQuantity.doubleValue() != affectedQuantity.doubleValue()) {
                message.raiseError("MFI_46", affectedQuantity.toString(),
                        orderQuantity.toString());
            }

            // MFI_48 is raised when the DAO reports a serial description for the append order and
            // this line.
            boolean serialDescriptionExists = dispositionDao.selectSerialDescriptionExists(
                    appendOrderId, discrepancyId, discrepancyLineNumber);
            if (serialDescriptionExists) {
                message.raiseError("MFI_48");
            }
        }
        // True only when an append operation was set and every step above passed.
        return scrollToDispAction;
    }

    /** {@inheritDoc} */
    @Override
    public void startInstrDispositionSQA(String discrepancyId,
            Number discrepancyLineNumber, String dispositionInstructionType,
            String orderNumber, String owpId) {

        String itemId;
        String partNumber;
        String partType;
        String program;
        String serialFlag;
        String lotFlag;
        String inspectionOrderId;
        String lotNumber;
        Number affectedQuantity;
        Date scheduledStartDate;
        // One-element arrays serve as output slots. createBlankOrder receives them, and the new
        // order id is read back from newDispositionOrderId[0] afterwards.
        Date scheduledEndDate[] = new Date[1];
        String newDispositionOrderId[] = new String[1];
        String rejectWorkLocation;
        String note = null;
        StringBuffer serialNumberList = null;

        // This path needs the QA_PR privilege, unlike the standard path, which checks the
        // discrepancy queue privilege.
        validator.checkUserPrivilege("QA_PR");

        // Order Number is mandatory
        validator.checkMandatoryField("Order Number*", orderNumber,
                "MFI_57473");

        // The item id and part number of the line feed order creation and the part-number match
        // against an existing order.
        Map selectItemInfoMap = discrepancyDao.selectDiscrepancyItemDescription(
                discrepancyId, discrepancyLineNumber);
        itemId = (String) selectItemInfoMap.get("ITEM_ID");
        partNumber = (String) selectItemInfoMap.get("PART_NO");

        // New SQA rework orders are created with the fixed part type N/A and the fixed program
        // ANY.
        partType = "N/A";

        program = "ANY";

        // The database system date is the scheduled start. The New branch sets the scheduled end
        // to one day later.
        scheduledStartDate = dateUtils.selectDBSystemDate();
        // Serial and lot control come from the inspection order linked to the line, not from the
        // item.
        inspectionOrderId = discrepancyItemDao.selectInspectionOrderId(
                discrepancyId, discrepancyLineNumber);
        Map selectSerialLotFlagMap = discrepancyDao.selectInspectionOrderInfo(inspectionOrderId);
        serialFlag = (String) selectSerialLotFlagMap.get("SERIAL_FLAG");
        lotFlag = (String) selectSerialLotFlagMap.get("LOT_FLAG");

        List discrepancyItemSerialList = discrepancyDao.selectSerialNumber(discrepancyId,
                discrepancyLineNumber);

        // This iterator is consumed by the New branch. The Existing branch creates a fresh one
        // from the same list.
        Iterator discrepancyItemSerialIterator = discrepancyItemSerialList.listIterator();

        // The lot number of the line's serials is compared with the existing order's lot, or
        // passed to createBlankOrder.
        lotNumber = discrepancyDao.selectLotNumberFromDiscrepancyItemSerial(
                discrepancyId, discrepancyLineNumber);

        Map selectAffectedQtyMap = discrepancyDao.selectDiscrepancyItemInformation2(
                discrepancyId, discrepancyLineNumber);
        affectedQuantity = (Number) selectAffectedQtyMap.get("AFFECTED_QTY");

        Map selectRejectWorkLocDeptCenterMap = discrepancyDao.selectRejectWorkLocDeptCenter(
                discrepancyId, discrepancyLineNumber);
        rejectWorkLocation = (String) selectRejectWorkLocDeptCenterMap.get("REJECT_WORK_LOC");

        // Any type that contains NEW after upper-casing creates a fresh rework order under the
        // given number.
        if (StringUtils.contains(StringUtils.upperCase(dispositionInstructionType),
                "NEW")) {
            // New Rework Order
            // ~~~~~~~~~~~~~~~~~~
            String dispositionOrderNumber = orderNumber;

            // Error message if order already exists
            boolean orderDescriptionExists = orderDao.selectOrderDescriptionExists(dispositionOrderNumber);
            // The user-supplied number must not belong to an existing order, otherwise MFI_57291.
            if (orderDescriptionExists) {
                message.raiseError("MFI_57291");
            }

            // Serial numbers are joined with ';' and split again by parse: S1 and S2 give 'S1;S2'
            // and then {S1, S2}. With no serials the array passed on stays null.
            while (discrepancyItemSerialIterator.hasNext()) {
                Map discrepancyItemSerialMap = (Map) discrepancyItemSerialIterator.next();
                String discrepancySerialNumber = (String) discrepancyItemSerialMap.get("SERIAL_NO");
                if (serialNumberList == null) {
                    serialNumberList = new StringBuffer();
                    serialNumberList.append(discrepancySerialNumber);
                } else {
                    serialNumberList.append(";").append(discrepancySerialNumber);
                }
            }
            String[] serialNumbers = null;
            if (serialNumberList != null) {
                serialNumbers = parse.parse(serialNumberList.toString(), ";", true);
            }
            // The end date is the database date plus one calendar day, at the same time of day.
            scheduledEndDate[0] = dateUtils.selectDBSystemDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(scheduledEndDate[0]);
            calendar.add(Calendar.DATE, 1);
            scheduledEndDate[0] = calendar.getTime();

            // The order type is 'Rework' when a Process Order document subtype of that name
            // exists, otherwise upper-case 'REWORK'.
            String reworkOrderType = "Rework";
            if (!documentTypeDao.selectDocumentSubTypeExists("Process Order",
                    "Rework")) {
                reworkOrderType = StringUtils.upperCase("Rework");
            }

            // Most positional arguments are null. The filled ones carry number, item, affected
            // quantity, dates, serials, lot, type, serial and lot flags, program, reject location,
            // part type, OWP id and the option 'Auto Parallel'.
            sfwidOrder.createBlankOrder(dispositionOrderNumber, itemId, affectedQuantity, scheduledStartDate,
                    scheduledEndDate, serialNumbers, lotNumber, null, reworkOrderType, serialFlag, lotFlag,
                    newDispositionOrderId, "N", program, rejectWorkLocation, "PART", partType, note, null, null, null,
                    null, null, null, null, null, owpId, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, "Auto Parallel", null, null, null, null, null,
                    null, null, "N", null, false, null);

            // Links the created order, read from the output slot, to the discrepancy line.
            discrepancyDao.updateDiscrepancyItem1(newDispositionOrderId[0],
                    discrepancyId, discrepancyLineNumber);
        } else if (StringUtils.equalsIgnoreCase(dispositionInstructionType,
                "Existing Work Order")) {
            Map orderInformation = null;
            try {
                // In the Existing path the typed order number must resolve to an order, otherwise
                // MFI_81272 is raised with the number.
                orderInformation = operationDao.selectOrderInformation(orderNumber);
            } catch (EmptyResultDataAccessException ex) {
                logger.debug(ex.getMessage(), ex);
                message.raiseError("MFI_81272", orderNumber);
            }

            String dispositionOrderId = (String) orderInformation.get("ORDER_ID");
            String dispositionPartNumber = (String) orderInformation.get("PART_NO");
            String dispositionOrderType = (String) orderInformation.get("ORDER_TYPE");
            String dispositionOrderStatus = (String) orderInformation.get("ORDER_STATUS");

            // An order already tied to a discrepancy item cannot take this one as well.
            boolean discrepancyItemExists = discrepancyItemDao.selectDiscrepancyItemExist(dispositionOrderId);
            if (discrepancyItemExists) {
                message.raiseError("MFI_51361");
            }

            // Part numbers must match when both are known. An empty value on either side skips the
            // check.
            if (StringUtils.isNotEmpty(dispositionPartNumber)
                    && StringUtils.isNotEmpty(partNumber)
                    && !SoluminaUtils.stringEquals(dispositionPartNumber,
                            partNumber)) {
                message.raiseError("MFI_50148");
            }

            // Manufacturing, MFG and Salvage orders (Salvage matched in any case) cannot serve as
            // disposition orders.
            if (SoluminaUtils.stringEquals(dispositionOrderType, "Manufacturing")
                    || SoluminaUtils.stringEquals(dispositionOrderType, "MFG")
                    || StringUtils.equalsIgnoreCase(dispositionOrderType,
                            "Salvage")) {
                message.raiseError("MFI_50790");
            }

            // Orders with status CLOSE are refused.
            if (SoluminaUtils.stringEquals(dispositionOrderStatus, "CLOSE")) {
                message.raiseError("MFI_50153");
            }

            // MFI_50149 is raised when selectSerialDescriptionWithSerialStatusExists finds a match
            // on the order.
            boolean serialDescriptionExists = discrepancyDao.selectSerialDescriptionWithSerialStatusExists(dispositionOrderId);
            if (serialDescriptionExists) {
                message.raiseError("MFI_50149");
            }

            // EmptyResultDataAccessException extends IncorrectResultSizeDataAccessException, so
            // both a missing lot row and several lot rows end in MFI_50151.
            try {
                Map lotDescription = discrepancyDao.selectLotDescription(dispositionOrderId);
                String dispositionLotNumber = (String) lotDescription.get("LOT_NO");
                Number dispositionLotQuantity = (Number) lotDescription.get("LOT_QTY");

                // A known discrepancy lot must equal the order's lot. An empty discrepancy lot
                // skips this check.
                if (StringUtils.isNotEmpty(lotNumber)
                        && !SoluminaUtils.stringEquals(dispositionLotNumber,
                                lotNumber)) {
                    message.raiseError("MFI_50151");
                }

                // For non-serialized lines the affected quantity must equal the order's lot
                // quantity: 5 against a lot of 6 raises MFI_50152.
                if (SoluminaUtils.stringEquals(serialFlag, "N")
                        && affectedQuantity != null
                        && dispositionLotQuantity != null
                        && affectedQuantity.doubleValue() != dispositionLotQuantity.doubleValue()) {
                    message.raiseError("MFI_50152");
                }
            } catch (IncorrectResultSizeDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
                message.raiseError("MFI_50151");
            }

            // The order control value decides which serial kinds the order accepts; only its
            // SERIAL prefix is tested.
            String orderControl = orderDetails.orderControl(dispositionOrderId);

            discrepancyItemSerialIterator = discrepancyItemSerialList.listIterator();
            while (discrepancyItemSerialIterator.hasNext()) {
                Map discrepancyItemSerialMap = (Map) discrepancyItemSerialIterator.next();
                String discrepancySerialNumber = (String) discrepancyItemSerialMap.get("SERIAL_NO");

                // Serial kinds must agree. An N/A serial on a SERIAL-controlled order, or a real
                // serial on an order without that prefix, raises MFI_50150. An empty order control
                // skips both checks.
                if (SoluminaUtils.stringEquals(discrepancySerialNumber, "N/A")
                        && StringUtils.isNotEmpty(orderControl)
                        && orderControl.startsWith("SERIAL")) {
                    message.raiseError("MFI_50150");
                } else if (!SoluminaUtils.stringEquals(discrepancySerialNumber,
                        "N/A")
                        && StringUtils.isNotEmpty(orderControl)
                        && !orderControl.startsWith("SERIAL")) {
                    message.raiseError("MFI_50150");
                }

                try {
                    // A serial the order does not have yet shows up as
                    // EmptyResultDataAccessException. It is queued for insertion instead of
                    // failing the step.
                    discrepancyDao.selectSerialLotInformationExist(
                            dispositionOrderId, discrepancySerialNumber);
                } catch (EmptyResultDataAccessException exception) {
                    logger.info(exception.getMessage(), exception);
                    if (serialNumberList == null) {
                        serialNumberList = new StringBuffer().append(discrepancySerialNumber);
                    } else {
                        serialNumberList.append(";").append(discrepancySerialNumber);
                    }
                }
            } // while

            // Add Order & Alteration information to discrepancy item
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            discrepancyItemDao.updateDiscrepancyItem(dispositionOrderId,
                    discrepancyId, discrepancyLineNumber);

            if (serialNumberList != null) {
                // Queued serials, for example 'S3;S4', are inserted into the order with the source
                // ORDER_ADD and the order's own type.
                String[] serialNumbers = parse.parse(serialNumberList.toString(), ";", true);
                serialInsert.insertSerial(dispositionOrderId, serialNumbers,
                        null, "ORDER_ADD", dispositionOrderType);
            }

            // Fills the output slot so that both branches continue with the same variable.
            newDispositionOrderId[0] = dispositionOrderId;
        }

        // Alteration
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        Map orderDescription = orderDao.selectOrderDetails(newDispositionOrderId[0]);
        String alterationId = (String) orderDescription.get("ALT_ID");

        // Special handling for Audit & SQA disc types
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        String alterationType = StringUtils.upperCase("Disposition");

        // Execute Alteration Start BO
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        alterationId = orderAlteration.alterateStart(newDispositionOrderId[0], "Disposition", alterationType,
                alterationId, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, "N", null, null, null, null, null, null);

        // Link alteration id, discrepancy id, discrepancy line number &
        // discrepancy instruction type to discrepancy item
        discrepancyDao.updateDiscrepancyItem(newDispositionOrderId[0],
                alterationId, dispositionInstructionType, discrepancyId,
                discrepancyLineNumber);

        // Refreshes the discrepancy display. The line number is narrowed to int for this call, so
        // 3.0 becomes 3.
        inspectionOrderAssembleText.displayDiscrepancy(discrepancyId,
                discrepancyLineNumber.intValue());

    }

    /** {@inheritDoc} */
    @Override
    public void scrollToDispositionAction(String discrepancyId,
            Number discrepancyLineNumber) {

        // Scroll to Disposition Action section
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        event.refreshTool();
        // The tool is refreshed first, then the section labelled with the proposed disposition
        // action is scrolled to the top.
        event.scrollTo("REF_ID=LabelProposedDispositionActionWithArrow", "Top");
    }

    /** {@inheritDoc} */
    @Override
    public void updateDispositionInstructionType(String discrepancyId,
            Number discrepancyLineNumber, String dispositionInstructionType) {

        String alterationStatus;
        String oldDispositionInstructionType;
        String oldAlterationId;
        String dispositionOrderId;
        String oldDispOrderAltStatus;
        String dispositionOrderNumber;

        // Same privilege gate as startInstrDispositionPre, checked before the stored type is read.
        discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId,
                discrepancyLineNumber);

        // ~~~~~~~~~~~~
        Map discrepancyItemInformationMap = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);

        // The old type, disposition order and alteration are read before anything is written,
        // because these old values decide what has to be torn down.
        oldDispositionInstructionType = (String) discrepancyItemInformationMap.get("DISP_INSTR_TYPE");
        dispositionOrderId = (String) discrepancyItemInformationMap.get("DISP_ORDER_ID");
        oldAlterationId = (String) discrepancyItemInformationMap.get("ALT_ID");

        if (!SoluminaUtils.stringEquals(oldDispositionInstructionType,
                dispositionInstructionType)) {
            // Circular dependency Block#6 functionality
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            circularDependencyLeaf6.checkDispExecutionStarted(discrepancyId,
                    discrepancyLineNumber, "Disposition Instruction");
        }

        // Existing serials of the discrepancy item
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        List discrepancyItemSerialList = dispositionDao.selectDiscrepancyItemSerialInformation(discrepancyId, discrepancyLineNumber);
        // Reset so that a line without a disposition order keeps them null, and the cleanup below
        // treats it as having no running alteration.
        alterationStatus = null;
        oldDispOrderAltStatus = null;
        dispositionOrderNumber = null;

        // Read information from the order
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        try {
            Map orderDescription = orderDao.selectOrderDetails(dispositionOrderId);
            dispositionOrderNumber = (String) orderDescription.get("ORDER_NO");
            alterationStatus = (String) orderDescription.get("ALT_STATUS");
            oldDispOrderAltStatus = alterationStatus;
            // While an alteration is running on the current disposition order, switching to a type
            // containing APPEND or Existing raises MFI_50190. The text is matched as written,
            // without upper-casing.
            if ((StringUtils.contains(dispositionInstructionType, "APPEND") || StringUtils.contains(dispositionInstructionType, "Existing"))
                    && StringUtils.isNotEmpty(alterationStatus)) {
                message.raiseError("MFI_50190");
            }

        } catch (EmptyResultDataAccessException e) {
            // A line without a disposition order is an expected case here, and the empty lookup is
            // only logged.
            logger.info(e.getMessage(), e);
        }

        // Applies when leaving New or Existing Work Order with an order attached. A shared order
        // (more than one discrepancy item) raises MFI_50191. An order without a running alteration
        // is detached and possibly deleted. One with a running alteration raises MFI_57391 with
        // its number.
        if ((StringUtils.equalsIgnoreCase(oldDispositionInstructionType, "New Work Order")
                || StringUtils.equalsIgnoreCase(oldDispositionInstructionType, "Existing Work Order"))
                && StringUtils.isNotEmpty(dispositionOrderId)) {

            int discrepancyItemCount = dispositionDao.selectDiscrepancyItemCount(dispositionOrderId);
            if (discrepancyItemCount > 1) {
                message.raiseError("MFI_50191");
            } else if (StringUtils.isEmpty(alterationStatus)) {

                // Detaches the order from the line first, then removes the line's serials from it.
                dispositionDao.updateDiscrepancyItem(null, null, discrepancyId, discrepancyLineNumber);

                // Remove the discrepancy serials from the old disposition order
                Iterator discrepancyItemSerialIterator = discrepancyItemSerialList.listIterator();
                while (discrepancyItemSerialIterator.hasNext()) {
                    Map discrepancyItemSerialMap = (Map) discrepancyItemSerialIterator.next();
                    String serialId = (String) discrepancyItemSerialMap.get("SERIAL_ID");
                    // Each of the line's serials is removed from the old order with the source
                    // DISCREPANCY.
                    serialItems.deleteSerial(dispositionOrderId, serialId, "DISCREPANCY");
                }

                boolean serialDescriptionExists = dispositionDao.selectSerialDescriptionExists(dispositionOrderId);

                // The order itself is deleted only when no serials remain on it, for example after
                // its last discrepancy serial was just removed.
                if (!serialDescriptionExists) {
                    sfwidOrder.deleteOrder(dispositionOrderId, "N");
                }

            } else {
                // Order uses same alteration
                // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
                message.raiseError("MFI_57391", dispositionOrderNumber);
            }
        }

        if (!SoluminaUtils.stringEquals(oldDispositionInstructionType,
                dispositionInstructionType)) {
            // Leaving an append type, or a type containing Existing, removes the previous
            // disposition. The APPEND test upper-cases the old type, the Existing test does not.
            if (StringUtils.contains(StringUtils.upperCase(oldDispositionInstructionType), "APPEND")
                    || StringUtils.contains(oldDispositionInstructionType,
                            "Existing")) {
                circularDependencyLeaf6.removeDisposition(discrepancyId,
                        discrepancyLineNumber, "Disposition Instruction");
            }
        }

        // Saves the new type on the line and writes null into the two other fields this DAO call
        // sets.
        dispositionDao.updateDiscrepancyItem(null, null, dispositionInstructionType, discrepancyId, discrepancyLineNumber);

        // Complete the prior alteration when switching to a work order type
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        if ((StringUtils.equalsIgnoreCase(oldDispositionInstructionType,
                "Append to Operation") || StringUtils.equalsIgnoreCase(
                oldDispositionInstructionType,
                "Alter Existing Instructions"))
                && (StringUtils.equalsIgnoreCase(dispositionInstructionType,
                        "New Work Order") || StringUtils.equalsIgnoreCase(
                        dispositionInstructionType,
                        "Existing Work Order"))
                && StringUtils.isNotEmpty(oldAlterationId)) {

            try {
                // Looks up the task of the old alteration on the disposition order and completes
                // it with the flag Y and a fixed note.
                String existingAlterationTaskId = alterationDao.selectAlterationTaskId(
                        dispositionOrderId, oldAlterationId);

                orderAlteration.completeAlteration(
                        existingAlterationTaskId,
                        "Y",
                        "Auto-close order alteration due to change in Disposition Instruction Type");
            } catch (Exception e) {
                // Any failure here is logged at debug level and swallowed, so the new type already
                // saved on the line stays in place.
                logger.debug(e.getMessage(), e);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void updateDispositionInstructions(String discrepancyId,
            Number discrepancyLineNumber, String calledFrom) {

        String itemNumber;
        String itemRevision;
        String itemType;
        String itemSubtype;
        String dispositionInstrType;

        // Check Privilege
        discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId,
                discrepancyLineNumber);
        // The Disposition Instructions block is marked PENDING before any dialog opens.
        discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Instructions", "PENDING");
        // Read Input Values
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        Map discrepancyItemInformationMap = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);

        String orderId = (String) discrepancyItemInformationMap.get("ORDER_ID");
        // The branches below use the type stored on the item, not an argument. That is the value
        // updateDispositionInstructionType writes.
        dispositionInstrType = (String) discrepancyItemInformationMap.get("DISP_INSTR_TYPE");

        String dispositionOrderId = (String) discrepancyItemInformationMap.get("DISP_ORDER_ID");

        // Launch Appropriate UDV based on Disposition Instruction Type
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        StringBuffer parameters = new StringBuffer().append("DISC_ID=").append(
                discrepancyId).append(",DISC_LINE_NO=").append(discrepancyLineNumber).append(",DISP_INSTR_TYPE=").append(
                        valueWrapper.wrapValue(dispositionInstrType));

        // The four blocks below are separate ifs keyed on the stored type. Each of the type names
        // used in this class matches exactly one of them.
        if (StringUtils.equalsIgnoreCase(dispositionInstrType,
                "Alter Existing Instructions")
                || SoluminaUtils.stringEquals(dispositionInstrType,
                        "Include/Exclude Work Scope")) {

            // The complete-tab dialog is the default. It is replaced by the operation selection
            // dialog only when an operation still has to be picked.
            boolean showCompleteUdv = true;
            if (SoluminaUtils.stringEquals(dispositionInstrType,
                    "Alter Existing Instructions")) {

                Map orderDescription = orderDao.selectOrderDetails(orderId);
                String alterationStatus = (String) orderDescription.get("ALT_STATUS");

                if (StringUtils.isEmpty(alterationStatus)) {
                    List operationAlterDetails = operationDao.selectOperationAlterationDetails(orderId, null);
                    // Two or more operation alterations on an order without a running alteration,
                    // and no alteration id saved on the line, mean the operation has not been
                    // chosen yet.
                    if (operationAlterDetails.size() > 1) {
                        String altId = (String) discrepancyItemInformationMap.get("ALT_ID");
                        if (StringUtils.isEmpty(altId)) {
                            // User still has to select the operation
                            parameters.append(",ORDER_ID=").append(orderId).append(",DISC_ID=").append(discrepancyId).append(
                                    ",DISC_LINE_NO=").append(
                                            discrepancyLineNumber).append(
                                                    ",OLD_DISP_INSTR_TYPE=").append(
                                                            dispositionInstrType).append(
                                                                    ",DISP_INSTR_TYPE=").append(
                                                                            dispositionInstrType);
                            showCompleteUdv = false;

                            event.showUdv("MFI_A266C8B8FF0D4838BD262D9B5BD69EA8",
                                    "Insert",
                                    LanguageUtils.getMessage("alteration.operation.no"),
                                    null,
                                    parameters.toString());
                        }
                    }
                }
            }

            if (showCompleteUdv) {
                disposition.showCompleteTabUDV(discrepancyId,
                        discrepancyLineNumber, "Disposition Instructions", null);
            }

        }

        if (StringUtils.contains(
                StringUtils.upperCase(dispositionInstrType),
                "APPEND")) {

            // Append To Operation
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            Number appendToOper = (Number) discrepancyItemInformationMap.get("APPEND_TO_OPER_KEY");
            Number appendToStep = (Number) discrepancyItemInformationMap.get("APPEND_TO_STEP_KEY");
            // Both append operation and step set means the append target is known. Coming from
            // Next completes the tab; otherwise the MFI_1040 dialog opens in UPDATE mode.
            if (appendToOper != null && appendToStep != null) {

                if (SoluminaUtils.stringEquals(calledFrom, "Next")) {
                    disposition.showCompleteTabUDV(discrepancyId,
                            discrepancyLineNumber, "Disposition Instructions",
                            null);
                } else {
                    event.showUdv("MFI_1040",
                            "Update".toUpperCase(),
                            LanguageUtils.getMessage("disposition.instructions.appended.to"),
                            null,
                            parameters.toString());
                }

            } else {
                // No Append Operation Selected
                // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
                // Read order number from order id
                Map dispInfo = discrepancyDao.selectDispositionOrderNo(orderId);
                // No append target yet: the order number is looked up from the line's order id for
                // the MFI_2493 selection dialog.
                String orderNumber1 = (String) dispInfo.get("ORDER_NO");

                StringBuffer tempParameters = new StringBuffer();
                // A separate parameter string carries the order id and the wrapped order number;
                // the instruction type is not part of it.
                tempParameters.append("DISC_ID=").append(discrepancyId).append(
                        ",DISC_LINE_NO=").append(discrepancyLineNumber).append(
                                ",ORDER_ID=").append(orderId).append(
                                        ",ORDER_NO=").append(
                                                valueWrapper.wrapValue(orderNumber1));

                // Opens in INSERT mode so the user can choose where the instructions are appended.
                event.showUdv("MFI_2493",
                        "Insert".toUpperCase(),
                        LanguageUtils.getMessage("disposition.instructions.appended.to"),
                        null,
                        tempParameters.toString());
            }
        }

        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        if (StringUtils.contains(StringUtils.upperCase(dispositionInstrType),
                StringUtils.upperCase("New"))) {
            // A disposition order that differs from the line's own order means the work order is
            // already in place, so the tab is completed instead of offering creation.
            if (StringUtils.isNotEmpty(dispositionOrderId)
                    && !SoluminaUtils.stringEquals(dispositionOrderId, orderId)) {
                disposition.showCompleteTabUDV(discrepancyId,
                        discrepancyLineNumber, "Disposition Instructions", null);
            } else {
                // Item Information Inquiry
                // (Item Number/Revision -> type and subtype)
                // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

                itemNumber = (String) discrepancyItemInformationMap.get("PART_NO");
                itemRevision = (String) discrepancyItemInformationMap.get("PART_CHG");

                // Item type and subtype for the creation dialog are looked up from part number and
                // revision.
                Map discItemTypeInfoMap = discrepancyDao.selectItemTypeSubtype(itemNumber, itemRevision);
                itemType = (String) discItemTypeInfoMap.get("ITEM_TYPE");
                itemSubtype = (String) discItemTypeInfoMap.get("ITEM_SUBTYPE");

                try {
                    // When the line already has a disposition order number it is passed as
                    // PREEXIST_DISP_ORDER_NO, blank becoming empty. The change-request and plan
                    // keys are sent without values.
                    String dispositionOrderNumber = dispositionDao.selectOrderNumber(discrepancyId, discrepancyLineNumber);
                    dispositionOrderNumber = StringUtils.defaultIfEmpty(dispositionOrderNumber, "");
                    String preexistDispOrderNum1 = dispositionOrderNumber;
                    parameters.append(",PREEXIST_DISP_ORDER_NO=").append(preexistDispOrderNum1);
                    parameters.append(",ITEM_NO=").append(
                            wrapUtils.wrapValue(itemNumber)).append(
                                    ",ITEM_REV=").append(
                                            wrapUtils.wrapValue(itemRevision)).append(
                                                    ",ITEM_TYPE=").append(
                                                            wrapUtils.wrapValue(itemType)).append(
                                                                    ",ITEM_SUBTYPE=").append(
                                                                            StringUtils.defaultIfEmpty(itemSubtype, "")).append(
                                                                                    ",CHANGE_REQUEST_ID=").append(",PLAN_ID=").append(
                                                                                            ",PLAN_VERSION=").append(",PLAN_REVISION=").append(
                                                                                                    ",PLAN_ALTERATIONS=").append(",IS_PLAN_MRO=");
                    event.showUdv("MFI_3518D930D46545BF84A85218F8536248",
                            "Update",
                            LanguageUtils.getMessage("create.disposition.work.order"),
                            null,
                            parameters.toString());
                } catch (EmptyResultDataAccessException exception) {
                    // With no stored disposition order number the same dialog opens without
                    // PREEXIST_DISP_ORDER_NO and with an empty ORDER_ID key; the lookup exception
                    // is logged afterwards.
                    parameters.append(",ITEM_NO=").append(
                            wrapUtils.wrapValue(itemNumber)).append(",ITEM_REV=").append(
                                    wrapUtils.wrapValue(itemRevision)).append(",ITEM_TYPE=").append(
                                            wrapUtils.wrapValue(itemType)).append(
                                                    ",ITEM_SUBTYPE=").append(
                                                            StringUtils.defaultIfEmpty(wrapUtils.wrapValue(itemSubtype), "")).append(",ORDER_ID=").append(
                                                                    ",CHANGE_REQUEST_ID=").append(",PLAN_ID=").append(
                                                                            ",PLAN_VERSION=").append(",PLAN_REVISION=").append(",PLAN_ALTERATIONS=").append(",IS_PLAN_MRO=");
                    event.showUdv("MFI_3518D930D46545BF84A85218F8536248",
                            "Update",
                            LanguageUtils.getMessage("create.disposition.work.order"),
                            null,
                            parameters.toString());

                    logger.info(exception.getMessage(), exception);
                }
            }
        }

        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        if (StringUtils.equalsIgnoreCase(dispositionInstrType,
                "Existing Work Order")) {
            if (StringUtils.isNotEmpty(dispositionOrderId)
                    && !SoluminaUtils.stringEquals(dispositionOrderId, orderId)) {

                disposition.showCompleteTabUDV(discrepancyId, discrepancyLineNumber, "Disposition Instructions", null);
            } else {
                // Before the order number is asked for, the DAO must confirm order description and
                // discrepancy item, otherwise MFI_50789.
                boolean orderDescriptionAndDiscripancyItemExists = dispositionDao.selectOrderDescriptionAndDiscrepancyItemExists(discrepancyId, discrepancyLineNumber);
                if (!orderDescriptionAndDiscripancyItemExists) {
                    message.raiseError("MFI_50789");
                }

                // Input disposition order number
                // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
                event.showUdv("MFI_2001602",
                        "Update",
                        LanguageUtils.getMessage("input.disposition.order.no"),
                        null,
                        parameters.toString());
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void startInstrDisposition(String discrepancyId,
            Number discrepancyLineNumber, String dispositionInstructionType,
            String orderNumber, String owpId, Number alterationOperKey, String workFlow) {

        // The number is generated from the argument first, so every check below compares against
        // the generated number.
        orderNumber = orderNumberGenerator.generateOrderNumber(orderNumber);

        String itemId;
        String partNumber;
        String itemType;
        String itemSubtype;
        String itemOrderId;
        String serialFlag;
        String lotFlag;
        String program;
        String rejectWorkLocation;
        String rejectWorkDepartment;
        String rejectWorkCenter;
        String partChange;
        String alterationStatus;
        String oldDispositionInstructionType;
        String dispositionOrderNumber;
        String lotNumber;
        Number affectedQuantity;
        Number lotAffectedQuantity;
        String dispositionOrderId;
        String oldDispOrderAltStatus;
        String oldDiscAltId;
        String oldDispOrderId;

        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        Map discrepancyItemInformation = dispositionDao.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);

        affectedQuantity = (Number) discrepancyItemInformation.get("AFFECTED_QTY");
        dispositionOrderId = (String) discrepancyItemInformation.get("DISP_ORDER_ID");
        oldDiscAltId = (String) discrepancyItemInformation.get("ALT_ID");
        // Copy of the current disposition order id, handed to executeByDispInstrType as the old
        // order for completing a prior alteration.
        oldDispOrderId = dispositionOrderId;
        oldDispositionInstructionType = (String) discrepancyItemInformation.get("DISP_INSTR_TYPE");
        itemId = (String) discrepancyItemInformation.get("ITEM_ID");
        itemOrderId = (String) discrepancyItemInformation.get("ORDER_ID");
        partNumber = (String) discrepancyItemInformation.get("PART_NO");
        serialFlag = (String) discrepancyItemInformation.get("SERIAL_FLAG");
        lotFlag = (String) discrepancyItemInformation.get("LOT_FLAG");
        program = (String) discrepancyItemInformation.get("PROGRAM");
        rejectWorkLocation = (String) discrepancyItemInformation.get("REJECT_WORK_LOC");
        rejectWorkDepartment = (String) discrepancyItemInformation.get("REJECT_WORK_DEPT");
        rejectWorkCenter = (String) discrepancyItemInformation.get("REJECT_WORK_CENTER");
        partChange = (String) discrepancyItemInformation.get("PART_CHG");
        itemType = null;
        itemSubtype = null;

        // Type and subtype come from the line's own order when it has one. Otherwise they come
        // from the item, looked up by part, revision, program and reject work location.
        if (StringUtils.isNotEmpty(itemOrderId)) {
            // Read item type and subtype from existing order
            Map partTypeMap = orderDao.selectOrderDetails(itemOrderId);
            itemType = (String) partTypeMap.get("ITEM_TYPE");
            itemSubtype = (String) partTypeMap.get("ITEM_SUBTYPE");
        } else {
            // Read item type and subtype from the item
            Map itemDescription = item.getItemDescriptionAllInformation(partNumber, partChange, program, rejectWorkLocation);
            itemType = (String) itemDescription.get("ITEM_TYPE");
            itemSubtype = (String) itemDescription.get("ITEM_SUBTYPE");
        }

        alterationStatus = null;
        oldDispOrderAltStatus = null;
        dispositionOrderNumber = null;

        // Validations
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        // Read information from the order
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        try {
            Map orderDescription = orderDao.selectOrderDetails(dispositionOrderId);
            dispositionOrderNumber = (String) orderDescription.get("ORDER_NO");
            alterationStatus = (String) orderDescription.get("ALT_STATUS");
            oldDispOrderAltStatus = alterationStatus;

            // Asking for the number of the current disposition order again raises MFI_50190.
            if (SoluminaUtils.stringEquals(dispositionOrderNumber, orderNumber)) {
                message.raiseError("MFI_50190");
            }

        } catch (EmptyResultDataAccessException exception) {
            // A line without a disposition order lands here and goes on with a null order number
            // and alteration status.
            logger.info(exception.getMessage(), exception);
        }

        // Upper-casing lets the contains checks further on match: 'New Work Order' becomes 'NEW
        // WORK ORDER', which contains 'NEW'.
        oldDispositionInstructionType = StringUtils.upperCase(oldDispositionInstructionType);
        // May detach and delete the old disposition order, and returns the line's serials for the
        // steps below.
        List discrepancyItemSerialList = validateDispOrderDetail(discrepancyId, discrepancyLineNumber, dispositionInstructionType, dispositionOrderId, oldDispositionInstructionType, alterationStatus, dispositionOrderNumber);

        lotNumber = null;
        lotAffectedQuantity = null;

        try {
            Map discrepancyItemSerialMap = dispositionDao.selectDiscrepancyItemSerialDescription(discrepancyId, discrepancyLineNumber);

            lotNumber = (String) discrepancyItemSerialMap.get("LOT_NO");
            lotAffectedQuantity = (Number) discrepancyItemSerialMap.get("AFFECTED_QTY");

        } catch (IncorrectResultSizeDataAccessException exception) {
            // Several serial rows (actual size above 1) raise MFI_50787. Zero rows are only logged
            // and leave lot number and lot quantity null.
            if (exception.getActualSize() > 1) {
                message.raiseError("MFI_50787");
            }
            logger.debug(exception.getMessage(), exception);
        }

        // Lot-controlled items cannot go on while the line's lot number is TEMP in any case.
        if (SoluminaUtils.stringEquals(lotFlag, "Y") && (lotNumber != null) && SoluminaUtils.stringEquals(StringUtils.upperCase(lotNumber), "TEMP")) {
            message.raiseError("MFI_E29582FAFA434ED6BB12DF4233F6715E");
        }

        // All values gathered here are handed over in one call; the old type is passed
        // upper-cased.
        executeByDispInstrType(discrepancyId, discrepancyLineNumber,
                dispositionInstructionType, orderNumber, owpId,
                alterationOperKey, affectedQuantity, oldDiscAltId, oldDispOrderId, oldDispositionInstructionType, itemId,
                itemOrderId, partNumber, serialFlag, lotFlag, program,
                rejectWorkLocation, rejectWorkDepartment, rejectWorkCenter,
                partChange, itemType, itemSubtype, dispositionOrderNumber,
                discrepancyItemSerialList, lotNumber, lotAffectedQuantity, workFlow);
    }

    /**
     * Validates whether the disposition order detail:
     * <br/>- Performs an action delete order, if it meets required condition
     * <br/>
     * <br/>Called by {@link #startInstrDisposition}
     *
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param dispositionInstructionType
     * @param dispositionOrderId (DISP_ORDER_ID)
     * @param oldDispositionInstructionType
     * @param alterationStatus
     * @param dispositionOrderNumber
     * @return the discrepancy item serial list
     */
    protected List validateDispOrderDetail(String discrepancyId,
            Number discrepancyLineNumber, String dispositionInstructionType,
            String dispositionOrderId, String oldDispositionInstructionType,
            String alterationStatus, String dispositionOrderNumber) {

        // Read first and returned in every case, so callers get the serials even when no cleanup
        // happens.
        List discrepancyItemSerialList = dispositionDao.selectDiscrepancyItemSerialInformation(discrepancyId, discrepancyLineNumber);

        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        if ((StringUtils.equalsIgnoreCase(dispositionInstructionType,
                "Alter Existing Instructions") || SoluminaUtils.stringEquals(
                dispositionInstructionType, "Include/Exclude Work Scope"))
                && (StringUtils.contains(oldDispositionInstructionType, StringUtils.upperCase("New")) || StringUtils.equalsIgnoreCase(
                        oldDispositionInstructionType, "Existing Work Order"))

                && StringUtils.isNotEmpty(dispositionOrderId)) {

            // A count above one means the order is shared with other discrepancy items, and
            // detaching it would affect them.
            int discrepancyItemCount = dispositionDao.selectDiscrepancyItemCount(dispositionOrderId);

            if (discrepancyItemCount > 1) {
                message.raiseError("MFI_50191");
            } else if (StringUtils.isEmpty(alterationStatus)) {

                // Detaches the order from the line before its serials are removed.
                dispositionDao.updateDiscrepancyItem(null, null, discrepancyId, discrepancyLineNumber);

                // Remove the discrepancy serials from the old disposition order
                Iterator discrepancyItemSerialIterator = discrepancyItemSerialList.listIterator();
                while (discrepancyItemSerialIterator.hasNext()) {
                    Map discrepancyItemSerialMap = (Map) discrepancyItemSerialIterator.next();
                    String serialId = (String) discrepancyItemSerialMap.get("SERIAL_ID");
                    // Unlike updateDispositionInstructionType, the source passed to deleteSerial
                    // here is null.
                    serialItems.deleteSerial(dispositionOrderId, serialId, null);
                }

                boolean serialDescriptionExists = dispositionDao.selectSerialDescriptionExists(dispositionOrderId);

                if (!serialDescriptionExists) {
                    // The old order is deleted only when no serials remain on it.
                    sfwidOrder.deleteOrder(dispositionOrderId, "N");
                }

            } else {
                // Order uses same alteration
                // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
                message.raiseError("MFI_57391", dispositionOrderNumber);
            }
        }
        // Same list as read at the start; the cleanup does not change it.
        return discrepancyItemSerialList;
    }

    /**
     * Executes tasks based on Disposition Instruction Type:
     * <br/> - prepare and execute alteration for existing order
     * <br/> - update disposition instruction detail
     * <br/> - complete any prior associated alteration
     * <br/> - create a disposition order for new disposition instruction type
     * <br/> - launch manufacturing tool for all disposition instruction types except Append to Operation
     * <br/> - launch tool in a dispositoin mode, where available
     * <br/>
     * <br/> - for serials on a TEMP lot with lotFlag 'N', update the discrepancy item serial lot
     *
     * <br/>Called from {@link #startInstrDisposition}
     *
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param dispositionInstructionType (DISP_INSTR_TYPE)
     * @param orderNumber
     * @param owpId
     * @param alterationOperKey (ALT_OPER_KEY)
     * @param affectedQuantity (AFFECTED_QTY)
     * @param oldDiscAltId
     * @param oldDispOrderId (DISP_ORDER_ID)
     * @param oldDispositionInstructionType
     * @param itemId (ITEM_ID)
     * @param itemOrderId (ORDER_ID)
     * @param partNumber (PART_NO)
     * @param serialFlag
     * @param lotFlag
     * @param program
     * @param rejectWorkLocation
     * @param rejectWorkDepartment
     * @param rejectWorkCenter
     * @param partChange (PART_CHG)
     * @param itemType
     * @param itemSubtype
     * @param dispositionOrderNumber
     * @param discrepancyItemSerialList
     * @param lotNumber (LOT_NO)
     * @param lotAffectedQuantity (AFFECTED_QTY)
     * @param workFlow
     */
    protected void executeByDispInstrType(String discrepancyId, Number discrepancyLineNumber, String dispositionInstructionType,
            String orderNumber, String owpId, Number alterationOperKey,
            Number affectedQuantity, String oldDiscAltId, String oldDispOrderId,
            String oldDispositionInstructionType, String itemId,
            String itemOrderId, String partNumber, String serialFlag,
            String lotFlag, String program, String rejectWorkLocation,
            String rejectWorkDepartment, String rejectWorkCenter,
            String partChange, String itemType, String itemSubtype,
            String dispositionOrderNumber, List discrepancyItemSerialList,
            String lotNumber, Number lotAffectedQuantity, String workFlow) {

        // Output slot for the target order id, filled by whichever branch runs. It stays null when
        // the type matches none of them.
        String newDispositionOrderId[] = new String[1];
        StringBuffer serialNumberList = null;

        // TEMP lot serials of items without lot control are handled first. The returned lot
        // number, N/A in that case, is what a new order receives.
        lotNumber = updateLotNoForNotSerialCtrlDiscItem(discrepancyId, discrepancyLineNumber, orderNumber, itemId, partNumber,
                lotFlag, partChange, discrepancyItemSerialList, lotNumber);

        // Alter Existing Instructions, append types and Include/Exclude Work Scope reuse the
        // line's own order. A typed order number is not used, and MFI_57491 is shown when one was
        // given.
        if (StringUtils.equalsIgnoreCase(dispositionInstructionType,
                "Alter Existing Instructions")
                || StringUtils.contains(StringUtils.upperCase(dispositionInstructionType),
                        "APPEND")
                        || SoluminaUtils.stringEquals(dispositionInstructionType,
                                "Include/Exclude Work Scope")) {
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            //
            // For the Alter Existing Instructions, Append to Operation & Include/Exclude Work Scope Disposition Instruction Type
            // the disposition instructions will be added to the same order.
            if (StringUtils.isNotEmpty(orderNumber)) {
                message.showMessage("MFI_57491");
            }

            newDispositionOrderId[0] = itemOrderId;
            // The number of the line's order is needed for the same-alteration message later on.
            dispositionOrderNumber = orderDetails.getOrderNumber(itemOrderId);

        } else if (StringUtils.equalsIgnoreCase(dispositionInstructionType,
                "Existing Work Order")) {
            // Validates the typed order, links it, adds missing serials, and fills the slot with
            // its id.
            dispositionOrderNumber = executeForExistingWOInstrType(discrepancyId,
                    discrepancyLineNumber, orderNumber, partNumber, serialFlag,
                    discrepancyItemSerialList, lotNumber, lotAffectedQuantity,
                    newDispositionOrderId, serialNumberList);
        } else if (StringUtils.contains(StringUtils.upperCase(dispositionInstructionType),
                "NEW")) {
            // Creates the rework order, and createBlankOrder fills the slot.
            dispositionOrderNumber = executeForNewInstrType(orderNumber, owpId,
                    affectedQuantity, itemId, itemOrderId, serialFlag, lotFlag,
                    program, rejectWorkLocation, rejectWorkDepartment,
                    rejectWorkCenter, itemType, itemSubtype,
                    discrepancyItemSerialList, lotNumber,
                    newDispositionOrderId, serialNumberList);
        }

        // Picks or starts the alteration on the target order for every type that reaches this
        // point.
        String alterationId = executeForAlteringSameOrder(discrepancyId,
                discrepancyLineNumber, dispositionInstructionType,
                alterationOperKey, dispositionOrderNumber, newDispositionOrderId, workFlow);

        // Link Alteration
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        // Link alteration id, order id & disposition instruction type to
        // discrepancy item
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        dispositionDao.updateDiscrepancyItem(newDispositionOrderId[0],
                alterationId, dispositionInstructionType, discrepancyId,
                discrepancyLineNumber);

        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        if ((StringUtils.equalsIgnoreCase(dispositionInstructionType,
                "Alter Existing Instructions")
                || SoluminaUtils.stringEquals(dispositionInstructionType,
                        "Include/Exclude Work Scope"))
                && (StringUtils.equalsIgnoreCase(oldDispositionInstructionType,
                        "Append to Operation") || StringUtils.equalsIgnoreCase(
                        oldDispositionInstructionType,
                        "Alter Existing Instructions"))
                && (StringUtils.equalsIgnoreCase(dispositionInstructionType,
                        "New Work Order") || StringUtils.equalsIgnoreCase(
                        dispositionInstructionType,
                        "Existing Work Order"))
                && StringUtils.isNotEmpty(oldDiscAltId)) {

            // Complete the prior alteration on the disposition order
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            try {
                String existingAlterationTaskId = alterationDao.selectAlterationTaskId(
                        oldDispOrderId, oldDiscAltId);

                orderAlteration.completeAlteration(
                        existingAlterationTaskId,
                        "Y",
                        "Auto-close order alteration due to change in Disposition Instruction Type");
            } catch (Exception e) {
                logger.debug(e.getMessage(), e);
            }
        }

        // execute launch Disposition
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        if (StringUtils.isNotEmpty(dispositionInstructionType)
                &&!SoluminaUtils.stringEquals(dispositionInstructionType,
                        "Append to Operation")) {
            launchMFGTool(dispositionInstructionType, newDispositionOrderId);
        }
    }

    /**
     * For discrepancy item serials on a TEMP lot with lotFlag 'N', updates the serial,
     * as-worked item and BOM information and sets the lot number to N/A.
     * It also raises error if a scrap flag exists for a discrepancy item.
     *
     * <br/>Called from {@link #executeByDispInstrType}
     *
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param orderNumber
     * @param itemId (ITEM_ID)
     * @param partNumber (PART_NO)
     * @param lotFlag
     * @param partChange (PART_CHG)
     * @param discrepancyItemSerialList
     * @param lotNumber (LOT_NO)
     * @return the lot number, N/A if a TEMP lot serial was updated
     */
    protected String updateLotNoForNotSerialCtrlDiscItem(String discrepancyId,
            Number discrepancyLineNumber, String orderNumber, String itemId,
            String partNumber, String lotFlag, String partChange,
            List discrepancyItemSerialList, String lotNumber) {

        String discrepancySerialId = null;
        String discrepancySerialNumber = null;
        String discrepancyLotId = null;
        String discrepancyLotNumber = null;
        // Walks every serial of the line, applying the TEMP lot move and the scrap check to each.
        Iterator discrepancyItemSerialIterator = discrepancyItemSerialList.listIterator();
        while (discrepancyItemSerialIterator.hasNext()) {
            Map discrepancyItemSerialMap = (Map) discrepancyItemSerialIterator.next();
            discrepancySerialId = (String) discrepancyItemSerialMap.get("SERIAL_ID");
            discrepancySerialNumber = (String) discrepancyItemSerialMap.get("SERIAL_NO");
            discrepancyLotNumber = (String) discrepancyItemSerialMap.get("LOT_NO");
            discrepancyLotId = (String) discrepancyItemSerialMap.get("LOT_ID");

            // For Discrepancy Item Serial associated with TEMP Lot Number and
            // non lot controlled item, update them with the order number.
            Map asWorkedItemMap = null;
            // A serial on the TEMP lot of an item without lot control is moved: its serial row
            // gets the order number, the as-worked item, BOM and BOM information are updated with
            // it, and the lot becomes N/A.
            if (SoluminaUtils.stringEquals(discrepancyLotNumber, "TEMP")
                    && SoluminaUtils.stringEquals(lotFlag, "N")) {
                dispositionDao.updateDiscrepancyItemSerial(orderNumber,
                        discrepancyId, discrepancyLineNumber,
                        discrepancyLotNumber, discrepancySerialNumber);

                // Once any serial matches, N/A is returned even if later serials do not match.
                lotNumber = "N/A";

                asWorkedItem.updateAsWorkedItem(partNumber, partChange, discrepancyLotId, discrepancySerialId, null,
                        null, orderNumber, null, null, null, null, null, null, null, null, null, null, null, null, null);

                dispositionDao.updateAsWorkedBom(orderNumber, itemId, discrepancyLotId);

                dispositionDao.updateAsWorkedBomInformation(orderNumber, itemId, discrepancyLotId);

                // Read As Worked Item information
                asWorkedItemMap = asWorkedItem.getAsWorkedItem(partNumber,
                        discrepancySerialNumber, lotNumber);
            } else {
                // Read As Worked Item information
                asWorkedItemMap = asWorkedItem.getAsWorkedItem(partNumber,
                        discrepancySerialNumber, discrepancyLotNumber);
            }

            // The as-worked record is read with N/A for moved serials and with the serial's own
            // lot for the others.
            String scrapFlag = (String) asWorkedItemMap.get("SCRAP_FLAG");

            // Scrap flag check
            if (SoluminaUtils.stringEquals(scrapFlag, "Y")) {
                // A SCRAP_FLAG of Y raises MFI_50788 naming the serial, which stops the
                // disposition for the whole line.
                message.raiseError("MFI_50788", discrepancySerialNumber);
            }
        } // end while discrepancyItemSerialIterator
        // Example: an incoming lot L1 with one TEMP serial and lotFlag N returns N/A; with no TEMP
        // serials, or with lotFlag Y, L1 is returned unchanged.
        return lotNumber;
    }

    /**
     * Launches a tool based on the disposition instruction type & the new disposition order id
     * @param dispositionInstructionType
     * @param newDispositionOrderId
     */
    protected void launchMFGTool(String dispositionInstructionType,
            String[] newDispositionOrderId) {
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        if (SoluminaUtils.stringEquals(dispositionInstructionType,
                "Include/Exclude Work Scope")) {
            // Include/Exclude Work Scope opens MRO manufacturing, then clears the
            // DiscrepancyItemInformation entry of the user's context.
            event.launchMROManufacturing(newDispositionOrderId[0]);
            ContextUtil.getUser().getContext().set("DiscrepancyItemInformation", null);
        } else if (SoluminaUtils.stringEquals(dispositionInstructionType,
                "Alter Existing Instructions")) {
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            event.launchOrderInDispositionMode(
                    newDispositionOrderId[0],
                    "EditModes.EDIT_DISP",
                    true);

        } else if (StringUtils.equalsIgnoreCase(dispositionInstructionType,
                "Existing Work Order")) {
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

            event.launchManufacturing(newDispositionOrderId[0],
                    StringUtils.upperCase("EDIT"), true);
        } else {
            // Existing Work Order and every other type open manufacturing in EDIT mode; the two
            // branches make the same call.
            event.launchManufacturing(newDispositionOrderId[0],
                    StringUtils.upperCase("EDIT"), true);
        }
    }

    /**
     * Validates the exiting disposition order, and associates discrepancy info to the order
     * - associates discrepancy and alteration information to an exiting order & lot
     * - appends a serial number for an exiting order to a list
     *
     * <br/>Called from {@link #executeByDispInstrType}
     *
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param orderNumber
     * @param partNumber (PART_NO)
     * @param serialFlag
     * @param discrepancyItemSerialList
     * @param lotNumber (LOT_NO)
     * @param lotAffectedQuantity (AFFECTED_QTY)
     * @param newDispositionOrderId is the existing order id
     * @param serialNumberList
     * @return the order number
     */
    protected String executeForExistingWOInstrType(String discrepancyId,
            Number discrepancyLineNumber, String orderNumber, String partNumber,
            String serialFlag, List discrepancyItemSerialList, String lotNumber,
            Number lotAffectedQuantity, String[] newDispositionOrderId,
            StringBuffer serialNumberList) {

        String dispositionOrderId;
        String dispositionPartNumber;
        String dispositionOrderType;
        String dispositionOrderStatus;
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        // Order Number is mandatory
        validator.checkMandatoryField("Order Number*", orderNumber, "MFI_57473");

        Map orderInformation = null;
        try {
            // The order number must resolve to an order, otherwise MFI_81272 is raised with the
            // number.
            orderInformation = operationDao.selectOrderInformation(orderNumber);
        } catch (EmptyResultDataAccessException ex) {
            logger.debug(ex.getMessage(), ex);
            message.raiseError("MFI_81272", orderNumber);
        }

        dispositionOrderId = (String) orderInformation.get("ORDER_ID");
        dispositionPartNumber = (String) orderInformation.get("PART_NO");
        dispositionOrderType = (String) orderInformation.get("ORDER_TYPE");
        dispositionOrderStatus = (String) orderInformation.get("ORDER_STATUS");

        // Shared order checks. The lot quantity compared is the one from the line's serial
        // description, not the line's affected quantity.
        validateDispositionOrder(partNumber, serialFlag, lotNumber, lotAffectedQuantity,
                dispositionOrderId, dispositionPartNumber, dispositionOrderType, dispositionOrderStatus);

        // Only the SERIAL prefix of the order control value is tested for each serial below.
        String orderControl = orderDetails.orderControl(dispositionOrderId);
        // Validate item Serial validation
        Iterator discrepancyItemSerialIterator = discrepancyItemSerialList.listIterator();
        while (discrepancyItemSerialIterator.hasNext()) {
            Map discrepancyItemSerialMap = (Map) discrepancyItemSerialIterator.next();
            String discrepancySerialNumber = (String) discrepancyItemSerialMap.get("SERIAL_NO");

            // Check serial against the order control
            if (SoluminaUtils.stringEquals(discrepancySerialNumber, "N/A")
                    && StringUtils.isNotEmpty(orderControl)
                    && orderControl.startsWith("SERIAL")) {
                // An N/A serial on a SERIAL-controlled order raises MFI_50150; the branch below
                // covers the reverse mismatch.
                message.raiseError("MFI_50150");
            } else if (!SoluminaUtils.stringEquals(discrepancySerialNumber,
                    "N/A")
                    && StringUtils.isNotEmpty(orderControl)
                    && !orderControl.startsWith("SERIAL")) {
                message.raiseError("MFI_50150");
            }

            try {
                // A serial the order lacks is queued. The buffer starts from the caller's value,
                // which executeByDispInstrType passes as null.
                dispositionDao.selectSerialLotInformationExists(
                        dispositionOrderId, discrepancySerialNumber);
            } catch (EmptyResultDataAccessException exception) {
                logger.info(exception.getMessage(), exception);
                if (serialNumberList == null) {
                    serialNumberList = new StringBuffer().append(discrepancySerialNumber);
                } else {
                    serialNumberList.append(";").append(discrepancySerialNumber);
                }
            }
        }

        // Associate discrepancy and alteration information to an exiting order
        // & lot
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~
        dispositionDao.updateDiscrepancyItem(
                dispositionOrderId, discrepancyId, discrepancyLineNumber);

        if (serialNumberList != null) {
            // Queued serials are split on ';' and inserted with source ORDER_ADD and the order's
            // type.
            String[] serialNumbers = parse.parse(serialNumberList.toString(), ";", true);
            serialInsert.insertSerial(
                    dispositionOrderId, serialNumbers, null, "ORDER_ADD", dispositionOrderType);
        }
        // The slot lets the caller link and alter the order without another lookup.
        newDispositionOrderId[0] = dispositionOrderId;

        // Returns the typed number unchanged as the disposition order number.
        return orderNumber;
    }

    /**
     * - creates a new order
     * - append a discrepancy item serial number to a list
     * <br/>
     * <br/>Called from {@link #executeByDispInstrType} method
     *
     * @param orderNumber
     * @param owpId
     * @param affectedQuantity (AFFECTED_QTY)
     * @param itemId
     * @param itemOrderId (ITEM_ORDER_ID)
     * @param serialFlag
     * @param lotFlag
     * @param program (PROGRAM)
     * @param rejectWorkLocation (REJECT_WORK_LOC)
     * @param rejectWorkDepartment (REJECT_WORK_DEPT)
     * @param rejectWorkCenter (REJECT_WORK_CEN)
     * @param itemType
     * @param itemSubtype
     * @param discrepancyItemSerialList
     * @param lotNumber (LOT_NO)
     * @param newDispositionOrderId - the output parameter for an order id added or created
     * @param serialNumberList
     * @return a new order number
     */
    protected String executeForNewInstrType(String orderNumber, String owpId,
            Number affectedQuantity, String itemId, String itemOrderId,
            String serialFlag, String lotFlag, String program,
            String rejectWorkLocation, String rejectWorkDepartment,
            String rejectWorkCenter, String itemType, String itemSubtype,
            List discrepancyItemSerialList, String lotNumber,
            String[] newDispositionOrderId, StringBuffer serialNumberList) {

        // New Rework Order
        // ~~~~~~~~~~~~~~~~~~

        // ~~~~~~~~~~~~~
        // Order Number is mandatory
        validator.checkMandatoryField("Order Number*", orderNumber, "MFI_57473");

        String dispositionOrderNumber = orderNumber;

        // Error message if order already exists
        boolean orderDescriptionExists = orderDao.selectOrderDescriptionExists(dispositionOrderNumber);
        // The number must be new; an existing order raises MFI_57291.
        if (orderDescriptionExists) {
            message.raiseError("MFI_57291");
        }

        // Serials are joined with ';' and split again, as in the SQA path; with no serials the
        // array stays null.
        Iterator discrepancyItemSerialIterator = discrepancyItemSerialList.listIterator();
        while (discrepancyItemSerialIterator.hasNext()) {
            Map discrepancyItemSerialMap = (Map) discrepancyItemSerialIterator.next();
            String discrepancySerialNumber = (String) discrepancyItemSerialMap.get("SERIAL_NO");
            if (serialNumberList == null) {
                serialNumberList = new StringBuffer();
                serialNumberList.append(discrepancySerialNumber);
            } else {
                serialNumberList.append(";").append(discrepancySerialNumber);
            }
        }
        String[] serialNumbers = null;
        if (serialNumberList != null) {
            serialNumbers = parse.parse(serialNumberList.toString(), ";", true);
        }
        Date scheduledStartDate = dateUtils.selectDBSystemDate();
        Date scheduledEndDate[] = new Date[1];
        // The scheduled end is the database date plus one calendar day.
        scheduledEndDate[0] = dateUtils.selectDBSystemDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(scheduledEndDate[0]);
        calendar.add(Calendar.DATE, 1);
        scheduledEndDate[0] = calendar.getTime();

        String reworkOrderType = "Rework";
        // 'Rework' when a Process Order subtype of that name exists, otherwise 'REWORK'.
        if (!documentTypeDao.selectDocumentSubTypeExists("Process Order", "Rework")) {
            reworkOrderType = StringUtils.upperCase("Rework");
        }

        // Unlike the SQA path, the line's own order id, item type and subtype, and reject
        // department and work center are passed through.
        sfwidOrder.createBlankOrder(dispositionOrderNumber, itemId, affectedQuantity, scheduledStartDate,
                scheduledEndDate, serialNumbers, lotNumber, itemOrderId, reworkOrderType, serialFlag, lotFlag,
                newDispositionOrderId, "N", program, rejectWorkLocation, itemType, itemSubtype, null, null, null, null,
                null, null, null, null, null, owpId, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                rejectWorkDepartment, rejectWorkCenter, null, null, null, null, null, null, "Auto Parallel", null, null,
                null, null, null, null, null, "N", null, false, null);

        // The caller uses this number in the same-alteration message.
        return dispositionOrderNumber;
    }

    /**
     * - checks and sets order alteration
     * - updates existing alteration information when needed; see method {@link #updateAlterationInformation}
     * - prepares an alteration for existing same order
     * <br/>
     * <br/> Called by {@link #executeByDispInstrType}, such as Alter Existing Instructions, Append to Operation, Include/Exclude work scope
     *
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param dispositionInstructionType
     * @param alterationOperKey (ALT_OPER_KEY)
     * @param dispositionOrderNumber
     * @param newDispositionOrderId this is both the input and the new order id generated or added
     * @param workFlow
     * @return the alteration id
     */
    protected String executeForAlteringSameOrder(String discrepancyId,
            Number discrepancyLineNumber, String dispositionInstructionType,
            Number alterationOperKey, String dispositionOrderNumber, String[] newDispositionOrderId, String workFlow) {

        // Starts from the order's current alteration. The branches below may replace it with an
        // operation alteration.
        Map orderDescription = orderDao.selectOrderDescription(newDispositionOrderId[0]);
        String alterationId = (String) orderDescription.get("ALT_ID");
        String alterationStatus = (String) orderDescription.get("ALT_STATUS");
        // Discrepancy id and line used to link a started alteration; the map is empty when the id
        // is empty.
        Map<String, Object> diInfoMap = assignDiscrepancyInfoToMap(discrepancyId, discrepancyLineNumber);
        // ~~~~~~~~~~~~~~~~~~~
        boolean sameAlterAppendOperExists = false;
        boolean operAlterationExists = false;
        boolean messageShow = true;

        // With no alteration running on the order, its operation alterations are examined.
        if (StringUtils.isEmpty(alterationStatus)) {

            List operationAlterDetails = operationDao.selectOperationAlterationDetails(newDispositionOrderId[0], null);

            if (SoluminaUtils.stringEquals(dispositionInstructionType,
                    "Append to Operation")) {

                // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
                // If there is already alteration with
                // the same
                // append operation in a different
                // discrepancy
                // its ok to reuse that alteration
                Map discrepancyItemDescriptionMap = discrepancyDao.selectDiscrepancyItem(discrepancyId, discrepancyLineNumber);
                Number appendOperationKey = (Number) discrepancyItemDescriptionMap.get("APPEND_TO_OPER_KEY");
                String appendOperationNumber = (String) discrepancyItemDescriptionMap.get("APPEND_TO_OPER_NO");

                if (appendOperationKey != null) {

                    Iterator operationAlterDetailsIterator = operationAlterDetails.listIterator();
                    while (operationAlterDetailsIterator.hasNext()) {
                        Map operationAlterDetailsMap = (Map) operationAlterDetailsIterator.next();
                        Number alterationOperationKey = (Number) operationAlterDetailsMap.get("OPER_KEY");
                        // The first operation alteration on the append operation is reused. Keys
                        // are compared as int, so 20 and 20.0 match.
                        if (appendOperationKey.intValue() == alterationOperationKey.intValue()) {
                            if (!sameAlterAppendOperExists) {
                                alterationId = (String) operationAlterDetailsMap.get("ALT_ID");
                                alterationStatus = (String) operationAlterDetailsMap.get("ALT_STATUS");
                                sameAlterAppendOperExists = true;
                                operAlterationExists = true;
                            }
                        }
                    }

                    if (!sameAlterAppendOperExists) {

                        // Append Operation Changes
                        // For the Append to Operation Disposition Instructions, Implicit Alteration of type
                        // Operation is created.
                        alterationId = orderAlteration.alterateStart(newDispositionOrderId[0], null,
                                StringUtils.upperCase("Operation"), null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, appendOperationNumber,
                                null, "N", null, null, null, null, null, null, null, diInfoMap);

                        // Setting OPER_AUTHORING makes the status non-empty, so the generic start
                        // below does not start a second alteration.
                        alterationStatus = "OPER_AUTHORING";
                        operAlterationExists = true;
                        messageShow = false;
                    }
                }

            } else if (SoluminaUtils.stringEquals(dispositionInstructionType,
                    "Alter Existing Instructions")) {
                // Exactly one operation alteration is reused directly, and the message stays
                // enabled.
                if (operationAlterDetails.size() == 1) {
                    Map operationAlterDetailsMap = (Map) operationAlterDetails.get(0);
                    alterationId = (String) operationAlterDetailsMap.get("ALT_ID");
                    alterationStatus = (String) operationAlterDetailsMap.get("ALT_STATUS");
                    operAlterationExists = true;
                } else if (operationAlterDetails.size() > 1 && (alterationOperKey != null || alterationOperKey != NumberUtils.INTEGER_MINUS_ONE)) {

                    // With several, the rows for alterationOperKey are looked up and the first row
                    // is taken.
                    List operationAlterDetailsList = operationDao.selectOperationAlterationDetails(newDispositionOrderId[0],
                            alterationOperKey);
                    Map operationAlterDetailsMap = (Map) operationAlterDetailsList.get(0);
                    alterationId = (String) operationAlterDetailsMap.get("ALT_ID");
                    alterationStatus = (String) operationAlterDetailsMap.get("ALT_STATUS");
                    operAlterationExists = true;
                    messageShow = false;
                }
            }
        } else if ((StringUtils.equalsIgnoreCase(dispositionInstructionType, "Alter Existing Instructions")
                || StringUtils.contains(StringUtils.upperCase(dispositionInstructionType), "APPEND"))
                && StringUtils.isNotEmpty(alterationStatus)) {

            // An alteration already running on the order blocks Alter Existing Instructions and
            // append types.
            message.raiseError("MFI_B8E98307635F4387B3A4CC839D078137");
        }

        // OPERATION when an operation alteration was found or started, otherwise decided by the
        // type.
        String alterationType = setAlterationType(dispositionInstructionType, operAlterationExists);

        // ~~~~~~~~~~~~~~~~~~~~~~~~~
        if (StringUtils.isEmpty(alterationStatus)) {

            // An empty status means nothing was found or started, so a new alteration begins,
            // except for Include/Exclude Work Scope.
            alterationId = startAlterationIfAlterationStatusIsEmpty(
                    dispositionInstructionType,
                    newDispositionOrderId,
                    workFlow,
                    alterationId,
                    diInfoMap,
                    alterationType);
        } else {

            // Determine if any other open discrepancy line references the
            // alteration
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

            raiseErrorIfAlterationExistsOnOtherOpenDiscrepancy(
                    dispositionInstructionType, newDispositionOrderId, alterationId);

            // Update Alteration Description & alteration order when needed
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            updateAlterationInformation(dispositionInstructionType, alterationId,
                    diInfoMap, alterationType, alterationStatus, workFlow, newDispositionOrderId[0]);

            // The same-alteration message is skipped for New types and whenever messageShow was
            // cleared above.
            if (!StringUtils.contains(StringUtils.upperCase(dispositionInstructionType),
                    StringUtils.upperCase("New"))
                    && messageShow) {
                // Inform user about same alteration
                // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
                String dispositionOrderNumber1 = dispositionOrderNumber;
                message.showMessage(
                        "MFI_57211",
                        alterationId,
                        dispositionOrderNumber1);
            }
        }

        // Either the started id, a reused one, or for Include/Exclude Work Scope the order's
        // current id.
        return alterationId;
    }

    /**
     * Sets alteration type, cannot be null
     * <br/>
     * <br/>Called from {@link #executeForAlteringSameOrder}
     *
     * @param dispositionInstructionType
     * @param operAlterationExists
     * @return the alteration type
     */
    protected String setAlterationType(String dispositionInstructionType,
            boolean operAlterationExists) {
        // Set alteration type (cannot be null)
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        String alterationType = null;
        // Examples: no operation alteration with 'Append to Operation' gives OPERATION; no
        // operation alteration with 'Alter Existing Instructions' gives DISPOSITION; a found
        // operation alteration gives OPERATION for any type. Every path assigns a value, so the
        // result is never null.
        if (!operAlterationExists) {
            if (StringUtils.contains(StringUtils.upperCase(dispositionInstructionType),
                    "APPEND")) {
                alterationType = StringUtils.upperCase("Operation");
            } else {
                alterationType = StringUtils.upperCase("Disposition");
            }
        } else {
            alterationType = StringUtils.upperCase("Operation");
        }
        return alterationType;
    }

    /**
     * When DispositionInstructionType is not 'Include/Exclude Work Scope'
     * - starts an alteration for existing same order, or for Append to Operation DIT
     * <br/>
     * <br/>Called from {@link #executeForAlteringSameOrder}
     *
     * @param dispositionInstructionType (DISP_INSTR_TYPE) four disposition
     *            instruction types
     * @param newDispositionOrderId (ORDER_ID) the input order id
     * @param workFlow the alteration work flow
     * @param alterationId (ALT_ID)
     * @param diInfoMap discrepancy information that needs to be further linked
     * @param alterationType (ALT_TYPE), i.e. Disposition or Operation
     * @return the alteration id
     */
    protected String startAlterationIfAlterationStatusIsEmpty(
            String dispositionInstructionType,
            String[] newDispositionOrderId, String workFlow, String alterationId, Map<String, Object> diInfoMap, String alterationType) {

        // Alteration Start
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        if (!SoluminaUtils.stringEquals(dispositionInstructionType,
                "Include/Exclude Work Scope")) {

            // Passes the reason Disposition, the caller's type, the work flow and the discrepancy
            // map used for linking.
            alterationId = orderAlteration.alterateStart(newDispositionOrderId[0], "Disposition", alterationType,
                    alterationId, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, "N", workFlow, null, null, null, null, null, null, diInfoMap);
        }
        // For Include/Exclude Work Scope the incoming id is returned unchanged.
        return alterationId;
    }

    /**
     * Raise an error if the same alteration was used on other open discrepancy
     *
     * @param dispositionInstructionType (DISP_INSTR_TYPE)
     * @param newDispositionOrderId (ORDER_ID)
     * @param alterationId (ALT_ID)
     */
    protected void raiseErrorIfAlterationExistsOnOtherOpenDiscrepancy(
            String dispositionInstructionType,
            String[] newDispositionOrderId, String alterationId) {

        // Only Alter Existing Instructions and append types are restricted; other types skip the
        // query.
        if (StringUtils.equalsIgnoreCase(dispositionInstructionType,
                "Alter Existing Instructions")
                || StringUtils.contains(StringUtils.upperCase(dispositionInstructionType),
                        "APPEND")) {

            List openDiscrepancies = dispositionDao.selectOpenDiscrepanciesForOrder(newDispositionOrderId[0]);
            for (int i = 0; i < openDiscrepancies.size(); i++) {
                Map row = (Map) openDiscrepancies.get(i);
                String openDiscrepancyAlterationId = (String) row.get("ALT_ID");
                String openDiscrepancyId = (String) row.get("DISC_ID");

                // Any open discrepancy of the order that carries the same alteration id raises the
                // error with that discrepancy's id.
                if (SoluminaUtils.stringEquals(openDiscrepancyAlterationId,
                        alterationId)) {
                    message.raiseError("MFI_69389FCC498D441BAD3200395CAB1E4A",
                            openDiscrepancyId);
                }
            }
        }
    }

    /**
     * Updates alteration information of an existing alteration:
     * - updates the alteration description with the disposition reason
     * - for Alter Existing Instructions, checks the work flow and updates the order description
     * - links the discrepancy information to the alteration
     * <br/>
     * <br/>Called from {@link #executeForAlteringSameOrder}
     *
     * @param dispositionInstructionType (DISP_INSTR_TYPE)
     * @param alterationId (ALT_ID)
     * @param diInfoMap discrepancy information (DISC_ID, DISC_LINE_NO)
     * @param alterationType
     * @param alterationStatus
     * @param workFlow
     * @param newDispositionOrderId
     */
    protected void updateAlterationInformation(String dispositionInstructionType, String alterationId,
            Map<String, Object> diInfoMap, String alterationType, String alterationStatus, String workFlow, String newDispositionOrderId) {

        // Append types only change the description to Disposition Append; no work-flow check and
        // no link row follow.
        if (StringUtils.contains(StringUtils.upperCase(dispositionInstructionType),
                "APPEND")) {
            // For the Append to Operation Disposition Instructions the
            // alteration reason is Disposition Append.
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            dispositionDao.updateAlterationDescription(alterationType, "Disposition Append", alterationId);
        } else {
            if (StringUtils.equalsIgnoreCase(dispositionInstructionType, "Alter Existing Instructions")) {
                // Defaults to empty when no alteration row is found, so a null work flow argument
                // then fails the check. A row without WORK_FLOW gives null, which does equal a
                // null argument.
                String alterationWorkFlow = "";
                Map<String, Object> alterInfo = alterationDao.selectAlterationNo(alterationId);
                if (MapUtils.isNotEmpty(alterInfo)) {
                    alterationWorkFlow = (String) alterInfo.get("WORK_FLOW");
                }
                // StringUtils.equals treats null and empty as different, so null against '' raises
                // the error.
                if (!StringUtils.equals(workFlow, alterationWorkFlow)) {
                    message.raiseError("MFI_9AE8DCF82B6C4C9B93633FF195D45C6B");
                } else {
                    // With a matching work flow, the alteration's order description is updated
                    // with status, type, current user and order id.
                    alterationDao.updateOrderDescription(alterationId, alterationStatus, alterationType,
                            ContextUtil.getUsername(), newDispositionOrderId);
                }
            }
            // Non-append types set the reason Disposition.
            dispositionDao.updateAlterationDescription(alterationType, "Disposition", alterationId);
            // link discrepancy information to the alteration
            if (MapUtils.isNotEmpty(diInfoMap)) {
                // A new id from the sequence keys the link row between the discrepancy line and
                // the alteration.
                String discAltId = alterationDao.selectNextStartSequence();
                discrepancyDao.insertDiscrepancyAlterationLink(discAltId, (String) diInfoMap.get("DISC_ID"), (Number) diInfoMap.get("DISC_LINE_NO"),
                        alterationId);
            }
        }
    }

    /**
     * Validates disposition order detail
     * - order lot quantity
     * - order status
     * - order number
     *
     * @param partNumber
     * @param serialFlag
     * @param lotNumber
     * @param lotAffectedQuantity
     * @param dispositionOrderId
     * @param dispositionPartNumber
     * @param dispositionOrderType
     * @param dispositionOrderStatus
     */
    protected void validateDispositionOrder(String partNumber,
            String serialFlag, String lotNumber, Number lotAffectedQuantity,
            String dispositionOrderId, String dispositionPartNumber,
            String dispositionOrderType, String dispositionOrderStatus) {

        // An order already tied to a discrepancy item raises MFI_51361.
        boolean discrepancyItemExists = dispositionDao.selectDiscrepancyItemExists(dispositionOrderId);
        if (discrepancyItemExists) {
            message.raiseError("MFI_51361");
        }

        // Part numbers must match when both are known.
        if (StringUtils.isNotEmpty(dispositionPartNumber)
                && StringUtils.isNotEmpty(partNumber)
                && !SoluminaUtils.stringEquals(dispositionPartNumber,
                        partNumber)) {
            message.raiseError("MFI_50148");
        }

        // Manufacturing, MFG and Salvage orders are refused.
        if (SoluminaUtils.stringEquals(dispositionOrderType, "Manufacturing")
                || SoluminaUtils.stringEquals(dispositionOrderType, "MFG")
                || StringUtils.equalsIgnoreCase(dispositionOrderType,
                        "Salvage")) {
            message.raiseError("MFI_50790");
        }

        if (SoluminaUtils.stringEquals(dispositionOrderStatus, "CLOSE")) {
            message.raiseError("MFI_50153");
        }

        // MFI_50149 when the DAO finds a serial with a matching status.
        boolean serialDescriptionExists = dispositionDao.selectSerialDescriptionWithSerialStatusExists(dispositionOrderId);
        if (serialDescriptionExists) {
            message.raiseError("MFI_50149");
        }

        // Zero or several lot rows both land in the catch, since the empty-result exception is a
        // subclass.
        try {

            Map lotDescription = dispositionDao.selectLotDescription(dispositionOrderId);
            String dispositionLotNumber = (String) lotDescription.get("LOT_NO");
            Number dispositionLotQuantity = (Number) lotDescription.get("LOT_QTY");

            if (StringUtils.isNotEmpty(lotNumber)
                    && !SoluminaUtils.stringEquals(dispositionLotNumber,
                            lotNumber)) {
                message.raiseError("MFI_50151");
            }

            // For non-serialized lines: a lot affected quantity of 5 against a lot of 6 raises
            // MFI_50152.
            if (SoluminaUtils.stringEquals(serialFlag, "N")
                    && lotAffectedQuantity != null
                    && dispositionLotQuantity != null
                    && lotAffectedQuantity.doubleValue() != dispositionLotQuantity.doubleValue()) {
                message.raiseError("MFI_50152");
            }
        } catch (IncorrectResultSizeDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
            message.raiseError("MFI_50151");
        }
    }

    /**
     * Selects the latest alteration linked to the discrepancy item.
     * If several alterations are linked and the current alteration of the order is one of them,
     * the order alteration is returned; otherwise the latest of the linked alterations.
     *
     * @param discrepancyId (DISC_ID)
     * @param discrepancyLineNumber
     * @param orderId the order id
     * @return the latest alteration id if there is any, otherwise an empty string
     */
    @Override
    public String selectDiscrepancyLatestAlteration(String discrepancyId,
            Number discrepancyLineNumber, String orderId) {
        // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        String diLatestAlteration = "";

        List<Map<String, Object>> diAlterations = discrepancyDao.selectDiscrepancyAllAlteration(discrepancyId, discrepancyLineNumber);

        // A null or empty list returns the empty string.
        if (diAlterations == null || diAlterations.isEmpty()) {
            return diLatestAlteration;
        }

        if (diAlterations.size() > 1) {
            // Builds a quoted list: ids A1 and A2 give 'A1','A2'.
            String diAlterationsForQuery = diAlterations.stream()
                    .map(i -> "'" + (String)i.get("ALT_ID") + "'")
                    .collect(Collectors.joining(","));

            if (StringUtils.isNotEmpty(diAlterationsForQuery)) {

                String orderAlterationId = alterationDao.selectAlterationId(orderId);

                // if it is referenced by the current order, use this order alteration
                if (StringUtils.isNotEmpty(orderAlterationId)
                        && StringUtils.contains(diAlterationsForQuery, orderAlterationId)) {
                    diLatestAlteration = orderAlterationId;
                } else {
                    // Otherwise the DAO picks the latest alteration among the quoted ids.
                    diLatestAlteration = alterationDao.selectLatestAlterationFromAlterations(diAlterationsForQuery);
                }
            }
        } else { // only one value
            // With a single link its ALT_ID is returned directly, without asking the order.
            diLatestAlteration = (String) diAlterations.get(0).get("ALT_ID");
        }

        return diLatestAlteration;
    }

    /**
     * Selects discrepancy latest alteration, which returns alteration order workflow
     *
     * @param discrepancyId
     * @param discrepancyLineNumber (DISC_LINE_NO)
     * @param orderId
     * @return the alteration order workflow, if latest discrepancy alteration exists, otherwise empty workflow
     */
    protected String selectAlterationWorkFlowByDILatestAlteration(String discrepancyId,
            Number discrepancyLineNumber, String orderId) {

        String workFlow = "";

        String diAlterationId = selectDiscrepancyLatestAlteration(
                discrepancyId, discrepancyLineNumber, orderId);
        // An empty id leaves the work flow empty, which lets callers fall back to the default.
        if (StringUtils.isNotEmpty(diAlterationId)) {
            Map<String, Object> alterationInfo = orderDao.selectOrderAlterationInformation(diAlterationId);
            if (MapUtils.isNotEmpty(alterationInfo)) {
                workFlow = (String) alterationInfo.get("WORK_FLOW");
            }
        }
        return workFlow;
    }

    /**
     * Selects default order work flow if there are no discrepancy alterations
     * Called by {@link #selectWorkFlowForOrderAlterationCreatedThroughDI} method
     *
     * @param orderId (ORDER_ID)
     * @param workFlow
     * @return the work flow
     */
    protected String selectDefaultOrderWorkFlowIfDIAlterationNotExist(
            String orderId, String workFlow) {
        // Only an empty work flow is looked up; a given one is returned unchanged.
        if (StringUtils.isEmpty(workFlow)) {

            // discrepancy alteration does not exist, use the default work
            // flow; raise an error if none or several are found
            try {
                // EmptyResultDataAccessException extends IncorrectResultSizeDataAccessException,
                // so it has to be caught first; in reverse order the compiler rejects the second
                // catch as already handled.
                workFlow = alterationDao.selectDefaultWorkFlow(orderId);
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
                message.raiseError("MFI_710659DA0B9746068E41D25D2E7B8D00");
            } catch (IncorrectResultSizeDataAccessException e) {
                logger.debug(e.getMessage(), e);
                message.raiseError("MFI_CF654B0EA1A345278D4FFF8BF176EB62");
            }
        }
        return workFlow;
    }

    /**
     * Determines the work flow for an order alteration created through a discrepancy.
     * When no work flow is passed, the work flow of the latest discrepancy alteration is used
     * for Alter Existing Instructions; otherwise the default order work flow.
     *
     * @param workFlow
     * @param diInfoMap information is used to determine the discrepancy work flow
     *                  and it includes DISC_ID, DISC_LINE_NO
     * @param orderId
     * @return the work flow
     */
    @Override
    public String selectWorkFlowForOrderAlterationCreatedThroughDI(String workFlow,
            Map<String, Object> diInfoMap, String orderId) {

        // A given work flow is returned as it is.
        if (StringUtils.isEmpty(workFlow)) {
            // ~~~~~~~~~~~~~~
            // when an order alteration is created as a result of discrepancy line
            if (MapUtils.isNotEmpty(diInfoMap)) {
                Map discrepancyInfo = discrepancyDao.selectDiscrepancyItemInformation(
                        (String) diInfoMap.get("DISC_ID"),
                        (Number) diInfoMap.get("DISC_LINE_NO"));
                String dispInstructionType = (String) discrepancyInfo.get("DISP_INSTR_TYPE");
                // Considering only Alter Existing Instructions, doesn't apply to other types
                if (StringUtils.equalsIgnoreCase("Alter Existing Instructions", dispInstructionType)) {
                    workFlow = selectAlterationWorkFlowByDILatestAlteration(
                            (String) diInfoMap.get("DISC_ID"),
                            (Number) diInfoMap.get("DISC_LINE_NO"),
                            orderId);
                }
            }

            // ~~~~~~~~~~~~~~
            // discrepancy order alteration doesn't exist establish work flow
            if (StringUtils.isEmpty(workFlow)) {
                // Falls back to the order's default work flow when still empty.
                workFlow = selectDefaultOrderWorkFlowIfDIAlterationNotExist(orderId, workFlow);
            }
        }
        return workFlow;
    }

    /**
     * The method returns a workFlow for discrepancy order alterations.  It also determines whether an
     * order or operation alteration exists on the order.
     *
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param orderId
     * @param workFlow optional
     * @return the map containing workFlow and alteration exist flag, but the security group is null
     */
    public Map<String, Object> getWorkFlowForDiscrepancy(String discrepancyId,
            Number discrepancyLineNumber, String orderId, String workFlow) {

        Map<String, Object> diInfoMap = assignDiscrepancyInfoToMap(discrepancyId, discrepancyLineNumber);

        // read the Alteration Task workflow
        try {
            workFlow = selectWorkFlowForOrderAlterationCreatedThroughDI(workFlow, diInfoMap, orderId);
        } catch (Exception e) {
            // ignored; the passed workFlow is kept
        }

        // Y if an order or operation alteration exists on the order
        String alterationExists = "N";
        // 'Y' only when an order id is given and the reference-text DAO reports an order or
        // operation alteration.
        if (StringUtils.isNotEmpty(orderId)
                && htReferenceTextDao.selectOrderOrOperAlterationExists(orderId, true)) {
            alterationExists = "Y";
        }


        Map<String, Object> diWorkFlowMap = new HashMap<>();
        diWorkFlowMap.put("WORK_FLOW", workFlow);
        diWorkFlowMap.put("ALT_EXIST", alterationExists);
        // SECURITY_GROUP is put in as null on every call.
        diWorkFlowMap.put("SECURITY_GROUP", null);

        return diWorkFlowMap;
    }

    /**
     * Starts an instruction disposition
     * - Before: validates the disposition order and discrepancy serials
     * - After: starts or updates the alteration of the order, links it to the discrepancy item
     *   and launches the manufacturing tool
     *
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param dispositionInstructionType
     * @param orderNumber
     * @param owpId
     * @param calledFrom
     */
    @Override
    public void startInstrDisposition(String discrepancyId,
            Number discrepancyLineNumber, String dispositionInstructionType,
            String orderNumber, String owpId, String calledFrom) {

        // Generated first, so both phases compare against and look up by the generated number.
        orderNumber = orderNumberGenerator.generateOrderNumber(orderNumber);

        Map orderDescription;
        String itemId;
        String partNumber;
        String lotFlag;
        String alterationStatus;
        String dispositionOrderNumber;
        String dispositionOrderId;
        String newDispositionOrderId;
        String alterationId;
        String alterationType;
        String partChange;
        String alterationReason = null;
        StringBuffer serialNumberList = null;
        // ~~~~~~~~~~~~~~~
        Map discrepancyItemInformation = dispositionDao.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);
        dispositionOrderId = (String) discrepancyItemInformation.get("DISP_ORDER_ID");
        itemId = (String) discrepancyItemInformation.get("ITEM_ID");
        partNumber = (String) discrepancyItemInformation.get("PART_NO");
        partChange = (String) discrepancyItemInformation.get("PART_CHG");
        lotFlag = (String) discrepancyItemInformation.get("LOT_FLAG");
        newDispositionOrderId = null;

        alterationStatus = null;
        dispositionOrderNumber = null;

        // Discrepancy id and line used by alterateStart in the After phase.
        Map<String, Object> diInfoMap = assignDiscrepancyInfoToMap(
                discrepancyId, discrepancyLineNumber);

        // The Before phase validates and moves TEMP lot serials; no order is created in this
        // method.
        if (SoluminaUtils.stringEquals(calledFrom, "Before")) {
            // ~~~~~~~~~~~~~~~~~~
            // Validate discrepancy
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

            selectDispositionOrderDetails(orderNumber, dispositionOrderId);

            List discrepancyItemSerialList = dispositionDao.selectDiscrepancyItemSerialInformation(discrepancyId, discrepancyLineNumber);
            String lotNumber = null;
            lotNumber = selectDiscItemSerialDescription(discrepancyId,
                    discrepancyLineNumber, lotNumber);

            // Lot-controlled items cannot go on with a TEMP lot.
            if (SoluminaUtils.stringEquals(lotFlag, "Y") && (lotNumber != null) && SoluminaUtils.stringEquals(StringUtils.upperCase(lotNumber), "TEMP")) {
                message.raiseError("MFI_E29582FAFA434ED6BB12DF4233F6715E");
            }

            // The TEMP lot move already runs in the Before phase and writes serial and as-worked
            // data.
            lotNumber = updateLotNoForNotSerialCtrlDiscItem(discrepancyId, discrepancyLineNumber, orderNumber, itemId, partNumber,
                    lotFlag, partChange, discrepancyItemSerialList, lotNumber);

            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            if (StringUtils.contains(StringUtils.upperCase(dispositionInstructionType),
                    "NEW")) {
                // New Rework Order
                // ~~~~~~~~~~~~~~~~~~

                // ~~~~~~~~~~~~~~~
                // Order Number is mandatory
                validator.checkMandatoryField("Order Number*", orderNumber, "MFI_57473");

                dispositionOrderNumber = orderNumber;

                // Error message if order already exists
                boolean orderDescriptionExists = orderDao.selectOrderDescriptionExists(dispositionOrderNumber);
                // The number must be new, otherwise MFI_57291.
                if (orderDescriptionExists) {
                    message.raiseError("MFI_57291");
                }
                appendDiscrepancyItemSerials(serialNumberList, discrepancyItemSerialList);

                Date[] scheduledEndDate = new Date[1];
                scheduledEndDate[0] = dateUtils.selectDBSystemDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(scheduledEndDate[0]);
                calendar.add(Calendar.DATE, 1);
                scheduledEndDate[0] = calendar.getTime();
            }
        } else if (SoluminaUtils.stringEquals(calledFrom, "After")) {
            // ~~~~~~~~~~~~~~~~~~
            // After validation situations
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            newDispositionOrderId = orderDao.selectOrderIdByOrderNumber(orderNumber);
            orderDescription = orderDao.selectOrderDetails(newDispositionOrderId);
            alterationId = (String) orderDescription.get("ALT_ID");
            alterationStatus = (String) orderDescription.get("ALT_STATUS");

            alterationType = null;
            // Append types use type OPERATION with reason Disposition Append; all other types use
            // DISPOSITION with reason Disposition.
            if (StringUtils.contains(StringUtils.upperCase(dispositionInstructionType),
                    "APPEND")) {
                alterationType = StringUtils.upperCase("Operation");
                alterationReason = "Disposition Append";
            } else {
                alterationType = StringUtils.upperCase("Disposition");
                alterationReason = "Disposition";
            }

            // ~~~~~~~~~~~~~~~~~~~~~~~~~
            if (StringUtils.isEmpty(alterationStatus)) {
                // Without a running alteration a new one is started and linked through the
                // discrepancy map.
                alterationId = orderAlteration.alterateStart(newDispositionOrderId, alterationReason, alterationType,
                        alterationId, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, "N", null, null, null, null, null, null, null, diInfoMap);
            } else {
                // Otherwise the running alteration's description is updated and the user informed.
                updateAlterationDescriptionAndShowMessageIfAlterationIsNotEmpty(
                        dispositionInstructionType, orderNumber, alterationId,
                        alterationType);
            }

            // Links order, alteration and type to the line.
            dispositionDao.updateDiscrepancyItem(newDispositionOrderId,
                    alterationId, dispositionInstructionType, discrepancyId,
                    discrepancyLineNumber);

            if (StringUtils.isNotEmpty(dispositionInstructionType) &&
                    !SoluminaUtils.stringEquals(dispositionInstructionType, "Append to Operation")) {
                // Every non-empty type except 'Append to Operation' opens manufacturing in EDIT
                // mode.
                event.launchManufacturing(newDispositionOrderId, StringUtils.upperCase("EDIT"), true);
            }
        }
    }

    /**
     * Assigns discrepancy information to a map, when discrepancy ID is not empty
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @return the map of discepancy information
     */
    protected Map<String, Object> assignDiscrepancyInfoToMap(
            String discrepancyId, Number discrepancyLineNumber) {

        Map<String, Object> diInfoMap = new HashMap<String, Object>();
        // An empty id gives an empty map, which makes the MapUtils.isNotEmpty checks elsewhere
        // skip linking.
        if (StringUtils.isNotEmpty(discrepancyId)) {
            diInfoMap.put("DISC_ID", discrepancyId);
            diInfoMap.put("DISC_LINE_NO", discrepancyLineNumber);
        }
        return diInfoMap;
    }


    /**
     * Selects the discrepancy item serial description for discrepancy Id and line number
     *
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param lotNumber
     * @return the lot number
     */
    protected String selectDiscItemSerialDescription(String discrepancyId,
            Number discrepancyLineNumber, String lotNumber) {
        try {
            Map discrepancyItemSerialMap = dispositionDao.selectDiscrepancyItemSerialDescription(
                    discrepancyId, discrepancyLineNumber);
            lotNumber = (String) discrepancyItemSerialMap.get("LOT_NO");

        } catch (IncorrectResultSizeDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
            // Several rows raise MFI_50787; zero rows return the lotNumber passed in.
            if (exception.getActualSize() > 1) {
                message.raiseError("MFI_50787");
            }
        }
        return lotNumber;
    }

    /**
     * Selects disposition order detail, raise error if the order number already
     *
     * @param orderNumber
     * @param dispositionOrderId
     */
    protected void selectDispositionOrderDetails(String orderNumber,
            String dispositionOrderId) {
        try {
            Map orderDescription = orderDao.selectOrderDetails(dispositionOrderId);
            String dispositionOrderNumber = (String) orderDescription.get("ORDER_NO");

            // Requesting the current disposition order's number again raises MFI_50190; a line
            // without a disposition order only logs.
            if (SoluminaUtils.stringEquals(dispositionOrderNumber, orderNumber)) {
                message.raiseError("MFI_50190");
            }
        } catch (EmptyResultDataAccessException exception) {
            logger.info(exception.getMessage(), exception);
        }
    }

    /**
     * Appends discrepancy item serials to a list
     *
     * @param serialNumberList
     * @param discrepancyItemSerialList
     */
    protected void appendDiscrepancyItemSerials(StringBuffer serialNumberList,
            List discrepancyItemSerialList) {
        Iterator discrepancyItemSerialIterator;
        discrepancyItemSerialIterator = discrepancyItemSerialList.listIterator();
        while (discrepancyItemSerialIterator.hasNext()) {
            Map discrepancyItemSerialMap = (Map) discrepancyItemSerialIterator.next();
            String discrepancySerialNumber = (String) discrepancyItemSerialMap.get("SERIAL_NO");
            // Joins the serial numbers with ';'; a null buffer is replaced by a new one inside
            // this method.
            if (serialNumberList == null) {
                serialNumberList = new StringBuffer();
                serialNumberList.append(discrepancySerialNumber);
            } else {
                serialNumberList.append(";").append(discrepancySerialNumber);
            }
        }
    }

    /**
     * Updates alteration description and shows message if alteratoin is not empty
     * <br/>
     * <br/>When dispositionInstructionType is not New, shows message
     * with the alteration id and the disposition order number
     *
     * @param dispositionInstructionType
     * @param orderNumber
     * @param alterationId
     * @param alterationType
     */
    protected void updateAlterationDescriptionAndShowMessageIfAlterationIsNotEmpty(
            String dispositionInstructionType, String orderNumber,
            String alterationId, String alterationType) {

        // Append types get reason Disposition Append, others Disposition.
        if (StringUtils.contains(StringUtils.upperCase(dispositionInstructionType),
                "APPEND")) {
            // For the Append to Operation Disposition Instructions the
            // alteration reason is Disposition Append.
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            dispositionDao.updateAlterationDescription(alterationType,
                    "Disposition Append", alterationId);
        } else {
            dispositionDao.updateAlterationDescription(alterationType,
                    "Disposition", alterationId);
        }
        // New types skip the message; others show the alteration id with the order number.
        if (!StringUtils.contains(StringUtils.upperCase(dispositionInstructionType),
                StringUtils.upperCase("New"))) {
            // Inform user about same alteration
            // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            String dispositionOrderNumber = orderNumber;
            message.showMessage(
                    "MFI_57211",
                    alterationId,
                    dispositionOrderNumber);
        }
    }

    /**
     * Replaces the injected discrepancy DAO with the given DiscrepancyDaoImpl instance.
     */
    public void setDiscrepancyDao(DiscrepancyDaoImpl discrepancyDao) {
        this.discrepancyDao = discrepancyDao;
    }
}
