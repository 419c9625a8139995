/*
 * Holds the state of one record as a mutable bean. Values enter through one of three constructors
 * or through the setters, and the getters return them unchanged; the class has no validation,
 * conversion or derived values. The three collection fields start as empty sets and are shared by
 * reference with whoever passes or reads them, so a change made through a returned set shows in
 * this object. No call order is required, but bomLineId and uomDef can be filled only through
 * their setters because no constructor assigns them. Every field has a reference type, so any of
 * them can be null.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.ProjectDef;
import com.alvotor.solumina.sffnd.domain.UnitTypeDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Serializable with no transient field, so Java serialization writes every field, including the
 * referenced objects and sets, and fails with NotSerializableException if any of them cannot be
 * serialized at runtime. The class does not override equals or hashCode. Two instances with the
 * same id therefore stay unequal and usually hash apart, so a HashSet keeps both instead of
 * treating them as duplicates.
 */
public class MfgBomComp implements Serializable {

    /**
     * Assigned by each of the three argument constructors. It stays null after the no-argument
     * constructor until setId is called.
     */
    private MfgBomCompId id;
    private UnitTypeDef unitTypeDef;
    private ProjectDef projectDef;
    private UomDef uomDef;
    /**
     * Assigned by all three argument constructors, like id, so it is non-null whenever the caller
     * passed a value there.
     */
    private MfgBomRevLineNo mfgBomRevLineNo;
    private ProgramDef programDef;
    /**
     * The field is called item, but the constructors and setItem take the value as
     * itemDescMasterAll, and getItem returns it. It is held apart from parentItemId: nothing here
     * keeps the object and that string consistent with each other.
     */
    private ItemDescMasterAll item;
    private WorkLocDef workLocDef;
    /**
     * A plain string set only through the constructors or setParentItemId. Changing item does not
     * update it, and changing it does not update item.
     */
    private String parentItemId;
    private String updtUserid;
    /**
     * java.util.Date is mutable and is stored by reference. A caller that later calls setTime on
     * the Date it passed, or on the Date returned by getTimeStamp, changes this record's value
     * too. Passing new Date(d.getTime()) keeps the two apart.
     */
    private Date timeStamp;
    private String lastAction;
    /**
     * The flags are boxed Booleans, so each has three states: true, false and null. Unboxing in a
     * test such as if (getSerialFlag()) throws NullPointerException when the value is null.
     * Boolean.TRUE.equals(getSerialFlag()) treats null as false instead.
     */
    private Boolean serialFlag;
    private Boolean lotFlag;
    private Boolean spoolFlag;
    private Boolean expFlag;
    private String findNo;
    /**
     * Stored exactly as given, with no rounding or scale change. BigDecimal.equals counts scale,
     * so new BigDecimal("2.0") and new BigDecimal("2.00") are not equal, while compareTo returns 0
     * for them. Compare quantities with compareTo.
     */
    private BigDecimal qty;
    private String datasource;
    private String itemNotes;
    /**
     * Four independent Boolean flags. The same three-state and unboxing rules as serialFlag apply
     * to each.
     */
    private Boolean optDc1Flag;
    private Boolean optDc2Flag;
    private Boolean optDc3Flag;
    private Boolean optDc4Flag;
    /**
     * The fifteen string slots that follow get no length, format or emptiness check in this class.
     * An empty string and null remain different values.
     */
    private String ucfMbomVch1;
    private String ucfMbomVch2;
    private String ucfMbomVch3;
    private String ucfMbomVch4;
    private String ucfMbomVch5;
    private String ucfMbomVch6;
    private String ucfMbomVch7;
    private String ucfMbomVch8;
    private String ucfMbomVch9;
    private String ucfMbomVch10;
    private String ucfMbomVch11;
    private String ucfMbomVch12;
    private String ucfMbomVch13;
    private String ucfMbomVch14;
    private String ucfMbomVch15;
    /**
     * Numeric slots kept as BigDecimal. A slot that was never set stays null instead of zero, so
     * code that adds them up must handle null first.
     */
    private BigDecimal ucfMbomNum1;
    private BigDecimal ucfMbomNum2;
    private BigDecimal ucfMbomNum3;
    private BigDecimal ucfMbomNum4;
    private BigDecimal ucfMbomNum5;
    /**
     * Date slots that share the by-reference behaviour described for timeStamp.
     */
    private Date ucfMbomDate1;
    private Date ucfMbomDate2;
    private Date ucfMbomDate3;
    private Date ucfMbomDate4;
    private Date ucfMbomDate5;
    /**
     * Character slots, each holding one char or null. Unboxing a null value to a primitive char
     * throws NullPointerException.
     */
    private Character ucfMbomFlag1;
    private Character ucfMbomFlag2;
    private Character ucfMbomFlag3;
    private Character ucfMbomFlag4;
    private Character ucfMbomFlag5;
    /**
     * The short constructor assigns this field along with the other required fields, and both long
     * constructors assign it too.
     */
    private Boolean obsoleteRecordFlag;
    /**
     * effFrom and effThru are strings, and effFromDate and effThruDate are dates. All four are
     * separate fields, and no setter updates its partner: setting effFromDate leaves effFrom as it
     * was. Nothing here checks that the start comes before the end.
     */
    private String effFrom;
    private String effThru;
    private Date effFromDate;
    private Date effThruDate;
    private String externalPlmNo;
    private String visualFileLink;
    private String ucfMbomVch2551;
    private String ucfMbomVch2552;
    private String ucfMbomVch2553;
    private String ucfMbomVch40001;
    private String ucfMbomVch40002;
    /**
     * No constructor assigns this field, so it is null after construction and gets a value only
     * through setBomLineId.
     */
    private String bomLineId;
    /**
     * The long constructors take this value as the parameter bomItemAlternageGroup. It sits after
     * the reference-designator and configuration sets and before the alternate cross-reference
     * set, not in this field's declaration order. Callers must follow the signature's order, since
     * every nearby parameter is also a String or a Set, and a swapped argument compiles without
     * any error.
     */
    private String bomItemAlternateGroup;
    /**
     * Only the longest constructor and setQtyUomOverrideFlag assign this field. After the other
     * two constructors it is null.
     */
    private Boolean qtyUomOverrideFlag;

