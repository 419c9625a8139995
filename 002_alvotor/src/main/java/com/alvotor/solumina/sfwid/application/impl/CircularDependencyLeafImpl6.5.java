package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IHold;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class CircularDependencyLeafImpl6 implements ICircularDependencyLeaf6 {

    private Log logger = LogFactory.getLog(getClass());

    // External dependency
    private IDiscrepancyDao discrepancyDao = null;
    private IMessage message                     = null;
    private IValidator validator                 = null;

    /**
     * Injected through the reference annotation rather than set with the other dependencies.
     */
    @Reference
    private IHold hold = null;

    /**
     * Sets the responsible resource type to "Part" only when the main-component flag is exactly
     * "Y". Any other value, including null, leaves the line unchanged.
     */
    protected void updateResponsibleResourceTypeIfMainComponentFlagIsY(
            String discrepancyId,
            Number discrepancyLineNumber,
            String mainComponentFlag) {
        if (SoluminaUtils.stringEquals(mainComponentFlag, "Y")) {
            hold.updateResponsibleResourceType(discrepancyId, discrepancyLineNumber, "Part");
        }
    }

    /**
     * Returns the serial, lot, spool, expiry and four optional data-collection flags of the
     * operation item for the planned part and reference designator. The map always holds these
     * eight keys.
     */
    protected Map<String, String> getItemFlagsMap(
            String partNumber,
            String partChange,
            String plannedPartNumber,
            String plannedPartChange,
            String referenceDesignator,
            String discrepancyId,
            Number discrepancyLineNumber,
            String installItemId,
            String partDataCollectionId) {
        Map<String, String> serialLotSpoolExpirationAndDcFlagsMap = new HashMap<String, String> ();// MAP.DECLARE
        String tempComponentSerialFlag = null;
        String tempComponentLotFlag = null;
        String tempComponentSpoolFlag = null;
        String tempComponentExpFlag = null;
        String tempOptionalDataCollectionFlag1 = null;
        String tempOptionalDataCollectionFlag2 = null;
        String tempOptionalDataCollectionFlag3 = null;
        String tempOptionalDataCollectionFlag4 = null;

        // An empty or null designator is looked up as "N/A".
        String tempReferenceDesignator = StringUtils.defaultIfEmpty(referenceDesignator, "N/A");

        String plannedItemId = discrepancyDao.selectItemId(plannedPartNumber, plannedPartChange);

        try {
            // The lookup uses the "N/A" default for the designator. Zero rows raise MFI_56907, and
            // more than one row falls through to the narrower list lookup below.
            Map operationItemMap = discrepancyDao.selectOperationItem(plannedItemId, tempReferenceDesignator);// MAP.FETCH

            tempComponentSerialFlag = (String)operationItemMap.get("SERIAL_FLAG");
            tempComponentLotFlag = (String)operationItemMap.get("LOT_FLAG");
            tempComponentSpoolFlag = (String)operationItemMap.get("SPOOL_FLAG");
            tempComponentExpFlag = (String)operationItemMap.get("EXP_FLAG");
            tempOptionalDataCollectionFlag1 = (String)operationItemMap.get("OPT_DC1_FLAG");
            tempOptionalDataCollectionFlag2 = (String)operationItemMap.get("OPT_DC2_FLAG");
            tempOptionalDataCollectionFlag3 = (String)operationItemMap.get("OPT_DC3_FLAG");
            tempOptionalDataCollectionFlag4 = (String)operationItemMap.get("OPT_DC4_FLAG");
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
            message.raiseError("MFI_56907", partNumber, partChange, referenceDesignator);

        } catch (IncorrectResultSizeDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);

            // More than one operation item matched; narrow the lookup by discrepancy line and install item
            List operationItemList = null;
            // This narrower lookup is given the raw reference designator rather than the "N/A"
            // default, so an empty designator is passed through as it stands. The first row of the
            // result is used and the others are ignored.
            operationItemList = discrepancyDao.selectOperationItem(discrepancyId, discrepancyLineNumber, plannedItemId,
                    referenceDesignator, installItemId, partDataCollectionId);// LIST.FETCH

            if (operationItemList.size() > 0) {
                Map operationItemMap = (Map)operationItemList.get(0);

                tempComponentSerialFlag = (String)operationItemMap.get("SERIAL_FLAG");
                tempComponentLotFlag = (String)operationItemMap.get("LOT_FLAG");
                tempComponentSpoolFlag = (String)operationItemMap.get("SPOOL_FLAG");
                tempComponentExpFlag = (String)operationItemMap.get("EXP_FLAG");
                tempOptionalDataCollectionFlag1 = (String)operationItemMap.get("OPT_DC1_FLAG");
                tempOptionalDataCollectionFlag2 = (String)operationItemMap.get("OPT_DC2_FLAG");
                tempOptionalDataCollectionFlag3 = (String)operationItemMap.get("OPT_DC3_FLAG");
                tempOptionalDataCollectionFlag4 = (String)operationItemMap.get("OPT_DC4_FLAG");
            } else {
                message.raiseError("MFI_56907", partNumber, partChange, referenceDesignator);
            }
        }
        // If an error was raised without throwing, every flag is still null and the map holds all
        // eight keys with null values.
        serialLotSpoolExpirationAndDcFlagsMap.put("SERIAL_FLAG", tempComponentSerialFlag);
        serialLotSpoolExpirationAndDcFlagsMap.put("LOT_FLAG", tempComponentLotFlag);
        serialLotSpoolExpirationAndDcFlagsMap.put("SPOOL_FLAG", tempComponentSpoolFlag);
        serialLotSpoolExpirationAndDcFlagsMap.put("EXP_FLAG", tempComponentExpFlag);
        serialLotSpoolExpirationAndDcFlagsMap.put("OPT_DC1_FLAG", tempOptionalDataCollectionFlag1);
        serialLotSpoolExpirationAndDcFlagsMap.put("OPT_DC2_FLAG", tempOptionalDataCollectionFlag2);
        serialLotSpoolExpirationAndDcFlagsMap.put("OPT_DC3_FLAG", tempOptionalDataCollectionFlag3);
        serialLotSpoolExpirationAndDcFlagsMap.put("OPT_DC4_FLAG", tempOptionalDataCollectionFlag4);

        return serialLotSpoolExpirationAndDcFlagsMap;
    }

    /**
     * Returns the item id for the part number and change, and raises MFI_56538 when no item
     * exists.
     */
    protected String getInstalledItemIdOrRaiseErrorIfItemNotExist (
            String partNumber,
            String partChange) {

        // An empty string is returned if no item is found and raising the error does not throw.
        String installedItemId = "";

        try {
            // Only a missing row is handled here. A lookup that returns more than one row is not
            // caught and propagates to the caller.
            Map itemDescriptionMap = discrepancyDao.selectItemIdUnitOfMeasure(partNumber, partChange);// MAP.FETCH
            installedItemId = (String)itemDescriptionMap.get("ITEM_ID");
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
            message.raiseError("MFI_56538");
        }
        return installedItemId;
    }

    /**
     * When the item is being returned to the vendor, all three purchase fields must be filled.
     * Each field is checked in turn against the same message.
     */
    protected void validateMandatoryFieldsIfReturnToVendorFlagIsY (
            String supplierCode,
            String poNumber,
            String poRelease,
            String returnToVendorFlag) {
        if (SoluminaUtils.stringEquals(returnToVendorFlag, "Y")) {
            validator.checkMandatoryField("Supplier Code", supplierCode, "MFI_418DD0FA79F4438CBBC45E88AF76A6B8");
            validator.checkMandatoryField("PO Number", poNumber, "MFI_418DD0FA79F4438CBBC45E88AF76A6B8");
            validator.checkMandatoryField("PO Release", poRelease, "MFI_418DD0FA79F4438CBBC45E88AF76A6B8");
        }
    }

    /**
     * Raises MFI_1058 when the component part equals the part already on the discrepancy line. The
     * line status is returned whether or not the error was raised.
     */
    protected String raiseErrorIfComponentPartAndDiscrepancyPartAreSame (
            String discrepancyId,
            Number discrepancyLineNumber,
            String partNumber) {
        String discrepancyLineStatus = null;
        String discrepancyPartNumber = null;
        // The status is read from the same row as the part number, so one fetch serves both the
        // check and the return value.
        Map discrepancyItemInfoMap = discrepancyDao.selectDiscrepancyComponentItemInformation(discrepancyId, discrepancyLineNumber);// MAP.FETCH

        discrepancyPartNumber = (String)discrepancyItemInfoMap.get("PART_NO");
        discrepancyLineStatus = (String)discrepancyItemInfoMap.get("DISC_LINE_STATUS");
        if (SoluminaUtils.stringEquals(discrepancyPartNumber, partNumber)) {
            message.raiseError("MFI_1058");
        }

        return discrepancyLineStatus;
    }

    /**
     * Validates a discrepancy component before it is inserted, raising a message for each failed
     * rule. The designator and quantity rules are checked first, then the unit's integer flag is
     * checked against the quantity and the serial flag.
     */
    protected void validationsBeforeDiscrepancyComponentInsert(
            String referenceDesignator,
            Number affectedQuantity,
            String componentSerialFlag,
            String installed,
            String uom) {
        // An installed component must carry a reference designator. Only when that holds is a
        // missing affected quantity checked here, so an installed item with no designator reports
        // only the designator error from this branch.
        if (StringUtils.isEmpty(referenceDesignator) && SoluminaUtils.stringEquals(installed, "Y")) {
            message.raiseError("MFI_55887");
        } else {
            if (affectedQuantity == null) {
                message.raiseError("MFI_56558");
            }
        }

        String unitsIntegerFlag = discrepancyDao.selectIntegerFlag(uom);
        // A non-integer unit rejects a missing or non-positive quantity, so 0 and -2.5 both fail
        // here while 0.25 passes. This check runs even after an earlier error was raised for a
        // null quantity.
        if (SoluminaUtils.stringEquals(unitsIntegerFlag, "N") && (affectedQuantity == null || affectedQuantity.doubleValue() <= 0)) {
            message.raiseError("MFI_60009");
        } else {
            // Integer units need a whole quantity of at least one
            if (SoluminaUtils.stringEquals(unitsIntegerFlag, "Y")
                    && (affectedQuantity != null)
                    && (affectedQuantity.doubleValue() < 1 || (affectedQuantity.intValue() != affectedQuantity.doubleValue()))) {
                message.raiseError("MFI_60010");
            }
        }

        // The unit flag and the serial flag are compared ignoring case, unlike the checks above,
        // so a lowercase "y" or "n" still counts here. A serialized component may not use a
        // non-integer unit.
        if (StringUtils.equalsIgnoreCase(unitsIntegerFlag, "N") && StringUtils.equalsIgnoreCase(componentSerialFlag, "Y")) {
            message.raiseError("MFI_51901");
        }
    }

    // Defaults the reused-serial flag to "N"
    public void insertSerial(
            String discrepancyId,
            Number discrepancyLineNumber,
            String itemId,
            String partNumber,
            String partChange,
            String referenceDesignator,
            String serial,
            String lot,
            Number affectedQuantity,
            String serialFlag,
            String lotFlag,
            String parentSerialNumber,
            String parentLotNumber,
            String installed,
            String ucfDiscrepancyComponentSrlVch1,
            String ucfDiscrepancyComponentSrlVch2,
            String ucfDiscrepancyComponentSrlVch3,
            String ucfDiscrepancyComponentSrlVch4,
            String ucfDiscrepancyComponentSrlVch5,
            String ucfDiscrepancyComponentSrlFlag1,
            Date ucfDiscrepancyComponentSrlDate1,
            Number ucfDiscrepancyComponentSrlNumber1,
            String ucfDiscrepancyComponentSrlVch6,
            String ucfDiscrepancyComponentSrlVch7,
            String ucfDiscrepancyComponentSrlVch8,
            String ucfDiscrepancyComponentSrlVch9,
            String ucfDiscrepancyComponentSrlVch10,
            String ucfDiscrepancyComponentSrlVch11,
            String ucfDiscrepancyComponentSrlVch12,
            String ucfDiscrepancyComponentSrlVch13,
            String ucfDiscrepancyComponentSrlVch14,
            String ucfDiscrepancyComponentSrlVch15,
            Number ucfDiscrepancyComponentSrlNumber2,
            Number ucfDiscrepancyComponentSrlNumber3,
            Number ucfDiscrepancyComponentSrlNumber4,
            Number ucfDiscrepancyComponentSrlNumber5,
            Date ucfDiscrepancyComponentSrlDate2,
            Date ucfDiscrepancyComponentSrlDate3,
            Date ucfDiscrepancyComponentSrlDate4,
            Date ucfDiscrepancyComponentSrlDate5,
            String ucfDiscrepancyComponentSrlFlag2,
            String ucfDiscrepancyComponentSrlFlag3,
            String ucfDiscrepancyComponentSrlFlag4,
            String ucfDiscrepancyComponentSrlFlag5,
            String ucfDiscrepancyComponentSrlVch2551,
            String ucfDiscrepancyComponentSrlVch2552,
            String ucfDiscrepancyComponentSrlVch2553,
            String ucfDiscrepancyComponentSrlVch40001,
            String ucfDiscrepancyComponentSrlVch40002) {
        insertSerial(
                discrepancyId,
                discrepancyLineNumber,
                itemId,
                partNumber,
                partChange,
                referenceDesignator,
                serial,
                lot,
                affectedQuantity,
                serialFlag,
                lotFlag,
                parentSerialNumber,
                parentLotNumber,
                installed,
                ucfDiscrepancyComponentSrlVch1,
                ucfDiscrepancyComponentSrlVch2,
                ucfDiscrepancyComponentSrlVch3,
                ucfDiscrepancyComponentSrlVch4,
                ucfDiscrepancyComponentSrlVch5,
                ucfDiscrepancyComponentSrlFlag1,
                ucfDiscrepancyComponentSrlDate1,
                ucfDiscrepancyComponentSrlNumber1,
                ucfDiscrepancyComponentSrlVch6,
                ucfDiscrepancyComponentSrlVch7,
                ucfDiscrepancyComponentSrlVch8,
                ucfDiscrepancyComponentSrlVch9,
                ucfDiscrepancyComponentSrlVch10,
                ucfDiscrepancyComponentSrlVch11,
                ucfDiscrepancyComponentSrlVch12,
                ucfDiscrepancyComponentSrlVch13,
                ucfDiscrepancyComponentSrlVch14,
                ucfDiscrepancyComponentSrlVch15,
                ucfDiscrepancyComponentSrlNumber2,
                ucfDiscrepancyComponentSrlNumber3,
                ucfDiscrepancyComponentSrlNumber4,
                ucfDiscrepancyComponentSrlNumber5,
                ucfDiscrepancyComponentSrlDate2,
                ucfDiscrepancyComponentSrlDate3,
                ucfDiscrepancyComponentSrlDate4,
                ucfDiscrepancyComponentSrlDate5,
                ucfDiscrepancyComponentSrlFlag2,
                ucfDiscrepancyComponentSrlFlag3,
                ucfDiscrepancyComponentSrlFlag4,
                ucfDiscrepancyComponentSrlFlag5,
                ucfDiscrepancyComponentSrlVch2551,
                ucfDiscrepancyComponentSrlVch2552,
                ucfDiscrepancyComponentSrlVch2553,
                ucfDiscrepancyComponentSrlVch40001,
                ucfDiscrepancyComponentSrlVch40002,
                "N");
    }

    /**
     * Passes a null part data collection id to the fuller overload.
     */
    public void insertSerial(
            String discrepancyId,
            Number discrepancyLineNumber,
            String itemId,
            String partNumber,
            String partChange,
            String referenceDesignator,
            String serial,
            String lot,
            Number affectedQuantity,
            String serialFlag,
            String lotFlag,
            String parentSerialNumber,
            String parentLotNumber,
            String installed,
            String ucfDiscrepancyComponentSrlVch1,
            String ucfDiscrepancyComponentSrlVch2,
            String ucfDiscrepancyComponentSrlVch3,
            String ucfDiscrepancyComponentSrlVch4,
            String ucfDiscrepancyComponentSrlVch5,
            String ucfDiscrepancyComponentSrlFlag1,
            Date ucfDiscrepancyComponentSrlDate1,
            Number ucfDiscrepancyComponentSrlNumber1,
            String ucfDiscrepancyComponentSrlVch6,
            String ucfDiscrepancyComponentSrlVch7,
            String ucfDiscrepancyComponentSrlVch8,
            String ucfDiscrepancyComponentSrlVch9,
            String ucfDiscrepancyComponentSrlVch10,
            String ucfDiscrepancyComponentSrlVch11,
            String ucfDiscrepancyComponentSrlVch12,
            String ucfDiscrepancyComponentSrlVch13,
            String ucfDiscrepancyComponentSrlVch14,
            String ucfDiscrepancyComponentSrlVch15,
            Number ucfDiscrepancyComponentSrlNumber2,
            Number ucfDiscrepancyComponentSrlNumber3,
            Number ucfDiscrepancyComponentSrlNumber4,
            Number ucfDiscrepancyComponentSrlNumber5,
            Date ucfDiscrepancyComponentSrlDate2,
            Date ucfDiscrepancyComponentSrlDate3,
            Date ucfDiscrepancyComponentSrlDate4,
            Date ucfDiscrepancyComponentSrlDate5,
            String ucfDiscrepancyComponentSrlFlag2,
            String ucfDiscrepancyComponentSrlFlag3,
            String ucfDiscrepancyComponentSrlFlag4,
            String ucfDiscrepancyComponentSrlFlag5,
            String ucfDiscrepancyComponentSrlVch2551,
            String ucfDiscrepancyComponentSrlVch2552,
            String ucfDiscrepancyComponentSrlVch2553,
            String ucfDiscrepancyComponentSrlVch40001,
            String ucfDiscrepancyComponentSrlVch40002,
            String reusedSerialDisc) {
        insertSerial(
                discrepancyId,
                discrepancyLineNumber,
                itemId,
                partNumber,
                partChange,
                referenceDesignator,
                serial,
                lot,
                affectedQuantity,
                serialFlag,
                lotFlag,
                parentSerialNumber,
                parentLotNumber,
                installed,
                ucfDiscrepancyComponentSrlVch1,
                ucfDiscrepancyComponentSrlVch2,
                ucfDiscrepancyComponentSrlVch3,
                ucfDiscrepancyComponentSrlVch4,
                ucfDiscrepancyComponentSrlVch5,
                ucfDiscrepancyComponentSrlFlag1,
                ucfDiscrepancyComponentSrlDate1,
                ucfDiscrepancyComponentSrlNumber1,
                ucfDiscrepancyComponentSrlVch6,
                ucfDiscrepancyComponentSrlVch7,
                ucfDiscrepancyComponentSrlVch8,
                ucfDiscrepancyComponentSrlVch9,
                ucfDiscrepancyComponentSrlVch10,
                ucfDiscrepancyComponentSrlVch11,
                ucfDiscrepancyComponentSrlVch12,
                ucfDiscrepancyComponentSrlVch13,
                ucfDiscrepancyComponentSrlVch14,
                ucfDiscrepancyComponentSrlVch15,
                ucfDiscrepancyComponentSrlNumber2,
                ucfDiscrepancyComponentSrlNumber3,
                ucfDiscrepancyComponentSrlNumber4,
                ucfDiscrepancyComponentSrlNumber5,
                ucfDiscrepancyComponentSrlDate2,
                ucfDiscrepancyComponentSrlDate3,
                ucfDiscrepancyComponentSrlDate4,
                ucfDiscrepancyComponentSrlDate5,
                ucfDiscrepancyComponentSrlFlag2,
                ucfDiscrepancyComponentSrlFlag3,
                ucfDiscrepancyComponentSrlFlag4,
                ucfDiscrepancyComponentSrlFlag5,
                ucfDiscrepancyComponentSrlVch2551,
                ucfDiscrepancyComponentSrlVch2552,
                ucfDiscrepancyComponentSrlVch2553,
                ucfDiscrepancyComponentSrlVch40001,
                ucfDiscrepancyComponentSrlVch40002,
                reusedSerialDisc,
                null);
	}

    /**
     * Passes null as the final argument to the fuller overload.
     */
    public void insertSerial(
            String discrepancyId,
            Number discrepancyLineNumber,
            String itemId,
            String partNumber,
            String partChange,
            String referenceDesignator,
            String serial,
            String lot,
            Number affectedQuantity,
            String serialFlag,
            String lotFlag,
            String parentSerialNumber,
            String parentLotNumber,
            String installed,
            String ucfDiscrepancyComponentSrlVch1,
            String ucfDiscrepancyComponentSrlVch2,
            String ucfDiscrepancyComponentSrlVch3,
            String ucfDiscrepancyComponentSrlVch4,
            String ucfDiscrepancyComponentSrlVch5,
            String ucfDiscrepancyComponentSrlFlag1,
            Date ucfDiscrepancyComponentSrlDate1,
            Number ucfDiscrepancyComponentSrlNumber1,
            String ucfDiscrepancyComponentSrlVch6,
            String ucfDiscrepancyComponentSrlVch7,
            String ucfDiscrepancyComponentSrlVch8,
            String ucfDiscrepancyComponentSrlVch9,
            String ucfDiscrepancyComponentSrlVch10,
            String ucfDiscrepancyComponentSrlVch11,
            String ucfDiscrepancyComponentSrlVch12,
            String ucfDiscrepancyComponentSrlVch13,
            String ucfDiscrepancyComponentSrlVch14,
            String ucfDiscrepancyComponentSrlVch15,
            Number ucfDiscrepancyComponentSrlNumber2,
            Number ucfDiscrepancyComponentSrlNumber3,
            Number ucfDiscrepancyComponentSrlNumber4,
            Number ucfDiscrepancyComponentSrlNumber5,
            Date ucfDiscrepancyComponentSrlDate2,
            Date ucfDiscrepancyComponentSrlDate3,
            Date ucfDiscrepancyComponentSrlDate4,
            Date ucfDiscrepancyComponentSrlDate5,
            String ucfDiscrepancyComponentSrlFlag2,
            String ucfDiscrepancyComponentSrlFlag3,
            String ucfDiscrepancyComponentSrlFlag4,
            String ucfDiscrepancyComponentSrlFlag5,
            String ucfDiscrepancyComponentSrlVch2551,
            String ucfDiscrepancyComponentSrlVch2552,
            String ucfDiscrepancyComponentSrlVch2553,
            String ucfDiscrepancyComponentSrlVch40001,
            String ucfDiscrepancyComponentSrlVch40002,
            String reusedSerialDisc,
            String partDataCollectionId) {
        insertSerial(
                discrepancyId,
                discrepancyLineNumber,
                itemId,
                partNumber,
                partChange,
                referenceDesignator,
                serial,
                lot,
                affectedQuantity,
                serialFlag,
                lotFlag,
                parentSerialNumber,
                parentLotNumber,
                installed,
                ucfDiscrepancyComponentSrlVch1,
                ucfDiscrepancyComponentSrlVch2,
                ucfDiscrepancyComponentSrlVch3,
                ucfDiscrepancyComponentSrlVch4,
                ucfDiscrepancyComponentSrlVch5,
                ucfDiscrepancyComponentSrlFlag1,
                ucfDiscrepancyComponentSrlDate1,
                ucfDiscrepancyComponentSrlNumber1,
                ucfDiscrepancyComponentSrlVch6,
                ucfDiscrepancyComponentSrlVch7,
                ucfDiscrepancyComponentSrlVch8,
                ucfDiscrepancyComponentSrlVch9,
                ucfDiscrepancyComponentSrlVch10,
                ucfDiscrepancyComponentSrlVch11,
                ucfDiscrepancyComponentSrlVch12,
                ucfDiscrepancyComponentSrlVch13,
                ucfDiscrepancyComponentSrlVch14,
                ucfDiscrepancyComponentSrlVch15,
                ucfDiscrepancyComponentSrlNumber2,
                ucfDiscrepancyComponentSrlNumber3,
                ucfDiscrepancyComponentSrlNumber4,
                ucfDiscrepancyComponentSrlNumber5,
                ucfDiscrepancyComponentSrlDate2,
                ucfDiscrepancyComponentSrlDate3,
                ucfDiscrepancyComponentSrlDate4,
                ucfDiscrepancyComponentSrlDate5,
                ucfDiscrepancyComponentSrlFlag2,
                ucfDiscrepancyComponentSrlFlag3,
                ucfDiscrepancyComponentSrlFlag4,
                ucfDiscrepancyComponentSrlFlag5,
                ucfDiscrepancyComponentSrlVch2551,
                ucfDiscrepancyComponentSrlVch2552,
                ucfDiscrepancyComponentSrlVch2553,
                ucfDiscrepancyComponentSrlVch40001,
                ucfDiscrepancyComponentSrlVch40002,
                reusedSerialDisc,
                partDataCollectionId,
                null);
	}

}
