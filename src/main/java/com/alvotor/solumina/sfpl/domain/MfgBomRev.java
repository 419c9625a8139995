/*
 * Holds one manufacturing BOM revision record as a serializable bean: scalar fields, links to
 * planning group, project, engineering group, program, item and work-location objects, and seven
 * sets of related records. Three constructors and paired getters and setters only store and return
 * references, with no checks or copying, so any field may be null unless a caller sets it. The one
 * derived value is getBomID, which builds a BomId from the linked item's ID and the change value,
 * so both must be set before it is called. Collections start as empty HashSets and are handed out
 * live, so callers that add to them change this object directly.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.sffnd.domain.BomTask;
import com.alvotor.solumina.sffnd.domain.EngGroupDef;
import com.alvotor.solumina.sffnd.domain.PlgGroupDef;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.ProjectDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.HashSet;
import java.util.Set;

/**
 * Because it implements java.io.Serializable, every non-transient field, including the linked
 * objects and the sets, is written when an instance is serialized. A field added later whose type
 * is not serializable would make serialization fail at runtime. Neither equals nor hashCode is
 * overridden, so two instances with the same bomId are still distinct keys in a set or map.
 */
public class MfgBomRev implements java.io.Serializable {

    /**
     * String key of the record, stored and returned exactly as given. It is independent of
     * getBomID, which builds its value from other fields, so changing one does not update the
     * other.
     */
    private String bomId;
    private PlgGroupDef plgGroupDef;
    private ProjectDef projectDef;
    private EngGroupDef engGroupDef;
    private ProgramDef programDef;
    /**
     * Linked item record. getBomID reads its item ID, so this reference must be non-null before
     * that call. It is separate from the itemId string field below, and setting one leaves the
     * other unchanged.
     */
    private ItemDescMasterAll itemDescMasterAll;
    private WorkLocDef workLocDef;
    /**
     * Change value that getBomID pairs with the item ID. A null here is passed straight into the
     * BomId constructor.
     */
    private String mfgBomChg;
    private String updtUserid;
    /**
     * Mutable java.util.Date stored by reference, like every Date field here. The getter and
     * setter neither copy nor validate it, so changing the Date object a caller holds also changes
     * this record's value.
     */
    private java.util.Date timeStamp;
    private String lastAction;
    private String mfgBomStatus;
    private String comments;
    /**
     * Boxed Boolean, so it can be null as well as true or false. Unboxing it in an if or a boolean
     * expression throws NullPointerException when it was never set.
     */
    private Boolean obsoleteRecordFlag;
    private String bomNo;
    private java.util.Date mbomRevDate;
    private String bomType;
    private String externalPlmNo;
    private String visualFileLink;
    /**
     * First of fifteen numbered string fields, ucfMbomRevVch1 to ucfMbomRevVch15. Each has its own
     * getter and setter and accepts any string or null without checks.
     */
    private String ucfMbomRevVch1;
    private String ucfMbomRevVch2;
    private String ucfMbomRevVch3;
    private String ucfMbomRevVch4;
    private String ucfMbomRevVch5;
    private String ucfMbomRevVch6;
    private String ucfMbomRevVch7;
    private String ucfMbomRevVch8;
    private String ucfMbomRevVch9;
    private String ucfMbomRevVch10;
    private String ucfMbomRevVch11;
    private String ucfMbomRevVch12;
    private String ucfMbomRevVch13;
    private String ucfMbomRevVch14;
    private String ucfMbomRevVch15;
    /**
     * Three further string fields with names ending 2551 to 2553, handled like the numbered ones
     * above. No length limit is enforced here.
     */
    private String ucfMbomRevVch2551;
    private String ucfMbomRevVch2552;
    private String ucfMbomRevVch2553;
    /**
     * Two more string fields, ending 40001 and 40002, also stored without any length check.
     */
    private String ucfMbomRevVch40001;
    private String ucfMbomRevVch40002;
    /**
     * Five BigDecimal fields. BigDecimal is immutable, so sharing the reference with callers
     * cannot change this record's value. Scale is kept as given, so 1.0 and 1.00 remain different
     * values under equals.
     */
    private java.math.BigDecimal ucfMbomRevNum1;
    private java.math.BigDecimal ucfMbomRevNum2;
    private java.math.BigDecimal ucfMbomRevNum3;
    private java.math.BigDecimal ucfMbomRevNum4;
    private java.math.BigDecimal ucfMbomRevNum5;
    /**
     * Five Date fields that are stored and returned by reference, in the same way as timeStamp.
     */
    private java.util.Date ucfMbomRevDate1;
    private java.util.Date ucfMbomRevDate2;
    private java.util.Date ucfMbomRevDate3;
    private java.util.Date ucfMbomRevDate4;
    private java.util.Date ucfMbomRevDate5;
    /**
     * Five boxed Character flags. Each may be null, and unboxing a null one to char throws
     * NullPointerException.
     */
    private Character ucfMbomRevFlag1;
    private Character ucfMbomRevFlag2;
    private Character ucfMbomRevFlag3;
    private Character ucfMbomRevFlag4;
    private Character ucfMbomRevFlag5;
    private String securityGroup;
    /**
     * Plain item ID string with its own getter and setter. No constructor sets it, and getBomID
     * does not read it; that method takes the ID from itemDescMasterAll instead.
     */
    private String itemId;
    /**
     * Boxed Character flag set by the full constructor. Like the ucf flags, it may be null.
     */
    private Character phantomKitFlag;
    private String bomSubtype;
    private String source;
    private String workFlow;
    private String createdFromBomId;
    private String createdFromEBomId;
    private String commodityJurisdiction;
    private String commodityClassification;
    /**
     * Each collection starts as an empty HashSet with initial capacity 0, which grows on the first
     * add. Because of this, objects from the no-argument and short constructors return an empty
     * set rather than null from every set getter. Set membership is decided by the element types'
     * equals and hashCode.
     */
    private Set<MfgBomRevLineNo> mfgBomRevLineNos = new HashSet<MfgBomRevLineNo>(0);
    private Set<MfgBomMmObject> mfgBomMmObjects = new HashSet<MfgBomMmObject>(0);
    private Set<OrderDesc> orderDescs = new HashSet<OrderDesc>(0);
    private Set<PlanDesc> planDescs = new HashSet<PlanDesc>(0);
    private Set<MfgBomRevSecGrp> mfgBomRevSecGrps = new HashSet<MfgBomRevSecGrp>(0);
    private Set<BomTask> bomTasks = new HashSet<BomTask>(0);
    /**
     * Uses the diamond form, which behaves the same as the explicit type arguments on the lines
     * above.
     */
    private Set<MfgBomRevEff> bomEffectivities = new HashSet<>(0);

