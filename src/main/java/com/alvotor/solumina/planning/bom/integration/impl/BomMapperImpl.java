/*
 * Converts manufacturing bill-of-materials data between OAGIS SyncBOM XML, read and written
 * through XMLBeans types, and the Solumina Bom domain model, in both directions. Inbound, getBomId
 * derives the BomId key from the enclosing BOMType element. map(MappingAction[], Bom, List) then
 * walks the actions: BOMType actions pass through mapBom (header, header item data, options,
 * subassemblies), other source objects go to bomItemMapper, and change requests named in the
 * header are appended to the caller's list. Outbound, map(MappingAction[], SyncBOMDocument) reads
 * the MfgBomRev behind each BomImpl and appends header, item, option and component elements to the
 * document, with BOM items written by bomItemMapper. Steps pass values to each other through user
 * fields on the Bom and its BomId, such as ACTION_CODE, CURRENT_DATE, INCOMING_STATUS, ITEM_TYPE
 * and BOM_LINE_NO, and validation failures go out through IMessage.raiseBISError.
 */
package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.admin.bis.BISAdminUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.oagi.OAGIToSolumina;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.multimedia.MultimediaObjectImpl;
import com.alvotor.solumina.oagis.AlternateItemType;
import com.alvotor.solumina.oagis.AttachmentUserAreaDocument;
import com.alvotor.solumina.oagis.AttachmentUserAreaType;
import com.alvotor.solumina.oagis.BOMHeaderUserAreaDocument;
import com.alvotor.solumina.oagis.BOMHeaderUserAreaType;
import com.alvotor.solumina.oagis.BOMItemDataUserAreaDocument;
import com.alvotor.solumina.oagis.BOMItemDataUserAreaType;
import com.alvotor.solumina.oagis.BOMItemReferenceDesignatorType;
import com.alvotor.solumina.oagis.BOMLineNoUserAreaType;
import com.alvotor.solumina.oagis.EffectivitySpecificationType;
import com.alvotor.solumina.oagis.EffectivityType;
import com.alvotor.solumina.oagis.RangeType;
import com.alvotor.solumina.oagis.UserConfigurableDateTimeType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.oagis.UserConfigurableIdentifierType;
import com.alvotor.solumina.oagis.UserConfigurableNumberType;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomEff;
import com.alvotor.solumina.planning.bom.BomEffId;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemId;
import com.alvotor.solumina.planning.bom.BomLine;
import com.alvotor.solumina.planning.bom.BomLineId;
import com.alvotor.solumina.planning.bom.impl.BomEffImpl;
import com.alvotor.solumina.planning.bom.impl.BomImpl;
import com.alvotor.solumina.planning.bom.impl.BomLineImpl;
import com.alvotor.solumina.planning.bom.integration.BomItemMapper;
import com.alvotor.solumina.planning.bom.integration.BomItemReferenceDesignatorMapper;
import com.alvotor.solumina.planning.bom.integration.BomMapper;
import com.alvotor.solumina.planning.ecn.ChangeRequestID;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.planning.ecn.impl.EngineeringChangeRequestImpl;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.domain.IssuingAgencyDef;
import com.alvotor.solumina.sffnd.domain.ObjectClassification;
import com.alvotor.solumina.sffnd.domain.SecurityGroupDef;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomComp;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXref;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDes;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObject;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import com.alvotor.solumina.sfpl.domain.MfgBomRevEff;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNo;
import com.alvotor.solumina.sfpl.domain.MfgBomRevSecGrp;
import com.alvotor.solumina.sfpl.domain.MfgBomRevSecGrpId;
import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroupDao;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.BOMHeaderType;
import org.openapplications.oagis.x9.BOMItemDataType;
import org.openapplications.oagis.x9.BOMOptionType;
import org.openapplications.oagis.x9.BOMReferenceBaseType;
import org.openapplications.oagis.x9.BOMType;
import org.openapplications.oagis.x9.ClassificationBaseType;
import org.openapplications.oagis.x9.CodeType;
import org.openapplications.oagis.x9.DateTimeType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.ItemType;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.NameValuePairType;
import org.openapplications.oagis.x9.NoteType;
import org.openapplications.oagis.x9.OpenAttachmentType;
import org.openapplications.oagis.x9.PropertyType;
import org.openapplications.oagis.x9.QuantityType;
import org.openapplications.oagis.x9.SequencedCodeType;
import org.openapplications.oagis.x9.SequencedCodesType;
import org.openapplications.oagis.x9.SpecificationType;
import org.openapplications.oagis.x9.StatusType;
import org.openapplications.oagis.x9.SyncBOMDocument;
import org.openapplications.oagis.x9.TimePeriodType;

/**
 * The collaborators message, dateUtils and oagiUtils are assigned only through setters and have no
 * defaults, so they must be wired before the first mapping call; extractBomIdFromBomType
 * dereferences dateUtils on its first line. Apart from these collaborators and the shared
 * formatter, the class holds no per-message state; values that later steps need travel as user
 * fields on the Bom or its BomId.
 */
