/*
 * Holds the fields of one hold as a mutable, serializable bean that also serves as a
 * WorkOrderOperationHold. Callers fill it either through one of the two constructors or field by
 * field through setters, and read it back through the matching getters. No method validates,
 * copies or computes anything except setHoldTypeDef, which keeps the holdType string in step with
 * the HoldTypeDef it is given. Related records such as HoldTypeDef, OperDesc, OrderDesc, GroupJob
 * and WorkOrderOperation are held as plain object references. The serialHoldses set is shared by
 * reference with whoever supplies it or reads it.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.WorkOrderOperationHold;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Because the class is Serializable, Java serialization writes every non-transient field. Any
 * non-null related record held here, and every element of serialHoldses, must itself be
 * serializable, or writing the object fails with NotSerializableException.
 */
public class Holds implements Serializable , WorkOrderOperationHold {

    /**
     * Set only by the constructors and setId; nothing here checks it for null or derives it from
     * the other fields.
     */
    private HoldsId id;
    /**
     * setHoldTypeDef copies this record's hold type string into holdType. Both constructors assign
     * this field directly instead, so holdType starts out null even when a HoldTypeDef is passed
     * in.
     */
    private HoldTypeDef holdTypeDef;
    /**
     * String copy of holdTypeDef.getHoldType(). It can drift from holdTypeDef if setHoldType is
     * called on its own afterwards, and neither constructor fills it.
     */
    private String holdType;
    private AlterationDesc alterationDesc;
    private OperDesc operDesc;
    private ItemDescMasterAll itemDescMasterAll;
    private OrderDesc orderDesc;
    /**
     * Neither constructor accepts this, so it stays null until setGroupJob is called.
     */
    private GroupJob groupJob;
    /**
     * Together with id, holdTypeDef, operDesc and orderDesc, these three are the values the short
     * constructor requires. Nothing here refreshes them when other fields change, so callers have
     * to set them themselves.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Kept separately from operDesc and workOrderOperation; no setter derives one from another, so
     * they can disagree.
     */
    private String operNo;
    private String stopType;
    private String holdStatus;
    /**
     * Nullable BigDecimal with no range or scale check, so zero, negative and null values are all
     * stored as given.
     */
    private BigDecimal qtyShort;
    /**
     * These four Date fields are stored and returned as the same mutable instances. Changing a
     * Date after passing it in, or one obtained from a getter, changes this object too. No
     * ordering between start and end dates is enforced.
     */
    private Date actualStartDate;
    private Date actualEndDate;
    private Date schedStartDate;
    private Date schedEndDate;
    private String notes;
    /**
     * Five free-form strings with no length, format or duplicate check.
     */
    private String holdRef1;
    private String holdRef2;
    private String holdRef3;
    private String holdRef4;
    private String holdRef5;
    /**
     * Fifteen plain string slots, followed below by five number, five date and five flag slots and
     * five more strings. The all-args constructor takes every one of them, and each getter and
     * setter pair reads or writes only its own field.
     */
    private String ucfHoldVch1;
    private String ucfHoldVch2;
    private String ucfHoldVch3;
    private String ucfHoldVch4;
    private String ucfHoldVch5;
    private String ucfHoldVch6;
    private String ucfHoldVch7;
    private String ucfHoldVch8;
    private String ucfHoldVch9;
    private String ucfHoldVch10;
    private String ucfHoldVch11;
    private String ucfHoldVch12;
    private String ucfHoldVch13;
    private String ucfHoldVch14;
    private String ucfHoldVch15;
    private BigDecimal ucfHoldNum1;
    private BigDecimal ucfHoldNum2;
    private BigDecimal ucfHoldNum3;
    private BigDecimal ucfHoldNum4;
    private BigDecimal ucfHoldNum5;
    /**
     * Like the other Date fields, these are held by reference rather than copied.
     */
    private Date ucfHoldDate1;
    private Date ucfHoldDate2;
    private Date ucfHoldDate3;
    private Date ucfHoldDate4;
    private Date ucfHoldDate5;
    /**
     * Boxed Character flags, so each can also be null. Auto-unboxing a null one to char throws a
     * NullPointerException.
     */
    private Character ucfHoldFlag1;
    private Character ucfHoldFlag2;
    private Character ucfHoldFlag3;
    private Character ucfHoldFlag4;
    private Character ucfHoldFlag5;
    private String ucfHoldVch2551;
    private String ucfHoldVch2552;
    private String ucfHoldVch2553;
    private String ucfHoldVch40001;
    private String ucfHoldVch40002;
    /**
     * Neither constructor takes this; it is set only through setSecurityGroup.
     */
    private String securityGroup;
    /**
     * Starts as an empty raw HashSet, so an object built with the no-argument or short constructor
     * returns an empty set rather than null. The all-args constructor and setSerialHoldses replace
     * it with whatever reference they are given, including null.
     */
    private Set serialHoldses = new HashSet(0);

