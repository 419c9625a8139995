package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.BOMItemDataUserAreaType;
import com.alvotor.solumina.oagis.BOMLineNoUserAreaType;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomLine;
import com.alvotor.solumina.planning.bom.BomLineId;
import com.alvotor.solumina.planning.bom.impl.BomImpl;
import com.alvotor.solumina.planning.bom.impl.BomLineImpl;
import com.alvotor.solumina.planning.bom.integration.BomItemMapper;
import com.alvotor.solumina.planning.bom.integration.BomMapper;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.BOMHeaderType;
import org.openapplications.oagis.x9.BOMItemDataType;
import org.openapplications.oagis.x9.BOMOptionType;
import org.openapplications.oagis.x9.BOMType;
import org.openapplications.oagis.x9.DateTimeType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.PropertyType;
import org.openapplications.oagis.x9.SequencedCodeType;
import org.openapplications.oagis.x9.SequencedCodesType;
import org.openapplications.oagis.x9.SpecificationType;
import org.openapplications.oagis.x9.SyncBOMDocument;

public class BomMapperImpl implements BomMapper {

    @Reference
    protected BomItemMapper bomItemMapper;

    private IMessage message;

    @Reference
    private IChangeRequestDao changeRequestDao;

    private IOAGIUtils oagiUtils;

    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

    protected void mapBomHeaderItemDataSpecificationUOMAndVisualLink(Bom destinationBom, SpecificationType spec) {
        // Property names match case-insensitively, and names other than UOM and VisualLink are
        // ignored. If a name repeats, the last value wins.
        if (spec.getPropertyList() != null && !spec.getPropertyList().isEmpty()) {
            Iterator properties = spec.getPropertyList().iterator();
            while (properties.hasNext()) {
                PropertyType property = (PropertyType) properties.next();
                // Properties without a NameValue are skipped.
                if (property.isSetNameValue()) {
                    String propertyName = property.getNameValue().getName();
                    String propertyNameValue = property.getNameValue().getStringValue();
                    if (StringUtils.equalsIgnoreCase(propertyName,"UOM")) {
                        String itemUom = propertyNameValue;
                        destinationBom.changeItemUom(itemUom);
                    } else if (StringUtils.equalsIgnoreCase(propertyName, "VisualLink")) {
                        String visualFileLink = propertyNameValue;
                        destinationBom.changeVisualFileLink(visualFileLink);
                    }

                }
            }
        }
    }

    protected void mapBomHeaderItemDataClassification(Bom destinationBom, BOMItemDataType bomHeaderItemData) {
        String itemSubType = destinationBom.getItemSubtype();
        // ITEM_TYPE falls back to PART when the BOM has none. It is written back even when no
        // classification is present.
        String itemType = (destinationBom.getUserField("ITEM_TYPE") != null) ? destinationBom.getUserField("ITEM_TYPE").toString() : "PART";
        if(bomHeaderItemData.getClassificationList() != null && !bomHeaderItemData.getClassificationList().isEmpty()){
            // Only the first classification is read. Sequence 1 sets the subtype and sequence 2
            // sets the item type, and any other sequence is ignored. When a sequence repeats, the
            // last code wins.
            SequencedCodesType sequencedCodeArray = bomHeaderItemData.getClassificationArray(0).getCodes();

            for (int i = 0; i < sequencedCodeArray.sizeOfCodeArray(); i++) {
                SequencedCodeType sequencedCode = sequencedCodeArray.getCodeArray(i);
                if (sequencedCode.isSetSequence()) {
                    if (sequencedCode.getSequence().intValue() == 1) {
                        itemSubType = sequencedCode.getStringValue();
                    } else if (sequencedCode.getSequence().intValue() == 2) {
                        // An empty type code resets the item type to PART instead of clearing it.
                        itemType = (StringUtils.isNotEmpty(sequencedCode.getStringValue())) ?  sequencedCode.getStringValue() : "PART";
                    }
                }
            }
        }

        // The subtype is always written back and may become empty or null when the sequence-1 code
        // has no value.
        destinationBom.changeItemSubtype(itemSubType);
        destinationBom.setUserField("ITEM_TYPE", itemType);
    }

