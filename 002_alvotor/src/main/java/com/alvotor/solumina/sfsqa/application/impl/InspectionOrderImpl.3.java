package com.alvotor.solumina.sfsqa.application.impl;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import com.alvotor.solumina.sfsqa.dao.IPurchaseOrderDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Creates inspection orders from purchase order and receiving data, validates the inputs,
 * decides whether a full inspection applies, and runs the follow-up PPV and release steps.
 */
public class InspectionOrderImpl implements IInspectionOrder {

    //* common
    private IMessage message = null;
    private IDateUtils dateUtils = null;
    private IParse parse = null;
    private IEvent event = null;

    private IInspectionOrderHold inspectionOrderHold = null;

    private IPurchaseOrderDao purchaseOrderDao = null;
    private IInspectionOrderDao inspectionOrderDao = null;
    private IDiscrepancyItemDao discrepancyItemDao = null;
    private IItemOwnerDao itemOwnerDao = null;

    ///////////////////////////inspection order//////////////////////
    @Override
    public String createInspectionOrderPre(String purchaseOrderId, String purchaseOrderLineItem,
            String supplierCode,
            String itemId,
            String inspectionType,
            String serialFlag,
            String lotFlag,
            String serialSuffix,
            String inspectionOrderType,
            Number inspectionOrderQuantity,
            String scheduledStartDate,
            String scheduledEndDate,
            String serialNumberList,
            String lotNumber,
            String notes,
            String ucfInspOrderVch1,
            String ucfInspOrderVch2,
            String ucfInspOrderVch3,
            String ucfInspOrderVch4,
            String ucfInspOrderVch5,
            String ucfInspOrderVch6,
            String ucfInspOrderVch7,
            String ucfInspOrderVch8,
            String ucfInspOrderVch9,
            String ucfInspOrderVch10,
            String ucfInspOrderVch11,
            String ucfInspOrderVch12,
            String ucfInspOrderVch13,
            String ucfInspOrderVch14,
            String ucfInspOrderVch15,
            Number ucfInspOrderNum1,
            Number ucfInspOrderNum2,
            Number ucfInspOrderNum3,
            Number ucfInspOrderNum4,
            Number ucfInspOrderNum5,
            Date ucfInspOrderDate1,
            Date ucfInspOrderDate2,
            Date ucfInspOrderDate3,
            Date ucfInspOrderDate4,
            Date ucfInspOrderDate5,
            String ucfInspOrderFlag1,
            String ucfInspOrderFlag2,
            String ucfInspOrderFlag3,
            String ucfInspOrderFlag4,
            String ucfInspOrderFlag5,
            String ucfInspOrderVch2551,
            String ucfInspOrderVch2552,
            String ucfInspOrderVch2553,
            String ucfInspOrderVch40001,
            String ucfInspOrderVch40002,
            String partDrawingNo,
            String partDrawingChg,
            String deliveryNo,
            Date actualReceiptDate,
            Number actualQty,
            String inspectionOrderNumber,
            String inspectionPlanId,
            String receivingUom,
            String receivedLocId,
            String discrepancyId,
            Number discrepancyLineNumber,
            String receiptNo,
            String receivedLocation) {

        // marks that an order is being created; cleared before returning
        ContextUtil.getUser().getContext().set("Order Create", "Y");

        // Stays empty unless the purchase order line supplies a prefix in step 02; manual and
        // replacement orders always carry an empty prefix.
        String serialPrefix = "";
        // Replaced by the purchase order line's suffix when step 02 runs; otherwise a null or
        // empty suffix becomes "" so later concatenation and comparison never see null.
        serialSuffix = StringUtils.defaultIfEmpty(serialSuffix, "");

        String userName = ContextUtil.getUsername();
        // Taken from the database clock, not the JVM, so the creation date matches other rows
        // stamped by the database; it also serves as the fallback receipt date for BIS calls.
        Date dateCreated = dateUtils.selectDBSystemDate();
        // Resolved from the caller's supplier code up front; step 02 overwrites it with the
        // purchase order line's own supplier id when a line is given.
        String supplierId = itemOwnerDao.selectLocationId(supplierCode);

        /***
         * 01  validation
         * ***/
        if(inspectionOrderQuantity == null || inspectionOrderQuantity.intValue() < 1) {
            // A null quantity and any quantity below 1 are both rejected; intValue truncates, so a
            // fractional value such as 0.5 fails here too.
            message.raiseError("MFI_F73CAE9E74654D44BAF3ECB9742F482D");
        }
        // Drawing number and drawing change must be given together; these two checks reject either
        // one supplied without the other.
        if(StringUtils.isNotEmpty(partDrawingChg) && StringUtils.isEmpty(partDrawingNo)){
            message.raiseError("MFI_4A6030C8933748FD82DAD1795A358361");
        }
        if(StringUtils.isNotEmpty(partDrawingNo) && StringUtils.isEmpty(partDrawingChg)){
            message.raiseError("MFI_451E84A41E1D496C9E9F3E3E55ADF4A0");
        }

        //RECEIPT NO required for Auth To Ship
        Map authToShipMap = getAuthShipStepExistence(inspectionType, itemId);
        // The returned map is read without a null check, so getAuthShipStepExistence must always
        // return a map; a missing key yields null, which matches neither "Y" nor "N".
        String actualQtyToDisplay = (String)authToShipMap.get("ACTUAL_DATE_QTY_DISPLAY");

        // Receipt data is kept only for non-source, non-test orders, excluding receiving orders
        // whose display flag is "N"; every other case falls to the else branch and drops the
        // actual quantity.
        if(!StringUtils.equalsIgnoreCase(inspectionType,"Source")
                && (!StringUtils.equalsIgnoreCase(inspectionOrderType,"TEST"))&&
                !( (StringUtils.equalsIgnoreCase(inspectionType,"RECEIVING")) && (StringUtils.equalsIgnoreCase(actualQtyToDisplay,"N")) ) )  {
            if(StringUtils.equalsIgnoreCase(inspectionType,"RECEIVING") && StringUtils.equalsIgnoreCase(actualQtyToDisplay,"Y")){
                // BIS calls get the creation date as a default receipt date, so they fail below
                // only when the receipt number is missing.
                if(SoluminaContextHolder.getUserContext().isBisCall()) {
                    if(actualReceiptDate == null) actualReceiptDate = dateCreated;
                }

                // Enforced only for receiving orders whose display flag is "Y"; other types that
                // reach this branch keep whatever receipt data they were given without a check.
                if( ( actualReceiptDate == null || StringUtils.isEmpty(receiptNo)) ) { //RECEIPT NO required for Auth To Ship
                    message.raiseError("MFI_0581989F983444A2ABDEBCB23A6537FC");
                }
            }
        }else{
            // Clearing the actual quantity also skips the remaining-quantity check in
            // validateAndCreateInspectionOrder, which runs only when actualQty is not null.
            actualQty = null;

            // BIS calls keep their receipt date, number, location and unit of measure even when
            // the actual quantity is dropped.
            if(!SoluminaContextHolder.getUserContext().isBisCall())  {
                actualReceiptDate = null;
                receiptNo = null;
                receivedLocation = null;
                receivingUom = null;
            }

        }

        /***
         * 02 get value from PO line
         */

        if( StringUtils.isNotEmpty(purchaseOrderId)  && StringUtils.isNotEmpty(purchaseOrderLineItem)
                && !StringUtils.equalsIgnoreCase(inspectionOrderType, "REPLACEMENT") ) {
            // Values from the purchase order line replace the caller's supplier, item, inspection
            // type and serial/lot flags, so every later step, including the full-inspection
            // decision and the PPV step, uses the line's data. Replacement orders skip this and
            // keep the caller's values.
            Map poLineRow = purchaseOrderDao.selectPurchaseOrderLine(purchaseOrderId, purchaseOrderLineItem);
            supplierCode = (String) poLineRow.get("SUPPLIER_CODE");
            supplierId = (String) poLineRow.get("SUPPLIER_ID");
            itemId = (String) poLineRow.get("ITEM_ID");
            inspectionType = (String) poLineRow.get("INSPECTION_TYPE");

            serialFlag = (String) poLineRow.get("SERIAL_FLAG");
            lotFlag = (String) poLineRow.get("LOT_FLAG");
            // A null or empty prefix or suffix on the line becomes "", never null.
            serialPrefix = StringUtils.defaultIfEmpty((String)poLineRow.get("SERIAL_PREFIX"), "");
            serialSuffix = StringUtils.defaultIfEmpty((String)poLineRow.get("SERIAL_SUFFIX"), "");
        }

        /***
         *  drawing no & revision
         */
        boolean isCalledFromExternalSystem = "SOLUMINA-IC".equalsIgnoreCase(userName);

        // Interactive callers must give a drawing number when the item's inspection definitions
        // require one; the external system user instead gets a drawing filled in below.
        if (!isCalledFromExternalSystem) {

            if (StringUtils.isEmpty(partDrawingNo)) {
                Map checkBlankDrgNoExistsInInspDef = inspectionOrderDao.checkBlankDrawingNoInspDef(itemId);
                // The counts are read without null checks, so the query must always return both
                // TOTAL and BLANK.
                Number total = (Number) checkBlankDrgNoExistsInInspDef.get("TOTAL");
                Number blank = (Number) checkBlankDrgNoExistsInInspDef.get("BLANK");

                // Rejects a blank drawing number only when the item has definitions and none of
                // them is blank; an item with no definitions at all passes.
                if (total.intValue() != 0 && blank.intValue() == 0) {
                    message.raiseError("MFI_F6EA257E98CF44FF9CC0F90D97041281");
                }

            }
        }else{// for external system: take the first drawing no and change of the item
            // Filled in only when both fields are empty; the earlier pairing checks already
            // rejected a call with just one of them.
            if(StringUtils.isEmpty(partDrawingNo) && StringUtils.isEmpty(partDrawingChg) ){
                List drawingNoAndRev = inspectionOrderDao.selectDrawingNoAndRev(itemId);
                if(!drawingNoAndRev.isEmpty()) {
                    Iterator iterator = drawingNoAndRev.iterator();
                    // Only the first row returned is used, so which drawing is picked depends on
                    // the query's row order.
                    if(iterator.hasNext()) {
                        Map row = (Map) iterator.next();
                        partDrawingNo = (String) row.get("DRAWING_NO");
                        partDrawingChg = (String) row.get("DRAWING_CHG");
                    }
                }
            }

        }


        /***
         * check and return is full inspection or not
         */
        boolean fullInspection = isFullInspectionInspOrder(itemId,
                inspectionType,
                serialFlag,
                lotFlag,
                inspectionOrderType,
                serialNumberList,
                lotNumber,
                supplierId);

        /***
         * create
         */
        String inspectionOrderId = validateAndCreateInspectionOrder(purchaseOrderId,
                purchaseOrderLineItem,
                supplierCode,
                itemId,
                inspectionType,
                serialFlag,
                lotFlag,
                serialSuffix,
                inspectionOrderType,
                inspectionOrderQuantity,
                scheduledStartDate,
                scheduledEndDate,
                serialNumberList,
                lotNumber,
                notes,
                ucfInspOrderVch1,
                ucfInspOrderVch2,
                ucfInspOrderVch3,
                ucfInspOrderVch4,
                ucfInspOrderVch5,
                ucfInspOrderVch6,
                ucfInspOrderVch7,
                ucfInspOrderVch8,
                ucfInspOrderVch9,
                ucfInspOrderVch10,
                ucfInspOrderVch11,
                ucfInspOrderVch12,
                ucfInspOrderVch13,
                ucfInspOrderVch14,
                ucfInspOrderVch15,
                ucfInspOrderNum1,
                ucfInspOrderNum2,
                ucfInspOrderNum3,
                ucfInspOrderNum4,
                ucfInspOrderNum5,
                ucfInspOrderDate1,
                ucfInspOrderDate2,
                ucfInspOrderDate3,
                ucfInspOrderDate4,
                ucfInspOrderDate5,
                ucfInspOrderFlag1,
                ucfInspOrderFlag2,
                ucfInspOrderFlag3,
                ucfInspOrderFlag4,
                ucfInspOrderFlag5,
                ucfInspOrderVch2551,
                ucfInspOrderVch2552,
                ucfInspOrderVch2553,
                ucfInspOrderVch40001,
                ucfInspOrderVch40002,
                partDrawingNo,
                partDrawingChg,
                deliveryNo,
                actualReceiptDate,
                actualQty,
                inspectionOrderNumber,
                inspectionPlanId,
                receivingUom,
                receivedLocId,
                discrepancyId,
                discrepancyLineNumber,
                serialPrefix,
                fullInspection,
                receiptNo,
                receivedLocation,
                dateCreated
        );


        /***
         * PPV ~
         */

        if(StringUtils.equalsIgnoreCase(inspectionOrderType,"PPV-FULL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL")){
            // Runs before the PPV update and for every inspection type, including Manufacturing;
            // only the PPV update itself is skipped for Manufacturing.
            inspectionOrderHold.closeOverdueFaiHolds(itemId, supplierCode);

            if(!StringUtils.equalsIgnoreCase(inspectionType,"Manufacturing")){
                // Uses the caller's quantity and the drawing values as completed above, including
                // any filled in for the external system user.
                updatePpvInfo(itemId, "PART", supplierId, inspectionOrderQuantity, partDrawingNo, partDrawingChg, null);
            }
        }

        /***
         * Released
         */
        if(!StringUtils.equalsIgnoreCase(inspectionType,"Manufacturing") ) {
            // Manufacturing orders are created but neither released here nor opened in the tool.
            releaseInspectionOrder(inspectionOrderId);

            // For an id of "X1" this builds
            // Extinvoke(InspOrderInstructions(INSP_ORDER_ID=X1,@InvokeToolmode=ViewModes.VIEW,@InvokeTab=New)).
            String command = new StringBuilder("Extinvoke")
                    .append("(").append("InspOrderInstructions")
                    .append("(")
                    .append("INSP_ORDER_ID=").append(StringUtils.defaultIfEmpty(inspectionOrderId,""))
                    .append(",@InvokeToolmode=").append("ViewModes.VIEW")
                    .append(",@InvokeTab=").append("New")
                    .append("))")
                    .toString();


            event.launchSqaTool(command,"EVENT13");
        }

        // Reached only on a normal return; any raised error or exception above leaves "Order
        // Create" set to "Y" in the user's context.
        ContextUtil.getUser().getContext().set("Order Create", null);

        return inspectionOrderId;
    }

