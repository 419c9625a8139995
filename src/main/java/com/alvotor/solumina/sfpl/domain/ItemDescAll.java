/*
 * Holds one item record as a flat serializable bean: each private field is read and written only
 * through its own public getter and setter, and no method checks, converts or links values. The
 * no-argument constructor leaves every field null, so callers fill an instance one setter at a
 * time in any order. Value equality comes from equals and hashCode, which read a fixed list of
 * fields through their getters. Fields outside that list are carried along but ignored when
 * instances are compared: the three object references, itemSubtype, every field declared after it,
 * and for hashing also utilizationRule. Anything that keeps these objects in hash-based
 * collections relies on that pair staying in step.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implementing Serializable lets standard Java object streams write and read instances. Each
 * non-static field is serialized with the object. String, BigDecimal, Date, Boolean and Character
 * are all serializable library types. For the WorkLocDef, ProgramDef and UomDef references,
 * writing succeeds only if the referenced objects are serializable themselves or the fields are
 * null. Equality is not based on identity, so instances read back from a stream can still equal
 * the ones that were written.
 */
public class ItemDescAll implements Serializable {

    /**
     * The stream version is pinned by hand, so adding or removing fields does not by itself make
     * older serialized instances unreadable. Fields that are missing from an older stream come
     * back null after reading. Fields in the stream that the class no longer declares are skipped.
     * Changing this number makes existing streams fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Compared first in equals and folded in first by hashCode. Like every field here it may be
     * null: two instances that both hold null still match on this field.
     */
    private String itemId;
    private String partNo;
    private String partChg;
    private String partTitle;
    private String parentEngPartNo;
    private String parentEngPartChg;
    /**
     * Kept apart from the workLoc string. setWorkLocDef and setWorkLoc each assign only their own
     * field, so nothing here keeps the object and the string in agreement. This reference takes no
     * part in equals or hashCode, and neither do programDef and uomDef. Two instances whose
     * strings match but whose referenced objects differ therefore compare equal.
     */
    private WorkLocDef workLocDef;
    private ProgramDef programDef;
    private UomDef uomDef;
    /**
     * These three strings, program, workLoc and stockUom, are compared in equals and hashed in
     * hashCode. Their object counterparts programDef, workLocDef and uomDef are not. A change that
     * should affect identity must go through these strings.
     */
    private String program;
    private String workLoc;
    private String stockUom;
    /**
     * Compared with BigDecimal.equals, which takes scale into account. A batchSize of 5 and one of
     * 5.0 make two otherwise identical instances unequal. Their hash codes also differ, because
     * BigDecimal.hashCode depends on scale as well.
     */
    private BigDecimal batchSize;
    /**
     * The Boolean wrapper allows three states, true, false and null, and equals tells them apart.
     * A null flag matches only another null, never false. Callers that unbox with an if test or a
     * && expression get a NullPointerException when the flag is null. This holds for each Boolean
     * field in the class.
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
     * The fifteen item-level string slots take part in both equals and hashCode, and so do the
     * numeric, date and Character slots that follow, through ucfItemFlag5. A difference in any one
     * of them makes two instances unequal.
     */
    private String ucfItemVch1;
    private String ucfItemVch2;
    private String ucfItemVch3;
    private String ucfItemVch4;
    private String ucfItemVch5;
    private String ucfItemVch6;
    private String ucfItemVch7;
    private String ucfItemVch8;
    private String ucfItemVch9;
    private String ucfItemVch10;
    private String ucfItemVch11;
    private String ucfItemVch12;
    private String ucfItemVch13;
    private String ucfItemVch14;
    private String ucfItemVch15;
    private BigDecimal ucfItemNum1;
    private BigDecimal ucfItemNum2;
    private BigDecimal ucfItemNum3;
    private BigDecimal ucfItemNum4;
    private BigDecimal ucfItemNum5;
    /**
     * Date is mutable, and the setter stores the caller's object as given. A caller that later
     * changes that Date also changes this instance's equals and hashCode results. Date.equals
     * compares millisecond values, so two Dates for the same instant match even when they are
     * distinct objects.
     */
    private Date ucfItemDate1;
    private Date ucfItemDate2;
    private Date ucfItemDate3;
    private Date ucfItemDate4;
    private Date ucfItemDate5;
    /**
     * Character slots are compared by char value through Character.equals. Their hash is the char
     * code, so 'Y' adds 89 at its step in hashCode.
     */
    private Character ucfItemFlag1;
    private Character ucfItemFlag2;
    private Character ucfItemFlag3;
    private Character ucfItemFlag4;
    private Character ucfItemFlag5;
    /**
     * updtUserid, timeStamp and lastAction are included in equality. Two copies of the same item
     * that differ only in when or by whom they were last saved are unequal and usually hash
     * differently.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private Boolean obsoleteRecordFlag;
    private Boolean partFlag;
    private Boolean standardPartFlag;
    private Date uchartStartDate;
    private String externalPlmNo;
    private String externalErpNo;
    private BigDecimal partsListRev;
    private Boolean flightSafetyFlag;
    private Boolean flightEssentialFlag;
    private String sourceInspPlanId;
    private String destInspPlanId;
    /**
     * Compared in equals but left out of hashCode. This is allowed: equal objects still hash
     * alike, because the hashed fields are a subset of the compared ones. Instances that differ
     * only here land in the same hash bucket and are told apart by equals.
     */
    private String utilizationRule;
    private Boolean trackableFlag;
    private Boolean uidItemFlag;
    private String uidEntryName;
    private Boolean uidAcquisitionCode;
    private String itemType;
    /**
     * itemSubtype, every field declared after it, and the three object references are outside both
     * equals and hashCode. Changing them never affects equality or hashing. To bring one of them
     * into equality, it must be added to equals. It may be added to hashCode only if it is in
     * equals, because otherwise equal objects could get different hashes.
     */
    private String itemSubtype;
    private String securityGroup;
    private BigDecimal flightHours;
    private BigDecimal flightDays;
    private BigDecimal flightCycles;
    private BigDecimal stdCost;
    private String itemStatus;
    private Boolean phantomKitFlag;
    private String mfgInspPlanId;
    private String serialNumGen;
    /**
     * Extra item-level string slots. Unlike the fifteen ucfItemVch slots above, none of these five
     * takes part in equality.
     */
    private String ucfItemVch2551;
    private String ucfItemVch2552;
    private String ucfItemVch2553;
    private String ucfItemVch40001;
    private String ucfItemVch40002;
    /**
     * The program-detail group has the same shape as the item-level slots: fifteen strings, five
     * BigDecimals, five Dates, five Characters, then three plus two more strings. None of it is
     * compared or hashed, so two instances that differ only in this group compare equal.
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
     * Both commodity fields are plain strings with no validation. They are outside equality like
     * the rest of the tail fields.
     */
    private String commodityJurisdiction;
    private String commodityClassification;

    /**
     * Every instance field starts null, and the class has no required value. Both equals and
     * hashCode treat null as a value, so they can be called right after construction. Two freshly
     * built instances are equal, and they share one hash because each null field adds 0 to the
     * result.
     */
    public ItemDescAll() {
    }

    /**
     * phantomKitFlag sits outside the equality fields, so setting it on an object already stored
     * in a HashSet does not disturb lookups.
     */
    public Boolean getPhantomKitFlag() {
        return phantomKitFlag;
    }

    public void setPhantomKitFlag(Boolean phantomKitFlag) {
        this.phantomKitFlag = phantomKitFlag;
    }

