package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.oagi.OAGIToSolumina;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.multimedia.MultimediaObjectImpl;
import com.alvotor.solumina.oagis.BOMHeaderUserAreaType;
import com.alvotor.solumina.oagis.EffectivitySpecificationType;
import com.alvotor.solumina.oagis.EffectivityType;
import com.alvotor.solumina.oagis.RangeType;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomEff;
import com.alvotor.solumina.planning.bom.BomEffId;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemId;
import com.alvotor.solumina.planning.bom.impl.BomEffImpl;
import com.alvotor.solumina.planning.bom.impl.BomImpl;
import com.alvotor.solumina.planning.bom.integration.BomMapper;
import com.alvotor.solumina.planning.ecn.ChangeRequestID;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.planning.ecn.impl.EngineeringChangeRequestImpl;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.IssuingAgencyDef;
import com.alvotor.solumina.sffnd.domain.SecurityGroupDef;
import com.alvotor.solumina.sfpl.domain.MfgBomRevSecGrp;
import com.alvotor.solumina.sfpl.domain.MfgBomRevSecGrpId;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.openapplications.oagis.x9.BOMHeaderType;
import org.openapplications.oagis.x9.BOMItemDataType;
import org.openapplications.oagis.x9.BOMReferenceBaseType;
import org.openapplications.oagis.x9.BOMType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.SpecificationType;
import org.openapplications.oagis.x9.StatusType;
import org.openapplications.oagis.x9.TimePeriodType;

/*
 * Mapping methods that copy BOM header data, effectivities, subassemblies, item data
 * and security groups from the incoming BOM document onto the destination BOM.
 */
public class BomMapperImpl implements BomMapper {
    private IMessage message;
    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        protected void mapBomHeaderUserAreaVarcharUCF(Bom destinationBom, Map ucfs) {
        // A key missing from ucfs passes null to the matching change method. Text1 to Text3 go to
        // the VarChar255 fields and Text4 to Text5 to the VarChar4000 fields.
        destinationBom.changeMbomRevVarChar1((String) ucfs.get("MBOMRevVarChar1"));
        destinationBom.changeMbomRevVarChar2((String) ucfs.get("MBOMRevVarChar2"));
        destinationBom.changeMbomRevVarChar3((String) ucfs.get("MBOMRevVarChar3"));
        destinationBom.changeMbomRevVarChar4((String) ucfs.get("MBOMRevVarChar4"));
        destinationBom.changeMbomRevVarChar5((String) ucfs.get("MBOMRevVarChar5"));
        destinationBom.changeMbomRevVarChar6((String) ucfs.get("MBOMRevVarChar6"));
        destinationBom.changeMbomRevVarChar7((String) ucfs.get("MBOMRevVarChar7"));
        destinationBom.changeMbomRevVarChar8((String) ucfs.get("MBOMRevVarChar8"));
        destinationBom.changeMbomRevVarChar9((String) ucfs.get("MBOMRevVarChar9"));
        destinationBom.changeMbomRevVarChar10((String) ucfs.get("MBOMRevVarChar10"));
        destinationBom.changeMbomRevVarChar11((String) ucfs.get("MBOMRevVarChar11"));
        destinationBom.changeMbomRevVarChar12((String) ucfs.get("MBOMRevVarChar12"));
        destinationBom.changeMbomRevVarChar13((String) ucfs.get("MBOMRevVarChar13"));
        destinationBom.changeMbomRevVarChar14((String) ucfs.get("MBOMRevVarChar14"));
        destinationBom.changeMbomRevVarChar15((String) ucfs.get("MBOMRevVarChar15"));
       
        destinationBom.changeMbomRevVarChar2551((String) ucfs.get("MBOMRevText1"));
        destinationBom.changeMbomRevVarChar2552((String) ucfs.get("MBOMRevText2"));
        destinationBom.changeMbomRevVarChar2553((String) ucfs.get("MBOMRevText3"));
        
        destinationBom.changeMbomRevVarChar40001((String) ucfs.get("MBOMRevText4"));
        destinationBom.changeMbomRevVarChar40002((String) ucfs.get("MBOMRevText5"));
    }

