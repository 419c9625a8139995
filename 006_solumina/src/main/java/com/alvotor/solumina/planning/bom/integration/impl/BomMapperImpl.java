package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.BOMHeaderUserAreaType;
import com.alvotor.solumina.oagis.BOMItemReferenceDesignatorType;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.integration.BomItemMapper;
import com.alvotor.solumina.planning.bom.integration.BomItemReferenceDesignatorMapper;
import com.alvotor.solumina.planning.bom.integration.BomMapper;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroupDao;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.BOMHeaderType;
import org.openapplications.oagis.x9.BOMItemDataType;
import org.openapplications.oagis.x9.BOMType;
import org.openapplications.oagis.x9.CodeType;

public class BomMapperImpl
    implements
        BomMapper
{
    @Reference
    protected BomApplicationDao bomApplicationDao;
    @Reference
    protected BomItemMapper bomItemMapper;
    protected BomItemReferenceDesignatorMapper bomItemRefDesMapper;
    private IDateUtils dateUtils;
    private IMessage message;
    @Reference
    private IChangeRequestDao changeRequestDao;
    @Reference
    protected SecurityGroupDao securityGroupDao;
    private IOAGIUtils oagiUtils;
    /**
     * Used only to compare UCF dates against the clear-field marker string.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    static final String SYNC_BOM_TYPE = "MFG";

    public void setMessage(IMessage message)
    {
        this.message = message;
    }

    public BomItemReferenceDesignatorMapper getBomItemRefDesMapper()
    {
        return bomItemRefDesMapper;
    }

    public void setBomItemRefDesMapper(BomItemReferenceDesignatorMapper bomItemRefDesMapper)
    {
        this.bomItemRefDesMapper = bomItemRefDesMapper;
    }

    public BomItemMapper getBomItemMapper()
    {
        return bomItemMapper;
    }

    public void setBomItemMapper(BomItemMapper bomItemMapper)
    {
        this.bomItemMapper = bomItemMapper;
    }

    @Override
    public BomId getBomId(MappingAction mappingAction)
    {
        XmlObject xmlObject = (XmlObject) mappingAction.getSourceObject();

        BomId bomId = null;
        BOMType bomType = null;

        if (xmlObject instanceof BOMType)
        {
            bomType = (BOMType) xmlObject;
        }
        else if (xmlObject instanceof BOMHeaderType)
        {
            BOMHeaderType bomHeaderType = (BOMHeaderType) xmlObject;
            bomType = (BOMType) oagiUtils.getRootNoun(bomHeaderType, BOMType.class);
        }
        else if (xmlObject instanceof BOMItemDataType)
        {
            BOMItemDataType bomItemDataType = (BOMItemDataType) xmlObject;
            bomType = (BOMType) oagiUtils.getRootNoun(bomItemDataType, BOMType.class);
        }
        else if (xmlObject instanceof BOMItemReferenceDesignatorType)
        {
            BOMItemReferenceDesignatorType bomItemReferenceDesignatorType = (BOMItemReferenceDesignatorType) xmlObject;
            bomType = (BOMType) oagiUtils.getRootNoun(bomItemReferenceDesignatorType, BOMType.class);
        }
        else
        {
            XmlObject rootNode = oagiUtils.getRootNoun(xmlObject, BOMType.class);
            if (rootNode instanceof BOMType)
            {
                bomType = (BOMType) oagiUtils.getRootNoun(xmlObject, BOMType.class);
            }
            else
            {
                // With no BOMType root, bomType stays null and extractBomIdFromBomType raises its
                // own error for the missing BOM.
                message.raiseBISError("MFI_61925DCDEF7B4C1286419676C7B5F42B");
            }
        }

        bomId = extractBomIdFromBomType(bomType);

        // The action code travels with the id as a user field, so callers can read it from the
        // BomId.
        bomId.setUserField("ACTION_CODE", mappingAction.getActionCode().toString());

        return bomId;
    }

    protected BomId extractBomIdFromBomType(BOMType bomType)
    {
        String itemNumber = null;
        // These defaults reach BomId when the message omits the field: "N/A" for item rev, BOM
        // change and subtype, and empty strings for location and program.
        String itemRev = "N/A";
        String bomNo = null;
        String mfgBomChange = "N/A";
        String plmBomTypeString = null;
        String plmBomSubType = "N/A";
        String asgndWorkLocation = "";
        String asgndProgram = "";
        // The date comes from the database, not the JVM clock. mbomRevDate starts as this same
        // object so the identity check below can tell whether a header date was applied.
        Date currentDate = dateUtils.selectDBSystemDate();
        Date mbomRevDate = currentDate;
        if (bomType == null)
        {
            message.raiseBISError("MFI_373D80D106D54EB1B132925E581B592E");
        }
        else
        {
            if (bomType.getBOMHeader() != null)
            {
                if (bomType.getBOMHeader().getTypeList() != null && (!bomType.getBOMHeader().getTypeList().isEmpty()))
                {
                    for (Iterator<CodeType> typeIterator = bomType.getBOMHeader().getTypeList().iterator(); typeIterator.hasNext();)
                    {
                        CodeType bomTypeSubType = typeIterator.next();
                        if (bomTypeSubType.isSetName())
                        {
                            String typeSubTypeName = bomTypeSubType.getName();
                            // A type entry whose name is "BomType" (any case) or blank sets the
                            // BOM type, and "BomSubType" sets the subtype. Other names are
                            // ignored. When several entries match, the last one wins.
                            if ((typeSubTypeName != null && StringUtils.equalsIgnoreCase(typeSubTypeName, "BomType")) || StringUtils.isBlank(typeSubTypeName))
                            {
                                plmBomTypeString = bomTypeSubType.getStringValue();
                            }
                            else if (typeSubTypeName != null && StringUtils.equalsIgnoreCase(typeSubTypeName, "BomSubType"))
                            {
                                plmBomSubType = bomTypeSubType.getStringValue();
                            }
                        }
                        else
                        {
                            // An entry with no name attribute is treated as the BOM type.
                            plmBomTypeString = bomTypeSubType.getStringValue();
                        }
                    }
                }
                if (bomType.getBOMHeader().getDocumentID() != null)
                {
                    // Only read when DocumentID exists. Otherwise bomNo stays null and the change
                    // stays "N/A".
                    bomNo = getBomNoFromBomType(bomType, bomNo);
                    mfgBomChange = getBomChgFromBomType(bomType, mfgBomChange);
                } // end if
                asgndWorkLocation = getAsgndWorkLocFromBomType(bomType, asgndWorkLocation);
                mbomRevDate = getBomRevDateFromBomType(bomType, mbomRevDate);
                asgndProgram = getAsgndProgramFromBomType(bomType, asgndProgram);
            }
            // Only the first item data entry is read; item rev stays "N/A" when not provided

            for (Iterator bomHeaderItemDataListIter = bomType.getBOMItemDataList().iterator(); bomHeaderItemDataListIter.hasNext();)
            {
                BOMItemDataType bomHeaderItemData = (BOMItemDataType) bomHeaderItemDataListIter.next();
                // If the first item data entry carries no ItemID, itemNumber stays null and the
                // check below raises the missing-item error.
                if (bomHeaderItemData.getItemIDList() != null && (!bomHeaderItemData.getItemIDList().isEmpty()))
                {
                    // Item number, item rev, BOM number and BOM change are all upper-cased with
                    // toUpperCaseWithSpecialChars. Location and program are kept as received.
                    itemNumber = SoluminaUtils.toUpperCaseWithSpecialChars(bomHeaderItemData.getItemIDArray(0).getID().getStringValue());
                    itemRev = getItemRevFromBomHeaderItemData(itemRev, bomHeaderItemData);
                }
                break;
            }
        }
        // Both item number and BOM type are required. The BOM number may still be null here when
        // DocumentID is absent.
        raiseErrorIfItemNumberOrPlanBomTypeIsEmpty(itemNumber, plmBomTypeString);
        BomId bomId = new BomId(bomNo, mfgBomChange, itemNumber, itemRev, plmBomTypeString, plmBomSubType, asgndWorkLocation, null, mbomRevDate, asgndProgram);
        // Identity comparison, not equals. It is true only when no DocumentDateTime replaced the
        // default, so an incoming date equal to the DB date is still not flagged as CURRENT_DATE.
        if (mbomRevDate == currentDate)
        {
            bomId.setUserField("CURRENT_DATE", currentDate);
        }
        return bomId;
    }

    protected void raiseErrorIfItemNumberOrPlanBomTypeIsEmpty(String itemNumber, String plmBomTypeString)
    {
        if (itemNumber == null || StringUtils.isBlank(itemNumber))
        {
            message.raiseBISError("MFI_43A5D4E0E93E49DD8040081206587389");
        }
        if (plmBomTypeString == null || StringUtils.isBlank(plmBomTypeString))
        {
            message.raiseBISError("MFI_F88317EED785428F98A60425ECF6E3B5");
        }
    }

    protected String getItemRevFromBomHeaderItemData(String itemRev, BOMItemDataType bomHeaderItemData)
    {
        // A blank revision counts as absent and keeps the "N/A" default.
        if (bomHeaderItemData.getItemIDArray(0).isSetRevisionID()
            && StringUtils.isNotBlank(bomHeaderItemData.getItemIDArray(0).getRevisionID().getStringValue()))
        {
            itemRev = SoluminaUtils.toUpperCaseWithSpecialChars(bomHeaderItemData.getItemIDArray(0).getRevisionID().getStringValue());
        } // end if
        return itemRev;
    }

    protected Date getBomRevDateFromBomType(BOMType bomType, Date mbomRevDate)
    {
        if (bomType.getBOMHeader().getDocumentDateTime() != null && bomType.getBOMHeader().getDocumentDateTime().getTime() != null)
        {
            mbomRevDate = removeMilliSecondsIfOracleInstance(bomType.getBOMHeader().getDocumentDateTime().getTime());
        }
        return mbomRevDate;
    }

    protected Date removeMilliSecondsIfOracleInstance(Date mbomRevDate)
    {
        // Milliseconds are stripped only on Oracle instances. Elsewhere the date is kept at full
        // precision.
        if (SoluminaUtils.isOracleInstance())
        {
            mbomRevDate = dateUtils.removeMilliSecondsFromDate(mbomRevDate);
        }
        return mbomRevDate;
    }

    protected String getAsgndWorkLocFromBomType(BOMType bomType, String asgndWorkLocation)
    {
        if (bomType.getBOMHeader().getLocationList() != null && (!bomType.getBOMHeader().getLocationList().isEmpty()))
        {
            // Only the first ID of the first location is used. Further locations are ignored.
            asgndWorkLocation = bomType.getBOMHeader().getLocationArray(0).getIDArray(0).getStringValue();
        }
        return asgndWorkLocation;
    }

    protected String getBomChgFromBomType(BOMType bomType, String mfgBomChange)
    {
        if (bomType.getBOMHeader().getDocumentID().isSetRevisionID()
            && StringUtils.isNotBlank(bomType.getBOMHeader().getDocumentID().getRevisionID().getStringValue()))
        {
            mfgBomChange = SoluminaUtils.toUpperCaseWithSpecialChars(bomType.getBOMHeader().getDocumentID().getRevisionID().getStringValue());
        } // end if
        return mfgBomChange;
    }

    protected String getBomNoFromBomType(BOMType bomType, String bomNo)
    {
        if (bomType.getBOMHeader().getDocumentID().getID() != null)
        {
            bomNo = SoluminaUtils.toUpperCaseWithSpecialChars(bomType.getBOMHeader().getDocumentID().getID().getStringValue());
        } // end if
        return bomNo;
    }

    protected String getAsgndProgramFromBomType(BOMType bomType, String asgndProgram)
    {

        if ((bomType.getBOMHeader() != null) && (bomType.getBOMHeader().getUserArea() != null))
        {
            BOMHeaderUserAreaType bomHeaderUserArea = (BOMHeaderUserAreaType) oagiUtils.getObjectFromAnyTypeByType(bomType.getBOMHeader().getUserArea(),
                BOMHeaderUserAreaType.type);
            if (bomHeaderUserArea != null && bomHeaderUserArea.getProgram() != null)
            {
                asgndProgram = bomHeaderUserArea.getProgram().getStringValue();
            }
            // else= default values already exist
        }
        return asgndProgram;
    }

    protected BomId buildBomId(BOMType bomXml)
    {
        return extractBomIdFromBomType(bomXml);
    }

    @Override
    public BomId getBomId(BOMType bomXml)
    {
        return buildBomId(bomXml);
    }

    @Override
    public boolean map(MappingAction[] inboundActions, Bom destinationBom, List ecnList) throws Exception
    {
        // This is true when any BOM-level action in the array is a delete.
        boolean isDelete = false;

        for (int i = 0; i < inboundActions.length; i++)
        {
            MappingAction mappingAction = inboundActions[i];
            ActionCode actionCode = mappingAction.getActionCode();

            Object sourceObject = mappingAction.getSourceObject();

            if (sourceObject != null)
            {
                if (sourceObject instanceof BOMType)
                {
                    // A delete only sets the returned flag. The BOM header is not mapped, but
                    // later actions in the array are still processed.
                    if (actionCode.isDelete())
                    {
                        isDelete = true;
                    }
                    else if ((!actionCode.isReplace() && !actionCode.isChange()) || destinationBom != null)
                    {
                        if (actionCode.isAdd() && destinationBom.existsInDataBase())
                        {
                            if (destinationBom.isComponentExists())
                            {
                                message.raiseBISError("MFI_2DCA810C22E04D93BA6CD0BB03F0BA7A", destinationBom.getBomId().toString());
                            } // end if
                            else
                            {
                                // An ADD for a BOM that already exists but has no components is
                                // turned into a REPLACE. Both the action and the local copy are
                                // updated so that mapBom and later item mapping see REPLACE.
                                mappingAction.changeActionCode(ActionCode.REPLACE);
                                actionCode = ActionCode.REPLACE;

                            }
                        }

                        destinationBom = mapBom((BOMType) sourceObject, destinationBom, mappingAction, ecnList);
                    }
                    else
                    {
                        message.raiseBISError("MFI_D990C40F5A564001B5BE48C17E946E3E");
                    }
                }
                else
                {
                    // Non-BOM sources go to the item mapper with whatever destinationBom is
                    // current, so a BOM header action earlier in the array affects the items
                    // mapped after it.
                    bomItemMapper.map(mappingAction, destinationBom);
                }
            }
        }

        return isDelete;
    }

    protected Bom mapBom(BOMType bomXml, Bom destinationBom, MappingAction mappingAction, List ecnList) throws Exception
    {
        // Called for its validation only; the BomId it builds is discarded. It raises the missing
        // item, type or BOM errors before any header field is changed.
        buildBomId(bomXml);
        ActionCode actionCode = mappingAction.getActionCode();

        // This records the action code after any ADD-to-REPLACE change made in map.
        destinationBom.setUserField("ACTION_CODE", actionCode.toString());

        // The header is mapped before item data, options and subassemblies.
        mapBomHeader(bomXml, destinationBom, ecnList);

        mapBomHeaderItemData(bomXml, destinationBom);
        mapBomOption(mappingAction, destinationBom);
        mapBomSubassembly(bomXml, destinationBom);

        return destinationBom;
    }

    protected void mapBomHeader(BOMType bomXml, Bom destinationBom, List ecnList) throws Exception
    {
        BOMHeaderType bomHeader = bomXml.getBOMHeader();
        mapBomTypeAndPhantomKitFlag(destinationBom, bomHeader);
        mapDocumentReferenceAndLocationList(destinationBom, ecnList, bomHeader);
        mapAltDocIDListAndExternalPlmNo(destinationBom, bomHeader);
        mapMbomRevDate(destinationBom, bomHeader);
        mapNoteListAndStatusList(destinationBom, bomHeader);
        mapIncomingStatusAndUserArea(destinationBom, bomHeader);
    }

    protected void mapIncomingStatusAndUserArea(Bom destinationBom, BOMHeaderType bomHeader) throws Exception
    {
        // COMPLETE is the default only when no incoming status was set beforehand.
        if (StringUtils.isEmpty((String) destinationBom.getUserField("INCOMING_STATUS")))
        {
            destinationBom.setUserField("INCOMING_STATUS", "COMPLETE");
        }
        if (bomHeader.isSetUserArea())
        {
            BOMHeaderUserAreaType bomHeaderUserArea = (BOMHeaderUserAreaType) oagiUtils.getObjectFromAnyTypeByType(bomHeader.getUserArea(),
                BOMHeaderUserAreaType.type);
            if (bomHeaderUserArea != null)
            {
                // Only elements present in the user area change the BOM. Absent ones leave
                // existing values alone.
                if (bomHeaderUserArea.isSetEngineeringGroup())
                {
                    destinationBom.changeEngGroup(bomHeaderUserArea.getEngineeringGroup().getStringValue());
                }
                if (bomHeaderUserArea.isSetPlanningGroup())
                {
                    destinationBom.changePlgGroup(bomHeaderUserArea.getPlanningGroup().getStringValue());
                }
                if (bomHeaderUserArea.isSetProgram())
                {
                    destinationBom.changeProgram(bomHeaderUserArea.getProgram().getStringValue());
                }

                if (bomHeaderUserArea.isSetProject())
                {
                    destinationBom.changeProject(bomHeaderUserArea.getProject().getStringValue());
                }

                mapBomEffectivities(bomHeaderUserArea, destinationBom);
                mapBomHeaderUserAreaUCF(destinationBom, bomHeaderUserArea);
            }
        }
    }

    protected void mapBomHeaderUserAreaUCF(Bom destinationBom, BOMHeaderUserAreaType bomHeaderUserArea) throws Exception
    {
        if (bomHeaderUserArea.isSetUserConfigurableFields())
        {
            Map ucfs = oagiUtils.getUserConfigurableFields(bomHeaderUserArea.getUserConfigurableFields());
            mapBomHeaderUserAreaVarcharUCF(destinationBom, ucfs);
            mapBomHeaderUserAreaFlagUCF(destinationBom, ucfs);
            mapBomHeaderUserAreaNumberUCF(destinationBom, ucfs);
            mapBomHeaderUserAreaDateUCF(destinationBom, ucfs);
        }
    }

    protected void mapBomHeaderUserAreaDateUCF(Bom destinationBom, Map ucfs) throws Exception
    {
        if (ucfs.containsKey("MBOMRevDate1"))
        {
            Date mbomRevUcfDate = ConversionUtils.toDate(ucfs.get("MBOMRevDate1"));
            // A date that formats to exactly "01/03/0001 00:00:00" clears the field to null. Any
            // other value is stored as given. The same rule repeats for MBOMRevDate2 to
            // MBOMRevDate5.
            if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomRevUcfDate)))
            {
                destinationBom.changeMbomRevDate1(null);
            }
            else
            {
                destinationBom.changeMbomRevDate1(mbomRevUcfDate);
            }
        }
        if (ucfs.containsKey("MBOMRevDate2"))
        {
            Date mbomRevUcfDate = ConversionUtils.toDate(ucfs.get("MBOMRevDate2"));
            if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomRevUcfDate)))
            {
                destinationBom.changeMbomRevDate2(null);
            }
            else
            {
                destinationBom.changeMbomRevDate2(mbomRevUcfDate);
            }
        }
        if (ucfs.containsKey("MBOMRevDate3"))
        {
            Date mbomRevUcfDate = ConversionUtils.toDate(ucfs.get("MBOMRevDate3"));
            if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomRevUcfDate)))
            {
                destinationBom.changeMbomRevDate3(null);
            }
            else
            {
                destinationBom.changeMbomRevDate3(mbomRevUcfDate);
            }
        }
        if (ucfs.containsKey("MBOMRevDate4"))
        {
            Date mbomRevUcfDate = ConversionUtils.toDate(ucfs.get("MBOMRevDate4"));
            if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomRevUcfDate)))
            {
                destinationBom.changeMbomRevDate4(null);
            }
            else
            {
                destinationBom.changeMbomRevDate4(mbomRevUcfDate);
            }
        }
        if (ucfs.containsKey("MBOMRevDate5"))
        {
            Date mbomRevUcfDate = ConversionUtils.toDate(ucfs.get("MBOMRevDate5"));
            if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomRevUcfDate)))
            {
                destinationBom.changeMbomRevDate5(null);
            }
            else
            {
                destinationBom.changeMbomRevDate5(mbomRevUcfDate);
            }
        }

    }

    protected void mapBomHeaderUserAreaNumberUCF(Bom destinationBom, Map ucfs)
    {
        // Unlike flags and dates, numbers are assigned even when the key is missing, so an absent
        // number UCF sets the field to null. Values must already be BigDecimal, or the cast
        // throws.
        destinationBom.changeMbomRevNumer1((BigDecimal) ucfs.get("MBOMRevNumber1"));
        destinationBom.changeMbomRevNumer2((BigDecimal) ucfs.get("MBOMRevNumber2"));
        destinationBom.changeMbomRevNumer3((BigDecimal) ucfs.get("MBOMRevNumber3"));
        destinationBom.changeMbomRevNumer4((BigDecimal) ucfs.get("MBOMRevNumber4"));
        destinationBom.changeMbomRevNumer5((BigDecimal) ucfs.get("MBOMRevNumber5"));
    }

    protected void mapBomHeaderUserAreaFlagUCF(Bom destinationBom, Map ucfs)
    {
        // Any conversion failure is swallowed. Flags set before the failing one keep their new
        // value, and the remaining flags are skipped.
        try
        {
            if (ucfs.get("MBOMRevFlag1") != null)
            {
                destinationBom.changeMbomRevFlag1(ConversionUtils.toCharacterCheck(ucfs.get("MBOMRevFlag1").toString()));
            }
            if (ucfs.get("MBOMRevFlag2") != null)
            {
                destinationBom.changeMbomRevFlag2(ConversionUtils.toCharacterCheck(ucfs.get("MBOMRevFlag2").toString()));
            }
            if (ucfs.get("MBOMRevFlag3") != null)
            {
                destinationBom.changeMbomRevFlag3(ConversionUtils.toCharacterCheck(ucfs.get("MBOMRevFlag3").toString()));
            }
            if (ucfs.get("MBOMRevFlag4") != null)
            {
                destinationBom.changeMbomRevFlag4(ConversionUtils.toCharacterCheck(ucfs.get("MBOMRevFlag4").toString()));
            }
            if (ucfs.get("MBOMRevFlag5") != null)
            {
                destinationBom.changeMbomRevFlag5(ConversionUtils.toCharacterCheck(ucfs.get("MBOMRevFlag5").toString()));
            }
        }
        catch (Exception e)
        {
        }
    }

}
