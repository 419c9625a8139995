package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderLienDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InspectionOrderImpl implements IInspectionOrder {

  private Log logger = LogFactory.getLog(this.getClass());

  private IMessage message = null;

  private IValidator validator = null;

  private IEvent event = null;

  private IInspectionOrderStep inspectionOrderStep = null;

  private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;

  private IInspectionOrderDao inspectionOrderDao = null;

  private IInspectionOrderStepDao inspectionOrderStepDao = null;

  private IDiscrepancyDao discrepancyDao = null;

  private IWrapUtils wrapUtils = null;

  private IOrderDao orderDao = null;

  @Reference
  protected ISerial serial = null;

  private IItemDao itemDao = null;

  private IInspectionOrderLienDao inspectionOrderLienDao = null;

  private ILien lien = null;

  private ILienDao lienDao = null;

  protected void createInheritedInspectionOrderLiens(String itemId, String newSerialId, String newLotId) {
    // Liens already on the unit for this serial or lot are inherited with their order holds under
    // the new ids.
    List inspOrderLiensOnUnitToInherit = lienDao.selectLienIdsInspOrderLiensOnUnit(itemId, newSerialId, newLotId);
    lien.createInheritedInspOrderLienAndOrderHolds(null, itemId, null, null, null, null, newSerialId, newLotId, null,
        inspOrderLiensOnUnitToInherit, "Part Data Collection");
  }

  protected void updateSerialInStandaloneAndSQADI(String partNo, String oldSerialNo, String oldLotNo, String newSerialNo,
      String newSerialId, String newLotId) {
    List serialNumberDiscrepanciesList = inspectionOrderDao.selectSerialNumberDiscrepancies(oldLotNo, oldSerialNo, newSerialNo,
        partNo);
    Iterator serialNumberDiscrepanciesIterator = serialNumberDiscrepanciesList.iterator();
    while (serialNumberDiscrepanciesIterator.hasNext()) {
      // Each item in the list is a Map, so cast it.
      Map serialNumberDiscrepanciesMap = (Map) serialNumberDiscrepanciesIterator.next();
      String discrepancyId = (String) serialNumberDiscrepanciesMap.get("DISC_ID");
      Number discrepancyLineNumber = (Number) serialNumberDiscrepanciesMap.get("DISC_LINE_NO");
      String discrepancyOrderId = (String) serialNumberDiscrepanciesMap.get("ORDER_ID");
      String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
      // Only discrepancies whose instruction type is "WO" and that carry an order id are skipped;
      // all others get the new serial and lot written onto their line.
      if ((StringUtils.equalsIgnoreCase(instructionType, "WO") && (!StringUtils.equalsIgnoreCase(instructionType, "WO")
          || (!StringUtils.isEmpty(discrepancyOrderId))))) {
        continue;
      } else {
        inspectionOrderDao.updateSerialNoDiscIdLineNo(newSerialNo, newSerialId, newLotId, oldSerialNo, oldLotNo, partNo,
            discrepancyId, discrepancyLineNumber);
      }
    }

  }

  protected void updateSerialInWorkOrder(String orderId, String oldSerialNo, String serialId, String newSerialNo) {

    // A missing serial id is looked up again by order and old serial number; if nothing is found,
    // it stays empty and is still passed to updateSerial.
    if (StringUtils.isEmpty(serialId)) {
      Map serialMap = null;
      // Identify the serial id once again
      List serialInfo = orderDao.selectSerialInformation(orderId, oldSerialNo);
      if (serialInfo.size() > 0) {
        serialMap = (Map) serialInfo.get(0);
        serialId = (String) serialMap.get("SERIAL_ID");
      }
    }

    serial.updateSerial(orderId, serialId, newSerialNo, null, null, null, null, "Inspection Order", "Y");
  }

  protected void insertOrUpdateAsWorkedItem(Map inspectionOrderDescMap, String itemId, String partNo, String oldLotNo,
      String oldSerialNo, String newSerialNo) {
    Map itemInformation = null; // To contain the list of item information (Part Chg, Security
    // Groups) for a given item
    try {
      // Tries to rename the old as-worked serial in place with a null lot; on any exception it
      // falls back to inserting a new as-worked serial, using the item's part change and security
      // group.
      inspectionOrderDao.updateSerialLotNoAsWorkedItem(partNo, oldSerialNo, oldLotNo, newSerialNo, null);
    } catch (Exception e) {
      logger.debug(e.getMessage(), e);
      // The serial and lot flags come from the inspection order description, not from the item.
      String serialFlag = (String) inspectionOrderDescMap.get("SERIAL_FLAG"); // get Serialize
      // flag
      String lotFlag = (String) inspectionOrderDescMap.get("LOT_FLAG");
      itemInformation = itemDao.selectPartInformation(itemId);
      String partChg = (String) itemInformation.get("PART_CHG");
      String securityGroup = (String) itemInformation.get("SECURITY_GROUP");
      // The old lot number is passed as the lot here, so the inserted record keeps the unit's
      // existing lot.
      insertAsWorkedItemSerials(partNo, partChg, newSerialNo, oldLotNo, serialFlag, lotFlag, itemId, securityGroup);
    }
  }

  /**
   * Null or empty input inserts nothing. Each lien is re-inserted with all its stored fields
   * except the serial number, which is replaced.
   */
  protected void reInsertInspectionOrderLiensWithNewSerialNo(List inspectionLiens, String newSerialNo) {
    if (inspectionLiens != null && inspectionLiens.size() > 0) {
      for (int i = 0; i < inspectionLiens.size(); i++) {
        // The order of list remains the same
        Map lienInfo = (Map) inspectionLiens.get(i);
        String lienId = (String) lienInfo.get("LIEN_ID");
        String lienInspOrderId = (String) lienInfo.get("INSP_ORDER_ID");
        String lienPartNo = (String) lienInfo.get("PART_NO");
        String lienLotNo = (String) lienInfo.get("LOT_NO");
        String lienSerialNo = (String) lienInfo.get("SERIAL_NO");
        String lienStatus = (String) lienInfo.get("LIEN_STATUS");
        Date lienStartDate = (Date) lienInfo.get("LIEN_START_DATE");
        Date lienEndDate = (Date) lienInfo.get("LIEN_END_DATE");
        String lienAuthFlag = (String) lienInfo.get("LIEN_WO_PERSIST_AUTH_FLAG");
        String lienAuthNotes = (String) lienInfo.get("AUTHORIZATION_NOTES");
        String lienPersistItemId = (String) lienInfo.get("LIEN_PERSIST_UPTO_ITEM_ID");
        inspectionOrderLienDao.insertInspectionOrderLienInformation(lienId, lienInspOrderId, lienPartNo, lienLotNo, newSerialNo,
            lienStatus, lienStartDate, lienEndDate, lienAuthFlag, lienAuthNotes, lienPersistItemId);
      }
    }
  }

  /**
   * Builds the comma-separated parameter string for the confirmation screen. String values are
   * passed through wrapValue, while ids are appended as they are. REUSE_MSG_CONFIRMED is always
   * "Y", so the confirmed re-call can tell that the reuse prompt was already shown.
   */
  protected void displayReuseHoldMessage(String inspectionOrderId, String unitId, String partNo, String itemId, String oldSerialNo,
      String newSerialNo, String serialId, String lotId, String calledFrom, String reuseSerialMsg) {
    StringBuilder params = new StringBuilder();
    params.append("INSP_ORDER_ID=");
    params.append(inspectionOrderId);
    params.append(",UNIT_ID=");
    params.append(unitId);
    params.append(",PART_NO=");
    params.append(wrapUtils.wrapValue(partNo));
    params.append(",ITEM_ID=");
    params.append(itemId);
    params.append(",SERIAL_NO=");
    params.append(wrapUtils.wrapValue(oldSerialNo));
    params.append(",NEW_SERIAL_NO=");
    params.append(wrapUtils.wrapValue(newSerialNo));
    params.append(",SERIAL_ID=");
    params.append(wrapUtils.wrapValue(serialId));
    params.append(",LOT_ID=");
    params.append(wrapUtils.wrapValue(lotId));
    params.append(",CALLED_FROM=");
    params.append(wrapUtils.wrapValue(calledFrom));
    params.append(",SHOW_MESSAGE=");
    params.append(wrapUtils.wrapValue(reuseSerialMsg));
    params.append(",REUSE_MSG_CONFIRMED=");
    params.append("Y");
    event.showUdv("MFI_AFF8C9287F9346BDB0FACCF36A34E263", "Insert", LanguageUtils.getMessage("confirm.message"), "",
        params.toString());
  }

  /*
   * Id work order Id related to the selected inspection Order.
   */
  protected String selectRelatedWorkOrderId(String inspectionOrderId) {
    // select the work order related to the selected orders inspection
    String orderId = "";
    // The directly related work order is preferred; the linked work order is used only when that
    // yields an empty ORDER_ID.
    Map orderInfo = inspectionOrderDao.selectWorkOrderFromInspection(inspectionOrderId);
    orderId = (String) orderInfo.get("ORDER_ID");
    if (StringUtils.isEmpty(orderId)) {
      orderInfo = inspectionOrderDao.selectLinkedWorkOrder(inspectionOrderId);
      orderId = (String) orderInfo.get("ORDER_ID");
    }
    return orderId;
  }

  protected List selectAndDeleteInspOrderLiensOnOldSerial(String partNo, String oldSerialNo, String oldLotNo, String calledFrom) {
    List inspectionLiens = new ArrayList(); // to collect all the InspectionLiens
                                            // related to old serial number
    if (!StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")) {
      inspectionLiens = inspectionOrderLienDao.selectInspectionOrderLienInformation(partNo, oldSerialNo, oldLotNo);
      inspectionOrderLienDao.deleteInspectionOrderLien(partNo, oldSerialNo, oldLotNo);
    }
    return inspectionLiens;
  }

  protected void validateInspectionOrderAndSerialUnit(String inspectionOrderId, String inspOrderType, String itemId, String partNo,
      String unitId, String newSerialNo, String calledFrom) {
    // Resubmit orders are rejected for every caller; the order state, reserved serial and unit
    // status checks apply only to calls not from a work order.
    raiseErrorIfResubmitInspectionOrder(inspOrderType);
    if (!StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")) {
      raiseErrorIfInspectionOrderInFinalState(inspectionOrderId);
      raiseErrorIfSerialNoIsReserved(newSerialNo);
      raiseErrorIfInspectionUnitInFinalStatus(inspectionOrderId, itemId, unitId);
    }
    // Duplicate serial use is checked for work order callers too.
    raiseErrorIfSerialAlreadyUsed(partNo, newSerialNo);

  }

  protected void raiseErrorIfInspectionUnitInFinalStatus(String inspectionOrderId, String itemId, String unitId) {
    boolean unitInFinalStatus = inspectionOrderDao.selectInspOrderFinalUnitExists(inspectionOrderId, itemId, unitId);
    if (unitInFinalStatus) {
      message.raiseError("MFI_D3638DF59580442AADA07C47D7629B2B");
    }
  }

  protected void raiseErrorIfSerialAlreadyUsed(String partNo, String newSerialNo) {
    String orderNumber = null;
    List OrderList = inspectionOrderDao.selectInspOrderExists(partNo, newSerialNo);
    if (OrderList.size() > 0) {
      Map row = null;
      Iterator iterator = OrderList.iterator();
      // Only the first inspection order returned is checked for the new serial; with no rows no
      // error is raised.
      if (iterator.hasNext()) {
        row = (Map) iterator.next();
        orderNumber = (String) row.get("INSP_ORDER_ID");
      }
      boolean serialNumberExists = inspectionOrderDao.selectSerialExists(orderNumber, newSerialNo);
      if (serialNumberExists) {
        message.raiseError("MFI_7AFC935FD59C4928E04400144FA7B7D2", newSerialNo);
      }
    }
  }

  protected void raiseErrorIfInspectionOrderInFinalState(String inspectionOrderId) {
    String inspectionOrderStatus = inspDataCollectionDao.selectStatus(inspectionOrderId);
    ArrayList statusList = new ArrayList();
    statusList.add("IN QUEUE");
    statusList.add("ACTIVE");
    statusList.add("PENDING");
    // An empty status passes; any status other than IN QUEUE, ACTIVE or PENDING counts as final
    // and is rejected. The match is case-sensitive.
    if (StringUtils.isNotEmpty(inspectionOrderStatus) && !statusList.contains(inspectionOrderStatus)) {
      message.raiseError("MFI_7AE86D0937862C98E04400144FA7B7D2", inspectionOrderStatus);
    }
  }

  @Override
  public void raiseErrorIfSerialNoIsReserved(String newSerialNo) {
    // "N/A" is reserved because it stands for no serial number in this class; the comparison
    // ignores case.
    if (StringUtils.equalsIgnoreCase(newSerialNo, "N/A")) {
      message.raiseError("MFI_55924");
    }
  }

  protected void raiseErrorIfResubmitInspectionOrder(String inspOrderType) {
    if (StringUtils.equalsIgnoreCase(inspOrderType, "Resubmit")) {
      message.raiseError("MFI_84C2EAE59F024FA7A6758804A28EAC81");
    }
  }

  public void updateComponentLotSerialNo(String inspectionOrderId, String itemId, String unitId, String componentItemId,
      String componentUnitId, String oldLotNo, String newLotNo, String oldSerialNo, String newSerialNo, Number sampleNo,
      Number componentSampleNo) {
    validator.checkUserPrivilege("SERIAL_LOT_UPDATE");
    /*
     * -------------------------------------------------------
     * REUSE SERIAL/LOT#
     * -------------------------------------------------------
     * Are we reusing a lot/serial number?
     * -------------------------------------------------------
     */

    newSerialNo = StringUtils.defaultIfEmpty(newSerialNo, "N/A");
    newLotNo = StringUtils.defaultIfEmpty(newLotNo, "N/A");
    Map bomComponentDetails = inspectionOrderStepDao.selectBomComponentDetails(inspectionOrderId, componentItemId);
    String compSerialFlag = (String) bomComponentDetails.get("SERIAL_FLAG");
    String compLotFlag = (String) bomComponentDetails.get("LOT_FLAG");
    String userName = ContextUtil.getUsername();
    if (StringUtils.equalsIgnoreCase(compSerialFlag, "Y") && StringUtils.equalsIgnoreCase(newSerialNo, "N/A")) {
      message.raiseError("MFI_3AFBD041A7B746FA861F9B4A9AFB738E");
    }
    if (StringUtils.equalsIgnoreCase(compLotFlag, "Y") && StringUtils.equalsIgnoreCase(newLotNo, "N/A")) {
      message.raiseError("MFI_D08FB9D4266F48109E6A7552F01065C3");
    }
    // Called after the privilege and flag checks and before any write, so a closed order leaves
    // component units untouched.
    raiseErrorIfInspectionOrderInFinalState(inspectionOrderId);

    Map<String, String> componentpartNoChgMap = inspectionOrderDao.selectItemDescriptionMaster(componentItemId);
    String componentPartNo = componentpartNoChgMap.get("PART_NO");
    String componentPartChg = componentpartNoChgMap.get("PART_CHG");
    String securityGroup = componentpartNoChgMap.get("SECURITY_GROUP");

    // Checking that the serial number is not duplicated in the same part
    // number.
    if (!StringUtils.equalsIgnoreCase(newSerialNo, "N/A") && !StringUtils.equalsIgnoreCase(oldSerialNo, newSerialNo)) {
      boolean serialNumberExists = inspectionOrderDao.selectComponentSerialNumberExists(componentPartNo, newSerialNo);
      if (serialNumberExists) {
        message.raiseError("MFI_28105EDE062D48C1BC48BC83B5D86972", newSerialNo);
      }
    }
    inspectionOrderStepDao.updateInspectionOrderCompUnits(userName, inspectionOrderId, itemId, unitId, componentItemId,
        componentUnitId, newSerialNo, newLotNo);
    // Discrepancy lines and as-worked records are carried over only when at least one new value is
    // real (not both "N/A") and the unit already had a serial or lot number to move from.
    if (!(StringUtils.equalsIgnoreCase(newSerialNo, "N/A") && StringUtils.equalsIgnoreCase(newLotNo, "N/A"))
        && (StringUtils.isNotEmpty(oldSerialNo) || StringUtils.isNotEmpty(oldLotNo))
    ) {
      inspectionOrderDao.updateComponentSerialLotNoDiscIdLineNo(unitId, componentItemId, componentUnitId, newSerialNo, newLotNo,
          oldSerialNo, oldLotNo);
      // When the old component unit is still referenced by the inspection order, its as-worked
      // record is kept and a new one is inserted for the new numbers rather than renamed.
      boolean inspOrderCompUnitExists = inspectionOrderDao.selectInspOrderCompUnitExists(componentItemId, oldLotNo, oldSerialNo, componentUnitId);
      if (!inspOrderCompUnitExists) {
        try {
          // An update of the existing as-worked record is tried first; any exception is treated as
          // no such record, logged at debug level only, and a fresh as-worked serial is inserted
          // instead.
          inspectionOrderDao.updateSerialLotNoAsWorkedItem(componentPartNo, oldSerialNo, oldLotNo, newSerialNo, newLotNo);
        } catch (Exception e) {
          logger.debug(e.getMessage(), e);
          insertAsWorkedItemSerials(componentPartNo, componentPartChg, newSerialNo, newLotNo, compSerialFlag, compLotFlag, itemId,
              securityGroup);
        }
      } else {
        insertAsWorkedItemSerials(componentPartNo, componentPartChg, newSerialNo, newLotNo, compSerialFlag, compLotFlag, itemId,
            securityGroup);
      }

    }
    /*
     * -------------------------------------------------------
     * CREATE SERIAL/LOT#
     * -------------------------------------------------------
     * Does the selected part not yet have a serial number or
     * a lot no? Then, for every step of the inspection order,
     * link the component unit and open the 'Sample
     * Identification' hold where data collection units are
     * still missing.
     * -------------------------------------------------------
     */
    if (StringUtils.isEmpty(oldSerialNo) || StringUtils.isEmpty(oldLotNo)) {
      List inspectionStepInfoList = inspectionOrderStepDao.selectInspectionStepInfo(inspectionOrderId);
      ListIterator inspectionStepInfoIterator = inspectionStepInfoList.listIterator();
      while (inspectionStepInfoIterator.hasNext()) {
        Map inspectionStepInfoMap = (Map) inspectionStepInfoIterator.next();
        String tempInspectionStepId = (String) inspectionStepInfoMap.get("INSP_STEP_ID");
        inspectionOrderStepDao.updateInspectionItemDatColCompUnits(componentUnitId, ContextUtil.getUsername(), inspectionOrderId,
            tempInspectionStepId, itemId, sampleNo, unitId, componentSampleNo, componentItemId);
        boolean allDataCollectionUnitsExist = inspectionOrderStepDao.selectAllDataColUnitsExist(inspectionOrderId,
            tempInspectionStepId);
        boolean compItemExists = inspectionOrderStepDao.selectComponentItemExists(inspectionOrderId, tempInspectionStepId);
        // A step with missing data collection units but component samples still to identify counts
        // as complete here, so the Sample Identification hold is not opened for it.
        if (!allDataCollectionUnitsExist && compItemExists) {
          boolean compSamplesToIdentify = inspectionOrderStep.selectCompSamplesToIdentify(inspectionOrderId, tempInspectionStepId,
              itemId);
          if (compSamplesToIdentify) {
            allDataCollectionUnitsExist = true;
          }
        }
        // The hold is opened per step, and the order-level hold status and tool are refreshed
        // after each one, not once at the end.
        if (!allDataCollectionUnitsExist) {
          inspectionOrderStepDao.updateInspectionOrderHoldClose(inspectionOrderId, tempInspectionStepId, "Sample Identification",
              "OPEN", userName);
          inspectionOrderStep.updateHoldStatus(inspectionOrderId);
          event.refreshTool();
        }
      }
      // Inserted with the defaulted values, so an absent serial or lot is stored as "N/A", not
      // empty.
      insertAsWorkedItemSerials(componentPartNo, componentPartChg, newSerialNo, newLotNo, compSerialFlag, compLotFlag, itemId,
          securityGroup);
    }
  }

  public void updateLotNo(String inspectionOrderId, String partNo, String partChg, String itemId, String oldLotNo, String newLotNo) {
    // Delegates with the last two arguments null.
    updateLotNo(inspectionOrderId, partNo, partChg, itemId, oldLotNo, newLotNo, null, null);
  }

}