    protected void mapBomHeaderItemDataItemId(Bom destinationBom, BOMItemDataType bomHeaderItemData) {
        String itemNumber = null;
        // The revision defaults to N/A when the first item ID has no revision or only a blank one.
        String itemRev = "N/A";
        if (bomHeaderItemData.getItemIDList() != null && !bomHeaderItemData.getItemIDList().isEmpty()) {
            if (bomHeaderItemData.getItemIDArray(0).getID() != null) {
                itemNumber = SoluminaUtils.toUpperCaseWithSpecialChars(
                        bomHeaderItemData.getItemIDArray(0).getID().getStringValue());
            }
            if (bomHeaderItemData.getItemIDArray(0).isSetRevisionID() &&
                    StringUtils.isNotBlank(bomHeaderItemData.getItemIDArray(0).getRevisionID().getStringValue())) {
                itemRev = SoluminaUtils.toUpperCaseWithSpecialChars(
                        bomHeaderItemData.getItemIDArray(0).getRevisionID().getStringValue());
            }
            // The part ID is replaced whenever an item ID exists, even if its ID element is
            // missing and itemNumber stays null. With no item IDs, the part ID is left untouched.
            destinationBom.getBomId().setPartId(new ItemId(itemNumber, itemRev));
        }
    }

    public void mapBomOption(MappingAction mappingAction, Bom destinationBom) throws Exception {
        Object sourceObject = mappingAction.getSourceObject();

        // A null source object leaves destinationBom unchanged.
        if (sourceObject != null) {
            BOMType bomXml = (BOMType) sourceObject;
            List bomOptionList = bomXml.getBOMOptionList();

            Iterator bomOptionListIter = bomOptionList.iterator();

            while (bomOptionListIter.hasNext()) {
                BOMOptionType bomOption = (BOMOptionType) bomOptionListIter.next();
                String lineNo = null;
                BomLine bomLine = null;
                String bomLineNumber = null;

                // An option with no ID or an empty ID creates no BomLine. Its items are still
                // mapped, with a null lineNo.
                if (bomOption.isSetID() && StringUtils.isNotEmpty(bomOption.getID().getStringValue())) {
                    lineNo = bomOption.getID().getStringValue();
                    String lineDescription = null;
                    if (bomOption.isSetName()) {
                        lineDescription = bomOption.getName().getStringValue();
                    }
                    bomLine = new BomLineImpl(new BomLineId(destinationBom.getBomId().getBomNo(),
                            destinationBom.getBomId().getMfgBomChg(), lineNo));
                    bomLine.changeLineDescription(lineDescription);
                    bomLine.changeLineNo(lineNo);
                    destinationBom.addBomLineToBom(bomLine);
                    // The position flag is turned on once any option carries an ID and is never
                    // turned back off here.
                    destinationBom.changePositionFlag(true);
                    bomLineNumber = bomOption.getID().getStringValue();
                }

                List bomItemDataList = bomOption.getBOMItemDataList();
                // These user fields are reset for each option before its items are mapped, so the
                // item mapper never sees values left over from the previous option. BOM_LINE_NO is
                // null for an option without an ID.
                destinationBom.setUserField("COMPONENT_UNIT_TYPE", null);
                //Save bom line No for bomLineNumber
                destinationBom.setUserField("BOM_LINE_NO", bomLineNumber);

                Iterator bomItemDataListIter = bomItemDataList.iterator();

                while (bomItemDataListIter.hasNext()) {
                    BOMItemDataType bomItemData = (BOMItemDataType) bomItemDataListIter.next();
                    bomItemMapper.mapBomItem(bomItemData, destinationBom, mappingAction.getActionCode(), lineNo);

                    BOMItemDataUserAreaType bomItemDataUserArea =
                            (BOMItemDataUserAreaType) oagiUtils.getObjectFromAnyTypeByType(bomItemData.getUserArea(),
                                    BOMItemDataUserAreaType.type);

                    if (bomItemDataUserArea != null) {
                        BOMLineNoUserAreaType bomLineNoUserArea = bomItemDataUserArea.getBOMLineNoUserArea();

                        if (bomLineNoUserArea != null) {
                            // Every item under one option writes to the same bomLine. Later items
                            // overwrite the string, number and date fields set by earlier ones.
                            mapBomOptionUcfs(bomLine, bomLineNoUserArea);
                        }
                    }
                }
                if (bomOption.isSetUserArea()) {
                    BOMItemDataUserAreaType userArea = (BOMItemDataUserAreaType) bomOption.getUserArea();
                }
            }
        }
    }