    /**
     * Leaves every scalar and link null and every set empty, so callers fill the record through
     * the setters. A record built this way throws NullPointerException from getBomID until
     * setItemDescMasterAll has run.
     */
    public MfgBomRev() {
    }

    /**
     * Sets the key, item link, change value, user ID, timestamp, last action, obsolete flag and
     * number. Every other scalar and link stays null, and the seven sets keep their initial empty
     * HashSets. With a non-null item, getBomID works as soon as this constructor returns.
     */
    public MfgBomRev(String bomId, ItemDescMasterAll itemDescMasterAll, String mfgBomChg, String updtUserid, java.util.Date timeStamp, String lastAction, Boolean obsoleteRecordFlag, String bomNo) {
        this.bomId = bomId;
        this.itemDescMasterAll = itemDescMasterAll;
        this.mfgBomChg = mfgBomChg;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.bomNo = bomNo;
    }

    /**
     * Assigns each argument to the field of the same name, without copying or checks. The set
     * arguments replace the initial empty HashSets, so a null argument makes that getter return
     * null. A passed-in set also becomes this record's live collection. itemId, source,
     * createdFromEBomId, commodityJurisdiction and commodityClassification are not parameters here
     * and stay null.
     */
    public MfgBomRev(String bomId, PlgGroupDef plgGroupDef, ProjectDef projectDef, EngGroupDef engGroupDef, ProgramDef programDef, ItemDescMasterAll itemDescMasterAll, WorkLocDef workLocDef, String mfgBomChg, String updtUserid, java.util.Date timeStamp, String lastAction, String mfgBomStatus, String comments, Boolean obsoleteRecordFlag, String bomNo, java.util.Date mbomRevDate, String bomType, String externalPlmNo, String visualFileLink, String ucfMbomRevVch1, String ucfMbomRevVch2, String ucfMbomRevVch3, String ucfMbomRevVch4, String ucfMbomRevVch5, String ucfMbomRevVch6, String ucfMbomRevVch7, String ucfMbomRevVch8, String ucfMbomRevVch9, String ucfMbomRevVch10, String ucfMbomRevVch11, String ucfMbomRevVch12, String ucfMbomRevVch13, String ucfMbomRevVch14, String ucfMbomRevVch15, String ucfMbomRevVch2551, String ucfMbomRevVch2552, String ucfMbomRevVch2553, String ucfMbomRevVch40001, String ucfMbomRevVch40002, java.math.BigDecimal ucfMbomRevNum1, java.math.BigDecimal ucfMbomRevNum2, java.math.BigDecimal ucfMbomRevNum3, java.math.BigDecimal ucfMbomRevNum4, java.math.BigDecimal ucfMbomRevNum5, java.util.Date ucfMbomRevDate1, java.util.Date ucfMbomRevDate2, java.util.Date ucfMbomRevDate3, java.util.Date ucfMbomRevDate4, java.util.Date ucfMbomRevDate5, Character ucfMbomRevFlag1, Character ucfMbomRevFlag2, Character ucfMbomRevFlag3, Character ucfMbomRevFlag4, Character ucfMbomRevFlag5, String securityGroup, Character phantomKitFlag, String bomSubtype, String workFlow, String createdFromBomId, Set<MfgBomRevLineNo> mfgBomRevLineNos, Set<MfgBomMmObject> mfgBomMmObjects, Set<OrderDesc> orderDescs, Set<PlanDesc> planDescs, Set<MfgBomRevSecGrp> mfgBomRevSecGrps, Set<BomTask> bomTasks, Set<MfgBomRevEff> bomEffectivities) {
        this.bomId = bomId;
        this.plgGroupDef = plgGroupDef;
        this.projectDef = projectDef;
        this.engGroupDef = engGroupDef;
        this.programDef = programDef;
        this.itemDescMasterAll = itemDescMasterAll;
        this.workLocDef = workLocDef;
        this.mfgBomChg = mfgBomChg;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.mfgBomStatus = mfgBomStatus;
        this.comments = comments;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.bomNo = bomNo;
        this.mbomRevDate = mbomRevDate;
        this.bomType = bomType;
        this.externalPlmNo = externalPlmNo;
        this.visualFileLink = visualFileLink;
        this.ucfMbomRevVch1 = ucfMbomRevVch1;
        this.ucfMbomRevVch2 = ucfMbomRevVch2;
        this.ucfMbomRevVch3 = ucfMbomRevVch3;
        this.ucfMbomRevVch4 = ucfMbomRevVch4;
        this.ucfMbomRevVch5 = ucfMbomRevVch5;
        this.ucfMbomRevVch6 = ucfMbomRevVch6;
        this.ucfMbomRevVch7 = ucfMbomRevVch7;
        this.ucfMbomRevVch8 = ucfMbomRevVch8;
        this.ucfMbomRevVch9 = ucfMbomRevVch9;
        this.ucfMbomRevVch10 = ucfMbomRevVch10;
        this.ucfMbomRevVch11 = ucfMbomRevVch11;
        this.ucfMbomRevVch12 = ucfMbomRevVch12;
        this.ucfMbomRevVch13 = ucfMbomRevVch13;
        this.ucfMbomRevVch14 = ucfMbomRevVch14;
        this.ucfMbomRevVch15 = ucfMbomRevVch15;
        this.ucfMbomRevVch2551 = ucfMbomRevVch2551;
        this.ucfMbomRevVch2552 = ucfMbomRevVch2552;
        this.ucfMbomRevVch2553 = ucfMbomRevVch2553;
        this.ucfMbomRevVch40001 = ucfMbomRevVch40001;
        this.ucfMbomRevVch40002 = ucfMbomRevVch40002;
        this.ucfMbomRevNum1 = ucfMbomRevNum1;
        this.ucfMbomRevNum2 = ucfMbomRevNum2;
        this.ucfMbomRevNum3 = ucfMbomRevNum3;
        this.ucfMbomRevNum4 = ucfMbomRevNum4;
        this.ucfMbomRevNum5 = ucfMbomRevNum5;
        this.ucfMbomRevDate1 = ucfMbomRevDate1;
        this.ucfMbomRevDate2 = ucfMbomRevDate2;
        this.ucfMbomRevDate3 = ucfMbomRevDate3;
        this.ucfMbomRevDate4 = ucfMbomRevDate4;
        this.ucfMbomRevDate5 = ucfMbomRevDate5;
        this.ucfMbomRevFlag1 = ucfMbomRevFlag1;
        this.ucfMbomRevFlag2 = ucfMbomRevFlag2;
        this.ucfMbomRevFlag3 = ucfMbomRevFlag3;
        this.ucfMbomRevFlag4 = ucfMbomRevFlag4;
        this.ucfMbomRevFlag5 = ucfMbomRevFlag5;
        this.securityGroup = securityGroup;
        this.phantomKitFlag = phantomKitFlag;
        this.bomSubtype = bomSubtype;
        this.workFlow = workFlow;
        this.createdFromBomId = createdFromBomId;
        // Sets are stored as passed, so a later add or remove by either the caller or this record
        // is seen by both.
        this.mfgBomRevLineNos = mfgBomRevLineNos;
        this.mfgBomMmObjects = mfgBomMmObjects;
        this.orderDescs = orderDescs;
        this.planDescs = planDescs;
        this.mfgBomRevSecGrps = mfgBomRevSecGrps;
        this.bomTasks = bomTasks;
        this.bomEffectivities = bomEffectivities;
    }

