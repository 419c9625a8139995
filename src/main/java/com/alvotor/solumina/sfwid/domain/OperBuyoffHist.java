/*
 * Holds one flat, mutable row of buyoff history values in private fields, each with a public
 * getter and setter, and has no logic beyond storing and returning references. A caller can build
 * an instance empty, with five values through the short constructor, or with twenty-three through
 * the long one, and then fill any other fields through setters. Fields that are never set stay
 * null. Nothing is checked, copied or derived. Because no equals or hashCode is declared, two
 * instances compare by identity only, even when every field matches. All the field types used
 * (String, BigDecimal, Date, Boolean, Character) are serializable, so an instance can be written
 * whole with standard Java serialization.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OperBuyoffHist implements Serializable {

    /**
     * Along with crossOrderFlag, histId, histUserid, histTimeStamp and histAction are the only
     * fields the short constructor sets. An instance built that way carries these five values and
     * leaves every other field null.
     */
    private BigDecimal histId;
    private String histUserid;
    private Date histTimeStamp;
    private String histAction;
    /**
     * These four fields have the same names and types as the fields of OperBuyoffId, but this
     * class holds them separately rather than as an OperBuyoffId. Nothing here keeps them
     * consistent with each other.
     */
    private String orderId;
    private BigDecimal operKey;
    private BigDecimal stepKey;
    private String buyoffId;
    /**
     * updtUserid, timeStamp and lastAction form a set of their own beside histUserid,
     * histTimeStamp and histAction. No code here copies one set into the other, so a caller must
     * fill each set separately.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String operNo;
    private String stepNo;
    private String buyoffType;
    private String buyoffCert;
    private String altId;
    private BigDecimal altCount;
    private String histAltId;
    private String blockId;
    /**
     * crossOrderFlag, optionalFlag and suspectFlag are boxed Boolean, so each can be null as well
     * as true or false. A caller that unboxes one into a boolean, for example with if
     * (hist.getSuspectFlag()), gets a NullPointerException when the field is null.
     */
    private Boolean crossOrderFlag;
    private String refId;
    private Boolean optionalFlag;
    private Boolean suspectFlag;
    /**
     * Neither constructor sets the ucfOperBuyoff fields, from here down to ucfOperBuyoffVch40002.
     * They can be reached only through their setters and stay null until a setter is called.
     */
    private String ucfOperBuyoffVch1;
    private String ucfOperBuyoffVch2;
    private String ucfOperBuyoffVch3;
    private String ucfOperBuyoffVch4;
    private String ucfOperBuyoffVch5;
    private String ucfOperBuyoffVch6;
    private String ucfOperBuyoffVch7;
    private String ucfOperBuyoffVch8;
    private String ucfOperBuyoffVch9;
    private String ucfOperBuyoffVch10;
    private String ucfOperBuyoffVch11;
    private String ucfOperBuyoffVch12;
    private String ucfOperBuyoffVch13;
    private String ucfOperBuyoffVch14;
    private String ucfOperBuyoffVch15;
    private BigDecimal ucfOperBuyoffNum1;
    private BigDecimal ucfOperBuyoffNum2;
    private BigDecimal ucfOperBuyoffNum3;
    private BigDecimal ucfOperBuyoffNum4;
    private BigDecimal ucfOperBuyoffNum5;
    private Date ucfOperBuyoffDate1;
    private Date ucfOperBuyoffDate2;
    private Date ucfOperBuyoffDate3;
    private Date ucfOperBuyoffDate4;
    private Date ucfOperBuyoffDate5;
    /**
     * The five ucfOperBuyoffFlag fields are Character rather than Boolean, so each holds any
     * single char or null, and nothing here limits which characters are stored.
     */
    private Character ucfOperBuyoffFlag1;
    private Character ucfOperBuyoffFlag2;
    private Character ucfOperBuyoffFlag3;
    private Character ucfOperBuyoffFlag4;
    private Character ucfOperBuyoffFlag5;
    private String ucfOperBuyoffVch2551;
    private String ucfOperBuyoffVch2552;
    private String ucfOperBuyoffVch2553;
    private String ucfOperBuyoffVch40001;
    private String ucfOperBuyoffVch40002;
    /**
     * Neither constructor sets slideEmbeddedRefId, slideId, buyoffTitle or displayLineNo either,
     * so they are filled only through their setters.
     */
    private String slideEmbeddedRefId;
    private String slideId;
    private String buyoffTitle;
    /**
     * Being a BigDecimal, displayLineNo can carry a fractional part or any scale, and nothing here
     * checks that it is whole, positive or unique.
     */
    private BigDecimal displayLineNo;

    /**
     * The no-argument form leaves every field null, which lets code create an instance first and
     * fill it field by field through setters.
     */
    public OperBuyoffHist() {
    }

    /**
     * Sets only the four hist fields and crossOrderFlag. orderId, operKey, stepKey, buyoffId and
     * all remaining fields stay null until setters supply them.
     */
    public OperBuyoffHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, Boolean crossOrderFlag) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.crossOrderFlag = crossOrderFlag;
    }

    /**
     * Takes twenty-three values in field declaration order, from histId through suspectFlag, and
     * assigns each one unchanged. Arguments of the same type sit next to each other, for example
     * operKey and stepKey, or operNo and stepNo. A call that swaps them still compiles but stores
     * the values in the wrong fields.
     */
    public OperBuyoffHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String orderId, BigDecimal operKey, BigDecimal stepKey, String buyoffId, String updtUserid, Date timeStamp, String lastAction, String operNo, String stepNo, String buyoffType, String buyoffCert, String altId, BigDecimal altCount, String histAltId, String blockId, Boolean crossOrderFlag, String refId, Boolean optionalFlag, Boolean suspectFlag) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.orderId = orderId;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.buyoffId = buyoffId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.operNo = operNo;
        this.stepNo = stepNo;
        this.buyoffType = buyoffType;
        this.buyoffCert = buyoffCert;
        this.altId = altId;
        this.altCount = altCount;
        this.histAltId = histAltId;
        this.blockId = blockId;
        this.crossOrderFlag = crossOrderFlag;
        this.refId = refId;
        this.optionalFlag = optionalFlag;
        this.suspectFlag = suspectFlag;
    }

    public BigDecimal getHistId() {
        return this.histId;
    }

    public void setHistId(BigDecimal histId) {
        this.histId = histId;
    }

    public String getHistUserid() {
        return this.histUserid;
    }

    public void setHistUserid(String histUserid) {
        this.histUserid = histUserid;
    }

    /**
     * Returns the stored Date itself, not a copy. A caller that changes it, for example with
     * setTime, changes this object's value too, and the same holds for every Date field in this
     * class.
     */
    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }

    /**
     * Stores the given Date reference as it is, so any later change the caller makes to that Date
     * object shows up here.
     */
    public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction() {
        return this.histAction;
    }

    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * operKey and stepKey are BigDecimal. Comparing them with equals treats 1 and 1.0 as different
     * because scale counts, while compareTo treats them as equal.
     */
    public BigDecimal getOperKey() {
        return this.operKey;
    }

    public void setOperKey(BigDecimal operKey) {
        this.operKey = operKey;
    }

    public BigDecimal getStepKey() {
        return this.stepKey;
    }

    public void setStepKey(BigDecimal stepKey) {
        this.stepKey = stepKey;
    }

    public String getBuyoffId() {
        return this.buyoffId;
    }

    public void setBuyoffId(String buyoffId) {
        this.buyoffId = buyoffId;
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

    public String getStepNo() {
        return this.stepNo;
    }

    public void setStepNo(String stepNo) {
        this.stepNo = stepNo;
    }

    public String getBuyoffType() {
        return this.buyoffType;
    }

    public void setBuyoffType(String buyoffType) {
        this.buyoffType = buyoffType;
    }

    public String getBuyoffCert() {
        return this.buyoffCert;
    }

    public void setBuyoffCert(String buyoffCert) {
        this.buyoffCert = buyoffCert;
    }

    public String getAltId() {
        return this.altId;
    }

    public void setAltId(String altId) {
        this.altId = altId;
    }

    /**
     * Returns null when altCount was never set, so a caller doing arithmetic on the result must
     * check for null first.
     */
    public BigDecimal getAltCount() {
        return this.altCount;
    }

    public void setAltCount(BigDecimal altCount) {
        this.altCount = altCount;
    }

    public String getHistAltId() {
        return this.histAltId;
    }

    public void setHistAltId(String histAltId) {
        this.histAltId = histAltId;
    }

    public String getBlockId() {
        return this.blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    /**
     * The getter uses the get prefix rather than is because the field is the Boolean wrapper;
     * JavaBeans introspection accepts the is prefix only for primitive boolean.
     */
    public Boolean getCrossOrderFlag() {
        return this.crossOrderFlag;
    }

    public void setCrossOrderFlag(Boolean crossOrderFlag) {
        this.crossOrderFlag = crossOrderFlag;
    }

    public String getRefId() {
        return this.refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public Boolean getOptionalFlag() {
        return this.optionalFlag;
    }

    public void setOptionalFlag(Boolean optionalFlag) {
        this.optionalFlag = optionalFlag;
    }

    public Boolean getSuspectFlag() {
        return this.suspectFlag;
    }

    public void setSuspectFlag(Boolean suspectFlag) {
        this.suspectFlag = suspectFlag;
    }

    /**
     * From here on, each ucfOperBuyoff getter and setter passes its value through unchanged, with
     * no trimming, length check or null handling. Any limit on these values has to be enforced by
     * the caller.
     */
    public String getUcfOperBuyoffVch1() {
        return this.ucfOperBuyoffVch1;
    }

    public void setUcfOperBuyoffVch1(String ucfOperBuyoffVch1) {
        this.ucfOperBuyoffVch1 = ucfOperBuyoffVch1;
    }

    public String getUcfOperBuyoffVch2() {
        return this.ucfOperBuyoffVch2;
    }

    public void setUcfOperBuyoffVch2(String ucfOperBuyoffVch2) {
        this.ucfOperBuyoffVch2 = ucfOperBuyoffVch2;
    }

    public String getUcfOperBuyoffVch3() {
        return this.ucfOperBuyoffVch3;
    }

    public void setUcfOperBuyoffVch3(String ucfOperBuyoffVch3) {
        this.ucfOperBuyoffVch3 = ucfOperBuyoffVch3;
    }

    public String getUcfOperBuyoffVch4() {
        return this.ucfOperBuyoffVch4;
    }

    public void setUcfOperBuyoffVch4(String ucfOperBuyoffVch4) {
        this.ucfOperBuyoffVch4 = ucfOperBuyoffVch4;
    }

    public String getUcfOperBuyoffVch5() {
        return this.ucfOperBuyoffVch5;
    }

    public void setUcfOperBuyoffVch5(String ucfOperBuyoffVch5) {
        this.ucfOperBuyoffVch5 = ucfOperBuyoffVch5;
    }

    public String getUcfOperBuyoffVch6() {
        return this.ucfOperBuyoffVch6;
    }

    public void setUcfOperBuyoffVch6(String ucfOperBuyoffVch6) {
        this.ucfOperBuyoffVch6 = ucfOperBuyoffVch6;
    }

    public String getUcfOperBuyoffVch7() {
        return this.ucfOperBuyoffVch7;
    }

    public void setUcfOperBuyoffVch7(String ucfOperBuyoffVch7) {
        this.ucfOperBuyoffVch7 = ucfOperBuyoffVch7;
    }

    public String getUcfOperBuyoffVch8() {
        return this.ucfOperBuyoffVch8;
    }

    public void setUcfOperBuyoffVch8(String ucfOperBuyoffVch8) {
        this.ucfOperBuyoffVch8 = ucfOperBuyoffVch8;
    }

    public String getUcfOperBuyoffVch9() {
        return this.ucfOperBuyoffVch9;
    }

    public void setUcfOperBuyoffVch9(String ucfOperBuyoffVch9) {
        this.ucfOperBuyoffVch9 = ucfOperBuyoffVch9;
    }

    public String getUcfOperBuyoffVch10() {
        return this.ucfOperBuyoffVch10;
    }

    public void setUcfOperBuyoffVch10(String ucfOperBuyoffVch10) {
        this.ucfOperBuyoffVch10 = ucfOperBuyoffVch10;
    }

    public String getUcfOperBuyoffVch11() {
        return this.ucfOperBuyoffVch11;
    }

    public void setUcfOperBuyoffVch11(String ucfOperBuyoffVch11) {
        this.ucfOperBuyoffVch11 = ucfOperBuyoffVch11;
    }

    public String getUcfOperBuyoffVch12() {
        return this.ucfOperBuyoffVch12;
    }

    public void setUcfOperBuyoffVch12(String ucfOperBuyoffVch12) {
        this.ucfOperBuyoffVch12 = ucfOperBuyoffVch12;
    }

    public String getUcfOperBuyoffVch13() {
        return this.ucfOperBuyoffVch13;
    }

    public void setUcfOperBuyoffVch13(String ucfOperBuyoffVch13) {
        this.ucfOperBuyoffVch13 = ucfOperBuyoffVch13;
    }

    public String getUcfOperBuyoffVch14() {
        return this.ucfOperBuyoffVch14;
    }

    public void setUcfOperBuyoffVch14(String ucfOperBuyoffVch14) {
        this.ucfOperBuyoffVch14 = ucfOperBuyoffVch14;
    }

    public String getUcfOperBuyoffVch15() {
        return this.ucfOperBuyoffVch15;
    }

    public void setUcfOperBuyoffVch15(String ucfOperBuyoffVch15) {
        this.ucfOperBuyoffVch15 = ucfOperBuyoffVch15;
    }

    /**
     * Returns the stored BigDecimal. BigDecimal is immutable, so sharing this reference cannot
     * change the object's value, unlike the Date fields that follow.
     */
    public BigDecimal getUcfOperBuyoffNum1() {
        return this.ucfOperBuyoffNum1;
    }

    public void setUcfOperBuyoffNum1(BigDecimal ucfOperBuyoffNum1) {
        this.ucfOperBuyoffNum1 = ucfOperBuyoffNum1;
    }

    public BigDecimal getUcfOperBuyoffNum2() {
        return this.ucfOperBuyoffNum2;
    }

    public void setUcfOperBuyoffNum2(BigDecimal ucfOperBuyoffNum2) {
        this.ucfOperBuyoffNum2 = ucfOperBuyoffNum2;
    }

    public BigDecimal getUcfOperBuyoffNum3() {
        return this.ucfOperBuyoffNum3;
    }

    public void setUcfOperBuyoffNum3(BigDecimal ucfOperBuyoffNum3) {
        this.ucfOperBuyoffNum3 = ucfOperBuyoffNum3;
    }

    public BigDecimal getUcfOperBuyoffNum4() {
        return this.ucfOperBuyoffNum4;
    }

    public void setUcfOperBuyoffNum4(BigDecimal ucfOperBuyoffNum4) {
        this.ucfOperBuyoffNum4 = ucfOperBuyoffNum4;
    }

    public BigDecimal getUcfOperBuyoffNum5() {
        return this.ucfOperBuyoffNum5;
    }

    public void setUcfOperBuyoffNum5(BigDecimal ucfOperBuyoffNum5) {
        this.ucfOperBuyoffNum5 = ucfOperBuyoffNum5;
    }

    /**
     * Like histTimeStamp, these Date fields are shared references, so a caller that still holds
     * the Date it passed in can change the stored value.
     */
    public Date getUcfOperBuyoffDate1() {
        return this.ucfOperBuyoffDate1;
    }

    public void setUcfOperBuyoffDate1(Date ucfOperBuyoffDate1) {
        this.ucfOperBuyoffDate1 = ucfOperBuyoffDate1;
    }

    public Date getUcfOperBuyoffDate2() {
        return this.ucfOperBuyoffDate2;
    }

    public void setUcfOperBuyoffDate2(Date ucfOperBuyoffDate2) {
        this.ucfOperBuyoffDate2 = ucfOperBuyoffDate2;
    }

    public Date getUcfOperBuyoffDate3() {
        return this.ucfOperBuyoffDate3;
    }

    public void setUcfOperBuyoffDate3(Date ucfOperBuyoffDate3) {
        this.ucfOperBuyoffDate3 = ucfOperBuyoffDate3;
    }

    public Date getUcfOperBuyoffDate4() {
        return this.ucfOperBuyoffDate4;
    }

    public void setUcfOperBuyoffDate4(Date ucfOperBuyoffDate4) {
        this.ucfOperBuyoffDate4 = ucfOperBuyoffDate4;
    }

    public Date getUcfOperBuyoffDate5() {
        return this.ucfOperBuyoffDate5;
    }

    public void setUcfOperBuyoffDate5(Date ucfOperBuyoffDate5) {
        this.ucfOperBuyoffDate5 = ucfOperBuyoffDate5;
    }

    /**
     * Returns null when the flag is unset, and unboxing that result into a char throws a
     * NullPointerException.
     */
    public Character getUcfOperBuyoffFlag1() {
        return this.ucfOperBuyoffFlag1;
    }

    public void setUcfOperBuyoffFlag1(Character ucfOperBuyoffFlag1) {
        this.ucfOperBuyoffFlag1 = ucfOperBuyoffFlag1;
    }

    public Character getUcfOperBuyoffFlag2() {
        return this.ucfOperBuyoffFlag2;
    }

    public void setUcfOperBuyoffFlag2(Character ucfOperBuyoffFlag2) {
        this.ucfOperBuyoffFlag2 = ucfOperBuyoffFlag2;
    }

    public Character getUcfOperBuyoffFlag3() {
        return this.ucfOperBuyoffFlag3;
    }

    public void setUcfOperBuyoffFlag3(Character ucfOperBuyoffFlag3) {
        this.ucfOperBuyoffFlag3 = ucfOperBuyoffFlag3;
    }

    public Character getUcfOperBuyoffFlag4() {
        return this.ucfOperBuyoffFlag4;
    }

    public void setUcfOperBuyoffFlag4(Character ucfOperBuyoffFlag4) {
        this.ucfOperBuyoffFlag4 = ucfOperBuyoffFlag4;
    }

    public Character getUcfOperBuyoffFlag5() {
        return this.ucfOperBuyoffFlag5;
    }

    public void setUcfOperBuyoffFlag5(Character ucfOperBuyoffFlag5) {
        this.ucfOperBuyoffFlag5 = ucfOperBuyoffFlag5;
    }

    public String getUcfOperBuyoffVch2551() {
        return this.ucfOperBuyoffVch2551;
    }

    public void setUcfOperBuyoffVch2551(String ucfOperBuyoffVch2551) {
        this.ucfOperBuyoffVch2551 = ucfOperBuyoffVch2551;
    }

    public String getUcfOperBuyoffVch2552() {
        return this.ucfOperBuyoffVch2552;
    }

    public void setUcfOperBuyoffVch2552(String ucfOperBuyoffVch2552) {
        this.ucfOperBuyoffVch2552 = ucfOperBuyoffVch2552;
    }

    public String getUcfOperBuyoffVch2553() {
        return this.ucfOperBuyoffVch2553;
    }

    public void setUcfOperBuyoffVch2553(String ucfOperBuyoffVch2553) {
        this.ucfOperBuyoffVch2553 = ucfOperBuyoffVch2553;
    }

    public String getUcfOperBuyoffVch40001() {
        return this.ucfOperBuyoffVch40001;
    }

    public void setUcfOperBuyoffVch40001(String ucfOperBuyoffVch40001) {
        this.ucfOperBuyoffVch40001 = ucfOperBuyoffVch40001;
    }

    public String getUcfOperBuyoffVch40002() {
        return this.ucfOperBuyoffVch40002;
    }

    public void setUcfOperBuyoffVch40002(String ucfOperBuyoffVch40002) {
        this.ucfOperBuyoffVch40002 = ucfOperBuyoffVch40002;
    }

    public String getSlideEmbeddedRefId() {
        return this.slideEmbeddedRefId;
    }

    public void setSlideEmbeddedRefId(String slideEmbeddedRefId) {
        this.slideEmbeddedRefId = slideEmbeddedRefId;
    }

    public String getSlideId() {
        return this.slideId;
    }

    public void setSlideId(String slideId) {
        this.slideId = slideId;
    }

    public String getBuyoffTitle() {
        return this.buyoffTitle;
    }

    public void setBuyoffTitle(String buyoffTitle) {
        this.buyoffTitle = buyoffTitle;
    }

    /**
     * Returns displayLineNo as stored. Nothing here keeps it in sequence across instances, so any
     * ordering by this value depends on what callers set.
     */
    public BigDecimal getDisplayLineNo() {
        return this.displayLineNo;
    }

    public void setDisplayLineNo(BigDecimal displayLineNo) {
        this.displayLineNo = displayLineNo;
    }
}
