package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.application.IDiscrepancyHelper;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class CircularDependencyLeafImpl6 implements ICircularDependencyLeaf6
{
    private Log logger = LogFactory.getLog(this.getClass());
    private IDiscrepancyDao discrepancyDao = null;
    private IMessage message = null;
    private IInspectionOrderHold inspectionOrderHold = null;
    private ICaDao caDao = null;
    private IOrderDao orderDao = null;
    private IDiscrepancyItemDao discrepancyItemDao = null;

    @Reference
    private IDiscrepancyHelper discrepancyHelper;

    /**
     * Adds one lot-tracked component to a discrepancy line, creating the parent item-serial row
     * when needed. It returns the affected-supplier list, possibly extended by a supplier found
     * during defect containment.
     */
    protected String insertDiscrepancyComponentForLot(String discrepancyId, Number discrepancyLineNumber, String itemId, String partNumber, String partChange,
                                                      String referenceDesignator, Number affectedQuantity, String parentSerialNumber, String parentLotNumber, String installed,
                                                      String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2, String ucfDiscrepancyComponentSrlVch3,
                                                      String ucfDiscrepancyComponentSrlVch4, String ucfDiscrepancyComponentSrlVch5,
                                                      String ucfDiscrepancyComponentSrlFlag1, Date ucfDiscrepancyComponentSrlDate1, Number ucfDiscrepancyComponentSrlNumber1,
                                                      String ucfDiscrepancyComponentSrlVch6, String ucfDiscrepancyComponentSrlVch7, String ucfDiscrepancyComponentSrlVch8,
                                                      String ucfDiscrepancyComponentSrlVch9, String ucfDiscrepancyComponentSrlVch10, String ucfDiscrepancyComponentSrlVch11,
                                                      String ucfDiscrepancyComponentSrlVch12, String ucfDiscrepancyComponentSrlVch13, String ucfDiscrepancyComponentSrlVch14,
                                                      String ucfDiscrepancyComponentSrlVch15, Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3,
                                                      Number ucfDiscrepancyComponentSrlNumber4, Number ucfDiscrepancyComponentSrlNumber5, Date ucfDiscrepancyComponentSrlDate2,
                                                      Date ucfDiscrepancyComponentSrlDate3, Date ucfDiscrepancyComponentSrlDate4, Date ucfDiscrepancyComponentSrlDate5,
                                                       String ucfDiscrepancyComponentSrlFlag2,
                                                      String ucfDiscrepancyComponentSrlFlag3, String ucfDiscrepancyComponentSrlFlag4,
                                                      String ucfDiscrepancyComponentSrlFlag5, String ucfDiscrepancyComponentSrlVch2551,
                                                      String ucfDiscrepancyComponentSrlVch2552, String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001, String ucfDiscrepancyComponentSrlVch40002,
                                                      String partDataCollectionId, String tempParentSerialNumber, String tempParentLotNumber, String serialNumber,
                                                      String parentSerialId, String parentLotId, final String lotId, final String serialId,
                                                      String affectedSuppliers, String userName, boolean isDiscItemLiveForDefectContainment, final String control,
                                                      String itemSerialFlag, String itemLotFlag, String units)
    {
        // The lot path stores the units value as the component lot number, and serialNumber as the
        // component serial. Either one falls back to "N/A" when null or empty, so the duplicate
        // check and the insert below always get a non-empty key.
        String tempLotNumber = StringUtils.defaultIfEmpty(units, "N/A");
        String tempSerialNumber = StringUtils.defaultIfEmpty(serialNumber, "N/A");
        // This value is passed both to the duplicate check and to the insert. That keeps the
        // "already exists" test keyed the same way as the row being written.
        String isFinalComponentDisposition = isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber);
        boolean discrepancyComponentSerialExists = discrepancyDao.selectDiscrepancyComponentSerialExists(discrepancyId, discrepancyLineNumber, tempParentLotNumber, tempParentSerialNumber,
                tempLotNumber, tempSerialNumber, partDataCollectionId,itemId,isFinalComponentDisposition);
        String variable1Value ="";
        // A component with the same parent, lot, serial, data collection, item and
        // final-disposition key is rejected. The label built for the error ends with the units
        // value.
        if (discrepancyComponentSerialExists) {
            variable1Value = message.buildMessage("", "MFI_D89AC3FA629F4A058B9BDD23D34C6B16") + units;
            message.raiseError("MFI_1001", variable1Value, partNumber, partChange, referenceDesignator);
        }

        boolean discrepancyItemSerialExists =
                discrepancyDao.selectDiscrepancyItemSerialExists(discrepancyId, discrepancyLineNumber, tempParentSerialNumber, tempParentLotNumber, "N/A");
        // A component row needs its parent item-serial row. When that row is missing it is created
        // here, but only for an installed component.
        if (!discrepancyItemSerialExists) {
            if (SoluminaUtils.stringEquals(installed, "Y")){
                // For an installed component, the parent row is created only when the item is
                // serial-tracked. A lot-tracked item raises an error instead. When neither flag is
                // "Y", nothing is inserted and no error is raised.
                if (SoluminaUtils.stringEquals(itemSerialFlag, "Y")){
                    discrepancyDao.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, tempParentLotNumber, parentSerialNumber,
                            userName, NumberUtils.INTEGER_ONE, parentSerialId, parentLotId,"N/A");
                } else if (SoluminaUtils.stringEquals(itemLotFlag, "Y")){
                    message.raiseError("MFI_56928", tempParentSerialNumber, parentLotNumber);
                }
            } else {
                // variable1Value is only filled when the duplicate check above matched. Otherwise
                // it reaches this message as "".
                message.raiseError("MFI_1027", variable1Value, tempParentSerialNumber, tempParentLotNumber);
            }
        }
        discrepancyDao.insertDiscrepancyComponentSerial(discrepancyId, discrepancyLineNumber, tempParentLotNumber, tempParentSerialNumber, itemId, referenceDesignator,
                tempLotNumber, tempSerialNumber, userName, affectedQuantity, serialId, lotId, ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2,
                ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5, ucfDiscrepancyComponentSrlFlag1, ucfDiscrepancyComponentSrlDate1,
                ucfDiscrepancyComponentSrlNumber1, ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8, ucfDiscrepancyComponentSrlVch9,
                ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11, ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14,
                ucfDiscrepancyComponentSrlVch15, ucfDiscrepancyComponentSrlNumber2, ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4,
                ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2, ucfDiscrepancyComponentSrlDate3,
                ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5, ucfDiscrepancyComponentSrlFlag2, ucfDiscrepancyComponentSrlFlag3,
                ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5, ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552,
                ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001, ucfDiscrepancyComponentSrlVch40002, partDataCollectionId, "N/A", isFinalComponentDisposition);

        // Defect containment holds are created only when the line has no affected supplier yet.
        // Once a supplier is assigned, later components on the same line skip this block.
        if (isDiscItemLiveForDefectContainment) {
            String responsibleSupplierId = caDao.selectAffectedSupplier(discrepancyId, discrepancyLineNumber);
            if (StringUtils.isEmpty(responsibleSupplierId)) {
                String supplierCode = inspectionOrderHold.createDefectContainmentHolds(discrepancyId, discrepancyLineNumber, itemId, tempLotNumber, tempSerialNumber);
                // An empty supplier code from the hold creation leaves both the responsible
                // supplier and the returned list unchanged.
                if (StringUtils.isNotEmpty(supplierCode)) {
                    String supplierId = orderDao.selectLocationId(supplierCode);
                    discrepancyDao.assignResponsibleSupplier(supplierId, userName, discrepancyId, discrepancyLineNumber);
                    // The supplier list is comma-joined. For example, null plus "S2" gives "S2",
                    // and "S1" plus "S2" gives "S1,S2". Codes are not checked for duplicates.
                    affectedSuppliers = StringUtils.isEmpty(affectedSuppliers) ? supplierCode : affectedSuppliers + "," + supplierCode;
                }
            }
        }
        // Callers must use the returned list, because reassigning the parameter does not change
        // the caller's variable.
        return affectedSuppliers;
    }

    /**
     * Adds one serial-tracked component with a quantity of one, creating the parent item-serial
     * row when needed. Unlike the lot path, an installed component always gets that parent row,
     * whatever its tracking flags. It returns the possibly extended affected-supplier list.
     */
    private String insertDiscrepancyComponentForSerial(String discrepancyId, Number discrepancyLineNumber, String itemId, String partNumber, String partChange, String referenceDesignator,
                                                       String installed, String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2, String ucfDiscrepancyComponentSrlVch3, String ucfDiscrepancyComponentSrlVch4, String ucfDiscrepancyComponentSrlVch5,
                                                       String ucfDiscrepancyComponentSrlFlag1, Date ucfDiscrepancyComponentSrlDate1, Number ucfDiscrepancyComponentSrlNumber1,
                                                       String ucfDiscrepancyComponentSrlVch6, String ucfDiscrepancyComponentSrlVch7, String ucfDiscrepancyComponentSrlVch8, String ucfDiscrepancyComponentSrlVch9, String ucfDiscrepancyComponentSrlVch10,
                                                       String ucfDiscrepancyComponentSrlVch11, String ucfDiscrepancyComponentSrlVch12, String ucfDiscrepancyComponentSrlVch13, String ucfDiscrepancyComponentSrlVch14, String ucfDiscrepancyComponentSrlVch15,
                                                       Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3, Number ucfDiscrepancyComponentSrlNumber4, Number ucfDiscrepancyComponentSrlNumber5,
                                                       Date ucfDiscrepancyComponentSrlDate2, Date ucfDiscrepancyComponentSrlDate3, Date ucfDiscrepancyComponentSrlDate4, Date ucfDiscrepancyComponentSrlDate5,
                                                       String ucfDiscrepancyComponentSrlFlag2, String ucfDiscrepancyComponentSrlFlag3, String ucfDiscrepancyComponentSrlFlag4, String ucfDiscrepancyComponentSrlFlag5,
                                                       String ucfDiscrepancyComponentSrlVch2551, String ucfDiscrepancyComponentSrlVch2552, String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001,
                                                       String ucfDiscrepancyComponentSrlVch40002, String partDataCollectionId, String tempParentSerialNumber, String tempParentLotNumber,
                                                       String lotNumber, String parentSerialId, String parentLotId, final String lotId, final String serialId, String affectedSuppliers, String userName,
                                                       boolean isDiscItemLiveForDefectContainment, final String control, String units)
    {
        // The serial path is the mirror of the lot path. Here units becomes the component serial
        // number and lotNumber the lot, each falling back to "N/A" when empty.
        String tempLotNumber = StringUtils.defaultIfEmpty(lotNumber, "N/A");
        String tempSerialNumber = StringUtils.defaultIfEmpty(units, "N/A");
        String isFinalComponentDisposition = isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber);
        boolean discrepancyComponentSerialExists = discrepancyDao.selectDiscrepancyComponentSerialExists(discrepancyId, discrepancyLineNumber, tempParentLotNumber, tempParentSerialNumber,
                tempLotNumber, tempSerialNumber, partDataCollectionId,itemId,isFinalComponentDisposition);
        String variable1Value = "";
        if (discrepancyComponentSerialExists) {
            variable1Value = message.buildMessage("", "MFI_89D096341AFD472EA35979D07EF10CA5") + units;
            message.raiseError("MFI_1001", variable1Value, partNumber, partChange, referenceDesignator);
        }

        boolean discrepancyItemSerialExists =
                discrepancyDao.selectDiscrepancyItemSerialExists(discrepancyId, discrepancyLineNumber, tempParentSerialNumber, tempParentLotNumber, "N/A");
        if (!discrepancyItemSerialExists) {
            if (SoluminaUtils.stringEquals(installed, "Y")){
                discrepancyDao.insertDiscrepancyItemSerial(discrepancyId ,discrepancyLineNumber, tempParentLotNumber, tempParentSerialNumber,
                        userName, NumberUtils.INTEGER_ONE, parentSerialId, parentLotId,"N/A");
            } else {
                message.raiseError("MFI_1027", variable1Value, tempParentSerialNumber,  tempParentLotNumber);
            }
        }
        // Each serialised component counts as exactly one affected unit. The lot path instead
        // takes the quantity from its caller.
        Number affectedQuantity = NumberUtils.INTEGER_ONE;
        discrepancyDao.insertDiscrepancyComponentSerial(discrepancyId, discrepancyLineNumber, tempParentLotNumber, tempParentSerialNumber, itemId, referenceDesignator,
                tempLotNumber, tempSerialNumber, userName, affectedQuantity, serialId, lotId, ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2, ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5,
                ucfDiscrepancyComponentSrlFlag1, ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1, ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8,
                ucfDiscrepancyComponentSrlVch9, ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11, ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14, ucfDiscrepancyComponentSrlVch15,
                ucfDiscrepancyComponentSrlNumber2, ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4, ucfDiscrepancyComponentSrlNumber5,
                ucfDiscrepancyComponentSrlDate2, ucfDiscrepancyComponentSrlDate3, ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5, ucfDiscrepancyComponentSrlFlag2, ucfDiscrepancyComponentSrlFlag3,
                ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5, ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552, ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001,
                ucfDiscrepancyComponentSrlVch40002, partDataCollectionId, "N/A", isFinalComponentDisposition);
        if (isDiscItemLiveForDefectContainment) {
            String responsibleSupplierId = caDao.selectAffectedSupplier(discrepancyId, discrepancyLineNumber);
            if (StringUtils.isEmpty(responsibleSupplierId)) {
                String supplierCode = inspectionOrderHold.createDefectContainmentHolds(discrepancyId, discrepancyLineNumber, itemId, tempLotNumber, tempSerialNumber);

                if (StringUtils.isNotEmpty(supplierCode)) {
                    String supplierId = orderDao.selectLocationId(supplierCode);
                    discrepancyDao.assignResponsibleSupplier(supplierId, userName, discrepancyId, discrepancyLineNumber);
                    // Same comma-joined accumulation as the lot path. For example, "S1" plus "S2"
                    // gives "S1,S2".
                    affectedSuppliers = StringUtils.isEmpty(affectedSuppliers) ? supplierCode : affectedSuppliers + "," + supplierCode;
                }
            }
        }
        return affectedSuppliers;
    }

    @Override
    public void insertComment(String discrepancyId, Number discrepancyLineNumber, String blockId, String comment)
    {
        // The change check runs before the sequence number is taken and the text row is written.
        checkChangeOk(discrepancyId, discrepancyLineNumber, null);

        // The text type is unique per comment through the sequence. For example, sequence value 7
        // gives "Comment_7".
        String textType = "Comment_" + discrepancyDao.selectNextDICommentSequenceNumber().toString();
        discrepancyDao.insertDiscrepancyItemText(discrepancyId, discrepancyLineNumber, textType, ContextUtil.getUsername(), comment, blockId);
    }

    @Override
    public void deleteText(String discrepancyId, Number discrepancyLineNumber, String textType)
    {
        // Only the user who last updated the text may delete it
        String updateUserId = (String)discrepancyDao.selectDiscItemText(discrepancyId, discrepancyLineNumber, textType).get("UPDT_USERID");

        // The comparison goes through SoluminaUtils.stringEquals rather than String.equals, so a
        // null stored user id does not throw a NullPointerException here.
        if (!SoluminaUtils.stringEquals(ContextUtil.getUsername(), updateUserId))
        {
            message.raiseError("MFI_9768972724C34FD79DE2A06409FCEE44");
        }

        discrepancyDao.deleteDiscItemText(discrepancyId, discrepancyLineNumber, textType);
    }

    @Override
    public void checkDispExecutionStarted(String discrepancyId, Number discrepancyLineNumber, String calledFrom){
        boolean executionStarted = discrepancyDao.selectDispExecutionExists(discrepancyId, discrepancyLineNumber);
        // Only the four caller names below raise an error once execution has started. Any other
        // calledFrom value, including null, passes silently. The matching is exact, so
        // "Disposition" and "CANCEL" differ in case.
        if(executionStarted){
            if(SoluminaUtils.stringEquals(calledFrom, "Disposition")){
                message.raiseError("MFI_A651CD02B86A4AC3840E03A853493281");
            }
            if(SoluminaUtils.stringEquals(calledFrom, "CANCEL")){
                message.raiseError("MFI_3A9E242562A4487097DAC4998DDA50FE");
            }
            if(SoluminaUtils.stringEquals(calledFrom, "REOPEN")){
                message.raiseError("MFI_19");
            }
            if(SoluminaUtils.stringEquals(calledFrom, "Disposition Instruction")){
                message.raiseError("MFI_AB82A641DF2D4F21AD627D4A3E6C98F8");
            }
        }
    }

    /**
     * Raises an error when the component is flagged as installed but has no order.
     * @param discrepancyId The discrepancy Id.
     * @param discrepancyLineNumber The DISC line number
     * @param installed the installed flag
     */
    public void checkComponentIsUninstalled(String discrepancyId,Number discrepancyLineNumber, String installed)
    {
        // The installed flag counts only when it is exactly "Y". Any other value, including null,
        // never raises this error.
        Map discrepancyItemMap = discrepancyDao.selectDiscrepancyComponentItemInformation(discrepancyId, discrepancyLineNumber);
        String orderId = (String)discrepancyItemMap.get("ORDER_ID");

        if((SoluminaUtils.stringEquals(installed,"Y")) && StringUtils.isEmpty(orderId)){
            message.raiseError("MFI_56708");
        }
    }

    /**
     * Function to check whether item is installed (returns 1 or 0).
     *
     * @param installed             installed flag
     * @param discrepancyId         The discrepancy ID.
     * @param discrepancyLineNumber the discrepancy line number.
     * @return 1 when installed is set and not "N", otherwise 0
     */
    public Number getCflagsValue(String installed,String discrepancyId,Number discrepancyLineNumber)
    {
        // The discrepancy id and line number are not used; only the flag decides the result. For
        // example, null or "" gives 0, "N" gives 0, and "Y" or any other text gives 1.
        if (StringUtils.isEmpty(installed) || SoluminaUtils.stringEquals(installed, "N")){
            return NumberUtils.INTEGER_ZERO;
        } else
        {
            return NumberUtils.INTEGER_ONE;
        }
    }

    @Override
    public void validateComponentLotSerial(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus)
    {
        // When the caller passes no status, it is read from the first returned row. An empty
        // result from this query makes get(0) throw IndexOutOfBoundsException.
        if (StringUtils.isEmpty(discrepancyLineStatus))
        {
            List discrepancyInfo = discrepancyDao.selectDiscrepancyLineStatus(discrepancyId, discrepancyLineNumber);
            discrepancyLineStatus = (String)((Map)discrepancyInfo.get(0)).get("DISC_LINE_STATUS");
        }
        // "Dispositioned".toUpperCase() yields "DISPOSITIONED". All three statuses are compared in
        // upper case, and a line in any of them rejects component lot and serial changes.
        if (SoluminaUtils.stringEquals(discrepancyLineStatus, "Dispositioned".toUpperCase()) ||
                SoluminaUtils.stringEquals(discrepancyLineStatus, "IMPLEMENTED") ||
                SoluminaUtils.stringEquals(discrepancyLineStatus, "CANCEL"))
        {
            message.raiseError("MFI_60CAD303FE3C4FF58602588D44280249", discrepancyLineStatus);
        }
    }

    /**
     * Checks that a return-to-vendor disposition has a responsible supplier and full PO data
     * before it can proceed.
     */
    @Override
    public void validateForReturnToVendorFlag(String discrepancyId, Number discrepancyLineNumber)
    {
        // When a lookup inside this block finds the wrong number of rows and throws
        // IncorrectResultSizeDataAccessException, it is logged at debug level only. The whole
        // return-to-vendor check is then skipped without an error.
        try
        {

        Map discrepancyItemInformation = discrepancyItemDao.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);
        String responsibleSupplierId = (String)discrepancyItemInformation.get("RESP_LOCATION_ID");
        String finalDispTypeReturnToVendor = (String)discrepancyItemInformation.get("FINAL_DISP_RETURN_TO_VENDOR");
            String dispositionType = (String) discrepancyItemInformation.get("DISP_TYPE");
        String discrepancyType = (String)discrepancyItemInformation.get("DISC_TYPE");
            Map dispositionItemInformation = discrepancyDao.selectDispositionType(dispositionType, discrepancyType);
            // A final disposition marked return-to-vendor ("Y") takes precedence. Otherwise the
            // flag comes from the disposition type configured for this disposition and discrepancy
            // type.
            String returnToVendor = SoluminaUtils.stringEquals(finalDispTypeReturnToVendor, "Y") ? "Y" : (String)dispositionItemInformation.get("RETURN_TO_VENDOR");
            boolean isDiscrepancyTypeSQA = false;
            String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
            // SQA and AUDIT instruction types are exempt from the supplier and PO requirement.
            // StringUtils.upperCase("Audit") is "AUDIT".
            if (SoluminaUtils.stringEquals(instructionType,"SQA") ||SoluminaUtils.stringEquals(instructionType,StringUtils.upperCase("Audit")))
            {    isDiscrepancyTypeSQA = true;    }
            if (SoluminaUtils.stringEquals(returnToVendor, "Y") && !(isDiscrepancyTypeSQA))
            {
                Map discrepancyDescriptionMap = discrepancyDao.selectDiscrepancyDescription(discrepancyId);

                String poNumber = (String)discrepancyDescriptionMap.get("PO_NO");
                String poRelease = (String)discrepancyDescriptionMap.get("PO_RELEASE");
                // Return to vendor needs all three values: a responsible supplier, a PO number and
                // a PO release. Any one of them empty raises the error.
                if (StringUtils.isEmpty(responsibleSupplierId) || StringUtils.isEmpty(poNumber) || StringUtils.isEmpty(poRelease)){
                    // The error names whichever disposition type triggered the rule: the final
                    // disposition type when its flag was "Y", otherwise the current disposition
                    // type.
                    message.raiseError("MFI_C8BC0F4D3D874885A2E9A392A1D0FC40", SoluminaUtils.stringEquals(finalDispTypeReturnToVendor, "Y")
                            ? (String)discrepancyItemInformation.get("FINAL_DISP_TYPE") : dispositionType);
                }
            }
        }
        catch (IncorrectResultSizeDataAccessException e)
        {
            logger.debug(e.getMessage(), e);
        }

    }

    /**
     * Delegates to DiscrepancyHelper.insertProcessType(...).
     */
    public void insertProcessType(String discrepancyId, Number discrepancyLineNumber, String processType, String responseWorkLocation, String responseWorkDepartment, String responseWorkCenter, String defectType, Number defectCount)
    {
        discrepancyHelper.insertProcessType(discrepancyId, discrepancyLineNumber, processType, responseWorkLocation, responseWorkDepartment, responseWorkCenter, defectType, defectCount);
    }
}
