/*
 * Carries one hold as an API payload: the order, serial, hold, operation and step fields it is
 * tied to, its type, status, schedule and actual dates, notes, reference strings, shortage
 * quantity, audit fields and a block of generic numbered ucfHold slots. Jackson reads and writes
 * it through the getters and setters and leaves out any property that is null. The @Size limits
 * are checked only when a Bean Validation validator runs on the object, and all of them share one
 * message value. Every accessor only reads or writes its field, with no checks and no copies. The
 * nested Builder creates one instance up front and fills it through chained calls, some through
 * setters and some by writing fields directly, and build returns that same instance.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.Size;

/**
 * Jackson skips any property whose getter returns null, so a model with only holdId set is written
 * as holdId plus any non-null inherited properties. Clients must read a missing property as null.
 * Empty strings and empty lists are still written, because this rule tests only for null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "To display holds")
public class HoldModel extends BaseResponseModel {

    /**
     * Java serialization compares this value when it reads an object back. If it changes, streams
     * written under the old value fail to deserialize, so keep it fixed unless that break is
     * wanted.
     */
    private static final long serialVersionUID = 4547266065101090423L;

    @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String orderId;

    /**
     * This has the same 40-character cap as orderId. The Builder writes this field directly rather
     * than calling setSerialNo.
     */
    @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String serialNo;

    /**
     * This has the same 40-character cap. Null passes, so a hold with no holdId is not rejected
     * here.
     */
    @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String holdId;

    private String operationNo;

    /**
     * The type is Number, so any subclass can be stored. When Jackson fills it from JSON, it picks
     * the concrete class from the token, by default Integer or Long for whole numbers and Double
     * for decimals. Code that reads it should convert with intValue() or longValue() rather than
     * cast it.
     */
    private Number operKey;

    /**
     * The same Number rule holds as for operKey. For example, 3 in JSON arrives as an Integer,
     * while 3.0 arrives as a Double.
     */
    private Number stepKey;

    /**
     * At most 4000 characters: a 4000-character note passes and a 4001-character note fails
     * validation.
     */
    @Size(max = 4000, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String notes;

    /**
     * Capped at 30 characters. stopType below has the same 30-character limit, checked on its own.
     */
    @Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String holdType;

    @Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String stopType;

    /**
     * Date is mutable, and the getter returns the stored instance itself. A caller that calls
     * setTime on the returned value changes this model too. The same holds for every Date field in
     * this class.
     */
    private Date actualStartDate;

    private Date scheduledEndDate;

    /**
     * holdRef1 through holdRef5 each carry their own 255-character cap. A 300-character value in
     * any one of them fails only that field.
     */
    @Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String holdRef1;

    @Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String holdRef2;

    @Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String holdRef3;

    @Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String holdRef4;

    @Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String holdRef5;

    /**
     * Capped at 20 characters. Nothing in this class limits which status strings are allowed.
     */
    @Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String holdStatus;

    private Date scheduledStartDate;

    private Date actualEndDate;

    /**
     * BigDecimal keeps the exact decimal value and its scale. No sign or range constraint applies,
     * so zero or a negative shortage passes.
     */
    private BigDecimal qtyShort;

    /**
     * Capped at 50 characters, a wider limit than the 40-character identifier fields.
     */
    @Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String userId;

    private Date timestamp;

    /**
     * Capped at 20 characters, the same as holdStatus.
     */
    @Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String lastAction;

    /**
     * There is no length constraint, and nothing in this class generates the key or checks that it
     * is unique.
     */
    private String uniqueKey;

    private HoldReferenceMetadata holdReference;

    private List<String> holdSerial;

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
    /**
     * The numeric slots are BigDecimal, unlike operKey and stepKey. From JSON they keep the exact
     * decimal value rather than turning into Double.
     */
    private BigDecimal ucfHoldNum1;
    private BigDecimal ucfHoldNum2;
    private BigDecimal ucfHoldNum3;
    private BigDecimal ucfHoldNum4;
    private BigDecimal ucfHoldNum5;
    /**
     * The date slots share the mutability rule of the other Date fields: the stored instance is
     * returned, not a copy.
     */
    private Date ucfHoldDate1;
    private Date ucfHoldDate2;
    private Date ucfHoldDate3;
    private Date ucfHoldDate4;
    private Date ucfHoldDate5;
    /**
     * The flag slots are plain Strings with no content rule. Any string, of any length or value,
     * is stored and written unchanged.
     */
    private String ucfHoldFlag1;
    private String ucfHoldFlag2;
    private String ucfHoldFlag3;
    private String ucfHoldFlag4;
    private String ucfHoldFlag5;
    /**
     * Like the other string slots, these three and the two below have no length constraint.
     */
    private String ucfHoldVch2551;
    private String ucfHoldVch2552;
    private String ucfHoldVch2553;
    private String ucfHoldVch40001;
    private String ucfHoldVch40002;

    /**
     * @return holdStatus
     */
    public String getHoldStatus() {
        // Returns the field as stored. It is null until set, and in that case Jackson leaves the
        // property out of the output.
        return holdStatus;
    }

    /**
     * @set holdStatus
     */
    public void setHoldStatus(String holdStatus) {
        // This is a plain assignment with no trimming or length check. An over-long status is
        // accepted here and caught only if a validator later runs.
        this.holdStatus = holdStatus;
    }

    /**
     * @return scheduledStartDate
     */
    public Date getScheduledStartDate() {
        return scheduledStartDate;
    }

    /**
     * @set scheduledStartDate
     */
    public void setScheduledStartDate(Date scheduledStartDate) {
        this.scheduledStartDate = scheduledStartDate;
    }

    /**
     * @return actualEndDate
     */
    public Date getActualEndDate() {
        return actualEndDate;
    }

    /**
     * @set actualEndDate
     */
    public void setActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

    /**
     * @return qtyShort
     */
    public BigDecimal getQtyShort() {
        return qtyShort;
    }

    /**
     * @set qtyShort
     */
    public void setQtyShort(BigDecimal qtyShort) {
        this.qtyShort = qtyShort;
    }

    /**
     * @return userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @set userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return timestamp
     */
    public Date getTimestamp() {
        // Jackson derives the JSON property name timestamp from this getter's name. Renaming the
        // getter renames the property that clients see.
        return timestamp;
    }

    /**
     * @set timestamp
     */
    public void setTimestamp(Date timestamp) {
        // The caller's Date instance is stored as is. Changing it after this call also changes the
        // model.
        this.timestamp = timestamp;
    }

    /**
     * @return lastAction
     */
    public String getLastAction() {
        return lastAction;
    }

    /**
     * @set lastAction
     */
    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * @return serialNo
     */
    public String getSerialNo() {
        return serialNo;
    }

    /**
     * @set serialNo
     */
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * @return operationNo
     */
    public String getOperationNo() {
        return operationNo;
    }

    /**
     * @set operationNo
     */
    public void setOperationNo(String operationNo) {
        this.operationNo = operationNo;
    }

    /**
     * @return orderId
     */
    public String getOrderId() {
        // Renaming the getter changes the JSON property name, since the name comes from it.
        return orderId;
    }

    /**
     * @set orderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * @return ucfHoldVch2551
     */
    public String getUcfHoldVch2551() {
        // The property name comes from this getter. Jackson writes the slot as ucfHoldVch2551 and
        // reads it back through the setter below.
        return ucfHoldVch2551;
    }

    /**
     * @set ucfHoldVch2551
     */
    public void setUcfHoldVch2551(String ucfHoldVch2551) {
        this.ucfHoldVch2551 = ucfHoldVch2551;
    }

    /**
     * @return ucfHoldVch2552
     */
    public String getUcfHoldVch2552() {
        return ucfHoldVch2552;
    }

    /**
     * @set ucfHoldVch2552
     */
    public void setUcfHoldVch2552(String ucfHoldVch2552) {
        this.ucfHoldVch2552 = ucfHoldVch2552;
    }

    /**
     * @return ucfHoldVch2553
     */
    public String getUcfHoldVch2553() {
        return ucfHoldVch2553;
    }

    /**
     * @set ucfHoldVch2553
     */
    public void setUcfHoldVch2553(String ucfHoldVch2553) {
        this.ucfHoldVch2553 = ucfHoldVch2553;
    }

    /**
     * @return ucfHoldVch40001
     */
    public String getUcfHoldVch40001() {
        return ucfHoldVch40001;
    }

    /**
     * @set ucfHoldVch40001
     */
    public void setUcfHoldVch40001(String ucfHoldVch40001) {
        this.ucfHoldVch40001 = ucfHoldVch40001;
    }

    /**
     * @return ucfHoldVch40002
     */
    public String getUcfHoldVch40002() {
        return ucfHoldVch40002;
    }

    /**
     * @set ucfHoldVch40002
     */
    public void setUcfHoldVch40002(String ucfHoldVch40002) {
        this.ucfHoldVch40002 = ucfHoldVch40002;
    }

    /**
     * @return ucfHoldVch1
     */
    public String getUcfHoldVch1() {
        return ucfHoldVch1;
    }

    /**
     * @set ucfHoldVch1
     */
    public void setUcfHoldVch1(String ucfHoldVch1) {
        this.ucfHoldVch1 = ucfHoldVch1;
    }

    /**
     * @return ucfHoldVch2
     */
    public String getUcfHoldVch2() {
        return ucfHoldVch2;
    }

    /**
     * @set ucfHoldVch2
     */
    public void setUcfHoldVch2(String ucfHoldVch2) {
        this.ucfHoldVch2 = ucfHoldVch2;
    }

    /**
     * @return ucfHoldVch3
     */
    public String getUcfHoldVch3() {
        return ucfHoldVch3;
    }

    /**
     * @set ucfHoldVch3
     */
    public void setUcfHoldVch3(String ucfHoldVch3) {
        this.ucfHoldVch3 = ucfHoldVch3;
    }

    /**
     * @return ucfHoldVch4
     */
    public String getUcfHoldVch4() {
        return ucfHoldVch4;
    }

    /**
     * @set ucfHoldVch4
     */
    public void setUcfHoldVch4(String ucfHoldVch4) {
        this.ucfHoldVch4 = ucfHoldVch4;
    }

    /**
     * @return ucfHoldVch5
     */
    public String getUcfHoldVch5() {
        return ucfHoldVch5;
    }

    /**
     * @set ucfHoldVch5
     */
    public void setUcfHoldVch5(String ucfHoldVch5) {
        this.ucfHoldVch5 = ucfHoldVch5;
    }

    /**
     * @return ucfHoldVch6
     */
    public String getUcfHoldVch6() {
        return ucfHoldVch6;
    }

    /**
     * @set ucfHoldVch6
     */
    public void setUcfHoldVch6(String ucfHoldVch6) {
        this.ucfHoldVch6 = ucfHoldVch6;
    }

    /**
     * @return ucfHoldVch7
     */
    public String getUcfHoldVch7() {
        return ucfHoldVch7;
    }

    /**
     * @set ucfHoldVch7
     */
    public void setUcfHoldVch7(String ucfHoldVch7) {
        this.ucfHoldVch7 = ucfHoldVch7;
    }

    /**
     * @return ucfHoldVch8
     */
    public String getUcfHoldVch8() {
        return ucfHoldVch8;
    }

    /**
     * @set ucfHoldVch8
     */
    public void setUcfHoldVch8(String ucfHoldVch8) {
        this.ucfHoldVch8 = ucfHoldVch8;
    }

    /**
     * @return ucfHoldVch9
     */
    public String getUcfHoldVch9() {
        return ucfHoldVch9;
    }

    /**
     * @set ucfHoldVch9
     */
    public void setUcfHoldVch9(String ucfHoldVch9) {
        this.ucfHoldVch9 = ucfHoldVch9;
    }

    /**
     * @return ucfHoldVch10
     */
    public String getUcfHoldVch10() {
        return ucfHoldVch10;
    }

    /**
     * @set ucfHoldVch10
     */
    public void setUcfHoldVch10(String ucfHoldVch10) {
        this.ucfHoldVch10 = ucfHoldVch10;
    }

    /**
     * @return ucfHoldVch11
     */
    public String getUcfHoldVch11() {
        return ucfHoldVch11;
    }

    /**
     * @set ucfHoldVch11
     */
    public void setUcfHoldVch11(String ucfHoldVch11) {
        this.ucfHoldVch11 = ucfHoldVch11;
    }

    /**
     * @return ucfHoldVch12
     */
    public String getUcfHoldVch12() {
        return ucfHoldVch12;
    }

    /**
     * @set ucfHoldVch12
     */
    public void setUcfHoldVch12(String ucfHoldVch12) {
        this.ucfHoldVch12 = ucfHoldVch12;
    }

    /**
     * @return ucfHoldVch13
     */
    public String getUcfHoldVch13() {
        return ucfHoldVch13;
    }

    /**
     * @set ucfHoldVch13
     */
    public void setUcfHoldVch13(String ucfHoldVch13) {
        this.ucfHoldVch13 = ucfHoldVch13;
    }

    /**
     * @return ucfHoldVch14
     */
    public String getUcfHoldVch14() {
        return ucfHoldVch14;
    }

    /**
     * @set ucfHoldVch14
     */
    public void setUcfHoldVch14(String ucfHoldVch14) {
        this.ucfHoldVch14 = ucfHoldVch14;
    }

    /**
     * @return ucfHoldVch15
     */
    public String getUcfHoldVch15() {
        return ucfHoldVch15;
    }

    /**
     * @set ucfHoldVch15
     */
    public void setUcfHoldVch15(String ucfHoldVch15) {
        this.ucfHoldVch15 = ucfHoldVch15;
    }

    /**
     * @return ucfHoldNum1
     */
    public BigDecimal getUcfHoldNum1() {
        return ucfHoldNum1;
    }

    /**
     * @set ucfHoldNum1
     */
    public void setUcfHoldNum1(BigDecimal ucfHoldNum1) {
        this.ucfHoldNum1 = ucfHoldNum1;
    }

    /**
     * @return ucfHoldNum2
     */
    public BigDecimal getUcfHoldNum2() {
        return ucfHoldNum2;
    }

    /**
     * @set ucfHoldNum2
     */
    public void setUcfHoldNum2(BigDecimal ucfHoldNum2) {
        this.ucfHoldNum2 = ucfHoldNum2;
    }

    /**
     * @return ucfHoldNum3
     */
    public BigDecimal getUcfHoldNum3() {
        return ucfHoldNum3;
    }

    /**
     * @set ucfHoldNum3
     */
    public void setUcfHoldNum3(BigDecimal ucfHoldNum3) {
        this.ucfHoldNum3 = ucfHoldNum3;
    }

    /**
     * @return ucfHoldNum4
     */
    public BigDecimal getUcfHoldNum4() {
        return ucfHoldNum4;
    }

    /**
     * @set ucfHoldNum4
     */
    public void setUcfHoldNum4(BigDecimal ucfHoldNum4) {
        this.ucfHoldNum4 = ucfHoldNum4;
    }

    /**
     * @return ucfHoldNum5
     */
    public BigDecimal getUcfHoldNum5() {
        return ucfHoldNum5;
    }

    /**
     * @set ucfHoldNum5
     */
    public void setUcfHoldNum5(BigDecimal ucfHoldNum5) {
        this.ucfHoldNum5 = ucfHoldNum5;
    }

    /**
     * @return ucfHoldDate1
     */
    public Date getUcfHoldDate1() {
        return ucfHoldDate1;
    }

    /**
     * @set ucfHoldDate1
     */
    public void setUcfHoldDate1(Date ucfHoldDate1) {
        this.ucfHoldDate1 = ucfHoldDate1;
    }

    /**
     * @return ucfHoldDate2
     */
    public Date getUcfHoldDate2() {
        return ucfHoldDate2;
    }

    /**
     * @set ucfHoldDate2
     */
    public void setUcfHoldDate2(Date ucfHoldDate2) {
        this.ucfHoldDate2 = ucfHoldDate2;
    }

    /**
     * @return ucfHoldDate3
     */
    public Date getUcfHoldDate3() {
        return ucfHoldDate3;
    }

    /**
     * @set ucfHoldDate3
     */
    public void setUcfHoldDate3(Date ucfHoldDate3) {
        this.ucfHoldDate3 = ucfHoldDate3;
    }

    /**
     * @return ucfHoldDate4
     */
    public Date getUcfHoldDate4() {
        return ucfHoldDate4;
    }

    /**
     * @set ucfHoldDate4
     */
    public void setUcfHoldDate4(Date ucfHoldDate4) {
        this.ucfHoldDate4 = ucfHoldDate4;
    }

    /**
     * @return ucfHoldDate5
     */
    public Date getUcfHoldDate5() {
        return ucfHoldDate5;
    }

    /**
     * @set ucfHoldDate5
     */
    public void setUcfHoldDate5(Date ucfHoldDate5) {
        this.ucfHoldDate5 = ucfHoldDate5;
    }

    /**
     * @return ucfHoldFlag1
     */
    public String getUcfHoldFlag1() {
        return ucfHoldFlag1;
    }

    /**
     * @set ucfHoldFlag1
     */
    public void setUcfHoldFlag1(String ucfHoldFlag1) {
        this.ucfHoldFlag1 = ucfHoldFlag1;
    }

    /**
     * @return ucfHoldFlag2
     */
    public String getUcfHoldFlag2() {
        return ucfHoldFlag2;
    }

    /**
     * @set ucfHoldFlag2
     */
    public void setUcfHoldFlag2(String ucfHoldFlag2) {
        this.ucfHoldFlag2 = ucfHoldFlag2;
    }

    /**
     * @return ucfHoldFlag3
     */
    public String getUcfHoldFlag3() {
        return ucfHoldFlag3;
    }

    /**
     * @set ucfHoldFlag3
     */
    public void setUcfHoldFlag3(String ucfHoldFlag3) {
        this.ucfHoldFlag3 = ucfHoldFlag3;
    }

    /**
     * @return ucfHoldFlag4
     */
    public String getUcfHoldFlag4() {
        return ucfHoldFlag4;
    }

    /**
     * @set ucfHoldFlag4
     */
    public void setUcfHoldFlag4(String ucfHoldFlag4) {
        this.ucfHoldFlag4 = ucfHoldFlag4;
    }

    /**
     * @return ucfHoldFlag5
     */
    public String getUcfHoldFlag5() {
        return ucfHoldFlag5;
    }

    /**
     * @set ucfHoldFlag5
     */
    public void setUcfHoldFlag5(String ucfHoldFlag5) {
        this.ucfHoldFlag5 = ucfHoldFlag5;
    }

    /**
     * @return holdId
     */
    public String getHoldId() {
        return holdId;
    }

    /**
     * @set holdId
     */
    public void setHoldId(String holdId) {
        this.holdId = holdId;
    }

    /**
     * @return operKey
     */
    public Number getOperKey() {
        // The Number is returned exactly as stored. A Builder call with Integer 7 gives back an
        // Integer, while JSON 7.5 read by Jackson gives back a Double.
        return operKey;
    }

    /**
     * @set operKey
     */
    public void setOperKey(Number operKey) {
        this.operKey = operKey;
    }

    /**
     * @return stepKey
     */
    public Number getStepKey() {
        return stepKey;
    }

    /**
     * @set stepKey
     */
    public void setStepKey(Number stepKey) {
        this.stepKey = stepKey;
    }

    /**
     * @return notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * @set notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return holdType
     */
    public String getHoldType() {
        return holdType;
    }

    /**
     * @set holdType
     */
    public void setHoldType(String holdType) {
        this.holdType = holdType;
    }

    /**
     * @return stopType
     */
    public String getStopType() {
        return stopType;
    }

    /**
     * @set stopType
     */
    public void setStopType(String stopType) {
        this.stopType = stopType;
    }

    /**
     * @return actualStartDate
     */
    public Date getActualStartDate() {
        return actualStartDate;
    }

    /**
     * @set actualStartDate
     */
    public void setActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    /**
     * @return scheduledEndDate
     */
    public Date getScheduledEndDate() {
        return scheduledEndDate;
    }

    /**
     * @set scheduledEndDate
     */
    public void setScheduledEndDate(Date scheduledEndDate) {
        this.scheduledEndDate = scheduledEndDate;
    }

    /**
     * @return holdRef1
     */
    public String getHoldRef1() {
        return holdRef1;
    }

    /**
     * @set holdRef1
     */
    public void setHoldRef1(String holdRef1) {
        this.holdRef1 = holdRef1;
    }

    /**
     * @return holdRef2
     */
    public String getHoldRef2() {
        return holdRef2;
    }

    /**
     * @set holdRef2
     */
    public void setHoldRef2(String holdRef2) {
        this.holdRef2 = holdRef2;
    }

    /**
     * @return holdRef3
     */
    public String getHoldRef3() {
        return holdRef3;
    }

    /**
     * @set holdRef3
     */
    public void setHoldRef3(String holdRef3) {
        this.holdRef3 = holdRef3;
    }

    /**
     * @return holdRef4
     */
    public String getHoldRef4() {
        return holdRef4;
    }

    /**
     * @set holdRef4
     */
    public void setHoldRef4(String holdRef4) {
        this.holdRef4 = holdRef4;
    }

    /**
     * @return holdRef5
     */
    public String getHoldRef5() {
        return holdRef5;
    }

    /**
     * @set holdRef5
     */
    public void setHoldRef5(String holdRef5) {
        this.holdRef5 = holdRef5;
    }

    /**
     * @return uniqueKey
     */
    public String getUniqueKey() {
        return uniqueKey;
    }

    /**
     * @set uniqueKey
     */
    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    /**
     * @return holdReference
     */
    public HoldReferenceMetadata getHoldReference() {
        // The stored nested object is returned, not a copy. Changes to it are seen by this model.
        return holdReference;
    }

    /**
     * @set holdReference
     */
    public void setHoldReference(HoldReferenceMetadata holdReference) {
        this.holdReference = holdReference;
    }

    /**
     * @return holdSerial
     */
    public List<String> getHoldSerial() {
        // This returns the live list, so a caller that adds or removes entries changes this
        // model's serials directly.
        return holdSerial;
    }

    /**
     * @set holdSerial
     */
    public void setHoldSerial(List<String> holdSerial) {
        // The caller's list reference is kept. Later changes the caller makes to that list show up
        // in this model and in its JSON.
        this.holdSerial = holdSerial;
    }

    public static class Builder {
        /**
         * One instance exists per Builder. Every builder method writes into it, and build hands it
         * out.
         */
        private HoldModel holdModel;

        public Builder() {
            // The model is made here and not in build, which is why each chained call can write
            // into it straight away.
            holdModel = new HoldModel();
        }

        /**
         * This sets the field through the model's setter. For the same field, it has the same
         * effect as calling the setter on the built object.
         */
        public Builder orderId(String orderId) {
            holdModel.setOrderId(orderId);
            return this;
        }

        public Builder holdId(String holdId) {
            holdModel.setHoldId(holdId);
            return this;
        }

        public Builder operKey(Number operKey) {
            holdModel.setOperKey(operKey);
            return this;
        }

        public Builder operationNo(String operationNo) {
            holdModel.setOperationNo(operationNo);
            return this;
        }

        public Builder stepKey(Number stepKey) {
            holdModel.setStepKey(stepKey);
            return this;
        }

        public Builder notes(String notes) {
            holdModel.setNotes(notes);
            return this;
        }

        public Builder holdType(String holdType) {
            holdModel.setHoldType(holdType);
            return this;
        }

        public Builder stopType(String stopType) {
            holdModel.setStopType(stopType);
            return this;
        }

        public Builder actualStartDate(Date actualStartDate) {
            holdModel.setActualStartDate(actualStartDate);
            return this;
        }

        public Builder scheduledEndDate(Date scheduledEndDate) {
            holdModel.setScheduledEndDate(scheduledEndDate);
            return this;
        }

        public Builder holdRef1(String holdRef1) {
            holdModel.setHoldRef1(holdRef1);
            return this;
        }

        public Builder holdRef2(String holdRef2) {
            holdModel.setHoldRef2(holdRef2);
            return this;
        }

        public Builder holdRef3(String holdRef3) {
            holdModel.setHoldRef3(holdRef3);
            return this;
        }

        public Builder holdRef4(String holdRef4) {
            holdModel.setHoldRef4(holdRef4);
            return this;
        }

        public Builder holdRef5(String holdRef5) {
            holdModel.setHoldRef5(holdRef5);
            return this;
        }

        public Builder uniqueKey(String uniqueKey) {
            holdModel.setUniqueKey(uniqueKey);
            return this;
        }

        /**
         * The nested object is stored by reference, so later changes the caller makes to it are
         * seen by the built model.
         */
        public Builder holdReference(HoldReferenceMetadata holdReference) {
            holdModel.setHoldReference(holdReference);
            return this;
        }

        /**
         * The list is stored by reference, not copied. Passing an empty list gives [] in the JSON,
         * while passing null leaves the property out.
         */
        public Builder holdSerial(List<String> holdSerial) {
            holdModel.setHoldSerial(holdSerial);
            return this;
        }

        public Builder holdStatus(String holdStatus) {
            holdModel.setHoldStatus(holdStatus);
            return this;
        }

        public Builder scheduledStartDate(Date scheduledStartDate) {
            holdModel.setScheduledStartDate(scheduledStartDate);
            return this;
        }

        public Builder actualEndDate(Date actualEndDate) {
            holdModel.setActualEndDate(actualEndDate);
            return this;
        }

        /**
         * Any scale is kept. For example, passing new BigDecimal("2.50") stores 2.50, not 2.5.
         */
        public Builder qtyShort(BigDecimal qtyShort) {
            holdModel.setQtyShort(qtyShort);
            return this;
        }

        public Builder userId(String userId) {
            holdModel.setUserId(userId);
            return this;
        }

        public Builder timestamp(Date timestamp) {
            holdModel.setTimestamp(timestamp);
            return this;
        }

        public Builder lastAction(String lastAction) {
            holdModel.setLastAction(lastAction);
            return this;
        }

        /**
         * From here on, the builder writes fields directly rather than calling setters. Because
         * the setters only assign, the result is the same today. Any logic added later to a
         * setter, such as setUcfHoldVch1, would not run for values set through these builder
         * methods.
         */
        public Builder ucfHoldVch1(String ucfHoldVch1) {
            holdModel.ucfHoldVch1 = ucfHoldVch1;
            return this;
        }

        public Builder ucfHoldVch2(String ucfHoldVch2) {
            holdModel.ucfHoldVch2 = ucfHoldVch2;
            return this;
        }

        public Builder ucfHoldVch3(String ucfHoldVch3) {
            holdModel.ucfHoldVch3 = ucfHoldVch3;
            return this;
        }

        public Builder ucfHoldVch4(String ucfHoldVch4) {
            holdModel.ucfHoldVch4 = ucfHoldVch4;
            return this;
        }

        public Builder ucfHoldVch5(String ucfHoldVch5) {
            holdModel.ucfHoldVch5 = ucfHoldVch5;
            return this;
        }

        public Builder ucfHoldVch6(String ucfHoldVch6) {
            holdModel.ucfHoldVch6 = ucfHoldVch6;
            return this;
        }

        public Builder ucfHoldVch7(String ucfHoldVch7) {
            holdModel.ucfHoldVch7 = ucfHoldVch7;
            return this;
        }

        public Builder ucfHoldVch8(String ucfHoldVch8) {
            holdModel.ucfHoldVch8 = ucfHoldVch8;
            return this;
        }

        public Builder ucfHoldVch9(String ucfHoldVch9) {
            holdModel.ucfHoldVch9 = ucfHoldVch9;
            return this;
        }

        public Builder ucfHoldVch10(String ucfHoldVch10) {
            holdModel.ucfHoldVch10 = ucfHoldVch10;
            return this;
        }

        public Builder ucfHoldVch11(String ucfHoldVch11) {
            holdModel.ucfHoldVch11 = ucfHoldVch11;
            return this;
        }

        public Builder ucfHoldVch12(String ucfHoldVch12) {
            holdModel.ucfHoldVch12 = ucfHoldVch12;
            return this;
        }

        public Builder ucfHoldVch13(String ucfHoldVch13) {
            holdModel.ucfHoldVch13 = ucfHoldVch13;
            return this;
        }

        public Builder ucfHoldVch14(String ucfHoldVch14) {
            holdModel.ucfHoldVch14 = ucfHoldVch14;
            return this;
        }

        public Builder ucfHoldVch15(String ucfHoldVch15) {
            holdModel.ucfHoldVch15 = ucfHoldVch15;
            return this;
        }

        /**
         * The numeric slot is stored as given, with no rounding and no range check.
         */
        public Builder ucfHoldNum1(BigDecimal ucfHoldNum1) {
            holdModel.ucfHoldNum1 = ucfHoldNum1;
            return this;
        }

        public Builder ucfHoldNum2(BigDecimal ucfHoldNum2) {
            holdModel.ucfHoldNum2 = ucfHoldNum2;
            return this;
        }

        public Builder ucfHoldNum3(BigDecimal ucfHoldNum3) {
            holdModel.ucfHoldNum3 = ucfHoldNum3;
            return this;
        }

        public Builder ucfHoldNum4(BigDecimal ucfHoldNum4) {
            holdModel.ucfHoldNum4 = ucfHoldNum4;
            return this;
        }

        public Builder ucfHoldNum5(BigDecimal ucfHoldNum5) {
            holdModel.ucfHoldNum5 = ucfHoldNum5;
            return this;
        }

        /**
         * The caller's Date instance is kept. Changing it afterward alters the built model.
         */
        public Builder ucfHoldDate1(Date ucfHoldDate1) {
            holdModel.ucfHoldDate1 = ucfHoldDate1;
            return this;
        }

        public Builder ucfHoldDate2(Date ucfHoldDate2) {
            holdModel.ucfHoldDate2 = ucfHoldDate2;
            return this;
        }

        public Builder ucfHoldDate3(Date ucfHoldDate3) {
            holdModel.ucfHoldDate3 = ucfHoldDate3;
            return this;
        }

        public Builder ucfHoldDate4(Date ucfHoldDate4) {
            holdModel.ucfHoldDate4 = ucfHoldDate4;
            return this;
        }

        public Builder ucfHoldDate5(Date ucfHoldDate5) {
            holdModel.ucfHoldDate5 = ucfHoldDate5;
            return this;
        }

        /**
         * Any string is accepted, with no restriction on length or content.
         */
        public Builder ucfHoldFlag1(String ucfHoldFlag1) {
            holdModel.ucfHoldFlag1 = ucfHoldFlag1;
            return this;
        }

        public Builder ucfHoldFlag2(String ucfHoldFlag2) {
            holdModel.ucfHoldFlag2 = ucfHoldFlag2;
            return this;
        }

        public Builder ucfHoldFlag3(String ucfHoldFlag3) {
            holdModel.ucfHoldFlag3 = ucfHoldFlag3;
            return this;
        }

        public Builder ucfHoldFlag4(String ucfHoldFlag4) {
            holdModel.ucfHoldFlag4 = ucfHoldFlag4;
            return this;
        }

        public Builder ucfHoldFlag5(String ucfHoldFlag5) {
            holdModel.ucfHoldFlag5 = ucfHoldFlag5;
            return this;
        }

        /**
         * This writes the field directly, like the other ucfHold builder methods. No length check
         * happens here.
         */
        public Builder ucfHoldVch2551(String ucfHoldVch2551) {
            holdModel.ucfHoldVch2551 = ucfHoldVch2551;
            return this;
        }

        public Builder ucfHoldVch2552(String ucfHoldVch2552) {
            holdModel.ucfHoldVch2552 = ucfHoldVch2552;
            return this;
        }

        public Builder ucfHoldVch2553(String ucfHoldVch2553) {
            holdModel.ucfHoldVch2553 = ucfHoldVch2553;
            return this;
        }

        public Builder ucfHoldVch40001(String ucfHoldVch40001) {
            holdModel.ucfHoldVch40001 = ucfHoldVch40001;
            return this;
        }

        public Builder ucfHoldVch40002(String ucfHoldVch40002) {
            holdModel.ucfHoldVch40002 = ucfHoldVch40002;
            return this;
        }

        /**
         * Unlike most non-slot builder methods, this one writes serialNo directly and does not go
         * through setSerialNo. The 40-character cap is still not checked at this point.
         */
        public Builder serialNo(String serialNo) {
            holdModel.serialNo = serialNo;
            return this;
        }

        /**
         * @return HoldModel
         */
        public HoldModel build() {
            // The builder's own instance is returned, not a copy. Calling build twice returns the
            // same object, and any builder call after build changes a model that is already handed
            // out. Use a new Builder for each model.
            return holdModel;
        }
    }

}