    private Boolean phantomKitFlag;
    private String latestCompBomId;
    /**
     * Each set starts as an empty HashSet with initial capacity 0, and the table is allocated on
     * the first add. A new object built by the no-argument or short constructor therefore returns
     * a non-null empty set from each getter. The long constructors overwrite these with whatever
     * they receive, including null.
     */
    private Set<MfgBomCompRefDes> mfgBomCompRefDeses = new HashSet<>(0);
    private Set<MfgBomCompConfig> mfgBomCompConfigs = new HashSet<>(0);
    private Set<MfgBomCompAltXref> mfgBomCompAltXrefs = new HashSet<>(0);

    /**
     * Leaves every scalar and reference field null and the three sets empty. It suits code that
     * creates the object and then fills it through setters.
     */
    public MfgBomComp() {
    }

    /**
     * Assigns eight fields and leaves the rest null. The three sets keep their empty defaults
     * because field initializers run before this body. Example: new MfgBomComp(id, line, item,
     * "P1", "u1", now, "A", false) gives getQty() == null, getBomLineId() == null and an empty
     * getMfgBomCompConfigs().
     */
    public MfgBomComp(MfgBomCompId id, MfgBomRevLineNo mfgBomRevLineNo, ItemDescMasterAll itemDescMasterAll,
            String parentItemId, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
        this.id = id;
        this.mfgBomRevLineNo = mfgBomRevLineNo;
        this.item = itemDescMasterAll;
        this.parentItemId = parentItemId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    /**
     * Assigns every field except uomDef, bomLineId and qtyUomOverrideFlag, which stay null. The
     * sets are stored as passed, not copied. A null argument makes the matching getter return
     * null, and elements the caller adds later to the passed set show up in this object.
     */
    public MfgBomComp(MfgBomCompId id, UnitTypeDef unitTypeDef, ProjectDef projectDef,
            MfgBomRevLineNo mfgBomRevLineNo, ProgramDef programDef, ItemDescMasterAll itemDescMasterAll,
            WorkLocDef workLocDef, String parentItemId, String updtUserid, Date timeStamp, String lastAction,
            Boolean serialFlag, Boolean lotFlag, Boolean spoolFlag, Boolean expFlag, String findNo, BigDecimal qty,
            String datasource, String itemNotes, Boolean optDc1Flag, Boolean optDc2Flag, Boolean optDc3Flag,
            Boolean optDc4Flag, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4,
            String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9,
            String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14,
            String ucfMbomVch15, BigDecimal ucfMbomNum1, BigDecimal ucfMbomNum2, BigDecimal ucfMbomNum3,
            BigDecimal ucfMbomNum4, BigDecimal ucfMbomNum5, Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3,
            Date ucfMbomDate4, Date ucfMbomDate5, Character ucfMbomFlag1, Character ucfMbomFlag2,
            Character ucfMbomFlag3, Character ucfMbomFlag4, Character ucfMbomFlag5, Boolean obsoleteRecordFlag,
            String effFrom, String effThru, Date effFromDate, Date effThruDate, String externalPlmNo,
            String visualFileLink, String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553,
            String ucfMbomVch40001, String ucfMbomVch40002, Boolean phantomKitFlag, String latestCompBomId,
            Set<MfgBomCompRefDes> mfgBomCompRefDeses, Set<MfgBomCompConfig> mfgBomCompConfigs,
            String bomItemAlternageGroup, Set<MfgBomCompAltXref> mfgBomCompAltXrefs) {
        // The assignments follow the parameter order one to one. A new field needs a matching
        // parameter and assignment, and the third constructor repeats this list, so both need the
        // same edit.
        this.id = id;
        this.unitTypeDef = unitTypeDef;
        this.projectDef = projectDef;
        this.mfgBomRevLineNo = mfgBomRevLineNo;
        this.programDef = programDef;
        this.item = itemDescMasterAll;
        this.workLocDef = workLocDef;
        this.parentItemId = parentItemId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.serialFlag = serialFlag;
        this.lotFlag = lotFlag;
        this.spoolFlag = spoolFlag;
        this.expFlag = expFlag;
        this.findNo = findNo;
        this.qty = qty;
        this.datasource = datasource;
        this.itemNotes = itemNotes;
        this.optDc1Flag = optDc1Flag;
        this.optDc2Flag = optDc2Flag;
        this.optDc3Flag = optDc3Flag;
        this.optDc4Flag = optDc4Flag;
        this.ucfMbomVch1 = ucfMbomVch1;
        this.ucfMbomVch2 = ucfMbomVch2;
        this.ucfMbomVch3 = ucfMbomVch3;
        this.ucfMbomVch4 = ucfMbomVch4;
        this.ucfMbomVch5 = ucfMbomVch5;
        this.ucfMbomVch6 = ucfMbomVch6;
        this.ucfMbomVch7 = ucfMbomVch7;
        this.ucfMbomVch8 = ucfMbomVch8;
        this.ucfMbomVch9 = ucfMbomVch9;
        this.ucfMbomVch10 = ucfMbomVch10;
        this.ucfMbomVch11 = ucfMbomVch11;
        this.ucfMbomVch12 = ucfMbomVch12;
        this.ucfMbomVch13 = ucfMbomVch13;
        this.ucfMbomVch14 = ucfMbomVch14;
        this.ucfMbomVch15 = ucfMbomVch15;
        this.ucfMbomNum1 = ucfMbomNum1;
        this.ucfMbomNum2 = ucfMbomNum2;
        this.ucfMbomNum3 = ucfMbomNum3;
        this.ucfMbomNum4 = ucfMbomNum4;
        this.ucfMbomNum5 = ucfMbomNum5;
        this.ucfMbomDate1 = ucfMbomDate1;
        this.ucfMbomDate2 = ucfMbomDate2;
        this.ucfMbomDate3 = ucfMbomDate3;
        this.ucfMbomDate4 = ucfMbomDate4;
        this.ucfMbomDate5 = ucfMbomDate5;
        this.ucfMbomFlag1 = ucfMbomFlag1;
        this.ucfMbomFlag2 = ucfMbomFlag2;
        this.ucfMbomFlag3 = ucfMbomFlag3;
        this.ucfMbomFlag4 = ucfMbomFlag4;
        this.ucfMbomFlag5 = ucfMbomFlag5;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.effFrom = effFrom;
        this.effThru = effThru;
        this.effFromDate = effFromDate;
        this.effThruDate = effThruDate;
        this.externalPlmNo = externalPlmNo;
        this.visualFileLink = visualFileLink;
        this.ucfMbomVch2551 = ucfMbomVch2551;
        this.ucfMbomVch2552 = ucfMbomVch2552;
        this.ucfMbomVch2553 = ucfMbomVch2553;
        this.ucfMbomVch40001 = ucfMbomVch40001;
        this.ucfMbomVch40002 = ucfMbomVch40002;
        this.phantomKitFlag = phantomKitFlag;
        this.latestCompBomId = latestCompBomId;
        this.mfgBomCompRefDeses = mfgBomCompRefDeses;
        this.mfgBomCompConfigs = mfgBomCompConfigs;
        // Maps the differently spelled parameter onto bomItemAlternateGroup. This is the only
        // place in the constructor where a parameter name and its field name differ.
        this.bomItemAlternateGroup = bomItemAlternageGroup;
        this.mfgBomCompAltXrefs = mfgBomCompAltXrefs;
    }

    /**
     * Identical to the previous constructor except for the trailing qtyUomOverrideFlag argument. A
     * call can move from one to the other by adding or dropping that last argument. uomDef and
     * bomLineId are still left unassigned.
     */
    public MfgBomComp(MfgBomCompId id, UnitTypeDef unitTypeDef, ProjectDef projectDef,
            MfgBomRevLineNo mfgBomRevLineNo, ProgramDef programDef, ItemDescMasterAll itemDescMasterAll,
            WorkLocDef workLocDef, String parentItemId, String updtUserid, Date timeStamp, String lastAction,
            Boolean serialFlag, Boolean lotFlag, Boolean spoolFlag, Boolean expFlag, String findNo, BigDecimal qty,
            String datasource, String itemNotes, Boolean optDc1Flag, Boolean optDc2Flag, Boolean optDc3Flag,
            Boolean optDc4Flag, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4,
            String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9,
            String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14,
            String ucfMbomVch15, BigDecimal ucfMbomNum1, BigDecimal ucfMbomNum2, BigDecimal ucfMbomNum3,
            BigDecimal ucfMbomNum4, BigDecimal ucfMbomNum5, Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3,
            Date ucfMbomDate4, Date ucfMbomDate5, Character ucfMbomFlag1, Character ucfMbomFlag2,
            Character ucfMbomFlag3, Character ucfMbomFlag4, Character ucfMbomFlag5, Boolean obsoleteRecordFlag,
            String effFrom, String effThru, Date effFromDate, Date effThruDate, String externalPlmNo,
            String visualFileLink, String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553,
            String ucfMbomVch40001, String ucfMbomVch40002, Boolean phantomKitFlag, String latestCompBomId,
            Set<MfgBomCompRefDes> mfgBomCompRefDeses, Set<MfgBomCompConfig> mfgBomCompConfigs,
            String bomItemAlternageGroup, Set<MfgBomCompAltXref> mfgBomCompAltXrefs, Boolean qtyUomOverrideFlag) {
        this.id = id;
        this.unitTypeDef = unitTypeDef;
        this.projectDef = projectDef;
        this.mfgBomRevLineNo = mfgBomRevLineNo;
        this.programDef = programDef;
        this.item = itemDescMasterAll;
        this.workLocDef = workLocDef;
        this.parentItemId = parentItemId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.serialFlag = serialFlag;
        this.lotFlag = lotFlag;
        this.spoolFlag = spoolFlag;
        this.expFlag = expFlag;
        this.findNo = findNo;
        this.qty = qty;
        this.datasource = datasource;
        this.itemNotes = itemNotes;
        this.optDc1Flag = optDc1Flag;
        this.optDc2Flag = optDc2Flag;
        this.optDc3Flag = optDc3Flag;
        this.optDc4Flag = optDc4Flag;
        this.ucfMbomVch1 = ucfMbomVch1;
        this.ucfMbomVch2 = ucfMbomVch2;
        this.ucfMbomVch3 = ucfMbomVch3;
        this.ucfMbomVch4 = ucfMbomVch4;
        this.ucfMbomVch5 = ucfMbomVch5;
        this.ucfMbomVch6 = ucfMbomVch6;
        this.ucfMbomVch7 = ucfMbomVch7;
        this.ucfMbomVch8 = ucfMbomVch8;
        this.ucfMbomVch9 = ucfMbomVch9;
        this.ucfMbomVch10 = ucfMbomVch10;
        this.ucfMbomVch11 = ucfMbomVch11;
        this.ucfMbomVch12 = ucfMbomVch12;
        this.ucfMbomVch13 = ucfMbomVch13;
        this.ucfMbomVch14 = ucfMbomVch14;
        this.ucfMbomVch15 = ucfMbomVch15;
        this.ucfMbomNum1 = ucfMbomNum1;
        this.ucfMbomNum2 = ucfMbomNum2;
        this.ucfMbomNum3 = ucfMbomNum3;
        this.ucfMbomNum4 = ucfMbomNum4;
        this.ucfMbomNum5 = ucfMbomNum5;
        this.ucfMbomDate1 = ucfMbomDate1;
        this.ucfMbomDate2 = ucfMbomDate2;
        this.ucfMbomDate3 = ucfMbomDate3;
        this.ucfMbomDate4 = ucfMbomDate4;
        this.ucfMbomDate5 = ucfMbomDate5;
        this.ucfMbomFlag1 = ucfMbomFlag1;
        this.ucfMbomFlag2 = ucfMbomFlag2;
        this.ucfMbomFlag3 = ucfMbomFlag3;
        this.ucfMbomFlag4 = ucfMbomFlag4;
        this.ucfMbomFlag5 = ucfMbomFlag5;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.effFrom = effFrom;
        this.effThru = effThru;
        this.effFromDate = effFromDate;
        this.effThruDate = effThruDate;
        this.externalPlmNo = externalPlmNo;
        this.visualFileLink = visualFileLink;
        this.ucfMbomVch2551 = ucfMbomVch2551;
        this.ucfMbomVch2552 = ucfMbomVch2552;
        this.ucfMbomVch2553 = ucfMbomVch2553;
        this.ucfMbomVch40001 = ucfMbomVch40001;
        this.ucfMbomVch40002 = ucfMbomVch40002;
        this.phantomKitFlag = phantomKitFlag;
        this.latestCompBomId = latestCompBomId;
        this.mfgBomCompRefDeses = mfgBomCompRefDeses;
        this.mfgBomCompConfigs = mfgBomCompConfigs;
        this.bomItemAlternateGroup = bomItemAlternageGroup;
        this.mfgBomCompAltXrefs = mfgBomCompAltXrefs;
        // The only assignment of qtyUomOverrideFlag outside its setter.
        this.qtyUomOverrideFlag = qtyUomOverrideFlag;
    }

    /**
     * Returns null only if the object came from the no-argument constructor and setId was never
     * called.
     */
    public MfgBomCompId getId() {
        return this.id;
    }

    public void setId(MfgBomCompId id) {
        this.id = id;
    }

    public UnitTypeDef getUnitTypeDef() {
        return this.unitTypeDef;
    }

    public void setUnitTypeDef(UnitTypeDef unitTypeDef) {
        this.unitTypeDef = unitTypeDef;
    }

    public ProjectDef getProjectDef() {
        return this.projectDef;
    }

    public void setProjectDef(ProjectDef projectDef) {
        this.projectDef = projectDef;
    }

    public MfgBomRevLineNo getMfgBomRevLineNo() {
        return this.mfgBomRevLineNo;
    }

    public void setMfgBomRevLineNo(MfgBomRevLineNo mfgBomRevLineNo) {
        this.mfgBomRevLineNo = mfgBomRevLineNo;
    }

    public ProgramDef getProgramDef() {
        return this.programDef;
    }

    public void setProgramDef(ProgramDef programDef) {
        this.programDef = programDef;
    }

    /**
     * Returns the object stored from the itemDescMasterAll argument or from setItem. The getter
     * and setter use the name item, not the type name.
     */
    public ItemDescMasterAll getItem() {
        return this.item;
    }

    public void setItem(ItemDescMasterAll itemDescMasterAll) {
        this.item = itemDescMasterAll;
    }

    public WorkLocDef getWorkLocDef() {
        return this.workLocDef;
    }

    public void setWorkLocDef(WorkLocDef workLocDef) {
        this.workLocDef = workLocDef;
    }

    public String getParentItemId() {
        return this.parentItemId;
    }

    public void setParentItemId(String parentItemId) {
        this.parentItemId = parentItemId;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date itself, so changes made to it by the caller change this record.
     */
    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public Boolean getSerialFlag() {
        return this.serialFlag;
    }

    public void setSerialFlag(Boolean serialFlag) {
        this.serialFlag = serialFlag;
    }

    public Boolean getLotFlag() {
        return this.lotFlag;
    }

    public void setLotFlag(Boolean lotFlag) {
        this.lotFlag = lotFlag;
    }

    public Boolean getSpoolFlag() {
        return this.spoolFlag;
    }

    public void setSpoolFlag(Boolean spoolFlag) {
        this.spoolFlag = spoolFlag;
    }

    public Boolean getExpFlag() {
        return this.expFlag;
    }

    public void setExpFlag(Boolean expFlag) {
        this.expFlag = expFlag;
    }

    public String getFindNo() {
        return this.findNo;
    }

    public void setFindNo(String findNo) {
        this.findNo = findNo;
    }

    /**
     * May return null. Callers doing arithmetic must check for null first and compare values with
     * compareTo rather than equals.
     */
    public BigDecimal getQty() {
        return this.qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public String getDatasource() {
        return this.datasource;
    }

    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    public String getItemNotes() {
        return this.itemNotes;
    }

    public void setItemNotes(String itemNotes) {
        this.itemNotes = itemNotes;
    }

    public Boolean getOptDc1Flag() {
        return this.optDc1Flag;
    }

    public void setOptDc1Flag(Boolean optDc1Flag) {
        this.optDc1Flag = optDc1Flag;
    }

    public Boolean getOptDc2Flag() {
        return this.optDc2Flag;
    }

    public void setOptDc2Flag(Boolean optDc2Flag) {
        this.optDc2Flag = optDc2Flag;
    }

    public Boolean getOptDc3Flag() {
        return this.optDc3Flag;
    }

    public void setOptDc3Flag(Boolean optDc3Flag) {
        this.optDc3Flag = optDc3Flag;
    }

    public Boolean getOptDc4Flag() {
        return this.optDc4Flag;
    }

    public void setOptDc4Flag(Boolean optDc4Flag) {
        this.optDc4Flag = optDc4Flag;
    }

    public String getUcfMbomVch1() {
        return this.ucfMbomVch1;
    }

    public void setUcfMbomVch1(String ucfMbomVch1) {
        this.ucfMbomVch1 = ucfMbomVch1;
    }

    public String getUcfMbomVch2() {
        return this.ucfMbomVch2;
    }

    public void setUcfMbomVch2(String ucfMbomVch2) {
        this.ucfMbomVch2 = ucfMbomVch2;
    }

    public String getUcfMbomVch3() {
        return this.ucfMbomVch3;
    }

    public void setUcfMbomVch3(String ucfMbomVch3) {
        this.ucfMbomVch3 = ucfMbomVch3;
    }

    public String getUcfMbomVch4() {
        return this.ucfMbomVch4;
    }

    public void setUcfMbomVch4(String ucfMbomVch4) {
        this.ucfMbomVch4 = ucfMbomVch4;
    }

    public String getUcfMbomVch5() {
        return this.ucfMbomVch5;
    }

    public void setUcfMbomVch5(String ucfMbomVch5) {
        this.ucfMbomVch5 = ucfMbomVch5;
    }

    public String getUcfMbomVch6() {
        return this.ucfMbomVch6;
    }

    public void setUcfMbomVch6(String ucfMbomVch6) {
        this.ucfMbomVch6 = ucfMbomVch6;
    }

    public String getUcfMbomVch7() {
        return this.ucfMbomVch7;
    }

    public void setUcfMbomVch7(String ucfMbomVch7) {
        this.ucfMbomVch7 = ucfMbomVch7;
    }

    public String getUcfMbomVch8() {
        return this.ucfMbomVch8;
    }

    public void setUcfMbomVch8(String ucfMbomVch8) {
        this.ucfMbomVch8 = ucfMbomVch8;
    }

    public String getUcfMbomVch9() {
        return this.ucfMbomVch9;
    }

    public void setUcfMbomVch9(String ucfMbomVch9) {
        this.ucfMbomVch9 = ucfMbomVch9;
    }

    public String getUcfMbomVch10() {
        return this.ucfMbomVch10;
    }

    public void setUcfMbomVch10(String ucfMbomVch10) {
        this.ucfMbomVch10 = ucfMbomVch10;
    }

    public String getUcfMbomVch11() {
        return this.ucfMbomVch11;
    }

    public void setUcfMbomVch11(String ucfMbomVch11) {
        this.ucfMbomVch11 = ucfMbomVch11;
    }

    public String getUcfMbomVch12() {
        return this.ucfMbomVch12;
    }

    public void setUcfMbomVch12(String ucfMbomVch12) {
        this.ucfMbomVch12 = ucfMbomVch12;
    }

    public String getUcfMbomVch13() {
        return this.ucfMbomVch13;
    }

    public void setUcfMbomVch13(String ucfMbomVch13) {
        this.ucfMbomVch13 = ucfMbomVch13;
    }

    public String getUcfMbomVch14() {
        return this.ucfMbomVch14;
    }

    public void setUcfMbomVch14(String ucfMbomVch14) {
        this.ucfMbomVch14 = ucfMbomVch14;
    }

    public String getUcfMbomVch15() {
        return this.ucfMbomVch15;
    }

    public void setUcfMbomVch15(String ucfMbomVch15) {
        this.ucfMbomVch15 = ucfMbomVch15;
    }

    public BigDecimal getUcfMbomNum1() {
        return this.ucfMbomNum1;
    }

    public void setUcfMbomNum1(BigDecimal ucfMbomNum1) {
        this.ucfMbomNum1 = ucfMbomNum1;
    }

    public BigDecimal getUcfMbomNum2() {
        return this.ucfMbomNum2;
    }

    public void setUcfMbomNum2(BigDecimal ucfMbomNum2) {
        this.ucfMbomNum2 = ucfMbomNum2;
    }

    public BigDecimal getUcfMbomNum3() {
        return this.ucfMbomNum3;
    }

    public void setUcfMbomNum3(BigDecimal ucfMbomNum3) {
        this.ucfMbomNum3 = ucfMbomNum3;
    }

    public BigDecimal getUcfMbomNum4() {
        return this.ucfMbomNum4;
    }

    public void setUcfMbomNum4(BigDecimal ucfMbomNum4) {
        this.ucfMbomNum4 = ucfMbomNum4;
    }

    public BigDecimal getUcfMbomNum5() {
        return this.ucfMbomNum5;
    }

    public void setUcfMbomNum5(BigDecimal ucfMbomNum5) {
        this.ucfMbomNum5 = ucfMbomNum5;
    }

    public Date getUcfMbomDate1() {
        return this.ucfMbomDate1;
    }

    public void setUcfMbomDate1(Date ucfMbomDate1) {
        this.ucfMbomDate1 = ucfMbomDate1;
    }

    public Date getUcfMbomDate2() {
        return this.ucfMbomDate2;
    }

    public void setUcfMbomDate2(Date ucfMbomDate2) {
        this.ucfMbomDate2 = ucfMbomDate2;
    }

    public Date getUcfMbomDate3() {
        return this.ucfMbomDate3;
    }

    public void setUcfMbomDate3(Date ucfMbomDate3) {
        this.ucfMbomDate3 = ucfMbomDate3;
    }

    public Date getUcfMbomDate4() {
        return this.ucfMbomDate4;
    }

    public void setUcfMbomDate4(Date ucfMbomDate4) {
        this.ucfMbomDate4 = ucfMbomDate4;
    }

    public Date getUcfMbomDate5() {
        return this.ucfMbomDate5;
    }

    public void setUcfMbomDate5(Date ucfMbomDate5) {
        this.ucfMbomDate5 = ucfMbomDate5;
    }

    public Character getUcfMbomFlag1() {
        return this.ucfMbomFlag1;
    }

    public void setUcfMbomFlag1(Character ucfMbomFlag1) {
        this.ucfMbomFlag1 = ucfMbomFlag1;
    }

    public Character getUcfMbomFlag2() {
        return this.ucfMbomFlag2;
    }

    public void setUcfMbomFlag2(Character ucfMbomFlag2) {
        this.ucfMbomFlag2 = ucfMbomFlag2;
    }

    public Character getUcfMbomFlag3() {
        return this.ucfMbomFlag3;
    }

    public void setUcfMbomFlag3(Character ucfMbomFlag3) {
        this.ucfMbomFlag3 = ucfMbomFlag3;
    }

    public Character getUcfMbomFlag4() {
        return this.ucfMbomFlag4;
    }

    public void setUcfMbomFlag4(Character ucfMbomFlag4) {
        this.ucfMbomFlag4 = ucfMbomFlag4;
    }

    public Character getUcfMbomFlag5() {
        return this.ucfMbomFlag5;
    }

    public void setUcfMbomFlag5(Character ucfMbomFlag5) {
        this.ucfMbomFlag5 = ucfMbomFlag5;
    }

    /**
     * Returns null when the caller passed null or never set the flag, so a null result is not the
     * same as false.
     */
    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    /**
     * Returns the string form only. It is never derived from effFromDate, so the two can disagree.
     */
    public String getEffFrom() {
        return this.effFrom;
    }

    public void setEffFrom(String effFrom) {
        this.effFrom = effFrom;
    }

    public String getEffThru() {
        return this.effThru;
    }

    public void setEffThru(String effThru) {
        this.effThru = effThru;
    }

    public Date getEffFromDate() {
        return this.effFromDate;
    }

    public void setEffFromDate(Date effFromDate) {
        this.effFromDate = effFromDate;
    }

    public Date getEffThruDate() {
        return this.effThruDate;
    }

    public void setEffThruDate(Date effThruDate) {
        this.effThruDate = effThruDate;
    }

    public String getExternalPlmNo() {
        return this.externalPlmNo;
    }

    public void setExternalPlmNo(String externalPlmNo) {
        this.externalPlmNo = externalPlmNo;
    }

    public String getVisualFileLink() {
        return this.visualFileLink;
    }

    public void setVisualFileLink(String visualFileLink) {
        this.visualFileLink = visualFileLink;
    }

    public String getUcfMbomVch2551() {
        return this.ucfMbomVch2551;
    }

    public void setUcfMbomVch2551(String ucfMbomVch2551) {
        this.ucfMbomVch2551 = ucfMbomVch2551;
    }

    public String getUcfMbomVch2552() {
        return this.ucfMbomVch2552;
    }

    public void setUcfMbomVch2552(String ucfMbomVch2552) {
        this.ucfMbomVch2552 = ucfMbomVch2552;
    }

    public String getUcfMbomVch2553() {
        return this.ucfMbomVch2553;
    }

    public void setUcfMbomVch2553(String ucfMbomVch2553) {
        this.ucfMbomVch2553 = ucfMbomVch2553;
    }

    public String getUcfMbomVch40001() {
        return this.ucfMbomVch40001;
    }

    public void setUcfMbomVch40001(String ucfMbomVch40001) {
        this.ucfMbomVch40001 = ucfMbomVch40001;
    }

    public String getUcfMbomVch40002() {
        return this.ucfMbomVch40002;
    }

    public void setUcfMbomVch40002(String ucfMbomVch40002) {
        this.ucfMbomVch40002 = ucfMbomVch40002;
    }

    public Boolean getPhantomKitFlag() {
        return this.phantomKitFlag;
    }

    public void setPhantomKitFlag(Boolean phantomKitFlag) {
        this.phantomKitFlag = phantomKitFlag;
    }

    public String getLatestCompBomId() {
        return this.latestCompBomId;
    }

    public void setLatestCompBomId(String latestCompBomId) {
        this.latestCompBomId = latestCompBomId;
    }

    /**
     * Returns the live set, not a copy. Adding to or removing from it changes this object
     * directly, and the result is null if null was passed to a constructor or to the setter.
     */
    public Set<MfgBomCompRefDes> getMfgBomCompRefDeses() {
        return this.mfgBomCompRefDeses;
    }

    /**
     * Replaces the reference without copying. This object drops the previous set, and the caller's
     * set becomes the one this object holds, so later edits on either side are shared.
     */
    public void setMfgBomCompRefDeses(Set<MfgBomCompRefDes> mfgBomCompRefDeses) {
        this.mfgBomCompRefDeses = mfgBomCompRefDeses;
    }

    public Set<MfgBomCompConfig> getMfgBomCompConfigs() {
        return this.mfgBomCompConfigs;
    }

    public void setMfgBomCompConfigs(Set<MfgBomCompConfig> mfgBomCompConfigs) {
        this.mfgBomCompConfigs = mfgBomCompConfigs;
    }

    /**
     * Returns null unless setBomLineId has been called, because no constructor assigns this field.
     */
    public String getBomLineId() {
        return bomLineId;
    }

    public void setBomLineId(String bomLineId) {
        this.bomLineId = bomLineId;
    }

    /**
     * Like bomLineId, this has no constructor assignment, so it is null until setUomDef is called.
     */
    public UomDef getUomDef() {
        return uomDef;
    }

    public void setUomDef(UomDef uomDef) {
        this.uomDef = uomDef;
    }

    public String getBomItemAlternateGroup() {
        return bomItemAlternateGroup;
    }

    public void setBomItemAlternateGroup(String bomItemAlternateGroup) {
        this.bomItemAlternateGroup = bomItemAlternateGroup;
    }

    /**
     * Returns the live set, with the same sharing and null rules as getMfgBomCompRefDeses.
     */
    public Set<MfgBomCompAltXref> getMfgBomCompAltXrefs() {
        return mfgBomCompAltXrefs;
    }

    public void setMfgBomCompAltXrefs(Set<MfgBomCompAltXref> mfgBomCompAltXrefs) {
        this.mfgBomCompAltXrefs = mfgBomCompAltXrefs;
    }

    /**
     * Returns null unless the longest constructor or setQtyUomOverrideFlag supplied a value. Treat
     * null separately from false when testing it.
     */
    public Boolean getQtyUomOverrideFlag() {
        return qtyUomOverrideFlag;
    }

    public void setQtyUomOverrideFlag(Boolean qtyUomOverrideFlag) {
        this.qtyUomOverrideFlag = qtyUomOverrideFlag;
    }

}
