/*
 * Holds one symptom type row as a plain serializable bean: a two-part key in SymptomTypeDefId, a
 * linked ProcessTypeDef, audit values (user id, time stamp, last action), status flags, a
 * description, and many numbered free-use string, number, date and character slots. Each member
 * stores or returns a field directly, with no validation, defaulting or derived state, so a caller
 * gets back exactly what was put in. The two argument constructors fill chosen subsets. Every
 * other field stays null until its setter runs, and the class imposes no order on those calls.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sffnd.domain.ProcessTypeDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * This class overrides neither equals nor hashCode, so two instances compare by reference even
 * when their ids are equal.
 */
public class SymptomTypeDef implements Serializable {

    /**
     * Key holding the process type and symptom type strings; key equality and hashing are defined
     * in SymptomTypeDefId, not here.
     */
    private SymptomTypeDefId id;
    /**
     * Kept apart from the process type string inside id, and no code here keeps the two in step,
     * so a caller that changes one has to set the other to match.
     */
    private ProcessTypeDef processTypeDef;
    private String updtUserid;
    /**
     * Date is mutable and is stored and returned as the same object, so changing the Date passed
     * to the setter or the one returned by the getter changes this record's time stamp as well.
     */
    private Date timeStamp;
    private String lastAction;
    /**
     * A Boolean wrapper, so null (never set) is a third state distinct from false, and unboxing a
     * null into a boolean throws NullPointerException; approvedFlag behaves the same way.
     */
    private Boolean obsoleteRecordFlag;
    private String symptomDesc;
    private String ucfSymptomTypeVch1;
    /**
     * A Character wrapper that is null until set; the value is kept exactly as given, with no
     * check against a set of allowed characters.
     */
    private Character ucfSymptomTypeFlag1;
    private Character ucfSymptomTypeFlag2;
    private Boolean approvedFlag;
    private String ucfSymptomTypeVch2;
    private String ucfSymptomTypeVch3;
    private String ucfSymptomTypeVch4;
    private String ucfSymptomTypeVch5;
    private String ucfSymptomTypeVch6;
    private String ucfSymptomTypeVch7;
    private String ucfSymptomTypeVch8;
    private String ucfSymptomTypeVch9;
    private String ucfSymptomTypeVch10;
    private String ucfSymptomTypeVch11;
    private String ucfSymptomTypeVch12;
    private String ucfSymptomTypeVch13;
    private String ucfSymptomTypeVch14;
    private String ucfSymptomTypeVch15;
    /**
     * Kept as BigDecimal, so scale passes through unchanged: 1.50 and 1.5 stay distinct, and
     * BigDecimal.equals treats them as unequal.
     */
    private BigDecimal ucfSymptomTypeNum1;
    private BigDecimal ucfSymptomTypeNum2;
    private BigDecimal ucfSymptomTypeNum3;
    private BigDecimal ucfSymptomTypeNum4;
    private BigDecimal ucfSymptomTypeNum5;
    private Date ucfSymptomTypeDate1;
    private Date ucfSymptomTypeDate2;
    private Date ucfSymptomTypeDate3;
    private Date ucfSymptomTypeDate4;
    private Date ucfSymptomTypeDate5;
    private Character ucfSymptomTypeFlag3;
    private Character ucfSymptomTypeFlag4;
    private Character ucfSymptomTypeFlag5;
    /**
     * No string slot is checked for length here, so any limit on stored length has to be enforced
     * wherever the bean is persisted or displayed.
     */
    private String ucfSymptomTypeVch2551;
    private String ucfSymptomTypeVch2552;
    private String ucfSymptomTypeVch2553;
    private String ucfSymptomTypeVch40001;
    private String ucfSymptomTypeVch40002;

    /**
     * A bean built this way has a null id and null audit values until their setters run, so code
     * that reads the key right after construction gets null.
     */
    public SymptomTypeDef() {
    }

    /**
     * Sets only the six values passed in; obsoleteRecordFlag, symptomDesc and every numbered slot
     * stay null.
     */
    public SymptomTypeDef(SymptomTypeDefId id, ProcessTypeDef processTypeDef, String updtUserid, Date timeStamp, String lastAction, Boolean approvedFlag) {
        this.id = id;
        this.processTypeDef = processTypeDef;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.approvedFlag = approvedFlag;
    }