    private void mapBomOptionUcfs(BomLine bomLine, BOMLineNoUserAreaType bomLineNoUserArea) throws Exception {
        Map bomLineUcfs = oagiUtils.getUserConfigurableFields(bomLineNoUserArea.getUserConfigurableFields());
        // String and number fields are always overwritten, and a missing key sets the field to
        // null. A value of the wrong type in the map fails the cast.
        bomLine.setUcfBomLineNoOrigVch1((String) bomLineUcfs.get("BOMLineNoVarChar1"));
        bomLine.setUcfBomLineNoOrigVch2((String) bomLineUcfs.get("BOMLineNoVarChar2"));
        bomLine.setUcfBomLineNoOrigVch3((String) bomLineUcfs.get("BOMLineNoVarChar3"));
        bomLine.setUcfBomLineNoOrigVch4((String) bomLineUcfs.get("BOMLineNoVarChar4"));
        bomLine.setUcfBomLineNoOrigVch5((String) bomLineUcfs.get("BOMLineNoVarChar5"));
        bomLine.setUcfBomLineNoOrigVch6((String) bomLineUcfs.get("BOMLineNoVarChar6"));
        bomLine.setUcfBomLineNoOrigVch7((String) bomLineUcfs.get("BOMLineNoVarChar7"));
        bomLine.setUcfBomLineNoOrigVch8((String) bomLineUcfs.get("BOMLineNoVarChar8"));
        bomLine.setUcfBomLineNoOrigVch9((String) bomLineUcfs.get("BOMLineNoVarChar9"));
        bomLine.setUcfBomLineNoOrigVch10((String) bomLineUcfs.get("BOMLineNoVarChar10"));
        bomLine.setUcfBomLineNoOrigVch11((String) bomLineUcfs.get("BOMLineNoVarChar11"));
        bomLine.setUcfBomLineNoOrigVch12((String) bomLineUcfs.get("BOMLineNoVarChar12"));
        bomLine.setUcfBomLineNoOrigVch13((String) bomLineUcfs.get("BOMLineNoVarChar13"));
        bomLine.setUcfBomLineNoOrigVch14((String) bomLineUcfs.get("BOMLineNoVarChar14"));
        bomLine.setUcfBomLineNoOrigVch15((String) bomLineUcfs.get("BOMLineNoVarChar15"));
        bomLine.setUcfBomLineNoOrigNum1((BigDecimal) bomLineUcfs.get("BOMLineNoNumber1"));
        bomLine.setUcfBomLineNoOrigNum2((BigDecimal) bomLineUcfs.get("BOMLineNoNumber2"));
        bomLine.setUcfBomLineNoOrigNum3((BigDecimal) bomLineUcfs.get("BOMLineNoNumber3"));
        bomLine.setUcfBomLineNoOrigNum4((BigDecimal) bomLineUcfs.get("BOMLineNoNumber4"));
        bomLine.setUcfBomLineNoOrigNum5((BigDecimal) bomLineUcfs.get("BOMLineNoNumber5"));
        // A date of 01/03/0001 00:00:00 is treated as an empty date
        if (bomLineUcfs.containsKey("BOMLineNoDate1")) {
            Date mbomDate = ConversionUtils.toDate(bomLineUcfs.get("BOMLineNoDate1"));
            // The date is formatted in the JVM default time zone, so only a value that renders as
            // exactly this second in that zone is cleared. Any other value, including other times
            // on the same day, is kept.
            if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomDate))) {
                bomLine.setUcfBomLineNoOrigDate1(null);
            } else {
                // This stores the raw map value rather than the converted mbomDate, so the entry
                // must already be a Date or the cast throws.
                bomLine.setUcfBomLineNoOrigDate1((Date) bomLineUcfs.get("BOMLineNoDate1"));
            }
        }
        if (bomLineUcfs.containsKey("BOMLineNoDate2")) {
            Date mbomDate = ConversionUtils.toDate(bomLineUcfs.get("BOMLineNoDate2"));
            if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomDate))) {
                bomLine.setUcfBomLineNoOrigDate2(null);
            } else {
                bomLine.setUcfBomLineNoOrigDate2((Date) bomLineUcfs.get("BOMLineNoDate2"));
            }
        }
        if (bomLineUcfs.containsKey("BOMLineNoDate3")) {
            Date mbomDate = ConversionUtils.toDate(bomLineUcfs.get("BOMLineNoDate3"));
            if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomDate))) {
                bomLine.setUcfBomLineNoOrigDate3(null);
            } else {
                bomLine.setUcfBomLineNoOrigDate3((Date) bomLineUcfs.get("BOMLineNoDate3"));
            }
        }
        if (bomLineUcfs.containsKey("BOMLineNoDate4")) {
            Date mbomDate = ConversionUtils.toDate(bomLineUcfs.get("BOMLineNoDate4"));
            if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomDate))) {
                bomLine.setUcfBomLineNoOrigDate4(null);
            } else {
                bomLine.setUcfBomLineNoOrigDate4((Date) bomLineUcfs.get("BOMLineNoDate4"));
            }
        }
        if (bomLineUcfs.containsKey("BOMLineNoDate5")) {
            Date mbomDate = ConversionUtils.toDate(bomLineUcfs.get("BOMLineNoDate5"));
            if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomDate))) {
                bomLine.setUcfBomLineNoOrigDate5(null);
            } else {
                bomLine.setUcfBomLineNoOrigDate5((Date) bomLineUcfs.get("BOMLineNoDate5"));
            }
        }
        // Flags are set only when a value is present, so an absent flag keeps whatever the line
        // already held. String and number fields, by contrast, are cleared.
        if (bomLineUcfs.get("BOMLineNoFlag1") != null)
            bomLine.setUcfBomLineNoOrigFlag1(ConversionUtils.toCharacterCheck(bomLineUcfs.get("BOMLineNoFlag1").toString()));
        if (bomLineUcfs.get("BOMLineNoFlag2") != null)
            bomLine.setUcfBomLineNoOrigFlag2(ConversionUtils.toCharacterCheck(bomLineUcfs.get("BOMLineNoFlag2").toString()));
        if (bomLineUcfs.get("BOMLineNoFlag3") != null)
            bomLine.setUcfBomLineNoOrigFlag3(ConversionUtils.toCharacterCheck(bomLineUcfs.get("BOMLineNoFlag3").toString()));
        if (bomLineUcfs.get("BOMLineNoFlag4") != null)
            bomLine.setUcfBomLineNoOrigFlag4(ConversionUtils.toCharacterCheck(bomLineUcfs.get("BOMLineNoFlag4").toString()));
        if (bomLineUcfs.get("BOMLineNoFlag5") != null)
            bomLine.setUcfBomLineNoOrigFlag5(ConversionUtils.toCharacterCheck(bomLineUcfs.get("BOMLineNoFlag5").toString()));
    }

    @Override
    public void map(MappingAction[] outboundActions, SyncBOMDocument destinationDocument) {

        for (int i = 0; i < outboundActions.length; i++) {
            MappingAction mbomAction = outboundActions[i];
            ActionCode actionCode = mbomAction.getActionCode();
            Bom bom = (Bom) mbomAction.getSourceObject();
            if (bom == null) {
                message.raiseBISError("MFI_D73DC9A4C37F48109C626D5711E06075");
            }

            setActionCode(actionCode, bom, destinationDocument);

            // Every action writes into the first BOM element, so the document must already contain
            // one. Each pass adds another header to it.
            BOMType bomType = destinationDocument.getSyncBOM().getDataArea().getBOMArray(0);

            // The source object must be a BomImpl, or this cast throws.
            MfgBomRev mfgBomRev = ((BomImpl) bom).getMfgBomRev();

            mapOutboundMBomHeader(bomType, mfgBomRev);

            mapOutboundMBomItemType(bomType, mfgBomRev);

            mapOutboundMBomOptionType(bomType, mfgBomRev);

            // Delete actions still carry the header, item type and option data, but no BOMItemData
            // entries.
            if (!actionCode.isDelete()) {
                BomItem[] bomItermArray = bom.getBomItems();

                for (int k = 0; k < bomItermArray.length; k++) {
                    BOMItemDataType bomItemDataType = bomType.addNewBOMItemData();
                    bomItemMapper.mapBOMItemType(bomItemDataType, bomItermArray[k]);
                }
            }
        }
    }

    protected void setActionCode(ActionCode actionCode, Bom bom, SyncBOMDocument destinationDocument) {
        // The expression selects the BOM by the header DocumentID ID. mapOutboundMBomHeader writes
        // that ID only when bomNo is non-empty.
        String actionEx = "/SyncBOM/DataArea/BOM[BOMHeader/DocumentID[ID='" + bom.getBomId().getBomNo()  + "']]";
        ActionExpressionType actionExpression =
                destinationDocument.getSyncBOM().getDataArea().getSync().getActionCriteriaArray(0).addNewActionExpression();
        actionExpression.setActionCode(actionCode.toString());
        actionExpression.setStringValue(actionEx);
    }

    public void mapOutboundMBomHeader(BOMType bomType, MfgBomRev mfgBomRev) {
        BOMHeaderType bomHeaderType = bomType.addNewBOMHeader();

        // The DocumentID is written only when bomNo is non-empty. The revision is copied as is and
        // may be null.
        if (StringUtils.isNotEmpty(mfgBomRev.getBomNo())) {
            DocumentIDType documentIdType = bomHeaderType.addNewDocumentID();
            documentIdType.setAgencyRole("PLM");
            documentIdType.addNewID().setStringValue(mfgBomRev.getBomNo());//bomNo
            documentIdType.addNewRevisionID().setStringValue(mfgBomRev.getMfgBomChg());//revision
        }

        if (StringUtils.isNotEmpty(mfgBomRev.getExternalPlmNo())) {
            DocumentIDType altDocumentId = bomHeaderType.addNewAlternateDocumentID();
            altDocumentId.setAgencyRole("PLM");
            altDocumentId.addNewID().setStringValue(mfgBomRev.getExternalPlmNo());//externalPlmNo
        }

        Date revisionDate = mfgBomRev.getMbomRevDate();//revisionDate
        if (revisionDate != null) {
            DateTimeType revisionDateTime = oagiUtils.dateToDateTimeType(revisionDate);
            bomHeaderType.xsetDocumentDateTime(revisionDateTime);
        }

        if (StringUtils.isNotEmpty(mfgBomRev.getComments())) {
            bomHeaderType.addNewNote().setStringValue(mfgBomRev.getComments());
        }
        mapOutboundMBomDocumentReferences(mfgBomRev, bomHeaderType);

        mapOutboundMBomHeaderAttachements(bomHeaderType, mfgBomRev);

        // A UsageDescription is always emitted. It is PHANTOM only when the flag is Y, and an
        // empty string for any other value or for null.
        if (mfgBomRev.getPhantomKitFlag() != null) {
            String phantomKitFlag = mfgBomRev.getPhantomKitFlag().toString();
            if (SoluminaUtils.stringEquals(phantomKitFlag, "Y")) {
                bomHeaderType.addNewUsageDescription().setStringValue("PHANTOM");
            } else {
                bomHeaderType.addNewUsageDescription().setStringValue("");
            }
        } else {
            bomHeaderType.addNewUsageDescription().setStringValue("");
        }

        if (StringUtils.isNotEmpty(mfgBomRev.getBomType())) {
            bomHeaderType.addNewType().setStringValue(mfgBomRev.getBomType());
        }

        // The location is written only when a work location definition exists and it has a
        // non-empty code.
        if (mfgBomRev.getWorkLocDef() != null && !StringUtils.isEmpty(mfgBomRev.getWorkLocDef().getWorkLoc())) {
            LocationType location = bomHeaderType.addNewLocation();
            location.addNewID().setStringValue(mfgBomRev.getWorkLocDef().getWorkLoc());
        }

        mapOutboundMBomHeaderUserArea(mfgBomRev, bomHeaderType);
    }

    private void mapOutboundMBomDocumentReferences(MfgBomRev mfgBomRev, BOMHeaderType bomHeaderType) {
        String bomId = mfgBomRev.getBomId();
        String itemId = mfgBomRev.getItemId();
        // Every filter apart from the item and BOM IDs is left null.
        List changesAssociatedList = changeRequestDao.selectChangesAssociated(itemId, bomId, null, null,  null,  null, null, null, null,  null,  null,  null,  null, null );
        for (int i = 0; i < changesAssociatedList.size(); i++) {
            // One reference is added per associated change row, even when both CHANGE_NO and
            // CHANGE_TYPE are empty. In that case the reference holds only its type.
            DocumentReferenceType documentRef = bomHeaderType. addNewDocumentReference();

            documentRef.setType2("ChangeRecordReference");
            Map row = (Map) changesAssociatedList.get(i);
            String docId = (String) row.get("CHANGE_NO");
            String docType = (String) row.get("CHANGE_TYPE");
            if (StringUtils.isNotEmpty(docId)) {
                documentRef.addNewDocumentID().addNewID().setStringValue(docId);
            }
            if (StringUtils.isNotEmpty(docType)) {
                documentRef.addNewType().setStringValue(docType);
            }
        }
    }
}
