/*
 * Holds one record of tool data linked to an InspOrderIsInspItems entry. It stores an
 * InspOrderIsiiToolsId key, the referenced Tool, the audit values updtUserid, timeStamp and
 * lastAction, and the collection, tool change and calibration settings with a quantity. It also
 * stores a block of ucf text, number, date and character columns, free-text notes and a set named
 * inspOrderIsiiToolDcses. The class has no behaviour of its own: values go in through a
 * constructor or a setter and come out through the matching getter, which returns the stored
 * reference unchanged. Nothing is validated, so any field may be null and no call order is
 * enforced.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sffnd.domain.Tool;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The class implements Serializable but declares no serialVersionUID, so the runtime computes one
 * from the class shape. Adding, removing or retyping a field changes that id, and serialized forms
 * written before the change then fail to read. Writing an instance also needs every object it
 * references at that moment, such as the Tool, to be serializable, or the write throws
 * NotSerializableException.
 */
public class InspOrderIsiiTools  implements Serializable {

    /**
     * Key object for this record. getId hands back this same reference, so if InspOrderIsiiToolsId
     * is mutable, changing the returned object changes this record's key too.
     */
    private InspOrderIsiiToolsId id;
    /**
     * Tool and parent item references are stored as given. Neither constructor nor any setter
     * checks them against the key in id, so callers must keep the three consistent themselves.
     */
    private Tool tool;
    private InspOrderIsInspItems inspOrderIsInspItems;
    /**
     * The audit values updtUserid, timeStamp and lastAction are never filled in automatically
     * here. They stay null until a constructor or setter supplies them.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * These three flags are Boolean wrappers, so each has three states: true, false and null.
     * Unboxing a null one into a primitive boolean, for example in an if test, throws
     * NullPointerException.
     */
    private Boolean collectionRequiredFlag;
    private Boolean allowToolChange;
    private Boolean calibrationRequiredFlag;
    /**
     * toolQty is a BigDecimal, so compare it with compareTo rather than equals. For example, new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false because the scales differ, while
     * compareTo returns 0.
     */
    private BigDecimal toolQty;
    /**
     * Only the full constructor or the setters fill calibrationType and calibrationFrequency. The
     * ten-argument constructor leaves both null.
     */
    private String calibrationType;
    private BigDecimal calibrationFrequency;
    /**
     * Fifteen ucf text columns, numbered 1 to 15. Each has its own getter and setter with the same
     * spelling, so renaming a field means renaming its pair of accessors too.
     */
    private String ucfInspOrderiiitoolVch1;
    private String ucfInspOrderiiitoolVch2;
    private String ucfInspOrderiiitoolVch3;
    private String ucfInspOrderiiitoolVch4;
    private String ucfInspOrderiiitoolVch5;
    private String ucfInspOrderiiitoolVch6;
    private String ucfInspOrderiiitoolVch7;
    private String ucfInspOrderiiitoolVch8;
    private String ucfInspOrderiiitoolVch9;
    private String ucfInspOrderiiitoolVch10;
    private String ucfInspOrderiiitoolVch11;
    private String ucfInspOrderiiitoolVch12;
    private String ucfInspOrderiiitoolVch13;
    private String ucfInspOrderiiitoolVch14;
    private String ucfInspOrderiiitoolVch15;
    /**
     * Five ucf BigDecimal columns. As with toolQty, equals also compares scale, so 2.5 and 2.50
     * are not equal under equals.
     */
    private BigDecimal ucfInspOrderiiitoolNum1;
    private BigDecimal ucfInspOrderiiitoolNum2;
    private BigDecimal ucfInspOrderiiitoolNum3;
    private BigDecimal ucfInspOrderiiitoolNum4;
    private BigDecimal ucfInspOrderiiitoolNum5;
    /**
     * java.util.Date is mutable and the getters return the stored instance. A caller that calls
     * setTime on the returned Date changes the value held by this record.
     */
    private Date ucfInspOrderiiitoolDate1;
    private Date ucfInspOrderiiitoolDate2;
    private Date ucfInspOrderiiitoolDate3;
    private Date ucfInspOrderiiitoolDate4;
    private Date ucfInspOrderiiitoolDate5;
    /**
     * Five single-character ucf columns, null when unset. Compare them with equals: == on boxed
     * Character values is only reliable inside the range that Character.valueOf caches.
     */
    private Character ucfInspOrderiiitoolFlag1;
    private Character ucfInspOrderiiitoolFlag2;
    private Character ucfInspOrderiiitoolFlag3;
    private Character ucfInspOrderiiitoolFlag4;
    private Character ucfInspOrderiiitoolFlag5;
    private String toolNotes;
    /**
     * These five ucf text columns are spelled iitool, while the block above is spelled iiitool.
     * The accessors keep the same spelling, so code that builds accessor names must use each
     * spelling as it stands.
     */
    private String ucfInspOrderiitoolVch2551;
    private String ucfInspOrderiitoolVch2552;
    private String ucfInspOrderiitoolVch2553;
    private String ucfInspOrderiitoolVch40001;
    private String ucfInspOrderiitoolVch40002;
    /**
     * Starts as an empty HashSet with initial capacity 0. It is therefore non-null after the
     * no-argument or ten-argument constructor: new
     * InspOrderIsiiTools().getInspOrderIsiiToolDcses().isEmpty() is true. The set is a raw type,
     * so its elements come back as Object and callers must cast them.
     */
    private Set inspOrderIsiiToolDcses = new HashSet(0);
	/**
	 * Leaves every field null except inspOrderIsiiToolDcses, which keeps its empty initial set.
	 * Values are then meant to be filled in through the setters.
	 */
	public InspOrderIsiiTools() {
	}