    protected void mapNoteListAndStatusList(Bom destinationBom, BOMHeaderType bomHeader) { 
        //Note List
        if(bomHeader.getNoteList() != null && !bomHeader.getNoteList().isEmpty()) {
            // Only the first note becomes the comments.
            destinationBom.changeComments(bomHeader.getNoteArray(0).getStringValue());
        }
 
        //Status List
        if (bomHeader.getStatusList() != null && !bomHeader.getStatusList().isEmpty()) {
            // Only the first status is read, and the codes are compared ignoring case. An absent
            // or empty code leaves the obsolete flag and INCOMING_STATUS unchanged.
            StatusType statusType = (StatusType) bomHeader.getStatusList().get(0);
            if (statusType.isSetCode() && StringUtils.isNotEmpty(statusType.getCode().getStringValue())) {
                if ("IN PROCESS".equalsIgnoreCase(statusType.getCode().getStringValue())) {                  
                    destinationBom.changeObsoleteRecordFlag(Boolean.FALSE);
                    destinationBom.setUserField("INCOMING_STATUS", "IN PROCESS");
                } else if ("COMPLETE".equalsIgnoreCase(statusType.getCode().getStringValue())) {                  
                    destinationBom.changeObsoleteRecordFlag(Boolean.FALSE);
                    destinationBom.setUserField("INCOMING_STATUS", "COMPLETE");
                } else if ("Obsolete".equalsIgnoreCase(statusType.getCode().getStringValue())) {
                    destinationBom.changeObsoleteRecordFlag(Boolean.TRUE);
                    destinationBom.setUserField("INCOMING_STATUS", "Obsolete");
                } else {
                    // Any other code raises a BIS error that carries the incoming code and the
                    // three accepted codes in upper case.
                    message.raiseBISError("MFI_417BA500FE3649818465E012BB874485", destinationBom.getBomId().getBomNo(),
                            statusType.getCode().getStringValue(), "IN PROCESS".toUpperCase(), "COMPLETE".toUpperCase(), "Obsolete".toUpperCase());
                }
            }      
        }    
    }
    
    protected void mapMbomRevDate(Bom destinationBom, BOMHeaderType bomHeader) throws Exception {
        Date mbomRevDate = null;
        
        // A CURRENT_DATE user field on the BOM id takes precedence over the document date. When it
        // is unset, the header must carry a document date.
        if (destinationBom.getBomId().getUserField("CURRENT_DATE") != null) {
            mbomRevDate = ConversionUtils.toDate(destinationBom.getBomId().getUserField("CURRENT_DATE"));            
        } else {
            mbomRevDate = removeMilliSecondsIfOracleInstance(bomHeader.getDocumentDateTime().getTime());
        }
        destinationBom.changeMbomRevDate(mbomRevDate);
        // The same date goes on both the BOM and its id so the two stay consistent.
        destinationBom.getBomId().setMbomRevDate(mbomRevDate);
    }
    
    protected void mapAltDocIDListAndExternalPlmNo(Bom destinationBom, BOMHeaderType bomHeader) {
        if(bomHeader.getAlternateDocumentIDList() != null && !bomHeader.getAlternateDocumentIDList().isEmpty()) {
            // Only the first alternate document ID is used.
            destinationBom.changeExternalPlmNo(bomHeader.getAlternateDocumentIDArray(0).getID().getStringValue());
        }
        // The fallback joins the number and change with no separator, for example A100 and B give
        // A100B.
        if (StringUtils.isBlank(destinationBom.getExternalPlmNo())) {
            //Without an alternate document ID, externalPlmNo is set to <bomNo><mfgBomChg>
            destinationBom.changeExternalPlmNo(destinationBom.getBomId().getBomNo() + destinationBom.getBomId().getMfgBomChg());
        }
    }

    protected void mapBomTypeAndPhantomKitFlag(Bom destinationBom, BOMHeaderType bomHeader) {
        //BOM Type List
        if(bomHeader.getTypeList() != null && !bomHeader.getTypeList().isEmpty()) {
            // Only the presence of a type list matters; its content is not read. The BOM keeps the
            // type already on its id, and without a list it defaults to MBOM.
            destinationBom.changeBomType(destinationBom.getBomId().getBomType());
        } else {
            destinationBom.changeBomType("Mbom".toUpperCase());
        }
        //Usage Description
        setPhantomKitFlagFromUsageDescription(destinationBom, bomHeader);
    }

