package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sfcore.dao.IMultiMediaObjectDao;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfsqa.application.IGet;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderInspectionItem;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderLien;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit;
import com.alvotor.solumina.sfsqa.application.IPAIInspectionItems;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderLienDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import com.alvotor.solumina.sfsqa.dao.IPurchaseOrderDao;
import com.alvotor.solumina.sfsqa.dao.ISupplierDao;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.IToolDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class InspectionOrderImpl implements IInspectionOrder {
    private Log logger = LogFactory.getLog(getClass());
    private IMessage message = null;

    private IDateUtils dateUtils = null;
    private IParse parse = null;
    private IValidator validator = null;
    private IEvent event = null;
    private IGet get = null;
    private IInspectionOrderStep inspectionOrderStep = null;
    private IInspectionOrderInspectionItem inspOrderInspItem = null;
    private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
    private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
    private IInspectionOrderHold inspectionOrderHold = null;
    private IPurchaseOrderDao purchaseOrderDao = null;
    private IInspectionOrderDao inspectionOrderDao = null;
    private ISupplierDao supplierDao;
    private IInspectionOrderStepDao inspectionOrderStepDao;
    private IInspectionOrderInspectionItemDao inspOrderInspItemDao = null;
    private IDiscrepancyDao discrepancyDao = null;
    private IDiscrepancyItemDao discrepancyItemDao = null;
    private IDispositionDao dispositionDao = null;
    private IToolDao toolDao = null;
    private ISerialDao serialDao = null;
    protected ILotDao lotDao = null;
    private IInspectionPlanDao inspectionPlanDao;
    private IMultiMediaObject multiMediaObject = null;
    private IMultiMediaObjectDao multiMediaObjectDao = null;
    private IParameters parameters = null;
    private IWrapUtils wrapUtils = null;
    private IBomDao bomDao = null;
    private IItemOwnerDao itemOwnerDao = null;
    private IReleasePackageDao releasePackageDao = null;
    private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
    @Reference
    protected ILot lot = null;
    private IOrderDao orderDao = null;
    private IUser privilege = null;
    @Reference
    protected ISerial serial = null;
    private IItemDao itemDao = null;
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;
    @Reference
    private IInspectionOrderDataCollection inspectionOrderDataCollection = null;
    @Reference
    private IInspectionOrderUnit inspectionOrderUnit = null;
    private IPAIInspectionItems paiInspectionItems = null;
    private IInspectionOrderLienDao inspectionOrderLienDao = null;
    private IAutoNumberGenerator autoNumberGenerator = null;
    private DataFieldMaxValueIncrementer soluminaSequence = null;
    private IInspectionOrderLien inspectionOrderLien = null;
    @Reference
    private IHold hold = null;
    private ILien lien = null;
    private ILienDao lienDao = null;

    @Override
    public boolean splitInspectionOrderActualQtyCheck(String inspectionOrderId) {
        boolean allowedToSplit = false;

        Map inspOrderDetailsMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);

        String inspOrderStatus = (String) inspOrderDetailsMap.get("STATUS");
        String inspOrderNumber = (String) inspOrderDetailsMap.get("INSP_ORDER_NO");
        String itemId = (String) inspOrderDetailsMap.get("ITEM_ID");
        String serialFlag = (String) inspOrderDetailsMap.get("SERIAL_FLAG");
        String lotFlag = (String) inspOrderDetailsMap.get("LOT_FLAG");
        String inspOrderType = (String) inspOrderDetailsMap.get("INSP_ORDER_TYPE");
        String inspectionType = (String) inspOrderDetailsMap.get("INSPECTION_TYPE");

        // Only an ACTIVE order that is not a Resubmit has its steps checked. A Resubmit order goes
        // to the else branch even when its status is ACTIVE.
        if (StringUtils.equalsIgnoreCase(inspOrderStatus, "ACTIVE")
                && !(StringUtils.equalsIgnoreCase(inspOrderType, "Resubmit"))) {

            String inspectionStepId = "AUTHORIZATION_TO_SHIP";

            boolean authorizationToShipExists = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_SHIP");

            // The inspection order is checked at the Authorization To Ship step when it has one,
            // and at the Authorization To Stock step otherwise.
            if (authorizationToShipExists == true) {
                inspectionStepId = "AUTHORIZATION_TO_SHIP";
            } else {
                inspectionStepId = "AUTHORIZATION_TO_STOCK";
            }

            // check for inspection step - ATS or ATST
            // check if the step is Active
            Map atsStepInfoMap = inspectionOrderStepDao.selectInspectionStepInformation(inspectionOrderId,
                    inspectionStepId);
            String atsStepStatus = (String) atsStepInfoMap.get("STATUS");

            // IF ATS or ATST Step exists and status is 'Active' or 'In Queue'
            if (StringUtils.equalsIgnoreCase(atsStepStatus, "ACTIVE") || StringUtils.equalsIgnoreCase(atsStepStatus, "IN QUEUE")) {

                allowedToSplit = inspectionOrderDao.selectInspStepPriorToAtsExists(inspectionOrderId, inspectionStepId);
                if (allowedToSplit == false) {
                    return allowedToSplit;
                }
            }

            // Once the ship/stock step is closed, splitting needs an inspection step after it.
            if (StringUtils.equalsIgnoreCase(atsStepStatus, "CLOSE")) {

                allowedToSplit = inspectionOrderDao.selectInspStepPostAtsExists(inspectionOrderId, inspectionStepId);

                if (allowedToSplit == false) {
                    return allowedToSplit;
                }
            }

        } else if (StringUtils.equalsIgnoreCase(inspOrderStatus, "IN QUEUE")
                || StringUtils.equalsIgnoreCase(inspOrderStatus, "PENDING")
                || StringUtils.equalsIgnoreCase(inspOrderType, "Resubmit")) {
            allowedToSplit = true;
        }

        // Splitting needs an in-process quantity greater than one
        Number inspOrdeInProcessQty = discrepancyItemDao.selectInspOrderInProcessQuantity(inspectionOrderId);

        // intValue() truncates, so a quantity such as 1.5 counts as 1 and blocks the split. This
        // check comes after the status checks and can only turn a yes into a no.
        if (inspOrdeInProcessQty.intValue() <= 1) {
            allowedToSplit = false;

            return allowedToSplit;
        }

        // *** Check inspection type 'Source' or 'RECEIVING' ****//
        if (StringUtils.equalsIgnoreCase(inspectionType, "Source")
                || StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING")) {

            // check open SQA discrepancy item exist
            boolean isOpenDIExists = discrepancyItemDao.selectIncompleteSQADiscrepancyItemExist(inspectionOrderId);

            if (isOpenDIExists == true) {
                allowedToSplit = false;

                if (allowedToSplit == false) {
                    return allowedToSplit;
                }
            }
        }

        return allowedToSplit;
    }

    @Override
    public void createNewInspOrderForExcessActualQtyPre(String inspectionOrderId, Number newInspOrderQty) {
        // *** Get details of the inspection order ***//
        Map inspOrderDetailsMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);

        // values required for PO Header and Pol
        String poId = (String) inspOrderDetailsMap.get("PO_ID");
        String poLineItem = (String) inspOrderDetailsMap.get("PO_LINE_ITEM");
        String itemId = (String) inspOrderDetailsMap.get("ITEM_ID");
        String serialFlag = (String) inspOrderDetailsMap.get("SERIAL_FLAG");
        String lotFlag = (String) inspOrderDetailsMap.get("LOT_FLAG");
        String deliveryNo = (String) inspOrderDetailsMap.get("DELIVERY_NO");
        String supplierCode = (String) inspOrderDetailsMap.get("SUPPLIER_CODE");
        String supplierId = (String) inspOrderDetailsMap.get("SUPPLIER_ID");
        String inspectionType = (String) inspOrderDetailsMap.get("INSPECTION_TYPE");

        String drawingNo = null;
        String drawingChg = null;
        String partNo = null;
        String partChg = null;
        String poNumber = null;

        // A PO line that is missing or not unique does not stop the split. The PO number, drawing
        // and part fields stay null, and the new order is created with DRG_EXISTS=N.
        try {
            // get PO line details
            Map poLineDetails = purchaseOrderDao.selectPurchaseOrderLineDetails(poId, poLineItem);

            poNumber = (String) poLineDetails.get("PO_NUMBER");
            drawingNo = (String) poLineDetails.get("DRAWING_NO");
            drawingChg = (String) poLineDetails.get("DRAWING_CHG");
            partNo = (String) poLineDetails.get("PART_NO");
            partChg = (String) poLineDetails.get("PART_CHG");
        } catch (IncorrectResultSizeDataAccessException e) {
            logger.debug(e.getMessage(), e);
        }

        // DRG_EXISTS is derived only from the drawing number. For example, drawing "D-100" gives
        // "Y", and an empty or null drawing gives "N".
        String drgExists = "N";
        if (StringUtils.isNotEmpty(drawingNo)) {
            drgExists = "Y";
        }

        // update original inspection order actual qty
        inspectionOrderDao.updateOriginalInspectionOrderActualQty(inspectionOrderId, newInspOrderQty,
                ContextUtil.getUsername());

        // Create new inspection order with excess created actual qty
        StringBuffer parameters = new StringBuffer();
        parameters.append("PO_ID=").append(wrapUtils.wrapValue(poId)).append(",").append("PO_LINE_ITEM=")
                .append(wrapUtils.wrapValue(poLineItem)).append(",").append("PO_NUMBER=")
                .append(wrapUtils.wrapValue(poNumber)).append(",").append("ITEM_ID=")
                .append(wrapUtils.wrapValue(itemId)).append(",").append("INSPECTION_TYPE=")
                .append(wrapUtils.wrapValue(inspectionType)).append(",").append("SUPPLIER_CODE=")
                .append(wrapUtils.wrapValue(supplierCode)).append(",").append("SUPPLIER_ID=")
                .append(wrapUtils.wrapValue(supplierId)).append(",").append("INSP_ORDER_QTY=")
                .append(wrapUtils.wrapValue(newInspOrderQty)).append(",").append("SERIAL_FLAG=")
                .append(wrapUtils.wrapValue(serialFlag)).append(",").append("LOT_FLAG=")
                .append(wrapUtils.wrapValue(lotFlag)).append(",").append("DRG_EXISTS=")
                .append(wrapUtils.wrapValue(drgExists)).append(",").append("DRAWING_NO=")
                .append(wrapUtils.wrapValue(drawingNo)).append(",").append("DRAWING_CHG=")
                .append(wrapUtils.wrapValue(drawingChg)).append(",").append("PART_NO=")
                .append(wrapUtils.wrapValue(partNo)).append(",").append("PART_CHG=")
                .append(wrapUtils.wrapValue(partChg)).append(",").append("@Tag=")
                .append(wrapUtils.wrapValue("NORMAL")).append(",").append("DELIVERY_NO=")
                .append(wrapUtils.wrapValue(deliveryNo)).append(",").append("ORIG_INSP_ORDER_ID=")
                .append(wrapUtils.wrapValue(inspectionOrderId)).append(",").append("EXCESS_QTY=")
                .append(wrapUtils.wrapValue(newInspOrderQty));

        // The mode is passed upper-cased as "INSERT".
        event.showUdv("MFI_171C75A4F4EF4FC1A284C526628DCEE7", StringUtils.upperCase("Insert"),
                LanguageUtils.getMessage("create.inspection.order"), null, parameters.toString());

    }

    @Override
    public List selectComponentParts(String inspectionOrderId, String unitId) {

        List<Map<String, String>> componentParts = inspectionOrderDao.selectComponentParts(inspectionOrderId, unitId);

        if (componentParts == null || componentParts.isEmpty()) {

            // The placeholder must supply every column the caller reads, including SECURITY_GROUP,
            // so a new column added to the query also needs an entry here.
            componentParts = new ArrayList<>();
            Map<String, String> dummyRecord = new HashMap<>();

            dummyRecord.put("COMP_PART_NO", "N/A");
            dummyRecord.put("COMP_PART_TITLE", "N/A");
            dummyRecord.put("COMP_SERIAL_NO", "N/A");
            dummyRecord.put("COMP_INSP_ORDER_NO", "N/A");
            dummyRecord.put("SECURITY_GROUP", "N/A");

            componentParts.add(dummyRecord);
        }

        return componentParts;
    }

    @Override
    public void createInspectionOrderCancelUDV(String inspOrderId, Number excessQty) {

        inspectionOrderDao.updateInspectionOrderActualQtyForCancelUDV(inspOrderId, excessQty);
    }

    //----- setters ---

    public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao) {
        this.inspectionOrderDao = inspectionOrderDao;
    }

    public void setPurchaseOrderDao(IPurchaseOrderDao purchaseOrderDao) {
        this.purchaseOrderDao = purchaseOrderDao;
    }

    public void setInspOrderInspItem(IInspectionOrderInspectionItem inspOrderInspItem) {
        this.inspOrderInspItem = inspOrderInspItem;
    }

    public void setInspOrderInspItemDao(IInspectionOrderInspectionItemDao inspOrderInspItemDao) {
        this.inspOrderInspItemDao = inspOrderInspItemDao;
    }

    public void setParse(IParse parse) {
        this.parse = parse;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setDateUtils(IDateUtils dateUtils) {
        this.dateUtils = dateUtils;
    }

    public void setGet(IGet get) {
        this.get = get;
    }

    public void setInspectionOrderStep(IInspectionOrderStep inspectionOrderStep) {
        this.inspectionOrderStep = inspectionOrderStep;
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }

    public void setInspDataCollectionDao(IInspectionOrderDataCollectionDao inspDataCollectionDao) {
        this.inspDataCollectionDao = inspDataCollectionDao;
    }

    public void setInspectionOrderUnitDao(IInspectionOrderUnitDao inspectionOrderUnitDao) {
        this.inspectionOrderUnitDao = inspectionOrderUnitDao;
    }

    public void setInspectionOrderHold(IInspectionOrderHold inspectionOrderHold) {
        this.inspectionOrderHold = inspectionOrderHold;
    }

    public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao) {
        this.discrepancyItemDao = discrepancyItemDao;
    }

    public void setDispositionDao(IDispositionDao dispositionDao) {
        this.dispositionDao = dispositionDao;
    }

    public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
        this.discrepancyDao = discrepancyDao;
    }

    public void setToolDao(IToolDao toolDao) {
        this.toolDao = toolDao;
    }

    public void setSupplierDao(ISupplierDao supplierDao) {
        this.supplierDao = supplierDao;
    }

    public void setInspectionOrderStepDao(IInspectionOrderStepDao inspectionOrderStepDao) {
        this.inspectionOrderStepDao = inspectionOrderStepDao;
    }

    public void setSerialDao(ISerialDao serialDao) {
        this.serialDao = serialDao;
    }

    public void setLotDao(ILotDao lotDao) {
        this.lotDao = lotDao;
    }

    public void setInspectionPlanDao(IInspectionPlanDao inspectionPlanDao) {
        this.inspectionPlanDao = inspectionPlanDao;
    }

    public void setMultiMediaObject(IMultiMediaObject multiMediaObject) {
        this.multiMediaObject = multiMediaObject;
    }

    public void setMultiMediaObjectDao(IMultiMediaObjectDao multiMediaObjectDao) {
        this.multiMediaObjectDao = multiMediaObjectDao;
    }

    public void setParameters(IParameters parameters) {
        this.parameters = parameters;
    }

    public void setWrapUtils(IWrapUtils wrapUtils) {
        this.wrapUtils = wrapUtils;
    }

    public void setBomDao(IBomDao bomDao) {
        this.bomDao = bomDao;
    }

    public void setItemOwnerDao(IItemOwnerDao itemOwnerDao) {
        this.itemOwnerDao = itemOwnerDao;
    }

    public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
        this.releasePackageDao = releasePackageDao;
    }

    public void setInspectionOrderHoldDao(IInspectionOrderHoldDao inspectionOrderHoldDao) {
        this.inspectionOrderHoldDao = inspectionOrderHoldDao;
    }

    public void setOrderDao(IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

    public IItemDao getItemDao() {
        return itemDao;
    }

    public void setItemDao(IItemDao itemDao) {
        this.itemDao = itemDao;
    }

    public void setLastActivityTimeStampDao(ILastActivityTimeStampDao lastActivityTimeStampDao) {
        this.lastActivityTimeStampDao = lastActivityTimeStampDao;
    }

    public void setInspectionOrderUnit(IInspectionOrderUnit inspectionOrderUnit) {
        this.inspectionOrderUnit = inspectionOrderUnit;
    }

    public void setInspectionOrderDataCollection(IInspectionOrderDataCollection inspectionOrderDataCollection) {
        this.inspectionOrderDataCollection = inspectionOrderDataCollection;
    }

    public void setInspectionOrderLienDao(IInspectionOrderLienDao inspectionOrderLienDao) {
        this.inspectionOrderLienDao = inspectionOrderLienDao;
    }

    public void setAutoNumberGenerator(IAutoNumberGenerator autoNumberGenerator) {
        this.autoNumberGenerator = autoNumberGenerator;
    }

    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
        this.soluminaSequence = soluminaSequence;
    }

    public void setInspectionOrderLien(IInspectionOrderLien inspectionOrderLien) {
        this.inspectionOrderLien = inspectionOrderLien;
    }

    public void setHold(IHold hold) {
        this.hold = hold;
    }

    public void setLien(ILien lien) {
        this.lien = lien;
    }

    public void setLienDao(ILienDao lienDao) {
        this.lienDao = lienDao;
    }

    public void setSerial(ISerial serial) {
        this.serial = serial;
    }

    public void setLot(ILot lot) {
        this.lot = lot;
    }

    public void setPaiInspectionItems(IPAIInspectionItems paiInspectionItems) {
        this.paiInspectionItems = paiInspectionItems;
    }

    public void setPrivilege(IUser privilege) {
        this.privilege = privilege;
    }

}