	/**
	 * Sets the key, the two references, the audit values, the three flags and toolQty. It leaves
	 * calibrationType, calibrationFrequency, every ucf column and toolNotes null, and the set
	 * stays empty.
	 */
	public InspOrderIsiiTools(InspOrderIsiiToolsId id, Tool tool, InspOrderIsInspItems inspOrderIsInspItems, String updtUserid, Date timeStamp, String lastAction, Boolean collectionRequiredFlag, Boolean allowToolChange, Boolean calibrationRequiredFlag, BigDecimal toolQty) {
        this.id = id;
        this.tool = tool;
        this.inspOrderIsInspItems = inspOrderIsInspItems;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.collectionRequiredFlag = collectionRequiredFlag;
        this.allowToolChange = allowToolChange;
        this.calibrationRequiredFlag = calibrationRequiredFlag;
        this.toolQty = toolQty;
    }
    /**
     * Arguments are assigned strictly by position in field declaration order. Many neighbouring
     * parameters share a type, so swapping two ucf String or Date arguments still compiles and
     * silently stores the values in the wrong columns. The field initializer first creates an
     * empty HashSet, and this constructor then replaces it with the passed set, which may be null.
     * The passed set is stored without copying it.
     */
    public InspOrderIsiiTools(InspOrderIsiiToolsId id, Tool tool, InspOrderIsInspItems inspOrderIsInspItems, String updtUserid, Date timeStamp, String lastAction, Boolean collectionRequiredFlag, Boolean allowToolChange, Boolean calibrationRequiredFlag, BigDecimal toolQty, String calibrationType, BigDecimal calibrationFrequency, String ucfInspOrderiiitoolVch1, String ucfInspOrderiiitoolVch2, String ucfInspOrderiiitoolVch3, String ucfInspOrderiiitoolVch4, String ucfInspOrderiiitoolVch5, String ucfInspOrderiiitoolVch6, String ucfInspOrderiiitoolVch7, String ucfInspOrderiiitoolVch8, String ucfInspOrderiiitoolVch9, String ucfInspOrderiiitoolVch10, String ucfInspOrderiiitoolVch11, String ucfInspOrderiiitoolVch12, String ucfInspOrderiiitoolVch13, String ucfInspOrderiiitoolVch14, String ucfInspOrderiiitoolVch15, BigDecimal ucfInspOrderiiitoolNum1, BigDecimal ucfInspOrderiiitoolNum2, BigDecimal ucfInspOrderiiitoolNum3, BigDecimal ucfInspOrderiiitoolNum4, BigDecimal ucfInspOrderiiitoolNum5, Date ucfInspOrderiiitoolDate1, Date ucfInspOrderiiitoolDate2, Date ucfInspOrderiiitoolDate3, Date ucfInspOrderiiitoolDate4, Date ucfInspOrderiiitoolDate5, Character ucfInspOrderiiitoolFlag1, Character ucfInspOrderiiitoolFlag2, Character ucfInspOrderiiitoolFlag3, Character ucfInspOrderiiitoolFlag4, Character ucfInspOrderiiitoolFlag5, String toolNotes, String ucfInspOrderiitoolVch2551, String ucfInspOrderiitoolVch2552, String ucfInspOrderiitoolVch2553, String ucfInspOrderiitoolVch40001, String ucfInspOrderiitoolVch40002, Set inspOrderIsiiToolDcses) {
       this.id = id;
       this.tool = tool;
       this.inspOrderIsInspItems = inspOrderIsInspItems;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.lastAction = lastAction;
       this.collectionRequiredFlag = collectionRequiredFlag;
       this.allowToolChange = allowToolChange;
       this.calibrationRequiredFlag = calibrationRequiredFlag;
       this.toolQty = toolQty;
       this.calibrationType = calibrationType;
       this.calibrationFrequency = calibrationFrequency;
       this.ucfInspOrderiiitoolVch1 = ucfInspOrderiiitoolVch1;
       this.ucfInspOrderiiitoolVch2 = ucfInspOrderiiitoolVch2;
       this.ucfInspOrderiiitoolVch3 = ucfInspOrderiiitoolVch3;
       this.ucfInspOrderiiitoolVch4 = ucfInspOrderiiitoolVch4;
       this.ucfInspOrderiiitoolVch5 = ucfInspOrderiiitoolVch5;
       this.ucfInspOrderiiitoolVch6 = ucfInspOrderiiitoolVch6;
       this.ucfInspOrderiiitoolVch7 = ucfInspOrderiiitoolVch7;
       this.ucfInspOrderiiitoolVch8 = ucfInspOrderiiitoolVch8;
       this.ucfInspOrderiiitoolVch9 = ucfInspOrderiiitoolVch9;
       this.ucfInspOrderiiitoolVch10 = ucfInspOrderiiitoolVch10;
       this.ucfInspOrderiiitoolVch11 = ucfInspOrderiiitoolVch11;
       this.ucfInspOrderiiitoolVch12 = ucfInspOrderiiitoolVch12;
       this.ucfInspOrderiiitoolVch13 = ucfInspOrderiiitoolVch13;
       this.ucfInspOrderiiitoolVch14 = ucfInspOrderiiitoolVch14;
       this.ucfInspOrderiiitoolVch15 = ucfInspOrderiiitoolVch15;
       this.ucfInspOrderiiitoolNum1 = ucfInspOrderiiitoolNum1;
       this.ucfInspOrderiiitoolNum2 = ucfInspOrderiiitoolNum2;
       this.ucfInspOrderiiitoolNum3 = ucfInspOrderiiitoolNum3;
       this.ucfInspOrderiiitoolNum4 = ucfInspOrderiiitoolNum4;
       this.ucfInspOrderiiitoolNum5 = ucfInspOrderiiitoolNum5;
       this.ucfInspOrderiiitoolDate1 = ucfInspOrderiiitoolDate1;
       this.ucfInspOrderiiitoolDate2 = ucfInspOrderiiitoolDate2;
       this.ucfInspOrderiiitoolDate3 = ucfInspOrderiiitoolDate3;
       this.ucfInspOrderiiitoolDate4 = ucfInspOrderiiitoolDate4;
       this.ucfInspOrderiiitoolDate5 = ucfInspOrderiiitoolDate5;
       this.ucfInspOrderiiitoolFlag1 = ucfInspOrderiiitoolFlag1;
       this.ucfInspOrderiiitoolFlag2 = ucfInspOrderiiitoolFlag2;
       this.ucfInspOrderiiitoolFlag3 = ucfInspOrderiiitoolFlag3;
       this.ucfInspOrderiiitoolFlag4 = ucfInspOrderiiitoolFlag4;
       this.ucfInspOrderiiitoolFlag5 = ucfInspOrderiiitoolFlag5;
       this.toolNotes = toolNotes;
       this.ucfInspOrderiitoolVch2551 = ucfInspOrderiitoolVch2551;
       this.ucfInspOrderiitoolVch2552 = ucfInspOrderiitoolVch2552;
       this.ucfInspOrderiitoolVch2553 = ucfInspOrderiitoolVch2553;
       this.ucfInspOrderiitoolVch40001 = ucfInspOrderiitoolVch40001;
       this.ucfInspOrderiitoolVch40002 = ucfInspOrderiitoolVch40002;
       this.inspOrderIsiiToolDcses = inspOrderIsiiToolDcses;
    }
   
