package com.alvotor.solumina.sfwid.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Every collaborator field starts null and is dereferenced without checks, so all of them must be
 * set before any method runs.
 */
public class CircularDependencyLeafImpl0 implements IOfdLink, IPlanOfd,
        IDiscrepancyItem
{
    /**
     * This is the UI event interface.
     */
    private IEvent event = null;

    /**
     * This is the software messsage interface.
     */
    private IMessage message = null;

    /**
     * This is the order dao interface.
     */
    private IOrderDao orderDao = null;

    /**
     * This is the parse interface.
     */
    private IParse parse = null;

    /**
     * This is the validator interface
     */
    private IValidator validator = null;

    private ISerialDao serialDao = null;

    /**
     * This is the discrepancy dao interface.
     */
    @Reference
    private IDiscrepancyDao discrepancyDao = null;

    /**
     * This is the discrepancy interface.
     */
    @Reference
    private IDiscrepancy discrepancy = null;

    /**
     * This is the discrepancy item dao interface.
     */
    @Reference
    private IDiscrepancyItemDao discrepancyItemDao = null;

    /**
     * This is the discrepancy cancel reference.
     */
    @Reference
    private IDiscrepancyCancel discrepancyCancel = null;

    /**
     * This is the order details reference.
     */
    @Reference
    private IOrderDetails orderDetails = null;

    /**
     * This is the order reference.
     */
    @Reference
    private IOrder order = null;

    /**
     * This is the alteration discrepancy reference.
     */
    @Reference
    private IAlterationDiscrepancy alterationDiscrepancy = null;

    /**
     * This is the lot dao reference.
     */
    @Reference
    private ILotDao lotDao = null;

    /**
     * This is the sfwid operation dao reference.
     */
    @Reference
    private com.alvotor.solumina.sfwid.dao.IOperationDao sfwidOperationDao = null;

    /**
     * This is the work order status reference.
     */
    @Reference
    private IWorkOrderStatus workOrderStatus = null;

    /**
     * This is the work order discrepancy reference.
     */
    @Reference
    private IWorkOrderDiscrepancy workOrderDiscrepancy;

    @Override
    public void validateSwimLaneSequenceNumber(Number sequenceNumber)
    {
        // A null sequence number skips every check.
        if (sequenceNumber != null)
        {
            // Negative and fractional values are rejected. For example, 2.5 fails because its
            // double value 2.5 exceeds its int value 2.
            if (sequenceNumber.intValue() < 0
                    || sequenceNumber.doubleValue() > sequenceNumber.intValue())
            {
                message.raiseError("MFI_7A6D00065AD34FDAB325E10FDC675B2A");

            }

            // Values above 10000 are rejected. The message is given
            // SoluminaConstants.SWIM_LANE_LIMIT as its argument.
            if (sequenceNumber.intValue() > 10000)
            {
                message.raiseError("MFI_307742A1FB2D444681265D52CD5EBA69",
                        SoluminaConstants.SWIM_LANE_LIMIT.toString());
            }
        }
    }

    /**
     * All checks run before the delete, so a rejected request leaves the item serials untouched.
     * The unit must not be a component serial. If a disposition inspection order exists, the unit
     * must already be obsoleted.
     */
    public void deleteDiscrepancyItemSerialOrSample(String discrepancyId,
            Number discrepancyLineNumber, String unitId, String lotNo)
    {
        discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId,
                discrepancyLineNumber);

        String discrepancyLineStatus = discrepancyDao.selectDiscrepancyLineStatusInformation(
                discrepancyId, discrepancyLineNumber);

        // raises an error if the discrepancy line is in a final status
        workOrderDiscrepancy.raiseErrorIfDiscIsInFinalStatus(
                discrepancyLineStatus, discrepancyId);

        boolean dispositionOrderExists = discrepancyItemDao.selectDispositionInspectionOrderExists(
                discrepancyId, discrepancyLineNumber);

        if (dispositionOrderExists)
        {
            boolean isDiscItemUnitObsoleted = discrepancyItemDao.selectIsDiscItemUnitObsoleted(
                    discrepancyId, discrepancyLineNumber, unitId);

            if (!isDiscItemUnitObsoleted)
            {
                message.raiseError("MFI_40248D7E65FC4E64AB55D8766C9A6C3A");
            }
        }

        boolean discrepancyComponentSerial = discrepancyDao.selectDiscrepancyItemComponentSerialExists(
                discrepancyId, discrepancyLineNumber, unitId);

        if (discrepancyComponentSerial)
        {
            message.raiseError("MFI_56967");
        }

        discrepancyItemDao.deleteDiscrepancyItemSerial(discrepancyId,
                discrepancyLineNumber, unitId, lotNo);

        // The affected quantity is recomputed only after the delete so it counts the remaining
        // serials. The item block then goes back to PENDING.
        discrepancy.setAffectedQuantity(discrepancyId, discrepancyLineNumber);
        discrepancy.updateDiscItemBlockStatus(discrepancyId,
                discrepancyLineNumber, "Item Lot/Serials", "PENDING");
        event.refreshTool();
    }

    /**
     * A null quantity is accepted as it is. Otherwise it must be zero or more and at most 11
     * characters long as text.
     */
    protected void validateAffectedQuantity(Number affectedQuantity)
    {
        if (affectedQuantity != null)
        {
            validator.checkIsValueLessThanZero("MFI_357CA03E84554DD7B2FBD57AF81329EE",
                    affectedQuantity);

            // The limit applies to the text form of the number, so any decimal point or minus sign
            // counts toward the 11 characters.
            validator.checkStringLength(affectedQuantity.toString(), 11,
                    "MFI_38696E0BB97F4300A338482DD0FFCAAF");
        }
    }

    protected void validateInspectedQuantity(Number inspectedQuantity)
    {
        if (inspectedQuantity != null)
        {
            validator.checkIsValueLessThanZero("MFI_58A70A2D06994147AD9E3C5C8C6F3307",
                    inspectedQuantity);

            validator.checkStringLength(inspectedQuantity.toString(), 11,
                    "MFI_ECB59644581B48BD9DC986BD36B47953");
        }
    }

    @Override
    public void splitDiscrepancyItem(String discrepancyId,
            Number discrepancyLineNumber, Number discrepancyLineQuantity,
            String lineTitle, String lineDispositionType,
            String serialNumber, String lotNumber, String control,
            Number inspectedQuantity, Number splitQuantity, String orderId,
            String oldLotNumberPassed, String sampleNumbers,
            String serialLotNumberList)
    {

        /*
         * If sampleNumbers is Blank then we need to validate Easched Affected
         * Quantity
         */
        if (StringUtils.isEmpty(sampleNumbers))
        {
            validateAffectedQuantity(splitQuantity);
        }
        else
        {
            // When samples are chosen, the split quantity is mandatory. Without samples it may be
            // null and is checked only if present.
            validator.checkMandatoryField("Affected Qty*", splitQuantity);
            validator.checkIsValueLessThanZero("MFI_2EB644B9C8D144B1802B3BA5FD5DD35D",
                    splitQuantity);
            // splitQuantity is dereferenced here, so it must be non-null once samples are given.
            validator.checkStringLength(splitQuantity.toString(), 11,
                    "MFI_5120207FF741475C84744C8FB5EAE4AA");
        }

        validateInspectedQuantity(inspectedQuantity);

        discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId,
                discrepancyLineNumber);

        String[] serialLotNumber = null;

        if (control != null && control.startsWith("SERIAL"))
        {
            // Serial lines normally take their serials from serialNumber. Multiple-lot standalone
            // lines take serial/lot entries from serialLotNumberList instead.
            if (!isMultipleLotStandaloneDI(discrepancyId, discrepancyLineNumber))
            {
                validator.checkMandatoryField("Serial Number", serialNumber,
                        "MFI_56950");

                // parse the serial numbers
                serialLotNumber = parse.parse(serialNumber, ";", true);

                // check for duplicate entries
                for (int i = 0; i < serialLotNumber.length; i++)
                {
                    // Duplicates are compared ignoring case, so "a;A" is rejected. The first
                    // repeated entry is named in the error.
                    for (int j = i + 1; j < serialLotNumber.length; j++)
                    {
                        if (StringUtils.equalsIgnoreCase(serialLotNumber[i],
                                serialLotNumber[j]))
                        {
                            message.raiseError("MFI_56232",
                                    serialLotNumber[i]);
                        }
                    }
                }
            }
            else
            {
                if (StringUtils.isNotEmpty(serialLotNumberList))
                {
                    serialLotNumber = parse.parse(serialLotNumberList, ";",
                            true);

                    validator.checkMandatoryField("Serial/Lot Number",
                            serialLotNumberList, "MFI_56950");

                    // check for duplicate entries
                    for (int i = 0; i < serialLotNumber.length; i++)
                    {
                        for (int j = i + 1; j < serialLotNumber.length; j++)
                        {
                            if (StringUtils.equalsIgnoreCase(
                                    serialLotNumber[i], serialLotNumber[j]))
                            {
                                message.raiseError("MFI_56232",
                                        serialLotNumber[i]);
                            }
                        }
                    }
                }
            }
        }
        else if (StringUtils.equalsIgnoreCase(control, "LOT"))
        {
            validator.checkMandatoryField("Lot No", lotNumber, "MFI_56951");
            validator.checkMandatoryField("Affected Qty", splitQuantity);
        }
        else
        {
            validator.checkMandatoryField("Affected Qty", splitQuantity);
        }

        // Lines with fewer than 2 affected units cannot be split. A null line quantity skips this
        // check and the remaining-quantity check below.
        if (discrepancyLineQuantity != null
                && discrepancyLineQuantity.intValue() < 2)
        {
            // Do not allow to split a discrepancy item that have only 1
            // "Affected Qty" in the very first place
            message.raiseError("MFI_51281");
        }

        Number newSplitQuantity = null;

        if (control != null && control.startsWith("SERIAL"))
        {
            // For serial control the split quantity is the number of parsed serials, not
            // splitQuantity. "S1;S2;S3" gives 3.
            newSplitQuantity = new Integer(serialLotNumber.length);
        }
        else
        {
            newSplitQuantity = splitQuantity;
        }

        // With no serial list and no split quantity, the split defaults to one unit.
        if (newSplitQuantity == null)
        {
            newSplitQuantity = NumberUtils.INTEGER_ONE;
        }

        Number quantityLeft = null;

        if (discrepancyLineQuantity != null)
        {
            quantityLeft = new Integer(discrepancyLineQuantity.intValue()
                    - newSplitQuantity.intValue());
        }

        // A split must leave at least one unit on the original line. Splitting 5 from a line of 5
        // leaves 0 and is rejected.
        if (quantityLeft != null && quantityLeft.intValue() < 1)
        {
            message.raiseError("MFI_53892");
        }

        // Sample checks apply only to non-serial lines. Serial lines already name each unit being
        // split.
        if (control == null || !control.startsWith("SERIAL"))
        {
            // Get the sum of the Identified quantity from the SQA
            Number identifedQtyInDI = discrepancyDao.selectTotalSQAAffectedQuantity(
                    discrepancyId, discrepancyLineNumber, "N/A");
            Number identifiedSplitSampleQty = NumberUtils.INTEGER_ZERO;

            if (StringUtils.isNotEmpty(sampleNumbers))
            {
                // The number of entries parsed from sampleNumbers is the identified quantity
                // moving to the new line.
                identifiedSplitSampleQty = parse.parseFcn(sampleNumbers, ";")
                        .size();
            }

            // Total number of samples we added can not exceed splited quantity
            if (identifiedSplitSampleQty.intValue() > newSplitQuantity.intValue())
            {
                // Example: a line quantity of 10 with 7 already identified leaves 3 unidentified;
                // splitting 5 gives a required sample size of 5 - (10 - 7) = 2, so at least 2
                // samples must be chosen. When the split fits inside the unidentified quantity the
                // result is zero or negative and no samples are required.
                message.raiseError("MFI_E0AB9C9D7FA4474FAD0619EF4804E073");
            }

            // splitting quantity outnumber the quantity left for sampleing
            int requiredSampleSize = newSplitQuantity.intValue()
                    - (discrepancyLineQuantity.intValue() - identifedQtyInDI.intValue());

            if (requiredSampleSize > 0
                    && identifiedSplitSampleQty.intValue() < requiredSampleSize)
            {
                message.raiseError("MFI_9652953FDD43483688C3F6EB83F75E64",
                        requiredSampleSize + "");
            }

            /*
             * If oldlot is sleected in lot split. Check if it is possible to
             * match allocated qty to select lotqty. if it greates alllocated,
             * raise an error
             */
            if (discrepancyDao.selectDiscrepancyItemDistinctLotNoCount(
                    discrepancyId, discrepancyLineNumber) > 1
                    && StringUtils.equalsIgnoreCase(control, "LOT"))
            {

                Number oldLotQty = discrepancyDao.selectAffectedQuantityUsingLotNo(
                        discrepancyId, discrepancyLineNumber, lotNumber);

                if (splitQuantity.intValue() > oldLotQty.intValue())
                {
                    message.raiseError("MFI_7E2FC76A5F534A478AD2EF601F6E7F2C",
                            String.valueOf(oldLotQty.intValue()), lotNumber);
                }
            }

        }

        Map oldDiscrepancyItemDescriptionMap = discrepancyDao.selectDiscrepancyItemDescription(
                discrepancyId, discrepancyLineNumber);

        String dispositionOrderId = (String) oldDiscrepancyItemDescriptionMap.get(
                "DISP_ORDER_ID");

        String originalOrderId = (String) oldDiscrepancyItemDescriptionMap.get(
                "ORDER_ID");

        String dispositionInstructionType = (String) oldDiscrepancyItemDescriptionMap.get(
                "DISP_INSTR_TYPE");

        String dispositionType = (String) oldDiscrepancyItemDescriptionMap.get(
                "DISP_TYPE");

        String discrepancyType = (String) oldDiscrepancyItemDescriptionMap.get(
                "DISC_TYPE");

        String discrepancyStatus = (String) oldDiscrepancyItemDescriptionMap.get(
                "DISC_LINE_STATUS");

        // These defaults hold when the old line has no disposition type, so no scrap or
        // instruction rules apply.
        String scrapFlag = "N";
        String dispositionInstructionFlag = "N";

        Map dispositionTypeFlagsMap = null;

        if (StringUtils.isNotEmpty(dispositionType))
        {
            dispositionTypeFlagsMap = discrepancyDao.selectDispositionType(
                    dispositionType, discrepancyType);

            scrapFlag = (String) dispositionTypeFlagsMap.get("SCRAP_FLAG");

            dispositionInstructionFlag = (String) dispositionTypeFlagsMap.get(
                    "DISP_INSTR_FLAG");
        }

        // For non-serial lines whose current disposition type scraps, the type cannot be changed
        // once the line is Dispositioned, CLOSE or IMPLEMENTED.
        if ((control == null || !control.startsWith("SERIAL"))
                && StringUtils.equalsIgnoreCase(scrapFlag, "Y")
                && !StringUtils.equalsIgnoreCase(lineDispositionType,
                        dispositionType)
                && (StringUtils.equalsIgnoreCase(discrepancyStatus,
                        "Dispositioned")
                        || StringUtils.equalsIgnoreCase(discrepancyStatus,
                                "CLOSE")
                        || StringUtils.equalsIgnoreCase(discrepancyStatus,
                                "IMPLEMENTED")))
        {
            message.raiseError("MFI_1CF7BF66D1504F4089C7C0ABE75EEF09");
        }

        // A multiple lot standalone discrepancy can not take a disposition
        // type that requires disposition instructions
        if (StringUtils.isNotEmpty(lineDispositionType))
        {
            // This check uses the requested disposition type, not the line's current one.
            Map dispositionTypeInfo = discrepancyDao.selectDispositionType(
                    lineDispositionType, discrepancyType);

            if (isMultipleLotStandaloneDI(discrepancyId, discrepancyLineNumber)
                    && StringUtils.equalsIgnoreCase(
                            (String) dispositionTypeInfo.get("DISP_INSTR_FLAG"),
                            "Y"))
            {

                message.raiseError("MFI_FDB228FA643E4246A1DA5F5CEB9FE345");
            }
        }

        boolean isDispositionRequired = false;

        // Empty values count as "N" and "NONE". Either a "Y" instruction flag or any instruction
        // type other than NONE makes the disposition required.
        if (StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(
                dispositionInstructionFlag, "N"), "Y")
                || !StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(
                        dispositionInstructionType, "NONE"), "NONE"))
        {
            // If disposition type is one of the "DISPOSITION INSTRUCTION"
            // disposition type/
            isDispositionRequired = true;
        }

        boolean splitDiscrepancy = false;

        String orderIdToSplit = null;

        // The order is split only when the old line needs disposition instructions and already has
        // a disposition order. The new disposition type must also need instructions; with no new
        // type the flag defaults to "Y". In every other case the discrepancy item itself is split.
        if (isDispositionRequired
                && !StringUtils.isEmpty(dispositionOrderId))
        {
            if (StringUtils.isNotEmpty(dispositionOrderId))
            {
                String newDispositionInstructionFlag = "Y";

                if (StringUtils.isNotEmpty(lineDispositionType))
                {
                    Map dispositionTypeFlagMap = discrepancyDao.selectDispositionType(
                            lineDispositionType, discrepancyType);

                    newDispositionInstructionFlag = (String) dispositionTypeFlagMap.get(
                            "DISP_INSTR_FLAG");
                }

                if (StringUtils.equalsIgnoreCase(newDispositionInstructionFlag,
                        "Y"))
                {
                    // The split runs against the disposition order. When that order is the
                    // original order, the original id is used.
                    if (StringUtils.equalsIgnoreCase(dispositionOrderId,
                            originalOrderId))
                    {
                        orderIdToSplit = originalOrderId;
                    }
                    else
                    {
                        orderIdToSplit = dispositionOrderId;
                    }
                }
                else
                {
                    splitDiscrepancy = true;
                }
            }
            else
            {
                splitDiscrepancy = true;
            }
        }
        else
        {
            splitDiscrepancy = true;
        }

        String newOrderNumber = null;

        String owpId = null;

        if (StringUtils.isNotEmpty(orderIdToSplit))
        {
            // The new order number is derived from the number of the order being split, not from
            // its id.
            String oldOrderNumber = orderDetails.getOrderNumber(orderIdToSplit);

            String splitString = "_SPLIT";

            String isMro = null;

            if (StringUtils.isNotEmpty(originalOrderId))
            {
                isMro = orderDetails.isMRO(originalOrderId);
            }

            boolean mroFlagExists = false;

            if (StringUtils.equalsIgnoreCase(isMro, "Y"))
            {
                mroFlagExists = true;
            }

            if (mroFlagExists)
            {
                // MRO orders are named "SFORTS", then the parent order count plus one, "_", and
                // the old number. For example, 2 existing parents and "WO100" give
                // "SFORTS3_WO100".
                Number parentOrderCount = new Integer(orderDao.selectParentOrderCount(
                        originalOrderId).intValue() + 1);

                newOrderNumber = "SFORTS" + parentOrderCount.intValue() + "_"
                        + oldOrderNumber;
            }
            else
            {
                try
                {
                    newOrderNumber = orderDao.selectNewOrderNumber(
                            orderIdToSplit, splitString);
                }
                catch (Exception ex) // NOSONAR
                {
                    newOrderNumber = orderDao.selectNextOrderSequence();

                    // Fallback when no split number can be selected: the next sequence value keeps
                    // its length, but its last six characters become "_SPLIT". For example,
                    // "ABCDEFGHIJ" becomes "ABCD_SPLIT".
                    newOrderNumber = StringUtils.substring(newOrderNumber,
                            0, newOrderNumber.length() - splitString.length())
                            + splitString;
                }
            }

            // Get parent order wpid
            try
            {
                // A missing work package is allowed. owpId then stays null and the order is split
                // without one.
                owpId = orderDao.selectOrderWorkPackage(orderIdToSplit);
            }
            catch (EmptyResultDataAccessException eda)
            {
                // no work package for the order
            }

            order.splitOrder(oldOrderNumber, newOrderNumber, newSplitQuantity,
                    lotNumber, serialNumber, "", owpId, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, "DI_SPLIT", null, sampleNumbers);
        }

        // The item is split directly only when no order split was chosen above.
        if (splitDiscrepancy)
        {
            alterationDiscrepancy.splitDiscrepancyItem(discrepancyId,
                    discrepancyLineNumber, discrepancyLineQuantity, lineTitle,
                    lineDispositionType, serialNumber, lotNumber, control,
                    inspectedQuantity, splitQuantity, orderId,
                    oldLotNumberPassed, sampleNumbers, serialLotNumberList);
        }

        if (StringUtils.isNotEmpty(sampleNumbers))
        {
            String userName = ContextUtil.getUsername();

            String[] selectedSamples = parse.parse(sampleNumbers, ";", true);

            // With no lot number given, the lot from before the split is used to find the new
            // line's serial row.
            String tempLotNo = StringUtils.isEmpty(lotNumber)
                    ? oldLotNumberPassed
                    : lotNumber;

            // This code takes the highest line number on the discrepancy to be the line the split
            // just created. It must therefore run after the order or item split above.
            Number newDiscrepancyLineNumber = serialDao.selectMaximumDiscrepancyLineNumber(
                    discrepancyId);

            List selectDiscrepancyItemSerialInfo = discrepancyDao.selectDiscrepancyItemSerialInfo(
                    discrepancyId, newDiscrepancyLineNumber, tempLotNo);

            boolean discrepancyItemSerialExists = selectDiscrepancyItemSerialInfo.size() > 0;

            if (!discrepancyItemSerialExists)
            {
                message.raiseError("MFI_50195", oldLotNumberPassed);
            }

            // The first serial row supplies the serial and lot ids given to every moved sample.
            Map row = (Map) selectDiscrepancyItemSerialInfo.get(0);

            String newSerialId = (String) row.get("SERIAL_ID");
            String newLotId = (String) row.get("LOT_ID");

            // The new line's "N/A" serial rows are removed first. Then each chosen sample is moved
            // from the original line to the new line.
            discrepancyDao.deleteDiscrepancyItemSerials(discrepancyId,
                    newDiscrepancyLineNumber, "N/A");

            for (int k = 0; k < selectedSamples.length; k++)
            {
                discrepancyDao.updateDiscrepancyItemSerial(discrepancyId,
                        newDiscrepancyLineNumber, userName, discrepancyLineNumber,
                        oldLotNumberPassed, tempLotNo, newLotId, newSerialId,
                        selectedSamples[k]);
            }

            // update if new "Dispostion Order" is created.
            if (!splitDiscrepancy)
            {
                lotDao.updateDiscrepancyItem(splitQuantity, discrepancyId,
                        discrepancyLineNumber);
            }
        }

        // The highest line number is treated as the new line from here on. Alteration id,
        // disposition, title, quantity and status updates all go to it, never to the line being
        // split.
        Number maxDiscrepancyLineNumber = serialDao.selectMaximumDiscrepancyLineNumber(
                discrepancyId);

        if (StringUtils.isNotEmpty(orderIdToSplit))
        {
            Map newOrderMap = sfwidOperationDao.selectOrderInformation(
                    newOrderNumber);

            String alterationStatus = (String) newOrderMap.get("ALT_STATUS");
            String altIdOfNewOrder = (String) newOrderMap.get("ALT_ID");

            // The new order's alteration id is copied only when the order has both an alteration
            // status and an alteration id.
            if (StringUtils.isNotEmpty(alterationStatus)
                    && StringUtils.isNotEmpty(altIdOfNewOrder))
            {
                discrepancyDao.updateAlterationId(altIdOfNewOrder,
                        discrepancyId, maxDiscrepancyLineNumber);
            }
        }

        boolean isDispositionItemUpdated = false;

        if (StringUtils.isNotEmpty(lineDispositionType))
        {
            Map discrepancyItemDescriptionMap = discrepancyDao.selectDiscrepancyItemDescription(
                    discrepancyId, maxDiscrepancyLineNumber);

            String partNumber = (String) discrepancyItemDescriptionMap.get(
                    "PART_NO");

            String partChange = (String) discrepancyItemDescriptionMap.get(
                    "PART_CHG");

            String operationNumber = (String) discrepancyItemDescriptionMap.get(
                    "OPER_NO");

            dispositionType = (String) discrepancyItemDescriptionMap.get(
                    "DISP_TYPE");

            // The disposition is written only when it differs from what the new line already has.
            // "Split" is passed as both trailing text values.
            if (!StringUtils.equalsIgnoreCase(lineDispositionType,
                    dispositionType))
            {
                discrepancy.updateItemDisposition(discrepancyId,
                        maxDiscrepancyLineNumber, partNumber, partChange,
                        newOrderNumber, operationNumber, lineDispositionType,
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, "Split", "Split");

                isDispositionItemUpdated = true;
            }
        }

        discrepancyDao.updateDiscrepancyLineTitle(discrepancyId,
                maxDiscrepancyLineNumber, lineTitle, inspectedQuantity);

        // Update the discrepancy item status to implemented
        workOrderStatus.updateDiscrepancyItemStatusToImplemented(
                discrepancyId, maxDiscrepancyLineNumber, "DISCREPANCY");

        // The tool refreshes here only when the item was split directly and its disposition was
        // not rewritten.
        if (splitDiscrepancy && !isDispositionItemUpdated)
        {
            event.refreshTool();
        }
    }

}