    /**
     * Returns the stored string key. Unlike getBomID, it reads no other field and cannot throw.
     */
    public String getBomId() {
        return this.bomId;
    }

    /**
     * Builds a new BomId on every call from itemDescMasterAll.getItemID() and mfgBomChg. Two calls
     * therefore give two distinct objects, and later changes to either field show up in the next
     * result. It throws NullPointerException when itemDescMasterAll is null, and passes a null
     * change value on as is. For example, an item whose getItemID() returns "I1" with mfgBomChg
     * "B" yields new BomId("I1", "B"); neither the itemId field nor bomId is read.
     */
    public BomId getBomID() {
        return new BomId(itemDescMasterAll.getItemID(), mfgBomChg);
    }


    /**
     * Replaces only the stored key. getBomID is unaffected, because it derives its value from the
     * item link and the change value.
     */
    public void setBomId(String bomId) {
        this.bomId = bomId;
    }

    public PlgGroupDef getPlgGroupDef() {
        return this.plgGroupDef;
    }

    public void setPlgGroupDef(PlgGroupDef plgGroupDef) {
        this.plgGroupDef = plgGroupDef;
    }

    public ProjectDef getProjectDef() {
        return this.projectDef;
    }

    public void setProjectDef(ProjectDef projectDef) {
        this.projectDef = projectDef;
    }