    /**
     * Returns the stored key reference itself, not a copy.
     */
    public InspOrderIsiiToolsId getId() {
        return this.id;
    }
    
    /**
     * Replaces the key reference without checking it against tool or inspOrderIsInspItems.
     */
    public void setId(InspOrderIsiiToolsId id) {
        this.id = id;
    }
    /**
     * Returns whatever Tool was last stored, or null if none was set.
     */
    public Tool getTool() {
        return this.tool;
    }
    
    public void setTool(Tool tool) {
        this.tool = tool;
    }
    /**
     * Returns the parent item reference as stored, possibly null.
     */
    public InspOrderIsInspItems getInspOrderIsInspItems() {
        return this.inspOrderIsInspItems;
    }
    
    public void setInspOrderIsInspItems(InspOrderIsInspItems inspOrderIsInspItems) {
        this.inspOrderIsInspItems = inspOrderIsInspItems;
    }
    /**
     * None of the audit accessors update each other. Setting lastAction, for example, does not
     * refresh timeStamp or updtUserid.
     */
    public String getUpdtUserid() {
        return this.updtUserid;
    }
    
    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }
    /**
     * Returns the stored Date instance, so a change made to the returned object affects this
     * record.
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
     * Returns the wrapper, which may be null. Use Boolean.TRUE.equals(getCollectionRequiredFlag())
     * to test it without risking NullPointerException on unboxing.
     */
    public Boolean getCollectionRequiredFlag() {
        return this.collectionRequiredFlag;
    }
    
    public void setCollectionRequiredFlag(Boolean collectionRequiredFlag) {
        this.collectionRequiredFlag = collectionRequiredFlag;
    }
    /**
     * Same null rule as the collection flag: null is neither true nor false here.
     */
    public Boolean getAllowToolChange() {
        return this.allowToolChange;
    }
    
    public void setAllowToolChange(Boolean allowToolChange) {
        this.allowToolChange = allowToolChange;
    }
    /**
     * Setting this flag to true does not fill calibrationType or calibrationFrequency; those keep
     * whatever values they had.
     */
    public Boolean getCalibrationRequiredFlag() {
        return this.calibrationRequiredFlag;
    }
    
    public void setCalibrationRequiredFlag(Boolean calibrationRequiredFlag) {
        this.calibrationRequiredFlag = calibrationRequiredFlag;
    }
    /**
     * Returns the exact BigDecimal stored, scale included, with no rounding.
     */
    public BigDecimal getToolQty() {
        return this.toolQty;
    }
    
    public void setToolQty(BigDecimal toolQty) {
        this.toolQty = toolQty;
    }
    /**
     * Null unless set through the full constructor or setCalibrationType.
     */
    public String getCalibrationType() {
        return this.calibrationType;
    }
    
    public void setCalibrationType(String calibrationType) {
        this.calibrationType = calibrationType;
    }
    /**
     * No range is enforced, so zero, negative or null values are stored as given.
     */
    public BigDecimal getCalibrationFrequency() {
        return this.calibrationFrequency;
    }
    
    public void setCalibrationFrequency(BigDecimal calibrationFrequency) {
        this.calibrationFrequency = calibrationFrequency;
    }
    /**
     * Each Vch accessor pair from here to Vch15 only reads or writes its own field, with no
     * trimming and no length check.
     */
    public String getUcfInspOrderiiitoolVch1() {
        return this.ucfInspOrderiiitoolVch1;
    }
    
    public void setUcfInspOrderiiitoolVch1(String ucfInspOrderiiitoolVch1) {
        this.ucfInspOrderiiitoolVch1 = ucfInspOrderiiitoolVch1;
    }
    public String getUcfInspOrderiiitoolVch2() {
        return this.ucfInspOrderiiitoolVch2;
    }
    
    public void setUcfInspOrderiiitoolVch2(String ucfInspOrderiiitoolVch2) {
        this.ucfInspOrderiiitoolVch2 = ucfInspOrderiiitoolVch2;
    }
    public String getUcfInspOrderiiitoolVch3() {
        return this.ucfInspOrderiiitoolVch3;
    }
    
    public void setUcfInspOrderiiitoolVch3(String ucfInspOrderiiitoolVch3) {
        this.ucfInspOrderiiitoolVch3 = ucfInspOrderiiitoolVch3;
    }
    public String getUcfInspOrderiiitoolVch4() {
        return this.ucfInspOrderiiitoolVch4;
    }
    
    public void setUcfInspOrderiiitoolVch4(String ucfInspOrderiiitoolVch4) {
        this.ucfInspOrderiiitoolVch4 = ucfInspOrderiiitoolVch4;
    }
    public String getUcfInspOrderiiitoolVch5() {
        return this.ucfInspOrderiiitoolVch5;
    }
    
    public void setUcfInspOrderiiitoolVch5(String ucfInspOrderiiitoolVch5) {
        this.ucfInspOrderiiitoolVch5 = ucfInspOrderiiitoolVch5;
    }
    public String getUcfInspOrderiiitoolVch6() {
        return this.ucfInspOrderiiitoolVch6;
    }
    
    public void setUcfInspOrderiiitoolVch6(String ucfInspOrderiiitoolVch6) {
        this.ucfInspOrderiiitoolVch6 = ucfInspOrderiiitoolVch6;
    }
    public String getUcfInspOrderiiitoolVch7() {
        return this.ucfInspOrderiiitoolVch7;
    }
    
    public void setUcfInspOrderiiitoolVch7(String ucfInspOrderiiitoolVch7) {
        this.ucfInspOrderiiitoolVch7 = ucfInspOrderiiitoolVch7;
    }
    public String getUcfInspOrderiiitoolVch8() {
        return this.ucfInspOrderiiitoolVch8;
    }
    
    public void setUcfInspOrderiiitoolVch8(String ucfInspOrderiiitoolVch8) {
        this.ucfInspOrderiiitoolVch8 = ucfInspOrderiiitoolVch8;
    }
    public String getUcfInspOrderiiitoolVch9() {
        return this.ucfInspOrderiiitoolVch9;
    }
    
    public void setUcfInspOrderiiitoolVch9(String ucfInspOrderiiitoolVch9) {
        this.ucfInspOrderiiitoolVch9 = ucfInspOrderiiitoolVch9;
    }
    public String getUcfInspOrderiiitoolVch10() {
        return this.ucfInspOrderiiitoolVch10;
    }
    
    public void setUcfInspOrderiiitoolVch10(String ucfInspOrderiiitoolVch10) {
        this.ucfInspOrderiiitoolVch10 = ucfInspOrderiiitoolVch10;
    }
    public String getUcfInspOrderiiitoolVch11() {
        return this.ucfInspOrderiiitoolVch11;
    }
    
    public void setUcfInspOrderiiitoolVch11(String ucfInspOrderiiitoolVch11) {
        this.ucfInspOrderiiitoolVch11 = ucfInspOrderiiitoolVch11;
    }
    public String getUcfInspOrderiiitoolVch12() {
        return this.ucfInspOrderiiitoolVch12;
    }
    
    public void setUcfInspOrderiiitoolVch12(String ucfInspOrderiiitoolVch12) {
        this.ucfInspOrderiiitoolVch12 = ucfInspOrderiiitoolVch12;
    }
    public String getUcfInspOrderiiitoolVch13() {
        return this.ucfInspOrderiiitoolVch13;
    }
    
    public void setUcfInspOrderiiitoolVch13(String ucfInspOrderiiitoolVch13) {
        this.ucfInspOrderiiitoolVch13 = ucfInspOrderiiitoolVch13;
    }
    public String getUcfInspOrderiiitoolVch14() {
        return this.ucfInspOrderiiitoolVch14;
    }
    
    public void setUcfInspOrderiiitoolVch14(String ucfInspOrderiiitoolVch14) {
        this.ucfInspOrderiiitoolVch14 = ucfInspOrderiiitoolVch14;
    }
    public String getUcfInspOrderiiitoolVch15() {
        return this.ucfInspOrderiiitoolVch15;
    }
    
    public void setUcfInspOrderiiitoolVch15(String ucfInspOrderiiitoolVch15) {
        this.ucfInspOrderiiitoolVch15 = ucfInspOrderiiitoolVch15;
    }
    /**
     * The Num accessors return and store BigDecimal references unchanged; BigDecimal is immutable,
     * so sharing them cannot change this record.
     */
    public BigDecimal getUcfInspOrderiiitoolNum1() {
        return this.ucfInspOrderiiitoolNum1;
    }
    
    public void setUcfInspOrderiiitoolNum1(BigDecimal ucfInspOrderiiitoolNum1) {
        this.ucfInspOrderiiitoolNum1 = ucfInspOrderiiitoolNum1;
    }
    public BigDecimal getUcfInspOrderiiitoolNum2() {
        return this.ucfInspOrderiiitoolNum2;
    }
    
    public void setUcfInspOrderiiitoolNum2(BigDecimal ucfInspOrderiiitoolNum2) {
        this.ucfInspOrderiiitoolNum2 = ucfInspOrderiiitoolNum2;
    }
    public BigDecimal getUcfInspOrderiiitoolNum3() {
        return this.ucfInspOrderiiitoolNum3;
    }
    
    public void setUcfInspOrderiiitoolNum3(BigDecimal ucfInspOrderiiitoolNum3) {
        this.ucfInspOrderiiitoolNum3 = ucfInspOrderiiitoolNum3;
    }
    public BigDecimal getUcfInspOrderiiitoolNum4() {
        return this.ucfInspOrderiiitoolNum4;
    }
    
    public void setUcfInspOrderiiitoolNum4(BigDecimal ucfInspOrderiiitoolNum4) {
        this.ucfInspOrderiiitoolNum4 = ucfInspOrderiiitoolNum4;
    }
    public BigDecimal getUcfInspOrderiiitoolNum5() {
        return this.ucfInspOrderiiitoolNum5;
    }
    
    public void setUcfInspOrderiiitoolNum5(BigDecimal ucfInspOrderiiitoolNum5) {
        this.ucfInspOrderiiitoolNum5 = ucfInspOrderiiitoolNum5;
    }
    /**
     * The Date accessors share the stored instance in both directions. A Date passed to a setter
     * and later changed by the caller changes this record too.
     */
    public Date getUcfInspOrderiiitoolDate1() {
        return this.ucfInspOrderiiitoolDate1;
    }
    
    public void setUcfInspOrderiiitoolDate1(Date ucfInspOrderiiitoolDate1) {
        this.ucfInspOrderiiitoolDate1 = ucfInspOrderiiitoolDate1;
    }
    public Date getUcfInspOrderiiitoolDate2() {
        return this.ucfInspOrderiiitoolDate2;
    }
    
    public void setUcfInspOrderiiitoolDate2(Date ucfInspOrderiiitoolDate2) {
        this.ucfInspOrderiiitoolDate2 = ucfInspOrderiiitoolDate2;
    }
    public Date getUcfInspOrderiiitoolDate3() {
        return this.ucfInspOrderiiitoolDate3;
    }
    
    public void setUcfInspOrderiiitoolDate3(Date ucfInspOrderiiitoolDate3) {
        this.ucfInspOrderiiitoolDate3 = ucfInspOrderiiitoolDate3;
    }
    public Date getUcfInspOrderiiitoolDate4() {
        return this.ucfInspOrderiiitoolDate4;
    }
    
    public void setUcfInspOrderiiitoolDate4(Date ucfInspOrderiiitoolDate4) {
        this.ucfInspOrderiiitoolDate4 = ucfInspOrderiiitoolDate4;
    }
    public Date getUcfInspOrderiiitoolDate5() {
        return this.ucfInspOrderiiitoolDate5;
    }
    
    public void setUcfInspOrderiiitoolDate5(Date ucfInspOrderiiitoolDate5) {
        this.ucfInspOrderiiitoolDate5 = ucfInspOrderiiitoolDate5;
    }
    /**
     * The Flag accessors store any Character, not only a fixed set of letters.
     */
    public Character getUcfInspOrderiiitoolFlag1() {
        return this.ucfInspOrderiiitoolFlag1;
    }
    
    public void setUcfInspOrderiiitoolFlag1(Character ucfInspOrderiiitoolFlag1) {
        this.ucfInspOrderiiitoolFlag1 = ucfInspOrderiiitoolFlag1;
    }
    public Character getUcfInspOrderiiitoolFlag2() {
        return this.ucfInspOrderiiitoolFlag2;
    }
    
    public void setUcfInspOrderiiitoolFlag2(Character ucfInspOrderiiitoolFlag2) {
        this.ucfInspOrderiiitoolFlag2 = ucfInspOrderiiitoolFlag2;
    }
    public Character getUcfInspOrderiiitoolFlag3() {
        return this.ucfInspOrderiiitoolFlag3;
    }
    
    public void setUcfInspOrderiiitoolFlag3(Character ucfInspOrderiiitoolFlag3) {
        this.ucfInspOrderiiitoolFlag3 = ucfInspOrderiiitoolFlag3;
    }
    public Character getUcfInspOrderiiitoolFlag4() {
        return this.ucfInspOrderiiitoolFlag4;
    }
    
    public void setUcfInspOrderiiitoolFlag4(Character ucfInspOrderiiitoolFlag4) {
        this.ucfInspOrderiiitoolFlag4 = ucfInspOrderiiitoolFlag4;
    }
    public Character getUcfInspOrderiiitoolFlag5() {
        return this.ucfInspOrderiiitoolFlag5;
    }
    
    public void setUcfInspOrderiiitoolFlag5(Character ucfInspOrderiiitoolFlag5) {
        this.ucfInspOrderiiitoolFlag5 = ucfInspOrderiiitoolFlag5;
    }
    /**
     * Plain text with no length limit applied here.
     */
    public String getToolNotes() {
        return this.toolNotes;
    }
    
    public void setToolNotes(String toolNotes) {
        this.toolNotes = toolNotes;
    }
    /**
     * Accessors for the iitool-spelled columns, matching their field names exactly.
     */
    public String getUcfInspOrderiitoolVch2551() {
        return this.ucfInspOrderiitoolVch2551;
    }
    
    public void setUcfInspOrderiitoolVch2551(String ucfInspOrderiitoolVch2551) {
        this.ucfInspOrderiitoolVch2551 = ucfInspOrderiitoolVch2551;
    }
    public String getUcfInspOrderiitoolVch2552() {
        return this.ucfInspOrderiitoolVch2552;
    }
    
    public void setUcfInspOrderiitoolVch2552(String ucfInspOrderiitoolVch2552) {
        this.ucfInspOrderiitoolVch2552 = ucfInspOrderiitoolVch2552;
    }
    public String getUcfInspOrderiitoolVch2553() {
        return this.ucfInspOrderiitoolVch2553;
    }
    
    public void setUcfInspOrderiitoolVch2553(String ucfInspOrderiitoolVch2553) {
        this.ucfInspOrderiitoolVch2553 = ucfInspOrderiitoolVch2553;
    }
    public String getUcfInspOrderiitoolVch40001() {
        return this.ucfInspOrderiitoolVch40001;
    }
    
    public void setUcfInspOrderiitoolVch40001(String ucfInspOrderiitoolVch40001) {
        this.ucfInspOrderiitoolVch40001 = ucfInspOrderiitoolVch40001;
    }
    public String getUcfInspOrderiitoolVch40002() {
        return this.ucfInspOrderiitoolVch40002;
    }
    
    public void setUcfInspOrderiitoolVch40002(String ucfInspOrderiitoolVch40002) {
        this.ucfInspOrderiitoolVch40002 = ucfInspOrderiitoolVch40002;
    }
    /**
     * Returns the live set, not a copy, so adding or removing elements through the result changes
     * this record's contents.
     */
    public Set getInspOrderIsiiToolDcses() {
        return this.inspOrderIsiiToolDcses;
    }
    
    /**
     * Replaces the whole set reference. Passing null makes later getter calls return null instead
     * of an empty set.
     */
    public void setInspOrderIsiiToolDcses(Set inspOrderIsiiToolDcses) {
        this.inspOrderIsiiToolDcses = inspOrderIsiiToolDcses;
    }

}