    /**
     * Set only through setWorkOrderOperation and not by either constructor.
     */
    private WorkOrderOperation workOrderOperation;

    /**
     * Leaves every field null except serialHoldses, which keeps its empty default set; callers
     * then fill the object through setters.
     */
    public Holds() {
    }

    /**
     * Short form taking seven values; every other field stays null and serialHoldses stays empty.
     * For example, passing a non-null HoldTypeDef here still leaves getHoldType() returning null
     * until setHoldTypeDef or setHoldType is called.
     */
    public Holds(HoldsId id, HoldTypeDef holdTypeDef, OperDesc operDesc, OrderDesc orderDesc, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.holdTypeDef = holdTypeDef;
        this.operDesc = operDesc;
        this.orderDesc = orderDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Takes every field except holdType, groupJob, securityGroup and workOrderOperation, which all
     * stay null afterwards. Arguments are stored exactly as passed, with no null or range checks.
     */
    public Holds(HoldsId id, HoldTypeDef holdTypeDef, AlterationDesc alterationDesc, OperDesc operDesc, ItemDescMasterAll itemDescMasterAll, OrderDesc orderDesc, String updtUserid, Date timeStamp, String lastAction, String operNo, String stopType, String holdStatus, BigDecimal qtyShort, Date actualStartDate, Date actualEndDate, Date schedStartDate, Date schedEndDate, String notes, String holdRef1, String holdRef2, String holdRef3, String holdRef4, String holdRef5, String ucfHoldVch1, String ucfHoldVch2, String ucfHoldVch3, String ucfHoldVch4, String ucfHoldVch5, String ucfHoldVch6, String ucfHoldVch7, String ucfHoldVch8, String ucfHoldVch9, String ucfHoldVch10, String ucfHoldVch11, String ucfHoldVch12, String ucfHoldVch13, String ucfHoldVch14, String ucfHoldVch15, BigDecimal ucfHoldNum1, BigDecimal ucfHoldNum2, BigDecimal ucfHoldNum3, BigDecimal ucfHoldNum4, BigDecimal ucfHoldNum5, Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5, Character ucfHoldFlag1, Character ucfHoldFlag2, Character ucfHoldFlag3, Character ucfHoldFlag4, Character ucfHoldFlag5, String ucfHoldVch2551, String ucfHoldVch2552, String ucfHoldVch2553, String ucfHoldVch40001, String ucfHoldVch40002, Set serialHoldses) {
        this.id = id;
        // Assigned directly rather than through setHoldTypeDef, so holdType is not filled from it
        // here.
        this.holdTypeDef = holdTypeDef;
        this.alterationDesc = alterationDesc;
        this.operDesc = operDesc;
        this.itemDescMasterAll = itemDescMasterAll;
        this.orderDesc = orderDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.operNo = operNo;
        this.stopType = stopType;
        this.holdStatus = holdStatus;
        this.qtyShort = qtyShort;
        this.actualStartDate = actualStartDate;
        this.actualEndDate = actualEndDate;
        this.schedStartDate = schedStartDate;
        this.schedEndDate = schedEndDate;
        this.notes = notes;
        this.holdRef1 = holdRef1;
        this.holdRef2 = holdRef2;
        this.holdRef3 = holdRef3;
        this.holdRef4 = holdRef4;
        this.holdRef5 = holdRef5;
        this.ucfHoldVch1 = ucfHoldVch1;
        this.ucfHoldVch2 = ucfHoldVch2;
        this.ucfHoldVch3 = ucfHoldVch3;
        this.ucfHoldVch4 = ucfHoldVch4;
        this.ucfHoldVch5 = ucfHoldVch5;
        this.ucfHoldVch6 = ucfHoldVch6;
        this.ucfHoldVch7 = ucfHoldVch7;
        this.ucfHoldVch8 = ucfHoldVch8;
        this.ucfHoldVch9 = ucfHoldVch9;
        this.ucfHoldVch10 = ucfHoldVch10;
        this.ucfHoldVch11 = ucfHoldVch11;
        this.ucfHoldVch12 = ucfHoldVch12;
        this.ucfHoldVch13 = ucfHoldVch13;
        this.ucfHoldVch14 = ucfHoldVch14;
        this.ucfHoldVch15 = ucfHoldVch15;
        this.ucfHoldNum1 = ucfHoldNum1;
        this.ucfHoldNum2 = ucfHoldNum2;
        this.ucfHoldNum3 = ucfHoldNum3;
        this.ucfHoldNum4 = ucfHoldNum4;
        this.ucfHoldNum5 = ucfHoldNum5;
        this.ucfHoldDate1 = ucfHoldDate1;
        this.ucfHoldDate2 = ucfHoldDate2;
        this.ucfHoldDate3 = ucfHoldDate3;
        this.ucfHoldDate4 = ucfHoldDate4;
        this.ucfHoldDate5 = ucfHoldDate5;
        this.ucfHoldFlag1 = ucfHoldFlag1;
        this.ucfHoldFlag2 = ucfHoldFlag2;
        this.ucfHoldFlag3 = ucfHoldFlag3;
        this.ucfHoldFlag4 = ucfHoldFlag4;
        this.ucfHoldFlag5 = ucfHoldFlag5;
        this.ucfHoldVch2551 = ucfHoldVch2551;
        this.ucfHoldVch2552 = ucfHoldVch2552;
        this.ucfHoldVch2553 = ucfHoldVch2553;
        this.ucfHoldVch40001 = ucfHoldVch40001;
        this.ucfHoldVch40002 = ucfHoldVch40002;
        // Stores the caller's set itself rather than a copy, so later changes made through either
        // reference are seen by both. A null argument replaces the empty default with null.
        this.serialHoldses = serialHoldses;
    }

    public HoldsId getId() {
        return this.id;
    }

    public void setId(HoldsId id) {
        this.id = id;
    }

    public HoldTypeDef getHoldTypeDef() {
        return this.holdTypeDef;
    }

    /**
     * Keeps the two hold type fields together. A HoldTypeDef whose getHoldType() returns a given
     * string makes getHoldType() here return that same string, and passing null clears both
     * fields.
     */
    public void setHoldTypeDef(HoldTypeDef holdTypeDef) {
        this.holdTypeDef = holdTypeDef;
        // The null check lets a caller clear the link without a NullPointerException from calling
        // getHoldType() on null.
        this.setHoldType(holdTypeDef == null ? null : holdTypeDef.getHoldType());
    }

    public String getHoldType() {
        return this.holdType;
    }

    /**
     * Writes only the string and leaves holdTypeDef untouched, so the two can disagree after this
     * call.
     */
    public void setHoldType(String holdType) {
        this.holdType = holdType;
    }

    public AlterationDesc getAlterationDesc() {
        return this.alterationDesc;
    }

    public void setAlterationDesc(AlterationDesc alterationDesc) {
        this.alterationDesc = alterationDesc;
    }

    public OperDesc getOperDesc() {
        return this.operDesc;
    }

    public void setOperDesc(OperDesc operDesc) {
        this.operDesc = operDesc;
    }

    public ItemDescMasterAll getItemDescMasterAll() {
        return this.itemDescMasterAll;
    }

    public void setItemDescMasterAll(ItemDescMasterAll itemDescMasterAll) {
        this.itemDescMasterAll = itemDescMasterAll;
    }

    public OrderDesc getOrderDesc() {
        return this.orderDesc;
    }

    public void setOrderDesc(OrderDesc orderDesc) {
        this.orderDesc = orderDesc;
    }

    public GroupJob getGroupJob() {
        return this.groupJob;
    }

    /**
     * Only stores the reference; no other field, such as orderDesc or operNo, is updated from the
     * group.
     */
    public void setGroupJob(GroupJob groupJob) {
        this.groupJob = groupJob;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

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

    public String getOperNo() {
        return this.operNo;
    }

    public void setOperNo(String operNo) {
        this.operNo = operNo;
    }

    public String getStopType() {
        return this.stopType;
    }

    public void setStopType(String stopType) {
        this.stopType = stopType;
    }

    public String getHoldStatus() {
        return this.holdStatus;
    }

    /**
     * Any string is accepted; no allowed set of status values is checked here.
     */
    public void setHoldStatus(String holdStatus) {
        this.holdStatus = holdStatus;
    }

    public BigDecimal getQtyShort() {
        return this.qtyShort;
    }

    /**
     * No check is made against any other quantity, so the stored value is whatever the caller
     * passes.
     */
    public void setQtyShort(BigDecimal qtyShort) {
        this.qtyShort = qtyShort;
    }

    public Date getActualStartDate() {
        return this.actualStartDate;
    }

    /**
     * Does not compare the value with actualEndDate, so a start after the end is stored as given;
     * the scheduled date setters behave the same way.
     */
    public void setActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public Date getActualEndDate() {
        return this.actualEndDate;
    }

    public void setActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

    public Date getSchedStartDate() {
        return this.schedStartDate;
    }

    public void setSchedStartDate(Date schedStartDate) {
        this.schedStartDate = schedStartDate;
    }

    public Date getSchedEndDate() {
        return this.schedEndDate;
    }

    public void setSchedEndDate(Date schedEndDate) {
        this.schedEndDate = schedEndDate;
    }

    public String getNotes() {
        return this.notes;
    }

    /**
     * Any length and content, including null, is stored as given.
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getHoldRef1() {
        return this.holdRef1;
    }

    public void setHoldRef1(String holdRef1) {
        this.holdRef1 = holdRef1;
    }

    public String getHoldRef2() {
        return this.holdRef2;
    }

    public void setHoldRef2(String holdRef2) {
        this.holdRef2 = holdRef2;
    }

    public String getHoldRef3() {
        return this.holdRef3;
    }

    public void setHoldRef3(String holdRef3) {
        this.holdRef3 = holdRef3;
    }

    public String getHoldRef4() {
        return this.holdRef4;
    }

    public void setHoldRef4(String holdRef4) {
        this.holdRef4 = holdRef4;
    }

    public String getHoldRef5() {
        return this.holdRef5;
    }

    public void setHoldRef5(String holdRef5) {
        this.holdRef5 = holdRef5;
    }

    public String getUcfHoldVch1() {
        return this.ucfHoldVch1;
    }

    public void setUcfHoldVch1(String ucfHoldVch1) {
        this.ucfHoldVch1 = ucfHoldVch1;
    }

    public String getUcfHoldVch2() {
        return this.ucfHoldVch2;
    }

    public void setUcfHoldVch2(String ucfHoldVch2) {
        this.ucfHoldVch2 = ucfHoldVch2;
    }

    public String getUcfHoldVch3() {
        return this.ucfHoldVch3;
    }

    public void setUcfHoldVch3(String ucfHoldVch3) {
        this.ucfHoldVch3 = ucfHoldVch3;
    }

    public String getUcfHoldVch4() {
        return this.ucfHoldVch4;
    }

    public void setUcfHoldVch4(String ucfHoldVch4) {
        this.ucfHoldVch4 = ucfHoldVch4;
    }

    public String getUcfHoldVch5() {
        return this.ucfHoldVch5;
    }

    public void setUcfHoldVch5(String ucfHoldVch5) {
        this.ucfHoldVch5 = ucfHoldVch5;
    }

    public String getUcfHoldVch6() {
        return this.ucfHoldVch6;
    }

    public void setUcfHoldVch6(String ucfHoldVch6) {
        this.ucfHoldVch6 = ucfHoldVch6;
    }

    public String getUcfHoldVch7() {
        return this.ucfHoldVch7;
    }

    public void setUcfHoldVch7(String ucfHoldVch7) {
        this.ucfHoldVch7 = ucfHoldVch7;
    }

    public String getUcfHoldVch8() {
        return this.ucfHoldVch8;
    }

    public void setUcfHoldVch8(String ucfHoldVch8) {
        this.ucfHoldVch8 = ucfHoldVch8;
    }

    public String getUcfHoldVch9() {
        return this.ucfHoldVch9;
    }

    public void setUcfHoldVch9(String ucfHoldVch9) {
        this.ucfHoldVch9 = ucfHoldVch9;
    }

    public String getUcfHoldVch10() {
        return this.ucfHoldVch10;
    }

    public void setUcfHoldVch10(String ucfHoldVch10) {
        this.ucfHoldVch10 = ucfHoldVch10;
    }

    public String getUcfHoldVch11() {
        return this.ucfHoldVch11;
    }

    public void setUcfHoldVch11(String ucfHoldVch11) {
        this.ucfHoldVch11 = ucfHoldVch11;
    }

    public String getUcfHoldVch12() {
        return this.ucfHoldVch12;
    }

    public void setUcfHoldVch12(String ucfHoldVch12) {
        this.ucfHoldVch12 = ucfHoldVch12;
    }

    public String getUcfHoldVch13() {
        return this.ucfHoldVch13;
    }

    public void setUcfHoldVch13(String ucfHoldVch13) {
        this.ucfHoldVch13 = ucfHoldVch13;
    }

    public String getUcfHoldVch14() {
        return this.ucfHoldVch14;
    }

    public void setUcfHoldVch14(String ucfHoldVch14) {
        this.ucfHoldVch14 = ucfHoldVch14;
    }

    public String getUcfHoldVch15() {
        return this.ucfHoldVch15;
    }

    public void setUcfHoldVch15(String ucfHoldVch15) {
        this.ucfHoldVch15 = ucfHoldVch15;
    }

    public BigDecimal getUcfHoldNum1() {
        return this.ucfHoldNum1;
    }

    public void setUcfHoldNum1(BigDecimal ucfHoldNum1) {
        this.ucfHoldNum1 = ucfHoldNum1;
    }

    public BigDecimal getUcfHoldNum2() {
        return this.ucfHoldNum2;
    }

    public void setUcfHoldNum2(BigDecimal ucfHoldNum2) {
        this.ucfHoldNum2 = ucfHoldNum2;
    }

    public BigDecimal getUcfHoldNum3() {
        return this.ucfHoldNum3;
    }

    public void setUcfHoldNum3(BigDecimal ucfHoldNum3) {
        this.ucfHoldNum3 = ucfHoldNum3;
    }

    public BigDecimal getUcfHoldNum4() {
        return this.ucfHoldNum4;
    }

    public void setUcfHoldNum4(BigDecimal ucfHoldNum4) {
        this.ucfHoldNum4 = ucfHoldNum4;
    }

    public BigDecimal getUcfHoldNum5() {
        return this.ucfHoldNum5;
    }

    public void setUcfHoldNum5(BigDecimal ucfHoldNum5) {
        this.ucfHoldNum5 = ucfHoldNum5;
    }

    public Date getUcfHoldDate1() {
        return this.ucfHoldDate1;
    }

    public void setUcfHoldDate1(Date ucfHoldDate1) {
        this.ucfHoldDate1 = ucfHoldDate1;
    }

    public Date getUcfHoldDate2() {
        return this.ucfHoldDate2;
    }

    public void setUcfHoldDate2(Date ucfHoldDate2) {
        this.ucfHoldDate2 = ucfHoldDate2;
    }

    public Date getUcfHoldDate3() {
        return this.ucfHoldDate3;
    }

    public void setUcfHoldDate3(Date ucfHoldDate3) {
        this.ucfHoldDate3 = ucfHoldDate3;
    }

    public Date getUcfHoldDate4() {
        return this.ucfHoldDate4;
    }

    public void setUcfHoldDate4(Date ucfHoldDate4) {
        this.ucfHoldDate4 = ucfHoldDate4;
    }

    public Date getUcfHoldDate5() {
        return this.ucfHoldDate5;
    }

    public void setUcfHoldDate5(Date ucfHoldDate5) {
        this.ucfHoldDate5 = ucfHoldDate5;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Character getUcfHoldFlag1() {
        return this.ucfHoldFlag1;
    }

    public void setUcfHoldFlag1(Character ucfHoldFlag1) {
        this.ucfHoldFlag1 = ucfHoldFlag1;
    }

    public Character getUcfHoldFlag2() {
        return this.ucfHoldFlag2;
    }

    public void setUcfHoldFlag2(Character ucfHoldFlag2) {
        this.ucfHoldFlag2 = ucfHoldFlag2;
    }

    public Character getUcfHoldFlag3() {
        return this.ucfHoldFlag3;
    }

    public void setUcfHoldFlag3(Character ucfHoldFlag3) {
        this.ucfHoldFlag3 = ucfHoldFlag3;
    }

    public Character getUcfHoldFlag4() {
        return this.ucfHoldFlag4;
    }

    public void setUcfHoldFlag4(Character ucfHoldFlag4) {
        this.ucfHoldFlag4 = ucfHoldFlag4;
    }

    public Character getUcfHoldFlag5() {
        return this.ucfHoldFlag5;
    }

    public void setUcfHoldFlag5(Character ucfHoldFlag5) {
        this.ucfHoldFlag5 = ucfHoldFlag5;
    }

    /**
     * These five string slots behave like the numbered ones above: they are plain stored
     * references with no length check.
     */
    public String getUcfHoldVch2551() {
        return this.ucfHoldVch2551;
    }

    public void setUcfHoldVch2551(String ucfHoldVch2551) {
        this.ucfHoldVch2551 = ucfHoldVch2551;
    }

    public String getUcfHoldVch2552() {
        return this.ucfHoldVch2552;
    }

    public void setUcfHoldVch2552(String ucfHoldVch2552) {
        this.ucfHoldVch2552 = ucfHoldVch2552;
    }

    public String getUcfHoldVch2553() {
        return this.ucfHoldVch2553;
    }

    public void setUcfHoldVch2553(String ucfHoldVch2553) {
        this.ucfHoldVch2553 = ucfHoldVch2553;
    }

    public String getUcfHoldVch40001() {
        return this.ucfHoldVch40001;
    }

    public void setUcfHoldVch40001(String ucfHoldVch40001) {
        this.ucfHoldVch40001 = ucfHoldVch40001;
    }

    public String getUcfHoldVch40002() {
        return this.ucfHoldVch40002;
    }

    public void setUcfHoldVch40002(String ucfHoldVch40002) {
        this.ucfHoldVch40002 = ucfHoldVch40002;
    }

    /**
     * Reads the field without a this prefix, which has the same effect as the other getters.
     */
    public String getSecurityGroup() {
        return securityGroup;
    }

    public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }

    /**
     * Returns the live set, not a copy, so adding or removing elements through the result changes
     * this object's set directly. The result can be null after the all-args constructor or
     * setSerialHoldses has been given null.
     */
    public Set getSerialHoldses() {
        return this.serialHoldses;
    }

    /**
     * Replaces the reference wholesale; elements of the previous set are not merged into the new
     * one.
     */
    public void setSerialHoldses(Set serialHoldses) {
        this.serialHoldses = serialHoldses;
    }

    public WorkOrderOperation getWorkOrderOperation() {
        return workOrderOperation;
    }

    /**
     * Only stores the reference; it does not update operNo, operDesc or any other field from the
     * operation it is given.
     */
    public void setWorkOrderOperation(WorkOrderOperation workOrderOperation) {
        this.workOrderOperation = workOrderOperation;
    }
}
