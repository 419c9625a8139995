package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class InspectionDefinitionImpl implements IInspectionDefinition {
    
    private IInspectionDefinitionDao inspectionDefinitionDao = null;
    private IMessage message = null;
    private IEvent event = null;
    private IValidator validator = null;
    private IParameters parameters = null;
    private IWrapUtils wrapUtils = null;

    /**
     * Copies every inspection item of the previous revision into the given revision, together with
     * each item's tools, details and, for supplier owners, supplemental counts. The revision must
     * be at least 1 for a previous one to exist.
     */
    public void copyInspectionItemToRevision(
          String itemId, String ownerCode, Number inspectionDefinitionRevision, String drawingNo, String drawingChg, String ownerType
          ) {

        final String userName = ContextUtil.getUsername();
        // The source revision is always the one just before the target. For example, copying into
        // revision 3 reads the items of revision 2.
        int previousInspDefRevision = inspectionDefinitionRevision.intValue() - 1;

        List inspItemList = inspectionDefinitionDao.selectInspectionItems(itemId, ownerCode, Integer.valueOf(previousInspDefRevision));

        for (Iterator inspItemIt = inspItemList.listIterator(); inspItemIt.hasNext();) {
            Map row = (Map) inspItemIt.next();
            String inspItemId = (String) row.get("INSP_ITEM_ID");
            String inspItemNameId = (String) row.get("INSP_ITEM_NAME_ID");
            String referenceNo = (String) row.get("REFERENCE_NO");
            String status = (String) row.get("STATUS");
            Number classNumber = (Number) row.get("CLASS");
            String inspectionMethod = (String) row.get("INSPECTION_METHOD");
            String sampleRuleId = (String) row.get("SAMPLE_RULE_ID");
            String uom = (String) row.get("UOM");
            Number frequency = (Number) row.get("FREQUENCY");
            String flightSafetyFlag = (String) row.get("FLIGHT_SAFETY_FLAG");
            String validateResultFlag = (String) row.get("VALIDATE_RESULT_FLAG");
            String faiInspectionFlag = (String) row.get("FAI_INSPECTION_FLAG");
            String cdcRequiredFlag = (String) row.get("CDC_REQUIRED_FLAG");
            String icFlag = (String) row.get("IC_FLAG");
            String subcomponentIcFlag = (String) row.get("SUBCOMPONENT_IC_FLAG");
            Number defaultExecutionOrder = (Number) row.get("DEFAULT_EXE_ORDER");
            String b4FinalAssemblyFlag = (String) row.get("B4_FINAL_ASSEMBLY_FLAG");
            Number currentObsoleteCount = (Number) row.get("CURRENT_OBS_COUNT");
            String masterSubFlag = (String) row.get("MASTER_SUB_FLAG");
            Number aql = (Number) row.get("AQL");
            String targetValue = (String) row.get("TARGET_VALUE");
            String lowerLimit = (String) row.get("LOWER_LIMIT");
            String upperLimit = (String) row.get("UPPER_LIMIT");
            Date obsoleteDate = (Date) row.get("OBS_DATE");
            Number obsoleteCount = (Number) row.get("OBSOLETE_COUNT");
            String resultId = (String) row.get("RESULT_ID");
            String cert = (String) row.get("CERT");
            Number groupNo = (Number) row.get("INSP_ITEM_GROUPING");
            String masterInspItemId = (String) row.get("MASTER_INSP_ITEM_ID");
            String masterInspItemName = (String) row.get("MASTER_INSP_ITEM_NAME");
            String ucfInspItemVch1 = (String) row.get("UCF_II_VCH1");
            String ucfInspItemVch2 = (String) row.get("UCF_II_VCH2");
            String ucfInspItemVch3 = (String) row.get("UCF_II_VCH3");
            String ucfInspItemVch4 = (String) row.get("UCF_II_VCH4");
            String ucfInspItemVch5 = (String) row.get("UCF_II_VCH5");
            String ucfInspItemVch6 = (String) row.get("UCF_II_VCH6");
            String ucfInspItemVch7 = (String) row.get("UCF_II_VCH7");
            String ucfInspItemVch8 = (String) row.get("UCF_II_VCH8");
            String ucfInspItemVch9 = (String) row.get("UCF_II_VCH9");
            String ucfInspItemVch10 = (String) row.get("UCF_II_VCH10");
            String ucfInspItemVch11 = (String) row.get("UCF_II_VCH11");
            String ucfInspItemVch12 = (String) row.get("UCF_II_VCH12");
            String ucfInspItemVch13 = (String) row.get("UCF_II_VCH13");
            String ucfInspItemVch14 = (String) row.get("UCF_II_VCH14");
            String ucfInspItemVch15 = (String) row.get("UCF_II_VCH15");
            Number ucfInspItemNum1 = (Number) row.get("UCF_II_NUM1");
            Number ucfInspItemNum2 = (Number) row.get("UCF_II_NUM2");
            Number ucfInspItemNum3 = (Number) row.get("UCF_II_NUM3");
            Number ucfInspItemNum4 = (Number) row.get("UCF_II_NUM4");
            Number ucfInspItemNum5 = (Number) row.get("UCF_II_NUM5");
            Date ucfInspItemDate1 = (Date) row.get("UCF_II_DATE1");
            Date ucfInspItemDate2 = (Date) row.get("UCF_II_DATE2");
            Date ucfInspItemDate3 = (Date) row.get("UCF_II_DATE3");
            Date ucfInspItemDate4 = (Date) row.get("UCF_II_DATE4");
            Date ucfInspItemDate5 = (Date) row.get("UCF_II_DATE5");
            String ucfInspItemFlag1 = (String) row.get("UCF_II_FLAG1");
            String ucfInspItemFlag2 = (String) row.get("UCF_II_FLAG2");
            String ucfInspItemFlag3 = (String) row.get("UCF_II_FLAG3");
            String ucfInspItemFlag4 = (String) row.get("UCF_II_FLAG4");
            String ucfInspItemFlag5 = (String) row.get("UCF_II_FLAG5");
            String ucfInspItemVch2551 = (String) row.get("UCF_II_VCH255_1");
            String ucfInspItemVch2552 = (String) row.get("UCF_II_VCH255_2");
            String ucfInspItemVch2553 = (String) row.get("UCF_II_VCH255_3");
            String ucfInspItemVch40001 = (String) row.get("UCF_II_VCH4000_1");
            String ucfInspItemVch40002 = (String) row.get("UCF_II_VCH4000_2");
            String inspItemDescription = (String) row.get("INSP_ITEM_DESC");
            String slideId = (String) row.get("SLIDE_ID");
            String slideEmbeddedReferenceId = (String) row.get("SLIDE_EMBEDDED_REF_ID");
            String isAlternateAssigned = (String) row.get("IS_ALTERNATE_ASSIGNED");
            String dataCollectionType = (String) row.get("DAT_COL_TYPE");
            String templateFileId = (String) row.get("TEMPLATE_FILE_ID");
            String skillCategory = (String) row.get("SKILL_CATEGORY");
            String sheetNo = (String) row.get("SHEET_NO");
            String zone = (String) row.get("DZONE");
            String xCoord = (String) row.get("X_COORD");
            String yCoord = (String) row.get("Y_COORD");
            String zCoord = (String) row.get("Z_COORD");

            // A row with no sheet, zone or coordinates carries no drawing reference, so the
            // drawing number and change are blanked. Because this reassigns the method parameters,
            // every later row in the loop also gets blank values once one row clears them.
            if(!StringUtils.isNotEmpty(sheetNo) && !StringUtils.isNotEmpty(zone) && !StringUtils.isNotEmpty(xCoord) && !StringUtils.isNotEmpty(yCoord) && !StringUtils.isNotEmpty(zCoord)){
                drawingNo = "";
                drawingChg = "";
            }

            // copy INSP DEFINITION ITEM record
            inspectionDefinitionDao.insertInspDefinitionInspItems(
                  userName,itemId, ownerCode, inspectionDefinitionRevision, inspItemId, inspItemNameId, referenceNo,
                  status, classNumber, inspectionMethod, sampleRuleId, uom, frequency, flightSafetyFlag,
                  validateResultFlag, faiInspectionFlag, cdcRequiredFlag, icFlag, subcomponentIcFlag,
                  defaultExecutionOrder, b4FinalAssemblyFlag, currentObsoleteCount, masterSubFlag, aql, targetValue,
                  lowerLimit, upperLimit, obsoleteDate, obsoleteCount, resultId, cert, groupNo, masterInspItemId,
                  masterInspItemName, ucfInspItemVch1, ucfInspItemVch2, ucfInspItemVch3, ucfInspItemVch4,
                  ucfInspItemVch5, ucfInspItemVch6, ucfInspItemVch7, ucfInspItemVch8, ucfInspItemVch9, ucfInspItemVch10,
                  ucfInspItemVch11, ucfInspItemVch12, ucfInspItemVch13, ucfInspItemVch14, ucfInspItemVch15,
                  ucfInspItemNum1, ucfInspItemNum2, ucfInspItemNum3, ucfInspItemNum4, ucfInspItemNum5,
                  ucfInspItemDate1, ucfInspItemDate2, ucfInspItemDate3, ucfInspItemDate4, ucfInspItemDate5,
                  ucfInspItemFlag1, ucfInspItemFlag2, ucfInspItemFlag3, ucfInspItemFlag4, ucfInspItemFlag5,
                  ucfInspItemVch2551, ucfInspItemVch2552, ucfInspItemVch2553, ucfInspItemVch40001, ucfInspItemVch40002,
                  inspItemDescription, slideId, slideEmbeddedReferenceId, isAlternateAssigned, dataCollectionType, templateFileId, skillCategory,
                  drawingNo, drawingChg, sheetNo, zone, xCoord, yCoord, zCoord
            );

            // copy INSP DEFINITION SUPPLEMENTAL COUNT records
            if (SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Supplier"))) {
                // Supplemental counts are copied only when ownerType equals "SUPPLIER" in upper
                // case. Any other owner type skips this step.
                inspectionDefinitionDao.copyInspectionItemSupplementalCount(
                      userName, itemId, ownerCode, previousInspDefRevision, inspectionDefinitionRevision, inspItemId
                      );
            }

            // copy INSP DEFINITION TOOLS  record
            inspectionDefinitionDao.copyInspectionItemTools(
                  userName, itemId, ownerCode, previousInspDefRevision, inspectionDefinitionRevision, inspItemId
                  );

            // copy INSP DEFINITION DETAILS records
            inspectionDefinitionDao.copyInspectionDefinitionDetails(
                  userName, itemId, ownerCode, previousInspDefRevision, inspectionDefinitionRevision, inspItemId
                  );
        }

        // copy Alternate Inspection Items
        inspectionDefinitionDao.insertAlternateInspectionItem(
              itemId, ownerCode, inspectionDefinitionRevision, Integer.valueOf(previousInspDefRevision), userName);
    }

    /**
     * Inserts PPV settings for the part, revision and location if none exist yet. Otherwise it
     * reconciles them with the stored in-process and completed counts. Requires the
     * INSP_DEF_CREATE privilege.
     */
    public void updateInspectionDefinitionPPVInformation(String itemId, Number inspDefRev, String locationId,
          String ppvReqFlag, Number ppvQty, String ppvType) {

        // Keeps the caller's flag, because ppvReqFlag may be rewritten below. The warning, the
        // re-enable check and the event parameters all compare against or report this original
        // value.
        String originalppvReqFlag = ppvReqFlag;
        // Check User Privilege
        validator.checkUserPrivilege("INSP_DEF_CREATE");

        // A non-positive quantity is rejected only when PPV is being required. A null quantity
        // skips this check.
        if (ppvQty != null && ppvQty.intValue() <= 0 && SoluminaUtils.stringEquals(ppvReqFlag, "Y")) {
            message.raiseError("MFI_691569CBC1104BAE90948850B99A2C69");
        }
        Map ppvInfoExists = inspectionDefinitionDao.selectPPVInfoExistsForPart(itemId, inspDefRev, locationId);

        if (ppvInfoExists == null || ppvInfoExists.isEmpty()) {
            // INSERT
            inspectionDefinitionDao.insertInspDefPPVInfo(itemId, inspDefRev, locationId, ppvReqFlag, ppvQty, ppvType);
        } else {
            String oldPPVFlag = (String) ppvInfoExists.get("PPV_REQ_FLAG");
            Number oldPPVQty = (Number) ppvInfoExists.get("PPV_QTY");
            Number ppvPendingQty = (Number) ppvInfoExists.get("PPV_PENDING_QTY");
            Number ppvInprocessQty = (Number) ppvInfoExists.get("PPV_INPROCESS_QTY");
            Number ppvCompleteQty = (Number) ppvInfoExists.get("PPV_COMPLETE_QTY");
            // Turning PPV off from "Y" to "N" keeps the stored quantity and all counters as they
            // are, so progress already recorded survives and is not recomputed.
            if (SoluminaUtils.stringEquals(oldPPVFlag, "Y") && SoluminaUtils.stringEquals(
                  ppvReqFlag, "N")) {
                inspectionDefinitionDao.updateInspDefPPVInfo(itemId, inspDefRev, locationId, ppvReqFlag, oldPPVQty,
                        ppvType, ppvPendingQty, ppvInprocessQty, ppvCompleteQty);
            } else {
                // Pending is what remains of the requested quantity after in-process and completed
                // units. For example, a quantity of 10 with 3 in process and 4 complete gives 7
                // pending, and a quantity of 5 with 3 and 4 gives -2, which is clamped to 0 below.
                // ppvQty is dereferenced here without a null check, so a null quantity reaching
                // this branch throws.
                ppvPendingQty = ppvQty.intValue() - (ppvInprocessQty.intValue() + ppvCompleteQty.intValue());
                if (ppvPendingQty.intValue() <= 0) {
                    // Nothing is left to inspect, so the requirement is switched off regardless of
                    // what the caller asked for.
                    ppvReqFlag = "N";
                    ppvPendingQty = NumberUtils.INTEGER_ZERO;
                } else if (!SoluminaUtils.stringEquals(ppvReqFlag, "N")) {
                    ppvReqFlag = "Y";
                }
                // Warns only when the flag was changed from the caller's value by the pending
                // check and the stored flag is not "N". A flag that was already "N" before this
                // call never triggers the warning.
                if (!SoluminaUtils.stringEquals(originalppvReqFlag, ppvReqFlag) && !SoluminaUtils.stringEquals(
                      oldPPVFlag, "N")) {
                    message.showMessage("MFI_BE42E7A2212849EF8BC55B2A76A43EEB");
                }
                // Re-enabling from "N" to "Y" is refused while units are in process, and the
                // in-process count is passed for the message. With none in process, counting
                // restarts: pending becomes the full quantity and completed is reset to 0. This
                // overrides the earlier clamp, so the flag ends as "Y" even when the quantity is
                // 0.
                if (SoluminaUtils.stringEquals(oldPPVFlag, "N") && SoluminaUtils.stringEquals(
                      originalppvReqFlag, "Y") && ppvInprocessQty.intValue() > 0) {
                    message.raiseError("MFI_7B325BB24D494FC98B0AFCB3A3D45189",
                          String.valueOf(ppvInprocessQty.intValue()));
                } else if (SoluminaUtils.stringEquals(oldPPVFlag, "N")
                        && SoluminaUtils.stringEquals(originalppvReqFlag, "Y")
                        && ppvInprocessQty.intValue() == 0) {
                    ppvPendingQty = ppvQty.intValue();
                    ppvCompleteQty = NumberUtils.INTEGER_ZERO;
                    ppvReqFlag = "Y";
                }
                inspectionDefinitionDao.updateInspDefPPVInfo(itemId, inspDefRev, locationId, ppvReqFlag, ppvQty,
                        ppvType, ppvPendingQty, ppvInprocessQty, ppvCompleteQty);
            }
        }

        // The update event is raised only when the part has inspection definitions. It reports the
        // values the caller supplied, not any adjusted flag.
        List list = inspectionDefinitionDao.selectPartInspDefinitions(itemId, inspDefRev);
        if (!list.isEmpty()) {
            StringBuilder parameters = new StringBuilder();
            parameters
                  .append("PPV_REQ_FLAG=" + wrapUtils.wrapValue(originalppvReqFlag))
                  .append(",PPV_QTY=" + wrapUtils.wrapValue(ppvQty))
                  .append(",PPV_TYPE=" + wrapUtils.wrapValue(ppvType));
            event.showUdv("MFI_4CD0C994008E422F9D9FA1A242AA5CB4", "Update", null, null, parameters.toString());
        }
    }

    /**
     * Applies the same PPV settings to every inspection definition revision that
     * selectPartInspDefinitions returns for the part. Each revision's stored counters decide its
     * own pending quantity and flag.
     */
    public void updateAllInspDefPPVInfo(String itemId, Number inspDefRev, String locationId, String ppvReqFlag, Number ppvQty,
          String ppvType) {

        List list = inspectionDefinitionDao.selectPartInspDefinitions(itemId, inspDefRev);

        for (ListIterator ppvInfoIterator = list.listIterator(); ppvInfoIterator.hasNext();) {
            Map ppvInfoMap = ((Map)ppvInfoIterator.next());
            Number inspDefRevNext = (Number) ppvInfoMap.get("INSP_DEF_REV");
            // The check sits inside the loop, so with no revisions returned a negative quantity is
            // not reported. Unlike the single-revision update, a quantity of 0 is accepted here.
            if (ppvQty.intValue() < 0) {
                message.raiseError("MFI_87837", ppvQty.toString());
            }
            Map copyToInspDefPpvInfo = inspectionDefinitionDao.selectPPVInfoExistsForPart(itemId, inspDefRevNext, locationId);

            if (copyToInspDefPpvInfo == null || copyToInspDefPpvInfo.isEmpty()) {
                //INSERT
                inspectionDefinitionDao.insertInspDefPPVInfo(itemId, inspDefRevNext, locationId, ppvReqFlag, ppvQty, ppvType);
            } else {
                Number copyToPpvInprocessQty = (Number) copyToInspDefPpvInfo.get("PPV_INPROCESS_QTY");
                Number copyToPpvCompleteQty = (Number) copyToInspDefPpvInfo.get("PPV_COMPLETE_QTY");
                Number copyToPpvPendingQty = (Number) copyToInspDefPpvInfo.get("PPV_PENDING_QTY");
                String copyToPpvReqFlag = (String) copyToInspDefPpvInfo.get("PPV_REQ_FLAG");
                Number copyToPpvQty = (Number) copyToInspDefPpvInfo.get("PPV_QTY");

                // Switching from "Y" to "N" keeps that revision's stored quantity and counters
                // unchanged.
                if (SoluminaUtils.stringEquals(copyToPpvReqFlag, "Y") && SoluminaUtils.stringEquals(
                      ppvReqFlag, "N")) {
                    inspectionDefinitionDao.updateInspDefPPVInfo(itemId, inspDefRevNext, locationId, ppvReqFlag, copyToPpvQty, ppvType,
                          copyToPpvPendingQty, copyToPpvInprocessQty, copyToPpvCompleteQty);
                } else {
                    // The pending quantity is computed from the shared requested quantity and this
                    // revision's own in-process and completed counts. ppvQty is dereferenced
                    // without a null check.
                    copyToPpvPendingQty = ppvQty.intValue() - (copyToPpvInprocessQty.intValue() + copyToPpvCompleteQty.intValue());
                    if (copyToPpvPendingQty.intValue() <= 0) {
                        // ppvReqFlag is reassigned and not restored between iterations. Once one
                        // revision forces it to "N", later revisions start from "N", and the
                        // else-if then keeps them at "N" even when they still have units pending.
                        ppvReqFlag = "N";
                        copyToPpvPendingQty = NumberUtils.INTEGER_ZERO;
                    } else if (!SoluminaUtils.stringEquals(ppvReqFlag, "N")) {
                        ppvReqFlag = "Y";
                    }
                    inspectionDefinitionDao.updateInspDefPPVInfo(itemId, inspDefRevNext, locationId, ppvReqFlag, ppvQty, ppvType,
                          copyToPpvPendingQty, copyToPpvInprocessQty, copyToPpvCompleteQty);
                }
            }
        }
    }

}
