/*
 * Holds one as-worked bill-of-materials entry as a mutable, serializable record: a component part
 * and unit placed under a parent part and unit, tied to an order, operation and step, plus a set
 * of numbered user-configurable value slots. The same private fields are reached through two
 * surfaces: plain bean getters and setters, and the change/get methods of the execution-order
 * AsWorkedBom interface, which sometimes use different names for a field. Because both surfaces
 * write the same fields, the last call wins whichever surface it came through. Four getters
 * assemble composite values on each call: ItemId objects from a number/revision pair, and UnitImpl
 * objects from serial/lot numbers plus serial/lot ids. Every setter and change method shown
 * assigns its argument directly, with no validation, copying or defaulting.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.order.impl.UnitImpl;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfpl.domain.ItemTypeDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AsWorkedBom implements Serializable,
                                    com.alvotor.solumina.execution.order.AsWorkedBom {

    /**
     * Fixed at 1L, so a serialized instance keeps the same stream identifier after fields are
     * added; on deserialization any field missing from the stream stays null, while a changed
     * field type would still fail to read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Written only through setAsWorkedBomId; no interface change method touches it, so it stays
     * null until a caller assigns it.
     */
    private String asWorkedBomId;
    private String assignedItemId;
    /**
     * Only its own getter and setter use it; none of the composite getters read it.
     */
    private ItemTypeDef itemTypeDef;
    /**
     * Together with partChg this forms the component part: getComponentPart wraps the pair and
     * changeComponentPart replaces both at once.
     */
    private String partNo;
    private String partChg;
    /**
     * Separate from parentPartNo and parentPartChg; changeParentPart leaves this id unchanged, so
     * the two can drift apart if only one side is updated.
     */
    private String parentItemId;
    /**
     * With serialNo this becomes the UnitID in getComponentUnit, passed as the second constructor
     * argument after serialNo.
     */
    private String lotNo;
    private String serialNo;
    /**
     * With parentSerialNo this becomes the UnitID in getParentUnit, in the same serial-then-lot
     * order as the component unit.
     */
    private String parentLotNo;
    private String parentSerialNo;
    /**
     * Neither the audit user nor timeStamp is set anywhere in this class except by their bean
     * setters; the interface only reads them through the overridden getters.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String orderId;
    private String orderNo;
    /**
     * A numeric key held apart from the textual operNo; nothing here keeps the two consistent.
     */
    private BigDecimal operKey;
    private String operNo;
    /**
     * Read by both getRefDes and getReferenceDesignator, and written by both setRefDes and
     * changeReferenceDesignator.
     */
    private String refDes;
    /**
     * lotId and serialId are the unit key passed to setUnitKey in getComponentUnit, distinct from
     * lotNo and serialNo, which build the UnitID.
     */
    private String lotId;
    private String serialId;
    private String parentSerialId;
    private String parentLotId;
    private String partTitle;
    /**
     * Written by setPartQty and changePartQty; the BigDecimal is stored as given, so scale is
     * kept, and 1.0 and 1.00 remain different stored values.
     */
    private BigDecimal partQty;

    /**
     * findNo, spoolNo and partAction each have a bean setter and an interface change method
     * writing the same field.
     */
    private String findNo;
    private String spoolNo;
    /**
     * Exposed under two names: getExpDate/setExpDate and getExpirationDate/changeExpirationDate.
     */
    private Date expDate;
    /**
     * A Character, while allocQtyFlag and the other yes/no fields are Boolean; no conversion
     * between the two forms happens here.
     */
    private Character removeFlag;
    private String partAction;
    /**
     * Pairs with parentPartChg, declared near the end of the field list, to form the ItemId
     * returned by getParentPart.
     */
    private String parentPartNo;
    private String comments;
    private BigDecimal stepKey;
    private String stepNo;
    private String uom;
    private Boolean allocQtyFlag;
    private Boolean removeWithoutInstallFlag;
    /**
     * optDc1Value to optDc3Value are Strings and optDc4Value is a Date; each has three accessor
     * names: bean getter/setter, changeOptinalDc*Value and getOptionalDc*Value.
     */
    private String optDc1Value;
    private String optDc2Value;
    private String optDc3Value;
    private Date optDc4Value;
    private BigDecimal operIteration;
    private BigDecimal operExeCount;
    private String plannedItemId;
    /**
     * Slots ucfAswrkdBomVch1 to Vch15 map index for index onto changeAsWrkdBomVarchar and
     * getAsWrkdBomVarChar with the same number.
     */
    private String ucfAswrkdBomVch1;
    private String ucfAswrkdBomVch2;
    private String ucfAswrkdBomVch3;
    private String ucfAswrkdBomVch4;
    private String ucfAswrkdBomVch5;
    private String ucfAswrkdBomVch6;
    private String ucfAswrkdBomVch7;
    private String ucfAswrkdBomVch8;
    private String ucfAswrkdBomVch9;
    private String ucfAswrkdBomVch10;
    private String ucfAswrkdBomVch11;
    private String ucfAswrkdBomVch12;
    private String ucfAswrkdBomVch13;
    private String ucfAswrkdBomVch14;
    private String ucfAswrkdBomVch15;
    /**
     * Slots Num1 to Num5 map onto changeAsWrkdBomNum and getAsWrkdBomNum with the same index.
     */
    private BigDecimal ucfAswrkdBomNum1;
    private BigDecimal ucfAswrkdBomNum2;
    private BigDecimal ucfAswrkdBomNum3;
    private BigDecimal ucfAswrkdBomNum4;
    private BigDecimal ucfAswrkdBomNum5;
    /**
     * Slots Date1 to Date5 map onto changeAsWrkdBomDate and getAsWrkdBomDate with the same index.
     */
    private Date ucfAswrkdBomDate1;
    private Date ucfAswrkdBomDate2;
    private Date ucfAswrkdBomDate3;
    private Date ucfAswrkdBomDate4;
    private Date ucfAswrkdBomDate5;
    /**
     * Slots Flag1 to Flag5 map onto changeAsWrkdBomFlag and getAsWrkdBomFlag with the same index.
     */
    private Character ucfAswrkdBomFlag1;
    private Character ucfAswrkdBomFlag2;
    private Character ucfAswrkdBomFlag3;
    private Character ucfAswrkdBomFlag4;
    private Character ucfAswrkdBomFlag5;
    /**
     * These three map onto LongVarChar1 to LongVarChar3 of the interface, in order: Vch2551 is
     * LongVarChar1 and Vch2553 is LongVarChar3.
     */
    private String ucfAswrkdBomVch2551;
    private String ucfAswrkdBomVch2552;
    private String ucfAswrkdBomVch2553;
    /**
     * These two continue the LongVarChar numbering, so Vch40001 is LongVarChar4 and Vch40002 is
     * LongVarChar5; the field digits do not give the interface index.
     */
    private String ucfAswrkdBomVch40001;
    private String ucfAswrkdBomVch40002;

    /**
     * replacementAction and newSerialNo are reachable only through bean accessors, with no
     * interface method.
     */
    private String replacementAction;
    private String newSerialNo;

    private String refDoc;
    /**
     * A Boolean object, so it can be null as well as true or false.
     */
    private Boolean uidItemFlag;
    private String uidEntryName;
    /**
     * Written by both setUidComposite and changeUidComposite; getUidComposite satisfies the
     * interface directly.
     */
    private String uidComposite;
    private String partDatColId;
    private String uidLabel;
    private String constructType;
    private String securityGroup;
    /**
     * Set by setParentPartChg, changeParentPart, or nothing at all; if unset, getParentPart still
     * builds an ItemId with a null revision.
     */
    private String parentPartChg;



    /**
     * @return the partDatColId
     */
    public String getPartDatColId() {
        return partDatColId;
    }

    /**
     * @param partDatColId the partDatColId to set
     */
    public void setPartDatColId(String partDatColId) {
        this.partDatColId = partDatColId;
    }

    /**
     * @return the constructType
     */
    public String getConstructType() {
        return constructType;
    }

    /**
     * @param constructType the constructType to set
     */
    public void setConstructType(String constructType) {
        this.constructType = constructType;
    }

    /**
     * @return the uidLabel
     */
    public String getUidLabel() {
        return uidLabel;
    }

    /**
     * @param uidLabel the uidLabel to set
     */
    public void setUidLabel(String uidLabel) {
        this.uidLabel = uidLabel;
    }

    /** Default empty constructor. */
    public AsWorkedBom() {
        // Leaves every field null, so until setters run, each composite getter returns an object
        // built from null parts rather than failing.
        super();
    }

    /**
     * Returns null until setAsWorkedBomId is called, since no other method assigns this field.
     */
    public String getAsWorkedBomId() {
        return asWorkedBomId;
    }

    /**
     * @param asWorkedBomId the asWorkedBomId to set
     */
    public void setAsWorkedBomId(String asWorkedBomId) {
        this.asWorkedBomId = asWorkedBomId;
    }

    public String getAssignedItemId() {
        return assignedItemId;
    }

    /**
     * @param assignedItemId the assignedItemId to set
     */
    public void setAssignedItemId(String assignedItemId) {
        this.assignedItemId = assignedItemId;
    }

    /**
     * @return the itemTypeDef
     */
    public ItemTypeDef getItemTypeDef() {
        return itemTypeDef;
    }

    /**
     * @param itemTypeDef the itemTypeDef to set
     */
    public void setItemTypeDef(ItemTypeDef itemTypeDef) {
        this.itemTypeDef = itemTypeDef;
    }


    /**
     * @return the partNo
     */
    public String getPartNo() {
        return partNo;
    }

    /**
     * @param partNo the partNo to set
     */
    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    /**
     * @return the partChg
     */
    public String getPartChg() {
        return partChg;
    }

    /**
     * @param partChg the partChg to set
     */
    public void setPartChg(String partChg) {
        this.partChg = partChg;
    }

    /**
     * @return the parentItemId
     */
    public String getParentItemId() {
        return parentItemId;
    }

    /** @param parentItemId the parentItemId to set */
    public void setParentItemId(String parentItemId) {
        this.parentItemId = parentItemId;
    }

    /**
     * @return the lotNo
     */
    public String getLotNo() {
        return lotNo;
    }

    /**
     * @param lotNo the lotNo to set
     */
    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    /**
     * @return the serialNo
     */
    public String getSerialNo() {
        return serialNo;
    }

    /**
     * @param serialNo the serialNo to set
     */
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * getParentUnit reads this same field, so a change here shows up in the next UnitID it builds.
     */
    public String getParentLotNo() {
        return parentLotNo;
    }

    public void setParentLotNo(String parentLotNo) {
        this.parentLotNo = parentLotNo;
    }

    public String getParentSerialNo() {
        return parentSerialNo;
    }

    public void setParentSerialNo(String parentSerialNo) {
        this.parentSerialNo = parentSerialNo;
    }

    /**
     * @return the updtUserid
     */
    @Override
    public String getUpdtUserid() {
        return updtUserid;
    }

    /**
     * @param updtUserid the updtUserid to set
     */
    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * @return the timeStamp
     */
    @Override
    public Date getTimeStamp() {
        return timeStamp;
    }

    /**
     * @param timeStamp the timeStamp to set
     */
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * @return the lastAction
     */
    public String getLastAction() {
        return lastAction;
    }

    /**
     * @param lastAction the lastAction to set
     */
    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * @return the orderId
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * @param orderId the orderId to set
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Held alongside orderId with no cross-check; either can be set without the other.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * @return the operKey
     */
    public BigDecimal getOperKey() {
        return operKey;
    }

    /**
     * @param operKey the operKey to set
     */
    public void setOperKey(BigDecimal operKey) {
        this.operKey = operKey;
    }

    /**
     * @return the operNo
     */
    public String getOperNo() {
        return operNo;
    }

    /**
     * @param operNo the operNo to set
     */
    public void setOperNo(String operNo) {
        this.operNo = operNo;
    }

    /**
     * @return the refDes
     */
    public String getRefDes() {
        return refDes;
    }

    /**
     * @param refDes the refDes to set
     */
    public void setRefDes(String refDes) {
        this.refDes = refDes;
    }

    /**
     * @return the lotId
     */
    public String getLotId() {
        return lotId;
    }

    /**
     * @param lotId the lotId to set
     */
    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    /**
     * @return the serialId
     */
    public String getSerialId() {
        return serialId;
    }

    /**
     * @param serialId the serialId to set
     */
    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    /**
     * @return the parentSerialId
     */
    public String getParentSerialId() {
        return parentSerialId;
    }

    /**
     * @param parentSerialId the parentSerialId to set
     */
    public void setParentSerialId(String parentSerialId) {
        this.parentSerialId = parentSerialId;
    }

    /**
     * @return the parentLotId
     */
    public String getParentLotId() {
        return parentLotId;
    }

    /**
     * @param parentLotId the parentLotId to set
     */
    public void setParentLotId(String parentLotId) {
        this.parentLotId = parentLotId;
    }

    /**
     * @return the partTitle
     */
    public String getPartTitle() {
        return partTitle;
    }

    /**
     * @param partTitle the partTitle to set
     */
    public void setPartTitle(String partTitle) {
        this.partTitle = partTitle;
    }

    /**
     * @return the partQty
     */
    @Override
    public BigDecimal getPartQty() {
        return partQty;
    }

    /**
     * @param partQty the partQty to set
     */
    public void setPartQty(BigDecimal partQty) {
        this.partQty = partQty;
    }

    /**
     * Serves as the interface getter as well; changeFindNo and setFindNo write the same field.
     */
    @Override
    public String getFindNo() {
        return findNo;
    }

    public void setFindNo(String findNo) {
        this.findNo = findNo;
    }

    /**
     * Serves as the interface getter; changeSpoolNo and setSpoolNo both write spoolNo.
     */
    @Override
    public String getSpoolNo() {
        return spoolNo;
    }

    public void setSpoolNo(String spoolNo) {
        this.spoolNo = spoolNo;
    }

    /**
     * Returns the same field as getExpirationDate, so both reflect whichever of setExpDate or
     * changeExpirationDate ran last.
     */
    public Date getExpDate() {
        return expDate;
    }

    public void setExpDate(Date expDate) {
        this.expDate = expDate;
    }

    /**
     * May return null; callers unboxing to char get a NullPointerException in that case.
     */
    public Character getRemoveFlag() {
        return removeFlag;
    }

    public void setRemoveFlag(Character removeFlag) {
        this.removeFlag = removeFlag;
    }

    /**
     * Serves as the interface getter; changePartAction and setPartAction both write partAction.
     */
    @Override
    public String getPartAction() {
        return partAction;
    }

    public void setPartAction(String partAction) {
        this.partAction = partAction;
    }

    /**
     * Returns only the number half of the parent part; getParentPart combines it with
     * parentPartChg.
     */
    public String getParentPartNo() {
        return parentPartNo;
    }

    public void setParentPartNo(String parentPartNo) {
        this.parentPartNo = parentPartNo;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public BigDecimal getStepKey() {
        return stepKey;
    }

    public void setStepKey(BigDecimal stepKey) {
        this.stepKey = stepKey;
    }

    public String getStepNo() {
        return stepNo;
    }

    public void setStepNo(String stepNo) {
        this.stepNo = stepNo;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    /**
     * May return null; a caller unboxing to boolean gets a NullPointerException, so null must be
     * handled before the value is used as a condition.
     */
    public Boolean getAllocQtyFlag() {
        return allocQtyFlag;
    }

    public void setAllocQtyFlag(Boolean allocQtyFlag) {
        this.allocQtyFlag = allocQtyFlag;
    }

    /**
     * Same null case as getAllocQtyFlag: an unset flag is null, not false.
     */
    public Boolean getRemoveWithoutInstallFlag() {
        return removeWithoutInstallFlag;
    }

    public void setRemoveWithoutInstallFlag(Boolean removeWithoutInstallFlag) {
        this.removeWithoutInstallFlag = removeWithoutInstallFlag;
    }

    /**
     * Returns the same value as getOptionalDc1Value; both read optDc1Value.
     */
    public String getOptDc1Value() {
        return optDc1Value;
    }

    public void setOptDc1Value(String optDc1Value) {
        this.optDc1Value = optDc1Value;
    }

    public String getOptDc2Value() {
        return optDc2Value;
    }

    public void setOptDc2Value(String optDc2Value) {
        this.optDc2Value = optDc2Value;
    }

    public String getOptDc3Value() {
        return optDc3Value;
    }

    public void setOptDc3Value(String optDc3Value) {
        this.optDc3Value = optDc3Value;
    }

    public Date getOptDc4Value() {
        return optDc4Value;
    }

    public void setOptDc4Value(Date optDc4Value) {
        this.optDc4Value = optDc4Value;
    }

    public BigDecimal getOperIteration() {
        return operIteration;
    }

    public void setOperIteration(BigDecimal operIteration) {
        this.operIteration = operIteration;
    }

    public BigDecimal getOperExeCount() {
        return operExeCount;
    }

    public void setOperExeCount(BigDecimal operExeCount) {
        this.operExeCount = operExeCount;
    }

    /**
     * Held independently of assignedItemId; nothing here compares or syncs the two.
     */
    public String getPlannedItemId() {
        return plannedItemId;
    }

    public void setPlannedItemId(String plannedItemId) {
        this.plannedItemId = plannedItemId;
    }

    /**
     * Reads the same field as getAsWrkdBomVarChar1; the other numbered ucf getters pair up the
     * same way.
     */
    public String getUcfAswrkdBomVch1() {
        return ucfAswrkdBomVch1;
    }

    public void setUcfAswrkdBomVch1(String ucfAswrkdBomVch1) {
        this.ucfAswrkdBomVch1 = ucfAswrkdBomVch1;
    }

    public String getUcfAswrkdBomVch2() {
        return ucfAswrkdBomVch2;
    }

    public void setUcfAswrkdBomVch2(String ucfAswrkdBomVch2) {
        this.ucfAswrkdBomVch2 = ucfAswrkdBomVch2;
    }

    public String getUcfAswrkdBomVch3() {
        return ucfAswrkdBomVch3;
    }

    public void setUcfAswrkdBomVch3(String ucfAswrkdBomVch3) {
        this.ucfAswrkdBomVch3 = ucfAswrkdBomVch3;
    }

    public String getUcfAswrkdBomVch4() {
        return ucfAswrkdBomVch4;
    }

    public void setUcfAswrkdBomVch4(String ucfAswrkdBomVch4) {
        this.ucfAswrkdBomVch4 = ucfAswrkdBomVch4;
    }

    public String getUcfAswrkdBomVch5() {
        return ucfAswrkdBomVch5;
    }

    public void setUcfAswrkdBomVch5(String ucfAswrkdBomVch5) {
        this.ucfAswrkdBomVch5 = ucfAswrkdBomVch5;
    }

    public String getUcfAswrkdBomVch6() {
        return ucfAswrkdBomVch6;
    }

    public void setUcfAswrkdBomVch6(String ucfAswrkdBomVch6) {
        this.ucfAswrkdBomVch6 = ucfAswrkdBomVch6;
    }

    public String getUcfAswrkdBomVch7() {
        return ucfAswrkdBomVch7;
    }

    public void setUcfAswrkdBomVch7(String ucfAswrkdBomVch7) {
        this.ucfAswrkdBomVch7 = ucfAswrkdBomVch7;
    }

    public String getUcfAswrkdBomVch8() {
        return ucfAswrkdBomVch8;
    }

    public void setUcfAswrkdBomVch8(String ucfAswrkdBomVch8) {
        this.ucfAswrkdBomVch8 = ucfAswrkdBomVch8;
    }

    public String getUcfAswrkdBomVch9() {
        return ucfAswrkdBomVch9;
    }

    public void setUcfAswrkdBomVch9(String ucfAswrkdBomVch9) {
        this.ucfAswrkdBomVch9 = ucfAswrkdBomVch9;
    }

    public String getUcfAswrkdBomVch10() {
        return ucfAswrkdBomVch10;
    }

    public void setUcfAswrkdBomVch10(String ucfAswrkdBomVch10) {
        this.ucfAswrkdBomVch10 = ucfAswrkdBomVch10;
    }

    public String getUcfAswrkdBomVch11() {
        return ucfAswrkdBomVch11;
    }

    public void setUcfAswrkdBomVch11(String ucfAswrkdBomVch11) {
        this.ucfAswrkdBomVch11 = ucfAswrkdBomVch11;
    }

    public String getUcfAswrkdBomVch12() {
        return ucfAswrkdBomVch12;
    }

    public void setUcfAswrkdBomVch12(String ucfAswrkdBomVch12) {
        this.ucfAswrkdBomVch12 = ucfAswrkdBomVch12;
    }

    public String getUcfAswrkdBomVch13() {
        return ucfAswrkdBomVch13;
    }

    public void setUcfAswrkdBomVch13(String ucfAswrkdBomVch13) {
        this.ucfAswrkdBomVch13 = ucfAswrkdBomVch13;
    }

    public String getUcfAswrkdBomVch14() {
        return ucfAswrkdBomVch14;
    }

    public void setUcfAswrkdBomVch14(String ucfAswrkdBomVch14) {
        this.ucfAswrkdBomVch14 = ucfAswrkdBomVch14;
    }

    public String getUcfAswrkdBomVch15() {
        return ucfAswrkdBomVch15;
    }

    public void setUcfAswrkdBomVch15(String ucfAswrkdBomVch15) {
        this.ucfAswrkdBomVch15 = ucfAswrkdBomVch15;
    }

    public BigDecimal getUcfAswrkdBomNum1() {
        return ucfAswrkdBomNum1;
    }

    public void setUcfAswrkdBomNum1(BigDecimal ucfAswrkdBomNum1) {
        this.ucfAswrkdBomNum1 = ucfAswrkdBomNum1;
    }

    public BigDecimal getUcfAswrkdBomNum2() {
        return ucfAswrkdBomNum2;
    }

    public void setUcfAswrkdBomNum2(BigDecimal ucfAswrkdBomNum2) {
        this.ucfAswrkdBomNum2 = ucfAswrkdBomNum2;
    }

    public BigDecimal getUcfAswrkdBomNum3() {
        return ucfAswrkdBomNum3;
    }

    public void setUcfAswrkdBomNum3(BigDecimal ucfAswrkdBomNum3) {
        this.ucfAswrkdBomNum3 = ucfAswrkdBomNum3;
    }

    public BigDecimal getUcfAswrkdBomNum4() {
        return ucfAswrkdBomNum4;
    }

    public void setUcfAswrkdBomNum4(BigDecimal ucfAswrkdBomNum4) {
        this.ucfAswrkdBomNum4 = ucfAswrkdBomNum4;
    }

    public BigDecimal getUcfAswrkdBomNum5() {
        return ucfAswrkdBomNum5;
    }

    public void setUcfAswrkdBomNum5(BigDecimal ucfAswrkdBomNum5) {
        this.ucfAswrkdBomNum5 = ucfAswrkdBomNum5;
    }

    public Date getUcfAswrkdBomDate1() {
        return ucfAswrkdBomDate1;
    }

    public void setUcfAswrkdBomDate1(Date ucfAswrkdBomDate1) {
        this.ucfAswrkdBomDate1 = ucfAswrkdBomDate1;
    }

    public Date getUcfAswrkdBomDate2() {
        return ucfAswrkdBomDate2;
    }

    public void setUcfAswrkdBomDate2(Date ucfAswrkdBomDate2) {
        this.ucfAswrkdBomDate2 = ucfAswrkdBomDate2;
    }

    public Date getUcfAswrkdBomDate3() {
        return ucfAswrkdBomDate3;
    }

    public void setUcfAswrkdBomDate3(Date ucfAswrkdBomDate3) {
        this.ucfAswrkdBomDate3 = ucfAswrkdBomDate3;
    }

    public Date getUcfAswrkdBomDate4() {
        return ucfAswrkdBomDate4;
    }

    public void setUcfAswrkdBomDate4(Date ucfAswrkdBomDate4) {
        this.ucfAswrkdBomDate4 = ucfAswrkdBomDate4;
    }

    public Date getUcfAswrkdBomDate5() {
        return ucfAswrkdBomDate5;
    }

    public void setUcfAswrkdBomDate5(Date ucfAswrkdBomDate5) {
        this.ucfAswrkdBomDate5 = ucfAswrkdBomDate5;
    }

    public Character getUcfAswrkdBomFlag1() {
        return ucfAswrkdBomFlag1;
    }

    public void setUcfAswrkdBomFlag1(Character ucfAswrkdBomFlag1) {
        this.ucfAswrkdBomFlag1 = ucfAswrkdBomFlag1;
    }

    public Character getUcfAswrkdBomFlag2() {
        return ucfAswrkdBomFlag2;
    }

    public void setUcfAswrkdBomFlag2(Character ucfAswrkdBomFlag2) {
        this.ucfAswrkdBomFlag2 = ucfAswrkdBomFlag2;
    }

    public Character getUcfAswrkdBomFlag3() {
        return ucfAswrkdBomFlag3;
    }

    public void setUcfAswrkdBomFlag3(Character ucfAswrkdBomFlag3) {
        this.ucfAswrkdBomFlag3 = ucfAswrkdBomFlag3;
    }

    public Character getUcfAswrkdBomFlag4() {
        return ucfAswrkdBomFlag4;
    }

    public void setUcfAswrkdBomFlag4(Character ucfAswrkdBomFlag4) {
        this.ucfAswrkdBomFlag4 = ucfAswrkdBomFlag4;
    }

    public Character getUcfAswrkdBomFlag5() {
        return ucfAswrkdBomFlag5;
    }

    public void setUcfAswrkdBomFlag5(Character ucfAswrkdBomFlag5) {
        this.ucfAswrkdBomFlag5 = ucfAswrkdBomFlag5;
    }

    /**
     * Same field as getAsWrkdBomLongVarChar1 and changeAsWrkdBomLongVarChar1.
     */
    public String getUcfAswrkdBomVch2551() {
        return ucfAswrkdBomVch2551;
    }

    public void setUcfAswrkdBomVch2551(String ucfAswrkdBomVch2551) {
        this.ucfAswrkdBomVch2551 = ucfAswrkdBomVch2551;
    }

    public String getUcfAswrkdBomVch2552() {
        return ucfAswrkdBomVch2552;
    }

    public void setUcfAswrkdBomVch2552(String ucfAswrkdBomVch2552) {
        this.ucfAswrkdBomVch2552 = ucfAswrkdBomVch2552;
    }

    public String getUcfAswrkdBomVch2553() {
        return ucfAswrkdBomVch2553;
    }

    public void setUcfAswrkdBomVch2553(String ucfAswrkdBomVch2553) {
        this.ucfAswrkdBomVch2553 = ucfAswrkdBomVch2553;
    }

    /**
     * Same field as getAsWrkdBomLongVarChar4, not LongVarChar1, despite the leading digits in the
     * name.
     */
    public String getUcfAswrkdBomVch40001() {
        return ucfAswrkdBomVch40001;
    }

    public void setUcfAswrkdBomVch40001(String ucfAswrkdBomVch40001) {
        this.ucfAswrkdBomVch40001 = ucfAswrkdBomVch40001;
    }

    public String getUcfAswrkdBomVch40002() {
        return ucfAswrkdBomVch40002;
    }

    public void setUcfAswrkdBomVch40002(String ucfAswrkdBomVch40002) {
        this.ucfAswrkdBomVch40002 = ucfAswrkdBomVch40002;
    }

    /**
     * Bean-only; no interface method reads or writes replacementAction.
     */
    public String getReplacementAction() {
        return replacementAction;
    }

    public void setReplacementAction(String replacementAction) {
        this.replacementAction = replacementAction;
    }

    public String getNewSerialNo() {
        return newSerialNo;
    }

    public void setNewSerialNo(String newSerialNo) {
        this.newSerialNo = newSerialNo;
    }


    public String getRefDoc() {
        return refDoc;
    }

    public void setRefDoc(String refDoc) {
        this.refDoc = refDoc;
    }

    /**
     * May return null as well as true or false.
     */
    public Boolean getUidItemFlag() {
        return uidItemFlag;
    }

    public void setUidItemFlag(Boolean uidItemFlag) {
        this.uidItemFlag = uidItemFlag;
    }

    public String getUidEntryName() {
        return uidEntryName;
    }

    public void setUidEntryName(String uidEntryName) {
        this.uidEntryName = uidEntryName;
    }

    /**
     * Satisfies the interface getter directly; changeUidComposite is its interface-side writer.
     */
    @Override
    public String getUidComposite() {
        return uidComposite;
    }

    public void setUidComposite(String uidComposite) {
        this.uidComposite = uidComposite;
    }

    /**
     * Bean-only and unused by any other method here.
     */
    public String getSecurityGroup() {
        return securityGroup;
    }

    public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }
    
    /**
     * Stores the caller's Date reference without a copy, so later mutation of that Date object
     * changes this record too; the other Date change methods behave the same.
     */
    @Override
    public void changeAsWrkdBomDate1(Date date1) {
        this.ucfAswrkdBomDate1 = date1;
    }

    @Override
    public void changeAsWrkdBomDate2(Date date2) {
        this.ucfAswrkdBomDate2 = date2;
    }

    @Override
    public void changeAsWrkdBomDate3(Date date3) {
        this.ucfAswrkdBomDate3 = date3;
    }

    @Override
    public void changeAsWrkdBomDate4(Date date4) {
        this.ucfAswrkdBomDate4 = date4;
    }

    @Override
    public void changeAsWrkdBomDate5(Date date5) {
        this.ucfAswrkdBomDate5 = date5;
    }
    
    /**
     * Stores the Character as given, null included; Flag2 to Flag5 follow the same pattern.
     */
    @Override
    public void changeAsWrkdBomFlag1(Character flag1) {
        this.ucfAswrkdBomFlag1 = flag1;
    }

    @Override
    public void changeAsWrkdBomFlag2(Character flag2) {
        this.ucfAswrkdBomFlag2 = flag2;
    }

    @Override
    public void changeAsWrkdBomFlag3(Character flag3) {
        this.ucfAswrkdBomFlag3 = flag3;
    }

    @Override
    public void changeAsWrkdBomFlag4(Character flag4) {
        this.ucfAswrkdBomFlag4 = flag4;
    }

    @Override
    public void changeAsWrkdBomFlag5(Character flag5) {
        this.ucfAswrkdBomFlag5 = flag5;
    }

    /**
     * Writes ucfAswrkdBomVch2551, the field behind LongVarChar1.
     */
    @Override
    public void changeAsWrkdBomLongVarChar1(String longVarChar1) {
        this.ucfAswrkdBomVch2551 = longVarChar1;
    }

    @Override
    public void changeAsWrkdBomLongVarChar2(String longVarChar2) {
        this.ucfAswrkdBomVch2552 = longVarChar2;
    }

    @Override
    public void changeAsWrkdBomLongVarChar3(String longVarChar3) {
        this.ucfAswrkdBomVch2553 = longVarChar3;
    }

    /**
     * Writes ucfAswrkdBomVch40001: interface index 4 lands on the first of the two Vch4000x
     * fields.
     */
    @Override
    public void changeAsWrkdBomLongVarChar4(String longVarChar4) {
        this.ucfAswrkdBomVch40001 = longVarChar4;
    }

    @Override
    public void changeAsWrkdBomLongVarChar5(String longVarChar5) {
        this.ucfAswrkdBomVch40002 = longVarChar5;
    }

    /**
     * Stores the BigDecimal reference as given, keeping its scale; Num2 to Num5 are identical in
     * form.
     */
    @Override
    public void changeAsWrkdBomNum1(BigDecimal number1) {
        this.ucfAswrkdBomNum1 = number1;
    }

    @Override
    public void changeAsWrkdBomNum2(BigDecimal number2) {
        this.ucfAswrkdBomNum2 = number2;
    }

    @Override
    public void changeAsWrkdBomNum3(BigDecimal number3) {
        this.ucfAswrkdBomNum3 = number3;
    }

    @Override
    public void changeAsWrkdBomNum4(BigDecimal number4) {
        this.ucfAswrkdBomNum4 = number4;
    }

    @Override
    public void changeAsWrkdBomNum5(BigDecimal number5) {
        this.ucfAswrkdBomNum5 = number5;
    }

    /**
     * Varchar methods appear in text order (1, 10 to 15, then 2 to 9), but each still writes the
     * field with its own index.
     */
    @Override
    public void changeAsWrkdBomVarchar1(String varchar1) {
        this.ucfAswrkdBomVch1 = varchar1;
    }

    @Override
    public void changeAsWrkdBomVarchar10(String varchar10) {
        this.ucfAswrkdBomVch10 = varchar10;
    }

    @Override
    public void changeAsWrkdBomVarchar11(String varchar11) {
        this.ucfAswrkdBomVch11 = varchar11;
    }

    @Override
    public void changeAsWrkdBomVarchar12(String varchar12) {
        this.ucfAswrkdBomVch12 = varchar12;
    }

    @Override
    public void changeAsWrkdBomVarchar13(String varchar13) {
        this.ucfAswrkdBomVch13 = varchar13;
    }

    @Override
    public void changeAsWrkdBomVarchar14(String varchar14) {
        this.ucfAswrkdBomVch14 = varchar14;
    }

    @Override
    public void changeAsWrkdBomVarchar15(String varchar15) {
        this.ucfAswrkdBomVch15 = varchar15;
    }

    @Override
    public void changeAsWrkdBomVarchar2(String varchar2) {
        this.ucfAswrkdBomVch2 = varchar2;
    }

    @Override
    public void changeAsWrkdBomVarchar3(String varchar3) {
        this.ucfAswrkdBomVch3 = varchar3;
    }

    @Override
    public void changeAsWrkdBomVarchar4(String varchar4) {
        this.ucfAswrkdBomVch4 = varchar4;
    }

    @Override
    public void changeAsWrkdBomVarchar5(String varchar5) {
        this.ucfAswrkdBomVch5 = varchar5;
    }

    @Override
    public void changeAsWrkdBomVarchar6(String varchar6) {
        this.ucfAswrkdBomVch6 = varchar6;
    }

    @Override
    public void changeAsWrkdBomVarchar7(String varchar7) {
        this.ucfAswrkdBomVch7 = varchar7;
    }

    @Override
    public void changeAsWrkdBomVarchar8(String varchar8) {
        this.ucfAswrkdBomVch8 = varchar8;
    }

    @Override
    public void changeAsWrkdBomVarchar9(String varchar9) {
        this.ucfAswrkdBomVch9 = varchar9;
    }

    /**
     * Writes expDate, the same field set by setExpDate and read by getExpDate and
     * getExpirationDate.
     */
    @Override
    public void changeExpirationDate(Date expDate) {
        this.expDate = expDate;
    }

    @Override
    public void changeFindNo(String findNo) {
        this.findNo = findNo;
    }

    /**
     * Calls methods on parentPart, so a null argument throws NullPointerException before either
     * field changes. Otherwise parentPartNo takes the item number and parentPartChg the revision;
     * parentItemId is not touched.
     */
    @Override
    public void changeParentPart(ItemId parentPart) {
        this.parentPartNo = parentPart.getItemNumber();
        this.parentPartChg = parentPart.getItemRevision();
    }

    @Override
    public void changePartAction(String partAction) {
        this.partAction = partAction;
    }

    /**
     * Writes partQty, shared with setPartQty and getPartQty.
     */
    @Override
    public void changePartQty(BigDecimal partQty) {
        this.partQty = partQty;
    }

    /**
     * Writes refDes, which getRefDes and getReferenceDesignator both read.
     */
    @Override
    public void changeReferenceDesignator(String refDes) {
        this.refDes = refDes;
    }

    @Override
    public void changeSpoolNo(String spoolNo) {
        this.spoolNo = spoolNo;
    }

    /**
     * Writes uidComposite, shared with setUidComposite.
     */
    @Override
    public void changeUidComposite(String uidComposite) {
        this.uidComposite = uidComposite;
    }

    /**
     * Returns the stored Date reference itself, so a caller mutating it alters this record; Date2
     * to Date5 do the same.
     */
    @Override
    public Date getAsWrkdBomDate1() {
        return this.ucfAswrkdBomDate1;
    }

    @Override
    public Date getAsWrkdBomDate2() {
        return this.ucfAswrkdBomDate2;
    }

    @Override
    public Date getAsWrkdBomDate3() {
        return this.ucfAswrkdBomDate3;
    }

    @Override
    public Date getAsWrkdBomDate4() {
        return this.ucfAswrkdBomDate4;
    }

    @Override
    public Date getAsWrkdBomDate5() {
        return this.ucfAswrkdBomDate5;
    }

    @Override
    public Character getAsWrkdBomFlag1() {
        return this.ucfAswrkdBomFlag1;
    }

    @Override
    public Character getAsWrkdBomFlag2() {
        return this.ucfAswrkdBomFlag2;
    }

    @Override
    public Character getAsWrkdBomFlag3() {
        return this.ucfAswrkdBomFlag3;
    }

    @Override
    public Character getAsWrkdBomFlag4() {
        return this.ucfAswrkdBomFlag4;
    }

    @Override
    public Character getAsWrkdBomFlag5() {
        return this.ucfAswrkdBomFlag5;
    }

    /**
     * Reads ucfAswrkdBomVch2551, matching changeAsWrkdBomLongVarChar1.
     */
    @Override
    public String getAsWrkdBomLongVarChar1() {
        return this.ucfAswrkdBomVch2551;
    }

    @Override
    public String getAsWrkdBomLongVarChar2() {
        return this.ucfAswrkdBomVch2552;
    }

    @Override
    public String getAsWrkdBomLongVarChar3() {
        return this.ucfAswrkdBomVch2553;
    }

    /**
     * Reads ucfAswrkdBomVch40001, matching changeAsWrkdBomLongVarChar4.
     */
    @Override
    public String getAsWrkdBomLongVarChar4() {
        return this.ucfAswrkdBomVch40001;
    }

    @Override
    public String getAsWrkdBomLongVarChar5() {
        return this.ucfAswrkdBomVch40002;
    }

    @Override
    public BigDecimal getAsWrkdBomNum1() {
        return this.ucfAswrkdBomNum1;
    }

    @Override
    public BigDecimal getAsWrkdBomNum2() {
        return this.ucfAswrkdBomNum2;
    }

    @Override
    public BigDecimal getAsWrkdBomNum3() {
        return this.ucfAswrkdBomNum3;
    }

    @Override
    public BigDecimal getAsWrkdBomNum4() {
        return this.ucfAswrkdBomNum4;
    }

    @Override
    public BigDecimal getAsWrkdBomNum5() {
        return this.ucfAswrkdBomNum5;
    }

    /**
     * Reads ucfAswrkdBomVch1; note the capital C here against the lowercase c in
     * changeAsWrkdBomVarchar1.
     */
    @Override
    public String getAsWrkdBomVarChar1() {
        return this.ucfAswrkdBomVch1;
    }

    @Override
    public String getAsWrkdBomVarChar10() {
        return this.ucfAswrkdBomVch10;
    }

    @Override
    public String getAsWrkdBomVarChar11() {
        return this.ucfAswrkdBomVch11;
    }

    @Override
    public String getAsWrkdBomVarChar12() {
        return this.ucfAswrkdBomVch12;
    }

    @Override
    public String getAsWrkdBomVarChar13() {
        return this.ucfAswrkdBomVch13;
    }

    @Override
    public String getAsWrkdBomVarChar14() {
        return this.ucfAswrkdBomVch14;
    }

    @Override
    public String getAsWrkdBomVarChar15() {
        return this.ucfAswrkdBomVch15;
    }

    @Override
    public String getAsWrkdBomVarChar2() {
        return this.ucfAswrkdBomVch2;
    }

    @Override
    public String getAsWrkdBomVarChar3() {
        return this.ucfAswrkdBomVch3;
    }

    @Override
    public String getAsWrkdBomVarChar4() {
        return this.ucfAswrkdBomVch4;
    }

    @Override
    public String getAsWrkdBomVarChar5() {
        return this.ucfAswrkdBomVch5;
    }

    @Override
    public String getAsWrkdBomVarChar6() {
        return this.ucfAswrkdBomVch6;
    }

    @Override
    public String getAsWrkdBomVarChar7() {
        return this.ucfAswrkdBomVch7;
    }

    @Override
    public String getAsWrkdBomVarChar8() {
        return this.ucfAswrkdBomVch8;
    }

    @Override
    public String getAsWrkdBomVarChar9() {
        return this.ucfAswrkdBomVch9;
    }

    /**
     * Builds a new ItemId on every call from partNo then partChg, so the result is a snapshot:
     * with partNo "A" and partChg "B", later setPartNo("C") leaves the earlier ItemId unchanged.
     */
    @Override
    public ItemId getComponentPart() {
        return new ItemId(partNo, partChg);
    }

    /**
     * Builds a fresh UnitImpl each call: the UnitID gets serialNo then lotNo, and the unit key
     * gets serialId then lotId. If serialNo is "S1", lotNo is null, serialId is "K1" and lotId is
     * null, the UnitID receives ("S1", null) and setUnitKey receives ("K1", null).
     */
    @Override
    public Unit getComponentUnit() {
        UnitImpl unit = new UnitImpl(new UnitID(this.serialNo, this.lotNo));
        unit.setUnitKey(this.serialId, this.lotId);
        return unit;
    }

    /**
     * Same field as getExpDate, exposed under the interface name.
     */
    @Override
    public Date getExpirationDate() {
        return this.expDate;
    }

    /**
     * Builds a new ItemId from parentPartNo then parentPartChg on each call, so it reflects the
     * latest values from either setters or changeParentPart.
     */
    @Override
    public ItemId getParentPart() {
        return new ItemId(this.parentPartNo, this.parentPartChg);
    }

    /**
     * Mirrors getComponentUnit using the parent fields: UnitID from parentSerialNo and
     * parentLotNo, unit key from parentSerialId and parentLotId.
     */
    @Override
    public Unit getParentUnit() {
        UnitImpl unit = new UnitImpl(new UnitID(this.parentSerialNo, this.parentLotNo));
        unit.setUnitKey(this.parentSerialId, this.parentLotId);
        return unit;
    }

    /**
     * Same field as getRefDes, under the interface name.
     */
    @Override
    public String getReferenceDesignator() {
        return this.refDes;
    }

    /**
     * Inverse of getComponentPart: the item number goes to partNo and the revision to partChg. A
     * null componentPart throws NullPointerException on the first call, before either field
     * changes.
     */
    @Override
    public void changeComponentPart(ItemId componentPart) {
        this.partNo = componentPart.getItemNumber();
        this.partChg = componentPart.getItemRevision();
    }

    /**
     * @return the parentPartChg
     */
    public String getParentPartChg() {
        return parentPartChg;
    }

    /**
     * @param parentPartChg the parentPartChg to set
     */
    public void setParentPartChg(String parentPartChg) {
        // Changes only the revision half; getParentPart pairs it with whatever parentPartNo
        // currently holds.
        this.parentPartChg = parentPartChg;
    }

    /**
     * A third writer of optDc1Value beside setOptDc1Value; getOptDc1Value and getOptionalDc1Value
     * both read back what it stores.
     */
    public void changeOptinalDc1Value(String optDc1Value) {
        this.optDc1Value = optDc1Value;
    }

    public void changeOptinalDc2Value(String optDc2Value) {
        this.optDc2Value = optDc2Value;
    }

    public void changeOptinalDc3Value(String optDc3Value) {
        this.optDc3Value = optDc3Value;
    }

    /**
     * Stores the Date reference without copying, like the other Date writers here.
     */
    public void changeOptinalDc4Value(Date optDc4Value) {
        this.optDc4Value = optDc4Value;
    }

    /**
     * Reads optDc1Value, the same field as getOptDc1Value.
     */
    @Override
    public String getOptionalDc1Value() {
        return this.optDc1Value;
    }

    @Override
    public String getOptionalDc2Value() {
        return this.optDc2Value;
    }

    @Override
    public String getOptionalDc3Value() {
        return this.optDc3Value;
    }

    /**
     * Returns the stored Date reference for optDc4Value, so mutating the result changes this
     * record.
     */
    @Override
    public Date getOptionalDc4Value() {
        return this.optDc4Value;
    }
}
