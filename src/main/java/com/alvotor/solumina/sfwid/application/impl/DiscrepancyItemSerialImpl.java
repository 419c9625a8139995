/*
 * Records a lot or serial entry against a discrepancy line and keeps the related records in step.
 * It normalises the lot and serial values and resolves their ids from a disposition order or an
 * as-worked item, creating an as-worked item for uninstalled parts. It then inserts the
 * discrepancy item serial row, creates liens and order holds, adds serials to the disposition
 * order and recomputes quantities. Duplicate-key failures from the insert become user messages
 * through generateErrorMsgForItemSerial. Collaborators arrive through @Reference fields, and the
 * discrepancy DAO can also be replaced by its setter.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.impl.DiscrepancyDaoImpl;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IDiscrepancyItemSerial;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.ISerialInsert;
import com.alvotor.solumina.sfwid.dao.IAsWorkedBomDao;
import com.alvotor.solumina.sfwid.dao.IAsWorkedItemDao;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class DiscrepancyItemSerialImpl implements IDiscrepancyItemSerial {

    private final Log logger = LogFactory.getLog(DiscrepancyItemSerialImpl.class);

    /**
     * Discrepancy DAO from the sfqa package. It serves the disposition-lot and sequence lookups,
     * the as-worked update, the item serial insert and the distinct lot/serial check.
     */
    @Reference
    private IDiscrepancyDao discrepancyDao;

    @Reference
    private IMessage message;

    @Reference
    private IAsWorkedBomDao asWorkedBomDao;

    @Reference
    private IAsWorkedItemMain asWorkedItem;

    @Reference
    private ILien lien;

    @Reference
    private IParse parse;

    @Reference
    private ICircularDependencyLeaf6 circularDependencyLeaf6;

    @Reference
    private IWorkOrderDiscrepancy workOrderDiscrepancy;

    @Reference
    private ILot lot;

    @Reference
    private ISerialInsert serialInsert;

    @Reference
    private IAsWorkedItemDao asWorkedItemDao;

    /**
     * Each step reads values set by earlier ones. Lot and serial ids are settled before the
     * insert, the multiple-lot check follows the insert, and liens, disposition serials and
     * quantities come last. Several steps run only when isAllowToInsertDiscrepancyItemSerial
     * agrees or when a disposition order id is given.
     */
    @Override
    public void insertDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String itemId,
        String lotNumber, String serialNumber, String lotId, String serialId, String lotFlag, String serialFlag,
        Number affectedQuantity, String uninstalled, String dispositionOrderId, String dispositionOrderType,
        String operationNumber, String userName, String ucfDiscrepancyItemSerialVch1,
        String ucfDiscrepancyItemSerialVch2, String ucfDiscrepancyItemSerialVch3, String ucfDiscrepancyItemSerialVch4,
        String ucfDiscrepancyItemSerialVch5, String ucfDiscrepancyItemSerialVch6, String ucfDiscrepancyItemSerialVch7,
        String ucfDiscrepancyItemSerialVch8, String ucfDiscrepancyItemSerialVch9, String ucfDiscrepancyItemSerialVch10,
        String ucfDiscrepancyItemSerialVch11, String ucfDiscrepancyItemSerialVch12, String ucfDiscrepancyItemSerialVch13,
        String ucfDiscrepancyItemSerialVch14, String ucfDiscrepancyItemSerialVch15, String ucfDiscrepancyItemSerialFlag1,
        String ucfDiscrepancyItemSerialFlag2, String ucfDiscrepancyItemSerialFlag3, String ucfDiscrepancyItemSerialFlag4,
        String ucfDiscrepancyItemSerialFlag5, Number ucfDiscrepancyItemSerialNumber1,
        Number ucfDiscrepancyItemSerialNumber2, Number ucfDiscrepancyItemSerialNumber3,
        Number ucfDiscrepancyItemSerialNumber4, Number ucfDiscrepancyItemSerialNumber5,
        Date ucfDiscrepancyItemSerialDate1, Date ucfDiscrepancyItemSerialDate2, Date ucfDiscrepancyItemSerialDate3,
        Date ucfDiscrepancyItemSerialDate4, Date ucfDiscrepancyItemSerialDate5,
        String ucfDiscrepancyItemSerialVch2551, String ucfDiscrepancyItemSerialVch2552,
        String ucfDiscrepancyItemSerialVch2553, String ucfDiscrepancyItemSerialVch40001,
        String ucfDiscrepancyItemSerialVch40002, String sampleNumber, String unitId, String calledFrom) {
        // An empty serial number becomes "N/A" for the as-worked lookup, the as-worked insert and
        // the lien and disposition steps. The discrepancy insert and the error messages still
        // receive the caller's serialNumber.
        String serialNumberValue = serialNumber;
        if (StringUtils.isEmpty(serialNumber)) {
            serialNumberValue = "N/A";
        }
        String lotNumberValue = null;
        String lotIdValue = null;
        // A lot id is kept only together with a lot number. For example, lotNumber "" with lotId
        // "L9" gives the lot number "N/A" and a null id.
        if (StringUtils.isEmpty(lotNumber)) {
            lotNumberValue = "N/A";
        } else {
            lotNumberValue = lotNumber;
            lotIdValue = lotId;
        }
        // A disposition order's lot overrides both the lot number and the lot id. When the order
        // has no lot description row, the exception is only logged and the earlier values stay.
        if (StringUtils.isNotEmpty(dispositionOrderId)) {
            try {
                Map lotDescriptionMap = discrepancyDao.selectLotDescription(dispositionOrderId);
                lotIdValue = (String) lotDescriptionMap.get("LOT_ID");
                lotNumberValue = (String) lotDescriptionMap.get("LOT_NO");
            } catch (EmptyResultDataAccessException exception) {
                logger.info(exception.getMessage(), exception);
            }
        }
        // A lot-controlled entry may not use the lot number TEMP in any letter case, so "temp" is
        // rejected too. The null check covers a LOT_NO read as null from the disposition order.
        if (SoluminaUtils.stringEquals(lotFlag, "Y") && lotNumberValue != null && SoluminaUtils.stringEquals(StringUtils.upperCase(lotNumberValue), "TEMP")) {
            message.raiseError("MFI_8FA5E6A41C7E4A02876E51AE21EA6A8D");
        }
        String serialIdValue = null;
        boolean existsInAsWorkedItem = false;
        Number oldAsWorkedLotQty = null;
        Number oldAsWorkedScrapQty = null;
        // Part number and change come from the item and key the as-worked lookup. Both are
        // overwritten later by the discrepancy line's own PART_NO and PART_CHG before the lien is
        // created.
        Map itemInformation = asWorkedBomDao.selectItemInformation(itemId);
        String partNumber = (String) itemInformation.get("PART_NO");
        String partChange = (String) itemInformation.get("PART_CHG");
        // A matching as-worked item supplies the serial id, the lot id and its old quantities,
        // replacing any lot id found so far. No match is logged and leaves existsInAsWorkedItem
        // false.
        try {
            Map asWorkedItemInformationMap = asWorkedItemDao.selectAsWorkedItemInformation(partNumber, serialNumberValue,
                lotNumberValue);
            serialIdValue = (String) asWorkedItemInformationMap.get("SERIAL_ID");
            lotIdValue = (String) asWorkedItemInformationMap.get("LOT_ID");
            oldAsWorkedLotQty = (Number) asWorkedItemInformationMap.get("LOT_QTY");
            oldAsWorkedScrapQty = (Number) asWorkedItemInformationMap.get("LOT_SCRAP_QTY");
            existsInAsWorkedItem = true;
        } catch (EmptyResultDataAccessException exception) {
            logger.info(exception.getMessage(), exception);
            existsInAsWorkedItem = false;
        }
        // An uninstalled part with no as-worked item gets one. Its lot id is looked up if still
        // empty, and its serial id is drawn from the discrepancy sequence. Both ids go to the
        // as-worked insert and later to the discrepancy insert.
        if (SoluminaUtils.stringEquals(uninstalled, "Y")) {
            if (!existsInAsWorkedItem) {
                if (StringUtils.isEmpty(lotIdValue)) {
                    lotIdValue = lot.getLotId(itemId, lotNumberValue, serialFlag, lotFlag);
                }
                serialIdValue = discrepancyDao.selectNextDiscrepancySequence();
                // Only serial-controlled items carry the affected quantity into the as-worked
                // item. For example, serialFlag "N" with affectedQuantity 5 inserts a quantity of
                // 0.
                Number asWorkedItemQty = affectedQuantity;
                // For serial flag other than Y
                if (!SoluminaUtils.stringEquals(serialFlag, "Y")) {
                    asWorkedItemQty = 0;
                }
                asWorkedItem.insertAsWorkedItem(partNumber, partChange, lotIdValue, serialIdValue, lotNumberValue,
                    serialNumberValue, null, null, null, "N", asWorkedItemQty, "N", serialFlag, lotFlag, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null);
            }
        } else {
            // Installed parts use the caller's serial and lot ids, discarding any ids found
            // through the disposition order or the as-worked lookup.
            serialIdValue = serialId;
            lotIdValue = lotId;
        }
        // For a non-serialized item already in as-worked, the row keyed by the caller's lotId and
        // serialId gets its old lot quantity and status IN PROCESS. Here serialFlag is compared
        // ignoring case, unlike the "Y" checks above.
        if (StringUtils.equalsIgnoreCase(serialFlag, "N") && existsInAsWorkedItem) {
            if (oldAsWorkedScrapQty == null) {
                oldAsWorkedScrapQty = NumberUtils.INTEGER_ZERO;
            }

            discrepancyDao.updateAsWorkedItem(oldAsWorkedLotQty, null, "N", "IN PROCESS", partNumber, lotId, serialId);
        }
        // The line's ORDER_ID, together with the serial flag and the caller, decides whether the
        // row may be inserted. The same boolean gates the lien and quantity steps below.
        Map discrepancyDetailMap = discrepancyDao.selectDiscrepancyItemDetail(discrepancyId, discrepancyLineNumber);
        String orderId = (String) discrepancyDetailMap.get("ORDER_ID");
        boolean allowToInsertItemSerial = circularDependencyLeaf6.isAllowToInsertDiscrepancyItemSerial(serialFlag, calledFrom, orderId);
        // Without a sample number, the insert depends on allowToInsertItemSerial and stores "N/A"
        // as the unit id. With a sample number, the row is always inserted with the caller's
        // unitId.
        if (StringUtils.isEmpty(sampleNumber)) {
            if (allowToInsertItemSerial) {
                try {
                    discrepancyDao.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, lotNumberValue,
                        serialNumber, StringUtils.defaultIfEmpty(userName, ContextUtil.getUsername()), affectedQuantity,
                        lotIdValue, serialIdValue, operationNumber, ucfDiscrepancyItemSerialVch1,
                        ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4,
                        ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7,
                        ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9, ucfDiscrepancyItemSerialVch10,
                        ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13,
                        ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1,
                        ucfDiscrepancyItemSerialFlag2, ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4,
                        ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1,
                        ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3,
                        ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5,
                        ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3,
                        ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5,
                        ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552,
                        ucfDiscrepancyItemSerialVch2553, ucfDiscrepancyItemSerialVch40001,
                        ucfDiscrepancyItemSerialVch40002, "N/A", sampleNumber);
                } catch (DataIntegrityViolationException dive) {
                    // A constraint violation is logged and then turned into a message naming the
                    // lot, serial or sample that clashed.
                    logger.debug(dive.getMessage(), dive);
                    generateErrorMsgForItemSerial(lotNumberValue, serialNumber, dive.getMessage(), sampleNumber);
                }
            }

        } else {
            try {
                discrepancyDao.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, lotNumberValue,
                    serialNumber, StringUtils.defaultIfEmpty(userName, ContextUtil.getUsername()), affectedQuantity,
                    lotIdValue, serialIdValue, operationNumber, ucfDiscrepancyItemSerialVch1,
                    ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4,
                    ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7,
                    ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9, ucfDiscrepancyItemSerialVch10,
                    ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13,
                    ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1,
                    ucfDiscrepancyItemSerialFlag2, ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4,
                    ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2,
                    ucfDiscrepancyItemSerialNumber3, ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5,
                    ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3,
                    ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551,
                    ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553, ucfDiscrepancyItemSerialVch40001,
                    ucfDiscrepancyItemSerialVch40002, unitId, sampleNumber);
            } catch (DataIntegrityViolationException dive) {
                logger.debug(dive.getMessage(), dive);
                generateErrorMsgForItemSerial(lotNumberValue, serialNumber, dive.getMessage(), sampleNumber);
            }
        }
        // Runs after the insert, so the new row counts toward the distinct lot/serial check.
        raiseErrorIfMutlipleLotFoundForNotStandAloneDI(discrepancyId, discrepancyLineNumber, discrepancyDetailMap);
        String discSerialFlag = (String) discrepancyDetailMap.get("SERIAL_FLAG");
        String discLotFlag = (String) discrepancyDetailMap.get("LOT_FLAG");
        partNumber = (String) discrepancyDetailMap.get("PART_NO");
        partChange = (String) discrepancyDetailMap.get("PART_CHG");
        // The lien call takes an array, and the whole serialNumber string is passed as its single
        // element.
        String[] discSerialNo = new String[] {serialNumber};
        // Control comes from the discrepancy line's flags. Serial Y with lot Y gives SERIAL-LOT,
        // serial Y alone gives SERIAL, lot Y alone gives LOT, and anything else stays NONE.
        String control = "NONE";
        if (SoluminaUtils.stringEquals("Y", discSerialFlag)) {
            control = "SERIAL";
            if (SoluminaUtils.stringEquals("Y", discLotFlag)) {
                control = "SERIAL-LOT";
            }
        }
        else if (SoluminaUtils.stringEquals("Y", discLotFlag)) {
            control = "LOT";
        }
        // Liens and order holds are created only when insertion is allowed, even though a sampled
        // row is inserted regardless of that flag.
        if (allowToInsertItemSerial) {
            lien.createDiscrepancyLienAndOrderHolds(orderId, null, null, itemId, partNumber, partChange, discrepancyId,
                discrepancyLineNumber, discSerialNo, lotNumberValue, discSerialFlag, discLotFlag, control,
                "InsertDISerial");
        }

        // Serials missing from the disposition order are added. serialNumber is split on
        // semicolons, so "S1;S2" inserts two serials with the resolved lot number.
        if (StringUtils.isNotEmpty(dispositionOrderId)) {
            boolean serialDescriptionExists = discrepancyDao.selectSerialDescriptionExists(dispositionOrderId,
                serialNumber);
            if (!serialDescriptionExists) {
                String[] serialNumbers = parse.parse(serialNumber, ";", true);
                serialInsert.insertSerial(dispositionOrderId, serialNumbers, lotNumberValue, "ORDER_ADDDISCREPANCY",
                    dispositionOrderType);
            }
        }
        // CALLED_FROM acts as a one-shot marker in the user context: it is read and then cleared,
        // so it affects only this insert.
        UserContext context = SoluminaContextHolder.getUserContext();
        String CALLED_FROM = "CALLED_FROM";
        String calledFromValue = (String) context.get(CALLED_FROM);
        context.set(CALLED_FROM, null);
        String CREATE_DI = "CREATE_DI";

        // Quantities are recomputed unless the caller set the marker to CREATE_DI, so a null
        // marker also leads to recomputation.
        if (!CREATE_DI.equals(calledFromValue) && allowToInsertItemSerial) {
            workOrderDiscrepancy.setQuantity(discrepancyId, discrepancyLineNumber);
        }
    }

    /*
     * This method generate error msg, If in a lot / serial sampling DI u add a duplicate serial number for the same lot.
     * @param lotNumber
     * @param serialNumber
     * @param msg
     */
    public void generateErrorMsgForItemSerial(String lotNumber, String serialNumber, String msg) {
        // Delegates with a null sample number, so only the lot and the serial can appear in the
        // message.
        generateErrorMsgForItemSerial(lotNumber, serialNumber, msg, null);
    }

    /*
     * This method generate error msg, If in a lot / serial sampling DI u add a duplicate serial number for the same lot.
     * @param lotNumber
     * @param serialNumber
     * @param sampleNo
     * @param msg
     */
    @Override
    public void generateErrorMsgForItemSerial(String lotNumber, String serialNumber, String msg, String sampleNo) {
        // Only duplicate-key failures get a detailed message; they are recognised by the "unique
        // constraint" or "Cannot insert duplicate key" wording. Any other violation raises
        // ORA-00001. msg, serialNumber and lotNumber must be non-null, since methods are called on
        // them.
        if (msg.contains("unique constraint") || msg.contains("Cannot insert duplicate key")) {

            String msgId = "MFI_1A94405D243C426894255C38D8C3851E";
            String tempMsg = "";
            // With no serial, the text names the lot and/or the sample. Lot "L1" with sample "S2"
            // gives "Lot No L1/Sample No S2", a sample alone gives "Sample No S2", and neither
            // leaves the text empty.
            if (serialNumber.equals("N/A")) {
                if (!lotNumber.equals("N/A")) {
                    tempMsg = "Lot No " + lotNumber;
                }
                if (StringUtils.isNotEmpty(sampleNo)) {
                    if (StringUtils.isNotEmpty(tempMsg)) {
                        tempMsg = tempMsg + "/";
                    }
                    tempMsg = tempMsg + "Sample No " + sampleNo;
                }
                message.raiseError(msgId, tempMsg);
            } else if (!serialNumber.equals("N/A") && lotNumber.equals("N/A")) {
                tempMsg = "Serial No " + serialNumber;
                message.raiseError(msgId, tempMsg);
            } else {
                tempMsg = "Lot No " + lotNumber + ", Serial No " + serialNumber;
                message.raiseError(msgId, tempMsg);
            }
        } else {
            message.raiseError("ORA-00001");
        }
    }

    /**
     * A discrepancy is stand-alone when it has neither ORDER_ID nor DISP_ORDER_ID, and only linked
     * ones are checked. The DAO call expects a single distinct lot/serial description, so its
     * result is ignored and only the size exception matters. More than one raises MFI_50782, while
     * zero arrives as EmptyResultDataAccessException, a subclass with size 0, and is only logged.
     */
    protected void raiseErrorIfMutlipleLotFoundForNotStandAloneDI(String discrepancyId, Number discrepancyLineNumber,
        Map discrepancyDetailMap) {
        boolean isDIIsStandAlone = StringUtils.isEmpty((String) discrepancyDetailMap.get("ORDER_ID"))
            && StringUtils.isEmpty((String) discrepancyDetailMap.get("DISP_ORDER_ID"));
        if (!isDIIsStandAlone) {
            try {
                discrepancyDao.selectDistinctDiscrepancyItemSerialDescription(discrepancyId, discrepancyLineNumber);
            } catch (IncorrectResultSizeDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
                if (exception.getActualSize() > 1) {
                    message.raiseError("MFI_50782");
                }
            }
        }

    }

    /**
     * Replaces the injected discrepancy DAO. It takes the concrete DiscrepancyDaoImpl type rather
     * than the interface.
     */
    public void setDiscrepancyDao(DiscrepancyDaoImpl discrepancyDao) {
        this.discrepancyDao = discrepancyDao;
    }

}