    /**
     * Adds the obsolete flag, the description, the first string slot and the first two character
     * flags to the shorter constructor's values. Several arguments share a type and are
     * positional, so swapping ucfSymptomTypeFlag1 with ucfSymptomTypeFlag2, or two String
     * arguments, compiles without any error.
     */
    public SymptomTypeDef(SymptomTypeDefId id, ProcessTypeDef processTypeDef, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag, String symptomDesc, String ucfSymptomTypeVch1, Character ucfSymptomTypeFlag1, Character ucfSymptomTypeFlag2, Boolean approvedFlag) {
        this.id = id;
        this.processTypeDef = processTypeDef;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.symptomDesc = symptomDesc;
        this.ucfSymptomTypeVch1 = ucfSymptomTypeVch1;
        this.ucfSymptomTypeFlag1 = ucfSymptomTypeFlag1;
        this.ucfSymptomTypeFlag2 = ucfSymptomTypeFlag2;
        this.approvedFlag = approvedFlag;
    }

    /**
     * Returns the held key object itself, so mutating it through its setters changes this record's
     * key and, with it, the key's hash code.
     */
    public SymptomTypeDefId getId() {
        return this.id;
    }

    public void setId(SymptomTypeDefId id) {
        this.id = id;
    }

    public ProcessTypeDef getProcessTypeDef() {
        return this.processTypeDef;
    }