    protected void setPhantomKitFlagFromUsageDescription(Bom destinationBom, BOMHeaderType bomHeader) {
        if (bomHeader.getUsageDescription() != null) {
            String phantomKitFlag = bomHeader.getUsageDescription().getStringValue();
            // PHANTOM, True or Y, in any case, sets the flag to Y. Every other value, including a
            // missing description, sets it to N.
            if (!StringUtils.equalsIgnoreCase(phantomKitFlag, "PHANTOM") &&
                    !StringUtils.equalsIgnoreCase(phantomKitFlag, "True") &&
                    !StringUtils.equalsIgnoreCase(phantomKitFlag, "Y")) {
                destinationBom.changePhantomKitFlag('N');
            } else {
                destinationBom.changePhantomKitFlag('Y');
            }
        } else {
            destinationBom.changePhantomKitFlag('N');
        }
    }

    protected void mapDocumentReferenceAndLocationList(Bom destinationBom, List ecnList, BOMHeaderType bomHeader) {
        //Document Reference List
        List ecnDocsList = bomHeader.getDocumentReferenceList();                
        // ChangeRequest references are appended to the caller's ecnList, and PTC references become
        // related documents. References of any other type are ignored.
        if(ecnDocsList != null && ecnDocsList.size() > 0) {
            List<MultimediaObject> multimediaObjectList = new ArrayList<>();
            for (int i = 0; i<ecnDocsList.size(); i++) {
                DocumentReferenceType docRefType = (DocumentReferenceType) ecnDocsList.get(i);
                String docType = docRefType.getType2();
                if (SoluminaUtils.stringEquals(docType, "ChangeRequest")) {                    
                    String changeNo = docRefType.getDocumentID().getID().getStringValue();
                    String changeType = "";
                    if (docRefType.getType() != null) {
                        changeType = docRefType.getType().getStringValue();
                    }
                    if (StringUtils.isEmpty(changeType)) {
                        // A change request with an absent or empty type is treated as ECN.
                        changeType = "ECN";
                    }
                    ChangeRequestID changeRequestID = new ChangeRequestID(changeNo);
                    EngineeringChangeRequest ecn = new EngineeringChangeRequestImpl(changeRequestID);
                    ecn.changeChangeType(changeType);
                    ecnList.add(ecn);
                } else if (SoluminaUtils.stringEquals(docType, "PTC")) {
                    // A PTC reference without a document ID is dropped, while its revision is
                    // optional.
                    if (docRefType.isSetDocumentID()) {
                        MultimediaObject multimediaObject = new MultimediaObjectImpl();
                        multimediaObject.changeObjectType("PTC");
                        multimediaObject.changeObjectTag(docRefType.getDocumentID().getID().getStringValue());
                        if (docRefType.getDocumentID().isSetRevisionID()) {
                            multimediaObject.changeObjectVer(docRefType.getDocumentID().getRevisionID().getStringValue());
                        }
                        multimediaObjectList.add(multimediaObject);
                    }
                }
            }
            // The related documents are replaced only when at least one PTC reference was found;
            // otherwise the existing ones are kept.
            if(!multimediaObjectList.isEmpty()) {
                destinationBom.changeBomRelatedDocuments(multimediaObjectList);
            }
        }
        //Location List
        if(bomHeader.getLocationList() != null && !bomHeader.getLocationList().isEmpty()) {
            // Only the first ID of the first location is used.
            destinationBom.changeWorkLoc(bomHeader.getLocationArray(0).getIDArray(0).getStringValue());
        }
    }

    protected void mapBomEffectivities(BOMHeaderUserAreaType bomHeaderUserArea, Bom destinationBom) {
        
        List effList = bomHeaderUserArea.getEffectivityList();
        Iterator effListIterator = effList.iterator();
        while(effListIterator.hasNext()){
            EffectivityType eff = (EffectivityType)effListIterator.next();
            List effSpecList = eff.getEffectivitySpecificationList();
            Iterator effSpecListIter = effSpecList.iterator();
            while(effSpecListIter.hasNext()){
            // One BomEff is created per effectivity specification. It is keyed by the BOM number
            // and change, with the other id parts left null.
            BomEff bomEff = new BomEffImpl(new BomEffId(destinationBom.getBomId().getBomNo(), 
                    destinationBom.getBomId().getMfgBomChg(), null, null));
            EffectivitySpecificationType effSpec = (EffectivitySpecificationType) effSpecListIter.next();
            setFromThruEffectivityToBomEffObjectBasedOnType(bomEff, effSpec);
            destinationBom.addBomEffToBom(bomEff);
            }
            
        }

    }
    