    /***
     * 2. validation / create
     */
    protected String validateAndCreateInspectionOrder( String purchaseOrderId,
                                                       String purchaseOrderLineItem,
                                                       String supplierCode,
                                                       String itemId,
                                                       String inspectionType,
                                                       String serialFlag,
                                                       String lotFlag,
                                                       String serialSuffix,
                                                       String inspectionOrderType,
                                                       Number inspectionOrderQuantity,
                                                       String scheduledStartDate,
                                                       String scheduledEndDate,
                                                       String serialNumberList,
                                                       String lotNumber,
                                                       String notes,
                                                       String ucfInspOrderVch1,
                                                       String ucfInspOrderVch2,
                                                       String ucfInspOrderVch3,
                                                       String ucfInspOrderVch4,
                                                       String ucfInspOrderVch5,
                                                       String ucfInspOrderVch6,
                                                       String ucfInspOrderVch7,
                                                       String ucfInspOrderVch8,
                                                       String ucfInspOrderVch9,
                                                       String ucfInspOrderVch10,
                                                       String ucfInspOrderVch11,
                                                       String ucfInspOrderVch12,
                                                       String ucfInspOrderVch13,
                                                       String ucfInspOrderVch14,
                                                       String ucfInspOrderVch15,
                                                       Number ucfInspOrderNum1,
                                                       Number ucfInspOrderNum2,
                                                       Number ucfInspOrderNum3,
                                                       Number ucfInspOrderNum4,
                                                       Number ucfInspOrderNum5,
                                                       Date ucfInspOrderDate1,
                                                       Date ucfInspOrderDate2,
                                                       Date ucfInspOrderDate3,
                                                       Date ucfInspOrderDate4,
                                                       Date ucfInspOrderDate5,
                                                       String ucfInspOrderFlag1,
                                                       String ucfInspOrderFlag2,
                                                       String ucfInspOrderFlag3,
                                                       String ucfInspOrderFlag4,
                                                       String ucfInspOrderFlag5,
                                                       String ucfInspOrderVch2551,
                                                       String ucfInspOrderVch2552,
                                                       String ucfInspOrderVch2553,
                                                       String ucfInspOrderVch40001,
                                                       String ucfInspOrderVch40002,
                                                       String partDrawingNo,
                                                       String partDrawingChg,
                                                       String deliveryNo,
                                                       Date actualReceiptDate,
                                                       Number actualQty,
                                                       String inspectionOrderNumber,
                                                       String inspectionPlanId,
                                                       String receivingUom,
                                                       String receivedLocId,
                                                       String discrepancyId,
                                                       Number discrepancyLineNumber,
                                                       String serialPrefix,
                                                       boolean fullInspection,
                                                       String receiptNo,
                                                       String receivedLocation,
                                                       Date dateCreated
    ){
        /***
         * 02-1  validation
         * ***/

        Map inspectionOrderValues = validateInspectionOrder(
                purchaseOrderId,
                purchaseOrderLineItem,
                supplierCode,
                itemId,
                inspectionType,
                inspectionOrderType,
                serialFlag,
                lotFlag,
                serialPrefix,
                serialSuffix,
                inspectionOrderQuantity,
                scheduledStartDate,
                scheduledEndDate,
                serialNumberList,
                lotNumber,
                deliveryNo,
                actualReceiptDate
        );

        // Returns the validated scheduled dates and the rebuilt serial number list, which are
        // stored in place of the caller's raw date strings and list.
        Date orderScheduledStartDate = (Date) inspectionOrderValues.get("SCHED_START_DATE");
        Date orderScheduledEndDate = (Date) inspectionOrderValues.get("SCHED_END_DATE");
        String newSerialNumberList = (String)inspectionOrderValues.get("NEW_SERIAL_NUM_LIST");
        // Default revision; it is overwritten in both branches below.
        Number inspectionPlanRevision = NumberUtils.INTEGER_ONE;

        if(StringUtils.isEmpty(inspectionPlanId)){
            // With no plan given, the plan and its revision come from the validation result, so
            // both may be null if validation found no plan.
            inspectionPlanId = (String) inspectionOrderValues.get("INSP_PLAN_ID");
            inspectionPlanRevision = (Number) inspectionOrderValues.get("INSP_PLAN_REV");
        }else{
            // use latest revision for a given inspection plan
            inspectionPlanRevision = inspectionOrderDao.selectInspectionPlanMaxRevision(inspectionPlanId);
        }


        /***
         * PO Remaining Qty  validation
         * ***/
        if(actualQty !=  null && !StringUtils.isEmpty(purchaseOrderId)) {
            // Compared as whole numbers after truncation, so 10.9 against an available 10 passes,
            // while 11 against 10 fails.
            Number availPOQty = purchaseOrderDao.selectPOAvailableQty(purchaseOrderId, purchaseOrderLineItem);
            if(actualQty.intValue() > availPOQty.intValue()){
                message.raiseError("MFI_C3343BAC9F8B4370AAAAAE4C44C2E15A");
            }
        }

        /***
         * create
         */
        String inspectionOrderId = createInspectionOrder(
                purchaseOrderId,
                purchaseOrderLineItem,
                supplierCode,
                itemId,
                inspectionOrderType,
                inspectionOrderQuantity,
                orderScheduledStartDate,
                orderScheduledEndDate,
                newSerialNumberList,
                lotNumber,
                notes,
                inspectionPlanId,
                inspectionPlanRevision,
                inspectionType,
                serialFlag,
                lotFlag,
                ucfInspOrderVch1,
                ucfInspOrderVch2,
                ucfInspOrderVch3,
                ucfInspOrderVch4,
                ucfInspOrderVch5,
                ucfInspOrderVch6,
                ucfInspOrderVch7,
                ucfInspOrderVch8,
                ucfInspOrderVch9,
                ucfInspOrderVch10,
                ucfInspOrderVch11,
                ucfInspOrderVch12,
                ucfInspOrderVch13,
                ucfInspOrderVch14,
                ucfInspOrderVch15,
                ucfInspOrderNum1,
                ucfInspOrderNum2,
                ucfInspOrderNum3,
                ucfInspOrderNum4,
                ucfInspOrderNum5,
                ucfInspOrderDate1,
                ucfInspOrderDate2,
                ucfInspOrderDate3,
                ucfInspOrderDate4,
                ucfInspOrderDate5,
                ucfInspOrderFlag1,
                ucfInspOrderFlag2,
                ucfInspOrderFlag3,
                ucfInspOrderFlag4,
                ucfInspOrderFlag5,
                ucfInspOrderVch2551,
                ucfInspOrderVch2552,
                ucfInspOrderVch2553,
                ucfInspOrderVch40001,
                ucfInspOrderVch40002,
                partDrawingNo,
                partDrawingChg,
                deliveryNo,
                actualReceiptDate,
                actualQty,
                inspectionOrderNumber,
                fullInspection,
                receivingUom,
                receivedLocId,
                discrepancyId,
                discrepancyLineNumber,
                receiptNo,
                receivedLocation,
                dateCreated
        );

        return inspectionOrderId;
    }