    /**
     * Replaces only the reference; the processType string inside id is left untouched.
     */
    public void setProcessTypeDef(ProcessTypeDef processTypeDef) {
        this.processTypeDef = processTypeDef;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date instance rather than a copy.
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

    /**
     * May return null, so a caller that writes if (getObsoleteRecordFlag()) unboxes the value and
     * throws NullPointerException when the flag was never set.
     */
    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public String getSymptomDesc() {
        return this.symptomDesc;
    }

    public void setSymptomDesc(String symptomDesc) {
        this.symptomDesc = symptomDesc;
    }

    /**
     * The string slots Vch1 through Vch15 all follow this store-and-return pattern. Only Vch1 can
     * be filled by a constructor.
     */
    public String getUcfSymptomTypeVch1() {
        return this.ucfSymptomTypeVch1;
    }

    public void setUcfSymptomTypeVch1(String ucfSymptomTypeVch1) {
        this.ucfSymptomTypeVch1 = ucfSymptomTypeVch1;
    }

    public Character getUcfSymptomTypeFlag1() {
        return this.ucfSymptomTypeFlag1;
    }

    public void setUcfSymptomTypeFlag1(Character ucfSymptomTypeFlag1) {
        this.ucfSymptomTypeFlag1 = ucfSymptomTypeFlag1;
    }

    public Character getUcfSymptomTypeFlag2() {
        return this.ucfSymptomTypeFlag2;
    }

    public void setUcfSymptomTypeFlag2(Character ucfSymptomTypeFlag2) {
        this.ucfSymptomTypeFlag2 = ucfSymptomTypeFlag2;
    }

    /**
     * The same three-state rule applies: the value is null when the object was built by the
     * no-argument constructor and the flag was never set.
     */
    public Boolean getApprovedFlag() {
        return this.approvedFlag;
    }

    public void setApprovedFlag(Boolean approvedFlag) {
        this.approvedFlag = approvedFlag;
    }

    public String getUcfSymptomTypeVch2() {
        return this.ucfSymptomTypeVch2;
    }

    public void setUcfSymptomTypeVch2(String ucfSymptomTypeVch2) {
        this.ucfSymptomTypeVch2 = ucfSymptomTypeVch2;
    }

    public String getUcfSymptomTypeVch3() {
        return this.ucfSymptomTypeVch3;
    }

    public void setUcfSymptomTypeVch3(String ucfSymptomTypeVch3) {
        this.ucfSymptomTypeVch3 = ucfSymptomTypeVch3;
    }

    public String getUcfSymptomTypeVch4() {
        return this.ucfSymptomTypeVch4;
    }

    public void setUcfSymptomTypeVch4(String ucfSymptomTypeVch4) {
        this.ucfSymptomTypeVch4 = ucfSymptomTypeVch4;
    }

    public String getUcfSymptomTypeVch5() {
        return this.ucfSymptomTypeVch5;
    }

    public void setUcfSymptomTypeVch5(String ucfSymptomTypeVch5) {
        this.ucfSymptomTypeVch5 = ucfSymptomTypeVch5;
    }

    public String getUcfSymptomTypeVch6() {
        return this.ucfSymptomTypeVch6;
    }

    public void setUcfSymptomTypeVch6(String ucfSymptomTypeVch6) {
        this.ucfSymptomTypeVch6 = ucfSymptomTypeVch6;
    }

    public String getUcfSymptomTypeVch7() {
        return this.ucfSymptomTypeVch7;
    }

    public void setUcfSymptomTypeVch7(String ucfSymptomTypeVch7) {
        this.ucfSymptomTypeVch7 = ucfSymptomTypeVch7;
    }

    public String getUcfSymptomTypeVch8() {
        return this.ucfSymptomTypeVch8;
    }

    public void setUcfSymptomTypeVch8(String ucfSymptomTypeVch8) {
        this.ucfSymptomTypeVch8 = ucfSymptomTypeVch8;
    }

    public String getUcfSymptomTypeVch9() {
        return this.ucfSymptomTypeVch9;
    }

    public void setUcfSymptomTypeVch9(String ucfSymptomTypeVch9) {
        this.ucfSymptomTypeVch9 = ucfSymptomTypeVch9;
    }

    public String getUcfSymptomTypeVch10() {
        return this.ucfSymptomTypeVch10;
    }

    public void setUcfSymptomTypeVch10(String ucfSymptomTypeVch10) {
        this.ucfSymptomTypeVch10 = ucfSymptomTypeVch10;
    }

    public String getUcfSymptomTypeVch11() {
        return this.ucfSymptomTypeVch11;
    }

    public void setUcfSymptomTypeVch11(String ucfSymptomTypeVch11) {
        this.ucfSymptomTypeVch11 = ucfSymptomTypeVch11;
    }

    public String getUcfSymptomTypeVch12() {
        return this.ucfSymptomTypeVch12;
    }

    public void setUcfSymptomTypeVch12(String ucfSymptomTypeVch12) {
        this.ucfSymptomTypeVch12 = ucfSymptomTypeVch12;
    }

    public String getUcfSymptomTypeVch13() {
        return this.ucfSymptomTypeVch13;
    }

    public void setUcfSymptomTypeVch13(String ucfSymptomTypeVch13) {
        this.ucfSymptomTypeVch13 = ucfSymptomTypeVch13;
    }

    public String getUcfSymptomTypeVch14() {
        return this.ucfSymptomTypeVch14;
    }

    public void setUcfSymptomTypeVch14(String ucfSymptomTypeVch14) {
        this.ucfSymptomTypeVch14 = ucfSymptomTypeVch14;
    }

    public String getUcfSymptomTypeVch15() {
        return this.ucfSymptomTypeVch15;
    }

    public void setUcfSymptomTypeVch15(String ucfSymptomTypeVch15) {
        this.ucfSymptomTypeVch15 = ucfSymptomTypeVch15;
    }

    /**
     * Returns the stored value unchanged, so an unset slot comes back as null, not zero.
     */
    public BigDecimal getUcfSymptomTypeNum1() {
        return this.ucfSymptomTypeNum1;
    }

    public void setUcfSymptomTypeNum1(BigDecimal ucfSymptomTypeNum1) {
        this.ucfSymptomTypeNum1 = ucfSymptomTypeNum1;
    }

    public BigDecimal getUcfSymptomTypeNum2() {
        return this.ucfSymptomTypeNum2;
    }

    public void setUcfSymptomTypeNum2(BigDecimal ucfSymptomTypeNum2) {
        this.ucfSymptomTypeNum2 = ucfSymptomTypeNum2;
    }

    public BigDecimal getUcfSymptomTypeNum3() {
        return this.ucfSymptomTypeNum3;
    }

    public void setUcfSymptomTypeNum3(BigDecimal ucfSymptomTypeNum3) {
        this.ucfSymptomTypeNum3 = ucfSymptomTypeNum3;
    }

    public BigDecimal getUcfSymptomTypeNum4() {
        return this.ucfSymptomTypeNum4;
    }

    public void setUcfSymptomTypeNum4(BigDecimal ucfSymptomTypeNum4) {
        this.ucfSymptomTypeNum4 = ucfSymptomTypeNum4;
    }

    public BigDecimal getUcfSymptomTypeNum5() {
        return this.ucfSymptomTypeNum5;
    }

    public void setUcfSymptomTypeNum5(BigDecimal ucfSymptomTypeNum5) {
        this.ucfSymptomTypeNum5 = ucfSymptomTypeNum5;
    }

    /**
     * As with the time stamp, the returned Date is the held instance, so edits to it change this
     * record.
     */
    public Date getUcfSymptomTypeDate1() {
        return this.ucfSymptomTypeDate1;
    }

    public void setUcfSymptomTypeDate1(Date ucfSymptomTypeDate1) {
        this.ucfSymptomTypeDate1 = ucfSymptomTypeDate1;
    }

    public Date getUcfSymptomTypeDate2() {
        return this.ucfSymptomTypeDate2;
    }

    public void setUcfSymptomTypeDate2(Date ucfSymptomTypeDate2) {
        this.ucfSymptomTypeDate2 = ucfSymptomTypeDate2;
    }

    public Date getUcfSymptomTypeDate3() {
        return this.ucfSymptomTypeDate3;
    }

    public void setUcfSymptomTypeDate3(Date ucfSymptomTypeDate3) {
        this.ucfSymptomTypeDate3 = ucfSymptomTypeDate3;
    }

    public Date getUcfSymptomTypeDate4() {
        return this.ucfSymptomTypeDate4;
    }

    public void setUcfSymptomTypeDate4(Date ucfSymptomTypeDate4) {
        this.ucfSymptomTypeDate4 = ucfSymptomTypeDate4;
    }

    public Date getUcfSymptomTypeDate5() {
        return this.ucfSymptomTypeDate5;
    }

    public void setUcfSymptomTypeDate5(Date ucfSymptomTypeDate5) {
        this.ucfSymptomTypeDate5 = ucfSymptomTypeDate5;
    }

    public Character getUcfSymptomTypeFlag3() {
        return this.ucfSymptomTypeFlag3;
    }

    /**
     * Character slots three to five are not covered by either constructor and can be filled only
     * through their setters.
     */
    public void setUcfSymptomTypeFlag3(Character ucfSymptomTypeFlag3) {
        this.ucfSymptomTypeFlag3 = ucfSymptomTypeFlag3;
    }

    public Character getUcfSymptomTypeFlag4() {
        return this.ucfSymptomTypeFlag4;
    }

    public void setUcfSymptomTypeFlag4(Character ucfSymptomTypeFlag4) {
        this.ucfSymptomTypeFlag4 = ucfSymptomTypeFlag4;
    }

    public Character getUcfSymptomTypeFlag5() {
        return this.ucfSymptomTypeFlag5;
    }

    public void setUcfSymptomTypeFlag5(Character ucfSymptomTypeFlag5) {
        this.ucfSymptomTypeFlag5 = ucfSymptomTypeFlag5;
    }

    /**
     * The longer string slots behave like the short ones: each is stored and returned unchanged
     * and stays null until set.
     */
    public String getUcfSymptomTypeVch2551() {
        return this.ucfSymptomTypeVch2551;
    }

    public void setUcfSymptomTypeVch2551(String ucfSymptomTypeVch2551) {
        this.ucfSymptomTypeVch2551 = ucfSymptomTypeVch2551;
    }

    public String getUcfSymptomTypeVch2552() {
        return this.ucfSymptomTypeVch2552;
    }

    public void setUcfSymptomTypeVch2552(String ucfSymptomTypeVch2552) {
        this.ucfSymptomTypeVch2552 = ucfSymptomTypeVch2552;
    }

    public String getUcfSymptomTypeVch2553() {
        return this.ucfSymptomTypeVch2553;
    }

    public void setUcfSymptomTypeVch2553(String ucfSymptomTypeVch2553) {
        this.ucfSymptomTypeVch2553 = ucfSymptomTypeVch2553;
    }

    public String getUcfSymptomTypeVch40001() {
        return this.ucfSymptomTypeVch40001;
    }

    public void setUcfSymptomTypeVch40001(String ucfSymptomTypeVch40001) {
        this.ucfSymptomTypeVch40001 = ucfSymptomTypeVch40001;
    }

    public String getUcfSymptomTypeVch40002() {
        return this.ucfSymptomTypeVch40002;
    }

    /**
     * Accepts null, which clears the slot back to its unset state.
     */
    public void setUcfSymptomTypeVch40002(String ucfSymptomTypeVch40002) {
        this.ucfSymptomTypeVch40002 = ucfSymptomTypeVch40002;
    }
}
