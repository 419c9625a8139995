package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ICertification;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;

public class InspectionOrderDataCollectionImpl implements IInspectionOrderDataCollection {

    private IMessage message = null;

    private IEvent event = null;

    private IWrapUtils wrapUtils = null;

    private ICertification certification = null;

    private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;

    @Reference
    private IParametricDataCollection parametricDataCollection = null;

    @Reference
    private IDataCollectionDao dataCollectionDao = null;

    @Reference
    private IFileDataCollection fileDataCollection;

    protected void raiseErrorIfAllUnitsObsolete(Map inspectionOrderInfo) {
        Number inspectionOrderQuantity = (Number) inspectionOrderInfo.get("INSP_ORDER_QTY");
        Number scrapQty = (Number) inspectionOrderInfo.get("SCRAP_QTY");
        Number stopQty = (Number) inspectionOrderInfo.get("STOP_QTY");
        Number cancelQty = (Number) inspectionOrderInfo.get("CANCEL_QTY");
        Number returnQty = (Number) inspectionOrderInfo.get("RETURN_QTY");
        Number replaceQty = (Number) inspectionOrderInfo.get("REPLACE_QTY");
        Number splitQty = (Number) inspectionOrderInfo.get("SPLIT_QTY");
        int unObsoleteQty = inspectionOrderQuantity.intValue() - (scrapQty.intValue() + stopQty.intValue()
                + cancelQty.intValue() + returnQty.intValue() + replaceQty.intValue() + splitQty.intValue());
        if (unObsoleteQty <= 0) {
            message.raiseError("MFI_EDEF88ED6FA445089856B81F7F4FF806");
        }

    }

