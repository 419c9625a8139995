/*
 * Links a StepToolId key, a Tool, a ToolManufacturer and a StepDesc with many scalar columns such
 * as tool number, quantity, flags and a large set of ucfPlanTool values of String, BigDecimal,
 * Date and Character type. The only behaviour is a default for itemType; every other member simply
 * stores or returns a value. Callers either use the no-argument constructor and then the setters,
 * or use the eight-argument constructor for the key, the references, the update fields and two
 * flags. Serializable lets instances be written with Java serialization, which also needs any
 * referenced Tool, ToolManufacturer, StepDesc and StepToolId to be serializable when set.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.Tool;
import com.alvotor.solumina.sffnd.domain.ToolManufacturer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class StepTool implements Serializable {

	/**
	 * Instances compare by Object.equals identity, so two StepTool objects holding equal ids are
	 * still not equal to each other.
	 */
	private StepToolId id;
	/**
	 * Tool, toolManufacturer and stepDesc are held as object references next to plain values such
	 * as toolNo. Nothing in this class copies a value from one into the other, so keeping toolNo
	 * consistent with tool is up to the caller.
	 */
	private Tool tool;
	private ToolManufacturer toolManufacturer;
	private StepDesc stepDesc;
	private String toolNo;
	private String toolChg;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Boolean and Character fields are boxed and start as null. Unboxing a null result into
	 * boolean or char throws NullPointerException, so check for null before use.
	 */
	private Boolean serialFlag;
	private Boolean expFlag;
	/**
	 * Because qty is a BigDecimal, equals treats 1.0 and 1.00 as different while compareTo treats
	 * them as equal; use compareTo when testing quantities.
	 */
	private BigDecimal qty;
	private String toolTitle;
	private String toolNotes;
	/**
	 * The field initializer runs before either constructor body, so both constructors yield
	 * "TOOL". Neither constructor takes an itemType argument, and only setItemType changes the
	 * value.
	 */
	private String itemType = "TOOL";
	private String itemSubtype;
	private String toolModel;
	/**
	 * The ucfPlanTool fields come in numbered groups by type. Vch1 to Vch15, Vch2551 to Vch2553
	 * and Vch40001 to Vch40002 are String; Num1 to Num5 are BigDecimal; Date1 to Date5 are Date;
	 * Flag1 to Flag5 are Character. The class applies no length or value limits to any of them.
	 */
	private String ucfPlanToolVch1;
	private String ucfPlanToolVch2;
	private String ucfPlanToolVch3;
	private Character ucfPlanToolFlag1;
	private Date ucfPlanToolDate1;
	private BigDecimal ucfPlanToolNum1;
	private Character orientationFlag;
	private Boolean crossOrderFlag;
	private Boolean optionalFlag;
	private String refId;
	private String blockId;
	private Boolean suspectFlag;
	private String ucfPlanToolVch4;
	private String ucfPlanToolVch5;
	private String ucfPlanToolVch6;
	private String ucfPlanToolVch7;
	private String ucfPlanToolVch8;
	private String ucfPlanToolVch9;
	private String ucfPlanToolVch10;
	private String ucfPlanToolVch11;
	private String ucfPlanToolVch12;
	private String ucfPlanToolVch13;
	private String ucfPlanToolVch14;
	private String ucfPlanToolVch15;
	private BigDecimal ucfPlanToolNum2;
	private BigDecimal ucfPlanToolNum3;
	private BigDecimal ucfPlanToolNum4;
	private BigDecimal ucfPlanToolNum5;
	private Date ucfPlanToolDate2;
	private Date ucfPlanToolDate3;
	private Date ucfPlanToolDate4;
	private Date ucfPlanToolDate5;
	private Character ucfPlanToolFlag2;
	private Character ucfPlanToolFlag3;
	private Character ucfPlanToolFlag4;
	private Character ucfPlanToolFlag5;
	private String ucfPlanToolVch2551;
	private String ucfPlanToolVch2552;
	private String ucfPlanToolVch2553;
	private String ucfPlanToolVch40001;
	private String ucfPlanToolVch40002;
	private String externalPlmNo;
	private String externalErpNo;
	private String slideEmbeddedRefId;
	private String slideId;
	private String securityGroup;
	/**
	 * displayLineNo is a BigDecimal separate from the key in id, and nothing here orders or
	 * renumbers entries by it.
	 */
	private BigDecimal displayLineNo;
	private Character overuseFlag;
	private String bomCompToolId;
	private Character authoredFromFlag;
    /**
     * bomLineNo is a String while displayLineNo is a BigDecimal, so comparing bomLineNo values as
     * strings puts "10" before "9".
     */
    private String bomLineNo;

	/**
	 * Leaves every field null except itemType, which is "TOOL"; use it when fields are filled one
	 * by one through the setters.
	 */
	public StepTool() {
	}
	
	/**
	 * Sets the key, the three references, updtUserid, timeStamp, orientationFlag and
	 * crossOrderFlag. Every other field stays null and itemType stays "TOOL". Arguments are not
	 * checked, so a null id or tool is accepted.
	 */
	public StepTool(StepToolId id, Tool tool, ToolManufacturer toolManufacturer, StepDesc stepDesc, String updtUserid, Date timeStamp, Character orientationFlag, Boolean crossOrderFlag) {
		this.id = id;
		this.tool = tool;
		this.toolManufacturer = toolManufacturer;
		this.stepDesc = stepDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.orientationFlag = orientationFlag;
		this.crossOrderFlag = crossOrderFlag;
	}

    public StepToolId getId() {
    	return id;
    }
    
    public void setId(StepToolId id) {
    	this.id = id;
    }

    /**
     * Returns the stored Tool reference, not a copy, so changes made through it are seen by every
     * holder of the same Tool.
     */
    public Tool getTool() {
    	return tool;
    }
    
    public void setTool(Tool tool) {
    	this.tool = tool;
    }

    public ToolManufacturer getToolManufacturer() {
    	return toolManufacturer;
    }
    
    public void setToolManufacturer(ToolManufacturer toolManufacturer) {
    	this.toolManufacturer = toolManufacturer;
    }

    public StepDesc getStepDesc() {
    	return stepDesc;
    }
    
    public void setStepDesc(StepDesc stepDesc) {
    	this.stepDesc = stepDesc;
    }

    public String getToolNo() {
    	return toolNo;
    }
    
    public void setToolNo(String toolNo) {
    	this.toolNo = toolNo;
    }

    public String getToolChg() {
    	return toolChg;
    }
    
    public void setToolChg(String toolChg) {
    	this.toolChg = toolChg;
    }

    public String getUpdtUserid() {
    	return updtUserid;
    }
    
    public void setUpdtUserid(String updtUserid) {
    	this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result also changes this object's
     * timeStamp; the same holds for the ucfPlanToolDate getters.
     */
    public Date getTimeStamp() {
    	return timeStamp;
    }
    
    /**
     * Stores the caller's Date reference, so a later change the caller makes to that Date shows
     * here.
     */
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
     * Returns null when the flag was never set, which is the state after either constructor, since
     * neither sets serialFlag.
     */
    public Boolean getSerialFlag() {
    	return serialFlag;
    }
    
    public void setSerialFlag(Boolean serialFlag) {
    	this.serialFlag = serialFlag;
    }

    public Boolean getExpFlag() {
    	return expFlag;
    }
    
    public void setExpFlag(Boolean expFlag) {
    	this.expFlag = expFlag;
    }

    /**
     * May return null after either constructor, so check the result for null before doing
     * arithmetic on it.
     */
    public BigDecimal getQty() {
    	return qty;
    }
    
    public void setQty(BigDecimal qty) {
    	this.qty = qty;
    }

    public String getToolTitle() {
    	return toolTitle;
    }
    
    public void setToolTitle(String toolTitle) {
    	this.toolTitle = toolTitle;
    }

    public String getToolNotes() {
    	return toolNotes;
    }
    
    public void setToolNotes(String toolNotes) {
    	this.toolNotes = toolNotes;
    }

    public String getItemType() {
    	return itemType;
    }
    
    /**
     * Accepts null or any other String, replacing the "TOOL" default without validation.
     */
    public void setItemType(String itemType) {
    	this.itemType = itemType;
    }

    public String getItemSubtype() {
    	return itemSubtype;
    }
    
    public void setItemSubtype(String itemSubtype) {
    	this.itemSubtype = itemSubtype;
    }

    public String getToolModel() {
    	return toolModel;
    }
    
    public void setToolModel(String toolModel) {
    	this.toolModel = toolModel;
    }

    public String getUcfPlanToolVch1() {
    	return ucfPlanToolVch1;
    }
    
    public void setUcfPlanToolVch1(String ucfPlanToolVch1) {
    	this.ucfPlanToolVch1 = ucfPlanToolVch1;
    }

    public String getUcfPlanToolVch2() {
    	return ucfPlanToolVch2;
    }
    
    public void setUcfPlanToolVch2(String ucfPlanToolVch2) {
    	this.ucfPlanToolVch2 = ucfPlanToolVch2;
    }

    public String getUcfPlanToolVch3() {
    	return ucfPlanToolVch3;
    }
    
    public void setUcfPlanToolVch3(String ucfPlanToolVch3) {
    	this.ucfPlanToolVch3 = ucfPlanToolVch3;
    }

    public Character getUcfPlanToolFlag1() {
    	return ucfPlanToolFlag1;
    }
    
    public void setUcfPlanToolFlag1(Character ucfPlanToolFlag1) {
    	this.ucfPlanToolFlag1 = ucfPlanToolFlag1;
    }

    public Date getUcfPlanToolDate1() {
    	return ucfPlanToolDate1;
    }
    
    public void setUcfPlanToolDate1(Date ucfPlanToolDate1) {
    	this.ucfPlanToolDate1 = ucfPlanToolDate1;
    }

    public BigDecimal getUcfPlanToolNum1() {
    	return ucfPlanToolNum1;
    }
    
    public void setUcfPlanToolNum1(BigDecimal ucfPlanToolNum1) {
    	this.ucfPlanToolNum1 = ucfPlanToolNum1;
    }

    /**
     * Holds the Character set by the eight-argument constructor; no set of allowed characters is
     * enforced here.
     */
    public Character getOrientationFlag() {
    	return orientationFlag;
    }
    
    public void setOrientationFlag(Character orientationFlag) {
    	this.orientationFlag = orientationFlag;
    }

    /**
     * One of the two flags the eight-argument constructor sets; it is null only if null was passed
     * or the no-argument constructor was used.
     */
    public Boolean getCrossOrderFlag() {
    	return crossOrderFlag;
    }
    
    public void setCrossOrderFlag(Boolean crossOrderFlag) {
    	this.crossOrderFlag = crossOrderFlag;
    }

    public Boolean getOptionalFlag() {
    	return optionalFlag;
    }
    
    public void setOptionalFlag(Boolean optionalFlag) {
    	this.optionalFlag = optionalFlag;
    }

    public String getRefId() {
    	return refId;
    }
    
    public void setRefId(String refId) {
    	this.refId = refId;
    }

    public String getBlockId() {
    	return blockId;
    }
    
    public void setBlockId(String blockId) {
    	this.blockId = blockId;
    }

    /**
     * Like the other Boolean flags, this has three states: true, false, or null when never set.
     * Boolean.TRUE.equals(getSuspectFlag()) tests for true without unboxing.
     */
    public Boolean getSuspectFlag() {
    	return suspectFlag;
    }
    
    public void setSuspectFlag(Boolean suspectFlag) {
    	this.suspectFlag = suspectFlag;
    }

    public String getUcfPlanToolVch4() {
    	return ucfPlanToolVch4;
    }
    
    public void setUcfPlanToolVch4(String ucfPlanToolVch4) {
    	this.ucfPlanToolVch4 = ucfPlanToolVch4;
    }

    public String getUcfPlanToolVch5() {
    	return ucfPlanToolVch5;
    }
    
    public void setUcfPlanToolVch5(String ucfPlanToolVch5) {
    	this.ucfPlanToolVch5 = ucfPlanToolVch5;
    }

    public String getUcfPlanToolVch6() {
    	return ucfPlanToolVch6;
    }
    
    public void setUcfPlanToolVch6(String ucfPlanToolVch6) {
    	this.ucfPlanToolVch6 = ucfPlanToolVch6;
    }

    public String getUcfPlanToolVch7() {
    	return ucfPlanToolVch7;
    }
    
    public void setUcfPlanToolVch7(String ucfPlanToolVch7) {
    	this.ucfPlanToolVch7 = ucfPlanToolVch7;
    }

    public String getUcfPlanToolVch8() {
    	return ucfPlanToolVch8;
    }
    
    public void setUcfPlanToolVch8(String ucfPlanToolVch8) {
    	this.ucfPlanToolVch8 = ucfPlanToolVch8;
    }

    public String getUcfPlanToolVch9() {
    	return ucfPlanToolVch9;
    }
    
    public void setUcfPlanToolVch9(String ucfPlanToolVch9) {
    	this.ucfPlanToolVch9 = ucfPlanToolVch9;
    }

    public String getUcfPlanToolVch10() {
    	return ucfPlanToolVch10;
    }
    
    public void setUcfPlanToolVch10(String ucfPlanToolVch10) {
    	this.ucfPlanToolVch10 = ucfPlanToolVch10;
    }

    public String getUcfPlanToolVch11() {
    	return ucfPlanToolVch11;
    }
    
    public void setUcfPlanToolVch11(String ucfPlanToolVch11) {
    	this.ucfPlanToolVch11 = ucfPlanToolVch11;
    }

    public String getUcfPlanToolVch12() {
    	return ucfPlanToolVch12;
    }
    
    public void setUcfPlanToolVch12(String ucfPlanToolVch12) {
    	this.ucfPlanToolVch12 = ucfPlanToolVch12;
    }

    public String getUcfPlanToolVch13() {
    	return ucfPlanToolVch13;
    }
    
    public void setUcfPlanToolVch13(String ucfPlanToolVch13) {
    	this.ucfPlanToolVch13 = ucfPlanToolVch13;
    }

    public String getUcfPlanToolVch14() {
    	return ucfPlanToolVch14;
    }
    
    public void setUcfPlanToolVch14(String ucfPlanToolVch14) {
    	this.ucfPlanToolVch14 = ucfPlanToolVch14;
    }

    public String getUcfPlanToolVch15() {
    	return ucfPlanToolVch15;
    }
    
    public void setUcfPlanToolVch15(String ucfPlanToolVch15) {
    	this.ucfPlanToolVch15 = ucfPlanToolVch15;
    }

    public BigDecimal getUcfPlanToolNum2() {
    	return ucfPlanToolNum2;
    }
    
    public void setUcfPlanToolNum2(BigDecimal ucfPlanToolNum2) {
    	this.ucfPlanToolNum2 = ucfPlanToolNum2;
    }

    public BigDecimal getUcfPlanToolNum3() {
    	return ucfPlanToolNum3;
    }
    
    public void setUcfPlanToolNum3(BigDecimal ucfPlanToolNum3) {
    	this.ucfPlanToolNum3 = ucfPlanToolNum3;
    }

    public BigDecimal getUcfPlanToolNum4() {
    	return ucfPlanToolNum4;
    }
    
    public void setUcfPlanToolNum4(BigDecimal ucfPlanToolNum4) {
    	this.ucfPlanToolNum4 = ucfPlanToolNum4;
    }

    public BigDecimal getUcfPlanToolNum5() {
    	return ucfPlanToolNum5;
    }
    
    public void setUcfPlanToolNum5(BigDecimal ucfPlanToolNum5) {
    	this.ucfPlanToolNum5 = ucfPlanToolNum5;
    }

    public Date getUcfPlanToolDate2() {
    	return ucfPlanToolDate2;
    }
    
    public void setUcfPlanToolDate2(Date ucfPlanToolDate2) {
    	this.ucfPlanToolDate2 = ucfPlanToolDate2;
    }

    public Date getUcfPlanToolDate3() {
    	return ucfPlanToolDate3;
    }
    
    public void setUcfPlanToolDate3(Date ucfPlanToolDate3) {
    	this.ucfPlanToolDate3 = ucfPlanToolDate3;
    }

    public Date getUcfPlanToolDate4() {
    	return ucfPlanToolDate4;
    }
    
    public void setUcfPlanToolDate4(Date ucfPlanToolDate4) {
    	this.ucfPlanToolDate4 = ucfPlanToolDate4;
    }

    public Date getUcfPlanToolDate5() {
    	return ucfPlanToolDate5;
    }
    
    public void setUcfPlanToolDate5(Date ucfPlanToolDate5) {
    	this.ucfPlanToolDate5 = ucfPlanToolDate5;
    }

    public Character getUcfPlanToolFlag2() {
    	return ucfPlanToolFlag2;
    }
    
    public void setUcfPlanToolFlag2(Character ucfPlanToolFlag2) {
    	this.ucfPlanToolFlag2 = ucfPlanToolFlag2;
    }

    public Character getUcfPlanToolFlag3() {
    	return ucfPlanToolFlag3;
    }
    
    public void setUcfPlanToolFlag3(Character ucfPlanToolFlag3) {
    	this.ucfPlanToolFlag3 = ucfPlanToolFlag3;
    }

    public Character getUcfPlanToolFlag4() {
    	return ucfPlanToolFlag4;
    }
    
    public void setUcfPlanToolFlag4(Character ucfPlanToolFlag4) {
    	this.ucfPlanToolFlag4 = ucfPlanToolFlag4;
    }

    public Character getUcfPlanToolFlag5() {
    	return ucfPlanToolFlag5;
    }
    
    public void setUcfPlanToolFlag5(Character ucfPlanToolFlag5) {
    	this.ucfPlanToolFlag5 = ucfPlanToolFlag5;
    }

    public String getUcfPlanToolVch2551() {
    	return ucfPlanToolVch2551;
    }
    
    public void setUcfPlanToolVch2551(String ucfPlanToolVch2551) {
    	this.ucfPlanToolVch2551 = ucfPlanToolVch2551;
    }

    public String getUcfPlanToolVch2552() {
    	return ucfPlanToolVch2552;
    }
    
    public void setUcfPlanToolVch2552(String ucfPlanToolVch2552) {
    	this.ucfPlanToolVch2552 = ucfPlanToolVch2552;
    }

    public String getUcfPlanToolVch2553() {
    	return ucfPlanToolVch2553;
    }
    
    public void setUcfPlanToolVch2553(String ucfPlanToolVch2553) {
    	this.ucfPlanToolVch2553 = ucfPlanToolVch2553;
    }

    public String getUcfPlanToolVch40001() {
    	return ucfPlanToolVch40001;
    }
    
    public void setUcfPlanToolVch40001(String ucfPlanToolVch40001) {
    	this.ucfPlanToolVch40001 = ucfPlanToolVch40001;
    }

    public String getUcfPlanToolVch40002() {
    	return ucfPlanToolVch40002;
    }
    
    public void setUcfPlanToolVch40002(String ucfPlanToolVch40002) {
    	this.ucfPlanToolVch40002 = ucfPlanToolVch40002;
    }

    public String getExternalPlmNo() {
    	return externalPlmNo;
    }
    
    public void setExternalPlmNo(String externalPlmNo) {
    	this.externalPlmNo = externalPlmNo;
    }

    public String getExternalErpNo() {
    	return externalErpNo;
    }
    
    public void setExternalErpNo(String externalErpNo) {
    	this.externalErpNo = externalErpNo;
    }

    public String getSlideEmbeddedRefId() {
    	return slideEmbeddedRefId;
    }
    
    public void setSlideEmbeddedRefId(String slideEmbeddedRefId) {
    	this.slideEmbeddedRefId = slideEmbeddedRefId;
    }

    public String getSlideId() {
    	return slideId;
    }
    
    public void setSlideId(String slideId) {
    	this.slideId = slideId;
    }

    public String getSecurityGroup() {
    	return securityGroup;
    }
    
    public void setSecurityGroup(String securityGroup) {
    	this.securityGroup = securityGroup;
    }

    public BigDecimal getDisplayLineNo() {
    	return displayLineNo;
    }
    
    public void setDisplayLineNo(BigDecimal displayLineNo) {
    	this.displayLineNo = displayLineNo;
    }

    /**
     * A Character rather than a Boolean, unlike suspectFlag, so compare it with a Character value
     * and check for null first.
     */
    public Character getOveruseFlag() {
    	return overuseFlag;
    }
    
    public void setOveruseFlag(Character overuseFlag) {
    	this.overuseFlag = overuseFlag;
    }

    /**
     * No link to bomLineNo or tool is kept; each value is set on its own.
     */
    public String getBomCompToolId() {
    	return bomCompToolId;
    }
    
    public void setBomCompToolId(String bomCompToolId) {
    	this.bomCompToolId = bomCompToolId;
    }
    
    public Character getAuthoredFromFlag() {
    	return authoredFromFlag;
    }
    
    public void setAuthoredFromFlag(Character authoredFromFlag) {
    	this.authoredFromFlag = authoredFromFlag;
    }

    public String getBomLineNo() {
    	return bomLineNo;
    }
    
    /**
     * Like the other setters, this stores the value as given with no trimming, so "10 " and "10"
     * stay different strings.
     */
    public void setBomLineNo(String bomLineNo) {
    	this.bomLineNo = bomLineNo;
    }
}
