package com.alvotor.solumina.sfsqa.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IPAIInspectionItems;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import com.alvotor.solumina.sfsqa.dao.ISupplierDao;
import com.alvotor.solumina.sfwid.dao.IToolDao;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class InspectionOrderImpl implements IInspectionOrder {
    private Log logger = LogFactory.getLog(this.getClass());
    private IMessage message = null;
    private IDateUtils dateUtils = null;
    private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
    private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
    private IInspectionOrderDao inspectionOrderDao = null;
    private ISupplierDao supplierDao = null;
    private IInspectionOrderStepDao inspectionOrderStepDao = null;
    private IDiscrepancyItemDao discrepancyItemDao = null;
    private IToolDao toolDao = null;
    private IInspectionPlanDao inspectionPlanDao = null;
    private IBomDao bomDao = null;
    private IItemOwnerDao itemOwnerDao = null;
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;
    private IPAIInspectionItems paiInspectionItems = null;

    /**
     * Creates a PENDING inspection order with its steps, items, checklist items, units, holds and
     * optional lien, and returns the new order id. The quantity must be at least 1, and the
     * supplier must have no capability rows from the expiration or effectivity checks. All
     * equality tests on type strings ignore case.
     */
    public String createInspectionOrder(String purchaseOrderId, String purchaseOrderLineItem, String supplierCode, String itemId, String inspectionOrderType,
            Number inspectionOrderQuantity, Date scheduledStartDate, Date scheduledEndDate, String serialNumberList, String lotNumber, String notes, String inspectionPlanId,
            Number inspectionPlanRevision, String inspectionType, String serialFlag, String lotFlag, String ucfInspOrderVch1, String ucfInspOrderVch2,
            String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5, String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8,
            String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, String ucfInspOrderVch13, String ucfInspOrderVch14,
            String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5,
            Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, Date ucfInspOrderDate5, String ucfInspOrderFlag1,
            String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552,
            String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002, String partDrawingNo, String partDrawingChg, String deliveryNo,
            Date actualReceiptDate, Number actualQty, String inspectionOrderNumber, boolean fullInspection, String receivingUom, String receivedLocId, String discrepancyId,
            Number discrepancyLineNumber, String receiptNo, String receivedLocation, Date dateCreated) {
        // Quantities below 1 are rejected before any lookup or insert is made.
        if (inspectionOrderQuantity.intValue() < 1) {
            message.raiseError("MFI_F73CAE9E74654D44BAF3ECB9742F482D");
        }

        String supplierId = itemOwnerDao.selectLocationId(supplierCode);

        List expDateSupplierCapability = supplierDao.checkSupplierExpDate(supplierId, itemId);
        if (!expDateSupplierCapability.isEmpty()) {
            Map row = null;
            // The certifications are joined into one bracketed list for the error message. For
            // example, rows with CERT A and CERT B give " [A,B]".
            String capability = " [";
            ListIterator iterator = expDateSupplierCapability.listIterator();
                while (iterator.hasNext()) {
                row = (Map) iterator.next();
                // The list still equals " [" only before the first row is added, so no separator
                // is placed before the first entry.
                if (!capability.equals(" [")) {
                    capability = capability.concat(",");
                }
                capability = capability.concat((String) row.get("CERT"));
            }
            capability = capability.concat("]");

            message.raiseError("MFI_A28C72199F95474594817818CCC77E06", capability);
        }

        List effDateSupplierCapability = supplierDao.checkSupplierEffDate(supplierId, itemId);
        if (!effDateSupplierCapability.isEmpty()) {
            Map row = null;
            String capability = " [";
            // Effective dates use "  ,  " as the separator and stay in the same order as the
            // certifications. For example, two rows give " [d1  ,  d2]".
            String effDate = " [";
            ListIterator iterator = effDateSupplierCapability.listIterator();
                while (iterator.hasNext()) {
                row = (Map) iterator.next();
                if (!capability.equals(" [")) {
                    capability = capability.concat(",");
                    effDate = effDate.concat("  ,  ");
                }
                capability = capability.concat((String) row.get("CERT"));
                effDate = effDate.concat((String) row.get("EFF_DATE"));
            }
            capability = capability.concat("]");
            effDate = effDate.concat("]");

            message.raiseError("MFI_BD5F7579399C49C685CB03D391B0F15D", capability, effDate);
        }

        // Values from the plan's user-defined fields are copied into the new order row next to the
        // order's own user-defined fields.
        Map inspectionPlanMap = inspectionPlanDao.selectInspectionPlanInformation(inspectionPlanId, inspectionPlanRevision);
        String ucfInspPlanVch1 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH1");
        String ucfInspPlanVch2 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH2");
        String ucfInspPlanVch3 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH3");
        String ucfInspPlanVch4 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH4");
        String ucfInspPlanVch5 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH5");
        String ucfInspPlanVch6 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH6");
        String ucfInspPlanVch7 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH7");
        String ucfInspPlanVch8 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH8");
        String ucfInspPlanVch9 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH9");
        String ucfInspPlanVch10 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH10");
        String ucfInspPlanVch11 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH11");
        String ucfInspPlanVch12 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH12");
        String ucfInspPlanVch13 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH13");
        String ucfInspPlanVch14 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH14");
        String ucfInspPlanVch15 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH15");
        Number ucfInspPlanNum1 = (Number) inspectionPlanMap.get("UCF_INSP_PLAN_NUM1");
        Number ucfInspPlanNum2 = (Number) inspectionPlanMap.get("UCF_INSP_PLAN_NUM2");
        Number ucfInspPlanNum3 = (Number) inspectionPlanMap.get("UCF_INSP_PLAN_NUM3");
        Number ucfInspPlanNum4 = (Number) inspectionPlanMap.get("UCF_INSP_PLAN_NUM4");
        Number ucfInspPlanNum5 = (Number) inspectionPlanMap.get("UCF_INSP_PLAN_NUM5");
        Date ucfInspPlanDate1 = (Date) inspectionPlanMap.get("UCF_INSP_PLAN_DATE1");
        Date ucfInspPlanDate2 = (Date) inspectionPlanMap.get("UCF_INSP_PLAN_DATE2");
        Date ucfInspPlanDate3 = (Date) inspectionPlanMap.get("UCF_INSP_PLAN_DATE3");
        Date ucfInspPlanDate4 = (Date) inspectionPlanMap.get("UCF_INSP_PLAN_DATE4");
        Date ucfInspPlanDate5 = (Date) inspectionPlanMap.get("UCF_INSP_PLAN_DATE5");
        String ucfInspPlanFlag1 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_FLAG1");
        String ucfInspPlanFlag2 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_FLAG2");
        String ucfInspPlanFlag3 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_FLAG3");
        String ucfInspPlanFlag4 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_FLAG4");
        String ucfInspPlanFlag5 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_FLAG5");
        String ucfInspPlanVch2551 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH255_1");
        String ucfInspPlanVch2552 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH255_2");
        String ucfInspPlanVch2553 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH255_3");
        String ucfInspPlanVch40001 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH4000_1");
        String ucfInspPlanVch40002 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH4000_2");

        // The id is taken from the sequence before any insert, because every child insert below
        // uses it.
        String inspectionOrderId = inspectionOrderDao.selectNextInspectionOrderSequence();

        // Only Manufacturing orders keep the inspectionOrderNumber passed in. For every other
        // inspection type, the caller's value is replaced by the next request number from the
        // sequence.
        if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
            inspectionOrderNumber = inspectionOrderDao.selectNextRequestNoSequence().toString();
        }

        String userName = ContextUtil.getUsername();
        
        String shipToAddress = "";
        
        // This flag is set on the user context before any insert and is cleared just before
        // returning. Every insert made while creating the order runs with it set to "Y".
        ContextUtil.getUser().getContext().set("INSERT_ACTIVITY_TIMESTAMP", "Y");

        // A ship-to address is looked up only when both the purchase order id and the line item
        // are non-empty. Otherwise an empty string is stored.
        if(StringUtils.isNotEmpty(purchaseOrderId)
           && StringUtils.isNotEmpty(purchaseOrderLineItem)){
           shipToAddress=selectPOLineShiptoAddress(purchaseOrderId,purchaseOrderLineItem,deliveryNo);
        }

        String bomNo = null;
        String mfgBomChange = null;
        // BOM number and change are looked up only for non-Manufacturing items that have a PBOM.
        // If no component row is found, both stay null and creation continues.
        if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
            boolean pbomExists = bomDao.selectPBOMExists(itemId);
            if (pbomExists) {
                try{
                    Map componentPartsForInspectionMap = bomDao.selectComponentPartsForInspectionDetails(itemId, "PLIST");
    
                    bomNo = (String) componentPartsForInspectionMap.get("BOM_NO");
                    mfgBomChange = (String) componentPartsForInspectionMap.get("MFG_BOM_CHG");
                }catch(EmptyResultDataAccessException e){
                    logger.debug(e.getMessage(), e);
                }
            }
        }

        String commodityJurisdiction = "";
        String commodityClassification = "";
        // Only REPLACEMENT orders read the commodity values, using the discrepancy id and line
        // number. All other order types store empty strings.
        if (StringUtils.equalsIgnoreCase(inspectionOrderType, "REPLACEMENT")) {
            Map discItemInfoMap = discrepancyItemDao.selectDiscrepancyItemExtensionInfo(discrepancyId, discrepancyLineNumber);
            commodityJurisdiction = (String) discItemInfoMap.get("COMMODITY_JURISDICTION");
            commodityClassification = (String)discItemInfoMap.get("COMMODITY_CLASSIFICATION");
        }

        inspectionOrderDao.insertInspectionOrderDescription(inspectionOrderId, inspectionOrderNumber, "PENDING", inspectionOrderType, inspectionType, itemId, dateCreated, userName,
                purchaseOrderId, purchaseOrderLineItem, inspectionOrderQuantity, null, null, notes, inspectionPlanId, inspectionPlanRevision, scheduledStartDate, scheduledEndDate,
                serialFlag, lotFlag, "N", supplierId, null, null, null, null, ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5, ucfInspOrderVch6,
                ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10, ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15,
                ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5, ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4,
                ucfInspOrderDate5, ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5, ucfInspOrderVch2551, ucfInspOrderVch2552,
                ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002, ucfInspPlanVch1, ucfInspPlanVch2, ucfInspPlanVch3, ucfInspPlanVch4, ucfInspPlanVch5, ucfInspPlanVch6,
                ucfInspPlanVch7, ucfInspPlanVch8, ucfInspPlanVch9, ucfInspPlanVch10, ucfInspPlanVch11, ucfInspPlanVch12, ucfInspPlanVch13, ucfInspPlanVch14, ucfInspPlanVch15, ucfInspPlanNum1,
                ucfInspPlanNum2, ucfInspPlanNum3, ucfInspPlanNum4, ucfInspPlanNum5, ucfInspPlanDate1, ucfInspPlanDate2, ucfInspPlanDate3, ucfInspPlanDate4, ucfInspPlanDate5, ucfInspPlanFlag1,
                ucfInspPlanFlag2, ucfInspPlanFlag3, ucfInspPlanFlag4, ucfInspPlanFlag5, ucfInspPlanVch2551, ucfInspPlanVch2552, ucfInspPlanVch2553, ucfInspPlanVch40001, ucfInspPlanVch40002,
                shipToAddress, bomNo, mfgBomChange, deliveryNo, actualReceiptDate, actualQty, receivingUom,commodityJurisdiction,commodityClassification, null, null, null, receiptNo, receivedLocation);

        // PPV-FULL and PPV-PARTIAL orders pass "%" as the FAI flag to the step and item inserts.
        // All other order types pass "N".
        String faiFlag = "N";
        if (StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL")) {
            faiFlag = "%";
        }
        inspectionOrderDao.insertInspectionOrderSteps(inspectionOrderId, dateUtils.selectDBSystemDate(), userName, inspectionPlanId, inspectionPlanRevision, faiFlag, inspectionOrderType, receivedLocId);
        inspectionOrderDao.insertInspectionOrderItems(inspectionOrderId, "PENDING", inspectionOrderQuantity, userName, itemId);
        inspectionOrderDao.insertInspectionOrderChecklistItems(inspectionOrderId, inspectionPlanId, inspectionPlanRevision, userName);

        paiInspectionItems.createPAIInspectionStep(inspectionOrderId, inspectionOrderType, itemId, inspectionOrderQuantity, userName);

        createInspectionOrderInspectionItems(inspectionOrderId, inspectionOrderType, itemId, supplierId, purchaseOrderId, purchaseOrderLineItem, faiFlag, inspectionOrderQuantity, partDrawingNo,
                partDrawingChg, inspectionPlanId, inspectionPlanRevision, fullInspection);
        
        
        insertDeliveryInfoWhenInspOrderIsCreatedWithNoShipStep(purchaseOrderId, purchaseOrderLineItem,
              inspectionOrderType, deliveryNo,
              actualReceiptDate, actualQty, supplierId,inspectionOrderId, userName);

        // A data integrity violation here is only logged at debug level, so an existing or
        // conflicting definition link does not stop order creation.
        try {
            inspectionOrderDao.insertInspOrderInspDefLink(itemId, supplierId, purchaseOrderId, purchaseOrderLineItem, userName, inspectionOrderId, partDrawingNo, partDrawingChg);
        } catch (DataIntegrityViolationException e) {
            logger.debug(e.getMessage(), e);
        }
        // Runs after all step and item inserts, so it covers every step created above that is
        // still PENDING.
        inspectionOrderDao.updateInspectionStepStatus3("EXCLUDED - NO TASKS", inspectionOrderId, "PENDING");
        inspectionOrderDao.insertInspectionItemTools(inspectionOrderId, "COMPLETE", userName, partDrawingNo, partDrawingChg);

        String inspectionStepId;
        Number atsInspStepExeOrder;
        // Steps and items are inserted before this point, so the step lookups below can find the
        // ATS steps and execution orders they need.
        if (StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL")) {

            // For a PPV Partial, the AUTHORIZATION_TO_SHIP step (or else AUTHORIZATION_TO_STOCK) and the steps
            // from it on stay required; the others are made optional. If neither step exists, all steps are made optional.

            inspectionStepId = "AUTHORIZATION_TO_SHIP";
            // For non-Manufacturing orders, AUTHORIZATION_TO_STOCK is used whenever
            // AUTHORIZATION_TO_SHIP is missing, without checking whether it exists. Its execution
            // order is then looked up directly.
            if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
                boolean authorizationToShipExists = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_SHIP");
                if (authorizationToShipExists) {
                    inspectionStepId = "AUTHORIZATION_TO_SHIP";
                } else {
                    inspectionStepId = "AUTHORIZATION_TO_STOCK";
                }
                atsInspStepExeOrder = inspDataCollectionDao.selectStepExeOrderNo(inspectionOrderId, inspectionStepId);
                inspectionOrderDao.updateInspectionStepOptionalFlag("Y", inspectionOrderId, "N", atsInspStepExeOrder);
                inspectionOrderDao.updateInspectionItemCDCRequiredFlag("Y", inspectionOrderId, "N", atsInspStepExeOrder);

            } else {
                boolean authorizationToShipExists = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_SHIP");
                boolean authorizationToStockExists = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_STOCK");
                if (authorizationToShipExists) {
                    inspectionStepId = "AUTHORIZATION_TO_SHIP";
                } else if (authorizationToStockExists) {
                    inspectionStepId = "AUTHORIZATION_TO_STOCK";
                }

                // If neither step exists, every step and every item CDC flag is changed from "N"
                // to "Y". The initial value of inspectionStepId is not used in that case.
                if (authorizationToShipExists || authorizationToStockExists) {
                    atsInspStepExeOrder = inspDataCollectionDao.selectStepExeOrderNo(inspectionOrderId, inspectionStepId);
                    inspectionOrderDao.updateInspectionStepOptionalFlag("Y", inspectionOrderId, "N", atsInspStepExeOrder);
                    inspectionOrderDao.updateInspectionItemCDCRequiredFlag("Y", inspectionOrderId, "N", atsInspStepExeOrder);
                } else {
                    inspectionOrderDao.updateAllInspectionStepOptionalFlag("Y", inspectionOrderId, "N");
                    inspectionOrderDao.updateAllInspectionItemCDCRequiredFlag("Y", inspectionOrderId, "N");
                }
            }
        }

        // The checklist check runs only for orders that are not PPV and not Manufacturing. It is
        // skipped when the item and supplier have no completed order.
        if (!StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL")
            && !StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL")
            && !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
            Date lastCompleteDate = inspectionOrderDao.selectLastInspOrderDateComplete(itemId, supplierId);
            if (lastCompleteDate != null) {

                // Both dates are cut to midnight so that only whole days are compared. For
                // example, with the parameter at 6 and today being 15 March, previousDate is 15
                // September of the prior year. A last completion on 14 September is before that
                // date, so the checklist step is added. A completion on 15 September is not before
                // it, so the step is skipped.
                lastCompleteDate = DateUtils.truncate(lastCompleteDate, Calendar.DAY_OF_MONTH);

                Calendar calendar = Calendar.getInstance();
                // NumberUtils.toInt returns 0 when the parameter is missing or not a number. With
                // 0 months, previousDate is today, so any completion before today adds the
                // checklist step.
                int months = NumberUtils.toInt(toolDao.selectParameterValue(StringUtils.upperCase("FOUNDATION"), "TRIGGER_PPV_CHECKLIST_IN_MONTHS"));
                calendar.add(Calendar.MONTH, -months);

                Date previousDate = DateUtils.truncate(calendar.getTime(), Calendar.DAY_OF_MONTH);

                if (lastCompleteDate.before(previousDate)) {
                    createFaiVerificationChecklistStep(inspectionOrderId, itemId, inspectionOrderQuantity, months);
                }
            }
        }

        createInspectionOrderUnits(inspectionOrderId, itemId, inspectionOrderQuantity, serialNumberList, lotNumber, serialFlag, lotFlag, userName, inspectionType);

        createInspectionOrderHolds(purchaseOrderId, purchaseOrderLineItem, inspectionOrderId, itemId, supplierCode, inspectionOrderType);

        // A lien is created only for Source and RECEIVING inspection types.
        if (StringUtils.equalsIgnoreCase(inspectionType, "Source") || StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING")) {
            createInspectionOrderLien(inspectionOrderId, itemId, inspectionOrderType, serialFlag, lotFlag, lotNumber, serialNumberList);
        }

        // A creation note is written only when the notes are non-empty.
        if (StringUtils.isNotEmpty(notes)) {
            insertNote(inspectionOrderId, null, "Inspection Order Create", null, notes, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    "Inspection Order", null, null);
        }

        // This is queried again after all steps have been created. Shipped quantity is updated
        // only for RECEIVING orders of the listed types that have no AUTHORIZATION_TO_SHIP step.
        boolean authorizationToShipExists = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_SHIP");
        if (!authorizationToShipExists
            && (StringUtils.equalsIgnoreCase(inspectionOrderType, "NORMAL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL")
                || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "REPLACEMENT"))
            && StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING")) {
            inspectionOrderUnitDao.updateShippedQty(inspectionOrderQuantity, purchaseOrderId, purchaseOrderLineItem);
        }

        // Update the last activity timestamp
        lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        // This clears the flag set at the start of the method, so later work by the same user does
        // not run with it.
        ContextUtil.getUser().getContext().set("INSERT_ACTIVITY_TIMESTAMP", null);
        return inspectionOrderId;
    }

}