    public EngGroupDef getEngGroupDef() {
        return this.engGroupDef;
    }

    public void setEngGroupDef(EngGroupDef engGroupDef) {
        this.engGroupDef = engGroupDef;
    }

    public ProgramDef getProgramDef() {
        return this.programDef;
    }

    public void setProgramDef(ProgramDef programDef) {
        this.programDef = programDef;
    }

    /**
     * Returns the linked item itself, so changes made through it are visible to the next getBomID
     * call.
     */
    public ItemDescMasterAll getItemDescMasterAll() {
        return this.itemDescMasterAll;
    }

    /**
     * Changing the item link changes what the next getBomID call returns, and passing null makes
     * that call throw NullPointerException. The itemId string is not updated alongside it.
     */
    public void setItemDescMasterAll(ItemDescMasterAll itemDescMasterAll) {
        this.itemDescMasterAll = itemDescMasterAll;
    }

    public WorkLocDef getWorkLocDef() {
        return this.workLocDef;
    }

    public void setWorkLocDef(WorkLocDef workLocDef) {
        this.workLocDef = workLocDef;
    }

    public String getMfgBomChg() {
        return this.mfgBomChg;
    }

    /**
     * Changes the second part of the next getBomID result, not the stored bomId.
     */
    public void setMfgBomChg(String mfgBomChg) {
        this.mfgBomChg = mfgBomChg;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public java.util.Date getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * Stores the caller's Date object itself, so if the caller later mutates that object, this
     * record's timestamp changes too.
     */
    public void setTimeStamp(java.util.Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public String getMfgBomStatus() {
        return this.mfgBomStatus;
    }

    public void setMfgBomStatus(String mfgBomStatus) {
        this.mfgBomStatus = mfgBomStatus;
    }

    public String getComments() {
        return this.comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Returns the boxed value, which may be null. Boolean.TRUE.equals(getObsoleteRecordFlag())
     * gives false for null instead of throwing.
     */
    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public String getBomNo() {
        return this.bomNo;
    }

    public void setBomNo(String bomNo) {
        this.bomNo = bomNo;
    }

    public java.util.Date getMbomRevDate() {
        return this.mbomRevDate;
    }

    public void setMbomRevDate(java.util.Date mbomRevDate) {
        this.mbomRevDate = mbomRevDate;
    }

    public String getBomType() {
        return this.bomType;
    }

    public void setBomType(String bomType) {
        this.bomType = bomType;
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

    public String getUcfMbomRevVch1() {
        return this.ucfMbomRevVch1;
    }

    public void setUcfMbomRevVch1(String ucfMbomRevVch1) {
        this.ucfMbomRevVch1 = ucfMbomRevVch1;
    }

    public String getUcfMbomRevVch2() {
        return this.ucfMbomRevVch2;
    }

    public void setUcfMbomRevVch2(String ucfMbomRevVch2) {
        this.ucfMbomRevVch2 = ucfMbomRevVch2;
    }

    public String getUcfMbomRevVch3() {
        return this.ucfMbomRevVch3;
    }

    public void setUcfMbomRevVch3(String ucfMbomRevVch3) {
        this.ucfMbomRevVch3 = ucfMbomRevVch3;
    }

    public String getUcfMbomRevVch4() {
        return this.ucfMbomRevVch4;
    }

    public void setUcfMbomRevVch4(String ucfMbomRevVch4) {
        this.ucfMbomRevVch4 = ucfMbomRevVch4;
    }

    public String getUcfMbomRevVch5() {
        return this.ucfMbomRevVch5;
    }

    public void setUcfMbomRevVch5(String ucfMbomRevVch5) {
        this.ucfMbomRevVch5 = ucfMbomRevVch5;
    }

    public String getUcfMbomRevVch6() {
        return this.ucfMbomRevVch6;
    }

    public void setUcfMbomRevVch6(String ucfMbomRevVch6) {
        this.ucfMbomRevVch6 = ucfMbomRevVch6;
    }

    public String getUcfMbomRevVch7() {
        return this.ucfMbomRevVch7;
    }

    public void setUcfMbomRevVch7(String ucfMbomRevVch7) {
        this.ucfMbomRevVch7 = ucfMbomRevVch7;
    }

    public String getUcfMbomRevVch8() {
        return this.ucfMbomRevVch8;
    }

    public void setUcfMbomRevVch8(String ucfMbomRevVch8) {
        this.ucfMbomRevVch8 = ucfMbomRevVch8;
    }

    public String getUcfMbomRevVch9() {
        return this.ucfMbomRevVch9;
    }

    public void setUcfMbomRevVch9(String ucfMbomRevVch9) {
        this.ucfMbomRevVch9 = ucfMbomRevVch9;
    }

    public String getUcfMbomRevVch10() {
        return this.ucfMbomRevVch10;
    }

    public void setUcfMbomRevVch10(String ucfMbomRevVch10) {
        this.ucfMbomRevVch10 = ucfMbomRevVch10;
    }

    public String getUcfMbomRevVch11() {
        return this.ucfMbomRevVch11;
    }

    public void setUcfMbomRevVch11(String ucfMbomRevVch11) {
        this.ucfMbomRevVch11 = ucfMbomRevVch11;
    }

    public String getUcfMbomRevVch12() {
        return this.ucfMbomRevVch12;
    }

    public void setUcfMbomRevVch12(String ucfMbomRevVch12) {
        this.ucfMbomRevVch12 = ucfMbomRevVch12;
    }

    public String getUcfMbomRevVch13() {
        return this.ucfMbomRevVch13;
    }

    public void setUcfMbomRevVch13(String ucfMbomRevVch13) {
        this.ucfMbomRevVch13 = ucfMbomRevVch13;
    }

    public String getUcfMbomRevVch14() {
        return this.ucfMbomRevVch14;
    }

    public void setUcfMbomRevVch14(String ucfMbomRevVch14) {
        this.ucfMbomRevVch14 = ucfMbomRevVch14;
    }

    public String getUcfMbomRevVch15() {
        return this.ucfMbomRevVch15;
    }

    public void setUcfMbomRevVch15(String ucfMbomRevVch15) {
        this.ucfMbomRevVch15 = ucfMbomRevVch15;
    }

    public String getUcfMbomRevVch2551() {
        return this.ucfMbomRevVch2551;
    }

    public void setUcfMbomRevVch2551(String ucfMbomRevVch2551) {
        this.ucfMbomRevVch2551 = ucfMbomRevVch2551;
    }

    public String getUcfMbomRevVch2552() {
        return this.ucfMbomRevVch2552;
    }

    public void setUcfMbomRevVch2552(String ucfMbomRevVch2552) {
        this.ucfMbomRevVch2552 = ucfMbomRevVch2552;
    }

    public String getUcfMbomRevVch2553() {
        return this.ucfMbomRevVch2553;
    }

    public void setUcfMbomRevVch2553(String ucfMbomRevVch2553) {
        this.ucfMbomRevVch2553 = ucfMbomRevVch2553;
    }

    public String getUcfMbomRevVch40001() {
        return this.ucfMbomRevVch40001;
    }

    public void setUcfMbomRevVch40001(String ucfMbomRevVch40001) {
        this.ucfMbomRevVch40001 = ucfMbomRevVch40001;
    }

    public String getUcfMbomRevVch40002() {
        return this.ucfMbomRevVch40002;
    }

    public void setUcfMbomRevVch40002(String ucfMbomRevVch40002) {
        this.ucfMbomRevVch40002 = ucfMbomRevVch40002;
    }

    public java.math.BigDecimal getUcfMbomRevNum1() {
        return this.ucfMbomRevNum1;
    }

    public void setUcfMbomRevNum1(java.math.BigDecimal ucfMbomRevNum1) {
        this.ucfMbomRevNum1 = ucfMbomRevNum1;
    }

    public java.math.BigDecimal getUcfMbomRevNum2() {
        return this.ucfMbomRevNum2;
    }

    public void setUcfMbomRevNum2(java.math.BigDecimal ucfMbomRevNum2) {
        this.ucfMbomRevNum2 = ucfMbomRevNum2;
    }

    public java.math.BigDecimal getUcfMbomRevNum3() {
        return this.ucfMbomRevNum3;
    }

    public void setUcfMbomRevNum3(java.math.BigDecimal ucfMbomRevNum3) {
        this.ucfMbomRevNum3 = ucfMbomRevNum3;
    }

    public java.math.BigDecimal getUcfMbomRevNum4() {
        return this.ucfMbomRevNum4;
    }

    public void setUcfMbomRevNum4(java.math.BigDecimal ucfMbomRevNum4) {
        this.ucfMbomRevNum4 = ucfMbomRevNum4;
    }

    public java.math.BigDecimal getUcfMbomRevNum5() {
        return this.ucfMbomRevNum5;
    }

    public void setUcfMbomRevNum5(java.math.BigDecimal ucfMbomRevNum5) {
        this.ucfMbomRevNum5 = ucfMbomRevNum5;
    }

    public java.util.Date getUcfMbomRevDate1() {
        return this.ucfMbomRevDate1;
    }

    public void setUcfMbomRevDate1(java.util.Date ucfMbomRevDate1) {
        this.ucfMbomRevDate1 = ucfMbomRevDate1;
    }

    public java.util.Date getUcfMbomRevDate2() {
        return this.ucfMbomRevDate2;
    }

    public void setUcfMbomRevDate2(java.util.Date ucfMbomRevDate2) {
        this.ucfMbomRevDate2 = ucfMbomRevDate2;
    }

    public java.util.Date getUcfMbomRevDate3() {
        return this.ucfMbomRevDate3;
    }

    public void setUcfMbomRevDate3(java.util.Date ucfMbomRevDate3) {
        this.ucfMbomRevDate3 = ucfMbomRevDate3;
    }

    public java.util.Date getUcfMbomRevDate4() {
        return this.ucfMbomRevDate4;
    }

    public void setUcfMbomRevDate4(java.util.Date ucfMbomRevDate4) {
        this.ucfMbomRevDate4 = ucfMbomRevDate4;
    }

    public java.util.Date getUcfMbomRevDate5() {
        return this.ucfMbomRevDate5;
    }

    public void setUcfMbomRevDate5(java.util.Date ucfMbomRevDate5) {
        this.ucfMbomRevDate5 = ucfMbomRevDate5;
    }

    public Character getUcfMbomRevFlag1() {
        return this.ucfMbomRevFlag1;
    }

    public void setUcfMbomRevFlag1(Character ucfMbomRevFlag1) {
        this.ucfMbomRevFlag1 = ucfMbomRevFlag1;
    }

    public Character getUcfMbomRevFlag2() {
        return this.ucfMbomRevFlag2;
    }

    public void setUcfMbomRevFlag2(Character ucfMbomRevFlag2) {
        this.ucfMbomRevFlag2 = ucfMbomRevFlag2;
    }

    public Character getUcfMbomRevFlag3() {
        return this.ucfMbomRevFlag3;
    }

    public void setUcfMbomRevFlag3(Character ucfMbomRevFlag3) {
        this.ucfMbomRevFlag3 = ucfMbomRevFlag3;
    }

    public Character getUcfMbomRevFlag4() {
        return this.ucfMbomRevFlag4;
    }

    public void setUcfMbomRevFlag4(Character ucfMbomRevFlag4) {
        this.ucfMbomRevFlag4 = ucfMbomRevFlag4;
    }

    public Character getUcfMbomRevFlag5() {
        return this.ucfMbomRevFlag5;
    }

    public void setUcfMbomRevFlag5(Character ucfMbomRevFlag5) {
        this.ucfMbomRevFlag5 = ucfMbomRevFlag5;
    }

    public String getSecurityGroup() {
        return this.securityGroup;
    }

    public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }

    /**
     * Returns only the stored string. It may differ from the ID of itemDescMasterAll, since
     * nothing here keeps the two in step.
     */
    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public Character getPhantomKitFlag() {
        return this.phantomKitFlag;
    }

    public void setPhantomKitFlag(Character phantomKitFlag) {
        this.phantomKitFlag = phantomKitFlag;
    }

    public String getBomSubtype() {
        return this.bomSubtype;
    }

    public void setBomSubtype(String bomSubtype) {
        this.bomSubtype = bomSubtype;
    }

    public String getWorkFlow() {
        return this.workFlow;
    }

    public void setWorkFlow(String workFlow) {
        this.workFlow = workFlow;
    }

    public String getCreatedFromBomId() {
        return this.createdFromBomId;
    }

    public void setCreatedFromBomId(String createdFromBomId) {
        this.createdFromBomId = createdFromBomId;
    }

    /**
     * Returns the live set, not a copy, so adding or removing through the result changes this
     * record. After a null was passed through the constructor or setter, it returns null. The
     * other set getters below behave the same way.
     */
    public Set<MfgBomRevLineNo> getMfgBomRevLineNos() {
        return this.mfgBomRevLineNos;
    }

    /**
     * Replaces the whole set reference rather than merging. Elements held only in the old set are
     * no longer reachable through this record.
     */
    public void setMfgBomRevLineNos(Set<MfgBomRevLineNo> mfgBomRevLineNos) {
        this.mfgBomRevLineNos = mfgBomRevLineNos;
    }

    public Set<MfgBomMmObject> getMfgBomMmObjects() {
        return this.mfgBomMmObjects;
    }

    public void setMfgBomMmObjects(Set<MfgBomMmObject> mfgBomMmObjects) {
        this.mfgBomMmObjects = mfgBomMmObjects;
    }

    public Set<OrderDesc> getOrderDescs() {
        return this.orderDescs;
    }

    public void setOrderDescs(Set<OrderDesc> orderDescs) {
        this.orderDescs = orderDescs;
    }

    public Set<PlanDesc> getPlanDescs() {
        return this.planDescs;
    }

    public void setPlanDescs(Set<PlanDesc> planDescs) {
        this.planDescs = planDescs;
    }

    public Set<MfgBomRevSecGrp> getMfgBomRevSecGrps() {
        return this.mfgBomRevSecGrps;
    }

    public void setMfgBomRevSecGrps(Set<MfgBomRevSecGrp> mfgBomRevSecGrps) {
        this.mfgBomRevSecGrps = mfgBomRevSecGrps;
    }

    public Set<BomTask> getBomTasks() {
        return this.bomTasks;
    }

    public void setBomTasks(Set<BomTask> bomTasks) {
        this.bomTasks = bomTasks;
    }

    /**
     * source has plain accessors and is filled only through its setter, since no constructor takes
     * it. The same holds for the commodity fields and createdFromEBomId below.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCommodityJurisdiction() {
        return commodityJurisdiction;
    }

    public void setCommodityJurisdiction(String commodityJurisdiction) {
        this.commodityJurisdiction = commodityJurisdiction;
    }

    public String getCommodityClassification() {
        return commodityClassification;
    }

    public void setCommodityClassification(String commodityClassification) {
        this.commodityClassification = commodityClassification;
    }

    public String getCreatedFromEBomId() {
        return createdFromEBomId;
    }

    public void setCreatedFromEBomId(String createdFromEBomId) {
        this.createdFromEBomId = createdFromEBomId;
    }

    /**
     * Returned like the other sets: live, and null if a null set was passed in.
     */
    public Set<MfgBomRevEff> getBomEffectivities() {
        return bomEffectivities;
    }

    public void setBomEffectivities(Set<MfgBomRevEff> bomEffectivities) {
        this.bomEffectivities = bomEffectivities;
    }
}
