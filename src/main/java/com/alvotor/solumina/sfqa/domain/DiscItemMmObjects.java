/*
 * Holds one record that links a DiscItem to an MmObject. Alongside the two references it carries a
 * DiscItemMmObjectsId key, a refId and blockId, and the updtUserid, timeStamp and lastAction
 * values. It also carries groups of ucf string, number, date and flag values, plus an rtfLinkId.
 * An instance is built empty, through a seven-argument constructor or through a full constructor,
 * and any value can be read or replaced through its own getter and setter. No method checks or
 * derives anything, so any consistency between the fields is left to callers.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Defines no equals or hashCode, so two instances compare by identity even when their ids hold
 * equal values; compare getId() results to match records by key. Serializing an instance also
 * serializes the DiscItem and MmObject it references, so those objects must be serializable too or
 * writeObject throws NotSerializableException.
 */
public class DiscItemMmObjects implements Serializable {

    /**
     * The key values discId, discLineNo and objectDatColId live here, apart from discItem and
     * mmObject; no setter copies one into the other, so replacing a reference leaves this key
     * unchanged and the reverse.
     */
    private DiscItemMmObjectsId id;
    private DiscItem discItem;
    private MmObject mmObject;
    private String refId;
    private String blockId;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * The five ucf string values, like the number, date and flag groups below, are only stored and
     * returned; nothing here limits their length or content.
     */
    private String ucfDiscItemMmObjVch1;
    private String ucfDiscItemMmObjVch2;
    private String ucfDiscItemMmObjVch3;
    private String ucfDiscItemMmObjVch4;
    private String ucfDiscItemMmObjVch5;
    /**
     * Stored as given, so scale survives: 2.50 comes back as 2.50, which compareTo treats as equal
     * to 2.5 but equals does not.
     */
    private BigDecimal ucfDiscItemMmObjNum1;
    private BigDecimal ucfDiscItemMmObjNum2;
    private BigDecimal ucfDiscItemMmObjNum3;
    private Date ucfDiscItemMmObjDate1;
    private Date ucfDiscItemMmObjDate2;
    /**
     * Flags are boxed Character values and may be null, so unboxing one to char without a null
     * check throws NullPointerException.
     */
    private Character ucfDiscItemMmObjFlag1;
    private Character ucfDiscItemMmObjFlag2;
    private Character ucfDiscItemMmObjFlag3;
    /**
     * Vch2551 and Vch2552 are values apart from Vch1 to Vch5 and are set only by the full
     * constructor or their own setters.
     */
    private String ucfDiscItemMmObjVch2551;
    private String ucfDiscItemMmObjVch2552;
    /**
     * Neither constructor takes rtfLinkId, so it stays null until setRtfLinkId is called.
     */
    private String rtfLinkId;

    /**
     * Leaves every field null; callers fill the record through the setters.
     */
    public DiscItemMmObjects() {
    }

