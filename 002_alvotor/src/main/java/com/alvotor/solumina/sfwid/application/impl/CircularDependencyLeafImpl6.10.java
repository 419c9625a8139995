package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.IQueueDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyState;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IInheritSecurityGroup;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class CircularDependencyLeafImpl6 implements ICircularDependencyLeaf6 {
    
    private Log logger = LogFactory.getLog(this.getClass());
    private IDiscrepancyDao discrepancyDao = null;
    private IMessage message = null;
    private IOrderDao orderDao = null;
    private IDiscrepancyItemDao discrepancyItemDao = null;
    private ITaskDao taskDao = null;
    private IQueueDao queueDao = null;
    private ISerialDao serialDao = null;
    @Reference private IDiscrepancy discrepancy = null;
    @Reference private IHold hold = null;    
    @Reference private IAlterationDiscrepancy alterationDiscrepancy = null;
    @Reference private IWorkOrderDiscrepancy workOrderDiscrepancy = null;
    @Reference private IDiscrepancyState discrepancyState = null;
    @Reference private IInspectionOrderDao inspectionOrderDao = null;
    @Reference private ILien lien=null;
    @Reference private ILienDao lienDao;
    @Reference private IInheritSecurityGroup inheritSecurityGroup; 
    
    /**
     * Copies a discrepancy line into newDiscrepancyLineNumber on the same discrepancy. It inserts
     * the item first, because the security, text, serial and component rows that follow all refer
     * to the new line.
     */
    protected void insertDicItemAndCopyOtherDetails(String discrepancyId, Number discrepancyLineNumber, String inspectionOrderId, Number affectedQuantity, Number inspectedQuantity, String userName, Number newDiscrepancyLineNumber, String firstQueue, String instructionType) {
        discrepancyDao.insertDiscrepancyItem(discrepancyId, discrepancyLineNumber, newDiscrepancyLineNumber, userName, affectedQuantity, inspectedQuantity, inspectionOrderId, firstQueue, instructionType);
        // Security groups come from the source line (discrepancyId, discrepancyLineNumber), so the
        // copy has the same visibility as its origin.
        inheritSecurityGroup.inheritDiscrepancySecurityGroups(discrepancyId, newDiscrepancyLineNumber, null, null, discrepancyId, discrepancyLineNumber, null, "DISCREPANCY");
        // instructionType must not be null here, because equals is called on it. The comparison is
        // against "AUDIT".
        if(instructionType.equals("Audit".toUpperCase())){
            this.insertDiscrepancyItemSerialForAudit(discrepancyId, discrepancyLineNumber, inspectionOrderId, affectedQuantity, newDiscrepancyLineNumber);
        }
        discrepancyDao.insertDiscrepancyItemText(discrepancyId, discrepancyLineNumber, discrepancyId, newDiscrepancyLineNumber, userName, null);
		alterationDiscrepancy.insertSeveralDiscrepancyInformation(discrepancyId, discrepancyLineNumber, "COPY",userName, discrepancyId, newDiscrepancyLineNumber);
        // This comparison tolerates null, unlike the Audit check above, so a null type simply
        // skips component copying.
        if(SoluminaUtils.stringEquals(instructionType, "SQA")){
            discrepancyDao.insertDiscrepancyComponent(discrepancyId, newDiscrepancyLineNumber, userName, discrepancyLineNumber, false);
        }
    }
    
    /**
     * Returns the source line's information map unchanged. CA_ID is copied onto the new line only
     * when it is non-empty, so an empty value never overwrites the new line.
     */
    protected Map<String, String> getAndUpdateCaId(String discrepancyId, Number discrepancyLineNumber, Number newDiscrepancyLineNumber) {
        Map<String, String> discrepancyInfoMap = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);
        String caId = (String) discrepancyInfoMap.get("CA_ID");
        if (StringUtils.isNotEmpty(caId)){
            discrepancyDao.updateCaId(caId, discrepancyId, newDiscrepancyLineNumber);
        }
        return discrepancyInfoMap;   
    }
    
    /**
     * Reads ITEM_ID from the newly inserted line, so that line's components must already exist.
     * Audit instructions get an "ORDER COMPLETION" stop and every other type gets "ORDER STOP".
     * instructionType must be non-null.
     */
    protected void generateHoldIdAndInsertInspectionHold(String discrepancyId, String inspectionOrderId, String inspectionStepId, String userName, Number newDiscrepancyLineNumber, String instructionType) {
        Map discInfoMap = discrepancyDao.selectDiscrepancyComponentsItem(discrepancyId, newDiscrepancyLineNumber);
        String itemId = (String) discInfoMap.get("ITEM_ID");
        String holdId = discrepancyItemDao.getNextSequence();
        String stopType = instructionType.equals("Audit".toUpperCase()) ? "ORDER COMPLETION" : "ORDER STOP";
        discrepancyItemDao.insertInspectionOrderHold(holdId, inspectionOrderId, inspectionStepId, itemId, "DISCREPANCY", "OPEN", stopType, userName, discrepancyId, newDiscrepancyLineNumber);
    }

    /**
     * The new task is inserted before its disposition link, because the link refers to taskId.
     */
    protected void generateTaskIdAndInsertTasks(String discrepancyId, String userName, Number newDiscrepancyLineNumber, String oldTaskId, String firstQueue) {
        String taskId = taskDao.selectNextTaskId();
        discrepancyDao.insertTask(taskId, userName, oldTaskId, false, firstQueue);
        discrepancyDao.insertDispositionTaskWithOldTaskId(discrepancyId, newDiscrepancyLineNumber, taskId, userName, oldTaskId);
    }

    /**
     * Audit items are recorded under the "N/A" serial and lot with the full affectedQuantity,
     * rather than per unit.
     */
    protected void insertDiscrepancyItemSerialForAudit(String discrepancyId, Number discrepancyLineNumber, String inspectionOrderId, Number affectedQuantity, Number newDiscrepancyLineNumber) {
        Map unitIdAndItemId = discrepancyDao.selectUnitId(discrepancyId, discrepancyLineNumber, inspectionOrderId);
        String unitId = (String)unitIdAndItemId.get("UNIT_ID");
        String itemId = (String)unitIdAndItemId.get("ITEM_ID");
        String serialId = null;
        String lotId = null;
        try {
            Map serialLotIdMap = discrepancyDao.selectSerialLotId(itemId, "N/A", "N/A");
            serialId = (String)serialLotIdMap.get("SERIAL_ID");
            lotId = (String)serialLotIdMap.get("LOT_ID");
        } catch (IncorrectResultSizeDataAccessException e) {
            logger.debug(e.getMessage(), e);
            serialId = serialDao.selectNextSerialSequence();
            lotId = serialDao.selectNextSerialSequence();
        }
        discrepancyItemDao.insertDiscrepancyItemSerialExtension(discrepancyId, newDiscrepancyLineNumber, "N/A", "N/A",
                ContextUtil.getUsername(), unitId, serialId, lotId, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, affectedQuantity);
    }
    
    @Override
    public void cancelActiveDIAndLienWhileScrappingSerials(String itemId,String serialFlag, String scrapFlag, boolean isDiscrepancyTypeSQA, List discrepancyItemSerialList,String lotFlag) {
        // Acts only when the scrap flag is "Y" and the item is serial- or lot-tracked. Any other
        // combination leaves discrepancies and liens untouched.
        if(SoluminaUtils.stringEquals(scrapFlag, "Y") && (SoluminaUtils.stringEquals(serialFlag, "Y") || SoluminaUtils.stringEquals(lotFlag, "Y"))) {
            Iterator discrepancyItemSerialIterator = discrepancyItemSerialList.listIterator();
            String serialsHierarchyString = prepareSerialsHierarchyStringWhileCancellingDIs(discrepancyItemSerialIterator);
            // An empty list yields an empty string, so nothing is queried. This also guarantees
            // the list is non-empty before the next call reads its first element.
            if(StringUtils.isNotEmpty(serialsHierarchyString)){
                selectAllActiveDIAndUpdateStatusIfContainsOnlyScrappedUnits(itemId, discrepancyItemSerialList, serialsHierarchyString);
            }
        }
    }

    /**
     * Takes the lot from the first entry only, so every entry in the list is assumed to share one
     * LOT_ID.
     */
    protected void selectAllActiveDIAndUpdateStatusIfContainsOnlyScrappedUnits(String itemId, List discrepancyItemSerialList, String serialsHierarchyString) {
        Map discrepancyItemSerialMap = (Map)discrepancyItemSerialList.get(0);
        String lotId = (String)discrepancyItemSerialMap.get("LOT_ID");
        List discrepancyListForSerials = discrepancyDao.selectActiveDiscrepanciesForSerials(serialsHierarchyString, lotId);
        Iterator discrepancyForSerialItr = discrepancyListForSerials.listIterator();
        closeHoldAndRemoveDiLienFromDi(itemId, lotId, discrepancyForSerialItr);
    }

    protected void closeHoldAndRemoveDiLienFromDi(String itemId, String lotId, Iterator discrepancyForSerialItr) {
        while (discrepancyForSerialItr.hasNext()) {
            Map discrepancyMapForSerial = (Map)discrepancyForSerialItr.next();
            String discrepancyId = (String)discrepancyMapForSerial.get("DISC_ID");
            Number discrepancyLineNumber = (Number)discrepancyMapForSerial.get("DISC_LINE_NO");
            String serialId = (String)discrepancyMapForSerial.get("SERIAL_ID");
            // The status changes only if the line holds nothing but scrapped units. The
            // discrepancy is rolled up only when exactly one row actually changed, which avoids
            // needless roll-ups.
            int updatedDiscrepancyCount = discrepancyDao.updateDiscrepancyItemStatusIfContainsOnlyScrappedUnits("CANCEL", ContextUtil.getUsername(), discrepancyId, discrepancyLineNumber);
            if (updatedDiscrepancyCount == 1){
                discrepancyState.rollUp(discrepancyId);
            }
            // Lien holds are closed before the lien itself is removed from the discrepancy item.
            // An empty lien id means no lien exists, and both steps are skipped.
            String discrepancyLienId = getDiscrepancyLienIdForScrappedUnit(itemId, lotId, discrepancyId, discrepancyLineNumber, serialId);
            this.getListOfHoldToCloseAndCloseDiscrepancyLienHold(lotId, serialId, discrepancyLienId);
            
            if (StringUtils.isNotEmpty(discrepancyLienId)){
                lien.removeDiscrepancyLienFromDI(itemId, serialId, lotId, discrepancyId, discrepancyLineNumber, null,"CompleteDI");
            }
        }
    }

    /**
     * Does nothing when discrepancyLienId is empty.
     */
    protected void getListOfHoldToCloseAndCloseDiscrepancyLienHold(String lotId, String serialId, String discrepancyLienId) {
        if(StringUtils.isNotEmpty(discrepancyLienId)){
            List holdsToCloseList=lienDao.selectOrderDiscrepancyLienHoldsWhenUnitIsScraped(discrepancyLienId,serialId,lotId);
            closeDiscrepancyLienHoldFromList(holdsToCloseList);
        }
    }
    
    protected void closeDiscrepancyLienHoldFromList(List holdsToCloseList) {
        Iterator holdsToCloseListIterator=holdsToCloseList.listIterator();
        while(holdsToCloseListIterator.hasNext()){
            Map holdToCloseMap=(Map)holdsToCloseListIterator.next();
            String holdId=(String)holdToCloseMap.get("HOLD_ID");
            String orderId=(String)holdToCloseMap.get("ORDER_ID");
            hold.closeHold(orderId, null, holdId, "Close Discrepancy Lien Hold");
        }
    }
    
    /**
     * Returns "" instead of propagating when no lien row exists, and callers test for emptiness
     * rather than null.
     */
    protected String getDiscrepancyLienId(String itemId, String lotId, String discrepancyId, Number discrepancyLineNumber, String serialId) {
        String discrepancyLienId = "";
        try {
            discrepancyLienId = lienDao.selectDiscrepancyLiensOnDIUnit(itemId, serialId, lotId, discrepancyId, discrepancyLineNumber);
        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
            discrepancyLienId = "";
        }
        return discrepancyLienId;
    }

    protected String getDiscrepancyLienIdForScrappedUnit(String itemId, String lotId, String discrepancyId, Number discrepancyLineNumber, String serialId) {
        String discrepancyLienId = "";
        try {
            discrepancyLienId = lienDao.selectDiscrepancyLiensOnScrapUnit(itemId, serialId, lotId, discrepancyId, discrepancyLineNumber);
        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
            discrepancyLienId = "";
        }
        return discrepancyLienId;
    }
    
    // Builds a comma-separated list of quoted serial ids
    protected String prepareSerialsHierarchyStringWhileCancellingDIs(Iterator discrepancyItemSerialIterator) {
        String serialsHierarchyString = "";
        while (discrepancyItemSerialIterator.hasNext()) {
            Map discrepancyItemSerialMap = (Map)discrepancyItemSerialIterator.next();
            String serialId = quoteSqlLiteralContent((String)discrepancyItemSerialMap.get("SERIAL_ID"));
            if (StringUtils.isEmpty(serialsHierarchyString)){
                serialsHierarchyString = "'" + serialId + "'";
            } else {
                serialsHierarchyString = serialsHierarchyString + ",'" + serialId + "'";
            }
        }
        return serialsHierarchyString;
    }

    private static String quoteSqlLiteralContent(String value) {
        return StringUtils.replace(value, "'", "''");
    }

    /**
     * The incoming firstQueue is overwritten by the lookup, which passes taskType as both
     * arguments. MFI_53 is raised when the lookup does not return exactly one row.
     */
    protected String getFirstQueue(String taskType, String firstQueue) {
        try {
            firstQueue = queueDao.selectQueueType(taskType, taskType);
        } catch (IncorrectResultSizeDataAccessException e) {
            logger.debug(e.getMessage(), e);
            message.raiseError("MFI_53");
        }
        return firstQueue;
    }

    @Override
    public void deleteOrderIssuedItems(String orderId, String orderNumber) {
        // A referential-integrity failure is turned into a REFERENCE_EXISTS message naming the
        // order number instead of surfacing the database error.
        try {
            orderDao.deleteOrderIssuedItems(orderId);
        } catch (DataIntegrityViolationException exception) {
            logger.debug(exception.getMessage(), exception);
            message.raiseError("REFERENCE_EXISTS", "SFWID_ORDER_ITEM_ISSUED ORDER_NO=", orderNumber);
        }
    }

    @Override
    public void insertDiscrepancyItemSerialPre(String discrepancyId, Number discrepancyLineNumber, String lotNumber, String serial, Number affectedQuantity, String operationNumber, String calledFrom, String userName,
            String ucfDiscrepancyItemSerialVch1, String ucfDiscrepancyItemSerialVch2, String ucfDiscrepancyItemSerialVch3, String ucfDiscrepancyItemSerialVch4, String ucfDiscrepancyItemSerialVch5,
            String ucfDiscrepancyItemSerialVch6, String ucfDiscrepancyItemSerialVch7, String ucfDiscrepancyItemSerialVch8, String ucfDiscrepancyItemSerialVch9, String ucfDiscrepancyItemSerialVch10,
            String ucfDiscrepancyItemSerialVch11, String ucfDiscrepancyItemSerialVch12, String ucfDiscrepancyItemSerialVch13, String ucfDiscrepancyItemSerialVch14, String ucfDiscrepancyItemSerialVch15,
            String ucfDiscrepancyItemSerialFlag1, String ucfDiscrepancyItemSerialFlag2, String ucfDiscrepancyItemSerialFlag3, String ucfDiscrepancyItemSerialFlag4, String ucfDiscrepancyItemSerialFlag5,
            Number ucfDiscrepancyItemSerialNumber1, Number ucfDiscrepancyItemSerialNumber2, Number ucfDiscrepancyItemSerialNumber3, Number ucfDiscrepancyItemSerialNumber4, Number ucfDiscrepancyItemSerialNumber5,
            Date ucfDiscrepancyItemSerialDate1, Date ucfDiscrepancyItemSerialDate2, Date ucfDiscrepancyItemSerialDate3, Date ucfDiscrepancyItemSerialDate4, Date ucfDiscrepancyItemSerialDate5,
            String ucfDiscrepancyItemSerialVch2551, String ucfDiscrepancyItemSerialVch2552, String ucfDiscrepancyItemSerialVch2553, String ucfDiscrepancyItemSerialVch40001, String ucfDiscrepancyItemSerialVch40002,
            String sample, String uom) {

        // Item, order, disposition and tracking flags all come from the discrepancy line, not from
        // the caller.
        Map discrepancyItemInformation = discrepancyDao.selectDiscrepancyItemOrderInformation(discrepancyId, discrepancyLineNumber);

        String itemId = (String)discrepancyItemInformation.get("ITEM_ID");
        String orderId = (String)discrepancyItemInformation.get("ORDER_ID");
        String orderNumber = (String)discrepancyItemInformation.get("ORDER_NO");
        String dispositionOrderId = (String)discrepancyItemInformation.get("DISP_ORDER_ID");
        String dispositionType = (String)discrepancyItemInformation.get("DISP_TYPE");
        String serialFlag = (String)discrepancyItemInformation.get("SERIAL_FLAG");
        String lotFlag = (String)discrepancyItemInformation.get("LOT_FLAG");
        String discrepancyType = (String)discrepancyItemInformation.get("DISC_TYPE");
        String dispositionOrderType = null;

        // The disposition order type is looked up only when a disposition order exists, and
        // otherwise it stays null.
        if (StringUtils.isNotEmpty(dispositionOrderId)) {
        	Map orderTypeMap = orderDao.selectOrderDetails(dispositionOrderId);
        	dispositionOrderType = (String) orderTypeMap.get("ORDER_TYPE");
        }

        // Validation runs on the raw lotNumber, before a blank lot is defaulted to "N/A".
        preInsertDiscrepancyItemSerialValidations(lotNumber, serial, affectedQuantity, orderId, dispositionOrderId, serialFlag, lotFlag);

        if (StringUtils.isEmpty(lotNumber)) {
            lotNumber = "N/A";
        }

        // This is taken after defaulting, so it equals lotNumber at this point.
        String tempLotNumber = lotNumber;

        // This count is taken before the new serial row is inserted.
        int serialCount = discrepancyDao.selectDiscrepancyItemSerialCount(discrepancyId, discrepancyLineNumber);

        Map itemDescMap = orderDao.selectItemDescription(itemId);
        String partNumber = (String) itemDescMap.get("PART_NO");

        vaidateAffectedQuantity(affectedQuantity, uom, itemDescMap);
        raiseErrorIfSerialNoAlreadyUsed(discrepancyId, discrepancyLineNumber, serial, serialFlag);

        List inspOrderList = discrepancyDao.selectInspectionOrderFromOriginalOrder(orderId);
        String inspectionOrderId = null;

        // Only the first inspection order found is used, and with none, inspectionOrderId stays
        // null.
        if (inspOrderList.size()>0){
            Map inspOrderMap = (Map) inspOrderList.get(0);
            inspectionOrderId = (String) inspOrderMap.get("IS_LINKED_INSP_ORDER");
        }

        // A sample requires an affected quantity of exactly 1, except when called from
        // "SCRAP_UNIT". intValue truncates, so 1.5 passes as 1. A null affectedQuantity throws
        // here when sample is set.
        if (StringUtils.isNotEmpty(sample) && affectedQuantity.intValue()!= NumberUtils.INTEGER_ONE.intValue() && !SoluminaUtils.stringEquals(calledFrom, "SCRAP_" + "Unit".toUpperCase())) {
            message.raiseError("MFI_DCF6D3875410472CA2AD4F105004D7EB");
        }

        this.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, lotNumber, serial, affectedQuantity, operationNumber, calledFrom, userName, ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3,
                ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9, ucfDiscrepancyItemSerialVch10,
                ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13, ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2,
                ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3,
                ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3, ucfDiscrepancyItemSerialDate4,
                ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553, ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002,
                sample, itemId, orderId, orderNumber, dispositionOrderId, serialFlag, lotFlag, dispositionOrderType, 
                tempLotNumber, serialCount, partNumber, inspectionOrderId);

        // The line quantity is recalculated only when insertion is allowed. The row above has been
        // inserted regardless.
        boolean allowToInsertItemSerial = this.isAllowToInsertDiscrepancyItemSerial(serialFlag, calledFrom, orderId);

        if (allowToInsertItemSerial) {
            workOrderDiscrepancy.setQuantity(discrepancyId, discrepancyLineNumber);
        }

        // After every insert, the line's "Item Lot/Serials" block returns to PENDING.
        discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Item Lot/Serials", "PENDING");
    }

    @Override
    public boolean isAllowToInsertDiscrepancyItemSerial(String serialFlag, String calledFrom, String orderId) {
        boolean allowToInsertItemSerial = true;

        // Only "Initiate discrepancy" (case-insensitive) is restricted. It is refused only when a
        // manufacturing inspection order exists and serialFlag is "N", so a missing order or any
        // other flag, including null, allows it.
        if(StringUtils.equalsIgnoreCase(calledFrom, "Initiate discrepancy")) {
            boolean isMfgInpectionOrderExist = inspectionOrderDao.selectMfgInspectionOrderExists(orderId);
            allowToInsertItemSerial = !isMfgInpectionOrderExist || !StringUtils.equalsIgnoreCase(serialFlag, "N");
        }

        return allowToInsertItemSerial;
    }

}