    public List getInspectionOrderItemTab(String inspectionOrderId, String checkListFlag, String whereClause) {
        List inspOrderResultList = inspDataCollectionDao.selectInspectionOrderItems(inspectionOrderId, checkListFlag,
                whereClause);
        for (int i = 0; i < inspOrderResultList.size(); i++) {
            Map row = (Map) inspOrderResultList.get(i);
            String format = (String) row.get("FORMAT");
            String lowerLimit = (String) row.get("LOWER_LIMIT");
            String upperLimit = (String) row.get("UPPER_LIMIT");
            String targetValue = (String) row.get("TARGET_VALUE");
            if (StringUtils.equalsIgnoreCase(format, "Numeric")) {
                if (StringUtils.isNotEmpty(lowerLimit)) {
                    lowerLimit = SoluminaUtils.parseNumberGeneralToLocaleSpecific(lowerLimit);
                    row.put("LOWER_LIMIT", lowerLimit);
                }
                if (StringUtils.isNotEmpty(upperLimit)) {
                    upperLimit = SoluminaUtils.parseNumberGeneralToLocaleSpecific(upperLimit);
                    row.put("UPPER_LIMIT", upperLimit);
                }
                if (StringUtils.isNotEmpty(targetValue)) {
                    targetValue = SoluminaUtils.parseNumberGeneralToLocaleSpecific(targetValue);
                    row.put("TARGET_VALUE", targetValue);
                }
            } else if (SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes)) {
                row.put("TARGET_VALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, targetValue));
                row.put("LOWER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, lowerLimit));
                row.put("UPPER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, upperLimit));
            }
        }
        if (inspOrderResultList.isEmpty()) {
            Map row = new ListOrderedMap();
            row.put("IMAGE", null);
            row.put("SLIDE_ID", null);
            row.put("STEP_NO", null);
            row.put("INSP_ITEM_NAME", null);
            row.put("INSP_ITEM_SEQ_NO", null);
            row.put("UOM", null);
            row.put("FORMAT", null);
            row.put("PERFERRED_INSP_METHOD", null);
            row.put("LOWER_LIMIT", null);
            row.put("TARGET_VALUE", null);
            row.put("UPPER_LIMIT", null);
            row.put("CERT", null);
            row.put("CDC_REQUIRED_FLAG", null);
            row.put("UPDT_USERID", null);
            row.put("TIME_STAMP", null);
            row.put("INSP_ORDER_ID", null);
            row.put("INSP_STEP_ID", null);
            row.put("DAT_COL_TYPE", null);
            row.put("SECURITY_GROUP", null);
            row.put("SKILL_CATEGORY", null);
            inspOrderResultList.add(row);
        }
        return inspOrderResultList;
    }

    public List getAuditHistory(String inspectionOrderId, String whereClause) {
        List auditHistoryList = inspDataCollectionDao.selectAuditHistoryList(inspectionOrderId, whereClause);
        for (int i = 0; i < auditHistoryList.size(); i++) {
            Map row = (Map) auditHistoryList.get(i);
            parseNumericAndDateCdcValueToClientLocale(row);
        }
        if (auditHistoryList.isEmpty()) {
            auditHistoryList.add(prepareEmptyRecordForAuditHistory());
        }
        return auditHistoryList;
    }

    protected Map prepareEmptyRecordForAuditHistory() {
        Map row = new ListOrderedMap();
        row.put("STEP_NO", null);
        row.put("VERIF_ITEM_NAME", null);
        row.put("DATA_COLLECTION_TYPE", null);
        row.put("VERIF_STEP_TITLE", null);
        row.put("ITERATION", null);
        row.put("SEVERITY_STATE", null);
        row.put("Value", null);
        row.put("Accept/Reject", null);
        row.put("FILE_NAME", null);
        row.put("COMMENTS", null);
        row.put("ACTION", null);
        row.put("CERTIFICATION", null);
        row.put("Cert/Stamp No", null);
        row.put("UPDATE_USER_ID", null);
        row.put("UPDATE_TIME", null);
        row.put("SECURITY_GROUP", null);
        return row;
    }

    protected void parseNumericAndDateCdcValueToClientLocale(Map row) {
        String format = (String) row.get("FORMAT");
        String cdcValue = (String) row.get("Value");
        row.remove("FORMAT");
        if (StringUtils.isNotEmpty(cdcValue) && isDcValueParsable(cdcValue)) {
            if (StringUtils.equalsIgnoreCase(format, "Numeric")) {
                cdcValue = checkValueCanParseToLocaleSpecific(cdcValue);
                row.put("Value", cdcValue);
            } else if (SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes)) {
                cdcValue = SoluminaUtils.parseDateGeneralToLocaleSpecific(format, cdcValue);
                row.put("Value", cdcValue);
            }
        }
    }

    public void saveTemplateFile(String inspectionOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount, String slotIdList, Number inspItemSequenceNumber,
            String templateFileId, String notes, byte[] controlData, String controlExt, String controlModified,
            String closeSideNote, String calledFrom) {
        String slotIds = null;
        String newTemplateFileId;
        if (StringUtils.equalsIgnoreCase(controlModified, "1")) {
            if (StringUtils.isNotEmpty(slotIdList)) {
                // Turn "a;b;c" into a quoted list: 'a','b','c'
                slotIds = "'" + StringUtils.replace(slotIdList, "'", "''").replaceAll(";", "','") + "'";
            }
            boolean templateFileUsed = inspDataCollectionDao.selectTemplateFileUsed(inspectionOrderId,
                    inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotIds, templateFileId);
            Map inspectionItemInfo = inspDataCollectionDao.selectInspectionItemInformation(inspectionOrderId,
                    inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
            String authoredTemplateFile = (String) inspectionItemInfo.get("TEMPLATE_FILE_ID");
            String certification = (String) inspectionItemInfo.get("CERT");
            String inspectionItemStatus = (String) inspectionItemInfo.get("STATUS");
            Number templateFileCounter = (Number) inspectionItemInfo.get("TEMPLATE_UPDT_COUNT");
            if (templateFileCounter == null) {
                templateFileCounter = 0;
            }
            if (StringUtils.equalsIgnoreCase(templateFileId, authoredTemplateFile)) {
                String fileName = parametricDataCollection.generateFileName(templateFileId, templateFileCounter, false);
                newTemplateFileId = fileDataCollection.insertFileDataCollection(fileName, controlData);
                inspDataCollectionDao.updateInspOrderInspItemTemplateFileUpdateCount(ContextUtil.getUsername(),
                        inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,
                        templateFileCounter.intValue() + 1);
            } else if (templateFileUsed) {
                String fileName = parametricDataCollection.generateFileName(templateFileId, templateFileCounter, true);
                newTemplateFileId = fileDataCollection.insertFileDataCollection(fileName, controlData);
                inspDataCollectionDao.updateInspOrderInspItemTemplateFileUpdateCount(ContextUtil.getUsername(),
                        inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,
                        templateFileCounter.intValue() + 1);
            } else {
                newTemplateFileId = templateFileId;
                Map fileInfoMap = dataCollectionDao.selectFileInformation(templateFileId);
                String objectTag = (String) fileInfoMap.get("OBJECT_TAG");
                String objectRev = (String) fileInfoMap.get("OBJECT_REV");
                String objectDesc = (String) fileInfoMap.get("OBJECT_DESC");
                String blockType = (String) fileInfoMap.get("BLOCKTYPE");
                String format = (String) fileInfoMap.get("FORMAT");
                String objectReference = (String) fileInfoMap.get("OBJECT_REFERENCE");
                String objectParameters = (String) fileInfoMap.get("OBJECT_PARAMETERS");
                String classification = (String) fileInfoMap.get("CLASSIFICATION");
                String category = (String) fileInfoMap.get("CATEGORY");
                String status = (String) fileInfoMap.get("STATUS");
                String textData = (String) fileInfoMap.get("TEXT_DATA");
                String extPlmNo = (String) fileInfoMap.get("EXTERNAL_PLM_NO");
                String extErpNo = (String) fileInfoMap.get("EXTERNAL_ERP_NO");
                dataCollectionDao.updateFileDataCollection(ContextUtil.getUsername(), templateFileId, objectTag,
                        objectRev, objectDesc, blockType, format, objectReference, objectParameters, textData,
                        controlData, classification, category, status, extPlmNo, extErpNo);
            }
            List inspItemDataCollectionUnitsList = inspDataCollectionDao.selectInspItemDataCollectionInformation(
                    inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotIds);
            Iterator inspItemDataCollectionUnitsIterator = inspItemDataCollectionUnitsList.iterator();
            for (; inspItemDataCollectionUnitsIterator.hasNext();) {
                Map inspItemDataCollectionUnitsMap = (Map) inspItemDataCollectionUnitsIterator.next();
                String unitId = (String) inspItemDataCollectionUnitsMap.get("UNIT_ID");
                String slotId = (String) inspItemDataCollectionUnitsMap.get("SLOT_ID");
                String inspItemDatColStatus = (String) inspItemDataCollectionUnitsMap.get("STATUS");
                if (StringUtils.equalsIgnoreCase(calledFrom, "Override")) {
                    executeInspectionOrderItemDCOverride(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
                            inspectionItemCount, slotId, unitId, null, newTemplateFileId, null, null, notes,
                            inspItemDatColStatus, "Template File", inspectionItemStatus, certification,
                            inspItemSequenceNumber, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null);

                } else {
                    executeInspectionOrderItemDataCollection(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
                            inspectionItemCount, slotId, unitId, null, null, null, null, newTemplateFileId, null, null,
                            null, inspItemDatColStatus, "Template File", inspectionItemStatus, certification,
                            inspItemSequenceNumber, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null);
                }
            }

        }
        if (StringUtils.equalsIgnoreCase(closeSideNote, "Y")) {
            event.closeSideNote();
        }
    }

    public void launchTemplateFileDataCollectionPre(String inspOrderId, String inspStepId,
            Number inspItemSequenceNumber, String itemId, String compItemId, String inspectionItemId,
            Number inspectionItemCount, String inspectionItemName, String calledFrom) {
        String slotIds = "";
        String concatedUnits = "";
        String templateFileId = "";
        String displayName = "";
        String displayName1 = "";
        String displayName2 = "";
        String serialFlag = "";
        String compSerialFlag = "";
        String compLotFlag = "";
        List inspectionItemUnits = inspDataCollectionDao.selectInspectionStepInspectionItemsUnits(inspOrderId,
                inspStepId, inspItemSequenceNumber, itemId, compItemId, inspectionItemId, inspectionItemCount,
                calledFrom, null);
        Iterator inspectionItemUnitsIter = inspectionItemUnits.iterator();
        for (; inspectionItemUnitsIter.hasNext();) {
            Map InspectionItemUnitInfo = (Map) inspectionItemUnitsIter.next();
            if (StringUtils.isEmpty(templateFileId)) {
                templateFileId = (String) InspectionItemUnitInfo.get("CDC_VALUE");
                if (StringUtils.equalsIgnoreCase(templateFileId, "Skip")) {
                    templateFileId = "";
                }
                if (StringUtils.isEmpty(templateFileId)) {
                    templateFileId = (String) InspectionItemUnitInfo.get("TEMPLATE_FILE_ID");
                }
                serialFlag = (String) InspectionItemUnitInfo.get("SERIAL_FLAG");
                compSerialFlag = (String) InspectionItemUnitInfo.get("COMP_SERIAL_FLAG");
                compLotFlag = (String) InspectionItemUnitInfo.get("COMP_LOT_FLAG");
                if (StringUtils.equalsIgnoreCase(serialFlag, "Y")) {
                    displayName1 = "Serial No-Occurrence";
                } else if (StringUtils.equalsIgnoreCase(serialFlag, "N")) {
                    displayName1 = "Sample No-Occurrence";
                }
                displayName = displayName1;
                if (StringUtils.isNotEmpty(compItemId)) {
                    displayName1 = displayName1 + "-";
                    if (StringUtils.equalsIgnoreCase(compSerialFlag, "Y")
                            && StringUtils.equalsIgnoreCase(compLotFlag, "N")) {
                        displayName2 = "Component Serial No-Occurrence";
                    } else if (StringUtils.equalsIgnoreCase(compSerialFlag, "Y")
                            && StringUtils.equalsIgnoreCase(compLotFlag, "Y")) {
                        displayName2 = "Component Serial No-Occurrence-Lot No";
                    } else if (StringUtils.equalsIgnoreCase(compSerialFlag, "N")
                            && StringUtils.equalsIgnoreCase(compLotFlag, "N")) {
                        displayName2 = "Component Sample No-Occurrence";
                    } else if (StringUtils.equalsIgnoreCase(compSerialFlag, "N")
                            && StringUtils.equalsIgnoreCase(compLotFlag, "Y")) {
                        displayName2 = "Component Sample No-Occurrence-Lot No";
                    }
                    displayName = displayName1 + displayName2;
                }
            }
            if (StringUtils.isEmpty(slotIds)) {
                slotIds = (String) InspectionItemUnitInfo.get("SLOT_ID") + ";";
                concatedUnits = (String) InspectionItemUnitInfo.get("CONCATED_UNIT") + ";";
            } else {
                concatedUnits = concatedUnits + (String) InspectionItemUnitInfo.get("CONCATED_UNIT") + ";";
                slotIds = slotIds + (String) InspectionItemUnitInfo.get("SLOT_ID") + ";";
            }
        }
        concatedUnits = StringUtils.removeEnd(concatedUnits, ";");
        slotIds = StringUtils.removeEnd(slotIds, ";");
        viewTemplateFileDataCollection(inspOrderId, inspStepId, inspItemSequenceNumber, itemId, compItemId,
                serialFlag, compSerialFlag, compLotFlag, inspectionItemName, inspectionItemId, inspectionItemCount,
                slotIds, templateFileId, concatedUnits, displayName, "", calledFrom);
    }

    public void viewTemplateFileDataCollection(String inspOrderId, String inspStepId, Number inspItemSequenceNumber,
            String itemId, String compItemId, String serialflag, String compSerialFlag, String compLotFlag,
            String inspItemName, String inspectionItemId, Number inspectionItemCount, String slotIdList,
            String templateFileId, String concatedUnitList, String displayName, String notes, String calledFrom) {
        String command = "LinkInvoke(SideNotes(@SubConfig=Slide,OBJECT_ID=" + templateFileId
                + ",@UDVID=MFI_99AF0F1B8D68461F859BFEF5795C805C,INSP_ITEM_NAME=" + inspItemName + ",INSP_ORDER_ID="
                + inspOrderId + ",INSP_STEP_ID=" + inspStepId + ",ITEM_ID=" + itemId + ",COMP_ITEM_ID="
                + StringUtils.defaultIfEmpty(compItemId, "") + ",SERIAL_FLAG=" + serialflag + ",COMP_SERIAL_FLAG="
                + compSerialFlag + ",COMP_LOT_FLAG=" + compLotFlag + ",INSP_ITEM_ID=" + inspectionItemId
                + ",INSP_ITEM_COUNT=" + inspectionItemCount + ",INSP_ITEM_SEQ_NO=" + inspItemSequenceNumber
                + ",SLOT_ID=" + slotIdList + ",CONCATED_UNIT=" + concatedUnitList + ",DISPLAY_NAME=" + displayName
                + ",NOTES=" + wrapUtils.wrapValue(notes) + ",CALLED_FROM=" + calledFrom + "))";
        event.launchTool(command);
    }

}
