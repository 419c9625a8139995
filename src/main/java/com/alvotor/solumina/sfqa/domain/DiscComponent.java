/*
 * Holds one component line of a disc item as a serializable bean. It keeps its key in a
 * DiscComponentId and references to a DiscItem, CompDispTypeDef, Owner and UomDef. Alongside these
 * it carries string, numeric, date, Boolean and Character fields, and a set of serials. No method
 * validates, derives or cross-checks any value: each getter returns its field and each setter
 * stores its argument as given. It defines no equals or hashCode, so instances compare by identity
 * and any match by key has to go through getId(). Apart from constructor arguments,
 * discComponentSerials is the only field given a value at construction, as an empty set.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfsqa.domain.Owner;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class DiscComponent implements Serializable
{
	/**
	 * Never null-checked here; after the no-argument constructor getId returns null until setId is
	 * called.
	 */
	private DiscComponentId id;
	/**
	 * Set by the eleven-argument constructor together with id; compDispTypeDef, owner and uomDef
	 * below are set only through their setters.
	 */
	private DiscItem discItem;
	private CompDispTypeDef compDispTypeDef;
	private Owner owner;
	private UomDef uomDef;
	private String refDes;
	private String partNo;
	private String partChg;
	private String updtUserid;
	/**
	 * The stored Date is shared by reference through the getter and setter, so a caller mutating
	 * it changes this component's value.
	 */
	private Date timeStamp;
	private String lastAction;
	/**
	 * These Boolean wrappers, like the other Boolean flags below, can be null. Unboxing a null
	 * into boolean throws NullPointerException, so callers should compare with Boolean.TRUE or
	 * test for null first.
	 */
	private Boolean lotFlag;
	private Boolean serialFlag;
	/**
	 * affectedQty, defectCount and cflags are BigDecimal, so equals on them is scale-sensitive (2
	 * and 2.0 differ), while compareTo treats such values as equal.
	 */
	private BigDecimal affectedQty;
	private String defectType;
	private BigDecimal defectCount;
	private BigDecimal cflags;
	private String findNo;
	private String refSubDes;
	private String notes;
	/**
	 * The ucf fields carry no logic in this class: each is a plain value of the declared type,
	 * read and written only through its own accessor pair, and no constructor fills any of them.
	 */
	private String ucfDiscCompVch1;
	private String ucfDiscCompVch2;
	private String ucfDiscCompVch3;
	private String ucfDiscCompVch4;
	private BigDecimal ucfDiscCompNum1;
	private Date ucfDiscCompDate1;
	/**
	 * Character wrappers, like the other ucf flag fields, may be null; unboxing one to char throws
	 * NullPointerException.
	 */
	private Character ucfDiscCompFlag1;
	private String ucfDiscCompVch5;
	private String ucfDiscCompVch6;
	private String ucfDiscCompVch7;
	private String ucfDiscCompVch8;
	private String ucfDiscCompVch9;
	private String ucfDiscCompVch10;
	private String ucfDiscCompVch11;
	private String ucfDiscCompVch12;
	private String ucfDiscCompVch13;
	private String ucfDiscCompVch14;
	private String ucfDiscCompVch15;
	private BigDecimal ucfDiscCompNum2;
	private BigDecimal ucfDiscCompNum3;
	private BigDecimal ucfDiscCompNum4;
	private BigDecimal ucfDiscCompNum5;
	private Date ucfDiscCompDate2;
	private Date ucfDiscCompDate3;
	private Date ucfDiscCompDate4;
	private Date ucfDiscCompDate5;
	private Character ucfDiscCompFlag2;
	private Character ucfDiscCompFlag3;
	private Character ucfDiscCompFlag4;
	private Character ucfDiscCompFlag5;
	private String ucfDiscCompVch2551;
	private String ucfDiscCompVch2552;
	private String ucfDiscCompVch2553;
	private String ucfDiscCompVch40001;
	private String ucfDiscCompVch40002;
	/**
	 * More Boolean flags with the same null behaviour as lotFlag; no constructor sets any of them.
	 */
	private Boolean spoolFlag;
	private Boolean expFlag;
	private Boolean optDc1Flag;
	private Boolean optDc2Flag;
	private Boolean optDc3Flag;
	private Boolean optDc4Flag;
	/**
	 * poNumber, poRelease and poLineItem are strings, so no numeric format or range is enforced on
	 * them here.
	 */
	private String poNumber;
	private String poRelease;
	private String poLineItem;
	private String replacementPartNo;
	private String replacementPartChg;
	private Boolean mainComponentFlag;
	/**
	 * Raw Set whose element type is unchecked at compile time. It starts as an empty HashSet with
	 * initial capacity 0, so the getter returns a non-null set until the setter replaces it.
	 */
	private Set discComponentSerials = new HashSet(0);

	/**
	 * Leaves every field null except discComponentSerials, which already holds its empty set.
	 */
	public DiscComponent()
	{
	}

	/**
	 * Sets the key, the DiscItem and nine scalar fields. compDispTypeDef, owner, uomDef,
	 * defectCount, cflags, the ucf fields and the later flags stay null.
	 */
	public DiscComponent(DiscComponentId id, DiscItem discItem, String refDes, String partNo, String partChg, String updtUserid, Date timeStamp, String lastAction, Boolean lotFlag, Boolean serialFlag, BigDecimal affectedQty)
	{
		this.id = id;
		this.discItem = discItem;
		this.refDes = refDes;
		this.partNo = partNo;
		this.partChg = partChg;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.lotFlag = lotFlag;
		this.serialFlag = serialFlag;
		this.affectedQty = affectedQty;
	}

	public DiscComponentId getId()
	{
		return this.id;
	}

	public void setId(DiscComponentId id)
	{
		this.id = id;
	}

	public DiscItem getDiscItem()
	{
		return this.discItem;
	}

	public void setDiscItem(DiscItem discItem)
	{
		this.discItem = discItem;
	}

	public CompDispTypeDef getCompDispTypeDef()
	{
		return this.compDispTypeDef;
	}

	/**
	 * Stores the reference as given; null clears the link, and nothing here checks it against
	 * discItem or owner.
	 */
	public void setCompDispTypeDef(CompDispTypeDef compDispTypeDef)
	{
		this.compDispTypeDef = compDispTypeDef;
	}

	public Owner getOwner()
	{
		return this.owner;
	}

	public void setOwner(Owner owner)
	{
		this.owner = owner;
	}

	public UomDef getUomDef()
	{
		return this.uomDef;
	}

	public void setUomDef(UomDef uomDef)
	{
		this.uomDef = uomDef;
	}

	public String getRefDes()
	{
		return this.refDes;
	}

	public void setRefDes(String refDes)
	{
		this.refDes = refDes;
	}

	public String getPartNo()
	{
		return this.partNo;
	}

	public void setPartNo(String partNo)
	{
		this.partNo = partNo;
	}

	public String getPartChg()
	{
		return this.partChg;
	}

	public void setPartChg(String partChg)
	{
		this.partChg = partChg;
	}

	public String getUpdtUserid()
	{
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid)
	{
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp()
	{
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp)
	{
		this.timeStamp = timeStamp;
	}

	public String getLastAction()
	{
		return this.lastAction;
	}

	public void setLastAction(String lastAction)
	{
		this.lastAction = lastAction;
	}

	/**
	 * Returns the wrapper as stored, so the result is null when neither the constructor nor
	 * setLotFlag supplied a value.
	 */
	public Boolean getLotFlag()
	{
		return this.lotFlag;
	}

	public void setLotFlag(Boolean lotFlag)
	{
		this.lotFlag = lotFlag;
	}

	public Boolean getSerialFlag()
	{
		return this.serialFlag;
	}

	public void setSerialFlag(Boolean serialFlag)
	{
		this.serialFlag = serialFlag;
	}

	public BigDecimal getAffectedQty()
	{
		return this.affectedQty;
	}

	/**
	 * No range check: zero, negative or null quantities are kept exactly as given.
	 */
	public void setAffectedQty(BigDecimal affectedQty)
	{
		this.affectedQty = affectedQty;
	}

	public String getDefectType()
	{
		return defectType;
	}

	public void setDefectType(String defectType)
	{
		this.defectType = defectType;
	}

	public BigDecimal getDefectCount()
	{
		return defectCount;
	}

	/**
	 * Not compared with affectedQty anywhere in this class, so any count, including one larger
	 * than the quantity, is accepted.
	 */
	public void setDefectCount(BigDecimal defectCount)
	{
		this.defectCount = defectCount;
	}

	public BigDecimal getCflags()
	{
		return this.cflags;
	}

	public void setCflags(BigDecimal cflags)
	{
		this.cflags = cflags;
	}

	public String getFindNo()
	{
		return this.findNo;
	}

	public void setFindNo(String findNo)
	{
		this.findNo = findNo;
	}

	public String getRefSubDes()
	{
		return this.refSubDes;
	}

	public void setRefSubDes(String refSubDes)
	{
		this.refSubDes = refSubDes;
	}

	public String getNotes()
	{
		return this.notes;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public String getUcfDiscCompVch1()
	{
		return this.ucfDiscCompVch1;
	}

	public void setUcfDiscCompVch1(String ucfDiscCompVch1)
	{
		this.ucfDiscCompVch1 = ucfDiscCompVch1;
	}

	public String getUcfDiscCompVch2()
	{
		return this.ucfDiscCompVch2;
	}

	public void setUcfDiscCompVch2(String ucfDiscCompVch2)
	{
		this.ucfDiscCompVch2 = ucfDiscCompVch2;
	}

	public String getUcfDiscCompVch3()
	{
		return this.ucfDiscCompVch3;
	}

	public void setUcfDiscCompVch3(String ucfDiscCompVch3)
	{
		this.ucfDiscCompVch3 = ucfDiscCompVch3;
	}

	public String getUcfDiscCompVch4()
	{
		return this.ucfDiscCompVch4;
	}

	public void setUcfDiscCompVch4(String ucfDiscCompVch4)
	{
		this.ucfDiscCompVch4 = ucfDiscCompVch4;
	}

	public BigDecimal getUcfDiscCompNum1()
	{
		return this.ucfDiscCompNum1;
	}

	public void setUcfDiscCompNum1(BigDecimal ucfDiscCompNum1)
	{
		this.ucfDiscCompNum1 = ucfDiscCompNum1;
	}

	/**
	 * Returns the stored Date itself; the same sharing applies to the other ucf date fields and
	 * their setters.
	 */
	public Date getUcfDiscCompDate1()
	{
		return this.ucfDiscCompDate1;
	}

	public void setUcfDiscCompDate1(Date ucfDiscCompDate1)
	{
		this.ucfDiscCompDate1 = ucfDiscCompDate1;
	}

	public Character getUcfDiscCompFlag1()
	{
		return this.ucfDiscCompFlag1;
	}

	public void setUcfDiscCompFlag1(Character ucfDiscCompFlag1)
	{
		this.ucfDiscCompFlag1 = ucfDiscCompFlag1;
	}

	public String getUcfDiscCompVch5()
	{
		return this.ucfDiscCompVch5;
	}

	public void setUcfDiscCompVch5(String ucfDiscCompVch5)
	{
		this.ucfDiscCompVch5 = ucfDiscCompVch5;
	}

	public String getUcfDiscCompVch6()
	{
		return this.ucfDiscCompVch6;
	}

	public void setUcfDiscCompVch6(String ucfDiscCompVch6)
	{
		this.ucfDiscCompVch6 = ucfDiscCompVch6;
	}

	public String getUcfDiscCompVch7()
	{
		return this.ucfDiscCompVch7;
	}

	public void setUcfDiscCompVch7(String ucfDiscCompVch7)
	{
		this.ucfDiscCompVch7 = ucfDiscCompVch7;
	}

	public String getUcfDiscCompVch8()
	{
		return this.ucfDiscCompVch8;
	}

	public void setUcfDiscCompVch8(String ucfDiscCompVch8)
	{
		this.ucfDiscCompVch8 = ucfDiscCompVch8;
	}

	public String getUcfDiscCompVch9()
	{
		return this.ucfDiscCompVch9;
	}

	public void setUcfDiscCompVch9(String ucfDiscCompVch9)
	{
		this.ucfDiscCompVch9 = ucfDiscCompVch9;
	}

	public String getUcfDiscCompVch10()
	{
		return this.ucfDiscCompVch10;
	}

	public void setUcfDiscCompVch10(String ucfDiscCompVch10)
	{
		this.ucfDiscCompVch10 = ucfDiscCompVch10;
	}

	public String getUcfDiscCompVch11()
	{
		return this.ucfDiscCompVch11;
	}

	public void setUcfDiscCompVch11(String ucfDiscCompVch11)
	{
		this.ucfDiscCompVch11 = ucfDiscCompVch11;
	}

	public String getUcfDiscCompVch12()
	{
		return this.ucfDiscCompVch12;
	}

	public void setUcfDiscCompVch12(String ucfDiscCompVch12)
	{
		this.ucfDiscCompVch12 = ucfDiscCompVch12;
	}

	public String getUcfDiscCompVch13()
	{
		return this.ucfDiscCompVch13;
	}

	public void setUcfDiscCompVch13(String ucfDiscCompVch13)
	{
		this.ucfDiscCompVch13 = ucfDiscCompVch13;
	}

	public String getUcfDiscCompVch14()
	{
		return this.ucfDiscCompVch14;
	}

	public void setUcfDiscCompVch14(String ucfDiscCompVch14)
	{
		this.ucfDiscCompVch14 = ucfDiscCompVch14;
	}

	public String getUcfDiscCompVch15()
	{
		return this.ucfDiscCompVch15;
	}

	public void setUcfDiscCompVch15(String ucfDiscCompVch15)
	{
		this.ucfDiscCompVch15 = ucfDiscCompVch15;
	}

	public BigDecimal getUcfDiscCompNum2()
	{
		return this.ucfDiscCompNum2;
	}

	public void setUcfDiscCompNum2(BigDecimal ucfDiscCompNum2)
	{
		this.ucfDiscCompNum2 = ucfDiscCompNum2;
	}

	public BigDecimal getUcfDiscCompNum3()
	{
		return this.ucfDiscCompNum3;
	}

	public void setUcfDiscCompNum3(BigDecimal ucfDiscCompNum3)
	{
		this.ucfDiscCompNum3 = ucfDiscCompNum3;
	}

	public BigDecimal getUcfDiscCompNum4()
	{
		return this.ucfDiscCompNum4;
	}

	public void setUcfDiscCompNum4(BigDecimal ucfDiscCompNum4)
	{
		this.ucfDiscCompNum4 = ucfDiscCompNum4;
	}

	public BigDecimal getUcfDiscCompNum5()
	{
		return this.ucfDiscCompNum5;
	}

	public void setUcfDiscCompNum5(BigDecimal ucfDiscCompNum5)
	{
		this.ucfDiscCompNum5 = ucfDiscCompNum5;
	}

	public Date getUcfDiscCompDate2()
	{
		return this.ucfDiscCompDate2;
	}

	public void setUcfDiscCompDate2(Date ucfDiscCompDate2)
	{
		this.ucfDiscCompDate2 = ucfDiscCompDate2;
	}

	public Date getUcfDiscCompDate3()
	{
		return this.ucfDiscCompDate3;
	}

	public void setUcfDiscCompDate3(Date ucfDiscCompDate3)
	{
		this.ucfDiscCompDate3 = ucfDiscCompDate3;
	}

	public Date getUcfDiscCompDate4()
	{
		return this.ucfDiscCompDate4;
	}

	public void setUcfDiscCompDate4(Date ucfDiscCompDate4)
	{
		this.ucfDiscCompDate4 = ucfDiscCompDate4;
	}

	public Date getUcfDiscCompDate5()
	{
		return this.ucfDiscCompDate5;
	}

	public void setUcfDiscCompDate5(Date ucfDiscCompDate5)
	{
		this.ucfDiscCompDate5 = ucfDiscCompDate5;
	}

	public Character getUcfDiscCompFlag2()
	{
		return this.ucfDiscCompFlag2;
	}

	public void setUcfDiscCompFlag2(Character ucfDiscCompFlag2)
	{
		this.ucfDiscCompFlag2 = ucfDiscCompFlag2;
	}

	public Character getUcfDiscCompFlag3()
	{
		return this.ucfDiscCompFlag3;
	}

	public void setUcfDiscCompFlag3(Character ucfDiscCompFlag3)
	{
		this.ucfDiscCompFlag3 = ucfDiscCompFlag3;
	}

	public Character getUcfDiscCompFlag4()
	{
		return this.ucfDiscCompFlag4;
	}

	public void setUcfDiscCompFlag4(Character ucfDiscCompFlag4)
	{
		this.ucfDiscCompFlag4 = ucfDiscCompFlag4;
	}

	public Character getUcfDiscCompFlag5()
	{
		return this.ucfDiscCompFlag5;
	}

	public void setUcfDiscCompFlag5(Character ucfDiscCompFlag5)
	{
		this.ucfDiscCompFlag5 = ucfDiscCompFlag5;
	}

	public String getUcfDiscCompVch2551()
	{
		return this.ucfDiscCompVch2551;
	}

	public void setUcfDiscCompVch2551(String ucfDiscCompVch2551)
	{
		this.ucfDiscCompVch2551 = ucfDiscCompVch2551;
	}

	public String getUcfDiscCompVch2552()
	{
		return this.ucfDiscCompVch2552;
	}

	public void setUcfDiscCompVch2552(String ucfDiscCompVch2552)
	{
		this.ucfDiscCompVch2552 = ucfDiscCompVch2552;
	}

	public String getUcfDiscCompVch2553()
	{
		return this.ucfDiscCompVch2553;
	}

	public void setUcfDiscCompVch2553(String ucfDiscCompVch2553)
	{
		this.ucfDiscCompVch2553 = ucfDiscCompVch2553;
	}

	public String getUcfDiscCompVch40001()
	{
		return this.ucfDiscCompVch40001;
	}

	public void setUcfDiscCompVch40001(String ucfDiscCompVch40001)
	{
		this.ucfDiscCompVch40001 = ucfDiscCompVch40001;
	}

	public String getUcfDiscCompVch40002()
	{
		return this.ucfDiscCompVch40002;
	}

	public void setUcfDiscCompVch40002(String ucfDiscCompVch40002)
	{
		this.ucfDiscCompVch40002 = ucfDiscCompVch40002;
	}

	public Boolean getSpoolFlag()
	{
		return this.spoolFlag;
	}

	public void setSpoolFlag(Boolean spoolFlag)
	{
		this.spoolFlag = spoolFlag;
	}

	public Boolean getExpFlag()
	{
		return this.expFlag;
	}

	public void setExpFlag(Boolean expFlag)
	{
		this.expFlag = expFlag;
	}

	public Boolean getOptDc1Flag()
	{
		return this.optDc1Flag;
	}

	public void setOptDc1Flag(Boolean optDc1Flag)
	{
		this.optDc1Flag = optDc1Flag;
	}

	public Boolean getOptDc2Flag()
	{
		return this.optDc2Flag;
	}

	public void setOptDc2Flag(Boolean optDc2Flag)
	{
		this.optDc2Flag = optDc2Flag;
	}

	public Boolean getOptDc3Flag()
	{
		return this.optDc3Flag;
	}

	public void setOptDc3Flag(Boolean optDc3Flag)
	{
		this.optDc3Flag = optDc3Flag;
	}

	public Boolean getOptDc4Flag()
	{
		return this.optDc4Flag;
	}

	public void setOptDc4Flag(Boolean optDc4Flag)
	{
		this.optDc4Flag = optDc4Flag;
	}

	public String getPoNumber()
	{
		return this.poNumber;
	}

	public void setPoNumber(String poNumber)
	{
		this.poNumber = poNumber;
	}

	public String getPoRelease()
	{
		return this.poRelease;
	}

	public void setPoRelease(String poRelease)
	{
		this.poRelease = poRelease;
	}

	public String getPoLineItem()
	{
		return this.poLineItem;
	}

	public void setPoLineItem(String poLineItem)
	{
		this.poLineItem = poLineItem;
	}

	public String getReplacementPartNo()
	{
		return replacementPartNo;
	}

	public void setReplacementPartNo(String replacementPartNo)
	{
		this.replacementPartNo = replacementPartNo;
	}

	public String getReplacementPartChg()
	{
		return replacementPartChg;
	}

	public void setReplacementPartChg(String replacementPartChg)
	{
		this.replacementPartChg = replacementPartChg;
	}

	/**
	 * Nothing in this class keeps this flag unique among the components of one DiscItem, so
	 * several can hold TRUE at once.
	 */
	public Boolean getMainComponentFlag()
	{
		return mainComponentFlag;
	}

	public void setMainComponentFlag(Boolean mainComponentFlag)
	{
		this.mainComponentFlag = mainComponentFlag;
	}

	/**
	 * Returns the live set, not a copy, so additions and removals by the caller change this
	 * component's serials directly.
	 */
	public Set getDiscComponentSerials()
	{
		return this.discComponentSerials;
	}

	/**
	 * Replaces the set reference rather than copying elements, so the component and the caller
	 * then share one set. Passing null makes later getDiscComponentSerials calls return null
	 * instead of an empty set.
	 */
	public void setDiscComponentSerials(Set components)
	{
		this.discComponentSerials = components;
	}
}