    /**
     * Every range in one specification writes into the same BomEff, so the last range's bounds
     * win. A bound missing from a later range keeps the value an earlier range set.
     */
    protected void setFromThruEffectivityToBomEffObjectBasedOnType(BomEff bomEff, EffectivitySpecificationType effSpec) {
        if (effSpec.isSetEffectivityType()) {
            List effRangeList = effSpec.getEffectiveRangeList();
            Iterator effRangeListIter = effRangeList.iterator();
            while (effRangeListIter.hasNext()) {
                RangeType effRange = (RangeType) effRangeListIter.next();
                bomEff.changeBomEffType(effSpec.getEffectivityType());
                String effFrom = null;
                String effThru = null;
                if (effRange.isSetStartIdentifier()) {
                    effFrom = effRange.getStartIdentifier().getStringValue();
                    bomEff.changeBomEffFrom(effFrom);
                }
                if (effRange.isSetEndIdentifier()) {
                    effThru = effRange.getEndIdentifier().getStringValue();
                    bomEff.changeBomEffThru(effThru);
                }
            }
        } else {
            // Without an effectivity type, the specification is read as date ranges and the type
            // is forced to DATE. If there are no time periods, the type stays unset.
            List effTimePeriodList = effSpec.getEffectiveTimePeriodList();
            Iterator effTimePeriodListIter = effTimePeriodList.iterator();
            while (effTimePeriodListIter.hasNext()) {
                TimePeriodType effTimePeriod = (TimePeriodType) effTimePeriodListIter.next();
                bomEff.changeBomEffType("DATE");
                Date effFromDate = null;
                Date effThruDate = null;
                if (effTimePeriod.isSetStartDateTime()) {
                    effFromDate = effTimePeriod.getStartDateTime().getTime();
                    bomEff.changeBomEffFromDate(effFromDate);
                }
                if (effTimePeriod.isSetEndDateTime()) {
                    effThruDate = effTimePeriod.getEndDateTime().getTime();
                    bomEff.changeBomEffThruDate(effThruDate);
                }
            }
        }
    }

