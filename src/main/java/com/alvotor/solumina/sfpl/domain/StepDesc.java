/*
 * Holds the values of one step under a StepDescId key, together with a reference to a StepMaster,
 * many scalar columns and seven collections of related objects. All state is read and written
 * through plain getters and setters, with no validation, derived values or cross-field rules. The
 * seven sets start out empty, so an instance from the no-argument or five-argument constructor
 * returns a non-null set from each getter until a setter or the full constructor replaces it. The
 * class does not override equals or hashCode, so two instances are equal only when they are the
 * same object, unlike its key type.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class StepDesc implements Serializable {

	/**
	 * Pinned to 1, so the serialization runtime uses this value instead of computing one from the
	 * class's shape.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Key object held by reference and never copied, so changing its fields through StepDescId
	 * setters also changes the key this step reports.
	 */
	private StepDescId id;
	/**
	 * Stored as passed; nothing here keeps it consistent with the id field.
	 */
	private StepMaster stepMaster;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String stepNo;
	private String stepState;
	private String stepTitle;
	/**
	 * No constructor assigns this field, so it stays null until setExeOrder runs.
	 */
	private BigDecimal exeOrder;
	private String ucfPlanStepVch1;
	private String ucfPlanStepVch2;
	private String ucfPlanStepVch3;
	private String ucfPlanStepVch4;
	private String ucfPlanStepVch5;
	/**
	 * Character fields are boxed and may be null, so unboxing one into a char without a check
	 * throws NullPointerException.
	 */
	private Character ucfPlanStepFlag1;
	private Character ucfPlanStepFlag2;
	private BigDecimal ucfPlanStepNum1;
	private BigDecimal ucfPlanStepNum2;
	private String stdoperObjectId;
	/**
	 * This field and every field declared after it up to ucfPlanStepVch40002 are assigned by no
	 * constructor, so each is null until its setter runs.
	 */
	private String ucfPlanStepVch6;
	private String ucfPlanStepVch7;
	private String ucfPlanStepVch8;
	private String ucfPlanStepVch9;
	private String ucfPlanStepVch10;
	private String ucfPlanStepVch11;
	private String ucfPlanStepVch12;
	private String ucfPlanStepVch13;
	private String ucfPlanStepVch14;
	private String ucfPlanStepVch15;
	private BigDecimal ucfPlanStepNum3;
	private BigDecimal ucfPlanStepNum4;
	private BigDecimal ucfPlanStepNum5;
	/**
	 * Date objects are mutable and are passed in and out without copying, as with timeStamp.
	 */
	private Date ucfPlanStepDate1;
	private Date ucfPlanStepDate2;
	private Date ucfPlanStepDate3;
	private Date ucfPlanStepDate4;
	private Date ucfPlanStepDate5;
	private Character ucfPlanStepFlag3;
	private Character ucfPlanStepFlag4;
	private Character ucfPlanStepFlag5;
	private String ucfPlanStepVch2551;
	private String ucfPlanStepVch2552;
	private String ucfPlanStepVch2553;
	private String ucfPlanStepVch40001;
	private String ucfPlanStepVch40002;
	/**
	 * Raw Set types let any element be added without a compile-time check, so callers must cast
	 * what they read; each starts as an empty HashSet that grows as elements are added.
	 */
	private Set stepTools = new HashSet(0);
	private Set stepBuyoffs = new HashSet(0);
	private Set stepItems = new HashSet(0);
	private Set stepRevs = new HashSet(0);
	private Set stepTexts = new HashSet(0);
	private Set stepDatCols = new HashSet(0);
    /**
     * The only collection with a declared element type, so the compiler limits it to StepBomLines.
     */
    private Set<StepBomLines> stepBomLineses = new HashSet<StepBomLines>(0);

	/**
	 * Leaves every scalar field null and every set empty.
	 */
	public StepDesc() {
	}

	/**
	 * Sets only the key, the StepMaster link, updtUserid, timeStamp and stepNo; every other scalar
	 * field stays null and the seven sets stay empty.
	 */
	public StepDesc(StepDescId id, StepMaster stepMaster,
			String updtUserid, Date timeStamp, String stepNo) {
		this.id = id;
		this.stepMaster = stepMaster;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.stepNo = stepNo;
	}

	/**
	 * Assigns the key, the StepMaster link, the scalar fields up to stdoperObjectId and all seven
	 * sets; exeOrder and the later scalar fields are not parameters and stay null. The given sets
	 * replace the empty defaults by reference, so a null argument makes the matching getter return
	 * null, and the caller's set is shared with this step.
	 */
	public StepDesc(StepDescId id, StepMaster stepMaster,
			String updtUserid, Date timeStamp,
			String lastAction, String stepNo, String stepState,
			String stepTitle, 
			String ucfPlanStepVch1,
			String ucfPlanStepVch2, String ucfPlanStepVch3,
			String ucfPlanStepVch4, String ucfPlanStepVch5,
			Character ucfPlanStepFlag1, Character ucfPlanStepFlag2,
			BigDecimal ucfPlanStepNum1, BigDecimal ucfPlanStepNum2,
			String stdoperObjectId,
			Set stepTools, Set stepBuyoffs, Set stepItemses,
			Set stepRevs, Set stepTexts, Set stepDatCols,
			Set<StepBomLines> stepBomLineses) {
		this.id = id;
		this.stepMaster = stepMaster;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.stepNo = stepNo;
		this.stepState = stepState;
		this.stepTitle = stepTitle;
		this.ucfPlanStepVch1 = ucfPlanStepVch1;
		this.ucfPlanStepVch2 = ucfPlanStepVch2;
		this.ucfPlanStepVch3 = ucfPlanStepVch3;
		this.ucfPlanStepVch4 = ucfPlanStepVch4;
		this.ucfPlanStepVch5 = ucfPlanStepVch5;
		this.ucfPlanStepFlag1 = ucfPlanStepFlag1;
		this.ucfPlanStepFlag2 = ucfPlanStepFlag2;
		this.ucfPlanStepNum1 = ucfPlanStepNum1;
		this.ucfPlanStepNum2 = ucfPlanStepNum2;
		this.stdoperObjectId = stdoperObjectId;
		this.stepTools = stepTools;
		this.stepBuyoffs = stepBuyoffs;
		// The parameter named stepItemses feeds the stepItems field.
		this.stepItems = stepItemses;
		this.stepRevs = stepRevs;
		this.stepTexts = stepTexts;
		this.stepDatCols = stepDatCols;
		this.stepBomLineses = stepBomLineses;
	}

	public StepDescId getId() {
        return id;
    }

    /**
     * Replaces the key reference without touching stepMaster or any set, so the caller must keep
     * them consistent.
     */
    public void setId(StepDescId id) {
        this.id = id;
    }
    
    public StepMaster getStepMaster() {
        return stepMaster;
    }

    public void setStepMaster(StepMaster stepMaster) {
        this.stepMaster = stepMaster;
    }

    public String getUpdtUserid() {
        return updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the held Date itself, so calling a mutator such as setTime on the result changes
     * this step's timestamp.
     */
    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * Held as text, so comparing two step numbers with String.compareTo puts "10" before "9".
     */
    public String getStepNo() {
        return stepNo;
    }

    public void setStepNo(String stepNo) {
        this.stepNo = stepNo;
    }

    public String getStepState() {
        return stepState;
    }

    public void setStepState(String stepState) {
        this.stepState = stepState;
    }

    public String getStepTitle() {
        return stepTitle;
    }

    public void setStepTitle(String stepTitle) {
        this.stepTitle = stepTitle;
    }

    public String getUcfPlanStepVch1() {
        return ucfPlanStepVch1;
    }

    public void setUcfPlanStepVch1(String ucfPlanStepVch1) {
        this.ucfPlanStepVch1 = ucfPlanStepVch1;
    }

    public String getUcfPlanStepVch2() {
        return ucfPlanStepVch2;
    }

    public void setUcfPlanStepVch2(String ucfPlanStepVch2) {
        this.ucfPlanStepVch2 = ucfPlanStepVch2;
    }

    public String getUcfPlanStepVch3() {
        return ucfPlanStepVch3;
    }

    public void setUcfPlanStepVch3(String ucfPlanStepVch3) {
        this.ucfPlanStepVch3 = ucfPlanStepVch3;
    }

    public String getUcfPlanStepVch4() {
        return ucfPlanStepVch4;
    }

    public void setUcfPlanStepVch4(String ucfPlanStepVch4) {
        this.ucfPlanStepVch4 = ucfPlanStepVch4;
    }

    public String getUcfPlanStepVch5() {
        return ucfPlanStepVch5;
    }

    public void setUcfPlanStepVch5(String ucfPlanStepVch5) {
        this.ucfPlanStepVch5 = ucfPlanStepVch5;
    }

    public Character getUcfPlanStepFlag1() {
        return ucfPlanStepFlag1;
    }

    public void setUcfPlanStepFlag1(Character ucfPlanStepFlag1) {
        this.ucfPlanStepFlag1 = ucfPlanStepFlag1;
    }

    public Character getUcfPlanStepFlag2() {
        return ucfPlanStepFlag2;
    }

    public void setUcfPlanStepFlag2(Character ucfPlanStepFlag2) {
        this.ucfPlanStepFlag2 = ucfPlanStepFlag2;
    }

    /**
     * BigDecimal values keep whatever scale they arrive with, so 5 and 5.00 stay distinct under
     * equals.
     */
    public BigDecimal getUcfPlanStepNum1() {
        return ucfPlanStepNum1;
    }

    public void setUcfPlanStepNum1(BigDecimal ucfPlanStepNum1) {
        this.ucfPlanStepNum1 = ucfPlanStepNum1;
    }

    public BigDecimal getUcfPlanStepNum2() {
        return ucfPlanStepNum2;
    }

    public void setUcfPlanStepNum2(BigDecimal ucfPlanStepNum2) {
        this.ucfPlanStepNum2 = ucfPlanStepNum2;
    }

    public String getStdoperObjectId() {
        return stdoperObjectId;
    }

    public void setStdoperObjectId(String stdoperObjectId) {
        this.stdoperObjectId = stdoperObjectId;
    }

    public String getUcfPlanStepVch6() {
        return ucfPlanStepVch6;
    }

    public void setUcfPlanStepVch6(String ucfPlanStepVch6) {
        this.ucfPlanStepVch6 = ucfPlanStepVch6;
    }

    public String getUcfPlanStepVch7() {
        return ucfPlanStepVch7;
    }

    public void setUcfPlanStepVch7(String ucfPlanStepVch7) {
        this.ucfPlanStepVch7 = ucfPlanStepVch7;
    }

    public String getUcfPlanStepVch8() {
        return ucfPlanStepVch8;
    }

    public void setUcfPlanStepVch8(String ucfPlanStepVch8) {
        this.ucfPlanStepVch8 = ucfPlanStepVch8;
    }

    public String getUcfPlanStepVch9() {
        return ucfPlanStepVch9;
    }

    public void setUcfPlanStepVch9(String ucfPlanStepVch9) {
        this.ucfPlanStepVch9 = ucfPlanStepVch9;
    }

    public String getUcfPlanStepVch10() {
        return ucfPlanStepVch10;
    }

    public void setUcfPlanStepVch10(String ucfPlanStepVch10) {
        this.ucfPlanStepVch10 = ucfPlanStepVch10;
    }

    public String getUcfPlanStepVch11() {
        return ucfPlanStepVch11;
    }

    public void setUcfPlanStepVch11(String ucfPlanStepVch11) {
        this.ucfPlanStepVch11 = ucfPlanStepVch11;
    }

    public String getUcfPlanStepVch12() {
        return ucfPlanStepVch12;
    }

    public void setUcfPlanStepVch12(String ucfPlanStepVch12) {
        this.ucfPlanStepVch12 = ucfPlanStepVch12;
    }

    public String getUcfPlanStepVch13() {
        return ucfPlanStepVch13;
    }

    public void setUcfPlanStepVch13(String ucfPlanStepVch13) {
        this.ucfPlanStepVch13 = ucfPlanStepVch13;
    }

    public String getUcfPlanStepVch14() {
        return ucfPlanStepVch14;
    }

    public void setUcfPlanStepVch14(String ucfPlanStepVch14) {
        this.ucfPlanStepVch14 = ucfPlanStepVch14;
    }

    public String getUcfPlanStepVch15() {
        return ucfPlanStepVch15;
    }

    public void setUcfPlanStepVch15(String ucfPlanStepVch15) {
        this.ucfPlanStepVch15 = ucfPlanStepVch15;
    }

    public BigDecimal getUcfPlanStepNum3() {
        return ucfPlanStepNum3;
    }

    public void setUcfPlanStepNum3(BigDecimal ucfPlanStepNum3) {
        this.ucfPlanStepNum3 = ucfPlanStepNum3;
    }

    public BigDecimal getUcfPlanStepNum4() {
        return ucfPlanStepNum4;
    }

    public void setUcfPlanStepNum4(BigDecimal ucfPlanStepNum4) {
        this.ucfPlanStepNum4 = ucfPlanStepNum4;
    }

    public BigDecimal getUcfPlanStepNum5() {
        return ucfPlanStepNum5;
    }

    public void setUcfPlanStepNum5(BigDecimal ucfPlanStepNum5) {
        this.ucfPlanStepNum5 = ucfPlanStepNum5;
    }

    public Date getUcfPlanStepDate1() {
        return ucfPlanStepDate1;
    }

    public void setUcfPlanStepDate1(Date ucfPlanStepDate1) {
        this.ucfPlanStepDate1 = ucfPlanStepDate1;
    }

    public Date getUcfPlanStepDate2() {
        return ucfPlanStepDate2;
    }

    public void setUcfPlanStepDate2(Date ucfPlanStepDate2) {
        this.ucfPlanStepDate2 = ucfPlanStepDate2;
    }

    public Date getUcfPlanStepDate3() {
        return ucfPlanStepDate3;
    }

    public void setUcfPlanStepDate3(Date ucfPlanStepDate3) {
        this.ucfPlanStepDate3 = ucfPlanStepDate3;
    }

    public Date getUcfPlanStepDate4() {
        return ucfPlanStepDate4;
    }

    public void setUcfPlanStepDate4(Date ucfPlanStepDate4) {
        this.ucfPlanStepDate4 = ucfPlanStepDate4;
    }

    public Date getUcfPlanStepDate5() {
        return ucfPlanStepDate5;
    }

    public void setUcfPlanStepDate5(Date ucfPlanStepDate5) {
        this.ucfPlanStepDate5 = ucfPlanStepDate5;
    }

    public Character getUcfPlanStepFlag3() {
        return ucfPlanStepFlag3;
    }

    public void setUcfPlanStepFlag3(Character ucfPlanStepFlag3) {
        this.ucfPlanStepFlag3 = ucfPlanStepFlag3;
    }

    public Character getUcfPlanStepFlag4() {
        return ucfPlanStepFlag4;
    }

    public void setUcfPlanStepFlag4(Character ucfPlanStepFlag4) {
        this.ucfPlanStepFlag4 = ucfPlanStepFlag4;
    }

    public Character getUcfPlanStepFlag5() {
        return ucfPlanStepFlag5;
    }

    public void setUcfPlanStepFlag5(Character ucfPlanStepFlag5) {
        this.ucfPlanStepFlag5 = ucfPlanStepFlag5;
    }

    public String getUcfPlanStepVch2551() {
        return ucfPlanStepVch2551;
    }

    public void setUcfPlanStepVch2551(String ucfPlanStepVch2551) {
        this.ucfPlanStepVch2551 = ucfPlanStepVch2551;
    }

    public String getUcfPlanStepVch2552() {
        return ucfPlanStepVch2552;
    }

    public void setUcfPlanStepVch2552(String ucfPlanStepVch2552) {
        this.ucfPlanStepVch2552 = ucfPlanStepVch2552;
    }

    public String getUcfPlanStepVch2553() {
        return ucfPlanStepVch2553;
    }

    public void setUcfPlanStepVch2553(String ucfPlanStepVch2553) {
        this.ucfPlanStepVch2553 = ucfPlanStepVch2553;
    }

    public String getUcfPlanStepVch40001() {
        return ucfPlanStepVch40001;
    }

    public void setUcfPlanStepVch40001(String ucfPlanStepVch40001) {
        this.ucfPlanStepVch40001 = ucfPlanStepVch40001;
    }

    public String getUcfPlanStepVch40002() {
        return ucfPlanStepVch40002;
    }

    public void setUcfPlanStepVch40002(String ucfPlanStepVch40002) {
        this.ucfPlanStepVch40002 = ucfPlanStepVch40002;
    }


    public BigDecimal getExeOrder() {
        return exeOrder;
    }

    public void setExeOrder(BigDecimal exeOrder) {
        this.exeOrder = exeOrder;
    }

    /**
     * Each collection getter returns the held set itself, so adding or removing elements through
     * it changes this step's contents directly.
     */
    public Set getStepTools() {
        return stepTools;
    }

    /**
     * Collection setters store the given set by reference and accept null, after which the getter
     * returns null instead of an empty set.
     */
    public void setStepTools(Set stepTools) {
        this.stepTools = stepTools;
    }

    public Set getStepBuyoffs() {
        return stepBuyoffs;
    }

    public void setStepBuyoffs(Set stepBuyoffs) {
        this.stepBuyoffs = stepBuyoffs;
    }

    public Set getStepItems() {
        return stepItems;
    }

    /**
     * The parameter name stepItemses differs from the field, but the value goes to stepItems.
     */
    public void setStepItems(Set stepItemses) {
        this.stepItems = stepItemses;
    }

    public Set getStepRevs() {
        return stepRevs;
    }

    public void setStepRevs(Set stepRevs) {
        this.stepRevs = stepRevs;
    }

    public Set getStepTexts() {
        return stepTexts;
    }

    public void setStepTexts(Set stepTexts) {
        this.stepTexts = stepTexts;
    }

    public Set getStepDatCols() {
        return stepDatCols;
    }

    public void setStepDatCols(Set stepDatCols) {
        this.stepDatCols = stepDatCols;
    }

    /**
     * Typed getter, so callers read StepBomLines elements without the cast the raw-set getters
     * need.
     */
    public Set<StepBomLines> getStepBomLineses() {
        return stepBomLineses;
    }

    public void setStepBomLineses(Set<StepBomLines> stepBomLineses) {
        this.stepBomLineses = stepBomLineses;
    }
}