    /***
     * Checks holds, supplier status, PPV type and scrapped units, and returns whether
     * the order needs a full inspection.
     */
    protected boolean isFullInspectionInspOrder(String itemId,
                                                String inspectionType,
                                                String serialFlag,
                                                String lotFlag,
                                                String inspectionOrderType,
                                                String serialNumberList,
                                                String lotNumber,
                                                String supplierId){

        // Part number and change are read only to fill in the hold error message below.
        Map itemDescription = inspectionOrderDao.selectItemDescriptionMaster(itemId);
        String partNo = (String)itemDescription.get("PART_NO");
        String partChg = (String)itemDescription.get("PART_CHG");


        boolean holdTypes = discrepancyItemDao.getHoldTypes(itemId, supplierId);
        boolean fullInspection = false;

        // An open hold forces a full inspection for Manufacturing orders and blocks every other
        // inspection type.
        if(holdTypes) {
            if(StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
                fullInspection = true;
            }else {
                message.raiseError("MFI_060B41F6BABF4B35A94C34A4127DB088",
                        partNo,
                        partChg
                );
            }
        }

        /***
         *  supplier status
         * has to be active to release receiving
         */
        if(StringUtils.isNotEmpty(supplierId)) {
            // Statuses are matched case-sensitively; a status outside the three listed, or a null
            // one, leaves fullInspection unchanged.
            String supplierStatus = inspectionOrderDao.selectSupplierStatus(supplierId);
            ArrayList statusCollection = new ArrayList();
            statusCollection.add("ON HOLD");
            statusCollection.add("DISQUALIFIED");
            statusCollection.add("INACTIVE");

            // A supplier in one of these states forces a full inspection for Manufacturing orders
            // and blocks every other inspection type.
            if(statusCollection.contains(supplierStatus)){
                if(StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
                    fullInspection = true;
                }else {
                    message.raiseError("MFI_64729788802C4A2B89A338018EF9C10D",
                            supplierStatus
                    );
                }
            }
        }

        /***
         *  PPV
         */
        if(StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL") ) {
            // PPV orders always need a full inspection, whatever the hold and supplier checks
            // found.
            fullInspection = true;
        }

        /***
         *  scrap check
         *
         */
        if(StringUtils.equalsIgnoreCase(serialFlag,"Y") && !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
            // Splits the semicolon-separated serial list and rejoins it into the format the
            // scrapped-unit query expects.
            List  list = parse.parseFcn(serialNumberList, ";");
            String unitListAsString = SoluminaUtils.listToString(list);

            boolean isUnitScrapped = inspectionOrderDao.selectScrappedUnitExists(itemId, serialFlag, lotFlag, unitListAsString, lotNumber);

            if(isUnitScrapped) {
                message.raiseError("MFI_D6B81C255CD04501858CFE080E931570");
            }

        }

        return fullInspection;
    }