    /**
     * Maps the child BOM references of the incoming BOM to child BOMs of the destination BOM and links
     * the matching BOM items to them.
     */
    private void mapBomSubassembly(BOMType bomXml, Bom destinationBom) {
        // Does nothing when there is no BOM or no header.
        if (bomXml != null && bomXml.isSetBOMHeader()) {            
            BOMHeaderType bomHeaderType = bomXml.getBOMHeader();
            if (bomHeaderType.getChildBOMReferenceList() != null && !bomHeaderType.getChildBOMReferenceList().isEmpty()) {
                List<BOMReferenceBaseType> bomReferenceBaseTypeList = bomHeaderType.getChildBOMReferenceList();
                Iterator subassemblyBOMReferencesIterator = bomReferenceBaseTypeList.iterator();

                while (subassemblyBOMReferencesIterator.hasNext()) {
                    String subassemblyBomNo = null;
                    // Revisions default to N/A when they are absent or blank, so the ids built
                    // below never carry a null change or revision.
                    String subassemblyBomChg = "N/A";
                    String subassemblyItemNo = null;
                    String subassemblyItemRev = "N/A";

                    BOMReferenceBaseType bomReferenceBaseType = (BOMReferenceBaseType) subassemblyBOMReferencesIterator.next();

                        if (bomReferenceBaseType.isSetDocumentID()) {
                            if (StringUtils.isNotBlank(bomReferenceBaseType.getDocumentID().getID().getStringValue())) {
                                // The BOM number and change are upper-cased with
                                // SoluminaUtils.toUpperCaseWithSpecialChars.
                                subassemblyBomNo = SoluminaUtils.toUpperCaseWithSpecialChars(bomReferenceBaseType.getDocumentID().getID().getStringValue());
                            }

                            if (bomReferenceBaseType.getDocumentID().isSetRevisionID() 
                                    && StringUtils.isNotBlank(bomReferenceBaseType.getDocumentID().getRevisionID().getStringValue())) {
                                subassemblyBomChg = SoluminaUtils.toUpperCaseWithSpecialChars(bomReferenceBaseType.getDocumentID().getRevisionID().getStringValue());
                            }
                        }

                    if (bomReferenceBaseType.isSetItem()) {
                        // Only the first item ID of the reference is read.
                        if (bomReferenceBaseType.getItem().getItemIDArray(0) != null) {
                            if (StringUtils.isNotBlank(bomReferenceBaseType.getItem().getItemIDArray(0).getID().getStringValue())) {                                
                                subassemblyItemNo = SoluminaUtils.toUpperCaseWithSpecialChars(bomReferenceBaseType.getItem().getItemIDArray(0).getID().getStringValue());
                            }

                            if (bomReferenceBaseType.getItem().getItemIDArray(0).isSetRevisionID()
                                    && StringUtils.isNotBlank(bomReferenceBaseType.getItem().getItemIDArray(0).getRevisionID().getStringValue())) {
                                // Unlike the BOM number, BOM change and item number, the item
                                // revision keeps the case it arrived in.
                                subassemblyItemRev = bomReferenceBaseType.getItem().getItemIDArray(0).getRevisionID().getStringValue();
                            }
                        }
                    }

                    // A reference is linked only when it has both a BOM number and an item number.
                    // If it has neither, it is skipped; if it has only one, a BIS error is raised.
                    if (subassemblyBomNo != null && subassemblyItemNo != null) {
                        BomId subassemblyBomId = new BomId(subassemblyBomNo, subassemblyBomChg, subassemblyItemNo, subassemblyItemRev);
                        // Items are looked up by item number and revision alone; the BOM number
                        // and change parts are passed as N/A.
                        BomItemId bomItemId = new BomItemId("N/A", "N/A", subassemblyItemNo, subassemblyItemRev);
                        List bomItems = destinationBom.findItemsInBom(bomItemId);
                        // Only null is checked here, so an empty match list still adds the child
                        // BOM, just with no items pointed at it.
                        if (bomItems != null) {
                            BomImpl subassemblyBomImpl = new BomImpl(subassemblyBomId);
                            // The user field key is the item number followed by the revision, for
                            // example P100 and A give P100A.
                            subassemblyBomImpl.setUserField(subassemblyBomImpl.getBomId().getPartId().getItemNumber() + subassemblyBomImpl.getBomId().getPartId().getItemRevision(), "9_4");
                            destinationBom.addChildBomsToBom(subassemblyBomImpl);
                                //Point the matching items at the subassembly BOM
                                Iterator iter = bomItems.iterator();
                                while (iter.hasNext()) {
                                    BomItem bomItem = (BomItem) iter.next();
                                    if (bomItem != null)  {                                         
                                        // Matching items are changed in place through their id, so
                                        // they now point at the subassembly's BOM number and
                                        // change.
                                        bomItem.getBomItemId().setItemBomNo(subassemblyBomNo);
                                        bomItem.getBomItemId().setItemMfgBomChg(subassemblyBomChg);
                                    }
                                }
                            }
                    } else if (subassemblyBomNo == null && subassemblyItemNo == null) {
                        //neither BOM nor item given: nothing to map
                    } else {
                        message.raiseBISError("MFI_EF299725B91C412B9280BB0199B39165");
                    }
                }
            }
        }
    }

    protected void mapBomHeaderItemData(BOMType bomXml, Bom destinationBom) throws Exception {
        Iterator bomHeaderItemDataListIter = bomXml.getBOMItemDataList().iterator();
        while (bomHeaderItemDataListIter.hasNext()) {
            BOMItemDataType bomHeaderItemData = (BOMItemDataType) bomHeaderItemDataListIter.next();
            mapBomHeaderItemData(destinationBom, bomHeaderItemData);
        }
    }

    /**
     * The item id is mapped first, then the title, classification and specifications.
     */
    public void mapBomHeaderItemData(Bom destinationBom, BOMItemDataType bomHeaderItemData) throws Exception {
        mapBomHeaderItemDataItemId(destinationBom, bomHeaderItemData);
        mapBomHeaderItemDataItemTitle(destinationBom, bomHeaderItemData);
        mapBomHeaderItemDataClassification(destinationBom, bomHeaderItemData);
        mapBomHeaderItemDataSpecification(destinationBom, bomHeaderItemData);
    }

