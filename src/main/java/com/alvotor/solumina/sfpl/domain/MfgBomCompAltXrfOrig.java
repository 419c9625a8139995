/*
 * Represents one alternate item allowed for a BOM component: a key object, a priority, effectivity
 * values, numbered generic text, number, date and flag columns, audit fields, and links to a Bom,
 * a BomItem and the alternate Item. Apart from accessors, the only logic is getBomItemAlternateId,
 * which builds an identifier from the three linked objects, plus a rank pair that reads and writes
 * the priority field. Constructors fill only column fields, so setBom, setBomItem and
 * setAlternateItem must be called before that identifier can be built. The class does not override
 * equals or hashCode, so two instances compare by identity even when their ids match.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemAlternate;
import com.alvotor.solumina.planning.bom.BomItemAlternateId;
import com.alvotor.solumina.planning.item.Item;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MfgBomCompAltXrfOrig implements Serializable, BomItemAlternate {
    /**
     * Composite key of BOM, component and alternate item strings; it is stored as given, and
     * nothing here keeps it in step with the linked Bom, BomItem or Item.
     */
    private MfgBomCompAltXrfOrigId id;
    /**
     * Ranking value for this alternate. setPriority and changeAlternateItemRank both write this
     * field, and getPriority and getAlternateItemRank both read it.
     */
    private BigDecimal priority;
    private String unitType;
    /**
     * Effectivity bounds kept as text; no code here converts them or checks them against the Date
     * pair below.
     */
    private String effFrom;
    private String effThru;
    /**
     * Date forms of the effectivity bounds, held independently of the text fields, so updating one
     * pair leaves the other unchanged.
     */
    private Date effFromDate;
    private Date effThruDate;
    /**
     * Fifteen generic text columns with plain accessors and no validation or length checks in this
     * class.
     */
    private String ucfMbomCompAltVch1;
    private String ucfMbomCompAltVch2;
    private String ucfMbomCompAltVch3;
    private String ucfMbomCompAltVch4;
    private String ucfMbomCompAltVch5;
    private String ucfMbomCompAltVch6;
    private String ucfMbomCompAltVch7;
    private String ucfMbomCompAltVch8;
    private String ucfMbomCompAltVch9;
    private String ucfMbomCompAltVch10;
    private String ucfMbomCompAltVch11;
    private String ucfMbomCompAltVch12;
    private String ucfMbomCompAltVch13;
    private String ucfMbomCompAltVch14;
    private String ucfMbomCompAltVch15;
    /**
     * Five generic numeric columns held as BigDecimal, so null means no value rather than zero.
     */
    private BigDecimal ucfMbomCompAltNum1;
    private BigDecimal ucfMbomCompAltNum2;
    private BigDecimal ucfMbomCompAltNum3;
    private BigDecimal ucfMbomCompAltNum4;
    private BigDecimal ucfMbomCompAltNum5;
    /**
     * Five generic date columns. The accessors pass the same Date instance in and out, so a caller
     * mutating a returned Date changes this object too.
     */
    private Date ucfMbomCompAltDate1;
    private Date ucfMbomCompAltDate2;
    private Date ucfMbomCompAltDate3;
    private Date ucfMbomCompAltDate4;
    private Date ucfMbomCompAltDate5;
    /**
     * Five flag columns held as boxed Character, allowing null as a state distinct from any
     * character value.
     */
    private Character ucfMbomCompAltFlag1;
    private Character ucfMbomCompAltFlag2;
    private Character ucfMbomCompAltFlag3;
    private Character ucfMbomCompAltFlag4;
    private Character ucfMbomCompAltFlag5;
    /**
     * Further generic text columns; as with the others, no length is enforced here.
     */
    private String ucfMbomCompAltVch2551;
    private String ucfMbomCompAltVch2552;
    private String ucfMbomCompAltVch2553;
    private String ucfMbomCompAltVch40001;
    private String ucfMbomCompAltVch40002;
    /**
     * Audit values: the id of the user who last updated the row, when, and with what action. Only
     * the two constructors and the setters assign them; nothing here stamps them automatically.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    /**
     * Linked alternate item; its getItemID supplies the third part of the identifier built in
     * getBomItemAlternateId.
     */
    private Item mfgBomCompAltItem;
    /**
     * Linked component; its getBomItemId supplies the second identifier part.
     */
    private BomItem bomItem;
    /**
     * Linked BOM; its getBomId supplies the first identifier part.
     */
    private Bom bom;


    /**
     * Leaves every field and link null, so the object must be filled through setters before use.
     */
    public MfgBomCompAltXrfOrig() {
    }

    /**
     * Sets the key and audit values only; priority, effectivity, the generic columns and the three
     * links stay null.
     */
    public MfgBomCompAltXrfOrig(MfgBomCompAltXrfOrigId id, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Copies each argument into its field in declaration order but sets none of the three links,
     * so getBomItemAlternateId still fails until they are assigned.
     */
    public MfgBomCompAltXrfOrig(MfgBomCompAltXrfOrigId id, BigDecimal priority, String unitType, String effFrom, String effThru, Date effFromDate, Date effThruDate, String ucfMbomCompAltVch1, String ucfMbomCompAltVch2, String ucfMbomCompAltVch3, String ucfMbomCompAltVch4, String ucfMbomCompAltVch5, String ucfMbomCompAltVch6, String ucfMbomCompAltVch7, String ucfMbomCompAltVch8, String ucfMbomCompAltVch9, String ucfMbomCompAltVch10, String ucfMbomCompAltVch11, String ucfMbomCompAltVch12, String ucfMbomCompAltVch13, String ucfMbomCompAltVch14, String ucfMbomCompAltVch15, BigDecimal ucfMbomCompAltNum1, BigDecimal ucfMbomCompAltNum2, BigDecimal ucfMbomCompAltNum3, BigDecimal ucfMbomCompAltNum4, BigDecimal ucfMbomCompAltNum5, Date ucfMbomCompAltDate1, Date ucfMbomCompAltDate2, Date ucfMbomCompAltDate3, Date ucfMbomCompAltDate4, Date ucfMbomCompAltDate5, Character ucfMbomCompAltFlag1, Character ucfMbomCompAltFlag2, Character ucfMbomCompAltFlag3, Character ucfMbomCompAltFlag4, Character ucfMbomCompAltFlag5, String ucfMbomCompAltVch2551, String ucfMbomCompAltVch2552, String ucfMbomCompAltVch2553, String ucfMbomCompAltVch40001, String ucfMbomCompAltVch40002, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.priority = priority;
        this.unitType = unitType;
        this.effFrom = effFrom;
        this.effThru = effThru;
        this.effFromDate = effFromDate;
        this.effThruDate = effThruDate;
        this.ucfMbomCompAltVch1 = ucfMbomCompAltVch1;
        this.ucfMbomCompAltVch2 = ucfMbomCompAltVch2;
        this.ucfMbomCompAltVch3 = ucfMbomCompAltVch3;
        this.ucfMbomCompAltVch4 = ucfMbomCompAltVch4;
        this.ucfMbomCompAltVch5 = ucfMbomCompAltVch5;
        this.ucfMbomCompAltVch6 = ucfMbomCompAltVch6;
        this.ucfMbomCompAltVch7 = ucfMbomCompAltVch7;
        this.ucfMbomCompAltVch8 = ucfMbomCompAltVch8;
        this.ucfMbomCompAltVch9 = ucfMbomCompAltVch9;
        this.ucfMbomCompAltVch10 = ucfMbomCompAltVch10;
        this.ucfMbomCompAltVch11 = ucfMbomCompAltVch11;
        this.ucfMbomCompAltVch12 = ucfMbomCompAltVch12;
        this.ucfMbomCompAltVch13 = ucfMbomCompAltVch13;
        this.ucfMbomCompAltVch14 = ucfMbomCompAltVch14;
        this.ucfMbomCompAltVch15 = ucfMbomCompAltVch15;
        this.ucfMbomCompAltNum1 = ucfMbomCompAltNum1;
        this.ucfMbomCompAltNum2 = ucfMbomCompAltNum2;
        this.ucfMbomCompAltNum3 = ucfMbomCompAltNum3;
        this.ucfMbomCompAltNum4 = ucfMbomCompAltNum4;
        this.ucfMbomCompAltNum5 = ucfMbomCompAltNum5;
        this.ucfMbomCompAltDate1 = ucfMbomCompAltDate1;
        this.ucfMbomCompAltDate2 = ucfMbomCompAltDate2;
        this.ucfMbomCompAltDate3 = ucfMbomCompAltDate3;
        this.ucfMbomCompAltDate4 = ucfMbomCompAltDate4;
        this.ucfMbomCompAltDate5 = ucfMbomCompAltDate5;
        this.ucfMbomCompAltFlag1 = ucfMbomCompAltFlag1;
        this.ucfMbomCompAltFlag2 = ucfMbomCompAltFlag2;
        this.ucfMbomCompAltFlag3 = ucfMbomCompAltFlag3;
        this.ucfMbomCompAltFlag4 = ucfMbomCompAltFlag4;
        this.ucfMbomCompAltFlag5 = ucfMbomCompAltFlag5;
        this.ucfMbomCompAltVch2551 = ucfMbomCompAltVch2551;
        this.ucfMbomCompAltVch2552 = ucfMbomCompAltVch2552;
        this.ucfMbomCompAltVch2553 = ucfMbomCompAltVch2553;
        this.ucfMbomCompAltVch40001 = ucfMbomCompAltVch40001;
        this.ucfMbomCompAltVch40002 = ucfMbomCompAltVch40002;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Returns the stored key object itself, so changes made to it through its setters are seen by
     * this object.
     */
    public MfgBomCompAltXrfOrigId getId() {
        return this.id;
    }

    /**
     * Replacing the key does not touch the linked Bom, BomItem or Item.
     */
    public void setId(MfgBomCompAltXrfOrigId id) {
        this.id = id;
    }

    /**
     * Same value that getAlternateItemRank returns.
     */
    public BigDecimal getPriority() {
        return this.priority;
    }

    /**
     * Writes the same field as changeAlternateItemRank, so whichever call runs later wins.
     */
    public void setPriority(BigDecimal priority) {
        this.priority = priority;
    }

    /**
     * Returns the unit type text unchanged; no allowed values are checked here.
     */
    public String getUnitType() {
        return this.unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    /**
     * Returns the raw text with no parsing; it is null when never set.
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

    /**
     * Returns the held Date reference, not a copy.
     */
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

    /**
     * The generic column accessors from here on are plain field reads and writes with no side
     * effects.
     */
    public String getUcfMbomCompAltVch1() {
        return this.ucfMbomCompAltVch1;
    }

    public void setUcfMbomCompAltVch1(String ucfMbomCompAltVch1) {
        this.ucfMbomCompAltVch1 = ucfMbomCompAltVch1;
    }

    public String getUcfMbomCompAltVch2() {
        return this.ucfMbomCompAltVch2;
    }

    public void setUcfMbomCompAltVch2(String ucfMbomCompAltVch2) {
        this.ucfMbomCompAltVch2 = ucfMbomCompAltVch2;
    }

    public String getUcfMbomCompAltVch3() {
        return this.ucfMbomCompAltVch3;
    }

    public void setUcfMbomCompAltVch3(String ucfMbomCompAltVch3) {
        this.ucfMbomCompAltVch3 = ucfMbomCompAltVch3;
    }

    public String getUcfMbomCompAltVch4() {
        return this.ucfMbomCompAltVch4;
    }

    public void setUcfMbomCompAltVch4(String ucfMbomCompAltVch4) {
        this.ucfMbomCompAltVch4 = ucfMbomCompAltVch4;
    }

    public String getUcfMbomCompAltVch5() {
        return this.ucfMbomCompAltVch5;
    }

    public void setUcfMbomCompAltVch5(String ucfMbomCompAltVch5) {
        this.ucfMbomCompAltVch5 = ucfMbomCompAltVch5;
    }

    public String getUcfMbomCompAltVch6() {
        return this.ucfMbomCompAltVch6;
    }

    public void setUcfMbomCompAltVch6(String ucfMbomCompAltVch6) {
        this.ucfMbomCompAltVch6 = ucfMbomCompAltVch6;
    }

    public String getUcfMbomCompAltVch7() {
        return this.ucfMbomCompAltVch7;
    }

    public void setUcfMbomCompAltVch7(String ucfMbomCompAltVch7) {
        this.ucfMbomCompAltVch7 = ucfMbomCompAltVch7;
    }

    public String getUcfMbomCompAltVch8() {
        return this.ucfMbomCompAltVch8;
    }

    public void setUcfMbomCompAltVch8(String ucfMbomCompAltVch8) {
        this.ucfMbomCompAltVch8 = ucfMbomCompAltVch8;
    }

    public String getUcfMbomCompAltVch9() {
        return this.ucfMbomCompAltVch9;
    }

    public void setUcfMbomCompAltVch9(String ucfMbomCompAltVch9) {
        this.ucfMbomCompAltVch9 = ucfMbomCompAltVch9;
    }

    public String getUcfMbomCompAltVch10() {
        return this.ucfMbomCompAltVch10;
    }

    public void setUcfMbomCompAltVch10(String ucfMbomCompAltVch10) {
        this.ucfMbomCompAltVch10 = ucfMbomCompAltVch10;
    }

    public String getUcfMbomCompAltVch11() {
        return this.ucfMbomCompAltVch11;
    }

    public void setUcfMbomCompAltVch11(String ucfMbomCompAltVch11) {
        this.ucfMbomCompAltVch11 = ucfMbomCompAltVch11;
    }

    public String getUcfMbomCompAltVch12() {
        return this.ucfMbomCompAltVch12;
    }

    public void setUcfMbomCompAltVch12(String ucfMbomCompAltVch12) {
        this.ucfMbomCompAltVch12 = ucfMbomCompAltVch12;
    }

    public String getUcfMbomCompAltVch13() {
        return this.ucfMbomCompAltVch13;
    }

    public void setUcfMbomCompAltVch13(String ucfMbomCompAltVch13) {
        this.ucfMbomCompAltVch13 = ucfMbomCompAltVch13;
    }

    public String getUcfMbomCompAltVch14() {
        return this.ucfMbomCompAltVch14;
    }

    public void setUcfMbomCompAltVch14(String ucfMbomCompAltVch14) {
        this.ucfMbomCompAltVch14 = ucfMbomCompAltVch14;
    }

    public String getUcfMbomCompAltVch15() {
        return this.ucfMbomCompAltVch15;
    }

    public void setUcfMbomCompAltVch15(String ucfMbomCompAltVch15) {
        this.ucfMbomCompAltVch15 = ucfMbomCompAltVch15;
    }

    /**
     * Returns null when unset, so callers doing arithmetic must check for null first.
     */
    public BigDecimal getUcfMbomCompAltNum1() {
        return this.ucfMbomCompAltNum1;
    }

    public void setUcfMbomCompAltNum1(BigDecimal ucfMbomCompAltNum1) {
        this.ucfMbomCompAltNum1 = ucfMbomCompAltNum1;
    }

    public BigDecimal getUcfMbomCompAltNum2() {
        return this.ucfMbomCompAltNum2;
    }

    public void setUcfMbomCompAltNum2(BigDecimal ucfMbomCompAltNum2) {
        this.ucfMbomCompAltNum2 = ucfMbomCompAltNum2;
    }

    public BigDecimal getUcfMbomCompAltNum3() {
        return this.ucfMbomCompAltNum3;
    }

    public void setUcfMbomCompAltNum3(BigDecimal ucfMbomCompAltNum3) {
        this.ucfMbomCompAltNum3 = ucfMbomCompAltNum3;
    }

    public BigDecimal getUcfMbomCompAltNum4() {
        return this.ucfMbomCompAltNum4;
    }

    public void setUcfMbomCompAltNum4(BigDecimal ucfMbomCompAltNum4) {
        this.ucfMbomCompAltNum4 = ucfMbomCompAltNum4;
    }

    public BigDecimal getUcfMbomCompAltNum5() {
        return this.ucfMbomCompAltNum5;
    }

    public void setUcfMbomCompAltNum5(BigDecimal ucfMbomCompAltNum5) {
        this.ucfMbomCompAltNum5 = ucfMbomCompAltNum5;
    }

    public Date getUcfMbomCompAltDate1() {
        return this.ucfMbomCompAltDate1;
    }

    public void setUcfMbomCompAltDate1(Date ucfMbomCompAltDate1) {
        this.ucfMbomCompAltDate1 = ucfMbomCompAltDate1;
    }

    public Date getUcfMbomCompAltDate2() {
        return this.ucfMbomCompAltDate2;
    }

    public void setUcfMbomCompAltDate2(Date ucfMbomCompAltDate2) {
        this.ucfMbomCompAltDate2 = ucfMbomCompAltDate2;
    }

    public Date getUcfMbomCompAltDate3() {
        return this.ucfMbomCompAltDate3;
    }

    public void setUcfMbomCompAltDate3(Date ucfMbomCompAltDate3) {
        this.ucfMbomCompAltDate3 = ucfMbomCompAltDate3;
    }

    public Date getUcfMbomCompAltDate4() {
        return this.ucfMbomCompAltDate4;
    }

    public void setUcfMbomCompAltDate4(Date ucfMbomCompAltDate4) {
        this.ucfMbomCompAltDate4 = ucfMbomCompAltDate4;
    }

    public Date getUcfMbomCompAltDate5() {
        return this.ucfMbomCompAltDate5;
    }

    public void setUcfMbomCompAltDate5(Date ucfMbomCompAltDate5) {
        this.ucfMbomCompAltDate5 = ucfMbomCompAltDate5;
    }

    /**
     * Returns the boxed value, so unboxing a null result into a char throws NullPointerException.
     */
    public Character getUcfMbomCompAltFlag1() {
        return this.ucfMbomCompAltFlag1;
    }

    public void setUcfMbomCompAltFlag1(Character ucfMbomCompAltFlag1) {
        this.ucfMbomCompAltFlag1 = ucfMbomCompAltFlag1;
    }

    public Character getUcfMbomCompAltFlag2() {
        return this.ucfMbomCompAltFlag2;
    }

    public void setUcfMbomCompAltFlag2(Character ucfMbomCompAltFlag2) {
        this.ucfMbomCompAltFlag2 = ucfMbomCompAltFlag2;
    }

    public Character getUcfMbomCompAltFlag3() {
        return this.ucfMbomCompAltFlag3;
    }

    public void setUcfMbomCompAltFlag3(Character ucfMbomCompAltFlag3) {
        this.ucfMbomCompAltFlag3 = ucfMbomCompAltFlag3;
    }

    public Character getUcfMbomCompAltFlag4() {
        return this.ucfMbomCompAltFlag4;
    }

    public void setUcfMbomCompAltFlag4(Character ucfMbomCompAltFlag4) {
        this.ucfMbomCompAltFlag4 = ucfMbomCompAltFlag4;
    }

    public Character getUcfMbomCompAltFlag5() {
        return this.ucfMbomCompAltFlag5;
    }

    public void setUcfMbomCompAltFlag5(Character ucfMbomCompAltFlag5) {
        this.ucfMbomCompAltFlag5 = ucfMbomCompAltFlag5;
    }

    public String getUcfMbomCompAltVch2551() {
        return this.ucfMbomCompAltVch2551;
    }

    public void setUcfMbomCompAltVch2551(String ucfMbomCompAltVch2551) {
        this.ucfMbomCompAltVch2551 = ucfMbomCompAltVch2551;
    }

    public String getUcfMbomCompAltVch2552() {
        return this.ucfMbomCompAltVch2552;
    }

    public void setUcfMbomCompAltVch2552(String ucfMbomCompAltVch2552) {
        this.ucfMbomCompAltVch2552 = ucfMbomCompAltVch2552;
    }

    public String getUcfMbomCompAltVch2553() {
        return this.ucfMbomCompAltVch2553;
    }

    public void setUcfMbomCompAltVch2553(String ucfMbomCompAltVch2553) {
        this.ucfMbomCompAltVch2553 = ucfMbomCompAltVch2553;
    }

    public String getUcfMbomCompAltVch40001() {
        return this.ucfMbomCompAltVch40001;
    }

    public void setUcfMbomCompAltVch40001(String ucfMbomCompAltVch40001) {
        this.ucfMbomCompAltVch40001 = ucfMbomCompAltVch40001;
    }

    public String getUcfMbomCompAltVch40002() {
        return this.ucfMbomCompAltVch40002;
    }

    public void setUcfMbomCompAltVch40002(String ucfMbomCompAltVch40002) {
        this.ucfMbomCompAltVch40002 = ucfMbomCompAltVch40002;
    }

    /**
     * Null for instances built with the no-arg constructor until it is set.
     */
    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the held Date instance; mutating it alters the stored audit time.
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

    /**
     * Accepts any string; no set of allowed actions is checked here.
     */
    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * Returns the linked Item, not the third part of the key; the two are stored separately.
     */
    public Item getAlternateItem() {
        return mfgBomCompAltItem;
    }

    /**
     * Replaces the linked item used for the identifier; the id field is not updated to match.
     */
    public void setAlternateItem(Item mfgBomCompAltItem) {
        this.mfgBomCompAltItem = mfgBomCompAltItem;

    }
    /**
     * {@inheritDoc}
     */
    @Override
    public BomItemAlternateId getBomItemAlternateId() {
        // Builds a new BomItemAlternateId on each call from the linked Bom, BomItem and Item, in
        // that order, rather than from the id field. If any of the three links is null, this
        // throws NullPointerException. For example, with a Bom whose id is B1, a BomItem whose id
        // is C1 and an Item whose id is I1, the result is built from B1, C1 and I1 even if id
        // holds other strings.
        return new BomItemAlternateId(bom.getBomId(), bomItem.getBomItemId(), mfgBomCompAltItem.getItemID());
    }

    /**
     * Returns the linked Bom, which is null until setBom is called.
     */
    public Bom getBom() {
        return bom;
    }

    /**
     * Returns the linked component, which is null until setBomItem is called.
     */
    public BomItem getBomItem() {
        return bomItem;
    }

    /**
     * The component must be assigned here before getBomItemAlternateId can run.
     */
    public void setBomItem(BomItem bomItem) {

        this.bomItem = bomItem;
    }

    /**
     * The BOM must be assigned here before getBomItemAlternateId can run.
     */
    public void setBom(Bom bom) {
        this.bom = bom;

    }

    /**
     * Overwrites priority directly, with the same effect as setPriority; a null rank is accepted.
     */
    public void changeAlternateItemRank(BigDecimal alternatePartRank) {
        this.priority = alternatePartRank;
    }

    /**
     * Reads priority, so it returns a value set by either setPriority or changeAlternateItemRank.
     */
    public BigDecimal getAlternateItemRank() {
      return this.priority;
    }
}
