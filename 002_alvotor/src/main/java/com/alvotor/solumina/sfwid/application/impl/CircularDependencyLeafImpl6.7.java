package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IDiscrepancyItemSerial;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class CircularDependencyLeafImpl6 implements ICircularDependencyLeaf6 {
   private Log logger = LogFactory.getLog(getClass());

   private IDiscrepancyDao discrepancyDao = null;
   private IMessage message = null;
   private IValidator validator = null;
   private IParse parse = null;

   @Reference
   private IAsWorkedItemMain asWorkedItem = null;

   @Reference
   private IDiscrepancyItemSerial discrepancyItemSerial;

   /**
    * Builds the parent and unit identifiers for an installed component. Serial control takes
    * precedence over lot control when both flags are "Y"; with neither flag the parent comes from
    * the discrepancy item serial and the serial number is "N/A", leaving the ids null.
    */
   protected Map getUnitInformationFromAsWorkedBomWhenComponentIsInstalled(String parentItemId, String parentSerialNumber, String lotNumber, String partDataCollectionId, String itemId, String partNumber,
         String partChange, String referenceDesignator, String parentLotNumber, String itemSerialFlag, String itemLotFlag, String discrepancyId, Number discrepancyLineNumber) {

      Map unitInformationMap = new HashMap();
      String tempParentSerialNumber = null;
      String tempParentLotNumber = null;
      String parentSerialId = null;
      String parentLotId = null;
      String serialNumber = null;
      String serialId = null;
      String lotId = null;

      if (SoluminaUtils.stringEquals(itemSerialFlag, "Y")) {
         Map asWorkedBom = getUnitInformationFromAsWorkedBomWhenSerialFlagIsY(parentItemId, parentSerialNumber, lotNumber, partDataCollectionId, itemId, partNumber, partChange, referenceDesignator,
               parentLotNumber);

         tempParentLotNumber = (String) asWorkedBom.get("PARENT_LOT_NO");
         serialNumber = (String) asWorkedBom.get("SERIAL_NO");
         parentLotId = (String) asWorkedBom.get("PARENT_LOT_ID");
         parentSerialId = (String) asWorkedBom.get("PARENT_SERIAL_ID");
         lotId = (String) asWorkedBom.get("LOT_ID");
         serialId = (String) asWorkedBom.get("SERIAL_ID");

         // For serial control the parent serial is the one passed in; only the parent lot is read
         // from the BOM.
         tempParentSerialNumber = parentSerialNumber;
      }
      else if (SoluminaUtils.stringEquals(itemLotFlag, "Y")) {
         Map asWorkedBom = getUnitInformationFromAsWorkedBomWhenLotFlagIsY(parentItemId, parentSerialNumber, lotNumber, partDataCollectionId, itemId, partNumber, partChange, referenceDesignator,
               parentLotNumber);

         tempParentSerialNumber = (String) asWorkedBom.get("PARENT_SERIAL_NO");
         serialNumber = (String) asWorkedBom.get("SERIAL_NO");
         parentLotId = (String) asWorkedBom.get("PARENT_LOT_ID");
         parentSerialId = (String) asWorkedBom.get("PARENT_SERIAL_ID");
         lotId = (String) asWorkedBom.get("LOT_ID");
         serialId = (String) asWorkedBom.get("SERIAL_ID");

         // For lot control the parent lot is the one passed in; only the parent serial is read
         // from the BOM.
         tempParentLotNumber = parentLotNumber;
      }
      else {
         Map discrepancyItemSerial = discrepancyDao.selectDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber);

         tempParentSerialNumber = (String) discrepancyItemSerial.get("SERIAL_NO");
         tempParentLotNumber = (String) discrepancyItemSerial.get("LOT_NO");
         serialNumber = "N/A";
      }

      unitInformationMap.put("TEMP_PARENT_SER_NO", tempParentSerialNumber);
      unitInformationMap.put("TEMP_PARENT_LOT_NO", tempParentLotNumber);
      unitInformationMap.put("PARENT_SER_ID", parentSerialId);
      unitInformationMap.put("PARENT_LOT_ID", parentLotId);
      unitInformationMap.put("SER_ID", serialId);
      unitInformationMap.put("LOT_ID", lotId);
      unitInformationMap.put("SER_NO", serialNumber);

      return unitInformationMap;
   }

   /**
    * Reads the as-worked BOM row under a parent lot. Exactly one row must match: none raises
    * MFI_56929 and several raise MFI_57010.
    */
   protected Map getUnitInformationFromAsWorkedBomWhenLotFlagIsY(String parentItemId, String parentSerialNumber, String lotNumber, String partDataCollectionId, String itemId, String partNumber,
         String partChange, String referenceDesignator, String parentLotNumber) {

      Map asWorkedBom = new HashMap();
      try {
         asWorkedBom = discrepancyDao.selectAsWorkedBomInformation(parentItemId, parentLotNumber, lotNumber, partDataCollectionId, itemId);
      }
      catch (EmptyResultDataAccessException exception) {
         logger.debug(exception.getMessage(), exception);
         message.raiseError("MFI_56929", lotNumber, partNumber, partChange, referenceDesignator);
      }
      catch (IncorrectResultSizeDataAccessException exception) {
         logger.debug(exception.getMessage(), exception);
         message.raiseError("MFI_57010", parentLotNumber);
      }
      // Returns the empty map only when raiseError returns instead of throwing.
      return asWorkedBom;
   }

   /**
    * Reads the as-worked BOM row under a parent serial, with the same single-row rule and messages
    * as the lot variant.
    */
   protected Map getUnitInformationFromAsWorkedBomWhenSerialFlagIsY(String parentItemId, String parentSerialNumber, String lotNumber, String partDataCollectionId, String itemId, String partNumber,
         String partChange, String referenceDesignator, String parentLotNumber) {

      Map asWorkedBom = new HashMap();
      try {
         asWorkedBom = discrepancyDao.selectAsWorkedBomFromLot(parentItemId, parentSerialNumber, lotNumber, partDataCollectionId, itemId);
      }
      catch (EmptyResultDataAccessException exception) {
         logger.debug(exception.getMessage(), exception);
         message.raiseError("MFI_56929", lotNumber, partNumber, partChange, referenceDesignator);
      }
      catch (IncorrectResultSizeDataAccessException exception) {
         logger.debug(exception.getMessage(), exception);
         message.raiseError("MFI_57010", parentLotNumber);
      }
      return asWorkedBom;
   }

   /**
    * Quantity and lot are always required; the parent serial is required only for serial control,
    * and the parent lot only for lot control. Serial control wins when both flags are "Y".
    */
   protected void validationsBeforeInsertDiscrepancyComponent(String lot, Number affectedQuantity, String parentSerialNumber, String parentLotNumber, String itemSerialFlag, String itemLotFlag) {

      validator.checkIsNull(affectedQuantity, "MFI_56649");
      validator.checkMandatoryField("Lot", lot, "MFI_56648");

      if (SoluminaUtils.stringEquals(itemSerialFlag, "Y")) {
         validator.checkIsEmpty(parentSerialNumber, "MFI_E34DD7EED0C841819547243281CCF8C1");
      }
      else if (SoluminaUtils.stringEquals(itemLotFlag, "Y")) {
         validator.checkIsEmpty(parentLotNumber, "MFI_DFA0EE9B04BB4DA6944F6E8430DF88EF");
      }
   }

   /**
    * Inserts one discrepancy component row per serial listed in serial and returns the suppliers
    * value from the last insert. Installed components take parent and ids from the as-worked BOM;
    * others use the parent values passed in and look the serial up as a worked item.
    */
   protected String insertDiscrepancyComponentForSerialControl(String discrepancyId, Number discrepancyLineNumber, String itemId, String partNumber, String partChange, String referenceDesignator,
         String serial, String lot, String lotFlag, String parentSerialNumber, String parentLotNumber, String installed, String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2,
         String ucfDiscrepancyComponentSrlVch3, String ucfDiscrepancyComponentSrlVch4, String ucfDiscrepancyComponentSrlVch5, String ucfDiscrepancyComponentSrlFlag1, Date ucfDiscrepancyComponentSrlDate1,
         Number ucfDiscrepancyComponentSrlNumber1, String ucfDiscrepancyComponentSrlVch6, String ucfDiscrepancyComponentSrlVch7, String ucfDiscrepancyComponentSrlVch8, String ucfDiscrepancyComponentSrlVch9,
         String ucfDiscrepancyComponentSrlVch10, String ucfDiscrepancyComponentSrlVch11, String ucfDiscrepancyComponentSrlVch12, String ucfDiscrepancyComponentSrlVch13, String ucfDiscrepancyComponentSrlVch14,
         String ucfDiscrepancyComponentSrlVch15, Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3, Number ucfDiscrepancyComponentSrlNumber4, Number ucfDiscrepancyComponentSrlNumber5,
         Date ucfDiscrepancyComponentSrlDate2, Date ucfDiscrepancyComponentSrlDate3, Date ucfDiscrepancyComponentSrlDate4, Date ucfDiscrepancyComponentSrlDate5, String ucfDiscrepancyComponentSrlFlag2,
         String ucfDiscrepancyComponentSrlFlag3, String ucfDiscrepancyComponentSrlFlag4, String ucfDiscrepancyComponentSrlFlag5, String ucfDiscrepancyComponentSrlVch2551, String ucfDiscrepancyComponentSrlVch2552,
         String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001, String ucfDiscrepancyComponentSrlVch40002, String reusedSerialDisc, String partDataCollectionId, String orderId,
         String parentItemId, Number itemAffectedQuantity, Number componentAffectedQuantity, String lotNumber, String parentSerialId, String parentLotId, String lotId, String serialId, String affectedSuppliers,
         String userName, boolean isDiscItemLiveForDefectContainment) {

      // Serial is mandatory; an empty value stops here before any parsing or quantity lookup.
      validator.checkMandatoryField("Serial No", serial, "MFI_55884");

      // The serial field may carry several serials separated by ";", and each one becomes its own
      // component row; the count of entries also feeds the quantity check below.
      String[] units = parse.parse(serial, ";", false);

      String control = "Serial";

      Number totalAffectedQuantity = discrepancyDao.selectTotalAffectedQuantity(discrepancyId, discrepancyLineNumber, partDataCollectionId, itemId);

      // The quantity check runs only when both quantities are given; if either is null, any number
      // of serials is accepted.
      if (componentAffectedQuantity != null && itemAffectedQuantity != null) {
         double tempQuantity = componentAffectedQuantity.doubleValue() * itemAffectedQuantity.doubleValue();
         // No recorded quantity yet counts as zero, so the first insert is checked against the new
         // serials alone.
         if (totalAffectedQuantity == null) {
            totalAffectedQuantity = NumberUtils.INTEGER_ZERO;
         }
         // The limit is component quantity times item quantity; the new serials count one each on
         // top of what is already recorded. Example: 2 per item times 3 items gives 6, so with 4
         // already recorded, 3 new serials (7) are refused while 2 (6) pass.
         if (tempQuantity < (totalAffectedQuantity.doubleValue() + units.length)) {
            message.raiseError("MFI_57854", (tempQuantity + ""));
         }
      }

      for (int i = 0; i < units.length; i++) {
         if (SoluminaUtils.stringEquals(installed, "Y")) {
            List asWorkedBomList = discrepancyDao.selectAsWorkedBom(parentItemId, units[i], orderId, "N", partDataCollectionId, discrepancyId, discrepancyLineNumber, itemId);
            if (asWorkedBomList.isEmpty()) {
               message.raiseError("MFI_56927", units[i], partNumber, partChange, referenceDesignator);
            }
            else if (asWorkedBomList.size() > 1 && (StringUtils.isEmpty(reusedSerialDisc) || !SoluminaUtils.stringEquals(reusedSerialDisc, "Y"))) {
               message.raiseError("MFI_460F20680489082EE0440003BA041A64");
            }
            // Each matching as-worked row is inserted, so a reused serial can yield more than one
            // component row for the same unit.
            ListIterator asWorkedBomIt = asWorkedBomList.listIterator();
            while (asWorkedBomIt.hasNext()) {
               Map asWorkedBom = (Map) asWorkedBomIt.next();
               String tempParentSerialNumber = (String) asWorkedBom.get("PARENT_SERIAL_NO");
               String tempParentLotNumber = (String) asWorkedBom.get("PARENT_LOT_NO");
               // These assignments overwrite the method parameters, so values from one serial or
               // row carry into the next iteration unless it sets them again.
               lotNumber = (String) asWorkedBom.get("LOT_NO");
               parentSerialId = (String) asWorkedBom.get("PARENT_SERIAL_ID");
               parentLotId = (String) asWorkedBom.get("PARENT_LOT_ID");
               lotId = (String) asWorkedBom.get("LOT_ID");
               serialId = (String) asWorkedBom.get("SERIAL_ID");

               // The returned suppliers value is passed back in on the next call, so it builds up
               // across all serials and rows.
               affectedSuppliers = insertDiscrepancyComponentForSerial(discrepancyId, discrepancyLineNumber, itemId, partNumber, partChange, referenceDesignator, installed,
                     ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2, ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5,
                     ucfDiscrepancyComponentSrlFlag1, ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1, ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7,
                     ucfDiscrepancyComponentSrlVch8, ucfDiscrepancyComponentSrlVch9, ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11, ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13,
                     ucfDiscrepancyComponentSrlVch14, ucfDiscrepancyComponentSrlVch15, ucfDiscrepancyComponentSrlNumber2, ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4,
                     ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2, ucfDiscrepancyComponentSrlDate3, ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5,
                     ucfDiscrepancyComponentSrlFlag2, ucfDiscrepancyComponentSrlFlag3, ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5, ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552,
                     ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001, ucfDiscrepancyComponentSrlVch40002, partDataCollectionId, tempParentSerialNumber, tempParentLotNumber, lotNumber,
                     parentSerialId, parentLotId, lotId, serialId, affectedSuppliers, userName, isDiscItemLiveForDefectContainment, control, units[i]);
            }
         }
         else {
            // When the component is not installed, the caller must supply both parent serial and
            // parent lot, because nothing is looked up from the as-worked BOM.
            if (StringUtils.isEmpty(parentSerialNumber) || StringUtils.isEmpty(parentLotNumber)) {
               message.raiseError("MFI_1028");
            }

            String tempParentSerialNumber = parentSerialNumber;
            String tempParentLotNumber = parentLotNumber;

            if (SoluminaUtils.stringEquals(lotFlag, "Y")) {

               validator.checkMandatoryField("Lot", lot, "MFI_1032");

               try {
                  Map asWorkedItem = discrepancyDao.selectAsWorkedItem(partNumber, units[i], lot);
                  serialId = (String) asWorkedItem.get("SERIAL_ID");
                  lotId = (String) asWorkedItem.get("LOT_ID");
                  lotNumber = lot;
               }
               catch (EmptyResultDataAccessException exception) {
                  logger.debug(exception.getMessage(), exception);
                  // When the lot is given but the serial is not found in it, the given lot is kept
                  // and the ids stay empty.
                  lotNumber = lot;
                  serialId = null;
                  lotId = null;
               }
            }
            else {
               try {
                  Map asWorkedItem = discrepancyDao.selectAsWorkedItem(partNumber, units[i]);
                  serialId = (String) asWorkedItem.get("SERIAL_ID");
                  lotId = (String) asWorkedItem.get("LOT_ID");
                  lotNumber = (String) asWorkedItem.get("LOT_NO");
               }
               catch (EmptyResultDataAccessException exception) {
                  logger.debug(exception.getMessage(), exception);
                  // A serial not yet known as worked is still recorded, with lot "N/A" and no
                  // serial or lot ids.
                  lotNumber = "N/A";
                  serialId = null;
                  lotId = null;
               }
               catch (IncorrectResultSizeDataAccessException exception) {
                  // The serial exists in several lots: narrow the lookup down by the given lot
                  try {
                     Map asWorkedItem = discrepancyDao.selectAsWorkedItem(partNumber, units[i], lot);
                     serialId = (String) asWorkedItem.get("SERIAL_ID");
                     lotId = (String) asWorkedItem.get("LOT_ID");
                     lotNumber = lot;
                  }
                  catch (EmptyResultDataAccessException e) {
                     logger.debug(exception.getMessage(), exception);
                     message.raiseError("MFI_8889CEA78ED2462CBE9AF7CE8912AC7E", units[i]);
                  }
                  logger.debug(exception.getMessage(), exception);
               }
            }

            affectedSuppliers = insertDiscrepancyComponentForSerial(discrepancyId, discrepancyLineNumber, itemId, partNumber, partChange, referenceDesignator, installed, ucfDiscrepancyComponentSrlVch1,
                  ucfDiscrepancyComponentSrlVch2, ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5, ucfDiscrepancyComponentSrlFlag1,
                  ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1, ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8, ucfDiscrepancyComponentSrlVch9,
                  ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11, ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14, ucfDiscrepancyComponentSrlVch15,
                  ucfDiscrepancyComponentSrlNumber2, ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4, ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2,
                  ucfDiscrepancyComponentSrlDate3, ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5, ucfDiscrepancyComponentSrlFlag2, ucfDiscrepancyComponentSrlFlag3,
                  ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5, ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552, ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001,
                  ucfDiscrepancyComponentSrlVch40002, partDataCollectionId, tempParentSerialNumber, tempParentLotNumber, lotNumber, parentSerialId, parentLotId, lotId, serialId, affectedSuppliers, userName,
                  isDiscItemLiveForDefectContainment, control, units[i]);
         }
      }
      return affectedSuppliers;
   }

}