    protected void mapBomHeaderItemDataItemTitle(Bom destinationBom, BOMItemDataType bomHeaderItemData) {              
        String itemTitle = null;
        // Only the first description becomes the item title; without one, the title is left
        // unchanged.
        if (bomHeaderItemData.getDescriptionList() != null && !bomHeaderItemData.getDescriptionList().isEmpty()) {
            itemTitle = bomHeaderItemData.getDescriptionArray(0).getStringValue();
            destinationBom.changeItemTitle(itemTitle);
        }

    }

    protected void mapBomHeaderItemDataSpecification(Bom destinationBom, BOMItemDataType bomHeaderItemData) throws ParseException {
        // A specification with a non-empty type is mapped only when that type is SecurityGroups;
        // other typed ones are ignored. Untyped specifications go to the UOM and visual link
        // mapping.
        Iterator specifications = bomHeaderItemData.getSpecificationList().iterator();
        List securityGrpList = new ArrayList();
        while (specifications.hasNext()) {
            SpecificationType spec = (SpecificationType) specifications.next();
            if (spec.isSetType() && !StringUtils.isEmpty(spec.getType())) {
                if (StringUtils.equalsIgnoreCase(spec.getType(), "SecurityGroups")) {
                    mapBomHeaderItemDataSpecificationSecurityGroup(destinationBom, spec);
                }

            } else {
                mapBomHeaderItemDataSpecificationUOMAndVisualLink(destinationBom, spec);

            }
        }
    }

    protected void mapBomHeaderItemDataSpecificationSecurityGroup(Bom destinationBom, SpecificationType spec) throws ParseException {
        // Only the first description, issuing agency and expiration date are used, and they are
        // applied to every security group in this specification.
        List<String> securityGroups = OAGIToSolumina.getPropertyValueFromSpecification(spec, "SecurityGroup");
        List<String> securityGroupDescription = OAGIToSolumina.getPropertyValueFromSpecification(spec, "SecurityGroupDescription");
        List<String> securityGroupIssuingAgency = OAGIToSolumina.getPropertyValueFromSpecification(spec, "SecurityGroupIssuingAgency");
        List<String> securityGroupExpirationDate = OAGIToSolumina.getPropertyValueFromSpecification(spec, "SecurityGroupExpirationDate");

        if (securityGroups != null && !securityGroups.isEmpty()) {
            Iterator properties = securityGroups.iterator();

            while (properties.hasNext()) {
                String securityGroup = (String) properties.next();
                // Empty security group names are skipped.
                if (StringUtils.isNotEmpty(securityGroup)) {
                    MfgBomRevSecGrp bomSecurityGroup = new MfgBomRevSecGrp();
                    SecurityGroupDef securityGroupDef = new SecurityGroupDef();
                    securityGroupDef.setSecurityGroup(securityGroup);
                    // The id uses the BOM number and group only, with no change level.
                    MfgBomRevSecGrpId id = new MfgBomRevSecGrpId(destinationBom.getBomId().getBomNo(), securityGroup);
                    bomSecurityGroup.setId(id);

                    if (!securityGroupDescription.isEmpty()) {
                        securityGroupDef.setSecurityGroupDesc(securityGroupDescription.get(0));
                    }

                    if (!securityGroupIssuingAgency.isEmpty()) {
                        IssuingAgencyDef issuingAgencyDef = new IssuingAgencyDef();
                        issuingAgencyDef.setIssuingAgency(securityGroupIssuingAgency.get(0));
                        securityGroupDef.setIssuingAgencyDef(issuingAgencyDef);
                    }

                    if (!securityGroupExpirationDate.isEmpty()) {
                        // Expiration dates are parsed as yyyy-MM-dd, not with the field's pattern.
                        // A value in any other form throws ParseException out of the whole
                        // mapping.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        Date expirationDate = formatter.parse(securityGroupExpirationDate.get(0));
                        securityGroupDef.setExpirationDate(expirationDate);
                    }
                    bomSecurityGroup.setSecurityGroupDef(securityGroupDef);
                    destinationBom.addBomSecurityGroupToBom(bomSecurityGroup);

                }
            }
        }        
    }

}