    /**
     * @param purchaseOrderId         - string that identifies the purchase order being used as the source of this inspection order or null if this is a manually created order
     * @param purchaseOrderLineItem   - string that identifies the line item number of the purchase order being inspected
     * @param supplierCode            - string that identifies the supplier (or return location) that the material is being returned or received from
     * @param itemId                  - string that identifies the item id of the material being inspected
     * @param inspectionType          - string that specifies the type of inspection being done
     * @param inspectionOrderType     - string that identifies the type of inspection order being created
     * @param serialFlag              - string that specifies if it is allowed to use serial numbers in this inspection plan ("Y" or "N")
     * @param lotFlag                 - string that specifies if it is allowed to use lot numbers in this inspection plan ("Y" or "N")
     * @param serialPrefix            - string that corresponds to the prefix to be associated to all serial numbers for a product that uses serially controlled inventory.
     * @param serialSuffix            - string that corresponds to the suffix to be associated to all serial numbers for a product that uses serially
     * @param inspectionOrderQuantity - number that identifies the quantity of material to be inspected
     * @param scheduleStartDate       - date that identifies the date that this inspection order is scheduled to begin
     * @param scheduleEndDate         - date that identifies the date that this inspection order is scheduled to end
     * @param serialNumberList        - string that specifies the list of serial numbers associated with the materials being inspected
     * @param lotNumber               - string that specifies the lot number associated to the material being inspected
     * @return a map of values that were validated and verified in order to create the inspection order.
     */
    public Map validateInspectionOrder(
            String purchaseOrderId,
            String purchaseOrderLineItem,
            String supplierCode,
            String itemId,
            String inspectionType,
            String inspectionOrderType,
            String serialFlag,
            String lotFlag,
            String serialPrefix,
            String serialSuffix,
            Number inspectionOrderQuantity,
            String scheduleStartDate,
            String scheduleEndDate,
            String serialNumberList,
            String lotNumber
    ) {
        // Shorthand for callers with no delivery number; it passes null for that value.
        return validateInspectionOrder(purchaseOrderId,
                purchaseOrderLineItem,
                supplierCode,
                itemId,
                inspectionType,
                inspectionOrderType,
                serialFlag,
                lotFlag,
                serialPrefix,
                serialSuffix,
                inspectionOrderQuantity,
                scheduleStartDate,
                scheduleEndDate,
                serialNumberList,
                lotNumber,
                null
        );
    }


    public Map validateInspectionOrder(
            String purchaseOrderId,
            String purchaseOrderLineItem,
            String supplierCode,
            String itemId,
            String inspectionType,
            String inspectionOrderType,
            String serialFlag,
            String lotFlag,
            String serialPrefix,
            String serialSuffix,
            Number inspectionOrderQuantity,
            String scheduleStartDate,
            String scheduleEndDate,
            String serialNumberList,
            String lotNumber,
            String deliveryNo
    ) {
        // Shorthand for callers with no receipt date; it passes null for the last argument.
        return validateInspectionOrder(purchaseOrderId,
                purchaseOrderLineItem,
                supplierCode,
                itemId,
                inspectionType,
                inspectionOrderType,
                serialFlag,
                lotFlag,
                serialPrefix,
                serialSuffix,
                inspectionOrderQuantity,
                scheduleStartDate,
                scheduleEndDate,
                serialNumberList,
                lotNumber,
                deliveryNo,
                null
        );
    }

}