    /**
     * Sets only the id, both references, refId and the three update values; blockId, every ucf
     * value and rtfLinkId remain null.
     */
    public DiscItemMmObjects(DiscItemMmObjectsId id, DiscItem discItem, MmObject mmObject,
                             String refId, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.discItem = discItem;
        this.mmObject = mmObject;
        this.refId = refId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Sets every field except rtfLinkId. Arguments are assigned by position, and many neighbouring
     * parameters share the type String, so swapping two of them still compiles and silently stores
     * each value in the wrong field.
     */
    public DiscItemMmObjects(DiscItemMmObjectsId id, DiscItem discItem, MmObject mmObject, String refId
            , String blockId, String updtUserid, Date timeStamp, String lastAction
            , String ucfDiscItemMmObjVch1, String ucfDiscItemMmObjVch2, String ucfDiscItemMmObjVch3, String ucfDiscItemMmObjVch4
            , String ucfDiscItemMmObjVch5, BigDecimal ucfDiscItemMmObjNum1, BigDecimal ucfDiscItemMmObjNum2
            , BigDecimal ucfDiscItemMmObjNum3, Date ucfDiscItemMmObjDate1, Date ucfDiscItemMmObjDate2
            , Character ucfDiscItemMmObjFlag1, Character ucfDiscItemMmObjFlag2, Character ucfDiscItemMmObjFlag3
            , String ucfDiscItemMmObjVch2551, String ucfDiscItemMmObjVch2552) {
        this.id = id;
        this.discItem = discItem;
        this.mmObject = mmObject;
        this.refId = refId;
        this.blockId = blockId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.ucfDiscItemMmObjVch1 = ucfDiscItemMmObjVch1;
        this.ucfDiscItemMmObjVch2 = ucfDiscItemMmObjVch2;
        this.ucfDiscItemMmObjVch3 = ucfDiscItemMmObjVch3;
        this.ucfDiscItemMmObjVch4 = ucfDiscItemMmObjVch4;
        this.ucfDiscItemMmObjVch5 = ucfDiscItemMmObjVch5;
        this.ucfDiscItemMmObjNum1 = ucfDiscItemMmObjNum1;
        this.ucfDiscItemMmObjNum2 = ucfDiscItemMmObjNum2;
        this.ucfDiscItemMmObjNum3 = ucfDiscItemMmObjNum3;
        this.ucfDiscItemMmObjDate1 = ucfDiscItemMmObjDate1;
        this.ucfDiscItemMmObjDate2 = ucfDiscItemMmObjDate2;
        this.ucfDiscItemMmObjFlag1 = ucfDiscItemMmObjFlag1;
        this.ucfDiscItemMmObjFlag2 = ucfDiscItemMmObjFlag2;
        this.ucfDiscItemMmObjFlag3 = ucfDiscItemMmObjFlag3;
        this.ucfDiscItemMmObjVch2551 = ucfDiscItemMmObjVch2551;
        this.ucfDiscItemMmObjVch2552 = ucfDiscItemMmObjVch2552;
    }

    public DiscItemMmObjectsId getId() {
        return this.id;
    }

    public void setId(DiscItemMmObjectsId id) {
        this.id = id;
    }

    public DiscItem getDiscItem() {
        return this.discItem;
    }

    public void setDiscItem(DiscItem discItem) {
        this.discItem = discItem;
    }

    public MmObject getMmObject() {
        return this.mmObject;
    }

    public void setMmObject(MmObject mmObject) {
        this.mmObject = mmObject;
    }

    public String getRefId() {
        return this.refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getBlockId() {
        return this.blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date object itself, as do the ucf date getters, so changing the returned
     * Date, or the one passed to the setter, changes this instance's value.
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

    public String getUcfDiscItemMmObjVch1() {
        return this.ucfDiscItemMmObjVch1;
    }

    public void setUcfDiscItemMmObjVch1(String ucfDiscItemMmObjVch1) {
        this.ucfDiscItemMmObjVch1 = ucfDiscItemMmObjVch1;
    }

    public String getUcfDiscItemMmObjVch2() {
        return this.ucfDiscItemMmObjVch2;
    }

    public void setUcfDiscItemMmObjVch2(String ucfDiscItemMmObjVch2) {
        this.ucfDiscItemMmObjVch2 = ucfDiscItemMmObjVch2;
    }

    public String getUcfDiscItemMmObjVch3() {
        return this.ucfDiscItemMmObjVch3;
    }

    public void setUcfDiscItemMmObjVch3(String ucfDiscItemMmObjVch3) {
        this.ucfDiscItemMmObjVch3 = ucfDiscItemMmObjVch3;
    }

    public String getUcfDiscItemMmObjVch4() {
        return this.ucfDiscItemMmObjVch4;
    }

    public void setUcfDiscItemMmObjVch4(String ucfDiscItemMmObjVch4) {
        this.ucfDiscItemMmObjVch4 = ucfDiscItemMmObjVch4;
    }

    public String getUcfDiscItemMmObjVch5() {
        return this.ucfDiscItemMmObjVch5;
    }

    public void setUcfDiscItemMmObjVch5(String ucfDiscItemMmObjVch5) {
        this.ucfDiscItemMmObjVch5 = ucfDiscItemMmObjVch5;
    }

    public BigDecimal getUcfDiscItemMmObjNum1() {
        return this.ucfDiscItemMmObjNum1;
    }

    public void setUcfDiscItemMmObjNum1(BigDecimal ucfDiscItemMmObjNum1) {
        this.ucfDiscItemMmObjNum1 = ucfDiscItemMmObjNum1;
    }

    public BigDecimal getUcfDiscItemMmObjNum2() {
        return this.ucfDiscItemMmObjNum2;
    }

    public void setUcfDiscItemMmObjNum2(BigDecimal ucfDiscItemMmObjNum2) {
        this.ucfDiscItemMmObjNum2 = ucfDiscItemMmObjNum2;
    }

    public BigDecimal getUcfDiscItemMmObjNum3() {
        return this.ucfDiscItemMmObjNum3;
    }

    public void setUcfDiscItemMmObjNum3(BigDecimal ucfDiscItemMmObjNum3) {
        this.ucfDiscItemMmObjNum3 = ucfDiscItemMmObjNum3;
    }

    public Date getUcfDiscItemMmObjDate1() {
        return this.ucfDiscItemMmObjDate1;
    }

    public void setUcfDiscItemMmObjDate1(Date ucfDiscItemMmObjDate1) {
        this.ucfDiscItemMmObjDate1 = ucfDiscItemMmObjDate1;
    }

    public Date getUcfDiscItemMmObjDate2() {
        return this.ucfDiscItemMmObjDate2;
    }

    public void setUcfDiscItemMmObjDate2(Date ucfDiscItemMmObjDate2) {
        this.ucfDiscItemMmObjDate2 = ucfDiscItemMmObjDate2;
    }

    /**
     * Returns null when the flag was never set, for example after the seven-argument constructor.
     */
    public Character getUcfDiscItemMmObjFlag1() {
        return this.ucfDiscItemMmObjFlag1;
    }

    public void setUcfDiscItemMmObjFlag1(Character ucfDiscItemMmObjFlag1) {
        this.ucfDiscItemMmObjFlag1 = ucfDiscItemMmObjFlag1;
    }

    public Character getUcfDiscItemMmObjFlag2() {
        return this.ucfDiscItemMmObjFlag2;
    }

    public void setUcfDiscItemMmObjFlag2(Character ucfDiscItemMmObjFlag2) {
        this.ucfDiscItemMmObjFlag2 = ucfDiscItemMmObjFlag2;
    }

    public Character getUcfDiscItemMmObjFlag3() {
        return this.ucfDiscItemMmObjFlag3;
    }

    public void setUcfDiscItemMmObjFlag3(Character ucfDiscItemMmObjFlag3) {
        this.ucfDiscItemMmObjFlag3 = ucfDiscItemMmObjFlag3;
    }

    public String getUcfDiscItemMmObjVch2551() {
        return this.ucfDiscItemMmObjVch2551;
    }

    public void setUcfDiscItemMmObjVch2551(String ucfDiscItemMmObjVch2551) {
        this.ucfDiscItemMmObjVch2551 = ucfDiscItemMmObjVch2551;
    }

    public String getUcfDiscItemMmObjVch2552() {
        return this.ucfDiscItemMmObjVch2552;
    }

    public void setUcfDiscItemMmObjVch2552(String ucfDiscItemMmObjVch2552) {
        this.ucfDiscItemMmObjVch2552 = ucfDiscItemMmObjVch2552;
    }

    public String getRtfLinkId() {
        return this.rtfLinkId;
    }

    public void setRtfLinkId(String rtfLinkId) {
        this.rtfLinkId = rtfLinkId;
    }
}
