/*
 * Holds one serializable record of item settings and user-defined columns, and implements the
 * ItemDetail interface over the same private fields. Two accessor families reach most fields:
 * bean-style get/set pairs and interface methods named change*, get*, is* and track*. A change
 * through either family is visible through the other. Tracking flags are nullable Booleans: the
 * raw getters can return null, while the is* and track* methods read null as false. getProgram and
 * getWorkLocation build fresh objects from the composite key rather than from the programDef and
 * workLocDef associations, so the key must be set before either is called. Named extra values live
 * in a map that is created on the first write.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.planning.item.ItemDetail;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.systemadmin.location.WorkLocation;
import com.alvotor.solumina.systemadmin.program.ProgramId;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Item data held per program and work location, keyed by ItemProgramDetailId. The ItemDetail
 * methods expose the same fields under longer names, so each column can be reached by two or three
 * accessors that share one field.
 */
public class ItemProgramDetail
implements Serializable, ItemDetail
{

    /**
     * Fixed explicitly, so Java serialization does not compute a version from the class shape.
     * Adding fields keeps old streams readable, and missing fields come back as null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Composite key. getProgram and getWorkLocation read it on every call, and nothing else in
     * this class keeps it consistent with programDef or workLocDef.
     */
    private ItemProgramDetailId id;
    /**
     * Association held for persistence and bean access only. getWorkLocation neither reads nor
     * updates it.
     */
    private WorkLocDef workLocDef;
    /**
     * getProgram ignores this field, so programDef and the program part of id can disagree without
     * any error here.
     */
    private ProgramDef programDef;
    /**
     * Read by getItemType and getItemSubType through its id. changeItemSubType replaces it with a
     * new instance.
     */
    private ItemTypeDef itemTypeDef;
    /**
     * Filled by the four-argument constructor or setItem. No other method in this class reads it.
     */
    private ItemDescMasterAll item;
    /**
     * Independent of the uom string below. No method here copies a unit code between uomDef and
     * uom.
     */
    private UomDef uomDef;
    /**
     * Backing field for five accessors: getStockUom, setStockUom, getUom, setUom and
     * changeStockUom.
     */
    private String uom;
    /**
     * Stored exactly as given by setBatchSize or changeBatchSize.
     */
    private BigDecimal batchSize;
    /**
     * Each tracking flag from here to optDc4Flag has three states: null, TRUE and FALSE. The bean
     * setters can store any of them, while the change* methods store only TRUE or FALSE.
     */
    private Boolean compSerialFlag;
    private Boolean compLotFlag;
    private Boolean woSerialFlag;
    private Boolean woLotFlag;
    private Boolean expFlag;
    private Boolean spoolFlag;
    private Boolean optDc1Flag;
    private Boolean optDc2Flag;
    private Boolean optDc3Flag;
    private Boolean optDc4Flag;
    /**
     * Audit fields. Nothing in this class fills them automatically, so the code that saves the
     * record must set them.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Plain string with no parsing or validation in this class.
     */
    private String utilizationRule;
    /**
     * Unlike the flags above, no is* or track* method wraps this one, so callers must handle null
     * themselves.
     */
    private Boolean trackableFlag;
    private String uidEntryName;
    /**
     * Starts as null like the other Character columns. Only uidItemFlag has an initial value.
     */
    private Character uidAcquisitionCode;
    /**
     * New instances start with 'N' rather than null. Every other Character and Boolean column
     * starts as null.
     */
    private Character uidItemFlag = 'N';
    /**
     * Numeric values from here to stdCost are carried as BigDecimal and never combined or computed
     * with each other here.
     */
    private BigDecimal qtyOnHand;
    private BigDecimal flightHours;
    private BigDecimal flightDays;
    private BigDecimal flightCycles;
    private BigDecimal stdCost;
    /**
     * Fixed user columns follow: fifteen Vch strings, five Num decimals, five Date values, five
     * Character flags, three Vch255x strings and two Vch4000x strings. Each one is reachable
     * through a get, a set and a change method.
     */
    private String ucfItemProgDetailVch1;
    private String ucfItemProgDetailVch2;
    private String ucfItemProgDetailVch3;
    private String ucfItemProgDetailVch4;
    private String ucfItemProgDetailVch5;
    private String ucfItemProgDetailVch6;
    private String ucfItemProgDetailVch7;
    private String ucfItemProgDetailVch8;
    private String ucfItemProgDetailVch9;
    private String ucfItemProgDetailVch10;
    private String ucfItemProgDetailVch11;
    private String ucfItemProgDetailVch12;
    private String ucfItemProgDetailVch13;
    private String ucfItemProgDetailVch14;
    private String ucfItemProgDetailVch15;
    private BigDecimal ucfItemProgDetailNum1;
    private BigDecimal ucfItemProgDetailNum2;
    private BigDecimal ucfItemProgDetailNum3;
    private BigDecimal ucfItemProgDetailNum4;
    private BigDecimal ucfItemProgDetailNum5;
    private Date ucfItemProgDetailDate1;
    private Date ucfItemProgDetailDate2;
    private Date ucfItemProgDetailDate3;
    private Date ucfItemProgDetailDate4;
    private Date ucfItemProgDetailDate5;
    private Character ucfItemProgDetailFlag1;
    private Character ucfItemProgDetailFlag2;
    private Character ucfItemProgDetailFlag3;
    private Character ucfItemProgDetailFlag4;
    private Character ucfItemProgDetailFlag5;
    private String ucfItemProgDetailVch2551;
    private String ucfItemProgDetailVch2552;
    private String ucfItemProgDetailVch2553;
    private String ucfItemProgDetailVch40001;
    private String ucfItemProgDetailVch40002;
    /**
     * Null until the first setUserField call. getUserField checks for null before use.
     */
    private Map<String, Object> userFields;


    /**
     * Leaves every field null except uidItemFlag. getProgram and getWorkLocation throw until setId
     * is called.
     */
    public ItemProgramDetail()
    {

    }

    /**
     * Sets only the key and the three associations. Every tracking flag stays null, which the
     * track* and is* methods read as false.
     */
    public ItemProgramDetail(ItemProgramDetailId id,
                             WorkLocDef workLocDef,
                             ProgramDef programDef,
                             ItemDescMasterAll itemDescMasterAll)
    {
        // References are stored directly. The constructor does not check that id agrees with
        // workLocDef or programDef.
        this.id = id;
        this.workLocDef = workLocDef;
        this.programDef = programDef;
        this.item = itemDescMasterAll;
    }

    /**
     * May be null after the no-argument constructor.
     */
    public ItemProgramDetailId getId()
    {
        return id;
    }

    /**
     * Changes what getProgram and getWorkLocation report on their next call, because both derive
     * their results from this key.
     */
    public void setId(ItemProgramDetailId id)
    {
        this.id = id;
    }

    /**
     * Shares the uom field with getUom, setUom and changeStockUom. There is no separate stock
     * unit, so any one of them changes what all of them report.
     */
    public String getStockUom()
    {
        return uom;
    }

    /**
     * Overwrites the value that getUom returns too.
     */
    public void setStockUom(String uom)
    {
        this.uom = uom;
    }

    public ItemTypeDef getItemTypeDef()
    {
        return itemTypeDef;
    }

    /**
     * Stored as given. If the given object's id is null, getItemType and getItemSubType will throw
     * NullPointerException, because they dereference it without a check.
     */
    public void setItemTypeDef(ItemTypeDef itemTypeDef)
    {
        this.itemTypeDef = itemTypeDef;
    }

    public WorkLocDef getWorkLocDef()
    {
        return workLocDef;
    }

    /**
     * Does not touch id, so getWorkLocation keeps reporting the location in the key.
     */
    public void setWorkLocDef(WorkLocDef workLocDef)
    {
        this.workLocDef = workLocDef;
    }


    public ProgramDef getProgramDef()
    {
        return programDef;
    }


    /**
     * Does not touch id, so getProgram keeps reporting the program in the key.
     */
    public void setProgramDef(ProgramDef programDef)
    {
        this.programDef = programDef;
    }


    public ItemDescMasterAll getItem()
    {
        return item;
    }


    /**
     * Replaces the reference set by the constructor.
     */
    public void setItem(ItemDescMasterAll itemDescMasterAll)
    {
        this.item = itemDescMasterAll;
    }


    public UomDef getUomDef()
    {
        return uomDef;
    }


    /**
     * Does not change the uom string or anything that getUom reports.
     */
    public void setUomDef(UomDef uomDef)
    {
        this.uomDef = uomDef;
    }


    public BigDecimal getBatchSize()
    {
        return batchSize;
    }


    /**
     * Same field as changeBatchSize.
     */
    public void setBatchSize(BigDecimal batchSize)
    {
        this.batchSize = batchSize;
    }


    public Boolean getCompSerialFlag()
    {
        return compSerialFlag;
    }


    /**
     * Unlike changeComponentSerialFlag, this accepts null, which resets the flag to unset.
     */
    public void setCompSerialFlag(Boolean compSerialFlag)
    {
        this.compSerialFlag = compSerialFlag;
    }


    public Boolean getCompLotFlag()
    {
        return compLotFlag;
    }


    public void setCompLotFlag(Boolean compLotFlag)
    {
        this.compLotFlag = compLotFlag;
    }


    public Boolean getWoSerialFlag()
    {
        return woSerialFlag;
    }


    public void setWoSerialFlag(Boolean woSerialFlag)
    {
        this.woSerialFlag = woSerialFlag;
    }


    public Boolean getWoLotFlag()
    {
        return woLotFlag;
    }


    /**
     * Writes the same field that changeWorkOrderLotFlag and trackLotOnOrder use.
     */
    public void setWoLotFlag(Boolean woFlotFlag)
    {
        // Accepts null, which makes trackLotOnOrder return false.
        this.woLotFlag = woFlotFlag;
    }


    public Boolean getExpFlag()
    {
        return expFlag;
    }


    public void setExpFlag(Boolean expFlag)
    {
        this.expFlag = expFlag;
    }


    public Boolean getSpoolFlag()
    {
        return spoolFlag;
    }


    public void setSpoolFlag(Boolean spoolFlag)
    {
        this.spoolFlag = spoolFlag;
    }


    /**
     * Same field as getOptionalDataCollectionFlag1. Returns null when unset.
     */
    public Boolean getOptDc1Flag()
    {
        return optDc1Flag;
    }


    public void setOptDc1Flag(Boolean optDc1Flag)
    {
        this.optDc1Flag = optDc1Flag;
    }


    public Boolean getOptDc2Flag()
    {
        return optDc2Flag;
    }


    public void setOptDc2Flag(Boolean optDc2Flag)
    {
        this.optDc2Flag = optDc2Flag;
    }


    public Boolean getOptDc3Flag()
    {
        return optDc3Flag;
    }


    public void setOptDc3Flag(Boolean optDc3Flag)
    {
        this.optDc3Flag = optDc3Flag;
    }


    public Boolean getOptDc4Flag()
    {
        return optDc4Flag;
    }


    public void setOptDc4Flag(Boolean optDc4Flag)
    {
        this.optDc4Flag = optDc4Flag;
    }


    /**
     * Holds the same value that getUpdateUserId returns.
     */
    public String getUpdtUserid()
    {
        return updtUserid;
    }


    /**
     * Same field that getUpdateUserId returns.
     */
    public void setUpdtUserid(String updtUserid)
    {
        this.updtUserid = updtUserid;
    }


    /**
     * Holds the same value that getUpdateTimestamp returns.
     */
    public Date getTimeStamp()
    {
        return timeStamp;
    }


    /**
     * Stores the Date reference as given.
     */
    public void setTimeStamp(Date timeStamp)
    {
        this.timeStamp = timeStamp;
    }


    public String getLastAction()
    {
        return lastAction;
    }


    /**
     * Plain string. No method here checks or sets it.
     */
    public void setLastAction(String lastAction)
    {
        this.lastAction = lastAction;
    }


    /**
     * These overrides write the same fields as the short-named setters above, so the two naming
     * styles stay in step.
     */
    @Override
    public void changeComponentLotFlag(boolean componentLotFlag)
    {
        // The change* flag methods take a primitive, so they can set true or false but can never
        // reset a flag back to null. To clear a flag, use the matching Boolean setter.
        this.compLotFlag = new Boolean(componentLotFlag);
    }

    /**
     * Same field as setCompSerialFlag and trackSerialAsComponent.
     */
    @Override
    public void changeComponentSerialFlag(boolean componentSerialFlag)
    {
        // new Boolean makes a distinct wrapper each time, so callers must compare flag values with
        // equals or booleanValue, not with == against Boolean.TRUE.
        this.compSerialFlag = new Boolean(componentSerialFlag);
    }


    /**
     * After this call, trackByExpirationDate returns expireFlag exactly, because the field can no
     * longer be null.
     */
    @Override
    public void changeExpireFlag(boolean expireFlag)
    {
        this.expFlag = new Boolean(expireFlag);
    }


    /**
     * The four optional data collection flags each have a bean setter, a change method, a raw
     * getter and an is* method.
     */
    @Override
    public void changeOptionalDataCollectionFlag1(boolean optionalDataCollectionFlag1)
    {
        this.optDc1Flag = new Boolean(optionalDataCollectionFlag1);
    }


    @Override
    public void changeOptionalDataCollectionFlag2(boolean optionalDataCollectionFlag2)
    {
        this.optDc2Flag = new Boolean(optionalDataCollectionFlag2);
    }


    @Override
    public void changeOptionalDataCollectionFlag3(boolean optionalDataCollectionFlag3)
    {
        this.optDc3Flag = new Boolean(optionalDataCollectionFlag3);
    }


    @Override
    public void changeOptionalDataCollectionFlag4(boolean optionalDataCollectionFlag4)
    {
        this.optDc4Flag = new Boolean(optionalDataCollectionFlag4);
    }


    /**
     * Same field as setSpoolFlag. trackBySpool reads it.
     */
    @Override
    public void changeSpoolFlag(boolean spoolFlag)
    {
        this.spoolFlag = new Boolean(spoolFlag);
    }


    @Override
    public void changeWorkOrderLotFlag(boolean workOrderLotFlag)
    {
        this.woLotFlag = new Boolean(workOrderLotFlag);
    }


    /**
     * Same field as setWoSerialFlag. trackSerialOnOrder reads it.
     */
    @Override
    public void changeWorkOrderSerialFlag(boolean workOrderSerialFlag)
    {
        this.woSerialFlag = new Boolean(workOrderSerialFlag);
    }


    /**
     * Returns the raw Boolean and may be null. Use trackLotAsComponent when null should count as
     * false.
     */
    @Override
    public Boolean getComponentLotFlag()
    {
        return this.compLotFlag;
    }


    /**
     * Raw value, which may be null. trackSerialAsComponent gives the null-as-false reading.
     */
    @Override
    public Boolean getComponentSerialFlag()
    {
        return this.compSerialFlag;
    }


    /**
     * Raw value, which may be null. trackByExpirationDate gives the null-as-false reading.
     */
    @Override
    public Boolean getExpireFlag()
    {
        return this.expFlag;
    }


    @Override
    public Boolean getOptionalDataCollectionFlag1()
    {
        return this.optDc1Flag;
    }


    @Override
    public Boolean getOptionalDataCollectionFlag2()
    {
        return this.optDc2Flag;
    }


    @Override
    public Boolean getOptionalDataCollectionFlag3()
    {
        return this.optDc3Flag;
    }


    @Override
    public Boolean getOptionalDataCollectionFlag4()
    {
        return this.optDc4Flag;
    }


    @Override
    public ProgramId getProgram()
    {
        // Built fresh from the composite key on every call, not from programDef, so it follows the
        // key even if programDef points elsewhere. Throws NullPointerException when id has not
        // been set, e.g. after the no-argument constructor.
        return new ProgramId(id.getProgram());
    }


    /**
     * Alias of getTimeStamp that returns the same stored reference.
     */
    @Override
    public Date getUpdateTimestamp()
    {
        return this.timeStamp;
    }


    /**
     * Alias of getUpdtUserid.
     */
    @Override
    public String getUpdateUserId()
    {
        return this.updtUserid;
    }


    @Override
    public WorkLocation getWorkLocation()
    {
        // Returns a new WorkLocDef that carries only the location id from the key. The workLocDef
        // field is neither read nor returned, and other properties on the result stay at their
        // defaults. Like getProgram, this fails with a NullPointerException when id is null.
        WorkLocDef workLocation = new WorkLocDef();
        // Only the location id is copied into the result. Changing the returned object afterwards
        // does not affect this record.
        workLocation.setLocationId(this.id.getLocationId());
        return workLocation;
    }


    /**
     * Raw value, which may be null. trackLotOnOrder maps null to false.
     */
    @Override
    public Boolean getWorkOrderLotFlag()
    {
        return this.woLotFlag;
    }


    /**
     * Raw value, which may be null. trackSerialOnOrder maps null to false.
     */
    @Override
    public Boolean getWorkOrderSerialFlag()
    {
        return this.woSerialFlag;
    }


    @Override
    public boolean isOptionalDataCollectionFlag1()
    {
        // Null counts as not set, so this never throws, unlike unboxing the result of
        // getOptionalDataCollectionFlag1.
        return (this.optDc1Flag == null ? false : this.optDc1Flag.booleanValue());
    }


    /**
     * Same null handling as isOptionalDataCollectionFlag1. For example, a null optDc2Flag gives
     * false and Boolean.TRUE gives true.
     */
    @Override
    public boolean isOptionalDataCollectionFlag2()
    {
        return (this.optDc2Flag == null ? false : this.optDc2Flag.booleanValue());
    }


    /**
     * Same null-as-false mapping.
     */
    @Override
    public boolean isOptionalDataCollectionFlag3()
    {
        return (this.optDc3Flag == null ? false : this.optDc3Flag.booleanValue());
    }


    /**
     * Same null-as-false mapping.
     */
    @Override
    public boolean isOptionalDataCollectionFlag4()
    {
        return (this.optDc4Flag == null ? false : this.optDc4Flag.booleanValue());
    }


    @Override
    public boolean trackByExpirationDate()
    {
        // Expiration tracking is off while expFlag is null.
        return (this.expFlag == null ? false : this.expFlag.booleanValue());
    }


    @Override
    public boolean trackBySpool()
    {
        // Spool tracking is off while spoolFlag is null.
        return (this.spoolFlag == null ? false : this.spoolFlag.booleanValue());
    }


    @Override
    public boolean trackLotAsComponent()
    {
        // Reads the same field as getCompLotFlag and getComponentLotFlag, but maps null to false.
        return (this.compLotFlag == null ? false : this.compLotFlag.booleanValue());
    }


    @Override
    public boolean trackLotOnOrder()
    {
        // Reads woLotFlag, which changeWorkOrderLotFlag and setWoLotFlag both write. Null maps to
        // false.
        return (this.woLotFlag == null ? false : this.woLotFlag.booleanValue());
    }


    @Override
    public boolean trackSerialAsComponent()
    {
        // Null maps to false, so a freshly built detail never tracks component serials.
        return (this.compSerialFlag == null ? false : this.compSerialFlag.booleanValue());
    }


    @Override
    public boolean trackSerialOnOrder()
    {
        // Null maps to false.
        return (this.woSerialFlag == null ? false : this.woSerialFlag.booleanValue());
    }


    /**
     * Same effect as setBatchSize. There is no validation, so null, zero or negative sizes are
     * stored as given.
     */
    public void changeBatchSize(BigDecimal batchSize)
    {
        // Writes the field that getBatchSize returns.
        this.batchSize = batchSize;
    }


    /**
     * Same effect as setStockUom and setUom.
     */
    public void changeStockUom(String uom)
    {
        this.uom = uom;
    }

    /**
     * Interface accessor for the shared uom field.
     */
    @Override
    public String getUom()
    {
        return this.uom;
    }


    @Override
    public void setUom(String uom)
    {
        this.uom = uom;
    }


    /**
     * Returned as stored, with no default when unset.
     */
    @Override
    public String getUtilizationRule()
    {
        return this.utilizationRule;
    }


    @Override
    public void setUtilizationRule(String utilizationRule)
    {
        this.utilizationRule = utilizationRule;
    }


    /**
     * Raw Boolean, null until set.
     */
    @Override
    public Boolean getTrackableFlag()
    {
        return this.trackableFlag;
    }


    @Override
    public void setTrackableFlag(Boolean trackableFlag)
    {
        this.trackableFlag = trackableFlag;
    }


    /**
     * Returned as stored. No method here derives it from other fields.
     */
    @Override
    public String getUidEntryName()
    {
        return this.uidEntryName;
    }


    @Override
    public void setUidEntryName(String uidEntryName)
    {
        this.uidEntryName = uidEntryName;
    }


    /**
     * Null until set. No default is applied.
     */
    @Override
    public Character getUidAcquisitionCode()
    {
        return this.uidAcquisitionCode;
    }


    @Override
    public void setUidAcquisitionCode(Character uidAcquisitionCode)
    {
        this.uidAcquisitionCode = uidAcquisitionCode;
    }


    /**
     * Returns 'N' on a new instance until setUidItemFlag stores another value, which may be null.
     */
    @Override
    public Character getUidItemFlag()
    {
        return uidItemFlag;
    }


    @Override
    public void setUidItemFlag(Character uidItemFlag)
    {
        this.uidItemFlag = uidItemFlag;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object getUserField(String fieldName)
    {
        // Returns null both for a name that was never set and for a name explicitly set to null.
        // Callers cannot tell the two apart through this method.
        return userFields == null ? null : userFields.get(fieldName);
    }


    @SuppressWarnings("unchecked")
    @Override
    public void setUserField(String fieldName, Object field)
    {
        // The map is created lazily on the first write, so a detail with no user fields carries no
        // map. Later writes replace any earlier value under the same name.
        if(userFields != null)
        {
            // Together with the put below, this leaves one entry per name. For example,
            // setUserField("A", 1) followed by setUserField("A", 2) makes getUserField("A") return
            // 2.
            if(userFields.containsKey(fieldName))
            {
                userFields.remove(fieldName);
            }
        }
        else
        {
            // A plain HashMap, so the key order is not kept and one null key is accepted.
            userFields = new HashMap();
        }
        // Null values are stored as entries, yet getUserField returns null for them just as for
        // absent names.
        userFields.put(fieldName, field);
    }


    /**
     * Worked cases: ("", "X") stores type "PART" and subtype "X", and ("ASSY", "") stores type
     * "ASSY" and a null subtype. defaultIfEmpty treats only null or zero-length strings as empty,
     * so a string of spaces is stored unchanged.
     */
    public void changeItemSubType(String itemType, String itemSubType)
    {
        // A blank or null item type becomes "PART", and a blank subtype is stored as null, so
        // callers never see an empty-string subtype. The previous ItemTypeDef is replaced, not
        // edited, so any other holder of the old reference keeps the old type.
        ItemTypeDefId id = new ItemTypeDefId(StringUtils.defaultIfEmpty(itemType, "PART"), StringUtils.defaultIfEmpty(itemSubType, null));
        // The new key is built before the old type object is replaced, so a failure while building
        // the key leaves the old itemTypeDef in place.
        itemTypeDef = new ItemTypeDef();
        itemTypeDef.setId(id);
    }


    @Override
    public String getItemSubType()
    {
        // Null when no type has been assigned. Once itemTypeDef is set, its id is expected to be
        // non-null, because this dereferences it without a check.
        return (this.itemTypeDef == null ? null : this.itemTypeDef.getId().getItemSubtype());
    }


    @Override
    public String getItemType()
    {
        // Same null rule as getItemSubType. An item made through changeItemSubType always reports
        // a non-empty type here, "PART" at the least.
        return (this.itemTypeDef == null ? null : this.itemTypeDef.getId().getItemType());
    }

    /**
     * Plain stored values. Nothing here derives them or checks their sign or scale.
     */
    public BigDecimal getQtyOnHand()
    {
        // Null until set. No method here updates it.
        return qtyOnHand;
    }

    public void setQtyOnHand(BigDecimal qtyOnHand)
    {
        this.qtyOnHand = qtyOnHand;
    }

    /**
     * Flight hours, days and cycles are three independent values. None is converted to or checked
     * against the others.
     */
    public BigDecimal getFlightHours()
    {
        return flightHours;
    }

    public void setFlightHours(BigDecimal flightHours)
    {
        this.flightHours = flightHours;
    }

    public BigDecimal getFlightDays()
    {
        return flightDays;
    }

    public void setFlightDays(BigDecimal flightDays)
    {
        this.flightDays = flightDays;
    }

    public BigDecimal getFlightCycles()
    {
        return flightCycles;
    }

    public void setFlightCycles(BigDecimal flightCycles)
    {
        this.flightCycles = flightCycles;
    }

    /**
     * Null until set. Scale and rounding are whatever the caller supplied.
     */
    public BigDecimal getStdCost()
    {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost)
    {
        this.stdCost = stdCost;
    }

    /**
     * The user-column getters and setters from here on are ItemDetail overrides over plain fields.
     * Each field is also written by a matching change* method further down.
     */
    @Override
    public String getUcfItemProgDetailVch1()
    {
        return ucfItemProgDetailVch1;
    }

    /**
     * Same field as changeUcfItemProgDetailVarChar1.
     */
    @Override
    public void setUcfItemProgDetailVch1(String ucfItemProgDetailVch1)
    {
        this.ucfItemProgDetailVch1 = ucfItemProgDetailVch1;
    }

    @Override
    public String getUcfItemProgDetailVch2()
    {
        return ucfItemProgDetailVch2;
    }

    @Override
    public void setUcfItemProgDetailVch2(String ucfItemProgDetailVch2)
    {
        this.ucfItemProgDetailVch2 = ucfItemProgDetailVch2;
    }

    @Override
    public String getUcfItemProgDetailVch3()
    {
        return ucfItemProgDetailVch3;
    }

    @Override
    public void setUcfItemProgDetailVch3(String ucfItemProgDetailVch3)
    {
        this.ucfItemProgDetailVch3 = ucfItemProgDetailVch3;
    }

    @Override
    public String getUcfItemProgDetailVch4()
    {
        return ucfItemProgDetailVch4;
    }

    @Override
    public void setUcfItemProgDetailVch4(String ucfItemProgDetailVch4)
    {
        this.ucfItemProgDetailVch4 = ucfItemProgDetailVch4;
    }

    @Override
    public String getUcfItemProgDetailVch5()
    {
        return ucfItemProgDetailVch5;
    }

    @Override
    public void setUcfItemProgDetailVch5(String ucfItemProgDetailVch5)
    {
        this.ucfItemProgDetailVch5 = ucfItemProgDetailVch5;
    }

    @Override
    public String getUcfItemProgDetailVch6()
    {
        return ucfItemProgDetailVch6;
    }

    @Override
    public void setUcfItemProgDetailVch6(String ucfItemProgDetailVch6)
    {
        this.ucfItemProgDetailVch6 = ucfItemProgDetailVch6;
    }

    @Override
    public String getUcfItemProgDetailVch7()
    {
        return ucfItemProgDetailVch7;
    }

    @Override
    public void setUcfItemProgDetailVch7(String ucfItemProgDetailVch7)
    {
        this.ucfItemProgDetailVch7 = ucfItemProgDetailVch7;
    }

    @Override
    public String getUcfItemProgDetailVch8()
    {
        return ucfItemProgDetailVch8;
    }

    @Override
    public void setUcfItemProgDetailVch8(String ucfItemProgDetailVch8)
    {
        this.ucfItemProgDetailVch8 = ucfItemProgDetailVch8;
    }

    @Override
    public String getUcfItemProgDetailVch9()
    {
        return ucfItemProgDetailVch9;
    }

    @Override
    public void setUcfItemProgDetailVch9(String ucfItemProgDetailVch9)
    {
        this.ucfItemProgDetailVch9 = ucfItemProgDetailVch9;
    }

    @Override
    public String getUcfItemProgDetailVch10()
    {
        return ucfItemProgDetailVch10;
    }

    /**
     * Same field as changeUcfItemProgDetailVarChar10.
     */
    @Override
    public void setUcfItemProgDetailVch10(String ucfItemProgDetailVch10)
    {
        this.ucfItemProgDetailVch10 = ucfItemProgDetailVch10;
    }

    @Override
    public String getUcfItemProgDetailVch11()
    {
        return ucfItemProgDetailVch11;
    }

    @Override
    public void setUcfItemProgDetailVch11(String ucfItemProgDetailVch11)
    {
        this.ucfItemProgDetailVch11 = ucfItemProgDetailVch11;
    }

    @Override
    public String getUcfItemProgDetailVch12()
    {
        return ucfItemProgDetailVch12;
    }

    @Override
    public void setUcfItemProgDetailVch12(String ucfItemProgDetailVch12)
    {
        this.ucfItemProgDetailVch12 = ucfItemProgDetailVch12;
    }

    @Override
    public String getUcfItemProgDetailVch13()
    {
        return ucfItemProgDetailVch13;
    }

    @Override
    public void setUcfItemProgDetailVch13(String ucfItemProgDetailVch13)
    {
        this.ucfItemProgDetailVch13 = ucfItemProgDetailVch13;
    }

    @Override
    public String getUcfItemProgDetailVch14()
    {
        return ucfItemProgDetailVch14;
    }

    @Override
    public void setUcfItemProgDetailVch14(String ucfItemProgDetailVch14)
    {
        this.ucfItemProgDetailVch14 = ucfItemProgDetailVch14;
    }

    @Override
    public String getUcfItemProgDetailVch15()
    {
        return ucfItemProgDetailVch15;
    }

    @Override
    public void setUcfItemProgDetailVch15(String ucfItemProgDetailVch15)
    {
        this.ucfItemProgDetailVch15 = ucfItemProgDetailVch15;
    }

    /**
     * The Num fields are written by setUcfItemProgDetailNumN and by
     * changeUcfItemProgDetailNumberN, which uses the longer "Number" spelling.
     */
    @Override
    public BigDecimal getUcfItemProgDetailNum1()
    {
        return ucfItemProgDetailNum1;
    }

    @Override
    public void setUcfItemProgDetailNum1(BigDecimal ucfItemProgDetailNum1)
    {
        this.ucfItemProgDetailNum1 = ucfItemProgDetailNum1;
    }

    @Override
    public BigDecimal getUcfItemProgDetailNum2()
    {
        return ucfItemProgDetailNum2;
    }

    @Override
    public void setUcfItemProgDetailNum2(BigDecimal ucfItemProgDetailNum2)
    {
        this.ucfItemProgDetailNum2 = ucfItemProgDetailNum2;
    }

    @Override
    public BigDecimal getUcfItemProgDetailNum3()
    {
        return ucfItemProgDetailNum3;
    }

    @Override
    public void setUcfItemProgDetailNum3(BigDecimal ucfItemProgDetailNum3)
    {
        this.ucfItemProgDetailNum3 = ucfItemProgDetailNum3;
    }

    @Override
    public BigDecimal getUcfItemProgDetailNum4()
    {
        return ucfItemProgDetailNum4;
    }

    @Override
    public void setUcfItemProgDetailNum4(BigDecimal ucfItemProgDetailNum4)
    {
        this.ucfItemProgDetailNum4 = ucfItemProgDetailNum4;
    }

    @Override
    public BigDecimal getUcfItemProgDetailNum5()
    {
        return ucfItemProgDetailNum5;
    }

    @Override
    public void setUcfItemProgDetailNum5(BigDecimal ucfItemProgDetailNum5)
    {
        this.ucfItemProgDetailNum5 = ucfItemProgDetailNum5;
    }

    /**
     * Date columns store the reference passed in. A caller that later mutates that Date changes
     * the value held here.
     */
    @Override
    public Date getUcfItemProgDetailDate1()
    {
        return ucfItemProgDetailDate1;
    }

    @Override
    public void setUcfItemProgDetailDate1(Date ucfItemProgDetailDate1)
    {
        this.ucfItemProgDetailDate1 = ucfItemProgDetailDate1;
    }

    @Override
    public Date getUcfItemProgDetailDate2()
    {
        return ucfItemProgDetailDate2;
    }

    @Override
    public void setUcfItemProgDetailDate2(Date ucfItemProgDetailDate2)
    {
        this.ucfItemProgDetailDate2 = ucfItemProgDetailDate2;
    }

    @Override
    public Date getUcfItemProgDetailDate3()
    {
        return ucfItemProgDetailDate3;
    }

    @Override
    public void setUcfItemProgDetailDate3(Date ucfItemProgDetailDate3)
    {
        this.ucfItemProgDetailDate3 = ucfItemProgDetailDate3;
    }

    @Override
    public Date getUcfItemProgDetailDate4()
    {
        return ucfItemProgDetailDate4;
    }

    @Override
    public void setUcfItemProgDetailDate4(Date ucfItemProgDetailDate4)
    {
        this.ucfItemProgDetailDate4 = ucfItemProgDetailDate4;
    }

    @Override
    public Date getUcfItemProgDetailDate5()
    {
        return ucfItemProgDetailDate5;
    }

    @Override
    public void setUcfItemProgDetailDate5(Date ucfItemProgDetailDate5)
    {
        this.ucfItemProgDetailDate5 = ucfItemProgDetailDate5;
    }

    /**
     * Flag columns hold a raw Character with no boolean mapping. Null, 'Y', 'N' or any other
     * character is returned exactly as set.
     */
    @Override
    public Character getUcfItemProgDetailFlag1()
    {
        return ucfItemProgDetailFlag1;
    }

    @Override
    public void setUcfItemProgDetailFlag1(Character ucfItemProgDetailFlag1)
    {
        this.ucfItemProgDetailFlag1 = ucfItemProgDetailFlag1;
    }

    @Override
    public Character getUcfItemProgDetailFlag2()
    {
        return ucfItemProgDetailFlag2;
    }

    @Override
    public void setUcfItemProgDetailFlag2(Character ucfItemProgDetailFlag2)
    {
        this.ucfItemProgDetailFlag2 = ucfItemProgDetailFlag2;
    }

    @Override
    public Character getUcfItemProgDetailFlag3()
    {
        return ucfItemProgDetailFlag3;
    }

    @Override
    public void setUcfItemProgDetailFlag3(Character ucfItemProgDetailFlag3)
    {
        this.ucfItemProgDetailFlag3 = ucfItemProgDetailFlag3;
    }

    @Override
    public Character getUcfItemProgDetailFlag4()
    {
        return ucfItemProgDetailFlag4;
    }

    @Override
    public void setUcfItemProgDetailFlag4(Character ucfItemProgDetailFlag4)
    {
        this.ucfItemProgDetailFlag4 = ucfItemProgDetailFlag4;
    }

    @Override
    public Character getUcfItemProgDetailFlag5()
    {
        return ucfItemProgDetailFlag5;
    }

    @Override
    public void setUcfItemProgDetailFlag5(Character ucfItemProgDetailFlag5)
    {
        this.ucfItemProgDetailFlag5 = ucfItemProgDetailFlag5;
    }

    /**
     * These three strings use names distinct from the Vch1 to Vch15 series and have no
     * VarChar-style change aliases. Their change methods keep the Vch2551 to Vch2553 names.
     */
    @Override
    public String getUcfItemProgDetailVch2551()
    {
        return ucfItemProgDetailVch2551;
    }

    @Override
    public void setUcfItemProgDetailVch2551(String ucfItemProgDetailVch2551)
    {
        this.ucfItemProgDetailVch2551 = ucfItemProgDetailVch2551;
    }

    @Override
    public String getUcfItemProgDetailVch2552()
    {
        return ucfItemProgDetailVch2552;
    }

    @Override
    public void setUcfItemProgDetailVch2552(String ucfItemProgDetailVch2552)
    {
        this.ucfItemProgDetailVch2552 = ucfItemProgDetailVch2552;
    }

    @Override
    public String getUcfItemProgDetailVch2553()
    {
        return ucfItemProgDetailVch2553;
    }

    @Override
    public void setUcfItemProgDetailVch2553(String ucfItemProgDetailVch2553)
    {
        this.ucfItemProgDetailVch2553 = ucfItemProgDetailVch2553;
    }

    /**
     * The last two string columns follow the same pattern as the Vch255x group.
     */
    @Override
    public String getUcfItemProgDetailVch40001()
    {
        return ucfItemProgDetailVch40001;
    }

    @Override
    public void setUcfItemProgDetailVch40001(String ucfItemProgDetailVch40001)
    {
        this.ucfItemProgDetailVch40001 = ucfItemProgDetailVch40001;
    }

    @Override
    public String getUcfItemProgDetailVch40002()
    {
        return ucfItemProgDetailVch40002;
    }

    @Override
    public void setUcfItemProgDetailVch40002(String ucfItemProgDetailVch40002)
    {
        this.ucfItemProgDetailVch40002 = ucfItemProgDetailVch40002;
    }

    /**
     * The change* user-column methods write the same field as the matching set* method. For
     * example, changeUcfItemProgDetailNumber1 and setUcfItemProgDetailNum1 both write
     * ucfItemProgDetailNum1.
     */
    @Override
    public void changeUcfItemProgDetailDate1(Date ucfItemProgDetailDate1)
    {
        // Same field as setUcfItemProgDetailDate1. The two can be called in any order, and the
        // last call wins.
        this.ucfItemProgDetailDate1 = ucfItemProgDetailDate1;
    }

    @Override
    public void changeUcfItemProgDetailDate2(Date ucfItemProgDetailDate2)
    {
        this.ucfItemProgDetailDate2 = ucfItemProgDetailDate2;
    }

    @Override
    public void changeUcfItemProgDetailDate3(Date ucfItemProgDetailDate3)
    {
        this.ucfItemProgDetailDate3 = ucfItemProgDetailDate3;
    }

    @Override
    public void changeUcfItemProgDetailDate4(Date ucfItemProgDetailDate4)
    {
        this.ucfItemProgDetailDate4 = ucfItemProgDetailDate4;
    }

    @Override
    public void changeUcfItemProgDetailDate5(Date ucfItemProgDetailDate5)
    {
        this.ucfItemProgDetailDate5 = ucfItemProgDetailDate5;
    }

    /**
     * Unlike the boolean change* methods for tracking flags, these take a Character and can store
     * null.
     */
    @Override
    public void changeUcfItemProgDetailFlag1(Character ucfItemProgDetailFlag1)
    {
        this.ucfItemProgDetailFlag1 = ucfItemProgDetailFlag1;
    }

    @Override
    public void changeUcfItemProgDetailFlag2(Character ucfItemProgDetailFlag2)
    {
        this.ucfItemProgDetailFlag2 = ucfItemProgDetailFlag2;
    }

    @Override
    public void changeUcfItemProgDetailFlag3(Character ucfItemProgDetailFlag3)
    {
        this.ucfItemProgDetailFlag3 = ucfItemProgDetailFlag3;
    }

    @Override
    public void changeUcfItemProgDetailFlag4(Character ucfItemProgDetailFlag4)
    {
        this.ucfItemProgDetailFlag4 = ucfItemProgDetailFlag4;
    }

    @Override
    public void changeUcfItemProgDetailFlag5(Character ucfItemProgDetailFlag5)
    {
        this.ucfItemProgDetailFlag5 = ucfItemProgDetailFlag5;
    }

    /**
     * Writes ucfItemProgDetailNum1, which getUcfItemProgDetailNum1 returns.
     */
    @Override
    public void changeUcfItemProgDetailNumber1(BigDecimal ucfItemProgDetailNumber1)
    {
        this.ucfItemProgDetailNum1 = ucfItemProgDetailNumber1;
    }

    @Override
    public void changeUcfItemProgDetailNumber2(BigDecimal ucfItemProgDetailNumber2)
    {
        this.ucfItemProgDetailNum2 = ucfItemProgDetailNumber2;
    }

    @Override
    public void changeUcfItemProgDetailNumber3(BigDecimal ucfItemProgDetailNumber3)
    {
        this.ucfItemProgDetailNum3 = ucfItemProgDetailNumber3;
    }

    @Override
    public void changeUcfItemProgDetailNumber4(BigDecimal ucfItemProgDetailNumber4)
    {
        this.ucfItemProgDetailNum4 = ucfItemProgDetailNumber4;
    }

    @Override
    public void changeUcfItemProgDetailNumber5(BigDecimal ucfItemProgDetailNumber5)
    {
        this.ucfItemProgDetailNum5 = ucfItemProgDetailNumber5;
    }

    /**
     * The VarChar names map onto the Vch fields by number: VarChar1 writes ucfItemProgDetailVch1,
     * and VarChar10 writes ucfItemProgDetailVch10.
     */
    @Override
    public void changeUcfItemProgDetailVarChar1(String ucfItemProgDetailVarChar1)
    {
        this.ucfItemProgDetailVch1 = ucfItemProgDetailVarChar1;
    }

    @Override
    public void changeUcfItemProgDetailVarChar10(String ucfItemProgDetailVarChar10)
    {
        // Methods appear in name order, with VarChar10 right after VarChar1, but each one writes
        // the Vch field with the same number, not the next one in sequence.
        this.ucfItemProgDetailVch10 = ucfItemProgDetailVarChar10;
    }

    @Override
    public void changeUcfItemProgDetailVarChar11(String ucfItemProgDetailVarChar11)
    {
        this.ucfItemProgDetailVch11 = ucfItemProgDetailVarChar11;
    }

    @Override
    public void changeUcfItemProgDetailVarChar12(String ucfItemProgDetailVarChar12)
    {
        this.ucfItemProgDetailVch12 = ucfItemProgDetailVarChar12;
    }

    @Override
    public void changeUcfItemProgDetailVarChar13(String ucfItemProgDetailVarChar13)
    {
        this.ucfItemProgDetailVch13 = ucfItemProgDetailVarChar13;
    }

    @Override
    public void changeUcfItemProgDetailVarChar14(String ucfItemProgDetailVarChar14)
    {
        this.ucfItemProgDetailVch14 = ucfItemProgDetailVarChar14;
    }

    @Override
    public void changeUcfItemProgDetailVarChar15(String ucfItemProgDetailVarChar15)
    {
        this.ucfItemProgDetailVch15 = ucfItemProgDetailVarChar15;
    }

    @Override
    public void changeUcfItemProgDetailVarChar2(String ucfItemProgDetailVarChar2)
    {
        // Writes ucfItemProgDetailVch2, which getUcfItemProgDetailVch2 returns.
        this.ucfItemProgDetailVch2 = ucfItemProgDetailVarChar2;
    }

    @Override
    public void changeUcfItemProgDetailVarChar3(String ucfItemProgDetailVarChar3)
    {
        this.ucfItemProgDetailVch3 = ucfItemProgDetailVarChar3;
    }

    @Override
    public void changeUcfItemProgDetailVarChar4(String ucfItemProgDetailVarChar4)
    {
        this.ucfItemProgDetailVch4 = ucfItemProgDetailVarChar4;
    }

    @Override
    public void changeUcfItemProgDetailVarChar5(String ucfItemProgDetailVarChar5)
    {
        this.ucfItemProgDetailVch5 = ucfItemProgDetailVarChar5;
    }

    @Override
    public void changeUcfItemProgDetailVarChar6(String ucfItemProgDetailVarChar6)
    {
        this.ucfItemProgDetailVch6 = ucfItemProgDetailVarChar6;
    }

    @Override
    public void changeUcfItemProgDetailVarChar7(String ucfItemProgDetailVarChar7)
    {
        this.ucfItemProgDetailVch7 = ucfItemProgDetailVarChar7;
    }

    @Override
    public void changeUcfItemProgDetailVarChar8(String ucfItemProgDetailVarChar8)
    {
        this.ucfItemProgDetailVch8 = ucfItemProgDetailVarChar8;
    }

    @Override
    public void changeUcfItemProgDetailVarChar9(String ucfItemProgDetailVarChar9)
    {
        this.ucfItemProgDetailVch9 = ucfItemProgDetailVarChar9;
    }

    /**
     * Same field as setUcfItemProgDetailVch2551.
     */
    @Override
    public void changeUcfItemProgDetailVch2551(String ucfItemProgDetailVch2551)
    {
        this.ucfItemProgDetailVch2551 = ucfItemProgDetailVch2551;
    }

    @Override
    public void changeUcfItemProgDetailVch2552(String ucfItemProgDetailVch2552)
    {
        this.ucfItemProgDetailVch2552 = ucfItemProgDetailVch2552;
    }

    @Override
    public void changeUcfItemProgDetailVch2553(String ucfItemProgDetailVch2553)
    {
        this.ucfItemProgDetailVch2553 = ucfItemProgDetailVch2553;
    }

    @Override
    public void changeUcfItemProgDetailVch40001(String ucfItemProgDetailVch40001)
    {
        this.ucfItemProgDetailVch40001 = ucfItemProgDetailVch40001;
    }

    /**
     * Same field as setUcfItemProgDetailVch40002. The last call of either method decides the
     * stored value.
     */
    @Override
    public void changeUcfItemProgDetailVch40002(String ucfItemProgDetailVch40002)
    {
        this.ucfItemProgDetailVch40002 = ucfItemProgDetailVch40002;
    }
}