    /**
     * equals and hashCode read fields through getters such as this one rather than directly. A
     * subclass that overrides a getter therefore changes how instances compare and hash.
     */
    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getPartNo() {
        return this.partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getPartChg() {
        return this.partChg;
    }

    public void setPartChg(String partChg) {
        this.partChg = partChg;
    }

    public String getPartTitle() {
        return this.partTitle;
    }

    public void setPartTitle(String partTitle) {
        this.partTitle = partTitle;
    }

    public String getParentEngPartNo() {
        return this.parentEngPartNo;
    }

    public void setParentEngPartNo(String parentEngPartNo) {
        this.parentEngPartNo = parentEngPartNo;
    }

    public String getParentEngPartChg() {
        return this.parentEngPartChg;
    }

    public void setParentEngPartChg(String parentEngPartChg) {
        this.parentEngPartChg = parentEngPartChg;
    }

    /**
     * Returns only the stored string. It is not derived from programDef, and the two can disagree
     * if only one setter was called.
     */
    public String getProgram() {
        return this.program;
    }

    public void setProgram(String program) {
        this.program = program;
    }
    public String getWorkLoc() {
        return this.workLoc;
    }

    public void setWorkLoc(String workLoc) {
        this.workLoc = workLoc;
    }
    public String getStockUom() {
        return this.stockUom;
    }

    public void setStockUom(String stockUom) {
        this.stockUom = stockUom;
    }

    /**
     * The same BigDecimal instance the setter received is returned. BigDecimal is immutable, so
     * sharing it cannot change this object's hash.
     */
    public BigDecimal getBatchSize() {
        return this.batchSize;
    }

    public void setBatchSize(BigDecimal batchSize) {
        this.batchSize = batchSize;
    }

    public Boolean getCompSerialFlag() {
        return this.compSerialFlag;
    }

    public void setCompSerialFlag(Boolean compSerialFlag) {
        this.compSerialFlag = compSerialFlag;
    }

    public Boolean getCompLotFlag() {
        return this.compLotFlag;
    }

    public void setCompLotFlag(Boolean compLotFlag) {
        this.compLotFlag = compLotFlag;
    }

    public Boolean getWoSerialFlag() {
        return this.woSerialFlag;
    }

    public void setWoSerialFlag(Boolean woSerialFlag) {
        this.woSerialFlag = woSerialFlag;
    }

    public Boolean getWoLotFlag() {
        return this.woLotFlag;
    }

    public void setWoLotFlag(Boolean woLotFlag) {
        this.woLotFlag = woLotFlag;
    }

    public Boolean getExpFlag() {
        return this.expFlag;
    }

    public void setExpFlag(Boolean expFlag) {
        this.expFlag = expFlag;
    }

    public Boolean getSpoolFlag() {
        return this.spoolFlag;
    }

    public void setSpoolFlag(Boolean spoolFlag) {
        this.spoolFlag = spoolFlag;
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

    /**
     * Each ucfItem getter returns the stored value untouched, with no trimming or defaulting. An
     * empty string and null are different values to equals.
     */
    public String getUcfItemVch1() {
        return this.ucfItemVch1;
    }

    public void setUcfItemVch1(String ucfItemVch1) {
        this.ucfItemVch1 = ucfItemVch1;
    }

    public String getUcfItemVch2() {
        return this.ucfItemVch2;
    }

    public void setUcfItemVch2(String ucfItemVch2) {
        this.ucfItemVch2 = ucfItemVch2;
    }

    public String getUcfItemVch3() {
        return this.ucfItemVch3;
    }

    public void setUcfItemVch3(String ucfItemVch3) {
        this.ucfItemVch3 = ucfItemVch3;
    }

    public String getUcfItemVch4() {
        return this.ucfItemVch4;
    }

    public void setUcfItemVch4(String ucfItemVch4) {
        this.ucfItemVch4 = ucfItemVch4;
    }

    public String getUcfItemVch5() {
        return this.ucfItemVch5;
    }

    public void setUcfItemVch5(String ucfItemVch5) {
        this.ucfItemVch5 = ucfItemVch5;
    }

    public String getUcfItemVch6() {
        return this.ucfItemVch6;
    }

    public void setUcfItemVch6(String ucfItemVch6) {
        this.ucfItemVch6 = ucfItemVch6;
    }

    public String getUcfItemVch7() {
        return this.ucfItemVch7;
    }

    public void setUcfItemVch7(String ucfItemVch7) {
        this.ucfItemVch7 = ucfItemVch7;
    }

    public String getUcfItemVch8() {
        return this.ucfItemVch8;
    }

    public void setUcfItemVch8(String ucfItemVch8) {
        this.ucfItemVch8 = ucfItemVch8;
    }

    public String getUcfItemVch9() {
        return this.ucfItemVch9;
    }

    public void setUcfItemVch9(String ucfItemVch9) {
        this.ucfItemVch9 = ucfItemVch9;
    }

    public String getUcfItemVch10() {
        return this.ucfItemVch10;
    }

    public void setUcfItemVch10(String ucfItemVch10) {
        this.ucfItemVch10 = ucfItemVch10;
    }

    public String getUcfItemVch11() {
        return this.ucfItemVch11;
    }

    public void setUcfItemVch11(String ucfItemVch11) {
        this.ucfItemVch11 = ucfItemVch11;
    }

    public String getUcfItemVch12() {
        return this.ucfItemVch12;
    }

    public void setUcfItemVch12(String ucfItemVch12) {
        this.ucfItemVch12 = ucfItemVch12;
    }

    public String getUcfItemVch13() {
        return this.ucfItemVch13;
    }

    public void setUcfItemVch13(String ucfItemVch13) {
        this.ucfItemVch13 = ucfItemVch13;
    }

    public String getUcfItemVch14() {
        return this.ucfItemVch14;
    }

    public void setUcfItemVch14(String ucfItemVch14) {
        this.ucfItemVch14 = ucfItemVch14;
    }

    public String getUcfItemVch15() {
        return this.ucfItemVch15;
    }

    public void setUcfItemVch15(String ucfItemVch15) {
        this.ucfItemVch15 = ucfItemVch15;
    }

    public BigDecimal getUcfItemNum1() {
        return this.ucfItemNum1;
    }

    public void setUcfItemNum1(BigDecimal ucfItemNum1) {
        this.ucfItemNum1 = ucfItemNum1;
    }

    public BigDecimal getUcfItemNum2() {
        return this.ucfItemNum2;
    }

    public void setUcfItemNum2(BigDecimal ucfItemNum2) {
        this.ucfItemNum2 = ucfItemNum2;
    }

    public BigDecimal getUcfItemNum3() {
        return this.ucfItemNum3;
    }

    public void setUcfItemNum3(BigDecimal ucfItemNum3) {
        this.ucfItemNum3 = ucfItemNum3;
    }

    public BigDecimal getUcfItemNum4() {
        return this.ucfItemNum4;
    }

    public void setUcfItemNum4(BigDecimal ucfItemNum4) {
        this.ucfItemNum4 = ucfItemNum4;
    }

    public BigDecimal getUcfItemNum5() {
        return this.ucfItemNum5;
    }

    public void setUcfItemNum5(BigDecimal ucfItemNum5) {
        this.ucfItemNum5 = ucfItemNum5;
    }

    public Date getUcfItemDate1() {
        return this.ucfItemDate1;
    }

    public void setUcfItemDate1(Date ucfItemDate1) {
        this.ucfItemDate1 = ucfItemDate1;
    }

    public Date getUcfItemDate2() {
        return this.ucfItemDate2;
    }

    public void setUcfItemDate2(Date ucfItemDate2) {
        this.ucfItemDate2 = ucfItemDate2;
    }

    public Date getUcfItemDate3() {
        return this.ucfItemDate3;
    }

    public void setUcfItemDate3(Date ucfItemDate3) {
        this.ucfItemDate3 = ucfItemDate3;
    }

    public Date getUcfItemDate4() {
        return this.ucfItemDate4;
    }

    public void setUcfItemDate4(Date ucfItemDate4) {
        this.ucfItemDate4 = ucfItemDate4;
    }

    public Date getUcfItemDate5() {
        return this.ucfItemDate5;
    }

    public void setUcfItemDate5(Date ucfItemDate5) {
        this.ucfItemDate5 = ucfItemDate5;
    }

    public Character getUcfItemFlag1() {
        return this.ucfItemFlag1;
    }

    public void setUcfItemFlag1(Character ucfItemFlag1) {
        this.ucfItemFlag1 = ucfItemFlag1;
    }

    public Character getUcfItemFlag2() {
        return this.ucfItemFlag2;
    }

    public void setUcfItemFlag2(Character ucfItemFlag2) {
        this.ucfItemFlag2 = ucfItemFlag2;
    }

    public Character getUcfItemFlag3() {
        return this.ucfItemFlag3;
    }

    public void setUcfItemFlag3(Character ucfItemFlag3) {
        this.ucfItemFlag3 = ucfItemFlag3;
    }

    public Character getUcfItemFlag4() {
        return this.ucfItemFlag4;
    }

    public void setUcfItemFlag4(Character ucfItemFlag4) {
        this.ucfItemFlag4 = ucfItemFlag4;
    }

    public Character getUcfItemFlag5() {
        return this.ucfItemFlag5;
    }

    public void setUcfItemFlag5(Character ucfItemFlag5) {
        this.ucfItemFlag5 = ucfItemFlag5;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date itself, not a copy. A caller that calls setTime on the result
     * changes this instance's hash. If the instance is a key in a HashMap or an element of a
     * HashSet at that moment, later lookups can miss it.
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

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public Boolean getPartFlag() {
        return this.partFlag;
    }

    public void setPartFlag(Boolean partFlag) {
        this.partFlag = partFlag;
    }

    public Boolean getStandardPartFlag() {
        return this.standardPartFlag;
    }

    public void setStandardPartFlag(Boolean standardPartFlag) {
        this.standardPartFlag = standardPartFlag;
    }

    public Date getUchartStartDate() {
        return this.uchartStartDate;
    }

    public void setUchartStartDate(Date uchartStartDate) {
        this.uchartStartDate = uchartStartDate;
    }

    public String getExternalPlmNo() {
        return this.externalPlmNo;
    }

    public void setExternalPlmNo(String externalPlmNo) {
        this.externalPlmNo = externalPlmNo;
    }

    public String getExternalErpNo() {
        return this.externalErpNo;
    }

    public void setExternalErpNo(String externalErpNo) {
        this.externalErpNo = externalErpNo;
    }

    public BigDecimal getPartsListRev() {
        return this.partsListRev;
    }

    public void setPartsListRev(BigDecimal partsListRev) {
        this.partsListRev = partsListRev;
    }

    public Boolean getFlightSafetyFlag() {
        return this.flightSafetyFlag;
    }

    public void setFlightSafetyFlag(Boolean flightSafetyFlag) {
        this.flightSafetyFlag = flightSafetyFlag;
    }

    public Boolean getFlightEssentialFlag() {
        return this.flightEssentialFlag;
    }

    public void setFlightEssentialFlag(Boolean flightEssentialFlag) {
        this.flightEssentialFlag = flightEssentialFlag;
    }

    public String getSourceInspPlanId() {
        return this.sourceInspPlanId;
    }

    public void setSourceInspPlanId(String sourceInspPlanId) {
        this.sourceInspPlanId = sourceInspPlanId;
    }

    public String getDestInspPlanId() {
        return this.destInspPlanId;
    }

    public void setDestInspPlanId(String destInspPlanId) {
        this.destInspPlanId = destInspPlanId;
    }

    /**
     * Feeds equals only. Changing it on a stored instance leaves the hash bucket the same but can
     * change whether equals matches.
     */
    public String getUtilizationRule() {
        return this.utilizationRule;
    }

    public void setUtilizationRule(String utilizationRule) {
        this.utilizationRule = utilizationRule;
    }

    public Boolean getTrackableFlag() {
        return this.trackableFlag;
    }

    public void setTrackableFlag(Boolean trackableFlag) {
        this.trackableFlag = trackableFlag;
    }

    public Boolean getUidItemFlag() {
        return this.uidItemFlag;
    }

    public void setUidItemFlag(Boolean uidItemFlag) {
        this.uidItemFlag = uidItemFlag;
    }

    public String getUidEntryName() {
        return this.uidEntryName;
    }

    public void setUidEntryName(String uidEntryName) {
        this.uidEntryName = uidEntryName;
    }

    public Boolean getUidAcquisitionCode() {
        return this.uidAcquisitionCode;
    }

    public void setUidAcquisitionCode(Boolean uidAcquisitionCode) {
        this.uidAcquisitionCode = uidAcquisitionCode;
    }

    public String getItemType() {
        return this.itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    /**
     * itemSubtype is the first field ignored by equality. Two items that differ only in subtype
     * are equal.
     */
    public String getItemSubtype() {
        return this.itemSubtype;
    }

    public void setItemSubtype(String itemSubtype) {
        this.itemSubtype = itemSubtype;
    }

    /**
     * Returns true only when every field in the chain matches. A field matches when both values
     * are null, or both are non-null and equal by their own equals. The method overrides
     * Object.equals, because it takes an Object parameter.
     */
    public boolean equals(Object other) {
        // Reflexive shortcut: an instance always equals itself without walking the many field
        // checks.
        if ( (this == other ) ) return true;
        // Returns false for null, as the Object.equals contract requires.
        if ( (other == null ) ) return false;
        // instanceof also accepts subclasses of ItemDescAll, and only such objects reach the cast
        // on the next line.
        if ( !(other instanceof ItemDescAll) ) return false;
        // The cast cannot throw here, because the instanceof test above has already passed.
        ItemDescAll castOther = (ItemDescAll) other;

        // Each clause is true when both getters return the same reference, which covers null
        // against null, or when both are non-null and equal. For example, null against "A" is
        // false, while "A" against a separately built "A" is true through String.equals. The &&
        // chain stops at the first field that differs, so later getters are not called. The chain
        // runs from itemId to itemType and skips the three object references.
        return ( (this.getItemId()==castOther.getItemId()) || ( this.getItemId()!=null && castOther.getItemId()!=null && this.getItemId().equals(castOther.getItemId()) ) )
         && ( (this.getPartNo()==castOther.getPartNo()) || ( this.getPartNo()!=null && castOther.getPartNo()!=null && this.getPartNo().equals(castOther.getPartNo()) ) )
         && ( (this.getPartChg()==castOther.getPartChg()) || ( this.getPartChg()!=null && castOther.getPartChg()!=null && this.getPartChg().equals(castOther.getPartChg()) ) )
         && ( (this.getPartTitle()==castOther.getPartTitle()) || ( this.getPartTitle()!=null && castOther.getPartTitle()!=null && this.getPartTitle().equals(castOther.getPartTitle()) ) )
         && ( (this.getParentEngPartNo()==castOther.getParentEngPartNo()) || ( this.getParentEngPartNo()!=null && castOther.getParentEngPartNo()!=null && this.getParentEngPartNo().equals(castOther.getParentEngPartNo()) ) )
         && ( (this.getParentEngPartChg()==castOther.getParentEngPartChg()) || ( this.getParentEngPartChg()!=null && castOther.getParentEngPartChg()!=null && this.getParentEngPartChg().equals(castOther.getParentEngPartChg()) ) )
         && ( (this.getProgram()==castOther.getProgram()) || ( this.getProgram()!=null && castOther.getProgram()!=null && this.getProgram().equals(castOther.getProgram()) ) )
         && ( (this.getWorkLoc()==castOther.getWorkLoc()) || ( this.getWorkLoc()!=null && castOther.getWorkLoc()!=null && this.getWorkLoc().equals(castOther.getWorkLoc()) ) )
         && ( (this.getStockUom()==castOther.getStockUom()) || ( this.getStockUom()!=null && castOther.getStockUom()!=null && this.getStockUom().equals(castOther.getStockUom()) ) )
         && ( (this.getBatchSize()==castOther.getBatchSize()) || ( this.getBatchSize()!=null && castOther.getBatchSize()!=null && this.getBatchSize().equals(castOther.getBatchSize()) ) )
         && ( (this.getCompSerialFlag()==castOther.getCompSerialFlag()) || ( this.getCompSerialFlag()!=null && castOther.getCompSerialFlag()!=null && this.getCompSerialFlag().equals(castOther.getCompSerialFlag()) ) )
         && ( (this.getCompLotFlag()==castOther.getCompLotFlag()) || ( this.getCompLotFlag()!=null && castOther.getCompLotFlag()!=null && this.getCompLotFlag().equals(castOther.getCompLotFlag()) ) )
         && ( (this.getWoSerialFlag()==castOther.getWoSerialFlag()) || ( this.getWoSerialFlag()!=null && castOther.getWoSerialFlag()!=null && this.getWoSerialFlag().equals(castOther.getWoSerialFlag()) ) )
         && ( (this.getWoLotFlag()==castOther.getWoLotFlag()) || ( this.getWoLotFlag()!=null && castOther.getWoLotFlag()!=null && this.getWoLotFlag().equals(castOther.getWoLotFlag()) ) )
         && ( (this.getExpFlag()==castOther.getExpFlag()) || ( this.getExpFlag()!=null && castOther.getExpFlag()!=null && this.getExpFlag().equals(castOther.getExpFlag()) ) )
         && ( (this.getSpoolFlag()==castOther.getSpoolFlag()) || ( this.getSpoolFlag()!=null && castOther.getSpoolFlag()!=null && this.getSpoolFlag().equals(castOther.getSpoolFlag()) ) )
         && ( (this.getOptDc1Flag()==castOther.getOptDc1Flag()) || ( this.getOptDc1Flag()!=null && castOther.getOptDc1Flag()!=null && this.getOptDc1Flag().equals(castOther.getOptDc1Flag()) ) )
         && ( (this.getOptDc2Flag()==castOther.getOptDc2Flag()) || ( this.getOptDc2Flag()!=null && castOther.getOptDc2Flag()!=null && this.getOptDc2Flag().equals(castOther.getOptDc2Flag()) ) )
         && ( (this.getOptDc3Flag()==castOther.getOptDc3Flag()) || ( this.getOptDc3Flag()!=null && castOther.getOptDc3Flag()!=null && this.getOptDc3Flag().equals(castOther.getOptDc3Flag()) ) )
         && ( (this.getOptDc4Flag()==castOther.getOptDc4Flag()) || ( this.getOptDc4Flag()!=null && castOther.getOptDc4Flag()!=null && this.getOptDc4Flag().equals(castOther.getOptDc4Flag()) ) )
         && ( (this.getUcfItemVch1()==castOther.getUcfItemVch1()) || ( this.getUcfItemVch1()!=null && castOther.getUcfItemVch1()!=null && this.getUcfItemVch1().equals(castOther.getUcfItemVch1()) ) )
         && ( (this.getUcfItemVch2()==castOther.getUcfItemVch2()) || ( this.getUcfItemVch2()!=null && castOther.getUcfItemVch2()!=null && this.getUcfItemVch2().equals(castOther.getUcfItemVch2()) ) )
         && ( (this.getUcfItemVch3()==castOther.getUcfItemVch3()) || ( this.getUcfItemVch3()!=null && castOther.getUcfItemVch3()!=null && this.getUcfItemVch3().equals(castOther.getUcfItemVch3()) ) )
         && ( (this.getUcfItemVch4()==castOther.getUcfItemVch4()) || ( this.getUcfItemVch4()!=null && castOther.getUcfItemVch4()!=null && this.getUcfItemVch4().equals(castOther.getUcfItemVch4()) ) )
         && ( (this.getUcfItemVch5()==castOther.getUcfItemVch5()) || ( this.getUcfItemVch5()!=null && castOther.getUcfItemVch5()!=null && this.getUcfItemVch5().equals(castOther.getUcfItemVch5()) ) )
         && ( (this.getUcfItemVch6()==castOther.getUcfItemVch6()) || ( this.getUcfItemVch6()!=null && castOther.getUcfItemVch6()!=null && this.getUcfItemVch6().equals(castOther.getUcfItemVch6()) ) )
         && ( (this.getUcfItemVch7()==castOther.getUcfItemVch7()) || ( this.getUcfItemVch7()!=null && castOther.getUcfItemVch7()!=null && this.getUcfItemVch7().equals(castOther.getUcfItemVch7()) ) )
         && ( (this.getUcfItemVch8()==castOther.getUcfItemVch8()) || ( this.getUcfItemVch8()!=null && castOther.getUcfItemVch8()!=null && this.getUcfItemVch8().equals(castOther.getUcfItemVch8()) ) )
         && ( (this.getUcfItemVch9()==castOther.getUcfItemVch9()) || ( this.getUcfItemVch9()!=null && castOther.getUcfItemVch9()!=null && this.getUcfItemVch9().equals(castOther.getUcfItemVch9()) ) )
         && ( (this.getUcfItemVch10()==castOther.getUcfItemVch10()) || ( this.getUcfItemVch10()!=null && castOther.getUcfItemVch10()!=null && this.getUcfItemVch10().equals(castOther.getUcfItemVch10()) ) )
         && ( (this.getUcfItemVch11()==castOther.getUcfItemVch11()) || ( this.getUcfItemVch11()!=null && castOther.getUcfItemVch11()!=null && this.getUcfItemVch11().equals(castOther.getUcfItemVch11()) ) )
         && ( (this.getUcfItemVch12()==castOther.getUcfItemVch12()) || ( this.getUcfItemVch12()!=null && castOther.getUcfItemVch12()!=null && this.getUcfItemVch12().equals(castOther.getUcfItemVch12()) ) )
         && ( (this.getUcfItemVch13()==castOther.getUcfItemVch13()) || ( this.getUcfItemVch13()!=null && castOther.getUcfItemVch13()!=null && this.getUcfItemVch13().equals(castOther.getUcfItemVch13()) ) )
         && ( (this.getUcfItemVch14()==castOther.getUcfItemVch14()) || ( this.getUcfItemVch14()!=null && castOther.getUcfItemVch14()!=null && this.getUcfItemVch14().equals(castOther.getUcfItemVch14()) ) )
         && ( (this.getUcfItemVch15()==castOther.getUcfItemVch15()) || ( this.getUcfItemVch15()!=null && castOther.getUcfItemVch15()!=null && this.getUcfItemVch15().equals(castOther.getUcfItemVch15()) ) )
         && ( (this.getUcfItemNum1()==castOther.getUcfItemNum1()) || ( this.getUcfItemNum1()!=null && castOther.getUcfItemNum1()!=null && this.getUcfItemNum1().equals(castOther.getUcfItemNum1()) ) )
         && ( (this.getUcfItemNum2()==castOther.getUcfItemNum2()) || ( this.getUcfItemNum2()!=null && castOther.getUcfItemNum2()!=null && this.getUcfItemNum2().equals(castOther.getUcfItemNum2()) ) )
         && ( (this.getUcfItemNum3()==castOther.getUcfItemNum3()) || ( this.getUcfItemNum3()!=null && castOther.getUcfItemNum3()!=null && this.getUcfItemNum3().equals(castOther.getUcfItemNum3()) ) )
         && ( (this.getUcfItemNum4()==castOther.getUcfItemNum4()) || ( this.getUcfItemNum4()!=null && castOther.getUcfItemNum4()!=null && this.getUcfItemNum4().equals(castOther.getUcfItemNum4()) ) )
         && ( (this.getUcfItemNum5()==castOther.getUcfItemNum5()) || ( this.getUcfItemNum5()!=null && castOther.getUcfItemNum5()!=null && this.getUcfItemNum5().equals(castOther.getUcfItemNum5()) ) )
         && ( (this.getUcfItemDate1()==castOther.getUcfItemDate1()) || ( this.getUcfItemDate1()!=null && castOther.getUcfItemDate1()!=null && this.getUcfItemDate1().equals(castOther.getUcfItemDate1()) ) )
         && ( (this.getUcfItemDate2()==castOther.getUcfItemDate2()) || ( this.getUcfItemDate2()!=null && castOther.getUcfItemDate2()!=null && this.getUcfItemDate2().equals(castOther.getUcfItemDate2()) ) )
         && ( (this.getUcfItemDate3()==castOther.getUcfItemDate3()) || ( this.getUcfItemDate3()!=null && castOther.getUcfItemDate3()!=null && this.getUcfItemDate3().equals(castOther.getUcfItemDate3()) ) )
         && ( (this.getUcfItemDate4()==castOther.getUcfItemDate4()) || ( this.getUcfItemDate4()!=null && castOther.getUcfItemDate4()!=null && this.getUcfItemDate4().equals(castOther.getUcfItemDate4()) ) )
         && ( (this.getUcfItemDate5()==castOther.getUcfItemDate5()) || ( this.getUcfItemDate5()!=null && castOther.getUcfItemDate5()!=null && this.getUcfItemDate5().equals(castOther.getUcfItemDate5()) ) )
         && ( (this.getUcfItemFlag1()==castOther.getUcfItemFlag1()) || ( this.getUcfItemFlag1()!=null && castOther.getUcfItemFlag1()!=null && this.getUcfItemFlag1().equals(castOther.getUcfItemFlag1()) ) )
         && ( (this.getUcfItemFlag2()==castOther.getUcfItemFlag2()) || ( this.getUcfItemFlag2()!=null && castOther.getUcfItemFlag2()!=null && this.getUcfItemFlag2().equals(castOther.getUcfItemFlag2()) ) )
         && ( (this.getUcfItemFlag3()==castOther.getUcfItemFlag3()) || ( this.getUcfItemFlag3()!=null && castOther.getUcfItemFlag3()!=null && this.getUcfItemFlag3().equals(castOther.getUcfItemFlag3()) ) )
         && ( (this.getUcfItemFlag4()==castOther.getUcfItemFlag4()) || ( this.getUcfItemFlag4()!=null && castOther.getUcfItemFlag4()!=null && this.getUcfItemFlag4().equals(castOther.getUcfItemFlag4()) ) )
         && ( (this.getUcfItemFlag5()==castOther.getUcfItemFlag5()) || ( this.getUcfItemFlag5()!=null && castOther.getUcfItemFlag5()!=null && this.getUcfItemFlag5().equals(castOther.getUcfItemFlag5()) ) )
         && ( (this.getUpdtUserid()==castOther.getUpdtUserid()) || ( this.getUpdtUserid()!=null && castOther.getUpdtUserid()!=null && this.getUpdtUserid().equals(castOther.getUpdtUserid()) ) )
         && ( (this.getTimeStamp()==castOther.getTimeStamp()) || ( this.getTimeStamp()!=null && castOther.getTimeStamp()!=null && this.getTimeStamp().equals(castOther.getTimeStamp()) ) )
         && ( (this.getLastAction()==castOther.getLastAction()) || ( this.getLastAction()!=null && castOther.getLastAction()!=null && this.getLastAction().equals(castOther.getLastAction()) ) )
         && ( (this.getObsoleteRecordFlag()==castOther.getObsoleteRecordFlag()) || ( this.getObsoleteRecordFlag()!=null && castOther.getObsoleteRecordFlag()!=null && this.getObsoleteRecordFlag().equals(castOther.getObsoleteRecordFlag()) ) )
         && ( (this.getPartFlag()==castOther.getPartFlag()) || ( this.getPartFlag()!=null && castOther.getPartFlag()!=null && this.getPartFlag().equals(castOther.getPartFlag()) ) )
         && ( (this.getStandardPartFlag()==castOther.getStandardPartFlag()) || ( this.getStandardPartFlag()!=null && castOther.getStandardPartFlag()!=null && this.getStandardPartFlag().equals(castOther.getStandardPartFlag()) ) )
         && ( (this.getUchartStartDate()==castOther.getUchartStartDate()) || ( this.getUchartStartDate()!=null && castOther.getUchartStartDate()!=null && this.getUchartStartDate().equals(castOther.getUchartStartDate()) ) )
         && ( (this.getExternalPlmNo()==castOther.getExternalPlmNo()) || ( this.getExternalPlmNo()!=null && castOther.getExternalPlmNo()!=null && this.getExternalPlmNo().equals(castOther.getExternalPlmNo()) ) )
         && ( (this.getExternalErpNo()==castOther.getExternalErpNo()) || ( this.getExternalErpNo()!=null && castOther.getExternalErpNo()!=null && this.getExternalErpNo().equals(castOther.getExternalErpNo()) ) )
         && ( (this.getPartsListRev()==castOther.getPartsListRev()) || ( this.getPartsListRev()!=null && castOther.getPartsListRev()!=null && this.getPartsListRev().equals(castOther.getPartsListRev()) ) )
         && ( (this.getFlightSafetyFlag()==castOther.getFlightSafetyFlag()) || ( this.getFlightSafetyFlag()!=null && castOther.getFlightSafetyFlag()!=null && this.getFlightSafetyFlag().equals(castOther.getFlightSafetyFlag()) ) )
         && ( (this.getFlightEssentialFlag()==castOther.getFlightEssentialFlag()) || ( this.getFlightEssentialFlag()!=null && castOther.getFlightEssentialFlag()!=null && this.getFlightEssentialFlag().equals(castOther.getFlightEssentialFlag()) ) )
         && ( (this.getSourceInspPlanId()==castOther.getSourceInspPlanId()) || ( this.getSourceInspPlanId()!=null && castOther.getSourceInspPlanId()!=null && this.getSourceInspPlanId().equals(castOther.getSourceInspPlanId()) ) )
         && ( (this.getDestInspPlanId()==castOther.getDestInspPlanId()) || ( this.getDestInspPlanId()!=null && castOther.getDestInspPlanId()!=null && this.getDestInspPlanId().equals(castOther.getDestInspPlanId()) ) )
         && ( (this.getUtilizationRule()==castOther.getUtilizationRule()) || ( this.getUtilizationRule()!=null && castOther.getUtilizationRule()!=null && this.getUtilizationRule().equals(castOther.getUtilizationRule()) ) )
         && ( (this.getTrackableFlag()==castOther.getTrackableFlag()) || ( this.getTrackableFlag()!=null && castOther.getTrackableFlag()!=null && this.getTrackableFlag().equals(castOther.getTrackableFlag()) ) )
         && ( (this.getUidItemFlag()==castOther.getUidItemFlag()) || ( this.getUidItemFlag()!=null && castOther.getUidItemFlag()!=null && this.getUidItemFlag().equals(castOther.getUidItemFlag()) ) )
         && ( (this.getUidEntryName()==castOther.getUidEntryName()) || ( this.getUidEntryName()!=null && castOther.getUidEntryName()!=null && this.getUidEntryName().equals(castOther.getUidEntryName()) ) )
         && ( (this.getUidAcquisitionCode()==castOther.getUidAcquisitionCode()) || ( this.getUidAcquisitionCode()!=null && castOther.getUidAcquisitionCode()!=null && this.getUidAcquisitionCode().equals(castOther.getUidAcquisitionCode()) ) )
         && ( (this.getItemType()==castOther.getItemType()) || ( this.getItemType()!=null && castOther.getItemType()!=null && this.getItemType().equals(castOther.getItemType()) ) );
    }

    /**
     * Starts at 17 and, for each field, multiplies the running value by 37 and adds that field's
     * hash, or 0 for null. The hashed fields are those compared in equals except utilizationRule,
     * so equal instances always get equal hashes. Adding a field here without adding it to equals
     * would break that rule.
     */
    public int hashCode() {
        // The seed is non-zero, so an instance whose fields are all null still gets a non-zero
        // starting value.
        int result = 17;

        // With itemId null this gives 37 * 17 = 629. With an itemId whose hash is h it gives 629 +
        // h.
        result = 37 * result + ( getItemId() == null ? 0 : this.getItemId().hashCode() );
        // Continuing the example, 37 * 629 = 23273, plus partNo's hash. After a few more steps the
        // product passes Integer.MAX_VALUE and wraps in int arithmetic, so the result may be
        // negative. That is allowed, because only equality between hashes is used.
        result = 37 * result + ( getPartNo() == null ? 0 : this.getPartNo().hashCode() );
        result = 37 * result + ( getPartChg() == null ? 0 : this.getPartChg().hashCode() );
        result = 37 * result + ( getPartTitle() == null ? 0 : this.getPartTitle().hashCode() );
        result = 37 * result + ( getParentEngPartNo() == null ? 0 : this.getParentEngPartNo().hashCode() );
        result = 37 * result + ( getParentEngPartChg() == null ? 0 : this.getParentEngPartChg().hashCode() );
        result = 37 * result + ( getProgram() == null ? 0 : this.getProgram().hashCode() );
        result = 37 * result + ( getWorkLoc() == null ? 0 : this.getWorkLoc().hashCode() );
        result = 37 * result + ( getStockUom() == null ? 0 : this.getStockUom().hashCode() );
        // BigDecimal.hashCode depends on scale, the same way BigDecimal.equals does, so 5 and 5.0
        // stay consistent: unequal and hashed apart.
        result = 37 * result + ( getBatchSize() == null ? 0 : this.getBatchSize().hashCode() );
        // Boolean.hashCode is 1231 for true and 1237 for false, so a null flag (0) and a false
        // flag add different amounts.
        result = 37 * result + ( getCompSerialFlag() == null ? 0 : this.getCompSerialFlag().hashCode() );
        result = 37 * result + ( getCompLotFlag() == null ? 0 : this.getCompLotFlag().hashCode() );
        result = 37 * result + ( getWoSerialFlag() == null ? 0 : this.getWoSerialFlag().hashCode() );
        result = 37 * result + ( getWoLotFlag() == null ? 0 : this.getWoLotFlag().hashCode() );
        result = 37 * result + ( getExpFlag() == null ? 0 : this.getExpFlag().hashCode() );
        result = 37 * result + ( getSpoolFlag() == null ? 0 : this.getSpoolFlag().hashCode() );
        result = 37 * result + ( getOptDc1Flag() == null ? 0 : this.getOptDc1Flag().hashCode() );
        result = 37 * result + ( getOptDc2Flag() == null ? 0 : this.getOptDc2Flag().hashCode() );
        result = 37 * result + ( getOptDc3Flag() == null ? 0 : this.getOptDc3Flag().hashCode() );
        result = 37 * result + ( getOptDc4Flag() == null ? 0 : this.getOptDc4Flag().hashCode() );
        result = 37 * result + ( getUcfItemVch1() == null ? 0 : this.getUcfItemVch1().hashCode() );
        result = 37 * result + ( getUcfItemVch2() == null ? 0 : this.getUcfItemVch2().hashCode() );
        result = 37 * result + ( getUcfItemVch3() == null ? 0 : this.getUcfItemVch3().hashCode() );
        result = 37 * result + ( getUcfItemVch4() == null ? 0 : this.getUcfItemVch4().hashCode() );
        result = 37 * result + ( getUcfItemVch5() == null ? 0 : this.getUcfItemVch5().hashCode() );
        result = 37 * result + ( getUcfItemVch6() == null ? 0 : this.getUcfItemVch6().hashCode() );
        result = 37 * result + ( getUcfItemVch7() == null ? 0 : this.getUcfItemVch7().hashCode() );
        result = 37 * result + ( getUcfItemVch8() == null ? 0 : this.getUcfItemVch8().hashCode() );
        result = 37 * result + ( getUcfItemVch9() == null ? 0 : this.getUcfItemVch9().hashCode() );
        result = 37 * result + ( getUcfItemVch10() == null ? 0 : this.getUcfItemVch10().hashCode() );
        result = 37 * result + ( getUcfItemVch11() == null ? 0 : this.getUcfItemVch11().hashCode() );
        result = 37 * result + ( getUcfItemVch12() == null ? 0 : this.getUcfItemVch12().hashCode() );
        result = 37 * result + ( getUcfItemVch13() == null ? 0 : this.getUcfItemVch13().hashCode() );
        result = 37 * result + ( getUcfItemVch14() == null ? 0 : this.getUcfItemVch14().hashCode() );
        result = 37 * result + ( getUcfItemVch15() == null ? 0 : this.getUcfItemVch15().hashCode() );
        result = 37 * result + ( getUcfItemNum1() == null ? 0 : this.getUcfItemNum1().hashCode() );
        result = 37 * result + ( getUcfItemNum2() == null ? 0 : this.getUcfItemNum2().hashCode() );
        result = 37 * result + ( getUcfItemNum3() == null ? 0 : this.getUcfItemNum3().hashCode() );
        result = 37 * result + ( getUcfItemNum4() == null ? 0 : this.getUcfItemNum4().hashCode() );
        result = 37 * result + ( getUcfItemNum5() == null ? 0 : this.getUcfItemNum5().hashCode() );
        // Date.hashCode is derived from the millisecond time value, so Dates for the same instant
        // hash alike. This matches Date.equals.
        result = 37 * result + ( getUcfItemDate1() == null ? 0 : this.getUcfItemDate1().hashCode() );
        result = 37 * result + ( getUcfItemDate2() == null ? 0 : this.getUcfItemDate2().hashCode() );
        result = 37 * result + ( getUcfItemDate3() == null ? 0 : this.getUcfItemDate3().hashCode() );
        result = 37 * result + ( getUcfItemDate4() == null ? 0 : this.getUcfItemDate4().hashCode() );
        result = 37 * result + ( getUcfItemDate5() == null ? 0 : this.getUcfItemDate5().hashCode() );
        // Character.hashCode is the char code itself, for example 89 for 'Y'.
        result = 37 * result + ( getUcfItemFlag1() == null ? 0 : this.getUcfItemFlag1().hashCode() );
        result = 37 * result + ( getUcfItemFlag2() == null ? 0 : this.getUcfItemFlag2().hashCode() );
        result = 37 * result + ( getUcfItemFlag3() == null ? 0 : this.getUcfItemFlag3().hashCode() );
        result = 37 * result + ( getUcfItemFlag4() == null ? 0 : this.getUcfItemFlag4().hashCode() );
        result = 37 * result + ( getUcfItemFlag5() == null ? 0 : this.getUcfItemFlag5().hashCode() );
        result = 37 * result + ( getUpdtUserid() == null ? 0 : this.getUpdtUserid().hashCode() );
        // The timeStamp is hashed, so saving a new timestamp on an instance changes its hash. It
        // should not be done while the instance is a key in a hash-based collection.
        result = 37 * result + ( getTimeStamp() == null ? 0 : this.getTimeStamp().hashCode() );
        result = 37 * result + ( getLastAction() == null ? 0 : this.getLastAction().hashCode() );
        result = 37 * result + ( getObsoleteRecordFlag() == null ? 0 : this.getObsoleteRecordFlag().hashCode() );
        result = 37 * result + ( getPartFlag() == null ? 0 : this.getPartFlag().hashCode() );
        result = 37 * result + ( getStandardPartFlag() == null ? 0 : this.getStandardPartFlag().hashCode() );
        result = 37 * result + ( getUchartStartDate() == null ? 0 : this.getUchartStartDate().hashCode() );
        result = 37 * result + ( getExternalPlmNo() == null ? 0 : this.getExternalPlmNo().hashCode() );
        result = 37 * result + ( getExternalErpNo() == null ? 0 : this.getExternalErpNo().hashCode() );
        result = 37 * result + ( getPartsListRev() == null ? 0 : this.getPartsListRev().hashCode() );
        result = 37 * result + ( getFlightSafetyFlag() == null ? 0 : this.getFlightSafetyFlag().hashCode() );
        result = 37 * result + ( getFlightEssentialFlag() == null ? 0 : this.getFlightEssentialFlag().hashCode() );
        result = 37 * result + ( getSourceInspPlanId() == null ? 0 : this.getSourceInspPlanId().hashCode() );
        // utilizationRule, which equals compares between destInspPlanId and trackableFlag, is
        // skipped here, so the next step goes straight to trackableFlag.
        result = 37 * result + ( getDestInspPlanId() == null ? 0 : this.getDestInspPlanId().hashCode() );
        result = 37 * result + ( getTrackableFlag() == null ? 0 : this.getTrackableFlag().hashCode() );
        result = 37 * result + ( getUidItemFlag() == null ? 0 : this.getUidItemFlag().hashCode() );
        result = 37 * result + ( getUidEntryName() == null ? 0 : this.getUidEntryName().hashCode() );
        result = 37 * result + ( getUidAcquisitionCode() == null ? 0 : this.getUidAcquisitionCode().hashCode() );
        // itemType is the last hashed field. itemSubtype and every field declared after it leave
        // the hash unchanged.
        result = 37 * result + ( getItemType() == null ? 0 : this.getItemType().hashCode() );
        // The result is computed fresh on each call and never cached, so it always reflects the
        // current field values.
        return result;
    }

	/**
	 * Returns the stored WorkLocDef reference as set. It is not looked up from workLoc, and it is
	 * null until setWorkLocDef is called.
	 */
	public WorkLocDef getWorkLocDef() {
		return workLocDef;
	}

	public void setWorkLocDef(WorkLocDef workLocDef) {
		this.workLocDef = workLocDef;
	}

	/**
	 * Returns the stored ProgramDef reference. It is independent of the program string and of
	 * equality.
	 */
	public ProgramDef getProgramDef() {
		return programDef;
	}

	public void setProgramDef(ProgramDef programDef) {
		this.programDef = programDef;
	}

	/**
	 * Returns the stored UomDef reference. It is independent of stockUom and of equality.
	 */
	public UomDef getUomDef() {
		return uomDef;
	}

	public void setUomDef(UomDef uomDef) {
		this.uomDef = uomDef;
	}

	/**
	 * securityGroup is outside equality. Instances that differ only here are interchangeable as
	 * HashSet elements.
	 */
	public String getSecurityGroup() {
		return securityGroup;
	}

	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}

	/**
	 * The three flight values are BigDecimals with no range check, so negative or null values are
	 * stored as given. They are not compared by equals.
	 */
	public BigDecimal getFlightHours() {
		return flightHours;
	}

	public void setFlightHours(BigDecimal flightHours) {
		this.flightHours = flightHours;
	}

	public BigDecimal getFlightDays() {
		return flightDays;
	}

	public void setFlightDays(BigDecimal flightDays) {
		this.flightDays = flightDays;
	}

	public BigDecimal getFlightCycles() {
		return flightCycles;
	}

	public void setFlightCycles(BigDecimal flightCycles) {
		this.flightCycles = flightCycles;
	}

	/**
	 * stdCost is stored exactly as passed, with no rounding or scale change.
	 */
	public BigDecimal getStdCost() {
		return stdCost;
	}

	public void setStdCost(BigDecimal stdCost) {
		this.stdCost = stdCost;
	}

	/**
	 * itemStatus is a free string with no validation. Changing it does not affect equality.
	 */
	public String getItemStatus() {
		return itemStatus;
	}

	public void setItemStatus(String itemStatus) {
		this.itemStatus = itemStatus;
	}

	public String getMfgInspPlanId() {
		return mfgInspPlanId;
	}

	public void setMfgInspPlanId(String mfgInspPlanId) {
		this.mfgInspPlanId = mfgInspPlanId;
	}

	public String getSerialNumGen() {
		return serialNumGen;
	}

	public void setSerialNumGen(String serialNumGen) {
		this.serialNumGen = serialNumGen;
	}

	/**
	 * These five extra item slots are stored as passed, with no length check, and none of them is
	 * compared or hashed.
	 */
	public String getUcfItemVch2551() {
		return ucfItemVch2551;
	}

	public void setUcfItemVch2551(String ucfItemVch2551) {
		this.ucfItemVch2551 = ucfItemVch2551;
	}

	public String getUcfItemVch2552() {
		return ucfItemVch2552;
	}

	public void setUcfItemVch2552(String ucfItemVch2552) {
		this.ucfItemVch2552 = ucfItemVch2552;
	}

	public String getUcfItemVch2553() {
		return ucfItemVch2553;
	}

	public void setUcfItemVch2553(String ucfItemVch2553) {
		this.ucfItemVch2553 = ucfItemVch2553;
	}

	public String getUcfItemVch40001() {
		return ucfItemVch40001;
	}

	public void setUcfItemVch40001(String ucfItemVch40001) {
		this.ucfItemVch40001 = ucfItemVch40001;
	}

	public String getUcfItemVch40002() {
		return ucfItemVch40002;
	}

	public void setUcfItemVch40002(String ucfItemVch40002) {
		this.ucfItemVch40002 = ucfItemVch40002;
	}

	/**
	 * Program-detail string slots return the stored value unchanged. As noted for the group, they
	 * are invisible to equals and hashCode.
	 */
	public String getUcfItemProgDetailVch1() {
		return ucfItemProgDetailVch1;
	}

	public void setUcfItemProgDetailVch1(String ucfItemProgDetailVch1) {
		this.ucfItemProgDetailVch1 = ucfItemProgDetailVch1;
	}

	public String getUcfItemProgDetailVch2() {
		return ucfItemProgDetailVch2;
	}

	public void setUcfItemProgDetailVch2(String ucfItemProgDetailVch2) {
		this.ucfItemProgDetailVch2 = ucfItemProgDetailVch2;
	}

	public String getUcfItemProgDetailVch3() {
		return ucfItemProgDetailVch3;
	}

	public void setUcfItemProgDetailVch3(String ucfItemProgDetailVch3) {
		this.ucfItemProgDetailVch3 = ucfItemProgDetailVch3;
	}

	public String getUcfItemProgDetailVch4() {
		return ucfItemProgDetailVch4;
	}

	public void setUcfItemProgDetailVch4(String ucfItemProgDetailVch4) {
		this.ucfItemProgDetailVch4 = ucfItemProgDetailVch4;
	}

	public String getUcfItemProgDetailVch5() {
		return ucfItemProgDetailVch5;
	}

	public void setUcfItemProgDetailVch5(String ucfItemProgDetailVch5) {
		this.ucfItemProgDetailVch5 = ucfItemProgDetailVch5;
	}

	public String getUcfItemProgDetailVch6() {
		return ucfItemProgDetailVch6;
	}

	public void setUcfItemProgDetailVch6(String ucfItemProgDetailVch6) {
		this.ucfItemProgDetailVch6 = ucfItemProgDetailVch6;
	}

	public String getUcfItemProgDetailVch7() {
		return ucfItemProgDetailVch7;
	}

	public void setUcfItemProgDetailVch7(String ucfItemProgDetailVch7) {
		this.ucfItemProgDetailVch7 = ucfItemProgDetailVch7;
	}

	public String getUcfItemProgDetailVch8() {
		return ucfItemProgDetailVch8;
	}

	public void setUcfItemProgDetailVch8(String ucfItemProgDetailVch8) {
		this.ucfItemProgDetailVch8 = ucfItemProgDetailVch8;
	}

	public String getUcfItemProgDetailVch9() {
		return ucfItemProgDetailVch9;
	}

	public void setUcfItemProgDetailVch9(String ucfItemProgDetailVch9) {
		this.ucfItemProgDetailVch9 = ucfItemProgDetailVch9;
	}

	public String getUcfItemProgDetailVch10() {
		return ucfItemProgDetailVch10;
	}

	public void setUcfItemProgDetailVch10(String ucfItemProgDetailVch10) {
		this.ucfItemProgDetailVch10 = ucfItemProgDetailVch10;
	}

	public String getUcfItemProgDetailVch11() {
		return ucfItemProgDetailVch11;
	}

	public void setUcfItemProgDetailVch11(String ucfItemProgDetailVch11) {
		this.ucfItemProgDetailVch11 = ucfItemProgDetailVch11;
	}

	public String getUcfItemProgDetailVch12() {
		return ucfItemProgDetailVch12;
	}

	public void setUcfItemProgDetailVch12(String ucfItemProgDetailVch12) {
		this.ucfItemProgDetailVch12 = ucfItemProgDetailVch12;
	}

	public String getUcfItemProgDetailVch13() {
		return ucfItemProgDetailVch13;
	}

	public void setUcfItemProgDetailVch13(String ucfItemProgDetailVch13) {
		this.ucfItemProgDetailVch13 = ucfItemProgDetailVch13;
	}

	public String getUcfItemProgDetailVch14() {
		return ucfItemProgDetailVch14;
	}

	public void setUcfItemProgDetailVch14(String ucfItemProgDetailVch14) {
		this.ucfItemProgDetailVch14 = ucfItemProgDetailVch14;
	}

	public String getUcfItemProgDetailVch15() {
		return ucfItemProgDetailVch15;
	}

	public void setUcfItemProgDetailVch15(String ucfItemProgDetailVch15) {
		this.ucfItemProgDetailVch15 = ucfItemProgDetailVch15;
	}

	/**
	 * Program-detail BigDecimal slots: the scale is kept exactly as passed, since nothing here
	 * normalizes it.
	 */
	public BigDecimal getUcfItemProgDetailNum1() {
		return ucfItemProgDetailNum1;
	}

	public void setUcfItemProgDetailNum1(BigDecimal ucfItemProgDetailNum1) {
		this.ucfItemProgDetailNum1 = ucfItemProgDetailNum1;
	}

	public BigDecimal getUcfItemProgDetailNum2() {
		return ucfItemProgDetailNum2;
	}

	public void setUcfItemProgDetailNum2(BigDecimal ucfItemProgDetailNum2) {
		this.ucfItemProgDetailNum2 = ucfItemProgDetailNum2;
	}

	public BigDecimal getUcfItemProgDetailNum3() {
		return ucfItemProgDetailNum3;
	}

	public void setUcfItemProgDetailNum3(BigDecimal ucfItemProgDetailNum3) {
		this.ucfItemProgDetailNum3 = ucfItemProgDetailNum3;
	}

	public BigDecimal getUcfItemProgDetailNum4() {
		return ucfItemProgDetailNum4;
	}

	public void setUcfItemProgDetailNum4(BigDecimal ucfItemProgDetailNum4) {
		this.ucfItemProgDetailNum4 = ucfItemProgDetailNum4;
	}

	public BigDecimal getUcfItemProgDetailNum5() {
		return ucfItemProgDetailNum5;
	}

	public void setUcfItemProgDetailNum5(BigDecimal ucfItemProgDetailNum5) {
		this.ucfItemProgDetailNum5 = ucfItemProgDetailNum5;
	}

	/**
	 * The program-detail Date getters return the stored mutable Date itself. Because these fields
	 * are not hashed, changing such a Date does not move the instance between hash buckets.
	 */
	public Date getUcfItemProgDetailDate1() {
		return ucfItemProgDetailDate1;
	}

	public void setUcfItemProgDetailDate1(Date ucfItemProgDetailDate1) {
		this.ucfItemProgDetailDate1 = ucfItemProgDetailDate1;
	}

	public Date getUcfItemProgDetailDate2() {
		return ucfItemProgDetailDate2;
	}

	public void setUcfItemProgDetailDate2(Date ucfItemProgDetailDate2) {
		this.ucfItemProgDetailDate2 = ucfItemProgDetailDate2;
	}

	public Date getUcfItemProgDetailDate3() {
		return ucfItemProgDetailDate3;
	}

	public void setUcfItemProgDetailDate3(Date ucfItemProgDetailDate3) {
		this.ucfItemProgDetailDate3 = ucfItemProgDetailDate3;
	}

	public Date getUcfItemProgDetailDate4() {
		return ucfItemProgDetailDate4;
	}

	public void setUcfItemProgDetailDate4(Date ucfItemProgDetailDate4) {
		this.ucfItemProgDetailDate4 = ucfItemProgDetailDate4;
	}

	public Date getUcfItemProgDetailDate5() {
		return ucfItemProgDetailDate5;
	}

	public void setUcfItemProgDetailDate5(Date ucfItemProgDetailDate5) {
		this.ucfItemProgDetailDate5 = ucfItemProgDetailDate5;
	}

	/**
	 * Program-detail Character slots hold a single char or null, with no check on which chars are
	 * allowed.
	 */
	public Character getUcfItemProgDetailFlag1() {
		return ucfItemProgDetailFlag1;
	}

	public void setUcfItemProgDetailFlag1(Character ucfItemProgDetailFlag1) {
		this.ucfItemProgDetailFlag1 = ucfItemProgDetailFlag1;
	}

	public Character getUcfItemProgDetailFlag2() {
		return ucfItemProgDetailFlag2;
	}

	public void setUcfItemProgDetailFlag2(Character ucfItemProgDetailFlag2) {
		this.ucfItemProgDetailFlag2 = ucfItemProgDetailFlag2;
	}

	public Character getUcfItemProgDetailFlag3() {
		return ucfItemProgDetailFlag3;
	}

	public void setUcfItemProgDetailFlag3(Character ucfItemProgDetailFlag3) {
		this.ucfItemProgDetailFlag3 = ucfItemProgDetailFlag3;
	}

	public Character getUcfItemProgDetailFlag4() {
		return ucfItemProgDetailFlag4;
	}

	public void setUcfItemProgDetailFlag4(Character ucfItemProgDetailFlag4) {
		this.ucfItemProgDetailFlag4 = ucfItemProgDetailFlag4;
	}

	public Character getUcfItemProgDetailFlag5() {
		return ucfItemProgDetailFlag5;
	}

	public void setUcfItemProgDetailFlag5(Character ucfItemProgDetailFlag5) {
		this.ucfItemProgDetailFlag5 = ucfItemProgDetailFlag5;
	}

	/**
	 * The last five program-detail strings are stored as passed, with no length check.
	 */
	public String getUcfItemProgDetailVch2551() {
		return ucfItemProgDetailVch2551;
	}

	public void setUcfItemProgDetailVch2551(String ucfItemProgDetailVch2551) {
		this.ucfItemProgDetailVch2551 = ucfItemProgDetailVch2551;
	}

	public String getUcfItemProgDetailVch2552() {
		return ucfItemProgDetailVch2552;
	}

	public void setUcfItemProgDetailVch2552(String ucfItemProgDetailVch2552) {
		this.ucfItemProgDetailVch2552 = ucfItemProgDetailVch2552;
	}

	public String getUcfItemProgDetailVch2553() {
		return ucfItemProgDetailVch2553;
	}

	public void setUcfItemProgDetailVch2553(String ucfItemProgDetailVch2553) {
		this.ucfItemProgDetailVch2553 = ucfItemProgDetailVch2553;
	}

	public String getUcfItemProgDetailVch40001() {
		return ucfItemProgDetailVch40001;
	}

	public void setUcfItemProgDetailVch40001(String ucfItemProgDetailVch40001) {
		this.ucfItemProgDetailVch40001 = ucfItemProgDetailVch40001;
	}

	public String getUcfItemProgDetailVch40002() {
		return ucfItemProgDetailVch40002;
	}

	public void setUcfItemProgDetailVch40002(String ucfItemProgDetailVch40002) {
		this.ucfItemProgDetailVch40002 = ucfItemProgDetailVch40002;
	}

	/**
	 * The commodity getters and setters close the class. Neither field reaches equality or
	 * hashing, so changing them leaves hash-based storage unaffected.
	 */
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
}
