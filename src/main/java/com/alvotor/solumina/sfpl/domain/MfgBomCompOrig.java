/*
 * Carries the data of one component record as a mutable bean with an implicit no-argument
 * constructor and a get/set pair per field. It has no logic of its own, so any validation,
 * defaulting or linking between values is left to callers. Reference fields point at UnitTypeDef,
 * ProjectDef, UomDef, ProgramDef, WorkLocDef, MfgBomRevLineNoOrig and ItemDescMasterAll objects.
 * Three sets hold the related MfgBomCompRefDesOrig, MfgBomCompConfig and MfgBomCompAltXrfOrig
 * objects. No call order is required: every field can be read or written at any time, and each
 * starts as null except the three sets, which start empty.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.ProjectDef;
import com.alvotor.solumina.sffnd.domain.UnitTypeDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class MfgBomCompOrig implements Serializable
{

	// Fields

	private static final long serialVersionUID = 1L;
	/**
	 * This class defines no equals or hashCode, so it keeps Object's identity-based versions. Two
	 * instances carrying equal key objects are still distinct entries in any Set or Map that holds
	 * them.
	 */
	private MfgBomCompId id;
	private UnitTypeDef unitTypeDef;
	private ProjectDef projectDef;
	private UomDef uomDef;
	private MfgBomRevLineNoOrig mfgBomRevLineNo;
	private ProgramDef programDef;
	private ItemDescMasterAll item;
	private WorkLocDef workLocDef;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * The flags are boxed Boolean, so each can be true, false or null until set. Unboxing an unset
	 * flag in a condition such as if (getSerialFlag()) throws NullPointerException. Use
	 * Boolean.TRUE.equals(...) where null should count as false.
	 */
	private Boolean serialFlag;
	private Boolean lotFlag;
	private Boolean spoolFlag;
	private Boolean expFlag;
	private String findNo;
	/**
	 * BigDecimal keeps scale, so 2 and 2.00 differ under equals but compareTo returns 0 for them;
	 * use compareTo when testing quantities. Null means no quantity has been set.
	 */
	private BigDecimal qty;
	private String datasource;
	private String itemNotes;
	private String bomItemId;
	private Boolean optDc1Flag;
	private Boolean optDc2Flag;
	private Boolean optDc3Flag;
	private Boolean optDc4Flag;
	/**
	 * The numbered slots below are plain independent fields. Nothing in this class checks their
	 * length, range or content.
	 */
	private String ucfMbomVch1;
	private String ucfMbomVch2;
	private String ucfMbomVch3;
	private String ucfMbomVch4;
	private String ucfMbomVch5;
	private String ucfMbomVch6;
	private String ucfMbomVch7;
	private String ucfMbomVch8;
	private String ucfMbomVch9;
	private String ucfMbomVch10;
	private String ucfMbomVch11;
	private String ucfMbomVch12;
	private String ucfMbomVch13;
	private String ucfMbomVch14;
	private String ucfMbomVch15;
	private BigDecimal ucfMbomNum1;
	private BigDecimal ucfMbomNum2;
	private BigDecimal ucfMbomNum3;
	private BigDecimal ucfMbomNum4;
	private BigDecimal ucfMbomNum5;
	private Date ucfMbomDate1;
	private Date ucfMbomDate2;
	private Date ucfMbomDate3;
	private Date ucfMbomDate4;
	private Date ucfMbomDate5;
	/**
	 * Boxed Character, so a slot can be null; unboxing an unset slot to char throws
	 * NullPointerException.
	 */
	private Character ucfMbomFlag1;
	private Character ucfMbomFlag2;
	private Character ucfMbomFlag3;
	private Character ucfMbomFlag4;
	private Character ucfMbomFlag5;
	private Boolean obsoleteRecordFlag;
	/**
	 * The revision strings here and the date pair below are set independently. Nothing in this
	 * class keeps them consistent or checks that the from value comes before the thru value.
	 */
	private String effFrom;			// Effective From revision
	private String effThru;			// Effective Thru revision
	private Date effFromDate;		// Effective from date
	private Date effThruDate;		// Effective through date
	private String externalPlmNo;
	private String visualFileLink;
	private String ucfMbomVch2551;
	private String ucfMbomVch2552;
	private String ucfMbomVch2553;
	private String ucfMbomVch40001;
	private String ucfMbomVch40002;
	private String bomLineNo;
	private String bomLineId;
	private String bomItemAlternateGroup;

	/**
	 * Starts as an empty HashSet (capacity 0, grown on the first add), so the getter returns a
	 * non-null set on a fresh object. The setter replaces the whole reference, so passing null
	 * makes the getter return null afterwards. Membership relies on the element class's equals and
	 * hashCode.
	 */
	private Set<MfgBomCompRefDesOrig> mfgBomCompRefDeses = new HashSet<MfgBomCompRefDesOrig>(0);
	/**
	 * Follows the same rules as the set above: it starts empty and is replaced as a whole by its
	 * setter.
	 */
	private Set<MfgBomCompConfig> mfgBomCompConfigs = new HashSet<MfgBomCompConfig>(0);
	private Boolean phantomKitFlag;			//Boolean field for Phantom Kit	
	private String latestCompBomId;

	// Property accessors

	public MfgBomCompId getId()
	{
		return this.id;
	}

	public void setId(MfgBomCompId id)
	{
		this.id = id;
	}

	public UnitTypeDef getUnitTypeDef()
	{
		return this.unitTypeDef;
	}

	public void setUnitTypeDef(UnitTypeDef unitTypeDef)
	{
		this.unitTypeDef = unitTypeDef;
	}

	public ProjectDef getProjectDef()
	{
		return this.projectDef;
	}

	public void setProjectDef(ProjectDef projectDef)
	{
		this.projectDef = projectDef;
	}

	public MfgBomRevLineNoOrig getMfgBomRevLineNo()
	{
		return this.mfgBomRevLineNo;
	}

	public void setMfgBomRevLineNo(MfgBomRevLineNoOrig mfgBomRevLineNo)
	{
		this.mfgBomRevLineNo = mfgBomRevLineNo;
	}

	public ProgramDef getProgramDef()
	{
		return this.programDef;
	}

	public void setProgramDef(ProgramDef programDef)
	{
		this.programDef = programDef;
	}

	public ItemDescMasterAll getItem()
	{
		return this.item;
	}

	public void setItem(ItemDescMasterAll itemDescMasterAll)
	{
		// The parameter name differs from the field name item, but the given object is stored
		// unchanged.
		this.item = itemDescMasterAll;
	}

	public WorkLocDef getWorkLocDef()
	{
		return this.workLocDef;
	}

	public void setWorkLocDef(WorkLocDef workLocDef)
	{
		this.workLocDef = workLocDef;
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
		// Returns the stored Date itself, not a copy. Calling setTime on the result changes this
		// record's timestamp too.
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp)
	{
		// Keeps the caller's Date instance, so later changes the caller makes to it show up here.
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

	public Boolean getSerialFlag()
	{
		return this.serialFlag;
	}

	public void setSerialFlag(Boolean serialFlag)
	{
		this.serialFlag = serialFlag;
	}

	public Boolean getLotFlag()
	{
		return this.lotFlag;
	}

	public void setLotFlag(Boolean lotFlag)
	{
		this.lotFlag = lotFlag;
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

	public String getFindNo()
	{
		return this.findNo;
	}

	public void setFindNo(String findNo)
	{
		this.findNo = findNo;
	}

	public BigDecimal getQty()
	{
		return this.qty;
	}

	public void setQty(BigDecimal qty)
	{
		// Stored as given, with no scale, sign or null check, so zero or negative quantities are
		// accepted here.
		this.qty = qty;
	}

	public String getDatasource()
	{
		return this.datasource;
	}

	public void setDatasource(String datasource)
	{
		this.datasource = datasource;
	}

	public String getItemNotes()
	{
		return this.itemNotes;
	}

	public void setItemNotes(String itemNotes)
	{
		this.itemNotes = itemNotes;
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

	public String getUcfMbomVch1()
	{
		return this.ucfMbomVch1;
	}

	public void setUcfMbomVch1(String ucfMbomVch1)
	{
		this.ucfMbomVch1 = ucfMbomVch1;
	}

	public String getUcfMbomVch2()
	{
		return this.ucfMbomVch2;
	}

	public void setUcfMbomVch2(String ucfMbomVch2)
	{
		this.ucfMbomVch2 = ucfMbomVch2;
	}

	public String getUcfMbomVch3()
	{
		return this.ucfMbomVch3;
	}

	public void setUcfMbomVch3(String ucfMbomVch3)
	{
		this.ucfMbomVch3 = ucfMbomVch3;
	}

	public String getUcfMbomVch4()
	{
		return this.ucfMbomVch4;
	}

	public void setUcfMbomVch4(String ucfMbomVch4)
	{
		this.ucfMbomVch4 = ucfMbomVch4;
	}

	public String getUcfMbomVch5()
	{
		return this.ucfMbomVch5;
	}

	public void setUcfMbomVch5(String ucfMbomVch5)
	{
		this.ucfMbomVch5 = ucfMbomVch5;
	}

	public String getUcfMbomVch6()
	{
		return this.ucfMbomVch6;
	}

	public void setUcfMbomVch6(String ucfMbomVch6)
	{
		this.ucfMbomVch6 = ucfMbomVch6;
	}

	public String getUcfMbomVch7()
	{
		return this.ucfMbomVch7;
	}

	public void setUcfMbomVch7(String ucfMbomVch7)
	{
		this.ucfMbomVch7 = ucfMbomVch7;
	}

	public String getUcfMbomVch8()
	{
		return this.ucfMbomVch8;
	}

	public void setUcfMbomVch8(String ucfMbomVch8)
	{
		this.ucfMbomVch8 = ucfMbomVch8;
	}

	public String getUcfMbomVch9()
	{
		return this.ucfMbomVch9;
	}

	public void setUcfMbomVch9(String ucfMbomVch9)
	{
		this.ucfMbomVch9 = ucfMbomVch9;
	}

	public String getUcfMbomVch10()
	{
		return this.ucfMbomVch10;
	}

	public void setUcfMbomVch10(String ucfMbomVch10)
	{
		this.ucfMbomVch10 = ucfMbomVch10;
	}

	public String getUcfMbomVch11()
	{
		return this.ucfMbomVch11;
	}

	public void setUcfMbomVch11(String ucfMbomVch11)
	{
		this.ucfMbomVch11 = ucfMbomVch11;
	}

	public String getUcfMbomVch12()
	{
		return this.ucfMbomVch12;
	}

	public void setUcfMbomVch12(String ucfMbomVch12)
	{
		this.ucfMbomVch12 = ucfMbomVch12;
	}

	public String getUcfMbomVch13()
	{
		return this.ucfMbomVch13;
	}

	public void setUcfMbomVch13(String ucfMbomVch13)
	{
		this.ucfMbomVch13 = ucfMbomVch13;
	}

	public String getUcfMbomVch14()
	{
		return this.ucfMbomVch14;
	}

	public void setUcfMbomVch14(String ucfMbomVch14)
	{
		this.ucfMbomVch14 = ucfMbomVch14;
	}

	public String getUcfMbomVch15()
	{
		return this.ucfMbomVch15;
	}

	public void setUcfMbomVch15(String ucfMbomVch15)
	{
		this.ucfMbomVch15 = ucfMbomVch15;
	}

	public BigDecimal getUcfMbomNum1()
	{
		return this.ucfMbomNum1;
	}

	public void setUcfMbomNum1(BigDecimal ucfMbomNum1)
	{
		this.ucfMbomNum1 = ucfMbomNum1;
	}

	public BigDecimal getUcfMbomNum2()
	{
		return this.ucfMbomNum2;
	}

	public void setUcfMbomNum2(BigDecimal ucfMbomNum2)
	{
		this.ucfMbomNum2 = ucfMbomNum2;
	}

	public BigDecimal getUcfMbomNum3()
	{
		return this.ucfMbomNum3;
	}

	public void setUcfMbomNum3(BigDecimal ucfMbomNum3)
	{
		this.ucfMbomNum3 = ucfMbomNum3;
	}

	public BigDecimal getUcfMbomNum4()
	{
		return this.ucfMbomNum4;
	}

	public void setUcfMbomNum4(BigDecimal ucfMbomNum4)
	{
		this.ucfMbomNum4 = ucfMbomNum4;
	}

	public BigDecimal getUcfMbomNum5()
	{
		return this.ucfMbomNum5;
	}

	public void setUcfMbomNum5(BigDecimal ucfMbomNum5)
	{
		this.ucfMbomNum5 = ucfMbomNum5;
	}

	public Date getUcfMbomDate1()
	{
		return this.ucfMbomDate1;
	}

	public void setUcfMbomDate1(Date ucfMbomDate1)
	{
		this.ucfMbomDate1 = ucfMbomDate1;
	}

	public Date getUcfMbomDate2()
	{
		return this.ucfMbomDate2;
	}

	public void setUcfMbomDate2(Date ucfMbomDate2)
	{
		this.ucfMbomDate2 = ucfMbomDate2;
	}

	public Date getUcfMbomDate3()
	{
		return this.ucfMbomDate3;
	}

	public void setUcfMbomDate3(Date ucfMbomDate3)
	{
		this.ucfMbomDate3 = ucfMbomDate3;
	}

	public Date getUcfMbomDate4()
	{
		return this.ucfMbomDate4;
	}

	public void setUcfMbomDate4(Date ucfMbomDate4)
	{
		this.ucfMbomDate4 = ucfMbomDate4;
	}

	public Date getUcfMbomDate5()
	{
		return this.ucfMbomDate5;
	}

	public void setUcfMbomDate5(Date ucfMbomDate5)
	{
		this.ucfMbomDate5 = ucfMbomDate5;
	}

	public Character getUcfMbomFlag1()
	{
		return this.ucfMbomFlag1;
	}

	public void setUcfMbomFlag1(Character ucfMbomFlag1)
	{
		this.ucfMbomFlag1 = ucfMbomFlag1;
	}

	public Character getUcfMbomFlag2()
	{
		return this.ucfMbomFlag2;
	}

	public void setUcfMbomFlag2(Character ucfMbomFlag2)
	{
		this.ucfMbomFlag2 = ucfMbomFlag2;
	}

	public Character getUcfMbomFlag3()
	{
		return this.ucfMbomFlag3;
	}

	public void setUcfMbomFlag3(Character ucfMbomFlag3)
	{
		this.ucfMbomFlag3 = ucfMbomFlag3;
	}

	public Character getUcfMbomFlag4()
	{
		return this.ucfMbomFlag4;
	}

	public void setUcfMbomFlag4(Character ucfMbomFlag4)
	{
		this.ucfMbomFlag4 = ucfMbomFlag4;
	}

	public Character getUcfMbomFlag5()
	{
		return this.ucfMbomFlag5;
	}

	public void setUcfMbomFlag5(Character ucfMbomFlag5)
	{
		this.ucfMbomFlag5 = ucfMbomFlag5;
	}

	public Boolean getObsoleteRecordFlag()
	{
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag)
	{
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getEffFrom()
	{
		return effFrom;
	}

	public void setEffFrom(String effFrom)
	{
		this.effFrom = effFrom;
	}

	public String getEffThru()
	{
		return effThru;
	}

	public void setEffThru(String effThru)
	{
		this.effThru = effThru;
	}

	public Date getEffFromDate()
	{
		// Returns the live Date, so it shares state with the caller just as the timestamp getter
		// does.
		return effFromDate;
	}

	public void setEffFromDate(Date effFromDate)
	{
		this.effFromDate = effFromDate;
	}

	public Date getEffThruDate()
	{
		return effThruDate;
	}

	public void setEffThruDate(Date effThruDate)
	{
		this.effThruDate = effThruDate;
	}

	public String getExternalPlmNo()
	{
		return this.externalPlmNo;
	}

	public void setExternalPlmNo(String externalPlmNo)
	{
		this.externalPlmNo = externalPlmNo;
	}

	public String getVisualFileLink()
	{
		return visualFileLink;
	}

	public void setVisualFileLink(String visualFileLink)
	{
		this.visualFileLink = visualFileLink;
	}

	public String getUcfMbomVch2551()
	{
		return ucfMbomVch2551;
	}

	public void setUcfMbomVch2551(String ucfMbomVch2551)
	{
		this.ucfMbomVch2551 = ucfMbomVch2551;
	}

	public String getUcfMbomVch2552()
	{
		return ucfMbomVch2552;
	}

	public void setUcfMbomVch2552(String ucfMbomVch2552)
	{
		this.ucfMbomVch2552 = ucfMbomVch2552;
	}

	public String getUcfMbomVch2553()
	{
		return ucfMbomVch2553;
	}

	public void setUcfMbomVch2553(String ucfMbomVch2553)
	{
		this.ucfMbomVch2553 = ucfMbomVch2553;
	}

	public String getUcfMbomVch40001()
	{
		return this.ucfMbomVch40001;
	}

	public void setUcfMbomVch40001(String ucfMbomVch40001)
	{
		this.ucfMbomVch40001 = ucfMbomVch40001;
	}

	public String getUcfMbomVch40002()
	{
		return this.ucfMbomVch40002;
	}

	public void setUcfMbomVch40002(String ucfMbomVch40002)
	{
		this.ucfMbomVch40002 = ucfMbomVch40002;
	}

	public String getBomLineNo()
	{
		return bomLineNo;
	}

	public void setBomLineNo(String bomLineNo)
	{
		this.bomLineNo = bomLineNo;
	}

	public Boolean getPhantomKitFlag()
	{
		return phantomKitFlag;
	}

	public void setPhantomKitFlag(Boolean phantomKitFlag)
	{
		this.phantomKitFlag = phantomKitFlag;
	}

	public String getLatestCompBomId()
	{
		return this.latestCompBomId;
	}

	public void setLatestCompBomId(String latestCompBomId)
	{
		this.latestCompBomId = latestCompBomId;
	}

	public Set<MfgBomCompRefDesOrig> getMfgBomCompRefDeses()
	{
		// Hands out the live set with no copy, so add and remove calls on the result change this
		// object directly.
		return mfgBomCompRefDeses;
	}

	public void setMfgBomCompRefDeses(Set<MfgBomCompRefDesOrig> mfgBomCompRefDeses)
	{
		this.mfgBomCompRefDeses = mfgBomCompRefDeses;
	}

	public Set<MfgBomCompConfig> getMfgBomCompConfigs()
	{
		return mfgBomCompConfigs;
	}

	public void setMfgBomCompConfigs(Set<MfgBomCompConfig> mfgBomCompConfigs)
	{
		this.mfgBomCompConfigs = mfgBomCompConfigs;
	}
	
	public String getBomLineId()
	{
		return this.bomLineId;
	}

	public void setBomLineId(String bomLineId)
	{
		this.bomLineId = bomLineId;
	}

	public String getBomItemId()
	{
		return bomItemId;
	}

	public void setBomItemId(String bomItemId)
	{
		this.bomItemId = bomItemId;
	}

	public UomDef getUomDef()
	{
		return uomDef;
	}

	public void setUomDef(UomDef uomDef)
	{
		this.uomDef = uomDef;
	}

	public String getBomItemAlternateGroup() 
	{
		return bomItemAlternateGroup;
	}

	public void setBomItemAlternateGroup(String bomItemAlternateGroup) 
	{
		this.bomItemAlternateGroup = bomItemAlternateGroup;
	}

	
	/**
	 * Declared after the methods, but field initializers run during construction regardless of
	 * their position. On a fresh object this set is therefore also empty and non-null.
	 */
	private Set<MfgBomCompAltXrfOrig> mfgBomCompAltXrefOrigs = new HashSet<MfgBomCompAltXrfOrig>(0);

	public Set<MfgBomCompAltXrfOrig> getMfgBomCompAltXrefOrigs()
	{
		return mfgBomCompAltXrefOrigs;
	}

	public void setMfgBomCompAltXrefOrigs(Set<MfgBomCompAltXrfOrig> mfgBomCompAltXrefOrigs)
	{
		// Adopts the given set as it is, including null. The previous set is no longer reachable
		// through this object.
		this.mfgBomCompAltXrefOrigs = mfgBomCompAltXrefOrigs;
	}
}