public class BomMapperImpl
    implements
        BomMapper
{

    /**
     * Used on the outbound path to load object classification rows for header attachments and the
     * ItemDescMasterAll of each alternate item; each lookup is one DAO call per attachment or
     * alternate.
     */
    @Reference
    protected BomApplicationDao bomApplicationDao;
    /**
     * Receives three kinds of work: inbound actions whose source is not a BOMType, each
     * BOMItemData found under an inbound BOMOption, and each BomItem written to an outbound
     * document.
     */
    @Reference
    protected BomItemMapper bomItemMapper;
    protected BomItemReferenceDesignatorMapper bomItemRefDesMapper;
    /**
     * Supplies the database system date used as the default revision date when the header carries
     * none, and strips milliseconds from dates when the database is Oracle.
     */
    private IDateUtils dateUtils;
    /**
     * Channel for validation errors; the inbound checks report through raiseBISError with a
     * message key and, for some keys, values such as the BOM number or the rejected status code.
     */
    private IMessage message;
    /**
     * Queried on the outbound path for the change records associated with a BOM's item and BOM
     * ids, which become DocumentReference elements.
     */
    @Reference
    private IChangeRequestDao changeRequestDao;
    @Reference
    protected SecurityGroupDao securityGroupDao;

    /**
     * Bridge to the XML layer: finds the root BOMType above a nested element, unwraps and wraps
     * typed user areas inside xs:any content, turns user-configurable field blocks into maps, and
     * builds DateTime and user-configurable field elements.
     */
    private IOAGIUtils oagiUtils;
    /**
     * Instance-level formatter shared by all calls; inbound UCF dates are formatted with it so
     * they can be compared as text with the sentinel timestamp that means the date is to be
     * cleared.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    static final String SYNC_BOM_TYPE = "MFG";

    /**
     * Must be set before any inbound mapping, since every validation branch in this class reports
     * through message.
     */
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

    /**
     * Accepts a source object that is either the BOM itself or an element nested under it, climbs
     * to the BOMType with oagiUtils.getRootNoun, and derives the key from it. The returned BomId
     * carries the action code as the ACTION_CODE user field so later steps know which action
     * produced the key.
     */
    @Override
    public BomId getBomId(MappingAction mappingAction)
    {
        XmlObject xmlObject = (XmlObject) mappingAction.getSourceObject();

        BomId bomId = null;
        BOMType bomType = null;

        // A BOMType source is used directly; header, item data and reference designator sources
        // are resolved to their enclosing BOMType, so one key serves every element of the same
        // BOM.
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
            // For any other element type the root is looked up once to test its type and again to
            // cast it; when the root is not a BOMType an error is raised, and if raiseBISError
            // returns, bomType stays null and extractBomIdFromBomType raises its own error for the
            // null input.
            XmlObject rootNode = oagiUtils.getRootNoun(xmlObject, BOMType.class);
            if (rootNode instanceof BOMType)
            {
                bomType = (BOMType) oagiUtils.getRootNoun(xmlObject, BOMType.class);
            }
            else
            {
                message.raiseBISError("MFI_61925DCDEF7B4C1286419676C7B5F42B");
            }
        }

        bomId = extractBomIdFromBomType(bomType);

        // Stored on the key rather than the Bom because the Bom may not exist yet when the key is
        // built; mapBom later writes the same field onto the Bom.
        bomId.setUserField("ACTION_CODE", mappingAction.getActionCode().toString());

        return bomId;
    }

    /**
     * Builds the key from the header and the first header item data entry. Defaults: item
     * revision, BOM change and subtype are "N/A", work location and program are empty, and the
     * revision date is the database system date. The type and item number are mandatory and
     * checked after all fields are read. When the header supplied no document date, the key
     * records CURRENT_DATE so mapMbomRevDate later reuses the same system date instead of reading
     * the header.
     */
    protected BomId extractBomIdFromBomType(BOMType bomType)
    {
        String itemNumber = null;
        String itemRev = "N/A";
        String bomNo = null;
        String mfgBomChange = "N/A";
        String plmBomTypeString = null;
        String plmBomSubType = "N/A";
        String asgndWorkLocation = "";
        String asgndProgram = "";
        // Read once; mbomRevDate starts as the same Date reference, which lets the identity test
        // before the return tell whether the header replaced it.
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
                    // Example: a type list of [no name attribute, "MBOM"] then [name "BomSubType",
                    // "KIT"] yields type MBOM and subtype KIT. Entries are processed in order and
                    // later matches overwrite earlier ones, so with two type entries the last one
                    // wins.
                    for (Iterator<CodeType> typeIterator = bomType.getBOMHeader().getTypeList().iterator(); typeIterator.hasNext();)
                    {
                        CodeType bomTypeSubType = typeIterator.next();
                        if (bomTypeSubType.isSetName())
                        {
                            String typeSubTypeName = bomTypeSubType.getName();
                            // A name of "BomType" in any letter case, or a blank name, marks the
                            // BOM type; "BomSubType" marks the subtype; entries with any other
                            // name are ignored.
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
                            // A code with no name attribute at all is also taken as the BOM type.
                            plmBomTypeString = bomTypeSubType.getStringValue();
                        }
                    }
                }
                // Without a DocumentID the BOM number stays null and the change stays "N/A"; work
                // location, date and program are still read below because they do not depend on
                // it.
                if (bomType.getBOMHeader().getDocumentID() != null)
                {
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
                if (bomHeaderItemData.getItemIDList() != null && (!bomHeaderItemData.getItemIDList().isEmpty()))
                {
                    // The first ItemID of the first entry gives the item number, passed through
                    // toUpperCaseWithSpecialChars; an ItemID list that is empty leaves the number
                    // null and the check below raises an error.
                    itemNumber = SoluminaUtils.toUpperCaseWithSpecialChars(bomHeaderItemData.getItemIDArray(0).getID().getStringValue());
                    itemRev = getItemRevFromBomHeaderItemData(itemRev, bomHeaderItemData);
                }
                break;
            }
        }
        // Runs after extraction even for a null bomType, in which case both values are still null.
        raiseErrorIfItemNumberOrPlanBomTypeIsEmpty(itemNumber, plmBomTypeString);
        BomId bomId = new BomId(bomNo, mfgBomChange, itemNumber, itemRev, plmBomTypeString, plmBomSubType, asgndWorkLocation, null, mbomRevDate, asgndProgram);
        // Reference comparison, not a value comparison: it is true only when no header date
        // replaced the default object, and then CURRENT_DATE is recorded on the key for
        // mapMbomRevDate to pick up.
        if (mbomRevDate == currentDate)
        {
            bomId.setUserField("CURRENT_DATE", currentDate);
        }
        return bomId;
    }

    /**
     * Both checks use isBlank, which already covers null, so null, empty and whitespace-only
     * values are rejected alike; the item number is checked before the BOM type.
     */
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

    /**
     * Returns the passed default unless the first ItemID has a RevisionID that is set and
     * non-blank, in which case its value passed through toUpperCaseWithSpecialChars is returned.
     * The caller only invokes this when the ItemID list is non-empty, which makes index 0 valid.
     */
    protected String getItemRevFromBomHeaderItemData(String itemRev, BOMItemDataType bomHeaderItemData)
    {
        if (bomHeaderItemData.getItemIDArray(0).isSetRevisionID()
            && StringUtils.isNotBlank(bomHeaderItemData.getItemIDArray(0).getRevisionID().getStringValue()))
        {
            itemRev = SoluminaUtils.toUpperCaseWithSpecialChars(bomHeaderItemData.getItemIDArray(0).getRevisionID().getStringValue());
        } // end if
        return itemRev;
    }

    /**
     * Keeps the passed default unless the header has a DocumentDateTime with a time value; the
     * caller has already checked that the header exists.
     */
    protected Date getBomRevDateFromBomType(BOMType bomType, Date mbomRevDate)
    {
        if (bomType.getBOMHeader().getDocumentDateTime() != null && bomType.getBOMHeader().getDocumentDateTime().getTime() != null)
        {
            mbomRevDate = removeMilliSecondsIfOracleInstance(bomType.getBOMHeader().getDocumentDateTime().getTime());
        }
        return mbomRevDate;
    }

    /**
     * Applied to dates entering the model from the header both here and in mapMbomRevDate, so the
     * key's date and the stored revision date are trimmed the same way; on non-Oracle databases
     * the date passes through unchanged.
     */
    protected Date removeMilliSecondsIfOracleInstance(Date mbomRevDate)
    {
        if (SoluminaUtils.isOracleInstance())
        {
            mbomRevDate = dateUtils.removeMilliSecondsFromDate(mbomRevDate);
        }
        return mbomRevDate;
    }

    /**
     * Takes the first ID of the first Location; a Location with no ID element would make
     * getIDArray(0) throw.
     */
    protected String getAsgndWorkLocFromBomType(BOMType bomType, String asgndWorkLocation)
    {
        if (bomType.getBOMHeader().getLocationList() != null && (!bomType.getBOMHeader().getLocationList().isEmpty()))
        {
            asgndWorkLocation = bomType.getBOMHeader().getLocationArray(0).getIDArray(0).getStringValue();
        }
        return asgndWorkLocation;
    }

    /**
     * The DocumentID RevisionID becomes the BOM change when set and non-blank; otherwise the
     * default passed in, "N/A" from the caller, is returned.
     */
    protected String getBomChgFromBomType(BOMType bomType, String mfgBomChange)
    {
        if (bomType.getBOMHeader().getDocumentID().isSetRevisionID()
            && StringUtils.isNotBlank(bomType.getBOMHeader().getDocumentID().getRevisionID().getStringValue()))
        {
            mfgBomChange = SoluminaUtils.toUpperCaseWithSpecialChars(bomType.getBOMHeader().getDocumentID().getRevisionID().getStringValue());
        } // end if
        return mfgBomChange;
    }

    /**
     * The DocumentID's ID value, passed through toUpperCaseWithSpecialChars, becomes the BOM
     * number; a missing ID returns the passed default, null from the caller.
     */
    protected String getBomNoFromBomType(BOMType bomType, String bomNo)
    {
        if (bomType.getBOMHeader().getDocumentID().getID() != null)
        {
            bomNo = SoluminaUtils.toUpperCaseWithSpecialChars(bomType.getBOMHeader().getDocumentID().getID().getStringValue());
        } // end if
        return bomNo;
    }

    /**
     * The header UserArea is xs:any content, so oagiUtils unwraps it as a BOMHeaderUserAreaType;
     * when it is absent or has no Program the passed default, an empty string, is returned.
     */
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

    /**
     * Single point through which both getBomId(BOMType) and mapBom derive a key, so a subclass
     * override changes key extraction on both paths.
     */
    protected BomId buildBomId(BOMType bomXml)
    {
        return extractBomIdFromBomType(bomXml);
    }

    @Override
    public BomId getBomId(BOMType bomXml)
    {
        return buildBomId(bomXml);
    }

    /**
     * Processes the actions in array order against one destination Bom and returns true when at
     * least one BOMType action was a delete; a delete only sets the flag and maps nothing. An add
     * against a BOM already in the database becomes a replace, unless the BOM already has
     * components, in which case an error is raised. Replace and change need an existing
     * destinationBom. Actions with a null source are skipped, and non-BOMType sources go to
     * bomItemMapper with the same destinationBom.
     */
    @Override
    public boolean map(MappingAction[] inboundActions, Bom destinationBom, List ecnList) throws Exception
    {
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
                                // Both the action and the local copy are switched, and mapBom
                                // reads the code back from mappingAction, so the ACTION_CODE user
                                // field and bomItemMapper both see REPLACE.
                                mappingAction.changeActionCode(ActionCode.REPLACE);
                                actionCode = ActionCode.REPLACE;

                            }
                        }

                        // mapBom returns the same Bom it was given, so later actions in the array
                        // keep working on the instance filled here.
                        destinationBom = mapBom((BOMType) sourceObject, destinationBom, mappingAction, ecnList);
                    }
                    else
                    {
                        message.raiseBISError("MFI_D990C40F5A564001B5BE48C17E946E3E");
                    }
                }
                else
                {
                    bomItemMapper.map(mappingAction, destinationBom);
                }
            }
        }

        return isDelete;
    }

    /**
     * The order of steps matters. The header goes first so the Bom has its type, date and status.
     * The header item data sets the part id on the key. The options then send their item data to
     * bomItemMapper. Subassemblies run last because mapBomSubassembly searches the Bom with
     * findItemsInBom for items that came from the options.
     */
    protected Bom mapBom(BOMType bomXml, Bom destinationBom, MappingAction mappingAction, List ecnList) throws Exception
    {
        // The returned key is not used here; the call re-runs extraction on the incoming BOM so
        // its validation errors for a missing item number or BOM type are raised before any field
        // is changed.
        buildBomId(bomXml);
        ActionCode actionCode = mappingAction.getActionCode();

        // Written before the header is mapped so the action code is on the Bom for all later steps
        // and for bomItemMapper.
        destinationBom.setUserField("ACTION_CODE", actionCode.toString());

        mapBomHeader(bomXml, destinationBom, ecnList);

        mapBomHeaderItemData(bomXml, destinationBom);
        mapBomOption(mappingAction, destinationBom);
        mapBomSubassembly(bomXml, destinationBom);

        return destinationBom;
    }

    /**
     * Each helper reads one part of the header and writes into destinationBom; apart from the
     * INCOMING_STATUS default, which yields to a value the status list has already set, the
     * helpers write disjoint fields.
     */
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

    /**
     * INCOMING_STATUS is defaulted to COMPLETE only when empty, so a value set by
     * mapNoteListAndStatusList, or left on the Bom by an earlier action in the same batch, is
     * kept. The user area then changes engineering group, planning group, program and project only
     * for elements that are present; absent elements leave the Bom's current values alone.
     */
    protected void mapIncomingStatusAndUserArea(Bom destinationBom, BOMHeaderType bomHeader) throws Exception
    {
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

                // Effectivities are added to the Bom rather than replacing it, so the Bom receives
                // one BomEff per specification found in this user area.
                mapBomEffectivities(bomHeaderUserArea, destinationBom);
                mapBomHeaderUserAreaUCF(destinationBom, bomHeaderUserArea);
            }
        }
    }

    /**
     * oagiUtils turns the user-configurable field block into a map keyed by field name such as
     * MBOMRevVarChar1. Text and number fields are set from map.get, so a name missing from the map
     * passes null to the change method, while flag and date fields change only when their name is
     * present.
     */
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

    /**
     * For each of MBOMRevDate1 to MBOMRevDate5 present in the map, the value is converted with
     * ConversionUtils.toDate and formatted with the shared formatter. When the text equals the
     * sentinel timestamp the field is set to null, meaning the sender asked for it to be cleared;
     * otherwise the date is stored. A name absent from the map leaves the field unchanged.
     */
    protected void mapBomHeaderUserAreaDateUCF(Bom destinationBom, Map ucfs) throws Exception
    {
        if (ucfs.containsKey("MBOMRevDate1"))
        {
            Date mbomRevUcfDate = ConversionUtils.toDate(ucfs.get("MBOMRevDate1"));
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

    /**
     * The casts require the map to hold BigDecimal values for these names, otherwise a
     * ClassCastException is thrown; absent names yield null, which is passed on.
     */
    protected void mapBomHeaderUserAreaNumberUCF(Bom destinationBom, Map ucfs)
    {
        destinationBom.changeMbomRevNumer1((BigDecimal) ucfs.get("MBOMRevNumber1"));
        destinationBom.changeMbomRevNumer2((BigDecimal) ucfs.get("MBOMRevNumber2"));
        destinationBom.changeMbomRevNumer3((BigDecimal) ucfs.get("MBOMRevNumber3"));
        destinationBom.changeMbomRevNumer4((BigDecimal) ucfs.get("MBOMRevNumber4"));
        destinationBom.changeMbomRevNumer5((BigDecimal) ucfs.get("MBOMRevNumber5"));
    }

    /**
     * Each flag that is present is converted from its string form with
     * ConversionUtils.toCharacterCheck before being stored; flags that are absent or null are not
     * touched.
     */
    protected void mapBomHeaderUserAreaFlagUCF(Bom destinationBom, Map ucfs)
    {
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

        /**
         * VarChar1 to VarChar15 map to the identically numbered fields, MBOMRevText1 to 3 go to
         * the VarChar255x fields and MBOMRevText4 and 5 to the VarChar4000x fields.
         * mapOutboundMBomHeaderUserAreaUcfFields uses the same pairing, so a field keeps its name
         * when it goes out and comes back in.
         */
        protected void mapBomHeaderUserAreaVarcharUCF(Bom destinationBom, Map ucfs) {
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

    /**
     * Only the first note and the first status are read. The status code is matched without regard
     * to case against three values: "IN PROCESS" and "COMPLETE" clear the obsolete flag, and
     * "Obsolete" sets it. INCOMING_STATUS receives the spelling from the code, so "complete" is
     * stored as "COMPLETE" and "OBSOLETE" as "Obsolete". Any other code, for example "Released",
     * raises an error listing the BOM number, the rejected code and the three accepted values in
     * upper case. An empty or unset code is ignored.
     */
    protected void mapNoteListAndStatusList(Bom destinationBom, BOMHeaderType bomHeader) { 
        //Note List
        if(bomHeader.getNoteList() != null && !bomHeader.getNoteList().isEmpty()) {
            destinationBom.changeComments(bomHeader.getNoteArray(0).getStringValue());
        }
 
        //Status List
        if (bomHeader.getStatusList() != null && !bomHeader.getStatusList().isEmpty()) {
            StatusType statusType = bomHeader.getStatusList().get(0);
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
                    message.raiseBISError("MFI_417BA500FE3649818465E012BB874485", destinationBom.getBomId().getBomNo(),
                            statusType.getCode().getStringValue(), "IN PROCESS".toUpperCase(), "COMPLETE".toUpperCase(), "Obsolete".toUpperCase());
                }
            }      
        }    
    }

    /**
     * Uses the system date recorded as CURRENT_DATE when the key was built without a header date,
     * otherwise the header's DocumentDateTime trimmed by removeMilliSecondsIfOracleInstance. The
     * result goes to both the Bom and its key, so the two agree. With no CURRENT_DATE the header
     * must carry a DocumentDateTime, which extractBomIdFromBomType arranges for keys it builds.
     */
    protected void mapMbomRevDate(Bom destinationBom, BOMHeaderType bomHeader) throws Exception {
        Date mbomRevDate = null;
        
        if (destinationBom.getBomId().getUserField("CURRENT_DATE") != null) {
            mbomRevDate = ConversionUtils.toDate(destinationBom.getBomId().getUserField("CURRENT_DATE"));            
        } else {
            mbomRevDate = removeMilliSecondsIfOracleInstance(bomHeader.getDocumentDateTime().getTime());
        }
        destinationBom.changeMbomRevDate(mbomRevDate);
        destinationBom.getBomId().setMbomRevDate(mbomRevDate);
    }

    /**
     * The first alternate document ID sets the external PLM number. If the Bom still has none
     * afterwards, the concatenation is used: for BOM number "B100" and change "N/A" the result is
     * "B100N/A".
     */
    protected void mapAltDocIDListAndExternalPlmNo(Bom destinationBom, BOMHeaderType bomHeader) {
        if(bomHeader.getAlternateDocumentIDList() != null && !bomHeader.getAlternateDocumentIDList().isEmpty()) {
            destinationBom.changeExternalPlmNo(bomHeader.getAlternateDocumentIDArray(0).getID().getStringValue());
        }
        if (StringUtils.isBlank(destinationBom.getExternalPlmNo())) {
            //Without an alternate document ID, externalPlmNo is set to <bomNo><mfgBomChg>
            destinationBom.changeExternalPlmNo(destinationBom.getBomId().getBomNo() + destinationBom.getBomId().getMfgBomChg());
        }
    }

    /**
     * When the header lists any type, the type already extracted into the BomId is used, so the
     * name rules of extractBomIdFromBomType decide which entry counts; with no type list the type
     * is "MBOM".
     */
    protected void mapBomTypeAndPhantomKitFlag(Bom destinationBom, BOMHeaderType bomHeader) {
        //BOM Type List
        if(bomHeader.getTypeList() != null && !bomHeader.getTypeList().isEmpty()) {
            destinationBom.changeBomType(destinationBom.getBomId().getBomType());
        } else {
            destinationBom.changeBomType("Mbom".toUpperCase());
        }
        //Usage Description
        setPhantomKitFlagFromUsageDescription(destinationBom, bomHeader);
    }

    /**
     * "PHANTOM", "True" or "Y" in any letter case gives 'Y'; any other text, an empty value or no
     * usage description gives 'N'. The outbound header writes 'Y' back as "PHANTOM", so "True" and
     * "Y" come back out as "PHANTOM".
     */
    protected void setPhantomKitFlagFromUsageDescription(Bom destinationBom, BOMHeaderType bomHeader) {
        if (bomHeader.getUsageDescription() != null) {
            String phantomKitFlag = bomHeader.getUsageDescription().getStringValue();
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

    /**
     * Type2 "ChangeRequest" references become EngineeringChangeRequest objects appended to the
     * caller's ecnList, with the change number from the DocumentID and the change type from Type,
     * defaulting to "ECN" when missing or empty. Type2 "PTC" references with a DocumentID become
     * PTC multimedia objects tagged with the ID and revisioned with RevisionID when present. Other
     * Type2 values are ignored. Related documents are replaced on the Bom only when at least one
     * PTC object was built, so a message without them leaves the existing list as it is.
     */
    protected void mapDocumentReferenceAndLocationList(Bom destinationBom, List ecnList, BOMHeaderType bomHeader) {
        //Document Reference List
        List ecnDocsList = bomHeader.getDocumentReferenceList();                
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
                        changeType = "ECN";
                    }
                    ChangeRequestID changeRequestID = new ChangeRequestID(changeNo);
                    EngineeringChangeRequest ecn = new EngineeringChangeRequestImpl(changeRequestID);
                    ecn.changeChangeType(changeType);
                    ecnList.add(ecn);
                } else if (SoluminaUtils.stringEquals(docType, "PTC")) {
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
            if(!multimediaObjectList.isEmpty()) {
                destinationBom.changeBomRelatedDocuments(multimediaObjectList);
            }
        }
        //Location List
        if(bomHeader.getLocationList() != null && !bomHeader.getLocationList().isEmpty()) {
            // The first ID of the first Location becomes the work location, the same value
            // extractBomIdFromBomType put into the key.
            destinationBom.changeWorkLoc(bomHeader.getLocationArray(0).getIDArray(0).getStringValue());
        }
    }

    /**
     * Creates one BomEff per EffectivitySpecification across all Effectivity elements, keyed by
     * the Bom's number and change with the remaining key parts null, fills it from its ranges or
     * time periods and adds it to the Bom.
     */
    protected void mapBomEffectivities(BOMHeaderUserAreaType bomHeaderUserArea, Bom destinationBom) {
        
        List effList = bomHeaderUserArea.getEffectivityList();
        Iterator effListIterator = effList.iterator();
        while(effListIterator.hasNext()){
            EffectivityType eff = (EffectivityType)effListIterator.next();
            List effSpecList = eff.getEffectivitySpecificationList();
            Iterator effSpecListIter = effSpecList.iterator();
            while(effSpecListIter.hasNext()){
            BomEff bomEff = new BomEffImpl(new BomEffId(destinationBom.getBomId().getBomNo(), 
                    destinationBom.getBomId().getMfgBomChg(), null, null));
            EffectivitySpecificationType effSpec = (EffectivitySpecificationType) effSpecListIter.next();
            setFromThruEffectivityToBomEffObjectBasedOnType(bomEff, effSpec);
            destinationBom.addBomEffToBom(bomEff);
            }
            
        }

    }

    /**
     * A specification with an EffectivityType is read from its ranges, one without from its time
     * periods with the type fixed to "DATE". All ranges or periods of one specification write into
     * the same BomEff: a value set by a later entry replaces the earlier one, while a start or end
     * that a later entry omits keeps the earlier value. For example, ranges 1–10 then 20 with no
     * end leave from 20 and thru 10.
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
        // For each child BOM reference the BOM number comes from its DocumentID and the change
        // from RevisionID (default "N/A"), both passed through toUpperCaseWithSpecialChars; the
        // item number comes from the first ItemID, passed through the same call, and its revision
        // (default "N/A") is kept as given.
        if (bomXml != null && bomXml.isSetBOMHeader()) {            
            BOMHeaderType bomHeaderType = bomXml.getBOMHeader();
            if (bomHeaderType.getChildBOMReferenceList() != null && !bomHeaderType.getChildBOMReferenceList().isEmpty()) {
                List<BOMReferenceBaseType> bomReferenceBaseTypeList = bomHeaderType.getChildBOMReferenceList();
                Iterator subassemblyBOMReferencesIterator = bomReferenceBaseTypeList.iterator();

                while (subassemblyBOMReferencesIterator.hasNext()) {
                    String subassemblyBomNo = null;
                    String subassemblyBomChg = "N/A";
                    String subassemblyItemNo = null;
                    String subassemblyItemRev = "N/A";

                    BOMReferenceBaseType bomReferenceBaseType = (BOMReferenceBaseType) subassemblyBOMReferencesIterator.next();

                        if (bomReferenceBaseType.isSetDocumentID()) {
                            if (StringUtils.isNotBlank(bomReferenceBaseType.getDocumentID().getID().getStringValue())) {
                                subassemblyBomNo = SoluminaUtils.toUpperCaseWithSpecialChars(bomReferenceBaseType.getDocumentID().getID().getStringValue());
                            }

                            if (bomReferenceBaseType.getDocumentID().isSetRevisionID() 
                                    && StringUtils.isNotBlank(bomReferenceBaseType.getDocumentID().getRevisionID().getStringValue())) {
                                subassemblyBomChg = SoluminaUtils.toUpperCaseWithSpecialChars(bomReferenceBaseType.getDocumentID().getRevisionID().getStringValue());
                            }
                        }

                    if (bomReferenceBaseType.isSetItem()) {
                        if (bomReferenceBaseType.getItem().getItemIDArray(0) != null) {
                            if (StringUtils.isNotBlank(bomReferenceBaseType.getItem().getItemIDArray(0).getID().getStringValue())) {                                
                                subassemblyItemNo = SoluminaUtils.toUpperCaseWithSpecialChars(bomReferenceBaseType.getItem().getItemIDArray(0).getID().getStringValue());
                            }

                            if (bomReferenceBaseType.getItem().getItemIDArray(0).isSetRevisionID()
                                    && StringUtils.isNotBlank(bomReferenceBaseType.getItem().getItemIDArray(0).getRevisionID().getStringValue())) {
                                subassemblyItemRev = bomReferenceBaseType.getItem().getItemIDArray(0).getRevisionID().getStringValue();
                            }
                        }
                    }

                    // With both a BOM number and an item number, a child Bom is added and the
                    // items of this Bom matching the item number and revision, looked up with
                    // "N/A" for their own BOM number and change, are pointed at the child. With
                    // neither, the reference is skipped; with only one of the two an error is
                    // raised.
                    if (subassemblyBomNo != null && subassemblyItemNo != null) {
                        BomId subassemblyBomId = new BomId(subassemblyBomNo, subassemblyBomChg, subassemblyItemNo, subassemblyItemRev);
                        BomItemId bomItemId = new BomItemId("N/A", "N/A", subassemblyItemNo, subassemblyItemRev);
                        List bomItems = destinationBom.findItemsInBom(bomItemId);
                        // The child is added whenever findItemsInBom returns a list, even an empty
                        // one; only a null result skips it.
                        if (bomItems != null) {
                            BomImpl subassemblyBomImpl = new BomImpl(subassemblyBomId);
                            // The child Bom carries a user field whose name is its item number
                            // followed by its item revision; the stored value is the fixed string
                            // in the code.
                            subassemblyBomImpl.setUserField(subassemblyBomImpl.getBomId().getPartId().getItemNumber() + subassemblyBomImpl.getBomId().getPartId().getItemRevision(), "9_4");
                            destinationBom.addChildBomsToBom(subassemblyBomImpl);
                                //Point the matching items at the subassembly BOM
                                Iterator iter = bomItems.iterator();
                                while (iter.hasNext()) {
                                    BomItem bomItem = (BomItem) iter.next();
                                    if (bomItem != null)  {                                         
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

    /**
     * Maps every header item data entry in order, so with several entries later ones overwrite
     * title, classification and part id set by earlier ones, whereas extractBomIdFromBomType reads
     * only the first entry.
     */
    protected void mapBomHeaderItemData(BOMType bomXml, Bom destinationBom) throws Exception {
        Iterator bomHeaderItemDataListIter = bomXml.getBOMItemDataList().iterator();
        while (bomHeaderItemDataListIter.hasNext()) {
            BOMItemDataType bomHeaderItemData = (BOMItemDataType) bomHeaderItemDataListIter.next();
            mapBomHeaderItemData(destinationBom, bomHeaderItemData);
        }
    }

    /**
     * Public entry point for one entry; the item id is mapped first so the key's part id is in
     * place before title, classification and specifications are applied.
     */
    public void mapBomHeaderItemData(Bom destinationBom, BOMItemDataType bomHeaderItemData) throws Exception {
        mapBomHeaderItemDataItemId(destinationBom, bomHeaderItemData);
        mapBomHeaderItemDataItemTitle(destinationBom, bomHeaderItemData);
        mapBomHeaderItemDataClassification(destinationBom, bomHeaderItemData);
        mapBomHeaderItemDataSpecification(destinationBom, bomHeaderItemData);
    }

    /**
     * The first description becomes the item title; with no description the current title is kept.
     */
    protected void mapBomHeaderItemDataItemTitle(Bom destinationBom, BOMItemDataType bomHeaderItemData) {              
        String itemTitle = null;
        if (bomHeaderItemData.getDescriptionList() != null && !bomHeaderItemData.getDescriptionList().isEmpty()) {
            itemTitle = bomHeaderItemData.getDescriptionArray(0).getStringValue();
            destinationBom.changeItemTitle(itemTitle);
        }

    }

    /**
     * Specifications typed "SecurityGroups" in any letter case supply security groups;
     * specifications with no type or an empty type supply UOM and VisualLink; specifications with
     * any other type are ignored. A ParseException from a bad expiration date propagates to the
     * caller.
     */
    protected void mapBomHeaderItemDataSpecification(Bom destinationBom, BOMItemDataType bomHeaderItemData) throws ParseException {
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

    /**
     * Property values are collected by name with OAGIToSolumina.getPropertyValueFromSpecification.
     * Each non-empty SecurityGroup value becomes a MfgBomRevSecGrp keyed by BOM number and group.
     * Description, issuing agency and expiration date take the first value of their lists and
     * apply to every group of this specification: for groups G1 and G2 with one description D,
     * both get D.
     */
    protected void mapBomHeaderItemDataSpecificationSecurityGroup(Bom destinationBom, SpecificationType spec) throws ParseException {
        List<String> securityGroups = OAGIToSolumina.getPropertyValueFromSpecification(spec, "SecurityGroup");
        List<String> securityGroupDescription = OAGIToSolumina.getPropertyValueFromSpecification(spec, "SecurityGroupDescription");
        List<String> securityGroupIssuingAgency = OAGIToSolumina.getPropertyValueFromSpecification(spec, "SecurityGroupIssuingAgency");
        List<String> securityGroupExpirationDate = OAGIToSolumina.getPropertyValueFromSpecification(spec, "SecurityGroupExpirationDate");

        if (securityGroups != null && !securityGroups.isEmpty()) {
            Iterator properties = securityGroups.iterator();

            while (properties.hasNext()) {
                String securityGroup = (String) properties.next();
                if (StringUtils.isNotEmpty(securityGroup)) {
                    MfgBomRevSecGrp bomSecurityGroup = new MfgBomRevSecGrp();
                    SecurityGroupDef securityGroupDef = new SecurityGroupDef();
                    securityGroupDef.setSecurityGroup(securityGroup);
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
                        // Expiration dates must be written as year-month-day; this local formatter
                        // hides the field of the same name, whose pattern is different.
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

    /**
     * Reads NameValue properties named "UOM" or "VisualLink" in any letter case; if a name appears
     * twice, the later value wins. Properties without a NameValue and other names are ignored.
     */
    protected void mapBomHeaderItemDataSpecificationUOMAndVisualLink(Bom destinationBom, SpecificationType spec) {
        if (spec.getPropertyList() != null && !spec.getPropertyList().isEmpty()) {
            Iterator properties = spec.getPropertyList().iterator();
            while (properties.hasNext()) {
                PropertyType property = (PropertyType) properties.next();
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

    /**
     * Starts from the Bom's current subtype and the ITEM_TYPE user field, which defaults to
     * "PART". In the first classification, code sequence 1 sets the subtype, even to an empty
     * value, and sequence 2 sets the type, with an empty value falling back to "PART"; codes
     * without a sequence are ignored. Example: codes (1, "ASSY") and (2, "") give subtype ASSY and
     * type PART. The type is written back as a user field.
     */
    protected void mapBomHeaderItemDataClassification(Bom destinationBom, BOMItemDataType bomHeaderItemData) {
        String itemSubType = destinationBom.getItemSubtype();
        String itemType = (destinationBom.getUserField("ITEM_TYPE") != null) ? destinationBom.getUserField("ITEM_TYPE").toString() : "PART";
        if(bomHeaderItemData.getClassificationList() != null && !bomHeaderItemData.getClassificationList().isEmpty()){
            SequencedCodesType sequencedCodeArray = bomHeaderItemData.getClassificationArray(0).getCodes();

            for (int i = 0; i < sequencedCodeArray.sizeOfCodeArray(); i++) {
                SequencedCodeType sequencedCode = sequencedCodeArray.getCodeArray(i);
                if (sequencedCode.isSetSequence()) {
                    if (sequencedCode.getSequence().intValue() == 1) {
                        itemSubType = sequencedCode.getStringValue();
                    } else if (sequencedCode.getSequence().intValue() == 2) {
                        itemType = (StringUtils.isNotEmpty(sequencedCode.getStringValue())) ?  sequencedCode.getStringValue() : "PART";
                    }
                }
            }
        }

        destinationBom.changeItemSubtype(itemSubType);
        destinationBom.setUserField("ITEM_TYPE", itemType);
    }

    /**
     * Acts only when the entry has an ItemID; then the key's part id is replaced with the item
     * number (null if the ID element is missing) and the revision (default "N/A"), both passed
     * through toUpperCaseWithSpecialChars.
     */
    protected void mapBomHeaderItemDataItemId(Bom destinationBom, BOMItemDataType bomHeaderItemData) {
        String itemNumber = null;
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
            destinationBom.getBomId().setPartId(new ItemId(itemNumber, itemRev));
        }
    }

    /**
     * The source object is cast to BOMType, so this is only for BOM-level actions. For each
     * BOMOption with a non-empty ID, a BomLine keyed by BOM number, change and line number is
     * added and the Bom's position flag is set. Every item data entry under the option is then
     * mapped by bomItemMapper with that line number, null when the option has no ID. Line-number
     * UCFs found in an entry's user area are copied onto the option's BomLine.
     */
    public void mapBomOption(MappingAction mappingAction, Bom destinationBom) throws Exception {
        Object sourceObject = mappingAction.getSourceObject();

        if (sourceObject != null) {
            BOMType bomXml = (BOMType) sourceObject;
            List bomOptionList = bomXml.getBOMOptionList();

            Iterator bomOptionListIter = bomOptionList.iterator();

            while (bomOptionListIter.hasNext()) {
                BOMOptionType bomOption = (BOMOptionType) bomOptionListIter.next();
                String lineNo = null;
                BomLine bomLine = null;
                String bomLineNumber = null;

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
                    destinationBom.changePositionFlag(true);
                    bomLineNumber = bomOption.getID().getStringValue();
                }

                List bomItemDataList = bomOption.getBOMItemDataList();
                // Both user fields are reset for every option before its items are mapped, so a
                // unit type or line number from the previous option cannot carry over to this one.
                destinationBom.setUserField("COMPONENT_UNIT_TYPE", null);
                //Save bom line No for bomLineNumber
                destinationBom.setUserField("BOM_LINE_NO", bomLineNumber);

                Iterator bomItemDataListIter = bomItemDataList.iterator();

                while (bomItemDataListIter.hasNext()) {
                    BOMItemDataType bomItemData = (BOMItemDataType) bomItemDataListIter.next();
                    // Items are mapped before their user area is read, so the line UCFs are
                    // applied after bomItemMapper has seen the entry.
                    bomItemMapper.mapBomItem(bomItemData, destinationBom, mappingAction.getActionCode(), lineNo);

                    BOMItemDataUserAreaType bomItemDataUserArea =
                            (BOMItemDataUserAreaType) oagiUtils.getObjectFromAnyTypeByType(bomItemData.getUserArea(),
                                    BOMItemDataUserAreaType.type);

                    if (bomItemDataUserArea != null) {
                        BOMLineNoUserAreaType bomLineNoUserArea = bomItemDataUserArea.getBOMLineNoUserArea();

                        // Line UCFs need a BomLine, which exists only when the option has an ID;
                        // when several entries under one option carry them, the later entry's
                        // values replace the earlier ones on the same line.
                        if (bomLineNoUserArea != null && bomLine != null) {
                            mapBomOptionUcfs(bomLine, bomLineNoUserArea);
                        }
                    }
                }
                if (bomOption.isSetUserArea()) {
                    BOMItemDataUserAreaType userArea = (BOMItemDataUserAreaType) oagiUtils.getObjectFromAnyTypeByType(bomOption.getUserArea(),
                            BOMItemDataUserAreaType.type);
                }
            }
        }
    }

    /**
     * Text and number fields are set from map.get, so names absent from the map set null. Dates
     * present in the map are converted and compared with the sentinel timestamp; a match clears
     * the field, otherwise the map entry itself is cast to Date and stored, so the entry must
     * already be a Date. Flags present and non-null are converted with
     * ConversionUtils.toCharacterCheck; a conversion exception propagates to the caller.
     */
    private void mapBomOptionUcfs(BomLine bomLine, BOMLineNoUserAreaType bomLineNoUserArea) throws Exception {
        Map bomLineUcfs = oagiUtils.getUserConfigurableFields(bomLineNoUserArea.getUserConfigurableFields());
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
            if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomDate))) {
                bomLine.setUcfBomLineNoOrigDate1(null);
            } else {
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

    /**
     * For each action the source must be a Bom; a null source raises an error. An action
     * expression is added, then the header, the BOM's own item data, and the option and component
     * elements are appended to the first BOM of the document's data area, which the document must
     * already contain. Unless the action is a delete, each BomItem is then written by
     * bomItemMapper into a new BOMItemData.
     */
    @Override
    public void map(MappingAction[] outboundActions, SyncBOMDocument destinationDocument) {

        for (int i = 0; i < outboundActions.length; i++) {
            MappingAction mbomAction = outboundActions[i];
            ActionCode actionCode = mbomAction.getActionCode();
            Bom bom = (Bom) mbomAction.getSourceObject();
            if (bom == null) {
                message.raiseBISError("MFI_D73DC9A4C37F48109C626D5711E06075");
            }

            // Written before the BOM body, using the BOM number the expression selects on.
            setActionCode(actionCode, bom, destinationDocument);

            BOMType bomType = destinationDocument.getSyncBOM().getDataArea().getBOMArray(0);

            // The cast requires the BomImpl implementation, the only route shown here to the
            // persisted MfgBomRev.
            MfgBomRev mfgBomRev = ((BomImpl) bom).getMfgBomRev();

            mapOutboundMBomHeader(bomType, mfgBomRev);

            // Added before the BOM items below, so the BOM's own part is the first BOMItemData
            // entry, the entry that inbound key extraction reads.
            mapOutboundMBomItemType(bomType, mfgBomRev);

            mapOutboundMBomOptionType(bomType, mfgBomRev);

            // Delete actions carry only the header, own item and option elements, without the item
            // list.
            if (!actionCode.isDelete()) {
                BomItem[] bomItermArray = bom.getBomItems();

                for (int k = 0; k < bomItermArray.length; k++) {
                    BOMItemDataType bomItemDataType = bomType.addNewBOMItemData();
                    bomItemMapper.mapBOMItemType(bomItemDataType, bomItermArray[k]);
                }
            }
        }
    }

    /**
     * Appends an action expression to the first ActionCriteria of the Sync verb, which must
     * already exist. For BOM number B100 the expression text is
     * /SyncBOM/DataArea/BOM[BOMHeader/DocumentID[ID='B100']], carrying the action code as its
     * attribute.
     */
    protected void setActionCode(ActionCode actionCode, Bom bom, SyncBOMDocument destinationDocument) {
        String actionEx = "/SyncBOM/DataArea/BOM[BOMHeader/DocumentID[ID='" + bom.getBomId().getBomNo()  + "']]";
        ActionExpressionType actionExpression =
                destinationDocument.getSyncBOM().getDataArea().getSync().getActionCriteriaArray(0).addNewActionExpression();
        actionExpression.setActionCode(actionCode.toString());
        actionExpression.setStringValue(actionEx);
    }

    /**
     * Writes the header from the MfgBomRev: DocumentID with agency role PLM, BOM number and change
     * when the number is non-empty, AlternateDocumentID with the external PLM number,
     * DocumentDateTime, comments as a Note, change document references, attachments, usage
     * description, type, location and the user area. The inbound header mapping reads back the
     * alternate ID, note, type, location and usage description with the rules shown in its
     * helpers.
     */
    public void mapOutboundMBomHeader(BOMType bomType, MfgBomRev mfgBomRev) {
        BOMHeaderType bomHeaderType = bomType.addNewBOMHeader();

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

        // A usage description is written in every case: "PHANTOM" for flag 'Y', an empty string
        // for any other or a null flag, which inbound maps back to 'N'.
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

        if (mfgBomRev.getWorkLocDef() != null && !StringUtils.isEmpty(mfgBomRev.getWorkLocDef().getWorkLoc())) {
            LocationType location = bomHeaderType.addNewLocation();
            location.addNewID().setStringValue(mfgBomRev.getWorkLocDef().getWorkLoc());
        }

        mapOutboundMBomHeaderUserArea(mfgBomRev, bomHeaderType);
    }

    /**
     * Asks changeRequestDao for the changes associated with the BOM's item id and BOM id, with
     * every other filter null. Each returned row is a map read by CHANGE_NO and CHANGE_TYPE and
     * becomes a DocumentReference of Type2 "ChangeRecordReference"; inbound,
     * mapDocumentReferenceAndLocationList reads only Type2 "ChangeRequest" and "PTC", so these
     * references are not read back by it.
     */
    private void mapOutboundMBomDocumentReferences(MfgBomRev mfgBomRev, BOMHeaderType bomHeaderType) {
        String bomId = mfgBomRev.getBomId();
        String itemId = mfgBomRev.getItemId();
        List changesAssociatedList = changeRequestDao.selectChangesAssociated(itemId, bomId, null, null,  null,  null, null, null, null,  null,  null,  null,  null, null );
        for (int i = 0; i < changesAssociatedList.size(); i++) {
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

    /**
     * Maps the attachments and classification data of a manufacturing BOM revision onto the
     * outbound BOM header, adding the user-configurable fields.
     */
    protected void mapOutboundMBomHeaderAttachements(BOMHeaderType bomHeaderType, MfgBomRev bom)
    {
        // Each multimedia object linked to the BOM revision becomes one Attachment; entries
        // without an MmObject are skipped. Classification details are fetched per object with one
        // DAO call.
        Iterator documentIterator = bom.getMfgBomMmObjects().iterator();
        while (documentIterator.hasNext())
        {
            MfgBomMmObject mmObjectIter = (MfgBomMmObject) documentIterator.next();
            MmObject mmObject = mmObjectIter.getMmObject();
            if (mmObjectIter == null || mmObject == null)
            {
                continue;
            }
            String objectId = mmObject.getObjectId();
            ObjectClassification objectClassificationObj = bomApplicationDao.selectMMObjectClassificationDetails(objectId);
            String objectType = mmObject.getClassification();
            // The Attachment element is added before the classification check, so an object whose
            // classification is empty produces an Attachment with no content.
            OpenAttachmentType attachmentType = bomHeaderType.addNewAttachment();
            if (StringUtils.isNotEmpty(objectType))
            {
                // Classification "Other" in any letter case is sent as "General"; any other
                // classification is sent unchanged.
                if ("Other".equalsIgnoreCase(objectType))
                {
                    attachmentType.setType("General");
                }
                else
                {
                    attachmentType.setType(mmObject.getClassification());
                }
                if (StringUtils.isNotEmpty(mmObject.getObjectParameters()))
                {
                    attachmentType.setURI(mmObject.getObjectParameters());
                }
                if (StringUtils.isNotEmpty(mmObject.getObjectReference()))
                {
                    attachmentType.addNewFileName().setStringValue(mmObject.getObjectReference());
                }
                if (StringUtils.isNotEmpty(mmObject.getObjectDesc()))
                {
                    attachmentType.addNewDescription().setStringValue(mmObject.getObjectDesc());
                }
                if (StringUtils.isNotEmpty(mmObject.getBookmark()))
                {
                    NoteType note = attachmentType.addNewNote();
                    note.setType("Bookmark");
                    note.setStringValue(mmObject.getBookmark());
                }
                try
                {
                    if (objectClassificationObj != null && objectClassificationObj.getFcfObjclassClob1() != null
                            && objectClassificationObj.getFcfObjclassClob1().length() > 0)
                    {
                        attachmentType.addNewNote().setStringValue(
                                BISAdminUtils.convertClobToString(objectClassificationObj.getFcfObjclassClob1()));
                    }
                }
                catch (SQLException sqlException)
                {
                    // the CLOB note is left out when it cannot be read
                }
                // The file type joins the object type and the classification with a slash, for
                // example object type PDF with classification Drawing gives "PDF/Drawing"; the
                // title is the object tag.
                attachmentType.addNewFileType().setStringValue(mmObject.getObjectTypeDef().getObjectType() + "/"
                        + mmObject.getClassification());
                attachmentType.addNewTitle().setStringValue(mmObject.getObjectTag());
                // The attachment user area is created only when the classification row has at
                // least one non-empty text or non-null date, number or flag. The object-level UCFs
                // further down are written only inside this block, so they appear only when some
                // classification field is set.
                if (objectClassificationObj != null && (StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch1())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch2())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch3())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch4())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch5())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch6())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch7())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch8())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch9())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch10())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch11())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch12())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch13())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch14())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch15())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassLvch1())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassLvch2())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassLvch3())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassLvch4())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassLvch5())
                        || objectClassificationObj.getFcfObjclassDate1() != null || objectClassificationObj.getFcfObjclassDate2() != null
                        || objectClassificationObj.getFcfObjclassDate3() != null || objectClassificationObj.getFcfObjclassDate4() != null
                        || objectClassificationObj.getFcfObjclassDate5() != null || objectClassificationObj.getFcfObjclassNum1() != null
                        || objectClassificationObj.getFcfObjclassNum2() != null || objectClassificationObj.getFcfObjclassNum3() != null
                        || objectClassificationObj.getFcfObjclassNum4() != null || objectClassificationObj.getFcfObjclassNum5() != null
                        || objectClassificationObj.getFcfObjclassFlag1() != null || objectClassificationObj.getFcfObjclassFlag2() != null
                        || objectClassificationObj.getFcfObjclassFlag3() != null || objectClassificationObj.getFcfObjclassFlag4() != null
                        || objectClassificationObj.getFcfObjclassFlag5() != null))
                {
                    // addObjectToAnyType places a new AttachmentUserArea inside the xs:any
                    // UserArea and returns the placed object, which is the one filled below;
                    // filling the instance from the factory would not reach the document.
                    AttachmentUserAreaType attachmentUserArea = (AttachmentUserAreaType) oagiUtils.addObjectToAnyType(attachmentType
                            .addNewUserArea(), AttachmentUserAreaDocument.Factory.newInstance().addNewAttachmentUserArea());
                    // ObjectClassification Flags
                    if (objectClassificationObj.getFcfObjclassFlag1() != null)
                    {
                        UserConfigurableIdentifierType flag1 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        flag1.setStringValue(objectClassificationObj.getFcfObjclassFlag1().toString());
                        flag1.setName("ObjectClassificationFlag1");
                        flag1.setAlias("ObjectClassificationFlag1");
                    }
                    if (objectClassificationObj.getFcfObjclassFlag2() != null)
                    {
                        UserConfigurableIdentifierType flag2 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        flag2.setStringValue(objectClassificationObj.getFcfObjclassFlag2().toString());
                        flag2.setName("ObjectClassificationFlag2");
                        flag2.setAlias("ObjectClassificationFlag2");
                    }
                    if (objectClassificationObj.getFcfObjclassFlag3() != null)
                    {
                        UserConfigurableIdentifierType flag3 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        flag3.setStringValue(objectClassificationObj.getFcfObjclassFlag3().toString());
                        flag3.setName("ObjectClassificationFlag3");
                        flag3.setAlias("ObjectClassificationFlag3");
                    }
                    if (objectClassificationObj.getFcfObjclassFlag4() != null)
                    {
                        UserConfigurableIdentifierType flag4 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        flag4.setStringValue(objectClassificationObj.getFcfObjclassFlag4().toString());
                        flag4.setName("ObjectClassificationFlag4");
                        flag4.setAlias("ObjectClassificationFlag4");
                    }
                    if (objectClassificationObj.getFcfObjclassFlag5() != null)
                    {
                        UserConfigurableIdentifierType flag5 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        flag5.setStringValue(objectClassificationObj.getFcfObjclassFlag5().toString());
                        flag5.setName("ObjectClassificationFlag5");
                        flag5.setAlias("ObjectClassificationFlag5");
                    }
                    // ObjectClassification VarChars
                    if (objectClassificationObj.getFcfObjclassVch1() != null)
                    {
                        UserConfigurableIdentifierType vch1 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch1.setStringValue(objectClassificationObj.getFcfObjclassVch1());
                        vch1.setName("ObjectClassificationVarChar1");
                        vch1.setAlias("ObjectClassificationVarChar1");
                    }
                    if (objectClassificationObj.getFcfObjclassVch2() != null)
                    {
                        UserConfigurableIdentifierType vch2 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch2.setStringValue(objectClassificationObj.getFcfObjclassVch2());
                        vch2.setName("ObjectClassificationVarChar2");
                        vch2.setAlias("ObjectClassificationVarChar2");
                    }
                    if (objectClassificationObj.getFcfObjclassVch3() != null)
                    {
                        UserConfigurableIdentifierType vch3 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch3.setStringValue(objectClassificationObj.getFcfObjclassVch3());
                        vch3.setName("ObjectClassificationVarChar3");
                        vch3.setAlias("ObjectClassificationVarChar3");
                    }
                    if (objectClassificationObj.getFcfObjclassVch4() != null)
                    {
                        UserConfigurableIdentifierType vch4 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch4.setStringValue(objectClassificationObj.getFcfObjclassVch4());
                        vch4.setName("ObjectClassificationVarChar4");
                        vch4.setAlias("ObjectClassificationVarChar4");
                    }
                    if (objectClassificationObj.getFcfObjclassVch5() != null)
                    {
                        UserConfigurableIdentifierType vch5 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch5.setStringValue(objectClassificationObj.getFcfObjclassVch5());
                        vch5.setName("ObjectClassificationVarChar5");
                        vch5.setAlias("ObjectClassificationVarChar5");
                    }
                    if (objectClassificationObj.getFcfObjclassVch6() != null)
                    {
                        UserConfigurableIdentifierType vch6 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch6.setStringValue(objectClassificationObj.getFcfObjclassVch6());
                        vch6.setName("ObjectClassificationVarChar6");
                        vch6.setAlias("ObjectClassificationVarChar6");
                    }
                    if (objectClassificationObj.getFcfObjclassVch7() != null)
                    {
                        UserConfigurableIdentifierType vch7 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch7.setStringValue(objectClassificationObj.getFcfObjclassVch7());
                        vch7.setName("ObjectClassificationVarChar7");
                        vch7.setAlias("ObjectClassificationVarChar7");
                    }
                    if (objectClassificationObj.getFcfObjclassVch8() != null)
                    {
                        UserConfigurableIdentifierType vch8 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch8.setStringValue(objectClassificationObj.getFcfObjclassVch8());
                        vch8.setName("ObjectClassificationVarChar8");
                        vch8.setAlias("ObjectClassificationVarChar8");
                    }
                    if (objectClassificationObj.getFcfObjclassVch9() != null)
                    {
                        UserConfigurableIdentifierType vch9 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch9.setStringValue(objectClassificationObj.getFcfObjclassVch9());
                        vch9.setName("ObjectClassificationVarChar9");
                        vch9.setAlias("ObjectClassificationVarChar9");
                    }
                    if (objectClassificationObj.getFcfObjclassVch10() != null)
                    {
                        UserConfigurableIdentifierType vch10 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch10.setStringValue(objectClassificationObj.getFcfObjclassVch10());
                        vch10.setName("ObjectClassificationVarChar10");
                        vch10.setAlias("ObjectClassificationVarChar10");
                    }
                    if (objectClassificationObj.getFcfObjclassVch11() != null)
                    {
                        UserConfigurableIdentifierType vch11 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch11.setStringValue(objectClassificationObj.getFcfObjclassVch11());
                        vch11.setName("ObjectClassificationVarChar11");
                        vch11.setAlias("ObjectClassificationVarChar11");
                    }
                    if (objectClassificationObj.getFcfObjclassVch12() != null)
                    {
                        UserConfigurableIdentifierType vch12 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch12.setStringValue(objectClassificationObj.getFcfObjclassVch12());
                        vch12.setName("ObjectClassificationVarChar12");
                        vch12.setAlias("ObjectClassificationVarChar12");
                    }
                    if (objectClassificationObj.getFcfObjclassVch13() != null)
                    {
                        UserConfigurableIdentifierType vch13 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch13.setStringValue(objectClassificationObj.getFcfObjclassVch13());
                        vch13.setName("ObjectClassificationVarChar13");
                        vch13.setAlias("ObjectClassificationVarChar13");
                    }
                    if (objectClassificationObj.getFcfObjclassVch14() != null)
                    {
                        UserConfigurableIdentifierType vch14 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch14.setStringValue(objectClassificationObj.getFcfObjclassVch14());
                        vch14.setName("ObjectClassificationVarChar14");
                        vch14.setAlias("ObjectClassificationVarChar14");
                    }
                    if (objectClassificationObj.getFcfObjclassVch15() != null)
                    {
                        UserConfigurableIdentifierType vch15 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch15.setStringValue(objectClassificationObj.getFcfObjclassVch15());
                        vch15.setName("ObjectClassificationVarChar15");
                        vch15.setAlias("ObjectClassificationVarChar15");
                    }
                    // ObjectClassification LVarChars
                    if (objectClassificationObj.getFcfObjclassLvch1() != null)
                    {
                        UserConfigurableIdentifierType lvch1 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        lvch1.setStringValue(objectClassificationObj.getFcfObjclassLvch1());
                        lvch1.setName("ObjectClassificationLongChar1");
                        lvch1.setAlias("ObjectClassificationLongChar1");
                    }
                    if (objectClassificationObj.getFcfObjclassLvch2() != null)
                    {
                        UserConfigurableIdentifierType lvch2 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        lvch2.setStringValue(objectClassificationObj.getFcfObjclassLvch2());
                        lvch2.setName("ObjectClassificationLongChar2");
                        lvch2.setAlias("ObjectClassificationLongChar2");
                    }
                    if (objectClassificationObj.getFcfObjclassLvch3() != null)
                    {
                        UserConfigurableIdentifierType lvch3 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        lvch3.setStringValue(objectClassificationObj.getFcfObjclassLvch3());
                        lvch3.setName("ObjectClassificationLongChar3");
                        lvch3.setAlias("ObjectClassificationLongChar3");
                    }
                    if (objectClassificationObj.getFcfObjclassLvch4() != null)
                    {
                        UserConfigurableIdentifierType lvch4 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        lvch4.setStringValue(objectClassificationObj.getFcfObjclassLvch4());
                        lvch4.setName("ObjectClassificationLongChar4");
                        lvch4.setAlias("ObjectClassificationLongChar4");
                    }
                    if (objectClassificationObj.getFcfObjclassLvch5() != null)
                    {
                        UserConfigurableIdentifierType lvch5 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        lvch5.setStringValue(objectClassificationObj.getFcfObjclassLvch5());
                        lvch5.setName("ObjectClassificationLongChar5");
                        lvch5.setAlias("ObjectClassificationLongChar5");
                    }
                    // ObjectClassification Numbers
                    if (objectClassificationObj.getFcfObjclassNum1() != null)
                    {
                        UserConfigurableNumberType num1 = attachmentUserArea.addNewObjectClassificationNumber();
                        num1.setStringValue(objectClassificationObj.getFcfObjclassNum1().toString());
                        num1.setName("ObjectClassificationNumber1");
                        num1.setAlias("ObjectClassificationNumber1");
                    }
                    if (objectClassificationObj.getFcfObjclassNum2() != null)
                    {
                        UserConfigurableNumberType num2 = attachmentUserArea.addNewObjectClassificationNumber();
                        num2.setStringValue(objectClassificationObj.getFcfObjclassNum2().toString());
                        num2.setName("ObjectClassificationNumber2");
                        num2.setAlias("ObjectClassificationNumber2");
                    }
                    if (objectClassificationObj.getFcfObjclassNum3() != null)
                    {
                        UserConfigurableNumberType num3 = attachmentUserArea.addNewObjectClassificationNumber();
                        num3.setStringValue(objectClassificationObj.getFcfObjclassNum3().toString());
                        num3.setName("ObjectClassificationNumber3");
                        num3.setAlias("ObjectClassificationNumber3");
                    }
                    if (objectClassificationObj.getFcfObjclassNum4() != null)
                    {
                        UserConfigurableNumberType num4 = attachmentUserArea.addNewObjectClassificationNumber();
                        num4.setStringValue(objectClassificationObj.getFcfObjclassNum4().toString());
                        num4.setName("ObjectClassificationNumber4");
                        num4.setAlias("ObjectClassificationNumber4");
                    }
                    if (objectClassificationObj.getFcfObjclassNum5() != null)
                    {
                        UserConfigurableNumberType num5 = attachmentUserArea.addNewObjectClassificationNumber();
                        num5.setStringValue(objectClassificationObj.getFcfObjclassNum5().toString());
                        num5.setName("ObjectClassificationNumber5");
                        num5.setAlias("ObjectClassificationNumber5");
                    }
                    // ObjectClassification Date//
                    if (objectClassificationObj.getFcfObjclassDate1() != null)
                    {
                        UserConfigurableDateTimeType date1 = attachmentUserArea.addNewObjectClassificationDateTime();
                        date1.setObjectValue(objectClassificationObj.getFcfObjclassDate1());
                        date1.setName("ObjectClassificationDate1");
                        date1.setAlias("ObjectClassificationDate1");
                    }
                    if (objectClassificationObj.getFcfObjclassDate2() != null)
                    {
                        UserConfigurableDateTimeType date2 = attachmentUserArea.addNewObjectClassificationDateTime();
                        date2.setObjectValue(objectClassificationObj.getFcfObjclassDate2());
                        date2.setName("ObjectClassificationDate2");
                        date2.setAlias("ObjectClassificationDate2");
                    }
                    if (objectClassificationObj.getFcfObjclassDate3() != null)
                    {
                        UserConfigurableDateTimeType date3 = attachmentUserArea.addNewObjectClassificationDateTime();
                        date3.setObjectValue(objectClassificationObj.getFcfObjclassDate3());
                        date3.setName("ObjectClassificationDate3");
                        date3.setAlias("ObjectClassificationDate3");
                    }
                    if (objectClassificationObj.getFcfObjclassDate4() != null)
                    {
                        UserConfigurableDateTimeType date4 = attachmentUserArea.addNewObjectClassificationDateTime();
                        date4.setObjectValue(objectClassificationObj.getFcfObjclassDate4());
                        date4.setName("ObjectClassificationDate4");
                        date4.setAlias("ObjectClassificationDate4");
                    }
                    if (objectClassificationObj.getFcfObjclassDate5() != null)
                    {
                        UserConfigurableDateTimeType date5 = attachmentUserArea.addNewObjectClassificationDateTime();
                        date5.setObjectValue(objectClassificationObj.getFcfObjclassDate5());
                        date5.setName("ObjectClassificationDate5");
                        date5.setAlias("ObjectClassificationDate5");
                    }
                    // The UserConfigurableFields element is added whenever this block runs, even
                    // if all object-level UCFs turn out to be null.
                    UserConfigurableFieldType userConfigurableField = attachmentUserArea.addNewUserConfigurableFields();
                    if (objectClassificationObj.getUcfVch1() != null)
                    {
                        UserConfigurableIdentifierType vch1 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch1.setStringValue(objectClassificationObj.getUcfVch1());
                        vch1.setName("ObjectVarChar1");
                        vch1.setAlias("ObjectVarChar1");
                    }
                    if (objectClassificationObj.getUcfVch2() != null)
                    {
                        UserConfigurableIdentifierType vch2 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch2.setStringValue(objectClassificationObj.getUcfVch2());
                        vch2.setName("ObjectVarChar2");
                        vch2.setAlias("ObjectVarChar2");
                    }
                    if (objectClassificationObj.getUcfVch3() != null)
                    {
                        UserConfigurableIdentifierType vch3 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch3.setStringValue(objectClassificationObj.getUcfVch3());
                        vch3.setName("ObjectVarChar3");
                        vch3.setAlias("ObjectVarChar3");
                    }
                    if (objectClassificationObj.getUcfVch4() != null)
                    {
                        UserConfigurableIdentifierType vch4 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch4.setStringValue(objectClassificationObj.getUcfVch4());
                        vch4.setName("ObjectVarChar4");
                        vch4.setAlias("ObjectVarChar4");
                    }
                    if (objectClassificationObj.getUcfVch5() != null)
                    {
                        UserConfigurableIdentifierType vch5 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch5.setStringValue(objectClassificationObj.getUcfVch5());
                        vch5.setName("ObjectVarChar5");
                        vch5.setAlias("ObjectVarChar5");
                    }
                    if (objectClassificationObj.getUcfVch6() != null)
                    {
                        UserConfigurableIdentifierType vch6 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch6.setStringValue(objectClassificationObj.getUcfVch6());
                        vch6.setName("ObjectVarChar6");
                        vch6.setAlias("ObjectVarChar6");
                    }
                    if (objectClassificationObj.getUcfVch7() != null)
                    {
                        UserConfigurableIdentifierType vch7 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch7.setStringValue(objectClassificationObj.getUcfVch7());
                        vch7.setName("ObjectVarChar7");
                        vch7.setAlias("ObjectVarChar7");
                    }
                    if (objectClassificationObj.getUcfVch8() != null)
                    {
                        UserConfigurableIdentifierType vch8 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch8.setStringValue(objectClassificationObj.getUcfVch8());
                        vch8.setName("ObjectVarChar8");
                        vch8.setAlias("ObjectVarChar8");
                    }
                    if (objectClassificationObj.getUcfVch9() != null)
                    {
                        UserConfigurableIdentifierType vch9 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch9.setStringValue(objectClassificationObj.getUcfVch9());
                        vch9.setName("ObjectVarChar9");
                        vch9.setAlias("ObjectVarChar9");
                    }
                    if (objectClassificationObj.getUcfVch10() != null)
                    {
                        UserConfigurableIdentifierType vch10 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch10.setStringValue(objectClassificationObj.getUcfVch10());
                        vch10.setName("ObjectVarChar10");
                        vch10.setAlias("ObjectVarChar10");
                    }
                    if (objectClassificationObj.getUcfVch11() != null)
                    {
                        UserConfigurableIdentifierType vch11 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch11.setStringValue(objectClassificationObj.getUcfVch11());
                        vch11.setName("ObjectVarChar11");
                        vch11.setAlias("ObjectVarChar11");
                    }
                    if (objectClassificationObj.getUcfVch12() != null)
                    {
                        UserConfigurableIdentifierType vch12 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch12.setStringValue(objectClassificationObj.getUcfVch12());
                        vch12.setName("ObjectVarChar12");
                        vch12.setAlias("ObjectVarChar12");
                    }
                    if (objectClassificationObj.getUcfVch13() != null)
                    {
                        UserConfigurableIdentifierType vch13 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch13.setStringValue(objectClassificationObj.getUcfVch13());
                        vch13.setName("ObjectVarChar13");
                        vch13.setAlias("ObjectVarChar13");
                    }
                    if (objectClassificationObj.getUcfVch14() != null)
                    {
                        UserConfigurableIdentifierType vch14 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch14.setStringValue(objectClassificationObj.getUcfVch14());
                        vch14.setName("ObjectVarChar14");
                        vch14.setAlias("ObjectVarChar14");
                    }
                    if (objectClassificationObj.getUcfVch15() != null)
                    {
                        UserConfigurableIdentifierType vch15 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch15.setStringValue(objectClassificationObj.getUcfVch15());
                        vch15.setName("ObjectVarChar15");
                        vch15.setAlias("ObjectVarChar15");
                    }
                    if (objectClassificationObj.getUcfFlag1() != null)
                    {
                        UserConfigurableIdentifierType flag1 = userConfigurableField.addNewUserConfigurableIdentifier();
                        flag1.setStringValue(objectClassificationObj.getUcfFlag1().toString());
                        flag1.setName("ObjectFlag1");
                        flag1.setAlias("ObjectFlag1");
                    }
                    if (objectClassificationObj.getUcfFlag2() != null)
                    {
                        UserConfigurableIdentifierType flag2 = userConfigurableField.addNewUserConfigurableIdentifier();
                        flag2.setStringValue(objectClassificationObj.getUcfFlag2().toString());
                        flag2.setName("ObjectFlag2");
                        flag2.setAlias("ObjectFlag2");
                    }
                    if (objectClassificationObj.getUcfFlag3() != null)
                    {
                        UserConfigurableIdentifierType flag3 = userConfigurableField.addNewUserConfigurableIdentifier();
                        flag3.setStringValue(objectClassificationObj.getUcfFlag3().toString());
                        flag3.setName("ObjectFlag3");
                        flag3.setAlias("ObjectFlag3");
                    }
                    if (objectClassificationObj.getUcfFlag4() != null)
                    {
                        UserConfigurableIdentifierType flag4 = userConfigurableField.addNewUserConfigurableIdentifier();
                        flag4.setStringValue(objectClassificationObj.getUcfFlag4().toString());
                        flag4.setName("ObjectFlag4");
                        flag4.setAlias("ObjectFlag4");
                    }
                    if (objectClassificationObj.getUcfFlag5() != null)
                    {
                        UserConfigurableIdentifierType flag5 = userConfigurableField.addNewUserConfigurableIdentifier();
                        flag5.setStringValue(objectClassificationObj.getUcfFlag5().toString());
                        flag5.setName("ObjectFlag5");
                        flag5.setAlias("ObjectFlag5");
                    }
                    if (objectClassificationObj.getUcfNum1() != null)
                    {
                        UserConfigurableNumberType num1 = userConfigurableField.addNewUserConfigurableNumber();
                        num1.setStringValue(objectClassificationObj.getUcfNum1().toString());
                        num1.setName("ObjectNumber1");
                        num1.setAlias("ObjectNumber1");
                    }
                    if (objectClassificationObj.getUcfNum2() != null)
                    {
                        UserConfigurableNumberType num2 = userConfigurableField.addNewUserConfigurableNumber();
                        num2.setStringValue(objectClassificationObj.getUcfNum2().toString());
                        num2.setName("ObjectNumber2");
                        num2.setAlias("ObjectNumber2");
                    }
                    if (objectClassificationObj.getUcfNum3() != null)
                    {
                        UserConfigurableNumberType num3 = userConfigurableField.addNewUserConfigurableNumber();
                        num3.setStringValue(objectClassificationObj.getUcfNum3().toString());
                        num3.setName("ObjectNumber3");
                        num3.setAlias("ObjectNumber3");
                    }
                    if (objectClassificationObj.getUcfNum4() != null)
                    {
                        UserConfigurableNumberType num4 = userConfigurableField.addNewUserConfigurableNumber();
                        num4.setStringValue(objectClassificationObj.getUcfNum4().toString());
                        num4.setName("ObjectNumber4");
                        num4.setAlias("ObjectNumber4");
                    }
                    if (objectClassificationObj.getUcfNum5() != null)
                    {
                        UserConfigurableNumberType num5 = userConfigurableField.addNewUserConfigurableNumber();
                        num5.setStringValue(objectClassificationObj.getUcfNum5().toString());
                        num5.setName("ObjectNumber5");
                        num5.setAlias("ObjectNumber5");
                    }
                    if (objectClassificationObj.getUcfDate1() != null)
                    {
                        UserConfigurableDateTimeType date1 = userConfigurableField.addNewUserConfigurableDateTime();
                        date1.setObjectValue(objectClassificationObj.getUcfDate1());
                        date1.setName("ObjectDate1");
                        date1.setAlias("ObjectDate1");
                    }
                    if (objectClassificationObj.getUcfDate2() != null)
                    {
                        UserConfigurableDateTimeType date2 = userConfigurableField.addNewUserConfigurableDateTime();
                        date2.setObjectValue(objectClassificationObj.getUcfDate2());
                        date2.setName("ObjectDate2");
                        date2.setAlias("ObjectDate2");
                    }
                    if (objectClassificationObj.getUcfDate3() != null)
                    {
                        UserConfigurableDateTimeType date3 = userConfigurableField.addNewUserConfigurableDateTime();
                        date3.setObjectValue(objectClassificationObj.getUcfDate3());
                        date3.setName("ObjectDate3");
                        date3.setAlias("ObjectDate3");
                    }
                    if (objectClassificationObj.getUcfDate4() != null)
                    {
                        UserConfigurableDateTimeType date4 = userConfigurableField.addNewUserConfigurableDateTime();
                        date4.setObjectValue(objectClassificationObj.getUcfDate4());
                        date4.setName("ObjectDate4");
                        date4.setAlias("ObjectDate4");
                    }
                    if (objectClassificationObj.getUcfDate5() != null)
                    {
                        UserConfigurableDateTimeType date5 = userConfigurableField.addNewUserConfigurableDateTime();
                        date5.setObjectValue(objectClassificationObj.getUcfDate5());
                        date5.setName("ObjectDate5");
                        date5.setAlias("ObjectDate5");
                    }
                }
            }
        }
    }

	/**
	 * The header user area is created for every BOM, even when no planning field, effectivity or
	 * UCF gets written into it.
	 */
	private void mapOutboundMBomHeaderUserArea(MfgBomRev mfgBomRev, BOMHeaderType bomHeaderType) {

		BOMHeaderUserAreaType bomHeaderUserArea = (BOMHeaderUserAreaType) oagiUtils
				.addObjectToAnyType(bomHeaderType.addNewUserArea(), BOMHeaderUserAreaDocument.Factory.newInstance()
						.addNewBOMHeaderUserArea());

		this.mapOutboundMBomHeaderPlanningAndEffectivity(mfgBomRev, bomHeaderUserArea);

		this.mapOutboundMBomHeaderUserAreaUcfFields(mfgBomRev, bomHeaderUserArea);
	}

	/**
	 * Program, project, planning group and engineering group are written only when their
	 * definition exists and its code is non-empty. Each MfgBomRevEff becomes its own Effectivity
	 * element: unit type "DATE" gives a time period from EffFromDate with an end only when
	 * EffThruDate is set; any other unit type gives a range from the id's EffFrom with an end only
	 * when EffThru is non-empty.
	 */
	private void mapOutboundMBomHeaderPlanningAndEffectivity(MfgBomRev mfgBomRev,
			BOMHeaderUserAreaType bomHeaderUserArea) {
		// For empty strings, Do Nothing

		if (mfgBomRev.getProgramDef() != null && !StringUtils.isEmpty(mfgBomRev.getProgramDef().getProgram())) {
			bomHeaderUserArea.addNewProgram().setStringValue(mfgBomRev.getProgramDef().getProgram());
		}

		if (mfgBomRev.getProjectDef() != null && !StringUtils.isEmpty(mfgBomRev.getProjectDef().getProject())) {
			bomHeaderUserArea.addNewProject().setStringValue(mfgBomRev.getProjectDef().getProject());
		}

		if (mfgBomRev.getPlgGroupDef() != null && !StringUtils.isEmpty(mfgBomRev.getPlgGroupDef().getPlgGroup())) {
			bomHeaderUserArea.addNewPlanningGroup().setStringValue(mfgBomRev.getPlgGroupDef().getPlgGroup());
		}
		if (mfgBomRev.getEngGroupDef() != null && !StringUtils.isEmpty(mfgBomRev.getEngGroupDef().getEngGroup())) {
			bomHeaderUserArea.addNewEngineeringGroup().setStringValue(mfgBomRev.getEngGroupDef().getEngGroup());
		}

		Iterator bomEffIter = mfgBomRev.getBomEffectivities().iterator();
		MfgBomRevEff bomEffObj;

		while (bomEffIter.hasNext()) {
			bomEffObj = (MfgBomRevEff) bomEffIter.next();
			String effectivityType = bomEffObj.getId().getUnitType();

			EffectivityType effectivity = bomHeaderUserArea.addNewEffectivity();
			EffectivitySpecificationType effectivitySpec = effectivity.addNewEffectivitySpecification();
			effectivitySpec.setEffectivityType(effectivityType);

			if (SoluminaUtils.stringEquals(effectivityType, "DATE")) {
				TimePeriodType effectiveTimePeriod = effectivitySpec.addNewEffectiveTimePeriod();
				effectiveTimePeriod.xsetStartDateTime(oagiUtils.dateToDateTimeType(bomEffObj.getEffFromDate()));
				if (bomEffObj.getEffThruDate() != null) {
					effectiveTimePeriod.xsetEndDateTime(oagiUtils.dateToDateTimeType(bomEffObj.getEffThruDate()));
				}
			} else {
				RangeType effectivityRange = effectivitySpec.addNewEffectiveRange();
				effectivityRange.addNewStartIdentifier().setStringValue(bomEffObj.getId().getEffFrom());

				if (StringUtils.isNotEmpty(bomEffObj.getEffThru())) {
					effectivityRange.addNewEndIdentifier().setStringValue(bomEffObj.getEffThru());
				}
			}
		}
	}

	/**
	 * The UserConfigurableFields element is added only when at least one revision UCF has a value,
	 * and inside it each field is written only when set. Field names match the keys the inbound
	 * header UCF mapping reads, so MBOMRevVarChar1 leaves from getUcfMbomRevVch1 and returns to
	 * changeMbomRevVarChar1.
	 */
	private void mapOutboundMBomHeaderUserAreaUcfFields(MfgBomRev mfgBomRev, BOMHeaderUserAreaType bomHeaderUserArea) {
		// For empty strings, Do Nothing
		if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch1())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch2())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch3())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch4())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch5())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch6())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch7())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch8())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch9())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch10())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch11())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch12())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch13())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch14())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch15())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch2551())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch2552())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch2553())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch40001())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch40002()) || mfgBomRev.getUcfMbomRevDate1() != null
				|| mfgBomRev.getUcfMbomRevDate2() != null || mfgBomRev.getUcfMbomRevDate3() != null
				|| mfgBomRev.getUcfMbomRevDate4() != null || mfgBomRev.getUcfMbomRevDate5() != null
				|| mfgBomRev.getUcfMbomRevNum1() != null || mfgBomRev.getUcfMbomRevNum2() != null
				|| mfgBomRev.getUcfMbomRevNum3() != null || mfgBomRev.getUcfMbomRevNum4() != null
				|| mfgBomRev.getUcfMbomRevNum5() != null || mfgBomRev.getUcfMbomRevFlag1() != null
				|| mfgBomRev.getUcfMbomRevFlag2() != null || mfgBomRev.getUcfMbomRevFlag3() != null
				|| mfgBomRev.getUcfMbomRevFlag4() != null || mfgBomRev.getUcfMbomRevFlag5() != null) {

			UserConfigurableFieldType userConfigurableField = bomHeaderUserArea.addNewUserConfigurableFields();

			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch1())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch1(),
						"MBOMRevVarChar1", "MBOMRevVarChar1");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch2())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch2(),
						"MBOMRevVarChar2", "MBOMRevVarChar2");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch3())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch3(),
						"MBOMRevVarChar3", "MBOMRevVarChar3");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch4())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch4(),
						"MBOMRevVarChar4", "MBOMRevVarChar4");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch5())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch5(),
						"MBOMRevVarChar5", "MBOMRevVarChar5");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch6())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch6(),
						"MBOMRevVarChar6", "MBOMRevVarChar6");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch7())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch7(),
						"MBOMRevVarChar7", "MBOMRevVarChar7");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch8())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch8(),
						"MBOMRevVarChar8", "MBOMRevVarChar8");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch9())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch9(),
						"MBOMRevVarChar9", "MBOMRevVarChar9");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch10())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch10(),
						"MBOMRevVarChar10", "MBOMRevVarChar10");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch11())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch11(),
						"MBOMRevVarChar11", "MBOMRevVarChar11");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch12())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch12(),
						"MBOMRevVarChar12", "MBOMRevVarChar12");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch13())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch13(),
						"MBOMRevVarChar13", "MBOMRevVarChar13");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch14())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch14(),
						"MBOMRevVarChar14", "MBOMRevVarChar14");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch15())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch15(),
						"MBOMRevVarChar15", "MBOMRevVarChar15");
			}
			// Flags are turned into text with ConversionUtils.toString and written as identifiers,
			// the form inbound turns back into characters with toCharacterCheck.
			if (mfgBomRev.getUcfMbomRevFlag1() != null) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField,
						ConversionUtils.toString(mfgBomRev.getUcfMbomRevFlag1()), "MBOMRevFlag1", "MBOMRevFlag1");
			}
			if (mfgBomRev.getUcfMbomRevFlag2() != null) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField,
						ConversionUtils.toString(mfgBomRev.getUcfMbomRevFlag2()), "MBOMRevFlag2", "MBOMRevFlag2");
			}
			if (mfgBomRev.getUcfMbomRevFlag3() != null) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField,
						ConversionUtils.toString(mfgBomRev.getUcfMbomRevFlag3()), "MBOMRevFlag3", "MBOMRevFlag3");
			}
			if (mfgBomRev.getUcfMbomRevFlag4() != null) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField,
						ConversionUtils.toString(mfgBomRev.getUcfMbomRevFlag4()), "MBOMRevFlag4", "MBOMRevFlag4");
			}
			if (mfgBomRev.getUcfMbomRevFlag5() != null) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField,
						ConversionUtils.toString(mfgBomRev.getUcfMbomRevFlag5()), "MBOMRevFlag5", "MBOMRevFlag5");
			}
			// The five long text fields go out as text types named MBOMRevText1 to 5, the same
			// names the inbound varchar mapping sends to the 255 and 4000 fields.
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch2551())) {
				oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomRev.getUcfMbomRevVch2551(),
						"MBOMRevText1", "MBOMRevText1");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch2552())) {
				oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomRev.getUcfMbomRevVch2552(),
						"MBOMRevText2", "MBOMRevText2");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch2553())) {
				oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomRev.getUcfMbomRevVch2553(),
						"MBOMRevText3", "MBOMRevText3");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch40001())) {
				oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomRev.getUcfMbomRevVch40001(),
						"MBOMRevText4", "MBOMRevText4");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch40002())) {
				oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomRev.getUcfMbomRevVch40002(),
						"MBOMRevText5", "MBOMRevText5");
			}
			if (mfgBomRev.getUcfMbomRevNum1() != null) {
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomRev.getUcfMbomRevNum1(),
						"MBOMRevNumber1", "MBOMRevNumber1");
			}
			if (mfgBomRev.getUcfMbomRevNum2() != null) {
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomRev.getUcfMbomRevNum2(),
						"MBOMRevNumber2", "MBOMRevNumber2");
			}
			if (mfgBomRev.getUcfMbomRevNum3() != null) {
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomRev.getUcfMbomRevNum3(),
						"MBOMRevNumber3", "MBOMRevNumber3");
			}
			if (mfgBomRev.getUcfMbomRevNum4() != null) {
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomRev.getUcfMbomRevNum4(),
						"MBOMRevNumber4", "MBOMRevNumber4");
			}
			if (mfgBomRev.getUcfMbomRevNum5() != null) {
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomRev.getUcfMbomRevNum5(),
						"MBOMRevNumber5", "MBOMRevNumber5");
			}
			if (mfgBomRev.getUcfMbomRevDate1() != null) {
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomRev.getUcfMbomRevDate1(),
						"MBOMRevDate1", "MBOMRevDate1");
			}
			if (mfgBomRev.getUcfMbomRevDate2() != null) {
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomRev.getUcfMbomRevDate2(),
						"MBOMRevDate2", "MBOMRevDate2");
			}
			if (mfgBomRev.getUcfMbomRevDate3() != null) {
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomRev.getUcfMbomRevDate3(),
						"MBOMRevDate3", "MBOMRevDate3");
			}
			if (mfgBomRev.getUcfMbomRevDate4() != null) {
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomRev.getUcfMbomRevDate4(),
						"MBOMRevDate4", "MBOMRevDate4");
			}
			if (mfgBomRev.getUcfMbomRevDate5() != null) {
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomRev.getUcfMbomRevDate5(),
						"MBOMRevDate5", "MBOMRevDate5");
			}

		}
	}

	/**
	 * Writes the BOM's own part as a BOMItemData: ItemID with number and revision when the number
	 * is non-empty, title, subtype as classification code sequence 1, and one untyped
	 * Specification holding UOM and VisualLink. Inbound reads that untyped specification as UOM
	 * and VisualLink and sequence 1 as the subtype. Security groups follow as separate typed
	 * specifications.
	 */
	public void mapOutboundMBomItemType(BOMType bomType, MfgBomRev mfgBomRev) {

		ItemDescMasterAll part = mfgBomRev.getItemDescMasterAll();

		BOMItemDataType bomItemData = bomType.addNewBOMItemData();
		ItemIDType ItemIdType = bomItemData.addNewItemID();

		if (StringUtils.isNotEmpty(part.getItemNumber())) {
			ItemIdType.addNewID().setStringValue(part.getItemNumber());
			ItemIdType.addNewRevisionID().setStringValue(part.getItemRevision());
		}

		if (part.getTitle() != null) {
			bomItemData.addNewDescription().setStringValue(part.getTitle());
		}

		if (part.getItemSubtype() != null) {
			String itemSubtype = part.getItemSubtype();

			SequencedCodeType sequencedCode = bomItemData.addNewClassification().addNewCodes().addNewCode();
			sequencedCode.setStringValue(itemSubtype);
			sequencedCode.setSequence(new BigInteger("1"));
		}

		// A single untyped Specification is created only when a stock UOM or a visual file link
		// exists, and each property is added only when its value is non-null.
		if (part.getItemDetail().getStockUom() != null || mfgBomRev.getVisualFileLink() != null) {
			SpecificationType specification = bomItemData.addNewSpecification();

			if (part.getItemDetail().getStockUom() != null) {
				NameValuePairType nameValueUOM = specification.addNewProperty().addNewNameValue();
				nameValueUOM.setName("UOM");
				nameValueUOM.setStringValue(part.getItemDetail().getStockUom());
			}
			if (mfgBomRev.getVisualFileLink() != null) {
				NameValuePairType nameValueVL = specification.addNewProperty().addNewNameValue();
				nameValueVL.setName("VisualLink");
				nameValueVL.setStringValue(mfgBomRev.getVisualFileLink());
			}

		}

		mapOutboundMBomItemTypeSecurityGroups(part, bomItemData);
	}

	/* 
	 * This method is used to map the part's security groups to specifications on the BOM item data.
	 */
	private void mapOutboundMBomItemTypeSecurityGroups(ItemDescMasterAll part,
			BOMItemDataType bomItemData) {

		// Each security group map becomes a Specification typed "SecurityGroups", the type inbound
		// recognises. Properties are added only when the group name is non-empty, so an entry
		// without a name yields an empty specification; description and agency need non-empty
		// text, the expiration date only non-null. Inbound parses the expiration date as
		// year-month-day, so the stored string must use that form to be read back.
		if(part.getItemSecurityGroups() != null) {

			Iterator partSecGroups = part.getItemSecurityGroups().iterator();

			while(partSecGroups.hasNext()) {

				@SuppressWarnings("unchecked")
				Map<String, Object> partSecGroup = (Map<String, Object>) partSecGroups
						.next();

				String SecurityGroup = (String) partSecGroup
						.get("SecurityGroup");
				String SecurityGroupDesc = (String) partSecGroup
						.get("SecurityGroupDescription");
				String SecurityGroupIssueAgency = (String) partSecGroup
						.get("SecurityGroupIssuingAgency");
				String SecurityGroupExpDate = (String) partSecGroup
						.get("SecurityGroupExpirationDate");

				SpecificationType specification = bomItemData.addNewSpecification();
				specification.setType("SecurityGroups");

				if (StringUtils.isNotEmpty(SecurityGroup)) {

					NameValuePairType nameValueSecGroup = specification.addNewProperty().addNewNameValue();
					nameValueSecGroup.setName("SecurityGroup");
					nameValueSecGroup.setStringValue(SecurityGroup);

					if (StringUtils.isNotEmpty(SecurityGroupDesc)) {

						NameValuePairType nameValueSecGroupDesc = specification
								.addNewProperty().addNewNameValue();
						nameValueSecGroupDesc.setName("SecurityGroupDescription");
						nameValueSecGroupDesc.setStringValue(SecurityGroupDesc);

					}

					if (StringUtils.isNotEmpty(SecurityGroupIssueAgency)) {

						NameValuePairType nameValueSecGroupIssAgency = specification
								.addNewProperty().addNewNameValue();
						nameValueSecGroupIssAgency.setName("SecurityGroupIssuingAgency");
						nameValueSecGroupIssAgency.setStringValue(SecurityGroupIssueAgency);

					}

					if (SecurityGroupExpDate != null) {

						NameValuePairType nameValueSecGroupExpDate = specification
								.addNewProperty().addNewNameValue();
						nameValueSecGroupExpDate.setName("SecurityGroupExpirationDate");
						nameValueSecGroupExpDate.setStringValue(SecurityGroupExpDate);

					}

				}

			}

		}


	}

	/**
	 * Map Outbound BOMOptionType
	 * 
	 * @param bomType
	 * @param mfgBomRev
	 */
	
	public void mapOutboundMBomOptionType(BOMType bomType,
			MfgBomRev mfgBomRev) {
		
		// Emits one BOMOption per component of each revision line, each with the line number as
		// its ID, so a line holding three components produces three options with the same ID.
		// Output order follows the iteration order of the line and component sets. Each option
		// holds one BOMItemData with part details, specification, find number, quantity with its
		// unit code, and a user area carrying reference designators, effectivity, alternates and
		// component UCFs.
		Set<MfgBomRevLineNo> mfgBomRevLineNoList = mfgBomRev.getMfgBomRevLineNos();
		// check for null
		if(mfgBomRevLineNoList != null){

			Iterator bomLineNoIterator=mfgBomRevLineNoList.iterator();
			//iterate the BOM revision line numbers
			while(bomLineNoIterator.hasNext()){
				
				//get the MfgBomRevLineNo line number object
				MfgBomRevLineNo bomRevLineNo=(MfgBomRevLineNo)bomLineNoIterator.next();
				// check for null
				if(!(bomRevLineNo == null)){
					if(bomRevLineNo.getMfgBomComps() != null){
						
						Set<MfgBomComp> bomLinNoComps = bomRevLineNo.getMfgBomComps();
						if(bomLinNoComps != null){
							
							Iterator bomCompLineIterator = bomLinNoComps.iterator();
							while(bomCompLineIterator.hasNext()){
								
								MfgBomComp mfgBomComp =(MfgBomComp) (bomCompLineIterator.next());

								if (mfgBomComp != null) {
									
									
					            	// create Component tags - bomOptionType
						        	BOMOptionType bomOptionType = bomType.addNewBOMOption();
						        	bomOptionType.addNewID().setStringValue(bomRevLineNo.getLineNo());

									// create PPartNo details 
									BOMItemDataType compItemDataType = bomOptionType.addNewBOMItemData();
									ItemIDType compItemIDType = compItemDataType.addNewItemID();

									ItemDescMasterAll compPart = mfgBomComp.getItem();
									// call part details method
									mapOutboundMBomComponentPartDetails(mfgBomComp, compItemDataType,
											compItemIDType, compPart);
									mapOutboundMBomComponentPartSpecification(mfgBomComp,
											compItemDataType, compPart);

									// CPartNo Find Number
									if (StringUtils.isNotEmpty(mfgBomComp.getFindNo())) {

										compItemDataType.addNewFindNumber().setStringValue(mfgBomComp.getFindNo());

									}

									// CPartNo Quantity 
									if(mfgBomComp.getQty() != null){
										// The unit code is set only when a UOM definition exists;
										// the quantity is written as given.
										QuantityType quantity = compItemDataType.addNewQuantity();
										if(mfgBomComp.getUomDef() != null) {
											quantity.setUnitCode(mfgBomComp.getUomDef().getUom());
										}
										quantity.setBigDecimalValue(mfgBomComp.getQty());
									}


									// The user area is wrapped into the xs:any UserArea first, and
									// the returned object is the one the helpers below fill.
									BOMItemDataUserAreaType bomItemDataUserArea = (BOMItemDataUserAreaType)oagiUtils.addObjectToAnyType(
											compItemDataType.addNewUserArea(), 
											BOMItemDataUserAreaDocument.Factory.newInstance().addNewBOMItemDataUserArea());

									// call component part refdes method
									mapOutboundMBomComponetPartRefDes(mfgBomComp, bomItemDataUserArea);

									// call component part effective detail method
									mapOutboundMBomComponentPartEffectivity(mfgBomComp,
											bomItemDataUserArea);

									// map the bom alternate item information
									mapOutboundMBomOptionTypeAlternateItem(mfgBomComp,bomItemDataUserArea);
									// map component ucf fields
									mapOutboundMBomOptionTypeComponentUcf(mfgBomComp, bomItemDataUserArea);
									
								}
							
							}	
						}	
					}
				}
			}
		}
		
	}

	/*
	 * This method is used to handle all of the child PPartNo details.
	 */

	private void mapOutboundMBomComponentPartDetails(MfgBomComp mfgBomComp,
			BOMItemDataType compItemDataType, ItemIDType compItemIDType,
			ItemDescMasterAll compPart) {

		// Nothing is written unless the component part exists and has a part number, in which case
		// the ItemID created by the caller stays empty. Revision, title and component note are
		// added when non-empty. Subtype goes out as classification sequence 1 and item type as
		// sequence 2, the sequences the inbound classification mapping reads.
		if(compPart != null && StringUtils.isEmpty(compPart.getPartNo()) == false){

			// Part Number - ItemID
			compItemIDType.addNewID().setStringValue(compPart.getPartNo());

			// Revision Number - ItemID
			if (StringUtils.isEmpty(compPart.getPartChg()) == false) {

				compItemIDType.addNewRevisionID().setStringValue(compPart.getPartChg());

			}

			// Part Title - Description
			if (StringUtils.isEmpty(compPart.getTitle()) == false) {

				compItemDataType.addNewDescription().setStringValue(compPart.getTitle());

			}

			// BOM Component Note
			if (StringUtils.isEmpty(mfgBomComp.getItemNotes()) == false) {

				compItemDataType.addNewNote().setStringValue(mfgBomComp.getItemNotes());

			}

			// Item Subtype & Type - Classification
			if (StringUtils.isEmpty(compPart.getItemType()) == false || StringUtils.isEmpty(compPart.getItemSubtype()) == false) {

				ClassificationBaseType itemClassification = compItemDataType.addNewClassification();
				SequencedCodesType codesType = itemClassification.addNewCodes();

				if (StringUtils.isEmpty(compPart.getItemSubtype()) == false) {

					SequencedCodeType codeItemSubType = codesType
							.addNewCode();
					codeItemSubType.setSequence(new BigInteger("1"));
					codeItemSubType.setStringValue(compPart.getItemSubtype());

				}

				if (StringUtils.isEmpty(compPart.getItemType()) == false) {

					SequencedCodeType codeItemType = codesType.addNewCode();
					codeItemType.setSequence(new BigInteger("2"));
					codeItemType.setStringValue(compPart.getItemType());

				}

			}


		}

	}	

	/*
	 * This method is used to handle all of the child PPartNo specification details.
	 */

	private void mapOutboundMBomComponentPartSpecification(MfgBomComp mfgBomComp, BOMItemDataType compItemDataType,
			ItemDescMasterAll compPart) {

		// A Specification is created only when the component has a stock UOM, an external PLM
		// number or a visual link. The Serial and Lot flags are added inside it but are not part
		// of that test, so a component with only flags set gets no specification. The external PLM
		// number is sent as ObjectID, and each configuration with a non-empty name adds a
		// Configuration property.
		if(StringUtils.isNotEmpty(compPart.getItemDetail().getStockUom()) ||
				StringUtils.isNotEmpty(mfgBomComp.getExternalPlmNo()) ||
				StringUtils.isNotEmpty(mfgBomComp.getVisualFileLink())) {

			SpecificationType specification = compItemDataType.addNewSpecification();

			if(StringUtils.isNotEmpty(compPart.getItemDetail().getStockUom())) {

				NameValuePairType nameValueUOM = specification.addNewProperty().addNewNameValue();
				nameValueUOM.setName("UOM");
				nameValueUOM.setStringValue(compPart.getItemDetail().getStockUom());

			}

			if(StringUtils.isNotEmpty(mfgBomComp.getSerialFlag().toString())) {

				NameValuePairType nameValueSerial = specification.addNewProperty().addNewNameValue();
				nameValueSerial.setName("Serial");
				nameValueSerial.setStringValue(mfgBomComp.getSerialFlag().toString());

			}

			if(StringUtils.isNotEmpty(mfgBomComp.getLotFlag().toString())) {

				NameValuePairType nameValueLot = specification.addNewProperty().addNewNameValue();
				nameValueLot.setName("Lot");
				nameValueLot.setStringValue(mfgBomComp.getLotFlag().toString());

			}

			if(StringUtils.isNotEmpty(mfgBomComp.getExternalPlmNo())) {

				NameValuePairType nameValueObject = specification.addNewProperty().addNewNameValue();
				nameValueObject.setName("ObjectID");
				nameValueObject.setStringValue(mfgBomComp.getExternalPlmNo());

			}

			if(StringUtils.isNotEmpty(mfgBomComp.getVisualFileLink())) {

				NameValuePairType nameValueVL = specification.addNewProperty().addNewNameValue();
				nameValueVL.setName("VisualLink");
				nameValueVL.setStringValue(mfgBomComp.getVisualFileLink());

			}

			Set<MfgBomCompConfig> mfgBomCompConfigList=mfgBomComp.getMfgBomCompConfigs();
			if(mfgBomCompConfigList != null){

				Iterator bomCompConfigIterator = mfgBomCompConfigList.iterator();
				while(bomCompConfigIterator.hasNext()) {

					MfgBomCompConfig bomCompConfig = (MfgBomCompConfig)(bomCompConfigIterator.next());
					if(StringUtils.isNotEmpty(bomCompConfig.getConfigDef().getConfigName())) {

						NameValuePairType nameValueConfig = specification.addNewProperty().addNewNameValue();
						nameValueConfig.setName("Configuration");
						nameValueConfig.setStringValue(bomCompConfig.getConfigDef().getConfigName());

					}

				}

			}

		}

	}	

	/*
	 * This method is used to handle all of the child PPartNo effectivity details.
	 */

	private void mapOutboundMBomComponentPartEffectivity(MfgBomComp mfgBomComp, BOMItemDataUserAreaType bomItemDataUserArea) {

		// Written only when the component has a unit type definition: "DATE" gives a time period
		// from EffFromDate with an end only when EffThruDate is set; any other unit type gives a
		// range from EffFrom with an end only when EffThru is non-empty.
		if(mfgBomComp.getUnitTypeDef() != null) {

			String effectivityType = mfgBomComp.getUnitTypeDef().getUnitType();
			EffectivityType effectivity = bomItemDataUserArea.addNewEffectivity();
			EffectivitySpecificationType effectivitySpec = effectivity.addNewEffectivitySpecification();
			effectivitySpec.setEffectivityType(effectivityType);

			if(SoluminaUtils.stringEquals(effectivityType, "DATE")) {

				TimePeriodType effectiveTimePeriod = effectivitySpec.addNewEffectiveTimePeriod();
				effectiveTimePeriod.xsetStartDateTime(oagiUtils.dateToDateTimeType(mfgBomComp.getEffFromDate()));
				if(mfgBomComp.getEffThruDate() != null) {

					effectiveTimePeriod.xsetEndDateTime(oagiUtils.dateToDateTimeType(mfgBomComp.getEffThruDate()));

				}				

			} else {

				// All effectivity types other than DATE are mapped as a range
				
				RangeType effectivityRange = effectivitySpec.addNewEffectiveRange();
				effectivityRange.addNewStartIdentifier().setStringValue(mfgBomComp.getEffFrom());
				if(StringUtils.isNotEmpty(mfgBomComp.getEffThru())) {

					effectivityRange.addNewEndIdentifier().setStringValue(mfgBomComp.getEffThru());

				}

			}

		}
		
	}

    /**
	 * 
	 * Map Outbound BOMItemReferenceDesignatorType
	 * 
	 * @param mfgBomComp
	 * @param bomItemDataUserArea
	 */
	
	private void mapOutboundMBomComponetPartRefDes(MfgBomComp mfgBomComp,
			BOMItemDataUserAreaType bomItemDataUserArea) {
		
		// Each non-null reference designator becomes a BOMItemReferenceDesignator with its
		// designator text. The preference rank goes through shortValue, so it is written as a
		// whole number, and the quantity is written only when non-null.
		if(mfgBomComp.getMfgBomCompRefDeses() != null){
			Iterator bomCompRefDesItr = mfgBomComp.getMfgBomCompRefDeses().iterator();
			while(bomCompRefDesItr.hasNext()){
				
				//get the MfgBomCompRefDes reference designator object
				MfgBomCompRefDes bomCompRefDes=(MfgBomCompRefDes) bomCompRefDesItr.next();
				// check for null
				if(!(bomCompRefDes == null)){
		    		
					BOMItemReferenceDesignatorType referenceDesignatorType =bomItemDataUserArea.addNewBOMItemReferenceDesignator();
					referenceDesignatorType.addNewReferenceDesignator().setStringValue(bomCompRefDes.getId().getRefDes());
					if(bomCompRefDes.getRefDesPrefRank()!=null){
					    referenceDesignatorType.setReferenceDesignatorPreferenceRank(new BigDecimal(bomCompRefDes.getRefDesPrefRank().shortValue()));
					}
					if(bomCompRefDes.getRefDesQty() !=null){
						referenceDesignatorType.setReferenceDesignatorQuantity(bomCompRefDes.getRefDesQty());
					}
					
				}
			}    		
    	}

	}

    /**
	 * 
	 * Map Outbound Bom Option Type Alternate Item Related Details
	 * 
	 * @param mfgBomComp
	 * @param bomItemDataUserArea
	 */
	
	
	protected void mapOutboundMBomOptionTypeAlternateItem(MfgBomComp mfgBomComp, BOMItemDataUserAreaType bomItemDataUserArea){
		
		// Each non-null alternate cross reference becomes an AlternateItem. The alternate's
		// ItemDescMasterAll is loaded with one DAO call per alternate, then the item details,
		// effectivity and alternate UCFs are written into it.
		Set<MfgBomCompAltXref> bomCompAltItemList = mfgBomComp.getMfgBomCompAltXrefs();
		if(bomCompAltItemList != null){
			
			Iterator bomCompAltItemIterator=bomCompAltItemList.iterator();
			//iterate the bomCompAltItemList
			while(bomCompAltItemIterator.hasNext()){
				//get the MfgBomCompAltXref alternate item object
				MfgBomCompAltXref mfgCompAltXref=(MfgBomCompAltXref)bomCompAltItemIterator.next();
				// check for null
				if(!(mfgCompAltXref == null)){
					
					
					AlternateItemType alternateItemType=bomItemDataUserArea.addNewAlternateItem();
					ItemType itemType = alternateItemType.addNewItem();
					
					ItemIDType itemID = itemType.addNewItemID();
					
					String altItemId=mfgCompAltXref.getId().getAltItemId();
					//call the selectItemDetail data object 
					ItemDescMasterAll itemDescMaster = bomApplicationDao.selectItemDetail(altItemId);
					// call Alternate Part details method
					mapOutboundMBomAlternateItemDetails(mfgCompAltXref, itemType,
							itemID, itemDescMaster);
					// call the effectivity method
					mapOutboundMBomAlternateItemEffectivity(mfgCompAltXref,alternateItemType);
					
					// Add in user code fields for BOM Alternate Item
					mapOutboundMBomAlternateItemUcfFields(mfgCompAltXref, alternateItemType);
				}
				
			}
			
		}
	}

	/*
	 * This method is used to map the MBomAlternateItem effectivity details.
	 */

	private void mapOutboundMBomAlternateItemEffectivity(
			MfgBomCompAltXref mfgCompAltXref, AlternateItemType alternateItemType) {

		// Written only when the alternate has a unit type, with the same split as component
		// effectivity: "DATE" becomes a time period, any other unit type a range whose end is
		// added only when EffThru is non-empty.
		if(mfgCompAltXref.getUnitType() != null) {

			String effectivityType = mfgCompAltXref.getUnitType();
			EffectivityType effectivity = alternateItemType.addNewEffectivity();
			EffectivitySpecificationType effectivitySpec = effectivity.addNewEffectivitySpecification();
			effectivitySpec.setEffectivityType(effectivityType);

			if(SoluminaUtils.stringEquals(effectivityType, "DATE")) {

				TimePeriodType effectiveTimePeriod = effectivitySpec.addNewEffectiveTimePeriod();
				effectiveTimePeriod.xsetStartDateTime(oagiUtils.dateToDateTimeType(mfgCompAltXref.getEffFromDate()));
				if(mfgCompAltXref.getEffThruDate() != null) {

					effectiveTimePeriod.xsetEndDateTime(oagiUtils.dateToDateTimeType(mfgCompAltXref.getEffThruDate()));

				}				

			} else {

				// All effectivity types other than DATE are mapped as a range
				RangeType effectivityRange = effectivitySpec.addNewEffectiveRange();
				effectivityRange.addNewStartIdentifier().setStringValue(mfgCompAltXref.getEffFrom());
				if(StringUtils.isNotEmpty(mfgCompAltXref.getEffThru())) {

					effectivityRange.addNewEndIdentifier().setStringValue(mfgCompAltXref.getEffThru());

				}

			}

		}

	}

	/*
	 * This method is used to handle the MBomAlternateItem details.
	 */

	private void mapOutboundMBomAlternateItemDetails(MfgBomCompAltXref mfgCompAltXref, ItemType itemType, ItemIDType itemID, ItemDescMasterAll itemDescMaster) {

		// The ItemID gets number and revision when the number is non-empty, and the title becomes
		// the description. Priority and UnitType each go into a separate Specification holding one
		// property, added only when the value is non-null.
		if(StringUtils.isNotEmpty(itemDescMaster.getItemNumber())) {

			itemID.addNewID().setStringValue(itemDescMaster.getItemNumber());

			itemID.addNewRevisionID().setStringValue(itemDescMaster.getItemRevision());

		}

		if(itemDescMaster.getTitle() != null) {

			itemType.addNewDescription().setStringValue(itemDescMaster.getTitle());

		}

		if(mfgCompAltXref.getPriority() != null) {

			SpecificationType specification = itemType.addNewSpecification();
			NameValuePairType nameValuePriority = specification.addNewProperty().addNewNameValue();
			nameValuePriority.setName("Priority");
			nameValuePriority.setStringValue(mfgCompAltXref.getPriority().toString());		

		}

		if(mfgCompAltXref.getUnitType() != null) {

			SpecificationType specification = itemType.addNewSpecification();
			NameValuePairType nameValueUnitType = specification.addNewProperty().addNewNameValue();
			nameValueUnitType.setName("UnitType");
			nameValueUnitType.setStringValue(mfgCompAltXref.getUnitType());		

		}

	}	

    // Copies the user-configurable fields of a manufacturing BOM component alternate onto an
    // outbound alternate item; the field block is only added when at least one value is set.
    private void mapOutboundMBomAlternateItemUcfFields(MfgBomCompAltXref mfgCompAltXref,
            AlternateItemType alternateItemType) {
        // Names carry the BomComponentAlternate prefix, and within the block fields are written as
        // varchars, flags, long texts, numbers and then dates.
        if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch1()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch2()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch3()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch4()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch5()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch6()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch7()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch8()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch9()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch10()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch11()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch12()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch13()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch14()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch15()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch2551()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch2552()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch2553()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch40001()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch40002()) ||
                mfgCompAltXref.getUcfMbomCompAltDate1() != null ||
                mfgCompAltXref.getUcfMbomCompAltDate2() != null ||
                mfgCompAltXref.getUcfMbomCompAltDate3() != null ||
                mfgCompAltXref.getUcfMbomCompAltDate4() != null ||
                mfgCompAltXref.getUcfMbomCompAltDate5() != null ||
                mfgCompAltXref.getUcfMbomCompAltNum1() != null ||
                mfgCompAltXref.getUcfMbomCompAltNum2() != null ||
                mfgCompAltXref.getUcfMbomCompAltNum3() != null ||
                mfgCompAltXref.getUcfMbomCompAltNum4() != null ||
                mfgCompAltXref.getUcfMbomCompAltNum5() != null ||
                mfgCompAltXref.getUcfMbomCompAltFlag1() != null ||
                mfgCompAltXref.getUcfMbomCompAltFlag2() != null ||
                mfgCompAltXref.getUcfMbomCompAltFlag3() != null ||
                mfgCompAltXref.getUcfMbomCompAltFlag4() != null ||
                mfgCompAltXref.getUcfMbomCompAltFlag5() != null) {

            UserConfigurableFieldType ucfType = alternateItemType
                    .addNewUserConfigurableFields();

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch1())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch1(), "BomComponentAlternateVarChar1",
                        "BomComponentAlternateVarChar1");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch2())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch2(), "BomComponentAlternateVarChar2",
                        "BomComponentAlternateVarChar2");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch3())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch3(), "BomComponentAlternateVarChar3",
                        "BomComponentAlternateVarChar3");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch4())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch4(), "BomComponentAlternateVarChar4",
                        "BomComponentAlternateVarChar4");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch5())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch5(), "BomComponentAlternateVarChar5",
                        "BomComponentAlternateVarChar5");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch6())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch6(), "BomComponentAlternateVarChar6",
                        "BomComponentAlternateVarChar6");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch7())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch7(), "BomComponentAlternateVarChar7",
                        "BomComponentAlternateVarChar7");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch8())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch8(), "BomComponentAlternateVarChar8",
                        "BomComponentAlternateVarChar8");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch9())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch9(), "BomComponentAlternateVarChar9",
                        "BomComponentAlternateVarChar9");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch10())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch10(), "BomComponentAlternateVarChar10",
                        "BomComponentAlternateVarChar10");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch11())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch11(), "BomComponentAlternateVarChar11",
                        "BomComponentAlternateVarChar11");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch12())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch12(), "BomComponentAlternateVarChar12",
                        "BomComponentAlternateVarChar12");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch13())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch13(), "BomComponentAlternateVarChar13",
                        "BomComponentAlternateVarChar13");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch14())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch14(), "BomComponentAlternateVarChar14",
                        "BomComponentAlternateVarChar14");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch15())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch15(), "BomComponentAlternateVarChar15",
                        "BomComponentAlternateVarChar15");
            }
            // Flags are turned into text with ConversionUtils.toString before being written as
            // identifiers.
            if (mfgCompAltXref.getUcfMbomCompAltFlag1() != null) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType, ConversionUtils
                        .toString(mfgCompAltXref.getUcfMbomCompAltFlag1()), "BomComponentAlternateFlag1",
                        "BomComponentAlternateFlag1");
            }
            if (mfgCompAltXref.getUcfMbomCompAltFlag2() != null) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType, ConversionUtils
                        .toString(mfgCompAltXref.getUcfMbomCompAltFlag2()), "BomComponentAlternateFlag2",
                        "BomComponentAlternateFlag2");
            }
            if (mfgCompAltXref.getUcfMbomCompAltFlag3() != null) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType, ConversionUtils
                        .toString(mfgCompAltXref.getUcfMbomCompAltFlag3()), "BomComponentAlternateFlag3",
                        "BomComponentAlternateFlag3");
            }
            if (mfgCompAltXref.getUcfMbomCompAltFlag4() != null) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType, ConversionUtils
                        .toString(mfgCompAltXref.getUcfMbomCompAltFlag4()), "BomComponentAlternateFlag4",
                        "BomComponentAlternateFlag4");
            }
            if (mfgCompAltXref.getUcfMbomCompAltFlag5() != null) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType, ConversionUtils
                        .toString(mfgCompAltXref.getUcfMbomCompAltFlag5()), "BomComponentAlternateFlag5",
                        "BomComponentAlternateFlag5");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch2551())) {
                oagiUtils.addUserConfigurableTextType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch2551(), "BomComponentAlternateText1",
                        "BomComponentAlternateText1");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch2552())) {
                oagiUtils.addUserConfigurableTextType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch2552(), "BomComponentAlternateText2",
                        "BomComponentAlternateText2");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch2553())) {
                oagiUtils.addUserConfigurableTextType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch2553(), "BomComponentAlternateText3",
                        "BomComponentAlternateText3");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch40001())) {
                oagiUtils.addUserConfigurableTextType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch40001(), "BomComponentAlternateText4",
                        "BomComponentAlternateText4");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch40002())) {
                oagiUtils.addUserConfigurableTextType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch40002(), "BomComponentAlternateText5",
                        "BomComponentAlternateText5");
            }

            if (mfgCompAltXref.getUcfMbomCompAltNum1() != null) {
                oagiUtils.addUserConfigurableNumberType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltNum1(),
                        "BomComponentAlternateNumber1", "BomComponentAlternateNumber1");
            }

            if (mfgCompAltXref.getUcfMbomCompAltNum2() != null) {
                oagiUtils.addUserConfigurableNumberType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltNum2(),
                        "BomComponentAlternateNumber2", "BomComponentAlternateNumber2");
            }

            if (mfgCompAltXref.getUcfMbomCompAltNum3() != null) {
                oagiUtils.addUserConfigurableNumberType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltNum3(),
                        "BomComponentAlternateNumber3", "BomComponentAlternateNumber3");
            }

            if (mfgCompAltXref.getUcfMbomCompAltNum4() != null) {
                oagiUtils.addUserConfigurableNumberType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltNum4(),
                        "BomComponentAlternateNumber4", "BomComponentAlternateNumber4");
            }

            if (mfgCompAltXref.getUcfMbomCompAltNum5() != null) {
                oagiUtils.addUserConfigurableNumberType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltNum5(),
                        "BomComponentAlternateNumber5", "BomComponentAlternateNumber5");
            }
            if (mfgCompAltXref.getUcfMbomCompAltDate1() != null) {
                oagiUtils.addUserConfigurableDateTimeType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltDate1(),
                        "BomComponentAlternateDate1", "BomComponentAlternateDate1");
            }

            if (mfgCompAltXref.getUcfMbomCompAltDate2() != null) {
                oagiUtils.addUserConfigurableDateTimeType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltDate2(),
                        "BomComponentAlternateDate2", "BomComponentAlternateDate2");
            }

            if (mfgCompAltXref.getUcfMbomCompAltDate3() != null) {
                oagiUtils.addUserConfigurableDateTimeType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltDate3(),
                        "BomComponentAlternateDate3", "BomComponentAlternateDate3");
            }

            if (mfgCompAltXref.getUcfMbomCompAltDate4() != null) {
                oagiUtils.addUserConfigurableDateTimeType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltDate4(),
                        "BomComponentAlternateDate4", "BomComponentAlternateDate4");
            }

            if (mfgCompAltXref.getUcfMbomCompAltDate5() != null) {
                oagiUtils.addUserConfigurableDateTimeType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltDate5(),
                        "BomComponentAlternateDate5", "BomComponentAlternateDate5");
            }
        }
    }

  /**
   * Copies the manufacturing BOM component's user-configurable fields into the
   * OAGIS user area, creating the user-configurable fields element only when at
   * least one of them is set.
   */
  private void mapOutboundMBomOptionTypeComponentUcf(MfgBomComp mfgBomComp,
        BOMItemDataUserAreaType bomItemDataUserArea)
    {
        // Component fields use the MBOM prefix, for example MBOMVarChar1 and MBOMText1, distinct
        // from the MBOMRev names the header uses, so a receiver can tell component values from
        // revision values in the same message.
        if ((StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch1())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch2())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch3())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch4())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch5())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch6())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch7())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch8())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch9())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch10())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch11())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch12())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch13())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch14())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch15())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch2551())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch2552())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch2553())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch40001())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch40002())) ||
            (mfgBomComp.getUcfMbomDate1() != null) ||
            (mfgBomComp.getUcfMbomDate2() != null) ||
            (mfgBomComp.getUcfMbomDate3() != null) ||
            (mfgBomComp.getUcfMbomDate4() != null) ||
            (mfgBomComp.getUcfMbomDate5() != null) ||
            (mfgBomComp.getUcfMbomNum1() != null) ||
            (mfgBomComp.getUcfMbomNum2() != null) ||
            (mfgBomComp.getUcfMbomNum3() != null) ||
            (mfgBomComp.getUcfMbomNum4() != null) ||
            (mfgBomComp.getUcfMbomNum5() != null) ||
            (mfgBomComp.getUcfMbomFlag1() != null) ||
            (mfgBomComp.getUcfMbomFlag2() != null) ||
            (mfgBomComp.getUcfMbomFlag3() != null) ||
            (mfgBomComp.getUcfMbomFlag4() != null) ||
            (mfgBomComp.getUcfMbomFlag5() != null))
        {
            UserConfigurableFieldType userConfigurableField = bomItemDataUserArea.addNewUserConfigurableFields();
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch1()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch1(),
                        "MBOMVarChar1",
                        "MBOMVarChar1");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch2()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch2(),
                        "MBOMVarChar2",
                        "MBOMVarChar2");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch3()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch3(),
                        "MBOMVarChar3",
                        "MBOMVarChar3");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch4()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch4(),
                        "MBOMVarChar4",
                        "MBOMVarChar4");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch5()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch5(),
                        "MBOMVarChar5",
                        "MBOMVarChar5");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch6()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch6(),
                        "MBOMVarChar6",
                        "MBOMVarChar6");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch7()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch7(),
                        "MBOMVarChar7",
                        "MBOMVarChar7");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch8()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch8(),
                        "MBOMVarChar8",
                        "MBOMVarChar8");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch9()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch9(),
                        "MBOMVarChar9",
                        "MBOMVarChar9");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch10()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch10(),
                        "MBOMVarChar10",
                        "MBOMVarChar10");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch11()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch11(),
                        "MBOMVarChar11",
                        "MBOMVarChar11");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch12()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch12(),
                        "MBOMVarChar12",
                        "MBOMVarChar12");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch13()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch13(),
                        "MBOMVarChar13",
                        "MBOMVarChar13");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch14()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch14(),
                        "MBOMVarChar14",
                        "MBOMVarChar14");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch15()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch15(),
                        "MBOMVarChar15",
                        "MBOMVarChar15");
            }
            
            if(mfgBomComp.getUcfMbomFlag1() != null){
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(mfgBomComp.getUcfMbomFlag1()),
                        "MBOMFlag1",
                        "MBOMFlag1");
            }
            if(mfgBomComp.getUcfMbomFlag2() != null){
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(mfgBomComp.getUcfMbomFlag2()),
                        "MBOMFlag2",
                        "MBOMFlag2");
            }
            if(mfgBomComp.getUcfMbomFlag3() != null){
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(mfgBomComp.getUcfMbomFlag3()),
                        "MBOMFlag3",
                        "MBOMFlag3");
            }
            if(mfgBomComp.getUcfMbomFlag4() != null){
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(mfgBomComp.getUcfMbomFlag4()),
                        "MBOMFlag4",
                        "MBOMFlag4");
            }
            if(mfgBomComp.getUcfMbomFlag5() != null){
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(mfgBomComp.getUcfMbomFlag5()),
                        "MBOMFlag5",
                        "MBOMFlag5");
            }

            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch2551()))
            {
                this.oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomComp.getUcfMbomVch2551(),
                        "MBOMText1",
                        "MBOMText1");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch2552()))
            {
                this.oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomComp.getUcfMbomVch2552(),
                        "MBOMText2",
                        "MBOMText2");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch2553()))
            {
                this.oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomComp.getUcfMbomVch2553(),
                        "MBOMText3",
                        "MBOMText3");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch40001()))
            {
                this.oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomComp.getUcfMbomVch40001(),
                        "MBOMText4",
                        "MBOMText4");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch40002()))
            {
                this.oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomComp.getUcfMbomVch40002(),
                        "MBOMText5",
                        "MBOMText5");
            }
            if (mfgBomComp.getUcfMbomNum1() != null)
            {
                this.oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomComp.getUcfMbomNum1(),
                        "MBOMNumber1",
                        "MBOMNumber1");
            }
            if (mfgBomComp.getUcfMbomNum2() != null)
            {
                this.oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomComp.getUcfMbomNum2(),
                        "MBOMNumber2",
                        "MBOMNumber2");
            }
            if (mfgBomComp.getUcfMbomNum3() != null)
            {
                this.oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomComp.getUcfMbomNum3(),
                        "MBOMNumber3",
                        "MBOMNumber3");
            }
            if (mfgBomComp.getUcfMbomNum4() != null)
            {
                this.oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomComp.getUcfMbomNum4(),
                        "MBOMNumber4",
                        "MBOMNumber4");
            }
            if (mfgBomComp.getUcfMbomNum5() != null)
            {
                this.oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomComp.getUcfMbomNum5(),
                        "MBOMNumber5",
                        "MBOMNumber5");
            }
            if (mfgBomComp.getUcfMbomDate1() != null)
            {
                this.oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomComp.getUcfMbomDate1(),
                        "MBOMDate1",
                        "MBOMDate1");
            }
            if (mfgBomComp.getUcfMbomDate2() != null)
            {
                this.oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomComp.getUcfMbomDate2(),
                        "MBOMDate2",
                        "MBOMDate2");
            }
            if (mfgBomComp.getUcfMbomDate3() != null)
            {
                this.oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomComp.getUcfMbomDate3(),
                        "MBOMDate3",
                        "MBOMDate3");
            }
            if (mfgBomComp.getUcfMbomDate4() != null)
            {
                this.oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomComp.getUcfMbomDate4(),
                        "MBOMDate4",
                        "MBOMDate4");
            }
            if (mfgBomComp.getUcfMbomDate5() != null)
            {
                this.oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomComp.getUcfMbomDate5(),
                        "MBOMDate5",
                        "MBOMDate5");
            }

        }

    }

	  /**
	   * Must be set before inbound key extraction, which reads the database system date first, and
	   * before any header date is trimmed.
	   */
	  public void setDateUtils(IDateUtils dateUtils)
	    {
	        this.dateUtils = dateUtils;
	    }

	  public void setBomApplicationDao(BomApplicationDao bomApplicationDao)
	    {
	        this.bomApplicationDao = bomApplicationDao;
	    }

	  /**
	   * Required on both paths: inbound for root lookup, user area unwrapping and UCF maps,
	   * outbound for wrapping user areas and building dates and UCF elements.
	   */
	  public void setOagiUtils(IOAGIUtils oagiUtils)
	    {
	        this.oagiUtils = oagiUtils;
	    }

}
